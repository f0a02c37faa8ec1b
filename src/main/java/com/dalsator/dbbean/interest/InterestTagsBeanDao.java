/*
 * Maps InterestTagsBean to the keyless INTEREST_TAGS_BEAN table through greenDAO's AbstractDao.
 * The DDL helpers create and drop the table, bindValues writes tag, icon and the isCheck flag into
 * statement slots 1 to 3, and readEntity rebuilds or refills beans from a cursor at a column
 * offset. The boolean isCheck is stored as an INTEGER holding 0 or 1. Property indexes, DDL order,
 * bind positions and cursor offsets must stay aligned.
 */
package com.dalsator.dbbean.interest;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INTEREST_TAGS_BEAN".
*/
public class InterestTagsBeanDao extends AbstractDao<InterestTagsBean, Void> {

    public static final String TABLENAME = "INTEREST_TAGS_BEAN";

    /**
     * Properties of entity InterestTagsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Tag = new Property(0, String.class, "tag", false, "TAG");
        public final static Property Icon = new Property(1, String.class, "icon", false, "ICON");
        /**
         * The boolean property maps to an INTEGER NOT NULL column, since SQLite has no separate
         * boolean type.
         */
        public final static Property IsCheck = new Property(2, boolean.class, "isCheck", false, "IS_CHECK");
    }


    public InterestTagsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public InterestTagsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) runs CREATE TABLE IF NOT EXISTS "INTEREST_TAGS_BEAN"
        // (...). With false, SQLite raises an error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"INTEREST_TAGS_BEAN\" (" + //
                "\"TAG\" TEXT," + // 0: tag
                "\"ICON\" TEXT," + // 1: icon
                "\"IS_CHECK\" INTEGER NOT NULL );"); // 2: isCheck
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTEREST_TAGS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterestTagsBean entity) {
        // Clearing first makes any skipped null tag or icon slot NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(1, tag);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        // True binds 1 and false binds 0. The flag is always bound, which the NOT NULL column
        // requires.
        stmt.bindLong(3, entity.getIsCheck() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InterestTagsBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // overloads must change together.
        stmt.clearBindings();
 
        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(1, tag);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(2, icon);
        }
        stmt.bindLong(3, entity.getIsCheck() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public InterestTagsBean readEntity(Cursor cursor, int offset) {
        // isCheck is read back as getShort != 0, so any non-zero stored value reads as true. For
        // example, the 1 written for true comes back as true.
        InterestTagsBean entity = new InterestTagsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // tag
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // icon
            cursor.getShort(offset + 2) != 0 // isCheck
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InterestTagsBean entity, int offset) {
        // Refills an existing bean using the same offsets and null handling as the constructor
        // form.
        entity.setTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIcon(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsCheck(cursor.getShort(offset + 2) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(InterestTagsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(InterestTagsBean entity) {
        // With no key column there is no key value to return.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(InterestTagsBean entity) {
        // Reports that no entity carries a key, which is consistent with getKey and readKey
        // returning null.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
