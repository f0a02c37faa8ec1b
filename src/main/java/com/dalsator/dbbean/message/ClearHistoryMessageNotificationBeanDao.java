/*
 * Maps ClearHistoryMessageNotificationBean entities to the CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN
 * table through greenDAO. The id is a nullable Long on an AUTOINCREMENT column: an entity without
 * an id is inserted with that parameter unbound, SQLite assigns a value, and updateKeyAfterInsert
 * writes it back. The bindValues and readEntity overloads share one column order: id,
 * from_user_id, to_user_id, IntervalHour, maxCleanMsgId. A unique index over the sender and
 * receiver ids allows at most one row per ordered user pair.
 */
package com.dalsator.dbbean.message;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ClearHistoryMessageNotificationBeanDao
        extends AbstractDao<ClearHistoryMessageNotificationBean, Long>
{

    public static final String TABLENAME = "CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN";

    /**
     * Properties of entity ClearHistoryMessageNotificationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Id is the boxed Long type, so null is a valid value meaning no key has been assigned
         * yet; hasKey tests exactly that.
         */
        public final static Property Id              = new Property(0, Long.class, "id", true,
                "_id");
        public final static Property From_user_id    = new Property(1, long.class, "from_user_id",
                false, "FROM_USER_ID");
        public final static Property To_user_id      = new Property(2, long.class, "to_user_id",
                false, "TO_USER_ID");
        /**
         * IntervalHour is an int in the entity but an INTEGER column. It is bound with bindLong by
         * widening and read back with getInt.
         */
        public final static Property IntervalHour    = new Property(3, int.class, "IntervalHour",
                false, "INTERVAL_HOUR");
        public final static Property MaxCleanMsgId   = new Property(4, long.class, "maxCleanMsgId",
                false, "MAX_CLEAN_MSG_ID");
    }
    public ClearHistoryMessageNotificationBeanDao(DaoConfig config)
    {
        super(config);
    }

    public ClearHistoryMessageNotificationBeanDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The index is UNIQUE over FROM_USER_ID and TO_USER_ID together. Inserting a second row
        // with from 5 and to 9 when that pair already exists fails, while 9 to 5 is a different
        // pair and is allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_USER_ID\" INTEGER NOT NULL ," + // 1: from_user_id
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 2: to_user_id
                "\"INTERVAL_HOUR\" INTEGER NOT NULL ," + // 3: IntervalHour
                "\"MAX_CLEAN_MSG_ID\" INTEGER NOT NULL );"); // 4: maxCleanMsgId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint
                + "IDX_CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN_FROM_USER_ID_DESC_TO_USER_ID_DESC"
                + " ON \"CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN\"" + " (\"FROM_USER_ID\" DESC,"
                + "\"TO_USER_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "")
                + "\"CLEAR_HISTORY_MESSAGE_NOTIFICATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClearHistoryMessageNotificationBean entity)
    {
        stmt.clearBindings();

        // When id is null, parameter 1 stays unbound after clearBindings and is inserted as NULL.
        // SQLite then picks the next AUTOINCREMENT value, for example 7, and updateKeyAfterInsert
        // sets 7 on the entity.
        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFrom_user_id());
        stmt.bindLong(3, entity.getTo_user_id());
        stmt.bindLong(4, entity.getIntervalHour());
        stmt.bindLong(5, entity.getMaxCleanMsgId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClearHistoryMessageNotificationBean entity)
    {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null)
        {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFrom_user_id());
        stmt.bindLong(3, entity.getTo_user_id());
        stmt.bindLong(4, entity.getIntervalHour());
        stmt.bindLong(5, entity.getMaxCleanMsgId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        // A NULL _id is returned as null rather than 0, keeping the distinction that hasKey relies
        // on.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public ClearHistoryMessageNotificationBean readEntity(Cursor cursor, int offset)
    {
        ClearHistoryMessageNotificationBean entity = new ClearHistoryMessageNotificationBean( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // from_user_id
                cursor.getLong(offset + 2), // to_user_id
                cursor.getInt(offset + 3), // IntervalHour
                cursor.getLong(offset + 4) // maxCleanMsgId
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ClearHistoryMessageNotificationBean entity, int offset)
    {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFrom_user_id(cursor.getLong(offset + 1));
        entity.setTo_user_id(cursor.getLong(offset + 2));
        entity.setIntervalHour(cursor.getInt(offset + 3));
        entity.setMaxCleanMsgId(cursor.getLong(offset + 4));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ClearHistoryMessageNotificationBean entity,
                                              long rowId)
    {
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(ClearHistoryMessageNotificationBean entity)
    {
        if (entity != null)
        {
            return entity.getId();
        } else
        {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ClearHistoryMessageNotificationBean entity)
    {
        // True only once an id has been assigned, either by the caller or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

}
