/*
 * Maps CipBean to CIP_BEAN, a table keyed by the text column SADDR instead of a numeric id. The
 * DAO reads and writes through CipBean's getters and setters, so the fallback defaults in those
 * getters reach the database. A null or empty saddr, raddr, waddr, linkaddr or livekitaddr is
 * stored as the default string, not as NULL. Reads put back exactly what is stored. The Properties
 * positions 0 to 5 must stay in step with createTable, both bindValues overloads and both
 * readEntity forms.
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
 * DAO for table "CIP_BEAN".
*/
public class CipBeanDao extends AbstractDao<CipBean, String> {

    public static final String TABLENAME = "CIP_BEAN";

    /**
     * Properties of entity CipBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The primary key is this String in the SADDR column. It is not the usual _id column, so
         * there is no automatic numeric key.
         */
        public final static Property Saddr = new Property(0, String.class, "saddr", true, "SADDR");
        public final static Property Laddr = new Property(1, String.class, "laddr", false, "LADDR");
        public final static Property Raddr = new Property(2, String.class, "raddr", false, "RADDR");
        public final static Property Waddr = new Property(3, String.class, "waddr", false, "WADDR");
        public final static Property Linkaddr = new Property(4, String.class, "linkaddr", false, "LINKADDR");
        public final static Property Livekitaddr = new Property(5, String.class, "livekitaddr", false, "LIVEKITADDR");
    }


    public CipBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CipBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SADDR is TEXT PRIMARY KEY NOT NULL. A second row with the same saddr breaks the key, and
        // every other column may be NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CIP_BEAN\" (" + //
                "\"SADDR\" TEXT PRIMARY KEY NOT NULL ," + // 0: saddr
                "\"LADDR\" TEXT," + // 1: laddr
                "\"RADDR\" TEXT," + // 2: raddr
                "\"WADDR\" TEXT," + // 3: waddr
                "\"LINKADDR\" TEXT," + // 4: linkaddr
                "\"LIVEKITADDR\" TEXT);"); // 5: livekitaddr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIP_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CipBean entity) {
        stmt.clearBindings();
 
        // getSaddr replaces null or "" with its default, so this check always passes and the key
        // is never bound as NULL. For example, an entity with saddr null is stored under the
        // default address.
        String saddr = entity.getSaddr();
        if (saddr != null) {
            stmt.bindString(1, saddr);
        }
 
        // laddr has no fallback in its getter, so a null value really is left unbound and stored
        // as NULL.
        String laddr = entity.getLaddr();
        if (laddr != null) {
            stmt.bindString(2, laddr);
        }
 
        String raddr = entity.getRaddr();
        if (raddr != null) {
            stmt.bindString(3, raddr);
        }
 
        String waddr = entity.getWaddr();
        if (waddr != null) {
            stmt.bindString(4, waddr);
        }
 
        String linkaddr = entity.getLinkaddr();
        if (linkaddr != null) {
            stmt.bindString(5, linkaddr);
        }
 
        String livekitaddr = entity.getLivekitaddr();
        if (livekitaddr != null) {
            stmt.bindString(6, livekitaddr);
        }
    }

    /**
     * This is the SQLiteStatement overload. It must bind the same six parameters in the same order
     * as the one above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CipBean entity) {
        stmt.clearBindings();
 
        String saddr = entity.getSaddr();
        if (saddr != null) {
            stmt.bindString(1, saddr);
        }
 
        String laddr = entity.getLaddr();
        if (laddr != null) {
            stmt.bindString(2, laddr);
        }
 
        String raddr = entity.getRaddr();
        if (raddr != null) {
            stmt.bindString(3, raddr);
        }
 
        String waddr = entity.getWaddr();
        if (waddr != null) {
            stmt.bindString(4, waddr);
        }
 
        String linkaddr = entity.getLinkaddr();
        if (linkaddr != null) {
            stmt.bindString(5, linkaddr);
        }
 
        String livekitaddr = entity.getLivekitaddr();
        if (livekitaddr != null) {
            stmt.bindString(6, livekitaddr);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is read as a String. It is null only if the cursor holds NULL, which the
        // NOT NULL key prevents in stored rows.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CipBean readEntity(Cursor cursor, int offset) {
        // Values pass through the constructor unchanged. Defaults apply only later, when the
        // getters are called.
        CipBean entity = new CipBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // saddr
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // laddr
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // raddr
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // waddr
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // linkaddr
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // livekitaddr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CipBean entity, int offset) {
        entity.setSaddr(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setLaddr(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRaddr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWaddr(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLinkaddr(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLivekitaddr(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CipBean entity, long rowId) {
        // The rowId is ignored, because the key is the text saddr and not the SQLite row number.
        // The method returns the entity's saddr as it was bound.
        return entity.getSaddr();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CipBean entity) {
        if(entity != null) {
            return entity.getSaddr();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CipBean entity) {
        // Because getSaddr never returns null, this is true for any non-null entity. A null entity
        // throws NullPointerException, while getKey returns null for one.
        return entity.getSaddr() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
