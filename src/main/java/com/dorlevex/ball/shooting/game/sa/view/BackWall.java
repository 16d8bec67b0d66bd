/*
 * Backboard wall that, on contact, plays a sound, pins the ball's depth to the wall coordinate and
 * reverses positive depth speed, scaled by the wall's rate.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.model3d.Texture;

/**
 * 篮板
 * 
 * 
 */
public class BackWall extends Wall {

	public BackWall(final Texture cellskin, final float coor, final float rate) {
		super(cellskin, coor, rate);
	}

	/**
	 * 触碰处理
	 */
	@Override
	public void onTouch(final GameContext context, final BasketBall ball){
		playSound(context);
		ball.setZ(coordinate);
		float speedz = ball.getSpeedz();
		// A depth speed of zero or less already points away from the wall, so it is left
		// unchanged.
		if(speedz<=0){
			return;
		}
		ball.setSpeedz(-speedz*getRate());
	}
	
	/**
	 * 横穿检查
	 */
	@Override
	public boolean isCross(final BasketBall ball){
	    float edge = ball.getZ();
	    if(edge > coordinate){
	        return true;
	    }
	    return false;
	}
}
