/*
 * Maps NearPeopleInfoBean objects to rows of the NEAR_PEOPLE_INFO_BEAN table for greenDAO. The
 * Properties ordinals 0 to 5 fix the column order, and three places must follow it: the DDL in
 * createTable, the 1-based parameters in both bindValues overloads, and the 0-based cursor offsets
 * in readKey and readEntity. AbstractDao calls bindValues when it inserts or updates, calls
 * updateKeyAfterInsert after an insert, and calls readKey and readEntity when it loads rows. The
 * user_id field is the primary key and is stored in the "_id" column.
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
 * DAO for table "NEAR_PEOPLE_INFO_BEAN".
*/
public class NearPeopleInfoBeanDao extends AbstractDao<NearPeopleInfoBean, Long> {

    public static final String TABLENAME = "NEAR_PEOPLE_INFO_BEAN";

    /**
     * Properties of entity NearPeopleInfoBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, so user_id lives in "_id" rather than a column named after the
         * field.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", true, "_id");
        public final static Property Dis = new Property(1, double.class, "dis", false, "DIS");
        public final static Property Gender = new Property(2, int.class, "gender", false, "GENDER");
        /**
         * Ordinals 3 to 5 are the only nullable columns; the three primitive fields are declared
         * NOT NULL in the table.
         */
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Sign = new Property(5, String.class, "sign", false, "SIGN");
    }


    public NearPeopleInfoBeanDao(DaoConfig config) {
        super(config);
    }
    
    public NearPeopleInfoBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NEAR_PEOPLE_INFO_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"DIS\" REAL NOT NULL ," + // 1: dis
                "\"GENDER\" INTEGER NOT NULL ," + // 2: gender
                "\"USERNAME\" TEXT," + // 3: username
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"SIGN\" TEXT);"); // 5: sign
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEAR_PEOPLE_INFO_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NearPeopleInfoBean entity) {
        // Clearing first matters because the statement is reused: a null string below is simply
        // left unbound, and only a cleared parameter reads as SQL NULL instead of the previous
        // entity's value.
        stmt.clearBindings();
        // Parameter indexes are 1-based, one above the Property ordinals, so user_id at ordinal 0
        // binds to parameter 1 and sign at ordinal 5 binds to parameter 6.
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindDouble(2, entity.getDis());
        stmt.bindLong(3, entity.getGender());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NearPeopleInfoBean entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindDouble(2, entity.getDis());
        stmt.bindLong(3, entity.getGender());
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(4, username);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(6, sign);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so offset alone finds it even when
        // the entity's columns start partway through a wider cursor row.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NearPeopleInfoBean readEntity(Cursor cursor, int offset) {
        // Reads six consecutive columns starting at offset; with offset 4, user_id comes from
        // column 4 and sign from column 9.
        NearPeopleInfoBean entity = new NearPeopleInfoBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getDouble(offset + 1), // dis
            cursor.getInt(offset + 2), // gender
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // username
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // sign
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NearPeopleInfoBean entity, int offset) {
        // Refills an existing bean in place instead of allocating one, using the same offsets as
        // the constructor form; the isNull checks turn SQL NULL into Java null.
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setDis(cursor.getDouble(offset + 1));
        entity.setGender(cursor.getInt(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSign(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NearPeopleInfoBean entity, long rowId) {
        // "_id" is an INTEGER PRIMARY KEY, which in SQLite is the rowid itself, so the row id from
        // the insert is the stored user_id and is copied back into the bean.
        entity.setUser_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NearPeopleInfoBean entity) {
        // A null entity yields a null key; any other bean returns its user_id boxed, including 0.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NearPeopleInfoBean entity) {
        // Throws for every argument, so nothing here can be used to test whether a bean already
        // has an id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
