/*
 * Draws one Texture's bitmap at its position with offset and scale, and restores the canvas
 * afterwards so later draws are unaffected.
 */
package com.daltalin.game.model;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model3d.Texture;
import com.daltalin.game.perspective.Perspective3d;

/**
 * 描述：画图
 */
public class DrawAble extends AbstractDrawable {
	protected Texture _texture;// 定义纹理类的实例

	/**
	 * 构造器
	 */
	public DrawAble() {
		// drawing reads _texture, so one must be set before drawing.
		this._texture = null;
	}

	/**
	 * 构造器
	 */
	public DrawAble(Texture cellskin) {
		this._texture = cellskin;
		this.width = cellskin.getWidth();// 图片的宽度
		this.height = cellskin.getHeight();// 图片的高度
	}

	/**
	 * 绘制图像的方法
	 */
	@Override
	public void drawing(GameContext context, Perspective3d pesp, Canvas canvas) {
		// 用于保存和恢复绘图的坐标系统
		canvas.save();
		if (this._scalex == 1 && this._scaley == 1) {
			canvas.translate(this._x + this.offsetx, this._y + this.offsety);
		} else {
			// The offset is applied after scaling, so it scales too: x 100, offset -20 and scale 2
			// put the bitmap's corner at 60.
			canvas.translate(_x, _y);
			canvas.scale(_scalex, _scaley);// 缩放画布
			canvas.translate(offsetx, offsety);
		}
		// 绘制图像
		canvas.drawBitmap(_texture._bitmap, 0, 0, context.getPaint());
		canvas.restore();
	}
}
