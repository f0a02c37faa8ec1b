/*
 * Maps EmojiCategoryInfoBean to the two-column EMOJI_CATEGORY_INFO_BEAN table for greenDAO, keyed
 * by id in the _id column. bindValues fills statements and readEntity rebuilds beans, both in the
 * column order set by createTable and the Properties ordinals. After an insert, the new row id is
 * written back into the bean.
 */
package com.dalsator.dbbean.emoji;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMOJI_CATEGORY_INFO_BEAN".
*/
public class EmojiCategoryInfoBeanDao extends AbstractDao<EmojiCategoryInfoBean, Long> {

    public static final String TABLENAME = "EMOJI_CATEGORY_INFO_BEAN";

    /**
     * Properties of entity EmojiCategoryInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public EmojiCategoryInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EmojiCategoryInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which makes it the SQLite rowid, and NAME may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_CATEGORY_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_CATEGORY_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiCategoryInfoBean entity) {
        stmt.clearBindings();
        // The primitive id is always bound, so a bean built with the no-argument constructor
        // writes id 0.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        // A null name is left unbound after clearBindings and is stored as NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiCategoryInfoBean entity) {
        // Must stay identical to the DatabaseStatement overload.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

    @Override
    public EmojiCategoryInfoBean readEntity(Cursor cursor, int offset) {
        // With offset 0, id is column 0 and name is column 1, and a NULL name becomes null rather
        // than a string.
        EmojiCategoryInfoBean entity = new EmojiCategoryInfoBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmojiCategoryInfoBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmojiCategoryInfoBean entity, long rowId) {
        // rowId equals the _id just stored, because _id is the rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmojiCategoryInfoBean entity) {
        // Returns the boxed id, which may be 0, and returns null only for a null bean.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmojiCategoryInfoBean entity) {
        // Always throws UnsupportedOperationException, whatever bean is passed.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
