/*
 * Places and loads banner ads from the Google ads library. The two interface callbacks, one for
 * the more screen and one for the score screen, each add a new banner to the given layout and pass
 * it to the private loader. The static loadAd(Activity) loads the banner that the activity's own
 * layout already holds. Every request carries the shared keyword set.
 */
package com.dorlevex.ball.shooting.game.sa;

import android.app.Activity;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.daltalin.api.promptclient.more.AdInMore;
import com.daltalin.api.scoreclient.AdInScore;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.HashSet;
import java.util.Set;

public class AdController implements AdInMore, AdInScore {
	
	private static final long serialVersionUID = 1L;
	public static final String AD_UNIT_ID = "asdf";
	
	public static final Set<String> KEYWORDS = new HashSet<String>();
	static {
		KEYWORDS.add("sport");
	}
	
	/**
	 * One shared instance serves wherever an AdInMore or AdInScore is wanted; the class keeps only
	 * static state.
	 */
	public static final AdController INSTANCE = new AdController();
	
	@Override
	public void showAdInMore(Activity activity, LinearLayout layout) {
		showAdInLayout(activity, layout);
	}
	
	@Override
	public void showAdInScore(Activity activity, LinearLayout layout) {
		showAdInLayout(activity, layout);
	}

	private void showAdInLayout(Activity activity, LinearLayout layout) {
		AdView adView = new AdView(activity, AdSize.BANNER, AD_UNIT_ID);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Centres the layout's children horizontally, so the wrap-content banner sits in the
		// middle.
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		layout.addView(adView, layoutParams);
		loadAd(adView);
	}
	
	public static void loadAd(Activity activity) {
		// If the id is absent the lookup yields null, and the loader then throws a
		// NullPointerException on any API level but 16.
		AdView adView = (AdView) activity.findViewById(R.id.ad_area);
		loadAd(adView);
	}
	
	private static void loadAd(AdView av) {
		// On API level 16 the view is left as it is: it is not made visible and no request is
		// sent.
		if (Build.VERSION.SDK_INT != 16) {
			av.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest();
			adRequest.setKeywords(KEYWORDS);
			av.loadAd(adRequest);
		}
	}
	
}
