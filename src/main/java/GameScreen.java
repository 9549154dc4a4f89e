import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/** The full-screen canvas; it hands touches to the shown controls. */
final class GameScreen extends GameCanvas {

	static int width;
	static int height;
	/** The off-screen buffer the controls draw on; the engine flushes it. */
	static Graphics canvas;
	static boolean paused;
	/** -1 ends the engine's loop. */
	static int exitState;

	GameScreen() {
		super(false);
		// Full-screen mode is set before reading the size, which it changes.
		setFullScreenMode(true);
		width=getWidth();
		height=getHeight();
		// This is the GameCanvas off-screen buffer; nothing shows until flushGraphics.
		canvas=getGraphics();
	}

	/** Drops a pending command and releases every control. */
	static void pause() {
		// A zero delay keeps the loop from carrying the command out later.
		GameEngine.pendingDelay=0L;
		GameEngine.pendingCode=0;
		release();
	}

	private static void release() {
		for(int s=0; s<GameEngine.controls.length; s++)
			for(int i=0; i<GameEngine.controls[s].length; i++)
				GameEngine.controls[s][i].pressed=0;
	}

	/** State 1 press, 2 drag, 3 release; the last added control is asked first. */
	private static void touch(int x, int y, int state) {
		Widget[] shown=GameEngine.shown();
		// The search stops at the first control that takes the touch.
		for(int i=shown.length-1; (i>=0)&&!shown[i].onTouch(x, y, state); i--)
			;
		// Any release frees every control, including one the finger slid off.
		if(state==3)
			release();
		GameEngine.needsRepaint=true;
	}

	@Override
	protected final void pointerPressed(int x, int y) {
		touch(x, y, 1);
	}

	@Override
	protected final void pointerDragged(int x, int y) {
		touch(x, y, 2);
	}

	@Override
	protected final void pointerReleased(int x, int y) {
		touch(x, y, 3);
	}
}
