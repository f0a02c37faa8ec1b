/*
 * Maps WhiteNoiseSoundBean to the WHITE_NOISE_SOUND_BEAN table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, the bindValues overloads write a bean's six fields
 * into a statement, and the readEntity methods rebuild a bean from a cursor row. Column position
 * is the shared contract: the Properties ordinal, the CREATE TABLE order and the cursor offset are
 * the same number, and the statement index is that number plus one. The id is a caller-supplied
 * long stored in _id, and updateKeyAfterInsert writes the SQLite row id back into it.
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
 * DAO for table "WHITE_NOISE_SOUND_BEAN".
*/
public class WhiteNoiseSoundBeanDao extends AbstractDao<WhiteNoiseSoundBean, Long> {

    /**
     * This must equal the table name that createTable and dropTable quote as literals, because
     * they do not use this constant.
     */
    public static final String TABLENAME = "WHITE_NOISE_SOUND_BEAN";

    /**
     * Properties of entity WhiteNoiseSoundBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column's position in the row, and true marks _id as the
         * primary key. Changing an ordinal without moving the column in createTable, bindValues
         * and readEntity misaligns every read and write.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Audio = new Property(2, String.class, "audio", false, "AUDIO");
        public final static Property Cover_image = new Property(3, String.class, "cover_image", false, "COVER_IMAGE");
        public final static Property Size = new Property(4, long.class, "size", false, "SIZE");
        public final static Property Filepath = new Property(5, String.class, "filepath", false, "FILEPATH");
    }


    public WhiteNoiseSoundBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WhiteNoiseSoundBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"WHITE_NOISE_SOUND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"AUDIO\" TEXT," + // 2: audio
                "\"COVER_IMAGE\" TEXT," + // 3: cover_image
                "\"SIZE\" INTEGER NOT NULL ," + // 4: size
                "\"FILEPATH\" TEXT);"); // 5: filepath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WHITE_NOISE_SOUND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WhiteNoiseSoundBean entity) {
        // Clearing first makes a skipped null string bind as SQL NULL rather than keep a value
        // from an earlier use of the same statement.
        stmt.clearBindings();
        // Bind indexes are one-based, so ordinal 0 becomes index 1. The id is primitive and always
        // bound, so an unset id goes in as 0.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(3, audio);
        }
 
        String cover_image = entity.getCover_image();
        if (cover_image != null) {
            stmt.bindString(4, cover_image);
        }
        // size is primitive and its column is NOT NULL, so it is bound without a check; ordinal 4
        // gives index 5.
        stmt.bindLong(5, entity.getSize());
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(6, filepath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WhiteNoiseSoundBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String audio = entity.getAudio();
        if (audio != null) {
            stmt.bindString(3, audio);
        }
 
        String cover_image = entity.getCover_image();
        if (cover_image != null) {
            stmt.bindString(4, cover_image);
        }
        stmt.bindLong(5, entity.getSize());
 
        String filepath = entity.getFilepath();
        if (filepath != null) {
            stmt.bindString(6, filepath);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so the key is the first of them.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public WhiteNoiseSoundBean readEntity(Cursor cursor, int offset) {
        // Each nullable text column is checked with isNull so that a NULL cell becomes a null
        // field. For example, with offset 0, filepath is read from column 5 and size from column
        // 4.
        WhiteNoiseSoundBean entity = new WhiteNoiseSoundBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // audio
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cover_image
            cursor.getLong(offset + 4), // size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // filepath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WhiteNoiseSoundBean entity, int offset) {
        // Refills an existing bean in place, using the same column mapping as the constructor path
        // above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAudio(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover_image(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSize(cursor.getLong(offset + 4));
        entity.setFilepath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WhiteNoiseSoundBean entity, long rowId) {
        // _id is INTEGER PRIMARY KEY and therefore SQLite's rowid. Since id is always bound, rowId
        // here equals the id the caller set.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WhiteNoiseSoundBean entity) {
        // A null entity yields a null key instead of throwing; otherwise the primitive id is
        // boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WhiteNoiseSoundBean entity) {
        // Every call throws, so this cannot be used to tell new beans from stored ones.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
