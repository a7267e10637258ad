package com.google.b;

/**
 * Stand-in for the old protobuf runtime under its letter names (PairingProto needs it): an enum
 * sent on the wire; a() gives its number.
 */
public interface q {
    int a();
}
