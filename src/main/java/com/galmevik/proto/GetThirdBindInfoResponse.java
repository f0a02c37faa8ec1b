/*
 * Defines an immutable protobuf message with one nested BaseResponse (field 1) and four UTF-8
 * string fields (fields 2 to 5), plus the mutable Builder that produces it. Bytes enter through
 * the PARSER, which runs the private stream constructor's tag loop and fills the fields. Bytes
 * leave through writeTo, whose output length getSerializedSize computes and caches. Each string
 * field holds either a String or a ByteString and switches form lazily on access. The message and
 * its Builder share the same descriptor and accessor table from Cmd, and buildPartial is the only
 * place in the Builder that copies builder state into a new message.
 */
package com.galmevik.proto;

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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 获取第三方绑定信息返回
 * </pre>
 *
 * Protobuf type {@code GetThirdBindInfoResponse}
 */
public final class GetThirdBindInfoResponse extends
        GeneratedMessageV3 implements
        GetThirdBindInfoResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use GetThirdBindInfoResponse.newBuilder() to construct.
    private GetThirdBindInfoResponse(GeneratedMessageV3.Builder<?> builder) {
        // Used only by Builder.buildPartial, which assigns every field on the result right after
        // this returns.
        super(builder);
    }

    /**
     * Starts all four string fields at the empty string, the proto3 default, and leaves response_
     * null so that hasResponse reports false; DEFAULT_INSTANCE, newInstance and the parsing
     * constructor all start from this state.
     */
    private GetThirdBindInfoResponse() {
        alipay_ = "";
        wechat_ = "";
        apple_ = "";
        qq_ = "";
    }

    /**
     * Gives the runtime a fresh empty message in the same state as the no-arg constructor.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new GetThirdBindInfoResponse();
    }

    /**
     * Holds the fields whose tags this class does not recognise, so that writeTo can emit them
     * again and a round trip through this class drops nothing.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads fields until end of input and accumulates them into this instance; field 1 merges
     * across repeated occurrences, while a repeated string field keeps only its last value.
     */
    private GetThirdBindInfoResponse(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is required even though this message uses no extensions, because it is
        // passed on to the nested BaseResponse parser and to parseUnknownField.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and the wire type as (number << 3) | type; every
                // known field here is length-delimited (type 2), so field 3 arrives as (3 << 3) |
                // 2 = 26.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal way this loop
                    // ends.
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is (1 << 3) | 2, the nested BaseResponse.
                    case 10: {
                        BaseResponse.Builder subBuilder = null;
                        // If field 1 appears more than once, the new occurrence is merged into the
                        // earlier one rather than replacing it: the earlier value is captured as a
                        // builder, and the freshly read message is merged on top of it.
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
                    case 18: {
                        // Rejects bytes that are not valid UTF-8 with an
                        // InvalidProtocolBufferException, so a parsed string field always holds a
                        // String.
                        String s = input.readStringRequireUtf8();

                        alipay_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        wechat_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        apple_ = s;
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        qq_ = s;
                        break;
                    }
                    // Unrecognised tags are kept in unknownFields; parseUnknownField returns false
                    // only on an end-group tag, which also ends the loop.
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
            // The partly filled instance is attached to the exception so that a caller such as
            // Builder.mergeFrom can still merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures are wrapped so that the constructor throws only
            // InvalidProtocolBufferException, still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message ends up with a fixed set
            // of unknown fields.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor kept as a static in Cmd; the message and the Builder return the same object.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_GetThirdBindInfoResponse_descriptor;
    }

    /**
     * Reflection-based field access goes through this table, which is bound to this class and its
     * Builder on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_GetThirdBindInfoResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GetThirdBindInfoResponse.class, Builder.class);
    }

    /**
     * Field numbers are also mixed into hashCode and match the wire tags used in parsing: tag =
     * number * 8 + 2.
     */
    public static final int RESPONSE_FIELD_NUMBER = 1;
    /**
     * null means the field is unset; the message form never stores BaseResponse's default instance
     * to mean unset.
     */
    private BaseResponse response_;

    /**
     * <pre>
     * 基础返回对象
     * </pre>
     *
     * <code>.BaseResponse response = 1;</code>
     *
     * @return Whether the response field is set.
     */
    @Override
    public boolean hasResponse() {
        return response_ != null;
    }
    /**
     * <pre>
     * 基础返回对象
     * </pre>
     *
     * <code>.BaseResponse response = 1;</code>
     *
     * @return The response.
     */
    @Override
    public BaseResponse getResponse() {
        // Never returns null: an unset field reads as BaseResponse's default instance, so use
        // hasResponse to tell unset from set-to-default.
        return response_ == null ? BaseResponse.getDefaultInstance() : response_;
    }

    /**
     * <pre>
     * 基础返回对象
     * </pre>
     *
     * <code>.BaseResponse response = 1;</code>
     */
    @Override
    public BaseResponseOrBuilder getResponseOrBuilder() {
        // The message is immutable, so the value itself serves as its read-only view.
        return getResponse();
    }

    public static final int ALIPAY_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, whichever form was last requested; volatile so that a
     * form cached by one thread is seen whole by another, and a race only repeats the conversion.
     */
    private volatile Object alipay_;

    /**
     * @return The alipay.
     */
    @Override
    public String getAlipay() {
        // Decodes a ByteString once and caches the String, so later calls return the same String
        // without decoding again.
        Object ref = alipay_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            alipay_ = s;
            return s;
        }
    }
    /**
     * @return The bytes for alipay.
     */
    @Override
    public ByteString
    getAlipayBytes() {
        // The reverse of getAlipay: encodes and caches the UTF-8 bytes, which writeTo and
        // getSerializedSize then reuse without re-encoding.
        Object ref = alipay_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            alipay_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int WECHAT_FIELD_NUMBER = 3;
    /**
     * Same String/ByteString caching as field 2, here for field 3, read from tag 26.
     */
    private volatile Object wechat_;

    /**
     * @return The wechat.
     */
    @Override
    public String getWechat() {
        Object ref = wechat_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            wechat_ = s;
            return s;
        }
    }
    /**
     * @return The bytes for wechat.
     */
    @Override
    public ByteString
    getWechatBytes() {
        Object ref = wechat_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            wechat_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int APPLE_FIELD_NUMBER = 4;
    /**
     * Same String/ByteString caching as field 2, here for field 4, read from tag 34.
     */
    private volatile Object apple_;

    /**
     * @return The apple.
     */
    @Override
    public String getApple() {
        Object ref = apple_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            apple_ = s;
            return s;
        }
    }
    /**
     * @return The bytes for apple.
     */
    @Override
    public ByteString
    getAppleBytes() {
        Object ref = apple_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            apple_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int QQ_FIELD_NUMBER = 5;
    /**
     * Same String/ByteString caching as field 2, here for field 5, read from tag 42.
     */
    private volatile Object qq_;

    /**
     * @return The qq.
     */
    @Override
    public String getQq() {
        Object ref = qq_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            qq_ = s;
            return s;
        }
    }
    /**
     * @return The bytes for qq.
     */
    @Override
    public ByteString
    getQqBytes() {
        Object ref = qq_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8(
                    (String) ref);
            qq_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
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

        // This message has no required fields, so the check always succeeds and only the cache is
        // filled.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in field-number order, leaving out an unset response and any empty string,
     * since proto3 treats those as default and does not put them on the wire.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (response_ != null) {
            output.writeMessage(1, getResponse());
        }
        // getAlipayBytes also switches the field to its ByteString form, so the writeString call
        // just after it does not encode the text again.
        if (!getAlipayBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, alipay_);
        }
        if (!getWechatBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, wechat_);
        }
        if (!getAppleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, apple_);
        }
        if (!getQqBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, qq_);
        }
        // Unknown fields go last, after every known field, so a round trip keeps them but may move
        // them.
        unknownFields.writeTo(output);
    }

    /**
     * Must mirror writeTo field for field, because callers use this size for length prefixes and
     * buffer sizes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (response_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getResponse());
        }
        if (!getAlipayBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, alipay_);
        }
        if (!getWechatBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, wechat_);
        }
        if (!getAppleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, apple_);
        }
        if (!getQqBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, qq_);
        }
        size += unknownFields.getSerializedSize();
        // Caching is sound only because the message never changes after construction.
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal only if they are both this type and match on presence of field 1,
     * every string value and the unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Any other type goes to the superclass comparison.
        if (!(obj instanceof GetThirdBindInfoResponse)) {
            return super.equals(obj);
        }
        GetThirdBindInfoResponse other = (GetThirdBindInfoResponse) obj;

        // Presence is compared first, so an unset response and a response explicitly set to the
        // default instance are not equal.
        if (hasResponse() != other.hasResponse()) {
            return false;
        }
        if (hasResponse()) {
            if (!getResponse()
                    .equals(other.getResponse())) {
                return false;
            }
        }
        if (!getAlipay()
                .equals(other.getAlipay())) {
            return false;
        }
        if (!getWechat()
                .equals(other.getWechat())) {
            return false;
        }
        if (!getApple()
                .equals(other.getApple())) {
            return false;
        }
        if (!getQq()
                .equals(other.getQq())) {
            return false;
        }
        // Unknown fields count as well, so messages that differ only in unrecognised data are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * The memoized value 0 stands for not yet computed, so a hash that really comes out as 0 is
     * recomputed on each call without any change in result.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor keeps messages of different types with the same field values
        // from hashing alike.
        hash = (19 * hash) + getDescriptor().hashCode();
        // Field 1 adds to the hash only when it is set, which matches equals treating presence as
        // part of the value. Each string field always adds, even when it is empty.
        if (hasResponse()) {
            hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
            hash = (53 * hash) + getResponse().hashCode();
        }
        hash = (37 * hash) + ALIPAY_FIELD_NUMBER;
        hash = (53 * hash) + getAlipay().hashCode();
        hash = (37 * hash) + WECHAT_FIELD_NUMBER;
        hash = (53 * hash) + getWechat().hashCode();
        hash = (37 * hash) + APPLE_FIELD_NUMBER;
        hash = (53 * hash) + getApple().hashCode();
        hash = (37 * hash) + QQ_FIELD_NUMBER;
        hash = (53 * hash) + getQq().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload ends in PARSER, and so in the private stream
     * constructor.
     */
    public static GetThirdBindInfoResponse parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GetThirdBindInfoResponse parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetThirdBindInfoResponse parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GetThirdBindInfoResponse parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static GetThirdBindInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static GetThirdBindInfoResponse parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The stream forms rethrow the underlying IOException instead of wrapping it in
     * InvalidProtocolBufferException.
     */
    public static GetThirdBindInfoResponse parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GetThirdBindInfoResponse parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static GetThirdBindInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static GetThirdBindInfoResponse parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static GetThirdBindInfoResponse parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static GetThirdBindInfoResponse parseFrom(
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
    /**
     * DEFAULT_INSTANCE.toBuilder takes the empty-Builder branch, so a new builder starts with
     * every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Starts empty and merges the prototype, so the proto3 merge rules apply: empty strings in the
     * prototype are not copied.
     */
    public static Builder newBuilder(GetThirdBindInfoResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skipping the merge for the default instance avoids pointless work, since merging a
        // default message changes nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent gets change notices from this builder when it is nested inside another message's
     * builder.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 获取第三方绑定信息返回
     * </pre>
     *
     * Protobuf type {@code GetThirdBindInfoResponse}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            GetThirdBindInfoResponseOrBuilder {
        /**
         * The Builder holds the same five fields in mutable form; the response field may live
         * either in response_ or in the nested responseBuilder_, but never in both at once.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_GetThirdBindInfoResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_GetThirdBindInfoResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GetThirdBindInfoResponse.class, Builder.class);
        }

        // Construct using com.galmevik.proto.GetThirdBindInfoResponse.newBuilder()
        private Builder() {
            // A standalone builder with no parent to notify.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // Links this builder to an enclosing builder so that its edits mark the parent as
            // changed.
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (GetThirdBindInfoResponse.alwaysUseFieldBuilders) {
            }
        }
        /**
         * Drops any nested response builder as well as the value, so the next getResponseBuilder
         * starts over from the default BaseResponse.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (responseBuilder_ == null) {
                response_ = null;
            } else {
                response_ = null;
                responseBuilder_ = null;
            }
            alipay_ = "";

            wechat_ = "";

            apple_ = "";

            qq_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_GetThirdBindInfoResponse_descriptor;
        }

        @Override
        public GetThirdBindInfoResponse getDefaultInstanceForType() {
            return GetThirdBindInfoResponse.getDefaultInstance();
        }

        /**
         * Since isInitialized always returns true for this message, the exception branch is not
         * taken in practice.
         */
        @Override
        public GetThirdBindInfoResponse build() {
            GetThirdBindInfoResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the builder state into a new message; sharing the string objects is safe because
         * both String and ByteString are immutable.
         */
        @Override
        public GetThirdBindInfoResponse buildPartial() {
            GetThirdBindInfoResponse result = new GetThirdBindInfoResponse(this);
            // When a nested builder exists, its current content is built now, so later edits
            // through that builder do not reach this result.
            if (responseBuilder_ == null) {
                result.response_ = response_;
            } else {
                result.response_ = responseBuilder_.build();
            }
            result.alipay_ = alipay_;
            result.wechat_ = wechat_;
            result.apple_ = apple_;
            result.qq_ = qq_;
            // Tells the base class that a message was built, so that the next change notifies the
            // parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }
        /**
         * These overrides only call the superclass; they exist so that the methods return this
         * Builder type for chaining.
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
        /**
         * A message of the same type takes the field-by-field typed merge; any other message goes
         * through the reflective merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof GetThirdBindInfoResponse) {
                return mergeFrom((GetThirdBindInfoResponse)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges the other message into this one: the response is merged recursively, while each
         * string is overwritten only if the other value is non-empty, so an empty string there
         * never clears a value here. For example, if field 2 holds "a" here and "" in other, it
         * stays "a".
         */
        public Builder mergeFrom(GetThirdBindInfoResponse other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == GetThirdBindInfoResponse.getDefaultInstance()) {
                return this;
            }
            // Uses mergeResponse rather than a set, so existing sub-fields in this builder's
            // response survive unless other supplies them.
            if (other.hasResponse()) {
                mergeResponse(other.getResponse());
            }
            // Copies the raw field object, String or ByteString, so the other message's cached
            // form carries over without a conversion.
            if (!other.getAlipay().isEmpty()) {
                alipay_ = other.alipay_;
                onChanged();
            }
            if (!other.getWechat().isEmpty()) {
                wechat_ = other.wechat_;
                onChanged();
            }
            if (!other.getApple().isEmpty()) {
                apple_ = other.apple_;
                onChanged();
            }
            if (!other.getQq().isEmpty()) {
                qq_ = other.qq_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's set rather than replacing it.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * There are no required fields, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full message from the stream and merges it in; on a parse error, whatever was
         * read before the failure is still merged before the exception reaches the caller.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GetThirdBindInfoResponse parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partial message attached by the parsing constructor is recovered here so
                // that the finally block can merge it.
                parsedMessage = (GetThirdBindInfoResponse) e.getUnfinishedMessage();
                // If the failure wrapped an IOException, the original IOException is thrown
                // instead of the wrapper.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Plain value of field 1, used only while responseBuilder_ is null; once the nested
         * builder exists, this field stays null.
         */
        private BaseResponse response_;
        /**
         * Created lazily by getResponseFieldBuilder the first time a mutable BaseResponse builder
         * is asked for; from then on it owns the value.
         */
        private SingleFieldBuilderV3<
                BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
        /**
         * <pre>
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         *
         * @return Whether the response field is set.
         */
        public boolean hasResponse() {
            // Either storage place counts as set, since only one of them is in use at a time.
            return responseBuilder_ != null || response_ != null;
        }
        /**
         * <pre>
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         *
         * @return The response.
         */
        public BaseResponse getResponse() {
            // Reads from whichever storage place is active; with a nested builder this builds its
            // current content into a message.
            if (responseBuilder_ == null) {
                return response_ == null ? BaseResponse.getDefaultInstance() : response_;
            } else {
                return responseBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder setResponse(BaseResponse value) {
            // A null value is rejected in the plain branch; in the nested-builder branch the null
            // check is left to SingleFieldBuilderV3.
            if (responseBuilder_ == null) {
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
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder setResponse(
                BaseResponse.Builder builderForValue) {
            // The passed builder is built at once, so later edits to it do not reach this field.
            if (responseBuilder_ == null) {
                response_ = builderForValue.build();
                onChanged();
            } else {
                responseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder mergeResponse(BaseResponse value) {
            // With an existing value, the two are combined through a BaseResponse builder so that
            // fields set in value win and the rest are kept; with no value yet, value is taken as
            // is.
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
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public Builder clearResponse() {
            // Clearing also throws away any nested builder, which puts the field back in
            // plain-value mode.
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
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public BaseResponse.Builder getResponseBuilder() {

            // Handing out a mutable builder counts as a change, since the caller may edit through
            // it at any time.
            onChanged();
            return getResponseFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        public BaseResponseOrBuilder getResponseOrBuilder() {
            // Gives a read-only view without forcing the switch to a nested builder.
            if (responseBuilder_ != null) {
                return responseBuilder_.getMessageOrBuilder();
            } else {
                return response_ == null ?
                        BaseResponse.getDefaultInstance() : response_;
            }
        }
        /**
         * <pre>
         * 基础返回对象
         * </pre>
         *
         * <code>.BaseResponse response = 1;</code>
         */
        private SingleFieldBuilderV3<
                BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>
        getResponseFieldBuilder() {
            // On first use, seeds the nested builder with the current value (or the default if
            // unset) and links it to this builder's parent for change notices.
            if (responseBuilder_ == null) {
                responseBuilder_ = new SingleFieldBuilderV3<>(
                        getResponse(),
                        getParentForChildren(),
                        isClean());
                // Clearing response_ keeps a single owner for the value; hasResponse and
                // getResponse then read only the nested builder.
                response_ = null;
            }
            return responseBuilder_;
        }

        /**
         * Same String/ByteString storage as in the message, starting empty; the setters below may
         * store either form.
         */
        private Object alipay_ = "";
        /**
         * @return The alipay.
         */
        public String getAlipay() {
            // Decodes and caches the String form, so repeated reads after setAlipayBytes decode
            // only once.
            Object ref = alipay_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                alipay_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * @return The bytes for alipay.
         */
        public ByteString
        getAlipayBytes() {
            Object ref = alipay_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                alipay_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * @param value The alipay to set.
         * @return This builder for chaining.
         */
        public Builder setAlipay(
                String value) {
            // Null is rejected here; use clearAlipay to reset to the default.
            if (value == null) {
                throw new NullPointerException();
            }

            alipay_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearAlipay() {

            // Resets to the default instance's value, which the no-arg constructor sets to the
            // empty string.
            alipay_ = getDefaultInstance().getAlipay();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for alipay to set.
         * @return This builder for chaining.
         */
        public Builder setAlipayBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected before it is stored, so getAlipay can always decode the
            // bytes.
            checkByteStringIsUtf8(value);

            alipay_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 3 in builder form, with the same lazy conversion, null rejection, UTF-8 check and
         * clear-to-default rules as field 2 above.
         */
        private Object wechat_ = "";
        /**
         * @return The wechat.
         */
        public String getWechat() {
            Object ref = wechat_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                wechat_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * @return The bytes for wechat.
         */
        public ByteString
        getWechatBytes() {
            Object ref = wechat_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                wechat_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * @param value The wechat to set.
         * @return This builder for chaining.
         */
        public Builder setWechat(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            wechat_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearWechat() {

            wechat_ = getDefaultInstance().getWechat();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for wechat to set.
         * @return This builder for chaining.
         */
        public Builder setWechatBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            wechat_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 4 in builder form, with the same lazy conversion, null rejection, UTF-8 check and
         * clear-to-default rules as field 2 above.
         */
        private Object apple_ = "";
        /**
         * @return The apple.
         */
        public String getApple() {
            Object ref = apple_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                apple_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * @return The bytes for apple.
         */
        public ByteString
        getAppleBytes() {
            Object ref = apple_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                apple_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * @param value The apple to set.
         * @return This builder for chaining.
         */
        public Builder setApple(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            apple_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearApple() {

            apple_ = getDefaultInstance().getApple();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for apple to set.
         * @return This builder for chaining.
         */
        public Builder setAppleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            apple_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 5 in builder form, with the same lazy conversion, null rejection, UTF-8 check and
         * clear-to-default rules as field 2 above.
         */
        private Object qq_ = "";
        /**
         * @return The qq.
         */
        public String getQq() {
            Object ref = qq_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                qq_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * @return The bytes for qq.
         */
        public ByteString
        getQqBytes() {
            Object ref = qq_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                qq_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * @param value The qq to set.
         * @return This builder for chaining.
         */
        public Builder setQq(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            qq_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearQq() {

            qq_ = getDefaultInstance().getQq();
            onChanged();
            return this;
        }
        /**
         * @param value The bytes for qq to set.
         * @return This builder for chaining.
         */
        public Builder setQqBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            qq_ = value;
            onChanged();
            return this;
        }
        /**
         * Replaces the whole unknown-field set, unlike mergeUnknownFields, which adds to it.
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
    }

    /**
     * Shared empty message; newBuilder starts from it, and equality with it lets mergeFrom and
     * toBuilder skip work.
     */
    private static final GetThirdBindInfoResponse DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new GetThirdBindInfoResponse();
    }

    public static GetThirdBindInfoResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single stateless parser shared by all callers; each call builds a new message through the
     * stream constructor.
     */
    private static final Parser<GetThirdBindInfoResponse>
            PARSER = new AbstractParser<GetThirdBindInfoResponse>() {
        @Override
        public GetThirdBindInfoResponse parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new GetThirdBindInfoResponse(input, extensionRegistry);
        }
    };

    /**
     * Returns the same parser as getParserForType, which nested-message parsing such as
     * BaseResponse.parser() also uses.
     */
    public static Parser<GetThirdBindInfoResponse> parser() {
        return PARSER;
    }

    @Override
    public Parser<GetThirdBindInfoResponse> getParserForType() {
        return PARSER;
    }

    /**
     * Instance-side access to the same shared default message, used by generic code that holds
     * only an instance.
     */
    @Override
    public GetThirdBindInfoResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
