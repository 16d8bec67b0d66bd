/*
 * Serializable replay record holding score, timing, action progress and an array of ball
 * snapshots; a new instance starts marked unavailable.
 */
package com.dorlevex.ball.shooting.game.sa.replay;

import java.io.Serializable;

/**
 * 重播数据
 * 
 *
 */
public class GameReplay implements Serializable{
	private static final long serialVersionUID = -8805253583767506468L;

	/** 录像有效 */
	public boolean avaiable = false;

	/** 分数 */
	public int score = 0;
	
	/** 经过时间 */
	public long timepass = 0;
	
	/** 分级 */
	public int grade = 0;

	/** 配置索引 */
	public int confIndex = 0;

	/** 重播次数 */
	public int repeat = 0;
	
	/** 游戏时间 */
	public long _gametime;

	/** 上一个action索引 */
	public int actionIndex = 0;
	
	/** action偏移量 */
	public float actionOffset = 0;
	
	/** action步数 */
	public int actionSteps = 0;
	
	/** 球数据列表 */
	public BallSnap[] balls = null;
	
    /** 框左边界x，单位世界坐标系尺寸  */
    public float basketryLeft = 0;
	
	public GameReplay() {
		// Four slots are allocated and each is filled with a fresh BallSnap, so every slot of a
		// new replay already holds a snapshot with its own FrameSnap.
		balls = new BallSnap[4];
		for(int i=0; i<balls.length;i++){
			balls[i] = new BallSnap();
		}
		avaiable = false;
	}

}
