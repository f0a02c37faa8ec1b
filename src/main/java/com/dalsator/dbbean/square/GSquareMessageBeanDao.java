/*
 * Maps GSquareMessageBean objects to rows of a SQLite table through greenDAO's AbstractDao, with a
 * String primary key held in the eighth column. The Properties ordinals, the column order in
 * createTable, the 1-based bind indices in both bindValues overloads and the cursor offsets in
 * readKey and both readEntity methods all follow the same nine-column order, so a column change
 * has to be made in each of them. Two fields are objects that the converter fields turn into text
 * on write and back into objects on read.
 */
package com.dalsator.dbbean.square;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.wish.UserInfoBean_Converter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GSQUARE_MESSAGE_BEAN".
 */
public class GSquareMessageBeanDao extends AbstractDao<GSquareMessageBean, String> {

    /**
     * Table name for the SQL below; it must match the quoted literal in createTable and dropTable.
     */
    public static final String TABLENAME = "GSQUARE_MESSAGE_BEAN";

    /**
     * Properties of entity GSquareMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal here equals the column's position in createTable and its bind index minus
         * one; Square_info is typed as String because the stored value is the converter's text,
         * not the object.
         */
        public final static Property Square_info = new Property(0, String.class, "square_info", false, "SQUARE_INFO");
        public final static Property Reply_text = new Property(1, String.class, "reply_text", false, "REPLY_TEXT");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Op_time = new Property(5, long.class, "op_time", false, "OP_TIME");
        public final static Property Reply_id = new Property(6, String.class, "reply_id", false, "REPLY_ID");
        /**
         * The only property flagged as primary key, at ordinal 7 rather than 0, which is why
         * readKey reads offset + 7.
         */
        public final static Property Square_message_id = new Property(7, String.class, "square_message_id", true, "SQUARE_MESSAGE_ID");
        public final static Property User_info = new Property(8, String.class, "user_info", false, "USER_INFO");
    }

    /**
     * Converters held for the DAO's life; square_info is written through this one on bind and read
     * back through it in both readEntity methods, and user_info likewise through the next.
     */
    private final SquareInfo_Converter square_infoConverter = new SquareInfo_Converter();
    private final UserInfoBean_Converter user_infoConverter = new UserInfoBean_Converter();

    public GSquareMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GSquareMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GSQUARE_MESSAGE_BEAN\" (" + //
                "\"SQUARE_INFO\" TEXT," + // 0: square_info
                "\"REPLY_TEXT\" TEXT," + // 1: reply_text
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: user_id
                "\"TYPE\" TEXT," + // 3: type
                "\"STATUS\" TEXT," + // 4: status
                "\"OP_TIME\" INTEGER NOT NULL ," + // 5: op_time
                "\"REPLY_ID\" TEXT," + // 6: reply_id
                "\"SQUARE_MESSAGE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 7: square_message_id
                "\"USER_INFO\" TEXT);"); // 8: user_info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GSQUARE_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GSquareMessageBean entity) {
        // Compiled statements are reused across entities, so old bindings are cleared first; a
        // null field is then simply left unbound and is written as NULL instead of keeping the
        // previous entity's value.
        stmt.clearBindings();
 
        GSquareInfoBean square_info = entity.getSquare_info();
        if (square_info != null) {
            stmt.bindString(1, square_infoConverter.convertToDatabaseValue(square_info));
        }
 
        String reply_text = entity.getReply_text();
        if (reply_text != null) {
            stmt.bindString(2, reply_text);
        }
        // Primitive long fields are bound unconditionally, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getUser_id());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(5, status);
        }
        stmt.bindLong(6, entity.getOp_time());
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(7, reply_id);
        }
 
        // The key must be set before insert: left unbound it becomes NULL, which the PRIMARY KEY
        // NOT NULL column rejects.
        String square_message_id = entity.getSquare_message_id();
        if (square_message_id != null) {
            stmt.bindString(8, square_message_id);
        }
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(9, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; any
     * change to one must be copied to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GSquareMessageBean entity) {
        stmt.clearBindings();
 
        GSquareInfoBean square_info = entity.getSquare_info();
        if (square_info != null) {
            stmt.bindString(1, square_infoConverter.convertToDatabaseValue(square_info));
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
        stmt.bindLong(6, entity.getOp_time());
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(7, reply_id);
        }
 
        String square_message_id = entity.getSquare_message_id();
        if (square_message_id != null) {
            stmt.bindString(8, square_message_id);
        }
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(9, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, so with offset 0
        // the key comes from column 7 and with offset 10 from column 17.
        return cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }    

    /** @inheritdoc */
    @Override
    public GSquareMessageBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which is the column order;
        // text columns are null-checked before reading, while the two long columns are read
        // directly since the schema forbids NULL in them.
        GSquareMessageBean entity = new GSquareMessageBean( //
            cursor.isNull(offset + 0) ? null : square_infoConverter.convertToEntityProperty(cursor.getString(offset + 0)), // square_info
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // reply_text
            cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // status
            cursor.getLong(offset + 5), // op_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // reply_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // square_message_id
            cursor.isNull(offset + 8) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 8)) // user_info
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GSquareMessageBean entity, int offset) {
        // Refills an existing entity from the row in place, the path greenDAO allows because
        // isEntityUpdateable returns true.
        entity.setSquare_info(cursor.isNull(offset + 0) ? null : square_infoConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setReply_text(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUser_id(cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOp_time(cursor.getLong(offset + 5));
        entity.setReply_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSquare_message_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUser_info(cursor.isNull(offset + 8) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 8)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GSquareMessageBean entity, long rowId) {
        // The key is a caller-supplied String, so the SQLite rowId is ignored and the entity's own
        // id is returned unchanged.
        return entity.getSquare_message_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GSquareMessageBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getSquare_message_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GSquareMessageBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null; a null id means the
        // entity has no key yet.
        return entity.getSquare_message_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Enables the in-place readEntity overload above.
        return true;
    }
    
}
