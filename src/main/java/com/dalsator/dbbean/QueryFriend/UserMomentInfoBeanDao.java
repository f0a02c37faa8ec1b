/*
 * Maps UserMomentInfoBean objects to the sixteen-column USER_MOMENT_INFO_BEAN table through
 * greenDAO, keyed by a text ID. Scalar fields go straight into INTEGER or TEXT columns. The id
 * lists, media list, replies and location are each turned into a single TEXT value by a converter
 * instance held in a field. The bindValues overloads write an entity into a statement, and readKey
 * and the two readEntity overloads read a cursor row back. Properties ordinals, CREATE TABLE
 * column order, bind indexes and cursor offsets all follow one order, so adding or moving a column
 * means changing every one of them.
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
 * USER_MOMENT_INFO_BEAN 表的数据访问类
 */
public class UserMomentInfoBeanDao extends AbstractDao<UserMomentInfoBean, String> {

    public static final String TABLENAME = "USER_MOMENT_INFO_BEAN";
    /**
     * Each converted field has its own converter instance, created once per DAO and reused for
     * every bind and read. allow_user, forbidden_user and like_list share the same converter type
     * but use separate instances.
     */
    private final Long_Converter allow_userConverter = new Long_Converter();
    private final Long_Converter forbidden_userConverter = new Long_Converter();
    private final Meadia_Converter mediumConverter = new Meadia_Converter();
    private final Long_Converter like_listConverter = new Long_Converter();
    private final ReplyInfo_Converter repliesConverter = new ReplyInfo_Converter();
    private final LocationMessage_Converter locationConverter = new LocationMessage_Converter();

