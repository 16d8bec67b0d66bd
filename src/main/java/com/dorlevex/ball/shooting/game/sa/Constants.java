/*
 * Holds the game's tuning numbers, sizes and colours as public static fields that other classes
 * read, for example through the static import in GLTextures480. Every field except CLIP_EXTRA_AREA
 * is a static final primitive set from a constant expression, so the Java compiler copies its
 * value into each class that uses it, and those classes must be recompiled after a change.
 * CLIP_EXTRA_AREA is read at run time, and any code may change it for everyone.
 */
package com.dorlevex.ball.shooting.game.sa;

public class Constants {
	public static  final float NANO_RADIO = 50000000f;
	public static  final int TOTAL_BALL_NUM = 4;
	public static  final int BALL_COUNT = 4;
	public static  final float BG_WIDTH = 480;
	public static  final float BG_HEIGHT = 700;
	public static  final float BG_HEIGHT_S = 416;
	public static  final float ROCK_WITDH = 56;
	public static  final float ROCK_HEIGHT = 56;
	public static  final float ROCK_X = 41;
	public static  final float ROCK_Y = 5;
	public static  final float TITLE_HEIGHT = 136;
	public static  final float TITLE_HEIGHT_S = 96;
	/**
	 * The designed screen is 800 wide by 480 high, a landscape frame, which matches GAME_LANDSCAPE
	 * below.
	 */
	public final static int DESIGNED_SCREEN_HEIGHT = 480;
	public final static int DESIGNED_SCREEN_WIDTH  = 800;
	public static final float TIME_X = 452;
	public static final float SCORE_X = 150;
	public static final float SCORE_X_S = 104;
	public static final float SCORE_Y = 58;
	public static final float SCORE_Y_S = 24;
	public static final float TIME_X_S = 304;
	public static final int   TIP_HEIGHT = 77;
	public static final int   TIP_WIDTH  = 132;
	public static final int   TIP_X=174;
	public static final int   TIP_Y=31;
	/**
	 * Android colour ints are packed as ARGB, so this is fully opaque yellow; THREE_POINTS_COLOR
	 * below is opaque magenta in the same packing.
	 */
	public static final int   MESSAGE_COLOR=0xFFFFFF00;
	/**
	 * GLTextures480 sizes the two-point sprite at TIP_WIDTH_S by TIP_HEIGHT_S, 88 by 45, and sizes
	 * the three-point sprite at 88 by 46.
	 */
	public static final int   TIP_HEIGHT_S = 45;
	public static final int   TIP_WIDTH_S  = 88;
	public static final int   TIP_X_S=116;
	public static final int   TIP_Y_S=9;
	public static final int   THREE_POINTS_COLOR=0xFFFF00FF;
	
	public static final float BALLROLL_SPEED =1f;
	public static final float CELEBRATE_SPEED=.15f;
	public final static float VIEW_DEPTH =690f;
	/**
	 * GLTextures480 draws every ball frame and the ball shadow at twice this radius, 114 by 114.
	 */
	public final static float BALL_RADIUS =57f;
	public final static float BASKETRY_RADIUS =89f;
	public final static float BOARD_WIDTH =270f;
	public final static float BOARD_HEIGHT =503f;
	public final static float BASKETRY_GAP =32f;
	/**
	 * The radius squared, 57 * 57 = 3249, for comparing squared distances without a square root.
	 */
	public final static float BALL_RADIUS_SQUARE =BALL_RADIUS*BALL_RADIUS;
	public final static float SENSE_Y =797f;
	public final static float SCREEN_Z =-28.5f;
	public final static float BALL_ROLLING_SPEED=2f;
	public final static float INITIAL_SPEED_X_MAX=40f;
	public final static float MINSPEED_X=3f;
	public final static float INITIAL_SPEED_Y_MAX=40f;
	public final static float MAX_BALL_Y=50f;
	public final static float MAXSPEED_Y=20f;
	public final static float MINSPEED_Y=5f;
	public final static float MINCHANGE_Y=2f;
	public final static float INITIAL_SPEED_Z=18f;
	public final static float MINSPEED_Z=5f;
	public final static float FINGER_VELOCITY_POINT_COUNT=8f;
	public final static float TOUCH_TOLERANCE = 5;
	public final static float CROSS_MIN_DISTANCE = 4;
	public final static float MAX_FINGERX =0.8f;
	
	public final static int   INIT_BALL_DEPTH = 0;
	public final static float BALL_ACCLERATE=4.5f;
	public final static float BASKETRY_CENTRUM_HEIGHT =70;
	public final static float BASKETRY_CENTRUM_ATTENUATION =0.3f;
	/**
	 * Equals BASKETRY_GRAVITY divided by BALL_RADIUS, 4 / 57 ≈ 0.0701754, but it is written as a
	 * literal, so it does not follow a change to either.
	 */
	public final static float BASKETRY_GRAVITY_PARAM =0.07017544f;
	public final static float BASKETRY_GRAVITY =4;
	public final static float BASKETRY_SPEEDZ_PARAM =0.5f;
	public final static float BASKETRY_BONUS_RATE =0.55f;
	public final static float BASKETRY_RESISTANCE_ACC =-1.5f;
	public final static float BASKETRY_MIN_SPEEDY =30;
	
	public final static float ROLLBACK_ACC =10;
	public final static float ROLLBACK_PARAM =0.04467507f;
	public final static float ROLLBACK_SPEED =20;
	public final static float TRIGGER_SPEED_Y =20;
	public final static double TRIGGER_RADIAN =Math.PI/6; //30 degrees
	
	public final static float SELECTED_BALL_TOP_MIN =250f;
	public final static int   SELECTED_BALL_TOP_MAX =300;
	public final static int   TIME_COUNT =4;
	public final static int   TIME_BOTTOM =200;
	public final static int   TIME_LEFT =200;
	
	public final static int   RADIO = 50;
	public final static float COLLID_ADJUST =7.5f;
	public static boolean CLIP_EXTRA_AREA =true;
	public final static int MAN_OFFSET_X =100;
	public final static int MAN_OFFSET_Y =60;
	public final static float CUP_PIC_HEIGHT =181;
	public final static long REFRESH_RATE =50;
	public static final boolean GAME_LANDSCAPE=true;
	
	/**
	 * Kept apart from BASKETRY_GAP above: the two names differ only in case and hold 12 and 32.
	 */
	public final static float basketryGap =12;
}
