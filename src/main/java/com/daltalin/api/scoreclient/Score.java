package com.daltalin.api.scoreclient;

/**
 * One entry of a score list: the player's name and the score.
 */
public class Score {
	public final String name;
	public final int score;

	/**
	 * Values are kept as given, with no trimming or range check.
	 */
	public Score(String name, int score) {
		this.name = name;
		this.score = score;
	}
}
