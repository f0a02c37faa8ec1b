/*
 * Holds one request message with an optional nested BaseRequest under field 1 and an ordered list
 * of SendMessageRequest entries under field 2, and converts it to and from the protobuf wire
 * format. Parsing goes through the static PARSER, which calls the private stream constructor; that
 * constructor reads tags until end of input and wraps the collected list as unmodifiable. Changes
 * are made through the nested Builder. The Builder keeps each field either as a plain value or,
 * once a nested builder is requested, inside a field builder, and buildPartial copies whichever
 * form is active into a new message. Serialized size and hash code are cached on the message after
 * the first computation.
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
 * Protobuf type {@code BatchSendMessageRequest}
 */
public final class BatchSendMessageRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:BatchSendMessageRequest)
        BatchSendMessageRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use BatchSendMessageRequest.newBuilder() to construct.
    private BatchSendMessageRequest(GeneratedMessageV3.Builder<?> builder) {
        // Only the base state is passed up here; auth_ and req_ are assigned afterwards by
        // Builder.buildPartial.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the starting point of parsing: req_ begins as the shared
     * empty list so getters never see null, and auth_ stays null, which means unset.
     */
    private BatchSendMessageRequest() {
        req_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new BatchSendMessageRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag: a tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2 is auth
     * and 18 = (2 << 3) | 2 is one req element, both length-delimited; tag 0 means the input is
     * exhausted.
     */
    private BatchSendMessageRequest(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that req_ has been replaced by this parse's own ArrayList, so the list
        // is allocated once, on the first element, and frozen once in the finally block.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        BaseRequest.Builder subBuilder = null;
                        // If auth occurs more than once in the input, each later occurrence is
                        // merged into the earlier one rather than replacing it, as protobuf
                        // requires for singular message fields.
                        if (auth_ != null) {
                            subBuilder = auth_.toBuilder();
                        }
                        auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(auth_);
                            auth_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // The first req element swaps out the shared empty list for a fresh
                        // ArrayList; later elements are appended in wire order.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            req_ = new ArrayList<SendMessageRequest>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        req_.add(
                                input.readMessage(SendMessageRequest.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Fields with any other tag are kept in unknownFields so they are written
                        // back unchanged by writeTo; when parseUnknownField returns false, parsing
                        // stops as if the input had ended.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception so a caller can recover the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are rethrown as InvalidProtocolBufferException, so the
            // constructor throws only that one checked type.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure alike, so even an unfinished
            // message carries an unmodifiable list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                req_ = Collections.unmodifiableList(req_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_BatchSendMessageRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_BatchSendMessageRequest_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        BatchSendMessageRequest.class, BatchSendMessageRequest.Builder.class);
    }

    public static final int AUTH_FIELD_NUMBER = 1;
    /**
     * Null means the field is unset; getAuth substitutes the default instance.
     */
    private BaseRequest auth_;

    /**
     * <pre>
     * 基本请求数据
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     *
     * @return Whether the auth field is set.
     */
    @Override
    public boolean hasAuth() {
        // Presence is nullness, so a set but empty BaseRequest still counts as present.
        return auth_ != null;
    }

    /**
     * <pre>
     * 基本请求数据
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     *
     * @return The auth.
     */
    @Override
    public BaseRequest getAuth() {
        // Never returns null: an unset field yields BaseRequest's default instance.
        return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
    }

    /**
     * <pre>
     * 基本请求数据
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    @Override
    public BaseRequestOrBuilder getAuthOrBuilder() {
        return getAuth();
    }

    public static final int REQ_FIELD_NUMBER = 2;
    private List<SendMessageRequest> req_;

    /**
     * <pre>
     * 发送消息请求数据
     * </pre>
     *
     * <code>repeated .SendMessageRequest req = 2;</code>
     */
    @Override
    public List<SendMessageRequest> getReqList() {
        // The internal list is returned without copying; every path that assigns it in this class
        // stores an unmodifiable or empty list.
        return req_;
    }

    /**
     * <pre>
     * 发送消息请求数据
     * </pre>
     *
     * <code>repeated .SendMessageRequest req = 2;</code>
     */
    @Override
    public List<? extends SendMessageRequestOrBuilder>
    getReqOrBuilderList() {
        return req_;
    }

    /**
     * <pre>
     * 发送消息请求数据
     * </pre>
     *
     * <code>repeated .SendMessageRequest req = 2;</code>
     */
    @Override
    public int getReqCount() {
        return req_.size();
    }

    /**
     * <pre>
     * 发送消息请求数据
     * </pre>
     *
     * <code>repeated .SendMessageRequest req = 2;</code>
     */
    @Override
    public SendMessageRequest getReq(int index) {
        // An index outside 0 to getReqCount() - 1 throws IndexOutOfBoundsException from the list.
        return req_.get(index);
    }

    /**
     * <pre>
     * 发送消息请求数据
     * </pre>
     *
     * <code>repeated .SendMessageRequest req = 2;</code>
     */
    @Override
    public SendMessageRequestOrBuilder getReqOrBuilder(
            int index) {
        return req_.get(index);
    }

    /**
     * Three-state cache: -1 not yet computed, 0 false, 1 true.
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

        // No field is checked before caching 1, so once computed the result is always true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes auth first if set, then each req element as its own field-2 record in list order,
     * then the unknown fields; an unset auth and an empty list write nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (auth_ != null) {
            output.writeMessage(1, getAuth());
        }
        for (int i = 0; i < req_.size(); i++) {
            output.writeMessage(2, req_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the fields are not reassigned after construction, so the
        // first result is reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (auth_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested message bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getAuth());
        }
        for (int i = 0; i < req_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, req_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Objects of another type are handed to the base class comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BatchSendMessageRequest)) {
            return super.equals(obj);
        }
        BatchSendMessageRequest other = (BatchSendMessageRequest) obj;

        // Presence is compared before value, so an unset auth never equals a set auth that happens
        // to hold default values.
        if (hasAuth() != other.hasAuth()) {
            return false;
        }
        if (hasAuth()) {
            if (!getAuth()
                    .equals(other.getAuth())) {
                return false;
            }
        }
        // List equality is element by element in order, so the same entries in a different order
        // are unequal.
        if (!getReqList()
                .equals(other.getReqList())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for not yet computed, so a hash that really comes out as 0 is recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in its field number before its value, so equal contents under
        // different fields hash differently; an empty req list adds nothing, in line with equals
        // treating two empty lists as equal.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAuth()) {
            hash = (37 * hash) + AUTH_FIELD_NUMBER;
            hash = (53 * hash) + getAuth().hashCode();
        }
        if (getReqCount() > 0) {
            hash = (37 * hash) + REQ_FIELD_NUMBER;
            hash = (53 * hash) + getReqList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands the data to PARSER, which throws
     * InvalidProtocolBufferException on malformed input.
     */
    public static BatchSendMessageRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchSendMessageRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchSendMessageRequest parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchSendMessageRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BatchSendMessageRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BatchSendMessageRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants use parseWithIOException, so stream failures
     * surface as IOException instead of being wrapped.
     */
    public static BatchSendMessageRequest parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BatchSendMessageRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on the same stream.
     */
    public static BatchSendMessageRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static BatchSendMessageRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BatchSendMessageRequest parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static BatchSendMessageRequest parseFrom(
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
        // toBuilder on the default instance yields a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(BatchSendMessageRequest prototype) {
        // Starts empty and merges the prototype, so the builder holds the prototype's values
        // without sharing any builder state with it.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a bare Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is kept so nested field builders created later through getParentForChildren
        // can report changes upward.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code BatchSendMessageRequest}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:BatchSendMessageRequest)
            BatchSendMessageRequestOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_BatchSendMessageRequest_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_BatchSendMessageRequest_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            BatchSendMessageRequest.class, BatchSendMessageRequest.Builder.class);
        }

        // Construct using com.galmevik.proto.BatchSendMessageRequest.newBuilder()
        private Builder() {
            // When the library flag alwaysUseFieldBuilders is set, req switches to field-builder
            // mode at once; otherwise it stays a plain list until a nested builder is requested.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getReqFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // auth's field builder is dropped completely, while req's field builder, if present,
            // is emptied and kept.
            super.clear();
            if (authBuilder_ == null) {
                auth_ = null;
            } else {
                auth_ = null;
                authBuilder_ = null;
            }
            if (reqBuilder_ == null) {
                req_ = Collections.emptyList();
                // Clearing bit 0x1 marks req_ as not owned, so the next edit copies before writing
                // instead of touching the shared empty list.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                reqBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_BatchSendMessageRequest_descriptor;
        }

        @Override
        public BatchSendMessageRequest getDefaultInstanceForType() {
            return BatchSendMessageRequest.getDefaultInstance();
        }

        @Override
        public BatchSendMessageRequest build() {
            // Because the message's isInitialized always returns true, build returns the same as
            // buildPartial and does not throw here.
            BatchSendMessageRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public BatchSendMessageRequest buildPartial() {
            BatchSendMessageRequest result = new BatchSendMessageRequest(this);
            // In field-builder mode the nested builder is built now, so later changes to it do not
            // reach this result.
            if (authBuilder_ == null) {
                result.auth_ = auth_;
            } else {
                result.auth_ = authBuilder_.build();
            }
            if (reqBuilder_ == null) {
                // The builder's own list is frozen and handed to the message, and bit 0x1 is
                // cleared so the builder's next edit copies it first; the built message therefore
                // never sees later edits.
                if (((bitField0_ & 0x00000001) != 0)) {
                    req_ = Collections.unmodifiableList(req_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.req_ = req_;
            } else {
                result.req_ = reqBuilder_.build();
            }
            // onBuilt lets the base class note that a message was produced, so later edits are
            // reported through onChanged again.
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
            // Any other Message type goes through the descriptor-based merge in the base class.
            if (other instanceof BatchSendMessageRequest) {
                return mergeFrom((BatchSendMessageRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(BatchSendMessageRequest other) {
            // The default instance is detected by reference and merging it changes nothing.
            if (other == BatchSendMessageRequest.getDefaultInstance())
                return this;
            if (other.hasAuth()) {
                // auth is merged field by field through mergeAuth, not replaced.
                mergeAuth(other.getAuth());
            }
            if (reqBuilder_ == null) {
                if (!other.req_.isEmpty()) {
                    // With an empty local list the other message's list is shared without copying
                    // and the bit cleared, so the first later edit copies it; otherwise its
                    // elements are appended after the existing ones.
                    if (req_.isEmpty()) {
                        req_ = other.req_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureReqIsMutable();
                        req_.addAll(other.req_);
                    }
                    onChanged();
                }
            } else {
                if (!other.req_.isEmpty()) {
                    // An empty field builder is discarded and the other list shared directly, then
                    // a new field builder is made only if alwaysUseFieldBuilders requires it.
                    if (reqBuilder_.isEmpty()) {
                        reqBuilder_.dispose();
                        reqBuilder_ = null;
                        req_ = other.req_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        reqBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ? getReqFieldBuilder() : null;
                    } else {
                        reqBuilder_.addAllMessages(other.req_);
                    }
                }
            }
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
                throws IOException {
            // If parsing fails, the finally block still merges whatever was read before the error,
            // so the builder can hold partial data when the exception reaches the caller.
            BatchSendMessageRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BatchSendMessageRequest) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when one caused the
                // failure, otherwise the protocol exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 set means req_ is an ArrayList owned by this builder and may be changed in
         * place; clear means req_ may be shared with a message or be the empty list.
         */
        private int bitField0_;

        private BaseRequest auth_;
        /**
         * auth lives in exactly one place: auth_ in plain mode, or authBuilder_ once it exists, at
         * which point auth_ is set to null.
         */
        private SingleFieldBuilderV3<
                BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         *
         * @return Whether the auth field is set.
         */
        public boolean hasAuth() {
            // True whenever the field builder exists, even if nothing was set on it, for example
            // right after getAuthBuilder.
            return authBuilder_ != null || auth_ != null;
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         *
         * @return The auth.
         */
        public BaseRequest getAuth() {
            if (authBuilder_ == null) {
                return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
            } else {
                return authBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        public Builder setAuth(BaseRequest value) {
            if (authBuilder_ == null) {
                if (value == null) {
                    // In plain mode a null value is refused here before anything is stored.
                    throw new NullPointerException();
                }
                auth_ = value;
                onChanged();
            } else {
                authBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        public Builder setAuth(
                BaseRequest.Builder builderForValue) {
            if (authBuilder_ == null) {
                // The given builder is built immediately, so later changes to builderForValue are
                // not seen by this builder.
                auth_ = builderForValue.build();
                onChanged();
            } else {
                authBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        public Builder mergeAuth(BaseRequest value) {
            if (authBuilder_ == null) {
                if (auth_ != null) {
                    // Fields set in value overwrite those in the current auth and repeated fields
                    // are appended; buildPartial skips any initialization check.
                    auth_ =
                            BaseRequest.newBuilder(auth_).mergeFrom(value).buildPartial();
                } else {
                    // With no current auth the value is stored as is, without copying.
                    auth_ = value;
                }
                onChanged();
            } else {
                authBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        public Builder clearAuth() {
            // In field-builder mode the nested builder is discarded, so the next getAuthBuilder
            // starts again from the default instance.
            if (authBuilder_ == null) {
                auth_ = null;
                onChanged();
            } else {
                auth_ = null;
                authBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        public BaseRequest.Builder getAuthBuilder() {

            // Switches auth into field-builder mode, which makes hasAuth true from now on until
            // clearAuth.
            onChanged();
            return getAuthFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        public BaseRequestOrBuilder getAuthOrBuilder() {
            if (authBuilder_ != null) {
                return authBuilder_.getMessageOrBuilder();
            } else {
                return auth_ == null ?
                        BaseRequest.getDefaultInstance() : auth_;
            }
        }

        /**
         * <pre>
         * 基本请求数据
         * </pre>
         *
         * <code>.BaseRequest auth = 1;</code>
         */
        private SingleFieldBuilderV3<
                BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>
        getAuthFieldBuilder() {
            if (authBuilder_ == null) {
                // The new field builder starts from the current value, or the default instance if
                // unset, and auth_ is nulled so the field has a single holder.
                authBuilder_ = new SingleFieldBuilderV3<
                        BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>(
                        getAuth(),
                        getParentForChildren(),
                        isClean());
                auth_ = null;
            }
            return authBuilder_;
        }

        private List<SendMessageRequest> req_ = Collections.emptyList();

        private void ensureReqIsMutable() {
            // Copy-on-write: if the builder does not own req_, it is copied before any change. For
            // example, after buildPartial hands a list of 3 to a message, addReq copies those 3
            // into a new ArrayList and appends a 4th, and the message keeps its 3.
            if (!((bitField0_ & 0x00000001) != 0)) {
                req_ = new ArrayList<SendMessageRequest>(req_);
                bitField0_ |= 0x00000001;
            }
        }

        private RepeatedFieldBuilderV3<
                SendMessageRequest, SendMessageRequest.Builder, SendMessageRequestOrBuilder> reqBuilder_;

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public List<SendMessageRequest> getReqList() {
            if (reqBuilder_ == null) {
                // An unmodifiable view stops callers from changing the list without going through
                // onChanged.
                return Collections.unmodifiableList(req_);
            } else {
                return reqBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public int getReqCount() {
            if (reqBuilder_ == null) {
                return req_.size();
            } else {
                return reqBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public SendMessageRequest getReq(int index) {
            if (reqBuilder_ == null) {
                return req_.get(index);
            } else {
                return reqBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder setReq(
                int index, SendMessageRequest value) {
            if (reqBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The list is made mutable before the set, so an invalid index throws only after
                // the copy has been made.
                ensureReqIsMutable();
                req_.set(index, value);
                onChanged();
            } else {
                reqBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder setReq(
                int index, SendMessageRequest.Builder builderForValue) {
            if (reqBuilder_ == null) {
                ensureReqIsMutable();
                req_.set(index, builderForValue.build());
                onChanged();
            } else {
                reqBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder addReq(SendMessageRequest value) {
            if (reqBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReqIsMutable();
                req_.add(value);
                onChanged();
            } else {
                reqBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder addReq(
                int index, SendMessageRequest value) {
            if (reqBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReqIsMutable();
                req_.add(index, value);
                onChanged();
            } else {
                reqBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder addReq(
                SendMessageRequest.Builder builderForValue) {
            if (reqBuilder_ == null) {
                ensureReqIsMutable();
                req_.add(builderForValue.build());
                onChanged();
            } else {
                reqBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder addReq(
                int index, SendMessageRequest.Builder builderForValue) {
            if (reqBuilder_ == null) {
                ensureReqIsMutable();
                req_.add(index, builderForValue.build());
                onChanged();
            } else {
                reqBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder addAllReq(
                Iterable<? extends SendMessageRequest> values) {
            if (reqBuilder_ == null) {
                ensureReqIsMutable();
                // The elements are appended to the owned copy in iteration order.
                AbstractMessageLite.Builder.addAll(
                        values, req_);
                onChanged();
            } else {
                reqBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder clearReq() {
            if (reqBuilder_ == null) {
                // The list is swapped for the shared empty list rather than cleared in place,
                // because the current list may belong to a built message.
                req_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                reqBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public Builder removeReq(int index) {
            if (reqBuilder_ == null) {
                // The copy happens before removal, so a shared list is never changed.
                ensureReqIsMutable();
                req_.remove(index);
                onChanged();
            } else {
                reqBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public SendMessageRequest.Builder getReqBuilder(
                int index) {
            // Requesting a nested builder moves the whole field into field-builder mode; an index
            // outside the list throws.
            return getReqFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public SendMessageRequestOrBuilder getReqOrBuilder(
                int index) {
            if (reqBuilder_ == null) {
                return req_.get(index);
            } else {
                return reqBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public List<? extends SendMessageRequestOrBuilder>
        getReqOrBuilderList() {
            if (reqBuilder_ != null) {
                return reqBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(req_);
            }
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public SendMessageRequest.Builder addReqBuilder() {
            // Appends a default-valued element and returns its builder, so edits to that builder
            // change the new last entry.
            return getReqFieldBuilder().addBuilder(
                    SendMessageRequest.getDefaultInstance());
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public SendMessageRequest.Builder addReqBuilder(
                int index) {
            return getReqFieldBuilder().addBuilder(
                    index, SendMessageRequest.getDefaultInstance());
        }

        /**
         * <pre>
         * 发送消息请求数据
         * </pre>
         *
         * <code>repeated .SendMessageRequest req = 2;</code>
         */
        public List<SendMessageRequest.Builder>
        getReqBuilderList() {
            return getReqFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                SendMessageRequest, SendMessageRequest.Builder, SendMessageRequestOrBuilder>
        getReqFieldBuilder() {
            if (reqBuilder_ == null) {
                // The field builder takes over req_ together with its ownership bit, and req_ is
                // set to null so every later read and write goes through reqBuilder_.
                reqBuilder_ = new RepeatedFieldBuilderV3<
                        SendMessageRequest, SendMessageRequest.Builder, SendMessageRequestOrBuilder>(
                        req_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                req_ = null;
            }
            return reqBuilder_;
        }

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


        // @@protoc_insertion_point(builder_scope:BatchSendMessageRequest)
    }

    // @@protoc_insertion_point(class_scope:BatchSendMessageRequest)
    private static final BatchSendMessageRequest DEFAULT_INSTANCE;

    static {
        // The shared default has no auth and an empty req list; newBuilder and getDefaultInstance
        // both start from it.
        DEFAULT_INSTANCE = new BatchSendMessageRequest();
    }

    public static BatchSendMessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<BatchSendMessageRequest>
            PARSER = new AbstractParser<BatchSendMessageRequest>() {
        @Override
        public BatchSendMessageRequest parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses without any initialization check; the public parse methods rely on this
            // partial parse.
            return new BatchSendMessageRequest(input, extensionRegistry);
        }
    };

    public static Parser<BatchSendMessageRequest> parser() {
        return PARSER;
    }

    @Override
    public Parser<BatchSendMessageRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public BatchSendMessageRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
