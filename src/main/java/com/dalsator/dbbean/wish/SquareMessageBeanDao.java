/*
 * Maps SquareMessageBean objects to rows of the SQUARE_MESSAGE_BEAN SQLite table and back, working
 * through greenDAO's AbstractDao. Four things describe the same nine columns in the same order:
 * the Properties ordinals, the column order in createTable, the bind indexes in both bindValues
 * overloads, and the cursor offsets in readEntity and readKey. Changing one of them means changing
 * all four. The two nested objects, square_info and user_info, are stored as TEXT through the
 * converter fields. The primary key is the text column SQUARE_MESSAGE_ID, so keys always come from
 * the entity and never from the SQLite row id.
 */
package com.dalsator.dbbean.wish;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.UserInfoBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SQUARE_MESSAGE_BEAN".
*/
public class SquareMessageBeanDao extends AbstractDao<SquareMessageBean, String> {

    /**
     * Must match the quoted table name written into createTable and dropTable, since those build
     * their SQL from literals rather than from this constant.
     */
    public static final String TABLENAME = "SQUARE_MESSAGE_BEAN";

    /**
     * Properties of entity SquareMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position, so a property with ordinal n is bound at index n + 1
         * and read at cursor column offset + n. For example, Square_message_id (ordinal 7) is
         * bound at 8 and read at offset + 7.
         */
        public final static Property Square_info = new Property(0, String.class, "square_info", false, "SQUARE_INFO");
        public final static Property Reply_text = new Property(1, String.class, "reply_text", false, "REPLY_TEXT");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(4, String.class, "status", false, "STATUS");
        public final static Property Op_time = new Property(5, long.class, "op_time", false, "OP_TIME");
        public final static Property Reply_id = new Property(6, String.class, "reply_id", false, "REPLY_ID");
        /**
         * The only property flagged as primary key; getKey, hasKey, updateKeyAfterInsert and
         * readKey all rely on it.
         */
        public final static Property Square_message_id = new Property(7, String.class, "square_message_id", true, "SQUARE_MESSAGE_ID");
        public final static Property User_info = new Property(8, String.class, "user_info", false, "USER_INFO");
    }

    /**
     * These turn the nested SquareInfoBean and UserInfoBean objects into the string stored in
     * their TEXT columns, and back again when rows are read.
     */
    private final SquareInfo_Converter square_infoConverter = new SquareInfo_Converter();
    private final UserInfoBean_Converter user_infoConverter = new UserInfoBean_Converter();


    public SquareMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SquareMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement succeeds on a database that already has the table
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The INTEGER columns are NOT NULL because user_id and op_time are primitive longs that
        // are always bound. The key column is TEXT PRIMARY KEY NOT NULL, so a row with no key is
        // rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"SQUARE_MESSAGE_BEAN\" (" +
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
        // ifExists keeps the drop from failing when the table is already absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQUARE_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SquareMessageBean entity) {
        // The statement is reused across entities, and null fields below are simply not bound.
        // Clearing first makes those fields go in as SQL NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        SquareInfoBean square_info = entity.getSquare_info();
        if (square_info != null) {
            // A null square_info is never passed to the converter; the column stays NULL.
            stmt.bindString(1, square_infoConverter.convertToDatabaseValue(square_info));
        }
 
        String reply_text = entity.getReply_text();
        if (reply_text != null) {
            stmt.bindString(2, reply_text);
        }
        // Primitive longs are bound unconditionally and match the NOT NULL INTEGER columns.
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
            // If the key is null, index 8 stays NULL and the NOT NULL constraint on
            // SQUARE_MESSAGE_ID rejects the row.
            stmt.bindString(8, square_message_id);
        }
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(9, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SquareMessageBean entity) {
        stmt.clearBindings();
 
        SquareInfoBean square_info = entity.getSquare_info();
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
    protected final String updateKeyAfterInsert(SquareMessageBean entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the entity's own text id, which is
        // already set before insert.
        return entity.getSquare_message_id();
    }
    
    @Override
    public String getKey(SquareMessageBean entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getSquare_message_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SquareMessageBean entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null entity.
        return entity.getSquare_message_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing instances can be filled in place
        // through the three-argument readEntity.
        return true;
    }
    
    @Override
    public SquareMessageBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's first column sits. With offset 3,
        // square_info is read from column 3 and the key from column 10. Arguments follow the
        // entity constructor order. Nullable columns are checked with isNull first, so the
        // converters never receive null. The two long columns have no check because they are NOT
        // NULL.
        SquareMessageBean entity = new SquareMessageBean(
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
     
    @Override
    public void readEntity(Cursor cursor, SquareMessageBean entity, int offset) {
        // Mirrors the constructor-based readEntity field by field, overwriting every property of
        // the passed instance, including the key.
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
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column (ordinal 7) without building an entity.
        return cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    }
    
}
