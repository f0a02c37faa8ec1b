/*
 * Maps SpendContentBean objects to the SPEND_CONTENT_BEAN table for greenDAO, storing each of its
 * two parts as a string in its own nullable TEXT column. withdrawConverter and red_packetConverter
 * translate between those objects and strings on every bind and read, and an SQL NULL maps back to
 * a null part. The table has no primary key, so the key type is Void, key lookups yield null, and
 * insert row ids are dropped.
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
 * DAO for table "SPEND_CONTENT_BEAN".
*/
public class SpendContentBeanDao extends AbstractDao<SpendContentBean, Void> {

    public static final String TABLENAME = "SPEND_CONTENT_BEAN";

    /**
     * Properties of entity SpendContentBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Both properties are typed String because the columns hold converted text, not the
         * objects themselves.
         */
        public final static Property Withdraw = new Property(0, String.class, "withdraw", false, "WITHDRAW");
        public final static Property Red_packet = new Property(1, String.class, "red_packet", false, "RED_PACKET");
    }

    /**
     * Each converter is created once per DAO and reused for every row.
     */
    private final WithdrawContent_Converter withdrawConverter = new WithdrawContent_Converter();
    private final SendWishRedPacketContent_Converter red_packetConverter = new SendWishRedPacketContent_Converter();

    public SpendContentBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SpendContentBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Both columns allow NULL, so an entity with neither part set is stored as a row of two
        // NULLs.
        db.execSQL("CREATE TABLE " + constraint + "\"SPEND_CONTENT_BEAN\" (" + //
                "\"WITHDRAW\" TEXT," + // 0: withdraw
                "\"RED_PACKET\" TEXT);"); // 1: red_packet
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPEND_CONTENT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SpendContentBean entity) {
        // Clearing first keeps a null part from reusing text bound for an earlier entity, so it is
        // stored as NULL.
        stmt.clearBindings();
 
        WithdrawContentBean withdraw = entity.getWithdraw();
        if (withdraw != null) {
            // Only a non-null withdraw is converted, so the converter never receives null here.
            stmt.bindString(1, withdrawConverter.convertToDatabaseValue(withdraw));
        }
 
        SendWishRedPacketContentBean red_packet = entity.getRed_packet();
        if (red_packet != null) {
            // red_packet is turned into JSON text by SendWishRedPacketContent_Converter before it
            // is bound to slot 2.
            stmt.bindString(2, red_packetConverter.convertToDatabaseValue(red_packet));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SpendContentBean entity) {
        // Mirror of the DatabaseStatement binding above; change both together.
        stmt.clearBindings();
 
        WithdrawContentBean withdraw = entity.getWithdraw();
        if (withdraw != null) {
            stmt.bindString(1, withdrawConverter.convertToDatabaseValue(withdraw));
        }
 
        SendWishRedPacketContentBean red_packet = entity.getRed_packet();
        if (red_packet != null) {
            stmt.bindString(2, red_packetConverter.convertToDatabaseValue(red_packet));
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so no key is read.
        return null;
    }    

    @Override
    public SpendContentBean readEntity(Cursor cursor, int offset) {
        // Each part is converted only when its column is not NULL, so an empty column gives a null
        // field and no converter call.
        SpendContentBean entity = new SpendContentBean( //
            cursor.isNull(offset + 0) ? null : withdrawConverter.convertToEntityProperty(cursor.getString(offset + 0)), // withdraw
            cursor.isNull(offset + 1) ? null : red_packetConverter.convertToEntityProperty(cursor.getString(offset + 1)) // red_packet
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SpendContentBean entity, int offset) {
        // Refills an existing entity in place, using the same column positions as the constructor
        // path.
        entity.setWithdraw(cursor.isNull(offset + 0) ? null : withdrawConverter.convertToEntityProperty(cursor.getString(offset + 0)));
        entity.setRed_packet(cursor.isNull(offset + 1) ? null : red_packetConverter.convertToEntityProperty(cursor.getString(offset + 1)));
     }
    
    /**
     * The insert's row id is ignored, because the entity has no field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(SpendContentBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SpendContentBean entity) {
        // Returns null for every entity, because no field serves as a key.
        return null;
    }

    @Override
    public boolean hasKey(SpendContentBean entity) {
        // Always false, since entities here never carry a key.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Update operations are allowed for this entity type.
        return true;
    }
    
}
