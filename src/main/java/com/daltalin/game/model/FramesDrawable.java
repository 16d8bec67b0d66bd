/*
 * Frame animation over a texture array: update advances a fractional frame index by stride times
 * speed, wraps it by the frame count and rounds it into _index.
 */
package com.daltalin.game.model;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.model3d.Texture;

/**
 * 描述：帧动画
 */
public class FramesDrawable extends DrawAble {
	protected Texture[] _textures;//图片数组
	protected float _indexf;
	protected int _index;
	protected float _indexspeed;		//帧索引的速度

	public void update(GameContext context) {
		// Example: with 8 textures, speed 10 and stride 0.5, index 6 becomes 11, then 3.
		this._indexf += context.getStride() * this._indexspeed;//索引值增加
		this._indexf %= this._textures.length;//对帧数进行取余操作
		this._index = Math.round(this._indexf);
	}
}
