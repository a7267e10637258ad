package com.google.b;

/**
 * Stand-in for the old protobuf runtime: holds the enum-map type that PairingProto's enums
 * declare; nothing looks values up through it.
 */
public final class m {
    public interface b<T> {
    }
}
