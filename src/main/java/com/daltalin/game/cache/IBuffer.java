/*
 * Indexed buffer contract that BufferIterator walks and ListBuffer implements.
 */
package com.daltalin.game.cache;

import java.util.Iterator;

/**
 * 描述：缓冲区接口
 */
public interface IBuffer<E>
{
	int size();

	E get(int index);

	void add(int index, E e);

	void add(E e);

	E remove(int i);
	
	E removeLast();

	Iterator<E> iterator();

}
