/*
 * Declares one query that returns a float for a given axis index.
 */
package com.daltalin.game.model;

public interface IShape
{
	float getAspect(int axis);
}
