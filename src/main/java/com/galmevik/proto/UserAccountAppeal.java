/*
 * Holds one account-appeal record as a protocol buffer message: nine text fields with implicit
 * presence (field numbers 1 to 9) and four fields tracked by presence bits (abort reason 10, user
 * id 11, status 12, id 13). Bytes come in through the static parseFrom methods, which go through
 * PARSER into the private stream constructor. Records are made through the nested Builder, whose
 * buildPartial copies values and presence bits into a new message. Text fields are held as either
 * String or ByteString and converted lazily by the getters. writeTo, getSerializedSize, equals and
 * hashCode all apply the same presence rules, so output, size and equality agree.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * No public method changes a built message's field values. Inside, the getters swap each text
 * field between its String and ByteString form, and the size and hash memos are filled on first
 * use.
 */
public final class UserAccountAppeal extends GeneratedMessageV3
        implements UserAccountAppealOrBuilder
{
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty record, made in the static block with every text field empty and no presence
     * bits. newBuilder starts from it, the builder's clear methods read their defaults from it,
     * and Builder.mergeFrom returns early when given it.
     */
    private static final UserAccountAppeal DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<UserAccountAppeal> PARSER;
    /**
     * Presence bits for the optional fields: 0x1 abort reason, 0x2 user id, 0x4 status, 0x8 id.
     * Fields 1 to 9 have no bit, so for them an empty string and an absent value look the same.
     */
    private int bitField0_;
    /**
     * Wire numbers do not follow declaration order: user id is 11, status 12 and id 13. The
     * parsing switch and writeTo use literal numbers that must match these.
     */
    public static final int USER_ID_FIELD_NUMBER = 11;
    private long userId_;
    public static final int ID_FIELD_NUMBER = 13;
    private long id_;
    public static final int REAL_NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, and the getters replace one form with the other after
     * converting. volatile makes the swapped reference visible to other threads that read the same
     * message.
     */
    private volatile Object realName_;
    public static final int ID_NUM_FIELD_NUMBER = 2;
    private volatile Object idNum_;
    public static final int HAND_CERT_FIELD_NUMBER = 3;
    private volatile Object handCert_;
    public static final int CERT_FRONT_FIELD_NUMBER = 4;
    private volatile Object certFront_;
    public static final int REASON_APPEAL_FIELD_NUMBER = 5;
    private volatile Object reasonAppeal_;
    public static final int EMAIL_FIELD_NUMBER = 6;
    private volatile Object email_;
    public static final int DEVICE_NUM_NAME_FIELD_NUMBER = 7;
    private volatile Object deviceNumName_;
    public static final int LAST_TIME_FIELD_NUMBER = 8;
    private volatile Object lastTime_;
    public static final int DESCRIPTION_FIELD_NUMBER = 9;
    private volatile Object description_;
    public static final int ABORT_REASON_FIELD_NUMBER = 10;
    private volatile Object abortReason_;
    public static final int STATUS_FIELD_NUMBER = 12;
    /**
     * Kept as the raw enum number rather than an AccountAppealStatus, so numbers the enum does not
     * define survive a parse and are written back unchanged.
     */
    private int status_;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; isInitialized fills it in.
     */
    private byte memoizedIsInitialized;

    /**
     * Called only from Builder.buildPartial, which assigns the fields afterwards. The two long
     * fields stay 0 here unless their presence bit is set in the builder.
     */
    private UserAccountAppeal(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Gives every text field the empty default and status 0. It is used for DEFAULT_INSTANCE and
     * newInstance, and as the first step of the parsing constructor, so fields missing from the
     * input read as defaults.
     */
    private UserAccountAppeal() {
        this.memoizedIsInitialized = -1;
        this.realName_ = "";
        this.idNum_ = "";
        this.handCert_ = "";
        this.certFront_ = "";
        this.reasonAppeal_ = "";
        this.email_ = "";
        this.deviceNumName_ = "";
        this.lastTime_ = "";
        this.description_ = "";
        this.abortReason_ = "";
        this.status_ = 0;
    }

    /**
     * Lets the library's reflection create a blank instance through the no-argument constructor.
     */
    @Override
    protected Object newInstance(final GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new UserAccountAppeal();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input and fills the fields directly; PARSER.parsePartialFrom
     * reaches it. A field that appears twice keeps the last value read. Empty input leaves every
     * field at its default.
     */
    private UserAccountAppeal(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Throws NullPointerException at once when no registry is passed, before any bytes are
        // read.
        extensionRegistry.getClass();
        // Collects fields whose numbers this class does not know, so they are kept and written
        // back later by writeTo.
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // Each tag packs (field number << 3) | wire type, which is where the case labels
                // come from. For example, 10 = (1 << 3) | 2 is length-delimited field 1, and 88 =
                // (11 << 3) | 0 is varint field 11.
                final int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    case 0: {
                        done = true;
                        break;
                    }
                    // Field 1, wire type 2. readStringRequireUtf8 fails with
                    // InvalidProtocolBufferException on bytes that are not valid UTF-8, instead of
                    // storing them.
                    case 10: {
                        this.realName_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 18: {
                        this.idNum_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {
                        this.handCert_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 34: {
                        this.certFront_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 42: {
                        this.reasonAppeal_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 50: {
                        this.email_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 58: {
                        this.deviceNumName_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 66: {
                        this.lastTime_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 74: {
                        this.description_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 82 = (10 << 3) | 2. Field 10 is the first with a presence bit, so it sets
                    // 0x1 even when the string read is empty, and writeTo will then emit it again.
                    case 82: {
                        final String s = input.readStringRequireUtf8();
                        this.bitField0_ |= 0x1;
                        this.abortReason_ = s;
                        break;
                    }
                    // readUInt64 returns the unsigned 64-bit value in a Java long, so values above
                    // Long.MAX_VALUE appear as negative numbers.
                    case 88: {
                        this.bitField0_ |= 0x2;
                        this.userId_ = input.readUInt64();
                        break;
                    }
                    // 96 = (12 << 3) | 0. The number is stored without checking it against
                    // AccountAppealStatus; getStatus later maps unknown numbers to UNRECOGNIZED.
                    case 96: {
                        final int rawValue = input.readEnum();
                        this.bitField0_ |= 0x4;
                        this.status_ = rawValue;
                        break;
                    }
                    // 104 = (13 << 3) | 0: the varint id, read as unsigned like field 11.
                    case 104: {
                        this.bitField0_ |= 0x8;
                        this.id_ = input.readUInt64();
                        break;
                    }
                    // Any other tag goes to parseUnknownField, which records or skips that field.
                    // A false return ends the loop.
                    default: {
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            break;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom(CodedInputStream)
            // recover and merge whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped, so callers of the parser only see
            // InvalidProtocolBufferException, still carrying the unfinished message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries a built
            // unknown-field set rather than the default one.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor held by Cmd. It drives reflection and is mixed into hashCode.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_UserAccountAppeal_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessors on this class and Builder, for reflective get
     * and set.
     */
    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_UserAccountAppeal_fieldAccessorTable.ensureFieldAccessorsInitialized(UserAccountAppeal.class, Builder.class);
    }

    /**
     * Returns the cached String if there is one. Otherwise it decodes the stored ByteString as
     * UTF-8 and replaces the field with the String, so later calls skip the decoding.
     */
    @Override
    public String getRealName() {
        final Object ref = this.realName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.realName_ = s;
        return s;
    }

    /**
     * The reverse of getRealName: it encodes a cached String to UTF-8 once and keeps the
     * ByteString. writeTo and getSerializedSize then reuse those bytes.
     */
    @Override
    public ByteString getRealNameBytes() {
        final Object ref = this.realName_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.realName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same decode-and-cache as getRealName, applied to field 2.
     */
    @Override
    public String getIdNum() {
        final Object ref = this.idNum_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.idNum_ = s;
        return s;
    }

    @Override
    public ByteString getIdNumBytes() {
        final Object ref = this.idNum_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.idNum_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getHandCert() {
        final Object ref = this.handCert_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.handCert_ = s;
        return s;
    }

    @Override
    public ByteString getHandCertBytes() {
        final Object ref = this.handCert_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.handCert_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getCertFront() {
        final Object ref = this.certFront_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.certFront_ = s;
        return s;
    }

    @Override
    public ByteString getCertFrontBytes() {
        final Object ref = this.certFront_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.certFront_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getReasonAppeal() {
        final Object ref = this.reasonAppeal_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.reasonAppeal_ = s;
        return s;
    }

    @Override
    public ByteString getReasonAppealBytes() {
        final Object ref = this.reasonAppeal_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.reasonAppeal_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Same decode-and-cache scheme as the other text getters, for field 6.
     */
    @Override
    public String getEmail() {
        final Object ref = this.email_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.email_ = s;
        return s;
    }

    @Override
    public ByteString getEmailBytes() {
        final Object ref = this.email_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.email_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getDeviceNumName() {
        final Object ref = this.deviceNumName_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.deviceNumName_ = s;
        return s;
    }

    @Override
    public ByteString getDeviceNumNameBytes() {
        final Object ref = this.deviceNumName_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.deviceNumName_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getLastTime() {
        final Object ref = this.lastTime_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.lastTime_ = s;
        return s;
    }

    @Override
    public ByteString getLastTimeBytes() {
        final Object ref = this.lastTime_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.lastTime_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    @Override
    public String getDescription() {
        final Object ref = this.description_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.description_ = s;
        return s;
    }

    @Override
    public ByteString getDescriptionBytes() {
        final Object ref = this.description_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.description_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * True only when field 10 was read from input or set on a builder. An empty abort reason with
     * the bit set still counts as present.
     */
    @Override
    public boolean hasAbortReason() {
        return (this.bitField0_ & 0x1) != 0x0;
    }

    @Override
    public String getAbortReason() {
        final Object ref = this.abortReason_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs = (ByteString) ref;
        final String s = bs.toStringUtf8();
        this.abortReason_ = s;
        return s;
    }

    @Override
    public ByteString getAbortReasonBytes() {
        final Object ref = this.abortReason_;
        if (ref instanceof String) {
            final ByteString b = ByteString.copyFromUtf8((String) ref);
            this.abortReason_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * Tells a user id explicitly set to 0 apart from one never set; getUserId returns 0 in both
     * cases.
     */
    @Override
    public boolean hasUserId() {
        return (this.bitField0_ & 0x2) != 0x0;
    }

    @Override
    public long getUserId() {
        return this.userId_;
    }

    @Override
    public boolean hasStatus() {
        return (this.bitField0_ & 0x4) != 0x0;
    }

    /**
     * Returns the number as stored, including numbers the enum does not define.
     */
    @Override
    public int getStatusValue() {
        return this.status_;
    }

    /**
     * valueOf gives null for numbers AccountAppealStatus lacks, and that null is turned into
     * UNRECOGNIZED, so callers never receive null.
     */
    @Override
    public AccountAppealStatus getStatus() {
        final AccountAppealStatus result = AccountAppealStatus.valueOf(this.status_);
        return (result == null) ? AccountAppealStatus.UNRECOGNIZED : result;
    }

    /**
     * Same kind of presence check as hasUserId, using bit 0x8.
     */
    @Override
    public boolean hasId() {
        return (this.bitField0_ & 0x8) != 0x0;
    }

    @Override
    public long getId() {
        return this.id_;
    }

    /**
     * The memo starts at -1 in both constructors and this method only ever stores 1, so every
     * message reports itself initialized. Builder.build consults this result.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending number, 1 through 13, then the unknown fields. Text fields 1 to 9
     * are skipped when empty, but fields 10 to 13 are written whenever their bit is set:
     * setUserId(0) still produces bytes, while an empty real name produces none.
     */
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Calling the Bytes getter first caches the encoded form, so writeString below receives a
        // ByteString and does not encode the text a second time.
        if (!this.getRealNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.realName_);
        }
        if (!this.getIdNumBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.idNum_);
        }
        if (!this.getHandCertBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.handCert_);
        }
        if (!this.getCertFrontBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.certFront_);
        }
        if (!this.getReasonAppealBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.reasonAppeal_);
        }
        if (!this.getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.email_);
        }
        if (!this.getDeviceNumNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.deviceNumName_);
        }
        if (!this.getLastTimeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.lastTime_);
        }
        if (!this.getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.description_);
        }
        // The presence bit decides here, not emptiness, matching hasAbortReason.
        if ((this.bitField0_ & 0x1) != 0x0) {
            GeneratedMessageV3.writeString(output, 10, this.abortReason_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            output.writeUInt64(11, this.userId_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            output.writeEnum(12, this.status_);
        }
        if ((this.bitField0_ & 0x8) != 0x0) {
            output.writeUInt64(13, this.id_);
        }
        // Unknown fields kept from parsing go out last, so a record that is read and rewritten
        // keeps data this class does not understand.
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. The cached value
     * stays correct because a built message's field values do not change.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Example: a real name "ab" adds 1 tag byte + 1 length byte + 2 data bytes = 4. A present
        // user id of 300 adds 1 tag byte + 2 varint bytes = 3.
        if (!this.getRealNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.realName_);
        }
        if (!this.getIdNumBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.idNum_);
        }
        if (!this.getHandCertBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.handCert_);
        }
        if (!this.getCertFrontBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.certFront_);
        }
        if (!this.getReasonAppealBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.reasonAppeal_);
        }
        if (!this.getEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.email_);
        }
        if (!this.getDeviceNumNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.deviceNumName_);
        }
        if (!this.getLastTimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, this.lastTime_);
        }
        if (!this.getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, this.description_);
        }
        if ((this.bitField0_ & 0x1) != 0x0) {
            size += GeneratedMessageV3.computeStringSize(10, this.abortReason_);
        }
        if ((this.bitField0_ & 0x2) != 0x0) {
            size += CodedOutputStream.computeUInt64Size(11, this.userId_);
        }
        if ((this.bitField0_ & 0x4) != 0x0) {
            size += CodedOutputStream.computeEnumSize(12, this.status_);
        }
        if ((this.bitField0_ & 0x8) != 0x0) {
            size += CodedOutputStream.computeUInt64Size(13, this.id_);
        }
        // Adds the unknown fields because writeTo emits them too, so the total matches exactly
        // what writeTo writes.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares text fields by decoded value, then optional fields by presence first and value
     * second, then unknown fields. A user id present with value 0 does not equal an absent user
     * id.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects that are not a UserAccountAppeal fall back to the superclass comparison.
        if (!(obj instanceof UserAccountAppeal)) {
            return super.equals(obj);
        }
        final UserAccountAppeal other = (UserAccountAppeal) obj;
        // Status is compared by raw number, so two numbers unknown to the enum are equal only when
        // they are the same number.
        return this.getRealName().equals(other.getRealName()) && this.getIdNum().equals(other.getIdNum()) && this.getHandCert().equals(other.getHandCert()) && this.getCertFront().equals(other.getCertFront()) && this.getReasonAppeal().equals(other.getReasonAppeal()) && this.getEmail().equals(other.getEmail()) && this.getDeviceNumName().equals(other.getDeviceNumName()) && this.getLastTime().equals(other.getLastTime()) && this.getDescription().equals(other.getDescription()) && this.hasAbortReason() == other.hasAbortReason() && (!this.hasAbortReason() || this.getAbortReason().equals(other.getAbortReason())) && this.hasUserId() == other.hasUserId() && (!this.hasUserId() || this.getUserId() == other.getUserId()) && this.hasStatus() == other.hasStatus() && (!this.hasStatus() || this.status_ == other.status_) && this.hasId() == other.hasId() && (!this.hasId() || this.getId() == other.getId()) && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed. A hash that happens to come out
     * as 0 is therefore recomputed on each call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Starts at 779 and mixes in the descriptor. For each field it folds in 37 * hash + field
        // number, then 53 * hash + the value's hash, and optional fields count only when present,
        // as in equals. Example: with user id 5 present, the step is hash = 53 * (37 * hash + 11)
        // + Internal.hashLong(5), and hashLong(5) is 5.
        int hash = 779;
        hash += getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getRealName().hashCode();
        hash = 37 * hash + 2;
        hash = 53 * hash + this.getIdNum().hashCode();
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getHandCert().hashCode();
        hash = 37 * hash + 4;
        hash = 53 * hash + this.getCertFront().hashCode();
        hash = 37 * hash + 5;
        hash = 53 * hash + this.getReasonAppeal().hashCode();
        hash = 37 * hash + 6;
        hash = 53 * hash + this.getEmail().hashCode();
        hash = 37 * hash + 7;
        hash = 53 * hash + this.getDeviceNumName().hashCode();
        hash = 37 * hash + 8;
        hash = 53 * hash + this.getLastTime().hashCode();
        hash = 37 * hash + 9;
        hash = 53 * hash + this.getDescription().hashCode();
        if (this.hasAbortReason()) {
            hash = 37 * hash + 10;
            hash = 53 * hash + this.getAbortReason().hashCode();
        }
        if (this.hasUserId()) {
            hash = 37 * hash + 11;
            hash = 53 * hash + Internal.hashLong(this.getUserId());
        }
        if (this.hasStatus()) {
            hash = 37 * hash + 12;
            hash = 53 * hash + this.status_;
        }
        if (this.hasId()) {
            hash = 37 * hash + 13;
            hash = 53 * hash + Internal.hashLong(this.getId());
        }
        // Unknown fields are folded in with multiplier 29, keeping the hash consistent with
        // equals, which compares them too.
        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }

    /**
     * Every parseFrom overload goes through PARSER and so through the parsing constructor. The
     * byte-based forms report malformed input as InvalidProtocolBufferException.
     */
    public static UserAccountAppeal parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return UserAccountAppeal.PARSER.parseFrom(data);
    }

    public static UserAccountAppeal parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserAccountAppeal.PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserAccountAppeal parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return UserAccountAppeal.PARSER.parseFrom(data);
    }

    public static UserAccountAppeal parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserAccountAppeal.PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserAccountAppeal parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return UserAccountAppeal.PARSER.parseFrom(data);
    }

    public static UserAccountAppeal parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return UserAccountAppeal.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream forms go through parseWithIOException, so a read failure reaches the caller as an
     * IOException rather than a wrapped parse error.
     */
    public static UserAccountAppeal parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(UserAccountAppeal.PARSER, input);
    }

    public static UserAccountAppeal parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(UserAccountAppeal.PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several records can
     * sit back to back in one stream.
     */
    public static UserAccountAppeal parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(UserAccountAppeal.PARSER, input);
    }

    public static UserAccountAppeal parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(UserAccountAppeal.PARSER, input, extensionRegistry);
    }

    public static UserAccountAppeal parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(UserAccountAppeal.PARSER, input);
    }

    public static UserAccountAppeal parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(UserAccountAppeal.PARSER, input, extensionRegistry);
    }

    /**
     * Starts from an empty builder, not from this message's values.
     */
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes the short path that returns a fresh Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return UserAccountAppeal.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges into an empty builder, which copies the non-empty text fields, the present optional
     * fields and the unknown fields. For a fresh builder this reproduces the prototype's values.
     */
    public static Builder newBuilder(final UserAccountAppeal prototype) {
        return UserAccountAppeal.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Merging the default instance would change nothing, so a fresh Builder is returned directly.
     * Any other message is copied in through mergeFrom.
     */
    public Builder toBuilder() {
        return (this == UserAccountAppeal.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the library when this message's builder sits under a parent builder. The parent is
     * passed on so that onChanged reaches it.
     */
    protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        final Builder builder = new Builder(parent);
        return builder;
    }

    public static UserAccountAppeal getDefaultInstance() {
        return UserAccountAppeal.DEFAULT_INSTANCE;
    }

    public static com.google.protobuf.Parser<UserAccountAppeal> parser() {
        return UserAccountAppeal.PARSER;
    }

    public com.google.protobuf.Parser<UserAccountAppeal> getParserForType() {
        return UserAccountAppeal.PARSER;
    }

    public UserAccountAppeal getDefaultInstanceForType() {
        return UserAccountAppeal.DEFAULT_INSTANCE;
    }

    static {
        // Assigned before PARSER in the static block. newBuilder, toBuilder and Builder.mergeFrom
        // all compare against this instance.
        DEFAULT_INSTANCE = new UserAccountAppeal();
        // parsePartialFrom builds straight from the stream through the private constructor, and
        // the inherited parse methods wrap it.
        PARSER = new AbstractParser<UserAccountAppeal>() {
            public UserAccountAppeal parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new UserAccountAppeal(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart of the message. Setters store values and presence bits, and build or
     * buildPartial copy them into a new UserAccountAppeal; the builder keeps its state afterwards.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserAccountAppealOrBuilder
    {
        /**
         * Same bit layout as the message: 0x1 abort reason, 0x2 user id, 0x4 status, 0x8 id.
         * buildPartial copies each bit across one at a time.
         */
        private int bitField0_;
        /**
         * Same String-or-ByteString scheme as in the message. buildPartial hands over whichever
         * reference is stored, without converting it.
         */
        private Object realName_;
        private Object idNum_;
        private Object handCert_;
        private Object certFront_;
        private Object reasonAppeal_;
        private Object email_;
        private Object deviceNumName_;
        private Object lastTime_;
        private Object description_;
        private Object abortReason_;
        private long userId_;
        private int status_;
        private long id_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_UserAccountAppeal_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_UserAccountAppeal_fieldAccessorTable.ensureFieldAccessorsInitialized(UserAccountAppeal.class, Builder.class);
        }

        /**
         * Both constructors set the same defaults as the message's no-argument constructor, so a
         * new builder produces a record equal to DEFAULT_INSTANCE.
         */
        private Builder() {
            this.realName_ = "";
            this.idNum_ = "";
            this.handCert_ = "";
            this.certFront_ = "";
            this.reasonAppeal_ = "";
            this.email_ = "";
            this.deviceNumName_ = "";
            this.lastTime_ = "";
            this.description_ = "";
            this.abortReason_ = "";
            this.status_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private Builder(final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.realName_ = "";
            this.idNum_ = "";
            this.handCert_ = "";
            this.certFront_ = "";
            this.reasonAppeal_ = "";
            this.email_ = "";
            this.deviceNumName_ = "";
            this.lastTime_ = "";
            this.description_ = "";
            this.abortReason_ = "";
            this.status_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            final boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field and clears all four presence bits: 0xFFFFFFFE drops 0x1, 0xFFFFFFFD
         * drops 0x2, 0xFFFFFFFB drops 0x4 and 0xFFFFFFF7 drops 0x8.
         */
        public Builder clear() {
            super.clear();
            this.realName_ = "";
            this.idNum_ = "";
            this.handCert_ = "";
            this.certFront_ = "";
            this.reasonAppeal_ = "";
            this.email_ = "";
            this.deviceNumName_ = "";
            this.lastTime_ = "";
            this.description_ = "";
            this.abortReason_ = "";
            this.bitField0_ &= 0xFFFFFFFE;
            this.userId_ = 0L;
            this.status_ = 0;
            this.id_ = 0L;
            this.bitField0_ &= 0xFFFFFFFD;
            this.bitField0_ &= 0xFFFFFFFB;
            this.bitField0_ &= 0xFFFFFFF7;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_UserAccountAppeal_descriptor;
        }

        public UserAccountAppeal getDefaultInstanceForType() {
            return UserAccountAppeal.getDefaultInstance();
        }

        /**
         * Builds, then throws an uninitialized-message exception if the result reports itself as
         * not initialized.
         */
        public UserAccountAppeal build() {
            final UserAccountAppeal result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException((Message)result);
            }
            return result;
        }

        /**
         * Copies the values without the initialization check that build adds.
         */
        public UserAccountAppeal buildPartial() {
            final UserAccountAppeal result = new UserAccountAppeal(this);
            // Reads the bits into a local once, so every presence test below uses the same
            // snapshot.
            final int bitField0_ = this.bitField0_;
            result.realName_ = this.realName_;
            result.idNum_ = this.idNum_;
            result.handCert_ = this.handCert_;
            result.certFront_ = this.certFront_;
            result.reasonAppeal_ = this.reasonAppeal_;
            result.email_ = this.email_;
            result.deviceNumName_ = this.deviceNumName_;
            result.lastTime_ = this.lastTime_;
            result.description_ = this.description_;
            // Rebuilds the presence bits one at a time, so only the four known bits reach the
            // message.
            int to_bitField0_ = 0;
            if ((bitField0_ & 0x1) != 0x0) {
                to_bitField0_ |= 0x1;
            }
            // Abort reason and status are copied whether or not their bit is set, so a cleared
            // field carries its default ("" or 0) across. User id and id are copied only when
            // present; otherwise they stay 0 in the new message.
            result.abortReason_ = this.abortReason_;
            if ((bitField0_ & 0x2) != 0x0) {
                result.userId_ = this.userId_;
                to_bitField0_ |= 0x2;
            }
            if ((bitField0_ & 0x4) != 0x0) {
                to_bitField0_ |= 0x4;
            }
            result.status_ = this.status_;
            if ((bitField0_ & 0x8) != 0x0) {
                result.id_ = this.id_;
                to_bitField0_ |= 0x8;
            }
            result.bitField0_ = to_bitField0_;
            // Tells the library that this builder has produced a message.
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        /**
         * The reflective setters and clearers here delegate to the superclass, which routes
         * through the field accessor table.
         */
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Uses the typed merge when the argument is a UserAccountAppeal. Any other message is
         * merged field by field through the superclass's reflection.
         */
        public Builder mergeFrom(final Message other) {
            if (other instanceof UserAccountAppeal) {
                return this.mergeFrom((UserAccountAppeal)other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Text fields 1 to 9 are copied only when non-empty, so a merge cannot blank a text field
         * already set here. Optional fields are copied when present, even when their value is
         * empty or 0. Unknown fields are merged in.
         */
        public Builder mergeFrom(final UserAccountAppeal other) {
            // The default instance has nothing to contribute, so the method returns at once.
            if (other == UserAccountAppeal.getDefaultInstance()) {
                return this;
            }
            if (!other.getRealName().isEmpty()) {
                // Copies the reference in whichever form, String or ByteString, the other message
                // holds, so no conversion happens here.
                this.realName_ = other.realName_;
                this.onChanged();
            }
            if (!other.getIdNum().isEmpty()) {
                this.idNum_ = other.idNum_;
                this.onChanged();
            }
            if (!other.getHandCert().isEmpty()) {
                this.handCert_ = other.handCert_;
                this.onChanged();
            }
            if (!other.getCertFront().isEmpty()) {
                this.certFront_ = other.certFront_;
                this.onChanged();
            }
            if (!other.getReasonAppeal().isEmpty()) {
                this.reasonAppeal_ = other.reasonAppeal_;
                this.onChanged();
            }
            if (!other.getEmail().isEmpty()) {
                this.email_ = other.email_;
                this.onChanged();
            }
            if (!other.getDeviceNumName().isEmpty()) {
                this.deviceNumName_ = other.deviceNumName_;
                this.onChanged();
            }
            if (!other.getLastTime().isEmpty()) {
                this.lastTime_ = other.lastTime_;
                this.onChanged();
            }
            if (!other.getDescription().isEmpty()) {
                this.description_ = other.description_;
                this.onChanged();
            }
            // Presence decides, so an empty abort reason that is present replaces a non-empty one
            // held by this builder.
            if (other.hasAbortReason()) {
                this.bitField0_ |= 0x1;
                this.abortReason_ = other.abortReason_;
                this.onChanged();
            }
            // Goes through the setters, which also set the matching presence bit.
            if (other.hasUserId()) {
                this.setUserId(other.getUserId());
            }
            if (other.hasStatus()) {
                this.setStatusValue(other.getStatusValue());
            }
            if (other.hasId()) {
                this.setId(other.getId());
            }
            // Merges the other message's unknown fields into the ones held here rather than
            // replacing them.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        /**
         * Returns true unconditionally, matching the message's own check.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it into this builder.
         */
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            UserAccountAppeal parsedMessage = null;
            try {
                parsedMessage = UserAccountAppeal.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, takes the partly read message that the parsing constructor
                // attached, so the finally block can still merge it. The builder therefore keeps
                // every field read before the failure, and the underlying IOException is rethrown
                // if one was wrapped.
                parsedMessage = (UserAccountAppeal)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Same cache-on-read as the message's getter; the test is written the other way round,
         * checking for a non-String first.
         */
        @Override
        public String getRealName() {
            final Object ref = this.realName_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.realName_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getRealNameBytes() {
            final Object ref = this.realName_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.realName_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Null is rejected, and any other String is stored. An empty string is stored too, but
         * writeTo then treats the field as absent.
         */
        public Builder setRealName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.realName_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string.
         */
        public Builder clearRealName() {
            this.realName_ = getDefaultInstance().getRealName();
            this.onChanged();
            return this;
        }

        /**
         * The bytes are checked for valid UTF-8 before being stored, since the getters later
         * decode them as UTF-8 and the parser also demands UTF-8.
         */
        public Builder setRealNameBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.realName_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getIdNum() {
            final Object ref = this.idNum_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.idNum_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getIdNumBytes() {
            final Object ref = this.idNum_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.idNum_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setIdNum(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.idNum_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearIdNum() {
            this.idNum_ = getDefaultInstance().getIdNum();
            this.onChanged();
            return this;
        }

        public Builder setIdNumBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.idNum_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getHandCert() {
            final Object ref = this.handCert_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.handCert_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getHandCertBytes() {
            final Object ref = this.handCert_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.handCert_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setHandCert(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.handCert_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearHandCert() {
            this.handCert_ = getDefaultInstance().getHandCert();
            this.onChanged();
            return this;
        }

        public Builder setHandCertBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.handCert_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getCertFront() {
            final Object ref = this.certFront_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.certFront_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getCertFrontBytes() {
            final Object ref = this.certFront_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.certFront_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setCertFront(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.certFront_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearCertFront() {
            this.certFront_ = getDefaultInstance().getCertFront();
            this.onChanged();
            return this;
        }

        public Builder setCertFrontBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.certFront_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getReasonAppeal() {
            final Object ref = this.reasonAppeal_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.reasonAppeal_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getReasonAppealBytes() {
            final Object ref = this.reasonAppeal_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.reasonAppeal_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setReasonAppeal(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.reasonAppeal_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearReasonAppeal() {
            this.reasonAppeal_ = getDefaultInstance().getReasonAppeal();
            this.onChanged();
            return this;
        }

        public Builder setReasonAppealBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.reasonAppeal_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getEmail() {
            final Object ref = this.email_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.email_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getEmailBytes() {
            final Object ref = this.email_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.email_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setEmail(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.email_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearEmail() {
            this.email_ = getDefaultInstance().getEmail();
            this.onChanged();
            return this;
        }

        public Builder setEmailBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.email_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getDeviceNumName() {
            final Object ref = this.deviceNumName_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.deviceNumName_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getDeviceNumNameBytes() {
            final Object ref = this.deviceNumName_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.deviceNumName_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setDeviceNumName(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.deviceNumName_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDeviceNumName() {
            this.deviceNumName_ = getDefaultInstance().getDeviceNumName();
            this.onChanged();
            return this;
        }

        public Builder setDeviceNumNameBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.deviceNumName_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getLastTime() {
            final Object ref = this.lastTime_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.lastTime_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getLastTimeBytes() {
            final Object ref = this.lastTime_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.lastTime_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setLastTime(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.lastTime_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearLastTime() {
            this.lastTime_ = getDefaultInstance().getLastTime();
            this.onChanged();
            return this;
        }

        public Builder setLastTimeBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.lastTime_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public String getDescription() {
            final Object ref = this.description_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.description_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getDescriptionBytes() {
            final Object ref = this.description_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.description_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        public Builder setDescription(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.description_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearDescription() {
            this.description_ = getDefaultInstance().getDescription();
            this.onChanged();
            return this;
        }

        public Builder setDescriptionBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.description_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasAbortReason() {
            return (this.bitField0_ & 0x1) != 0x0;
        }

        @Override
        public String getAbortReason() {
            final Object ref = this.abortReason_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                this.abortReason_ = s;
                return s;
            }
            return (String)ref;
        }

        @Override
        public ByteString getAbortReasonBytes() {
            final Object ref = this.abortReason_;
            if (ref instanceof String) {
                final ByteString b = ByteString.copyFromUtf8((String)ref);
                this.abortReason_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Unlike the setters for fields 1 to 9, this also sets bit 0x1, so even an empty abort
         * reason is written out and reported by hasAbortReason.
         */
        public Builder setAbortReason(final String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x1;
            this.abortReason_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Clears bit 0x1 as well as the value, so the field drops out of the output and out of
         * equals.
         */
        public Builder clearAbortReason() {
            this.bitField0_ &= 0xFFFFFFFE;
            this.abortReason_ = getDefaultInstance().getAbortReason();
            this.onChanged();
            return this;
        }

        /**
         * Checks for valid UTF-8, then sets bit 0x1 just as setAbortReason does.
         */
        public Builder setAbortReasonBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            UserAccountAppeal.checkByteStringIsUtf8(value);
            this.bitField0_ |= 0x1;
            this.abortReason_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasUserId() {
            return (this.bitField0_ & 0x2) != 0x0;
        }

        @Override
        public long getUserId() {
            return this.userId_;
        }

        /**
         * Any long is accepted. Negative values stand for uint64 values above Long.MAX_VALUE on
         * the wire, and 0 is still written once the bit is set.
         */
        public Builder setUserId(final long value) {
            this.bitField0_ |= 0x2;
            this.userId_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Drops bit 0x2 and resets the value to 0, so the user id is no longer written.
         */
        public Builder clearUserId() {
            this.bitField0_ &= 0xFFFFFFFD;
            this.userId_ = 0L;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasStatus() {
            return (this.bitField0_ & 0x4) != 0x0;
        }

        @Override
        public int getStatusValue() {
            return this.status_;
        }

        /**
         * Stores the number without checking it against AccountAppealStatus. getStatus will report
         * UNRECOGNIZED for numbers the enum lacks, while writeTo still emits the raw number.
         */
        public Builder setStatusValue(final int value) {
            this.bitField0_ |= 0x4;
            this.status_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public AccountAppealStatus getStatus() {
            final AccountAppealStatus result = AccountAppealStatus.valueOf(this.status_);
            return (result == null) ? AccountAppealStatus.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected, and the enum constant's number is stored along with bit 0x4.
         */
        public Builder setStatus(final AccountAppealStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 0x4;
            this.status_ = value.getNumber();
            this.onChanged();
            return this;
        }

        /**
         * Drops bit 0x4 and restores 0, so the status disappears from output and from equals.
         */
        public Builder clearStatus() {
            this.bitField0_ &= 0xFFFFFFFB;
            this.status_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public boolean hasId() {
            return (this.bitField0_ & 0x8) != 0x0;
        }

        @Override
        public long getId() {
            return this.id_;
        }

        /**
         * Sets bit 0x8; as with the user id, a value of 0 is still written once set.
         */
        public Builder setId(final long value) {
            this.bitField0_ |= 0x8;
            this.id_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Drops bit 0x8 and resets the value to 0.
         */
        public Builder clearId() {
            this.bitField0_ &= 0xFFFFFFF7;
            this.id_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * Replaces the whole unknown-field set, whereas mergeUnknownFields below combines the
         * given set with what is already held.
         */
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
