package com.daltalin.game.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Iterator;

@RunWith(RobolectricTestRunner.class)
public class ListBufferTest {

	private static ListBuffer<String> of(int capacity, String... items) {
		ListBuffer<String> buffer = new ListBuffer<>(capacity);
		for (String item : items)
			buffer.add(item);
		return buffer;
	}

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
		assertNull(buffer.removeLast());
	}

	@Test
	public void iteratorRemoveEmptiesTheSourceWithoutSkipping() {
		ListBuffer<String> source = of(5, "a", "b", "c");
		ListBuffer<String> dest = of(2);
		ListBuffer.release(source, dest);
		assertEquals(0, source.size());
		assertEquals(Arrays.asList("a", "b"), Arrays.asList(contents(dest)));

		Iterator<String> it = dest.iterator();
		it.next();
		it.remove();
		assertThrows(IllegalStateException.class, it::remove);
		assertEquals(Arrays.asList("b"), Arrays.asList(contents(dest)));
	}
}
