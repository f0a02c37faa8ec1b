/*
 * GoodsDetail is an immutable Protocol Buffers message with 22 scalar fields: one unsigned 64-bit
 * id, two enums kept as raw ints, eight strings, one int32 and ten int64 values. Bytes come in
 * through the static parseFrom methods, which hand them to PARSER and then to the private stream
 * constructor, which reads tagged fields into the private fields. writeTo and getSerializedSize do
 * the reverse and skip every field that holds its default. Builder keeps mutable copies of the
 * same fields, buildPartial copies them into a new instance, and toBuilder and mergeFrom copy them
 * back. Memoized size, hash and initialization flags, plus the string fields that switch between
 * String and ByteString, are cached on the instance; the descriptor comes from Cmd.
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

// 礼物
@SuppressWarnings("AnimalSniffer")
public final class GoodsDetail extends
        GeneratedMessageV3 implements GoodsDetailOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Used by Builder.buildPartial, which assigns every field right after this returns. Here the
     * string fields are still null, so an instance made by this constructor alone is not usable
     * until that copy finishes.
     */
    private GoodsDetail(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    /**
     * Gives the default instance and each parse a proto3 starting point: empty strings and enum
     * number 0. The numeric fields stay 0 through Java field defaults, so any field missing from
     * the input reads back as zero or "".
     */
    private GoodsDetail() {
        goodsType_ = 0;
        goodsName_ = "";
        previewImage_ = "";
        introduction_ = "";
        thirdProductId_ = "";
        status_ = 0;
        sourceUrl_ = "";
        tag_ = "";
        thumbUrl_ = "";
        outboundLink_ = "";
    }

    /**
     * Lets the protobuf runtime create a blank instance without calling a public constructor; the
     * result matches DEFAULT_INSTANCE in content but is a separate object.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new GoodsDetail();
    }

    /**
     * Returns the set built in the stream constructor's finally block, or the one the builder
     * passed to super(builder). It holds every tag this class does not recognize, so that data
     * survives a round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Reads tag/value pairs until the end of input and stores each known field. If a field number
     * appears more than once, the later value overwrites the earlier one, because each case simply
     * assigns. PARSER is the only caller shown.
     */
    private GoodsDetail(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first so fields absent from the stream keep their proto3
        // defaults instead of null.
        this();
        // Fails fast on a null registry, before any bytes are read, even though no case below uses
        // extensions directly.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Accumulates fields whose tags match no case below; the finally block freezes it into
        // this.unknownFields.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted, and case 0 ends the loop on that
                // value.
                int tag = input.readTag();
                // Each tag is the field number shifted left three bits, ORed with the wire type.
                // For example 26 = (3 << 3) | 2 is field 3 length-delimited, and 8 = (1 << 3) | 0
                // is field 1 as a varint. The default label comes first in the source, but Java
                // matches cases by value, so its position changes nothing.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField copies the unmatched field into unknownFields; it
                        // returns false on an end-group tag, which also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        // Read as unsigned, so a value above Long.MAX_VALUE on the wire lands here
                        // as a negative long with the same 64 bits.
                        goodsId_ = input.readUInt64();
                        break;
                    }
                    case 16: {
                        // The raw number is stored without checking it against GoodsType. Values
                        // unknown to the enum are kept and re-encoded, and getGoodsType reports
                        // them as UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        goodsType_ = rawValue;
                        break;
                    }
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so every string field holds valid text once parsing succeeds.
                        String s = input.readStringRequireUtf8();

                        goodsName_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        previewImage_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        introduction_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        thirdProductId_ = s;
                        break;
                    }
                    case 56: {

                        originPrice_ = input.readInt64();
                        break;
                    }
                    case 64: {

                        actualPrice_ = input.readInt64();
                        break;
                    }
                    case 72: {
                        // Like goodsType_, status_ keeps the raw wire number, whether or not
                        // GoodsStatus defines it.
                        int rawValue = input.readEnum();

                        status_ = rawValue;
                        break;
                    }
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        sourceUrl_ = s;
                        break;
                    }
                    case 88: {

                        // ownStatus_ is the only int32 field. readInt32 truncates a 64-bit varint
                        // to its low 32 bits.
                        ownStatus_ = input.readInt32();
                        break;
                    }
                    case 96: {

                        originPoint_ = input.readInt64();
                        break;
                    }
                    case 104: {

                        actualPoint_ = input.readInt64();
                        break;
                    }
                    case 112: {

                        useStatus_ = input.readInt64();
                        break;
                    }
                    case 120: {

                        expireTime_ = input.readInt64();
                        break;
                    }
                    // 130 = (16 << 3) | 2. Field numbers from 16 upward need a two-byte varint
                    // tag, but the switch compares the decoded int, so nothing else differs.
                    case 130: {
                        String s = input.readStringRequireUtf8();

                        tag_ = s;
                        break;
                    }
                    case 138: {
                        String s = input.readStringRequireUtf8();

                        thumbUrl_ = s;
                        break;
                    }
                    case 146: {
                        String s = input.readStringRequireUtf8();

                        outboundLink_ = s;
                        break;
                    }
                    case 152: {

                        giftBean_ = input.readInt64();
                        break;
                    }
                    case 160: {

                        iosOriginPrice_ = input.readInt64();
                        break;
                    }
                    case 168: {

                        iosActualPrice_ = input.readInt64();
                        break;
                    }
                    case 176: {

                        // 176 = (22 << 3) | 0, the highest known tag; any tag beyond it falls to
                        // the default branch.
                        currency_ = input.readInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the half-filled message to the exception, so a caller such as
            // Builder.mergeFrom can still merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Wraps any other I/O failure in InvalidProtocolBufferException, so parsePartialFrom
            // only throws that type, with the partial message attached.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs in finally so the unknown fields read before an error are kept on the partial
            // message too.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the descriptor held by Cmd, which reflection-based APIs use to find fields by name
     * or number.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_GoodsDetail_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and Builder
        // on first use; later calls reuse the same table.
        return Cmd.internal_static_GoodsDetail_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GoodsDetail.class, Builder.class);
    }

    /**
     * Each *_FIELD_NUMBER constant equals the number writeTo passes for that field and the number
     * hashCode mixes in before the field's value.
     */
    public static final int GOODS_ID_FIELD_NUMBER = 1;
    private long goodsId_;

    /**
     * The uint64 is returned as a signed long, so values of 2^63 and above appear negative.
     */
    public long getGoodsId() {
        return goodsId_;
    }

    public static final int GOODS_TYPE_FIELD_NUMBER = 2;
    private int goodsType_;

    /**
     * Returns the stored number as is, including values GoodsType does not define.
     */
    public int getGoodsTypeValue() {
        return goodsType_;
    }

    /**
     * GoodsType.valueOf returns null for an undefined number; that is mapped to UNRECOGNIZED so
     * callers never get null. Use getGoodsTypeValue to see the actual number.
     */
    public GoodsType getGoodsType() {
        GoodsType result =
                GoodsType.valueOf(
                        goodsType_);
        return result == null ? GoodsType.UNRECOGNIZED : result;
    }

    public static final int GOODS_NAME_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a UTF-8 ByteString. The getters below convert between the two on
     * demand and cache the result, and volatile makes the swapped reference visible to other
     * threads.
     */
    private volatile Object goodsName_;

    /**
     * The first call after the field holds bytes decodes them and stores the String, so later
     * calls skip decoding. If two threads race, each stores an equal String.
     */
    public String getGoodsName() {
        Object ref = goodsName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            goodsName_ = s;
            return s;
        }
    }

    /**
     * Encodes the String once and caches the bytes. writeTo and getSerializedSize call this first,
     * so after one serialization the field holds a ByteString.
     */
    public ByteString
    getGoodsNameBytes() {
        Object ref = goodsName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            goodsName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PREVIEW_IMAGE_FIELD_NUMBER = 4;
    /**
     * Uses the same String/ByteString caching as goodsName_.
     */
    private volatile Object previewImage_;

    public String getPreviewImage() {
        Object ref = previewImage_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            previewImage_ = s;
            return s;
        }
    }

    public ByteString
    getPreviewImageBytes() {
        Object ref = previewImage_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            previewImage_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INTRODUCTION_FIELD_NUMBER = 5;
    /**
     * Uses the same lazy String/ByteString caching as goodsName_.
     */
    private volatile Object introduction_;

    public String getIntroduction() {
        Object ref = introduction_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            introduction_ = s;
            return s;
        }
    }

    public ByteString
    getIntroductionBytes() {
        Object ref = introduction_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            introduction_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int THIRD_PRODUCT_ID_FIELD_NUMBER = 6;
    /**
     * Uses the same lazy String/ByteString caching as goodsName_.
     */
    private volatile Object thirdProductId_;

    public String getThirdProductId() {
        Object ref = thirdProductId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thirdProductId_ = s;
            return s;
        }
    }

    public ByteString
    getThirdProductIdBytes() {
        Object ref = thirdProductId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thirdProductId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ORIGIN_PRICE_FIELD_NUMBER = 7;
    /**
     * Signed int64, so a negative value is valid here and on the wire; it costs ten bytes when
     * written.
     */
    private long originPrice_;

    public long getOriginPrice() {
        return originPrice_;
    }

    public static final int ACTUAL_PRICE_FIELD_NUMBER = 8;
    private long actualPrice_;

    public long getActualPrice() {
        return actualPrice_;
    }

    public static final int STATUS_FIELD_NUMBER = 9;
    private int status_;

    public int getStatusValue() {
        return status_;
    }

    // 状态
    public GoodsStatus getStatus() {
        GoodsStatus result =
                GoodsStatus.valueOf(
                        status_);
        return result == null ? GoodsStatus.UNRECOGNIZED : result;
    }

    public static final int SOURCE_URL_FIELD_NUMBER = 10;
    /**
     * Same String/ByteString caching as goodsName_.
     */
    private volatile Object sourceUrl_;

    public String getSourceUrl() {
        Object ref = sourceUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            sourceUrl_ = s;
            return s;
        }
    }

    public ByteString
    getSourceUrlBytes() {
        Object ref = sourceUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            sourceUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int OWN_STATUS_FIELD_NUMBER = 11;
    private int ownStatus_;

    public int getOwnStatus() {
        return ownStatus_;
    }

    public static final int ORIGIN_POINT_FIELD_NUMBER = 12;
    private long originPoint_;

    public long getOriginPoint() {
        return originPoint_;
    }

    public static final int ACTUAL_POINT_FIELD_NUMBER = 13;
    private long actualPoint_;

    public long getActualPoint() {
        return actualPoint_;
    }

    public static final int USE_STATUS_FIELD_NUMBER = 14;
    private long useStatus_;

    public long getUseStatus() {
        return useStatus_;
    }

    public static final int EXPIRE_TIME_FIELD_NUMBER = 15;
    private long expireTime_;

    public long getExpireTime() {
        return expireTime_;
    }

    public static final int TAG_FIELD_NUMBER = 16;
    /**
     * Same String/ByteString caching as goodsName_.
     */
    private volatile Object tag_;

    public String getTag() {
        Object ref = tag_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            tag_ = s;
            return s;
        }
    }

    public ByteString
    getTagBytes() {
        Object ref = tag_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            tag_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int THUMB_URL_FIELD_NUMBER = 17;
    /**
     * Same String/ByteString caching as goodsName_.
     */
    private volatile Object thumbUrl_;

    public String getThumbUrl() {
        Object ref = thumbUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thumbUrl_ = s;
            return s;
        }
    }

    public ByteString
    getThumbUrlBytes() {
        Object ref = thumbUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thumbUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int OUTBOUND_LINK_FIELD_NUMBER = 18;
    /**
     * Same String/ByteString caching as goodsName_.
     */
    private volatile Object outboundLink_;

    public String getOutboundLink() {
        Object ref = outboundLink_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            outboundLink_ = s;
            return s;
        }
    }

    public ByteString
    getOutboundLinkBytes() {
        Object ref = outboundLink_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            outboundLink_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int GIFT_BEAN_FIELD_NUMBER = 19;
    private long giftBean_;

    public long getGiftBean() {
        return giftBean_;
    }

    public static final int IOS_ORIGIN_PRICE_FIELD_NUMBER = 20;
    private long iosOriginPrice_;

    public long getIosOriginPrice() {
        return iosOriginPrice_;
    }

    public static final int IOS_ACTUAL_PRICE_FIELD_NUMBER = 21;
    private long iosActualPrice_;

    public long getIosActualPrice() {
        return iosActualPrice_;
    }

    public static final int CURRENCY_FIELD_NUMBER = 22;
    private long currency_;

    public long getCurrency() {
        return currency_;
    }

    /**
     * Three states: -1 not yet checked, 0 known incomplete, 1 known complete. No code here sets 0.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        // Reads the field once into a local so the checks below see one consistent value.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field here is required, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the known fields in ascending field number, then the unknown fields. A field equal to
     * its default is left out, so a message with all defaults and no unknown fields writes zero
     * bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (goodsId_ != 0L) {
            output.writeUInt64(1, goodsId_);
        }
        // The enum is omitted when it equals GoodsType.NONE's number; any other number, including
        // ones the enum does not define, is written.
        if (goodsType_ != GoodsType.NONE.getNumber()) {
            output.writeEnum(2, goodsType_);
        }
        // getGoodsNameBytes caches the encoded form first, so writeString below receives a
        // ByteString and does not encode again. An empty string is skipped as the default.
        if (!getGoodsNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, goodsName_);
        }
        if (!getPreviewImageBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, previewImage_);
        }
        if (!getIntroductionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, introduction_);
        }
        if (!getThirdProductIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, thirdProductId_);
        }
        if (originPrice_ != 0L) {
            output.writeInt64(7, originPrice_);
        }
        if (actualPrice_ != 0L) {
            output.writeInt64(8, actualPrice_);
        }
        // Omitted when equal to GoodsStatus.GoodsDefault's number, the status default written by
        // this method.
        if (status_ != GoodsStatus.GoodsDefault.getNumber()) {
            output.writeEnum(9, status_);
        }
        if (!getSourceUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, sourceUrl_);
        }
        if (ownStatus_ != 0) {
            output.writeInt32(11, ownStatus_);
        }
        if (originPoint_ != 0L) {
            output.writeInt64(12, originPoint_);
        }
        if (actualPoint_ != 0L) {
            output.writeInt64(13, actualPoint_);
        }
        if (useStatus_ != 0L) {
            output.writeInt64(14, useStatus_);
        }
        if (expireTime_ != 0L) {
            output.writeInt64(15, expireTime_);
        }
        if (!getTagBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 16, tag_);
        }
        if (!getThumbUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 17, thumbUrl_);
        }
        if (!getOutboundLinkBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 18, outboundLink_);
        }
        if (giftBean_ != 0L) {
            output.writeInt64(19, giftBean_);
        }
        if (iosOriginPrice_ != 0L) {
            output.writeInt64(20, iosOriginPrice_);
        }
        if (iosActualPrice_ != 0L) {
            output.writeInt64(21, iosActualPrice_);
        }
        if (currency_ != 0L) {
            output.writeInt64(22, currency_);
        }
        // Unknown fields go after all known fields, so a parse then write keeps data whose tags
        // this class does not define.
        unknownFields.writeTo(output);
    }

    /**
     * Returns the encoded byte count that writeTo will produce, computed once and cached in
     * memoizedSize. That cache is valid only because the message cannot change after it is built.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 means not yet computed. Any computed size is zero or more, so it returns here.
        if (size != -1) {
            return size;
        }

        size = 0;
        if (goodsId_ != 0L) {
            // Each entry costs tag bytes plus value bytes. For example goodsId_ = 150 gives 1 byte
            // for tag 8 plus 2 varint bytes, so 3; originPrice_ = -1 gives 1 + 10 = 11 because
            // negative int64 values use ten bytes.
            size += CodedOutputStream
                    .computeUInt64Size(1, goodsId_);
        }
        if (goodsType_ != GoodsType.NONE.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(2, goodsType_);
        }
        if (!getGoodsNameBytes().isEmpty()) {
            // computeStringSize adds the tag, a length varint and the UTF-8 bytes: goodsName_ =
            // "abc" costs 1 + 1 + 3 = 5.
            size += GeneratedMessageV3.computeStringSize(3, goodsName_);
        }
        if (!getPreviewImageBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, previewImage_);
        }
        if (!getIntroductionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, introduction_);
        }
        if (!getThirdProductIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, thirdProductId_);
        }
        if (originPrice_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, originPrice_);
        }
        if (actualPrice_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(8, actualPrice_);
        }
        if (status_ != GoodsStatus.GoodsDefault.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(9, status_);
        }
        if (!getSourceUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, sourceUrl_);
        }
        if (ownStatus_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, ownStatus_);
        }
        if (originPoint_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(12, originPoint_);
        }
        if (actualPoint_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(13, actualPoint_);
        }
        if (useStatus_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(14, useStatus_);
        }
        if (expireTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(15, expireTime_);
        }
        if (!getTagBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(16, tag_);
        }
        if (!getThumbUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(17, thumbUrl_);
        }
        if (!getOutboundLinkBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(18, outboundLink_);
        }
        if (giftBean_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(19, giftBean_);
        }
        if (iosOriginPrice_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(20, iosOriginPrice_);
        }
        if (iosActualPrice_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(21, iosActualPrice_);
        }
        if (currency_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(22, currency_);
        }
        // Unknown fields add their own encoded length, so the total matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        // Stores the total so later calls, including the one a delimited write may make, skip the
        // recount.
        memoizedSize = size;
        return size;
    }

    /**
     * Compares every field in number order plus the unknown fields, and stops at the first
     * difference. Strings are compared as decoded text, so a String and an equal ByteString form
     * match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GoodsDetail)) {
            // A non-GoodsDetail argument goes to the inherited equality, which compares
            // descriptors and field values reflectively.
            return super.equals(obj);
        }
        GoodsDetail other = (GoodsDetail) obj;

        if (getGoodsId()
                != other.getGoodsId()) {
            return false;
        }
        // The raw enum numbers are compared, so two unrecognized values are equal only if their
        // numbers match.
        if (goodsType_ != other.goodsType_) {
            return false;
        }
        if (!getGoodsName()
                .equals(other.getGoodsName())) {
            return false;
        }
        if (!getPreviewImage()
                .equals(other.getPreviewImage())) {
            return false;
        }
        if (!getIntroduction()
                .equals(other.getIntroduction())) {
            return false;
        }
        if (!getThirdProductId()
                .equals(other.getThirdProductId())) {
            return false;
        }
        if (getOriginPrice()
                != other.getOriginPrice()) {
            return false;
        }
        if (getActualPrice()
                != other.getActualPrice()) {
            return false;
        }
        if (status_ != other.status_) {
            return false;
        }
        if (!getSourceUrl()
                .equals(other.getSourceUrl())) {
            return false;
        }
        if (getOwnStatus()
                != other.getOwnStatus()) {
            return false;
        }
        if (getOriginPoint()
                != other.getOriginPoint()) {
            return false;
        }
        if (getActualPoint()
                != other.getActualPoint()) {
            return false;
        }
        if (getUseStatus()
                != other.getUseStatus()) {
            return false;
        }
        if (getExpireTime()
                != other.getExpireTime()) {
            return false;
        }
        if (!getTag()
                .equals(other.getTag())) {
            return false;
        }
        if (!getThumbUrl()
                .equals(other.getThumbUrl())) {
            return false;
        }
        if (!getOutboundLink()
                .equals(other.getOutboundLink())) {
            return false;
        }
        if (getGiftBean()
                != other.getGiftBean()) {
            return false;
        }
        if (getIosOriginPrice()
                != other.getIosOriginPrice()) {
            return false;
        }
        if (getIosActualPrice()
                != other.getIosActualPrice()) {
            return false;
        }
        if (getCurrency()
                != other.getCurrency()) {
            return false;
        }
        // Messages that agree on every known field but carry different unknown data are unequal,
        // which keeps equals consistent with writeTo output.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes the descriptor, then each field number and value pair, then the unknown fields. It
     * uses the same fields equals compares, so equal messages hash equally.
     */
    @Override
    public int hashCode() {
        // 0 marks the cache as empty; a message whose hash really computes to 0 is rehashed on
        // each call but still gets the same result.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41 and multiplies by 19, 37, 53 or 29 before each addition. The first step is
        // 19 * 41 = 779 plus the descriptor's hash, and int overflow simply wraps.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Mixing in the field number before the value keeps equal values in different fields from
        // contributing the same amount.
        hash = (37 * hash) + GOODS_ID_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by XORing its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getGoodsId());
        hash = (37 * hash) + GOODS_TYPE_FIELD_NUMBER;
        // The raw enum number is hashed, matching equals' raw comparison.
        hash = (53 * hash) + goodsType_;
        hash = (37 * hash) + GOODS_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getGoodsName().hashCode();
        hash = (37 * hash) + PREVIEW_IMAGE_FIELD_NUMBER;
        hash = (53 * hash) + getPreviewImage().hashCode();
        hash = (37 * hash) + INTRODUCTION_FIELD_NUMBER;
        hash = (53 * hash) + getIntroduction().hashCode();
        hash = (37 * hash) + THIRD_PRODUCT_ID_FIELD_NUMBER;
        hash = (53 * hash) + getThirdProductId().hashCode();
        hash = (37 * hash) + ORIGIN_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOriginPrice());
        hash = (37 * hash) + ACTUAL_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getActualPrice());
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + status_;
        hash = (37 * hash) + SOURCE_URL_FIELD_NUMBER;
        hash = (53 * hash) + getSourceUrl().hashCode();
        hash = (37 * hash) + OWN_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getOwnStatus();
        hash = (37 * hash) + ORIGIN_POINT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOriginPoint());
        hash = (37 * hash) + ACTUAL_POINT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getActualPoint());
        hash = (37 * hash) + USE_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getUseStatus());
        hash = (37 * hash) + EXPIRE_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getExpireTime());
        hash = (37 * hash) + TAG_FIELD_NUMBER;
        hash = (53 * hash) + getTag().hashCode();
        hash = (37 * hash) + THUMB_URL_FIELD_NUMBER;
        hash = (53 * hash) + getThumbUrl().hashCode();
        hash = (37 * hash) + OUTBOUND_LINK_FIELD_NUMBER;
        hash = (53 * hash) + getOutboundLink().hashCode();
        hash = (37 * hash) + GIFT_BEAN_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGiftBean());
        hash = (37 * hash) + IOS_ORIGIN_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getIosOriginPrice());
        hash = (37 * hash) + IOS_ACTUAL_PRICE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getIosActualPrice());
        hash = (37 * hash) + CURRENCY_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCurrency());
        // Unknown fields are mixed in last, matching the final check in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        // Safe to cache because every field is fixed once the instance exists.
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads throw only InvalidProtocolBufferException,
     * for truncated input, a bad tag or bad UTF-8. Each goes through PARSER and ends in the stream
     * constructor.
     */
    public static GoodsDetail parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GoodsDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GoodsDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GoodsDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The whole array must be one message; trailing bytes are read as more fields, not ignored.
     */
    public static GoodsDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GoodsDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message. parseWithIOException turns a wrapped I/O failure
     * back into the original IOException.
     */
    public static GoodsDetail parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GoodsDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can share
     * one stream. It returns null if the stream is already at its end before the prefix.
     */
    public static GoodsDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static GoodsDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from the current position of an existing CodedInputStream until tag 0 or an end-group
     * tag.
     */
    public static GoodsDetail parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GoodsDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Gives the reflective Message API a fresh, empty builder.
        return newBuilder();
    }
    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the cheap path and returns an empty Builder without
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(GoodsDetail prototype) {
        // Starts empty and copies only the non-default fields of prototype, which gives the same
        // field values as prototype.toBuilder().
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips the merge; any other instance gets
        // a builder holding its values and unknown fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder is edited, which lets a
        // containing builder mark itself changed.
        Builder builder = new Builder(parent);
        return builder;
    }
    // 礼物
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GoodsDetailOrBuilder {
        /**
         * Builder holds its own mutable copy of every field, with the same defaults and the same
         * String/ByteString caching as the message. Setters call onChanged, build or buildPartial
         * snapshot the fields into a new GoodsDetail, and it uses the same Cmd descriptor as the
         * message.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_GoodsDetail_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Uses the same accessor table as the message, so reflective get and set on a builder
            // reach these fields.
            return Cmd.internal_static_GoodsDetail_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GoodsDetail.class, Builder.class);
        }

        private Builder() {
            // The body of maybeForceBuilderInitialization holds no statements, so this constructor
            // only leaves the fields at their declared defaults.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GoodsDetail.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Resets every field to the value the message's no-arg constructor gives. super.clear()
         * also drops the unknown fields, and each return of this lets calls chain.
         */
        @Override
        public Builder clear() {
            super.clear();
            goodsId_ = 0L;

            goodsType_ = 0;

            goodsName_ = "";

            previewImage_ = "";

            introduction_ = "";

            thirdProductId_ = "";

            originPrice_ = 0L;

            actualPrice_ = 0L;

            status_ = 0;

            sourceUrl_ = "";

            ownStatus_ = 0;

            originPoint_ = 0L;

            actualPoint_ = 0L;

            useStatus_ = 0L;

            expireTime_ = 0L;

            tag_ = "";

            thumbUrl_ = "";

            outboundLink_ = "";

            giftBean_ = 0L;

            iosOriginPrice_ = 0L;

            iosActualPrice_ = 0L;

            currency_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_GoodsDetail_descriptor;
        }

        @Override
        public GoodsDetail getDefaultInstanceForType() {
            // The shared, all-default DEFAULT_INSTANCE.
            return GoodsDetail.getDefaultInstance();
        }

        /**
         * Since isInitialized returns true for this type, build never throws here and returns the
         * same result buildPartial would.
         */
        @Override
        public GoodsDetail build() {
            GoodsDetail result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field into a new message. String fields pass their current String or
         * ByteString object by reference; both types are immutable, so sharing them is harmless.
         * Later edits to the builder do not touch the result.
         */
        @Override
        public GoodsDetail buildPartial() {
            GoodsDetail result = new GoodsDetail(this);
            result.goodsId_ = goodsId_;
            result.goodsType_ = goodsType_;
            result.goodsName_ = goodsName_;
            result.previewImage_ = previewImage_;
            result.introduction_ = introduction_;
            result.thirdProductId_ = thirdProductId_;
            result.originPrice_ = originPrice_;
            result.actualPrice_ = actualPrice_;
            result.status_ = status_;
            result.sourceUrl_ = sourceUrl_;
            result.ownStatus_ = ownStatus_;
            result.originPoint_ = originPoint_;
            result.actualPoint_ = actualPoint_;
            result.useStatus_ = useStatus_;
            result.expireTime_ = expireTime_;
            result.tag_ = tag_;
            result.thumbUrl_ = thumbUrl_;
            result.outboundLink_ = outboundLink_;
            result.giftBean_ = giftBean_;
            result.iosOriginPrice_ = iosOriginPrice_;
            result.iosActualPrice_ = iosActualPrice_;
            result.currency_ = currency_;
            // onBuilt tells the builder base that a message was produced from the current state,
            // which affects parent change notifications.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // Copies the builder's current state into a new builder, so editing one does not
            // change the other.
            return super.clone();
        }
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective setters below defer to the base class, which finds the field through
            // internalGetFieldAccessorTable and calls the typed setters.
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
            // Routes GoodsDetail arguments to the typed merge; any other message type uses the
            // base class's reflective merge, which requires a matching descriptor.
            if (other instanceof GoodsDetail) {
                return mergeFrom((GoodsDetail)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: each field of other that differs from its default overwrites the field
         * here, and default fields leave this builder unchanged. If this builder has originPrice
         * 500 and other has 0, it keeps 500; other cannot reset a field to zero this way.
         */
        public Builder mergeFrom(GoodsDetail other) {
            // Merging the default instance changes nothing, so the identity check skips all the
            // field tests and the change notification.
            if (other == GoodsDetail.getDefaultInstance()) {
                return this;
            }
            if (other.getGoodsId() != 0L) {
                setGoodsId(other.getGoodsId());
            }
            // Compares the raw number against 0, so an unrecognized but nonzero number from other
            // is copied as well.
            if (other.goodsType_ != 0) {
                setGoodsTypeValue(other.getGoodsTypeValue());
            }
            // getGoodsName decodes other's value if needed, but the raw goodsName_ object, String
            // or ByteString, is what gets shared.
            if (!other.getGoodsName().isEmpty()) {
                goodsName_ = other.goodsName_;
                onChanged();
            }
            if (!other.getPreviewImage().isEmpty()) {
                previewImage_ = other.previewImage_;
                onChanged();
            }
            if (!other.getIntroduction().isEmpty()) {
                introduction_ = other.introduction_;
                onChanged();
            }
            if (!other.getThirdProductId().isEmpty()) {
                thirdProductId_ = other.thirdProductId_;
                onChanged();
            }
            if (other.getOriginPrice() != 0L) {
                setOriginPrice(other.getOriginPrice());
            }
            if (other.getActualPrice() != 0L) {
                setActualPrice(other.getActualPrice());
            }
            if (other.status_ != 0) {
                setStatusValue(other.getStatusValue());
            }
            if (!other.getSourceUrl().isEmpty()) {
                sourceUrl_ = other.sourceUrl_;
                onChanged();
            }
            if (other.getOwnStatus() != 0) {
                setOwnStatus(other.getOwnStatus());
            }
            if (other.getOriginPoint() != 0L) {
                setOriginPoint(other.getOriginPoint());
            }
            if (other.getActualPoint() != 0L) {
                setActualPoint(other.getActualPoint());
            }
            if (other.getUseStatus() != 0L) {
                setUseStatus(other.getUseStatus());
            }
            if (other.getExpireTime() != 0L) {
                setExpireTime(other.getExpireTime());
            }
            if (!other.getTag().isEmpty()) {
                tag_ = other.tag_;
                onChanged();
            }
            if (!other.getThumbUrl().isEmpty()) {
                thumbUrl_ = other.thumbUrl_;
                onChanged();
            }
            if (!other.getOutboundLink().isEmpty()) {
                outboundLink_ = other.outboundLink_;
                onChanged();
            }
            if (other.getGiftBean() != 0L) {
                setGiftBean(other.getGiftBean());
            }
            if (other.getIosOriginPrice() != 0L) {
                setIosOriginPrice(other.getIosOriginPrice());
            }
            if (other.getIosActualPrice() != 0L) {
                setIosActualPrice(other.getIosActualPrice());
            }
            if (other.getCurrency() != 0L) {
                setCurrency(other.getCurrency());
            }
            // Unknown fields are merged, not replaced, so data already in this builder is kept
            // alongside other's.
            this.mergeUnknownFields(other.unknownFields);
            // Runs even when only unknown fields changed, so a parent builder is always told about
            // the merge.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder in any state counts as complete.
            return true;
        }

        /**
         * Parses a whole message from input and merges its non-default fields into this builder.
         * If parsing fails, the fields read before the error are still merged, and the error is
         * then thrown.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GoodsDetail parsedMessage = null;
            try {
                // parsePartialFrom builds a separate message rather than writing into this
                // builder, so the merge rules above apply to the parsed result.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers the partial message attached by the stream constructor.
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream itself.
                parsedMessage = (GoodsDetail) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs in finally, so on both success and failure whatever was parsed is merged;
                // it is null only if no message was produced at all.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private long goodsId_;

        public long getGoodsId() {
            return goodsId_;
        }

        // 主键id
        public Builder setGoodsId(long value) {

            // Any long is accepted. On the wire it is treated as unsigned, so -1 is sent as 2^64 -
            // 1 in ten bytes.
            goodsId_ = value;
            onChanged();
            return this;
        }

        // 主键id
        public Builder clearGoodsId() {

            goodsId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Stored as a raw number, like the message's field, so a builder can hold values GoodsType
         * does not define.
         */
        private int goodsType_ = 0;

        public int getGoodsTypeValue() {
            return goodsType_;
        }

        // 商品类型
        public Builder setGoodsTypeValue(int value) {
            // Accepts any int without checking GoodsType, which is how an unrecognized number read
            // from a message can be preserved.
            goodsType_ = value;
            onChanged();
            return this;
        }

        /**
         * Reports numbers GoodsType does not define as UNRECOGNIZED instead of null.
         */
        public GoodsType getGoodsType() {
            GoodsType result =
                    GoodsType.valueOf(
                            goodsType_);
            return result == null ? GoodsType.UNRECOGNIZED : result;
        }

        public Builder setGoodsType(GoodsType value) {
            // A null enum is rejected; to store a raw number, use setGoodsTypeValue.
            if (value == null) {
                throw new NullPointerException();
            }

            goodsType_ = value.getNumber();
            onChanged();
            return this;
        }

        // 商品类型
        public Builder clearGoodsType() {

            goodsType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds a String or ByteString, as in the message. Setters store whichever form they were
         * given, and the getters convert and cache on demand.
         */
        private Object goodsName_ = "";

        /**
         * Tests for the non-String case first, but behaves the same as the message's getter:
         * decode once, cache the String, return it.
         */
        public String getGoodsName() {
            Object ref = goodsName_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                goodsName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getGoodsNameBytes() {
            Object ref = goodsName_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                goodsName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 礼物名称
        public Builder setGoodsName(
                String value) {
            // Null is rejected so getters and writeTo never meet a null field; clearGoodsName
            // restores the empty default instead.
            if (value == null) {
                throw new NullPointerException();
            }

            goodsName_ = value;
            onChanged();
            return this;
        }

        // 礼物名称
        public Builder clearGoodsName() {

            // Takes the default instance's value, which is "" from the message's no-arg
            // constructor.
            goodsName_ = getDefaultInstance().getGoodsName();
            onChanged();
            return this;
        }

        // 礼物名称
        public Builder setGoodsNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws on malformed bytes, so the builder holds the same UTF-8
            // guarantee the parser enforces.
            checkByteStringIsUtf8(value);

            goodsName_ = value;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object previewImage_ = "";

        public String getPreviewImage() {
            Object ref = previewImage_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                previewImage_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getPreviewImageBytes() {
            Object ref = previewImage_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                previewImage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 预览图
        public Builder setPreviewImage(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            previewImage_ = value;
            onChanged();
            return this;
        }

        // 预览图
        public Builder clearPreviewImage() {

            previewImage_ = getDefaultInstance().getPreviewImage();
            onChanged();
            return this;
        }

        // 预览图
        public Builder setPreviewImageBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            previewImage_ = value;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object introduction_ = "";

        public String getIntroduction() {
            Object ref = introduction_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                introduction_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getIntroductionBytes() {
            Object ref = introduction_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                introduction_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 简介
        public Builder setIntroduction(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            introduction_ = value;
            onChanged();
            return this;
        }

        // 简介
        public Builder clearIntroduction() {

            introduction_ = getDefaultInstance().getIntroduction();
            onChanged();
            return this;
        }

        // 简介
        public Builder setIntroductionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            introduction_ = value;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object thirdProductId_ = "";

        public String getThirdProductId() {
            Object ref = thirdProductId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thirdProductId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getThirdProductIdBytes() {
            Object ref = thirdProductId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thirdProductId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 第三方产品id
        public Builder setThirdProductId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            thirdProductId_ = value;
            onChanged();
            return this;
        }

        // 第三方产品id
        public Builder clearThirdProductId() {

            thirdProductId_ = getDefaultInstance().getThirdProductId();
            onChanged();
            return this;
        }

        // 第三方产品id
        public Builder setThirdProductIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            thirdProductId_ = value;
            onChanged();
            return this;
        }

        /**
         * Builder copy of field 7. The setter accepts any value; zero counts as unset and is not
         * written.
         */
        private long originPrice_;

        public long getOriginPrice() {
            return originPrice_;
        }

        // 原价格
        public Builder setOriginPrice(long value) {

            originPrice_ = value;
            onChanged();
            return this;
        }

        // 原价格
        public Builder clearOriginPrice() {

            originPrice_ = 0L;
            onChanged();
            return this;
        }

        private long actualPrice_;

        public long getActualPrice() {
            return actualPrice_;
        }

        // 实际价格
        public Builder setActualPrice(long value) {

            actualPrice_ = value;
            onChanged();
            return this;
        }

        // 实际价格
        public Builder clearActualPrice() {

            actualPrice_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Raw status number, 0 by default, copied unchanged by buildPartial.
         */
        private int status_ = 0;

        public int getStatusValue() {
            return status_;
        }

        // 状态
        public Builder setStatusValue(int value) {
            // Accepts any int, including numbers GoodsStatus does not define; getStatus then
            // reports UNRECOGNIZED.
            status_ = value;
            onChanged();
            return this;
        }

        public GoodsStatus getStatus() {
            GoodsStatus result =
                    GoodsStatus.valueOf(
                            status_);
            return result == null ? GoodsStatus.UNRECOGNIZED : result;
        }

        public Builder setStatus(GoodsStatus value) {
            // A null enum is rejected; the raw number comes from value.getNumber().
            if (value == null) {
                throw new NullPointerException();
            }

            status_ = value.getNumber();
            onChanged();
            return this;
        }

        // 状态
        public Builder clearStatus() {

            status_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object sourceUrl_ = "";

        public String getSourceUrl() {
            Object ref = sourceUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                sourceUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getSourceUrlBytes() {
            Object ref = sourceUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sourceUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 动画源址
        public Builder setSourceUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sourceUrl_ = value;
            onChanged();
            return this;
        }

        // 动画源址
        public Builder clearSourceUrl() {

            sourceUrl_ = getDefaultInstance().getSourceUrl();
            onChanged();
            return this;
        }

        // 动画源址
        public Builder setSourceUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            sourceUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * int32 field; negative values are allowed but take ten bytes on the wire, since int32 is
         * sign-extended to 64 bits when encoded.
         */
        private int ownStatus_;

        public int getOwnStatus() {
            return ownStatus_;
        }

        // 拥有状态
        public Builder setOwnStatus(int value) {

            ownStatus_ = value;
            onChanged();
            return this;
        }

        // 拥有状态
        public Builder clearOwnStatus() {

            ownStatus_ = 0;
            onChanged();
            return this;
        }

        private long originPoint_;

        public long getOriginPoint() {
            return originPoint_;
        }

        // 原价格 点数兑换
        public Builder setOriginPoint(long value) {

            originPoint_ = value;
            onChanged();
            return this;
        }

        // 原价格 点数兑换
        public Builder clearOriginPoint() {

            originPoint_ = 0L;
            onChanged();
            return this;
        }

        private long actualPoint_;

        public long getActualPoint() {
            return actualPoint_;
        }

        // 实际价格 点数兑换
        public Builder setActualPoint(long value) {

            actualPoint_ = value;
            onChanged();
            return this;
        }

        // 实际价格 点数兑换
        public Builder clearActualPoint() {

            actualPoint_ = 0L;
            onChanged();
            return this;
        }

        private long useStatus_;

        public long getUseStatus() {
            return useStatus_;
        }

        // 使用状态
        public Builder setUseStatus(long value) {

            useStatus_ = value;
            onChanged();
            return this;
        }

        // 使用状态
        public Builder clearUseStatus() {

            useStatus_ = 0L;
            onChanged();
            return this;
        }

        private long expireTime_;

        public long getExpireTime() {
            return expireTime_;
        }

        // 到期时间
        public Builder setExpireTime(long value) {

            expireTime_ = value;
            onChanged();
            return this;
        }

        // 到期时间
        public Builder clearExpireTime() {

            expireTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object tag_ = "";

        public String getTag() {
            Object ref = tag_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                tag_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getTagBytes() {
            Object ref = tag_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                tag_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 标签
        public Builder setTag(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            tag_ = value;
            onChanged();
            return this;
        }

        // 标签
        public Builder clearTag() {

            tag_ = getDefaultInstance().getTag();
            onChanged();
            return this;
        }

        // 标签
        public Builder setTagBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            tag_ = value;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object thumbUrl_ = "";

        public String getThumbUrl() {
            Object ref = thumbUrl_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thumbUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getThumbUrlBytes() {
            Object ref = thumbUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thumbUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 商品缩略图
        public Builder setThumbUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            thumbUrl_ = value;
            onChanged();
            return this;
        }

        // 商品缩略图
        public Builder clearThumbUrl() {

            thumbUrl_ = getDefaultInstance().getThumbUrl();
            onChanged();
            return this;
        }

        // 商品缩略图
        public Builder setThumbUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            thumbUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Same set, clear and byte-check rules as goodsName_.
         */
        private Object outboundLink_ = "";

        public String getOutboundLink() {
            Object ref = outboundLink_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                outboundLink_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getOutboundLinkBytes() {
            Object ref = outboundLink_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                outboundLink_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // 外链
        public Builder setOutboundLink(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            outboundLink_ = value;
            onChanged();
            return this;
        }

        // 外链
        public Builder clearOutboundLink() {

            outboundLink_ = getDefaultInstance().getOutboundLink();
            onChanged();
            return this;
        }

        // 外链
        public Builder setOutboundLinkBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            outboundLink_ = value;
            onChanged();
            return this;
        }

        private long giftBean_;

        public long getGiftBean() {
            return giftBean_;
        }

        // 赠送金币（豆子）
        public Builder setGiftBean(long value) {

            giftBean_ = value;
            onChanged();
            return this;
        }

        // 赠送金币（豆子）
        public Builder clearGiftBean() {

            giftBean_ = 0L;
            onChanged();
            return this;
        }

        private long iosOriginPrice_;

        public long getIosOriginPrice() {
            return iosOriginPrice_;
        }

        // 原始价格（IOS端）
        public Builder setIosOriginPrice(long value) {

            iosOriginPrice_ = value;
            onChanged();
            return this;
        }

        // 原始价格（IOS端）
        public Builder clearIosOriginPrice() {

            iosOriginPrice_ = 0L;
            onChanged();
            return this;
        }

        private long iosActualPrice_;

        public long getIosActualPrice() {
            return iosActualPrice_;
        }

        // 实际价格（IOS端）
        public Builder setIosActualPrice(long value) {

            iosActualPrice_ = value;
            onChanged();
            return this;
        }

        // 实际价格（IOS端）
        public Builder clearIosActualPrice() {

            iosActualPrice_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Stored as a plain int64 number rather than an enum, so no value is rejected or mapped.
         */
        private long currency_;

        public long getCurrency() {
            return currency_;
        }

        // 购买商品所使用的币种类型
        public Builder setCurrency(long value) {

            currency_ = value;
            onChanged();
            return this;
        }

        // 购买商品所使用的币种类型
        public Builder clearCurrency() {

            currency_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces this builder's unknown fields wholesale, unlike the merging done by
            // mergeFrom.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds to the existing unknown fields; both mergeFrom overloads reach this path when
            // copying from other messages.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The single all-default instance. It is returned by getDefaultInstance, is the starting point
     * for newBuilder, and is the identity that mergeFrom and toBuilder check for shortcuts.
     */
    private static final GoodsDetail DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so every string is "" and every number is 0; nothing
        // modifies it afterward.
        DEFAULT_INSTANCE = new GoodsDetail();
    }

    public static GoodsDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The one parser shared by every static parseFrom; it keeps no state of its own, so concurrent
     * use only shares the immutable class data.
     */
    private static final Parser<GoodsDetail>
            PARSER = new AbstractParser<GoodsDetail>() {
        @Override
        public GoodsDetail parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each call builds a new message through the stream constructor, which throws with the
            // partial message attached if decoding fails.
            return new GoodsDetail(input, extensionRegistry);
        }
    };

    public static Parser<GoodsDetail> parser() {
        // The same PARSER that parseFrom uses; the library's parse and delimited helpers call it
        // directly.
        return PARSER;
    }

    @Override
    public Parser<GoodsDetail> getParserForType() {
        // Instance form of parser(), so code holding only a Message can parse more messages of the
        // same type.
        return PARSER;
    }

    @Override
    public GoodsDetail getDefaultInstanceForType() {
        // Returns the shared default whichever instance is asked, so comparing the result by
        // reference identifies GoodsDetail's default.
        return DEFAULT_INSTANCE;
    }

}
