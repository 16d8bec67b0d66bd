/*
 * Immutable colour ints for the high-score screen: background for the root layout, title for the
 * mode title.
 */
package com.daltalin.api.scoreclient.ui;

/**
 * The colours of the high-score screen.
 */
public class Theme {
	private final int background;
	private final int title;

	public Theme(int background, int title) {
		this.background = background;
		this.title = title;
	}

	public int getBackground() {
		return background;
	}

	public int getTitle() {
		return title;
	}
}
