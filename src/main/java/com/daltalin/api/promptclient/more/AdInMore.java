package com.daltalin.api.promptclient.more;

import android.app.Activity;
import android.widget.LinearLayout;

import java.io.Serializable;

/**
 * Lets the game put its own ad into the given layout of the "more" screen.
 */
public interface AdInMore extends Serializable {
	void showAdInMore(Activity activity, LinearLayout layout);
}
