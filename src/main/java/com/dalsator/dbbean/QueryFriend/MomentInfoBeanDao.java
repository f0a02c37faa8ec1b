/*
 * Maps MomentInfoBean objects to rows of the MOMENT_INFO_BEAN SQLite table for greenDAO, keyed by
 * the string id. createTable builds the fifteen-column schema. The two bindValues overloads write
 * an entity's fields into a statement in column order, and readKey and the two readEntity
 * overloads read them back from a cursor at a given offset. List and location fields are stored as
 * TEXT through one converter instance per column. Property ordinals, bind indices (ordinal plus
 * one) and cursor offsets must keep the same order.
 */
package com.dalsator.dbbean.QueryFriend;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MOMENT_INFO_BEAN".
*/
public class MomentInfoBeanDao extends AbstractDao<MomentInfoBean, String> {

    /**
     * createTable and dropTable repeat this name as quoted literals rather than using the
     * constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "MOMENT_INFO_BEAN";

    /**
     * Properties of entity MomentInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal equals the cursor offset used in readEntity and is one less than the
         * bind index in bindValues. Only Id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Allow_user = new Property(3, String.class, "allow_user", false, "ALLOW_USER");
        public final static Property Forbidden_user = new Property(4, String.class, "forbidden_user", false, "FORBIDDEN_USER");
        public final static Property Like_list = new Property(5, String.class, "like_list", false, "LIKE_LIST");
        public final static Property Location = new Property(6, String.class, "location", false, "LOCATION");
        /**
         * Publish_time, User_id, IsLong and ReleaseStatus are primitives. Their columns are NOT
         * NULL, and they are bound and read without a null check.
         */
        public final static Property Publish_time = new Property(7, long.class, "publish_time", false, "PUBLISH_TIME");
        public final static Property Uuid = new Property(8, String.class, "uuid", false, "UUID");
        public final static Property User_id = new Property(9, long.class, "user_id", false, "USER_ID");
        public final static Property IsLong = new Property(10, boolean.class, "isLong", false, "IS_LONG");
        public final static Property Limit_type = new Property(11, String.class, "limit_type", false, "LIMIT_TYPE");
        public final static Property Medium = new Property(12, String.class, "medium", false, "MEDIUM");
        public final static Property Replies = new Property(13, String.class, "replies", false, "REPLIES");
        public final static Property ReleaseStatus = new Property(14, int.class, "releaseStatus", false, "RELEASE_STATUS");
    }

    /**
     * bindValues calls convertToDatabaseValue and readEntity calls convertToEntityProperty on the
     * same instance, so each TEXT column's format depends on that pairing. Three list columns
     * share the Long_Converter type.
     */
    private final Long_Converter allow_userConverter = new Long_Converter();
    private final Long_Converter forbidden_userConverter = new Long_Converter();
    private final Long_Converter like_listConverter = new Long_Converter();
    private final LocationMessage_Converter locationConverter = new LocationMessage_Converter();
    private final Meadia_Converter mediumConverter = new Meadia_Converter();
    private final ReplyInfo_Converter repliesConverter = new ReplyInfo_Converter();

    public MomentInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors pass straight to AbstractDao; this one also hands over the DaoSession.
     */
    public MomentInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals and the readEntity offsets. The id is
        // TEXT PRIMARY KEY NOT NULL, and the four primitive fields are INTEGER NOT NULL, with the
        // boolean held as 0 or 1.
        db.execSQL("CREATE TABLE " + constraint + "\"MOMENT_INFO_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"ALLOW_USER\" TEXT," + // 3: allow_user
                "\"FORBIDDEN_USER\" TEXT," + // 4: forbidden_user
                "\"LIKE_LIST\" TEXT," + // 5: like_list
                "\"LOCATION\" TEXT," + // 6: location
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 7: publish_time
                "\"UUID\" TEXT," + // 8: uuid
                "\"USER_ID\" INTEGER NOT NULL ," + // 9: user_id
                "\"IS_LONG\" INTEGER NOT NULL ," + // 10: isLong
                "\"LIMIT_TYPE\" TEXT," + // 11: limit_type
                "\"MEDIUM\" TEXT," + // 12: medium
                "\"REPLIES\" TEXT," + // 13: replies
                "\"RELEASE_STATUS\" INTEGER NOT NULL );"); // 14: releaseStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail in
        // SQLite.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOMENT_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MomentInfoBean entity) {
        // Old bindings are cleared first. A null field below is then left unbound and stays NULL,
        // rather than keeping a value bound earlier.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects when the
            // row is written.
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        List<Long> allow_user = entity.getAllow_user();
        if (allow_user != null) {
            // The converter runs only for a non-null list, and its String result fills the TEXT
            // column. A null list leaves the column NULL, which readEntity turns back into null
            // without calling the converter.
            stmt.bindString(4, allow_userConverter.convertToDatabaseValue(allow_user));
        }
 
        List<Long> forbidden_user = entity.getForbidden_user();
        if (forbidden_user != null) {
            stmt.bindString(5, forbidden_userConverter.convertToDatabaseValue(forbidden_user));
        }
 
        List<Long> like_list = entity.getLike_list();
        if (like_list != null) {
            stmt.bindString(6, like_listConverter.convertToDatabaseValue(like_list));
        }
 
        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(8, entity.getPublish_time());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
        stmt.bindLong(10, entity.getUser_id());
        // The boolean is stored as 1 or 0, and readEntity restores it with getShort != 0, so true
        // becomes 1 and then true again.
        stmt.bindLong(11, entity.getIsLong() ? 1L: 0L);
 
        String limit_type = entity.getLimit_type();
        if (limit_type != null) {
            stmt.bindString(12, limit_type);
        }
 
        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(13, mediumConverter.convertToDatabaseValue(medium));
        }
 
        List<ReplayInfoBean> replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, repliesConverter.convertToDatabaseValue(replies));
        }
        // The int releaseStatus is widened to long for binding, so any int value comes back
        // unchanged through getInt.
        stmt.bindLong(15, entity.getReleaseStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MomentInfoBean entity) {
        // Same binding sequence as the DatabaseStatement overload, but for the Android
        // SQLiteStatement type. Both must change together so they write identical rows.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        List<Long> allow_user = entity.getAllow_user();
        if (allow_user != null) {
            stmt.bindString(4, allow_userConverter.convertToDatabaseValue(allow_user));
        }
 
        List<Long> forbidden_user = entity.getForbidden_user();
        if (forbidden_user != null) {
            stmt.bindString(5, forbidden_userConverter.convertToDatabaseValue(forbidden_user));
        }
 
        List<Long> like_list = entity.getLike_list();
        if (like_list != null) {
            stmt.bindString(6, like_listConverter.convertToDatabaseValue(like_list));
        }
 
        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(7, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(8, entity.getPublish_time());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(9, uuid);
        }
        stmt.bindLong(10, entity.getUser_id());
        stmt.bindLong(11, entity.getIsLong() ? 1L: 0L);
 
        String limit_type = entity.getLimit_type();
        if (limit_type != null) {
            stmt.bindString(12, limit_type);
        }
 
        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(13, mediumConverter.convertToDatabaseValue(medium));
        }
 
        List<ReplayInfoBean> replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(14, repliesConverter.convertToDatabaseValue(replies));
        }
        stmt.bindLong(15, entity.getReleaseStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so with offset 0 it is column 0. A
        // NULL value gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MomentInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose argument order must
        // match the column order. Each nullable column is checked with isNull first, so converters
        // never receive a null string. For example, with offset 3 the id comes from column 3 and
        // releaseStatus from column 17.
        MomentInfoBean entity = new MomentInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : allow_userConverter.convertToEntityProperty(cursor.getString(offset + 3)), // allow_user
            cursor.isNull(offset + 4) ? null : forbidden_userConverter.convertToEntityProperty(cursor.getString(offset + 4)), // forbidden_user
            cursor.isNull(offset + 5) ? null : like_listConverter.convertToEntityProperty(cursor.getString(offset + 5)), // like_list
            cursor.isNull(offset + 6) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 6)), // location
            cursor.getLong(offset + 7), // publish_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // uuid
            cursor.getLong(offset + 9), // user_id
            cursor.getShort(offset + 10) != 0, // isLong
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // limit_type
            cursor.isNull(offset + 12) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 12)), // medium
            cursor.isNull(offset + 13) ? null : repliesConverter.convertToEntityProperty(cursor.getString(offset + 13)), // replies
            cursor.getInt(offset + 14) // releaseStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentInfoBean entity, int offset) {
        // Fills an existing entity instead of creating one, using the same offsets as the other
        // readEntity. Every field is overwritten, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAllow_user(cursor.isNull(offset + 3) ? null : allow_userConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setForbidden_user(cursor.isNull(offset + 4) ? null : forbidden_userConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setLike_list(cursor.isNull(offset + 5) ? null : like_listConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setLocation(cursor.isNull(offset + 6) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        // Primitive columns are NOT NULL in the schema, so they are read directly with no isNull
        // check.
        entity.setPublish_time(cursor.getLong(offset + 7));
        entity.setUuid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUser_id(cursor.getLong(offset + 9));
        entity.setIsLong(cursor.getShort(offset + 10) != 0);
        entity.setLimit_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMedium(cursor.isNull(offset + 12) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setReplies(cursor.isNull(offset + 13) ? null : repliesConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setReleaseStatus(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MomentInfoBean entity, long rowId) {
        // The key is the entity's own string id, not the SQLite row id. rowId is ignored, and the
        // id already on the entity is returned unchanged.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MomentInfoBean entity) {
        // A null entity yields a null key instead of being dereferenced.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MomentInfoBean entity) {
        // Unlike getKey, this expects a non-null entity; a null id counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
