/*
 * Defines an immutable protocol buffer message holding a nested BaseResponse, a 32-bit count,
 * three 64-bit values and two repeated lists of Marquee and PrizeInfoVO messages, together with
 * its Builder. Bytes enter through the static parseFrom methods, which all hand off to PARSER and
 * the tag-reading constructor. writeTo and getSerializedSize turn the fields back into bytes and
 * skip zero and empty ones. The Builder keeps its own copies of the fields and hands them to a new
 * message in buildPartial. One bit per list in bitField0_ records whether the Builder owns a
 * private mutable list, so a list already shared with a built message is copied before any change.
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

import java.util.List;

/**  红包活动信息 响应 */
public final class GetRedPacketActivityInfoResponse extends
        GeneratedMessageV3 implements
        GetRedPacketActivityInfoResponseOrBuilder {
private static final long serialVersionUID = 0L;
  // Use GetRedPacketActivityInfoResponse.newBuilder() to construct.
  private GetRedPacketActivityInfoResponse(GeneratedMessageV3.Builder<?> builder) {
    // Fields stay at their Java defaults here; Builder.buildPartial assigns every field right
    // after this call.
    super(builder);
  }
  private GetRedPacketActivityInfoResponse() {
    // Both lists start as the shared immutable empty list, so getters and writeTo never see null;
    // the parsing constructor replaces a list only when an element of it arrives.
    marquees_ = java.util.Collections.emptyList();
    prizes_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a fresh empty message for the protobuf runtime when it needs a new instance of this
    // type; the parameter only limits who can call it.
    return new GetRedPacketActivityInfoResponse();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds fields whose numbers this class does not know, kept by the parsing constructor so
    // writeTo can emit them again unchanged.
    return this.unknownFields;
  }
  private GetRedPacketActivityInfoResponse(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-argument constructor first, so both lists are empty lists before any tag is
    // read.
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 means marquees_ has been replaced by a list this parse created, and bit 0x2 means
    // the same for prizes_; only such lists are wrapped as unmodifiable in the finally block.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input; any other tag is the field number shifted
        // left by three, ORed with the wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited message.
          case 10: {
            BaseResponse.Builder subBuilder = null;
            // If field 1 appears more than once in the stream, the later copy is merged into the
            // earlier one field by field instead of replacing it, as protobuf requires for
            // singular message fields.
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
          // Tag 16 is field 2 as a varint (2 << 3 | 0); tags 24, 32 and 40 below are fields 3, 4
          // and 5 in the same way. A repeated scalar simply overwrites the earlier value.
          case 16: {

            drawCount_ = input.readInt32();
            break;
          }
          case 24: {

            amount_ = input.readInt64();
            break;
          }
          case 32: {

            startTime_ = input.readInt64();
            break;
          }
          case 40: {

            endTime_ = input.readInt64();
            break;
          }
          // Tag 50 is field 6, length-delimited (6 << 3 | 2). Each occurrence adds one Marquee, so
          // the list keeps the wire order.
          case 50: {
            // The ArrayList is allocated on the first element only; a message with no marquees
            // keeps the empty list from the constructor and never sets the bit.
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              marquees_ = new java.util.ArrayList<Marquee>();
              mutable_bitField0_ |= 0x00000001;
            }
            marquees_.add(
                input.readMessage(Marquee.parser(), extensionRegistry));
            break;
          }
          // Tag 58 is field 7, length-delimited (7 << 3 | 2), handled exactly like the marquees
          // list.
          case 58: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              prizes_ = new java.util.ArrayList<PrizeInfoVO>();
              mutable_bitField0_ |= 0x00000002;
            }
            prizes_.add(
                input.readMessage(PrizeInfoVO.parser(), extensionRegistry));
            break;
          }
          // Any other tag, including a known field number with an unexpected wire type, is stored
          // in unknownFields; parseUnknownField returns false on an end-group tag, which ends this
          // message.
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
      // Attaches this partly filled message to the exception, so a caller such as
      // Builder.mergeFrom can still use the fields read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped so callers see only InvalidProtocolBufferException, again
      // carrying the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even a partial message handed out through the
      // exception has read-only lists and a finished unknown field set.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        marquees_ = java.util.Collections.unmodifiableList(marquees_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        prizes_ = java.util.Collections.unmodifiableList(prizes_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The descriptor lives in a static field of Cmd; reflection, the field accessor table and
    // hashCode all use it.
    return Cmd.internal_static_GetRedPacketActivityInfoResponse_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use and returns the same table afterwards.
    return Cmd.internal_static_GetRedPacketActivityInfoResponse_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            GetRedPacketActivityInfoResponse.class, Builder.class);
  }

  /**
   * Field numbers used on the wire and mixed into hashCode; changing one breaks compatibility with
   * data already encoded.
   */
  public static final int RESPONSE_FIELD_NUMBER = 1;
  private BaseResponse response_;
  /**
   * <code>.BaseResponse response = 1;</code>
   * @return Whether the response field is set.
   */
  @Override
  public boolean hasResponse() {
    // Presence is tracked by null alone, so a response set to the default BaseResponse still
    // counts as present and is still written.
    return response_ != null;
  }
  /**
   * <code>.BaseResponse response = 1;</code>
   * @return The response.
   */
  @Override
  public BaseResponse getResponse() {
    // Never returns null: an absent response reads as the shared default BaseResponse.
    return response_ == null ? BaseResponse.getDefaultInstance() : response_;
  }
  /**
   * <code>.BaseResponse response = 1;</code>
   */
  @Override
  public BaseResponseOrBuilder getResponseOrBuilder() {
    return getResponse();
  }

  public static final int DRAW_COUNT_FIELD_NUMBER = 2;
  private int drawCount_;
  /**
   * <pre>
   * 剩余抽奖次数
   * </pre>
   *
   * <code>int32 draw_count = 2;</code>
   * @return The drawCount.
   */
  @Override
  public int getDrawCount() {
    return drawCount_;
  }

  public static final int AMOUNT_FIELD_NUMBER = 3;
  private long amount_;
  /**
   * <pre>
   * 总金额
   * </pre>
   *
   * <code>int64 amount = 3;</code>
   * @return The amount.
   */
  @Override
  public long getAmount() {
    return amount_;
  }

  public static final int START_TIME_FIELD_NUMBER = 4;
  private long startTime_;
  /**
   * <pre>
   * 开始时间
   * </pre>
   *
   * <code>int64 start_time = 4;</code>
   * @return The startTime.
   */
  @Override
  public long getStartTime() {
    return startTime_;
  }

  public static final int END_TIME_FIELD_NUMBER = 5;
  private long endTime_;
  /**
   * <pre>
   * 结束时间
   * </pre>
   *
   * <code>int64 end_time = 5;</code>
   * @return The endTime.
   */
  @Override
  public long getEndTime() {
    return endTime_;
  }

  public static final int MARQUEES_FIELD_NUMBER = 6;
  /**
   * Handed out directly by the getters below; parsing and Builder.buildPartial install only lists
   * that this message does not change afterwards.
   */
  private List<Marquee> marquees_;
  /**
   * <pre>
   * 跑马灯数据
   * </pre>
   *
   * <code>repeated .Marquee marquees = 6;</code>
   */
  @Override
  public List<Marquee> getMarqueesList() {
    return marquees_;
  }
  /**
   * <pre>
   * 跑马灯数据
   * </pre>
   *
   * <code>repeated .Marquee marquees = 6;</code>
   */
  @Override
  public List<? extends MarqueeOrBuilder>
      getMarqueesOrBuilderList() {
    return marquees_;
  }
  /**
   * <pre>
   * 跑马灯数据
   * </pre>
   *
   * <code>repeated .Marquee marquees = 6;</code>
   */
  @Override
  public int getMarqueesCount() {
    return marquees_.size();
  }
  /**
   * <pre>
   * 跑马灯数据
   * </pre>
   *
   * <code>repeated .Marquee marquees = 6;</code>
   */
  @Override
  public Marquee getMarquees(int index) {
    // List.get throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
    return marquees_.get(index);
  }
  /**
   * <pre>
   * 跑马灯数据
   * </pre>
   *
   * <code>repeated .Marquee marquees = 6;</code>
   */
  @Override
  public MarqueeOrBuilder getMarqueesOrBuilder(
      int index) {
    return marquees_.get(index);
  }

  public static final int PRIZES_FIELD_NUMBER = 7;
  private List<PrizeInfoVO> prizes_;
  /**
   * <pre>
   * 奖品列表
   * </pre>
   *
   * <code>repeated .PrizeInfoVO prizes = 7;</code>
   */
  @Override
  public List<PrizeInfoVO> getPrizesList() {
    return prizes_;
  }
  /**
   * <pre>
   * 奖品列表
   * </pre>
   *
   * <code>repeated .PrizeInfoVO prizes = 7;</code>
   */
  @Override
  public List<? extends PrizeInfoVOOrBuilder>
      getPrizesOrBuilderList() {
    return prizes_;
  }
  /**
   * <pre>
   * 奖品列表
   * </pre>
   *
   * <code>repeated .PrizeInfoVO prizes = 7;</code>
   */
  @Override
  public int getPrizesCount() {
    return prizes_.size();
  }
  /**
   * <pre>
   * 奖品列表
   * </pre>
   *
   * <code>repeated .PrizeInfoVO prizes = 7;</code>
   */
  @Override
  public PrizeInfoVO getPrizes(int index) {
    return prizes_.get(index);
  }
  /**
   * <pre>
   * 奖品列表
   * </pre>
   *
   * <code>repeated .PrizeInfoVO prizes = 7;</code>
   */
  @Override
  public PrizeInfoVOOrBuilder getPrizesOrBuilder(
      int index) {
    return prizes_.get(index);
  }

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 initialized, 0 not initialized.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields and no nested checks, so the first call stores 1 and
    // every later call returns true at once.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order. Scalars equal to zero and empty lists are skipped,
    // so a zero value and an absent one produce the same bytes and read back alike.
    if (response_ != null) {
      output.writeMessage(1, getResponse());
    }
    if (drawCount_ != 0) {
      output.writeInt32(2, drawCount_);
    }
    if (amount_ != 0L) {
      output.writeInt64(3, amount_);
    }
    if (startTime_ != 0L) {
      output.writeInt64(4, startTime_);
    }
    if (endTime_ != 0L) {
      output.writeInt64(5, endTime_);
    }
    // Each element is written as its own tag, length and message record with field number 6, so a
    // list of three marquees yields three records.
    for (int i = 0; i < marquees_.size(); i++) {
      output.writeMessage(6, marquees_.get(i));
    }
    for (int i = 0; i < prizes_.size(); i++) {
      output.writeMessage(7, prizes_.get(i));
    }
    // Unknown fields kept from parsing go last, so a message passed through this code does not
    // lose fields it does not know.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1 in the base class; the message is immutable, so the first computed
    // size is cached and reused.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (response_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getResponse());
    }
    // Example: drawCount_ = 5 costs one tag byte plus a one-byte varint, 2 bytes in all; a
    // negative int32 is sign-extended and costs 1 + 10 = 11 bytes.
    if (drawCount_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, drawCount_);
    }
    if (amount_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, amount_);
    }
    if (startTime_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(4, startTime_);
    }
    if (endTime_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(5, endTime_);
    }
    // Each element adds its tag, a length varint and the element's own serialized size.
    for (int i = 0; i < marquees_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(6, marquees_.get(i));
    }
    for (int i = 0; i < prizes_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(7, prizes_.get(i));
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
    // Objects of another type go to the base class comparison instead of returning false directly.
    if (!(obj instanceof GetRedPacketActivityInfoResponse)) {
      return super.equals(obj);
    }
    GetRedPacketActivityInfoResponse other = (GetRedPacketActivityInfoResponse) obj;

    // Presence of field 1 is compared first, so an unset response and one set to the default
    // BaseResponse are not equal even though getResponse returns equal values.
    if (hasResponse() != other.hasResponse()) return false;
    if (hasResponse()) {
      if (!getResponse()
          .equals(other.getResponse())) return false;
    }
    if (getDrawCount()
        != other.getDrawCount()) return false;
    if (getAmount()
        != other.getAmount()) return false;
    if (getStartTime()
        != other.getStartTime()) return false;
    if (getEndTime()
        != other.getEndTime()) return false;
    // List equality runs element by element in order, so the same marquees in another order make
    // the messages unequal.
    if (!getMarqueesList()
        .equals(other.getMarqueesList())) return false;
    if (!getPrizesList()
        .equals(other.getPrizesList())) return false;
    // Unknown fields take part, so two messages that differ only in unrecognized fields are not
    // equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed; the message is immutable, so a cached value stays valid. A hash
    // that really comes out as 0 is simply recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starting from the descriptor, each field mixes in its number times 37 and then its value
    // times 53; scalars are mixed even when zero, while the response and the lists only when
    // present or non-empty, matching equals.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasResponse()) {
      hash = (37 * hash) + RESPONSE_FIELD_NUMBER;
      hash = (53 * hash) + getResponse().hashCode();
    }
    hash = (37 * hash) + DRAW_COUNT_FIELD_NUMBER;
    hash = (53 * hash) + getDrawCount();
    hash = (37 * hash) + AMOUNT_FIELD_NUMBER;
    // hashLong folds the 64-bit value into an int by XORing its upper and lower halves, as
    // Long.hashCode does.
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getAmount());
    hash = (37 * hash) + START_TIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStartTime());
    hash = (37 * hash) + END_TIME_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getEndTime());
    if (getMarqueesCount() > 0) {
      hash = (37 * hash) + MARQUEES_FIELD_NUMBER;
      hash = (53 * hash) + getMarqueesList().hashCode();
    }
    if (getPrizesCount() > 0) {
      hash = (37 * hash) + PRIZES_FIELD_NUMBER;
      hash = (53 * hash) + getPrizesList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static GetRedPacketActivityInfoResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every byte array, ByteString and ByteBuffer form hands the bytes to PARSER; malformed input
    // raises InvalidProtocolBufferException. The initialization check the parser makes always
    // passes, since isInitialized always returns true.
    return PARSER.parseFrom(data);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Stream forms use parseWithIOException, so a plain I/O failure reaches the caller as
    // IOException rather than wrapped.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static GetRedPacketActivityInfoResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length prefix first, then exactly that many bytes as one message, pairing
    // with writeDelimitedTo on the writing side; it returns null when the stream is already at its
    // end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static GetRedPacketActivityInfoResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static GetRedPacketActivityInfoResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance takes the fast path in toBuilder, so this returns an empty Builder
    // without copying anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GetRedPacketActivityInfoResponse prototype) {
    // Starts empty and merges the prototype in, so its lists are shared by the Builder until first
    // modified.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // A non-default message is copied through mergeFrom; skipping zero scalars there still gives
    // an exact copy, since a fresh Builder starts at zero.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A Builder with a parent reports its changes to that parent through onChanged, which is how
    // edits reach an enclosing builder when this message is nested.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**  红包活动信息 响应 */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      GetRedPacketActivityInfoResponseOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return Cmd.internal_static_GetRedPacketActivityInfoResponse_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_GetRedPacketActivityInfoResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              GetRedPacketActivityInfoResponse.class, Builder.class);
    }

    private Builder() {
      // Creates the list field builders eagerly only when the runtime's alwaysUseFieldBuilders
      // flag is set; otherwise plain lists are used until a nested builder is asked for.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getMarqueesFieldBuilder();
        getPrizesFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      // Both branches drop the stored response, and the single-field builder is discarded too, so
      // a later getResponseBuilder starts from a fresh one.
      if (responseBuilder_ == null) {
        response_ = null;
      } else {
        response_ = null;
        responseBuilder_ = null;
      }
      drawCount_ = 0;

      amount_ = 0L;

      startTime_ = 0L;

      endTime_ = 0L;

      // Without a field builder the list goes back to the shared empty list and its owned bit is
      // cleared; with one, the field builder is emptied but kept.
      if (marqueesBuilder_ == null) {
        marquees_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        marqueesBuilder_.clear();
      }
      if (prizesBuilder_ == null) {
        prizes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        prizesBuilder_.clear();
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_GetRedPacketActivityInfoResponse_descriptor;
    }

    @Override
    public GetRedPacketActivityInfoResponse getDefaultInstanceForType() {
      return GetRedPacketActivityInfoResponse.getDefaultInstance();
    }

    @Override
    public GetRedPacketActivityInfoResponse build() {
      // buildPartial does the work; the check below cannot fail here, because isInitialized always
      // returns true.
      GetRedPacketActivityInfoResponse result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public GetRedPacketActivityInfoResponse buildPartial() {
      // The message constructor copies nothing; every field is assigned below.
      GetRedPacketActivityInfoResponse result = new GetRedPacketActivityInfoResponse(this);
      if (responseBuilder_ == null) {
        // A response held directly is shared with the result; one held in a field builder is built
        // into a message first.
        result.response_ = response_;
      } else {
        result.response_ = responseBuilder_.build();
      }
      result.drawCount_ = drawCount_;
      result.amount_ = amount_;
      result.startTime_ = startTime_;
      result.endTime_ = endTime_;
      if (marqueesBuilder_ == null) {
        // Wrapping the list and clearing its owned bit hands it to the result; any later change on
        // this Builder goes through ensureMarqueesIsMutable, which copies first. Example: add two
        // marquees, build, add a third: the built message keeps two, the Builder has three.
        if (((bitField0_ & 0x00000001) != 0)) {
          marquees_ = java.util.Collections.unmodifiableList(marquees_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.marquees_ = marquees_;
      } else {
        result.marquees_ = marqueesBuilder_.build();
      }
      if (prizesBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          prizes_ = java.util.Collections.unmodifiableList(prizes_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.prizes_ = prizes_;
      } else {
        result.prizes_ = prizesBuilder_.build();
      }
      // Tells the base class that a message was built from the current state.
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
      // This and the neighbouring overrides only call the base class, narrowing the return type to
      // Builder for chaining.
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
      // A message of this same type takes the typed merge below; any other Message goes through
      // the base class's reflective merge by descriptor.
      if (other instanceof GetRedPacketActivityInfoResponse) {
        return mergeFrom((GetRedPacketActivityInfoResponse)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(GetRedPacketActivityInfoResponse other) {
      // Merging the default instance changes nothing, so the method returns at once.
      if (other == GetRedPacketActivityInfoResponse.getDefaultInstance()) return this;
      // The response merges field by field into any existing one instead of replacing it.
      if (other.hasResponse()) {
        mergeResponse(other.getResponse());
      }
      // Scalars are copied only when non-zero, so a zero in other never overwrites a value set
      // here. Example: this has drawCount 3, other has 0, and the result keeps 3.
      if (other.getDrawCount() != 0) {
        setDrawCount(other.getDrawCount());
      }
      if (other.getAmount() != 0L) {
        setAmount(other.getAmount());
      }
      if (other.getStartTime() != 0L) {
        setStartTime(other.getStartTime());
      }
      if (other.getEndTime() != 0L) {
        setEndTime(other.getEndTime());
      }
      if (marqueesBuilder_ == null) {
        if (!other.marquees_.isEmpty()) {
          // When this list is empty it simply shares other's list and clears the owned bit, so the
          // first later change copies it; otherwise other's elements are appended after the
          // existing ones.
          if (marquees_.isEmpty()) {
            marquees_ = other.marquees_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureMarqueesIsMutable();
            marquees_.addAll(other.marquees_);
          }
          onChanged();
        }
      } else {
        if (!other.marquees_.isEmpty()) {
          // An empty field builder is disposed of and replaced by other's list, then recreated
          // only if the alwaysUseFieldBuilders flag is set; a non-empty field builder appends the
          // elements.
          if (marqueesBuilder_.isEmpty()) {
            marqueesBuilder_.dispose();
            marqueesBuilder_ = null;
            marquees_ = other.marquees_;
            bitField0_ = (bitField0_ & ~0x00000001);
            marqueesBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getMarqueesFieldBuilder() : null;
          } else {
            marqueesBuilder_.addAllMessages(other.marquees_);
          }
        }
      }
      if (prizesBuilder_ == null) {
        if (!other.prizes_.isEmpty()) {
          if (prizes_.isEmpty()) {
            prizes_ = other.prizes_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensurePrizesIsMutable();
            prizes_.addAll(other.prizes_);
          }
          onChanged();
        }
      } else {
        if (!other.prizes_.isEmpty()) {
          if (prizesBuilder_.isEmpty()) {
            prizesBuilder_.dispose();
            prizesBuilder_ = null;
            prizes_ = other.prizes_;
            bitField0_ = (bitField0_ & ~0x00000002);
            prizesBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getPrizesFieldBuilder() : null;
          } else {
            prizesBuilder_.addAllMessages(other.prizes_);
          }
        }
      }
      // Unknown fields of other are merged into this Builder's set, so they carry over into the
      // next built message.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No required fields exist, so the Builder can be built in any state.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Parses a whole message first and merges it afterwards, so fields already in this Builder
      // follow mergeFrom's rules instead of being reset.
      GetRedPacketActivityInfoResponse parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On a parse error, the fields read so far are taken from the exception and still merged
        // in the finally block; the error is then rethrown, unwrapped to its IOException cause
        // when it has one.
        parsedMessage = (GetRedPacketActivityInfoResponse) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means marquees_ is a private ArrayList this Builder may change in place; bit 0x2
     * means the same for prizes_. A clear bit means the list may be shared and must be copied
     * before any change.
     */
    private int bitField0_;

    /**
     * response_ and responseBuilder_ are used one at a time: once the field builder exists,
     * response_ is null and the field builder holds the value.
     */
    private BaseResponse response_;
    private SingleFieldBuilderV3<
        BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder> responseBuilder_;
    /**
     * <code>.BaseResponse response = 1;</code>
     * @return Whether the response field is set.
     */
    public boolean hasResponse() {
      // Counts as present as soon as a field builder exists, so calling getResponseBuilder alone
      // marks field 1 as set.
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
      if (responseBuilder_ == null) {
        // null is rejected here instead of being taken to mean unset; clearResponse is the way to
        // unset the field.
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
        // The passed builder is built now, so later changes to it do not reach this Builder.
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
      if (responseBuilder_ == null) {
        // An existing value is combined with the new one through BaseResponse's own mergeFrom;
        // with no existing value, the new one is stored as it is.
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

      // onChanged runs here because the caller receives a mutable nested builder whose later edits
      // this Builder cannot observe directly.
      onChanged();
      return getResponseFieldBuilder().getBuilder();
    }
    /**
     * <code>.BaseResponse response = 1;</code>
     */
    public BaseResponseOrBuilder getResponseOrBuilder() {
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
      if (responseBuilder_ == null) {
        // Seeds the field builder with the current value, or the default BaseResponse when unset,
        // then clears response_ so the field builder becomes the only holder of the value.
        responseBuilder_ = new SingleFieldBuilderV3<
            BaseResponse, BaseResponse.Builder, BaseResponseOrBuilder>(
                getResponse(),
                getParentForChildren(),
                isClean());
        response_ = null;
      }
      return responseBuilder_;
    }

    private int drawCount_ ;
    /**
     * <pre>
     * 剩余抽奖次数
     * </pre>
     *
     * <code>int32 draw_count = 2;</code>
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
     * <code>int32 draw_count = 2;</code>
     * @param value The drawCount to set.
     * @return This builder for chaining.
     */
    public Builder setDrawCount(int value) {

      // Any int is accepted with no range check; 0 is not written by writeTo, so it reads back the
      // same as unset.
      drawCount_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 剩余抽奖次数
     * </pre>
     *
     * <code>int32 draw_count = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearDrawCount() {

      drawCount_ = 0;
      onChanged();
      return this;
    }

    private long amount_ ;
    /**
     * <pre>
     * 总金额
     * </pre>
     *
     * <code>int64 amount = 3;</code>
     * @return The amount.
     */
    @Override
    public long getAmount() {
      return amount_;
    }
    /**
     * <pre>
     * 总金额
     * </pre>
     *
     * <code>int64 amount = 3;</code>
     * @param value The amount to set.
     * @return This builder for chaining.
     */
    public Builder setAmount(long value) {

      // Any long is accepted, negatives included; as with the other scalars, 0 is skipped on the
      // wire.
      amount_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 总金额
     * </pre>
     *
     * <code>int64 amount = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAmount() {

      amount_ = 0L;
      onChanged();
      return this;
    }

    private long startTime_ ;
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     * @return The startTime.
     */
    @Override
    public long getStartTime() {
      return startTime_;
    }
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     * @param value The startTime to set.
     * @return This builder for chaining.
     */
    public Builder setStartTime(long value) {

      startTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 开始时间
     * </pre>
     *
     * <code>int64 start_time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartTime() {

      startTime_ = 0L;
      onChanged();
      return this;
    }

    private long endTime_ ;
    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     * @return The endTime.
     */
    @Override
    public long getEndTime() {
      return endTime_;
    }
    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     * @param value The endTime to set.
     * @return This builder for chaining.
     */
    public Builder setEndTime(long value) {

      endTime_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 结束时间
     * </pre>
     *
     * <code>int64 end_time = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndTime() {

      endTime_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list with bit 0x1 clear, so the first change allocates
     * a private ArrayList.
     */
    private List<Marquee> marquees_ =
      java.util.Collections.emptyList();
    private void ensureMarqueesIsMutable() {
      // Copies the current contents into a new ArrayList only while the owned bit is clear; once
      // it is set, later calls do nothing. This keeps lists shared with built messages or other
      // Builders from being changed.
      if (!((bitField0_ & 0x00000001) != 0)) {
        marquees_ = new java.util.ArrayList<Marquee>(marquees_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * When non-null, this field builder holds the elements and marquees_ is null, which is why
     * every accessor below checks it first.
     */
    private RepeatedFieldBuilderV3<
        Marquee, Marquee.Builder, MarqueeOrBuilder> marqueesBuilder_;

    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public List<Marquee> getMarqueesList() {
      if (marqueesBuilder_ == null) {
        // A read-only view, so callers cannot change the Builder's list through it.
        return java.util.Collections.unmodifiableList(marquees_);
      } else {
        return marqueesBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public int getMarqueesCount() {
      if (marqueesBuilder_ == null) {
        return marquees_.size();
      } else {
        return marqueesBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Marquee getMarquees(int index) {
      if (marqueesBuilder_ == null) {
        return marquees_.get(index);
      } else {
        return marqueesBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder setMarquees(
        int index, Marquee value) {
      if (marqueesBuilder_ == null) {
        // null elements are refused on the plain-list path before the list is copied, so a refused
        // call leaves the Builder as it was.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMarqueesIsMutable();
        // List.set throws IndexOutOfBoundsException unless index lies between 0 and count minus 1.
        marquees_.set(index, value);
        onChanged();
      } else {
        marqueesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder setMarquees(
        int index, Marquee.Builder builderForValue) {
      if (marqueesBuilder_ == null) {
        ensureMarqueesIsMutable();
        marquees_.set(index, builderForValue.build());
        onChanged();
      } else {
        marqueesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder addMarquees(Marquee value) {
      if (marqueesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMarqueesIsMutable();
        marquees_.add(value);
        onChanged();
      } else {
        marqueesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder addMarquees(
        int index, Marquee value) {
      if (marqueesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureMarqueesIsMutable();
        // Inserting shifts later elements up by one; an index equal to the count appends.
        marquees_.add(index, value);
        onChanged();
      } else {
        marqueesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder addMarquees(
        Marquee.Builder builderForValue) {
      if (marqueesBuilder_ == null) {
        ensureMarqueesIsMutable();
        marquees_.add(builderForValue.build());
        onChanged();
      } else {
        marqueesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder addMarquees(
        int index, Marquee.Builder builderForValue) {
      if (marqueesBuilder_ == null) {
        ensureMarqueesIsMutable();
        marquees_.add(index, builderForValue.build());
        onChanged();
      } else {
        marqueesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder addAllMarquees(
        Iterable<? extends Marquee> values) {
      if (marqueesBuilder_ == null) {
        ensureMarqueesIsMutable();
        // Appends every element of values, in iteration order, after the current ones.
        AbstractMessageLite.Builder.addAll(
            values, marquees_);
        onChanged();
      } else {
        marqueesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder clearMarquees() {
      if (marqueesBuilder_ == null) {
        // Returns to the shared empty list instead of clearing in place, which would change a list
        // that a built message may share.
        marquees_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        marqueesBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Builder removeMarquees(int index) {
      if (marqueesBuilder_ == null) {
        ensureMarqueesIsMutable();
        // Removing shifts later elements down by one.
        marquees_.remove(index);
        onChanged();
      } else {
        marqueesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Marquee.Builder getMarqueesBuilder(
        int index) {
      // Switches the field over to the field builder for good, so later reads of this Builder go
      // through marqueesBuilder_.
      return getMarqueesFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public MarqueeOrBuilder getMarqueesOrBuilder(
        int index) {
      if (marqueesBuilder_ == null) {
        return marquees_.get(index);
      } else {
        return marqueesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public List<? extends MarqueeOrBuilder>
         getMarqueesOrBuilderList() {
      if (marqueesBuilder_ != null) {
        return marqueesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(marquees_);
      }
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Marquee.Builder addMarqueesBuilder() {
      // Appends a default Marquee and returns its builder; edits made through it appear in the
      // next built message.
      return getMarqueesFieldBuilder().addBuilder(
          Marquee.getDefaultInstance());
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public Marquee.Builder addMarqueesBuilder(
        int index) {
      return getMarqueesFieldBuilder().addBuilder(
          index, Marquee.getDefaultInstance());
    }
    /**
     * <pre>
     * 跑马灯数据
     * </pre>
     *
     * <code>repeated .Marquee marquees = 6;</code>
     */
    public List<Marquee.Builder>
         getMarqueesBuilderList() {
      return getMarqueesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        Marquee, Marquee.Builder, MarqueeOrBuilder>
        getMarqueesFieldBuilder() {
      if (marqueesBuilder_ == null) {
        // The owned bit tells the field builder whether it may change the passed list in place or
        // must copy it first.
        marqueesBuilder_ = new RepeatedFieldBuilderV3<
            Marquee, Marquee.Builder, MarqueeOrBuilder>(
                marquees_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // Cleared so the field builder is the only holder of the elements from now on.
        marquees_ = null;
      }
      return marqueesBuilder_;
    }

    /**
     * Mirrors marquees_ using bit 0x2 of bitField0_; the copy-before-change, sharing and field
     * builder rules of that list hold here too.
     */
    private List<PrizeInfoVO> prizes_ =
      java.util.Collections.emptyList();
    private void ensurePrizesIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        prizes_ = new java.util.ArrayList<PrizeInfoVO>(prizes_);
        bitField0_ |= 0x00000002;
       }
    }

    private RepeatedFieldBuilderV3<
        PrizeInfoVO, PrizeInfoVO.Builder, PrizeInfoVOOrBuilder> prizesBuilder_;

    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public List<PrizeInfoVO> getPrizesList() {
      if (prizesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(prizes_);
      } else {
        return prizesBuilder_.getMessageList();
      }
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public int getPrizesCount() {
      if (prizesBuilder_ == null) {
        return prizes_.size();
      } else {
        return prizesBuilder_.getCount();
      }
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public PrizeInfoVO getPrizes(int index) {
      if (prizesBuilder_ == null) {
        return prizes_.get(index);
      } else {
        return prizesBuilder_.getMessage(index);
      }
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder setPrizes(
        int index, PrizeInfoVO value) {
      if (prizesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrizesIsMutable();
        prizes_.set(index, value);
        onChanged();
      } else {
        prizesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder setPrizes(
        int index, PrizeInfoVO.Builder builderForValue) {
      if (prizesBuilder_ == null) {
        ensurePrizesIsMutable();
        prizes_.set(index, builderForValue.build());
        onChanged();
      } else {
        prizesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder addPrizes(PrizeInfoVO value) {
      if (prizesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrizesIsMutable();
        prizes_.add(value);
        onChanged();
      } else {
        prizesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder addPrizes(
        int index, PrizeInfoVO value) {
      if (prizesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensurePrizesIsMutable();
        prizes_.add(index, value);
        onChanged();
      } else {
        prizesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder addPrizes(
        PrizeInfoVO.Builder builderForValue) {
      if (prizesBuilder_ == null) {
        ensurePrizesIsMutable();
        prizes_.add(builderForValue.build());
        onChanged();
      } else {
        prizesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder addPrizes(
        int index, PrizeInfoVO.Builder builderForValue) {
      if (prizesBuilder_ == null) {
        ensurePrizesIsMutable();
        prizes_.add(index, builderForValue.build());
        onChanged();
      } else {
        prizesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder addAllPrizes(
        Iterable<? extends PrizeInfoVO> values) {
      if (prizesBuilder_ == null) {
        ensurePrizesIsMutable();
        // values may be any Iterable and is walked once, its elements appended after the existing
        // prizes.
        AbstractMessageLite.Builder.addAll(
            values, prizes_);
        onChanged();
      } else {
        prizesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder clearPrizes() {
      if (prizesBuilder_ == null) {
        prizes_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        prizesBuilder_.clear();
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public Builder removePrizes(int index) {
      if (prizesBuilder_ == null) {
        ensurePrizesIsMutable();
        prizes_.remove(index);
        onChanged();
      } else {
        prizesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public PrizeInfoVO.Builder getPrizesBuilder(
        int index) {
      return getPrizesFieldBuilder().getBuilder(index);
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public PrizeInfoVOOrBuilder getPrizesOrBuilder(
        int index) {
      if (prizesBuilder_ == null) {
        return prizes_.get(index);
      } else {
        return prizesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public List<? extends PrizeInfoVOOrBuilder>
         getPrizesOrBuilderList() {
      if (prizesBuilder_ != null) {
        return prizesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(prizes_);
      }
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public PrizeInfoVO.Builder addPrizesBuilder() {
      return getPrizesFieldBuilder().addBuilder(
          PrizeInfoVO.getDefaultInstance());
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public PrizeInfoVO.Builder addPrizesBuilder(
        int index) {
      // Inserts a default PrizeInfoVO at index, shifting later prizes up, and returns the builder
      // for the new element.
      return getPrizesFieldBuilder().addBuilder(
          index, PrizeInfoVO.getDefaultInstance());
    }
    /**
     * <pre>
     * 奖品列表
     * </pre>
     *
     * <code>repeated .PrizeInfoVO prizes = 7;</code>
     */
    public List<PrizeInfoVO.Builder>
         getPrizesBuilderList() {
      return getPrizesFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        PrizeInfoVO, PrizeInfoVO.Builder, PrizeInfoVOOrBuilder>
        getPrizesFieldBuilder() {
      if (prizesBuilder_ == null) {
        prizesBuilder_ = new RepeatedFieldBuilderV3<
            PrizeInfoVO, PrizeInfoVO.Builder, PrizeInfoVOOrBuilder>(
                prizes_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        // Cleared so prizesBuilder_ alone holds the prizes from now on.
        prizes_ = null;
      }
      return prizesBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Both unknown field methods only delegate to the base class, returning Builder for
      // chaining.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared empty message with every scalar zero, no response and empty lists; getDefaultInstance
   * and newBuilder use this single object.
   */
  private static final GetRedPacketActivityInfoResponse DEFAULT_INSTANCE;
  static {
    // Created in the static initializer, so it exists before any getDefaultInstance or newBuilder
    // call.
    DEFAULT_INSTANCE = new GetRedPacketActivityInfoResponse();
  }

  public static GetRedPacketActivityInfoResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<GetRedPacketActivityInfoResponse>
      PARSER = new AbstractParser<GetRedPacketActivityInfoResponse>() {
    @Override
    public GetRedPacketActivityInfoResponse parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // parsePartialFrom makes no initialization check itself; the parseFrom methods of
      // AbstractParser add that check after this returns.
      return new GetRedPacketActivityInfoResponse(input, extensionRegistry);
    }
  };

  public static Parser<GetRedPacketActivityInfoResponse> parser() {
    return PARSER;
  }

  @Override
  public Parser<GetRedPacketActivityInfoResponse> getParserForType() {
    return PARSER;
  }

  @Override
  public GetRedPacketActivityInfoResponse getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
