package com.google.pairing.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** A message keeps a field it does not know and writes it back unchanged. */
public class PairingProtoTest {
    @Test
    public void anUnknownLengthDelimitedFieldIsKept() throws Exception {
        // Protocol version 1, status OK (200), then field 5 of length 1.
        byte[] bytes = { 0x08, 0x01, 0x10, (byte) 0xC8, 0x01, 0x2A, 0x01, 0x07 };
        PairingProto.Envelope envelope = PairingProto.Envelope.parseFrom(bytes);
        assertEquals(PairingProto.Envelope.Status.STATUS_OK, envelope.getStatus());
        // Byte-equal output shows that field 5 survived parsing and was written back after the
        // known fields.
        assertArrayEquals(bytes, envelope.toByteArray());
    }
}
