/*
 * Holds a protobuf message with an optional BaseResponse in field 1 and a repeated list of
 * StatusConfig entries in field 2, and moves it to and from the protobuf wire format. Bytes come
 * in through PARSER, which calls the stream constructor; that constructor reads tags until end of
 * input and freezes the list when it finishes. Output goes through writeTo and getSerializedSize,
 * which write the fields in number order. The nested Builder stores each field either as a plain
 * value or in a lazily created field builder. buildPartial hands that state to a new immutable
 * message, after which the builder copies its list before any further change.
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
 * Immutable once built or parsed, which is what lets the serialized size and hash code be computed
 * once and cached.
 */
public final class GetStatusConfigListResponse extends GeneratedMessageV3 implements GetStatusConfigListResponseOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Field numbers written into each tag by writeTo and getSerializedSize; field 1 with wire type
    * 2 gives tag 10, as matched in the parse loop.
    */
   public static final int RESPONSE_FIELD_NUMBER = 1;
   /**
    * Null means the field is absent; getResponse returns the BaseResponse default instance in that
    * case instead of null.
    */
   private BaseResponse response_;
   public static final int LIST_FIELD_NUMBER = 2;
   /**
    * Holds either Collections.emptyList() or an unmodifiable list, so readers can be handed it
    * directly without copying.
    */
   private List<StatusConfig> list_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty message returned by getDefaultInstance; newBuilder starts from it, and toBuilder
    * skips merging when called on it.
    */
   private static final GetStatusConfigListResponse DEFAULT_INSTANCE = new GetStatusConfigListResponse();
   /**
    * Delegates all parsing to the stream constructor; as a partial parse it returns the message
    * without an initialization check.
    */
   private static final Parser<GetStatusConfigListResponse> PARSER = new AbstractParser<GetStatusConfigListResponse>() {
      public GetStatusConfigListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new GetStatusConfigListResponse(input, extensionRegistry);
      }
   };

   /**
    * Used only by Builder.buildPartial, which sets the fields after this call; the superclass
    * constructor takes the unknown fields from the builder.
    */
   private GetStatusConfigListResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Starts with no response and an empty, immutable list; the default instance and the parse
    * constructor both begin from this state.
    */
   private GetStatusConfigListResponse() {
      this.list_ = Collections.emptyList();
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GetStatusConfigListResponse();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until readTag returns 0 or an end-group tag appears. Unknown tags are kept in
    * unknownFields so that writeTo can write them back out unchanged.
    */
   private GetStatusConfigListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 1 records that list_ has been swapped for a private ArrayList during this parse, so
         // the finally block knows to freeze it.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2.
               case 10:
                  com.galmevik.proto.BaseResponse.Builder subBuilder = null;
                  // If field 1 occurs more than once in the input, the new value is merged into
                  // the earlier one instead of replacing it. For example, two response records
                  // each setting a different subfield produce one response with both subfields
                  // set.
                  if (this.response_ != null) {
                     subBuilder = this.response_.toBuilder();
                  }

                  this.response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.response_);
                     this.response_ = subBuilder.buildPartial();
                  }
                  continue;
               // Tag 18 is field 2 with the length-delimited wire type: (2 << 3) | 2; each
               // occurrence adds one element.
               case 18:
                  // The first element allocates a fresh ArrayList, because the emptyList placed
                  // there by the default constructor cannot be added to.
                  if ((mutable_bitField0_ & 1) == 0) {
                     this.list_ = new ArrayList();
                     mutable_bitField0_ |= 1;
                  }

                  this.list_.add(input.readMessage(StatusConfig.parser(), extensionRegistry));
                  break;
               default:
                  // parseUnknownField returns false on an end-group tag, which ends this message;
                  // any other unrecognized field is stored and reading continues.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that callers such as Builder.mergeFrom can
            // recover the fields read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Other I/O errors are wrapped into an InvalidProtocolBufferException so callers get
            // the same exception type and the same partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even an unfinished message attached to an
            // exception exposes only an unmodifiable list.
            if ((mutable_bitField0_ & 1) != 0) {
               this.list_ = Collections.unmodifiableList(this.list_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_GetStatusConfigListResponse_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_GetStatusConfigListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetStatusConfigListResponse.class, GetStatusConfigListResponse.Builder.class);
   }

   /**
    * Tells an unset field apart from one explicitly set to the default value, which getResponse
    * alone cannot do.
    */
   public boolean hasResponse() {
      return this.response_ != null;
   }

   public BaseResponse getResponse() {
      return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
   }

   public BaseResponseOrBuilder getResponseOrBuilder() {
      return this.getResponse();
   }

   /**
    * Returns the internal list itself; it cannot be modified because it is either the empty list
    * or was wrapped as unmodifiable.
    */
   public List<StatusConfig> getListList() {
      return this.list_;
   }

   public List<? extends StatusConfigOrBuilder> getListOrBuilderList() {
      return this.list_;
   }

   public int getListCount() {
      return this.list_.size();
   }

   /**
    * An index outside 0 to getListCount() - 1 throws from List.get.
    */
   public StatusConfig getList(int index) {
      return this.list_.get(index);
   }

   public StatusConfigOrBuilder getListOrBuilder(int index) {
      return this.list_.get(index);
   }

   /**
    * No field is checked here, so the first call stores 1 and every later call returns true from
    * the cache.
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
    * Writes the response first if present, then each list element as its own length-delimited
    * record in list order, then any unknown fields kept from parsing.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.response_ != null) {
         output.writeMessage(1, this.getResponse());
      }

      for(int i = 0; i < this.list_.size(); ++i) {
         output.writeMessage(2, this.list_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Caches the total in memoizedSize, where -1 means not yet computed. The sum covers the same
    * fields as writeTo, so the two must change together whenever a field is added.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.response_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getResponse());
         }

         for(int i = 0; i < this.list_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(2, this.list_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when both have the same response presence and value, equal lists
    * element by element in the same order, and equal unknown fields.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GetStatusConfigListResponse)) {
         // Objects of other types are handed to the superclass comparison.
         return super.equals(obj);
      } else {
         GetStatusConfigListResponse other = (GetStatusConfigListResponse)obj;
         if (this.hasResponse() != other.hasResponse()) {
            return false;
         } else if (this.hasResponse() && !this.getResponse().equals(other.getResponse())) {
            return false;
         } else if (!this.getListList().equals(other.getListList())) {
            return false;
         } else if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * A cached value of 0 means not computed, so a hash that really comes out as 0 is recalculated
    * on each call. Each field number is mixed in before its value, so equal values in different
    * fields give different hashes; an empty list and an absent response contribute nothing.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasResponse()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getResponse().hashCode();
         }

         if (this.getListCount() > 0) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getListList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every byte-based overload parses through PARSER and reports bad input as
    * InvalidProtocolBufferException.
    */
   public static GetStatusConfigListResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetStatusConfigListResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetStatusConfigListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetStatusConfigListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static GetStatusConfigListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static GetStatusConfigListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream overloads use parseWithIOException, which lets a plain IOException from the stream
    * reach the caller unwrapped.
    */
   public static GetStatusConfigListResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetStatusConfigListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
    * can be read in turn from one stream.
    */
   public static GetStatusConfigListResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static GetStatusConfigListResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static GetStatusConfigListResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GetStatusConfigListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * A new builder comes back empty; the values of this message are not copied into it.
    */
   public com.galmevik.proto.GetStatusConfigListResponse.Builder newBuilderForType() {
      return newBuilder();
   }

   public static com.galmevik.proto.GetStatusConfigListResponse.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from the empty builder and merges the prototype in, so the result shares the
    * prototype's immutable list until the first edit.
    */
   public static com.galmevik.proto.GetStatusConfigListResponse.Builder newBuilder(GetStatusConfigListResponse prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Merging the default instance would add nothing, so that case just returns a fresh builder.
    */
   public com.galmevik.proto.GetStatusConfigListResponse.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new com.galmevik.proto.GetStatusConfigListResponse.Builder() : (new com.galmevik.proto.GetStatusConfigListResponse.Builder()).mergeFrom(this);
   }

   /**
    * The parent is notified of changes, which lets this builder be nested inside an outer message
    * builder.
    */
   protected com.galmevik.proto.GetStatusConfigListResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      com.galmevik.proto.GetStatusConfigListResponse.Builder builder = new com.galmevik.proto.GetStatusConfigListResponse.Builder(parent);
      return builder;
   }

   public static GetStatusConfigListResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<GetStatusConfigListResponse> parser() {
      return PARSER;
   }

   public Parser<GetStatusConfigListResponse> getParserForType() {
      return PARSER;
   }

   public GetStatusConfigListResponse getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable builder for the message. Each field lives either in a plain value or in a field
    * builder, and accessors check the field builder first because the plain value is set to null
    * once the field builder takes over.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<com.galmevik.proto.GetStatusConfigListResponse.Builder> implements GetStatusConfigListResponseOrBuilder {
      /**
       * Bit 1 set means list_ is an ArrayList owned by this builder and may be changed in place;
       * clear means it may be shared and must be copied before any change.
       */
      private int bitField0_;
      private BaseResponse response_;
      /**
       * Created only when a nested builder is asked for; from then on it holds the response and
       * response_ stays null.
       */
      private SingleFieldBuilderV3<BaseResponse, com.galmevik.proto.BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
      private List<StatusConfig> list_;
      /**
       * Once created it owns the elements and list_ is set to null, so every list accessor
       * branches on this field.
       */
      private RepeatedFieldBuilderV3<StatusConfig, com.galmevik.proto.StatusConfig.Builder, StatusConfigOrBuilder> listBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Cmd.internal_static_GetStatusConfigListResponse_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Cmd.internal_static_GetStatusConfigListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(GetStatusConfigListResponse.class, GetStatusConfigListResponse.Builder.class);
      }

      private Builder() {
         this.list_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.list_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the superclass flag alwaysUseFieldBuilders is set, the list field builder is created
       * at construction so that all list operations go through it.
       */
      private void maybeForceBuilderInitialization() {
         if (GetStatusConfigListResponse.alwaysUseFieldBuilders) {
            this.getListFieldBuilder();
         }

      }

      /**
       * Resets both fields and the unknown fields inherited from the superclass.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder clear() {
         super.clear();
         // Both branches drop the response; an existing field builder is discarded rather than
         // cleared, so the next getResponseBuilder call starts a new one.
         if (this.responseBuilder_ == null) {
            this.response_ = null;
         } else {
            this.response_ = null;
            this.responseBuilder_ = null;
         }

         // Without a field builder the list is replaced by the shared empty list and bit 1 is
         // cleared; otherwise the field builder empties itself.
         if (this.listBuilder_ == null) {
            this.list_ = Collections.emptyList();
            this.bitField0_ &= -2;
         } else {
            this.listBuilder_.clear();
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Cmd.internal_static_GetStatusConfigListResponse_descriptor;
      }

      public GetStatusConfigListResponse getDefaultInstanceForType() {
         return GetStatusConfigListResponse.getDefaultInstance();
      }

      /**
       * Same as buildPartial, but throws if the result reports that it is not initialized.
       */
      public GetStatusConfigListResponse build() {
         GetStatusConfigListResponse result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the current field values into a new message; the response comes from the field
       * builder when one exists.
       */
      public GetStatusConfigListResponse buildPartial() {
         GetStatusConfigListResponse result = new GetStatusConfigListResponse(this);
         if (this.responseBuilder_ == null) {
            result.response_ = this.response_;
         } else {
            result.response_ = this.responseBuilder_.build();
         }

         if (this.listBuilder_ == null) {
            // Freezes the builder's own list and clears bit 1, because the list is now shared with
            // the result; a later edit on this builder then copies it first and leaves the built
            // message unchanged.
            if ((this.bitField0_ & 1) != 0) {
               this.list_ = Collections.unmodifiableList(this.list_);
               this.bitField0_ &= -2;
            }

            result.list_ = this.list_;
         } else {
            result.list_ = this.listBuilder_.build();
         }

         // Tells the superclass that a message was built, so later changes are reported to a
         // parent builder again.
         this.onBuilt();
         return result;
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder clone() {
         return super.clone();
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A message of this exact type takes the typed merge below; any other message falls back to
       * the superclass's field-by-field merge.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder mergeFrom(Message other) {
         if (other instanceof GetStatusConfigListResponse) {
            return this.mergeFrom((GetStatusConfigListResponse)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merges other into this builder: a present response is merged field by field, list elements
       * are appended after the current ones, and unknown fields are combined.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder mergeFrom(GetStatusConfigListResponse other) {
         // Identity comparison with the default instance, which has nothing to merge.
         if (other == GetStatusConfigListResponse.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasResponse()) {
               this.mergeResponse(other.getResponse());
            }

            if (this.listBuilder_ == null) {
               if (!other.list_.isEmpty()) {
                  // When this builder's list is empty it simply shares other's immutable list and
                  // clears bit 1, so a later edit copies it instead of changing other.
                  if (this.list_.isEmpty()) {
                     this.list_ = other.list_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureListIsMutable();
                     this.list_.addAll(other.list_);
                  }

                  this.onChanged();
               }
            } else if (!other.list_.isEmpty()) {
               // An empty field builder is thrown away and other's list is shared, which avoids
               // wrapping each element; a field builder is created again only when the flag
               // requires it.
               if (this.listBuilder_.isEmpty()) {
                  this.listBuilder_.dispose();
                  this.listBuilder_ = null;
                  this.list_ = other.list_;
                  this.bitField0_ &= -2;
                  this.listBuilder_ = GetStatusConfigListResponse.alwaysUseFieldBuilders ? this.getListFieldBuilder() : null;
               } else {
                  this.listBuilder_.addAllMessages(other.list_);
               }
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
       * Parses a full message from the stream and merges it into this builder.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GetStatusConfigListResponse parsedMessage = null;

         try {
            parsedMessage = GetStatusConfigListResponse.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On a parse error the fields read so far are still merged by the finally block before
            // the underlying IOException is rethrown. For example, a valid response followed by a
            // truncated list element leaves the response merged into this builder.
            parsedMessage = (GetStatusConfigListResponse)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * True while a field builder exists, even one still holding the default value.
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
       * A null value is rejected directly when there is no field builder; otherwise the value goes
       * to the field builder's setMessage.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder setResponse(BaseResponse value) {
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
       * Builds the given builder at once, so later changes to that builder do not reach this
       * field.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder setResponse(com.galmevik.proto.BaseResponse.Builder builderForValue) {
         if (this.responseBuilder_ == null) {
            this.response_ = builderForValue.build();
            this.onChanged();
         } else {
            this.responseBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * With no current value the argument is adopted as is; with one, the two are merged field by
       * field through a temporary BaseResponse builder.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder mergeResponse(BaseResponse value) {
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
       * Unlike clear, this reports the change through onChanged when there is no field builder.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder clearResponse() {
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
       * From this call on, the response stays in field builder mode; edits made through the
       * returned builder show up in this builder.
       */
      public com.galmevik.proto.BaseResponse.Builder getResponseBuilder() {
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
       * Seeds the new field builder with the current value, or the default one, and sets response_
       * to null so only one copy of the field is kept.
       */
      private SingleFieldBuilderV3<BaseResponse, com.galmevik.proto.BaseResponse.Builder, BaseResponseOrBuilder> getResponseFieldBuilder() {
         if (this.responseBuilder_ == null) {
            this.responseBuilder_ = new SingleFieldBuilderV3<>(this.getResponse(), this.getParentForChildren(), this.isClean());
            this.response_ = null;
         }

         return this.responseBuilder_;
      }

      /**
       * Copy on first write: if list_ may be shared (bit 1 clear), it is copied into a new
       * ArrayList before any change. For example, after mergeFrom has shared another message's
       * list, addList copies it first so that message stays unchanged.
       */
      private void ensureListIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.list_ = new ArrayList<>(this.list_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * Wrapped as unmodifiable so callers cannot change the builder's list behind its bit 1
       * bookkeeping.
       */
      public List<StatusConfig> getListList() {
         if (this.listBuilder_ == null) {
            return Collections.unmodifiableList(this.list_);
         } else {
            return this.listBuilder_.getMessageList();
         }
      }

      public int getListCount() {
         if (this.listBuilder_ == null) {
            return this.list_.size();
         } else {
            return this.listBuilder_.getCount();
         }
      }

      public StatusConfig getList(int index) {
         if (this.listBuilder_ == null) {
            return this.list_.get(index);
         } else {
            return this.listBuilder_.getMessage(index);
         }
      }

      /**
       * An index outside the current list throws from List.set; a null value is rejected before
       * the list is copied.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder setList(int index, StatusConfig value) {
         if (this.listBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureListIsMutable();
            this.list_.set(index, value);
            this.onChanged();
         } else {
            this.listBuilder_.setMessage(index, value);
         }

         return this;
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder setList(int index, com.galmevik.proto.StatusConfig.Builder builderForValue) {
         if (this.listBuilder_ == null) {
            this.ensureListIsMutable();
            this.list_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.listBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends to the end; a null value is rejected before the list is copied.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder addList(StatusConfig value) {
         if (this.listBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureListIsMutable();
            this.list_.add(value);
            this.onChanged();
         } else {
            this.listBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later elements; index may equal the list size, which appends.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder addList(int index, StatusConfig value) {
         if (this.listBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureListIsMutable();
            this.list_.add(index, value);
            this.onChanged();
         } else {
            this.listBuilder_.addMessage(index, value);
         }

         return this;
      }

      /**
       * The element builder is built right away; later changes to it do not affect the list.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder addList(com.galmevik.proto.StatusConfig.Builder builderForValue) {
         if (this.listBuilder_ == null) {
            this.ensureListIsMutable();
            this.list_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.listBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public com.galmevik.proto.GetStatusConfigListResponse.Builder addList(int index, com.galmevik.proto.StatusConfig.Builder builderForValue) {
         if (this.listBuilder_ == null) {
            this.ensureListIsMutable();
            this.list_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.listBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends every value from the iterable in order, after making sure the list is owned by
       * this builder.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder addAllList(Iterable<? extends StatusConfig> values) {
         if (this.listBuilder_ == null) {
            this.ensureListIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.list_);
            this.onChanged();
         } else {
            this.listBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Replaces the list with the shared empty list and clears bit 1, so the next add allocates a
       * new ArrayList.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder clearList() {
         if (this.listBuilder_ == null) {
            this.list_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.listBuilder_.clear();
         }

         return this;
      }

      /**
       * Removes one element and shifts later ones down; an invalid index throws from List.remove.
       */
      public com.galmevik.proto.GetStatusConfigListResponse.Builder removeList(int index) {
         if (this.listBuilder_ == null) {
            this.ensureListIsMutable();
            this.list_.remove(index);
            this.onChanged();
         } else {
            this.listBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches the list to field builder mode for good; changes made through the returned
       * builder show up in the list.
       */
      public com.galmevik.proto.StatusConfig.Builder getListBuilder(int index) {
         return this.getListFieldBuilder().getBuilder(index);
      }

      public StatusConfigOrBuilder getListOrBuilder(int index) {
         if (this.listBuilder_ == null) {
            return this.list_.get(index);
         } else {
            return this.listBuilder_.getMessageOrBuilder(index);
         }
      }

      public List<? extends StatusConfigOrBuilder> getListOrBuilderList() {
         return this.listBuilder_ != null ? this.listBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.list_);
      }

      /**
       * Appends a default StatusConfig and returns its builder for filling in place.
       */
      public com.galmevik.proto.StatusConfig.Builder addListBuilder() {
         return this.getListFieldBuilder().addBuilder(StatusConfig.getDefaultInstance());
      }

      public com.galmevik.proto.StatusConfig.Builder addListBuilder(int index) {
         return this.getListFieldBuilder().addBuilder(index, StatusConfig.getDefaultInstance());
      }

      public List<com.galmevik.proto.StatusConfig.Builder> getListBuilderList() {
         return this.getListFieldBuilder().getBuilderList();
      }

      /**
       * Passes the ownership bit so the field builder knows whether it may change list_ in place
       * or must copy it first; list_ is then set to null.
       */
      private RepeatedFieldBuilderV3<StatusConfig, com.galmevik.proto.StatusConfig.Builder, StatusConfigOrBuilder> getListFieldBuilder() {
         if (this.listBuilder_ == null) {
            this.listBuilder_ = new RepeatedFieldBuilderV3<>(this.list_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.list_ = null;
         }

         return this.listBuilder_;
      }

      /**
       * Replaces all unknown fields, unlike mergeUnknownFields below, which combines them with the
       * existing ones.
       */
      public final com.galmevik.proto.GetStatusConfigListResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final com.galmevik.proto.GetStatusConfigListResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
