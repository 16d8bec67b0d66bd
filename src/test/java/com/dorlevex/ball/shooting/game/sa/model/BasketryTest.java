/*
 * Checks the rim rebound formula directly, then plays the game under Robolectric on a 480x800
 * screen to confirm that neither a rim glance nor a ball rising under the ring adds to the score.
 */
package com.dorlevex.ball.shooting.game.sa.model;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.daltalin.game.perspective.Vector3d;
import com.dorlevex.ball.shooting.game.sa.GameActivity;
import com.dorlevex.ball.shooting.game.sa.GameDriver;
import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;
import com.dorlevex.ball.shooting.game.sa.adapters.Game;
import com.dorlevex.ball.shooting.game.sa.adapters.MenuAdapter;
import com.dorlevex.ball.shooting.game.sa.replay.BallSnap;
import com.dorlevex.ball.shooting.game.sa.replay.GameReplay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class BasketryTest {

	@Test
	public void reboundReflectsTheSpeedAboutTheRadiusScaledByTheEfficiency() {
		Vector3d result = new Vector3d();
		// 3249 is 57 squared, the squared length of the radius (34.2² + 45.6²). Speed·radius is
		// 342, and 342/3249 = 2/19, so the speed's part along the radius is (3.6, 0, 4.8).
		// Reflecting gives (2.8, 3, -9.6), which the efficiency 0.5 halves.
		Basketry.rebound(new Vector3d(10, 3, 0), new Vector3d(34.2, 0, 45.6), 3249, new Vector3d(), result, 0.5);
		assertEquals(1.4, result.x, 1e-6);
		assertEquals(1.5, result.y, 1e-6);
		assertEquals(-4.8, result.z, 1e-6);
	}

	@Test
	public void onlyABallFallingThroughTheRingScores() throws Exception {
		GameDriver game = new GameDriver().frames(1);
		game.tap((MenuAdapter) field(game.activity, "_coverImpl"), ButtonIds.BUTTON_START);
		Game play = (Game) field(game.activity, "_gameImpl");
		game.frames(30);
		int score = play.getScore();
		// Ball 2 glances off the rim and drops past the hoop outside the ring.
		flick(game, 298, 1f).frames(45);
		assertEquals(score, play.getScore());
		// Ball 3 is put just under the ring centre (240, 70, 589), rising.
		GameReplay replay = new GameReplay();
		// Ball state is set through a replay: saveReplay fills the snapshot, the test edits ball
		// 3, and loadReplay applies it before the next frame.
		play.saveReplay(replay);
		BallSnap rising = replay.balls[3];
		rising.flystat = BasketBall.STAT_FLYING;
		rising.left = replay.basketryLeft;
		rising.depth = 589;
		rising.top = 80;
		rising.lasty = 100;
		play.loadReplay(replay);
		game.frames(1);
		assertEquals(score, play.getScore());
	}

	/** Drags the ball resting at screen x upward by dy pixels within one millisecond and lets go. */
	private static GameDriver flick(GameDriver game, float x, float dy) {
		float y = 731;
		return game.touch(MotionEvent.ACTION_DOWN, x, y).touch(MotionEvent.ACTION_MOVE, x, y)
				.touch(MotionEvent.ACTION_MOVE, x + 0.3f, y - dy).touch(MotionEvent.ACTION_UP, x + 0.3f, y - dy);
	}

	private static Object field(GameActivity activity, String name) throws Exception {
		// getDeclaredField sees only fields declared on GameActivity itself, so the names passed
		// must not belong to a superclass.
		Field field = GameActivity.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(activity);
	}
}
