/*
 * Holds a request with three fields (an auth sub-message, a pagination sub-message and an unsigned
 * 64-bit type) and converts it to and from the protobuf wire format. Parsing goes through the
 * shared PARSER, whose stream constructor reads tags until end of input. writeTo and
 * getSerializedSize emit only sub-messages that are present and a type that is nonzero. The
 * message exposes only getters; changes go through the nested Builder, which copies its fields
 * into a new message in buildPartial. Serialized size and hash code are cached on the instance
 * after their first computation.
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

public final class AgentMarketRequest extends GeneratedMessageV3 implements AgentMarketRequestOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Each wire tag is the field number shifted left three bits plus a wire type, so auth (1,
    * length-delimited type 2) parses as tag 10, page (2) as 18, and type (3, varint type 0) as 24.
    */
   public static final int AUTH_FIELD_NUMBER = 1;
   /**
    * A null value means the field is absent; getAuth then substitutes the default BaseRequest, so
    * callers need hasAuth to tell absence from an empty value. page_ works the same way.
    */
   private BaseRequest auth_;
   public static final int PAGE_FIELD_NUMBER = 2;
   private PaginationRequest page_;
   public static final int TYPE_FIELD_NUMBER = 3;
   /**
    * Stored as a Java long but read and written as unsigned 64-bit, so a negative value stands for
    * a number above Long.MAX_VALUE; 0 is the default and is left off the wire.
    */
   private long type_;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty instance; toBuilder and Builder.mergeFrom compare against it by identity to skip
    * work.
    */
   private static final AgentMarketRequest DEFAULT_INSTANCE = new AgentMarketRequest();
   /**
    * Every static parseFrom overload goes through this parser. AbstractParser's parseFrom methods
    * call parsePartialFrom and then check isInitialized on the result.
    */
   private static final Parser<AgentMarketRequest> PARSER = new AbstractParser<AgentMarketRequest>() {
      public AgentMarketRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new AgentMarketRequest(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which fills the fields after construction; the cache starts at
    * -1 so that isInitialized computes it on its first call.
    */
   private AgentMarketRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   private AgentMarketRequest() {
      this.memoizedIsInitialized = -1;
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new AgentMarketRequest();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until tag 0 (end of input) or an end-group tag. A field seen twice does not
    * replace the earlier value for the sub-messages: the new one is merged into the old through a
    * builder. type simply keeps the last value read. Unrecognized tags go into unknownFields so
    * that they survive re-serialization.
    */
   private AgentMarketRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // The registry is passed on to sub-message parsing, so a null one is rejected before any
      // input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // Example: if auth appears twice, the second occurrence is merged over the
                  // first, so fields set only in the first occurrence remain.
                  BaseRequest.Builder authSubBuilder = null;
                  if (this.auth_ != null) {
                     authSubBuilder = this.auth_.toBuilder();
                  }

                  this.auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                  if (authSubBuilder != null) {
                     authSubBuilder.mergeFrom(this.auth_);
                     this.auth_ = authSubBuilder.buildPartial();
                  }
                  break;
               case 18:
                  PaginationRequest.Builder pageSubBuilder = null;
                  if (this.page_ != null) {
                     pageSubBuilder = this.page_.toBuilder();
                  }

                  this.page_ = input.readMessage(PaginationRequest.parser(), extensionRegistry);
                  if (pageSubBuilder != null) {
                     pageSubBuilder.mergeFrom(this.page_);
                     this.page_ = pageSubBuilder.buildPartial();
                  }
                  break;
               case 24:
                  // readUInt64 returns the raw 64 bits, so a value above Long.MAX_VALUE arrives
                  // here as a negative long.
                  this.type_ = input.readUInt64();
                  break;
               default:
                  // parseUnknownField stores the field in the unknownFields builder and returns
                  // false on an end-group tag, which ends this message.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_AgentMarketRequest_descriptor;
   }

   /**
    * Ties reflective field access to the getters of this class and Builder; the table is set up on
    * its first use.
    */
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_AgentMarketRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(AgentMarketRequest.class, Builder.class);
   }

   public boolean hasAuth() {
      return this.auth_ != null;
   }

   public BaseRequest getAuth() {
      return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
   }

   public BaseRequestOrBuilder getAuthOrBuilder() {
      return this.getAuth();
   }

   public boolean hasPage() {
      return this.page_ != null;
   }

   public PaginationRequest getPage() {
      return this.page_ == null ? PaginationRequest.getDefaultInstance() : this.page_;
   }

   public PaginationRequestOrBuilder getPageOrBuilder() {
      return this.getPage();
   }

   public long getType() {
      return this.type_;
   }

   /**
    * No field here carries requirements, so the cache moves from -1 to 1 on the first call and the
    * result is true. No path shown here stores 0.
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
    * Writes the fields in field-number order, skipping absent sub-messages and a zero type, then
    * appends the unknown fields unchanged.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.auth_ != null) {
         output.writeMessage(1, this.getAuth());
      }

      if (this.page_ != null) {
         output.writeMessage(2, this.getPage());
      }

      // Because a zero type is not written, a parsed message cannot tell an explicit 0 from an
      // unset type.
      if (this.type_ != 0L) {
         output.writeUInt64(3, this.type_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The cache is filled on the first call and relies on the message not changing afterwards.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.auth_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getAuth());
         }

         if (this.page_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getPage());
         }

         // Example: type 300 needs one tag byte plus a two-byte varint, adding 3 to the size; a
         // negative type takes a ten-byte varint, adding 11.
         if (this.type_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(3, this.type_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares presence before content, so a message whose auth is set to an empty BaseRequest
    * differs from one with no auth. Objects of other types go to the superclass comparison.
    * Unknown fields take part, so two messages with the same known fields can still differ.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AgentMarketRequest)) {
         return super.equals(obj);
      } else {
         AgentMarketRequest other = (AgentMarketRequest)obj;
         if (this.hasAuth() != other.hasAuth()) {
            return false;
         } else if (this.hasAuth() && !this.getAuth().equals(other.getAuth())) {
            return false;
         } else if (this.hasPage() != other.hasPage()) {
            return false;
         } else if (this.hasPage() && !this.getPage().equals(other.getPage())) {
            return false;
         } else if (this.getType() != other.getType()) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * A cached value of 0 means the hash has not been computed, so a hash that comes out as 0 is
    * recomputed on every call. Each present field mixes in its number before its value, so equal
    * values in different fields hash apart. type is mixed in even when zero, which stays
    * consistent with equals because both use getType.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasAuth()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getAuth().hashCode();
         }

         if (this.hasPage()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getPage().hashCode();
         }

         hash = 37 * hash + 3;
         hash = 53 * hash + Internal.hashLong(this.getType());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The overloads differ only in input form: byte and buffer forms report bad input as
    * InvalidProtocolBufferException, and stream forms as IOException.
    */
   public static AgentMarketRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AgentMarketRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AgentMarketRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AgentMarketRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AgentMarketRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AgentMarketRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AgentMarketRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AgentMarketRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Expects a varint length before the message bytes, which lets several messages follow one
    * another in a single stream.
    */
   public static AgentMarketRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static AgentMarketRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AgentMarketRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AgentMarketRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(AgentMarketRequest prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance gets a fresh Builder without a merge, because merging it would change
    * nothing.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * The builder is created under a parent builder, so its changes notify that parent.
    */
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static AgentMarketRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AgentMarketRequest> parser() {
      return PARSER;
   }

   public Parser<AgentMarketRequest> getParserForType() {
      return PARSER;
   }

   public AgentMarketRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Holds mutable copies of the three fields. Each sub-message lives in one of two places: the
    * plain field, or the SingleFieldBuilderV3 once that has been requested. After the switch the
    * plain field is nulled and the field builder holds the value, which is why every accessor
    * checks the field builder first.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements AgentMarketRequestOrBuilder {
      private BaseRequest auth_;
      private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
      private PaginationRequest page_;
      private SingleFieldBuilderV3<PaginationRequest, PaginationRequest.Builder, PaginationRequestOrBuilder> pageBuilder_;
      private long type_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Cmd.internal_static_AgentMarketRequest_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Cmd.internal_static_AgentMarketRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(AgentMarketRequest.class, Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (AgentMarketRequest.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Drops any field builders as well as the values, returning both sub-messages to the plain,
       * absent state.
       */
      public Builder clear() {
         super.clear();
         if (this.authBuilder_ == null) {
            this.auth_ = null;
         } else {
            this.auth_ = null;
            this.authBuilder_ = null;
         }

         if (this.pageBuilder_ == null) {
            this.page_ = null;
         } else {
            this.page_ = null;
            this.pageBuilder_ = null;
         }

         this.type_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Cmd.internal_static_AgentMarketRequest_descriptor;
      }

      public AgentMarketRequest getDefaultInstanceForType() {
         return AgentMarketRequest.getDefaultInstance();
      }

      /**
       * Checks isInitialized on the result. For this message that check passes, so build returns
       * the same content as buildPartial.
       */
      public AgentMarketRequest build() {
         AgentMarketRequest result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies whichever storage is active for each sub-message. onBuilt then marks this builder
       * as clean, so its next change notifies a parent builder again.
       */
      public AgentMarketRequest buildPartial() {
         AgentMarketRequest result = new AgentMarketRequest(this);
         if (this.authBuilder_ == null) {
            result.auth_ = this.auth_;
         } else {
            result.auth_ = this.authBuilder_.build();
         }

         if (this.pageBuilder_ == null) {
            result.page_ = this.page_;
         } else {
            result.page_ = this.pageBuilder_.build();
         }

         result.type_ = this.type_;
         this.onBuilt();
         return result;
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
       * Messages of any other type fall back to the superclass merge, which works through their
       * descriptors.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof AgentMarketRequest) {
            return this.mergeFrom((AgentMarketRequest)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Sub-messages are merged field by field, while type is copied only when it is nonzero, so a
       * merge can set type but never reset it to 0. Example: merging a message with type 0 into a
       * builder holding 5 leaves 5.
       */
      public Builder mergeFrom(AgentMarketRequest other) {
         if (other == AgentMarketRequest.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasAuth()) {
               this.mergeAuth(other.getAuth());
            }

            if (other.hasPage()) {
               this.mergePage(other.getPage());
            }

            if (other.getType() != 0L) {
               this.setType(other.getType());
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
       * Parses a whole message and merges it in. On a parse error, the finally block still merges
       * the partly read message. The exception is then rethrown, unwrapped to its IOException
       * cause if it has one.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AgentMarketRequest parsedMessage = null;

         try {
            parsedMessage = AgentMarketRequest.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AgentMarketRequest)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Present if either storage holds it; an existing field builder counts as present even while
       * it holds the default message.
       */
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
       * Without a field builder, a null value is rejected here; otherwise handling null is left to
       * setMessage.
       */
      public Builder setAuth(BaseRequest value) {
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

      /**
       * Builds the given builder at once, so later edits to it do not reach this field.
       */
      public Builder setAuth(BaseRequest.Builder builderForValue) {
         if (this.authBuilder_ == null) {
            this.auth_ = builderForValue.build();
            this.onChanged();
         } else {
            this.authBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * If auth is absent, the value is stored as given. If auth is present, a temporary
       * BaseRequest builder merges the value over the current message: fields set in the value
       * overwrite, and fields it leaves unset keep their current values.
       */
      public Builder mergeAuth(BaseRequest value) {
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

      public Builder clearAuth() {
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
       * Switches auth to field-builder storage, so edits made through the returned builder show up
       * in getAuth and in buildPartial.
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
       * Lazily creates the field builder, seeded with the current auth (or the default), with this
       * builder as parent so nested edits mark it changed. auth_ is then nulled so that only one
       * storage holds the value.
       */
      private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
         if (this.authBuilder_ == null) {
            this.authBuilder_ = new SingleFieldBuilderV3<>(this.getAuth(), this.getParentForChildren(), this.isClean());
            this.auth_ = null;
         }

         return this.authBuilder_;
      }

      /**
       * The page accessors below follow the same two-storage scheme as auth.
       */
      public boolean hasPage() {
         return this.pageBuilder_ != null || this.page_ != null;
      }

      public PaginationRequest getPage() {
         if (this.pageBuilder_ == null) {
            return this.page_ == null ? PaginationRequest.getDefaultInstance() : this.page_;
         } else {
            return this.pageBuilder_.getMessage();
         }
      }

      public Builder setPage(PaginationRequest value) {
         if (this.pageBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.page_ = value;
            this.onChanged();
         } else {
            this.pageBuilder_.setMessage(value);
         }

         return this;
      }

      public Builder setPage(PaginationRequest.Builder builderForValue) {
         if (this.pageBuilder_ == null) {
            this.page_ = builderForValue.build();
            this.onChanged();
         } else {
            this.pageBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      public Builder mergePage(PaginationRequest value) {
         if (this.pageBuilder_ == null) {
            if (this.page_ != null) {
               this.page_ = PaginationRequest.newBuilder(this.page_).mergeFrom(value).buildPartial();
            } else {
               this.page_ = value;
            }

            this.onChanged();
         } else {
            this.pageBuilder_.mergeFrom(value);
         }

         return this;
      }

      public Builder clearPage() {
         if (this.pageBuilder_ == null) {
            this.page_ = null;
            this.onChanged();
         } else {
            this.page_ = null;
            this.pageBuilder_ = null;
         }

         return this;
      }

      public PaginationRequest.Builder getPageBuilder() {
         this.onChanged();
         return this.getPageFieldBuilder().getBuilder();
      }

      public PaginationRequestOrBuilder getPageOrBuilder() {
         if (this.pageBuilder_ != null) {
            return this.pageBuilder_.getMessageOrBuilder();
         } else {
            return this.page_ == null ? PaginationRequest.getDefaultInstance() : this.page_;
         }
      }

      /**
       * Seeds the page field builder from getPage and nulls page_, matching getAuthFieldBuilder.
       */
      private SingleFieldBuilderV3<PaginationRequest, PaginationRequest.Builder, PaginationRequestOrBuilder> getPageFieldBuilder() {
         if (this.pageBuilder_ == null) {
            this.pageBuilder_ = new SingleFieldBuilderV3<>(this.getPage(), this.getParentForChildren(), this.isClean());
            this.page_ = null;
         }

         return this.pageBuilder_;
      }

      public long getType() {
         return this.type_;
      }

      /**
       * Accepts any long. Negative values are sent as unsigned numbers above Long.MAX_VALUE, and 0
       * is treated as unset when written.
       */
      public Builder setType(long value) {
         this.type_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearType() {
         this.type_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Replaces, rather than merges, the unknown fields that buildPartial carries into the built
       * message.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
