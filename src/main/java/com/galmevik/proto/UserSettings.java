/*
 * Holds a user-settings record as an immutable protobuf message: five unsigned-int fields, two
 * strings, a repeated UserLabel message field and a repeated string field. Bytes are decoded by
 * the private stream constructor, which PARSER wraps, and the static parseFrom overloads feed it.
 * writeTo and getSerializedSize encode the record and skip fields at their defaults. The nested
 * Builder collects values, possibly by merging other messages or streams, and buildPartial hands
 * its lists to the new message. Strings are cached as either String or ByteString and converted
 * lazily, and sizes and hash codes are memoized once computed.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserSettings extends GeneratedMessageV3 implements UserSettingsOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int NOTIFICATION_FIELD_NUMBER = 1;
   private int notification_;
   public static final int REMARK_NAME_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a UTF-8 ByteString; the getters convert on demand and store the
    * converted form back. The field is volatile so a stored conversion is visible to other
    * threads.
    */
   private volatile Object remarkName_;
   public static final int SOCIAL_RELATIONSHIP_FIELD_NUMBER = 3;
   private volatile Object socialRelationship_;
   public static final int IMPORTANT_FIELD_NUMBER = 4;
   private int important_;
   public static final int LABEL_FIELD_NUMBER = 5;
   /**
    * Immutable once construction finishes: the parse constructor wraps it unmodifiable, and
    * Builder.buildPartial hands over an unmodifiable or builder-produced list.
    */
   private List<UserLabel> label_;
   public static final int SECRET_CHAT_FIELD_NUMBER = 6;
   private int secretChat_;
   public static final int DISABLE_RTC_FIELD_NUMBER = 7;
   private int disableRtc_;
   public static final int MOBILE_NUMBERS_FIELD_NUMBER = 8;
   /**
    * Each entry may be held as a String or a ByteString; getRaw returns whichever form is stored,
    * and get converts to String.
    */
   private LazyStringList mobileNumbers_;
   /**
    * Tri-state cache for isInitialized: -1 means not yet checked and 1 means checked and
    * initialized.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty message. newBuilder starts from it, and Builder.mergeFrom treats it as a no-op
    * source.
    */
   private static final UserSettings DEFAULT_INSTANCE = new UserSettings();
   /**
    * Parsing through this parser always runs the stream constructor below, so partial results
    * carry whatever fields were read before an error.
    */
   private static final Parser<UserSettings> PARSER = new AbstractParser<UserSettings>() {
      public UserSettings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new UserSettings(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which fills the fields after this call; the builder supplies
    * the unknown fields through super.
    */
   private UserSettings(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builds the empty state shared by DEFAULT_INSTANCE and the parse constructor, so every field
    * starts at its default before any tags are read.
    */
   private UserSettings() {
      this.memoizedIsInitialized = -1;
      this.remarkName_ = "";
      this.socialRelationship_ = "";
      this.label_ = Collections.emptyList();
      this.mobileNumbers_ = LazyStringArrayList.EMPTY;
   }

   /**
    * Returns a fresh empty message rather than the shared default instance.
    */
   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new UserSettings();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input or an end-group tag, storing each known field and keeping the
    * rest in unknownFields. A repeated occurrence of a scalar or string field overwrites the
    * earlier value, while labels and mobile numbers accumulate. A null registry is rejected up
    * front with NullPointerException.
    */
   private UserSettings(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 1 records that label_ has been replaced with a private ArrayList, bit 2 the same
         // for mobileNumbers_; the finally block uses them to freeze only lists this parse
         // created.
         int mutable_bitField0_ = 0;
         com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(true) {
               while(!done) {
                  // A tag is the field number shifted left three bits ORed with the wire type, so
                  // 8 is field 1 as a varint and 42 is field 5 (5 << 3 | 2) as a length-delimited
                  // message.
                  int tag = input.readTag();
                  switch(tag) {
                  // A zero tag is returned at end of input, which ends the loop normally.
                  case 0:
                     done = true;
                     break;
                  case 8:
                     this.notification_ = input.readUInt32();
                     break;
                  case 18:
                     // Rejects bytes that are not valid UTF-8 with InvalidProtocolBufferException
                     // instead of storing a garbled string.
                     this.remarkName_ = input.readStringRequireUtf8();
                     break;
                  case 26:
                     this.socialRelationship_ = input.readStringRequireUtf8();
                     break;
                  case 32:
                     this.important_ = input.readUInt32();
                     break;
                  case 42:
                     // The list starts as the shared empty list, so the first label seen swaps in
                     // a mutable ArrayList; later labels reuse it.
                     if ((mutable_bitField0_ & 1) == 0) {
                        this.label_ = new ArrayList<>();
                        mutable_bitField0_ |= 1;
                     }

                     this.label_.add(input.readMessage(UserLabel.parser(), extensionRegistry));
                     break;
                  case 48:
                     this.secretChat_ = input.readUInt32();
                     break;
                  case 56:
                     this.disableRtc_ = input.readUInt32();
                     break;
                  case 66:
                     // The string is read before the list check so a read failure leaves the list
                     // untouched.
                     String s = input.readStringRequireUtf8();
                     if ((mutable_bitField0_ & 2) == 0) {
                        this.mobileNumbers_ = new LazyStringArrayList();
                        mutable_bitField0_ |= 2;
                     }

                     this.mobileNumbers_.add(s);
                     break;
                  default:
                     // Unrecognized fields are copied into unknownFields so writeTo can re-emit
                     // them; a false return means an end-group tag was met and parsing of this
                     // message stops.
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
                  }
               }

               // Leaving here still runs the finally block, which freezes the lists and installs
               // the unknown fields.
               return;
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // merge what was read.
            e.setUnfinishedMessage(this);
            throw e;
         } catch (IOException e) {
            // Plain I/O failures are rewrapped so callers only see InvalidProtocolBufferException,
            // again carrying the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so even a partial message exposed through the
            // exception has read-only lists and its unknown fields set.
            if ((mutable_bitField0_ & 1) != 0) {
               this.label_ = Collections.unmodifiableList(this.label_);
            }

            if ((mutable_bitField0_ & 2) != 0) {
               this.mobileNumbers_ = this.mobileNumbers_.getUnmodifiableView();
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_UserSettings_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_UserSettings_fieldAccessorTable.ensureFieldAccessorsInitialized(UserSettings.class, UserSettings.Builder.class);
   }

   public int getNotification() {
      return this.notification_;
   }

   /**
    * Converts a stored ByteString to String once and caches the String, so later calls return it
    * without decoding.
    */
   public String getRemarkName() {
      Object ref = this.remarkName_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.remarkName_ = s;
         return s;
      }
   }

   /**
    * Encodes a stored String to UTF-8 once and caches the ByteString; writeTo and
    * getSerializedSize call this, leaving the field in byte form afterwards.
    */
   public ByteString getRemarkNameBytes() {
      Object ref = this.remarkName_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.remarkName_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getSocialRelationship() {
      Object ref = this.socialRelationship_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.socialRelationship_ = s;
         return s;
      }
   }

   public ByteString getSocialRelationshipBytes() {
      Object ref = this.socialRelationship_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.socialRelationship_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public int getImportant() {
      return this.important_;
   }

   public List<UserLabel> getLabelList() {
      return this.label_;
   }

   /**
    * Returns the same list as getLabelList, since the stored UserLabel values serve as their own
    * read-only views.
    */
   public List<? extends UserLabelOrBuilder> getLabelOrBuilderList() {
      return this.label_;
   }

   public int getLabelCount() {
      return this.label_.size();
   }

   public UserLabel getLabel(int index) {
      return this.label_.get(index);
   }

   public UserLabelOrBuilder getLabelOrBuilder(int index) {
      return this.label_.get(index);
   }

   public int getSecretChat() {
      return this.secretChat_;
   }

   public int getDisableRtc() {
      return this.disableRtc_;
   }

   /**
    * Returns the stored list directly; after parsing or building it is an unmodifiable view.
    */
   public ProtocolStringList getMobileNumbersList() {
      return this.mobileNumbers_;
   }

   public int getMobileNumbersCount() {
      return this.mobileNumbers_.size();
   }

   public String getMobileNumbers(int index) {
      return this.mobileNumbers_.get(index);
   }

   public ByteString getMobileNumbersBytes(int index) {
      return this.mobileNumbers_.getByteString(index);
   }

   /**
    * The message declares no checks that can fail, so the first call caches 1 and returns true.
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
    * Fields equal to their default (0 or empty) are not written, so a message with notification 0
    * encodes the same as one where it was never set. Fields go out in field-number order with
    * unknown fields last.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.notification_ != 0) {
         output.writeUInt32(1, this.notification_);
      }

      // Calling getRemarkNameBytes both tests emptiness and converts the field to a ByteString, so
      // writeString below receives the already-encoded form.
      if (!this.getRemarkNameBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.remarkName_);
      }

      if (!this.getSocialRelationshipBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.socialRelationship_);
      }

      if (this.important_ != 0) {
         output.writeUInt32(4, this.important_);
      }

      // Every label is written, including default-valued ones, each as a length-prefixed nested
      // message under field 5.
      for(int i = 0; i < this.label_.size(); ++i) {
         output.writeMessage(5, this.label_.get(i));
      }

      if (this.secretChat_ != 0) {
         output.writeUInt32(6, this.secretChat_);
      }

      if (this.disableRtc_ != 0) {
         output.writeUInt32(7, this.disableRtc_);
      }

      for(int i = 0; i < this.mobileNumbers_.size(); ++i) {
         GeneratedMessageV3.writeString(output, 8, this.mobileNumbers_.getRaw(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize of -1 means not yet computed; the result is stored, which is sound because the
    * message does not change after construction. The skip rules mirror writeTo exactly, so the
    * size matches the bytes written.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.notification_ != 0) {
            // For example notification 300 costs 1 tag byte plus 2 varint bytes, adding 3.
            size += CodedOutputStream.computeUInt32Size(1, this.notification_);
         }

         if (!this.getRemarkNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.remarkName_);
         }

         if (!this.getSocialRelationshipBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.socialRelationship_);
         }

         if (this.important_ != 0) {
            size += CodedOutputStream.computeUInt32Size(4, this.important_);
         }

         for(int i = 0; i < this.label_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(5, this.label_.get(i));
         }

         if (this.secretChat_ != 0) {
            size += CodedOutputStream.computeUInt32Size(6, this.secretChat_);
         }

         if (this.disableRtc_ != 0) {
            size += CodedOutputStream.computeUInt32Size(7, this.disableRtc_);
         }

         // String payloads are summed without tags, and the tags are added in one step below.
         int dataSize = 0;

         for(int i = 0; i < this.mobileNumbers_.size(); ++i) {
            dataSize += computeStringSizeNoTag(this.mobileNumbers_.getRaw(i));
         }

         size = size + dataSize;
         // Each field-8 tag is 66, which fits in one varint byte, so one byte per entry is added.
         // For numbers "12" and "345" the payloads cost (1+2)+(1+3) = 7, plus 2 tag bytes gives 9.
         size = size + 1 * this.getMobileNumbersList().size();
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares decoded field values, so one side holding a String and the other a ByteString still
    * compares equal. Objects of another type go to the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof UserSettings)) {
         return super.equals(obj);
      } else {
         UserSettings other = (UserSettings)obj;
         if (this.getNotification() != other.getNotification()) {
            return false;
         } else if (!this.getRemarkName().equals(other.getRemarkName())) {
            return false;
         } else if (!this.getSocialRelationship().equals(other.getSocialRelationship())) {
            return false;
         } else if (this.getImportant() != other.getImportant()) {
            return false;
         } else if (!this.getLabelList().equals(other.getLabelList())) {
            return false;
         } else if (this.getSecretChat() != other.getSecretChat()) {
            return false;
         } else if (this.getDisableRtc() != other.getDisableRtc()) {
            return false;
         } else if (!this.getMobileNumbersList().equals(other.getMobileNumbersList())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * A stored 0 means not yet computed; the result is cached in memoizedHashCode. Each field
    * number is mixed in with 37 before its value with 53, so equal values in different fields hash
    * differently.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getNotification();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getRemarkName().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getSocialRelationship().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + this.getImportant();
         // Empty repeated fields are skipped, so an empty list hashes the same as an unset one,
         // consistent with equals.
         if (this.getLabelCount() > 0) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getLabelList().hashCode();
         }

         hash = 37 * hash + 6;
         hash = 53 * hash + this.getSecretChat();
         hash = 37 * hash + 7;
         hash = 53 * hash + this.getDisableRtc();
         if (this.getMobileNumbersCount() > 0) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getMobileNumbersList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static UserSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static UserSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static UserSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static UserSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static UserSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static UserSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static UserSettings parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static UserSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Expects a varint length prefix before the message bytes, which allows several messages to be
    * read back to back from one stream.
    */
   public static UserSettings parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static UserSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static UserSettings parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static UserSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public UserSettings.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, which toBuilder turns into a bare Builder.
    */
   public static UserSettings.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Merge rules apply: fields at their default in prototype are left at the builder's defaults.
    */
   public static UserSettings.Builder newBuilder(UserSettings prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public UserSettings.Builder toBuilder() {
      // The default instance has nothing to merge, so an empty builder is returned directly.
      return this == DEFAULT_INSTANCE ? new UserSettings.Builder() : (new UserSettings.Builder()).mergeFrom(this);
   }

   protected UserSettings.Builder newBuilderForType(BuilderParent parent) {
      UserSettings.Builder builder = new UserSettings.Builder(parent);
      return builder;
   }

   public static UserSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<UserSettings> parser() {
      return PARSER;
   }

   public Parser<UserSettings> getParserForType() {
      return PARSER;
   }

   public UserSettings getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Collects field values for a new UserSettings. The label field is kept either as a plain list
    * or, once any nested builder is requested, inside labelBuilder_; exactly one of label_ and
    * labelBuilder_ is in use at a time. Lists are shared copy-on-write with built messages and
    * merge sources, with bitField0_ marking when a list is privately owned.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<UserSettings.Builder> implements UserSettingsOrBuilder {
      /**
       * Bit value 1 marks label_ as a private mutable ArrayList and bit value 2 marks
       * mobileNumbers_ likewise; when a bit is clear the list may be shared and must be copied
       * before changing it.
       */
      private int bitField0_;
      private int notification_;
      private Object remarkName_;
      private Object socialRelationship_;
      private int important_;
      private List<UserLabel> label_;
      private RepeatedFieldBuilderV3<UserLabel, UserLabel.Builder, UserLabelOrBuilder> labelBuilder_;
      private int secretChat_;
      private int disableRtc_;
      private LazyStringList mobileNumbers_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Cmd.internal_static_UserSettings_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return Cmd.internal_static_UserSettings_fieldAccessorTable.ensureFieldAccessorsInitialized(UserSettings.class, UserSettings.Builder.class);
      }

      private Builder() {
         this.remarkName_ = "";
         this.socialRelationship_ = "";
         this.label_ = Collections.emptyList();
         this.mobileNumbers_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.remarkName_ = "";
         this.socialRelationship_ = "";
         this.label_ = Collections.emptyList();
         this.mobileNumbers_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the library flag alwaysUseFieldBuilders is set, the label field moves into
       * field-builder mode at construction.
       */
      private void maybeForceBuilderInitialization() {
         if (UserSettings.alwaysUseFieldBuilders) {
            this.getLabelFieldBuilder();
         }

      }

      /**
       * Resets every field to its default. Clearing bits with -2 (binary ...11110) and -3
       * (...11101) drops only the label or mobile-number ownership bit respectively.
       */
      public UserSettings.Builder clear() {
         super.clear();
         this.notification_ = 0;
         this.remarkName_ = "";
         this.socialRelationship_ = "";
         this.important_ = 0;
         // In field-builder mode the list lives inside labelBuilder_, so it is cleared there
         // instead of being replaced.
         if (this.labelBuilder_ == null) {
            this.label_ = Collections.emptyList();
            this.bitField0_ &= -2;
         } else {
            this.labelBuilder_.clear();
         }

         this.secretChat_ = 0;
         this.disableRtc_ = 0;
         this.mobileNumbers_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -3;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Cmd.internal_static_UserSettings_descriptor;
      }

      public UserSettings getDefaultInstanceForType() {
         return UserSettings.getDefaultInstance();
      }

      /**
       * Never throws in practice here because UserSettings.isInitialized returns true, but keeps
       * the standard check.
       */
      public UserSettings build() {
         UserSettings result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Passes the builder's lists to the result without copying. Each list is first made
       * unmodifiable and its ownership bit cleared, so a later builder change goes through
       * ensureLabelIsMutable or ensureMobileNumbersIsMutable, copies first, and leaves the built
       * message unchanged.
       */
      public UserSettings buildPartial() {
         UserSettings result = new UserSettings(this);
         result.notification_ = this.notification_;
         result.remarkName_ = this.remarkName_;
         result.socialRelationship_ = this.socialRelationship_;
         result.important_ = this.important_;
         if (this.labelBuilder_ == null) {
            if ((this.bitField0_ & 1) != 0) {
               this.label_ = Collections.unmodifiableList(this.label_);
               this.bitField0_ &= -2;
            }

            result.label_ = this.label_;
         } else {
            // In field-builder mode the nested builders produce the list of built labels.
            result.label_ = this.labelBuilder_.build();
         }

         result.secretChat_ = this.secretChat_;
         result.disableRtc_ = this.disableRtc_;
         if ((this.bitField0_ & 2) != 0) {
            this.mobileNumbers_ = this.mobileNumbers_.getUnmodifiableView();
            this.bitField0_ &= -3;
         }

         result.mobileNumbers_ = this.mobileNumbers_;
         // Notifies the base class that a message was built from this builder's current state.
         this.onBuilt();
         return result;
      }

      public UserSettings.Builder clone() {
         return super.clone();
      }

      public UserSettings.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public UserSettings.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public UserSettings.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public UserSettings.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public UserSettings.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A UserSettings source takes the typed field-by-field merge; any other message goes through
       * the generic descriptor-based merge.
       */
      public UserSettings.Builder mergeFrom(Message other) {
         if (other instanceof UserSettings) {
            return this.mergeFrom((UserSettings)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Non-default scalars and non-empty strings from other overwrite the builder's values, while
       * labels and mobile numbers are appended. Since defaults are skipped, merging cannot reset a
       * field to 0 or an empty string.
       */
      public UserSettings.Builder mergeFrom(UserSettings other) {
         if (other == UserSettings.getDefaultInstance()) {
            return this;
         } else {
            if (other.getNotification() != 0) {
               this.setNotification(other.getNotification());
            }

            if (!other.getRemarkName().isEmpty()) {
               // Copies the raw field, so a ByteString source stays a ByteString until a getter
               // converts it.
               this.remarkName_ = other.remarkName_;
               this.onChanged();
            }

            if (!other.getSocialRelationship().isEmpty()) {
               this.socialRelationship_ = other.socialRelationship_;
               this.onChanged();
            }

            if (other.getImportant() != 0) {
               this.setImportant(other.getImportant());
            }

            if (this.labelBuilder_ == null) {
               if (!other.label_.isEmpty()) {
                  // An empty builder list simply shares other's immutable list and drops the
                  // ownership bit; otherwise the list is copied once and other's labels appended.
                  if (this.label_.isEmpty()) {
                     this.label_ = other.label_;
                     this.bitField0_ &= -2;
                  } else {
                     this.ensureLabelIsMutable();
                     this.label_.addAll(other.label_);
                  }

                  this.onChanged();
               }
            } else if (!other.label_.isEmpty()) {
               // An empty field builder is discarded and replaced by other's list, avoiding
               // per-element builder copies; it is recreated only if field builders are forced.
               if (this.labelBuilder_.isEmpty()) {
                  this.labelBuilder_.dispose();
                  this.labelBuilder_ = null;
                  this.label_ = other.label_;
                  this.bitField0_ &= -2;
                  this.labelBuilder_ = UserSettings.alwaysUseFieldBuilders ? this.getLabelFieldBuilder() : null;
               } else {
                  this.labelBuilder_.addAllMessages(other.label_);
               }
            }

            if (other.getSecretChat() != 0) {
               this.setSecretChat(other.getSecretChat());
            }

            if (other.getDisableRtc() != 0) {
               this.setDisableRtc(other.getDisableRtc());
            }

            // Same sharing rule as labels: adopt other's list when empty, otherwise copy and
            // append.
            if (!other.mobileNumbers_.isEmpty()) {
               if (this.mobileNumbers_.isEmpty()) {
                  this.mobileNumbers_ = other.mobileNumbers_;
                  this.bitField0_ &= -3;
               } else {
                  this.ensureMobileNumbersIsMutable();
                  this.mobileNumbers_.addAll(other.mobileNumbers_);
               }

               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * No field of this message can be missing, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message from input and merges it. If parsing fails, the fields read before
       * the error are still merged in the finally block before the underlying IOException is
       * rethrown.
       */
      public UserSettings.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         UserSettings parsedMessage = null;

         try {
            parsedMessage = UserSettings.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (UserSettings)e.getUnfinishedMessage();
            // unwrapIOException returns the original IOException when the parse error wrapped one,
            // so callers see the real cause.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public int getNotification() {
         return this.notification_;
      }

      public UserSettings.Builder setNotification(int value) {
         this.notification_ = value;
         this.onChanged();
         return this;
      }

      public UserSettings.Builder clearNotification() {
         this.notification_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Same String/ByteString caching as the message getter, applied to the builder's copy.
       */
      public String getRemarkName() {
         Object ref = this.remarkName_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.remarkName_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getRemarkNameBytes() {
         Object ref = this.remarkName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.remarkName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null is rejected so writeTo never meets a missing value.
       */
      public UserSettings.Builder setRemarkName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.remarkName_ = value;
            this.onChanged();
            return this;
         }
      }

      public UserSettings.Builder clearRemarkName() {
         // Takes the default from the default instance, so a cleared field compares equal to one
         // never set.
         this.remarkName_ = UserSettings.getDefaultInstance().getRemarkName();
         this.onChanged();
         return this;
      }

      /**
       * checkByteStringIsUtf8 rejects invalid UTF-8 here, matching the check the parse constructor
       * applies when reading field 2.
       */
      public UserSettings.Builder setRemarkNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            UserSettings.checkByteStringIsUtf8(value);
            this.remarkName_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getSocialRelationship() {
         Object ref = this.socialRelationship_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.socialRelationship_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getSocialRelationshipBytes() {
         Object ref = this.socialRelationship_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.socialRelationship_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public UserSettings.Builder setSocialRelationship(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.socialRelationship_ = value;
            this.onChanged();
            return this;
         }
      }

      public UserSettings.Builder clearSocialRelationship() {
         this.socialRelationship_ = UserSettings.getDefaultInstance().getSocialRelationship();
         this.onChanged();
         return this;
      }

      public UserSettings.Builder setSocialRelationshipBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            UserSettings.checkByteStringIsUtf8(value);
            this.socialRelationship_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getImportant() {
         return this.important_;
      }

      public UserSettings.Builder setImportant(int value) {
         this.important_ = value;
         this.onChanged();
         return this;
      }

      public UserSettings.Builder clearImportant() {
         this.important_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Copies the possibly shared list into a new ArrayList once and sets bit 1, so repeated
       * edits reuse the copy and never touch a list owned by a built message or a merge source.
       */
      private void ensureLabelIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.label_ = new ArrayList<>(this.label_);
            this.bitField0_ |= 1;
         }

      }

      /**
       * In list mode the caller gets a read-only wrapper, so edits must go through the builder
       * methods that copy first.
       */
      public List<UserLabel> getLabelList() {
         return this.labelBuilder_ == null ? Collections.unmodifiableList(this.label_) : this.labelBuilder_.getMessageList();
      }

      public int getLabelCount() {
         return this.labelBuilder_ == null ? this.label_.size() : this.labelBuilder_.getCount();
      }

      public UserLabel getLabel(int index) {
         return this.labelBuilder_ == null ? this.label_.get(index) : this.labelBuilder_.getMessage(index);
      }

      public UserSettings.Builder setLabel(int index, UserLabel value) {
         if (this.labelBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureLabelIsMutable();
            this.label_.set(index, value);
            this.onChanged();
         } else {
            this.labelBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * builderForValue is built at call time, so later changes to it do not reach this list.
       */
      public UserSettings.Builder setLabel(int index, UserLabel.Builder builderForValue) {
         if (this.labelBuilder_ == null) {
            this.ensureLabelIsMutable();
            this.label_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.labelBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public UserSettings.Builder addLabel(UserLabel value) {
         if (this.labelBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureLabelIsMutable();
            this.label_.add(value);
            this.onChanged();
         } else {
            this.labelBuilder_.addMessage(value);
         }

         return this;
      }

      public UserSettings.Builder addLabel(int index, UserLabel value) {
         if (this.labelBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureLabelIsMutable();
            this.label_.add(index, value);
            this.onChanged();
         } else {
            this.labelBuilder_.addMessage(index, value);
         }

         return this;
      }

      public UserSettings.Builder addLabel(UserLabel.Builder builderForValue) {
         if (this.labelBuilder_ == null) {
            this.ensureLabelIsMutable();
            this.label_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.labelBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public UserSettings.Builder addLabel(int index, UserLabel.Builder builderForValue) {
         if (this.labelBuilder_ == null) {
            this.ensureLabelIsMutable();
            this.label_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.labelBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends into the private copy through the library helper, which takes any Iterable.
       */
      public UserSettings.Builder addAllLabel(Iterable<? extends UserLabel> values) {
         if (this.labelBuilder_ == null) {
            this.ensureLabelIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.label_);
            this.onChanged();
         } else {
            this.labelBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Replaces rather than empties the list, since the current list may be shared with a built
       * message.
       */
      public UserSettings.Builder clearLabel() {
         if (this.labelBuilder_ == null) {
            this.label_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.labelBuilder_.clear();
         }

         return this;
      }

      public UserSettings.Builder removeLabel(int index) {
         if (this.labelBuilder_ == null) {
            this.ensureLabelIsMutable();
            this.label_.remove(index);
            this.onChanged();
         } else {
            this.labelBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Requesting a nested builder switches the field permanently into field-builder mode for
       * this builder.
       */
      public UserLabel.Builder getLabelBuilder(int index) {
         return this.getLabelFieldBuilder().getBuilder(index);
      }

      public UserLabelOrBuilder getLabelOrBuilder(int index) {
         return this.labelBuilder_ == null ? this.label_.get(index) : this.labelBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends UserLabelOrBuilder> getLabelOrBuilderList() {
         return this.labelBuilder_ != null ? this.labelBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.label_);
      }

      /**
       * Appends a new empty label builder; its contents are read when this builder builds.
       */
      public UserLabel.Builder addLabelBuilder() {
         return this.getLabelFieldBuilder().addBuilder(UserLabel.getDefaultInstance());
      }

      public UserLabel.Builder addLabelBuilder(int index) {
         return this.getLabelFieldBuilder().addBuilder(index, UserLabel.getDefaultInstance());
      }

      public List<UserLabel.Builder> getLabelBuilderList() {
         return this.getLabelFieldBuilder().getBuilderList();
      }

      /**
       * Moves ownership of the current list into a RepeatedFieldBuilderV3, telling it through bit
       * 1 whether the list is already private. label_ is set to null so only labelBuilder_ is used
       * afterwards.
       */
      private RepeatedFieldBuilderV3<UserLabel, UserLabel.Builder, UserLabelOrBuilder> getLabelFieldBuilder() {
         if (this.labelBuilder_ == null) {
            this.labelBuilder_ = new RepeatedFieldBuilderV3<>(this.label_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            this.label_ = null;
         }

         return this.labelBuilder_;
      }

      public int getSecretChat() {
         return this.secretChat_;
      }

      public UserSettings.Builder setSecretChat(int value) {
         this.secretChat_ = value;
         this.onChanged();
         return this;
      }

      public UserSettings.Builder clearSecretChat() {
         this.secretChat_ = 0;
         this.onChanged();
         return this;
      }

      public int getDisableRtc() {
         return this.disableRtc_;
      }

      public UserSettings.Builder setDisableRtc(int value) {
         this.disableRtc_ = value;
         this.onChanged();
         return this;
      }

      public UserSettings.Builder clearDisableRtc() {
         this.disableRtc_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Same copy-on-first-write rule as ensureLabelIsMutable, using bit 2 and a fresh
       * LazyStringArrayList.
       */
      private void ensureMobileNumbersIsMutable() {
         if ((this.bitField0_ & 2) == 0) {
            this.mobileNumbers_ = new LazyStringArrayList(this.mobileNumbers_);
            this.bitField0_ |= 2;
         }

      }

      /**
       * Returns a read-only view, so callers cannot change the builder's list without the copy
       * step.
       */
      public ProtocolStringList getMobileNumbersList() {
         return this.mobileNumbers_.getUnmodifiableView();
      }

      public int getMobileNumbersCount() {
         return this.mobileNumbers_.size();
      }

      public String getMobileNumbers(int index) {
         return this.mobileNumbers_.get(index);
      }

      public ByteString getMobileNumbersBytes(int index) {
         return this.mobileNumbers_.getByteString(index);
      }

      public UserSettings.Builder setMobileNumbers(int index, String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureMobileNumbersIsMutable();
            this.mobileNumbers_.set(index, value);
            this.onChanged();
            return this;
         }
      }

      public UserSettings.Builder addMobileNumbers(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureMobileNumbersIsMutable();
            this.mobileNumbers_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * The private copy is made even if values turns out to be empty.
       */
      public UserSettings.Builder addAllMobileNumbers(Iterable<String> values) {
         this.ensureMobileNumbersIsMutable();
         AbstractMessageLite.Builder.addAll(values, this.mobileNumbers_);
         this.onChanged();
         return this;
      }

      public UserSettings.Builder clearMobileNumbers() {
         this.mobileNumbers_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -3;
         this.onChanged();
         return this;
      }

      /**
       * Validates UTF-8 before storing the bytes, so the list never holds a value that parsing
       * would reject.
       */
      public UserSettings.Builder addMobileNumbersBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            UserSettings.checkByteStringIsUtf8(value);
            this.ensureMobileNumbersIsMutable();
            this.mobileNumbers_.add(value);
            this.onChanged();
            return this;
         }
      }

      public final UserSettings.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final UserSettings.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
