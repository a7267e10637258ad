/*
 * Writes protobuf wire-format fields straight to the wrapped stream, byte by byte; unlike the
 * protobuf runtime's output, which buffers and needs a flush, nothing is held back, so b.bytes can
 * read its buffer right after writing.
 */
package com.google.b;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Stand-in for the old protobuf runtime: writes fields in the protobuf wire format (tag =
 * field number << 3 | wire type; varints for numbers, a length before bytes and messages).
 */
public final class e {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final int VARINT = 0;
    private static final int LENGTH_DELIMITED = 2;

    private final OutputStream out;

    private e(OutputStream out) {
        this.out = out;
    }

    public static e newInstance(OutputStream out) {
        return new e(out);
    }

    static void writeVarint(OutputStream out, long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    static int varintSize(long value) {
        int size = 1;
        while ((value & ~0x7FL) != 0) {
            size++;
            value >>>= 7;
        }
        return size;
    }

    private void tag(int field, int wireType) throws IOException {
        writeVarint(out, (field << 3) | wireType);
    }

    /** int32: a negative value is sign-extended to ten bytes. */
    public void c(int field, int value) throws IOException {
        tag(field, VARINT);
        writeVarint(out, value);
    }

    /** enum, sent as its number. */
    public void d(int field, int value) throws IOException {
        c(field, value);
    }

    public void a(int field, c value) throws IOException {
        tag(field, LENGTH_DELIMITED);
        writeVarint(out, value.size());
        out.write(value.toByteArray());
    }

    public void a(int field, String value) throws IOException {
        a(field, c.copyFromUtf8(value));
    }

    public void b(int field, p value) throws IOException {
        tag(field, LENGTH_DELIMITED);
        writeVarint(out, value.j());
        value.a(this);
    }

    void writeRaw(byte[] bytes) throws IOException {
        out.write(bytes);
    }

    public static int g(int field, int value) {
        return varintSize(field << 3) + varintSize(value);
    }

    public static int h(int field, int value) {
        return g(field, value);
    }

    public static int c(int field, c value) {
        return varintSize(field << 3) + varintSize(value.size()) + value.size();
    }

    public static int b(int field, String value) {
        return c(field, c.copyFromUtf8(value));
    }

    public static int e(int field, p value) {
        return varintSize(field << 3) + varintSize(value.j()) + value.j();
    }
}
