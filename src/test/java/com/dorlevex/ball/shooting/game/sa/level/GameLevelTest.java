/*
 * Drives stage 2's hoop actions through a Slot as a game frame would, checking which action the
 * stage returns at a given time and where that leaves the hoop.
 */
package com.dorlevex.ball.shooting.game.sa.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.daltalin.game.model3d.Texture;
import com.dorlevex.ball.shooting.game.sa.model.Basketry;
import com.dorlevex.ball.shooting.game.sa.model.Slot;

import org.junit.Before;
import org.junit.Test;

public class GameLevelTest {
	private final LevelManager levels = new LevelManager();
	private final Basketry hoop = new Basketry(89, null);
	// A 200 wide slot centred on x 240: position 0 is x 140, 0.5 is 240, 1 is 340.
	private final Slot slot = new Slot(new Texture("slot", 200, 20), 240, 300, 200);
	private GameLevel stage2;

	@Before
	public void startStage2() {
		stage2 = levels.gotoLevel(1);
		slot.reset(hoop);
	}

	// What BallLayer.updateBasktry does each frame.
	private Action frame(long time) {
		Action action = stage2.getAction(time);
		if (action != null)
			slot.update(hoop, null, action, time);
		return action;
	}

	@Test
	public void hoopMovesAlongTheCurrentAction() {
		Action first = frame(5000);
		assertEquals(10000, first.getStart());
		assertEquals(240, hoop.getX(), 1e-3);
		assertSame(first, frame(12400));
		// 12400 puts the hoop at slot position 0.25: 140 + 0.25 × 200 = 190.
		assertEquals(190, hoop.getX(), 1e-3);
	}

	/**
	 * The test fails if it runs over 10 seconds, rather than hanging.
	 */
	@Test(timeout = 10000)
	public void lateFrameFinishesTheActionAndThePassedNextOneJumpsToItsEnd() {
		Action first = frame(11000);
		assertSame(first, frame(21000));
		assertTrue(first.isFinished());
		assertEquals(140, hoop.getX(), 1e-3);

		// The next action, due at 15000, is already past, so it ends at once with the hoop at 340.
		Action second = frame(21050);
		assertEquals(15000, second.getStart());
		assertTrue(second.isFinished());
		assertEquals(340, hoop.getX(), 1e-3);
	}

	@Test
	public void replayedStageReusesItsActionsUnfinished() {
		for (int i = 0; i < 4; i++)
			frame(30000);
		assertNull(levels.gotoLevel(0).getAction(0));

		stage2 = levels.gotoLevel(1);
		slot.reset(hoop);
		// Even after stage 2 was played out at 30000, returning to it still yields its first
		// action, due at 10000.
		assertEquals(10000, frame(12400).getStart());
		assertEquals(190, hoop.getX(), 1e-3);
	}
}
