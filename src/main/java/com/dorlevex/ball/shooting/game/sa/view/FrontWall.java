/*
 * Far plane on the z axis: once a ball's z drops below the coordinate, the ball is marked stopped
 * and pinned there with its z, x and rolling motion halted, so its next floor contact stops it
 * completely. It draws nothing.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.perspective.Perspective3d;

public class FrontWall extends Wall {

	public FrontWall(float coor, float rate) {
		super(coor, rate);
	}
	@Override
	public void onTouch(GameContext context, BasketBall ball) {

		ball.setStop(true);
		ball.setZ(coordinate);
		ball.stopZ();
		ball.stopX();
		ball.stopRolling();
	}

	@Override
	public boolean isCross(BasketBall ball) {
		return ball.getZ() < getCoordinate();
	}

	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
	}
}
