/*
 * Four public int settings with no behaviour; callers set and read them directly.
 */
package com.daltalin.game.model3d;

/**
 * 纹理的过滤和环绕参数。
 * 
 */
public class TextureParameters {
	public int textureMinFilter;
	public int textureMagFilter;
	public int textureWrapS;
	public int textureWrapT;
}
