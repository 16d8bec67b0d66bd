/*
 * Checks when the rating dialog appears on launching the game: not on the first two launches, then
 * on each launch until No is pressed. Each launch builds a new GameActivity, and the launch count
 * carries over between them.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class RateDialogTest {

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		GameDriver.idle();
	}

	private static AlertDialog launch() {
		new GameDriver();
		// Returns the last dialog shown by any launch so far, or null if none was shown.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void askedFromTheThirdLaunchUntilNo() {
		launch();
		assertNull(launch());

		AlertDialog third = launch();
		assertTrue(third.isShowing());
		press(third, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(third.isShowing());
		AlertDialog fourth = launch();
		// Neutral dismisses the dialog, and the next launch asks again.
		assertNotSame(third, fourth);
		assertTrue(fourth.isShowing());

		press(fourth, DialogInterface.BUTTON_NEGATIVE);
		// After No, the launch shows no dialog, so the latest one is still the fourth's.
		assertSame(fourth, launch());
	}
}
