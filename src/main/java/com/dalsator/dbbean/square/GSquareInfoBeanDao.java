/*
 * Maps GSquareInfoBean to the SQLite table GSQUARE_INFO_BEAN for greenDAO, with the String id as
 * primary key. Writes go through bindValues, which copies getter values into 1-based statement
 * slots, turning four object fields into TEXT through converters and booleans into 1 or 0. Reads
 * go through readEntity, which takes 0-based cursor columns shifted by offset and rebuilds the
 * entity through its 19-argument constructor or through its setters. The column order in
 * Properties, createTable, bindValues and both readEntity methods must stay identical, since every
 * step addresses columns by position only.
 */
package com.dalsator.dbbean.square;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.LocationMessage_Converter;
import com.dalsator.dbbean.QueryFriend.Meadia_Converter;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.String_Converter;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.wish.UserInfoBean_Converter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

@SuppressWarnings("unchecked")
public class GSquareInfoBeanDao extends AbstractDao<GSquareInfoBean, String> {

    public static final String TABLENAME = "GSQUARE_INFO_BEAN";
    /**
     * One converter per object-valued property is created with each DAO and reused for every bind
     * and read; their string output is what the LOCATION, TAG_NAME, USER_INFO and MEDIUM columns
     * contain.
     */
    private final LocationMessage_Converter locationConverter = new LocationMessage_Converter();
    private final String_Converter tag_nameConverter = new String_Converter();
    private final UserInfoBean_Converter user_infoConverter = new UserInfoBean_Converter();
    private final Meadia_Converter mediumConverter = new Meadia_Converter();


