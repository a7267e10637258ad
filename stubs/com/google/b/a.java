package com.google.b;

/**
 * Stand-in for the old protobuf runtime: a message with a builder.
 */
public abstract class a extends b implements o {

    public abstract static class a_2 extends b.a implements o.a {
        public abstract a_2 k();

        public abstract a_2 b(com.google.b.d input, j extensionRegistry);

        /** Merges a message of another type field by field through its wire bytes. */
        public a_2 b(o other) {
            return b(com.google.b.d.newInstance(com.google.b.b.bytes(other)), j.EMPTY);
        }

        protected static u d(o message) {
            return new u(message);
        }
    }
}
