/*
 * Holds one agent record as an immutable protobuf message of fifteen integer, boolean and string
 * fields, and contains a mutable Builder that creates and edits instances. Bytes come in through
 * the static parseFrom and parseDelimitedFrom methods, which pass a CodedInputStream to PARSER,
 * whose parsePartialFrom runs the private parsing constructor tag by tag. Output goes out through
 * writeTo, and getSerializedSize computes and caches its length. Each string field holds either a
 * String or a UTF-8 ByteString and is converted on first use in the other form, with the converted
 * form stored back in the field. Fields equal to their default (0, false or empty) are skipped on
 * output, and Builder.mergeFrom copies only non-default fields.
 */
package com.galmevik.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.Internal;

import java.io.IOException;
import java.io.InputStream;

// protobuf 智能体详情结构体
public final class AgentDetail extends com.google.protobuf.GeneratedMessageV3
        implements AgentDetailOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use AgentDetail.newBuilder() to construct.
    private AgentDetail(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes over the builder's unknown fields, which buildPartial
        // does not copy itself; buildPartial assigns every known field directly after this call
        // returns.
        super(builder);
    }
    private AgentDetail() {
        // Sets every string field to the empty string so that DEFAULT_INSTANCE and every parse
        // start without nulls; numeric and boolean fields keep Java's zero and false.
        creatorNick_ = "";
        creatorAvatar_ = "";
        name_ = "";
        avatar_ = "";
        intro_ = "";
        prompt_ = "";
        prologue_ = "";
        typeName_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Lets the protobuf runtime create a blank instance reflectively; the unused parameter
        // only selects this overload.
        return new AgentDetail();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
        // Holds the fields the parsing constructor read without a matching case; writeTo emits
        // them again after the known fields.
        return this.unknownFields;
    }
    private AgentDetail(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so any string field missing from the input stays
        // empty rather than null.
        this();
        // Rejects a null registry before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0. Each
                // tag packs the field number and wire type as (number << 3) | type: case 8 is 1 <<
                // 3 | 0, field 1 as a varint, and case 26 is 3 << 3 | 2, field 3 as a
                // length-delimited string.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        // A uint64 is read into a signed long, so values above Long.MAX_VALUE come
                        // out negative. If field 1 appears twice in the input, the later value
                        // overwrites the earlier one, and the same holds for every case here.
                        creatorUserId_ = input.readUInt64();
                        break;
                    }
                    case 16: {

                        agentUserId_ = input.readUInt64();
                        break;
                    }
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8, so parsed string fields always start out as
                        // Strings.
                        String s = input.readStringRequireUtf8();

                        creatorNick_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        creatorAvatar_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        name_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        avatar_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        intro_ = s;
                        break;
                    }
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        prompt_ = s;
                        break;
                    }
                    // Case 72 is 9 << 3 | 0, field 9 as a varint.
                    case 72: {

                        useCount_ = input.readUInt64();
                        break;
                    }
                    case 80: {

                        type_ = input.readUInt64();
                        break;
                    }
                    case 88: {

                        // Case 88 is 11 << 3 | 0; any non-zero varint reads as true.
                        isOpen_ = input.readBool();
                        break;
                    }
                    case 96: {

                        id_ = input.readUInt64();
                        break;
                    }
                    // Case 106 is 13 << 3 | 2, a length-delimited string for field 13.
                    case 106: {
                        String s = input.readStringRequireUtf8();

                        prologue_ = s;
                        break;
                    }
                    case 112: {

                        // A uint32 is read into a signed int, so values above Integer.MAX_VALUE
                        // come out negative.
                        auditStatus_ = input.readUInt32();
                        break;
                    }
                    // Case 122 is 15 << 3 | 2, the highest field number this switch handles.
                    case 122: {
                        String s = input.readStringRequireUtf8();

                        typeName_ = s;
                        break;
                    }
                    default: {
                        // Every other tag goes to unknownFields, including a known field number
                        // sent with a different wire type, because the switch matches the whole
                        // tag. parseUnknownField returns false on an end-group tag, which stops
                        // the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that callers such as Builder.mergeFrom can
            // still use the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Wraps any other I/O failure in the same exception type, again with the partial
            // message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partly read message has its unknown fields
            // set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
public static final com.google.protobuf.Descriptors.Descriptor
getDescriptor() {
    // Returns the descriptor held in Cmd. hashCode mixes it in first, and reflective field access
    // is resolved against it.
    return Cmd.internal_static_AgentDetail_descriptor;
}

@Override
protected FieldAccessorTable
internalGetFieldAccessorTable() {
    // Binds the reflective accessors to this class and its Builder on first use; later calls get
    // the same table back.
    return Cmd.internal_static_AgentDetail_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                    AgentDetail.class, AgentDetail.Builder.class);
}

