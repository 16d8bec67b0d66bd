package com.dorlevex.ball.shooting.game.sa.adapters;

import com.dorlevex.ball.shooting.game.sa.view.AbstractButton;

/**
 * Test helper: finds where on the screen (scale 1) a menu's button takes a touch.
 */
public class MenuButtons {

	public static float[] centre(MenuAdapter menu, int buttonId) {
		for (AbstractButton button : menu._buttons) {
			if (button.getButtonId() != buttonId)
				continue;
			float sx = 0, sy = 0;
			int n = 0;
			// Samples every 4th pixel over x 0..476 and y -200..996. A button touched nowhere
			// there leaves n at 0, and the centre comes out NaN.
			for (int x = 0; x < 480; x += 4)
				for (int y = -200; y < 1000; y += 4)
					if (button.isTouched(x, y)) {
						sx += x;
						sy += y;
						n++;
					}
			// The cover is drawn below the ad strip; the other menus are drawn above it.
			float shift = menu instanceof CoverAdapter ? menu._adsViewHeight : -menu._adsViewHeight;
			return new float[] { sx / n, sy / n + shift };
		}
		throw new IllegalArgumentException("no button " + buttonId);
	}
}