    /**
     * Properties of entity UserMomentInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n is the column read at cursor offset plus n and bound at statement index n plus
         * 1. For example, Location has ordinal 9, so it is read at offset + 9 and bound at index
         * 10.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Limit_type = new Property(3, int.class, "limit_type", false, "LIMIT_TYPE");
        /**
         * The converted fields are declared as String properties because the column holds the
         * converter's text, so queries on them compare against that text rather than against
         * individual list elements.
         */
        public final static Property Allow_user = new Property(4, String.class, "allow_user", false, "ALLOW_USER");
        public final static Property Forbidden_user = new Property(5, String.class, "forbidden_user", false, "FORBIDDEN_USER");
        public final static Property Medium = new Property(6, String.class, "medium", false, "MEDIUM");
        public final static Property Like_list = new Property(7, String.class, "like_list", false, "LIKE_LIST");
        public final static Property Replies = new Property(8, String.class, "replies", false, "REPLIES");
        public final static Property Location = new Property(9, String.class, "location", false, "LOCATION");
        public final static Property Publish_time = new Property(10, long.class, "publish_time", false, "PUBLISH_TIME");
        public final static Property Uuid = new Property(11, String.class, "uuid", false, "UUID");
        public final static Property User_id = new Property(12, long.class, "user_id", false, "USER_ID");
        public final static Property FUserId = new Property(13, long.class, "fUserId", false, "F_USER_ID");
        /**
         * IsLong is a boolean on the entity but is stored in an INTEGER column as 0 or 1.
         */
        public final static Property IsLong = new Property(14, boolean.class, "isLong", false, "IS_LONG");
        public final static Property ReleaseStatus = new Property(15, int.class, "releaseStatus", false, "RELEASE_STATUS");
    }

    @SuppressWarnings("unused")
    public UserMomentInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public UserMomentInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns backed by primitives are NOT NULL, while string and converted columns allow NULL
        // so that a null Java value can be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_MOMENT_INFO_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"CONTENT\" TEXT," + // 2: content
                "\"LIMIT_TYPE\" INTEGER NOT NULL ," + // 3: limit_type
                "\"ALLOW_USER\" TEXT," + // 4: allow_user
                "\"FORBIDDEN_USER\" TEXT," + // 5: forbidden_user
                "\"MEDIUM\" TEXT," + // 6: medium
                "\"LIKE_LIST\" TEXT," + // 7: like_list
                "\"REPLIES\" TEXT," + // 8: replies
                "\"LOCATION\" TEXT," + // 9: location
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 10: publish_time
                "\"UUID\" TEXT," + // 11: uuid
                "\"USER_ID\" INTEGER NOT NULL ," + // 12: user_id
                "\"F_USER_ID\" INTEGER NOT NULL ," + // 13: fUserId
                "\"IS_LONG\" INTEGER NOT NULL ," + // 14: isLong
                "\"RELEASE_STATUS\" INTEGER NOT NULL );");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_MOMENT_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserMomentInfoBean entity) {
        // Clearing bindings first is what lets each null-guarded field below leave its parameter
        // unbound and therefore NULL. Without it, a reused statement would keep the previous
        // entity's value at that index.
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
        stmt.bindLong(4, entity.getLimit_type());

        // Null lists are skipped rather than passed to the converter, so the converter only sees
        // non-null input and a null list is stored as NULL. An empty list is still converted and
        // stored as whatever text the converter returns.
        List<Long> allow_user = entity.getAllow_user();
        if (allow_user != null) {
            stmt.bindString(5, allow_userConverter.convertToDatabaseValue(allow_user));
        }

        List<Long> forbidden_user = entity.getForbidden_user();
        if (forbidden_user != null) {
            stmt.bindString(6, forbidden_userConverter.convertToDatabaseValue(forbidden_user));
        }

        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(7, mediumConverter.convertToDatabaseValue(medium));
        }

        List<Long> like_list = entity.getLike_list();
        if (like_list != null) {
            stmt.bindString(8, like_listConverter.convertToDatabaseValue(like_list));
        }

        List<ReplayInfoBean> replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(9, repliesConverter.convertToDatabaseValue(replies));
        }

        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(10, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(11, entity.getPublish_time());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(12, uuid);
        }
        stmt.bindLong(13, entity.getUser_id());
        stmt.bindLong(14, entity.getFUserId());
        // SQLite has no boolean type, so isLong is written as 1 or 0 and read back in readEntity
        // as getShort != 0.
        stmt.bindLong(15, entity.getIsLong() ? 1L : 0L);
        stmt.bindLong(16, entity.getReleaseStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserMomentInfoBean entity) {
        // Performs the same binding as the DatabaseStatement overload, for the plain
        // SQLiteStatement path. A change to one must be copied to the other, or the two write
        // paths will store different rows.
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
        stmt.bindLong(4, entity.getLimit_type());

        List<Long> allow_user = entity.getAllow_user();
        if (allow_user != null) {
            stmt.bindString(5, allow_userConverter.convertToDatabaseValue(allow_user));
        }

        List<Long> forbidden_user = entity.getForbidden_user();
        if (forbidden_user != null) {
            stmt.bindString(6, forbidden_userConverter.convertToDatabaseValue(forbidden_user));
        }

        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(7, mediumConverter.convertToDatabaseValue(medium));
        }

        List<Long> like_list = entity.getLike_list();
        if (like_list != null) {
            stmt.bindString(8, like_listConverter.convertToDatabaseValue(like_list));
        }

        List<ReplayInfoBean> replies = entity.getReplies();
        if (replies != null) {
            stmt.bindString(9, repliesConverter.convertToDatabaseValue(replies));
        }

        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(10, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(11, entity.getPublish_time());

        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(12, uuid);
        }
        stmt.bindLong(13, entity.getUser_id());
        stmt.bindLong(14, entity.getFUserId());
        stmt.bindLong(15, entity.getIsLong() ? 1L : 0L);
        stmt.bindLong(16, entity.getReleaseStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at the start of the entity's block of columns, returning null
        // when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserMomentInfoBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the full constructor, whose parameter order must match these
        // offsets. NULL TEXT columns become null, and converted columns are decoded only when
        // non-NULL, so a NULL column yields a null list or location rather than an empty one.
        UserMomentInfoBean entity = new UserMomentInfoBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
                cursor.getInt(offset + 3), // limit_type
                cursor.isNull(offset + 4) ? null : allow_userConverter.convertToEntityProperty(cursor.getString(offset + 4)), // allow_user
                cursor.isNull(offset + 5) ? null : forbidden_userConverter.convertToEntityProperty(cursor.getString(offset + 5)), // forbidden_user
                cursor.isNull(offset + 6) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 6)), // medium
                cursor.isNull(offset + 7) ? null : like_listConverter.convertToEntityProperty(cursor.getString(offset + 7)), // like_list
                cursor.isNull(offset + 8) ? null : repliesConverter.convertToEntityProperty(cursor.getString(offset + 8)), // replies
                cursor.isNull(offset + 9) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 9)), // location
                cursor.getLong(offset + 10), // publish_time
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // uuid
                cursor.getLong(offset + 12), // user_id
                cursor.getLong(offset + 13), // fUserId
                cursor.getShort(offset + 14) != 0, // isLong
                cursor.getInt(offset + 15) // releaseStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserMomentInfoBean entity, int offset) {
        // Refreshes an existing entity in place using the same column mapping as the
        // constructor-based overload. Every field is overwritten, including being set to null
        // where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLimit_type(cursor.getInt(offset + 3));
        entity.setAllow_user(cursor.isNull(offset + 4) ? null : allow_userConverter.convertToEntityProperty(cursor.getString(offset + 4)));
        entity.setForbidden_user(cursor.isNull(offset + 5) ? null : forbidden_userConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setMedium(cursor.isNull(offset + 6) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setLike_list(cursor.isNull(offset + 7) ? null : like_listConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setReplies(cursor.isNull(offset + 8) ? null : repliesConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setLocation(cursor.isNull(offset + 9) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setPublish_time(cursor.getLong(offset + 10));
        entity.setUuid(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_id(cursor.getLong(offset + 12));
        entity.setFUserId(cursor.getLong(offset + 13));
        entity.setIsLong(cursor.getShort(offset + 14) != 0);
        entity.setReleaseStatus(cursor.getInt(offset + 15));
    }

    @Override
    protected final String updateKeyAfterInsert(UserMomentInfoBean entity, long rowId) {
        // The key is the string ID the entity already carries, so the SQLite row id passed in is
        // not used.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(UserMomentInfoBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserMomentInfoBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO pass each inserted entity to updateKeyAfterInsert, which
        // here only returns the existing ID.
        return true;
    }

}
