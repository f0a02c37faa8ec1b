/*
 * Maps LableBean to the LABLE_BEAN table with a primitive long _id key that is always bound from
 * the entity. The name is optional and reads back as null from a NULL cell, while orderId is a
 * required integer. Parameter positions 1 to 3 and cursor offsets offset+0 to offset+2 must track
 * the Properties indices and the CREATE TABLE column order.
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
 * DAO for table "LABLE_BEAN".
*/
public class LableBeanDao extends AbstractDao<LableBean, Long> {

    public static final String TABLENAME = "LABLE_BEAN";

    /**
     * Properties of entity LableBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Index 2 is the cursor offset that readEntity uses for this column, one less than its
         * bind position 3.
         */
        public final static Property OrderId = new Property(2, int.class, "orderId", false, "ORDER_ID");
    }


    public LableBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LableBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"LABLE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ORDER_ID\" INTEGER NOT NULL );"); // 2: orderId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LABLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LableBean entity) {
        stmt.clearBindings();
        // The id is bound every time, so a new LableBean with id 0 is inserted under key 0. A
        // second such object then conflicts on the primary key.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // orderId is an int that is widened to long for bindLong and narrowed back with getInt on
        // read.
        stmt.bindLong(3, entity.getOrderId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LableBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getOrderId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LableBean readEntity(Cursor cursor, int offset) {
        // For example, with offset 0, name comes from column 1 and orderId from column 2.
        LableBean entity = new LableBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // orderId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LableBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOrderId(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LableBean entity, long rowId) {
        // In practice nothing changes, because for this table SQLite's rowId is the _id that was
        // bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LableBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LableBean entity) {
        // Throws for every entity, because the key is a primitive that is always present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
