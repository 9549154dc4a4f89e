import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/** Builds the screen and its controls, carries out their commands and runs the loop. */
final class GameEngine implements Runnable {

	/** 0 the menu, 1 play. */
	static int currentState=0;
	static int lastKey;
	static int selectedIndex=-1;
	static boolean needsRepaint=true;
	static long pressTime;
	/** A pending command is carried out this many ms after pressTime; 0 when none is. */
	static long pendingDelay;
	/** 0 when no command is pending. */
	static int pendingCode;
	static int pendingScreen;
	static int pendingAction;
	/** The controls of each state, shown while it is current. */
	static Widget[][] controls={{}, {}};

	private static GameScreen screen;
	private static SpriteSet[] sprites;
	private MIDlet midlet;
	private Display display;
	private Thread loop;

	GameEngine(MIDlet midlet, Display display) {
		this.midlet=midlet;
		this.display=display;
	}

	void init() {
		screen=new GameScreen();
		try {
			// The order must match ImageBank.primary and secondary, which index this array.
			sprites=new SpriteSet[]{ImageBank.load(ImageBank.primary), ImageBank.load(ImageBank.secondary)};
		} catch(IOException e) {
			// init declares no checked exception, so a missing image ends start-up unchecked, and
			// only the exception's text is kept.
			throw new RuntimeException(e.toString());
		}
		controls[0]=new Widget[]{new ButtonGroup(2, GameLayout.gridX, GameLayout.gridOffsets, GameLayout.gridWidths, GameLayout.gridHeights)};
		// The fire button is added last, so touches reach it before the pad.
		controls[1]=new Widget[]{
			new CircleButton(sprites[ImageBank.secondary], 0, 1, 0),
			new Button(sprites[ImageBank.primary], 2, 3, 1, GameLayout.actionX, GameLayout.actionY, 1, 53, 1)};
		PlatformLauncher.configure(midlet, midlet.getAppProperty("MIDlet-Info-URL"));
		display.setCurrent(screen);
	}

	void resume() {
		GameScreen.paused=false;
		needsRepaint=true;
		display.setCurrent(screen);
		// Only one loop thread is ever started, and resuming after a pause reuses it.
		if(loop==null) {
			loop=new Thread(this);
			loop.start();
		}
	}

	static Widget[] shown() {
		return controls[currentState];
	}

	static int pollKeys() {
		return screen.getKeyStates();
	}

	/**
	 * Screen 3 selects menu cell action; screens 1 and 2 send key action, and key 53 on screen 2
	 * confirms the menu's selection.
	 */
	static void sendCommand(int screen, int action) {
		if(screen==3)
			selectedIndex=action;
		else if((screen==1)||(screen==2)) {
			lastKey=action;
			if((screen==2)&&(action==53)) {
				// Cell 0 starts play. Cell 1 opens the info URL on its own thread, so the loop is
				// not held.
				if(selectedIndex==0)
					currentState=1;
				else if(selectedIndex==1)
					new Thread(new PlatformLauncher()).start();
			}
		}
		needsRepaint=true;
	}

	@Override
	public final void run() {
		while(GameScreen.exitState!=-1) {
			if(!GameScreen.paused) {
				// This is checked only while not paused, so a pause can hold a command past its
				// delay. Clearing the command first keeps it from firing twice.
				if((pendingDelay>0)&&(System.currentTimeMillis()-pressTime>=pendingDelay)) {
					pendingDelay=0L;
					pendingCode=0;
					sendCommand(pendingScreen, pendingAction);
				}
				if(needsRepaint) {
					// The flag is cleared before painting, so a request made during the paint gets
					// another frame.
					needsRepaint=false;
					paint(GameScreen.canvas);
					screen.flushGraphics();
				}
			}
			try {
				// This gives about 25 ticks a second, and a pending delay is met only to within
				// one tick.
				Thread.sleep(40);
			} catch(InterruptedException e) {
			}
		}
	}

	private static void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GameScreen.width, GameScreen.height);
		// The menu's buttons have no frames, so its cells are drawn here.
		if(currentState==0)
			for(int i=0; i<2; i++)
				sprites[ImageBank.primary].drawFrame(g, i==selectedIndex?1:0, GameLayout.gridX[i], GameLayout.gridOffsets[i], 0, 0, 0);
		Widget[] shown=shown();
		for(int i=0; i<shown.length; i++)
			shown[i].paint(g);
	}
}
