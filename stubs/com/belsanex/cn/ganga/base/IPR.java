/*
 * Stand-in for the ganga SDK: the answer reader, reading what IPW writes.
 */
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

public class IPR extends ByteArrayInputStream {

	public IPR(byte[] bytes) {
		super(bytes);
	}

	public int readU8() {
		return read();
	}

	public String readUTF8AsStringWithLength(int lengthSize) {
		int length = 0;
		for (int i = 0; i < lengthSize; i++) {
			length = (length << 8) | read();
		}
		byte[] bytes = new byte[length];
		read(bytes, 0, length);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
