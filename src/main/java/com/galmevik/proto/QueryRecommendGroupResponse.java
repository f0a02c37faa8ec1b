/*
 * Holds a reply made of an optional BaseResponse (field 1) and an ordered list of GroupInfo
 * entries (field 2), and converts it to and from the protobuf wire format. Every parseFrom
 * overload goes through the static PARSER, which calls the private stream constructor. That
 * constructor reads tags until the input ends, merges repeated occurrences of field 1, appends
 * each field 2 entry, and then freezes the list. A built message is not changed afterwards; edits
 * go through the nested Builder, which keeps either plain fields or lazily created field builders
 * and copies them into a new message in buildPartial. Serialized size and hash code are cached
 * after their first computation.
 */
package com.galmevik.proto;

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
import java.util.List;

/**
 * <pre>
 * 返回推荐群组下的群组列表
 * </pre>
 *
 * Protobuf type {@code QueryRecommendGroupResponse}
 */
public final class QueryRecommendGroupResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:QueryRecommendGroupResponse)
        QueryRecommendGroupResponseOrBuilder {
private static final long serialVersionUID = 0L;
  // Use QueryRecommendGroupResponse.newBuilder() to construct.
  private QueryRecommendGroupResponse(GeneratedMessageV3.Builder<?> builder) {
    // The superclass takes the builder's unknown fields; the two message fields are filled in
    // afterwards by Builder.buildPartial.
    super(builder);
  }
  private QueryRecommendGroupResponse() {
    // Starting from the shared empty list means list getters never see null; response_ stays null,
    // which is how "unset" is represented.
    groupInfo_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Lets the library create an empty instance reflectively, without going through a builder.
    return new QueryRecommendGroupResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private QueryRecommendGroupResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0 records whether groupInfo_ has been replaced by a fresh ArrayList during this parse,
    // so the shared empty list set by this() is never mutated.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of input; any other tag is (field number << 3) | wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is (1 << 3) | 2, meaning field 1 encoded as a length-delimited message.
          case 10: {
            BaseResponse.Builder subBuilder = null;
            // If field 1 appears more than once in the input, the later copy is merged into the
            // earlier one rather than replacing it, following the standard protobuf merge rule for
            // singular message fields.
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
          // Tag 18 is (2 << 3) | 2; each occurrence appends one GroupInfo in wire order, so three
          // such records yield a list of size 3.
          case 18: {
            // The first entry allocates the ArrayList and sets bit 0; later entries reuse it.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              groupInfo_ = new java.util.ArrayList<GroupInfo>();
              mutable_bitField0_ |= 0x00000001;
            }
            groupInfo_.add(
                input.readMessage(GroupInfo.parser(), extensionRegistry));
            break;
          }
          default: {
            // Unrecognised tags are kept in unknownFields so writeTo emits them again;
            // parseUnknownField returns false on an end-group tag, which stops the loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly read message so a caller such as Builder.mergeFrom can keep the fields
      // read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped so that callers only have to handle the protobuf exception
      // type.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // The finally block runs on success and on failure, so even the unfinished message attached
      // to an exception has a read-only list and its unknown fields set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        groupInfo_ = java.util.Collections.unmodifiableList(groupInfo_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor object lives in Cmd; this class only hands it out.
    return Cmd.internal_static_QueryRecommendGroupResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Field accessors for reflection are bound on first use and reused after that.
    return Cmd.internal_static_QueryRecommendGroupResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            QueryRecommendGroupResponse.class, com.galmevik.proto.QueryRecommendGroupResponse.Builder.class);
  }

  public static final int RESPONSE_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent; the getters below substitute the default instance.
   */
  private BaseResponse response_;
  /**
   * <code>.BaseResponse response = 1;</code>
   * @return Whether the response field is set.
   */
  @Override
  public boolean hasResponse() {
    // Presence is decided only by null, so an explicitly set but empty BaseResponse still counts
    // as present.
    return response_ != null;
  }
  /**
   * <code>.BaseResponse response = 1;</code>
   * @return The response.
   */
  @Override
  public BaseResponse getResponse() {
    // Never returns null; an absent field reads as BaseResponse's default instance.
    return response_ == null ? BaseResponse.getDefaultInstance() : response_;
  }
  /**
   * <code>.BaseResponse response = 1;</code>
   */
  @Override
  public BaseResponseOrBuilder getResponseOrBuilder() {
    return getResponse();
  }

  public static final int GROUP_INFO_FIELD_NUMBER = 2;
  private List<GroupInfo> groupInfo_;
  /**
   * <pre>
   * 群组列表
   * </pre>
   *
   * <code>repeated .GroupInfo group_info = 2;</code>
   */
  @Override
  public List<GroupInfo> getGroupInfoList() {
    // The internal list is returned without copying; the parse and build paths shown hand it over
    // as an unmodifiable list, so callers cannot change the message through it.
    return groupInfo_;
  }
  /**
   * <pre>
   * 群组列表
   * </pre>
   *
   * <code>repeated .GroupInfo group_info = 2;</code>
   */
  @Override
  public List<? extends GroupInfoOrBuilder>
      getGroupInfoOrBuilderList() {
    return groupInfo_;
  }
  /**
   * <pre>
   * 群组列表
   * </pre>
   *
   * <code>repeated .GroupInfo group_info = 2;</code>
   */
  @Override
  public int getGroupInfoCount() {
    return groupInfo_.size();
  }
  /**
   * <pre>
   * 群组列表
   * </pre>
   *
   * <code>repeated .GroupInfo group_info = 2;</code>
   */
  @Override
  public GroupInfo getGroupInfo(int index) {
    // The index must lie in 0..count-1, or the list throws IndexOutOfBoundsException.
    return groupInfo_.get(index);
  }
  /**
   * <pre>
   * 群组列表
   * </pre>
   *
   * <code>repeated .GroupInfo group_info = 2;</code>
   */
  @Override
  public GroupInfoOrBuilder getGroupInfoOrBuilder(
      int index) {
    return groupInfo_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the check always ends in true and is cached.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Field 1 is written only when present and before the list entries; unknown fields come last.
    if (response_ != null) {
      output.writeMessage(1, getResponse());
    }
    // Each entry becomes its own field 2 record in list order, so an empty list writes nothing.
    for (int i = 0; i < groupInfo_.size(); i++) {
      output.writeMessage(2, groupInfo_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The inherited memoizedSize starts at -1; once computed it stays valid because the message
    // does not change.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (response_ != null) {
      // Each computeMessageSize term covers the tag, the length prefix and the nested message
      // body.
      size += CodedOutputStream
        .computeMessageSize(1, getResponse());
    }
    for (int i = 0; i < groupInfo_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, groupInfo_.get(i));
    }
    // Unknown fields are counted so the total matches exactly what writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.galmevik.proto.QueryRecommendGroupResponse)) {
      // Objects of another type fall back to the inherited comparison.
      return super.equals(obj);
    }
    com.galmevik.proto.QueryRecommendGroupResponse other = (com.galmevik.proto.QueryRecommendGroupResponse) obj;

    // Presence must match before contents are compared, so an unset response and an explicitly set
    // empty one make two messages unequal.
    if (hasResponse() != other.hasResponse()) return false;
    if (hasResponse()) {
      if (!getResponse()
          .equals(other.getResponse())) return false;
    }
    // List equality compares the entries pairwise in order, so the same groups in a different
    // order are not equal.
    if (!getGroupInfoList()
        .equals(other.getGroupInfoList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks "not yet computed"; a hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Descriptor, field numbers and values are mixed with different primes; a field adds its
    // number and value only when present or non-empty, matching the presence rules used by equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasResponse()) {
      hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
      hash = (53 * hash) + getResponse().hashCode();
    }
    if (getGroupInfoCount() > 0) {
      hash = (37 * hash) + GROUP_INFO_FIELD_NUMBER;
      hash = (53 * hash) + getGroupInfoList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte[] forms report malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(java.io.InputStream input)
      throws IOException {
    // The stream forms let a plain IOException from the underlying stream surface as itself
    // instead of wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then only that many bytes, so several messages can
    // follow one another in one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.galmevik.proto.QueryRecommendGroupResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the empty default instance gives an empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(com.galmevik.proto.QueryRecommendGroupResponse prototype) {
    // The prototype's fields are merged into the fresh builder, so later edits to the builder do
    // not touch the prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent notifies that parent when it changes, which nested builders rely on.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 返回推荐群组下的群组列表
   * </pre>
   *
   * Protobuf type {@code QueryRecommendGroupResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:QueryRecommendGroupResponse)
      com.galmevik.proto.QueryRecommendGroupResponseOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Cmd.internal_static_QueryRecommendGroupResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_QueryRecommendGroupResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.galmevik.proto.QueryRecommendGroupResponse.class, com.galmevik.proto.QueryRecommendGroupResponse.Builder.class);
    }

    // Construct using com.galmevik.proto.QueryRecommendGroupResponse.newBuilder()
    private Builder() {
      // Runs the same eager set-up for both constructors.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // When the library-wide alwaysUseFieldBuilders switch is on, the list field builder is
      // created at once instead of on first need.
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getGroupInfoFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Both branches end with no response; an existing field builder is dropped rather than
      // cleared, so a later getResponseBuilder starts a new one.
      if (responseBuilder_ == null) {
        response_ = null;
      } else {
        response_ = null;
        responseBuilder_ = null;
      }
      // On the plain path the list goes back to the shared empty list and bit 0 is cleared, so the
      // next edit copies before writing; on the field-builder path the entries are removed in
      // place.
      if (groupInfoBuilder_ == null) {
        groupInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        groupInfoBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_QueryRecommendGroupResponse_descriptor;
    }

    @Override
    public com.galmevik.proto.QueryRecommendGroupResponse getDefaultInstanceForType() {
      return com.galmevik.proto.QueryRecommendGroupResponse.getDefaultInstance();
    }

    @Override
    public com.galmevik.proto.QueryRecommendGroupResponse build() {
      com.galmevik.proto.QueryRecommendGroupResponse result = buildPartial();
      // isInitialized always returns true for this message, so this exception is never thrown
      // here.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public com.galmevik.proto.QueryRecommendGroupResponse buildPartial() {
      com.galmevik.proto.QueryRecommendGroupResponse result = new com.galmevik.proto.QueryRecommendGroupResponse(this);
      // The response comes either from the plain field or is built from the field builder,
      // whichever currently holds it.
      if (responseBuilder_ == null) {
        result.response_ = response_;
      } else {
        result.response_ = responseBuilder_.build();
      }
      if (groupInfoBuilder_ == null) {
        // If the builder owns a mutable list, it is wrapped read-only and bit 0 cleared; the
        // message and builder then share it, and the next builder edit copies it first in
        // ensureGroupInfoIsMutable, so the built message is unaffected by later edits.
        if (((bitField0_ & 0x00000001) != 0)) {
          groupInfo_ = java.util.Collections.unmodifiableList(groupInfo_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.groupInfo_ = groupInfo_;
      } else {
        result.groupInfo_ = groupInfoBuilder_.build();
      }
      // onBuilt lets the library reset the builder's change tracking after a build.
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
      // Messages of this exact type take the typed merge; anything else goes through the inherited
      // field-by-field merge.
      if (other instanceof com.galmevik.proto.QueryRecommendGroupResponse) {
        return mergeFrom((com.galmevik.proto.QueryRecommendGroupResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(com.galmevik.proto.QueryRecommendGroupResponse other) {
      // The default instance carries nothing, so merging it is a no-op.
      if (other == com.galmevik.proto.QueryRecommendGroupResponse.getDefaultInstance()) return this;
      if (other.hasResponse()) {
        // The response is merged field by field into any existing one rather than replacing it.
        mergeResponse(other.getResponse());
      }
      if (groupInfoBuilder_ == null) {
        if (!other.groupInfo_.isEmpty()) {
          // An empty builder list simply adopts the other message's read-only list without copying
          // and clears bit 0, deferring the copy until an edit; otherwise entries are appended,
          // e.g. [A] merged with [B, C] gives [A, B, C].
          if (groupInfo_.isEmpty()) {
            groupInfo_ = other.groupInfo_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureGroupInfoIsMutable();
            groupInfo_.addAll(other.groupInfo_);
          }
          onChanged();
        }
      } else {
        if (!other.groupInfo_.isEmpty()) {
          // An empty field builder is discarded and the other list adopted as in the plain path; a
          // new field builder is made only when the library switch demands it.
          if (groupInfoBuilder_.isEmpty()) {
            groupInfoBuilder_.dispose();
            groupInfoBuilder_ = null;
            groupInfo_ = other.groupInfo_;
            bitField0_ = (bitField0_ & ~0x00000001);
            groupInfoBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getGroupInfoFieldBuilder() : null;
          } else {
            groupInfoBuilder_.addAllMessages(other.groupInfo_);
          }
        }
      }
      // Unknown fields from the other message are merged in as well, so they survive a later
      // writeTo.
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
      com.galmevik.proto.QueryRecommendGroupResponse parsedMessage = null;
      try {
        // Parses without the initialization check; the result is then merged into this builder.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error the fields read so far are still merged by the finally block before the
        // exception propagates.
        parsedMessage = (com.galmevik.proto.QueryRecommendGroupResponse) e.getUnfinishedMessage();
        // If the failure came from an IOException, that original exception is rethrown instead of
        // the protobuf wrapper.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0 set means groupInfo_ is an ArrayList owned by this builder and may be mutated; clear
     * means it may be shared with a message and must be copied before any change.
     */
    private int bitField0_;

    /**
     * Once responseBuilder_ exists, response_ is kept null, so exactly one of the two holds the
     * current value.
     */
    private BaseResponse response_;
    private SingleFieldBuilderV3<
        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
    /**
     * <code>.BaseResponse response = 1;</code>
     * @return Whether the response field is set.
     */
    public boolean hasResponse() {
      // True as soon as a field builder exists, even if nothing has been set through it.
      return responseBuilder_ != null || response_ != null;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     * @return The response.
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
        // On the plain path a null value is rejected right away.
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
        // The given builder is built at call time, so later edits to builderForValue are not seen
        // here.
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
        // An existing response is merged with value into a new message; otherwise value is adopted
        // as is, without a copy.
        if (response_ != null) {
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
      // Clearing drops the field builder as well, returning the field to plain mode.
      if (responseBuilder_ == null) {
        response_ = null;
        onChanged();
      } else {
        response_ = null;
        responseBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponse.Builder getResponseBuilder() {
      
      // The returned builder is live: edits to it show up in this builder, and from now on
      // hasResponse returns true.
      onChanged();
      return getResponseFieldBuilder().getBuilder();
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponseOrBuilder getResponseOrBuilder() {
      if (responseBuilder_ != null) {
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
        // The field builder is seeded with the current value or the default instance, and
        // response_ is nulled so the field builder becomes the only holder.
        responseBuilder_ = new SingleFieldBuilderV3<
            BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>(
                getResponse(),
                getParentForChildren(),
                isClean());
        response_ = null;
      }
      return responseBuilder_;
    }

    /**
     * Begins as the shared empty list; bit 0 is clear, so the first edit makes a private copy.
     */
    private List<GroupInfo> groupInfo_ =
      java.util.Collections.emptyList();
    private void ensureGroupInfoIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        // Copies whatever list is held now, possibly one shared with a built or merged message,
        // into a new ArrayList and sets bit 0; later calls do nothing until the bit is cleared
        // again.
        groupInfo_ = new java.util.ArrayList<GroupInfo>(groupInfo_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, every list operation goes through this field builder and groupInfo_ is null.
     */
    private RepeatedFieldBuilderV3<
        GroupInfo, GroupInfo.Builder, GroupInfoOrBuilder> groupInfoBuilder_;

    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public List<GroupInfo> getGroupInfoList() {
      if (groupInfoBuilder_ == null) {
        // Returns a read-only view of the current list, not a copy.
        return java.util.Collections.unmodifiableList(groupInfo_);
      } else {
        return groupInfoBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public int getGroupInfoCount() {
      if (groupInfoBuilder_ == null) {
        return groupInfo_.size();
      } else {
        return groupInfoBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public GroupInfo getGroupInfo(int index) {
      if (groupInfoBuilder_ == null) {
        return groupInfo_.get(index);
      } else {
        return groupInfoBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder setGroupInfo(
        int index, GroupInfo value) {
      if (groupInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupInfoIsMutable();
        // The index must already exist; set replaces an entry and never grows the list.
        groupInfo_.set(index, value);
        onChanged();
      } else {
        groupInfoBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder setGroupInfo(
        int index, GroupInfo.Builder builderForValue) {
      if (groupInfoBuilder_ == null) {
        ensureGroupInfoIsMutable();
        // The builder is built now, so later changes to builderForValue are not reflected.
        groupInfo_.set(index, builderForValue.build());
        onChanged();
      } else {
        groupInfoBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder addGroupInfo(GroupInfo value) {
      if (groupInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupInfoIsMutable();
        // The entry is appended at the end; duplicates are allowed.
        groupInfo_.add(value);
        onChanged();
      } else {
        groupInfoBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder addGroupInfo(
        int index, GroupInfo value) {
      if (groupInfoBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureGroupInfoIsMutable();
        // Inserts before the entry currently at index; index may equal the size to append.
        groupInfo_.add(index, value);
        onChanged();
      } else {
        groupInfoBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder addGroupInfo(
        GroupInfo.Builder builderForValue) {
      if (groupInfoBuilder_ == null) {
        ensureGroupInfoIsMutable();
        groupInfo_.add(builderForValue.build());
        onChanged();
      } else {
        groupInfoBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder addGroupInfo(
        int index, GroupInfo.Builder builderForValue) {
      if (groupInfoBuilder_ == null) {
        ensureGroupInfoIsMutable();
        groupInfo_.add(index, builderForValue.build());
        onChanged();
      } else {
        groupInfoBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder addAllGroupInfo(
        Iterable<? extends GroupInfo> values) {
      if (groupInfoBuilder_ == null) {
        ensureGroupInfoIsMutable();
        // Appends each value in iteration order, rejecting null elements.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, groupInfo_);
        onChanged();
      } else {
        groupInfoBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder clearGroupInfo() {
      if (groupInfoBuilder_ == null) {
        // Resets to the shared empty list and clears bit 0 instead of emptying the old list, which
        // may still be shared with a built message.
        groupInfo_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        groupInfoBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public Builder removeGroupInfo(int index) {
      if (groupInfoBuilder_ == null) {
        ensureGroupInfoIsMutable();
        // Later entries shift down by one; e.g. removing index 0 from [A, B] leaves [B].
        groupInfo_.remove(index);
        onChanged();
      } else {
        groupInfoBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public GroupInfo.Builder getGroupInfoBuilder(
        int index) {
      // Switches the list permanently to field-builder mode for this builder and returns a live
      // builder for that entry.
      return getGroupInfoFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public GroupInfoOrBuilder getGroupInfoOrBuilder(
        int index) {
      if (groupInfoBuilder_ == null) {
        // Looks up the entry from whichever store currently holds the list.
        return groupInfo_.get(index);  } else {
        return groupInfoBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public List<? extends GroupInfoOrBuilder>
         getGroupInfoOrBuilderList() {
      if (groupInfoBuilder_ != null) {
        return groupInfoBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(groupInfo_);
      }
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public GroupInfo.Builder addGroupInfoBuilder() {
      // Appends a default GroupInfo and returns its builder; the entry stays in the list even if
      // never edited.
      return getGroupInfoFieldBuilder().addBuilder(
          GroupInfo.getDefaultInstance());
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public GroupInfo.Builder addGroupInfoBuilder(
        int index) {
      return getGroupInfoFieldBuilder().addBuilder(
          index, GroupInfo.getDefaultInstance());
    }
    /**
     * <pre>
     * 群组列表
     * </pre>
     *
     * <code>repeated .GroupInfo group_info = 2;</code>
     */
    public List<GroupInfo.Builder>
         getGroupInfoBuilderList() {
      // Each element is a live builder, and the call switches the list to field-builder mode.
      return getGroupInfoFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        GroupInfo, GroupInfo.Builder, GroupInfoOrBuilder>
        getGroupInfoFieldBuilder() {
      if (groupInfoBuilder_ == null) {
        // The field builder gets the current list together with bit 0, telling it whether it may
        // mutate that list or must copy it first; groupInfo_ is then nulled.
        groupInfoBuilder_ = new RepeatedFieldBuilderV3<
            GroupInfo, GroupInfo.Builder, GroupInfoOrBuilder>(
                groupInfo_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        groupInfo_ = null;
      }
      return groupInfoBuilder_;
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


    // @@protoc_insertion_point(builder_scope:QueryRecommendGroupResponse)
  }

  // @@protoc_insertion_point(class_scope:QueryRecommendGroupResponse)
  private static final com.galmevik.proto.QueryRecommendGroupResponse DEFAULT_INSTANCE;
  static {
    // The shared empty instance: newBuilder starts from it, and toBuilder and mergeFrom recognise
    // it by identity.
    DEFAULT_INSTANCE = new com.galmevik.proto.QueryRecommendGroupResponse();
  }

  public static com.galmevik.proto.QueryRecommendGroupResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom skips the initialization check; the public parse methods on AbstractParser
   * apply it afterwards.
   */
  private static final Parser<QueryRecommendGroupResponse>
      PARSER = new AbstractParser<QueryRecommendGroupResponse>() {
    @Override
    public QueryRecommendGroupResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse creates a new message through the stream constructor above.
      return new QueryRecommendGroupResponse(input, extensionRegistry);
    }
  };

  public static Parser<QueryRecommendGroupResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<QueryRecommendGroupResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public com.galmevik.proto.QueryRecommendGroupResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
