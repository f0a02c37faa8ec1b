/*
 * Defines an immutable protobuf message and its mutable Builder; the message carries a 64-bit
 * agent user id, a 64-bit message id, a UTF-8 text chunk, an end flag and a sequence number. Bytes
 * come in through PARSER, whose private constructor reads tagged fields one at a time, and every
 * static parseFrom overload routes to that parser. Bytes go out through writeTo, which emits only
 * fields holding non-default values, while getSerializedSize computes the same length and caches
 * it. Builders gather values through setters or merges, and buildPartial copies them into a fresh
 * message. The text field moves between String and UTF-8 ByteString forms, converting lazily on
 * access.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Fields are assigned only in the constructors or by Builder.buildPartial; after that, the only
 * writes are the caching ones in getText and getTextBytes and the memoized size, hash and
 * initialized values.
 */
public final class AgentCompletionStream extends GeneratedMessageV3 implements AgentCompletionStreamOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int AGENT_USER_ID_FIELD_NUMBER = 1;
   private long agentUserId_;
   public static final int MSG_ID_FIELD_NUMBER = 2;
   private long msgId_;
   public static final int TEXT_FIELD_NUMBER = 3;
   /**
    * Holds either a String or a ByteString with the same UTF-8 text. getText and getTextBytes swap
    * one form for the other and cache the result, and volatile makes the swapped reference visible
    * to other threads.
    */
   private volatile Object text_;
   public static final int IS_END_FIELD_NUMBER = 4;
   private boolean isEnd_;
   public static final int SEQUENCE_FIELD_NUMBER = 5;
   private long sequence_;
   /**
    * -1 means not yet checked, 1 true and 0 false; isInitialized only ever stores 1 because the
    * message has no required fields.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared message with every field at its default; newBuilder and toBuilder compare against it
    * by identity.
    */
   private static final AgentCompletionStream DEFAULT_INSTANCE = new AgentCompletionStream();
   /**
    * Every parse path ends here: parsePartialFrom delegates to the stream constructor, which reads
    * until the input runs out.
    */
   private static final Parser<AgentCompletionStream> PARSER = new AbstractParser<AgentCompletionStream>() {
      public AgentCompletionStream parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new AgentCompletionStream(input, extensionRegistry);
      }
   };

   private AgentCompletionStream(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Starts with numbers at zero, the flag false and the text as the empty string rather than
    * null, so getText never meets a null reference.
    */
   private AgentCompletionStream() {
      this.text_ = "";
   }

   protected Object newInstance(UnusedPrivateParameter unused) {
      return new AgentCompletionStream();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads the wire format field by field. Each tag is (field number << 3) | wire type, so 8 is
    * field 1 as a varint, 16 is field 2, 26 is field 3 length-delimited (3*8+2), 32 is field 4 and
    * 40 is field 5. A repeated tag overwrites the earlier value, so the last occurrence wins.
    */
   private AgentCompletionStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected up front, before any bytes are consumed.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               // readTag returns 0 when the input has no more bytes, which ends the loop normally.
               if (tag != 0) {
                  if (tag == 8) {
                     // Unsigned on the wire but held in a signed long, so values from 2^63 upward
                     // read back as negative numbers with the same bits.
                     this.agentUserId_ = input.readUInt64();
                  } else if (tag == 16) {
                     // Decoded as signed int64, unlike fields 1 and 5; a negative id such as -1
                     // travels as a ten-byte varint.
                     this.msgId_ = input.readInt64();
                  } else if (tag == 26) {
                     // Invalid UTF-8 fails here with InvalidProtocolBufferException instead of
                     // being stored.
                     this.text_ = input.readStringRequireUtf8();
                  } else if (tag == 32) {
                     this.isEnd_ = input.readBool();
                  } else if (tag == 40) {
                     this.sequence_ = input.readUInt64();
                  } else if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               } else {
                  done = true;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as
            // Builder.mergeFrom can still recover the fields read so far.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O errors are wrapped, so every failure leaves as
            // InvalidProtocolBufferException carrying the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and failure alike, so even a partial message has a built, non-null
            // unknownFields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Cmd.internal_static_AgentCompletionStream_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return Cmd.internal_static_AgentCompletionStream_fieldAccessorTable.ensureFieldAccessorsInitialized(AgentCompletionStream.class, AgentCompletionStream.Builder.class);
   }

   public long getAgentUserId() {
      return this.agentUserId_;
   }

   public long getMsgId() {
      return this.msgId_;
   }

   /**
    * Returns the cached String if there is one; otherwise it decodes the ByteString once and
    * stores the result, so later calls skip decoding. Two threads may both decode, but each stores
    * equal text.
    */
   public String getText() {
      Object ref = this.text_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.text_ = s;
         return s;
      }
   }

   /**
    * Works the other way from getText: it encodes the text and caches the bytes. writeTo and
    * getSerializedSize call it, so after a write the byte form replaces the String.
    */
   public ByteString getTextBytes() {
      Object ref = this.text_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.text_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean getIsEnd() {
      return this.isEnd_;
   }

   public long getSequence() {
      return this.sequence_;
   }

   /**
    * With no required fields to check, the first call stores 1 and every call returns true.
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
    * Writes fields in number order and skips any at its default (zero, false or empty text), so a
    * default instance serializes to no bytes apart from any unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.agentUserId_ != 0L) {
         output.writeUInt64(1, this.agentUserId_);
      }

      if (this.msgId_ != 0L) {
         output.writeInt64(2, this.msgId_);
      }

      // Emptiness is tested on the byte form, which also caches that form for the write that
      // follows.
      if (!this.getTextBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.text_);
      }

      if (this.isEnd_) {
         output.writeBool(4, this.isEnd_);
      }

      if (this.sequence_ != 0L) {
         output.writeUInt64(5, this.sequence_);
      }

      // Unrecognised fields from parsing are appended after the known ones, so they survive a
      // parse-and-write round trip.
      this.unknownFields.writeTo(output);
   }

   /**
    * Must apply exactly the same skip rules as writeTo, or length-prefixed framing would disagree
    * with the bytes written. Example: agentUserId 300 with all else default gives a 1-byte tag
    * plus a 2-byte varint, so the size is 3.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      // -1 marks a size not yet computed; the result is cached in memoizedSize because the message
      // does not change afterwards.
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.agentUserId_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(1, this.agentUserId_);
         }

         if (this.msgId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.msgId_);
         }

         if (!this.getTextBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.text_);
         }

         if (this.isEnd_) {
            size += CodedOutputStream.computeBoolSize(4, this.isEnd_);
         }

         if (this.sequence_ != 0L) {
            size += CodedOutputStream.computeUInt64Size(5, this.sequence_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares every field plus unknown fields. Text is compared through getText, so a String and a
    * ByteString holding the same characters are equal. Objects of any other type fall through to
    * the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AgentCompletionStream)) {
         return super.equals(obj);
      } else {
         AgentCompletionStream other = (AgentCompletionStream)obj;
         if (this.getAgentUserId() != other.getAgentUserId()) {
            return false;
         } else if (this.getMsgId() != other.getMsgId()) {
            return false;
         } else if (!this.getText().equals(other.getText())) {
            return false;
         } else if (this.getIsEnd() != other.getIsEnd()) {
            return false;
         } else if (this.getSequence() != other.getSequence()) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * A stored 0 is read as "not computed", so a hash that happens to be 0 is recomputed on each
    * call but gives the same value. Each field mixes in its number (times 37) and its value (times
    * 53), which keeps the hash consistent with equals.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + Internal.hashLong(this.getAgentUserId());
         hash = 37 * hash + 2;
         hash = 53 * hash + Internal.hashLong(this.getMsgId());
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getText().hashCode();
         hash = 37 * hash + 4;
         hash = 53 * hash + Internal.hashBoolean(this.getIsEnd());
         hash = 37 * hash + 5;
         hash = 53 * hash + Internal.hashLong(this.getSequence());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The buffer, ByteString and array overloads throw InvalidProtocolBufferException on malformed
    * input instead of returning a partial message.
    */
   public static AgentCompletionStream parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AgentCompletionStream parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AgentCompletionStream parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AgentCompletionStream parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AgentCompletionStream parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AgentCompletionStream parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads let an IOException from the stream pass through as itself rather than
    * wrapped.
    */
   public static AgentCompletionStream parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AgentCompletionStream parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can share
    * one stream; returns null if the stream is already at its end.
    */
   public static AgentCompletionStream parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static AgentCompletionStream parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AgentCompletionStream parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AgentCompletionStream parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public AgentCompletionStream.Builder newBuilderForType() {
      return newBuilder();
   }

   public static AgentCompletionStream.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from an empty builder and merges the prototype, so only its non-default fields are
    * copied.
    */
   public static AgentCompletionStream.Builder newBuilder(AgentCompletionStream prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public AgentCompletionStream.Builder toBuilder() {
      // The default instance has nothing to merge, so a fresh Builder is returned directly; any
      // other message is copied in through mergeFrom.
      return this == DEFAULT_INSTANCE ? new AgentCompletionStream.Builder() : (new AgentCompletionStream.Builder()).mergeFrom(this);
   }

   protected AgentCompletionStream.Builder newBuilderForType(BuilderParent parent) {
      AgentCompletionStream.Builder builder = new AgentCompletionStream.Builder(parent);
      return builder;
   }

   public static AgentCompletionStream getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AgentCompletionStream> parser() {
      return PARSER;
   }

   public Parser<AgentCompletionStream> getParserForType() {
      return PARSER;
   }

   public AgentCompletionStream getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart holding the same five fields; setters and clears call onChanged so that a
    * parent builder learns of edits.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<AgentCompletionStream.Builder> implements AgentCompletionStreamOrBuilder {
      private long agentUserId_;
      private long msgId_;
      private Object text_;
      private boolean isEnd_;
      private long sequence_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Cmd.internal_static_AgentCompletionStream_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return Cmd.internal_static_AgentCompletionStream_fieldAccessorTable.ensureFieldAccessorsInitialized(AgentCompletionStream.class, AgentCompletionStream.Builder.class);
      }

      private Builder() {
         this.text_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.text_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * The message has no nested message fields, so there are no sub-builders to create even when
       * alwaysUseFieldBuilders is set.
       */
      private void maybeForceBuilderInitialization() {
         if (AgentCompletionStream.alwaysUseFieldBuilders) {
         }

      }

      /**
       * super.clear drops unknown fields first; then each field returns to the default the message
       * uses.
       */
      public AgentCompletionStream.Builder clear() {
         super.clear();
         this.agentUserId_ = 0L;
         this.msgId_ = 0L;
         this.text_ = "";
         this.isEnd_ = false;
         this.sequence_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Cmd.internal_static_AgentCompletionStream_descriptor;
      }

      public AgentCompletionStream getDefaultInstanceForType() {
         return AgentCompletionStream.getDefaultInstance();
      }

      /**
       * Because the message's isInitialized always returns true, this behaves like buildPartial.
       */
      public AgentCompletionStream build() {
         AgentCompletionStream result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the fields into a new message. The text reference is shared as is; both sides only
       * ever replace it and never change the String or ByteString it points to.
       */
      public AgentCompletionStream buildPartial() {
         AgentCompletionStream result = new AgentCompletionStream(this);
         result.agentUserId_ = this.agentUserId_;
         result.msgId_ = this.msgId_;
         result.text_ = this.text_;
         result.isEnd_ = this.isEnd_;
         result.sequence_ = this.sequence_;
         this.onBuilt();
         return result;
      }

      public AgentCompletionStream.Builder clone() {
         return super.clone();
      }

      public AgentCompletionStream.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public AgentCompletionStream.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public AgentCompletionStream.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public AgentCompletionStream.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public AgentCompletionStream.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Takes the typed path for this message type; any other Message goes through the
       * superclass's reflective merge.
       */
      public AgentCompletionStream.Builder mergeFrom(Message other) {
         if (other instanceof AgentCompletionStream) {
            return this.mergeFrom((AgentCompletionStream)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only fields holding non-default values overwrite this builder, so a merge can set a field
       * but never clear it; for example, merging isEnd=false onto a builder with isEnd=true keeps
       * true. Unknown fields are combined, not replaced.
       */
      public AgentCompletionStream.Builder mergeFrom(AgentCompletionStream other) {
         if (other == AgentCompletionStream.getDefaultInstance()) {
            return this;
         } else {
            if (other.getAgentUserId() != 0L) {
               this.setAgentUserId(other.getAgentUserId());
            }

            if (other.getMsgId() != 0L) {
               this.setMsgId(other.getMsgId());
            }

            if (!other.getText().isEmpty()) {
               // The raw String-or-ByteString reference is copied, which avoids decoding or
               // encoding.
               this.text_ = other.text_;
               this.onChanged();
            }

            if (other.getIsEnd()) {
               this.setIsEnd(other.getIsEnd());
            }

            if (other.getSequence() != 0L) {
               this.setSequence(other.getSequence());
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
       * The merge sits in finally, so by the time the caller sees an exception the builder already
       * holds the fields read before the error. unwrapIOException rethrows a wrapped stream
       * IOException as its original type.
       */
      public AgentCompletionStream.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AgentCompletionStream parsedMessage = null;

         try {
            parsedMessage = AgentCompletionStream.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AgentCompletionStream)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            // Merge whatever was parsed, even if parsing stopped early
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public long getAgentUserId() {
         return this.agentUserId_;
      }

      public AgentCompletionStream.Builder setAgentUserId(long value) {
         this.agentUserId_ = value;
         this.onChanged();
         return this;
      }

      public AgentCompletionStream.Builder clearAgentUserId() {
         this.agentUserId_ = 0L;
         this.onChanged();
         return this;
      }

      public long getMsgId() {
         return this.msgId_;
      }

      public AgentCompletionStream.Builder setMsgId(long value) {
         this.msgId_ = value;
         this.onChanged();
         return this;
      }

      public AgentCompletionStream.Builder clearMsgId() {
         this.msgId_ = 0L;
         this.onChanged();
         return this;
      }

      public String getText() {
         Object ref = this.text_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.text_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getTextBytes() {
         Object ref = this.text_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.text_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null is rejected with NullPointerException; any Java String is accepted because it is
       * encoded to UTF-8 on write.
       */
      public AgentCompletionStream.Builder setText(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.text_ = value;
            this.onChanged();
            return this;
         }
      }

      public AgentCompletionStream.Builder clearText() {
         // Uses the default instance's text, the empty string, so writeTo will then omit field 3.
         this.text_ = AgentCompletionStream.getDefaultInstance().getText();
         this.onChanged();
         return this;
      }

      public AgentCompletionStream.Builder setTextBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Bytes that are not valid UTF-8 are refused here with an exception, so the builder
            // only holds text that getText can decode.
            AgentCompletionStream.checkByteStringIsUtf8(value);
            this.text_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean getIsEnd() {
         return this.isEnd_;
      }

      /**
       * Setting false has the same wire effect as clearing, because writeTo skips a false flag.
       */
      public AgentCompletionStream.Builder setIsEnd(boolean value) {
         this.isEnd_ = value;
         this.onChanged();
         return this;
      }

      public AgentCompletionStream.Builder clearIsEnd() {
         this.isEnd_ = false;
         this.onChanged();
         return this;
      }

      public long getSequence() {
         return this.sequence_;
      }

      /**
       * Written as unsigned 64-bit, so a negative long here takes ten bytes on the wire and comes
       * back with the same bits.
       */
      public AgentCompletionStream.Builder setSequence(long value) {
         this.sequence_ = value;
         this.onChanged();
         return this;
      }

      public AgentCompletionStream.Builder clearSequence() {
         this.sequence_ = 0L;
         this.onChanged();
         return this;
      }

      public final AgentCompletionStream.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final AgentCompletionStream.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
