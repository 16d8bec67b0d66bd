/*
 * Counts launches in its own preferences and, from the third counted launch on, asks for a rating.
 * Rate and No both set a flag that ends counting and prompting for good. Later leaves the flag
 * unset, so the next call asks again. Rate opens the store page for this package through the
 * market scheme.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

/**
 * Counts launches and, from LAUNCHES_UNTIL_PROMPT on, asks the player to rate the game until
 * they rate it or say no.
 */
public class RateMyApp {
	private static final String PREFS = "ratemyapp";
	private static final String DONT_SHOW_AGAIN = "dontshowagain";
	private static final String LAUNCH_COUNT = "launch_count";
	private static final int LAUNCHES_UNTIL_PROMPT = 3;

	public static void showRateDialogenew(final Activity activity) {
		final SharedPreferences prefs = activity.getSharedPreferences(PREFS, 0);
		// With the flag set, this returns before counting, so the count stops growing.
		if (prefs.getBoolean(DONT_SHOW_AGAIN, false))
			return;
		// The count is saved before the threshold check: calls 1 and 2 only count, and call 3 is
		// the first to show the dialog, since 3 < 3 is false.
		int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
		prefs.edit().putInt(LAUNCH_COUNT, launches).commit();
		if (launches < LAUNCHES_UNTIL_PROMPT)
			return;

		new AlertDialog.Builder(activity)
				.setTitle("Rate " + activity.getString(R.string.app_name))
				.setMessage("If you enjoy this game, please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The flag is saved before the store opens, so the prompt stays away even
						// when no app takes the link.
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
						try {
							activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id=" + activity.getPackageName())));
						} catch (ActivityNotFoundException exception) {
							// With no app for the market link, the stack trace is printed and
							// nothing else happens.
							exception.printStackTrace();
						}
					}
				})
				// Later: asked again on the next launch.
				.setNeutralButton("Later", null)
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						prefs.edit().putBoolean(DONT_SHOW_AGAIN, true).commit();
					}
				}).show();
	}
}
