/*
 * MIDlet entry point. startApp creates and initialises one GameEngine on its first call and
 * resumes it on every call, while pauseApp and destroyApp only set GameScreen flags.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class GloftNV3M extends MIDlet {

    public static GameEngine game;
    public static GloftNV3M instance;

    public GloftNV3M() {
        instance = this;
    }

    @Override
	public final void startApp() {
        // Later startApp calls, such as after a pause, reuse the same engine.
        if (game == null) {
            game = new GameEngine(this, Display.getDisplay(this));
            game.init();
        }
        game.resume();
    }

    @Override
	public final void pauseApp() {
        GameScreen.pause();
        GameScreen.paused = true;
    }

    @Override
	public final void destroyApp(final boolean unconditional) {
        if (game == null) return;
        GameScreen.exitState = -1;
    }
}
