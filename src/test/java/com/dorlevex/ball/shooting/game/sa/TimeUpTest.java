/*
 * Checks what happens when stage 1's time runs out: short of the target the game ends, while a
 * ball thrown just before time-up that then scores still clears the stage. Stage time and target
 * come from the level itself, and frames left are computed from the game's elapsed time.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dorlevex.ball.shooting.game.sa.adapters.ButtonIds;
import com.dorlevex.ball.shooting.game.sa.level.GameLevel;
import com.dorlevex.ball.shooting.game.sa.level.LevelManager;
import com.dorlevex.ball.shooting.game.sa.view.NumberDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class TimeUpTest {

	private static final GameLevel STAGE1 = new LevelManager().gotoLevel(0);

	private static GameDriver startGame() {
		GameDriver game = new GameDriver().frames(1);
		game.tap(game.activity._coverImpl, ButtonIds.BUTTON_START);
		return game;
	}

	private static int framesLeft(GameDriver game) {
		// Each frame counts 50 ms, so with stage 1's 45 s and 1000 ms played this gives (45000 -
		// 1000) / 50 = 880 frames.
		return (int) ((STAGE1.getTime() * 1000L - game.activity._gameImpl.getTimePass()) / 50);
	}

	private static int shown(Object screen, String number) throws Exception {
		Field field = screen.getClass().getDeclaredField(number);
		field.setAccessible(true);
		// Reads, through a private field, the number that a screen's number drawable last showed.
		return ((NumberDrawable) field.get(screen)).previous;
	}

	@Test
	public void missingTheTargetEndsTheGame() throws Exception {
		GameDriver game = startGame();
		// One frame before time-up the game is still on; forty more frames let game over appear.
		game.frames(framesLeft(game) - 1);
		assertSame(game.activity._gameImpl, game.activity._currentAdapter);
		game.frames(40);
		assertSame(game.activity._gameoverImpl, game.activity._currentAdapter);
		assertEquals(game.activity._gameImpl.getScore(), shown(game.activity._gameoverImpl, "_scorenum"));
	}

	@Test
	public void aBallStillFlyingAtTimeUpCanClearTheStage() throws Exception {
		GameDriver game = startGame();
		float ballX = 180;
		// Stops one clean shot short of the target; that shot is thrown 5 frames before time is up.
		while (game.activity._gameImpl.getScore() < STAGE1.getTargetScore() - 3 && framesLeft(game) > 100) {
			PlayTest.flick(game, ballX, 180);
			// A straight shot's ball rolls back to wait under the hoop.
			game.frames(100);
			ballX = 240;
		}
		game.frames(framesLeft(game) - 5);
		PlayTest.flick(game, ballX, 180);
		// After five frames time is up, with the last shot still in the air and not yet counted.
		game.frames(5);
		assertEquals(0, framesLeft(game));
		assertEquals(STAGE1.getTargetScore() - 3, game.activity._gameImpl.getScore());
		assertSame(game.activity._gameImpl, game.activity._currentAdapter);
		game.frames(100);
		// Once that ball drops in, the stage clears, showing stage 1 and the target score.
		assertSame(game.activity._levelupImpl, game.activity._currentAdapter);
		assertEquals(1, shown(game.activity._levelupImpl, "_stagenum"));
		assertEquals(STAGE1.getTargetScore(), shown(game.activity._levelupImpl, "_scorenum"));
	}
}
