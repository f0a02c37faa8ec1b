/*
 * Holds a protocol-buffer message with an optional BaseResponse in field 1, a repeated list of
 * AgentDetail in field 2, and any fields the schema does not name. Bytes come in through the
 * static parseFrom overloads, which all go through PARSER to the private streaming constructor.
 * Bytes go out through writeTo, and getSerializedSize computes and caches their size. Values are
 * assembled or changed only through the nested Builder, which keeps each field either as a plain
 * value or as a field builder, and buildPartial copies whichever form is live into a new message.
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
 * Instances are never changed after construction, apart from the memoized size, hash and
 * initialization flag. That is why the list and the submessage can be handed out directly from the
 * getters.
 */
public final class MyAgentListResponse extends GeneratedMessageV3 implements MyAgentListResponseOrBuilder {

    /**
     * Fills only the state held by the base class; buildPartial assigns response_ and agents_
     * right after calling this.
     */
    private MyAgentListResponse(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Leaves response_ null, so hasResponse is false, and starts agents_ as the shared immutable
     * empty list. Both DEFAULT_INSTANCE and the parsing constructor start from this state.
     */
    private MyAgentListResponse() {
        this.memoizedIsInitialized = -1;
        this.agents_ = Collections.emptyList();
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
        return new MyAgentListResponse();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or an end-group tag, filling fields as it goes. A tag packs
     * the field number shifted left by three bits with the wire type, so field 1 with
     * length-delimited type 2 is (1<<3)|2 = 10, and field 2 is (2<<3)|2 = 18. A null registry is
     * rejected with NullPointerException before any read.
     */
    private MyAgentListResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Bit 0 records that agents_ has been swapped for a private ArrayList in this call, so
            // the finally block knows it must freeze that list.
            int mutableBits = 0;

            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        // readTag returns 0 at end of input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // A repeated occurrence of field 1 does not replace the earlier value. The
                        // earlier value is turned into a builder and the new one is merged into
                        // it, so scalar fields set in both keep the later value.
                        case 10:
                            BaseResponse.Builder responseBuilder = null;
                            if (this.response_ != null) {
                                responseBuilder = this.response_.toBuilder();
                            }

                            this.response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
                            if (responseBuilder != null) {
                                responseBuilder.mergeFrom(this.response_);
                                this.response_ = responseBuilder.buildPartial();
                            }
                            break;
                        case 18:
                            // The list is swapped for a fresh ArrayList only on the first agent
                            // seen, because the empty list set by this() cannot be added to.
                            if ((mutableBits & 1) == 0) {
                                this.agents_ = new ArrayList();
                                mutableBits |= 1;
                            }

                            this.agents_.add(input.readMessage(AgentDetail.parser(), extensionRegistry));
                            break;
                        default:
                            // parseUnknownField stores the field in unknownFieldsBuilder and
                            // returns false only on a tag that closes a group, which ends this
                            // message.
                            if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so that callers such as Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so the message attached to an exception
                // also has a frozen agent list and its unknown fields in place.
                if ((mutableBits & 1) != 0) {
                    this.agents_ = Collections.unmodifiableList(this.agents_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Cmd.internal_static_MyAgentListResponse_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table is initialized lazily on first use and binds reflective field access
        // to this class and its Builder.
        return Cmd.internal_static_MyAgentListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(MyAgentListResponse.class, Builder.class);
    }

    public boolean hasResponse() {
        // Presence is tracked only by null, so a message that explicitly carries an empty
        // BaseResponse still reports true here.
        return this.response_ != null;
    }

    public BaseResponse getResponse() {
        // Never returns null; an absent field reads as BaseResponse's default instance.
        return this.response_ == null ? BaseResponse.getDefaultInstance() : this.response_;
    }

    public BaseResponseOrBuilder getResponseOrBuilder() {
        return this.getResponse();
    }

    /**
     * Returns the internal list as it is. After parsing or building, that list is unmodifiable or
     * the shared empty list, so callers cannot change the message through it.
     */
    public List<AgentDetail> getAgentsList() {
        return this.agents_;
    }

    public List<? extends AgentDetailOrBuilder> getAgentsOrBuilderList() {
        return this.agents_;
    }

    public int getAgentsCount() {
        return this.agents_.size();
    }

    public AgentDetail getAgents(int index) {
        return this.agents_.get(index);
    }

    public AgentDetailOrBuilder getAgentsOrBuilder(int index) {
        return (AgentDetailOrBuilder)this.agents_.get(index);
    }

    /**
     * memoizedIsInitialized uses -1 for "not yet checked", 1 for true and 0 for false. This
     * message has no required fields to check, so the first call stores 1 and every call returns
     * true.
     */
    public final boolean isInitialized() {
        boolean result = true;
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != 1) {
            if (isInitialized == 0) {
                result = false;
            } else {
                this.memoizedIsInitialized = 1;
            }
        }

        return result;
    }

    /**
     * Writes field 1 first, then each agent as its own field 2 entry in list order, then the
     * stored unknown fields. This is the order getSerializedSize counts.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.response_ != null) {
            output.writeMessage(1, this.getResponse());
        }

        for(int i = 0; i < this.agents_.size(); ++i) {
            output.writeMessage(2, this.agents_.get(i));
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize holds -1 until the first call; after that the cached value is returned. Caching
     * is only valid because the message does not change once built.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.response_ != null) {
                // computeMessageSize counts the tag, the length prefix and the body. For a
                // submessage whose body is 5 bytes, that is 1 + 1 + 5 = 7 bytes.
                size += CodedOutputStream.computeMessageSize(1, this.getResponse());
            }

            for(int i = 0; i < this.agents_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(2, this.agents_.get(i));
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Two messages are equal when both have or both lack a response, the responses match if
     * present, the agent lists match element by element, and the unknown fields match. An object
     * of another type is passed on to the base class comparison.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof MyAgentListResponse)) {
            return super.equals(obj);
        } else {
            MyAgentListResponse other = (MyAgentListResponse)obj;
            boolean same = this.hasResponse() == other.hasResponse();
            boolean result;
            if (!same) {
                result = false;
            } else {
                if (this.hasResponse()) {
                    same = this.getResponse().equals(other.getResponse());
                    if (!same) {
                        result = false;
                        return result;
                    }
                }

                same = this.getAgentsList().equals(other.getAgentsList());
                result = same;
                if (!same) {
                    return result;
                } else {
                    same = this.unknownFields.equals(other.unknownFields);
                    result = same;
                    if (!same) {
                        return result;
                    } else {
                        result = true;
                        return result;
                    }
                }
            }
            return result;
        }
    }

    /**
     * The result is cached in memoizedHashCode, with 0 meaning "not yet computed". The hash mixes
     * in the descriptor, each present field with its field number, and the unknown fields, in that
     * order.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasResponse()) {
                // Folding in the field number keeps a response and an agent list with equal inner
                // hashes from adding the same amount. For example, with hash h and field 1 the
                // value becomes (h*37+1)*53 plus the response hash.
                hash = (hash * 37 + 1) * 53 + this.getResponse().hashCode();
            }

            // An empty list is skipped, so a message without agents hashes the same whether its
            // list came from parsing or from the default instance.
            if (this.getAgentsCount() > 0) {
                hash = (hash * 37 + 2) * 53 + this.getAgentsList().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static MyAgentListResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MyAgentListResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MyAgentListResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MyAgentListResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MyAgentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MyAgentListResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MyAgentListResponse parseFrom(InputStream input) throws IOException {
        // The InputStream and CodedInputStream overloads go through parseWithIOException, so a
        // plain I/O failure surfaces as IOException rather than as the wrapping
        // InvalidProtocolBufferException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MyAgentListResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MyAgentListResponse parseDelimitedFrom(InputStream input) throws IOException {
        // Expects a varint length prefix before the message bytes, so several messages can be read
        // one after another from the same stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MyAgentListResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MyAgentListResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MyAgentListResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE goes through toBuilder, which skips the merge and returns
        // an empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MyAgentListResponse prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // Merging the default instance would change nothing, so that case returns a fresh Builder
        // without copying.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * A Builder made with a parent reports its changes to that parent, which is how this message
     * is edited in place when it is nested inside another builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static MyAgentListResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MyAgentListResponse> parser() {
        return PARSER;
    }

    public Parser<MyAgentListResponse> getParserForType() {
        return PARSER;
    }

    public MyAgentListResponse getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Each field lives in one of two forms: a plain value (response_, agents_) or a field builder
     * (responseBuilder_, agentsBuilder_). Once a field builder is created, the plain value is set
     * to null and every later access goes through the builder, so each method first checks which
     * form is live.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MyAgentListResponseOrBuilder {
        /**
         * Bit 0 set means agents_ is an ArrayList owned by this Builder alone and may be changed
         * in place. When the bit is clear, the list may be shared with a built message or be the
         * immutable empty list, and it must be copied before any change.
         */
        private int bitField0_;
        private BaseResponse response_;
        private SingleFieldBuilderV3<BaseResponse,  BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
        private List<AgentDetail> agents_ = Collections.emptyList();

        private RepeatedFieldBuilderV3<AgentDetail, AgentDetail.Builder, AgentDetailOrBuilder> agentsBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Cmd.internal_static_MyAgentListResponse_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Cmd.internal_static_MyAgentListResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(MyAgentListResponse.class, Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a global switch in the protobuf runtime; when it is on, the
         * agent field builder is created at once instead of on first need.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getAgentsFieldBuilder();
            }

        }

        /**
         * Setting responseBuilder_ to null drops any nested builder handed out earlier, so edits
         * made through that builder no longer reach this Builder.
         */
        public Builder clear() {
            super.clear();
            if (this.responseBuilder_ == null) {
                this.response_ = null;
            } else {
                this.response_ = null;
                this.responseBuilder_ = null;
            }

            if (this.agentsBuilder_ == null) {
                this.agents_ = Collections.emptyList();
                // The value -2 is every bit except bit 0, so this clears only the "list is owned"
                // flag and leaves any other bits alone.
                this.bitField0_ &= -2;
            } else {
                this.agentsBuilder_.clear();
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Cmd.internal_static_MyAgentListResponse_descriptor;
        }

        public MyAgentListResponse getDefaultInstanceForType() {
            return MyAgentListResponse.getDefaultInstance();
        }

        /**
         * Differs from buildPartial only by the initialization check. For this message that check
         * always passes, so the exception is never thrown.
         */
        public MyAgentListResponse build() {
            MyAgentListResponse result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * After the list is wrapped as unmodifiable, bit 0 is cleared. The built message and this
         * Builder then share the list, and the next change made through the Builder copies it
         * first instead of changing the built message.
         */
        public MyAgentListResponse buildPartial() {
            MyAgentListResponse result = new MyAgentListResponse(this);
            if (this.responseBuilder_ == null) {
                result.response_ = this.response_;
            } else {
                // build on the nested builder produces an immutable BaseResponse, so later edits
                // through responseBuilder_ do not reach this result.
                result.response_ = this.responseBuilder_.build();
            }

            if (this.agentsBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0) {
                    this.agents_ = Collections.unmodifiableList(this.agents_);
                    this.bitField0_ &= -2;
                }

                result.agents_ = this.agents_;
            } else {
                result.agents_ = this.agentsBuilder_.build();
            }

            // onBuilt marks the Builder as clean, so later changes notify the parent again.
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
         * Messages of this exact type take the typed merge below; any other Message is merged
         * field by field through reflection in the base class.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof MyAgentListResponse) {
                return this.mergeFrom((MyAgentListResponse)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A present response is merged into the current one rather than replacing it. Agents from
         * other are appended after the existing ones, and unknown fields are merged in as well.
         */
        public Builder mergeFrom(MyAgentListResponse other) {
            if (other == MyAgentListResponse.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasResponse()) {
                    this.mergeResponse(other.getResponse());
                }

                if (this.agentsBuilder_ == null) {
                    if (!other.agents_.isEmpty()) {
                        // When this Builder holds no agents yet, it takes other's unmodifiable
                        // list without copying and clears bit 0. A later add then copies it
                        // through ensureAgentsIsMutable, so other is never changed.
                        if (this.agents_.isEmpty()) {
                            this.agents_ = other.agents_;
                            this.bitField0_ &= -2;
                        } else {
                            this.ensureAgentsIsMutable();
                            this.agents_.addAll(other.agents_);
                        }

                        this.onChanged();
                    }
                } else if (!other.agents_.isEmpty()) {
                    // An empty field builder is thrown away so that other's list can be shared
                    // instead of copied element by element. It is rebuilt only when the global
                    // switch demands field builders.
                    if (this.agentsBuilder_.isEmpty()) {
                        this.agentsBuilder_.dispose();
                        this.agentsBuilder_ = null;
                        this.agents_ = other.agents_;
                        this.bitField0_ &= -2;
                        this.agentsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getAgentsFieldBuilder() : null;
                    } else {
                        this.agentsBuilder_.addAllMessages(other.agents_);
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
         * The finally block merges the partial message even when parsing fails. Fields read before
         * the error therefore stay in this Builder, and only then is the IOException rethrown.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            MyAgentListResponse parsedMessage = null;

            try {
                parsedMessage = MyAgentListResponse.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MyAgentListResponse)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public boolean hasResponse() {
            // Both forms are checked, since once the field builder exists response_ is null even
            // if a value is set.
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
         * Only the plain-value path checks for null here; in builder mode the check is left to
         * SingleFieldBuilderV3.setMessage.
         */
        public Builder setResponse(BaseResponse value) {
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
         * The passed builder is built right away, so later changes to builderForValue do not reach
         * this field.
         */
        public Builder setResponse(BaseResponse.Builder builderForValue) {
            if (this.responseBuilder_ == null) {
                this.response_ = builderForValue.build();
                this.onChanged();
            } else {
                this.responseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With no current value, the argument is stored as it is. Otherwise the two are merged
         * into a new BaseResponse, where fields set in value win and repeated fields are appended.
         */
        public Builder mergeResponse(BaseResponse value) {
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

        public Builder clearResponse() {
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
         * The first call moves the current response into a field builder. From then on, edits made
         * through the returned builder are seen by this Builder, and hasResponse reports true.
         */
        public  BaseResponse.Builder getResponseBuilder() {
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
         * The field builder is seeded with the current value, or the default instance if none.
         * response_ is then set to null, because the field builder now owns the value.
         */
        private SingleFieldBuilderV3<BaseResponse,  BaseResponse.Builder, BaseResponseOrBuilder> getResponseFieldBuilder() {
            if (this.responseBuilder_ == null) {
                this.responseBuilder_ = new SingleFieldBuilderV3(this.getResponse(), this.getParentForChildren(), this.isClean());
                this.response_ = null;
            }

            return this.responseBuilder_;
        }

        /**
         * Copy-on-write for the agent list. If it is shared or immutable, it is copied into a new
         * ArrayList once, and bit 0 marks that copy as owned, so repeated edits copy only the
         * first time.
         */
        private void ensureAgentsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.agents_ = new ArrayList(this.agents_);
                this.bitField0_ |= 1;
            }

        }

        /**
         * Wraps the list on every call so callers get a read-only view and cannot bypass the
         * ownership flag.
         */
        public List<AgentDetail> getAgentsList() {
            if (this.agentsBuilder_ == null) {
                return Collections.unmodifiableList(this.agents_);
            } else {
                return this.agentsBuilder_.getMessageList();
            }
        }

        public int getAgentsCount() {
            if (this.agentsBuilder_ == null) {
                return this.agents_.size();
            } else {
                return this.agentsBuilder_.getCount();
            }
        }

        public AgentDetail getAgents(int index) {
            if (this.agentsBuilder_ == null) {
                return this.agents_.get(index);
            } else {
                return this.agentsBuilder_.getMessage(index);
            }
        }

        /**
         * An index outside 0 to count-1 throws from the underlying list or field builder; no
         * bounds check is made here.
         */
        public Builder setAgents(int index, AgentDetail value) {
            if (this.agentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureAgentsIsMutable();
                this.agents_.set(index, value);
                this.onChanged();
            } else {
                this.agentsBuilder_.setMessage(index, value);
            }

            return this;
        }

        public Builder setAgents(int index, AgentDetail.Builder builderForValue) {
            if (this.agentsBuilder_ == null) {
                this.ensureAgentsIsMutable();
                this.agents_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.agentsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * A null element is rejected here, before the list is copied, so a failed call leaves the
         * list unchanged.
         */
        public Builder addAgents(AgentDetail value) {
            if (this.agentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureAgentsIsMutable();
                this.agents_.add(value);
                this.onChanged();
            } else {
                this.agentsBuilder_.addMessage(value);
            }

            return this;
        }

        public Builder addAgents(int index, AgentDetail value) {
            if (this.agentsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureAgentsIsMutable();
                this.agents_.add(index, value);
                this.onChanged();
            } else {
                this.agentsBuilder_.addMessage(index, value);
            }

            return this;
        }

        public Builder addAgents(AgentDetail.Builder builderForValue) {
            if (this.agentsBuilder_ == null) {
                this.ensureAgentsIsMutable();
                this.agents_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.agentsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addAgents(int index, AgentDetail.Builder builderForValue) {
            if (this.agentsBuilder_ == null) {
                this.ensureAgentsIsMutable();
                this.agents_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.agentsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * In plain mode the list is made mutable before AbstractMessageLite.Builder.addAll appends
         * the values. That library helper rejects null elements.
         */
        public Builder addAllAgents(Iterable<? extends AgentDetail> values) {
            if (this.agentsBuilder_ == null) {
                this.ensureAgentsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.agents_);
                this.onChanged();
            } else {
                this.agentsBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Resetting to the shared empty list is cheaper than clearing a copy; clearing bit 0 makes
         * the next add copy it.
         */
        public Builder clearAgents() {
            if (this.agentsBuilder_ == null) {
                this.agents_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.onChanged();
            } else {
                this.agentsBuilder_.clear();
            }

            return this;
        }

        public Builder removeAgents(int index) {
            if (this.agentsBuilder_ == null) {
                this.ensureAgentsIsMutable();
                this.agents_.remove(index);
                this.onChanged();
            } else {
                this.agentsBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches the agent field to field-builder mode for good, so that edits made through the
         * returned element builder show up in this Builder.
         */
        public AgentDetail.Builder getAgentsBuilder(int index) {
            return this.getAgentsFieldBuilder().getBuilder(index);
        }

        public AgentDetailOrBuilder getAgentsOrBuilder(int index) {
            if (this.agentsBuilder_ == null) {
                return (AgentDetailOrBuilder)this.agents_.get(index);
            } else {
                return this.agentsBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends AgentDetailOrBuilder> getAgentsOrBuilderList() {
            if (this.agentsBuilder_ != null) {
                return this.agentsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.agents_);
            }
        }

        public AgentDetail.Builder addAgentsBuilder() {
            // Appends a default AgentDetail and returns its builder. The new entry is counted at
            // once, even if nothing is ever set on it.
            return this.getAgentsFieldBuilder().addBuilder(AgentDetail.getDefaultInstance());
        }

        public AgentDetail.Builder addAgentsBuilder(int index) {
            return this.getAgentsFieldBuilder().addBuilder(index, AgentDetail.getDefaultInstance());
        }

        public List<AgentDetail.Builder> getAgentsBuilderList() {
            return this.getAgentsFieldBuilder().getBuilderList();
        }

        /**
         * The field builder is given the current list and told through bit 0 whether it may change
         * that list in place. agents_ is then set to null, because the field builder owns the
         * elements from here on.
         */
        private RepeatedFieldBuilderV3<AgentDetail, AgentDetail.Builder, AgentDetailOrBuilder> getAgentsFieldBuilder() {
            if (this.agentsBuilder_ == null) {
                this.agentsBuilder_ = new RepeatedFieldBuilderV3(this.agents_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
                this.agents_ = null;
            }

            return this.agentsBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Empty message returned by getDefaultInstance. Builders compare against it by reference to
     * skip needless copies and merges.
     */
    private static final MyAgentListResponse DEFAULT_INSTANCE;
    /**
     * Single parser shared by every parseFrom overload and by Builder.mergeFrom.
     */
    private static final Parser<MyAgentListResponse> PARSER;
    public static final int RESPONSE_FIELD_NUMBER = 1;
    /**
     * Null means the field is absent; the getters substitute BaseResponse's default instance.
     */
    private BaseResponse response_;
    public static final int AGENTS_FIELD_NUMBER = 2;
    /**
     * Never null in a finished message: it is either the shared empty list or an unmodifiable
     * list.
     */
    private List<AgentDetail> agents_;
    /**
     * Byte flag for isInitialized: -1 not checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized;
    private static final long serialVersionUID = 0L;

    static {
        DEFAULT_INSTANCE = new MyAgentListResponse();
        // parsePartialFrom returns the message without checking initialization. The base parser's
        // non-partial entry points add that check on top.
        PARSER = new AbstractParser<MyAgentListResponse>() {
            public MyAgentListResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MyAgentListResponse(input, extensionRegistry);
            }
        };
    }
}
