package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.dorlevex.ball.shooting.game.sa.view.BallLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class PlayTest {

	private static void send(GameDriver game, long down, long time, int action, float x, float y) {
		// The caller sets down time and event time, so a series of moves forms one gesture with
		// real durations.
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		game.activity.onTouch(null, event);
		event.recycle();
		GameDriver.idle();
	}

	/**
	 * Picks up the ball waiting at ballX (balls wait on the floor line, screen y 743), drags it
	 * under the hoop (x 240) and flicks it 200 px up in ms milliseconds. Returns the ball shot.
	 */
	static BasketBall flick(GameDriver game, float ballX, long ms) {
		long t = SystemClock.uptimeMillis();
		send(game, t, t, MotionEvent.ACTION_DOWN, ballX, 743);
		// Read right after the press, while this ball is the one being held.
		BasketBall ball = balls(game).findPickUp();
		// The first move comes 10 ms after the press. The flick's ms are timed from that move.
		send(game, t, t + 10, MotionEvent.ACTION_MOVE, 240, 650);
		send(game, t, t + 10 + ms / 2, MotionEvent.ACTION_MOVE, 240, 550);
		send(game, t, t + 10 + ms, MotionEvent.ACTION_MOVE, 240, 450);
		// Released at the last move's time and place, so the release adds no movement.
		send(game, t, t + 10 + ms, MotionEvent.ACTION_UP, 240, 450);
		return ball;
	}

	private static BallLayer balls(GameDriver game) {
		return ReflectionHelpers.getField(game.activity._gameImpl, "_ballLayer");
	}

	private static int pointsOfFlick(GameDriver game, float ballX, long ms) {
		int before = game.activity._gameImpl.getScore();
		flick(game, ballX, ms);
		// Waits up to 60 frames (3 s) and stops at the first score change. A ball that misses
		// returns 0.
		for (int i = 0; i < 60 && game.activity._gameImpl.getScore() == before; i++)
			game.frames(1);
		return game.activity._gameImpl.getScore() - before;
	}

	@Test
	public void aFlickThroughTheHoopScoresThreeCleanAndTwoOffTheRim() {
		GameDriver game = new GameDriver().frames(1);
		game.tap(game.activity._coverImpl, ButtonIds.BUTTON_START);
		// Starting shoots ball 0 itself (Game.testShooting); let it land first.
		game.frames(40);
		assertEquals(3, pointsOfFlick(game, 180, 180));
		// The faster flick meets the rim before dropping in.
		assertEquals(2, pointsOfFlick(game, 300, 120));
	}

	@Test
	public void aBallHeldAtItsDepthThenFlickedFliesAsAQuickFlickDoes() {
		GameDriver game = new GameDriver().frames(1);
		game.tap(game.activity._coverImpl, ButtonIds.BUTTON_START);
		game.frames(40);
		long t = SystemClock.uptimeMillis();
		send(game, t, t, MotionEvent.ACTION_DOWN, 180, 743);
		BasketBall held = balls(game).findPickUp();
		float depth = held.getZ();
		// Held still under the hoop for 900 ms, then flicked 200 px up in 180 ms over 7 moves.
		for (int i = 0; i <= 9; i++)
			send(game, t, t + 10 + 100 * i, MotionEvent.ACTION_MOVE, 240, 650);
		// Holding the ball still leaves its depth unchanged.
		assertEquals(depth, held.getZ(), 0);
		for (int k = 1; k <= 7; k++)
			send(game, t, t + 910 + 180 * k / 7, MotionEvent.ACTION_MOVE, 240, 650 - 200 * k / 7f);
		send(game, t, t + 1090, MotionEvent.ACTION_UP, 240, 450);

		BasketBall quick = flick(game, 300, 180);
		// Only the last 180 ms count: the held ball leaves with the quick flick's speeds, within
		// 0.001.
		assertEquals(quick.getSpeedy(), held.getSpeedy(), 1e-3);
		assertEquals(quick.getSpeedz(), held.getSpeedz(), 1e-3);
	}
}