/**
 * Wire number of the first field. hashCode also mixes it in, so that equal values in different
 * fields hash differently.
 */
public static final int CREATOR_USER_ID_FIELD_NUMBER = 1;
    private long creatorUserId_;

@Override
public long getCreatorUserId() {
    return creatorUserId_;
}

public static final int AGENT_USER_ID_FIELD_NUMBER = 2;
    private long agentUserId_;

@Override
public long getAgentUserId() {
    return agentUserId_;
}

public static final int CREATOR_NICK_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString. Because the field is volatile, the converted form
     * that either getter writes back is visible to other threads.
     */
    private volatile Object creatorNick_;

@Override
public String getCreatorNick() {
    // Decodes a ByteString once and stores the String in its place, so later calls take the first
    // branch without decoding.
    Object ref = creatorNick_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        creatorNick_ = s;
        return s;
    }
}

@Override
public ByteString getCreatorNickBytes() {
    // Encodes the String to UTF-8 and stores the bytes the first time it runs. writeTo and
    // getSerializedSize call this method, so after serialization the field holds a ByteString
    // until getCreatorNick turns it back into a String.
    Object ref = creatorNick_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        creatorNick_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int CREATOR_AVATAR_FIELD_NUMBER = 4;
    private volatile Object creatorAvatar_;

@Override
public String getCreatorAvatar() {
    Object ref = creatorAvatar_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        creatorAvatar_ = s;
        return s;
    }
}

@Override
public ByteString getCreatorAvatarBytes() {
    Object ref = creatorAvatar_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        creatorAvatar_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int NAME_FIELD_NUMBER = 5;
    private volatile Object name_;

@Override
public String getName() {
    Object ref = name_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        name_ = s;
        return s;
    }
}

@Override
public ByteString getNameBytes() {
    Object ref = name_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        name_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int AVATAR_FIELD_NUMBER = 6;
    private volatile Object avatar_;

@Override
public String getAvatar() {
    Object ref = avatar_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        avatar_ = s;
        return s;
    }
}

@Override
public ByteString getAvatarBytes() {
    Object ref = avatar_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        avatar_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int INTRO_FIELD_NUMBER = 7;
    private volatile Object intro_;
// 智能体介绍

@Override
public String getIntro() {
    Object ref = intro_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        intro_ = s;
        return s;
    }
}

@Override
public ByteString getIntroBytes() {
    Object ref = intro_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        intro_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int PROMPT_FIELD_NUMBER = 8;
    private volatile Object prompt_;
// 智能体提示词

@Override
public String getPrompt() {
    Object ref = prompt_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        prompt_ = s;
        return s;
    }
}

@Override
public ByteString getPromptBytes() {
    Object ref = prompt_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        prompt_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int USE_COUNT_FIELD_NUMBER = 9;
    private long useCount_;
// 智能体使用次数

@Override
public long getUseCount() {
    return useCount_;
}

public static final int TYPE_FIELD_NUMBER = 10;
    /**
     * Written only when it is non-zero; the code attaches no other meaning to its values.
     */
    private long type_;

@Override
public long getType() {
    return type_;
}

public static final int IS_OPEN_FIELD_NUMBER = 11;
    private boolean isOpen_;
// 是否开放

@Override
public boolean getIsOpen() {
    return isOpen_;
}

public static final int ID_FIELD_NUMBER = 12;
    private long id_;
// 智能体唯一id

@Override
public long getId() {
    return id_;
}

public static final int PROLOGUE_FIELD_NUMBER = 13;
    private volatile Object prologue_;
// 智能体开场白

@Override
public String getPrologue() {
    Object ref = prologue_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        prologue_ = s;
        return s;
    }
}

