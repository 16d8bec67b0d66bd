/*
 * Empty marker interface with no methods.
 */
package com.daltalin.game.model;

public interface IDrawableContainer {
}
