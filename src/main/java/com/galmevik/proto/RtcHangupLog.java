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
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code RtcHangupLog}
 */
public  final class RtcHangupLog extends
        GeneratedMessageV3 implements
        RtcHangupLogOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use RtcHangupLog.newBuilder() to construct.
    private RtcHangupLog(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields. buildPartial then copies the known
        // fields in.
        super(builder);
    }
    private RtcHangupLog() {
        // Enum fields start at number 0, the value Builder.mergeFrom treats as unset.
        rtcType_ = 0;
        hangupType_ = 0;
        reason_ = "";
        requestId_ = "";
        playDevice_ = 0;
        cameraType_ = 0;
        appLogReportDataId_ = com.google.protobuf.ByteString.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new RtcHangupLog();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    private RtcHangupLog(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starting from the no-argument constructor puts every field at its default before any tag
        // is read.
        this();
        // A null registry is rejected before anything is read, even when the input holds no
        // extensions.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
        // Each tag packs the field number and the wire type as (number << 3) | type. Case 8 is
        // field 1 as a varint (1 << 3 | 0), case 42 is field 5 length-delimited (5 << 3 | 2), and
        // case 112 is field 14 as a varint (14 << 3 | 0). Fields may arrive in any order. When a
        // field repeats, the later value overwrites the earlier one.
        while (!done) {
            int tag = input.readTag();
            switch (tag) {
                // A tag of 0 means the input is exhausted. The loop ends with every field that was
                // not seen still at the default set by this().
                case 0:
                    done = true;
                    break;
                // Tags not listed below go into unknownFields so writeTo can emit them again. This
                // includes known field numbers arriving with an unexpected wire type. A false
                // return means an end-group tag, and it stops the loop.
                default: {
                    if (!parseUnknownField(
                            input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                    break;
                }
                case 8: {
                    // The raw number is stored without checking it against the enum. Values this
                    // class does not know survive a parse and re-serialize unchanged, and the
                    // typed getter reports them as UNRECOGNIZED.
                    int rawValue = input.readEnum();
                    rtcType_ = rawValue;
                    break;
                }
                case 16: {

                    // A uint32 is kept in a Java int, so values above 2147483647 read as negative.
                    // For example, 4294967295 on the wire comes back as -1. Integer.toUnsignedLong
                    // recovers the unsigned value.
                    numberCalls_ = input.readUInt32();
                    break;
                }
                case 24: {
                    int rawValue = input.readEnum();
                    hangupType_ = rawValue;
                    break;
                }
                case 32: {

                    hangupWithOtherApplications_ = input.readBool();
                    break;
                }
                case 42: {
                    // Input that is not valid UTF-8 throws InvalidProtocolBufferException here
                    // instead of being stored as a garbled string.
                    String s = input.readStringRequireUtf8();

                    reason_ = s;
                    break;
                }
                case 50: {
                    String s = input.readStringRequireUtf8();

                    requestId_ = s;
                    break;
                }
                case 56: {

                    isConnect_ = input.readBool();
                    break;
                }
                case 64: {

                    // An int64 is written as a plain varint, so any negative value costs 10 bytes
                    // plus the tag byte.
                    callTime_ = input.readInt64();
                    break;
                }
                case 72: {

                    microphoneStatus_ = input.readBool();
                    break;
                }
                case 80: {
                    int rawValue = input.readEnum();
                    playDevice_ = rawValue;
                    break;
                }
                case 88: {

                    cameraStatus_ = input.readBool();
                    break;
                }
                case 96: {
                    int rawValue = input.readEnum();
                    cameraType_ = rawValue;
                    break;
                }
                case 106: {

                    appLogReportDataId_ = input.readBytes();
                    break;
                }
                case 112: {

                    // A uint64 is kept in a Java long, so values from 2^63 upward read as
                    // negative. For example, 2^63 on the wire comes back as Long.MIN_VALUE.
                    callUserId_ = input.readUInt64();
                    break;
                }
            }
        }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep the fields read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers of the parser see one exception type,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so even a partial message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Cmd.internal_static_RtcHangupLog_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors on first use and returns
        // the same table on later calls.
        return Cmd.internal_static_RtcHangupLog_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RtcHangupLog.class, Builder.class);
    }

    public static final int RTC_TYPE_FIELD_NUMBER = 1;
    private int rtcType_;
    /**
     * <pre>
     *RTC 类型
     * </pre>
     *
     * <code>.RTC_TYPE rtc_type = 1;</code>
     * @return The enum numeric value on the wire for rtcType.
     */
    @Override public int getRtcTypeValue() {
        return rtcType_;
    }
    /**
     * <pre>
     *RTC 类型
     * </pre>
     *
     * <code>.RTC_TYPE rtc_type = 1;</code>
     * @return The rtcType.
     */
    @Override public RtcType getRtcType() {
        @SuppressWarnings("deprecation")
        RtcType result = RtcType.valueOf(rtcType_);
        // valueOf returns null for numbers the enum does not list, and those map to UNRECOGNIZED.
        // getRtcTypeValue still returns the stored number.
        return result == null ? RtcType.UNRECOGNIZED : result;
    }

    public static final int NUMBER_CALLS_FIELD_NUMBER = 2;
    private int numberCalls_;
    /**
     * <pre>
     *本次通话次数
     * </pre>
     *
     * <code>uint32 number_calls = 2;</code>
     * @return The numberCalls.
     */
    @Override
    public int getNumberCalls() {
        return numberCalls_;
    }

    public static final int HANGUP_TYPE_FIELD_NUMBER = 3;
    private int hangupType_;
    /**
     * <pre>
     *RTC 挂断原因
     * </pre>
     *
     * <code>.HANG_UP_TYPE hangup_type = 3;</code>
     * @return The enum numeric value on the wire for hangupType.
     */
    @Override public int getHangupTypeValue() {
        return hangupType_;
    }
    /**
     * <pre>
     *RTC 挂断原因
     * </pre>
     *
     * <code>.HANG_UP_TYPE hangup_type = 3;</code>
     * @return The hangupType.
     */
    @Override public HangUpType getHangupType() {
        @SuppressWarnings("deprecation")
        HangUpType result = HangUpType.valueOf(hangupType_);
        return result == null ? HangUpType.UNRECOGNIZED : result;
    }

    public static final int HANGUP_WITH_OTHER_APPLICATIONS_FIELD_NUMBER = 4;
    private boolean hangupWithOtherApplications_;
    /**
     * <pre>
     *RTC 挂断后是否进入其他app
     * </pre>
     *
     * <code>bool hangup_with_other_applications = 4;</code>
     * @return The hangupWithOtherApplications.
     */
    @Override
    public boolean getHangupWithOtherApplications() {
        return hangupWithOtherApplications_;
    }

    public static final int REASON_FIELD_NUMBER = 5;
    /**
     * Holds either a String or a ByteString. Each getter converts on demand and caches the
     * converted form back into the field. volatile makes the cached form visible to other threads.
     * Two threads converting at once store equal values, so it does not matter which write lands
     * last.
     */
    private volatile Object reason_;
    /**
     * <pre>
     *RTC 挂断详情
     * </pre>
     *
     * <code>string reason = 5;</code>
     * @return The reason.
     */
    @Override
    public String getReason() {
        Object ref = reason_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            reason_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *RTC 挂断详情
     * </pre>
     *
     * <code>string reason = 5;</code>
     * @return The bytes for reason.
     */
    @Override
    public com.google.protobuf.ByteString
    getReasonBytes() {
        Object ref = reason_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            // After this call, writeTo finds reason_ already as a ByteString and writes it without
            // encoding it again.
            reason_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 6;
    private volatile Object requestId_;
    /**
     * <pre>
     *请求ID
     * </pre>
     *
     * <code>string request_id = 6;</code>
     * @return The requestId.
     */
    @Override
    public String getRequestId() {
        Object ref = requestId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            requestId_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *请求ID
     * </pre>
     *
     * <code>string request_id = 6;</code>
     * @return The bytes for requestId.
     */
    @Override
    public com.google.protobuf.ByteString
    getRequestIdBytes() {
        Object ref = requestId_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            requestId_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int IS_CONNECT_FIELD_NUMBER = 7;
    private boolean isConnect_;
    /**
     * <pre>
     *RTC 挂断时 是否接通 接通=true
     * </pre>
     *
     * <code>bool is_connect = 7;</code>
     * @return The isConnect.
     */
    @Override
    public boolean getIsConnect() {
        return isConnect_;
    }

    public static final int CALL_TIME_FIELD_NUMBER = 8;
    private long callTime_;
    /**
     * <pre>
     * 接通后通话时长
     * </pre>
     *
     * <code>int64 call_time = 8;</code>
     * @return The callTime.
     */
    @Override
    public long getCallTime() {
        return callTime_;
    }

    public static final int MICROPHONE_STATUS_FIELD_NUMBER = 9;
    private boolean microphoneStatus_;
    /**
     * <pre>
     * 麦克风状态 开启=true
     * </pre>
     *
     * <code>bool microphone_status = 9;</code>
     * @return The microphoneStatus.
     */
    @Override
    public boolean getMicrophoneStatus() {
        return microphoneStatus_;
    }

    public static final int PLAY_DEVICE_FIELD_NUMBER = 10;
    private int playDevice_;
    /**
     * <pre>
     * 播放设备 听筒/扬声器
     * </pre>
     *
     * <code>.PLAY_DEVICE play_device = 10;</code>
     * @return The enum numeric value on the wire for playDevice.
     */
    @Override public int getPlayDeviceValue() {
        return playDevice_;
    }
    /**
     * <pre>
     * 播放设备 听筒/扬声器
     * </pre>
     *
     * <code>.PLAY_DEVICE play_device = 10;</code>
     * @return The playDevice.
     */
    @Override public PlayDevice getPlayDevice() {
        @SuppressWarnings("deprecation")
        PlayDevice result = PlayDevice.valueOf(playDevice_);
        return result == null ? PlayDevice.UNRECOGNIZED : result;
    }

    public static final int CAMERA_STATUS_FIELD_NUMBER = 11;
    private boolean cameraStatus_;
    /**
     * <pre>
     *摄像头状态 开启=true
     * </pre>
     *
     * <code>bool camera_status = 11;</code>
     * @return The cameraStatus.
     */
    @Override
    public boolean getCameraStatus() {
        return cameraStatus_;
    }

    public static final int CAMERA_TYPE_FIELD_NUMBER = 12;
    private int cameraType_;
    /**
     * <pre>
     * 摄像头类型 枚举
     * </pre>
     *
     * <code>.CAMERA_TYPE camera_type = 12;</code>
     * @return The enum numeric value on the wire for cameraType.
     */
    @Override public int getCameraTypeValue() {
        return cameraType_;
    }
    /**
     * <pre>
     * 摄像头类型 枚举
     * </pre>
     *
     * <code>.CAMERA_TYPE camera_type = 12;</code>
     * @return The cameraType.
     */
    @Override public CameraType getCameraType() {
        @SuppressWarnings("deprecation")
        CameraType result = CameraType.valueOf(cameraType_);
        return result == null ? CameraType.UNRECOGNIZED : result;
    }

    public static final int APP_LOG_REPORT_DATA_ID_FIELD_NUMBER = 13;
    private com.google.protobuf.ByteString appLogReportDataId_;
    /**
     * <pre>
     *日志上报数据ID
     * </pre>
     *
     * <code>bytes app_log_report_data_id = 13;</code>
     * @return The appLogReportDataId.
     */
    @Override public com.google.protobuf.ByteString getAppLogReportDataId() {
        return appLogReportDataId_;
    }

    public static final int CALL_USER_ID_FIELD_NUMBER = 14;
    private long callUserId_;
    /**
     * <pre>
     * 在线通话id
     * </pre>
     *
     * <code>uint64 call_user_id = 14;</code>
     * @return The callUserId.
     */
    @Override
    public long getCallUserId() {
        return callUserId_;
    }

    /**
     * -1 means not yet checked, 0 means false and 1 means true. No field is required, so the check
     * always ends at true.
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

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A field equal to its default is not written at all. After a round trip, a value
        // explicitly set to its default cannot be told apart from one never set.
        if (rtcType_ != RtcType.AUDIO.getNumber()) {
            output.writeEnum(1, rtcType_);
        }
        if (numberCalls_ != 0) {
            output.writeUInt32(2, numberCalls_);
        }
        if (hangupType_ != HangUpType.ActiveHangUp.getNumber()) {
            output.writeEnum(3, hangupType_);
        }
        if (hangupWithOtherApplications_ != false) {
            output.writeBool(4, hangupWithOtherApplications_);
        }
        // getReasonBytes tests for emptiness and also caches the UTF-8 bytes in reason_, which
        // writeString then reuses.
        if (!getReasonBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, reason_);
        }
        if (!getRequestIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, requestId_);
        }
        if (isConnect_ != false) {
            output.writeBool(7, isConnect_);
        }
        if (callTime_ != 0L) {
            output.writeInt64(8, callTime_);
        }
        if (microphoneStatus_ != false) {
            output.writeBool(9, microphoneStatus_);
        }
        if (playDevice_ != PlayDevice.Loudspeaker.getNumber()) {
            output.writeEnum(10, playDevice_);
        }
        if (cameraStatus_ != false) {
            output.writeBool(11, cameraStatus_);
        }
        if (cameraType_ != CameraType.Preposition.getNumber()) {
            output.writeEnum(12, cameraType_);
        }
        // This field has no String form, so it is tested and written directly.
        if (!appLogReportDataId_.isEmpty()) {
            output.writeBytes(13, appLogReportDataId_);
        }
        if (callUserId_ != 0L) {
            output.writeUInt64(14, callUserId_);
        }
        // Unknown fields are written last, after the known fields in ascending field order. This
        // keeps unrecognized data across a parse and serialize round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed. Caching is sound because a built message never
        // changes.
        int size = memoizedSize;
        if (size != -1) return size;

        // Each condition here must match writeTo one for one, or the memoized size will disagree
        // with the bytes written. For example, numberCalls = 3 adds 2 bytes (tag and value), and
        // reason = "ab" adds 4 bytes (tag, length and two characters).
        size = 0;
        if (rtcType_ != RtcType.AUDIO.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, rtcType_);
        }
        if (numberCalls_ != 0) {
            size += CodedOutputStream
                    .computeUInt32Size(2, numberCalls_);
        }
        if (hangupType_ != HangUpType.ActiveHangUp.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(3, hangupType_);
        }
        if (hangupWithOtherApplications_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(4, hangupWithOtherApplications_);
        }
        if (!getReasonBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, reason_);
        }
        if (!getRequestIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, requestId_);
        }
        if (isConnect_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(7, isConnect_);
        }
        if (callTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(8, callTime_);
        }
        if (microphoneStatus_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(9, microphoneStatus_);
        }
        if (playDevice_ != PlayDevice.Loudspeaker.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(10, playDevice_);
        }
        if (cameraStatus_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(11, cameraStatus_);
        }
        if (cameraType_ != CameraType.Preposition.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(12, cameraType_);
        }
        if (!appLogReportDataId_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(13, appLogReportDataId_);
        }
        if (callUserId_ != 0L) {
            size += CodedOutputStream
                    .computeUInt64Size(14, callUserId_);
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
        if (!(obj instanceof RtcHangupLog)) {
            // Objects that are not an RtcHangupLog fall back to the superclass comparison.
            return super.equals(obj);
        }
        RtcHangupLog other = (RtcHangupLog) obj;

        // Enum fields compare by raw number. Two different unrecognized values are therefore
        // unequal, even though both typed getters return UNRECOGNIZED.
        if (rtcType_ != other.rtcType_) return false;
        if (getNumberCalls()
                != other.getNumberCalls()) return false;
        if (hangupType_ != other.hangupType_) return false;
        if (getHangupWithOtherApplications()
                != other.getHangupWithOtherApplications()) return false;
        if (!getReason()
                .equals(other.getReason())) return false;
        if (!getRequestId()
                .equals(other.getRequestId())) return false;
        if (getIsConnect()
                != other.getIsConnect()) return false;
        if (getCallTime()
                != other.getCallTime()) return false;
        if (getMicrophoneStatus()
                != other.getMicrophoneStatus()) return false;
        if (playDevice_ != other.playDevice_) return false;
        if (getCameraStatus()
                != other.getCameraStatus()) return false;
        if (cameraType_ != other.cameraType_) return false;
        if (!getAppLogReportDataId()
                .equals(other.getAppLogReportDataId())) return false;
        if (getCallUserId()
                != other.getCallUserId()) return false;
        // Unknown fields take part in equality, so two messages with the same known fields but
        // different extra data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 doubles as "not computed", so a message whose hash happens to be 0 recomputes it on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number (factor 37) and then its value (factor 53). The
        // same value in two different fields therefore changes the hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + RTC_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + rtcType_;
        hash = (37 * hash) + NUMBER_CALLS_FIELD_NUMBER;
        hash = (53 * hash) + getNumberCalls();
        hash = (37 * hash) + HANGUP_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + hangupType_;
        hash = (37 * hash) + HANGUP_WITH_OTHER_APPLICATIONS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getHangupWithOtherApplications());
        hash = (37 * hash) + REASON_FIELD_NUMBER;
        hash = (53 * hash) + getReason().hashCode();
        hash = (37 * hash) + REQUEST_ID_FIELD_NUMBER;
        hash = (53 * hash) + getRequestId().hashCode();
        hash = (37 * hash) + IS_CONNECT_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsConnect());
        hash = (37 * hash) + CALL_TIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCallTime());
        hash = (37 * hash) + MICROPHONE_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getMicrophoneStatus());
        hash = (37 * hash) + PLAY_DEVICE_FIELD_NUMBER;
        hash = (53 * hash) + playDevice_;
        hash = (37 * hash) + CAMERA_STATUS_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getCameraStatus());
        hash = (37 * hash) + CAMERA_TYPE_FIELD_NUMBER;
        hash = (53 * hash) + cameraType_;
        hash = (37 * hash) + APP_LOG_REPORT_DATA_ID_FIELD_NUMBER;
        hash = (53 * hash) + getAppLogReportDataId().hashCode();
        hash = (37 * hash) + CALL_USER_ID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getCallUserId());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static RtcHangupLog parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The byte array, ByteString and ByteBuffer variants report malformed data as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }
    public static RtcHangupLog parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RtcHangupLog parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static RtcHangupLog parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RtcHangupLog parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static RtcHangupLog parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RtcHangupLog parseFrom(InputStream input)
            throws IOException {
        // The stream variants surface failures of the underlying stream as IOException, not
        // wrapped in a parse exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static RtcHangupLog parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static RtcHangupLog parseDelimitedFrom(InputStream input)
            throws IOException {
        // Delimited parsing first reads a varint length, then parses exactly that many bytes. This
        // lets several messages share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static RtcHangupLog parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static RtcHangupLog parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static RtcHangupLog parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Every new builder comes from the default instance, so it starts with all fields at their
        // defaults.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(RtcHangupLog prototype) {
        // Merging skips default-valued fields, so the prototype's defaults leave the builder's own
        // defaults in place. The result is the same as a copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new builder instead of a
        // merge.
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
     * Protobuf type {@code RtcHangupLog}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            RtcHangupLogOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Cmd.internal_static_RtcHangupLog_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Cmd.internal_static_RtcHangupLog_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RtcHangupLog.class, Builder.class);
        }

        // Construct using com.galmevik.proto.RtcHangupLog.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * No field of this message is itself a message, so there is nothing to create eagerly even
         * when alwaysUseFieldBuilders is set.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Each reset below must match the defaults of the no-argument message constructor.
            // That way a cleared builder builds a message equal to the default instance.
            super.clear();
            rtcType_ = 0;

            numberCalls_ = 0;

            hangupType_ = 0;

            hangupWithOtherApplications_ = false;

            reason_ = "";

            requestId_ = "";

            isConnect_ = false;

            callTime_ = 0L;

            microphoneStatus_ = false;

            playDevice_ = 0;

            cameraStatus_ = false;

            cameraType_ = 0;

            appLogReportDataId_ = com.google.protobuf.ByteString.EMPTY;

            callUserId_ = 0L;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Cmd.internal_static_RtcHangupLog_descriptor;
        }

        @Override
        public RtcHangupLog getDefaultInstanceForType() {
            return RtcHangupLog.getDefaultInstance();
        }

        @Override
        public RtcHangupLog build() {
            // isInitialized is always true for this message, so build never throws here and yields
            // the same as buildPartial.
            RtcHangupLog result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RtcHangupLog buildPartial() {
            // String fields are handed over in whatever form the builder holds, String or
            // ByteString. The message converts them lazily on first access.
            RtcHangupLog result = new RtcHangupLog(this);
            result.rtcType_ = rtcType_;
            result.numberCalls_ = numberCalls_;
            result.hangupType_ = hangupType_;
            result.hangupWithOtherApplications_ = hangupWithOtherApplications_;
            result.reason_ = reason_;
            result.requestId_ = requestId_;
            result.isConnect_ = isConnect_;
            result.callTime_ = callTime_;
            result.microphoneStatus_ = microphoneStatus_;
            result.playDevice_ = playDevice_;
            result.cameraStatus_ = cameraStatus_;
            result.cameraType_ = cameraType_;
            result.appLogReportDataId_ = appLogReportDataId_;
            result.callUserId_ = callUserId_;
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
            // Messages of other types are merged field by field through their descriptors by the
            // superclass.
            if (other instanceof RtcHangupLog) {
                return mergeFrom((RtcHangupLog)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(RtcHangupLog other) {
            // This is an identity check only. An equal but distinct empty message still walks
            // every field below, with the same effect.
            if (other == RtcHangupLog.getDefaultInstance()) return this;
            // Only fields of other that differ from their default overwrite this builder. Merging
            // can therefore never reset a field back to its default; the clear methods do that.
            if (other.rtcType_ != 0) {
                setRtcTypeValue(other.getRtcTypeValue());
            }
            if (other.getNumberCalls() != 0) {
                setNumberCalls(other.getNumberCalls());
            }
            if (other.hangupType_ != 0) {
                setHangupTypeValue(other.getHangupTypeValue());
            }
            if (other.getHangupWithOtherApplications() != false) {
                setHangupWithOtherApplications(other.getHangupWithOtherApplications());
            }
            if (!other.getReason().isEmpty()) {
                // The stored String or ByteString is shared as it is rather than converted, since
                // both forms are immutable.
                reason_ = other.reason_;
                onChanged();
            }
            if (!other.getRequestId().isEmpty()) {
                requestId_ = other.requestId_;
                onChanged();
            }
            if (other.getIsConnect() != false) {
                setIsConnect(other.getIsConnect());
            }
            if (other.getCallTime() != 0L) {
                setCallTime(other.getCallTime());
            }
            if (other.getMicrophoneStatus() != false) {
                setMicrophoneStatus(other.getMicrophoneStatus());
            }
            if (other.playDevice_ != 0) {
                setPlayDeviceValue(other.getPlayDeviceValue());
            }
            if (other.getCameraStatus() != false) {
                setCameraStatus(other.getCameraStatus());
            }
            if (other.cameraType_ != 0) {
                setCameraTypeValue(other.getCameraTypeValue());
            }
            if (other.getAppLogReportDataId() != com.google.protobuf.ByteString.EMPTY) {
                setAppLogReportDataId(other.getAppLogReportDataId());
            }
            if (other.getCallUserId() != 0L) {
                setCallUserId(other.getCallUserId());
            }
            // Unknown fields are merged into the builder's set, not substituted for it.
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
            RtcHangupLog parsedMessage = null;
            try {
                // parsePartialFrom skips the initialization check. No field here is required, so
                // that check would never fail anyway.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Whatever was read before the error is merged in the finally block before the
                // exception propagates. After a failed call the builder may hold partial data.
                parsedMessage = (RtcHangupLog) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse failure was
                // wrapping one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int rtcType_ = 0;
        /**
         * <pre>
         *RTC 类型
         * </pre>
         *
         * <code>.RTC_TYPE rtc_type = 1;</code>
         * @return The enum numeric value on the wire for rtcType.
         */
        @Override public int getRtcTypeValue() {
            return rtcType_;
        }
        /**
         * <pre>
         *RTC 类型
         * </pre>
         *
         * <code>.RTC_TYPE rtc_type = 1;</code>
         * @param value The enum numeric value on the wire for rtcType to set.
         * @return This builder for chaining.
         */
        public Builder setRtcTypeValue(int value) {

            // Any int is accepted, including numbers the enum does not define. getRtcType then
            // returns UNRECOGNIZED while the number itself is kept and serialized.
            rtcType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 类型
         * </pre>
         *
         * <code>.RTC_TYPE rtc_type = 1;</code>
         * @return The rtcType.
         */
        @Override
        public RtcType getRtcType() {
            @SuppressWarnings("deprecation")
            RtcType result = RtcType.valueOf(rtcType_);
            return result == null ? RtcType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *RTC 类型
         * </pre>
         *
         * <code>.RTC_TYPE rtc_type = 1;</code>
         * @param value The rtcType to set.
         * @return This builder for chaining.
         */
        public Builder setRtcType(RtcType value) {
            // null is rejected before anything changes. The constant's number is what gets stored.
            if (value == null) {
                throw new NullPointerException();
            }

            rtcType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 类型
         * </pre>
         *
         * <code>.RTC_TYPE rtc_type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearRtcType() {

            rtcType_ = 0;
            onChanged();
            return this;
        }

        private int numberCalls_ ;
        /**
         * <pre>
         *本次通话次数
         * </pre>
         *
         * <code>uint32 number_calls = 2;</code>
         * @return The numberCalls.
         */
        @Override
        public int getNumberCalls() {
            return numberCalls_;
        }
        /**
         * <pre>
         *本次通话次数
         * </pre>
         *
         * <code>uint32 number_calls = 2;</code>
         * @param value The numberCalls to set.
         * @return This builder for chaining.
         */
        public Builder setNumberCalls(int value) {

            // A negative int here stands for an unsigned value above 2147483647 and is written
            // that way. For example, -1 goes out as 4294967295.
            numberCalls_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *本次通话次数
         * </pre>
         *
         * <code>uint32 number_calls = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearNumberCalls() {

            numberCalls_ = 0;
            onChanged();
            return this;
        }

        private int hangupType_ = 0;
        /**
         * <pre>
         *RTC 挂断原因
         * </pre>
         *
         * <code>.HANG_UP_TYPE hangup_type = 3;</code>
         * @return The enum numeric value on the wire for hangupType.
         */
        @Override public int getHangupTypeValue() {
            return hangupType_;
        }
        /**
         * <pre>
         *RTC 挂断原因
         * </pre>
         *
         * <code>.HANG_UP_TYPE hangup_type = 3;</code>
         * @param value The enum numeric value on the wire for hangupType to set.
         * @return This builder for chaining.
         */
        public Builder setHangupTypeValue(int value) {

            hangupType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 挂断原因
         * </pre>
         *
         * <code>.HANG_UP_TYPE hangup_type = 3;</code>
         * @return The hangupType.
         */
        @Override
        public HangUpType getHangupType() {
            @SuppressWarnings("deprecation")
            HangUpType result = HangUpType.valueOf(hangupType_);
            return result == null ? HangUpType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *RTC 挂断原因
         * </pre>
         *
         * <code>.HANG_UP_TYPE hangup_type = 3;</code>
         * @param value The hangupType to set.
         * @return This builder for chaining.
         */
        public Builder setHangupType(HangUpType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            hangupType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 挂断原因
         * </pre>
         *
         * <code>.HANG_UP_TYPE hangup_type = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearHangupType() {

            hangupType_ = 0;
            onChanged();
            return this;
        }

        private boolean hangupWithOtherApplications_ ;
        /**
         * <pre>
         *RTC 挂断后是否进入其他app
         * </pre>
         *
         * <code>bool hangup_with_other_applications = 4;</code>
         * @return The hangupWithOtherApplications.
         */
        @Override
        public boolean getHangupWithOtherApplications() {
            return hangupWithOtherApplications_;
        }
        /**
         * <pre>
         *RTC 挂断后是否进入其他app
         * </pre>
         *
         * <code>bool hangup_with_other_applications = 4;</code>
         * @param value The hangupWithOtherApplications to set.
         * @return This builder for chaining.
         */
        public Builder setHangupWithOtherApplications(boolean value) {

            hangupWithOtherApplications_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 挂断后是否进入其他app
         * </pre>
         *
         * <code>bool hangup_with_other_applications = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearHangupWithOtherApplications() {

            hangupWithOtherApplications_ = false;
            onChanged();
            return this;
        }

        private Object reason_ = "";
        /**
         * <pre>
         *RTC 挂断详情
         * </pre>
         *
         * <code>string reason = 5;</code>
         * @return The reason.
         */
        @Override
        public String getReason() {
            Object ref = reason_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                reason_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *RTC 挂断详情
         * </pre>
         *
         * <code>string reason = 5;</code>
         * @return The bytes for reason.
         */
        @Override
        public com.google.protobuf.ByteString
        getReasonBytes() {
            Object ref = reason_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                reason_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <pre>
         *RTC 挂断详情
         * </pre>
         *
         * <code>string reason = 5;</code>
         * @param value The reason to set.
         * @return This builder for chaining.
         */
        public Builder setReason(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            reason_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 挂断详情
         * </pre>
         *
         * <code>string reason = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearReason() {

            // Resets to the default instance's value, the empty string.
            reason_ = getDefaultInstance().getReason();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 挂断详情
         * </pre>
         *
         * <code>string reason = 5;</code>
         * @param value The bytes for reason to set.
         * @return This builder for chaining.
         */
        public Builder setReasonBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected, so getReason can always decode the
            // stored value.
            checkByteStringIsUtf8(value);

            reason_ = value;
            onChanged();
            return this;
        }

        private Object requestId_ = "";
        /**
         * <pre>
         *请求ID
         * </pre>
         *
         * <code>string request_id = 6;</code>
         * @return The requestId.
         */
        @Override
        public String getRequestId() {
            Object ref = requestId_;
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                requestId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *请求ID
         * </pre>
         *
         * <code>string request_id = 6;</code>
         * @return The bytes for requestId.
         */
        @Override
        public com.google.protobuf.ByteString
        getRequestIdBytes() {
            Object ref = requestId_;
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                requestId_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * <pre>
         *请求ID
         * </pre>
         *
         * <code>string request_id = 6;</code>
         * @param value The requestId to set.
         * @return This builder for chaining.
         */
        public Builder setRequestId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            requestId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *请求ID
         * </pre>
         *
         * <code>string request_id = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearRequestId() {

            requestId_ = getDefaultInstance().getRequestId();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *请求ID
         * </pre>
         *
         * <code>string request_id = 6;</code>
         * @param value The bytes for requestId to set.
         * @return This builder for chaining.
         */
        public Builder setRequestIdBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            requestId_ = value;
            onChanged();
            return this;
        }

        private boolean isConnect_ ;
        /**
         * <pre>
         *RTC 挂断时 是否接通 接通=true
         * </pre>
         *
         * <code>bool is_connect = 7;</code>
         * @return The isConnect.
         */
        @Override
        public boolean getIsConnect() {
            return isConnect_;
        }
        /**
         * <pre>
         *RTC 挂断时 是否接通 接通=true
         * </pre>
         *
         * <code>bool is_connect = 7;</code>
         * @param value The isConnect to set.
         * @return This builder for chaining.
         */
        public Builder setIsConnect(boolean value) {

            isConnect_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *RTC 挂断时 是否接通 接通=true
         * </pre>
         *
         * <code>bool is_connect = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsConnect() {

            isConnect_ = false;
            onChanged();
            return this;
        }

        private long callTime_ ;
        /**
         * <pre>
         * 接通后通话时长
         * </pre>
         *
         * <code>int64 call_time = 8;</code>
         * @return The callTime.
         */
        @Override
        public long getCallTime() {
            return callTime_;
        }
        /**
         * <pre>
         * 接通后通话时长
         * </pre>
         *
         * <code>int64 call_time = 8;</code>
         * @param value The callTime to set.
         * @return This builder for chaining.
         */
        public Builder setCallTime(long value) {

            callTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 接通后通话时长
         * </pre>
         *
         * <code>int64 call_time = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearCallTime() {

            callTime_ = 0L;
            onChanged();
            return this;
        }

        private boolean microphoneStatus_ ;
        /**
         * <pre>
         * 麦克风状态 开启=true
         * </pre>
         *
         * <code>bool microphone_status = 9;</code>
         * @return The microphoneStatus.
         */
        @Override
        public boolean getMicrophoneStatus() {
            return microphoneStatus_;
        }
        /**
         * <pre>
         * 麦克风状态 开启=true
         * </pre>
         *
         * <code>bool microphone_status = 9;</code>
         * @param value The microphoneStatus to set.
         * @return This builder for chaining.
         */
        public Builder setMicrophoneStatus(boolean value) {

            microphoneStatus_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 麦克风状态 开启=true
         * </pre>
         *
         * <code>bool microphone_status = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearMicrophoneStatus() {

            microphoneStatus_ = false;
            onChanged();
            return this;
        }

        private int playDevice_ = 0;
        /**
         * <pre>
         * 播放设备 听筒/扬声器
         * </pre>
         *
         * <code>.PLAY_DEVICE play_device = 10;</code>
         * @return The enum numeric value on the wire for playDevice.
         */
        @Override public int getPlayDeviceValue() {
            return playDevice_;
        }
        /**
         * <pre>
         * 播放设备 听筒/扬声器
         * </pre>
         *
         * <code>.PLAY_DEVICE play_device = 10;</code>
         * @param value The enum numeric value on the wire for playDevice to set.
         * @return This builder for chaining.
         */
        public Builder setPlayDeviceValue(int value) {

            playDevice_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 播放设备 听筒/扬声器
         * </pre>
         *
         * <code>.PLAY_DEVICE play_device = 10;</code>
         * @return The playDevice.
         */
        @Override
        public PlayDevice getPlayDevice() {
            @SuppressWarnings("deprecation")
            PlayDevice result = PlayDevice.valueOf(playDevice_);
            return result == null ? PlayDevice.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 播放设备 听筒/扬声器
         * </pre>
         *
         * <code>.PLAY_DEVICE play_device = 10;</code>
         * @param value The playDevice to set.
         * @return This builder for chaining.
         */
        public Builder setPlayDevice(PlayDevice value) {
            if (value == null) {
                throw new NullPointerException();
            }

            playDevice_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 播放设备 听筒/扬声器
         * </pre>
         *
         * <code>.PLAY_DEVICE play_device = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearPlayDevice() {

            playDevice_ = 0;
            onChanged();
            return this;
        }

        private boolean cameraStatus_ ;
        /**
         * <pre>
         *摄像头状态 开启=true
         * </pre>
         *
         * <code>bool camera_status = 11;</code>
         * @return The cameraStatus.
         */
        @Override
        public boolean getCameraStatus() {
            return cameraStatus_;
        }
        /**
         * <pre>
         *摄像头状态 开启=true
         * </pre>
         *
         * <code>bool camera_status = 11;</code>
         * @param value The cameraStatus to set.
         * @return This builder for chaining.
         */
        public Builder setCameraStatus(boolean value) {

            cameraStatus_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *摄像头状态 开启=true
         * </pre>
         *
         * <code>bool camera_status = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearCameraStatus() {

            cameraStatus_ = false;
            onChanged();
            return this;
        }

        private int cameraType_ = 0;
        /**
         * <pre>
         * 摄像头类型 枚举
         * </pre>
         *
         * <code>.CAMERA_TYPE camera_type = 12;</code>
         * @return The enum numeric value on the wire for cameraType.
         */
        @Override public int getCameraTypeValue() {
            return cameraType_;
        }
        /**
         * <pre>
         * 摄像头类型 枚举
         * </pre>
         *
         * <code>.CAMERA_TYPE camera_type = 12;</code>
         * @param value The enum numeric value on the wire for cameraType to set.
         * @return This builder for chaining.
         */
        public Builder setCameraTypeValue(int value) {

            cameraType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 摄像头类型 枚举
         * </pre>
         *
         * <code>.CAMERA_TYPE camera_type = 12;</code>
         * @return The cameraType.
         */
        @Override
        public CameraType getCameraType() {
            @SuppressWarnings("deprecation")
            CameraType result = CameraType.valueOf(cameraType_);
            return result == null ? CameraType.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 摄像头类型 枚举
         * </pre>
         *
         * <code>.CAMERA_TYPE camera_type = 12;</code>
         * @param value The cameraType to set.
         * @return This builder for chaining.
         */
        public Builder setCameraType(CameraType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            cameraType_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 摄像头类型 枚举
         * </pre>
         *
         * <code>.CAMERA_TYPE camera_type = 12;</code>
         * @return This builder for chaining.
         */
        public Builder clearCameraType() {

            cameraType_ = 0;
            onChanged();
            return this;
        }

        private com.google.protobuf.ByteString appLogReportDataId_ = com.google.protobuf.ByteString.EMPTY;
        /**
         * <pre>
         *日志上报数据ID
         * </pre>
         *
         * <code>bytes app_log_report_data_id = 13;</code>
         * @return The appLogReportDataId.
         */
        @Override public com.google.protobuf.ByteString getAppLogReportDataId() {
            return appLogReportDataId_;
        }
        /**
         * <pre>
         *日志上报数据ID
         * </pre>
         *
         * <code>bytes app_log_report_data_id = 13;</code>
         * @param value The appLogReportDataId to set.
         * @return This builder for chaining.
         */
        public Builder setAppLogReportDataId(com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appLogReportDataId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *日志上报数据ID
         * </pre>
         *
         * <code>bytes app_log_report_data_id = 13;</code>
         * @return This builder for chaining.
         */
        public Builder clearAppLogReportDataId() {

            // Resets to the default instance's value, ByteString.EMPTY.
            appLogReportDataId_ = getDefaultInstance().getAppLogReportDataId();
            onChanged();
            return this;
        }

        private long callUserId_ ;
        /**
         * <pre>
         * 在线通话id
         * </pre>
         *
         * <code>uint64 call_user_id = 14;</code>
         * @return The callUserId.
         */
        @Override
        public long getCallUserId() {
            return callUserId_;
        }
        /**
         * <pre>
         * 在线通话id
         * </pre>
         *
         * <code>uint64 call_user_id = 14;</code>
         * @param value The callUserId to set.
         * @return This builder for chaining.
         */
        public Builder setCallUserId(long value) {

            // A negative long here is written as a uint64. For example, -1 goes out as 2^64 - 1.
            callUserId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 在线通话id
         * </pre>
         *
         * <code>uint64 call_user_id = 14;</code>
         * @return This builder for chaining.
         */
        public Builder clearCallUserId() {

            callUserId_ = 0L;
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
    }

    private static final RtcHangupLog DEFAULT_INSTANCE;
    static {
        // Built with the no-argument constructor, so every field holds its default. newBuilder,
        // toBuilder and the clear methods rely on this.
        DEFAULT_INSTANCE = new RtcHangupLog();
    }

    public static RtcHangupLog getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The parser holds no state of its own, so one shared instance serves every caller and thread.
     */
    private static final Parser<RtcHangupLog>
            PARSER = new AbstractParser<RtcHangupLog>() {
        @Override
        public RtcHangupLog parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse entry point ends here, in the parsing constructor, which fills a fresh
            // message tag by tag.
            return new RtcHangupLog(input, extensionRegistry);
        }
    };

    public static Parser<RtcHangupLog> parser() {
        return PARSER;
    }

    @Override
    public Parser<RtcHangupLog> getParserForType() {
        return PARSER;
    }

    @Override
    public RtcHangupLog getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
