/*
 * Stand-in for the ganga SDK: the request writer: each string goes as a big-endian length of the given
 * size, then its UTF-8 bytes.
 */
package com.belsanex.cn.ganga.base;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class IPW extends ByteArrayOutputStream {

	public void writeUTF8WithLength(String text, int lengthSize) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		for (int shift = 8 * (lengthSize - 1); shift >= 0; shift -= 8) {
			write(bytes.length >> shift);
		}
		write(bytes, 0, bytes.length);
	}
}
