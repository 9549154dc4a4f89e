/**
 * Fixed screen geometry for a 400x240 screen with 16-pixel tiles, plus button, dialog, list and
 * grid placements, all held as interface constants. Many values are built from the init methods
 * and from each other, so changing screenWidth or screenHeight moves every derived position.
 */
public interface GameLayout {

	int tileWidth	= initTileWidth();
	int tileHeight	= initTileHeight();
	int buttonSize	= initButtonSize();

	// ===== Screen metrics =====
	int screenWidth		= initScreenWidth();
	int screenHeight	= initScreenHeight();
	int halfScreenWidth	= screenWidth >> 1;
	int halfScreenHeight= screenHeight >> 1;

	/**
	 * 5120/16 = 320.
	 */
	int		cellScale	= 5120 / tileHeight;
	/**
	 * Gives {64, 192, 256} for 16-pixel tiles.
	 */
	int[]	barOffsets	= { tileHeight << 2, tileHeight * 12, tileHeight << 4 };
	/**
	 * 640/96 = 6 after integer division.
	 */
	int		itemScale	= 640 / (tileHeight * 6);

	int		iconSize	= initIconSize();
	int		iconGap		= initIconGap();
	int		rightMargin	= screenWidth - 12;
	int		bottomPanelY= initBottomPanelY();

	int		leftPanelX	= screenWidth - 15 - 20;
	int		leftPanelY	= screenHeight - 15 - 20;
	int		dialogCenterY = halfScreenHeight + 20;

	/**
	 * The first three entries take dialogCenterY, which is 140.
	 */
	int[]	columnX		= {dialogCenterY, dialogCenterY, dialogCenterY, 5, 155};
	int[]	rowY		= {40, 95, 150, screenHeight - 30, screenHeight - 30};
	int[]	rowWidths	= {150, 150, 150, 150, 150};
	int[]	rowHeights	= {55, 55, 55, 55, 30, 30};

	int[]	columnOffsets	= {65, 235, 65, 235, 150};
	int[]	columnWidths	= {40, 40, 150, 150, 95};
	int[]	trackWidths	= {100, 100, 100, 100, 100};
	int[]	trackHeights	= {50, 50, 50, 50, 50};

	int		dialogLeft	= halfScreenWidth - 75;
	int		dialogTop	= halfScreenHeight - 40;
	/**
	 * dialogLeft is 125, so x is 45, 205, 45, 205; with dialogTop at 80, y below is 40, 40, 120,
	 * 120.
	 */
	int[]	dialogButtonX	= { dialogLeft - 75 - 5, dialogLeft + 150 - 75 + 5, dialogLeft - 75 - 5, dialogLeft + 150 - 75 + 5};
	int[]	dialogButtonY	= { dialogTop - 40, dialogTop - 40, dialogTop + 80 - 40, dialogTop + 80 - 40};

	int		menuLeft	= halfScreenWidth - 80;
	int		menuTop		= halfScreenHeight - 70 + 20;
	int		listX		= halfScreenWidth - 80;
	/**
	 * 120-58-29+4 = 37, so the three rows sit at 37, 95 and 153.
	 */
	int		listY		= halfScreenHeight - 58 - 29 + 4;
	int[]	listColumnX		= {listX, listX, listX};
	int[]	listRowY	= {listY, listY + 58, listY + 116};

	int		gridLeft	= halfScreenWidth - 160;
	/**
	 * gridLeft is 40, giving columns at 40 and 200 and a last cell centred at 120.
	 */
	int[]	gridX= {gridLeft, gridLeft + 160, gridLeft, gridLeft + 160, gridLeft, gridLeft + 160, gridLeft + 80};
	int[]	gridOffsets	= initGridOffsets();
	int[]	gridWidths	= {160, 160, 160, 160, 160, 160, 160};
	int[]	gridHeights	= {58, 58, 58, 58, 58, 58, 58};


	int		hudRight	= screenWidth - 190;
	/**
	 * hudRight is 210, so this is (400-210)/2 = 95.
	 */
	int		hudCenterX	= (screenWidth - hudRight) / 2;
	int		hudY		= screenHeight - 16 - 7 - 5;
	int		screenCenterSourceW	= screenWidth;
	int		screenCenterSourceH	= screenHeight;
	int		screenCenterW	= screenCenterSourceW;
	int		screenCenterH	= screenCenterSourceH;
	int		halfCenterW	= screenCenterW >> 1;
	int		halfCenterH	= screenCenterH >> 1;
	int		backX		= screenWidth - 32;
	int		iconX		= halfScreenWidth + 30;

	int[]	keyIndices	= {19, 3, 35, 7, 12, 22, 25, 13, 40, 46, 27, 10, 5, 9, 34, 23, 4};
	int[]	keyStates	= {0, 0, 0, 0, 0, 0};

	int actionX		= screenWidth - 40;
	int actionY		= screenHeight - 15;
	int confirmX	= screenWidth - 30;
	int cancelX		= screenWidth;
	int pauseX		= screenWidth - 70;
	int pauseY		= screenHeight - 20;
	int helpY		= screenHeight - 60;

	static int initTileWidth()		{ return 16; }
	static int initTileHeight()			{ return 16; }
	static int initButtonSize()		{ return 62; }
	static int initScreenWidth()		{ return 400; }
	static int initScreenHeight()		{ return 240; }
	static int initIconSize()			{ return 4; }
	static int initIconGap()			{ return 8; }
	/**
	 * Reads screenHeight, which is declared earlier and so already set, giving 200.
	 */
	static int initBottomPanelY()	{
		return screenHeight - 40;
	}

	static int[] initGridOffsets() {
		return new int[]{30, 30, 88, 88, 146, 146, 204};
	}

}
