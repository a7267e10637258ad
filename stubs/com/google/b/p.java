package com.google.b;

import java.io.IOException;

/**
 * Stand-in for the old protobuf runtime: a message that writes itself in the protobuf wire format.
 */
public interface p {
    /** Writes the fields to the stream. */
    void a(e output) throws IOException;

    /** Size in bytes of what a(e) writes. */
    int j();

    p.a p();

    /** True when every required field is set. */
    boolean i();

    interface a {
        /** Builds the message. */
        p m();

        /** Merges fields read from the stream up to its end or limit. */
        a c(d input, j extensionRegistry);

        /** True when every required field is set. */
        boolean d();
    }
}
