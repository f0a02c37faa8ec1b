/*
 * Holds a message of nine fields (a numeric id, a count limit and seven text fields) and converts
 * it to and from the protobuf binary wire format. Bytes come in through the static parseFrom
 * family or parser(), and all of these reach the private stream-reading constructor. Values go
 * back out through writeTo, whose per-field checks getSerializedSize repeats exactly. Instances
 * are assembled in the nested Builder and finished by build or buildPartial, while newBuilder and
 * toBuilder seed a builder from the shared empty DEFAULT_INSTANCE or from an existing message.
 * Each text field is stored as either a String or a ByteString and converted on demand, with the
 * converted form cached back in place.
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
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * <pre>
 * 密友配置
 * </pre>
 *
 * Protobuf type {@code IntimateRelationshipConfig}
 */
public final class IntimateRelationshipConfig extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:IntimateRelationshipConfig)
        IntimateRelationshipConfigOrBuilder {

    /**
     * Fixed version stamp for Java object serialization; changing it makes instances serialized
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 0L;

    // Use IntimateRelationshipConfig.newBuilder() to construct.
    private IntimateRelationshipConfig(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes over the builder's unknown fields; the nine field values are
        // copied in afterwards by Builder.buildPartial, so this constructor alone yields an
        // all-default message.
        super(builder);
    }

    /**
     * Starts every text field as an empty String, the proto3 default. DEFAULT_INSTANCE and the
     * parsing constructor both begin from this state, so a field absent from the input reads back
     * as empty rather than null.
     */
    private IntimateRelationshipConfig() {
        title_ = "";
        icon_ = "";
        titleColor_ = "";
        messageGradientColorStart_ = "";
        messageGradientColorEnd_ = "";
        titleBackgroundColor_ = "";
        messageIcon_ = "";
    }

    /**
     * Returns a fresh all-default instance for the base class's reflective creation path; the
     * parameter only selects this overload and is ignored.
     */
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new IntimateRelationshipConfig();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Returns the set filled at parse time or taken from the builder. writeTo,
        // getSerializedSize, equals and hashCode all include it, so fields this type does not
        // recognise survive a parse-and-write round trip.
        return this.unknownFields;
    }

    private IntimateRelationshipConfig(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Delegating to the no-arg constructor first puts every field at its default, so any field
        // missing from the stream keeps its zero or empty value.
        this();
        // Checked before any byte is read, so a null registry consumes nothing from the stream.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every field whose tag is not matched below, so it can be written back out
        // unchanged.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads one tag per pass. A tag packs field number and wire type as (number << 3) |
            // type, and that formula gives the case labels below.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // 8 = (1 << 3) | 0, which is field 1 as a varint. The unsigned 64-bit value
                    // lands in a signed long, so values at or above 2^63 read back negative from
                    // getId.
                    case 8: {
                        id_ = input.readUInt64();
                        break;
                    }
                    // 18 = (2 << 3) | 2, which is field 2 as length-delimited.
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8 instead of substituting characters, and the field then holds a decoded
                    // String.
                    case 18: {
                        title_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 26 = (3 << 3) | 2, field 3; the same UTF-8 check applies here and in every
                    // other string case.
                    case 26: {
                        icon_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 32 = (4 << 3) | 0, field 4 as a varint read into a signed int. A uint32
                    // above 2^31 − 1 appears negative, so 4294967295 reads as −1.
                    case 32: {
                        relationshipCountLimit_ = input.readUInt32();
                        break;
                    }
                    // 42 = (5 << 3) | 2 for field 5. The following labels step by 8 per field
                    // number: 50 is field 6, 58 is field 7, 66 is field 8 and 74 is field 9.
                    case 42: {
                        titleColor_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 50: {
                        messageGradientColorStart_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 58: {
                        messageGradientColorEnd_ = input.readStringRequireUtf8();
                        break;
                    }
                    case 66: {
                        titleBackgroundColor_ = input.readStringRequireUtf8();
                        break;
                    }
                    // 74 = (9 << 3) | 2. If any field appears twice in the stream, the later
                    // occurrence overwrites the earlier one, so the last value wins.
                    case 74: {
                        messageIcon_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Any other tag lands here, including a known field number arriving with the
                    // wrong wire type, such as 9 = (1 << 3) | 1 for field 1 as fixed64. Such tags
                    // are kept in unknownFields rather than rejected.
                    default: {
                        // parseUnknownField returns false when the tag ends a group, and that also
                        // stops the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far to the exception, so a caller can recover the
            // partial message through getUnfinishedMessage, as Builder.mergeFrom does.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped in the same exception type, so the parser exposes one
            // checked exception, still carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the partial message handed out on error still
            // carries the unknown fields gathered before the failure.
            this.unknownFields = unknownFields.build();
            // Part of the base class's completion step; because it sits in finally, it happens
            // even when parsing fails.
            makeExtensionsImmutable();
        }
    }

    /**
     * Descriptor for this message type, held in a static field of Cmd; reflection and hashCode
     * rely on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_IntimateRelationshipConfig_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized fills the shared accessor table on first use, binding
        // reflective get and set calls to this class and its Builder.
        return Cmd.internal_static_IntimateRelationshipConfig_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        IntimateRelationshipConfig.class,
                        IntimateRelationshipConfig.Builder.class);
    }

    /**
     * Wire field number used by writeTo and getSerializedSize and mixed into hashCode; the
     * parser's case label 8 encodes this same number.
     */
    public static final int ID_FIELD_NUMBER = 1;

    /**
     * Holds the uint64 id as a signed long; zero means unset and is omitted on write.
     */
    @SuppressWarnings("serial")
    private long id_;

    /**
     * <code>uint64 id = 1;</code>
     *
     * @return The id.
     */
    @Override
    public long getId() {
        return id_;
    }

    public static final int TITLE_FIELD_NUMBER = 2;

    /**
     * Holds either a String or a ByteString of UTF-8 bytes. The two getters below convert between
     * the forms on demand and store the result back. volatile makes that swapped-in reference
     * visible to other threads reading the same message.
     */
    @SuppressWarnings("serial")
    private volatile Object title_ = "";

    /**
     * <pre>
     * 密友配置标题
     * </pre>
     *
     * <code>string title = 2;</code>
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        // Reads the field once into a local, so the type test and the cast see the same reference
        // even if another thread swaps in the cached form in between.
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Reached only when the ByteString form is stored; the decoded String replaces it, so
            // the next call skips decoding.
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            title_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 密友配置标题
     * </pre>
     *
     * <code>string title = 2;</code>
     *
     * @return The bytes for title.
     */
    @Override
    public ByteString getTitleBytes() {
        // Encodes the text and caches the UTF-8 bytes. writeTo and getSerializedSize call this
        // before writing, so after the first serialization the field holds a ByteString, and the
        // next getTitle call decodes it again.
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ICON_FIELD_NUMBER = 3;

    /**
     * Same String-or-ByteString storage as title_, with the same lazy conversion in getIcon and
     * getIconBytes.
     */
    @SuppressWarnings("serial")
    private volatile Object icon_ = "";

    /**
     * <pre>
     * 密友配置图标
     * </pre>
     *
     * <code>string icon = 3;</code>
     *
     * @return The icon.
     */
    @Override
    public String getIcon() {
        Object ref = icon_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            icon_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 密友配置图标
     * </pre>
     *
     * <code>string icon = 3;</code>
     *
     * @return The bytes for icon.
     */
    @Override
    public ByteString getIconBytes() {
        Object ref = icon_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            icon_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int RELATIONSHIP_COUNT_LIMIT_FIELD_NUMBER = 4;
    /**
     * A uint32 kept in a signed int, where zero means unset. Values above 2^31 − 1 appear negative
     * here but are written back as the same unsigned bits.
     */
    private int relationshipCountLimit_ = 0;

    /**
     * <code>uint32 relationship_count_limit = 4;</code>
     *
     * @return The relationshipCountLimit.
     */
    @Override
    public int getRelationshipCountLimit() {
        return relationshipCountLimit_;
    }

    public static final int TITLE_COLOR_FIELD_NUMBER = 5;

    /**
     * titleColor_ and the four text fields after it follow the title_ pattern: stored as String or
     * ByteString and converted and cached on demand.
     */
    @SuppressWarnings("serial")
    private volatile Object titleColor_ = "";

    /**
     * <pre>
     * 密友标题颜色
     * </pre>
     *
     * <code>string title_color = 5;</code>
     *
     * @return The titleColor.
     */
    @Override
    public String getTitleColor() {
        Object ref = titleColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            titleColor_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 密友标题颜色
     * </pre>
     *
     * <code>string title_color = 5;</code>
     *
     * @return The bytes for titleColor.
     */
    @Override
    public ByteString getTitleColorBytes() {
        Object ref = titleColor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            titleColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MESSAGE_GRADIENT_COLOR_START_FIELD_NUMBER = 6;

    @SuppressWarnings("serial")
    private volatile Object messageGradientColorStart_ = "";

    /**
     * <code>
     * string message_gradient_color_start = 6;
     * </code>
     *
     * @return The messageGradientColorStart.
     */
    @Override
    public String getMessageGradientColorStart() {
        Object ref = messageGradientColorStart_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            messageGradientColorStart_ = s;
            return s;
        }
    }

    /**
     * <code>
     * string message_gradient_color_start = 6;
     * </code>
     *
     * @return The bytes for messageGradientColorStart.
     */
    @Override
    public ByteString getMessageGradientColorStartBytes() {
        Object ref = messageGradientColorStart_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            messageGradientColorStart_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MESSAGE_GRADIENT_COLOR_END_FIELD_NUMBER = 7;

    /**
     * An empty value and an absent one cannot be told apart: both read as empty here, and writeTo
     * omits both.
     */
    @SuppressWarnings("serial")
    private volatile Object messageGradientColorEnd_ = "";

    /**
     * <code>string message_gradient_color_end = 7;</code>
     *
     * @return The messageGradientColorEnd.
     */
    @Override
    public String getMessageGradientColorEnd() {
        Object ref = messageGradientColorEnd_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            messageGradientColorEnd_ = s;
            return s;
        }
    }

    /**
     * <code>string message_gradient_color_end = 7;</code>
     *
     * @return The bytes for messageGradientColorEnd.
     */
    @Override
    public ByteString getMessageGradientColorEndBytes() {
        Object ref = messageGradientColorEnd_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            messageGradientColorEnd_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int TITLE_BACKGROUND_COLOR_FIELD_NUMBER = 8;

    @SuppressWarnings("serial")
    private volatile Object titleBackgroundColor_ = "";

    /**
     * <pre>
     * 密友标题背景颜色
     * </pre>
     *
     * <code>string title_background_color = 8;</code>
     *
     * @return The titleBackgroundColor.
     */
    @Override
    public String getTitleBackgroundColor() {
        Object ref = titleBackgroundColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            titleBackgroundColor_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 密友标题背景颜色
     * </pre>
     *
     * <code>string title_background_color = 8;</code>
     *
     * @return The bytes for titleBackgroundColor.
     */
    @Override
    public ByteString getTitleBackgroundColorBytes() {
        Object ref = titleBackgroundColor_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            titleBackgroundColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int MESSAGE_ICON_FIELD_NUMBER = 9;

    /**
     * Ninth and last field, stored and converted the same way as title_.
     */
    @SuppressWarnings("serial")
    private volatile Object messageIcon_ = "";

    /**
     * <pre>
     * 密友亲密关系标识 icon
     * </pre>
     *
     * <code>string message_icon = 9;</code>
     *
     * @return The messageIcon.
     */
    @Override
    public String getMessageIcon() {
        Object ref = messageIcon_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            messageIcon_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 密友亲密关系标识 icon
     * </pre>
     *
     * <code>string message_icon = 9;</code>
     *
     * @return The bytes for messageIcon.
     */
    @Override
    public ByteString getMessageIconBytes() {
        Object ref = messageIcon_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            messageIcon_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Caches the isInitialized answer: −1 means not yet computed, 0 means false and 1 means true.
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

        // No field is required, so the first call stores 1 and returns true; nothing in this class
        // ever stores 0.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending number order, skipping any still at its default (0 or empty),
     * then appends the unknown fields. The skip tests must stay identical to those in
     * getSerializedSize, or the size reported for length-prefixed output would disagree with the
     * bytes actually written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Example: id 300 writes tag byte 0x08, then the varint 0xAC 0x02, three bytes in total.
        if (id_ != 0L) {
            output.writeUInt64(1, id_);
        }
        // Testing the byte form instead of the String checks for emptiness and also caches the
        // encoded bytes, so the writeString call after it receives a ByteString and writes it
        // without encoding again.
        if (!getTitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, title_);
        }
        if (!getIconBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, icon_);
        }
        // A negative int here stands for a uint32 above 2^31 − 1 and is written as a five-byte
        // unsigned varint.
        if (relationshipCountLimit_ != 0) {
            output.writeUInt32(4, relationshipCountLimit_);
        }
        if (!getTitleColorBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, titleColor_);
        }
        if (!getMessageGradientColorStartBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, messageGradientColorStart_);
        }
        if (!getMessageGradientColorEndBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, messageGradientColorEnd_);
        }
        if (!getTitleBackgroundColorBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, titleBackgroundColor_);
        }
        if (!getMessageIconBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, messageIcon_);
        }
        // Unknown fields go last, after every known field.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The result is memoized in memoizedSize, where −1 means not yet computed. The fields do
        // not change after construction, so the first result stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // computeUInt64Size counts the tag byte plus the varint; id 300 gives 1 + 2 = 3, matching
        // what writeTo emits.
        if (id_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(1, id_);
        }
        // computeStringSize counts the tag, the length prefix and the UTF-8 bytes, so a two-letter
        // ASCII title costs 1 + 1 + 2 = 4 bytes.
        if (!getTitleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, title_);
        }
        if (!getIconBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, icon_);
        }
        // A negative value counts as one tag byte plus a five-byte varint, six in all, the same
        // bytes writeTo emits for it.
        if (relationshipCountLimit_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(4, relationshipCountLimit_);
        }
        if (!getTitleColorBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, titleColor_);
        }
        if (!getMessageGradientColorStartBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, messageGradientColorStart_);
        }
        if (!getMessageGradientColorEndBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, messageGradientColorEnd_);
        }
        if (!getTitleBackgroundColorBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(8, titleBackgroundColor_);
        }
        if (!getMessageIconBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, messageIcon_);
        }
        // Unknown fields are added last, so the total matches exactly what writeTo produces.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares through the String getters, so two messages holding the same text, one stored
        // as String and one as ByteString, are equal. Objects of any other type are handed to the
        // base class comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IntimateRelationshipConfig)) {
            return super.equals(obj);
        }
        IntimateRelationshipConfig other = (IntimateRelationshipConfig) obj;

        if (getId() != other.getId()) {
            return false;
        }
        if (!getTitle()
                .equals(other.getTitle())) {
            return false;
        }
        if (!getIcon()
                .equals(other.getIcon())) {
            return false;
        }
        if (getRelationshipCountLimit() != other.getRelationshipCountLimit()) {
            return false;
        }
        if (!getTitleColor()
                .equals(other.getTitleColor())) {
            return false;
        }
        if (!getMessageGradientColorStart()
                .equals(other.getMessageGradientColorStart())) {
            return false;
        }
        if (!getMessageGradientColorEnd()
                .equals(other.getMessageGradientColorEnd())) {
            return false;
        }
        if (!getTitleBackgroundColor()
                .equals(other.getTitleBackgroundColor())) {
            return false;
        }
        if (!getMessageIcon()
                .equals(other.getMessageIcon())) {
            return false;
        }
        // Unknown fields count too: two messages with identical known fields but different
        // unrecognised input are not equal.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Memoized in memoizedHashCode, where 0 means not computed, so a hash that happens to come
        // out as 0 is recomputed on every call. It reads the same getters as equals, which keeps
        // equal messages at equal hashes.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Seeding with 41 and the descriptor's hash makes messages of different types with
        // matching field values hash differently.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Each field adds its number times 37 and then its value times 53, so the same value in
        // two different fields shifts the hash differently.
        hash = (37 * hash) + ID_FIELD_NUMBER;
        // Internal.hashLong folds the high and low 32 bits of the long together, as Long.hashCode
        // does.
        hash = (53 * hash) + Internal.hashLong(
                getId());
        hash = (37 * hash) + TITLE_FIELD_NUMBER;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + ICON_FIELD_NUMBER;
        hash = (53 * hash) + getIcon().hashCode();
        hash = (37 * hash) + RELATIONSHIP_COUNT_LIMIT_FIELD_NUMBER;
        hash = (53 * hash) + getRelationshipCountLimit();
        hash = (37 * hash) + TITLE_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getTitleColor().hashCode();
        hash = (37 * hash) + MESSAGE_GRADIENT_COLOR_START_FIELD_NUMBER;
        hash = (53 * hash) + getMessageGradientColorStart().hashCode();
        hash = (37 * hash) + MESSAGE_GRADIENT_COLOR_END_FIELD_NUMBER;
        hash = (53 * hash) + getMessageGradientColorEnd().hashCode();
        hash = (37 * hash) + TITLE_BACKGROUND_COLOR_FIELD_NUMBER;
        hash = (53 * hash) + getTitleBackgroundColor().hashCode();
        hash = (37 * hash) + MESSAGE_ICON_FIELD_NUMBER;
        hash = (53 * hash) + getMessageIcon().hashCode();
        // Unknown fields enter last, with multiplier 29.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which runs the stream-reading constructor
     * and then checks initialization. With no required fields that check always passes, so
     * failures come only from malformed or unreadable bytes.
     */
    public static IntimateRelationshipConfig parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IntimateRelationshipConfig parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The registry overloads pass the registry through unchanged; the parsing constructor
        // throws NullPointerException if it is null.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IntimateRelationshipConfig parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IntimateRelationshipConfig parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IntimateRelationshipConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IntimateRelationshipConfig parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which rethrows an IOException from the
     * stream as itself rather than as InvalidProtocolBufferException. The whole remaining stream
     * is read as one message.
     */
    public static IntimateRelationshipConfig parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IntimateRelationshipConfig parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other in one stream; returns null when the stream is already at its end.
     */
    public static IntimateRelationshipConfig parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static IntimateRelationshipConfig parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IntimateRelationshipConfig parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        // Reads from the current position of an existing CodedInputStream until it reports end of
        // input with tag 0.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IntimateRelationshipConfig parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns a fresh empty builder, not one seeded from this message; toBuilder is the call
        // that copies.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() takes the shortcut in toBuilder and returns an empty
        // Builder without merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            IntimateRelationshipConfig prototype) {
        // Seeds the builder through Builder.mergeFrom, which copies only non-default fields; the
        // builder starts empty, so the result equals the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so the identity check skips that work;
        // any other message is copied field by field through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message sits inside a parent builder; the parent is told of changes
        // through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * 密友配置
     * </pre>
     *
     * Protobuf type {@code IntimateRelationshipConfig}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:IntimateRelationshipConfig)
            IntimateRelationshipConfigOrBuilder {

        public static final Descriptors.Descriptor getDescriptor() {
            // Same descriptor the message class exposes, reachable without an instance.
            return Cmd.internal_static_IntimateRelationshipConfig_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_IntimateRelationshipConfig_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            IntimateRelationshipConfig.class,
                            IntimateRelationshipConfig.Builder.class);
        }

        // Construct using com.galmevik.proto.IntimateRelationshipConfig.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The body is empty: with no nested message fields there are no sub-builders to
            // create, so alwaysUseFieldBuilders changes nothing here.
            if (IntimateRelationshipConfig.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Clears the base state first, then resets each field to its default; a builder in
            // this state builds a message equal to getDefaultInstance().
            super.clear();
            id_ = 0L;
            title_ = "";
            icon_ = "";
            relationshipCountLimit_ = 0;
            titleColor_ = "";
            messageGradientColorStart_ = "";
            messageGradientColorEnd_ = "";
            titleBackgroundColor_ = "";
            messageIcon_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_IntimateRelationshipConfig_descriptor;
        }

        @Override
        public IntimateRelationshipConfig getDefaultInstanceForType() {
            return IntimateRelationshipConfig.getDefaultInstance();
        }

        @Override
        public IntimateRelationshipConfig build() {
            // isInitialized always returns true for this type, so build never throws here and
            // behaves like buildPartial.
            IntimateRelationshipConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public IntimateRelationshipConfig buildPartial() {
            // Copies references, not contents. String and ByteString are immutable, so the built
            // message and this builder can share them, and the builder may keep being edited
            // afterwards without affecting the result.
            IntimateRelationshipConfig result =
                    new IntimateRelationshipConfig(this);
            result.id_ = id_;
            result.title_ = title_;
            result.icon_ = icon_;
            result.relationshipCountLimit_ = relationshipCountLimit_;
            result.titleColor_ = titleColor_;
            result.messageGradientColorStart_ = messageGradientColorStart_;
            result.messageGradientColorEnd_ = messageGradientColorEnd_;
            result.titleBackgroundColor_ = titleBackgroundColor_;
            result.messageIcon_ = messageIcon_;
            // Tells the base class a message was produced, which resets its change-notification
            // state toward a parent builder.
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
            // The reflective setters defer to the base class, which routes them through the
            // accessor table to the typed setters below.
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            // Resets the field named by the descriptor to its default through the accessor table.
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
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // Takes the typed path for the same message type; any other Message goes through the
            // base class's descriptor-driven merge.
            if (other instanceof IntimateRelationshipConfig) {
                return mergeFrom((IntimateRelationshipConfig) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(IntimateRelationshipConfig other) {
            // Merging the default instance changes nothing, so it returns before touching
            // anything, onChanged included.
            if (other == IntimateRelationshipConfig.getDefaultInstance()) {
                return this;
            }
            // Only fields with non-default values overwrite, so a zero or empty field in other
            // never clears a value already set here. Example: this builder holds id 5 and other
            // holds id 0; the result keeps 5.
            if (other.getId() != 0L) {
                setId(other.getId());
            }
            if (!other.getTitle().isEmpty()) {
                // The getTitle call in the test above caches other's value as a String, and the
                // stored reference is copied without any further conversion.
                title_ = other.title_;
                onChanged();
            }
            if (!other.getIcon().isEmpty()) {
                icon_ = other.icon_;
                onChanged();
            }
            if (other.getRelationshipCountLimit() != 0) {
                setRelationshipCountLimit(other.getRelationshipCountLimit());
            }
            if (!other.getTitleColor().isEmpty()) {
                titleColor_ = other.titleColor_;
                onChanged();
            }
            if (!other.getMessageGradientColorStart().isEmpty()) {
                messageGradientColorStart_ = other.messageGradientColorStart_;
                onChanged();
            }
            if (!other.getMessageGradientColorEnd().isEmpty()) {
                messageGradientColorEnd_ = other.messageGradientColorEnd_;
                onChanged();
            }
            if (!other.getTitleBackgroundColor().isEmpty()) {
                titleBackgroundColor_ = other.titleBackgroundColor_;
                onChanged();
            }
            if (!other.getMessageIcon().isEmpty()) {
                messageIcon_ = other.messageIcon_;
                onChanged();
            }
            // Unknown fields are merged, not replaced, so those from both sources are kept.
            this.mergeUnknownFields(other.getUnknownFields());
            // Notifies even if no known field was copied, since the unknown fields may have
            // changed.
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder always counts as complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // parsedMessage holds whatever was read, full or partial. The finally block merges it
            // into this builder even when parsing fails, so the fields read before an error are
            // kept.
            IntimateRelationshipConfig parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check and runs the message's
                // stream-reading constructor.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (IntimateRelationshipConfig) e.getUnfinishedMessage();
                // unwrapIOException hands back the underlying IOException when the failure came
                // from the stream, and otherwise the parse exception itself.
                throw e.unwrapIOException();
            } finally {
                // Null only when no unfinished message was attached. Otherwise the partial result
                // is merged under mergeFrom's rule that only non-default values overwrite.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-side copy of the id; it starts at 0 and buildPartial copies it into the message.
         */
        private long id_;

        /**
         * <code>uint64 id = 1;</code>
         *
         * @return The id.
         */
        @Override
        public long getId() {
            return id_;
        }

        /**
         * <code>uint64 id = 1;</code>
         *
         * @param value The id to set.
         * @return This builder for chaining.
         */
        public Builder setId(long value) {

            // Any long is accepted; negative values stand for uint64 values at or above 2^63.
            id_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint64 id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearId() {
            id_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Holds a String from setTitle, a ByteString from setTitleBytes, or whatever reference
         * mergeFrom copied; the getters convert lazily and cache the result.
         */
        private Object title_ = "";

        /**
         * <pre>
         * 密友配置标题
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @return The title.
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
         * 密友配置标题
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @return The bytes for title.
         */
        public ByteString getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 密友配置标题
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @param value The title to set.
         * @return This builder for chaining.
         */
        public Builder setTitle(
                String value) {
            // Null is rejected; clearTitle is the way to reset the field, and it stores the empty
            // default.
            if (value == null) {
                throw new NullPointerException();
            }
            title_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友配置标题
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitle() {
            // Takes the value from the default instance, which is the empty String.
            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友配置标题
         * </pre>
         *
         * <code>string title = 2;</code>
         *
         * @param value The bytes for title to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 throws IllegalArgumentException for malformed UTF-8, so every
            // value stored here decodes cleanly in getTitle.
            checkByteStringIsUtf8(value);
            // The ByteString is stored as given, not decoded, so writing it out later needs no
            // encoding step.
            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString storage and conversion rules as title_.
         */
        private Object icon_ = "";

        /**
         * <pre>
         * 密友配置图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         *
         * @return The icon.
         */
        public String getIcon() {
            Object ref = icon_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                icon_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 密友配置图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         *
         * @return The bytes for icon.
         */
        public ByteString getIconBytes() {
            Object ref = icon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                icon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 密友配置图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         *
         * @param value The icon to set.
         * @return This builder for chaining.
         */
        public Builder setIcon(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            icon_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友配置图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIcon() {
            icon_ = getDefaultInstance().getIcon();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友配置图标
         * </pre>
         *
         * <code>string icon = 3;</code>
         *
         * @param value The bytes for icon to set.
         * @return This builder for chaining.
         */
        public Builder setIconBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            icon_ = value;
            onChanged();
            return this;
        }

        /**
         * Unsigned 32-bit value kept as an int; zero means unset.
         */
        private int relationshipCountLimit_;

        /**
         * <code>uint32 relationship_count_limit = 4;</code>
         *
         * @return The relationshipCountLimit.
         */
        @Override
        public int getRelationshipCountLimit() {
            return relationshipCountLimit_;
        }

        /**
         * <code>uint32 relationship_count_limit = 4;</code>
         *
         * @param value The relationshipCountLimit to set.
         * @return This builder for chaining.
         */
        public Builder setRelationshipCountLimit(int value) {

            // There is no range check, so any int is accepted; negative ones stand for uint32
            // values above 2^31 − 1.
            relationshipCountLimit_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 relationship_count_limit = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRelationshipCountLimit() {
            // Zero is the default, so a cleared limit is omitted when the built message is
            // written.
            relationshipCountLimit_ = 0;
            onChanged();
            return this;
        }

        private Object titleColor_ = "";

        /**
         * <pre>
         * 密友标题颜色
         * </pre>
         *
         * <code>string title_color = 5;</code>
         *
         * @return The titleColor.
         */
        public String getTitleColor() {
            Object ref = titleColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                titleColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 密友标题颜色
         * </pre>
         *
         * <code>string title_color = 5;</code>
         *
         * @return The bytes for titleColor.
         */
        public ByteString getTitleColorBytes() {
            Object ref = titleColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                titleColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 密友标题颜色
         * </pre>
         *
         * <code>string title_color = 5;</code>
         *
         * @param value The titleColor to set.
         * @return This builder for chaining.
         */
        public Builder setTitleColor(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            titleColor_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友标题颜色
         * </pre>
         *
         * <code>string title_color = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitleColor() {
            titleColor_ = getDefaultInstance().getTitleColor();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友标题颜色
         * </pre>
         *
         * <code>string title_color = 5;</code>
         *
         * @param value The bytes for titleColor to set.
         * @return This builder for chaining.
         */
        public Builder setTitleColorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 validation as setTitleBytes; a failed check throws before the assignment,
            // leaving the previous value in place.
            checkByteStringIsUtf8(value);
            titleColor_ = value;
            onChanged();
            return this;
        }

        private Object messageGradientColorStart_ = "";

        /**
         * <code>
         * string message_gradient_color_start = 6;
         * </code>
         *
         * @return The messageGradientColorStart.
         */
        public String getMessageGradientColorStart() {
            Object ref = messageGradientColorStart_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                messageGradientColorStart_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>
         * string message_gradient_color_start = 6;
         * </code>
         *
         * @return The bytes for messageGradientColorStart.
         */
        public ByteString getMessageGradientColorStartBytes() {
            Object ref = messageGradientColorStart_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                messageGradientColorStart_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>
         * string message_gradient_color_start = 6;
         * </code>
         *
         * @param value The messageGradientColorStart to set.
         * @return This builder for chaining.
         */
        public Builder setMessageGradientColorStart(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            messageGradientColorStart_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>
         * string message_gradient_color_start = 6;
         * </code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMessageGradientColorStart() {
            // Stores the empty String from the default instance, so the built message skips field
            // 6 on write.
            messageGradientColorStart_ = getDefaultInstance().getMessageGradientColorStart();
            onChanged();
            return this;
        }

        /**
         * <code>
         * string message_gradient_color_start = 6;
         * </code>
         *
         * @param value The bytes for messageGradientColorStart to set.
         * @return This builder for chaining.
         */
        public Builder setMessageGradientColorStartBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            messageGradientColorStart_ = value;
            onChanged();
            return this;
        }

        private Object messageGradientColorEnd_ = "";

        /**
         * <code>string message_gradient_color_end = 7;</code>
         *
         * @return The messageGradientColorEnd.
         */
        public String getMessageGradientColorEnd() {
            Object ref = messageGradientColorEnd_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                messageGradientColorEnd_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string message_gradient_color_end = 7;</code>
         *
         * @return The bytes for messageGradientColorEnd.
         */
        public ByteString getMessageGradientColorEndBytes() {
            Object ref = messageGradientColorEnd_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                messageGradientColorEnd_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string message_gradient_color_end = 7;</code>
         *
         * @param value The messageGradientColorEnd to set.
         * @return This builder for chaining.
         */
        public Builder setMessageGradientColorEnd(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            messageGradientColorEnd_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string message_gradient_color_end = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMessageGradientColorEnd() {
            messageGradientColorEnd_ = getDefaultInstance().getMessageGradientColorEnd();
            onChanged();
            return this;
        }

        /**
         * <code>string message_gradient_color_end = 7;</code>
         *
         * @param value The bytes for messageGradientColorEnd to set.
         * @return This builder for chaining.
         */
        public Builder setMessageGradientColorEndBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            messageGradientColorEnd_ = value;
            onChanged();
            return this;
        }

        private Object titleBackgroundColor_ = "";

        /**
         * <pre>
         * 密友标题背景颜色
         * </pre>
         *
         * <code>string title_background_color = 8;</code>
         *
         * @return The titleBackgroundColor.
         */
        public String getTitleBackgroundColor() {
            Object ref = titleBackgroundColor_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                titleBackgroundColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 密友标题背景颜色
         * </pre>
         *
         * <code>string title_background_color = 8;</code>
         *
         * @return The bytes for titleBackgroundColor.
         */
        public ByteString getTitleBackgroundColorBytes() {
            Object ref = titleBackgroundColor_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                titleBackgroundColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 密友标题背景颜色
         * </pre>
         *
         * <code>string title_background_color = 8;</code>
         *
         * @param value The titleBackgroundColor to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBackgroundColor(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            titleBackgroundColor_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友标题背景颜色
         * </pre>
         *
         * <code>string title_background_color = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTitleBackgroundColor() {
            titleBackgroundColor_ = getDefaultInstance().getTitleBackgroundColor();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友标题背景颜色
         * </pre>
         *
         * <code>string title_background_color = 8;</code>
         *
         * @param value The bytes for titleBackgroundColor to set.
         * @return This builder for chaining.
         */
        public Builder setTitleBackgroundColorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            titleBackgroundColor_ = value;
            onChanged();
            return this;
        }

        private Object messageIcon_ = "";

        /**
         * <pre>
         * 密友亲密关系标识 icon
         * </pre>
         *
         * <code>string message_icon = 9;</code>
         *
         * @return The messageIcon.
         */
        public String getMessageIcon() {
            Object ref = messageIcon_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                messageIcon_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 密友亲密关系标识 icon
         * </pre>
         *
         * <code>string message_icon = 9;</code>
         *
         * @return The bytes for messageIcon.
         */
        public ByteString getMessageIconBytes() {
            Object ref = messageIcon_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                messageIcon_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 密友亲密关系标识 icon
         * </pre>
         *
         * <code>string message_icon = 9;</code>
         *
         * @param value The messageIcon to set.
         * @return This builder for chaining.
         */
        public Builder setMessageIcon(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            messageIcon_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友亲密关系标识 icon
         * </pre>
         *
         * <code>string message_icon = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMessageIcon() {
            messageIcon_ = getDefaultInstance().getMessageIcon();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 密友亲密关系标识 icon
         * </pre>
         *
         * <code>string message_icon = 9;</code>
         *
         * @param value The bytes for messageIcon to set.
         * @return This builder for chaining.
         */
        public Builder setMessageIconBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            messageIcon_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields with the given set, rather than merging them.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges the given unknown fields into those the builder already holds.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:IntimateRelationshipConfig)
    }

    // @@protoc_insertion_point(class_scope:IntimateRelationshipConfig)
    private static final IntimateRelationshipConfig DEFAULT_INSTANCE;

    static {
        // Built once at class load through the no-arg constructor, so every field is at its
        // default; newBuilder, toBuilder, mergeFrom and the clear methods compare against it or
        // read from it.
        DEFAULT_INSTANCE = new IntimateRelationshipConfig();
    }

    public static IntimateRelationshipConfig getDefaultInstance() {
        // Returns the shared empty instance; mergeFrom and toBuilder detect the default by
        // comparing a message to it with ==.
        return DEFAULT_INSTANCE;
    }

    private static final Parser<IntimateRelationshipConfig>
            PARSER = new AbstractParser<IntimateRelationshipConfig>() {
        @Override
        public IntimateRelationshipConfig parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // No initialization check happens here; the parseFrom methods of AbstractParser call
            // this and then check the result.
            return new IntimateRelationshipConfig(input, extensionRegistry);
        }
    };

    public static Parser<IntimateRelationshipConfig> parser() {
        // Public access to PARSER for code that takes a Parser instead of calling this class's
        // static parse methods.
        return PARSER;
    }

    @Override
    public Parser<IntimateRelationshipConfig> getParserForType() {
        return PARSER;
    }

    @Override
    public IntimateRelationshipConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
