package com.dorlevex.ball.shooting.game.sa;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.daltalin.game.model.AbstractContext;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;
import com.dorlevex.ball.shooting.game.sa.adapters.MenuAdapter;
import com.dorlevex.ball.shooting.game.sa.adapters.MenuButtons;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helper: drives GameActivity as the host does. Frames are drawn through onDrawFrame on a
 * 480x800 bitmap, each counting 50 ms of game time (AbstractContext.debug); touches go through
 * onTouch in screen pixels; the main looper runs after each step.
 */
public class GameDriver {
	public final ActivityController<GameActivity> controller;
	public final GameActivity activity;

	public GameDriver() {
		// Set before the activity is built so that every frame drawn from here on counts a fixed
		// 50 ms. PauseTest turns it off once the game has started.
		AbstractContext.debug = true;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle();
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Each frame is drawn on a fresh bitmap: the legacy shadow bitmap keeps a record of every
	 * draw, which makes long runs on one bitmap slow.
	 */
	public GameDriver frames(int count) {
		for (int i = 0; i < count; i++) {
			activity.onDrawFrame(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
			idle();
		}
		return this;
	}

	/** Draws the frames of the given game time. */
	public GameDriver play(int seconds) {
		// Twenty frames of 50 ms make one second, so play(45) draws 900 frames.
		return frames(seconds * 20);
	}

	/**
	 * Starts a game from the cover, scores the given baskets of 2 through the game's own scoring,
	 * and plays stage 1 (45 s, target 30) to its end screen, which then starts sliding in.
	 */
	public GameDriver playStageOne(int baskets) {
		frames(1).tap(activity._coverImpl, ButtonIds.BUTTON_START);
		for (int i = 0; i < baskets; i++)
			activity._gameImpl.normalShoot();
		// 45 s is exactly 900 frames. The one frame after them passes the stage's end and moves to
		// the end screen.
		return play(45).frames(1);
	}

	public GameDriver touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same, so each touch stands alone. Drags that need a
		// shared down time and real durations use PlayTest.send instead.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.onTouch(null, event);
		event.recycle();
		idle();
		return this;
	}

	public GameDriver tap(float x, float y) {
		return touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps a menu's button where it shows on the screen. */
	public GameDriver tap(MenuAdapter menu, int buttonId) {
		// centre gives {x, y} in screen pixels, the units onTouch expects.
		float[] p = MenuButtons.centre(menu, buttonId);
		return tap(p[0], p[1]);
	}
}
