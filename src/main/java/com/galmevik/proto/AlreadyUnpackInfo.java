/*
 * Holds one protobuf message with six scalar fields (numbers 1 to 4, 6 and 7) and one repeated
 * field of UnpackMaqueeInfo messages (number 5), and turns it to and from the protobuf wire
 * format. Bytes enter through the static parseFrom overloads, which hand them to PARSER, which
 * runs the private stream constructor to fill the fields. writeTo and getSerializedSize turn the
 * fields back into bytes. To change a message you make a Builder with newBuilder or toBuilder,
 * edit it, and call build; build copies the fields into a new instance, and the instances it
 * returns are not changed afterwards. Size and hash code are computed once and then cached on the
 * instance.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable message type; each getter returns the value that parsing or Builder.buildPartial
 * stored.
 */
public final class AlreadyUnpackInfo extends
        GeneratedMessageV3 implements
        AlreadyUnpackInfoOrBuilder {
    private static final long serialVersionUID = 0L;


    /**
     * Used only by Builder.buildPartial, which fills the fields right after this constructor
     * returns.
     */
    private AlreadyUnpackInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Scalars keep Java's zero defaults, which are also the protobuf defaults. The list starts as
     * a shared empty list, so DEFAULT_INSTANCE and messages parsed without field 5 hold no list of
     * their own.
     */
    private AlreadyUnpackInfo() {
        helpMarquees_ = java.util.Collections.emptyList();
    }

    /**
     * Hook the base class calls when it needs a fresh empty instance of this type.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new AlreadyUnpackInfo();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of the input, the end of the enclosing message, or an end-group
     * tag. A field that appears more than once keeps its last value, except field 5, where each
     * occurrence adds one element.
     */
    private AlreadyUnpackInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Fails at once on a null registry, before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 is set once this constructor has made its own ArrayList for field 5. The finally
        // block then uses it to know that the list must be wrapped.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // A tag is (field number << 3) | wire type; for example field 1 as a varint is (1 <<
            // 3) | 0 = 8, and field 5 length-delimited is (5 << 3) | 2 = 42.
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input or at the end of the current
                    // length-limited message, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        amount_ = input.readInt64();
                        break;
                    }
                    case 16: {

                        difference_ = input.readInt64();
                        break;
                    }
                    case 24: {

                        totalAmount_ = input.readInt64();
                        break;
                    }
                    case 32: {

                        peopleNums_ = input.readInt32();
                        break;
                    }
                    // The first element of field 5 swaps the shared empty list for a new
                    // ArrayList. Later elements are appended to it in the order they arrive.
                    case 42: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            helpMarquees_ = new ArrayList<UnpackMaqueeInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        helpMarquees_.add(
                                input.readMessage(UnpackMaqueeInfo.parser(), extensionRegistry));
                        break;
                    }
                    case 48: {

                        taskEndTime_ = input.readInt64();
                        break;
                    }
                    case 56: {

                        unpackTaskId_ = input.readInt64();
                        break;
                    }
                    // Unrecognized tags are stored in unknownFields so that writeTo sends them out
                    // again. parseUnknownField returns false on an end-group tag, which stops
                    // parsing.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message goes with the exception, so a caller such as
            // Builder.mergeFrom can still keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are wrapped the same way, so callers deal with a single exception
            // type that carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so that even the partial message attached to an
            // exception has a list that cannot be modified.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                helpMarquees_ = java.util.Collections.unmodifiableList(helpMarquees_);
            }
            // Unknown fields are frozen here as well. Reading stops at this point, so the set is
            // complete.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The schema descriptor, held by Cmd; reflection and hashCode both rely on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_AlreadyUnpackInfo_descriptor;
    }

    /**
     * Maps descriptor fields to this class's accessors for reflective get/set. The table is set up
     * on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Cmd.internal_static_AlreadyUnpackInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AlreadyUnpackInfo.class, AlreadyUnpackInfo.Builder.class);
    }

    /**
     * Wire field numbers. writeTo, getSerializedSize and hashCode use them, and the parser's case
     * tags come from them.
     */
    public static final int AMOUNT_FIELD_NUMBER = 1;
    private long amount_;

    @Override
    public long getAmount() {
        return amount_;
    }

    public static final int DIFFERENCE_FIELD_NUMBER = 2;
    private long difference_;

    @Override
    public long getDifference() {
        return difference_;
    }

    public static final int TOTAL_AMOUNT_FIELD_NUMBER = 3;
    private long totalAmount_;

    @Override
    public long getTotalAmount() {
        return totalAmount_;
    }

    public static final int PEOPLE_NUMS_FIELD_NUMBER = 4;
    private int peopleNums_;

    @Override
    public int getPeopleNums() {
        return peopleNums_;
    }

    /**
     * Repeated field 5. In a parsed message it is either the shared empty list or an unmodifiable
     * list, so callers cannot change it through the getters.
     */
    public static final int HELP_MARQUEES_FIELD_NUMBER = 5;
    private List<UnpackMaqueeInfo> helpMarquees_;

    @Override
    public List<UnpackMaqueeInfo> getHelpMarqueesList() {
        return helpMarquees_;
    }

    /**
     * Returns the same list as getHelpMarqueesList; each element is a message, and messages
     * implement the OrBuilder interface.
     */
    @Override
    public List<? extends UnpackMaqueeInfoOrBuilder>
    getHelpMarqueesOrBuilderList() {
        return helpMarquees_;
    }

    @Override
    public int getHelpMarqueesCount() {
        return helpMarquees_.size();
    }

    @Override
    public UnpackMaqueeInfo getHelpMarquees(int index) {
        return helpMarquees_.get(index);
    }

    @Override
    public UnpackMaqueeInfoOrBuilder getHelpMarqueesOrBuilder(
            int index) {
        return helpMarquees_.get(index);
    }

    public static final int TASK_END_TIME_FIELD_NUMBER = 6;
    private long taskEndTime_;

    @Override
    public long getTaskEndTime() {
        return taskEndTime_;
    }

    public static final int UNPACK_TASK_ID_FIELD_NUMBER = 7;
    private long unpackTaskId_;

    @Override
    public long getUnpackTaskId() {
        return unpackTaskId_;
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, and 1 means checked and true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The type has no required fields, so the check passes once and the result is cached in
     * memoizedIsInitialized.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order. Proto3 rules apply: a scalar equal to zero is
     * left out, so a receiver reads it back as its default.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (amount_ != 0L) {
            output.writeInt64(1, amount_);
        }
        if (difference_ != 0L) {
            output.writeInt64(2, difference_);
        }
        if (totalAmount_ != 0L) {
            output.writeInt64(3, totalAmount_);
        }
        if (peopleNums_ != 0) {
            output.writeInt32(4, peopleNums_);
        }
        // Each element goes out as its own length-delimited record with tag 42, in list order. An
        // empty list writes nothing.
        for (int i = 0; i < helpMarquees_.size(); i++) {
            output.writeMessage(5, helpMarquees_.get(i));
        }
        if (taskEndTime_ != 0L) {
            output.writeInt64(6, taskEndTime_);
        }
        if (unpackTaskId_ != 0L) {
            output.writeInt64(7, unpackTaskId_);
        }
        // Unknown fields kept from parsing are written last, so bytes this type cannot read
        // survive a read and write cycle.
        unknownFields.writeTo(output);
    }

    /**
     * Must skip the same fields writeTo skips, or the length prefix written for a nested or
     * delimited message would not match the bytes that follow.
     */
    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call. After that the cached value is reused, which is
        // valid only because the message is immutable.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Worked size: amount_ = 1 takes 1 tag byte plus 1 varint byte, 2 in total. A negative
        // int64 always takes 1 plus 10 bytes, because it is sign-extended to 64 bits.
        if (amount_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, amount_);
        }
        if (difference_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, difference_);
        }
        if (totalAmount_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, totalAmount_);
        }
        if (peopleNums_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, peopleNums_);
        }
        // computeMessageSize counts the tag, the length varint and the element's own serialized
        // size.
        for (int i = 0; i < helpMarquees_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, helpMarquees_.get(i));
        }
        if (taskEndTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, taskEndTime_);
        }
        if (unpackTaskId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, unpackTaskId_);
        }
        // Unknown fields count toward the size because writeTo emits them too.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, unknown fields included, so two messages that differ only in bytes
     * this type cannot read are not equal.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // For an object of another type, the base class decides.
        if (!(obj instanceof AlreadyUnpackInfo)) {
            return super.equals(obj);
        }
        AlreadyUnpackInfo other = (AlreadyUnpackInfo) obj;

        if (getAmount()
                != other.getAmount()) return false;
        if (getDifference()
                != other.getDifference()) return false;
        if (getTotalAmount()
                != other.getTotalAmount()) return false;
        if (getPeopleNums()
                != other.getPeopleNums()) return false;
        // List equality compares elements in order, so the same elements in a different order make
        // the messages unequal.
        if (!getHelpMarqueesList()
                .equals(other.getHelpMarqueesList())) return false;
        if (getTaskEndTime()
                != other.getTaskEndTime()) return false;
        if (getUnpackTaskId()
                != other.getUnpackTaskId()) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Mixes the descriptor, each field number and each value with fixed multipliers. Equal
     * messages therefore get equal hashes, matching equals.
     */
    @Override
    public int hashCode() {
        // memoizedHashCode is 0 until the first call computes the hash and stores it.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getAmount());
        hash = (37 * hash) + DIFFERENCE_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getDifference());
        hash = (37 * hash) + TOTAL_AMOUNT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTotalAmount());
        hash = (37 * hash) + PEOPLE_NUMS_FIELD_NUMBER;
        hash = (53 * hash) + getPeopleNums();
        // The repeated field goes into the hash only when it is non-empty, so an empty list adds
        // nothing.
        if (getHelpMarqueesCount() > 0) {
            hash = (37 * hash) + HELP_MARQUEES_FIELD_NUMBER;
            hash = (53 * hash) + getHelpMarqueesList().hashCode();
        }
        hash = (37 * hash) + TASK_END_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getTaskEndTime());
        hash = (37 * hash) + UNPACK_TASK_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getUnpackTaskId());
        // Unknown fields are mixed in last, matching their role in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload passes its input to PARSER, which runs the stream constructor and
     * then checks isInitialized. Malformed bytes raise InvalidProtocolBufferException.
     */
    public static AlreadyUnpackInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AlreadyUnpackInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AlreadyUnpackInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AlreadyUnpackInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AlreadyUnpackInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AlreadyUnpackInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants report stream read errors as IOException instead of wrapping them.
     */
    public static AlreadyUnpackInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AlreadyUnpackInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes. If the stream is already
     * at its end, it returns null.
     */
    public static AlreadyUnpackInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static AlreadyUnpackInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AlreadyUnpackInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AlreadyUnpackInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Builders start empty. newBuilder(prototype) starts from a copy of the prototype's fields.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AlreadyUnpackInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance holds only defaults, so merging it would change nothing, and a bare
     * Builder is returned.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used by the base class when this message is nested in a parent builder, so that edits here
     * notify the parent.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Scalars are plain fields. Field 5 is held either as a
     * plain list (helpMarquees_) or, once builder access is requested, as helpMarqueesBuilder_,
     * but never both at once.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AlreadyUnpackInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_AlreadyUnpackInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_AlreadyUnpackInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AlreadyUnpackInfo.class, AlreadyUnpackInfo.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the base class's alwaysUseFieldBuilders is set, the field builder is created up
         * front instead of on first builder access.
         */
        private void maybeForceBuilderInitialization() {
            if (AlreadyUnpackInfo.alwaysUseFieldBuilders) {
                getHelpMarqueesFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. If the field builder exists it is cleared rather than
         * dropped, so builders already handed out stay tied to it.
         */
        @Override
        public Builder clear() {
            super.clear();
            amount_ = 0L;

            difference_ = 0L;

            totalAmount_ = 0L;

            peopleNums_ = 0;

            // Drops the list instead of clearing it, because the list may be shared with a built
            // message. The cleared bit means the next edit makes a new copy.
            if (helpMarqueesBuilder_ == null) {
                helpMarquees_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                helpMarqueesBuilder_.clear();
            }
            taskEndTime_ = 0L;

            unpackTaskId_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_AlreadyUnpackInfo_descriptor;
        }

        @Override
        public AlreadyUnpackInfo getDefaultInstanceForType() {
            return AlreadyUnpackInfo.getDefaultInstance();
        }

        /**
         * The type has no required fields, so the isInitialized check always passes and build
         * behaves like buildPartial.
         */
        @Override
        public AlreadyUnpackInfo build() {
            AlreadyUnpackInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies each field into a new message. The builder stays usable afterwards.
         */
        @Override
        public AlreadyUnpackInfo buildPartial() {
            AlreadyUnpackInfo result = new AlreadyUnpackInfo(this);
            result.amount_ = amount_;
            result.difference_ = difference_;
            result.totalAmount_ = totalAmount_;
            result.peopleNums_ = peopleNums_;
            // An owned list is wrapped unmodifiable and handed to the result. Clearing the bit
            // makes the next edit copy it first, so later builder changes never reach the built
            // message.
            if (helpMarqueesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    helpMarquees_ = java.util.Collections.unmodifiableList(helpMarquees_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.helpMarquees_ = helpMarquees_;
            } else {
                // In builder mode each nested builder is built, and the result is an immutable
                // list.
                result.helpMarquees_ = helpMarqueesBuilder_.build();
            }
            result.taskEndTime_ = taskEndTime_;
            result.unpackTaskId_ = unpackTaskId_;
            // Tells the base class a build happened, so the next edit notifies the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path when possible. Any other message type is merged field by field
         * through reflection in the base class.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof AlreadyUnpackInfo) {
                return mergeFrom((AlreadyUnpackInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies into this builder only the fields of other that differ from their defaults, so a
         * zero scalar in other never overwrites a value set here. Elements of field 5 are
         * appended, not replaced.
         */
        public Builder mergeFrom(AlreadyUnpackInfo other) {
            // Merging the default instance changes nothing, so it returns early.
            if (other == AlreadyUnpackInfo.getDefaultInstance()) return this;
            if (other.getAmount() != 0L) {
                setAmount(other.getAmount());
            }
            if (other.getDifference() != 0L) {
                setDifference(other.getDifference());
            }
            if (other.getTotalAmount() != 0L) {
                setTotalAmount(other.getTotalAmount());
            }
            if (other.getPeopleNums() != 0) {
                setPeopleNums(other.getPeopleNums());
            }
            if (helpMarqueesBuilder_ == null) {
                if (!other.helpMarquees_.isEmpty()) {
                    // If this builder has no elements, other's list is shared instead of copied.
                    // The cleared bit makes a later edit copy it first, which keeps other
                    // unchanged.
                    if (helpMarquees_.isEmpty()) {
                        helpMarquees_ = other.helpMarquees_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureHelpMarqueesIsMutable();
                        helpMarquees_.addAll(other.helpMarquees_);
                    }
                    onChanged();
                }
            } else {
                // In builder mode, an empty field builder is dropped so that other's list can be
                // shared the same way. It is created again right away only when
                // alwaysUseFieldBuilders is set.
                if (!other.helpMarquees_.isEmpty()) {
                    if (helpMarqueesBuilder_.isEmpty()) {
                        helpMarqueesBuilder_.dispose();
                        helpMarqueesBuilder_ = null;
                        helpMarquees_ = other.helpMarquees_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        helpMarqueesBuilder_ =
                                AlreadyUnpackInfo.alwaysUseFieldBuilders ?
                                        getHelpMarqueesFieldBuilder() : null;
                    } else {
                        helpMarqueesBuilder_.addAllMessages(other.helpMarquees_);
                    }
                }
            }
            if (other.getTaskEndTime() != 0L) {
                setTaskEndTime(other.getTaskEndTime());
            }
            if (other.getUnpackTaskId() != 0L) {
                setUnpackTaskId(other.getUnpackTaskId());
            }
            // Unknown fields are merged in too, so this builder keeps bytes from other that this
            // type cannot read.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses one message from the stream and merges it in. On failure the fields read before
         * the error are still merged, in the finally block, before the exception reaches the
         * caller.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AlreadyUnpackInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the original IOException if the parse failure came
                // from one.
                parsedMessage = (AlreadyUnpackInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 is set only when helpMarquees_ is an ArrayList this builder made itself and may
         * change in place.
         */
        private int bitField0_;

        private long amount_;

        @Override
        public long getAmount() {
            return amount_;
        }

        /**
         * Setters and clears store the value and call onChanged, which tells a parent builder that
         * this builder changed.
         */
        public Builder setAmount(long value) {

            amount_ = value;
            onChanged();
            return this;
        }

        public Builder clearAmount() {

            amount_ = 0L;
            onChanged();
            return this;
        }

        private long difference_;

        @Override
        public long getDifference() {
            return difference_;
        }

        public Builder setDifference(long value) {

            difference_ = value;
            onChanged();
            return this;
        }

        public Builder clearDifference() {

            difference_ = 0L;
            onChanged();
            return this;
        }

        private long totalAmount_;

        @Override
        public long getTotalAmount() {
            return totalAmount_;
        }

        public Builder setTotalAmount(long value) {

            totalAmount_ = value;
            onChanged();
            return this;
        }

        public Builder clearTotalAmount() {

            totalAmount_ = 0L;
            onChanged();
            return this;
        }

        private int peopleNums_;

        @Override
        public int getPeopleNums() {
            return peopleNums_;
        }

        public Builder setPeopleNums(int value) {

            peopleNums_ = value;
            onChanged();
            return this;
        }

        public Builder clearPeopleNums() {

            peopleNums_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared empty list, which cannot be modified; ensureHelpMarqueesIsMutable
         * copies it before the first change.
         */
        private List<UnpackMaqueeInfo> helpMarquees_ =
                java.util.Collections.emptyList();

        /**
         * Copies the current list into a new ArrayList the first time it is changed, then sets bit
         * 0x1. Later changes reuse that copy.
         */
        private void ensureHelpMarqueesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                helpMarquees_ = new ArrayList<UnpackMaqueeInfo>(helpMarquees_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until builder-style access is requested. After that it holds the elements, and
         * helpMarquees_ is null.
         */
        private RepeatedFieldBuilderV3<
                UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder> helpMarqueesBuilder_;

        /**
         * Returns a view that cannot be modified, so callers cannot skip
         * ensureHelpMarqueesIsMutable or onChanged.
         */
        @Override
        public List<UnpackMaqueeInfo> getHelpMarqueesList() {
            if (helpMarqueesBuilder_ == null) {
                return java.util.Collections.unmodifiableList(helpMarquees_);
            } else {
                return helpMarqueesBuilder_.getMessageList();
            }
        }

        @Override
        public int getHelpMarqueesCount() {
            if (helpMarqueesBuilder_ == null) {
                return helpMarquees_.size();
            } else {
                return helpMarqueesBuilder_.getCount();
            }
        }

        @Override
        public UnpackMaqueeInfo getHelpMarquees(int index) {
            if (helpMarqueesBuilder_ == null) {
                return helpMarquees_.get(index);
            } else {
                return helpMarqueesBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at index, which must already exist. A null value throws before
         * anything changes.
         */
        public Builder setHelpMarquees(
                int index, UnpackMaqueeInfo value) {
            if (helpMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHelpMarqueesIsMutable();
                helpMarquees_.set(index, value);
                onChanged();
            } else {
                helpMarqueesBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * The passed builder is built right away, so later changes to it do not reach this list.
         */
        public Builder setHelpMarquees(
                int index, UnpackMaqueeInfo.Builder builderForValue) {
            if (helpMarqueesBuilder_ == null) {
                ensureHelpMarqueesIsMutable();
                helpMarquees_.set(index, builderForValue.build());
                onChanged();
            } else {
                helpMarqueesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends one element; a null value throws before anything changes.
         */
        public Builder addHelpMarquees(UnpackMaqueeInfo value) {
            if (helpMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHelpMarqueesIsMutable();
                helpMarquees_.add(value);
                onChanged();
            } else {
                helpMarqueesBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. The index may equal the current count,
         * which appends.
         */
        public Builder addHelpMarquees(
                int index, UnpackMaqueeInfo value) {
            if (helpMarqueesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureHelpMarqueesIsMutable();
                helpMarquees_.add(index, value);
                onChanged();
            } else {
                helpMarqueesBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addHelpMarquees(
                UnpackMaqueeInfo.Builder builderForValue) {
            if (helpMarqueesBuilder_ == null) {
                ensureHelpMarqueesIsMutable();
                helpMarquees_.add(builderForValue.build());
                onChanged();
            } else {
                helpMarqueesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addHelpMarquees(
                int index, UnpackMaqueeInfo.Builder builderForValue) {
            if (helpMarqueesBuilder_ == null) {
                ensureHelpMarqueesIsMutable();
                helpMarquees_.add(index, builderForValue.build());
                onChanged();
            } else {
                helpMarqueesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * In list mode, AbstractMessageLite.Builder.addAll adds the values in order and throws on
         * a null element.
         */
        public Builder addAllHelpMarquees(
                Iterable<? extends UnpackMaqueeInfo> values) {
            if (helpMarqueesBuilder_ == null) {
                ensureHelpMarqueesIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, helpMarquees_);
                onChanged();
            } else {
                helpMarqueesBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Like clear, this drops the list instead of emptying it, so any list shared with a built
         * message stays intact.
         */
        public Builder clearHelpMarquees() {
            if (helpMarqueesBuilder_ == null) {
                helpMarquees_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                helpMarqueesBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes at index and shifts later elements left. An index out of range throws from the
         * list.
         */
        public Builder removeHelpMarquees(int index) {
            if (helpMarqueesBuilder_ == null) {
                ensureHelpMarqueesIsMutable();
                helpMarquees_.remove(index);
                onChanged();
            } else {
                helpMarqueesBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches the field to builder mode, if it is not already, and returns a nested builder
         * whose edits show up in this message.
         */
        public UnpackMaqueeInfo.Builder getHelpMarqueesBuilder(
                int index) {
            return getHelpMarqueesFieldBuilder().getBuilder(index);
        }

        @Override
        public UnpackMaqueeInfoOrBuilder getHelpMarqueesOrBuilder(
                int index) {
            if (helpMarqueesBuilder_ == null) {
                return helpMarquees_.get(index);
            } else {
                return helpMarqueesBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends UnpackMaqueeInfoOrBuilder>
        getHelpMarqueesOrBuilderList() {
            if (helpMarqueesBuilder_ != null) {
                return helpMarqueesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(helpMarquees_);
            }
        }

        /**
         * Appends an element that starts as UnpackMaqueeInfo's default instance and returns its
         * builder for editing in place.
         */
        public UnpackMaqueeInfo.Builder addHelpMarqueesBuilder() {
            return getHelpMarqueesFieldBuilder().addBuilder(
                    UnpackMaqueeInfo.getDefaultInstance());
        }

        public UnpackMaqueeInfo.Builder addHelpMarqueesBuilder(
                int index) {
            return getHelpMarqueesFieldBuilder().addBuilder(
                    index, UnpackMaqueeInfo.getDefaultInstance());
        }

        public List<UnpackMaqueeInfo.Builder>
        getHelpMarqueesBuilderList() {
            return getHelpMarqueesFieldBuilder().getBuilderList();
        }

        /**
         * Moves the plain list into a new field builder, passing whether this builder owns it.
         * From then on helpMarquees_ is null, and every accessor goes through
         * helpMarqueesBuilder_.
         */
        private RepeatedFieldBuilderV3<
                UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder>
        getHelpMarqueesFieldBuilder() {
            if (helpMarqueesBuilder_ == null) {
                helpMarqueesBuilder_ = new RepeatedFieldBuilderV3<
                        UnpackMaqueeInfo, UnpackMaqueeInfo.Builder, UnpackMaqueeInfoOrBuilder>(
                        helpMarquees_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the list keeps the two modes apart; each list method checks
                // helpMarqueesBuilder_ first.
                helpMarquees_ = null;
            }
            return helpMarqueesBuilder_;
        }

        private long taskEndTime_;

        @Override
        public long getTaskEndTime() {
            return taskEndTime_;
        }

        public Builder setTaskEndTime(long value) {

            taskEndTime_ = value;
            onChanged();
            return this;
        }

        public Builder clearTaskEndTime() {

            taskEndTime_ = 0L;
            onChanged();
            return this;
        }

        private long unpackTaskId_;

        @Override
        public long getUnpackTaskId() {
            return unpackTaskId_;
        }

        public Builder setUnpackTaskId(long value) {

            unpackTaskId_ = value;
            onChanged();
            return this;
        }

        public Builder clearUnpackTaskId() {

            unpackTaskId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Unknown-field handling is left to the base class. The overrides only narrow the return
         * type to Builder.
         */
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


    }

    /**
     * All fields hold their defaults. newBuilder, toBuilder and mergeFrom compare by identity
     * against this instance.
     */
    private static final AlreadyUnpackInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new AlreadyUnpackInfo();
    }

    public static AlreadyUnpackInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single parser for this type. parsePartialFrom builds a message with the stream constructor,
     * and the base parser methods add the isInitialized check.
     */
    private static final Parser<AlreadyUnpackInfo>
            PARSER = new AbstractParser<AlreadyUnpackInfo>() {
        @Override
        public AlreadyUnpackInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new AlreadyUnpackInfo(input, extensionRegistry);
        }
    };

    /**
     * Lets other messages parse this type as a nested field, as this class does with
     * UnpackMaqueeInfo.parser() for field 5.
     */
    public static Parser<AlreadyUnpackInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<AlreadyUnpackInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public AlreadyUnpackInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