    /**
     * Properties of entity GSquareInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor column index; object fields are typed String.class
         * because their column holds converter output, so query conditions on them compare against
         * converted strings, not beans.
         */
        public final static Property Location = new Property(0, String.class, "location", false, "LOCATION");
        public final static Property Publish_time = new Property(1, long.class, "publish_time", false, "PUBLISH_TIME");
        public final static Property Uuid = new Property(2, String.class, "uuid", false, "UUID");
        public final static Property User_id = new Property(3, long.class, "user_id", false, "USER_ID");
        public final static Property Delete_time = new Property(4, long.class, "delete_time", false, "DELETE_TIME");
        public final static Property Judge = new Property(5, String.class, "judge", false, "JUDGE");
        public final static Property Tag_name = new Property(6, String.class, "tag_name", false, "TAG_NAME");
        public final static Property Like_count = new Property(7, long.class, "like_count", false, "LIKE_COUNT");
        public final static Property Reply_count = new Property(8, long.class, "reply_count", false, "REPLY_COUNT");
        public final static Property Follow_status = new Property(9, boolean.class, "follow_status", false, "FOLLOW_STATUS");
        public final static Property Like_status = new Property(10, boolean.class, "like_status", false, "LIKE_STATUS");
        public final static Property User_info = new Property(11, String.class, "user_info", false, "USER_INFO");
        public final static Property IsLong = new Property(12, boolean.class, "isLong", false, "IS_LONG");
        public final static Property IsWish = new Property(13, boolean.class, "isWish", false, "IS_WISH");
        /**
         * The only property flagged true as primary key; greenDAO uses it to load, update and
         * delete by key.
         */
        public final static Property Id = new Property(14, String.class, "id", true, "ID");
        public final static Property Content = new Property(15, String.class, "content", false, "CONTENT");
        public final static Property Medium = new Property(16, String.class, "medium", false, "MEDIUM");
        public final static Property ReleaseStatus = new Property(17, int.class, "releaseStatus", false, "RELEASE_STATUS");
        public final static Property IsRecommend = new Property(18, boolean.class, "isRecommend", false, "IS_RECOMMEND");
    }


    public GSquareInfoBeanDao(DaoConfig config) {
        super(config);
    }

    public GSquareInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every primitive field is INTEGER NOT NULL because bindValues always binds it; reference
        // fields are nullable TEXT, and booleans use INTEGER since SQLite has no boolean type.
        db.execSQL("CREATE TABLE " + constraint + "\"GSQUARE_INFO_BEAN\" (" +
                "\"LOCATION\" TEXT," + // 0: location
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 1: publish_time
                "\"UUID\" TEXT," + // 2: uuid
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: user_id
                "\"DELETE_TIME\" INTEGER NOT NULL ," + // 4: delete_time
                "\"JUDGE\" TEXT," + // 5: judge
                "\"TAG_NAME\" TEXT," + // 6: tag_name
                "\"LIKE_COUNT\" INTEGER NOT NULL ," + // 7: like_count
                "\"REPLY_COUNT\" INTEGER NOT NULL ," + // 8: reply_count
                "\"FOLLOW_STATUS\" INTEGER NOT NULL ," + // 9: follow_status
                "\"LIKE_STATUS\" INTEGER NOT NULL ," + // 10: like_status
                "\"USER_INFO\" TEXT," + // 11: user_info
                "\"IS_LONG\" INTEGER NOT NULL ," + // 12: isLong
                "\"IS_WISH\" INTEGER NOT NULL ," + // 13: isWish
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 14: id
                "\"CONTENT\" TEXT," + // 15: content
                "\"MEDIUM\" TEXT," + // 16: medium
                "\"RELEASE_STATUS\" INTEGER NOT NULL ," + // 17: releaseStatus
                "\"IS_RECOMMEND\" INTEGER NOT NULL );"); // 18: isRecommend
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is absent raises an SQL error; with it, the
        // call does nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GSQUARE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GSquareInfoBean entity) {
        // Clearing is required because the statement is reused across entities: a null field below
        // is simply not bound, and without this call the previous entity's value would remain in
        // that slot instead of NULL.
        stmt.clearBindings();
 
        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            // Slot numbers are 1-based, one above the Properties ordinal: location is ordinal 0
            // and slot 1, id is ordinal 14 and slot 15.
            stmt.bindString(1, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(2, entity.getPublish_time());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getDelete_time());
 
        String judge = entity.getJudge();
        if (judge != null) {
            stmt.bindString(6, judge);
        }
 
        List<String> tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(7, tag_nameConverter.convertToDatabaseValue(tag_name));
        }
        stmt.bindLong(8, entity.getLike_count());
        stmt.bindLong(9, entity.getReply_count());
        // Booleans become 1 or 0; for example, follow_status true and like_status false bind slots
        // 10 and 11 to 1 and 0.
        stmt.bindLong(10, entity.getFollow_status() ? 1L: 0L);
        stmt.bindLong(11, entity.getLike_status() ? 1L: 0L);
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(12, user_infoConverter.convertToDatabaseValue(user_info));
        }
        stmt.bindLong(13, entity.getIsLong() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsWish() ? 1L: 0L);
 
        String id = entity.getId();
        // A null id leaves slot 15 NULL, which the ID column's NOT NULL primary key constraint
        // rejects, so an entity needs an id before insert.
        if (id != null) {
            stmt.bindString(15, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(17, mediumConverter.convertToDatabaseValue(medium));
        }
        stmt.bindLong(18, entity.getReleaseStatus());
        stmt.bindLong(19, entity.getIsRecommend() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GSquareInfoBean entity) {
        stmt.clearBindings();
 
        LocationMessageBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(1, locationConverter.convertToDatabaseValue(location));
        }
        stmt.bindLong(2, entity.getPublish_time());
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(3, uuid);
        }
        stmt.bindLong(4, entity.getUser_id());
        stmt.bindLong(5, entity.getDelete_time());
 
        String judge = entity.getJudge();
        if (judge != null) {
            stmt.bindString(6, judge);
        }
 
        List<String> tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(7, tag_nameConverter.convertToDatabaseValue(tag_name));
        }
        stmt.bindLong(8, entity.getLike_count());
        stmt.bindLong(9, entity.getReply_count());
        stmt.bindLong(10, entity.getFollow_status() ? 1L: 0L);
        stmt.bindLong(11, entity.getLike_status() ? 1L: 0L);
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(12, user_infoConverter.convertToDatabaseValue(user_info));
        }
        stmt.bindLong(13, entity.getIsLong() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsWish() ? 1L: 0L);
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(15, id);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(16, content);
        }
 
        List<MediaBean> medium = entity.getMedium();
        if (medium != null) {
            stmt.bindString(17, mediumConverter.convertToDatabaseValue(medium));
        }
        stmt.bindLong(18, entity.getReleaseStatus());
        stmt.bindLong(19, entity.getIsRecommend() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is ordinal 14: with offset 0 it is read from column 14, and if a joined
        // query places this entity's columns starting at 5, it is read from column 19.
        return cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14);
    }    

    /** @inheritdoc */
    @Override
    public GSquareInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 18 by position. A NULL in a nullable TEXT column becomes
        // null without calling its converter, and booleans read any nonzero short as true, so the
        // 1 written by bindValues round-trips to true and 0 to false.
        GSquareInfoBean entity = new GSquareInfoBean( //
            cursor.isNull(offset + 0) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 0)), // location
            cursor.getLong(offset + 1), // publish_time
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // uuid
            cursor.getLong(offset + 3), // user_id
            cursor.getLong(offset + 4), // delete_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // judge
            cursor.isNull(offset + 6) ? null : tag_nameConverter.convertToEntityProperty(cursor.getString(offset + 6)), // tag_name
            cursor.getLong(offset + 7), // like_count
            cursor.getLong(offset + 8), // reply_count
            cursor.getShort(offset + 9) != 0, // follow_status
            cursor.getShort(offset + 10) != 0, // like_status
            cursor.isNull(offset + 11) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 11)), // user_info
            cursor.getShort(offset + 12) != 0, // isLong
            cursor.getShort(offset + 13) != 0, // isWish
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // content
            cursor.isNull(offset + 16) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 16)), // medium
            cursor.getInt(offset + 17), // releaseStatus
            cursor.getShort(offset + 18) != 0 // isRecommend
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GSquareInfoBean entity, int offset) {
        // Refills an existing instance in place instead of allocating one, overwriting all 19
        // fields, id included, from the same column positions as the constructor-based readEntity.
        entity.setLocation(cursor.isNull(offset + 0) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setPublish_time(cursor.getLong(offset + 1));
        entity.setUuid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUser_id(cursor.getLong(offset + 3));
        entity.setDelete_time(cursor.getLong(offset + 4));
        entity.setJudge(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag_name(cursor.isNull(offset + 6) ? null : tag_nameConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setLike_count(cursor.getLong(offset + 7));
        entity.setReply_count(cursor.getLong(offset + 8));
        entity.setFollow_status(cursor.getShort(offset + 9) != 0);
        entity.setLike_status(cursor.getShort(offset + 10) != 0);
        entity.setUser_info(cursor.isNull(offset + 11) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setIsLong(cursor.getShort(offset + 12) != 0);
        entity.setIsWish(cursor.getShort(offset + 13) != 0);
        entity.setId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setContent(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setMedium(cursor.isNull(offset + 16) ? null : mediumConverter.convertToEntityProperty(cursor.getString(offset + 16)));
        entity.setReleaseStatus(cursor.getInt(offset + 17));
        entity.setIsRecommend(cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GSquareInfoBean entity, long rowId) {
        // The key is the entity's own String id, so the SQLite rowId produced by the insert is
        // ignored and nothing new is written back to the entity.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GSquareInfoBean entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GSquareInfoBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
