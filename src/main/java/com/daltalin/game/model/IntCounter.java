package com.daltalin.game.model;

/**
 * 描述：浮点型 转换 整型
 */
public class IntCounter
{
	protected int _value;//定义一个整型的 value
	protected float _fvalue;
	protected float _speed;
	protected int _min;//最小值
	protected int _max;//最大值
	protected int _range;//范围

	public IntCounter(int min, int max, float speed)
	{
		if (min > max)
		{
			//如果min大，则min=max,max=min
			//然后speed 取反
			this._min = max;
			this._max = min;
			speed = -speed;
			//这个指的是索引
			this._fvalue = _max - _min;
		} else
		{
			this._min = min;
			this._max = max;
		}
		this._speed = speed;
		// Both ends count: min 0 and max 3 give 4 values.
		this._range = _max - _min + 1;//范围
		//映射为整数值
		mapping(_fvalue);
	}

	public void setRange(int min, int max)
	{
		if (min > max)
		{
			this._min = max;
			this._max = min;
		} else
		{
			this._min = min;
			this._max = max;
		}
		this._range = _max - _min + 1;
		mapping(_fvalue);//调用mapping
	}

	public int getValue()
	{
		return this._value;
	}

	public void setValue(float v)
	{
		_fvalue = v;
		mapping(v);
	}

	public void start(float index)
	{
		// Wraps the start index into the range before mapping.
		_fvalue = index % _range;//取余
		mapping(_fvalue);//调用mapping
	}


	protected void mapping(float fvalue)
	{
		//如果范围为1的照理来说，最小值就是_value
		if (_range == 1)
		{
			// A range of one value always maps to _min.
			_value = _min;
		}
		//否则四舍5入，对范围取 余操作
		else
		{
			// Rounds, then wraps into [_min, _max]. With min 0 and range 4, 5.4 gives 1 and -1
			// gives 3.
			int ivalue = Math.round(fvalue) % _range;
			if (ivalue < 0)
			{
				ivalue += _range;
			}
			//value一个最小值 +对范围取余 等于 值
			_value = _min + ivalue;
		}
	}

	public void update(float stride)
	{
		//结果就是 _fvalue 再次赋值等于_fvalue +_speed * stride
		_fvalue += _speed * stride;
		//然后对fvalue 再次取余
		_fvalue = _fvalue % _range;
		//调用mapping
		mapping(_fvalue);
	}

	public float getSpeed()
	{
		return _speed;
	}

	public void setSpeed(float speed)
	{
		this._speed = speed;
	}
}
