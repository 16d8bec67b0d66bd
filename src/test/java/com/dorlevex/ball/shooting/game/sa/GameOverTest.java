/*
 * Checks the game-over screen after a missed stage: retry, the name field that stores a local
 * score, sharing and submitting. Each test ends stage 1 short of its target through GameDriver,
 * then draws twelve frames so the screen stops sliding in before any tap. The current adapter
 * tells which screen is up, and Robolectric shadows expose dialogs, toasts and started intents.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.daltalin.api.scoreclient.Score;
import com.daltalin.api.scoreclient.ui.ScoreClientManagerSingleton;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;
import com.dorlevex.ball.shooting.game.sa.adapters.MenuButtons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameOverTest {

	/** Misses stage 1 (45 s, target 30); returns as the game-over screen starts sliding in. */
	private GameDriver missStageOne() {
		// Six baskets of 2 give 12 points, short of the 30 that stage 1 needs, so time-up leads to
		// game over.
		GameDriver game = new GameDriver().playStageOne(6);
		assertSame(game.activity._gameoverImpl, game.activity._currentAdapter);
		return game;
	}

	private EditText nameField(GameDriver game) {
		return (EditText) game.activity.findViewById(R.id.username_edit);
	}

	@Test
	public void retryFromStageTwoStartsStageOneWithScoreZero() {
		// Fifteen baskets give exactly 30 and clear stage 1; the twelve frames let the clear
		// screen settle before Next is tapped.
		GameDriver game = new GameDriver().playStageOne(15).frames(12);
		GameActivity activity = game.activity;
		game.tap(activity._levelupImpl, ButtonIds.BUTTON_NEXT).frames(12);
		// The kept 30 points miss stage 2's target; one frame ends the stage and twelve more let
		// game over slide in.
		game.play(35).frames(13);
		assertSame(activity._gameoverImpl, activity._currentAdapter);

		game.tap(activity._gameoverImpl, ButtonIds.BUTTON_RETRY).frames(12);
		assertSame(activity._gameImpl, activity._currentAdapter);
		assertEquals(0, activity._gameImpl.getScore());
		assertEquals(View.GONE, nameField(game).getVisibility());
		// Stage 1 runs 45 s; every later stage is over by 35 s.
		game.play(35).frames(1);
		// Still playing after 35 s proves that the retry restarted stage 1, not stage 2.
		assertSame(activity._gameImpl, activity._currentAdapter);
	}

	@Test
	public void nameFieldShowsAndSavesTheScoreUnderTheTypedName() {
		GameDriver game = missStageOne();
		// The name is typed while the screen is still sliding in; once it settles, the field shows
		// and the score is stored under that name.
		nameField(game).setText("Alice");
		game.frames(12);
		assertEquals(View.VISIBLE, nameField(game).getVisibility());
		List<Score> scores = ScoreClientManagerSingleton.getInstance().getLocalScores(0);
		assertEquals(1, scores.size());
		assertEquals("Alice", scores.get(0).name);
		assertEquals(game.activity._gameImpl.getScore(), scores.get(0).score);
	}

	@Test
	public void shareSendsTheScore() {
		GameDriver game = missStageOne().frames(12);
		game.tap(game.activity._gameoverImpl, ButtonIds.BUTTON_SHARE);
		Intent chooser = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(
				" " + game.activity._gameImpl.getScore() + " "));
		assertSame(game.activity._gameoverImpl, game.activity._currentAdapter);
	}

	@Test
	public void submitAsksForANameThenSubmitsOnce() {
		GameDriver game = missStageOne().frames(12);
		float[] spot = MenuButtons.centre(game.activity._gameoverImpl, ButtonIds.BUTTON_SUBMIT);

		// With the name field empty, Submit opens a dialog; confirming it while still empty only
		// shows a toast asking for a name.
		game.tap(spot[0], spot[1]);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameDriver.idle();
		assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast());

		game.tap(spot[0], spot[1]);
		assertTrue(dialog.isShowing());
		((EditText) dialog.findViewById(com.daltalin.api.scoreclient.R.id.my_name)).setText("Bob");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameDriver.idle();
		// A name typed in the dialog submits the score, reports a rank and fills the screen's own
		// name field.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("Your rank: \\d+"));
		assertEquals("Bob", nameField(game).getText().toString());

		// A further tap after a submission opens no dialog and shows no toast, so the score is
		// submitted only once.
		int toasts = ShadowToast.shownToastCount();
		game.tap(spot[0], spot[1]);
		assertFalse(dialog.isShowing());
		assertEquals(toasts, ShadowToast.shownToastCount());
	}

	@Test
	public void submitUsesTheTypedNameAndTheNextGameShowsIt() {
		GameDriver game = missStageOne().frames(12);
		float[] spot = MenuButtons.centre(game.activity._gameoverImpl, ButtonIds.BUTTON_SUBMIT);
		nameField(game).setText("Zed");
		game.tap(spot[0], spot[1]);
		// A name already in the field skips the dialog: none was created in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowToast.getTextOfLatestToast().matches("Your rank: \\d+"));

		int toasts = ShadowToast.shownToastCount();
		game.tap(spot[0], spot[1]);
		assertEquals(toasts, ShadowToast.shownToastCount());
		// A new activity's name field starts with the submitted name, so the name outlives the
		// activity.
		assertEquals("Zed", nameField(new GameDriver()).getText().toString());
	}
}
