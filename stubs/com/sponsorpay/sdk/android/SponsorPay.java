// Stand-in for the SponsorPay SDK: start does nothing.
package com.sponsorpay.sdk.android;

import android.content.Context;

public class SponsorPay {

	public static void start(String appId, String userId, String securityToken,
			Context context) {
	}
}
