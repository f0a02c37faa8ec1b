/*
 * Holds an immutable chat send-result message and converts it to and from the protobuf wire
 * format. Its fields are a nested BaseResponse, recipient user and group ids, chat and message
 * type numbers, a client message id, a server time, a message id, a forbidde end time and an
 * anonymity flag. Bytes come in through the static parseFrom methods or Builder.mergeFrom, which
 * all reach PARSER and the private stream constructor. writeTo and getSerializedSize turn the
 * message back into bytes and skip fields that hold their default value. Values change only
 * through the nested Builder, and DEFAULT_INSTANCE is shared as the empty message and as the seed
 * for newBuilder.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code SendMessageResponse}
 */
public final class SendMessageResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:SendMessageResponse)
        SendMessageResponseOrBuilder {
private static final long serialVersionUID = 0L;
    // Use SendMessageResponse.newBuilder() to construct.
    private SendMessageResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Creates the empty message used for DEFAULT_INSTANCE, for newInstance and as the starting
     * state of stream parsing. The two enum fields are set to number 0 explicitly, the long and
     * boolean fields keep Java's 0 and false, and response_ stays null, so hasResponse is false.
     */
    private SendMessageResponse() {
        chatType_ = 0;
        msgType_ = 0;
    }

    /**
     * Returns a new empty message through the no-argument constructor; the parameter carries no
     * data.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new SendMessageResponse();
    }

    /**
     * Returns the fields that matched no case in the parse loop, kept so that writeTo can write
     * them back out and equals can compare them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads one message from the stream field by field until the input ends, starting from the
     * empty state set by this(). A null registry is rejected before any byte is read. The finally
     * block attaches the collected unknown fields on success and on failure alike, so a message
     * handed out through setUnfinishedMessage after an error still carries everything read so far.
     */
    private SendMessageResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by three bits, ORed with the wire
                // type. For example, tag 24 is field 3 with wire type 0 (varint), and tag 10 is
                // field 1 with wire type 2 (length-delimited). readTag returns 0 when the input is
                // exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means there is no more data, so the loop ends normally here.
                    case 0:
                        done = true;
                        break;
                    // If field 1 occurs more than once in the input, the later copy is merged into
                    // the earlier one instead of replacing it. The existing value becomes a
                    // builder, the new message is read, and the new message is merged on top and
                    // rebuilt partially, so nested fields missing from the later copy keep their
                    // earlier values.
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
                    // From here on each scalar case simply overwrites its field, so if a field
                    // number appears twice in the input, the last value read wins.
                    case 16: {

                        // uint64 is read into a signed long, so values above Long.MAX_VALUE appear
                        // as negative numbers. The bits are unchanged and are written back the
                        // same way by writeUInt64.
                        toUserId_ = input.readUInt64();
                        break;
                    }
                    case 24: {

                        toGroupId_ = input.readUInt64();
                        break;
                    }
                    case 32: {
                        // The enum is kept as its raw number without checking it against ChatType,
                        // so numbers this code does not define survive a parse and
                        // re-serialization; getChatType maps them to UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        chatType_ = rawValue;
                        break;
                    }
                    case 40: {
                        // Same raw-number handling as the chat type, here for MessageType.
                        int rawValue = input.readEnum();

                        msgType_ = rawValue;
                        break;
                    }
                    case 48: {

                        clientMsgId_ = input.readInt64();
                        break;
                    }
                    case 56: {

                        serverTime_ = input.readInt64();
                        break;
                    }
                    case 64: {

                        msgId_ = input.readInt64();
                        break;
                    }
                    case 72: {

                        forbiddeEndTime_ = input.readInt64();
                        break;
                    }
                    case 80: {

                        anonymity_ = input.readBool();
                        break;
                    }
                    // Any other tag, including fields from a newer schema, goes to
                    // parseUnknownField, which stores it in unknownFields. That call returns false
                    // only for a tag that ends a group, and that stops the loop like tag 0 does.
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
            // Parse errors are rethrown with this partly filled message attached, so callers such
            // as Builder.mergeFrom can still recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped the same way, so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Schema descriptor for this message, read from a static field of Cmd; reflection-based access
     * and hashCode both use it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_SendMessageResponse_descriptor;
    }

    /**
     * Binds the reflection accessor table to this class and its Builder on first use;
     * ensureFieldAccessorsInitialized lets later calls reuse the same table.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_SendMessageResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendMessageResponse.class, Builder.class);
    }

    public static final int RESPONSE_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. The getters substitute BaseResponse's default instance so
     * callers never receive null, and hasResponse is the only way to tell an absent field from a
     * present but empty one.
     */
    private BaseResponse response_;
    /**
     * <pre>
     *基本响应
     * </pre>
     *
     * <code>.BaseResponse response = 1;</code>
     * @return Whether the response field is set.
     */
    @Override
    public boolean hasResponse() {
        return response_ != null;
    }
    /**
     * <pre>
     *基本响应
     * </pre>
     *
     * <code>.BaseResponse response = 1;</code>
     * @return The response.
     */
    @Override
    public BaseResponse getResponse() {
        return response_ == null ? BaseResponse.getDefaultInstance() : response_;
    }
    /**
     * <pre>
     *基本响应
     * </pre>
     *
     * <code>.BaseResponse response = 1;</code>
     */
    @Override
    public BaseResponseOrBuilder getResponseOrBuilder() {
        // An immutable message has no nested builder, so the built message itself serves as the
        // read-only view.
        return getResponse();
    }

    public static final int TO_USER_ID_FIELD_NUMBER = 2;
    /**
     * Zero doubles as "not set": writeTo omits it, and Builder.mergeFrom does not copy it over an
     * existing value.
     */
    private long toUserId_;
    /**
     * <pre>
     *消息的接收用户 Id
     * </pre>
     *
     * <code>uint64 to_user_id = 2;</code>
     * @return The toUserId.
     */
    @Override
    public long getToUserId() {
        return toUserId_;
    }

    public static final int TO_GROUP_ID_FIELD_NUMBER = 3;
    private long toGroupId_;
    /**
     * <pre>
     *消息的接收群组 Id
     * </pre>
     *
     * <code>uint64 to_group_id = 3;</code>
     * @return The toGroupId.
     */
    @Override
    public long getToGroupId() {
        return toGroupId_;
    }

    public static final int CHAT_TYPE_FIELD_NUMBER = 4;
    /**
     * Stored as the raw enum number rather than a ChatType, so unknown numbers are kept;
     * getChatTypeValue returns it unchanged.
     */
    private int chatType_;
    /**
     * <pre>
     *会话类型 PRIVATE：私聊。ROOM：群聊
     * </pre>
     *
     * <code>.ChatType chat_type = 4;</code>
     * @return The enum numeric value on the wire for chatType.
     */
    @Override
    public int getChatTypeValue() {
        return chatType_;
    }
    /**
     * <pre>
     *会话类型 PRIVATE：私聊。ROOM：群聊
     * </pre>
     *
     * <code>.ChatType chat_type = 4;</code>
     * @return The chatType.
     */
    @Override
    public ChatType getChatType() {
        // valueOf yields null for a number that ChatType does not define, and that case is
        // reported as UNRECOGNIZED instead of null. getChatTypeValue still returns the real
        // number, for example 7 if the sender used 7.
        @SuppressWarnings("deprecation")
        ChatType result = ChatType.valueOf(chatType_);
        return result == null ? ChatType.UNRECOGNIZED : result;
    }

    public static final int MSG_TYPE_FIELD_NUMBER = 5;
    private int msgType_;
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MessageType msg_type = 5;</code>
     * @return The enum numeric value on the wire for msgType.
     */
    @Override
    public int getMsgTypeValue() {
        return msgType_;
    }
    /**
     * <pre>
     *消息类型
     * </pre>
     *
     * <code>.MessageType msg_type = 5;</code>
     * @return The msgType.
     */
    @Override
    public com.galmevik.proto.MessageType getMsgType() {
        // Same fallback as getChatType: an undefined number reads back as UNRECOGNIZED, while
        // getMsgTypeValue keeps the actual number.
        @SuppressWarnings("deprecation")
        com.galmevik.proto.MessageType result = com.galmevik.proto.MessageType.valueOf(msgType_);
        return result == null ? com.galmevik.proto.MessageType.UNRECOGNIZED : result;
    }

    public static final int CLIENT_MSG_ID_FIELD_NUMBER = 6;
    /**
     * Signed int64 is written as a plain varint, so any negative value takes ten bytes on the
     * wire.
     */
    private long clientMsgId_;
    /**
     * <pre>
     *客户端消息ID
     * </pre>
     *
     * <code>int64 client_msg_id = 6;</code>
     * @return The clientMsgId.
     */
    @Override
    public long getClientMsgId() {
        return clientMsgId_;
    }

    public static final int SERVER_TIME_FIELD_NUMBER = 7;
    private long serverTime_;
    /**
     * <pre>
     *服务器当前时间
     * </pre>
     *
     * <code>int64 server_time = 7;</code>
     * @return The serverTime.
     */
    @Override
    public long getServerTime() {
        return serverTime_;
    }

    public static final int MSG_ID_FIELD_NUMBER = 8;
    private long msgId_;
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>int64 msg_id = 8;</code>
     * @return The msgId.
     */
    @Override
    public long getMsgId() {
        return msgId_;
    }

    public static final int FORBIDDE_END_TIME_FIELD_NUMBER = 9;
    private long forbiddeEndTime_;
    /**
     * <pre>
     *禁言截止时间
     * </pre>
     *
     * <code>int64 forbidde_end_time = 9;</code>
     * @return The forbiddeEndTime.
     */
    @Override
    public long getForbiddeEndTime() {
        return forbiddeEndTime_;
    }

    public static final int ANONYMITY_FIELD_NUMBER = 10;
    /**
     * false is the default and is never written; true costs two bytes, one for tag 80 and one for
     * the value.
     */
    private boolean anonymity_;
    /**
     * <pre>
     *是否匿名
     * </pre>
     *
     * <code>bool anonymity = 10;</code>
     * @return The anonymity.
     */
    @Override
    public boolean getAnonymity() {
        return anonymity_;
    }

    /**
     * Cached answer for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field of this message is required, so the first call stores 1 and returns true, and later
     * calls return the cached answer.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order, each guarded by the same default test used in
     * getSerializedSize, so the size computed there matches the bytes written here. A field equal
     * to its default (0, false, a null response, or the number of PRIVATE or SYSTEM for the enums)
     * produces no bytes. Unknown fields are appended last, so unrecognized input passes through
     * unchanged.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (response_ != null) {
            // The nested message is written as tag 10, then its length, then its own bytes.
            output.writeMessage(1, getResponse());
        }
        if (toUserId_ != 0L) {
            output.writeUInt64(2, toUserId_);
        }
        if (toGroupId_ != 0L) {
            output.writeUInt64(3, toGroupId_);
        }
        // The default tested here is the number of ChatType.PRIVATE; any other number, defined or
        // not, is written.
        if (chatType_ != ChatType.PRIVATE.getNumber()) {
            output.writeEnum(4, chatType_);
        }
        if (msgType_ != com.galmevik.proto.MessageType.SYSTEM.getNumber()) {
            output.writeEnum(5, msgType_);
        }
        if (clientMsgId_ != 0L) {
            output.writeInt64(6, clientMsgId_);
        }
        if (serverTime_ != 0L) {
            output.writeInt64(7, serverTime_);
        }
        if (msgId_ != 0L) {
            output.writeInt64(8, msgId_);
        }
        if (forbiddeEndTime_ != 0L) {
            output.writeInt64(9, forbiddeEndTime_);
        }
        if (anonymity_ != false) {
            output.writeBool(10, anonymity_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1 and holds the total after the first call, which works because the
     * message never changes after construction. Each term is tag bytes plus value bytes. For
     * example, toUserId_ = 300 costs 1 byte for tag 16 plus 2 varint bytes, 3 in total, and
     * clientMsgId_ = -1 costs 1 + 10 = 11 bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (response_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getResponse());
        }
        if (toUserId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(2, toUserId_);
        }
        if (toGroupId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, toGroupId_);
        }
        if (chatType_ != ChatType.PRIVATE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(4, chatType_);
        }
        if (msgType_ != com.galmevik.proto.MessageType.SYSTEM.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, msgType_);
        }
        if (clientMsgId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, clientMsgId_);
        }
        if (serverTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, serverTime_);
        }
        if (msgId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(8, msgId_);
        }
        if (forbiddeEndTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(9, forbiddeEndTime_);
        }
        if (anonymity_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(10, anonymity_);
        }
        // Unknown fields count toward the total because writeTo also writes them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field in declaration order and stops at the first difference; objects of
     * another type go to the superclass comparison. Enums are compared by raw number, so two
     * messages holding the same unrecognized number are equal. Presence of response is checked
     * before its content, so an absent response differs from a present empty one, and unknown
     * fields must match too.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendMessageResponse)) {
            return super.equals(obj);
        }
        SendMessageResponse other = (SendMessageResponse) obj;

        if (hasResponse() != other.hasResponse()) {
            return false;
        }
        if (hasResponse()) {
            if (!getResponse()
                    .equals(other.getResponse())) {
                return false;
            }
        }
        if (getToUserId()
                != other.getToUserId()) {
            return false;
        }
        if (getToGroupId()
                != other.getToGroupId()) {
            return false;
        }
        if (chatType_ != other.chatType_) {
            return false;
        }
        if (msgType_ != other.msgType_) {
            return false;
        }
        if (getClientMsgId()
                != other.getClientMsgId()) {
            return false;
        }
        if (getServerTime()
                != other.getServerTime()) {
            return false;
        }
        if (getMsgId()
                != other.getMsgId()) {
            return false;
        }
        if (getForbiddeEndTime()
                != other.getForbiddeEndTime()) {
            return false;
        }
        if (getAnonymity()
                != other.getAnonymity()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until computed, so a hash that happens to come out as 0 is
        // recomputed on every call, with the same result. The hash mixes in the descriptor, then
        // each field's number and value with multipliers 37 and 53, and finally the unknown fields
        // with 29. response is mixed in only when present, which keeps it consistent with equals.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasResponse()) {
            hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
            hash = (53 * hash) + getResponse().hashCode();
        }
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
        hash = (37 * hash) + CLIENT_MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getClientMsgId());
        hash = (37 * hash) + SERVER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getServerTime());
        hash = (37 * hash) + MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getMsgId());
        hash = (37 * hash) + FORBIDDE_END_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getForbiddeEndTime());
        hash = (37 * hash) + ANONYMITY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getAnonymity());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER, whose parsePartialFrom runs the stream
     * constructor; the byte-based overloads report bad input as InvalidProtocolBufferException.
     */
    public static SendMessageResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendMessageResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendMessageResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendMessageResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendMessageResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendMessageResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendMessageResponse parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException rethrows an I/O failure from the stream as the IOException itself
        // rather than the wrapping protobuf exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SendMessageResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow each other on one stream; null is returned if the stream is already at its end.
     */
    public static SendMessageResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static SendMessageResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SendMessageResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static SendMessageResponse parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, which toBuilder turns into a fresh empty Builder without any
     * merge step.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype through mergeFrom, so its default-valued fields leave the new builder's
     * defaults in place.
     */
    public static Builder newBuilder(SendMessageResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * The shared default instance has nothing to copy, so a plain new Builder is returned. Any
     * other message is merged into a new builder, and later changes to that builder never reach
     * this message.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder()
                : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder that reports its changes to the given parent; it is used when this message
     * is edited as a field of an enclosing builder.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code SendMessageResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:SendMessageResponse)
            SendMessageResponseOrBuilder {
        /**
         * The Builder keeps a mutable copy of every field, including the raw enum numbers, and
         * produces a new SendMessageResponse from it on build or buildPartial; it can keep being
         * edited after building.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_SendMessageResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_SendMessageResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendMessageResponse.class, Builder.class);
        }

        // Construct using SendMessageResponse.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets every field to the defaults of the empty message and discards any nested response
         * builder, so a later getResponseBuilder starts from BaseResponse's default instance.
         * super.clear also drops the unknown fields.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (responseBuilder_ == null) {
                response_ = null;
            } else {
                response_ = null;
                responseBuilder_ = null;
            }
            toUserId_ = 0L;

            toGroupId_ = 0L;

            chatType_ = 0;

            msgType_ = 0;

            clientMsgId_ = 0L;

            serverTime_ = 0L;

            msgId_ = 0L;

            forbiddeEndTime_ = 0L;

            anonymity_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_SendMessageResponse_descriptor;
        }

        @Override
        public SendMessageResponse getDefaultInstanceForType() {
            return SendMessageResponse.getDefaultInstance();
        }

        /**
         * isInitialized on the message always returns true here, so build never throws and gives
         * the same result as buildPartial.
         */
        @Override
        public SendMessageResponse build() {
            SendMessageResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the builder's current values into a new message. When a nested response builder
         * is active, its build() result is stored, so the message holds a finished BaseResponse
         * rather than a live builder. onBuilt lets the next edit be reported to a parent builder
         * again.
         */
        @Override
        public SendMessageResponse buildPartial() {
            // The constructor takes the builder's unknown fields; the known fields are copied one
            // by one below.
            SendMessageResponse result = new SendMessageResponse(this);
            if (responseBuilder_ == null) {
                result.response_ = response_;
            } else {
                result.response_ = responseBuilder_.build();
            }
            result.toUserId_ = toUserId_;
            result.toGroupId_ = toGroupId_;
            result.chatType_ = chatType_;
            result.msgType_ = msgType_;
            result.clientMsgId_ = clientMsgId_;
            result.serverTime_ = serverTime_;
            result.msgId_ = msgId_;
            result.forbiddeEndTime_ = forbiddeEndTime_;
            result.anonymity_ = anonymity_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These reflection-based edits go to the superclass, which routes them through the
         * accessor table from internalGetFieldAccessorTable.
         */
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
        /**
         * Messages of this class take the typed path below; any other Message falls back to the
         * superclass merge, which matches fields by descriptor.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof SendMessageResponse) {
                return mergeFrom((SendMessageResponse)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Overwrites only the fields that hold a non-default value in other, so zeros, false and
         * an absent response never erase values already in this builder. For example, with
         * toUserId 5 here and 0 in other the builder keeps 5, and with 0 here and 9 in other it
         * becomes 9. response is merged field by field rather than replaced, and unknown fields
         * are added to the existing ones.
         */
        public Builder mergeFrom(SendMessageResponse other) {
            // The shared empty instance has nothing to contribute, so it is recognized by identity
            // and skipped.
            if (other == SendMessageResponse.getDefaultInstance()) {
                return this;
            }
            if (other.hasResponse()) {
                mergeResponse(other.getResponse());
            }
            if (other.getToUserId() != 0L) {
                setToUserId(other.getToUserId());
            }
            if (other.getToGroupId() != 0L) {
                setToGroupId(other.getToGroupId());
            }
            if (other.chatType_ != 0) {
                setChatTypeValue(other.getChatTypeValue());
            }
            if (other.msgType_ != 0) {
                setMsgTypeValue(other.getMsgTypeValue());
            }
            if (other.getClientMsgId() != 0L) {
                setClientMsgId(other.getClientMsgId());
            }
            if (other.getServerTime() != 0L) {
                setServerTime(other.getServerTime());
            }
            if (other.getMsgId() != 0L) {
                setMsgId(other.getMsgId());
            }
            if (other.getForbiddeEndTime() != 0L) {
                setForbiddeEndTime(other.getForbiddeEndTime());
            }
            if (other.getAnonymity() != false) {
                setAnonymity(other.getAnonymity());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it in. If parsing fails, the finally
         * block still merges the partly read message carried by the exception before the unwrapped
         * IOException propagates, so the builder keeps every field read before the error.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SendMessageResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SendMessageResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * The response value lives in at most one of two places: response_ while no nested builder
         * exists, or responseBuilder_ after getResponseFieldBuilder moves it there and nulls
         * response_. Each accessor below checks responseBuilder_ first to pick the right holder.
         */
        private BaseResponse response_;
        private SingleFieldBuilderV3<
                BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
        /**
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         * @return Whether the response field is set.
         */
        @Override
        public boolean hasResponse() {
            // A nested builder counts as set even if nothing has been written into it yet.
            return responseBuilder_ != null || response_ != null;
        }
        /**
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         * @return The response.
         */
        @Override
        public BaseResponse getResponse() {
            if (responseBuilder_ == null) {
                return response_ == null ? BaseResponse.getDefaultInstance() : response_;
            } else {
                return responseBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder setResponse(BaseResponse value) {
            // Null is rejected only on the direct path; when a nested builder exists, the value
            // goes to its setMessage instead.
            if (responseBuilder_ == null) {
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
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder setResponse(
                BaseResponse.Builder builderForValue) {
            // The given builder is built at once, so later changes to builderForValue do not
            // affect this field.
            if (responseBuilder_ == null) {
                response_ = builderForValue.build();
                onChanged();
            } else {
                responseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder mergeResponse(BaseResponse value) {
            // With no current value the incoming message is stored as it is. Otherwise a merged
            // copy is built from the current value with value's fields layered on top, using
            // buildPartial so no initialization check is made.
            if (responseBuilder_ == null) {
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
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder clearResponse() {
            // Dropping the nested builder as well makes hasResponse false again.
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
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public BaseResponse.Builder getResponseBuilder() {

            // Marks a change before handing out the mutable nested builder, since the caller edits
            // the field through it. After this call hasResponse is true.
            onChanged();
            return getResponseFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        @Override
        public BaseResponseOrBuilder getResponseOrBuilder() {
            // While a nested builder is active its live view is returned, so reads reflect edits
            // made through getResponseBuilder.
            if (responseBuilder_ != null) {
                return responseBuilder_.getMessageOrBuilder();
            } else {
                return response_ == null ?
                        BaseResponse.getDefaultInstance() : response_;
            }
        }
        /**
         * <pre>
         *基本响应
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        private SingleFieldBuilderV3<
                BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>
        getResponseFieldBuilder() {
            // Creates the nested builder on first use. It is seeded with the current value, or
            // BaseResponse's default instance, and linked to this builder as its parent. response_
            // is then nulled so the value is held in one place only, and isClean passes on whether
            // this builder has unreported changes.
            if (responseBuilder_ == null) {
                responseBuilder_ = new SingleFieldBuilderV3<
                        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>(
                        getResponse(),
                        getParentForChildren(),
                        isClean());
                response_ = null;
            }
            return responseBuilder_;
        }

        private long toUserId_;
        /**
         * <pre>
         *消息的接收用户 Id
         * </pre>
         *
         * <code>uint64 to_user_id = 2;</code>
         * @return The toUserId.
         */
        @Override
        public long getToUserId() {
            return toUserId_;
        }
        /**
         * <pre>
         *消息的接收用户 Id
         * </pre>
         *
         * <code>uint64 to_user_id = 2;</code>
         * @param value The toUserId to set.
         * @return This builder for chaining.
         */
        public Builder setToUserId(long value) {
            
            // Any long is accepted; uint64 values above Long.MAX_VALUE are passed as negative
            // longs. onChanged, called by every setter and clearer here, reports the edit to a
            // parent builder if there is one.
            toUserId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *消息的接收用户 Id
         * </pre>
         *
         * <code>uint64 to_user_id = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearToUserId() {
            
            // Zero is the default, so after clearing, the field is left out when the built message
            // is written.
            toUserId_ = 0L;
            onChanged();
            return this;
        }

        private long toGroupId_;
        /**
         * <pre>
         *消息的接收群组 Id
         * </pre>
         *
         * <code>uint64 to_group_id = 3;</code>
         * @return The toGroupId.
         */
        @Override
        public long getToGroupId() {
            return toGroupId_;
        }
        /**
         * <pre>
         *消息的接收群组 Id
         * </pre>
         *
         * <code>uint64 to_group_id = 3;</code>
         * @param value The toGroupId to set.
         * @return This builder for chaining.
         */
        public Builder setToGroupId(long value) {
            
            toGroupId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *消息的接收群组 Id
         * </pre>
         *
         * <code>uint64 to_group_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearToGroupId() {
            
            toGroupId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts at number 0, the same as the message's no-argument constructor, so a fresh
         * builder builds a message equal to the empty one.
         */
        private int chatType_ = 0;
        /**
         * <pre>
         *会话类型 PRIVATE：私聊。ROOM：群聊
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @return The enum numeric value on the wire for chatType.
         */
        @Override
        public int getChatTypeValue() {
            return chatType_;
        }
        /**
         * <pre>
         *会话类型 PRIVATE：私聊。ROOM：群聊
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @param value The enum numeric value on the wire for chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatTypeValue(int value) {
            
            // Accepts any number, including ones ChatType does not define. Such a value is
            // serialized as it is and reads back through getChatType as UNRECOGNIZED.
            chatType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *会话类型 PRIVATE：私聊。ROOM：群聊
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @return The chatType.
         */
        @Override
        public ChatType getChatType() {
            @SuppressWarnings("deprecation")
            ChatType result = ChatType.valueOf(chatType_);
            return result == null ? ChatType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *会话类型 PRIVATE：私聊。ROOM：群聊
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @param value The chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatType(ChatType value) {
            // Stores the enum's wire number; a null ChatType is rejected here because there is no
            // number to take from it.
            if (value == null) {
                throw new NullPointerException();
            }
            
            chatType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *会话类型 PRIVATE：私聊。ROOM：群聊
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearChatType() {
            
            chatType_ = 0;
            onChanged();
            return this;
        }

        private int msgType_ = 0;
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @return The enum numeric value on the wire for msgType.
         */
        @Override
        public int getMsgTypeValue() {
            return msgType_;
        }
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @param value The enum numeric value on the wire for msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgTypeValue(int value) {
            
            // Like setChatTypeValue: any number is stored, and undefined ones read back through
            // getMsgType as UNRECOGNIZED.
            msgType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @return The msgType.
         */
        @Override
        public com.galmevik.proto.MessageType getMsgType() {
            @SuppressWarnings("deprecation")
            com.galmevik.proto.MessageType result = com.galmevik.proto.MessageType.valueOf(msgType_);
            return result == null ? com.galmevik.proto.MessageType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @param value The msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgType(com.galmevik.proto.MessageType value) {
            // Stores the MessageType's wire number and rejects null.
            if (value == null) {
                throw new NullPointerException();
            }
            
            msgType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearMsgType() {
            
            msgType_ = 0;
            onChanged();
            return this;
        }

        private long clientMsgId_;
        /**
         * <pre>
         *客户端消息ID
         * </pre>
         *
         * <code>int64 client_msg_id = 6;</code>
         * @return The clientMsgId.
         */
        @Override
        public long getClientMsgId() {
            return clientMsgId_;
        }
        /**
         * <pre>
         *客户端消息ID
         * </pre>
         *
         * <code>int64 client_msg_id = 6;</code>
         * @param value The clientMsgId to set.
         * @return This builder for chaining.
         */
        public Builder setClientMsgId(long value) {
            
            clientMsgId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *客户端消息ID
         * </pre>
         *
         * <code>int64 client_msg_id = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientMsgId() {
            
            clientMsgId_ = 0L;
            onChanged();
            return this;
        }

        private long serverTime_;
        /**
         * <pre>
         *服务器当前时间
         * </pre>
         *
         * <code>int64 server_time = 7;</code>
         * @return The serverTime.
         */
        @Override
        public long getServerTime() {
            return serverTime_;
        }
        /**
         * <pre>
         *服务器当前时间
         * </pre>
         *
         * <code>int64 server_time = 7;</code>
         * @param value The serverTime to set.
         * @return This builder for chaining.
         */
        public Builder setServerTime(long value) {
            
            serverTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *服务器当前时间
         * </pre>
         *
         * <code>int64 server_time = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerTime() {
            
            serverTime_ = 0L;
            onChanged();
            return this;
        }

        private long msgId_;
        /**
         * <pre>
         * 消息ID
         * </pre>
         *
         * <code>int64 msg_id = 8;</code>
         * @return The msgId.
         */
        @Override
        public long getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息ID
         * </pre>
         *
         * <code>int64 msg_id = 8;</code>
         * @param value The msgId to set.
         * @return This builder for chaining.
         */
        public Builder setMsgId(long value) {
            
            msgId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 消息ID
         * </pre>
         *
         * <code>int64 msg_id = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearMsgId() {
            
            msgId_ = 0L;
            onChanged();
            return this;
        }

        private long forbiddeEndTime_;
        /**
         * <pre>
         *禁言截止时间
         * </pre>
         *
         * <code>int64 forbidde_end_time = 9;</code>
         * @return The forbiddeEndTime.
         */
        @Override
        public long getForbiddeEndTime() {
            return forbiddeEndTime_;
        }
        /**
         * <pre>
         *禁言截止时间
         * </pre>
         *
         * <code>int64 forbidde_end_time = 9;</code>
         * @param value The forbiddeEndTime to set.
         * @return This builder for chaining.
         */
        public Builder setForbiddeEndTime(long value) {
            
            forbiddeEndTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *禁言截止时间
         * </pre>
         *
         * <code>int64 forbidde_end_time = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearForbiddeEndTime() {
            
            forbiddeEndTime_ = 0L;
            onChanged();
            return this;
        }

        private boolean anonymity_;
        /**
         * <pre>
         *是否匿名
         * </pre>
         *
         * <code>bool anonymity = 10;</code>
         * @return The anonymity.
         */
        @Override
        public boolean getAnonymity() {
            return anonymity_;
        }
        /**
         * <pre>
         *是否匿名
         * </pre>
         *
         * <code>bool anonymity = 10;</code>
         * @param value The anonymity to set.
         * @return This builder for chaining.
         */
        public Builder setAnonymity(boolean value) {
            
            anonymity_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *是否匿名
         * </pre>
         *
         * <code>bool anonymity = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearAnonymity() {
            
            anonymity_ = false;
            onChanged();
            return this;
        }
        /**
         * Replaces the whole set of unrecognized fields that are written after the known ones.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Adds to the existing unrecognized fields rather than replacing them;
         * mergeFrom(SendMessageResponse) uses this to carry over another message's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:SendMessageResponse)
    }

    // @@protoc_insertion_point(class_scope:SendMessageResponse)
    private static final SendMessageResponse DEFAULT_INSTANCE;
    static {
        // Built once when the class loads. It is the empty message from getDefaultInstance, the
        // starting point of newBuilder, and the instance that toBuilder and Builder.mergeFrom
        // recognize by identity.
        DEFAULT_INSTANCE = new SendMessageResponse();
    }

    public static SendMessageResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared parser for this type. parsePartialFrom runs the stream constructor, and the
     * parseFrom helpers inherited from AbstractParser handle byte arrays, buffers and streams.
     */
    private static final Parser<SendMessageResponse>
            PARSER = new AbstractParser<SendMessageResponse>() {
        @Override
        public SendMessageResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SendMessageResponse(input, extensionRegistry);
        }
    };

    public static Parser<SendMessageResponse> parser() {
        return PARSER;
    }

    /**
     * Gives code that holds only a Message access to the parser for this type.
     */
    @Override
    public Parser<SendMessageResponse> getParserForType() {
        return PARSER;
    }

    @Override
    public SendMessageResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
