import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class ButtonGroup extends Widget {

	private Vector buttons=new Vector(10);

	/** Grid of buttons; a -1 entry in buttonFrames skips that button. */
	ButtonGroup(int count, int[] buttonFrames, int originX, int originY, int stepX, int stepY) {
		layoutGrid(count, buttonFrames, originX, originY, stepX, stepY, null);
	}

	/** Buttons at the given positions and sizes. */
	ButtonGroup(int count, int[] originX, int[] originY, int[] buttonWidth, int[] buttonHeight) {
		layoutStrip(count, originX, originY, buttonWidth, buttonHeight, 0);
	}

	/**
	 * The first argument is used as the button count; each array must hold at least that many
	 * entries.
	 */
	private void layoutStrip(int count, int[] originX, int[] originY, int[] buttonWidth, int[] buttonHeight, int buttonHeight2) {
		code=0;
		// Every button is a rectangle that sends key 53 on screen 2.
		for(int i=0; i<count; i++)
			buttons.addElement(new Button(2, originX[i], originY[i], buttonWidth[i], buttonHeight[i], 53, 0));
	}

	/**
	 * The first argument is the number of cells; x steps by stepX and y by stepY for each
	 * index.
	 */
	private void layoutGrid(int count, int[] buttonFrames, int originX, int originY, int stepX, int stepY, int[] width2) {
		code=0;
		for(int i=0; i<count; i++) {
			if(buttonFrames==null)
				buttons.addElement(new Button(2, originX+stepX*i, originY+stepY*i, 160, 70, 53, 0));
			else if(buttonFrames[i]!=-1)
				buttons.addElement(new Button(2, originX+stepX*i, originY+stepY*i, 160, 70, 53, 0));
		}
	}

	@Override
	public final boolean onTouch(int x, int y, int state) {
		// Checks topmost first (last added) so overlapping buttons resolve to the one drawn on
		// top.
		for(int i=buttons.size()-1; i>=0; i--) {
			if(((Button)buttons.elementAt(i)).onTouch(x, y, state)) {
				if((state==1)||(state==2))
					GameEngine.sendCommand(3,i);
				return true;
			}
		}
		// A touch that misses every button clears the selection.
		GameEngine.selectedIndex=-1;
		return false;
	}

	@Override
	public final void paint(Graphics g) {
		int count=buttons.size();
		// While no press is pending the group keeps asking for redraws.
		if(GameEngine.pendingCode==0)
			GameEngine.needsRepaint=true;
		for(int i=count-1; i>=0; i--)
			((Button)buttons.elementAt(i)).draw();
	}
}
