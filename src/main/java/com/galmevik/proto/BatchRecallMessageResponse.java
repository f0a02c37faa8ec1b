/*
 * Defines an immutable message with an optional nested BaseResponse under field 1 and an ordered
 * list of RecallMessageResponse entries under field 2, plus a Builder for making one. Bytes reach
 * the message through the static parse methods, which all go to PARSER and from there to the
 * private stream constructor that reads tags until the input ends. writeTo and getSerializedSize
 * go the other way and must agree on the layout. A Builder gathers values and hands them to a new
 * message in buildPartial, sharing its list with the result and copying it again only if it is
 * edited later.
 */
package com.galmevik.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Field values never change once a message exists, which is what lets the size, hash and
 * initialization results be cached on first use. All changes go through Builder instead.
 */
public final class BatchRecallMessageResponse extends
    GeneratedMessageV3 implements
    BatchRecallMessageResponseOrBuilder {

  /**
   * On the wire each occurrence of a field is tagged (number << 3) | 2 for a nested message, so
   * field 1 appears as 10 and field 2 as 18 in the parse switch; hashCode also mixes these numbers
   * in.
   */
  public static final int RESPONSE_FIELD_NUMBER = 1;
  public static final int RESP_FIELD_NUMBER = 2;
  private static final long serialVersionUID = 0L;
  /**
   * DEFAULT_INSTANCE is the empty message; getters return BaseResponse's counterpart when field 1
   * is unset, and toBuilder checks identity against this one to skip a merge.
   */
  private static final BatchRecallMessageResponse DEFAULT_INSTANCE;
  private static final Parser<BatchRecallMessageResponse> PARSER;

  static {
    DEFAULT_INSTANCE = new BatchRecallMessageResponse();
    // Every parse entry point ends up here, and this parser only calls the streaming constructor.
    // Because isInitialized always reports true, partial and full parses accept the same inputs.
    PARSER = new AbstractParser<BatchRecallMessageResponse>() {
      @Override
      public BatchRecallMessageResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BatchRecallMessageResponse(input, extensionRegistry);
      }
    };
  }

  /**
   * Null means field 1 was never present; getters substitute BaseResponse's default instance so
   * callers never see null.
   */
  private BaseResponse response_;
  /**
   * Either the shared empty list or an unmodifiable one, fixed at construction, so getRespList can
   * hand it out directly.
   */
  private List<RecallMessageResponse> resp_;
  /**
   * -1 means not yet checked and 1 means initialized; the value is filled in by the first
   * isInitialized call.
   */
  private byte memoizedIsInitialized = -1;

  // Use BatchRecallMessageResponse.newBuilder() to construct.
  private BatchRecallMessageResponse(
      GeneratedMessageV3.Builder<?> builder) {
    // Only the builder's unknown fields are taken here; Builder.buildPartial copies both field
    // values in afterwards.
    super(builder);
  }

  private BatchRecallMessageResponse() {
    // Starting with the shared empty list means a message without entries allocates nothing; the
    // parse constructor replaces it only on the first field 2 tag.
    resp_ = Collections.emptyList();
  }

  public static BatchRecallMessageResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<BatchRecallMessageResponse> parser() {
    return PARSER;
  }

  /**
   * The parseFrom overloads differ only in input source; each throws
   * InvalidProtocolBufferException on malformed bytes.
   */
  public static BatchRecallMessageResponse parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static BatchRecallMessageResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static BatchRecallMessageResponse parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static BatchRecallMessageResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static BatchRecallMessageResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static BatchRecallMessageResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * The stream overloads go through parseWithIOException so a failing stream surfaces as its own
   * IOException rather than being wrapped.
   */
  public static BatchRecallMessageResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static BatchRecallMessageResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on one stream; at a clean end of stream it returns null instead of throwing.
   */
  public static BatchRecallMessageResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static BatchRecallMessageResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static BatchRecallMessageResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static BatchRecallMessageResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static BatchRecallMessageResponse.Builder newBuilder() {
    // toBuilder on the default instance skips mergeFrom, so this is just a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static BatchRecallMessageResponse.Builder newBuilder(
      BatchRecallMessageResponse prototype) {
    // Copies prototype's content into a fresh builder; its entry list is shared until the builder
    // first changes it.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
    protected Object newInstance(
    UnusedPrivateParameter unused) {
    // Gives the superclass a fresh empty instance; the parameter type only limits who can call it.
    return new BatchRecallMessageResponse();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
      // Holds every field whose tag the parser did not recognise; writeTo, equals and hashCode all
      // include it, so such data survives a parse and re-serialize round trip.
      return unknownFields;
  }

  private BatchRecallMessageResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // this() sets resp_ to the empty list, so a stream with no field 2 leaves an empty, not null,
    // list.
    this();
    // Throws NullPointerException at once if no registry is passed, before any bytes are consumed.
    extensionRegistry.getClass();
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    // Bit 0x1 records that resp_ has been swapped for a new ArrayList, which the finally block
    // must freeze.
    int mutable_bitField0_ = 0;
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input, which the first case turns into loop exit.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // A second occurrence of field 1 does not replace the first: the earlier value becomes a
          // builder and the new one is merged over it, so fields set in the later copy win and
          // repeated ones are appended.
          case 10: {
            BaseResponse.Builder subBuilder = null;
            if (response_ != null) {
              subBuilder = response_.toBuilder();
            }
            response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(response_);
              response_ = subBuilder.buildPartial();
            }

            break;
          }
          // Each occurrence appends one entry in wire order. The list is allocated only on the
          // first such tag, so three field 2 records yield one ArrayList holding three entries.
          case 18: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              resp_ = new ArrayList<RecallMessageResponse>();
              mutable_bitField0_ |= 0x00000001;
            }
            resp_.add(
                input.readMessage(RecallMessageResponse.parser(), extensionRegistry));
            break;
          }
          // Any other tag is kept in unknownFields; parseUnknownField reports false for an
          // end-group tag, which also stops the loop.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can still use what
      // was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even the unfinished message carried by an exception
      // holds an unmodifiable list and built unknown fields.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        resp_ = Collections.unmodifiableList(resp_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  public static final Descriptors.Descriptor
  getDescriptor() {
    // Schema descriptor held in Cmd; used for reflective access and mixed into hashCode.
    return Cmd.internal_static_BatchRecallMessageResponse_descriptor;
  }

  @Override
    protected FieldAccessorTable
  internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use.
    return Cmd.internal_static_BatchRecallMessageResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BatchRecallMessageResponse.class,
            Builder.class);
  }

  /**
   * <code>.BaseResponse response = 1;</code>
   */
  public boolean hasResponse() {
    // Presence is tracked by null alone, so setting field 1 to an empty BaseResponse still counts
    // as present.
    return response_ != null;
  }

  /**
   * <code>.BaseResponse response = 1;</code>
   */
  public BaseResponse getResponse() {
    // Never returns null; an absent field reads as the default instance, so use hasResponse to
    // tell absent from empty.
    return response_ == null ? BaseResponse.getDefaultInstance() : response_;
  }

  /**
   * <code>.BaseResponse response = 1;</code>
   */
  public BaseResponseOrBuilder getResponseOrBuilder() {
    return getResponse();
  }

  /**
   * <code>repeated .RecallMessageResponse resp = 2;</code>
   */
  public List<RecallMessageResponse> getRespList() {
    // Returns the stored list itself; it is the empty list or unmodifiable, so callers cannot
    // change the message through it.
    return resp_;
  }

  /**
   * <code>repeated .RecallMessageResponse resp = 2;</code>
   */
  public List<? extends RecallMessageResponseOrBuilder>
  getRespOrBuilderList() {
    return resp_;
  }

  /**
   * <code>repeated .RecallMessageResponse resp = 2;</code>
   */
  public int getRespCount() {
    return resp_.size();
  }

  /**
   * <code>repeated .RecallMessageResponse resp = 2;</code>
   */
  public RecallMessageResponse getResp(int index) {
    // Throws IndexOutOfBoundsException for an index outside 0 to getRespCount() - 1.
    return resp_.get(index);
  }

  /**
   * <code>repeated .RecallMessageResponse resp = 2;</code>
   */
  public RecallMessageResponseOrBuilder getRespOrBuilder(
      int index) {
    return resp_.get(index);
  }

  @Override
  public final boolean isInitialized() {
    // Reads the memo once into a local so the checks below see one consistent value.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    // There are no required fields or nested checks, so the first call just records success.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Field 1 is written only when present, field 2 entries go out in list order each with its own
    // tag, and unknown fields come last; getSerializedSize counts exactly this layout.
    if (response_ != null) {
      output.writeMessage(1, getResponse());
    }
    for (int i = 0; i < resp_.size(); i++) {
      output.writeMessage(2, resp_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; since the message cannot change, the cached sum
    // stays correct.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (response_ != null) {
      // computeMessageSize counts the tag, the length varint and the nested bytes, matching what
      // writeTo emits for the same field.
      size += CodedOutputStream
          .computeMessageSize(1, getResponse());
    }
    for (int i = 0; i < resp_.size(); i++) {
      size += CodedOutputStream
          .computeMessageSize(2, resp_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BatchRecallMessageResponse)) {
      // Other types fall back to the superclass comparison rather than returning false here.
      return super.equals(obj);
    }
    BatchRecallMessageResponse other = (BatchRecallMessageResponse) obj;

    // Present versus absent is unequal even when the present value equals the default instance.
    if (hasResponse() != other.hasResponse()) return false;
    if (hasResponse()) {
      if (!getResponse()
          .equals(other.getResponse())) return false;
    }
    // Entry lists compare element by element in order, so the same entries in another order are
    // not equal.
    if (!getRespList()
        .equals(other.getRespList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks not computed; a hash that really comes out as 0 is simply recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each present field mixes in its field number and then its value, so one value under a
    // different field hashes differently; empty fields add nothing, which keeps the hash in line
    // with equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasResponse()) {
      hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
      hash = (53 * hash) + getResponse().hashCode();
    }
    if (getRespCount() > 0) {
      hash = (37 * hash) + RESP_FIELD_NUMBER;
      hash = (53 * hash) + getRespList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  @Override
  public Parser<BatchRecallMessageResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public BatchRecallMessageResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Builder toBuilder() {
    // The default instance is empty, so a plain new Builder already matches it without paying for
    // a merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
    protected Builder newBuilderForType(
      BuilderParent parent) {
    // The builder is created under a parent builder, so its changes are reported to that parent.
    return new Builder(parent);
  }

  /**
   * <pre>
   * 批量撤回消息响应
   * </pre>
   *
   * Protobuf type {@code BatchRecallMessageResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      BatchRecallMessageResponseOrBuilder {

    /**
     * Bit 0x1 set means resp_ is an ArrayList this builder owns and may change in place; clear
     * means resp_ may be shared with a built or merged message and must be copied first by
     * ensureRespIsMutable.
     */
    private int bitField0_;
    /**
     * Each field has two storage modes: a plain value (response_, resp_) or a field builder
     * (responseBuilder_, respBuilder_). Once a field builder exists the plain value is nulled and
     * every accessor goes through the builder.
     */
    private BaseResponse response_;
    private SingleFieldBuilderV3<
        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
    private List<RecallMessageResponse> resp_ = Collections.emptyList();
    private RepeatedFieldBuilderV3<
        RecallMessageResponse, RecallMessageResponse.Builder, RecallMessageResponseOrBuilder> respBuilder_;

    // Construct using BatchRecallMessageResponse.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return Cmd.internal_static_BatchRecallMessageResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return Cmd.internal_static_BatchRecallMessageResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BatchRecallMessageResponse.class,
              BatchRecallMessageResponse.Builder.class);
    }

    private void maybeForceBuilderInitialization() {
      // With GeneratedMessageV3.alwaysUseFieldBuilders on, the list enters field builder mode at
      // once instead of on first need.
      if (BatchRecallMessageResponse.alwaysUseFieldBuilders) {
        getRespFieldBuilder();
      }
    }

    @Override
    public Builder clear() {
      super.clear();
      // A response field builder is discarded, while the list field builder is kept and only
      // emptied, so later list calls stay in builder mode.
      if (responseBuilder_ == null) {
        response_ = null;
      } else {
        response_ = null;
        responseBuilder_ = null;
      }
      if (respBuilder_ == null) {
        resp_ = Collections.emptyList();
        // Clearing the bit marks the empty list as shared, so the next add copies it into a new
        // ArrayList.
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        respBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return Cmd.internal_static_BatchRecallMessageResponse_descriptor;
    }

    @Override
    public BatchRecallMessageResponse getDefaultInstanceForType() {
      return BatchRecallMessageResponse.getDefaultInstance();
    }

    @Override
    public BatchRecallMessageResponse build() {
      // Same as buildPartial plus the initialization check, which this message always passes.
      BatchRecallMessageResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public BatchRecallMessageResponse buildPartial() {
      BatchRecallMessageResponse result = new BatchRecallMessageResponse(this);
      if (responseBuilder_ == null) {
        result.response_ = response_;
      } else {
        // Field builder mode: the nested message is built from the builder's current state.
        result.response_ = responseBuilder_.build();
      }
      if (respBuilder_ == null) {
        // Freezing the list and clearing the bit hands the same list object to the message without
        // a copy; a later edit makes a fresh copy, so the built message stays unchanged. Built
        // with 2 entries and then addResp: the builder moves to a new 3-entry list while the
        // message keeps 2.
        if (((bitField0_ & 0x00000001) != 0)) {
          resp_ = Collections.unmodifiableList(resp_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.resp_ = resp_;
      } else {
        result.resp_ = respBuilder_.build();
      }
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
      // These overrides only narrow the return type to Builder so chained calls keep this type;
      // the behaviour is the superclass's.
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
      // Same-type messages take the field-by-field path below; any other Message goes through the
      // superclass's descriptor-based merge.
      if (other instanceof BatchRecallMessageResponse) {
        return mergeFrom((BatchRecallMessageResponse) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(BatchRecallMessageResponse other) {
      // Merging the default instance would change nothing, so it returns at once; this is an
      // identity check only.
      if (other == BatchRecallMessageResponse.getDefaultInstance()) return this;
      if (other.hasResponse()) {
        // Field 1 is merged into any current value rather than replacing it.
        mergeResponse(other.getResponse());
      }
      if (respBuilder_ == null) {
        if (!other.resp_.isEmpty()) {
          // With no entries of its own, the builder takes other's list object as is and marks it
          // shared, avoiding a copy; otherwise it copies into its own list and appends. An empty
          // builder plus a 3-entry message shares that list; a builder with 2 entries ends with 5
          // in a new ArrayList.
          if (resp_.isEmpty()) {
            resp_ = other.resp_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureRespIsMutable();
            resp_.addAll(other.resp_);
          }
          onChanged();
        }
      } else {
        if (!other.resp_.isEmpty()) {
          // An empty field builder is thrown away and other's list is taken in plain mode without
          // copying; a new field builder wraps it only if field builders are forced.
          if (respBuilder_.isEmpty()) {
            respBuilder_.dispose();
            respBuilder_ = null;
            resp_ = other.resp_;
            bitField0_ = (bitField0_ & ~0x00000001);
            respBuilder_ =
                BatchRecallMessageResponse.alwaysUseFieldBuilders ?
                    getRespFieldBuilder() : null;
          } else {
            // Otherwise the entries are appended to the existing field builder.
            respBuilder_.addAllMessages(other.resp_);
          }
        }
      }
      // Other's unknown fields are merged in too, so they survive the merge.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields exist, so a builder always counts as complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      BatchRecallMessageResponse parsedMessage = null;
      try {
        // The parse goes into a new message that is then merged, so fields already in this builder
        // are combined with, not replaced by, what is read.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On malformed input the partial message is still merged in the finally block before the
        // error leaves, so the builder keeps every field read up to the failure.
        parsedMessage = (BatchRecallMessageResponse) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public boolean hasResponse() {
      // An existing field builder counts as presence, so calling getResponseBuilder alone makes
      // this true even if nothing is set on it.
      return responseBuilder_ != null || response_ != null;
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponse getResponse() {
      if (responseBuilder_ == null) {
        return response_ == null ? BaseResponse.getDefaultInstance() : response_;
      } else {
        return responseBuilder_.getMessage();
      }
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder setResponse(BaseResponse value) {
      if (responseBuilder_ == null) {
        // Null is refused here only in plain mode; in field builder mode the check is left to
        // setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        response_ = value;
        onChanged();
      } else {
        responseBuilder_.setMessage(value);
      }

      return this;
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder setResponse(
        BaseResponse.Builder builderForValue) {
      if (responseBuilder_ == null) {
        // The given builder is built right away, so later edits to it do not reach this field.
        response_ = builderForValue.build();
        onChanged();
      } else {
        responseBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder mergeResponse(BaseResponse value) {
      if (responseBuilder_ == null) {
        if (response_ != null) {
          // With a current value, a copy of it takes value's fields on top: set fields overwrite
          // and repeated ones append. Without one, value is stored as is.
          response_ =
              BaseResponse.newBuilder(response_).mergeFrom(value).buildPartial();
        } else {
          response_ = value;
        }
        onChanged();
      } else {
        responseBuilder_.mergeFrom(value);
      }

      return this;
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder clearResponse() {
      if (responseBuilder_ == null) {
        response_ = null;
        onChanged();
      } else {
        // Both storage slots are dropped, so the next access is back in plain mode with the field
        // absent.
        response_ = null;
        responseBuilder_ = null;
      }

      return this;
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponse.Builder getResponseBuilder() {

      onChanged();
      // Puts field 1 into field builder mode and returns its nested builder, whose later edits
      // show up in getResponse and buildPartial.
      return getResponseFieldBuilder().getBuilder();
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponseOrBuilder getResponseOrBuilder() {
      if (responseBuilder_ != null) {
        // Returns the live nested builder if one exists, otherwise the stored message or the
        // default instance.
        return responseBuilder_.getMessageOrBuilder();
      } else {
        return response_ == null ?
            BaseResponse.getDefaultInstance() : response_;
      }
    }

    /**
     * <code>.BaseResponse response = 1;</code>
     */
    private SingleFieldBuilderV3<
        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>
    getResponseFieldBuilder() {
      if (responseBuilder_ == null) {
        // Seeded with getResponse(), so an absent field starts from the default instance.
        responseBuilder_ = new SingleFieldBuilderV3<
            BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>(
            getResponse(),
            getParentForChildren(),
            isClean());
        // The field builder now holds the value alone, so the plain slot is cleared.
        response_ = null;
      }
      return responseBuilder_;
    }

    private void ensureRespIsMutable() {
      // Copy-on-write: a shared or frozen list is copied into a new ArrayList the first time this
      // builder must change it; later calls see the bit and do nothing.
      if (!((bitField0_ & 0x00000001) != 0)) {
        resp_ = new ArrayList<RecallMessageResponse>(resp_);
        bitField0_ |= 0x00000001;
      }
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public List<RecallMessageResponse> getRespList() {
      if (respBuilder_ == null) {
        // Wrapped on every call so callers cannot change a list that may be shared without going
        // through ensureRespIsMutable.
        return Collections.unmodifiableList(resp_);
      } else {
        return respBuilder_.getMessageList();
      }
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public int getRespCount() {
      if (respBuilder_ == null) {
        return resp_.size();
      } else {
        return respBuilder_.getCount();
      }
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public RecallMessageResponse getResp(int index) {
      if (respBuilder_ == null) {
        return resp_.get(index);
      } else {
        return respBuilder_.getMessage(index);
      }
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder setResp(
        int index, RecallMessageResponse value) {
      if (respBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRespIsMutable();
        // Replaces the entry at index; an index outside the list throws IndexOutOfBoundsException.
        resp_.set(index, value);
        onChanged();
      } else {
        respBuilder_.setMessage(index, value);
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder setResp(
        int index, RecallMessageResponse.Builder builderForValue) {
      if (respBuilder_ == null) {
        ensureRespIsMutable();
        resp_.set(index, builderForValue.build());
        onChanged();
      } else {
        respBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder addResp(RecallMessageResponse value) {
      if (respBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRespIsMutable();
        resp_.add(value);
        onChanged();
      } else {
        respBuilder_.addMessage(value);
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder addResp(
        int index, RecallMessageResponse value) {
      if (respBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRespIsMutable();
        // Inserts before index and shifts later entries up; index may equal the count to append at
        // the end.
        resp_.add(index, value);
        onChanged();
      } else {
        respBuilder_.addMessage(index, value);
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder addResp(
        RecallMessageResponse.Builder builderForValue) {
      if (respBuilder_ == null) {
        ensureRespIsMutable();
        resp_.add(builderForValue.build());
        onChanged();
      } else {
        respBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder addResp(
        int index, RecallMessageResponse.Builder builderForValue) {
      if (respBuilder_ == null) {
        ensureRespIsMutable();
        resp_.add(index, builderForValue.build());
        onChanged();
      } else {
        respBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder addAllResp(
        Iterable<? extends RecallMessageResponse> values) {
      if (respBuilder_ == null) {
        ensureRespIsMutable();
        // Appends every element of values in iteration order to the builder's own list.
        AbstractMessageLite.Builder.addAll(
            values, resp_);
        onChanged();
      } else {
        respBuilder_.addAllMessages(values);
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder clearResp() {
      if (respBuilder_ == null) {
        // Swaps in the shared empty list rather than emptying the current one in place, so a list
        // that may be shared with a built message is left untouched.
        resp_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        respBuilder_.clear();
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public Builder removeResp(int index) {
      if (respBuilder_ == null) {
        ensureRespIsMutable();
        // remove takes a position, not an entry; an out-of-range index throws
        // IndexOutOfBoundsException.
        resp_.remove(index);
        onChanged();
      } else {
        respBuilder_.remove(index);
      }
      return this;
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public RecallMessageResponse.Builder getRespBuilder(
        int index) {
      // Puts the list into field builder mode; the returned nested builder edits entry index in
      // place.
      return getRespFieldBuilder().getBuilder(index);
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public RecallMessageResponseOrBuilder getRespOrBuilder(
        int index) {
      if (respBuilder_ == null) {
        return resp_.get(index);
      } else {
        return respBuilder_.getMessageOrBuilder(index);
      }
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public List<? extends RecallMessageResponseOrBuilder>
    getRespOrBuilderList() {
      if (respBuilder_ != null) {
        return respBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(resp_);
      }
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public RecallMessageResponse.Builder addRespBuilder() {
      // Appends a new entry that starts as the default instance and returns its builder for
      // filling in.
      return getRespFieldBuilder().addBuilder(
          RecallMessageResponse.getDefaultInstance());
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public RecallMessageResponse.Builder addRespBuilder(
        int index) {
      return getRespFieldBuilder().addBuilder(
          index, RecallMessageResponse.getDefaultInstance());
    }

    /**
     * <code>repeated .RecallMessageResponse resp = 2;</code>
     */
    public List<RecallMessageResponse.Builder>
    getRespBuilderList() {
      return getRespFieldBuilder().getBuilderList();
    }

    private RepeatedFieldBuilderV3<
        RecallMessageResponse, RecallMessageResponse.Builder, RecallMessageResponseOrBuilder>
    getRespFieldBuilder() {
      if (respBuilder_ == null) {
        // The flag passed along tells the field builder whether resp_ is owned, bit 0x1, and may
        // be changed in place, or must be copied before any change.
        respBuilder_ = new RepeatedFieldBuilderV3<
            RecallMessageResponse, RecallMessageResponse.Builder, RecallMessageResponseOrBuilder>(
            resp_,
            ((bitField0_ & 0x00000001) != 0),
            getParentForChildren(),
            isClean());
        // Plain storage is dropped; from here on respBuilder_ alone holds the entries.
        resp_ = null;
      }
      return respBuilder_;
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Kept final, with the Builder return type, so unknown field handling cannot be changed by
      // subclasses.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

}
