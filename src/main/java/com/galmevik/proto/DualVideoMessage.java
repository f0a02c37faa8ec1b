/*
 * Holds an immutable protobuf message with a repeated VideoMessage list (field 1), a UTF-8 text
 * thumb_url (field 2) and a uint32 style (field 3), plus a mutable Builder that assembles one.
 * Incoming bytes reach the private stream constructor through PARSER, which every static parseFrom
 * overload uses, and outgoing bytes come from writeTo, with getSerializedSize computing and
 * caching the length. The Builder keeps the videos either as a plain list guarded by a
 * copy-on-write bit or, once a nested builder is requested, inside a RepeatedFieldBuilderV3, and
 * buildPartial hands its state to a new message. thumb_url is stored as a String or a ByteString
 * and converted on demand, with the converted form cached in place. Empty lists, empty text and
 * zero style are skipped on output.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code DualVideoMessage}
 */
public final class DualVideoMessage extends
        GeneratedMessageV3 implements
                                    // @@protoc_insertion_point(message_implements:DualVideoMessage)
                                    DualVideoMessageOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use DualVideoMessage.newBuilder() to construct.
    private DualVideoMessage(GeneratedMessageV3.Builder<?> builder) {
        // The superclass constructor takes over the builder's unknown fields; the three declared
        // fields are assigned afterwards by Builder.buildPartial, not here.
        super(builder);
    }

    /**
     * Sets defaults for an empty message: shared empty list and empty text, with style_ left at
     * Java's 0. It serves DEFAULT_INSTANCE, newInstance and the first step of stream parsing.
     */
    private DualVideoMessage() {
        video_ = Collections.emptyList();
        thumbUrl_ = "";
    }

    @Override
    @SuppressWarnings({ "unused" })
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Called by the protobuf runtime when it needs a fresh empty instance of this type.
        return new DualVideoMessage();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until the end of input. Each tag is (field number << 3) | wire type, so 10 is
     * field 1 length-delimited (1<<3|2), 18 is field 2 length-delimited (2<<3|2) and 24 is field 3
     * varint (3<<3|0).
     */
    private DualVideoMessage(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is rejected before any byte is read, so a null never yields a partial
        // message.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether video_ has been replaced by a private ArrayList; until then video_
        // is still the shared immutable empty list set by this().
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which is what ends the loop in the
                // normal case.
                int tag = input.readTag();
                switch (tag) {
                case 0:
                    done = true;
                    break;
                case 10: {
                    // The first video entry allocates the list; later entries append, so repeated
                    // entries keep their wire order.
                    if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                        video_ = new ArrayList<VideoMessage>();
                        mutable_bitField0_ |= 0x00000001;
                    }
                    video_.add(
                            input.readMessage(VideoMessage.parser(), extensionRegistry));
                    break;
                }
                case 18: {
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8. If field 2 appears twice, the later value overwrites the earlier one;
                    // the same holds for style.
                    String s = input.readStringRequireUtf8();

                    thumbUrl_ = s;
                    break;
                }
                case 24: {

                    // A uint32 is held in a signed int, so values above 2147483647 read as
                    // negative: 4294967295 becomes -1.
                    style_ = input.readUInt32();
                    break;
                }
                default: {
                    // Unrecognised tags are kept in unknownFields so they are written back out
                    // unchanged; parseUnknownField returns false on an end-group tag, which also
                    // stops the loop.
                    if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The half-read message travels with the exception so a caller can recover what was
            // parsed; Builder.mergeFrom(CodedInputStream, ...) relies on this.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so every parse failure reaches callers as
            // InvalidProtocolBufferException carrying the unfinished message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message has an
            // unmodifiable list and built unknown fields; a list that was never allocated stays
            // the shared empty list.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                video_ = Collections.unmodifiableList(video_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in a static field of Cmd and is used by reflection and by hashCode.
        return Cmd.internal_static_DualVideoMessage_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound to this class and its Builder on first use, which lets
        // reflective get and set calls reach the typed fields.
        return Cmd.internal_static_DualVideoMessage_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DualVideoMessage.class, DualVideoMessage.Builder.class);
    }

    public static final int VIDEO_FIELD_NUMBER = 1;
    /**
     * Set once during construction to the shared empty list, a parsed list wrapped unmodifiable,
     * or a list handed over by Builder.buildPartial.
     */
    private List<VideoMessage> video_;

    /**
     * <code>repeated .VideoMessage video = 1;</code>
     */
    @Override
    public List<VideoMessage> getVideoList() {
        // Returns the stored list without copying; each construction path stores either an
        // unmodifiable wrapper or a list the builder no longer writes to.
        return video_;
    }

    /**
     * <code>repeated .VideoMessage video = 1;</code>
     */
    @Override
    public List<? extends VideoMessageOrBuilder>
    getVideoOrBuilderList() {
        return video_;
    }

    /**
     * <code>repeated .VideoMessage video = 1;</code>
     */
    @Override
    public int getVideoCount() {
        return video_.size();
    }

    /**
     * <code>repeated .VideoMessage video = 1;</code>
     */
    @Override
    public VideoMessage getVideo(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0..getVideoCount()-1.
        return video_.get(index);
    }

    /**
     * <code>repeated .VideoMessage video = 1;</code>
     */
    @Override
    public VideoMessageOrBuilder getVideoOrBuilder(
            int index) {
        return video_.get(index);
    }

    public static final int THUMB_URL_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString; volatile so a cached conversion written by one
     * thread is seen whole by others.
     */
    private volatile Object thumbUrl_;

    /**
     * <code>string thumb_url = 2;</code>
     */
    @Override
    public String getThumbUrl() {
        // Reading the field once into a local keeps the type check and the cast on the same object
        // even if another thread swaps the cache.
        Object ref = thumbUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Stream parsing always stores a String, but a message built from
            // Builder.setThumbUrlBytes holds a ByteString; the decoded String replaces it so later
            // calls skip decoding.
            String s = bs.toStringUtf8();
            thumbUrl_ = s;
            return s;
        }
    }

    /**
     * <code>string thumb_url = 2;</code>
     */
    @Override
    public ByteString
    getThumbUrlBytes() {
        Object ref = thumbUrl_;
        if (ref instanceof String) {
            // Replaces a String with its encoded bytes; calling getThumbUrl and getThumbUrlBytes
            // in turn therefore converts again on each call.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thumbUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int STYLE_FIELD_NUMBER = 3;
    /**
     * Stores the raw uint32 bits in a signed int; see the parsing note on negative values.
     */
    private int style_;

    /**
     * <code>uint32 style = 3;</code>
     */
    @Override
    public int getStyle() {
        return style_;
    }

    /**
     * -1 means not yet checked, 1 means initialized, 0 means not; nothing here ever stores 0, so
     * every instance reports true.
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

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields go out in field-number order, each video as tag 10, a length and its own bytes;
        // unknown fields are appended last.
        for (int i = 0; i < video_.size(); i++) {
            output.writeMessage(1, video_.get(i));
        }
        // getThumbUrlBytes also caches the encoded form, so writeString finds a ByteString in
        // thumbUrl_ and need not encode the text again.
        if (!getThumbUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, thumbUrl_);
        }
        // Zero is the default and is skipped, so a message with style 0 and an explicitly cleared
        // one produce identical bytes.
        if (style_ != 0) {
            output.writeUInt32(3, style_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an uncomputed size; the message cannot change, so the cached value stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (int i = 0; i < video_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, video_.get(i));
        }
        if (!getThumbUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, thumbUrl_);
        }
        if (style_ != 0) {
            // Counts the tag byte plus the varint: style 5 takes 1 + 1 = 2 bytes, while style -1
            // (uint32 maximum) takes 1 + 5 = 6 bytes.
            size += CodedOutputStream.computeUInt32Size(3, style_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types are handed to the superclass comparison instead of returning
        // false at once.
        if (!(obj instanceof DualVideoMessage)) {
            return super.equals(obj);
        }
        DualVideoMessage other = (DualVideoMessage) obj;

        // Lists compare element by element with VideoMessage.equals; thumb_url compares as decoded
        // text, so String and ByteString caches of the same text match.
        if (!getVideoList()
                .equals(other.getVideoList())) {
            return false;
        }
        if (!getThumbUrl()
                .equals(other.getThumbUrl())) {
            return false;
        }
        if (getStyle() != other.getStyle()) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks an uncomputed hash; a hash that itself works out to 0 is recomputed on each call
        // but gives the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The video list is mixed in only when non-empty, while thumb_url and style always are;
        // equal messages still hash equally because an empty list contributes nothing in both.
        if (getVideoCount() > 0) {
            hash = (37 * hash) + VIDEO_FIELD_NUMBER;
            hash = (53 * hash) + getVideoList().hashCode();
        }
        hash = (37 * hash) + THUMB_URL_FIELD_NUMBER;
        hash = (53 * hash) + getThumbUrl().hashCode();
        hash = (37 * hash) + STYLE_FIELD_NUMBER;
        hash = (53 * hash) + getStyle();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DualVideoMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte-source overloads all go through PARSER, whose parseFrom runs parsePartialFrom
        // and then checks isInitialized; failures surface as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static DualVideoMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DualVideoMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DualVideoMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DualVideoMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DualVideoMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DualVideoMessage parseFrom(InputStream input)
            throws IOException {
        // Unlike the byte-source overloads, the stream overloads let a failure of the stream
        // itself surface as a plain IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DualVideoMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static DualVideoMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow each other in one stream; returns null when the stream is already at its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DualVideoMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DualVideoMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DualVideoMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance yields a fresh Builder without a merge, so this is the cheapest way
        // to start an empty one.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(DualVideoMessage prototype) {
        // The prototype is copied in with the merge rules of mergeFrom(DualVideoMessage).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it is skipped.
        return this == DEFAULT_INSTANCE
               ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged when this builder sits inside another message's
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code DualVideoMessage}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
                                                // @@protoc_insertion_point(builder_implements:DualVideoMessage)
                                                DualVideoMessageOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_DualVideoMessage_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_DualVideoMessage_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DualVideoMessage.class, DualVideoMessage.Builder.class);
        }

        // Construct using com.galmevik.proto.DualVideoMessage.newBuilder()
        private Builder() {
            // alwaysUseFieldBuilders is a runtime switch; when it is set, the video list starts
            // directly in field-builder mode.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (DualVideoMessage.alwaysUseFieldBuilders) {
                getVideoFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets unknown fields. In list mode the ownership bit is cleared too, so
            // the next add copies rather than writing into the shared empty list.
            super.clear();
            if (videoBuilder_ == null) {
                video_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                videoBuilder_.clear();
            }
            thumbUrl_ = "";

            style_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_DualVideoMessage_descriptor;
        }

        @Override
        public DualVideoMessage getDefaultInstanceForType() {
            return DualVideoMessage.getDefaultInstance();
        }

        @Override
        public DualVideoMessage build() {
            // The message's isInitialized always returns true here, so build never throws and
            // behaves like buildPartial.
            DualVideoMessage result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public DualVideoMessage buildPartial() {
            // The message is created first and its fields filled in from this builder's current
            // state.
            DualVideoMessage result = new DualVideoMessage(this);
            int from_bitField0_ = bitField0_;
            if (videoBuilder_ == null) {
                // The owned list is wrapped unmodifiable and the ownership bit cleared, so message
                // and builder share one list; the next builder change copies it via
                // ensureVideoIsMutable and leaves the built message untouched.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    video_ = Collections.unmodifiableList(video_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.video_ = video_;
            } else {
                // In field-builder mode the entries, including those still held as nested
                // builders, are built into a list.
                result.video_ = videoBuilder_.build();
            }
            // thumbUrl_ is handed over as is, String or ByteString; the message's getters convert
            // it later if needed.
            result.thumbUrl_ = thumbUrl_;
            result.style_ = style_;
            // Marks the builder as built, so the next change notifies a parent builder again.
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
            // Delegates unchanged; the override only narrows the return type to Builder for
            // chaining.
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
            // Messages of this type take the typed merge below; other messages go through the
            // superclass's reflective merge, which requires a matching descriptor.
            if (other instanceof DualVideoMessage) {
                return mergeFrom((DualVideoMessage) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(DualVideoMessage other) {
            // Identity check against the shared default: merging it would change nothing.
            if (other == DualVideoMessage.getDefaultInstance()) {
                return this;
            }
            // In list mode an empty builder list simply adopts the other message's immutable list
            // without copying, with the bit cleared so a later change copies first; otherwise
            // entries append, so [A] merged with [B, C] gives [A, B, C].
            if (videoBuilder_ == null) {
                if (!other.video_.isEmpty()) {
                    if (video_.isEmpty()) {
                        video_ = other.video_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureVideoIsMutable();
                        video_.addAll(other.video_);
                    }
                    onChanged();
                }
            } else {
                if (!other.video_.isEmpty()) {
                    // An empty field builder is dropped and the other list adopted directly; the
                    // field builder is recreated only when alwaysUseFieldBuilders forces it.
                    if (videoBuilder_.isEmpty()) {
                        videoBuilder_.dispose();
                        videoBuilder_ = null;
                        video_ = other.video_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        videoBuilder_ =
                                DualVideoMessage.alwaysUseFieldBuilders
                                ?
                                getVideoFieldBuilder() : null;
                    } else {
                        videoBuilder_.addAllMessages(other.video_);
                    }
                }
            }
            // Only non-default values overwrite: builder style 7 merged with other style 0 stays
            // 7, with other style 2 becomes 2; empty thumb_url text never replaces existing text.
            if (!other.getThumbUrl().isEmpty()) {
                thumbUrl_ = other.thumbUrl_;
                onChanged();
            }
            if (other.getStyle() != 0) {
                setStyle(other.getStyle());
            }
            // Unknown fields from both sides are combined rather than replaced.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field here is required, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            DualVideoMessage parsedMessage = null;
            try {
                // Parses into a separate message first; on failure the partly read message is
                // taken from the exception and merged in the finally block, so fields read before
                // the error are kept when the exception propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (DualVideoMessage) e.getUnfinishedMessage();
                // If the parse error wraps an IOException, that IOException is rethrown in its
                // place.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 means video_ is an ArrayList owned by this builder and safe to change in place.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list; ensureVideoIsMutable replaces it before the
         * first change.
         */
        private List<VideoMessage> video_ =
                Collections.emptyList();

        private void ensureVideoIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                // Copy-on-write: the current list, possibly shared with a built message, is copied
                // once and the bit set so later changes skip the copy.
                video_ = new ArrayList<VideoMessage>(video_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null means list mode; once created, video_ is dropped and every video accessor goes
         * through this field builder.
         */
        private RepeatedFieldBuilderV3<
                VideoMessage, VideoMessage.Builder, VideoMessageOrBuilder> videoBuilder_;

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public List<VideoMessage> getVideoList() {
            if (videoBuilder_ == null) {
                // An unmodifiable view keeps callers from changing the list without passing
                // through ensureVideoIsMutable.
                return Collections.unmodifiableList(video_);
            } else {
                return videoBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public int getVideoCount() {
            if (videoBuilder_ == null) {
                return video_.size();
            } else {
                return videoBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public VideoMessage getVideo(int index) {
            if (videoBuilder_ == null) {
                return video_.get(index);
            } else {
                return videoBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder setVideo(
                int index, VideoMessage value) {
            if (videoBuilder_ == null) {
                // In list mode null is rejected here; in field-builder mode RepeatedFieldBuilderV3
                // does its own check.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideoIsMutable();
                video_.set(index, value);
                onChanged();
            } else {
                videoBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder setVideo(
                int index, VideoMessage.Builder builderForValue) {
            if (videoBuilder_ == null) {
                ensureVideoIsMutable();
                // builderForValue is built now, so later changes to it are not seen by this list.
                video_.set(index, builderForValue.build());
                onChanged();
            } else {
                videoBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder addVideo(VideoMessage value) {
            if (videoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideoIsMutable();
                video_.add(value);
                onChanged();
            } else {
                videoBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder addVideo(
                int index, VideoMessage value) {
            if (videoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureVideoIsMutable();
                // Inserts and shifts later entries right; index must lie within
                // 0..getVideoCount().
                video_.add(index, value);
                onChanged();
            } else {
                videoBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder addVideo(
                VideoMessage.Builder builderForValue) {
            if (videoBuilder_ == null) {
                ensureVideoIsMutable();
                video_.add(builderForValue.build());
                onChanged();
            } else {
                videoBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder addVideo(
                int index, VideoMessage.Builder builderForValue) {
            if (videoBuilder_ == null) {
                ensureVideoIsMutable();
                video_.add(index, builderForValue.build());
                onChanged();
            } else {
                videoBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder addAllVideo(
                Iterable<? extends VideoMessage> values) {
            if (videoBuilder_ == null) {
                ensureVideoIsMutable();
                // Appends every value in iteration order and rejects null elements with
                // NullPointerException.
                AbstractMessageLite.Builder.addAll(
                        values, video_);
                onChanged();
            } else {
                videoBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder clearVideo() {
            if (videoBuilder_ == null) {
                // Drops the list for the shared empty one and clears the bit, so nothing is copied
                // just to empty it.
                video_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                videoBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public Builder removeVideo(int index) {
            if (videoBuilder_ == null) {
                ensureVideoIsMutable();
                video_.remove(index);
                onChanged();
            } else {
                videoBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public VideoMessage.Builder getVideoBuilder(
                int index) {
            // Moves the builder into field-builder mode for good; edits to the returned builder
            // appear in the next build.
            return getVideoFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public VideoMessageOrBuilder getVideoOrBuilder(
                int index) {
            if (videoBuilder_ == null) {
                return video_.get(index);
            } else {
                return videoBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public List<? extends VideoMessageOrBuilder>
        getVideoOrBuilderList() {
            if (videoBuilder_ != null) {
                return videoBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(video_);
            }
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public VideoMessage.Builder addVideoBuilder() {
            // Appends a nested builder seeded from the default VideoMessage and returns it for
            // editing in place.
            return getVideoFieldBuilder().addBuilder(
                    VideoMessage.getDefaultInstance());
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public VideoMessage.Builder addVideoBuilder(
                int index) {
            return getVideoFieldBuilder().addBuilder(
                    index, VideoMessage.getDefaultInstance());
        }

        /**
         * <code>repeated .VideoMessage video = 1;</code>
         */
        public List<VideoMessage.Builder>
        getVideoBuilderList() {
            return getVideoFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                VideoMessage, VideoMessage.Builder, VideoMessageOrBuilder>
        getVideoFieldBuilder() {
            // The current list and the ownership bit are passed in so the field builder can take
            // over an owned list without copying it, along with the parent and clean state for
            // change notifications.
            if (videoBuilder_ == null) {
                videoBuilder_ = new RepeatedFieldBuilderV3<
                        VideoMessage, VideoMessage.Builder, VideoMessageOrBuilder>(
                        video_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // video_ is nulled so the field builder is the only holder of the entries; every
                // accessor tests videoBuilder_ first.
                video_ = null;
            }
            return videoBuilder_;
        }

        /**
         * Holds a String or a ByteString, converted lazily in the same way as the message's field.
         */
        private Object thumbUrl_ = "";

        /**
         * <code>string thumb_url = 2;</code>
         */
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

        /**
         * <code>string thumb_url = 2;</code>
         */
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

        /**
         * <code>string thumb_url = 2;</code>
         */
        public Builder setThumbUrl(
                String value) {
            // Null is rejected; the empty string is allowed and stands for the default, which
            // writeTo skips.
            if (value == null) {
                throw new NullPointerException();
            }

            thumbUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string thumb_url = 2;</code>
         */
        public Builder clearThumbUrl() {

            // Resets to the default instance's value, the empty string.
            thumbUrl_ = getDefaultInstance().getThumbUrl();
            onChanged();
            return this;
        }

        /**
         * <code>string thumb_url = 2;</code>
         */
        public Builder setThumbUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are refused at set time, so build and writeTo never
            // meet invalid text.
            checkByteStringIsUtf8(value);

            thumbUrl_ = value;
            onChanged();
            return this;
        }

        private int style_;

        /**
         * <code>uint32 style = 3;</code>
         */
        public int getStyle() {
            return style_;
        }

        /**
         * <code>uint32 style = 3;</code>
         */
        public Builder setStyle(int value) {

            // Accepts any int: a negative value stands for a uint32 above 2147483647, and 0 is the
            // same as unset.
            style_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>uint32 style = 3;</code>
         */
        public Builder clearStyle() {

            style_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Delegates unchanged; the override fixes the return type to Builder.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:DualVideoMessage)
    }

    // @@protoc_insertion_point(class_scope:DualVideoMessage)
    private static final DualVideoMessage DEFAULT_INSTANCE;

    static {
        // Built once at class load with every field at its default; newBuilder, toBuilder and
        // mergeFrom compare against this exact instance.
        DEFAULT_INSTANCE = new DualVideoMessage();
    }

    public static DualVideoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<DualVideoMessage>
            PARSER = new AbstractParser<DualVideoMessage>() {
                @Override
                public DualVideoMessage parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    // Each parse creates a new message through the stream constructor;
                    // AbstractParser supplies the other overloads and the initialization check.
                    return new DualVideoMessage(input, extensionRegistry);
                }
            };

    public static Parser<DualVideoMessage> parser() {
        // Exposes the shared parser, for example to other messages that read a DualVideoMessage
        // nested inside them.
        return PARSER;
    }

    @Override
    public Parser<DualVideoMessage> getParserForType() {
        return PARSER;
    }

    @Override
    public DualVideoMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
