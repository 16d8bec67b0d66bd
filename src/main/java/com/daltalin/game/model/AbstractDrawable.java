/*
 * Base for images drawn at a position with an offset, a size and a scale. Subclasses supply
 * drawing on a Canvas, and update is an empty hook given the game context.
 */
package com.daltalin.game.model;

import android.graphics.Canvas;

import com.dorlevex.ball.shooting.game.sa.GameContext;
import com.daltalin.game.perspective.Perspective3d;

/**
 * 描述：画图 通用的
 */
public abstract class AbstractDrawable {
    protected float _x = 0;// 图片的x坐标
    protected float _y = 0;// 图片的y坐标
    protected float offsetx = 0;// 图片的X轴偏移量
    protected float offsety = 0;// 图片的Y轴偏移量
    protected float width = 0;// 图片的宽度
    protected float height = 0;// 图片的高度
    /**
     * A scale of 1 on both axes lets DrawAble skip canvas scaling.
     */
    protected float _scalex = 1;// 图片的X轴缩放量
    protected float _scaley = 1;// 图片的Y轴缩放量

    /**
     * 缩放的函数
     */
    public void setScale(float scalex, float scaley) {
        this._scalex = scalex;
        this._scaley = scaley;
    }

    /**
     * 图片对齐
     */
    public void aline(float percentx, float percenty) {
        // Example: width 40 and percentx -0.5 give offsetx -20, which centers the image on _x.
        this.offsetx = this.width * percentx;//偏移量是所给百分比 乘去宽度
        this.offsety = this.height * percenty;//偏移量是所给百分比 乘去高度
    }

    public void setOffset(float ox, float oy) {
        this.offsetx = ox;//动态的设置偏移量
        this.offsety = oy;
    }

    public float getX() {
        return _x;
    }

    public void setX(float left) {
        this._x = left;
    }

    public float getY() {
        return _y;
    }

    public void setY(float top) {
        this._y = top;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    /**
     * Sets x and y only; Drawable3d adds a form that also sets z.
     */
    public void setPosition(float x, float y) {
        this._x = x;
        this._y = y;
    }

    public void update(GameContext context) {
    }

    /**
     * 设置绘制
     */
    public abstract void drawing(GameContext context, Perspective3d pesp,
                                 Canvas canvas);
}
