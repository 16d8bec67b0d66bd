/*
 * Upper boundary of the play area: a ball whose y drops below the coordinate is snapped back onto
 * it and, if still heading toward the ceiling, bounced back. It plays no sound and draws nothing.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.perspective.Perspective3d;

public class Ceiling extends Wall {

	public Ceiling(float coor, float rate) {
		super(coor, rate);
	}

	@Override
	protected void playSound(GameContext context) {
	}
	
	@Override
	public void onTouch(GameContext context, BasketBall ball) {
		playSound(context);
		ball.setY(coordinate);
		float target = ball.getSpeedy();
		// Only a ball still moving toward the ceiling is bounced; a y speed of -10 with rate 0.5
		// becomes +5.
		if (target < 0) {
			target = -getRate() * target;
			ball.setSpeedy(target);
		}
	}

	@Override
	public boolean isCross(BasketBall ball) {
		return ball.getY() < getCoordinate();
	}

	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {

	}
}
