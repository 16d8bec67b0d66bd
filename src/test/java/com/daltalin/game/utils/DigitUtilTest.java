/*
 * intToDigits writes right to left, ending just before the given index or at the array's end, and
 * returns the index of the leftmost digit written: 305 fills 3..5.
 */
package com.daltalin.game.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DigitUtilTest {

	@Test
	public void writesDigitsRightToLeftAndChainsFromTheReturnedIndex() {
		int[] digits = new int[6];
		assertEquals(3, DigitUtil.intToDigits(305, digits));
		assertEquals(2, DigitUtil.intToDigits(0, digits, 3));
		assertEquals(0, DigitUtil.intToDigits(10, digits, 2));
		assertArrayEquals(new int[] {1, 0, 0, 3, 0, 5}, digits);
	}
}
