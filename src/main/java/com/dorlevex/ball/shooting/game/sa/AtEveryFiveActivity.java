/*
 * Shows an interstitial through the mediation library on each call, but only when Admediation
 * reports an internet connection; a fresh AdmediationInterstitial is created every time.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.example.admediation.mopub.Admediation;
import com.example.admediation.mopub.AdmediationInterstitial;

public class AtEveryFiveActivity{

	static int count = 0;
	static SharedPreferences sp;
	
	public static void call(Activity c){
		
		AdmediationInterstitial iAd = new AdmediationInterstitial();
		Log.d("Tarlen", "YO YO I am called");
		if(Admediation.checkForInternetConnection(c))
			iAd.showInterstitial(c);
	}
	
}
