/*
 * Holds one request record as an immutable protobuf message: sender, recipient and group IDs, chat
 * and message type numbers, optional auth and content sub-messages, two flags and the repeated
 * at_user_ids list. Bytes enter through the static parseFrom methods and PARSER, which run the
 * private stream constructor; it reads tags until the input ends and stores each field. The nested
 * Builder gathers values through setters, merges and stream parsing, and buildPartial copies them
 * into a new message that shares the frozen ID list. writeTo depends on getSerializedSize having
 * run first, because the packed ID list reuses a length that only the size pass stores.
 */
package com.galmevik.proto;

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
import java.util.List;

/**
 * Protobuf type {@code InnerSendMessageRequest}
 */
public final class InnerSendMessageRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:InnerSendMessageRequest)
        InnerSendMessageRequestOrBuilder {
private static final long serialVersionUID = 0L;
  // Use InnerSendMessageRequest.newBuilder() to construct.
  private InnerSendMessageRequest(GeneratedMessageV3.Builder<?> builder) {
    // Field values are filled in afterwards by Builder.buildPartial, which writes straight into
    // the new object's fields.
    super(builder);
  }
  /**
   * Sets both enum numbers to 0 and the ID list to the shared empty list. The stream constructor
   * starts here through this(), so any field absent from the input keeps these values.
   */
  private InnerSendMessageRequest() {
    chatType_ = 0;
    msgType_ = 0;
    atUserIds_ = emptyLongList();
  }

  /**
   * Lets the base class create a blank instance through the no-argument constructor.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new InnerSendMessageRequest();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Decodes one message, reading tags until the input ends or an end-group tag stops it. Each tag
   * is the field number shifted left three bits plus the wire type. For example, 10 is field 1 as
   * a length-delimited message and 16 is field 2 as a varint. Unrecognised fields are collected
   * into unknownFields, which writeTo emits again, so they survive a parse and write round trip. A
   * null registry is rejected before anything is read.
   */
  private InnerSendMessageRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    final UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    // Bit 0x1 records that atUserIds_ has been swapped for a fresh growable list; until then it
    // still holds the empty list set by the constructor.
    int mutable_bitField0_ = 0;
    try {
    boolean done = false;
    while (!done) {
      final int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 when the input is exhausted, which ends the loop normally.
        case 0:
          done = true;
          break;
        case 10: {
          // If auth already appeared earlier in the same input, the new occurrence is merged onto
          // it instead of replacing it. For example, a first auth with one subfield set and a
          // second auth with another yield an auth carrying both.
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
        case 16: {

          // Scalars simply overwrite, so when a field number repeats, the last value read wins.
          fromUserId_ = input.readUInt64();
          break;
        }
        case 24: {

          toUserId_ = input.readUInt64();
          break;
        }
        case 32: {

          toGroupId_ = input.readUInt64();
          break;
        }
        case 40: {
          // The raw number is stored without checking it against ChatType. getChatType maps
          // numbers with no constant to UNRECOGNIZED, while getChatTypeValue and writeTo keep the
          // original number.
          int rawValue = input.readEnum();

          chatType_ = rawValue;
          break;
        }
        case 48: {
          int rawValue = input.readEnum();

          msgType_ = rawValue;
          break;
        }
        case 58: {
          // Same merge-on-repeat handling as auth, for field 7.
          MessageContent.Builder subBuilder = null;
          if (content_ != null) {
            subBuilder = content_.toBuilder();
          }
          content_ = input.readMessage(MessageContent.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(content_);
            content_ = subBuilder.buildPartial();
          }

          break;
        }
        case 64: {

          notSendToDeliver_ = input.readBool();
          break;
        }
        case 72: {

          atAll_ = input.readBool();
          break;
        }
        case 80: {
          // Tag 80 (field 10, varint) carries one unpacked ID; the list is replaced by a growable
          // one on first use.
          if (!((mutable_bitField0_ & 0x00000001) != 0)) {
            atUserIds_ = newLongList();
            mutable_bitField0_ |= 0x00000001;
          }
          atUserIds_.addLong(input.readUInt64());
          break;
        }
        case 82: {
          // Tag 82 (field 10, length-delimited) is the packed form: a byte length followed by
          // back-to-back varints. pushLimit confines reading to that length so the loop stops at
          // the end of the block, and popLimit restores the outer limit. Packed and unpacked
          // entries may both appear in one input and append to the same list.
          int length = input.readRawVarint32();
          int limit = input.pushLimit(length);
          // A zero-length packed block leaves the list untouched, so no growable list is allocated
          // for it.
          if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
            atUserIds_ = newLongList();
            mutable_bitField0_ |= 0x00000001;
          }
          while (input.getBytesUntilLimit() > 0) {
            atUserIds_.addLong(input.readUInt64());
          }
          input.popLimit(limit);
          break;
        }
        default: {
          // parseUnknownField keeps the unrecognised field in unknownFields and returns false only
          // for an end-group tag, which ends this message.
          if (!parseUnknownField(
              input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
      }
    }
    } catch (InvalidProtocolBufferException e) {
      // Attaching this partly filled object lets callers such as Builder.mergeFrom recover the
      // fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O errors are wrapped, so every failure leaves as InvalidProtocolBufferException
      // carrying the partial message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike. The list is frozen and the unknown fields are built, so
      // even a partial message handed out through an exception has a read-only list.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        atUserIds_.makeImmutable();
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held in a static field of Cmd and shared by the message and its Builder.
    return Cmd.internal_static_InnerSendMessageRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder on
    // first use; the descriptor-based setField and getField paths rely on this table.
    return Cmd.internal_static_InnerSendMessageRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            InnerSendMessageRequest.class, Builder.class);
  }

  public static final int AUTH_FIELD_NUMBER = 1;
  /**
   * Null means auth is absent. getAuth then returns BaseRequest's default instance instead of
   * null, so hasAuth is the only way to tell an empty auth from no auth.
   */
  private BaseRequest auth_;
  /**
   * <code>.BaseRequest auth = 1;</code>
   * @return Whether the auth field is set.
   */
  @Override
  public boolean hasAuth() {
    return auth_ != null;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   * @return The auth.
   */
  @Override
  public BaseRequest getAuth() {
    return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
  }
  /**
   * <code>.BaseRequest auth = 1;</code>
   */
  @Override
  public BaseRequestOrBuilder getAuthOrBuilder() {
    // The message is immutable, so the message itself serves as the OrBuilder view.
    return getAuth();
  }

  public static final int FROM_USER_ID_FIELD_NUMBER = 2;
  private long fromUserId_;
  /**
   * <pre>
   *发送者用户ID
   * </pre>
   *
   * <code>uint64 from_user_id = 2;</code>
   * @return The fromUserId.
   */
  @Override
  public long getFromUserId() {
    return fromUserId_;
  }

  public static final int TO_USER_ID_FIELD_NUMBER = 3;
  private long toUserId_;
  /**
   * <code>uint64 to_user_id = 3;</code>
   * @return The toUserId.
   */
  @Override
  public long getToUserId() {
    return toUserId_;
  }

  public static final int TO_GROUP_ID_FIELD_NUMBER = 4;
  private long toGroupId_;
  /**
   * <code>uint64 to_group_id = 4;</code>
   * @return The toGroupId.
   */
  @Override
  public long getToGroupId() {
    return toGroupId_;
  }

  public static final int CHAT_TYPE_FIELD_NUMBER = 5;
  private int chatType_;
  /**
   * <code>.ChatType chat_type = 5;</code>
   * @return The enum numeric value on the wire for chatType.
   */
  @Override public int getChatTypeValue() {
    return chatType_;
  }
  /**
   * <code>.ChatType chat_type = 5;</code>
   * @return The chatType.
   */
  @Override public ChatType getChatType() {
    // valueOf returns null for numbers that have no constant, and that null becomes UNRECOGNIZED
    // here.
    @SuppressWarnings("deprecation")
    ChatType result = ChatType.valueOf(chatType_);
    return result == null ? ChatType.UNRECOGNIZED : result;
  }

  public static final int MSG_TYPE_FIELD_NUMBER = 6;
  private int msgType_;
  /**
   * <code>.MessageType msg_type = 6;</code>
   * @return The enum numeric value on the wire for msgType.
   */
  @Override public int getMsgTypeValue() {
    return msgType_;
  }
  /**
   * <code>.MessageType msg_type = 6;</code>
   * @return The msgType.
   */
  @Override public com.galmevik.proto.MessageType getMsgType() {
    // Same mapping as getChatType: a number without a MessageType constant reads as UNRECOGNIZED,
    // while getMsgTypeValue still returns it.
    @SuppressWarnings("deprecation")
    com.galmevik.proto.MessageType result = com.galmevik.proto.MessageType.valueOf(msgType_);
    return result == null ? com.galmevik.proto.MessageType.UNRECOGNIZED : result;
  }

  public static final int CONTENT_FIELD_NUMBER = 7;
  private MessageContent content_;
  /**
   * <code>.MessageContent content = 7;</code>
   * @return Whether the content field is set.
   */
  @Override
  public boolean hasContent() {
    return content_ != null;
  }
  /**
   * <code>.MessageContent content = 7;</code>
   * @return The content.
   */
  @Override
  public MessageContent getContent() {
    return content_ == null ? MessageContent.getDefaultInstance() : content_;
  }
  /**
   * <code>.MessageContent content = 7;</code>
   */
  @Override
  public MessageContentOrBuilder getContentOrBuilder() {
    return getContent();
  }

  public static final int NOT_SEND_TO_DELIVER_FIELD_NUMBER = 8;
  private boolean notSendToDeliver_;
  /**
   * <pre>
   *是否离线消息
   * </pre>
   *
   * <code>bool not_send_to_deliver = 8;</code>
   * @return The notSendToDeliver.
   */
  @Override
  public boolean getNotSendToDeliver() {
    return notSendToDeliver_;
  }

  public static final int AT_ALL_FIELD_NUMBER = 9;
  private boolean atAll_;
  /**
   * <pre>
   *是否@所有人
   * </pre>
   *
   * <code>bool at_all = 9;</code>
   * @return The atAll.
   */
  @Override
  public boolean getAtAll() {
    return atAll_;
  }

  public static final int AT_USER_IDS_FIELD_NUMBER = 10;
  /**
   * After construction this is the shared empty list or a list made immutable at the end of
   * parsing or in buildPartial, so the getters below hand it out directly.
   */
  private Internal.LongList atUserIds_;
  /**
   * <pre>
   *至列表
   * </pre>
   *
   * <code>repeated uint64 at_user_ids = 10;</code>
   * @return A list containing the atUserIds.
   */
  @Override
  public List<Long>
      getAtUserIdsList() {
    return atUserIds_;
  }
  /**
   * <pre>
   *至列表
   * </pre>
   *
   * <code>repeated uint64 at_user_ids = 10;</code>
   * @return The count of atUserIds.
   */
  @Override
  public int getAtUserIdsCount() {
    return atUserIds_.size();
  }
  /**
   * <pre>
   *至列表
   * </pre>
   *
   * <code>repeated uint64 at_user_ids = 10;</code>
   * @param index The index of the element to return.
   * @return The atUserIds at the given index.
   */
  @Override
  public long getAtUserIds(int index) {
    // Index must lie between 0 and getAtUserIdsCount() minus 1; the list throws for anything else.
    return atUserIds_.getLong(index);
  }
  /**
   * Byte length of the packed ID payload, without tag and length prefix. getSerializedSize stores
   * it and writeTo reads it; it is -1 until the first size pass.
   */
  private int atUserIdsMemoizedSerializedSize = -1;

  /**
   * Cache for isInitialized: -1 means not yet checked and 1 means true. Nothing in this type ever
   * sets it to 0, so the method always answers true.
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

  /**
   * Writes each field in field number order, but only when it differs from its default, then
   * writes the unknown fields. The leading getSerializedSize call is what fills
   * atUserIdsMemoizedSerializedSize; without it the packed list's length prefix could be -1.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    getSerializedSize();
    if (auth_ != null) {
      output.writeMessage(1, getAuth());
    }
    if (fromUserId_ != 0L) {
      output.writeUInt64(2, fromUserId_);
    }
    if (toUserId_ != 0L) {
      output.writeUInt64(3, toUserId_);
    }
    if (toGroupId_ != 0L) {
      output.writeUInt64(4, toGroupId_);
    }
    // chat_type is left off the wire when it equals ChatType.PRIVATE's number, the same condition
    // getSerializedSize uses; msg_type below does the same with MessageType.SYSTEM.
    if (chatType_ != ChatType.PRIVATE.getNumber()) {
      output.writeEnum(5, chatType_);
    }
    if (msgType_ != com.galmevik.proto.MessageType.SYSTEM.getNumber()) {
      output.writeEnum(6, msgType_);
    }
    if (content_ != null) {
      output.writeMessage(7, getContent());
    }
    if (notSendToDeliver_ != false) {
      output.writeBool(8, notSendToDeliver_);
    }
    if (atAll_ != false) {
      output.writeBool(9, atAll_);
    }
    // The list is written packed: one tag byte 82, the stored payload length, then each ID as a
    // varint with no tag. For example, IDs 1 and 300 give a 3-byte payload (1 byte plus 2), so the
    // output is 82, 3, then those three bytes. An empty list writes nothing.
    if (getAtUserIdsList().size() > 0) {
      output.writeUInt32NoTag(82);
      output.writeUInt32NoTag(atUserIdsMemoizedSerializedSize);
    }
    for (int i = 0; i < atUserIds_.size(); i++) {
      output.writeUInt64NoTag(atUserIds_.getLong(i));
    }
    unknownFields.writeTo(output);
  }

  /**
   * Computes and caches the full encoded length using the same default-skipping conditions as
   * writeTo, so the two agree. memoizedSize is -1 until the first call, and the message never
   * changes afterwards, so the cached value stays valid.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (auth_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getAuth());
    }
    if (fromUserId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(2, fromUserId_);
    }
    if (toUserId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(3, toUserId_);
    }
    if (toGroupId_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(4, toGroupId_);
    }
    if (chatType_ != ChatType.PRIVATE.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(5, chatType_);
    }
    if (msgType_ != com.galmevik.proto.MessageType.SYSTEM.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(6, msgType_);
    }
    if (content_ != null) {
      size += CodedOutputStream
        .computeMessageSize(7, getContent());
    }
    if (notSendToDeliver_ != false) {
      size += CodedOutputStream
        .computeBoolSize(8, notSendToDeliver_);
    }
    if (atAll_ != false) {
      size += CodedOutputStream
        .computeBoolSize(9, atAll_);
    }
    {
      // Adds the packed list: the payload, one byte for tag 82 (below 128, so a single varint
      // byte), and the varint of the payload length. With IDs 1 and 300 that is 3 + 1 + 1 = 5
      // bytes. The payload size is stored even when it is 0.
      int dataSize = 0;
      for (int i = 0; i < atUserIds_.size(); i++) {
        dataSize += CodedOutputStream
          .computeUInt64SizeNoTag(atUserIds_.getLong(i));
      }
      size += dataSize;
      if (!getAtUserIdsList().isEmpty()) {  size += 1;
        size += CodedOutputStream
                  .computeInt32SizeNoTag(dataSize);
      }
      atUserIdsMemoizedSerializedSize = dataSize;
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field. Enum fields compare raw numbers, so two unrecognised values are equal
   * only if their numbers match. Sub-messages compare presence first, so an absent auth differs
   * from a present but empty one. Unknown fields also count.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of any other type fall back to the base class comparison.
    if (!(obj instanceof InnerSendMessageRequest)) {
      return super.equals(obj);
    }
    InnerSendMessageRequest other = (InnerSendMessageRequest) obj;

    if (hasAuth() != other.hasAuth()) return false;
    if (hasAuth()) {
      if (!getAuth()
          .equals(other.getAuth())) return false;
    }
    if (getFromUserId()
        != other.getFromUserId()) return false;
    if (getToUserId()
        != other.getToUserId()) return false;
    if (getToGroupId()
        != other.getToGroupId()) return false;
    if (chatType_ != other.chatType_) return false;
    if (msgType_ != other.msgType_) return false;
    if (hasContent() != other.hasContent()) return false;
    if (hasContent()) {
      if (!getContent()
          .equals(other.getContent())) return false;
    }
    if (getNotSendToDeliver()
        != other.getNotSendToDeliver()) return false;
    if (getAtAll()
        != other.getAtAll()) return false;
    if (!getAtUserIdsList()
        .equals(other.getAtUserIdsList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Mixes the descriptor, each field number and value with fixed multipliers, and the unknown
   * fields. Scalars are mixed even at their defaults, but sub-messages only when present and the
   * list only when non-empty. The result is cached in memoizedHashCode, where 0 means not yet
   * computed, so a hash that truly comes out 0 is recomputed on each call.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAuth()) {
      hash = (37 * hash) + AUTH_FIELD_NUMBER;
      hash = (53 * hash) + getAuth().hashCode();
    }
    hash = (37 * hash) + FROM_USER_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getFromUserId());
    hash = (37 * hash) + TO_USER_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getToUserId());
    hash = (37 * hash) + TO_GROUP_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getToGroupId());
    hash = (37 * hash) + CHAT_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + chatType_;
    hash = (37 * hash) + MSG_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + msgType_;
    if (hasContent()) {
      hash = (37 * hash) + CONTENT_FIELD_NUMBER;
      hash = (53 * hash) + getContent().hashCode();
    }
    hash = (37 * hash) + NOT_SEND_TO_DELIVER_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getNotSendToDeliver());
    hash = (37 * hash) + AT_ALL_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getAtAll());
    if (getAtUserIdsCount() > 0) {
      hash = (37 * hash) + AT_USER_IDS_FIELD_NUMBER;
      hash = (53 * hash) + getAtUserIdsList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload delegates to PARSER and its stream constructor. The byte-based forms
   * report bad input as InvalidProtocolBufferException, while the stream forms can also pass on a
   * plain IOException from the stream.
   */
  public static InnerSendMessageRequest parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InnerSendMessageRequest parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InnerSendMessageRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InnerSendMessageRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InnerSendMessageRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static InnerSendMessageRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static InnerSendMessageRequest parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static InnerSendMessageRequest parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix, then only that many bytes, so several messages written one after
   * another can be read back in turn from one stream.
   */
  public static InnerSendMessageRequest parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static InnerSendMessageRequest parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static InnerSendMessageRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static InnerSendMessageRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges prototype into it, so only prototype's non-default
   * fields are copied.
   */
  public static Builder newBuilder(InnerSendMessageRequest prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a fresh builder without a merge.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // Used when this message is edited as a nested field of another builder; the parent is told
    // about changes so it can rebuild.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code InnerSendMessageRequest}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:InnerSendMessageRequest)
      InnerSendMessageRequestOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Cmd.internal_static_InnerSendMessageRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_InnerSendMessageRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              InnerSendMessageRequest.class, Builder.class);
    }

    // Construct using com.galmevik.proto.InnerSendMessageRequest.newBuilder()
    private Builder() {
      // Builders are reached through newBuilder, toBuilder or newBuilderForType; the constructors
      // themselves set no field values.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its default and drops any nested auth or content builder, so a later
     * getAuthBuilder starts fresh. Clearing bit 0x1 marks the list as the shared empty one, so the
     * next add copies it first.
     */
    @Override
    public Builder clear() {
      super.clear();
      if (authBuilder_ == null) {
        auth_ = null;
      } else {
        auth_ = null;
        authBuilder_ = null;
      }
      fromUserId_ = 0L;

      toUserId_ = 0L;

      toGroupId_ = 0L;

      chatType_ = 0;

      msgType_ = 0;

      if (contentBuilder_ == null) {
        content_ = null;
      } else {
        content_ = null;
        contentBuilder_ = null;
      }
      notSendToDeliver_ = false;

      atAll_ = false;

      atUserIds_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000001);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_InnerSendMessageRequest_descriptor;
    }

    @Override
    public InnerSendMessageRequest getDefaultInstanceForType() {
      return InnerSendMessageRequest.getDefaultInstance();
    }

    @Override
    public InnerSendMessageRequest build() {
      // isInitialized always returns true for this type, so build behaves like buildPartial and
      // never throws the uninitialized exception.
      InnerSendMessageRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies the current values into a new message, taking the built result of any active nested
     * builder. The ID list is frozen and handed over without copying. Clearing bit 0x1 makes the
     * builder copy it before any later change, so the built message never sees later edits.
     */
    @Override
    public InnerSendMessageRequest buildPartial() {
      InnerSendMessageRequest result = new InnerSendMessageRequest(this);
      if (authBuilder_ == null) {
        result.auth_ = auth_;
      } else {
        result.auth_ = authBuilder_.build();
      }
      result.fromUserId_ = fromUserId_;
      result.toUserId_ = toUserId_;
      result.toGroupId_ = toGroupId_;
      result.chatType_ = chatType_;
      result.msgType_ = msgType_;
      if (contentBuilder_ == null) {
        result.content_ = content_;
      } else {
        result.content_ = contentBuilder_.build();
      }
      result.notSendToDeliver_ = notSendToDeliver_;
      result.atAll_ = atAll_;
      if (((bitField0_ & 0x00000001) != 0)) {
        atUserIds_.makeImmutable();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.atUserIds_ = atUserIds_;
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
      // Same-type messages take the typed merge below; any other Message goes through the base
      // class's descriptor-based merge.
      if (other instanceof InnerSendMessageRequest) {
        return mergeFrom((InnerSendMessageRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Copies only the fields of other that differ from their defaults, so a merge cannot reset a
     * field to 0, false or absent. Sub-messages merge into existing values, scalars overwrite, and
     * the ID list is appended. Merging the default instance returns at once.
     */
    public Builder mergeFrom(InnerSendMessageRequest other) {
      if (other == InnerSendMessageRequest.getDefaultInstance()) return this;
      if (other.hasAuth()) {
        mergeAuth(other.getAuth());
      }
      if (other.getFromUserId() != 0L) {
        setFromUserId(other.getFromUserId());
      }
      if (other.getToUserId() != 0L) {
        setToUserId(other.getToUserId());
      }
      if (other.getToGroupId() != 0L) {
        setToGroupId(other.getToGroupId());
      }
      // Enum fields are copied whenever their raw number is non-zero, including numbers with no
      // constant.
      if (other.chatType_ != 0) {
        setChatTypeValue(other.getChatTypeValue());
      }
      if (other.msgType_ != 0) {
        setMsgTypeValue(other.getMsgTypeValue());
      }
      if (other.hasContent()) {
        mergeContent(other.getContent());
      }
      if (other.getNotSendToDeliver() != false) {
        setNotSendToDeliver(other.getNotSendToDeliver());
      }
      if (other.getAtAll() != false) {
        setAtAll(other.getAtAll());
      }
      // If this builder's list is empty, it adopts other's immutable list without copying and
      // clears bit 0x1, so a later edit copies it first. For example, a builder list [] and
      // another list [5, 6] share other's list, while [1] and [5, 6] give [1, 5, 6] in a private
      // copy.
      if (!other.atUserIds_.isEmpty()) {
        if (atUserIds_.isEmpty()) {
          atUserIds_ = other.atUserIds_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          ensureAtUserIdsIsMutable();
          atUserIds_.addAll(other.atUserIds_);
        }
        onChanged();
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // The type has no required fields, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses a whole message from input and merges it in. On a parse error, the partly read
      // message carried by the exception is still merged in the finally block. The error is then
      // thrown, unwrapped to its underlying IOException where there is one.
      InnerSendMessageRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (InnerSendMessageRequest) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 set means atUserIds_ is a mutable list owned by this builder. When it is clear, the
     * list may be shared with a built or merged message and must be copied before any write.
     */
    private int bitField0_;

    /**
     * auth lives in one of two places: auth_ as a plain message until getAuthFieldBuilder runs,
     * then authBuilder_ alone, with auth_ set to null. Each accessor below checks authBuilder_
     * first.
     */
    private BaseRequest auth_;
    private com.google.protobuf.SingleFieldBuilderV3<
        BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
    /**
     * <code>.BaseRequest auth = 1;</code>
     * @return Whether the auth field is set.
     */
    public boolean hasAuth() {
      // Either holder counts. Once a field builder exists, auth reports as present even if nothing
      // was set on it.
      return authBuilder_ != null || auth_ != null;
    }
    /**
     * <code>.BaseRequest auth = 1;</code>
     * @return The auth.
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
      // Without a field builder, a null value is rejected here; with one, the value is passed on
      // to the field builder's setMessage.
      if (authBuilder_ == null) {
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
        // builderForValue is built at call time, so later changes to that builder do not reach
        // this field.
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
      // An existing auth is merged field by field with value through a temporary BaseRequest
      // builder; with no existing auth, value is stored as is.
      if (authBuilder_ == null) {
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
      // Dropping authBuilder_ detaches any builder previously returned by getAuthBuilder, so its
      // edits no longer reach messages built from here.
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

      // Switches auth to field-builder mode, creating the field builder from the current value if
      // needed. The returned builder's edits appear in the next build.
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
      // Created lazily from getAuth(), so an absent auth starts as BaseRequest's default instance.
      // auth_ is then nulled because authBuilder_ becomes the only holder.
      if (authBuilder_ == null) {
        authBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>(
                getAuth(),
                getParentForChildren(),
                isClean());
        auth_ = null;
      }
      return authBuilder_;
    }

    private long fromUserId_;
    /**
     * <pre>
     *发送者用户ID
     * </pre>
     *
     * <code>uint64 from_user_id = 2;</code>
     * @return The fromUserId.
     */
    @Override
    public long getFromUserId() {
      return fromUserId_;
    }
    /**
     * <pre>
     *发送者用户ID
     * </pre>
     *
     * <code>uint64 from_user_id = 2;</code>
     * @param value The fromUserId to set.
     * @return This builder for chaining.
     */
    public Builder setFromUserId(long value) {
      
      // Any long is accepted. The field is uint64 on the wire, so a negative Java value stands for
      // a number above Long.MAX_VALUE; for example, -1 means 2^64 - 1.
      fromUserId_ = value;
      // onChanged tells a parent builder, if there is one, that this builder changed; each setter
      // and clearer below does the same.
      onChanged();
      return this;
    }
    /**
     * <pre>
     *发送者用户ID
     * </pre>
     *
     * <code>uint64 from_user_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearFromUserId() {
      
      fromUserId_ = 0L;
      onChanged();
      return this;
    }

    private long toUserId_;
    /**
     * <code>uint64 to_user_id = 3;</code>
     * @return The toUserId.
     */
    @Override
    public long getToUserId() {
      return toUserId_;
    }
    /**
     * <code>uint64 to_user_id = 3;</code>
     * @param value The toUserId to set.
     * @return This builder for chaining.
     */
    public Builder setToUserId(long value) {
      
      toUserId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 to_user_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearToUserId() {
      
      toUserId_ = 0L;
      onChanged();
      return this;
    }

    private long toGroupId_;
    /**
     * <code>uint64 to_group_id = 4;</code>
     * @return The toGroupId.
     */
    @Override
    public long getToGroupId() {
      return toGroupId_;
    }
    /**
     * <code>uint64 to_group_id = 4;</code>
     * @param value The toGroupId to set.
     * @return This builder for chaining.
     */
    public Builder setToGroupId(long value) {
      
      toGroupId_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 to_group_id = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearToGroupId() {
      
      toGroupId_ = 0L;
      onChanged();
      return this;
    }

    private int chatType_ = 0;
    /**
     * <code>.ChatType chat_type = 5;</code>
     * @return The enum numeric value on the wire for chatType.
     */
    @Override public int getChatTypeValue() {
      return chatType_;
    }
    /**
     * <code>.ChatType chat_type = 5;</code>
     * @param value The enum numeric value on the wire for chatType to set.
     * @return This builder for chaining.
     */
    public Builder setChatTypeValue(int value) {
      
      // Stores any number without validation, which lets the builder keep numbers that have no
      // ChatType constant.
      chatType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.ChatType chat_type = 5;</code>
     * @return The chatType.
     */
    @Override
    public ChatType getChatType() {
      @SuppressWarnings("deprecation")
      ChatType result = ChatType.valueOf(chatType_);
      return result == null ? ChatType.UNRECOGNIZED : result;
    }
    /**
     * <code>.ChatType chat_type = 5;</code>
     * @param value The chatType to set.
     * @return This builder for chaining.
     */
    public Builder setChatType(ChatType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      // Only the enum's number is stored, so chatType_ always holds a plain int whether it came
      // from an enum or from setChatTypeValue.
      chatType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.ChatType chat_type = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearChatType() {
      
      // Back to 0, the same number the message constructor uses.
      chatType_ = 0;
      onChanged();
      return this;
    }

    private int msgType_ = 0;
    /**
     * <code>.MessageType msg_type = 6;</code>
     * @return The enum numeric value on the wire for msgType.
     */
    @Override public int getMsgTypeValue() {
      return msgType_;
    }
    /**
     * <code>.MessageType msg_type = 6;</code>
     * @param value The enum numeric value on the wire for msgType to set.
     * @return This builder for chaining.
     */
    public Builder setMsgTypeValue(int value) {
      
      // Like setChatTypeValue, stores the raw number unchecked; getMsgType then reads an unknown
      // number as UNRECOGNIZED.
      msgType_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>.MessageType msg_type = 6;</code>
     * @return The msgType.
     */
    @Override
    public com.galmevik.proto.MessageType getMsgType() {
      @SuppressWarnings("deprecation")
      com.galmevik.proto.MessageType result = com.galmevik.proto.MessageType.valueOf(msgType_);
      return result == null ? com.galmevik.proto.MessageType.UNRECOGNIZED : result;
    }
    /**
     * <code>.MessageType msg_type = 6;</code>
     * @param value The msgType to set.
     * @return This builder for chaining.
     */
    public Builder setMsgType(com.galmevik.proto.MessageType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      msgType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <code>.MessageType msg_type = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearMsgType() {
      
      msgType_ = 0;
      onChanged();
      return this;
    }

    /**
     * content uses the same two-holder scheme as auth: content_ until getContentFieldBuilder runs,
     * and contentBuilder_ afterwards.
     */
    private MessageContent content_;
    private com.google.protobuf.SingleFieldBuilderV3<
        MessageContent, MessageContent.Builder, MessageContentOrBuilder> contentBuilder_;
    /**
     * <code>.MessageContent content = 7;</code>
     * @return Whether the content field is set.
     */
    public boolean hasContent() {
      return contentBuilder_ != null || content_ != null;
    }
    /**
     * <code>.MessageContent content = 7;</code>
     * @return The content.
     */
    public MessageContent getContent() {
      if (contentBuilder_ == null) {
        return content_ == null ? MessageContent.getDefaultInstance() : content_;
      } else {
        return contentBuilder_.getMessage();
      }
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    public Builder setContent(MessageContent value) {
      if (contentBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        content_ = value;
        onChanged();
      } else {
        contentBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    public Builder setContent(
        MessageContent.Builder builderForValue) {
      if (contentBuilder_ == null) {
        content_ = builderForValue.build();
        onChanged();
      } else {
        contentBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    public Builder mergeContent(MessageContent value) {
      if (contentBuilder_ == null) {
        if (content_ != null) {
          // An existing content is merged field by field with value; with none, value is stored as
          // is.
          content_ =
            MessageContent.newBuilder(content_).mergeFrom(value).buildPartial();
        } else {
          content_ = value;
        }
        onChanged();
      } else {
        contentBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    public Builder clearContent() {
      // Dropping contentBuilder_ detaches any builder returned earlier by getContentBuilder, as
      // with clearAuth.
      if (contentBuilder_ == null) {
        content_ = null;
        onChanged();
      } else {
        content_ = null;
        contentBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    public MessageContent.Builder getContentBuilder() {

      onChanged();
      return getContentFieldBuilder().getBuilder();
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    public MessageContentOrBuilder getContentOrBuilder() {
      if (contentBuilder_ != null) {
        return contentBuilder_.getMessageOrBuilder();
      } else {
        return content_ == null ?
            MessageContent.getDefaultInstance() : content_;
      }
    }
    /**
     * <code>.MessageContent content = 7;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        MessageContent, MessageContent.Builder, MessageContentOrBuilder>
        getContentFieldBuilder() {
      // Created lazily from getContent(), so an absent content starts as the default instance;
      // content_ is nulled because contentBuilder_ becomes the sole holder.
      if (contentBuilder_ == null) {
        contentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            MessageContent, MessageContent.Builder, MessageContentOrBuilder>(
                getContent(),
                getParentForChildren(),
                isClean());
        content_ = null;
      }
      return contentBuilder_;
    }

    private boolean notSendToDeliver_;
    /**
     * <pre>
     *是否离线消息
     * </pre>
     *
     * <code>bool not_send_to_deliver = 8;</code>
     * @return The notSendToDeliver.
     */
    @Override
    public boolean getNotSendToDeliver() {
      return notSendToDeliver_;
    }
    /**
     * <pre>
     *是否离线消息
     * </pre>
     *
     * <code>bool not_send_to_deliver = 8;</code>
     * @param value The notSendToDeliver to set.
     * @return This builder for chaining.
     */
    public Builder setNotSendToDeliver(boolean value) {
      
      notSendToDeliver_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否离线消息
     * </pre>
     *
     * <code>bool not_send_to_deliver = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearNotSendToDeliver() {
      
      notSendToDeliver_ = false;
      onChanged();
      return this;
    }

    private boolean atAll_;
    /**
     * <pre>
     *是否@所有人
     * </pre>
     *
     * <code>bool at_all = 9;</code>
     * @return The atAll.
     */
    @Override
    public boolean getAtAll() {
      return atAll_;
    }
    /**
     * <pre>
     *是否@所有人
     * </pre>
     *
     * <code>bool at_all = 9;</code>
     * @param value The atAll to set.
     * @return This builder for chaining.
     */
    public Builder setAtAll(boolean value) {
      
      atAll_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *是否@所有人
     * </pre>
     *
     * <code>bool at_all = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearAtAll() {
      
      atAll_ = false;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list with bit 0x1 clear, so the first write makes a private copy.
     */
    private Internal.LongList atUserIds_ = emptyLongList();
    /**
     * Copy-on-write step: when bit 0x1 is clear, the current list may be shared, so a mutable copy
     * replaces it and the bit is set. Every list mutator below calls this before touching the
     * list.
     */
    private void ensureAtUserIdsIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        atUserIds_ = mutableCopy(atUserIds_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @return A list containing the atUserIds.
     */
    public List<Long>
        getAtUserIdsList() {
      // An owned list is wrapped read-only so callers cannot change the builder's list through it.
      // An unowned list is returned as is, since it is the shared, frozen one.
      return ((bitField0_ & 0x00000001) != 0) ?
               java.util.Collections.unmodifiableList(atUserIds_) : atUserIds_;
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @return The count of atUserIds.
     */
    public int getAtUserIdsCount() {
      return atUserIds_.size();
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @param index The index of the element to return.
     * @return The atUserIds at the given index.
     */
    public long getAtUserIds(int index) {
      return atUserIds_.getLong(index);
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @param index The index to set the value at.
     * @param value The atUserIds to set.
     * @return This builder for chaining.
     */
    public Builder setAtUserIds(
        int index, long value) {

      // The index must lie within the current size; the list throws for anything else, after the
      // private copy has already been made.
      ensureAtUserIdsIsMutable();
      atUserIds_.setLong(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @param value The atUserIds to add.
     * @return This builder for chaining.
     */
    public Builder addAtUserIds(long value) {

      ensureAtUserIdsIsMutable();
      atUserIds_.addLong(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @param values The atUserIds to add.
     * @return This builder for chaining.
     */
    public Builder addAllAtUserIds(
        Iterable<? extends Long> values) {
      // Appends values in iteration order to the builder's private list.
      ensureAtUserIdsIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, atUserIds_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     *至列表
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearAtUserIds() {
      // Goes back to the shared empty list instead of clearing in place, since the current list
      // may be shared with a built message.
      atUserIds_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000001);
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


    // @@protoc_insertion_point(builder_scope:InnerSendMessageRequest)
  }

  // @@protoc_insertion_point(class_scope:InnerSendMessageRequest)
  private static final InnerSendMessageRequest DEFAULT_INSTANCE;
  static {
    // Built once with the no-argument constructor, so every field holds its default. newBuilder,
    // toBuilder and mergeFrom compare against it by identity.
    DEFAULT_INSTANCE = new InnerSendMessageRequest();
  }

  public static InnerSendMessageRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse entry point ends here. parsePartialFrom runs the stream constructor and performs
   * no initialization check, which for this type has nothing to check anyway.
   */
  private static final Parser<InnerSendMessageRequest>
      PARSER = new com.google.protobuf.AbstractParser<InnerSendMessageRequest>() {
    @Override
    public InnerSendMessageRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return new InnerSendMessageRequest(input, extensionRegistry);
    }
  };

  public static Parser<InnerSendMessageRequest> parser() {
    // Other messages that embed this one can use this parser to read it as a sub-message field.
    return PARSER;
  }

  @Override
  public Parser<InnerSendMessageRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public InnerSendMessageRequest getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
