/*
 * Runs the game for one frame through GameDriver and taps cover buttons. The tests check that
 * start switches the current adapter, and read the Intent each other button launches from
 * Robolectric's record of started activities.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.daltalin.api.scoreclient.ui.HighScoresActivity;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class CoverTest {

	/**
	 * Each tap uses a new game, so the next started activity is the one this button launched.
	 */
	private Intent tapCover(int buttonId) {
		GameDriver game = new GameDriver().frames(1);
		game.tap(game.activity._coverImpl, buttonId);
		return shadowOf(game.activity).getNextStartedActivity();
	}

	@Test
	public void startStartsAGameAndHidesTheAd() {
		GameDriver game = new GameDriver().frames(1);
		assertSame(game.activity._coverImpl, game.activity._currentAdapter);
		game.tap(game.activity._coverImpl, ButtonIds.BUTTON_START);
		assertSame(game.activity._gameImpl, game.activity._currentAdapter);
		// INVISIBLE hides the ad but keeps its space in the layout.
		assertEquals(View.INVISIBLE, game.activity.findViewById(R.id.ad_area).getVisibility());
	}

	@Test
	public void coverButtonsOpenTheirScreens() {
		assertEquals(OptionActivity.class.getName(),
				tapCover(ButtonIds.BUTTON_OPTION).getComponent().getClassName());
		assertEquals("market://search?q=pub:ExamplePublisher",
				tapCover(ButtonIds.BUTTON_ADS).getDataString());
		assertEquals(HighScoresActivity.class.getName(),
				tapCover(ButtonIds.BUTTON_HIGHSCORE).getComponent().getClassName());

		// Sharing goes through a chooser, so the send Intent is the chooser's EXTRA_INTENT. The
		// stream extra shows a picture path was passed, and the text ends with the store link for
		// this package.
		Intent share = tapCover(ButtonIds.BUTTON_SHARE).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"details?id=com.dorlevex.ball.shooting.game.sa"));
	}
}
