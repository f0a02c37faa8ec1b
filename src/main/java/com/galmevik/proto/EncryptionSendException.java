/*
 * Defines a read-only protocol buffer message with ten unsigned 32-bit numbers, one boolean and
 * one byte-string identifier, plus its mutable Builder. Bytes become a message through the static
 * PARSER, which runs the private stream constructor tag by tag. A message turns back into bytes
 * through writeTo, and getSerializedSize gives the matching length. New values are set on a
 * Builder, with setters or mergeFrom, and build or buildPartial copies every field into a new
 * instance. Descriptors and reflection tables come from Cmd, and fields this schema does not know
 * are kept in unknownFields, so they survive a parse-and-write round trip.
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

public final class EncryptionSendException extends GeneratedMessageV3 implements EncryptionSendExceptionOrBuilder {
    private static final long serialVersionUID = 0;

    /**
     * Used only by Builder.buildPartial: the fields start at their zero defaults here and
     * buildPartial copies the builder's values in right afterwards.
     */
    private EncryptionSendException(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the all-default state used for DEFAULT_INSTANCE and as the starting point of parsing.
     * The byte field starts as ByteString.EMPTY so it is never null, and memoizedIsInitialized of
     * -1 means not yet checked.
     */
    private EncryptionSendException() {
        this.memoizedIsInitialized = -1;
        this.appLogReportDataId_ = ByteString.EMPTY;
    }

    /**
     * Lets the reflective base class obtain a blank instance through the private no-argument
     * constructor.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new EncryptionSendException();
    }

    /**
     * Returns fields read from the wire whose tags are not in the switch below; writeTo writes
     * them out again after the known fields.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Fills this instance straight from the stream. Known tags are assigned as they arrive, and
     * everything else goes into an UnknownFieldSet builder. That builder becomes unknownFields
     * whether parsing completes or throws.
     */
    private EncryptionSendException(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is required even though this message has no extensions, so a null argument
        // fails before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Keeps reading until readTag reports end of input or parseUnknownField signals a stop.
        // Each known case uses continue to go straight to the next tag.
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A tag is the field number shifted left by three, OR'd with the wire type.
                    // For example 8 is 1<<3|0 (field 1, varint), 48 is 6<<3|0 (bool) and 98 is
                    // 12<<3|2 (length-delimited bytes). If a field number appears twice, the later
                    // value overwrites the earlier one.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // readUInt32 returns a Java int, so wire values above 2147483647 show
                            // up as negative numbers; for example 4294967295 is read as -1. The
                            // same holds for every readUInt32 case below.
                            this.type_ = input.readUInt32();
                            continue;
                        case 16:
                            this.voiceCount_ = input.readUInt32();
                            continue;
                        case 24:
                            this.textCount_ = input.readUInt32();
                            continue;
                        case 32:
                            this.imageCount_ = input.readUInt32();
                            continue;
                        case 40:
                            this.videoCount_ = input.readUInt32();
                            continue;
                        case 48:
                            this.isOriginImage_ = input.readBool();
                            continue;
                        case 56:
                            this.totalSize_ = input.readUInt32();
                            continue;
                        case 64:
                            this.imageEntry_ = input.readUInt32();
                            continue;
                        case 72:
                            this.textEntry_ = input.readUInt32();
                            continue;
                        case 80:
                            this.voiceEntry_ = input.readUInt32();
                            continue;
                        case 88:
                            this.videoEntry_ = input.readUInt32();
                            continue;
                        case 98:
                            this.appLogReportDataId_ = input.readBytes();
                            continue;
                        default:
                            // Any tag not matched above lands here, including a known field number
                            // with an unexpected wire type, such as tag 10 (field 1,
                            // length-delimited). The field is stored in unknownFields, and a false
                            // result (an end-group tag) ends the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message to the exception, so callers such as
                    // Builder.mergeFrom can still use the fields read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other stream failures are wrapped so the constructor only ever throws
                    // InvalidProtocolBufferException, again carrying the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // Runs on every failure path, so the partial message attached to the exception has
                // its unknown fields set instead of left unassigned.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_EncryptionSendException_descriptor;
    }

    /**
     * Reflection table used by the base class for descriptor-based field access;
     * ensureFieldAccessorsInitialized binds it to this class and Builder on first use.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_EncryptionSendException_fieldAccessorTable.ensureFieldAccessorsInitialized(EncryptionSendException.class, Builder.class);
    }

    /**
     * Each FIELD_NUMBER constant is the number encoded in the tags of the parsing switch and
     * passed to the write and size calls, e.g. 1 here gives tag 8.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    @Override
    public int getType() {
        return this.type_;
    }

    public static final int VOICE_COUNT_FIELD_NUMBER = 2;
    private int voiceCount_;

    @Override
    public int getVoiceCount() {
        return this.voiceCount_;
    }

    public static final int TEXT_COUNT_FIELD_NUMBER = 3;
    private int textCount_;

    @Override
    public int getTextCount() {
        return this.textCount_;
    }

    public static final int IMAGE_COUNT_FIELD_NUMBER = 4;
    private int imageCount_;

    @Override
    public int getImageCount() {
        return this.imageCount_;
    }

    public static final int VIDEO_COUNT_FIELD_NUMBER = 5;
    private int videoCount_;

    @Override
    public int getVideoCount() {
        return this.videoCount_;
    }

    public static final int IS_ORIGIN_IMAGE_FIELD_NUMBER = 6;
    /**
     * Only true is ever written to the wire, so false and an absent field read back the same.
     */
    private boolean isOriginImage_;

    @Override
    public boolean getIsOriginImage() {
        return this.isOriginImage_;
    }

    public static final int TOTAL_SIZE_FIELD_NUMBER = 7;
    private int totalSize_;

    @Override
    public int getTotalSize() {
        return this.totalSize_;
    }

    public static final int IMAGE_ENTRY_FIELD_NUMBER = 8;
    private int imageEntry_;

    @Override
    public int getImageEntry() {
        return this.imageEntry_;
    }

    public static final int TEXT_ENTRY_FIELD_NUMBER = 9;
    private int textEntry_;

    @Override
    public int getTextEntry() {
        return this.textEntry_;
    }

    public static final int VOICE_ENTRY_FIELD_NUMBER = 10;
    private int voiceEntry_;

    @Override
    public int getVoiceEntry() {
        return this.voiceEntry_;
    }

    public static final int VIDEO_ENTRY_FIELD_NUMBER = 11;
    private int videoEntry_;

    @Override
    public int getVideoEntry() {
        return this.videoEntry_;
    }

    public static final int APP_LOG_REPORT_DATA_ID_FIELD_NUMBER = 12;
    /**
     * Never null: it starts as ByteString.EMPTY, the parser sets it only from readBytes, and the
     * builder setter rejects null.
     */
    private ByteString appLogReportDataId_;

    @Override
    public ByteString getAppLogReportDataId() {
        return this.appLogReportDataId_;
    }

    /**
     * Cache for isInitialized: -1 means not computed yet and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * There are no required fields, so the check always succeeds. The first call stores 1, and
     * later calls return from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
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
     * Writes the fields in ascending field-number order and skips any field holding its default of
     * 0, false or empty bytes. A field set to 0 therefore produces no bytes and parses back
     * identical to one never set. Unknown fields are appended last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        int type = this.type_;
        if (type != 0) {
            // writeUInt32 encodes the int as unsigned, so a negative value such as -1 costs five
            // value bytes rather than one.
            output.writeUInt32(1, type);
        }
        int voiceCount = this.voiceCount_;
        if (voiceCount != 0) {
            output.writeUInt32(2, voiceCount);
        }
        int textCount = this.textCount_;
        if (textCount != 0) {
            output.writeUInt32(3, textCount);
        }
        int imageCount = this.imageCount_;
        if (imageCount != 0) {
            output.writeUInt32(4, imageCount);
        }
        int videoCount = this.videoCount_;
        if (videoCount != 0) {
            output.writeUInt32(5, videoCount);
        }
        boolean isOriginImage = this.isOriginImage_;
        if (isOriginImage) {
            output.writeBool(6, isOriginImage);
        }
        int totalSize = this.totalSize_;
        if (totalSize != 0) {
            output.writeUInt32(7, totalSize);
        }
        int imageEntry = this.imageEntry_;
        if (imageEntry != 0) {
            output.writeUInt32(8, imageEntry);
        }
        int textEntry = this.textEntry_;
        if (textEntry != 0) {
            output.writeUInt32(9, textEntry);
        }
        int voiceEntry = this.voiceEntry_;
        if (voiceEntry != 0) {
            output.writeUInt32(10, voiceEntry);
        }
        int videoEntry = this.videoEntry_;
        if (videoEntry != 0) {
            output.writeUInt32(11, videoEntry);
        }
        // An empty identifier is omitted just like the zero numbers above.
        if (!this.appLogReportDataId_.isEmpty()) {
            output.writeBytes(12, this.appLogReportDataId_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Must agree byte for byte with writeTo, applying the same skip rules. The result is cached in
     * memoizedSize, where -1 means not computed; caching holds because the fields do not change
     * after construction.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        int type = this.type_;
        if (type != 0) {
            // Example: type 1 costs one tag byte plus one value byte, 2 in total. A three-byte
            // appLogReportDataId adds one tag byte, one length byte and three data bytes, 5 in
            // total, giving 7 when nothing else is set.
            total = 0 + CodedOutputStream.computeUInt32Size(1, type);
        }
        int voiceCount = this.voiceCount_;
        if (voiceCount != 0) {
            total += CodedOutputStream.computeUInt32Size(2, voiceCount);
        }
        int textCount = this.textCount_;
        if (textCount != 0) {
            total += CodedOutputStream.computeUInt32Size(3, textCount);
        }
        int imageCount = this.imageCount_;
        if (imageCount != 0) {
            total += CodedOutputStream.computeUInt32Size(4, imageCount);
        }
        int videoCount = this.videoCount_;
        if (videoCount != 0) {
            total += CodedOutputStream.computeUInt32Size(5, videoCount);
        }
        boolean isOriginImage = this.isOriginImage_;
        if (isOriginImage) {
            total += CodedOutputStream.computeBoolSize(6, isOriginImage);
        }
        int totalSize = this.totalSize_;
        if (totalSize != 0) {
            total += CodedOutputStream.computeUInt32Size(7, totalSize);
        }
        int imageEntry = this.imageEntry_;
        if (imageEntry != 0) {
            total += CodedOutputStream.computeUInt32Size(8, imageEntry);
        }
        int textEntry = this.textEntry_;
        if (textEntry != 0) {
            total += CodedOutputStream.computeUInt32Size(9, textEntry);
        }
        int voiceEntry = this.voiceEntry_;
        if (voiceEntry != 0) {
            total += CodedOutputStream.computeUInt32Size(10, voiceEntry);
        }
        int videoEntry = this.videoEntry_;
        if (videoEntry != 0) {
            total += CodedOutputStream.computeUInt32Size(11, videoEntry);
        }
        if (!this.appLogReportDataId_.isEmpty()) {
            total += CodedOutputStream.computeBytesSize(12, this.appLogReportDataId_);
        }
        // Adds the bytes of the unknown fields, because writeTo emits them too.
        int serializedSize = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Two messages are equal when all twelve fields match, comparing the byte field by content,
     * and their unknown fields match too. Objects of any other type are passed to the base class
     * comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EncryptionSendException)) {
            return super.equals(obj);
        }
        EncryptionSendException other = (EncryptionSendException) obj;
        if (getType() == other.getType() && getVoiceCount() == other.getVoiceCount() && getTextCount() == other.getTextCount() && getImageCount() == other.getImageCount() && getVideoCount() == other.getVideoCount() && getIsOriginImage() == other.getIsOriginImage() && getTotalSize() == other.getTotalSize() && getImageEntry() == other.getImageEntry() && getTextEntry() == other.getTextEntry() && getVoiceEntry() == other.getVoiceEntry() && getVideoEntry() == other.getVideoEntry() && getAppLogReportDataId().equals(other.getAppLogReportDataId()) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int memoized = this.memoizedHashCode;
        // Zero doubles as not computed, so a hash that really comes out as 0 is simply recomputed
        // on every call.
        if (memoized != 0) {
            return memoized;
        }
        // Seeds the hash with the descriptor so that messages of other types with the same values
        // tend to hash differently.
        int result = (19 * 41) + getDescriptor().hashCode();
        // For each field the running value is multiplied by 37 and the field number added, then
        // multiplied by 53 and the value added. The boolean goes through Internal.hashBoolean and
        // the unknown fields are mixed in last with 29. These are the same inputs that equals
        // compares, so equal messages hash equally; int overflow simply wraps.
        int hash = (((((((((((((((((((((((((((((((((((((((((((((((((result * 37) + 1) * 53) + getType()) * 37) + 2) * 53) + getVoiceCount()) * 37) + 3) * 53) + getTextCount()) * 37) + 4) * 53) + getImageCount()) * 37) + 5) * 53) + getVideoCount()) * 37) + 6) * 53) + Internal.hashBoolean(getIsOriginImage())) * 37) + 7) * 53) + getTotalSize()) * 37) + 8) * 53) + getImageEntry()) * 37) + 9) * 53) + getTextEntry()) * 37) + 10) * 53) + getVoiceEntry()) * 37) + 11) * 53) + getVideoEntry()) * 37) + 12) * 53) + getAppLogReportDataId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The parseFrom overloads for buffers, ByteStrings and arrays all delegate to PARSER and
     * report malformed input as InvalidProtocolBufferException.
     */
    public static EncryptionSendException parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EncryptionSendException parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EncryptionSendException parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EncryptionSendException parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EncryptionSendException parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EncryptionSendException parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so a failing stream surfaces as its
     * own IOException rather than a protocol error.
     */
    public static EncryptionSendException parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EncryptionSendException parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static EncryptionSendException parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static EncryptionSendException parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EncryptionSendException parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EncryptionSendException parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, so the builder begins with every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields, following the rules of
     * mergeFrom(EncryptionSendException).
     */
    public static Builder newBuilder(EncryptionSendException prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a fresh builder without running a
     * merge.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this builder is nested under a parent builder, which onChanged then notifies about
     * edits.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message, holding the same twelve fields. Every setter and clear
     * method calls onChanged and returns this, so calls can be chained.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EncryptionSendExceptionOrBuilder {
        private int imageCount_;
        private int imageEntry_;
        private boolean isOriginImage_;
        private int textCount_;
        private int textEntry_;
        private int totalSize_;
        private int type_;
        private int videoCount_;
        private int videoEntry_;
        private int voiceCount_;
        private int voiceEntry_;
        /**
         * Matches the message default, so an untouched builder builds a message equal to the
         * default instance.
         */
        private ByteString appLogReportDataId_ = ByteString.EMPTY;

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_EncryptionSendException_fieldAccessorTable.ensureFieldAccessorsInitialized(EncryptionSendException.class, Builder.class);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_EncryptionSendException_descriptor;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * Reads alwaysUseFieldBuilders, but this message has no message-typed fields, so there are
         * no nested builders to create.
         */
        private void maybeForceBuilderInitialization() {
            boolean unused = EncryptionSendException.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field to the values the message's no-argument constructor uses.
         */
        public Builder clear() {
            super.clear();
            this.type_ = 0;
            this.voiceCount_ = 0;
            this.textCount_ = 0;
            this.imageCount_ = 0;
            this.videoCount_ = 0;
            this.isOriginImage_ = false;
            this.totalSize_ = 0;
            this.imageEntry_ = 0;
            this.textEntry_ = 0;
            this.voiceEntry_ = 0;
            this.videoEntry_ = 0;
            this.appLogReportDataId_ = ByteString.EMPTY;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_EncryptionSendException_descriptor;
        }

        public EncryptionSendException getDefaultInstanceForType() {
            return EncryptionSendException.getDefaultInstance();
        }

        /**
         * Because isInitialized is always true for this type, the exception branch is never
         * reached and build returns the same result as buildPartial.
         */
        public EncryptionSendException build() {
            EncryptionSendException result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies each field into a new message. Sharing the ByteString reference is sound because
         * ByteString is immutable, and later edits to this builder do not reach the built message.
         */
        public EncryptionSendException buildPartial() {
            EncryptionSendException result = new EncryptionSendException(this);
            result.type_ = this.type_;
            result.voiceCount_ = this.voiceCount_;
            result.textCount_ = this.textCount_;
            result.imageCount_ = this.imageCount_;
            result.videoCount_ = this.videoCount_;
            result.isOriginImage_ = this.isOriginImage_;
            result.totalSize_ = this.totalSize_;
            result.imageEntry_ = this.imageEntry_;
            result.textEntry_ = this.textEntry_;
            result.voiceEntry_ = this.voiceEntry_;
            result.videoEntry_ = this.videoEntry_;
            result.appLogReportDataId_ = this.appLogReportDataId_;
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
         * A message of this exact type takes the field-by-field path; any other Message goes
         * through the base class's reflective merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof EncryptionSendException) {
                return mergeFrom((EncryptionSendException) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Only non-default values overwrite, so a merge can never reset a field to zero. For
         * example, a builder with type 5 keeps 5 when merging a message whose type is 0, and
         * becomes 7 when the other's type is 7. Merging the default instance returns at once.
         */
        public Builder mergeFrom(EncryptionSendException other) {
            if (other == EncryptionSendException.getDefaultInstance()) {
                return this;
            }
            if (other.getType() != 0) {
                setType(other.getType());
            }
            if (other.getVoiceCount() != 0) {
                setVoiceCount(other.getVoiceCount());
            }
            if (other.getTextCount() != 0) {
                setTextCount(other.getTextCount());
            }
            if (other.getImageCount() != 0) {
                setImageCount(other.getImageCount());
            }
            if (other.getVideoCount() != 0) {
                setVideoCount(other.getVideoCount());
            }
            if (other.getIsOriginImage()) {
                setIsOriginImage(other.getIsOriginImage());
            }
            if (other.getTotalSize() != 0) {
                setTotalSize(other.getTotalSize());
            }
            if (other.getImageEntry() != 0) {
                setImageEntry(other.getImageEntry());
            }
            if (other.getTextEntry() != 0) {
                setTextEntry(other.getTextEntry());
            }
            if (other.getVoiceEntry() != 0) {
                setVoiceEntry(other.getVoiceEntry());
            }
            if (other.getVideoEntry() != 0) {
                setVideoEntry(other.getVideoEntry());
            }
            // Compares by reference with ByteString.EMPTY, so any other instance is copied,
            // including an empty one that is a different object; the value then stays empty all
            // the same.
            if (other.getAppLogReportDataId() != ByteString.EMPTY) {
                setAppLogReportDataId(other.getAppLogReportDataId());
            }
            // Unknown fields are combined with, not replaced by, those of the other message before
            // a single change notification.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Nothing is required, so a builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first and then merges it. If parsing fails, the fields read
         * before the error are still merged, and then the exception is rethrown. unwrapIOException
         * restores the original IOException when the failure came from the stream.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            EncryptionSendException parsedMessage = null;
            EncryptionSendException parsed;
            try {
                try {
                    parsed = EncryptionSendException.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (EncryptionSendException) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw t;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        public int getType() {
            return this.type_;
        }

        /**
         * Any int is accepted. Negative values are written on the wire as unsigned 32-bit numbers,
         * and the same holds for the other int setters.
         */
        public Builder setType(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        /**
         * Back to 0, which writeTo then omits entirely; the other clear methods of the int fields
         * behave the same way.
         */
        public Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        public int getVoiceCount() {
            return this.voiceCount_;
        }

        public Builder setVoiceCount(int value) {
            this.voiceCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearVoiceCount() {
            this.voiceCount_ = 0;
            onChanged();
            return this;
        }

        public int getTextCount() {
            return this.textCount_;
        }

        public Builder setTextCount(int value) {
            this.textCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearTextCount() {
            this.textCount_ = 0;
            onChanged();
            return this;
        }

        public int getImageCount() {
            return this.imageCount_;
        }

        public Builder setImageCount(int value) {
            this.imageCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearImageCount() {
            this.imageCount_ = 0;
            onChanged();
            return this;
        }

        public int getVideoCount() {
            return this.videoCount_;
        }

        public Builder setVideoCount(int value) {
            this.videoCount_ = value;
            onChanged();
            return this;
        }

        public Builder clearVideoCount() {
            this.videoCount_ = 0;
            onChanged();
            return this;
        }

        public boolean getIsOriginImage() {
            return this.isOriginImage_;
        }

        /**
         * Setting false has the same wire effect as clearIsOriginImage, since only true is ever
         * written.
         */
        public Builder setIsOriginImage(boolean value) {
            this.isOriginImage_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsOriginImage() {
            this.isOriginImage_ = false;
            onChanged();
            return this;
        }

        public int getTotalSize() {
            return this.totalSize_;
        }

        public Builder setTotalSize(int value) {
            this.totalSize_ = value;
            onChanged();
            return this;
        }

        public Builder clearTotalSize() {
            this.totalSize_ = 0;
            onChanged();
            return this;
        }

        public int getImageEntry() {
            return this.imageEntry_;
        }

        public Builder setImageEntry(int value) {
            this.imageEntry_ = value;
            onChanged();
            return this;
        }

        public Builder clearImageEntry() {
            this.imageEntry_ = 0;
            onChanged();
            return this;
        }

        public int getTextEntry() {
            return this.textEntry_;
        }

        public Builder setTextEntry(int value) {
            this.textEntry_ = value;
            onChanged();
            return this;
        }

        public Builder clearTextEntry() {
            this.textEntry_ = 0;
            onChanged();
            return this;
        }

        public int getVoiceEntry() {
            return this.voiceEntry_;
        }

        public Builder setVoiceEntry(int value) {
            this.voiceEntry_ = value;
            onChanged();
            return this;
        }

        public Builder clearVoiceEntry() {
            this.voiceEntry_ = 0;
            onChanged();
            return this;
        }

        public int getVideoEntry() {
            return this.videoEntry_;
        }

        public Builder setVideoEntry(int value) {
            this.videoEntry_ = value;
            onChanged();
            return this;
        }

        public Builder clearVideoEntry() {
            this.videoEntry_ = 0;
            onChanged();
            return this;
        }

        public ByteString getAppLogReportDataId() {
            return this.appLogReportDataId_;
        }

        /**
         * Rejecting null keeps the rule that the identifier is never null, which writeTo and
         * getSerializedSize rely on when they call isEmpty.
         */
        public Builder setAppLogReportDataId(ByteString value) {
            if (value != null) {
                this.appLogReportDataId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAppLogReportDataId() {
            // Takes the default instance's value, which is ByteString.EMPTY, so a cleared field is
            // omitted on write.
            this.appLogReportDataId_ = EncryptionSendException.getDefaultInstance().getAppLogReportDataId();
            onChanged();
            return this;
        }

        /**
         * setUnknownFields replaces the builder's unknown fields, while mergeUnknownFields below
         * combines them with those already present.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared all-default message. The mergeFrom and toBuilder shortcuts test against it by
     * reference, so it is created once and never changed.
     */
    private static final EncryptionSendException DEFAULT_INSTANCE = new EncryptionSendException();

    public static EncryptionSendException getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse builds a new message through the stream constructor above, which is why all the
     * static parseFrom variants share its error behaviour.
     */
    private static final Parser<EncryptionSendException> PARSER = new AbstractParser<EncryptionSendException>() {
        public EncryptionSendException parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new EncryptionSendException(input, extensionRegistry);
        }
    };

    /**
     * Exposes the same PARSER for code that needs a Parser object instead of the static helpers.
     */
    public static Parser<EncryptionSendException> parser() {
        return PARSER;
    }

    public Parser<EncryptionSendException> getParserForType() {
        return PARSER;
    }

    public EncryptionSendException getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
