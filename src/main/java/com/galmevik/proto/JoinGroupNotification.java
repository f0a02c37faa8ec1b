/*
 * Represents one protobuf message of seven fields (groupId, userId list, title, msgId, optUserId,
 * type, members) as an immutable object, with a nested Builder to assemble it and a stream parser
 * to read it. Bytes enter through the parseFrom methods, which all route to PARSER and the private
 * stream constructor. Objects are assembled in Builder and frozen by buildPartial, while writeTo
 * and getSerializedSize turn an instance back into bytes. Builder and message share list instances
 * without copying, so the builder records in bitField0_ which lists it owns and copies any other
 * list before changing it. getSerializedSize must run before writeTo emits the packed userId
 * field, because it computes the length that writeTo writes.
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

public final class JoinGroupNotification extends GeneratedMessageV3 implements JoinGroupNotificationOrBuilder {
    /**
     * Wire field numbers. A tag is the number shifted left by three, ORed with the wire type. For
     * example MEMBERS 7 with length-delimited type 2 gives 58, and USER_ID 2 gives 16 for a single
     * varint or 18 for a packed run; these are the tags the parsing constructor switches on.
     */
    public static final int GROUP_ID_FIELD_NUMBER = 1;
    public static final int MEMBERS_FIELD_NUMBER = 7;
    public static final int MSG_ID_FIELD_NUMBER = 4;
    public static final int OPT_USER_ID_FIELD_NUMBER = 5;
    public static final int TITLE_FIELD_NUMBER = 3;
    public static final int TYPE_FIELD_NUMBER = 6;
    public static final int USER_ID_FIELD_NUMBER = 2;
    /**
     * Holds every field at its default. newBuilder starts from it, and toBuilder tests identity
     * with it to skip a pointless merge.
     */
    private static final JoinGroupNotification DEFAULT_INSTANCE = new JoinGroupNotification();
    /**
     * Every parseFrom overload ends here. parsePartialFrom only runs the stream constructor; it
     * does not check isInitialized itself.
     */
    private static final Parser<JoinGroupNotification> PARSER = new AbstractParser<JoinGroupNotification>() {
        public JoinGroupNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new JoinGroupNotification(input, extensionRegistry);
        }
    };
    private static final long serialVersionUID = 0;
    private long groupId_;
    private List<GroupMember> members_;
    private long msgId_;
    /**
     * Holds either a String or a UTF-8 ByteString, and getTitle and getTitleBytes swap it to
     * whichever form was last asked for. It is volatile so a swapped reference written by one
     * thread is visible to others.
     */
    private volatile Object title_;
    /**
     * -1 means not yet checked and 1 means initialized. isInitialized treats 0 as false, but
     * nothing in this class stores 0.
     */
    private byte memoizedIsInitialized;
    private long optUserId_;
    private int type_;
    /**
     * Holds unsigned 64-bit ids in signed longs, so an id of 2^63 or more reads back as a negative
     * long.
     */
    private Internal.LongList userId_;
    /**
     * Byte length of the packed userId payload, without its tag and length prefix. It stays -1
     * until getSerializedSize runs, and writeTo writes it as the length prefix.
     */
    private int userIdMemoizedSerializedSize;

    /**
     * Mutable accumulator for the message fields. Every mutator calls onChanged so that a parent
     * builder, if there is one, hears about the change.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<JoinGroupNotification.Builder> implements JoinGroupNotificationOrBuilder {
        /**
         * Bit 1 means userId_ is this builder's own mutable copy, and bit 2 means members_ is its
         * own ArrayList. When a bit is clear the list may be shared with a built message or a
         * default, so it must be copied before any write.
         */
        private int bitField0_;
        private long groupId_;
        /**
         * Null while members are kept as a plain list. Once getMembersFieldBuilder creates it,
         * members_ is set to null and every members method takes the field-builder branch instead.
         */
        private RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> membersBuilder_;
        private List<GroupMember> members_;
        private long msgId_;
        private long optUserId_;
        private Object title_;
        private int type_;
        private Internal.LongList userId_;

        /**
         * The message has no required fields, so a builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_JoinGroupNotification_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_JoinGroupNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(JoinGroupNotification.class, JoinGroupNotification.Builder.class);
        }

        /**
         * Starts from the same defaults as the message's no-argument constructor: an empty shared
         * id list, an empty title, type 0 and an empty member list, with neither ownership bit
         * set.
         */
        private Builder() {
            this.userId_ = JoinGroupNotification.emptyLongList();
            this.title_ = "";
            this.type_ = 0;
            this.members_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.userId_ = JoinGroupNotification.emptyLongList();
            this.title_ = "";
            this.type_ = 0;
            this.members_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * Creates the member field builder up front only when the library flag
         * alwaysUseFieldBuilders is on; otherwise members stay a plain list until a
         * builder-returning accessor needs one.
         */
        private void maybeForceBuilderInitialization() {
            if (JoinGroupNotification.alwaysUseFieldBuilders) {
                getMembersFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. And-ing with -2 clears bit 1 and and-ing with -3
         * clears bit 2, so the shared empty lists are copied before the next write. In
         * field-builder mode the builder is emptied rather than dropped, so members_ stays null.
         */
        public JoinGroupNotification.Builder clear() {
            super.clear();
            this.groupId_ = 0;
            this.userId_ = JoinGroupNotification.emptyLongList();
            this.bitField0_ &= -2;
            this.title_ = "";
            this.msgId_ = 0;
            this.optUserId_ = 0;
            this.type_ = 0;
            if (this.membersBuilder_ == null) {
                this.members_ = Collections.emptyList();
                this.bitField0_ &= -3;
            } else {
                this.membersBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_JoinGroupNotification_descriptor;
        }

        public JoinGroupNotification getDefaultInstanceForType() {
            return JoinGroupNotification.getDefaultInstance();
        }

        /**
         * Nothing here ever makes isInitialized return false, so in practice this returns
         * buildPartial's result unchanged.
         */
        public JoinGroupNotification build() {
            JoinGroupNotification result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Hands the builder's lists to the message without copying. Freezing them and clearing the
         * ownership bits makes the builder copy before its next edit, so the built message cannot
         * change afterwards. For example, addUserId(5), build, then addUserId(6) copies [5] into a
         * new list, and the message keeps [5].
         */
        public JoinGroupNotification buildPartial() {
            JoinGroupNotification result = new JoinGroupNotification(this);
            result.groupId_ = this.groupId_;
            if ((this.bitField0_ & 1) != 0) {
                this.userId_.makeImmutable();
                this.bitField0_ &= -2;
            }
            result.userId_ = this.userId_;
            result.title_ = this.title_;
            result.msgId_ = this.msgId_;
            result.optUserId_ = this.optUserId_;
            result.type_ = this.type_;
            if (this.membersBuilder_ == null) {
                if ((this.bitField0_ & 2) != 0) {
                    this.members_ = Collections.unmodifiableList(this.members_);
                    this.bitField0_ &= -3;
                }
                result.members_ = this.members_;
            } else {
                // In field-builder mode the element builders are built here, so later edits
                // through a GroupMember.Builder affect only the next build.
                result.members_ = this.membersBuilder_.build();
            }
            onBuilt();
            return result;
        }

        public JoinGroupNotification.Builder clone() {
            return super.clone();
        }

        public JoinGroupNotification.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public JoinGroupNotification.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public JoinGroupNotification.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public JoinGroupNotification.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public JoinGroupNotification.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Other message types are merged field by field through the descriptor-based merge in the
         * superclass.
         */
        public JoinGroupNotification.Builder mergeFrom(Message other) {
            if (other instanceof JoinGroupNotification) {
                return mergeFrom((JoinGroupNotification) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Scalars are overwritten only when the other value is nonzero or nonempty, and repeated
         * fields are appended. For example, if this holds groupId 9 and userId [1] and the other
         * holds groupId 0 and userId [2, 3], the result is groupId 9 and userId [1, 2, 3].
         */
        public JoinGroupNotification.Builder mergeFrom(JoinGroupNotification other) {
            if (other == JoinGroupNotification.getDefaultInstance()) {
                return this;
            }
            if (other.getGroupId() != 0) {
                setGroupId(other.getGroupId());
            }
            if (!other.userId_.isEmpty()) {
                // When this list is empty, the builder adopts the other message's frozen list by
                // reference and clears bit 1, so the next write copies it instead of changing the
                // other message.
                if (this.userId_.isEmpty()) {
                    this.userId_ = other.userId_;
                    this.bitField0_ &= -2;
                } else {
                    ensureUserIdIsMutable();
                    this.userId_.addAll(other.userId_);
                }
                onChanged();
            }
            if (!other.getTitle().isEmpty()) {
                // Copies the raw reference, whichever of String or ByteString it is, so no
                // conversion happens during the merge.
                this.title_ = other.title_;
                onChanged();
            }
            if (other.getMsgId() != 0) {
                setMsgId(other.getMsgId());
            }
            if (other.getOptUserId() != 0) {
                setOptUserId(other.getOptUserId());
            }
            // Compares the raw number rather than the enum, so values outside SystemMessageType
            // still carry over.
            if (other.type_ != 0) {
                setTypeValue(other.getTypeValue());
            }
            if (this.membersBuilder_ == null) {
                if (!other.members_.isEmpty()) {
                    if (this.members_.isEmpty()) {
                        this.members_ = other.members_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureMembersIsMutable();
                        this.members_.addAll(other.members_);
                    }
                    onChanged();
                }
            } else if (!other.members_.isEmpty()) {
                // An empty field builder is disposed of and replaced by the other message's shared
                // list, which is cheaper than copying each element. It is recreated only when
                // alwaysUseFieldBuilders is on, and until then members_ is the live store.
                if (this.membersBuilder_.isEmpty()) {
                    this.membersBuilder_.dispose();
                    this.membersBuilder_ = null;
                    this.members_ = other.members_;
                    this.bitField0_ &= -3;
                    this.membersBuilder_ = JoinGroupNotification.alwaysUseFieldBuilders ? getMembersFieldBuilder() : null;
                } else {
                    this.membersBuilder_.addAllMessages(other.members_);
                }
            }
            // Unknown fields read from the wire are merged too, so they survive a round trip
            // through the builder.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message first and then merges it, so stream values follow the same rules
         * as mergeFrom(JoinGroupNotification): nonzero scalars overwrite and lists append.
         */
        public JoinGroupNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            JoinGroupNotification parsedMessage = null;
            try {
                parsedMessage = JoinGroupNotification.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (JoinGroupNotification) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when one caused the
                // failure. Either way, the finally block below still merges the partial result.
                throw e.unwrapIOException();
            } finally {
                // Keep whatever was read, even when parsing failed part-way
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public long getGroupId() {
            return this.groupId_;
        }

        public JoinGroupNotification.Builder setGroupId(long value) {
            this.groupId_ = value;
            onChanged();
            return this;
        }

        public JoinGroupNotification.Builder clearGroupId() {
            this.groupId_ = 0;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write step: the first write after adopting a shared list copies it and sets bit
         * 1, and later writes reuse that copy.
         */
        private void ensureUserIdIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.userId_ = JoinGroupNotification.mutableCopy(this.userId_);
                this.bitField0_ |= 1;
            }
        }

        public List<Long> getUserIdList() {
            // The builder's own copy is wrapped so callers cannot bypass onChanged. A list that is
            // not owned is returned as is, since it came from the shared empty list or a frozen
            // message list.
            return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.userId_) : this.userId_;
        }

        public int getUserIdCount() {
            return this.userId_.size();
        }

        public long getUserId(int index) {
            return this.userId_.getLong(index);
        }

        public JoinGroupNotification.Builder setUserId(int index, long value) {
            ensureUserIdIsMutable();
            this.userId_.setLong(index, value);
            onChanged();
            return this;
        }

        public JoinGroupNotification.Builder addUserId(long value) {
            ensureUserIdIsMutable();
            this.userId_.addLong(value);
            onChanged();
            return this;
        }

        /**
         * Appends the values in iteration order, after the copy-on-write step.
         */
        public JoinGroupNotification.Builder addAllUserId(Iterable<? extends Long> values) {
            ensureUserIdIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.userId_);
            onChanged();
            return this;
        }

        /**
         * Drops the reference instead of clearing the list in place, because the list may still
         * belong to a built message.
         */
        public JoinGroupNotification.Builder clearUserId() {
            this.userId_ = JoinGroupNotification.emptyLongList();
            this.bitField0_ &= -2;
            onChanged();
            return this;
        }

        /**
         * Decodes a ByteString once and caches the String, so repeated calls do no further UTF-8
         * work.
         */
        public String getTitle() {
            Object ref = this.title_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.title_ = s;
            return s;
        }

        /**
         * Encodes the String once and caches the bytes. This is the form the serializer asks for.
         */
        public ByteString getTitleBytes() {
            Object ref = this.title_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.title_ = b;
            return b;
        }

        /**
         * Null is rejected with NullPointerException; clearTitle is the way to reset the field.
         */
        public JoinGroupNotification.Builder setTitle(String value) {
            if (value != null) {
                this.title_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public JoinGroupNotification.Builder clearTitle() {
            this.title_ = JoinGroupNotification.getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        /**
         * Validates the bytes as UTF-8 before storing them, so a later getTitle decodes
         * well-formed text.
         */
        public JoinGroupNotification.Builder setTitleBytes(ByteString value) {
            if (value != null) {
                JoinGroupNotification.checkByteStringIsUtf8(value);
                this.title_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public long getMsgId() {
            return this.msgId_;
        }

        public JoinGroupNotification.Builder setMsgId(long value) {
            this.msgId_ = value;
            onChanged();
            return this;
        }

        public JoinGroupNotification.Builder clearMsgId() {
            this.msgId_ = 0;
            onChanged();
            return this;
        }

        public long getOptUserId() {
            return this.optUserId_;
        }

        public JoinGroupNotification.Builder setOptUserId(long value) {
            this.optUserId_ = value;
            onChanged();
            return this;
        }

        public JoinGroupNotification.Builder clearOptUserId() {
            this.optUserId_ = 0;
            onChanged();
            return this;
        }

        /**
         * Returns the raw enum number, including numbers that SystemMessageType does not define.
         */
        public int getTypeValue() {
            return this.type_;
        }

        public JoinGroupNotification.Builder setTypeValue(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        /**
         * SystemMessageType.valueOf returns null for an unknown number, which is mapped to
         * UNRECOGNIZED; the raw number stays available from getTypeValue.
         */
        public SystemMessageType getType() {
            SystemMessageType result = SystemMessageType.valueOf(this.type_);
            return result == null ? SystemMessageType.UNRECOGNIZED : result;
        }

        /**
         * Stores only the enum's number, so getType rebuilds the constant on demand.
         */
        public JoinGroupNotification.Builder setType(SystemMessageType value) {
            if (value != null) {
                this.type_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public JoinGroupNotification.Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same copy-on-write step as for userId, guarded by bit 2. It is used only while
         * membersBuilder_ is null.
         */
        private void ensureMembersIsMutable() {
            if ((this.bitField0_ & 2) == 0) {
                this.members_ = new ArrayList<>(this.members_);
                this.bitField0_ |= 2;
            }
        }

        /**
         * In plain-list mode the list is wrapped read-only so that every change goes through the
         * mutators and onChanged.
         */
        public List<GroupMember> getMembersList() {
            if (this.membersBuilder_ == null) {
                return Collections.unmodifiableList(this.members_);
            }
            return this.membersBuilder_.getMessageList();
        }

        public int getMembersCount() {
            if (this.membersBuilder_ == null) {
                return this.members_.size();
            }
            return this.membersBuilder_.getCount();
        }

        public GroupMember getMembers(int index) {
            if (this.membersBuilder_ == null) {
                return this.members_.get(index);
            }
            return this.membersBuilder_.getMessage(index);
        }

        public JoinGroupNotification.Builder setMembers(int index, GroupMember value) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            // In field-builder mode the value is passed straight to RepeatedFieldBuilderV3, and
            // the null check below applies only in plain-list mode.
            if (this.membersBuilder_ != null) {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.setMessage(index, value);
            } else if (value != null) {
                ensureMembersIsMutable();
                this.members_.set(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        /**
         * The supplied builder is built immediately, so later changes to builderForValue are not
         * seen here.
         */
        public JoinGroupNotification.Builder setMembers(int index, com.galmevik.proto.GroupMember.Builder builderForValue) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ == null) {
                ensureMembersIsMutable();
                this.members_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public JoinGroupNotification.Builder addMembers(GroupMember value) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ != null) {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.addMessage(value);
            } else if (value != null) {
                ensureMembersIsMutable();
                this.members_.add(value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public JoinGroupNotification.Builder addMembers(int index, GroupMember value) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ != null) {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.addMessage(index, value);
            } else if (value != null) {
                ensureMembersIsMutable();
                this.members_.add(index, value);
                onChanged();
            } else {
                throw new NullPointerException();
            }
            return this;
        }

        public JoinGroupNotification.Builder addMembers(com.galmevik.proto.GroupMember.Builder builderForValue) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ == null) {
                ensureMembersIsMutable();
                this.members_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public JoinGroupNotification.Builder addMembers(int index, com.galmevik.proto.GroupMember.Builder builderForValue) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ == null) {
                ensureMembersIsMutable();
                this.members_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends in iteration order, either to this builder's own list or through the field
         * builder.
         */
        public JoinGroupNotification.Builder addAllMembers(Iterable<? extends GroupMember> values) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ == null) {
                ensureMembersIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.members_);
                onChanged();
            } else {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        /**
         * Plain-list mode swaps in the shared empty list, while field-builder mode empties the
         * existing builder in place.
         */
        public JoinGroupNotification.Builder clearMembers() {
            if (this.membersBuilder_ == null) {
                this.members_ = Collections.emptyList();
                this.bitField0_ &= -3;
                onChanged();
            } else {
                this.membersBuilder_.clear();
            }
            return this;
        }

        public JoinGroupNotification.Builder removeMembers(int index) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3;
            if (this.membersBuilder_ == null) {
                ensureMembersIsMutable();
                this.members_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3 = this.membersBuilder_;
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        /**
         * Calling this switches members to field-builder mode for the rest of this builder's life,
         * unless a merge later replaces an empty field builder.
         */
        public com.galmevik.proto.GroupMember.Builder getMembersBuilder(int index) {
            return getMembersFieldBuilder().getBuilder(index);
        }

        public GroupMemberOrBuilder getMembersOrBuilder(int index) {
            RepeatedFieldBuilderV3<GroupMember, GroupMember.Builder, GroupMemberOrBuilder> repeatedFieldBuilderV3 = this.membersBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.members_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        public List<? extends GroupMemberOrBuilder> getMembersOrBuilderList() {
            if (this.membersBuilder_ != null) {
                return this.membersBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.members_);
        }

        /**
         * Appends a default GroupMember and returns its builder. Edits made through that builder
         * show up at the next build.
         */
        public com.galmevik.proto.GroupMember.Builder addMembersBuilder() {
            return getMembersFieldBuilder().addBuilder(GroupMember.getDefaultInstance());
        }

        public com.galmevik.proto.GroupMember.Builder addMembersBuilder(int index) {
            return getMembersFieldBuilder().addBuilder(index, GroupMember.getDefaultInstance());
        }

        public List<com.galmevik.proto.GroupMember.Builder> getMembersBuilderList() {
            return getMembersFieldBuilder().getBuilderList();
        }

        /**
         * Moves the current list into a new RepeatedFieldBuilderV3, telling it whether the list is
         * owned (bit 2) so that it copies a shared list before writing. After this, members_ is
         * null and must not be read directly.
         */
        private RepeatedFieldBuilderV3<GroupMember, com.galmevik.proto.GroupMember.Builder, GroupMemberOrBuilder> getMembersFieldBuilder() {
            if (this.membersBuilder_ == null) {
                this.membersBuilder_ = new RepeatedFieldBuilderV3<>(this.members_, (this.bitField0_ & 2) != 0, getParentForChildren(), isClean());
                this.members_ = null;
            }
            return this.membersBuilder_;
        }

        public final JoinGroupNotification.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final JoinGroupNotification.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Sets the size memo to -1 so that the first getSerializedSize computes the packed userId
     * length.
     */
    private JoinGroupNotification(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.userIdMemoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Produces the all-defaults state that DEFAULT_INSTANCE and the parsing constructor start
     * from.
     */
    private JoinGroupNotification() {
        this.userIdMemoizedSerializedSize = -1;
        this.memoizedIsInitialized = (byte) -1;
        this.userId_ = emptyLongList();
        this.title_ = "";
        this.type_ = 0;
        this.members_ = Collections.emptyList();
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new JoinGroupNotification();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag-value pairs until the end of input and fills the fields directly. The lists are
     * frozen at the end, so the result is immutable like a built message.
     */
    private JoinGroupNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected with NullPointerException, after this() has already set the
        // defaults.
        if (extensionRegistry != null) {
            // Bits 1 and 2 mean the same as in the builder: they record whether userId_ or
            // members_ has been replaced by a fresh list that must be frozen before returning.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag of 0 means the input is exhausted, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // If the field appears more than once, the last value wins.
                                this.groupId_ = input.readUInt64();
                                break;
                            case 16:
                                // userId sent unpacked
                                if ((mutable_bitField0_ & 1) == 0) {
                                    this.userId_ = newLongList();
                                    mutable_bitField0_ |= 1;
                                }
                                this.userId_.addLong(input.readUInt64());
                                break;
                            case 18:
                                // userId sent packed
                                int length = input.pushLimit(input.readRawVarint32());
                                // A fresh list is allocated only when the payload is nonempty, so
                                // an empty packed run leaves the shared empty list untouched.
                                // Packed and unpacked runs append to the same list.
                                if ((mutable_bitField0_ & 1) == 0 && input.getBytesUntilLimit() > 0) {
                                    this.userId_ = newLongList();
                                    mutable_bitField0_ |= 1;
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    this.userId_.addLong(input.readUInt64());
                                }
                                // Restores the enclosing limit so that reading continues past the
                                // packed run.
                                input.popLimit(length);
                                break;
                            case 26:
                                // Invalid UTF-8 makes the read throw, so the stored title always
                                // decodes.
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 32:
                                // Read as signed int64, so a negative msgId takes the full ten
                                // varint bytes on the wire.
                                this.msgId_ = input.readInt64();
                                break;
                            case 40:
                                this.optUserId_ = input.readUInt64();
                                break;
                            case 48:
                                // Keeps the raw number even when SystemMessageType does not define
                                // it.
                                this.type_ = input.readEnum();
                                break;
                            case 58:
                                if ((mutable_bitField0_ & 2) == 0) {
                                    this.members_ = new ArrayList<>();
                                    mutable_bitField0_ |= 2;
                                }
                                // Each occurrence of tag 58 appends one member, parsed with the
                                // same extension registry.
                                this.members_.add(input.readMessage(GroupMember.parser(), extensionRegistry));
                                break;
                            default:
                                // Stores an unrecognised field in unknownFields. parseUnknownField
                                // returns false on a group-end tag, which also ends this message.
                                if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    break;
                                }
                                done = true;
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled object so that a caller such as
                        // Builder.mergeFrom can recover the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Freezes the lists and builds unknownFields before rethrowing, so the
                    // unfinished message attached above is in the same immutable state as a
                    // finished one.
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.userId_.makeImmutable();
                    }
                    if ((mutable_bitField0_ & 2) != 0) {
                        this.members_ = Collections.unmodifiableList(this.members_);
                    }
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            if ((mutable_bitField0_ & 1) != 0) {
                this.userId_.makeImmutable();
            }
            if ((mutable_bitField0_ & 2) != 0) {
                this.members_ = Collections.unmodifiableList(this.members_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_JoinGroupNotification_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Cmd.internal_static_JoinGroupNotification_fieldAccessorTable.ensureFieldAccessorsInitialized(JoinGroupNotification.class, Builder.class);
    }

    public long getGroupId() {
        return this.groupId_;
    }

    public List<Long> getUserIdList() {
        return this.userId_;
    }

    public int getUserIdCount() {
        return this.userId_.size();
    }

    public long getUserId(int index) {
        return this.userId_.getLong(index);
    }

    public String getTitle() {
        Object ref = this.title_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.title_ = s;
        return s;
    }

    public ByteString getTitleBytes() {
        Object ref = this.title_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.title_ = b;
        return b;
    }

    public long getMsgId() {
        return this.msgId_;
    }

    public long getOptUserId() {
        return this.optUserId_;
    }

    public int getTypeValue() {
        return this.type_;
    }

    public SystemMessageType getType() {
        SystemMessageType result = SystemMessageType.valueOf(this.type_);
        return result == null ? SystemMessageType.UNRECOGNIZED : result;
    }

    public List<GroupMember> getMembersList() {
        return this.members_;
    }

    public List<? extends GroupMemberOrBuilder> getMembersOrBuilderList() {
        return this.members_;
    }

    public int getMembersCount() {
        return this.members_.size();
    }

    public GroupMember getMembers(int index) {
        return this.members_.get(index);
    }

    public GroupMemberOrBuilder getMembersOrBuilder(int index) {
        return this.members_.get(index);
    }

    /**
     * There are no required fields, so the first call caches 1 and returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Emits fields in ascending number order and skips zero or empty values, so a default-valued
     * field costs no bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fills userIdMemoizedSerializedSize for the packed userId length
        getSerializedSize();
        if (this.groupId_ != 0) {
            output.writeUInt64(1, this.groupId_);
        }
        // Packed form: one tag 18, then the payload length, then the ids with no tags. For
        // example, [1, 300] becomes 18, 3, 0x01, 0xAC, 0x02.
        if (getUserIdList().size() > 0) {
            output.writeUInt32NoTag(18);
            output.writeUInt32NoTag(this.userIdMemoizedSerializedSize);
        }
        for (int i = 0; i < this.userId_.size(); i++) {
            output.writeUInt64NoTag(this.userId_.getLong(i));
        }
        // The check goes through getTitleBytes, which also caches the encoded bytes for the write
        // that follows.
        if (!getTitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.title_);
        }
        if (this.msgId_ != 0) {
            output.writeInt64(4, this.msgId_);
        }
        if (this.optUserId_ != 0) {
            output.writeUInt64(5, this.optUserId_);
        }
        // Skipped when it equals FRIEND_APPLEY_MESSAGE's number. getSerializedSize uses the same
        // test, and the two must stay identical or the size will not match the bytes written.
        if (this.type_ != SystemMessageType.FRIEND_APPLEY_MESSAGE.getNumber()) {
            output.writeEnum(6, this.type_);
        }
        // Each member is written as its own length-delimited record under tag 58.
        for (int i = 0; i < this.members_.size(); i++) {
            output.writeMessage(7, this.members_.get(i));
        }
        // Unknown fields follow the known ones, so bytes this class cannot interpret are passed
        // through unchanged.
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. The cache stays valid
     * because the message never changes after it is built.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total;
        if (this.groupId_ != 0) {
            // Includes the one-byte tag, so groupId 1 costs 2 bytes and groupId 0 costs none.
            total = 0 + CodedOutputStream.computeUInt64Size(1, this.groupId_);
        } else {
            total = 0;
        }
        int dataSize = 0;
        for (int i = 0; i < this.userId_.size(); i++) {
            dataSize += CodedOutputStream.computeUInt64SizeNoTag(this.userId_.getLong(i));
        }
        total += dataSize;
        if (!getUserIdList().isEmpty()) {
            // Adds one byte for tag 18 plus the varint size of the payload length. For ids [1,
            // 300], dataSize is 1 + 2 = 3, and the field costs 3 + 1 + 1 = 5 bytes.
            total = (total + 1) + CodedOutputStream.computeInt32SizeNoTag(dataSize);
        }
        // Stored even when the list is empty (as 0), which is what writeTo relies on.
        this.userIdMemoizedSerializedSize = dataSize;
        if (!getTitleBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(3, this.title_);
        }
        if (this.msgId_ != 0) {
            total += CodedOutputStream.computeInt64Size(4, this.msgId_);
        }
        if (this.optUserId_ != 0) {
            total += CodedOutputStream.computeUInt64Size(5, this.optUserId_);
        }
        // The skip test must stay identical to the one in writeTo.
        if (this.type_ != SystemMessageType.FRIEND_APPLEY_MESSAGE.getNumber()) {
            total += CodedOutputStream.computeEnumSize(6, this.type_);
        }
        for (int i = 0; i < this.members_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(7, this.members_.get(i));
        }
        size = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Compares title as decoded Strings, so a String-held title equals a ByteString-held one, and
     * compares type by raw number. Objects of other classes are handed to the superclass
     * comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinGroupNotification)) {
            return super.equals(obj);
        }
        JoinGroupNotification other = (JoinGroupNotification) obj;
        if (getGroupId() != other.getGroupId() || !getUserIdList().equals(other.getUserIdList()) || !getTitle().equals(other.getTitle()) || getMsgId() != other.getMsgId() || getOptUserId() != other.getOptUserId() || this.type_ != other.type_ || !getMembersList().equals(other.getMembersList()) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * 0 means not yet computed. Each field mixes in its number (times 37) and then its value
     * (times 53), and empty lists are left out. A hash that happens to compute to 0 is recomputed
     * on every call.
     */
    public int hashCode() {
        int hash;
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        hash = (((779 + getDescriptor().hashCode()) * 37 + 1) * 53) + Internal.hashLong(getGroupId());
        if (getUserIdCount() > 0) {
            hash = (((hash * 37) + 2) * 53) + getUserIdList().hashCode();
        }
        hash = (((hash * 37) + 3) * 53) + getTitle().hashCode();
        hash = (((hash * 37) + 4) * 53) + Internal.hashLong(getMsgId());
        hash = (((hash * 37) + 5) * 53) + Internal.hashLong(getOptUserId());
        hash = (((hash * 37) + 6) * 53) + this.type_;
        if (getMembersCount() > 0) {
            hash = (((hash * 37) + 7) * 53) + getMembersList().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Byte-based forms report malformed input as InvalidProtocolBufferException. The InputStream
     * and CodedInputStream forms go through parseWithIOException so that plain I/O failures
     * surface as IOException, and the delimited forms read a varint length prefix first.
     */
    public static JoinGroupNotification parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinGroupNotification parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinGroupNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinGroupNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinGroupNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinGroupNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinGroupNotification parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static JoinGroupNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static JoinGroupNotification parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static JoinGroupNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static JoinGroupNotification parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static JoinGroupNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which yields a fresh Builder holding only defaults.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder, using the merge rules of
     * mergeFrom(JoinGroupNotification).
     */
    public static Builder newBuilder(JoinGroupNotification prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance needs no merge. Any other instance is merged in, and its lists are
     * shared until the builder's first write copies them.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a child of another builder; the parent is told about
     * changes through onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static JoinGroupNotification getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<JoinGroupNotification> parser() {
        return PARSER;
    }

    public Parser<JoinGroupNotification> getParserForType() {
        return PARSER;
    }

    public JoinGroupNotification getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
