/*
 * Lower boundary that bounces and settles the ball and drives its rolling. onTouch acts only on a
 * ball moving down into it (positive y speed). A ball already marked stopped is halted outright;
 * otherwise its contact speed is estimated, damped by the rate and reversed. keeTouch repeats the
 * rolling step for a ball resting on the floor.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import static com.dorlevex.ball.shooting.game.sa.Constants.*;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.perspective.Perspective3d;

public class Floor extends Wall {
	public Floor(float coor, float rate) {
		super(coor, rate);
	}

	@Override
	protected void playSound(GameContext context) {
		context.playEffect(0);
	}

	@Override
	public void onTouch(GameContext context, BasketBall ball) {
		float target = ball.getSpeedy();
		if (target <= 0){
			return;
		}
		if (target > TRIGGER_SPEED_Y){
			this.playSound(context);
		}
		
		if (ball.isStop()){
			ball.stopAll();
			ball.setY(coordinate);
			ball.stopRolling();
		} else {
			float start = ball.getLasty();
			float end = ball.getY();
			float dir = ball.getLastspeedy();
			
			// A small change across the step uses the mean of the two speeds; otherwise the speed
			// is interpolated by how far into the step the floor was met, e.g. from y 90 to 110
			// with the floor at 100 gives rate 0.5.
			if (target - dir < MINCHANGE_Y){
				target = (target + dir ) / 2;
			}else {
				// interpolate the speed at the moment the ball reached the floor
				float dis = end - start;
				float lastdis = coordinate - start;
				float rate = lastdis / dis;
				target = dir + (target - dir ) * rate;
			}
			
			ball.setY(coordinate);
			
			target = this.rate * target;
			// Rebounds slower than MINSPEED_Y end vertical motion instead of bouncing.
			if (target < MINSPEED_Y){
				ball.stopY();
				updateRolling(ball,context);
			}else{
				updateRolling(ball,context);
				ball.setSpeedy(-target);
			}
			
			updateBallFrames(ball);
		}	
	}

	private void updateRolling(BasketBall ball,GameContext context) {
		// The z speed drops by ROLLBACK_ACC per stride unit and is clamped at -ROLLBACK_SPEED.
		float vel = ball.getSpeedz() - ROLLBACK_ACC * context.getStride();
		
		if (vel < -ROLLBACK_SPEED){
			vel = -ROLLBACK_SPEED;
		}
		ball.setSpeedz(vel);
	}
	
	public void keeTouch(BasketBall ball, GameContext context) {
		updateRolling(ball, context);
		updateBallFrames(ball);
	}

	private void updateBallFrames(BasketBall ball) {
		float speed = ball.getSpeedz();
		ball.setRollingSpeed(speed * ROLLBACK_PARAM);
	}

	@Override
	public boolean isCross(BasketBall ball) {
		return ball.getY() > getCoordinate();
	}

	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {

	}
}
