/*
 * Defines the messages of a pairing exchange as protocol-buffer-style classes: an Envelope with a
 * protocol version, a status, a message type and an opaque payload, and the messages that can sit
 * inside it (service and server info, options with nested encodings, client info, an empty
 * message, a secret and a secret acknowledgement). Each message class has a private Builder that
 * fills one mutable result instance, checks required fields through the message's i() method, then
 * hands that instance over and drops its own reference. Parsing reads protocol-buffer wire tags in
 * a loop, sends known tags to the typed setters, and keeps unrecognised tags and unknown enum
 * numbers as unknown fields, which are written back on output. A static block at the end builds
 * the file descriptor and assigns every per-message descriptor and accessor table. Each message
 * class's static block calls PairingProto.getDescriptor() so those fields are set before the
 * message is first used.
 */
package com.google.pairing.protocol;

import com.google.b.i;
import com.google.b.j;
import com.google.b.l;
import com.google.b.m;
import com.google.b.n;
import com.google.b.o;
import com.google.b.p;
import com.google.b.q;
import com.google.b.t;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PairingProto {
  /**
   * Has an empty body, so the calls to it from each message's static block change nothing; they
   * only add a call after getDescriptor().
   */
  public static void registerAllExtensions() {
  }
  /**
   * Outer wrapper for one exchanged message. Protocol version and status are required by i(); type
   * and payload are optional and are written only when set.
   */
  public static final class Envelope extends
      l {
    /**
     * Private, so instances come only from defaultInstance and Builder.create(); callers must go
     * through newBuilder() or parseFrom.
     */
    private Envelope() {}
    /**
     * Shared instance with every has-flag false. Builder.mergeFrom compares against it by identity
     * and returns early, so merging the default never copies anything.
     */
    private static final Envelope defaultInstance = new Envelope();
    static {
      // Calling a static method of the outer class runs the outer class's static initializer,
      // which assigns envelopeDescriptor; nested-class initialization alone would not trigger it.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static Envelope getDefaultInstance() { return defaultInstance; }
    public Envelope getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    /**
     * Returns the descriptor the assigner callback stored; it is set during PairingProto's static
     * initialization, which the static block above forces first.
     */
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.envelopeDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.envelopeFieldAccessorTable;
    }
    /**
     * Kind of content an Envelope carries. Each constant holds its declaration position (index)
     * and its wire number; requests and acknowledgements pair up as 10/11, 30/31 and 40/41, with
     * options alone at 20.
     */
    public enum MessageType
        implements q {
      MESSAGE_TYPE_PAIRING_REQUEST(0, 10),
      MESSAGE_TYPE_PAIRING_REQUEST_ACK(1, 11),
      MESSAGE_TYPE_OPTIONS(2, 20),
      MESSAGE_TYPE_CONFIGURATION(3, 30),
      MESSAGE_TYPE_CONFIGURATION_ACK(4, 31),
      MESSAGE_TYPE_SECRET(5, 40),
      MESSAGE_TYPE_SECRET_ACK(6, 41),
      ;
      
      @Override
      public final int a() { return number; }
      /**
       * Maps a wire number back to its constant and returns null for any number not listed, for
       * example 12 or 0. The stream parser relies on that null to move the raw number into unknown
       * fields instead of failing.
       */
      public static MessageType valueOf(int value) {
        switch (value) {
          case 10: return MESSAGE_TYPE_PAIRING_REQUEST;
          case 11: return MESSAGE_TYPE_PAIRING_REQUEST_ACK;
          case 20: return MESSAGE_TYPE_OPTIONS;
          case 30: return MESSAGE_TYPE_CONFIGURATION;
          case 31: return MESSAGE_TYPE_CONFIGURATION_ACK;
          case 40: return MESSAGE_TYPE_SECRET;
          case 41: return MESSAGE_TYPE_SECRET_ACK;
          default: return null;
        }
      }
      private static m.b<MessageType>
          internalValueMap =
            new m.b<MessageType>() {};
      
      private static final MessageType[] VALUES = {
        MESSAGE_TYPE_PAIRING_REQUEST, MESSAGE_TYPE_PAIRING_REQUEST_ACK,
        MESSAGE_TYPE_OPTIONS,
        MESSAGE_TYPE_CONFIGURATION, MESSAGE_TYPE_CONFIGURATION_ACK,
        MESSAGE_TYPE_SECRET,
        MESSAGE_TYPE_SECRET_ACK,
        };
      
      static {
        // Makes sure the file descriptor is initialized whenever this enum is loaded on its own,
        // for instance through a switch on a value.
        PairingProto.getDescriptor();
      }
      
      /**
       * Declaration position, matching the constant's place in VALUES; the wire value is held
       * separately in number.
       */
      private final int index;
      /**
       * Wire value used for serialization; it is independent of index and can differ from it, as
       * with 10 against 0.
       */
      private final int number;
      /**
       * Enum constructors are implicitly private, so the seven constants above are the only
       * instances.
       */
      private MessageType(int index, int number) {
        this.index = index;
        this.number = number;
      }
      
    }
    
    /**
     * Result code carried in every Envelope: 200 for success, 400 for a general error, 401 for a
     * bad configuration and 402 for a bad secret.
     */
    public enum Status
        implements q {
      STATUS_OK(0, 200),
      STATUS_ERROR(1, 400),
      STATUS_BAD_CONFIGURATION(2, 401),
      STATUS_BAD_SECRET(3, 402),
      ;
      
      /**
       * Writers encode this number rather than the ordinal, so STATUS_BAD_SECRET goes on the wire
       * as 402.
       */
      @Override
      public final int a() { return number; }
      /**
       * Returns null for any code without a constant, e.g. 403, which lets the parser keep such a
       * value as an unknown field rather than set a wrong status.
       */
      public static Status valueOf(int value) {
        switch (value) {
          case 200: return STATUS_OK;
          case 400: return STATUS_ERROR;
          case 401: return STATUS_BAD_CONFIGURATION;
          case 402: return STATUS_BAD_SECRET;
          default: return null;
        }
      }
      private static m.b<Status>
          internalValueMap =
            new m.b<Status>() {};
      
      private static final Status[] VALUES = {
        STATUS_OK, STATUS_ERROR, STATUS_BAD_CONFIGURATION, STATUS_BAD_SECRET,
        };
      
      static {
        // Same reason as in MessageType: loading this enum by itself still triggers the descriptor
        // setup.
        PairingProto.getDescriptor();
      }
      
      private final int index;
      private final int number;
      private Status(int index, int number) {
        this.index = index;
        this.number = number;
      }
      
    }
    
    
    /**
     * Records whether the version was set explicitly. The value defaults to 1, so
     * getProtocolVersion() returns 1 on an unset envelope while the field is neither serialized
     * nor counted as present by i().
     */
    private boolean hasProtocolVersion;
    private int protocolVersion = 1;
    public boolean hasProtocolVersion() { return hasProtocolVersion; }
    /**
     * Returns the stored value whether or not it was set; check hasProtocolVersion() to tell an
     * explicit 1 from the default.
     */
    public int getProtocolVersion() { return protocolVersion; }
    
    private boolean hasStatus;
    /**
     * Defaults to STATUS_OK, yet an envelope whose status was never set still fails i(), because
     * the check uses hasStatus rather than the value.
     */
    private Status status = Status.STATUS_OK;
    public boolean hasStatus() { return hasStatus; }
    public Status getStatus() { return status; }
    
    private boolean hasType;
    /**
     * Optional; an unset type reads as MESSAGE_TYPE_PAIRING_REQUEST but is left out of the output.
     */
    private MessageType type = MessageType.MESSAGE_TYPE_PAIRING_REQUEST;
    public boolean hasType() { return hasType; }
    public MessageType getType() { return type; }
    
    private boolean hasPayload;
    /**
     * Optional opaque body; when unset the getter returns the library constant c.a and nothing is
     * written for field 4.
     */
    private com.google.b.c payload = com.google.b.c.a;
    public boolean hasPayload() { return hasPayload; }
    public com.google.b.c getPayload() { return payload; }
    
    /**
     * Required-field check behind the builder's d(): false unless both protocolVersion and status
     * were set. build() throws and parseFrom fails when this is false; type and payload play no
     * part.
     */
    @Override
    public final boolean i() {
      if (!hasProtocolVersion) return false;
      if (!hasStatus) return false;
      return true;
    }
    
    /**
     * Writes only fields whose has-flag is set, in field-number order 1 to 4, so a field set to
     * its default value is still written while an unset one is skipped.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      if (hasProtocolVersion()) {
        // The version goes out through c(...), while status and type go through d(...) using their
        // wire numbers from a(), not their ordinals.
        output.c(1, getProtocolVersion());
      }
      if (hasStatus()) {
        output.d(2, getStatus().a());
      }
      if (hasType()) {
        output.d(3, getType().a());
      }
      if (hasPayload()) {
        output.a(4, getPayload());
      }
      // Writes back any unknown fields collected during parsing, so an envelope that is parsed and
      // serialized again keeps fields this class does not know.
      d().a(output);
    }
    
    /**
     * Cached result of j(); -1 means not yet computed. The cache is never reset, so it assumes the
     * fields no longer change after the first call.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      // A stored size is returned at once, so the per-field size calls below run at most once per
      // instance.
      if (size != -1) return size;
    
      size = 0;
      if (hasProtocolVersion()) {
        // Each size term matches the write call for the same field: g with c for the int, h with d
        // for the enums, c with a for the payload.
        size += com.google.b.e
          .g(1, getProtocolVersion());
      }
      if (hasStatus()) {
        size += com.google.b.e
          .h(2, getStatus().a());
      }
      if (hasType()) {
        size += com.google.b.e
          .h(3, getType().a());
      }
      if (hasPayload()) {
        size += com.google.b.e
          .c(4, getPayload());
      }
      // Unknown fields count towards the size just as they are included in the output by
      // a(output).
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses a raw byte array by merging it into a fresh builder and running buildParsed, so input
     * without a protocol version or status fails with n instead of producing a partial envelope.
     */
    public static Envelope parseFrom(byte[] data)
        throws n {
      // The inherited a(data) returns a library type, hence the cast back to Builder before
      // calling the private buildParsed().
      return ((Builder) newBuilder().a(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    /**
     * Starts a builder seeded with every field the prototype has set, plus its unknown fields,
     * through mergeFrom(Envelope).
     */
    public static Builder newBuilder(Envelope prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Gives a fresh builder holding copies of this envelope's set fields; this envelope itself
     * stays unchanged.
     */
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder: setters write straight into result, and build()/buildPartial() hand that
     * same object out and null the reference, so any later setter call fails with
     * NullPointerException.
     */
    public static final class Builder extends
        l.a {
      private Envelope result;
      
      private Builder() {}
      /**
       * The only way to get a builder; it pairs each builder with its own new Envelope, so two
       * builders never share a result.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Envelope();
        return builder;
      }
      
      /**
       * Parse-time build: when required fields are missing it throws d(result).a(), of the checked
       * type n that parseFrom declares, whereas build() throws d(result) itself.
       */
      private Envelope buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      /**
       * Gives the library access to the live result through the i() override below; edits made
       * through it land in the object build() will return.
       */
      protected Envelope internalGetResult() {
        return result;
      }
      
      /**
       * Copies the current result into a new builder, so later edits to either builder do not
       * affect the other. It must run before build(), because afterwards result is null and the
       * merge reads from it.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return Envelope.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * Checks required fields only while result still exists; on a second call result is null,
       * the check is skipped, and buildPartial() reports the reuse with IllegalStateException
       * instead.
       */
      public Envelope build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      /**
       * Hands over the result without checking required fields, which is why parsing code uses it
       * for nested messages that the outer check validates later.
       */
      public Envelope buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        Envelope returnMe = result;
        // Dropping the reference is what makes the returned envelope unchangeable through this
        // builder; every setter dereferences result and fails from now on.
        result = null;
        return returnMe;
      }
      
      /**
       * Takes the typed field-by-field path when given an Envelope; any other message type goes to
       * the library's generic super.b merge.
       */
      public Builder mergeFrom(o other) {
        if (other instanceof Envelope) {
          return mergeFrom((Envelope) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Copies only fields the other envelope has set, overwriting what is here. Example: a
       * builder holding version 2 merged with an envelope holding only STATUS_ERROR ends with
       * version 2 and STATUS_ERROR.
       */
      public Builder mergeFrom(Envelope other) {
        if (other == Envelope.getDefaultInstance()) return this;
        if (other.hasProtocolVersion()) {
          setProtocolVersion(other.getProtocolVersion());
        }
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        if (other.hasPayload()) {
          setPayload(other.getPayload());
        }
        // Unknown fields from the other envelope are merged as well, so they survive toBuilder()
        // and clone().
        c(other.d());
        return this;
      }
      
      /**
       * Reads tags until tag 0 or until the library handler declines one. Known tags go to the
       * setters; everything else accumulates in unknownFields, which starts from the builder's
       * current q_() and is stored back with b(...) before returning.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          // Each tag is the field number shifted left three bits combined with the wire type, e.g.
          // 8 = field 1 varint and 34 = field 4 length-delimited.
          int tag = input.a();
          switch (tag) {
            // Tag 0 marks the end of input; the collected unknown fields must be stored back here
            // or they would be lost.
            case 0:
              
              b(unknownFields.a());
              return this;
            // Placing default before the other labels does not change matching: only tags no case
            // lists arrive here. When a(...) returns false, parsing stops exactly as it does at
            // tag 0.
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            // Field 1, varint: the protocol version, read with m().
            case 8: {
              setProtocolVersion(input.m());
              break;
            }
            // Field 2, varint: the status. An unlisted number such as 403 is kept under field 2 in
            // unknownFields and the status stays unset, so buildParsed later fails the required
            // check.
            case 16: {
              int rawValue = input.n();
              Status value = Status.valueOf(rawValue);
              if (value == null) {
                unknownFields.a(2, rawValue);
              } else {
                setStatus(value);
              }
              break;
            }
            // Field 3, varint: the message type, with the same fallback as status for numbers
            // valueOf does not know.
            case 24: {
              int rawValue = input.n();
              MessageType value = MessageType.valueOf(rawValue);
              if (value == null) {
                unknownFields.a(3, rawValue);
              } else {
                setType(value);
              }
              break;
            }
            // Field 4, length-delimited: the payload is stored as read, with no interpretation
            // here.
            case 34: {
              setPayload(input.l());
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      /**
       * Copying entry points go through clone(), so they too must be called before build().
       */
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      /**
       * Both library build hooks route through build(), so the required-field check applies on the
       * generic paths as well.
       */
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      /**
       * Generic merges dispatch through mergeFrom(o), which picks the typed Envelope path when it
       * can.
       */
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      /**
       * All three stream hooks share the one parsing loop above, whatever library interface the
       * caller uses.
       */
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Accepts any int, including zero or negative values, and marks the field present; nothing
       * checks the version range here.
       */
      public Builder setProtocolVersion(int value) {
        result.hasProtocolVersion = true;
        result.protocolVersion = value;
        return this;
      }
      
      /**
       * Null is rejected before result is touched, so a failed call leaves the earlier status and
       * its has-flag as they were.
       */
      public Builder setStatus(Status value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasStatus = true;
        result.status = value;
        return this;
      }
      
      /**
       * Same null rule as setStatus; a valid type sets the flag so the type is written as field 3.
       */
      public Builder setType(MessageType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasType = true;
        result.type = value;
        return this;
      }
      
      /**
       * Rejects null; the value is stored by reference, and the later serialization of field 4
       * writes whatever it holds.
       */
      public Builder setPayload(com.google.b.c value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasPayload = true;
        result.payload = value;
        return this;
      }
      
    }
  }
  
  
  /**
   * Names a service and, optionally, a client. Only serviceName is required by i(); clientName is
   * written only when set.
   */
  public static final class ServiceInfo extends
      l {
    private ServiceInfo() {}
    /**
     * Shared empty instance, used as the identity shortcut in Builder.mergeFrom.
     */
    private static final ServiceInfo defaultInstance = new ServiceInfo();
    static {
      // Triggers the outer static initializer so serviceInfoDescriptor is assigned before this
      // class uses it.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static ServiceInfo getDefaultInstance() { return defaultInstance; }
    public ServiceInfo getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.serviceInfoDescriptor;
    }
    @Override
    protected l.d o_() {
      // Accessor table whose names, ServiceName and ClientName, match the has/get pairs below.
      return PairingProto.serviceInfoFieldAccessorTable;
    }
    private boolean hasServiceName;
    /**
     * Unset fields read as the default value; only hasServiceName() tells whether the name was
     * actually set.
     */
    private String serviceName = "";
    public boolean hasServiceName() { return hasServiceName; }
    public String getServiceName() { return serviceName; }
    
    
    private boolean hasClientName;
    private String clientName = "";
    public boolean hasClientName() { return hasClientName; }
    public String getClientName() { return clientName; }
    
    /**
     * A ServiceInfo without a service name fails build() and parseFrom, even if a client name is
     * present.
     */
    @Override
    public final boolean i() {
      if (!hasServiceName) return false;
      return true;
    }
    
    /**
     * String fields go out through a(n, String), first field 1 then field 2, followed by any
     * unknown fields.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      if (hasServiceName()) {
        output.a(1, getServiceName());
      }
      if (hasClientName()) {
        output.a(2, getClientName());
      }
      d().a(output);
    }
    
    /**
     * Same one-time size cache as in Envelope: -1 until computed, never cleared.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasServiceName()) {
        // b(n, String) gives the encoded size of each string field, the counterpart of the a(n,
        // String) write.
        size += com.google.b.e
          .b(1, getServiceName());
      }
      if (hasClientName()) {
        size += com.google.b.e
          .b(2, getClientName());
      }
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Unlike Envelope.parseFrom, this takes the library byte container c and merges it with
     * b(data); missing serviceName ends in n.
     */
    public static ServiceInfo parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(ServiceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Same single-use builder pattern as Envelope.Builder: one result, handed out once, after
     * which setters fail.
     */
    public static final class Builder extends
        l.a {
      private ServiceInfo result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ServiceInfo();
        return builder;
      }
      
      /**
       * Used only by parseFrom, so a parsed ServiceInfo without serviceName never reaches the
       * caller.
       */
      private ServiceInfo buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected ServiceInfo internalGetResult() {
        return result;
      }
      
      /**
       * Must run before build(), for the same reason as Envelope.Builder.clone().
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return ServiceInfo.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * Throws when serviceName is missing; a second call falls through to buildPartial's
       * IllegalStateException.
       */
      public ServiceInfo build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      /**
       * No required-field check; the result is handed out and the builder is spent.
       */
      public ServiceInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        ServiceInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof ServiceInfo) {
          return mergeFrom((ServiceInfo) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Copies the set names from other, overwriting existing ones, then merges unknown fields.
       */
      public Builder mergeFrom(ServiceInfo other) {
        if (other == ServiceInfo.getDefaultInstance()) return this;
        if (other.hasServiceName()) {
          setServiceName(other.getServiceName());
        }
        if (other.hasClientName()) {
          setClientName(other.getClientName());
        }
        c(other.d());
        return this;
      }
      
      /**
       * Same tag loop as Envelope's: tag 0 or a declined unknown tag ends it, and unknown fields
       * are stored back before returning.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            // Tag 10 is field 1 length-delimited, read as a string with k(); a repeated occurrence
            // overwrites the earlier name.
            case 10: {
              setServiceName(input.k());
              break;
            }
            // Tag 18 is field 2 length-delimited, the client name.
            case 18: {
              setClientName(input.k());
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      /**
       * Library build hooks enforce the serviceName requirement through build().
       */
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Null is rejected; setting an empty string still counts as present and satisfies i().
       */
      public Builder setServiceName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasServiceName = true;
        result.serviceName = value;
        return this;
      }
      
      /**
       * Optional field; setting it only affects what is written as field 2.
       */
      public Builder setClientName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClientName = true;
        result.clientName = value;
        return this;
      }
      
    }
  }
  
  
  /**
   * Carries one optional server name. i() returns true unconditionally, so build() and parseFrom
   * succeed even with no fields at all.
   */
  public static final class ServerInfo extends
      l {
    private ServerInfo() {}
    /**
     * Shared empty instance; mergeFrom ignores it by identity.
     */
    private static final ServerInfo defaultInstance = new ServerInfo();
    static {
      // Triggers the outer static initializer so serverInfoDescriptor is set.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static ServerInfo getDefaultInstance() { return defaultInstance; }
    public ServerInfo getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.serverInfoDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.serverInfoFieldAccessorTable;
    }
    private boolean hasServerName;
    private String serverName = "";
    public boolean hasServerName() { return hasServerName; }
    public String getServerName() { return serverName; }
    
    /**
     * No required fields: an empty ServerInfo is complete, so buildParsed's failure branch is
     * never taken for this type.
     */
    @Override
    public final boolean i() {
      return true;
    }
    
    /**
     * Writes field 1 only when set, then the unknown fields.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      if (hasServerName()) {
        output.a(1, getServerName());
      }
      d().a(output);
    }
    
    /**
     * One-time size cache, -1 until first computed.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasServerName()) {
        size += com.google.b.e
          .b(1, getServerName());
      }
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses through the same builder path as the other messages; because i() is constant true,
     * only malformed input can make it fail.
     */
    public static ServerInfo parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(ServerInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder like the others; result is nulled on build.
     */
    public static final class Builder extends
        l.a {
      private ServerInfo result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ServerInfo();
        return builder;
      }
      
      /**
       * Kept for symmetry with the other builders; for this type the check cannot fail.
       */
      private ServerInfo buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected ServerInfo internalGetResult() {
        return result;
      }
      
      /**
       * Must run before build(), since the merge reads result.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return ServerInfo.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * The required check passes for any result, so build() fails only on reuse, through
       * buildPartial.
       */
      public ServerInfo build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      /**
       * Hands out the result and makes further setter calls fail.
       */
      public ServerInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        ServerInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof ServerInfo) {
          return mergeFrom((ServerInfo) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Copies serverName when set, overwriting any existing value, then merges unknown fields.
       */
      public Builder mergeFrom(ServerInfo other) {
        if (other == ServerInfo.getDefaultInstance()) return this;
        if (other.hasServerName()) {
          setServerName(other.getServerName());
        }
        c(other.d());
        return this;
      }
      
      /**
       * Only tag 10, field 1 as a string, is known; every other tag becomes an unknown field or
       * ends the loop.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            case 10: {
              setServerName(input.k());
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Rejects null; any non-null string marks the field present.
       */
      public Builder setServerName(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasServerName = true;
        result.serverName = value;
        return this;
      }
      
    }
  }
  
  
  /**
   * Lists input and output encodings and an optional preferred role. It has no required fields of
   * its own, but i() fails if any listed encoding is incomplete.
   */
  public static final class Options extends
      l {
    private Options() {}
    /**
     * Shared empty instance whose lists are the shared empty lists, used as mergeFrom's identity
     * shortcut.
     */
    private static final Options defaultInstance = new Options();
    static {
      // Triggers the outer static initializer so optionsDescriptor and encodingDescriptor are set.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static Options getDefaultInstance() { return defaultInstance; }
    public Options getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.optionsDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.optionsFieldAccessorTable;
    }
    
    /**
     * Role a side takes: 0 unknown, 1 input, 2 output. Here the wire numbers equal the indexes,
     * unlike MessageType and Status.
     */
    public enum RoleType
        implements q {
      ROLE_TYPE_UNKNOWN(0, 0),
      ROLE_TYPE_INPUT(1, 1),
      ROLE_TYPE_OUTPUT(2, 2),
      ;
      
      /**
       * Returns the wire number, which for this enum is also the declaration position.
       */
      @Override
      public final int a() { return number; }
      /**
       * Returns null for numbers outside 0 to 2; the parsers of Options and ClientInfo then keep
       * the raw number as an unknown field.
       */
      public static RoleType valueOf(int value) {
        switch (value) {
          case 0: return ROLE_TYPE_UNKNOWN;
          case 1: return ROLE_TYPE_INPUT;
          case 2: return ROLE_TYPE_OUTPUT;
          default: return null;
        }
      }
      private static m.b<RoleType>
          internalValueMap =
            new m.b<RoleType>() {};
      
      private static final RoleType[] VALUES = {
        ROLE_TYPE_UNKNOWN, ROLE_TYPE_INPUT, ROLE_TYPE_OUTPUT,
        };
      
      static {
        // Loads the file descriptor when this enum is initialized on its own.
        PairingProto.getDescriptor();
      }
      
      private final int index;
      private final int number;
      private RoleType(int index, int number) {
        this.index = index;
        this.number = number;
      }
      
    }
    
    
    /**
     * One encoding choice, nested in Options and also used by ClientInfo. Both type and
     * symbolLength are required; Options and ClientInfo parse it through a sub-builder and
     * buildPartial, so completeness is checked by the enclosing message.
     */
    public static final class Encoding extends
        l {
      private Encoding() {}
      /**
       * Shared default instance; ClientInfo uses it as the unset encoding, and mergeEncoding
       * compares against it by identity.
       */
      private static final Encoding defaultInstance = new Encoding();
      static {
        // Triggers the outer static initializer so encodingDescriptor is assigned.
        PairingProto.getDescriptor();
        PairingProto.registerAllExtensions();
      }
      public static Encoding getDefaultInstance() { return defaultInstance; }
      public Encoding getDefaultInstanceForType() { return defaultInstance; }
      @Override
      public o o() { return getDefaultInstanceForType(); }
      public static final com.google.b.g.a getDescriptor() {
        return PairingProto.encodingDescriptor;
      }
      @Override
      protected l.d o_() {
        return PairingProto.encodingFieldAccessorTable;
      }
      
      /**
       * Kind of symbols used by an encoding: 0 unknown, 1 alphanumeric, 2 numeric, 3 hexadecimal,
       * 4 QR code.
       */
      public enum EncodingType
          implements q {
        ENCODING_TYPE_UNKNOWN(0, 0),
        ENCODING_TYPE_ALPHANUMERIC(1, 1),
        ENCODING_TYPE_NUMERIC(2, 2),
        ENCODING_TYPE_HEXADECIMAL(3, 3),
        ENCODING_TYPE_QRCODE(4, 4),
        ;
        
        @Override
        public final int a() { return number; }
        /**
         * Returns null for numbers outside 0 to 4, which the Encoding parser then stores under
         * field 1 as unknown.
         */
        public static EncodingType valueOf(int value) {
          switch (value) {
            case 0: return ENCODING_TYPE_UNKNOWN;
            case 1: return ENCODING_TYPE_ALPHANUMERIC;
            case 2: return ENCODING_TYPE_NUMERIC;
            case 3: return ENCODING_TYPE_HEXADECIMAL;
            case 4: return ENCODING_TYPE_QRCODE;
            default: return null;
          }
        }
        private static m.b<EncodingType>
            internalValueMap =
              new m.b<EncodingType>() {};
        
        private static final EncodingType[] VALUES = {
          ENCODING_TYPE_UNKNOWN, ENCODING_TYPE_ALPHANUMERIC, ENCODING_TYPE_NUMERIC,
          ENCODING_TYPE_HEXADECIMAL, ENCODING_TYPE_QRCODE,
          };
        
        static {
          // Loads the file descriptor when this enum is initialized by itself.
          PairingProto.getDescriptor();
        }
        
        private final int index;
        private final int number;
        private EncodingType(int index, int number) {
          this.index = index;
          this.number = number;
        }
        
      }
      
      
      private boolean hasType;
      /**
       * Defaults to ENCODING_TYPE_UNKNOWN; an unset type still fails i(), because the check reads
       * hasType.
       */
      private EncodingType type = EncodingType.ENCODING_TYPE_UNKNOWN;
      public boolean hasType() { return hasType; }
      public EncodingType getType() { return type; }
      
      private boolean hasSymbolLength;
      /**
       * Defaults to 0; the setter accepts any int, so zero or negative lengths pass i() once they
       * are set.
       */
      private int symbolLength = 0;
      public boolean hasSymbolLength() { return hasSymbolLength; }
      public int getSymbolLength() { return symbolLength; }
      
      /**
       * Complete only when both fields are set, e.g. an encoding with a type and no symbol length
       * makes any Options or ClientInfo holding it fail i().
       */
      @Override
      public final boolean i() {
        if (!hasType) return false;
        if (!hasSymbolLength) return false;
        return true;
      }
      
      /**
       * Writes the type as an enum number on field 1 and the symbol length as an int on field 2,
       * each only when set.
       */
      @Override
      public void a(com.google.b.e output)
                          throws IOException {
        if (hasType()) {
          output.d(1, getType().a());
        }
        if (hasSymbolLength()) {
          output.c(2, getSymbolLength());
        }
        d().a(output);
      }
      
      /**
       * One-time size cache; Options and ClientInfo ask for it when sizing their nested entries.
       */
      private int memoizedSerializedSize = -1;
      @Override
      public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
      
        size = 0;
        if (hasType()) {
          size += com.google.b.e
            .h(1, getType().a());
        }
        if (hasSymbolLength()) {
          size += com.google.b.e
            .g(2, getSymbolLength());
        }
        size += d().j();
        memoizedSerializedSize = size;
        return size;
      }
      
      /**
       * Encoding offers builders but no parseFrom of its own; when parsed, it is always inside
       * Options or ClientInfo.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      @Override
      public o.a n() { return newBuilderForType(); }
      public static Builder newBuilder(Encoding prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }
      @Override
      public p.a p() { return toBuilder(); }
      
      /**
       * Single-use builder like the others; the enclosing parsers call buildPartial on it
       * directly.
       */
      public static final class Builder extends
          l.a {
        private Encoding result;
        
        private Builder() {}
        private static Builder create() {
          Builder builder = new Builder();
          builder.result = new Encoding();
          return builder;
        }
        
        protected Encoding internalGetResult() {
          return result;
        }
        
        /**
         * Must run before build(); ClientInfo.mergeEncoding also seeds a builder from an existing
         * encoding through newBuilder(prototype).
         */
        public Builder clone() {
          return create().mergeFrom(result);
        }
        
        @Override
        public com.google.b.g.a c() {
          return Options.Encoding.getDescriptor();
        }
        
        @Override
        public boolean d() {
          return result.i();
        }
        
        /**
         * Throws when type or symbolLength is missing; the enclosing parsers call buildPartial
         * instead, so parsing does not fail here.
         */
        public Encoding build() {
          if (result != null && !d()) {
            throw d(result);
          }
          return buildPartial();
        }
        
        /**
         * Hands out the possibly incomplete encoding; the enclosing message's i() catches missing
         * fields later.
         */
        public Encoding buildPartial() {
          if (result == null) {
            throw new IllegalStateException(
              "build() has already been called on this Builder.");
          }
          Encoding returnMe = result;
          result = null;
          return returnMe;
        }
        
        public Builder mergeFrom(o other) {
          if (other instanceof Encoding) {
            return mergeFrom((Encoding) other);
          } else {
            super.b(other);
            return this;
          }
        }
        
        /**
         * Copies only the set fields, so merging {type} into {symbolLength} gives an encoding with
         * both.
         */
        public Builder mergeFrom(Encoding other) {
          if (other == Encoding.getDefaultInstance()) return this;
          if (other.hasType()) {
            setType(other.getType());
          }
          if (other.hasSymbolLength()) {
            setSymbolLength(other.getSymbolLength());
          }
          c(other.d());
          return this;
        }
        
        /**
         * Same tag loop as the other messages, with fields 1 and 2 as varints.
         */
        public Builder mergeFrom(
            com.google.b.d input,
            j extensionRegistry) {
          t.a unknownFields =
            t.a(q_());
          while (true) {
            int tag = input.a();
            switch (tag) {
              case 0:
                
                b(unknownFields.a());
                return this;
              default: {
                if (!a(input, unknownFields,
                                           extensionRegistry, tag)) {
                  b(unknownFields.a());
                  return this;
                }
                break;
              }
              // Field 1, varint: an unknown type number is stored under field 1 in unknownFields
              // and hasType stays false.
              case 8: {
                int rawValue = input.n();
                EncodingType value = EncodingType.valueOf(rawValue);
                if (value == null) {
                  unknownFields.a(1, rawValue);
                } else {
                  setType(value);
                }
                break;
              }
              // Field 2, varint, read with m() like Envelope's version.
              case 16: {
                setSymbolLength(input.m());
                break;
              }
            }
          }
        }
        
        // Library entry points that forward to the typed methods above.
        @Override
        protected l i() { return internalGetResult(); }
        @Override
        public l.a j() { return clone(); }
        @Override
        public com.google.b.a.a_2 k() { return clone(); }
        @Override
        public com.google.b.b.a n() { return clone(); }
        @Override
        public o l() { return build(); }
        @Override
        public p m() { return build(); }
        @Override
        public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
        @Override
        public o.a c(o other) { return mergeFrom(other); }
        @Override
        public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
          return mergeFrom(input, extensionRegistry);
        }
        @Override
        public p.a c(com.google.b.d input, j extensionRegistry) {
          return mergeFrom(input, extensionRegistry);
        }
        @Override
        public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
          return mergeFrom(input, extensionRegistry);
        }
        
        
        /**
         * Rejects null; a valid type marks the field present for i().
         */
        public Builder setType(EncodingType value) {
          if (value == null) {
            throw new NullPointerException();
          }
          result.hasType = true;
          result.type = value;
          return this;
        }
        
        /**
         * No range check; any int marks the length present.
         */
        public Builder setSymbolLength(int value) {
          result.hasSymbolLength = true;
          result.symbolLength = value;
          return this;
        }
        
      }
    }
    
    
    /**
     * Starts as the shared immutable empty list. The builder swaps in an ArrayList on the first
     * addition, and buildPartial compares against the shared empty list by identity to decide
     * whether to wrap.
     */
    private List<Options.Encoding> inputEncodings = Collections.emptyList();
    public List<Options.Encoding> getInputEncodingsList() {
      return inputEncodings;
    }
    
    
    /**
     * Same lifecycle as inputEncodings: shared empty list, then an ArrayList in the builder, then
     * an unmodifiable view once built.
     */
    private List<Options.Encoding> outputEncodings = Collections.emptyList();
    public List<Options.Encoding> getOutputEncodingsList() {
      return outputEncodings;
    }
    
    
    /**
     * Backs hasPreferredRole(); the flag is set only through setPreferredRole.
     */
    private boolean hasRole;
    /**
     * Defaults to ROLE_TYPE_UNKNOWN and is written as field 3 only when set.
     */
    private RoleType preferredRole = RoleType.ROLE_TYPE_UNKNOWN;
    public boolean hasPreferredRole() { return hasRole; }
    public RoleType getPreferredRole() { return preferredRole; }
    
    /**
     * No field of Options itself is required; the check fails as soon as any element in either
     * list is incomplete, e.g. one input encoding with only a type makes build() throw.
     */
    @Override
    public final boolean i() {
      for (Options.Encoding element : getInputEncodingsList()) {
        if (!element.i()) return false;
      }
      for (Options.Encoding element : getOutputEncodingsList()) {
        if (!element.i()) return false;
      }
      return true;
    }
    
    /**
     * Each list element is written as its own field entry, input encodings under 1 and output
     * encodings under 2, keeping list order.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      for (Options.Encoding element : getInputEncodingsList()) {
        output.b(1, element);
      }
      for (Options.Encoding element : getOutputEncodingsList()) {
        output.b(2, element);
      }
      if (hasPreferredRole()) {
        output.d(3, getPreferredRole().a());
      }
      d().a(output);
    }
    
    /**
     * One-time size cache; the nested element sizes come from each Encoding's own j().
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // e(n, message) gives the size of one nested entry under field n, added once per element.
      for (Options.Encoding element : getInputEncodingsList()) {
        size += com.google.b.e
          .e(1, element);
      }
      for (Options.Encoding element : getOutputEncodingsList()) {
        size += com.google.b.e
          .e(2, element);
      }
      if (hasPreferredRole()) {
        size += com.google.b.e
          .h(3, getPreferredRole().a());
      }
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses the container, then buildParsed checks every nested encoding, so incomplete encodings
     * accepted during parsing are rejected here.
     */
    public static Options parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(Options prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder that also owns the mutable encoding lists until they are frozen in
     * buildPartial.
     */
    public static final class Builder extends
        l.a {
      private Options result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Options();
        return builder;
      }
      
      /**
       * Parse-time build; a failure here means an encoding in one of the lists lacks a field.
       */
      private Options buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected Options internalGetResult() {
        return result;
      }
      
      /**
       * Must run before build(). The merge appends the current lists into a fresh builder, so the
       * clone gets its own ArrayLists.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return Options.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * Checks nested encodings, then freezes the lists through buildPartial.
       */
      public Options build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      /**
       * Besides handing out the result, wraps each list the builder changed in an unmodifiable
       * view, so the built Options' lists cannot be changed through the getters.
       */
      public Options buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Identity comparison: Collections.emptyList() returns the shared EMPTY_LIST instance, so
        // lists never touched stay as that immutable instance and are not wrapped.
        if (result.inputEncodings != Collections.EMPTY_LIST) {
          result.inputEncodings =
            Collections.unmodifiableList(result.inputEncodings);
        }
        if (result.outputEncodings != Collections.EMPTY_LIST) {
          result.outputEncodings =
            Collections.unmodifiableList(result.outputEncodings);
        }
        Options returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof Options) {
          return mergeFrom((Options) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Appends the other message's encodings after the existing ones rather than replacing them,
       * and keeps duplicates: [A] merged with [B, C] gives [A, B, C]. The preferred role is
       * overwritten when set.
       */
      public Builder mergeFrom(Options other) {
        if (other == Options.getDefaultInstance()) return this;
        if (!other.inputEncodings.isEmpty()) {
          // An empty list here can be the shared immutable instance, so a new ArrayList replaces
          // it before anything is added.
          if (result.inputEncodings.isEmpty()) {
            result.inputEncodings = new ArrayList<Options.Encoding>();
          }
          result.inputEncodings.addAll(other.inputEncodings);
        }
        if (!other.outputEncodings.isEmpty()) {
          if (result.outputEncodings.isEmpty()) {
            result.outputEncodings = new ArrayList<Options.Encoding>();
          }
          result.outputEncodings.addAll(other.outputEncodings);
        }
        if (other.hasPreferredRole()) {
          setPreferredRole(other.getPreferredRole());
        }
        c(other.d());
        return this;
      }
      
      /**
       * Each occurrence of field 1 or 2 appends one encoding, so the lists grow in the order the
       * entries appear in the input.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited: the nested bytes go into a fresh Encoding
            // sub-builder, and buildPartial lets an incomplete encoding in, to be caught by
            // Options' own i().
            case 10: {
              Options.Encoding.Builder subBuilder = Options.Encoding.newBuilder();
              input.a(subBuilder, extensionRegistry);
              addInputEncodings(subBuilder.buildPartial());
              break;
            }
            // Tag 18 is field 2, parsed the same way into the output list.
            case 18: {
              Options.Encoding.Builder subBuilder = Options.Encoding.newBuilder();
              input.a(subBuilder, extensionRegistry);
              addOutputEncodings(subBuilder.buildPartial());
              break;
            }
            // Tag 24 is field 3, varint: a role number outside 0 to 2 goes to unknownFields under
            // field 3 and the role stays unset.
            case 24: {
              int rawValue = input.n();
              RoleType value = RoleType.valueOf(rawValue);
              if (value == null) {
                unknownFields.a(3, rawValue);
              } else {
                setPreferredRole(value);
              }
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      /**
       * Library build hooks check nested encodings through build().
       */
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Rejects null, then lazily swaps the shared immutable empty list for an ArrayList, because
       * adding to the shared list would throw.
       */
      public Builder addInputEncodings(Options.Encoding value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.inputEncodings.isEmpty()) {
          result.inputEncodings = new ArrayList<Options.Encoding>();
        }
        result.inputEncodings.add(value);
        return this;
      }
      
      
      /**
       * Same lazy-allocation rule for the output list.
       */
      public Builder addOutputEncodings(Options.Encoding value) {
        if (value == null) {
          throw new NullPointerException();
        }
        if (result.outputEncodings.isEmpty()) {
          result.outputEncodings = new ArrayList<Options.Encoding>();
        }
        result.outputEncodings.add(value);
        return this;
      }
      
      
      /**
       * Rejects null; sets hasRole so the role is written as field 3.
       */
      public Builder setPreferredRole(RoleType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasRole = true;
        result.preferredRole = value;
        return this;
      }
      
    }
  }
  
  
  /**
   * The client's chosen encoding and role. Both are required, and the encoding must itself be
   * complete, so i() fails on a missing type or symbol length inside it.
   */
  public static final class ClientInfo extends
      l {
    private ClientInfo() {}
    /**
     * Shared empty instance, the identity shortcut in mergeFrom.
     */
    private static final ClientInfo defaultInstance = new ClientInfo();
    static {
      // Triggers the outer static initializer so clientInfoDescriptor is assigned.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static ClientInfo getDefaultInstance() { return defaultInstance; }
    public ClientInfo getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.clientInfoDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.clientInfoFieldAccessorTable;
    }
    private boolean hasEncoding;
    /**
     * Unset encoding reads as Encoding's default instance, which itself is incomplete;
     * hasEncoding() tells an explicit value from the default.
     */
    private Options.Encoding encoding = Options.Encoding.getDefaultInstance();
    public boolean hasEncoding() { return hasEncoding; }
    public Options.Encoding getEncoding() { return encoding; }
    
    
    private boolean hasClientRole;
    /**
     * Reuses the RoleType enum nested in Options; it defaults to ROLE_TYPE_UNKNOWN.
     */
    private Options.RoleType clientRole = Options.RoleType.ROLE_TYPE_UNKNOWN;
    public boolean hasClientRole() { return hasClientRole; }
    public Options.RoleType getClientRole() { return clientRole; }
    
    /**
     * Presence is checked first, then the nested encoding's own completeness; any failure makes
     * build() throw and parseFrom fail.
     */
    @Override
    public final boolean i() {
      if (!hasEncoding) return false;
      if (!hasClientRole) return false;
      if (!getEncoding().i()) return false;
      return true;
    }
    
    /**
     * Writes the encoding as a nested message on field 1 and the role number on field 2, each only
     * when set.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      if (hasEncoding()) {
        output.b(1, getEncoding());
      }
      if (hasClientRole()) {
        output.d(2, getClientRole().a());
      }
      d().a(output);
    }
    
    /**
     * One-time size cache including the nested encoding's size.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasEncoding()) {
        size += com.google.b.e
          .e(1, getEncoding());
      }
      if (hasClientRole()) {
        size += com.google.b.e
          .h(2, getClientRole().a());
      }
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses and then enforces the required encoding, the role and the encoding's own required
     * fields.
     */
    public static ClientInfo parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(ClientInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder; it also exposes hasEncoding and getEncoding so the parser can merge
     * repeated encoding entries.
     */
    public static final class Builder extends
        l.a {
      private ClientInfo result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new ClientInfo();
        return builder;
      }
      
      /**
       * Parse-time build that reports missing fields, nested ones included, as n.
       */
      private ClientInfo buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected ClientInfo internalGetResult() {
        return result;
      }
      
      /**
       * Must run before build(), for the same reason as the other builders.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return ClientInfo.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * Throws on a missing role, a missing encoding or an incomplete encoding.
       */
      public ClientInfo build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      /**
       * Hands out the result unchecked and makes later setters fail.
       */
      public ClientInfo buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        ClientInfo returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof ClientInfo) {
          return mergeFrom((ClientInfo) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Unlike the other messages, a set encoding is merged field by field through mergeEncoding
       * instead of being replaced; the role is overwritten.
       */
      public Builder mergeFrom(ClientInfo other) {
        if (other == ClientInfo.getDefaultInstance()) return this;
        if (other.hasEncoding()) {
          mergeEncoding(other.getEncoding());
        }
        if (other.hasClientRole()) {
          setClientRole(other.getClientRole());
        }
        c(other.d());
        return this;
      }
      
      /**
       * Same tag loop as the other messages, with one nested message field and one enum field.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            // Tag 10 is field 1, nested: when an encoding is already present the sub-builder is
            // seeded with it, so a later entry merges in. Example: a first entry with only a type
            // and a second with only a length end as one encoding with both.
            case 10: {
              Options.Encoding.Builder subBuilder = Options.Encoding.newBuilder();
              if (hasEncoding()) {
                subBuilder.mergeFrom(getEncoding());
              }
              input.a(subBuilder, extensionRegistry);
              setEncoding(subBuilder.buildPartial());
              break;
            }
            // Tag 16 is field 2, varint: an unknown role number is kept under field 2 and the role
            // stays unset, which then fails i().
            case 16: {
              int rawValue = input.n();
              Options.RoleType value = Options.RoleType.valueOf(rawValue);
              if (value == null) {
                unknownFields.a(2, rawValue);
              } else {
                setClientRole(value);
              }
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Reads from the live result, so the parser sees encodings set earlier in the same stream.
       */
      public boolean hasEncoding() {
        return result.hasEncoding();
      }
      public Options.Encoding getEncoding() {
        return result.getEncoding();
      }
      /**
       * Replaces any earlier encoding outright, unlike mergeEncoding; null is rejected.
       */
      public Builder setEncoding(Options.Encoding value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEncoding = true;
        result.encoding = value;
        return this;
      }
      /**
       * Builds a merged copy when an encoding is already set and is not the default instance, so
       * fields set in value override and the rest are kept; otherwise value is stored as given.
       */
      public Builder mergeEncoding(Options.Encoding value) {
        if (result.hasEncoding() &&
            result.encoding != Options.Encoding.getDefaultInstance()) {
          result.encoding =
            Options.Encoding.newBuilder(result.encoding).mergeFrom(value).buildPartial();
        } else {
          result.encoding = value;
        }
        // The flag is set in both branches, so after this call the encoding counts as present for
        // i().
        result.hasEncoding = true;
        return this;
      }
      
      /**
       * Rejects null; marks the role present for i().
       */
      public Builder setClientRole(Options.RoleType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasClientRole = true;
        result.clientRole = value;
        return this;
      }
      
    }
  }
  
  
  /**
   * Has no fields of its own; i() is constant true, and its serialized form consists only of
   * whatever unknown fields it carries.
   */
  public static final class EmptyMessage extends
      l {
    private EmptyMessage() {}
    /**
     * Shared instance; merging it is a no-op because of the identity check.
     */
    private static final EmptyMessage defaultInstance = new EmptyMessage();
    static {
      // Triggers the outer static initializer so emptyMessageDescriptor is assigned.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static EmptyMessage getDefaultInstance() { return defaultInstance; }
    public EmptyMessage getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.emptyMessageDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.emptyMessageFieldAccessorTable;
    }
    @Override
    public final boolean i() { return true; }
    
    /**
     * Only unknown fields are written, so a freshly built EmptyMessage serializes to nothing
     * beyond what d() holds.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      d().a(output);
    }
    
    /**
     * One-time size cache, equal to the unknown fields' size.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Any well-formed input parses; every non-zero tag ends up as an unknown field.
     */
    public static EmptyMessage parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(EmptyMessage prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder with no setters; only merges and parsing can add content, as unknown
     * fields.
     */
    public static final class Builder extends
        l.a {
      private EmptyMessage result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new EmptyMessage();
        return builder;
      }
      
      private EmptyMessage buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected EmptyMessage internalGetResult() {
        return result;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return EmptyMessage.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * The required check cannot fail here, so build() fails only when the builder is reused.
       */
      public EmptyMessage build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      public EmptyMessage buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        EmptyMessage returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof EmptyMessage) {
          return mergeFrom((EmptyMessage) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Only the other message's unknown fields are copied, since there is nothing else to copy.
       */
      public Builder mergeFrom(EmptyMessage other) {
        if (other == EmptyMessage.getDefaultInstance()) return this;
        c(other.d());
        return this;
      }
      
      /**
       * No case labels besides 0 and default: every tag either becomes an unknown field or stops
       * the loop.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
    }
  }
  
  
  /**
   * Carries one required opaque secret value as field 1.
   */
  public static final class Secret extends
      l {
    private Secret() {}
    /**
     * Shared empty instance; its hasSecret is false, so it fails i().
     */
    private static final Secret defaultInstance = new Secret();
    static {
      // Triggers the outer static initializer so secretDescriptor is assigned.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static Secret getDefaultInstance() { return defaultInstance; }
    public Secret getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.secretDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.secretFieldAccessorTable;
    }
    /**
     * Required: a Secret without it fails build() and parseFrom.
     */
    private boolean hasSecret;
    private com.google.b.c secret = com.google.b.c.a;
    public boolean hasSecret() { return hasSecret; }
    public com.google.b.c getSecret() { return secret; }
    
    @Override
    public final boolean i() {
      if (!hasSecret) return false;
      return true;
    }
    
    /**
     * Writes the secret as field 1 when set, then any unknown fields.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      if (hasSecret()) {
        output.a(1, getSecret());
      }
      d().a(output);
    }
    
    /**
     * One-time size cache, -1 until computed.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasSecret()) {
        size += com.google.b.e
          .c(1, getSecret());
      }
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses and then requires the secret to be present, throwing n otherwise.
     */
    public static Secret parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(Secret prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder following the same hand-over rule as the others.
     */
    public static final class Builder extends
        l.a {
      private Secret result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new Secret();
        return builder;
      }
      
      /**
       * Turns a missing secret into the checked failure n for parseFrom.
       */
      private Secret buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected Secret internalGetResult() {
        return result;
      }
      
      /**
       * Must run before build(), since the merge reads result.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return Secret.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * Throws when no secret was set; reuse falls to buildPartial's IllegalStateException.
       */
      public Secret build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      /**
       * Hands the result out without the required check and drops the reference.
       */
      public Secret buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        Secret returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof Secret) {
          return mergeFrom((Secret) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Copies the secret when the other message has one, overwriting any existing value.
       */
      public Builder mergeFrom(Secret other) {
        if (other == Secret.getDefaultInstance()) return this;
        if (other.hasSecret()) {
          setSecret(other.getSecret());
        }
        c(other.d());
        return this;
      }
      
      /**
       * Same tag loop as the other messages; only field 1 is known.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            // Tag 10 is field 1, length-delimited, read with l() like Envelope's payload; a later
            // occurrence replaces an earlier one.
            case 10: {
              setSecret(input.l());
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Rejects null; the value is stored by reference and written as field 1.
       */
      public Builder setSecret(com.google.b.c value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasSecret = true;
        result.secret = value;
        return this;
      }
      
    }
  }
  
  
  /**
   * Same layout as Secret, with one required opaque value on field 1, but a separate class with
   * its own descriptor.
   */
  public static final class SecretAck extends
      l {
    private SecretAck() {}
    /**
     * Shared empty instance, failing i() because no secret is set.
     */
    private static final SecretAck defaultInstance = new SecretAck();
    static {
      // Triggers the outer static initializer so secretAckDescriptor is assigned.
      PairingProto.getDescriptor();
      PairingProto.registerAllExtensions();
    }
    public static SecretAck getDefaultInstance() { return defaultInstance; }
    public SecretAck getDefaultInstanceForType() { return defaultInstance; }
    @Override
    public o o() { return getDefaultInstanceForType(); }
    public static final com.google.b.g.a getDescriptor() {
      return PairingProto.secretAckDescriptor;
    }
    @Override
    protected l.d o_() {
      return PairingProto.secretAckFieldAccessorTable;
    }
    private boolean hasSecret;
    private com.google.b.c secret = com.google.b.c.a;
    public boolean hasSecret() { return hasSecret; }
    public com.google.b.c getSecret() { return secret; }
    
    /**
     * Complete only once the secret has been set.
     */
    @Override
    public final boolean i() {
      if (!hasSecret) return false;
      return true;
    }
    
    /**
     * Writes field 1 when set, then any unknown fields.
     */
    @Override
    public void a(com.google.b.e output)
                        throws IOException {
      if (hasSecret()) {
        output.a(1, getSecret());
      }
      d().a(output);
    }
    
    /**
     * One-time size cache like the other messages.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (hasSecret()) {
        size += com.google.b.e
          .c(1, getSecret());
      }
      size += d().j();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Parses and requires the secret, throwing n when it is absent.
     */
    public static SecretAck parseFrom(
        com.google.b.c data)
        throws n {
      return ((Builder) newBuilder().b(data)).buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    @Override
    public o.a n() { return newBuilderForType(); }
    public static Builder newBuilder(SecretAck prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    @Override
    public p.a p() { return toBuilder(); }
    
    /**
     * Single-use builder; the result is nulled on build.
     */
    public static final class Builder extends
        l.a {
      private SecretAck result;
      
      private Builder() {}
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new SecretAck();
        return builder;
      }
      
      /**
       * Parse-time build that reports a missing secret as n.
       */
      private SecretAck buildParsed() throws n {
        if (!d()) {
          throw d(result).a();
        }
        return buildPartial();
      }
      
      protected SecretAck internalGetResult() {
        return result;
      }
      
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      @Override
      public com.google.b.g.a c() {
        return SecretAck.getDescriptor();
      }
      
      @Override
      public boolean d() {
        return result.i();
      }
      
      /**
       * Throws on a missing secret; a second call fails in buildPartial instead.
       */
      public SecretAck build() {
        if (result != null && !d()) {
          throw d(result);
        }
        return buildPartial();
      }
      
      public SecretAck buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        SecretAck returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(o other) {
        if (other instanceof SecretAck) {
          return mergeFrom((SecretAck) other);
        } else {
          super.b(other);
          return this;
        }
      }
      
      /**
       * Copies the secret when set and merges unknown fields.
       */
      public Builder mergeFrom(SecretAck other) {
        if (other == SecretAck.getDefaultInstance()) return this;
        if (other.hasSecret()) {
          setSecret(other.getSecret());
        }
        c(other.d());
        return this;
      }
      
      /**
       * Same tag loop; tag 10, field 1, is the only known one.
       */
      public Builder mergeFrom(
          com.google.b.d input,
          j extensionRegistry) {
        t.a unknownFields =
          t.a(q_());
        while (true) {
          int tag = input.a();
          switch (tag) {
            case 0:
              
              b(unknownFields.a());
              return this;
            default: {
              if (!a(input, unknownFields,
                                         extensionRegistry, tag)) {
                b(unknownFields.a());
                return this;
              }
              break;
            }
            case 10: {
              setSecret(input.l());
              break;
            }
          }
        }
      }
      
      // Library entry points that forward to the typed methods above.
      @Override
      protected l i() { return internalGetResult(); }
      @Override
      public l.a j() { return clone(); }
      @Override
      public com.google.b.a.a_2 k() { return clone(); }
      @Override
      public com.google.b.b.a n() { return clone(); }
      @Override
      public o l() { return build(); }
      @Override
      public p m() { return build(); }
      @Override
      public com.google.b.a.a_2 b(o other) { return mergeFrom(other); }
      @Override
      public o.a c(o other) { return mergeFrom(other); }
      @Override
      public com.google.b.a.a_2 b(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public p.a c(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      @Override
      public com.google.b.b.a d(com.google.b.d input, j extensionRegistry) {
        return mergeFrom(input, extensionRegistry);
      }
      
      
      /**
       * Rejects null and marks the secret present.
       */
      public Builder setSecret(com.google.b.c value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasSecret = true;
        result.secret = value;
        return this;
      }
      
    }
  }
  
  /**
   * Per-message descriptors and accessor tables; all stay null until the assigner callback runs
   * during this class's static initialization, which each message's static block forces.
   */
  private static com.google.b.g.a
    envelopeDescriptor;
  private static
    com.google.b.l.d
      envelopeFieldAccessorTable;
  private static com.google.b.g.a
    serviceInfoDescriptor;
  private static
    com.google.b.l.d
      serviceInfoFieldAccessorTable;
  private static com.google.b.g.a
    serverInfoDescriptor;
  private static
    com.google.b.l.d
      serverInfoFieldAccessorTable;
  private static com.google.b.g.a
    optionsDescriptor;
  private static
    com.google.b.l.d
      optionsFieldAccessorTable;
  private static com.google.b.g.a
    encodingDescriptor;
  private static
    com.google.b.l.d
      encodingFieldAccessorTable;
  private static com.google.b.g.a
    clientInfoDescriptor;
  private static
    com.google.b.l.d
      clientInfoFieldAccessorTable;
  private static com.google.b.g.a
    emptyMessageDescriptor;
  private static
    com.google.b.l.d
      emptyMessageFieldAccessorTable;
  private static com.google.b.g.a
    secretDescriptor;
  private static
    com.google.b.l.d
      secretFieldAccessorTable;
  private static com.google.b.g.a
    secretAckDescriptor;
  private static
    com.google.b.l.d
      secretAckFieldAccessorTable;
  /**
   * Returning this forces the outer static initializer on first call, which is why the message
   * classes call it from their static blocks.
   */
  public static com.google.b.g.g_2
      getDescriptor() {
    return fileDescriptor;
  }
  private static com.google.b.g.g_2
      fileDescriptor;
  static {
    String[] descriptorData = {
      "",
      "",
      "",
      "",
    };
    // Callback that receives the built file descriptor, stores it, then takes each message
    // descriptor from the list returned by d(), in positions 0 to 7 following the order of the
    // classes above, and pairs it with an accessor table.
    com.google.b.g.g_2.a assigner =
      new com.google.b.g.g_2.a() {
        @Override
        public i
            a(com.google.b.g.g_2 root) {
          fileDescriptor = root;
          envelopeDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(0);
          // The name array lists the fields in field-number order, each matching the stem of a
          // has/get pair on the class, here hasProtocolVersion/getProtocolVersion through
          // hasPayload/getPayload.
          envelopeFieldAccessorTable = new
            com.google.b.l.d(
              envelopeDescriptor,
              new String[] { "ProtocolVersion", "Status", "Type", "Payload", },
              Envelope.class,
              Envelope.Builder.class);
          serviceInfoDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(1);
          serviceInfoFieldAccessorTable = new
            com.google.b.l.d(
              serviceInfoDescriptor,
              new String[] { "ServiceName", "ClientName", },
              ServiceInfo.class,
              ServiceInfo.Builder.class);
          serverInfoDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(2);
          serverInfoFieldAccessorTable = new
            com.google.b.l.d(
              serverInfoDescriptor,
              new String[] { "ServerName", },
              ServerInfo.class,
              ServerInfo.Builder.class);
          optionsDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(3);
          optionsFieldAccessorTable = new
            com.google.b.l.d(
              optionsDescriptor,
              new String[] { "InputEncodings", "OutputEncodings", "PreferredRole", },
              Options.class,
              Options.Builder.class);
          // Encoding is nested in Options, so its descriptor comes from the Options descriptor's
          // g() list rather than the top-level one; optionsDescriptor must therefore be assigned
          // first, as it is just above.
          encodingDescriptor =
            (com.google.b.g.a) optionsDescriptor.g().get(0);
          encodingFieldAccessorTable = new
            com.google.b.l.d(
              encodingDescriptor,
              new String[] { "Type", "SymbolLength", },
              Options.Encoding.class,
              Options.Encoding.Builder.class);
          // ClientInfo takes position 4 because Encoding is not in the top-level list, so the
          // top-level positions stay contiguous.
          clientInfoDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(4);
          clientInfoFieldAccessorTable = new
            com.google.b.l.d(
              clientInfoDescriptor,
              new String[] { "Encoding", "ClientRole", },
              ClientInfo.class,
              ClientInfo.Builder.class);
          emptyMessageDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(5);
          // EmptyMessage has no fields, hence the empty name array.
          emptyMessageFieldAccessorTable = new
            com.google.b.l.d(
              emptyMessageDescriptor,
              new String[] { },
              EmptyMessage.class,
              EmptyMessage.Builder.class);
          secretDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(6);
          secretFieldAccessorTable = new
            com.google.b.l.d(
              secretDescriptor,
              new String[] { "Secret", },
              Secret.class,
              Secret.Builder.class);
          // SecretAck reuses the field name Secret from the message before it; each table is bound
          // to its own class.
          secretAckDescriptor =
            (com.google.b.g.a) getDescriptor().d().get(7);
          secretAckFieldAccessorTable = new
            com.google.b.l.d(
              secretAckDescriptor,
              new String[] { "Secret", },
              SecretAck.class,
              SecretAck.Builder.class);
          return null;
        }
      };
    // Hands the descriptor data, an empty dependency array and the assigner to g_2.a; the
    // assigner's callback is where every descriptor field above gets its value.
    com.google.b.g.g_2.a(descriptorData, new com.google.b.g.g_2[] {
    }, assigner);
  }
}
