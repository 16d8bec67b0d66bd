// Stand-in for the ad mediation library's Admediation: only the connection check, via the ConnectivityManager.
package com.example.admediation.mopub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Admediation {

	public static boolean checkForInternetConnection(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo gives null when no network is active, hence the null check.
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
