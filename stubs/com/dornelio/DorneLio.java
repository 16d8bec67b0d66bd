// Stand-in for the DorneLio ad SDK: register does nothing and showInterstitial shows no ad.
package com.dornelio;

import android.app.Activity;

public class DorneLio {

	public static void register(Activity activity) {
	}

	public static void showInterstitial(Activity activity) {
	}
}
