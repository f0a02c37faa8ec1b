/*
 * Maps FavoriteTextBean to the FAVORITE_TEXT_BEAN table for greenDAO. The table has no primary
 * key, so the key type is Void and each key hook returns null or false. Writes go through
 * bindValues and reads go through readEntity. Both depend on the column order set by createTable
 * and on the Properties ordinals, so a column change must be made in all of these places together.
 */
package com.dalsator.dbbean.collect;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVORITE_TEXT_BEAN".
*/
public class FavoriteTextBeanDao extends AbstractDao<FavoriteTextBean, Void> {

    public static final String TABLENAME = "FAVORITE_TEXT_BEAN";

    /**
     * Properties of entity FavoriteTextBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets that readEntity uses, and each statement bind
         * index is the ordinal plus one.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", false, "USER_ID");
        public final static Property To_id = new Property(1, long.class, "to_id", false, "TO_ID");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Msg_type = new Property(3, String.class, "msg_type", false, "MSG_TYPE");
    }


    public FavoriteTextBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteTextBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_TEXT_BEAN\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: user_id
                "\"TO_ID\" INTEGER NOT NULL ," + // 1: to_id
                "\"CONTENT\" TEXT," + // 2: content
                "\"MSG_TYPE\" TEXT);"); // 3: msg_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_TEXT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteTextBean entity) {
        stmt.clearBindings();
        // Bind indices are 1-based: user_id is 1, to_id is 2, content is 3 and msg_type is 4.
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getTo_id());
 
        String content = entity.getContent();
        // A null content is skipped and stays unbound after clearBindings, and SQLite stores an
        // unbound parameter as NULL.
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(4, msg_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteTextBean entity) {
        // Makes the same bindings as the DatabaseStatement overload, so the two must be changed
        // together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getTo_id());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
 
        String msg_type = entity.getMsg_type();
        if (msg_type != null) {
            stmt.bindString(4, msg_type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public FavoriteTextBean readEntity(Cursor cursor, int offset) {
        // With offset 0, content comes from cursor column 2, and the isNull check turns a NULL
        // column into a null field instead of a string.
        FavoriteTextBean entity = new FavoriteTextBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getLong(offset + 1), // to_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // msg_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteTextBean entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setTo_id(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsg_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(FavoriteTextBean entity, long rowId) {
        // The rowId is dropped because the entity has no field to hold it.
        return null;
    }
    
    @Override
    public Void getKey(FavoriteTextBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FavoriteTextBean entity) {
        // Always false, because no entity in this table carries a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
