/*
 * Axis indices for x, y and z, as used with Point3d.set(axis, value).
 */
package com.dorlevex.ball.shooting.game.sa.model;

public interface IObject3d {

	public static final int DEGREE_X = 0;
	public static final int DEGREE_Y = 1;
	public static final int DEGREE_Z = 2;
}
