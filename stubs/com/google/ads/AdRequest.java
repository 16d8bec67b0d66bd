// Stand-in for the AdMob SDK's AdRequest: accepts keywords and test devices, sends nothing.
package com.google.ads;

import java.util.Set;

public class AdRequest {

	public enum ErrorCode {
		INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
	}

	public void setKeywords(Set<String> keywords) {
	}

	public void addTestDevice(String testDevice) {
	}
}
