/*
 * Maps CommonBean objects to and from rows of the COMMON_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls the bind, read and key methods here when it inserts, updates or loads.
 * Each Property ordinal, the column order in createTable, the bind index in both bindValues
 * overloads (ordinal + 1) and the cursor offset in both readEntity overloads (offset + ordinal)
 * describe the same 28 columns and must be kept in step. Booleans are stored as INTEGER 0 or 1,
 * four String columns may be NULL, and the ButtonStyleBean field goes through one converter
 * instance shared by the write and read paths. The row key is userId, stored in the "_id" column.
 */
package com.dalsator.dbbean.common;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMON_BEAN".
*/
public class CommonBeanDao extends AbstractDao<CommonBean, Long> {

    /**
     * The same table name is also written out as a literal in createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "COMMON_BEAN";

    /**
     * Properties of entity CommonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's ordinal: its position in the CREATE TABLE
         * statement and its offset in readEntity, while bindValues uses ordinal + 1 because SQLite
         * parameters start at 1. Only this property is flagged as the primary key, and it maps to
         * the "_id" column.
         */
        public final static Property UserId = new Property(0, long.class, "userId", true, "_id");
        public final static Property FriendUpdateTime = new Property(1, long.class, "friendUpdateTime", false, "FRIEND_UPDATE_TIME");
        public final static Property NeedUpdateFriend = new Property(2, boolean.class, "needUpdateFriend", false, "NEED_UPDATE_FRIEND");
        public final static Property InitDataDone = new Property(3, boolean.class, "initDataDone", false, "INIT_DATA_DONE");
        public final static Property FriendCursor = new Property(4, long.class, "friendCursor", false, "FRIEND_CURSOR");
        public final static Property FriendPro = new Property(5, long.class, "friendPro", false, "FRIEND_PRO");
        public final static Property FriendCount = new Property(6, long.class, "friendCount", false, "FRIEND_COUNT");
        public final static Property ReadDialogCursor = new Property(7, long.class, "readDialogCursor", false, "READ_DIALOG_CURSOR");
        public final static Property LastGroupOrderId = new Property(8, long.class, "lastGroupOrderId", false, "LAST_GROUP_ORDER_ID");
        /**
         * TEEN_PWD, SAFE_NUMBER_PASSWORD, SIGN_DATE and BUTTON_STYLE_BEAN are the only
         * String-typed properties and the only columns that may be NULL.
         */
        public final static Property TeenPwd = new Property(9, String.class, "teenPwd", false, "TEEN_PWD");
        public final static Property IsTeenOpen = new Property(10, boolean.class, "isTeenOpen", false, "IS_TEEN_OPEN");
        public final static Property IsFalls = new Property(11, boolean.class, "isFalls", false, "IS_FALLS");
        public final static Property IsDoubleTab = new Property(12, boolean.class, "isDoubleTab", false, "IS_DOUBLE_TAB");
        public final static Property IsFirstLogin = new Property(13, boolean.class, "isFirstLogin", false, "IS_FIRST_LOGIN");
        public final static Property IsNumberPasswordOpen = new Property(14, boolean.class, "isNumberPasswordOpen", false, "IS_NUMBER_PASSWORD_OPEN");
        public final static Property IsFingerPasswordOpen = new Property(15, boolean.class, "isFingerPasswordOpen", false, "IS_FINGER_PASSWORD_OPEN");
        public final static Property SafeNumberPassword = new Property(16, String.class, "safeNumberPassword", false, "SAFE_NUMBER_PASSWORD");
        public final static Property SignDate = new Property(17, String.class, "signDate", false, "SIGN_DATE");
        public final static Property IsOpen = new Property(18, boolean.class, "isOpen", false, "IS_OPEN");
        /**
         * Typed as String.class because the column holds the converter's text form, while the
         * entity field itself is a ButtonStyleBean.
         */
        public final static Property ButtonStyleBean = new Property(19, String.class, "buttonStyleBean", false, "BUTTON_STYLE_BEAN");
        public final static Property WishReplyOpen = new Property(20, boolean.class, "wishReplyOpen", false, "WISH_REPLY_OPEN");
        public final static Property WishCardDetailOpen = new Property(21, boolean.class, "wishCardDetailOpen", false, "WISH_CARD_DETAIL_OPEN");
        public final static Property MomentOpen = new Property(22, boolean.class, "momentOpen", false, "MOMENT_OPEN");
        public final static Property SplashOpen = new Property(23, boolean.class, "splashOpen", false, "SPLASH_OPEN");
        public final static Property SeekFriend = new Property(24, boolean.class, "seekFriend", false, "SEEK_FRIEND");
        public final static Property WishVipExpireTime = new Property(25, long.class, "wishVipExpireTime", false, "WISH_VIP_EXPIRE_TIME");
        public final static Property Favorites_pwd_status = new Property(26, boolean.class, "favorites_pwd_status", false, "FAVORITES_PWD_STATUS");
        /**
         * A new column would need ordinal 28 here, a new line in createTable, bind index 29 in
         * both bindValues overloads and offset + 28 in both readEntity overloads.
         */
        public final static Property GroupUserInfoCursor = new Property(27, long.class, "groupUserInfoCursor", false, "GROUP_USER_INFO_CURSOR");
    }

    /**
     * One converter instance serves both bindValues overloads and both readEntity overloads, and
     * it is only called for non-null values in either direction.
     */
    private final ButtonStyleBean.ButtonStyleBeanPropertyConverterImpl buttonStyleBeanConverter = new ButtonStyleBean.ButtonStyleBeanPropertyConverterImpl();

    public CommonBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to AbstractDao together with the table configuration.
     */
    public CommonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every long and boolean column is INTEGER NOT NULL; only the four TEXT columns accept
        // NULL, which matches the null checks in bindValues and the isNull checks in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: userId
                "\"FRIEND_UPDATE_TIME\" INTEGER NOT NULL ," + // 1: friendUpdateTime
                "\"NEED_UPDATE_FRIEND\" INTEGER NOT NULL ," + // 2: needUpdateFriend
                "\"INIT_DATA_DONE\" INTEGER NOT NULL ," + // 3: initDataDone
                "\"FRIEND_CURSOR\" INTEGER NOT NULL ," + // 4: friendCursor
                "\"FRIEND_PRO\" INTEGER NOT NULL ," + // 5: friendPro
                "\"FRIEND_COUNT\" INTEGER NOT NULL ," + // 6: friendCount
                "\"READ_DIALOG_CURSOR\" INTEGER NOT NULL ," + // 7: readDialogCursor
                "\"LAST_GROUP_ORDER_ID\" INTEGER NOT NULL ," + // 8: lastGroupOrderId
                "\"TEEN_PWD\" TEXT," + // 9: teenPwd
                "\"IS_TEEN_OPEN\" INTEGER NOT NULL ," + // 10: isTeenOpen
                "\"IS_FALLS\" INTEGER NOT NULL ," + // 11: isFalls
                "\"IS_DOUBLE_TAB\" INTEGER NOT NULL ," + // 12: isDoubleTab
                "\"IS_FIRST_LOGIN\" INTEGER NOT NULL ," + // 13: isFirstLogin
                "\"IS_NUMBER_PASSWORD_OPEN\" INTEGER NOT NULL ," + // 14: isNumberPasswordOpen
                "\"IS_FINGER_PASSWORD_OPEN\" INTEGER NOT NULL ," + // 15: isFingerPasswordOpen
                "\"SAFE_NUMBER_PASSWORD\" TEXT," + // 16: safeNumberPassword
                "\"SIGN_DATE\" TEXT," + // 17: signDate
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 18: isOpen
                "\"BUTTON_STYLE_BEAN\" TEXT," + // 19: buttonStyleBean
                "\"WISH_REPLY_OPEN\" INTEGER NOT NULL ," + // 20: wishReplyOpen
                "\"WISH_CARD_DETAIL_OPEN\" INTEGER NOT NULL ," + // 21: wishCardDetailOpen
                "\"MOMENT_OPEN\" INTEGER NOT NULL ," + // 22: momentOpen
                "\"SPLASH_OPEN\" INTEGER NOT NULL ," + // 23: splashOpen
                "\"SEEK_FRIEND\" INTEGER NOT NULL ," + // 24: seekFriend
                "\"WISH_VIP_EXPIRE_TIME\" INTEGER NOT NULL ," + // 25: wishVipExpireTime
                "\"FAVORITES_PWD_STATUS\" INTEGER NOT NULL ," + // 26: favorites_pwd_status
                "\"GROUP_USER_INFO_CURSOR\" INTEGER NOT NULL );"); // 27: groupUserInfoCursor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonBean entity) {
        // Clearing comes first because the nullable strings are bound only when they are non-null;
        // on a reused statement, skipping this would leave the previous entity's value at that
        // index, while after clearing an unbound index writes NULL.
        stmt.clearBindings();
        // Index 1 is the "_id" column, so a CommonBean with userId 42 is written to row key 42.
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getFriendUpdateTime());
        // true is stored as 1 and false as 0; readEntity turns the value back into a boolean with
        // getShort(...) != 0.
        stmt.bindLong(3, entity.getNeedUpdateFriend() ? 1L: 0L);
        stmt.bindLong(4, entity.getInitDataDone() ? 1L: 0L);
        stmt.bindLong(5, entity.getFriendCursor());
        stmt.bindLong(6, entity.getFriendPro());
        stmt.bindLong(7, entity.getFriendCount());
        stmt.bindLong(8, entity.getReadDialogCursor());
        stmt.bindLong(9, entity.getLastGroupOrderId());

        String teenPwd = entity.getTeenPwd();
        // When teenPwd is null, parameter 10 stays unbound after clearBindings, so the row gets
        // NULL in TEEN_PWD.
        if (teenPwd != null) {
            stmt.bindString(10, teenPwd);
        }
        stmt.bindLong(11, entity.getIsTeenOpen() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsFalls() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsDoubleTab() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsFirstLogin() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsNumberPasswordOpen() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsFingerPasswordOpen() ? 1L: 0L);

        String safeNumberPassword = entity.getSafeNumberPassword();
        if (safeNumberPassword != null) {
            stmt.bindString(17, safeNumberPassword);
        }
 
        String signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindString(18, signDate);
        }
        stmt.bindLong(19, entity.getIsOpen() ? 1L: 0L);
 
        ButtonStyleBean buttonStyleBean = entity.getButtonStyleBean();
        if (buttonStyleBean != null) {
            // The ButtonStyleBean is stored as whatever text the converter produces; a null bean
            // skips the converter and leaves the column NULL.
            stmt.bindString(20, buttonStyleBeanConverter.convertToDatabaseValue(buttonStyleBean));
        }
        stmt.bindLong(21, entity.getWishReplyOpen() ? 1L: 0L);
        stmt.bindLong(22, entity.getWishCardDetailOpen() ? 1L: 0L);
        stmt.bindLong(23, entity.getMomentOpen() ? 1L: 0L);
        stmt.bindLong(24, entity.getSplashOpen() ? 1L: 0L);
        stmt.bindLong(25, entity.getSeekFriend() ? 1L: 0L);
        stmt.bindLong(26, entity.getWishVipExpireTime());
        stmt.bindLong(27, entity.getFavorites_pwd_status() ? 1L: 0L);
        // Index 28 is the last of the 28 columns; the count must match the column list in
        // createTable.
        stmt.bindLong(28, entity.getGroupUserInfoCursor());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonBean entity) {
        // Same binding sequence as the DatabaseStatement overload, but written against Android's
        // SQLiteStatement; any change to one overload has to be copied to the other, or the two
        // write paths would store different rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUserId());
        stmt.bindLong(2, entity.getFriendUpdateTime());
        stmt.bindLong(3, entity.getNeedUpdateFriend() ? 1L: 0L);
        stmt.bindLong(4, entity.getInitDataDone() ? 1L: 0L);
        stmt.bindLong(5, entity.getFriendCursor());
        stmt.bindLong(6, entity.getFriendPro());
        stmt.bindLong(7, entity.getFriendCount());
        stmt.bindLong(8, entity.getReadDialogCursor());
        stmt.bindLong(9, entity.getLastGroupOrderId());

        String teenPwd = entity.getTeenPwd();
        if (teenPwd != null) {
            stmt.bindString(10, teenPwd);
        }
        stmt.bindLong(11, entity.getIsTeenOpen() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsFalls() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsDoubleTab() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsFirstLogin() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsNumberPasswordOpen() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsFingerPasswordOpen() ? 1L: 0L);

        String safeNumberPassword = entity.getSafeNumberPassword();
        if (safeNumberPassword != null) {
            stmt.bindString(17, safeNumberPassword);
        }
 
        String signDate = entity.getSignDate();
        if (signDate != null) {
            stmt.bindString(18, signDate);
        }
        stmt.bindLong(19, entity.getIsOpen() ? 1L: 0L);
 
        ButtonStyleBean buttonStyleBean = entity.getButtonStyleBean();
        if (buttonStyleBean != null) {
            stmt.bindString(20, buttonStyleBeanConverter.convertToDatabaseValue(buttonStyleBean));
        }
        stmt.bindLong(21, entity.getWishReplyOpen() ? 1L: 0L);
        stmt.bindLong(22, entity.getWishCardDetailOpen() ? 1L: 0L);
        stmt.bindLong(23, entity.getMomentOpen() ? 1L: 0L);
        stmt.bindLong(24, entity.getSplashOpen() ? 1L: 0L);
        stmt.bindLong(25, entity.getSeekFriend() ? 1L: 0L);
        stmt.bindLong(26, entity.getWishVipExpireTime());
        stmt.bindLong(27, entity.getFavorites_pwd_status() ? 1L: 0L);
        stmt.bindLong(28, entity.getGroupUserInfoCursor());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the first mapped column; offset lets AbstractDao read this entity's
        // columns when they do not start at cursor column 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommonBean readEntity(Cursor cursor, int offset) {
        // The arguments are positional, and column offset + n supplies ordinal n. For example,
        // with offset 0 the converter reads cursor column 19; with offset 5 it would read column
        // 24. A boolean column is read as true for any non-zero value, so a stored 2 also becomes
        // true.
        CommonBean entity = new CommonBean( //
            cursor.getLong(offset + 0), // userId
            cursor.getLong(offset + 1), // friendUpdateTime
            cursor.getShort(offset + 2) != 0, // needUpdateFriend
            cursor.getShort(offset + 3) != 0, // initDataDone
            cursor.getLong(offset + 4), // friendCursor
            cursor.getLong(offset + 5), // friendPro
            cursor.getLong(offset + 6), // friendCount
            cursor.getLong(offset + 7), // readDialogCursor
            cursor.getLong(offset + 8), // lastGroupOrderId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // teenPwd
            cursor.getShort(offset + 10) != 0, // isTeenOpen
            cursor.getShort(offset + 11) != 0, // isFalls
            cursor.getShort(offset + 12) != 0, // isDoubleTab
            cursor.getShort(offset + 13) != 0, // isFirstLogin
            cursor.getShort(offset + 14) != 0, // isNumberPasswordOpen
            cursor.getShort(offset + 15) != 0, // isFingerPasswordOpen
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // safeNumberPassword
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // signDate
            cursor.getShort(offset + 18) != 0, // isOpen
            cursor.isNull(offset + 19) ? null : buttonStyleBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)), // buttonStyleBean
            cursor.getShort(offset + 20) != 0, // wishReplyOpen
            cursor.getShort(offset + 21) != 0, // wishCardDetailOpen
            cursor.getShort(offset + 22) != 0, // momentOpen
            cursor.getShort(offset + 23) != 0, // splashOpen
            cursor.getShort(offset + 24) != 0, // seekFriend
            cursor.getLong(offset + 25), // wishVipExpireTime
            cursor.getShort(offset + 26) != 0, // favorites_pwd_status
            cursor.getLong(offset + 27) // groupUserInfoCursor
        );
        // A fresh instance is returned on every call, so nothing in this method reuses or updates
        // an existing object.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommonBean entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same offset + ordinal
        // mapping as the constructing overload.
        entity.setUserId(cursor.getLong(offset + 0));
        entity.setFriendUpdateTime(cursor.getLong(offset + 1));
        entity.setNeedUpdateFriend(cursor.getShort(offset + 2) != 0);
        entity.setInitDataDone(cursor.getShort(offset + 3) != 0);
        entity.setFriendCursor(cursor.getLong(offset + 4));
        entity.setFriendPro(cursor.getLong(offset + 5));
        entity.setFriendCount(cursor.getLong(offset + 6));
        entity.setReadDialogCursor(cursor.getLong(offset + 7));
        entity.setLastGroupOrderId(cursor.getLong(offset + 8));
        entity.setTeenPwd(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsTeenOpen(cursor.getShort(offset + 10) != 0);
        entity.setIsFalls(cursor.getShort(offset + 11) != 0);
        entity.setIsDoubleTab(cursor.getShort(offset + 12) != 0);
        entity.setIsFirstLogin(cursor.getShort(offset + 13) != 0);
        entity.setIsNumberPasswordOpen(cursor.getShort(offset + 14) != 0);
        entity.setIsFingerPasswordOpen(cursor.getShort(offset + 15) != 0);
        entity.setSafeNumberPassword(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSignDate(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIsOpen(cursor.getShort(offset + 18) != 0);
        // A NULL column sets the field to null without calling the converter, so the converter
        // only ever receives non-null strings from this path.
        entity.setButtonStyleBean(cursor.isNull(offset + 19) ? null : buttonStyleBeanConverter.convertToEntityProperty(cursor.getString(offset + 19)));
        entity.setWishReplyOpen(cursor.getShort(offset + 20) != 0);
        entity.setWishCardDetailOpen(cursor.getShort(offset + 21) != 0);
        entity.setMomentOpen(cursor.getShort(offset + 22) != 0);
        entity.setSplashOpen(cursor.getShort(offset + 23) != 0);
        entity.setSeekFriend(cursor.getShort(offset + 24) != 0);
        entity.setWishVipExpireTime(cursor.getLong(offset + 25));
        entity.setFavorites_pwd_status(cursor.getShort(offset + 26) != 0);
        entity.setGroupUserInfoCursor(cursor.getLong(offset + 27));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommonBean entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite's rowid is the column value
        // itself; inserting an entity with userId 42 returns rowId 42, and that value is written
        // back into userId here.
        entity.setUserId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommonBean entity) {
        // A null entity yields a null key rather than an exception; otherwise the primitive userId
        // is boxed into a Long.
        if(entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CommonBean entity) {
        // This throws UnsupportedOperationException for every entity passed in, so no caller can
        // use it to check whether a CommonBean has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks CommonBean objects as mutable, which AbstractDao checks before
        // calling updateKeyAfterInsert to write the row id back into an inserted entity.
        return true;
    }
    
}
