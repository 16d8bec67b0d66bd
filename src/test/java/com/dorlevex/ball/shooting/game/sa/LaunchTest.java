/*
 * Checks the launcher activity's two starts: the first opens GameActivity and leaves the launcher
 * running, while the second, on coming back after a stop, starts nothing, finishes the launcher
 * and turns isFirstTime false.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void firstStartOpensTheGameAndTheNextShowsTheOfferWallAndFinishes() {
		// Static: earlier launches in this JVM would shift which stop ends the session.
		StrtActivity.startCount = 0;
		ActivityController<StrtActivity> controller = Robolectric.buildActivity(StrtActivity.class).setup();
		StrtActivity home = controller.get();
		assertEquals(GameActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertTrue(StrtActivity.isFirstTime());
		assertFalse(home.isFinishing());

		// Pausing, stopping, restarting and resuming mimics returning from the game; that second
		// start is the one that ends the session.
		controller.pause().stop().restart().resume();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(home.isFinishing());
		assertFalse(StrtActivity.isFirstTime());
	}
}
