/*
 * Holds one send-message request as a protobuf message and converts it to and from the wire
 * format. The private parsing constructor reads tagged fields from a CodedInputStream;
 * getSerializedSize computes and caches the encoded length, and writeTo then emits only the fields
 * that differ from their defaults, in field-number order, followed by any unknown fields kept from
 * parsing. Instances come either from PARSER, which wraps the parsing constructor, or from the
 * nested Builder, whose buildPartial copies its fields into a new message. Sub-messages auth and
 * content count as present when non-null, while encryption uses a bit flag. The repeated
 * at_user_ids list is handed from builder to message frozen, so the builder copies it before any
 * later edit.
 */
package com.galmevik.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * 发送消息
 *
 * Protobuf type {@code SendMessageRequest}
 */
public final class SendMessageRequest extends
        com.google.protobuf.GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:SendMessageRequest)
        SendMessageRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use SendMessageRequest.newBuilder() to construct.
    private SendMessageRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Sets the default state used by DEFAULT_INSTANCE and, through this(), by the parsing
     * constructor before it reads any bytes. atUserIds_ starts as the shared empty list, so the
     * list getters never see null even when field 11 never appears.
     */
    private SendMessageRequest() {
        chatType_ = 0;
        msgType_ = 0;
        atUserIds_ = emptyLongList();
    }

    /**
     * Lets the protobuf runtime create a fresh empty instance without going through a builder; the
     * parameter only makes the signature match the superclass hook.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new SendMessageRequest();
    }

    /**
     * Returns the fields the parser met that have no case in the switch below, so that writeTo can
     * append them and re-serializing does not drop them.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tags until readTag returns 0 (end of input) or parseUnknownField reports an end-group
     * tag. Each tag is the field number shifted left by three, OR-ed with the wire type: 16 is
     * field 2 as a varint, and 66 is field 8 as a length-delimited sub-message.
     */
    private SendMessageRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is rejected before any byte is consumed, so a null registry never leaves
        // the stream half-read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that atUserIds_ has been replaced by a fresh mutable list during this
        // parse. Without this check, the first id would be added to the shared empty list that
        // this() installed.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1, length-delimited. If auth occurs twice, the earlier value
                    // is turned into a builder and the new one is merged into it, so fields set in
                    // the later bytes win and fields set only earlier are kept.
                    case 10: {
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
                    // Scalar fields are simply overwritten, so when a field number repeats, the
                    // last occurrence on the wire is the one kept.
                    case 16: {

                        toUserId_ = input.readUInt64();
                        break;
                    }
                    case 24: {

                        toGroupId_ = input.readUInt64();
                        break;
                    }
                    case 32: {
                        // The enum is stored as its raw number without a lookup in ChatType, so
                        // numbers this build does not know survive a parse and re-serialize
                        // unchanged.
                        int rawValue = input.readEnum();

                        chatType_ = rawValue;
                        break;
                    }
                    case 40: {
                        // Same raw storage as chat type; getMsgType later maps an unknown number
                        // to UNRECOGNIZED while getMsgTypeValue still returns it.
                        int rawValue = input.readEnum();

                        msgType_ = rawValue;
                        break;
                    }
                    case 48: {

                        clientMsgId_ = input.readInt64();
                        break;
                    }
                    case 56: {

                        clientCreateTime_ = input.readInt64();
                        break;
                    }
                    // Tag 66 is field 8; a repeated occurrence is merged into the earlier content
                    // exactly as for auth above.
                    case 66: {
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
                    case 72: {

                        secretChat_ = input.readBool();
                        break;
                    }
                    case 80: {

                        atAll_ = input.readBool();
                        break;
                    }
                    // Tag 88 is field 11 with the varint wire type, the unpacked form: each
                    // occurrence carries one id. The mutable list is created only on the first
                    // element seen in this parse.
                    case 88: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            atUserIds_ = newLongList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        atUserIds_.addLong(input.readUInt64());
                        break;
                    }
                    // Tag 90 is field 11 length-delimited, the packed form. For example, the bytes
                    // 90, 3, 0x01, 0xAC, 0x02 add the ids 1 and 300. Both forms may be mixed in
                    // one input, and both append to the same list.
                    case 90: {
                        int length = input.readRawVarint32();
                        // pushLimit confines the loop below to exactly length bytes, so a packed
                        // run cannot read into the next field; popLimit restores the outer limit
                        // afterwards.
                        int limit = input.pushLimit(length);
                        // A packed run of length 0 leaves the shared empty list in place, because
                        // a new list is made only when bytes remain to read.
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
                    case 96: {

                        msgId_ = input.readInt64();
                        break;
                    }
                    case 104: {

                        sendToRobot_ = input.readBool();
                        break;
                    }
                    case 112: {

                        creatorUserId_ = input.readUInt64();
                        break;
                    }
                    // Tag 122 is field 15. Its presence is tracked in bitField0_ rather than by a
                    // null check, so an existing value is merged only when the bit says one was
                    // read earlier.
                    case 122: {
                        EncryptionMessageSetting.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000001) != 0)) {
                            subBuilder = encryption_.toBuilder();
                        }
                        encryption_ = input.readMessage(EncryptionMessageSetting.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(encryption_);
                            encryption_ = subBuilder.buildPartial();
                        }
                        // The bit is set after every read, so hasEncryption returns true even when
                        // the sub-message on the wire was empty.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    default: {
                        // Unrecognised tags are copied into unknownFields; parseUnknownField
                        // returns false for an end-group tag, which ends this message's loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom(CodedInputStream, ...)
            // merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers see a single exception type that also
            // carries the unfinished message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure alike, so the id list is frozen and unknown
            // fields are attached even on the partial message handed out with an exception.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                atUserIds_.makeImmutable();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the descriptor held in Cmd, which describes field names, numbers and types for
     * reflective access.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_SendMessageRequest_descriptor;
    }

    /**
     * The accessor table is filled on first use; reflective getters and setters in the superclass
     * go through it to reach this class's methods.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_SendMessageRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendMessageRequest.class, SendMessageRequest.Builder.class);
    }

    /**
     * The field-number constants also feed hashCode, mixing each field's identity into the hash.
     */
    public static final int AUTH_FIELD_NUMBER = 1;
    /**
     * Null means auth was never set; getAuth hides this by returning the shared default instance
     * instead.
     */
    private BaseRequest auth_;
    /**
     * <code>.BaseRequest auth = 1;</code>
     * @return Whether the auth field is set.
     */
    public boolean hasAuth() {
        return auth_ != null;
    }
    /**
     * <code>.BaseRequest auth = 1;</code>
     * @return The auth.
     */
    public BaseRequest getAuth() {
        return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
    }
    /**
     * <code>.BaseRequest auth = 1;</code>
     */
    public BaseRequestOrBuilder getAuthOrBuilder() {
        return getAuth();
    }

    public static final int TO_USER_ID_FIELD_NUMBER = 2;
    /**
     * Zero doubles as "not set": writeTo omits it, and Builder.mergeFrom never copies it.
     */
    private long toUserId_;
    /**
     * <pre>
     * 接收方用户ID
     * </pre>
     *
     * <code>uint64 to_user_id = 2;</code>
     * @return The toUserId.
     */
    public long getToUserId() {
        return toUserId_;
    }

    public static final int TO_GROUP_ID_FIELD_NUMBER = 3;
    private long toGroupId_;
    /**
     * <pre>
     * 接收方群聊ID(群聊时使用)
     * </pre>
     *
     * <code>uint64 to_group_id = 3;</code>
     * @return The toGroupId.
     */
    public long getToGroupId() {
        return toGroupId_;
    }

    public static final int CHAT_TYPE_FIELD_NUMBER = 4;
    /**
     * Held as the raw wire number, not the enum constant, so unknown numbers can be stored and
     * compared.
     */
    private int chatType_;
    /**
     * <pre>
     * 聊天类型
     * </pre>
     *
     * <code>.ChatType chat_type = 4;</code>
     * @return The enum numeric value on the wire for chatType.
     */
    public int getChatTypeValue() {
        return chatType_;
    }
    /**
     * <pre>
     * 聊天类型
     * </pre>
     *
     * <code>.ChatType chat_type = 4;</code>
     * @return The chatType.
     */
    public ChatType getChatType() {
        // valueOf yields null for a number with no ChatType constant; that case is reported as
        // UNRECOGNIZED instead of null.
        ChatType result = ChatType.valueOf(chatType_);
        return result == null ? ChatType.UNRECOGNIZED : result;
    }

    public static final int MSG_TYPE_FIELD_NUMBER = 5;
    private int msgType_;
    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>.MessageType msg_type = 5;</code>
     * @return The enum numeric value on the wire for msgType.
     */
    public int getMsgTypeValue() {
        return msgType_;
    }
    /**
     * <pre>
     * 消息类型
     * </pre>
     *
     * <code>.MessageType msg_type = 5;</code>
     * @return The msgType.
     */
    public com.galmevik.proto.MessageType getMsgType() {
        // Same mapping as getChatType: a number missing from MessageType becomes UNRECOGNIZED, and
        // the raw value stays available through getMsgTypeValue.
        com.galmevik.proto.MessageType result = com.galmevik.proto.MessageType.valueOf(msgType_);
        return result == null ? com.galmevik.proto.MessageType.UNRECOGNIZED : result;
    }

    public static final int CLIENT_MSG_ID_FIELD_NUMBER = 6;
    private long clientMsgId_;
    /**
     * <pre>
     * 客户端消息ID，方便客户端确认消息
     * </pre>
     *
     * <code>int64 client_msg_id = 6;</code>
     * @return The clientMsgId.
     */
    public long getClientMsgId() {
        return clientMsgId_;
    }

    public static final int CLIENT_CREATE_TIME_FIELD_NUMBER = 7;
    private long clientCreateTime_;
    /**
     * <pre>
     * 客户端消息创建时间
     * </pre>
     *
     * <code>int64 client_create_time = 7;</code>
     * @return The clientCreateTime.
     */
    public long getClientCreateTime() {
        return clientCreateTime_;
    }

    public static final int CONTENT_FIELD_NUMBER = 8;
    /**
     * Null means absent; unlike encryption, content presence is decided by nullness alone.
     */
    private MessageContent content_;
    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>.MessageContent content = 8;</code>
     * @return Whether the content field is set.
     */
    public boolean hasContent() {
        return content_ != null;
    }
    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>.MessageContent content = 8;</code>
     * @return The content.
     */
    public MessageContent getContent() {
        return content_ == null ? MessageContent.getDefaultInstance() : content_;
    }
    /**
     * <pre>
     * 消息内容
     * </pre>
     *
     * <code>.MessageContent content = 8;</code>
     */
    public MessageContentOrBuilder getContentOrBuilder() {
        return getContent();
    }

    public static final int SECRET_CHAT_FIELD_NUMBER = 9;
    private boolean secretChat_;
    /**
     * <pre>
     * 是否是密聊
     * </pre>
     *
     * <code>bool secret_chat = 9;</code>
     * @return The secretChat.
     */
    public boolean getSecretChat() {
        return secretChat_;
    }

    public static final int AT_ALL_FIELD_NUMBER = 10;
    private boolean atAll_;
    /**
     * <pre>
     * 是否@所有人(群聊时使用)
     * </pre>
     *
     * <code>bool at_all = 10;</code>
     * @return The atAll.
     */
    public boolean getAtAll() {
        return atAll_;
    }

    public static final int AT_USER_IDS_FIELD_NUMBER = 11;
    /**
     * Frozen by the time any message is visible, either by the parsing constructor's finally block
     * or by Builder.buildPartial, so the message's list cannot change after construction.
     */
    private Internal.LongList atUserIds_;
    /**
     * <pre>
     * @用户列表(群聊时使用)
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 11;</code>
     * @return A list containing the atUserIds.
     */
    public List<Long>
    getAtUserIdsList() {
        // Returns the internal frozen list itself; callers can read it but any attempt to modify
        // it fails.
        return atUserIds_;
    }
    /**
     * <pre>
     * @用户列表(群聊时使用)
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 11;</code>
     * @return The count of atUserIds.
     */
    public int getAtUserIdsCount() {
        return atUserIds_.size();
    }
    /**
     * <pre>
     * @用户列表(群聊时使用)
     * </pre>
     *
     * <code>repeated uint64 at_user_ids = 11;</code>
     * @param index The index of the element to return.
     * @return The atUserIds at the given index.
     */
    public long getAtUserIds(int index) {
        // index must lie between 0 and getAtUserIdsCount() - 1.
        return atUserIds_.getLong(index);
    }
    /**
     * Byte length of the packed id payload, without its tag and length prefix. getSerializedSize
     * sets it and writeTo reads it; it stays -1 until the size is first computed.
     */
    private int atUserIdsMemoizedSerializedSize = -1;

    public static final int MSG_ID_FIELD_NUMBER = 12;
    private long msgId_;
    /**
     * <pre>
     * 消息ID
     * </pre>
     *
     * <code>int64 msg_id = 12;</code>
     * @return The msgId.
     */
    public long getMsgId() {
        return msgId_;
    }

    public static final int SEND_TO_ROBOT_FIELD_NUMBER = 13;
    private boolean sendToRobot_;
    /**
     * <pre>
     * 此消息接收方是否是机器人
     * </pre>
     *
     * <code>bool send_to_robot = 13;</code>
     * @return The sendToRobot.
     */
    public boolean getSendToRobot() {
        return sendToRobot_;
    }

    public static final int CREATOR_USER_ID_FIELD_NUMBER = 14;
    private long creatorUserId_;
    /**
     * <pre>
     * 创建消息的用户ID
     * </pre>
     *
     * <code>uint64 creator_user_id = 14;</code>
     * @return The creatorUserId.
     */
    public long getCreatorUserId() {
        return creatorUserId_;
    }

    public static final int ENCRYPTION_FIELD_NUMBER = 15;
    /**
     * May be null even when present in a builder-made message whose value was read from a field
     * builder; presence is read from bitField0_, not from this reference.
     */
    private EncryptionMessageSetting encryption_;
    /**
     * <pre>
     * 消息加密设置
     * </pre>
     *
     * <code>.EncryptionMessageSetting encryption = 15;</code>
     * @return Whether the encryption field is set.
     */
    public boolean hasEncryption() {
        // Uses bit 0x1 of the message's bitField0_. The builder keeps the same flag at 0x2, and
        // buildPartial translates between the two.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 消息加密设置
     * </pre>
     *
     * <code>.EncryptionMessageSetting encryption = 15;</code>
     * @return The encryption.
     */
    public EncryptionMessageSetting getEncryption() {
        return encryption_ == null ? EncryptionMessageSetting.getDefaultInstance() : encryption_;
    }
    /**
     * <pre>
     * 消息加密设置
     * </pre>
     *
     * <code>.EncryptionMessageSetting encryption = 15;</code>
     */
    public EncryptionMessageSettingOrBuilder getEncryptionOrBuilder() {
        // Returns the same object as getEncryption; a built message has no nested builder to
        // expose.
        return encryption_ == null ? EncryptionMessageSetting.getDefaultInstance() : encryption_;
    }

    /**
     * Only bit 0x1 is used, meaning encryption is present.
     */
    private int bitField0_;

    /**
     * Cache of the initialization check: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked before the result is recorded, so the first call stores 1 and every
        // call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called first so that atUserIdsMemoizedSerializedSize is current. Without it, the packed
        // length prefix below would be written from an uncomputed value of -1.
        getSerializedSize();
        // Sub-messages are written whenever present, even if every field inside them is at its
        // default.
        if (auth_ != null) {
            output.writeMessage(1, getAuth());
        }
        if (toUserId_ != 0L) {
            output.writeUInt64(2, toUserId_);
        }
        if (toGroupId_ != 0L) {
            output.writeUInt64(3, toGroupId_);
        }
        // Enums are skipped when equal to the number of PRIVATE or SYSTEM, and the other scalars
        // when zero or false, so a reader gets the same defaults back without any bytes being
        // spent.
        if (chatType_ != ChatType.PRIVATE.getNumber()) {
            output.writeEnum(4, chatType_);
        }
        if (msgType_ != com.galmevik.proto.MessageType.SYSTEM.getNumber()) {
            output.writeEnum(5, msgType_);
        }
        if (clientMsgId_ != 0L) {
            output.writeInt64(6, clientMsgId_);
        }
        if (clientCreateTime_ != 0L) {
            output.writeInt64(7, clientCreateTime_);
        }
        if (content_ != null) {
            output.writeMessage(8, getContent());
        }
        if (secretChat_ != false) {
            output.writeBool(9, secretChat_);
        }
        if (atAll_ != false) {
            output.writeBool(10, atAll_);
        }
        // Field 11 is written packed: tag 90, the byte length, then bare varints. For the ids 1
        // and 300 this gives 90, 3, 0x01, 0xAC, 0x02.
        if (getAtUserIdsList().size() > 0) {
            output.writeUInt32NoTag(90);
            output.writeUInt32NoTag(atUserIdsMemoizedSerializedSize);
        }
        // With an empty list the loop writes nothing, matching the skipped header, so no stray
        // length is emitted.
        for (int i = 0; i < atUserIds_.size(); i++) {
            output.writeUInt64NoTag(atUserIds_.getLong(i));
        }
        if (msgId_ != 0L) {
            output.writeInt64(12, msgId_);
        }
        if (sendToRobot_ != false) {
            output.writeBool(13, sendToRobot_);
        }
        if (creatorUserId_ != 0L) {
            output.writeUInt64(14, creatorUserId_);
        }
        // Encryption is written according to the presence bit, not nullness, the same test
        // hasEncryption uses.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(15, getEncryption());
        }
        // Unknown fields go last, after all known fields in ascending number order.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first call. Caching holds because no field of a built
        // message is changed afterwards.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (auth_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getAuth());
        }
        if (toUserId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(2, toUserId_);
        }
        if (toGroupId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(3, toGroupId_);
        }
        if (chatType_ != ChatType.PRIVATE.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(4, chatType_);
        }
        if (msgType_ != com.galmevik.proto.MessageType.SYSTEM.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(5, msgType_);
        }
        if (clientMsgId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(6, clientMsgId_);
        }
        if (clientCreateTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(7, clientCreateTime_);
        }
        if (content_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(8, getContent());
        }
        if (secretChat_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(9, secretChat_);
        }
        if (atAll_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(10, atAll_);
        }
        {
            // Sums the varint length of each id; large ids take more bytes, up to ten for a value
            // with the top bit set.
            int dataSize = 0;
            for (int i = 0; i < atUserIds_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeUInt64SizeNoTag(atUserIds_.getLong(i));
            }
            size += dataSize;
            // For a non-empty list, 1 is added for the tag byte (90 fits in one varint byte) plus
            // the varint length of dataSize. For the ids 1 and 300, dataSize is 3 and the size
            // grows by 5.
            if (!getAtUserIdsList().isEmpty()) {
                size += 1;
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            // Stored even for an empty list (as 0), so writeTo always finds a computed value after
            // this block.
            atUserIdsMemoizedSerializedSize = dataSize;
        }
        if (msgId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(12, msgId_);
        }
        if (sendToRobot_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(13, sendToRobot_);
        }
        if (creatorUserId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeUInt64Size(14, creatorUserId_);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(15, getEncryption());
        }
        size += unknownFields.getSerializedSize();
        // Includes the unknown fields, so the cached size matches exactly what writeTo emits.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // The identity check short-circuits; an object of another type falls through to the
        // superclass, which compares by descriptor and field values.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SendMessageRequest)) {
            return super.equals(obj);
        }
        SendMessageRequest other = (SendMessageRequest) obj;

        // Presence is compared before value, so an absent auth never equals a present but empty
        // one, even though both getters return equivalent objects.
        if (hasAuth() != other.hasAuth()) return false;
        if (hasAuth()) {
            if (!getAuth()
                    .equals(other.getAuth())) return false;
        }
        if (getToUserId()
                != other.getToUserId()) return false;
        if (getToGroupId()
                != other.getToGroupId()) return false;
        // Enums are compared by raw number, so two unknown numbers are equal only when they are
        // the same number.
        if (chatType_ != other.chatType_) return false;
        if (msgType_ != other.msgType_) return false;
        if (getClientMsgId()
                != other.getClientMsgId()) return false;
        if (getClientCreateTime()
                != other.getClientCreateTime()) return false;
        if (hasContent() != other.hasContent()) return false;
        if (hasContent()) {
            if (!getContent()
                    .equals(other.getContent())) return false;
        }
        if (getSecretChat()
                != other.getSecretChat()) return false;
        if (getAtAll()
                != other.getAtAll()) return false;
        // The lists are compared element by element in order; [1, 2] and [2, 1] are unequal.
        if (!getAtUserIdsList()
                .equals(other.getAtUserIdsList())) return false;
        if (getMsgId()
                != other.getMsgId()) return false;
        if (getSendToRobot()
                != other.getSendToRobot()) return false;
        if (getCreatorUserId()
                != other.getCreatorUserId()) return false;
        if (hasEncryption() != other.hasEncryption()) return false;
        if (hasEncryption()) {
            if (!getEncryption()
                    .equals(other.getEncryption())) return false;
        }
        // Unknown fields count as well, so two messages whose known fields match but whose
        // preserved unknown bytes differ are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; the hash is cached because a built message does not change.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each step multiplies by a small prime before adding a field number or value. Optional
        // sub-messages and the list contribute only when present or non-empty, which keeps the
        // hash consistent with equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAuth()) {
            hash = (37 * hash) + AUTH_FIELD_NUMBER;
            hash = (53 * hash) + getAuth().hashCode();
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
        hash = (37 * hash) + CLIENT_CREATE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getClientCreateTime());
        if (hasContent()) {
            hash = (37 * hash) + CONTENT_FIELD_NUMBER;
            hash = (53 * hash) + getContent().hashCode();
        }
        hash = (37 * hash) + SECRET_CHAT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getSecretChat());
        hash = (37 * hash) + AT_ALL_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getAtAll());
        if (getAtUserIdsCount() > 0) {
            hash = (37 * hash) + AT_USER_IDS_FIELD_NUMBER;
            hash = (53 * hash) + getAtUserIdsList().hashCode();
        }
        hash = (37 * hash) + MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getMsgId());
        hash = (37 * hash) + SEND_TO_ROBOT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getSendToRobot());
        hash = (37 * hash) + CREATOR_USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCreatorUserId());
        if (hasEncryption()) {
            hash = (37 * hash) + ENCRYPTION_FIELD_NUMBER;
            hash = (53 * hash) + getEncryption().hashCode();
        }
        // Unknown fields are mixed in last, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads throw InvalidProtocolBufferException on malformed input. None of
     * these overloads ever fails for an uninitialized message, since isInitialized is always true.
     */
    public static SendMessageRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendMessageRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendMessageRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendMessageRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static SendMessageRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static SendMessageRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream-based overloads go through parseWithIOException, which rethrows the underlying
     * IOException rather than the protobuf wrapper.
     */
    public static SendMessageRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static SendMessageRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can follow
     * one another on one stream.
     */
    public static SendMessageRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }
    public static SendMessageRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static SendMessageRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }
    public static SendMessageRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * DEFAULT_INSTANCE.toBuilder() takes the short path in toBuilder and returns an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SendMessageRequest prototype) {
        // Copies every non-default field of prototype into the fresh builder through the typed
        // mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so a bare Builder is returned; any other
        // message is copied field by field.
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
     * <pre>
     * 发送消息
     * </pre>
     *
     * Protobuf type {@code SendMessageRequest}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:SendMessageRequest)
            SendMessageRequestOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_SendMessageRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_SendMessageRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendMessageRequest.class, SendMessageRequest.Builder.class);
        }

        // Construct using SendMessageRequest.newBuilder()
        private Builder() {
            // Builds an unparented builder whose fields start at the declared defaults.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent receives change notifications so that its own cached state is invalidated
            // when this builder is edited.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            // Only the encryption field builder is created eagerly, and only in that mode; the
            // auth and content field builders are still made on demand.
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getEncryptionFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            // Field builders for auth and content are dropped outright, so any nested builder
            // handed out earlier is no longer linked to this one.
            if (authBuilder_ == null) {
                auth_ = null;
            } else {
                auth_ = null;
                authBuilder_ = null;
            }
            toUserId_ = 0L;

            toGroupId_ = 0L;

            chatType_ = 0;

            msgType_ = 0;

            clientMsgId_ = 0L;

            clientCreateTime_ = 0L;

            if (contentBuilder_ == null) {
                content_ = null;
            } else {
                content_ = null;
                contentBuilder_ = null;
            }
            secretChat_ = false;

            atAll_ = false;

            // Resets to the shared empty list, and clearing bit 0x1 makes the next add copy it
            // first.
            atUserIds_ = emptyLongList();
            bitField0_ = (bitField0_ & ~0x00000001);
            msgId_ = 0L;

            sendToRobot_ = false;

            creatorUserId_ = 0L;

            if (encryptionBuilder_ == null) {
                encryption_ = null;
            } else {
                // The encryption field builder is cleared rather than dropped, and bit 0x2 is
                // cleared just below, so buildPartial treats encryption as absent.
                encryptionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_SendMessageRequest_descriptor;
        }

        @Override
        public SendMessageRequest getDefaultInstanceForType() {
            return SendMessageRequest.getDefaultInstance();
        }

        @Override
        public SendMessageRequest build() {
            // The message's isInitialized always returns true, so this never throws and behaves
            // like buildPartial.
            SendMessageRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendMessageRequest buildPartial() {
            SendMessageRequest result = new SendMessageRequest(this);
            // The flags are captured before bit 0x1 is cleared below, and the encryption presence
            // is read from this copy.
            int from_bitField0_ = bitField0_;
            // A live field builder wins over the stored value, because after getAuthFieldBuilder
            // runs, auth_ is null and the builder holds the value.
            if (authBuilder_ == null) {
                result.auth_ = auth_;
            } else {
                result.auth_ = authBuilder_.build();
            }
            result.toUserId_ = toUserId_;
            result.toGroupId_ = toGroupId_;
            result.chatType_ = chatType_;
            result.msgType_ = msgType_;
            result.clientMsgId_ = clientMsgId_;
            result.clientCreateTime_ = clientCreateTime_;
            if (contentBuilder_ == null) {
                result.content_ = content_;
            } else {
                result.content_ = contentBuilder_.build();
            }
            result.secretChat_ = secretChat_;
            result.atAll_ = atAll_;
            // The list is frozen and shared with the result. Clearing bit 0x1 makes the builder's
            // next edit copy the list through ensureAtUserIdsIsMutable, leaving the built message
            // unchanged.
            if (((bitField0_ & 0x00000001) != 0)) {
                atUserIds_.makeImmutable();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.atUserIds_ = atUserIds_;
            result.msgId_ = msgId_;
            result.sendToRobot_ = sendToRobot_;
            result.creatorUserId_ = creatorUserId_;
            int to_bitField0_ = 0;
            // Builder bit 0x2 marks encryption present; it becomes bit 0x1 on the message, the bit
            // its hasEncryption reads.
            if (((from_bitField0_ & 0x00000002) != 0)) {
                if (encryptionBuilder_ == null) {
                    result.encryption_ = encryption_;
                } else {
                    result.encryption_ = encryptionBuilder_.build();
                }
                to_bitField0_ |= 0x00000001;
            }
            result.bitField0_ = to_bitField0_;
            // Lets a parent builder treat this builder as clean until its next change.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This and the following overrides keep the superclass behaviour and return this
            // Builder type for chaining.
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // A SendMessageRequest takes the typed path below; any other Message type is merged
            // reflectively by the superclass.
            if (other instanceof SendMessageRequest) {
                return mergeFrom((SendMessageRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(SendMessageRequest other) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (other == SendMessageRequest.getDefaultInstance()) return this;
            if (other.hasAuth()) {
                mergeAuth(other.getAuth());
            }
            // Scalars are copied only when non-zero or true, so merging can set but never reset a
            // field. A target toUserId of 5 stays 5 when other holds 0, and becomes 7 when other
            // holds 7.
            if (other.getToUserId() != 0L) {
                setToUserId(other.getToUserId());
            }
            if (other.getToGroupId() != 0L) {
                setToGroupId(other.getToGroupId());
            }
            // Enums are tested on the raw number against 0, so an unknown non-zero number is still
            // carried over.
            if (other.chatType_ != 0) {
                setChatTypeValue(other.getChatTypeValue());
            }
            if (other.msgType_ != 0) {
                setMsgTypeValue(other.getMsgTypeValue());
            }
            if (other.getClientMsgId() != 0L) {
                setClientMsgId(other.getClientMsgId());
            }
            if (other.getClientCreateTime() != 0L) {
                setClientCreateTime(other.getClientCreateTime());
            }
            if (other.hasContent()) {
                mergeContent(other.getContent());
            }
            if (other.getSecretChat() != false) {
                setSecretChat(other.getSecretChat());
            }
            if (other.getAtAll() != false) {
                setAtAll(other.getAtAll());
            }
            // Ids are appended after the current ones: [1] merged with [2, 3] gives [1, 2, 3].
            // When this builder's list is empty, other's frozen list is adopted as is, and
            // clearing bit 0x1 makes the next edit copy it.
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
            if (other.getMsgId() != 0L) {
                setMsgId(other.getMsgId());
            }
            if (other.getSendToRobot() != false) {
                setSendToRobot(other.getSendToRobot());
            }
            if (other.getCreatorUserId() != 0L) {
                setCreatorUserId(other.getCreatorUserId());
            }
            if (other.hasEncryption()) {
                mergeEncryption(other.getEncryption());
            }
            // Unknown fields from other are merged in, so bytes this build could not read still
            // travel with the builder.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SendMessageRequest parsedMessage = null;
            try {
                // parsePartialFrom runs the parsing constructor on the stream.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partly read message is kept so that the finally block
                // merges it before the unwrapped IOException propagates. The builder therefore
                // keeps the fields read before the failure.
                parsedMessage = (SendMessageRequest) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 means atUserIds_ is this builder's own mutable copy; bit 0x2 means encryption is
         * set.
         */
        private int bitField0_;

        /**
         * Holds the value only while authBuilder_ is null. Once the field builder exists, auth_ is
         * nulled and the field builder owns the value.
         */
        private BaseRequest auth_;
        private com.google.protobuf.SingleFieldBuilderV3<
                BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
        /**
         * <code>.BaseRequest auth = 1;</code>
         * @return Whether the auth field is set.
         */
        public boolean hasAuth() {
            // Counts as set when either holder is present; an existing field builder marks the
            // field as set even if nothing was written into it.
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
            if (authBuilder_ == null) {
                // Null is refused here on the direct path; on the field-builder path the value is
                // handed to setMessage.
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
                // The supplied builder is built immediately, so later changes to it do not reach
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
            if (authBuilder_ == null) {
                // An existing value is merged with the fields set in value; when auth was absent,
                // value is taken as it is.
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
            if (authBuilder_ == null) {
                auth_ = null;
                onChanged();
            } else {
                // Dropping the field builder detaches any nested builder returned earlier by
                // getAuthBuilder; edits to it no longer affect this request.
                auth_ = null;
                authBuilder_ = null;
            }

            return this;
        }
        /**
         * <code>.BaseRequest auth = 1;</code>
         */
        public BaseRequest.Builder getAuthBuilder() {

            // Asking for the nested builder marks the field as set, since the field builder now
            // exists. Edits to the returned builder flow back into this one.
            onChanged();
            return getAuthFieldBuilder().getBuilder();
        }
        /**
         * <code>.BaseRequest auth = 1;</code>
         */
        public BaseRequestOrBuilder getAuthOrBuilder() {
            // Returns a read-only view without building anything, which is cheaper than getAuth
            // when a field builder is active.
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
                // The field builder is seeded with the current value (the default instance if
                // unset), with this builder as parent for change notices, and with the current
                // clean flag.
                authBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>(
                        getAuth(),
                        getParentForChildren(),
                        isClean());
                // auth_ is nulled so that the value lives in exactly one place; every reader
                // checks authBuilder_ first.
                auth_ = null;
            }
            return authBuilder_;
        }

        private long toUserId_ ;
        /**
         * <pre>
         * 接收方用户ID
         * </pre>
         *
         * <code>uint64 to_user_id = 2;</code>
         * @return The toUserId.
         */
        public long getToUserId() {
            return toUserId_;
        }
        /**
         * <pre>
         * 接收方用户ID
         * </pre>
         *
         * <code>uint64 to_user_id = 2;</code>
         * @param value The toUserId to set.
         * @return This builder for chaining.
         */
        public Builder setToUserId(long value) {

            toUserId_ = value;
            // onChanged tells a parent builder, if any, that this one was edited; every setter and
            // clearer below does the same.
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 接收方用户ID
         * </pre>
         *
         * <code>uint64 to_user_id = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearToUserId() {

            toUserId_ = 0L;
            onChanged();
            return this;
        }

        private long toGroupId_ ;
        /**
         * <pre>
         * 接收方群聊ID(群聊时使用)
         * </pre>
         *
         * <code>uint64 to_group_id = 3;</code>
         * @return The toGroupId.
         */
        public long getToGroupId() {
            return toGroupId_;
        }
        /**
         * <pre>
         * 接收方群聊ID(群聊时使用)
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
         * 接收方群聊ID(群聊时使用)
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

        private int chatType_ = 0;
        /**
         * <pre>
         * 聊天类型
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @return The enum numeric value on the wire for chatType.
         */
        public int getChatTypeValue() {
            return chatType_;
        }
        /**
         * <pre>
         * 聊天类型
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @param value The enum numeric value on the wire for chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatTypeValue(int value) {
            // Accepts any int, including numbers with no ChatType constant; getChatType then
            // reports UNRECOGNIZED, while the number itself is kept and written.
            chatType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 聊天类型
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @return The chatType.
         */
        public ChatType getChatType() {
            ChatType result = ChatType.valueOf(chatType_);
            return result == null ? ChatType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 聊天类型
         * </pre>
         *
         * <code>.ChatType chat_type = 4;</code>
         * @param value The chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatType(ChatType value) {
            // A null enum is refused; otherwise only its number is stored, the same representation
            // used by setChatTypeValue.
            if (value == null) {
                throw new NullPointerException();
            }

            chatType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 聊天类型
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
         * 消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @return The enum numeric value on the wire for msgType.
         */
        public int getMsgTypeValue() {
            return msgType_;
        }
        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @param value The enum numeric value on the wire for msgType to set.
         * @return This builder for chaining.
         */
        public Builder setMsgTypeValue(int value) {
            // Like setChatTypeValue, this stores any number unchecked, so values unknown to
            // MessageType pass through unchanged.
            msgType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
         * @return The msgType.
         */
        public com.galmevik.proto.MessageType getMsgType() {
            com.galmevik.proto.MessageType result = com.galmevik.proto.MessageType.valueOf(msgType_);
            return result == null ? com.galmevik.proto.MessageType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 消息类型
         * </pre>
         *
         * <code>.MessageType msg_type = 5;</code>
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
         * <pre>
         * 消息类型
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

        private long clientMsgId_ ;
        /**
         * <pre>
         * 客户端消息ID，方便客户端确认消息
         * </pre>
         *
         * <code>int64 client_msg_id = 6;</code>
         * @return The clientMsgId.
         */
        public long getClientMsgId() {
            return clientMsgId_;
        }
        /**
         * <pre>
         * 客户端消息ID，方便客户端确认消息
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
         * 客户端消息ID，方便客户端确认消息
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

        private long clientCreateTime_ ;
        /**
         * <pre>
         * 客户端消息创建时间
         * </pre>
         *
         * <code>int64 client_create_time = 7;</code>
         * @return The clientCreateTime.
         */
        public long getClientCreateTime() {
            return clientCreateTime_;
        }
        /**
         * <pre>
         * 客户端消息创建时间
         * </pre>
         *
         * <code>int64 client_create_time = 7;</code>
         * @param value The clientCreateTime to set.
         * @return This builder for chaining.
         */
        public Builder setClientCreateTime(long value) {

            clientCreateTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 客户端消息创建时间
         * </pre>
         *
         * <code>int64 client_create_time = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearClientCreateTime() {

            clientCreateTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Stores content with the same two-holder scheme as auth: either content_ or
         * contentBuilder_ holds the value, never both.
         */
        private MessageContent content_;
        private com.google.protobuf.SingleFieldBuilderV3<
                MessageContent, MessageContent.Builder, MessageContentOrBuilder> contentBuilder_;
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
         * @return Whether the content field is set.
         */
        public boolean hasContent() {
            return contentBuilder_ != null || content_ != null;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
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
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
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
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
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
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
         */
        public Builder mergeContent(MessageContent value) {
            if (contentBuilder_ == null) {
                // Merges into an existing value; when content was absent, value is taken as it is.
                if (content_ != null) {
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
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
         */
        public Builder clearContent() {
            if (contentBuilder_ == null) {
                content_ = null;
                onChanged();
            } else {
                // Drops the field builder, detaching any nested builder handed out earlier by
                // getContentBuilder.
                content_ = null;
                contentBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
         */
        public MessageContent.Builder getContentBuilder() {

            // Marks content as set by creating the field builder; edits to the returned builder
            // are seen by buildPartial.
            onChanged();
            return getContentFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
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
         * <pre>
         * 消息内容
         * </pre>
         *
         * <code>.MessageContent content = 8;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                MessageContent, MessageContent.Builder, MessageContentOrBuilder>
        getContentFieldBuilder() {
            if (contentBuilder_ == null) {
                // The field builder is seeded from the current value, and content_ is nulled so
                // readers go through contentBuilder_ from now on.
                contentBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        MessageContent, MessageContent.Builder, MessageContentOrBuilder>(
                        getContent(),
                        getParentForChildren(),
                        isClean());
                content_ = null;
            }
            return contentBuilder_;
        }

        private boolean secretChat_ ;
        /**
         * <pre>
         * 是否是密聊
         * </pre>
         *
         * <code>bool secret_chat = 9;</code>
         * @return The secretChat.
         */
        public boolean getSecretChat() {
            return secretChat_;
        }
        /**
         * <pre>
         * 是否是密聊
         * </pre>
         *
         * <code>bool secret_chat = 9;</code>
         * @param value The secretChat to set.
         * @return This builder for chaining.
         */
        public Builder setSecretChat(boolean value) {

            secretChat_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 是否是密聊
         * </pre>
         *
         * <code>bool secret_chat = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearSecretChat() {

            secretChat_ = false;
            onChanged();
            return this;
        }

        private boolean atAll_ ;
        /**
         * <pre>
         * 是否@所有人(群聊时使用)
         * </pre>
         *
         * <code>bool at_all = 10;</code>
         * @return The atAll.
         */
        public boolean getAtAll() {
            return atAll_;
        }
        /**
         * <pre>
         * 是否@所有人(群聊时使用)
         * </pre>
         *
         * <code>bool at_all = 10;</code>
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
         * 是否@所有人(群聊时使用)
         * </pre>
         *
         * <code>bool at_all = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearAtAll() {

            atAll_ = false;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list; while bit 0x1 is clear, the list must not be written
         * to.
         */
        private Internal.LongList atUserIds_ = emptyLongList();
        private void ensureAtUserIdsIsMutable() {
            // Copies on the first write after a build, an adoption in mergeFrom, or a clear, so a
            // frozen list shared with a message or another builder is never changed.
            if (!((bitField0_ & 0x00000001) != 0)) {
                atUserIds_ = mutableCopy(atUserIds_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * <pre>
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
         * @return A list containing the atUserIds.
         */
        public List<Long>
        getAtUserIdsList() {
            // An owned mutable list is returned as an unmodifiable view, so callers cannot bypass
            // onChanged. The view reflects later edits made through this builder. A list that is
            // not owned is already frozen and is returned directly.
            return ((bitField0_ & 0x00000001) != 0) ?
                    java.util.Collections.unmodifiableList(atUserIds_) : atUserIds_;
        }
        /**
         * <pre>
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
         * @return The count of atUserIds.
         */
        public int getAtUserIdsCount() {
            return atUserIds_.size();
        }
        /**
         * <pre>
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
         * @param index The index of the element to return.
         * @return The atUserIds at the given index.
         */
        public long getAtUserIds(int index) {
            return atUserIds_.getLong(index);
        }
        /**
         * <pre>
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
         * @param index The index to set the value at.
         * @param value The atUserIds to set.
         * @return This builder for chaining.
         */
        public Builder setAtUserIds(
                int index, long value) {
            // index must already exist; this replaces an id and cannot grow the list.
            ensureAtUserIdsIsMutable();
            atUserIds_.setLong(index, value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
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
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
         * @param values The atUserIds to add.
         * @return This builder for chaining.
         */
        public Builder addAllAtUserIds(
                Iterable<? extends Long> values) {
            ensureAtUserIdsIsMutable();
            // Appends each value from values in iteration order after the ids already present.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, atUserIds_);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * @用户列表(群聊时使用)
         * </pre>
         *
         * <code>repeated uint64 at_user_ids = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearAtUserIds() {
            // Returns to the shared empty list instead of emptying the current one, which may be
            // shared with a built message.
            atUserIds_ = emptyLongList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        private long msgId_ ;
        /**
         * <pre>
         * 消息ID
         * </pre>
         *
         * <code>int64 msg_id = 12;</code>
         * @return The msgId.
         */
        public long getMsgId() {
            return msgId_;
        }
        /**
         * <pre>
         * 消息ID
         * </pre>
         *
         * <code>int64 msg_id = 12;</code>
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
         * <code>int64 msg_id = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearMsgId() {

            msgId_ = 0L;
            onChanged();
            return this;
        }

        private boolean sendToRobot_ ;
        /**
         * <pre>
         * 此消息接收方是否是机器人
         * </pre>
         *
         * <code>bool send_to_robot = 13;</code>
         * @return The sendToRobot.
         */
        public boolean getSendToRobot() {
            return sendToRobot_;
        }
        /**
         * <pre>
         * 此消息接收方是否是机器人
         * </pre>
         *
         * <code>bool send_to_robot = 13;</code>
         * @param value The sendToRobot to set.
         * @return This builder for chaining.
         */
        public Builder setSendToRobot(boolean value) {

            sendToRobot_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 此消息接收方是否是机器人
         * </pre>
         *
         * <code>bool send_to_robot = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearSendToRobot() {

            sendToRobot_ = false;
            onChanged();
            return this;
        }

        private long creatorUserId_ ;
        /**
         * <pre>
         * 创建消息的用户ID
         * </pre>
         *
         * <code>uint64 creator_user_id = 14;</code>
         * @return The creatorUserId.
         */
        public long getCreatorUserId() {
            return creatorUserId_;
        }
        /**
         * <pre>
         * 创建消息的用户ID
         * </pre>
         *
         * <code>uint64 creator_user_id = 14;</code>
         * @param value The creatorUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCreatorUserId(long value) {

            creatorUserId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 创建消息的用户ID
         * </pre>
         *
         * <code>uint64 creator_user_id = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearCreatorUserId() {

            creatorUserId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Presence is not tied to this reference: with a field builder active it is null, yet bit
         * 0x2 can still mark the field as set.
         */
        private EncryptionMessageSetting encryption_;
        private com.google.protobuf.SingleFieldBuilderV3<
                EncryptionMessageSetting, EncryptionMessageSetting.Builder, EncryptionMessageSettingOrBuilder> encryptionBuilder_;
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         * @return Whether the encryption field is set.
         */
        public boolean hasEncryption() {
            // Reads bit 0x2, so the answer stays correct whether the value sits in encryption_ or
            // in encryptionBuilder_.
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         * @return The encryption.
         */
        public EncryptionMessageSetting getEncryption() {
            if (encryptionBuilder_ == null) {
                return encryption_ == null ? EncryptionMessageSetting.getDefaultInstance() : encryption_;
            } else {
                return encryptionBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        public Builder setEncryption(EncryptionMessageSetting value) {
            if (encryptionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                encryption_ = value;
                onChanged();
            } else {
                encryptionBuilder_.setMessage(value);
            }
            // Bit 0x2 is set on both paths, so a value placed through an existing field builder
            // also counts as present.
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        public Builder setEncryption(
                EncryptionMessageSetting.Builder builderForValue) {
            if (encryptionBuilder_ == null) {
                encryption_ = builderForValue.build();
                onChanged();
            } else {
                encryptionBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        public Builder mergeEncryption(EncryptionMessageSetting value) {
            if (encryptionBuilder_ == null) {
                // Merges only when a real value is already held: set, non-null and not the default
                // instance. Otherwise value replaces whatever is there, and the bit below marks it
                // present.
                if (((bitField0_ & 0x00000002) != 0) &&
                        encryption_ != null &&
                        encryption_ != EncryptionMessageSetting.getDefaultInstance()) {
                    encryption_ =
                            EncryptionMessageSetting.newBuilder(encryption_).mergeFrom(value).buildPartial();
                } else {
                    encryption_ = value;
                }
                onChanged();
            } else {
                encryptionBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            return this;
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        public Builder clearEncryption() {
            if (encryptionBuilder_ == null) {
                encryption_ = null;
                onChanged();
            } else {
                // The field builder is kept but emptied, and clearing bit 0x2 below makes
                // buildPartial leave encryption out.
                encryptionBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000002);
            return this;
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        public EncryptionMessageSetting.Builder getEncryptionBuilder() {
            // Sets the presence bit before handing out the builder, so asking for it marks
            // encryption present even if it is never edited.
            bitField0_ |= 0x00000002;
            onChanged();
            return getEncryptionFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        public EncryptionMessageSettingOrBuilder getEncryptionOrBuilder() {
            if (encryptionBuilder_ != null) {
                return encryptionBuilder_.getMessageOrBuilder();
            } else {
                return encryption_ == null ?
                        EncryptionMessageSetting.getDefaultInstance() : encryption_;
            }
        }
        /**
         * <pre>
         * 消息加密设置
         * </pre>
         *
         * <code>.EncryptionMessageSetting encryption = 15;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                EncryptionMessageSetting, EncryptionMessageSetting.Builder, EncryptionMessageSettingOrBuilder>
        getEncryptionFieldBuilder() {
            if (encryptionBuilder_ == null) {
                // Same seeding as the other field builders; encryption_ is nulled afterwards, so
                // getEncryption reads from the field builder from then on.
                encryptionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        EncryptionMessageSetting, EncryptionMessageSetting.Builder, EncryptionMessageSettingOrBuilder>(
                        getEncryption(),
                        getParentForChildren(),
                        isClean());
                encryption_ = null;
            }
            return encryptionBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Both unknown-field methods are final and keep the superclass behaviour, returning
            // this Builder type.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:SendMessageRequest)
    }

    // @@protoc_insertion_point(class_scope:SendMessageRequest)
    private static final SendMessageRequest DEFAULT_INSTANCE;
    static {
        // Built through the no-arg constructor, so every field is at its default and the list is
        // the shared empty one.
        DEFAULT_INSTANCE = new SendMessageRequest();
    }

    public static SendMessageRequest getDefaultInstance() {
        // The shared instance that getters of enclosing messages can return for an absent field of
        // this type, and that newBuilder starts from.
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<SendMessageRequest>
            PARSER = new com.google.protobuf.AbstractParser<SendMessageRequest>() {
        // Runs the parsing constructor; AbstractParser's non-partial methods then add an
        // isInitialized check, which here always passes.
        @Override
        public SendMessageRequest parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SendMessageRequest(input, extensionRegistry);
        }
    };

    /**
     * Exposes the parser so enclosing messages can read this type as a sub-message, as this class
     * does with BaseRequest.parser().
     */
    public static com.google.protobuf.Parser<SendMessageRequest> parser() {
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<SendMessageRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public SendMessageRequest getDefaultInstanceForType() {
        // Returns the shared empty instance, so any message of this type can supply its own
        // default without a static reference.
        return DEFAULT_INSTANCE;
    }

}
