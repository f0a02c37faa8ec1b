/*
 * Holds a reply message with two fields: an optional nested BaseResponse as field 1 and a boolean
 * preview flag as field 2, plus any unrecognised fields kept as they were read. Bytes come in
 * through PARSER, which calls the private stream constructor to fill the fields tag by tag.
 * Outgoing bytes come from writeTo, whose size is cached by getSerializedSize. The nested Builder
 * collects values, either as a plain field or through a lazily created SingleFieldBuilderV3, and
 * buildPartial copies them into a new instance. Instances are not changed after construction, so
 * the size and hash caches stay valid once filled.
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

public final class GetPusherShowPreviewResponse extends GeneratedMessageV3 implements GetPusherShowPreviewResponseOrBuilder {
  public static final int RESPONSE_FIELD_NUMBER = 1;
  public static final int SHOW_PREVIEW_FIELD_NUMBER = 2;

  /**
   * Shared empty instance: no response and showPreview false. newBuilder starts from it, and
   * toBuilder checks for it by identity.
   */
  private static final GetPusherShowPreviewResponse DEFAULT_INSTANCE = new GetPusherShowPreviewResponse();

  /**
   * Every static parseFrom and the Builder's stream merge go through this parser. It returns
   * whatever the stream constructor produced, so a parse error carries that partly filled message.
   */
  private static final Parser<GetPusherShowPreviewResponse> PARSER = new AbstractParser<GetPusherShowPreviewResponse>() {
    public GetPusherShowPreviewResponse parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
      return new GetPusherShowPreviewResponse(codedInputStream, extensionRegistryLite);
    }
  };
  private static final long serialVersionUID = 0L;
  /**
   * Cache for isInitialized: -1 means not yet checked and 1 means checked. Nothing in this class
   * stores 0, so the false branch is never taken.
   */
  private byte memoizedIsInitialized;
  /**
   * Null means field 1 was never set. Readers get BaseResponse.getDefaultInstance() instead, and
   * hasResponse reports the difference.
   */
  private BaseResponse response_;
  /**
   * False is the default and is never written to the wire, so an absent field 2 and an explicit
   * false read back the same.
   */
  private boolean showPreview_;

  private GetPusherShowPreviewResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.memoizedIsInitialized = (byte) -1;
  }

  private GetPusherShowPreviewResponse() {
    this.memoizedIsInitialized = (byte) -1;
  }

  protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unusedPrivateParameter) {
    return new GetPusherShowPreviewResponse();
  }

  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return Cmd.internal_static_GetPusherShowPreviewResponse_descriptor;
  }

  public static GetPusherShowPreviewResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString);
  }

  public static GetPusherShowPreviewResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteString, extensionRegistryLite);
  }

  public static GetPusherShowPreviewResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static GetPusherShowPreviewResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistryLite);
  }

  /**
   * The InputStream and CodedInputStream variants go through parseWithIOException, so a failing
   * stream reaches the caller as a plain IOException, not as a protocol error.
   */
  public static GetPusherShowPreviewResponse parseFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
  }

  public static GetPusherShowPreviewResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
  }

  public static GetPusherShowPreviewResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteBuffer);
  }

  public static GetPusherShowPreviewResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
  }

  public static GetPusherShowPreviewResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
  }

  public static GetPusherShowPreviewResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
  }

  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can
   * follow each other on one stream.
   */
  public static GetPusherShowPreviewResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
  }

  public static GetPusherShowPreviewResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Starts from a fresh empty builder and merges the prototype in, so only fields set in the
   * prototype are carried over.
   */
  public static Builder newBuilder(GetPusherShowPreviewResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  public static GetPusherShowPreviewResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<GetPusherShowPreviewResponse> parser() {
    return PARSER;
  }

  /**
   * Reads tags until tag 0 (end of input) or an end-group tag. The registry must be non-null; a
   * null registry reaches the throw null at the end and fails with a NullPointerException.
   */
  private GetPusherShowPreviewResponse(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    this();
    if (extensionRegistryLite != null) {
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      while (!done) {
        try {
          try {
            int tag = codedInputStream.readTag();
            if (tag != 0) {
              // Tag 10 is field 1 with wire type 2 ((1 << 3) | 2). If field 1 appears twice, the
              // second copy is merged over the first rather than replacing it, so sub-fields set
              // only in the first copy survive.
              if (tag == 10) {
                BaseResponse.Builder subBuilder = this.response_ != null ? this.response_.toBuilder() : null;
                this.response_ = codedInputStream.readMessage(BaseResponse.parser(), extensionRegistryLite);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.response_);
                  this.response_ = subBuilder.buildPartial();
                }
              } else if (tag != 16) {
                // parseUnknownField returns false on an end-group tag, which ends this message's
                // loop.
                if (!parseUnknownField(codedInputStream, unknownFields, extensionRegistryLite, tag)) {
                  done = true;
                }
              } else {
                this.showPreview_ = codedInputStream.readBool();
              }
            } else {
              done = true;
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
          }
        } catch (Throwable t) {
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
          throw t;
        }
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
      return;
    }
    throw null;
  }

  protected FieldAccessorTable internalGetFieldAccessorTable() {
    return Cmd.internal_static_GetPusherShowPreviewResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetPusherShowPreviewResponse.class, Builder.class);
  }

  public boolean hasResponse() {
    return this.response_ != null;
  }

  public BaseResponse getResponse() {
    BaseResponse baseResponse = this.response_;
    return baseResponse == null ? BaseResponse.getDefaultInstance() : baseResponse;
  }

  public BaseResponseOrBuilder getResponseOrBuilder() {
    return getResponse();
  }

  public boolean getShowPreview() {
    return this.showPreview_;
  }

  /**
   * There are no required fields, so the first call stores 1 and every call returns true.
   */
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
   * Writes field 1, then field 2, then unknown fields. Each field is written only when set,
   * matching what getSerializedSize counts.
   */
  public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
    if (this.response_ != null) {
      codedOutputStream.writeMessage(1, getResponse());
    }
    boolean showPreview = this.showPreview_;
    if (showPreview) {
      codedOutputStream.writeBool(2, showPreview);
    }
    this.unknownFields.writeTo(codedOutputStream);
  }

  /**
   * memoizedSize is -1 until first computed. Example: showPreview true with no response and no
   * unknown fields gives 2 (one tag byte plus one value byte).
   */
  public int getSerializedSize() {
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    int total = 0;
    if (this.response_ != null) {
      total = 0 + CodedOutputStream.computeMessageSize(1, getResponse());
    }
    boolean showPreview = this.showPreview_;
    if (showPreview) {
      total += CodedOutputStream.computeBoolSize(2, showPreview);
    }
    int serializedSize = total + this.unknownFields.getSerializedSize();
    this.memoizedSize = serializedSize;
    return serializedSize;
  }

  /**
   * Other message types fall back to the superclass comparison. Responses are compared only when
   * both sides have one, since hasResponse has already been checked as equal.
   */
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof GetPusherShowPreviewResponse)) {
      return super.equals(obj);
    }
    GetPusherShowPreviewResponse other = (GetPusherShowPreviewResponse) obj;
    if (hasResponse() != other.hasResponse()) {
      return false;
    }
    return (!hasResponse() || getResponse().equals(other.getResponse())) && getShowPreview() == other.getShowPreview() && this.unknownFields.equals(other.unknownFields);
  }

  /**
   * Starts from 779 plus the descriptor hash. Each present field mixes in its number times 37 and
   * its value times 53, and unknown fields are mixed in last with 29. A result of 0 is not cached,
   * so it would be recomputed on every call.
   */
  public int hashCode() {
    int memoized = this.memoizedHashCode;
    if (memoized != 0) {
      return memoized;
    }
    int hash = 779 + getDescriptor().hashCode();
    if (hasResponse()) {
      hash = (((hash * 37) + 1) * 53) + getResponse().hashCode();
    }
    hash = ((((((hash * 37) + 2) * 53) + Internal.hashBoolean(getShowPreview())) * 29) + this.unknownFields.hashCode());
    this.memoizedHashCode = hash;
    return hash;
  }

  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * The default instance has nothing to copy, so an empty Builder is returned without a merge.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  protected Builder newBuilderForType(BuilderParent builderParent) {
    return new Builder(builderParent);
  }

  public Parser<GetPusherShowPreviewResponse> getParserForType() {
    return PARSER;
  }

  public GetPusherShowPreviewResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Holds response either as the plain response_ field or, once getResponseBuilder has been
   * called, inside responseBuilder_. After that switch response_ stays null and all reads and
   * writes go through the field builder.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements GetPusherShowPreviewResponseOrBuilder {
    private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
    private BaseResponse response_;
    private boolean showPreview_;

    public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_GetPusherShowPreviewResponse_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_GetPusherShowPreviewResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetPusherShowPreviewResponse.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(BuilderParent builderParent) {
      super(builderParent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      boolean unused = GetPusherShowPreviewResponse.alwaysUseFieldBuilders;
    }

    public Builder clear() {
      super.clear();
      if (this.responseBuilder_ == null) {
        this.response_ = null;
      } else {
        this.response_ = null;
        this.responseBuilder_ = null;
      }
      this.showPreview_ = false;
      return this;
    }

    public Descriptors.Descriptor getDescriptorForType() {
      return Cmd.internal_static_GetPusherShowPreviewResponse_descriptor;
    }

    public GetPusherShowPreviewResponse getDefaultInstanceForType() {
      return GetPusherShowPreviewResponse.getDefaultInstance();
    }

    /**
     * buildPartial's result always reports initialized here, so this never throws for this message
     * type.
     */
    public GetPusherShowPreviewResponse build() {
      GetPusherShowPreviewResponse result = buildPartial();
      if (result.isInitialized()) {
        return result;
      }
      throw newUninitializedMessageException(result);
    }

    public GetPusherShowPreviewResponse buildPartial() {
      GetPusherShowPreviewResponse result = new GetPusherShowPreviewResponse(this);
      // When a field builder is active, its current message is built here so that edits made
      // through getResponseBuilder end up in the result.
      SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> singleFieldBuilderV3 = this.responseBuilder_;
      if (singleFieldBuilderV3 == null) {
        result.response_ = this.response_;
      } else {
        result.response_ = singleFieldBuilderV3.build();
      }
      result.showPreview_ = this.showPreview_;
      onBuilt();
      return result;
    }

    public Builder clone() {
      return super.clone();
    }

    public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
      return super.setField(fieldDescriptor, obj);
    }

    public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
      return super.clearField(fieldDescriptor);
    }

    public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
      return super.clearOneof(oneofDescriptor);
    }

    public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
      return super.setRepeatedField(fieldDescriptor, i, obj);
    }

    public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
      return super.addRepeatedField(fieldDescriptor, obj);
    }

    /**
     * Messages of a different type are merged by descriptor in the superclass. Same-type messages
     * take the typed path below.
     */
    public Builder mergeFrom(Message message) {
      if (message instanceof GetPusherShowPreviewResponse) {
        return mergeFrom((GetPusherShowPreviewResponse) message);
      }
      super.mergeFrom(message);
      return this;
    }

    /**
     * The preview flag is copied only when true, so merging a message with false never clears a
     * true already set here. A present response is merged field by field, not replaced.
     */
    public Builder mergeFrom(GetPusherShowPreviewResponse other) {
        if (other == GetPusherShowPreviewResponse.getDefaultInstance()) {
            return this;
        }
        if (other.hasResponse()) {
            mergeResponse(other.getResponse());
        }
        if (other.getShowPreview()) {
            setShowPreview(other.getShowPreview());
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * On a parse error, the partly read message is merged in before the exception is rethrown, so
     * fields that came before the bad bytes are kept.
     */
    public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
      GetPusherShowPreviewResponse unfinished = null;
      GetPusherShowPreviewResponse parsed;
      try {
        try {
          parsed = GetPusherShowPreviewResponse.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
          unfinished = (GetPusherShowPreviewResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
      } catch (Throwable t) {
        if (unfinished != null) {
          mergeFrom(unfinished);
        }
        throw t;
      }
      if (parsed != null) {
        mergeFrom(parsed);
      }
      return this;
    }

    /**
     * Also true once a field builder exists, even if nothing was set through it.
     */
    public boolean hasResponse() {
      return (this.responseBuilder_ == null && this.response_ == null) ? false : true;
    }

    public BaseResponse getResponse() {
      SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> singleFieldBuilderV3 = this.responseBuilder_;
      if (singleFieldBuilderV3 == null) {
        BaseResponse baseResponse = this.response_;
        return baseResponse == null ? BaseResponse.getDefaultInstance() : baseResponse;
      }
      return singleFieldBuilderV3.getMessage();
    }

    /**
     * A null argument with no field builder reaches throw null and fails with a
     * NullPointerException. With a field builder, the message is handed to it.
     */
    public Builder setResponse(BaseResponse baseResponse) {
      SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> singleFieldBuilderV3 = this.responseBuilder_;
      if (singleFieldBuilderV3 == null) {
        if (baseResponse != null) {
          this.response_ = baseResponse;
          onChanged();
        } else {
          throw null;
        }
      } else {
        singleFieldBuilderV3.setMessage(baseResponse);
      }
      return this;
    }

    /**
     * The given builder is built right away, so later edits to that builder are not seen here.
     */
    public Builder setResponse(BaseResponse.Builder builder) {
      SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> singleFieldBuilderV3 = this.responseBuilder_;
      if (singleFieldBuilderV3 == null) {
        this.response_ = builder.build();
        onChanged();
      } else {
        singleFieldBuilderV3.setMessage(builder.build());
      }
      return this;
    }

    /**
     * With an existing value, the argument's set fields are laid over a copy of it. With none, the
     * argument is adopted as it is.
     */
    public Builder mergeResponse(BaseResponse baseResponse) {
      SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> singleFieldBuilderV3 = this.responseBuilder_;
      if (singleFieldBuilderV3 == null) {
        BaseResponse existing = this.response_;
        if (existing != null) {
          this.response_ = BaseResponse.newBuilder(existing).mergeFrom(baseResponse).buildPartial();
        } else {
          this.response_ = baseResponse;
        }
        onChanged();
      } else {
        singleFieldBuilderV3.mergeFrom(baseResponse);
      }
      return this;
    }

    /**
     * Dropping the field builder returns the Builder to the plain-field mode. Any nested builder
     * handed out earlier is no longer linked to this one.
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
     * Creates the field builder if needed, seeded with the current value or the default. From then
     * on hasResponse reports true.
     */
    public BaseResponse.Builder getResponseBuilder() {
      onChanged();
      return getResponseFieldBuilder().getBuilder();
    }

    public BaseResponseOrBuilder getResponseOrBuilder() {
      SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> singleFieldBuilderV3 = this.responseBuilder_;
      if (singleFieldBuilderV3 != null) {
        return singleFieldBuilderV3.getMessageOrBuilder();
      }
      BaseResponse baseResponse = this.response_;
      return baseResponse == null ? BaseResponse.getDefaultInstance() : baseResponse;
    }

    /**
     * Moves the current value into a new SingleFieldBuilderV3 and nulls response_, so the value
     * lives in exactly one place.
     */
    private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> getResponseFieldBuilder() {
      if (this.responseBuilder_ == null) {
        this.responseBuilder_ = new SingleFieldBuilderV3<>(getResponse(), getParentForChildren(), isClean());
        this.response_ = null;
      }
      return this.responseBuilder_;
    }

    public boolean getShowPreview() {
      return this.showPreview_;
    }

    /**
     * Setting false stores the default, which writeTo then leaves out, just as clearShowPreview
     * does.
     */
    public Builder setShowPreview(boolean value) {
      this.showPreview_ = value;
      onChanged();
      return this;
    }

    public Builder clearShowPreview() {
      this.showPreview_ = false;
      onChanged();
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
