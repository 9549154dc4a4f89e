/*
 * A Runnable that passes the URL stored by configure() to MIDlet.platformRequest. configure must
 * run first; with a null URL run() does nothing, and any exception is swallowed.
 */
import javax.microedition.midlet.MIDlet;

/** Opens the configured URL through the platform. */
final class PlatformLauncher implements Runnable {

	private static String url=null;
	private static MIDlet midlet=null;

	public static void configure(MIDlet midlet,String url) {
		PlatformLauncher.midlet=midlet;
		PlatformLauncher.url=url;
	}

	@Override
	public final void run() {
		if(url!=null) {
			try {
				midlet.platformRequest(url);
			} catch(Exception e) {
			}
		}
	}
}
