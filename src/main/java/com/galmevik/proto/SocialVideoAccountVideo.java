/*
 * Holds one record of seven fields, four UTF-8 strings and three unsigned 64-bit counts, and
 * converts it to and from the protobuf wire format. Bytes come in through the static parseFrom
 * overloads or the Builder's stream merge, and both run the tag loop in the private stream
 * constructor. Bytes go out through writeTo, and getSerializedSize predicts and caches their
 * count. Each string field holds either a String or a ByteString and switches form on demand,
 * caching the converted value. Messages are assembled in the nested Builder and copied into a new
 * instance by buildPartial; empty strings and zero counts are never written and never overwrite a
 * value during merges.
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
 * No public setter exists, so field values change only during construction; the lazy String and
 * ByteString swaps in the getters replace one form of a value with an equal one. Fields whose tags
 * are not recognized are kept in unknownFields and written back unchanged.
 */
public final class SocialVideoAccountVideo
        extends GeneratedMessageV3
        implements SocialVideoAccountVideoOrBuilder {
    /**
     * Has every string set to "" and every count 0. It is built after PARSER in the static block
     * and acts as the empty message that toBuilder and Builder.mergeFrom short-circuit on.
     */
    private static final SocialVideoAccountVideo DEFAULT_INSTANCE;
    /**
     * Every parse path, static or through the Builder, reaches parsePartialFrom here, which runs
     * the stream constructor on a fresh instance.
     */
    private static final Parser<SocialVideoAccountVideo> PARSER;
    /**
     * These numbers must agree with the tag constants in the stream constructor and with the
     * numbers passed in getSerializedSize, writeTo and hashCode; changing one without the others
     * breaks round-tripping.
     */
    public static final int COMMENT_COUNT_FIELD_NUMBER = 6;
    public static final int COVER_FIELD_NUMBER = 3;
    public static final int LIKE_COUNT_FIELD_NUMBER = 5;
    public static final int PHOTO_ID_FIELD_NUMBER = 1;
    public static final int PLAY_URL_FIELD_NUMBER = 4;
    public static final int TITLE_FIELD_NUMBER = 2;
    public static final int VIEW_COUNT_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * The three counts are unsigned 64-bit on the wire but held in a signed long, so a wire value
     * above Long.MAX_VALUE reads back as a negative number with the same bits.
     */
    private long commentCount_;
    /**
     * Holds either a String or a ByteString holding the same UTF-8 text; volatile so a getter's
     * cached swap is seen by other threads.
     */
    private volatile Object cover_;
    private long likeCount_;
    /**
     * -1 means not yet checked and 1 means initialized; isInitialized fills it on first use.
     */
    private byte memoizedIsInitialized = -1;
    private volatile Object photoId_;
    private volatile Object playUrl_;
    private volatile Object title_;
    private long viewCount_;

    static {
        PARSER = new AbstractParser<SocialVideoAccountVideo>() {
            public SocialVideoAccountVideo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new SocialVideoAccountVideo(codedInputStream, extensionRegistryLite);
            }
        };
        DEFAULT_INSTANCE = new SocialVideoAccountVideo();
    }

    /**
     * Used only by Builder.buildPartial, which assigns every field right after this call; super
     * takes the builder's unknown fields.
     */
    private SocialVideoAccountVideo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starting every string at "" keeps the getters from ever seeing null; the long fields default
     * to 0 by the language.
     */
    private SocialVideoAccountVideo() {
        this.photoId_ = "";
        this.title_ = "";
        this.cover_ = "";
        this.playUrl_ = "";
    }

    /**
     * Reads tag and value pairs until the input ends, assigning each recognized field as it
     * arrives. A field that appears twice keeps its last value, because each read overwrites the
     * previous one.
     */
    private SocialVideoAccountVideo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so a field absent from the input reads as "" or 0
        // rather than null.
        this();
        // Throws NullPointerException on a null registry before any byte is consumed.
        extensionRegistryLite.getClass();
        // Collects every field whose tag is not matched below, so writeTo can emit it again.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is (field number << 3) | wire type. 10 is field 1 with wire type 2
                    // (length-delimited), and 40 is field 5 with wire type 0 (varint). Changing a
                    // field number in the schema means changing these constants too. A tag of
                    // 0 means the input has ended.
                    int tag = codedInputStream.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readStringRequireUtf8 rejects invalid UTF-8 with
                        // InvalidProtocolBufferException, and the result is stored as a String, so
                        // getPhotoId needs no conversion until getPhotoIdBytes swaps it.
                        this.photoId_ = codedInputStream.readStringRequireUtf8();
                    } else if (tag == 18) {
                        // Tag 18 is field 2 shifted left by 3, which gives 16, ORed with wire type
                        // 2; tags 26 and 34 follow the same pattern for fields 3 and 4.
                        this.title_ = codedInputStream.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.cover_ = codedInputStream.readStringRequireUtf8();
                    } else if (tag == 34) {
                        this.playUrl_ = codedInputStream.readStringRequireUtf8();
                    } else if (tag == 40) {
                        // readUInt64 decodes a varint; for example, the two bytes 0xAC 0x02 give
                        // 44 + 2×128 = 300.
                        this.likeCount_ = codedInputStream.readUInt64();
                    } else if (tag == 48) {
                        this.commentCount_ = codedInputStream.readUInt64();
                    } else if (tag == 56) {
                        // Tag 56 is 7 << 3 with wire type 0, so view count is field 7 read as a
                        // varint.
                        this.viewCount_ = codedInputStream.readUInt64();
                    } else if (!parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message, so Builder.mergeFrom can keep the fields
                    // read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other I/O failures are wrapped so every failure leaving this loop is an
                    // InvalidProtocolBufferException carrying the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // Also runs on failure, so the unfinished message carries the unknown fields read
                // so far and never has an unset unknownFields.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    /**
     * The descriptor comes from Cmd; reflection-based access in this class and its Builder depends
     * on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_SocialVideoAccountVideo_descriptor;
    }

    /**
     * The ByteString, ByteBuffer and byte-array overloads report bad input as
     * InvalidProtocolBufferException, while the stream overloads go through parseWithIOException,
     * which rethrows an underlying IOException unwrapped.
     */
    public static SocialVideoAccountVideo parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static SocialVideoAccountVideo parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static SocialVideoAccountVideo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static SocialVideoAccountVideo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static SocialVideoAccountVideo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static SocialVideoAccountVideo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static SocialVideoAccountVideo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static SocialVideoAccountVideo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static SocialVideoAccountVideo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SocialVideoAccountVideo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can sit
     * back to back on one stream; at a clean end of stream it returns null instead of throwing.
     */
    public static SocialVideoAccountVideo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static SocialVideoAccountVideo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static Parser<SocialVideoAccountVideo> parser() {
        return PARSER;
    }

    public static SocialVideoAccountVideo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * toBuilder on the default instance returns a plain new Builder, so this is an empty builder
     * with no merge step.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the argument, so only its non-empty strings, non-zero counts and
     * unknown fields are carried over.
     */
    public static Builder newBuilder(SocialVideoAccountVideo video) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(video);
    }

    public Parser<SocialVideoAccountVideo> getParserForType() {
        return PARSER;
    }

    public SocialVideoAccountVideo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public long getCommentCount() {
        return this.commentCount_;
    }

    /**
     * If the field holds a ByteString it is decoded once and the String replaces it, so later
     * calls skip decoding. Only a valid UTF-8 ByteString can get here, because parsing and the
     * Builder's byte setters both check the encoding.
     */
    public String getCover() {
        Object value = this.cover_;
        if (value instanceof String) {
            return (String) value;
        }
        String s = ((ByteString) value).toStringUtf8();
        this.cover_ = s;
        return s;
    }

    /**
     * The reverse swap: a String is encoded once and the ByteString is cached. getSerializedSize
     * and writeTo call this form, so after serialization the field holds bytes.
     */
    public ByteString getCoverBytes() {
        Object value = this.cover_;
        if (!(value instanceof String)) {
            return (ByteString) value;
        }
        ByteString b = ByteString.copyFromUtf8((String) value);
        this.cover_ = b;
        return b;
    }

    public long getLikeCount() {
        return this.likeCount_;
    }

    public String getPhotoId() {
        Object value = this.photoId_;
        if (value instanceof String) {
            return (String) value;
        }
        String s = ((ByteString) value).toStringUtf8();
        this.photoId_ = s;
        return s;
    }

    public ByteString getPhotoIdBytes() {
        Object value = this.photoId_;
        if (!(value instanceof String)) {
            return (ByteString) value;
        }
        ByteString b = ByteString.copyFromUtf8((String) value);
        this.photoId_ = b;
        return b;
    }

    public String getPlayUrl() {
        Object value = this.playUrl_;
        if (value instanceof String) {
            return (String) value;
        }
        String s = ((ByteString) value).toStringUtf8();
        this.playUrl_ = s;
        return s;
    }

    public ByteString getPlayUrlBytes() {
        Object value = this.playUrl_;
        if (!(value instanceof String)) {
            return (ByteString) value;
        }
        ByteString b = ByteString.copyFromUtf8((String) value);
        this.playUrl_ = b;
        return b;
    }

    /**
     * memoizedSize is -1 until the first call, and the computed total is cached after it. Caching
     * is sound because the field values cannot change after construction.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // The Bytes getter is called first so the field is already a ByteString when its size is
        // computed. For example, photo id "abc" costs 1 tag byte + 1 length byte + 3 data bytes =
        // 5, and an empty id costs 0.
        int total = getPhotoIdBytes().isEmpty() ? 0 : GeneratedMessageV3.computeStringSize(1, this.photoId_) + 0;
        if (!getTitleBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(2, this.title_);
        }
        if (!getCoverBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(3, this.cover_);
        }
        if (!getPlayUrlBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(4, this.playUrl_);
        }
        // A count of 0 adds nothing; 300 adds 1 tag byte + 2 varint bytes = 3, and any negative
        // long, which stands for a value at or above 2^63, costs the maximum of 10 varint bytes
        // plus its tag.
        long likeCount = this.likeCount_;
        if (likeCount != 0) {
            total += CodedOutputStream.computeUInt64Size(5, likeCount);
        }
        long commentCount = this.commentCount_;
        if (commentCount != 0) {
            total += CodedOutputStream.computeUInt64Size(6, commentCount);
        }
        long viewCount = this.viewCount_;
        if (viewCount != 0) {
            total += CodedOutputStream.computeUInt64Size(7, viewCount);
        }
        // Unknown fields are written after the known ones, so their bytes are added last to the
        // same total.
        int serializedSize = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public String getTitle() {
        Object value = this.title_;
        if (value instanceof String) {
            return (String) value;
        }
        String s = ((ByteString) value).toStringUtf8();
        this.title_ = s;
        return s;
    }

    public ByteString getTitleBytes() {
        Object value = this.title_;
        if (!(value instanceof String)) {
            return (ByteString) value;
        }
        ByteString b = ByteString.copyFromUtf8((String) value);
        this.title_ = b;
        return b;
    }

    public long getViewCount() {
        return this.viewCount_;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * No field is checked, so the first call records 1 and every call returns true; Builder.build
     * therefore never throws for this type.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance has nothing to copy, so a bare Builder is returned; any other message
     * is copied field by field through Builder.mergeFrom.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Writes fields in number order 1 to 7, skipping each empty string and zero count, and then
     * the unknown fields; the bytes written must match getSerializedSize, which skips exactly the
     * same fields.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!getPhotoIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.photoId_);
        }
        if (!getTitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.title_);
        }
        if (!getCoverBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.cover_);
        }
        if (!getPlayUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.playUrl_);
        }
        long likeCount = this.likeCount_;
        if (likeCount != 0) {
            codedOutputStream.writeUInt64(5, likeCount);
        }
        long commentCount = this.commentCount_;
        if (commentCount != 0) {
            codedOutputStream.writeUInt64(6, commentCount);
        }
        long viewCount = this.viewCount_;
        if (viewCount != 0) {
            codedOutputStream.writeUInt64(7, viewCount);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Strings are compared as decoded text, so a message holding a field as ByteString equals one
     * holding the same text as String. A non-matching type is passed to super.equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SocialVideoAccountVideo)) {
            return super.equals(obj);
        }
        SocialVideoAccountVideo other = (SocialVideoAccountVideo) obj;
        if (!getPhotoId().equals(other.getPhotoId())) {
            return false;
        }
        if (!getTitle().equals(other.getTitle())) {
            return false;
        }
        if (!getCover().equals(other.getCover())) {
            return false;
        }
        if (!getPlayUrl().equals(other.getPlayUrl())) {
            return false;
        }
        if (getLikeCount() != other.getLikeCount()) {
            return false;
        }
        if (getCommentCount() != other.getCommentCount()) {
            return false;
        }
        if (getViewCount() != other.getViewCount()) {
            return false;
        }
        return this.unknownFields.equals(other.unknownFields);
    }

    /**
     * memoizedHashCode 0 means not yet computed, so a message whose hash happens to be 0 is
     * recomputed on every call. Each field mixes its number and value in the same order as equals
     * compares them, so equal messages hash equally.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Starting from the descriptor's hash keeps the result tied to this message type.
        int hash = 779 + getDescriptor().hashCode();
        hash = (hash * 37 + 1) * 53 + getPhotoId().hashCode();
        hash = (hash * 37 + 2) * 53 + getTitle().hashCode();
        hash = (hash * 37 + 3) * 53 + getCover().hashCode();
        hash = (hash * 37 + 4) * 53 + getPlayUrl().hashCode();
        hash = (hash * 37 + 5) * 53 + Internal.hashLong(getLikeCount());
        hash = (hash * 37 + 6) * 53 + Internal.hashLong(getCommentCount());
        hash = (hash * 37 + 7) * 53 + Internal.hashLong(getViewCount());
        // Unknown fields take part in the hash, as they do in equals.
        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Cmd's accessor table is bound to this class and its Builder on first use, which reflective
     * getField or setField calls need.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_SocialVideoAccountVideo_fieldAccessorTable.ensureFieldAccessorsInitialized(SocialVideoAccountVideo.class, Builder.class);
    }

    /**
     * Creates a Builder attached to a parent builder, so changes here can be reported to the
     * parent through onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    /**
     * Returns an all-default instance, which is what the protobuf runtime expects when it asks for
     * a new empty message.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        return new SocialVideoAccountVideo();
    }

    /**
     * Mutable counterpart of the message; it keeps the same seven fields with the same String or
     * ByteString duality, and buildPartial copies them into a new immutable message.
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<Builder>
            implements SocialVideoAccountVideoOrBuilder {
        /**
         * Unlike the message's fields these are not volatile, so a Builder is meant for one thread
         * at a time.
         */
        private long commentCount_;
        private Object cover_;
        private long likeCount_;
        private Object photoId_;
        private Object playUrl_;
        private Object title_;
        private long viewCount_;

        /**
         * Strings start at "" to match the default instance, so a builder that is never set builds
         * a message equal to it.
         */
        private Builder() {
            this.photoId_ = "";
            this.title_ = "";
            this.cover_ = "";
            this.playUrl_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.photoId_ = "";
            this.title_ = "";
            this.cover_ = "";
            this.playUrl_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_SocialVideoAccountVideo_descriptor;
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
        }

        /**
         * Runs buildPartial and then the initialization check; since the message's isInitialized
         * always returns true here, the exception path is not taken for this type.
         */
        public SocialVideoAccountVideo build() {
            SocialVideoAccountVideo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies each field object as it is, String or ByteString, without converting; later
         * setters replace the builder's field references and leave the built message unchanged.
         */
        public SocialVideoAccountVideo buildPartial() {
            SocialVideoAccountVideo video = new SocialVideoAccountVideo(this);
            video.photoId_ = this.photoId_;
            video.title_ = this.title_;
            video.cover_ = this.cover_;
            video.playUrl_ = this.playUrl_;
            video.likeCount_ = this.likeCount_;
            video.commentCount_ = this.commentCount_;
            video.viewCount_ = this.viewCount_;
            onBuilt();
            return video;
        }

        /**
         * super.clear also drops unknown fields, and the fields then go back to the default
         * instance's values, so a reused builder builds an empty message.
         */
        public Builder clear() {
            super.clear();
            this.photoId_ = "";
            this.title_ = "";
            this.cover_ = "";
            this.playUrl_ = "";
            this.likeCount_ = 0;
            this.commentCount_ = 0;
            this.viewCount_ = 0;
            return this;
        }

        public Builder clearCommentCount() {
            this.commentCount_ = 0;
            onChanged();
            return this;
        }

        /**
         * Takes the default instance's value, which is "", instead of a new literal, so clearing
         * always matches the default.
         */
        public Builder clearCover() {
            this.cover_ = SocialVideoAccountVideo.getDefaultInstance().getCover();
            onChanged();
            return this;
        }

        public Builder clearLikeCount() {
            this.likeCount_ = 0;
            onChanged();
            return this;
        }

        public Builder clearPhotoId() {
            this.photoId_ = SocialVideoAccountVideo.getDefaultInstance().getPhotoId();
            onChanged();
            return this;
        }

        public Builder clearPlayUrl() {
            this.playUrl_ = SocialVideoAccountVideo.getDefaultInstance().getPlayUrl();
            onChanged();
            return this;
        }

        public Builder clearTitle() {
            this.title_ = SocialVideoAccountVideo.getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        public Builder clearViewCount() {
            this.viewCount_ = 0;
            onChanged();
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_SocialVideoAccountVideo_descriptor;
        }

        public long getCommentCount() {
            return this.commentCount_;
        }

        /**
         * Same swap as the message's getCover; a ByteString here came from a Bytes setter or a
         * merge and was already checked as UTF-8.
         */
        public String getCover() {
            Object value = this.cover_;
            if (!(value instanceof String)) {
                String s = ((ByteString) value).toStringUtf8();
                this.cover_ = s;
                return s;
            }
            return (String) value;
        }

        public ByteString getCoverBytes() {
            Object value = this.cover_;
            if (!(value instanceof String)) {
                return (ByteString) value;
            }
            ByteString b = ByteString.copyFromUtf8((String) value);
            this.cover_ = b;
            return b;
        }

        public SocialVideoAccountVideo getDefaultInstanceForType() {
            return SocialVideoAccountVideo.getDefaultInstance();
        }

        public long getLikeCount() {
            return this.likeCount_;
        }

        public String getPhotoId() {
            Object value = this.photoId_;
            if (!(value instanceof String)) {
                String s = ((ByteString) value).toStringUtf8();
                this.photoId_ = s;
                return s;
            }
            return (String) value;
        }

        public ByteString getPhotoIdBytes() {
            Object value = this.photoId_;
            if (!(value instanceof String)) {
                return (ByteString) value;
            }
            ByteString b = ByteString.copyFromUtf8((String) value);
            this.photoId_ = b;
            return b;
        }

        public String getPlayUrl() {
            Object value = this.playUrl_;
            if (!(value instanceof String)) {
                String s = ((ByteString) value).toStringUtf8();
                this.playUrl_ = s;
                return s;
            }
            return (String) value;
        }

        public ByteString getPlayUrlBytes() {
            Object value = this.playUrl_;
            if (!(value instanceof String)) {
                return (ByteString) value;
            }
            ByteString b = ByteString.copyFromUtf8((String) value);
            this.playUrl_ = b;
            return b;
        }

        public String getTitle() {
            Object value = this.title_;
            if (!(value instanceof String)) {
                String s = ((ByteString) value).toStringUtf8();
                this.title_ = s;
                return s;
            }
            return (String) value;
        }

        public ByteString getTitleBytes() {
            Object value = this.title_;
            if (!(value instanceof String)) {
                return (ByteString) value;
            }
            ByteString b = ByteString.copyFromUtf8((String) value);
            this.title_ = b;
            return b;
        }

        public long getViewCount() {
            return this.viewCount_;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_SocialVideoAccountVideo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(SocialVideoAccountVideo.class, Builder.class);
        }

        /**
         * Returns true without checking fields, because no field in this builder is validated
         * before build.
         */
        public final boolean isInitialized() {
            return true;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.setField(fieldDescriptor, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object value) {
            return super.setRepeatedField(fieldDescriptor, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object value) {
            return super.addRepeatedField(fieldDescriptor, value);
        }

        /**
         * A message of this exact type takes the field-by-field merge below; any other Message
         * goes to the reflective merge in super.
         */
        public Builder mergeFrom(Message message) {
            if (message instanceof SocialVideoAccountVideo) {
                return mergeFrom((SocialVideoAccountVideo) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder setCommentCount(long value) {
            this.commentCount_ = value;
            onChanged();
            return this;
        }

        /**
         * value.getClass() throws NullPointerException on null before anything is stored, so a
         * null never reaches the field.
         */
        public Builder setCover(String value) {
            value.getClass();
            this.cover_ = value;
            onChanged();
            return this;
        }

        /**
         * Throws NullPointerException on null and, through checkByteStringIsUtf8,
         * IllegalArgumentException on invalid UTF-8, so every string getter can later decode the
         * field.
         */
        public Builder setCoverBytes(ByteString bytes) {
            bytes.getClass();
            SocialVideoAccountVideo.checkByteStringIsUtf8(bytes);
            this.cover_ = bytes;
            onChanged();
            return this;
        }

        /**
         * Any long is accepted; a negative value is serialized as an unsigned 64-bit varint of 10
         * bytes and parses back to the same negative long.
         */
        public Builder setLikeCount(long value) {
            this.likeCount_ = value;
            onChanged();
            return this;
        }

        public Builder setPhotoId(String value) {
            value.getClass();
            this.photoId_ = value;
            onChanged();
            return this;
        }

        public Builder setPhotoIdBytes(ByteString bytes) {
            bytes.getClass();
            SocialVideoAccountVideo.checkByteStringIsUtf8(bytes);
            this.photoId_ = bytes;
            onChanged();
            return this;
        }

        public Builder setPlayUrl(String value) {
            value.getClass();
            this.playUrl_ = value;
            onChanged();
            return this;
        }

        public Builder setPlayUrlBytes(ByteString bytes) {
            bytes.getClass();
            SocialVideoAccountVideo.checkByteStringIsUtf8(bytes);
            this.playUrl_ = bytes;
            onChanged();
            return this;
        }

        public Builder setTitle(String value) {
            value.getClass();
            this.title_ = value;
            onChanged();
            return this;
        }

        public Builder setTitleBytes(ByteString bytes) {
            bytes.getClass();
            SocialVideoAccountVideo.checkByteStringIsUtf8(bytes);
            this.title_ = bytes;
            onChanged();
            return this;
        }

        public Builder setViewCount(long value) {
            this.viewCount_ = value;
            onChanged();
            return this;
        }

        /**
         * Copies only non-empty strings and non-zero counts. For example, if the builder holds
         * title "a" and the source holds "", the title stays "a", so a merge can never clear a
         * field. Merging the default instance returns at once.
         */
        public Builder mergeFrom(SocialVideoAccountVideo video) {
            if (video == SocialVideoAccountVideo.getDefaultInstance()) {
                return this;
            }
            // getPhotoId may decode and cache the source's field as a String, but the raw object
            // is copied either way, so the builder shares the source's String or ByteString.
            if (!video.getPhotoId().isEmpty()) {
                this.photoId_ = video.photoId_;
                onChanged();
            }
            if (!video.getTitle().isEmpty()) {
                this.title_ = video.title_;
                onChanged();
            }
            if (!video.getCover().isEmpty()) {
                this.cover_ = video.cover_;
                onChanged();
            }
            if (!video.getPlayUrl().isEmpty()) {
                this.playUrl_ = video.playUrl_;
                onChanged();
            }
            // The count setters are reused here, and each of them already calls onChanged.
            if (video.getLikeCount() != 0) {
                setLikeCount(video.getLikeCount());
            }
            if (video.getCommentCount() != 0) {
                setCommentCount(video.getCommentCount());
            }
            if (video.getViewCount() != 0) {
                setViewCount(video.getViewCount());
            }
            // The source's unknown fields are merged into the builder's, so they survive a later
            // build.
            mergeUnknownFields(video.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message from the stream into a temporary instance and merges it in. On a
         * parse error the fields read so far are merged before the error is rethrown, and
         * unwrapIOException gives back an underlying IOException in its original form.
         */
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            SocialVideoAccountVideo unfinished = null;
            SocialVideoAccountVideo parsed;
            try {
                try {
                    parsed = SocialVideoAccountVideo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (SocialVideoAccountVideo) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // keep whatever was read before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw t;
            }
            // Merging through mergeFrom(video) means empty and zero values in the parsed bytes
            // leave this builder's existing values in place.
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }
}
