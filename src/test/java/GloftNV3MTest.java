/*
 * Starts the MIDlet once per class in a headless MicroEmulator host inside this JVM, then drives
 * GameScreen's pointer handlers and the engine's static fields directly. Each test starts from the
 * menu with nothing selected and reads pixels by pointing the engine's canvas at a fresh image.
 * The after step puts the screen's own buffer back and unpauses the engine, since all of this
 * state is static and shared across tests.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the MIDlet in MicroEmulator, in this JVM, and drives its screen as a user's touches would. */
public class GloftNV3MTest {

	/**
	 * Colours of the light and dark blocks the images are cut from: a normal frame paints LIGHT,
	 * and a pressed or highlight frame paints DARK.
	 */
	static final int LIGHT=0xC8C8C8;
	static final int DARK=0x3C3C3C;
	/** The host's arguments, as the README's start command gives them. */
	static final String[] HOST={"--usesystemclassloader", "--resizableDevice", "400", "240", "--propertiesjad", "Program.jad", "GloftNV3M"};
	/**
	 * Collects the text of every host message, so a test can see what the info-URL launcher
	 * reported; it is cleared before each test.
	 */
	static final Vector messages=new Vector();
	static GameScreen screen;
	Graphics shownCanvas;

	@BeforeClass
	public static void start() throws InterruptedException {
		Headless.main(HOST);
		Message.addListener((level, title, text, e) -> messages.addElement(text));
		waitFor("shown", () -> Display.getDisplay(GloftNV3M.instance).getCurrent() instanceof GameScreen);
		screen=(GameScreen)Display.getDisplay(GloftNV3M.instance).getCurrent();
	}

	@Before
	public void menu() {
		// Saved so that restore can undo the canvas swaps made by assertPixel and painted.
		shownCanvas=GameScreen.canvas;
		GameEngine.currentState=0;
		GameEngine.selectedIndex=-1;
		GameEngine.lastKey=0;
		messages.removeAllElements();
	}

	@After
	public void restore() {
		GameScreen.canvas=shownCanvas;
		GameScreen.paused=false;
	}