@Override
public ByteString getPrologueBytes() {
    Object ref = prologue_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        prologue_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

public static final int AUDIT_STATUS_FIELD_NUMBER = 14;
    /**
     * Stored in a signed int but written as an unsigned uint32.
     */
    private int auditStatus_;
// 智能体审核状态

@Override
public int getAuditStatus() {
    return auditStatus_;
}

public static final int TYPE_NAME_FIELD_NUMBER = 15;
    private volatile Object typeName_;
// 智能体分类名称

@Override
public String getTypeName() {
    Object ref = typeName_;
    if (ref instanceof String) {
        return (String) ref;
    } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        typeName_ = s;
        return s;
    }
}

@Override
public ByteString getTypeNameBytes() {
    Object ref = typeName_;
    if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
                (String) ref);
        typeName_ = b;
        return b;
    } else {
        return (ByteString) ref;
    }
}

/**
 * -1 means not yet checked, 1 means initialized, 0 means not initialized.
 */
private byte memoizedIsInitialized = -1;

@Override
public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field is required, so the check always stores 1 and returns true.
    memoizedIsInitialized = 1;
    return true;
}

@Override
public void writeTo(com.google.protobuf.CodedOutputStream output)
        throws java.io.IOException {
    // Fields are written in ascending field-number order, each only when it differs from its
    // default, and a reader rebuilds the skipped ones as 0, false or empty. For example, an
    // instance with only id = 7 set writes tag 96 and then varint 7, two bytes, followed by any
    // unknown fields.
    if (creatorUserId_ != 0L) {
        output.writeUInt64(1, creatorUserId_);
    }
    if (agentUserId_ != 0L) {
        output.writeUInt64(2, agentUserId_);
    }
    // getCreatorNickBytes both tests for emptiness and stores the encoded bytes in creatorNick_,
    // so writeString receives a ByteString and does not encode the text again.
    if (!getCreatorNickBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 3, creatorNick_);
    }
    if (!getCreatorAvatarBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 4, creatorAvatar_);
    }
    if (!getNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 5, name_);
    }
    if (!getAvatarBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 6, avatar_);
    }
    if (!getIntroBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 7, intro_);
    }
    if (!getPromptBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 8, prompt_);
    }
    if (useCount_ != 0L) {
        output.writeUInt64(9, useCount_);
    }
    if (type_ != 0L) {
        output.writeUInt64(10, type_);
    }
    if (isOpen_ != false) {
        output.writeBool(11, isOpen_);
    }
    if (id_ != 0L) {
        output.writeUInt64(12, id_);
    }
    if (!getPrologueBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 13, prologue_);
    }
    if (auditStatus_ != 0) {
        output.writeUInt32(14, auditStatus_);
    }
    if (!getTypeNameBytes().isEmpty()) {
        com.google.protobuf.GeneratedMessageV3.writeString(output, 15, typeName_);
    }
    // Unknown fields are written last, after all known fields, so data this class does not
    // understand survives a parse and write round trip.
    unknownFields.writeTo(output);
}

@Override
public int getSerializedSize() {
    // memoizedSize starts at -1; the first call computes the size and caches it. The cache stays
    // valid because the message never changes after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // The conditions and the field order must match writeTo exactly, or a length prefix computed
    // from this size would not match the bytes written.
    if (creatorUserId_ != 0L) {
        // computeUInt64Size counts the tag plus the varint. For creatorUserId_ = 300 that is one
        // tag byte plus two value bytes, 3 in all, because 300 is above 127 but below 16384.
        size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(1, creatorUserId_);
    }
    if (agentUserId_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(2, agentUserId_);
    }
    if (!getCreatorNickBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(3, creatorNick_);
    }
    if (!getCreatorAvatarBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, creatorAvatar_);
    }
    if (!getNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(5, name_);
    }
    if (!getAvatarBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(6, avatar_);
    }
    if (!getIntroBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(7, intro_);
    }
    if (!getPromptBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(8, prompt_);
    }
    if (useCount_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(9, useCount_);
    }
    if (type_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(10, type_);
    }
    // A true boolean costs 2 bytes: tag 88 in one byte and the value 1 in one byte.
    if (isOpen_ != false) {
        size += com.google.protobuf.CodedOutputStream
                .computeBoolSize(11, isOpen_);
    }
    if (id_ != 0L) {
        size += com.google.protobuf.CodedOutputStream
                .computeUInt64Size(12, id_);
    }
    if (!getPrologueBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(13, prologue_);
    }
    if (auditStatus_ != 0) {
        size += com.google.protobuf.CodedOutputStream
                .computeUInt32Size(14, auditStatus_);
    }
    if (!getTypeNameBytes().isEmpty()) {
        size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, typeName_);
    }
    // Includes the unknown fields because writeTo emits them too.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
}

