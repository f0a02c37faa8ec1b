/*
 * Maps TypeDataBean entities to the TYPE_DATA_BEAN SQLite table through greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into
 * statement parameters 1 to 4, and the readEntity overloads read them back from cursor columns in
 * the same order. The id is a primitive long used directly as the primary key, so each row binds
 * it explicitly and hasKey cannot give an answer. A unique index on INDEX means no two rows may
 * share the same index value.
 */
package com.dalsator.dbbean.mall;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class TypeDataBeanDao extends AbstractDao<TypeDataBean, Long>
{

    public static final String TABLENAME = "TYPE_DATA_BEAN";

    /**
     * Properties of entity TypeDataBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties
    {
        /**
         * Property ordinals match the column order used by bindValues (ordinal plus one) and by
         * readEntity (offset plus ordinal).
         */
        public final static Property Id      = new Property(0, long.class, "id", true, "_id");
        public final static Property Name    = new Property(1, String.class, "name", false, "NAME");
        public final static Property Index   = new Property(2, long.class, "index", false,
                "INDEX");
        public final static Property IsCheck = new Property(3, boolean.class, "isCheck", false,
                "IS_CHECK");
    }
    public TypeDataBeanDao(DaoConfig config)
    {
        super(config);
    }

    public TypeDataBeanDao(DaoConfig config, DaoSession daoSession)
    {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists)
    {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every identifier is double-quoted, which matters for the INDEX column because INDEX is
        // an SQL keyword.
        db.execSQL("CREATE TABLE " + constraint + "\"TYPE_DATA_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"INDEX\" INTEGER NOT NULL ," + // 2: index
                "\"IS_CHECK\" INTEGER NOT NULL );"); // 3: isCheck
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TYPE_DATA_BEAN_INDEX"
                + " ON \"TYPE_DATA_BEAN\"" + " (\"INDEX\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists)
    {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TYPE_DATA_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TypeDataBean entity)
    {
        // Clearing first matters because a null name is simply left unbound; without it a reused
        // statement would keep the previous entity's name instead of writing NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null)
        {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());
        // The boolean is stored as 1 or 0, and readEntity turns it back with getShort != 0.
        stmt.bindLong(4, entity.getIsCheck() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TypeDataBean entity)
    {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());

        String name = entity.getName();
        if (name != null)
        {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getIndex());
        stmt.bindLong(4, entity.getIsCheck() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset)
    {
        return cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TypeDataBean readEntity(Cursor cursor, int offset)
    {
        TypeDataBean entity = new TypeDataBean( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.getLong(offset + 2), // index
                cursor.getShort(offset + 3) != 0 // isCheck
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TypeDataBean entity, int offset)
    {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.getLong(offset + 2));
        entity.setIsCheck(cursor.getShort(offset + 3) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TypeDataBean entity, long rowId)
    {
        // _id is declared INTEGER PRIMARY KEY, so the row id SQLite reports is the key itself and
        // is copied back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TypeDataBean entity)
    {
        if (entity != null)
        {
            return entity.getId();
        } else
        {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TypeDataBean entity)
    {
        // The key is a primitive long and has no unset state to test, so any caller of hasKey gets
        // an UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable()
    {
        return true;
    }

}
