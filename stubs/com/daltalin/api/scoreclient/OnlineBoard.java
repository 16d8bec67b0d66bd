// Stands in for the score server: keeps the submitted scores per mode in memory for the running process.
package com.daltalin.api.scoreclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineBoard {

	/**
	 * Static, so the boards outlast each test and are shared by every test in the same process.
	 */
	private static final Map<Integer, List<Score>> boards = new HashMap<Integer, List<Score>>();

	/**
	 * Adds the score to the mode's board and returns its rank (1 = best).
	 */
	public static int submit(int mode, String name, int score) {
		List<Score> board = getBoard(mode);
		int i = 0;
		// Equal scores go below those already on the board, so a new score that ties the best
		// ranks 2 or lower.
		while (i < board.size() && board.get(i).score >= score)
			i++;
		board.add(i, new Score(name, score));
		return i + 1;
	}

	/**
	 * The mode's board, best first.
	 */
	public static List<Score> getBoard(int mode) {
		// The list returned is the stored one, so changes to it change the board.
		List<Score> board = boards.get(mode);
		if (board == null) {
			board = new ArrayList<Score>();
			boards.put(mode, board);
		}
		return board;
	}
}
