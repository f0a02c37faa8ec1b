/*
 * Maps GrowthTaskBean objects to rows of the GROWTH_TASK_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by task_id stored in the "_id" column. One fourteen-column order is shared by
 * the Properties ordinals, createTable, the 1-based parameter indexes of both bindValues overloads
 * and the cursor offsets of both readEntity methods, so a column change must be made in all of
 * them at once. Data is written through bindValues, read back through readKey and readEntity, and
 * updateKeyAfterInsert puts the new row id into task_id after an insert.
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
 * DAO for table "GROWTH_TASK_BEAN".
*/
public class GrowthTaskBeanDao extends AbstractDao<GrowthTaskBean, Long> {

    /**
     * Must match the table name written out in createTable and dropTable.
     */
    public static final String TABLENAME = "GROWTH_TASK_BEAN";

    /**
     * Properties of entity GrowthTaskBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * task_id is the primary key (ordinal 0, pk flag true) but its column is "_id", so raw SQL
         * must use that name.
         */
        public final static Property Task_id = new Property(0, long.class, "task_id", true, "_id");
        public final static Property Sort_id = new Property(1, long.class, "sort_id", false, "SORT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Reward_point = new Property(4, int.class, "reward_point", false, "REWARD_POINT");
        public final static Property Reward_point_icon = new Property(5, String.class, "reward_point_icon", false, "REWARD_POINT_ICON");
        public final static Property Experience = new Property(6, int.class, "experience", false, "EXPERIENCE");
        public final static Property Experience_icon = new Property(7, String.class, "experience_icon", false, "EXPERIENCE_ICON");
        public final static Property Android_uri = new Property(8, String.class, "android_uri", false, "ANDROID_URI");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Type = new Property(10, String.class, "type", false, "TYPE");
        public final static Property Task_type = new Property(11, String.class, "task_type", false, "TASK_TYPE");
        public final static Property Complete_count = new Property(12, int.class, "complete_count", false, "COMPLETE_COUNT");
        public final static Property Count = new Property(13, int.class, "count", false, "COUNT");
    }


    public GrowthTaskBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GrowthTaskBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the CREATE statement does nothing when the table already exists
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, so SQLite uses it as the row id; the TEXT columns
        // accept NULL and every numeric column is NOT NULL, matching the null checks in bindValues
        // and readEntity. No index is created, so only the key is unique.
        db.execSQL("CREATE TABLE " + constraint + "\"GROWTH_TASK_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: task_id
                "\"SORT_ID\" INTEGER NOT NULL ," + // 1: sort_id
                "\"NAME\" TEXT," + // 2: name
                "\"ICON\" TEXT," + // 3: icon
                "\"REWARD_POINT\" INTEGER NOT NULL ," + // 4: reward_point
                "\"REWARD_POINT_ICON\" TEXT," + // 5: reward_point_icon
                "\"EXPERIENCE\" INTEGER NOT NULL ," + // 6: experience
                "\"EXPERIENCE_ICON\" TEXT," + // 7: experience_icon
                "\"ANDROID_URI\" TEXT," + // 8: android_uri
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"TYPE\" TEXT," + // 10: type
                "\"TASK_TYPE\" TEXT," + // 11: task_type
                "\"COMPLETE_COUNT\" INTEGER NOT NULL ," + // 12: complete_count
                "\"COUNT\" INTEGER NOT NULL );"); // 13: count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROWTH_TASK_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GrowthTaskBean entity) {
        // String fields that are null are skipped, not bound, so clearing first makes those slots
        // NULL instead of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
        // Indexes are 1-based: the column with ordinal n binds at n+1. task_id is a primitive and
        // is always bound, so the row's key is whatever the entity holds.
        stmt.bindLong(1, entity.getTask_id());
        stmt.bindLong(2, entity.getSort_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindLong(5, entity.getReward_point());
 
        String reward_point_icon = entity.getReward_point_icon();
        if (reward_point_icon != null) {
            stmt.bindString(6, reward_point_icon);
        }
        stmt.bindLong(7, entity.getExperience());
 
        String experience_icon = entity.getExperience_icon();
        if (experience_icon != null) {
            stmt.bindString(8, experience_icon);
        }
 
        String android_uri = entity.getAndroid_uri();
        if (android_uri != null) {
            stmt.bindString(9, android_uri);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String task_type = entity.getTask_type();
        if (task_type != null) {
            stmt.bindString(12, task_type);
        }
        stmt.bindLong(13, entity.getComplete_count());
        // int fields are widened to long for binding.
        stmt.bindLong(14, entity.getCount());
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; both bodies must keep
     * the same order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GrowthTaskBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getTask_id());
        stmt.bindLong(2, entity.getSort_id());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(4, icon);
        }
        stmt.bindLong(5, entity.getReward_point());
 
        String reward_point_icon = entity.getReward_point_icon();
        if (reward_point_icon != null) {
            stmt.bindString(6, reward_point_icon);
        }
        stmt.bindLong(7, entity.getExperience());
 
        String experience_icon = entity.getExperience_icon();
        if (experience_icon != null) {
            stmt.bindString(8, experience_icon);
        }
 
        String android_uri = entity.getAndroid_uri();
        if (android_uri != null) {
            stmt.bindString(9, android_uri);
        }
        stmt.bindLong(10, entity.getStatus());
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(11, type);
        }
 
        String task_type = entity.getTask_type();
        if (task_type != null) {
            stmt.bindString(12, task_type);
        }
        stmt.bindLong(13, entity.getComplete_count());
        stmt.bindLong(14, entity.getCount());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset, not at column 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GrowthTaskBean readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start, so joined rows can be
        // read; with offset 3, name comes from column 5 and count from column 16. Text columns go
        // through isNull so NULL becomes null, while NOT NULL numeric columns are read directly.
        GrowthTaskBean entity = new GrowthTaskBean( //
            cursor.getLong(offset + 0), // task_id
            cursor.getLong(offset + 1), // sort_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // icon
            cursor.getInt(offset + 4), // reward_point
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // reward_point_icon
            cursor.getInt(offset + 6), // experience
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // experience_icon
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // android_uri
            cursor.getInt(offset + 9), // status
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // task_type
            cursor.getInt(offset + 12), // complete_count
            cursor.getInt(offset + 13) // count
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GrowthTaskBean entity, int offset) {
        // Overwrites every field of an existing instance, task_id included, from the same column
        // layout as the constructor-based readEntity.
        entity.setTask_id(cursor.getLong(offset + 0));
        entity.setSort_id(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReward_point(cursor.getInt(offset + 4));
        entity.setReward_point_icon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExperience(cursor.getInt(offset + 6));
        entity.setExperience_icon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAndroid_uri(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTask_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setComplete_count(cursor.getInt(offset + 12));
        entity.setCount(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GrowthTaskBean entity, long rowId) {
        // Because "_id" is the INTEGER PRIMARY KEY, SQLite's row id equals the key, so it is both
        // stored and returned.
        entity.setTask_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GrowthTaskBean entity) {
        // For a non-null entity the primitive task_id is boxed, so an unsaved task reports 0
        // rather than null.
        if(entity != null) {
            return entity.getTask_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GrowthTaskBean entity) {
        // Throws UnsupportedOperationException for every entity, whatever its task_id.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into entity instances, such as setting task_id
        // after an insert.
        return true;
    }
    
}
