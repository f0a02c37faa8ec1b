/*
 * Holds one chat message as a flat, serializable record that carries every kind of payload side by
 * side: sender and target ids, integer type codes, times, text and media fields, location and link
 * fields, flags, lists, and nested beans for images, voice, video, gifts, system notices and other
 * kinds. Which fields are filled depends on the message, and the rest stay at 0, false or null.
 * The class only stores and returns values, with no checks and no derived state, so nothing here
 * decides which combination of fields is valid.
 */
package com.dalsator.dbbean;

import java.io.Serializable;
import com.dalsator.dbbean.message.ClientButtonMessageBean;
import com.dalsator.dbbean.message.EncryptionMessageInfoBean;
import com.dalsator.dbbean.message.GiftMessageBean;
import com.dalsator.dbbean.message.GroupInviteMessageBean;
import com.dalsator.dbbean.message.GroupSolitaireMessageBean;
import com.dalsator.dbbean.message.HistoryRecordMessageBean;
import com.dalsator.dbbean.message.ImageMessageBean;
import com.dalsator.dbbean.message.IntimateRelationshipApplyMessageBean;
import com.dalsator.dbbean.message.MarkImageMessageBean;
import com.dalsator.dbbean.message.RtcMessageBean;
import com.dalsator.dbbean.message.SystemMessageBean;
import com.dalsator.dbbean.message.TimingRemindMessageBean;
import com.dalsator.dbbean.message.VideoMessageBean;
import com.dalsator.dbbean.message.VoiceMessageBean;
import java.util.ArrayList;
import java.util.List;

/**
 * MESSAGE_BEAN 表的一行，由 MessageBeanDao 读写；字段顺序与 Dao 的列顺序一致。
 */
public class MessageBean implements Serializable {
    /**
     * Fixed at 0 so the runtime does not derive an id from the class shape. After a compatible
     * change such as adding a field, older serialized messages still load, and the new field takes
     * its default.
     */
    private static final long serialVersionUID = 0L;
    /**
     * These fields are package-private, so other classes in com.dalsator.dbbean can read and write
     * them without going through the accessors below.
     */
    int gifType;
    /**
     * Kept as the exact array passed in, with no copy made on set or get, so changing the array's
     * contents elsewhere changes this message too.
     */
    byte[] messageItemByte;
    /**
     * Id fields are primitive longs, so an unset id reads as 0 and cannot be told apart from a
     * real id of 0.
     */
    long msg_id;
    long from_user_id;
    long to_user_id;
    long to_group_id;
    /**
     * chat_type, msg_type and old_type are bare ints with no range check. Each setter changes only
     * its own field, so keeping them consistent is up to whatever code sets them.
     */
    int chat_type;
    int msg_type;
    int old_type;
    /**
     * Stored as given, with no unit or time zone conversion done here.
     */
    long server_time;
    long client_msg_id;
    /**
     * Boolean flags start false when the no-argument constructor is used.
     */
    boolean secret_chat;
    boolean at_all;
    /**
     * text, translate, reply_text and reply_message are separate strings, and setting one never
     * fills another.
     */
    String text;
    boolean isOmit;
    String url;
    String thumbUrl;
    /**
     * duration and size are longs while width and height are ints, so copying a long dimension,
     * for example from MediaBean, needs a narrowing cast.
     */
    long duration;
    long size;
    int width;
    int height;
    String file_name;
    long file_size;
    /**
     * key and filePath are kept exactly as given, and nothing here checks that the path exists.
     */
    String key;
    String filePath;
    boolean hasOrigin;
    String cover;
    long user_id;
    String username;
    String avatar;
    long pp;
    /**
     * Coordinates are kept as text, so any numeric use must parse them and handle null or
     * malformed values.
     */
    String latitude;
    String longitude;
    String title;
    String address;
    String desc;
    String icon;
    String snapshot;
    /**
     * A plain int, with no enumerated range enforced here.
     */
    int loadingType;
    boolean isContinuity;
    boolean isShowAnim;
    String toast;
    boolean isMoreSelected;
    boolean unread;
    String translate;
    long nextOptId;
    String reply_text;
    String reply_message;
    String blurHash;
    boolean isTimingMessage;
    boolean isRemindMessage;
    boolean is_auto_reply_message;
    boolean anonymity;
    boolean robot;
    boolean isPlayOn;
    /**
     * An int, unlike the long duration field, so values past Integer.MAX_VALUE cannot be held.
     */
    int currentDuration;
    /**
     * The lists use the concrete ArrayList type, which is Serializable. Each setter stores the
     * caller's list itself, and each list stays null until set.
     */
    ArrayList<ImageMessageBean> images;
    ArrayList<VoiceMessageBean> voices;
    ArrayList<Long> at_user_ids;
    /**
     * The nested payload beans are null unless set. Serializing a message writes every non-null
     * one with it, so each of these types must itself be Serializable, or writing throws
     * NotSerializableException.
     */
    SystemMessageBean sys;
    GroupInviteMessageBean group_invite;
    ClientButtonMessageBean button;
    RtcMessageBean rtc;
    MarkImageMessageBean mark;
    VideoMessageBean video;
    GiftMessageBean gift;
    ImageMessageBean image;
    TimingRemindMessageBean timingRemind;
    IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean;
    GroupSolitaireMessageBean groupSolitaire;
    HistoryRecordMessageBean historyRecord;
    EncryptionMessageInfoBean encryption;

