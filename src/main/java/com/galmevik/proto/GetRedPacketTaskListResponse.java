/*
 * Holds a response made of an optional BaseResponse submessage (field 1), an optional
 * PaginationResponse submessage (field 2), two repeated lists of GrowthTask entries (fields 3 and
 * 4) and two int32 counters (fields 5 and 6), and converts it to and from the protobuf wire
 * format. Bytes enter through the static parseFrom overloads, which all go through PARSER into the
 * private stream constructor. The nested Builder assembles or edits values, and buildPartial
 * copies them into a new message that is not changed afterwards. The message and its Builder share
 * the descriptor and accessor table held by Cmd, and the single DEFAULT_INSTANCE stands for the
 * empty message. Serialization writes fields in ascending number order and skips unset
 * submessages, empty lists and zero counters.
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code GetRedPacketTaskListResponse}
 */
public final class GetRedPacketTaskListResponse extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:GetRedPacketTaskListResponse)
    GetRedPacketTaskListResponseOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use GetRedPacketTaskListResponse.newBuilder() to construct.
  private GetRedPacketTaskListResponse(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Both lists start as the shared immutable empty list, so an empty message allocates nothing,
   * while response_ and page_ stay null to mean unset. DEFAULT_INSTANCE and the parsing
   * constructor both begin from this state.
   */
  private GetRedPacketTaskListResponse() {
    dailyTaskList_ = java.util.Collections.emptyList();
    newUserTaskList_ = java.util.Collections.emptyList();
  }

  /**
   * Supplies the base class with a new blank message on request, never a copy of this one; the
   * parameter type only limits which code can call it.
   */
  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new GetRedPacketTaskListResponse();
  }

  /**
   * Holds fields met while parsing whose numbers this type does not declare, so that writeTo can
   * emit them again and a message passed through this code keeps them.
   */
  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until the input ends (tag 0) or parseUnknownField reports an end-group tag. Each
   * recognised tag is routed to its field, so fields may arrive in any order and still land
   * correctly. Only PARSER.parsePartialFrom calls this constructor.
   */
  private GetRedPacketTaskListResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any byte is read, rather than failing midway when the
    // first submessage is parsed.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that dailyTaskList_ has been swapped for a private ArrayList during this
    // parse, and bit 0x2 does the same for newUserTaskList_. The finally block seals only the
    // lists whose bit is set.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as number << 3 | type. For example, 10 is 1 << 3
        // | 2, meaning field 1, length-delimited, and 40 is 5 << 3 | 0, meaning field 5 as a
        // varint.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // When field 1 occurs more than once, the new occurrence is merged into the earlier
          // value instead of replacing it, as protobuf requires for singular message fields. The
          // old value becomes a builder, the freshly read message is merged on top, and
          // buildPartial keeps the result without an initialization check.
          case 10: {
            BaseResponse.Builder subBuilder = null;
            if (response_ != null) {
              subBuilder = response_.toBuilder();
            }
            response_ = input.readMessage(BaseResponse.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(response_);
              response_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 18 is 2 << 3 | 2. A repeated occurrence of the page field is merged in the same
          // way as field 1.
          case 18: {
            PaginationResponse.Builder subBuilder = null;
            if (page_ != null) {
              subBuilder = page_.toBuilder();
            }
            page_ = input.readMessage(PaginationResponse.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(page_);
              page_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 26 is field 3, length-delimited. The first element replaces the shared empty list
          // with a new ArrayList and sets bit 0x1, so later elements append to that same list.
          // Elements keep their wire order, and interleaved occurrences of fields 3 and 4 still
          // end up in separate lists.
          case 26: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              dailyTaskList_ = new java.util.ArrayList<GrowthTask>();
              mutable_bitField0_ |= 0x00000001;
            }
            dailyTaskList_.add(
                input.readMessage(GrowthTask.parser(), extensionRegistry));
            break;
          }
          // Tag 34 is field 4, handled like field 3 but tracked by bit 0x2.
          case 34: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              newUserTaskList_ = new java.util.ArrayList<GrowthTask>();
              mutable_bitField0_ |= 0x00000002;
            }
            newUserTaskList_.add(
                input.readMessage(GrowthTask.parser(), extensionRegistry));
            break;
          }
          // Tag 40 is field 5 as a varint. A repeated occurrence overwrites the earlier value, so
          // the last one wins. A negative int32 arrives as a ten-byte varint and still decodes to
          // the right value.
          case 40: {

            drawCount_ = input.readInt32();
            break;
          }
          // Tag 48 is field 6 as a varint, with the same last-one-wins rule as field 5.
          case 48: {

            redPacketAmount_ = input.readInt32();
            break;
          }
          // Unrecognised tags, including a known field number sent with an unexpected wire type,
          // are stored in unknownFields. A false return means an end-group tag was read, which
          // ends this message.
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
      // The partly built message is attached to the exception, so Builder.mergeFrom can recover
      // whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped so that this constructor only ever throws
      // InvalidProtocolBufferException, again carrying the partial message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // The finally block runs on failure too, so even a partial message handed out through
      // setUnfinishedMessage has read-only lists and its unknown fields set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        dailyTaskList_ = java.util.Collections.unmodifiableList(dailyTaskList_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        newUserTaskList_ = java.util.Collections.unmodifiableList(newUserTaskList_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor also feeds hashCode, so two message types with identical field values usually
   * hash differently.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Cmd.internal_static_GetRedPacketTaskListResponse_descriptor;
  }

  /**
   * The accessor table links descriptor fields to the getters and setters of this class and
   * Builder, which reflection-based calls such as setField use. ensureFieldAccessorsInitialized
   * fills the table on first use.
   */
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Cmd.internal_static_GetRedPacketTaskListResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GetRedPacketTaskListResponse.class, Builder.class);
  }

  /**
   * The field number constants match the wire numbers read in the parsing constructor and are also
   * mixed into hashCode.
   */
  public static final int RESPONSE_FIELD_NUMBER = 1;
  /**
   * Null means field 1 is absent. This is distinct from being present with default contents, which
   * hasResponse and equals both observe.
   */
  private BaseResponse response_;
  /**
   * <code>.BaseResponse response = 1;</code>
   * @return Whether the response field is set.
   */
  @Override
  public boolean hasResponse() {
    return response_ != null;
  }
  /**
   * <code>.BaseResponse response = 1;</code>
   * @return The response.
   */
  @Override
  public BaseResponse getResponse() {
    // Never returns null. An unset field yields the shared default instance, so getter chains need
    // no null checks, and hasResponse is the only way to tell absent from empty.
    return response_ == null ? BaseResponse.getDefaultInstance() : response_;
  }
  /**
   * <code>.BaseResponse response = 1;</code>
   */
  @Override
  public BaseResponseOrBuilder getResponseOrBuilder() {
    // An immutable message is its own read-only view, so this simply returns the value.
    return getResponse();
  }

  public static final int PAGE_FIELD_NUMBER = 2;
  /**
   * Null means field 2 is absent; the rules given for response_ apply here as well.
   */
  private PaginationResponse page_;
  /**
   * <code>.PaginationResponse page = 2;</code>
   * @return Whether the page field is set.
   */
  @Override
  public boolean hasPage() {
    return page_ != null;
  }
  /**
   * <code>.PaginationResponse page = 2;</code>
   * @return The page.
   */
  @Override
  public PaginationResponse getPage() {
    // Falls back to the default instance just as getResponse does, so presence must be checked
    // with hasPage.
    return page_ == null ? PaginationResponse.getDefaultInstance() : page_;
  }
  /**
   * <code>.PaginationResponse page = 2;</code>
   */
  @Override
  public PaginationResponseOrBuilder getPageOrBuilder() {
    return getPage();
  }

  public static final int DAILY_TASK_LIST_FIELD_NUMBER = 3;
  /**
   * After construction this holds only the empty list, an unmodifiable wrapper or a list produced
   * by a field builder, and it never changes afterwards, so the getters hand it out without
   * copying.
   */
  @SuppressWarnings("serial")
  private java.util.List<GrowthTask> dailyTaskList_;
  /**
   * <code>repeated .GrowthTask daily_task_list = 3;</code>
   */
  @Override
  public java.util.List<GrowthTask> getDailyTaskListList() {
    return dailyTaskList_;
  }
  /**
   * <code>repeated .GrowthTask daily_task_list = 3;</code>
   */
  @Override
  public java.util.List<? extends GrowthTaskOrBuilder> 
      getDailyTaskListOrBuilderList() {
    return dailyTaskList_;
  }
  /**
   * <code>repeated .GrowthTask daily_task_list = 3;</code>
   */
  @Override
  public int getDailyTaskListCount() {
    return dailyTaskList_.size();
  }
  /**
   * <code>repeated .GrowthTask daily_task_list = 3;</code>
   */
  @Override
  public GrowthTask getDailyTaskList(int index) {
    // The index must lie in 0..count-1; otherwise List.get throws IndexOutOfBoundsException.
    return dailyTaskList_.get(index);
  }
  /**
   * <code>repeated .GrowthTask daily_task_list = 3;</code>
   */
  @Override
  public GrowthTaskOrBuilder getDailyTaskListOrBuilder(
      int index) {
    return dailyTaskList_.get(index);
  }

  public static final int NEW_USER_TASK_LIST_FIELD_NUMBER = 4;
  /**
   * Follows the same storage rules as dailyTaskList_; only the field number (4) and the parse-time
   * bit (0x2) differ.
   */
  @SuppressWarnings("serial")
  private java.util.List<GrowthTask> newUserTaskList_;
  /**
   * <code>repeated .GrowthTask new_user_task_list = 4;</code>
   */
  @Override
  public java.util.List<GrowthTask> getNewUserTaskListList() {
    return newUserTaskList_;
  }
  /**
   * <code>repeated .GrowthTask new_user_task_list = 4;</code>
   */
  @Override
  public java.util.List<? extends GrowthTaskOrBuilder> 
      getNewUserTaskListOrBuilderList() {
    return newUserTaskList_;
  }
  /**
   * <code>repeated .GrowthTask new_user_task_list = 4;</code>
   */
  @Override
  public int getNewUserTaskListCount() {
    return newUserTaskList_.size();
  }
  /**
   * <code>repeated .GrowthTask new_user_task_list = 4;</code>
   */
  @Override
  public GrowthTask getNewUserTaskList(int index) {
    return newUserTaskList_.get(index);
  }
  /**
   * <code>repeated .GrowthTask new_user_task_list = 4;</code>
   */
  @Override
  public GrowthTaskOrBuilder getNewUserTaskListOrBuilder(
      int index) {
    return newUserTaskList_.get(index);
  }

  public static final int DRAW_COUNT_FIELD_NUMBER = 5;
  /**
   * Plain int32 without presence tracking: 0 means both unset and explicitly zero, and in either
   * case the field is not written.
   */
  private int drawCount_;
  /**
   * <pre>
   * 剩余抽奖次数
   * </pre>
   *
   * <code>int32 draw_count = 5;</code>
   * @return The drawCount.
   */
  @Override
  public int getDrawCount() {
    return drawCount_;
  }

  public static final int RED_PACKET_AMOUNT_FIELD_NUMBER = 6;
  /**
   * Like drawCount_, 0 here means the field is not sent and cannot be told apart from an explicit
   * zero.
   */
  private int redPacketAmount_;
  /**
   * <pre>
   * 总红包额度
   * </pre>
   *
   * <code>int32 red_packet_amount = 6;</code>
   * @return The redPacketAmount.
   */
  @Override
  public int getRedPacketAmount() {
    return redPacketAmount_;
  }

  /**
   * The value -1 means not yet checked and 1 means initialized. The check below has nothing to
   * verify, so the first call stores 1 and every call returns true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending number order and skips null submessages, empty lists and zero
   * counters. The byte count must match getSerializedSize, so any change here needs the same
   * change there.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (response_ != null) {
      output.writeMessage(1, getResponse());
    }
    if (page_ != null) {
      output.writeMessage(2, getPage());
    }
    // Each element becomes its own tag-3 record carrying a length prefix; message elements cannot
    // be packed, so a list of three produces three records.
    for (int i = 0; i < dailyTaskList_.size(); i++) {
      output.writeMessage(3, dailyTaskList_.get(i));
    }
    for (int i = 0; i < newUserTaskList_.size(); i++) {
      output.writeMessage(4, newUserTaskList_.get(i));
    }
    // Leaving out zero keeps proto3 defaults off the wire, and a reader still sees 0 because that
    // is the default.
    if (drawCount_ != 0) {
      output.writeInt32(5, drawCount_);
    }
    if (redPacketAmount_ != 0) {
      output.writeInt32(6, redPacketAmount_);
    }
    // Unknown fields go last, after every declared field.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The value is cached in memoizedSize, where -1 means not yet computed. This cache stays valid
    // because the fields never change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (response_ != null) {
      // computeMessageSize counts the tag, the length prefix and the body. For example, a 5-byte
      // submessage costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream.computeMessageSize(1, getResponse());
    }
    if (page_ != null) {
      size += CodedOutputStream.computeMessageSize(2, getPage());
    }
    for (int i = 0; i < dailyTaskList_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(3, dailyTaskList_.get(i));
    }
    for (int i = 0; i < newUserTaskList_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(4, newUserTaskList_.get(i));
    }
    if (drawCount_ != 0) {
      // For example, drawCount_ = 3 costs 1 tag byte plus 1 value byte, 2 in total, while
      // drawCount_ = -1 costs 1 + 10 = 11 bytes because negatives are sign-extended to 64 bits.
      size += CodedOutputStream.computeInt32Size(5, drawCount_);
    }
    if (redPacketAmount_ != 0) {
      size += CodedOutputStream.computeInt32Size(6, redPacketAmount_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof GetRedPacketTaskListResponse)) {
      // Any other type, including a Builder of this type, falls back to the base class comparison.
      return super.equals(obj);
    }
    GetRedPacketTaskListResponse other = (GetRedPacketTaskListResponse) obj;

    // Presence is compared before contents. An unset response and a response set to the default
    // instance are therefore unequal, even though both getResponse calls return equal values.
    if (hasResponse() != other.hasResponse()) return false;
    if (hasResponse()) {
      if (!getResponse()
          .equals(other.getResponse())) return false;
    }
    if (hasPage() != other.hasPage()) return false;
    if (hasPage()) {
      if (!getPage()
          .equals(other.getPage())) return false;
    }
    // Lists are compared element by element in order, so the same tasks in a different order make
    // the messages unequal.
    if (!getDailyTaskListList()
        .equals(other.getDailyTaskListList())) return false;
    if (!getNewUserTaskListList()
        .equals(other.getNewUserTaskListList())) return false;
    // Counters have no presence, so they are compared directly; unset and 0 count as equal.
    if (getDrawCount()
        != other.getDrawCount()) return false;
    if (getRedPacketAmount()
        != other.getRedPacketAmount()) return false;
    // Unknown fields count as well, so two messages that differ only in unrecognised fields are
    // unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The result is cached in memoizedHashCode, where 0 means not yet computed. A hash that really
    // is 0 is simply recomputed on each call, which gives the same answer.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Mixing starts at 41, multiplies by 19 and adds the descriptor hash. Each included field then
    // applies hash = 37 * hash + number followed by hash = 53 * hash + value, wrapping as Java int
    // arithmetic does. For example, drawCount 3 contributes 53 * (37 * h + 5) + 3.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasResponse()) {
      hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
      hash = (53 * hash) + getResponse().hashCode();
    }
    if (hasPage()) {
      hash = (37 * hash) + PAGE_FIELD_NUMBER;
      hash = (53 * hash) + getPage().hashCode();
    }
    // Lists are mixed in only when non-empty and submessages only when present, matching the
    // presence checks in equals so that equal messages hash alike.
    if (getDailyTaskListCount() > 0) {
      hash = (37 * hash) + DAILY_TASK_LIST_FIELD_NUMBER;
      hash = (53 * hash) + getDailyTaskListList().hashCode();
    }
    if (getNewUserTaskListCount() > 0) {
      hash = (37 * hash) + NEW_USER_TASK_LIST_FIELD_NUMBER;
      hash = (53 * hash) + getNewUserTaskListList().hashCode();
    }
    // Counters are always mixed in, even when 0, which agrees with equals comparing them
    // unconditionally.
    hash = (37 * hash) + DRAW_COUNT_FIELD_NUMBER;
    hash = (53 * hash) + getDrawCount();
    hash = (37 * hash) + RED_PACKET_AMOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getRedPacketAmount();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * These byte-based overloads parse one complete message from the given data and throw
   * InvalidProtocolBufferException on malformed input. An extension registry, when given, is
   * passed down to submessage parsing.
   */
  public static GetRedPacketTaskListResponse parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetRedPacketTaskListResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream variants read until end of stream and may also surface a plain IOException from the
   * stream itself.
   */
  public static GetRedPacketTaskListResponse parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
   * one another on one stream. The library returns null when the stream is already at its end.
   */
  public static GetRedPacketTaskListResponse parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }
  public static GetRedPacketTaskListResponse parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static GetRedPacketTaskListResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Because toBuilder special-cases the default instance, this yields a blank Builder without any
   * merge work.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * The Builder starts empty, so merging the prototype copies it. Zero counters in the prototype
   * are skipped by the merge, but the new builder already holds 0 for them.
   */
  public static Builder newBuilder(GetRedPacketTaskListResponse prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // Comparing by identity against the default instance skips a merge that would copy nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is edited as a child inside another builder; the parent link lets
   * changes here notify that outer builder.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code GetRedPacketTaskListResponse}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:GetRedPacketTaskListResponse)
      GetRedPacketTaskListResponseOrBuilder {
    /**
     * Builder and message report the same descriptor and accessor table, so reflective access
     * behaves the same on both.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Cmd.internal_static_GetRedPacketTaskListResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_GetRedPacketTaskListResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetRedPacketTaskListResponse.class, Builder.class);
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
     * Only when the library-wide alwaysUseFieldBuilders flag is set are the two list field
     * builders created eagerly. Otherwise each is created on first need, and the singular fields
     * never are created eagerly.
     */
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getDailyTaskListFieldBuilder();
        getNewUserTaskListFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      if (responseBuilder_ == null) {
        response_ = null;
      } else {
        response_ = null;
        responseBuilder_ = null;
      }
      if (pageBuilder_ == null) {
        page_ = null;
      } else {
        page_ = null;
        pageBuilder_ = null;
      }
      // Without a field builder, the list goes back to the shared empty list and its ownership bit
      // is cleared. With one, the builder is cleared in place and stays attached.
      if (dailyTaskListBuilder_ == null) {
        dailyTaskList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        dailyTaskListBuilder_.clear();
      }
      if (newUserTaskListBuilder_ == null) {
        newUserTaskList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        newUserTaskListBuilder_.clear();
      }
      drawCount_ = 0;

      redPacketAmount_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_GetRedPacketTaskListResponse_descriptor;
    }

    @Override
    public GetRedPacketTaskListResponse getDefaultInstanceForType() {
      return GetRedPacketTaskListResponse.getDefaultInstance();
    }

    @Override
    public GetRedPacketTaskListResponse build() {
      GetRedPacketTaskListResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GetRedPacketTaskListResponse buildPartial() {
      GetRedPacketTaskListResponse result = new GetRedPacketTaskListResponse(this);
      if (responseBuilder_ == null) {
        result.response_ = response_;
      } else {
        result.response_ = responseBuilder_.build();
      }
      if (pageBuilder_ == null) {
        result.page_ = page_;
      } else {
        result.page_ = pageBuilder_.build();
      }
      if (dailyTaskListBuilder_ == null) {
        // The owned list is sealed and its bit cleared before being shared with the result. The
        // next edit on this builder therefore copies it into a fresh ArrayList through
        // ensureDailyTaskListIsMutable instead of changing the list the built message now holds.
        if (((bitField0_ & 0x00000001) != 0)) {
          dailyTaskList_ = java.util.Collections.unmodifiableList(dailyTaskList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.dailyTaskList_ = dailyTaskList_;
      } else {
        result.dailyTaskList_ = dailyTaskListBuilder_.build();
      }
      if (newUserTaskListBuilder_ == null) {
        // The same seal-and-share step as for the daily list, using bit 0x2.
        if (((bitField0_ & 0x00000002) != 0)) {
          newUserTaskList_ = java.util.Collections.unmodifiableList(newUserTaskList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.newUserTaskList_ = newUserTaskList_;
      } else {
        result.newUserTaskList_ = newUserTaskListBuilder_.build();
      }
      result.drawCount_ = drawCount_;
      result.redPacketAmount_ = redPacketAmount_;
      // Tells the base class that the current state has been built, which affects change
      // notifications to a parent builder.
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
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof GetRedPacketTaskListResponse) {
        return mergeFrom((GetRedPacketTaskListResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Submessages are merged recursively, lists are appended, counters are overwritten only when
     * the other value is non-zero, and unknown fields are merged. For example, with a local
     * drawCount of 4, merging a message whose drawCount is 0 keeps 4, while one whose drawCount is
     * 7 gives 7.
     */
    public Builder mergeFrom(GetRedPacketTaskListResponse other) {
      // The default instance carries nothing, so the early return also avoids a needless
      // onChanged.
      if (other == GetRedPacketTaskListResponse.getDefaultInstance()) return this;
      if (other.hasResponse()) {
        mergeResponse(other.getResponse());
      }
      if (other.hasPage()) {
        mergePage(other.getPage());
      }
      // Without a field builder, an empty local list simply adopts the other message's immutable
      // list and clears bit 0x1, so the first local edit copies it. Otherwise the elements are
      // appended; for example, a local [A] merged with [B, C] becomes [A, B, C].
      if (dailyTaskListBuilder_ == null) {
        if (!other.dailyTaskList_.isEmpty()) {
          if (dailyTaskList_.isEmpty()) {
            dailyTaskList_ = other.dailyTaskList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureDailyTaskListIsMutable();
            dailyTaskList_.addAll(other.dailyTaskList_);
          }
          onChanged();
        }
      } else {
        // With a field builder that is empty, the builder is disposed and the other list is
        // adopted directly rather than added element by element. The builder is re-created only
        // when the library flag demands it. A non-empty builder instead appends all the messages.
        if (!other.dailyTaskList_.isEmpty()) {
          if (dailyTaskListBuilder_.isEmpty()) {
            dailyTaskListBuilder_.dispose();
            dailyTaskListBuilder_ = null;
            dailyTaskList_ = other.dailyTaskList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            dailyTaskListBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getDailyTaskListFieldBuilder() : null;
          } else {
            dailyTaskListBuilder_.addAllMessages(other.dailyTaskList_);
          }
        }
      }
      if (newUserTaskListBuilder_ == null) {
        if (!other.newUserTaskList_.isEmpty()) {
          if (newUserTaskList_.isEmpty()) {
            newUserTaskList_ = other.newUserTaskList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureNewUserTaskListIsMutable();
            newUserTaskList_.addAll(other.newUserTaskList_);
          }
          onChanged();
        }
      } else {
        if (!other.newUserTaskList_.isEmpty()) {
          if (newUserTaskListBuilder_.isEmpty()) {
            newUserTaskListBuilder_.dispose();
            newUserTaskListBuilder_ = null;
            newUserTaskList_ = other.newUserTaskList_;
            bitField0_ = (bitField0_ & ~0x00000002);
            newUserTaskListBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getNewUserTaskListFieldBuilder() : null;
          } else {
            newUserTaskListBuilder_.addAllMessages(other.newUserTaskList_);
          }
        }
      }
      // Because 0 means absent here, a non-zero local value can never be reset to 0 through a
      // merge; clearDrawCount must be used for that.
      if (other.getDrawCount() != 0) {
        setDrawCount(other.getDrawCount());
      }
      if (other.getRedPacketAmount() != 0) {
        setRedPacketAmount(other.getRedPacketAmount());
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      GetRedPacketTaskListResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // keep whatever was read before the failure
        parsedMessage = (GetRedPacketTaskListResponse) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means dailyTaskList_ is an ArrayList owned only by this builder, and bit 0x2 means
     * the same for newUserTaskList_. A clear bit means the list may be shared, whether it is the
     * empty list, another message's list or one handed to a built message, and it must be copied
     * before it is changed.
     */
    private int bitField0_;

    private BaseResponse response_;
    /**
     * The response value lives in exactly one place: in response_ while responseBuilder_ is null,
     * or inside responseBuilder_ once that exists, at which point response_ is set to null. Every
     * accessor checks the builder first.
     */
    private SingleFieldBuilderV3<
        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
    /**
     * <code>.BaseResponse response = 1;</code>
     * @return Whether the response field is set.
     */
    public boolean hasResponse() {
      // A field builder that has been created counts as set even if nothing was edited, so merely
      // calling getResponseBuilder makes field 1 present.
      return responseBuilder_ != null || response_ != null;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     * @return The response.
     */
    public BaseResponse getResponse() {
      if (responseBuilder_ == null) {
        return response_ == null ? BaseResponse.getDefaultInstance() : response_;
      } else {
        return responseBuilder_.getMessage();
      }
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder setResponse(BaseResponse value) {
      // Replaces the whole value with no merging. On the direct path null is rejected here; with a
      // field builder the value is handed to setMessage.
      if (responseBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        response_ = value;
        onChanged();
      } else {
        responseBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder setResponse(
        BaseResponse.Builder builderForValue) {
      if (responseBuilder_ == null) {
        // The passed builder is built at this moment, so later edits to it do not reach this
        // builder.
        response_ = builderForValue.build();
        onChanged();
      } else {
        responseBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder mergeResponse(BaseResponse value) {
      // If a value already exists, the two are merged field by field into a new partial message;
      // otherwise the given value is stored as it is. Either way the field ends up present.
      if (responseBuilder_ == null) {
        if (response_ != null) {
          response_ =
            BaseResponse.newBuilder(response_).mergeFrom(value).buildPartial();
        } else {
          response_ = value;
        }
        onChanged();
      } else {
        responseBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public Builder clearResponse() {
      // Dropping the field builder as well makes hasResponse return false again.
      if (responseBuilder_ == null) {
        response_ = null;
        onChanged();
      } else {
        response_ = null;
        responseBuilder_ = null;
      }
      return this;
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponse.Builder getResponseBuilder() {
      // The first call moves the current value into a field builder, and the returned builder
      // edits that value in place. The field counts as present from then on.
      onChanged();
      return getResponseFieldBuilder().getBuilder();
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponseOrBuilder getResponseOrBuilder() {
      // Returns a live read-only view without building, which is useful while the value is still
      // being edited.
      if (responseBuilder_ != null) {
        return responseBuilder_.getMessageOrBuilder();
      } else {
        return response_ == null ?
            BaseResponse.getDefaultInstance() : response_;
      }
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    private SingleFieldBuilderV3<
        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>
        getResponseFieldBuilder() {
      // Seeds the field builder with the current value (the default if unset), links it to this
      // builder for change notification, and then clears response_ so the field builder is the
      // value's only holder.
      if (responseBuilder_ == null) {
        responseBuilder_ = new SingleFieldBuilderV3<
            BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>(
                getResponse(),
                getParentForChildren(),
                isClean());
        response_ = null;
      }
      return responseBuilder_;
    }

    private PaginationResponse page_;
    /**
     * Page uses the same two-form storage as response: page_ until pageBuilder_ is created, after
     * which only pageBuilder_ holds the value.
     */
    private SingleFieldBuilderV3<
        PaginationResponse, PaginationResponse.Builder, PaginationResponseOrBuilder> pageBuilder_;
    /**
     * <code>.PaginationResponse page = 2;</code>
     * @return Whether the page field is set.
     */
    public boolean hasPage() {
      // As with hasResponse, a created pageBuilder_ makes the field count as set.
      return pageBuilder_ != null || page_ != null;
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     * @return The page.
     */
    public PaginationResponse getPage() {
      if (pageBuilder_ == null) {
        return page_ == null ? PaginationResponse.getDefaultInstance() : page_;
      } else {
        return pageBuilder_.getMessage();
      }
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    public Builder setPage(PaginationResponse value) {
      if (pageBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        page_ = value;
        onChanged();
      } else {
        pageBuilder_.setMessage(value);
      }
      return this;
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    public Builder setPage(
        PaginationResponse.Builder builderForValue) {
      if (pageBuilder_ == null) {
        page_ = builderForValue.build();
        onChanged();
      } else {
        pageBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    public Builder mergePage(PaginationResponse value) {
      // Merges into an existing value field by field, or stores the given value when none exists.
      if (pageBuilder_ == null) {
        if (page_ != null) {
          page_ =
            PaginationResponse.newBuilder(page_).mergeFrom(value).buildPartial();
        } else {
          page_ = value;
        }
        onChanged();
      } else {
        pageBuilder_.mergeFrom(value);
      }
      return this;
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    public Builder clearPage() {
      if (pageBuilder_ == null) {
        page_ = null;
        onChanged();
      } else {
        page_ = null;
        pageBuilder_ = null;
      }
      return this;
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    public PaginationResponse.Builder getPageBuilder() {
      // The first call moves page_ into a field builder, and field 2 becomes present even if the
      // returned builder is never edited.
      onChanged();
      return getPageFieldBuilder().getBuilder();
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    public PaginationResponseOrBuilder getPageOrBuilder() {
      if (pageBuilder_ != null) {
        return pageBuilder_.getMessageOrBuilder();
      } else {
        return page_ == null ?
            PaginationResponse.getDefaultInstance() : page_;
      }
    }
    /**
     * <code>.PaginationResponse page = 2;</code>
     */
    private SingleFieldBuilderV3<
        PaginationResponse, PaginationResponse.Builder, PaginationResponseOrBuilder>
        getPageFieldBuilder() {
      // Seeds the field builder with the current page (the default if unset) and then clears page_
      // so only the builder holds it.
      if (pageBuilder_ == null) {
        pageBuilder_ = new SingleFieldBuilderV3<
            PaginationResponse, PaginationResponse.Builder, PaginationResponseOrBuilder>(
                getPage(),
                getParentForChildren(),
                isClean());
        page_ = null;
      }
      return pageBuilder_;
    }

    /**
     * Starts as the shared empty list; bit 0x1 in bitField0_ decides whether it may be changed in
     * place.
     */
    private java.util.List<GrowthTask> dailyTaskList_ =
      java.util.Collections.emptyList();
    /**
     * Copy on write: when the list is not owned, its elements are copied into a new ArrayList
     * before the first change. For example, after mergeFrom adopts another message's two tasks,
     * the next add copies those two and appends the new one, leaving the other message untouched.
     */
    private void ensureDailyTaskListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        dailyTaskList_ = new java.util.ArrayList<GrowthTask>(dailyTaskList_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Once created, this builder owns the list and dailyTaskList_ is null, so every list method
     * must check the builder first.
     */
    private RepeatedFieldBuilderV3<
        GrowthTask, GrowthTask.Builder, GrowthTaskOrBuilder> dailyTaskListBuilder_;

    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public java.util.List<GrowthTask> getDailyTaskListList() {
      if (dailyTaskListBuilder_ == null) {
        // The wrapper is a view of whichever list is current at the call. If a later edit copies
        // the list, the view keeps showing the old contents.
        return java.util.Collections.unmodifiableList(dailyTaskList_);
      } else {
        return dailyTaskListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public int getDailyTaskListCount() {
      if (dailyTaskListBuilder_ == null) {
        return dailyTaskList_.size();
      } else {
        return dailyTaskListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public GrowthTask getDailyTaskList(int index) {
      if (dailyTaskListBuilder_ == null) {
        return dailyTaskList_.get(index);
      } else {
        return dailyTaskListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder setDailyTaskList(
        int index, GrowthTask value) {
      if (dailyTaskListBuilder_ == null) {
        // The index must lie in 0..size-1. Null is rejected before ensureDailyTaskListIsMutable,
        // so a failed call leaves the list unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDailyTaskListIsMutable();
        dailyTaskList_.set(index, value);
        onChanged();
      } else {
        dailyTaskListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder setDailyTaskList(
        int index, GrowthTask.Builder builderForValue) {
      if (dailyTaskListBuilder_ == null) {
        ensureDailyTaskListIsMutable();
        dailyTaskList_.set(index, builderForValue.build());
        onChanged();
      } else {
        dailyTaskListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder addDailyTaskList(GrowthTask value) {
      if (dailyTaskListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDailyTaskListIsMutable();
        dailyTaskList_.add(value);
        onChanged();
      } else {
        dailyTaskListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder addDailyTaskList(
        int index, GrowthTask value) {
      // The index may lie in 0..size inclusive; elements at and after it shift up by one.
      if (dailyTaskListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureDailyTaskListIsMutable();
        dailyTaskList_.add(index, value);
        onChanged();
      } else {
        dailyTaskListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder addDailyTaskList(
        GrowthTask.Builder builderForValue) {
      if (dailyTaskListBuilder_ == null) {
        ensureDailyTaskListIsMutable();
        dailyTaskList_.add(builderForValue.build());
        onChanged();
      } else {
        dailyTaskListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder addDailyTaskList(
        int index, GrowthTask.Builder builderForValue) {
      if (dailyTaskListBuilder_ == null) {
        ensureDailyTaskListIsMutable();
        dailyTaskList_.add(index, builderForValue.build());
        onChanged();
      } else {
        dailyTaskListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder addAllDailyTaskList(
        Iterable<? extends GrowthTask> values) {
      // Appends the values in iteration order into the owned list; the library helper checks the
      // elements for null as it adds them.
      if (dailyTaskListBuilder_ == null) {
        ensureDailyTaskListIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, dailyTaskList_);
        onChanged();
      } else {
        dailyTaskListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder clearDailyTaskList() {
      if (dailyTaskListBuilder_ == null) {
        // Goes back to the shared empty list and clears the ownership bit, so the next edit
        // allocates afresh.
        dailyTaskList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        dailyTaskListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public Builder removeDailyTaskList(int index) {
      if (dailyTaskListBuilder_ == null) {
        // Removes one element and shifts later ones down; an index outside 0..size-1 throws.
        ensureDailyTaskListIsMutable();
        dailyTaskList_.remove(index);
        onChanged();
      } else {
        dailyTaskListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public GrowthTask.Builder getDailyTaskListBuilder(
        int index) {
      // Switches the field into field-builder mode, after which the returned element builder edits
      // that task in place.
      return getDailyTaskListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public GrowthTaskOrBuilder getDailyTaskListOrBuilder(
        int index) {
      if (dailyTaskListBuilder_ == null) {
        return dailyTaskList_.get(index);  } else {
        return dailyTaskListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public java.util.List<? extends GrowthTaskOrBuilder> 
         getDailyTaskListOrBuilderList() {
      if (dailyTaskListBuilder_ != null) {
        return dailyTaskListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(dailyTaskList_);
      }
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public GrowthTask.Builder addDailyTaskListBuilder() {
      // Appends a default task and returns its builder, so the caller fills it in place and the
      // list already contains it.
      return getDailyTaskListFieldBuilder().addBuilder(
          GrowthTask.getDefaultInstance());
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public GrowthTask.Builder addDailyTaskListBuilder(
        int index) {
      return getDailyTaskListFieldBuilder().addBuilder(
          index, GrowthTask.getDefaultInstance());
    }
    /**
     * <code>repeated .GrowthTask daily_task_list = 3;</code>
     */
    public java.util.List<GrowthTask.Builder> 
         getDailyTaskListBuilderList() {
      return getDailyTaskListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        GrowthTask, GrowthTask.Builder, GrowthTaskOrBuilder>
        getDailyTaskListFieldBuilder() {
      // The current list is passed along with whether this builder owns it (bit 0x1), so the field
      // builder knows whether it may change that list directly or must copy it first. The plain
      // list is then nulled.
      if (dailyTaskListBuilder_ == null) {
        dailyTaskListBuilder_ = new RepeatedFieldBuilderV3<
            GrowthTask, GrowthTask.Builder, GrowthTaskOrBuilder>(
                dailyTaskList_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        dailyTaskList_ = null;
      }
      return dailyTaskListBuilder_;
    }

    /**
     * Mirrors dailyTaskList_ for field 4, with ownership tracked by bit 0x2.
     */
    private java.util.List<GrowthTask> newUserTaskList_ =
      java.util.Collections.emptyList();
    /**
     * The same copy on write as ensureDailyTaskListIsMutable, so a list adopted from another
     * message or from a built result is never changed in place.
     */
    private void ensureNewUserTaskListIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        newUserTaskList_ = new java.util.ArrayList<GrowthTask>(newUserTaskList_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Once created, this builder owns field 4 and newUserTaskList_ is null.
     */
    private RepeatedFieldBuilderV3<
        GrowthTask, GrowthTask.Builder, GrowthTaskOrBuilder> newUserTaskListBuilder_;

    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public java.util.List<GrowthTask> getNewUserTaskListList() {
      if (newUserTaskListBuilder_ == null) {
        // A view of the current list only; a later copy on write leaves this view on the old
        // contents.
        return java.util.Collections.unmodifiableList(newUserTaskList_);
      } else {
        return newUserTaskListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public int getNewUserTaskListCount() {
      if (newUserTaskListBuilder_ == null) {
        return newUserTaskList_.size();
      } else {
        return newUserTaskListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public GrowthTask getNewUserTaskList(int index) {
      if (newUserTaskListBuilder_ == null) {
        return newUserTaskList_.get(index);
      } else {
        return newUserTaskListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder setNewUserTaskList(
        int index, GrowthTask value) {
      if (newUserTaskListBuilder_ == null) {
        // Null is rejected before any copying, and the index must lie in 0..size-1.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.set(index, value);
        onChanged();
      } else {
        newUserTaskListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder setNewUserTaskList(
        int index, GrowthTask.Builder builderForValue) {
      if (newUserTaskListBuilder_ == null) {
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.set(index, builderForValue.build());
        onChanged();
      } else {
        newUserTaskListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder addNewUserTaskList(GrowthTask value) {
      if (newUserTaskListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.add(value);
        onChanged();
      } else {
        newUserTaskListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder addNewUserTaskList(
        int index, GrowthTask value) {
      if (newUserTaskListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.add(index, value);
        onChanged();
      } else {
        newUserTaskListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder addNewUserTaskList(
        GrowthTask.Builder builderForValue) {
      if (newUserTaskListBuilder_ == null) {
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.add(builderForValue.build());
        onChanged();
      } else {
        newUserTaskListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder addNewUserTaskList(
        int index, GrowthTask.Builder builderForValue) {
      if (newUserTaskListBuilder_ == null) {
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.add(index, builderForValue.build());
        onChanged();
      } else {
        newUserTaskListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder addAllNewUserTaskList(
        Iterable<? extends GrowthTask> values) {
      // Appends in iteration order after making sure the list is owned.
      if (newUserTaskListBuilder_ == null) {
        ensureNewUserTaskListIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, newUserTaskList_);
        onChanged();
      } else {
        newUserTaskListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder clearNewUserTaskList() {
      if (newUserTaskListBuilder_ == null) {
        // Resets to the shared empty list and clears bit 0x2.
        newUserTaskList_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        newUserTaskListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public Builder removeNewUserTaskList(int index) {
      if (newUserTaskListBuilder_ == null) {
        ensureNewUserTaskListIsMutable();
        newUserTaskList_.remove(index);
        onChanged();
      } else {
        newUserTaskListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public GrowthTask.Builder getNewUserTaskListBuilder(
        int index) {
      // Moves field 4 into field-builder mode and returns the builder for the task at that index.
      return getNewUserTaskListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public GrowthTaskOrBuilder getNewUserTaskListOrBuilder(
        int index) {
      if (newUserTaskListBuilder_ == null) {
        return newUserTaskList_.get(index);  } else {
        return newUserTaskListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public java.util.List<? extends GrowthTaskOrBuilder> 
         getNewUserTaskListOrBuilderList() {
      if (newUserTaskListBuilder_ != null) {
        return newUserTaskListBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(newUserTaskList_);
      }
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public GrowthTask.Builder addNewUserTaskListBuilder() {
      return getNewUserTaskListFieldBuilder().addBuilder(
          GrowthTask.getDefaultInstance());
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public GrowthTask.Builder addNewUserTaskListBuilder(
        int index) {
      return getNewUserTaskListFieldBuilder().addBuilder(
          index, GrowthTask.getDefaultInstance());
    }
    /**
     * <code>repeated .GrowthTask new_user_task_list = 4;</code>
     */
    public java.util.List<GrowthTask.Builder> 
         getNewUserTaskListBuilderList() {
      return getNewUserTaskListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        GrowthTask, GrowthTask.Builder, GrowthTaskOrBuilder>
        getNewUserTaskListFieldBuilder() {
      // Hands over the current list and its ownership bit, then nulls the plain list so the field
      // builder is the only holder.
      if (newUserTaskListBuilder_ == null) {
        newUserTaskListBuilder_ = new RepeatedFieldBuilderV3<
            GrowthTask, GrowthTask.Builder, GrowthTaskOrBuilder>(
                newUserTaskList_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        newUserTaskList_ = null;
      }
      return newUserTaskListBuilder_;
    }

    /**
     * As in the message, 0 here stands for both unset and zero.
     */
    private int drawCount_ ;
    /**
     * <pre>
     * 剩余抽奖次数
     * </pre>
     *
     * <code>int32 draw_count = 5;</code>
     * @return The drawCount.
     */
    @Override
    public int getDrawCount() {
      return drawCount_;
    }
    /**
     * <pre>
     * 剩余抽奖次数
     * </pre>
     *
     * <code>int32 draw_count = 5;</code>
     * @param value The drawCount to set.
     * @return This builder for chaining.
     */
    public Builder setDrawCount(int value) {

      // Any int is accepted, including negatives. Setting 0 gives the same wire result as
      // clearDrawCount because zero is never written.
      drawCount_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 剩余抽奖次数
     * </pre>
     *
     * <code>int32 draw_count = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearDrawCount() {

      drawCount_ = 0;
      onChanged();
      return this;
    }

    private int redPacketAmount_ ;
    /**
     * <pre>
     * 总红包额度
     * </pre>
     *
     * <code>int32 red_packet_amount = 6;</code>
     * @return The redPacketAmount.
     */
    @Override
    public int getRedPacketAmount() {
      return redPacketAmount_;
    }
    /**
     * <pre>
     * 总红包额度
     * </pre>
     *
     * <code>int32 red_packet_amount = 6;</code>
     * @param value The redPacketAmount to set.
     * @return This builder for chaining.
     */
    public Builder setRedPacketAmount(int value) {

      // As with setDrawCount, a value of 0 is left off the wire entirely.
      redPacketAmount_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 总红包额度
     * </pre>
     *
     * <code>int32 red_packet_amount = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRedPacketAmount() {

      redPacketAmount_ = 0;
      onChanged();
      return this;
    }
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


    // @@protoc_insertion_point(builder_scope:GetRedPacketTaskListResponse)
  }

  // @@protoc_insertion_point(class_scope:GetRedPacketTaskListResponse)
  private static final GetRedPacketTaskListResponse DEFAULT_INSTANCE;
  static {
    // Created once when the class loads. newBuilder, toBuilder and mergeFrom compare against it by
    // identity, so it must remain the only empty instance they test for.
    DEFAULT_INSTANCE = new GetRedPacketTaskListResponse();
  }

  public static GetRedPacketTaskListResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parseFrom overload ends up here. The partial parse performs no initialization check of
   * its own, and since isInitialized always returns true, nothing is lost by that.
   */
  private static final Parser<GetRedPacketTaskListResponse>
      PARSER = new AbstractParser<GetRedPacketTaskListResponse>() {
    @Override
    public GetRedPacketTaskListResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each call reads one message from the stream into a new instance, field by field.
      return new GetRedPacketTaskListResponse(input, extensionRegistry);
    }
  };

  public static Parser<GetRedPacketTaskListResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetRedPacketTaskListResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public GetRedPacketTaskListResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
