/*
 * Maps GroupInfoBean to the SQLite table GROUP_INFO_BEAN through greenDAO's AbstractDao, keyed by
 * a Long taken from group_id. createTable and dropTable manage the schema. bindValues copies a
 * bean's getters into 1-based statement parameters, while readKey and both readEntity forms pull
 * 0-based cursor columns, starting at an offset, back into a bean. Properties, the CREATE TABLE
 * column list, both bindValues overloads and both readEntity forms share one column order,
 * group_id through number_count, so a column that is added or moved must be changed in all of them
 * together. After an insert the row id is written back into the bean's group_id.
 */
package com.dalsator.dbbean.group;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_INFO_BEAN".
*/
public class GroupInfoBeanDao extends AbstractDao<GroupInfoBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_INFO_BEAN";

    /**
     * Properties of entity GroupInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 19 follow the column order. true marks this property as the primary key,
         * and it maps to column "_id" rather than GROUP_ID.
         */
        public final static Property Group_id = new Property(0, long.class, "group_id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Avatar = new Property(2, String.class, "avatar", false, "AVATAR");
        public final static Property Announcement = new Property(3, String.class, "announcement", false, "ANNOUNCEMENT");
        public final static Property Status = new Property(4, long.class, "status", false, "STATUS");
        public final static Property Type = new Property(5, long.class, "type", false, "TYPE");
        public final static Property Member_num = new Property(6, long.class, "member_num", false, "MEMBER_NUM");
        public final static Property Apply_type = new Property(7, long.class, "apply_type", false, "APPLY_TYPE");
        public final static Property Creator_id = new Property(8, long.class, "creator_id", false, "CREATOR_ID");
        public final static Property Owner_id = new Property(9, long.class, "owner_id", false, "OWNER_ID");
        public final static Property Dissolved = new Property(10, boolean.class, "dissolved", false, "DISSOLVED");
        public final static Property Create_time = new Property(11, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Is_all_forbidden = new Property(12, boolean.class, "is_all_forbidden", false, "IS_ALL_FORBIDDEN");
        public final static Property Frequency = new Property(13, int.class, "frequency", false, "FREQUENCY");
        public final static Property Protect = new Property(14, boolean.class, "protect", false, "PROTECT");
        public final static Property Anonymity = new Property(15, boolean.class, "anonymity", false, "ANONYMITY");
        public final static Property Announcement_issue_user_id = new Property(16, long.class, "announcement_issue_user_id", false, "ANNOUNCEMENT_ISSUE_USER_ID");
        public final static Property Announcement_create_time = new Property(17, long.class, "announcement_create_time", false, "ANNOUNCEMENT_CREATE_TIME");
        public final static Property Announcement_status = new Property(18, boolean.class, "announcement_status", false, "ANNOUNCEMENT_STATUS");
        public final static Property Number_count = new Property(19, int.class, "number_count", false, "NUMBER_COUNT");
    }


    public GroupInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao; the single-argument form supplies no session.
     */
    public GroupInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the concatenation valid, giving CREATE TABLE IF NOT EXISTS
        // "GROUP_INFO_BEAN". With false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row id, so an insert's
        // row id equals group_id. Primitive fields get NOT NULL and the four String fields stay
        // nullable TEXT, matching the null checks in bindValues and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: group_id
                "\"TITLE\" TEXT," + // 1: title
                "\"AVATAR\" TEXT," + // 2: avatar
                "\"ANNOUNCEMENT\" TEXT," + // 3: announcement
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"TYPE\" INTEGER NOT NULL ," + // 5: type
                "\"MEMBER_NUM\" INTEGER NOT NULL ," + // 6: member_num
                "\"APPLY_TYPE\" INTEGER NOT NULL ," + // 7: apply_type
                "\"CREATOR_ID\" INTEGER NOT NULL ," + // 8: creator_id
                "\"OWNER_ID\" INTEGER NOT NULL ," + // 9: owner_id
                "\"DISSOLVED\" INTEGER NOT NULL ," + // 10: dissolved
                "\"CREATE_TIME\" TEXT," + // 11: create_time
                "\"IS_ALL_FORBIDDEN\" INTEGER NOT NULL ," + // 12: is_all_forbidden
                "\"FREQUENCY\" INTEGER NOT NULL ," + // 13: frequency
                "\"PROTECT\" INTEGER NOT NULL ," + // 14: protect
                "\"ANONYMITY\" INTEGER NOT NULL ," + // 15: anonymity
                "\"ANNOUNCEMENT_ISSUE_USER_ID\" INTEGER NOT NULL ," + // 16: announcement_issue_user_id
                "\"ANNOUNCEMENT_CREATE_TIME\" INTEGER NOT NULL ," + // 17: announcement_create_time
                "\"ANNOUNCEMENT_STATUS\" INTEGER NOT NULL ," + // 18: announcement_status
                "\"NUMBER_COUNT\" INTEGER NOT NULL );"); // 19: number_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfoBean entity) {
        // Statements are reused across entities, so bindings are cleared first. Otherwise a null
        // String, which is skipped below, would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
        // Parameters are 1-based, one above the 0-based Property ordinal: group_id is parameter 1
        // and number_count is parameter 20.
        stmt.bindLong(1, entity.getGroup_id());
 
        String title = entity.getTitle();
        // A null title is left unbound, so TITLE is stored as NULL; the same holds for avatar,
        // announcement and create_time.
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            stmt.bindString(4, announcement);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getMember_num());
        stmt.bindLong(8, entity.getApply_type());
        stmt.bindLong(9, entity.getCreator_id());
        stmt.bindLong(10, entity.getOwner_id());
        // Booleans become 1L or 0L; for example, dissolved true binds 1 to parameter 11.
        stmt.bindLong(11, entity.getDissolved() ? 1L: 0L);
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(12, create_time);
        }
        stmt.bindLong(13, entity.getIs_all_forbidden() ? 1L: 0L);
        // The int is widened to long for binding, and readEntity reads it back with getInt.
        stmt.bindLong(14, entity.getFrequency());
        stmt.bindLong(15, entity.getProtect() ? 1L: 0L);
        stmt.bindLong(16, entity.getAnonymity() ? 1L: 0L);
        stmt.bindLong(17, entity.getAnnouncement_issue_user_id());
        stmt.bindLong(18, entity.getAnnouncement_create_time());
        stmt.bindLong(19, entity.getAnnouncement_status() ? 1L: 0L);
        stmt.bindLong(20, entity.getNumber_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfoBean entity) {
        // Same bindings as the DatabaseStatement overload above. An edit to one must be mirrored
        // in the other, or the two paths will store different rows.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getGroup_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(3, avatar);
        }
 
        String announcement = entity.getAnnouncement();
        if (announcement != null) {
            stmt.bindString(4, announcement);
        }
        stmt.bindLong(5, entity.getStatus());
        stmt.bindLong(6, entity.getType());
        stmt.bindLong(7, entity.getMember_num());
        stmt.bindLong(8, entity.getApply_type());
        stmt.bindLong(9, entity.getCreator_id());
        stmt.bindLong(10, entity.getOwner_id());
        stmt.bindLong(11, entity.getDissolved() ? 1L: 0L);
 
        String create_time = entity.getCreate_time();
        if (create_time != null) {
            stmt.bindString(12, create_time);
        }
        stmt.bindLong(13, entity.getIs_all_forbidden() ? 1L: 0L);
        stmt.bindLong(14, entity.getFrequency());
        stmt.bindLong(15, entity.getProtect() ? 1L: 0L);
        stmt.bindLong(16, entity.getAnonymity() ? 1L: 0L);
        stmt.bindLong(17, entity.getAnnouncement_issue_user_id());
        stmt.bindLong(18, entity.getAnnouncement_create_time());
        stmt.bindLong(19, entity.getAnnouncement_status() ? 1L: 0L);
        stmt.bindLong(20, entity.getNumber_count());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the row, which is _id. That column is NOT
        // NULL, so no null check is made.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupInfoBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+19 positionally into the constructor; with offset 0,
        // for example, title is column 1 and number_count is column 19. Only the String columns
        // are checked with isNull, and booleans are read with getShort, so any nonzero value
        // becomes true.
        GroupInfoBean entity = new GroupInfoBean( //
            cursor.getLong(offset + 0), // group_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avatar
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // announcement
            cursor.getLong(offset + 4), // status
            cursor.getLong(offset + 5), // type
            cursor.getLong(offset + 6), // member_num
            cursor.getLong(offset + 7), // apply_type
            cursor.getLong(offset + 8), // creator_id
            cursor.getLong(offset + 9), // owner_id
            cursor.getShort(offset + 10) != 0, // dissolved
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // create_time
            cursor.getShort(offset + 12) != 0, // is_all_forbidden
            cursor.getInt(offset + 13), // frequency
            cursor.getShort(offset + 14) != 0, // protect
            cursor.getShort(offset + 15) != 0, // anonymity
            cursor.getLong(offset + 16), // announcement_issue_user_id
            cursor.getLong(offset + 17), // announcement_create_time
            cursor.getShort(offset + 18) != 0, // announcement_status
            cursor.getInt(offset + 19) // number_count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupInfoBean entity, int offset) {
        // Refills an existing bean in place with the same column mapping as the constructor form,
        // overwriting every field including the key.
        entity.setGroup_id(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAnnouncement(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getLong(offset + 4));
        entity.setType(cursor.getLong(offset + 5));
        entity.setMember_num(cursor.getLong(offset + 6));
        entity.setApply_type(cursor.getLong(offset + 7));
        entity.setCreator_id(cursor.getLong(offset + 8));
        entity.setOwner_id(cursor.getLong(offset + 9));
        entity.setDissolved(cursor.getShort(offset + 10) != 0);
        entity.setCreate_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIs_all_forbidden(cursor.getShort(offset + 12) != 0);
        entity.setFrequency(cursor.getInt(offset + 13));
        entity.setProtect(cursor.getShort(offset + 14) != 0);
        entity.setAnonymity(cursor.getShort(offset + 15) != 0);
        entity.setAnnouncement_issue_user_id(cursor.getLong(offset + 16));
        entity.setAnnouncement_create_time(cursor.getLong(offset + 17));
        entity.setAnnouncement_status(cursor.getShort(offset + 18) != 0);
        entity.setNumber_count(cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupInfoBean entity, long rowId) {
        // Because _id is the row id alias, the row id from the insert is the new key; it is
        // written into the bean and returned boxed.
        entity.setGroup_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupInfoBean entity) {
        // Returns null only for a null entity; otherwise it boxes group_id, which is 0 for a bean
        // whose key was never set.
        if(entity != null) {
            return entity.getGroup_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupInfoBean entity) {
        // Every call throws, whatever the argument; group_id is a primitive long and has no null
        // state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao's update and refresh operations accept this entity.
        return true;
    }
    
}
