/*
 * Maps BlackBean to the BLACK_BEAN table for greenDAO. It creates and drops the table, binds an
 * entity's fields into statements by column position, and builds entities back from cursor rows.
 * The user id is itself the primary key, so each row is keyed by the id the caller supplies rather
 * than by a generated one.
 */
package com.dalsator.dbbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLACK_BEAN".
*/
public class BlackBeanDao extends AbstractDao<BlackBean, Long> {

    public static final String TABLENAME = "BLACK_BEAN";

    /**
     * Properties of entity BlackBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property index 0 matches column position 0 in bindValues and readEntity; user_id is
         * stored in the _id column as the key.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", true, "_id");
        public final static Property Add_type = new Property(1, String.class, "add_type", false, "ADD_TYPE");
    }


    public BlackBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BlackBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLACK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"ADD_TYPE\" TEXT);"); // 1: add_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLACK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BlackBean entity) {
        // Statements are reused, so bindings are cleared first; a null add_type then stays NULL
        // instead of keeping the previous row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
 
        String add_type = entity.getAdd_type();
        if (add_type != null) {
            stmt.bindString(2, add_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BlackBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
 
        String add_type = entity.getAdd_type();
        if (add_type != null) {
            stmt.bindString(2, add_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No null check is needed because the _id column is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BlackBean readEntity(Cursor cursor, int offset) {
        BlackBean entity = new BlackBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // add_type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BlackBean entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setAdd_type(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BlackBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY, SQLite's rowid is the _id value itself, so this writes back
        // the same id that was inserted.
        entity.setUser_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BlackBean entity) {
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BlackBean entity) {
        // Throws on every call; user_id is a primitive long, so an entity never lacks a key value.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Entities of this type may be updated in place by their key.
        return true;
    }
    
}
