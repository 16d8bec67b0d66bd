package com.dorlevex.ball.shooting.game.sa;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: does the host's part of launching the game and writes what the screen shows to
 * target/screen.png. Run it with: mvn -B test -Dtest=StartGame
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGame {

	@Test
	public void start() throws Exception {
		// The home screen starts the launcher activity, which opens the game.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		StrtActivity home = Robolectric.buildActivity(StrtActivity.class, launch).setup().get();
		Intent next = shadowOf(home).getNextStartedActivity();
		// Built from the intent the launcher started, as the system would.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();

		// A device hands the game its surface through the holder's callbacks.
		SurfaceView view = (SurfaceView) ((LinearLayout) game.findViewById(R.id.game_view_wrap)).getChildAt(0);
		SurfaceHolder holder = view.getHolder();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			// surfaceCreated before surfaceChanged with the 480x800 size, the order a device uses.
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 480, 800);
		}
		// Runs whatever the callbacks posted before the frame is drawn.
		shadowOf(Looper.getMainLooper()).idle();

		// Robolectric's holder gives no canvas, so the frame is drawn on a bitmap of the screen's size.
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		game.onDrawFrame(new Canvas(screen));
		// The path is relative to the working directory, the project root under mvn. PNG is
		// lossless, so the quality of 100 has no effect.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
