/*
 * A circular direction pad: a touch inside an enlarged circle around its sprite frame becomes a
 * directional action sent with GameEngine.sendCommand(1, act). On a press, paint lays a highlight
 * frame chosen from GameEngine.lastKey over the base frame.
 */
import javax.microedition.lcdui.Graphics;

final class CircleButton extends Widget {

	private int x;
	private int y;
	private int width;
	private SpriteSet sprite;
	private int frame=-333;
	private int frameBase=-333;
	private int type=0;

	CircleButton(SpriteSet sprite, int frame, int frameBase, int type) {
		this.sprite=sprite;
		this.frame=frame;
		this.frameBase=frameBase;
		// The hit circle grows by a third of the frame width on each side, so a 60-wide frame
		// gives pad 20 and a 100-wide circle.
		int pad=this.sprite.frameWidth(this.frame)/3;
		this.x=this.sprite.frameOffsetX(this.frame)-pad;
		this.y=this.sprite.frameOffsetY(this.frame)-pad;
		this.width=this.sprite.frameWidth(this.frame)+(pad<<1);
		this.type=type;
	}

	@Override
	public final boolean onTouch(int x, int y, int state) {
		if(enabled) {
			if((this.x+width/2-x)*(this.x+width/2-x)+(this.y+width/2-y)*(this.y+width/2-y)<=width*width/4) {
				if((state==1)||(state==2)) {
					pressed=1;
					int dx=x-(this.x+width/2);
					int dy=y-(this.y+width/2);
					int act=-333;
					// Right of centre gives 54, left 52, below 56 and above 50; type 0 adds four
					// diagonals, while type 1 has only these four.
					if(dx==0)
						act=dy>0?56:50;
					else if(dy==0)
						act=dx>0?54:52;
					else if(type==0) {
						// Slope in 1/256 units: up to 147 counts as horizontal, from 443 as
						// vertical, and diagonal between; dx=10, dy=5 gives 128, so horizontal.
						int ratio=(dy<<8)/dx;
						if(ratio<0)
							ratio=-ratio;
						if(ratio<=147)
							act=dx>0?54:52;
						else if(ratio>=443)
							act=dy>0?56:50;
						else if(dx>0)
							act=dy>0?57:51;
						else
							act=dy>0?55:49;
					}
					else if(type==1) {
						int ratio=(dy*1000)/dx;
						if(ratio<0)
							ratio=-ratio;
						if(ratio<1000)
							act=dx>0?54:52;
						else
							act=dy>0?56:50;
					}
					GameEngine.sendCommand(1, act);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void paint(Graphics g) {
		if(enabled&&(frame!=-333)) {
			int pad=sprite.frameWidth(frame)/3;
			// This undoes the constructor's shift, so both values come out as zero.
			int pressX=x-sprite.frameOffsetX(frame)+pad;
			int pressY=y-sprite.frameOffsetY(frame)+pad;
			sprite.drawFrame(GameScreen.canvas, frame, pressX, pressY, 0,0,0);
			if((pressed==1)||(pressed==4)) {
				// Type 0 maps keys 49..57 to the nine frames from frameBase; type 1 maps 50, 52,
				// 54 and 56 to frames 0..3.
				if((type==0)&&(GameEngine.lastKey>=49)&&(GameEngine.lastKey<=57))
					sprite.drawFrame(GameScreen.canvas, frameBase+GameEngine.lastKey-49, pressX, pressY, 0,0,0);
				else if((type==1)&&(GameEngine.lastKey>=50)&&(GameEngine.lastKey<=56))
					sprite.drawFrame(GameScreen.canvas, frameBase+(GameEngine.lastKey-50)/2, pressX, pressY, 0,0,0);
			}
		}
	}
}
