/*
 * Maps CommonExpressionsBean to the COMMON_EXPRESSIONS_BEAN table for greenDAO. It creates and
 * drops the table, binds the three fields into statements by position, and rebuilds entities from
 * cursor rows at a column offset. A null id or null text is left unbound, so NULL is stored for
 * the text and SQLite generates the id. The sort number is always bound.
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
 * DAO for table "COMMON_EXPRESSIONS_BEAN".
*/
public class CommonExpressionsBeanDao extends AbstractDao<CommonExpressionsBean, Long> {

    public static final String TABLENAME = "COMMON_EXPRESSIONS_BEAN";

    /**
     * Properties of entity CommonExpressionsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property index n is read at cursor column offset + n and bound at slot n + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content_title = new Property(1, String.class, "content_title", false, "CONTENT_TITLE");
        public final static Property Number_count = new Property(2, int.class, "number_count", false, "NUMBER_COUNT");
    }


    public CommonExpressionsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CommonExpressionsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only NUMBER_COUNT is NOT NULL, matching the primitive int field; the id column
        // autoincrements.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMON_EXPRESSIONS_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT_TITLE\" TEXT," + // 1: content_title
                "\"NUMBER_COUNT\" INTEGER NOT NULL );"); // 2: number_count
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMON_EXPRESSIONS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommonExpressionsBean entity) {
        // Clearing first matters because slots 1 and 2 are skipped for null values and would
        // otherwise keep the previous entity's bindings.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content_title = entity.getContent_title();
        if (content_title != null) {
            stmt.bindString(2, content_title);
        }
        // The count is a primitive int, so 0 is stored when no count was set.
        stmt.bindLong(3, entity.getNumber_count());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommonExpressionsBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content_title = entity.getContent_title();
        if (content_title != null) {
            stmt.bindString(2, content_title);
        }
        stmt.bindLong(3, entity.getNumber_count());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id is null-checked because its column, unlike NUMBER_COUNT, is not declared NOT
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CommonExpressionsBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from three consecutive columns; a NULL CONTENT_TITLE comes back as
        // null rather than as an empty string.
        CommonExpressionsBean entity = new CommonExpressionsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content_title
            cursor.getInt(offset + 2) // number_count
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CommonExpressionsBean entity, int offset) {
        // Refills an existing entity in place, using the same column reads as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent_title(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNumber_count(cursor.getInt(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CommonExpressionsBean entity, long rowId) {
        // Copies the generated row id into the entity, so hasKey turns true and later updates
        // address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CommonExpressionsBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommonExpressionsBean entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
