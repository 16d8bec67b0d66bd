/*
 * Picks values from a caller's int array, which it reorders in place. Each pick comes from the
 * first rangecount slots and is moved to the front. After rangecount picks, one random slot in
 * that window is first moved to the array's end.
 */
package com.daltalin.game.cache;

import java.util.Random;

/**
 * 描述：产生随机数
 */
public class RandomInt
{
	private Random random = null;
	private int rangemax = 4;
	private int rangecount = 4;
	private Object arangelock = new Object();
	private int[] elements = null;
	private int length = 0;

	public RandomInt(int[] elements, int rangecount)
	{
		this.random = new Random();
		this.elements = elements;
		this.rangemax = rangecount;
		this.rangecount = rangecount;
		this.length = elements.length;
	}

	public int nextElement()
	{
		int rangemax = this.rangemax;
		synchronized (this.arangelock)
		{
			// rdindex falls in [0, rangemax), so rangecount must be at least 1 and no more than
			// elements.length.
			int rd = random.nextInt(rangemax * 10);
			int rdindex = rd % rangemax;
			int retval = 0;
			if (rangecount == 0)
			{
				rangecount = rangemax;
				// 如果用完，随机选择一个元素放到数组的最后
				retval = elements[rdindex];
				// Example with [A,B,C,D,E], window 3 and rdindex 1: B moves to the end, giving
				// [A,C,D,E,B]; then C is picked and moved to the front, giving [C,A,D,E,B].
				System.arraycopy(elements, rdindex + 1, elements, rdindex,
						length - rdindex - 1);
				elements[length - 1] = retval;
			}
			// 随机产生的预备匹配放置到第一个位置
			retval = elements[rdindex];
			System.arraycopy(elements, 0, elements, 1, rdindex);
			elements[0] = retval;
			rangecount--;
			return retval;
		}
	}

	public int nextInt(int range)
	{
		return this.random.nextInt(range);
	}

}
