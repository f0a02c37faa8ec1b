/*
 * Represents a protobuf message with three fields: an optional nested BaseRequest under field 1, a
 * UTF-8 string under field 2 and an enum number under field 3, plus any unrecognized fields kept
 * so they can be written back out. Bytes come in through the static parseFrom overloads, which all
 * go to PARSER and from there to the private stream-reading constructor. Bytes go out through
 * writeTo, with getSerializedSize giving the length in advance. Built messages have no setters and
 * cache their serialized size and hash code. Changes go through the nested Builder, obtained from
 * newBuilder or toBuilder, which collects values and copies them into a fresh message in
 * buildPartial.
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

public final class SetPhoneSoundRequest extends GeneratedMessageV3 implements SetPhoneSoundRequestOrBuilder {

    /**
     * Shared empty message returned by getDefaultInstance; toBuilder recognises it by identity, so
     * building from it skips a merge.
     */
    private static final SetPhoneSoundRequest DEFAULT_INSTANCE = new SetPhoneSoundRequest();
    /**
     * Single parser behind every static parse method; parsePartialFrom only runs the stream
     * constructor, and the library's parseFrom wrappers then check isInitialized on the result.
     */
    private static final Parser<SetPhoneSoundRequest> PARSER = new AbstractParser<SetPhoneSoundRequest>() {
        @Override
        public SetPhoneSoundRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SetPhoneSoundRequest(input, extensionRegistry);
        }
    };
    /**
     * Wire field numbers; the tags matched in the stream constructor are these numbers shifted
     * left three bits plus the wire type.
     */
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int SOUND_TYPE_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Cache for isInitialized, where -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Null means the field is absent; getAuth then substitutes BaseRequest's default instance, so
     * hasAuth is the only way to tell absent from present-but-empty.
     */
    private BaseRequest auth_;
    /**
     * Holds either a String or a UTF-8 ByteString; getName and getNameBytes convert on demand and
     * store the converted form back, which is why the field is volatile.
     */
    private volatile Object name_;
    /**
     * Raw enum number as read from the wire, kept even when SoundType has no constant for it.
     */
    private int soundType_;

    private SetPhoneSoundRequest(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the field defaults used by the default instance and by the stream constructor, which
     * calls this first so fields missing from the input keep these values.
     */
    private SetPhoneSoundRequest() {
        name_ = "";
        soundType_ = 0;
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new SetPhoneSoundRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField returns false. Any failure
     * still attaches this partly filled message to the exception, and the finally block freezes
     * the collected unknown fields whether or not parsing finished.
     */
    private SetPhoneSoundRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            // Tag 10 is field 1 with wire type 2 (1*8+2), tag 18 is field 2 with
                            // wire type 2 (2*8+2), and tag 24 is field 3 as a varint (3*8+0). Any
                            // other tag, including a known field number with a different wire
                            // type, goes to the unknown-field set.
                            if (tag != 10) {
                                if (tag != 18) {
                                    if (tag != 24) {
                                        // parseUnknownField returning false falls through to done
                                        // = true below and ends the loop.
                                        if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                            continue;
                                        }
                                    } else {
                                        soundType_ = input.readEnum();
                                        continue;
                                    }
                                } else {
                                    // Invalid UTF-8 is rejected here, so after parsing name_ holds
                                    // a String.
                                    name_ = input.readStringRequireUtf8();
                                    continue;
                                }
                            } else {
                                // If field 1 occurs more than once, the later copy is merged into
                                // the earlier one instead of replacing it.
                                BaseRequest.Builder authBuilder;
                                if (auth_ != null) {
                                    authBuilder = auth_.toBuilder();
                                } else {
                                    authBuilder = null;
                                }

                                auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
                                if (authBuilder != null) {
                                    authBuilder.mergeFrom(auth_);
                                    auth_ = authBuilder.buildPartial();
                                }
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // setUnfinishedMessage lets Builder.mergeFrom recover the fields read
                        // before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain IO failures are wrapped so callers see one exception type that
                        // still carries the partial message.
                        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                    }
                }
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }

        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_SetPhoneSoundRequest_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_SetPhoneSoundRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SetPhoneSoundRequest.class, SetPhoneSoundRequest.Builder.class);
    }

    public boolean hasAuth() {
        return auth_ != null;
    }

    /**
     * Never returns null; an absent auth yields BaseRequest's default instance.
     */
    public BaseRequest getAuth() {
        return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
    }

    public BaseRequestOrBuilder getAuthOrBuilder() {
        return getAuth();
    }

    /**
     * Converts a ByteString form to a String once and caches it in name_, so later calls skip
     * decoding.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * Inverse of getName: encodes the String to UTF-8 once and caches the bytes. writeTo and
     * getSerializedSize call this, so the string is encoded only once across both.
     */
    public ByteString getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            name_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public int getSoundTypeValue() {
        return soundType_;
    }

    /**
     * Maps the raw number through SoundType.valueOf; a number with no constant gives UNRECOGNIZED,
     * while getSoundTypeValue still returns it unchanged.
     */
    public SoundType getSoundType() {
        SoundType result = SoundType.valueOf(soundType_);
        return result == null ? SoundType.UNRECOGNIZED : result;
    }

    /**
     * The first call stores 1, so this and every later call return true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Fields holding their default value are skipped: absent auth, empty name, and a sound type
     * equal to TEXT_MESSAGE_SOUND's number. Unknown fields are written last, so they survive a
     * parse-then-write round trip.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (auth_ != null) {
            output.writeMessage(1, getAuth());
        }
        // getNameBytes also swaps name_ to its ByteString form, so writeString on the next line
        // writes the cached bytes.
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, name_);
        }
        if (soundType_ != SoundType.TEXT_MESSAGE_SOUND.getNumber()) {
            output.writeEnum(3, soundType_);
        }
        unknownFields.writeTo(output);
    }

    /**
     * Applies exactly the same skip rules as writeTo, because a parent message writes this size as
     * the length prefix of field bytes that writeTo then produces. The result is cached in
     * memoizedSize, where -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (auth_ != null) {
                size += CodedOutputStream.computeMessageSize(1, getAuth());
            }
            if (!getNameBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, name_);
            }
            if (soundType_ != SoundType.TEXT_MESSAGE_SOUND.getNumber()) {
                size += CodedOutputStream.computeEnumSize(3, soundType_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }
    }

    @Override
    @SuppressWarnings("EqualsHashCode")
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetPhoneSoundRequest)) {
            return super.equals(obj);
        }
        SetPhoneSoundRequest other = (SetPhoneSoundRequest) obj;

        // Presence is compared before content, so an absent auth and a present default BaseRequest
        // count as different even though getAuth returns equal values for both.
        if (hasAuth() != other.hasAuth()) {
            return false;
        }
        if (hasAuth() && !getAuth().equals(other.getAuth())) {
            return false;
        }
        if (!getName().equals(other.getName())) {
            return false;
        }
        if (soundType_ != other.soundType_) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        if (hasAuth()) {
            hash = (37 * hash + 1) * 53 + getAuth().hashCode();
        }
        hash = (37 * hash + 2) * 53 + getName().hashCode();
        hash = (37 * hash + 3) * 53 + soundType_;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER. The InputStream and CodedInputStream versions go
     * through parseWithIOException, so plain IO errors reach the caller as IOException and are not
     * wrapped.
     */
    public static SetPhoneSoundRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SetPhoneSoundRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SetPhoneSoundRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SetPhoneSoundRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SetPhoneSoundRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SetPhoneSoundRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SetPhoneSoundRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SetPhoneSoundRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static SetPhoneSoundRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SetPhoneSoundRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SetPhoneSoundRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SetPhoneSoundRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public SetPhoneSoundRequest.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static SetPhoneSoundRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into an empty builder; Builder.mergeFrom decides
     * which values are skipped.
     */
    public static SetPhoneSoundRequest.Builder newBuilder(SetPhoneSoundRequest prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The identity check skips a merge that would add nothing when converting the empty default
     * instance.
     */
    public SetPhoneSoundRequest.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new SetPhoneSoundRequest.Builder() : new SetPhoneSoundRequest.Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested in a parent builder, so edits made here reach the parent.
     */
    protected SetPhoneSoundRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new SetPhoneSoundRequest.Builder(parent);
    }

    public static SetPhoneSoundRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SetPhoneSoundRequest> parser() {
        return PARSER;
    }

    public Parser<SetPhoneSoundRequest> getParserForType() {
        return PARSER;
    }

    public SetPhoneSoundRequest getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. Auth is stored in at most one of two places: the plain
     * auth_ field, or authBuilder_ once getAuthFieldBuilder has run. Every auth method branches on
     * which one is active, and buildPartial reads from it.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<SetPhoneSoundRequest.Builder> implements SetPhoneSoundRequestOrBuilder {

        /**
         * Created lazily by getAuthFieldBuilder; while it is non-null it holds the auth value and
         * auth_ stays null.
         */
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
        private BaseRequest auth_;
        private Object name_ = "";
        private int soundType_ = 0;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_SetPhoneSoundRequest_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_SetPhoneSoundRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(SetPhoneSoundRequest.class, SetPhoneSoundRequest.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (SetPhoneSoundRequest.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and drops any nested auth builder, so auth storage
         * goes back to auth_.
         */
        public SetPhoneSoundRequest.Builder clear() {
            super.clear();
            if (authBuilder_ == null) {
                auth_ = null;
            } else {
                auth_ = null;
                authBuilder_ = null;
            }
            name_ = "";
            soundType_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_SetPhoneSoundRequest_descriptor;
        }

        public SetPhoneSoundRequest getDefaultInstanceForType() {
            return SetPhoneSoundRequest.getDefaultInstance();
        }

        /**
         * Unlike buildPartial, throws when the result reports itself uninitialized; with the
         * message's isInitialized as written, this check passes.
         */
        public SetPhoneSoundRequest build() {
            SetPhoneSoundRequest result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies the current values into a new message. name_ is shared in whichever form it
         * holds, because String and ByteString are both immutable. With a nested builder active,
         * its build() result is stored instead of auth_.
         */
        public SetPhoneSoundRequest buildPartial() {
            SetPhoneSoundRequest result = new SetPhoneSoundRequest(this);
            if (authBuilder_ == null) {
                result.auth_ = auth_;
            } else {
                result.auth_ = authBuilder_.build();
            }
            result.name_ = name_;
            result.soundType_ = soundType_;
            onBuilt();
            return result;
        }

        public SetPhoneSoundRequest.Builder clone() {
            return super.clone();
        }

        public SetPhoneSoundRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public SetPhoneSoundRequest.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public SetPhoneSoundRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public SetPhoneSoundRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public SetPhoneSoundRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path for this message type; any other Message goes through the
         * descriptor-based merge in the superclass.
         */
        public SetPhoneSoundRequest.Builder mergeFrom(Message other) {
            if (other instanceof SetPhoneSoundRequest) {
                return mergeFrom((SetPhoneSoundRequest) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only non-default values overwrite. For example, merging a message with name "" into a
         * builder holding "a" leaves "a", and a sound type of 0 never replaces the current one.
         * Auth is merged field by field through mergeAuth, and unknown fields are merged in.
         */
        public SetPhoneSoundRequest.Builder mergeFrom(SetPhoneSoundRequest other) {
            if (other == SetPhoneSoundRequest.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasAuth()) {
                    mergeAuth(other.getAuth());
                }

                if (!other.getName().isEmpty()) {
                    name_ = other.name_;
                    onChanged();
                }
                if (other.soundType_ != 0) {
                    setSoundTypeValue(other.getSoundTypeValue());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails part way, the finally block still merges the partly read message taken
         * from the exception before the unwrapped error propagates, so the builder keeps the
         * fields read before the failure.
         */
        public SetPhoneSoundRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SetPhoneSoundRequest parsedMessage = null;
            try {
                parsedMessage = SetPhoneSoundRequest.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SetPhoneSoundRequest) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }

            }
            return this;
        }

        /**
         * True when either storage place holds a value; a nested builder counts as present even if
         * nothing was set on it.
         */
        public boolean hasAuth() {
            return authBuilder_ != null || auth_ != null;
        }

        public BaseRequest getAuth() {
            if (authBuilder_ == null) {
                return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
            } else {
                return authBuilder_.getMessage();
            }
        }

        /**
         * With no nested builder, null is rejected here; otherwise the value goes to the nested
         * builder.
         */
        public SetPhoneSoundRequest.Builder setAuth(BaseRequest value) {
            if (authBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    auth_ = value;
                    onChanged();
                }
            } else {
                authBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds the given builder right away, so later changes to builderForValue do not reach
         * this field.
         */
        public SetPhoneSoundRequest.Builder setAuth(BaseRequest.Builder builderForValue) {
            if (authBuilder_ == null) {
                auth_ = builderForValue.build();
                onChanged();
            } else {
                authBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing value, merges value into a copy of it: the old fields stay unless value
         * sets them. With no existing value, value is stored as given.
         */
        public SetPhoneSoundRequest.Builder mergeAuth(BaseRequest value) {
            if (authBuilder_ == null) {
                if (auth_ != null) {
                    auth_ = BaseRequest.newBuilder(auth_).mergeFrom(value).buildPartial();
                } else {
                    auth_ = value;
                }

                onChanged();
            } else {
                authBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Clearing while a nested builder is active discards it, so a BaseRequest.Builder returned
         * earlier by getAuthBuilder no longer affects this builder.
         */
        public SetPhoneSoundRequest.Builder clearAuth() {
            if (authBuilder_ == null) {
                auth_ = null;
                onChanged();
            } else {
                auth_ = null;
                authBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches storage to the nested builder and marks this builder as changed in advance,
         * because the caller may edit the returned builder directly.
         */
        public BaseRequest.Builder getAuthBuilder() {
            onChanged();
            return getAuthFieldBuilder().getBuilder();
        }

        /**
         * Reads from whichever storage is active without creating the nested builder, unlike
         * getAuthBuilder.
         */
        public BaseRequestOrBuilder getAuthOrBuilder() {
            return authBuilder_ != null ? authBuilder_.getMessageOrBuilder() : (auth_ == null ? BaseRequest.getDefaultInstance() : auth_);
        }

        /**
         * Seeds a new nested builder with the current auth, or the default instance if none is
         * set, then nulls auth_ so only one place holds the value.
         */
        private SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> getAuthFieldBuilder() {
            if (authBuilder_ == null) {
                authBuilder_ = new SingleFieldBuilderV3<BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>(getAuth(), getParentForChildren(), isClean());
                auth_ = null;
            }

            return authBuilder_;
        }

        /**
         * Same lazy String caching as the message's getName.
         */
        public String getName() {
            Object ref = name_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getNameBytes() {
            Object ref = name_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                name_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; any other string, including the empty default, is accepted.
         */
        public SetPhoneSoundRequest.Builder setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                name_ = value;
                onChanged();
                return this;
            }
        }

        /**
         * Resets to the default instance's name, which the private no-arg constructor sets to the
         * empty string.
         */
        public SetPhoneSoundRequest.Builder clearName() {
            name_ = SetPhoneSoundRequest.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        /**
         * Checks that the bytes are valid UTF-8 before storing them, so that getName can decode
         * them later.
         */
        public SetPhoneSoundRequest.Builder setNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                SetPhoneSoundRequest.checkByteStringIsUtf8(value);
                name_ = value;
                onChanged();
                return this;
            }
        }

        public int getSoundTypeValue() {
            return soundType_;
        }

        /**
         * Accepts any int, including numbers with no SoundType constant. Such a value reads back
         * as UNRECOGNIZED from getSoundType, but writeTo still writes the raw number.
         */
        public SetPhoneSoundRequest.Builder setSoundTypeValue(int value) {
            soundType_ = value;
            onChanged();
            return this;
        }

        public SoundType getSoundType() {
            SoundType result = SoundType.valueOf(soundType_);
            return result == null ? SoundType.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected before the stored number changes.
         */
        public SetPhoneSoundRequest.Builder setSoundType(SoundType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                soundType_ = value.getNumber();
                onChanged();
                return this;
            }
        }

        /**
         * Resets to 0, the same value the message's no-arg constructor uses.
         */
        public SetPhoneSoundRequest.Builder clearSoundType() {
            soundType_ = 0;
            onChanged();
            return this;
        }

        public final SetPhoneSoundRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final SetPhoneSoundRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
