/*
 * Holds one group's record as a protocol buffer message of twenty-seven fields and converts it to
 * and from the protobuf wire format. The fields are strings, 64-bit and 32-bit integers, booleans
 * and two enums. Values come in through the nested Builder, whose buildPartial copies every field
 * into a new instance, or through PARSER, which runs the private stream constructor that reads tag
 * by tag until the input ends. Each string field holds either a String or a ByteString and is
 * converted on demand, with the converted form cached back into the same field. writeTo and
 * getSerializedSize both skip fields at their default value, and the size and hash are each
 * computed once and memoized. Builder.mergeFrom copies only non-default values, so a merge never
 * resets a field that is already set.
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

/**
 * Protobuf type {@code GroupInfo}
 */
public final class GroupInfo extends
        GeneratedMessageV3 implements
        GroupInfoOrBuilder {
private static final long serialVersionUID = 0L;
    // Use GroupInfo.newBuilder() to construct.
    private GroupInfo(GeneratedMessageV3.Builder<?> builder) {
        // Only buildPartial in the nested Builder calls this constructor, and it assigns every
        // field right after this returns, so a field added to the class must also be copied there.
        super(builder);
    }
    /**
     * Starting state for the default instance and for parsing: every string field becomes the
     * empty string and both enum fields become 0, while the long, int and boolean fields keep
     * Java's 0 and false. The string, numeric and boolean values set here are the ones writeTo
     * leaves out.
     */
    private GroupInfo() {
        title_ = "";
        avatar_ = "";
        announcement_ = "";
        createTime_ = "";
        address_ = "";
        description_ = "";
        latitude_ = "";
        longitude_ = "";
        reason_ = "";
        judgeStatus_ = 0;
        publicedStatus_ = 0;
    }

    /**
     * Returns a fresh instance from the no-argument constructor, so each field starts at its
     * default; the parameter only selects this overload and is never read.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new GroupInfo();
    }

    /**
     * For a parsed message this holds every tag that no case of the parse switch matched; writeTo
     * appends these bytes after the known fields, so they survive a parse and re-serialize round
     * trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }
    /**
     * Reads one message from the stream: each tag selects a case that overwrites the matching
     * field, so if a field number appears twice the later value wins. The loop ends on tag 0,
     * which marks the end of input, or when parseUnknownField returns false.
     */
    private GroupInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first so every field missing from the input keeps its
        // default value.
        this();
        // A null registry is rejected before any byte is read, so the stream position is still
        // unchanged when this throws.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects the tags that no case handles; the finally block turns it into the message's
        // unknown field set, whether parsing succeeds or fails.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left three bits, with the wire type in the low
                // three bits; readTag yields 0 once the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 is never a valid field tag, so it only means the input ended cleanly.
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1 with wire type 2, a length-delimited value: (1 << 3) | 2.
                    case 10: {

                        // Fails with InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8, so a parsed string field always holds valid text.
                        title_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 18 is field 2, (2 << 3) | 2; 26 below is field 3 the same way.
                    case 18: {

                        avatar_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 26: {

                        announcement_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 32 is field 4 with wire type 0, a varint: (4 << 3) | 0. A value sent for
                    // field 4 with any other wire type, such as tag 34, matches no case and goes
                    // to the unknown fields instead.
                    case 32: {

                        // A negative int64 arrives as a ten-byte varint, and readInt64 returns it
                        // as the same signed long.
                        status_ = input.readInt64();
                        break;
                    }
                    case 40: {

                        type_ = input.readInt64();
                        break;
                    }
                    case 48: {

                        memberNum_ = input.readInt64();
                        break;
                    }
                    case 56: {

                        applyType_ = input.readInt64();
                        break;
                    }
                    // 64 is field 8 as a varint. The uint64 fields 8, 9, 10 and 17 are read into
                    // signed longs, so a wire value above 2^63 - 1 shows up negative here; for
                    // example 2^64 - 1 becomes -1L.
                    case 64: {

                        // Only the bit pattern is kept; the Java value is unsigned in meaning, not
                        // in type.
                        creatorId_ = input.readUInt64();
                        break;
                    }
                    case 72: {

                        ownerId_ = input.readUInt64();
                        break;
                    }
                    case 80: {

                        groupId_ = input.readUInt64();
                        break;
                    }
                    // 88 is field 11, (11 << 3) | 0.
                    case 88: {

                        // readBool turns any nonzero varint into true, so a sender writing 2 still
                        // yields true.
                        dissolved_ = input.readBool();
                        break;
                    }
                    // 98 is field 12 with wire type 2: 96 + 2.
                    case 98: {
                        String s = input.readStringRequireUtf8();

                        createTime_ = s;
                        break;
                    }
                    case 104: {

                        isAllForbidden_ = input.readBool();
                        break;
                    }
                    // 112 is field 14 as a varint.
                    case 112: {

                        // A negative int32 is read from a ten-byte varint and narrowed to int, so
                        // -1 comes back as -1.
                        frequency_ = input.readInt32();
                        break;
                    }
                    case 120: {

                        protect_ = input.readBool();
                        break;
                    }
                    // 128 is field 16, (16 << 3) | 0; from here on every tag is at least 128 and
                    // so takes two varint bytes on the wire.
                    case 128: {

                        anonymity_ = input.readBool();
                        break;
                    }
                    // 136 is field 17; like the other id fields, the uint64 value is read into a
                    // signed long.
                    case 136: {

                        announcementIssueUserId_ = input.readUInt64();
                        break;
                    }
                    case 144: {

                        announcementCreateTime_ = input.readInt64();
                        break;
                    }
                    case 152: {

                        disableRtc_ = input.readBool();
                        break;
                    }
                    // 162 is field 20, 160 + 2, a length-delimited UTF-8 string like fields 21 to
                    // 24 below.
                    case 162: {
                        String s = input.readStringRequireUtf8();

                        address_ = s;
                        break;
                    }
                    case 170: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    case 178: {
                        String s = input.readStringRequireUtf8();

                        latitude_ = s;
                        break;
                    }
                    case 186: {
                        String s = input.readStringRequireUtf8();

                        longitude_ = s;
                        break;
                    }
                    case 194: {
                        String s = input.readStringRequireUtf8();

                        reason_ = s;
                        break;
                    }
                    // 200 is field 25 as a varint.
                    case 200: {
                        // The raw enum number is stored without checking it against the enum, so a
                        // number this code has no constant for is kept and written back unchanged.
                        int rawValue = input.readEnum();

                        judgeStatus_ = rawValue;
                        break;
                    }
                    // 208 is field 26, (26 << 3) | 0.
                    case 208: {

                        // readUInt32 returns the value as a signed int, so numbers above 2^31 - 1
                        // appear negative.
                        categoryId_ = input.readUInt32();
                        break;
                    }
                    // 216 is field 27, (27 << 3) | 0, stored as a raw number like field 25.
                    case 216: {
                        int rawValue = input.readEnum();

                        publicedStatus_ = rawValue;
                        break;
                    }
                    // Reached for unknown field numbers and for known numbers that arrive with an
                    // unexpected wire type.
                    default: {
                        // parseUnknownField stores or skips the field and returns false when the
                        // tag ends a group, which stops the loop just as tag 0 does.
                        if (!parseUnknownField(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            // Stopping here leaves the remaining bytes unread in the stream.
                            done = true;

                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled object to the exception so that a caller such as
            // Builder.mergeFrom can keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers see one exception type, again carrying
            // the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so a partial message handed out with an exception
            // still has a built unknown field set rather than none.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the descriptor held in Cmd; the accessor table and hashCode both depend on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_GroupInfo_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessor methods of this class and of Builder before
     * returning the table; the inherited reflective setField, clearField and similar methods go
     * through it.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_GroupInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GroupInfo.class, GroupInfo.Builder.class);
    }

    /**
     * Each field number constant matches the tag used in the parse switch; hashCode mixes these
     * numbers in, so the same value in two different fields hashes differently.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString, for example a ByteString set through
     * Builder.setTitleBytes or cached by getTitleBytes. volatile makes the cached replacement
     * visible to other threads, and both forms stand for the same text, so swapping them never
     * changes what callers read.
     */
    private volatile Object title_;
    /**
     * <code>string title = 1;</code>
     * @return The title.
     */
    @Override
    public String getTitle() {
        // Reads the field once into a local so the type check and the cast act on the same object
        // even if another thread swaps the cached form in between.
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes the UTF-8 bytes into text; for example the bytes of "abc" give back the
            // three-character String.
            String s = bs.toStringUtf8();
            // Caches the decoded text in place of the bytes; a later getTitleBytes encodes again
            // and swaps back, so alternating calls keep converting.
            title_ = s;
            return s;
        }
    }
    /**
     * <code>string title = 1;</code>
     * @return The bytes for title.
     */
    @Override
    public ByteString
    getTitleBytes() {
        // Encodes the text to UTF-8 on first use and caches the result; writeTo and
        // getSerializedSize call this to test for emptiness, so serializing leaves the string
        // fields in ByteString form.
        Object ref = title_;
        if (ref instanceof String) {
            // An empty String encodes to an empty ByteString, which is what makes the isEmpty test
            // in writeTo skip the field.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // Later calls find a ByteString and return that same object without encoding again.
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AVATAR_FIELD_NUMBER = 2;
    /**
     * Stored and converted like title_: a String or a ByteString, whichever form was last set or
     * requested.
     */
    private volatile Object avatar_;
    /**
     * <code>string avatar = 2;</code>
     * @return The avatar.
     */
    @Override
    public String getAvatar() {
        // Returns "" for an unset avatar, since both the constructor and the Builder start from
        // the empty string.
        Object ref = avatar_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Replaces the bytes so the next getAvatar returns the String directly.
            avatar_ = s;
            return s;
        }
    }
    /**
     * <code>string avatar = 2;</code>
     * @return The bytes for avatar.
     */
    @Override
    public ByteString
    getAvatarBytes() {
        // Each call on the String form allocates new bytes once; after caching, repeated calls
        // return the same ByteString object.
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

    public static final int ANNOUNCEMENT_FIELD_NUMBER = 3;
    /**
     * Field 3, kept in the same String or ByteString form as title_.
     */
    private volatile Object announcement_;
    /**
     * <code>string announcement = 3;</code>
     * @return The announcement.
     */
    @Override
    public String getAnnouncement() {
        // Local copy of the field so a concurrent cache swap cannot split the check from the cast.
        Object ref = announcement_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            announcement_ = s;
            return s;
        }
    }
    /**
     * <code>string announcement = 3;</code>
     * @return The bytes for announcement.
     */
    @Override
    public ByteString
    getAnnouncementBytes() {
        // Encodes once and caches; writeTo and getSerializedSize both reach this through their
        // emptiness check.
        Object ref = announcement_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            // After this assignment the field stays in bytes form until the next getAnnouncement.
            announcement_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    /**
     * 0 doubles as "not set": writeTo omits it and Builder.mergeFrom does not copy it, so a status
     * of 0 cannot be told apart from a missing one.
     */
    private long status_;
    /**
     * <code>int64 status = 4;</code>
     * @return The status.
     */
    @Override
    public long getStatus() {
        // Returns the stored long as is; no default substitution is needed since 0 is already the
        // Java default.
        return status_;
    }

    public static final int TYPE_FIELD_NUMBER = 5;
    /**
     * Signed 64-bit varint field 5; negative values cost ten bytes on the wire, so -1 plus its
     * one-byte tag takes 11 bytes.
     */
    private long type_;
    /**
     * <code>int64 type = 5;</code>
     * @return The type.
     */
    @Override
    public long getType() {
        return type_;
    }

    public static final int MEMBER_NUM_FIELD_NUMBER = 6;
    /**
     * Held as a long with no range check; any value set through the Builder is serialized as it
     * stands.
     */
    private long memberNum_;
    /**
     * <code>int64 memberNum = 6;</code>
     * @return The memberNum.
     */
    @Override
    public long getMemberNum() {
        return memberNum_;
    }

    public static final int APPLY_TYPE_FIELD_NUMBER = 7;
    /**
     * Like the other int64 fields, a value of 0 is neither written nor merged.
     */
    private long applyType_;
    /**
     * <code>int64 applyType = 7;</code>
     * @return The applyType.
     */
    @Override
    public long getApplyType() {
        return applyType_;
    }

    public static final int CREATOR_ID_FIELD_NUMBER = 8;
    /**
     * Carries a uint64 in a signed long; use Long.compareUnsigned or Long.toUnsignedString when
     * values may pass 2^63 - 1, since plain comparison and printing treat them as negative.
     */
    private long creatorId_;
    /**
     * <code>uint64 creatorId = 8;</code>
     * @return The creatorId.
     */
    @Override
    public long getCreatorId() {
        return creatorId_;
    }

    public static final int OWNER_ID_FIELD_NUMBER = 9;
    /**
     * Same unsigned-in-signed storage as creatorId_; equals and hashCode work on the raw bits, so
     * they need no conversion.
     */
    private long ownerId_;
    /**
     * <code>uint64 ownerId = 9;</code>
     * @return The ownerId.
     */
    @Override
    public long getOwnerId() {
        return ownerId_;
    }

    public static final int GROUP_ID_FIELD_NUMBER = 10;
    /**
     * uint64 field 10; its tag 80 still fits in one byte, so a groupId of 300 costs 3 bytes: one
     * for the tag and two for the varint.
     */
    private long groupId_;
    /**
     * <code>uint64 groupId = 10;</code>
     * @return The groupId.
     */
    @Override
    public long getGroupId() {
        return groupId_;
    }

    public static final int DISSOLVED_FIELD_NUMBER = 11;
    /**
     * false is the default and is never written; only true produces the two bytes of tag 88 and
     * value 1.
     */
    private boolean dissolved_;
    /**
     * <code>bool dissolved = 11;</code>
     * @return The dissolved.
     */
    @Override
    public boolean getDissolved() {
        return dissolved_;
    }

    public static final int CREATE_TIME_FIELD_NUMBER = 12;
    /**
     * Text field 12, kept as a String or ByteString like title_; its content is not parsed or
     * checked as a time anywhere in this class.
     */
    private volatile Object createTime_;
    /**
     * <code>string createTime = 12;</code>
     * @return The createTime.
     */
    @Override
    public String getCreateTime() {
        // Same single read of the field as the other string getters.
        Object ref = createTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            createTime_ = s;
            return s;
        }
    }
    /**
     * <code>string createTime = 12;</code>
     * @return The bytes for createTime.
     */
    @Override
    public ByteString
    getCreateTimeBytes() {
        // The bytes form cached here is the one writeTo and getSerializedSize pass to the library.
        Object ref = createTime_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            createTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int IS_ALL_FORBIDDEN_FIELD_NUMBER = 13;
    /**
     * Boolean field 13; true costs two bytes, false costs none.
     */
    private boolean isAllForbidden_;
    /**
     * <code>bool isAllForbidden = 13;</code>
     * @return The isAllForbidden.
     */
    @Override
    public boolean getIsAllForbidden() {
        return isAllForbidden_;
    }

    public static final int FREQUENCY_FIELD_NUMBER = 14;
    /**
     * int32 field 14. A negative value is sign-extended to 64 bits on the wire, so -1 takes ten
     * varint bytes plus the one-byte tag.
     */
    private int frequency_;
    /**
     * <code>int32 frequency = 14;</code>
     * @return The frequency.
     */
    @Override
    public int getFrequency() {
        return frequency_;
    }

    public static final int PROTECT_FIELD_NUMBER = 15;
    /**
     * Boolean field 15, the last field whose tag, 120, fits in a single byte.
     */
    private boolean protect_;
    /**
     * <code>bool protect = 15;</code>
     * @return The protect.
     */
    @Override
    public boolean getProtect() {
        return protect_;
    }

    public static final int ANONYMITY_FIELD_NUMBER = 16;
    /**
     * Boolean field 16; its tag is 128, so when true it needs two tag bytes and one value byte,
     * three in total.
     */
    private boolean anonymity_;
    /**
     * <code>bool anonymity = 16;</code>
     * @return The anonymity.
     */
    @Override
    public boolean getAnonymity() {
        return anonymity_;
    }

    public static final int ANNOUNCEMENT_ISSUE_USER_ID_FIELD_NUMBER = 17;
    /**
     * uint64 field 17 in a signed long, with a two-byte tag.
     */
    private long announcementIssueUserId_;
    /**
     * <code>uint64 announcementIssueUserId = 17;</code>
     * @return The announcementIssueUserId.
     */
    @Override
    public long getAnnouncementIssueUserId() {
        return announcementIssueUserId_;
    }

    public static final int ANNOUNCEMENT_CREATE_TIME_FIELD_NUMBER = 18;
    /**
     * Signed 64-bit field 18; 0 means absent on the wire.
     */
    private long announcementCreateTime_;
    /**
     * <code>int64 announcementCreateTime = 18;</code>
     * @return The announcementCreateTime.
     */
    @Override
    public long getAnnouncementCreateTime() {
        return announcementCreateTime_;
    }

    public static final int DISABLE_RTC_FIELD_NUMBER = 19;
    /**
     * Boolean field 19, written only when true.
     */
    private boolean disableRtc_;
    /**
     * <code>bool disableRtc = 19;</code>
     * @return The disableRtc.
     */
    @Override
    public boolean getDisableRtc() {
        return disableRtc_;
    }

    public static final int ADDRESS_FIELD_NUMBER = 20;
    /**
     * Text field 20 with the same String or ByteString caching; the empty string means not set.
     */
    private volatile Object address_;
    /**
     * <code>string address = 20;</code>
     * @return The address.
     */
    @Override
    public String getAddress() {
        Object ref = address_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            // Caching the decoded text means later equals and hashCode calls decode nothing.
            address_ = s;
            return s;
        }
    }
    /**
     * <code>string address = 20;</code>
     * @return The bytes for address.
     */
    @Override
    public ByteString
    getAddressBytes() {
        // The isEmpty test in writeTo depends on this conversion.
        Object ref = address_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            address_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DESCRIPTION_FIELD_NUMBER = 21;
    /**
     * Text field 21, length-prefixed on the wire, so a 200-byte description costs 2 tag bytes, 2
     * length bytes and 200 content bytes, 204 in total.
     */
    private volatile Object description_;
    /**
     * <code>string description = 21;</code>
     * @return The description.
     */
    @Override
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }
    /**
     * <code>string description = 21;</code>
     * @return The bytes for description.
     */
    @Override
    public ByteString
    getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LATITUDE_FIELD_NUMBER = 22;
    /**
     * Text field 22; no numeric conversion or range check happens anywhere in this class.
     */
    private volatile Object latitude_;
    /**
     * <code>string latitude = 22;</code>
     * @return The latitude.
     */
    @Override
    public String getLatitude() {
        Object ref = latitude_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            latitude_ = s;
            return s;
        }
    }
    /**
     * <code>string latitude = 22;</code>
     * @return The bytes for latitude.
     */
    @Override
    public ByteString
    getLatitudeBytes() {
        Object ref = latitude_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            latitude_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LONGITUDE_FIELD_NUMBER = 23;
    /**
     * Text field 23, handled exactly like latitude_.
     */
    private volatile Object longitude_;
    /**
     * <code>string longitude = 23;</code>
     * @return The longitude.
     */
    @Override
    public String getLongitude() {
        Object ref = longitude_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            longitude_ = s;
            return s;
        }
    }
    /**
     * <code>string longitude = 23;</code>
     * @return The bytes for longitude.
     */
    @Override
    public ByteString
    getLongitudeBytes() {
        Object ref = longitude_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            longitude_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REASON_FIELD_NUMBER = 24;
    /**
     * Text field 24, the last of the string fields.
     */
    private volatile Object reason_;
    /**
     * <code>string reason = 24;</code>
     * @return The reason.
     */
    @Override
    public String getReason() {
        Object ref = reason_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            reason_ = s;
            return s;
        }
    }
    /**
     * <code>string reason = 24;</code>
     * @return The bytes for reason.
     */
    @Override
    public ByteString
    getReasonBytes() {
        Object ref = reason_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            reason_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int JUDGE_STATUS_FIELD_NUMBER = 25;
    /**
     * Raw enum number rather than the enum constant, so numbers GroupChatJudgeStatus has no
     * constant for survive parsing, equality and re-serialization.
     */
    private int judgeStatus_;
    /**
     * <code>.GroupChatJudgeStatus judge_status = 25;</code>
     * @return The enum numeric value on the wire for judgeStatus.
     */
    @Override public int getJudgeStatusValue() {
        // Returns the stored number even when no enum constant matches it.
        return judgeStatus_;
    }
    /**
     * <code>.GroupChatJudgeStatus judge_status = 25;</code>
     * @return The judgeStatus.
     */
    @Override public GroupChatJudgeStatus getJudgeStatus() {
        @SuppressWarnings("deprecation")
        GroupChatJudgeStatus result = GroupChatJudgeStatus.valueOf(judgeStatus_);
        // valueOf gives null for a number with no constant; that case maps to UNRECOGNIZED, so
        // callers never receive null.
        return result == null ? GroupChatJudgeStatus.UNRECOGNIZED : result;
    }

    public static final int CATEGORY_ID_FIELD_NUMBER = 26;
    /**
     * uint32 field 26 held in a signed int; a value of 3000000000 reads back as -1294967296, and
     * Integer.toUnsignedLong recovers the unsigned number.
     */
    private int categoryId_;
    /**
     * <pre>
     *群分类id
     * </pre>
     *
     * <code>uint32 categoryId = 26;</code>
     * @return The categoryId.
     */
    @Override
    public int getCategoryId() {
        return categoryId_;
    }

    public static final int PUBLICED_STATUS_FIELD_NUMBER = 27;
    /**
     * Raw enum number for field 27, handled like judgeStatus_.
     */
    private int publicedStatus_;
    /**
     * <code>.GroupChatPublicStatus publiced_status = 27;</code>
     * @return The enum numeric value on the wire for publicedStatus.
     */
    @Override public int getPublicedStatusValue() {
        // Returns the raw number whether or not GroupChatPublicStatus has a constant for it.
        return publicedStatus_;
    }
    /**
     * <code>.GroupChatPublicStatus publiced_status = 27;</code>
     * @return The publicedStatus.
     */
    @Override public GroupChatPublicStatus getPublicedStatus() {
        @SuppressWarnings("deprecation")
        GroupChatPublicStatus result = GroupChatPublicStatus.valueOf(publicedStatus_);
        // Maps numbers without a constant to UNRECOGNIZED instead of null.
        return result == null ? GroupChatPublicStatus.UNRECOGNIZED : result;
    }

    /**
     * -1 means not yet checked and 1 means initialized; isInitialized is the only code that writes
     * this private field, and it only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // Copied to a local so each test sees one value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked, so the first call simply records 1 and every later call returns
        // true on the fast path.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending field number and then the unknown fields. Each condition here
     * must stay identical to its match in getSerializedSize, or the size computed ahead of time
     * will not agree with the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Calling getTitleBytes here converts and caches title_ as a ByteString, so writeString
        // then receives the bytes form without encoding again.
        if (!getTitleBytes().isEmpty()) {
            // writeString accepts either stored form, which is why the raw field is passed rather
            // than a converted value.
            GeneratedMessageV3.writeString(output, 1, title_);
        }
        if (!getAvatarBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, avatar_);
        }
        if (!getAnnouncementBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, announcement_);
        }
        // Numeric fields equal to 0 are skipped; a reader of the missing field gets 0 back anyway.
        if (status_ != 0L) {
            output.writeInt64(4, status_);
        }
        if (type_ != 0L) {
            output.writeInt64(5, type_);
        }
        if (memberNum_ != 0L) {
            output.writeInt64(6, memberNum_);
        }
        if (applyType_ != 0L) {
            output.writeInt64(7, applyType_);
        }
        if (creatorId_ != 0L) {
            // The unsigned writer sends the long's raw 64 bits, so a negative long here goes out
            // as a large uint64.
            output.writeUInt64(8, creatorId_);
        }
        if (ownerId_ != 0L) {
            output.writeUInt64(9, ownerId_);
        }
        if (groupId_ != 0L) {
            output.writeUInt64(10, groupId_);
        }
        // Only true is written, since false is the default.
        if (dissolved_ != false) {
            output.writeBool(11, dissolved_);
        }
        if (!getCreateTimeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, createTime_);
        }
        if (isAllForbidden_ != false) {
            output.writeBool(13, isAllForbidden_);
        }
        // Uses writeInt32, which sign-extends negatives, unlike the writeUInt32 used for
        // categoryId.
        if (frequency_ != 0) {
            output.writeInt32(14, frequency_);
        }
        if (protect_ != false) {
            output.writeBool(15, protect_);
        }
        if (anonymity_ != false) {
            output.writeBool(16, anonymity_);
        }
        if (announcementIssueUserId_ != 0L) {
            output.writeUInt64(17, announcementIssueUserId_);
        }
        if (announcementCreateTime_ != 0L) {
            output.writeInt64(18, announcementCreateTime_);
        }
        if (disableRtc_ != false) {
            output.writeBool(19, disableRtc_);
        }
        if (!getAddressBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 20, address_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 21, description_);
        }
        if (!getLatitudeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 22, latitude_);
        }
        if (!getLongitudeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 23, longitude_);
        }
        if (!getReasonBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 24, reason_);
        }
        // Omitted when the number equals that of GroupChatJudgeStatus.UnApplyStatus; any other
        // number, including ones without a constant, is written.
        if (judgeStatus_ != GroupChatJudgeStatus.UnApplyStatus.getNumber()) {
            output.writeEnum(25, judgeStatus_);
        }
        if (categoryId_ != 0) {
            // writeUInt32 treats the int as unsigned, so a negative categoryId is written as a
            // number up to 2^32 - 1 in at most five bytes.
            output.writeUInt32(26, categoryId_);
        }
        // Omitted when equal to the number of GroupChatPublicStatus.NoSetStatus, matching the
        // condition used in getSerializedSize.
        if (publicedStatus_ != GroupChatPublicStatus.NoSetStatus.getNumber()) {
            output.writeEnum(27, publicedStatus_);
        }
        // Unknown fields are appended after field 27.
        unknownFields.writeTo(output);
    }

    /**
     * Sums the encoded size of every field writeTo would emit and caches it in the inherited
     * memoizedSize; the field values are fixed once the message is built, so the cached size stays
     * valid.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 marks a size not yet computed.
        if (size != -1) return size;

        size = 0;
        // Example: a title of "abc" adds 5 bytes, one for tag 10, one for the length 3 and three
        // for the text.
        if (!getTitleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, title_);
        }
        if (!getAvatarBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, avatar_);
        }
        if (!getAnnouncementBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, announcement_);
        }
        // Example: a status of -1 adds 11 bytes, a one-byte tag plus a ten-byte varint.
        if (status_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, status_);
        }
        if (type_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, type_);
        }
        if (memberNum_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, memberNum_);
        }
        if (applyType_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, applyType_);
        }
        if (creatorId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(8, creatorId_);
        }
        if (ownerId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(9, ownerId_);
        }
        // Example: a groupId of 300 adds 3 bytes, tag 80 plus the two-byte varint for 300.
        if (groupId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(10, groupId_);
        }
        // A true boolean costs 2 bytes for fields 11, 13 and 15, whose tags fit one byte, and 3
        // bytes for fields 16 and 19, whose tags take two.
        if (dissolved_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(11, dissolved_);
        }
        if (!getCreateTimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, createTime_);
        }
        if (isAllForbidden_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(13, isAllForbidden_);
        }
        if (frequency_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(14, frequency_);
        }
        if (protect_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(15, protect_);
        }
        if (anonymity_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(16, anonymity_);
        }
        if (announcementIssueUserId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(17, announcementIssueUserId_);
        }
        if (announcementCreateTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(18, announcementCreateTime_);
        }
        if (disableRtc_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(19, disableRtc_);
        }
        if (!getAddressBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(20, address_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(21, description_);
        }
        if (!getLatitudeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(22, latitude_);
        }
        if (!getLongitudeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(23, longitude_);
        }
        if (!getReasonBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(24, reason_);
        }
        // Same UnApplyStatus comparison as in writeTo, so the counted size matches the written
        // bytes.
        if (judgeStatus_ != GroupChatJudgeStatus.UnApplyStatus.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(25, judgeStatus_);
        }
        if (categoryId_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(26, categoryId_);
        }
        if (publicedStatus_ != GroupChatPublicStatus.NoSetStatus.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(27, publicedStatus_);
        }
        // Unknown fields contribute their full encoded size.
        size += unknownFields.getSerializedSize();
        // Cached so a later call returns at the -1 check above.
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field and then the unknown field sets, returning false at the first
     * difference.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of another class are handed to the inherited comparison rather than reported
        // unequal here.
        if (!(obj instanceof GroupInfo)) {
            return super.equals(obj);
        }
        GroupInfo other = (GroupInfo) obj;

        // Strings are compared as decoded text, so a message holding title_ as a ByteString equals
        // one holding the same text as a String.
        if (!getTitle()
                .equals(other.getTitle())) return false;
        if (!getAvatar()
                .equals(other.getAvatar())) return false;
        if (!getAnnouncement()
                .equals(other.getAnnouncement())) return false;
        // Long and boolean fields compare by raw value, so the uint64 fields compare their bit
        // patterns.
        if (getStatus()
                != other.getStatus()) return false;
        if (getType()
                != other.getType()) return false;
        if (getMemberNum()
                != other.getMemberNum()) return false;
        if (getApplyType()
                != other.getApplyType()) return false;
        if (getCreatorId()
                != other.getCreatorId()) return false;
        if (getOwnerId()
                != other.getOwnerId()) return false;
        if (getGroupId()
                != other.getGroupId()) return false;
        if (getDissolved()
                != other.getDissolved()) return false;
        if (!getCreateTime()
                .equals(other.getCreateTime())) return false;
        if (getIsAllForbidden()
                != other.getIsAllForbidden()) return false;
        if (getFrequency()
                != other.getFrequency()) return false;
        if (getProtect()
                != other.getProtect()) return false;
        if (getAnonymity()
                != other.getAnonymity()) return false;
        if (getAnnouncementIssueUserId()
                != other.getAnnouncementIssueUserId()) return false;
        if (getAnnouncementCreateTime()
                != other.getAnnouncementCreateTime()) return false;
        if (getDisableRtc()
                != other.getDisableRtc()) return false;
        if (!getAddress()
                .equals(other.getAddress())) return false;
        if (!getDescription()
                .equals(other.getDescription())) return false;
        if (!getLatitude()
                .equals(other.getLatitude())) return false;
        if (!getLongitude()
                .equals(other.getLongitude())) return false;
        if (!getReason()
                .equals(other.getReason())) return false;
        // The raw numbers are compared, not the enum constants, so two different numbers without
        // constants are unequal even though both map to UNRECOGNIZED.
        if (judgeStatus_ != other.judgeStatus_) return false;
        if (getCategoryId()
                != other.getCategoryId()) return false;
        if (publicedStatus_ != other.publicedStatus_) return false;
        // Unknown fields take part too, so two messages with equal known fields but different
        // extra tags are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes the descriptor, then each field number and value, then the unknown fields, covering
     * the same fields as equals so equal messages get equal hashes.
     */
    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash; a message whose hash comes out as 0 is recomputed on each
        // call but still returns the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and folds in the descriptor: 19 * 41 = 779, plus the descriptor's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field adds 37 times the running hash plus its field number, then 53 times that plus
        // the value's hash; for title the number 1 is folded in before getTitle().hashCode().
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + AVATAR_FIELD_NUMBER;
        hash = (53 * hash) + getAvatar().hashCode();
        hash = (37 * hash) + ANNOUNCEMENT_FIELD_NUMBER;
        hash = (53 * hash) + getAnnouncement().hashCode();
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        // Internal.hashLong folds all 64 bits into an int, so the high bits of uint64 values still
        // affect the hash.
        hash = (53 * hash) + Internal.hashLong(
                getStatus());
        hash = (37 * hash) + TYPE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getType());
        hash = (37 * hash) + MEMBER_NUM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getMemberNum());
        hash = (37 * hash) + APPLY_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getApplyType());
        hash = (37 * hash) + CREATOR_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCreatorId());
        hash = (37 * hash) + OWNER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOwnerId());
        hash = (37 * hash) + GROUP_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGroupId());
        hash = (37 * hash) + DISSOLVED_FIELD_NUMBER;
        // Internal.hashBoolean maps true and false to two fixed ints.
        hash = (53 * hash) + Internal.hashBoolean(
                getDissolved());
        hash = (37 * hash) + CREATE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getCreateTime().hashCode();
        hash = (37 * hash) + IS_ALL_FORBIDDEN_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsAllForbidden());
        hash = (37 * hash) + FREQUENCY_FIELD_NUMBER;
        // int fields are added directly as their own hash.
        hash = (53 * hash) + getFrequency();
        hash = (37 * hash) + PROTECT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getProtect());
        hash = (37 * hash) + ANONYMITY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getAnonymity());
        hash = (37 * hash) + ANNOUNCEMENT_ISSUE_USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAnnouncementIssueUserId());
        hash = (37 * hash) + ANNOUNCEMENT_CREATE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAnnouncementCreateTime());
        hash = (37 * hash) + DISABLE_RTC_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getDisableRtc());
        hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getAddress().hashCode();
        hash = (37 * hash) + DESCRIPTION_FIELD_NUMBER;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + LATITUDE_FIELD_NUMBER;
        hash = (53 * hash) + getLatitude().hashCode();
        hash = (37 * hash) + LONGITUDE_FIELD_NUMBER;
        hash = (53 * hash) + getLongitude().hashCode();
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + getReason().hashCode();
        hash = (37 * hash) + JUDGE_STATUS_FIELD_NUMBER;
        // The raw enum number is used, matching the raw comparison in equals.
        hash = (53 * hash) + judgeStatus_;
        hash = (37 * hash) + CATEGORY_ID_FIELD_NUMBER;
        hash = (53 * hash) + getCategoryId();
        hash = (37 * hash) + PUBLICED_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + publicedStatus_;
        // Unknown fields enter last with factor 29.
        hash = (29 * hash) + unknownFields.hashCode();
        // Stored in the inherited field so the next call returns at the 0 check.
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The parseFrom overloads all delegate to PARSER, which runs the stream constructor; those
     * taking a ByteBuffer, ByteString or byte array report malformed input as
     * InvalidProtocolBufferException.
     */
    public static GroupInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GroupInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GroupInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GroupInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * A zero-length array parses to a message whose fields all hold defaults, because readTag
     * returns 0 at once and ends the loop.
     */
    public static GroupInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GroupInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream overloads read until the stream ends and let I/O errors surface as
     * IOException instead of a wrapped parse exception.
     */
    public static GroupInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GroupInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length first and then only that many bytes, so several messages can follow
     * each other in one stream; for example a length byte 5 is followed by exactly five message
     * bytes. If the stream is already at its end, the library returns null instead of a message.
     */
    public static GroupInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static GroupInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the CodedInputStream's current position until its limit or end.
     */
    public static GroupInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GroupInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The returned Builder starts from the default values.
     */
    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * The default instance's toBuilder returns a plain new Builder, so nothing is copied.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts from an empty Builder and merges the prototype, which copies only the prototype's
     * non-default fields and its unknown fields.
     */
    public static Builder newBuilder(GroupInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    /**
     * Skips the merge for the default instance, where it would copy nothing.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a Builder attached to a parent, which the inherited onChanged calls notify when this
     * builder's fields change.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code GroupInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GroupInfoOrBuilder {
        /**
         * Exposes the same descriptor as the message class.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_GroupInfo_descriptor;
        }

        /**
         * Same accessor table as the message, so reflective access works on both.
         */
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_GroupInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GroupInfo.class, GroupInfo.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GroupInfo.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets all twenty-seven fields to the values the default instance holds, after the
         * inherited clear; a field added to the class must be reset here too.
         */
        @Override
        public Builder clear() {
            super.clear();
            title_ = "";

            avatar_ = "";

            announcement_ = "";

            status_ = 0L;

            type_ = 0L;

            memberNum_ = 0L;

            applyType_ = 0L;

            creatorId_ = 0L;

            ownerId_ = 0L;

            groupId_ = 0L;

            dissolved_ = false;

            createTime_ = "";

            isAllForbidden_ = false;

            frequency_ = 0;

            protect_ = false;

            anonymity_ = false;

            announcementIssueUserId_ = 0L;

            announcementCreateTime_ = 0L;

            disableRtc_ = false;

            address_ = "";

            description_ = "";

            latitude_ = "";

            longitude_ = "";

            reason_ = "";

            judgeStatus_ = 0;

            categoryId_ = 0;

            publicedStatus_ = 0;

            // Returns the same builder so calls can be chained.
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_GroupInfo_descriptor;
        }

        @Override
        public GroupInfo getDefaultInstanceForType() {
            return GroupInfo.getDefaultInstance();
        }

        /**
         * Builds the message and checks it; GroupInfo.isInitialized returns true in every case, so
         * the exception below is never thrown for this type.
         */
        @Override
        public GroupInfo build() {
            GroupInfo result = buildPartial();
            // The check runs on the built message, not on this builder.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every field into a new message without validation; each string field passes its
         * current form, String or ByteString, unchanged.
         */
        @Override
        public GroupInfo buildPartial() {
            // Later edits to this builder do not affect the returned message, because each field
            // is copied by value or refers to an immutable String or ByteString.
            GroupInfo result = new GroupInfo(this);
            // Sharing the String or ByteString object is enough, since neither can change after
            // creation.
            result.title_ = title_;
            result.avatar_ = avatar_;
            result.announcement_ = announcement_;
            result.status_ = status_;
            result.type_ = type_;
            result.memberNum_ = memberNum_;
            result.applyType_ = applyType_;
            result.creatorId_ = creatorId_;
            result.ownerId_ = ownerId_;
            result.groupId_ = groupId_;
            result.dissolved_ = dissolved_;
            result.createTime_ = createTime_;
            result.isAllForbidden_ = isAllForbidden_;
            result.frequency_ = frequency_;
            result.protect_ = protect_;
            result.anonymity_ = anonymity_;
            result.announcementIssueUserId_ = announcementIssueUserId_;
            result.announcementCreateTime_ = announcementCreateTime_;
            result.disableRtc_ = disableRtc_;
            result.address_ = address_;
            result.description_ = description_;
            result.latitude_ = latitude_;
            result.longitude_ = longitude_;
            result.reason_ = reason_;
            result.judgeStatus_ = judgeStatus_;
            result.categoryId_ = categoryId_;
            result.publicedStatus_ = publicedStatus_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * The setField, clearField, clearOneof and repeated-field overrides delegate unchanged to
         * the superclass, which finds the field through the accessor table; they return this
         * Builder type so calls chain.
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
         * Another GroupInfo takes the typed path below; any other message type goes through the
         * inherited descriptor-based merge.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof GroupInfo) {
                return mergeFrom((GroupInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies each field of other that is not at its default, overwriting this builder's value,
         * while fields at their default in other leave this builder unchanged. Example: merging a
         * message with status 0 into a builder with status 7 keeps 7, and merging status 5 makes
         * it 5.
         */
        public Builder mergeFrom(GroupInfo other) {
            // The default instance has every field at its default, so merging it changes nothing
            // and returns at once.
            if (other == GroupInfo.getDefaultInstance()) return this;
            // Empty text counts as the default and is not copied; a non-empty value is copied as
            // the raw stored object, without encoding or decoding.
            if (!other.getTitle().isEmpty()) {
                title_ = other.title_;
                onChanged();
            }
            if (!other.getAvatar().isEmpty()) {
                avatar_ = other.avatar_;
                onChanged();
            }
            if (!other.getAnnouncement().isEmpty()) {
                announcement_ = other.announcement_;
                onChanged();
            }
            // Numeric and boolean fields go through their setters, each of which calls onChanged.
            if (other.getStatus() != 0L) {
                setStatus(other.getStatus());
            }
            if (other.getType() != 0L) {
                setType(other.getType());
            }
            if (other.getMemberNum() != 0L) {
                setMemberNum(other.getMemberNum());
            }
            if (other.getApplyType() != 0L) {
                setApplyType(other.getApplyType());
            }
            if (other.getCreatorId() != 0L) {
                setCreatorId(other.getCreatorId());
            }
            if (other.getOwnerId() != 0L) {
                setOwnerId(other.getOwnerId());
            }
            if (other.getGroupId() != 0L) {
                setGroupId(other.getGroupId());
            }
            if (other.getDissolved() != false) {
                setDissolved(other.getDissolved());
            }
            if (!other.getCreateTime().isEmpty()) {
                createTime_ = other.createTime_;
                onChanged();
            }
            if (other.getIsAllForbidden() != false) {
                setIsAllForbidden(other.getIsAllForbidden());
            }
            if (other.getFrequency() != 0) {
                setFrequency(other.getFrequency());
            }
            if (other.getProtect() != false) {
                setProtect(other.getProtect());
            }
            if (other.getAnonymity() != false) {
                setAnonymity(other.getAnonymity());
            }
            if (other.getAnnouncementIssueUserId() != 0L) {
                setAnnouncementIssueUserId(other.getAnnouncementIssueUserId());
            }
            if (other.getAnnouncementCreateTime() != 0L) {
                setAnnouncementCreateTime(other.getAnnouncementCreateTime());
            }
            if (other.getDisableRtc() != false) {
                setDisableRtc(other.getDisableRtc());
            }
            if (!other.getAddress().isEmpty()) {
                address_ = other.address_;
                onChanged();
            }
            if (!other.getDescription().isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            if (!other.getLatitude().isEmpty()) {
                latitude_ = other.latitude_;
                onChanged();
            }
            if (!other.getLongitude().isEmpty()) {
                longitude_ = other.longitude_;
                onChanged();
            }
            if (!other.getReason().isEmpty()) {
                reason_ = other.reason_;
                onChanged();
            }
            // The raw number is compared with 0, and any other number, with or without an enum
            // constant, is copied through setJudgeStatusValue.
            if (other.judgeStatus_ != 0) {
                setJudgeStatusValue(other.getJudgeStatusValue());
            }
            if (other.getCategoryId() != 0) {
                setCategoryId(other.getCategoryId());
            }
            if (other.publicedStatus_ != 0) {
                setPublicedStatusValue(other.getPublicedStatusValue());
            }
            // Unknown fields of other are merged into this builder's set rather than replacing it.
            this.mergeUnknownFields(other.unknownFields);
            // One more change notice after all fields are set.
            onChanged();
            return this;
        }

        /**
         * Returns true with no field check, matching the message's isInitialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it; on a parse failure the part read
         * before the error is still merged before the exception leaves.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GroupInfo parsedMessage = null;
            try {
                // parsePartialFrom runs the stream constructor without the initialization check
                // that parseFrom adds.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The exception carries the object the stream constructor had filled so far.
                parsedMessage = (GroupInfo) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream, and otherwise the parse exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs on both paths, so a failure still leaves the partly read fields merged into
                // this builder; it stays null only when no message object was produced.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as "" and holds either a String or a ByteString, whichever form was last set or
         * requested.
         */
        private Object title_ = "";
        /**
         * <code>string title = 1;</code>
         * @return The title.
         */
        @Override
        public String getTitle() {
            Object ref = title_;
            // The test is negated compared to the message's getter but has the same effect: bytes
            // are decoded once and the String is cached.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string title = 1;</code>
         * @return The bytes for title.
         */
        @Override
        public ByteString
        getTitleBytes() {
            // Encodes and caches the bytes; buildPartial then passes whichever form is cached.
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
         * <code>string title = 1;</code>
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            // null is rejected because an unset field is represented by "" rather than null.
            if (value == null) {
                throw new NullPointerException();
            }

            // onChanged notifies a parent builder, when there is one, after the field changes.
            title_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string title = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearTitle() {

            // Takes the default instance's title, which the no-argument constructor set to "".
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }
        /**
         * <code>string title = 1;</code>
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are refused before storing, so every ByteString kept
            // in this field decodes correctly later.
            checkByteStringIsUtf8(value);

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 2, in the same two forms as title_.
         */
        private Object avatar_ = "";
        /**
         * <code>string avatar = 2;</code>
         * @return The avatar.
         */
        @Override
        public String getAvatar() {
            Object ref = avatar_;
            // Decodes once after a bytes setter or bytes getter left a ByteString here.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                avatar_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string avatar = 2;</code>
         * @return The bytes for avatar.
         */
        @Override
        public ByteString
        getAvatarBytes() {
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
        /**
         * <code>string avatar = 2;</code>
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatar(
                String value) {
            // null is refused; clearAvatar is the way back to "".
            if (value == null) {
                throw new NullPointerException();
            }

            avatar_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string avatar = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAvatar() {

            // Resetting through the default instance keeps this in step with the constructor
            // default.
            avatar_ = getDefaultInstance().getAvatar();
            onChanged();
            return this;
        }
        /**
         * <code>string avatar = 2;</code>
         * @param value The bytes for avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is refused here instead of failing later when the message is read
            // back.
            checkByteStringIsUtf8(value);

            avatar_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 3, starting as "".
         */
        private Object announcement_ = "";
        /**
         * <code>string announcement = 3;</code>
         * @return The announcement.
         */
        @Override
        public String getAnnouncement() {
            Object ref = announcement_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                announcement_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string announcement = 3;</code>
         * @return The bytes for announcement.
         */
        @Override
        public ByteString
        getAnnouncementBytes() {
            Object ref = announcement_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                announcement_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string announcement = 3;</code>
         * @param value The announcement to set.
         * @return This builder for chaining.
         */
        public Builder setAnnouncement(
                String value) {
            // Same null rule as the other string setters; the value is stored as a String.
            if (value == null) {
                throw new NullPointerException();
            }

            announcement_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string announcement = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearAnnouncement() {

            // Clearing gives "", which writeTo omits and mergeFrom does not copy.
            announcement_ = getDefaultInstance().getAnnouncement();
            onChanged();
            return this;
        }
        /**
         * <code>string announcement = 3;</code>
         * @param value The bytes for announcement to set.
         * @return This builder for chaining.
         */
        public Builder setAnnouncementBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The UTF-8 check keeps parsing of the written bytes from failing in
            // readStringRequireUtf8.
            checkByteStringIsUtf8(value);

            announcement_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts at 0 from Java's field initialization, matching the message default.
         */
        private long status_ ;
        /**
         * <code>int64 status = 4;</code>
         * @return The status.
         */
        @Override
        public long getStatus() {
            return status_;
        }
        /**
         * <code>int64 status = 4;</code>
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(long value) {

            // Any long is accepted; there is no range or sign check.
            status_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 status = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearStatus() {

            // Clearing stores 0, which writeTo then omits.
            status_ = 0L;
            onChanged();
            return this;
        }

        private long type_ ;
        /**
         * <code>int64 type = 5;</code>
         * @return The type.
         */
        @Override
        public long getType() {
            return type_;
        }
        /**
         * <code>int64 type = 5;</code>
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public Builder setType(long value) {

            type_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 type = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearType() {

            type_ = 0L;
            onChanged();
            return this;
        }

        private long memberNum_ ;
        /**
         * <code>int64 memberNum = 6;</code>
         * @return The memberNum.
         */
        @Override
        public long getMemberNum() {
            return memberNum_;
        }
        /**
         * <code>int64 memberNum = 6;</code>
         * @param value The memberNum to set.
         * @return This builder for chaining.
         */
        public Builder setMemberNum(long value) {

            memberNum_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 memberNum = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearMemberNum() {

            memberNum_ = 0L;
            onChanged();
            return this;
        }

        private long applyType_ ;
        /**
         * <code>int64 applyType = 7;</code>
         * @return The applyType.
         */
        @Override
        public long getApplyType() {
            return applyType_;
        }
        /**
         * <code>int64 applyType = 7;</code>
         * @param value The applyType to set.
         * @return This builder for chaining.
         */
        public Builder setApplyType(long value) {

            applyType_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 applyType = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearApplyType() {

            applyType_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the uint64 field 8, held in a signed long.
         */
        private long creatorId_ ;
        /**
         * <code>uint64 creatorId = 8;</code>
         * @return The creatorId.
         */
        @Override
        public long getCreatorId() {
            return creatorId_;
        }
        /**
         * <code>uint64 creatorId = 8;</code>
         * @param value The creatorId to set.
         * @return This builder for chaining.
         */
        public Builder setCreatorId(long value) {

            // Takes the unsigned value's bit pattern; a decimal value above 2^63 - 1 can be turned
            // into it with Long.parseUnsignedLong.
            creatorId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 creatorId = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearCreatorId() {

            creatorId_ = 0L;
            onChanged();
            return this;
        }

        private long ownerId_ ;
        /**
         * <code>uint64 ownerId = 9;</code>
         * @return The ownerId.
         */
        @Override
        public long getOwnerId() {
            return ownerId_;
        }
        /**
         * <code>uint64 ownerId = 9;</code>
         * @param value The ownerId to set.
         * @return This builder for chaining.
         */
        public Builder setOwnerId(long value) {

            ownerId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 ownerId = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearOwnerId() {

            ownerId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the uint64 field 10.
         */
        private long groupId_ ;
        /**
         * <code>uint64 groupId = 10;</code>
         * @return The groupId.
         */
        @Override
        public long getGroupId() {
            return groupId_;
        }
        /**
         * <code>uint64 groupId = 10;</code>
         * @param value The groupId to set.
         * @return This builder for chaining.
         */
        public Builder setGroupId(long value) {

            // Setting 0 has the same effect as clearing, since 0 is neither written nor merged.
            groupId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 groupId = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearGroupId() {

            groupId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts false, the same default the message uses.
         */
        private boolean dissolved_ ;
        /**
         * <code>bool dissolved = 11;</code>
         * @return The dissolved.
         */
        @Override
        public boolean getDissolved() {
            return dissolved_;
        }
        /**
         * <code>bool dissolved = 11;</code>
         * @param value The dissolved to set.
         * @return This builder for chaining.
         */
        public Builder setDissolved(boolean value) {

            // setDissolved(false) leaves nothing on the wire, the same as clearDissolved.
            dissolved_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool dissolved = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearDissolved() {

            dissolved_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 12, starting as "".
         */
        private Object createTime_ = "";
        /**
         * <code>string createTime = 12;</code>
         * @return The createTime.
         */
        @Override
        public String getCreateTime() {
            Object ref = createTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                createTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string createTime = 12;</code>
         * @return The bytes for createTime.
         */
        @Override
        public ByteString
        getCreateTimeBytes() {
            Object ref = createTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                createTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string createTime = 12;</code>
         * @param value The createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null text is accepted; no time format is checked.
            createTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string createTime = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearCreateTime() {

            // Clearing restores "" from the default instance.
            createTime_ = getDefaultInstance().getCreateTime();
            onChanged();
            return this;
        }
        /**
         * <code>string createTime = 12;</code>
         * @param value The bytes for createTime to set.
         * @return This builder for chaining.
         */
        public Builder setCreateTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8 before they are stored.
            checkByteStringIsUtf8(value);

            createTime_ = value;
            onChanged();
            return this;
        }

        private boolean isAllForbidden_ ;
        /**
         * <code>bool isAllForbidden = 13;</code>
         * @return The isAllForbidden.
         */
        @Override
        public boolean getIsAllForbidden() {
            return isAllForbidden_;
        }
        /**
         * <code>bool isAllForbidden = 13;</code>
         * @param value The isAllForbidden to set.
         * @return This builder for chaining.
         */
        public Builder setIsAllForbidden(boolean value) {

            isAllForbidden_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool isAllForbidden = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsAllForbidden() {

            isAllForbidden_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the int32 field 14.
         */
        private int frequency_ ;
        /**
         * <code>int32 frequency = 14;</code>
         * @return The frequency.
         */
        @Override
        public int getFrequency() {
            return frequency_;
        }
        /**
         * <code>int32 frequency = 14;</code>
         * @param value The frequency to set.
         * @return This builder for chaining.
         */
        public Builder setFrequency(int value) {

            // Negative values are accepted and serialize to ten varint bytes each.
            frequency_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int32 frequency = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearFrequency() {

            frequency_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of boolean field 15.
         */
        private boolean protect_ ;
        /**
         * <code>bool protect = 15;</code>
         * @return The protect.
         */
        @Override
        public boolean getProtect() {
            return protect_;
        }
        /**
         * <code>bool protect = 15;</code>
         * @param value The protect to set.
         * @return This builder for chaining.
         */
        public Builder setProtect(boolean value) {

            // Only true has any effect on the serialized bytes.
            protect_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool protect = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearProtect() {

            protect_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of boolean field 16, whose tag takes two bytes.
         */
        private boolean anonymity_ ;
        /**
         * <code>bool anonymity = 16;</code>
         * @return The anonymity.
         */
        @Override
        public boolean getAnonymity() {
            return anonymity_;
        }
        /**
         * <code>bool anonymity = 16;</code>
         * @param value The anonymity to set.
         * @return This builder for chaining.
         */
        public Builder setAnonymity(boolean value) {

            // When true, this adds three bytes to the serialized size.
            anonymity_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool anonymity = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearAnonymity() {

            anonymity_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the uint64 field 17 in a signed long.
         */
        private long announcementIssueUserId_ ;
        /**
         * <code>uint64 announcementIssueUserId = 17;</code>
         * @return The announcementIssueUserId.
         */
        @Override
        public long getAnnouncementIssueUserId() {
            return announcementIssueUserId_;
        }
        /**
         * <code>uint64 announcementIssueUserId = 17;</code>
         * @param value The announcementIssueUserId to set.
         * @return This builder for chaining.
         */
        public Builder setAnnouncementIssueUserId(long value) {

            // Takes the unsigned bit pattern as is, with no range check.
            announcementIssueUserId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint64 announcementIssueUserId = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearAnnouncementIssueUserId() {

            announcementIssueUserId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the signed field 18.
         */
        private long announcementCreateTime_ ;
        /**
         * <code>int64 announcementCreateTime = 18;</code>
         * @return The announcementCreateTime.
         */
        @Override
        public long getAnnouncementCreateTime() {
            return announcementCreateTime_;
        }
        /**
         * <code>int64 announcementCreateTime = 18;</code>
         * @param value The announcementCreateTime to set.
         * @return This builder for chaining.
         */
        public Builder setAnnouncementCreateTime(long value) {

            // Any long is stored; negative values serialize to ten varint bytes.
            announcementCreateTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 announcementCreateTime = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearAnnouncementCreateTime() {

            announcementCreateTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Builder copy of boolean field 19.
         */
        private boolean disableRtc_ ;
        /**
         * <code>bool disableRtc = 19;</code>
         * @return The disableRtc.
         */
        @Override
        public boolean getDisableRtc() {
            return disableRtc_;
        }
        /**
         * <code>bool disableRtc = 19;</code>
         * @param value The disableRtc to set.
         * @return This builder for chaining.
         */
        public Builder setDisableRtc(boolean value) {

            // Setting false is the same as clearing.
            disableRtc_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>bool disableRtc = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearDisableRtc() {

            disableRtc_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 20, starting as "".
         */
        private Object address_ = "";
        /**
         * <code>string address = 20;</code>
         * @return The address.
         */
        @Override
        public String getAddress() {
            Object ref = address_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                address_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string address = 20;</code>
         * @return The bytes for address.
         */
        @Override
        public ByteString
        getAddressBytes() {
            Object ref = address_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                address_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string address = 20;</code>
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The String is stored directly; encoding waits until the bytes are requested.
            address_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string address = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearAddress() {

            // Clearing restores "" from the default instance.
            address_ = getDefaultInstance().getAddress();
            onChanged();
            return this;
        }
        /**
         * <code>string address = 20;</code>
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8 before they are stored.
            checkByteStringIsUtf8(value);

            address_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 21, starting as "".
         */
        private Object description_ = "";
        /**
         * <code>string description = 21;</code>
         * @return The description.
         */
        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string description = 21;</code>
         * @return The bytes for description.
         */
        @Override
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string description = 21;</code>
         * @param value The description to set.
         * @return This builder for chaining.
         */
        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // No length limit is applied; the value's size only affects the length prefix.
            description_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string description = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }
        /**
         * <code>string description = 21;</code>
         * @param value The bytes for description to set.
         * @return This builder for chaining.
         */
        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 22, starting as "".
         */
        private Object latitude_ = "";
        /**
         * <code>string latitude = 22;</code>
         * @return The latitude.
         */
        @Override
        public String getLatitude() {
            Object ref = latitude_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                latitude_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string latitude = 22;</code>
         * @return The bytes for latitude.
         */
        @Override
        public ByteString
        getLatitudeBytes() {
            Object ref = latitude_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                latitude_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string latitude = 22;</code>
         * @param value The latitude to set.
         * @return This builder for chaining.
         */
        public Builder setLatitude(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Any non-null text is stored; no coordinate format is checked.
            latitude_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string latitude = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearLatitude() {

            latitude_ = getDefaultInstance().getLatitude();
            onChanged();
            return this;
        }
        /**
         * <code>string latitude = 22;</code>
         * @param value The bytes for latitude to set.
         * @return This builder for chaining.
         */
        public Builder setLatitudeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8 before they are stored.
            checkByteStringIsUtf8(value);

            latitude_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 23, starting as "".
         */
        private Object longitude_ = "";
        /**
         * <code>string longitude = 23;</code>
         * @return The longitude.
         */
        @Override
        public String getLongitude() {
            Object ref = longitude_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                longitude_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string longitude = 23;</code>
         * @return The bytes for longitude.
         */
        @Override
        public ByteString
        getLongitudeBytes() {
            Object ref = longitude_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                longitude_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string longitude = 23;</code>
         * @param value The longitude to set.
         * @return This builder for chaining.
         */
        public Builder setLongitude(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            longitude_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string longitude = 23;</code>
         * @return This builder for chaining.
         */
        public Builder clearLongitude() {

            // Clearing restores "" from the default instance.
            longitude_ = getDefaultInstance().getLongitude();
            onChanged();
            return this;
        }
        /**
         * <code>string longitude = 23;</code>
         * @param value The bytes for longitude to set.
         * @return This builder for chaining.
         */
        public Builder setLongitudeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            longitude_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder storage for field 24, starting as "".
         */
        private Object reason_ = "";
        /**
         * <code>string reason = 24;</code>
         * @return The reason.
         */
        @Override
        public String getReason() {
            Object ref = reason_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                reason_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string reason = 24;</code>
         * @return The bytes for reason.
         */
        @Override
        public ByteString
        getReasonBytes() {
            Object ref = reason_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                reason_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string reason = 24;</code>
         * @param value The reason to set.
         * @return This builder for chaining.
         */
        public Builder setReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            reason_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string reason = 24;</code>
         * @return This builder for chaining.
         */
        public Builder clearReason() {

            // Clearing restores "" from the default instance.
            reason_ = getDefaultInstance().getReason();
            onChanged();
            return this;
        }
        /**
         * <code>string reason = 24;</code>
         * @param value The bytes for reason to set.
         * @return This builder for chaining.
         */
        public Builder setReasonBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes must be valid UTF-8 before they are stored.
            checkByteStringIsUtf8(value);

            reason_ = value;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, starting at 0 like the message's default.
         */
        private int judgeStatus_ = 0;
        /**
         * <code>.GroupChatJudgeStatus judge_status = 25;</code>
         * @return The enum numeric value on the wire for judgeStatus.
         */
        @Override public int getJudgeStatusValue() {
            return judgeStatus_;
        }
        /**
         * <code>.GroupChatJudgeStatus judge_status = 25;</code>
         * @param value The enum numeric value on the wire for judgeStatus to set.
         * @return This builder for chaining.
         */
        public Builder setJudgeStatusValue(int value) {

            // Any int is stored, including numbers with no GroupChatJudgeStatus constant;
            // getJudgeStatus then returns UNRECOGNIZED for them.
            judgeStatus_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.GroupChatJudgeStatus judge_status = 25;</code>
         * @return The judgeStatus.
         */
        @Override
        public GroupChatJudgeStatus getJudgeStatus() {
            @SuppressWarnings("deprecation")
            GroupChatJudgeStatus result = GroupChatJudgeStatus.valueOf(judgeStatus_);
            // Numbers without a constant map to UNRECOGNIZED instead of null.
            return result == null ? GroupChatJudgeStatus.UNRECOGNIZED : result;
        }
        /**
         * <code>.GroupChatJudgeStatus judge_status = 25;</code>
         * @param value The judgeStatus to set.
         * @return This builder for chaining.
         */
        public Builder setJudgeStatus(GroupChatJudgeStatus value) {
            // null is refused; clearJudgeStatus resets the field instead.
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number, so getJudgeStatusValue afterwards returns that
            // number.
            judgeStatus_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.GroupChatJudgeStatus judge_status = 25;</code>
         * @return This builder for chaining.
         */
        public Builder clearJudgeStatus() {

            // Clearing stores 0, the same raw value the message constructor uses.
            judgeStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the uint32 field 26 in a signed int.
         */
        private int categoryId_ ;
        /**
         * <pre>
         *群分类id
         * </pre>
         *
         * <code>uint32 categoryId = 26;</code>
         * @return The categoryId.
         */
        @Override
        public int getCategoryId() {
            return categoryId_;
        }
        /**
         * <pre>
         *群分类id
         * </pre>
         *
         * <code>uint32 categoryId = 26;</code>
         * @param value The categoryId to set.
         * @return This builder for chaining.
         */
        public Builder setCategoryId(int value) {

            // Takes the low 32 bits of the unsigned value; values above 2^31 - 1 are passed as
            // their negative int form.
            categoryId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *群分类id
         * </pre>
         *
         * <code>uint32 categoryId = 26;</code>
         * @return This builder for chaining.
         */
        public Builder clearCategoryId() {

            // Clearing stores 0, which writeTo omits.
            categoryId_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number for field 27, starting at 0.
         */
        private int publicedStatus_ = 0;
        /**
         * <code>.GroupChatPublicStatus publiced_status = 27;</code>
         * @return The enum numeric value on the wire for publicedStatus.
         */
        @Override public int getPublicedStatusValue() {
            return publicedStatus_;
        }
        /**
         * <code>.GroupChatPublicStatus publiced_status = 27;</code>
         * @param value The enum numeric value on the wire for publicedStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPublicedStatusValue(int value) {

            // Any int is stored, whether or not GroupChatPublicStatus has a constant for it.
            publicedStatus_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>.GroupChatPublicStatus publiced_status = 27;</code>
         * @return The publicedStatus.
         */
        @Override
        public GroupChatPublicStatus getPublicedStatus() {
            @SuppressWarnings("deprecation")
            GroupChatPublicStatus result = GroupChatPublicStatus.valueOf(publicedStatus_);
            // Numbers without a constant map to UNRECOGNIZED instead of null.
            return result == null ? GroupChatPublicStatus.UNRECOGNIZED : result;
        }
        /**
         * <code>.GroupChatPublicStatus publiced_status = 27;</code>
         * @param value The publicedStatus to set.
         * @return This builder for chaining.
         */
        public Builder setPublicedStatus(GroupChatPublicStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's wire number.
            publicedStatus_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <code>.GroupChatPublicStatus publiced_status = 27;</code>
         * @return This builder for chaining.
         */
        public Builder clearPublicedStatus() {

            // Clearing stores 0, the same raw value the message constructor uses.
            publicedStatus_ = 0;
            onChanged();
            return this;
        }
        /**
         * Replaces this builder's whole unknown field set, whereas mergeUnknownFields below
         * combines with the existing one.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        /**
         * Combines the given fields with those already held; mergeFrom(GroupInfo) uses this for
         * the other message's unknown fields.
         */
        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Built once when the class loads; newBuilder, toBuilder and Builder.mergeFrom compare against
     * this object by identity.
     */
    private static final GroupInfo DEFAULT_INSTANCE;
    static {
        // The no-argument constructor gives every field its default.
        DEFAULT_INSTANCE = new GroupInfo();
    }

    /**
     * The returned instance is shared by every caller.
     */
    public static GroupInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Creates each parsed message through the stream constructor; the inherited parseFrom methods
     * of AbstractParser add the initialization check, which always passes for this type.
     */
    private static final Parser<GroupInfo>
            PARSER = new AbstractParser<GroupInfo>() {
        @Override
        public GroupInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed through to the constructor, which rejects a null one.
            return new GroupInfo(input, extensionRegistry);
        }
    };

    /**
     * The anonymous parser has no fields of its own, so one shared instance serves every caller.
     */
    public static Parser<GroupInfo> parser() {
        return PARSER;
    }

    /**
     * Same shared parser as parser().
     */
    @Override
    public Parser<GroupInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Returns the shared default instance, whose values never change from the constructor
     * defaults.
     */
    @Override
    public GroupInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
