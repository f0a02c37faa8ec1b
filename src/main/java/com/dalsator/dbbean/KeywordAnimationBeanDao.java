/*
 * Maps KeywordAnimationBean to the KEYWORD_ANIMATION_BEAN table, keyed by _id. The entity's id is
 * a primitive long, so every bind writes it. An insert therefore stores whatever id the object
 * holds, including 0 on a fresh object, instead of letting SQLite choose. The three text fields
 * are bound only when non-null and read back as null from NULL cells, while sort is a required
 * integer. updateKeyAfterInsert copies the row id back into the entity, and for an INTEGER PRIMARY
 * KEY that equals the bound id.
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
 * DAO for table "KEYWORD_ANIMATION_BEAN".
*/
public class KeywordAnimationBeanDao extends AbstractDao<KeywordAnimationBean, Long> {

    public static final String TABLENAME = "KEYWORD_ANIMATION_BEAN";

    /**
     * Properties of entity KeywordAnimationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * long.class, not Long.class, tells greenDAO that the key can never be null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Keyword = new Property(1, String.class, "keyword", false, "KEYWORD");
        public final static Property Preview_gif = new Property(2, String.class, "preview_gif", false, "PREVIEW_GIF");
        public final static Property Svg = new Property(3, String.class, "svg", false, "SVG");
        public final static Property Sort = new Property(4, int.class, "sort", false, "SORT");
    }


    public KeywordAnimationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public KeywordAnimationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike the group-send table, _id here has no AUTOINCREMENT and is NOT NULL, so every id
        // comes from the entity being saved.
        db.execSQL("CREATE TABLE " + constraint + "\"KEYWORD_ANIMATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"KEYWORD\" TEXT," + // 1: keyword
                "\"PREVIEW_GIF\" TEXT," + // 2: preview_gif
                "\"SVG\" TEXT," + // 3: svg
                "\"SORT\" INTEGER NOT NULL );"); // 4: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEYWORD_ANIMATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeywordAnimationBean entity) {
        stmt.clearBindings();
        // The id is always bound. Two objects with the same id therefore collide on the primary
        // key unless they are written with insertOrReplace.
        stmt.bindLong(1, entity.getId());
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        String preview_gif = entity.getPreview_gif();
        if (preview_gif != null) {
            stmt.bindString(3, preview_gif);
        }
 
        String svg = entity.getSvg();
        if (svg != null) {
            stmt.bindString(4, svg);
        }
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeywordAnimationBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String keyword = entity.getKeyword();
        if (keyword != null) {
            stmt.bindString(2, keyword);
        }
 
        String preview_gif = entity.getPreview_gif();
        if (preview_gif != null) {
            stmt.bindString(3, preview_gif);
        }
 
        String svg = entity.getSvg();
        if (svg != null) {
            stmt.bindString(4, svg);
        }
        stmt.bindLong(5, entity.getSort());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // _id is NOT NULL, so the long is read directly without an isNull check and then boxed.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public KeywordAnimationBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+4 in the order of the Properties indices. For example,
        // with offset 0, sort comes from column 4.
        KeywordAnimationBean entity = new KeywordAnimationBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // keyword
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // preview_gif
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // svg
            cursor.getInt(offset + 4) // sort
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, KeywordAnimationBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPreview_gif(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSvg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(KeywordAnimationBean entity, long rowId) {
        // For this table, rowId equals the bound _id, so this writes back the value the entity
        // already had.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KeywordAnimationBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(KeywordAnimationBean entity) {
        // The key is a primitive long that is always set, so this throws
        // UnsupportedOperationException instead of answering. Code paths that call hasKey cannot
        // be used with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
