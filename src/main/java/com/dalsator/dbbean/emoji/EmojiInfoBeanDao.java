/*
 * Maps EmojiInfoBean to the EMOJI_INFO_BEAN table for greenDAO, keyed by id in the _id column.
 * bindValues writes a bean into a statement and readEntity rebuilds one from a cursor row. Both
 * follow the column order of createTable and the Properties ordinals, so a column change must
 * touch all of them. After an insert, updateKeyAfterInsert stores the new row id in the bean.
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
 * DAO for table "EMOJI_INFO_BEAN".
*/
public class EmojiInfoBeanDao extends AbstractDao<EmojiInfoBean, Long> {

    public static final String TABLENAME = "EMOJI_INFO_BEAN";

    /**
     * Properties of entity EmojiInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks this as the key property, backed by the _id column.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(2, String.class, "url", false, "URL");
        public final static Property Size = new Property(3, long.class, "size", false, "SIZE");
        /**
         * Ordinal 4 is the cursor offset of the category id and bind index 5.
         */
        public final static Property Emoji_category = new Property(4, long.class, "emoji_category", false, "EMOJI_CATEGORY");
    }


    public EmojiInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public EmojiInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY and acts as the SQLite rowid. TITLE and URL allow NULL, while
        // SIZE and EMOJI_CATEGORY do not.
        db.execSQL("CREATE TABLE " + constraint + "\"EMOJI_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"URL\" TEXT," + // 2: url
                "\"SIZE\" INTEGER NOT NULL ," + // 3: size
                "\"EMOJI_CATEGORY\" INTEGER NOT NULL );"); // 4: emoji_category
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOJI_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmojiInfoBean entity) {
        stmt.clearBindings();
        // id is primitive and always bound, so an unset bean writes id 0.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        // A null title or url is skipped and stays unbound after clearBindings, which SQLite
        // stores as NULL.
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        // Size and category are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getEmoji_category());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmojiInfoBean entity) {
        // Same bindings as the DatabaseStatement overload, so keep the two in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(3, url);
        }
        stmt.bindLong(4, entity.getSize());
        stmt.bindLong(5, entity.getEmoji_category());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's part of the row.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public EmojiInfoBean readEntity(Cursor cursor, int offset) {
        // For example, with offset 3 the id comes from column 3 and the category from column 7,
        // and NULL text columns become null fields.
        EmojiInfoBean entity = new EmojiInfoBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // url
            cursor.getLong(offset + 3), // size
            cursor.getLong(offset + 4) // emoji_category
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EmojiInfoBean entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSize(cursor.getLong(offset + 3));
        entity.setEmoji_category(cursor.getLong(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(EmojiInfoBean entity, long rowId) {
        // _id is the rowid alias, so rowId is exactly the id just stored, and it is copied into
        // the bean.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EmojiInfoBean entity) {
        // Returns the boxed id, which may be 0, and returns null only when the bean is null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EmojiInfoBean entity) {
        // Always throws, so no caller may depend on this method.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
