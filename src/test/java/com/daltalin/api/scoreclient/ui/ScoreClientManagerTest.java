/*
 * Starts the real game activity through GameDriver and saves scores through the game-over name
 * field into mode 0's local list, then reads that list back from the shared manager. The tests
 * check best-first order, trimming, the anonymous fallback and the cap on list size.
 */
package com.daltalin.api.scoreclient.ui;

import static org.junit.Assert.assertEquals;

import com.daltalin.api.scoreclient.Score;
import com.daltalin.api.scoreclient.widget.UsernameEdit;
import com.dorlevex.ball.shooting.game.sa.GameDriver;
import com.dorlevex.ball.shooting.game.sa.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class ScoreClientManagerTest {

	private UsernameEdit nameField;

	@Before
	public void setUp() {
		// The field comes from the game's layout, so the app has already set up the manager.
		nameField = (UsernameEdit) new GameDriver().activity.findViewById(R.id.username_edit);
	}

	private void save(String name, int score) {
		nameField.setText(name);
		nameField.saveScore(score, 0);
	}

	private String list() {
		StringBuilder s = new StringBuilder();
		for (Score score : ScoreClientManagerSingleton.getInstance().getLocalScores(0))
			s.append(score.name).append(' ').append(score.score).append(',');
		return s.toString();
	}

	@Test
	public void scoresAreKeptBestFirstUnderTheTypedOrAnonymousName() {
		save("Ann", 20);
		// A blank name trims to empty and is stored under the anonymous string, "Anonymous" here.
		save(" ", 35);
		// An equal score goes after the saved one: insertion skips entries with score >= 20. " Bob
		// " is saved as "Bob".
		save(" Bob ", 20);
		save("Cy", 4);
		assertEquals("Anonymous 35,Ann 20,Bob 20,Cy 4,", list());
	}

	@Test
	public void onlyTheFifteenBestScoresAreKept() {
		// Fifteen saves, 10 to 150, fill the list; 5 ranks below all and is dropped; 155 goes
		// first and pushes out 10, leaving 20 last.
		for (int score = 10; score <= 150; score += 10)
			save("P", score);
		save("Low", 5);
		save("Top", 155);
		List<Score> scores = ScoreClientManagerSingleton.getInstance().getLocalScores(0);
		assertEquals(15, scores.size());
		assertEquals("Top", scores.get(0).name);
		assertEquals(20, scores.get(14).score);
	}
}
