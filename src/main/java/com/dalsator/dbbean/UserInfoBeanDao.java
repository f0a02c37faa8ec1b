/*
 * Maps UserInfoBean objects to rows of the USER_INFO_BEAN SQLite table for greenDAO and back, with
 * one column per Properties entry in ordinal order 0 to 61. Writing goes through either bindValues
 * overload, which fills a prepared statement's parameters at index ordinal plus one. Reading goes
 * through readKey and the two readEntity methods, which take column offset plus ordinal from a
 * cursor. Five list or object fields are stored as text through converter instances held by the
 * DAO, turned into text on bind and parsed back on read. The column order in createTable, the bind
 * indexes, the cursor offsets and the Properties ordinals must all line up, so a column that is
 * added or moved has to change in every one of them.
 */
package com.dalsator.dbbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.goods.UserDecorationBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO_BEAN".
*/
public class UserInfoBeanDao extends AbstractDao<UserInfoBean, Long> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "USER_INFO_BEAN";

    /**
     * Properties of entity UserInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key, and its column is named "_id"
         * rather than "USER_ID"; readKey, getKey and updateKeyAfterInsert all work on this one
         * long value.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", true, "_id");
        /**
         * Each Property carries its ordinal, Java type, entity field name, primary-key flag and
         * column name; the ordinal is the cursor offset used in readEntity, and the bind index in
         * bindValues is one higher (ordinal 1 here binds at index 2).
         */
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Card_username = new Property(2, String.class, "card_username", false, "CARD_USERNAME");
        public final static Property Avatar = new Property(3, String.class, "avatar", false, "AVATAR");
        /**
         * Long-typed properties such as this one read back with cursor.getLong, while int-typed
         * ones use cursor.getInt; both kinds are created as INTEGER NOT NULL columns.
         */
        public final static Property Pp = new Property(4, long.class, "pp", false, "PP");
        public final static Property Update_time = new Property(5, long.class, "update_time", false, "UPDATE_TIME");
        public final static Property Gender = new Property(6, long.class, "gender", false, "GENDER");
        public final static Property Knowing_day = new Property(7, long.class, "knowing_day", false, "KNOWING_DAY");
        /**
         * Flags like this are declared as int rather than boolean, so they are stored and read
         * back as plain numbers with no conversion to 0 or 1.
         */
        public final static Property Is_black = new Property(8, int.class, "is_black", false, "IS_BLACK");
        public final static Property Is_friend = new Property(9, int.class, "is_friend", false, "IS_FRIEND");
        public final static Property Role = new Property(10, int.class, "role", false, "ROLE");
        public final static Property Qrcode = new Property(11, String.class, "qrcode", false, "QRCODE");
        public final static Property Verify_status = new Property(12, int.class, "verify_status", false, "VERIFY_STATUS");
        public final static Property Hand_verify_status = new Property(13, int.class, "hand_verify_status", false, "HAND_VERIFY_STATUS");
        public final static Property Province_code = new Property(14, int.class, "province_code", false, "PROVINCE_CODE");
        public final static Property City_code = new Property(15, int.class, "city_code", false, "CITY_CODE");
        public final static Property District_code = new Property(16, int.class, "district_code", false, "DISTRICT_CODE");
        public final static Property Notification = new Property(17, int.class, "notification", false, "NOTIFICATION");
        public final static Property Remark_name = new Property(18, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Social_relationship = new Property(19, String.class, "social_relationship", false, "SOCIAL_RELATIONSHIP");
        public final static Property Important = new Property(20, int.class, "important", false, "IMPORTANT");
        public final static Property Birthday = new Property(21, long.class, "birthday", false, "BIRTHDAY");
        public final static Property Industry = new Property(22, int.class, "industry", false, "INDUSTRY");
        public final static Property Position = new Property(23, String.class, "position", false, "POSITION");
        public final static Property Company = new Property(24, String.class, "company", false, "COMPANY");
        public final static Property Mobile_phone = new Property(25, String.class, "mobile_phone", false, "MOBILE_PHONE");
        public final static Property Telephone = new Property(26, String.class, "telephone", false, "TELEPHONE");
        public final static Property Fax = new Property(27, String.class, "fax", false, "FAX");
        public final static Property Email = new Property(28, String.class, "email", false, "EMAIL");
        public final static Property Website = new Property(29, String.class, "website", false, "WEBSITE");
        public final static Property Address = new Property(30, String.class, "address", false, "ADDRESS");
        public final static Property Bio = new Property(31, String.class, "bio", false, "BIO");
        public final static Property Ip_region = new Property(32, String.class, "ip_region", false, "IP_REGION");
        /**
         * Boolean properties are stored in INTEGER columns as 1 or 0 and read back as true for any
         * non-zero value.
         */
        public final static Property IsApplyFriend = new Property(33, boolean.class, "isApplyFriend", false, "IS_APPLY_FRIEND");
        public final static Property CourseQrcode = new Property(34, String.class, "courseQrcode", false, "COURSE_QRCODE");
        public final static Property Msg = new Property(35, String.class, "msg", false, "MSG");
        public final static Property Status = new Property(36, long.class, "status", false, "STATUS");
        public final static Property Mother_tongue = new Property(37, long.class, "mother_tongue", false, "MOTHER_TONGUE");
        public final static Property Request_id = new Property(38, long.class, "request_id", false, "REQUEST_ID");
        public final static Property New_status = new Property(39, int.class, "new_status", false, "NEW_STATUS");
        public final static Property Send_friend_apply = new Property(40, boolean.class, "send_friend_apply", false, "SEND_FRIEND_APPLY");
        public final static Property Username_pinyin = new Property(41, String.class, "username_pinyin", false, "USERNAME_PINYIN");
        public final static Property Username_first_char_upper = new Property(42, String.class, "username_first_char_upper", false, "USERNAME_FIRST_CHAR_UPPER");
        /**
         * Declared with String type because the column holds the converter's text form; the entity
         * field behind it is a List of LableBean.
         */
        public final static Property LableBeans = new Property(43, String.class, "lableBeans", false, "LABLE_BEANS");
        /**
         * The decoration list is also held as converter text, built and parsed by
         * decorationConverter.
         */
        public final static Property Decoration = new Property(44, String.class, "decoration", false, "DECORATION");
        public final static Property Zodiac = new Property(45, String.class, "zodiac", false, "ZODIAC");
        public final static Property Income = new Property(46, String.class, "income", false, "INCOME");
        public final static Property Height = new Property(47, int.class, "height", false, "HEIGHT");
        public final static Property School = new Property(48, String.class, "school", false, "SCHOOL");
        public final static Property Education_level = new Property(49, String.class, "education_level", false, "EDUCATION_LEVEL");
        /**
         * Photo and tag are List of String on the entity and String here, each running through its
         * own String_Converter instance.
         */
        public final static Property Photo = new Property(50, String.class, "photo", false, "PHOTO");
        public final static Property Tag = new Property(51, String.class, "tag", false, "TAG");
        public final static Property Country_code = new Property(52, long.class, "country_code", false, "COUNTRY_CODE");
        public final static Property Region_code = new Property(53, String.class, "region_code", false, "REGION_CODE");
        public final static Property Level = new Property(54, int.class, "level", false, "LEVEL");
        public final static Property Wish_member_type = new Property(55, int.class, "wish_member_type", false, "WISH_MEMBER_TYPE");
        public final static Property Wish_member_expire_time = new Property(56, long.class, "wish_member_expire_time", false, "WISH_MEMBER_EXPIRE_TIME");
        public final static Property IpUpdateTime = new Property(57, long.class, "ipUpdateTime", false, "IP_UPDATE_TIME");
        public final static Property Secret_chat = new Property(58, int.class, "secret_chat", false, "SECRET_CHAT");
        public final static Property Rtc = new Property(59, int.class, "rtc", false, "RTC");
        public final static Property Chum_type = new Property(60, long.class, "chum_type", false, "CHUM_TYPE");
        /**
         * Ordinal 61 is the last one, giving 62 columns in all; bind index 62 and cursor offset 61
         * belong to this property.
         */
        public final static Property UserStatus = new Property(61, String.class, "userStatus", false, "USER_STATUS");
    }

    /**
     * The converters are instance fields, so each DAO object has its own set; they are used only
     * for the five columns whose entity type is a list or an object.
     */
    private final LableBean_Converter lableBeansConverter = new LableBean_Converter();
    private final UserDecorationBean_Converter decorationConverter = new UserDecorationBean_Converter();
    private final String_Converter photoConverter = new String_Converter();
    /**
     * Separate from photoConverter although it is the same class, so photo and tag each have their
     * own converter object.
     */
    private final String_Converter tagConverter = new String_Converter();
    /**
     * A nested converter type of UserStatusBean, used for both directions of the USER_STATUS
     * column.
     */
    private final UserStatusBean.UserStatusBeanConverter userStatusConverter = new UserStatusBean.UserStatusBeanConverter();

    /**
     * Passes the config to AbstractDao without a session.
     */
    public UserInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also links the DAO to a DaoSession, which the base class keeps for session-wide
     * work.
     */
    public UserInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, running it on an existing table makes
        // SQLite raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are created in Properties ordinal order; every primitive field gets INTEGER NOT
        // NULL and every String or converted field gets a nullable TEXT column, matching the null
        // checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"USERNAME\" TEXT," + // 1: username
                "\"CARD_USERNAME\" TEXT," + // 2: card_username
                "\"AVATAR\" TEXT," + // 3: avatar
                "\"PP\" INTEGER NOT NULL ," + // 4: pp
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 5: update_time
                "\"GENDER\" INTEGER NOT NULL ," + // 6: gender
                "\"KNOWING_DAY\" INTEGER NOT NULL ," + // 7: knowing_day
                "\"IS_BLACK\" INTEGER NOT NULL ," + // 8: is_black
                "\"IS_FRIEND\" INTEGER NOT NULL ," + // 9: is_friend
                "\"ROLE\" INTEGER NOT NULL ," + // 10: role
                "\"QRCODE\" TEXT," + // 11: qrcode
                "\"VERIFY_STATUS\" INTEGER NOT NULL ," + // 12: verify_status
                "\"HAND_VERIFY_STATUS\" INTEGER NOT NULL ," + // 13: hand_verify_status
                "\"PROVINCE_CODE\" INTEGER NOT NULL ," + // 14: province_code
                "\"CITY_CODE\" INTEGER NOT NULL ," + // 15: city_code
                "\"DISTRICT_CODE\" INTEGER NOT NULL ," + // 16: district_code
                "\"NOTIFICATION\" INTEGER NOT NULL ," + // 17: notification
                "\"REMARK_NAME\" TEXT," + // 18: remark_name
                "\"SOCIAL_RELATIONSHIP\" TEXT," + // 19: social_relationship
                "\"IMPORTANT\" INTEGER NOT NULL ," + // 20: important
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 21: birthday
                "\"INDUSTRY\" INTEGER NOT NULL ," + // 22: industry
                "\"POSITION\" TEXT," + // 23: position
                "\"COMPANY\" TEXT," + // 24: company
                "\"MOBILE_PHONE\" TEXT," + // 25: mobile_phone
                "\"TELEPHONE\" TEXT," + // 26: telephone
                "\"FAX\" TEXT," + // 27: fax
                "\"EMAIL\" TEXT," + // 28: email
                "\"WEBSITE\" TEXT," + // 29: website
                "\"ADDRESS\" TEXT," + // 30: address
                "\"BIO\" TEXT," + // 31: bio
                "\"IP_REGION\" TEXT," + // 32: ip_region
                "\"IS_APPLY_FRIEND\" INTEGER NOT NULL ," + // 33: isApplyFriend
                "\"COURSE_QRCODE\" TEXT," + // 34: courseQrcode
                "\"MSG\" TEXT," + // 35: msg
                "\"STATUS\" INTEGER NOT NULL ," + // 36: status
                "\"MOTHER_TONGUE\" INTEGER NOT NULL ," + // 37: mother_tongue
                "\"REQUEST_ID\" INTEGER NOT NULL ," + // 38: request_id
                "\"NEW_STATUS\" INTEGER NOT NULL ," + // 39: new_status
                "\"SEND_FRIEND_APPLY\" INTEGER NOT NULL ," + // 40: send_friend_apply
                "\"USERNAME_PINYIN\" TEXT," + // 41: username_pinyin
                "\"USERNAME_FIRST_CHAR_UPPER\" TEXT," + // 42: username_first_char_upper
                "\"LABLE_BEANS\" TEXT," + // 43: lableBeans
                "\"DECORATION\" TEXT," + // 44: decoration
                "\"ZODIAC\" TEXT," + // 45: zodiac
                "\"INCOME\" TEXT," + // 46: income
                "\"HEIGHT\" INTEGER NOT NULL ," + // 47: height
                "\"SCHOOL\" TEXT," + // 48: school
                "\"EDUCATION_LEVEL\" TEXT," + // 49: education_level
                "\"PHOTO\" TEXT," + // 50: photo
                "\"TAG\" TEXT," + // 51: tag
                "\"COUNTRY_CODE\" INTEGER NOT NULL ," + // 52: country_code
                "\"REGION_CODE\" TEXT," + // 53: region_code
                "\"LEVEL\" INTEGER NOT NULL ," + // 54: level
                "\"WISH_MEMBER_TYPE\" INTEGER NOT NULL ," + // 55: wish_member_type
                "\"WISH_MEMBER_EXPIRE_TIME\" INTEGER NOT NULL ," + // 56: wish_member_expire_time
                "\"IP_UPDATE_TIME\" INTEGER NOT NULL ," + // 57: ipUpdateTime
                "\"SECRET_CHAT\" INTEGER NOT NULL ," + // 58: secret_chat
                "\"RTC\" INTEGER NOT NULL ," + // 59: rtc
                "\"CHUM_TYPE\" INTEGER NOT NULL ," + // 60: chum_type
                "\"USER_STATUS\" TEXT);"); // 61: userStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; with true it
        // is skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_BEAN\"";
        // Drops the whole table and every stored user row with it; createTable is needed again
        // before this DAO can be used.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoBean entity) {
        // Bound parameters stay on a statement until cleared, and the null checks below simply
        // skip a parameter, so without this clear a null field would be written with the value
        // bound for the previous entity.
        stmt.clearBindings();

        // The primitive key is always bound; because _id is declared INTEGER PRIMARY KEY, the
        // value given here becomes the row id.
        stmt.bindLong(1, entity.getUser_id());
 
        String username = entity.getUsername();
        // Only non-null strings are bound; a null leaves parameter 2 unbound after clearBindings,
        // so the column is written as NULL.
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String card_username = entity.getCard_username();
        if (card_username != null) {
            stmt.bindString(3, card_username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        // Primitive long and int fields are bound without any null check; ints are widened to long
        // by bindLong.
        stmt.bindLong(5, entity.getPp());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getGender());
        stmt.bindLong(8, entity.getKnowing_day());
        stmt.bindLong(9, entity.getIs_black());
        stmt.bindLong(10, entity.getIs_friend());
        stmt.bindLong(11, entity.getRole());
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(12, qrcode);
        }
        stmt.bindLong(13, entity.getVerify_status());
        stmt.bindLong(14, entity.getHand_verify_status());
        stmt.bindLong(15, entity.getProvince_code());
        stmt.bindLong(16, entity.getCity_code());
        stmt.bindLong(17, entity.getDistrict_code());
        stmt.bindLong(18, entity.getNotification());
 
        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(19, remark_name);
        }
 
        String social_relationship = entity.getSocial_relationship();
        if (social_relationship != null) {
            stmt.bindString(20, social_relationship);
        }
        stmt.bindLong(21, entity.getImportant());
        stmt.bindLong(22, entity.getBirthday());
        stmt.bindLong(23, entity.getIndustry());
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(24, position);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(25, company);
        }
 
        String mobile_phone = entity.getMobile_phone();
        if (mobile_phone != null) {
            stmt.bindString(26, mobile_phone);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(27, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(28, fax);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(29, email);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(30, website);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(31, address);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(32, bio);
        }
 
        String ip_region = entity.getIp_region();
        if (ip_region != null) {
            stmt.bindString(33, ip_region);
        }
        // Booleans go in as 1L for true and 0L for false, which readEntity turns back with
        // getShort(...) != 0.
        stmt.bindLong(34, entity.getIsApplyFriend() ? 1L: 0L);
 
        String courseQrcode = entity.getCourseQrcode();
        if (courseQrcode != null) {
            stmt.bindString(35, courseQrcode);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(36, msg);
        }
        stmt.bindLong(37, entity.getStatus());
        stmt.bindLong(38, entity.getMother_tongue());
        stmt.bindLong(39, entity.getRequest_id());
        stmt.bindLong(40, entity.getNew_status());
        stmt.bindLong(41, entity.getSend_friend_apply() ? 1L: 0L);
 
        String username_pinyin = entity.getUsername_pinyin();
        if (username_pinyin != null) {
            stmt.bindString(42, username_pinyin);
        }
 
        String username_first_char_upper = entity.getUsername_first_char_upper();
        if (username_first_char_upper != null) {
            stmt.bindString(43, username_first_char_upper);
        }
 
        // A null list leaves the column NULL, while an empty or filled list is passed to the
        // converter and its text is stored, so null and empty can come back as different values.
        List<LableBean> lableBeans = entity.getLableBeans();
        if (lableBeans != null) {
            // Index 44 is ordinal 43 plus one, the LABLE_BEANS column.
            stmt.bindString(44, lableBeansConverter.convertToDatabaseValue(lableBeans));
        }
 
        List<UserDecorationBean> decoration = entity.getDecoration();
        if (decoration != null) {
            stmt.bindString(45, decorationConverter.convertToDatabaseValue(decoration));
        }
 
        String zodiac = entity.getZodiac();
        if (zodiac != null) {
            stmt.bindString(46, zodiac);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(47, income);
        }
        // Height is an int field stored through bindLong at index 48.
        stmt.bindLong(48, entity.getHeight());
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(49, school);
        }
 
        String education_level = entity.getEducation_level();
        if (education_level != null) {
            stmt.bindString(50, education_level);
        }
 
        // The converter is called only for a non-null list; null stays NULL in the PHOTO column.
        List<String> photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(51, photoConverter.convertToDatabaseValue(photo));
        }
 
        List<String> tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(52, tagConverter.convertToDatabaseValue(tag));
        }
        stmt.bindLong(53, entity.getCountry_code());
 
        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(54, region_code);
        }
        stmt.bindLong(55, entity.getLevel());
        stmt.bindLong(56, entity.getWish_member_type());
        stmt.bindLong(57, entity.getWish_member_expire_time());
        stmt.bindLong(58, entity.getIpUpdateTime());
        stmt.bindLong(59, entity.getSecret_chat());
        stmt.bindLong(60, entity.getRtc());
        stmt.bindLong(61, entity.getChum_type());
 
        // The user status object is stored as the converter's text at the last parameter, index
        // 62.
        UserStatusBean userStatus = entity.getUserStatus();
        if (userStatus != null) {
            stmt.bindString(62, userStatusConverter.convertToDatabaseValue(userStatus));
        }
    }

    /**
     * Repeats the DatabaseStatement overload step for step on a plain Android SQLiteStatement; the
     * index and null rules must stay identical in both, or rows written through one path will read
     * back differently from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoBean entity) {
        // Clearing here has the same purpose as in the other overload: a skipped null parameter
        // must not keep the prior entity's value.
        stmt.clearBindings();

        // Index 1 is the _id column, bound from the primitive key on every call.
        stmt.bindLong(1, entity.getUser_id());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String card_username = entity.getCard_username();
        if (card_username != null) {
            stmt.bindString(3, card_username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(4, avatar);
        }
        stmt.bindLong(5, entity.getPp());
        stmt.bindLong(6, entity.getUpdate_time());
        stmt.bindLong(7, entity.getGender());
        stmt.bindLong(8, entity.getKnowing_day());
        stmt.bindLong(9, entity.getIs_black());
        stmt.bindLong(10, entity.getIs_friend());
        stmt.bindLong(11, entity.getRole());
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(12, qrcode);
        }
        stmt.bindLong(13, entity.getVerify_status());
        stmt.bindLong(14, entity.getHand_verify_status());
        stmt.bindLong(15, entity.getProvince_code());
        stmt.bindLong(16, entity.getCity_code());
        stmt.bindLong(17, entity.getDistrict_code());
        stmt.bindLong(18, entity.getNotification());
 
        String remark_name = entity.getRemark_name();
        if (remark_name != null) {
            stmt.bindString(19, remark_name);
        }
 
        String social_relationship = entity.getSocial_relationship();
        if (social_relationship != null) {
            stmt.bindString(20, social_relationship);
        }
        stmt.bindLong(21, entity.getImportant());
        stmt.bindLong(22, entity.getBirthday());
        stmt.bindLong(23, entity.getIndustry());
 
        String position = entity.getPosition();
        if (position != null) {
            stmt.bindString(24, position);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(25, company);
        }
 
        String mobile_phone = entity.getMobile_phone();
        if (mobile_phone != null) {
            stmt.bindString(26, mobile_phone);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(27, telephone);
        }
 
        String fax = entity.getFax();
        if (fax != null) {
            stmt.bindString(28, fax);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(29, email);
        }
 
        String website = entity.getWebsite();
        if (website != null) {
            stmt.bindString(30, website);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(31, address);
        }
 
        String bio = entity.getBio();
        if (bio != null) {
            stmt.bindString(32, bio);
        }
 
        String ip_region = entity.getIp_region();
        if (ip_region != null) {
            stmt.bindString(33, ip_region);
        }
        // Same 1L or 0L encoding as the other overload, at index 34 for ordinal 33.
        stmt.bindLong(34, entity.getIsApplyFriend() ? 1L: 0L);
 
        String courseQrcode = entity.getCourseQrcode();
        if (courseQrcode != null) {
            stmt.bindString(35, courseQrcode);
        }
 
        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(36, msg);
        }
        stmt.bindLong(37, entity.getStatus());
        stmt.bindLong(38, entity.getMother_tongue());
        stmt.bindLong(39, entity.getRequest_id());
        stmt.bindLong(40, entity.getNew_status());
        stmt.bindLong(41, entity.getSend_friend_apply() ? 1L: 0L);
 
        String username_pinyin = entity.getUsername_pinyin();
        if (username_pinyin != null) {
            stmt.bindString(42, username_pinyin);
        }
 
        String username_first_char_upper = entity.getUsername_first_char_upper();
        if (username_first_char_upper != null) {
            stmt.bindString(43, username_first_char_upper);
        }
 
        List<LableBean> lableBeans = entity.getLableBeans();
        if (lableBeans != null) {
            // Uses the same lableBeansConverter field as the other overload, so both paths produce
            // the same text for a given list.
            stmt.bindString(44, lableBeansConverter.convertToDatabaseValue(lableBeans));
        }
 
        List<UserDecorationBean> decoration = entity.getDecoration();
        if (decoration != null) {
            stmt.bindString(45, decorationConverter.convertToDatabaseValue(decoration));
        }
 
        String zodiac = entity.getZodiac();
        if (zodiac != null) {
            stmt.bindString(46, zodiac);
        }
 
        String income = entity.getIncome();
        if (income != null) {
            stmt.bindString(47, income);
        }
        stmt.bindLong(48, entity.getHeight());
 
        String school = entity.getSchool();
        if (school != null) {
            stmt.bindString(49, school);
        }
 
        String education_level = entity.getEducation_level();
        if (education_level != null) {
            stmt.bindString(50, education_level);
        }
 
        List<String> photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(51, photoConverter.convertToDatabaseValue(photo));
        }
 
        List<String> tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(52, tagConverter.convertToDatabaseValue(tag));
        }
        // Country code is a long stored at index 53 with no null case.
        stmt.bindLong(53, entity.getCountry_code());
 
        String region_code = entity.getRegion_code();
        if (region_code != null) {
            stmt.bindString(54, region_code);
        }
        stmt.bindLong(55, entity.getLevel());
        stmt.bindLong(56, entity.getWish_member_type());
        stmt.bindLong(57, entity.getWish_member_expire_time());
        stmt.bindLong(58, entity.getIpUpdateTime());
        stmt.bindLong(59, entity.getSecret_chat());
        stmt.bindLong(60, entity.getRtc());
        stmt.bindLong(61, entity.getChum_type());
 
        UserStatusBean userStatus = entity.getUserStatus();
        if (userStatus != null) {
            // Index 62 ends the bind sequence; the statement needs exactly 62 parameters, matching
            // the column count in createTable.
            stmt.bindString(62, userStatusConverter.convertToDatabaseValue(userStatus));
        }
    }

    /**
     * Reads only the key column at the given offset, without building an entity.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 is the first column of the row, which holds _id.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from columns offset through offset plus 61 in Properties order; with
        // offset 0 the username is column 1 and userStatus is column 61. Nullable TEXT columns are
        // checked with isNull first so NULL becomes a Java null rather than going through
        // getString or a converter, while NOT NULL columns are read directly.
        UserInfoBean entity = new UserInfoBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // card_username
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // avatar
            cursor.getLong(offset + 4), // pp
            cursor.getLong(offset + 5), // update_time
            cursor.getLong(offset + 6), // gender
            cursor.getLong(offset + 7), // knowing_day
            cursor.getInt(offset + 8), // is_black
            cursor.getInt(offset + 9), // is_friend
            cursor.getInt(offset + 10), // role
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // qrcode
            cursor.getInt(offset + 12), // verify_status
            cursor.getInt(offset + 13), // hand_verify_status
            cursor.getInt(offset + 14), // province_code
            cursor.getInt(offset + 15), // city_code
            cursor.getInt(offset + 16), // district_code
            cursor.getInt(offset + 17), // notification
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark_name
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // social_relationship
            cursor.getInt(offset + 20), // important
            cursor.getLong(offset + 21), // birthday
            cursor.getInt(offset + 22), // industry
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // position
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // company
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // mobile_phone
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // telephone
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // fax
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // email
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // website
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // address
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // bio
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // ip_region
            cursor.getShort(offset + 33) != 0, // isApplyFriend
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // courseQrcode
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // msg
            cursor.getLong(offset + 36), // status
            cursor.getLong(offset + 37), // mother_tongue
            cursor.getLong(offset + 38), // request_id
            cursor.getInt(offset + 39), // new_status
            cursor.getShort(offset + 40) != 0, // send_friend_apply
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // username_pinyin
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // username_first_char_upper
            cursor.isNull(offset + 43) ? null : lableBeansConverter.convertToEntityProperty(cursor.getString(offset + 43)), // lableBeans
            cursor.isNull(offset + 44) ? null : decorationConverter.convertToEntityProperty(cursor.getString(offset + 44)), // decoration
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // zodiac
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // income
            cursor.getInt(offset + 47), // height
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // school
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // education_level
            cursor.isNull(offset + 50) ? null : photoConverter.convertToEntityProperty(cursor.getString(offset + 50)), // photo
            cursor.isNull(offset + 51) ? null : tagConverter.convertToEntityProperty(cursor.getString(offset + 51)), // tag
            cursor.getLong(offset + 52), // country_code
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // region_code
            cursor.getInt(offset + 54), // level
            cursor.getInt(offset + 55), // wish_member_type
            cursor.getLong(offset + 56), // wish_member_expire_time
            cursor.getLong(offset + 57), // ipUpdateTime
            cursor.getInt(offset + 58), // secret_chat
            cursor.getInt(offset + 59), // rtc
            cursor.getLong(offset + 60), // chum_type
            cursor.isNull(offset + 61) ? null : userStatusConverter.convertToEntityProperty(cursor.getString(offset + 61)) // userStatus
        );
        // The entity returned is a new object on every call; the three-argument readEntity fills
        // an existing one instead.
        return entity;
    }
     
    /**
     * Overwrites every field of the given entity, the key included, from the same 62 columns and
     * with the same null rules as the constructor path, so both readers must be changed together.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfoBean entity, int offset) {
        // The key is set first from offset 0, so after this call the entity holds whatever id the
        // cursor row has.
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCard_username(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAvatar(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPp(cursor.getLong(offset + 4));
        entity.setUpdate_time(cursor.getLong(offset + 5));
        entity.setGender(cursor.getLong(offset + 6));
        entity.setKnowing_day(cursor.getLong(offset + 7));
        entity.setIs_black(cursor.getInt(offset + 8));
        entity.setIs_friend(cursor.getInt(offset + 9));
        entity.setRole(cursor.getInt(offset + 10));
        entity.setQrcode(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setVerify_status(cursor.getInt(offset + 12));
        entity.setHand_verify_status(cursor.getInt(offset + 13));
        entity.setProvince_code(cursor.getInt(offset + 14));
        entity.setCity_code(cursor.getInt(offset + 15));
        entity.setDistrict_code(cursor.getInt(offset + 16));
        entity.setNotification(cursor.getInt(offset + 17));
        entity.setRemark_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSocial_relationship(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setImportant(cursor.getInt(offset + 20));
        entity.setBirthday(cursor.getLong(offset + 21));
        entity.setIndustry(cursor.getInt(offset + 22));
        entity.setPosition(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setCompany(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setMobile_phone(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTelephone(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setFax(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEmail(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setWebsite(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setAddress(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setBio(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setIp_region(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        // Any non-zero short counts as true; a stored 0 gives false and a stored 1 gives true.
        entity.setIsApplyFriend(cursor.getShort(offset + 33) != 0);
        entity.setCourseQrcode(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setMsg(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setStatus(cursor.getLong(offset + 36));
        entity.setMother_tongue(cursor.getLong(offset + 37));
        entity.setRequest_id(cursor.getLong(offset + 38));
        entity.setNew_status(cursor.getInt(offset + 39));
        entity.setSend_friend_apply(cursor.getShort(offset + 40) != 0);
        entity.setUsername_pinyin(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setUsername_first_char_upper(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // NULL in the column gives a null list; any stored text, even one made from an empty list,
        // is handed to the converter for parsing.
        entity.setLableBeans(cursor.isNull(offset + 43) ? null : lableBeansConverter.convertToEntityProperty(cursor.getString(offset + 43)));
        entity.setDecoration(cursor.isNull(offset + 44) ? null : decorationConverter.convertToEntityProperty(cursor.getString(offset + 44)));
        entity.setZodiac(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setIncome(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setHeight(cursor.getInt(offset + 47));
        entity.setSchool(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setEducation_level(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        // Photo and tag each go through their own String_Converter, at offsets 50 and 51.
        entity.setPhoto(cursor.isNull(offset + 50) ? null : photoConverter.convertToEntityProperty(cursor.getString(offset + 50)));
        entity.setTag(cursor.isNull(offset + 51) ? null : tagConverter.convertToEntityProperty(cursor.getString(offset + 51)));
        entity.setCountry_code(cursor.getLong(offset + 52));
        entity.setRegion_code(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setLevel(cursor.getInt(offset + 54));
        entity.setWish_member_type(cursor.getInt(offset + 55));
        entity.setWish_member_expire_time(cursor.getLong(offset + 56));
        entity.setIpUpdateTime(cursor.getLong(offset + 57));
        entity.setSecret_chat(cursor.getInt(offset + 58));
        entity.setRtc(cursor.getInt(offset + 59));
        entity.setChum_type(cursor.getLong(offset + 60));
        // The last column, offset 61, becomes a UserStatusBean through the converter, or null when
        // the column is NULL.
        entity.setUserStatus(cursor.isNull(offset + 61) ? null : userStatusConverter.convertToEntityProperty(cursor.getString(offset + 61)));
     }
    
    /**
     * Writes the row id returned by the insert into user_id and returns it boxed; since _id is an
     * INTEGER PRIMARY KEY, an entity inserted with user_id 42 gets rowId 42 back, and the same
     * value is written again.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfoBean entity, long rowId) {
        entity.setUser_id(rowId);
        return rowId;
    }
    
    /**
     * A null entity gives null; any other entity gives its primitive user_id boxed as a Long, so a
     * non-null entity never yields a null key.
     */
    @Override
    public Long getKey(UserInfoBean entity) {
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfoBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returns a constant true, with no check on the entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
