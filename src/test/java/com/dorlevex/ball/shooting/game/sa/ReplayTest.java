/*
 * Checks that a GameReplay saved by GameActivity loads back field by field and is picked up by a
 * new activity, and that a missing or unreadable file leaves the activity with an unavailable
 * replay. Setup and teardown remove the replay file and any parent folders the test created.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorlevex.ball.shooting.game.sa.replay.GameReplay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ReplayTest {

	private final File file = new File(GameActivity.REPLAY_PATH);
	/**
	 * The highest missing parent folder of the replay file before the test, or null if none was
	 * missing.
	 */
	private File createdDir;

	@Before
	public void noReplayFile() {
		file.delete();
		// Walks up from the file's folder while folders are missing; e.g. if only a folder a and
		// its child b are missing, createdDir ends as a.
		for (File d = file.getParentFile(); d != null && !d.exists(); d = d.getParentFile())
			createdDir = d;
	}

	@After
	public void removeReplayFile() {
		file.delete();
		// Deletes upward from the file's folder through createdDir; nothing runs when no folder
		// was created.
		for (File d = file.getParentFile(); createdDir != null && d != null; d = d.getParentFile()) {
			d.delete();
			if (d.equals(createdDir))
				break;
		}
	}

	private static GameReplay replayOf(GameActivity activity) throws Exception {
		Field field = GameActivity.class.getDeclaredField("gameReplay");
		field.setAccessible(true);
		return (GameReplay) field.get(activity);
	}

	@Test
	public void savedReplayLoadsBack() throws Exception {
		GameReplay first = new GameReplay();
		// This first save is overwritten by the second, so load must return the later replay.
		first.score = 99;
		GameActivity.save(first);
		GameReplay replay = new GameReplay();
		replay.avaiable = true;
		replay.score = 42;
		replay.balls[2].left = 1.5f;
		replay.balls[2].frame.index = 3;
		replay.basketryLeft = 7f;
		GameActivity.save(replay);

		GameReplay loaded = GameActivity.load();
		assertTrue(loaded.avaiable);
		assertEquals(42, loaded.score);
		assertEquals(1.5f, loaded.balls[2].left, 0f);
		assertEquals(3, loaded.balls[2].frame.index);
		assertEquals(7f, loaded.basketryLeft, 0f);

		// A new activity loads the saved replay as it starts.
		GameReplay onStart = replayOf(new GameDriver().activity);
		assertTrue(onStart.avaiable);
		assertEquals(42, onStart.score);
	}

	@Test
	public void gameStartsWithAnUnavailableReplayWithoutAReadableFile() throws Exception {
		assertNull(GameActivity.load());
		// Without a file, load gives null, yet the activity still holds a replay, marked
		// unavailable.
		assertFalse(replayOf(new GameDriver().activity).avaiable);

		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write("not a replay".getBytes());
		}
		assertFalse(replayOf(new GameDriver().activity).avaiable);
	}
}
