/*
 * Static window and view helpers: one puts an activity into a full-screen, title-less,
 * keep-screen-on style, and one switches a view between VISIBLE and GONE.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class UIHelper {
	/**
	 * Must run before the activity sets its content view, because Android rejects
	 * requestWindowFeature after that.
	 */
	public static void initGameStyle(Activity act) {
		// full screen and keep screen on.

		act.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window win = act.getWindow();

		int flags = WindowManager.LayoutParams.FLAG_FULLSCREEN;
		win.setFlags(flags, flags);

		flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		win.setFlags(flags, flags);
	}

	public static void showView(Activity activity, int viewId, boolean visiable) {
		View v = activity.findViewById(viewId);
		// Ids with no matching view are ignored.
		if (v != null) {
			v.setVisibility(visiable ? View.VISIBLE : View.GONE);
		}
	}
}
