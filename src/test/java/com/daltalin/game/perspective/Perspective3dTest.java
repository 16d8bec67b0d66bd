/*
 * Viewpoint (240, 100) sits 200 behind the screen: a point 200 deep moves halfway toward it at
 * half scale, so 440 maps to 340 and 500 to 300. The reverse maps undo the forward ones.
 */
package com.daltalin.game.perspective;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Perspective3dTest {
	private final Perspective3d perspective = new Perspective3d(new Point3d(240, 100, -200));

	@Test
	public void pointAsDeepAsTheViewIsBehindTheScreenMapsHalfwayToIt() {
		assertEquals(340, perspective.mapX(440, 200), 1e-9);
		assertEquals(300, perspective.mapY(500, 200), 1e-9);
		assertEquals(0.5f, perspective.mapScale(200), 1e-6);
	}

	@Test
	public void reverseMapUndoesTheMap() {
		assertEquals(440, perspective.rMapX(perspective.mapX(440, 75), 75), 1e-9);
		assertEquals(500, perspective.rMapY(perspective.mapY(500, 75), 75), 1e-9);
		assertEquals(440, perspective.rMapX(340, 200), 1e-9);
	}
}
