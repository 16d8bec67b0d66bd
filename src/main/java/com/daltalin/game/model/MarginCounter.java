/*
 * An IntCounter that clamps instead of wrapping: update stops at max or min, sets a finish flag,
 * and changes nothing more until restart.
 */
package com.daltalin.game.model;

public class MarginCounter extends IntCounter
{
	protected boolean _finish;

	public MarginCounter(int min, int max, float speed)
	{
		super(min, max, speed);
	}

	public void restart(float value)
	{
		setValue(value);
		this._finish = false;
	}

	@Override
	public void update(float stride)
	{
		if (!_finish)
		{
			_fvalue += _speed * stride;
			// Example with min 0, max 4 and speed 1: 3.6 becomes 4.6, is clamped to 4 and
			// finishes. With speed 0, neither check fires.
			if(_fvalue>=_max - _min && _speed>0)
			{
				_fvalue = _max - _min;
				_finish = true;
			}
			if(_fvalue<=0 && _speed<0)
			{
				_fvalue = 0;
				_finish = true;
			}
			_fvalue = _fvalue % _range;
			this.mapping(_fvalue);
		}
	}

	public boolean isFinish()
	{
		return _finish;
	}

	public void setFinish(boolean finish)
	{
		this._finish = finish;
	}
}
