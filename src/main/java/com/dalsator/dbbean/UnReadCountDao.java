package com.dalsator.dbbean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UN_READ_COUNT".
*/
public class UnReadCountDao extends AbstractDao<UnReadCount, Long> {

    public static final String TABLENAME = "UN_READ_COUNT";

    /**
     * Properties of entity UnReadCount.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property User_id = new Property(0, long.class, "user_id", true, "_id");
        public final static Property ApplyUnReadCount = new Property(1, int.class, "applyUnReadCount", false, "APPLY_UN_READ_COUNT");
    }


    public UnReadCountDao(DaoConfig config) {
        super(config);
    }
    
    public UnReadCountDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"UN_READ_COUNT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"APPLY_UN_READ_COUNT\" INTEGER NOT NULL );"); // 1: applyUnReadCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UN_READ_COUNT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UnReadCount entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getApplyUnReadCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UnReadCount entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getApplyUnReadCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public UnReadCount readEntity(Cursor cursor, int offset) {
        UnReadCount entity = new UnReadCount( //
            cursor.getLong(offset + 0), // user_id
            cursor.getInt(offset + 1) // applyUnReadCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UnReadCount entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setApplyUnReadCount(cursor.getInt(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(UnReadCount entity, long rowId) {
        entity.setUser_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UnReadCount entity) {
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UnReadCount entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
