/*
 * Holds an immutable request message with an optional BaseRequest auth sub-message and three UTF-8
 * string fields (old password, password and confirm password), plus its wire-format parsing,
 * serialization, equality and hashing. Bytes enter through PARSER, which runs the private stream
 * constructor, or through Builder.mergeFrom, which uses that same parser. Builder collects values,
 * and buildPartial copies them into a new instance. Each string field stores either a String or a
 * ByteString, and its getters swap in the other form and cache it on demand. Descriptor and
 * accessor table lookups are delegated to Cmd.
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
 * After construction, only the lazy String/ByteString swaps and the memoized size and hash write
 * to an instance. Value changes go through Builder, obtained from newBuilder or toBuilder.
 */
public final class EditUserInfoDestroyPasswordRequest extends
        GeneratedMessageV3 implements
        EditUserInfoDestroyPasswordRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int AUTH_FIELD_NUMBER = 1;
    /**
     * A null value means the field is absent: hasAuth tests for null, getAuth substitutes the
     * default instance, and writeTo skips it.
     */
    private BaseRequest auth_;
    public static final int OLD_PASSWORD_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a UTF-8 ByteString. The field is volatile so that the converted
     * form a getter writes back is visible to other threads.
     */
    private volatile java.lang.Object oldPassword_;
    public static final int PASSWORD_FIELD_NUMBER = 3;
    private volatile java.lang.Object password_;
    public static final int CONFIRM_PASSWORD_FIELD_NUMBER = 4;
    private volatile java.lang.Object confirmPassword_;
    /**
     * -1 means not yet evaluated, and isInitialized replaces it with 1. Nothing in this class ever
     * sets it to 0.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Leaves every field null. buildPartial fills them right after this call, so the instance
     * should not be used before that.
     */
    private EditUserInfoDestroyPasswordRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts each string at "", which counts as unset, and leaves auth_ null. This state backs
     * DEFAULT_INSTANCE and is the starting point the stream constructor reaches through this().
     */
    private EditUserInfoDestroyPasswordRequest() {
        this.oldPassword_ = "";
        this.password_ = "";
        this.confirmPassword_ = "";
    }

    protected java.lang.Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new EditUserInfoDestroyPasswordRequest();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until the end of input, or until parseUnknownField returns false. When a
     * string field is repeated, the last value wins, while a repeated auth is merged into the
     * earlier one.
     */
    private EditUserInfoDestroyPasswordRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if(extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    // readTag returns 0 at the end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Unrecognised tags are stored in unknownFields, so writeTo emits them
                            // again unchanged.
                            if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // A tag is the field number shifted left by 3, OR the wire type, where 2
                        // means length-delimited. So field 1 gives 8|2 = 10, field 2 gives 16|2 =
                        // 18, field 3 gives 26 and field 4 gives 34.
                        case 10:
                            BaseRequest.Builder subBuilder = null;
                            // When field 1 occurs twice, the second copy is merged over the first
                            // instead of replacing it, so sub-fields set only in the first copy
                            // survive.
                            if(this.auth_ != null) {
                                subBuilder = this.auth_.toBuilder();
                            }

                            this.auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                            if(subBuilder != null) {
                                subBuilder.mergeFrom(this.auth_);
                                this.auth_ = subBuilder.buildPartial();
                            }
                            break;
                        case 18:
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8, so only valid text reaches these fields.
                            this.oldPassword_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.password_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            this.confirmPassword_ = input.readStringRequireUtf8();
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception, so Builder.mergeFrom can
                // still merge whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Wraps any other I/O failure in the declared exception type, again carrying the
                // partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs in finally so that even a failed parse leaves unknownFields holding the
                // tags gathered up to the error.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Also feeds hashCode, so two message types with equal field values still hash differently.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_EditUserInfoDestroyPasswordRequest_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_EditUserInfoDestroyPasswordRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(EditUserInfoDestroyPasswordRequest.class, Builder.class);
    }

    /**
     * Only auth has a presence test. An empty string cannot be told apart from an unset one.
     */
    public boolean hasAuth() {
        return this.auth_ != null;
    }

    public BaseRequest getAuth() {
        // Never returns null: an absent auth yields BaseRequest's default instance.
        return this.auth_ == null?BaseRequest.getDefaultInstance():this.auth_;
    }

    public BaseRequestOrBuilder getAuthOrBuilder() {
        return this.getAuth();
    }

    /**
     * After parsing, the field holds a ByteString. The first call decodes it and caches the
     * String, so later calls return it without decoding.
     */
    public String getOldPassword() {
        Object ref = this.oldPassword_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.oldPassword_ = s;
            return s;
        }
    }

    /**
     * Encodes the String once and caches the ByteString in its place. writeTo and
     * getSerializedSize call this getter, so after serialization the field holds bytes.
     */
    public ByteString getOldPasswordBytes() {
        Object ref = this.oldPassword_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.oldPassword_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Uses the same decode-and-cache scheme as getOldPassword, applied to password_.
     */
    public String getPassword() {
        Object ref = this.password_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.password_ = s;
            return s;
        }
    }

    /**
     * Uses the same encode-and-cache scheme as getOldPasswordBytes, applied to password_.
     */
    public ByteString getPasswordBytes() {
        Object ref = this.password_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.password_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Uses the same decode-and-cache scheme, applied to confirmPassword_.
     */
    public String getConfirmPassword() {
        Object ref = this.confirmPassword_;
        if(ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.confirmPassword_ = s;
            return s;
        }
    }

    /**
     * Uses the same encode-and-cache scheme, applied to confirmPassword_.
     */
    public ByteString getConfirmPasswordBytes() {
        Object ref = this.confirmPassword_;
        if(ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.confirmPassword_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * The message declares no required fields, so the first call records 1 and every call returns
     * true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if(isInitialized == 1) {
            return true;
        } else if(isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in field-number order and skips empty strings and a null auth, then appends
     * the unknown fields. For example, password "ab" becomes the tag byte 26, the length byte 2
     * and the 2 text bytes, 4 bytes in all.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if(this.auth_ != null) {
            output.writeMessage(1, this.getAuth());
        }

        // The emptiness test also converts the field to a ByteString, so writeString receives the
        // cached bytes instead of encoding again.
        if(!this.getOldPasswordBytes().isEmpty()) {
            writeString(output, 2, this.oldPassword_);
        }

        if(!this.getPasswordBytes().isEmpty()) {
            writeString(output, 3, this.password_);
        }

        if(!this.getConfirmPasswordBytes().isEmpty()) {
            writeString(output, 4, this.confirmPassword_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * The size is computed once and cached in memoizedSize, where -1 means not computed. Reusing
     * it relies on the instance's values not changing.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if(size != -1) {
            return size;
        } else {
            size = 0;
            if(this.auth_ != null) {
                // computeMessageSize counts the tag, the length prefix and the sub-message body.
                size += CodedOutputStream.computeMessageSize(1, this.getAuth());
            }

            if(!this.getOldPasswordBytes().isEmpty()) {
                // For example, oldPassword "abc" takes 1 tag byte, 1 length byte and 3 text bytes,
                // 5 bytes in total.
                size += computeStringSize(2, this.oldPassword_);
            }

            if(!this.getPasswordBytes().isEmpty()) {
                size += computeStringSize(3, this.password_);
            }

            if(!this.getConfirmPasswordBytes().isEmpty()) {
                size += computeStringSize(4, this.confirmPassword_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares decoded strings, so one side holding a String and the other a ByteString with the
     * same text still counts as equal. Any object of another type is handed to super.equals.
     */
    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else if(!(obj instanceof EditUserInfoDestroyPasswordRequest)) {
            return super.equals(obj);
        } else {
            EditUserInfoDestroyPasswordRequest other = (EditUserInfoDestroyPasswordRequest)obj;
            boolean result = true;
            // Presence must match, so an auth set to BaseRequest's default instance differs from
            // an absent auth.
            result = result && this.hasAuth() == other.hasAuth();
            if(this.hasAuth()) {
                result = result && this.getAuth().equals(other.getAuth());
            }

            result = result && this.getOldPassword().equals(other.getOldPassword());
            result = result && this.getPassword().equals(other.getPassword());
            result = result && this.getConfirmPassword().equals(other.getConfirmPassword());
            // Unknown fields take part in equality, so two messages with the same known fields but
            // different unknown tags are unequal.
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * The hash is cached in memoizedHashCode, where 0 means not computed. A hash that really comes
     * out as 0 is therefore recomputed on every call.
     */
    public int hashCode() {
        if(this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            // Auth only enters the hash when present, matching how equals treats it. Each value is
            // preceded by its field number, so the same text in different fields mixes in
            // differently.
            if(this.hasAuth()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getAuth().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + this.getOldPassword().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getPassword().hashCode();
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getConfirmPassword().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The buffer, ByteString and byte-array overloads throw InvalidProtocolBufferException on
     * malformed or invalid UTF-8 input.
     */
    public static EditUserInfoDestroyPasswordRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, which lets an underlying IOException
     * reach the caller as itself.
     */
    public static EditUserInfoDestroyPasswordRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be stored one after another in a single stream.
     */
    public static EditUserInfoDestroyPasswordRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static EditUserInfoDestroyPasswordRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EditUserInfoDestroyPasswordRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public EditUserInfoDestroyPasswordRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh empty Builder.
     */
    public static EditUserInfoDestroyPasswordRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static EditUserInfoDestroyPasswordRequest.Builder newBuilder(EditUserInfoDestroyPasswordRequest prototype) {
        // Uses merge rules: empty strings and an absent auth in the prototype leave the builder's
        // values as they are.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public EditUserInfoDestroyPasswordRequest.Builder toBuilder() {
        // The default instance skips mergeFrom because merging an empty message would change
        // nothing.
        return this == DEFAULT_INSTANCE?new EditUserInfoDestroyPasswordRequest.Builder():(new EditUserInfoDestroyPasswordRequest.Builder()).mergeFrom(this);
    }

    /**
     * The parent passed in is told through onChanged whenever this nested builder is modified.
     */
    protected EditUserInfoDestroyPasswordRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        EditUserInfoDestroyPasswordRequest.Builder builder = new EditUserInfoDestroyPasswordRequest.Builder(parent);
        return builder;
    }

    /**
     * This shared empty message is compared by identity in mergeFrom and toBuilder, so it must
     * remain a single instance.
     */
    private static final EditUserInfoDestroyPasswordRequest DEFAULT_INSTANCE = new EditUserInfoDestroyPasswordRequest();

    public static EditUserInfoDestroyPasswordRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom builds the message through the stream constructor with no initialization
     * check, which is harmless here because isInitialized always returns true.
     */
    private static final Parser<EditUserInfoDestroyPasswordRequest> PARSER = new AbstractParser<EditUserInfoDestroyPasswordRequest>() {
        public EditUserInfoDestroyPasswordRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new EditUserInfoDestroyPasswordRequest(input, extensionRegistry);
        }
    };

    public static Parser<EditUserInfoDestroyPasswordRequest> parser() {
        return PARSER;
    }

    public Parser<EditUserInfoDestroyPasswordRequest> getParserForType() {
        return PARSER;
    }

    public EditUserInfoDestroyPasswordRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Keeps auth either as a plain message in auth_ or inside authBuilder_, never both at once.
     * Once getAuthFieldBuilder creates authBuilder_, every later read and write of auth goes
     * through it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<EditUserInfoDestroyPasswordRequest.Builder> implements EditUserInfoDestroyPasswordRequestOrBuilder {
        private BaseRequest auth_;
        /**
         * Stays null until getAuthBuilder is called, and clear and clearAuth set it back to null.
         */
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
        /**
         * Holds a String or a ByteString, like the message fields, but is not volatile.
         */
        private Object oldPassword_;
        private Object password_;
        private Object confirmPassword_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_EditUserInfoDestroyPasswordRequest_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_EditUserInfoDestroyPasswordRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(EditUserInfoDestroyPasswordRequest.class, EditUserInfoDestroyPasswordRequest.Builder.class);
        }

        /**
         * Starts every string at "", the same values as the default instance.
         */
        private Builder() {
            this.oldPassword_ = "";
            this.password_ = "";
            this.confirmPassword_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Variant used for nested editing: super(parent) links this builder to its parent so that
         * changes can be reported upward.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.oldPassword_ = "";
            this.password_ = "";
            this.confirmPassword_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if(EditUserInfoDestroyPasswordRequest.alwaysUseFieldBuilders) {
                ;
            }

        }

        /**
         * Also drops authBuilder_, so a BaseRequest.Builder handed out earlier by getAuthBuilder
         * no longer affects this builder.
         */
        public EditUserInfoDestroyPasswordRequest.Builder clear() {
            super.clear();
            if(this.authBuilder_ == null) {
                this.auth_ = null;
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }

            this.oldPassword_ = "";
            this.password_ = "";
            this.confirmPassword_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_EditUserInfoDestroyPasswordRequest_descriptor;
        }

        public EditUserInfoDestroyPasswordRequest getDefaultInstanceForType() {
            return EditUserInfoDestroyPasswordRequest.getDefaultInstance();
        }

        /**
         * Because isInitialized is always true, the exception branch is never taken and build
         * behaves like buildPartial.
         */
        public EditUserInfoDestroyPasswordRequest build() {
            EditUserInfoDestroyPasswordRequest result = this.buildPartial();
            if(!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies the stored string objects by reference, builds auth from authBuilder_ when one
         * exists, and then calls onBuilt.
         */
        public EditUserInfoDestroyPasswordRequest buildPartial() {
            EditUserInfoDestroyPasswordRequest result = new EditUserInfoDestroyPasswordRequest(this);
            if(this.authBuilder_ == null) {
                // A null auth_ stays null, so hasAuth on the result reports the field as absent.
                result.auth_ = this.auth_;
            } else {
                result.auth_ = this.authBuilder_.build();
            }

            result.oldPassword_ = this.oldPassword_;
            result.password_ = this.password_;
            result.confirmPassword_ = this.confirmPassword_;
            this.onBuilt();
            return result;
        }

        public EditUserInfoDestroyPasswordRequest.Builder clone() {
            return super.clone();
        }

        public EditUserInfoDestroyPasswordRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public EditUserInfoDestroyPasswordRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public EditUserInfoDestroyPasswordRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public EditUserInfoDestroyPasswordRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public EditUserInfoDestroyPasswordRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of the same type takes the field-by-field path below. Any other Message goes
         * to the superclass merge.
         */
        public EditUserInfoDestroyPasswordRequest.Builder mergeFrom(Message other) {
            if(other instanceof EditUserInfoDestroyPasswordRequest) {
                return this.mergeFrom((EditUserInfoDestroyPasswordRequest)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Non-empty strings overwrite, and empty ones are ignored. For example, if this builder
         * has password "x" and other has "", the password stays "x". Auth is merged through
         * mergeAuth, and unknown fields are appended.
         */
        public EditUserInfoDestroyPasswordRequest.Builder mergeFrom(EditUserInfoDestroyPasswordRequest other) {
            // Merging the shared empty instance changes nothing, so the method returns
            // immediately, found by an identity check.
            if(other == EditUserInfoDestroyPasswordRequest.getDefaultInstance()) {
                return this;
            } else {
                if(other.hasAuth()) {
                    this.mergeAuth(other.getAuth());
                }

                if(!other.getOldPassword().isEmpty()) {
                    // Copies the raw stored object, String or ByteString, without converting it.
                    this.oldPassword_ = other.oldPassword_;
                    this.onChanged();
                }

                if(!other.getPassword().isEmpty()) {
                    this.password_ = other.password_;
                    this.onChanged();
                }

                if(!other.getConfirmPassword().isEmpty()) {
                    this.confirmPassword_ = other.confirmPassword_;
                    this.onChanged();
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
         * If parsing fails, the partly read message recovered from the exception is still merged
         * in the finally block before the error is rethrown. The fields read before the bad byte
         * therefore remain in this builder.
         */
        public EditUserInfoDestroyPasswordRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            EditUserInfoDestroyPasswordRequest parsedMessage = null;

            try {
                parsedMessage = EditUserInfoDestroyPasswordRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (EditUserInfoDestroyPasswordRequest)e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when that is what caused
                // the failure.
                throw e.unwrapIOException();
            } finally {
                if(parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public boolean hasAuth() {
            // A field builder counts as presence even if nothing was set in it, so calling
            // getAuthBuilder alone makes hasAuth true.
            return this.authBuilder_ != null || this.auth_ != null;
        }

        public BaseRequest getAuth() {
            return this.authBuilder_ == null?(this.auth_ == null? BaseRequest.getDefaultInstance():this.auth_):this.authBuilder_.getMessage();
        }

        /**
         * A null value is rejected here only when no field builder exists. Otherwise the value is
         * passed to authBuilder_.setMessage.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setAuth(BaseRequest value) {
            if(this.authBuilder_ == null) {
                if(value == null) {
                    throw new NullPointerException();
                }

                this.auth_ = value;
                this.onChanged();
            } else {
                this.authBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds builderForValue at once, so later edits to that builder do not reach this one.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setAuth(BaseRequest.Builder builderForValue) {
            if(this.authBuilder_ == null) {
                this.auth_ = builderForValue.build();
                this.onChanged();
            } else {
                this.authBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing auth, the two are combined through
         * BaseRequest.newBuilder(auth_).mergeFrom(value), so fields set in value override and
         * unset ones keep their old values. With no existing auth, value is taken as it is.
         */
        public EditUserInfoDestroyPasswordRequest.Builder mergeAuth(BaseRequest value) {
            if(this.authBuilder_ == null) {
                if(this.auth_ != null) {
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
         * Clears both storage slots, so the next getAuthBuilder starts again from the default
         * instance.
         */
        public EditUserInfoDestroyPasswordRequest.Builder clearAuth() {
            if(this.authBuilder_ == null) {
                this.auth_ = null;
                this.onChanged();
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }

            return this;
        }

        /**
         * Calls onChanged up front because the caller may edit the returned builder. Creating the
         * field builder moves the current auth into it.
         */
        public BaseRequest.Builder getAuthBuilder() {
            this.onChanged();
            return this.getAuthFieldBuilder().getBuilder();
        }

        public BaseRequestOrBuilder getAuthOrBuilder() {
            return this.authBuilder_ != null?this.authBuilder_.getMessageOrBuilder():(this.auth_ == null? BaseRequest.getDefaultInstance():this.auth_);
        }

        /**
         * Created on first use and seeded with getAuth(), which is the default instance when auth
         * is unset. It is then given this builder's parent link and clean state, and auth_ is
         * nulled so that only one slot holds the value.
         */
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
            if(this.authBuilder_ == null) {
                this.authBuilder_ = new SingleFieldBuilderV3<>(this.getAuth(), this.getParentForChildren(), this.isClean());
                this.auth_ = null;
            }

            return this.authBuilder_;
        }

        /**
         * Uses the same decode-and-cache scheme as the message getters, applied to the builder's
         * own field.
         */
        public String getOldPassword() {
            Object ref = this.oldPassword_;
            if(!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.oldPassword_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getOldPasswordBytes() {
            Object ref = this.oldPassword_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.oldPassword_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * A null value is rejected. An empty string is accepted and is later treated as unset, so
         * it is omitted on the wire.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setOldPassword(String value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                this.oldPassword_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets the field to the default instance's value, which is "".
         */
        public EditUserInfoDestroyPasswordRequest.Builder clearOldPassword() {
            this.oldPassword_ = EditUserInfoDestroyPasswordRequest.getDefaultInstance().getOldPassword();
            this.onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are stored. The
         * value is stored as given, and getOldPassword decodes it later.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setOldPasswordBytes(ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                EditUserInfoDestroyPasswordRequest.checkByteStringIsUtf8(value);
                this.oldPassword_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getPassword() {
            Object ref = this.password_;
            if(!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.password_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getPasswordBytes() {
            Object ref = this.password_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.password_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * A null value is rejected, and "" means unset, exactly as in setOldPassword.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setPassword(String value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                this.password_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets password_ to the default instance's value, which is "".
         */
        public EditUserInfoDestroyPasswordRequest.Builder clearPassword() {
            this.password_ = EditUserInfoDestroyPasswordRequest.getDefaultInstance().getPassword();
            this.onChanged();
            return this;
        }

        /**
         * Checks that the bytes are valid UTF-8 before storing them, as setOldPasswordBytes does.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setPasswordBytes(ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                EditUserInfoDestroyPasswordRequest.checkByteStringIsUtf8(value);
                this.password_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getConfirmPassword() {
            Object ref = this.confirmPassword_;
            if(!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.confirmPassword_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getConfirmPasswordBytes() {
            Object ref = this.confirmPassword_;
            if(ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.confirmPassword_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * A null value is rejected, and "" means unset, exactly as in setOldPassword.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setConfirmPassword(String value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                this.confirmPassword_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets confirmPassword_ to the default instance's value, which is "".
         */
        public EditUserInfoDestroyPasswordRequest.Builder clearConfirmPassword() {
            this.confirmPassword_ = EditUserInfoDestroyPasswordRequest.getDefaultInstance().getConfirmPassword();
            this.onChanged();
            return this;
        }

        /**
         * Checks that the bytes are valid UTF-8 before storing them, as setOldPasswordBytes does.
         */
        public EditUserInfoDestroyPasswordRequest.Builder setConfirmPasswordBytes(ByteString value) {
            if(value == null) {
                throw new NullPointerException();
            } else {
                EditUserInfoDestroyPasswordRequest.checkByteStringIsUtf8(value);
                this.confirmPassword_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Replaces the whole unknown-field set, whereas mergeUnknownFields below adds to the one
         * already held. Both only delegate to the superclass.
         */
        public final EditUserInfoDestroyPasswordRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final EditUserInfoDestroyPasswordRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
