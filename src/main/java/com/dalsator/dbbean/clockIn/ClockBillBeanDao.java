/*
 * Maps ClockBillBean to the CLOCK_BILL_BEAN table through greenDAO's AbstractDao. The key is a
 * nullable Long over an AUTOINCREMENT column: a bean with a null id is inserted without binding
 * _id, SQLite assigns one, and updateKeyAfterInsert copies it back. The content object is stored
 * as text through SpendContent_Converter, converted when a non-null value is bound and when a
 * non-NULL cell is read. The Properties ordinal, column order and cursor offset agree, and the
 * statement index is the ordinal plus one.
 */
package com.dalsator.dbbean.clockIn;

import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.bill.SpendContentBean;
import com.dalsator.dbbean.bill.SpendContent_Converter;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLOCK_BILL_BEAN".
*/
public class ClockBillBeanDao extends AbstractDao<ClockBillBean, Long> {

    public static final String TABLENAME = "CLOCK_BILL_BEAN";

    /**
     * Properties of entity ClockBillBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Transaction_id = new Property(1, long.class, "transaction_id", false, "TRANSACTION_ID");
        public final static Property Tp = new Property(2, String.class, "tp", false, "TP");
        public final static Property Amount = new Property(3, long.class, "amount", false, "AMOUNT");
        public final static Property Balance = new Property(4, long.class, "balance", false, "BALANCE");
        public final static Property Phase = new Property(5, int.class, "phase", false, "PHASE");
        public final static Property Timestamp = new Property(6, long.class, "timestamp", false, "TIMESTAMP");
        /**
         * Typed as String.class because the column holds the converter's text form, not the
         * SpendContentBean itself.
         */
        public final static Property Content = new Property(7, String.class, "content", false, "CONTENT");
    }

    /**
     * One converter per DAO, shared by both bindValues overloads and both readEntity methods.
     */
    private final SpendContent_Converter contentConverter = new SpendContent_Converter();

    public ClockBillBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ClockBillBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id means SQLite never reuses the id of a deleted row. TP and CONTENT
        // are the only nullable columns.
        db.execSQL("CREATE TABLE " + constraint + "\"CLOCK_BILL_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TRANSACTION_ID\" INTEGER NOT NULL," + // 1: transaction_id
                "\"TP\" TEXT," + // 2: tp
                "\"AMOUNT\" INTEGER NOT NULL ," + // 3: amount
                "\"BALANCE\" INTEGER NOT NULL ," + // 4: balance
                "\"PHASE\" INTEGER NOT NULL ," + // 5: phase
                "\"TIMESTAMP\" INTEGER NOT NULL ," + // 6: timestamp
                "\"CONTENT\" TEXT);"); // 7: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLOCK_BILL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ClockBillBean entity) {
        // Clearing first matters here: a null id or content must reach SQLite as NULL, not as a
        // value from an earlier use of the statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, so SQLite picks the next AUTOINCREMENT value; an
        // id that is set is used as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getTransaction_id());
 
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(3, tp);
        }
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getBalance());
        // phase is an int widened to long; ordinal 5 gives index 6.
        stmt.bindLong(6, entity.getPhase());
        stmt.bindLong(7, entity.getTimestamp());
 
        // Only a non-null content is converted, so the converter never receives null here; the
        // stored text is whatever convertToDatabaseValue returns.
        SpendContentBean content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, contentConverter.convertToDatabaseValue(content));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ClockBillBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        stmt.bindLong(2, entity.getTransaction_id());
 
        String tp = entity.getTp();
        if (tp != null) {
            stmt.bindString(3, tp);
        }
        stmt.bindLong(4, entity.getAmount());
        stmt.bindLong(5, entity.getBalance());
        stmt.bindLong(6, entity.getPhase());
        stmt.bindLong(7, entity.getTimestamp());
 
        SpendContentBean content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, contentConverter.convertToDatabaseValue(content));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is boxed, so a NULL cell is returned as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ClockBillBean readEntity(Cursor cursor, int offset) {
        // The key and the text columns go through isNull. A NULL CONTENT cell yields a null
        // content without calling the converter; otherwise the string at offset + 7 is turned back
        // into a SpendContentBean.
        ClockBillBean entity = new ClockBillBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // transaction_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // tp
            cursor.getLong(offset + 3), // amount
            cursor.getLong(offset + 4), // balance
            cursor.getInt(offset + 5), // phase
            cursor.getLong(offset + 6), // timestamp
            cursor.isNull(offset + 7) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 7)) // content
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ClockBillBean entity, int offset) {
        // Refills an existing bean in place with the same mapping, including a content object
        // converted from the CONTENT text.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTransaction_id(cursor.getLong(offset + 1));
        entity.setTp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAmount(cursor.getLong(offset + 3));
        entity.setBalance(cursor.getLong(offset + 4));
        entity.setPhase(cursor.getInt(offset + 5));
        entity.setTimestamp(cursor.getLong(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : contentConverter.convertToEntityProperty(cursor.getString(offset + 7)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ClockBillBean entity, long rowId) {
        // Example: inserting a bean with a null id into a table whose largest id ever used is 6
        // gives rowId 7, which becomes the bean's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ClockBillBean entity) {
        // A null entity yields a null key. Otherwise the id is returned as is, which is null if
        // the bean was never inserted and never given one.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ClockBillBean entity) {
        // Returns false while id is null, that is, until an insert assigns one or the caller sets
        // one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that stored beans of this type may be updated.
        return true;
    }
    
}
