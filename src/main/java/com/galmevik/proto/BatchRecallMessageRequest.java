/*
 * Holds an immutable protocol buffer message with an optional `auth` sub-message (field 1,
 * `BaseRequest`) and a repeated list of `RecallMessageRequest` entries (field 2), plus a nested
 * `Builder` that assembles it. `PARSER` reads bytes by calling the stream constructor, which loops
 * over tags, fills `auth_` and `req_`, and freezes the list in a `finally` block. `writeTo` and
 * `getSerializedSize` emit `auth` first, then each list entry, then unknown fields, and the size
 * and hash are cached after first use. The `Builder` keeps each field either as a plain value or,
 * once a nested builder is asked for, inside a `SingleFieldBuilderV3` or `RepeatedFieldBuilderV3`.
 * Only one of those two forms is live at a time, and every accessor checks which. Descriptors and
 * accessor tables come from `Cmd`.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;

/**
 * Protobuf type {@code BatchRecallMessageRequest}
 */
public final class BatchRecallMessageRequest extends GeneratedMessageV3 implements BatchRecallMessageRequestOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use BatchRecallMessageRequest.newBuilder() to construct.
  private BatchRecallMessageRequest(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Starts `req_` as the shared empty list so list getters never see null, while `auth_` stays
   * null to mean the field is absent.
   */
  private BatchRecallMessageRequest() {
    req_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new BatchRecallMessageRequest();
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads one message from the stream until end of input or an end-group tag. Any failure still
   * leaves a partly filled instance attached to the thrown exception.
   */
  private BatchRecallMessageRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are consumed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit `0x1` records that `req_` was swapped for a fresh `ArrayList` during this parse. The
    // list is allocated only when the first entry arrives, and only then is it wrapped in the
    // `finally` block.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
    boolean done = false;
    while (!done) {
      // A tag is `(field number << 3) | wire type`, and 0 means end of input. So 10 is field 1 and
      // 18 is field 2, both length-delimited (wire type 2).
      int tag = input.readTag();
      switch (tag) {
        case 0:
          done = true;
          break;
        case 10: {
          // If `auth` appears more than once in the input, the later copy is merged into the
          // earlier one rather than replacing it. For example, one occurrence setting field A and
          // a later one setting field B yields an `auth` holding both.
          BaseRequest.Builder subBuilder = null;
          if (auth_ != null) {
            subBuilder = auth_.toBuilder();
          }
          auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(auth_);
            auth_ = subBuilder.buildPartial();
          }

          break;
        }
        case 18: {
          // The first field-2 entry replaces the shared empty list with a private `ArrayList`, and
          // each later entry is appended in input order.
          if (!((mutable_bitField0_ & 0x00000001) != 0)) {
            req_ = new java.util.ArrayList<RecallMessageRequest>();
            mutable_bitField0_ |= 0x00000001;
          }
          req_.add(
              input.readMessage(RecallMessageRequest.parser(), extensionRegistry));
          break;
        }
        default: {
          // Unrecognised tags are kept in `unknownFields` so they survive a re-serialization. A
          // false return, for an end-group tag, ends the loop.
          if (!parseUnknownField(
              input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
  } catch (InvalidProtocolBufferException e) {
    // The partly parsed instance goes along with the exception so that callers such as
    // `Builder.mergeFrom` can still use what was read.
    throw e.setUnfinishedMessage(this);
  } catch (IOException e) {
    throw new InvalidProtocolBufferException(e)
        .setUnfinishedMessage(this);
  } finally {
    // This runs on success and on failure alike, so `req_` is always read-only once construction
    // ends. If no entry was read it remains the shared empty list.
    if (((mutable_bitField0_ & 0x00000001) != 0)) {
      req_ = java.util.Collections.unmodifiableList(req_);
    }
    this.unknownFields = unknownFields.build();
    makeExtensionsImmutable();
  }
}

public static final Descriptors.Descriptor
    getDescriptor() {
  return Cmd.internal_static_BatchRecallMessageRequest_descriptor;
}

@Override
protected FieldAccessorTable
    internalGetFieldAccessorTable() {
  return Cmd.internal_static_BatchRecallMessageRequest_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          BatchRecallMessageRequest.class, BatchRecallMessageRequest.Builder.class);
}

public static final int AUTH_FIELD_NUMBER = 1;
/**
 * Null means the field is unset; `hasAuth` tests exactly that.
 */
private BaseRequest auth_;
/**
 * <code>.BaseRequest auth = 1;</code>
 */
@Override
public boolean hasAuth() {
  return auth_ != null;
}
/**
 * <code>.BaseRequest auth = 1;</code>
 */
@Override
public BaseRequest getAuth() {
  // Returns the default instance instead of null when unset, so callers must use `hasAuth` to tell
  // "absent" from "present but empty".
  return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
}
/**
 * <code>.BaseRequest auth = 1;</code>
 */
@Override
public BaseRequestOrBuilder getAuthOrBuilder() {
  return getAuth();
}

public static final int REQ_FIELD_NUMBER = 2;
private List<RecallMessageRequest> req_;
/**
 * <code>repeated .RecallMessageRequest req = 2;</code>
 */
@Override
public List<RecallMessageRequest> getReqList() {
  // Hands out the stored list itself. For parsed instances it is read-only or the shared empty
  // list.
  return req_;
}
/**
 * <code>repeated .RecallMessageRequest req = 2;</code>
 */
@Override
public List<? extends RecallMessageRequestOrBuilder> 
    getReqOrBuilderList() {
  return req_;
}
/**
 * <code>repeated .RecallMessageRequest req = 2;</code>
 */
@Override
public int getReqCount() {
  return req_.size();
}
/**
 * <code>repeated .RecallMessageRequest req = 2;</code>
 */
@Override
public RecallMessageRequest getReq(int index) {
  // `index` must lie in `0..getReqCount()-1`, otherwise the list throws
  // `IndexOutOfBoundsException`.
  return req_.get(index);
}
/**
 * <code>repeated .RecallMessageRequest req = 2;</code>
 */
@Override
public RecallMessageRequestOrBuilder getReqOrBuilder(
    int index) {
  return req_.get(index);
}

/**
 * Cache of the initialization check: -1 not yet computed, 0 false, 1 true. With no required fields
 * here, the first call stores 1 and every call returns true.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  memoizedIsInitialized = 1;
  return true;
}

@Override
public void writeTo(CodedOutputStream output)
                    throws IOException {
  // An unset `auth` or an empty list writes no bytes at all. Entries are written in list order,
  // each with its own field-2 tag.
  if (auth_ != null) {
    output.writeMessage(1, getAuth());
  }
  for (int i = 0; i < req_.size(); i++) {
    output.writeMessage(2, req_.get(i));
  }
  unknownFields.writeTo(output);
}

@Override
public int getSerializedSize() {
  // -1 means not yet computed. The cached value stays valid because the fields don't change after
  // construction.
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  if (auth_ != null) {
    // The computed size covers the tag, the length prefix and the nested message body.
    size += CodedOutputStream
      .computeMessageSize(1, getAuth());
  }
  for (int i = 0; i < req_.size(); i++) {
    size += CodedOutputStream
      .computeMessageSize(2, req_.get(i));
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
  if (!(obj instanceof BatchRecallMessageRequest)) {
    // Objects of other types are handed to the superclass comparison rather than rejected
    // outright.
    return super.equals(obj);
  }
  BatchRecallMessageRequest other = (BatchRecallMessageRequest) obj;

  // Presence is compared first, so a message with `auth` unset differs from one holding an
  // explicitly set empty `BaseRequest`.
  if (hasAuth() != other.hasAuth()) return false;
  if (hasAuth()) {
    if (!getAuth()
        .equals(other.getAuth())) return false;
  }
  // List equality is element by element and order-sensitive, so the same entries in another order
  // make the messages unequal.
  if (!getReqList()
      .equals(other.getReqList())) return false;
  if (!unknownFields.equals(other.unknownFields)) return false;
  return true;
}

@Override
public int hashCode() {
  // 0 doubles as "not computed", so a hash that really works out to 0 is recomputed on every call.
  if (memoizedHashCode != 0) {
    return memoizedHashCode;
  }
  // Each present field mixes in its field number and then its value. For a message with no fields
  // and no unknown fields, the result is `29 * (19 * 41 + descriptor hash) + unknownFields hash`.
  int hash = 41;
  hash = (19 * hash) + getDescriptor().hashCode();
  if (hasAuth()) {
    hash = (37 * hash) + AUTH_FIELD_NUMBER;
    hash = (53 * hash) + getAuth().hashCode();
  }
  // An empty list adds nothing, matching `equals`, where two empty lists compare equal.
  if (getReqCount() > 0) {
    hash = (37 * hash) + REQ_FIELD_NUMBER;
    hash = (53 * hash) + getReqList().hashCode();
  }
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

public static BatchRecallMessageRequest parseFrom(
    java.nio.ByteBuffer data)
    throws InvalidProtocolBufferException {
  // Every `parseFrom` overload delegates to `PARSER`. The `InputStream` and `CodedInputStream`
  // forms go through `parseWithIOException` and declare `IOException`.
  return PARSER.parseFrom(data);
}
public static BatchRecallMessageRequest parseFrom(
    java.nio.ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static BatchRecallMessageRequest parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static BatchRecallMessageRequest parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static BatchRecallMessageRequest parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static BatchRecallMessageRequest parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static BatchRecallMessageRequest parseFrom(java.io.InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static BatchRecallMessageRequest parseFrom(
    java.io.InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}
/**
 * Reads a varint length prefix first and then exactly that many bytes as one message, so several
 * messages can follow each other on one stream.
 */
public static BatchRecallMessageRequest parseDelimitedFrom(java.io.InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
}
public static BatchRecallMessageRequest parseDelimitedFrom(
    java.io.InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static BatchRecallMessageRequest parseFrom(
    CodedInputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static BatchRecallMessageRequest parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
  // Starting from `DEFAULT_INSTANCE` yields a fresh, empty `Builder`.
  return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(BatchRecallMessageRequest prototype) {
  return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
  // Copying from the default instance is skipped because it holds nothing to merge.
  return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
}

@Override
protected Builder newBuilderForType(
    BuilderParent parent) {
  // The parent link is how a builder nested inside another builder reports its changes upward.
  Builder builder = new Builder(parent);
  return builder;
}
/**
 * Protobuf type {@code BatchRecallMessageRequest}
 */
public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    BatchRecallMessageRequestOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Cmd.internal_static_BatchRecallMessageRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Cmd.internal_static_BatchRecallMessageRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BatchRecallMessageRequest.class, BatchRecallMessageRequest.Builder.class);
  }

  // Construct using BatchRecallMessageRequest.newBuilder()
  private Builder() {
    maybeForceBuilderInitialization();
  }

  private Builder(
      BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  /**
   * When `alwaysUseFieldBuilders` is set, the list moves into `reqBuilder_` at once, so the plain
   * `req_` path is never used for that builder.
   */
  private void maybeForceBuilderInitialization() {
    if (BatchRecallMessageRequest.alwaysUseFieldBuilders) {
      getReqFieldBuilder();
    }
  }
  @Override
  public Builder clear() {
    super.clear();
    // Both branches null `auth_`, and in builder mode the field builder is also dropped, so
    // `hasAuth` reports false afterwards.
    if (authBuilder_ == null) {
      auth_ = null;
    } else {
      auth_ = null;
      authBuilder_ = null;
    }
    // Without a field builder, the list is reset to the shared empty list and the ownership bit
    // cleared, so the next write copies it first. With one, the field builder is emptied but kept.
    if (reqBuilder_ == null) {
      req_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
    } else {
      reqBuilder_.clear();
    }
    return this;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return Cmd.internal_static_BatchRecallMessageRequest_descriptor;
  }

  @Override
  public BatchRecallMessageRequest getDefaultInstanceForType() {
    return BatchRecallMessageRequest.getDefaultInstance();
  }

  @Override
  public BatchRecallMessageRequest build() {
    BatchRecallMessageRequest result = buildPartial();
    // Because `isInitialized` always returns true here, `build` never throws from this check.
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public BatchRecallMessageRequest buildPartial() {
    BatchRecallMessageRequest result = new BatchRecallMessageRequest(this);
    // `auth` is taken from whichever holder is live: the plain field or the field builder.
    if (authBuilder_ == null) {
      result.auth_ = auth_;
    } else {
      result.auth_ = authBuilder_.build();
    }
    if (reqBuilder_ == null) {
      // The owned list is wrapped read-only and the ownership bit cleared. The built message then
      // shares it, and a later edit on this builder copies into a new `ArrayList` via
      // `ensureReqIsMutable` instead of altering the built message.
      if (((bitField0_ & 0x00000001) != 0)) {
        req_ = java.util.Collections.unmodifiableList(req_);
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.req_ = req_;
    } else {
      result.req_ = reqBuilder_.build();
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
    // A `BatchRecallMessageRequest` takes the typed merge below; any other `Message` goes through
    // the superclass's descriptor-based merge.
    if (other instanceof BatchRecallMessageRequest) {
      return mergeFrom((BatchRecallMessageRequest)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Builder mergeFrom(BatchRecallMessageRequest other) {
    // Merging the default instance is a no-op that also skips `onChanged`.
    if (other == BatchRecallMessageRequest.getDefaultInstance()) return this;
    if (other.hasAuth()) {
      // `auth` is merged field by field into any existing value rather than replacing it.
      mergeAuth(other.getAuth());
    }
    if (reqBuilder_ == null) {
      if (!other.req_.isEmpty()) {
        // An empty builder list simply adopts the other message's list by reference with the
        // ownership bit cleared. For example, when the other message holds 3 entries, a following
        // `addReq` first copies those 3 into a new `ArrayList` and then appends the 4th.
        if (req_.isEmpty()) {
          req_ = other.req_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureReqIsMutable();
          req_.addAll(other.req_);
        }
        onChanged();
      }
    } else {
      if (!other.req_.isEmpty()) {
        // An empty field builder is discarded so the other list can be shared by reference. It is
        // recreated only when `alwaysUseFieldBuilders` is set, and otherwise the list path below
        // adds element by element.
        if (reqBuilder_.isEmpty()) {
          reqBuilder_.dispose();
          reqBuilder_ = null;
          req_ = other.req_;
          bitField0_ = (bitField0_ & ~0x00000001);
          reqBuilder_ = 
            BatchRecallMessageRequest.alwaysUseFieldBuilders ?
               getReqFieldBuilder() : null;
        } else {
          reqBuilder_.addAllMessages(other.req_);
        }
      }
    }
    this.mergeUnknownFields(other.unknownFields);
    onChanged();
    return this;
  }

  /**
   * No field of this message is required, so a builder is always ready to build.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // If parsing fails part way, the partial message taken from the exception is still merged in
    // the `finally` block before the exception propagates. The builder then keeps the fields read
    // before the failure.
    BatchRecallMessageRequest parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (BatchRecallMessageRequest) e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }
  /**
   * Bit `0x1` is set only while `req_` is a private `ArrayList` this builder may modify in place.
   */
  private int bitField0_;

  /**
   * Used only while `authBuilder_` is null; `getAuthFieldBuilder` moves the value into the field
   * builder and nulls this.
   */
  private BaseRequest auth_;
  private com.google.protobuf.SingleFieldBuilderV3<
      BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public boolean hasAuth() {
    // Returns true as soon as a field builder exists, so calling `getAuthBuilder` alone makes
    // `auth` count as set.
    return authBuilder_ != null || auth_ != null;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public BaseRequest getAuth() {
    if (authBuilder_ == null) {
      return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
    } else {
      return authBuilder_.getMessage();
    }
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public Builder setAuth(BaseRequest value) {
    if (authBuilder_ == null) {
      // Null is rejected here in plain mode before any state changes.
      if (value == null) {
        throw new NullPointerException();
      }
      auth_ = value;
      onChanged();
    } else {
      authBuilder_.setMessage(value);
    }

    return this;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public Builder setAuth(
      BaseRequest.Builder builderForValue) {
    if (authBuilder_ == null) {
      // Stores a built snapshot, so later edits to `builderForValue` don't reach this builder.
      auth_ = builderForValue.build();
      onChanged();
    } else {
      authBuilder_.setMessage(builderForValue.build());
    }

    return this;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public Builder mergeAuth(BaseRequest value) {
    if (authBuilder_ == null) {
      // An existing value is combined with `value` through a temporary `BaseRequest` builder. With
      // nothing stored yet, `value` is adopted as is.
      if (auth_ != null) {
        auth_ =
          BaseRequest.newBuilder(auth_).mergeFrom(value).buildPartial();
      } else {
        auth_ = value;
      }
      onChanged();
    } else {
      authBuilder_.mergeFrom(value);
    }

    return this;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public Builder clearAuth() {
    // In builder mode the field builder is dropped as well, so a nested builder obtained earlier
    // from `getAuthBuilder` no longer feeds into this builder's `auth`.
    if (authBuilder_ == null) {
      auth_ = null;
      onChanged();
    } else {
      auth_ = null;
      authBuilder_ = null;
    }

    return this;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public BaseRequest.Builder getAuthBuilder() {
    
    // Switches `auth` to field-builder mode. From then on `hasAuth` is true and edits made on the
    // returned builder show up in later builds.
    onChanged();
    return getAuthFieldBuilder().getBuilder();
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  public BaseRequestOrBuilder getAuthOrBuilder() {
    if (authBuilder_ != null) {
      return authBuilder_.getMessageOrBuilder();
    } else {
      return auth_ == null ?
          BaseRequest.getDefaultInstance() : auth_;
    }
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  private com.google.protobuf.SingleFieldBuilderV3<
      BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> 
      getAuthFieldBuilder() {
    if (authBuilder_ == null) {
      // The field builder is seeded with the current value, or with the default instance when
      // unset. `auth_` is nulled so the field builder becomes the only holder.
      authBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
          BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>(
              getAuth(),
              getParentForChildren(),
              isClean());
      auth_ = null;
    }
    return authBuilder_;
  }

  /**
   * Starts as the shared immutable empty list; the first write replaces it with a private copy.
   */
  private List<RecallMessageRequest> req_ =
    java.util.Collections.emptyList();
  /**
   * Copy-on-write: when the list isn't owned, it is copied into a new `ArrayList` and the
   * ownership bit set. After a `buildPartial`, say, the next `addReq` leaves the built message's
   * list untouched.
   */
  private void ensureReqIsMutable() {
    if (!((bitField0_ & 0x00000001) != 0)) {
      req_ = new java.util.ArrayList<RecallMessageRequest>(req_);
      bitField0_ |= 0x00000001;
     }
  }

  /**
   * Null until a nested builder or builder list is requested. While non-null, `req_` is null and
   * every list method must go through this.
   */
  private com.google.protobuf.RepeatedFieldBuilderV3<
      RecallMessageRequest, RecallMessageRequest.Builder, RecallMessageRequestOrBuilder> reqBuilder_;

  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public List<RecallMessageRequest> getReqList() {
    if (reqBuilder_ == null) {
      // Returns a read-only view, so callers can change entries only through the builder methods.
      return java.util.Collections.unmodifiableList(req_);
    } else {
      return reqBuilder_.getMessageList();
    }
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public int getReqCount() {
    if (reqBuilder_ == null) {
      return req_.size();
    } else {
      return reqBuilder_.getCount();
    }
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public RecallMessageRequest getReq(int index) {
    if (reqBuilder_ == null) {
      return req_.get(index);
    } else {
      return reqBuilder_.getMessage(index);
    }
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder setReq(
      int index, RecallMessageRequest value) {
    if (reqBuilder_ == null) {
      // Null values are rejected in plain mode before the list is copied or changed.
      if (value == null) {
        throw new NullPointerException();
      }
      ensureReqIsMutable();
      // `index` must be in `0..getReqCount()-1`, otherwise the list throws.
      req_.set(index, value);
      onChanged();
    } else {
      reqBuilder_.setMessage(index, value);
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder setReq(
      int index, RecallMessageRequest.Builder builderForValue) {
    if (reqBuilder_ == null) {
      ensureReqIsMutable();
      req_.set(index, builderForValue.build());
      onChanged();
    } else {
      reqBuilder_.setMessage(index, builderForValue.build());
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder addReq(RecallMessageRequest value) {
    if (reqBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureReqIsMutable();
      req_.add(value);
      onChanged();
    } else {
      reqBuilder_.addMessage(value);
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder addReq(
      int index, RecallMessageRequest value) {
    if (reqBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureReqIsMutable();
      // Insert positions run from 0 to `getReqCount()`, where the last value appends.
      req_.add(index, value);
      onChanged();
    } else {
      reqBuilder_.addMessage(index, value);
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder addReq(
      RecallMessageRequest.Builder builderForValue) {
    if (reqBuilder_ == null) {
      ensureReqIsMutable();
      req_.add(builderForValue.build());
      onChanged();
    } else {
      reqBuilder_.addMessage(builderForValue.build());
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder addReq(
      int index, RecallMessageRequest.Builder builderForValue) {
    if (reqBuilder_ == null) {
      ensureReqIsMutable();
      req_.add(index, builderForValue.build());
      onChanged();
    } else {
      reqBuilder_.addMessage(index, builderForValue.build());
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder addAllReq(
      Iterable<? extends RecallMessageRequest> values) {
    if (reqBuilder_ == null) {
      // `ensureReqIsMutable` runs first so the bulk append goes into a list this builder owns, not
      // one shared with a built message.
      ensureReqIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, req_);
      onChanged();
    } else {
      reqBuilder_.addAllMessages(values);
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder clearReq() {
    if (reqBuilder_ == null) {
      // Resets to the shared empty list without allocating, and clears the ownership bit so the
      // next write copies.
      req_ = java.util.Collections.emptyList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
    } else {
      reqBuilder_.clear();
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public Builder removeReq(int index) {
    if (reqBuilder_ == null) {
      // The copy happens before removal so that a list shared with another message is never
      // altered.
      ensureReqIsMutable();
      req_.remove(index);
      onChanged();
    } else {
      reqBuilder_.remove(index);
    }
    return this;
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public RecallMessageRequest.Builder getReqBuilder(
      int index) {
    // Switches the list into field-builder mode. It stays there, since only `mergeFrom` with an
    // empty field builder drops it.
    return getReqFieldBuilder().getBuilder(index);
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public RecallMessageRequestOrBuilder getReqOrBuilder(
      int index) {
    if (reqBuilder_ == null) {
      // In plain mode the stored message itself is returned.
      return req_.get(index);  } else {
      return reqBuilder_.getMessageOrBuilder(index);
    }
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public List<? extends RecallMessageRequestOrBuilder> 
       getReqOrBuilderList() {
    if (reqBuilder_ != null) {
      return reqBuilder_.getMessageOrBuilderList();
    } else {
      return java.util.Collections.unmodifiableList(req_);
    }
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public RecallMessageRequest.Builder addReqBuilder() {
    // Appends a default-valued entry and returns its builder, so fields set on it become part of
    // the next build.
    return getReqFieldBuilder().addBuilder(
        RecallMessageRequest.getDefaultInstance());
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public RecallMessageRequest.Builder addReqBuilder(
      int index) {
    return getReqFieldBuilder().addBuilder(
        index, RecallMessageRequest.getDefaultInstance());
  }
  /**
   * <code>repeated .RecallMessageRequest req = 2;</code>
   */
  public List<RecallMessageRequest.Builder> 
       getReqBuilderList() {
    return getReqFieldBuilder().getBuilderList();
  }
  private com.google.protobuf.RepeatedFieldBuilderV3<
      RecallMessageRequest, RecallMessageRequest.Builder, RecallMessageRequestOrBuilder> 
      getReqFieldBuilder() {
    if (reqBuilder_ == null) {
      // The field builder receives the current list together with the ownership bit, telling it
      // whether it may change that list in place. `req_` is then nulled so only one holder exists.
      reqBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
          RecallMessageRequest, RecallMessageRequest.Builder, RecallMessageRequestOrBuilder>(
              req_,
              ((bitField0_ & 0x00000001) != 0),
              getParentForChildren(),
              isClean());
      req_ = null;
    }
    return reqBuilder_;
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

}

/**
 * The empty message: `auth` unset and an empty list. `newBuilder` starts from it, and `toBuilder`
 * and `mergeFrom` test for it by identity.
 */
private static final BatchRecallMessageRequest DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new BatchRecallMessageRequest();
}

public static BatchRecallMessageRequest getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

/**
 * Each parse builds a new instance through the stream constructor. Errors surface as
 * `InvalidProtocolBufferException` carrying the partly read message.
 */
private static final Parser<BatchRecallMessageRequest>
    PARSER = new AbstractParser<BatchRecallMessageRequest>() {
  @Override
  public BatchRecallMessageRequest parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new BatchRecallMessageRequest(input, extensionRegistry);
  }
};

public static Parser<BatchRecallMessageRequest> parser() {
  return PARSER;
}

@Override
public Parser<BatchRecallMessageRequest> getParserForType() {
  return PARSER;
}

@Override
public BatchRecallMessageRequest getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

}
