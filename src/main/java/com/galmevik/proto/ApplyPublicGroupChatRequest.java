/*
 * Holds one request message with an optional nested auth message, five text fields, a category
 * number, a 64-bit group id and a public-status enum, and converts it to and from the protobuf
 * binary wire format. Parsing runs through PARSER into the private stream constructor, which fills
 * the fields tag by tag and keeps unmatched fields in unknownFields. writeTo and getSerializedSize
 * walk the same fields in the same order and skip any field at its default. A built message is not
 * changed through its public methods; edits go through the nested Builder, which copies fields in
 * with mergeFrom and out with buildPartial. Text fields are stored as either String or ByteString
 * and converted lazily, caching the last form asked for.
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
 * After construction an instance changes only in cached state: the String or ByteString form of
 * each text field and the memoized size, hash and initialization flag, all filled on first use.
 */
public final class ApplyPublicGroupChatRequest extends GeneratedMessageV3 implements ApplyPublicGroupChatRequestOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Field numbers form the high bits of each wire tag, and the stream constructor matches tag =
    * number * 8 + wire type. For example, AUTH_FIELD_NUMBER 1 with the length-delimited wire type
    * 2 gives tag 10.
    */
   public static final int AUTH_FIELD_NUMBER = 1;
   /**
    * Null means auth was never set or read; hasAuth reports that, and getAuth returns
    * BaseRequest's default instance instead of null.
    */
   private BaseRequest auth_;
   public static final int TITLE_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a UTF-8 ByteString, and the getters swap it to whichever form was
    * last requested. volatile makes each swapped reference visible to other threads reading the
    * same message.
    */
   private volatile Object title_;
   public static final int CATEGORY_ID_FIELD_NUMBER = 3;
   /**
    * Read and written as an unsigned 32-bit varint, so a negative Java value stands for a number
    * above 2^31-1 on the wire.
    */
   private int categoryId_;
   public static final int ADDRESS_FIELD_NUMBER = 4;
   private volatile Object address_;
   public static final int LATITUDE_FIELD_NUMBER = 5;
   /**
    * Latitude and longitude are kept as text, like the other string fields; nothing here parses
    * them or checks their range.
    */
   private volatile Object latitude_;
   public static final int LONGITUDE_FIELD_NUMBER = 6;
   private volatile Object longitude_;
   public static final int DESCRIPTION_FIELD_NUMBER = 7;
   private volatile Object description_;
   public static final int GROUP_ID_FIELD_NUMBER = 8;
   /**
    * Unsigned 64-bit varint on the wire; zero is the default and is never written.
    */
   private long groupId_;
   public static final int PUBLIC_STATUS_FIELD_NUMBER = 9;
   /**
    * Raw enum number, kept even when GroupChatPublicStatus has no constant for it, so undefined
    * values survive a parse followed by a re-serialize.
    */
   private int publicStatus_;
   /**
    * -1 means not yet computed and 1 means initialized; isInitialized fills it on its first call.
    */
   private byte memoizedIsInitialized = (byte)-1;
   /**
    * Shared empty message returned by getDefaultInstance and used as the starting point for
    * newBuilder; the no-argument constructor leaves every text field empty and every number at
    * zero.
    */
   private static final ApplyPublicGroupChatRequest DEFAULT_INSTANCE = new ApplyPublicGroupChatRequest();
   /**
    * Shared parser behind every parseFrom overload; parsePartialFrom hands the stream to the
    * private constructor and does not check initialization itself.
    */
   private static final Parser<ApplyPublicGroupChatRequest> PARSER = new AbstractParser<ApplyPublicGroupChatRequest>() {
      @Override
      public ApplyPublicGroupChatRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ApplyPublicGroupChatRequest(input, extensionRegistry);
      }
   };
   

   /**
    * Used by Builder.buildPartial, which then assigns each field of the new instance directly.
    */
   private ApplyPublicGroupChatRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }
   /**
    * Sets the proto3 defaults of empty text and status 0; auth_ stays null, and the numeric fields
    * keep Java's zero.
    */
   private ApplyPublicGroupChatRequest() {
      this.title_ = "";
      this.address_ = "";
      this.latitude_ = "";
      this.longitude_ = "";
      this.description_ = "";
      this.publicStatus_ = 0;
   }

   
   /**
    * Returns an empty message with the same defaults as DEFAULT_INSTANCE.
    */
   @Override
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ApplyPublicGroupChatRequest();
   }

   
   /**
    * Returns the fields whose tags the stream constructor could not match; writeTo writes them
    * back unchanged after the known fields.
    */
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the input ends or parseUnknownField reports an end-group tag, storing each
    * known field as it arrives. A later occurrence of a scalar or text field overwrites an earlier
    * one.
    */
   private ApplyPublicGroupChatRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Collects fields with unmatched tags so they can be stored on the message and written
         // out again later.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // readTag returns 0 at the end of input, which ends the loop.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1 with wire type 2 (1*8+2), the nested auth message.
               case 10:
                  BaseRequest.Builder subBuilder = null;
                  // If auth already appeared earlier in the stream, the new copy is merged into
                  // the old one instead of replacing it, so fields set in either occurrence are
                  // kept.
                  if (this.auth_ != null) {
                     subBuilder = this.auth_.toBuilder();
                  }

                  this.auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.auth_);
                     this.auth_ = subBuilder.buildPartial();
                  }
                  break;
               // Tags 18, 34, 42, 50 and 58 are fields 2, 4, 5, 6 and 7 with wire type 2;
               // readStringRequireUtf8 throws on malformed UTF-8 instead of storing it.
               case 18:
                  this.title_ = input.readStringRequireUtf8();
                  break;
               // Tag 24 is field 3 as a varint (3*8+0).
               case 24:
                  this.categoryId_ = input.readUInt32();
                  break;
               case 34:
                  this.address_ = input.readStringRequireUtf8();
                  break;
               case 42:
                  this.latitude_ = input.readStringRequireUtf8();
                  break;
               case 50:
                  this.longitude_ = input.readStringRequireUtf8();
                  break;
               case 58:
                  this.description_ = input.readStringRequireUtf8();
                  break;
               // Tag 64 is field 8 as a varint (8*8+0); readUInt64 keeps all 64 bits, so values
               // above Long.MAX_VALUE show up as negative longs.
               case 64:
                  this.groupId_ = input.readUInt64();
                  break;
               // Tag 72 is field 9 as a varint; readEnum stores the number whether or not
               // GroupChatPublicStatus defines it.
               case 72:
                  this.publicStatus_ = input.readEnum();
                  break;
               // Unmatched tags go to unknownFields, including known field numbers that arrive
               // with an unexpected wire type, such as tag 11 for field 1. A false return marks an
               // end-group tag and stops the loop.
               default:
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers recover the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O errors are wrapped so that every failure surfaces as
            // InvalidProtocolBufferException carrying the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Returns the schema descriptor held in Cmd; hashCode mixes its hash in, and the Builder
    * exposes the same descriptor.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_ApplyPublicGroupChatRequest_descriptor;
   }

   
   /**
    * Binds reflective field access to this class and its Builder; the reflective setField,
    * clearField and related Builder methods depend on this table.
    */
   @Override
   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_ApplyPublicGroupChatRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ApplyPublicGroupChatRequest.class, ApplyPublicGroupChatRequest.Builder.class);
   }

   @Override
   public boolean hasAuth() {
      return this.auth_ != null;
   }

   /**
    * Never returns null: an absent auth yields BaseRequest's default instance, so only hasAuth can
    * tell absent from empty.
    */
   @Override
   public BaseRequest getAuth() {
      return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
   }

   @Override
   public BaseRequestOrBuilder getAuthOrBuilder() {
      // The message itself serves as the read-only view of auth.
      return this.getAuth();
   }

   /**
    * When the stored form is a ByteString it is decoded once, and the String then replaces it so
    * later calls skip the decode. For example, the bytes 0x41 0x42 decode to "AB", and title_ then
    * holds "AB".
    */
   @Override
   public String getTitle() {
      Object ref = this.title_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.title_ = s;
         return s;
      }
   }

   /**
    * Inverse of getTitle: a stored String is encoded to UTF-8 once and the ByteString is kept.
    * writeTo and getSerializedSize rely on this cached form to test for emptiness without encoding
    * again.
    */
   @Override
   public ByteString getTitleBytes() {
      Object ref = this.title_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.title_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public int getCategoryId() {
      return this.categoryId_;
   }

   /**
    * Uses the same lazy swap between String and ByteString as getTitle.
    */
   @Override
   public String getAddress() {
      Object ref = this.address_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.address_ = s;
         return s;
      }
   }

   /**
    * Caches the UTF-8 encoding in address_, just as getTitleBytes does for title_.
    */
   @Override
   public ByteString getAddressBytes() {
      Object ref = this.address_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.address_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getLatitude() {
      Object ref = this.latitude_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.latitude_ = s;
         return s;
      }
   }

   @Override
   public ByteString getLatitudeBytes() {
      Object ref = this.latitude_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.latitude_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getLongitude() {
      Object ref = this.longitude_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.longitude_ = s;
         return s;
      }
   }

   @Override
   public ByteString getLongitudeBytes() {
      Object ref = this.longitude_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.longitude_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getDescription() {
      Object ref = this.description_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.description_ = s;
         return s;
      }
   }

   @Override
   public ByteString getDescriptionBytes() {
      Object ref = this.description_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.description_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Returned as a signed long even though the wire form is unsigned.
    */
   @Override
   public long getGroupId() {
      return this.groupId_;
   }

   @Override
   public int getPublicStatusValue() {
      // Raw number, including values GroupChatPublicStatus does not define.
      return this.publicStatus_;
   }

   @Override
   public GroupChatPublicStatus getPublicStatus() {
      // valueOf returns null for an undefined number, and that case maps to UNRECOGNIZED while the
      // raw number stays readable through getPublicStatusValue. For example, a stored 99 with no
      // matching constant yields UNRECOGNIZED.
      GroupChatPublicStatus result = GroupChatPublicStatus.valueOf(this.publicStatus_);
      return result == null ? GroupChatPublicStatus.UNRECOGNIZED : result;
   }

   /**
    * No field is required, so the first call records 1 and returns true. Nothing in this class
    * stores 0, so the false branch depends on the flag being set elsewhere.
    */
   @Override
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
    * Writes the fields in field-number order and skips each one at its default, so an all-default
    * message writes only its unknown fields. The skip conditions must match getSerializedSize
    * exactly, or the computed size will disagree with the bytes written.
    */
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.auth_ != null) {
         output.writeMessage(1, this.getAuth());
      }

      // Calling getTitleBytes first caches the encoded form in title_, so writeString below writes
      // that ByteString without encoding it again.
      if (!this.getTitleBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.title_);
      }

      if (this.categoryId_ != 0) {
         output.writeUInt32(3, this.categoryId_);
      }

      if (!this.getAddressBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 4, this.address_);
      }

      if (!this.getLatitudeBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 5, this.latitude_);
      }

      if (!this.getLongitudeBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 6, this.longitude_);
      }

      if (!this.getDescriptionBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 7, this.description_);
      }

      if (this.groupId_ != 0L) {
         output.writeUInt64(8, this.groupId_);
      }

      // Status is compared with NoSetStatus's number, so a message holding that status writes
      // nothing for field 9.
      if (this.publicStatus_ != GroupChatPublicStatus.NoSetStatus.getNumber()) {
         output.writeEnum(9, this.publicStatus_);
      }

      // Unknown fields are always written last, after every known field.
      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // memoizedSize holds -1 until the first call. That call sums each non-default field's
      // tag-plus-payload size and caches the total, which later calls return directly.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.auth_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getAuth());
         }

         if (!this.getTitleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.title_);
         }

         if (this.categoryId_ != 0) {
            size += CodedOutputStream.computeUInt32Size(3, this.categoryId_);
         }

         if (!this.getAddressBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.address_);
         }

         if (!this.getLatitudeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.latitude_);
         }

         if (!this.getLongitudeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, this.longitude_);
         }

         if (!this.getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, this.description_);
         }

         if (this.groupId_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(8, this.groupId_);
         }

         if (this.publicStatus_ != GroupChatPublicStatus.NoSetStatus.getNumber()) {
            size += CodedOutputStream.computeEnumSize(9, this.publicStatus_);
         }

         // Unknown fields count toward the size because writeTo emits them too.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   
   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ApplyPublicGroupChatRequest)) {
         return super.equals(obj);
      } else {
         ApplyPublicGroupChatRequest other = (ApplyPublicGroupChatRequest)obj;
         if (this.hasAuth() != other.hasAuth()) {
            return false;
         } else if (this.hasAuth() && !this.getAuth().equals(other.getAuth())) {
            return false;
         } else if (!this.getTitle().equals(other.getTitle())) {
            return false;
         } else if (this.getCategoryId() != other.getCategoryId()) {
            return false;
         } else if (!this.getAddress().equals(other.getAddress())) {
            return false;
         } else if (!this.getLatitude().equals(other.getLatitude())) {
            return false;
         } else if (!this.getLongitude().equals(other.getLongitude())) {
            return false;
         } else if (!this.getDescription().equals(other.getDescription())) {
            return false;
         } else if (this.getGroupId() != other.getGroupId()) {
            return false;
         } else if (this.publicStatus_ != other.publicStatus_) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   @Override
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // The hash starts at 41, then becomes 19*41 plus the descriptor's hash, so messages of
         // different types with equal field values still tend to hash apart.
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasAuth()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getAuth().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + this.getTitle().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getCategoryId();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getAddress().hashCode();
         hash = 37 * hash + 5;
         hash = 53 * hash + this.getLatitude().hashCode();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.getLongitude().hashCode();
         hash = 37 * hash + 7;
         hash = 53 * hash + this.getDescription().hashCode();
         hash = 37 * hash + 8;
         // hashLong folds the 64-bit id into an int.
         hash = 53 * hash + Internal.hashLong(this.getGroupId());
         hash = 37 * hash + 9;
         hash = 53 * hash + this.publicStatus_;
         // Unknown fields are mixed in last, matching their role in equals.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The ByteBuffer, ByteString and byte[] forms delegate to PARSER and throw
    * InvalidProtocolBufferException on malformed input.
    */
   public static ApplyPublicGroupChatRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ApplyPublicGroupChatRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ApplyPublicGroupChatRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ApplyPublicGroupChatRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ApplyPublicGroupChatRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ApplyPublicGroupChatRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ApplyPublicGroupChatRequest parseFrom(InputStream input) throws IOException {
      // The InputStream and CodedInputStream forms go through parseWithIOException, which rethrows
      // underlying stream failures as IOException instead of the protobuf exception.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ApplyPublicGroupChatRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static ApplyPublicGroupChatRequest parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first and parses only that many bytes, so several messages
      // can be read in a row from one stream.
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ApplyPublicGroupChatRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ApplyPublicGroupChatRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ApplyPublicGroupChatRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public ApplyPublicGroupChatRequest.Builder newBuilderForType() {
      return newBuilder();
   }

   public static ApplyPublicGroupChatRequest.Builder newBuilder() {
      // Starts from the empty defaults; toBuilder on DEFAULT_INSTANCE skips the merge.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static ApplyPublicGroupChatRequest.Builder newBuilder(ApplyPublicGroupChatRequest prototype) {
      // Copies every non-default field of prototype into a fresh builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public ApplyPublicGroupChatRequest.Builder toBuilder() {
      // The default instance gets a bare builder, since merging it would copy nothing; any other
      // message is merged in field by field.
      return this == DEFAULT_INSTANCE ? new ApplyPublicGroupChatRequest.Builder() : (new ApplyPublicGroupChatRequest.Builder()).mergeFrom(this);
   }

   
   @Override
   protected ApplyPublicGroupChatRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // Used when this message sits inside another builder, which is passed in as parent.
      ApplyPublicGroupChatRequest.Builder builder = new ApplyPublicGroupChatRequest.Builder(parent);
      return builder;
   }

   public static ApplyPublicGroupChatRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ApplyPublicGroupChatRequest> parser() {
      return PARSER;
   }

   @Override
   public Parser<ApplyPublicGroupChatRequest> getParserForType() {
      return PARSER;
   }

   @Override
   public ApplyPublicGroupChatRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message, whose fields mirror the message's; buildPartial copies
    * them into a new message. Auth lives in one place at a time: in auth_ while no nested builder
    * exists, or in authBuilder_ once getAuthFieldBuilder creates one.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ApplyPublicGroupChatRequest.Builder> implements ApplyPublicGroupChatRequestOrBuilder {
      private BaseRequest auth_;
      /**
       * Created on demand by getAuthFieldBuilder; once it exists it owns the auth value, and auth_
       * is kept null.
       */
      private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
      private Object title_ = "";
      private int categoryId_;
      private Object address_ = "";
      private Object latitude_ = "";
      private Object longitude_ = "";
      private Object description_ = "";
      private long groupId_;
      /**
       * These defaults match the message's no-argument constructor, so a fresh builder builds an
       * all-default message.
       */
      private int publicStatus_ = 0;

      public static final Descriptors.Descriptor getDescriptor() {
         return Cmd.internal_static_ApplyPublicGroupChatRequest_descriptor;
      }

      
      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Cmd.internal_static_ApplyPublicGroupChatRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ApplyPublicGroupChatRequest.class, ApplyPublicGroupChatRequest.Builder.class);
      }

      
      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (ApplyPublicGroupChatRequest.alwaysUseFieldBuilders) {
         }

      }

      @Override
      public ApplyPublicGroupChatRequest.Builder clear() {
         super.clear();
         if (this.authBuilder_ == null) {
            this.auth_ = null;
         } else {
            this.auth_ = null;
            this.authBuilder_ = null;
         }

         this.title_ = "";
         this.categoryId_ = 0;
         this.address_ = "";
         this.latitude_ = "";
         this.longitude_ = "";
         this.description_ = "";
         this.groupId_ = 0L;
         this.publicStatus_ = 0;
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return Cmd.internal_static_ApplyPublicGroupChatRequest_descriptor;
      }

      @Override
      public ApplyPublicGroupChatRequest getDefaultInstanceForType() {
         return ApplyPublicGroupChatRequest.getDefaultInstance();
      }

      @Override
      public ApplyPublicGroupChatRequest build() {
         ApplyPublicGroupChatRequest result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public ApplyPublicGroupChatRequest buildPartial() {
         ApplyPublicGroupChatRequest result = new ApplyPublicGroupChatRequest(this);
         if (this.authBuilder_ == null) {
            result.auth_ = this.auth_;
         } else {
            result.auth_ = this.authBuilder_.build();
         }

         result.title_ = this.title_;
         result.categoryId_ = this.categoryId_;
         result.address_ = this.address_;
         result.latitude_ = this.latitude_;
         result.longitude_ = this.longitude_;
         result.description_ = this.description_;
         result.groupId_ = this.groupId_;
         result.publicStatus_ = this.publicStatus_;
         this.onBuilt();
         return result;
      }

      
      @Override
      public ApplyPublicGroupChatRequest.Builder clone() {
         return super.clone();
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder mergeFrom(Message other) {
         if (other instanceof ApplyPublicGroupChatRequest) {
            return this.mergeFrom((ApplyPublicGroupChatRequest)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Proto3 merge: only fields of other that differ from their defaults overwrite this builder,
       * so an empty text or zero number in other never clears a value here. For example, a title
       * of "A" here and "" in other keeps "A", while "B" in other replaces it. auth is merged
       * recursively rather than replaced, and unknown fields are appended.
       */
      public ApplyPublicGroupChatRequest.Builder mergeFrom(ApplyPublicGroupChatRequest other) {
         if (other == ApplyPublicGroupChatRequest.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasAuth()) {
               this.mergeAuth(other.getAuth());
            }

            if (!other.getTitle().isEmpty()) {
               // Shares other's stored object; the getTitle call just above has already cached it
               // as a String.
               this.title_ = other.title_;
               this.onChanged();
            }

            if (other.getCategoryId() != 0) {
               this.setCategoryId(other.getCategoryId());
            }

            if (!other.getAddress().isEmpty()) {
               this.address_ = other.address_;
               this.onChanged();
            }

            if (!other.getLatitude().isEmpty()) {
               this.latitude_ = other.latitude_;
               this.onChanged();
            }

            if (!other.getLongitude().isEmpty()) {
               this.longitude_ = other.longitude_;
               this.onChanged();
            }

            if (!other.getDescription().isEmpty()) {
               this.description_ = other.description_;
               this.onChanged();
            }

            if (other.getGroupId() != 0L) {
               this.setGroupId(other.getGroupId());
            }

            // Copies the raw number, so undefined status values pass through unchanged.
            if (other.publicStatus_ != 0) {
               this.setPublicStatusValue(other.getPublicStatusValue());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public ApplyPublicGroupChatRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ApplyPublicGroupChatRequest parsedMessage = null;

         try {
            parsedMessage = ApplyPublicGroupChatRequest.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ApplyPublicGroupChatRequest)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the failure came from the
            // stream itself rather than from malformed data.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      @Override
      public boolean hasAuth() {
         return this.authBuilder_ != null || this.auth_ != null;
      }

      @Override
      public BaseRequest getAuth() {
         if (this.authBuilder_ == null) {
            return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
         } else {
            return this.authBuilder_.getMessage();
         }
      }

      /**
       * Replaces auth outright. With no nested builder a null value is rejected here; otherwise
       * the value goes to the nested builder's setMessage.
       */
      public ApplyPublicGroupChatRequest.Builder setAuth(BaseRequest value) {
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
       * Builds builderForValue at once, so later changes to that builder are not seen here.
       */
      public ApplyPublicGroupChatRequest.Builder setAuth(BaseRequest.Builder builderForValue) {
         if (this.authBuilder_ == null) {
            this.auth_ = builderForValue.build();
            this.onChanged();
         } else {
            this.authBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Merges value into the current auth, or stores it unchanged when none is set; fields set in
       * value take precedence over those already present.
       */
      public ApplyPublicGroupChatRequest.Builder mergeAuth(BaseRequest value) {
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
       * Clears both storage places, which detaches any nested builder obtained earlier.
       */
      public ApplyPublicGroupChatRequest.Builder clearAuth() {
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
       * Moves auth into a nested builder, creating it on first use, and returns that builder for
       * in-place edits; after this call hasAuth is true.
       */
      public BaseRequest.Builder getAuthBuilder() {
         this.onChanged();
         return this.getAuthFieldBuilder().getBuilder();
      }

      @Override
      public BaseRequestOrBuilder getAuthOrBuilder() {
         if (this.authBuilder_ != null) {
            return this.authBuilder_.getMessageOrBuilder();
         } else {
            return this.auth_ == null ? BaseRequest.getDefaultInstance() : this.auth_;
         }
      }

      /**
       * Seeds the nested builder with the current auth, or with the default instance when none is
       * set. It then nulls auth_ so that the value has a single owner.
       */
      private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
         if (this.authBuilder_ == null) {
            this.authBuilder_ = new SingleFieldBuilderV3<>(this.getAuth(), this.getParentForChildren(), this.isClean());
            this.auth_ = null;
         }

         return this.authBuilder_;
      }

      @Override
      public String getTitle() {
         Object ref = this.title_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.title_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getTitleBytes() {
         Object ref = this.title_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.title_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Stores the String as given; it is encoded only when its bytes are requested.
       */
      public ApplyPublicGroupChatRequest.Builder setTitle(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.title_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets to the default instance's title, the empty string, which writeTo then omits.
       */
      public ApplyPublicGroupChatRequest.Builder clearTitle() {
         this.title_ = ApplyPublicGroupChatRequest.getDefaultInstance().getTitle();
         this.onChanged();
         return this;
      }

      /**
       * checkByteStringIsUtf8 throws on bytes that are not valid UTF-8, so the stored value can
       * always be decoded by getTitle.
       */
      public ApplyPublicGroupChatRequest.Builder setTitleBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ApplyPublicGroupChatRequest.checkByteStringIsUtf8(value);
            this.title_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public int getCategoryId() {
         return this.categoryId_;
      }

      /**
       * Accepts any int, and a negative value is written as an unsigned 32-bit number.
       */
      public ApplyPublicGroupChatRequest.Builder setCategoryId(int value) {
         this.categoryId_ = value;
         this.onChanged();
         return this;
      }

      public ApplyPublicGroupChatRequest.Builder clearCategoryId() {
         this.categoryId_ = 0;
         this.onChanged();
         return this;
      }

      @Override
      public String getAddress() {
         Object ref = this.address_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.address_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getAddressBytes() {
         Object ref = this.address_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.address_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ApplyPublicGroupChatRequest.Builder setAddress(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.address_ = value;
            this.onChanged();
            return this;
         }
      }

      public ApplyPublicGroupChatRequest.Builder clearAddress() {
         this.address_ = ApplyPublicGroupChatRequest.getDefaultInstance().getAddress();
         this.onChanged();
         return this;
      }

      /**
       * Applies the same UTF-8 check as setTitleBytes before storing the bytes.
       */
      public ApplyPublicGroupChatRequest.Builder setAddressBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ApplyPublicGroupChatRequest.checkByteStringIsUtf8(value);
            this.address_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getLatitude() {
         Object ref = this.latitude_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.latitude_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getLatitudeBytes() {
         Object ref = this.latitude_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.latitude_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ApplyPublicGroupChatRequest.Builder setLatitude(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.latitude_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets latitude to empty text, so field 5 is no longer written.
       */
      public ApplyPublicGroupChatRequest.Builder clearLatitude() {
         this.latitude_ = ApplyPublicGroupChatRequest.getDefaultInstance().getLatitude();
         this.onChanged();
         return this;
      }

      public ApplyPublicGroupChatRequest.Builder setLatitudeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ApplyPublicGroupChatRequest.checkByteStringIsUtf8(value);
            this.latitude_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getLongitude() {
         Object ref = this.longitude_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.longitude_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getLongitudeBytes() {
         Object ref = this.longitude_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.longitude_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ApplyPublicGroupChatRequest.Builder setLongitude(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.longitude_ = value;
            this.onChanged();
            return this;
         }
      }

      public ApplyPublicGroupChatRequest.Builder clearLongitude() {
         this.longitude_ = ApplyPublicGroupChatRequest.getDefaultInstance().getLongitude();
         this.onChanged();
         return this;
      }

      public ApplyPublicGroupChatRequest.Builder setLongitudeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ApplyPublicGroupChatRequest.checkByteStringIsUtf8(value);
            this.longitude_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getDescription() {
         Object ref = this.description_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.description_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getDescriptionBytes() {
         Object ref = this.description_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.description_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ApplyPublicGroupChatRequest.Builder setDescription(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      public ApplyPublicGroupChatRequest.Builder clearDescription() {
         this.description_ = ApplyPublicGroupChatRequest.getDefaultInstance().getDescription();
         this.onChanged();
         return this;
      }

      public ApplyPublicGroupChatRequest.Builder setDescriptionBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ApplyPublicGroupChatRequest.checkByteStringIsUtf8(value);
            this.description_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public long getGroupId() {
         return this.groupId_;
      }

      /**
       * Zero is the default, so setting 0 makes writeTo omit field 8.
       */
      public ApplyPublicGroupChatRequest.Builder setGroupId(long value) {
         this.groupId_ = value;
         this.onChanged();
         return this;
      }

      public ApplyPublicGroupChatRequest.Builder clearGroupId() {
         this.groupId_ = 0L;
         this.onChanged();
         return this;
      }

      @Override
      public int getPublicStatusValue() {
         return this.publicStatus_;
      }

      /**
       * Accepts any number, including ones GroupChatPublicStatus does not define; getPublicStatus
       * then reports UNRECOGNIZED.
       */
      public ApplyPublicGroupChatRequest.Builder setPublicStatusValue(int value) {
         this.publicStatus_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public GroupChatPublicStatus getPublicStatus() {
         GroupChatPublicStatus result = GroupChatPublicStatus.valueOf(this.publicStatus_);
         return result == null ? GroupChatPublicStatus.UNRECOGNIZED : result;
      }

      /**
       * Stores the constant's number rather than the constant, keeping the storage the same as in
       * setPublicStatusValue.
       */
      public ApplyPublicGroupChatRequest.Builder setPublicStatus(GroupChatPublicStatus value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.publicStatus_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      /**
       * Returns the status to 0, the value both the builder and the message start from.
       */
      public ApplyPublicGroupChatRequest.Builder clearPublicStatus() {
         this.publicStatus_ = 0;
         this.onChanged();
         return this;
      }

      @Override
      public final ApplyPublicGroupChatRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ApplyPublicGroupChatRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
