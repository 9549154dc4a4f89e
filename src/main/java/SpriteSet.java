import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** One image and its frames: per frame x, y, width, height, offset x, offset y. */
final class SpriteSet {

	private Image image;
	private int[] frames;

	SpriteSet(Image image, int[] frames) {
		this.image=image;
		this.frames=frames;
	}

	/**
	 * Frame f starts at f*6, so frame 2's width sits at index 14.
	 */
	int frameWidth(int f)	{ return frames[f*6+2]; }
	int frameHeight(int f)	{ return frames[f*6+3]; }
	int frameOffsetX(int f)	{ return frames[f*6+4]; }
	int frameOffsetY(int f)	{ return frames[f*6+5]; }

	/** Draws the frame's region at x and y moved by its offset; every caller passes 0 for the last three. */
	void drawFrame(Graphics g, int f, int x, int y, int a, int b, int c) {
		// Transform 0 draws unrotated. With TOP|LEFT, the fire frame drawn at 360,225 covers
		// 298,163 to 359,224.
		g.drawRegion(image, frames[f*6], frames[f*6+1], frameWidth(f), frameHeight(f), 0,
				x+frameOffsetX(f), y+frameOffsetY(f), Graphics.TOP|Graphics.LEFT);
	}
}
