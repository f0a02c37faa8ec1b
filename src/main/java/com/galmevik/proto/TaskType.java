/*
 * Maps task-type wire numbers 0 through 34 to enum constants and back, for use in protobuf
 * messages. forNumber is the one number-to-constant lookup: the deprecated valueOf(int) and the
 * shared internal value map both delegate to it, while getNumber goes the other way through the
 * stored value field. UNRECOGNIZED, carrying -1, stands for numbers this enum does not know, and
 * both getNumber and getValueDescriptor refuse it. Descriptor lookups go through Cmd's descriptor
 * and use ordinal() and descriptor index interchangeably, so the order of the named constants must
 * match the order of values in that descriptor.
 */
package com.galmevik.proto;

/**
 * <pre>
 * 任务类型
 * </pre>
 */
public enum TaskType
  implements com.google.protobuf.ProtocolMessageEnum {
  /**
   * <code>UNKNOWN_TASK_TYPE = 0;</code>
   */
  UNKNOWN_TASK_TYPE(0),
  /**
   * <code>REGISTER = 1;</code>
   */
  REGISTER(1),
  /**
   * <code>FIRST_UPLOAD_AVATAR = 2;</code>
   */
  FIRST_UPLOAD_AVATAR(2),
  /**
   * <code>FIRST_EDIT_USER_INFO = 3;</code>
   */
  FIRST_EDIT_USER_INFO(3),
  /**
   * <code>APPLY_FRIEND_REQUEST = 4;</code>
   */
  APPLY_FRIEND_REQUEST(4),
  /**
   * <code>JOIN_OR_CREATE_GROUP = 5;</code>
   */
  JOIN_OR_CREATE_GROUP(5),
  /**
   * <code>SEND_MOMENT = 6;</code>
   */
  SEND_MOMENT(6),
  /**
   * <code>SEND_PRIVATE_MESSAGE = 7;</code>
   */
  SEND_PRIVATE_MESSAGE(7),
  /**
   * <code>SEND_GROUP_MESSAGE = 8;</code>
   */
  SEND_GROUP_MESSAGE(8),
  /**
   * <code>USER_VERIFY = 9;</code>
   */
  USER_VERIFY(9),
  /**
   * <code>LIKE_MOMENT = 10;</code>
   */
  LIKE_MOMENT(10),
  /**
   * <code>SEND_WISH = 11;</code>
   */
  SEND_WISH(11),
  /**
   * <code>GET_WISH = 12;</code>
   */
  GET_WISH(12),
  /**
   * <code>FIRST_EDIT_USER_GENDER = 13;</code>
   */
  FIRST_EDIT_USER_GENDER(13),
  /**
   * <code>FIRST_EDIT_USER_BIRTHDAY = 14;</code>
   */
  FIRST_EDIT_USER_BIRTHDAY(14),
  /**
   * <code>FIRST_EDIT_USER_INDUSTRY = 15;</code>
   */
  FIRST_EDIT_USER_INDUSTRY(15),
  /**
   * <code>FIRST_EDIT_USER_POSITION = 16;</code>
   */
  FIRST_EDIT_USER_POSITION(16),
  /**
   * <code>FIRST_EDIT_USER_COMPANY = 17;</code>
   */
  FIRST_EDIT_USER_COMPANY(17),
  /**
   * <code>FIRST_EDIT_USER_TELEPHONE = 18;</code>
   */
  FIRST_EDIT_USER_TELEPHONE(18),
  /**
   * <code>FIRST_EDIT_USER_FAX = 19;</code>
   */
  FIRST_EDIT_USER_FAX(19),
  /**
   * <code>FIRST_EDIT_USER_EMAIL = 20;</code>
   */
  FIRST_EDIT_USER_EMAIL(20),
  /**
   * <code>FIRST_EDIT_USER_WEBSITE = 21;</code>
   */
  FIRST_EDIT_USER_WEBSITE(21),
  /**
   * <code>FIRST_EDIT_USER_ADDRESS = 22;</code>
   */
  FIRST_EDIT_USER_ADDRESS(22),
  /**
   * <code>FIRST_EDIT_USER_BIO = 23;</code>
   */
  FIRST_EDIT_USER_BIO(23),
  /**
   * <code>SEND_MARK_IMAGE_MESSAGE = 24;</code>
   */
  SEND_MARK_IMAGE_MESSAGE(24),
  /**
   * <code>WATCH_REWARDED_VIDEO = 25;</code>
   */
  WATCH_REWARDED_VIDEO(25),
  /**
   * <code>INVITE_FRIEND = 26;</code>
   */
  INVITE_FRIEND(26),
  /**
   * <code>SEND_SEEK_FRIEND = 27;</code>
   */
  SEND_SEEK_FRIEND(27),
  /**
   * <code>SHARE_ACTIVITY = 28;</code>
   */
  SHARE_ACTIVITY(28),
  /**
   * <code>OPEN_RED_PACKET_ACTIVITY = 29;</code>
   */
  OPEN_RED_PACKET_ACTIVITY(29),
  /**
   * <pre>
   *  首次编辑昵称
   * </pre>
   *
   * <code>FIRST_EDIT_USERNAME = 30;</code>
   */
  FIRST_EDIT_USERNAME(30),
  /**
   * <code>REPLY_MOMENT = 31;</code>
   */
  REPLY_MOMENT(31),
  /**
   * <code>LIKE_WISH = 32;</code>
   */
  LIKE_WISH(32),
  /**
   * <code>REPLY_WISH = 33;</code>
   */
  REPLY_WISH(33),
  /**
   * <code>APPLY_FRIEND_REQUEST_BY_MOBILE_PHONE_ADDRESS_BOOK = 34;</code>
   */
  APPLY_FRIEND_REQUEST_BY_MOBILE_PHONE_ADDRESS_BOOK(34),
  /**
   * UNRECOGNIZED is never returned by forNumber; only the descriptor-based valueOf yields it, for
   * index -1. It sits after every named constant, so the named constants' ordinals 0 to 34 line up
   * with descriptor indices, which getValueDescriptor and VALUES both rely on.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <code>UNKNOWN_TASK_TYPE = 0;</code>
   */
  public static final int UNKNOWN_TASK_TYPE_VALUE = 0;
  /**
   * <code>REGISTER = 1;</code>
   */
  public static final int REGISTER_VALUE = 1;
  /**
   * <code>FIRST_UPLOAD_AVATAR = 2;</code>
   */
  public static final int FIRST_UPLOAD_AVATAR_VALUE = 2;
  /**
   * <code>FIRST_EDIT_USER_INFO = 3;</code>
   */
  public static final int FIRST_EDIT_USER_INFO_VALUE = 3;
  /**
   * <code>APPLY_FRIEND_REQUEST = 4;</code>
   */
  public static final int APPLY_FRIEND_REQUEST_VALUE = 4;
  /**
   * <code>JOIN_OR_CREATE_GROUP = 5;</code>
   */
  public static final int JOIN_OR_CREATE_GROUP_VALUE = 5;
  /**
   * <code>SEND_MOMENT = 6;</code>
   */
  public static final int SEND_MOMENT_VALUE = 6;
  /**
   * <code>SEND_PRIVATE_MESSAGE = 7;</code>
   */
  public static final int SEND_PRIVATE_MESSAGE_VALUE = 7;
  /**
   * <code>SEND_GROUP_MESSAGE = 8;</code>
   */
  public static final int SEND_GROUP_MESSAGE_VALUE = 8;
  /**
   * <code>USER_VERIFY = 9;</code>
   */
  public static final int USER_VERIFY_VALUE = 9;
  /**
   * <code>LIKE_MOMENT = 10;</code>
   */
  public static final int LIKE_MOMENT_VALUE = 10;
  /**
   * <code>SEND_WISH = 11;</code>
   */
  public static final int SEND_WISH_VALUE = 11;
  /**
   * <code>GET_WISH = 12;</code>
   */
  public static final int GET_WISH_VALUE = 12;
  /**
   * <code>FIRST_EDIT_USER_GENDER = 13;</code>
   */
  public static final int FIRST_EDIT_USER_GENDER_VALUE = 13;
  /**
   * <code>FIRST_EDIT_USER_BIRTHDAY = 14;</code>
   */
  public static final int FIRST_EDIT_USER_BIRTHDAY_VALUE = 14;
  /**
   * <code>FIRST_EDIT_USER_INDUSTRY = 15;</code>
   */
  public static final int FIRST_EDIT_USER_INDUSTRY_VALUE = 15;
  /**
   * <code>FIRST_EDIT_USER_POSITION = 16;</code>
   */
  public static final int FIRST_EDIT_USER_POSITION_VALUE = 16;
  /**
   * <code>FIRST_EDIT_USER_COMPANY = 17;</code>
   */
  public static final int FIRST_EDIT_USER_COMPANY_VALUE = 17;
  /**
   * <code>FIRST_EDIT_USER_TELEPHONE = 18;</code>
   */
  public static final int FIRST_EDIT_USER_TELEPHONE_VALUE = 18;
  /**
   * <code>FIRST_EDIT_USER_FAX = 19;</code>
   */
  public static final int FIRST_EDIT_USER_FAX_VALUE = 19;
  /**
   * <code>FIRST_EDIT_USER_EMAIL = 20;</code>
   */
  public static final int FIRST_EDIT_USER_EMAIL_VALUE = 20;
  /**
   * <code>FIRST_EDIT_USER_WEBSITE = 21;</code>
   */
  public static final int FIRST_EDIT_USER_WEBSITE_VALUE = 21;
  /**
   * <code>FIRST_EDIT_USER_ADDRESS = 22;</code>
   */
  public static final int FIRST_EDIT_USER_ADDRESS_VALUE = 22;
  /**
   * <code>FIRST_EDIT_USER_BIO = 23;</code>
   */
  public static final int FIRST_EDIT_USER_BIO_VALUE = 23;
  /**
   * <code>SEND_MARK_IMAGE_MESSAGE = 24;</code>
   */
  public static final int SEND_MARK_IMAGE_MESSAGE_VALUE = 24;
  /**
   * <code>WATCH_REWARDED_VIDEO = 25;</code>
   */
  public static final int WATCH_REWARDED_VIDEO_VALUE = 25;
  /**
   * <code>INVITE_FRIEND = 26;</code>
   */
  public static final int INVITE_FRIEND_VALUE = 26;
  /**
   * <code>SEND_SEEK_FRIEND = 27;</code>
   */
  public static final int SEND_SEEK_FRIEND_VALUE = 27;
  /**
   * <code>SHARE_ACTIVITY = 28;</code>
   */
  public static final int SHARE_ACTIVITY_VALUE = 28;
  /**
   * <code>OPEN_RED_PACKET_ACTIVITY = 29;</code>
   */
  public static final int OPEN_RED_PACKET_ACTIVITY_VALUE = 29;
  /**
   * <pre>
   *  首次编辑昵称
   * </pre>
   *
   * <code>FIRST_EDIT_USERNAME = 30;</code>
   */
  public static final int FIRST_EDIT_USERNAME_VALUE = 30;
  /**
   * <code>REPLY_MOMENT = 31;</code>
   */
  public static final int REPLY_MOMENT_VALUE = 31;
  /**
   * <code>LIKE_WISH = 32;</code>
   */
  public static final int LIKE_WISH_VALUE = 32;
  /**
   * <code>REPLY_WISH = 33;</code>
   */
  public static final int REPLY_WISH_VALUE = 33;
  /**
   * <code>APPLY_FRIEND_REQUEST_BY_MOBILE_PHONE_ADDRESS_BOOK = 34;</code>
   */
  public static final int APPLY_FRIEND_REQUEST_BY_MOBILE_PHONE_ADDRESS_BOOK_VALUE = 34;


  /**
   * Returns the wire number fixed at construction, for example REGISTER gives 1 and
   * FIRST_EDIT_USERNAME gives 30.
   */
  @Override
  public final int getNumber() {
    // -1 is not a real wire number, so UNRECOGNIZED has no number to give; callers that may hold
    // it must check for it before calling.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static TaskType valueOf(int value) {
    // Delegates to forNumber, so it also returns null rather than UNRECOGNIZED for a number with
    // no case.
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static TaskType forNumber(int value) {
    // Each case pairs a wire number with its constant explicitly, so the lookup does not depend on
    // ordinals. A new constant needs both a constructor argument and a matching case here, or
    // forNumber will return null for it.
    switch (value) {
      case 0: return UNKNOWN_TASK_TYPE;
      case 1: return REGISTER;
      case 2: return FIRST_UPLOAD_AVATAR;
      case 3: return FIRST_EDIT_USER_INFO;
      case 4: return APPLY_FRIEND_REQUEST;
      case 5: return JOIN_OR_CREATE_GROUP;
      case 6: return SEND_MOMENT;
      case 7: return SEND_PRIVATE_MESSAGE;
      case 8: return SEND_GROUP_MESSAGE;
      case 9: return USER_VERIFY;
      case 10: return LIKE_MOMENT;
      case 11: return SEND_WISH;
      case 12: return GET_WISH;
      case 13: return FIRST_EDIT_USER_GENDER;
      case 14: return FIRST_EDIT_USER_BIRTHDAY;
      case 15: return FIRST_EDIT_USER_INDUSTRY;
      case 16: return FIRST_EDIT_USER_POSITION;
      case 17: return FIRST_EDIT_USER_COMPANY;
      case 18: return FIRST_EDIT_USER_TELEPHONE;
      case 19: return FIRST_EDIT_USER_FAX;
      case 20: return FIRST_EDIT_USER_EMAIL;
      case 21: return FIRST_EDIT_USER_WEBSITE;
      case 22: return FIRST_EDIT_USER_ADDRESS;
      case 23: return FIRST_EDIT_USER_BIO;
      case 24: return SEND_MARK_IMAGE_MESSAGE;
      case 25: return WATCH_REWARDED_VIDEO;
      case 26: return INVITE_FRIEND;
      case 27: return SEND_SEEK_FRIEND;
      case 28: return SHARE_ACTIVITY;
      case 29: return OPEN_RED_PACKET_ACTIVITY;
      case 30: return FIRST_EDIT_USERNAME;
      case 31: return REPLY_MOMENT;
      case 32: return LIKE_WISH;
      case 33: return REPLY_WISH;
      case 34: return APPLY_FRIEND_REQUEST_BY_MOBILE_PHONE_ADDRESS_BOOK;
      // Any number without a case, such as 35 or -1, yields null rather than UNRECOGNIZED, so
      // callers must null-check the result.
      default: return null;
    }
  }

  /**
   * Returns the single shared map instance, which resolves numbers through forNumber.
   */
  public static com.google.protobuf.Internal.EnumLiteMap<TaskType>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Created once when the class initialises and shared by every caller; findValueByNumber has the
   * same null-for-unknown behaviour as forNumber because it simply calls it.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      TaskType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<TaskType>() {
          @java.lang.Override
          public TaskType findValueByNumber(int number) {
            return TaskType.forNumber(number);
          }
        };

  /**
   * Returns the descriptor entry for this constant, found by position rather than by number.
   */
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumValueDescriptor
      getValueDescriptor() {
    // Unlike getNumber, this throws IllegalStateException for UNRECOGNIZED, because there is no
    // descriptor entry that matches it.
    if (this == UNRECOGNIZED) {
      throw new java.lang.IllegalStateException(
          "Can't get the descriptor of an unrecognized enum value.");
    }
    // The ordinal is used as the index into the descriptor's value list; for example SEND_MOMENT
    // has ordinal 6 and gets getValues().get(6), which is correct only while declaration order
    // matches descriptor order.
    return getDescriptor().getValues().get(ordinal());
  }
  @java.lang.Override
  public final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptorForType() {
    // Every constant shares the one enum descriptor, so this just forwards to the static
    // getDescriptor.
    return getDescriptor();
  }
  public static final com.google.protobuf.Descriptors.EnumDescriptor
      getDescriptor() {
    // The enum is found by its position, 46, in the list of enum types held by Cmd's descriptor;
    // that index must match where this enum appears there.
    return Cmd.getDescriptor().getEnumTypes().get(46);
  }

  /**
   * Cached once so that the descriptor-based valueOf can index it without calling values(), which
   * builds a new array on each call.
   */
  private static final TaskType[] VALUES = values();

  /**
   * Converts a descriptor entry back to a constant by its index, the reverse of
   * getValueDescriptor.
   */
  public static TaskType valueOf(
      com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
    // The check compares descriptor identity, so an entry from any other enum type is rejected
    // even if its index would fall within range.
    if (desc.getType() != getDescriptor()) {
      throw new java.lang.IllegalArgumentException(
        "EnumValueDescriptor is not for this type.");
    }
    // An index of -1 marks a value the descriptor does not know, and it maps to UNRECOGNIZED
    // instead of being used as an array index.
    if (desc.getIndex() == -1) {
      return UNRECOGNIZED;
    }
    // For a known entry the index equals the constant's ordinal; for example index 34 gives
    // APPLY_FRIEND_REQUEST_BY_MOBILE_PHONE_ADDRESS_BOOK.
    return VALUES[desc.getIndex()];
  }

  /**
   * Holds the wire number passed to the constructor, for instance -1 for UNRECOGNIZED; it is final
   * and read only by getNumber.
   */
  private final int value;

  /**
   * Each constant passes its wire number here, and that number must match the case forNumber gives
   * it and the matching _VALUE constant.
   */
  private TaskType(int value) {
    this.value = value;
  }
}
