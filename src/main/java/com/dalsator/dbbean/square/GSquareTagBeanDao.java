/*
 * Persists GSquareTagBean objects in a six-column SQLite table through greenDAO's AbstractDao,
 * keyed by the String tag id in column 0. All fields map directly to TEXT or INTEGER columns with
 * no converters, and the bind indices, cursor offsets, Properties ordinals and createTable column
 * order must stay in step. Writes pass through bindValues; reads go through readKey and the
 * readEntity pair.
 */
package com.dalsator.dbbean.square;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GSQUARE_TAG_BEAN".
 */
public class GSquareTagBeanDao extends AbstractDao<GSquareTagBean, String> {

    /**
     * Same name as the quoted literal in createTable and dropTable; the two must agree.
     */
    public static final String TABLENAME = "GSQUARE_TAG_BEAN";

    /**
     * Properties of entity GSquareTagBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Primary key at ordinal 0; ordinals equal the bind index minus one and the readEntity
         * offset.
         */
        public final static Property Tag_id = new Property(0, String.class, "tag_id", true, "TAG_ID");
        public final static Property Tag_name = new Property(1, String.class, "tag_name", false, "TAG_NAME");
        /**
         * pv and square_count are primitive longs, stored in NOT NULL INTEGER columns.
         */
        public final static Property Pv = new Property(2, long.class, "pv", false, "PV");
        public final static Property Square_count = new Property(3, long.class, "square_count", false, "SQUARE_COUNT");
        public final static Property Avatar = new Property(4, String.class, "avatar", false, "AVATAR");
        public final static Property Background = new Property(5, String.class, "background", false, "BACKGROUND");
    }


    public GSquareTagBeanDao(DaoConfig config) {
        super(config);
    }
    
    public GSquareTagBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds IF NOT EXISTS when asked, so creating an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GSQUARE_TAG_BEAN\" (" + //
                "\"TAG_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: tag_id
                "\"TAG_NAME\" TEXT," + // 1: tag_name
                "\"PV\" INTEGER NOT NULL ," + // 2: pv
                "\"SQUARE_COUNT\" INTEGER NOT NULL ," + // 3: square_count
                "\"AVATAR\" TEXT," + // 4: avatar
                "\"BACKGROUND\" TEXT);"); // 5: background
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS the drop fails on a missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GSQUARE_TAG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GSquareTagBean entity) {
        // Reset so a reused statement does not keep bindings from the last entity; skipped null
        // fields then go in as NULL.
        stmt.clearBindings();
 
        String tag_id = entity.getTag_id();
        // tag_id must be non-null before insert, since an unbound key becomes NULL and breaks the
        // PRIMARY KEY NOT NULL rule.
        if (tag_id != null) {
            stmt.bindString(1, tag_id);
        }
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(2, tag_name);
        }
        // Longs are bound without a null check because the fields are primitives.
        stmt.bindLong(3, entity.getPv());
        stmt.bindLong(4, entity.getSquare_count());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(6, background);
        }
    }

    /**
     * Copy of the DatabaseStatement version for Android's SQLiteStatement; edits must go into
     * both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GSquareTagBean entity) {
        stmt.clearBindings();
 
        String tag_id = entity.getTag_id();
        if (tag_id != null) {
            stmt.bindString(1, tag_id);
        }
 
        String tag_name = entity.getTag_name();
        if (tag_name != null) {
            stmt.bindString(2, tag_name);
        }
        stmt.bindLong(3, entity.getPv());
        stmt.bindLong(4, entity.getSquare_count());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(5, avatar);
        }
 
        String background = entity.getBackground();
        if (background != null) {
            stmt.bindString(6, background);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GSquareTagBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity in column order; strings are null-checked, and the two counts are
        // read straight as longs.
        GSquareTagBean entity = new GSquareTagBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tag_id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // tag_name
            cursor.getLong(offset + 2), // pv
            cursor.getLong(offset + 3), // square_count
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatar
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // background
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GSquareTagBean entity, int offset) {
        // Overwrites every field of an existing entity from the row, allowed as isEntityUpdateable
        // returns true.
        entity.setTag_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTag_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPv(cursor.getLong(offset + 2));
        entity.setSquare_count(cursor.getLong(offset + 3));
        entity.setAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBackground(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(GSquareTagBean entity, long rowId) {
        // tag_id is chosen by the caller, so the SQLite rowId is ignored.
        return entity.getTag_id();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(GSquareTagBean entity) {
        // Returns null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getTag_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(GSquareTagBean entity) {
        // Needs a non-null entity; false means tag_id is still unset.
        return entity.getTag_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
