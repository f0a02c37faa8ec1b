/*
 * greenDAO access object that maps LanguageBean to table LANGUAGE_BEAN. createTable and dropTable
 * manage the schema, bindValues writes an entity into a prepared statement, and the readEntity
 * methods rebuild one from a cursor row. Column positions are fixed, so the Properties ordinals,
 * the CREATE TABLE order, the bind indexes and the cursor offsets must change together.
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
 * DAO for table "LANGUAGE_BEAN".
*/
public class LanguageBeanDao extends AbstractDao<LanguageBean, Long> {

    public static final String TABLENAME = "LANGUAGE_BEAN";

    /**
     * Properties of entity LanguageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the cursor offsets used in readEntity and are one less than the bind
         * indexes.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Description = new Property(1, String.class, "description", false, "DESCRIPTION");
        public final static Property English_description = new Property(2, String.class, "english_description", false, "ENGLISH_DESCRIPTION");
        public final static Property IsCheck = new Property(3, boolean.class, "isCheck", false, "IS_CHECK");
    }


    public LanguageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public LanguageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"LANGUAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"DESCRIPTION\" TEXT," + // 1: description
                "\"ENGLISH_DESCRIPTION\" TEXT," + // 2: english_description
                "\"IS_CHECK\" INTEGER NOT NULL );"); // 3: isCheck
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LANGUAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LanguageBean entity) {
        // Null strings are skipped below, so clearing first makes them NULL instead of keeping a
        // value bound for an earlier entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }
 
        String english_description = entity.getEnglish_description();
        if (english_description != null) {
            stmt.bindString(3, english_description);
        }
        stmt.bindLong(4, entity.getIsCheck() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LanguageBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(2, description);
        }
 
        String english_description = entity.getEnglish_description();
        if (english_description != null) {
            stmt.bindString(3, english_description);
        }
        stmt.bindLong(4, entity.getIsCheck() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public LanguageBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 3. NULL text comes back as null, and any nonzero
        // IS_CHECK reads as true.
        LanguageBean entity = new LanguageBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // description
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // english_description
            cursor.getShort(offset + 3) != 0 // isCheck
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LanguageBean entity, int offset) {
        // Overwrites each field of an existing object in place, with the same offsets and null
        // rules.
        entity.setId(cursor.getLong(offset + 0));
        entity.setDescription(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEnglish_description(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsCheck(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LanguageBean entity, long rowId) {
        // Because _id is the rowid, the rowid SQLite returns from the insert becomes the entity's
        // id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LanguageBean entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so an unsaved
        // entity reports 0.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LanguageBean entity) {
        // Throws on every call, so any path that asks this DAO whether an entity has a key fails.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write to existing rows.
        return true;
    }
    
}
