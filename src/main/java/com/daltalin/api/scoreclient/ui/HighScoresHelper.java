/*
 * Opens the high-score screen and submits scores to the online board under the player's name. When
 * no name is saved, submitHighScore parks the mode, score and listener in static fields and calls
 * showDialog(DIALOG_INPUT_NAME). The activity must answer that id with createInputNameDialog,
 * whose OK button saves the name and finishes the parked submission. Each submission shows the
 * rank in a toast, then passes the name to the listener.
 */
package com.daltalin.api.scoreclient.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.daltalin.api.scoreclient.AdInScore;
import com.daltalin.api.scoreclient.OnlineBoard;
import com.daltalin.api.scoreclient.R;

public class HighScoresHelper {

	/** The dialog id the calling activity answers with createInputNameDialog. */
	public static final int DIALOG_INPUT_NAME = 1111;

	// The submission waiting for the player's name.
	private static int pendingMode;
	/**
	 * Only one submission can wait: a second call before OK overwrites these values.
	 */
	private static int pendingScore;
	private static OnSubmitListener pendingListener;

	/**
	 * The ad travels as a Serializable extra, next to the mode and the local flag.
	 */
	public static void showHighScores(Activity activity, AdInScore ad, int mode, boolean local) {
		Intent intent = new Intent(activity, HighScoresActivity.class);
		intent.putExtra(HighScoresActivity.EXTRA_AD, ad);
		intent.putExtra(HighScoresActivity.EXTRA_MODE, mode);
		intent.putExtra(HighScoresActivity.EXTRA_LOCAL, local);
		activity.startActivity(intent);
	}

	/**
	 * Submits the score under the saved player name; without one, asks for it first through
	 * activity.showDialog(DIALOG_INPUT_NAME).
	 */
	public static void submitHighScore(Activity activity, AdInScore ad, int mode, int score,
			OnSubmitListener listener) {
		String name = ScoreClientManagerSingleton.getInstance().getUserName();
		if (name == null) {
			pendingMode = mode;
			pendingScore = score;
			pendingListener = listener;
			// Through Activity's managed dialogs, onCreateDialog is called with this id on first
			// show.
			activity.showDialog(DIALOG_INPUT_NAME);
			return;
		}
		submit(activity, mode, score, name, listener);
	}

	public static Dialog createInputNameDialog(final Activity activity) {
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_input_name, null);
		final EditText edit = (EditText) view.findViewById(R.id.my_name);
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.name)
				.setView(view)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						String name = edit.getText().toString().trim();
						// Trimming makes a spaces-only name empty; the dialog still closes, and
						// the parked submission waits for a later OK.
						if (name.length() == 0) {
							Toast.makeText(activity, R.string.name_hint, Toast.LENGTH_SHORT).show();
							return;
						}
						ScoreClientManagerSingleton.getInstance().setUserName(name);
						// The listener field is cleared before submitting, so the static field
						// does not hold it afterwards.
						OnSubmitListener listener = pendingListener;
						pendingListener = null;
						submit(activity, pendingMode, pendingScore, name, listener);
					}
				})
				.create();
	}

	private static void submit(Activity activity, int mode, int score, String name,
			OnSubmitListener listener) {
		int rank = OnlineBoard.submit(mode, name, score);
		Toast.makeText(activity, activity.getString(R.string.rank_text, rank), Toast.LENGTH_SHORT)
				.show();
		// Called after the rank toast; the listener must not be null.
		listener.OnSubmit(name);
	}
}
