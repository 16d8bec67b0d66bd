package com.daltalin.api.scoreclient;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Puts an ad into the high-score screen; travels to that screen inside the Intent.
 */
public interface AdInScore extends java.io.Serializable {
	/**
	 * Called on the main thread from HighScoresActivity.onCreate, after the list adapter is set.
	 */
	void showAdInScore(Activity activity, LinearLayout layout);
}
