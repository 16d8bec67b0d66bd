package com.daltalin.api.scoreclient.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.daltalin.api.scoreclient.R;
import com.daltalin.api.scoreclient.ui.ScoreClientManagerSingleton;

/**
 * The name field of the game over screen; it shows and keeps the saved player name.
 */
public class UsernameEdit extends EditText {

	/**
	 * Shared by every field; it must be set before showHint(true), or the hint is null.
	 */
	private static String inputHint;

	public UsernameEdit(Context context, AttributeSet attrs) {
		super(context, attrs);
		// No saved name gives null here, which leaves the field empty.
		setText(ScoreClientManagerSingleton.getInstance().getUserName());
		// Added after the first setText, so filling in the saved name does not save it again.
		addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			/**
			 * A typed name becomes the saved player name; an empty field changes nothing.
			 */
			public void afterTextChanged(Editable s) {
				// Saved on each change, with spaces trimmed; clearing the field keeps the last
				// saved name.
				String name = s.toString().trim();
				if (name.length() > 0)
					ScoreClientManagerSingleton.getInstance().setUserName(name);
			}
		});
	}

	public static void setInputHint(String hint) {
		inputHint = hint;
	}

	/**
	 * Shows the input hint while the field is empty.
	 */
	public void showHint(boolean show) {
		setHint(show ? inputHint : null);
	}

	/**
	 * Adds the score to the mode's local list under the typed name, or as anonymous when the
	 * field is empty.
	 */
	public void saveScore(int score, int mode) {
		String name = getText().toString().trim();
		// The anonymous name goes only into the local list; the saved player name is unchanged.
		if (name.length() == 0)
			name = getContext().getString(R.string.anonymous);
		ScoreClientManagerSingleton.getInstance().addLocalScore(name, score, mode);
	}

	/**
	 * Sets the field, and through it the saved player name; false for an empty name.
	 */
	public boolean changeUserName(String name) {
		// Not trimmed here: a name of only spaces passes, but the watcher then saves nothing.
		if (name.length() == 0)
			return false;
		// setText fires the watcher, which saves the trimmed name.
		setText(name);
		return true;
	}
}
