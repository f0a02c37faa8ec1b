/*
 * Maps FriendCircleBean to a two-column SQLite table keyed by its text id, using greenDAO's
 * AbstractDao. createTable and dropTable build the DDL. bindValues writes an entity into a
 * prepared statement in column order, and readKey and readEntity read rows back from a cursor
 * starting at a column offset. The key methods let the base class track which row each entity
 * belongs to. Column positions 0 and 1 in Properties, the DDL, bind indexes 1 and 2, and cursor
 * offsets +0 and +1 must all stay in step.
 */
package com.dalsator.dbbean.QueryFriend;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND_CIRCLE_BEAN".
*/
public class FriendCircleBeanDao extends AbstractDao<FriendCircleBean, String> {

    public static final String TABLENAME = "FRIEND_CIRCLE_BEAN";

    /**
     * Properties of entity FriendCircleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's cursor position relative to the read offset.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Publish_time = new Property(1, long.class, "publish_time", false, "PUBLISH_TIME");
    }


    public FriendCircleBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FriendCircleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // again on an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_CIRCLE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"PUBLISH_TIME\" INTEGER NOT NULL );"); // 1: publish_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_CIRCLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendCircleBean entity) {
        // clearBindings resets every parameter to NULL. A null id is then skipped rather than left
        // holding the id bound for a previous entity on a reused statement.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // publish_time is a primitive, so it is always bound; this matches its NOT NULL column.
        stmt.bindLong(2, entity.getPublish_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendCircleBean entity) {
        // This overload does the same binding for an Android SQLiteStatement as the one above does
        // for the greenDAO DatabaseStatement. Both must be changed together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getPublish_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Returns null when the ID column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public FriendCircleBean readEntity(Cursor cursor, int offset) {
        // The offset lets an entity start partway along a cursor row. For example, offset 4 reads
        // id from column 4 and publish_time from column 5.
        FriendCircleBean entity = new FriendCircleBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getLong(offset + 1) // publish_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendCircleBean entity, int offset) {
        // Refreshes an existing instance in place, using the same column order as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPublish_time(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final String updateKeyAfterInsert(FriendCircleBean entity, long rowId) {
        // The key is text, not the SQLite rowid, so rowId is ignored and the entity's own id is
        // returned unchanged. The id therefore has to be set before the insert.
        return entity.getId();
    }
    
    @Override
    public String getKey(FriendCircleBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FriendCircleBean entity) {
        // Returns false while id is null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to refresh existing instances through the
        // three-argument readEntity.
        return true;
    }
    
}
