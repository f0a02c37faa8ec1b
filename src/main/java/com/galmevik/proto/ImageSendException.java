/*
 * Holds one immutable record of eleven scalar values: five booleans, five unsigned 32-bit numbers
 * and one byte string, each with a fixed field number. Bytes enter through the static parseFrom
 * overloads, which hand off to PARSER, which runs the private stream constructor that reads tags
 * one by one into the fields. New values are set on the nested Builder, and buildPartial copies
 * them into a fresh instance. writeTo and getSerializedSize emit only fields that differ from
 * false, 0 or empty, plus any unknown fields kept from parsing. DEFAULT_INSTANCE is shared by
 * newBuilder, toBuilder and mergeFrom, and size, hash and initialization results are cached on
 * each instance.
 */
package com.galmevik.proto;

import com.google.protobuf.AbstractParser;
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

/**
 * Protobuf type {@code ImageSendException}
 */
public final class ImageSendException extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:ImageSendException)
    ImageSendExceptionOrBuilder {
/**
 * Fixed Java serialization version id for this class.
 */
private static final long serialVersionUID = 0L;
  // Use ImageSendException.newBuilder() to construct.
  private ImageSendException(GeneratedMessageV3.Builder<?> builder) {
    // The parent constructor takes the builder's unknown fields. The eleven scalar fields are
    // copied afterwards, in Builder.buildPartial.
    super(builder);
  }
  private ImageSendException() {
    // Only the byte-string field needs an explicit default. The primitives already start as false
    // or 0, but a null reference here would fail at the isEmpty() call in writeTo and
    // getSerializedSize.
    appLogReportDataId_ = com.google.protobuf.ByteString.EMPTY;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Returns a new instance holding every default value. The parameter type only limits which
    // code can call this method.
    return new ImageSendException();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds tags that the parser did not match to a known field. writeTo writes them back out, so
    // unknown data survives a parse-and-write round trip.
    return this.unknownFields;
  }
  private ImageSendException(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Runs the no-arg constructor first, so any field missing from the input keeps its default of
    // false, 0 or EMPTY.
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag is the field number shifted left three bits, ORed with the wire type. readTag
        // returns 0 at the end of input.
        int tag = input.readTag();
        switch (tag) {
          // Tag 0 means the input ran out, so the loop ends normally.
          case 0:
            done = true;
            break;
          // 8 = (1 << 3) | 0, which is field 1 with the varint wire type. Cases 16 to 80 follow
          // the same rule for fields 2 to 10.
          case 8: {

            // If the same field appears more than once, each read overwrites the previous value,
            // so the last occurrence wins.
            isStatic_ = input.readBool();
            break;
          }
          case 16: {

            isSecret_ = input.readBool();
            break;
          }
          case 24: {

            isOriginImage_ = input.readBool();
            break;
          }
          case 32: {

            // All 32 bits are kept in a Java int, so wire values above 2147483647 read back as
            // negative. For example, 4294967295 becomes -1.
            size_ = input.readUInt32();
            break;
          }
          case 40: {

            isTriggerCompression_ = input.readBool();
            break;
          }
          case 48: {

            duration_ = input.readUInt32();
            break;
          }
          case 56: {

            isBatch_ = input.readBool();
            break;
          }
          case 64: {

            perSendPicNum_ = input.readUInt32();
            break;
          }
          case 72: {

            perSendPicSizeSum_ = input.readUInt32();
            break;
          }
          case 80: {

            imageFrom_ = input.readUInt32();
            break;
          }
          // 90 = (11 << 3) | 2, which is field 11 with the length-delimited wire type. The field's
          // value is that many raw bytes.
          case 90: {

            appLogReportDataId_ = input.readBytes();
            break;
          }
          // Unmatched tags go here, including a known field number that arrives with a different
          // wire type. parseUnknownField stores them in unknownFields and returns false on an
          // end-group tag, which stops the loop.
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
      // Attaches the half-filled instance to the exception, so a caller can still get the fields
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Any other I/O error is wrapped as a protocol exception that carries the same partial
      // message.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so even the unfinished message attached to an exception
      // holds the unknown fields collected so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Comes from a static field of Cmd. The message and its Builder return the same descriptor
    // object.
    return Cmd.internal_static_ImageSendException_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and Builder on first use. Later calls
    // reuse the same table.
    return Cmd.internal_static_ImageSendException_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            ImageSendException.class, Builder.class);
  }

  /**
   * Each field-number constant matches the tag cases in the parser and the numbers passed to
   * writeTo. Changing one changes the wire format.
   */
  public static final int IS_STATIC_FIELD_NUMBER = 1;
  private boolean isStatic_;
  /**
   * <pre>
   * 是否是静态图
   * </pre>
   *
   * <code>bool is_static = 1;</code>
   * @return The isStatic.
   */
  @Override
  public boolean getIsStatic() {
    return isStatic_;
  }

  public static final int IS_SECRET_FIELD_NUMBER = 2;
  private boolean isSecret_;
  /**
   * <code>bool is_secret = 2;</code>
   * @return The isSecret.
   */
  @Override
  public boolean getIsSecret() {
    return isSecret_;
  }

  public static final int IS_ORIGIN_IMAGE_FIELD_NUMBER = 3;
  private boolean isOriginImage_;
  /**
   * <pre>
   * 是否是原图
   * </pre>
   *
   * <code>bool is_origin_image = 3;</code>
   * @return The isOriginImage.
   */
  @Override
  public boolean getIsOriginImage() {
    return isOriginImage_;
  }

  public static final int SIZE_FIELD_NUMBER = 4;
  /**
   * Holds an unsigned 32-bit value in a signed int, so getSize can return a negative number for
   * large wire values.
   */
  private int size_;
  /**
   * <pre>
   * 图片大小
   * </pre>
   *
   * <code>uint32 size = 4;</code>
   * @return The size.
   */
  @Override
  public int getSize() {
    return size_;
  }

  public static final int IS_TRIGGER_COMPRESSION_FIELD_NUMBER = 5;
  private boolean isTriggerCompression_;
  /**
   * <pre>
   * 发送前是否调用了压缩过程
   * </pre>
   *
   * <code>bool is_trigger_compression = 5;</code>
   * @return The isTriggerCompression.
   */
  @Override
  public boolean getIsTriggerCompression() {
    return isTriggerCompression_;
  }

  public static final int DURATION_FIELD_NUMBER = 6;
  private int duration_;
  /**
   * <pre>
   * 发送图片耗时
   * </pre>
   *
   * <code>uint32 duration = 6;</code>
   * @return The duration.
   */
  @Override
  public int getDuration() {
    return duration_;
  }

  public static final int IS_BATCH_FIELD_NUMBER = 7;
  private boolean isBatch_;
  /**
   * <pre>
   * 是否是批量发送
   * </pre>
   *
   * <code>bool is_batch = 7;</code>
   * @return The isBatch.
   */
  @Override
  public boolean getIsBatch() {
    return isBatch_;
  }

  public static final int PER_SEND_PIC_NUM_FIELD_NUMBER = 8;
  private int perSendPicNum_;
  /**
   * <pre>
   * 一次批量发送的图片数量
   * </pre>
   *
   * <code>uint32 per_send_pic_num = 8;</code>
   * @return The perSendPicNum.
   */
  @Override
  public int getPerSendPicNum() {
    return perSendPicNum_;
  }

  public static final int PER_SEND_PIC_SIZE_SUM_FIELD_NUMBER = 9;
  private int perSendPicSizeSum_;
  /**
   * <pre>
   * 一次批量发送的图片总大小
   * </pre>
   *
   * <code>uint32 per_send_pic_size_sum = 9;</code>
   * @return The perSendPicSizeSum.
   */
  @Override
  public int getPerSendPicSizeSum() {
    return perSendPicSizeSum_;
  }

  public static final int IMAGE_FROM_FIELD_NUMBER = 10;
  private int imageFrom_;
  /**
   * <pre>
   * 图片来源
   * </pre>
   *
   * <code>uint32 image_from = 10;</code>
   * @return The imageFrom.
   */
  @Override
  public int getImageFrom() {
    return imageFrom_;
  }

  public static final int APP_LOG_REPORT_DATA_ID_FIELD_NUMBER = 11;
  /**
   * Never null on a built instance. The constructor sets EMPTY, the parser uses readBytes, and the
   * Builder setter rejects null.
   */
  private com.google.protobuf.ByteString appLogReportDataId_;
  /**
   * <pre>
   * 关联id
   * </pre>
   *
   * <code>bytes app_log_report_data_id = 11;</code>
   * @return The appLogReportDataId.
   */
  @Override
  public com.google.protobuf.ByteString getAppLogReportDataId() {
    return appLogReportDataId_;
  }

  /**
   * Caches the result of isInitialized: -1 means not yet computed and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // There are no required fields, so the first call stores 1 and every later call returns true
    // from the cache.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields still at their default (false, 0 or empty) are skipped, and a reader fills them back
    // in as defaults. The output goes in ascending field-number order.
    if (isStatic_ != false) {
      output.writeBool(1, isStatic_);
    }
    if (isSecret_ != false) {
      output.writeBool(2, isSecret_);
    }
    if (isOriginImage_ != false) {
      output.writeBool(3, isOriginImage_);
    }
    if (size_ != 0) {
      output.writeUInt32(4, size_);
    }
    if (isTriggerCompression_ != false) {
      output.writeBool(5, isTriggerCompression_);
    }
    if (duration_ != 0) {
      output.writeUInt32(6, duration_);
    }
    if (isBatch_ != false) {
      output.writeBool(7, isBatch_);
    }
    if (perSendPicNum_ != 0) {
      output.writeUInt32(8, perSendPicNum_);
    }
    if (perSendPicSizeSum_ != 0) {
      output.writeUInt32(9, perSendPicSizeSum_);
    }
    if (imageFrom_ != 0) {
      output.writeUInt32(10, imageFrom_);
    }
    // An empty byte string writes nothing, so after parsing, the field reads back as EMPTY.
    if (!appLogReportDataId_.isEmpty()) {
      output.writeBytes(11, appLogReportDataId_);
    }
    // Unknown fields are appended after the known ones, so data this class cannot read is passed
    // along unchanged.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not computed yet. The cache stays valid because a built instance's fields do not
    // change afterwards.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (isStatic_ != false) {
      // A true boolean in field 1 costs one tag byte plus one value byte, so 2 bytes in total.
      size += CodedOutputStream
        .computeBoolSize(1, isStatic_);
    }
    if (isSecret_ != false) {
      size += CodedOutputStream
        .computeBoolSize(2, isSecret_);
    }
    if (isOriginImage_ != false) {
      size += CodedOutputStream
        .computeBoolSize(3, isOriginImage_);
    }
    if (size_ != 0) {
      // A varint carries 7 bits per byte. size_ = 300 needs 9 bits, so it takes 2 bytes, plus 1
      // tag byte, for 3 in total. A negative int is counted as unsigned and takes 5 value bytes.
      size += CodedOutputStream
        .computeUInt32Size(4, size_);
    }
    if (isTriggerCompression_ != false) {
      size += CodedOutputStream
        .computeBoolSize(5, isTriggerCompression_);
    }
    if (duration_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(6, duration_);
    }
    if (isBatch_ != false) {
      size += CodedOutputStream
        .computeBoolSize(7, isBatch_);
    }
    if (perSendPicNum_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(8, perSendPicNum_);
    }
    if (perSendPicSizeSum_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(9, perSendPicSizeSum_);
    }
    if (imageFrom_ != 0) {
      size += CodedOutputStream
        .computeUInt32Size(10, imageFrom_);
    }
    if (!appLogReportDataId_.isEmpty()) {
      // Counts the tag, a varint length and the bytes themselves. A 3-byte id costs 1 + 1 + 3 = 5
      // bytes.
      size += CodedOutputStream
        .computeBytesSize(11, appLogReportDataId_);
    }
    // Unknown fields count toward the size, so the total matches exactly what writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // A quick exit when both references point to the same instance.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof ImageSendException)) {
      // Any object that is not an ImageSendException is handed to the parent implementation.
      return super.equals(obj);
    }
    ImageSendException other = (ImageSendException) obj;

    if (getIsStatic()
        != other.getIsStatic()) return false;
    if (getIsSecret()
        != other.getIsSecret()) return false;
    if (getIsOriginImage()
        != other.getIsOriginImage()) return false;
    if (getSize()
        != other.getSize()) return false;
    if (getIsTriggerCompression()
        != other.getIsTriggerCompression()) return false;
    if (getDuration()
        != other.getDuration()) return false;
    if (getIsBatch()
        != other.getIsBatch()) return false;
    if (getPerSendPicNum()
        != other.getPerSendPicNum()) return false;
    if (getPerSendPicSizeSum()
        != other.getPerSendPicSizeSum()) return false;
    if (getImageFrom()
        != other.getImageFrom()) return false;
    // ByteString.equals compares contents, not references.
    if (!getAppLogReportDataId()
        .equals(other.getAppLogReportDataId())) return false;
    // Unknown fields also take part, so two messages with the same known values but different
    // unparsed data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 stands for "not computed". A hash that really comes out as 0 is recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor makes other message types that hold the same values hash
    // differently.
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field adds its number and then its value, using the same fields that equals compares,
    // so equal messages get equal hashes.
    hash = (37 * hash) + IS_STATIC_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsStatic());
    hash = (37 * hash) + IS_SECRET_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsSecret());
    hash = (37 * hash) + IS_ORIGIN_IMAGE_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsOriginImage());
    hash = (37 * hash) + SIZE_FIELD_NUMBER;
    hash = (53 * hash) + getSize();
    hash = (37 * hash) + IS_TRIGGER_COMPRESSION_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsTriggerCompression());
    hash = (37 * hash) + DURATION_FIELD_NUMBER;
    hash = (53 * hash) + getDuration();
    hash = (37 * hash) + IS_BATCH_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsBatch());
    hash = (37 * hash) + PER_SEND_PIC_NUM_FIELD_NUMBER;
    hash = (53 * hash) + getPerSendPicNum();
    hash = (37 * hash) + PER_SEND_PIC_SIZE_SUM_FIELD_NUMBER;
    hash = (53 * hash) + getPerSendPicSizeSum();
    hash = (37 * hash) + IMAGE_FROM_FIELD_NUMBER;
    hash = (53 * hash) + getImageFrom();
    hash = (37 * hash) + APP_LOG_REPORT_DATA_ID_FIELD_NUMBER;
    hash = (53 * hash) + getAppLogReportDataId().hashCode();
    // Unknown fields are included to match equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static ImageSendException parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // The ByteBuffer, ByteString and byte[] overloads report malformed input as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static ImageSendException parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ImageSendException parseFrom(
      com.google.protobuf.ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ImageSendException parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ImageSendException parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static ImageSendException parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static ImageSendException parseFrom(java.io.InputStream input)
      throws IOException {
    // Stream overloads report failures as IOException, unwrapping the protocol exception when the
    // underlying cause was an I/O error.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ImageSendException parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static ImageSendException parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can be
    // read back to back from one stream. It returns null if the stream is already at its end.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static ImageSendException parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static ImageSendException parseFrom(
      CodedInputStream input)
      throws IOException {
    // The CodedInputStream overloads read until the stream's end or an end-group tag.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static ImageSendException parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance goes through toBuilder's shortcut and yields a plain Builder with every
    // default value.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(ImageSendException prototype) {
    // The builder starts at the defaults, so merging copies every non-default value of the
    // prototype, giving an equal copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge step is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    // A builder tied to a parent builder is reported to that parent when it changes.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code ImageSendException}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:ImageSendException)
      ImageSendExceptionOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // The same descriptor the message class returns, so reflection sees one type.
      return Cmd.internal_static_ImageSendException_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_ImageSendException_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ImageSendException.class, Builder.class);
    }

    // Construct using com.galmevik.proto.ImageSendException.newBuilder()
    private Builder() {
      // There are no message-typed fields, so no nested builders are created here.
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear() drops the unknown fields. The lines after it reset each field to the value
      // the message's no-arg constructor gives.
      super.clear();
      isStatic_ = false;

      isSecret_ = false;

      isOriginImage_ = false;

      size_ = 0;

      isTriggerCompression_ = false;

      duration_ = 0;

      isBatch_ = false;

      perSendPicNum_ = 0;

      perSendPicSizeSum_ = 0;

      imageFrom_ = 0;

      appLogReportDataId_ = com.google.protobuf.ByteString.EMPTY;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_ImageSendException_descriptor;
    }

    @Override
    public ImageSendException getDefaultInstanceForType() {
      return ImageSendException.getDefaultInstance();
    }

    @Override
    public ImageSendException build() {
      // isInitialized on the message always returns true for this type, so build never throws here
      // and gives the same result as buildPartial.
      ImageSendException result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public ImageSendException buildPartial() {
      // The constructor takes the unknown fields, and each field is then copied across. Primitives
      // are copied and ByteString is immutable, so later builder changes do not reach the result.
      ImageSendException result = new ImageSendException(this);
      result.isStatic_ = isStatic_;
      result.isSecret_ = isSecret_;
      result.isOriginImage_ = isOriginImage_;
      result.size_ = size_;
      result.isTriggerCompression_ = isTriggerCompression_;
      result.duration_ = duration_;
      result.isBatch_ = isBatch_;
      result.perSendPicNum_ = perSendPicNum_;
      result.perSendPicSizeSum_ = perSendPicSizeSum_;
      result.imageFrom_ = imageFrom_;
      result.appLogReportDataId_ = appLogReportDataId_;
      // Marks the builder as built, so a parent builder is notified on the next change.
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
      // A message of this same type uses the typed merge below. Any other message type goes
      // through the parent's reflective merge.
      if (other instanceof ImageSendException) {
        return mergeFrom((ImageSendException)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(ImageSendException other) {
      // The default instance holds only default values, so nothing would change and the method
      // returns early.
      if (other == ImageSendException.getDefaultInstance()) return this;
      // Only non-default values overwrite. For example, if this builder has size 5 and other has
      // size 0, size stays 5; if other has size 7, it becomes 7. Merging never resets a field to
      // false or 0.
      if (other.getIsStatic() != false) {
        setIsStatic(other.getIsStatic());
      }
      if (other.getIsSecret() != false) {
        setIsSecret(other.getIsSecret());
      }
      if (other.getIsOriginImage() != false) {
        setIsOriginImage(other.getIsOriginImage());
      }
      if (other.getSize() != 0) {
        setSize(other.getSize());
      }
      if (other.getIsTriggerCompression() != false) {
        setIsTriggerCompression(other.getIsTriggerCompression());
      }
      if (other.getDuration() != 0) {
        setDuration(other.getDuration());
      }
      if (other.getIsBatch() != false) {
        setIsBatch(other.getIsBatch());
      }
      if (other.getPerSendPicNum() != 0) {
        setPerSendPicNum(other.getPerSendPicNum());
      }
      if (other.getPerSendPicSizeSum() != 0) {
        setPerSendPicSizeSum(other.getPerSendPicSizeSum());
      }
      if (other.getImageFrom() != 0) {
        setImageFrom(other.getImageFrom());
      }
      if (other.getAppLogReportDataId() != com.google.protobuf.ByteString.EMPTY) {
        setAppLogReportDataId(other.getAppLogReportDataId());
      }
      // The other message's unknown fields are merged into this builder's, and onChanged then
      // notifies any parent builder.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // There are no required fields, so a builder is complete in any state.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      ImageSendException parsedMessage = null;
      try {
        // Runs the stream constructor through PARSER without checking initialization.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the fields read before the error are still merged in by the finally block
        // before the exception leaves. The builder can therefore hold partial data after the call
        // throws.
        parsedMessage = (ImageSendException) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      // Reached only on success. The finally block has already merged the parsed message by then.
      return this;
    }

    private boolean isStatic_ ;
    /**
     * <pre>
     * 是否是静态图
     * </pre>
     *
     * <code>bool is_static = 1;</code>
     * @return The isStatic.
     */
    @Override
    public boolean getIsStatic() {
      return isStatic_;
    }
    /**
     * <pre>
     * 是否是静态图
     * </pre>
     *
     * <code>bool is_static = 1;</code>
     * @param value The isStatic to set.
     * @return This builder for chaining.
     */
    public Builder setIsStatic(boolean value) {
      
      // Any value is accepted, and false clears the field on the wire. onChanged notifies a parent
      // builder, if there is one.
      isStatic_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 是否是静态图
     * </pre>
     *
     * <code>bool is_static = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsStatic() {
      
      // Returns the field to its default, which writeTo then omits.
      isStatic_ = false;
      onChanged();
      return this;
    }

    private boolean isSecret_ ;
    /**
     * <code>bool is_secret = 2;</code>
     * @return The isSecret.
     */
    @Override
    public boolean getIsSecret() {
      return isSecret_;
    }
    /**
     * <code>bool is_secret = 2;</code>
     * @param value The isSecret to set.
     * @return This builder for chaining.
     */
    public Builder setIsSecret(boolean value) {
      
      isSecret_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool is_secret = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsSecret() {
      
      isSecret_ = false;
      onChanged();
      return this;
    }

    private boolean isOriginImage_ ;
    /**
     * <pre>
     * 是否是原图
     * </pre>
     *
     * <code>bool is_origin_image = 3;</code>
     * @return The isOriginImage.
     */
    @Override
    public boolean getIsOriginImage() {
      return isOriginImage_;
    }
    /**
     * <pre>
     * 是否是原图
     * </pre>
     *
     * <code>bool is_origin_image = 3;</code>
     * @param value The isOriginImage to set.
     * @return This builder for chaining.
     */
    public Builder setIsOriginImage(boolean value) {
      
      isOriginImage_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 是否是原图
     * </pre>
     *
     * <code>bool is_origin_image = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsOriginImage() {
      
      isOriginImage_ = false;
      onChanged();
      return this;
    }

    private int size_ ;
    /**
     * <pre>
     * 图片大小
     * </pre>
     *
     * <code>uint32 size = 4;</code>
     * @return The size.
     */
    @Override
    public int getSize() {
      return size_;
    }
    /**
     * <pre>
     * 图片大小
     * </pre>
     *
     * <code>uint32 size = 4;</code>
     * @param value The size to set.
     * @return This builder for chaining.
     */
    public Builder setSize(int value) {
      
      // Takes the raw 32 bits. A negative int is written as the unsigned value it stands for, so
      // -1 goes out as 4294967295.
      size_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 图片大小
     * </pre>
     *
     * <code>uint32 size = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSize() {
      
      size_ = 0;
      onChanged();
      return this;
    }

    private boolean isTriggerCompression_ ;
    /**
     * <pre>
     * 发送前是否调用了压缩过程
     * </pre>
     *
     * <code>bool is_trigger_compression = 5;</code>
     * @return The isTriggerCompression.
     */
    @Override
    public boolean getIsTriggerCompression() {
      return isTriggerCompression_;
    }
    /**
     * <pre>
     * 发送前是否调用了压缩过程
     * </pre>
     *
     * <code>bool is_trigger_compression = 5;</code>
     * @param value The isTriggerCompression to set.
     * @return This builder for chaining.
     */
    public Builder setIsTriggerCompression(boolean value) {
      
      isTriggerCompression_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 发送前是否调用了压缩过程
     * </pre>
     *
     * <code>bool is_trigger_compression = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsTriggerCompression() {
      
      isTriggerCompression_ = false;
      onChanged();
      return this;
    }

    private int duration_ ;
    /**
     * <pre>
     * 发送图片耗时
     * </pre>
     *
     * <code>uint32 duration = 6;</code>
     * @return The duration.
     */
    @Override
    public int getDuration() {
      return duration_;
    }
    /**
     * <pre>
     * 发送图片耗时
     * </pre>
     *
     * <code>uint32 duration = 6;</code>
     * @param value The duration to set.
     * @return This builder for chaining.
     */
    public Builder setDuration(int value) {
      
      // Stored as raw 32 bits like the other unsigned fields, so a negative int is written as its
      // unsigned value.
      duration_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 发送图片耗时
     * </pre>
     *
     * <code>uint32 duration = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDuration() {
      
      duration_ = 0;
      onChanged();
      return this;
    }

    private boolean isBatch_ ;
    /**
     * <pre>
     * 是否是批量发送
     * </pre>
     *
     * <code>bool is_batch = 7;</code>
     * @return The isBatch.
     */
    @Override
    public boolean getIsBatch() {
      return isBatch_;
    }
    /**
     * <pre>
     * 是否是批量发送
     * </pre>
     *
     * <code>bool is_batch = 7;</code>
     * @param value The isBatch to set.
     * @return This builder for chaining.
     */
    public Builder setIsBatch(boolean value) {
      
      isBatch_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 是否是批量发送
     * </pre>
     *
     * <code>bool is_batch = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsBatch() {
      
      isBatch_ = false;
      onChanged();
      return this;
    }

    private int perSendPicNum_ ;
    /**
     * <pre>
     * 一次批量发送的图片数量
     * </pre>
     *
     * <code>uint32 per_send_pic_num = 8;</code>
     * @return The perSendPicNum.
     */
    @Override
    public int getPerSendPicNum() {
      return perSendPicNum_;
    }
    /**
     * <pre>
     * 一次批量发送的图片数量
     * </pre>
     *
     * <code>uint32 per_send_pic_num = 8;</code>
     * @param value The perSendPicNum to set.
     * @return This builder for chaining.
     */
    public Builder setPerSendPicNum(int value) {
      
      // No check ties this count to the value of perSendPicSizeSum_ or isBatch_. Each field is
      // written on its own.
      perSendPicNum_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 一次批量发送的图片数量
     * </pre>
     *
     * <code>uint32 per_send_pic_num = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearPerSendPicNum() {
      
      perSendPicNum_ = 0;
      onChanged();
      return this;
    }

    private int perSendPicSizeSum_ ;
    /**
     * <pre>
     * 一次批量发送的图片总大小
     * </pre>
     *
     * <code>uint32 per_send_pic_size_sum = 9;</code>
     * @return The perSendPicSizeSum.
     */
    @Override
    public int getPerSendPicSizeSum() {
      return perSendPicSizeSum_;
    }
    /**
     * <pre>
     * 一次批量发送的图片总大小
     * </pre>
     *
     * <code>uint32 per_send_pic_size_sum = 9;</code>
     * @param value The perSendPicSizeSum to set.
     * @return This builder for chaining.
     */
    public Builder setPerSendPicSizeSum(int value) {
      
      perSendPicSizeSum_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 一次批量发送的图片总大小
     * </pre>
     *
     * <code>uint32 per_send_pic_size_sum = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearPerSendPicSizeSum() {
      
      perSendPicSizeSum_ = 0;
      onChanged();
      return this;
    }

    private int imageFrom_ ;
    /**
     * <pre>
     * 图片来源
     * </pre>
     *
     * <code>uint32 image_from = 10;</code>
     * @return The imageFrom.
     */
    @Override
    public int getImageFrom() {
      return imageFrom_;
    }
    /**
     * <pre>
     * 图片来源
     * </pre>
     *
     * <code>uint32 image_from = 10;</code>
     * @param value The imageFrom to set.
     * @return This builder for chaining.
     */
    public Builder setImageFrom(int value) {
      
      // Any int is accepted, and 0 is left out of the output.
      imageFrom_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 图片来源
     * </pre>
     *
     * <code>uint32 image_from = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearImageFrom() {
      
      imageFrom_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as EMPTY, matching the message's default, so a fresh builder's buildPartial gives a
     * non-null value.
     */
    private com.google.protobuf.ByteString appLogReportDataId_ = com.google.protobuf.ByteString.EMPTY;
    /**
     * <pre>
     * 关联id
     * </pre>
     *
     * <code>bytes app_log_report_data_id = 11;</code>
     * @return The appLogReportDataId.
     */
    @Override
    public com.google.protobuf.ByteString getAppLogReportDataId() {
      return appLogReportDataId_;
    }
    /**
     * <pre>
     * 关联id
     * </pre>
     *
     * <code>bytes app_log_report_data_id = 11;</code>
     * @param value The appLogReportDataId to set.
     * @return This builder for chaining.
     */
    public Builder setAppLogReportDataId(com.google.protobuf.ByteString value) {
      // Null is rejected here, which keeps the built field non-null. An empty value is accepted
      // and simply not written.
      if (value == null) {
    throw new NullPointerException();
  }
  
      appLogReportDataId_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 关联id
     * </pre>
     *
     * <code>bytes app_log_report_data_id = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppLogReportDataId() {
      
      // Restores the default instance's value, which is EMPTY.
      appLogReportDataId_ = getDefaultInstance().getAppLogReportDataId();
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Only delegates to the parent, and final so subclasses cannot change it.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Used by the typed mergeFrom to combine the other message's unknown fields with this
      // builder's.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:ImageSendException)
  }

  // @@protoc_insertion_point(class_scope:ImageSendException)
  private static final ImageSendException DEFAULT_INSTANCE;
  static {
    // Built by the no-arg constructor, so it holds every default. mergeFrom compares against it by
    // reference, and toBuilder uses it as a shortcut.
    DEFAULT_INSTANCE = new ImageSendException();
  }

  public static ImageSendException getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<ImageSendException>
      PARSER = new AbstractParser<ImageSendException>() {
    @Override
    public ImageSendException parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // The stream constructor does all of the tag reading. Every parseFrom overload ends up
        // here.
        return new ImageSendException(input, extensionRegistry);
    }
  };

  public static Parser<ImageSendException> parser() {
    // The same PARSER instance is returned by both accessors and is shared by every caller.
    return PARSER;
  }

  @Override
  public Parser<ImageSendException> getParserForType() {
    return PARSER;
  }

  @Override
  public ImageSendException getDefaultInstanceForType() {
    // Returns the shared default instance, the same object getDefaultInstance gives.
    return DEFAULT_INSTANCE;
  }

}
