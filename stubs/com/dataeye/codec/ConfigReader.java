/*
 * Stand-in for the DataEye SDK's config decoder: reads what ConfigResponse.toBytes wrote.
 */
package com.dataeye.codec;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class ConfigReader {

    private final DataInputStream in;

    public ConfigReader(byte[] bytes) {
        in = new DataInputStream(new ByteArrayInputStream(bytes));
    }

    public String readString() throws IOException {
        return in.readUTF();
    }

    public int readInt() throws IOException {
        return in.readInt();
    }
}
