/*
 * Receives the player's name once HighScoresHelper has submitted a score.
 */
package com.daltalin.api.scoreclient.ui;

public interface OnSubmitListener {
	void OnSubmit(String name);
}
