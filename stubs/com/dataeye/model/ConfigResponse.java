/*
 * Stand-in for the DataEye SDK's config response: the tag and the params, written by toBytes in a
 * plain binary form (the tag, the count, then each key and value) and read back by read.
 */
package com.dataeye.model;

import com.dataeye.codec.ConfigReader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ConfigResponse {

    public String tag;

    public Map<String, String> params = new HashMap<String, String>();

    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            out.writeUTF(tag);
            out.writeInt(params.size());
            for (Map.Entry<String, String> param : params.entrySet()) {
                out.writeUTF(param.getKey());
                out.writeUTF(param.getValue());
            }
        } catch (IOException e) {
            // Writing to memory does not fail.
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public void read(ConfigReader reader) throws IOException {
        tag = reader.readString();
        params = new HashMap<String, String>();
        for (int count = reader.readInt(); count > 0; count--) {
            params.put(reader.readString(), reader.readString());
        }
    }
}
