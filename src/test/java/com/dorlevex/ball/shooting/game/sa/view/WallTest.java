/*
 * Moves one BasketBall a single stride, then lets a floor, wall or ceiling react to the crossing
 * and checks the resulting position, speed and stop flags. Positions follow the mean of the start
 * and end speeds, so a ball at 595 with speed 18 ends at 615 with speed 22.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.daltalin.game.SoundManager;
import com.daltalin.game.model.AbstractContext;
import com.daltalin.game.model3d.Texture;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Walls as BallLayer sets them up on a 480x800 screen; every step is one 50 ms stride. */
@RunWith(RobolectricTestRunner.class)
public class WallTest {

	private static final Texture SKIN = new Texture("skin", 60, 700);
	private GameContext context;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		context = new GameContext(app, new Handler(Looper.getMainLooper()), new SoundManager(app), null);
		AbstractContext.debug = true;
		context.updateFrame();
	}

	/** A ball shot from (x, y, z) and moved one stride under gravity 4. */
	private static BasketBall flown(float x, float y, float z, float sx, float sy, float sz) {
		BasketBall ball = new BasketBall(new Texture[] { SKIN }, 4, 0);
		ball.setPosition(x, y, z);
		ball.prepareShooting(sx, sy, sz);
		ball.takeSnap();
		ball.update(1, false);
		return ball;
	}

	private void hit(Wall wall, BasketBall ball) {
		// Each case first requires the stride to cross the wall.
		assertTrue(wall.isCross(ball));
		wall.onTouch(context, ball);
	}

	@Test
	public void floorBouncesFastBallsAndEndsSlowBounces() {
		Floor floor = new Floor(607, 0.6f);
		// 595 -> 615 with speed 18 -> 22: the floor is reached at 0.6 of the step, at speed 20.4.
		BasketBall fast = flown(100, 595, 300, 0, 18, 5);
		hit(floor, fast);
		assertEquals(607, fast.getY(), 0);
		assertEquals(-0.6f * 20.4f, fast.getSpeedy(), 1e-3);
		assertEquals(-5, fast.getSpeedz(), 0);
		assertFalse(fast.isStopY());

		// Moving 606 -> 608 at speeds 0 -> 4, the ball meets the floor halfway, at speed 2, and
		// its vertical motion stops instead of bouncing.
		BasketBall slow = flown(100, 606, 300, 0, 0, -15);
		hit(floor, slow);
		assertTrue(slow.isStopY());
		assertEquals(0, slow.getSpeedy(), 0);
		assertEquals(-20, slow.getSpeedz(), 0);

		// A 12.5 ms frame: 600 -> 607.625 with speed 30 -> 31, so the floor is met at their mean.
		BasketBall quick = new BasketBall(new Texture[] { SKIN }, 4, 0);
		quick.setPosition(100, 600, 300);
		quick.prepareShooting(0, 30, 0);
		quick.takeSnap();
		quick.update(0.25f, false);
		hit(floor, quick);
		assertEquals(-0.6f * 30.5f, quick.getSpeedy(), 1e-3);

		// This ball is already below the floor and rising: 620 -> 612 at speeds -10 -> -6. The
		// floor leaves both values as the stride made them.
		BasketBall rising = flown(100, 620, 300, 0, -10, 0);
		hit(floor, rising);
		assertEquals(612, rising.getY(), 0);
		assertEquals(-6, rising.getSpeedy(), 0);
	}

	@Test
	public void aBallCaughtByTheFrontWallStopsOnTheFloor() {
		// In depth the ball moves 30 -> 25 and crosses the front wall at 28.5, which pins depth
		// and x but lets the ball keep falling.
		BasketBall ball = flown(100, 600, 30, 6, 10, -5);
		hit(new FrontWall(28.5f, 0), ball);
		assertTrue(ball.isStop());
		assertEquals(28.5f, ball.getZ(), 0);
		assertTrue(ball.isStopX() && ball.isStopZ() && !ball.isStopY());

		// The fall 600 -> 612 passes the floor, which settles the ball at 607 and ends all motion.
		hit(new Floor(607, 0.6f), ball);
		assertEquals(607, ball.getY(), 0);
		assertFalse(ball.isMoving());
	}

	@Test
	public void backWallReversesOnlyDepthSpeedTowardsIt() {
		BackWall back = new BackWall(SKIN, 633, 0.35f);
		BasketBall in = flown(240, 300, 600, 0, 0, 40);
		hit(back, in);
		assertEquals(633, in.getZ(), 0);
		// Moving 600 -> 640 passes 633, and the depth speed 40 comes back as 40 × 0.35 = 14, away
		// from the wall.
		assertEquals(-14, in.getSpeedz(), 1e-4);

		BasketBall out = flown(240, 300, 640, 0, 0, -4);
		hit(back, out);
		assertEquals(633, out.getZ(), 0);
		// Moving away, 640 -> 636, the ball is only placed on the wall and keeps its speed of -4.
		assertEquals(-4, out.getSpeedz(), 0);
	}

	@Test
	public void sideWallsBounceFastBallsAndStopSlowOnes() {
		RightWall right = new RightWall(SKIN, 423, 0.9f);
		// Moving 415 -> 425 passes 423, and the speed 10 returns as -9 (× 0.9). Moving 421 -> 424
		// at speed 3, the ball stops instead.
		BasketBall fast = flown(415, 300, 300, 10, 0, 0);
		hit(right, fast);
		assertEquals(423, fast.getX(), 0);
		assertEquals(-9, fast.getSpeedx(), 1e-4);
		BasketBall slow = flown(421, 300, 300, 3, 0, 0);
		hit(right, slow);
		assertTrue(slow.isStopX());
		assertEquals(0, slow.getSpeedx(), 0);

		LeftWall left = new LeftWall(SKIN, 57, 0.9f);
		fast = flown(65, 300, 300, -10, 0, 0);
		hit(left, fast);
		assertEquals(57, fast.getX(), 0);
		assertEquals(9, fast.getSpeedx(), 1e-4);
		slow = flown(59, 300, 300, -3, 0, 0);
		hit(left, slow);
		assertTrue(slow.isStopX());
	}

	@Test
	public void ceilingSendsRisingBallsDown() {
		BasketBall ball = flown(240, -520, 300, 0, -10, 0);
		hit(new Ceiling(-527, 0.6f), ball);
		assertEquals(-527, ball.getY(), 0);
		// Moving -520 -> -528 at speeds -10 -> -6, the ball crosses -527 at 7/8 of the stride. Yet
		// the expected 3.6 is 0.6 times the end speed 6, not the crossing speed 6.5.
		assertEquals(0.6f * 6, ball.getSpeedy(), 1e-4);
	}
}
