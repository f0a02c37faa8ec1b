/*
 * Holds one immutable message carrying a repeated enum list of unlock values, an origin chat type,
 * three unsigned origin ids, a signed origin message id, a title string and a destroy flag, and
 * converts it to and from the protobuf binary wire format. Bytes enter through the static
 * parseFrom overloads, which hand the shared PARSER a CodedInputStream, and the parser runs the
 * private stream constructor to decode tags into fields. On the way out, getSerializedSize must
 * run before writeTo, because it caches the packed byte length of the unlock list that writeTo
 * emits. The nested Builder holds mutable copies of the same fields, and buildPartial hands them
 * to a new message, sharing the unlock list once it is wrapped as unmodifiable.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code EncryptionMessageInfo}
 */
@SuppressWarnings("all")
public final class EncryptionMessageInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:EncryptionMessageInfo)
        EncryptionMessageInfoOrBuilder {

    /**
     * Field numbers feed the wire tags as (number << 3) | wireType. Field 1 gives tag 8 as a
     * varint or 10 when packed, field 7 gives 58 as a length-delimited string, and field 10 gives
     * 80; hashCode also mixes these numbers in.
     */
    public static final int UNLOCK_FIELD_NUMBER = 1;
    public static final int ORIGIN_CHAT_TYPE_FIELD_NUMBER = 2;
    public static final int ORIGIN_FROM_USER_ID_FIELD_NUMBER = 3;
    public static final int ORIGIN_TO_USER_ID_FIELD_NUMBER = 4;
    public static final int ORIGIN_TO_GROUP_ID_FIELD_NUMBER = 5;
    public static final int ORIGIN_MSG_ID_FIELD_NUMBER = 6;
    public static final int TITLE_FIELD_NUMBER = 7;
    public static final int DESTROY_FIELD_NUMBER = 10;
    private static final long serialVersionUID = 0L;
    /**
     * Maps a raw enum number from unlock_ to its constant. A number with no matching constant
     * becomes UNRECOGNIZED instead of null, while the raw int stays in unlock_, so writeTo still
     * emits it unchanged.
     */
    private static final Internal.ListAdapter.Converter<Integer, EncryptionMessageUnlock> unlock_converter_ = new Internal.ListAdapter.Converter<Integer, EncryptionMessageUnlock>() {
        public EncryptionMessageUnlock convert(Integer from) {
            EncryptionMessageUnlock result = EncryptionMessageUnlock.valueOf(from);
            return result == null ? EncryptionMessageUnlock.UNRECOGNIZED : result;
        }
    };
    /**
     * Empty message returned by getDefaultInstance; newBuilder starts from it, and toBuilder and
     * Builder.mergeFrom compare against it by identity to skip work.
     */
    private static final EncryptionMessageInfo DEFAULT_INSTANCE = new EncryptionMessageInfo();
    /**
     * Shared parser used by every parseFrom overload and by Builder.mergeFrom; parsePartialFrom
     * just runs the stream constructor, so a failure carries the partly filled message inside the
     * exception.
     */
    private static final Parser<EncryptionMessageInfo>
            PARSER = new AbstractParser<EncryptionMessageInfo>() {
        public EncryptionMessageInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new EncryptionMessageInfo(input, extensionRegistry);
        }
    };
    /**
     * Byte length of the packed unlock payload without its tag or length prefix; getSerializedSize
     * sets it and writeTo reads it to write the length prefix.
     */
    private int unlockMemoizedSerializedSize;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Holds raw enum numbers rather than constants, so unknown values survive a parse and
     * re-serialize; after the stream constructor it is either the shared empty list or an
     * unmodifiable wrapper.
     */
    private List<Integer> unlock_;
    /**
     * Raw ChatType number; getOriginChatType maps it and falls back to UNRECOGNIZED for numbers
     * with no constant.
     */
    private int originChatType_;
    private long originFromUserId_;
    private long originToUserId_;
    private long originToGroupId_;
    private long originMsgId_;
    /**
     * Holds either a String or a ByteString of UTF-8. getTitle and getTitleBytes each convert on
     * first call and store the converted form back, and volatile makes that replacement visible to
     * other threads reading the same message.
     */
    private volatile Object title_;
    private boolean destroy_;

    // Use EncryptionMessageInfo.newBuilder() to construct.
    private EncryptionMessageInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets fields to their defaults. The stream constructor calls it first, so fields absent from
     * the input keep these values, and the shared empty list is replaced only when an unlock value
     * arrives.
     */
    private EncryptionMessageInfo() {
        unlock_ = Collections.emptyList();
        originChatType_ = 0;
        title_ = "";
    }

    @Override public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Decodes one message from input, reading tags until the input ends or an end-group tag
     * appears; PARSER calls it and gets any failure back as an exception carrying the partial
     * message.
     */
    private EncryptionMessageInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // extensionRegistry must be non-null even though this message declares no extensions,
        // since it is passed on to parseUnknownField.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records that unlock_ now points at a fresh ArrayList owned by this constructor, so
        // the first unlock value replaces the shared immutable empty list and later values append
        // to it.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags for field numbers this code does not know are stored in unknownFields;
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a single unpacked varint; the value is kept even if no
                    // constant matches it.
                    case 8: {
                        int rawValue = input.readEnum();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            unlock_ = new ArrayList<Integer>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        unlock_.add(rawValue);
                        break;
                    }
                    // Tag 10 is field 1 in packed form: a varint byte length followed by
                    // back-to-back varints. Both forms are accepted and may be mixed, appending in
                    // input order, so tag 8 with value 1 and then tag 10 with bytes 02 02 03 gives
                    // [1, 2, 3].
                    case 10: {
                        int length = input.readRawVarint32();
                        // pushLimit caps reading at the declared length so the inner loop stops at
                        // the end of the packed run; popLimit then restores the outer limit.
                        int oldLimit = input.pushLimit(length);
                        while (input.getBytesUntilLimit() > 0) {
                            int rawValue = input.readEnum();
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                unlock_ = new ArrayList<Integer>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            unlock_.add(rawValue);
                        }
                        input.popLimit(oldLimit);
                        break;
                    }
                    // Tag 16 is field 2; the raw number is stored without checking it against
                    // ChatType.
                    case 16: {
                        int rawValue = input.readEnum();

                        originChatType_ = rawValue;
                        break;
                    }
                    // Tags 24, 32 and 40 carry fields 3, 4 and 5 as unsigned 64-bit varints. Java
                    // has no unsigned long, so values above Long.MAX_VALUE appear negative in
                    // these fields.
                    case 24: {

                        originFromUserId_ = input.readUInt64();
                        break;
                    }
                    case 32: {

                        originToUserId_ = input.readUInt64();
                        break;
                    }
                    case 40: {

                        originToGroupId_ = input.readUInt64();
                        break;
                    }
                    // Tag 48 is field 6, read as a signed int64, so a negative id takes a ten-byte
                    // varint on the wire.
                    case 48: {

                        originMsgId_ = input.readInt64();
                        break;
                    }
                    // Tag 58 is field 7, length-delimited. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on malformed UTF-8, so the parsed title is
                    // always stored here as a String.
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        title_ = s;
                        break;
                    }
                    // Tag 80 is field 10, a varint in which any nonzero value reads as true.
                    case 80: {

                        destroy_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
            // merge what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped the same way, so callers of the parser see a single
            // exception type.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message exposes an
            // unmodifiable unlock list and built unknown fields. The list is wrapped only when
            // this constructor created it, since the shared empty list is already immutable.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                unlock_ = Collections.unmodifiableList(unlock_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Descriptor for this type, held by the Cmd class; reflection and hashCode use it.
        return Cmd.internal_static_EncryptionMessageInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective accessor table to this class and its Builder the first time it is
        // needed.
        return Cmd.internal_static_EncryptionMessageInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EncryptionMessageInfo.class, EncryptionMessageInfo.Builder.class);
    }

    /**
     * <pre>
     * Unlock libs [UnlockStatus]
     * </pre>
     *
     * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
     */
    public List<EncryptionMessageUnlock> getUnlockList() {
        // Returns a fresh view over unlock_ that converts each raw number on access, so reading it
        // copies nothing, but each element goes through unlock_converter_.
        return new Internal.ListAdapter<Integer, EncryptionMessageUnlock>(unlock_, unlock_converter_);
    }

    /**
     * <pre>
     * Unlock libs [UnlockStatus]
     * </pre>
     *
     * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
     */
    public int getUnlockCount() {
        return unlock_.size();
    }

    /**
     * <pre>
     * Unlock libs [UnlockStatus]
     * </pre>
     *
     * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
     */
    public EncryptionMessageUnlock getUnlock(int index) {
        // Throws IndexOutOfBoundsException when index is outside 0 to getUnlockCount() - 1.
        return unlock_converter_.convert(unlock_.get(index));
    }

    /**
     * <pre>
     * Unlock libs [UnlockStatus]
     * </pre>
     *
     * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
     */
    public List<Integer>
    getUnlockValueList() {
        // Returns the stored list itself, with unknown numbers kept as ints; this is the raw form
        // that equals and hashCode use.
        return unlock_;
    }

    /**
     * <pre>
     * Unlock libs [UnlockStatus]
     * </pre>
     *
     * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
     */
    public int getUnlockValue(int index) {
        return unlock_.get(index);
    }

    /**
     * <pre>
     * Secret message from
     * </pre>
     *
     * <code>.ChatType origin_chat_type = 2;</code>
     */
    public int getOriginChatTypeValue() {
        return originChatType_;
    }

    /**
     * <pre>
     * Secret message from
     * </pre>
     *
     * <code>.ChatType origin_chat_type = 2;</code>
     */
    public ChatType getOriginChatType() {
        // valueOf returns null for a number without a constant, so the fallback keeps this getter
        // from returning null.
        ChatType result = ChatType.valueOf(originChatType_);
        return result == null ? ChatType.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     * Message send user id
     * </pre>
     *
     * <code>uint64 origin_from_user_id = 3;</code>
     */
    public long getOriginFromUserId() {
        return originFromUserId_;
    }

    /**
     * <pre>
     * Destination user
     * </pre>
     *
     * <code>uint64 origin_to_user_id = 4;</code>
     */
    public long getOriginToUserId() {
        return originToUserId_;
    }

    /**
     * <pre>
     * Destination User Group
     * </pre>
     *
     * <code>uint64 origin_to_group_id = 5;</code>
     */
    public long getOriginToGroupId() {
        return originToGroupId_;
    }

    /**
     * <pre>
     * The original mark ID of an encrypted message
     * </pre>
     *
     * <code>int64 origin_msg_id = 6;</code>
     */
    public long getOriginMsgId() {
        return originMsgId_;
    }

    /**
     * <pre>
     * Encryption message title, with desc.title
     * </pre>
     *
     * <code>string title = 7;</code>
     */
    public String getTitle() {
        // If title_ holds bytes, decodes them once and caches the String, so later calls return it
        // directly.
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            title_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * Encryption message title, with desc.title
     * </pre>
     *
     * <code>string title = 7;</code>
     */
    public ByteString
    getTitleBytes() {
        // Reverse of getTitle: encodes a String to UTF-8 once and caches the bytes. writeTo and
        // getSerializedSize call this, so after serialization title_ holds a ByteString.
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <pre>
     * Is the message destroying itself
     * </pre>
     *
     * <code>bool destroy = 10;</code>
     */
    public boolean getDestroy() {
        return destroy_;
    }

    public static EncryptionMessageInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EncryptionMessageInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EncryptionMessageInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EncryptionMessageInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EncryptionMessageInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EncryptionMessageInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EncryptionMessageInfo parseFrom(InputStream input)
            throws IOException {
        // These helpers unwrap the IOException that the parser wrapped in
        // InvalidProtocolBufferException, so stream callers see the underlying I/O error.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static EncryptionMessageInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, which lets
     * several messages be read from one stream; it returns null if the stream is already at its
     * end.
     */
    public static EncryptionMessageInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static EncryptionMessageInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EncryptionMessageInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static EncryptionMessageInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts a Builder with every field at its default; because toBuilder special-cases the
     * default instance, no merge runs.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh Builder through mergeFrom.
     */
    public static Builder newBuilder(EncryptionMessageInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Builder tied to a parent builder, used when this message is built as part of another one.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new EncryptionMessageInfo();
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty Builder; any other message
        // is merged in field by field.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    public static EncryptionMessageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EncryptionMessageInfo> parser() {
        return PARSER;
    }

    public Parser<EncryptionMessageInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public EncryptionMessageInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * No field is required, so the check always succeeds and caches 1, and the 0 branch is never
     * reached by this code.
     */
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

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Must run first, because it fills unlockMemoizedSerializedSize, which the packed length
        // prefix below depends on. On a cached result it returns early, and the value stored by
        // the first run still holds because the message never changes.
        getSerializedSize();
        // The unlock list is written packed: tag 10, then the payload length, then each value as a
        // varint with no tag. For [1, 2] this writes 0A 02 01 02, and nothing is written for an
        // empty list.
        if (getUnlockList().size() > 0) {
            output.writeUInt32NoTag(10);
            output.writeUInt32NoTag(unlockMemoizedSerializedSize);
        }
        for (int i = 0; i < unlock_.size(); i++) {
            output.writeEnumNoTag(unlock_.get(i));
        }
        // Scalars are skipped when they equal their default; the chat type is skipped when it
        // equals the number of ChatType.PRIVATE.
        if (originChatType_ != ChatType.PRIVATE.getNumber()) {
            output.writeEnum(2, originChatType_);
        }
        if (originFromUserId_ != 0L) {
            output.writeUInt64(3, originFromUserId_);
        }
        if (originToUserId_ != 0L) {
            output.writeUInt64(4, originToUserId_);
        }
        if (originToGroupId_ != 0L) {
            output.writeUInt64(5, originToGroupId_);
        }
        if (originMsgId_ != 0L) {
            output.writeInt64(6, originMsgId_);
        }
        // Tests the title bytes rather than the String, which also caches the UTF-8 form in title_
        // for writeString below.
        if (!getTitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, title_);
        }
        if (destroy_ != false) {
            output.writeBool(10, destroy_);
        }
        // Unknown fields gathered during parsing are written last, so fields this code does not
        // know pass through a parse and re-serialize round trip.
        unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the bytes that writeTo emits, with the same skip condition for each
     * field; a change to either method needs the same change in the other.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        // memoizedSize is kept by the superclass; any value other than -1 is an earlier result,
        // valid because the message never changes.
        if (size != -1) return size;

        size = 0;
        {
            // The payload is the sum of each value's varint size: one byte for 0 to 127, two for
            // 128 to 16383, and ten for a negative number. For [1, 300] dataSize is 1 + 2 = 3, and
            // the field adds 1 tag byte and 1 length byte for 5 in total.
            int dataSize = 0;
            for (int i = 0; i < unlock_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeEnumSizeNoTag(unlock_.get(i));
            }
            size += dataSize;
            if (!getUnlockList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                        .computeUInt32SizeNoTag(dataSize);
            }
            // Stored even for an empty list, where it is 0 and writeTo does not read it.
            unlockMemoizedSerializedSize = dataSize;
        }
        if (originChatType_ != ChatType.PRIVATE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, originChatType_);
        }
        if (originFromUserId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(3, originFromUserId_);
        }
        if (originToUserId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(4, originToUserId_);
        }
        if (originToGroupId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(5, originToGroupId_);
        }
        if (originMsgId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, originMsgId_);
        }
        // computeStringSize counts the tag, the length varint and the UTF-8 bytes, so the title
        // "hi" gives 1 + 1 + 2 = 4.
        if (!getTitleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, title_);
        }
        if (destroy_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(10, destroy_);
        }
        size += unknownFields.getSerializedSize();
        // Caching the size here is what lets writeTo call this first at little cost.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A different type falls back to the superclass comparison.
        if (!(obj instanceof EncryptionMessageInfo)) {
            return super.equals(obj);
        }
        EncryptionMessageInfo other = (EncryptionMessageInfo) obj;

        // Compares raw enum numbers, so two messages with the same unknown value are equal. Titles
        // compare as decoded Strings, so a String and a ByteString holding the same text match.
        if (!unlock_.equals(other.unlock_)) return false;
        if (originChatType_ != other.originChatType_) return false;
        if (getOriginFromUserId()
                != other.getOriginFromUserId()) return false;
        if (getOriginToUserId()
                != other.getOriginToUserId()) return false;
        if (getOriginToGroupId()
                != other.getOriginToGroupId()) return false;
        if (getOriginMsgId()
                != other.getOriginMsgId()) return false;
        if (!getTitle()
                .equals(other.getTitle())) return false;
        if (getDestroy()
                != other.getDestroy()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to be 0 is recomputed on every call
        // but gives the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field multiplies the running hash by 37 and adds its field number, then multiplies
        // by 53 and adds its value. The unlock list is mixed in only when non-empty, while scalars
        // are mixed in even at their defaults.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getUnlockCount() > 0) {
            hash = (37 * hash) + UNLOCK_FIELD_NUMBER;
            hash = (53 * hash) + unlock_.hashCode();
        }
        hash = (37 * hash) + ORIGIN_CHAT_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + originChatType_;
        hash = (37 * hash) + ORIGIN_FROM_USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOriginFromUserId());
        hash = (37 * hash) + ORIGIN_TO_USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOriginToUserId());
        hash = (37 * hash) + ORIGIN_TO_GROUP_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOriginToGroupId());
        hash = (37 * hash) + ORIGIN_MSG_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOriginMsgId());
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + DESTROY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getDestroy());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Protobuf type {@code EncryptionMessageInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:EncryptionMessageInfo)
            EncryptionMessageInfoOrBuilder {
        /**
         * Bit 0 is set while unlock_ is a mutable ArrayList owned by this Builder. When the bit is
         * clear, unlock_ may be shared with a built message or another message and must be copied
         * before any change.
         */
        private int bitField0_;
        private List<Integer> unlock_ = Collections.emptyList();
        private int originChatType_ = 0;
        private long originFromUserId_;
        private long originToUserId_;
        private long originToGroupId_;
        private long originMsgId_;
        private Object title_ = "";
        private boolean destroy_;

        // Construct using EncryptionMessageInfo.newBuilder()
        private Builder() {
            super();
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_EncryptionMessageInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_EncryptionMessageInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EncryptionMessageInfo.class, EncryptionMessageInfo.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            unlock_ = Collections.emptyList();
            // Clearing the bit marks unlock_ as the shared immutable empty list again, so the next
            // add allocates a new list.
            bitField0_ = (bitField0_ & ~0x00000001);
            originChatType_ = 0;

            originFromUserId_ = 0L;

            originToUserId_ = 0L;

            originToGroupId_ = 0L;

            originMsgId_ = 0L;

            title_ = "";

            destroy_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_EncryptionMessageInfo_descriptor;
        }

        @Override
        public EncryptionMessageInfo getDefaultInstanceForType() {
            return EncryptionMessageInfo.getDefaultInstance();
        }

        @Override
        public EncryptionMessageInfo build() {
            // build rejects uninitialized results, but with no required fields isInitialized
            // always returns true, so it behaves like buildPartial.
            EncryptionMessageInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EncryptionMessageInfo buildPartial() {
            EncryptionMessageInfo result = new EncryptionMessageInfo(this);
            // The list is wrapped and the bit cleared before handing it over, so the message and
            // this Builder share one read-only list. A later add on the Builder copies it first
            // through ensureUnlockIsMutable and never changes the built message.
            if (((bitField0_ & 0x00000001) != 0)) {
                unlock_ = Collections.unmodifiableList(unlock_);
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            // Every other field is a primitive or an immutable String or ByteString, so a plain
            // assignment of each is enough.
            result.unlock_ = unlock_;
            result.originChatType_ = originChatType_;
            result.originFromUserId_ = originFromUserId_;
            result.originToUserId_ = originToUserId_;
            result.originToGroupId_ = originToGroupId_;
            result.originMsgId_ = originMsgId_;
            result.title_ = title_;
            result.destroy_ = destroy_;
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
            // A message of this exact type takes the typed path below; any other Message is merged
            // by the superclass.
            if (other instanceof EncryptionMessageInfo) {
                return mergeFrom((EncryptionMessageInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EncryptionMessageInfo other) {
            // Merging the default instance would change nothing, so the method returns at once.
            if (other == EncryptionMessageInfo.getDefaultInstance()) return this;
            // Repeated values are appended, not replaced. If this Builder's list is empty it
            // adopts other's list directly and clears bit 0, so nothing is copied unless this
            // Builder later changes the list.
            if (!other.unlock_.isEmpty()) {
                if (unlock_.isEmpty()) {
                    unlock_ = other.unlock_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureUnlockIsMutable();
                    unlock_.addAll(other.unlock_);
                }
                onChanged();
            }
            // A scalar is copied only when other's value is nonzero, true or non-empty, so a
            // default in other never overwrites a value set here; merging destroy false into a
            // Builder with destroy true keeps true.
            if (other.originChatType_ != 0) {
                setOriginChatTypeValue(other.getOriginChatTypeValue());
            }
            if (other.getOriginFromUserId() != 0L) {
                setOriginFromUserId(other.getOriginFromUserId());
            }
            if (other.getOriginToUserId() != 0L) {
                setOriginToUserId(other.getOriginToUserId());
            }
            if (other.getOriginToGroupId() != 0L) {
                setOriginToGroupId(other.getOriginToGroupId());
            }
            if (other.getOriginMsgId() != 0L) {
                setOriginMsgId(other.getOriginMsgId());
            }
            if (!other.getTitle().isEmpty()) {
                // Copies title_ as stored, String or ByteString, which avoids a conversion.
                title_ = other.title_;
                onChanged();
            }
            if (other.getDestroy() != false) {
                setDestroy(other.getDestroy());
            }
            // Unknown fields from other are combined with any already held.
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
            // Parses a whole message first and then merges it into this Builder, rather than
            // writing fields in place.
            EncryptionMessageInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is taken from the exception and still
                // merged in the finally block. The error is then rethrown, unwrapped to its
                // underlying IOException if there is one.
                parsedMessage = (EncryptionMessageInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write for unlock_: the first change after a build, merge or clear copies the
         * current list into a new ArrayList and sets bit 0, and later changes skip the copy.
         */
        private void ensureUnlockIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                unlock_ = new ArrayList<Integer>(unlock_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public List<EncryptionMessageUnlock> getUnlockList() {
            return new Internal.ListAdapter<Integer, EncryptionMessageUnlock>(unlock_, unlock_converter_);
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public int getUnlockCount() {
            return unlock_.size();
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public EncryptionMessageUnlock getUnlock(int index) {
            return unlock_converter_.convert(unlock_.get(index));
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder setUnlock(
                int index, EncryptionMessageUnlock value) {
            // Null is rejected before the list is copied, so a failed call leaves the Builder
            // unchanged; an index outside the list throws IndexOutOfBoundsException from set.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUnlockIsMutable();
            unlock_.set(index, value.getNumber());
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder addUnlock(EncryptionMessageUnlock value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureUnlockIsMutable();
            unlock_.add(value.getNumber());
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder addAllUnlock(
                Iterable<? extends EncryptionMessageUnlock> values) {
            // Stores each element's getNumber. A null element throws NullPointerException, and
            // elements added before it stay in the list.
            ensureUnlockIsMutable();
            for (EncryptionMessageUnlock value : values) {
                unlock_.add(value.getNumber());
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder clearUnlock() {
            // Replaces the list rather than emptying it, since the old list may be shared with a
            // built message.
            unlock_ = Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public List<Integer>
        getUnlockValueList() {
            // Read-only view over the live list, so it shows later changes made through this
            // Builder.
            return Collections.unmodifiableList(unlock_);
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public int getUnlockValue(int index) {
            return unlock_.get(index);
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder setUnlockValue(
                int index, int value) {
            // Accepts any int without checking it against EncryptionMessageUnlock; getUnlock later
            // shows a number with no constant as UNRECOGNIZED.
            ensureUnlockIsMutable();
            unlock_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder addUnlockValue(int value) {
            ensureUnlockIsMutable();
            unlock_.add(value);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Unlock libs [UnlockStatus]
         * </pre>
         *
         * <code>repeated .EncryptionMessageUnlock unlock = 1;</code>
         */
        public Builder addAllUnlockValue(
                Iterable<Integer> values) {
            ensureUnlockIsMutable();
            for (int value : values) {
                unlock_.add(value);
            }
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Secret message from
         * </pre>
         *
         * <code>.ChatType origin_chat_type = 2;</code>
         */
        public int getOriginChatTypeValue() {
            return originChatType_;
        }

        /**
         * <pre>
         * Secret message from
         * </pre>
         *
         * <code>.ChatType origin_chat_type = 2;</code>
         */
        public Builder setOriginChatTypeValue(int value) {
            // Stores any int; getOriginChatType maps unmatched numbers to UNRECOGNIZED.
            originChatType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Secret message from
         * </pre>
         *
         * <code>.ChatType origin_chat_type = 2;</code>
         */
        public ChatType getOriginChatType() {
            ChatType result = ChatType.valueOf(originChatType_);
            return result == null ? ChatType.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * Secret message from
         * </pre>
         *
         * <code>.ChatType origin_chat_type = 2;</code>
         */
        public Builder setOriginChatType(ChatType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            originChatType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Secret message from
         * </pre>
         *
         * <code>.ChatType origin_chat_type = 2;</code>
         */
        public Builder clearOriginChatType() {

            originChatType_ = 0;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Message send user id
         * </pre>
         *
         * <code>uint64 origin_from_user_id = 3;</code>
         */
        public long getOriginFromUserId() {
            return originFromUserId_;
        }

        /**
         * <pre>
         * Message send user id
         * </pre>
         *
         * <code>uint64 origin_from_user_id = 3;</code>
         */
        public Builder setOriginFromUserId(long value) {

            originFromUserId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Message send user id
         * </pre>
         *
         * <code>uint64 origin_from_user_id = 3;</code>
         */
        public Builder clearOriginFromUserId() {

            originFromUserId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Destination user
         * </pre>
         *
         * <code>uint64 origin_to_user_id = 4;</code>
         */
        public long getOriginToUserId() {
            return originToUserId_;
        }

        /**
         * <pre>
         * Destination user
         * </pre>
         *
         * <code>uint64 origin_to_user_id = 4;</code>
         */
        public Builder setOriginToUserId(long value) {

            originToUserId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Destination user
         * </pre>
         *
         * <code>uint64 origin_to_user_id = 4;</code>
         */
        public Builder clearOriginToUserId() {

            originToUserId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Destination User Group
         * </pre>
         *
         * <code>uint64 origin_to_group_id = 5;</code>
         */
        public long getOriginToGroupId() {
            return originToGroupId_;
        }

        /**
         * <pre>
         * Destination User Group
         * </pre>
         *
         * <code>uint64 origin_to_group_id = 5;</code>
         */
        public Builder setOriginToGroupId(long value) {

            originToGroupId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Destination User Group
         * </pre>
         *
         * <code>uint64 origin_to_group_id = 5;</code>
         */
        public Builder clearOriginToGroupId() {

            originToGroupId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * The original mark ID of an encrypted message
         * </pre>
         *
         * <code>int64 origin_msg_id = 6;</code>
         */
        public long getOriginMsgId() {
            return originMsgId_;
        }

        /**
         * <pre>
         * The original mark ID of an encrypted message
         * </pre>
         *
         * <code>int64 origin_msg_id = 6;</code>
         */
        public Builder setOriginMsgId(long value) {

            originMsgId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * The original mark ID of an encrypted message
         * </pre>
         *
         * <code>int64 origin_msg_id = 6;</code>
         */
        public Builder clearOriginMsgId() {

            originMsgId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Encryption message title, with desc.title
         * </pre>
         *
         * <code>string title = 7;</code>
         */
        public String getTitle() {
            Object ref = title_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * Encryption message title, with desc.title
         * </pre>
         *
         * <code>string title = 7;</code>
         */
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * Encryption message title, with desc.title
         * </pre>
         *
         * <code>string title = 7;</code>
         */
        public Builder setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Encryption message title, with desc.title
         * </pre>
         *
         * <code>string title = 7;</code>
         */
        public Builder clearTitle() {

            // The default instance's title is the empty string set in the no-argument constructor.
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Encryption message title, with desc.title
         * </pre>
         *
         * <code>string title = 7;</code>
         */
        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws on bytes that are not valid UTF-8, so title_ never holds bytes that getTitle
            // could not decode faithfully.
            checkByteStringIsUtf8(value);

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Is the message destroying itself
         * </pre>
         *
         * <code>bool destroy = 10;</code>
         */
        public boolean getDestroy() {
            return destroy_;
        }

        /**
         * <pre>
         * Is the message destroying itself
         * </pre>
         *
         * <code>bool destroy = 10;</code>
         */
        public Builder setDestroy(boolean value) {

            destroy_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * Is the message destroying itself
         * </pre>
         *
         * <code>bool destroy = 10;</code>
         */
        public Builder clearDestroy() {

            destroy_ = false;
            onChanged();
            return this;
        }

        /**
         * These overrides only narrow the return type to this Builder, so calls can be chained.
         */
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


        // @@protoc_insertion_point(builder_scope:EncryptionMessageInfo)
    }

}
