/*
 * Persists IntimateRelationshipConfigBean rows in the INTIMATE_RELATIONSHIP_CONFIG_BEAN table
 * through greenDAO's AbstractDao, keyed by the long id stored in the _id column. bindValues writes
 * an entity's nine fields to statement parameters 1 to 9. readEntity rebuilds or refills an entity
 * from nine cursor columns starting at an offset. readKey, getKey and updateKeyAfterInsert give
 * AbstractDao the Long key it uses for lookups and updates. The Properties ordinals, createTable's
 * column order, the bind positions and the cursor offsets share one order, so a column change must
 * be made in all of them.
 */
package com.dalsator.dbbean.chum;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class IntimateRelationshipConfigBeanDao extends AbstractDao<IntimateRelationshipConfigBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "INTIMATE_RELATIONSHIP_CONFIG_BEAN";

    /**
     * Properties of entity IntimateRelationshipConfigBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property with the primary-key flag true, and it maps to the column _id
         * rather than an upper-case name. Each ordinal is the column position, read at offset plus
         * ordinal and bound at ordinal plus one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Relationship_count_limit = new Property(3, int.class, "relationship_count_limit", false, "RELATIONSHIP_COUNT_LIMIT");
        public final static Property Title_color = new Property(4, String.class, "title_color", false, "TITLE_COLOR");
        public final static Property Message_gradient_color_start = new Property(5, String.class, "message_gradient_color_start", false, "MESSAGE_GRADIENT_COLOR_START");
        public final static Property Message_gradient_color_end = new Property(6, String.class, "message_gradient_color_end", false, "MESSAGE_GRADIENT_COLOR_END");
        public final static Property Title_background_color = new Property(7, String.class, "title_background_color", false, "TITLE_BACKGROUND_COLOR");
        public final static Property Message_icon = new Property(8, String.class, "message_icon", false, "MESSAGE_ICON");
    }


    public IntimateRelationshipConfigBeanDao(DaoConfig config) {
        super(config);
    }

    public IntimateRelationshipConfigBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true adds IF NOT EXISTS so the call succeeds on an existing table; false
        // makes it fail there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, which in SQLite makes it the row's rowid, so the
        // rowId returned by an insert equals the stored id. The two numeric columns are NOT NULL
        // because the bean holds them as primitives; the seven text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INTIMATE_RELATIONSHIP_CONFIG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ICON\" TEXT," + // 2: icon
                "\"RELATIONSHIP_COUNT_LIMIT\" INTEGER NOT NULL ," + // 3: relationship_count_limit
                "\"TITLE_COLOR\" TEXT," + // 4: title_color
                "\"MESSAGE_GRADIENT_COLOR_START\" TEXT," + // 5: message_gradient_color_start
                "\"MESSAGE_GRADIENT_COLOR_END\" TEXT," + // 6: message_gradient_color_end
                "\"TITLE_BACKGROUND_COLOR\" TEXT," + // 7: title_background_color
                "\"MESSAGE_ICON\" TEXT);"); // 8: message_icon
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTIMATE_RELATIONSHIP_CONFIG_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IntimateRelationshipConfigBean entity) {
        // Clearing first ensures a null string field leaves its parameter unbound, so SQLite
        // stores NULL rather than a value left from the previous entity.
        stmt.clearBindings();

        // The id is always bound, never left NULL, so an entity whose id was never set is written
        // with _id 0.
        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        // relationship_count_limit is a primitive int and is always bound; an unset value writes
        // 0.
        stmt.bindLong(4, entity.getRelationship_count_limit());

        String title_color = entity.getTitle_color();
        if (title_color != null) {
            stmt.bindString(5, title_color);
        }

        String message_gradient_color_start = entity.getMessage_gradient_color_start();
        if (message_gradient_color_start != null) {
            stmt.bindString(6, message_gradient_color_start);
        }

        String message_gradient_color_end = entity.getMessage_gradient_color_end();
        if (message_gradient_color_end != null) {
            stmt.bindString(7, message_gradient_color_end);
        }

        String title_background_color = entity.getTitle_background_color();
        if (title_background_color != null) {
            stmt.bindString(8, title_background_color);
        }

        String message_icon = entity.getMessage_icon();
        if (message_icon != null) {
            stmt.bindString(9, message_icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IntimateRelationshipConfigBean entity) {
        // Same nine bindings as the DatabaseStatement form, for the android.database
        // SQLiteStatement path.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
        stmt.bindLong(4, entity.getRelationship_count_limit());

        String title_color = entity.getTitle_color();
        if (title_color != null) {
            stmt.bindString(5, title_color);
        }

        String message_gradient_color_start = entity.getMessage_gradient_color_start();
        if (message_gradient_color_start != null) {
            stmt.bindString(6, message_gradient_color_start);
        }

        String message_gradient_color_end = entity.getMessage_gradient_color_end();
        if (message_gradient_color_end != null) {
            stmt.bindString(7, message_gradient_color_end);
        }

        String title_background_color = entity.getTitle_background_color();
        if (title_background_color != null) {
            stmt.bindString(8, title_background_color);
        }

        String message_icon = entity.getMessage_icon();
        if (message_icon != null) {
            stmt.bindString(9, message_icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so with offset 0 it is the _id
        // column.
        return cursor.getLong(offset + 0);
    }

    @Override
    public IntimateRelationshipConfigBean readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset plus 8 in Properties order; with offset 3, id comes from
        // column 3 and message_icon from column 11. Text columns holding NULL become null fields.
        // The two numeric columns are read directly, since the table forbids NULL there.
        IntimateRelationshipConfigBean entity = new IntimateRelationshipConfigBean(
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
                cursor.getInt(offset + 3), // relationship_count_limit
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title_color
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // message_gradient_color_start
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // message_gradient_color_end
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // title_background_color
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // message_icon
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IntimateRelationshipConfigBean entity, int offset) {
        // Refills an existing instance in place, including its id, using the same column order as
        // the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelationship_count_limit(cursor.getInt(offset + 3));
        entity.setTitle_color(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessage_gradient_color_start(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMessage_gradient_color_end(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTitle_background_color(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMessage_icon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(IntimateRelationshipConfigBean entity, long rowId) {
        // Copies the database rowId into the entity so its id matches the stored _id; for rowId 12
        // the entity's id becomes 12 and 12 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IntimateRelationshipConfigBean entity) {
        // A null entity yields a null key; any other entity yields its id, which is 0 when never
        // set, since id is a primitive long.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IntimateRelationshipConfigBean entity) {
        // Throws UnsupportedOperationException for every entity, whatever its id, so this DAO
        // gives no way to ask whether a key is set.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
