/*
 * Maps SendWishRedPacketContentBean objects to rows of the SEND_WISH_RED_PACKET_CONTENT_BEAN table
 * for greenDAO. Each row holds a nullable status and two non-null timestamps, always in the column
 * order given by the ordinals in Properties. The table has no primary key, so the key type is
 * Void, key lookups return null, and hasKey reports false. The row id SQLite assigns on insert is
 * dropped, so a stored row cannot be matched back to its entity through this DAO's key methods.
 */
package com.dalsator.dbbean.bill;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEND_WISH_RED_PACKET_CONTENT_BEAN".
*/
public class SendWishRedPacketContentBeanDao extends AbstractDao<SendWishRedPacketContentBean, Void> {

    /**
     * Table name used by this DAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "SEND_WISH_RED_PACKET_CONTENT_BEAN";

    /**
     * Properties of entity SendWishRedPacketContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 becomes bind slot 1 and cursor position offset + 0, and the timestamps follow
         * at ordinals 1 and 2; none of them is a primary key.
         */
        public final static Property Status = new Property(0, String.class, "status", false, "STATUS");
        public final static Property Apply_timestamp = new Property(1, long.class, "apply_timestamp", false, "APPLY_TIMESTAMP");
        public final static Property Finish_timestamp = new Property(2, long.class, "finish_timestamp", false, "FINISH_TIMESTAMP");
    }


    public SendWishRedPacketContentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SendWishRedPacketContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS
        // "SEND_WISH_RED_PACKET_CONTENT_BEAN" (...), which does nothing when the table already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_WISH_RED_PACKET_CONTENT_BEAN\" (" + //
                "\"STATUS\" TEXT," + // 0: status
                "\"APPLY_TIMESTAMP\" INTEGER NOT NULL ," + // 1: apply_timestamp
                "\"FINISH_TIMESTAMP\" INTEGER NOT NULL );"); // 2: finish_timestamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_WISH_RED_PACKET_CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendWishRedPacketContentBean entity) {
        // Clearing first keeps a null status from inheriting text bound for an earlier entity, so
        // it is stored as NULL.
        stmt.clearBindings();
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(1, status);
        }
        // Timestamps are primitives and are always bound, which satisfies the NOT NULL columns; an
        // unset timestamp is stored as 0.
        stmt.bindLong(2, entity.getApply_timestamp());
        stmt.bindLong(3, entity.getFinish_timestamp());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendWishRedPacketContentBean entity) {
        // Same bindings as the DatabaseStatement version above; both must change together.
        stmt.clearBindings();
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(1, status);
        }
        stmt.bindLong(2, entity.getApply_timestamp());
        stmt.bindLong(3, entity.getFinish_timestamp());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so null is returned without reading the cursor.
        return null;
    }    

    @Override
    public SendWishRedPacketContentBean readEntity(Cursor cursor, int offset) {
        // status is null when its column is NULL, and the timestamps are read directly because
        // their columns cannot be NULL.
        SendWishRedPacketContentBean entity = new SendWishRedPacketContentBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // status
            cursor.getLong(offset + 1), // apply_timestamp
            cursor.getLong(offset + 2) // finish_timestamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendWishRedPacketContentBean entity, int offset) {
        // Refills an existing entity in place with the same reads as the constructor path.
        entity.setStatus(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setApply_timestamp(cursor.getLong(offset + 1));
        entity.setFinish_timestamp(cursor.getLong(offset + 2));
     }
    
    /**
     * The insert's row id has no field to go into and is ignored.
     */
    @Override
    protected final Void updateKeyAfterInsert(SendWishRedPacketContentBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SendWishRedPacketContentBean entity) {
        // Returns null for every entity, because the entity has no key field.
        return null;
    }

    @Override
    public boolean hasKey(SendWishRedPacketContentBean entity) {
        // Always false, because no entity carries a key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
