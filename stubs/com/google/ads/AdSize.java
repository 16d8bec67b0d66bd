// Stand-in for the AdMob SDK's AdSize: only the 320x50 banner size.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize(320, 50);

	private final int _width;
	private final int _height;

	private AdSize(int width, int height) {
		_width = width;
		_height = height;
	}
}
