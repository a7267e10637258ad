package com.google.b;

/**
 * Stand-in for the old protobuf runtime: reads fields in the protobuf wire format from a byte
 * array. Malformed input throws IllegalStateException (the generated mergeFrom declares no
 * checked exception); parsing from bytes turns it into n.
 */
public final class d {
    private final byte[] buffer;
    private int position;
    private int limit;
    private int lastTag;

    private d(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    public static d newInstance(byte[] buffer) {
        return new d(buffer);
    }

    private long readVarint() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= limit) {
                throw new IllegalStateException("Truncated message");
            }
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalStateException("Malformed varint");
    }

    private int readLength() {
        long length = readVarint();
        if (length < 0 || length > limit - position) {
            throw new IllegalStateException("Truncated message");
        }
        return (int) length;
    }

    /** Next tag, or 0 at the end of the input or of the message being read. */
    public int a() {
        if (position >= limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = (int) readVarint();
        if ((lastTag >>> 3) == 0) {
            throw new IllegalStateException("Invalid tag");
        }
        return lastTag;
    }

    /** int32 */
    public int m() {
        return (int) readVarint();
    }

    /** enum number */
    public int n() {
        return (int) readVarint();
    }

    /** bytes */
    public c l() {
        int length = readLength();
        byte[] bytes = new byte[length];
        System.arraycopy(buffer, position, bytes, 0, length);
        position += length;
        return c.copyFrom(bytes);
    }

    /** string */
    public String k() {
        return l().toStringUtf8();
    }

    /** A nested message: its length, then its fields merged into the builder. */
    public void a(p.a builder, j extensionRegistry) {
        // There is no nesting depth limit here, unlike protobuf's input stream, which gives up
        // past 64 levels.
        int length = readLength();
        int outerLimit = limit;
        limit = position + length;
        builder.c(this, extensionRegistry);
        if (lastTag != 0) {
            throw new IllegalStateException("Message ended on an end-group tag");
        }
        limit = outerLimit;
    }

    /**
     * Keeps a field the message does not know in the unknown fields; false on an end-group tag.
     */
    boolean skipField(int tag, t.a unknownFields) {
        int start = position;
        switch (tag & 7) {
            case 0:
                readVarint();
                break;
            case 1:
                position += 8;
                break;
            case 2:
                int length = readLength();
                position += length;
                break;
            case 5:
                position += 4;
                break;
            case 4:
                return false;
            // Start-group fields (wire type 3) throw here, while protobuf skips the whole group.
            default:
                throw new IllegalStateException("Unsupported wire type " + (tag & 7));
        }
        if (position > limit) {
            throw new IllegalStateException("Truncated message");
        }
        unknownFields.addRaw(tag, buffer, start, position - start);
        return true;
    }
}
