/*
 * Maps BurnUser to the BURN_USER table for greenDAO. It creates and drops the table, binds the
 * four fields into statements by position, and rebuilds entities from cursor rows starting at a
 * given column offset. The key is an autoincrement row id. It stays unbound while the entity's id
 * is null, so SQLite generates it, and it is copied back to the entity after insert.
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
 * DAO for table "BURN_USER".
*/
public class BurnUserDao extends AbstractDao<BurnUser, Long> {

    public static final String TABLENAME = "BURN_USER";

    /**
     * Properties of entity BurnUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Indexes 0 to 3 match the cursor offsets in readEntity and, plus one, the bind slots in
         * bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property GroupId = new Property(2, long.class, "groupId", false, "GROUP_ID");
        public final static Property IsBurn = new Property(3, boolean.class, "isBurn", false, "IS_BURN");
    }


    public BurnUserDao(DaoConfig config) {
        super(config);
    }
    
    public BurnUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BURN_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: groupId
                "\"IS_BURN\" INTEGER NOT NULL );"); // 3: isBurn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BURN_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BurnUser entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so the insert gets a new id from SQLite; because of the
        // clearBindings call above, no earlier id carries over.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGroupId());
        // SQLite has no boolean type, so isBurn is stored as 1 or 0.
        stmt.bindLong(4, entity.getIsBurn() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BurnUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getGroupId());
        stmt.bindLong(4, entity.getIsBurn() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is null-checked here, unlike the NOT NULL columns, which are read without a
        // check.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BurnUser readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus the property index, so the same code works when these
        // columns follow others in a joined row; any nonzero IS_BURN reads as true.
        BurnUser entity = new BurnUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // userId
            cursor.getLong(offset + 2), // groupId
            cursor.getShort(offset + 3) != 0 // isBurn
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BurnUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setGroupId(cursor.getLong(offset + 2));
        entity.setIsBurn(cursor.getShort(offset + 3) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BurnUser entity, long rowId) {
        // Copies the new row id into the entity, so a later update or delete of the same object
        // finds its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BurnUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BurnUser entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
