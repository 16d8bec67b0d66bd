/*
 * Checks that choices made in the options screen reach the game when it resumes: sound off mutes
 * play, and an empty or wrong serial leaves the ads. The helpers open the options from the cover's
 * Option button using the intent the game started, stop the game while the options are up, then
 * finish them and restart and resume the game, as returning from them does.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.SoundPool;
import android.preference.EditTextPreference;
import android.view.View;

import com.daltalin.game.SoundManager;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class OptionsTest {

	private static OptionActivity openOptions(GameDriver game) {
		game.frames(1).tap(game.activity._coverImpl, ButtonIds.BUTTON_OPTION);
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		// The game is paused and stopped before the options activity is built, as happens when
		// another activity covers it.
		game.controller.pause().stop();
		return Robolectric.buildActivity(OptionActivity.class, intent).setup().get();
	}

	private static void closeOptions(GameDriver game, OptionActivity options) {
		options.finish();
		game.controller.restart().resume();
		GameDriver.idle();
	}

	private static void enterSerial(GameDriver game, String serial) {
		OptionActivity options = openOptions(game);
		// Item 1 opens the serial number preference's dialog; its text is set and OK pressed, then
		// the looper runs so the click's work completes.
		shadowOf(options.getListView()).performItemClick(1);
		EditTextPreference sn = (EditTextPreference) options.findPreference("serial_number");
		sn.getEditText().setText(serial);
		((AlertDialog) sn.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameDriver.idle();
		closeOptions(game, options);
	}

	private static ShadowSoundPool startAGame(GameDriver game) {
		// The game's SoundPool is reached through private fields; clearing its play record makes
		// wasResourcePlayed reflect only sounds from the start that follows.
		SoundManager sound = ((GameContext) ReflectionHelpers.getField(game.activity, "_context")).getSound();
		ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sound, "_pool"));
		pool.clearPlayed();
		game.frames(1).tap(game.activity._coverImpl, ButtonIds.BUTTON_START);
		return pool;
	}

	@Test
	public void soundOffMutesTheGameOnReturn() {
		// With default settings, starting a game plays the shoot sound.
		assertTrue(startAGame(new GameDriver()).wasResourcePlayed(R.raw.shoot));

		GameDriver game = new GameDriver();
		OptionActivity options = openOptions(game);
		// Item 0 is the sound setting, switched off here.
		shadowOf(options.getListView()).performItemClick(0);
		closeOptions(game, options);
		assertFalse(startAGame(game).wasResourcePlayed(R.raw.shoot));
	}

	@Test
	public void emptyOrWrongSerialKeepsTheAds() {
		GameDriver game = new GameDriver();
		// An empty serial shows no toast, as checked below.
		enterSerial(game, "");
		// Opening the options again hides the ad, which runs the licence check on the empty serial.
		closeOptions(game, openOptions(game));
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(View.INVISIBLE, game.activity.findViewById(R.id.ad_area).getVisibility());

		// A serial with the wrong value does show the wrong_sn toast once a game starts.
		enterSerial(game, "0123456789ABCDEF");
		startAGame(game);
		assertEquals(game.activity.getString(R.string.wrong_sn), ShadowToast.getTextOfLatestToast());
		// Ad-free would take the area out of the layout (GONE); with ads it is only hidden in play.
		assertEquals(View.INVISIBLE, game.activity.findViewById(R.id.ad_area).getVisibility());
	}
}