    /**
     * Assigns each argument to the field of the same name, in declaration order. Arguments are
     * positional and many share a type, so swapping two neighbours such as from_user_id and
     * to_user_id still compiles and silently stores each value in the wrong field.
     */
    public MessageBean(int gifType, byte[] messageItemByte, long msg_id, long from_user_id, long to_user_id, long to_group_id, int chat_type, int msg_type, int old_type, long server_time, long client_msg_id, boolean secret_chat, boolean at_all, String text, boolean isOmit, String url, String thumbUrl, long duration, long size, int width, int height, String file_name, long file_size, String key, String filePath, boolean hasOrigin, String cover, long user_id, String username, String avatar, long pp, String latitude, String longitude, String title, String address, String desc, String icon, String snapshot, int loadingType, boolean isContinuity, boolean isShowAnim, String toast, boolean isMoreSelected, boolean unread, String translate, long nextOptId, String reply_text, String reply_message, String blurHash, boolean isTimingMessage, boolean isRemindMessage, boolean is_auto_reply_message, boolean anonymity, boolean robot, boolean isPlayOn, int currentDuration, ArrayList<ImageMessageBean> images, ArrayList<VoiceMessageBean> voices, ArrayList<Long> at_user_ids, SystemMessageBean sys, GroupInviteMessageBean group_invite, ClientButtonMessageBean button, RtcMessageBean rtc, MarkImageMessageBean mark, VideoMessageBean video, GiftMessageBean gift, ImageMessageBean image, TimingRemindMessageBean timingRemind, IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean, GroupSolitaireMessageBean groupSolitaire, HistoryRecordMessageBean historyRecord, EncryptionMessageInfoBean encryption) {
        this.gifType = gifType;
        this.messageItemByte = messageItemByte;
        this.msg_id = msg_id;
        this.from_user_id = from_user_id;
        this.to_user_id = to_user_id;
        this.to_group_id = to_group_id;
        this.chat_type = chat_type;
        this.msg_type = msg_type;
        this.old_type = old_type;
        this.server_time = server_time;
        this.client_msg_id = client_msg_id;
        this.secret_chat = secret_chat;
        this.at_all = at_all;
        this.text = text;
        this.isOmit = isOmit;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.duration = duration;
        this.size = size;
        this.width = width;
        this.height = height;
        this.file_name = file_name;
        this.file_size = file_size;
        this.key = key;
        this.filePath = filePath;
        this.hasOrigin = hasOrigin;
        this.cover = cover;
        this.user_id = user_id;
        this.username = username;
        this.avatar = avatar;
        this.pp = pp;
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.address = address;
        this.desc = desc;
        this.icon = icon;
        this.snapshot = snapshot;
        this.loadingType = loadingType;
        this.isContinuity = isContinuity;
        this.isShowAnim = isShowAnim;
        this.toast = toast;
        this.isMoreSelected = isMoreSelected;
        this.unread = unread;
        this.translate = translate;
        this.nextOptId = nextOptId;
        this.reply_text = reply_text;
        this.reply_message = reply_message;
        this.blurHash = blurHash;
        this.isTimingMessage = isTimingMessage;
        this.isRemindMessage = isRemindMessage;
        this.is_auto_reply_message = is_auto_reply_message;
        this.anonymity = anonymity;
        this.robot = robot;
        this.isPlayOn = isPlayOn;
        this.currentDuration = currentDuration;
        this.images = images;
        this.voices = voices;
        this.at_user_ids = at_user_ids;
        this.sys = sys;
        this.group_invite = group_invite;
        this.button = button;
        this.rtc = rtc;
        this.mark = mark;
        this.video = video;
        this.gift = gift;
        this.image = image;
        this.timingRemind = timingRemind;
        this.intimateRelationshipApplyMessageBean = intimateRelationshipApplyMessageBean;
        this.groupSolitaire = groupSolitaire;
        this.historyRecord = historyRecord;
        this.encryption = encryption;
    }

    /**
     * Leaves every number at 0, every flag false and every reference null, ready to be filled
     * through setters.
     */
    public MessageBean() {
    }

    public int getGifType() {
        return this.gifType;
    }

