/*
 * Stores SquareInfoBean objects in the SQUARE_INFO_BEAN table, keyed by the text id rather than by
 * a SQLite row id. Plain strings and longs get their own columns, and the four booleans become 0
 * or 1 integers. The media list, location, tag list and user info are flattened to text by four
 * converter objects and rebuilt from text when read. Writing goes through bindValues and reading
 * through readEntity; both must agree with the Properties ordinals and the createTable column
 * order, where property n is bound at index n+1 and read at offset+n. Nullable values that are
 * null leave their column NULL and come back as null without touching a converter.
 */
package com.dalsator.dbbean.wish;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.LocationMessage_Converter;
import com.dalsator.dbbean.QueryFriend.Meadia_Converter;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.String_Converter;
import com.dalsator.dbbean.UserInfoBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The key type is String because the ID column is TEXT. Unlike a row id, the database never
 * assigns it, so it must be set on the entity before insert.
 */
public class SquareInfoBeanDao extends AbstractDao<SquareInfoBean, String> {

    public static final String TABLENAME = "SQUARE_INFO_BEAN";

    /**
     * Properties of entity SquareInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        /**
         * Declared as String because the list is stored as converter text, not as its entity type;
         * queries on this property therefore compare against that text.
         */
        public final static Property Medium = new Property(2, String.class, "medium", false, "MEDIUM");
        public final static Property Location = new Property(3, String.class, "location", false, "LOCATION");
        public final static Property Publish_time = new Property(4, long.class, "publish_time", false, "PUBLISH_TIME");
        public final static Property Uuid = new Property(5, String.class, "uuid", false, "UUID");
        public final static Property User_id = new Property(6, long.class, "user_id", false, "USER_ID");
        public final static Property Delete_time = new Property(7, long.class, "delete_time", false, "DELETE_TIME");
        public final static Property Judge = new Property(8, String.class, "judge", false, "JUDGE");
        public final static Property Tag_name = new Property(9, String.class, "tag_name", false, "TAG_NAME");
        public final static Property Like_count = new Property(10, long.class, "like_count", false, "LIKE_COUNT");
        public final static Property Reply_count = new Property(11, long.class, "reply_count", false, "REPLY_COUNT");
        public final static Property Follow_status = new Property(12, boolean.class, "follow_status", false, "FOLLOW_STATUS");
        public final static Property Like_status = new Property(13, boolean.class, "like_status", false, "LIKE_STATUS");
        public final static Property IsWish = new Property(14, boolean.class, "isWish", false, "IS_WISH");
        public final static Property Can_apply_friend = new Property(15, boolean.class, "can_apply_friend", false, "CAN_APPLY_FRIEND");
        public final static Property User_info = new Property(16, String.class, "user_info", false, "USER_INFO");
    }

    /**
     * Each converter is created once per DAO and reused for every row. The same instance handles
     * both directions, so a value written by convertToDatabaseValue must parse back through
     * convertToEntityProperty.
     */
    private final Meadia_Converter mediumConverter = new Meadia_Converter();
    private final LocationMessage_Converter locationConverter = new LocationMessage_Converter();
    private final String_Converter tag_nameConverter = new String_Converter();
    /**
     * UserInfoBean_Converter has no import, so it resolves from this package.
     */
    private final UserInfoBean_Converter user_infoConverter = new UserInfoBean_Converter();

    /**
     * Builds the DAO from the config alone; the second constructor also ties it to a DaoSession.
     */
    public SquareInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SquareInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Object-valued fields are TEXT columns that hold converter output, and booleans are
        // INTEGER NOT NULL columns that hold 0 or 1. Changing a converter's text format therefore
        // leaves existing rows in the old format.
        db.execSQL("CREATE TABLE " + constraint + "\"SQUARE_INFO_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"MEDIUM\" TEXT," + // 2: medium
                "\"LOCATION\" TEXT," + // 3: location
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 4: publish_time
                "\"UUID\" TEXT," + // 5: uuid
                "\"USER_ID\" INTEGER NOT NULL ," + // 6: user_id
                "\"DELETE_TIME\" INTEGER NOT NULL ," + // 7: delete_time
                "\"JUDGE\" TEXT," + // 8: judge
                "\"TAG_NAME\" TEXT," + // 9: tag_name
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 10: like_count
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 11: reply_count
                "\"FOLLOW_STATUS\" INTEGER NOT NULL ," + // 12: follow_status
                "\"LIKE_STATUS\" INTEGER NOT NULL ," + // 13: like_status
                "\"IS_WISH\" INTEGER NOT NULL ," + // 14: isWish
                "\"CAN_APPLY_FRIEND\" INTEGER NOT NULL ," + // 15: can_apply_friend
                "\"USER_INFO\" TEXT);"); // 16: user_info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Deletes the table together with every stored row.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQUARE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SquareInfoBean entity) {
        // Reset first because the statement can be reused. Each null field below skips its bind,
        // and only this reset makes that parameter NULL instead of keeping the prior entity's
        // value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so the NOT NULL primary key rejects the insert at
        // the database.
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        // A null list is stored as NULL without calling the converter; an empty, non-null list is
        // still passed to the converter.
        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(3, mediumConverter.convertToDatabaseValue(medium));
        }
 
        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, locationConverter.convertToDatabaseValue(location));
        }
        // Primitive fields have no null state, so they are always bound; a field that was never
        // set is stored as 0.
        stmt.bindLong(5, entity.getPublish_time());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(6, uuid);
        }
        stmt.bindLong(7, entity.getUser_id());
        stmt.bindLong(8, entity.getDelete_time());
 
        String judge = entity.getJudge();
        if (judge != null) {
            stmt.bindString(9, judge);
        }
 
        List<String> tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(10, tag_nameConverter.convertToDatabaseValue(tag_name));
        }
        stmt.bindLong(11, entity.getLike_count());
        stmt.bindLong(12, entity.getReply_count());
        // Booleans are stored as 1 for true and 0 for false, which matches the != 0 test used when
        // reading.
        stmt.bindLong(13, entity.getFollow_status() ? 1L: 0L);
        stmt.bindLong(14, entity.getLike_status() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsWish() ? 1L: 0L);
        stmt.bindLong(16, entity.getCan_apply_friend() ? 1L: 0L);
 
        // The user info is written into this row as converter text, so the row holds a copy: later
        // changes to that object elsewhere do not reach the row.
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(17, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SquareInfoBean entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type;
        // any column change must be made in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
 
        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(3, mediumConverter.convertToDatabaseValue(medium));
        }
 
        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(4, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(5, entity.getPublish_time());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(6, uuid);
        }
        stmt.bindLong(7, entity.getUser_id());
        stmt.bindLong(8, entity.getDelete_time());
 
        String judge = entity.getJudge();
        if (judge != null) {
            stmt.bindString(9, judge);
        }
 
        List<String> tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(10, tag_nameConverter.convertToDatabaseValue(tag_name));
        }
        stmt.bindLong(11, entity.getLike_count());
        stmt.bindLong(12, entity.getReply_count());
        stmt.bindLong(13, entity.getFollow_status() ? 1L: 0L);
        stmt.bindLong(14, entity.getLike_status() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsWish() ? 1L: 0L);
        stmt.bindLong(16, entity.getCan_apply_friend() ? 1L: 0L);
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(17, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns the text key, or null when the ID column at this offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SquareInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which matches the column order. For
        // example, judge is property 8, bound at index 9 and read here at offset+8.
        SquareInfoBean entity = new SquareInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.isNull(offset + 2) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 2)), // medium
            cursor.isNull(offset + 3) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 3)), // location
            cursor.getLong(offset + 4), // publish_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // uuid
            cursor.getLong(offset + 6), // user_id
            cursor.getLong(offset + 7), // delete_time
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // judge
            cursor.isNull(offset + 9) ? null : tag_nameConverter.convertToEntityProperty(cursor.getString(offset + 9)), // tag_name
            cursor.getLong(offset + 10), // like_count
            cursor.getLong(offset + 11), // reply_count
            cursor.getShort(offset + 12) != 0, // follow_status
            cursor.getShort(offset + 13) != 0, // like_status
            cursor.getShort(offset + 14) != 0, // isWish
            cursor.getShort(offset + 15) != 0, // can_apply_friend
            cursor.isNull(offset + 16) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 16)) // user_info
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SquareInfoBean entity, int offset) {
        // Fills an existing instance with the same column reads as the constructor path; the two
        // must be kept in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMedium(cursor.isNull(offset + 2) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setLocation(cursor.isNull(offset + 3) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 3)));
        entity.setPublish_time(cursor.getLong(offset + 4));
        entity.setUuid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_id(cursor.getLong(offset + 6));
        entity.setDelete_time(cursor.getLong(offset + 7));
        entity.setJudge(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTag_name(cursor.isNull(offset + 9) ? null : tag_nameConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setLike_count(cursor.getLong(offset + 10));
        entity.setReply_count(cursor.getLong(offset + 11));
        entity.setFollow_status(cursor.getShort(offset + 12) != 0);
        entity.setLike_status(cursor.getShort(offset + 13) != 0);
        entity.setIsWish(cursor.getShort(offset + 14) != 0);
        entity.setCan_apply_friend(cursor.getShort(offset + 15) != 0);
        entity.setUser_info(cursor.isNull(offset + 16) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 16)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SquareInfoBean entity, long rowId) {
        // The SQLite row id is ignored because the key is the text id the entity already carries.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SquareInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SquareInfoBean entity) {
        // A null id means the entity has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
