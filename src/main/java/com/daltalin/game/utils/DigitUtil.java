/*
 * Writes an int's decimal digits right-aligned into an array, ending just before baseDigit, and
 * returns the index of the leading digit; intToChar stores '0'-based characters instead of digit
 * values. Example: 305 with baseDigit 5 fills indices 2 to 4 with 3, 0, 5 and returns 2.
 */
package com.daltalin.game.utils;

public class DigitUtil {
	public static int intToDigits(int value, int[] digits, int baseDigit) {
		// The loop writes nothing for 0, so values below 10 are stored directly as a single digit.
		if (value >= 10) {
			for (int i = value; i > 0; i /= 10) {
				int cc = i % 10;
				baseDigit--;
				digits[baseDigit] = cc;
			}
		} else {
			baseDigit--;
			digits[baseDigit] = value;
		}
		return baseDigit;
	}
	
	public static int intToDigits(int value, int[] digits) {
		return intToDigits(value, digits, digits.length);
	}
	
	public static int intToChar(int value, char[] digits, int baseDigit) {
		if (value >= 10) {
			for (int i = value; i > 0; i /= 10) {
				int cc = i % 10;
				baseDigit--;
				digits[baseDigit] = (char)(cc + '0');
			}
		} else {
			baseDigit--;
			digits[baseDigit] = (char)(value + '0');
		}
		return baseDigit;
	}
	
	public static int intToChar(int value, char[] digits) {
		return intToChar(value, digits, digits.length);
	}

}
