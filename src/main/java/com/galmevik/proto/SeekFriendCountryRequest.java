/*
 * Holds an immutable protocol buffer message with six fields: three nested messages (auth = 1,
 * seek_friend_country = 2, page = 5) and three 64-bit integers (min_birthday = 3, max_birthday =
 * 4, start = 6). Incoming bytes go from the static parseFrom overloads to PARSER and then to the
 * private stream constructor, which reads tags until end of input. New values are collected in the
 * nested Builder, and buildPartial copies them into a fresh message. Write, size, merge and hash
 * all skip an absent (null) nested message, and write, size and merge also skip a zero scalar, so
 * a zero scalar cannot be told apart from an unset one. A shared DEFAULT_INSTANCE stands for the
 * empty message, and nested getters return default instances instead of null.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code SeekFriendCountryRequest}
 */
public  final class SeekFriendCountryRequest extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:SeekFriendCountryRequest)
        SeekFriendCountryRequestOrBuilder {
private static final long serialVersionUID = 0L;
  // Use SeekFriendCountryRequest.newBuilder() to construct.
  private SeekFriendCountryRequest(GeneratedMessageV3.Builder<?> builder) {
    // The superclass constructor takes the builder's unknown fields; the declared fields stay null
    // or zero here and are filled in afterwards by Builder.buildPartial.
    super(builder);
  }
  /**
   * Leaves every field null or zero, which is the empty message; DEFAULT_INSTANCE, newInstance and
   * the parsing constructor all start from this state.
   */
  private SeekFriendCountryRequest() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Called by the protobuf runtime when it needs a blank instance of this type; the result
    // equals the default message but is a separate object.
    return new SeekFriendCountryRequest();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // The set is either built at the end of the parsing constructor or taken from the builder, so
    // it is never left unassigned once construction finishes.
    return this.unknownFields;
  }
  private SeekFriendCountryRequest(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the empty state makes every field that never appears in the input keep its
    // default.
    this();
    // A null registry is rejected before any byte is consumed, so the input stream is left
    // untouched.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Unrecognised fields collect in a local builder and are attached to the message only in the
    // finally block, after the loop ends or fails.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag is the field number shifted left by three, OR'd with the wire type. For example,
        // 10 = (1 << 3) | 2 is field 1 length-delimited, 24 = (3 << 3) | 0 is field 3 as a varint,
        // and 0 means the input is exhausted.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 10: {
            BaseRequest.Builder subBuilder = null;
            // If auth already appeared earlier in the same input, the later occurrence is merged
            // into the earlier one rather than replacing it, following the protobuf rule for
            // repeated singular message fields.
            if (auth_ != null) {
              subBuilder = auth_.toBuilder();
            }
            auth_ = input.readMessage(BaseRequest.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(auth_);
              auth_ = subBuilder.buildPartial();
            }

            break;
          }
          // 18 = (2 << 3) | 2, the length-delimited encoding of field 2; repeated occurrences
          // merge just as for auth.
          case 18: {
            SeekFriendCountry.Builder subBuilder = null;
            if (seekFriendCountry_ != null) {
              subBuilder = seekFriendCountry_.toBuilder();
            }
            seekFriendCountry_ = input.readMessage(SeekFriendCountry.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(seekFriendCountry_);
              seekFriendCountry_ = subBuilder.buildPartial();
            }

            break;
          }
          // 24 = (3 << 3) | 0, a varint. For scalars a later occurrence simply overwrites an
          // earlier one.
          case 24: {

            // readInt64 decodes a plain varint, so a negative value occupies ten bytes on the
            // wire.
            minBirthday_ = input.readInt64();
            break;
          }
          case 32: {

            maxBirthday_ = input.readInt64();
            break;
          }
          // 42 = (5 << 3) | 2, the page message; it is merged the same way as the other nested
          // fields.
          case 42: {
            PaginationRequest.Builder subBuilder = null;
            if (page_ != null) {
              subBuilder = page_.toBuilder();
            }
            page_ = input.readMessage(PaginationRequest.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(page_);
              page_ = subBuilder.buildPartial();
            }

            break;
          }
          // 48 = (6 << 3) | 0, field 6 as a varint.
          case 48: {

            // The unsigned value is kept in a signed long; an input of 2^63 is stored as
            // Long.MIN_VALUE, so callers must treat the bits as unsigned.
            start_ = input.readUInt64();
            break;
          }
          default: {
            // Any other field number, or a known number with an unexpected wire type, is kept in
            // unknownFields. parseUnknownField returns false for an end-group tag, which stops the
            // loop.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message travels with the exception, so Builder.mergeFrom can still merge
      // whatever was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O errors are wrapped the same way so callers see one exception type carrying the
      // unfinished message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // This runs on success and on failure alike, so even an unfinished message carries the
      // unknown fields read so far and immutable extensions.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // The descriptor is held as a static in Cmd; this message has no other source of schema
    // metadata.
    return Cmd.internal_static_SeekFriendCountryRequest_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is filled on first reflective use and reused afterwards; both the message
    // and Builder classes are registered so reflection works on either.
    return Cmd.internal_static_SeekFriendCountryRequest_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            SeekFriendCountryRequest.class, SeekFriendCountryRequest.Builder.class);
  }

  /**
   * Field numbers feed the wire tags above: tag = number * 8 + wire type.
   */
  public static final int AUTH_FIELD_NUMBER = 1;
  /**
   * Null means the field is absent; it is assigned only by the parsing constructor or
   * buildPartial.
   */
  private BaseRequest auth_;
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * <code>.BaseRequest auth = 1;</code>
   */
  public boolean hasAuth() {
    // Presence is tracked by nullness, so an explicitly set empty BaseRequest still reports true.
    return auth_ != null;
  }
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * <code>.BaseRequest auth = 1;</code>
   */
  public BaseRequest getAuth() {
    // Never returns null; callers that need to know whether the field was sent must check hasAuth
    // first.
    return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
  }
  /**
   * <pre>
   * 用户信息
   * </pre>
   *
   * <code>.BaseRequest auth = 1;</code>
   */
  public BaseRequestOrBuilder getAuthOrBuilder() {
    // On an immutable message the read-only view is simply the message itself.
    return getAuth();
  }

  public static final int SEEK_FRIEND_COUNTRY_FIELD_NUMBER = 2;
  private SeekFriendCountry seekFriendCountry_;
  /**
   * <code>.SeekFriendCountry seek_friend_country = 2;</code>
   */
  public boolean hasSeekFriendCountry() {
    // Same presence rule as hasAuth: non-null means the field was set or parsed.
    return seekFriendCountry_ != null;
  }
  /**
   * <code>.SeekFriendCountry seek_friend_country = 2;</code>
   */
  public SeekFriendCountry getSeekFriendCountry() {
    // Falls back to the shared empty instance so callers can chain getters without null checks.
    return seekFriendCountry_ == null ? SeekFriendCountry.getDefaultInstance() : seekFriendCountry_;
  }
  /**
   * <code>.SeekFriendCountry seek_friend_country = 2;</code>
   */
  public SeekFriendCountryOrBuilder getSeekFriendCountryOrBuilder() {
    return getSeekFriendCountry();
  }

  public static final int MIN_BIRTHDAY_FIELD_NUMBER = 3;
  /**
   * There is no presence flag for this field; zero is both the default and the "not sent" value.
   */
  private long minBirthday_;
  /**
   * <pre>
   * 最小生日时间
   * </pre>
   *
   * <code>int64 min_birthday = 3;</code>
   */
  public long getMinBirthday() {
    return minBirthday_;
  }

  public static final int MAX_BIRTHDAY_FIELD_NUMBER = 4;
  /**
   * Like minBirthday_, zero doubles as unset, and nothing here checks that it is greater than or
   * equal to minBirthday_.
   */
  private long maxBirthday_;
  /**
   * <pre>
   * 最大生日时间
   * </pre>
   *
   * <code>int64 max_birthday = 4;</code>
   */
  public long getMaxBirthday() {
    return maxBirthday_;
  }

  public static final int PAGE_FIELD_NUMBER = 5;
  /**
   * Null means absent; the getter substitutes the empty PaginationRequest.
   */
  private PaginationRequest page_;
  /**
   * <pre>
   * 分页信息
   * </pre>
   *
   * <code>.PaginationRequest page = 5;</code>
   */
  public boolean hasPage() {
    return page_ != null;
  }
  /**
   * <pre>
   * 分页信息
   * </pre>
   *
   * <code>.PaginationRequest page = 5;</code>
   */
  public PaginationRequest getPage() {
    return page_ == null ? PaginationRequest.getDefaultInstance() : page_;
  }
  /**
   * <pre>
   * 分页信息
   * </pre>
   *
   * <code>.PaginationRequest page = 5;</code>
   */
  public PaginationRequestOrBuilder getPageOrBuilder() {
    return getPage();
  }

  public static final int START_FIELD_NUMBER = 6;
  /**
   * Declared uint64 in the schema but held as a signed long; values of 2^63 and above read back
   * negative.
   */
  private long start_;
  /**
   * <pre>
   * 开始下标
   * </pre>
   *
   * <code>uint64 start = 6;</code>
   */
  public long getStart() {
    return start_;
  }

  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    // With no required fields, the check never finds a problem, so the first call stores 1 and
    // every later call returns true from the cache.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Fields are written in ascending field-number order, and unknown fields are appended last.
    // This matches the sizes summed in getSerializedSize, so both must change together.
    if (auth_ != null) {
      output.writeMessage(1, getAuth());
    }
    if (seekFriendCountry_ != null) {
      output.writeMessage(2, getSeekFriendCountry());
    }
    // A zero scalar is skipped, so setting min_birthday to 0 yields the same bytes as never
    // setting it.
    if (minBirthday_ != 0L) {
      output.writeInt64(3, minBirthday_);
    }
    if (maxBirthday_ != 0L) {
      output.writeInt64(4, maxBirthday_);
    }
    if (page_ != null) {
      output.writeMessage(5, getPage());
    }
    if (start_ != 0L) {
      output.writeUInt64(6, start_);
    }
    // Unrecognised fields from parsing are re-emitted unchanged, so passing a message through does
    // not drop data.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; caching is only valid because the message cannot change after
    // construction.
    int size = memoizedSize;
    if (size != -1) return size;

    // Each term is tag bytes plus payload. For example, min_birthday = 1 adds 1 tag byte and 1
    // varint byte, giving 2. computeMessageSize also counts the length prefix in front of a nested
    // message.
    size = 0;
    if (auth_ != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getAuth());
    }
    if (seekFriendCountry_ != null) {
      size += CodedOutputStream
        .computeMessageSize(2, getSeekFriendCountry());
    }
    if (minBirthday_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, minBirthday_);
    }
    if (maxBirthday_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(4, maxBirthday_);
    }
    if (page_ != null) {
      size += CodedOutputStream
        .computeMessageSize(5, getPage());
    }
    if (start_ != 0L) {
      // A start value with its top bit set, such as a negative long, costs 10 varint bytes plus
      // the tag byte.
      size += CodedOutputStream
        .computeUInt64Size(6, start_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-cut; a different type is handed to the superclass comparison instead of
    // returning false directly.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof SeekFriendCountryRequest)) {
      return super.equals(obj);
    }
    SeekFriendCountryRequest other = (SeekFriendCountryRequest) obj;

    // Presence is compared before content, so an absent auth and an explicitly empty auth make two
    // messages unequal.
    if (hasAuth() != other.hasAuth()) return false;
    if (hasAuth()) {
      if (!getAuth()
          .equals(other.getAuth())) return false;
    }
    if (hasSeekFriendCountry() != other.hasSeekFriendCountry()) return false;
    if (hasSeekFriendCountry()) {
      if (!getSeekFriendCountry()
          .equals(other.getSeekFriendCountry())) return false;
    }
    // Scalars have no presence and are compared by value only.
    if (getMinBirthday()
        != other.getMinBirthday()) return false;
    if (getMaxBirthday()
        != other.getMaxBirthday()) return false;
    if (hasPage() != other.hasPage()) return false;
    if (hasPage()) {
      if (!getPage()
          .equals(other.getPage())) return false;
    }
    if (getStart()
        != other.getStart()) return false;
    // Unknown fields take part in equality, so two messages with identical known fields but
    // different extra bytes are unequal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero marks "not yet computed"; if the mixed hash happens to be 0 it is simply recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // The seed mixes in the descriptor, and then each field mixes its number followed by its
    // value. Nested messages are included only when present, matching the presence test in equals,
    // while scalars are always included.
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasAuth()) {
      hash = (37 * hash) + AUTH_FIELD_NUMBER;
      hash = (53 * hash) + getAuth().hashCode();
    }
    if (hasSeekFriendCountry()) {
      hash = (37 * hash) + SEEK_FRIEND_COUNTRY_FIELD_NUMBER;
      hash = (53 * hash) + getSeekFriendCountry().hashCode();
    }
    hash = (37 * hash) + MIN_BIRTHDAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getMinBirthday());
    hash = (37 * hash) + MAX_BIRTHDAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getMaxBirthday());
    if (hasPage()) {
      hash = (37 * hash) + PAGE_FIELD_NUMBER;
      hash = (53 * hash) + getPage().hashCode();
    }
    hash = (37 * hash) + START_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getStart());
    // Unknown fields are mixed last, consistent with their role in equals.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static SeekFriendCountryRequest parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Each parseFrom overload hands its input to PARSER. The in-memory forms report malformed data
    // as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static SeekFriendCountryRequest parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SeekFriendCountryRequest parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SeekFriendCountryRequest parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SeekFriendCountryRequest parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static SeekFriendCountryRequest parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static SeekFriendCountryRequest parseFrom(InputStream input)
      throws IOException {
    // The stream variants go through parseWithIOException so that an underlying I/O error surfaces
    // as IOException rather than a wrapped protobuf exception.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SeekFriendCountryRequest parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static SeekFriendCountryRequest parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and then exactly that many bytes, which lets several
    // messages share one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static SeekFriendCountryRequest parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static SeekFriendCountryRequest parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static SeekFriendCountryRequest parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // The default instance's toBuilder yields a fresh empty Builder, so every call returns an
    // independent builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(SeekFriendCountryRequest prototype) {
    // Only the prototype's present nested messages and non-zero scalars, plus its unknown fields,
    // are copied.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds nothing to copy, so the merge step is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A parent is given when this message is edited inside another builder, so changes here can
    // notify the enclosing builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code SeekFriendCountryRequest}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:SeekFriendCountryRequest)
      SeekFriendCountryRequestOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Same descriptor as the message class; the builder needs it for reflective access.
      return Cmd.internal_static_SeekFriendCountryRequest_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Cmd.internal_static_SeekFriendCountryRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              SeekFriendCountryRequest.class, SeekFriendCountryRequest.Builder.class);
    }

    // Construct using SeekFriendCountryRequest.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      // The parent link is stored by the base class and later passed to nested field builders
      // through getParentForChildren.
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
      // super.clear resets the unknown fields. Each nested field is nulled and any field builder
      // is dropped, which detaches builders handed out earlier from this one.
      super.clear();
      if (authBuilder_ == null) {
        auth_ = null;
      } else {
        auth_ = null;
        authBuilder_ = null;
      }
      if (seekFriendCountryBuilder_ == null) {
        seekFriendCountry_ = null;
      } else {
        seekFriendCountry_ = null;
        seekFriendCountryBuilder_ = null;
      }
      // Scalars return to zero, their default and unset value.
      minBirthday_ = 0L;

      maxBirthday_ = 0L;

      if (pageBuilder_ == null) {
        page_ = null;
      } else {
        page_ = null;
        pageBuilder_ = null;
      }
      start_ = 0L;

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Cmd.internal_static_SeekFriendCountryRequest_descriptor;
    }

    @Override
    public SeekFriendCountryRequest getDefaultInstanceForType() {
      return SeekFriendCountryRequest.getDefaultInstance();
    }

    @Override
    public SeekFriendCountryRequest build() {
      // isInitialized on the result always returns true for this type, so build never throws here
      // and behaves like buildPartial.
      SeekFriendCountryRequest result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public SeekFriendCountryRequest buildPartial() {
      // When a nested field builder exists, its current state is built into the result; otherwise
      // the plain value is shared as is, which is fine because messages are immutable.
      SeekFriendCountryRequest result = new SeekFriendCountryRequest(this);
      if (authBuilder_ == null) {
        result.auth_ = auth_;
      } else {
        result.auth_ = authBuilder_.build();
      }
      if (seekFriendCountryBuilder_ == null) {
        result.seekFriendCountry_ = seekFriendCountry_;
      } else {
        result.seekFriendCountry_ = seekFriendCountryBuilder_.build();
      }
      result.minBirthday_ = minBirthday_;
      result.maxBirthday_ = maxBirthday_;
      if (pageBuilder_ == null) {
        result.page_ = page_;
      } else {
        result.page_ = pageBuilder_.build();
      }
      result.start_ = start_;
      // Lets the base builder record that a message was produced from its current state, before
      // the result is returned.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * These overrides only delegate and narrow the return type to Builder so reflective calls can
     * be chained.
     */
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
      // A message of the same type takes the typed field-by-field path; any other message is
      // merged reflectively by the superclass.
      if (other instanceof SeekFriendCountryRequest) {
        return mergeFrom((SeekFriendCountryRequest)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(SeekFriendCountryRequest other) {
      // Merging the empty default instance is a no-op, so it returns at once without calling
      // onChanged.
      if (other == SeekFriendCountryRequest.getDefaultInstance()) return this;
      // Nested messages merge recursively, while scalars overwrite only when non-zero. For
      // example, if this builder holds min_birthday 5, merging 0 keeps 5 and merging 7 gives 7.
      if (other.hasAuth()) {
        mergeAuth(other.getAuth());
      }
      if (other.hasSeekFriendCountry()) {
        mergeSeekFriendCountry(other.getSeekFriendCountry());
      }
      if (other.getMinBirthday() != 0L) {
        setMinBirthday(other.getMinBirthday());
      }
      if (other.getMaxBirthday() != 0L) {
        setMaxBirthday(other.getMaxBirthday());
      }
      if (other.hasPage()) {
        mergePage(other.getPage());
      }
      if (other.getStart() != 0L) {
        setStart(other.getStart());
      }
      // Unknown fields from the other message are added to this builder's own.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // The input is parsed into a separate message first. The finally block merges whatever was
      // parsed, even a partial message taken from a failure, before any exception leaves the
      // method.
      SeekFriendCountryRequest parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (SeekFriendCountryRequest) e.getUnfinishedMessage();
        // unwrapIOException rethrows the underlying IOException if the parse failure was caused by
        // one.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Each nested field is held either as a plain value or through its field builder. Once the
     * field builder exists, the plain value is nulled and ignored, so exactly one of them is the
     * source of truth.
     */
    private BaseRequest auth_;
    private SingleFieldBuilderV3<
        BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder> authBuilder_;
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public boolean hasAuth() {
      // Once a field builder has been created, the field counts as present even if nothing was set
      // through it.
      return authBuilder_ != null || auth_ != null;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public BaseRequest getAuth() {
      // Reads through the field builder when one exists, so edits made through getAuthBuilder are
      // visible here.
      if (authBuilder_ == null) {
        return auth_ == null ? BaseRequest.getDefaultInstance() : auth_;
      } else {
        return authBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public Builder setAuth(BaseRequest value) {
      // The null check applies only on the direct path; when a field builder exists, the value is
      // handed to it instead.
      if (authBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        auth_ = value;
        onChanged();
      } else {
        authBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public Builder setAuth(
        BaseRequest.Builder builderForValue) {
      if (authBuilder_ == null) {
        // The passed builder is built at this moment, so later edits to it do not reach this
        // field.
        auth_ = builderForValue.build();
        onChanged();
      } else {
        authBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public Builder mergeAuth(BaseRequest value) {
      // An existing value is combined field by field with the new one through a temporary builder;
      // if there is none, the new value is taken as is. buildPartial skips the initialization
      // check.
      if (authBuilder_ == null) {
        if (auth_ != null) {
          auth_ =
            BaseRequest.newBuilder(auth_).mergeFrom(value).buildPartial();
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
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public Builder clearAuth() {
      // Either branch leaves auth absent. Dropping the field builder detaches any nested builder
      // returned earlier.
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
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public BaseRequest.Builder getAuthBuilder() {

      // The returned builder is live: changes made through it show up in this builder's auth and
      // mark the field present.
      onChanged();
      return getAuthFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    public BaseRequestOrBuilder getAuthOrBuilder() {
      // Returns the field builder's view when one exists, otherwise the stored value or the empty
      // default, never null.
      if (authBuilder_ != null) {
        return authBuilder_.getMessageOrBuilder();
      } else {
        return auth_ == null ?
            BaseRequest.getDefaultInstance() : auth_;
      }
    }
    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.BaseRequest auth = 1;</code>
     */
    private SingleFieldBuilderV3<
        BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>
        getAuthFieldBuilder() {
      // The field builder is created lazily, seeded with the current value or default, this
      // builder's child parent and its clean flag. auth_ is then nulled so the field builder
      // becomes the single holder.
      if (authBuilder_ == null) {
        authBuilder_ = new SingleFieldBuilderV3<
            BaseRequest, BaseRequest.Builder, BaseRequestOrBuilder>(
                getAuth(),
                getParentForChildren(),
                isClean());
        auth_ = null;
      }
      return authBuilder_;
    }

    private SeekFriendCountry seekFriendCountry_;
    private SingleFieldBuilderV3<
        SeekFriendCountry, SeekFriendCountry.Builder, SeekFriendCountryOrBuilder> seekFriendCountryBuilder_;
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public boolean hasSeekFriendCountry() {
      // Same presence rule as hasAuth: a field builder alone makes the field present.
      return seekFriendCountryBuilder_ != null || seekFriendCountry_ != null;
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public SeekFriendCountry getSeekFriendCountry() {
      if (seekFriendCountryBuilder_ == null) {
        return seekFriendCountry_ == null ? SeekFriendCountry.getDefaultInstance() : seekFriendCountry_;
      } else {
        return seekFriendCountryBuilder_.getMessage();
      }
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public Builder setSeekFriendCountry(SeekFriendCountry value) {
      // Direct path rejects null; with a field builder the value goes to it.
      if (seekFriendCountryBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        seekFriendCountry_ = value;
        onChanged();
      } else {
        seekFriendCountryBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public Builder setSeekFriendCountry(
        SeekFriendCountry.Builder builderForValue) {
      if (seekFriendCountryBuilder_ == null) {
        seekFriendCountry_ = builderForValue.build();
        onChanged();
      } else {
        seekFriendCountryBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public Builder mergeSeekFriendCountry(SeekFriendCountry value) {
      if (seekFriendCountryBuilder_ == null) {
        if (seekFriendCountry_ != null) {
          // An existing value is merged with the new one; with none, the new value is stored
          // unchanged.
          seekFriendCountry_ =
            SeekFriendCountry.newBuilder(seekFriendCountry_).mergeFrom(value).buildPartial();
        } else {
          seekFriendCountry_ = value;
        }
        onChanged();
      } else {
        seekFriendCountryBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public Builder clearSeekFriendCountry() {
      if (seekFriendCountryBuilder_ == null) {
        seekFriendCountry_ = null;
        onChanged();
      } else {
        seekFriendCountry_ = null;
        seekFriendCountryBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public SeekFriendCountry.Builder getSeekFriendCountryBuilder() {

      // Creates the field builder on first call; edits through the returned builder change this
      // builder's seek_friend_country.
      onChanged();
      return getSeekFriendCountryFieldBuilder().getBuilder();
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    public SeekFriendCountryOrBuilder getSeekFriendCountryOrBuilder() {
      if (seekFriendCountryBuilder_ != null) {
        return seekFriendCountryBuilder_.getMessageOrBuilder();
      } else {
        return seekFriendCountry_ == null ?
            SeekFriendCountry.getDefaultInstance() : seekFriendCountry_;
      }
    }
    /**
     * <code>.SeekFriendCountry seek_friend_country = 2;</code>
     */
    private SingleFieldBuilderV3<
        SeekFriendCountry, SeekFriendCountry.Builder, SeekFriendCountryOrBuilder>
        getSeekFriendCountryFieldBuilder() {
      // Same lazy hand-over as getAuthFieldBuilder: after creation, seekFriendCountry_ is null and
      // the field builder owns the value.
      if (seekFriendCountryBuilder_ == null) {
        seekFriendCountryBuilder_ = new SingleFieldBuilderV3<
            SeekFriendCountry, SeekFriendCountry.Builder, SeekFriendCountryOrBuilder>(
                getSeekFriendCountry(),
                getParentForChildren(),
                isClean());
        seekFriendCountry_ = null;
      }
      return seekFriendCountryBuilder_;
    }

    private long minBirthday_ ;
    /**
     * <pre>
     * 最小生日时间
     * </pre>
     *
     * <code>int64 min_birthday = 3;</code>
     */
    public long getMinBirthday() {
      return minBirthday_;
    }
    /**
     * <pre>
     * 最小生日时间
     * </pre>
     *
     * <code>int64 min_birthday = 3;</code>
     */
    public Builder setMinBirthday(long value) {
      
      // Any long is accepted, with no ordering check against max_birthday. Setting 0 has the same
      // wire effect as clearMinBirthday.
      minBirthday_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 最小生日时间
     * </pre>
     *
     * <code>int64 min_birthday = 3;</code>
     */
    public Builder clearMinBirthday() {
      
      // Zero is the unset value, so after this the field is no longer written.
      minBirthday_ = 0L;
      onChanged();
      return this;
    }

    private long maxBirthday_ ;
    /**
     * <pre>
     * 最大生日时间
     * </pre>
     *
     * <code>int64 max_birthday = 4;</code>
     */
    public long getMaxBirthday() {
      return maxBirthday_;
    }
    /**
     * <pre>
     * 最大生日时间
     * </pre>
     *
     * <code>int64 max_birthday = 4;</code>
     */
    public Builder setMaxBirthday(long value) {
      
      // Accepts any long; setting 0 makes the field disappear from the encoded output.
      maxBirthday_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 最大生日时间
     * </pre>
     *
     * <code>int64 max_birthday = 4;</code>
     */
    public Builder clearMaxBirthday() {
      
      maxBirthday_ = 0L;
      onChanged();
      return this;
    }

    private PaginationRequest page_;
    private SingleFieldBuilderV3<
        PaginationRequest, PaginationRequest.Builder, PaginationRequestOrBuilder> pageBuilder_;
    /**
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public boolean hasPage() {
      // True once pageBuilder_ exists or page_ has been set or merged.
      return pageBuilder_ != null || page_ != null;
    }
    /**
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public PaginationRequest getPage() {
      if (pageBuilder_ == null) {
        return page_ == null ? PaginationRequest.getDefaultInstance() : page_;
      } else {
        return pageBuilder_.getMessage();
      }
    }
    /**
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public Builder setPage(PaginationRequest value) {
      // Direct path rejects null; otherwise the value is passed to the existing field builder.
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
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public Builder setPage(
        PaginationRequest.Builder builderForValue) {
      if (pageBuilder_ == null) {
        page_ = builderForValue.build();
        onChanged();
      } else {
        pageBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public Builder mergePage(PaginationRequest value) {
      if (pageBuilder_ == null) {
        if (page_ != null) {
          // Combines the stored page with the incoming one rather than replacing it; with no
          // stored page, the incoming one is kept as is.
          page_ =
            PaginationRequest.newBuilder(page_).mergeFrom(value).buildPartial();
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
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public Builder clearPage() {
      // Both branches end with page absent; any previously returned page builder is detached.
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
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public PaginationRequest.Builder getPageBuilder() {
      
      // The live page builder is created on demand; edits through it are reflected here and mark
      // page present.
      onChanged();
      return getPageFieldBuilder().getBuilder();
    }
    /**
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    public PaginationRequestOrBuilder getPageOrBuilder() {
      if (pageBuilder_ != null) {
        return pageBuilder_.getMessageOrBuilder();
      } else {
        return page_ == null ?
            PaginationRequest.getDefaultInstance() : page_;
      }
    }
    /**
     * <pre>
     * 分页信息
     * </pre>
     *
     * <code>.PaginationRequest page = 5;</code>
     */
    private SingleFieldBuilderV3<
        PaginationRequest, PaginationRequest.Builder, PaginationRequestOrBuilder>
        getPageFieldBuilder() {
      // Lazily moves page_ into a new field builder and nulls page_, keeping the single-holder
      // rule.
      if (pageBuilder_ == null) {
        pageBuilder_ = new SingleFieldBuilderV3<
            PaginationRequest, PaginationRequest.Builder, PaginationRequestOrBuilder>(
                getPage(),
                getParentForChildren(),
                isClean());
        page_ = null;
      }
      return pageBuilder_;
    }

    private long start_ ;
    /**
     * <pre>
     * 开始下标
     * </pre>
     *
     * <code>uint64 start = 6;</code>
     */
    public long getStart() {
      return start_;
    }
    /**
     * <pre>
     * 开始下标
     * </pre>
     *
     * <code>uint64 start = 6;</code>
     */
    public Builder setStart(long value) {
      
      // A negative long is kept as is and is encoded as an unsigned value of 2^63 or more.
      start_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 开始下标
     * </pre>
     *
     * <code>uint64 start = 6;</code>
     */
    public Builder clearStart() {
      
      // Zero is the unset value, so start is omitted from the encoded output afterwards.
      start_ = 0L;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Both unknown-field overrides delegate to the base builder and only narrow the return type.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:SeekFriendCountryRequest)
  }

  // @@protoc_insertion_point(class_scope:SeekFriendCountryRequest)
  private static final SeekFriendCountryRequest DEFAULT_INSTANCE;
  static {
    // Built once during class initialisation with every field null or zero. mergeFrom and
    // toBuilder recognise it by identity, so it must stay a single shared object.
    DEFAULT_INSTANCE = new SeekFriendCountryRequest();
  }

  public static SeekFriendCountryRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom runs the stream constructor directly. The inherited parseFrom methods call it
   * and then check that the result is initialized, which here always passes.
   */
  private static final Parser<SeekFriendCountryRequest>
      PARSER = new AbstractParser<SeekFriendCountryRequest>() {
    @Override
    public SeekFriendCountryRequest parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new SeekFriendCountryRequest(input, extensionRegistry);
    }
  };

  public static Parser<SeekFriendCountryRequest> parser() {
    // Returns the same shared parser that the parseFrom overloads use, so external parsing behaves
    // identically.
    return PARSER;
  }

  @Override
  public Parser<SeekFriendCountryRequest> getParserForType() {
    return PARSER;
  }

  @Override
  public SeekFriendCountryRequest getDefaultInstanceForType() {
    // The instance-level accessor returns the same shared empty message as getDefaultInstance.
    return DEFAULT_INSTANCE;
  }

}
