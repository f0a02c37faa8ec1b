/*
 * Maps DisciplineInfoBean to the DISCIPLINE_INFO_BEAN table through overrides that greenDAO's
 * AbstractDao calls to write and read rows. Three columns keep one fixed order, _id, CONTINUE_DAY,
 * INFO. createTable, the Properties ordinals, the 1-based bind indices and the 0-based cursor
 * offsets all follow that order, so a column change must touch every one of them. infoConverter
 * turns info into TEXT on write and back into a UserInfoBean on read.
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
 * DAO for table "DISCIPLINE_INFO_BEAN".
*/
public class DisciplineInfoBeanDao extends AbstractDao<DisciplineInfoBean, Long> {

    public static final String TABLENAME = "DISCIPLINE_INFO_BEAN";

    /**
     * Properties of entity DisciplineInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag make id the primary key, stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Continue_day = new Property(1, int.class, "continue_day", false, "CONTINUE_DAY");
        /**
         * Typed String because the column holds the converter's text, not the UserInfoBean object.
         */
        public final static Property Info = new Property(2, String.class, "info", false, "INFO");
    }

    private final UserInfoBean_Converter infoConverter = new UserInfoBean_Converter();

    public DisciplineInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public DisciplineInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so running it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DISCIPLINE_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTINUE_DAY\" INTEGER NOT NULL ," + // 1: continue_day
                "\"INFO\" TEXT);"); // 2: info
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DISCIPLINE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DisciplineInfoBean entity) {
        // Clearing first leaves any slot skipped below unbound, which SQLite treats as NULL,
        // instead of keeping a value from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT picks the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getContinue_day());
 
        UserInfoBean info = entity.getInfo();
        if (info != null) {
            // Bind index 3 pairs with cursor offset + 2, because binding counts from 1 and the
            // cursor counts from 0.
            stmt.bindString(3, infoConverter.convertToDatabaseValue(info));
        }
    }

    /**
     * Same steps as the DatabaseStatement overload, for Android's SQLiteStatement; the two must be
     * changed together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DisciplineInfoBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getContinue_day());
 
        UserInfoBean info = entity.getInfo();
        if (info != null) {
            stmt.bindString(3, infoConverter.convertToDatabaseValue(info));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, for example 0 for a
        // query on this table alone.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DisciplineInfoBean readEntity(Cursor cursor, int offset) {
        // A NULL INFO column yields a null info without calling the converter; CONTINUE_DAY is NOT
        // NULL, so getInt needs no null check.
        DisciplineInfoBean entity = new DisciplineInfoBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // continue_day
            cursor.isNull(offset + 2) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 2)) // info
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DisciplineInfoBean entity, int offset) {
        // Overwrites every field of an existing entity, id included, rather than building a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContinue_day(cursor.getInt(offset + 1));
        entity.setInfo(cursor.isNull(offset + 2) ? null : infoConverter.convertToEntityProperty(cursor.getString(offset + 2)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DisciplineInfoBean entity, long rowId) {
        // Without this the entity would keep a null id, and hasKey would still report it as
        // unsaved.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DisciplineInfoBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DisciplineInfoBean entity) {
        // Expects a non-null entity; getKey is the form that accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
