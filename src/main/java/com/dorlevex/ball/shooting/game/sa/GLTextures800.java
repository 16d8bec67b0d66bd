/*
 * Maps each image this set uses to a fixed integer slot and hands the whole set to the
 * AbstractGLTextures base class for loading. prepareLoading builds a Texture array whose positions
 * line up one-to-one with the int constants, then passes it to initPreloading, so a constant can
 * serve directly as an index into that list. The frame arrays group slot numbers into ordered
 * sequences for the basketball, basket and celebration images. Adding or removing an image means
 * changing the constant, the array entry at the same position, and MAX_TEXTURE together.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.content.res.Resources;

import com.daltalin.game.model3d.AbstractGLTextures;
import com.daltalin.game.model3d.Texture;

/**
 * All slot numbers and frame sequences are static constants; an instance only supplies
 * prepareLoading and an empty initLoadingPreffer to the base class.
 */
public class GLTextures800 extends AbstractGLTextures {
	/**
	 * Slots are numbered from 0 upward in the same order as the entries in prepareLoading, and
	 * that order is alphabetical by file name, not by frame number.
	 */
	public static final int BALL_SHADOW = 0;
	public static final int BASKETBALL_1 = 1;
	/**
	 * Because the order is alphabetical, BASKETBALL_10 through BASKETBALL_16 take slots 2 to 8,
	 * and BASKETBALL_2 only comes at slot 9; use FRAMES_BASKETBALL wherever numeric frame order is
	 * needed.
	 */
	public static final int BASKETBALL_10 = 2;
	public static final int BASKETBALL_11 = 3;
	public static final int BASKETBALL_12 = 4;
	public static final int BASKETBALL_13 = 5;
	public static final int BASKETBALL_14 = 6;
	public static final int BASKETBALL_15 = 7;
	public static final int BASKETBALL_16 = 8;
	public static final int BASKETBALL_2 = 9;
	public static final int BASKETBALL_3 = 10;
	public static final int BASKETBALL_4 = 11;
	public static final int BASKETBALL_5 = 12;
	public static final int BASKETBALL_6 = 13;
	public static final int BASKETBALL_7 = 14;
	public static final int BASKETBALL_8 = 15;
	public static final int BASKETBALL_9 = 16;
	/**
	 * Slots 17 to 24 are the basket frames and 25 and 26 are its shadow and up images, all placed
	 * before CELEBRATION_01 because of the alphabetical ordering.
	 */
	public static final int BASKETRY_1 = 17;
	public static final int BASKETRY_2 = 18;
	public static final int BASKETRY_3 = 19;
	public static final int BASKETRY_4 = 20;
	public static final int BASKETRY_5 = 21;
	public static final int BASKETRY_6 = 22;
	public static final int BASKETRY_7 = 23;
	public static final int BASKETRY_8 = 24;
	public static final int BASKETRY_SHADOW = 25;
	public static final int BASKETRY_UP = 26;
	public static final int CELEBRATION_01 = 27;
	public static final int CELEBRATION_02 = 28;
	public static final int CELEBRATION_03 = 29;
	public static final int CELEBRATION_04 = 30;
	public static final int CELEBRATION_05 = 31;
	public static final int CELEBRATION_06 = 32;
	public static final int CELEBRATION_07 = 33;
	public static final int CELEBRATION_08 = 34;
	public static final int CELEBRATION_09 = 35;
	/**
	 * Celebration frames in play order, slots 27 to 35. The array sits among the constants, but
	 * its values are compile-time constants, so its placement does not change what it holds.
	 */
	public static final int[] CELEBRATE_FRAMES = new int[] { CELEBRATION_01,
			CELEBRATION_02, CELEBRATION_03, CELEBRATION_04, CELEBRATION_05,
			CELEBRATION_06, CELEBRATION_07, CELEBRATION_08, CELEBRATION_09 };
	public static final int CHUTE = 36;
	public static final int CHUTE_SHADOW = 37;
	public static final int CONTINE_NUMBER_1 = 38;
	public static final int CONTINE_NUMBER_2 = 39;
	public static final int CONTINUE_CLEARED = 40;
	public static final int CONTINUE_SCORE = 41;
	public static final int CONTINUE_STAGE = 42;
	public static final int COVER_ICON = 43;
	public static final int ELECTRIC = 44;
	public static final int FRONTBOARD = 45;
	public static final int GAME_OVER = 46;
	public static final int GAMEOVER_BG = 47;
	public static final int GAMEOVER_FINAL_BG = 48;
	public static final int GAMEOVER_FINALSCORE = 49;
	public static final int GAMEOVER_NUMBER = 50;
	public static final int HIGHSCORE_NORMAL = 51;
	public static final int HIGHSCORE_PRESSED = 52;
	public static final int HOME_NORMAL = 53;
	public static final int HOME_PRESSED = 54;
	public static final int MORE_NORMAL = 55;
	public static final int MORE_NORMAL_BIG = 56;
	public static final int MORE_PRESSED = 57;
	public static final int MORE_PRESSED_BIG = 58;
	public static final int MYYEARBOOK = 59;
	public static final int NEXT_NORMAL = 60;
	public static final int NEXT_PRESSED = 61;
	public static final int OPTION_NORMAL = 62;
	public static final int OPTION_PRESSED = 63;
	public static final int REPLAY_BUTTON = 64;
	public static final int RETRY_NORMAL = 65;
	public static final int RETRY_PRESSED = 66;
	public static final int ROCK_24 = 67;
	public static final int SHARE_NORMAL = 68;
	public static final int SHARE_NORMAL_BIG = 69;
	public static final int SHARE_PRESSED = 70;
	public static final int SHARE_PRESSED_BIG = 71;
	public static final int START_NORMAL = 72;
	public static final int START_PRESSED = 73;
	public static final int TITLE_NUMBER = 74;
	public static final int TITLE_SCORE = 75;
	public static final int TITLE_STAGE = 76;
	public static final int TITLE_TARGET = 77;
	public static final int TITLE_TIME = 78;
	public static final int TRI_POINTS = 79;
	public static final int TWO_POINTS = 80;
	public static final int WALL_BACK = 81;
	public static final int WALL_LEFT = 82;
	public static final int WALL_RIGHT = 83;
	public static final int YOUR_NAME = 84;

