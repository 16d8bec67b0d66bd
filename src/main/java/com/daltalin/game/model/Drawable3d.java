/*
 * Adds a z value to DrawAble. Before the usual translate and scale, the Perspective3d maps z to a
 * scale and prepares the canvas with it. getCenter copies x, y and z into a caller's point.
 */
package com.daltalin.game.model;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;
import com.daltalin.game.perspective.Point3d;

/**
 * 描述：模拟三维画图
 */
public class Drawable3d extends DrawAble // 实现对画图类 的扩展
{
	protected float _z = 0;// 三维性的Z值，用于透视缩放

	/**
	 * 构造器
	 */
	public Drawable3d() {

	}

	/**
	 * 构造器
	 */
	public Drawable3d(Texture cellskin) {
		super(cellskin);
	}

	public void getCenter(Point3d ballCenter) {
		ballCenter.set(this._x, this._y, this._z);
	}

	@Override
	public void drawing(GameContext context, Perspective3d pesp, Canvas canvas) {
		// 得到透视的缩放量
		final float scale = pesp.mapScale(this._z);
		canvas.save();
		pesp.prepare(canvas, scale);
		if (this._scalex == 1 && this._scaley == 1) {
			canvas.translate(this._x + this.offsetx, this._y + this.offsety);
		} else {
			canvas.translate(this._x, this._y);
			canvas.scale(this._scalex, this._scaley);
			canvas.translate(this.offsetx, this.offsety);
		}
		canvas.drawBitmap(this._texture._bitmap, 0, 0, context.getPaint());
		canvas.restore();
	}

	public void setPosition(float x, float y, float z) {
		// Sets x and y through the parent, then z.
		this.setPosition(x, y);
		this._z = z;//设置Z值
	}

	public float getZ() {
		return this._z;//z的取值
	}

	public void setZ(float z) {
		this._z = z;//z的赋值
	}
}
