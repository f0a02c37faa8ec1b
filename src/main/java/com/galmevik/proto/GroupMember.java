/*
 * Holds one group member record as an immutable protobuf message with fifteen fields and converts
 * it to and from the protobuf binary wire format. Bytes come in through the static parseFrom
 * methods. These hand them to PARSER, whose parsePartialFrom runs the private stream constructor
 * to read tag after tag into the fields. Output goes through writeTo and getSerializedSize, which
 * skip every field still at its zero, empty or absent value. The nested Builder is the mutable
 * side: callers set fields on it and buildPartial copies them into a new message, while toBuilder
 * and mergeFrom carry a message back into a builder. Serialized size and hash code are memoized in
 * inherited fields, which holds up because a built message's field values do not change.
 */
package com.galmevik.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * GroupMemberOrBuilder is implemented by both this message and its Builder, so code that only
 * reads fields can take either one.
 */
public final class GroupMember extends GeneratedMessageV3 implements GroupMemberOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used only by Builder.buildPartial. The superclass constructor takes the builder's unknown
     * fields, and buildPartial then assigns every declared field directly on the new instance.
     */
    private GroupMember(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Gives each string field an empty String so the getters never meet null. Numeric fields keep
     * Java's 0 and false, and userInfo_ stays null, meaning absent. DEFAULT_INSTANCE, newInstance
     * and the parsing constructor all start from this state.
     */
    private GroupMember() {
        nickname_ = "";
        backgroundUrl_ = "";
        qrcode_ = "";
        turnTime_ = "";
        groupTitleRemark_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Lets the protobuf runtime create a blank instance through the private constructor, which
        // it cannot call directly.
        return new GroupMember();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads one message from the stream until end of input or an end-group tag. Fields are set as
     * their tags arrive, so a field number seen twice keeps its last scalar value. The only
     * exception is field 12, whose occurrences are merged.
     */
    private GroupMember(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Calling getClass on a null registry throws NullPointerException, so a null registry
        // fails before any byte is consumed.
        extensionRegistry.getClass();
        // Collects fields whose tags are not listed below so they are kept and written back out by
        // writeTo.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, OR'd with the wire type.
                // readTag returns 0 once the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Java matches case labels regardless of where default sits, so listing it
                    // first does not shadow the numbered cases. parseUnknownField returns false on
                    // an end-group tag, which ends this message.
                    default:
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // 8 is field 1 with wire type 0 (varint): 1 << 3 | 0. Each even case below
                    // follows the same rule.
                    case 8:
                        id_ = input.readUInt64();
                        break;
                    case 16:
                        userId_ = input.readUInt64();
                        break;
                    // 26 is field 3 with wire type 2 (length-delimited): 3 << 3 | 2 = 26.
                    case 26:
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so string fields leave parsing as String objects, not ByteString.
                        nickname_ = input.readStringRequireUtf8();
                        break;
                    case 32:
                        idType_ = input.readUInt32();
                        break;
                    case 40:
                        status_ = input.readUInt32();
                        break;
                    case 48:
                        isShowNickname_ = input.readUInt32();
                        break;
                    case 58:
                        backgroundUrl_ = input.readStringRequireUtf8();
                        break;
                    case 64:
                        msgNotDisturb_ = input.readUInt32();
                        break;
                    case 74:
                        qrcode_ = input.readStringRequireUtf8();
                        break;
                    case 80:
                        exited_ = input.readBool();
                        break;
                    case 90:
                        turnTime_ = input.readStringRequireUtf8();
                        break;
                    // 98 is field 12, length-delimited (12 << 3 | 2). If the field repeats, the
                    // earlier value is copied into a builder and the new one merged on top. So
                    // when the first occurrence sets one subfield and the second sets another, the
                    // result keeps both instead of only the last.
                    case 98:
                        UserInfo.Builder subBuilder = null;
                        if (userInfo_ != null) {
                            subBuilder = userInfo_.toBuilder();
                        }
                        userInfo_ = input.readMessage(UserInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(userInfo_);
                            userInfo_ = subBuilder.buildPartial();
                        }
                        break;
                    case 104:
                        groupId_ = input.readUInt64();
                        break;
                    case 112:
                        // Read as signed int64, unlike the unsigned reads used for the id fields,
                        // so a negative value round-trips as negative.
                        forbiddeEndTime_ = input.readInt64();
                        break;
                    case 122:
                        groupTitleRemark_ = input.readStringRequireUtf8();
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance so callers such as Builder.mergeFrom can recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so this constructor only throws
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message carries the unknown
            // fields gathered so far, in immutable form.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor lives in Cmd and is shared by this class and its Builder for reflective
     * access.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_GroupMember_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and Builder on first use, which lets
        // descriptor-based calls such as getField reach the typed getters.
        return Cmd.internal_static_GroupMember_fieldAccessorTable.ensureFieldAccessorsInitialized(GroupMember.class, GroupMember.Builder.class);
    }

    /**
     * Each FIELD_NUMBER constant matches the number inside the wire tags read by the parsing
     * constructor and written by writeTo. hashCode also mixes them in.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;

    public long getId() {
        return id_;
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    private long userId_;

    public long getUserId() {
        return userId_;
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a UTF-8 ByteString. Each getter swaps in the form it produced so
     * the next call of the same kind skips the conversion. volatile makes a swapped-in value fully
     * visible to other threads; a race only repeats the conversion.
     */
    private volatile Object nickname_;

    /**
     * Decodes stored bytes once and caches the String. The content is unchanged, so the message
     * stays equal to itself.
     */
    public String getNickname() {
        Object ref = nickname_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            nickname_ = s;
            return s;
        }
    }

    /**
     * Encodes a stored String to UTF-8 once and caches the bytes. writeTo and getSerializedSize
     * call this, so after serialization the field holds a ByteString.
     */
    public ByteString getNicknameBytes() {
        Object ref = nickname_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            nickname_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ID_TYPE_FIELD_NUMBER = 4;
    private int idType_;

    public int getIdType() {
        return idType_;
    }

    public static final int STATUS_FIELD_NUMBER = 5;
    private int status_;

    public int getStatus() {
        return status_;
    }

    public static final int IS_SHOW_NICKNAME_FIELD_NUMBER = 6;
    private int isShowNickname_;

    public int getIsShowNickname() {
        return isShowNickname_;
    }

    public static final int BACKGROUND_URL_FIELD_NUMBER = 7;
    /**
     * Same String-or-ByteString storage and caching as nickname_.
     */
    private volatile Object backgroundUrl_;

    public String getBackgroundUrl() {
        Object ref = backgroundUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            backgroundUrl_ = s;
            return s;
        }
    }

    public ByteString getBackgroundUrlBytes() {
        Object ref = backgroundUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            backgroundUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MSG_NOT_DISTURB_FIELD_NUMBER = 8;
    private int msgNotDisturb_;

    public int getMsgNotDisturb() {
        return msgNotDisturb_;
    }

    public static final int QRCODE_FIELD_NUMBER = 9;
    /**
     * Same String-or-ByteString storage and caching as nickname_.
     */
    private volatile Object qrcode_;

    public String getQrcode() {
        Object ref = qrcode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            qrcode_ = s;
            return s;
        }
    }

    public ByteString getQrcodeBytes() {
        Object ref = qrcode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            qrcode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EXITED_FIELD_NUMBER = 10;
    private boolean exited_;

    public boolean getExited() {
        return exited_;
    }

    public static final int TURN_TIME_FIELD_NUMBER = 11;
    /**
     * Same String-or-ByteString storage and caching as nickname_.
     */
    private volatile Object turnTime_;

    public String getTurnTime() {
        Object ref = turnTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            turnTime_ = s;
            return s;
        }
    }

    public ByteString getTurnTimeBytes() {
        Object ref = turnTime_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            turnTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int USER_INFO_FIELD_NUMBER = 12;
    /**
     * null means the field is absent, which differs from a present UserInfo whose own fields are
     * all empty. hasUserInfo, equals, hashCode and writeTo all tell the two apart.
     */
    private UserInfo userInfo_;

    public boolean hasUserInfo() {
        return userInfo_ != null;
    }

    public UserInfo getUserInfo() {
        // Never returns null; an absent field reads as the shared empty UserInfo. Use hasUserInfo
        // to learn whether it was set.
        return userInfo_ == null ? UserInfo.getDefaultInstance() : userInfo_;
    }

    public UserInfoOrBuilder getUserInfoOrBuilder() {
        return getUserInfo();
    }

    public static final int GROUP_ID_FIELD_NUMBER = 13;
    private long groupId_;

    public long getGroupId() {
        return groupId_;
    }

    public static final int FORBIDDE_END_TIME_FIELD_NUMBER = 14;
    /**
     * Signed 64-bit value, written with writeInt64, so negatives are kept.
     */
    private long forbiddeEndTime_;

    public long getForbiddeEndTime() {
        return forbiddeEndTime_;
    }

    public static final int GROUP_TITLE_REMARK_FIELD_NUMBER = 15;
    /**
     * Same String-or-ByteString storage and caching as nickname_.
     */
    private volatile Object groupTitleRemark_;

    public String getGroupTitleRemark() {
        Object ref = groupTitleRemark_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            groupTitleRemark_ = s;
            return s;
        }
    }

    public ByteString getGroupTitleRemarkBytes() {
        Object ref = groupTitleRemark_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            groupTitleRemark_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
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
    public void writeTo(CodedOutputStream output) throws IOException {
        if (id_ != 0L) {
            output.writeUInt64(1, id_);
        }
        if (userId_ != 0L) {
            output.writeUInt64(2, userId_);
        }
        // The emptiness check goes through getNicknameBytes, which leaves nickname_ holding the
        // encoded bytes, so writeString writes them without encoding again.
        if (!getNicknameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, nickname_);
        }
        if (idType_ != 0) {
            output.writeUInt32(4, idType_);
        }
        if (status_ != 0) {
            output.writeUInt32(5, status_);
        }
        if (isShowNickname_ != 0) {
            output.writeUInt32(6, isShowNickname_);
        }
        if (!getBackgroundUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, backgroundUrl_);
        }
        if (msgNotDisturb_ != 0) {
            output.writeUInt32(8, msgNotDisturb_);
        }
        if (!getQrcodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, qrcode_);
        }
        if (exited_) {
            output.writeBool(10, exited_);
        }
        if (!getTurnTimeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, turnTime_);
        }
        // Written whenever present, even when every UserInfo field is empty. That yields just the
        // tag and a zero length, two bytes, so presence survives a round trip.
        if (userInfo_ != null) {
            output.writeMessage(12, getUserInfo());
        }
        if (groupId_ != 0L) {
            output.writeUInt64(13, groupId_);
        }
        if (forbiddeEndTime_ != 0L) {
            output.writeInt64(14, forbiddeEndTime_);
        }
        if (!getGroupTitleRemarkBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 15, groupTitleRemark_);
        }
        // Unknown fields kept from parsing go last, after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first computation. Later calls return the cached total,
        // which is correct because the field values do not change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Example: with only id_ = 1 set, this adds one tag byte plus one varint byte, so the
        // whole message is 2 bytes.
        if (id_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeUInt64Size(1, id_);
        }
        if (userId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeUInt64Size(2, userId_);
        }
        // Example: nickname "ab" adds one tag byte, one length byte and two data bytes, 4 in
        // total.
        if (!getNicknameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, nickname_);
        }
        if (idType_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(4, idType_);
        }
        if (status_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(5, status_);
        }
        if (isShowNickname_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(6, isShowNickname_);
        }
        if (!getBackgroundUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, backgroundUrl_);
        }
        if (msgNotDisturb_ != 0) {
            size += com.google.protobuf.CodedOutputStream.computeUInt32Size(8, msgNotDisturb_);
        }
        if (!getQrcodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, qrcode_);
        }
        if (exited_) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(10, exited_);
        }
        if (!getTurnTimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, turnTime_);
        }
        if (userInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(12, getUserInfo());
        }
        if (groupId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeUInt64Size(13, groupId_);
        }
        // A negative int64 such as -1 takes a ten-byte varint plus one tag byte, 11 bytes.
        if (forbiddeEndTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(14, forbiddeEndTime_);
        }
        if (!getGroupTitleRemarkBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(15, groupTitleRemark_);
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
        // Any other object is passed to the superclass comparison, which handles messages of other
        // classes and anything that is not a message.
        if (!(obj instanceof GroupMember)) {
            return super.equals(obj);
        }
        GroupMember other = (GroupMember) obj;

        if (getId()
                != other.getId()) return false;
        if (getUserId()
                != other.getUserId()) return false;
        if (!getNickname()
                .equals(other.getNickname())) return false;
        if (getIdType()
                != other.getIdType()) return false;
        if (getStatus()
                != other.getStatus()) return false;
        if (getIsShowNickname()
                != other.getIsShowNickname()) return false;
        if (!getBackgroundUrl()
                .equals(other.getBackgroundUrl())) return false;
        if (getMsgNotDisturb()
                != other.getMsgNotDisturb()) return false;
        if (!getQrcode()
                .equals(other.getQrcode())) return false;
        if (getExited()
                != other.getExited()) return false;
        if (!getTurnTime()
                .equals(other.getTurnTime())) return false;
        // Presence must match first, so an absent userInfo and a present empty one make the
        // messages unequal.
        if (hasUserInfo() != other.hasUserInfo()) return false;
        if (hasUserInfo()) {
            if (!getUserInfo()
                    .equals(other.getUserInfo())) return false;
        }
        if (getGroupId()
                != other.getGroupId()) return false;
        if (getForbiddeEndTime()
                != other.getForbiddeEndTime()) return false;
        if (!getGroupTitleRemark()
                .equals(other.getGroupTitleRemark())) return false;
        // Unknown fields kept from parsing also count, so two messages with the same known fields
        // but different unrecognized data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash, then for each field mixes in its field number (times
        // 37) and its value (times 53), and finally the unknown fields (times 29). userInfo is
        // mixed in only when present, matching equals.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + ID_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getId());
        hash = (37 * hash) + USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getUserId());
        hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
        hash = (53 * hash) + getNickname().hashCode();
        hash = (37 * hash) + ID_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + getIdType();
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getStatus();
        hash = (37 * hash) + IS_SHOW_NICKNAME_FIELD_NUMBER;
        hash = (53 * hash) + getIsShowNickname();
        hash = (37 * hash) + BACKGROUND_URL_FIELD_NUMBER;
        hash = (53 * hash) + getBackgroundUrl().hashCode();
        hash = (37 * hash) + MSG_NOT_DISTURB_FIELD_NUMBER;
        hash = (53 * hash) + getMsgNotDisturb();
        hash = (37 * hash) + QRCODE_FIELD_NUMBER;
        hash = (53 * hash) + getQrcode().hashCode();
        hash = (37 * hash) + EXITED_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getExited());
        hash = (37 * hash) + TURN_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getTurnTime().hashCode();
        if (hasUserInfo()) {
            hash = (37 * hash) + USER_INFO_FIELD_NUMBER;
            hash = (53 * hash) + getUserInfo().hashCode();
        }
        hash = (37 * hash) + GROUP_ID_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getGroupId());
        hash = (37 * hash) + FORBIDDE_END_TIME_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
                getForbiddeEndTime());
        hash = (37 * hash) + GROUP_TITLE_REMARK_FIELD_NUMBER;
        hash = (53 * hash) + getGroupTitleRemark().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory sources (ByteBuffer, ByteString, byte array) report malformed data as
     * InvalidProtocolBufferException. All of them end in PARSER and the parsing constructor.
     */
    public static GroupMember parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupMember parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupMember parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupMember parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupMember parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupMember parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream sources go through parseWithIOException, which lets a plain IOException from the
     * stream surface as itself instead of wrapped.
     */
    public static GroupMember parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GroupMember parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages stored
     * back to back in one stream can be read one at a time.
     */
    public static GroupMember parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static GroupMember parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from a stream the caller has already wrapped, which lets a single CodedInputStream be
     * shared across calls.
     */
    public static GroupMember parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static GroupMember parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public GroupMember.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from DEFAULT_INSTANCE takes the branch in toBuilder that returns a fresh empty
     * Builder with nothing to merge.
     */
    public static GroupMember.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static GroupMember.Builder newBuilder(GroupMember prototype) {
        // Merges the prototype into an empty builder. Only non-default values are copied, and the
        // builder already holds the defaults, so the result carries all of the prototype's values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public GroupMember.Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a bare Builder. Any other message
        // has its non-default values copied in through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new GroupMember.Builder() : new GroupMember.Builder().mergeFrom(this);
    }

    @Override
    protected GroupMember.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told about changes to the new builder, which is how a builder for an
        // enclosing message learns that this nested value changed.
        GroupMember.Builder builder = new GroupMember.Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message with one field per message field and the same defaults.
     * String fields use the same String-or-ByteString storage, and userInfo is held either as a
     * plain message or through a nested field builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<GroupMember.Builder>
            implements GroupMemberOrBuilder {
        private long id_;
        private long userId_;
        private Object nickname_ = "";
        private int idType_;
        private int status_;
        private int isShowNickname_;
        private Object backgroundUrl_ = "";
        private int msgNotDisturb_;
        private Object qrcode_ = "";
        private boolean exited_;
        private Object turnTime_ = "";
        private UserInfo userInfo_;
        /**
         * Once created, this owns the userInfo value and userInfo_ is set to null. Every userInfo
         * accessor checks this first, so the two never both hold a value.
         */
        private SingleFieldBuilderV3<
                UserInfo, UserInfo.Builder, UserInfoOrBuilder>
                userInfoBuilder_;
        private long groupId_;
        private long forbiddeEndTime_;
        private Object groupTitleRemark_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_GroupMember_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_GroupMember_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GroupMember.class, GroupMember.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * The empty body means neither constructor creates the nested userInfo builder ahead of
         * time; it is made on the first call to getUserInfoBuilder.
         */
        private void maybeForceBuilderInitialization() {
            if (GroupMember.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public GroupMember.Builder clear() {
            super.clear();
            id_ = 0L;

            userId_ = 0L;

            nickname_ = "";

            idType_ = 0;

            status_ = 0;

            isShowNickname_ = 0;

            backgroundUrl_ = "";

            msgNotDisturb_ = 0;

            qrcode_ = "";

            exited_ = false;

            turnTime_ = "";

            // Both branches drop the value; the second also discards the nested builder, so later
            // calls use the plain-field path again.
            if (userInfoBuilder_ == null) {
                userInfo_ = null;
            } else {
                userInfo_ = null;
                userInfoBuilder_ = null;
            }
            groupId_ = 0L;

            forbiddeEndTime_ = 0L;

            groupTitleRemark_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_GroupMember_descriptor;
        }

        @Override
        public GroupMember getDefaultInstanceForType() {
            return GroupMember.getDefaultInstance();
        }

        @Override
        public GroupMember build() {
            GroupMember result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GroupMember buildPartial() {
            GroupMember result = new GroupMember(this);
            result.id_ = id_;
            result.userId_ = userId_;
            result.nickname_ = nickname_;
            result.idType_ = idType_;
            result.status_ = status_;
            result.isShowNickname_ = isShowNickname_;
            result.backgroundUrl_ = backgroundUrl_;
            result.msgNotDisturb_ = msgNotDisturb_;
            result.qrcode_ = qrcode_;
            result.exited_ = exited_;
            result.turnTime_ = turnTime_;
            if (userInfoBuilder_ == null) {
                result.userInfo_ = userInfo_;
            } else {
                result.userInfo_ = userInfoBuilder_.build();
            }
            result.groupId_ = groupId_;
            result.forbiddeEndTime_ = forbiddeEndTime_;
            result.groupTitleRemark_ = groupTitleRemark_;
            onBuilt();
            return result;
        }

        @Override
        public GroupMember.Builder clone() {
            return super.clone();
        }

        /**
         * These reflective overrides only narrow the return type to this Builder; the work is done
         * by the superclass using the descriptor.
         */
        @Override
        public GroupMember.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public GroupMember.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public GroupMember.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public GroupMember.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public GroupMember.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public GroupMember.Builder mergeFrom(Message other) {
            if (other instanceof GroupMember) {
                return mergeFrom((GroupMember) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only values that differ from the default are copied, so a merge can set fields but never
         * clear them. Example: if this builder has id 5 and other has id 0, id stays 5; if other
         * has id 7, id becomes 7.
         */
        public GroupMember.Builder mergeFrom(GroupMember other) {
            // Merging the shared empty message changes nothing, so it returns before any onChanged
            // call.
            if (other == GroupMember.getDefaultInstance()) return this;
            if (other.getId() != 0L) {
                setId(other.getId());
            }
            if (other.getUserId() != 0L) {
                setUserId(other.getUserId());
            }
            if (!other.getNickname().isEmpty()) {
                // Copies the raw field rather than going through the getter, so the stored form
                // (String or ByteString) carries over without conversion.
                nickname_ = other.nickname_;
                onChanged();
            }
            if (other.getIdType() != 0) {
                setIdType(other.getIdType());
            }
            if (other.getStatus() != 0) {
                setStatus(other.getStatus());
            }
            if (other.getIsShowNickname() != 0) {
                setIsShowNickname(other.getIsShowNickname());
            }
            if (!other.getBackgroundUrl().isEmpty()) {
                backgroundUrl_ = other.backgroundUrl_;
                onChanged();
            }
            if (other.getMsgNotDisturb() != 0) {
                setMsgNotDisturb(other.getMsgNotDisturb());
            }
            if (!other.getQrcode().isEmpty()) {
                qrcode_ = other.qrcode_;
                onChanged();
            }
            if (other.getExited() != false) {
                setExited(other.getExited());
            }
            if (!other.getTurnTime().isEmpty()) {
                turnTime_ = other.turnTime_;
                onChanged();
            }
            // Merged recursively instead of replaced, so UserInfo subfields already set in this
            // builder survive unless other sets them too.
            if (other.hasUserInfo()) {
                mergeUserInfo(other.getUserInfo());
            }
            if (other.getGroupId() != 0L) {
                setGroupId(other.getGroupId());
            }
            if (other.getForbiddeEndTime() != 0L) {
                setForbiddeEndTime(other.getForbiddeEndTime());
            }
            if (!other.getGroupTitleRemark().isEmpty()) {
                groupTitleRemark_ = other.groupTitleRemark_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's own, and onChanged runs even
            // if no known field changed.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public GroupMember.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GroupMember parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GroupMember) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public long getId() {
            return id_;
        }

        /**
         * Any long is accepted. Setting 0 is the same as clearId, since zero is not serialized.
         */
        public GroupMember.Builder setId(long value) {

            id_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearId() {

            id_ = 0L;
            onChanged();
            return this;
        }

        public long getUserId() {
            return userId_;
        }

        public GroupMember.Builder setUserId(long value) {

            userId_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearUserId() {

            userId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same decode-and-cache step as the message getter. The builder is single-threaded, so
         * this field is not volatile.
         */
        public String getNickname() {
            Object ref = nickname_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                nickname_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getNicknameBytes() {
            Object ref = nickname_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                nickname_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null so the field always holds a String or ByteString.
         */
        public GroupMember.Builder setNickname(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nickname_ = value;
            onChanged();
            return this;
        }

        /**
         * Restores the empty string held by the default instance.
         */
        public GroupMember.Builder clearNickname() {

            nickname_ = getDefaultInstance().getNickname();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so what is stored here can
         * later be decoded by getNickname.
         */
        public GroupMember.Builder setNicknameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            nickname_ = value;
            onChanged();
            return this;
        }

        public int getIdType() {
            return idType_;
        }

        public GroupMember.Builder setIdType(int value) {

            idType_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearIdType() {

            idType_ = 0;
            onChanged();
            return this;
        }

        public int getStatus() {
            return status_;
        }

        public GroupMember.Builder setStatus(int value) {

            status_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearStatus() {

            status_ = 0;
            onChanged();
            return this;
        }

        public int getIsShowNickname() {
            return isShowNickname_;
        }

        public GroupMember.Builder setIsShowNickname(int value) {

            isShowNickname_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearIsShowNickname() {

            isShowNickname_ = 0;
            onChanged();
            return this;
        }

        public String getBackgroundUrl() {
            Object ref = backgroundUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                backgroundUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getBackgroundUrlBytes() {
            Object ref = backgroundUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                backgroundUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null, like setNickname.
         */
        public GroupMember.Builder setBackgroundUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            backgroundUrl_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearBackgroundUrl() {

            backgroundUrl_ = getDefaultInstance().getBackgroundUrl();
            onChanged();
            return this;
        }

        /**
         * Checks the bytes are valid UTF-8 before storing them, like setNicknameBytes.
         */
        public GroupMember.Builder setBackgroundUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            backgroundUrl_ = value;
            onChanged();
            return this;
        }

        public int getMsgNotDisturb() {
            return msgNotDisturb_;
        }

        public GroupMember.Builder setMsgNotDisturb(int value) {

            msgNotDisturb_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearMsgNotDisturb() {

            msgNotDisturb_ = 0;
            onChanged();
            return this;
        }

        public String getQrcode() {
            Object ref = qrcode_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                qrcode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getQrcodeBytes() {
            Object ref = qrcode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                qrcode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null, like setNickname.
         */
        public GroupMember.Builder setQrcode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            qrcode_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearQrcode() {

            qrcode_ = getDefaultInstance().getQrcode();
            onChanged();
            return this;
        }

        /**
         * Checks the bytes are valid UTF-8 before storing them, like setNicknameBytes.
         */
        public GroupMember.Builder setQrcodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            qrcode_ = value;
            onChanged();
            return this;
        }

        public boolean getExited() {
            return exited_;
        }

        public GroupMember.Builder setExited(boolean value) {

            exited_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearExited() {

            exited_ = false;
            onChanged();
            return this;
        }

        public String getTurnTime() {
            Object ref = turnTime_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                turnTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getTurnTimeBytes() {
            Object ref = turnTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                turnTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null, like setNickname.
         */
        public GroupMember.Builder setTurnTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            turnTime_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearTurnTime() {

            turnTime_ = getDefaultInstance().getTurnTime();
            onChanged();
            return this;
        }

        /**
         * Checks the bytes are valid UTF-8 before storing them, like setNicknameBytes.
         */
        public GroupMember.Builder setTurnTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            turnTime_ = value;
            onChanged();
            return this;
        }

        public boolean hasUserInfo() {
            // A nested builder counts as present even if nothing was set in it, so calling
            // getUserInfoBuilder alone makes field 12 appear in the built message.
            return userInfoBuilder_ != null || userInfo_ != null;
        }

        public UserInfo getUserInfo() {
            if (userInfoBuilder_ == null) {
                return userInfo_ == null ? UserInfo.getDefaultInstance() : userInfo_;
            } else {
                // Builds the nested builder's current state so the caller sees edits made through
                // getUserInfoBuilder.
                return userInfoBuilder_.getMessage();
            }
        }

        /**
         * On the plain path null is rejected here. Otherwise the value replaces whatever the
         * nested builder held.
         */
        public GroupMember.Builder setUserInfo(UserInfo value) {
            if (userInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userInfo_ = value;
                onChanged();
            } else {
                userInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public GroupMember.Builder setUserInfo(
                UserInfo.Builder builderForValue) {
            if (userInfoBuilder_ == null) {
                // Builds the given builder now, so later edits to that builder do not reach this
                // one.
                userInfo_ = builderForValue.build();
                onChanged();
            } else {
                userInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With a value already set, the result is a merged copy in which only non-default
         * subfields of value override. With nothing set, value is adopted as it is.
         */
        public GroupMember.Builder mergeUserInfo(UserInfo value) {
            if (userInfoBuilder_ == null) {
                if (userInfo_ != null) {
                    userInfo_ =
                            UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
                } else {
                    userInfo_ = value;
                }
                onChanged();
            } else {
                userInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Both branches drop the value; the second also discards the nested builder, so
         * hasUserInfo becomes false.
         */
        public GroupMember.Builder clearUserInfo() {
            if (userInfoBuilder_ == null) {
                userInfo_ = null;
                onChanged();
            } else {
                userInfo_ = null;
                userInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches to nested-builder mode. Edits through the returned builder show up in this
         * builder's getUserInfo and in later builds.
         */
        public UserInfo.Builder getUserInfoBuilder() {

            onChanged();
            return getUserInfoFieldBuilder().getBuilder();
        }

        public UserInfoOrBuilder getUserInfoOrBuilder() {
            if (userInfoBuilder_ != null) {
                return userInfoBuilder_.getMessageOrBuilder();
            } else {
                return userInfo_ == null ?
                        UserInfo.getDefaultInstance() : userInfo_;
            }
        }

        /**
         * Created lazily and seeded with the current value, or the empty UserInfo when absent.
         * userInfo_ is then nulled so the nested builder is the sole holder of the value.
         */
        private SingleFieldBuilderV3<
                UserInfo, UserInfo.Builder, UserInfoOrBuilder>
        getUserInfoFieldBuilder() {
            if (userInfoBuilder_ == null) {
                userInfoBuilder_ = new SingleFieldBuilderV3<
                        UserInfo, UserInfo.Builder, UserInfoOrBuilder>(
                        getUserInfo(),
                        getParentForChildren(),
                        isClean());
                userInfo_ = null;
            }
            return userInfoBuilder_;
        }

        public long getGroupId() {
            return groupId_;
        }

        public GroupMember.Builder setGroupId(long value) {

            groupId_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearGroupId() {

            groupId_ = 0L;
            onChanged();
            return this;
        }

        public long getForbiddeEndTime() {
            return forbiddeEndTime_;
        }

        /**
         * Negative values are accepted and serialized as signed int64, taking ten varint bytes.
         */
        public GroupMember.Builder setForbiddeEndTime(long value) {

            forbiddeEndTime_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearForbiddeEndTime() {

            forbiddeEndTime_ = 0L;
            onChanged();
            return this;
        }

        public String getGroupTitleRemark() {
            Object ref = groupTitleRemark_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                groupTitleRemark_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getGroupTitleRemarkBytes() {
            Object ref = groupTitleRemark_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                groupTitleRemark_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null, like setNickname.
         */
        public GroupMember.Builder setGroupTitleRemark(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            groupTitleRemark_ = value;
            onChanged();
            return this;
        }

        public GroupMember.Builder clearGroupTitleRemark() {

            groupTitleRemark_ = getDefaultInstance().getGroupTitleRemark();
            onChanged();
            return this;
        }

        /**
         * Checks the bytes are valid UTF-8 before storing them, like setNicknameBytes.
         */
        public GroupMember.Builder setGroupTitleRemarkBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            groupTitleRemark_ = value;
            onChanged();
            return this;
        }

        /**
         * Both unknown-field overrides only narrow the return type; the superclass does the work.
         */
        @Override
        public final GroupMember.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final GroupMember.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message built from the no-arg constructor. toBuilder, newBuilder and mergeFrom
     * compare against it by identity to skip needless work.
     */
    private static final GroupMember DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new GroupMember();
    }

    public static GroupMember getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends here, so each parsed message is built by the private stream
     * constructor. Because isInitialized always returns true, the parser's completeness check
     * never rejects a message.
     */
    private static final Parser<GroupMember>
            PARSER = new com.google.protobuf.AbstractParser<GroupMember>() {
        @Override
        public GroupMember parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GroupMember(input, extensionRegistry);
        }
    };

    /**
     * Gives other code, such as an enclosing message reading a nested GroupMember, the same parser
     * every parseFrom here uses.
     */
    public static Parser<GroupMember> parser() {
        return PARSER;
    }

    @Override
    public Parser<GroupMember> getParserForType() {
        return PARSER;
    }

    @Override
    public GroupMember getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
