/*
 * Checks that the live wallpaper's engine draws the icon scaled to the screen, both when the
 * offsets change and when a new surface arrives. The shadow canvas's description records what was
 * drawn.
 */
package com.dorlevex.ball.shooting.game.sa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class WallpaperTest {
	/**
	 * The description that Robolectric's shadow canvas gives for that bitmap drawn at screen size.
	 */
	private static final String ICON = "Bitmap for resource:com.dorlevex.ball.shooting.game.sa:drawable/default_achieved_icon"
			+ " scaled to 480 x 800 with filter true";

	@Test
	public void offsetChangeDrawsTheIconScaledToTheScreen() {
		WallpaperService.Engine engine = Robolectric.setupService(SampleLiveWallpaperService.class).onCreateEngine();
		// No surface yet: the holder gives no canvas and the frame is skipped.
		engine.onOffsetsChanged(0, 0, 0, 0, 0, 0);
		// What the framework sets once the wallpaper's surface is ready.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		// The offsets are set halfway across, with a pixel offset of 240, half of the 480-wide
		// screen.
		engine.onOffsetsChanged(0.5f, 0, 0.5f, 0, 240, 0);

		SurfaceHolder holder = engine.getSurfaceHolder();
		assertEquals(ICON, shadowOf(holder.lockCanvas()).getDescription());
	}

	@Test
	public void aNewSurfaceIsDrawnWithoutAnOffsetChange() {
		WallpaperService.Engine engine = Robolectric.setupService(SampleLiveWallpaperService.class).onCreateEngine();
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		SurfaceHolder holder = engine.getSurfaceHolder();
		// Only a surface change is sent here, with the screen's 480 by 800 size, and that alone
		// makes the engine draw.
		engine.onSurfaceChanged(holder, 0, 480, 800);
		assertEquals(ICON, shadowOf(holder.lockCanvas()).getDescription());
	}
}
