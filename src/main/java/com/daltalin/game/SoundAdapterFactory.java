package com.daltalin.game;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Keeps the one SoundManager, switched on or off by the "sound" option (on by default).
 */
public class SoundAdapterFactory {
	private static SoundManager _sound;

	public static synchronized SoundManager refleshSound(Context context) {
		// Created once; later calls only re-read the option, so the sounds are not loaded again.
		if (_sound == null)
			_sound = new SoundManager(context.getApplicationContext());
		_sound.setEnabled(PreferenceManager.getDefaultSharedPreferences(context)
				.getBoolean("sound", true));
		return _sound;
	}

	public static synchronized void releaseSound() {
		// After this the next refleshSound builds a new manager and loads every sound again.
		if (_sound != null) {
			_sound.release();
			_sound = null;
		}
	}
}
