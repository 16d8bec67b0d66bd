/*
 * Describes one image to load: its asset name, a nominal size, a row×col tile grid, and whether
 * the loader decodes it at start. The bitmap is attached either by the loader or by init, and init
 * also replaces the nominal size with the bitmap's pixel size.
 */
package com.daltalin.game.model3d;

import android.graphics.Bitmap;

/**
 * 
 * 需要被装载的Texture。
 * 
 */
public class Texture {
	public Bitmap _bitmap;
	public String name;
	public int row = 1;
	public int col = 1;
	public int textureIndex = 0;
	public float width = 0;
	public float height = 0;
	public boolean isLoaded;
	public boolean _loadonstart;
	public TextureParameters _parameter;

	public Texture(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
		// Load-on-start defaults to true, and the tiled constructor keeps that default.
		this._loadonstart = true;
	}

	public Texture(String name, float width, float height, boolean loadonstart) {
		this.name = name;
		this.width = width;
		this.height = height;
		this._loadonstart = loadonstart;
	}

	public Texture(String name, float width, float height, int row, int col) {
		this(name, width, height);
		this.row = row;
		this.col = col;
	}

	public float getSplitWidth() {
		// Example: width 256 with col 4 gives tiles 64 wide.
		return width / col;
	}

	public float getSplitHeight() {
		return height / row;
	}

	public void setTiles(int row, int colomn) {
		this.row = row;
		this.col = colomn;
	}
	
	public float getHeight() {
		return height;
	}

	public float getWidth() {
		return width;
	}
	
	public void init(Bitmap btleft) {
		_bitmap = btleft;
		width = _bitmap.getWidth();
		height = _bitmap.getHeight();
	}
}
