/*
 * Maps MyRecordInfoBean to the MY_RECORD_INFO_BEAN table through overrides used by greenDAO's
 * AbstractDao. The four columns _id, TIME, STATUS, REWARD_PRICE keep one order that createTable,
 * the Properties ordinals, the bind indices 1 to 4 and the cursor offsets 0 to 3 all share. Only
 * _id may be NULL, so only it is null-checked when binding or reading, and updateKeyAfterInsert
 * writes the assigned row id back into the entity.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_RECORD_INFO_BEAN".
*/
public class MyRecordInfoBeanDao extends AbstractDao<MyRecordInfoBean, Long> {

    public static final String TABLENAME = "MY_RECORD_INFO_BEAN";

    /**
     * Properties of entity MyRecordInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag links id to _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
        /**
         * Typed int.class to match the int field, though it is stored as INTEGER like the longs.
         */
        public final static Property Status = new Property(2, int.class, "status", false, "STATUS");
        public final static Property Reward_price = new Property(3, long.class, "reward_price", false, "REWARD_PRICE");
    }


    public MyRecordInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MyRecordInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS, so a repeat call on an existing
        // table does nothing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MY_RECORD_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL ," + // 1: time
                "\"STATUS\" INTEGER NOT NULL ," + // 2: status
                "\"REWARD_PRICE\" INTEGER NOT NULL );"); // 3: reward_price
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_RECORD_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyRecordInfoBean entity) {
        // Clears the bindings so that a skipped id slot becomes NULL rather than keeping a value
        // from a previous bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id lets AUTOINCREMENT assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        // The int status is widened to long for bindLong; getInt reads it back at offset + 2.
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getReward_price());
    }

    /**
     * Copy of the DatabaseStatement overload for Android's SQLiteStatement; both must stay in
     * step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyRecordInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
        stmt.bindLong(3, entity.getStatus());
        stmt.bindLong(4, entity.getReward_price());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row, for example 0 when querying
        // this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyRecordInfoBean readEntity(Cursor cursor, int offset) {
        // Only the id is null-checked, since the other three columns are NOT NULL.
        MyRecordInfoBean entity = new MyRecordInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // time
            cursor.getInt(offset + 2), // status
            cursor.getLong(offset + 3) // reward_price
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyRecordInfoBean entity, int offset) {
        // Overwrites all four fields of the given entity instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
        entity.setStatus(cursor.getInt(offset + 2));
        entity.setReward_price(cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyRecordInfoBean entity, long rowId) {
        // Puts the new row id into the entity so it now passes hasKey.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyRecordInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyRecordInfoBean entity) {
        // Expects a non-null entity; getKey is the variant that returns null for a null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
