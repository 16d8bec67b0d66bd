package com.dorlevex.ball.shooting.game.sa.replay;

import java.io.Serializable;

/**
 * 球数据快照
 * 
 */
public class BallSnap implements Serializable {
	/**
	 * Fixed serialVersionUID keeps saved replays readable across builds; changing it makes older
	 * serialized snapshots fail to load.
	 */
	private static final long serialVersionUID = 1078178857184498539L;
	
	/** 当前位置x，单位世界坐标系尺寸 */
	public float left = 0;
    
    /** 当前位置y，单位世界坐标系尺寸 */
    public float top = 0;
    
    /** 当前位置depth，单位世界坐标系尺寸 */
    public float depth = 0;
	
	/** 宽度，单位世界坐标系尺寸 */
	public int width;
	
	/** 高度，单位世界坐标系尺寸 */
	public int height;
	
    /** 截面半径 */
    public int rectR;
	
	/** 截面偏移X量 */
	public int rectcenterx;
	
	/** 截面偏移Y量 */
	public int rectcentery;
    
	/** 皮肤偏移量 */
	public float skinoffset = 0;
	
    /** 碰撞区域 */
    public int area;
    
    /** 碰撞 */
    public int collide;
    
    /** 忽略触摸 */
    public boolean ignoreTouch;
    
    /** 上一个位置x */
    public float lastx = 0;
    
    /** 上一个位置y */
    public float lasty = 0;
    
    /** 上一个位置depth */
    public float lastz = 0;
    
    /** 上一Speed x */
    public float lastspeedx = 0;
    
    /** 上一Speed y */
    public float lastspeedy = 0;
    
    /** 上一Speed z */
    public float lastspeedz = 0;
    
    /** 球中心屏幕位置x */
    public float screenx = 0;
    
    /** 球中心屏幕位置y */
    public float screeny = 0;
    
    /** 球半径屏幕坐标系长度 */
    public float screenRadius = 0;
	
    /** 飞行状态 */
    public int flystat = -1;
    
    /** 是否停止 */
    public boolean stop = false;
    
	public FrameSnap frame;
    
	/**
	 * The constructor always creates a FrameSnap, so frame is never null on a freshly built
	 * snapshot and callers may write its fields directly.
	 */
	public BallSnap(){
		frame = new FrameSnap();
	}
}
