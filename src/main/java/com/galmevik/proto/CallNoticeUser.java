/*
 * Holds one call notice record as a protocol buffer message: an optional nested BaseRequest, two
 * unsigned 64-bit ids, a signed 64-bit notice type, four enum fields kept as raw numbers, and a
 * UTF-8 token string. Bytes become an instance through PARSER, which runs the stream-reading
 * constructor. Other code sets fields on the nested Builder and calls build or buildPartial, which
 * copies every field into a fresh instance that is not changed afterwards. writeTo and
 * getSerializedSize skip each field that holds its default, and the instance caches its size and
 * hash once computed. The token is kept as either a String or its UTF-8 bytes and converted on
 * first request.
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
 * Protobuf type {@code CallNoticeUser}
 */
public final class CallNoticeUser extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:CallNoticeUser)
        CallNoticeUserOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use CallNoticeUser.newBuilder() to construct.
    private CallNoticeUser(GeneratedMessageV3.Builder<?> builder) {
        // Sets no fields itself; buildPartial assigns every field right after this constructor
        // returns, so the instance is complete only once buildPartial finishes.
        super(builder);
    }

    /**
     * Gives each field its proto3 default: the enum numbers are 0 and the token is an empty
     * String, while the ids and notice type stay 0 and auth stays null, which hasAuth reports as
     * absent. DEFAULT_INSTANCE and newInstance both come from here.
     */
    private CallNoticeUser() {
        rtcType_ = 0;
        chatType_ = 0;
        resolution_ = 0;
        sdkType_ = 0;
        livekitToken_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new CallNoticeUser();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message tag by tag until readTag returns 0 or an end-group tag ends it. Only
     * PARSER calls this, and the extension registry must not be null.
     */
    private CallNoticeUser(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects tags this class does not handle, so they survive a parse and are written back
        // out by writeTo.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits plus the wire type. For
                // example 10 is field 1, length-delimited; 16 is field 2, varint; 74 is field 9,
                // length-delimited. A known number sent with another wire type, such as 18 for
                // field 2, falls to default and is kept as an unknown field.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        BaseRequest.Builder subBuilder = null;
                        // When auth occurs more than once in the input, the later copy is merged
                        // over the earlier one instead of replacing it, as protobuf requires for
                        // embedded messages.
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

                        // The varint is read as an unsigned 64-bit value in a signed long, so
                        // values above Long.MAX_VALUE show up as negative numbers through
                        // getUserId.
                        userId_ = input.readUInt64();
                        break;
                    }
                    case 24: {

                        groupId_ = input.readUInt64();
                        break;
                    }
                    case 32: {

                        // Signed int64 varint. A negative value always takes ten bytes on the
                        // wire.
                        noticeType_ = input.readInt64();
                        break;
                    }
                    case 40: {
                        // The number is stored without checking it against the enum, so values
                        // this class has no constant for are kept and written back out. The typed
                        // getters report them as UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        rtcType_ = rawValue;
                        break;
                    }
                    case 48: {
                        int rawValue = input.readEnum();

                        chatType_ = rawValue;
                        break;
                    }
                    case 56: {
                        int rawValue = input.readEnum();

                        resolution_ = rawValue;
                        break;
                    }
                    case 64: {
                        int rawValue = input.readEnum();

                        sdkType_ = rawValue;
                        break;
                    }
                    case 74: {
                        // Rejects invalid UTF-8 with InvalidProtocolBufferException, so the parsed
                        // token is always stored as a String.
                        String s = input.readStringRequireUtf8();

                        livekitToken_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled object so that Builder.mergeFrom can still merge the
            // fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps every other IO failure, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so an unfinished message also carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by Cmd; reflective access to this type goes through it.
        return Cmd.internal_static_CallNoticeUser_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and its Builder the first time they
        // are needed.
        return Cmd.internal_static_CallNoticeUser_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        CallNoticeUser.class, CallNoticeUser.Builder.class);
    }

    public static final int AUTH_FIELD_NUMBER = 1;
    /**
     * null means auth was never set or parsed. getAuth returns the BaseRequest default instance in
     * that case instead of null.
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
        return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
    }

    /**
     * <code>.BaseRequest auth = 1;</code>
     */
    @Override
    public BaseRequestOrBuilder getAuthOrBuilder() {
        // An instance has no nested builder, so the message itself serves as the read-only view.
        return getAuth();
    }

    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * Holds an unsigned value in a signed long. writeTo and equals use only the bit pattern, so no
     * range is lost.
     */
    private long userId_;

    /**
     * <code>uint64 UserId = 2;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
        return userId_;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 3;
    private long groupId_;

    /**
     * <code>uint64 GroupId = 3;</code>
     * @return The groupId.
     */
    @Override
    public long getGroupId() {
        return groupId_;
    }

    public static final int NOTICE_TYPE_FIELD_NUMBER = 4;
    private long noticeType_;

    /**
     * <code>int64 NoticeType = 4;</code>
     * @return The noticeType.
     */
    @Override
    public long getNoticeType() {
        return noticeType_;
    }

    public static final int RTC_TYPE_FIELD_NUMBER = 5;
    private int rtcType_;

    /**
     * <code>.RtcType RtcType = 5;</code>
     * @return The enum numeric value on the wire for rtcType.
     */
    @Override
    public int getRtcTypeValue() {
        return rtcType_;
    }

    /**
     * <code>.RtcType RtcType = 5;</code>
     * @return The rtcType.
     */
    @Override
    public RtcType getRtcType() {
        // valueOf returns null for a number with no constant, such as one read from a newer
        // sender. getRtcType then reports UNRECOGNIZED, while getRtcTypeValue still gives the raw
        // number. The other three enum getters below work the same way.
        RtcType result = RtcType.valueOf(rtcType_);
        return result == null ? RtcType.UNRECOGNIZED : result;
    }

    public static final int CHAT_TYPE_FIELD_NUMBER = 6;
    private int chatType_;

    /**
     * <code>.ChatType ChatType = 6;</code>
     * @return The enum numeric value on the wire for chatType.
     */
    @Override
    public int getChatTypeValue() {
        return chatType_;
    }

    /**
     * <code>.ChatType ChatType = 6;</code>
     * @return The chatType.
     */
    @Override
    public ChatType getChatType() {
        ChatType result = ChatType.valueOf(chatType_);
        return result == null ? ChatType.UNRECOGNIZED : result;
    }

    public static final int RESOLUTION_FIELD_NUMBER = 7;
    private int resolution_;

    /**
     * <code>.RtcVideoResolution Resolution = 7;</code>
     * @return The enum numeric value on the wire for resolution.
     */
    @Override
    public int getResolutionValue() {
        return resolution_;
    }

    /**
     * <code>.RtcVideoResolution Resolution = 7;</code>
     * @return The resolution.
     */
    @Override
    public RtcVideoResolution getResolution() {
        RtcVideoResolution result = RtcVideoResolution.valueOf(resolution_);
        return result == null ? RtcVideoResolution.UNRECOGNIZED : result;
    }

    public static final int SDK_TYPE_FIELD_NUMBER = 8;
    private int sdkType_;

    /**
     * <code>.RtcSDKType SdkType = 8;</code>
     * @return The enum numeric value on the wire for sdkType.
     */
    @Override
    public int getSdkTypeValue() {
        return sdkType_;
    }

    /**
     * <code>.RtcSDKType SdkType = 8;</code>
     * @return The sdkType.
     */
    @Override
    public RtcSDKType getSdkType() {
        RtcSDKType result = RtcSDKType.valueOf(sdkType_);
        return result == null ? RtcSDKType.UNRECOGNIZED : result;
    }

    public static final int LIVEKIT_TOKEN_FIELD_NUMBER = 9;
    /**
     * Holds either a String or a ByteString of its UTF-8 bytes. Each getter converts on demand and
     * stores the converted form back, and volatile makes that stored reference visible to other
     * threads. Both forms are immutable, so a race between two threads only repeats a conversion.
     */
    private volatile Object livekitToken_;

    /**
     * <code>string livekit_token = 9;</code>
     * @return The livekitToken.
     */
    @Override
    public String getLivekitToken() {
        Object ref = livekitToken_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Stores the decoded String so later calls skip decoding. The ByteString form stays
            // unreachable until the bytes getter caches it again.
            String s = bs.toStringUtf8();
            livekitToken_ = s;
            return s;
        }
    }

    /**
     * <code>string livekit_token = 9;</code>
     * @return The bytes for livekitToken.
     */
    @Override
    public ByteString
    getLivekitTokenBytes() {
        Object ref = livekitToken_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Stores the encoded bytes back. writeTo and getSerializedSize both call this getter,
            // so the token is encoded once per instance.
            livekitToken_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, 1 means true and 0 means false. The message has no required
     * fields, so the check always settles on true.
     */
    private byte memoizedIsInitialized = -1;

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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order with unknown fields last, and each field equal to
        // its default is skipped. A message holding only defaults therefore writes nothing except
        // its unknown fields.
        if (auth_ != null) {
            output.writeMessage(1, getAuth());
        }
        if (userId_ != 0L) {
            output.writeUInt64(2, userId_);
        }
        if (groupId_ != 0L) {
            output.writeUInt64(3, groupId_);
        }
        if (noticeType_ != 0L) {
            output.writeInt64(4, noticeType_);
        }
        // Each enum is skipped when it equals the number of AUDIO, PRIVATE, RESOLUTION_DEFAULT or
        // AGORA respectively. A number with no constant is written unchanged.
        if (rtcType_ != RtcType.AUDIO.getNumber()) {
            output.writeEnum(5, rtcType_);
        }
        if (chatType_ != ChatType.PRIVATE.getNumber()) {
            output.writeEnum(6, chatType_);
        }
        if (resolution_ != RtcVideoResolution.RESOLUTION_DEFAULT.getNumber()) {
            output.writeEnum(7, resolution_);
        }
        if (sdkType_ != RtcSDKType.AGORA.getNumber()) {
            output.writeEnum(8, sdkType_);
        }
        // Calling the bytes getter here also caches the ByteString form in livekitToken_ before
        // writeString reads it.
        if (!getLivekitTokenBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, livekitToken_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The cache stays correct because an instance's fields are not
        // reassigned after it is constructed.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (auth_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getAuth());
        }
        if (userId_ != 0L) {
            // Example: a UserId of 300 costs one tag byte plus a two-byte varint, 3 bytes in all.
            // A UserId of 0 costs nothing because it is skipped.
            size += CodedOutputStream
                    .computeUInt64Size(2, userId_);
        }
        if (groupId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, groupId_);
        }
        if (noticeType_ != 0L) {
            // A negative NoticeType such as -1 needs a ten-byte varint plus the one-byte tag, 11
            // bytes in all.
            size += CodedOutputStream
                    .computeInt64Size(4, noticeType_);
        }
        if (rtcType_ != RtcType.AUDIO.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, rtcType_);
        }
        if (chatType_ != ChatType.PRIVATE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(6, chatType_);
        }
        if (resolution_ != RtcVideoResolution.RESOLUTION_DEFAULT.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(7, resolution_);
        }
        if (sdkType_ != RtcSDKType.AGORA.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(8, sdkType_);
        }
        if (!getLivekitTokenBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, livekitToken_);
        }
        // Unknown fields are counted as well, which matches writeTo writing them last.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CallNoticeUser)) {
            // Any other Message type falls back to the base class comparison.
            return super.equals(obj);
        }
        CallNoticeUser other = (CallNoticeUser) obj;

        // Both messages must agree on whether auth is present, and the nested messages are
        // compared only when both have one.
        if (hasAuth() != other.hasAuth()) return false;
        if (hasAuth()) {
            if (!getAuth()
                    .equals(other.getAuth())) return false;
        }
        if (getUserId()
                != other.getUserId()) return false;
        if (getGroupId()
                != other.getGroupId()) return false;
        if (getNoticeType()
                != other.getNoticeType()) return false;
        // Enums are compared by raw number, so two different numbers with no constant are unequal
        // even though both read as UNRECOGNIZED.
        if (rtcType_ != other.rtcType_) return false;
        if (chatType_ != other.chatType_) return false;
        if (resolution_ != other.resolution_) return false;
        if (sdkType_ != other.sdkType_) return false;
        // Decoded Strings are compared, so an instance holding the token as a String equals one
        // holding the same token as bytes.
        if (!getLivekitToken()
                .equals(other.getLivekitToken())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 also means not yet computed, so a message whose hash works out to exactly 0 recomputes
        // it on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and folds in the descriptor first: 19 * 41 = 779, plus the descriptor's
        // hash. Each field then adds its field number times 37 and its value times 53, so the same
        // value in different fields changes the hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // auth is mixed in only when present, which matches equals ignoring auth when neither side
        // has it.
        if (hasAuth()) {
            hash = (37 * hash) + AUTH_FIELD_NUMBER;
            hash = (53 * hash) + getAuth().hashCode();
        }
        hash = (37 * hash) + USER_ID_FIELD_NUMBER;
        // Internal.hashLong folds the high and low 32 bits of the long into one int.
        hash = (53 * hash) + Internal.hashLong(
                getUserId());
        hash = (37 * hash) + GROUP_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGroupId());
        hash = (37 * hash) + NOTICE_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getNoticeType());
        hash = (37 * hash) + RTC_TYPE_FIELD_NUMBER;
        // The raw enum number is hashed, which keeps hashCode consistent with equals for numbers
        // that have no constant.
        hash = (53 * hash) + rtcType_;
        hash = (37 * hash) + CHAT_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + chatType_;
        hash = (37 * hash) + RESOLUTION_FIELD_NUMBER;
        hash = (53 * hash) + resolution_;
        hash = (37 * hash) + SDK_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + sdkType_;
        hash = (37 * hash) + LIVEKIT_TOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getLivekitToken().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload hands its input to PARSER, which ends in the stream-reading
     * constructor.
     */
    public static CallNoticeUser parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CallNoticeUser parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CallNoticeUser parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CallNoticeUser parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static CallNoticeUser parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static CallNoticeUser parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads report read failures as IOException rather
     * than as InvalidProtocolBufferException.
     */
    public static CallNoticeUser parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CallNoticeUser parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static CallNoticeUser parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static CallNoticeUser parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static CallNoticeUser parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static CallNoticeUser parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE takes the first branch of toBuilder, so this returns an empty Builder
        // without any merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(CallNoticeUser prototype) {
        // Starts from an empty builder and merges the prototype, so only the prototype's auth, its
        // non-default fields and its unknown fields are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent receives change notices from onChanged while this builder is nested inside
        // another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code CallNoticeUser}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:CallNoticeUser)
            CallNoticeUserOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_CallNoticeUser_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_CallNoticeUser_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            CallNoticeUser.class, Builder.class);
        }

        // Construct using com.galmevik.proto.CallNoticeUser.newBuilder()
        private Builder() {
            // Fields start from their initializers, which match the message defaults: 0 for the
            // numbers and enums, an empty String for the token and null for auth.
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

        @Override
        public Builder clear() {
            super.clear();
            // Drops any auth field builder along with the value, so hasAuth becomes false and a
            // later getAuthBuilder starts from the default BaseRequest.
            if (authBuilder_ == null) {
                auth_ = null;
            } else {
                auth_ = null;
                authBuilder_ = null;
            }
            userId_ = 0L;

            groupId_ = 0L;

            noticeType_ = 0L;

            rtcType_ = 0;

            chatType_ = 0;

            resolution_ = 0;

            sdkType_ = 0;

            // Resets to an empty String, the same default the message's private constructor uses.
            livekitToken_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_CallNoticeUser_descriptor;
        }

        @Override
        public CallNoticeUser getDefaultInstanceForType() {
            return CallNoticeUser.getDefaultInstance();
        }

        @Override
        public CallNoticeUser build() {
            // isInitialized is always true for this type, so build never throws here and returns
            // the same thing buildPartial does.
            CallNoticeUser result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public CallNoticeUser buildPartial() {
            // If auth is being edited through authBuilder_, its current state is built now, so
            // edits made to that builder afterwards do not reach the returned message.
            CallNoticeUser result = new CallNoticeUser(this);
            if (authBuilder_ == null) {
                result.auth_ = auth_;
            } else {
                result.auth_ = authBuilder_.build();
            }
            result.userId_ = userId_;
            result.groupId_ = groupId_;
            result.noticeType_ = noticeType_;
            result.rtcType_ = rtcType_;
            result.chatType_ = chatType_;
            result.resolution_ = resolution_;
            result.sdkType_ = sdkType_;
            // The String or ByteString reference is shared with the new message; both forms are
            // immutable.
            result.livekitToken_ = livekitToken_;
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
            // Another CallNoticeUser takes the typed path below; any other message type is merged
            // reflectively by the base class.
            if (other instanceof CallNoticeUser) {
                return mergeFrom((CallNoticeUser) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(CallNoticeUser other) {
            // Checks identity with the default instance, which has nothing to merge, and returns
            // without calling onChanged.
            if (other == CallNoticeUser.getDefaultInstance()) return this;
            // auth is merged field by field into any existing value instead of replacing it. The
            // other fields are copied only when non-zero or non-empty, so a default value in other
            // never clears a value already set here.
            if (other.hasAuth()) {
                mergeAuth(other.getAuth());
            }
            if (other.getUserId() != 0L) {
                setUserId(other.getUserId());
            }
            if (other.getGroupId() != 0L) {
                setGroupId(other.getGroupId());
            }
            if (other.getNoticeType() != 0L) {
                setNoticeType(other.getNoticeType());
            }
            // Enum fields are copied by raw number whenever it is not 0, so numbers with no
            // constant carry over as well.
            if (other.rtcType_ != 0) {
                setRtcTypeValue(other.getRtcTypeValue());
            }
            if (other.chatType_ != 0) {
                setChatTypeValue(other.getChatTypeValue());
            }
            if (other.resolution_ != 0) {
                setResolutionValue(other.getResolutionValue());
            }
            if (other.sdkType_ != 0) {
                setSdkTypeValue(other.getSdkTypeValue());
            }
            if (!other.getLivekitToken().isEmpty()) {
                // Copies the stored form, String or ByteString, as it is, which avoids decoding or
                // encoding it.
                livekitToken_ = other.livekitToken_;
                onChanged();
            }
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
            CallNoticeUser parsedMessage = null;
            try {
                // Parses a whole message first and merges it afterwards. On a parse error, the
                // finally block still merges the partly read message before the error is rethrown,
                // so the builder keeps the fields that were read.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (CallNoticeUser) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse error wraps
                // one, and otherwise rethrows the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * At most one of these two holds the auth value: auth_ while no field builder exists, or
         * authBuilder_ once getAuthFieldBuilder has created it, at which point auth_ is set to
         * null.
         */
        private BaseRequest auth_;
        private SingleFieldBuilderV3<
                BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;

        /**
         * <code>.BaseRequest auth = 1;</code>
         */
        public boolean hasAuth() {
            // Either form counts as set. A field builder created by getAuthBuilder makes auth
            // present even before any of its fields change.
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
            // Without a field builder, null is rejected here; with one, the value is handed to
            // setMessage instead.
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
                // The given builder is built at this moment, so later changes to it do not affect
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
                // With an existing value, each field set in value overwrites the one in auth_ and
                // the others are kept. With no existing value, value is taken as it is.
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
                // Discarding the field builder also unlinks any BaseRequest.Builder that
                // getAuthBuilder handed out earlier, so later edits to it no longer reach this
                // builder.
                auth_ = null;
                authBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.BaseRequest auth = 1;</code>
         */
        public BaseRequest.Builder getAuthBuilder() {

            // Switches to field-builder mode. The returned builder edits auth in place, and its
            // changes count as changes to this builder.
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
        private SingleFieldBuilderV3<
                BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>
        getAuthFieldBuilder() {
            if (authBuilder_ == null) {
                // Seeds the field builder with the current value, or the BaseRequest default when
                // unset, and passes ownership to it by clearing auth_ right after.
                authBuilder_ = new SingleFieldBuilderV3<>(
                        getAuth(),
                        getParentForChildren(),
                        isClean());
                auth_ = null;
            }
            return authBuilder_;
        }

        private long userId_;

        /**
         * <code>uint64 UserId = 2;</code>
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return userId_;
        }

        /**
         * <code>uint64 UserId = 2;</code>
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(long value) {

            // Any long is accepted. UserId is unsigned on the wire, so a negative long stands for
            // a number above Long.MAX_VALUE, for example -1 for 2^64 - 1.
            userId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 UserId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearUserId() {

            userId_ = 0L;
            onChanged();
            return this;
        }

        private long groupId_;

        /**
         * <code>uint64 GroupId = 3;</code>
         * @return The groupId.
         */
        @Override
        public long getGroupId() {
            return groupId_;
        }

        /**
         * <code>uint64 GroupId = 3;</code>
         * @param value The groupId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupId(long value) {

            // Same unsigned handling as setUserId; the value is written as a uint64 varint.
            groupId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 GroupId = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearGroupId() {

            groupId_ = 0L;
            onChanged();
            return this;
        }

        private long noticeType_;

        /**
         * <code>int64 NoticeType = 4;</code>
         * @return The noticeType.
         */
        @Override
        public long getNoticeType() {
            return noticeType_;
        }

        /**
         * <code>int64 NoticeType = 4;</code>
         * @param value The noticeType to set.
         * @return This builder for chaining.
         */
        public Builder setNoticeType(long value) {

            // Signed value; every negative NoticeType costs ten varint bytes when written.
            noticeType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 NoticeType = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearNoticeType() {

            noticeType_ = 0L;
            onChanged();
            return this;
        }

        private int rtcType_ = 0;

        /**
         * <code>.RtcType RtcType = 5;</code>
         * @return The enum numeric value on the wire for rtcType.
         */
        @Override
        public int getRtcTypeValue() {
            return rtcType_;
        }

        /**
         * <code>.RtcType RtcType = 5;</code>
         * @param value The enum numeric value on the wire for rtcType to set.
         * @return This builder for chaining.
         */
        public Builder setRtcTypeValue(int value) {

            // Stores the number without checking it against RtcType, so getRtcType may then report
            // UNRECOGNIZED while the number is still written out unchanged.
            rtcType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.RtcType RtcType = 5;</code>
         * @return The rtcType.
         */
        @Override
        public RtcType getRtcType() {
            RtcType result = RtcType.valueOf(rtcType_);
            return result == null ? RtcType.UNRECOGNIZED : result;
        }

        /**
         * <code>.RtcType RtcType = 5;</code>
         * @param value The rtcType to set.
         * @return This builder for chaining.
         */
        public Builder setRtcType(RtcType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores only the constant's number, because the builder, like the message, keeps
            // enums as raw ints.
            rtcType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.RtcType RtcType = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearRtcType() {

            // 0 is the number the message's private constructor uses as the default.
            rtcType_ = 0;
            onChanged();
            return this;
        }

        private int chatType_ = 0;

        /**
         * <code>.ChatType ChatType = 6;</code>
         * @return The enum numeric value on the wire for chatType.
         */
        @Override
        public int getChatTypeValue() {
            return chatType_;
        }

        /**
         * <code>.ChatType ChatType = 6;</code>
         * @param value The enum numeric value on the wire for chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatTypeValue(int value) {

            // Unchecked raw number, as with setRtcTypeValue.
            chatType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.ChatType ChatType = 6;</code>
         * @return The chatType.
         */
        @Override
        public ChatType getChatType() {
            ChatType result = ChatType.valueOf(chatType_);
            return result == null ? ChatType.UNRECOGNIZED : result;
        }

        /**
         * <code>.ChatType ChatType = 6;</code>
         * @param value The chatType to set.
         * @return This builder for chaining.
         */
        public Builder setChatType(ChatType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            chatType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.ChatType ChatType = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearChatType() {

            chatType_ = 0;
            onChanged();
            return this;
        }

        private int resolution_ = 0;

        /**
         * <code>.RtcVideoResolution Resolution = 7;</code>
         * @return The enum numeric value on the wire for resolution.
         */
        @Override
        public int getResolutionValue() {
            return resolution_;
        }

        /**
         * <code>.RtcVideoResolution Resolution = 7;</code>
         * @param value The enum numeric value on the wire for resolution to set.
         * @return This builder for chaining.
         */
        public Builder setResolutionValue(int value) {

            // Unchecked raw number, as with setRtcTypeValue.
            resolution_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.RtcVideoResolution Resolution = 7;</code>
         * @return The resolution.
         */
        @Override
        public RtcVideoResolution getResolution() {
            RtcVideoResolution result = RtcVideoResolution.valueOf(resolution_);
            return result == null ? RtcVideoResolution.UNRECOGNIZED : result;
        }

        /**
         * <code>.RtcVideoResolution Resolution = 7;</code>
         * @param value The resolution to set.
         * @return This builder for chaining.
         */
        public Builder setResolution(RtcVideoResolution value) {
            if (value == null) {
                throw new NullPointerException();
            }

            resolution_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.RtcVideoResolution Resolution = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearResolution() {

            resolution_ = 0;
            onChanged();
            return this;
        }

        private int sdkType_ = 0;

        /**
         * <code>.RtcSDKType SdkType = 8;</code>
         * @return The enum numeric value on the wire for sdkType.
         */
        @Override
        public int getSdkTypeValue() {
            return sdkType_;
        }

        /**
         * <code>.RtcSDKType SdkType = 8;</code>
         * @param value The enum numeric value on the wire for sdkType to set.
         * @return This builder for chaining.
         */
        public Builder setSdkTypeValue(int value) {

            // Unchecked raw number, as with setRtcTypeValue.
            sdkType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>.RtcSDKType SdkType = 8;</code>
         * @return The sdkType.
         */
        @Override
        public RtcSDKType getSdkType() {
            RtcSDKType result = RtcSDKType.valueOf(sdkType_);
            return result == null ? RtcSDKType.UNRECOGNIZED : result;
        }

        /**
         * <code>.RtcSDKType SdkType = 8;</code>
         * @param value The sdkType to set.
         * @return This builder for chaining.
         */
        public Builder setSdkType(RtcSDKType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sdkType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>.RtcSDKType SdkType = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearSdkType() {

            sdkType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the same String-or-ByteString caching as the message's field, held here in a plain
         * field.
         */
        private Object livekitToken_ = "";

        /**
         * <code>string livekit_token = 9;</code>
         * @return The livekitToken.
         */
        public String getLivekitToken() {
            Object ref = livekitToken_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                // Stores the decoded String back so later calls skip decoding.
                String s = bs.toStringUtf8();
                livekitToken_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string livekit_token = 9;</code>
         * @return The bytes for livekitToken.
         */
        public ByteString
        getLivekitTokenBytes() {
            Object ref = livekitToken_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                // Caches the bytes so buildPartial can pass this form to the message, whose
                // writeTo then skips encoding.
                livekitToken_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string livekit_token = 9;</code>
         * @param value The livekitToken to set.
         * @return This builder for chaining.
         */
        public Builder setLivekitToken(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            livekitToken_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string livekit_token = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearLivekitToken() {

            // Takes the default instance's token, which is the empty String set by the private
            // constructor.
            livekitToken_ = getDefaultInstance().getLivekitToken();
            onChanged();
            return this;
        }

        /**
         * <code>string livekit_token = 9;</code>
         * @param value The bytes for livekitToken to set.
         * @return This builder for chaining.
         */
        public Builder setLivekitTokenBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException on invalid UTF-8, so only valid bytes are stored and
            // a later decode in getLivekitToken loses nothing.
            checkByteStringIsUtf8(value);

            livekitToken_ = value;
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


        // @@protoc_insertion_point(builder_scope:CallNoticeUser)
    }

    // @@protoc_insertion_point(class_scope:CallNoticeUser)
    private static final CallNoticeUser DEFAULT_INSTANCE;

    static {
        // Built with the private no-argument constructor, so every field holds its default.
        // newBuilder, toBuilder and Builder.mergeFrom compare against this exact object.
        DEFAULT_INSTANCE = new CallNoticeUser();
    }

    public static CallNoticeUser getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path in this class, including Builder.mergeFrom and the nested auth parse
     * through BaseRequest's own parser, reaches a stream-reading constructor through a parser like
     * this one.
     */
    private static final Parser<CallNoticeUser>
            PARSER = new AbstractParser<CallNoticeUser>() {
        @Override
        public CallNoticeUser parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Returns whatever fields were read. Whether the result is complete is left to the
            // calling parseFrom or mergeFrom.
            return new CallNoticeUser(input, extensionRegistry);
        }
    };

    public static Parser<CallNoticeUser> parser() {
        return PARSER;
    }

    @Override
    public Parser<CallNoticeUser> getParserForType() {
        return PARSER;
    }

    @Override
    public CallNoticeUser getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
