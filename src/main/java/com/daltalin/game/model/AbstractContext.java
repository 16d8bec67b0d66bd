/*
 * Keeps game time for a frame loop and posts integer messages to an Android Handler. updateFrame,
 * called once per frame, measures the time since the previous call, turns it into a stride
 * relative to 50 ms, and adds it to the total. pause zeroes the stride and makes the next
 * updateFrame restart timing, so paused time is not counted. save writes an object to a file with
 * Java serialization.
 */
package com.daltalin.game.model;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class AbstractContext
{
	/**
	 * When true, each frame counts as exactly 50 ms with stride 1, however much time has passed.
	 */
	public static boolean debug = false;
	protected Resources _resource;
	protected Context _context;
	protected Handler _handler;
	protected boolean _isPaused;

	private long _nanoCost;
	private float _stride;
	private long _prevNano;
	private long _totalNanoTime;

	private Map<String, Object> _serize = new HashMap<String, Object>();
	protected String serizePath = "";

	public AbstractContext(Context context, Handler handler)
	{
		this._context = context;
		this._resource = this._context.getResources();
		this._handler = handler;
		// Starts paused, so the first updateFrame measures from itself and gives a stride near
		// zero.
		this._isPaused = true;
	}

	public static void save(Object game, String filepath)
	{
		// Missing parent folders and the file are created first; errors are printed, not thrown.
		File f = new File(filepath);
		if (f.exists() == false)
		{
			File p = f.getParentFile();
			if (p != null)
			{
				p.mkdirs();
			}
			try
			{
				f.createNewFile();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		ObjectOutputStream oout = null;
		FileOutputStream fout = null;
		try
		{
			fout = new FileOutputStream(f);
			oout = new ObjectOutputStream(fout);
			oout.writeObject(game);
			oout.flush();
			oout.close();
		} catch (FileNotFoundException e)
		{
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		} finally
		{
			try
			{
				if (fout != null)
					fout.close();
			} catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	public synchronized void updateFrame()
	{
		if (this._isPaused)
		{
			this._prevNano = System.nanoTime();
			this._isPaused = false;// 取消暂停状态
		}
		final long nowNano = System.nanoTime();
		if (debug)
		{
			this._nanoCost = 50000000;
			this._stride = 1f;
			this._prevNano = nowNano;
			this._totalNanoTime += _nanoCost;
		} else
		{
			this._nanoCost = nowNano - this._prevNano;
			// Example: 25 ms between frames gives stride 0.5, and 100 ms gives 2.
			this._stride = ((float) this._nanoCost) / 50000000f;// 相对50毫秒的帧步长
			this._prevNano = nowNano;
			this._totalNanoTime += _nanoCost;
		}
	}

	public void resetTimer()
	{
		this._totalNanoTime = 0;
	}

	public Object restoreObject(String key)
	{
		// Returns the key itself; no stored object is looked up.
		return key;
	}

	public synchronized void pause()
	{
		this._isPaused = true;
		this._nanoCost = 0;
		this._stride = 0;
	}

	public synchronized void resume()
	{
		// Restarts the frame clock so time before resume is not added to the next stride.
		this._prevNano = System.nanoTime();
	}

	public long getGameNanoTime()
	{
		return this._totalNanoTime;
	}

	public long getCurrentNanoTime()
	{
		// Adds the time since the last frame, so between updates it runs ahead of getGameNanoTime.
		return this._totalNanoTime + (System.nanoTime() - this._prevNano);
	}

	public float getStride()
	{
		return this._stride;
	}

	public long getNanoStride()
	{
		return this._nanoCost;
	}

	public Timer createTimer()
	{
		return new Timer(this);
	}

	public Context getContext()
	{
		return this._context;
	}

	public Resources getResources()
	{
		return this._resource;
	}

	public void sendMessage(int key, int param1, int param2)
	{
		// key becomes the message's what, and the params become arg1 and arg2.
		final Message message = _handler.obtainMessage(key, param1, param2);
		_handler.sendMessage(message);
	}

	public void sendMessage(int key, int param1)
	{
		final Message message = _handler.obtainMessage(key, param1, 0);
		_handler.sendMessage(message);
	}

	public void sendMessage(int key)
	{
		final Message message = _handler.obtainMessage(key, 0, 0);
		_handler.sendMessage(message);
	}
}
