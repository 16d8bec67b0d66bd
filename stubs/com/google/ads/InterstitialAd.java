// Stand-in for the AdMob SDK's InterstitialAd: loads and shows no ad and reports nothing to its listener.
package com.google.ads;

import android.app.Activity;

public class InterstitialAd implements Ad {

	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
	}

	public void loadAd(AdRequest adRequest) {
	}

	public void stopLoading() {
	}
}
