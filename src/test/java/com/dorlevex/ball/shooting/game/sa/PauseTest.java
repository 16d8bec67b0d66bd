/*
 * Checks Back during play: it opens the pause screen, clock time spent paused is not counted as
 * game time, a tap resumes, and further presses lead from pause to the cover and then finish the
 * activity. Frames use real timing here, so before each frame Robolectric's clock is advanced by a
 * chosen amount.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.daltalin.game.model.AbstractContext;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

// Instrumenting the game clock's package makes its System.nanoTime read Robolectric's clock.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp", instrumentedPackages = "com.daltalin.game.model")
public class PauseTest {

	/**
	 * Advances the clock by ms before drawing, so that frame counts ms of elapsed time.
	 */
	private static void frameAfter(GameDriver game, long ms) {
		ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
		game.frames(1);
	}

	/** Presses and releases Back the way the window delivers it, so Activity's own handling runs. */
	private static void back(GameDriver game) {
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		GameDriver.idle();
	}

	@Test
	public void backPausesWithoutSpendingGameTimeAndTwiceGoesToTheCover() {
		GameDriver game = new GameDriver().frames(1);
		game.tap(game.activity._coverImpl, ButtonIds.BUTTON_START);
		// Real frame timing, so a frame counts the clock time since the previous one.
		AbstractContext.debug = false;
		frameAfter(game, 50);
		long played = game.activity._gameImpl.getTimePass();

		back(game);
		assertSame(game.activity._pauseImpl, game.activity._currentAdapter);
		// Ten seconds pass on the pause screen with a frame drawn; a tap at the screen centre then
		// resumes.
		frameAfter(game, 10_000);
		game.tap(240, 400);
		assertSame(game.activity._gameImpl, game.activity._currentAdapter);
		frameAfter(game, 50);
		// Game time grew by under a second across the pause, so the paused ten seconds were not
		// counted.
		assertTrue(game.activity._gameImpl.getTimePass() < played + 1000);

		back(game);
		back(game);
		// Two presses with no frame between them leave the pause screen up; after a frame, Back
		// there goes to the cover.
		assertSame(game.activity._pauseImpl, game.activity._currentAdapter);
		game.frames(1);
		back(game);
		assertSame(game.activity._coverImpl, game.activity._currentAdapter);
		assertFalse(game.activity.isFinishing());
		back(game);
		// Back on the cover finishes the activity.
		assertTrue(game.activity.isFinishing());
	}
}
