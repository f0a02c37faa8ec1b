/*
 * Holds one user record as an immutable protobuf message of 38 fields, plus a mutable Builder that
 * creates and edits such records. Bytes become a UserInfo through PARSER, which runs the private
 * parsing constructor: it reads tag after tag until the input ends and stores each recognised
 * field. writeTo and getSerializedSize walk the same fields back out in ascending field number and
 * skip default values. A Builder collects changes, and buildPartial copies them into a fresh
 * message; the decoration list is handed over without copying. The shared DEFAULT_INSTANCE is the
 * starting point for newBuilder. Each string field caches either a String or a ByteString,
 * depending on which accessor ran last.
 */
package com.galmevik.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Protobuf type {@code UserInfo}
 */
public final class UserInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:UserInfo)
        UserInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use UserInfo.newBuilder() to construct.
    private UserInfo(GeneratedMessageV3.Builder<?> builder) {
        // Only the Builder's buildPartial calls this constructor. The superclass constructor takes
        // over the builder's unknown fields. buildPartial then assigns every declared field one by
        // one, so any field missing from that copy keeps its Java default in the built message.
        super(builder);
    }

    private UserInfo() {
        // Every string field starts as "" and the decoration list starts as the shared empty list,
        // so no getter ever meets null. Numeric and boolean fields rely on Java's 0 and false. The
        // four message fields stay null, which the has-methods read as unset. DEFAULT_INSTANCE,
        // newInstance and the parsing constructor all begin from this state.
        username_ = "";
        avatar_ = "";
        qrcode_ = "";
        registerTime_ = "";
        registerClientIp_ = "";
        lastActiveTime_ = "";
        decoration_ = java.util.Collections.emptyList();
        ipRegion_ = "";
        regionCode_ = "";
        lastActiveIp_ = "";
        email_ = "";
        wishMemberType_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Lets the protobuf runtime create a blank instance reflectively. The parameter type only
        // keeps outside code from calling it. The object returned has the same all-default state
        // that the no-argument constructor produces.
        return new UserInfo();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds the tags that the parsing constructor could not match, or the unknown fields a
        // builder carried. writeTo appends them after the known fields, so fields this class does
        // not declare survive a parse and re-serialize round trip.
        return this.unknownFields;
    }

    private UserInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so every field absent from the input keeps its
        // default. The loop below only overwrites fields whose tags actually appear, and a later
        // occurrence of a scalar tag overwrites an earlier one.
        this();
        // Fails at once on a null registry. The nested readMessage calls for region, card,
        // settings, decoration and status all pass it straight through.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that decoration_ now points at a private ArrayList created during this
        // parse. Until the bit is set, decoration_ is still the shared empty list from the
        // no-argument constructor and must not be appended to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, and otherwise (field number << 3) | wire
                // type. For example, username is field 2 with wire type 2 (length-delimited),
                // which gives 2*8+2 = 18, the case further down.
                int tag = input.readTag();
                switch (tag) {
                    // A zero tag ends the message cleanly. A stream that stops in the middle of a
                    // field makes the read call throw instead, and the catch blocks below handle
                    // that.
                    case 0:
                        done = true;
                        break;
                    // Tag 8 is field 1 with wire type 0 (varint). The uint64 is stored in a signed
                    // long, so a sender's 2^64-1 arrives here as -1. Code that compares or prints
                    // user ids must treat the bits as unsigned.
                    case 8: {

                        userId_ = input.readUInt64();
                        break;
                    }
                    // readStringRequireUtf8 rejects malformed UTF-8 with
                    // InvalidProtocolBufferException. Every string field parsed by this
                    // constructor therefore holds a decoded String, never raw bytes.
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        username_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        avatar_ = s;
                        break;
                    }
                    // Tag 32 is field 4 as a varint. Like field 1 it is unsigned on the wire but
                    // kept in a long.
                    case 32: {

                        pp_ = input.readUInt64();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. If the field appears more than once,
                    // the second copy is merged into the first instead of replacing it. The old
                    // value becomes a builder, the new bytes are parsed on their own, and
                    // mergeFrom overlays the new value's set fields, so fields present only in the
                    // first copy survive.
                    case 42: {
                        UserRegion.Builder subBuilder = null;
                        if (region_ != null) {
                            subBuilder = region_.toBuilder();
                        }
                        region_ = input.readMessage(UserRegion.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(region_);
                            // buildPartial skips the initialization check, which matches the
                            // partial-parse contract of this constructor.
                            region_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 48 is field 6 as a varint. An int64 keeps its sign, and a negative value
                    // takes the full ten varint bytes on the wire.
                    case 48: {

                        updateTime_ = input.readInt64();
                        break;
                    }
                    // Tag 56 is field 7. readInt32 also accepts the ten-byte sign-extended form
                    // that negative int32 values use on the wire, so negative numbers come through
                    // intact.
                    case 56: {

                        gender_ = input.readInt32();
                        break;
                    }
                    // Tag 64 is field 8 as a varint, read as a signed 64-bit value.
                    case 64: {

                        knowingDay_ = input.readInt64();
                        break;
                    }
                    // Tag 72 is field 9. The value is an int32, not a bool, so any integer the
                    // sender wrote is kept as is.
                    case 72: {

                        isBlack_ = input.readInt32();
                        break;
                    }
                    // Tag 80 is field 10, and tag 88 just below is field 11. Both are plain int32
                    // varints with no range check here.
                    case 80: {

                        isFriend_ = input.readInt32();
                        break;
                    }
                    case 88: {

                        role_ = input.readInt32();
                        break;
                    }
                    // Tag 98 is field 12 with wire type 2: 12*8+2 = 98.
                    case 98: {
                        String s = input.readStringRequireUtf8();

                        qrcode_ = s;
                        break;
                    }
                    // Tag 106 is field 13 (13*8+2). It follows the same merge-on-repeat rule as
                    // region: a second card entry is layered onto the first instead of discarding
                    // it.
                    case 106: {
                        BusinessCardInfo.Builder subBuilder = null;
                        if (card_ != null) {
                            subBuilder = card_.toBuilder();
                        }
                        card_ = input.readMessage(BusinessCardInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(card_);
                            card_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 114 is field 14 (14*8+2). A repeated settings entry merges like region
                    // and card.
                    case 114: {
                        UserSettings.Builder subBuilder = null;
                        if (settings_ != null) {
                            subBuilder = settings_.toBuilder();
                        }
                        settings_ = input.readMessage(UserSettings.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(settings_);
                            settings_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 120 is field 15 as a varint. readBool treats any nonzero varint as true,
                    // so a sender's 2 also reads as true.
                    case 120: {

                        updateStatus_ = input.readBool();
                        break;
                    }
                    // Tag 128 is the first tag that needs two varint bytes on the wire (0x80
                    // 0x01), because 16*8 = 128 no longer fits in seven bits. readTag hides that
                    // difference, so the case label is simply the full number.
                    case 128: {

                        hasPassword_ = input.readBool();
                        break;
                    }
                    // Tag 136 is field 17 as a varint. Tags 144, 152 and 160 below are fields 18,
                    // 19 and 20 in the same way: 18*8, 19*8 and 20*8.
                    case 136: {

                        blockedTime_ = input.readInt64();
                        break;
                    }
                    case 144: {

                        sendFriendApply_ = input.readBool();
                        break;
                    }
                    case 152: {

                        verifyStatus_ = input.readInt32();
                        break;
                    }
                    case 160: {

                        handVerifyStatus_ = input.readInt32();
                        break;
                    }
                    // Tag 170 is field 21 (21*8+2). Tags 178 and 186 below are fields 22 and 23,
                    // also length-delimited UTF-8 strings.
                    case 170: {
                        String s = input.readStringRequireUtf8();

                        registerTime_ = s;
                        break;
                    }
                    case 178: {
                        String s = input.readStringRequireUtf8();

                        registerClientIp_ = s;
                        break;
                    }
                    case 186: {
                        String s = input.readStringRequireUtf8();

                        lastActiveTime_ = s;
                        break;
                    }
                    // Tag 192 is field 24 as a varint. Like user_id, the uint64 is kept in a long,
                    // and values at or above 2^63 read back as negative.
                    case 192: {

                        infoChangeBit_ = input.readUInt64();
                        break;
                    }
                    // Tag 202 is field 25 (25*8+2). The first decoration element replaces the
                    // shared empty list with a new ArrayList and sets bit 0x1. Later elements skip
                    // this step and append in input order, so entries A then B give the list [A,
                    // B].
                    case 202: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            decoration_ = new java.util.ArrayList<UserDecoration>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // Each occurrence of the tag carries exactly one UserDecoration. Unlike
                        // the singular message fields above, repeated entries are never merged
                        // with each other.
                        decoration_.add(
                                input.readMessage(UserDecoration.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 210 is field 26 and tag 226 further down is field 28; both are
                    // length-delimited strings. Tag 216 in between is field 27, an int64 varint.
                    case 210: {
                        String s = input.readStringRequireUtf8();

                        ipRegion_ = s;
                        break;
                    }
                    case 216: {

                        countryCode_ = input.readInt64();
                        break;
                    }
                    case 226: {
                        String s = input.readStringRequireUtf8();

                        regionCode_ = s;
                        break;
                    }
                    // Tag 234 is field 29 and tag 242 is field 30 (30*8+2), both strings. Tag 248
                    // after them is field 31, an int32 varint.
                    case 234: {
                        String s = input.readStringRequireUtf8();

                        lastActiveIp_ = s;
                        break;
                    }
                    case 242: {
                        String s = input.readStringRequireUtf8();

                        email_ = s;
                        break;
                    }
                    case 248: {

                        level_ = input.readInt32();
                        break;
                    }
                    // Tag 256 is field 32. readEnum returns the raw number without checking it
                    // against MemberType. A number this code does not know is kept as is and
                    // survives re-serialization; getWishMemberType later reports it as
                    // UNRECOGNIZED.
                    case 256: {
                        int rawValue = input.readEnum();

                        wishMemberType_ = rawValue;
                        break;
                    }
                    // Tag 264 is field 33 as a signed 64-bit varint.
                    case 264: {

                        wishMemberExpireTime_ = input.readInt64();
                        break;
                    }
                    // Tag 274 is field 34 (34*8+2). A repeated status entry merges into the first
                    // one, as with region.
                    case 274: {
                        UserStatus.Builder subBuilder = null;
                        if (status_ != null) {
                            subBuilder = status_.toBuilder();
                        }
                        status_ = input.readMessage(UserStatus.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(status_);
                            status_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 280 is field 35 and tag 288 is field 36, varint int32 and uint64. Tags
                    // 296 and 304 are the two final boolean fields, 37 and 38.
                    case 280: {

                        destroyPasswordStatus_ = input.readInt32();
                        break;
                    }
                    case 288: {

                        creatorUserId_ = input.readUInt64();
                        break;
                    }
                    case 296: {

                        isNotAllowUpdateGender_ = input.readBool();
                        break;
                    }
                    case 304: {

                        isJumpInfoSetting_ = input.readBool();
                        break;
                    }
                    default: {
                        // Tags that match no case go into unknownFields. parseUnknownField returns
                        // false only for an end-group tag, and that ends this message's loop
                        // without reading further.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far to the exception. Builder.mergeFrom uses this to
            // merge a partial message before it rethrows.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other IOException, for example one from the underlying stream, is wrapped.
            // Callers of parsePartialFrom then see a single exception type, which again carries
            // the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure. Even a partial message handed out
            // through the exception therefore gets a read-only decoration list and a built
            // unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                decoration_ = java.util.Collections.unmodifiableList(decoration_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Returns the schema descriptor held by Cmd. Reflection, the field accessor table and
        // hashCode all rely on this value.
        return Cmd.internal_static_UserInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to UserInfo and Builder
        // on first use and returns the same table on later calls. The Builder's override uses the
        // same table.
        return Cmd.internal_static_UserInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        UserInfo.class, Builder.class);
    }

    /**
     * The field-number constants match the numbers used in the switch and in writeTo. hashCode
     * mixes them in, so the same value stored in two different fields hashes differently.
     */
    public static final int USER_ID_FIELD_NUMBER = 1;
    private long userId_;

    /**
     * <pre>
     * 用户id
     * </pre>
     *
     * <code>uint64 user_id = 1;</code>
     *
     * @return The userId.
     */
    @Override
    public long getUserId() {
        // Returns the raw 64 bits. Use Long.toUnsignedString or Long.compareUnsigned when the
        // value may exceed Long.MAX_VALUE, because a plain comparison puts large ids below zero.
        return userId_;
    }

    public static final int USERNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString with the same UTF-8 text. The getters below convert
     * lazily and store the converted form back. volatile makes that replacement visible across
     * threads; both forms carry identical text, so two threads converting at once only repeat the
     * work.
     */
    private volatile Object username_;

    /**
     * <pre>
     * 用户名
     * </pre>
     *
     * <code>string username = 2;</code>
     *
     * @return The username.
     */
    @Override
    public String getUsername() {
        // Parsing always stores a String here. buildPartial, however, can copy in a ByteString
        // that was set through setUsernameBytes. In that case the bytes are decoded once and the
        // String replaces them.
        Object ref = username_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            username_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 用户名
     * </pre>
     *
     * <code>string username = 2;</code>
     *
     * @return The bytes for username.
     */
    @Override
    public ByteString
    getUsernameBytes() {
        // Works the other way round: it encodes the String once and caches the ByteString. writeTo
        // and getSerializedSize call this method, so after serialization the field holds bytes,
        // and the next getUsername decodes them again.
        Object ref = username_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            username_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int AVATAR_FIELD_NUMBER = 3;
    private volatile Object avatar_;

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     *
     * @return The avatar.
     */
    @Override
    public String getAvatar() {
        // Uses the same dual-form caching as username. Each string field switches between its two
        // forms independently of the others.
        Object ref = avatar_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            avatar_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 用户头像
     * </pre>
     *
     * <code>string avatar = 3;</code>
     *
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

    public static final int PP_FIELD_NUMBER = 4;
    private long pp_;

    /**
     * <pre>
     * pp个性id
     * </pre>
     *
     * <code>uint64 pp = 4;</code>
     *
     * @return The pp.
     */
    @Override
    public long getPp() {
        return pp_;
    }

    public static final int REGION_FIELD_NUMBER = 5;
    /**
     * Null means the field was never set. getRegion substitutes the default instance, so hasRegion
     * is the only way to tell an absent region from an empty one.
     */
    private UserRegion region_;

    /**
     * <pre>
     * 用户地区
     * </pre>
     *
     * <code>.UserRegion region = 5;</code>
     *
     * @return Whether the region field is set.
     */
    @Override
    public boolean hasRegion() {
        return region_ != null;
    }

    /**
     * <pre>
     * 用户地区
     * </pre>
     *
     * <code>.UserRegion region = 5;</code>
     *
     * @return The region.
     */
    @Override
    public UserRegion getRegion() {
        // Never returns null, so chained calls on a message without a region do not throw
        // NullPointerException. They read the default UserRegion's values instead.
        return region_ == null ? UserRegion.getDefaultInstance() : region_;
    }

    /**
     * <pre>
     * 用户地区
     * </pre>
     *
     * <code>.UserRegion region = 5;</code>
     */
    @Override
    public UserRegionOrBuilder getRegionOrBuilder() {
        // On an immutable message the message itself serves as the OrBuilder view. Only the
        // Builder's version can return a live nested builder.
        return getRegion();
    }

    public static final int UPDATE_TIME_FIELD_NUMBER = 6;
    private long updateTime_;

    /**
     * <pre>
     * 个人信息更新时间
     * </pre>
     *
     * <code>int64 update_time = 6;</code>
     *
     * @return The updateTime.
     */
    @Override
    public long getUpdateTime() {
        return updateTime_;
    }

    public static final int GENDER_FIELD_NUMBER = 7;
    private int gender_;

    /**
     * <pre>
     * 性别
     * </pre>
     *
     * <code>int32 gender = 7;</code>
     *
     * @return The gender.
     */
    @Override
    public int getGender() {
        return gender_;
    }

    public static final int KNOWING_DAY_FIELD_NUMBER = 8;
    private long knowingDay_;

    /**
     * <pre>
     * 相识天数
     * </pre>
     *
     * <code>int64 knowing_day = 8;</code>
     *
     * @return The knowingDay.
     */
    @Override
    public long getKnowingDay() {
        return knowingDay_;
    }

    public static final int IS_BLACK_FIELD_NUMBER = 9;
    /**
     * Stored as an int32, not a bool, so any integer survives. writeTo leaves it out only when it
     * is exactly 0, so a value of 2 is sent and compared just like 1.
     */
    private int isBlack_;

    /**
     * <pre>
     * 是否黑名单用户
     * </pre>
     *
     * <code>int32 is_black = 9;</code>
     *
     * @return The isBlack.
     */
    @Override
    public int getIsBlack() {
        return isBlack_;
    }

    public static final int IS_FRIEND_FIELD_NUMBER = 10;
    private int isFriend_;

    /**
     * <pre>
     * 是否好友
     * </pre>
     *
     * <code>int32 is_friend = 10;</code>
     *
     * @return The isFriend.
     */
    @Override
    public int getIsFriend() {
        return isFriend_;
    }

    public static final int ROLE_FIELD_NUMBER = 11;
    private int role_;

    /**
     * <pre>
     * 用户角色
     * </pre>
     *
     * <code>int32 role = 11;</code>
     *
     * @return The role.
     */
    @Override
    public int getRole() {
        return role_;
    }

    public static final int QRCODE_FIELD_NUMBER = 12;
    private volatile Object qrcode_;

    /**
     * <pre>
     * 个人二维码
     * </pre>
     *
     * <code>string qrcode = 12;</code>
     *
     * @return The qrcode.
     */
    @Override
    public String getQrcode() {
        Object ref = qrcode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            qrcode_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 个人二维码
     * </pre>
     *
     * <code>string qrcode = 12;</code>
     *
     * @return The bytes for qrcode.
     */
    @Override
    public ByteString
    getQrcodeBytes() {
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

    public static final int CARD_FIELD_NUMBER = 13;
    /**
     * Uses the same presence model as region: null means unset, and hasCard decides whether
     * writeTo, equals and hashCode consider the field at all.
     */
    private BusinessCardInfo card_;

    /**
     * <pre>
     * 名片信息
     * </pre>
     *
     * <code>.BusinessCardInfo card = 13;</code>
     *
     * @return Whether the card field is set.
     */
    @Override
    public boolean hasCard() {
        return card_ != null;
    }

    /**
     * <pre>
     * 名片信息
     * </pre>
     *
     * <code>.BusinessCardInfo card = 13;</code>
     *
     * @return The card.
     */
    @Override
    public BusinessCardInfo getCard() {
        return card_ == null ? BusinessCardInfo.getDefaultInstance() : card_;
    }

    /**
     * <pre>
     * 名片信息
     * </pre>
     *
     * <code>.BusinessCardInfo card = 13;</code>
     */
    @Override
    public BusinessCardInfoOrBuilder getCardOrBuilder() {
        return getCard();
    }

    public static final int SETTINGS_FIELD_NUMBER = 14;
    private UserSettings settings_;

    /**
     * <pre>
     * 用户设置
     * </pre>
     *
     * <code>.UserSettings settings = 14;</code>
     *
     * @return Whether the settings field is set.
     */
    @Override
    public boolean hasSettings() {
        return settings_ != null;
    }

    /**
     * <pre>
     * 用户设置
     * </pre>
     *
     * <code>.UserSettings settings = 14;</code>
     *
     * @return The settings.
     */
    @Override
    public UserSettings getSettings() {
        return settings_ == null ? UserSettings.getDefaultInstance() : settings_;
    }

    /**
     * <pre>
     * 用户设置
     * </pre>
     *
     * <code>.UserSettings settings = 14;</code>
     */
    @Override
    public UserSettingsOrBuilder getSettingsOrBuilder() {
        return getSettings();
    }

    public static final int UPDATE_STATUS_FIELD_NUMBER = 15;
    private boolean updateStatus_;

    /**
     * <pre>
     * 是否可以修改
     * </pre>
     *
     * <code>bool update_status = 15;</code>
     *
     * @return The updateStatus.
     */
    @Override
    public boolean getUpdateStatus() {
        return updateStatus_;
    }

    public static final int HAS_PASSWORD_FIELD_NUMBER = 16;
    private boolean hasPassword_;

    /**
     * <pre>
     * 是否设置密码
     * </pre>
     *
     * <code>bool has_password = 16;</code>
     *
     * @return The hasPassword.
     */
    @Override
    public boolean getHasPassword() {
        return hasPassword_;
    }

    public static final int BLOCKED_TIME_FIELD_NUMBER = 17;
    private long blockedTime_;

    /**
     * <pre>
     * 封号时间
     * </pre>
     *
     * <code>int64 blocked_time = 17;</code>
     *
     * @return The blockedTime.
     */
    @Override
    public long getBlockedTime() {
        return blockedTime_;
    }

    public static final int SEND_FRIEND_APPLY_FIELD_NUMBER = 18;
    private boolean sendFriendApply_;

    /**
     * <pre>
     * 是否已发送好友申请
     * </pre>
     *
     * <code>bool send_friend_apply = 18;</code>
     *
     * @return The sendFriendApply.
     */
    @Override
    public boolean getSendFriendApply() {
        return sendFriendApply_;
    }

    public static final int VERIFY_STATUS_FIELD_NUMBER = 19;
    private int verifyStatus_;

    /**
     * <pre>
     * 机器审核状态
     * </pre>
     *
     * <code>int32 verify_status = 19;</code>
     *
     * @return The verifyStatus.
     */
    @Override
    public int getVerifyStatus() {
        return verifyStatus_;
    }

    public static final int HAND_VERIFY_STATUS_FIELD_NUMBER = 20;
    private int handVerifyStatus_;

    /**
     * <pre>
     * 人工审核状态
     * </pre>
     *
     * <code>int32 hand_verify_status = 20;</code>
     *
     * @return The handVerifyStatus.
     */
    @Override
    public int getHandVerifyStatus() {
        return handVerifyStatus_;
    }

    public static final int REGISTER_TIME_FIELD_NUMBER = 21;
    private volatile Object registerTime_;

    /**
     * <pre>
     * 注册时间
     * </pre>
     *
     * <code>string register_time = 21;</code>
     *
     * @return The registerTime.
     */
    @Override
    public String getRegisterTime() {
        Object ref = registerTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            registerTime_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 注册时间
     * </pre>
     *
     * <code>string register_time = 21;</code>
     *
     * @return The bytes for registerTime.
     */
    @Override
    public ByteString
    getRegisterTimeBytes() {
        Object ref = registerTime_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            registerTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REGISTER_CLIENT_IP_FIELD_NUMBER = 22;
    private volatile Object registerClientIp_;

    /**
     * <pre>
     * 注册ip
     * </pre>
     *
     * <code>string register_client_ip = 22;</code>
     *
     * @return The registerClientIp.
     */
    @Override
    public String getRegisterClientIp() {
        Object ref = registerClientIp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            registerClientIp_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 注册ip
     * </pre>
     *
     * <code>string register_client_ip = 22;</code>
     *
     * @return The bytes for registerClientIp.
     */
    @Override
    public ByteString
    getRegisterClientIpBytes() {
        Object ref = registerClientIp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            registerClientIp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LAST_ACTIVE_TIME_FIELD_NUMBER = 23;
    private volatile Object lastActiveTime_;

    /**
     * <pre>
     * 最后活跃时间
     * </pre>
     *
     * <code>string last_active_time = 23;</code>
     *
     * @return The lastActiveTime.
     */
    @Override
    public String getLastActiveTime() {
        Object ref = lastActiveTime_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastActiveTime_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 最后活跃时间
     * </pre>
     *
     * <code>string last_active_time = 23;</code>
     *
     * @return The bytes for lastActiveTime.
     */
    @Override
    public ByteString
    getLastActiveTimeBytes() {
        Object ref = lastActiveTime_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lastActiveTime_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INFO_CHANGE_BIT_FIELD_NUMBER = 24;
    private long infoChangeBit_;

    /**
     * <pre>
     * 刷新信息bit位
     * </pre>
     *
     * <code>uint64 info_change_bit = 24;</code>
     *
     * @return The infoChangeBit.
     */
    @Override
    public long getInfoChangeBit() {
        return infoChangeBit_;
    }

    public static final int DECORATION_FIELD_NUMBER = 25;
    /**
     * After parsing or building, the paths shown store one of four things here: the shared empty
     * list, an unmodifiableList wrapper, a list taken from another message, or the list built by
     * the field builder. The getters below return it directly without copying.
     */
    private List<UserDecoration> decoration_;

    /**
     * <pre>
     * 用户装饰信息
     * </pre>
     *
     * <code>repeated .UserDecoration decoration = 25;</code>
     */
    @Override
    public List<UserDecoration> getDecorationList() {
        return decoration_;
    }

    /**
     * <pre>
     * 用户装饰信息
     * </pre>
     *
     * <code>repeated .UserDecoration decoration = 25;</code>
     */
    @Override
    public List<? extends UserDecorationOrBuilder>
    getDecorationOrBuilderList() {
        return decoration_;
    }

    /**
     * <pre>
     * 用户装饰信息
     * </pre>
     *
     * <code>repeated .UserDecoration decoration = 25;</code>
     */
    @Override
    public int getDecorationCount() {
        // Reads the size straight from the list. Every construction path sets a non-null list, so
        // there is no null case.
        return decoration_.size();
    }

    /**
     * <pre>
     * 用户装饰信息
     * </pre>
     *
     * <code>repeated .UserDecoration decoration = 25;</code>
     */
    @Override
    public UserDecoration getDecoration(int index) {
        // The index must be in 0..getDecorationCount()-1. Any other index makes the list throw
        // IndexOutOfBoundsException.
        return decoration_.get(index);
    }

    /**
     * <pre>
     * 用户装饰信息
     * </pre>
     *
     * <code>repeated .UserDecoration decoration = 25;</code>
     */
    @Override
    public UserDecorationOrBuilder getDecorationOrBuilder(
            int index) {
        return decoration_.get(index);
    }

    public static final int IP_REGION_FIELD_NUMBER = 26;
    /**
     * Uses the same String-or-ByteString holder as the other string fields. The parse loop always
     * fills it with a String, and the bytes form only appears after getIpRegionBytes or a builder
     * copy.
     */
    private volatile Object ipRegion_;

    /**
     * <pre>
     * 注册ip地区地址
     * </pre>
     *
     * <code>string ip_region = 26;</code>
     *
     * @return The ipRegion.
     */
    @Override
    public String getIpRegion() {
        Object ref = ipRegion_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            ipRegion_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 注册ip地区地址
     * </pre>
     *
     * <code>string ip_region = 26;</code>
     *
     * @return The bytes for ipRegion.
     */
    @Override
    public ByteString
    getIpRegionBytes() {
        Object ref = ipRegion_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            ipRegion_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int COUNTRY_CODE_FIELD_NUMBER = 27;
    private long countryCode_;

    /**
     * <pre>
     * 国家编码
     * </pre>
     *
     * <code>int64 country_code = 27;</code>
     *
     * @return The countryCode.
     */
    @Override
    public long getCountryCode() {
        return countryCode_;
    }

    public static final int REGION_CODE_FIELD_NUMBER = 28;
    private volatile Object regionCode_;

    /**
     * 地区编码
     *
     * <code>string region_code = 28;</code>
     *
     * @return The regionCode.
     */
    @Override
    public String getRegionCode() {
        Object ref = regionCode_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            regionCode_ = s;
            return s;
        }
    }

    /**
     * 地区编码
     *
     * <code>string region_code = 28;</code>
     *
     * @return The bytes for regionCode.
     */
    @Override
    public ByteString
    getRegionCodeBytes() {
        Object ref = regionCode_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            regionCode_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LAST_ACTIVE_IP_FIELD_NUMBER = 29;
    private volatile Object lastActiveIp_;

    /**
     * <pre>
     * 最后活跃ip
     * </pre>
     *
     * <code>string last_active_ip = 29;</code>
     *
     * @return The lastActiveIp.
     */
    @Override
    public String getLastActiveIp() {
        Object ref = lastActiveIp_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            lastActiveIp_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 最后活跃ip
     * </pre>
     *
     * <code>string last_active_ip = 29;</code>
     *
     * @return The bytes for lastActiveIp.
     */
    @Override
    public ByteString
    getLastActiveIpBytes() {
        Object ref = lastActiveIp_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            lastActiveIp_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EMAIL_FIELD_NUMBER = 30;
    private volatile Object email_;

    /**
     * <pre>
     * 邮箱
     * </pre>
     *
     * <code>string email = 30;</code>
     *
     * @return The email.
     */
    @Override
    public String getEmail() {
        Object ref = email_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            email_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 邮箱
     * </pre>
     *
     * <code>string email = 30;</code>
     *
     * @return The bytes for email.
     */
    @Override
    public ByteString
    getEmailBytes() {
        Object ref = email_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            email_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int LEVEL_FIELD_NUMBER = 31;
    private int level_;

    /**
     * <code>int32 level = 31;</code>
     *
     * @return The level.
     */
    @Override
    public int getLevel() {
        return level_;
    }

    public static final int WISH_MEMBER_TYPE_FIELD_NUMBER = 32;
    /**
     * Holds the enum's wire number rather than a MemberType constant. Numbers outside the known
     * constants are kept exactly and written back unchanged.
     */
    private int wishMemberType_;

    /**
     * <pre>
     * 会员类型
     * </pre>
     *
     * <code>.MemberType wish_member_type = 32;</code>
     *
     * @return The enum numeric value on the wire for wishMemberType.
     */
    @Override
    public int getWishMemberTypeValue() {
        return wishMemberType_;
    }

    /**
     * <pre>
     * 会员类型
     * </pre>
     *
     * <code>.MemberType wish_member_type = 32;</code>
     *
     * @return The wishMemberType.
     */
    @Override
    public MemberType getWishMemberType() {
        // The deprecated valueOf(int) returns null for an unknown number, and this method reports
        // that case as UNRECOGNIZED. getWishMemberTypeValue still returns the number itself, so
        // callers that need the exact value should use that method.
        @SuppressWarnings("deprecation")
        MemberType result = MemberType.valueOf(wishMemberType_);
        return result == null ? MemberType.UNRECOGNIZED : result;
    }

    public static final int WISH_MEMBER_EXPIRE_TIME_FIELD_NUMBER = 33;
    private long wishMemberExpireTime_;

    /**
     * <pre>
     * 会员过期时间
     * </pre>
     *
     * <code>int64 wish_member_expire_time = 33;</code>
     *
     * @return The wishMemberExpireTime.
     */
    @Override
    public long getWishMemberExpireTime() {
        return wishMemberExpireTime_;
    }

    public static final int STATUS_FIELD_NUMBER = 34;
    private UserStatus status_;

    /**
     * <pre>
     * 用户状态
     * </pre>
     *
     * <code>.UserStatus status = 34;</code>
     *
     * @return Whether the status field is set.
     */
    @Override
    public boolean hasStatus() {
        return status_ != null;
    }

    /**
     * <pre>
     * 用户状态
     * </pre>
     *
     * <code>.UserStatus status = 34;</code>
     *
     * @return The status.
     */
    @Override
    public UserStatus getStatus() {
        return status_ == null ? UserStatus.getDefaultInstance() : status_;
    }

    /**
     * <pre>
     * 用户状态
     * </pre>
     *
     * <code>.UserStatus status = 34;</code>
     */
    @Override
    public UserStatusOrBuilder getStatusOrBuilder() {
        return getStatus();
    }

    public static final int DESTROY_PASSWORD_STATUS_FIELD_NUMBER = 35;
    private int destroyPasswordStatus_;

    /**
     * <pre>
     * 密码销毁状态
     * </pre>
     *
     * <code>int32 destroy_password_status = 35;</code>
     *
     * @return The destroyPasswordStatus.
     */
    @Override
    public int getDestroyPasswordStatus() {
        return destroyPasswordStatus_;
    }

    public static final int CREATOR_USER_ID_FIELD_NUMBER = 36;
    private long creatorUserId_;

    /**
     * <pre>
     * 资料创建用户id
     * </pre>
     *
     * <code>uint64 creator_user_id = 36;</code>
     *
     * @return The creatorUserId.
     */
    @Override
    public long getCreatorUserId() {
        return creatorUserId_;
    }

    public static final int IS_NOT_ALLOW_UPDATE_GENDER_FIELD_NUMBER = 37;
    private boolean isNotAllowUpdateGender_;

    /**
     * <pre>
     * 是否不允许修改性别
     * </pre>
     *
     * <code>bool is_not_allow_update_gender = 37;</code>
     *
     * @return The isNotAllowUpdateGender.
     */
    @Override
    public boolean getIsNotAllowUpdateGender() {
        return isNotAllowUpdateGender_;
    }

    public static final int IS_JUMP_INFO_SETTING_FIELD_NUMBER = 38;
    private boolean isJumpInfoSetting_;

    /**
     * <code>bool is_jump_info_setting = 38;</code>
     *
     * @return The isJumpInfoSetting.
     */
    @Override
    public boolean getIsJumpInfoSetting() {
        return isJumpInfoSetting_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked, so the first call simply stores 1 and returns true; later calls
        // return early at the cached check.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Scalar fields are written only when they differ from their default. A field set to 0,
        // false or "" produces no bytes and reads back the same as an unset one. Fields go out in
        // ascending field number, in the same order getSerializedSize counts them.
        if (userId_ != 0L) {
            output.writeUInt64(1, userId_);
        }
        // getUsernameBytes converts and caches the UTF-8 bytes, so writeString just below reuses
        // them and does not encode the String a second time.
        if (!getUsernameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, username_);
        }
        if (!getAvatarBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, avatar_);
        }
        if (pp_ != 0L) {
            output.writeUInt64(4, pp_);
        }
        if (region_ != null) {
            // A region that is present but empty is still written, as tag 42 followed by length 0.
            // Presence here is the null check, not the content.
            output.writeMessage(5, getRegion());
        }
        if (updateTime_ != 0L) {
            output.writeInt64(6, updateTime_);
        }
        if (gender_ != 0) {
            // A negative gender is sign-extended to 64 bits by writeInt32 and costs ten bytes plus
            // the tag. A small positive value such as 1 costs one byte plus the tag.
            output.writeInt32(7, gender_);
        }
        if (knowingDay_ != 0L) {
            output.writeInt64(8, knowingDay_);
        }
        if (isBlack_ != 0) {
            output.writeInt32(9, isBlack_);
        }
        if (isFriend_ != 0) {
            output.writeInt32(10, isFriend_);
        }
        if (role_ != 0) {
            output.writeInt32(11, role_);
        }
        if (!getQrcodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, qrcode_);
        }
        if (card_ != null) {
            output.writeMessage(13, getCard());
        }
        if (settings_ != null) {
            output.writeMessage(14, getSettings());
        }
        if (updateStatus_ != false) {
            // Booleans are written only when true. A true value becomes the tag plus a single 0x01
            // byte.
            output.writeBool(15, updateStatus_);
        }
        if (hasPassword_ != false) {
            output.writeBool(16, hasPassword_);
        }
        if (blockedTime_ != 0L) {
            output.writeInt64(17, blockedTime_);
        }
        if (sendFriendApply_ != false) {
            output.writeBool(18, sendFriendApply_);
        }
        if (verifyStatus_ != 0) {
            output.writeInt32(19, verifyStatus_);
        }
        if (handVerifyStatus_ != 0) {
            output.writeInt32(20, handVerifyStatus_);
        }
        if (!getRegisterTimeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 21, registerTime_);
        }
        if (!getRegisterClientIpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 22, registerClientIp_);
        }
        if (!getLastActiveTimeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 23, lastActiveTime_);
        }
        if (infoChangeBit_ != 0L) {
            output.writeUInt64(24, infoChangeBit_);
        }
        // Each element is written as its own field-25 entry. An empty list writes nothing, and the
        // parser rebuilds the list in the same order.
        for (int i = 0; i < decoration_.size(); i++) {
            output.writeMessage(25, decoration_.get(i));
        }
        if (!getIpRegionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 26, ipRegion_);
        }
        if (countryCode_ != 0L) {
            output.writeInt64(27, countryCode_);
        }
        if (!getRegionCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 28, regionCode_);
        }
        if (!getLastActiveIpBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 29, lastActiveIp_);
        }
        if (!getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 30, email_);
        }
        if (level_ != 0) {
            output.writeInt32(31, level_);
        }
        // The enum is skipped when it equals WISH_NOT_MEMBER's number, while any other number,
        // even an unknown one, is written so that it round-trips.
        if (wishMemberType_ != MemberType.WISH_NOT_MEMBER.getNumber()) {
            output.writeEnum(32, wishMemberType_);
        }
        if (wishMemberExpireTime_ != 0L) {
            output.writeInt64(33, wishMemberExpireTime_);
        }
        if (status_ != null) {
            output.writeMessage(34, getStatus());
        }
        if (destroyPasswordStatus_ != 0) {
            output.writeInt32(35, destroyPasswordStatus_);
        }
        if (creatorUserId_ != 0L) {
            // Field 36's tag is 288, which needs two varint bytes. A large unsigned id stored as a
            // negative long then takes ten more bytes.
            output.writeUInt64(36, creatorUserId_);
        }
        if (isNotAllowUpdateGender_ != false) {
            output.writeBool(37, isNotAllowUpdateGender_);
        }
        if (isJumpInfoSetting_ != false) {
            output.writeBool(38, isJumpInfoSetting_);
        }
        // Unknown fields go last, after all known ones, whatever position they had in the original
        // input.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1 and is filled on the first call; the message is immutable, so
        // the cached value stays valid. The conditions below must match writeTo one for one.
        // Otherwise the length prefix written when this message is nested elsewhere would not
        // agree with the bytes that follow it.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (userId_ != 0L) {
            // computeUInt64Size counts the tag and the varint. For field 1 with value 300 that is
            // 1 tag byte plus 2 value bytes, since 300 needs nine bits, giving 3.
            size += CodedOutputStream
                    .computeUInt64Size(1, userId_);
        }
        if (!getUsernameBytes().isEmpty()) {
            // computeStringSize adds the tag, the length prefix and the bytes. A username of "abc"
            // as field 2 costs 1 + 1 + 3 = 5.
            size += GeneratedMessageV3.computeStringSize(2, username_);
        }
        if (!getAvatarBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, avatar_);
        }
        if (pp_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(4, pp_);
        }
        if (region_ != null) {
            // computeMessageSize asks the nested message for its own size and adds one tag byte
            // plus a varint length prefix. An empty region therefore still costs 2 bytes.
            size += CodedOutputStream
                    .computeMessageSize(5, getRegion());
        }
        if (updateTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, updateTime_);
        }
        if (gender_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(7, gender_);
        }
        if (knowingDay_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(8, knowingDay_);
        }
        if (isBlack_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(9, isBlack_);
        }
        if (isFriend_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(10, isFriend_);
        }
        if (role_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, role_);
        }
        if (!getQrcodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, qrcode_);
        }
        if (card_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(13, getCard());
        }
        if (settings_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(14, getSettings());
        }
        if (updateStatus_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(15, updateStatus_);
        }
        // Field 16 is where tags grow to two bytes. A true has_password costs 2 + 1 = 3 bytes,
        // while a true update_status in field 15 costs 1 + 1 = 2.
        if (hasPassword_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(16, hasPassword_);
        }
        if (blockedTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(17, blockedTime_);
        }
        if (sendFriendApply_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(18, sendFriendApply_);
        }
        if (verifyStatus_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(19, verifyStatus_);
        }
        if (handVerifyStatus_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(20, handVerifyStatus_);
        }
        if (!getRegisterTimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(21, registerTime_);
        }
        if (!getRegisterClientIpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(22, registerClientIp_);
        }
        if (!getLastActiveTimeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(23, lastActiveTime_);
        }
        if (infoChangeBit_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(24, infoChangeBit_);
        }
        // Each element is counted separately, because every decoration carries its own tag and
        // length prefix. Three decorations cost three tag bytes plus three prefixes on top of
        // their contents.
        for (int i = 0; i < decoration_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(25, decoration_.get(i));
        }
        if (!getIpRegionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(26, ipRegion_);
        }
        if (countryCode_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(27, countryCode_);
        }
        if (!getRegionCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(28, regionCode_);
        }
        if (!getLastActiveIpBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(29, lastActiveIp_);
        }
        if (!getEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(30, email_);
        }
        if (level_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(31, level_);
        }
        if (wishMemberType_ != MemberType.WISH_NOT_MEMBER.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(32, wishMemberType_);
        }
        if (wishMemberExpireTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(33, wishMemberExpireTime_);
        }
        if (status_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(34, getStatus());
        }
        if (destroyPasswordStatus_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(35, destroyPasswordStatus_);
        }
        if (creatorUserId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(36, creatorUserId_);
        }
        if (isNotAllowUpdateGender_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(37, isNotAllowUpdateGender_);
        }
        if (isJumpInfoSetting_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(38, isJumpInfoSetting_);
        }
        // Unknown fields count toward the size because writeTo emits them at the end.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // A reference to the same object short-circuits. Any object that is not a UserInfo goes to
        // the superclass comparison instead of returning false outright.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return super.equals(obj);
        }
        UserInfo other = (UserInfo) obj;

        if (getUserId()
                != other.getUserId()) return false;
        // Strings are compared through the getters, so a String in one message and an equal
        // ByteString in the other still match. The getters may decode and cache along the way,
        // which changes the stored form but not the result.
        if (!getUsername()
                .equals(other.getUsername())) return false;
        if (!getAvatar()
                .equals(other.getAvatar())) return false;
        if (getPp()
                != other.getPp()) return false;
        // Presence is compared before content. A message with an empty region is not equal to one
        // with no region, even though getRegion returns an equally empty value for both.
        if (hasRegion() != other.hasRegion()) return false;
        if (hasRegion()) {
            if (!getRegion()
                    .equals(other.getRegion())) return false;
        }
        if (getUpdateTime()
                != other.getUpdateTime()) return false;
        if (getGender()
                != other.getGender()) return false;
        if (getKnowingDay()
                != other.getKnowingDay()) return false;
        if (getIsBlack()
                != other.getIsBlack()) return false;
        if (getIsFriend()
                != other.getIsFriend()) return false;
        if (getRole()
                != other.getRole()) return false;
        if (!getQrcode()
                .equals(other.getQrcode())) return false;
        if (hasCard() != other.hasCard()) return false;
        if (hasCard()) {
            if (!getCard()
                    .equals(other.getCard())) return false;
        }
        if (hasSettings() != other.hasSettings()) return false;
        if (hasSettings()) {
            if (!getSettings()
                    .equals(other.getSettings())) return false;
        }
        if (getUpdateStatus()
                != other.getUpdateStatus()) return false;
        if (getHasPassword()
                != other.getHasPassword()) return false;
        if (getBlockedTime()
                != other.getBlockedTime()) return false;
        if (getSendFriendApply()
                != other.getSendFriendApply()) return false;
        if (getVerifyStatus()
                != other.getVerifyStatus()) return false;
        if (getHandVerifyStatus()
                != other.getHandVerifyStatus()) return false;
        if (!getRegisterTime()
                .equals(other.getRegisterTime())) return false;
        if (!getRegisterClientIp()
                .equals(other.getRegisterClientIp())) return false;
        if (!getLastActiveTime()
                .equals(other.getLastActiveTime())) return false;
        if (getInfoChangeBit()
                != other.getInfoChangeBit()) return false;
        // List equality is order-sensitive, so [A, B] and [B, A] make two messages unequal.
        if (!getDecorationList()
                .equals(other.getDecorationList())) return false;
        if (!getIpRegion()
                .equals(other.getIpRegion())) return false;
        if (getCountryCode()
                != other.getCountryCode()) return false;
        if (!getRegionCode()
                .equals(other.getRegionCode())) return false;
        if (!getLastActiveIp()
                .equals(other.getLastActiveIp())) return false;
        if (!getEmail()
                .equals(other.getEmail())) return false;
        if (getLevel()
                != other.getLevel()) return false;
        // Compares raw enum numbers, so two different unknown numbers stay unequal even though
        // both map to UNRECOGNIZED.
        if (wishMemberType_ != other.wishMemberType_) return false;
        if (getWishMemberExpireTime()
                != other.getWishMemberExpireTime()) return false;
        if (hasStatus() != other.hasStatus()) return false;
        if (hasStatus()) {
            if (!getStatus()
                    .equals(other.getStatus())) return false;
        }
        if (getDestroyPasswordStatus()
                != other.getDestroyPasswordStatus()) return false;
        if (getCreatorUserId()
                != other.getCreatorUserId()) return false;
        if (getIsNotAllowUpdateGender()
                != other.getIsNotAllowUpdateGender()) return false;
        if (getIsJumpInfoSetting()
                != other.getIsJumpInfoSetting()) return false;
        // Unknown fields take part as well. Two messages with identical known fields but different
        // unknown tags are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode 0 means not yet computed. A message whose real hash happens to be 0 is
        // simply recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and folds in the descriptor hash. For each field it then computes hash =
        // 37*hash + fieldNumber followed by hash = 53*hash + valueHash. Absent message fields and
        // an empty decoration list are skipped, matching equals, so messages that equals accepts
        // get the same hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + USER_ID_FIELD_NUMBER;
        // Internal.hashLong folds the two 32-bit halves of the long together, in the same way as
        // Long.hashCode.
        hash = (53 * hash) + Internal.hashLong(
                getUserId());
        hash = (37 * hash) + USERNAME_FIELD_NUMBER;
        hash = (53 * hash) + getUsername().hashCode();
        hash = (37 * hash) + AVATAR_FIELD_NUMBER;
        hash = (53 * hash) + getAvatar().hashCode();
        hash = (37 * hash) + PP_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getPp());
        if (hasRegion()) {
            hash = (37 * hash) + REGION_FIELD_NUMBER;
            hash = (53 * hash) + getRegion().hashCode();
        }
        hash = (37 * hash) + UPDATE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getUpdateTime());
        hash = (37 * hash) + GENDER_FIELD_NUMBER;
        hash = (53 * hash) + getGender();
        hash = (37 * hash) + KNOWING_DAY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getKnowingDay());
        hash = (37 * hash) + IS_BLACK_FIELD_NUMBER;
        hash = (53 * hash) + getIsBlack();
        hash = (37 * hash) + IS_FRIEND_FIELD_NUMBER;
        hash = (53 * hash) + getIsFriend();
        hash = (37 * hash) + ROLE_FIELD_NUMBER;
        hash = (53 * hash) + getRole();
        hash = (37 * hash) + QRCODE_FIELD_NUMBER;
        hash = (53 * hash) + getQrcode().hashCode();
        if (hasCard()) {
            hash = (37 * hash) + CARD_FIELD_NUMBER;
            hash = (53 * hash) + getCard().hashCode();
        }
        if (hasSettings()) {
            hash = (37 * hash) + SETTINGS_FIELD_NUMBER;
            hash = (53 * hash) + getSettings().hashCode();
        }
        hash = (37 * hash) + UPDATE_STATUS_FIELD_NUMBER;
        // Internal.hashBoolean maps true and false to two fixed constants, in the same way as
        // Boolean.hashCode.
        hash = (53 * hash) + Internal.hashBoolean(
                getUpdateStatus());
        hash = (37 * hash) + HAS_PASSWORD_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getHasPassword());
        hash = (37 * hash) + BLOCKED_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getBlockedTime());
        hash = (37 * hash) + SEND_FRIEND_APPLY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getSendFriendApply());
        hash = (37 * hash) + VERIFY_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getVerifyStatus();
        hash = (37 * hash) + HAND_VERIFY_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getHandVerifyStatus();
        hash = (37 * hash) + REGISTER_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getRegisterTime().hashCode();
        hash = (37 * hash) + REGISTER_CLIENT_IP_FIELD_NUMBER;
        hash = (53 * hash) + getRegisterClientIp().hashCode();
        hash = (37 * hash) + LAST_ACTIVE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + getLastActiveTime().hashCode();
        hash = (37 * hash) + INFO_CHANGE_BIT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getInfoChangeBit());
        // An empty list adds nothing here. This keeps the hash consistent with equals, which
        // treats all empty lists as equal.
        if (getDecorationCount() > 0) {
            hash = (37 * hash) + DECORATION_FIELD_NUMBER;
            hash = (53 * hash) + getDecorationList().hashCode();
        }
        hash = (37 * hash) + IP_REGION_FIELD_NUMBER;
        hash = (53 * hash) + getIpRegion().hashCode();
        hash = (37 * hash) + COUNTRY_CODE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCountryCode());
        hash = (37 * hash) + REGION_CODE_FIELD_NUMBER;
        hash = (53 * hash) + getRegionCode().hashCode();
        hash = (37 * hash) + LAST_ACTIVE_IP_FIELD_NUMBER;
        hash = (53 * hash) + getLastActiveIp().hashCode();
        hash = (37 * hash) + EMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getEmail().hashCode();
        hash = (37 * hash) + LEVEL_FIELD_NUMBER;
        hash = (53 * hash) + getLevel();
        hash = (37 * hash) + WISH_MEMBER_TYPE_FIELD_NUMBER;
        // Uses the raw number, consistent with equals comparing raw numbers.
        hash = (53 * hash) + wishMemberType_;
        hash = (37 * hash) + WISH_MEMBER_EXPIRE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getWishMemberExpireTime());
        if (hasStatus()) {
            hash = (37 * hash) + STATUS_FIELD_NUMBER;
            hash = (53 * hash) + getStatus().hashCode();
        }
        hash = (37 * hash) + DESTROY_PASSWORD_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getDestroyPasswordStatus();
        hash = (37 * hash) + CREATOR_USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCreatorUserId());
        hash = (37 * hash) + IS_NOT_ALLOW_UPDATE_GENDER_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsNotAllowUpdateGender());
        hash = (37 * hash) + IS_JUMP_INFO_SETTING_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsJumpInfoSetting());
        // Unknown fields are mixed in last, with multiplier 29, matching their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The overloads that take bytes or buffers parse fully in memory and report malformed data as
     * InvalidProtocolBufferException. All of them go through PARSER and therefore through the
     * parsing constructor above.
     */
    public static UserInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads let an IOException from the stream through unwrapped, by way of
     * parseWithIOException, rather than turning it into a protocol error.
     */
    public static UserInfo parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserInfo parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be
     * written back to back on one stream. At a clean end of stream it returns null instead of
     * throwing.
     */
    public static UserInfo parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static UserInfo parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static UserInfo parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        // Parses from the stream's current position until its end or a zero tag. Any limit the
        // caller has pushed on the stream bounds the read.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Lets reflective code that has an instance, but not the class, start a builder.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the branch below that returns a fresh, empty Builder
        // without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UserInfo prototype) {
        // Starts from an empty builder and merges the prototype. Its non-default scalars, set
        // message fields, decoration entries and unknown fields are copied, so the builder starts
        // equal to the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case goes straight to an empty
        // Builder. Any other message is merged field by field into the new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is passed to the new builder. onChanged reports edits to that enclosing
        // builder, so the enclosing builder knows its cached message is out of date.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code UserInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:UserInfo)
            UserInfoOrBuilder {
        /**
         * Builder mirrors every field as mutable state. The four singular message fields and the
         * decoration list each live either as a plain value or, once a nested builder is
         * requested, inside a field builder that then owns the value. buildPartial, the getters
         * and the has-methods all check which form is active first.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_UserInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_UserInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UserInfo.class, Builder.class);
        }

        // Construct using com.galmevik.proto.UserInfo.newBuilder()
        private Builder() {
            // Runs in both constructors so that, when the runtime flag is on, the decoration field
            // builder exists from the start.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a flag read from GeneratedMessageV3. When it is true, the
            // repeated field is switched to builder mode right away instead of on first request.
            if (UserInfo.alwaysUseFieldBuilders) {
                getDecorationFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // super.clear() resets the unknown fields. Each field is then set back to the value
            // the message's no-argument constructor uses, so a cleared builder builds a message
            // equal to the default instance.
            super.clear();
            userId_ = 0L;

            username_ = "";

            avatar_ = "";

            pp_ = 0L;

            // Both branches set the value to null, but the else branch also drops the nested
            // builder. hasRegion then becomes false, and edits made through a region builder
            // obtained earlier no longer reach this Builder.
            if (regionBuilder_ == null) {
                region_ = null;
            } else {
                region_ = null;
                regionBuilder_ = null;
            }
            updateTime_ = 0L;

            gender_ = 0;

            knowingDay_ = 0L;

            isBlack_ = 0;

            isFriend_ = 0;

            role_ = 0;

            qrcode_ = "";

            if (cardBuilder_ == null) {
                card_ = null;
            } else {
                card_ = null;
                cardBuilder_ = null;
            }
            if (settingsBuilder_ == null) {
                settings_ = null;
            } else {
                settings_ = null;
                settingsBuilder_ = null;
            }
            updateStatus_ = false;

            hasPassword_ = false;

            blockedTime_ = 0L;

            sendFriendApply_ = false;

            verifyStatus_ = 0;

            handVerifyStatus_ = 0;

            registerTime_ = "";

            registerClientIp_ = "";

            lastActiveTime_ = "";

            infoChangeBit_ = 0L;

            // The plain-list path restores the shared empty list and clears bit 0x1, so the next
            // edit copies the list first. In builder mode the field builder is emptied but kept.
            if (decorationBuilder_ == null) {
                decoration_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                decorationBuilder_.clear();
            }
            ipRegion_ = "";

            countryCode_ = 0L;

            regionCode_ = "";

            lastActiveIp_ = "";

            email_ = "";

            level_ = 0;

            wishMemberType_ = 0;

            wishMemberExpireTime_ = 0L;

            if (statusBuilder_ == null) {
                status_ = null;
            } else {
                status_ = null;
                statusBuilder_ = null;
            }
            destroyPasswordStatus_ = 0;

            creatorUserId_ = 0L;

            isNotAllowUpdateGender_ = false;

            isJumpInfoSetting_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_UserInfo_descriptor;
        }

        @Override
        public UserInfo getDefaultInstanceForType() {
            return UserInfo.getDefaultInstance();
        }

        @Override
        public UserInfo build() {
            // buildPartial does the work. isInitialized on UserInfo inspects no fields, so this
            // check only reads its cached flag.
            UserInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserInfo buildPartial() {
            // Copies each field straight into a new message. String fields keep whichever String
            // or ByteString form the builder holds at this moment, and nested values come from the
            // field builder when one exists.
            UserInfo result = new UserInfo(this);
            result.userId_ = userId_;
            result.username_ = username_;
            result.avatar_ = avatar_;
            result.pp_ = pp_;
            if (regionBuilder_ == null) {
                result.region_ = region_;
            } else {
                // regionBuilder_.build() builds the nested message from its current state. Edits
                // made through getRegionBuilder up to this call are included; later ones are not.
                result.region_ = regionBuilder_.build();
            }
            result.updateTime_ = updateTime_;
            result.gender_ = gender_;
            result.knowingDay_ = knowingDay_;
            result.isBlack_ = isBlack_;
            result.isFriend_ = isFriend_;
            result.role_ = role_;
            result.qrcode_ = qrcode_;
            if (cardBuilder_ == null) {
                result.card_ = card_;
            } else {
                result.card_ = cardBuilder_.build();
            }
            if (settingsBuilder_ == null) {
                result.settings_ = settings_;
            } else {
                result.settings_ = settingsBuilder_.build();
            }
            result.updateStatus_ = updateStatus_;
            result.hasPassword_ = hasPassword_;
            result.blockedTime_ = blockedTime_;
            result.sendFriendApply_ = sendFriendApply_;
            result.verifyStatus_ = verifyStatus_;
            result.handVerifyStatus_ = handVerifyStatus_;
            result.registerTime_ = registerTime_;
            result.registerClientIp_ = registerClientIp_;
            result.lastActiveTime_ = lastActiveTime_;
            result.infoChangeBit_ = infoChangeBit_;
            // Hands the list over without copying. It is wrapped read-only and shared with the
            // result, and bit 0x1 is cleared so the next edit on this Builder copies it first
            // through ensureDecorationIsMutable. Later builder edits therefore never reach the
            // built message.
            if (decorationBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    decoration_ = java.util.Collections.unmodifiableList(decoration_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.decoration_ = decoration_;
            } else {
                result.decoration_ = decorationBuilder_.build();
            }
            result.ipRegion_ = ipRegion_;
            result.countryCode_ = countryCode_;
            result.regionCode_ = regionCode_;
            result.lastActiveIp_ = lastActiveIp_;
            result.email_ = email_;
            result.level_ = level_;
            result.wishMemberType_ = wishMemberType_;
            result.wishMemberExpireTime_ = wishMemberExpireTime_;
            if (statusBuilder_ == null) {
                result.status_ = status_;
            } else {
                result.status_ = statusBuilder_.build();
            }
            result.destroyPasswordStatus_ = destroyPasswordStatus_;
            result.creatorUserId_ = creatorUserId_;
            result.isNotAllowUpdateGender_ = isNotAllowUpdateGender_;
            result.isJumpInfoSetting_ = isJumpInfoSetting_;
            // onBuilt marks this builder as clean again, so that its next change notifies a parent
            // builder, if there is one.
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
            // Reflective setters defer to the superclass. It dispatches through the field accessor
            // table to the typed setters and getters of this Builder.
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
                int index,
                Object value) {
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
            // A UserInfo argument takes the typed merge below. Any other Message goes through the
            // superclass's reflective merge, field by field through descriptors.
            if (other instanceof UserInfo) {
                return mergeFrom((UserInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows proto3 merge rules. A scalar or string in other overwrites this builder's value
         * only when it is not the default; message fields merge recursively, and decorations are
         * appended. Merging other with gender 0 into a builder that holds gender 2 keeps 2, so a
         * merge never resets a field to its default.
         */
        public Builder mergeFrom(UserInfo other) {
            // Merging the default instance would change nothing, so the method returns early and
            // also skips the onChanged call at the end.
            if (other == UserInfo.getDefaultInstance()) return this;
            if (other.getUserId() != 0L) {
                setUserId(other.getUserId());
            }
            if (!other.getUsername().isEmpty()) {
                // Copies the raw field, String or ByteString, instead of calling getUsername
                // again, so no conversion is repeated. The isEmpty test above may already have
                // decoded it.
                username_ = other.username_;
                onChanged();
            }
            if (!other.getAvatar().isEmpty()) {
                avatar_ = other.avatar_;
                onChanged();
            }
            if (other.getPp() != 0L) {
                setPp(other.getPp());
            }
            if (other.hasRegion()) {
                // mergeRegion lays other's region over this builder's, so region fields set only
                // here survive. It is called only when other actually has a region.
                mergeRegion(other.getRegion());
            }
            if (other.getUpdateTime() != 0L) {
                setUpdateTime(other.getUpdateTime());
            }
            if (other.getGender() != 0) {
                setGender(other.getGender());
            }
            if (other.getKnowingDay() != 0L) {
                setKnowingDay(other.getKnowingDay());
            }
            if (other.getIsBlack() != 0) {
                setIsBlack(other.getIsBlack());
            }
            if (other.getIsFriend() != 0) {
                setIsFriend(other.getIsFriend());
            }
            if (other.getRole() != 0) {
                setRole(other.getRole());
            }
            if (!other.getQrcode().isEmpty()) {
                qrcode_ = other.qrcode_;
                onChanged();
            }
            if (other.hasCard()) {
                mergeCard(other.getCard());
            }
            if (other.hasSettings()) {
                mergeSettings(other.getSettings());
            }
            if (other.getUpdateStatus() != false) {
                setUpdateStatus(other.getUpdateStatus());
            }
            if (other.getHasPassword() != false) {
                setHasPassword(other.getHasPassword());
            }
            if (other.getBlockedTime() != 0L) {
                setBlockedTime(other.getBlockedTime());
            }
            if (other.getSendFriendApply() != false) {
                setSendFriendApply(other.getSendFriendApply());
            }
            if (other.getVerifyStatus() != 0) {
                setVerifyStatus(other.getVerifyStatus());
            }
            if (other.getHandVerifyStatus() != 0) {
                setHandVerifyStatus(other.getHandVerifyStatus());
            }
            if (!other.getRegisterTime().isEmpty()) {
                registerTime_ = other.registerTime_;
                onChanged();
            }
            if (!other.getRegisterClientIp().isEmpty()) {
                registerClientIp_ = other.registerClientIp_;
                onChanged();
            }
            if (!other.getLastActiveTime().isEmpty()) {
                lastActiveTime_ = other.lastActiveTime_;
                onChanged();
            }
            if (other.getInfoChangeBit() != 0L) {
                setInfoChangeBit(other.getInfoChangeBit());
            }
            if (decorationBuilder_ == null) {
                if (!other.decoration_.isEmpty()) {
                    // With nothing stored yet, the builder takes over other's read-only list and
                    // leaves bit 0x1 clear, so a later edit copies it rather than changing other's
                    // data. Otherwise both lists are combined into one mutable list: [A] merged
                    // with [B, C] gives [A, B, C].
                    if (decoration_.isEmpty()) {
                        decoration_ = other.decoration_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureDecorationIsMutable();
                        decoration_.addAll(other.decoration_);
                    }
                    onChanged();
                }
            } else {
                if (!other.decoration_.isEmpty()) {
                    // An empty field builder is disposed of and replaced by other's list, with the
                    // same copy-on-write rule. A new field builder is created again only if the
                    // runtime flag asks for it. A non-empty field builder simply appends other's
                    // messages.
                    if (decorationBuilder_.isEmpty()) {
                        decorationBuilder_.dispose();
                        decorationBuilder_ = null;
                        decoration_ = other.decoration_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        decorationBuilder_ =
                                UserInfo.alwaysUseFieldBuilders ?
                                        getDecorationFieldBuilder() : null;
                    } else {
                        decorationBuilder_.addAllMessages(other.decoration_);
                    }
                }
            }
            if (!other.getIpRegion().isEmpty()) {
                ipRegion_ = other.ipRegion_;
                onChanged();
            }
            if (other.getCountryCode() != 0L) {
                setCountryCode(other.getCountryCode());
            }
            if (!other.getRegionCode().isEmpty()) {
                regionCode_ = other.regionCode_;
                onChanged();
            }
            if (!other.getLastActiveIp().isEmpty()) {
                lastActiveIp_ = other.lastActiveIp_;
                onChanged();
            }
            if (!other.getEmail().isEmpty()) {
                email_ = other.email_;
                onChanged();
            }
            if (other.getLevel() != 0) {
                setLevel(other.getLevel());
            }
            // Tests the raw number against 0, so an unknown nonzero number from other is copied as
            // well.
            if (other.wishMemberType_ != 0) {
                setWishMemberTypeValue(other.getWishMemberTypeValue());
            }
            if (other.getWishMemberExpireTime() != 0L) {
                setWishMemberExpireTime(other.getWishMemberExpireTime());
            }
            if (other.hasStatus()) {
                mergeStatus(other.getStatus());
            }
            if (other.getDestroyPasswordStatus() != 0) {
                setDestroyPasswordStatus(other.getDestroyPasswordStatus());
            }
            if (other.getCreatorUserId() != 0L) {
                setCreatorUserId(other.getCreatorUserId());
            }
            if (other.getIsNotAllowUpdateGender() != false) {
                setIsNotAllowUpdateGender(other.getIsNotAllowUpdateGender());
            }
            if (other.getIsJumpInfoSetting() != false) {
                setIsJumpInfoSetting(other.getIsJumpInfoSetting());
            }
            // Unknown fields are merged too. onChanged runs once at the end, however many fields
            // changed.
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
                throws java.io.IOException {
            // Parses a whole UserInfo first and merges it afterwards. If parsing fails, the
            // finally block still merges the partial message taken from the exception, so fields
            // read before the error stay in this builder. Then the underlying IOException is
            // rethrown through unwrapIOException.
            UserInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (UserInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 set means decoration_ is an ArrayList owned by this builder and may be changed
         * in place. When the bit is clear the list may be shared and must be copied before any
         * change.
         */
        private int bitField0_;

        private long userId_;

        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>uint64 user_id = 1;</code>
         *
         * @return The userId.
         */
        @Override
        public long getUserId() {
            return userId_;
        }

        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>uint64 user_id = 1;</code>
         *
         * @param value The userId to set.
         * @return This builder for chaining.
         */
        public Builder setUserId(long value) {

            // Accepts any long. Read as a uint64, negative values stand for numbers at or above
            // 2^63, and they are written as ten-byte varints.
            userId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户id
         * </pre>
         *
         * <code>uint64 user_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUserId() {

            userId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Uses the same String-or-ByteString holder as the message field, but the field is not
         * volatile here.
         */
        private Object username_ = "";

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string username = 2;</code>
         *
         * @return The username.
         */
        public String getUsername() {
            Object ref = username_;
            // The test is the reverse of the one in the message's getter, but the effect is the
            // same: bytes are decoded once and replaced by the String.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                username_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string username = 2;</code>
         *
         * @return The bytes for username.
         */
        @Override
        public ByteString
        getUsernameBytes() {
            Object ref = username_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                username_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string username = 2;</code>
         *
         * @param value The username to set.
         * @return This builder for chaining.
         */
        public Builder setUsername(
                String value) {
            // Null is rejected because proto3 has no absent string. Use clearUsername to return
            // the field to "".
            if (value == null) {
                throw new NullPointerException();
            }

            username_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string username = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUsername() {

            // Takes "" from the default instance rather than from a literal, so the field ends up
            // exactly as in a fresh builder.
            username_ = getDefaultInstance().getUsername();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户名
         * </pre>
         *
         * <code>string username = 2;</code>
         *
         * @param value The bytes for username to set.
         * @return This builder for chaining.
         */
        public Builder setUsernameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are stored.
            // The later toStringUtf8 conversions then give back exactly the text that was encoded.
            checkByteStringIsUtf8(value);

            username_ = value;
            onChanged();
            return this;
        }

        private Object avatar_ = "";

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         *
         * @return The avatar.
         */
        public String getAvatar() {
            Object ref = avatar_;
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
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         *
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
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         *
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            avatar_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户头像
         * </pre>
         *
         * <code>string avatar = 3;</code>
         *
         * @param value The bytes for avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            avatar_ = value;
            onChanged();
            return this;
        }

        private long pp_;

        /**
         * <pre>
         * pp个性id
         * </pre>
         *
         * <code>uint64 pp = 4;</code>
         *
         * @return The pp.
         */
        @Override
        public long getPp() {
            return pp_;
        }

        /**
         * <pre>
         * pp个性id
         * </pre>
         *
         * <code>uint64 pp = 4;</code>
         *
         * @param value The pp to set.
         * @return This builder for chaining.
         */
        public Builder setPp(long value) {

            pp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * pp个性id
         * </pre>
         *
         * <code>uint64 pp = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPp() {

            pp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * region_ and regionBuilder_ are never both in use. Once getRegionFieldBuilder creates the
         * nested builder, that builder takes over the value and region_ is set to null.
         */
        private UserRegion region_;
        private SingleFieldBuilderV3<
                UserRegion, UserRegion.Builder, UserRegionOrBuilder> regionBuilder_;

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         *
         * @return Whether the region field is set.
         */
        public boolean hasRegion() {
            // A field builder counts as presence even when its content is empty. Calling
            // getRegionBuilder alone is enough to make the built message carry a region.
            return regionBuilder_ != null || region_ != null;
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         *
         * @return The region.
         */
        public UserRegion getRegion() {
            if (regionBuilder_ == null) {
                return region_ == null ? UserRegion.getDefaultInstance() : region_;
            } else {
                return regionBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        public Builder setRegion(UserRegion value) {
            // Without a field builder the value is stored directly. With one, the value is handed
            // to the field builder, so nested builders handed out earlier see it.
            if (regionBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                region_ = value;
                onChanged();
            } else {
                regionBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        public Builder setRegion(
                UserRegion.Builder builderForValue) {
            if (regionBuilder_ == null) {
                // The given builder is built immediately, so later edits to it do not reach this
                // field.
                region_ = builderForValue.build();
                onChanged();
            } else {
                regionBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        public Builder mergeRegion(UserRegion value) {
            // If a region already exists, the two are merged: value's set fields overwrite, and
            // the rest are kept. If there is none, value is taken over as it is.
            if (regionBuilder_ == null) {
                if (region_ != null) {
                    region_ =
                            UserRegion.newBuilder(region_).mergeFrom(value).buildPartial();
                } else {
                    region_ = value;
                }
                onChanged();
            } else {
                regionBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        public Builder clearRegion() {
            if (regionBuilder_ == null) {
                // In plain mode, setting region_ to null is enough. In builder mode the field
                // builder is dropped as well, so that hasRegion becomes false.
                region_ = null;
                onChanged();
            } else {
                region_ = null;
                regionBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        public UserRegion.Builder getRegionBuilder() {

            // onChanged runs before the field builder is created. The builder returned is live,
            // and edits to it show up in the next build or buildPartial.
            onChanged();
            return getRegionFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        @Override
        public UserRegionOrBuilder getRegionOrBuilder() {
            if (regionBuilder_ != null) {
                return regionBuilder_.getMessageOrBuilder();
            } else {
                return region_ == null ?
                        UserRegion.getDefaultInstance() : region_;
            }
        }

        /**
         * <pre>
         * 用户地区
         * </pre>
         *
         * <code>.UserRegion region = 5;</code>
         */
        private SingleFieldBuilderV3<
                UserRegion, UserRegion.Builder, UserRegionOrBuilder>
        getRegionFieldBuilder() {
            // Creates the field builder only on first use, seeded with the current region, or with
            // the default when unset. This Builder is registered as its parent, so nested edits
            // reach onChanged. region_ is then set to null, which leaves the field builder as the
            // only holder.
            if (regionBuilder_ == null) {
                regionBuilder_ = new SingleFieldBuilderV3<
                        UserRegion, UserRegion.Builder, UserRegionOrBuilder>(
                        getRegion(),
                        getParentForChildren(),
                        isClean());
                region_ = null;
            }
            return regionBuilder_;
        }

        private long updateTime_;

        /**
         * <pre>
         * 个人信息更新时间
         * </pre>
         *
         * <code>int64 update_time = 6;</code>
         *
         * @return The updateTime.
         */
        @Override
        public long getUpdateTime() {
            return updateTime_;
        }

        /**
         * <pre>
         * 个人信息更新时间
         * </pre>
         *
         * <code>int64 update_time = 6;</code>
         *
         * @param value The updateTime to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateTime(long value) {

            updateTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 个人信息更新时间
         * </pre>
         *
         * <code>int64 update_time = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUpdateTime() {

            updateTime_ = 0L;
            onChanged();
            return this;
        }

        private int gender_;

        /**
         * <pre>
         * 性别
         * </pre>
         *
         * <code>int32 gender = 7;</code>
         *
         * @return The gender.
         */
        @Override
        public int getGender() {
            return gender_;
        }

        /**
         * <pre>
         * 性别
         * </pre>
         *
         * <code>int32 gender = 7;</code>
         *
         * @param value The gender to set.
         * @return This builder for chaining.
         */
        public Builder setGender(int value) {

            gender_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 性别
         * </pre>
         *
         * <code>int32 gender = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGender() {

            gender_ = 0;
            onChanged();
            return this;
        }

        private long knowingDay_;

        /**
         * <pre>
         * 相识天数
         * </pre>
         *
         * <code>int64 knowing_day = 8;</code>
         *
         * @return The knowingDay.
         */
        @Override
        public long getKnowingDay() {
            return knowingDay_;
        }

        /**
         * <pre>
         * 相识天数
         * </pre>
         *
         * <code>int64 knowing_day = 8;</code>
         *
         * @param value The knowingDay to set.
         * @return This builder for chaining.
         */
        public Builder setKnowingDay(long value) {

            knowingDay_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 相识天数
         * </pre>
         *
         * <code>int64 knowing_day = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearKnowingDay() {

            knowingDay_ = 0L;
            onChanged();
            return this;
        }

        private int isBlack_;

        /**
         * <pre>
         * 是否黑名单用户
         * </pre>
         *
         * <code>int32 is_black = 9;</code>
         *
         * @return The isBlack.
         */
        @Override
        public int getIsBlack() {
            return isBlack_;
        }

        /**
         * <pre>
         * 是否黑名单用户
         * </pre>
         *
         * <code>int32 is_black = 9;</code>
         *
         * @param value The isBlack to set.
         * @return This builder for chaining.
         */
        public Builder setIsBlack(int value) {

            isBlack_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否黑名单用户
         * </pre>
         *
         * <code>int32 is_black = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsBlack() {

            isBlack_ = 0;
            onChanged();
            return this;
        }

        private int isFriend_;

        /**
         * <pre>
         * 是否好友
         * </pre>
         *
         * <code>int32 is_friend = 10;</code>
         *
         * @return The isFriend.
         */
        @Override
        public int getIsFriend() {
            return isFriend_;
        }

        /**
         * <pre>
         * 是否好友
         * </pre>
         *
         * <code>int32 is_friend = 10;</code>
         *
         * @param value The isFriend to set.
         * @return This builder for chaining.
         */
        public Builder setIsFriend(int value) {

            isFriend_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否好友
         * </pre>
         *
         * <code>int32 is_friend = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsFriend() {

            isFriend_ = 0;
            onChanged();
            return this;
        }

        private int role_;

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>int32 role = 11;</code>
         *
         * @return The role.
         */
        @Override
        public int getRole() {
            return role_;
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>int32 role = 11;</code>
         *
         * @param value The role to set.
         * @return This builder for chaining.
         */
        public Builder setRole(int value) {

            role_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 用户角色
         * </pre>
         *
         * <code>int32 role = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRole() {

            role_ = 0;
            onChanged();
            return this;
        }

        private Object qrcode_ = "";

        /**
         * <pre>
         * 个人二维码
         * </pre>
         *
         * <code>string qrcode = 12;</code>
         *
         * @return The qrcode.
         */
        public String getQrcode() {
            Object ref = qrcode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                qrcode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 个人二维码
         * </pre>
         *
         * <code>string qrcode = 12;</code>
         *
         * @return The bytes for qrcode.
         */
        @Override
        public ByteString
        getQrcodeBytes() {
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
         * <pre>
         * 个人二维码
         * </pre>
         *
         * <code>string qrcode = 12;</code>
         *
         * @param value The qrcode to set.
         * @return This builder for chaining.
         */
        public Builder setQrcode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            qrcode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 个人二维码
         * </pre>
         *
         * <code>string qrcode = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQrcode() {

            qrcode_ = getDefaultInstance().getQrcode();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 个人二维码
         * </pre>
         *
         * <code>string qrcode = 12;</code>
         *
         * @param value The bytes for qrcode to set.
         * @return This builder for chaining.
         */
        public Builder setQrcodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            qrcode_ = value;
            onChanged();
            return this;
        }

        /**
         * Card uses the same two-state storage as region: either card_ or cardBuilder_ holds the
         * value, never both.
         */
        private BusinessCardInfo card_;
        private SingleFieldBuilderV3<
                BusinessCardInfo, BusinessCardInfo.Builder, BusinessCardInfoOrBuilder> cardBuilder_;

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         *
         * @return Whether the card field is set.
         */
        public boolean hasCard() {
            return cardBuilder_ != null || card_ != null;
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         *
         * @return The card.
         */
        public BusinessCardInfo getCard() {
            if (cardBuilder_ == null) {
                return card_ == null ? BusinessCardInfo.getDefaultInstance() : card_;
            } else {
                return cardBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        public Builder setCard(BusinessCardInfo value) {
            if (cardBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                card_ = value;
                onChanged();
            } else {
                cardBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        public Builder setCard(
                BusinessCardInfo.Builder builderForValue) {
            if (cardBuilder_ == null) {
                card_ = builderForValue.build();
                onChanged();
            } else {
                cardBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        public Builder mergeCard(BusinessCardInfo value) {
            // Merging into an unset card stores value itself rather than a copy, since an
            // immutable message can be shared. Merging into a set card builds a new combined
            // message.
            if (cardBuilder_ == null) {
                if (card_ != null) {
                    card_ =
                            BusinessCardInfo.newBuilder(card_).mergeFrom(value).buildPartial();
                } else {
                    card_ = value;
                }
                onChanged();
            } else {
                cardBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        public Builder clearCard() {
            if (cardBuilder_ == null) {
                card_ = null;
                onChanged();
            } else {
                card_ = null;
                cardBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        public BusinessCardInfo.Builder getCardBuilder() {

            onChanged();
            return getCardFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        @Override
        public BusinessCardInfoOrBuilder getCardOrBuilder() {
            if (cardBuilder_ != null) {
                return cardBuilder_.getMessageOrBuilder();
            } else {
                return card_ == null ?
                        BusinessCardInfo.getDefaultInstance() : card_;
            }
        }

        /**
         * <pre>
         * 名片信息
         * </pre>
         *
         * <code>.BusinessCardInfo card = 13;</code>
         */
        private SingleFieldBuilderV3<
                BusinessCardInfo, BusinessCardInfo.Builder, BusinessCardInfoOrBuilder>
        getCardFieldBuilder() {
            if (cardBuilder_ == null) {
                cardBuilder_ = new SingleFieldBuilderV3<
                        BusinessCardInfo, BusinessCardInfo.Builder, BusinessCardInfoOrBuilder>(
                        getCard(),
                        getParentForChildren(),
                        isClean());
                card_ = null;
            }
            return cardBuilder_;
        }

        /**
         * Settings follow the same value-or-field-builder rule. hasSettings, getSettings and
         * buildPartial look at settingsBuilder_ first.
         */
        private UserSettings settings_;
        private SingleFieldBuilderV3<
                UserSettings, UserSettings.Builder, UserSettingsOrBuilder> settingsBuilder_;

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         *
         * @return Whether the settings field is set.
         */
        public boolean hasSettings() {
            return settingsBuilder_ != null || settings_ != null;
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         *
         * @return The settings.
         */
        public UserSettings getSettings() {
            if (settingsBuilder_ == null) {
                return settings_ == null ? UserSettings.getDefaultInstance() : settings_;
            } else {
                return settingsBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        public Builder setSettings(UserSettings value) {
            if (settingsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                settings_ = value;
                onChanged();
            } else {
                settingsBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        public Builder setSettings(
                UserSettings.Builder builderForValue) {
            if (settingsBuilder_ == null) {
                settings_ = builderForValue.build();
                onChanged();
            } else {
                settingsBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        public Builder mergeSettings(UserSettings value) {
            if (settingsBuilder_ == null) {
                if (settings_ != null) {
                    settings_ =
                            UserSettings.newBuilder(settings_).mergeFrom(value).buildPartial();
                } else {
                    settings_ = value;
                }
                onChanged();
            } else {
                settingsBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        public Builder clearSettings() {
            if (settingsBuilder_ == null) {
                settings_ = null;
                onChanged();
            } else {
                settings_ = null;
                settingsBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        public UserSettings.Builder getSettingsBuilder() {

            onChanged();
            return getSettingsFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        @Override
        public UserSettingsOrBuilder getSettingsOrBuilder() {
            if (settingsBuilder_ != null) {
                return settingsBuilder_.getMessageOrBuilder();
            } else {
                return settings_ == null ?
                        UserSettings.getDefaultInstance() : settings_;
            }
        }

        /**
         * <pre>
         * 用户设置
         * </pre>
         *
         * <code>.UserSettings settings = 14;</code>
         */
        private SingleFieldBuilderV3<
                UserSettings, UserSettings.Builder, UserSettingsOrBuilder>
        getSettingsFieldBuilder() {
            // Created on the first getSettingsBuilder call and seeded with getSettings(). That
            // value is the default instance when settings were never set, so the nested builder
            // never starts from null.
            if (settingsBuilder_ == null) {
                settingsBuilder_ = new SingleFieldBuilderV3<
                        UserSettings, UserSettings.Builder, UserSettingsOrBuilder>(
                        getSettings(),
                        getParentForChildren(),
                        isClean());
                settings_ = null;
            }
            return settingsBuilder_;
        }

        private boolean updateStatus_;

        /**
         * <pre>
         * 是否可以修改
         * </pre>
         *
         * <code>bool update_status = 15;</code>
         *
         * @return The updateStatus.
         */
        @Override
        public boolean getUpdateStatus() {
            return updateStatus_;
        }

        /**
         * <pre>
         * 是否可以修改
         * </pre>
         *
         * <code>bool update_status = 15;</code>
         *
         * @param value The updateStatus to set.
         * @return This builder for chaining.
         */
        public Builder setUpdateStatus(boolean value) {

            updateStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否可以修改
         * </pre>
         *
         * <code>bool update_status = 15;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearUpdateStatus() {

            updateStatus_ = false;
            onChanged();
            return this;
        }

        private boolean hasPassword_;

        /**
         * <pre>
         * 是否设置密码
         * </pre>
         *
         * <code>bool has_password = 16;</code>
         *
         * @return The hasPassword.
         */
        @Override
        public boolean getHasPassword() {
            return hasPassword_;
        }

        /**
         * <pre>
         * 是否设置密码
         * </pre>
         *
         * <code>bool has_password = 16;</code>
         *
         * @param value The hasPassword to set.
         * @return This builder for chaining.
         */
        public Builder setHasPassword(boolean value) {

            hasPassword_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否设置密码
         * </pre>
         *
         * <code>bool has_password = 16;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHasPassword() {

            hasPassword_ = false;
            onChanged();
            return this;
        }

        private long blockedTime_;

        /**
         * <pre>
         * 封号时间
         * </pre>
         *
         * <code>int64 blocked_time = 17;</code>
         *
         * @return The blockedTime.
         */
        @Override
        public long getBlockedTime() {
            return blockedTime_;
        }

        /**
         * <pre>
         * 封号时间
         * </pre>
         *
         * <code>int64 blocked_time = 17;</code>
         *
         * @param value The blockedTime to set.
         * @return This builder for chaining.
         */
        public Builder setBlockedTime(long value) {

            blockedTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 封号时间
         * </pre>
         *
         * <code>int64 blocked_time = 17;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBlockedTime() {

            blockedTime_ = 0L;
            onChanged();
            return this;
        }

        private boolean sendFriendApply_;

        /**
         * <pre>
         * 是否已发送好友申请
         * </pre>
         *
         * <code>bool send_friend_apply = 18;</code>
         *
         * @return The sendFriendApply.
         */
        @Override
        public boolean getSendFriendApply() {
            return sendFriendApply_;
        }

        /**
         * <pre>
         * 是否已发送好友申请
         * </pre>
         *
         * <code>bool send_friend_apply = 18;</code>
         *
         * @param value The sendFriendApply to set.
         * @return This builder for chaining.
         */
        public Builder setSendFriendApply(boolean value) {

            sendFriendApply_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否已发送好友申请
         * </pre>
         *
         * <code>bool send_friend_apply = 18;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSendFriendApply() {

            sendFriendApply_ = false;
            onChanged();
            return this;
        }

        private int verifyStatus_;

        /**
         * <pre>
         * 机器审核状态
         * </pre>
         *
         * <code>int32 verify_status = 19;</code>
         *
         * @return The verifyStatus.
         */
        @Override
        public int getVerifyStatus() {
            return verifyStatus_;
        }

        /**
         * <pre>
         * 机器审核状态
         * </pre>
         *
         * <code>int32 verify_status = 19;</code>
         *
         * @param value The verifyStatus to set.
         * @return This builder for chaining.
         */
        public Builder setVerifyStatus(int value) {

            verifyStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 机器审核状态
         * </pre>
         *
         * <code>int32 verify_status = 19;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVerifyStatus() {

            verifyStatus_ = 0;
            onChanged();
            return this;
        }

        private int handVerifyStatus_;

        /**
         * <pre>
         * 人工审核状态
         * </pre>
         *
         * <code>int32 hand_verify_status = 20;</code>
         *
         * @return The handVerifyStatus.
         */
        @Override
        public int getHandVerifyStatus() {
            return handVerifyStatus_;
        }

        /**
         * <pre>
         * 人工审核状态
         * </pre>
         *
         * <code>int32 hand_verify_status = 20;</code>
         *
         * @param value The handVerifyStatus to set.
         * @return This builder for chaining.
         */
        public Builder setHandVerifyStatus(int value) {

            handVerifyStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 人工审核状态
         * </pre>
         *
         * <code>int32 hand_verify_status = 20;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHandVerifyStatus() {

            handVerifyStatus_ = 0;
            onChanged();
            return this;
        }

        private Object registerTime_ = "";

        /**
         * <pre>
         * 注册时间
         * </pre>
         *
         * <code>string register_time = 21;</code>
         *
         * @return The registerTime.
         */
        public String getRegisterTime() {
            Object ref = registerTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                registerTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 注册时间
         * </pre>
         *
         * <code>string register_time = 21;</code>
         *
         * @return The bytes for registerTime.
         */
        @Override
        public ByteString
        getRegisterTimeBytes() {
            Object ref = registerTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                registerTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 注册时间
         * </pre>
         *
         * <code>string register_time = 21;</code>
         *
         * @param value The registerTime to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            registerTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 注册时间
         * </pre>
         *
         * <code>string register_time = 21;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegisterTime() {

            registerTime_ = getDefaultInstance().getRegisterTime();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 注册时间
         * </pre>
         *
         * <code>string register_time = 21;</code>
         *
         * @param value The bytes for registerTime to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            registerTime_ = value;
            onChanged();
            return this;
        }

        private Object registerClientIp_ = "";

        /**
         * <pre>
         * 注册ip
         * </pre>
         *
         * <code>string register_client_ip = 22;</code>
         *
         * @return The registerClientIp.
         */
        public String getRegisterClientIp() {
            Object ref = registerClientIp_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                registerClientIp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 注册ip
         * </pre>
         *
         * <code>string register_client_ip = 22;</code>
         *
         * @return The bytes for registerClientIp.
         */
        @Override
        public ByteString
        getRegisterClientIpBytes() {
            Object ref = registerClientIp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                registerClientIp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 注册ip
         * </pre>
         *
         * <code>string register_client_ip = 22;</code>
         *
         * @param value The registerClientIp to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterClientIp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            registerClientIp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 注册ip
         * </pre>
         *
         * <code>string register_client_ip = 22;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegisterClientIp() {

            registerClientIp_ = getDefaultInstance().getRegisterClientIp();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 注册ip
         * </pre>
         *
         * <code>string register_client_ip = 22;</code>
         *
         * @param value The bytes for registerClientIp to set.
         * @return This builder for chaining.
         */
        public Builder setRegisterClientIpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            registerClientIp_ = value;
            onChanged();
            return this;
        }

        private Object lastActiveTime_ = "";

        /**
         * <pre>
         * 最后活跃时间
         * </pre>
         *
         * <code>string last_active_time = 23;</code>
         *
         * @return The lastActiveTime.
         */
        public String getLastActiveTime() {
            Object ref = lastActiveTime_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastActiveTime_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 最后活跃时间
         * </pre>
         *
         * <code>string last_active_time = 23;</code>
         *
         * @return The bytes for lastActiveTime.
         */
        @Override
        public ByteString
        getLastActiveTimeBytes() {
            Object ref = lastActiveTime_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastActiveTime_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 最后活跃时间
         * </pre>
         *
         * <code>string last_active_time = 23;</code>
         *
         * @param value The lastActiveTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastActiveTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastActiveTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最后活跃时间
         * </pre>
         *
         * <code>string last_active_time = 23;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastActiveTime() {

            lastActiveTime_ = getDefaultInstance().getLastActiveTime();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最后活跃时间
         * </pre>
         *
         * <code>string last_active_time = 23;</code>
         *
         * @param value The bytes for lastActiveTime to set.
         * @return This builder for chaining.
         */
        public Builder setLastActiveTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastActiveTime_ = value;
            onChanged();
            return this;
        }

        private long infoChangeBit_;

        /**
         * <pre>
         * 刷新信息bit位
         * </pre>
         *
         * <code>uint64 info_change_bit = 24;</code>
         *
         * @return The infoChangeBit.
         */
        @Override
        public long getInfoChangeBit() {
            return infoChangeBit_;
        }

        /**
         * <pre>
         * 刷新信息bit位
         * </pre>
         *
         * <code>uint64 info_change_bit = 24;</code>
         *
         * @param value The infoChangeBit to set.
         * @return This builder for chaining.
         */
        public Builder setInfoChangeBit(long value) {

            infoChangeBit_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 刷新信息bit位
         * </pre>
         *
         * <code>uint64 info_change_bit = 24;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInfoChangeBit() {

            infoChangeBit_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list. ensureDecorationIsMutable swaps in a private ArrayList
         * on the first in-place edit.
         */
        private List<UserDecoration> decoration_ =
                java.util.Collections.emptyList();

        /**
         * Copy-on-write: while bit 0x1 is clear, the current list may be shared with a built
         * message or with another message, so it is copied into a new ArrayList before any change.
         * Calling this method twice copies only once.
         */
        private void ensureDecorationIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                decoration_ = new java.util.ArrayList<UserDecoration>(decoration_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Non-null only in builder mode. In that mode decoration_ is null, and every accessor goes
         * through this object.
         */
        private RepeatedFieldBuilderV3<
                UserDecoration, UserDecoration.Builder, UserDecorationOrBuilder> decorationBuilder_;

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public List<UserDecoration> getDecorationList() {
            if (decorationBuilder_ == null) {
                // The read-only view wraps the current list object, so later in-place edits show
                // through it. An edit that first copies the list is not visible in a view obtained
                // before the copy.
                return java.util.Collections.unmodifiableList(decoration_);
            } else {
                return decorationBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        @Override
        public int getDecorationCount() {
            if (decorationBuilder_ == null) {
                return decoration_.size();
            } else {
                return decorationBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        @Override
        public UserDecoration getDecoration(int index) {
            if (decorationBuilder_ == null) {
                return decoration_.get(index);
            } else {
                return decorationBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder setDecoration(
                int index, UserDecoration value) {
            // In plain mode the method checks for null itself before storing. set needs 0 <= index
            // < size; otherwise the list throws IndexOutOfBoundsException.
            if (decorationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDecorationIsMutable();
                decoration_.set(index, value);
                onChanged();
            } else {
                decorationBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder setDecoration(
                int index, UserDecoration.Builder builderForValue) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                decoration_.set(index, builderForValue.build());
                onChanged();
            } else {
                decorationBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder addDecoration(UserDecoration value) {
            // Appends one element. A null value is rejected before the list is made mutable, so a
            // failed call leaves the list and bit 0x1 as they were.
            if (decorationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDecorationIsMutable();
                decoration_.add(value);
                onChanged();
            } else {
                decorationBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder addDecoration(
                int index, UserDecoration value) {
            if (decorationBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDecorationIsMutable();
                // The insert position may equal the size, which appends. A larger or negative
                // position makes the list throw.
                decoration_.add(index, value);
                onChanged();
            } else {
                decorationBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder addDecoration(
                UserDecoration.Builder builderForValue) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                decoration_.add(builderForValue.build());
                onChanged();
            } else {
                decorationBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder addDecoration(
                int index, UserDecoration.Builder builderForValue) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                decoration_.add(index, builderForValue.build());
                onChanged();
            } else {
                decorationBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder addAllDecoration(
                Iterable<? extends UserDecoration> values) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                // The library helper appends every element of values to the list, which is now
                // private to this builder.
                AbstractMessageLite.Builder.addAll(
                        values, decoration_);
                onChanged();
            } else {
                decorationBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder clearDecoration() {
            if (decorationBuilder_ == null) {
                // Resets to the shared empty list and clears bit 0x1 rather than emptying the
                // current list in place. A read-only view obtained earlier from getDecorationList
                // therefore keeps showing the old elements.
                decoration_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                decorationBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public Builder removeDecoration(int index) {
            if (decorationBuilder_ == null) {
                ensureDecorationIsMutable();
                // Removes the element and shifts later ones down by one. An index outside
                // 0..size-1 throws.
                decoration_.remove(index);
                onChanged();
            } else {
                decorationBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public UserDecoration.Builder getDecorationBuilder(
                int index) {
            // Switches the field to builder mode. The builder returned edits the element at that
            // index in place, and the change appears in the next build.
            return getDecorationFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        @Override
        public UserDecorationOrBuilder getDecorationOrBuilder(
                int index) {
            if (decorationBuilder_ == null) {
                return decoration_.get(index);
            } else {
                return decorationBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        @Override
        public List<? extends UserDecorationOrBuilder>
        getDecorationOrBuilderList() {
            if (decorationBuilder_ != null) {
                return decorationBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(decoration_);
            }
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public UserDecoration.Builder addDecorationBuilder() {
            // Appends a default UserDecoration and returns its builder, so the new element's
            // fields can be filled in afterwards.
            return getDecorationFieldBuilder().addBuilder(
                    UserDecoration.getDefaultInstance());
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public UserDecoration.Builder addDecorationBuilder(
                int index) {
            return getDecorationFieldBuilder().addBuilder(
                    index, UserDecoration.getDefaultInstance());
        }

        /**
         * <pre>
         * 用户装饰信息
         * </pre>
         *
         * <code>repeated .UserDecoration decoration = 25;</code>
         */
        public List<UserDecoration.Builder>
        getDecorationBuilderList() {
            return getDecorationFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                UserDecoration, UserDecoration.Builder, UserDecorationOrBuilder>
        getDecorationFieldBuilder() {
            // The second argument tells the field builder whether decoration_ is already private
            // (bit 0x1), so it copies the list only when it might be shared. decoration_ is then
            // set to null, because the field builder owns the elements from here on.
            if (decorationBuilder_ == null) {
                decorationBuilder_ = new RepeatedFieldBuilderV3<
                        UserDecoration, UserDecoration.Builder, UserDecorationOrBuilder>(
                        decoration_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                decoration_ = null;
            }
            return decorationBuilder_;
        }

        private Object ipRegion_ = "";

        /**
         * <pre>
         * 注册ip地区地址
         * </pre>
         *
         * <code>string ip_region = 26;</code>
         *
         * @return The ipRegion.
         */
        public String getIpRegion() {
            Object ref = ipRegion_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                ipRegion_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 注册ip地区地址
         * </pre>
         *
         * <code>string ip_region = 26;</code>
         *
         * @return The bytes for ipRegion.
         */
        @Override
        public ByteString
        getIpRegionBytes() {
            Object ref = ipRegion_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ipRegion_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 注册ip地区地址
         * </pre>
         *
         * <code>string ip_region = 26;</code>
         *
         * @param value The ipRegion to set.
         * @return This builder for chaining.
         */
        public Builder setIpRegion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ipRegion_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 注册ip地区地址
         * </pre>
         *
         * <code>string ip_region = 26;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIpRegion() {

            ipRegion_ = getDefaultInstance().getIpRegion();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 注册ip地区地址
         * </pre>
         *
         * <code>string ip_region = 26;</code>
         *
         * @param value The bytes for ipRegion to set.
         * @return This builder for chaining.
         */
        public Builder setIpRegionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            ipRegion_ = value;
            onChanged();
            return this;
        }

        private long countryCode_;

        /**
         * <pre>
         * 国家编码
         * </pre>
         *
         * <code>int64 country_code = 27;</code>
         *
         * @return The countryCode.
         */
        @Override
        public long getCountryCode() {
            return countryCode_;
        }

        /**
         * <pre>
         * 国家编码
         * </pre>
         *
         * <code>int64 country_code = 27;</code>
         *
         * @param value The countryCode to set.
         * @return This builder for chaining.
         */
        public Builder setCountryCode(long value) {

            countryCode_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 国家编码
         * </pre>
         *
         * <code>int64 country_code = 27;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCountryCode() {

            countryCode_ = 0L;
            onChanged();
            return this;
        }

        private Object regionCode_ = "";

        /**
         * 地区编码
         *
         * <code>string region_code = 28;</code>
         *
         * @return The regionCode.
         */
        public String getRegionCode() {
            Object ref = regionCode_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                regionCode_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * 地区编码
         *
         * <code>string region_code = 28;</code>
         *
         * @return The bytes for regionCode.
         */
        @Override
        public ByteString
        getRegionCodeBytes() {
            Object ref = regionCode_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                regionCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * 地区编码
         *
         * <code>string region_code = 28;</code>
         *
         * @param value The regionCode to set.
         * @return This builder for chaining.
         */
        public Builder setRegionCode(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            regionCode_ = value;
            onChanged();
            return this;
        }

        /**
         * 地区编码
         *
         * <code>string region_code = 28;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRegionCode() {

            regionCode_ = getDefaultInstance().getRegionCode();
            onChanged();
            return this;
        }

        /**
         * 地区编码
         *
         * <code>string region_code = 28;</code>
         *
         * @param value The bytes for regionCode to set.
         * @return This builder for chaining.
         */
        public Builder setRegionCodeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            regionCode_ = value;
            onChanged();
            return this;
        }

        private Object lastActiveIp_ = "";

        /**
         * <pre>
         * 最后活跃ip
         * </pre>
         *
         * <code>string last_active_ip = 29;</code>
         *
         * @return The lastActiveIp.
         */
        public String getLastActiveIp() {
            Object ref = lastActiveIp_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                lastActiveIp_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 最后活跃ip
         * </pre>
         *
         * <code>string last_active_ip = 29;</code>
         *
         * @return The bytes for lastActiveIp.
         */
        @Override
        public ByteString
        getLastActiveIpBytes() {
            Object ref = lastActiveIp_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                lastActiveIp_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 最后活跃ip
         * </pre>
         *
         * <code>string last_active_ip = 29;</code>
         *
         * @param value The lastActiveIp to set.
         * @return This builder for chaining.
         */
        public Builder setLastActiveIp(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastActiveIp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最后活跃ip
         * </pre>
         *
         * <code>string last_active_ip = 29;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLastActiveIp() {

            lastActiveIp_ = getDefaultInstance().getLastActiveIp();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 最后活跃ip
         * </pre>
         *
         * <code>string last_active_ip = 29;</code>
         *
         * @param value The bytes for lastActiveIp to set.
         * @return This builder for chaining.
         */
        public Builder setLastActiveIpBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastActiveIp_ = value;
            onChanged();
            return this;
        }

        private Object email_ = "";

        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string email = 30;</code>
         *
         * @return The email.
         */
        public String getEmail() {
            Object ref = email_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                email_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string email = 30;</code>
         *
         * @return The bytes for email.
         */
        @Override
        public ByteString
        getEmailBytes() {
            Object ref = email_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                email_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string email = 30;</code>
         *
         * @param value The email to set.
         * @return This builder for chaining.
         */
        public Builder setEmail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            email_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string email = 30;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearEmail() {

            email_ = getDefaultInstance().getEmail();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 邮箱
         * </pre>
         *
         * <code>string email = 30;</code>
         *
         * @param value The bytes for email to set.
         * @return This builder for chaining.
         */
        public Builder setEmailBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            email_ = value;
            onChanged();
            return this;
        }

        private int level_;

        /**
         * <code>int32 level = 31;</code>
         *
         * @return The level.
         */
        @Override
        public int getLevel() {
            return level_;
        }

        /**
         * <code>int32 level = 31;</code>
         *
         * @param value The level to set.
         * @return This builder for chaining.
         */
        public Builder setLevel(int value) {

            level_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 level = 31;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearLevel() {

            level_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, 0 until set. setWishMemberTypeValue can store numbers that MemberType
         * does not define.
         */
        private int wishMemberType_ = 0;

        /**
         * <pre>
         * 会员类型
         * </pre>
         *
         * <code>.MemberType wish_member_type = 32;</code>
         *
         * @return The enum numeric value on the wire for wishMemberType.
         */
        @Override
        public int getWishMemberTypeValue() {
            return wishMemberType_;
        }

        /**
         * <pre>
         * 会员类型
         * </pre>
         *
         * <code>.MemberType wish_member_type = 32;</code>
         *
         * @param value The enum numeric value on the wire for wishMemberType to set.
         * @return This builder for chaining.
         */
        public Builder setWishMemberTypeValue(int value) {
            // No range check: any int is stored, and writeTo will send it unless it equals
            // WISH_NOT_MEMBER's number.
            wishMemberType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 会员类型
         * </pre>
         *
         * <code>.MemberType wish_member_type = 32;</code>
         *
         * @return The wishMemberType.
         */
        @Override
        public MemberType getWishMemberType() {
            @SuppressWarnings("deprecation")
            MemberType result = MemberType.valueOf(wishMemberType_);
            return result == null ? MemberType.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         * 会员类型
         * </pre>
         *
         * <code>.MemberType wish_member_type = 32;</code>
         *
         * @param value The wishMemberType to set.
         * @return This builder for chaining.
         */
        public Builder setWishMemberType(MemberType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the constant's number, not the constant, so the getters treat a value set
            // either way identically.
            wishMemberType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 会员类型
         * </pre>
         *
         * <code>.MemberType wish_member_type = 32;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWishMemberType() {

            // Resets to 0, the same raw value the message's no-argument constructor uses.
            wishMemberType_ = 0;
            onChanged();
            return this;
        }

        private long wishMemberExpireTime_;

        /**
         * <pre>
         * 会员过期时间
         * </pre>
         *
         * <code>int64 wish_member_expire_time = 33;</code>
         *
         * @return The wishMemberExpireTime.
         */
        @Override
        public long getWishMemberExpireTime() {
            return wishMemberExpireTime_;
        }

        /**
         * <pre>
         * 会员过期时间
         * </pre>
         *
         * <code>int64 wish_member_expire_time = 33;</code>
         *
         * @param value The wishMemberExpireTime to set.
         * @return This builder for chaining.
         */
        public Builder setWishMemberExpireTime(long value) {

            wishMemberExpireTime_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 会员过期时间
         * </pre>
         *
         * <code>int64 wish_member_expire_time = 33;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearWishMemberExpireTime() {

            wishMemberExpireTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Status uses the same value-or-field-builder storage as region and card.
         */
        private UserStatus status_;
        private SingleFieldBuilderV3<
                UserStatus, UserStatus.Builder, UserStatusOrBuilder> statusBuilder_;

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         *
         * @return Whether the status field is set.
         */
        public boolean hasStatus() {
            return statusBuilder_ != null || status_ != null;
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         *
         * @return The status.
         */
        public UserStatus getStatus() {
            if (statusBuilder_ == null) {
                return status_ == null ? UserStatus.getDefaultInstance() : status_;
            } else {
                return statusBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        public Builder setStatus(UserStatus value) {
            if (statusBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                status_ = value;
                onChanged();
            } else {
                statusBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        public Builder setStatus(
                UserStatus.Builder builderForValue) {
            if (statusBuilder_ == null) {
                status_ = builderForValue.build();
                onChanged();
            } else {
                statusBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        public Builder mergeStatus(UserStatus value) {
            // mergeFrom(UserInfo) also uses this method, so the statuses of two merged messages
            // combine field by field rather than one replacing the other.
            if (statusBuilder_ == null) {
                if (status_ != null) {
                    status_ =
                            UserStatus.newBuilder(status_).mergeFrom(value).buildPartial();
                } else {
                    status_ = value;
                }
                onChanged();
            } else {
                statusBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        public Builder clearStatus() {
            if (statusBuilder_ == null) {
                status_ = null;
                onChanged();
            } else {
                status_ = null;
                statusBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        public UserStatus.Builder getStatusBuilder() {

            onChanged();
            return getStatusFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        @Override
        public UserStatusOrBuilder getStatusOrBuilder() {
            if (statusBuilder_ != null) {
                return statusBuilder_.getMessageOrBuilder();
            } else {
                return status_ == null ?
                        UserStatus.getDefaultInstance() : status_;
            }
        }

        /**
         * <pre>
         * 用户状态
         * </pre>
         *
         * <code>.UserStatus status = 34;</code>
         */
        private SingleFieldBuilderV3<
                UserStatus, UserStatus.Builder, UserStatusOrBuilder>
        getStatusFieldBuilder() {
            // Created lazily like the other field builders and seeded with getStatus(), which is
            // the default instance when status is unset.
            if (statusBuilder_ == null) {
                statusBuilder_ = new SingleFieldBuilderV3<
                        UserStatus, UserStatus.Builder, UserStatusOrBuilder>(
                        getStatus(),
                        getParentForChildren(),
                        isClean());
                status_ = null;
            }
            return statusBuilder_;
        }

        private int destroyPasswordStatus_;

        /**
         * <pre>
         * 密码销毁状态
         * </pre>
         *
         * <code>int32 destroy_password_status = 35;</code>
         *
         * @return The destroyPasswordStatus.
         */
        @Override
        public int getDestroyPasswordStatus() {
            return destroyPasswordStatus_;
        }

        /**
         * <pre>
         * 密码销毁状态
         * </pre>
         *
         * <code>int32 destroy_password_status = 35;</code>
         *
         * @param value The destroyPasswordStatus to set.
         * @return This builder for chaining.
         */
        public Builder setDestroyPasswordStatus(int value) {

            destroyPasswordStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密码销毁状态
         * </pre>
         *
         * <code>int32 destroy_password_status = 35;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDestroyPasswordStatus() {

            destroyPasswordStatus_ = 0;
            onChanged();
            return this;
        }

        private long creatorUserId_;

        /**
         * <pre>
         * 资料创建用户id
         * </pre>
         *
         * <code>uint64 creator_user_id = 36;</code>
         *
         * @return The creatorUserId.
         */
        @Override
        public long getCreatorUserId() {
            return creatorUserId_;
        }

        /**
         * <pre>
         * 资料创建用户id
         * </pre>
         *
         * <code>uint64 creator_user_id = 36;</code>
         *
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
         * 资料创建用户id
         * </pre>
         *
         * <code>uint64 creator_user_id = 36;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCreatorUserId() {

            creatorUserId_ = 0L;
            onChanged();
            return this;
        }

        private boolean isNotAllowUpdateGender_;

        /**
         * <pre>
         * 是否不允许修改性别
         * </pre>
         *
         * <code>bool is_not_allow_update_gender = 37;</code>
         *
         * @return The isNotAllowUpdateGender.
         */
        @Override
        public boolean getIsNotAllowUpdateGender() {
            return isNotAllowUpdateGender_;
        }

        /**
         * <pre>
         * 是否不允许修改性别
         * </pre>
         *
         * <code>bool is_not_allow_update_gender = 37;</code>
         *
         * @param value The isNotAllowUpdateGender to set.
         * @return This builder for chaining.
         */
        public Builder setIsNotAllowUpdateGender(boolean value) {

            isNotAllowUpdateGender_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否不允许修改性别
         * </pre>
         *
         * <code>bool is_not_allow_update_gender = 37;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsNotAllowUpdateGender() {

            isNotAllowUpdateGender_ = false;
            onChanged();
            return this;
        }

        private boolean isJumpInfoSetting_;

        /**
         * <code>bool is_jump_info_setting = 38;</code>
         *
         * @return The isJumpInfoSetting.
         */
        @Override
        public boolean getIsJumpInfoSetting() {
            return isJumpInfoSetting_;
        }

        /**
         * <code>bool is_jump_info_setting = 38;</code>
         *
         * @param value The isJumpInfoSetting to set.
         * @return This builder for chaining.
         */
        public Builder setIsJumpInfoSetting(boolean value) {

            isJumpInfoSetting_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool is_jump_info_setting = 38;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsJumpInfoSetting() {

            isJumpInfoSetting_ = false;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Both overrides delegate to the superclass, which keeps the set on the Builder.
            // buildPartial's new UserInfo(this) takes it from there.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:UserInfo)
    }

    // @@protoc_insertion_point(class_scope:UserInfo)
    private static final UserInfo DEFAULT_INSTANCE;

    static {
        // Built once, when the class loads, with every field at its default. It backs
        // getDefaultInstance and is the starting point of newBuilder; mergeFrom(UserInfo) compares
        // its argument against it by reference.
        DEFAULT_INSTANCE = new UserInfo();
    }

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<UserInfo>
            PARSER = new AbstractParser<UserInfo>() {
        @Override
        public UserInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new UserInfo(input, extensionRegistry);
        }
    };

    public static Parser<UserInfo> parser() {
        // Nested reads use parser() methods like this one. The parsing constructor does so for
        // UserRegion, BusinessCardInfo, UserSettings, UserDecoration and UserStatus.
        return PARSER;
    }

    @Override
    public Parser<UserInfo> getParserForType() {
        // Reflective code that holds an instance gets the same shared PARSER here.
        return PARSER;
    }

    @Override
    public UserInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
