/*
 * Maps FavoriteFileBean onto the FAVORITE_FILE_BEAN SQLite table through greenDAO. createTable and
 * dropTable manage the schema, the bindValues pair writes an entity into a prepared statement, and
 * the readEntity pair rebuilds one from a cursor row. All of these depend on one column order: the
 * Properties ordinal, the CREATE TABLE position, the bind index minus one and the cursor offset
 * must agree. The key type is Void, so rows have no primary key and every key method returns null
 * or false.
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
 * DAO for table "FAVORITE_FILE_BEAN".
*/
public class FavoriteFileBeanDao extends AbstractDao<FavoriteFileBean, Void> {

    public static final String TABLENAME = "FAVORITE_FILE_BEAN";

    /**
     * Properties of entity FavoriteFileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are the ordinal, Java type, property name, primary-key flag (false for all
         * five) and column name.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", false, "USER_ID");
        public final static Property To_id = new Property(1, long.class, "to_id", false, "TO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Is_encrypted = new Property(4, boolean.class, "is_encrypted", false, "IS_ENCRYPTED");
    }


    public FavoriteFileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteFileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When true, the statement reads CREATE TABLE IF NOT EXISTS and does nothing if the table
        // is already there; when false, it fails on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_FILE_BEAN\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: user_id
                "\"TO_ID\" INTEGER NOT NULL ," + // 1: to_id
                "\"TITLE\" TEXT," + // 2: title
                "\"URL\" TEXT," + // 3: url
                "\"IS_ENCRYPTED\" INTEGER NOT NULL );"); // 4: is_encrypted
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteFileBean entity) {
        // Clearing first resets every slot to NULL, so a null title or url below stays NULL
        // instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
        // Bind indexes start at 1, so ordinal 0 binds at 1 and TITLE, ordinal 2, binds at 3.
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
        // SQLite has no boolean type, so true is stored as 1 and false as 0 in the NOT NULL
        // integer column.
        stmt.bindLong(5, entity.getIs_encrypted() ? 1L: 0L);
    }

    /**
     * Binds exactly as the DatabaseStatement overload, but for Android's own statement type; a
     * column change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteFileBean entity) {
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
        stmt.bindLong(5, entity.getIs_encrypted() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read.
        return null;
    }    

    @Override
    public FavoriteFileBean readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull first, so NULL comes back as null; offset
        // is where this entity's columns begin in the row.
        FavoriteFileBean entity = new FavoriteFileBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getLong(offset + 1), // to_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getShort(offset + 4) != 0 // is_encrypted
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteFileBean entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setTo_id(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // Any nonzero stored value reads as true.
        entity.setIs_encrypted(cursor.getShort(offset + 4) != 0);
     }
    
    @Override
    protected final Void updateKeyAfterInsert(FavoriteFileBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(FavoriteFileBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FavoriteFileBean entity) {
        // Always false, matching getKey's null: no entity of this type carries a key value.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
