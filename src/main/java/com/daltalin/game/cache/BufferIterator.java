/*
 * Walks an IBuffer by index, reading size() on every step; remove() deletes the last returned item
 * and steps the cursor back so the next item is not skipped.
 */
package com.daltalin.game.cache;

import java.util.Iterator;

/**
 * 描述： 迭代
 */
public class BufferIterator<E> implements Iterator<E>
{
	protected int cursor = 0;
	protected int lastRet = -1;
	protected IBuffer<E> buffer = null;

	public BufferIterator(IBuffer<E> buffer)
	{
		this.buffer = buffer;
	}
	
	/**
	 * Also clears lastRet, so remove() before the next next() throws IllegalStateException.
	 */
	public void reset(int begin){
		cursor = begin;
		lastRet = -1;
	}
	
	public void reset()
	{
		this.reset(0);
	}

	public boolean hasNext()
	{
		return cursor < buffer.size();
	}

	public E next()
	{
		E retval = buffer.get(cursor);
		lastRet = cursor;
		cursor++;
		return retval;
	}

	public void remove()
	{
		if (lastRet == -1)
		{
			throw new IllegalStateException();
		}
		buffer.remove(lastRet);
		if (lastRet < cursor)
		{
			cursor--;
		}
		lastRet = -1;
	}
}
