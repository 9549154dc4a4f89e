/*
 * Starts the host, then checks that destroyApp leaves exitState at 0 while GloftNV3M.game is null
 * and sets it to -1 once the engine is back.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.app.Headless;

/** Exit ends the engine's loop, so it runs in a JVM of its own. */
public class ExitTest {

	@Test
	public void exitEndsTheLoop() throws InterruptedException {
		Headless.main(GloftNV3MTest.HOST);
		GameEngine game=GloftNV3M.game;
		GloftNV3M.game=null;
		GloftNV3M.instance.destroyApp(true);
		assertEquals(0, GameScreen.exitState);
		GloftNV3M.game=game;
		GloftNV3M.instance.destroyApp(true);
		assertEquals(-1, GameScreen.exitState);
		Thread.sleep(200);
		// A command made due at once must stay pending with lastKey untouched, which shows the
		// loop has already stopped.
		GameEngine.pressTime=0L;
		GameEngine.pendingScreen=1;
		GameEngine.pendingAction=57;
		GameEngine.pendingDelay=10L;
		Thread.sleep(200);
		assertEquals(10L, GameEngine.pendingDelay);
		assertEquals(0, GameEngine.lastKey);
	}
}
