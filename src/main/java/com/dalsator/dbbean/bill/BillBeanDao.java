/*
 * Maps BillBean objects to rows of the BILL_BEAN table for greenDAO. createTable and dropTable
 * manage the schema, bindValues copies an entity's fields into a prepared statement, and the
 * readEntity methods rebuild entities from a cursor. Column order is fixed by the ordinals in
 * Properties, and every method depends on it: bind slots are ordinal plus one, and cursor reads
 * are offset plus ordinal. The content field is stored as the JSON string that the shared
 * SpendContent_Converter produces and parses. The entity's long id is also the SQLite primary key
 * and is written back after an insert.
 */
package com.dalsator.dbbean.bill;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsator.dbbean.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BILL_BEAN".
*/
public class BillBeanDao extends AbstractDao<BillBean, Long> {

    /**
     * Table name used by this DAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "BILL_BEAN";

    /**
     * Properties of entity BillBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key column, mapped to _id, and the true argument marks it as the
         * primary key. Ordinals 0 to 7 must stay in the same order as the columns in createTable.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Avatar = new Property(1, String.class, "avatar", false, "AVATAR");
        public final static Property Amount = new Property(2, long.class, "amount", false, "AMOUNT");
        public final static Property Timestamp = new Property(3, long.class, "timestamp", false, "TIMESTAMP");
        public final static Property Tp = new Property(4, String.class, "tp", false, "TP");
        /**
         * Typed as String because the column holds the JSON text, while the entity field itself is
         * a SpendContentBean.
         */
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property Title = new Property(6, String.class, "title", false, "TITLE");
        public final static Property Transaction_id = new Property(7, long.class, "transaction_id", false, "TRANSACTION_ID");
    }

    /**
     * A single converter instance shared by every bind and read call of this DAO.
     */
    private final SpendContent_Converter contentConverter = new SpendContent_Converter();

    public BillBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BillBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BILL_BEAN"
        // (...), so running it against an existing schema does not raise an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (id, amount, timestamp, transaction_id) get NOT NULL columns, and
        // reference fields get nullable TEXT, which the read methods test with isNull.
        db.execSQL("CREATE TABLE " + constraint + "\"BILL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"AVATAR\" TEXT," + // 1: avatar
                "\"AMOUNT\" INTEGER NOT NULL ," + // 2: amount
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 3: timestamp
                "\"TP\" TEXT," + // 4: tp
                "\"CONTENT\" TEXT," + // 5: content
                "\"TITLE\" TEXT," + // 6: title
                "\"TRANSACTION_ID\" INTEGER NOT NULL );"); // 7: transaction_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BillBean entity) {
        // The statement may be reused for several entities, so old bindings are cleared first. A
        // null field below is then left unbound and stored as NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
        // id is a primitive, so it is always bound. The row therefore takes the entity's own id,
        // even 0, rather than one chosen by SQLite.
        stmt.bindLong(1, entity.getId());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
        stmt.bindLong(3, entity.getAmount());
        stmt.bindLong(4, entity.getTimestamp());
 
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(5, tp);
        }
 
        // A null content leaves slot 6 as NULL; otherwise the object is stored as its JSON string.
        SpendContentBean content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, contentConverter.convertToDatabaseValue(content));
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        stmt.bindLong(8, entity.getTransaction_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BillBean entity) {
        // Same bindings as the DatabaseStatement version above, applied to the platform
        // SQLiteStatement; the two must change together whenever a column changes.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(2, avatar);
        }
        stmt.bindLong(3, entity.getAmount());
        stmt.bindLong(4, entity.getTimestamp());
 
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(5, tp);
        }
 
        SpendContentBean content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, contentConverter.convertToDatabaseValue(content));
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(7, title);
        }
        stmt.bindLong(8, entity.getTransaction_id());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, so it is read at offset + 0 even
        // when the cursor holds other columns before it.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public BillBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the all-field constructor, so the argument order must match
        // both the constructor and the column ordinals. Nullable TEXT columns become null, and
        // content is parsed from JSON only when the column is not NULL.
        BillBean entity = new BillBean( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // avatar
            cursor.getLong(offset + 2), // amount
            cursor.getLong(offset + 3), // timestamp
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tp
            cursor.isNull(offset + 5) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 5)), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // title
            cursor.getLong(offset + 7) // transaction_id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BillBean entity, int offset) {
        // Refills an existing entity in place instead of allocating a new one; the reads mirror
        // the constructor version field for field.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAvatar(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAmount(cursor.getLong(offset + 2));
        entity.setTimestamp(cursor.getLong(offset + 3));
        entity.setTp(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setTitle(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTransaction_id(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BillBean entity, long rowId) {
        // After an insert, the row id is copied into the entity so that its id matches the stored
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BillBean entity) {
        if(entity != null) {
            // Autoboxes the primitive id; a null entity yields a null key rather than an
            // exception.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BillBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
