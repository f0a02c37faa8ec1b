/*
 * Holds one status configuration record as an immutable protocol buffer message with a mutable
 * Builder, and converts it to and from the protobuf wire format. Parsing runs through the static
 * PARSER into the private stream constructor, which fills fields by tag and keeps unrecognised
 * fields in unknownFields. writeTo and getSerializedSize walk the same eight fields in
 * field-number order and skip default values. Four text fields are held as either a String or a
 * ByteString and switch form lazily on first access in the other form. Only the auto-reply message
 * type field records presence, through bit 0 of bitField0_, which parsing, the Builder, equals and
 * hashCode all consult.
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
 * The public API offers only getters, so values are set either through Builder or by parsing.
 * toBuilder copies the current values into a new builder.
 */
public final class StatusConfig extends GeneratedMessageV3 implements StatusConfigOrBuilder {
    /**
     * These are field numbers as they appear on the wire. The parser's tag cases are these numbers
     * shifted left by three plus the wire type; for example, field 6 with length-delimited type 2
     * gives 6*8+2 = 50.
     */
    public static final int AUTO_REPLY_MESSAGE_FIELD_NUMBER = 6;
    public static final int AUTO_REPLY_MESSAGE_TYPE_FIELD_NUMBER = 8;
    public static final int CUSTOM_AUTO_REPLY_MESSAGE_FIELD_NUMBER = 7;
    public static final int EMOJI_FIELD_NUMBER = 5;
    public static final int STATUS_CONFIG_ID_FIELD_NUMBER = 1;
    public static final int STATUS_FIELD_NUMBER = 4;
    public static final int TYPE_FIELD_NUMBER = 3;
    public static final int USE_FIELD_NUMBER = 2;
    /**
     * Shared all-default message. newBuilder starts from it, and toBuilder compares against it by
     * identity so it can skip copying.
     */
    private static final StatusConfig DEFAULT_INSTANCE = new StatusConfig();
    /**
     * Each parse builds a fresh message through the private stream constructor. parsePartialFrom
     * returns it without calling isInitialized; the AbstractParser parseFrom entry points layer
     * that check on top.
     */
    private static final Parser<StatusConfig> PARSER = new AbstractParser<StatusConfig>() {
        public StatusConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new StatusConfig(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Raw enum number for field 8. It has meaning only when bit 0 of bitField0_ is set; otherwise
     * it stays 0.
     */
    private int autoReplyMessageType_;
    /**
     * Presence bits. Bit 0 marks that field 8 was parsed or set, so an explicit zero value is
     * still written and can be told apart from absence.
     */
    private int bitField0_;
    /**
     * String fields hold either a String or a UTF-8 ByteString. The getters replace the stored
     * value with the converted form, and volatile makes that cached swap visible to other threads.
     */
    private volatile Object autoReplyMessage_;
    private volatile Object customAutoReplyMessage_;
    private volatile Object status_;
    private volatile Object emoji_;
    /**
     * Cached isInitialized result: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    private long statusConfigId_;
    /**
     * Raw enum number, kept even when it matches no StatusConfigType constant, so the value
     * survives a parse-and-write round trip.
     */
    private int type_;
    private boolean use_;

    /**
     * Used by buildPartial, which assigns every field right after this returns. The superclass
     * constructor takes the builder's unknown fields.
     */
    private StatusConfig(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets the default state: zero numbers, a false flag, empty strings and no presence bit. It
     * serves DEFAULT_INSTANCE, newInstance and the first step of parsing.
     */
    private StatusConfig() {
        this.memoizedIsInitialized = (byte) -1;
        this.type_ = 0;
        this.status_ = "";
        this.emoji_ = "";
        this.autoReplyMessage_ = "";
        this.customAutoReplyMessage_ = "";
        this.autoReplyMessageType_ = 0;
    }

    /**
     * Returns a new message in the same all-default state as DEFAULT_INSTANCE.
     */
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new StatusConfig();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField rejects a tag, such as an
     * end-group tag. A repeated field number overwrites the earlier value, so the last occurrence
     * wins.
     */
    private StatusConfig(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Checked up front so that a null registry fails before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag packs the field number and wire type as number*8 + type. For example,
                // 34 is field 4 (status) with type 2, a length-delimited string.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                } else if (tag == 8) {
                    this.statusConfigId_ = input.readUInt64();
                } else if (tag == 16) {
                    this.use_ = input.readBool();
                } else if (tag == 24) {
                    // readEnum returns the raw number without a range check, so unknown values
                    // stay in type_.
                    this.type_ = input.readEnum();
                } else if (tag == 34) {
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8, so string fields hold valid text after parsing.
                    this.status_ = input.readStringRequireUtf8();
                } else if (tag == 42) {
                    this.emoji_ = input.readStringRequireUtf8();
                } else if (tag == 50) {
                    this.autoReplyMessage_ = input.readStringRequireUtf8();
                } else if (tag == 58) {
                    this.customAutoReplyMessage_ = input.readStringRequireUtf8();
                } else if (tag == 64) {
                    // Unlike field 3, this sets the presence bit. A value of 0 read from the wire
                    // therefore still counts as present and is written back out.
                    int rawValue = input.readEnum();
                    this.bitField0_ |= 1;
                    this.autoReplyMessageType_ = rawValue;
                } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this message lets callers recover the fields read before the error, as
            // Builder.mergeFrom does.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so an unfinished message handed out with an
            // exception still carries the unknown fields seen so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor and accessor table are static fields of Cmd. The table binds reflective field
     * access to this class and its Builder on first use.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_StatusConfig_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_StatusConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(StatusConfig.class, Builder.class);
    }

    public long getStatusConfigId() {
        return this.statusConfigId_;
    }

    public boolean getUse() {
        return this.use_;
    }

    public int getTypeValue() {
        return this.type_;
    }

    /**
     * Maps the raw number to a constant. Numbers without a constant yield UNRECOGNIZED, while
     * getTypeValue still returns the raw number.
     */
    public StatusConfigType getType() {
        StatusConfigType result = StatusConfigType.valueOf(this.type_);
        return result == null ? StatusConfigType.UNRECOGNIZED : result;
    }

    /**
     * If parsing stored raw bytes, decodes them once and caches the String in place of the
     * ByteString, so later calls return it directly.
     */
    public String getStatus() {
        Object ref = this.status_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.status_ = s;
        return s;
    }

    /**
     * Does the reverse of getStatus: it encodes the String and caches the ByteString, which
     * writeTo and getSerializedSize reuse for the emptiness test and the write.
     */
    public ByteString getStatusBytes() {
        Object ref = this.status_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.status_ = b;
        return b;
    }

    public String getEmoji() {
        Object ref = this.emoji_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.emoji_ = s;
        return s;
    }

    public ByteString getEmojiBytes() {
        Object ref = this.emoji_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.emoji_ = b;
        return b;
    }

    public String getAutoReplyMessage() {
        Object ref = this.autoReplyMessage_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.autoReplyMessage_ = s;
        return s;
    }

    public ByteString getAutoReplyMessageBytes() {
        Object ref = this.autoReplyMessage_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.autoReplyMessage_ = b;
        return b;
    }

    public String getCustomAutoReplyMessage() {
        Object ref = this.customAutoReplyMessage_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.customAutoReplyMessage_ = s;
        return s;
    }

    public ByteString getCustomAutoReplyMessageBytes() {
        Object ref = this.customAutoReplyMessage_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.customAutoReplyMessage_ = b;
        return b;
    }

    /**
     * True only after field 8 was read from input or copied from a builder that had it set. When
     * this is false, getAutoReplyMessageTypeValue returns 0.
     */
    public boolean hasAutoReplyMessageType() {
        return (this.bitField0_ & 1) != 0;
    }

    public int getAutoReplyMessageTypeValue() {
        return this.autoReplyMessageType_;
    }

    /**
     * Unknown numbers fall back to UNRECOGNIZED, the same way getType handles them.
     */
    public AutoReplyMessageType getAutoReplyMessageType() {
        AutoReplyMessageType result = AutoReplyMessageType.valueOf(this.autoReplyMessageType_);
        return result == null ? AutoReplyMessageType.UNRECOGNIZED : result;
    }

    /**
     * No field is checked, so this returns true on every call and memoizes that result.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and omits any field holding its default: 0,
     * false, STATUS_NORMAL's number or empty text. The exception is field 8, which is written
     * whenever its presence bit is set, even if its value is 0.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        long statusConfigId = this.statusConfigId_;
        if (statusConfigId != 0) {
            output.writeUInt64(1, statusConfigId);
        }
        boolean use = this.use_;
        if (use) {
            output.writeBool(2, use);
        }
        if (this.type_ != StatusConfigType.STATUS_NORMAL.getNumber()) {
            output.writeEnum(3, this.type_);
        }
        // getStatusBytes converts and caches the bytes, so the emptiness test here and the write
        // on the next line share one encoding.
        if (!getStatusBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, this.status_);
        }
        if (!getEmojiBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.emoji_);
        }
        if (!getAutoReplyMessageBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.autoReplyMessage_);
        }
        if (!getCustomAutoReplyMessageBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.customAutoReplyMessage_);
        }
        if ((this.bitField0_ & 1) != 0) {
            output.writeEnum(8, this.autoReplyMessageType_);
        }
        // Unknown fields kept from parsing are re-emitted unchanged, so a message passes through
        // this class without losing fields it does not model.
        this.unknownFields.writeTo(output);
    }

    /**
     * Applies writeTo's skip rules field for field. A field added to one method must be added to
     * the other, or the declared size will not match the bytes written. For example,
     * statusConfigId 300 alone costs 1 tag byte plus 2 varint bytes, giving 3. The total is cached
     * in memoizedSize, where -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        long statusConfigId = this.statusConfigId_;
        if (statusConfigId != 0) {
            size = 0 + CodedOutputStream.computeUInt64Size(1, statusConfigId);
        }
        boolean use = this.use_;
        if (use) {
            size += CodedOutputStream.computeBoolSize(2, use);
        }
        if (this.type_ != StatusConfigType.STATUS_NORMAL.getNumber()) {
            size += CodedOutputStream.computeEnumSize(3, this.type_);
        }
        if (!getStatusBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.status_);
        }
        if (!getEmojiBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.emoji_);
        }
        if (!getAutoReplyMessageBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.autoReplyMessage_);
        }
        if (!getCustomAutoReplyMessageBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.customAutoReplyMessage_);
        }
        if ((this.bitField0_ & 1) != 0) {
            size += CodedOutputStream.computeEnumSize(8, this.autoReplyMessageType_);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares field values rather than wire bytes, so a message holding a String equals one
     * holding the equivalent ByteString. Field 8 must match in presence, and its value is compared
     * only when both messages have it. Objects of any other type fall back to the superclass
     * check.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StatusConfig)) {
            return super.equals(obj);
        }
        StatusConfig other = (StatusConfig) obj;
        if (getStatusConfigId() != other.getStatusConfigId() || getUse() != other.getUse() || this.type_ != other.type_ || !getStatus().equals(other.getStatus()) || !getEmoji().equals(other.getEmoji()) || !getAutoReplyMessage().equals(other.getAutoReplyMessage()) || !getCustomAutoReplyMessage().equals(other.getCustomAutoReplyMessage()) || hasAutoReplyMessageType() != other.hasAutoReplyMessageType()) {
            return false;
        }
        if (!(!hasAutoReplyMessageType() || this.autoReplyMessageType_ == other.autoReplyMessageType_)) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    /**
     * Zero in memoizedHashCode means not yet computed, so a hash that happens to be 0 is
     * recomputed on each call. Starting from 779 plus the descriptor hash, each field mixes in as
     * (hash*37 + fieldNumber)*53 + valueHash. Field 8 is included only when present, matching
     * equals.
     */
    public int hashCode() {
        int hash;
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        hash = ((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getStatusConfigId())) * 37) + 2) * 53) + Internal.hashBoolean(getUse())) * 37) + 3) * 53) + this.type_) * 37) + 4) * 53) + getStatus().hashCode()) * 37) + 5) * 53) + getEmoji().hashCode()) * 37) + 6) * 53) + getAutoReplyMessage().hashCode()) * 37) + 7) * 53) + getCustomAutoReplyMessage().hashCode();
        if (hasAutoReplyMessageType()) {
            hash = (((hash * 37) + 8) * 53) + this.autoReplyMessageType_;
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER. The InputStream and CodedInputStream forms
     * pass I/O failures out as IOException instead of keeping them wrapped.
     */
    public static StatusConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StatusConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StatusConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StatusConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StatusConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static StatusConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static StatusConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static StatusConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream.
     */
    public static StatusConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static StatusConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static StatusConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static StatusConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from an empty builder and merges prototype into it. Only prototype's non-default
     * fields, plus field 8 when present, are copied.
     */
    public static Builder newBuilder(StatusConfig prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so the merge is skipped.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, which onChanged notifies when this one is
     * edited.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static StatusConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StatusConfig> parser() {
        return PARSER;
    }

    public Parser<StatusConfig> getParserForType() {
        return PARSER;
    }

    public StatusConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart holding the same fields in the same String-or-ByteString form.
     * buildPartial copies the field references into a new message, and the builder stays usable
     * afterwards.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StatusConfigOrBuilder {
        private int bitField0_;
        private long statusConfigId_;
        private boolean use_;
        private int type_ = 0;
        private Object status_ = "";
        private Object emoji_ = "";
        private Object autoReplyMessage_ = "";
        private Object customAutoReplyMessage_ = "";
        private int autoReplyMessageType_ = 0;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_StatusConfig_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_StatusConfig_fieldAccessorTable.ensureFieldAccessorsInitialized(StatusConfig.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and clears the presence bit, giving the same state as
         * a freshly created builder.
         */
        public Builder clear() {
            super.clear();
            this.statusConfigId_ = 0;
            this.use_ = false;
            this.type_ = 0;
            this.status_ = "";
            this.emoji_ = "";
            this.autoReplyMessage_ = "";
            this.customAutoReplyMessage_ = "";
            this.autoReplyMessageType_ = 0;
            this.bitField0_ &= ~1;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_StatusConfig_descriptor;
        }

        public StatusConfig getDefaultInstanceForType() {
            return StatusConfig.getDefaultInstance();
        }

        /**
         * isInitialized returns true for this message, so build never throws and gives the same
         * result as buildPartial.
         */
        public StatusConfig build() {
            StatusConfig result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Only bit 0 is carried over from bitField0_. Each string field is shared as whichever
         * String or ByteString object the builder currently holds.
         */
        public StatusConfig buildPartial() {
            StatusConfig result = new StatusConfig(this);
            int fromBitField0 = this.bitField0_;
            int toBitField0 = 0;
            result.statusConfigId_ = this.statusConfigId_;
            result.use_ = this.use_;
            result.type_ = this.type_;
            result.status_ = this.status_;
            result.emoji_ = this.emoji_;
            result.autoReplyMessage_ = this.autoReplyMessage_;
            result.customAutoReplyMessage_ = this.customAutoReplyMessage_;
            if ((fromBitField0 & 1) != 0) {
                toBitField0 |= 1;
            }
            result.autoReplyMessageType_ = this.autoReplyMessageType_;
            result.bitField0_ = toBitField0;
            onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A StatusConfig goes through the typed overload; any other Message goes through the
         * superclass's reflective merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof StatusConfig) {
                return mergeFrom((StatusConfig) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Each field without presence overrides this builder only when it is non-default in other,
         * so a merge cannot reset a value to 0, false or empty. Field 8 is copied whenever other
         * has it, so an explicit 0 does overwrite. For example, merging use=false and
         * statusConfigId=7 into a builder with use=true and statusConfigId=3 leaves use=true and
         * statusConfigId=7.
         */
        public Builder mergeFrom(StatusConfig other) {
            if (other == StatusConfig.getDefaultInstance()) {
                return this;
            }
            if (other.getStatusConfigId() != 0) {
                setStatusConfigId(other.getStatusConfigId());
            }
            if (other.getUse()) {
                setUse(other.getUse());
            }
            // Copies the raw number, so an unrecognised type value is preserved.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            // getStatus first decodes and caches other's value as a String, so the reference
            // copied on the next line is that String.
            if (!other.getStatus().isEmpty()) {
                this.status_ = other.status_;
                onChanged();
            }
            if (!other.getEmoji().isEmpty()) {
                this.emoji_ = other.emoji_;
                onChanged();
            }
            if (!other.getAutoReplyMessage().isEmpty()) {
                this.autoReplyMessage_ = other.autoReplyMessage_;
                onChanged();
            }
            if (!other.getCustomAutoReplyMessage().isEmpty()) {
                this.customAutoReplyMessage_ = other.customAutoReplyMessage_;
                onChanged();
            }
            if (other.hasAutoReplyMessageType()) {
                setAutoReplyMessageTypeValue(other.getAutoReplyMessageTypeValue());
            }
            // Unknown fields from other are merged in, and onChanged runs even when no field above
            // changed.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * The merge in the finally block runs before the exception thrown from the catch block
         * leaves the method, so a failed read still updates this builder. unwrapIOException
         * rethrows the underlying IOException if the parse error wrapped one; otherwise it
         * rethrows the parse error.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            StatusConfig parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                parsedMessage = (StatusConfig) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public long getStatusConfigId() {
            return this.statusConfigId_;
        }

        /**
         * Each setter calls onChanged so that a parent builder, if any, learns the value moved.
         */
        public Builder setStatusConfigId(long value) {
            this.statusConfigId_ = value;
            onChanged();
            return this;
        }

        public Builder clearStatusConfigId() {
            this.statusConfigId_ = 0;
            onChanged();
            return this;
        }

        public boolean getUse() {
            return this.use_;
        }

        public Builder setUse(boolean value) {
            this.use_ = value;
            onChanged();
            return this;
        }

        public Builder clearUse() {
            this.use_ = false;
            onChanged();
            return this;
        }

        public int getTypeValue() {
            return this.type_;
        }

        /**
         * Accepts any int without checking it against StatusConfigType. getType then reports
         * UNRECOGNIZED for numbers that have no constant.
         */
        public Builder setTypeValue(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        public StatusConfigType getType() {
            StatusConfigType result = StatusConfigType.valueOf(this.type_);
            return result == null ? StatusConfigType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number. A null argument throws NullPointerException before
         * anything changes.
         */
        public Builder setType(StatusConfigType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.type_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        public String getStatus() {
            Object ref = this.status_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.status_ = s;
            return s;
        }

        public ByteString getStatusBytes() {
            Object ref = this.status_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.status_ = b;
            return b;
        }

        public Builder setStatus(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.status_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets the field to the default instance's value, which the default constructor sets to
         * empty, so writeTo omits the field.
         */
        public Builder clearStatus() {
            this.status_ = StatusConfig.getDefaultInstance().getStatus();
            onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8, matching the check parsing applies. The bytes
         * are stored as-is, so a later getStatusBytes call needs no encoding.
         */
        public Builder setStatusBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            StatusConfig.checkByteStringIsUtf8(value);
            this.status_ = value;
            onChanged();
            return this;
        }

        public String getEmoji() {
            Object ref = this.emoji_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.emoji_ = s;
            return s;
        }

        public ByteString getEmojiBytes() {
            Object ref = this.emoji_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.emoji_ = b;
            return b;
        }

        public Builder setEmoji(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.emoji_ = value;
            onChanged();
            return this;
        }

        public Builder clearEmoji() {
            this.emoji_ = StatusConfig.getDefaultInstance().getEmoji();
            onChanged();
            return this;
        }

        public Builder setEmojiBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            StatusConfig.checkByteStringIsUtf8(value);
            this.emoji_ = value;
            onChanged();
            return this;
        }

        public String getAutoReplyMessage() {
            Object ref = this.autoReplyMessage_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.autoReplyMessage_ = s;
            return s;
        }

        public ByteString getAutoReplyMessageBytes() {
            Object ref = this.autoReplyMessage_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.autoReplyMessage_ = b;
            return b;
        }

        public Builder setAutoReplyMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.autoReplyMessage_ = value;
            onChanged();
            return this;
        }

        public Builder clearAutoReplyMessage() {
            this.autoReplyMessage_ = StatusConfig.getDefaultInstance().getAutoReplyMessage();
            onChanged();
            return this;
        }

        public Builder setAutoReplyMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            StatusConfig.checkByteStringIsUtf8(value);
            this.autoReplyMessage_ = value;
            onChanged();
            return this;
        }

        public String getCustomAutoReplyMessage() {
            Object ref = this.customAutoReplyMessage_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.customAutoReplyMessage_ = s;
            return s;
        }

        public ByteString getCustomAutoReplyMessageBytes() {
            Object ref = this.customAutoReplyMessage_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.customAutoReplyMessage_ = b;
            return b;
        }

        public Builder setCustomAutoReplyMessage(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.customAutoReplyMessage_ = value;
            onChanged();
            return this;
        }

        public Builder clearCustomAutoReplyMessage() {
            this.customAutoReplyMessage_ = StatusConfig.getDefaultInstance().getCustomAutoReplyMessage();
            onChanged();
            return this;
        }

        public Builder setCustomAutoReplyMessageBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            StatusConfig.checkByteStringIsUtf8(value);
            this.customAutoReplyMessage_ = value;
            onChanged();
            return this;
        }

        public boolean hasAutoReplyMessageType() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getAutoReplyMessageTypeValue() {
            return this.autoReplyMessageType_;
        }

        /**
         * Also sets the presence bit, so even 0 is kept and written as field 8.
         */
        public Builder setAutoReplyMessageTypeValue(int value) {
            this.bitField0_ |= 1;
            this.autoReplyMessageType_ = value;
            onChanged();
            return this;
        }

        public AutoReplyMessageType getAutoReplyMessageType() {
            AutoReplyMessageType result = AutoReplyMessageType.valueOf(this.autoReplyMessageType_);
            return result == null ? AutoReplyMessageType.UNRECOGNIZED : result;
        }

        public Builder setAutoReplyMessageType(AutoReplyMessageType value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.bitField0_ |= 1;
            this.autoReplyMessageType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Clearing both the bit and the value makes the field absent again, so writeTo leaves
         * field 8 out.
         */
        public Builder clearAutoReplyMessageType() {
            this.bitField0_ &= ~1;
            this.autoReplyMessageType_ = 0;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is checked, so build never fails for a missing value.
         */
        public final boolean isInitialized() {
            return true;
        }
    }
}
