/*
 * Maps FavoriteHtmlBean onto the FAVORITE_HTML_BEAN SQLite table through greenDAO. The static
 * methods create and drop the table, the bindValues pair copies the eight fields into a prepared
 * statement, and the readEntity pair copies a cursor row back. A field's Properties ordinal, its
 * position in CREATE TABLE, its bind index minus one and its cursor offset must all be equal, so a
 * column can only be added or moved in every one of these places at once. The Void key means rows
 * are stored without a primary key.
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
 * DAO for table "FAVORITE_HTML_BEAN".
*/
public class FavoriteHtmlBeanDao extends AbstractDao<FavoriteHtmlBean, Void> {

    public static final String TABLENAME = "FAVORITE_HTML_BEAN";

    /**
     * Properties of entity FavoriteHtmlBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are the ordinal, Java type, property name, primary-key flag (false throughout)
         * and column name.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", false, "USER_ID");
        public final static Property To_id = new Property(1, long.class, "to_id", false, "TO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Server_time = new Property(4, long.class, "server_time", false, "SERVER_TIME");
        public final static Property Icon_url = new Property(5, String.class, "icon_url", false, "ICON_URL");
        public final static Property Cover = new Property(6, String.class, "cover", false, "COVER");
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
    }


    public FavoriteHtmlBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteHtmlBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so repeated calls skip an existing table instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the two ids and SERVER_TIME, which back Java longs, are NOT NULL; the five TEXT
        // columns accept NULL because their String fields may be null.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_HTML_BEAN\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: user_id
                "\"TO_ID\" INTEGER NOT NULL ," + // 1: to_id
                "\"TITLE\" TEXT," + // 2: title
                "\"URL\" TEXT," + // 3: url
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 4: server_time
                "\"ICON_URL\" TEXT," + // 5: icon_url
                "\"COVER\" TEXT," + // 6: cover
                "\"DESC\" TEXT);"); // 7: desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_HTML_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteHtmlBean entity) {
        // Clearing resets every slot to NULL; without it, a null icon_url, cover or desc would
        // keep the value bound for the previous entity.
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
        // SERVER_TIME is ordinal 4, so it binds at index 5, between url and icon_url.
        stmt.bindLong(5, entity.getServer_time());
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(6, icon_url);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            // desc is the last column, ordinal 7, bound at index 8.
            stmt.bindString(8, desc);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's statement class; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteHtmlBean entity) {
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
        stmt.bindLong(5, entity.getServer_time());
 
        String icon_url = entity.getIcon_url();
        if (icon_url != null) {
            stmt.bindString(6, icon_url);
        }
 
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(7, cover);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    @Override
    public FavoriteHtmlBean readEntity(Cursor cursor, int offset) {
        // Each cursor position is offset plus the ordinal; with offset 0, desc comes from column 7
        // and server_time from column 4.
        FavoriteHtmlBean entity = new FavoriteHtmlBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getLong(offset + 1), // to_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getLong(offset + 4), // server_time
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // icon_url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cover
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // desc
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteHtmlBean entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setTo_id(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServer_time(cursor.getLong(offset + 4));
        entity.setIcon_url(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCover(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * There is no key field to receive the new rowId, so it is discarded and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(FavoriteHtmlBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(FavoriteHtmlBean entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(FavoriteHtmlBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
