/*
 * Holds an immutable protobuf message with two optional fields, a nested BaseResponse (field 1)
 * and a UTF-8 url string (field 2), plus any unknown fields kept from parsing. Bytes enter through
 * the static parseFrom methods, which hand off to PARSER and then to the private stream
 * constructor that decodes tags into fields. Output goes through writeTo and getSerializedSize,
 * which must apply the same field-presence rules. New values are assembled in the nested Builder,
 * and buildPartial copies its state into a fresh instance. The url is stored as either a String or
 * a ByteString and converted lazily on first access in the other form, so both sides cache
 * whichever form was last requested.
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
 * Message type with no required fields, so isInitialized and build never reject an instance.
 */
public final class ResetSendMessageApiResponse extends GeneratedMessageV3 implements ResetSendMessageApiResponseOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int RESPONSE_FIELD_NUMBER = 1;

    public static final int URL_FIELD_NUMBER = 2;

    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 1 initialized, 0 not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    private ResetSendMessageApiResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the start of parsing; url begins as "" while response stays
     * null, so an unset response reads as absent rather than empty.
     */
    private ResetSendMessageApiResponse() {
        super();
        this.url_ = "";
    }

    protected Object newInstance(UnusedPrivateParameter unusedPrivateParameter) {
        return new ResetSendMessageApiResponse();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Decodes one message from the stream, looping over tags until end of input (tag 0) or an
     * end-group tag; a field seen more than once overwrites or merges into the earlier value
     * rather than failing.
     */
    private ResetSendMessageApiResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null)
            throw new NullPointerException();
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // field 1: response (length-delimited message)
                    case 10:
                        // A second occurrence of field 1 is merged into the first instead of
                        // replacing it, matching protobuf's rule that repeated copies of a
                        // singular message field combine.
                        BaseResponse.Builder responseBuilder = (this.response_ != null) ? this.response_.toBuilder() : null;
                        this.response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                        if (responseBuilder != null) {
                            responseBuilder.mergeFrom(this.response_);
                            this.response_ = responseBuilder.buildPartial();
                        }
                        break;
                    // field 2: url (UTF-8 string)
                    case 18:
                        // Throws InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8, so url_ always holds decodable text after parsing.
                        this.url_ = input.readStringRequireUtf8();
                        break;
                    default:
                        // Unrecognized fields are kept in unknownFields so they survive a
                        // reserialize; a false return means an end-group tag was reached and this
                        // message ends there.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                            done = true;
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so Builder.mergeFrom can still
            // merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields collected so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_ResetSendMessageApiResponse_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_ResetSendMessageApiResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(ResetSendMessageApiResponse.class, ResetSendMessageApiResponse.Builder.class);
    }

    private BaseResponse response_;

    /**
     * Holds either a String or a ByteString; volatile so a form cached by one thread is seen whole
     * by others, and either form is valid since the text is the same.
     */
    private volatile Object url_;

    public boolean hasResponse() {
        return (this.response_ != null);
    }

    public BaseResponse getResponse() {
        return (this.response_ == null) ? BaseResponse.getDefaultInstance() : this.response_;
    }

    public BaseResponseOrBuilder getResponseOrBuilder() {
        return getResponse();
    }

    /**
     * Decodes the stored ByteString once and replaces it with the String, so later calls return
     * without decoding.
     */
    public String getUrl() {
        Object object = this.url_;
        if (object instanceof String)
            return (String) object;
        ByteString body = (ByteString) object;
        String str = body.toStringUtf8();
        this.url_ = str;
        return str;
    }

    /**
     * Mirror of getUrl: encodes the String once and caches the bytes, which writeTo and
     * getSerializedSize use for their emptiness test.
     */
    public ByteString getUrlBytes() {
        Object object = this.url_;
        if (object instanceof String) {
            ByteString byteString = ByteString.copyFromUtf8((String) object);
            this.url_ = byteString;
            return byteString;
        }
        return (ByteString) object;
    }

    /**
     * With no required fields the check always ends at 1; the memo only skips re-running the
     * branches.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1)
            return true;
        if (initialized == 0)
            return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1, then field 2, then unknown fields; a present response is written even if it
     * equals its default, while an empty url is omitted, so parsing the output gives an empty url
     * either way.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.response_ != null)
            output.writeMessage(1, getResponse());
        if (!getUrlBytes().isEmpty())
            GeneratedMessageV3.writeString(output, 2, this.url_);
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed; the conditions here must match writeTo exactly or
     * callers that prefix a length will write a wrong one.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        if (this.response_ != null)
            size += CodedOutputStream.computeMessageSize(1, getResponse());
        if (!getUrlBytes().isEmpty())
            size += GeneratedMessageV3.computeStringSize(2, this.url_);
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares field presence, field values and unknown fields; an object of another type falls
     * back to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ResetSendMessageApiResponse))
            return super.equals(obj);
        ResetSendMessageApiResponse resetSendMessageApiResponse = (ResetSendMessageApiResponse) obj;
        if (hasResponse() != resetSendMessageApiResponse.hasResponse())
            return false;
        if (hasResponse() && !getResponse().equals(resetSendMessageApiResponse.getResponse()))
            return false;
        // An unset url and an explicit "" compare equal, since both read back as the empty string.
        if (!getUrl().equals(resetSendMessageApiResponse.getUrl()))
            return false;
        if (!this.unknownFields.equals(resetSendMessageApiResponse.unknownFields))
            return false;
        return true;
    }

    /**
     * A memo of 0 means not computed, so a message whose hash really is 0 recomputes it on every
     * call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0)
            return this.memoizedHashCode;
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        // The field number is mixed in before the value, so a present default response hashes
        // differently from an absent one, matching equals.
        if (hasResponse()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getResponse().hashCode();
        }
        hash = 37 * hash + 2;
        hash = 53 * hash + getUrl().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands the bytes to PARSER and returns a complete message or throws
     * InvalidProtocolBufferException.
     */
    public static ResetSendMessageApiResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ResetSendMessageApiResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResetSendMessageApiResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ResetSendMessageApiResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ResetSendMessageApiResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ResetSendMessageApiResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants go through parseWithIOException so read
     * failures surface as IOException rather than wrapped parse errors.
     */
    public static ResetSendMessageApiResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ResetSendMessageApiResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, which lets several
     * messages share one stream.
     */
    public static ResetSendMessageApiResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ResetSendMessageApiResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ResetSendMessageApiResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ResetSendMessageApiResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from DEFAULT_INSTANCE hits the shortcut in toBuilder, so a fresh builder skips a
     * needless merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ResetSendMessageApiResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // Any other instance is copied by merging, so the builder starts with this message's
        // fields and unknown fields.
        return (this == DEFAULT_INSTANCE) ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static ResetSendMessageApiResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResetSendMessageApiResponse> parser() {
        return PARSER;
    }

    public Parser<ResetSendMessageApiResponse> getParserForType() {
        return PARSER;
    }

    public ResetSendMessageApiResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared empty instance; it must be created before newBuilder or getDefaultInstance are first
     * used, which static initializer order guarantees.
     */
    private static final ResetSendMessageApiResponse DEFAULT_INSTANCE = new ResetSendMessageApiResponse();

    /**
     * Every parse path ends here; parsePartialFrom builds through the stream constructor, and the
     * library's parseFrom then checks isInitialized, which never fails for this type.
     */
    private static final Parser<ResetSendMessageApiResponse> PARSER = (Parser<ResetSendMessageApiResponse>) new AbstractParser<ResetSendMessageApiResponse>() {
        public ResetSendMessageApiResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ResetSendMessageApiResponse(input, extensionRegistry);
        }
    };

    /**
     * Mutable counterpart; response is held either as a plain message in response_ or through
     * responseBuilder_, and once responseBuilder_ exists response_ is kept null so only one source
     * is read.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ResetSendMessageApiResponseOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_ResetSendMessageApiResponse_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_ResetSendMessageApiResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(ResetSendMessageApiResponse.class, ResetSendMessageApiResponse.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUse = ResetSendMessageApiResponse.alwaysUseFieldBuilders;
        }

        /**
         * Resets both the plain value and the nested builder, so hasResponse is false afterwards
         * and url is "".
         */
        public Builder clear() {
            super.clear();
            if (this.responseBuilder_ == null) {
                this.response_ = null;
            } else {
                this.response_ = null;
                this.responseBuilder_ = null;
            }
            this.url_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_ResetSendMessageApiResponse_descriptor;
        }

        public ResetSendMessageApiResponse getDefaultInstanceForType() {
            return ResetSendMessageApiResponse.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus the isInitialized check, which cannot fail here since no field
         * is required.
         */
        public ResetSendMessageApiResponse build() {
            ResetSendMessageApiResponse resetSendMessageApiResponse = buildPartial();
            if (!resetSendMessageApiResponse.isInitialized())
                throw newUninitializedMessageException(resetSendMessageApiResponse);
            return resetSendMessageApiResponse;
        }

        /**
         * Copies url_ in whichever form is stored (String or ByteString); in field-builder mode
         * the nested builder is built so the message gets its current edits.
         */
        public ResetSendMessageApiResponse buildPartial() {
            ResetSendMessageApiResponse resetSendMessageApiResponse = new ResetSendMessageApiResponse(this);
            if (this.responseBuilder_ == null) {
                resetSendMessageApiResponse.response_ = this.response_;
            } else {
                resetSendMessageApiResponse.response_ = this.responseBuilder_.build();
            }
            resetSendMessageApiResponse.url_ = this.url_;
            onBuilt();
            return resetSendMessageApiResponse;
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
         * Messages of this exact type take the typed merge; any other message is merged
         * reflectively field by field by the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof ResetSendMessageApiResponse)
                return mergeFrom((ResetSendMessageApiResponse) other);
            super.mergeFrom(other);
            return this;
        }

        /**
         * Merging never clears a field: an empty url in other leaves this url unchanged, e.g. url
         * "a" merged with url "" stays "a", while a non-empty url replaces it.
         */
        public Builder mergeFrom(ResetSendMessageApiResponse other) {
            if (other == ResetSendMessageApiResponse.getDefaultInstance())
                return this;
            // Response is merged field by field into any existing value rather than replaced.
            if (other.hasResponse())
                mergeResponse(other.getResponse());
            if (!other.getUrl().isEmpty()) {
                this.url_ = other.url_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses from the stream and merges the result; if parsing fails the unfinished message is
         * still merged in the finally block before the exception leaves, so the builder keeps what
         * was read.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ResetSendMessageApiResponse resetSendMessageApiResponse = null;
            try {
                resetSendMessageApiResponse = ResetSendMessageApiResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                resetSendMessageApiResponse = (ResetSendMessageApiResponse) e.getUnfinishedMessage();
                // If the parse error wraps an underlying IOException, that original exception is
                // rethrown instead.
                throw e.unwrapIOException();
            } finally {
                if (resetSendMessageApiResponse != null)
                    mergeFrom(resetSendMessageApiResponse);
            }
            return this;
        }

        private BaseResponse response_;

        private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;

        /**
         * True in field-builder mode even if nothing has been set on the nested builder yet,
         * because opening the builder counts as setting the field.
         */
        public boolean hasResponse() {
            return (this.responseBuilder_ != null || this.response_ != null);
        }

        public BaseResponse getResponse() {
            if (this.responseBuilder_ == null)
                return (this.response_ == null) ? BaseResponse.getDefaultInstance() : this.response_;
            return this.responseBuilder_.getMessage();
        }

        /**
         * Replaces the response outright; unlike mergeResponse, no field of the previous value
         * survives.
         */
        public Builder setResponse(BaseResponse value) {
            if (this.responseBuilder_ == null) {
                if (value == null)
                    throw new NullPointerException();
                this.response_ = value;
                onChanged();
            } else {
                this.responseBuilder_.setMessage(value);
            }
            return this;
        }

        public Builder setResponse(BaseResponse.Builder builderForValue) {
            if (this.responseBuilder_ == null) {
                // The given builder is built at once, so later changes to it do not reach this
                // message.
                this.response_ = builderForValue.build();
                onChanged();
            } else {
                this.responseBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With an existing value, value's set fields are layered over a copy of it; with none,
         * value is adopted as is, e.g. merging into an empty builder simply stores value.
         */
        public Builder mergeResponse(BaseResponse value) {
            if (this.responseBuilder_ == null) {
                if (this.response_ != null) {
                    this
                            .response_ =
                            BaseResponse.newBuilder(this.response_).mergeFrom(value).buildPartial();
                } else {
                    this.response_ = value;
                }
                onChanged();
            } else {
                this.responseBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In field-builder mode the nested builder is dropped entirely, so a later
         * getResponseBuilder starts from the default response.
         */
        public Builder clearResponse() {
            if (this.responseBuilder_ == null) {
                this.response_ = null;
                onChanged();
            } else {
                this.response_ = null;
                this.responseBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches to field-builder mode; edits made on the returned builder are then reflected in
         * getResponse and buildPartial.
         */
        public BaseResponse.Builder getResponseBuilder() {
            onChanged();
            return getResponseFieldBuilder().getBuilder();
        }

        /**
         * Returns the live nested builder view when in field-builder mode, otherwise the stored or
         * default message, without switching modes.
         */
        public BaseResponseOrBuilder getResponseOrBuilder() {
            if (this.responseBuilder_ != null)
                return this.responseBuilder_.getMessageOrBuilder();
            return (this.response_ == null) ? BaseResponse.getDefaultInstance() : this.response_;
        }

        /**
         * Seeds the nested builder with the current value, then nulls response_ so the builder
         * becomes the only source of the field.
         */
        private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> getResponseFieldBuilder() {
            if (this.responseBuilder_ == null) {
                this.responseBuilder_ = new SingleFieldBuilderV3<>(getResponse(), getParentForChildren(), isClean());
                this.response_ = null;
            }
            return this.responseBuilder_;
        }

        /**
         * Same String-or-ByteString scheme as the message's url_, starting as "" so an untouched
         * builder builds an empty url.
         */
        private Object url_ = "";

        public String getUrl() {
            Object object = this.url_;
            if (!(object instanceof String)) {
                ByteString byteString = (ByteString) object;
                String str = byteString.toStringUtf8();
                this.url_ = str;
                return str;
            }
            return (String) object;
        }

        public ByteString getUrlBytes() {
            Object object = this.url_;
            if (object instanceof String) {
                ByteString byteString = ByteString.copyFromUtf8((String) object);
                this.url_ = byteString;
                return byteString;
            }
            return (ByteString) object;
        }

        /**
         * Stores the String as given; its bytes are produced only when getUrlBytes or
         * serialization asks for them.
         */
        public Builder setUrl(String value) {
            if (value == null)
                throw new NullPointerException();
            this.url_ = value;
            onChanged();
            return this;
        }

        public Builder clearUrl() {
            // Resets to the default instance's url, which is "", so the field is omitted when
            // written.
            this.url_ = ResetSendMessageApiResponse.getDefaultInstance().getUrl();
            onChanged();
            return this;
        }

        /**
         * Validates the bytes before storing them, so a builder never holds a url that cannot be
         * decoded as UTF-8; invalid input throws and leaves url_ unchanged.
         */
        public Builder setUrlBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            ResetSendMessageApiResponse.checkByteStringIsUtf8(value);
            this.url_ = value;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