    public void setGifType(int gifType) {
        this.gifType = gifType;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that writes into it alters this
     * message.
     */
    public byte[] getMessageItemByte() {
        return this.messageItemByte;
    }

    public void setMessageItemByte(byte[] messageItemByte) {
        this.messageItemByte = messageItemByte;
    }

    /**
     * Returns 0 when no id was ever set.
     */
    public long getMsg_id() {
        return this.msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public long getFrom_user_id() {
        return this.from_user_id;
    }

    public void setFrom_user_id(long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public long getTo_user_id() {
        return this.to_user_id;
    }

    public void setTo_user_id(long to_user_id) {
        this.to_user_id = to_user_id;
    }

    public long getTo_group_id() {
        return this.to_group_id;
    }

    public void setTo_group_id(long to_group_id) {
        this.to_group_id = to_group_id;
    }

    public int getChat_type() {
        return this.chat_type;
    }

    public void setChat_type(int chat_type) {
        this.chat_type = chat_type;
    }

    public int getMsg_type() {
        return this.msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public int getOld_type() {
        return this.old_type;
    }

    public void setOld_type(int old_type) {
        this.old_type = old_type;
    }

    public long getServer_time() {
        return this.server_time;
    }

    /**
     * Stores the value unchanged; no ordering against other messages is kept here.
     */
    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public long getClient_msg_id() {
        return this.client_msg_id;
    }

    public void setClient_msg_id(long client_msg_id) {
        this.client_msg_id = client_msg_id;
    }

    public boolean getSecret_chat() {
        return this.secret_chat;
    }

    public void setSecret_chat(boolean secret_chat) {
        this.secret_chat = secret_chat;
    }

    public boolean getAt_all() {
        return this.at_all;
    }

    public void setAt_all(boolean at_all) {
        this.at_all = at_all;
    }

    /**
     * Returns null when no text was set, so callers that render it must handle that case.
     */
    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean getIsOmit() {
        return this.isOmit;
    }

    public void setIsOmit(boolean isOmit) {
        this.isOmit = isOmit;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * size is set separately from file_size, and the two may hold different values.
     */
    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Returns 0 when unset. For example, height / width in int arithmetic with width 0 throws
     * ArithmeticException, so callers that compute a ratio must check for 0 first.
     */
    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFile_name() {
        return this.file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public long getFile_size() {
        return this.file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean getHasOrigin() {
        return this.hasOrigin;
    }

    public void setHasOrigin(boolean hasOrigin) {
        this.hasOrigin = hasOrigin;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getUser_id() {
        return this.user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getPp() {
        return this.pp;
    }

    public void setPp(long pp) {
        this.pp = pp;
    }

    /**
     * Returns the latitude text as set, possibly null.
     */
    public String getLatitude() {
        return this.latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSnapshot() {
        return this.snapshot;
    }

    public void setSnapshot(String snapshot) {
        this.snapshot = snapshot;
    }

    public int getLoadingType() {
        return this.loadingType;
    }

    public void setLoadingType(int loadingType) {
        this.loadingType = loadingType;
    }

    public boolean getIsContinuity() {
        return this.isContinuity;
    }

    public void setIsContinuity(boolean isContinuity) {
        this.isContinuity = isContinuity;
    }

    public boolean getIsShowAnim() {
        return this.isShowAnim;
    }

    public void setIsShowAnim(boolean isShowAnim) {
        this.isShowAnim = isShowAnim;
    }

    public String getToast() {
        return this.toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public boolean getIsMoreSelected() {
        return this.isMoreSelected;
    }

    /**
     * The flag lives on the message object, so every holder of this same instance sees the change.
     */
    public void setIsMoreSelected(boolean isMoreSelected) {
        this.isMoreSelected = isMoreSelected;
    }

    public boolean getUnread() {
        return this.unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public String getTranslate() {
        return this.translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    /**
     * As with the id fields, 0 here means either unset or a real value of 0.
     */
    public long getNextOptId() {
        return this.nextOptId;
    }

    public void setNextOptId(long nextOptId) {
        this.nextOptId = nextOptId;
    }

    public String getReply_text() {
        return this.reply_text;
    }

    public void setReply_text(String reply_text) {
        this.reply_text = reply_text;
    }

    public String getReply_message() {
        return this.reply_message;
    }

    public void setReply_message(String reply_message) {
        this.reply_message = reply_message;
    }

    public String getBlurHash() {
        return this.blurHash;
    }

    public void setBlurHash(String blurHash) {
        this.blurHash = blurHash;
    }

    public boolean getIsTimingMessage() {
        return this.isTimingMessage;
    }

    public void setIsTimingMessage(boolean isTimingMessage) {
        this.isTimingMessage = isTimingMessage;
    }

    public boolean getIsRemindMessage() {
        return this.isRemindMessage;
    }

    public void setIsRemindMessage(boolean isRemindMessage) {
        this.isRemindMessage = isRemindMessage;
    }

    public boolean getIs_auto_reply_message() {
        return this.is_auto_reply_message;
    }

    public void setIs_auto_reply_message(boolean is_auto_reply_message) {
        this.is_auto_reply_message = is_auto_reply_message;
    }

    public boolean getAnonymity() {
        return this.anonymity;
    }

    public void setAnonymity(boolean anonymity) {
        this.anonymity = anonymity;
    }

    public boolean getRobot() {
        return this.robot;
    }

    public void setRobot(boolean robot) {
        this.robot = robot;
    }

    public boolean getIsPlayOn() {
        return this.isPlayOn;
    }

    public void setIsPlayOn(boolean isPlayOn) {
        this.isPlayOn = isPlayOn;
    }

    public int getCurrentDuration() {
        return this.currentDuration;
    }

    public void setCurrentDuration(int currentDuration) {
        this.currentDuration = currentDuration;
    }

    /**
     * Returns the live list, so adding or removing items through it changes this message. The
     * result is null until a list is set.
     */
    public ArrayList<ImageMessageBean> getImages() {
        return this.images;
    }

    public void setImages(ArrayList<ImageMessageBean> images) {
        this.images = images;
    }

    public ArrayList<VoiceMessageBean> getVoices() {
        return this.voices;
    }

    public void setVoices(ArrayList<VoiceMessageBean> voices) {
        this.voices = voices;
    }

    /**
     * Elements are boxed Longs, so the list may hold null entries, and unboxing one of those to
     * long throws NullPointerException.
     */
    public ArrayList<Long> getAt_user_ids() {
        return this.at_user_ids;
    }

    /**
     * Stores the given list by reference, so later changes by the caller show through here.
     */
    public void setAt_user_ids(ArrayList<Long> at_user_ids) {
        this.at_user_ids = at_user_ids;
    }

    /**
     * Returns null for a message that never had this payload set.
     */
    public SystemMessageBean getSys() {
        return this.sys;
    }

    public void setSys(SystemMessageBean sys) {
        this.sys = sys;
    }

    public GroupInviteMessageBean getGroup_invite() {
        return this.group_invite;
    }

    public void setGroup_invite(GroupInviteMessageBean group_invite) {
        this.group_invite = group_invite;
    }

    public ClientButtonMessageBean getButton() {
        return this.button;
    }

    public void setButton(ClientButtonMessageBean button) {
        this.button = button;
    }

    public RtcMessageBean getRtc() {
        return this.rtc;
    }

    public void setRtc(RtcMessageBean rtc) {
        this.rtc = rtc;
    }

    public MarkImageMessageBean getMark() {
        return this.mark;
    }

    public void setMark(MarkImageMessageBean mark) {
        this.mark = mark;
    }

    public VideoMessageBean getVideo() {
        return this.video;
    }

    public void setVideo(VideoMessageBean video) {
        this.video = video;
    }

    public GiftMessageBean getGift() {
        return this.gift;
    }

    public void setGift(GiftMessageBean gift) {
        this.gift = gift;
    }

    public ImageMessageBean getImage() {
        return this.image;
    }

    /**
     * This single image payload is separate from the images list, and setting one leaves the other
     * untouched.
     */
    public void setImage(ImageMessageBean image) {
        this.image = image;
    }

    public TimingRemindMessageBean getTimingRemind() {
        return this.timingRemind;
    }

    public void setTimingRemind(TimingRemindMessageBean timingRemind) {
        this.timingRemind = timingRemind;
    }

    public IntimateRelationshipApplyMessageBean getIntimateRelationshipApplyMessageBean() {
        return this.intimateRelationshipApplyMessageBean;
    }

    public void setIntimateRelationshipApplyMessageBean(IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean) {
        this.intimateRelationshipApplyMessageBean = intimateRelationshipApplyMessageBean;
    }

    public GroupSolitaireMessageBean getGroupSolitaire() {
        return this.groupSolitaire;
    }

    public void setGroupSolitaire(GroupSolitaireMessageBean groupSolitaire) {
        this.groupSolitaire = groupSolitaire;
    }

    public HistoryRecordMessageBean getHistoryRecord() {
        return this.historyRecord;
    }

    public void setHistoryRecord(HistoryRecordMessageBean historyRecord) {
        this.historyRecord = historyRecord;
    }

    /**
     * Returns the nested bean by reference, so edits to it change this message without going
     * through a setter.
     */
    public EncryptionMessageInfoBean getEncryption() {
        return this.encryption;
    }

    public void setEncryption(EncryptionMessageInfoBean encryption) {
        this.encryption = encryption;
    }
}
