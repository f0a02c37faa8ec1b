/*
 * Holds one immutable business-card record of string, integer and repeated-string fields, and
 * converts it to and from the protobuf binary wire format. Bytes come in through the static
 * parseFrom family or PARSER, which run the private stream constructor to fill fields tag by tag.
 * writeTo and getSerializedSize walk the same fields in ascending field-number order to encode
 * them. Changes go through the nested Builder, whose buildPartial copies its fields into a new
 * message and hands over its repeated lists as read-only views. DEFAULT_INSTANCE, with every field
 * empty or zero, backs newBuilder, getDefaultInstance and the clear methods.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code BusinessCardInfo}
 */
public  final class BusinessCardInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:BusinessCardInfo)
        BusinessCardInfoOrBuilder {
private static final long serialVersionUID = 0L;
    // Use BusinessCardInfo.newBuilder() to construct.
    private BusinessCardInfo(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial, which assigns every field itself right after this call.
        // Until that copy finishes, the string fields are null and the lists unset, because this
        // path skips the no-argument constructor.
        super(builder);
    }
    /**
     * Sets every string field to the empty string and both lists to the shared empty list, so no
     * getter ever sees null. The stream constructor runs this first, and the static block uses it
     * to build DEFAULT_INSTANCE. Numeric fields are left at Java's zero default, which is also
     * their protobuf default.
     */
    private BusinessCardInfo() {
        username_ = "";
        position_ = "";
        company_ = "";
        mobilePhone_ = "";
        telephone_ = "";
        fax_ = "";
        email_ = "";
        website_ = "";
        address_ = "";
        bio_ = "";
        zodiac_ = "";
        income_ = "";
        school_ = "";
        educationLevel_ = "";
        // LazyStringArrayList.EMPTY is one shared, unmodifiable list. The parser and the Builder
        // both replace it with a fresh list before the first element is added, and never add to it
        // directly.
        photo_ = LazyStringArrayList.EMPTY;
        tag_ = LazyStringArrayList.EMPTY;
    }

    /**
     * Returns a new object from the no-argument constructor, with every field at its empty or zero
     * default, rather than the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new BusinessCardInfo();
    }

    /**
     * Returns the fields the parser did not recognise, so writeTo can emit them again. Examples
     * are field 14, any field number above 22, or a known number sent with the wrong wire type,
     * such as field 1 arriving as tag 8 (a varint) instead of tag 10.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Decodes one message from input. It reads tags until tag 0 or an end-group tag, switches on
     * the full tag value (field number shifted left three bits, plus the wire type), and stores
     * each decoded value. When a scalar or string field appears twice, the later occurrence
     * overwrites the earlier one. Repeated fields append one element per occurrence.
     */
    private BusinessCardInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the defaults first, so any field absent from the input keeps its empty or zero
        // value.
        this();
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that photo_ now holds a private mutable list, and bit 0x2 does the same
        // for tag_. The finally block uses these bits to seal only the lists this parse replaced.
        int mutable_bitField0_ = 0;
        // Unrecognised fields collect here. The finally block turns them into this.unknownFields,
        // even when parsing fails partway.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input or at a set limit, and that value ends
                // the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Anything not matched by a case below is kept as an unknown field.
                        // parseUnknownField returns false on an end-group tag, and that also stops
                        // the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10). readStringRequireUtf8
                    // fails the whole parse on invalid UTF-8 instead of storing the bytes.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        username_ = s;
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). An int64 keeps negative values
                    // in their 64-bit two's-complement form.
                    case 16: {

                        birthday_ = input.readInt64();
                        break;
                    }
                    // Tag 24 is field 3 as a varint. readUInt32 returns the unsigned value inside
                    // a signed int, so 4294967295 on the wire reads as -1.
                    case 24: {

                        industry_ = input.readUInt32();
                        break;
                    }
                    // Tag 34 is field 4, length-delimited (4 << 3 | 2). The string fields 4
                    // through 12 follow in steps of 8.
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        position_ = s;
                        break;
                    }
                    // Tag 42 is field 5 (5 << 3 | 2).
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        company_ = s;
                        break;
                    }
                    // Tag 50 is field 6 (6 << 3 | 2).
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        mobilePhone_ = s;
                        break;
                    }
                    // Tag 58 is field 7 (7 << 3 | 2).
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        telephone_ = s;
                        break;
                    }
                    // Tag 66 is field 8 (8 << 3 | 2).
                    case 66: {
                        String s = input.readStringRequireUtf8();

                        fax_ = s;
                        break;
                    }
                    // Tag 74 is field 9 (9 << 3 | 2).
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        email_ = s;
                        break;
                    }
                    // Tag 82 is field 10 (10 << 3 | 2).
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        website_ = s;
                        break;
                    }
                    // Tag 90 is field 11 (11 << 3 | 2).
                    case 90: {
                        String s = input.readStringRequireUtf8();

                        address_ = s;
                        break;
                    }
                    // Tag 98 is field 12 (12 << 3 | 2).
                    case 98: {
                        String s = input.readStringRequireUtf8();

                        bio_ = s;
                        break;
                    }
                    // Tag 104 is field 13 as a varint. No case exists for field 14, so tag 112 or
                    // 114 falls through to the unknown-field path.
                    case 104: {

                        style_ = input.readUInt32();
                        break;
                    }
                    // Tag 122 is field 15 (15 << 3 | 2). This is the last field whose tag fits in
                    // one varint byte.
                    case 122: {
                        String s = input.readStringRequireUtf8();

                        zodiac_ = s;
                        break;
                    }
                    // From field 16 on, the tag value exceeds 127 and takes two varint bytes on
                    // the wire. Tag 130 is 16 << 3 | 2.
                    case 130: {
                        String s = input.readStringRequireUtf8();

                        income_ = s;
                        break;
                    }
                    // Tag 136 is field 17 as a varint. Like industry_, it holds an unsigned 32-bit
                    // value in a signed int.
                    case 136: {

                        height_ = input.readUInt32();
                        break;
                    }
                    // Tag 146 is field 18 (18 << 3 | 2).
                    case 146: {
                        String s = input.readStringRequireUtf8();

                        school_ = s;
                        break;
                    }
                    // Tag 154 is field 19 (19 << 3 | 2).
                    case 154: {
                        String s = input.readStringRequireUtf8();

                        educationLevel_ = s;
                        break;
                    }
                    // Tag 162 is field 20. Each occurrence appends one element. The first
                    // occurrence replaces the shared empty list with a fresh one and sets bit 0x1,
                    // so later occurrences reuse that list.
                    case 162: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            photo_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        photo_.add(s);
                        break;
                    }
                    // Tag 170 is field 21. It is handled like photo_, but ownership is tracked
                    // with bit 0x2.
                    case 170: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            tag_ = new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000002;
                        }
                        tag_.add(s);
                        break;
                    }
                    // Tag 176 is field 22 as a varint. readUInt64 returns the raw 64 bits, so
                    // values above Long.MAX_VALUE read as negative longs.
                    case 176: {

                        motherTongue_ = input.readUInt64();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets a caller recover the fields read before
            // the failure. Builder.mergeFrom(CodedInputStream, ...) does this.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so callers see one exception type that still carries
            // the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs after success and after failure alike. Lists this parse created are wrapped
            // read-only, so the finished message cannot be changed through getPhotoList or
            // getTagList. Lists still pointing at EMPTY are left as they are.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                photo_ = photo_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000002) != 0)) {
                tag_ = tag_.getUnmodifiableView();
            }
            // Sealing unknown fields and extensions here means that even an unfinished message
            // handed to a caller is complete and immutable.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the schema descriptor held in Cmd, which is shared by all instances. hashCode mixes
     * its hash in first, and reflective access through the field accessor table depends on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return com.galmevik.proto.Cmd.internal_static_BusinessCardInfo_descriptor;
    }

    /**
     * Binds reflective field access to this class and its Builder. ensureFieldAccessorsInitialized
     * is called on every use and completes the table setup on the first call.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return com.galmevik.proto.Cmd.internal_static_BusinessCardInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.galmevik.proto.BusinessCardInfo.class, com.galmevik.proto.BusinessCardInfo.Builder.class);
    }

    public static final int USERNAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString, and the getters swap one form for the other. It
     * is volatile so that a conversion cached by one thread is visible to others reading the same
     * message.
     */
    private volatile Object username_;
    /**
     * <code>string username = 1;</code>
     * @return The username.
     */
    @Override
    public String getUsername() {
        // If the field holds bytes, this decodes them and caches the String in their place. Later
        // calls return that same object without decoding again.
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
     * <code>string username = 1;</code>
     * @return The bytes for username.
     */
    @Override
    public ByteString
    getUsernameBytes() {
        // The mirror of getUsername: a String is encoded to UTF-8 and the ByteString replaces it.
        // writeTo and getSerializedSize call this form, so after serialising, the field holds
        // bytes until a String getter runs again.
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

    public static final int BIRTHDAY_FIELD_NUMBER = 2;
    /**
     * Written only when nonzero, so a stored 0 and an absent field look the same on the wire.
     */
    private long birthday_;
    /**
     * <code>int64 birthday = 2;</code>
     * @return The birthday.
     */
    @Override
    public long getBirthday() {
        return birthday_;
    }

    public static final int INDUSTRY_FIELD_NUMBER = 3;
    /**
     * An unsigned 32-bit value in a signed int. Integer.toUnsignedLong(getIndustry()) recovers the
     * unsigned form; for example, -1 becomes 4294967295.
     */
    private int industry_;
    /**
     * <code>uint32 industry = 3;</code>
     * @return The industry.
     */
    @Override
    public int getIndustry() {
        return industry_;
    }

    public static final int POSITION_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 34. It follows the same String-or-ByteString caching as username_.
     */
    private volatile Object position_;
    /**
     * <code>string position = 4;</code>
     * @return The position.
     */
    @Override
    public String getPosition() {
        Object ref = position_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            position_ = s;
            return s;
        }
    }
    /**
     * <code>string position = 4;</code>
     * @return The bytes for position.
     */
    @Override
    public ByteString
    getPositionBytes() {
        // Encodes the String once and keeps the bytes. A string such as "é" encodes to two bytes,
        // so getPositionBytes().size() can exceed getPosition().length().
        Object ref = position_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            position_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int COMPANY_FIELD_NUMBER = 5;
    /**
     * Field 5, tag 42. An empty value counts as unset and is left out of the encoding.
     */
    private volatile Object company_;
    /**
     * <code>string company = 5;</code>
     * @return The company.
     */
    @Override
    public String getCompany() {
        Object ref = company_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            company_ = s;
            return s;
        }
    }
    /**
     * <code>string company = 5;</code>
     * @return The bytes for company.
     */
    @Override
    public ByteString
    getCompanyBytes() {
        Object ref = company_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            company_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MOBILE_PHONE_FIELD_NUMBER = 6;
    /**
     * Field 6, tag 50. It uses the same lazy String and ByteString conversion as the other string
     * fields.
     */
    private volatile Object mobilePhone_;
    /**
     * <code>string mobile_phone = 6;</code>
     * @return The mobilePhone.
     */
    @Override
    public String getMobilePhone() {
        Object ref = mobilePhone_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            mobilePhone_ = s;
            return s;
        }
    }
    /**
     * <code>string mobile_phone = 6;</code>
     * @return The bytes for mobilePhone.
     */
    @Override
    public ByteString
    getMobilePhoneBytes() {
        Object ref = mobilePhone_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            mobilePhone_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TELEPHONE_FIELD_NUMBER = 7;
    /**
     * Field 7, tag 58.
     */
    private volatile Object telephone_;
    /**
     * <code>string telephone = 7;</code>
     * @return The telephone.
     */
    @Override
    public String getTelephone() {
        Object ref = telephone_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            telephone_ = s;
            return s;
        }
    }
    /**
     * <code>string telephone = 7;</code>
     * @return The bytes for telephone.
     */
    @Override
    public ByteString
    getTelephoneBytes() {
        Object ref = telephone_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            telephone_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int FAX_FIELD_NUMBER = 8;
    /**
     * Field 8, tag 66.
     */
    private volatile Object fax_;
    /**
     * <code>string fax = 8;</code>
     * @return The fax.
     */
    @Override
    public String getFax() {
        Object ref = fax_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            fax_ = s;
            return s;
        }
    }
    /**
     * <code>string fax = 8;</code>
     * @return The bytes for fax.
     */
    @Override
    public ByteString
    getFaxBytes() {
        Object ref = fax_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            fax_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EMAIL_FIELD_NUMBER = 9;
    /**
     * Field 9, tag 74. No format is checked here beyond valid UTF-8 on parse and in the Bytes
     * setter.
     */
    private volatile Object email_;
    /**
     * <code>string email = 9;</code>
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
     * <code>string email = 9;</code>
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

    public static final int WEBSITE_FIELD_NUMBER = 10;
    /**
     * Field 10, tag 82.
     */
    private volatile Object website_;
    /**
     * <code>string website = 10;</code>
     * @return The website.
     */
    @Override
    public String getWebsite() {
        Object ref = website_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            website_ = s;
            return s;
        }
    }
    /**
     * <code>string website = 10;</code>
     * @return The bytes for website.
     */
    @Override
    public ByteString
    getWebsiteBytes() {
        Object ref = website_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            website_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ADDRESS_FIELD_NUMBER = 11;
    /**
     * Field 11, tag 90.
     */
    private volatile Object address_;
    /**
     * <code>string address = 11;</code>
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
            address_ = s;
            return s;
        }
    }
    /**
     * <code>string address = 11;</code>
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

    public static final int BIO_FIELD_NUMBER = 12;
    /**
     * Field 12, tag 98. This is the last string field before the numbering reaches 13 and skips
     * 14.
     */
    private volatile Object bio_;
    /**
     * <code>string bio = 12;</code>
     * @return The bio.
     */
    @Override
    public String getBio() {
        Object ref = bio_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            bio_ = s;
            return s;
        }
    }
    /**
     * <code>string bio = 12;</code>
     * @return The bytes for bio.
     */
    @Override
    public ByteString
    getBioBytes() {
        Object ref = bio_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            bio_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STYLE_FIELD_NUMBER = 13;
    /**
     * Field 13, tag 104. It holds an unsigned 32-bit value in a signed int and is written only
     * when nonzero.
     */
    private int style_;
    /**
     * <code>uint32 style = 13;</code>
     * @return The style.
     */
    @Override
    public int getStyle() {
        return style_;
    }

    public static final int ZODIAC_FIELD_NUMBER = 15;
    /**
     * Field 15, tag 122. Field numbers jump from 13 to 15, so any field 14 on the wire lands in
     * unknownFields.
     */
    private volatile Object zodiac_;
    /**
     * <code>string zodiac = 15;</code>
     * @return The zodiac.
     */
    @Override
    public String getZodiac() {
        Object ref = zodiac_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            zodiac_ = s;
            return s;
        }
    }
    /**
     * <code>string zodiac = 15;</code>
     * @return The bytes for zodiac.
     */
    @Override
    public ByteString
    getZodiacBytes() {
        Object ref = zodiac_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            zodiac_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int INCOME_FIELD_NUMBER = 16;
    /**
     * Field 16, tag 130. From here on, each tag costs two bytes: computeStringSize(16, "abc") is 2
     * + 1 + 3 = 6.
     */
    private volatile Object income_;
    /**
     * <code>string income = 16;</code>
     * @return The income.
     */
    @Override
    public String getIncome() {
        Object ref = income_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            income_ = s;
            return s;
        }
    }
    /**
     * <code>string income = 16;</code>
     * @return The bytes for income.
     */
    @Override
    public ByteString
    getIncomeBytes() {
        Object ref = income_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            income_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int HEIGHT_FIELD_NUMBER = 17;
    /**
     * Field 17, tag 136. It holds an unsigned 32-bit value in a signed int; zero means unset.
     */
    private int height_;
    /**
     * <code>uint32 height = 17;</code>
     * @return The height.
     */
    @Override
    public int getHeight() {
        return height_;
    }

    public static final int SCHOOL_FIELD_NUMBER = 18;
    /**
     * Field 18, tag 146.
     */
    private volatile Object school_;
    /**
     * <code>string school = 18;</code>
     * @return The school.
     */
    @Override
    public String getSchool() {
        Object ref = school_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            school_ = s;
            return s;
        }
    }
    /**
     * <code>string school = 18;</code>
     * @return The bytes for school.
     */
    @Override
    public ByteString
    getSchoolBytes() {
        Object ref = school_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            school_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int EDUCATION_LEVEL_FIELD_NUMBER = 19;
    /**
     * Field 19, tag 154.
     */
    private volatile Object educationLevel_;
    /**
     * <code>string education_level = 19;</code>
     * @return The educationLevel.
     */
    @Override
    public String getEducationLevel() {
        Object ref = educationLevel_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            educationLevel_ = s;
            return s;
        }
    }
    /**
     * <code>string education_level = 19;</code>
     * @return The bytes for educationLevel.
     */
    @Override
    public ByteString
    getEducationLevelBytes() {
        Object ref = educationLevel_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            educationLevel_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int PHOTO_FIELD_NUMBER = 20;
    /**
     * In a finished message this is always an unmodifiable list. It is either the shared empty
     * list, a view sealed by the parser, or a list sealed by Builder.buildPartial or adopted
     * during a merge.
     */
    private LazyStringList photo_;
    /**
     * <code>repeated string photo = 20;</code>
     * @return A list containing the photo.
     */
    public ProtocolStringList
    getPhotoList() {
        // Returns the stored list itself without copying. It is read-only, so callers can iterate
        // over it but cannot change it.
        return photo_;
    }
    /**
     * <code>repeated string photo = 20;</code>
     * @return The count of photo.
     */
    public int getPhotoCount() {
        // Counts every element, empty strings included, because writeTo writes each element even
        // when it is empty.
        return photo_.size();
    }
    /**
     * <code>repeated string photo = 20;</code>
     * @param index The index of the element to return.
     * @return The photo at the given index.
     */
    public String getPhoto(int index) {
        // Indices run from 0 to getPhotoCount() - 1. Anything outside that range fails with
        // IndexOutOfBoundsException from the list.
        return photo_.get(index);
    }
    /**
     * <code>repeated string photo = 20;</code>
     * @param index The index of the value to return.
     * @return The bytes of the photo at the given index.
     */
    public ByteString
    getPhotoBytes(int index) {
        // Returns the element at index as UTF-8 bytes, whichever form the list stores it in.
        return photo_.getByteString(index);
    }

    public static final int TAG_FIELD_NUMBER = 21;
    /**
     * Follows the same ownership rules as photo_. In the Builder it is tracked by bit 0x2 instead
     * of 0x1.
     */
    private LazyStringList tag_;
    /**
     * <pre>
     * 个性标签
     * </pre>
     *
     * <code>repeated string tag = 21;</code>
     * @return A list containing the tag.
     */
    public ProtocolStringList
    getTagList() {
        return tag_;
    }
    /**
     * <pre>
     * 个性标签
     * </pre>
     *
     * <code>repeated string tag = 21;</code>
     * @return The count of tag.
     */
    public int getTagCount() {
        return tag_.size();
    }
    /**
     * <pre>
     * 个性标签
     * </pre>
     *
     * <code>repeated string tag = 21;</code>
     * @param index The index of the element to return.
     * @return The tag at the given index.
     */
    public String getTag(int index) {
        return tag_.get(index);
    }
    /**
     * <pre>
     * 个性标签
     * </pre>
     *
     * <code>repeated string tag = 21;</code>
     * @param index The index of the value to return.
     * @return The bytes of the tag at the given index.
     */
    public ByteString
    getTagBytes(int index) {
        return tag_.getByteString(index);
    }

    public static final int MOTHER_TONGUE_FIELD_NUMBER = 22;
    /**
     * An unsigned 64-bit value in a signed long. When the top bit is set,
     * Long.toUnsignedString(getMotherTongue()) shows the unsigned number.
     */
    private long motherTongue_;
    /**
     * <pre>
     * 母语 固定用uint64
     * </pre>
     *
     * <code>uint64 mother_tongue = 22;</code>
     * @return The motherTongue.
     */
    @Override
    public long getMotherTongue() {
        return motherTongue_;
    }

    /**
     * A value of -1 means not yet checked, and 1 means initialized. With no required fields, the
     * check always ends at 1, and 0 is never stored by the code here.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is required, so the first call records success and returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Emits fields in ascending field-number order and skips empty strings and zero numbers.
        // Calling the Bytes getter here also converts a String to UTF-8 and caches it, so
        // writeString can pass the bytes through without encoding them again.
        if (!getUsernameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, username_);
        }
        if (birthday_ != 0L) {
            output.writeInt64(2, birthday_);
        }
        if (industry_ != 0) {
            output.writeUInt32(3, industry_);
        }
        if (!getPositionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, position_);
        }
        if (!getCompanyBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, company_);
        }
        if (!getMobilePhoneBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, mobilePhone_);
        }
        if (!getTelephoneBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, telephone_);
        }
        if (!getFaxBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, fax_);
        }
        if (!getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, email_);
        }
        if (!getWebsiteBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, website_);
        }
        if (!getAddressBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, address_);
        }
        if (!getBioBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, bio_);
        }
        if (style_ != 0) {
            output.writeUInt32(13, style_);
        }
        if (!getZodiacBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 15, zodiac_);
        }
        if (!getIncomeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 16, income_);
        }
        if (height_ != 0) {
            output.writeUInt32(17, height_);
        }
        if (!getSchoolBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 18, school_);
        }
        if (!getEducationLevelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 19, educationLevel_);
        }
        // Writes every element, empty ones included, each with its own two-byte tag 162. getRaw
        // yields the element in whichever form it is stored, String or ByteString.
        for (int i = 0; i < photo_.size(); i++) {
            GeneratedMessageV3.writeString(output, 20, photo_.getRaw(i));
        }
        for (int i = 0; i < tag_.size(); i++) {
            GeneratedMessageV3.writeString(output, 21, tag_.getRaw(i));
        }
        // Skipped when zero. A nonzero value with the top bit set takes a ten-byte varint.
        if (motherTongue_ != 0L) {
            output.writeUInt64(22, motherTongue_);
        }
        // Unknown fields go last. A message parsed and written again keeps the data it did not
        // understand, but places it after the known fields rather than in its original position.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The first call stores its result, and later calls return it
        // at once. Because the message is immutable, the stored size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each branch must mirror the condition in writeTo exactly. If they differed, the computed
        // size would disagree with the bytes actually written.
        if (!getUsernameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, username_);
        }
        if (birthday_ != 0L) {
            // computeInt64Size counts the one-byte tag and the varint. A negative birthday takes
            // the full ten-byte varint, eleven bytes including its tag.
            size += CodedOutputStream
                    .computeInt64Size(2, birthday_);
        }
        if (industry_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(3, industry_);
        }
        if (!getPositionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, position_);
        }
        if (!getCompanyBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, company_);
        }
        if (!getMobilePhoneBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, mobilePhone_);
        }
        if (!getTelephoneBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, telephone_);
        }
        if (!getFaxBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, fax_);
        }
        if (!getEmailBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, email_);
        }
        if (!getWebsiteBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(10, website_);
        }
        if (!getAddressBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(11, address_);
        }
        if (!getBioBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(12, bio_);
        }
        if (style_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(13, style_);
        }
        if (!getZodiacBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(15, zodiac_);
        }
        if (!getIncomeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(16, income_);
        }
        if (height_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(17, height_);
        }
        if (!getSchoolBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(18, school_);
        }
        if (!getEducationLevelBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(19, educationLevel_);
        }
        {
            // Per-element sizes here exclude the tag. The tags are added below at two bytes each,
            // because tag 162 exceeds 127. For example, three photos of ten ASCII characters add 3
            // × 11 + 2 × 3 = 39 bytes.
            int dataSize = 0;
            for (int i = 0; i < photo_.size(); i++) {
                dataSize += computeStringSizeNoTag(photo_.getRaw(i));
            }
            size += dataSize;
            size += 2 * getPhotoList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < tag_.size(); i++) {
                dataSize += computeStringSizeNoTag(tag_.getRaw(i));
            }
            size += dataSize;
            // Tag 170 for field 21 is also a two-byte varint, hence the factor of 2.
            size += 2 * getTagList().size();
        }
        if (motherTongue_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(22, motherTongue_);
        }
        size += unknownFields.getSerializedSize();
        // Stores the size so later calls, such as the one made before a length-delimited write,
        // skip the walk.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // A reference to the same object is equal without comparing any fields.
        if (obj == this) {
            return true;
        }
        // Objects of any other type are passed to the superclass comparison rather than declared
        // unequal here.
        if (!(obj instanceof com.galmevik.proto.BusinessCardInfo)) {
            return super.equals(obj);
        }
        com.galmevik.proto.BusinessCardInfo other = (com.galmevik.proto.BusinessCardInfo) obj;

        // Strings compare through the getters, so a field holding a ByteString equals one holding
        // the same text as a String. The comparison may convert and cache the stored form on both
        // objects.
        if (!getUsername()
                .equals(other.getUsername())) return false;
        if (getBirthday()
                != other.getBirthday()) return false;
        if (getIndustry()
                != other.getIndustry()) return false;
        if (!getPosition()
                .equals(other.getPosition())) return false;
        if (!getCompany()
                .equals(other.getCompany())) return false;
        if (!getMobilePhone()
                .equals(other.getMobilePhone())) return false;
        if (!getTelephone()
                .equals(other.getTelephone())) return false;
        if (!getFax()
                .equals(other.getFax())) return false;
        if (!getEmail()
                .equals(other.getEmail())) return false;
        if (!getWebsite()
                .equals(other.getWebsite())) return false;
        if (!getAddress()
                .equals(other.getAddress())) return false;
        if (!getBio()
                .equals(other.getBio())) return false;
        if (getStyle()
                != other.getStyle()) return false;
        if (!getZodiac()
                .equals(other.getZodiac())) return false;
        if (!getIncome()
                .equals(other.getIncome())) return false;
        if (getHeight()
                != other.getHeight()) return false;
        if (!getSchool()
                .equals(other.getSchool())) return false;
        if (!getEducationLevel()
                .equals(other.getEducationLevel())) return false;
        // List equality is element by element and in order, so [a, b] and [b, a] are unequal.
        if (!getPhotoList()
                .equals(other.getPhotoList())) return false;
        if (!getTagList()
                .equals(other.getTagList())) return false;
        if (getMotherTongue()
                != other.getMotherTongue()) return false;
        // Unknown fields also count: two messages with identical known fields but different
        // unrecognised data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is cached in memoizedHashCode, where 0 means not yet computed. A message whose
        // hash comes out as exactly 0 is therefore recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from 41 and the descriptor hash. Each field then mixes in its field number (times
        // 37) and its value (times 53). Integer overflow wraps silently, which is harmless for a
        // hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + USERNAME_FIELD_NUMBER;
        hash = (53 * hash) + getUsername().hashCode();
        hash = (37 * hash) + BIRTHDAY_FIELD_NUMBER;
        // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getBirthday());
        hash = (37 * hash) + INDUSTRY_FIELD_NUMBER;
        hash = (53 * hash) + getIndustry();
        hash = (37 * hash) + POSITION_FIELD_NUMBER;
        hash = (53 * hash) + getPosition().hashCode();
        hash = (37 * hash) + COMPANY_FIELD_NUMBER;
        hash = (53 * hash) + getCompany().hashCode();
        hash = (37 * hash) + MOBILE_PHONE_FIELD_NUMBER;
        hash = (53 * hash) + getMobilePhone().hashCode();
        hash = (37 * hash) + TELEPHONE_FIELD_NUMBER;
        hash = (53 * hash) + getTelephone().hashCode();
        hash = (37 * hash) + FAX_FIELD_NUMBER;
        hash = (53 * hash) + getFax().hashCode();
        hash = (37 * hash) + EMAIL_FIELD_NUMBER;
        hash = (53 * hash) + getEmail().hashCode();
        hash = (37 * hash) + WEBSITE_FIELD_NUMBER;
        hash = (53 * hash) + getWebsite().hashCode();
        hash = (37 * hash) + ADDRESS_FIELD_NUMBER;
        hash = (53 * hash) + getAddress().hashCode();
        hash = (37 * hash) + BIO_FIELD_NUMBER;
        hash = (53 * hash) + getBio().hashCode();
        hash = (37 * hash) + STYLE_FIELD_NUMBER;
        hash = (53 * hash) + getStyle();
        hash = (37 * hash) + ZODIAC_FIELD_NUMBER;
        hash = (53 * hash) + getZodiac().hashCode();
        hash = (37 * hash) + INCOME_FIELD_NUMBER;
        hash = (53 * hash) + getIncome().hashCode();
        hash = (37 * hash) + HEIGHT_FIELD_NUMBER;
        hash = (53 * hash) + getHeight();
        hash = (37 * hash) + SCHOOL_FIELD_NUMBER;
        hash = (53 * hash) + getSchool().hashCode();
        hash = (37 * hash) + EDUCATION_LEVEL_FIELD_NUMBER;
        hash = (53 * hash) + getEducationLevel().hashCode();
        // Repeated fields contribute only when non-empty, while scalars and strings always
        // contribute. An empty list therefore hashes the same as an absent one, which matches
        // equals.
        if (getPhotoCount() > 0) {
            hash = (37 * hash) + PHOTO_FIELD_NUMBER;
            hash = (53 * hash) + getPhotoList().hashCode();
        }
        if (getTagCount() > 0) {
            hash = (37 * hash) + TAG_FIELD_NUMBER;
            hash = (53 * hash) + getTagList().hashCode();
        }
        hash = (37 * hash) + MOTHER_TONGUE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getMotherTongue());
        // Unknown fields are mixed in last, consistent with equals comparing them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All byte-source overloads delegate to PARSER. It builds the message with the stream
     * constructor and reports malformed input as InvalidProtocolBufferException.
     */
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream overloads read to the end of the stream. An underlying I/O error surfaces as
     * IOException instead of being wrapped.
     */
    public static com.galmevik.proto.BusinessCardInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length and then exactly that many bytes, so several messages can follow one
     * another on one stream. If the stream is already at its end, the result is null.
     */
    public static com.galmevik.proto.BusinessCardInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.galmevik.proto.BusinessCardInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads until the CodedInputStream ends or reaches its current limit. A caller reading a
     * message embedded in a larger stream must set that limit first.
     */
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static com.galmevik.proto.BusinessCardInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without
     * running a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies only the prototype's non-empty strings, nonzero numbers, list elements and unknown
     * fields, because mergeFrom skips defaults. On a fresh builder, the result is equal to the
     * prototype.
     */
    public static Builder newBuilder(com.galmevik.proto.BusinessCardInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped. Any other instance is
        // copied field by field through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to an enclosing builder, so changes made here can be reported to that
     * parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code BusinessCardInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:BusinessCardInfo)
            com.galmevik.proto.BusinessCardInfoOrBuilder {
        /**
         * The Builder keeps mutable copies of every field, plus ownership bits for the two lists,
         * and produces messages through build or buildPartial. It reports the same descriptor as
         * the message class.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.galmevik.proto.Cmd.internal_static_BusinessCardInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.galmevik.proto.Cmd.internal_static_BusinessCardInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.galmevik.proto.BusinessCardInfo.class, com.galmevik.proto.BusinessCardInfo.Builder.class);
        }

        // Construct using com.galmevik.proto.BusinessCardInfo.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * There are no message-typed fields, so the branch on alwaysUseFieldBuilders has nothing
         * to create.
         */
        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets every field to the same value DEFAULT_INSTANCE holds. super.clear also drops
            // any unknown fields.
            super.clear();
            username_ = "";

            birthday_ = 0L;

            industry_ = 0;

            position_ = "";

            company_ = "";

            mobilePhone_ = "";

            telephone_ = "";

            fax_ = "";

            email_ = "";

            website_ = "";

            address_ = "";

            bio_ = "";

            style_ = 0;

            zodiac_ = "";

            income_ = "";

            height_ = 0;

            school_ = "";

            educationLevel_ = "";

            // Pointing back at the shared empty list and clearing the ownership bit means the next
            // add copies first. This keeps EMPTY itself from ever being modified.
            photo_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            tag_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            motherTongue_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return com.galmevik.proto.Cmd.internal_static_BusinessCardInfo_descriptor;
        }

        @Override
        public com.galmevik.proto.BusinessCardInfo getDefaultInstanceForType() {
            return com.galmevik.proto.BusinessCardInfo.getDefaultInstance();
        }

        @Override
        public com.galmevik.proto.BusinessCardInfo build() {
            // No field is required, so result.isInitialized() returns true and build returns the
            // same result buildPartial gives.
            com.galmevik.proto.BusinessCardInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public com.galmevik.proto.BusinessCardInfo buildPartial() {
            // String fields are copied by reference in whichever form they hold. Strings and
            // ByteStrings are immutable, so the message and builder cannot change each other's
            // values through them.
            com.galmevik.proto.BusinessCardInfo result = new com.galmevik.proto.BusinessCardInfo(this);
            result.username_ = username_;
            result.birthday_ = birthday_;
            result.industry_ = industry_;
            result.position_ = position_;
            result.company_ = company_;
            result.mobilePhone_ = mobilePhone_;
            result.telephone_ = telephone_;
            result.fax_ = fax_;
            result.email_ = email_;
            result.website_ = website_;
            result.address_ = address_;
            result.bio_ = bio_;
            result.style_ = style_;
            result.zodiac_ = zodiac_;
            result.income_ = income_;
            result.height_ = height_;
            result.school_ = school_;
            result.educationLevel_ = educationLevel_;
            // An owned photo list is sealed and its bit cleared before the message gets it. The
            // message and builder then share one read-only list, and the builder's next edit
            // copies it first through ensurePhotoIsMutable.
            if (((bitField0_ & 0x00000001) != 0)) {
                photo_ = photo_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.photo_ = photo_;
            // Same hand-over as photo_, using bit 0x2.
            if (((bitField0_ & 0x00000002) != 0)) {
                tag_ = tag_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000002);
            }
            result.tag_ = tag_;
            result.motherTongue_ = motherTongue_;
            // onBuilt marks the builder as clean after producing a message, so a later change is
            // reported to its parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These overrides only narrow the return type to Builder so that reflective calls can
         * chain. The superclass does the work.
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
        @Override
        public Builder mergeFrom(Message other) {
            // A message of this exact type takes the field-by-field path below. Any other Message
            // is merged reflectively by the superclass, which matches fields by descriptor.
            if (other instanceof com.galmevik.proto.BusinessCardInfo) {
                return mergeFrom((com.galmevik.proto.BusinessCardInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(com.galmevik.proto.BusinessCardInfo other) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (other == com.galmevik.proto.BusinessCardInfo.getDefaultInstance()) return this;
            // A non-empty string or nonzero number in other overwrites this builder's value, while
            // an empty string or zero leaves it alone. The raw field is copied, so its String or
            // ByteString form is kept.
            if (!other.getUsername().isEmpty()) {
                username_ = other.username_;
                onChanged();
            }
            if (other.getBirthday() != 0L) {
                // Scalar fields go through their setters, which also call onChanged.
                setBirthday(other.getBirthday());
            }
            if (other.getIndustry() != 0) {
                setIndustry(other.getIndustry());
            }
            if (!other.getPosition().isEmpty()) {
                position_ = other.position_;
                onChanged();
            }
            if (!other.getCompany().isEmpty()) {
                company_ = other.company_;
                onChanged();
            }
            if (!other.getMobilePhone().isEmpty()) {
                mobilePhone_ = other.mobilePhone_;
                onChanged();
            }
            if (!other.getTelephone().isEmpty()) {
                telephone_ = other.telephone_;
                onChanged();
            }
            if (!other.getFax().isEmpty()) {
                fax_ = other.fax_;
                onChanged();
            }
            if (!other.getEmail().isEmpty()) {
                email_ = other.email_;
                onChanged();
            }
            if (!other.getWebsite().isEmpty()) {
                website_ = other.website_;
                onChanged();
            }
            if (!other.getAddress().isEmpty()) {
                address_ = other.address_;
                onChanged();
            }
            if (!other.getBio().isEmpty()) {
                bio_ = other.bio_;
                onChanged();
            }
            if (other.getStyle() != 0) {
                setStyle(other.getStyle());
            }
            if (!other.getZodiac().isEmpty()) {
                zodiac_ = other.zodiac_;
                onChanged();
            }
            if (!other.getIncome().isEmpty()) {
                income_ = other.income_;
                onChanged();
            }
            if (other.getHeight() != 0) {
                setHeight(other.getHeight());
            }
            if (!other.getSchool().isEmpty()) {
                school_ = other.school_;
                onChanged();
            }
            if (!other.getEducationLevel().isEmpty()) {
                educationLevel_ = other.educationLevel_;
                onChanged();
            }
            // Repeated fields are concatenated, not overwritten. If this list is empty, it adopts
            // other's read-only list and clears the ownership bit, which avoids a copy. Otherwise
            // it makes its own list mutable and appends, so merging photos [a] into [b] gives [b,
            // a].
            if (!other.photo_.isEmpty()) {
                if (photo_.isEmpty()) {
                    photo_ = other.photo_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensurePhotoIsMutable();
                    photo_.addAll(other.photo_);
                }
                onChanged();
            }
            // Same adopt-or-append rule as photo_, using ensureTagIsMutable and bit 0x2.
            if (!other.tag_.isEmpty()) {
                if (tag_.isEmpty()) {
                    tag_ = other.tag_;
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    ensureTagIsMutable();
                    tag_.addAll(other.tag_);
                }
                onChanged();
            }
            if (other.getMotherTongue() != 0L) {
                setMotherTongue(other.getMotherTongue());
            }
            // Unknown fields are merged too. onChanged is called once more at the end, even if
            // only unknown fields were added.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Always true, because no fields are required.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a complete new message from the stream and then merges it. A field from the
            // stream replaces the builder's value only if it is non-empty or nonzero, and list
            // elements are appended.
            com.galmevik.proto.BusinessCardInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the finally block still merges the fields decoded so far
                // before the error propagates. unwrapIOException rethrows an underlying
                // IOException as itself.
                parsedMessage = (com.galmevik.proto.BusinessCardInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 set means photo_ is a private LazyStringArrayList this builder may edit in
         * place, and bit 0x2 means the same for tag_. A cleared bit means the list may be shared
         * and must be copied before any change.
         */
        private int bitField0_;

        /**
         * The builder's copy of field 1. It starts as the empty string and holds either a String
         * or a ByteString, depending on the last setter or getter used.
         */
        private Object username_ = "";
        /**
         * <code>string username = 1;</code>
         * @return The username.
         */
        public String getUsername() {
            // Same lazy decoding as the message getter: bytes are decoded once and the String
            // replaces them.
            Object ref = username_;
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
         * <code>string username = 1;</code>
         * @return The bytes for username.
         */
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
         * <code>string username = 1;</code>
         * @param value The username to set.
         * @return This builder for chaining.
         */
        public Builder setUsername(
                String value) {
            // Null is rejected. An empty string is allowed but counts as unset, so writeTo leaves
            // it out.
            if (value == null) {
                throw new NullPointerException();
            }

            username_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string username = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearUsername() {

            // Takes its value from the default instance, which is the empty string.
            username_ = getDefaultInstance().getUsername();
            onChanged();
            return this;
        }
        /**
         * <code>string username = 1;</code>
         * @param value The bytes for username to set.
         * @return This builder for chaining.
         */
        public Builder setUsernameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before being stored. This matches the
            // rule the parser enforces with readStringRequireUtf8.
            checkByteStringIsUtf8(value);

            username_ = value;
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 2, starting at zero.
         */
        private long birthday_ ;
        /**
         * <code>int64 birthday = 2;</code>
         * @return The birthday.
         */
        @Override
        public long getBirthday() {
            return birthday_;
        }
        /**
         * <code>int64 birthday = 2;</code>
         * @param value The birthday to set.
         * @return This builder for chaining.
         */
        public Builder setBirthday(long value) {

            // Any long is accepted. A value of 0 cannot be told apart from unset once serialised.
            birthday_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 birthday = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearBirthday() {

            birthday_ = 0L;
            onChanged();
            return this;
        }

        private int industry_ ;
        /**
         * <code>uint32 industry = 3;</code>
         * @return The industry.
         */
        @Override
        public int getIndustry() {
            return industry_;
        }
        /**
         * <code>uint32 industry = 3;</code>
         * @param value The industry to set.
         * @return This builder for chaining.
         */
        public Builder setIndustry(int value) {

            // Any int is accepted. A negative value is sent as a large unsigned number; for
            // example, -1 goes out as 4294967295 in a five-byte varint.
            industry_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 industry = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIndustry() {

            industry_ = 0;
            onChanged();
            return this;
        }

        private Object position_ = "";
        /**
         * <code>string position = 4;</code>
         * @return The position.
         */
        public String getPosition() {
            Object ref = position_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                position_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string position = 4;</code>
         * @return The bytes for position.
         */
        public ByteString
        getPositionBytes() {
            Object ref = position_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                position_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string position = 4;</code>
         * @param value The position to set.
         * @return This builder for chaining.
         */
        public Builder setPosition(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given. The string is encoded only when getPositionBytes or serialisation
            // asks for the bytes.
            position_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string position = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearPosition() {

            position_ = getDefaultInstance().getPosition();
            onChanged();
            return this;
        }
        /**
         * <code>string position = 4;</code>
         * @param value The bytes for position to set.
         * @return This builder for chaining.
         */
        public Builder setPositionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // The ByteString is stored as given. getPosition later decodes it and caches the
            // String.
            checkByteStringIsUtf8(value);

            position_ = value;
            onChanged();
            return this;
        }

        private Object company_ = "";
        /**
         * <code>string company = 5;</code>
         * @return The company.
         */
        public String getCompany() {
            Object ref = company_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                company_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string company = 5;</code>
         * @return The bytes for company.
         */
        public ByteString
        getCompanyBytes() {
            Object ref = company_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                company_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string company = 5;</code>
         * @param value The company to set.
         * @return This builder for chaining.
         */
        public Builder setCompany(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given. An empty string clears the field in effect, since mergeFrom and
            // writeTo both treat it as unset.
            company_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string company = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearCompany() {

            company_ = getDefaultInstance().getCompany();
            onChanged();
            return this;
        }
        /**
         * <code>string company = 5;</code>
         * @param value The bytes for company to set.
         * @return This builder for chaining.
         */
        public Builder setCompanyBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            company_ = value;
            onChanged();
            return this;
        }

        private Object mobilePhone_ = "";
        /**
         * <code>string mobile_phone = 6;</code>
         * @return The mobilePhone.
         */
        public String getMobilePhone() {
            Object ref = mobilePhone_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                mobilePhone_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string mobile_phone = 6;</code>
         * @return The bytes for mobilePhone.
         */
        public ByteString
        getMobilePhoneBytes() {
            Object ref = mobilePhone_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mobilePhone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string mobile_phone = 6;</code>
         * @param value The mobilePhone to set.
         * @return This builder for chaining.
         */
        public Builder setMobilePhone(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            mobilePhone_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string mobile_phone = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearMobilePhone() {

            // Restores the empty string from the default instance.
            mobilePhone_ = getDefaultInstance().getMobilePhone();
            onChanged();
            return this;
        }
        /**
         * <code>string mobile_phone = 6;</code>
         * @param value The bytes for mobilePhone to set.
         * @return This builder for chaining.
         */
        public Builder setMobilePhoneBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            mobilePhone_ = value;
            onChanged();
            return this;
        }

        private Object telephone_ = "";
        /**
         * <code>string telephone = 7;</code>
         * @return The telephone.
         */
        public String getTelephone() {
            Object ref = telephone_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                telephone_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string telephone = 7;</code>
         * @return The bytes for telephone.
         */
        public ByteString
        getTelephoneBytes() {
            Object ref = telephone_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                telephone_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string telephone = 7;</code>
         * @param value The telephone to set.
         * @return This builder for chaining.
         */
        public Builder setTelephone(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            telephone_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string telephone = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearTelephone() {

            telephone_ = getDefaultInstance().getTelephone();
            onChanged();
            return this;
        }
        /**
         * <code>string telephone = 7;</code>
         * @param value The bytes for telephone to set.
         * @return This builder for chaining.
         */
        public Builder setTelephoneBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            // Keeps the validated bytes. A later build hands this same ByteString to the message.
            telephone_ = value;
            onChanged();
            return this;
        }

        private Object fax_ = "";
        /**
         * <code>string fax = 8;</code>
         * @return The fax.
         */
        public String getFax() {
            Object ref = fax_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                fax_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string fax = 8;</code>
         * @return The bytes for fax.
         */
        public ByteString
        getFaxBytes() {
            Object ref = fax_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                fax_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string fax = 8;</code>
         * @param value The fax to set.
         * @return This builder for chaining.
         */
        public Builder setFax(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            fax_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string fax = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearFax() {

            fax_ = getDefaultInstance().getFax();
            onChanged();
            return this;
        }
        /**
         * <code>string fax = 8;</code>
         * @param value The bytes for fax to set.
         * @return This builder for chaining.
         */
        public Builder setFaxBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            fax_ = value;
            onChanged();
            return this;
        }

        private Object email_ = "";
        /**
         * <code>string email = 9;</code>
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
         * <code>string email = 9;</code>
         * @return The bytes for email.
         */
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
         * <code>string email = 9;</code>
         * @param value The email to set.
         * @return This builder for chaining.
         */
        public Builder setEmail(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given, with no format check beyond non-null.
            email_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string email = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearEmail() {

            email_ = getDefaultInstance().getEmail();
            onChanged();
            return this;
        }
        /**
         * <code>string email = 9;</code>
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

        private Object website_ = "";
        /**
         * <code>string website = 10;</code>
         * @return The website.
         */
        public String getWebsite() {
            Object ref = website_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                website_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string website = 10;</code>
         * @return The bytes for website.
         */
        public ByteString
        getWebsiteBytes() {
            Object ref = website_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                website_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string website = 10;</code>
         * @param value The website to set.
         * @return This builder for chaining.
         */
        public Builder setWebsite(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            website_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string website = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearWebsite() {

            website_ = getDefaultInstance().getWebsite();
            onChanged();
            return this;
        }
        /**
         * <code>string website = 10;</code>
         * @param value The bytes for website to set.
         * @return This builder for chaining.
         */
        public Builder setWebsiteBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            website_ = value;
            onChanged();
            return this;
        }

        private Object address_ = "";
        /**
         * <code>string address = 11;</code>
         * @return The address.
         */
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
         * <code>string address = 11;</code>
         * @return The bytes for address.
         */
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
         * <code>string address = 11;</code>
         * @param value The address to set.
         * @return This builder for chaining.
         */
        public Builder setAddress(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given. A long value is allowed; its size is counted by getSerializedSize
            // when the message is built.
            address_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string address = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearAddress() {

            address_ = getDefaultInstance().getAddress();
            onChanged();
            return this;
        }
        /**
         * <code>string address = 11;</code>
         * @param value The bytes for address to set.
         * @return This builder for chaining.
         */
        public Builder setAddressBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            address_ = value;
            onChanged();
            return this;
        }

        private Object bio_ = "";
        /**
         * <code>string bio = 12;</code>
         * @return The bio.
         */
        public String getBio() {
            Object ref = bio_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                bio_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string bio = 12;</code>
         * @return The bytes for bio.
         */
        public ByteString
        getBioBytes() {
            Object ref = bio_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                bio_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string bio = 12;</code>
         * @param value The bio to set.
         * @return This builder for chaining.
         */
        public Builder setBio(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given. The content does not affect whether the builder is initialized.
            bio_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string bio = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearBio() {

            bio_ = getDefaultInstance().getBio();
            onChanged();
            return this;
        }
        /**
         * <code>string bio = 12;</code>
         * @param value The bytes for bio to set.
         * @return This builder for chaining.
         */
        public Builder setBioBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            bio_ = value;
            onChanged();
            return this;
        }

        private int style_ ;
        /**
         * <code>uint32 style = 13;</code>
         * @return The style.
         */
        @Override
        public int getStyle() {
            return style_;
        }
        /**
         * <code>uint32 style = 13;</code>
         * @param value The style to set.
         * @return This builder for chaining.
         */
        public Builder setStyle(int value) {

            // Stored as given. Like industry_, the int carries an unsigned 32-bit value.
            style_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 style = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearStyle() {

            style_ = 0;
            onChanged();
            return this;
        }

        private Object zodiac_ = "";
        /**
         * <code>string zodiac = 15;</code>
         * @return The zodiac.
         */
        public String getZodiac() {
            Object ref = zodiac_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                zodiac_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string zodiac = 15;</code>
         * @return The bytes for zodiac.
         */
        public ByteString
        getZodiacBytes() {
            Object ref = zodiac_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                zodiac_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string zodiac = 15;</code>
         * @param value The zodiac to set.
         * @return This builder for chaining.
         */
        public Builder setZodiac(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given. This is field 15, whose one-byte tag 122 is the last before
            // two-byte tags begin.
            zodiac_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string zodiac = 15;</code>
         * @return This builder for chaining.
         */
        public Builder clearZodiac() {

            zodiac_ = getDefaultInstance().getZodiac();
            onChanged();
            return this;
        }
        /**
         * <code>string zodiac = 15;</code>
         * @param value The bytes for zodiac to set.
         * @return This builder for chaining.
         */
        public Builder setZodiacBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            zodiac_ = value;
            onChanged();
            return this;
        }

        private Object income_ = "";
        /**
         * <code>string income = 16;</code>
         * @return The income.
         */
        public String getIncome() {
            Object ref = income_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                income_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string income = 16;</code>
         * @return The bytes for income.
         */
        public ByteString
        getIncomeBytes() {
            Object ref = income_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                income_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string income = 16;</code>
         * @param value The income to set.
         * @return This builder for chaining.
         */
        public Builder setIncome(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given. It is written under the two-byte tag 130, so "abc" costs 6 bytes.
            income_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string income = 16;</code>
         * @return This builder for chaining.
         */
        public Builder clearIncome() {

            income_ = getDefaultInstance().getIncome();
            onChanged();
            return this;
        }
        /**
         * <code>string income = 16;</code>
         * @param value The bytes for income to set.
         * @return This builder for chaining.
         */
        public Builder setIncomeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            income_ = value;
            onChanged();
            return this;
        }

        private int height_ ;
        /**
         * <code>uint32 height = 17;</code>
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }
        /**
         * <code>uint32 height = 17;</code>
         * @param value The height to set.
         * @return This builder for chaining.
         */
        public Builder setHeight(int value) {

            // Stored as given. A nonzero height costs two tag bytes plus its varint; 180, for
            // example, takes 2 + 2 = 4 bytes.
            height_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>uint32 height = 17;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeight() {

            height_ = 0;
            onChanged();
            return this;
        }

        private Object school_ = "";
        /**
         * <code>string school = 18;</code>
         * @return The school.
         */
        public String getSchool() {
            Object ref = school_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                school_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string school = 18;</code>
         * @return The bytes for school.
         */
        public ByteString
        getSchoolBytes() {
            Object ref = school_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                school_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string school = 18;</code>
         * @param value The school to set.
         * @return This builder for chaining.
         */
        public Builder setSchool(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given, written under tag 146 when non-empty.
            school_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string school = 18;</code>
         * @return This builder for chaining.
         */
        public Builder clearSchool() {

            school_ = getDefaultInstance().getSchool();
            onChanged();
            return this;
        }
        /**
         * <code>string school = 18;</code>
         * @param value The bytes for school to set.
         * @return This builder for chaining.
         */
        public Builder setSchoolBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            school_ = value;
            onChanged();
            return this;
        }

        private Object educationLevel_ = "";
        /**
         * <code>string education_level = 19;</code>
         * @return The educationLevel.
         */
        public String getEducationLevel() {
            Object ref = educationLevel_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                educationLevel_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <code>string education_level = 19;</code>
         * @return The bytes for educationLevel.
         */
        public ByteString
        getEducationLevelBytes() {
            Object ref = educationLevel_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                educationLevel_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <code>string education_level = 19;</code>
         * @param value The educationLevel to set.
         * @return This builder for chaining.
         */
        public Builder setEducationLevel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stored as given, written under tag 154 when non-empty.
            educationLevel_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>string education_level = 19;</code>
         * @return This builder for chaining.
         */
        public Builder clearEducationLevel() {

            educationLevel_ = getDefaultInstance().getEducationLevel();
            onChanged();
            return this;
        }
        /**
         * <code>string education_level = 19;</code>
         * @param value The bytes for educationLevel to set.
         * @return This builder for chaining.
         */
        public Builder setEducationLevelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            educationLevel_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list with bit 0x1 clear, so the first edit allocates a
         * private list.
         */
        private LazyStringList photo_ = LazyStringArrayList.EMPTY;
        /**
         * Copies the current list (the shared empty list, a list adopted from another message, or
         * a sealed view) into a new LazyStringArrayList owned by this builder. It then sets bit
         * 0x1, so later edits skip the copy. Every mutator calls it before writing.
         */
        private void ensurePhotoIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                photo_ = new LazyStringArrayList(photo_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @return A list containing the photo.
         */
        public ProtocolStringList
        getPhotoList() {
            // Returns a read-only view rather than the list itself, so callers cannot edit the
            // builder's list through it.
            return photo_.getUnmodifiableView();
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @return The count of photo.
         */
        public int getPhotoCount() {
            // Reads the size without taking ownership, so no copy is made.
            return photo_.size();
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @param index The index of the element to return.
         * @return The photo at the given index.
         */
        public String getPhoto(int index) {
            return photo_.get(index);
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @param index The index of the value to return.
         * @return The bytes of the photo at the given index.
         */
        public ByteString
        getPhotoBytes(int index) {
            return photo_.getByteString(index);
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @param index The index to set the value at.
         * @param value The photo to set.
         * @return This builder for chaining.
         */
        public Builder setPhoto(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePhotoIsMutable();
            // The index must fall within the current list. set replaces an element but never grows
            // the list.
            photo_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @param value The photo to add.
         * @return This builder for chaining.
         */
        public Builder addPhoto(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensurePhotoIsMutable();
            // Appends at the end. Duplicates are kept, and empty strings are stored and later
            // written.
            photo_.add(value);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @param values The photo to add.
         * @return This builder for chaining.
         */
        public Builder addAllPhoto(
                Iterable<String> values) {
            ensurePhotoIsMutable();
            // Null elements are rejected with a NullPointerException. The list was made mutable
            // first, so the elements land in this builder's own copy.
            AbstractMessageLite.Builder.addAll(
                    values, photo_);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @return This builder for chaining.
         */
        public Builder clearPhoto() {
            // Drops the owned list instead of emptying it. Any view returned earlier by
            // getPhotoList, and any message built from that list, keeps its elements.
            photo_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }
        /**
         * <code>repeated string photo = 20;</code>
         * @param value The bytes of the photo to add.
         * @return This builder for chaining.
         */
        public Builder addPhotoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validated as UTF-8 and stored as bytes. getPhoto decodes the element when asked.
            checkByteStringIsUtf8(value);
            ensurePhotoIsMutable();
            photo_.add(value);
            onChanged();
            return this;
        }

        private LazyStringList tag_ = LazyStringArrayList.EMPTY;
        /**
         * Same copy-on-first-write rule as ensurePhotoIsMutable, using bit 0x2.
         */
        private void ensureTagIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                tag_ = new LazyStringArrayList(tag_);
                bitField0_ |= 0x00000002;
            }
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @return A list containing the tag.
         */
        public ProtocolStringList
        getTagList() {
            // Read-only view of tag_, so the builder's list cannot be edited through it.
            return tag_.getUnmodifiableView();
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @return The count of tag.
         */
        public int getTagCount() {
            return tag_.size();
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @param index The index of the element to return.
         * @return The tag at the given index.
         */
        public String getTag(int index) {
            return tag_.get(index);
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @param index The index of the value to return.
         * @return The bytes of the tag at the given index.
         */
        public ByteString
        getTagBytes(int index) {
            return tag_.getByteString(index);
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @param index The index to set the value at.
         * @param value The tag to set.
         * @return This builder for chaining.
         */
        public Builder setTag(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagIsMutable();
            // The index must fall within the current list. Null values are rejected before the
            // copy is made.
            tag_.set(index, value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @param value The tag to add.
         * @return This builder for chaining.
         */
        public Builder addTag(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagIsMutable();
            // Appends at the end and keeps duplicates. The order is preserved through
            // serialisation and equals.
            tag_.add(value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @param values The tag to add.
         * @return This builder for chaining.
         */
        public Builder addAllTag(
                Iterable<String> values) {
            ensureTagIsMutable();
            // Null elements are rejected. The elements go into the builder's private copy of the
            // list.
            AbstractMessageLite.Builder.addAll(
                    values, tag_);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @return This builder for chaining.
         */
        public Builder clearTag() {
            // Replaces the list with the shared empty one and clears bit 0x2. Lists already handed
            // to built messages stay untouched.
            tag_ = LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000002);
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 个性标签
         * </pre>
         *
         * <code>repeated string tag = 21;</code>
         * @param value The bytes of the tag to add.
         * @return This builder for chaining.
         */
        public Builder addTagBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validated as UTF-8 before the list is touched, so invalid bytes leave the list
            // unchanged.
            checkByteStringIsUtf8(value);
            ensureTagIsMutable();
            tag_.add(value);
            onChanged();
            return this;
        }

        /**
         * The builder's copy of field 22, starting at zero.
         */
        private long motherTongue_ ;
        /**
         * <pre>
         * 母语 固定用uint64
         * </pre>
         *
         * <code>uint64 mother_tongue = 22;</code>
         * @return The motherTongue.
         */
        @Override
        public long getMotherTongue() {
            return motherTongue_;
        }
        /**
         * <pre>
         * 母语 固定用uint64
         * </pre>
         *
         * <code>uint64 mother_tongue = 22;</code>
         * @param value The motherTongue to set.
         * @return This builder for chaining.
         */
        public Builder setMotherTongue(long value) {

            // Any long is accepted and sent as its unsigned 64-bit value. For example, -1 becomes
            // 18446744073709551615 and takes a ten-byte varint.
            motherTongue_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 母语 固定用uint64
         * </pre>
         *
         * <code>uint64 mother_tongue = 22;</code>
         * @return This builder for chaining.
         */
        public Builder clearMotherTongue() {

            // Zero is the default, so a cleared value is not written.
            motherTongue_ = 0L;
            onChanged();
            return this;
        }
        /**
         * Both unknown-field overrides are final and only narrow the return type to Builder.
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


        // @@protoc_insertion_point(builder_scope:BusinessCardInfo)
    }

    // @@protoc_insertion_point(class_scope:BusinessCardInfo)
    private static final com.galmevik.proto.BusinessCardInfo DEFAULT_INSTANCE;
    static {
        // Built once when the class loads, through the no-argument constructor. newBuilder,
        // getDefaultInstance and the clear methods all read from it, and mergeFrom compares
        // against it by reference.
        DEFAULT_INSTANCE = new com.galmevik.proto.BusinessCardInfo();
    }

    /**
     * Every call returns the same shared instance, with all strings empty, all numbers zero and
     * both lists empty.
     */
    public static com.galmevik.proto.BusinessCardInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single parser shared by every static parse method and by getParserForType.
     */
    private static final Parser<BusinessCardInfo>
            PARSER = new AbstractParser<BusinessCardInfo>() {
        // Runs the stream constructor and returns the result without an initialization check. The
        // AbstractParser.parseFrom wrappers add that check, and it always passes for this type.
        @Override
        public BusinessCardInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new BusinessCardInfo(input, extensionRegistry);
        }
    };

    /**
     * Returns the single shared PARSER. It has no fields of its own, so one instance serves every
     * caller.
     */
    public static Parser<BusinessCardInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<BusinessCardInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public com.galmevik.proto.BusinessCardInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
