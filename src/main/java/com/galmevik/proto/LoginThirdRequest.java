/*
 * Holds a login request with four fields (an auth sub-message, a code string, a platform number
 * and an app id enum number) and converts it to and from the protocol buffer wire format. Bytes
 * come in through PARSER, whose private constructor reads tags into the fields, and every static
 * parseFrom overload goes through that parser. Values are set on the nested Builder and copied
 * into a new message by buildPartial. Once built, a message caches its serialized size, its hash,
 * its initialization check and a converted form of the code field on itself.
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

public final class LoginThirdRequest extends GeneratedMessageV3 implements LoginThirdRequestOrBuilder {
    /**
     * Wire field numbers. A tag is the field number shifted left three bits, plus the wire type,
     * so APP_ID with varint type 0 gives (4 << 3) | 0 = 32, the value the parsing constructor
     * tests.
     */
    public static final int APP_ID_FIELD_NUMBER = 4;
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int PLATFORM_FIELD_NUMBER = 3;
    /**
     * Shared empty message, set in the static block. toBuilder and Builder.mergeFrom compare
     * against it by identity to skip copying.
     */
    private static final LoginThirdRequest DEFAULT_INSTANCE;
    /**
     * Single parser for this type. parsePartialFrom builds the message through the parsing
     * constructor without an initialization check; the library's parseFrom paths add that check,
     * which always passes here.
     */
    private static final Parser<LoginThirdRequest> PARSER = new AbstractParser<LoginThirdRequest>() {

        @Override
        public LoginThirdRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new LoginThirdRequest(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    /**
     * Raw enum number as read or set. It may be a number with no Appid constant, and it is still
     * kept and written back.
     */
    private int appId_;
    /**
     * Null means the field is absent; getAuth substitutes BaseRequest's default instance so
     * callers never see null.
     */
    private BaseRequest auth_;
    /**
     * Holds either a String or a ByteString. Each getter swaps in the form it returns, so repeated
     * calls of the same getter convert only once.
     */
    private volatile Object code_;
    /**
     * Tri-state cache: -1 not yet checked, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    private int platform_;

    static {
        DEFAULT_INSTANCE = new LoginThirdRequest();
    }

    /**
     * Used by Builder.buildPartial, which assigns the field values after this returns.
     */
    private LoginThirdRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets proto3 defaults: empty code and app id 0. auth_ stays null and platform_ stays 0 as
     * Java defaults.
     */
    private LoginThirdRequest() {
        this.memoizedIsInitialized = -1;
        this.code_ = "";
        this.appId_ = 0;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new LoginThirdRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until end of input or an end-group tag. A null registry skips the loop
     * and throws NullPointerException.
     */
    private LoginThirdRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // Tag 0 marks the end of the input.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            BaseRequest.Builder subBuilder = null;
                            // If auth appears twice in the input, the second copy is merged into
                            // the first rather than replacing it.
                            if (this.auth_ != null) {
                                subBuilder = this.auth_.toBuilder();
                            }
                            this.auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.auth_);
                                this.auth_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 18) {
                            // Tag 18 is field 2, length-delimited. readStringRequireUtf8 rejects
                            // bytes that are not valid UTF-8, so code_ always holds valid text
                            // after parsing.
                            this.code_ = input.readStringRequireUtf8();
                        } else if (tag == 24) {
                            // Tag 24 is field 3 as a varint, (3 << 3) | 0.
                            this.platform_ = input.readUInt32();
                        } else if (tag == 32) {
                            // readEnum returns the raw number, so an unknown app id such as 99 is
                            // kept as 99 rather than dropped.
                            this.appId_ = input.readEnum();
                        } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so callers such as Builder.mergeFrom
                        // can recover the fields read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_LoginThirdRequest_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_LoginThirdRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(LoginThirdRequest.class, Builder.class);
    }

    @Override
    public boolean hasAuth() {
        return this.auth_ != null;
    }

    /**
     * Never returns null. When unset, it returns BaseRequest's default instance, and hasAuth is
     * the only way to tell the two cases apart.
     */
    @Override
    public BaseRequest getAuth() {
        BaseRequest baseRequest = this.auth_;
        return baseRequest == null ? BaseRequest.getDefaultInstance() : baseRequest;
    }

    @Override
    public BaseRequestOrBuilder getAuthOrBuilder() {
        return getAuth();
    }

    /**
     * The cast is safe because code_ only ever holds a String or a ByteString. After this call
     * code_ holds the String, so the next call returns it directly.
     */
    @Override
    public String getCode() {
        Object ref = this.code_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.code_ = s;
        return s;
    }

    /**
     * Encodes the String as UTF-8 once and keeps the bytes. For example, "ab" becomes a two-byte
     * ByteString that later calls return unchanged.
     */
    @Override
    public ByteString getCodeBytes() {
        Object ref = this.code_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bytes = ByteString.copyFromUtf8((String) ref);
        this.code_ = bytes;
        return bytes;
    }

    @Override
    public int getPlatform() {
        return this.platform_;
    }

    @Override
    public int getAppIdValue() {
        return this.appId_;
    }

    /**
     * Maps numbers with no Appid constant to UNRECOGNIZED. getAppIdValue still returns the raw
     * number.
     */
    @Override
    public Appid getAppId() {
        Appid result = Appid.valueOf(this.appId_);
        return result == null ? Appid.UNRECOGNIZED : result;
    }

    /**
     * No field is required, so the first check stores 1 and every later call returns true.
     */
    @Override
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
     * Writes fields in ascending field-number order and skips those at their default value, so an
     * all-default message with no unknown fields writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.auth_ != null) {
            output.writeMessage(1, getAuth());
        }
        // The getCodeBytes call turns code_ into a ByteString, so writeString writes those cached
        // bytes without encoding again.
        if (!getCodeBytes().isEmpty()) {
            writeString(output,2, this.code_);

        }
        int platform = this.platform_;
        if (platform != 0) {
            output.writeUInt32(3, platform);
        }
        // The app id is left out when it equals Jspp's number. Any other number is written,
        // including one with no Appid constant.
        if (this.appId_ != Appid.Jspp.getNumber()) {
            output.writeEnum(4, this.appId_);
        }
        // Unknown fields kept from parsing are written after the known ones, so they survive a
        // parse-and-write round trip.
        this.unknownFields.writeTo(output);
    }

    /**
     * Must test exactly the same skip conditions as writeTo, or the length prefix written before a
     * nested or delimited message will not match the bytes that follow. -1 means not yet computed.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (this.auth_ != null) {
            total = 0 + CodedOutputStream.computeMessageSize(1, getAuth());
        }
        if (!getCodeBytes().isEmpty()) {
            total += computeStringSize(2, this.code_);
        }
        int platform = this.platform_;
        if (platform != 0) {
            total += CodedOutputStream.computeUInt32Size(3, platform);
        }
        if (this.appId_ != Appid.Jspp.getNumber()) {
            total += CodedOutputStream.computeEnumSize(4, this.appId_);
        }
        int serializedSize = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares fields by value, with the app id compared by raw number. Two messages that differ
     * only in unknown fields are not equal. For objects of other types it defers to the
     * superclass.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginThirdRequest)) {
            return super.equals(obj);
        }
        LoginThirdRequest other = (LoginThirdRequest) obj;
        if (hasAuth() != other.hasAuth()) {
            return false;
        }
        if ((hasAuth() && !getAuth().equals(other.getAuth())) || !getCode().equals(other.getCode()) || getPlatform() != other.getPlatform() || this.appId_ != other.appId_ || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * A memoized value of 0 means not yet computed, so a hash that happens to be 0 is recomputed
     * on every call.
     */
    @Override
    public int hashCode() {
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Each present field adds (field number * 37 + field number) * 53 plus its value hash.
        // Auth is included only when set; the other fields are always included.
        int hash = getDescriptor().hashCode() + 779;
        if (hasAuth()) {
            hash = (((hash * 37) + 1) * 53) + getAuth().hashCode();
        }
        hash = (((((((((hash * 37) + 2) * 53) + getCode().hashCode()) * 37) + 3) * 53) + getPlatform()) * 37) + 4;
        hash = (((hash * 53) + this.appId_) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * These overloads all go through PARSER. The byte-based forms throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static LoginThirdRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginThirdRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoginThirdRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginThirdRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoginThirdRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginThirdRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream forms report malformed input as an IOException through parseWithIOException.
     */
    public static LoginThirdRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoginThirdRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes as one message, so several
     * messages can share one stream.
     */
    public static LoginThirdRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LoginThirdRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoginThirdRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoginThirdRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from the default instance yields a Builder with every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(LoginThirdRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it skips the mergeFrom pass.
     */
    @Override
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart of the message. At most one of auth_ and authBuilder_ carries the auth
     * value: once getAuthFieldBuilder creates authBuilder_, auth_ is set to null and every auth
     * method checks authBuilder_ first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LoginThirdRequestOrBuilder {
        private int appId_;
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
        private BaseRequest auth_;
        private Object code_;
        private int platform_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_LoginThirdRequest_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_LoginThirdRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(LoginThirdRequest.class, Builder.class);
        }

        private Builder() {
            this.code_ = "";
            this.appId_ = 0;
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.code_ = "";
            this.appId_ = 0;
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Drops authBuilder_ along with auth_, so a sub-builder handed out earlier no longer
         * affects this Builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (this.authBuilder_ == null) {
                this.auth_ = null;
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }
            this.code_ = "";
            this.platform_ = 0;
            this.appId_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_LoginThirdRequest_descriptor;
        }

        @Override
        public LoginThirdRequest getDefaultInstanceForType() {
            return LoginThirdRequest.getDefaultInstance();
        }

        @Override
        public LoginThirdRequest build() {
            LoginThirdRequest result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies fields into a new message without an initialization check. If a field builder
         * exists, its built result is used instead of auth_.
         */
        @Override
        public LoginThirdRequest buildPartial() {
            LoginThirdRequest result = new LoginThirdRequest(this);
            if (this.authBuilder_ == null) {
                result.auth_ = this.auth_;
            } else {
                result.auth_ = this.authBuilder_.build();
            }
            result.code_ = this.code_;
            result.platform_ = this.platform_;
            result.appId_ = this.appId_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Same-type messages take the typed fast path; other Message types are merged field by
         * field through descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof LoginThirdRequest) {
                return mergeFrom((LoginThirdRequest) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Only fields holding non-default values overwrite this Builder, so merging a message with
         * an empty code keeps the code already set here. Auth is merged into the existing value
         * rather than replaced.
         */
        public Builder mergeFrom(LoginThirdRequest other) {
            if (other == LoginThirdRequest.getDefaultInstance()) {
                return this;
            }
            if (other.hasAuth()) {
                mergeAuth(other.getAuth());
            }
            if (!other.getCode().isEmpty()) {
                // The getCode call above leaves other.code_ as a String, and that String is what
                // gets copied here.
                this.code_ = other.code_;
                onChanged();
            }
            if (other.getPlatform() != 0) {
                setPlatform(other.getPlatform());
            }
            // Copies the app id whenever it is nonzero, including numbers that have no Appid
            // constant.
            if (other.appId_ != 0) {
                setAppIdValue(other.getAppIdValue());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Whether parsing succeeds or fails, the finally block merges whatever was parsed into
         * this Builder. A truncated stream therefore still leaves its earlier fields applied when
         * the IOException propagates.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            LoginThirdRequest parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was parsed before the failure.
                parsedMessage = (LoginThirdRequest) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasAuth() {
            // True when either slot is filled. An auth sub-builder obtained through getAuthBuilder
            // counts as set even if nothing was changed on it.
            return (this.authBuilder_ == null && this.auth_ == null) ? false : true;
        }

        @Override
        public BaseRequest getAuth() {
            SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> singleFieldBuilderV3 = this.authBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessage();
            }
            BaseRequest baseRequest = this.auth_;
            return baseRequest == null ? BaseRequest.getDefaultInstance() : baseRequest;
        }

        /**
         * With no field builder, a null value throws NullPointerException. With one, the value is
         * handed to setMessage.
         */
        public Builder setAuth(BaseRequest value) {
            if (this.authBuilder_ != null) {
                this.authBuilder_.setMessage(value);
            } else if (value != null) {
                this.auth_ = value;
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * Builds the given builder at once, so later changes to builderForValue are not seen here.
         */
        public Builder setAuth(BaseRequest.Builder builderForValue) {
            if (this.authBuilder_ == null) {
                this.auth_ = builderForValue.build();
                onChanged();
            } else {
                this.authBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing auth, fields set in value overwrite the matching ones and the rest are
         * kept; for example, merging a value that sets only one field leaves the other fields of
         * the current auth intact. With no existing auth, value is taken as is.
         */
        public Builder mergeAuth(BaseRequest value) {
            if (this.authBuilder_ == null) {
                BaseRequest baseRequest = this.auth_;
                if (baseRequest != null) {
                    this.auth_ = BaseRequest.newBuilder(baseRequest).mergeFrom(value).buildPartial();
                } else {
                    this.auth_ = value;
                }
                onChanged();
            } else {
                this.authBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Like clear, this discards any field builder, so edits to a builder returned earlier by
         * getAuthBuilder are lost.
         */
        public Builder clearAuth() {
            if (this.authBuilder_ == null) {
                this.auth_ = null;
                onChanged();
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }
            return this;
        }

        /**
         * Returns a nested builder whose edits flow into this Builder. From this point on, auth
         * lives only in authBuilder_.
         */
        public BaseRequest.Builder getAuthBuilder() {
            onChanged();
            return getAuthFieldBuilder().getBuilder();
        }

        @Override
        public BaseRequestOrBuilder getAuthOrBuilder() {
            SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> singleFieldBuilderV3 = this.authBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            BaseRequest baseRequest = this.auth_;
            return baseRequest == null ? BaseRequest.getDefaultInstance() : baseRequest;
        }

        /**
         * Created lazily and seeded with the current auth, or the default if unset. auth_ is then
         * set to null to keep the single-slot rule.
         */
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
            if (this.authBuilder_ == null) {
                this.authBuilder_ = new SingleFieldBuilderV3<>(getAuth(), getParentForChildren(), isClean());
                this.auth_ = null;
            }
            return this.authBuilder_;
        }

        @Override
        public String getCode() {
            Object ref = this.code_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.code_ = s;
            return s;
        }

        @Override
        public ByteString getCodeBytes() {
            Object ref = this.code_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.code_ = b;
            return b;
        }

        /**
         * Null is rejected with NullPointerException. Any non-null String, including the empty
         * one, is accepted; an empty code is later skipped when writing.
         */
        public Builder setCode(String value) {
            if (value != null) {
                this.code_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets to the default instance's code, which is the empty string set in its constructor.
         */
        public Builder clearCode() {
            this.code_ = LoginThirdRequest.getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        /**
         * Checks the bytes are valid UTF-8 before storing them, matching what the parser enforces
         * on input.
         */
        public Builder setCodeBytes(ByteString value) {
            if (value != null) {
                LoginThirdRequest.checkByteStringIsUtf8(value);
                this.code_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public int getPlatform() {
            return this.platform_;
        }

        public Builder setPlatform(int value) {
            this.platform_ = value;
            onChanged();
            return this;
        }

        public Builder clearPlatform() {
            this.platform_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getAppIdValue() {
            return this.appId_;
        }

        /**
         * Accepts any int without checking it against Appid, so numbers with no constant are
         * stored and later serialized.
         */
        public Builder setAppIdValue(int value) {
            this.appId_ = value;
            onChanged();
            return this;
        }

        @Override
        public Appid getAppId() {
            Appid result = Appid.valueOf(this.appId_);
            return result == null ? Appid.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number. Null throws NullPointerException.
         */
        public Builder setAppId(Appid value) {
            if (value != null) {
                this.appId_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAppId() {
            this.appId_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is required, so a Builder can always be built.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Shared, empty instance, used as the builder starting point and as the value getters fall
     * back to.
     */
    public static LoginThirdRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The same parser instance the static parseFrom methods use.
     */
    public static Parser<LoginThirdRequest> parser() {
        return PARSER;
    }

    @Override
    public Parser<LoginThirdRequest> getParserForType() {
        return PARSER;
    }

    @Override
    public LoginThirdRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
