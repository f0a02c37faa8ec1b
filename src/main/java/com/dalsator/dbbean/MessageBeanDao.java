/*
 * Maps MessageBean objects to rows of the SQLite table MESSAGE_BEAN for the greenDAO AbstractDao
 * base class, which calls the bind, read and key methods here when it inserts, updates, loads or
 * refreshes messages. Each of the 72 columns has a fixed ordinal in Properties. When reading, a
 * column sits at the caller's cursor offset plus its ordinal; when binding, its statement
 * parameter is the ordinal plus one. So the CREATE TABLE text, Properties, both bindValues
 * overloads and both readEntity overloads must list the columns in the same order. Primitive
 * fields go to NOT NULL INTEGER columns, with booleans as 1 or 0. Strings, the byte array and
 * nested message objects are nullable, and the nested objects and lists pass through the converter
 * fields to and from TEXT.
 */
package com.dalsator.dbbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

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

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MESSAGE_BEAN".
*/
public class MessageBeanDao extends AbstractDao<MessageBean, Long> {

    /**
     * Same name as the literal written into createTable, dropTable and both index statements,
     * which do not read this constant, so a rename has to change every one of those strings too.
     */
    public static final String TABLENAME = "MESSAGE_BEAN";

    /**
     * Properties of entity MessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0: readEntity reads this column at cursor offset+0 and bindValues binds it as
         * parameter 1. Every property below follows the same rule, ordinal n being cursor offset+n
         * and parameter n+1. The fourth argument false marks it as not the primary key.
         */
        public final static Property GifType = new Property(0, int.class, "gifType", false, "GIF_TYPE");
        /**
         * The only BLOB column. When the entity holds null, nothing is bound, so the row stores
         * NULL and both readEntity overloads give back null rather than an empty array.
         */
        public final static Property MessageItemByte = new Property(1, byte[].class, "messageItemByte", false, "MESSAGE_ITEM_BYTE");
        /**
         * The only property whose primary-key flag is true, and its column is named _id rather
         * than MSG_ID, so any query on Msg_id runs against _id. As ordinal 2 it is read by readKey
         * at offset+2 and bound as parameter 3.
         */
        public final static Property Msg_id = new Property(2, long.class, "msg_id", true, "_id");
        /**
         * The leading column of the first index, which sorts FROM_USER_ID and then TO_USER_ID
         * ascending and _id descending. Lookups that filter on sender, or on sender and recipient,
         * and order by id newest first can use that index.
         */
        public final static Property From_user_id = new Property(3, long.class, "from_user_id", false, "FROM_USER_ID");
        public final static Property To_user_id = new Property(4, long.class, "to_user_id", false, "TO_USER_ID");
        /**
         * Paired with _id in the second index, so a query that filters on one group and orders by
         * id descending can be answered from that index without sorting the table.
         */
        public final static Property To_group_id = new Property(5, long.class, "to_group_id", false, "TO_GROUP_ID");
        public final static Property Chat_type = new Property(6, int.class, "chat_type", false, "CHAT_TYPE");
        public final static Property Msg_type = new Property(7, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Old_type = new Property(8, int.class, "old_type", false, "OLD_TYPE");
        public final static Property Server_time = new Property(9, long.class, "server_time", false, "SERVER_TIME");
        public final static Property Client_msg_id = new Property(10, long.class, "client_msg_id", false, "CLIENT_MSG_ID");
        /**
         * First boolean column. It is bound as 1L or 0L and read back through getShort(...) != 0,
         * so any non-zero value stored by other SQL, for example 2, also reads as true.
         */
        public final static Property Secret_chat = new Property(11, boolean.class, "secret_chat", false, "SECRET_CHAT");
        public final static Property At_all = new Property(12, boolean.class, "at_all", false, "AT_ALL");
        /**
         * A nullable String column. A null value is left unbound and stored as NULL, then read
         * back as null, while an empty string is bound as-is and reads back empty, so the two stay
         * distinct.
         */
        public final static Property Text = new Property(13, String.class, "text", false, "TEXT");
        public final static Property IsOmit = new Property(14, boolean.class, "isOmit", false, "IS_OMIT");
        public final static Property Url = new Property(15, String.class, "url", false, "URL");
        public final static Property ThumbUrl = new Property(16, String.class, "thumbUrl", false, "THUMB_URL");
        /**
         * Primitive long columns such as this one are bound on every write and declared NOT NULL,
         * so they never hold NULL; the entity's current value is stored, even when it is 0.
         */
        public final static Property Duration = new Property(17, long.class, "duration", false, "DURATION");
        public final static Property Size = new Property(18, long.class, "size", false, "SIZE");
        public final static Property Width = new Property(19, int.class, "width", false, "WIDTH");
        public final static Property Height = new Property(20, int.class, "height", false, "HEIGHT");
        public final static Property File_name = new Property(21, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_size = new Property(22, long.class, "file_size", false, "FILE_SIZE");
        public final static Property Key = new Property(23, String.class, "key", false, "KEY");
        public final static Property FilePath = new Property(24, String.class, "filePath", false, "FILE_PATH");
        public final static Property HasOrigin = new Property(25, boolean.class, "hasOrigin", false, "HAS_ORIGIN");
        public final static Property Cover = new Property(26, String.class, "cover", false, "COVER");
        /**
         * Unlike from_user_id and to_user_id, this id column belongs to no index, so filtering on
         * it scans the table.
         */
        public final static Property User_id = new Property(27, long.class, "user_id", false, "USER_ID");
        public final static Property Username = new Property(28, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(29, String.class, "avatar", false, "AVATAR");
        public final static Property Pp = new Property(30, long.class, "pp", false, "PP");
        public final static Property Latitude = new Property(31, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(32, String.class, "longitude", false, "LONGITUDE");
        public final static Property Title = new Property(33, String.class, "title", false, "TITLE");
        public final static Property Address = new Property(34, String.class, "address", false, "ADDRESS");
        public final static Property Desc = new Property(35, String.class, "desc", false, "DESC");
        public final static Property Icon = new Property(36, String.class, "icon", false, "ICON");
        public final static Property Snapshot = new Property(37, String.class, "snapshot", false, "SNAPSHOT");
        /**
         * 加载类型
         */
        public final static Property LoadingType = new Property(38, int.class, "loadingType", false, "LOADING_TYPE");
        /**
         * 是否是连续的
         */
        public final static Property IsContinuity = new Property(39, boolean.class, "isContinuity", false, "IS_CONTINUITY");
        public final static Property IsShowAnim = new Property(40, boolean.class, "isShowAnim", false, "IS_SHOW_ANIM");
        public final static Property Toast = new Property(41, String.class, "toast", false, "TOAST");
        /**
         * 是否被多选
         */
        public final static Property IsMoreSelected = new Property(42, boolean.class, "isMoreSelected", false, "IS_MORE_SELECTED");
        /**
         * 是否未读
         */
        public final static Property Unread = new Property(43, boolean.class, "unread", false, "UNREAD");
        /**
         * 消息翻译
         */
        public final static Property Translate = new Property(44, String.class, "translate", false, "TRANSLATE");
        /**
         * A primitive long like the other NOT NULL columns, bound unconditionally as parameter 46
         * and read from offset+45.
         */
        public final static Property NextOptId = new Property(45, long.class, "nextOptId", false, "NEXT_OPT_ID");
        /**
         * 回复文字
         */
        public final static Property Reply_text = new Property(46, String.class, "reply_text", false, "REPLY_TEXT");
        /**
         * 回复消息
         */
        public final static Property Reply_message = new Property(47, String.class, "reply_message", false, "REPLY_MESSAGE");
        /**
         * 模糊图片的BlurHash
         */
        public final static Property BlurHash = new Property(48, String.class, "blurHash", false, "BLUR_HASH");
        /**
         * 是否是定时消息
         */
        public final static Property IsTimingMessage = new Property(49, boolean.class, "isTimingMessage", false, "IS_TIMING_MESSAGE");
        public final static Property IsRemindMessage = new Property(50, boolean.class, "isRemindMessage", false, "IS_REMIND_MESSAGE");
        /**
         * 是否是自动回复消息
         */
        public final static Property Is_auto_reply_message = new Property(51, boolean.class, "is_auto_reply_message", false, "IS_AUTO_REPLY_MESSAGE");
        /**
         * 是否匿名
         */
        public final static Property Anonymity = new Property(52, boolean.class, "anonymity", false, "ANONYMITY");
        /**
         * 是否是机器人协助
         */
        public final static Property Robot = new Property(53, boolean.class, "robot", false, "ROBOT");
        /**
         * 动画是否在播放
         */
        public final static Property IsPlayOn = new Property(54, boolean.class, "isPlayOn", false, "IS_PLAY_ON");
        /**
         * 当前动画播放进度
         */
        public final static Property CurrentDuration = new Property(55, int.class, "currentDuration", false, "CURRENT_DURATION");
        /**
         * 额外的图片
         */
        public final static Property Images = new Property(56, String.class, "images", false, "IMAGES");
        /**
         * 额外的语音
         */
        public final static Property Voices = new Property(57, String.class, "voices", false, "VOICES");
        /**
         * A list of longs kept in one TEXT column through at_user_idsConverter. SQL sees only the
         * converted string, so a plain equality test on this column compares the whole string, not
         * single ids.
         */
        public final static Property At_user_ids = new Property(58, String.class, "at_user_ids", false, "AT_USER_IDS");
        /**
         * 系统消息
         */
        public final static Property Sys = new Property(59, String.class, "sys", false, "SYS");
        /**
         * 邀请信息
         */
        public final static Property Group_invite = new Property(60, String.class, "group_invite", false, "GROUP_INVITE");
        /**
         * 按钮响应
         */
        public final static Property Button = new Property(61, String.class, "button", false, "BUTTON");
        /**
         * 实时音频
         */
        public final static Property Rtc = new Property(62, String.class, "rtc", false, "RTC");
        /**
         * Stored as TEXT through markConverter. A null MarkImageMessageBean is written as NULL and
         * read back as null without calling the converter.
         */
        public final static Property Mark = new Property(63, String.class, "mark", false, "MARK");
        /**
         * 视频消息
         */
        public final static Property Video = new Property(64, String.class, "video", false, "VIDEO");
        /**
         * 礼物消息
         */
        public final static Property Gift = new Property(65, String.class, "gift", false, "GIFT");
        /**
         * 大图片消息
         */
        public final static Property Image = new Property(66, String.class, "image", false, "IMAGE");
        /**
         * 定时提醒消息
         */
        public final static Property TimingRemind = new Property(67, String.class, "timingRemind", false, "TIMING_REMIND");
        /**
         * 亲密关系申请消息
         */
        public final static Property IntimateRelationshipApplyMessageBean = new Property(68, String.class, "intimateRelationshipApplyMessageBean", false, "INTIMATE_RELATIONSHIP_APPLY_MESSAGE_BEAN");
        /**
         * 幸运接龙
         */
        public final static Property GroupSolitaire = new Property(69, String.class, "groupSolitaire", false, "GROUP_SOLITAIRE");
        /**
         * 历史对话记录消息
         */
        public final static Property HistoryRecord = new Property(70, String.class, "historyRecord", false, "HISTORY_RECORD");
        /**
         * 加密消息信息
         */
        public final static Property Encryption = new Property(71, String.class, "encryption", false, "ENCRYPTION");
    }

    /**
     * One converter instance per DAO, shared by both bindValues overloads (entity to TEXT) and
     * both readEntity overloads (TEXT to entity). Each is called only for non-null values, because
     * null fields are left unbound and NULL columns short-circuit to null on read.
     */
    private final ImageMessageBean.ImageMessageBeanListPropertyConverterImpl imagesConverter = new ImageMessageBean.ImageMessageBeanListPropertyConverterImpl();
    private final VoiceMessageBean.VoiceMessageBeanListPropertyConverterImpl voicesConverter = new VoiceMessageBean.VoiceMessageBeanListPropertyConverterImpl();
    /**
     * Converts the ArrayList<Long> of at_user_ids for column 58, parameter 59. An empty list is
     * passed to the converter and stored as whatever string it returns, so an empty list and a
     * null list are kept apart in the row.
     */
    private final LongListConverter at_user_idsConverter = new LongListConverter();
    private final SystemMessageBean.SystemMessageBeanPropertyConverterImpl sysConverter = new SystemMessageBean.SystemMessageBeanPropertyConverterImpl();
    private final GroupInviteMessageBean.GroupInviteMessagePropertyConverterImpl group_inviteConverter = new GroupInviteMessageBean.GroupInviteMessagePropertyConverterImpl();
    private final ClientButtonMessageBean.ClientButtonMessagePropertyConverterImpl buttonConverter = new ClientButtonMessageBean.ClientButtonMessagePropertyConverterImpl();
    private final RtcMessageBean.RtcMessageBeanPropertyConverterImpl rtcConverter = new RtcMessageBean.RtcMessageBeanPropertyConverterImpl();
    private final MarkImageMessageBean.MarkImageMessageBeanPropertyConverterImpl markConverter = new MarkImageMessageBean.MarkImageMessageBeanPropertyConverterImpl();
    private final VideoMessageBean.VideoMessageBeanPropertyConverterImpl videoConverter = new VideoMessageBean.VideoMessageBeanPropertyConverterImpl();
    private final GiftMessageBean.GiftMessageBeanPropertyConverterImpl giftConverter = new GiftMessageBean.GiftMessageBeanPropertyConverterImpl();
    /**
     * Converts a single ImageMessageBean for the IMAGE column, ordinal 66. It is a different
     * converter class from imagesConverter, which handles the ArrayList for the IMAGES column,
     * ordinal 56, so the two must not be swapped.
     */
    private final ImageMessageBean.ImageMessageBeanPropertyConverterImpl imageConverter = new ImageMessageBean.ImageMessageBeanPropertyConverterImpl();
    private final TimingRemindMessageBean.TimingRemindMessageBeanPropertyConverterImpl timingRemindConverter = new TimingRemindMessageBean.TimingRemindMessageBeanPropertyConverterImpl();
    private final IntimateRelationshipApplyMessageBean.IntimateRelationshipApplyMessageBeanPropertyConverterImpl intimateRelationshipApplyMessageBeanConverter = new IntimateRelationshipApplyMessageBean.IntimateRelationshipApplyMessageBeanPropertyConverterImpl();
    private final GroupSolitaireMessageBean.GroupSolitaireMessageBeanPropertyConverterImpl groupSolitaireConverter = new GroupSolitaireMessageBean.GroupSolitaireMessageBeanPropertyConverterImpl();
    private final HistoryRecordMessageBean.HistoryRecordMessageBeanPropertyConverterImpl historyRecordConverter = new HistoryRecordMessageBean.HistoryRecordMessageBeanPropertyConverterImpl();
    /**
     * Serves the last column, ENCRYPTION, at ordinal 71, which is bound as parameter 72 and read
     * at offset+71. Adding a column after it means extending every one of these sequences.
     */
    private final EncryptionMessageInfoBean.EncryptionMessageInfoBeanPropertyConverterImpl encryptionConverter = new EncryptionMessageInfoBean.EncryptionMessageInfoBeanPropertyConverterImpl();

    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession. The converter fields above are
     * created per instance with either constructor.
     */
    public MessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also passes the DaoSession this DAO belongs to on
     * to the AbstractDao base.
     */
    public MessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is put in front of the table and both indexes. With ifNotExists true, a
        // second call leaves the existing table and indexes in place without error; with false,
        // the first CREATE fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here is the ordinal order used everywhere else. Primitive fields are
        // INTEGER NOT NULL, booleans included, while String, byte[] and converted fields are
        // nullable TEXT or BLOB. In SQLite, _id declared INTEGER PRIMARY KEY becomes the table's
        // rowid, which is what updateKeyAfterInsert relies on.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_BEAN\" (" + //
                "\"GIF_TYPE\" INTEGER NOT NULL ," + // 0: gifType
                "\"MESSAGE_ITEM_BYTE\" BLOB," + // 1: messageItemByte
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: msg_id
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 3: from_user_id
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 4: to_user_id
                "\"TO_GROUP_ID\" INTEGER NOT NULL ," + // 5: to_group_id
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 6: chat_type
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 7: msg_type
                "\"OLD_TYPE\" INTEGER NOT NULL ," + // 8: old_type
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 9: server_time
                "\"CLIENT_MSG_ID\" INTEGER NOT NULL ," + // 10: client_msg_id
                "\"SECRET_CHAT\" INTEGER NOT NULL ," + // 11: secret_chat
                "\"AT_ALL\" INTEGER NOT NULL ," + // 12: at_all
                "\"TEXT\" TEXT," + // 13: text
                "\"IS_OMIT\" INTEGER NOT NULL ," + // 14: isOmit
                "\"URL\" TEXT," + // 15: url
                "\"THUMB_URL\" TEXT," + // 16: thumbUrl
                "\"DURATION\" INTEGER NOT NULL ," + // 17: duration
                "\"SIZE\" INTEGER NOT NULL ," + // 18: size
                "\"WIDTH\" INTEGER NOT NULL ," + // 19: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 20: height
                "\"FILE_NAME\" TEXT," + // 21: file_name
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 22: file_size
                "\"KEY\" TEXT," + // 23: key
                "\"FILE_PATH\" TEXT," + // 24: filePath
                "\"HAS_ORIGIN\" INTEGER NOT NULL ," + // 25: hasOrigin
                "\"COVER\" TEXT," + // 26: cover
                "\"USER_ID\" INTEGER NOT NULL ," + // 27: user_id
                "\"USERNAME\" TEXT," + // 28: username
                "\"AVATAR\" TEXT," + // 29: avatar
                "\"PP\" INTEGER NOT NULL ," + // 30: pp
                "\"LATITUDE\" TEXT," + // 31: latitude
                "\"LONGITUDE\" TEXT," + // 32: longitude
                "\"TITLE\" TEXT," + // 33: title
                "\"ADDRESS\" TEXT," + // 34: address
                "\"DESC\" TEXT," + // 35: desc
                "\"ICON\" TEXT," + // 36: icon
                "\"SNAPSHOT\" TEXT," + // 37: snapshot
                "\"LOADING_TYPE\" INTEGER NOT NULL ," + // 38: loadingType
                "\"IS_CONTINUITY\" INTEGER NOT NULL ," + // 39: isContinuity
                "\"IS_SHOW_ANIM\" INTEGER NOT NULL ," + // 40: isShowAnim
                "\"TOAST\" TEXT," + // 41: toast
                "\"IS_MORE_SELECTED\" INTEGER NOT NULL ," + // 42: isMoreSelected
                "\"UNREAD\" INTEGER NOT NULL ," + // 43: unread
                "\"TRANSLATE\" TEXT," + // 44: translate
                "\"NEXT_OPT_ID\" INTEGER NOT NULL ," + // 45: nextOptId
                "\"REPLY_TEXT\" TEXT," + // 46: reply_text
                "\"REPLY_MESSAGE\" TEXT," + // 47: reply_message
                "\"BLUR_HASH\" TEXT," + // 48: blurHash
                "\"IS_TIMING_MESSAGE\" INTEGER NOT NULL ," + // 49: isTimingMessage
                "\"IS_REMIND_MESSAGE\" INTEGER NOT NULL ," + // 50: isRemindMessage
                "\"IS_AUTO_REPLY_MESSAGE\" INTEGER NOT NULL ," + // 51: is_auto_reply_message
                "\"ANONYMITY\" INTEGER NOT NULL ," + // 52: anonymity
                "\"ROBOT\" INTEGER NOT NULL ," + // 53: robot
                "\"IS_PLAY_ON\" INTEGER NOT NULL ," + // 54: isPlayOn
                "\"CURRENT_DURATION\" INTEGER NOT NULL ," + // 55: currentDuration
                "\"IMAGES\" TEXT," + // 56: images
                "\"VOICES\" TEXT," + // 57: voices
                "\"AT_USER_IDS\" TEXT," + // 58: at_user_ids
                "\"SYS\" TEXT," + // 59: sys
                "\"GROUP_INVITE\" TEXT," + // 60: group_invite
                "\"BUTTON\" TEXT," + // 61: button
                "\"RTC\" TEXT," + // 62: rtc
                "\"MARK\" TEXT," + // 63: mark
                "\"VIDEO\" TEXT," + // 64: video
                "\"GIFT\" TEXT," + // 65: gift
                "\"IMAGE\" TEXT," + // 66: image
                "\"TIMING_REMIND\" TEXT," + // 67: timingRemind
                "\"INTIMATE_RELATIONSHIP_APPLY_MESSAGE_BEAN\" TEXT," + // 68: intimateRelationshipApplyMessageBean
                "\"GROUP_SOLITAIRE\" TEXT," + // 69: groupSolitaire
                "\"HISTORY_RECORD\" TEXT," + // 70: historyRecord
                "\"ENCRYPTION\" TEXT);"); // 71: encryption
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_BEAN_FROM_USER_ID_TO_USER_ID__id_DESC ON \"MESSAGE_BEAN\"" +
                " (\"FROM_USER_ID\" ASC,\"TO_USER_ID\" ASC,\"_id\" DESC);");
        // Like the sender/recipient index just above, this index keeps _id descending after the
        // equality column, so that per-conversation reads newest first can use it.
        db.execSQL("CREATE INDEX " + constraint + "IDX_MESSAGE_BEAN_TO_GROUP_ID__id_DESC ON \"MESSAGE_BEAN\"" +
                " (\"TO_GROUP_ID\" ASC,\"_id\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // SQLite removes a table's indexes when the table is dropped, so the two indexes created
        // in createTable need no separate statement. With ifExists false, dropping a missing table
        // raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageBean entity) {
        // Statements are reused across entities. Clearing first makes every parameter that a null
        // field skips below fall back to NULL; without it, such a column would keep the value
        // bound for the previous entity.
        stmt.clearBindings();
        // Parameter indexes are 1-based: gifType has ordinal 0 and is bound as parameter 1, the
        // same ordinal readEntity reads at offset+0.
        stmt.bindLong(1, entity.getGifType());
 
        // Null check pattern for nullable columns: binding is skipped and the cleared parameter
        // stores NULL.
        byte[] messageItemByte = entity.getMessageItemByte();
        if (messageItemByte != null) {
            stmt.bindBlob(2, messageItemByte);
        }
        // The id is bound from the entity on every write, so an insert uses the caller's msg_id as
        // _id. An entity whose id matches an existing row meets the PRIMARY KEY constraint, and
        // how that conflict ends depends on the insert statement the base class prepared.
        stmt.bindLong(3, entity.getMsg_id());
        stmt.bindLong(4, entity.getFrom_user_id());
        stmt.bindLong(5, entity.getTo_user_id());
        stmt.bindLong(6, entity.getTo_group_id());
        stmt.bindLong(7, entity.getChat_type());
        stmt.bindLong(8, entity.getMsg_type());
        stmt.bindLong(9, entity.getOld_type());
        stmt.bindLong(10, entity.getServer_time());
        stmt.bindLong(11, entity.getClient_msg_id());
        // Booleans become 1L or 0L; readEntity turns any non-zero value back into true.
        stmt.bindLong(12, entity.getSecret_chat() ? 1L: 0L);
        stmt.bindLong(13, entity.getAt_all() ? 1L: 0L);
 
        // Parameter 14 holds ordinal 13. If text is null, parameter 14 keeps the NULL left by
        // clearBindings.
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(14, text);
        }
        stmt.bindLong(15, entity.getIsOmit() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(16, url);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(17, thumbUrl);
        }
        // duration, size, width and height are primitives and are bound on every write; int fields
        // are widened to long by bindLong with no loss.
        stmt.bindLong(18, entity.getDuration());
        stmt.bindLong(19, entity.getSize());
        stmt.bindLong(20, entity.getWidth());
        stmt.bindLong(21, entity.getHeight());
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(22, file_name);
        }
        stmt.bindLong(23, entity.getFile_size());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(24, key);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(25, filePath);
        }
        // hasOrigin is ordinal 25, parameter 26, stored as 1 or 0 like every boolean.
        stmt.bindLong(26, entity.getHasOrigin() ? 1L: 0L);
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(27, cover);
        }
        stmt.bindLong(28, entity.getUser_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(29, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(30, avatar);
        }
        // pp is a NOT NULL long at ordinal 30, bound as parameter 31.
        stmt.bindLong(31, entity.getPp());
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(32, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(33, longitude);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(34, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(35, address);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(36, desc);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(37, icon);
        }
 
        String snapshot = entity.getSnapshot();
        if (snapshot != null) {
            stmt.bindString(38, snapshot);
        }
        // loadingType is an int widened to long for parameter 39; readEntity narrows it back with
        // getInt at offset+38.
        stmt.bindLong(39, entity.getLoadingType());
        stmt.bindLong(40, entity.getIsContinuity() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsShowAnim() ? 1L: 0L);
 
        String toast = entity.getToast();
        if (toast != null) {
            stmt.bindString(42, toast);
        }
        stmt.bindLong(43, entity.getIsMoreSelected() ? 1L: 0L);
        stmt.bindLong(44, entity.getUnread() ? 1L: 0L);
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(45, translate);
        }
        // nextOptId is a primitive long, so it is bound even when 0 and never stored as NULL.
        stmt.bindLong(46, entity.getNextOptId());
 
        String reply_text = entity.getReply_text();
        if (reply_text != null) {
            stmt.bindString(47, reply_text);
        }
 
        String reply_message = entity.getReply_message();
        if (reply_message != null) {
            stmt.bindString(48, reply_message);
        }
 
        String blurHash = entity.getBlurHash();
        if (blurHash != null) {
            stmt.bindString(49, blurHash);
        }
        // Six consecutive boolean flags fill parameters 50 to 55, each as 1 or 0, matching cursor
        // offsets +49 to +54 in readEntity.
        stmt.bindLong(50, entity.getIsTimingMessage() ? 1L: 0L);
        stmt.bindLong(51, entity.getIsRemindMessage() ? 1L: 0L);
        stmt.bindLong(52, entity.getIs_auto_reply_message() ? 1L: 0L);
        stmt.bindLong(53, entity.getAnonymity() ? 1L: 0L);
        stmt.bindLong(54, entity.getRobot() ? 1L: 0L);
        stmt.bindLong(55, entity.getIsPlayOn() ? 1L: 0L);
        // currentDuration is an int, bound as parameter 56 and read back with getInt at offset+55.
        stmt.bindLong(56, entity.getCurrentDuration());
 
        // From here on each nested value goes through its converter to a String. The converter
        // runs only for a non-null value; a null list or object leaves NULL. For example, images
        // at ordinal 56 binds to parameter 57.
        ArrayList<ImageMessageBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(57, imagesConverter.convertToDatabaseValue(images));
        }
 
        ArrayList<VoiceMessageBean> voices = entity.getVoices();
        if (voices != null) {
            stmt.bindString(58, voicesConverter.convertToDatabaseValue(voices));
        }
 
        ArrayList<Long> at_user_ids = entity.getAt_user_ids();
        if (at_user_ids != null) {
            stmt.bindString(59, at_user_idsConverter.convertToDatabaseValue(at_user_ids));
        }
 
        // A single SystemMessageBean, turned to TEXT by sysConverter and bound as parameter 60 for
        // column SYS, ordinal 59.
        SystemMessageBean sys = entity.getSys();
        if (sys != null) {
            stmt.bindString(60, sysConverter.convertToDatabaseValue(sys));
        }
 
        GroupInviteMessageBean group_invite = entity.getGroup_invite();
        if (group_invite != null) {
            stmt.bindString(61, group_inviteConverter.convertToDatabaseValue(group_invite));
        }
 
        ClientButtonMessageBean button = entity.getButton();
        if (button != null) {
            stmt.bindString(62, buttonConverter.convertToDatabaseValue(button));
        }
 
        RtcMessageBean rtc = entity.getRtc();
        if (rtc != null) {
            stmt.bindString(63, rtcConverter.convertToDatabaseValue(rtc));
        }
 
        MarkImageMessageBean mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(64, markConverter.convertToDatabaseValue(mark));
        }
 
        VideoMessageBean video = entity.getVideo();
        if (video != null) {
            stmt.bindString(65, videoConverter.convertToDatabaseValue(video));
        }
 
        GiftMessageBean gift = entity.getGift();
        if (gift != null) {
            stmt.bindString(66, giftConverter.convertToDatabaseValue(gift));
        }
 
        // This is the single-image converter for column IMAGE, parameter 67, distinct from the
        // list converter used for IMAGES at parameter 57.
        ImageMessageBean image = entity.getImage();
        if (image != null) {
            stmt.bindString(67, imageConverter.convertToDatabaseValue(image));
        }
 
        TimingRemindMessageBean timingRemind = entity.getTimingRemind();
        if (timingRemind != null) {
            stmt.bindString(68, timingRemindConverter.convertToDatabaseValue(timingRemind));
        }
 
        IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean = entity.getIntimateRelationshipApplyMessageBean();
        if (intimateRelationshipApplyMessageBean != null) {
            stmt.bindString(69, intimateRelationshipApplyMessageBeanConverter.convertToDatabaseValue(intimateRelationshipApplyMessageBean));
        }
 
        GroupSolitaireMessageBean groupSolitaire = entity.getGroupSolitaire();
        if (groupSolitaire != null) {
            stmt.bindString(70, groupSolitaireConverter.convertToDatabaseValue(groupSolitaire));
        }
 
        HistoryRecordMessageBean historyRecord = entity.getHistoryRecord();
        if (historyRecord != null) {
            stmt.bindString(71, historyRecordConverter.convertToDatabaseValue(historyRecord));
        }
 
        // The last parameter, 72, for ordinal 71. A null encryption object leaves the ENCRYPTION
        // column NULL.
        EncryptionMessageInfoBean encryption = entity.getEncryption();
        if (encryption != null) {
            stmt.bindString(72, encryptionConverter.convertToDatabaseValue(encryption));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageBean entity) {
        // Overload for Android's SQLiteStatement with the same parameter sequence as the
        // DatabaseStatement version. Any column added, removed or reordered has to be changed in
        // both, or the two write paths would store different rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGifType());
 
        byte[] messageItemByte = entity.getMessageItemByte();
        if (messageItemByte != null) {
            stmt.bindBlob(2, messageItemByte);
        }
        // The primary key is bound from the entity here as well, so both overloads insert with the
        // caller's msg_id.
        stmt.bindLong(3, entity.getMsg_id());
        stmt.bindLong(4, entity.getFrom_user_id());
        stmt.bindLong(5, entity.getTo_user_id());
        stmt.bindLong(6, entity.getTo_group_id());
        stmt.bindLong(7, entity.getChat_type());
        stmt.bindLong(8, entity.getMsg_type());
        stmt.bindLong(9, entity.getOld_type());
        stmt.bindLong(10, entity.getServer_time());
        stmt.bindLong(11, entity.getClient_msg_id());
        // Same 1L/0L encoding as the other overload, so rows written through either path read back
        // identically.
        stmt.bindLong(12, entity.getSecret_chat() ? 1L: 0L);
        stmt.bindLong(13, entity.getAt_all() ? 1L: 0L);
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(14, text);
        }
        stmt.bindLong(15, entity.getIsOmit() ? 1L: 0L);
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(16, url);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(17, thumbUrl);
        }
        stmt.bindLong(18, entity.getDuration());
        stmt.bindLong(19, entity.getSize());
        stmt.bindLong(20, entity.getWidth());
        stmt.bindLong(21, entity.getHeight());
 
        String file_name = entity.getFile_name();
        if (file_name != null) {
            stmt.bindString(22, file_name);
        }
        stmt.bindLong(23, entity.getFile_size());
 
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(24, key);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(25, filePath);
        }
        stmt.bindLong(26, entity.getHasOrigin() ? 1L: 0L);
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(27, cover);
        }
        stmt.bindLong(28, entity.getUser_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(29, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(30, avatar);
        }
        stmt.bindLong(31, entity.getPp());
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(32, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(33, longitude);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(34, title);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(35, address);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(36, desc);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(37, icon);
        }
 
        String snapshot = entity.getSnapshot();
        if (snapshot != null) {
            stmt.bindString(38, snapshot);
        }
        stmt.bindLong(39, entity.getLoadingType());
        stmt.bindLong(40, entity.getIsContinuity() ? 1L: 0L);
        stmt.bindLong(41, entity.getIsShowAnim() ? 1L: 0L);
 
        String toast = entity.getToast();
        if (toast != null) {
            stmt.bindString(42, toast);
        }
        stmt.bindLong(43, entity.getIsMoreSelected() ? 1L: 0L);
        stmt.bindLong(44, entity.getUnread() ? 1L: 0L);
 
        String translate = entity.getTranslate();
        if (translate != null) {
            stmt.bindString(45, translate);
        }
        stmt.bindLong(46, entity.getNextOptId());
 
        String reply_text = entity.getReply_text();
        if (reply_text != null) {
            stmt.bindString(47, reply_text);
        }
 
        String reply_message = entity.getReply_message();
        if (reply_message != null) {
            stmt.bindString(48, reply_message);
        }
 
        String blurHash = entity.getBlurHash();
        if (blurHash != null) {
            stmt.bindString(49, blurHash);
        }
        stmt.bindLong(50, entity.getIsTimingMessage() ? 1L: 0L);
        stmt.bindLong(51, entity.getIsRemindMessage() ? 1L: 0L);
        stmt.bindLong(52, entity.getIs_auto_reply_message() ? 1L: 0L);
        stmt.bindLong(53, entity.getAnonymity() ? 1L: 0L);
        stmt.bindLong(54, entity.getRobot() ? 1L: 0L);
        stmt.bindLong(55, entity.getIsPlayOn() ? 1L: 0L);
        stmt.bindLong(56, entity.getCurrentDuration());
 
        // Converter-backed columns start at parameter 57 in this overload too, each skipped when
        // the entity value is null.
        ArrayList<ImageMessageBean> images = entity.getImages();
        if (images != null) {
            stmt.bindString(57, imagesConverter.convertToDatabaseValue(images));
        }
 
        ArrayList<VoiceMessageBean> voices = entity.getVoices();
        if (voices != null) {
            stmt.bindString(58, voicesConverter.convertToDatabaseValue(voices));
        }
 
        ArrayList<Long> at_user_ids = entity.getAt_user_ids();
        if (at_user_ids != null) {
            stmt.bindString(59, at_user_idsConverter.convertToDatabaseValue(at_user_ids));
        }
 
        SystemMessageBean sys = entity.getSys();
        if (sys != null) {
            stmt.bindString(60, sysConverter.convertToDatabaseValue(sys));
        }
 
        GroupInviteMessageBean group_invite = entity.getGroup_invite();
        if (group_invite != null) {
            stmt.bindString(61, group_inviteConverter.convertToDatabaseValue(group_invite));
        }
 
        ClientButtonMessageBean button = entity.getButton();
        if (button != null) {
            stmt.bindString(62, buttonConverter.convertToDatabaseValue(button));
        }
 
        RtcMessageBean rtc = entity.getRtc();
        if (rtc != null) {
            stmt.bindString(63, rtcConverter.convertToDatabaseValue(rtc));
        }
 
        MarkImageMessageBean mark = entity.getMark();
        if (mark != null) {
            stmt.bindString(64, markConverter.convertToDatabaseValue(mark));
        }
 
        VideoMessageBean video = entity.getVideo();
        if (video != null) {
            stmt.bindString(65, videoConverter.convertToDatabaseValue(video));
        }
 
        GiftMessageBean gift = entity.getGift();
        if (gift != null) {
            stmt.bindString(66, giftConverter.convertToDatabaseValue(gift));
        }
 
        ImageMessageBean image = entity.getImage();
        if (image != null) {
            stmt.bindString(67, imageConverter.convertToDatabaseValue(image));
        }
 
        TimingRemindMessageBean timingRemind = entity.getTimingRemind();
        if (timingRemind != null) {
            stmt.bindString(68, timingRemindConverter.convertToDatabaseValue(timingRemind));
        }
 
        IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean = entity.getIntimateRelationshipApplyMessageBean();
        if (intimateRelationshipApplyMessageBean != null) {
            stmt.bindString(69, intimateRelationshipApplyMessageBeanConverter.convertToDatabaseValue(intimateRelationshipApplyMessageBean));
        }
 
        GroupSolitaireMessageBean groupSolitaire = entity.getGroupSolitaire();
        if (groupSolitaire != null) {
            stmt.bindString(70, groupSolitaireConverter.convertToDatabaseValue(groupSolitaire));
        }
 
        HistoryRecordMessageBean historyRecord = entity.getHistoryRecord();
        if (historyRecord != null) {
            stmt.bindString(71, historyRecordConverter.convertToDatabaseValue(historyRecord));
        }
 
        EncryptionMessageInfoBean encryption = entity.getEncryption();
        if (encryption != null) {
            // Closes the sequence at parameter 72, matching the last parameter of the
            // DatabaseStatement overload.
            stmt.bindString(72, encryptionConverter.convertToDatabaseValue(encryption));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from ordinal 2, the _id column, relative to offset. In a query whose
        // MESSAGE_BEAN columns start at cursor column 10, for example, the key comes from column
        // 12.
        return cursor.getLong(offset + 2);
    }    

    /** @inheritdoc */
    @Override
    public MessageBean readEntity(Cursor cursor, int offset) {
        // Builds a new MessageBean by passing every column positionally, in ordinal order from
        // offset+0 to offset+71. A column read into the wrong argument slot would compile whenever
        // the types line up, so the order must match the constructor's parameters exactly.
        MessageBean entity = new MessageBean( //
            cursor.getInt(offset + 0), // gifType
            cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1), // messageItemByte
            cursor.getLong(offset + 2), // msg_id
            cursor.getLong(offset + 3), // from_user_id
            cursor.getLong(offset + 4), // to_user_id
            cursor.getLong(offset + 5), // to_group_id
            cursor.getInt(offset + 6), // chat_type
            cursor.getInt(offset + 7), // msg_type
            cursor.getInt(offset + 8), // old_type
            cursor.getLong(offset + 9), // server_time
            cursor.getLong(offset + 10), // client_msg_id
            cursor.getShort(offset + 11) != 0, // secret_chat
            cursor.getShort(offset + 12) != 0, // at_all
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // text
            cursor.getShort(offset + 14) != 0, // isOmit
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // url
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // thumbUrl
            cursor.getLong(offset + 17), // duration
            cursor.getLong(offset + 18), // size
            cursor.getInt(offset + 19), // width
            cursor.getInt(offset + 20), // height
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // file_name
            cursor.getLong(offset + 22), // file_size
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // key
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // filePath
            cursor.getShort(offset + 25) != 0, // hasOrigin
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // cover
            cursor.getLong(offset + 27), // user_id
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // username
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // avatar
            cursor.getLong(offset + 30), // pp
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // latitude
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // longitude
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // title
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // address
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // desc
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // icon
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // snapshot
            cursor.getInt(offset + 38), // loadingType
            cursor.getShort(offset + 39) != 0, // isContinuity
            cursor.getShort(offset + 40) != 0, // isShowAnim
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // toast
            cursor.getShort(offset + 42) != 0, // isMoreSelected
            cursor.getShort(offset + 43) != 0, // unread
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // translate
            cursor.getLong(offset + 45), // nextOptId
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // reply_text
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // reply_message
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // blurHash
            cursor.getShort(offset + 49) != 0, // isTimingMessage
            cursor.getShort(offset + 50) != 0, // isRemindMessage
            cursor.getShort(offset + 51) != 0, // is_auto_reply_message
            cursor.getShort(offset + 52) != 0, // anonymity
            cursor.getShort(offset + 53) != 0, // robot
            cursor.getShort(offset + 54) != 0, // isPlayOn
            cursor.getInt(offset + 55), // currentDuration
            cursor.isNull(offset + 56) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 56)), // images
            cursor.isNull(offset + 57) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 57)), // voices
            cursor.isNull(offset + 58) ? null : at_user_idsConverter.convertToEntityProperty(cursor.getString(offset + 58)), // at_user_ids
            cursor.isNull(offset + 59) ? null : sysConverter.convertToEntityProperty(cursor.getString(offset + 59)), // sys
            cursor.isNull(offset + 60) ? null : group_inviteConverter.convertToEntityProperty(cursor.getString(offset + 60)), // group_invite
            cursor.isNull(offset + 61) ? null : buttonConverter.convertToEntityProperty(cursor.getString(offset + 61)), // button
            cursor.isNull(offset + 62) ? null : rtcConverter.convertToEntityProperty(cursor.getString(offset + 62)), // rtc
            cursor.isNull(offset + 63) ? null : markConverter.convertToEntityProperty(cursor.getString(offset + 63)), // mark
            cursor.isNull(offset + 64) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 64)), // video
            cursor.isNull(offset + 65) ? null : giftConverter.convertToEntityProperty(cursor.getString(offset + 65)), // gift
            cursor.isNull(offset + 66) ? null : imageConverter.convertToEntityProperty(cursor.getString(offset + 66)), // image
            cursor.isNull(offset + 67) ? null : timingRemindConverter.convertToEntityProperty(cursor.getString(offset + 67)), // timingRemind
            cursor.isNull(offset + 68) ? null : intimateRelationshipApplyMessageBeanConverter.convertToEntityProperty(cursor.getString(offset + 68)), // intimateRelationshipApplyMessageBean
            cursor.isNull(offset + 69) ? null : groupSolitaireConverter.convertToEntityProperty(cursor.getString(offset + 69)), // groupSolitaire
            cursor.isNull(offset + 70) ? null : historyRecordConverter.convertToEntityProperty(cursor.getString(offset + 70)), // historyRecord
            cursor.isNull(offset + 71) ? null : encryptionConverter.convertToEntityProperty(cursor.getString(offset + 71)) // encryption
        );
        // The new instance carries every column of the row, including nulls for NULL columns and
        // the converted nested objects.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MessageBean entity, int offset) {
        // Refresh variant: it overwrites every field of an existing instance from the row, so a
        // field that is NULL in the row becomes null on the entity even if it held a value before.
        entity.setGifType(cursor.getInt(offset + 0));
        entity.setMessageItemByte(cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
        // The id is copied from the row too, so after a refresh the entity's msg_id always equals
        // the row's _id.
        entity.setMsg_id(cursor.getLong(offset + 2));
        entity.setFrom_user_id(cursor.getLong(offset + 3));
        entity.setTo_user_id(cursor.getLong(offset + 4));
        entity.setTo_group_id(cursor.getLong(offset + 5));
        entity.setChat_type(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.getInt(offset + 7));
        entity.setOld_type(cursor.getInt(offset + 8));
        entity.setServer_time(cursor.getLong(offset + 9));
        entity.setClient_msg_id(cursor.getLong(offset + 10));
        // Booleans come back as getShort(...) != 0, so 0 gives false and any other stored integer
        // gives true.
        entity.setSecret_chat(cursor.getShort(offset + 11) != 0);
        entity.setAt_all(cursor.getShort(offset + 12) != 0);
        // For every nullable column, NULL maps to null. An empty string stored in the row stays an
        // empty string.
        entity.setText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsOmit(cursor.getShort(offset + 14) != 0);
        entity.setUrl(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setThumbUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDuration(cursor.getLong(offset + 17));
        entity.setSize(cursor.getLong(offset + 18));
        entity.setWidth(cursor.getInt(offset + 19));
        entity.setHeight(cursor.getInt(offset + 20));
        entity.setFile_name(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFile_size(cursor.getLong(offset + 22));
        entity.setKey(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setFilePath(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHasOrigin(cursor.getShort(offset + 25) != 0);
        entity.setCover(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUser_id(cursor.getLong(offset + 27));
        entity.setUsername(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setAvatar(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPp(cursor.getLong(offset + 30));
        entity.setLatitude(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setLongitude(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setTitle(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAddress(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setDesc(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setIcon(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setSnapshot(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setLoadingType(cursor.getInt(offset + 38));
        entity.setIsContinuity(cursor.getShort(offset + 39) != 0);
        entity.setIsShowAnim(cursor.getShort(offset + 40) != 0);
        entity.setToast(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setIsMoreSelected(cursor.getShort(offset + 42) != 0);
        entity.setUnread(cursor.getShort(offset + 43) != 0);
        entity.setTranslate(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setNextOptId(cursor.getLong(offset + 45));
        entity.setReply_text(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setReply_message(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setBlurHash(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setIsTimingMessage(cursor.getShort(offset + 49) != 0);
        entity.setIsRemindMessage(cursor.getShort(offset + 50) != 0);
        entity.setIs_auto_reply_message(cursor.getShort(offset + 51) != 0);
        entity.setAnonymity(cursor.getShort(offset + 52) != 0);
        entity.setRobot(cursor.getShort(offset + 53) != 0);
        entity.setIsPlayOn(cursor.getShort(offset + 54) != 0);
        entity.setCurrentDuration(cursor.getInt(offset + 55));
        // Converter-backed columns call convertToEntityProperty only when the column is non-NULL;
        // a NULL column sets the field to null without touching the converter.
        entity.setImages(cursor.isNull(offset + 56) ? null : imagesConverter.convertToEntityProperty(cursor.getString(offset + 56)));
        entity.setVoices(cursor.isNull(offset + 57) ? null : voicesConverter.convertToEntityProperty(cursor.getString(offset + 57)));
        entity.setAt_user_ids(cursor.isNull(offset + 58) ? null : at_user_idsConverter.convertToEntityProperty(cursor.getString(offset + 58)));
        entity.setSys(cursor.isNull(offset + 59) ? null : sysConverter.convertToEntityProperty(cursor.getString(offset + 59)));
        entity.setGroup_invite(cursor.isNull(offset + 60) ? null : group_inviteConverter.convertToEntityProperty(cursor.getString(offset + 60)));
        entity.setButton(cursor.isNull(offset + 61) ? null : buttonConverter.convertToEntityProperty(cursor.getString(offset + 61)));
        entity.setRtc(cursor.isNull(offset + 62) ? null : rtcConverter.convertToEntityProperty(cursor.getString(offset + 62)));
        entity.setMark(cursor.isNull(offset + 63) ? null : markConverter.convertToEntityProperty(cursor.getString(offset + 63)));
        entity.setVideo(cursor.isNull(offset + 64) ? null : videoConverter.convertToEntityProperty(cursor.getString(offset + 64)));
        entity.setGift(cursor.isNull(offset + 65) ? null : giftConverter.convertToEntityProperty(cursor.getString(offset + 65)));
        // Reads IMAGE, ordinal 66, with the single-object converter; IMAGES at ordinal 56 above
        // uses the list converter.
        entity.setImage(cursor.isNull(offset + 66) ? null : imageConverter.convertToEntityProperty(cursor.getString(offset + 66)));
        entity.setTimingRemind(cursor.isNull(offset + 67) ? null : timingRemindConverter.convertToEntityProperty(cursor.getString(offset + 67)));
        entity.setIntimateRelationshipApplyMessageBean(cursor.isNull(offset + 68) ? null : intimateRelationshipApplyMessageBeanConverter.convertToEntityProperty(cursor.getString(offset + 68)));
        entity.setGroupSolitaire(cursor.isNull(offset + 69) ? null : groupSolitaireConverter.convertToEntityProperty(cursor.getString(offset + 69)));
        entity.setHistoryRecord(cursor.isNull(offset + 70) ? null : historyRecordConverter.convertToEntityProperty(cursor.getString(offset + 70)));
        // Last column, at offset+71, matching parameter 72 in bindValues.
        entity.setEncryption(cursor.isNull(offset + 71) ? null : encryptionConverter.convertToEntityProperty(cursor.getString(offset + 71)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MessageBean entity, long rowId) {
        // Because _id is INTEGER PRIMARY KEY, SQLite's rowid and _id are the same value. Inserting
        // an entity with msg_id 42 yields rowId 42, so this writes 42 back and returns it boxed.
        entity.setMsg_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MessageBean entity) {
        // msg_id is a primitive long, so any non-null entity gets a non-null key, 0 included. Null
        // comes back only when the entity itself is null.
        if(entity != null) {
            return entity.getMsg_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageBean entity) {
        // Throws UnsupportedOperationException for every entity, null or not, without looking at
        // msg_id, so any caller that reaches hasKey fails here.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true for every call, telling the AbstractDao base that MessageBean instances can
        // be changed in place. The setters used by the refresh readEntity overload and by
        // updateKeyAfterInsert depend on that.
        return true;
    }
    
}
