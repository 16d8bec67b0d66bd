/*
 * Checks the stage targets and times that LevelManager hands out by zero-based index.
 */
package com.dorlevex.ball.shooting.game.sa.level;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LevelManagerTest {

	@Test
	public void targetsAddUpToStageFourThenGrowBy55AStage() {
		LevelManager levels = new LevelManager();
		GameLevel stage4 = levels.gotoLevel(3);
		assertEquals(30 + 25 + 25 + 20, stage4.getTargetScore());
		assertEquals(20, stage4.getTime());
		// From stage 5 on, each target is 55 above the last: 100, 155, 210.
		assertEquals(155, levels.gotoLevel(4).getTargetScore());
		GameLevel stage6 = levels.gotoLevel(5);
		assertEquals(210, stage6.getTargetScore());
		assertEquals(20, stage6.getTime());
		assertTrue(levels.hasNext());
		// A negative index gives no stage.
		assertNull(levels.gotoLevel(-1));
	}
}
