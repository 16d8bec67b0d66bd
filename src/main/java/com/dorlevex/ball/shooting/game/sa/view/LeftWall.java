/*
 * Left boundary in x that reuses the right wall's shake and bitmap drawing but mirrors its
 * collision. A ball whose x is below the coordinate is snapped back onto it. Any leftward speed is
 * reversed and scaled by the rate, or zeroed when under MINSPEED_X, and the wall then starts
 * shaking.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.Constants;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;

public class LeftWall extends RightWall {

	public LeftWall(Texture cellskin, float coor, float rate) {
		super(cellskin, coor, rate);
	}
	@Override
	protected void playSound(GameContext context) {
		}
	
	@Override
	public void onTouch(GameContext context, BasketBall ball) {
		playSound(context);
		ball.setX(coordinate);
		float target = ball.getSpeedx();
		// Only leftward motion is bounced; a ball already moving right keeps its speed.
		if (target < 0) {
			target = -getRate() * target;
			if (target < Constants.MINSPEED_X){
				ball.stopX();
			}else{
				ball.setSpeedx(target);
			}
		}
		shake();
	}
	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
		canvas.save();
		// The shake offset is subtracted here, whereas RightWall adds it, so the two walls shake
		// in opposite directions.
		canvas.translate(-_offset, -_offset);
		if(_scalex == 1.0f && _scaley == 1.0f){
			canvas.translate(_x+offsetx, _y+offsety);
		}else{
			canvas.translate(_x, _y);
			canvas.scale(_scalex, _scaley);
			canvas.translate(offsetx, offsety);
		}
		canvas.drawBitmap(_texture._bitmap, 0, 0, g.getPaint());
		canvas.restore();
	}
	@Override
	public boolean isCross(BasketBall ball) {
		return ball.getX() < getCoordinate();
	}
}
