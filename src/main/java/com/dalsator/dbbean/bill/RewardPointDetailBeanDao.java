/*
 * Maps RewardPointDetailBean objects to rows of the REWARD_POINT_DETAIL_BEAN table for greenDAO.
 * The table has no primary key column, so the key type is Void and every key method returns null
 * or false. Rows are written and read only by column position. source is nullable TEXT, while date
 * and value are primitives kept in NOT NULL INTEGER columns.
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
 * DAO for table "REWARD_POINT_DETAIL_BEAN".
*/
public class RewardPointDetailBeanDao extends AbstractDao<RewardPointDetailBean, Void> {

    public static final String TABLENAME = "REWARD_POINT_DETAIL_BEAN";

    /**
     * Properties of entity RewardPointDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 2 set both the bind slots (ordinal + 1) and the cursor positions (offset +
         * ordinal); none of them is marked as a primary key.
         */
        public final static Property Source = new Property(0, String.class, "source", false, "SOURCE");
        public final static Property Date = new Property(1, long.class, "date", false, "DATE");
        public final static Property Value = new Property(2, long.class, "value", false, "VALUE");
    }


    public RewardPointDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RewardPointDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, so creating the table a second time does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"REWARD_POINT_DETAIL_BEAN\" (" + //
                "\"SOURCE\" TEXT," + // 0: source
                "\"DATE\" INTEGER NOT NULL ," + // 1: date
                "\"VALUE\" INTEGER NOT NULL );"); // 2: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REWARD_POINT_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RewardPointDetailBean entity) {
        // Clearing first means a null source stays NULL instead of keeping a string bound for an
        // earlier entity on a reused statement.
        stmt.clearBindings();
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(1, source);
        }
        // date and value are primitives and are always bound, so a 0 is stored as 0 and never as
        // NULL.
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getValue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RewardPointDetailBean entity) {
        // Mirror of the DatabaseStatement binding above; change both together.
        stmt.clearBindings();
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(1, source);
        }
        stmt.bindLong(2, entity.getDate());
        stmt.bindLong(3, entity.getValue());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so no key is ever returned.
        return null;
    }    

    @Override
    public RewardPointDetailBean readEntity(Cursor cursor, int offset) {
        // Columns start at offset + 0 because no key column comes before them.
        RewardPointDetailBean entity = new RewardPointDetailBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // source
            cursor.getLong(offset + 1), // date
            cursor.getLong(offset + 2) // value
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RewardPointDetailBean entity, int offset) {
        // Updates an existing entity in place, using the same reads as the constructor path.
        entity.setSource(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDate(cursor.getLong(offset + 1));
        entity.setValue(cursor.getLong(offset + 2));
     }
    
    /**
     * The SQLite row id from an insert is discarded, since the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(RewardPointDetailBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(RewardPointDetailBean entity) {
        // Returns null for every entity, because no field acts as a key.
        return null;
    }

    @Override
    public boolean hasKey(RewardPointDetailBean entity) {
        // Always false, so no entity is reported as having a key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
