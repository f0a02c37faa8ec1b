/*
 * Maps SquareReplyInfoBean objects to rows of the SQUARE_REPLY_INFO_BEAN SQLite table and back
 * through greenDAO's AbstractDao. Four things describe the same seven columns in one order: the
 * Properties ordinals, the createTable column list, the bind indexes (ordinal + 1) in both
 * bindValues overloads, and the cursor offsets in readEntity and readKey. The primary key is the
 * text column REPLY_ID at ordinal 0, so keys come from the entity, never from the SQLite row id.
 * The nested user_info object is stored as TEXT through UserInfoBean_Converter.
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
 * DAO for table "SQUARE_REPLY_INFO_BEAN".
*/
public class SquareReplyInfoBeanDao extends AbstractDao<SquareReplyInfoBean, String> {

    /**
     * Kept equal to the quoted name that createTable and dropTable write as a literal.
     */
    public static final String TABLENAME = "SQUARE_REPLY_INFO_BEAN";

    /**
     * Properties of entity SquareReplyInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: reply_id (ordinal 0) is bound at index 1 and read at
         * cursor column offset + 0. This is the only primary-key property.
         */
        public final static Property Reply_id = new Property(0, String.class, "reply_id", true, "REPLY_ID");
        public final static Property Square_id = new Property(1, String.class, "square_id", false, "SQUARE_ID");
        public final static Property Reply_user_id = new Property(2, long.class, "reply_user_id", false, "REPLY_USER_ID");
        public final static Property User_id = new Property(3, long.class, "user_id", false, "USER_ID");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
        public final static Property User_info = new Property(6, String.class, "user_info", false, "USER_INFO");
    }

    /**
     * Converts the nested UserInfoBean to the string stored in USER_INFO and back.
     */
    private final UserInfoBean_Converter user_infoConverter = new UserInfoBean_Converter();


    public SquareReplyInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SquareReplyInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left as is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three INTEGER columns are NOT NULL because their entity fields are primitive longs
        // that bindValues always binds. A missing REPLY_ID fails the PRIMARY KEY NOT NULL
        // constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"SQUARE_REPLY_INFO_BEAN\" (" +
                "\"REPLY_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: reply_id
                "\"SQUARE_ID\" TEXT," + // 1: square_id
                "\"REPLY_USER_ID\" INTEGER NOT NULL ," + // 2: reply_user_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 3: user_id
                "\"TEXT\" TEXT," + // 4: text
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 5: create_time
                "\"USER_INFO\" TEXT);"); // 6: user_info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SQUARE_REPLY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SquareReplyInfoBean entity) {
        // Null fields are skipped below, so clearing the reused statement first makes them go in
        // as SQL NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            // When reply_id is null, index 1 stays NULL and the NOT NULL key constraint rejects
            // the row.
            stmt.bindString(1, reply_id);
        }
 
        String square_id = entity.getSquare_id();
        if (square_id != null) {
            stmt.bindString(2, square_id);
        }
        // reply_user_id, user_id and create_time are primitives and are always bound, at indexes
        // 3, 4 and 6.
        stmt.bindLong(3, entity.getReply_user_id());
        stmt.bindLong(4, entity.getUser_id());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        stmt.bindLong(6, entity.getCreate_time());
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            // A null user_info never reaches the converter; the column is left NULL.
            stmt.bindString(7, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SquareReplyInfoBean entity) {
        stmt.clearBindings();
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            stmt.bindString(1, reply_id);
        }
 
        String square_id = entity.getSquare_id();
        if (square_id != null) {
            stmt.bindString(2, square_id);
        }
        stmt.bindLong(3, entity.getReply_user_id());
        stmt.bindLong(4, entity.getUser_id());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
        stmt.bindLong(6, entity.getCreate_time());
 
        UserInfoBean user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(7, user_infoConverter.convertToDatabaseValue(user_info));
        }
    }

    @Override
    protected final String updateKeyAfterInsert(SquareReplyInfoBean entity, long rowId) {
        // The rowId is ignored because the key is the entity's own text id.
        return entity.getReply_id();
    }
    
    @Override
    public String getKey(SquareReplyInfoBean entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getReply_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SquareReplyInfoBean entity) {
        // Dereferences entity without a null check, so a null argument throws.
        return entity.getReply_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the base class refill existing instances through the three-argument readEntity.
        return true;
    }
    
    @Override
    public SquareReplyInfoBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor order. With offset 5, reply_id is read from
        // column 5 and user_info from column 11. Nullable columns are checked with isNull so the
        // converter never gets null, while the NOT NULL longs are read directly.
        SquareReplyInfoBean entity = new SquareReplyInfoBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // reply_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // square_id
            cursor.getLong(offset + 2), // reply_user_id
            cursor.getLong(offset + 3), // user_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // text
            cursor.getLong(offset + 5), // create_time
            cursor.isNull(offset + 6) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 6)) // user_info
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SquareReplyInfoBean entity, int offset) {
        // Overwrites every property of the given instance, key included, in the same column order
        // as the constructor-based readEntity.
        entity.setReply_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSquare_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_user_id(cursor.getLong(offset + 2));
        entity.setUser_id(cursor.getLong(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
        entity.setUser_info(cursor.isNull(offset + 6) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the key column at offset + 0, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }
    
}