	static void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
		// Polls up to 100 times at 20 ms, about two seconds, then asserts once more so that a late
		// success still passes.
		for(int i=0; (i<100)&&!condition.getAsBoolean(); i++)
			Thread.sleep(20);
		assertTrue(what, condition.getAsBoolean());
	}

	/** Has the engine paint into a fresh image until the pixel at x, y is the expected one. */
	static void assertPixel(int expected, int x, int y) throws InterruptedException {
		Image image=Image.createImage(400, 240);
		GameScreen.canvas=image.getGraphics();
		waitFor("pixel at "+x+","+y, () -> {
			// Asking for a repaint on every poll makes the running loop redraw into the image
			// until it shows the expected colour.
			GameEngine.needsRepaint=true;
			return rgb(image, x, y)==expected;
		});
	}

	static int rgb(Image image, int x, int y) {
		int[] rgb=new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0]&0xFFFFFF;
	}

	/** Paints one control, with the engine held, and returns the pixel at x, y. */
	static int painted(Widget widget, int x, int y) {
		Image image=Image.createImage(400, 240);
		// Pausing keeps the loop from painting the whole screen over this image, so only the given
		// control is drawn.
		GameScreen.paused=true;
		GameScreen.canvas=image.getGraphics();
		widget.paint(GameScreen.canvas);
		return rgb(image, x, y);
	}

	static void click(int x, int y) {
		screen.pointerPressed(x, y);
		screen.pointerReleased(x, y);
	}

	@Test
	public void startShowsTheMenuFullScreen() throws InterruptedException {
		assertEquals(400, GameScreen.width);
		assertEquals(240, GameScreen.height);
		// With selectedIndex at -1, both menu cells draw their unpressed frame.
		assertPixel(LIGHT, 100, 50);
		assertPixel(LIGHT, 300, 50);
	}

	@Test
	public void pauseDropsThePressAndResumeKeepsTheEngine() throws InterruptedException {
		GameEngine game=GloftNV3M.game;
		GameEngine.currentState=1;
		// The first pause, while in play, checks that a press still records a pending command. The
		// second pause must drop it, so after resume the fire button is drawn light and lastKey
		// stays 0.
		GloftNV3M.instance.pauseApp();
		screen.pointerPressed(330, 200);
		assertEquals(1, GameEngine.pendingCode);
		GloftNV3M.instance.pauseApp();
		assertTrue(GameScreen.paused);
		GloftNV3M.instance.startApp();
		assertSame(game, GloftNV3M.game);
		assertFalse(GameScreen.paused);
		assertPixel(LIGHT, 330, 200);
		assertEquals(0, GameEngine.lastKey);
	}

	@Test
	public void menuCellZeroStartsPlay() throws InterruptedException {
		screen.pointerPressed(100, 50);
		assertEquals(0, GameEngine.selectedIndex);
		assertPixel(DARK, 100, 50);
		screen.pointerReleased(100, 50);
		waitFor("play", () -> GameEngine.currentState==1);
		// The pad's frame is 62 by 62 at offset 30,150, so 61,181 is its centre, drawn light.
		assertPixel(LIGHT, 61, 181);
	}

	@Test
	public void releaseOffEveryCellConfirmsNothing() throws InterruptedException {
		screen.pointerPressed(100, 50);
		// Releasing off both cells clears the selection and leaves no command, so play never
		// starts.
		screen.pointerReleased(100, 150);
		assertEquals(-1, GameEngine.selectedIndex);
		assertEquals(0, GameEngine.pendingDelay);
		Thread.sleep(100);
		assertEquals(0, GameEngine.currentState);
		assertPixel(LIGHT, 100, 50);
	}

	@Test
	public void menuCellOneOpensTheInfoUrl() throws InterruptedException {
		click(300, 50);
		waitFor("message", () -> !messages.isEmpty());
		// The launcher's message names the info URL given in Program.jad, and the menu stays
		// current.
		assertTrue(messages.elementAt(0).toString().endsWith(": http://localhost/"));
		assertEquals(0, GameEngine.currentState);
	}

	@Test
	public void noInfoUrlOpensNothing() throws InterruptedException {
		PlatformLauncher.configure(GloftNV3M.instance, null);
		// Here run is called on this thread, so no launcher thread has to be awaited; the URL is
		// put back for later tests.
		new PlatformLauncher().run();
		PlatformLauncher.configure(GloftNV3M.instance, GloftNV3M.instance.getAppProperty("MIDlet-Info-URL"));
		Thread.sleep(100);
		assertTrue(messages.isEmpty());
	}

	@Test
	public void padSendsTheTouchedDirectionAndHighlightsIt() throws InterruptedException {
		GameEngine.currentState=1;
		// 40,160 lies in the pad's top left cell, 30 to 49 by 150 to 169, so key 49 is sent and
		// its highlight darkens 35,155 while the centre stays light.
		screen.pointerPressed(40, 160);
		assertEquals(49, GameEngine.lastKey);
		assertPixel(DARK, 35, 155);
		assertPixel(LIGHT, 61, 181);
		screen.pointerReleased(40, 160);
		assertPixel(LIGHT, 35, 155);
		// A press outside the pad leaves lastKey at 49 and the pad unpressed.
		screen.pointerPressed(12, 140);
		assertEquals(49, GameEngine.lastKey);
		assertEquals(0, GameEngine.controls[1][0].pressed);
	}

	@Test
	public void fireButtonCarriesOutItsCommandAfterTheDelay() throws InterruptedException {
		GameEngine.currentState=1;
		// Holding the loop lets the test see the command pending before it runs; once unpaused, it
		// runs after its delay, sets lastKey to 53 and clears pendingCode.
		GameScreen.paused=true;
		screen.pointerPressed(330, 200);
		assertEquals(1, GameEngine.pendingCode);
		assertEquals(0, GameEngine.lastKey);
		GameScreen.paused=false;
		waitFor("fired", () -> GameEngine.lastKey==53);
		assertEquals(0, GameEngine.pendingCode);
		assertPixel(DARK, 330, 200);
		screen.pointerReleased(330, 200);
		assertPixel(LIGHT, 330, 200);
	}

	static CircleButton pad(int type) throws Exception {
		return new CircleButton(ImageBank.load(ImageBank.secondary), 0, 1, type);
	}

	static int key(Widget pad, int dx, int dy) {
		GameEngine.lastKey=0;
		// Touches are given relative to the pad's centre, 61,181.
		pad.onTouch(61+dx, 181+dy, 1);
		return GameEngine.lastKey;
	}

	@Test
	public void padSectors() throws Exception {
		CircleButton eight=pad(0);
		// Each row is dx, dy and the expected key on the 3 by 3 grid from 49 to 57, with 53 at the
		// centre; type 0 also sends diagonals, such as 20,-20 to 51.
		int[][] eights={{0, -30, 50}, {30, 0, 54}, {-30, 0, 52}, {0, 30, 56},
				{30, -10, 54}, {10, -30, 50}, {20, -20, 51}, {-20, -20, 49}, {20, 20, 57}, {-20, 20, 55}};
		for(int i=0; i<eights.length; i++)
			assertEquals("type 0 at "+eights[i][0]+","+eights[i][1], eights[i][2], key(eight, eights[i][0], eights[i][1]));
		CircleButton four=pad(1);
		// Type 1 keeps only the keys 50, 52, 54 and 56, and an even split such as -20,20 is
		// expected to go to the vertical key.
		int[][] fours={{20, -10, 54}, {-20, 10, 52}, {10, -20, 50}, {-20, 20, 56}};
		for(int i=0; i<fours.length; i++)
			assertEquals("type 1 at "+fours[i][0]+","+fours[i][1], fours[i][2], key(four, fours[i][0], fours[i][1]));
	}

	@Test
	public void typeOnePadHighlightsItsDirection() throws Exception {
		CircleButton four=pad(1);
		assertEquals(50, key(four, 10, -20));
		assertEquals(DARK, painted(four, 35, 155));
		assertEquals(LIGHT, painted(four, 56, 155));
	}

	@Test
	public void buttonHitShapes() throws Exception {
		SpriteSet primary=ImageBank.load(ImageBank.primary);
		// The rectangle spans 10 to 110 and 10 to 30 with both edges included, so 110,30 hits and
		// 111,30 misses.
		Button rectangle=new Button(1, 10, 10, 100, 20, 50, -333);
		assertTrue(rectangle.onTouch(110, 30, 3));
		assertFalse(rectangle.onTouch(111, 30, 3));
		Button circle=new Button(primary, 2, 3, 1, 100, 100, 1, 50, -333);
		// Frame 2's 62 by 62 box with offset -62 puts the circle's centre at 69,69 with radius 31;
		// 69,99 is 30 below the centre, while 40,40 is about 41 away.
		assertTrue(circle.onTouch(69, 99, 3));
		assertFalse(circle.onTouch(40, 40, 3));
		Button ellipse=new Button(primary, 0, 1, 1, 0, 0, 2, 50, -333);
		// The ellipse fills frame 0's 160 by 58 box, with centre 80,29 and half axes 80 and 29.
		// For 150,50, 70/80 squared plus 21/29 squared is about 1.29, so it misses.
		assertTrue(ellipse.onTouch(155, 29, 3));
		assertFalse(ellipse.onTouch(150, 50, 3));
		assertTrue(ellipse.onTouch(80, 55, 3));
	}

	@Test
	public void buttonsActOnPressInPlayAndOnReleaseElsewhere() {
		// In the menu a button acts on release; in play it acts on press or drag and ignores
		// release.
		Button button=new Button(1, 0, 0, 50, 50, 57, -333);
		button.onTouch(5, 5, 1);
		assertEquals(0, GameEngine.lastKey);
		button.onTouch(5, 5, 3);
		assertEquals(57, GameEngine.lastKey);
		GameEngine.currentState=1;
		GameEngine.lastKey=0;
		button.onTouch(5, 5, 3);
		assertEquals(0, GameEngine.lastKey);
		button.onTouch(5, 5, 2);
		assertEquals(57, GameEngine.lastKey);
		Button primaryAction=new Button(1, 0, 0, 50, 50, ResourceIds.primaryImage, -333);
		GameEngine.lastKey=-1;
		primaryAction.onTouch(5, 5, 1);
		assertEquals(-1, GameEngine.lastKey);
		primaryAction.onTouch(5, 5, 3);
		assertEquals(ResourceIds.primaryImage, GameEngine.lastKey);
	}

	@Test
	public void pendingButtonFollowsTheFireKeyNotThePress() throws Exception {
		// Frames 2 and 3 at 360,225 cover 298 to 359 by 163 to 224, so 330,200 is inside. A
		// pendingCode equal to the button's own 7 makes it draw light even while it is pressed.
		Button fire=new Button(ImageBank.load(ImageBank.primary), 2, 3, 1, 360, 225, 1, 53, 7);
		fire.pressed=1;
		assertEquals(DARK, painted(fire, 330, 200));
		GameEngine.pendingCode=7;
		assertEquals(LIGHT, painted(fire, 330, 200));
		GameEngine.pendingCode=0;
	}
}
