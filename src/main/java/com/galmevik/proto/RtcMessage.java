/*
 * Holds one message of six scalar fields (a session time, an RTC type enum, a status, an unsigned
 * user id, a video resolution enum and an abnormal-quit flag) and converts it to and from the
 * protobuf wire format. Data comes in either through the private stream constructor, which PARSER
 * calls for every static parseFrom variant, or through the nested Builder, whose setters fill
 * builder-side copies of the fields that buildPartial then copies into a new instance.
 * Serialization skips each field that equals its default, so writeTo and getSerializedSize must
 * test the same conditions. Tags this class does not recognise are kept in unknownFields and are
 * written back out, compared and hashed along with the known fields.
 */
package com.galmevik.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * The six field values are set only by the parsing constructor or by Builder.buildPartial; getters
 * return them with no further checks.
 */
public final class RtcMessage extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:RtcMessage)
    RtcMessageOrBuilder {
private static final long serialVersionUID = 0L;
  // Use RtcMessage.newBuilder() to construct.
  private RtcMessage(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Both enum fields start at numeric value 0, and the long and boolean fields keep Java's zero
   * defaults; DEFAULT_INSTANCE is made with this constructor.
   */
  private RtcMessage() {
    rtcType_ = 0;
    resolution_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new RtcMessage();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one tag at a time until tag 0 (end of input) or until parseUnknownField returns false. A
   * tag is the field number shifted left three bits, ORed with the wire type, so field 1 as a
   * varint is 8 and field 6 is 48. If a field appears twice, the later value overwrites the
   * earlier one.
   */
  private RtcMessage(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Tags not listed below go into the local unknown-field builder. The case order has no
            // effect on matching, so this default case still catches only the tags not listed.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {

            sessionTime_ = input.readInt64();
            break;
          }
          case 16: {
            // The enum is stored as its raw number and is not checked, so numbers without a
            // constant survive a parse-and-write round trip. getRtcType maps them to UNRECOGNIZED.
            int rawValue = input.readEnum();

            rtcType_ = rawValue;
            break;
          }
          case 24: {

            status_ = input.readInt64();
            break;
          }
          case 32: {

            // readUInt64 fills a signed long, so wire values above Long.MAX_VALUE show up here as
            // negative numbers.
            optUserId_ = input.readUInt64();
            break;
          }
          case 40: {
            int rawValue = input.readEnum();

            resolution_ = rawValue;
            break;
          }
          case 48: {

            abnormalQuit_ = input.readBool();
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaching the partly filled message lets callers such as Builder.mergeFrom keep the fields
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O failure is wrapped so that the constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on both success and failure, so unknown fields read before an error are still
      // attached to the message.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Cmd.internal_static_RtcMessage_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors for both the message and its Builder on first use, then
    // returns the same table.
    return Cmd.internal_static_RtcMessage_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RtcMessage.class, RtcMessage.Builder.class);
  }

  public static final int SESSION_TIME_FIELD_NUMBER = 1;
  private long sessionTime_;
  /**
   * <code>int64 session_time = 1;</code>
   * @return The sessionTime.
   */
  @Override
  public long getSessionTime() {
    return sessionTime_;
  }

  public static final int RTC_TYPE_FIELD_NUMBER = 2;
  private int rtcType_;
  /**
   * <code>.RtcType rtc_type = 2;</code>
   * @return The enum numeric value on the wire for rtcType.
   */
  @Override public int getRtcTypeValue() {
    return rtcType_;
  }
  /**
   * <code>.RtcType rtc_type = 2;</code>
   * @return The rtcType.
   */
  @Override public RtcType getRtcType() {
    @SuppressWarnings("deprecation")
    RtcType result = RtcType.valueOf(rtcType_);
    // valueOf gives null for a number with no constant. That case becomes UNRECOGNIZED, while
    // getRtcTypeValue still returns the raw number.
    return result == null ? RtcType.UNRECOGNIZED : result;
  }

  public static final int STATUS_FIELD_NUMBER = 3;
  private long status_;
  /**
   * <code>int64 status = 3;</code>
   * @return The status.
   */
  @Override
  public long getStatus() {
    return status_;
  }

  public static final int OPT_USER_ID_FIELD_NUMBER = 4;
  private long optUserId_;
  /**
   * <code>uint64 opt_user_id = 4;</code>
   * @return The optUserId.
   */
  @Override
  public long getOptUserId() {
    return optUserId_;
  }

  public static final int RESOLUTION_FIELD_NUMBER = 5;
  private int resolution_;
  /**
   * <code>.RtcVideoResolution resolution = 5;</code>
   * @return The enum numeric value on the wire for resolution.
   */
  @Override public int getResolutionValue() {
    return resolution_;
  }
  /**
   * <code>.RtcVideoResolution resolution = 5;</code>
   * @return The resolution.
   */
  @Override public RtcVideoResolution getResolution() {
    @SuppressWarnings("deprecation")
    RtcVideoResolution result = RtcVideoResolution.valueOf(resolution_);
    // Uses the same mapping as getRtcType: unknown numbers become UNRECOGNIZED, and the raw value
    // stays available from getResolutionValue.
    return result == null ? RtcVideoResolution.UNRECOGNIZED : result;
  }

  public static final int ABNORMAL_QUIT_FIELD_NUMBER = 6;
  private boolean abnormalQuit_;
  /**
   * <code>bool abnormal_quit = 6;</code>
   * @return The abnormalQuit.
   */
  @Override
  public boolean getAbnormalQuit() {
    return abnormalQuit_;
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields to check, so the first call stores true and every later
    // call returns it from the cache.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in field-number order, and each one is skipped when it equals its
    // default. A message with every field at its default and no unknown fields therefore
    // serializes to zero bytes.
    if (sessionTime_ != 0L) {
      output.writeInt64(1, sessionTime_);
    }
    // The enum default is found by comparing against AUDIO's number, not a literal, and
    // getSerializedSize uses the same test.
    if (rtcType_ != RtcType.AUDIO.getNumber()) {
      output.writeEnum(2, rtcType_);
    }
    if (status_ != 0L) {
      output.writeInt64(3, status_);
    }
    if (optUserId_ != 0L) {
      output.writeUInt64(4, optUserId_);
    }
    if (resolution_ != RtcVideoResolution.RESOLUTION_DEFAULT.getNumber()) {
      output.writeEnum(5, resolution_);
    }
    if (abnormalQuit_ != false) {
      output.writeBool(6, abnormalQuit_);
    }
    // Unknown fields are written after the known ones, so a parsed message keeps data from tags it
    // does not understand.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The cache marker -1 means not yet computed. The size is computed once, because the fields do
    // not change after construction. For example, with only sessionTime_ = 1 set, the size is one
    // tag byte plus one varint byte, which is 2; with sessionTime_ = -1, the negative int64 takes
    // ten varint bytes, giving 11.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (sessionTime_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, sessionTime_);
    }
    if (rtcType_ != RtcType.AUDIO.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, rtcType_);
    }
    if (status_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, status_);
    }
    if (optUserId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(4, optUserId_);
    }
    if (resolution_ != RtcVideoResolution.RESOLUTION_DEFAULT.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(5, resolution_);
    }
    if (abnormalQuit_ != false) {
      size += CodedOutputStream
        .computeBoolSize(6, abnormalQuit_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // The same-reference check returns early and skips all field comparisons.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof RtcMessage)) {
      // Objects of any other type are passed to the base class comparison.
      return super.equals(obj);
    }
    RtcMessage other = (RtcMessage) obj;

    if (getSessionTime()
        != other.getSessionTime()) return false;
    // The enums are compared by raw number, so two different unrecognised numbers make the
    // messages unequal.
    if (rtcType_ != other.rtcType_) return false;
    if (getStatus()
        != other.getStatus()) return false;
    if (getOptUserId()
        != other.getOptUserId()) return false;
    if (resolution_ != other.resolution_) return false;
    if (getAbnormalQuit()
        != other.getAbnormalQuit()) return false;
    // Two messages whose known fields match are still unequal if they carry different unknown
    // fields.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A zero value means the hash has not been computed yet. A hash that truly comes out as zero
    // is simply recomputed on each call, with the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixes in the descriptor, then each field's number times 37 and its value times 53, and
    // finally the unknown fields times 29. Integer overflow wraps around. The same fields are used
    // as in equals, so equal messages hash equally.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + SESSION_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getSessionTime());
    hash = (37 * hash) + RTC_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + rtcType_;
    hash = (37 * hash) + STATUS_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getStatus());
    hash = (37 * hash) + OPT_USER_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getOptUserId());
    hash = (37 * hash) + RESOLUTION_FIELD_NUMBER;
    hash = (53 * hash) + resolution_;
    hash = (37 * hash) + ABNORMAL_QUIT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAbnormalQuit());
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each byte-based overload hands the input to PARSER and reports malformed data as
   * InvalidProtocolBufferException.
   */
  public static RtcMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RtcMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RtcMessage parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RtcMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RtcMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RtcMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, so a failure of the stream itself
   * reaches the caller as an IOException.
   */
  public static RtcMessage parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RtcMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then parses only that many bytes, which allows several
   * messages to be read one after another from one stream.
   */
  public static RtcMessage parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static RtcMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RtcMessage parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RtcMessage parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder takes the branch that returns a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RtcMessage prototype) {
    // Only the prototype's non-default fields and its unknown fields are copied in, following
    // mergeFrom(RtcMessage).
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // For the default instance, merging would copy nothing, so a plain new Builder is returned
    // instead.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code RtcMessage}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:RtcMessage)
      RtcMessageOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Cmd.internal_static_RtcMessage_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_RtcMessage_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RtcMessage.class, RtcMessage.Builder.class);
    }

    // Construct using RtcMessage.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (RtcMessage.alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // Sets every field back to the same values the message's no-arg constructor uses, after the
      // base class resets the state it holds.
      super.clear();
      sessionTime_ = 0L;

      rtcType_ = 0;

      status_ = 0L;

      optUserId_ = 0L;

      resolution_ = 0;

      abnormalQuit_ = false;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_RtcMessage_descriptor;
    }

    @Override
    public RtcMessage getDefaultInstanceForType() {
      return RtcMessage.getDefaultInstance();
    }

    @Override
    public RtcMessage build() {
      RtcMessage result = buildPartial();
      // RtcMessage.isInitialized always returns true, so this check never throws for this type.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public RtcMessage buildPartial() {
      // The constructor hands over the base builder's state, then each field is copied. All fields
      // are primitives, so later changes to this builder do not affect the built message.
      RtcMessage result = new RtcMessage(this);
      result.sessionTime_ = sessionTime_;
      result.rtcType_ = rtcType_;
      result.status_ = status_;
      result.optUserId_ = optUserId_;
      result.resolution_ = resolution_;
      result.abnormalQuit_ = abnormalQuit_;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A message of this exact type takes the typed field-by-field merge. Any other Message goes
      // through the base class's descriptor-driven merge.
      if (other instanceof RtcMessage) {
        return mergeFrom((RtcMessage)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * A field from other replaces this builder's value only when it is non-default. A zero or
     * false in other therefore cannot clear a value already set here. For example, if this builder
     * holds sessionTime 5, merging an other with 0 keeps 5, while merging one with 7 gives 7.
     */
    public Builder mergeFrom(RtcMessage other) {
      // Merging the shared default instance would change nothing, so the method returns at once.
      if (other == RtcMessage.getDefaultInstance()) return this;
      if (other.getSessionTime() != 0L) {
        setSessionTime(other.getSessionTime());
      }
      if (other.rtcType_ != 0) {
        setRtcTypeValue(other.getRtcTypeValue());
      }
      if (other.getStatus() != 0L) {
        setStatus(other.getStatus());
      }
      if (other.getOptUserId() != 0L) {
        setOptUserId(other.getOptUserId());
      }
      if (other.resolution_ != 0) {
        setResolutionValue(other.getResolutionValue());
      }
      if (other.getAbnormalQuit() != false) {
        setAbnormalQuit(other.getAbnormalQuit());
      }
      // Unknown fields from other are merged in as well, after the known fields.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      RtcMessage parsedMessage = null;
      try {
        // Stream data is parsed into a separate message first and merged afterwards, so this
        // builder is changed only through mergeFrom(RtcMessage).
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the partial message attached by the stream constructor is recovered.
        // The finally block merges it before the exception propagates, so the fields read before
        // the error stay in this builder.
        parsedMessage = (RtcMessage) e.getUnfinishedMessage();
        // If the failure came from an underlying IOException, unwrapIOException rethrows that
        // original exception.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private long sessionTime_ ;
    /**
     * <code>int64 session_time = 1;</code>
     * @return The sessionTime.
     */
    @Override
    public long getSessionTime() {
      return sessionTime_;
    }
    /**
     * <code>int64 session_time = 1;</code>
     * @param value The sessionTime to set.
     * @return This builder for chaining.
     */
    public Builder setSessionTime(long value) {
      
      // Setters accept any value without validation, and each one calls onChanged after storing
      // it.
      sessionTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 session_time = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSessionTime() {
      
      sessionTime_ = 0L;
      onChanged();
      return this;
    }

    private int rtcType_ = 0;
    /**
     * <code>.RtcType rtc_type = 2;</code>
     * @return The enum numeric value on the wire for rtcType.
     */
    @Override public int getRtcTypeValue() {
      return rtcType_;
    }
    /**
     * <code>.RtcType rtc_type = 2;</code>
     * @param value The enum numeric value on the wire for rtcType to set.
     * @return This builder for chaining.
     */
    public Builder setRtcTypeValue(int value) {
      
      // Any int is accepted here, including numbers that have no RtcType constant; getRtcType then
      // returns UNRECOGNIZED for them.
      rtcType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.RtcType rtc_type = 2;</code>
     * @return The rtcType.
     */
    @Override
    public RtcType getRtcType() {
      @SuppressWarnings("deprecation")
      RtcType result = RtcType.valueOf(rtcType_);
      return result == null ? RtcType.UNRECOGNIZED : result;
    }
    /**
     * <code>.RtcType rtc_type = 2;</code>
     * @param value The rtcType to set.
     * @return This builder for chaining.
     */
    public Builder setRtcType(RtcType value) {
      // A null enum is rejected before the field is touched.
      if (value == null) {
        throw new NullPointerException();
      }
      
      rtcType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.RtcType rtc_type = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRtcType() {
      
      // Clearing stores 0, the same value the message's no-arg constructor uses.
      rtcType_ = 0;
      onChanged();
      return this;
    }

    private long status_ ;
    /**
     * <code>int64 status = 3;</code>
     * @return The status.
     */
    @Override
    public long getStatus() {
      return status_;
    }
    /**
     * <code>int64 status = 3;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(long value) {
      
      status_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int64 status = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      
      status_ = 0L;
      onChanged();
      return this;
    }

    private long optUserId_ ;
    /**
     * <code>uint64 opt_user_id = 4;</code>
     * @return The optUserId.
     */
    @Override
    public long getOptUserId() {
      return optUserId_;
    }
    /**
     * <code>uint64 opt_user_id = 4;</code>
     * @param value The optUserId to set.
     * @return This builder for chaining.
     */
    public Builder setOptUserId(long value) {
      
      // The long is written as uint64, so a negative value goes on the wire as a large unsigned
      // number in a ten-byte varint.
      optUserId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 opt_user_id = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearOptUserId() {
      
      optUserId_ = 0L;
      onChanged();
      return this;
    }

    private int resolution_ = 0;
    /**
     * <code>.RtcVideoResolution resolution = 5;</code>
     * @return The enum numeric value on the wire for resolution.
     */
    @Override public int getResolutionValue() {
      return resolution_;
    }
    /**
     * <code>.RtcVideoResolution resolution = 5;</code>
     * @param value The enum numeric value on the wire for resolution to set.
     * @return This builder for chaining.
     */
    public Builder setResolutionValue(int value) {
      
      // Like setRtcTypeValue, this stores any int unchecked, and getResolution maps numbers
      // without a constant to UNRECOGNIZED.
      resolution_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.RtcVideoResolution resolution = 5;</code>
     * @return The resolution.
     */
    @Override
    public RtcVideoResolution getResolution() {
      @SuppressWarnings("deprecation")
      RtcVideoResolution result = RtcVideoResolution.valueOf(resolution_);
      return result == null ? RtcVideoResolution.UNRECOGNIZED : result;
    }
    /**
     * <code>.RtcVideoResolution resolution = 5;</code>
     * @param value The resolution to set.
     * @return This builder for chaining.
     */
    public Builder setResolution(RtcVideoResolution value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Stores the constant's wire number, so getResolutionValue and getResolution stay in step.
      resolution_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.RtcVideoResolution resolution = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearResolution() {
      
      resolution_ = 0;
      onChanged();
      return this;
    }

    private boolean abnormalQuit_ ;
    /**
     * <code>bool abnormal_quit = 6;</code>
     * @return The abnormalQuit.
     */
    @Override
    public boolean getAbnormalQuit() {
      return abnormalQuit_;
    }
    /**
     * <code>bool abnormal_quit = 6;</code>
     * @param value The abnormalQuit to set.
     * @return This builder for chaining.
     */
    public Builder setAbnormalQuit(boolean value) {
      
      abnormalQuit_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool abnormal_quit = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAbnormalQuit() {
      
      abnormalQuit_ = false;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:RtcMessage)
  }

  // @@protoc_insertion_point(class_scope:RtcMessage)
  private static final RtcMessage DEFAULT_INSTANCE;
  static {
    // Created once when the class loads and shared by getDefaultInstance, newBuilder and
    // getDefaultInstanceForType.
    DEFAULT_INSTANCE = new RtcMessage();
  }

  public static RtcMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parsePartialFrom call builds a new instance with the stream constructor. AbstractParser
   * supplies the byte, buffer and stream variants on top of it, plus the initialization check that
   * the non-partial parse methods apply.
   */
  private static final Parser<RtcMessage>
      PARSER = new AbstractParser<RtcMessage>() {
    @Override
    public RtcMessage parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new RtcMessage(input, extensionRegistry);
    }
  };

  /**
   * Returns the same shared parser that the static parse methods and getParserForType use.
   */
  public static Parser<RtcMessage> parser() {
    return PARSER;
  }

  @Override
  public Parser<RtcMessage> getParserForType() {
    return PARSER;
  }

  @Override
  public RtcMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
