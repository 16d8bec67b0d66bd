/*
 * Launch activity that starts several ad and analytics SDKs in onCreate, then uses the
 * "activityCallTime" value in the "ads" preferences to switch between two paths in onStart. On 1
 * it stores 2 and opens GameActivity; otherwise it stores 1, sets "firstTime" to false, and either
 * shows the MobileCore offer wall (when connected) or finishes. The static sp field is shared with
 * the static isFirstTime, so that method needs onCreate or onStart to have assigned sp first. The
 * static startCount goes up on each onStart, and onStop reads it to decide whether to end the
 * Flurry session and finish.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;

import com.appbrain.AppBrain;
import com.applovin.sdk.AppLovinSdk;
import com.example.admediation.mopub.Admediation;
import com.example.admediation.mopub.AdmediationInterstitial;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.ironsource.mobilcore.CallbackResponse;
import com.ironsource.mobilcore.MobileCore;
import com.mopub.mobileads.MoPubConversionTracker;
import com.sponsorpay.sdk.android.SponsorPay;
import com.tapjoy.TapjoyConnect;

public class StrtActivity extends Activity {
	static SharedPreferences sp;

	/**
	 * Static, so it keeps counting across instances of this activity within one process.
	 */
	static int startCount = 0;
	AdmediationInterstitial Interstitial;
	boolean value = false;
	boolean valuePause = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences pref = this.getPreferences(0);
		final SharedPreferences.Editor localEditor = pref.edit();
		localEditor.putBoolean("eulaAccepted", true);
		localEditor.commit();

		AppLovinSdk.initializeSdk(this);
		FlurryAgent.onStartSession(getApplicationContext(),
				"YOUR_FLURRY_API_KEY");

		AppBrain.init(this);

		MobileCore.init(this, "YOUR_MOBILECORE_DEV_HASH",
				MobileCore.LOG_TYPE.DEBUG);

		sp = getSharedPreferences("ads", MODE_PRIVATE);
		// Resets the toggle on every creation, so the first onStart after onCreate always takes
		// the GameActivity branch.
		sp.edit().putInt("activityCallTime", 1).commit();

		TapjoyConnect.requestTapjoyConnect(getApplicationContext(),
				"YOUR_TAPJOY_APP_ID",
				"YOUR_TAPJOY_SECRET_KEY");

		new MoPubConversionTracker().reportAppOpen(this);
		Interstitial = new AdmediationInterstitial();

	}

	@Override
	protected void onStart() {
		super.onStart();
		startCount++;

		sp = getSharedPreferences("ads", MODE_PRIVATE);
		// Example: after a fresh create the value is 1, so this branch stores 2 and launches the
		// game; when this activity starts again the value reads 2, so the else branch runs and
		// stores 1.
		if (sp.getInt("activityCallTime", 1) == 1) {
			sp.edit().putInt("activityCallTime", 2).commit();
			Log.d("tag", "" + sp.getInt("activityCallTime", -2));
			Intent intent = new Intent(this, GameActivity.class);
			startActivity(intent);

			if (!isFirstTime()) {
				if (Admediation.checkForInternetConnection(this)) {
				}
			}
		} else {
			sp.edit().putInt("activityCallTime", 1).commit();
			sp.edit().putBoolean("firstTime", false).commit();
			if (checkInternetConnection(getApplicationContext())) {
				// The callback finishes this activity once the offer wall reports confirmation;
				// with no connection it finishes at once instead.
				MobileCore.showOfferWall(this, new CallbackResponse() {
					public void onConfirmation(TYPE type) {
						finish();
					}
				});
			} else {
				finish();
			}
		}

		EasyTracker.getInstance(this).activityStart(this);

	}

	/**
	 * Returns true until the else branch of onStart has stored false.
	 */
	public static boolean isFirstTime() {
		return sp.getBoolean("firstTime", true);
	}

	@Override
	protected void onStop() {
		Log.i("tag", "onstop Called" + startCount);
		super.onStop();
		Interstitial.onDestroy();
		// Example: the first onStart makes startCount 1, so the first onStop keeps the session;
		// the second onStart makes it 2, so that onStop ends the session and finishes.
		if (startCount % 2 == 0) {
			FlurryAgent.onEndSession(getApplicationContext());
			finish();
			Log.i("tag", "flurry session ended" + startCount);
		}
		EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * To Check whether the internet is connected
	 */
	public static boolean checkInternetConnection(Context context) {
		// Returns true only when an active network exists and is both available and connected; any
		// exception thrown while querying falls through to false.
		try {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			if (cm.getActiveNetworkInfo() != null
					&& cm.getActiveNetworkInfo().isAvailable()
					&& cm.getActiveNetworkInfo().isConnected()) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
		}
		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();
		valuePause = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Runs on every resume; a RuntimeException from the start call is only logged, so resuming
		// carries on.
		try {
			SponsorPay.start("YOUR_SPONSORPAY_APP_ID", null, null,
					getApplicationContext());
		} catch (final RuntimeException e) {
			Log.d("sponser", String.valueOf(e.getLocalizedMessage()));
		}
	}
}
