/*
 * Maps SetUserBgBean to an eight-column SQLite table keyed by user_id, which is stored in the _id
 * rowid column, using greenDAO's AbstractDao. createTable and dropTable build the DDL. The two
 * bindValues overloads write an entity in column order, and readKey and both readEntity methods
 * read it back from a cursor starting at an offset. updateKeyAfterInsert, getKey and hasKey serve
 * the base class's key handling. The four leading fields are primitives bound unconditionally into
 * NOT NULL columns, while the four colour and image strings are nullable. Property ordinals, DDL
 * column order, bind indexes (ordinal plus one) and cursor offsets must stay aligned.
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
 * DAO for table "SET_USER_BG_BEAN".
*/
public class SetUserBgBeanDao extends AbstractDao<SetUserBgBean, Long> {

    public static final String TABLENAME = "SET_USER_BG_BEAN";

    /**
     * Properties of entity SetUserBgBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * user_id is a primitive long mapped to _id, so every entity carries a key. There is no
         * null state that could mean "not yet inserted".
         */
        public final static Property User_id = new Property(0, long.class, "user_id", true, "_id");
        public final static Property Chat_type = new Property(1, int.class, "chat_type", false, "CHAT_TYPE");
        public final static Property Type = new Property(2, int.class, "type", false, "TYPE");
        /**
         * doodle is a boolean in Java but an INTEGER in SQLite, stored as 1 or 0.
         */
        public final static Property Doodle = new Property(3, boolean.class, "doodle", false, "DOODLE");
        public final static Property Solid_color = new Property(4, String.class, "solid_color", false, "SOLID_COLOR");
        public final static Property Gradation_color_start = new Property(5, String.class, "gradation_color_start", false, "GRADATION_COLOR_START");
        public final static Property Gradation_color_end = new Property(6, String.class, "gradation_color_end", false, "GRADATION_COLOR_END");
        public final static Property Image_path = new Property(7, String.class, "image_path", false, "IMAGE_PATH");
    }


    public SetUserBgBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SetUserBgBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id INTEGER PRIMARY KEY aliases the rowid, so inserting user 42 creates rowid 42.
        // Inserting a user_id that already has a row conflicts with that row.
        db.execSQL("CREATE TABLE " + constraint + "\"SET_USER_BG_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: user_id
                "\"CHAT_TYPE\" INTEGER NOT NULL ," + // 1: chat_type
                "\"TYPE\" INTEGER NOT NULL ," + // 2: type
                "\"DOODLE\" INTEGER NOT NULL ," + // 3: doodle
                "\"SOLID_COLOR\" TEXT," + // 4: solid_color
                "\"GRADATION_COLOR_START\" TEXT," + // 5: gradation_color_start
                "\"GRADATION_COLOR_END\" TEXT," + // 6: gradation_color_end
                "\"IMAGE_PATH\" TEXT);"); // 7: image_path
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SET_USER_BG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SetUserBgBean entity) {
        // clearBindings resets all parameters to NULL, so the null strings skipped below are
        // written as NULL.
        stmt.clearBindings();
        // user_id is always bound, even when it is 0, because a primitive cannot be null.
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getChat_type());
        stmt.bindLong(3, entity.getType());
        // true becomes 1L and false becomes 0L. readEntity turns any nonzero value back into true.
        stmt.bindLong(4, entity.getDoodle() ? 1L: 0L);
 
        String solid_color = entity.getSolid_color();
        if (solid_color != null) {
            stmt.bindString(5, solid_color);
        }
 
        String gradation_color_start = entity.getGradation_color_start();
        if (gradation_color_start != null) {
            stmt.bindString(6, gradation_color_start);
        }
 
        String gradation_color_end = entity.getGradation_color_end();
        if (gradation_color_end != null) {
            stmt.bindString(7, gradation_color_end);
        }
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(8, image_path);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SetUserBgBean entity) {
        // Same binding as the DatabaseStatement overload above. Change both together.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUser_id());
        stmt.bindLong(2, entity.getChat_type());
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getDoodle() ? 1L: 0L);
 
        String solid_color = entity.getSolid_color();
        if (solid_color != null) {
            stmt.bindString(5, solid_color);
        }
 
        String gradation_color_start = entity.getGradation_color_start();
        if (gradation_color_start != null) {
            stmt.bindString(6, gradation_color_start);
        }
 
        String gradation_color_end = entity.getGradation_color_end();
        if (gradation_color_end != null) {
            stmt.bindString(7, gradation_color_end);
        }
 
        String image_path = entity.getImage_path();
        if (image_path != null) {
            stmt.bindString(8, image_path);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // There is no isNull check here because the key column is declared NOT NULL.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public SetUserBgBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+7 in constructor order; for example, offset 0 gives
        // user_id from column 0 and image_path from column 7. For doodle, getShort(...) != 0 turns
        // the stored 1 or 0 back into a boolean.
        SetUserBgBean entity = new SetUserBgBean( //
            cursor.getLong(offset + 0), // user_id
            cursor.getInt(offset + 1), // chat_type
            cursor.getInt(offset + 2), // type
            cursor.getShort(offset + 3) != 0, // doodle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // solid_color
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // gradation_color_start
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // gradation_color_end
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // image_path
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SetUserBgBean entity, int offset) {
        // Refreshes an existing instance field by field, in the same column order.
        entity.setUser_id(cursor.getLong(offset + 0));
        entity.setChat_type(cursor.getInt(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setDoodle(cursor.getShort(offset + 3) != 0);
        entity.setSolid_color(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGradation_color_start(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGradation_color_end(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImage_path(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SetUserBgBean entity, long rowId) {
        // Since _id is the rowid, rowId equals the user_id that was bound, so writing it back
        // keeps the entity and its row in agreement.
        entity.setUser_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SetUserBgBean entity) {
        if(entity != null) {
            // user_id is autoboxed into a Long, so any non-null entity yields a key.
            return entity.getUser_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SetUserBgBean entity) {
        // Always throws UnsupportedOperationException, so base-class paths that ask whether a key
        // is set cannot be used with this entity. Its key is a primitive that is always present.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to refresh existing instances through the
        // three-argument readEntity.
        return true;
    }
    
}
