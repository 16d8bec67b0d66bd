/*
 * Sets up a perspective space for a landscape screen: the constructor turns picture size, visible
 * width, focal-plane height and depth into space dimensions and a view point centred horizontally.
 * scale records the display-to-picture ratios that getWidth, getHeight and fillViewPoint apply to
 * x and y, while depth and the view z stay unscaled.
 */
package com.daltalin.game.model;

import com.daltalin.game.perspective.Point3d;

/**
 * 横屏屏幕中建立空间投影。 视点位于屏幕水平中心，宽度和画面宽度一致。
 * 
 */
public class Space3d {
	protected float pictureW = 0;
	protected float pictureH = 0;
	protected float spaceX = 0;
	protected float spaceY = 0;
	protected float spaceZ = 0;	
	protected float viewX = 0;
	protected float viewY = 0;
	protected float viewZ = 0;

	protected float scaleX = 1.0f;
	protected float scaleY = 1.0f;
	
	/**
	 * @param boardWidth 画面宽度
	 * @param boardHeight 画面高度
	 * @param viewW 观察宽度
	 * @param viewH 观察焦面
	 * @param deepth 观察深度
	 */
	public Space3d(final float boardWidth, final float boardHeight,
			final float viewW, final float viewH, final float deepth) {
		//设置
		pictureW = boardWidth;
		pictureH = boardHeight;
		
		//公式推导得到
		spaceX = boardWidth;
		float scale = boardWidth / viewW;
		spaceY = scale * viewH;
		spaceZ = deepth;
		float bottomed = pictureH - viewH;
		//计算观察点的高度值y
		float diff = bottomed / (scale - 1);
		float viewed = bottomed + diff;
		viewX = spaceX / 2;
		viewY = pictureH - viewed;  
		viewZ = -deepth * diff / bottomed;
	}

	public void scale(final float showW, final float showH) {
		scaleX = showW / pictureW;
		scaleY = showH / pictureH;
	}

	public float getWidth() {
		return spaceX * scaleX;
	}

	public float getHeight() {
		return spaceY * scaleY;
	}

	public float getDeepth() {
		return spaceZ;
	}

	public void fillViewPoint(final Point3d p) {
		p.set(viewX*scaleX, viewY*scaleY, viewZ);
	}
}
