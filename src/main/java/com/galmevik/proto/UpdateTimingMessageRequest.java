/*
 * Defines an immutable protocol-buffer message carrying an auth sub-message, a target id, an
 * execution time, a text content and a chat type, plus the mutable Builder that assembles it.
 * Bytes come in through the static parse methods, which all go to PARSER, whose parsePartialFrom
 * runs the stream constructor; that constructor reads tags until the input ends and keeps any
 * fields it does not recognize. Building goes the other way: the Builder holds its own copy of
 * each field and buildPartial copies them onto a fresh instance. writeTo and getSerializedSize
 * both skip fields at their default value, so the two must stay in step whenever a field changes.
 * The content field is stored as either a String or a ByteString, and each getter converts it on
 * demand and caches the form it returns.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable once built, apart from the memoized size, hash and initialization flag and the cached
 * form of content_. The empty instance is shared through DEFAULT_INSTANCE.
 */
public final class UpdateTimingMessageRequest extends GeneratedMessageV3 implements
        UpdateTimingMessageRequestOrBuilder {
    /**
     * These numbers match the tags tested in the stream constructor, where a tag is the field
     * number times 8 plus the wire type. Field 1 is length-delimited (type 2), giving 1*8+2 = 10.
     * Field 5 is a varint (type 0), giving 5*8+0 = 40.
     */
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int CHAT_TYPE_FIELD_NUMBER = 5;
    public static final int CONTENT_FIELD_NUMBER = 4;
    public static final int EXECUTE_TIME_FIELD_NUMBER = 3;
    public static final int TO_TARGET_ID_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * All fields are at their defaults. newBuilder starts from this instance, toBuilder compares
     * against it by identity to skip a useless merge, and Builder.mergeFrom returns early when
     * handed it.
     */
    private static final UpdateTimingMessageRequest DEFAULT_INSTANCE = new UpdateTimingMessageRequest();
    /**
     * Every static parseFrom and parseDelimitedFrom overload ends up here. parsePartialFrom itself
     * does no initialization check; that check is done by the library's parseFrom wrappers.
     */
    private static final Parser<UpdateTimingMessageRequest> PARSER = new AbstractParser<UpdateTimingMessageRequest>() {
        @Override
        public UpdateTimingMessageRequest parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new UpdateTimingMessageRequest(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized and 0 means not initialized.
     * In this class only isInitialized writes it, and it only ever writes 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a UTF-8 ByteString. getContent and getContentBytes swap it to
     * whichever form they return.
     */
    private volatile Object content_;
    /**
     * Raw enum number rather than a ChatType. This lets numbers with no matching constant survive
     * a parse-and-write round trip; getChatType maps such numbers to UNRECOGNIZED.
     */
    private int chatType_;
    private long executeTime_;
    private long toTargetId_;
    /**
     * Null means the field is absent, which hasAuth distinguishes from a present but empty
     * BaseRequest.
     */
    private BaseRequest auth_;

    /**
     * Used only by Builder.buildPartial, which assigns the five fields right after this returns.
     * The superclass constructor takes the unknown fields from the builder.
     */
    private UpdateTimingMessageRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets the string and enum defaults explicitly. The longs and auth_ rely on Java's zero and
     * null defaults. This constructor backs DEFAULT_INSTANCE and newInstance, and is the first
     * step of the stream constructor.
     */
    private UpdateTimingMessageRequest() {
        this.memoizedIsInitialized = (byte) -1;
        this.content_ = "";
        this.chatType_ = 0;
    }

    /**
     * Reads one message from the stream. Fields may arrive in any order and may repeat; for scalar
     * fields the last value read wins.
     */
    private UpdateTimingMessageRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // Fails with a NullPointerException on a null registry before any bytes are consumed.
        extensionRegistryLite.getClass();
        // Collects tags this class does not handle so that writeTo can emit them again unchanged.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = codedInputStream.readTag();
                    // readTag returns 0 at the end of the input, which ends the message.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // If auth already appeared earlier in the same input, the new occurrence
                        // is merged over the old one instead of replacing it. For example, two
                        // auth entries that each set a different sub-field produce one BaseRequest
                        // with both set.
                        BaseRequest.Builder subBuilder = this.auth_ != null ? this.auth_.toBuilder() : null;
                        this.auth_ = codedInputStream.readMessage(BaseRequest.parser(), extensionRegistryLite);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.auth_);
                            this.auth_ = subBuilder.buildPartial();
                        }
                    } else if (tag == 16) {
                        this.toTargetId_ = codedInputStream.readUInt64();
                    } else if (tag == 24) {
                        this.executeTime_ = codedInputStream.readUInt64();
                    } else if (tag == 34) {
                        this.content_ = codedInputStream.readStringRequireUtf8();
                    } else if (tag == 40) {
                        this.chatType_ = codedInputStream.readEnum();
                    } else if (!parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides along with the exception so that
                    // Builder.mergeFrom can keep what was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Any other I/O failure is wrapped so that callers see a single exception
                    // type, still carrying the partial message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                // The unknown fields are finalized even on failure, so the partial message
                // attached to the exception is complete as far as it goes.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_UpdateTimingMessageRequest_descriptor;
    }

    public static UpdateTimingMessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UpdateTimingMessageRequest> parser() {
        return PARSER;
    }

    public static UpdateTimingMessageRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static UpdateTimingMessageRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static UpdateTimingMessageRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static UpdateTimingMessageRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static UpdateTimingMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UpdateTimingMessageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * parseWithIOException rethrows the underlying IOException from the stream instead of wrapping
     * it in InvalidProtocolBufferException.
     */
    public static UpdateTimingMessageRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static UpdateTimingMessageRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes. This allows several
     * messages to sit back to back on one stream.
     */
    public static UpdateTimingMessageRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static UpdateTimingMessageRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static UpdateTimingMessageRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static UpdateTimingMessageRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(UpdateTimingMessageRequest updateTimingMessageRequest) {
        // Starts from an empty builder and copies in only the non-default fields of the argument.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(updateTimingMessageRequest);
    }

    @Override 
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
        // Returns an empty instance that does not share DEFAULT_INSTANCE.
        return new UpdateTimingMessageRequest();
    }

    @Override 
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override 
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_UpdateTimingMessageRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateTimingMessageRequest.class, Builder.class);
    }

    @Override 
    public boolean hasAuth() {
        return this.auth_ != null;
    }

    @Override 
    public BaseRequest getAuth() {
        // Never returns null. When auth is absent, the shared empty BaseRequest stands in, so
        // check hasAuth to tell absent from empty.
        return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
    }

    @Override 
    public BaseRequestOrBuilder getAuthOrBuilder() {
        // An immutable message also serves as its own OrBuilder view, so the message itself is
        // returned.
        return getAuth();
    }

    @Override 
    public long getToTargetId() {
        return this.toTargetId_;
    }

    @Override 
    public long getExecuteTime() {
        return this.executeTime_;
    }

    @Override 
    public String getContent() {
        // After setContentBytes or a getContentBytes call, content_ holds a ByteString. The first
        // getContent call decodes it and caches the String, so if the two getters are called
        // alternately, each call converts again.
        Object obj = this.content_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.content_ = s;
        return s;
    }

    @Override 
    public ByteString getContentBytes() {
        Object obj = this.content_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        // Encodes the String once and caches the bytes. writeTo and getSerializedSize call this,
        // so serializing leaves content_ in ByteString form.
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.content_ = b;
        return b;
    }

    @Override 
    public int getChatTypeValue() {
        return this.chatType_;
    }

    @Override 
    public ChatType getChatType() {
        // valueOf returns null for numbers with no constant, and that null is turned into
        // UNRECOGNIZED here. The raw number remains available from getChatTypeValue.
        ChatType result = ChatType.valueOf(this.chatType_);
        return result == null ? ChatType.UNRECOGNIZED : result;
    }

    @Override 
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override 
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in field-number order, with default values left out. auth is written
        // whenever it is non-null, even if it is an empty BaseRequest. That way a present but
        // empty auth survives a round trip as present.
        if (this.auth_ != null) {
            codedOutputStream.writeMessage(1, getAuth());
        }
        long toTargetId = this.toTargetId_;
        if (toTargetId != 0) {
            codedOutputStream.writeUInt64(2, toTargetId);
        }
        long executeTime = this.executeTime_;
        if (executeTime != 0) {
            codedOutputStream.writeUInt64(3, executeTime);
        }
        // getContentBytes also caches the ByteString form, so writeString receives bytes and does
        // not encode the text again.
        if (!getContentBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.content_);
        }
        // The chat type is left out when it equals PRIVATE's number; any other raw number,
        // recognized or not, is written.
        if (this.chatType_ != ChatType.PRIVATE.getNumber()) {
            codedOutputStream.writeEnum(5, this.chatType_);
        }
        // Unknown fields collected during parsing go out last, after the known fields.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override 
    public int getSerializedSize() {
        // -1 means not yet computed. The skip conditions below must mirror writeTo exactly, or the
        // length prefixes written for nested or delimited messages would be wrong. For example,
        // toTargetId 300 costs 1 tag byte plus 2 varint bytes, since 300 needs 9 bits and a varint
        // carries 7 bits per byte, so 3 bytes in all.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = this.auth_ != null ? 0 + CodedOutputStream.computeMessageSize(1, getAuth()) : 0;
        long toTargetId = this.toTargetId_;
        if (toTargetId != 0) {
            total += CodedOutputStream.computeUInt64Size(2, toTargetId);
        }
        long executeTime = this.executeTime_;
        if (executeTime != 0) {
            total += CodedOutputStream.computeUInt64Size(3, executeTime);
        }
        if (!getContentBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(4, this.content_);
        }
        if (this.chatType_ != ChatType.PRIVATE.getNumber()) {
            total += CodedOutputStream.computeEnumSize(5, this.chatType_);
        }
        int serializedSize = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override 
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UpdateTimingMessageRequest)) {
            return super.equals(obj);
        }
        UpdateTimingMessageRequest updateTimingMessageRequest = (UpdateTimingMessageRequest) obj;
        return hasAuth() == updateTimingMessageRequest.hasAuth() && (!hasAuth() || getAuth().equals(updateTimingMessageRequest.getAuth())) && getToTargetId() == updateTimingMessageRequest.getToTargetId() && getExecuteTime() == updateTimingMessageRequest.getExecuteTime() && getContent().equals(updateTimingMessageRequest.getContent()) && this.chatType_ == updateTimingMessageRequest.chatType_ && this.unknownFields.equals(updateTimingMessageRequest.unknownFields);
    }

    @Override 
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on every
        // call. Each field mixes in its field number times 37, then times 53 plus the value's
        // hash. auth is included only when present, which matches equals treating absent and
        // present as different.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        int hash = getDescriptor().hashCode() + 779;
        if (hasAuth()) {
            hash = (((hash * 37) + 1) * 53) + getAuth().hashCode();
        }
        hash = (((((((hash * 37) + 2) * 53) + Internal.hashLong(getToTargetId())) * 37) + 3) * 53) + Internal.hashLong(getExecuteTime());
        hash = (((((((((hash * 37) + 4) * 53) + getContent().hashCode()) * 37) + 5) * 53) + this.chatType_) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    @Override 
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override 
    public Builder toBuilder() {
        // The default instance holds nothing worth copying, so an empty builder is returned
        // directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override 
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // Used when this message is nested in another builder; changes are reported to
        // builderParent.
        return new Builder(builderParent);
    }

    @Override 
    public Parser<UpdateTimingMessageRequest> getParserForType() {
        return PARSER;
    }

    @Override 
    public UpdateTimingMessageRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds auth in one of two places: the plain auth_ reference, or the nested authBuilder_ once
     * getAuthBuilder has been called. getAuthFieldBuilder nulls auth_ when it switches, and every
     * auth accessor checks authBuilder_ first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdateTimingMessageRequestOrBuilder {
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
        private BaseRequest auth_;
        private long executeTime_;
        private long toTargetId_;
        private Object content_ = "";
        private int chatType_ = 0;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_UpdateTimingMessageRequest_descriptor;
        }

        @Override 
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_UpdateTimingMessageRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(UpdateTimingMessageRequest.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // Reads the flag and does nothing else; the nested auth builder is created only on
            // demand.
            boolean unused = UpdateTimingMessageRequest.alwaysUseFieldBuilders;
        }

        @Override 
        public Builder clear() {
            super.clear();
            // Both branches null auth_; the second also drops the nested builder so the next
            // access starts fresh.
            if (this.authBuilder_ == null) {
                this.auth_ = null;
            } else {
                this.auth_ = null;
                this.authBuilder_ = null;
            }
            this.toTargetId_ = 0L;
            this.executeTime_ = 0L;
            this.content_ = "";
            this.chatType_ = 0;
            return this;
        }

        @Override 
        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_UpdateTimingMessageRequest_descriptor;
        }

        @Override 
        public UpdateTimingMessageRequest getDefaultInstanceForType() {
            return UpdateTimingMessageRequest.getDefaultInstance();
        }

        @Override 
        public UpdateTimingMessageRequest build() {
            UpdateTimingMessageRequest result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override 
        public UpdateTimingMessageRequest buildPartial() {
            // content_ is handed over in whatever form it currently holds, without conversion. A
            // nested auth builder is built into an immutable BaseRequest at this point.
            UpdateTimingMessageRequest updateTimingMessageRequest = new UpdateTimingMessageRequest(this);
            SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> singleFieldBuilderV3 = this.authBuilder_;
            if (singleFieldBuilderV3 == null) {
                updateTimingMessageRequest.auth_ = this.auth_;
            } else {
                updateTimingMessageRequest.auth_ = singleFieldBuilderV3.build();
            }
            updateTimingMessageRequest.toTargetId_ = this.toTargetId_;
            updateTimingMessageRequest.executeTime_ = this.executeTime_;
            updateTimingMessageRequest.content_ = this.content_;
            updateTimingMessageRequest.chatType_ = this.chatType_;
            // onBuilt tells the parent builder, if any, that this builder's state has been
            // captured.
            onBuilt();
            return updateTimingMessageRequest;
        }

        @Override 
        public Builder clone() {
            return super.clone();
        }

        @Override 
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override 
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override 
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override 
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override 
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override 
        public Builder mergeFrom(Message message) {
            if (message instanceof UpdateTimingMessageRequest) {
                return mergeFrom((UpdateTimingMessageRequest) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(UpdateTimingMessageRequest updateTimingMessageRequest) {
            // The source message's default values never overwrite this builder. A zero id, zero
            // time, empty content or chat type 0 in the source leaves the current value in place.
            // Use the clear methods to reset a field.
            if (updateTimingMessageRequest == UpdateTimingMessageRequest.getDefaultInstance()) {
                return this;
            }
            if (updateTimingMessageRequest.hasAuth()) {
                // Merges into any existing auth instead of replacing it.
                mergeAuth(updateTimingMessageRequest.getAuth());
            }
            if (updateTimingMessageRequest.getToTargetId() != 0) {
                setToTargetId(updateTimingMessageRequest.getToTargetId());
            }
            if (updateTimingMessageRequest.getExecuteTime() != 0) {
                setExecuteTime(updateTimingMessageRequest.getExecuteTime());
            }
            if (!updateTimingMessageRequest.getContent().isEmpty()) {
                // Copies the raw stored form, String or ByteString. The isEmpty test above may
                // have switched the source's cache to String.
                this.content_ = updateTimingMessageRequest.content_;
                onChanged();
            }
            if (updateTimingMessageRequest.chatType_ != 0) {
                setChatTypeValue(updateTimingMessageRequest.getChatTypeValue());
            }
            // Unknown fields from both sides are combined, not replaced.
            mergeUnknownFields(updateTimingMessageRequest.unknownFields);
            onChanged();
            return this;
        }

        @Override 
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            UpdateTimingMessageRequest unfinishedRequest = null;
            UpdateTimingMessageRequest parsedRequest;
            try {
                try {
                    // Parses into a separate instance first and then merges it. A failure partway
                    // through therefore never leaves this builder half-updated by the parser
                    // itself.
                    parsedRequest = UpdateTimingMessageRequest.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the fields read before the error, which the stream constructor
                    // attached to the exception.
                    unfinishedRequest = (UpdateTimingMessageRequest) e.getUnfinishedMessage();
                    // If the error wraps a plain IOException, that IOException is thrown instead.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Keep whatever was read before the failure
                if (unfinishedRequest != null) {
                    mergeFrom(unfinishedRequest);
                }
                throw t;
            }
            if (parsedRequest != null) {
                mergeFrom(parsedRequest);
            }
            return this;
        }

        @Override 
        public boolean hasAuth() {
            // True once a nested builder exists, even if nothing was set through it.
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

        public Builder setAuth(BaseRequest baseRequest) {
            SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> singleFieldBuilderV3 = this.authBuilder_;
            if (singleFieldBuilderV3 == null) {
                // Throws NullPointerException on null in this branch. With a nested builder, null
                // handling is left to setMessage.
                baseRequest.getClass();
                this.auth_ = baseRequest;
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(baseRequest);
            }
            return this;
        }

        public Builder setAuth(BaseRequest.Builder builder) {
            SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> singleFieldBuilderV3 = this.authBuilder_;
            if (singleFieldBuilderV3 == null) {
                // Builds the given builder immediately, so later changes to that builder do not
                // show up here.
                this.auth_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builder.build());
            }
            return this;
        }

        public Builder mergeAuth(BaseRequest baseRequest) {
            SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> singleFieldBuilderV3 = this.authBuilder_;
            if (singleFieldBuilderV3 == null) {
                BaseRequest existing = this.auth_;
                if (existing != null) {
                    // An existing value is merged field by field with the argument's set fields
                    // winning. If there is no existing value, the argument is adopted as is.
                    this.auth_ = BaseRequest.newBuilder(existing).mergeFrom(baseRequest).buildPartial();
                } else {
                    this.auth_ = baseRequest;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(baseRequest);
            }
            return this;
        }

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
         * Switches the builder to nested-builder mode. Edits made through the returned builder
         * appear in this builder's getAuth and in buildPartial.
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

        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
            if (this.authBuilder_ == null) {
                // The nested builder is seeded with the current value, or with the empty
                // BaseRequest if absent. auth_ is then nulled so the value lives in only one
                // place.
                this.authBuilder_ = new SingleFieldBuilderV3<>(getAuth(), getParentForChildren(), isClean());
                this.auth_ = null;
            }
            return this.authBuilder_;
        }

        @Override 
        public long getToTargetId() {
            return this.toTargetId_;
        }

        public Builder setToTargetId(long value) {
            this.toTargetId_ = value;
            onChanged();
            return this;
        }

        public Builder clearToTargetId() {
            this.toTargetId_ = 0L;
            onChanged();
            return this;
        }

        @Override 
        public long getExecuteTime() {
            return this.executeTime_;
        }

        public Builder setExecuteTime(long value) {
            this.executeTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearExecuteTime() {
            this.executeTime_ = 0L;
            onChanged();
            return this;
        }

        @Override 
        public String getContent() {
            Object obj = this.content_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.content_ = s;
            return s;
        }

        @Override 
        public ByteString getContentBytes() {
            Object obj = this.content_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.content_ = b;
            return b;
        }

        public Builder setContent(String value) {
            // Null is rejected with a NullPointerException from getClass.
            value.getClass();
            this.content_ = value;
            onChanged();
            return this;
        }

        public Builder clearContent() {
            // Resets to the default instance's content, the empty string set by the no-argument
            // constructor.
            this.content_ = UpdateTimingMessageRequest.getDefaultInstance().getContent();
            onChanged();
            return this;
        }

        public Builder setContentBytes(ByteString byteString) {
            byteString.getClass();
            // Rejects bytes that are not valid UTF-8, so getContent can always decode what is
            // stored.
            UpdateTimingMessageRequest.checkByteStringIsUtf8(byteString);
            this.content_ = byteString;
            onChanged();
            return this;
        }

        @Override 
        public int getChatTypeValue() {
            return this.chatType_;
        }

        /**
         * Accepts any int, including numbers with no ChatType constant; getChatType then reports
         * UNRECOGNIZED.
         */
        public Builder setChatTypeValue(int value) {
            this.chatType_ = value;
            onChanged();
            return this;
        }

        @Override 
        public ChatType getChatType() {
            ChatType result = ChatType.valueOf(this.chatType_);
            return result == null ? ChatType.UNRECOGNIZED : result;
        }

        public Builder setChatType(ChatType chatType) {
            chatType.getClass();
            // Stores the number, not the constant, matching how chatType_ is held everywhere else.
            this.chatType_ = chatType.getNumber();
            onChanged();
            return this;
        }

        public Builder clearChatType() {
            // Resets to 0, the same value the no-argument constructor and Builder field start
            // from.
            this.chatType_ = 0;
            onChanged();
            return this;
        }

        @Override 
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFields(unknownFieldSet);
        }

        @Override 
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override 
        public final boolean isInitialized() {
            // There are no required fields to check, so a builder is always ready to build.
            return true;
        }
    }
}
