/*
 * Holds one immutable Protocol Buffers message with these fields: a nested BaseResponse (field 1),
 * two int64 values (fields 2 and 3), two repeated UnpackMaqueeInfo lists (fields 4 and 5), a
 * nested AlreadyUnpackInfo (field 6), a bool (field 7), and any unknown fields read from the wire.
 * Bytes come in through the static parseFrom overloads, which hand off to PARSER and then to the
 * private stream constructor. writeTo and getSerializedSize turn an instance back into bytes in
 * field-number order, and they skip any field that holds its default. To assemble an instance by
 * hand you use the nested Builder, whose buildPartial copies its current state into a fresh
 * message. The descriptor and the reflection accessor table come from static members of Cmd, and
 * both the message and the Builder consult them.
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
import com.google.protobuf.Internal;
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
 * Instances do not change after construction. A nested message is absent when it is null, a number
 * is absent when it is zero, the bool when it is false, and a list when it is empty. The getters
 * for nested messages return the type's default instance instead of null.
 */
public final class GetUnpackRedPacketInfoResponse extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:GetUnpackRedPacketInfoResponse)
                GetUnpackRedPacketInfoResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message, set in the static block below. getDefaultInstance, newBuilder and
     * toBuilder either return it or compare against it.
     */
    private static final GetUnpackRedPacketInfoResponse DEFAULT_INSTANCE;
    /**
     * Parser that keeps no state. Every static parse method and
     * Builder.mergeFrom(CodedInputStream) reach the stream constructor through it.
     */
    private static final Parser<GetUnpackRedPacketInfoResponse> PARSER;
    /**
     * These field numbers are also used by writeTo, getSerializedSize and hashCode. On the wire,
     * each tag is the field number shifted left by three, with the wire type in the low three
     * bits.
     */
    public final static int RESPONSE_FIELD_NUMBER = 1;
    public final static int ACTIVITY_END_TIME_FIELD_NUMBER = 2;
    public final static int TASK_END_TIME_FIELD_NUMBER = 3;
    public final static int WITHDRAW_MARQUEES_FIELD_NUMBER = 4;
    public final static int UNPACK_MARQUEES_FIELD_NUMBER = 5;
    public final static int ALREADY_UNPACK_FIELD_NUMBER = 6;
    public final static int KEEP_OR_RELEASE_FIELD_NUMBER = 7;

    static {
        // Uses the no-argument constructor, so the default instance has null nested messages,
        // empty unmodifiable lists, zero numbers and false.
        DEFAULT_INSTANCE = new GetUnpackRedPacketInfoResponse();
    }

    /**
     * Null means field 1 is absent. getResponse then substitutes BaseResponse's default instance
     * and hasResponse reports false.
     */
    private BaseResponse response_;
    private long activityEndTime_;
    private long taskEndTime_;
    /**
     * After construction this list is always unmodifiable. It is the shared empty list, or an
     * ArrayList filled during parsing and then wrapped, or a list shared from a Builder.
     */
    private List<UnpackMaqueeInfo> withdrawMarquees_;
    private List<UnpackMaqueeInfo> unpackMarquees_;
    /**
     * Null means field 6 is absent, with the same substitution in getAlreadyUnpack as for field 1.
     */
    private AlreadyUnpackInfo alreadyUnpack_;
    private boolean keepOrRelease_;
    /**
     * Cache for isInitialized. It starts at -1, meaning not yet checked, and the first check
     * stores 1.
     */
    private byte memoizedIsInitialized;

    static {
        // Parses without an initialization check. AbstractParser's parseFrom helpers run that
        // check after this returns.
        PARSER = new AbstractParser<GetUnpackRedPacketInfoResponse>() {
            @Override
            public GetUnpackRedPacketInfoResponse parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetUnpackRedPacketInfoResponse(input, extensionRegistry);
            }
        };
    }

    // Use GetUnpackRedPacketInfoResponse.newBuilder() to construct.
    private GetUnpackRedPacketInfoResponse(GeneratedMessageV3.Builder<?> builder) {
        // The super call takes the builder's unknown fields. Builder.buildPartial then copies
        // every other field into the new instance.
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used for the default instance and by newInstance. The scalar fields keep the Java defaults
     * of zero and false.
     */
    private GetUnpackRedPacketInfoResponse() {
        this.memoizedIsInitialized = -1;
        this.withdrawMarquees_ = Collections.<UnpackMaqueeInfo>emptyList();
        this.unpackMarquees_ = Collections.<UnpackMaqueeInfo>emptyList();
    }

    /**
     * Reads tags one after another and fills fields as they arrive. A field that repeats is
     * handled by the usual wire rules: a scalar keeps its last value, a repeated field appends,
     * and a nested message merges into the earlier copy.
     */
    private GetUnpackRedPacketInfoResponse(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that withdrawMarquees_ now points to a private ArrayList, and bit 0x2
        // does the same for unpackMarquees_. The finally block uses these bits so it wraps only
        // the lists that parsing actually created.
        int mutableBitField = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        boolean done = false;

        try {
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // Tag 10 is (1 << 3) | 2, field 1 with wire type 2, a length-delimited nested
                    // message.
                    case 10: {
                        // If field 1 already appeared earlier in the same input, the new
                        // occurrence is merged into the old one instead of replacing it, so fields
                        // set only in the first copy survive.
                        BaseResponse.Builder subBuilder = null;
                        if (this.response_ != null) {
                            subBuilder = this.response_.toBuilder();
                        }
                        this.response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.response_);
                            this.response_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // Tag 16 is (2 << 3) | 0, a varint. If field 2 appears again, the later value
                    // overwrites the earlier one.
                    case 16: {
                        this.activityEndTime_ = input.readInt64();
                        break;
                    }
                    // Tag 24 is (3 << 3) | 0, read and overwritten the same way as field 2.
                    case 24: {
                        this.taskEndTime_ = input.readInt64();
                        break;
                    }
                    // Tag 34 is (4 << 3) | 2. Each occurrence carries exactly one list element.
                    case 34: {
                        // The first element replaces the shared empty list with a fresh ArrayList
                        // and sets bit 0x1. Later elements skip this step and append. For example,
                        // three field-4 records give a list of three.
                        if ((mutableBitField & 0x00000001) != 0x00000001) {
                            this.withdrawMarquees_ = new ArrayList<>();
                            mutableBitField |= 0x00000001;
                        }
                        this.withdrawMarquees_.add(input.readMessage(UnpackMaqueeInfo.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 42 is (5 << 3) | 2. It is handled like field 4 but tracked by bit 0x2.
                    case 42: {
                        if ((mutableBitField & 0x00000002) != 0x00000002) {
                            this.unpackMarquees_ = new ArrayList<>();
                            mutableBitField |= 0x00000002;
                        }
                        this.unpackMarquees_.add(input.readMessage(UnpackMaqueeInfo.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 50 is (6 << 3) | 2. Repeats are merged into the earlier copy, exactly as
                    // for field 1.
                    case 50: {
                        AlreadyUnpackInfo.Builder subBuilder = null;
                        if (this.alreadyUnpack_ != null) {
                            subBuilder = this.alreadyUnpack_.toBuilder();
                        }
                        this.alreadyUnpack_ = input.readMessage(AlreadyUnpackInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.alreadyUnpack_);
                            this.alreadyUnpack_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // Tag 56 is (7 << 3) | 0, a varint read as a bool.
                    case 56: {
                        this.keepOrRelease_ = input.readBool();
                        break;
                    }
                    // Every other tag goes into the unknown field set. This includes a known field
                    // number sent with a different wire type, such as tag 18 for field 2.
                    // parseUnknownField returns false on an end-group tag, which stops the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception.
            // Builder.mergeFrom(CodedInputStream) uses it to keep whatever was read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped here, so this constructor only ever throws
            // InvalidProtocolBufferException or the NullPointerException above.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Even the unfinished message attached to an
            // exception therefore has unmodifiable lists and a built unknown field set.
            if ((mutableBitField & 0x00000001) == 0x00000001) {
                this.withdrawMarquees_ = Collections.unmodifiableList(this.withdrawMarquees_);
                mutableBitField &= ~0x00000001;
            }
            if ((mutableBitField & 0x00000002) == 0x00000002) {
                this.unpackMarquees_ = Collections.unmodifiableList(this.unpackMarquees_);
                mutableBitField &= ~0x00000002;
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor kept by Cmd. hashCode mixes it in, and reflection-based access relies on
     * it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_GetUnpackRedPacketInfoResponse_descriptor;
    }

    public static GetUnpackRedPacketInfoResponse getDefaultInstance() {
        return GetUnpackRedPacketInfoResponse.DEFAULT_INSTANCE;
    }

    public static Parser<GetUnpackRedPacketInfoResponse> parser() {
        return GetUnpackRedPacketInfoResponse.PARSER;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which parses and then checks initialization.
     * isInitialized always answers true for this type, so only malformed bytes make these throw.
     */
    public static GetUnpackRedPacketInfoResponse parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GetUnpackRedPacketInfoResponse.PARSER.parseFrom(data);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GetUnpackRedPacketInfoResponse.PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GetUnpackRedPacketInfoResponse.PARSER.parseFrom(data);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GetUnpackRedPacketInfoResponse.PARSER.parseFrom(data, extensionRegistry);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GetUnpackRedPacketInfoResponse.PARSER.parseFrom(data);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GetUnpackRedPacketInfoResponse.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream variants let a plain IOException from the stream
     * propagate instead of wrapping it as InvalidProtocolBufferException.
     */
    public static GetUnpackRedPacketInfoResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(GetUnpackRedPacketInfoResponse.PARSER,
                input);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(GetUnpackRedPacketInfoResponse.PARSER,
                input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes. This lets several messages
     * be read back to back from one stream, provided each was written with its length in front.
     */
    public static GetUnpackRedPacketInfoResponse parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(GetUnpackRedPacketInfoResponse.PARSER, input);
    }

    public static GetUnpackRedPacketInfoResponse parseDelimitedFrom(InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(
                GetUnpackRedPacketInfoResponse.PARSER, input, extensionRegistry);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(GetUnpackRedPacketInfoResponse.PARSER,
                input);
    }

    public static GetUnpackRedPacketInfoResponse parseFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(GetUnpackRedPacketInfoResponse.PARSER,
                input, extensionRegistry);
    }

    /**
     * Returns an empty builder. toBuilder on the default instance skips the merge step.
     */
    public static GetUnpackRedPacketInfoResponse.Builder newBuilder() {
        return GetUnpackRedPacketInfoResponse.DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies every non-default field of prototype into a fresh builder through Builder.mergeFrom.
     * Passing the default instance yields an empty builder.
     */
    public static GetUnpackRedPacketInfoResponse.Builder newBuilder(
            final GetUnpackRedPacketInfoResponse prototype) {
        return GetUnpackRedPacketInfoResponse.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    protected GetUnpackRedPacketInfoResponse.Builder newBuilderForType(final BuilderParent parent) {
        final GetUnpackRedPacketInfoResponse.Builder builder = new GetUnpackRedPacketInfoResponse.Builder(
                parent);
        return builder;
    }

    @Override
    protected Object newInstance(final UnusedPrivateParameter unused) {
        return new GetUnpackRedPacketInfoResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    @Override
    public boolean hasResponse() {
        return this.response_ != null;
    }

    @Override
    public BaseResponse getResponse() {
        return this.response_ != null ? this.response_ : BaseResponse.getDefaultInstance();
    }

    @Override
    public BaseResponseOrBuilder getResponseOrBuilder() {
        return getResponse();
    }

    @Override
    public long getActivityEndTime() {
        return this.activityEndTime_;
    }

    @Override
    public long getTaskEndTime() {
        return this.taskEndTime_;
    }

    /**
     * Returns the internal list itself. It is unmodifiable, so callers cannot change the message
     * through it.
     */
    @Override
    public List<UnpackMaqueeInfo> getWithdrawMarqueesList() {
        return this.withdrawMarquees_;
    }

    @Override
    public List<? extends UnpackMaqueeInfoOrBuilder> getWithdrawMarqueesOrBuilderList() {
        return this.withdrawMarquees_;
    }

    @Override
    public int getWithdrawMarqueesCount() {
        return this.withdrawMarquees_.size();
    }

    @Override
    public UnpackMaqueeInfo getWithdrawMarquees(final int index) {
        // Throws IndexOutOfBoundsException for an index below zero or at or beyond
        // getWithdrawMarqueesCount.
        return this.withdrawMarquees_.get(index);
    }

    @Override
    public UnpackMaqueeInfoOrBuilder getWithdrawMarqueesOrBuilder(final int index) {
        return this.withdrawMarquees_.get(index);
    }

    @Override
    public List<UnpackMaqueeInfo> getUnpackMarqueesList() {
        return this.unpackMarquees_;
    }

    @Override
    public List<? extends UnpackMaqueeInfoOrBuilder> getUnpackMarqueesOrBuilderList() {
        return this.unpackMarquees_;
    }

    @Override
    public int getUnpackMarqueesCount() {
        return this.unpackMarquees_.size();
    }

    @Override
    public UnpackMaqueeInfo getUnpackMarquees(final int index) {
        return this.unpackMarquees_.get(index);
    }

    @Override
    public UnpackMaqueeInfoOrBuilder getUnpackMarqueesOrBuilder(final int index) {
        return this.unpackMarquees_.get(index);
    }

    @Override
    public boolean hasAlreadyUnpack() {
        return this.alreadyUnpack_ != null;
    }

    @Override
    public AlreadyUnpackInfo getAlreadyUnpack() {
        return this.alreadyUnpack_ != null ? this.alreadyUnpack_
                : AlreadyUnpackInfo.getDefaultInstance();
    }

    @Override
    public AlreadyUnpackInfoOrBuilder getAlreadyUnpackOrBuilder() {
        return getAlreadyUnpack();
    }

    @Override
    public boolean getKeepOrRelease() {
        return this.keepOrRelease_;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (this.response_ != null) {
            output.writeMessage(1, getResponse());
        }
        if (this.activityEndTime_ != 0L) {
            output.writeInt64(2, this.activityEndTime_);
        }
        if (this.taskEndTime_ != 0L) {
            output.writeInt64(3, this.taskEndTime_);
        }
        // Each list element becomes its own tag-length-value record. A list of three therefore
        // writes field 4 three times, in list order.
        for (int i = 0; i < this.withdrawMarquees_.size(); ++i) {
            output.writeMessage(4, this.withdrawMarquees_.get(i));
        }
        for (int i = 0; i < this.unpackMarquees_.size(); ++i) {
            output.writeMessage(5, this.unpackMarquees_.get(i));
        }
        if (this.alreadyUnpack_ != null) {
            output.writeMessage(6, getAlreadyUnpack());
        }
        if (this.keepOrRelease_) {
            output.writeBool(7, this.keepOrRelease_);
        }
        // Unknown fields are written back after the known ones, so data this schema does not
        // define survives a parse-and-write round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.response_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getResponse());
        }
        if (this.activityEndTime_ != 0L) {
            // For example, activityEndTime_ = 300 costs one tag byte plus a two-byte varint, 3
            // bytes in total. Any negative value always takes ten varint bytes, 11 bytes with the
            // tag.
            size += CodedOutputStream.computeInt64Size(2, this.activityEndTime_);
        }
        if (this.taskEndTime_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.taskEndTime_);
        }
        for (int i = 0; i < this.withdrawMarquees_.size(); ++i) {
            // Each element costs one tag byte, a varint holding its length, and the element's own
            // size.
            size += CodedOutputStream.computeMessageSize(4, this.withdrawMarquees_.get(i));
        }
        for (int i = 0; i < this.unpackMarquees_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(5, this.unpackMarquees_.get(i));
        }
        if (this.alreadyUnpack_ != null) {
            size += CodedOutputStream.computeMessageSize(6, getAlreadyUnpack());
        }
        if (this.keepOrRelease_) {
            // A true bool always adds 2 bytes: one tag byte and one value byte.
            size += CodedOutputStream.computeBoolSize(7, this.keepOrRelease_);
        }
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetUnpackRedPacketInfoResponse)) {
            // An object of any other type falls back to the inherited comparison.
            return super.equals(obj);
        }
        final GetUnpackRedPacketInfoResponse other = (GetUnpackRedPacketInfoResponse) obj;

        boolean result = true;
        result = result && (hasResponse() == other.hasResponse());
        if (hasResponse()) {
            result = result && getResponse().equals(other.getResponse());
        }
        result = result && (getActivityEndTime() == other.getActivityEndTime());
        result = result && (getTaskEndTime() == other.getTaskEndTime());
        result = result && getWithdrawMarqueesList().equals(other.getWithdrawMarqueesList());
        result = result && getUnpackMarqueesList().equals(other.getUnpackMarqueesList());
        result = result && (hasAlreadyUnpack() == other.hasAlreadyUnpack());
        if (hasAlreadyUnpack()) {
            result = result && getAlreadyUnpack().equals(other.getAlreadyUnpack());
        }
        result = result && (getKeepOrRelease() == other.getKeepOrRelease());
        result = result && this.unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasResponse()) {
            hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
            hash = (53 * hash) + getResponse().hashCode();
        }
        // Scalar fields are mixed in even when zero, unlike writeTo. Equal messages still hash
        // alike because they hold the same zero.
        hash = (37 * hash) + ACTIVITY_END_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getActivityEndTime());
        hash = (37 * hash) + TASK_END_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(getTaskEndTime());
        // Empty lists add nothing. An empty list therefore hashes the same whether it came from
        // parsing, a builder or the default instance.
        if (getWithdrawMarqueesCount() > 0) {
            hash = (37 * hash) + WITHDRAW_MARQUEES_FIELD_NUMBER;
            hash = (53 * hash) + getWithdrawMarqueesList().hashCode();
        }
        if (getUnpackMarqueesCount() > 0) {
            hash = (37 * hash) + UNPACK_MARQUEES_FIELD_NUMBER;
            hash = (53 * hash) + getUnpackMarqueesList().hashCode();
        }
        if (hasAlreadyUnpack()) {
            hash = (37 * hash) + ALREADY_UNPACK_FIELD_NUMBER;
            hash = (53 * hash) + getAlreadyUnpack().hashCode();
        }
        hash = (37 * hash) + KEEP_OR_RELEASE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(getKeepOrRelease());
        hash = (29 * hash) + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_GetUnpackRedPacketInfoResponse_fieldAccessorTable
                .ensureFieldAccessorsInitialized(GetUnpackRedPacketInfoResponse.class,
                        GetUnpackRedPacketInfoResponse.Builder.class);
    }

    @Override
    public GetUnpackRedPacketInfoResponse.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public GetUnpackRedPacketInfoResponse.Builder toBuilder() {
        // The default instance needs no merge. Any other instance is copied field by field into
        // the new builder, skipping default values.
        return this == getDefaultInstance() ? new GetUnpackRedPacketInfoResponse.Builder()
                : new GetUnpackRedPacketInfoResponse.Builder().mergeFrom(this);
    }

    @Override
    public Parser<GetUnpackRedPacketInfoResponse> getParserForType() {
        return GetUnpackRedPacketInfoResponse.PARSER;
    }

    @Override
    public GetUnpackRedPacketInfoResponse getDefaultInstanceForType() {
        return GetUnpackRedPacketInfoResponse.DEFAULT_INSTANCE;
    }

    /**
     * Mutable assembler for the message; each build or buildPartial returns a new immutable
     * message from the current state. A nested or repeated field is held either in a plain field
     * or, once its builder form is requested, in a SingleFieldBuilderV3 or RepeatedFieldBuilderV3.
     * Every accessor first checks which of the two currently holds the value.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:GetUnpackRedPacketInfoResponse)
                    GetUnpackRedPacketInfoResponseOrBuilder {
        /**
         * Used only while responseBuilder_ is null. Once that field builder exists, this field is
         * set to null and the field builder owns the value.
         */
        private BaseResponse response_;
        private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
        private long activityEndTime_;
        private long taskEndTime_;
        /**
         * Starts as the shared immutable empty list. Bit 0x1 of bitField0_ tells whether it has
         * been replaced by a private ArrayList that can be edited in place.
         */
        private List<UnpackMaqueeInfo> withdrawMarquees_ = Collections.emptyList();
        /**
         * Created lazily by getWithdrawMarqueesFieldBuilder. While it is non-null,
         * withdrawMarquees_ is null and all access for field 4 goes through it.
         */
        private RepeatedFieldBuilderV3<UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder> withdrawMarqueesBuilder_;
        private List<UnpackMaqueeInfo> unpackMarquees_ = Collections.emptyList();
        private RepeatedFieldBuilderV3<UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder> unpackMarqueesBuilder_;
        private AlreadyUnpackInfo alreadyUnpack_;
        private SingleFieldBuilderV3<AlreadyUnpackInfo, AlreadyUnpackInfo.Builder, AlreadyUnpackInfoOrBuilder> alreadyUnpackBuilder_;
        private boolean keepOrRelease_;
        /**
         * Bit 0x1 means withdrawMarquees_ is a private mutable copy, and bit 0x2 means the same
         * for unpackMarquees_. A clear bit means the list may be shared with a built message or be
         * the empty list, so it must be copied before any change.
         */
        private int bitField0_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(final BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_GetUnpackRedPacketInfoResponse_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_GetUnpackRedPacketInfoResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(GetUnpackRedPacketInfoResponse.class,
                            GetUnpackRedPacketInfoResponse.Builder.class);
        }

        /**
         * The two repeated field builders are created eagerly only when the library flag
         * alwaysUseFieldBuilders is set. The singular nested fields stay lazy either way.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getWithdrawMarqueesFieldBuilder();
                getUnpackMarqueesFieldBuilder();
            }
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder clear() {
            super.clear();
            if (this.responseBuilder_ == null) {
                this.response_ = null;
            } else {
                this.response_ = null;
                this.responseBuilder_ = null;
            }
            this.activityEndTime_ = 0L;

            this.taskEndTime_ = 0L;

            if (this.withdrawMarqueesBuilder_ == null) {
                this.withdrawMarquees_ = Collections.emptyList();
                // Clearing bit 0x1 marks the empty list as shared. The next edit then copies it
                // instead of failing on an immutable list.
                this.bitField0_ = this.bitField0_ & ~0x00000001;
            } else {
                this.withdrawMarqueesBuilder_.clear();
            }
            if (this.unpackMarqueesBuilder_ == null) {
                this.unpackMarquees_ = Collections.emptyList();
                this.bitField0_ = this.bitField0_ & ~0x00000002;
            } else {
                this.unpackMarqueesBuilder_.clear();
            }
            if (this.alreadyUnpackBuilder_ == null) {
                this.alreadyUnpack_ = null;
            } else {
                this.alreadyUnpack_ = null;
                this.alreadyUnpackBuilder_ = null;
            }
            this.keepOrRelease_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_GetUnpackRedPacketInfoResponse_descriptor;
        }

        @Override
        public GetUnpackRedPacketInfoResponse getDefaultInstanceForType() {
            return GetUnpackRedPacketInfoResponse.getDefaultInstance();
        }

        @Override
        public GetUnpackRedPacketInfoResponse build() {
            final GetUnpackRedPacketInfoResponse result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GetUnpackRedPacketInfoResponse buildPartial() {
            // The message constructor takes the unknown fields. Each known field is copied across
            // below.
            final GetUnpackRedPacketInfoResponse result = new GetUnpackRedPacketInfoResponse(this);
            if (this.responseBuilder_ == null) {
                result.response_ = this.response_;
            } else {
                // build on the nested builder yields an immutable BaseResponse. Later edits made
                // through getResponseBuilder do not reach this result.
                result.response_ = this.responseBuilder_.build();
            }
            result.activityEndTime_ = this.activityEndTime_;
            result.taskEndTime_ = this.taskEndTime_;
            if (this.withdrawMarqueesBuilder_ == null) {
                // If the list is a private ArrayList, it is wrapped read-only and its bit cleared,
                // so this builder and the new message share the list. A later edit here calls
                // ensureWithdrawMarqueesIsMutable, which copies the list first and leaves the
                // built message unchanged.
                if ((this.bitField0_ & 0x00000001) == 0x00000001) {
                    this.withdrawMarquees_ = Collections.unmodifiableList(this.withdrawMarquees_);
                    this.bitField0_ = this.bitField0_ & ~0x00000001;
                }
                result.withdrawMarquees_ = this.withdrawMarquees_;
            } else {
                result.withdrawMarquees_ = this.withdrawMarqueesBuilder_.build();
            }
            if (this.unpackMarqueesBuilder_ == null) {
                if ((this.bitField0_ & 0x00000002) == 0x00000002) {
                    this.unpackMarquees_ = Collections.unmodifiableList(this.unpackMarquees_);
                    this.bitField0_ = this.bitField0_ & ~0x00000002;
                }
                result.unpackMarquees_ = this.unpackMarquees_;
            } else {
                result.unpackMarquees_ = this.unpackMarqueesBuilder_.build();
            }
            if (this.alreadyUnpackBuilder_ == null) {
                result.alreadyUnpack_ = this.alreadyUnpack_;
            } else {
                result.alreadyUnpack_ = this.alreadyUnpackBuilder_.build();
            }
            result.keepOrRelease_ = this.keepOrRelease_;
            // onBuilt marks this builder clean until its next change.
            onBuilt();
            return result;
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder clone() {
            return super.clone();
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder setField(
                final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder clearField(
                final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder clearOneof(
                final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder setRepeatedField(
                final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder addRepeatedField(
                final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder mergeFrom(final Message other) {
            if (other instanceof GetUnpackRedPacketInfoResponse) {
                return mergeFrom((GetUnpackRedPacketInfoResponse) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public GetUnpackRedPacketInfoResponse.Builder mergeFrom(
                final GetUnpackRedPacketInfoResponse other) {
            // Merging the default instance changes nothing, so this returns before onChanged.
            if (other == GetUnpackRedPacketInfoResponse.getDefaultInstance()) {
                return this;
            }
            if (other.hasResponse()) {
                mergeResponse(other.getResponse());
            }
            if (other.getActivityEndTime() != 0L) {
                setActivityEndTime(other.getActivityEndTime());
            }
            if (other.getTaskEndTime() != 0L) {
                setTaskEndTime(other.getTaskEndTime());
            }
            if (this.withdrawMarqueesBuilder_ == null) {
                if (!other.withdrawMarquees_.isEmpty()) {
                    // When this side is empty, other's unmodifiable list is adopted by reference
                    // without copying. The bit is cleared so that any later edit copies it first.
                    if (this.withdrawMarquees_.isEmpty()) {
                        this.withdrawMarquees_ = other.withdrawMarquees_;
                        this.bitField0_ = this.bitField0_ & ~0x00000001;
                    } else {
                        // Otherwise other's elements are appended after ours. For example, [a]
                        // merged with [b, c] gives [a, b, c].
                        ensureWithdrawMarqueesIsMutable();
                        this.withdrawMarquees_.addAll(other.withdrawMarquees_);
                    }
                    onChanged();
                }
            } else {
                if (!other.withdrawMarquees_.isEmpty()) {
                    // An empty field builder is disposed of, and other's list is adopted as in the
                    // plain branch. A new field builder is created only when
                    // alwaysUseFieldBuilders forces it; otherwise field 4 goes back to plain-list
                    // mode.
                    if (this.withdrawMarqueesBuilder_.isEmpty()) {
                        this.withdrawMarqueesBuilder_.dispose();
                        this.withdrawMarqueesBuilder_ = null;
                        this.withdrawMarquees_ = other.withdrawMarquees_;
                        this.bitField0_ = this.bitField0_ & ~0x00000001;
                        this.withdrawMarqueesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getWithdrawMarqueesFieldBuilder()
                                : null;
                    } else {
                        // When the field builder already holds elements, other's elements are
                        // appended through it, keeping existing child builders valid.
                        this.withdrawMarqueesBuilder_.addAllMessages(other.withdrawMarquees_);
                    }
                }
            }
            // Same procedure for field 5, tracked by bit 0x2.
            if (this.unpackMarqueesBuilder_ == null) {
                if (!other.unpackMarquees_.isEmpty()) {
                    if (this.unpackMarquees_.isEmpty()) {
                        this.unpackMarquees_ = other.unpackMarquees_;
                        this.bitField0_ = this.bitField0_ & ~0x00000002;
                    } else {
                        ensureUnpackMarqueesIsMutable();
                        this.unpackMarquees_.addAll(other.unpackMarquees_);
                    }
                    onChanged();
                }
            } else {
                if (!other.unpackMarquees_.isEmpty()) {
                    if (this.unpackMarqueesBuilder_.isEmpty()) {
                        this.unpackMarqueesBuilder_.dispose();
                        this.unpackMarqueesBuilder_ = null;
                        this.unpackMarquees_ = other.unpackMarquees_;
                        this.bitField0_ = this.bitField0_ & ~0x00000002;
                        this.unpackMarqueesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders
                                ? getUnpackMarqueesFieldBuilder()
                                : null;
                    } else {
                        this.unpackMarqueesBuilder_.addAllMessages(other.unpackMarquees_);
                    }
                }
            }
            // Field 6 merges recursively through mergeAlreadyUnpack, just as field 1 does through
            // mergeResponse.
            if (other.hasAlreadyUnpack()) {
                mergeAlreadyUnpack(other.getAlreadyUnpack());
            }
            if (other.getKeepOrRelease()) {
                setKeepOrRelease(other.getKeepOrRelease());
            }
            // Unknown fields are combined with ours rather than replaced.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public GetUnpackRedPacketInfoResponse.Builder mergeFrom(final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            GetUnpackRedPacketInfoResponse parsedMessage = null;
            try {
                parsedMessage = GetUnpackRedPacketInfoResponse.PARSER.parsePartialFrom(input,
                        extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is still merged in the finally block,
                // before the underlying IOException is rethrown. This builder therefore keeps
                // every field read before the failure.
                parsedMessage = (GetUnpackRedPacketInfoResponse) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public boolean hasResponse() {
            // Presence counts the field builder too. Calling getResponseBuilder alone makes this
            // true even if nothing is ever set on the returned builder.
            return this.responseBuilder_ != null || this.response_ != null;
        }

        @Override
        public BaseResponse getResponse() {
            if (this.responseBuilder_ == null) {
                return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
            } else {
                return this.responseBuilder_.getMessage();
            }
        }

        /**
         * Replaces field 1 as a whole. With no field builder, a null value throws
         * NullPointerException before anything changes.
         */
        public GetUnpackRedPacketInfoResponse.Builder setResponse(final BaseResponse value) {
            if (this.responseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.response_ = value;
                onChanged();
            } else {
                this.responseBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * Stores a built snapshot of builderForValue. Later edits to that builder do not reach
         * this one.
         */
        public GetUnpackRedPacketInfoResponse.Builder setResponse(
                final BaseResponse.Builder builderForValue) {
            if (this.responseBuilder_ == null) {
                this.response_ = builderForValue.build();
                onChanged();
            } else {
                this.responseBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Merges value into the stored response when field 1 is already set, or adopts value as it
         * is when field 1 is unset. For example, if the stored response sets one field and value
         * sets another, the result carries both.
         */
        public GetUnpackRedPacketInfoResponse.Builder mergeResponse(final BaseResponse value) {
            if (this.responseBuilder_ == null) {
                if (this.response_ != null) {
                    this.response_ = BaseResponse.newBuilder(this.response_).mergeFrom(value)
                            .buildPartial();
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
         * In field-builder mode the field builder is discarded, which returns field 1 to plain
         * mode.
         */
        public GetUnpackRedPacketInfoResponse.Builder clearResponse() {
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
         * Switches field 1 to field-builder mode if needed and returns a live builder. Edits made
         * through that builder appear in the next build or buildPartial.
         */
        public BaseResponse.Builder getResponseBuilder() {
            onChanged();
            return getResponseFieldBuilder().getBuilder();
        }

        @Override
        public BaseResponseOrBuilder getResponseOrBuilder() {
            if (this.responseBuilder_ != null) {
                return this.responseBuilder_.getMessageOrBuilder();
            } else {
                return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
            }
        }

        /**
         * Moves ownership of field 1 from response_ into a new SingleFieldBuilderV3, seeded with
         * the current value or the default instance. response_ is then set to null so the two can
         * never disagree.
         */
        private SingleFieldBuilderV3<BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> getResponseFieldBuilder() {
            if (this.responseBuilder_ == null) {
                this.responseBuilder_ = new SingleFieldBuilderV3<>(getResponse(), getParentForChildren(), isClean());
                this.response_ = null;
            }
            return this.responseBuilder_;
        }

        @Override
        public long getActivityEndTime() {
            return this.activityEndTime_;
        }

        /**
         * Any long is accepted. Zero cannot be told apart from unset once serialized, because
         * writeTo skips it.
         */
        public GetUnpackRedPacketInfoResponse.Builder setActivityEndTime(final long value) {
            this.activityEndTime_ = value;
            onChanged();
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder clearActivityEndTime() {
            this.activityEndTime_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public long getTaskEndTime() {
            return this.taskEndTime_;
        }

        public GetUnpackRedPacketInfoResponse.Builder setTaskEndTime(final long value) {
            this.taskEndTime_ = value;
            onChanged();
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder clearTaskEndTime() {
            this.taskEndTime_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write guard. The first edit after the list was shared copies it into a new
         * ArrayList and sets bit 0x1; later edits reuse that copy until buildPartial shares it
         * again.
         */
        private void ensureWithdrawMarqueesIsMutable() {
            if ((this.bitField0_ & 0x00000001) != 0x00000001) {
                this.withdrawMarquees_ = new ArrayList<>(this.withdrawMarquees_);
                this.bitField0_ |= 0x00000001;
            }
        }

        @Override
        public List<UnpackMaqueeInfo> getWithdrawMarqueesList() {
            if (this.withdrawMarqueesBuilder_ == null) {
                // Wrapped read-only so callers cannot edit the list behind the mutability bit. The
                // view reflects later in-place edits for as long as this builder keeps the same
                // list.
                return Collections.unmodifiableList(this.withdrawMarquees_);
            } else {
                return this.withdrawMarqueesBuilder_.getMessageList();
            }
        }

        @Override
        public int getWithdrawMarqueesCount() {
            if (this.withdrawMarqueesBuilder_ == null) {
                return this.withdrawMarquees_.size();
            } else {
                return this.withdrawMarqueesBuilder_.getCount();
            }
        }

        @Override
        public UnpackMaqueeInfo getWithdrawMarquees(final int index) {
            if (this.withdrawMarqueesBuilder_ == null) {
                return this.withdrawMarquees_.get(index);
            } else {
                return this.withdrawMarqueesBuilder_.getMessage(index);
            }
        }

        /**
         * index must be from 0 to count minus 1, or the list throws IndexOutOfBoundsException. In
         * plain mode a null value is rejected before the list is copied; in field-builder mode the
         * value goes straight to setMessage.
         */
        public GetUnpackRedPacketInfoResponse.Builder setWithdrawMarquees(
                final int index, final UnpackMaqueeInfo value) {
            if (this.withdrawMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.set(index, value);
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Builds builderForValue at the moment of the call and stores that snapshot, not the
         * builder itself.
         */
        public GetUnpackRedPacketInfoResponse.Builder setWithdrawMarquees(
                final int index, final UnpackMaqueeInfo.Builder builderForValue) {
            if (this.withdrawMarqueesBuilder_ == null) {
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder addWithdrawMarquees(
                final UnpackMaqueeInfo value) {
            if (this.withdrawMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.add(value);
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. index may equal the count, which
         * appends.
         */
        public GetUnpackRedPacketInfoResponse.Builder addWithdrawMarquees(
                final int index, final UnpackMaqueeInfo value) {
            if (this.withdrawMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.add(index, value);
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder addWithdrawMarquees(
                final UnpackMaqueeInfo.Builder builderForValue) {
            if (this.withdrawMarqueesBuilder_ == null) {
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.add(builderForValue.build());
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder addWithdrawMarquees(
                final int index, final UnpackMaqueeInfo.Builder builderForValue) {
            if (this.withdrawMarqueesBuilder_ == null) {
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Ensures a private list, then lets the library helper append every element of values in
         * iteration order.
         */
        public GetUnpackRedPacketInfoResponse.Builder addAllWithdrawMarquees(
                final Iterable<? extends UnpackMaqueeInfo> values) {
            if (this.withdrawMarqueesBuilder_ == null) {
                ensureWithdrawMarqueesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.withdrawMarquees_);
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * In plain mode this goes back to the shared empty list and clears bit 0x1. In
         * field-builder mode the field builder is emptied but kept.
         */
        public GetUnpackRedPacketInfoResponse.Builder clearWithdrawMarquees() {
            if (this.withdrawMarqueesBuilder_ == null) {
                this.withdrawMarquees_ = Collections.emptyList();
                this.bitField0_ = this.bitField0_ & ~0x00000001;
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes one element and shifts later ones left. An index outside the list throws
         * IndexOutOfBoundsException.
         */
        public GetUnpackRedPacketInfoResponse.Builder removeWithdrawMarquees(final int index) {
            if (this.withdrawMarqueesBuilder_ == null) {
                ensureWithdrawMarqueesIsMutable();
                this.withdrawMarquees_.remove(index);
                onChanged();
            } else {
                this.withdrawMarqueesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Forces field-builder mode. index must refer to an existing element, and the returned
         * builder edits that element in place.
         */
        public UnpackMaqueeInfo.Builder getWithdrawMarqueesBuilder(final int index) {
            return getWithdrawMarqueesFieldBuilder().getBuilder(index);
        }

        @Override
        public UnpackMaqueeInfoOrBuilder getWithdrawMarqueesOrBuilder(final int index) {
            if (this.withdrawMarqueesBuilder_ == null) {
                return this.withdrawMarquees_.get(index);
            } else {
                return this.withdrawMarqueesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends UnpackMaqueeInfoOrBuilder> getWithdrawMarqueesOrBuilderList() {
            if (this.withdrawMarqueesBuilder_ != null) {
                return this.withdrawMarqueesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.withdrawMarquees_);
            }
        }

        /**
         * Appends a new element that starts as the default instance and returns its builder. The
         * element is present in the next build even if the builder is never touched.
         */
        public UnpackMaqueeInfo.Builder addWithdrawMarqueesBuilder() {
            return getWithdrawMarqueesFieldBuilder().addBuilder(UnpackMaqueeInfo.getDefaultInstance());
        }

        public UnpackMaqueeInfo.Builder addWithdrawMarqueesBuilder(final int index) {
            return getWithdrawMarqueesFieldBuilder().addBuilder(index, UnpackMaqueeInfo.getDefaultInstance());
        }

        /**
         * Forces field-builder mode and returns the builders of all current elements, in order.
         */
        public List<UnpackMaqueeInfo.Builder> getWithdrawMarqueesBuilderList() {
            return getWithdrawMarqueesFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to a RepeatedFieldBuilderV3 together with whether this builder
         * owns it privately, so the field builder knows whether it may edit that list directly.
         * withdrawMarquees_ is then set to null, and all later access branches on the field
         * builder.
         */
        private RepeatedFieldBuilderV3<UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder> getWithdrawMarqueesFieldBuilder() {
            if (this.withdrawMarqueesBuilder_ == null) {
                this.withdrawMarqueesBuilder_ = new RepeatedFieldBuilderV3<>(
                        this.withdrawMarquees_,
                        (this.bitField0_ & 0x00000001) == 0x00000001,
                        getParentForChildren(),
                        isClean());
                this.withdrawMarquees_ = null;
            }
            return this.withdrawMarqueesBuilder_;
        }

        /**
         * Same copy-on-write guard for field 5, using bit 0x2.
         */
        private void ensureUnpackMarqueesIsMutable() {
            if ((this.bitField0_ & 0x00000002) != 0x00000002) {
                this.unpackMarquees_ = new ArrayList<>(this.unpackMarquees_);
                this.bitField0_ |= 0x00000002;
            }
        }

        @Override
        public List<UnpackMaqueeInfo> getUnpackMarqueesList() {
            if (this.unpackMarqueesBuilder_ == null) {
                return Collections.unmodifiableList(this.unpackMarquees_);
            } else {
                return this.unpackMarqueesBuilder_.getMessageList();
            }
        }

        @Override
        public int getUnpackMarqueesCount() {
            if (this.unpackMarqueesBuilder_ == null) {
                return this.unpackMarquees_.size();
            } else {
                return this.unpackMarqueesBuilder_.getCount();
            }
        }

        @Override
        public UnpackMaqueeInfo getUnpackMarquees(final int index) {
            if (this.unpackMarqueesBuilder_ == null) {
                return this.unpackMarquees_.get(index);
            } else {
                return this.unpackMarqueesBuilder_.getMessage(index);
            }
        }

        /**
         * Same rules as setWithdrawMarquees, applied to field 5.
         */
        public GetUnpackRedPacketInfoResponse.Builder setUnpackMarquees(final int index,
                final UnpackMaqueeInfo value) {
            if (this.unpackMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.set(index, value);
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.setMessage(index, value);
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder setUnpackMarquees(final int index,
                final UnpackMaqueeInfo.Builder builderForValue) {
            if (this.unpackMarqueesBuilder_ == null) {
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends to field 5. In plain mode a null value is rejected before the list is copied.
         */
        public GetUnpackRedPacketInfoResponse.Builder addUnpackMarquees(
                final UnpackMaqueeInfo value) {
            if (this.unpackMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.add(value);
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.addMessage(value);
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder addUnpackMarquees(final int index,
                final UnpackMaqueeInfo value) {
            if (this.unpackMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.add(index, value);
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder addUnpackMarquees(
                final UnpackMaqueeInfo.Builder builderForValue) {
            if (this.unpackMarqueesBuilder_ == null) {
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.add(builderForValue.build());
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder addUnpackMarquees(final int index,
                final UnpackMaqueeInfo.Builder builderForValue) {
            if (this.unpackMarqueesBuilder_ == null) {
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Ensures a private list for field 5, then appends every element of values in order.
         */
        public GetUnpackRedPacketInfoResponse.Builder addAllUnpackMarquees(
                final Iterable<? extends UnpackMaqueeInfo> values) {
            if (this.unpackMarqueesBuilder_ == null) {
                ensureUnpackMarqueesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.unpackMarquees_);
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Same reset as clearWithdrawMarquees, using bit 0x2.
         */
        public GetUnpackRedPacketInfoResponse.Builder clearUnpackMarquees() {
            if (this.unpackMarqueesBuilder_ == null) {
                this.unpackMarquees_ = Collections.emptyList();
                this.bitField0_ = this.bitField0_ & ~0x00000002;
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.clear();
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder removeUnpackMarquees(final int index) {
            if (this.unpackMarqueesBuilder_ == null) {
                ensureUnpackMarqueesIsMutable();
                this.unpackMarquees_.remove(index);
                onChanged();
            } else {
                this.unpackMarqueesBuilder_.remove(index);
            }
            return this;
        }

        public UnpackMaqueeInfo.Builder getUnpackMarqueesBuilder(final int index) {
            return getUnpackMarqueesFieldBuilder().getBuilder(index);
        }

        @Override
        public UnpackMaqueeInfoOrBuilder getUnpackMarqueesOrBuilder(final int index) {
            if (this.unpackMarqueesBuilder_ == null) {
                return this.unpackMarquees_.get(index);
            } else {
                return this.unpackMarqueesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends UnpackMaqueeInfoOrBuilder> getUnpackMarqueesOrBuilderList() {
            if (this.unpackMarqueesBuilder_ != null) {
                return this.unpackMarqueesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.unpackMarquees_);
            }
        }

        /**
         * Appends a default element to field 5 and returns its builder. The element is kept even
         * if the builder is never used.
         */
        public UnpackMaqueeInfo.Builder addUnpackMarqueesBuilder() {
            return getUnpackMarqueesFieldBuilder().addBuilder(UnpackMaqueeInfo.getDefaultInstance());
        }

        public UnpackMaqueeInfo.Builder addUnpackMarqueesBuilder(final int index) {
            return getUnpackMarqueesFieldBuilder().addBuilder(index, UnpackMaqueeInfo.getDefaultInstance());
        }

        public List<UnpackMaqueeInfo.Builder> getUnpackMarqueesBuilderList() {
            return getUnpackMarqueesFieldBuilder().getBuilderList();
        }

        /**
         * Same hand-over to a RepeatedFieldBuilderV3 as for field 4, passing whether bit 0x2 marks
         * the list as private.
         */
        private RepeatedFieldBuilderV3<UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder> getUnpackMarqueesFieldBuilder() {
            if (this.unpackMarqueesBuilder_ == null) {
                this.unpackMarqueesBuilder_ = new RepeatedFieldBuilderV3<>(
                        this.unpackMarquees_,
                        (this.bitField0_ & 0x00000002) == 0x00000002,
                        getParentForChildren(),
                        isClean());
                this.unpackMarquees_ = null;
            }
            return this.unpackMarqueesBuilder_;
        }

        @Override
        public boolean hasAlreadyUnpack() {
            // Like hasResponse, this counts an existing field builder as presence, even one that
            // was never edited.
            return this.alreadyUnpackBuilder_ != null || this.alreadyUnpack_ != null;
        }

        @Override
        public AlreadyUnpackInfo getAlreadyUnpack() {
            if (this.alreadyUnpackBuilder_ == null) {
                return this.alreadyUnpack_ == null ? AlreadyUnpackInfo.getDefaultInstance() : this.alreadyUnpack_;
            } else {
                return this.alreadyUnpackBuilder_.getMessage();
            }
        }

        /**
         * Replaces field 6 as a whole. In plain mode a null value throws NullPointerException.
         */
        public GetUnpackRedPacketInfoResponse.Builder setAlreadyUnpack(
                final AlreadyUnpackInfo value) {
            if (this.alreadyUnpackBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.alreadyUnpack_ = value;
                onChanged();
            } else {
                this.alreadyUnpackBuilder_.setMessage(value);
            }
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder setAlreadyUnpack(
                final AlreadyUnpackInfo.Builder builderForValue) {
            if (this.alreadyUnpackBuilder_ == null) {
                this.alreadyUnpack_ = builderForValue.build();
                onChanged();
            } else {
                this.alreadyUnpackBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * Merges value into the stored AlreadyUnpackInfo when one exists, otherwise stores value
         * directly. Either way this builder is marked changed.
         */
        public GetUnpackRedPacketInfoResponse.Builder mergeAlreadyUnpack(
                final AlreadyUnpackInfo value) {
            if (this.alreadyUnpackBuilder_ == null) {
                if (this.alreadyUnpack_ != null) {
                    this.alreadyUnpack_ = AlreadyUnpackInfo.newBuilder(this.alreadyUnpack_)
                            .mergeFrom(value)
                            .buildPartial();
                } else {
                    this.alreadyUnpack_ = value;
                }
                onChanged();
            } else {
                this.alreadyUnpackBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Unsets field 6. In field-builder mode the field builder is discarded, returning the
         * field to plain mode.
         */
        public GetUnpackRedPacketInfoResponse.Builder clearAlreadyUnpack() {
            if (this.alreadyUnpackBuilder_ == null) {
                this.alreadyUnpack_ = null;
                onChanged();
            } else {
                this.alreadyUnpack_ = null;
                this.alreadyUnpackBuilder_ = null;
            }
            return this;
        }

        /**
         * Marks this builder changed before handing out the nested builder, because edits made
         * through it change the message this builder produces.
         */
        public AlreadyUnpackInfo.Builder getAlreadyUnpackBuilder() {
            onChanged();
            return getAlreadyUnpackFieldBuilder().getBuilder();
        }

        @Override
        public AlreadyUnpackInfoOrBuilder getAlreadyUnpackOrBuilder() {
            if (this.alreadyUnpackBuilder_ != null) {
                return this.alreadyUnpackBuilder_.getMessageOrBuilder();
            } else {
                return this.alreadyUnpack_ == null
                        ? AlreadyUnpackInfo.getDefaultInstance()
                        : this.alreadyUnpack_;
            }
        }

        /**
         * Moves ownership of field 6 into a new SingleFieldBuilderV3, seeded with the current
         * value or the default instance. alreadyUnpack_ is then set to null.
         */
        private SingleFieldBuilderV3<AlreadyUnpackInfo, AlreadyUnpackInfo.Builder, AlreadyUnpackInfoOrBuilder> getAlreadyUnpackFieldBuilder() {
            if (this.alreadyUnpackBuilder_ == null) {
                this.alreadyUnpackBuilder_ = new SingleFieldBuilderV3<>(
                        getAlreadyUnpack(),
                        getParentForChildren(),
                        isClean());
                this.alreadyUnpack_ = null;
            }
            return this.alreadyUnpackBuilder_;
        }

        @Override
        public boolean getKeepOrRelease() {
            return this.keepOrRelease_;
        }

        /**
         * Storing false stores the default, so writeTo will not emit field 7.
         */
        public GetUnpackRedPacketInfoResponse.Builder setKeepOrRelease(final boolean value) {
            this.keepOrRelease_ = value;
            onChanged();
            return this;
        }

        public GetUnpackRedPacketInfoResponse.Builder clearKeepOrRelease() {
            this.keepOrRelease_ = false;
            onChanged();
            return this;
        }

        @Override
        public final GetUnpackRedPacketInfoResponse.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown field set. mergeUnknownFields below combines the two sets
            // instead.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final GetUnpackRedPacketInfoResponse.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }
}
