/*
 * A touchable widget that hit-tests a rectangle, circle or ellipse and turns an accepted touch
 * into a command. The command is either sent at once through GameEngine.sendCommand or, when a
 * code is set, queued in GameEngine's pending fields. With a sprite, the normal frame sets the hit
 * box, and draw() paints the normal or pressed frame.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class Button extends Widget {

	/**
	 * Hit box origin; with a sprite it already includes the normal frame's offset.
	 */
	private int x;
	private int y;
	private int width;
	private int height;
	/** 0 = rectangle, 1 = circle, 2 = ellipse. */
	private int shape;
	/** Second argument passed to {@link GameEngine#sendCommand}. */
	private int action;
	/** First argument passed to {@link GameEngine#sendCommand}. */
	private int targetScreen;
	private SpriteSet sprite;
	/**
	 * -333 marks no frame; draw() then paints nothing.
	 */
	private int normalFrame=-333;
	private int pressedFrame=-333;

	/**
	 * x and y are relative to the normal frame's offset, and width and height come from that
	 * frame.
	 */
	Button(SpriteSet sprite, int normalFrame, int pressedFrame, int targetScreen, int x, int y, int shape, int action, int code) {
		this.sprite=sprite;
		this.normalFrame=normalFrame;
		this.pressedFrame=pressedFrame;
		x+=this.sprite.frameOffsetX(this.normalFrame);
		y+=this.sprite.frameOffsetY(this.normalFrame);
		this.x=x;
		this.y=y;
		this.width=this.sprite.frameWidth(this.normalFrame);
		this.height=this.sprite.frameHeight(this.normalFrame);
		this.shape=shape;
		this.code=code;
		this.action=action;
		this.targetScreen=targetScreen;
	}

	/**
	 * Sprite-less rectangle: the frames stay -333, so it reacts to touches but never draws.
	 */
	Button(int targetScreen, int x, int y, int width, int height, int action, int code) {
		this.x=x;
		this.y=y;
		this.width=width;
		this.height=height;
		this.shape=0;
		this.code=code;
		this.action=action;
		this.targetScreen=targetScreen;
	}

	@Override
	public final boolean onTouch(int x, int y, int state) {
		if(enabled) {
			boolean hit=false;
			// Edges are inclusive. Shape 1 uses the width as the diameter on both axes: with x=y=0
			// and width 40 the centre is (20,20), and a touch at (30,30) gives 100+100 <= 400, a
			// hit. Shape 2 is the ellipse equation multiplied through by both squared half-axes.
			if(this.shape==0)
				hit=(x>=this.x)&&(x<=(this.x+this.width))&&(y>=this.y)&&(y<=(this.y+this.height));
			else if(this.shape==1)
				hit=((this.x+this.width/2-x)*(this.x+this.width/2-x)+(this.y+this.width/2-y)*(this.y+this.width/2-y))<=(this.width*this.width/4);
			else if(this.shape==2)
				hit=((this.x+this.width/2-x)*(this.x+this.width/2-x)*this.height/2*this.height/2+(this.y+this.height/2-y)*(this.y+this.height/2-y)*this.width/2*this.width/2-this.width/2*this.width/2*this.height/2*this.height/2)<=0;
			if(hit) {
				if((state==1)||(state==2))
					pressed=1;
				// in these states presses act immediately, elsewhere on release
				boolean touchMode=(GameEngine.currentState==1)||((this.action==56)&&((GameEngine.currentState==13)||(GameEngine.currentState==6)));
				boolean accept;
				// In state 1, a button with target 1 and the primaryImage action fires only on
				// release (state 3).
				if((GameEngine.currentState==1)&&(this.targetScreen==1)&&(this.action==ResourceIds.primaryImage))
					accept=state==3;
				else
					accept=(((state==1)||(state==2))&&touchMode)||((state==3)&&!touchMode);
				if(accept) {
					// With a code the command is deferred: GameEngine stores it with the press
					// time instead of sending it now.
					if(this.code!=-333) {
						GameEngine.pressTime=System.currentTimeMillis();
						GameEngine.pendingCode=this.code;
						GameEngine.pendingScreen=this.targetScreen;
						GameEngine.pendingAction=this.action;
						GameEngine.pendingDelay=10L;
					}
					else
						GameEngine.sendCommand(this.targetScreen, this.action);
				}
				// Any hit consumes the touch, even when this state was not accepted.
				return true;
			}
		}
		return false;
	}

	@Override
	public final void paint(Graphics g) {
		draw();
	}

	public final void draw() {
		if(!enabled)
			return;
		if(normalFrame!=-333) {
			// Removing the frame offset gives back the x and y passed to the constructor.
			int dx=x-sprite.frameOffsetX(normalFrame);
			int dy=y-sprite.frameOffsetY(normalFrame);
			int frame=normalFrame;
			if((pressed==1)||(pressed==4))
				frame=pressedFrame;
			// While this button's code is pending, the frame follows the fire key instead of the
			// pressed flag.
			if((code!=-333)&&(GameEngine.pendingCode==code)) {
				if((GameEngine.pollKeys()&GameCanvas.FIRE_PRESSED)!=0)
					frame=pressedFrame;
				else
					frame=normalFrame;
			}
			sprite.drawFrame(GameScreen.canvas, frame, dx, dy, 0,0,0);
		}
	}
}
