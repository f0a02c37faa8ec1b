/*
 * Maps GroupMemberBean objects to rows of the GROUP_MEMBER_BEAN SQLite table for greenDAO's
 * AbstractDao, keyed by the long id in the "_id" column. The Properties ordinals, the column order
 * in createTable, the 1-based parameter indexes in both bindValues overloads and the cursor
 * offsets in both readEntity methods all follow one fourteen-column order, so adding or moving a
 * column means changing all of them together. Writes go through bindValues and reads through
 * readKey and readEntity, and after an insert updateKeyAfterInsert copies the new row id back into
 * the entity.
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

/**
 * DAO for table "GROUP_MEMBER_BEAN".
*/
public class GroupMemberBeanDao extends AbstractDao<GroupMemberBean, Long> {

    /**
     * Must match the table name hard-coded in createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_MEMBER_BEAN";

    /**
     * Properties of entity GroupMemberBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the pk flag set makes id the primary key; its column is named "_id", not
         * "ID", so raw SQL must use that name.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Group_id = new Property(1, long.class, "group_id", false, "GROUP_ID");
        public final static Property User_id = new Property(2, long.class, "user_id", false, "USER_ID");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Id_type = new Property(4, int.class, "id_type", false, "ID_TYPE");
        public final static Property Status = new Property(5, int.class, "status", false, "STATUS");
        public final static Property Is_show_nickname = new Property(6, int.class, "is_show_nickname", false, "IS_SHOW_NICKNAME");
        public final static Property Background_url = new Property(7, String.class, "background_url", false, "BACKGROUND_URL");
        public final static Property Msg_not_disturb = new Property(8, int.class, "msg_not_disturb", false, "MSG_NOT_DISTURB");
        public final static Property Qrcode = new Property(9, String.class, "qrcode", false, "QRCODE");
        /**
         * Declared boolean, but bindValues stores it in an INTEGER column as 1 or 0.
         */
        public final static Property Exited = new Property(10, boolean.class, "exited", false, "EXITED");
        public final static Property Turn_time = new Property(11, String.class, "turn_time", false, "TURN_TIME");
        public final static Property User_info = new Property(12, String.class, "user_info", false, "USER_INFO");
        public final static Property Forbidde_end_time = new Property(13, long.class, "forbidde_end_time", false, "FORBIDDE_END_TIME");
    }


    public GroupMemberBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix is reused for the index statement, so with ifNotExists true neither
        // statement fails when the table and index already exist.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is an INTEGER PRIMARY KEY, which SQLite treats as the row id; TEXT columns accept
        // NULL while every numeric column is NOT NULL, matching the null checks in bindValues and
        // readEntity. The unique index created next allows one row per (USER_ID, GROUP_ID) pair,
        // so a plain insert of a second row for user 5 in group 9 fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 1: group_id
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: user_id
                "\"NICKNAME\" TEXT," + // 3: nickname
                "\"ID_TYPE\" INTEGER NOT NULL ," + // 4: id_type
                "\"STATUS\" INTEGER NOT NULL ," + // 5: status
                "\"IS_SHOW_NICKNAME\" INTEGER NOT NULL ," + // 6: is_show_nickname
                "\"BACKGROUND_URL\" TEXT," + // 7: background_url
                "\"MSG_NOT_DISTURB\" INTEGER NOT NULL ," + // 8: msg_not_disturb
                "\"QRCODE\" TEXT," + // 9: qrcode
                "\"EXITED\" INTEGER NOT NULL ," + // 10: exited
                "\"TURN_TIME\" TEXT," + // 11: turn_time
                "\"USER_INFO\" TEXT," + // 12: user_info
                "\"FORBIDDE_END_TIME\" INTEGER NOT NULL );"); // 13: forbidde_end_time
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_MEMBER_BEAN_USER_ID_DESC_GROUP_ID_DESC" +
                " ON \"GROUP_MEMBER_BEAN\"" +
                " (\"USER_ID\" DESC,\"GROUP_ID\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named because SQLite drops a table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMemberBean entity) {
        // Null strings are skipped rather than bound, so without clearing first a reused statement
        // would keep the previous entity's text in that slot instead of NULL.
        stmt.clearBindings();
        // Parameter indexes are 1-based, so the column with ordinal n binds at n+1; id is a
        // primitive and is always bound, so the row gets whatever id the entity holds.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroup_id());
        stmt.bindLong(3, entity.getUser_id());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getId_type());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getIs_show_nickname());
 
        String background_url = entity.getBackground_url();
        if (background_url != null) {
            stmt.bindString(8, background_url);
        }
        stmt.bindLong(9, entity.getMsg_not_disturb());
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(10, qrcode);
        }
        // readEntity turns any nonzero stored value back into true.
        stmt.bindLong(11, entity.getExited() ? 1L: 0L);
 
        String turn_time = entity.getTurn_time();
        if (turn_time != null) {
            stmt.bindString(12, turn_time);
        }
 
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(13, user_info);
        }
        stmt.bindLong(14, entity.getForbidde_end_time());
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; both bodies
     * must keep the same order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMemberBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getGroup_id());
        stmt.bindLong(3, entity.getUser_id());
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getId_type());
        stmt.bindLong(6, entity.getStatus());
        stmt.bindLong(7, entity.getIs_show_nickname());
 
        String background_url = entity.getBackground_url();
        if (background_url != null) {
            stmt.bindString(8, background_url);
        }
        stmt.bindLong(9, entity.getMsg_not_disturb());
 
        String qrcode = entity.getQrcode();
        if (qrcode != null) {
            stmt.bindString(10, qrcode);
        }
        stmt.bindLong(11, entity.getExited() ? 1L: 0L);
 
        String turn_time = entity.getTurn_time();
        if (turn_time != null) {
            stmt.bindString(12, turn_time);
        }
 
        String user_info = entity.getUser_info();
        if (user_info != null) {
            stmt.bindString(13, user_info);
        }
        stmt.bindLong(14, entity.getForbidde_end_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, so it is read at offset, not at column 0.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GroupMemberBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so it can read joined rows;
        // with offset 3, nickname comes from column 6 and exited from column 13. Text columns go
        // through isNull so NULL becomes null, while NOT NULL numeric columns are read directly.
        GroupMemberBean entity = new GroupMemberBean( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // group_id
            cursor.getLong(offset + 2), // user_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.getInt(offset + 4), // id_type
            cursor.getInt(offset + 5), // status
            cursor.getInt(offset + 6), // is_show_nickname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // background_url
            cursor.getInt(offset + 8), // msg_not_disturb
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // qrcode
            cursor.getShort(offset + 10) != 0, // exited
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // turn_time
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // user_info
            cursor.getLong(offset + 13) // forbidde_end_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMemberBean entity, int offset) {
        // Refills an existing instance from the same column layout, overwriting every field
        // including id.
        entity.setId(cursor.getLong(offset + 0));
        entity.setGroup_id(cursor.getLong(offset + 1));
        entity.setUser_id(cursor.getLong(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setId_type(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setIs_show_nickname(cursor.getInt(offset + 6));
        entity.setBackground_url(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMsg_not_disturb(cursor.getInt(offset + 8));
        entity.setQrcode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExited(cursor.getShort(offset + 10) != 0);
        entity.setTurn_time(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUser_info(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setForbidde_end_time(cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(GroupMemberBean entity, long rowId) {
        // Since "_id" is the INTEGER PRIMARY KEY, SQLite's row id and the key are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(GroupMemberBean entity) {
        // For a non-null entity the primitive id is boxed, so an unsaved entity reports 0, never
        // null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GroupMemberBean entity) {
        // Throws UnsupportedOperationException for every entity, with or without an id set.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class write into entity instances, such as setting the key
        // after an insert.
        return true;
    }
    
}
