/*
 * Checks the stage-clear screen reached by meeting stage 1's target. Once the screen settles, Next
 * starts stage 2 with the score kept and the ad area hidden, and Home returns to the cover with
 * the ad area shown.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StageClearTest {

	/** Returns as the stage-clear screen starts sliding in. */
	private GameDriver clearStageOne() {
		// Fifteen baskets of 2 give 30, exactly stage 1's target.
		GameDriver game = new GameDriver().playStageOne(15);
		assertSame(game.activity._levelupImpl, game.activity._currentAdapter);
		return game;
	}

	@Test
	public void nextStartsStageTwoKeepingTheScore() {
		GameDriver game = clearStageOne();
		GameActivity activity = game.activity;
		int score = activity._gameImpl.getScore();
		// Tapped the moment the screen starts sliding in, Next is ignored; twelve frames later the
		// screen has settled.
		game.tap(activity._levelupImpl, ButtonIds.BUTTON_NEXT).frames(12);
		assertSame("no touch while sliding in", activity._levelupImpl, activity._currentAdapter);

		game.tap(activity._levelupImpl, ButtonIds.BUTTON_NEXT).frames(12);
		assertSame(activity._gameImpl, activity._currentAdapter);
		// The stage 1 score carries into stage 2.
		assertEquals(score, activity._gameImpl.getScore());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_area).getVisibility());

		// Stage 2 lasts 35 s and needs 55, which the kept score misses.
		game.play(35).frames(1);
		assertSame(activity._gameoverImpl, activity._currentAdapter);
	}

	@Test
	public void menuReturnsToTheCover() {
		GameDriver game = clearStageOne().frames(12);
		game.tap(game.activity._levelupImpl, ButtonIds.BUTTON_HOME).frames(12);
		assertSame(game.activity._coverImpl, game.activity._currentAdapter);
		// Back on the cover, the ad area is shown again.
		assertEquals(View.VISIBLE, game.activity.findViewById(R.id.ad_area).getVisibility());
	}
}
