package com.google.b;

/**
 * Stand-in for the old protobuf runtime: a message was built without its required fields.
 */
public class u extends RuntimeException {
    u(o message) {
        // Names the message class, not the missing fields that protobuf lists.
        super("Message missing required fields: " + message.getClass().getSimpleName());
    }

    /** The same fault as a parse error, for messages read from the wire. */
    public n a() {
        return new n(getMessage());
    }
}
