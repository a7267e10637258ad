package com.google.b;

import java.io.IOException;

/**
 * Stand-in for the old protobuf runtime: the bytes did not hold a valid message.
 */
public class n extends IOException {
    public n(String message) {
        super(message);
    }
}
