/*
 * Maps UserDecorationBean to the USER_DECORATION_BEAN SQLite table through greenDAO's AbstractDao,
 * using decoration_type as the Long primary key stored in the _id column. createTable and
 * dropTable manage the table. bindValues writes an entity's fields into an insert or update
 * statement, and readEntity and readKey turn a cursor row back into an entity or a key. The column
 * order, Properties ordinals, bind indexes and cursor offsets must all agree, because each is
 * addressed only by position.
 */
package com.dalsator.dbbean.goods;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDecorationBeanDao extends AbstractDao<UserDecorationBean, Long> {

    public static final String TABLENAME = "USER_DECORATION_BEAN";

    /**
     * Properties of entity UserDecorationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is goods_id, an ordinary column; the primary key flag sits on Decoration_type
         * at ordinal 1, which is mapped to _id.
         */
        public final static Property Goods_id = new Property(0, long.class, "goods_id", false, "GOODS_ID");
        public final static Property Decoration_type = new Property(1, long.class, "decoration_type", true, "_id");
        public final static Property Source_url = new Property(2, String.class, "source_url", false, "SOURCE_URL");
        public final static Property Exprie_time = new Property(3, long.class, "exprie_time", false, "EXPRIE_TIME");
    }


    public UserDecorationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public UserDecorationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins CREATE TABLE IF NOT EXISTS
        // "USER_DECORATION_BEAN", so running it against an existing table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DECORATION_BEAN\" (" + //
                "\"GOODS_ID\" INTEGER NOT NULL ," + // 0: goods_id
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: decoration_type
                "\"SOURCE_URL\" TEXT," + // 2: source_url
                "\"EXPRIE_TIME\" INTEGER NOT NULL );"); // 3: exprie_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DECORATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDecorationBean entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's source_url when this entity's is null; left unbound, index 3 is written as
        // NULL.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGoods_id());
        // Binding decoration_type at index 2 writes the _id key, so two entities with the same
        // decoration_type share one row: a plain insert fails on the key, and insertOrReplace
        // overwrites the existing row.
        stmt.bindLong(2, entity.getDecoration_type());
 
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(3, source_url);
        }
        stmt.bindLong(4, entity.getExprie_time());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDecorationBean entity) {
        // Makes the same bindings as the DatabaseStatement overload, so any change to one must be
        // made to both.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getGoods_id());
        stmt.bindLong(2, entity.getDecoration_type());
 
        String source_url = entity.getSource_url();
        if (source_url != null) {
            stmt.bindString(3, source_url);
        }
        stmt.bindLong(4, entity.getExprie_time());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, hence offset + 1 rather than offset + 0.
        return cursor.getLong(offset + 1);
    }    
    
    /** @inheritdoc */
    @Override
    public UserDecorationBean readEntity(Cursor cursor, int offset) {
        UserDecorationBean entity = new UserDecorationBean( //
            cursor.getLong(offset + 0), // goods_id
            cursor.getLong(offset + 1), // decoration_type
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // source_url
            cursor.getLong(offset + 3) // exprie_time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserDecorationBean entity, int offset) {
        entity.setGoods_id(cursor.getLong(offset + 0));
        entity.setDecoration_type(cursor.getLong(offset + 1));
        entity.setSource_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExprie_time(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserDecorationBean entity, long rowId) {
        // For an INTEGER PRIMARY KEY column, SQLite's rowid is the _id value itself, so this
        // writes back the decoration_type that was bound.
        entity.setDecoration_type(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(UserDecorationBean entity) {
        if(entity != null) {
            return entity.getDecoration_type();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserDecorationBean entity) {
        // Throws for every entity; the key is a primitive long and is never null.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
