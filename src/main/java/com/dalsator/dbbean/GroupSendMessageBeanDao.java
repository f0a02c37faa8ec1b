/*
 * Stores GroupSendMessageBean rows in the GROUP_SEND_MESSAGE_BEAN table for greenDAO, with an
 * autoincrementing _id key. The message object and the recipient list are not stored as separate
 * columns. bindValues runs them through the converter instances held in this DAO to get JSON
 * strings, and readEntity runs the stored strings back through the same converters. After an
 * insert, greenDAO passes the new row id to updateKeyAfterInsert, which writes it into the entity
 * so later updates and deletes find the row.
 */
package com.dalsator.dbbean;

import java.util.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_SEND_MESSAGE_BEAN".
*/
public class GroupSendMessageBeanDao extends AbstractDao<GroupSendMessageBean, Long> {

    public static final String TABLENAME = "GROUP_SEND_MESSAGE_BEAN";

    /**
     * Properties of entity GroupSendMessageBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, long.class, "createTime", false, "CREATE_TIME");
        /**
         * Declared as String because the column holds the converter's JSON text, not a
         * MessageBean. Queries on this property compare against that text.
         */
        public final static Property MessageBean = new Property(2, String.class, "messageBean", false, "MESSAGE_BEAN");
        public final static Property UserInfo = new Property(3, String.class, "userInfo", false, "USER_INFO");
    }

    /**
     * The converters have no fields, so one instance per DAO serves every row.
     */
    private final GroupSendMessageBean.MessageBeanConverter messageBeanConverter = new GroupSendMessageBean.MessageBeanConverter();
    private final GroupSendMessageBean.UserInfoListConverter userInfoConverter = new GroupSendMessageBean.UserInfoListConverter();

    public GroupSendMessageBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupSendMessageBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows, so _id values only
        // grow.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_SEND_MESSAGE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: createTime
                "\"MESSAGE_BEAN\" TEXT," + // 2: messageBean
                "\"USER_INFO\" TEXT);"); // 3: userInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_SEND_MESSAGE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupSendMessageBean entity) {
        stmt.clearBindings();
 
        // A null id is left unbound, so the slot stays NULL after clearBindings and SQLite assigns
        // the next id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
 
        // A null message or recipient list is left unbound and reads back as null. A non-null
        // empty list is stored as its JSON array text and comes back as an empty list.
        MessageBean messageBean = entity.getMessageBean();
        if (messageBean != null) {
            stmt.bindString(3, messageBeanConverter.convertToDatabaseValue(messageBean));
        }
 
        List<UserInfoBean> userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(4, userInfoConverter.convertToDatabaseValue(userInfo));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupSendMessageBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCreateTime());
 
        MessageBean messageBean = entity.getMessageBean();
        if (messageBean != null) {
            stmt.bindString(3, messageBeanConverter.convertToDatabaseValue(messageBean));
        }
 
        List<UserInfoBean> userInfo = entity.getUserInfo();
        if (userInfo != null) {
            stmt.bindString(4, userInfoConverter.convertToDatabaseValue(userInfo));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public GroupSendMessageBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus 0 to 3. The isNull checks keep NULL cells away from the
        // converters, so a row saved with no message yields a null messageBean instead of a parse
        // call.
        GroupSendMessageBean entity = new GroupSendMessageBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : messageBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)), // messageBean
            cursor.isNull(offset + 3) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 3)) // userInfo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupSendMessageBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.getLong(offset + 1));
        entity.setMessageBean(cursor.isNull(offset + 2) ? null : messageBeanConverter.convertToEntityProperty(cursor.getString(offset + 2)));
        entity.setUserInfo(cursor.isNull(offset + 3) ? null : userInfoConverter.convertToEntityProperty(cursor.getString(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(GroupSendMessageBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, the SQLite rowId is the _id value. For example, rowId
        // 7 becomes id 7 on the entity.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(GroupSendMessageBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GroupSendMessageBean entity) {
        // A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
