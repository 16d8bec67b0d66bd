/*
 * Integer ids for menu buttons, numbered one after another from BUTTON_START = 0 to BUTTON_HOME =
 * 9; CoverAdapter tags its buttons with them and forwards the clicked id to the game context.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

public class ButtonIds {
	public static final int BUTTON_START = 0;
	public static final int BUTTON_OPTION = BUTTON_START + 1;
	public static final int BUTTON_MORE = BUTTON_OPTION + 1;
	public static final int BUTTON_SHARE = BUTTON_MORE + 1;
	public static final int BUTTON_HIGHSCORE = BUTTON_SHARE + 1;
	public static final int BUTTON_ADS = BUTTON_HIGHSCORE + 1;
	public static final int BUTTON_RETRY = BUTTON_ADS + 1;
	public static final int BUTTON_SUBMIT = BUTTON_RETRY + 1;
	public static final int BUTTON_NEXT = BUTTON_SUBMIT + 1;
	public static final int BUTTON_HOME = BUTTON_NEXT + 1;
}
