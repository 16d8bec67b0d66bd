// Stand-in for the AdMob SDK's AdView: an empty banner view that shows no ad.
package com.google.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		// adSize and adUnitId are ignored, and the banner gets no size of its own.
		super(activity);
	}

	public void loadAd(AdRequest adRequest) {
	}
}
