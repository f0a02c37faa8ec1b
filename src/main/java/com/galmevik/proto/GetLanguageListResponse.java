/*
 * Holds a reply made of one optional BaseResponse in field 1 and an ordered list of Language
 * entries in field 2, and converts it to and from the protobuf wire format. Bytes come in through
 * the static parseFrom methods or PARSER, which run the private stream constructor; that loop
 * fills the fields, keeps tags it does not recognise as unknown fields and freezes the list. A
 * built message does not change; edits go through the nested Builder, which keeps each field
 * either as a plain value or as a field builder created on demand, and copies a shared list before
 * its first write. Serialized size and hash code are computed once and then cached on the
 * instance.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code GetLanguageListResponse}
 */
public final class GetLanguageListResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:GetLanguageListResponse)
        GetLanguageListResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GetLanguageListResponse.newBuilder() to construct.
    private GetLanguageListResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with a null response and the shared empty list, so a fresh message reads as having no
     * response and no languages; DEFAULT_INSTANCE, newInstance and the parsing constructor all
     * begin from this state.
     */
    private GetLanguageListResponse() {
        lang_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh empty message when it needs an instance of this type.
        return new GetLanguageListResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields from the stream until end of input and fills this instance, which is why the
     * fields are not final; only PARSER calls it.
     */
    private GetLanguageListResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read, so a bad call never leaves a
        // half-read stream behind.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that lang_ has been swapped for a fresh ArrayList; until then lang_ is
        // still the shared empty list from the no-arg constructor, which must not be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is used up, which ends the loop through the
                // case below.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 is field 1 shifted left three bits with wire type 2, length-delimited: (1
                    // << 3) | 2 = 10.
                    case 10: {
                        BaseResponse.Builder subBuilder = null;
                        // If field 1 shows up more than once, the later copy is merged into the
                        // earlier one rather than replacing it: the current value becomes a
                        // builder, the new one is read and its set fields are laid over the old.
                        if (response_ != null) {
                            subBuilder = response_.toBuilder();
                        }
                        response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(response_);
                            response_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // 18 is (2 << 3) | 2; each occurrence adds one Language, so the list keeps the
                    // order in which entries appear on the wire.
                    case 18: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            lang_ = new ArrayList<Language>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        lang_.add(
                                input.readMessage(Language.parser(), extensionRegistry));
                        break;
                    }
                    // Tags for other field numbers are stored in unknownFields and written back by
                    // writeTo, so a round trip keeps them; parseUnknownField returns false on an
                    // end-group tag, which stops the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception, so a caller such as
            // Builder.mergeFrom can still use what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure alike, so the object attached to an
            // exception also has a frozen list and built unknown fields.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                lang_ = Collections.unmodifiableList(lang_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held in a static field of Cmd and shared by every instance and by the
        // Builder.
        return Cmd.internal_static_GetLanguageListResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder, so reflective getField and setField calls reach the same fields as the typed
        // methods.
        return Cmd.internal_static_GetLanguageListResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GetLanguageListResponse.class, Builder.class);
    }

    public static final int RESPONSE_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; presence is tracked by null and not by a separate bit.
     */
    private BaseResponse response_;

    /**
     * <pre>
     * 响应结构
     * </pre>
     * <p>
     * <code>.BaseResponse response = 1;</code>
     *
     * @return Whether the response field is set.
     */
    @Override
    public boolean hasResponse() {
        // A response equal to the default instance still counts as present here, because only null
        // means absent.
        return response_ != null;
    }

    /**
     * <pre>
     * 响应结构
     * </pre>
     * <p>
     * <code>.BaseResponse response = 1;</code>
     *
     * @return The response.
     */
    @Override
    public BaseResponse getResponse() {
        // Never returns null: an absent response reads as the BaseResponse default instance, so
        // callers cannot tell absent from empty without hasResponse.
        return response_ == null ? BaseResponse.getDefaultInstance() : response_;
    }

    /**
     * <pre>
     * 响应结构
     * </pre>
     * <p>
     * <code>.BaseResponse response = 1;</code>
     */
    @Override
    public BaseResponseOrBuilder getResponseOrBuilder() {
        return getResponse();
    }

    public static final int LANG_FIELD_NUMBER = 2;
    /**
     * Never null: it is the shared empty list or a list filled by parsing or by the Builder.
     */
    private List<Language> lang_;

    /**
     * <pre>
     * 支持的语种列表
     * </pre>
     * <p>
     * <code>repeated .Language lang = 2;</code>
     */
    @Override
    public List<Language> getLangList() {
        // Returned as stored, without a copy.
        return lang_;
    }

    /**
     * <pre>
     * 支持的语种列表
     * </pre>
     * <p>
     * <code>repeated .Language lang = 2;</code>
     */
    @Override
    public List<? extends LanguageOrBuilder>
    getLangOrBuilderList() {
        return lang_;
    }

    /**
     * <pre>
     * 支持的语种列表
     * </pre>
     * <p>
     * <code>repeated .Language lang = 2;</code>
     */
    @Override
    public int getLangCount() {
        return lang_.size();
    }

    /**
     * <pre>
     * 支持的语种列表
     * </pre>
     * <p>
     * <code>repeated .Language lang = 2;</code>
     */
    @Override
    public Language getLang(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getLangCount() - 1.
        return lang_.get(index);
    }

    /**
     * <pre>
     * 支持的语种列表
     * </pre>
     * <p>
     * <code>repeated .Language lang = 2;</code>
     */
    @Override
    public LanguageOrBuilder getLangOrBuilder(
            int index) {
        return lang_.get(index);
    }

    /**
     * Cached answer: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first call stores true and every later call
        // returns it from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1, then each Language in list order, then any unknown fields, so unknown fields
     * always come after the known ones on output.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An absent response writes no bytes at all, which is how a reader tells it apart from an
        // empty BaseResponse.
        if (response_ != null) {
            output.writeMessage(1, getResponse());
        }
        for (int i = 0; i < lang_.size(); i++) {
            output.writeMessage(2, lang_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed; the fields do not change after construction,
        // so the first result is reused.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (response_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getResponse());
        }
        for (int i = 0; i < lang_.size(); i++) {
            // Each entry costs a tag, a length varint and its body: a Language of 5 bytes adds 1 +
            // 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(2, lang_.get(i));
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // For any other type the base class comparison decides.
        if (!(obj instanceof GetLanguageListResponse)) {
            return super.equals(obj);
        }
        GetLanguageListResponse other = (GetLanguageListResponse) obj;

        // Presence is compared first, so an absent response and a present default-instance
        // response make two messages unequal.
        if (hasResponse() != other.hasResponse()) return false;
        if (hasResponse()) {
            if (!getResponse()
                    .equals(other.getResponse())) return false;
        }
        // List equality is element by element in order, so the same languages in another order are
        // not equal.
        if (!getLangList()
                .equals(other.getLangList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps messages of other types with the same field values from
        // hashing alike.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasResponse()) {
            hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
            hash = (53 * hash) + getResponse().hashCode();
        }
        // An empty list adds nothing, matching equals, which treats two empty lists as equal.
        if (getLangCount() > 0) {
            hash = (37 * hash) + LANG_FIELD_NUMBER;
            hash = (53 * hash) + getLangList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The in-memory overloads for ByteBuffer, ByteString and byte[] report bad input as
     * InvalidProtocolBufferException; the stream overloads further down may throw any IOException.
     */
    public static GetLanguageListResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetLanguageListResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetLanguageListResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetLanguageListResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetLanguageListResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GetLanguageListResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetLanguageListResponse parseFrom(InputStream input)
            throws IOException {
        // Reads the stream to its end as one message; use parseDelimitedFrom when several messages
        // share a stream.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GetLanguageListResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetLanguageListResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read one after another from the same stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GetLanguageListResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GetLanguageListResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GetLanguageListResponse parseFrom(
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
        // The default instance holds nothing, so this yields an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GetLanguageListResponse prototype) {
        // Copies the prototype's fields into a fresh builder by merging, so later builder edits do
        // not touch the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder made with a parent tells that parent when its contents change, which is how
        // nested builders reach the enclosing message.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code GetLanguageListResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:GetLanguageListResponse)
            GetLanguageListResponseOrBuilder {

        /**
         * Bit 0x1 means lang_ is an ArrayList this builder owns and may change in place; when
         * clear, lang_ may be the shared empty list or a list also held by a message, and
         * ensureLangIsMutable must copy it before any write.
         */
        private int bitField0_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_GetLanguageListResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_GetLanguageListResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetLanguageListResponse.class, Builder.class);
        }

        // Construct using GetLanguageListResponse.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime forces field builders, the list builder is created up front, so
            // every lang method takes its langBuilder_ branch from the start.
            if (GetLanguageListResponse.alwaysUseFieldBuilders) {
                getLangFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets unknown fields through the base class, then both fields here; afterwards
            // hasResponse is false and the list is empty.
            super.clear();
            if (responseBuilder_ == null) {
                response_ = null;
            } else {
                response_ = null;
                responseBuilder_ = null;
            }
            // In plain mode the list is replaced and ownership dropped; in builder mode the list
            // builder is emptied in place and kept.
            if (langBuilder_ == null) {
                lang_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                langBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_GetLanguageListResponse_descriptor;
        }

        @Override
        public GetLanguageListResponse getDefaultInstanceForType() {
            return GetLanguageListResponse.getDefaultInstance();
        }

        @Override
        public GetLanguageListResponse build() {
            // The message has no required fields, so isInitialized returns true and this gives the
            // same result as buildPartial.
            GetLanguageListResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GetLanguageListResponse buildPartial() {
            GetLanguageListResponse result = new GetLanguageListResponse(this);
            // A plain value is shared with the new message as is; in builder mode the current
            // contents are built into a message first.
            if (responseBuilder_ == null) {
                result.response_ = response_;
            } else {
                result.response_ = responseBuilder_.build();
            }
            if (langBuilder_ == null) {
                // Ownership is handed over: an owned list is wrapped as unmodifiable and the bit
                // cleared, so message and builder share one list until the builder writes again.
                // Example: after addLang(a) and addLang(b) the bit is set; buildPartial shares [a,
                // b]; a later addLang(c) first copies to a new [a, b, c], and the message still
                // holds [a, b].
                if (((bitField0_ & 0x00000001) != 0)) {
                    lang_ = Collections.unmodifiableList(lang_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.lang_ = lang_;
            } else {
                result.lang_ = langBuilder_.build();
            }
            // Lets the base builder record that a message was produced from its current state.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * This override and the ones below pass straight to the base class and only narrow the
         * return type to this Builder so calls can be chained.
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
            // A message of this exact type takes the typed merge; any other message goes through
            // the base class's reflective, field-by-field merge.
            if (other instanceof GetLanguageListResponse) {
                return mergeFrom((GetLanguageListResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(GetLanguageListResponse other) {
            // Merging the default instance would change nothing, so it returns early without
            // calling onChanged.
            if (other == GetLanguageListResponse.getDefaultInstance())
                return this;
            // The response is merged into any existing one rather than replacing it, matching how
            // the parser treats a repeated field 1.
            if (other.hasResponse()) {
                mergeResponse(other.getResponse());
            }
            if (langBuilder_ == null) {
                // If this builder's list is empty it adopts the other message's list without
                // copying and clears the ownership bit, so the first later write copies it;
                // otherwise the other's entries are appended after the current ones.
                if (!other.lang_.isEmpty()) {
                    if (lang_.isEmpty()) {
                        lang_ = other.lang_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureLangIsMutable();
                        lang_.addAll(other.lang_);
                    }
                    onChanged();
                }
            } else {
                if (!other.lang_.isEmpty()) {
                    // An empty list builder is thrown away so the other list can be adopted
                    // without copying; a list builder is made again only when the runtime forces
                    // field builders.
                    if (langBuilder_.isEmpty()) {
                        langBuilder_.dispose();
                        langBuilder_ = null;
                        lang_ = other.lang_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        langBuilder_ =
                                GetLanguageListResponse.alwaysUseFieldBuilders ?
                                        getLangFieldBuilder() : null;
                    } else {
                        langBuilder_.addAllMessages(other.lang_);
                    }
                }
            }
            // Unknown fields from the other message are kept as well, so they survive into the
            // built result.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole message first and then merges it in; on a parse error the part read
            // so far is still merged by the finally block before the error is rethrown.
            GetLanguageListResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GetLanguageListResponse) e.getUnfinishedMessage();
                // If the parse error wraps an IOException, that underlying exception is what the
                // caller sees.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * At most one of response_ and responseBuilder_ is used at a time: once the field builder
         * exists, response_ is null and every accessor reads from the builder.
         */
        private BaseResponse response_;
        private SingleFieldBuilderV3<
                BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         *
         * @return Whether the response field is set.
         */
        public boolean hasResponse() {
            // The field counts as set as soon as a field builder exists, even if it still holds
            // only the default instance.
            return responseBuilder_ != null || response_ != null;
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         *
         * @return The response.
         */
        public BaseResponse getResponse() {
            if (responseBuilder_ == null) {
                return response_ == null ? BaseResponse.getDefaultInstance() : response_;
            } else {
                // In builder mode the current contents are built into a message on each call.
                return responseBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder setResponse(BaseResponse value) {
            if (responseBuilder_ == null) {
                // Null is rejected here in plain mode; in builder mode the value is handed to the
                // field builder's setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                response_ = value;
                onChanged();
            } else {
                responseBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder setResponse(
                BaseResponse.Builder builderForValue) {
            if (responseBuilder_ == null) {
                // The given builder is built now, so later changes to builderForValue do not reach
                // this field.
                response_ = builderForValue.build();
                onChanged();
            } else {
                responseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder mergeResponse(BaseResponse value) {
            // With an existing value, the result is a new BaseResponse in which fields set in
            // value override the old ones; with no existing value, value is stored as is.
            if (responseBuilder_ == null) {
                if (response_ != null) {
                    response_ =
                            BaseResponse.newBuilder(response_).mergeFrom(value).buildPartial();
                } else {
                    response_ = value;
                }
                onChanged();
            } else {
                responseBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder clearResponse() {
            // Both representations end up null, so hasResponse is false afterwards.
            if (responseBuilder_ == null) {
                response_ = null;
                onChanged();
            } else {
                response_ = null;
                responseBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        public BaseResponse.Builder getResponseBuilder() {

            // Switches the field to builder mode for good; after this call hasResponse returns
            // true even if nothing is edited.
            onChanged();
            return getResponseFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        public BaseResponseOrBuilder getResponseOrBuilder() {
            if (responseBuilder_ != null) {
                return responseBuilder_.getMessageOrBuilder();
            } else {
                return response_ == null ?
                        BaseResponse.getDefaultInstance() : response_;
            }
        }

        /**
         * <pre>
         * 响应结构
         * </pre>
         * <p>
         * <code>.BaseResponse response = 1;</code>
         */
        private SingleFieldBuilderV3<
                BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>
        getResponseFieldBuilder() {
            // The field builder is seeded with the current value, or the default instance when
            // unset, and response_ is cleared because the field builder now holds the value.
            if (responseBuilder_ == null) {
                responseBuilder_ = new SingleFieldBuilderV3<
                        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>(
                        getResponse(),
                        getParentForChildren(),
                        isClean());
                response_ = null;
            }
            return responseBuilder_;
        }

        /**
         * Starts as the shared empty list with the ownership bit clear, so the first write makes a
         * private copy.
         */
        private List<Language> lang_ = Collections.emptyList();

        /**
         * Copies the current entries into a new ArrayList at most once per ownership cycle; calls
         * while the bit is set do nothing until buildPartial, mergeFrom or clearLang clears it
         * again.
         */
        private void ensureLangIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                lang_ = new ArrayList<Language>(lang_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until first needed; once created, lang_ is null and every list call below goes
         * through it.
         */
        private RepeatedFieldBuilderV3<
                Language, Language.Builder, LanguageOrBuilder> langBuilder_;

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public List<Language> getLangList() {
            if (langBuilder_ == null) {
                // Wrapped so a caller cannot change the builder's list directly and skip
                // ensureLangIsMutable.
                return Collections.unmodifiableList(lang_);
            } else {
                return langBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public int getLangCount() {
            if (langBuilder_ == null) {
                return lang_.size();
            } else {
                return langBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Language getLang(int index) {
            if (langBuilder_ == null) {
                return lang_.get(index);
            } else {
                return langBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder setLang(
                int index, Language value) {
            if (langBuilder_ == null) {
                // Null is rejected here in plain mode; in builder mode the check is left to the
                // list builder.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLangIsMutable();
                // Throws IndexOutOfBoundsException unless 0 <= index < getLangCount(); the
                // copy-on-write step runs first, even if set then fails.
                lang_.set(index, value);
                onChanged();
            } else {
                langBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder setLang(
                int index, Language.Builder builderForValue) {
            if (langBuilder_ == null) {
                ensureLangIsMutable();
                // The given builder is built now, so later edits to it are not seen in the list.
                lang_.set(index, builderForValue.build());
                onChanged();
            } else {
                langBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder addLang(Language value) {
            if (langBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLangIsMutable();
                // Appends at the end, so entries keep the order in which they were added.
                lang_.add(value);
                onChanged();
            } else {
                langBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder addLang(
                int index, Language value) {
            if (langBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureLangIsMutable();
                // index may range from 0 to getLangCount(); later entries shift one place right.
                lang_.add(index, value);
                onChanged();
            } else {
                langBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder addLang(
                Language.Builder builderForValue) {
            if (langBuilder_ == null) {
                ensureLangIsMutable();
                lang_.add(builderForValue.build());
                onChanged();
            } else {
                langBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder addLang(
                int index, Language.Builder builderForValue) {
            if (langBuilder_ == null) {
                ensureLangIsMutable();
                lang_.add(index, builderForValue.build());
                onChanged();
            } else {
                langBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder addAllLang(
                Iterable<? extends Language> values) {
            if (langBuilder_ == null) {
                ensureLangIsMutable();
                // Copies each element of values into the owned list in iteration order.
                AbstractMessageLite.Builder.addAll(
                        values, lang_);
                onChanged();
            } else {
                langBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder clearLang() {
            if (langBuilder_ == null) {
                // Points at the shared empty list instead of clearing in place, so a list shared
                // with an already built message is left untouched.
                lang_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                langBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Builder removeLang(int index) {
            if (langBuilder_ == null) {
                ensureLangIsMutable();
                // Later entries shift one place left; an index out of range throws
                // IndexOutOfBoundsException.
                lang_.remove(index);
                onChanged();
            } else {
                langBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Language.Builder getLangBuilder(
                int index) {
            // Switches the list to builder mode for good; edits made through the returned builder
            // appear in later getLang and buildPartial calls.
            return getLangFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public LanguageOrBuilder getLangOrBuilder(
                int index) {
            if (langBuilder_ == null) {
                return lang_.get(index);
            } else {
                return langBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public List<? extends LanguageOrBuilder>
        getLangOrBuilderList() {
            if (langBuilder_ != null) {
                return langBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(lang_);
            }
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Language.Builder addLangBuilder() {
            // Appends a default Language and returns its builder, so the new entry can be filled
            // in after it is added.
            return getLangFieldBuilder().addBuilder(
                    Language.getDefaultInstance());
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public Language.Builder addLangBuilder(
                int index) {
            // Inserts a default Language at index, shifting later entries right, and returns its
            // builder.
            return getLangFieldBuilder().addBuilder(
                    index, Language.getDefaultInstance());
        }

        /**
         * <pre>
         * 支持的语种列表
         * </pre>
         * <p>
         * <code>repeated .Language lang = 2;</code>
         */
        public List<Language.Builder>
        getLangBuilderList() {
            return getLangFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                Language, Language.Builder, LanguageOrBuilder>
        getLangFieldBuilder() {
            if (langBuilder_ == null) {
                // The list builder gets the current list plus whether this builder owns it, so a
                // shared list is copied rather than changed in place; lang_ is then set to null
                // because the list builder holds the entries.
                langBuilder_ = new RepeatedFieldBuilderV3<
                        Language, Language.Builder, LanguageOrBuilder>(
                        lang_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                lang_ = null;
            }
            return langBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Passes to the base class; kept final so the unknown-field handling cannot be changed
            // in a subclass.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:GetLanguageListResponse)
    }

    // @@protoc_insertion_point(class_scope:GetLanguageListResponse)
    private static final GetLanguageListResponse DEFAULT_INSTANCE;

    static {
        // The shared empty message: no response, no languages, no unknown fields; newBuilder
        // starts from it and mergeFrom skips it.
        DEFAULT_INSTANCE = new GetLanguageListResponse();
    }

    public static GetLanguageListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse entry point in this class reaches the stream constructor through this parser;
     * parsePartialFrom does no isInitialized check, and the base parser's check always passes
     * here.
     */
    private static final Parser<GetLanguageListResponse>
            PARSER = new AbstractParser<GetLanguageListResponse>() {
        @Override
        public GetLanguageListResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GetLanguageListResponse(input, extensionRegistry);
        }
    };

    public static Parser<GetLanguageListResponse> parser() {
        // Lets other messages read this type as a nested field, the way this class's parsing
        // constructor calls BaseResponse.parser().
        return PARSER;
    }

    @Override
    public Parser<GetLanguageListResponse> getParserForType() {
        // Returns the same shared parser as parser(), for callers that hold only a message
        // instance.
        return PARSER;
    }

    @Override
    public GetLanguageListResponse getDefaultInstanceForType() {
        // Returns the shared empty message for callers that hold only an instance.
        return DEFAULT_INSTANCE;
    }

}
