package com.google.b;

/**
 * Stand-in for the old protobuf runtime: a message with a descriptor.
 */
public interface o extends p {
    o o();

    o.a n();

    interface a extends p.a {
        o l();

        a c(o other);

        g.a c();
    }
}
