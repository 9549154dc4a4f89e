/**
 * Panel positions derived from GameScreen.width and height when the interface initialises;
 * panelHeight always comes out as 40.
 */
interface MenuLayout {

	int panelTop=GameScreen.width-60;
	int panelBottom=GameScreen.width-20;
	int panelCenterX=GameScreen.height>>1;
	int panelHeight=panelBottom-panelTop;
	int panelRight=GameScreen.height-30;

	int panelCenterY=GameScreen.width>>1;

	int footerX=GameScreen.height>>1;
	int footerY=GameScreen.width>>1;

}