@Override
public boolean equals(final Object obj) {
    // Returns at once when the two references are the same object.
    if (obj == this) {
        return true;
    }
    // Objects that are not AgentDetail are passed to the superclass equals.
    if (!(obj instanceof AgentDetail)) {
        return super.equals(obj);
    }
    AgentDetail other = (AgentDetail) obj;

    // Compares every field in field order. String fields are compared through their getters, so a
    // String on one side and a ByteString on the other still match when they decode to the same
    // text.
    if (getCreatorUserId()
            != other.getCreatorUserId()) return false;
    if (getAgentUserId()
            != other.getAgentUserId()) return false;
    if (!getCreatorNick()
            .equals(other.getCreatorNick())) return false;
    if (!getCreatorAvatar()
            .equals(other.getCreatorAvatar())) return false;
    if (!getName()
            .equals(other.getName())) return false;
    if (!getAvatar()
            .equals(other.getAvatar())) return false;
    if (!getIntro()
            .equals(other.getIntro())) return false;
    if (!getPrompt()
            .equals(other.getPrompt())) return false;
    if (getUseCount()
            != other.getUseCount()) return false;
    if (getType()
            != other.getType()) return false;
    if (getIsOpen()
            != other.getIsOpen()) return false;
    if (getId()
            != other.getId()) return false;
    if (!getPrologue()
            .equals(other.getPrologue())) return false;
    if (getAuditStatus()
            != other.getAuditStatus()) return false;
    if (!getTypeName()
            .equals(other.getTypeName())) return false;
    // Unknown fields count too, so two messages with equal known fields but different extra wire
    // data are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
}

@Override
public int hashCode() {
    // 0 marks the hash as not yet computed, so a hash that really comes out as 0 is recomputed on
    // every call.
    if (memoizedHashCode != 0) {
        return memoizedHashCode;
    }
    // Starts from 41 and mixes in the descriptor. For each field, the running hash is multiplied
    // by 37 and the field number is added, then multiplied by 53 and the value's hash is added.
    // All arithmetic wraps on int overflow.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + CREATOR_USER_ID_FIELD_NUMBER;
    // Internal.hashLong folds the 64-bit value into an int the same way Long.hashCode does.
    hash = (53 * hash) + Internal.hashLong(
            getCreatorUserId());
    hash = (37 * hash) + AGENT_USER_ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
            getAgentUserId());
    hash = (37 * hash) + CREATOR_NICK_FIELD_NUMBER;
    hash = (53 * hash) + getCreatorNick().hashCode();
    hash = (37 * hash) + CREATOR_AVATAR_FIELD_NUMBER;
    hash = (53 * hash) + getCreatorAvatar().hashCode();
    hash = (37 * hash) + NAME_FIELD_NUMBER;
    hash = (53 * hash) + getName().hashCode();
    hash = (37 * hash) + AVATAR_FIELD_NUMBER;
    hash = (53 * hash) + getAvatar().hashCode();
    hash = (37 * hash) + INTRO_FIELD_NUMBER;
    hash = (53 * hash) + getIntro().hashCode();
    hash = (37 * hash) + PROMPT_FIELD_NUMBER;
    hash = (53 * hash) + getPrompt().hashCode();
    hash = (37 * hash) + USE_COUNT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
            getUseCount());
    hash = (37 * hash) + TYPE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
            getType());
    hash = (37 * hash) + IS_OPEN_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
            getIsOpen());
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
            getId());
    hash = (37 * hash) + PROLOGUE_FIELD_NUMBER;
    hash = (53 * hash) + getPrologue().hashCode();
    hash = (37 * hash) + AUDIT_STATUS_FIELD_NUMBER;
    // The int value itself is used as its hash.
    hash = (53 * hash) + getAuditStatus();
    hash = (37 * hash) + TYPE_NAME_FIELD_NUMBER;
    hash = (53 * hash) + getTypeName().hashCode();
    // Unknown fields are mixed in with a different multiplier, matching equals, which also
    // compares them.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
}

