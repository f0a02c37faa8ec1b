/*
 * Maps CountryConfigBean objects to the COUNTRY_CONFIG_BEAN table, which has three columns: a long
 * primary key stored as the SQLite row id, a nullable name and a required count. The Properties
 * ordinals, the column order in createTable, the bind indexes in bindValues and the cursor offsets
 * in readEntity must all stay aligned: property n is bound at index n+1 and read at offset+n. On
 * insert, the statement is bound through bindValues and the new row id is handed to
 * updateKeyAfterInsert, which writes it back into the entity.
 */
package com.dalsator.dbbean.wish;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CountryConfigBeanDao extends AbstractDao<CountryConfigBean, Long> {

    public static final String TABLENAME = "COUNTRY_CONFIG_BEAN";

    /**
     * Properties of entity CountryConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Count = new Property(2, long.class, "count", false, "COUNT");
    }


    public CountryConfigBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CountryConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so in SQLite it is the row id itself; this is why
        // updateKeyAfterInsert can copy the insert row id straight into the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"COUNTRY_CONFIG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"COUNT\" INTEGER NOT NULL );"); // 2: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNTRY_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CountryConfigBean entity) {
        // Clearing first matters because a statement can be reused. A null name skips index 2, and
        // without this step the previous entity's name would still be bound; an unbound parameter
        // is written as NULL.
        stmt.clearBindings();
        // The id is always bound, so the row takes the entity's current id value rather than one
        // picked by SQLite.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CountryConfigBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's block of columns; offset shifts it when the cursor
        // row begins with other columns.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CountryConfigBean readEntity(Cursor cursor, int offset) {
        CountryConfigBean entity = new CountryConfigBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CountryConfigBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCount(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CountryConfigBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CountryConfigBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CountryConfigBean entity) {
        // Throws instead of answering, so callers cannot use it to test whether an entity of this
        // type has a key.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
