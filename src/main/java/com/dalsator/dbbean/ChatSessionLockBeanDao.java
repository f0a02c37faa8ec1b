/*
 * Maps ChatSessionLockBean to the two-column table CHAT_SESSION_LOCK_BEAN. Each row is keyed by
 * chat_id and stores a boolean status as 0 or 1. The key is a primitive long, so the caller
 * supplies it on every insert, and it can never be null. As a result, readKey does not check for
 * NULL, and hasKey is not supported. The Properties positions 0 and 1 match createTable, the bind
 * parameters 1 and 2, and the cursor columns offset+0 and offset+1.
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
 * DAO for table "CHAT_SESSION_LOCK_BEAN".
*/
public class ChatSessionLockBeanDao extends AbstractDao<ChatSessionLockBean, Long> {

    public static final String TABLENAME = "CHAT_SESSION_LOCK_BEAN";

    /**
     * Properties of entity ChatSessionLockBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * chat_id is stored in the column "_id" as the primary key. A primitive long means an
         * entity that was never set has the id 0.
         */
        public final static Property Chat_id = new Property(0, long.class, "chat_id", true, "_id");
        public final static Property Chat_status = new Property(1, boolean.class, "chat_status", false, "CHAT_STATUS");
    }


    public ChatSessionLockBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChatSessionLockBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Unlike CHAT_BEAN, the key has no AUTOINCREMENT and is NOT NULL. The bound chat_id
        // becomes the key, and inserting a chat_id that already exists breaks the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_SESSION_LOCK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: chat_id
                "\"CHAT_STATUS\" INTEGER NOT NULL );"); // 1: chat_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_SESSION_LOCK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatSessionLockBean entity) {
        stmt.clearBindings();
        // The key is bound every time, because a primitive value cannot be absent.
        stmt.bindLong(1, entity.getChat_id());
        stmt.bindLong(2, entity.getChat_status() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatSessionLockBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getChat_id());
        stmt.bindLong(2, entity.getChat_status() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The column is NOT NULL, so there is no isNull check, unlike the nullable key in
        // ChatBeanDao.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatSessionLockBean readEntity(Cursor cursor, int offset) {
        ChatSessionLockBean entity = new ChatSessionLockBean( //
            cursor.getLong(offset + 0), // chat_id
            cursor.getShort(offset + 1) != 0 // chat_status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatSessionLockBean entity, int offset) {
        entity.setChat_id(cursor.getLong(offset + 0));
        entity.setChat_status(cursor.getShort(offset + 1) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatSessionLockBean entity, long rowId) {
        // Since _id is an INTEGER PRIMARY KEY, the rowId equals the chat_id that was bound.
        // Setting it again leaves the value unchanged.
        entity.setChat_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatSessionLockBean entity) {
        if(entity != null) {
            return entity.getChat_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatSessionLockBean entity) {
        // Always throws. A primitive key cannot tell an entity that is not yet stored apart from
        // one that is, so callers must not use this method for this type.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
