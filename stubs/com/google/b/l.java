package com.google.b;

/**
 * Stand-in for the old protobuf runtime: the base of PairingProto's generated messages; keeps
 * the unknown fields.
 */
public abstract class l extends com.google.b.a {
    t unknownFields = t.EMPTY;

    protected abstract l.d o_();

    public t d() {
        return unknownFields;
    }

    public abstract static class a extends com.google.b.a.a_2 {
        protected abstract l i();

        public abstract a j();

        public t q_() {
            return i().unknownFields;
        }

        public a b(t fields) {
            i().unknownFields = fields;
            return this;
        }

        public a c(t fields) {
            t.a merged = t.a(q_());
            merged.addAll(fields);
            return b(merged.a());
        }

        protected boolean a(com.google.b.d input, t.a unknownFields, j extensionRegistry, int tag) {
            return input.skipField(tag, unknownFields);
        }
    }

    /** The generated code builds one per message type; nothing reads it back. */
    public static final class d {
        /**
         * Ignores its arguments, from which protobuf builds reflective field accessors.
         */
        public d(g.a descriptor, String[] fieldNames, Class<?> messageClass, Class<?> builderClass) {
        }
    }
}
