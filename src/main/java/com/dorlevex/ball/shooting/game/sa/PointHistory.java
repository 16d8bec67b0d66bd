package com.dorlevex.ball.shooting.game.sa;

/**
 * One touch sample of a drag, in logical units.
 */
public class PointHistory {
	public float x;
	public float y;
	public long timestamp;
}
