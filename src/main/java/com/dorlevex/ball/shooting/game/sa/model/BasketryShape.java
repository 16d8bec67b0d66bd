/*
 * Draws a texture for the basketry at the screen point found by projecting the basketry's x and y
 * at the fixed depth _slotz. getDepth reports the basketry's z plus an adjustable offset, so
 * pieces sharing one basketry can report different depths.
 */
package com.dorlevex.ball.shooting.game.sa.model;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;

public class BasketryShape extends DrawAble {

	public Basketry _basketry;
	public float _slotz;

	public float deepthOffset;

	public BasketryShape(Texture cellskin, Basketry basketry, float slotz) {
		super(cellskin);
		_basketry = basketry;
		this._slotz = slotz;
	}

	public float getDepth() {
		return _basketry.getZ() + deepthOffset;
	}

	public void setDepOffset(float depthOffset) {
		this.deepthOffset = depthOffset;
	}

	@Override
	public void drawing(GameContext context, Perspective3d pesp, Canvas canvas) {

		_x = (int) pesp.mapX(_basketry.getX(), _slotz);
		_y = (int) pesp.mapY(_basketry.getY(), _slotz);

		super.drawing(context, pesp, canvas);
	}

}
