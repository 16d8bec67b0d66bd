package com.daltalin.api.scoreclient.ui;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltalin.api.scoreclient.Score;

/**
 * Holds the modes and theme, and keeps the player's name and the local score lists in
 * SharedPreferences.
 */
public class ScoreClientManager {

	private static final String PREFS = "scoreclient";
	private static final String KEY_USER_NAME = "user_name";

	private final SharedPreferences prefs;
	private String[] modes;
	private int localScoreListSize;
	private Theme theme;

	/**
	 * Built only through ScoreClientManagerSingleton.init, which passes the application context.
	 */
	ScoreClientManager(Context context) {
		prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/**
	 * The array's index is the mode number used by every other method here.
	 */
	public void setModes(String[] modes) {
		this.modes = modes;
	}

	public String getModeTitle(int mode) {
		return modes[mode];
	}

	/**
	 * Local lists are cut to this size on the next add; with 0 nothing is kept, not even the new
	 * score.
	 */
	public void setLocalScoreListSize(int size) {
		localScoreListSize = size;
	}

	public void setTheme(Theme theme) {
		this.theme = theme;
	}

	public Theme getTheme() {
		return theme;
	}

	/**
	 * Null until a name has been saved.
	 */
	public String getUserName() {
		return prefs.getString(KEY_USER_NAME, null);
	}

	public void setUserName(String name) {
		// commit writes synchronously, so the next getUserName sees the name.
		prefs.edit().putString(KEY_USER_NAME, name).commit();
	}

	/**
	 * The mode's local list, best first.
	 */
	public List<Score> getLocalScores(int mode) {
		List<Score> scores = new ArrayList<Score>();
		// Keys per mode are count_<mode>, then name_<mode>_<i> and score_<mode>_<i> below that
		// count; e.g. entry 2 of mode 0 is name_0_2.
		int count = prefs.getInt("count_" + mode, 0);
		for (int i = 0; i < count; i++) {
			scores.add(new Score(prefs.getString("name_" + mode + "_" + i, ""),
					prefs.getInt("score_" + mode + "_" + i, 0)));
		}
		return scores;
	}

	/**
	 * Puts the score into its place in the mode's local list and keeps only the best
	 * localScoreListSize entries.
	 */
	public void addLocalScore(String name, int score, int mode) {
		List<Score> scores = getLocalScores(mode);
		int i = 0;
		// Every equal or higher score is skipped, so a tie goes after the older entries: adding 20
		// to [35, 20, 4] gives [35, 20, 20 new, 4].
		while (i < scores.size() && scores.get(i).score >= score)
			i++;
		scores.add(i, new Score(name, score));
		// Trims from the end, so the lowest scores go; a score below every entry of a full list is
		// added and removed at once.
		while (scores.size() > localScoreListSize)
			scores.remove(scores.size() - 1);

		SharedPreferences.Editor editor = prefs.edit();
		// Only the first count entries are read back, so keys beyond the count are ignored.
		editor.putInt("count_" + mode, scores.size());
		for (i = 0; i < scores.size(); i++) {
			editor.putString("name_" + mode + "_" + i, scores.get(i).name);
			editor.putInt("score_" + mode + "_" + i, scores.get(i).score);
		}
		// One commit writes the count and all entries together.
		editor.commit();
	}
}
