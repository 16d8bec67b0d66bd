/*
 * Checks three cache helpers through their public calls: ListBuffer's capacity limit, its release
 * into another buffer and its iterator, RandomInt's move-to-front pick, and BinsearchList's find
 * among equal keys.
 */
package com.daltalin.game.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class CacheTest {

	/**
	 * Adds the items in order; with capacity 2 and three items, only the first two stay.
	 */
	private static ListBuffer<String> of(int capacity, String... items) {
		ListBuffer<String> buffer = new ListBuffer<>(capacity);
		for (String item : items)
			buffer.add(item);
		return buffer;
	}

	/**
	 * The array is sized from buffer.size() before toArray fills it.
	 */
	private static String[] contents(ListBuffer<String> buffer) {
		String[] items = new String[buffer.size()];
		buffer.toArray(items);
		return items;
	}

	@Test
	public void addBeyondCapacityIsDropped() {
		ListBuffer<String> buffer = of(2, "a", "b", "c");
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(contents(buffer)));
		buffer.clear();
		// removeLast on an empty buffer returns null instead of throwing.
		assertNull(buffer.removeLast());
	}

	@Test
	public void iteratorRemoveEmptiesTheSourceWithoutSkipping() {
		ListBuffer<String> source = of(5, "a", "b", "c");
		ListBuffer<String> dest = of(2);
		// The destination holds two, so it takes "a" and "b"; the source is still left empty.
		ListBuffer.release(source, dest);
		assertEquals(0, source.size());
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(contents(dest)));

		Iterator<String> it = dest.iterator();
		it.next();
		it.remove();
		// A second remove without a next throws, as java.util.Iterator requires.
		assertThrows(IllegalStateException.class, it::remove);
		assertEquals(Arrays.asList("b"), Arrays.asList(contents(dest)));
	}

	@Test
	public void randomIntReturnsThePickItMovesFirst() {
		int[] elements = {1, 2, 3, 4};
		RandomInt random = new RandomInt(elements, 4);
		for (int i = 0; i < 40; i++) {
			int picked = random.nextElement();
			// Every pick equals elements[0]: the picked value is moved to the front of the array.
			// The sort afterwards checks the array is still 1..4.
			assertEquals(elements[0], picked);
		}
		Arrays.sort(elements);
		assertTrue(Arrays.equals(new int[]{1, 2, 3, 4}, elements));
	}

	@Test
	public void binsearchFindsAnEqualElementAfterTheMiddle() {
		// All five entries compare equal at key 7. find on the last one must return 4, not the
		// first match, and getSubList given the entry at index 3 must hold only the last one.
		BinsearchList<int[]> list = new BinsearchList<>(5, (a, b) -> a[0] - b[0]);
		for (int i = 0; i < 5; i++)
			list.add(new int[]{7});
		int[] last = list.get(4);
		assertEquals(4, list.find(last));
		assertEquals(Arrays.asList(last), list.getSubList(list.get(3)));
	}
}
