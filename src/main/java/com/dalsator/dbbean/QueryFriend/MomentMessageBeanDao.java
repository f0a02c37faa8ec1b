/*
 * Maps MomentMessageBean objects to the MOMENT_MESSAGE_BEAN table for greenDAO, keyed by the
 * string moment_message_id, the last of its eight columns. The nested MomentInfoBean is written as
 * one JSON TEXT value through MomentInfo_Converter. Each row therefore holds its own copy of the
 * moment, and the schema has no reference to the MOMENT_INFO_BEAN table. The bindValues overloads
 * write fields in column order, while readKey and the readEntity overloads read them back from a
 * cursor offset.
 */
package com.dalsator.dbbean.QueryFriend;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MOMENT_MESSAGE_BEAN".
*/
public class MomentMessageBeanDao extends AbstractDao<MomentMessageBean, String> {

    /**
     * createTable and dropTable repeat this name as quoted literals, so a rename must change all
     * three places.
     */
    public static final String TABLENAME = "MOMENT_MESSAGE_BEAN";

    /**
     * Properties of entity MomentMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Moment_info = new Property(0, String.class, "moment_info", false, "MOMENT_INFO");
        public final static Property Reply_text = new Property(1, String.class, "reply_text", false, "REPLY_TEXT");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Publish_time = new Property(5, long.class, "publish_time", false, "PUBLISH_TIME");
        public final static Property Reply_id = new Property(6, String.class, "reply_id", false, "REPLY_ID");
        /**
         * The primary key has ordinal 7, so unlike MomentInfoBeanDao the key sits at the last
         * position of the row, not the first.
         */
        public final static Property Moment_message_id = new Property(7, String.class, "moment_message_id", true, "MOMENT_MESSAGE_ID");
    }

    /**
     * One converter serves the moment_info column in both directions, so the JSON written by
     * bindValues is the same JSON readEntity parses.
     */
    private final MomentInfo_Converter moment_infoConverter = new MomentInfo_Converter();

    public MomentMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MomentMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // MOMENT_MESSAGE_ID is declared last yet is the primary key, so its position must stay in
        // line with ordinal 7 and the offset + 7 reads. user_id and publish_time are INTEGER NOT
        // NULL and are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MOMENT_MESSAGE_BEAN\" (" + //
                "\"MOMENT_INFO\" TEXT," + // 0: moment_info
                "\"REPLY_TEXT\" TEXT," + // 1: reply_text
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: user_id
                "\"TYPE\" TEXT," + // 3: type
                "\"STATUS\" TEXT," + // 4: status
                "\"PUBLISH_TIME\" INTEGER NOT NULL ," + // 5: publish_time
                "\"REPLY_ID\" TEXT," + // 6: reply_id
                "\"MOMENT_MESSAGE_ID\" TEXT PRIMARY KEY NOT NULL );"); // 7: moment_message_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOMENT_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MomentMessageBean entity) {
        // Clearing first means any null field below stays NULL instead of keeping a value bound
        // earlier.
        stmt.clearBindings();
 
        MomentInfoBean moment_info = entity.getMoment_info();
        if (moment_info != null) {
            // A non-null moment becomes its full JSON text; a null moment leaves parameter 1 NULL.
            stmt.bindString(1, moment_infoConverter.convertToDatabaseValue(moment_info));
        }
 
        String reply_text = entity.getReply_text();
        if (reply_text != null) {
            stmt.bindString(2, reply_text);
        }
        stmt.bindLong(3, entity.getUser_id());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(6, entity.getPublish_time());
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(7, reply_id);
        }
 
        String moment_message_id = entity.getMoment_message_id();
        if (moment_message_id != null) {
            // A null message id leaves the primary key parameter NULL, which the NOT NULL
            // constraint rejects when the row is written.
            stmt.bindString(8, moment_message_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MomentMessageBean entity) {
        // Same binding sequence as the DatabaseStatement overload. Both must change together so
        // they write identical rows.
        stmt.clearBindings();
 
        MomentInfoBean moment_info = entity.getMoment_info();
        if (moment_info != null) {
            stmt.bindString(1, moment_infoConverter.convertToDatabaseValue(moment_info));
        }
 
        String reply_text = entity.getReply_text();
        if (reply_text != null) {
            stmt.bindString(2, reply_text);
        }
        stmt.bindLong(3, entity.getUser_id());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
        stmt.bindLong(6, entity.getPublish_time());
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(7, reply_id);
        }
 
        String moment_message_id = entity.getMoment_message_id();
        if (moment_message_id != null) {
            stmt.bindString(8, moment_message_id);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is at offset + 7; with offset 0 that is column 7, the last one.
        return cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public MomentMessageBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor order, which matches columns 0 to 7. The moment JSON is
        // parsed only when its column is not NULL.
        MomentMessageBean entity = new MomentMessageBean( //
            cursor.isNull(offset + 0) ? null : moment_infoConverter.convertToEntityProperty(cursor.getString(offset + 0)), // moment_info
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reply_text
            cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.getLong(offset + 5), // publish_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reply_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // moment_message_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MomentMessageBean entity, int offset) {
        // Overwrites every field of the given entity, the key included, from the same offsets as
        // the constructor-based readEntity.
        entity.setMoment_info(cursor.isNull(offset + 0) ? null : moment_infoConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setReply_text(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublish_time(cursor.getLong(offset + 5));
        entity.setReply_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMoment_message_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(MomentMessageBean entity, long rowId) {
        // rowId is ignored because the key is the caller-supplied string, which is returned as it
        // is.
        return entity.getMoment_message_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(MomentMessageBean entity) {
        // A null entity yields a null key instead of being dereferenced.
        if(entity != null) {
            return entity.getMoment_message_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MomentMessageBean entity) {
        // Expects a non-null entity; the result is true only when the message id is set.
        return entity.getMoment_message_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
