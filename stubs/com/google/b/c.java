package com.google.b;

import java.nio.charset.Charset;

/**
 * Stand-in for the old protobuf runtime: an immutable run of bytes (bytes and string fields).
 */
public final class c {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    public static final c a = new c(new byte[0]);

    private final byte[] bytes;

    private c(byte[] bytes) {
        this.bytes = bytes;
    }

    public static c copyFrom(byte[] bytes) {
        return new c(bytes.clone());
    }

    public static c copyFromUtf8(String text) {
        return new c(text.getBytes(UTF_8));
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public String toStringUtf8() {
        return new String(bytes, UTF_8);
    }
}
