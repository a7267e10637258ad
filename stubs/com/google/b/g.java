package com.google.b;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the old protobuf runtime: descriptors. PairingProto's descriptor data is blank,
 * so a descriptor here only stands for a message type by its position; the generated code asks
 * for them by index and hands them on, and nothing reads them.
 */
public final class g {

    /** A message type's descriptor. */
    public static final class a {
        private final Types nestedTypes = new Types();

        public List<a> g() {
            return nestedTypes;
        }
    }

    /** Descriptors by position, each made when first asked for. */
    static final class Types extends AbstractList<a> {
        private final List<a> types = new ArrayList<>();

        @Override
        public a get(int index) {
            while (types.size() <= index) {
                types.add(new a());
            }
            return types.get(index);
        }

        @Override
        public int size() {
            return types.size();
        }
    }

    /** A .proto file's descriptor. */
    public static final class g_2 {
        private final Types messageTypes = new Types();

        public List<g.a> d() {
            return messageTypes;
        }

        public interface a {
            i a(g_2 root);
        }

        /**
         * Ignores the data and dependencies, which protobuf parses into the file's descriptor.
         */
        public static void a(String[] descriptorData, g_2[] dependencies, a assigner) {
            assigner.a(new g_2());
        }
    }
}
