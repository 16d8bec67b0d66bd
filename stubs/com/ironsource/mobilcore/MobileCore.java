// Stand-in for the mobileCore SDK: shows no offer wall and reports it closed at once.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {

	public enum LOG_TYPE {
		DEBUG, PRODUCTION
	}

	public static void init(Activity activity, String devHash, LOG_TYPE logType) {
	}

	public static void showOfferWall(Activity activity, CallbackResponse callback) {
		// The callback runs at once on the caller's thread, before showOfferWall returns; a null
		// callback throws.
		callback.onConfirmation(CallbackResponse.TYPE.AGREEMENT_BACK);
	}
}
