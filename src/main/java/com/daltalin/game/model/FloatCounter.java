/*
 * Moves a float through [min, max) by speed times stride on each update. Without checkFinish it
 * wraps around; with it, it stops at an end and keeps the finish flag until restart(). setValue
 * and start wrap any value into the range.
 */
package com.daltalin.game.model;

/**
 * 描述：浮点型
 */
public class FloatCounter {
    protected float _fvalue;
    protected boolean _isFinish;
    protected boolean _checkFinish;//是否检查完成
    protected float _speed;
    protected float _min;//表示最小数
    protected float _max;//表示最大数
    protected float _range;

    //传入了最大，最小，速度和是否检查结束的布尔类型
    public FloatCounter(float min, float max, float speed, boolean checkFinish) {
        //如果min大于max 则min=max  max=min
        if (min > max) {
            this._min = max;
            this._max = min;
            speed = -speed;
            this._fvalue = _max;
        } else {
            this._min = min;
            this._max = max;
        }
        this._speed = speed;
        this._range = _max - _min;
        this._checkFinish = checkFinish;
    }

    public void setRange(int min, int max) {
        if (min > max) {
            this._min = max;
            this._max = min;
        } else {
            this._min = min;
            this._max = max;
        }
        this._range = _max - _min;
        // The current value goes through setValue, which reads it as an offset from the new
        // minimum.
        setValue(this._fvalue);
    }

    public float getValue() {
        return this._fvalue;
    }

    public void setValue(float v) {
        if (_range == 0) {
            _fvalue = _min;
        } else {
            // Example with min 10 and max 20: 25 gives 10+5 = 15, and -3 gives -3 % 10 = -3, plus
            // 10 is 7, so 17.
            float fv = v % _range;//传入的数值 除去一个范围的余数
            if (fv < 0) {
                fv += _range;//余数小于0，则余数加上范围
            }
            _fvalue = _min + fv;//最小值 + 余数
        }
    }

    /**
     * 开始
     */
    public void start(float starvalue) {
        this.setValue(starvalue);
    }

    /**
     * 更新
     */
    public void update(float stride) {
        if (!this._checkFinish || !this._isFinish) {
            // An empty range pins the value at min and, with checkFinish, finishes at once.
            if (_range == 0) {
                _fvalue = _min;
                if (this._checkFinish) {
                    this._isFinish = true;
                }
            } else {
                // Works on the offset from min. Example: min 0, max 1, speed 0.1, value 0.95 and
                // stride 1 give 1.05; without checkFinish this wraps to about 0.05.
                float newfvalue = this._fvalue - _min + _speed * stride;
                if (this._checkFinish) {
                    // With checkFinish, passing an end stops instead of wrapping: _min on the low
                    // side, _max on the high side.
                    if (newfvalue < 0) {
                        this._isFinish = true;
                        this._fvalue = _min;
                        return;
                    } else if (newfvalue >= _range) {
                        this._isFinish = true;
                        this._fvalue = this._max;
                        return;
                    }
                }
                float fv = newfvalue % _range;
                if (fv < 0) {
                    fv += _range;
                }
                _fvalue = _min + fv;
            }
        }
    }

    public float getSpeed() {
        return _speed;
    }

    public void setSpeed(float speed) {
        this._speed = speed;
    }

    public boolean isFinished() {
        return this._isFinish;
    }

    public void restart() {
        // Clears only the flag; the value stays where it stopped.
        this._isFinish = false;//重置完成状态
    }
}
