/*
 * Loads every effect and the background clip into one SoundPool when built; playEffect looks up
 * the loaded id by its position in EFFECTS. Turning sound off also stops any background stream.
 */
package com.daltalin.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.dorlevex.ball.shooting.game.sa.R;

/**
 * Plays the game's sounds from res/raw through one SoundPool. Effect ids: 0 floor bounce, 1 swish,
 * 2 time up, 4 shot, 5 countdown tick. With sound off it plays nothing.
 */
public class SoundManager {
	/**
	 * An effect id is its index here, so id 4 plays shoot and id 5 plays timecount.
	 */
	private static final int[] EFFECTS = { R.raw.bounce_floor, R.raw.shot3,
			R.raw.click, R.raw.shot2, R.raw.shoot, R.raw.timecount };

	private SoundPool _pool;
	private int[] _effects = new int[EFFECTS.length];
	private int _background;
	private int _backgroundStream;
	private volatile boolean _enabled = true;

	@SuppressWarnings("deprecation")
	public SoundManager(Context context) {
		// At most four sounds play at once, all on the music stream.
		_pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		for (int i = 0; i < EFFECTS.length; i++)
			_effects[i] = _pool.load(context, EFFECTS[i], 1);
		_background = _pool.load(context, R.raw.levelend, 1);
	}

	public void setEnabled(boolean enabled) {
		_enabled = enabled;
		if (!enabled)
			endBackground();
	}

	public void playEffect(int id) {
		if (_enabled)
			_pool.play(_effects[id], 1f, 1f, 1, 0, 1f);
	}

	public void playBackground() {
		// Priority 0 is below the effects' 1, so SoundPool stops this stream first when all four
		// streams are busy.
		if (_enabled)
			_backgroundStream = _pool.play(_background, 1f, 1f, 0, 0, 1f);
	}

	public void endBackground() {
		// 0 means no stream is held; SoundPool.play returns 0 when it fails.
		if (_backgroundStream != 0) {
			_pool.stop(_backgroundStream);
			_backgroundStream = 0;
		}
	}

	public void release() {
		_pool.release();
	}
}
