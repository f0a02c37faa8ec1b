/*
 * Maps WakeUpEarlyLuckBean to the WAKE_UP_EARLY_LUCK_BEAN table through overrides called by
 * greenDAO's AbstractDao. The columns _id, REWARD_PRICE, INFO keep one order used by createTable,
 * the Properties ordinals, bind indices 1 to 3 and cursor offsets 0 to 2, so reordering any of
 * them breaks reads and writes. infoConverter carries info to and from TEXT, and the new row id is
 * written back into the entity after insert.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.wish.UserInfoBean_Converter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WAKE_UP_EARLY_LUCK_BEAN".
*/
public class WakeUpEarlyLuckBeanDao extends AbstractDao<WakeUpEarlyLuckBean, Long> {

    public static final String TABLENAME = "WAKE_UP_EARLY_LUCK_BEAN";

    /**
     * Properties of entity WakeUpEarlyLuckBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag ties id to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Reward_price = new Property(1, long.class, "reward_price", false, "REWARD_PRICE");
        /**
         * Typed String because the column stores the converter's text, not the object.
         */
        public final static Property Info = new Property(2, String.class, "info", false, "INFO");
    }

    private final UserInfoBean_Converter infoConverter = new UserInfoBean_Converter();

    public WakeUpEarlyLuckBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WakeUpEarlyLuckBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is CREATE TABLE IF NOT EXISTS, so it is harmless on
        // an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WAKE_UP_EARLY_LUCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"REWARD_PRICE\" INTEGER NOT NULL ," + // 1: reward_price
                "\"INFO\" TEXT);"); // 2: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WAKE_UP_EARLY_LUCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WakeUpEarlyLuckBean entity) {
        // Clearing first makes any slot skipped below NULL instead of keeping an earlier bound
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so AUTOINCREMENT chooses the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getReward_price());
 
        UserInfoBean info = entity.getInfo();
        if (info != null) {
            // Bind index 3 corresponds to cursor offset + 2 on the read side.
            stmt.bindString(3, infoConverter.convertToDatabaseValue(info));
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; change both
     * together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, WakeUpEarlyLuckBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getReward_price());
 
        UserInfoBean info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, infoConverter.convertToDatabaseValue(info));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, found at offset, for example 0 in a query
        // on this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WakeUpEarlyLuckBean readEntity(Cursor cursor, int offset) {
        WakeUpEarlyLuckBean entity = new WakeUpEarlyLuckBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // reward_price
            cursor.isNull(offset + 2) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 2)) // info
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WakeUpEarlyLuckBean entity, int offset) {
        // Overwrites id, reward_price and info on the given entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setReward_price(cursor.getLong(offset + 1));
        entity.setInfo(cursor.isNull(offset + 2) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WakeUpEarlyLuckBean entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates address the right row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WakeUpEarlyLuckBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WakeUpEarlyLuckBean entity) {
        // Expects a non-null entity; getKey is the form that tolerates null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
