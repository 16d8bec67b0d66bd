/*
 * Keeps the one ScoreClientManager the score screens share; getInstance returns null until init
 * has run.
 */
package com.daltalin.api.scoreclient.ui;

import android.content.Context;

public class ScoreClientManagerSingleton {

	private static ScoreClientManager instance;

	/**
	 * Called once from the application's onCreate.
	 */
	public static ScoreClientManager init(Context context) {
		instance = new ScoreClientManager(context.getApplicationContext());
		return instance;
	}

	public static ScoreClientManager getInstance() {
		return instance;
	}
}
