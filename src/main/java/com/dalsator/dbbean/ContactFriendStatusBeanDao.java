/*
 * Maps ContactFriendStatusBean to the CONTACT_FRIEND_STATUS_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by the mobile_id text. Writes go through bindValues, which fills statement
 * parameters 1 to 4 in column order. Reads go through readEntity, which takes columns offset+0 to
 * offset+3 from a cursor. The caller supplies the key rather than SQLite, so an insert leaves the
 * entity unchanged and hasKey only checks mobile_id for null. The Properties indices, the CREATE
 * TABLE column order, the bind positions and the cursor offsets must stay aligned, so changing one
 * means changing all four.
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
 * DAO for table "CONTACT_FRIEND_STATUS_BEAN".
*/
public class ContactFriendStatusBeanDao extends AbstractDao<ContactFriendStatusBean, String> {

    public static final String TABLENAME = "CONTACT_FRIEND_STATUS_BEAN";

    /**
     * Properties of entity ContactFriendStatusBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals 0 to 3 must match the column order in createTable and the cursor offsets in
         * readEntity. The true flag marks MOBILE_ID as the primary key.
         */
        public final static Property Mobile_id = new Property(0, String.class, "mobile_id", true, "MOBILE_ID");
        public final static Property Status = new Property(1, long.class, "status", false, "STATUS");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Phone_name = new Property(3, String.class, "phone_name", false, "PHONE_NAME");
    }


    public ContactFriendStatusBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ContactFriendStatusBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACT_FRIEND_STATUS_BEAN\" (" + //
                "\"MOBILE_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: mobile_id
                "\"STATUS\" INTEGER NOT NULL ," + // 1: status
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: user_id
                "\"PHONE_NAME\" TEXT);"); // 3: phone_name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACT_FRIEND_STATUS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactFriendStatusBean entity) {
        // Clearing comes first because statements are reused. A null mobile_id or phone_name is
        // skipped below, so without this step the previous entity's value would stay bound in that
        // slot.
        stmt.clearBindings();
 
        String mobile_id = entity.getMobile_id();
        if (mobile_id != null) {
            stmt.bindString(1, mobile_id);
        }
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getUser_id());
 
        String phone_name = entity.getPhone_name();
        if (phone_name != null) {
            stmt.bindString(4, phone_name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactFriendStatusBean entity) {
        stmt.clearBindings();
 
        String mobile_id = entity.getMobile_id();
        if (mobile_id != null) {
            stmt.bindString(1, mobile_id);
        }
        stmt.bindLong(2, entity.getStatus());
        stmt.bindLong(3, entity.getUser_id());
 
        String phone_name = entity.getPhone_name();
        if (phone_name != null) {
            stmt.bindString(4, phone_name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ContactFriendStatusBean readEntity(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor. For example, with offset
        // 3, status is read from column 4 and phone_name from column 6.
        ContactFriendStatusBean entity = new ContactFriendStatusBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // mobile_id
            cursor.getLong(offset + 1), // status
            cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // phone_name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactFriendStatusBean entity, int offset) {
        entity.setMobile_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStatus(cursor.getLong(offset + 1));
        entity.setUser_id(cursor.getLong(offset + 2));
        entity.setPhone_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ContactFriendStatusBean entity, long rowId) {
        // The key is the phone number the caller provided, so the SQLite rowId is ignored and the
        // entity is not changed after insert.
        return entity.getMobile_id();
    }
    
    @Override
    public String getKey(ContactFriendStatusBean entity) {
        if(entity != null) {
            return entity.getMobile_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactFriendStatusBean entity) {
        return entity.getMobile_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
