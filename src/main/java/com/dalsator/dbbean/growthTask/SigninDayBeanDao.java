/*
 * Maps SigninDayBean to the SIGNIN_DAY_BEAN SQLite table through greenDAO's AbstractDao, keyed by
 * Void because the table has no primary-key column. createTable and dropTable build DDL strings.
 * The two bindValues overloads write an entity into a prepared statement in column order, and the
 * two readEntity overloads read a cursor row back starting at a given offset. The Property
 * indexes, the DDL column order, the bind positions (index plus one) and the cursor offsets must
 * all agree; changing one without the others puts values into the wrong columns.
 */
package com.dalsator.dbbean.growthTask;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SIGNIN_DAY_BEAN".
*/
public class SigninDayBeanDao extends AbstractDao<SigninDayBean, Void> {

    public static final String TABLENAME = "SIGNIN_DAY_BEAN";

    /**
     * Properties of entity SigninDayBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 match the DDL order and the cursor offsets. The false argument marks
         * none of these properties as the primary key.
         */
        public final static Property Day = new Property(0, long.class, "day", false, "DAY");
        public final static Property Sign_in_status = new Property(1, int.class, "sign_in_status", false, "SIGN_IN_STATUS");
        public final static Property Reward_point = new Property(2, int.class, "reward_point", false, "REWARD_POINT");
        public final static Property Reward_preview_url = new Property(3, String.class, "reward_preview_url", false, "REWARD_PREVIEW_URL");
        public final static Property Desc = new Property(4, String.class, "desc", false, "DESC");
    }


    public SigninDayBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SigninDayBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) runs CREATE TABLE IF NOT EXISTS "SIGNIN_DAY_BEAN" (...).
        // With false the clause is omitted, so SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SIGNIN_DAY_BEAN\" (" + //
                "\"DAY\" INTEGER NOT NULL ," + // 0: day
                "\"SIGN_IN_STATUS\" INTEGER NOT NULL ," + // 1: sign_in_status
                "\"REWARD_POINT\" INTEGER NOT NULL ," + // 2: reward_point
                "\"REWARD_PREVIEW_URL\" TEXT," + // 3: reward_preview_url
                "\"DESC\" TEXT);"); // 4: desc
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this builds DROP TABLE IF EXISTS "SIGNIN_DAY_BEAN". With false,
        // dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SIGNIN_DAY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SigninDayBean entity) {
        // The statement may be reused across entities, and null strings below are simply not
        // bound. Clearing first makes those slots NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // Statement parameters are 1-based, so Property ordinal 0 (Day) binds at position 1 and
        // ordinal 4 (Desc) binds at 5.
        stmt.bindLong(1, entity.getDay());
        stmt.bindLong(2, entity.getSign_in_status());
        stmt.bindLong(3, entity.getReward_point());
 
        String reward_preview_url = entity.getReward_preview_url();
        // A null URL is skipped, so its parameter stays NULL after clearBindings. This matches the
        // nullable TEXT column.
        if (reward_preview_url != null) {
            stmt.bindString(4, reward_preview_url);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SigninDayBean entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both overloads
        // must be changed together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getDay());
        stmt.bindLong(2, entity.getSign_in_status());
        stmt.bindLong(3, entity.getReward_point());
 
        String reward_preview_url = entity.getReward_preview_url();
        if (reward_preview_url != null) {
            stmt.bindString(4, reward_preview_url);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(5, desc);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is nothing to read as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public SigninDayBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order: day, status, points, URL, desc. The NOT NULL
        // numeric columns are read directly, while the TEXT columns turn SQL NULL into Java null
        // through isNull.
        SigninDayBean entity = new SigninDayBean( //
            cursor.getLong(offset + 0), // day
            cursor.getInt(offset + 1), // sign_in_status
            cursor.getInt(offset + 2), // reward_point
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // reward_preview_url
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // desc
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SigninDayBean entity, int offset) {
        // Refills an existing instance from the same offsets as the constructor form, so the two
        // readEntity overloads must stay in step.
        entity.setDay(cursor.getLong(offset + 0));
        entity.setSign_in_status(cursor.getInt(offset + 1));
        entity.setReward_point(cursor.getInt(offset + 2));
        entity.setReward_preview_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(SigninDayBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(SigninDayBean entity) {
        // With no key column there is no key value to return for an entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SigninDayBean entity) {
        // Reports that no entity carries a key, which is consistent with getKey and readKey
        // returning null.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
