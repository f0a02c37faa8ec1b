/*
 * BindEmailRequest is an immutable protobuf message with three fields: an optional BaseRequest
 * auth submessage, an email string and an int code. Bytes come in through PARSER, which drives the
 * private stream constructor to read tagged fields one by one. writeTo and getSerializedSize apply
 * the same rules and emit only fields that differ from their defaults. The nested Builder holds
 * mutable copies of the fields, and buildPartial copies them into a new message. Email is kept as
 * either a String or UTF-8 bytes, and each accessor swaps in the form it was asked for.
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

public final class BindEmailRequest extends GeneratedMessageV3 implements BindEmailRequestOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int AUTH_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent. getAuth substitutes BaseRequest's default instance, so
     * callers never receive null; only hasAuth tells absent from present-but-empty.
     */
    private BaseRequest auth_;

    public boolean hasAuth() {
        return this.auth_ != null;
    }

    public BaseRequest getAuth() {
        return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
    }

    public BaseRequestOrBuilder getAuthOrBuilder() {
        return this.getAuth();
    }

    public static final int EMAIL_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. It is volatile so a converted form written back
     * by one thread is seen whole by others.
     */
    private volatile Object email_;

    public String getEmail() {
        Object ref = this.email_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            // Decoding happens once, and the String replaces the bytes, so later calls take the
            // String branch.
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.email_ = s;
            return s;
        }
    }

    public ByteString getEmailBytes() {
        Object ref = this.email_;
        if (ref instanceof String) {
            // Encoding caches the bytes in place of the String. Alternating getEmail and
            // getEmailBytes therefore converts back and forth each time.
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.email_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public static final int CODE_FIELD_NUMBER = 3;
    /**
     * Zero counts as unset: writeTo, getSerializedSize and Builder.mergeFrom all skip it.
     */
    private int code_;

    public int getCode() {
        return this.code_;
    }

    /**
     * The value -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Only the base state is set here; buildPartial assigns the three fields right after.
     */
    private BindEmailRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the starting state for parsing: auth is null, email is
     * empty and code is 0.
     */
    private BindEmailRequest() {
        this.email_ = "";
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new BindEmailRequest();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until the end of input or an end-group tag, filling the fields of this
     * new instance.
     */
    private BindEmailRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    // readTag returns 0 at the end of input, which falls through to done = true.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // A tag packs (field number << 3) | wire type, so 10 = 1<<3 | 2 is field
                        // 1, auth, length-delimited.
                        if (tag == 10) {
                            BaseRequest.Builder subBuilder = null;
                            // A repeated auth occurrence is merged into the earlier one rather
                            // than replacing it. For example, if the first sets one BaseRequest
                            // field and the second sets another, the result keeps both.
                            if (this.auth_ != null) {
                                subBuilder = this.auth_.toBuilder();
                            }

                            this.auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.auth_);
                                this.auth_ = subBuilder.buildPartial();
                            }
                            continue;
                        }

                        // 18 = 2<<3 | 2 is the email string. readStringRequireUtf8 rejects invalid
                        // UTF-8, and the last occurrence wins.
                        if (tag == 18) {
                            this.email_ = input.readStringRequireUtf8();
                            continue;
                        }

                        // 24 = 3<<3 | 0 is code as a varint; the last occurrence wins.
                        if (tag == 24) {
                            this.code_ = input.readInt32();
                            continue;
                        }

                        // Unrecognised tags are kept in unknownFields so they are written back on
                        // reserialization. A false return, for an end-group tag, stops the loop.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }

                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so Builder.mergeFrom can still merge what was
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the unfinished message carries the unknown fields
                // gathered so far.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_BindEmailRequest_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_BindEmailRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(BindEmailRequest.class, BindEmailRequest.Builder.class);
    }

    /**
     * No field is required, so the unset state always resolves to 1 (true).
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields 1, 2 and 3 in order, then unknown fields. For email "a@b", code 5 and no auth,
     * it writes tag 18, length 3, the three bytes, then tag 24 and 5.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.auth_ != null) {
            output.writeMessage(1, this.getAuth());
        }

        // The emptiness test caches the bytes form, so writeString can then emit those bytes
        // without encoding them again.
        if (!this.getEmailBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.email_);
        }

        if (this.code_ != 0) {
            output.writeInt32(3, this.code_);
        }

        this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // The size is cached because fields do not change after construction, and -1 marks it as
        // not yet computed.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.auth_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getAuth());
            }

            // These conditions mirror writeTo so the size matches the bytes written. For the
            // "a@b", code 5 example: 1 tag + 1 length + 3 bytes = 5, plus 1 tag + 1 varint = 2,
            // giving 7.
            if (!this.getEmailBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.email_);
            }

            if (this.code_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.code_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Auth values are compared only when both sides have one. Email is compared as decoded text,
     * so String versus ByteString storage makes no difference.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof BindEmailRequest)) {
            return super.equals(obj);
        } else {
            BindEmailRequest other = (BindEmailRequest)obj;
            if (this.hasAuth() != other.hasAuth()) {
                return false;
            } else if (this.hasAuth() && !this.getAuth().equals(other.getAuth())) {
                return false;
            } else if (!this.getEmail().equals(other.getEmail())) {
                return false;
            } else if (this.getCode() != other.getCode()) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Zero marks the hash as not yet computed. Each field number is mixed in before its value, and
     * auth contributes only when present, so an absent auth and an empty present auth hash
     * differently.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (this.hasAuth()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getAuth().hashCode();
            }

            hash = hash * 37 + 2;
            hash = hash * 53 + this.getEmail().hashCode();
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Every parseFrom overload delegates to PARSER. The stream variants use parseWithIOException
     * so I/O failures surface as IOException.
     */
    public static BindEmailRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindEmailRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindEmailRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindEmailRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindEmailRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static BindEmailRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static BindEmailRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BindEmailRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * First reads a varint length prefix and then exactly that many bytes, which lets several
     * messages share one stream.
     */
    public static BindEmailRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static BindEmailRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static BindEmailRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static BindEmailRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public BindEmailRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    public static BindEmailRequest.Builder newBuilder() {
        // The default instance's toBuilder yields a fresh empty Builder, which mergeFrom in the
        // next overload fills from the prototype.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static BindEmailRequest.Builder newBuilder(BindEmailRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public BindEmailRequest.Builder toBuilder() {
        // The default instance has nothing to merge, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE ? new BindEmailRequest.Builder() : (new BindEmailRequest.Builder()).mergeFrom(this);
    }

    /**
     * The parent passed in receives change notifications from this builder.
     */
    protected BindEmailRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        BindEmailRequest.Builder builder = new BindEmailRequest.Builder(parent);
        return builder;
    }

    public static BindEmailRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BindEmailRequest> parser() {
        return PARSER;
    }

    public Parser<BindEmailRequest> getParserForType() {
        return PARSER;
    }

    public BindEmailRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private static final BindEmailRequest DEFAULT_INSTANCE = new BindEmailRequest();
    /**
     * The parser returns messages without an initialization check; the parseFrom wrappers perform
     * that check.
     */
    private static final Parser<BindEmailRequest> PARSER = new AbstractParser<BindEmailRequest>() {
        public BindEmailRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new BindEmailRequest(input, extensionRegistry);
        }
    };

    /**
     * Mutable counterpart of the message. Auth lives in exactly one of auth_ or authBuilder_: once
     * the field builder exists, auth_ is set to null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<BindEmailRequest.Builder> implements BindEmailRequestOrBuilder {
        private BaseRequest auth_;
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;

        public boolean hasAuth() {
            return this.authBuilder_ != null || this.auth_ != null;
        }

        public BaseRequest getAuth() {
            if (this.authBuilder_ == null) {
                return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
            } else {
                return this.authBuilder_.getMessage();
            }
        }

        /**
         * The null check guards only the plain path. With a nested builder active, the value goes
         * to SingleFieldBuilderV3.setMessage instead.
         */
        public BindEmailRequest.Builder setAuth(BaseRequest value) {
            if (this.authBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.auth_ = value;
                this.onChanged();
            } else {
                this.authBuilder_.setMessage(value);
            }

            return this;
        }

        public BindEmailRequest.Builder setAuth(BaseRequest.Builder builderForValue) {
            if (this.authBuilder_ == null) {
                this.auth_ = builderForValue.build();
                this.onChanged();
            } else {
                this.authBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * An existing auth is merged field by field with value; otherwise value is adopted as it
         * is.
         */
        public BindEmailRequest.Builder mergeAuth(BaseRequest value) {
            if (this.authBuilder_ == null) {
                if (this.auth_ != null) {
                    this.auth_ = BaseRequest.newBuilder(this.auth_).mergeFrom(value).buildPartial();
                } else {
                    this.auth_ = value;
                }

                this.onChanged();
            } else {
                this.authBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * With a nested builder active, it is dropped, so later edits to a BaseRequest.Builder
         * obtained earlier no longer affect this builder.
         */
        public BindEmailRequest.Builder clearAuth() {
            if (this.authBuilder_ == null) {
                this.auth_ = null;
                this.onChanged();
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches auth to nested-builder mode. Edits made through the returned builder show up at
         * buildPartial.
         */
        public BaseRequest.Builder getAuthBuilder() {
            this.onChanged();
            return this.getAuthFieldBuilder().getBuilder();
        }

        public BaseRequestOrBuilder getAuthOrBuilder() {
            if (this.authBuilder_ != null) {
                return this.authBuilder_.getMessageOrBuilder();
            } else {
                return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
            }
        }

        /**
         * Created lazily from the current auth value. auth_ is then set to null so authBuilder_
         * becomes its only holder.
         */
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
            if (this.authBuilder_ == null) {
                this.authBuilder_ = new SingleFieldBuilderV3<>(this.getAuth(), this.getParentForChildren(), this.isClean());
                this.auth_ = null;
            }

            return this.authBuilder_;
        }

        /**
         * Uses the same String/ByteString dual storage as the message, converted lazily by the two
         * getters below.
         */
        private Object email_ = "";

        public String getEmail() {
            Object ref = this.email_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.email_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getEmailBytes() {
            Object ref = this.email_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.email_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public BindEmailRequest.Builder setEmail(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.email_ = value;
                this.onChanged();
                return this;
            }
        }

        public BindEmailRequest.Builder clearEmail() {
            // The default instance's email is empty, so this resets email to "".
            this.email_ = BindEmailRequest.getDefaultInstance().getEmail();
            this.onChanged();
            return this;
        }

        public BindEmailRequest.Builder setEmailBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Rejects bytes that are not valid UTF-8 before storing them, matching the check
                // the parser applies.
                BindEmailRequest.checkByteStringIsUtf8(value);
                this.email_ = value;
                this.onChanged();
                return this;
            }
        }

        private int code_;

        public int getCode() {
            return this.code_;
        }

        public BindEmailRequest.Builder setCode(int value) {
            this.code_ = value;
            this.onChanged();
            return this;
        }

        public BindEmailRequest.Builder clearCode() {
            this.code_ = 0;
            this.onChanged();
            return this;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_BindEmailRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_BindEmailRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(BindEmailRequest.class, BindEmailRequest.Builder.class);
        }

        private Builder() {
            this.email_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * The parent is notified through onChanged when fields change.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.email_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets every field to its default and discards any nested auth builder.
         */
        public BindEmailRequest.Builder clear() {
            super.clear();
            if (this.authBuilder_ == null) {
                this.auth_ = null;
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }

            this.email_ = "";
            this.code_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_BindEmailRequest_descriptor;
        }

        public BindEmailRequest getDefaultInstanceForType() {
            return BindEmailRequest.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this message, so build returns whatever buildPartial
         * produced.
         */
        public BindEmailRequest build() {
            BindEmailRequest result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies the current values into a new message. The email object is passed across
         * unchanged, while a nested auth builder is built into a BaseRequest first.
         */
        public BindEmailRequest buildPartial() {
            BindEmailRequest result = new BindEmailRequest(this);
            if (this.authBuilder_ == null) {
                result.auth_ = this.auth_;
            } else {
                result.auth_ = this.authBuilder_.build();
            }

            result.email_ = this.email_;
            result.code_ = this.code_;
            this.onBuilt();
            return result;
        }

        public BindEmailRequest.Builder clone() {
            return super.clone();
        }

        public BindEmailRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public BindEmailRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public BindEmailRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public BindEmailRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public BindEmailRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of other types go through the reflective merge in the superclass.
         */
        public BindEmailRequest.Builder mergeFrom(Message other) {
            if (other instanceof BindEmailRequest) {
                return this.mergeFrom((BindEmailRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Auth is merged, but email and code overwrite only when non-default in other, so a merge
         * can never clear them. For example, if this code is 7 and other's is 0, it stays 7.
         */
        public BindEmailRequest.Builder mergeFrom(BindEmailRequest other) {
            if (other == BindEmailRequest.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasAuth()) {
                    this.mergeAuth(other.getAuth());
                }

                if (!other.getEmail().isEmpty()) {
                    // Copies the stored object directly, avoiding a String/bytes conversion.
                    this.email_ = other.email_;
                    this.onChanged();
                }

                if (other.getCode() != 0) {
                    this.setCode(other.getCode());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a new message and merges it in. On failure, the partial message is merged in
         * the finally block before the exception propagates.
         */
        public BindEmailRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            BindEmailRequest parsedMessage = null;

            try {
                parsedMessage = BindEmailRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (BindEmailRequest)e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse error wraps one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public final BindEmailRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final BindEmailRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
