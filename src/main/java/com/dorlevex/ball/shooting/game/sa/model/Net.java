/*
 * Animates the hoop's net as the ball falls through it. updateFalling first slows and funnels the
 * ball, then picks a net frame from how far the ball is below the rim. The frame index in _index
 * only increases until resetSkin, and drawing shows _textures[_index].
 */
package com.dorlevex.ball.shooting.game.sa.model;

import static com.dorlevex.ball.shooting.game.sa.Constants.*;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;

// net have two staus, out of ball, with ball
public class Net extends BasketryShape {
	protected int _index;

	private float[] mapping = null;
	private int[] index = null;

	private int midIdx;

	private float midMap;
	protected Texture[] _textures;

	public Net(Texture[] cellskin, Basketry basketry, float slotz) {
		super(cellskin[0], basketry, slotz);

		this._textures = cellskin;
		index = new int[] { 1, 2, 3, 4, 5, 6, 7, 6, 5, 4, 3, 2, 1 };
		mapping = new float[] { 54f, 63f, 84f, 105f, 111f, 126f, 138f, 150f,
				172.5f, 177f, 183f, 187.5f, 192f };
		midIdx = index.length / 2;
		midMap = mapping[midIdx];
	}

	public void resetSkin() {
		_index = 0;
	}

	public boolean updateFalling(BasketBall ball, float stride) {
		formatBallTrace(ball, stride);

		return mapNexFrame(ball);
	}

	/**
	 * Returns true once the ball is more than 192 below the rim. Otherwise it searches one half of
	 * mapping, split at mapping[6] = 138, downward for the last threshold reached; an offset of
	 * 100 first meets 84 at i = 2, giving frame 3.
	 */
	private boolean mapNexFrame(BasketBall ball) {
		float topoffset = ball.getY() - _basketry.getY();

		if (topoffset < mapping[0]) {
			return false;
		}

		if (topoffset > mapping[mapping.length - 1]) {
			return true;
		}

		int start = 0;
		int end = midIdx;

		if (topoffset >= midMap) {
			start = midIdx;
			end = index.length;
		}
		int skinIdx = 0;
		for (int i = end - 1; i >= start; i--) {
			if (topoffset >= mapping[i]) {
				skinIdx = index[i];
				break;
			}
		}

		// Frames only move forward, so the falling tail of index (6 down to 1) takes effect only
		// if the ball jumped past earlier thresholds in one step.
		if (skinIdx > _index) {
			_index = skinIdx;
		}
		
		return false;
	}

	private void formatBallTrace(BasketBall ball, float stride) {
		float offset = ball.getY() - _basketry.getY();
		if (ball.getSpeedy() > BASKETRY_MIN_SPEEDY) {
			float speedy = ball.getSpeedy() + BASKETRY_RESISTANCE_ACC * stride;
			if (speedy <= BASKETRY_MIN_SPEEDY) {
				speedy = BASKETRY_MIN_SPEEDY;
			}
			ball.setSpeedy(speedy);
		}

		offset = BASKETRY_CENTRUM_HEIGHT - offset;
		if (offset <= 0) {
			return;
		}

		// The allowed sideways offset narrows linearly from BASKETRY_GAP at the rim to zero at
		// BASKETRY_CENTRUM_HEIGHT below it; halfway down it is half the gap.
		float maxx = BASKETRY_GAP * offset / BASKETRY_CENTRUM_HEIGHT;

		float ballmovex = ball.getX() - _basketry.getX();

		if (ballmovex > maxx) {
			ball.setSpeedx(ball.getSpeedx() * BASKETRY_CENTRUM_ATTENUATION);
			ball.setX(_basketry.getX() + maxx);
		} else if (ballmovex < -maxx) {
			ball.setSpeedx(ball.getSpeedx() * BASKETRY_CENTRUM_ATTENUATION);
			ball.setX(-maxx + _basketry.getX());
		}
	}

	@Override
	public void drawing(GameContext context, Perspective3d pesp, Canvas canvas) {

		// _index reaches at most 7, so _textures needs at least eight entries.
		_texture = _textures[_index];

		super.drawing(context, pesp, canvas);
	}

}