	/**
	 * Equals the number of slots, 85, one past YOUR_NAME at 84, and matches the entry count of the
	 * prepareLoading array; it must be raised whenever a slot is appended.
	 */
	public static final int MAX_TEXTURE = 85;

	/**
	 * Passes all three arguments straight to the base class; this class adds no setup of its own.
	 */
	public GLTextures800(Resources resources, String path, int maxlength) {
		super(resources, path, maxlength);
	}

	/**
	 * Basket frames 1 to 8 in order; these names already sort numerically, so the slots are simply
	 * 17 through 24.
	 */
	public static final int[] FRAMES_BASKETRY = { BASKETRY_1, BASKETRY_2,
			BASKETRY_3, BASKETRY_4, BASKETRY_5, BASKETRY_6, BASKETRY_7,
			BASKETRY_8 };
	/**
	 * Reorders the basketball slots into numeric frame order: element 0 is slot 1 (BASKETBALL_1),
	 * element 1 is slot 9 (BASKETBALL_2), and element 9 is slot 2 (BASKETBALL_10), for sixteen
	 * elements in all.
	 */
	public static final int[] FRAMES_BASKETBALL = { BASKETBALL_1,
			BASKETBALL_2, BASKETBALL_3, BASKETBALL_4, BASKETBALL_5,
			BASKETBALL_6, BASKETBALL_7, BASKETBALL_8, BASKETBALL_9,
			BASKETBALL_10, BASKETBALL_11, BASKETBALL_12, BASKETBALL_13,
			BASKETBALL_14, BASKETBALL_15, BASKETBALL_16 };

