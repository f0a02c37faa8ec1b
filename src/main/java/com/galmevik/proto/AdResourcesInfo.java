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

/**
 * Protobuf type {@code AdResourcesInfo}
 */
public final class AdResourcesInfo extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:AdResourcesInfo)
    AdResourcesInfoOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use AdResourcesInfo.newBuilder() to construct.
  private AdResourcesInfo(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Sets the string fields to "" so they are never null. Numeric and enum fields start at 0, their
   * unset value.
   */
  private AdResourcesInfo() {
    previewUrl_ = "";
    jumpLink_ = "";
    appid_ = 0;
    appJumpLink_ = 0;
    adType_ = 0;
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new AdResourcesInfo();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  private AdResourcesInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // Fails before reading any input if no extension registry is given.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs the field number and wire type as (number << 3) | type, so 8 is field 1 as a
        // varint (1 << 3 | 0) and 18 is field 2 as a length-delimited value (2 << 3 | 2). A tag of
        // 0 means the input has ended.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {

            // A uint64 is held in a signed long, so values of 2^63 and above read back as
            // negative. For example, 2^63 is returned as Long.MIN_VALUE.
            id_ = input.readUInt64();
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();

            previewUrl_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            jumpLink_ = s;
            break;
          }
          case 32: {

            endTime_ = input.readInt64();
            break;
          }
          case 40: {

            sort_ = input.readInt64();
            break;
          }
          case 48: {
            // The raw number is stored without checking it against AdType, Appid or AppJumpLink.
            // Values unknown to this code therefore survive a parse and re-serialise round trip.
            int rawValue = input.readEnum();

            appid_ = rawValue;
            break;
          }
          case 56: {
            int rawValue = input.readEnum();

            appJumpLink_ = rawValue;
            break;
          }
          case 64: {

            jumpType_ = input.readInt32();
            break;
          }
          case 72: {
            int rawValue = input.readEnum();

            adType_ = rawValue;
            break;
          }
          // Fields with unrecognised numbers are kept in unknownFields, so a re-serialised message
          // still carries them. A false return means an end-group tag was read, which stops this
          // message's loop.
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
      // The exception carries whatever fields were read before the failure, so callers can recover
      // a partial message through getUnfinishedMessage.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // This runs in finally so that unknownFields is never left null, even when parsing fails.
      // That lets the partial message attached by setUnfinishedMessage still be serialised or
      // inspected.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor and accessor table are held in Cmd and shared by the message and its Builder.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Cmd.internal_static_AdResourcesInfo_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Cmd.internal_static_AdResourcesInfo_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AdResourcesInfo.class, Builder.class);
  }

  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  /**
   * <code>uint64 id = 1;</code>
   * @return The id.
   */
  @Override
  public long getId() {
    return id_;
  }

  public static final int PREVIEW_URL_FIELD_NUMBER = 2;
  /**
   * volatile makes the cached String or ByteString visible to other threads that read this
   * immutable message.
   */
  private volatile Object previewUrl_;
  /**
   * <pre>
   *图片地址
   * </pre>
   *
   * <code>string preview_url = 2;</code>
   * @return The previewUrl.
   */
  @Override
  public String getPreviewUrl() {
    // The field holds either a String or a ByteString and is converted lazily on first access.
    // Concurrent readers may each convert and store; both forms hold the same UTF-8 content, so
    // any of them is correct.
    Object ref = previewUrl_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      previewUrl_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *图片地址
   * </pre>
   *
   * <code>string preview_url = 2;</code>
   * @return The bytes for previewUrl.
   */
  @Override
  public ByteString
      getPreviewUrlBytes() {
    // Converts to the UTF-8 bytes once and caches them, so writeTo and getSerializedSize do not
    // encode the string again on each call.
    Object ref = previewUrl_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      previewUrl_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int JUMP_LINK_FIELD_NUMBER = 3;
  private volatile Object jumpLink_;
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string jump_link = 3;</code>
   * @return The jumpLink.
   */
  @Override
  public String getJumpLink() {
    Object ref = jumpLink_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      jumpLink_ = s;
      return s;
    }
  }
  /**
   * <pre>
   *跳转地址
   * </pre>
   *
   * <code>string jump_link = 3;</code>
   * @return The bytes for jumpLink.
   */
  @Override
  public ByteString
      getJumpLinkBytes() {
    Object ref = jumpLink_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      jumpLink_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int END_TIME_FIELD_NUMBER = 4;
  private long endTime_;
  /**
   * <pre>
   *广告结束时间
   * </pre>
   *
   * <code>int64 end_time = 4;</code>
   * @return The endTime.
   */
  @Override
  public long getEndTime() {
    return endTime_;
  }

  public static final int SORT_FIELD_NUMBER = 5;
  private long sort_;
  /**
   * <pre>
   *广告排序
   * </pre>
   *
   * <code>int64 sort = 5;</code>
   * @return The sort.
   */
  @Override
  public long getSort() {
    return sort_;
  }

  public static final int APPID_FIELD_NUMBER = 6;
  private int appid_;
  /**
   * <pre>
   *所属app
   * </pre>
   *
   * <code>.Appid appid = 6;</code>
   * @return The enum numeric value on the wire for appid.
   */
  @Override public int getAppidValue() {
    return appid_;
  }
  /**
   * <pre>
   *所属app
   * </pre>
   *
   * <code>.Appid appid = 6;</code>
   * @return The appid.
   */
  @Override public Appid getAppid() {
    // Numbers with no matching constant, including ones set through setAppidValue, come back as
    // UNRECOGNIZED. getAppidValue still returns the stored number.
    @SuppressWarnings("deprecation")
    Appid result = Appid.valueOf(appid_);
    return result == null ? Appid.UNRECOGNIZED : result;
  }

  public static final int APP_JUMP_LINK_FIELD_NUMBER = 7;
  private int appJumpLink_;
  /**
   * <pre>
   *APP跳转链接
   * </pre>
   *
   * <code>.AppJumpLink app_jump_link = 7;</code>
   * @return The enum numeric value on the wire for appJumpLink.
   */
  @Override public int getAppJumpLinkValue() {
    return appJumpLink_;
  }
  /**
   * <pre>
   *APP跳转链接
   * </pre>
   *
   * <code>.AppJumpLink app_jump_link = 7;</code>
   * @return The appJumpLink.
   */
  @Override public AppJumpLink getAppJumpLink() {
    @SuppressWarnings("deprecation")
    AppJumpLink result = AppJumpLink.valueOf(appJumpLink_);
    return result == null ? AppJumpLink.UNRECOGNIZED : result;
  }

  public static final int JUMP_TYPE_FIELD_NUMBER = 8;
  private int jumpType_;
  /**
   * <pre>
   * 跳转方式
   * </pre>
   *
   * <code>int32 jump_type = 8;</code>
   * @return The jumpType.
   */
  @Override
  public int getJumpType() {
    return jumpType_;
  }

  public static final int AD_TYPE_FIELD_NUMBER = 9;
  private int adType_;
  /**
   * <pre>
   *广告分类
   * </pre>
   *
   * <code>.AdType ad_type = 9;</code>
   * @return The enum numeric value on the wire for adType.
   */
  @Override public int getAdTypeValue() {
    return adType_;
  }
  /**
   * <pre>
   *广告分类
   * </pre>
   *
   * <code>.AdType ad_type = 9;</code>
   * @return The adType.
   */
  @Override public AdType getAdType() {
    @SuppressWarnings("deprecation")
    AdType result = AdType.valueOf(adType_);
    return result == null ? AdType.UNRECOGNIZED : result;
  }

  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // The result is cached as -1 (not computed), 0 or 1. This message has no required fields, so
    // the first check stores and returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    if (id_ != 0L) {
      output.writeUInt64(1, id_);
    }
    if (!getPreviewUrlBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, previewUrl_);
    }
    if (!getJumpLinkBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 3, jumpLink_);
    }
    if (endTime_ != 0L) {
      // A negative int64 is written as a ten-byte varint. end_time = -1 therefore costs 11 bytes
      // with its tag, while 1 costs 2.
      output.writeInt64(4, endTime_);
    }
    if (sort_ != 0L) {
      output.writeInt64(5, sort_);
    }
    // An enum is written only when its number differs from these constants, but mergeFrom and the
    // Builder treat 0 as unset. The two checks agree only while Appid.Jspp,
    // AppJumpLink.BANNER_DEFAULT and AdType.BANNER each have number 0.
    if (appid_ != Appid.Jspp.getNumber()) {
      output.writeEnum(6, appid_);
    }
    if (appJumpLink_ != AppJumpLink.BANNER_DEFAULT.getNumber()) {
      output.writeEnum(7, appJumpLink_);
    }
    // int32 values are sign-extended to 64 bits, so a negative jump_type also takes ten bytes plus
    // its tag.
    if (jumpType_ != 0) {
      output.writeInt32(8, jumpType_);
    }
    if (adType_ != AdType.BANNER.getNumber()) {
      output.writeEnum(9, adType_);
    }
    // Unknown fields are written last, after the known fields in field-number order.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // The cached size must come from exactly the same skip rules as writeTo, because callers use
    // it as a length prefix. Any field written in one place but not counted in the other would
    // corrupt the framing. The cache is valid because the message never changes after it is built.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (id_ != 0L) {
      size += CodedOutputStream
        .computeUInt64Size(1, id_);
    }
    if (!getPreviewUrlBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, previewUrl_);
    }
    if (!getJumpLinkBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(3, jumpLink_);
    }
    if (endTime_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(4, endTime_);
    }
    if (sort_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(5, sort_);
    }
    if (appid_ != Appid.Jspp.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(6, appid_);
    }
    if (appJumpLink_ != AppJumpLink.BANNER_DEFAULT.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(7, appJumpLink_);
    }
    if (jumpType_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(8, jumpType_);
    }
    if (adType_ != AdType.BANNER.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(9, adType_);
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
    if (!(obj instanceof AdResourcesInfo)) {
      // Objects of other types are passed to the superclass comparison instead of returning false
      // at once.
      return super.equals(obj);
    }
    AdResourcesInfo other = (AdResourcesInfo) obj;

    if (getId()
        != other.getId()) return false;
    if (!getPreviewUrl()
        .equals(other.getPreviewUrl())) return false;
    if (!getJumpLink()
        .equals(other.getJumpLink())) return false;
    if (getEndTime()
        != other.getEndTime()) return false;
    if (getSort()
        != other.getSort()) return false;
    // Compares raw numbers, not the enum constants, so two different unrecognised values are not
    // considered equal.
    if (appid_ != other.appid_) return false;
    if (appJumpLink_ != other.appJumpLink_) return false;
    if (getJumpType()
        != other.getJumpType()) return false;
    if (adType_ != other.adType_) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means the hash has not been computed yet. A hash that happens to be exactly 0
    // is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field's number is mixed in before its value, so the same value in a different field
    // gives a different hash.
    hash = (37 * hash) + ID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getId());
    hash = (37 * hash) + PREVIEW_URL_FIELD_NUMBER;
    hash = (53 * hash) + getPreviewUrl().hashCode();
    hash = (37 * hash) + JUMP_LINK_FIELD_NUMBER;
    hash = (53 * hash) + getJumpLink().hashCode();
    hash = (37 * hash) + END_TIME_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getEndTime());
    hash = (37 * hash) + SORT_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getSort());
    hash = (37 * hash) + APPID_FIELD_NUMBER;
    hash = (53 * hash) + appid_;
    hash = (37 * hash) + APP_JUMP_LINK_FIELD_NUMBER;
    hash = (53 * hash) + appJumpLink_;
    hash = (37 * hash) + JUMP_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + getJumpType();
    hash = (37 * hash) + AD_TYPE_FIELD_NUMBER;
    hash = (53 * hash) + adType_;
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AdResourcesInfo parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static AdResourcesInfo parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static AdResourcesInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }


  public static AdResourcesInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }


  public static AdResourcesInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static AdResourcesInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static AdResourcesInfo parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static AdResourcesInfo parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }


  /**
   * Reads a varint length prefix, then exactly that many bytes. Returns null if the stream is
   * already at its end before the prefix.
   */
  public static AdResourcesInfo parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static AdResourcesInfo parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }


  public static AdResourcesInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }

  public static AdResourcesInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(AdResourcesInfo prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so it gets a fresh builder directly.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code AdResourcesInfo}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:AdResourcesInfo)
      AdResourcesInfoOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Cmd.internal_static_AdResourcesInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_AdResourcesInfo_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AdResourcesInfo.class, Builder.class);
    }

    // Construct using AdResourcesInfo.newBuilder()
    private Builder() {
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
      }
    }
    @Override
    public Builder clear() {
      super.clear();
      id_ = 0L;

      previewUrl_ = "";

      jumpLink_ = "";

      endTime_ = 0L;

      sort_ = 0L;

      appid_ = 0;

      appJumpLink_ = 0;

      jumpType_ = 0;

      adType_ = 0;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_AdResourcesInfo_descriptor;
    }

    @Override
    public AdResourcesInfo getDefaultInstanceForType() {
      return AdResourcesInfo.getDefaultInstance();
    }

    @Override
    public AdResourcesInfo build() {
      AdResourcesInfo result = buildPartial();
      // isInitialized always returns true here, so this exception is never thrown for this type.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AdResourcesInfo buildPartial() {
      // The Builder's field objects are shared with the result. Strings and ByteStrings cannot be
      // changed, so later builder edits do not affect the built message.
      AdResourcesInfo result = new AdResourcesInfo(this);
      result.id_ = id_;
      result.previewUrl_ = previewUrl_;
      result.jumpLink_ = jumpLink_;
      result.endTime_ = endTime_;
      result.sort_ = sort_;
      result.appid_ = appid_;
      result.appJumpLink_ = appJumpLink_;
      result.jumpType_ = jumpType_;
      result.adType_ = adType_;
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
      if (other instanceof AdResourcesInfo) {
        return mergeFrom((AdResourcesInfo)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AdResourcesInfo other) {
      // Merging the default instance changes nothing, so it returns early without triggering
      // onChanged.
      if (other == AdResourcesInfo.getDefaultInstance()) return this;
      // Merging only copies fields whose values differ from the default, so merging cannot reset a
      // field to 0 or "". Use the clear methods for that.
      if (other.getId() != 0L) {
        setId(other.getId());
      }
      if (!other.getPreviewUrl().isEmpty()) {
        // Copies the stored form, String or ByteString, as is, without converting it. The UTF-8
        // check already happened when it was parsed or set.
        previewUrl_ = other.previewUrl_;
        onChanged();
      }
      if (!other.getJumpLink().isEmpty()) {
        jumpLink_ = other.jumpLink_;
        onChanged();
      }
      if (other.getEndTime() != 0L) {
        setEndTime(other.getEndTime());
      }
      if (other.getSort() != 0L) {
        setSort(other.getSort());
      }
      // Compares against 0, the unset enum number, and copies the raw value so that unrecognised
      // numbers are kept.
      if (other.appid_ != 0) {
        setAppidValue(other.getAppidValue());
      }
      if (other.appJumpLink_ != 0) {
        setAppJumpLinkValue(other.getAppJumpLinkValue());
      }
      if (other.getJumpType() != 0) {
        setJumpType(other.getJumpType());
      }
      if (other.adType_ != 0) {
        setAdTypeValue(other.getAdTypeValue());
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
      AdResourcesInfo parsedMessage = null;
      try {
        // If parsing fails part way, the fields already read are still merged into this builder
        // before the exception is rethrown. A failed mergeFrom can therefore leave the builder
        // partly changed.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (AdResourcesInfo) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException when the failure came from the
        // stream rather than from malformed data.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    private long id_ ;
    /**
     * <code>uint64 id = 1;</code>
     * @return The id.
     */
    @Override
    public long getId() {
      return id_;
    }
    /**
     * <code>uint64 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      
      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>uint64 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      
      id_ = 0L;
      onChanged();
      return this;
    }

    private Object previewUrl_ = "";
    /**
     * <pre>
     *图片地址
     * </pre>
     *
     * <code>string preview_url = 2;</code>
     * @return The previewUrl.
     */
    public String getPreviewUrl() {
      Object ref = previewUrl_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        previewUrl_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *图片地址
     * </pre>
     *
     * <code>string preview_url = 2;</code>
     * @return The bytes for previewUrl.
     */
    public ByteString
        getPreviewUrlBytes() {
      Object ref = previewUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        previewUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *图片地址
     * </pre>
     *
     * <code>string preview_url = 2;</code>
     * @param value The previewUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewUrl(
        String value) {
      // A null string is refused here. An absent field is represented by "", not by null.
      if (value == null) { throw new NullPointerException(); }
      previewUrl_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *图片地址
     * </pre>
     *
     * <code>string preview_url = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPreviewUrl() {
      
      // Resets to the default instance's value, which is "".
      previewUrl_ = getDefaultInstance().getPreviewUrl();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *图片地址
     * </pre>
     *
     * <code>string preview_url = 2;</code>
     * @param value The bytes for previewUrl to set.
     * @return This builder for chaining.
     */
    public Builder setPreviewUrlBytes(
        ByteString value) {
      // Rejects bytes that are not valid UTF-8, so the string getters never have to decode
      // malformed input.
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      previewUrl_ = value;
      onChanged();
      return this;
    }

    private Object jumpLink_ = "";
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string jump_link = 3;</code>
     * @return The jumpLink.
     */
    public String getJumpLink() {
      Object ref = jumpLink_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        jumpLink_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string jump_link = 3;</code>
     * @return The bytes for jumpLink.
     */
    public ByteString
        getJumpLinkBytes() {
      Object ref = jumpLink_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        jumpLink_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string jump_link = 3;</code>
     * @param value The jumpLink to set.
     * @return This builder for chaining.
     */
    public Builder setJumpLink(
        String value) {
      if (value == null) { throw new NullPointerException(); }
      jumpLink_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string jump_link = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearJumpLink() {
      
      jumpLink_ = getDefaultInstance().getJumpLink();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *跳转地址
     * </pre>
     *
     * <code>string jump_link = 3;</code>
     * @param value The bytes for jumpLink to set.
     * @return This builder for chaining.
     */
    public Builder setJumpLinkBytes(
        ByteString value) {
      if (value == null) { throw new NullPointerException(); }
      checkByteStringIsUtf8(value);
      
      jumpLink_ = value;
      onChanged();
      return this;
    }

    private long endTime_ ;
    /**
     * <pre>
     *广告结束时间
     * </pre>
     *
     * <code>int64 end_time = 4;</code>
     * @return The endTime.
     */
    @Override
    public long getEndTime() {
      return endTime_;
    }
    /**
     * <pre>
     *广告结束时间
     * </pre>
     *
     * <code>int64 end_time = 4;</code>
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
     *广告结束时间
     * </pre>
     *
     * <code>int64 end_time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndTime() {
      
      endTime_ = 0L;
      onChanged();
      return this;
    }

    private long sort_ ;
    /**
     * <pre>
     *广告排序
     * </pre>
     *
     * <code>int64 sort = 5;</code>
     * @return The sort.
     */
    @Override
    public long getSort() {
      return sort_;
    }
    /**
     * <pre>
     *广告排序
     * </pre>
     *
     * <code>int64 sort = 5;</code>
     * @param value The sort to set.
     * @return This builder for chaining.
     */
    public Builder setSort(long value) {
      
      sort_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *广告排序
     * </pre>
     *
     * <code>int64 sort = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearSort() {
      
      sort_ = 0L;
      onChanged();
      return this;
    }

    private int appid_ = 0;
    /**
     * <pre>
     *所属app
     * </pre>
     *
     * <code>.Appid appid = 6;</code>
     * @return The enum numeric value on the wire for appid.
     */
    @Override public int getAppidValue() {
      return appid_;
    }
    /**
     * <pre>
     *所属app
     * </pre>
     *
     * <code>.Appid appid = 6;</code>
     * @param value The enum numeric value on the wire for appid to set.
     * @return This builder for chaining.
     */
    public Builder setAppidValue(int value) {
      
      // Any int is accepted, even one without a matching enum constant. getAppid then reports
      // UNRECOGNIZED, and the number is still serialised as given.
      appid_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *所属app
     * </pre>
     *
     * <code>.Appid appid = 6;</code>
     * @return The appid.
     */
    @Override
    public Appid getAppid() {
      @SuppressWarnings("deprecation")
      Appid result = Appid.valueOf(appid_);
      return result == null ? Appid.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *所属app
     * </pre>
     *
     * <code>.Appid appid = 6;</code>
     * @param value The appid to set.
     * @return This builder for chaining.
     */
    public Builder setAppid(Appid value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      appid_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *所属app
     * </pre>
     *
     * <code>.Appid appid = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppid() {
      
      appid_ = 0;
      onChanged();
      return this;
    }

    private int appJumpLink_ = 0;
    /**
     * <pre>
     *APP跳转链接
     * </pre>
     *
     * <code>.AppJumpLink app_jump_link = 7;</code>
     * @return The enum numeric value on the wire for appJumpLink.
     */
    @Override public int getAppJumpLinkValue() {
      return appJumpLink_;
    }
    /**
     * <pre>
     *APP跳转链接
     * </pre>
     *
     * <code>.AppJumpLink app_jump_link = 7;</code>
     * @param value The enum numeric value on the wire for appJumpLink to set.
     * @return This builder for chaining.
     */
    public Builder setAppJumpLinkValue(int value) {
      
      appJumpLink_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *APP跳转链接
     * </pre>
     *
     * <code>.AppJumpLink app_jump_link = 7;</code>
     * @return The appJumpLink.
     */
    @Override
    public AppJumpLink getAppJumpLink() {
      @SuppressWarnings("deprecation")
      AppJumpLink result = AppJumpLink.valueOf(appJumpLink_);
      return result == null ? AppJumpLink.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *APP跳转链接
     * </pre>
     *
     * <code>.AppJumpLink app_jump_link = 7;</code>
     * @param value The appJumpLink to set.
     * @return This builder for chaining.
     */
    public Builder setAppJumpLink(AppJumpLink value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      appJumpLink_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *APP跳转链接
     * </pre>
     *
     * <code>.AppJumpLink app_jump_link = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearAppJumpLink() {
      
      appJumpLink_ = 0;
      onChanged();
      return this;
    }

    private int jumpType_ ;
    /**
     * <pre>
     * 跳转方式
     * </pre>
     *
     * <code>int32 jump_type = 8;</code>
     * @return The jumpType.
     */
    @Override
    public int getJumpType() {
      return jumpType_;
    }
    /**
     * <pre>
     * 跳转方式
     * </pre>
     *
     * <code>int32 jump_type = 8;</code>
     * @param value The jumpType to set.
     * @return This builder for chaining.
     */
    public Builder setJumpType(int value) {
      
      jumpType_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 跳转方式
     * </pre>
     *
     * <code>int32 jump_type = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearJumpType() {
      
      jumpType_ = 0;
      onChanged();
      return this;
    }

    private int adType_ = 0;
    /**
     * <pre>
     *广告分类
     * </pre>
     *
     * <code>.AdType ad_type = 9;</code>
     * @return The enum numeric value on the wire for adType.
     */
    @Override public int getAdTypeValue() {
      return adType_;
    }
    /**
     * <pre>
     *广告分类
     * </pre>
     *
     * <code>.AdType ad_type = 9;</code>
     * @param value The enum numeric value on the wire for adType to set.
     * @return This builder for chaining.
     */
    public Builder setAdTypeValue(int value) {
      
      adType_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     *广告分类
     * </pre>
     *
     * <code>.AdType ad_type = 9;</code>
     * @return The adType.
     */
    @Override
    public AdType getAdType() {
      @SuppressWarnings("deprecation")
      AdType result = AdType.valueOf(adType_);
      return result == null ? AdType.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     *广告分类
     * </pre>
     *
     * <code>.AdType ad_type = 9;</code>
     * @param value The adType to set.
     * @return This builder for chaining.
     */
    public Builder setAdType(AdType value) {
      if (value == null) {
        throw new NullPointerException();
      }
      
      adType_ = value.getNumber();
      onChanged();
      return this;
    }
    /**
     * <pre>
     *广告分类
     * </pre>
     *
     * <code>.AdType ad_type = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearAdType() {
      
      adType_ = 0;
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


    // @@protoc_insertion_point(builder_scope:AdResourcesInfo)
  }

  // @@protoc_insertion_point(class_scope:AdResourcesInfo)
  private static final AdResourcesInfo DEFAULT_INSTANCE;
  static {
    // Shared instance that holds every field at its default. Merging it is a no-op, and toBuilder
    // starts from a fresh builder for it.
    DEFAULT_INSTANCE = new AdResourcesInfo();
  }

  public static AdResourcesInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<AdResourcesInfo>
      PARSER = new AbstractParser<AdResourcesInfo>() {
    @Override
    public AdResourcesInfo parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new AdResourcesInfo(input, extensionRegistry);
    }
  };

  public static Parser<AdResourcesInfo> parser() {
    return PARSER;
  }

  @Override
  public Parser<AdResourcesInfo> getParserForType() {
    return PARSER;
  }

  @Override
  public AdResourcesInfo getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
