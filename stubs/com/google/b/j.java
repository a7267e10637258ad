package com.google.b;

/**
 * Stand-in for the old protobuf runtime: extension registry. PairingProto declares no
 * extensions, so it carries nothing.
 */
public class j {
    static final j EMPTY = new j();
}
