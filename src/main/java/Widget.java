/*
 * Base for touchable UI pieces: the default onTouch consumes every touch and paint draws nothing,
 * while subclasses read enabled, code and pressed.
 */
import javax.microedition.lcdui.Graphics;

class Widget implements ResourceIds {

	public boolean enabled=true;
	public int code;
	public int pressed=0;

	public boolean onTouch(int x, int y, int state) { return true; }
	public void paint(Graphics g) {}

}
