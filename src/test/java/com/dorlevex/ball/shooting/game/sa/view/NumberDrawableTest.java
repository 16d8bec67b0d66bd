/*
 * Records what NumberDrawable draws into a Canvas. This checks each digit's source cell in the
 * glyph grid, the step between digits, and the offset that comes from alignment and position.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.daltalin.game.model3d.Texture;
import com.dorlevex.ball.shooting.game.sa.GameContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NumberDrawableTest {

	@Test
	public void drawsEachDigitsGlyphCentredOnThePosition() {
		// A row of ten 20x30 glyphs, 0 to 9, as the game's number textures are.
		NumberDrawable score = new NumberDrawable(new Texture("digits", 200, 30, 1, 10), 2, 10);
		score.setAline(-0.5f, 0);
		score.setPosition(240, 50);
		score.setNumber(0);
		assertEquals(20, score.getWidth(), 0);
		score.setNumber(307);
		// Three 20-wide glyphs and two gaps of 2 give 64. A single digit has no gap, which is why
		// 0 measured 20.
		assertEquals(64, score.getWidth(), 0);
		// Aligning by -0.5 shifts the number left by half its width: 240 - 32 = 208. Digit d comes
		// from x 20d to 20d+20, and each glyph is followed by a step of 22, the glyph plus the
		// gap.
		assertEquals(Arrays.asList("208.0,50.0", "[60,0][80,30]", "22.0,0.0", "[0,0][20,30]", "22.0,0.0",
				"[140,0][160,30]", "22.0,0.0"), drawn(score));
	}

	@Test
	public void digitsOnTheSecondGlyphRowDrawFromThatRowsCells() {
		// Two rows of five: 0 to 4 above, 5 to 9 below.
		NumberDrawable time = new NumberDrawable(new Texture("digits", 100, 60, 2, 5), 0, 2);
		time.setNumber(57);
		assertEquals(Arrays.asList("0.0,0.0", "[0,30][20,60]", "20.0,0.0", "[40,30][60,60]", "20.0,0.0"),
				drawn(time));
	}

	private static List<String> drawn(NumberDrawable number) {
		final List<String> calls = new ArrayList<>();
		// Only translate and the Rect/RectF form of drawBitmap are recorded, and these overrides
		// draw nothing.
		Canvas canvas = new Canvas() {
			@Override
			public void translate(float dx, float dy) {
				calls.add(dx + "," + dy);
			}

			@Override
			public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
				calls.add(src.toShortString());
			}
		};
		number.drawing(new GameContext(RuntimeEnvironment.getApplication(), null, null, null), null, canvas);
		return calls;
	}
}
