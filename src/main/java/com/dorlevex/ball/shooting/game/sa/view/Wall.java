/*
 * Abstract wall that a basketball can hit, holding a single coordinate and a rebound rate.
 * Subclasses decide through isCross whether a ball reaches the wall and react in onTouch.
 * playSound and reset are empty hooks a subclass may override. All four offsets stay zero until
 * setOffset is called.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.dorlevex.ball.shooting.game.sa.model.BasketBall;
import com.daltalin.game.model.DrawAble;
import com.daltalin.game.model3d.Texture;

public abstract class Wall extends DrawAble {
	
	protected float coordinate ;//坐标
	protected float rate;//墙壁反弹率
	protected int direction;//方向 墙壁可以多向
	protected int offsetLeft = 0;
	protected int offsetTop = 0;
	protected int offsetRight = 0;
	protected int offsetBottom = 0;
	/**
	 * Builds a wall with no texture by relying on DrawAble's no-argument constructor.
	 */
	public Wall(float coor, float rate)
	{
		this.coordinate = coor;
		this.rate = rate;
		
	}
	public Wall(Texture cellskin, float coor, float rate)
	{
		super(cellskin);
		this.coordinate = coor;
		this.rate = rate;
		
	}
	public abstract boolean isCross(BasketBall ball);
	protected void playSound(GameContext context)
	{
		
	}
	public abstract void onTouch(GameContext context, BasketBall ball);
	
	public void setOffset(int left, int top, int right, int bottom)
	{
		offsetLeft = left;
		offsetTop = top;
		offsetRight = right;
		offsetBottom = bottom;
	}
	
	/**
	 * Goes through the setters rather than the fields, so a subclass that overrides either setter
	 * also applies here.
	 */
	public void initCoordinate(float coordinate, float rate)
	{
		setCoordinate(coordinate);
		setRate(rate);
	}
	
	public void reset()
	{
		
	}
	
	public void setRate(float rate) {
		this.rate = rate;
	}
	public float getRate() {
		return rate;
	}

	public void setCoordinate(float coordinate) {
		this.coordinate = coordinate;
	}

	public float getCoordinate() {
		return coordinate;
	}

}
