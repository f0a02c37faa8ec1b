/*
 * Maps FavoriteLocationBean onto the FAVORITE_LOCATION_BEAN SQLite table through greenDAO.
 * createTable and dropTable manage the schema, the bindValues pair writes the eight fields into a
 * prepared statement, and the readEntity pair reads them back from a cursor. Every field has one
 * position shared by its Properties ordinal, its CREATE TABLE order, its bind index minus one and
 * its cursor offset, and these must stay equal. The Void key leaves rows without a primary key, so
 * each key method returns null or false.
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
 * DAO for table "FAVORITE_LOCATION_BEAN".
*/
public class FavoriteLocationBeanDao extends AbstractDao<FavoriteLocationBean, Void> {

    public static final String TABLENAME = "FAVORITE_LOCATION_BEAN";

    /**
     * Properties of entity FavoriteLocationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are the ordinal, Java type, property name, primary-key flag (false for all)
         * and column name; here Server_time is ordinal 3, not 4 as in the link table.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", false, "USER_ID");
        public final static Property To_id = new Property(1, long.class, "to_id", false, "TO_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Server_time = new Property(3, long.class, "server_time", false, "SERVER_TIME");
        public final static Property Latitude = new Property(4, String.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, String.class, "longitude", false, "LONGITUDE");
        public final static Property Address = new Property(6, String.class, "address", false, "ADDRESS");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
    }


    public FavoriteLocationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteLocationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true ifNotExists adds IF NOT EXISTS, so an existing table is left alone instead of
        // raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set only on USER_ID, TO_ID and SERVER_TIME, the long-backed columns; the
        // String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_LOCATION_BEAN\" (" + //
                "\"USER_ID\" INTEGER NOT NULL ," + // 0: user_id
                "\"TO_ID\" INTEGER NOT NULL ," + // 1: to_id
                "\"TITLE\" TEXT," + // 2: title
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 3: server_time
                "\"LATITUDE\" TEXT," + // 4: latitude
                "\"LONGITUDE\" TEXT," + // 5: longitude
                "\"ADDRESS\" TEXT," + // 6: address
                "\"URL\" TEXT);"); // 7: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_LOCATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteLocationBean entity) {
        // Clearing first leaves every slot NULL, so a skipped null string below binds NULL instead
        // of the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getTo_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        // SERVER_TIME sits at ordinal 3, right after title, so it binds at index 4.
        stmt.bindLong(4, entity.getServer_time());
 
        // A null latitude is not bound, so slot 5 stays NULL after clearBindings.
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(5, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
    }

    /**
     * Binds exactly as the DatabaseStatement overload, for Android's statement class; a column
     * change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteLocationBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getTo_id());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        stmt.bindLong(4, entity.getServer_time());
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(5, latitude);
        }
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(6, longitude);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(7, address);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(8, url);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read.
        return null;
    }    

    @Override
    public FavoriteLocationBean readEntity(Cursor cursor, int offset) {
        // With offset 0, row columns 0 to 7 feed the constructor's eight arguments in order; a
        // nonzero offset shifts them all, as when this entity's columns follow others in the row.
        FavoriteLocationBean entity = new FavoriteLocationBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getLong(offset + 1), // to_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
            cursor.getLong(offset + 3), // server_time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // latitude
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // longitude
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // address
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // url
        );
        return entity;
    }
     
    /**
     * Overwrites an existing instance field by field; it reads the same positions as the
     * constructing form above, and the two must stay in step.
     */
    @Override
    public void readEntity(Cursor cursor, FavoriteLocationBean entity, int offset) {
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setTo_id(cursor.getLong(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setServer_time(cursor.getLong(offset + 3));
        entity.setLatitude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLongitude(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAddress(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUrl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /**
     * There is no key field to receive the new rowId, so it is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(FavoriteLocationBean entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(FavoriteLocationBean entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null.
     */
    @Override
    public boolean hasKey(FavoriteLocationBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
