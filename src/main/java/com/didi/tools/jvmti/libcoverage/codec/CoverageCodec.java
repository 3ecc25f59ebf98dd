/*
 * Converts coverage data between forms: Deflate compression in the zlib format and its inverse,
 * plus Java serialization of a string set to raw bytes or to a one-line Base64 string. Each method
 * is static and builds new in-memory streams on every call, so calls share no state.
 */
package com.didi.tools.jvmti.libcoverage.codec;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class CoverageCodec {

    public static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream out = new DeflaterOutputStream(bos);
        out.write(data);
        // Closing finishes the deflater and writes the last compressed block and checksum; reading
        // bos before this would return truncated data.
        out.close();
        return bos.toByteArray();
    }

    public static byte[] decompress(byte[] data) throws IOException {
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        InflaterInputStream iis = new InflaterInputStream(bis);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buffer = new byte[4096];
        int len;
        // Reads in chunks of up to 4096 bytes until -1 marks the end, so the inflated size need
        // not be known beforehand.
        while ((len = iis.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }

        iis.close();
        return bos.toByteArray();
    }

    public static byte[] serialize(HashSet<String> set) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(set);
        oos.flush();
        return bos.toByteArray();
    }

    public static String serializeToBase64(HashSet<String> set) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        oos.writeObject(set);
        oos.flush();
        // NO_WRAP keeps the result on one line with no newline characters.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
