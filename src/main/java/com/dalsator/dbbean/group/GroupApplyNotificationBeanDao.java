/*
 * Maps GroupApplyNotificationBean to the GROUP_APPLY_NOTIFICATION_BEAN table through greenDAO's
 * AbstractDao, with group_id as the Long key in the _id column, so the table holds at most one row
 * per group. The ArrayList of join user ids has no SQLite column type of its own. bindValues
 * passes it through a LongListConverter to a TEXT value, and the readEntity methods pass that text
 * back through the same converter. Column order, Properties ordinals, bind indexes and cursor
 * offsets all line up by position.
 */
package com.dalsator.dbbean.group;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.LongListConverter;

import java.util.ArrayList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class GroupApplyNotificationBeanDao extends AbstractDao<GroupApplyNotificationBean, Long> {

    public static final String TABLENAME = "GROUP_APPLY_NOTIFICATION_BEAN";

    /**
     * Properties of entity GroupApplyNotificationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Group_id = new Property(0, long.class, "group_id", true, "_id");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Content_number = new Property(2, long.class, "content_number", false, "CONTENT_NUMBER");
        /**
         * Join_user_id is declared as String because the column holds the converter's text form,
         * not the list itself.
         */
        public final static Property Join_user_id = new Property(3, String.class, "join_user_id", false, "JOIN_USER_ID");
    }

    /**
     * One converter per DAO instance, shared by both bindValues overloads and both readEntity
     * methods so that writes and reads use the same conversion.
     */
    private final LongListConverter join_user_idConverter = new LongListConverter();

    public GroupApplyNotificationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupApplyNotificationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_APPLY_NOTIFICATION_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: group_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"CONTENT_NUMBER\" INTEGER NOT NULL ," + // 2: content_number
                "\"JOIN_USER_ID\" TEXT);"); // 3: join_user_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_APPLY_NOTIFICATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupApplyNotificationBean entity) {
        // Without clearing, a reused statement would keep the last entity's list text at index 4
        // whenever this entity's list is null.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGroup_id());
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getContent_number());
 
        ArrayList<Long> join_user_id = entity.getJoin_user_id();
        // A null list is left unbound and stored as NULL, while an empty but non-null list is
        // still handed to the converter.
        if (join_user_id != null) {
            stmt.bindString(4, join_user_idConverter.convertToDatabaseValue(join_user_id));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupApplyNotificationBean entity) {
        // Mirrors the DatabaseStatement overload binding for binding, so the two must be kept in
        // step.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGroup_id());
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getContent_number());
 
        ArrayList<Long> join_user_id = entity.getJoin_user_id();
        if (join_user_id != null) {
            stmt.bindString(4, join_user_idConverter.convertToDatabaseValue(join_user_id));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    
    
    /** @inheritdoc */
    @Override
    public GroupApplyNotificationBean readEntity(Cursor cursor, int offset) {
        GroupApplyNotificationBean entity = new GroupApplyNotificationBean( //
            cursor.getLong(offset + 0), // group_id
            cursor.getLong(offset + 1), // user_id
            cursor.getLong(offset + 2), // content_number
            cursor.isNull(offset + 3) ? null : join_user_idConverter.convertToEntityProperty(cursor.getString(offset + 3)) // join_user_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupApplyNotificationBean entity, int offset) {
        entity.setGroup_id(cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setContent_number(cursor.getLong(offset + 2));
        entity.setJoin_user_id(cursor.isNull(offset + 3) ? null : join_user_idConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupApplyNotificationBean entity, long rowId) {
        // SQLite's rowid equals the INTEGER PRIMARY KEY value, so this stores back the group_id
        // that was bound at index 1.
        entity.setGroup_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupApplyNotificationBean entity) {
        if(entity != null) {
            return entity.getGroup_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GroupApplyNotificationBean entity) {
        // Throws for any entity; group_id is a primitive long and cannot be null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
