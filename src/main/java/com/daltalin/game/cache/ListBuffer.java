/*
 * Bounded buffer over an ArrayList: adds beyond capacity are logged and dropped instead of growing
 * the list. It owns one BufferIterator, and every iterator() call resets and returns that same
 * object, so two iterations over one buffer cannot run at once. release() drains one buffer into
 * another through that iterator.
 */
package com.daltalin.game.cache;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ListBuffer<E> implements IBuffer<E>
{
	protected BufferIterator<E> it = null;
	protected int capacity = 0;
	protected ArrayList<E> innerlist = null;

	public ListBuffer(int capacity)
	{
		this.capacity = capacity;
		this.innerlist = new ArrayList<E>(capacity);
		this.it = new BufferIterator<E>(this);
	}

	public static <T> void release(ListBuffer<T> source, ListBuffer<T> dest)
	{
		// Each item is added to dest and then removed from source through the iterator, which
		// steps back so the loop sees every item. Items dest cannot hold are logged and not kept,
		// but they still leave source.
		Iterator<T> eitor = source.iterator();
		while (eitor.hasNext())
		{
			T b = eitor.next();
			dest.add(b);
			eitor.remove();
		}
	}

	public int size()
	{
		return innerlist.size();
	}

	public void toArray(E[] result)
	{
		this.innerlist.toArray(result);
	}

	public E get(int index)
	{
		return this.innerlist.get(index);
	}

	public void add(int index, E e)
	{
		// An index at or beyond capacity, or any insert into a full buffer, is dropped. With
		// capacity 8, index 8 is only logged.
		if (index > this.capacity - 1 || this.innerlist.size() > this.capacity - 1)
		{
			Log.d("ICacheableQueue.append", "memory leak[" + e + "]");
		} else
		{
			this.innerlist.add(index, e);
		}
	}

	public void add(E e)
	{
		if (this.innerlist.size() > this.capacity - 1)
		{
			Log.d("ICacheableQueue.append", "memory leak[" + e + "]");
		} else
		{
			this.innerlist.add(e);
		}
	}

	public E remove(int index)
	{
		// An empty buffer gives null; otherwise an out-of-range index throws from ArrayList.
		return this.innerlist.size() == 0 ? null : this.innerlist.remove(index);
	}
	
	public E removeLast()
	{
		return this.innerlist.size() == 0 ? null : this.innerlist.remove(this.innerlist.size()-1);
	}

	public Iterator<E> iterator()
	{
		it.reset();
		return it;
	}
	
	public Iterator<E> iterator(int begin)
	{
		it.reset(begin);
		return it;
	}

	public void swap(int i, int j)
	{
		Collections.swap(this.innerlist, i, j);
	}

	public void clear()
	{
		this.innerlist.clear();
	}
}