	/**
	 * Builds the complete texture description list and registers it with the base class in a
	 * single call.
	 */
	@Override
	public void prepareLoading() {

		// Array position is the slot number, so entry k must describe the image for the constant
		// equal to k. Inserting an entry anywhere but the end shifts every later slot and breaks
		// the mapping; for example, entry 36 is chute.png, matching CHUTE = 36.
		Texture[] list = { 
				new Texture("ball_shadow.png", 114, 114),
				new Texture("basketball_1.png", 114, 114),
				new Texture("basketball_10.png", 114, 114),
				new Texture("basketball_11.png", 114, 114),
				new Texture("basketball_12.png", 114, 114),
				new Texture("basketball_13.png", 114, 114),
				new Texture("basketball_14.png", 114, 114),
				new Texture("basketball_15.png", 114, 114),
				new Texture("basketball_16.png", 114, 114),
				new Texture("basketball_2.png", 114, 114),
				new Texture("basketball_3.png", 114, 114),
				new Texture("basketball_4.png", 114, 114),
				new Texture("basketball_5.png", 114, 114),
				new Texture("basketball_6.png", 114, 114),
				new Texture("basketball_7.png", 114, 114),
				new Texture("basketball_8.png", 114, 114),
				new Texture("basketball_9.png", 114, 114),
				new Texture("basketry_1.png", 98, 93),
				new Texture("basketry_2.png", 98, 93),
				new Texture("basketry_3.png", 98, 93),
				new Texture("basketry_4.png", 98, 93),
				new Texture("basketry_5.png", 98, 93),
				new Texture("basketry_6.png", 98, 93),
				new Texture("basketry_7.png", 98, 93),
				new Texture("basketry_8.png", 98, 93),
				new Texture("basketry_shadow.png", 117, 42),
				new Texture("basketry_up.png", 98, 26),
				new Texture("celebration_01.png", 480, 511, false),
				new Texture("celebration_02.png", 480, 511, false),
				new Texture("celebration_03.png", 480, 511, false),
				new Texture("celebration_04.png", 480, 511, false),
				new Texture("celebration_05.png", 480, 511, false),
				new Texture("celebration_06.png", 480, 511, false),
				new Texture("celebration_07.png", 480, 511, false),
				new Texture("celebration_08.png", 480, 511, false),
				new Texture("celebration_09.png", 480, 511, false),
				new Texture("chute.png", 151, 12),
				new Texture("chute_shadow.png", 153, 13),
				new Texture("contine_number_1.png", 290, 58, 1, 10),
				new Texture("contine_number_2.png", 260, 43, 1, 10),
				new Texture("continue_cleared.png", 174, 59),
				new Texture("continue_score.png", 114, 37),
				new Texture("continue_stage.png", 129, 59),
				new Texture("cover_icon.png", 480, 336),
				new Texture("electric.jpg", 480, 136),
				new Texture("frontboard.png", 480, 35),
				new Texture("game_over.png", 415, 75),
				new Texture("gameover_bg.jpg", 480, 636),
				new Texture("gameover_final_bg.jpg", 480, 624),
				new Texture("gameover_finalscore.png", 179, 30),
				new Texture("gameover_number.png", 290, 35, 1, 10),
				new Texture("highscore_normal.png", 64, 64),
				new Texture("highscore_pressed.png", 64, 64),
				new Texture("home_normal.png", 84, 84),
				new Texture("home_pressed.png", 84, 84),
				new Texture("more_normal.png", 64, 64),
				new Texture("more_normal_big.png", 84, 84),
				new Texture("more_pressed.png", 64, 64),
				new Texture("more_pressed_big.png", 84, 84),
				new Texture("dinosaur480.jpg", 480, 191),
				new Texture("next_normal.png", 84, 84),
				new Texture("next_pressed.png", 84, 84),
				new Texture("option_normal.png", 64, 64),
				new Texture("option_pressed.png", 64, 64),
				new Texture("replay_button.png", 147, 146),
				new Texture("retry_normal.png", 84, 84),
				new Texture("retry_pressed.png", 84, 84),
				new Texture("rock_24.png", 108, 109),
				new Texture("share_normal.png", 64, 64),
				new Texture("share_normal_big.png", 84, 84),
				new Texture("share_pressed.png", 64, 64),
				new Texture("share_pressed_big.png", 84, 84),
				new Texture("start_normal.png", 64, 64),
				new Texture("start_pressed.png", 64, 64),
				new Texture("title_number.png", 170, 26, 1, 10),
				new Texture("title_score.png", 290, 41, 1, 10),
				new Texture("title_stage.png", 79, 21),
				new Texture("title_target.png", 96, 21),
				new Texture("title_time.png", 290, 41,	1, 10),
				new Texture("tri_points.png", 132, 77),
				new Texture("two_points.png", 135, 77),
				new Texture("wall_back.png", 480, 700),
				new Texture("wall_left.png", 110, 700),
				new Texture("wall_right.png", 110, 700),
				new Texture("your_name.png", 111, 30)
				};
		// Hands the list to the base class; a new list is built on each prepareLoading call.
		initPreloading(list);
	}

	/**
	 * Overridden with an empty body, so this class does nothing at this hook with the list it
	 * receives.
	 */
	@Override
	protected void initLoadingPreffer(Texture[] list) {

	}
}
