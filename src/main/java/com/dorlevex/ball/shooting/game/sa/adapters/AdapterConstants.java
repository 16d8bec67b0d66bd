/*
 * Integer ids for the game's adapters, numbered one after another from 0 for the game to 5 for
 * game over.
 */
package com.dorlevex.ball.shooting.game.sa.adapters;

public class AdapterConstants {
	public static final int GAME_ADAPTER = 0;
	public static final int COVER_ADAPTER = 1;
	public static final int PAUSE_ADAPTER = COVER_ADAPTER + 1;
	public static final int LOADING_ADAPTER = PAUSE_ADAPTER + 1;
	public static final int LEVELUP_ADAPTER = LOADING_ADAPTER + 1;
	public static final int GAMEOVER_ADAPTER = LEVELUP_ADAPTER + 1;
}
