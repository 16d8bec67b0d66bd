/*
 * Base for a screen layer of a given width and height. It takes the texture store from the game
 * context, builds DrawAbles from texture ids, and leaves update and reset to subclasses; drawing
 * does nothing by default.
 */
package com.daltalin.game.model;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.dorlevex.ball.shooting.game.sa.GLTextures800;
import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.cache.ListBuffer;
import com.daltalin.game.model3d.Texture;

/**
 * 描述：图层基类
 */
public abstract class Layer {
    protected Rect rect = null;
    protected GLTextures800 _gltextures = null;
    /**
     * Null here until assigned.
     */
    protected ListBuffer<DrawAble>[] allareas = null;
    protected float _width = 0;
    protected float _height = 0;
    protected GameContext gamecontext;

    public Layer(GameContext igame, float width, float height) {
        this.gamecontext = igame;
        this.rect = new Rect();
        this._gltextures = igame._gltextures;
        this._width = width;
        this._height = height;
    }

    public DrawAble createDrawable(int id) {
        // Each call makes a new DrawAble, sized to the texture for that id.
        Texture t = _gltextures.getGLTexture(id);
        return new DrawAble(t);
    }

    /**
     * 绘制图形
     */
    public void drawing(Canvas canvas) {

    }

    /**
     * 更新
     */
    public abstract void update(GameContext context);

    /**
     * 重置
     */
    public abstract void reset();
}
