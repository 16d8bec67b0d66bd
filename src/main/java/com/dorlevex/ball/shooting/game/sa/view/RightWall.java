/*
 * Right boundary in x that bounces the ball and visibly shakes when hit. onTouch snaps the ball to
 * the coordinate, reverses and damps rightward speed (or zeroes it below MINSPEED_X) and calls
 * shake, which sets the shake state and restarts the counter. update then reads the offset table
 * at the counter's value each frame until the counter finishes, and drawing shifts the bitmap
 * diagonally by that offset.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.Constants;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.model.MarginCounter;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;

public class RightWall extends Wall {
	public static final int STAT_NORMAL = 1;
	
	public static final int STAT_SHAKE = 0;
	
    /**
     * Pixel offsets visited in order during a shake, going from 2 down to 1 so the jolt fades.
     */
    protected static int[] _shakeOffset ={
        -2, 2, 2, -2, -1, 1, 1, -1
    };
    
    public int _state = STAT_NORMAL;
    protected float _offset = 0.f;
    /**
     * Built with 0 and the table's last index; update uses its value as an index into
     * _shakeOffset.
     */
    protected MarginCounter _shakeCounter = new MarginCounter(0, _shakeOffset.length - 1, 1.f);
	
	public RightWall(Texture cellskin, float coor, float rate) {
		super(cellskin, coor, rate);

	}
	
	public void shake(){
		_state = STAT_SHAKE;
		_shakeCounter.restart(0);
        _offset = 0.f;
   }
	
	@Override
	public void update(GameContext context){
		if (_state == STAT_SHAKE){
			_shakeCounter.update(context.getStride());
			_offset = _shakeOffset[_shakeCounter.getValue()];
			if (_shakeCounter.isFinish()){
				_state = STAT_NORMAL;
			}
		}else{
			// Outside a shake the wall is drawn at its plain position.
			_offset = 0;
		}
	}
	
	@Override
	public void drawing(GameContext g, Perspective3d pesp, Canvas canvas) {
		canvas.save();
		canvas.translate(_offset, _offset);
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
	protected void playSound(GameContext context) {
	}
	
	@Override
	public void onTouch(GameContext context, BasketBall ball) {
		playSound(context);
		ball.setX(coordinate);
		float target = ball.getSpeedx();
		// Only rightward motion is bounced; a ball already moving left keeps its speed.
		if (target > 0) {
			target = getRate() * target;

			if (target < Constants.MINSPEED_X){
				ball.stopX();
			}else{
				ball.setSpeedx(-target);
			}
		}
		shake();
	}

	@Override
	public boolean isCross(BasketBall ball) {
		return ball.getX() > getCoordinate();
	}
	
	@Override
	public void reset(){
        _offset = 0.f;
        _state = STAT_NORMAL;
	}
}
