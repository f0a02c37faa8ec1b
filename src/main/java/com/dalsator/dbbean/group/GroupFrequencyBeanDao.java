/*
 * Maps GroupFrequencyBean to the GROUP_FREQUENCY_BEAN table through greenDAO's AbstractDao, with
 * group_id as the Long key in the _id column and sendtime and item_number as NOT NULL integer
 * columns. bindValues copies the three longs into statement indexes 1 to 3, readEntity reads them
 * back from cursor offsets 0 to 2, and readKey takes offset 0. Because no field is nullable or
 * converted, every column is always bound.
 */
package com.dalsator.dbbean.group;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupFrequencyBeanDao extends AbstractDao<GroupFrequencyBean, Long> {

    public static final String TABLENAME = "GROUP_FREQUENCY_BEAN";

    /**
     * Properties of entity GroupFrequencyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Group_id carries the primary key flag, so queries on Group_id go to the _id column.
         */
        public final static Property Group_id = new Property(0, long.class, "group_id", true, "_id");
        public final static Property Sendtime = new Property(1, long.class, "sendtime", false, "SENDTIME");
        public final static Property Item_number = new Property(2, long.class, "item_number", false, "ITEM_NUMBER");
    }


    public GroupFrequencyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupFrequencyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false and the table already present, SQLite raises an error instead of
        // leaving the table in place.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_FREQUENCY_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: group_id
                "\"SENDTIME\" INTEGER NOT NULL ," + // 1: sendtime
                "\"ITEM_NUMBER\" INTEGER NOT NULL );"); // 2: item_number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_FREQUENCY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupFrequencyBean entity) {
        // Every index is rebound below, so no earlier entity's value can carry over; clearing
        // keeps this overload in line with the others.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGroup_id());
        stmt.bindLong(2, entity.getSendtime());
        stmt.bindLong(3, entity.getItem_number());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupFrequencyBean entity) {
        // Makes the same three bindings as the DatabaseStatement overload, so the two must stay
        // identical.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGroup_id());
        stmt.bindLong(2, entity.getSendtime());
        stmt.bindLong(3, entity.getItem_number());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column, so the offset is used unchanged.
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public GroupFrequencyBean readEntity(Cursor cursor, int offset) {
        GroupFrequencyBean entity = new GroupFrequencyBean( //
            cursor.getLong(offset + 0), // group_id
            cursor.getLong(offset + 1), // sendtime
            cursor.getLong(offset + 2) // item_number
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupFrequencyBean entity, int offset) {
        entity.setGroup_id(cursor.getLong(offset + 0));
        entity.setSendtime(cursor.getLong(offset + 1));
        entity.setItem_number(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupFrequencyBean entity, long rowId) {
        // rowId equals the _id value for an INTEGER PRIMARY KEY, so group_id is left with the same
        // value after insert.
        entity.setGroup_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupFrequencyBean entity) {
        if(entity != null) {
            return entity.getGroup_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GroupFrequencyBean entity) {
        // Throws for every entity, since the primitive group_id is never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
