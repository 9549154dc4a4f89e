/**
 * A single scaled constant: with GameLayout's 400-pixel width it is 212*400/240 = 353 after
 * integer division.
 */
interface ScaledLayout {

	int	SCALED_PANEL_HEIGHT	= 212 * GameLayout.screenWidth / 240;

}
