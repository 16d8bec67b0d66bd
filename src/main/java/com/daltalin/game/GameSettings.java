package com.daltalin.game;

/**
 * Screen figures set once by GameActivity.initScreenSizePortrait and read by every screen. The
 * game draws in 480-wide logical units; scale turns them into pixels.
 */
public class GameSettings {
	// Banner width in dp.
	public static final int ADS_WIDTH = 320;
	// Name field text size and left margin in logical units: the field sits on the game-over name
	// line, right of the "your name" image.
	public static final float USER_NAME_SIZE = 30;
	public static final float USER_NAME_MARGINLEFT = 250;

	/**
	 * A 960-pixel-wide screen gives scale 2, so logical x 240 lands on pixel 480.
	 */
	public static float scale = 1;
	public static float scaleReciprocal = 1;
	public static float densityParam = 1;
	public static float smallScale = 1;
	public static float adsScale = 1;
	public static float adsMobHeight = 0;
	// Stays 1 unless the screen is wider than 480 dp; it scales shot speed.
	public static float screenParam = 1;

	/**
	 * These 480 by 800 defaults hold until initScreenSizePortrait sets the real figures.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;
	public static int realWidth = 480;
	public static int realHeight = 800;

	public static boolean smallScreen = false;
}
