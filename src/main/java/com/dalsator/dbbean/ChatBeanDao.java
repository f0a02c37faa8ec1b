/*
 * Maps ChatBean objects to rows of the SQLite table CHAT_BEAN through greenDAO's AbstractDao,
 * which calls the hooks defined here when it inserts, updates, loads or deletes. The Properties
 * constants fix 19 column positions from 0 to 18. createTable declares the columns in that order,
 * bindValues fills statement parameters 1 to 19 in the same order, and both readEntity forms read
 * cursor columns offset+0 to offset+18. Any new, moved or removed column must change all four
 * places together. The key is a nullable Long id that SQLite assigns on insert and that
 * updateKeyAfterInsert then writes back into the entity.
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
 * DAO for table "CHAT_BEAN".
*/
public class ChatBeanDao extends AbstractDao<ChatBean, Long> {

    public static final String TABLENAME = "CHAT_BEAN";

    /**
     * Properties of entity ChatBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first Property argument is the column's position in the row, and the fourth marks
         * the primary key. Id is a boxed Long so that an unsaved entity can carry null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Group_id = new Property(2, long.class, "group_id", false, "GROUP_ID");
        public final static Property Chat_type = new Property(3, int.class, "chat_type", false, "CHAT_TYPE");
        /**
         * Boolean properties are stored as INTEGER 0 or 1, because SQLite has no boolean type.
         */
        public final static Property Is_top = new Property(4, boolean.class, "is_top", false, "IS_TOP");
        public final static Property Unread_count = new Property(5, long.class, "unread_count", false, "UNREAD_COUNT");
        public final static Property Secret_unread_count = new Property(6, long.class, "secret_unread_count", false, "SECRET_UNREAD_COUNT");
        public final static Property OpTime = new Property(7, long.class, "opTime", false, "OP_TIME");
        /**
         * The four String properties are the only nullable value columns, and they are the only
         * ones without NOT NULL in createTable.
         */
        public final static Property Name = new Property(8, String.class, "name", false, "NAME");
        public final static Property Avatar = new Property(9, String.class, "avatar", false, "AVATAR");
        public final static Property AvatarPath = new Property(10, String.class, "avatarPath", false, "AVATAR_PATH");
        public final static Property Text = new Property(11, String.class, "text", false, "TEXT");
        public final static Property ServerTime = new Property(12, long.class, "serverTime", false, "SERVER_TIME");
        public final static Property Role = new Property(13, int.class, "role", false, "ROLE");
        public final static Property IsDraft = new Property(14, boolean.class, "isDraft", false, "IS_DRAFT");
        public final static Property IsUnreadVoice = new Property(15, boolean.class, "isUnreadVoice", false, "IS_UNREAD_VOICE");
        public final static Property AtIsRead = new Property(16, boolean.class, "atIsRead", false, "AT_IS_READ");
        public final static Property IsOperateUnRead = new Property(17, boolean.class, "isOperateUnRead", false, "IS_OPERATE_UN_READ");
        public final static Property Chat_status = new Property(18, boolean.class, "chat_status", false, "CHAT_STATUS");
    }


    /**
     * This constructor has no session, so the DAO can be used alone with just its table
     * configuration.
     */
    public ChatBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passing the session lets AbstractDao attach loaded entities to that session.
     */
    public ChatBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, "IF NOT EXISTS " is added before the table name and before each
        // of the three index names. Calling it again on an existing schema then does nothing
        // instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are never reused after deletes. The
        // next statement adds a unique index on USER_ID, GROUP_ID and CHAT_TYPE, so a second row
        // with the same three values fails the insert with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"GROUP_ID\" INTEGER NOT NULL ," + // 2: group_id
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 3: chat_type
                "\"IS_TOP\" INTEGER NOT NULL ," + // 4: is_top
                "\"UNREAD_COUNT\" INTEGER NOT NULL ," + // 5: unread_count
                "\"SECRET_UNREAD_COUNT\" INTEGER NOT NULL ," + // 6: secret_unread_count
                "\"OP_TIME\" INTEGER NOT NULL ," + // 7: opTime
                "\"NAME\" TEXT," + // 8: name
                "\"AVATAR\" TEXT," + // 9: avatar
                "\"AVATAR_PATH\" TEXT," + // 10: avatarPath
                "\"TEXT\" TEXT," + // 11: text
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 12: serverTime
                "\"ROLE\" INTEGER NOT NULL ," + // 13: role
                "\"IS_DRAFT\" INTEGER NOT NULL ," + // 14: isDraft
                "\"IS_UNREAD_VOICE\" INTEGER NOT NULL ," + // 15: isUnreadVoice
                "\"AT_IS_READ\" INTEGER NOT NULL ," + // 16: atIsRead
                "\"IS_OPERATE_UN_READ\" INTEGER NOT NULL ," + // 17: isOperateUnRead
                "\"CHAT_STATUS\" INTEGER NOT NULL );"); // 18: chat_status
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CHAT_BEAN_USER_ID_DESC_GROUP_ID_DESC_CHAT_TYPE " +
                "ON \"CHAT_BEAN\"" +
                " (\"USER_ID\" DESC," +
                "\"GROUP_ID\" DESC," +
                "\"CHAT_TYPE\" ASC);");
        // This index, which is not unique, orders rows by user, then chat type, then OP_TIME
        // descending. It serves lookups by user that sort by OP_TIME.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHAT_BEAN_USER_ID_DESC_CHAT_TYPE_DESC_OP_TIME_DESC " +
                "ON \"CHAT_BEAN\"" +
                " (\"USER_ID\" DESC," +
                "\"CHAT_TYPE\" DESC," +
                "\"OP_TIME\" DESC);");
        // This index does the same for lookups by group.
        db.execSQL("CREATE INDEX " + constraint + "IDX_CHAT_BEAN_GROUP_ID_DESC_CHAT_TYPE_DESC_OP_TIME_DESC " +
                "ON \"CHAT_BEAN\"" +
                " (\"GROUP_ID\" DESC," +
                "\"CHAT_TYPE\" DESC," +
                "\"OP_TIME\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist throws from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatBean entity) {
        // The statement is reused for many entities. Clearing first makes any parameter skipped
        // below fall back to NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so SQLite assigns a new _id on insert. A non-null
        // id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getGroup_id());
        stmt.bindLong(4, entity.getChat_type());
        // Parameter indexes are column position plus one. For example, is_top at position 4 goes
        // to parameter 5, and true is bound as 1L.
        stmt.bindLong(5, entity.getIs_top() ? 1L: 0L);
        stmt.bindLong(6, entity.getUnread_count());
        stmt.bindLong(7, entity.getSecret_unread_count());
        stmt.bindLong(8, entity.getOpTime());
 
        // Null strings are skipped and stay NULL after clearBindings, which matches the nullable
        // TEXT columns.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String avatarPath = entity.getAvatarPath();
        if (avatarPath != null) {
            stmt.bindString(11, avatarPath);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }
        stmt.bindLong(13, entity.getServerTime());
        stmt.bindLong(14, entity.getRole());
        stmt.bindLong(15, entity.getIsDraft() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsUnreadVoice() ? 1L: 0L);
        stmt.bindLong(17, entity.getAtIsRead() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsOperateUnRead() ? 1L: 0L);
        stmt.bindLong(19, entity.getChat_status() ? 1L: 0L);
    }

    /**
     * This overload takes the Android SQLiteStatement instead of greenDAO's DatabaseStatement. Its
     * binding order must stay the same as the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getGroup_id());
        stmt.bindLong(4, entity.getChat_type());
        stmt.bindLong(5, entity.getIs_top() ? 1L: 0L);
        stmt.bindLong(6, entity.getUnread_count());
        stmt.bindLong(7, entity.getSecret_unread_count());
        stmt.bindLong(8, entity.getOpTime());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(9, name);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(10, avatar);
        }
 
        String avatarPath = entity.getAvatarPath();
        if (avatarPath != null) {
            stmt.bindString(11, avatarPath);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(12, text);
        }
        stmt.bindLong(13, entity.getServerTime());
        stmt.bindLong(14, entity.getRole());
        stmt.bindLong(15, entity.getIsDraft() ? 1L: 0L);
        stmt.bindLong(16, entity.getIsUnreadVoice() ? 1L: 0L);
        stmt.bindLong(17, entity.getAtIsRead() ? 1L: 0L);
        stmt.bindLong(18, entity.getIsOperateUnRead() ? 1L: 0L);
        stmt.bindLong(19, entity.getChat_status() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. For a plain query it is
        // 0, so the key is column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChatBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-field constructor, in column order. Booleans become
        // true when the stored short is non-zero. Only id and the four strings check for NULL. The
        // other columns are NOT NULL, so getLong or getInt can read them directly. For example,
        // with offset 3, name is read from column 11.
        ChatBean entity = new ChatBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // user_id
            cursor.getLong(offset + 2), // group_id
            cursor.getInt(offset + 3), // chat_type
            cursor.getShort(offset + 4) != 0, // is_top
            cursor.getLong(offset + 5), // unread_count
            cursor.getLong(offset + 6), // secret_unread_count
            cursor.getLong(offset + 7), // opTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // name
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // avatarPath
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // text
            cursor.getLong(offset + 12), // serverTime
            cursor.getInt(offset + 13), // role
            cursor.getShort(offset + 14) != 0, // isDraft
            cursor.getShort(offset + 15) != 0, // isUnreadVoice
            cursor.getShort(offset + 16) != 0, // atIsRead
            cursor.getShort(offset + 17) != 0, // isOperateUnRead
            cursor.getShort(offset + 18) != 0 // chat_status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChatBean entity, int offset) {
        // Overwrites every field of an existing entity instead of creating one. It uses the same
        // offsets and NULL rules as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setGroup_id(cursor.getLong(offset + 2));
        entity.setChat_type(cursor.getInt(offset + 3));
        entity.setIs_top(cursor.getShort(offset + 4) != 0);
        entity.setUnread_count(cursor.getLong(offset + 5));
        entity.setSecret_unread_count(cursor.getLong(offset + 6));
        entity.setOpTime(cursor.getLong(offset + 7));
        entity.setName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAvatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAvatarPath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setText(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setServerTime(cursor.getLong(offset + 12));
        entity.setRole(cursor.getInt(offset + 13));
        entity.setIsDraft(cursor.getShort(offset + 14) != 0);
        entity.setIsUnreadVoice(cursor.getShort(offset + 15) != 0);
        entity.setAtIsRead(cursor.getShort(offset + 16) != 0);
        entity.setIsOperateUnRead(cursor.getShort(offset + 17) != 0);
        entity.setChat_status(cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChatBean entity, long rowId) {
        // After an insert, the rowId that SQLite returns is the new _id, because an INTEGER
        // PRIMARY KEY column is the rowid. Writing it into the entity keeps its key equal to the
        // stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChatBean entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChatBean entity) {
        // Unlike getKey, this calls getId directly, so a null entity throws NullPointerException.
        // It returns false only for an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao write a row's values back into an entity object that it
        // already holds.
        return true;
    }
    
}
