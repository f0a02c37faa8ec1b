/*
 * Maps GetUpEarlyInfoBean to the GET_UP_EARLY_INFO_BEAN table through overrides that greenDAO's
 * AbstractDao calls during inserts, updates and queries. The column order _id, WAKE_UP_EARLY_TIME,
 * INFO is shared by createTable, the Properties ordinals, the bind indices 1 to 3 and the cursor
 * offsets 0 to 2, so all of them must move together. info is converted to and from TEXT by
 * infoConverter, and a new row id is copied back into the entity after insert.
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
 * DAO for table "GET_UP_EARLY_INFO_BEAN".
*/
public class GetUpEarlyInfoBeanDao extends AbstractDao<GetUpEarlyInfoBean, Long> {

    public static final String TABLENAME = "GET_UP_EARLY_INFO_BEAN";

    /**
     * Properties of entity GetUpEarlyInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set ties id to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared long.class to match the primitive field, which is why the column is NOT NULL.
         */
        public final static Property Wake_up_early_time = new Property(1, long.class, "wake_up_early_time", false, "WAKE_UP_EARLY_TIME");
        /**
         * Typed String because the column holds the converter's text form of UserInfoBean.
         */
        public final static Property Info = new Property(2, String.class, "info", false, "INFO");
    }

    private final UserInfoBean_Converter infoConverter = new UserInfoBean_Converter();

    public GetUpEarlyInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GetUpEarlyInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS, which is harmless on an existing
        // table; false makes a second call fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GET_UP_EARLY_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"WAKE_UP_EARLY_TIME\" INTEGER NOT NULL ," + // 1: wake_up_early_time
                "\"INFO\" TEXT);"); // 2: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GET_UP_EARLY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GetUpEarlyInfoBean entity) {
        // Without this clear, a null id or info skipped below could leave an older bound value in
        // that slot instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // Leaving parameter 1 unbound lets AUTOINCREMENT assign the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The time goes in bind index 2, which is cursor offset + 1 when read back.
        stmt.bindLong(2, entity.getWake_up_early_time());
 
        UserInfoBean info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, infoConverter.convertToDatabaseValue(info));
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep both identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GetUpEarlyInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWake_up_early_time());
 
        UserInfoBean info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, infoConverter.convertToDatabaseValue(info));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, found at offset, for example
        // offset 0 in a query on this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GetUpEarlyInfoBean readEntity(Cursor cursor, int offset) {
        GetUpEarlyInfoBean entity = new GetUpEarlyInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // wake_up_early_time
            cursor.isNull(offset + 2) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 2)) // info
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GetUpEarlyInfoBean entity, int offset) {
        // Refills a caller's entity in place, overwriting all three fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWake_up_early_time(cursor.getLong(offset + 1));
        entity.setInfo(cursor.isNull(offset + 2) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GetUpEarlyInfoBean entity, long rowId) {
        // Stores the SQLite row id in the entity so later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GetUpEarlyInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GetUpEarlyInfoBean entity) {
        // Expects a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
