/*
 * Converts numbers between Java types and bytes for native buffers and streams. The factory
 * methods allocate direct buffers in native byte order, sized in elements. The readers and writers
 * move ints and shorts big-endian through streams and arrays, with little-endian array writers
 * beside them, and toBytes lays floats out in native order. The fillBuffer variants repeat a value
 * array into a buffer, optionally adding a growing index offset, then rewind the position to 0.
 */
package com.daltalin.game.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class ByteUtil {
	public static FloatBuffer floatBuffer(int length) {
		// length counts floats, so each takes 4 bytes; the order must be set before asFloatBuffer,
		// because the view takes the order in force when it is created.
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(length * 4);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asFloatBuffer();
	}

	public static FloatBuffer asFloatBuffer(ByteBuffer bytebuffer) {
		// Changes the order of the caller's own buffer; the returned view shares its content.
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asFloatBuffer();
	}

	public static IntBuffer intBuffer(int length) {
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(length * 4);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asIntBuffer();
	}

	public static IntBuffer asIntBuffer(ByteBuffer bytebuffer) {
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asIntBuffer();
	}

	public static ShortBuffer shortBuffer(int length) {
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(length * 2);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asShortBuffer();
	}

	public static ShortBuffer asShortBuffer(ByteBuffer bytebuffer) {
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer.asShortBuffer();
	}

	public static ByteBuffer byteBuffer(int length) {
		ByteBuffer bytebuffer = ByteBuffer.allocateDirect(length);
		bytebuffer.order(ByteOrder.nativeOrder());
		return bytebuffer;
	}

	/**
	 * Round-trips the value through a 4-byte array and throws a RuntimeException carrying the
	 * value if it comes back different.
	 */
	public static void testInt(int foo) {
		byte arr[] = new byte[4];
		writeInt(foo, arr);
		int test = readInt(arr);
		if (foo != test) {
			throw new RuntimeException(foo + "");
		}
	}

	public static void testShort(short foo) {
		byte arr[] = new byte[4];
		writeShort(foo, arr);
		short test = readShort(arr);
		if (foo != test) {
			throw new RuntimeException(foo + "");
		}
	}

	public static void writeShort(short foo, OutputStream out) throws IOException {
		// Writes the high byte first; OutputStream.write keeps only the low 8 bits of its
		// argument.
		out.write((byte) (foo >> 8));
		out.write((byte) (foo));
	}

	public static short readShort(InputStream in) throws IOException {
		// At end of stream read returns -1, which the mask turns into 0xff, so short input yields
		// a value rather than an error.
		int foo = in.read() & 0xff;
		foo <<= 8;
		foo += in.read() & 0xff;
		// The cast restores the sign: bytes 0xFF, 0xFE build 65534, which becomes -2.
		return (short) foo;
	}

	public static void writeShort(short foo, byte[] arr) {
		arr[0] = (byte) (foo >> 8);
		arr[1] = (byte) (foo);
	}

	public static void writeShort(short foo, byte[] arr, int offset) {
		arr[offset + 0] = (byte) (foo >> 8);
		arr[offset + 1] = (byte) (foo);
	}

	public static void writeShortLittleEnding(short foo, byte[] arr, int offset) {
		// Writes the low byte first, the reverse of writeShort.
		arr[offset + 0] = (byte) (foo);
		arr[offset + 1] = (byte) (foo >> 8);
	}

	public static short readShort(byte[] arr) {
		int foo = arr[0] & 0xff;
		foo <<= 8;
		foo += arr[1] & 0xff;
		return (short) foo;
	}

	public static void writeInt(int foo, OutputStream out) throws IOException {
		out.write((byte) (foo >> 24));
		out.write((byte) (foo >> 16));
		out.write((byte) (foo >> 8));
		out.write((byte) (foo));
	}

	public static int readInt(InputStream in) throws IOException {
		// The last shift carries the top byte into the sign bit, so no cast is needed: bytes FF FF
		// FF FE give -2.
		int foo = in.read() & 0xff;
		foo <<= 8;
		foo += in.read() & 0xff;
		foo <<= 8;
		foo += in.read() & 0xff;
		foo <<= 8;
		foo += in.read() & 0xff;
		return foo;
	}

	public static void writeInt(int foo, byte[] arr) {
		arr[0] = (byte) (foo >> 24);
		arr[1] = (byte) (foo >> 16);
		arr[2] = (byte) (foo >> 8);
		arr[3] = (byte) (foo);
	}

	public static void writeInt(int foo, byte[] arr, int offset) {
		arr[offset] = (byte) (foo >> 24);
		arr[offset + 1] = (byte) (foo >> 16);
		arr[offset + 2] = (byte) (foo >> 8);
		arr[offset + 3] = (byte) (foo);
	}

	public static void writeIntLittleEnding(int foo, byte[] arr, int offset) {
		arr[offset + 3] = (byte) (foo >> 24);
		arr[offset + 2] = (byte) (foo >> 16);
		arr[offset + 1] = (byte) (foo >> 8);
		arr[offset] = (byte) (foo);
	}

	public static int readInt(byte[] arr) {
		int foo = arr[0] & 0xff;
		foo <<= 8;
		foo += arr[1] & 0xff;
		foo <<= 8;
		foo += arr[2] & 0xff;
		foo <<= 8;
		foo += arr[3] & 0xff;
		return foo;
	}

	public static long getLong(int[] ibuffer) {
		// The low word is masked so that a negative int adds its unsigned value: ibuffer {0, -1}
		// gives 0xFFFFFFFF, not -1.
		long lval = ((long) ibuffer[0]) << 32;
		lval += ((long) ibuffer[1]) & 0x00000000FFFFFFFFL;
		return lval;
	}

	public static void setLong(int[] ibuffer, long val) {
		ibuffer[0] = (int) (val >>> 32);
		ibuffer[1] = (int) (val);
	}

	public static byte[] toBytes(final float[] floats) {
		return toBytes(floats, 0, floats.length);
	}

	public static byte[] toBytes(final float[] floats, int length) {
		return toBytes(floats, 0, length);
	}

	/**
	 * Convert from a float array to byte array.
	 */
	public static byte[] toBytes(final float[] floats, int start, int length) {
		// Allocates four bytes per float; start is turned into the exclusive end index, while the
		// loops run from the original start.
		byte[] value = new byte[length << 2];
		ByteOrder byteOrder = ByteOrder.nativeOrder();
		int j = 0;
		start += length;
		// Bytes follow the platform order, so the array matches a native-order float view: 1.0f
		// (bits 0x3F800000) becomes 00 00 80 3F on a little-endian device.
		if (byteOrder == ByteOrder.BIG_ENDIAN) {
			for (int i = start - length; i < start; i++) {
				int charV = Float.floatToIntBits(floats[i]);
				writeInt(charV, value, j);
				j += 4;
			}
		} else {
			for (int i = start - length; i < start; i++) {
				int charV = Float.floatToIntBits(floats[i]);
				writeIntLittleEnding(charV, value, j);
				j += 4;
			}
		}
		return value;
	}

	public static void fillBuffer(ShortBuffer buffer, short[] values, int count) {
		// Writes the whole array count times, then rewinds; the buffer needs room for count ×
		// values.length elements or put throws BufferOverflowException.
		for (int i = 0; i < count; i++) {
			buffer.put(values);
		}
		((Buffer) buffer).position(0);
	}

	public static void fillBuffer(ShortBuffer buffer, short[] values, int count, int dif) {
		// Each copy is shifted dif higher than the last: values {0,1,2} with dif 4 and count 2
		// give 0,1,2,4,5,6; the sums are cast to short and wrap past 32767.
		short baseIndex = 0;
		int length = values.length;
		for (int i = 0; i < count; i++) {
			for (int j = 0; j < length; j++) {
				buffer.put((short) (values[j] + baseIndex));
			}
			baseIndex += dif;
		}
		((Buffer) buffer).position(0);
	}

	public static void fillBuffer(ShortBuffer buffer, short[] values, int offset, int len, int count, int dif) {
		short baseIndex = 0;
		// Only values[offset .. offset+len) is copied, shifted the same way as in the overload
		// above.
		int length = offset + len;
		for (int i = 0; i < count; i++) {
			for (int j = offset; j < length; j++) {
				buffer.put((short) (values[j] + baseIndex));
			}
			baseIndex += dif;
		}
		((Buffer) buffer).position(0);
	}

	public static void fillBuffer(FloatBuffer buffer, float[] values, int count) {
		for (int i = 0; i < count; i++) {
			buffer.put(values);
		}
		((Buffer) buffer).position(0);
	}

	public static void fillBuffer(FloatBuffer buffer, float[] values, int offset, int length, int count) {
		for (int i = 0; i < count; i++) {
			// Copies the same slice of length floats count times before the rewind.
			buffer.put(values, offset, length);
		}
		((Buffer) buffer).position(0);
	}

}
