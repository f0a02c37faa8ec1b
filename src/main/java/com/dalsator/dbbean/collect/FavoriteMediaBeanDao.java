/*
 * Maps FavoriteMediaBean onto the FAVORITE_MEDIA_BEAN SQLite table through greenDAO. The static
 * methods create and drop the table, the bindValues pair writes the seven fields into a prepared
 * statement, and the readEntity pair reads them back from a cursor row. A field's Properties
 * ordinal, CREATE TABLE position, bind index minus one and cursor offset must stay equal. Rows
 * have no primary key because the key type is Void.
 */
package com.dalsator.dbbean.collect;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVORITE_MEDIA_BEAN".
*/
public class FavoriteMediaBeanDao extends AbstractDao<FavoriteMediaBean, Void> {

    public static final String TABLENAME = "FAVORITE_MEDIA_BEAN";

    /**
     * Properties of entity FavoriteMediaBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property User_id = new Property(0, long.class, "user_id", false, "USER_ID");
        public final static Property To_id = new Property(1, long.class, "to_id", false, "TO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Thumb_url = new Property(4, String.class, "thumb_url", false, "THUMB_URL");
        public final static Property Type = new Property(5, String.class, "type", false, "TYPE");
        /**
         * The Java name hasOrigin becomes column HAS_ORIGIN, so raw SQL must use the column name
         * while query builders can use this constant.
         */
        public final static Property HasOrigin = new Property(6, boolean.class, "hasOrigin", false, "HAS_ORIGIN");
    }


    public FavoriteMediaBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteMediaBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so an existing table is kept instead of causing
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only USER_ID, TO_ID and HAS_ORIGIN, backed by primitives, are NOT NULL; the four TEXT
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_MEDIA_BEAN\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: user_id
                "\"TO_ID\" INTEGER NOT NULL ," + // 1: to_id
                "\"TITLE\" TEXT," + // 2: title
                "\"URL\" TEXT," + // 3: url
                "\"THUMB_URL\" TEXT," + // 4: thumb_url
                "\"TYPE\" TEXT," + // 5: type
                "\"HAS_ORIGIN\" INTEGER NOT NULL );"); // 6: hasOrigin
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_MEDIA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteMediaBean entity) {
        // Clearing first resets every slot to NULL, so a null title, url, thumb_url or type below
        // stays NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getTo_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String thumb_url = entity.getThumb_url();
        if (thumb_url != null) {
            stmt.bindString(5, thumb_url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
        // hasOrigin is the last column, stored at index 7 as 1 for true and 0 for false.
        stmt.bindLong(7, entity.getHasOrigin() ? 1L: 0L);
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's statement class; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteMediaBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getTo_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
 
        String thumb_url = entity.getThumb_url();
        if (thumb_url != null) {
            stmt.bindString(5, thumb_url);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(6, type);
        }
        stmt.bindLong(7, entity.getHasOrigin() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read.
        return null;
    }    

    @Override
    public FavoriteMediaBean readEntity(Cursor cursor, int offset) {
        // Each cursor position is offset plus the ordinal; with offset 0, type is read from column
        // 5 and hasOrigin from column 6.
        FavoriteMediaBean entity = new FavoriteMediaBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getLong(offset + 1), // to_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // thumb_url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // type
            cursor.getShort(offset + 6) != 0 // hasOrigin
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance in place; its positions must match the constructing form
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, FavoriteMediaBean entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setTo_id(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setThumb_url(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // Any nonzero HAS_ORIGIN reads as true, so a stored 2 comes back true and is saved again
        // as 1.
        entity.setHasOrigin(cursor.getShort(offset + 6) != 0);
     }
    
    /**
     * There is no key field to receive the new rowId, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(FavoriteMediaBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(FavoriteMediaBean entity) {
        return null;
    }

    /**
     * Always false, matching getKey's null: no media entity carries a key.
     */
    @Override
    public boolean hasKey(FavoriteMediaBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
