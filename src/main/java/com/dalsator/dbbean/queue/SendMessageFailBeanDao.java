/*
 * Maps SendMessageFailBean to the SEND_MESSAGE_FAIL_BEAN table for greenDAO with two columns:
 * messageId as the _id primary key, and time. The key is a primitive long supplied by the caller
 * rather than generated, so it is always bound and a second row with the same messageId conflicts
 * with the first. Statement index i+1 and cursor offset+i name the same field in every method.
 */
package com.dalsator.dbbean.queue;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEND_MESSAGE_FAIL_BEAN".
*/
public class SendMessageFailBeanDao extends AbstractDao<SendMessageFailBean, Long> {

    public static final String TABLENAME = "SEND_MESSAGE_FAIL_BEAN";

    /**
     * Properties of entity SendMessageFailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * messageId is both the entity's id and the _id column, so the message id itself
         * identifies the row.
         */
        public final static Property MessageId = new Property(0, long.class, "messageId", true, "_id");
        public final static Property Time = new Property(1, long.class, "time", false, "TIME");
    }


    public SendMessageFailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SendMessageFailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_MESSAGE_FAIL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: messageId
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_MESSAGE_FAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendMessageFailBean entity) {
        // Both values are primitives and always bound, so clearing here only drops bindings left
        // from earlier use of the statement.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendMessageFailBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMessageId());
        stmt.bindLong(2, entity.getTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Never null, because the column is NOT NULL and read as a primitive long.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SendMessageFailBean readEntity(Cursor cursor, int offset) {
        SendMessageFailBean entity = new SendMessageFailBean( //
            cursor.getLong(offset + 0), // messageId
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendMessageFailBean entity, int offset) {
        entity.setMessageId(cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SendMessageFailBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id equals _id, so this stores back the same
        // messageId that was bound.
        entity.setMessageId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendMessageFailBean entity) {
        if(entity != null) {
            return entity.getMessageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendMessageFailBean entity) {
        // Calling it throws UnsupportedOperationException whatever the entity holds; getKey is the
        // method that returns the messageId.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
