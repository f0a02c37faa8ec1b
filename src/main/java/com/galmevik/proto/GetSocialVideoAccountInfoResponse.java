/*
 * Holds a protobuf message with a nested BaseResponse, two UTF-8 strings, two unsigned 64-bit
 * counts and a flag, plus any unrecognised fields, and converts it to and from the wire format.
 * Bytes enter through the static parseFrom methods or PARSER, which run the private streaming
 * constructor tag by tag. A Builder collects values, and buildPartial copies them into a new
 * message whose fields are not reassigned afterwards. writeTo and getSerializedSize both skip
 * every field still at its default, and they must apply the same tests so the cached size matches
 * the bytes written. Descriptor and field-accessor data come from the Cmd class, and the shared
 * DEFAULT_INSTANCE stands for the empty message.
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

public final class GetSocialVideoAccountInfoResponse extends GeneratedMessageV3 implements GetSocialVideoAccountInfoResponseOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int RESPONSE_FIELD_NUMBER = 1;
   /**
    * Null means the field was never set. getResponse then returns BaseResponse's default instance
    * instead of null, and hasResponse tells the two cases apart.
    */
   private BaseResponse response_;
   public static final int NICK_NAME_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a UTF-8 ByteString. Each getter converts on demand and stores the
    * converted form back. volatile makes the swapped reference visible to other threads.
    */
   private volatile Object nickName_;
   public static final int AVATAR_FIELD_NUMBER = 4;
   private volatile Object avatar_;
   public static final int FAN_FIELD_NUMBER = 5;
   /**
    * Read and written as an unsigned 64-bit varint but kept in a signed long, so wire values above
    * Long.MAX_VALUE appear here as negative numbers.
    */
   private long fan_;
   public static final int FOLLOW_FIELD_NUMBER = 6;
   private long follow_;
   public static final int IS_SHOW_FIELD_NUMBER = 7;
   private boolean isShow_;
   /**
    * -1 means not yet checked; 1 means checked and initialized.
    */
   private byte memoizedIsInitialized = -1;
   private static final GetSocialVideoAccountInfoResponse DEFAULT_INSTANCE = new GetSocialVideoAccountInfoResponse();
   /**
    * Every static parseFrom overload goes through this parser, which hands the stream to the
    * private parsing constructor.
    */
   private static final Parser<GetSocialVideoAccountInfoResponse> PARSER = new AbstractParser<GetSocialVideoAccountInfoResponse>() {
      public GetSocialVideoAccountInfoResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new GetSocialVideoAccountInfoResponse(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which then assigns every field directly.
    */
   private GetSocialVideoAccountInfoResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Strings start as empty text rather than null, so the string getters never return null. The
    * numeric and boolean fields keep Java's zero defaults.
    */
   private GetSocialVideoAccountInfoResponse() {
      this.nickName_ = "";
      this.avatar_ = "";
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GetSocialVideoAccountInfoResponse();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until the end of input. For scalar and string fields a later occurrence
    * overwrites an earlier one.
    */
   private GetSocialVideoAccountInfoResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // The registry must be non-null even though this message reads no extensions itself, because
      // it is passed on to nested message parsing and unknown-field handling.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // A tag packs the field number and wire type as (number << 3) | type. So 10 is
               // field 1 length-delimited, 18 is field 2 and 34 is field 4, while 40, 48 and 56
               // are fields 5, 6 and 7 as varints. readTag returns 0 at the end of input.
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     BaseResponse.Builder subBuilder = null;
                     // If field 1 already appeared earlier in the same input, the new occurrence
                     // is merged into the old one rather than replacing it, as the protobuf format
                     // requires for embedded messages.
                     if (this.response_ != null) {
                        subBuilder = this.response_.toBuilder();
                     }

                     this.response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.response_);
                        this.response_ = subBuilder.buildPartial();
                     }
                     break;
                  case 18:
                     // Rejects bytes that are not valid UTF-8, so nickName_ only holds text that
                     // decodes cleanly.
                     this.nickName_ = input.readStringRequireUtf8();
                     break;
                  case 34:
                     this.avatar_ = input.readStringRequireUtf8();
                     break;
                  case 40:
                     this.fan_ = input.readUInt64();
                     break;
                  case 48:
                     this.follow_ = input.readUInt64();
                     break;
                  case 56:
                     this.isShow_ = input.readBool();
                     break;
                  // Any other tag goes into unknownFields so it survives re-serialisation; this
                  // includes a known field number that arrives with the wrong wire type.
                  // parseUnknownField returns false on an end-group tag, which also stops the
                  // loop.
                  default:
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as
            // Builder.mergeFrom can keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and failure alike, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_GetSocialVideoAccountInfoResponse_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_GetSocialVideoAccountInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetSocialVideoAccountInfoResponse.class, GetSocialVideoAccountInfoResponse.Builder.class);
   }

   public boolean hasResponse() {
      return this.response_ != null;
   }

   /**
    * Never returns null: an unset field reads as the default BaseResponse.
    */
   public BaseResponse getResponse() {
      return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
   }

   public BaseResponseOrBuilder getResponseOrBuilder() {
      return this.getResponse();
   }

   /**
    * After a parse the field holds the raw ByteString. The first call decodes it and caches the
    * String, so later calls return that same object.
    */
   public String getNickName() {
      Object ref = this.nickName_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.nickName_ = s;
         return s;
      }
   }

   /**
    * Inverse of getNickName: it encodes the text once and caches the bytes. writeTo and
    * getSerializedSize call this, so after serialising, the field holds bytes until getNickName is
    * called again.
    */
   public ByteString getNickNameBytes() {
      Object ref = this.nickName_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.nickName_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy String/ByteString swap as getNickName, applied to avatar_.
    */
   public String getAvatar() {
      Object ref = this.avatar_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.avatar_ = s;
         return s;
      }
   }

   public ByteString getAvatarBytes() {
      Object ref = this.avatar_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.avatar_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public long getFan() {
      return this.fan_;
   }

   public long getFollow() {
      return this.follow_;
   }

   public boolean getIsShow() {
      return this.isShow_;
   }

   /**
    * No field here is required. The first call finds -1, records 1 and returns true, and later
    * calls return the cached result.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   /**
    * Fields are written in field-number order and only when they differ from their defaults. An
    * all-default message with no unknown fields therefore writes zero bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.response_ != null) {
         output.writeMessage(1, this.getResponse());
      }

      // Testing emptiness through the byte form also converts a String into cached bytes, which
      // writeString then writes without encoding again.
      if (!this.getNickNameBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.nickName_);
      }

      if (!this.getAvatarBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 4, this.avatar_);
      }

      if (this.fan_ != 0L) {
         // For fan_ = 300 this writes tag byte 40 followed by the varint bytes 0xAC 0x02, three
         // bytes in all.
         output.writeUInt64(5, this.fan_);
      }

      if (this.follow_ != 0L) {
         output.writeUInt64(6, this.follow_);
      }

      // false is the default and is omitted. true costs two bytes: tag 56 and the value 1.
      if (this.isShow_) {
         output.writeBool(7, this.isShow_);
      }

      // Unknown fields kept from parsing are written last, after the known ones.
      this.unknownFields.writeTo(output);
   }

   /**
    * The result must equal the number of bytes writeTo produces, so every skip test below mirrors
    * the one in writeTo. Changing one without the other breaks length-prefixed output.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      // memoizedSize starts at -1. Any other value is a size computed earlier, and it is reused
      // because the fields do not change after construction.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.response_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getResponse());
         }

         if (!this.getNickNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.nickName_);
         }

         if (!this.getAvatarBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.avatar_);
         }

         if (this.fan_ != 0L) {
            // The size is tag plus varint. fan_ = 300 adds 1 + 2 = 3 bytes, while a negative
            // value, read as a huge unsigned number, needs 1 + 10 = 11.
            size += CodedOutputStream.computeUInt64Size(5, this.fan_);
         }

         if (this.follow_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(6, this.follow_);
         }

         if (this.isShow_) {
            size += CodedOutputStream.computeBoolSize(7, this.isShow_);
         }

         size = size + this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares through the getters, so a String and a ByteString holding the same text count as
    * equal. An unset response differs from one explicitly set to the default BaseResponse, because
    * hasResponse is compared first.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetSocialVideoAccountInfoResponse)) {
         // Objects of other types are left to the superclass comparison.
         return super.equals(obj);
      } else {
         GetSocialVideoAccountInfoResponse other = (GetSocialVideoAccountInfoResponse)obj;
         if (this.hasResponse() != other.hasResponse()) {
            return false;
         } else if (this.hasResponse() && !this.getResponse().equals(other.getResponse())) {
            return false;
         } else if (!this.getNickName().equals(other.getNickName())) {
            return false;
         } else if (!this.getAvatar().equals(other.getAvatar())) {
            return false;
         } else if (this.getFan() != other.getFan()) {
            return false;
         } else if (this.getFollow() != other.getFollow()) {
            return false;
         } else if (this.getIsShow() != other.getIsShow()) {
            return false;
         } else {
            // Two messages with equal known fields but different unknown fields are not equal.
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * The cache uses 0 to mean not yet computed. A hash that really comes out as 0 is therefore
    * recomputed on every call, with the same result each time.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Mixing in the descriptor makes the hash depend on the message type as well as the
         // values. Each field then adds its number (times 37) and its value (times 53).
         hash = hash * 19 + getDescriptor().hashCode();
         // The response only contributes when it is set, matching equals, which treats unset and
         // set-to-default as different.
         if (this.hasResponse()) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getResponse().hashCode();
         }

         hash = hash * 37 + 2;
         hash = hash * 53 + this.getNickName().hashCode();
         hash = hash * 37 + 4;
         hash = hash * 53 + this.getAvatar().hashCode();
         hash = hash * 37 + 5;
         hash = hash * 53 + Internal.hashLong(this.getFan());
         hash = hash * 37 + 6;
         hash = hash * 53 + Internal.hashLong(this.getFollow());
         hash = hash * 37 + 7;
         hash = hash * 53 + Internal.hashBoolean(this.getIsShow());
         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants report I/O problems as IOException instead of wrapping them in
    * InvalidProtocolBufferException.
    */
   public static GetSocialVideoAccountInfoResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can be
    * read one after another from one stream. It returns null if the stream is already at its end.
    */
   public static GetSocialVideoAccountInfoResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static GetSocialVideoAccountInfoResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetSocialVideoAccountInfoResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public GetSocialVideoAccountInfoResponse.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the shared empty message, which toBuilder turns into a fresh Builder without
    * copying anything.
    */
   public static GetSocialVideoAccountInfoResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Only the prototype's non-default fields are copied, following the merge rules of
    * Builder.mergeFrom.
    */
   public static GetSocialVideoAccountInfoResponse.Builder newBuilder(GetSocialVideoAccountInfoResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance skips the merge, which would return immediately for it anyway.
    */
   public GetSocialVideoAccountInfoResponse.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new GetSocialVideoAccountInfoResponse.Builder() : (new GetSocialVideoAccountInfoResponse.Builder()).mergeFrom(this);
   }

   /**
    * Creates a builder tied to a parent builder, so edits made through it are reported to the
    * parent via onChanged.
    */
   protected GetSocialVideoAccountInfoResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      GetSocialVideoAccountInfoResponse.Builder builder = new GetSocialVideoAccountInfoResponse.Builder(parent);
      return builder;
   }

   public static GetSocialVideoAccountInfoResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<GetSocialVideoAccountInfoResponse> parser() {
      return PARSER;
   }

   public Parser<GetSocialVideoAccountInfoResponse> getParserForType() {
      return PARSER;
   }

   public GetSocialVideoAccountInfoResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Setters return the builder for chaining and call
    * onChanged, so a parent builder, if there is one, learns of edits.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<GetSocialVideoAccountInfoResponse.Builder> implements GetSocialVideoAccountInfoResponseOrBuilder {
      /**
       * The response is held in one of two forms: the plain message in response_, or a
       * SingleFieldBuilderV3 in responseBuilder_ once a nested builder has been requested.
       * getResponseFieldBuilder moves the value from the first form to the second and nulls
       * response_, so every method checks responseBuilder_ first.
       */
      private BaseResponse response_;
      private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
      private Object nickName_;
      private Object avatar_;
      private long fan_;
      private long follow_;
      private boolean isShow_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Cmd.internal_static_GetSocialVideoAccountInfoResponse_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Cmd.internal_static_GetSocialVideoAccountInfoResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetSocialVideoAccountInfoResponse.class, GetSocialVideoAccountInfoResponse.Builder.class);
      }

      private Builder() {
         this.nickName_ = "";
         this.avatar_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.nickName_ = "";
         this.avatar_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GetSocialVideoAccountInfoResponse.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets every field to its default and drops any nested response builder. A builder
       * obtained earlier from getResponseBuilder is then no longer connected to this one.
       */
      public GetSocialVideoAccountInfoResponse.Builder clear() {
         super.clear();
         if (this.responseBuilder_ == null) {
            this.response_ = null;
         } else {
            this.response_ = null;
            this.responseBuilder_ = null;
         }

         this.nickName_ = "";
         this.avatar_ = "";
         this.fan_ = 0L;
         this.follow_ = 0L;
         this.isShow_ = false;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Cmd.internal_static_GetSocialVideoAccountInfoResponse_descriptor;
      }

      public GetSocialVideoAccountInfoResponse getDefaultInstanceForType() {
         return GetSocialVideoAccountInfoResponse.getDefaultInstance();
      }

      /**
       * Adds the initialization check to buildPartial. For this message the check always passes.
       */
      public GetSocialVideoAccountInfoResponse build() {
         GetSocialVideoAccountInfoResponse result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public GetSocialVideoAccountInfoResponse buildPartial() {
         GetSocialVideoAccountInfoResponse result = new GetSocialVideoAccountInfoResponse(this);
         // If a nested builder exists, its current state is built now. Otherwise the stored
         // message, possibly null, is handed over as it is.
         if (this.responseBuilder_ == null) {
            result.response_ = this.response_;
         } else {
            result.response_ = this.responseBuilder_.build();
         }

         result.nickName_ = this.nickName_;
         result.avatar_ = this.avatar_;
         result.fan_ = this.fan_;
         result.follow_ = this.follow_;
         result.isShow_ = this.isShow_;
         this.onBuilt();
         return result;
      }

      public GetSocialVideoAccountInfoResponse.Builder clone() {
         return super.clone();
      }

      public GetSocialVideoAccountInfoResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public GetSocialVideoAccountInfoResponse.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public GetSocialVideoAccountInfoResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public GetSocialVideoAccountInfoResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public GetSocialVideoAccountInfoResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Messages of this exact type take the typed field-by-field path below. Anything else goes
       * through the superclass, which merges by descriptor.
       */
      public GetSocialVideoAccountInfoResponse.Builder mergeFrom(Message other) {
         if (other instanceof GetSocialVideoAccountInfoResponse) {
            return this.mergeFrom((GetSocialVideoAccountInfoResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Follows proto3 merge rules: a field in other overwrites this builder's value only if that
       * field is non-default. For example, merging a message with fan 0 leaves a fan of 42
       * unchanged, while a message with fan 7 replaces it. The response is merged recursively
       * rather than replaced.
       */
      public GetSocialVideoAccountInfoResponse.Builder mergeFrom(GetSocialVideoAccountInfoResponse other) {
         if (other == GetSocialVideoAccountInfoResponse.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasResponse()) {
               this.mergeResponse(other.getResponse());
            }

            if (!other.getNickName().isEmpty()) {
               // Copies the raw reference, keeping whichever String or ByteString form other
               // holds.
               this.nickName_ = other.nickName_;
               this.onChanged();
            }

            if (!other.getAvatar().isEmpty()) {
               this.avatar_ = other.avatar_;
               this.onChanged();
            }

            if (other.getFan() != 0L) {
               this.setFan(other.getFan());
            }

            if (other.getFollow() != 0L) {
               this.setFollow(other.getFollow());
            }

            if (other.getIsShow()) {
               this.setIsShow(other.getIsShow());
            }

            // Unknown fields from both sides are combined rather than replaced.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a complete message and then merges it into this builder. Existing values stay
       * unless the input carries non-default values for them.
       */
      public GetSocialVideoAccountInfoResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GetSocialVideoAccountInfoResponse parsedMessage = null;

         try {
            parsedMessage = GetSocialVideoAccountInfoResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // keep whatever was parsed before the failure
            parsedMessage = (GetSocialVideoAccountInfoResponse)e.getUnfinishedMessage();
            // unwrapIOException returns the underlying IOException when the failure came from I/O
            // rather than bad data, so callers see the original cause.
            throw e.unwrapIOException();
         } finally {
            // This runs before the rethrown exception propagates. The caller's builder therefore
            // already holds the partial fields when it sees the error, and on success it receives
            // the whole message.
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Either storage form counts as set. Calling getResponseBuilder makes this true even if
       * nothing was written through that builder.
       */
      public boolean hasResponse() {
         return this.responseBuilder_ != null || this.response_ != null;
      }

      public BaseResponse getResponse() {
         if (this.responseBuilder_ == null) {
            return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
         } else {
            return this.responseBuilder_.getMessage();
         }
      }

      /**
       * Replaces, rather than merges, the current response. When no nested builder exists, null is
       * rejected with NullPointerException.
       */
      public GetSocialVideoAccountInfoResponse.Builder setResponse(BaseResponse value) {
         if (this.responseBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.response_ = value;
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * Builds the given builder immediately, so later changes to builderForValue do not reach
       * this one.
       */
      public GetSocialVideoAccountInfoResponse.Builder setResponse(BaseResponse.Builder builderForValue) {
         if (this.responseBuilder_ == null) {
            this.response_ = builderForValue.build();
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * When a response already exists, the fields set in value override it and the rest are kept.
       * When none exists, value is adopted as it is.
       */
      public GetSocialVideoAccountInfoResponse.Builder mergeResponse(BaseResponse value) {
         if (this.responseBuilder_ == null) {
            if (this.response_ != null) {
               this.response_ = BaseResponse.newBuilder(this.response_).mergeFrom(value).buildPartial();
            } else {
               this.response_ = value;
            }

            this.onChanged();
         } else {
            this.responseBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Dropping the nested builder detaches any builder previously returned by
       * getResponseBuilder.
       */
      public GetSocialVideoAccountInfoResponse.Builder clearResponse() {
         if (this.responseBuilder_ == null) {
            this.response_ = null;
            this.onChanged();
         } else {
            this.response_ = null;
            this.responseBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches the field to builder form, starting from the current response or the default one.
       * Edits made through the returned builder show up in later getResponse and buildPartial
       * calls.
       */
      public BaseResponse.Builder getResponseBuilder() {
         this.onChanged();
         return this.getResponseFieldBuilder().getBuilder();
      }

      public BaseResponseOrBuilder getResponseOrBuilder() {
         if (this.responseBuilder_ != null) {
            return this.responseBuilder_.getMessageOrBuilder();
         } else {
            return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
         }
      }

      /**
       * Creates the nested builder lazily from the current value and clears response_, so only one
       * storage form is in use at a time.
       */
      private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> getResponseFieldBuilder() {
         if (this.responseBuilder_ == null) {
            this.responseBuilder_ = new SingleFieldBuilderV3<>(this.getResponse(), this.getParentForChildren(), this.isClean());
            this.response_ = null;
         }

         return this.responseBuilder_;
      }

      public String getNickName() {
         Object ref = this.nickName_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.nickName_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getNickNameBytes() {
         Object ref = this.nickName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.nickName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Accepts any non-null String. The empty string is the default, so writeTo omits it.
       */
      public GetSocialVideoAccountInfoResponse.Builder setNickName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.nickName_ = value;
            this.onChanged();
            return this;
         }
      }

      public GetSocialVideoAccountInfoResponse.Builder clearNickName() {
         // The default instance's nickname is the empty string set in its constructor.
         this.nickName_ = GetSocialVideoAccountInfoResponse.getDefaultInstance().getNickName();
         this.onChanged();
         return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8 before storing them, matching the check the parser
       * applies.
       */
      public GetSocialVideoAccountInfoResponse.Builder setNickNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            GetSocialVideoAccountInfoResponse.checkByteStringIsUtf8(value);
            this.nickName_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getAvatar() {
         Object ref = this.avatar_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.avatar_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getAvatarBytes() {
         Object ref = this.avatar_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.avatar_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public GetSocialVideoAccountInfoResponse.Builder setAvatar(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.avatar_ = value;
            this.onChanged();
            return this;
         }
      }

      public GetSocialVideoAccountInfoResponse.Builder clearAvatar() {
         this.avatar_ = GetSocialVideoAccountInfoResponse.getDefaultInstance().getAvatar();
         this.onChanged();
         return this;
      }

      public GetSocialVideoAccountInfoResponse.Builder setAvatarBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            GetSocialVideoAccountInfoResponse.checkByteStringIsUtf8(value);
            this.avatar_ = value;
            this.onChanged();
            return this;
         }
      }

      public long getFan() {
         return this.fan_;
      }

      /**
       * Any long is accepted. A negative value is written as a large unsigned number and takes ten
       * varint bytes.
       */
      public GetSocialVideoAccountInfoResponse.Builder setFan(long value) {
         this.fan_ = value;
         this.onChanged();
         return this;
      }

      public GetSocialVideoAccountInfoResponse.Builder clearFan() {
         this.fan_ = 0L;
         this.onChanged();
         return this;
      }

      public long getFollow() {
         return this.follow_;
      }

      public GetSocialVideoAccountInfoResponse.Builder setFollow(long value) {
         this.follow_ = value;
         this.onChanged();
         return this;
      }

      public GetSocialVideoAccountInfoResponse.Builder clearFollow() {
         this.follow_ = 0L;
         this.onChanged();
         return this;
      }

      public boolean getIsShow() {
         return this.isShow_;
      }

      /**
       * Setting false has the same effect on output as clearing: writeTo omits the field.
       */
      public GetSocialVideoAccountInfoResponse.Builder setIsShow(boolean value) {
         this.isShow_ = value;
         this.onChanged();
         return this;
      }

      public GetSocialVideoAccountInfoResponse.Builder clearIsShow() {
         this.isShow_ = false;
         this.onChanged();
         return this;
      }

      /**
       * Replaces all unknown fields, unlike mergeUnknownFields, which adds to them.
       */
      public final GetSocialVideoAccountInfoResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final GetSocialVideoAccountInfoResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
