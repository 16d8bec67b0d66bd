/*
 * Loads Android bitmaps from the assets for a table of Texture entries. A subclass hands its array
 * to initPreloading, which stores it and numbers each entry by its position. loadTextures then
 * decodes every entry flagged to load on start, loadedTexutre loads a single entry regardless of
 * that flag, and release recycles all bitmaps. Each image is looked up first under imagePath and
 * otherwise in the shared image folder.
 */
package com.daltalin.game.model3d;

import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractGLTextures {
	protected Resources resource;

	public static final String HIDDEN = "hidden/";
	public static final String PUBIMGS = "imgs/";
	public static final String IMAGE_800 = "imgs_800_480/";

	public static final int GROUP_DEFAULT = 0;

	protected int[] gltextures = null;
	
	protected Texture[] textures = null;
	
	protected String imagePath;
	
	public AbstractGLTextures(Resources resource, String imagePath, int maxlength) {
		this.resource = resource;
		this.imagePath = imagePath;
		gltextures = new int[maxlength]; 
	}
	
	public Texture getGLTexture(int id) {
		return textures[id];
	}
	
	/**
	 * 加载所有需要在启动时加载的纹理。
	 * @throws IOException
	 */
	public void loadTextures() throws IOException { 
		// textures stays null until initPreloading has run, so this call must come after it.
		int length = textures.length;
		for (int i = 0; i < length; i++) {
			assureLoaded(i);
		}
	}

	public void releaseTexture(Texture t) {
		try {
			if (t._bitmap != null) {
				t._bitmap.recycle();
			}
			t._bitmap = null;
		} catch (Exception e) {
		}
	}

	public void release() {
		int length = textures.length;
		for (int i = 0; i < length; i++) {
			Texture t = textures[i];
			if (t._bitmap != null) {
				t._bitmap.recycle();
			}
			t._bitmap = null;
		}
	}
	
	public abstract void prepareLoading();
	
	protected abstract void initLoadingPreffer(Texture[] imgs);

	protected void initPreloading(Texture[] imgs) {
		int imgLength = imgs.length;
		this.textures = imgs;
		for(int i = 0; i < imgLength; i++){
			imgs[i].textureIndex = i;
		}
	}
	
	protected void assureLoaded(int textref) {
		Texture t = textures[textref];
		// Entries not flagged to load on start are skipped; a bitmap that is present and not
		// recycled is kept, so repeated calls decode nothing.
		if (t._loadonstart) {
			if (t._bitmap == null || t._bitmap.isRecycled()) {
				try {
					AssetManager am = this.resource.getAssets();
					t._bitmap = perseBitmap(am, t);
				} catch (IOException e) {
					// A read failure is only printed, and the entry's bitmap is left as it was.
					e.printStackTrace();
				}
			}
		}
	}
	
	public void loadedTexutre(Texture t){
		if (t._bitmap == null || t._bitmap.isRecycled()) {
			try {
				AssetManager am = this.resource.getAssets();
				t._bitmap = perseBitmap(am, t);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	// 先从imagePath目录读取，失败时退回到公共图片目录
	protected Bitmap perseBitmap(AssetManager am, Texture t) throws IOException{
		InputStream is = null;
		// Example: imagePath "imgs_800_480/" with name "a.png" tries "imgs_800_480/a.png" first,
		// then "imgs/a.png".
		try {
			is = am.open(imagePath + t.name);
			if (is == null) {
				is = am.open(PUBIMGS + t.name);
			}
		} catch (Exception e) {
			is = am.open(PUBIMGS + t.name);
		}
		// Decodes through an 8 KB buffer; decodeStream returns null for data it cannot decode, and
		// that null is what gets stored as the bitmap.
		BufferedInputStream bin = new BufferedInputStream(is, 8192);
		Bitmap bitmap = BitmapFactory.decodeStream(bin);
		bin.close();
		return bitmap;
	}
}
