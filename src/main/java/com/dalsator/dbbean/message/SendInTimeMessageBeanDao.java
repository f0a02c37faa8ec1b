/*
 * Maps SendInTimeMessageBean to the SEND_IN_TIME_MESSAGE_BEAN table for greenDAO. Properties,
 * createTable, bindValues and the readEntity methods all use the same column order, id, toUserId,
 * toGroupId, time and text, so statement index i+1 and cursor offset+i refer to the same field.
 * The id column autoincrements: an entity with a null id is inserted with _id left unbound, and
 * updateKeyAfterInsert copies the new row id back into it.
 */
package com.dalsator.dbbean.message;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEND_IN_TIME_MESSAGE_BEAN".
*/
public class SendInTimeMessageBeanDao extends AbstractDao<SendInTimeMessageBean, Long> {

    public static final String TABLENAME = "SEND_IN_TIME_MESSAGE_BEAN";

    /**
     * Properties of entity SendInTimeMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal; it must agree with the CREATE TABLE order and
         * the cursor offsets below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ToUserId = new Property(1, long.class, "toUserId", false, "TO_USER_ID");
        public final static Property ToGroupId = new Property(2, long.class, "toGroupId", false, "TO_GROUP_ID");
        public final static Property Time = new Property(3, long.class, "time", false, "TIME");
        public final static Property Text = new Property(4, String.class, "text", false, "TEXT");
    }


    public SendInTimeMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SendInTimeMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_IN_TIME_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TO_USER_ID\" INTEGER NOT NULL ," + // 1: toUserId
                "\"TO_GROUP_ID\" INTEGER NOT NULL ," + // 2: toGroupId
                "\"TIME\" INTEGER NOT NULL ," + // 3: time
                "\"TEXT\" TEXT);"); // 4: text
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_IN_TIME_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendInTimeMessageBean entity) {
        // Bindings are cleared first so that a null id or text binds NULL instead of keeping a
        // value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL and replaces with a
        // new autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getToUserId());
        stmt.bindLong(3, entity.getToGroupId());
        stmt.bindLong(4, entity.getTime());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendInTimeMessageBean entity) {
        // Same binding as the DatabaseStatement overload; the two must stay in step with each
        // other and with the column order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getToUserId());
        stmt.bindLong(3, entity.getToGroupId());
        stmt.bindLong(4, entity.getTime());
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(5, text);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at offset + 0, the first column of this entity within the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SendInTimeMessageBean readEntity(Cursor cursor, int offset) {
        // offset lets a row start past column 0; with offset 3, id is read from column 3 and text
        // from column 7.
        SendInTimeMessageBean entity = new SendInTimeMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // toUserId
            cursor.getLong(offset + 2), // toGroupId
            cursor.getLong(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // text
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendInTimeMessageBean entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructing form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setToUserId(cursor.getLong(offset + 1));
        entity.setToGroupId(cursor.getLong(offset + 2));
        entity.setTime(cursor.getLong(offset + 3));
        entity.setText(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SendInTimeMessageBean entity, long rowId) {
        // Copies SQLite's new row id into the entity, so after an insert its id is no longer null.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendInTimeMessageBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendInTimeMessageBean entity) {
        // An entity counts as keyed only once its id is set; a new draft with a null id reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
