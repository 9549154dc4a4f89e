import java.io.IOException;

import javax.microedition.lcdui.Image;

/** The art: each sprite set's image, read from a resource, and its frame table. */
final class ImageBank {

	/**
	 * These ids index files, frames and the engine's sprite array.
	 */
	static int primary=0;
	static int secondary=1;
	/**
	 * This is true when the platform reports a Mobile Media API version.
	 */
	static boolean soundAvailable=System.getProperty("microedition.media.version")!=null;

	private static final String[] files={"/primary.png", "/secondary.png"};

	/**
	 * Per frame: x, y, width, height, offset x, offset y. Each image is a light block over a dark
	 * one; normal frames come from the light block, pressed and highlight frames from the dark one.
	 */
	private static final int[][] frames={
		{
			0, 0, 160, 58, 0, 0,		// menu cell
			0, 62, 160, 58, 0, 0,		// menu cell, pressed
			0, 0, 62, 62, -62, -62,		// fire button, its lower right corner at the given point
			0, 62, 62, 62, -62, -62,	// fire button, pressed
		},
		{
			0, 0, 62, 62, 30, 150,		// direction pad
			0, 62, 20, 20, 30, 150,		// highlights for keys 49 to 57, a 3x3 grid over the pad
			0, 62, 20, 20, 51, 150,
			0, 62, 20, 20, 72, 150,
			0, 62, 20, 20, 30, 171,
			0, 62, 20, 20, 51, 171,
			0, 62, 20, 20, 72, 171,
			0, 62, 20, 20, 30, 192,
			0, 62, 20, 20, 51, 192,
			0, 62, 20, 20, 72, 192,
		},
	};

	/**
	 * id must be 0 or 1. Each call reads the resource again, so each caller gets its own image.
	 */
	static SpriteSet load(int id) throws IOException {
		return new SpriteSet(Image.createImage(files[id]), frames[id]);
	}
}