public static AgentDetail parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
    // Delegates to PARSER, which throws InvalidProtocolBufferException on malformed bytes; every
    // parse path reaches the parsing constructor.
    return PARSER.parseFrom(data);
}

public static AgentDetail parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
}

public static AgentDetail parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
}

public static AgentDetail parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
}

public static AgentDetail parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
}

public static AgentDetail parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
}
public static AgentDetail parseFrom(InputStream input)
        throws IOException {
    // parseWithIOException lets plain stream failures surface as IOException instead of wrapping
    // them.
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
}
public static AgentDetail parseFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
}
public static AgentDetail parseDelimitedFrom(InputStream input)
        throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages written
    // with length prefixes can be read back to back from one stream.
    return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
}
public static AgentDetail parseDelimitedFrom(
        InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static AgentDetail parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input);
}
public static AgentDetail parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
    return com.google.protobuf.GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() {
    return newBuilder();
}
public static Builder newBuilder() {
    // Every new Builder starts empty, because toBuilder on DEFAULT_INSTANCE skips the merge.
    return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(AgentDetail prototype) {
    // Copies only the non-default fields of prototype into a fresh builder, following
    // Builder.mergeFrom.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
    // The default instance has nothing to copy, so it gets a bare Builder; any other instance is
    // merged in field by field.
    return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder().mergeFrom(this);
}

@Override
protected Builder newBuilderForType(
        BuilderParent parent) {
    // The parent is notified through onChanged whenever this builder's fields change.
    Builder builder = new Builder(parent);
    return builder;
}
// protobuf 智能体详情结构体
public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder>
        implements AgentDetailOrBuilder {
    /**
     * The Builder keeps its own copy of each field. setters report every change through onChanged,
     * and buildPartial copies the current values into a new immutable AgentDetail.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_AgentDetail_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_AgentDetail_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AgentDetail.class, AgentDetail.Builder.class);
    }

    // Construct using AgentDetail.newBuilder()
    private Builder() {
        // Creates a builder with no parent.
        maybeForceBuilderInitialization();
    }

    private Builder(
            BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
        // The branch is empty because every field is a number, a boolean or a string, so no
        // sub-builder needs creating.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
    }
    @Override
    public Builder clear() {
        // super.clear drops the unknown fields. Each field then returns to the same default the
        // message's no-argument constructor gives.
        super.clear();
        creatorUserId_ = 0L;

        agentUserId_ = 0L;

        creatorNick_ = "";

        creatorAvatar_ = "";

        name_ = "";

        avatar_ = "";

        intro_ = "";

        prompt_ = "";

        useCount_ = 0L;

        type_ = 0L;

        isOpen_ = false;

        id_ = 0L;

        prologue_ = "";

        auditStatus_ = 0;

        typeName_ = "";

        return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
    getDescriptorForType() {
        return Cmd.internal_static_AgentDetail_descriptor;
    }

    @Override
    public AgentDetail getDefaultInstanceForType() {
        return AgentDetail.getDefaultInstance();
    }

    @Override
    public AgentDetail build() {
        // isInitialized is always true here, so build never throws and differs from buildPartial
        // only by that check.
        AgentDetail result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public AgentDetail buildPartial() {
        // String fields are copied as the same reference, String or ByteString, without
        // conversion. onBuilt then marks the builder clean for its parent.
        AgentDetail result = new AgentDetail(this);
        result.creatorUserId_ = creatorUserId_;
        result.agentUserId_ = agentUserId_;
        result.creatorNick_ = creatorNick_;
        result.creatorAvatar_ = creatorAvatar_;
        result.name_ = name_;
        result.avatar_ = avatar_;
        result.intro_ = intro_;
        result.prompt_ = prompt_;
        result.useCount_ = useCount_;
        result.type_ = type_;
        result.isOpen_ = isOpen_;
        result.id_ = id_;
        result.prologue_ = prologue_;
        result.auditStatus_ = auditStatus_;
        result.typeName_ = typeName_;
        onBuilt();
        return result;
    }

    @Override
    public Builder clone() {
        // clone and the reflective overrides below only narrow the return type to Builder for
        // chaining; the work is done in the superclass.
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
        // A generic Message that is really an AgentDetail takes the typed merge; any other type
        // goes through the superclass merge.
        if (other instanceof AgentDetail) {
            return mergeFrom((AgentDetail)other);
        } else {
            super.mergeFrom(other);
            return this;
        }
    }

    public Builder mergeFrom(AgentDetail other) {
        // Merging the default instance changes nothing, so the method returns before calling
        // onChanged.
        if (other == AgentDetail
                .getDefaultInstance()) return this;
        // Only non-default values overwrite. Merging an other whose useCount is 0 leaves this
        // builder's useCount of 5 unchanged, so a merge can never reset a field to 0, false or
        // empty.
        if (other.getCreatorUserId() != 0L) {
            setCreatorUserId(other.getCreatorUserId());
        }
        if (other.getAgentUserId() != 0L) {
            setAgentUserId(other.getAgentUserId());
        }
        if (!other.getCreatorNick().isEmpty()) {
            // Takes other's raw field object, String or ByteString, without converting it. The
            // isEmpty test above may already have decoded that field on other and stored the
            // String there.
            creatorNick_ = other.creatorNick_;
            onChanged();
        }
        if (!other.getCreatorAvatar().isEmpty()) {
            creatorAvatar_ = other.creatorAvatar_;
            onChanged();
        }
        if (!other.getName().isEmpty()) {
            name_ = other.name_;
            onChanged();
        }
        if (!other.getAvatar().isEmpty()) {
            avatar_ = other.avatar_;
            onChanged();
        }
        if (!other.getIntro().isEmpty()) {
            intro_ = other.intro_;
            onChanged();
        }
        if (!other.getPrompt().isEmpty()) {
            prompt_ = other.prompt_;
            onChanged();
        }
        if (other.getUseCount() != 0L) {
            setUseCount(other.getUseCount());
        }
        if (other.getType() != 0L) {
            setType(other.getType());
        }
        if (other.getIsOpen() != false) {
            setIsOpen(other.getIsOpen());
        }
        if (other.getId() != 0L) {
            setId(other.getId());
        }
        if (!other.getPrologue().isEmpty()) {
            prologue_ = other.prologue_;
            onChanged();
        }
        if (other.getAuditStatus() != 0) {
            setAuditStatus(other.getAuditStatus());
        }
        if (!other.getTypeName().isEmpty()) {
            typeName_ = other.typeName_;
            onChanged();
        }
        // Unknown fields from other are combined with this builder's, not substituted for them.
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so a builder is always complete.
        return true;
    }

    @Override
    public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        // Parses into a separate message and then merges it. This builder's existing values stay
        // unless the input carries non-default ones.
        AgentDetail parsedMessage = null;
        try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // On a parse error, the finally block still merges the partly read message before the
            // error propagates, so fields read before the failure land in this builder.
            // unwrapIOException rethrows the underlying IOException when the failure came from the
            // stream.
            parsedMessage = (AgentDetail) e.getUnfinishedMessage();
            throw e.unwrapIOException();
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Primitive fields like this one are copied into each built message, so later setters never
     * alter a message already built.
     */
    private long creatorUserId_ ;

    @Override
    public long getCreatorUserId() {
        return creatorUserId_;
    }

    public Builder setCreatorUserId(long value) {

        // Every setter calls onChanged so a parent builder can mark itself dirty. The value is
        // stored without any range check.
        creatorUserId_ = value;
        onChanged();
        return this;
    }

    public Builder clearCreatorUserId() {

        creatorUserId_ = 0L;
        onChanged();
        return this;
    }

    private long agentUserId_ ;

    @Override
    public long getAgentUserId() {
        return agentUserId_;
    }

    public Builder setAgentUserId(long value) {

        agentUserId_ = value;
        onChanged();
        return this;
    }

    public Builder clearAgentUserId() {

        agentUserId_ = 0L;
        onChanged();
        return this;
    }

    /**
     * Starts empty, matching the message default. Like the message field, it holds either a String
     * or a ByteString.
     */
    private Object creatorNick_ = "";

    @Override
    public String getCreatorNick() {
        Object ref = creatorNick_;
        // Tests the ByteString case first, the reverse order of the message getter, with the same
        // result.
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            creatorNick_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getCreatorNickBytes() {
        Object ref = creatorNick_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Storing the encoded bytes is not treated as a change, so onChanged is not called
            // here.
            creatorNick_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setCreatorNick(String value) {
        // getClass throws NullPointerException on a null value; no other check is made before the
        // value is stored.
        value.getClass();

        creatorNick_ = value;
        onChanged();
        return this;
    }

    public Builder clearCreatorNick() {

        // Resets to the default instance's value, which is the empty string.
        creatorNick_ = getDefaultInstance().getCreatorNick();
        onChanged();
        return this;
    }

    public Builder setCreatorNickBytes(
            ByteString value) {
        value.getClass();
        // Throws on bytes that are not valid UTF-8, so getCreatorNick can decode them later.
        checkByteStringIsUtf8(value);

        // The ByteString is stored as given, and the getter decodes it on its first call.
        creatorNick_ = value;
        onChanged();
        return this;
    }

    private Object creatorAvatar_ = "";

    @Override
    public String getCreatorAvatar() {
        Object ref = creatorAvatar_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            creatorAvatar_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getCreatorAvatarBytes() {
        Object ref = creatorAvatar_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            creatorAvatar_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setCreatorAvatar(String value) {
        value.getClass();

        creatorAvatar_ = value;
        onChanged();
        return this;
    }

    public Builder clearCreatorAvatar() {

        creatorAvatar_ = getDefaultInstance().getCreatorAvatar();
        onChanged();
        return this;
    }

    public Builder setCreatorAvatarBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        creatorAvatar_ = value;
        onChanged();
        return this;
    }

    private Object name_ = "";

    @Override
    public String getName() {
        Object ref = name_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setName(String value) {
        value.getClass();

        name_ = value;
        onChanged();
        return this;
    }

    public Builder clearName() {

        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
    }

    public Builder setNameBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        name_ = value;
        onChanged();
        return this;
    }

    private Object avatar_ = "";

    @Override
    public String getAvatar() {
        Object ref = avatar_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            avatar_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getAvatarBytes() {
        Object ref = avatar_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            avatar_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setAvatar(String value) {
        value.getClass();

        avatar_ = value;
        onChanged();
        return this;
    }

    public Builder clearAvatar() {

        avatar_ = getDefaultInstance().getAvatar();
        onChanged();
        return this;
    }

    public Builder setAvatarBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        avatar_ = value;
        onChanged();
        return this;
    }

    private Object intro_ = "";
// 智能体介绍

    @Override
    public String getIntro() {
        Object ref = intro_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            intro_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getIntroBytes() {
        Object ref = intro_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            intro_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setIntro(String value) {
        value.getClass();

        intro_ = value;
        onChanged();
        return this;
    }

    public Builder clearIntro() {

        intro_ = getDefaultInstance().getIntro();
        onChanged();
        return this;
    }

    public Builder setIntroBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        intro_ = value;
        onChanged();
        return this;
    }

    private Object prompt_ = "";
// 智能体提示词

    @Override
    public String getPrompt() {
        Object ref = prompt_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            prompt_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getPromptBytes() {
        Object ref = prompt_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            prompt_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setPrompt(String value) {
        value.getClass();

        prompt_ = value;
        onChanged();
        return this;
    }

    public Builder clearPrompt() {

        prompt_ = getDefaultInstance().getPrompt();
        onChanged();
        return this;
    }

    public Builder setPromptBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        prompt_ = value;
        onChanged();
        return this;
    }

    private long useCount_ ;
// 智能体使用次数

    @Override
    public long getUseCount() {
        return useCount_;
    }

    /**
     * Negative longs are accepted. writeTo sends them as uint64, so -1 becomes a 10-byte varint.
     */
    public Builder setUseCount(long value) {

        useCount_ = value;
        onChanged();
        return this;
    }

    public Builder clearUseCount() {

        useCount_ = 0L;
        onChanged();
        return this;
    }

    private long type_ ;

    @Override
    public long getType() {
        return type_;
    }

    public Builder setType(long value) {

        type_ = value;
        onChanged();
        return this;
    }

    public Builder clearType() {

        type_ = 0L;
        onChanged();
        return this;
    }

    private boolean isOpen_ ;
// 是否开放

    @Override
    public boolean getIsOpen() {
        return isOpen_;
    }

    /**
     * Setting false has the same wire result as clearing, because writeTo skips false.
     */
    public Builder setIsOpen(boolean value) {

        isOpen_ = value;
        onChanged();
        return this;
    }

    public Builder clearIsOpen() {

        isOpen_ = false;
        onChanged();
        return this;
    }

    private long id_ ;
// 智能体唯一id

    @Override
    public long getId() {
        return id_;
    }

    /**
     * An id of 0 is never written, so a reader cannot tell it apart from an id that was never set.
     */
    public Builder setId(long value) {

        id_ = value;
        onChanged();
        return this;
    }

    public Builder clearId() {

        id_ = 0L;
        onChanged();
        return this;
    }

    private Object prologue_ = "";
// 智能体开场白

    @Override
    public String getPrologue() {
        Object ref = prologue_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            prologue_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getPrologueBytes() {
        Object ref = prologue_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            prologue_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setPrologue(String value) {
        value.getClass();

        prologue_ = value;
        onChanged();
        return this;
    }

    public Builder clearPrologue() {

        prologue_ = getDefaultInstance().getPrologue();
        onChanged();
        return this;
    }

    public Builder setPrologueBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        prologue_ = value;
        onChanged();
        return this;
    }

    private int auditStatus_ ;
// 智能体审核状态

    @Override
    public int getAuditStatus() {
        return auditStatus_;
    }

    /**
     * writeTo sends a negative int as its unsigned 32-bit value, so -1 goes out as 4294967295 in a
     * 5-byte varint.
     */
    public Builder setAuditStatus(int value) {

        auditStatus_ = value;
        onChanged();
        return this;
    }

    public Builder clearAuditStatus() {

        auditStatus_ = 0;
        onChanged();
        return this;
    }

    private Object typeName_ = "";
// 智能体分类名称

    @Override
    public String getTypeName() {
        Object ref = typeName_;
        if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            typeName_ = s;
            return s;
        } else {
            return (String) ref;
        }
    }

    @Override
    public ByteString getTypeNameBytes() {
        Object ref = typeName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            typeName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public Builder setTypeName(String value) {
        value.getClass();

        // Accepts the empty string, which writeTo treats as absent.
        typeName_ = value;
        onChanged();
        return this;
    }

    public Builder clearTypeName() {

        typeName_ = getDefaultInstance().getTypeName();
        onChanged();
        return this;
    }

    public Builder setTypeNameBytes(
            ByteString value) {
        value.getClass();
        checkByteStringIsUtf8(value);

        typeName_ = value;
        onChanged();
        return this;
    }

    @Override
    public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Replaces the builder's unknown fields entirely, whereas mergeUnknownFields below
        // combines them with the ones already held.
        return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
    }

}

/**
 * Shared instance with every field at its default. It is returned by getDefaultInstance, it starts
 * every new builder, and Builder.mergeFrom compares against it by identity.
 */
private static final AgentDetail DEFAULT_INSTANCE;
static {
    // Built with the no-argument constructor, so every string is empty, every number is zero and
    // isOpen_ is false.
    DEFAULT_INSTANCE = new AgentDetail();
}

public static AgentDetail getDefaultInstance() {
    return DEFAULT_INSTANCE;
}

private static final com.google.protobuf.Parser<AgentDetail>
        PARSER = new com.google.protobuf.AbstractParser<AgentDetail>() {
    @Override
    public AgentDetail parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every parse path ends here. The constructor either fills the message or throws with the
        // partial message attached.
        return new AgentDetail(input, extensionRegistry);
    }
};

public static com.google.protobuf.Parser<AgentDetail> parser() {
    // Returns the same PARSER instance the static parseFrom methods use.
    return PARSER;
}

@Override
public com.google.protobuf.Parser<AgentDetail> getParserForType() {
    return PARSER;
}

@Override
public AgentDetail getDefaultInstanceForType() {
    // Same instance as getDefaultInstance, reached through the message interface.
    return DEFAULT_INSTANCE;
}

}
