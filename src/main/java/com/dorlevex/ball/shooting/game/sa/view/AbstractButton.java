/*
 * Base class for on-screen buttons that keeps an id, a visibility flag and a click flag, and tests
 * whether a touch point lands on the button. The hit test maps screen coordinates into local space
 * using the position, scale and offset fields inherited from AbstractDrawable.
 */
package com.dorlevex.ball.shooting.game.sa.view;

import com.daltalin.game.model.AbstractDrawable;

/**
 * 功能描述 按钮基类
 * 
 * 类: AbstractButton
 * 
 * 
 */
public abstract class AbstractButton extends AbstractDrawable {
    protected int _buttonId;
    /**
     * This flag starts false, so isTouched reports no hit until visiable() is called.
     */
    protected boolean _visiable;
    protected boolean _click = false;

    public AbstractButton() {
    }

    /**
     * 构造函数
     */
    public AbstractButton(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    /** 判断是否触摸在按钮上面 */
    public boolean isTouched(final float touckx, final float touchy) {
        boolean isTouched = false;
        if (_visiable) {
            // Undo position and scale, then subtract the offset: a touch at 150 with _x 100,
            // _scalex 2 and offsetx 5 gives 20. That counts as a hit only if width is at least 20,
            // since both edges are inclusive.
            float localtouchx = (touckx - _x) / _scalex - offsetx;
            if (localtouchx < 0 || localtouchx > width) {
                return isTouched;
            }
            float localtouchy = (touchy - _y) / _scaley - offsety;
            if (localtouchy < 0 || localtouchy > height) {
                return isTouched;
            }
            isTouched = true;
        }
        return isTouched;
    }

    /**
     * @return Returns the _buttonId.
     */
    public int getButtonId() {
        return _buttonId;
    }

    /**
     * @param buttonId The _buttonId to set.
     */
    public void setButtonId(final int buttonId) {
        this._buttonId = buttonId;
    }

    /**
     * @return Returns the _click.
     */
    public boolean isClick() {
        return _click;
    }

    /**
     * @param click The _click to set.
     */
    public void setClick(final boolean click) {
        this._click = click;
    }

    /**
     * 按钮变成不可见
     */
    public void invisiable() {
        _visiable = false;
    }

    /**
     * 按钮变成可见
     */
    public void visiable() {
        _visiable = true;
    }

}
