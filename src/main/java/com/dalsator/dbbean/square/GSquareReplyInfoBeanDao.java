/*
 * Stores GSquareReplyInfoBean objects in a seven-column SQLite table through greenDAO's
 * AbstractDao, keyed by the String reply id in the first column. Writes go through the two
 * bindValues overloads and reads through readKey and the two readEntity methods, all of which use
 * the same column order as the Properties ordinals and createTable. The user_info object is kept
 * as text via a converter field, while the three long fields sit in NOT NULL INTEGER columns.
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
 * DAO for table "GSQUARE_REPLY_INFO_BEAN".
 */
public class GSquareReplyInfoBeanDao extends AbstractDao<GSquareReplyInfoBean, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "GSQUARE_REPLY_INFO_BEAN";

    /**
     * Properties of entity GSquareReplyInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; each ordinal is the bind index minus one and the cursor
         * offset added in readEntity.
         */
        public final static Property Reply_id = new Property(0, String.class, "reply_id", true, "REPLY_ID");
        public final static Property Square_id = new Property(1, String.class, "square_id", false, "SQUARE_ID");
        public final static Property Reply_user_id = new Property(2, long.class, "reply_user_id", false, "REPLY_USER_ID");
        public final static Property User_id = new Property(3, long.class, "user_id", false, "USER_ID");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
        public final static Property Create_time = new Property(5, long.class, "create_time", false, "CREATE_TIME");
        /**
         * Declared as String because the column holds the converter's text form of the user info
         * object.
         */
        public final static Property User_info = new Property(6, String.class, "user_info", false, "USER_INFO");
    }

    /**
     * Turns user_info into text on bind and back into an object when a row is read.
     */
    private final UserInfoBean_Converter user_infoConverter = new UserInfoBean_Converter();

    public GSquareReplyInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GSquareReplyInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GSQUARE_REPLY_INFO_BEAN\" (" + //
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
        // Without IF EXISTS, dropping a table that is not there fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GSQUARE_REPLY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GSquareReplyInfoBean entity) {
        // Clearing first stops a reused statement from carrying a previous entity's values into
        // any column left unbound below, so null fields are stored as NULL.
        stmt.clearBindings();
 
        String reply_id = entity.getReply_id();
        if (reply_id != null) {
            // A null reply_id stays unbound and becomes NULL, which the PRIMARY KEY NOT NULL
            // column rejects, so the id must be set before insert.
            stmt.bindString(1, reply_id);
        }
 
        String square_id = entity.getSquare_id();
        if (square_id != null) {
            stmt.bindString(2, square_id);
        }
        // Both user ids and create_time are primitives bound without checks, matching their NOT
        // NULL columns.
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

    /**
     * Mirror of the DatabaseStatement overload for Android's SQLiteStatement; keep the two
     * identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GSquareReplyInfoBean entity) {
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
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the row, so offset 0 reads column
        // 0 and offset 5 reads column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GSquareReplyInfoBean readEntity(Cursor cursor, int offset) {
        // String columns are null-checked before reading; the three long columns are read directly
        // because the schema keeps them non-null.
        GSquareReplyInfoBean entity = new GSquareReplyInfoBean( //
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GSquareReplyInfoBean entity, int offset) {
        // In-place refresh of an existing entity, permitted since isEntityUpdateable returns true.
        entity.setReply_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSquare_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReply_user_id(cursor.getLong(offset + 2));
        entity.setUser_id(cursor.getLong(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreate_time(cursor.getLong(offset + 5));
        entity.setUser_info(cursor.isNull(offset + 6) ? null : user_infoConverter.convertToEntityProperty(cursor.getString(offset + 6)));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GSquareReplyInfoBean entity, long rowId) {
        // The rowId from SQLite is not used; the entity keeps the reply_id it was inserted with.
        return entity.getReply_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GSquareReplyInfoBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getReply_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GSquareReplyInfoBean entity) {
        // Requires a non-null entity; returns false while reply_id is unset.
        return entity.getReply_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
