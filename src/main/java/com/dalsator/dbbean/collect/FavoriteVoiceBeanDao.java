/*
 * Maps FavoriteVoiceBean to the six-column FAVORITE_VOICE_BEAN table through greenDAO. Writes go
 * through bindValues, which binds the fields to statement parameters 1 to 6. Reads go through
 * readEntity, which takes the same fields from cursor columns offset to offset+5. The Properties
 * ordinals, the column order in createTable, the bind indexes and the cursor offsets all follow
 * one order, so a column that is added or moved must change in all four places. The table has no
 * key column: the key type is Void and every key method returns null or false.
 */
package com.dalsator.dbbean.collect;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FAVORITE_VOICE_BEAN".
*/
public class FavoriteVoiceBeanDao extends AbstractDao<FavoriteVoiceBean, Void> {

    public static final String TABLENAME = "FAVORITE_VOICE_BEAN";

    /**
     * Properties of entity FavoriteVoiceBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 give each column's place in that shared order; the false argument marks
         * no column as a primary key.
         */
        public final static Property Source_type = new Property(0, int.class, "source_type", false, "SOURCE_TYPE");
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property To_id = new Property(2, long.class, "to_id", false, "TO_ID");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Server_time = new Property(4, long.class, "server_time", false, "SERVER_TIME");
        public final static Property Duration = new Property(5, int.class, "duration", false, "DURATION");
    }


    public FavoriteVoiceBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteVoiceBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating over an existing table does nothing instead of raising an
        // SQL error. URL is the only column without NOT NULL, matching the only object field in
        // the bean.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_VOICE_BEAN\" (" + //
                "\"SOURCE_TYPE\" INTEGER NOT NULL ," + // 0: source_type
                "\"USER_ID\" INTEGER NOT NULL ," + // 1: user_id
                "\"TO_ID\" INTEGER NOT NULL ," + // 2: to_id
                "\"URL\" TEXT," + // 3: url
                "\"SERVER_TIME\" INTEGER NOT NULL ," + // 4: server_time
                "\"DURATION\" INTEGER NOT NULL );"); // 5: duration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set, dropping a table that is already gone does nothing instead of raising
        // an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_VOICE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteVoiceBean entity) {
        // Clearing comes first because statements are reused: a URL bound for an earlier entity
        // would otherwise stay bound when this entity's url is null.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSource_type());
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getTo_id());
 
        String url = entity.getUrl();
        // A null url is left unbound, and SQLite stores an unbound parameter as NULL.
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getServer_time());
        stmt.bindLong(6, entity.getDuration());
    }

    /**
     * Same bindings for the platform statement type; the two overloads must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteVoiceBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getSource_type());
        stmt.bindLong(2, entity.getUser_id());
        stmt.bindLong(3, entity.getTo_id());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
        stmt.bindLong(5, entity.getServer_time());
        stmt.bindLong(6, entity.getDuration());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No column acts as a key, so there is no key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FavoriteVoiceBean readEntity(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the row; at offset 0, SOURCE_TYPE is
        // read from column 0 and DURATION from column 5. The isNull check keeps a stored NULL URL
        // as a Java null.
        FavoriteVoiceBean entity = new FavoriteVoiceBean( //
            cursor.getInt(offset + 0), // source_type
            cursor.getLong(offset + 1), // user_id
            cursor.getLong(offset + 2), // to_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // url
            cursor.getLong(offset + 4), // server_time
            cursor.getInt(offset + 5) // duration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavoriteVoiceBean entity, int offset) {
        // Refills an existing bean in place, using the same offsets as the constructor form above.
        entity.setSource_type(cursor.getInt(offset + 0));
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setTo_id(cursor.getLong(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setServer_time(cursor.getLong(offset + 4));
        entity.setDuration(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FavoriteVoiceBean entity, long rowId) {
        // The entity has no key, so nothing is assigned after insert.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FavoriteVoiceBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FavoriteVoiceBean entity) {
        // Always false, because no field of the bean serves as a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type may be updated.
        return true;
    }
    

}
