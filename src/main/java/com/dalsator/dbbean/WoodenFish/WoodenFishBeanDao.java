/*
 * Maps WoodenFishBean to the WOODEN_FISH_BEAN table through greenDAO's AbstractDao. createTable
 * defines thirteen columns, both bindValues overloads copy a bean into a statement, and both
 * readEntity methods copy a cursor row back. All of them go by the same position: the Properties
 * ordinal, the CREATE TABLE order and the cursor offset agree, and the statement index is that
 * position plus one. user_id is the key; it is stored in _id and always bound, so a row's key is
 * whatever user id the caller set. Adding or moving a field means changing every one of these
 * places together.
 */
package com.dalsator.dbbean.WoodenFish;

import com.dalsator.dbbean.DaoSession;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WOODEN_FISH_BEAN".
*/
public class WoodenFishBeanDao extends AbstractDao<WoodenFishBean, Long> {

    /**
     * The same name is repeated as a literal inside createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "WOODEN_FISH_BEAN";

    /**
     * Properties of entity WoodenFishBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The property user_id maps to column _id. The true flag makes it the primary key, which
         * getKey and updateKeyAfterInsert read and write.
         */
        public final static Property User_id = new Property(0, long.class, "user_id", true, "_id");
        public final static Property Fist_content = new Property(1, String.class, "fist_content", false, "FIST_CONTENT");
        public final static Property Blessing_info = new Property(2, String.class, "blessing_info", false, "BLESSING_INFO");
        public final static Property Media_mode = new Property(3, int.class, "media_mode", false, "MEDIA_MODE");
        public final static Property Wooden_fish_mode = new Property(4, int.class, "wooden_fish_mode", false, "WOODEN_FISH_MODE");
        public final static Property Vibration_mode = new Property(5, int.class, "vibration_mode", false, "VIBRATION_MODE");
        public final static Property Background_path = new Property(6, String.class, "background_path", false, "BACKGROUND_PATH");
        public final static Property Knock_mode = new Property(7, int.class, "knock_mode", false, "KNOCK_MODE");
        public final static Property Specified_mode = new Property(8, int.class, "specified_mode", false, "SPECIFIED_MODE");
        public final static Property Specified_time = new Property(9, long.class, "specified_time", false, "SPECIFIED_TIME");
        public final static Property Specified_count = new Property(10, long.class, "specified_count", false, "SPECIFIED_COUNT");
        /**
         * Declared as float.class to match the bean, although the column is REAL and the value is
         * bound as a double.
         */
        public final static Property Knock_time = new Property(11, float.class, "knock_time", false, "KNOCK_TIME");
        public final static Property Knock_random = new Property(12, int.class, "knock_random", false, "KNOCK_RANDOM");
    }


    public WoodenFishBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WoodenFishBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // This prefix is added only when ifNotExists is true, so the call can run on every open
        // without failing on an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the three TEXT columns may hold NULL. Every numeric column is NOT NULL, which the
        // primitive bean fields always satisfy.
        db.execSQL("CREATE TABLE " + constraint + "\"WOODEN_FISH_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"FIST_CONTENT\" TEXT," + // 1: fist_content
                "\"BLESSING_INFO\" TEXT," + // 2: blessing_info
                "\"MEDIA_MODE\" INTEGER NOT NULL ," + // 3: media_mode
                "\"WOODEN_FISH_MODE\" INTEGER NOT NULL ," + // 4: wooden_fish_mode
                "\"VIBRATION_MODE\" INTEGER NOT NULL ," + // 5: vibration_mode
                "\"BACKGROUND_PATH\" TEXT," + // 6: background_path
                "\"KNOCK_MODE\" INTEGER NOT NULL ," + // 7: knock_mode
                "\"SPECIFIED_MODE\" INTEGER NOT NULL ," + // 8: specified_mode
                "\"SPECIFIED_TIME\" INTEGER NOT NULL ," + // 9: specified_time
                "\"SPECIFIED_COUNT\" INTEGER NOT NULL ," + // 10: specified_count
                "\"KNOCK_TIME\" REAL NOT NULL ," + // 11: knock_time
                "\"KNOCK_RANDOM\" INTEGER NOT NULL );"); // 12: knock_random
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WOODEN_FISH_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WoodenFishBean entity) {
        // Clearing first turns any skipped null string into SQL NULL rather than a value left from
        // an earlier use of the statement.
        stmt.clearBindings();
        // user_id is primitive and always bound, so SQLite is never left to choose the row key.
        stmt.bindLong(1, entity.getUser_id());
 
        String fist_content = entity.getFist_content();
        if (fist_content != null) {
            stmt.bindString(2, fist_content);
        }
 
        String blessing_info = entity.getBlessing_info();
        if (blessing_info != null) {
            stmt.bindString(3, blessing_info);
        }
        // Int fields are widened to long for binding; index 4 is ordinal 3, media_mode.
        stmt.bindLong(4, entity.getMedia_mode());
        stmt.bindLong(5, entity.getWooden_fish_mode());
        stmt.bindLong(6, entity.getVibration_mode());
 
        String background_path = entity.getBackground_path();
        if (background_path != null) {
            stmt.bindString(7, background_path);
        }
        stmt.bindLong(8, entity.getKnock_mode());
        stmt.bindLong(9, entity.getSpecified_mode());
        stmt.bindLong(10, entity.getSpecified_time());
        stmt.bindLong(11, entity.getSpecified_count());
        // knock_time is widened from float to double here; for example, 0.5f binds as 0.5.
        stmt.bindDouble(12, entity.getKnock_time());
        // Ordinal 12 becomes index 13, the thirteenth and last column.
        stmt.bindLong(13, entity.getKnock_random());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WoodenFishBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
 
        String fist_content = entity.getFist_content();
        if (fist_content != null) {
            stmt.bindString(2, fist_content);
        }
 
        String blessing_info = entity.getBlessing_info();
        if (blessing_info != null) {
            stmt.bindString(3, blessing_info);
        }
        stmt.bindLong(4, entity.getMedia_mode());
        stmt.bindLong(5, entity.getWooden_fish_mode());
        stmt.bindLong(6, entity.getVibration_mode());
 
        String background_path = entity.getBackground_path();
        if (background_path != null) {
            stmt.bindString(7, background_path);
        }
        stmt.bindLong(8, entity.getKnock_mode());
        stmt.bindLong(9, entity.getSpecified_mode());
        stmt.bindLong(10, entity.getSpecified_time());
        stmt.bindLong(11, entity.getSpecified_count());
        stmt.bindDouble(12, entity.getKnock_time());
        stmt.bindLong(13, entity.getKnock_random());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key is the first of them.
        // There is no null check because _id is NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WoodenFishBean readEntity(Cursor cursor, int offset) {
        // Only fist_content, blessing_info and background_path are checked with isNull. The NOT
        // NULL numeric columns are read directly; for example, knock_time comes from offset + 11
        // via getFloat.
        WoodenFishBean entity = new WoodenFishBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fist_content
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // blessing_info
            cursor.getInt(offset + 3), // media_mode
            cursor.getInt(offset + 4), // wooden_fish_mode
            cursor.getInt(offset + 5), // vibration_mode
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // background_path
            cursor.getInt(offset + 7), // knock_mode
            cursor.getInt(offset + 8), // specified_mode
            cursor.getLong(offset + 9), // specified_time
            cursor.getLong(offset + 10), // specified_count
            cursor.getFloat(offset + 11), // knock_time
            cursor.getInt(offset + 12) // knock_random
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WoodenFishBean entity, int offset) {
        // Overwrites every field of an existing bean, including its key, with the row at offset.
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setFist_content(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBlessing_info(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMedia_mode(cursor.getInt(offset + 3));
        entity.setWooden_fish_mode(cursor.getInt(offset + 4));
        entity.setVibration_mode(cursor.getInt(offset + 5));
        entity.setBackground_path(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setKnock_mode(cursor.getInt(offset + 7));
        entity.setSpecified_mode(cursor.getInt(offset + 8));
        entity.setSpecified_time(cursor.getLong(offset + 9));
        entity.setSpecified_count(cursor.getLong(offset + 10));
        entity.setKnock_time(cursor.getFloat(offset + 11));
        entity.setKnock_random(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WoodenFishBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and therefore SQLite's rowid. Because user_id was bound,
        // rowId equals it and this assignment leaves the value unchanged.
        entity.setUser_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WoodenFishBean entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WoodenFishBean entity) {
        // A primitive key can never be null, and every call throws instead of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that stored beans of this type may be updated.
        return true;
    }
    
}
