/*
 * Maps FriendCategoryInfoBean to the FRIEND_CATEGORY_INFO_BEAN table. Properties fixes each
 * field's ordinal and column, createTable and dropTable issue the DDL, bindValues writes an entity
 * into a prepared statement, and readEntity rebuilds one from a cursor. All of them rely on the
 * same column order: _id, NAME, CITY_CODE. Because _id aliases the SQLite row id, the id assigned
 * on insert is copied back into the entity.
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
 * DAO for table "FRIEND_CATEGORY_INFO_BEAN".
*/
public class FriendCategoryInfoBeanDao extends AbstractDao<FriendCategoryInfoBean, Long> {

    public static final String TABLENAME = "FRIEND_CATEGORY_INFO_BEAN";

    /**
     * Properties of entity FriendCategoryInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: bindValues uses ordinal+1 as the 1-based bind index,
         * and readEntity reads the cursor at offset+ordinal. For example, Name has ordinal 1,
         * binds at index 2 and is read at offset+1. The key field is stored in column _id, not
         * under its own name.
         */
        public final static Property Friend_category_id = new Property(0, long.class, "friend_category_id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property City_code = new Property(2, long.class, "city_code", false, "CITY_CODE");
    }


    public FriendCategoryInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FriendCategoryInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id an alias of SQLite's rowid, which is why
        // updateKeyAfterInsert can treat the insert's row id as the key. NAME is the only column
        // that may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_CATEGORY_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: friend_category_id
                "\"NAME\" TEXT," + // 1: name
                "\"CITY_CODE\" INTEGER NOT NULL );"); // 2: city_code
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_CATEGORY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendCategoryInfoBean entity) {
        // Bindings are cleared first because the statement is reused across entities. Without
        // this, a null name would leave the previous entity's name bound at index 2 instead of
        // NULL.
        stmt.clearBindings();
        // The primitive id is always bound, so an entity whose id was never set is written with
        // key 0 rather than letting SQLite choose one.
        stmt.bindLong(1, entity.getFriend_category_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCity_code());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendCategoryInfoBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getFriend_category_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCity_code());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. The key column is NOT
        // NULL, so it is read with no isNull check.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FriendCategoryInfoBean readEntity(Cursor cursor, int offset) {
        // Only NAME is null-checked, since both long columns are NOT NULL and map to primitive
        // fields.
        FriendCategoryInfoBean entity = new FriendCategoryInfoBean( //
            cursor.getLong(offset + 0), // friend_category_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // city_code
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FriendCategoryInfoBean entity, int offset) {
        // Overwrites the fields of an existing object in place instead of allocating a new one,
        // using the same offsets and null rule as the constructor path.
        entity.setFriend_category_id(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCity_code(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FriendCategoryInfoBean entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so a freshly inserted bean then
        // carries its stored key; the returned value is the key the entity is tracked under.
        entity.setFriend_category_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(FriendCategoryInfoBean entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so a bean never
        // given an id reports 0.
        if(entity != null) {
            return entity.getFriend_category_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendCategoryInfoBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh operate on these rows by key.
        return true;
    }
    
}
