package com.daltalin.game.perspective;

/**
 * A class for a point in 3D space in a floating point representation.
 */
public class Point3d extends Vector3d {
	/**
	 * Constructs a point with all zero elements.
	 */
	public Point3d() {
	}
	
	/**
	 * Constructs a point as a copy of the given vector.
	 *
	 * @param v
	 *            the tuple to be copied
	 */
	public Point3d(Vector3d v) {
		// Starts from all zeros, then copies the given vector's coordinates.
		super();
		set(v);
	}

	/**
	 * Constructs and initializes a point with the given x, y, and z values.
	 *
	 * @param x
	 *            the x coordinate
	 * @param y
	 *            the y coordinate
	 * @param z
	 *            the z coordinate
	 */
	public Point3d(double x, double y, double z) {
		// Values are stored through the parent's set.
		super();
		set(x, y, z);
	}
}
