package com.daltalin.game.perspective;

/**
 * A 3D vector that can also be read and written by axis index: 0 x, 1 y, 2 z.
 */
public class Vector3d extends javax.vecmath.Vector3d {
	private static final long serialVersionUID = 1L;

	public Vector3d() {
	}

	public Vector3d(double x, double y, double z) {
		super(x, y, z);
	}

	/**
	 * Any axis other than 0 or 1, including a negative one, means z.
	 */
	public double get(int axis) {
		switch (axis) {
		case 0:
			return x;
		case 1:
			return y;
		default:
			return z;
		}
	}

	public void set(int axis, double value) {
		switch (axis) {
		case 0:
			x = value;
			break;
		case 1:
			y = value;
			break;
		default:
			z = value;
		}
	}

	/**
	 * The Euclidean length, e.g. (3, 4, 0) gives 5; normSquared skips the square root.
	 */
	public double norm() {
		return length();
	}

	public double normSquared() {
		return lengthSquared();
	}
}
