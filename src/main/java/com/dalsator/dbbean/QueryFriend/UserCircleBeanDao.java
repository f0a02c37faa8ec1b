/*
 * Maps UserCircleBean objects to rows of the USER_CIRCLE_BEAN table for greenDAO, keyed by a text
 * ID and holding two integer columns. createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity into an insert or update statement, and readKey and the two
 * readEntity overloads turn a cursor row back into a key or an entity. One column order is shared
 * by Properties, the CREATE TABLE statement, the bind indexes (ordinal plus one) and the cursor
 * offsets, so all four must change together.
 */
package com.dalsator.dbbean.QueryFriend;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * USER_CIRCLE_BEAN 表的数据访问类
 */
public class UserCircleBeanDao extends AbstractDao<UserCircleBean, String> {

    public static final String TABLENAME = "USER_CIRCLE_BEAN";

    /**
     * Properties of entity UserCircleBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 are the column positions read at cursor offset plus ordinal, and bind
         * indexes are one higher because statement parameters start at 1.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property UserId = new Property(1, long.class, "userId", false, "USER_ID");
        public final static Property Publish_time = new Property(2, long.class, "publish_time", false, "PUBLISH_TIME");
    }

    @SuppressWarnings("unused")
    public UserCircleBeanDao(DaoConfig config) {
        super(config);
    }

    public UserCircleBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_CIRCLE_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: userId
                "\"PUBLISH_TIME\" INTEGER NOT NULL );"); // 2: publish_time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_CIRCLE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCircleBean entity) {
        // Clearing first means an entity with a null id leaves parameter 1 unbound, which SQLite
        // treats as NULL, instead of reusing the id bound for the previous entity.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getPublish_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCircleBean entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
        stmt.bindLong(3, entity.getPublish_time());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so with offset 3 the key
        // is read from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public UserCircleBean readEntity(Cursor cursor, int offset) {
        // Values are passed in constructor parameter order (id, userId, publish_time). A NULL id
        // column becomes a null id, while the NOT NULL integer columns are read directly.
        UserCircleBean entity = new UserCircleBean( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getLong(offset + 1), // userId
                cursor.getLong(offset + 2) // publish_time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, UserCircleBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setPublish_time(cursor.getLong(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(UserCircleBean entity, long rowId) {
        // The key is the entity's own string id, so the SQLite row id from the insert is not used
        // and the entity is left unchanged.
        return entity.getId();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(UserCircleBean entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCircleBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
