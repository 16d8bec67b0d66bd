// Stand-in for the ad mediation library's AdmediationInterstitial: shows no interstitial.
package com.example.admediation.mopub;

import android.app.Activity;

public class AdmediationInterstitial {

	public void showInterstitial(Activity activity) {
	}

	public void onDestroy() {
	}
}
