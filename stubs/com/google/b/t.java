package com.google.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stand-in for the old protobuf runtime: the fields a message read but does not know, kept as
 * their wire bytes and written back unchanged.
 */
public final class t {
    static final t EMPTY = new t(new byte[0]);

    /**
     * Fields are kept in the order they arrived, unlike protobuf's set, which groups them by
     * number and writes them sorted.
     */
    private final byte[] raw;

    private t(byte[] raw) {
        this.raw = raw;
    }

    public void a(e output) throws IOException {
        output.writeRaw(raw);
    }

    public int j() {
        return raw.length;
    }

    public static a a(t fields) {
        a builder = new a();
        builder.addAll(fields);
        return builder;
    }

    public static final class a {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        public t a() {
            return new t(out.toByteArray());
        }

        /** Keeps a varint field, e.g. an enum number the message has no constant for. */
        public a a(int field, int value) {
            try {
                e.writeVarint(out, field << 3);
                e.writeVarint(out, value);
            } catch (IOException impossible) {
                throw new IllegalStateException(impossible);
            }
            return this;
        }

        void addAll(t fields) {
            out.write(fields.raw, 0, fields.raw.length);
        }

        void addRaw(int tag, byte[] bytes, int offset, int length) {
            try {
                e.writeVarint(out, tag);
            } catch (IOException impossible) {
                throw new IllegalStateException(impossible);
            }
            out.write(bytes, offset, length);
        }
    }
}
