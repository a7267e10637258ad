/*
 * Writes a message through e into a byte buffer, and parses bytes into a builder through d.
 */
package com.google.b;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stand-in for the old protobuf runtime: a message to and from bytes.
 */
public abstract class b implements p {

    static byte[] bytes(p message) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            message.a(e.newInstance(out));
        } catch (IOException impossible) {
            throw new IllegalStateException(impossible);
        }
        return out.toByteArray();
    }

    public byte[] toByteArray() {
        return bytes(this);
    }

    public c toByteString() {
        return c.copyFrom(toByteArray());
    }

    public abstract static class a implements p.a {
        public abstract a n();

        public abstract a d(com.google.b.d input, j extensionRegistry);

        public a a(byte[] data) throws n {
            try {
                return d(com.google.b.d.newInstance(data), j.EMPTY);
            } catch (IllegalStateException e) {
                throw new n(e.getMessage());
            }
        }

        public a b(c data) throws n {
            return a(data.toByteArray());
        }
    }
}
