/*
 * Serializable record of five integer skin-frame values; each BallSnap creates one so replays can
 * restore the ball's frame.
 */
package com.dorlevex.ball.shooting.game.sa.replay;

import java.io.Serializable;

/**
 * 篮球皮肤快照
 *
 */
public class FrameSnap implements Serializable {
	private static final long serialVersionUID = 4021125681128889428L;
	
	/** 帧ID */
	public int index;
	
	/** 帧长度 */
	public int length;
	
	/** 帧速度 */
	public int speed;
	
	/** 帧尺寸 */
	public int width;
	
	/** 帧尺寸 */
	public int height;
	
}
