/*
 * Stores WithdrawContentBean rows in the WITHDRAW_CONTENT_BEAN table and reads them back through
 * greenDAO's AbstractDao. Four places follow the same order: the Properties ordinals, the column
 * order in createTable, the 1-based bind positions and the cursor offsets. That order is status,
 * apply_timestamp, finish_timestamp, mode, so changing one place means changing all of them. The
 * key type is Void because the table has no primary key, so every key method returns null or false
 * and a row cannot be addressed by key.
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

public class WithdrawContentBeanDao extends AbstractDao<WithdrawContentBean, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "WITHDRAW_CONTENT_BEAN";

    /**
     * Properties of entity WithdrawContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal: readEntity reads column offset plus it and
         * bindValues binds at ordinal plus one, so Status is column 0 and parameter 1.
         */
        public final static Property Status = new Property(0, String.class, "status", false, "STATUS");
        public final static Property Apply_timestamp = new Property(1, long.class, "apply_timestamp", false, "APPLY_TIMESTAMP");
        public final static Property Finish_timestamp = new Property(2, long.class, "finish_timestamp", false, "FINISH_TIMESTAMP");
        public final static Property Mode = new Property(3, String.class, "mode", false, "MODE");
    }


    public WithdrawContentBeanDao(DaoConfig config) {
        super(config);
    }

    public WithdrawContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS, so a repeat call on an
        // existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The timestamps are NOT NULL because the bean holds them as primitive long, while status
        // and mode are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"WITHDRAW_CONTENT_BEAN\" (" +
                "\"STATUS\" TEXT," + // 0: status
                "\"APPLY_TIMESTAMP\" INTEGER NOT NULL ," + // 1: apply_timestamp
                "\"FINISH_TIMESTAMP\" INTEGER NOT NULL ," + // 2: finish_timestamp
                "\"MODE\" TEXT);"); // 3: mode
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WITHDRAW_CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WithdrawContentBean entity) {
        // Clearing first means a null status or mode leaves its parameter unbound, which SQLite
        // stores as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(1, status);
        }
        // Timestamps are bound unconditionally; a bean whose timestamps were never set writes 0.
        stmt.bindLong(2, entity.getApply_timestamp());
        stmt.bindLong(3, entity.getFinish_timestamp());

        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(4, mode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WithdrawContentBean entity) {
        // Same binding as above, for the android.database SQLiteStatement path.
        stmt.clearBindings();

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(1, status);
        }
        stmt.bindLong(2, entity.getApply_timestamp());
        stmt.bindLong(3, entity.getFinish_timestamp());

        String mode = entity.getMode();
        if (mode != null) {
            stmt.bindString(4, mode);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public WithdrawContentBean readEntity(Cursor cursor, int offset) {
        // Reads four columns from offset onward; with offset 0 that is columns 0 to 3, and text
        // columns holding NULL become null fields.
        WithdrawContentBean entity = new WithdrawContentBean(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // status
                cursor.getLong(offset + 1), // apply_timestamp
                cursor.getLong(offset + 2), // finish_timestamp
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // mode
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, WithdrawContentBean entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // form.
        entity.setStatus(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setApply_timestamp(cursor.getLong(offset + 1));
        entity.setFinish_timestamp(cursor.getLong(offset + 2));
        entity.setMode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * rowId is discarded because the entity has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(WithdrawContentBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(WithdrawContentBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(WithdrawContentBean entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
