/*
 * Reads little-endian integers, 7-bit variable-length integers, strings and bit-packed values from
 * a byte array through one movable position. Every read advances pos; seek and skip move it
 * unchecked, and only read() throws EOF. SRReader takes bits from this stream most-significant
 * first and can hand back an unused read-ahead byte through reset and backward.
 */
package com.lantelor.superchm.search;

import com.lantelor.superchm.util.EncodingUtil;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 用byte[]模拟一个RandomAccessFile.
 * 
 */
public class ChmRandomAccessStream {
	private static final int ENC_VALUE_MASK = 0x7f;

	private static final int ENC_MORE_BIT = 0x80;

	private static final int SR_ALL = 0xff;

	private byte[] page;

	private int pos;

	public ChmRandomAccessStream(byte[] page) {
		this.page = page;
		pos = 0;
	}

	final void backward() {
		pos--;
	}

	public int getPos() {
		return pos;
	}

	public SRReader getSRReader() {
		return new SRReader(this);
	}

	public int length() {
		return page.length;
	}

	public int read() {
		if (pos >= page.length) {
			throw new RuntimeException("EOF");
		}
		int ret = page[pos] & 0xff;
		pos++;
		return ret;
	}

	public int readDWord() {
		// Little-endian: bytes 01 02 00 00 give 1 + (2 << 8) = 513, and a top byte of 0x80 or more
		// gives a negative int.
		return read() + (read() << 8) + (read() << 16) + (read() << 24);
	}

	public EncInt readEncInt() {
		int r = 0;
		int i = 0;
		int t = ENC_MORE_BIT;
		// Each byte adds its low 7 bits at shift 7*i, and a set high bit means another byte
		// follows: 0x81 0x01 gives 1 + (1 << 7) = 129 with size 2.
		while ((t & ENC_MORE_BIT) > 1) {
			t = read();
			r = r + ((t & ENC_VALUE_MASK) << (i * 7));
			i++;
		}
		return new EncInt(r, i);
	}

	public String readString(int length) {
		return readString(length, "utf-8");
	}

	public String readString(int length, String encoding) {
		byte[] cbuf = Arrays.copyOfRange(page, pos, pos + length);
		System.out.println(EncodingUtil.detectEncode(cbuf));
		String str = null;
		try {
			// If decoding with the named charset throws, the platform default charset is used
			// instead.
			str = new String(page, pos, length, encoding);
		} catch (Exception e) {
			str = new String(page, pos, length);
		}
		pos += length;
		return str;
	}

	public byte[] readStringBytes(int length) {
		byte[] ret = new byte[length];
		System.arraycopy(page, pos, ret, 0, length);
		pos += length;
		return ret;
	}

	public String readUTF() throws UnsupportedEncodingException {
		return readUTF("utf-8");
	}

	public String readUTF(String encoding) throws UnsupportedEncodingException {
		int p = pos;
		while (true) {
			// Stops at the first zero byte, or throws EOF if there is none; byte 160 is
			// overwritten with 32 in the shared array itself.
			int t = read();
			if (t == 0) {
				break;
			} else if (t == 160) {
				page[pos - 1] = (byte) 32;
			}
		}
		return new String(page, p, pos - p - 1, encoding);
	}

	public int readWord() {
		return read() + (read() << 8);
	}

	public void seek(int pos) {
		this.pos = pos;
	}

	public void skip(int len) {
		pos += len;
	}

	public static class EncInt {
		public int result;

		public int size;

		public EncInt(int result, int size) {
			this.result = result;
			this.size = size;
		}
	}

	public static class SRReader {

		private ChmRandomAccessStream stream;

		private int currentByte;

		private int pos;

		public SRReader(ChmRandomAccessStream stream) {
			this.stream = stream;
			currentByte = stream.read();
			pos = 0;
		}

		/**
		 * Counts consecutive 1 bits and also consumes the 0 bit that ends them.
		 */
		public int countP() {
			int ret = 0;
			while ((((currentByte >> (7 - pos)) & 1)) > 0) {
				ret++;
				pos++;
				if (pos >= 8) {
					currentByte = stream.read();
					pos = 0;
				}
			}
			pos++;
			if (pos >= 8) {
				currentByte = stream.read();
				pos = 0;
			}
			return ret;
		}

		public int readQ(int size) {
			int ret = 0;
			for (int i = 0; i < size; i++) {
				ret = (ret << 1) + (((currentByte >> (7 - pos)) & 1));
				pos++;
				if (pos >= 8) {
					currentByte = stream.read();
					pos = 0;
				}
			}
			return ret;
		}

		/**
		 * With root 2, the bits 1 0 1 1 give p=1 and q=3, so the result is 2^2 + 3 = 7; with p=0
		 * the result is q alone.
		 */
		public int readSR(int size) {
			int p = countP();
			if (p > 1) {
				size += p - 1;
			}
			int q = readQ(size);
			return (p > 0 ? (int) Math.pow(2, size) : 0) + q;
		}

		/**
		 * pos 0 means the current byte was fetched but none of its bits were used, so the stream
		 * steps back and the next reader starts on it.
		 */
		public void reset() {
			if (pos == 0) {
				stream.backward();
			}
		}

	}

}
