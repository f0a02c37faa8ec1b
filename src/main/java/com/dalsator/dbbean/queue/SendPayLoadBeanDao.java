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
 * DAO for table "SEND_PAY_LOAD_BEAN".
*/
public class SendPayLoadBeanDao extends AbstractDao<SendPayLoadBean, Long> {

    public static final String TABLENAME = "SEND_PAY_LOAD_BEAN";

    /**
     * Properties of entity SendPayLoadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sequence = new Property(1, int.class, "sequence", false, "SEQUENCE");
        public final static Property CommandId = new Property(2, int.class, "commandId", false, "COMMAND_ID");
        public final static Property PayLoadByte = new Property(3, byte[].class, "payLoadByte", false, "PAY_LOAD_BYTE");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
        public final static Property Type = new Property(5, int.class, "type", false, "TYPE");
    }


    public SendPayLoadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SendPayLoadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_PAY_LOAD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SEQUENCE\" INTEGER NOT NULL ," + // 1: sequence
                "\"COMMAND_ID\" INTEGER NOT NULL ," + // 2: commandId
                "\"PAY_LOAD_BYTE\" BLOB," + // 3: payLoadByte
                "\"TIME\" INTEGER NOT NULL ," + // 4: time
                "\"TYPE\" INTEGER NOT NULL );"); // 5: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_PAY_LOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendPayLoadBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSequence());
        stmt.bindLong(3, entity.getCommandId());
 
        byte[] payLoadByte = entity.getPayLoadByte();
        if (payLoadByte != null) {
            stmt.bindBlob(4, payLoadByte);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendPayLoadBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSequence());
        stmt.bindLong(3, entity.getCommandId());
 
        byte[] payLoadByte = entity.getPayLoadByte();
        if (payLoadByte != null) {
            stmt.bindBlob(4, payLoadByte);
        }
        stmt.bindLong(5, entity.getTime());
        stmt.bindLong(6, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SendPayLoadBean readEntity(Cursor cursor, int offset) {
        SendPayLoadBean entity = new SendPayLoadBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // sequence
            cursor.getInt(offset + 2), // commandId
            cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3), // payLoadByte
            cursor.getLong(offset + 4), // time
            cursor.getInt(offset + 5) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SendPayLoadBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSequence(cursor.getInt(offset + 1));
        entity.setCommandId(cursor.getInt(offset + 2));
        entity.setPayLoadByte(cursor.isNull(offset + 3) ? null : cursor.getBlob(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
        entity.setType(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SendPayLoadBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SendPayLoadBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendPayLoadBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
