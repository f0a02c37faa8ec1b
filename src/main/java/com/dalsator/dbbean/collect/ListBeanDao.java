/*
 * Maps ListBean objects to rows of the LIST_BEAN SQLite table for greenDAO. Each column's position
 * is fixed in four places that must stay in step: the ordinal in Properties, the column order in
 * createTable, the statement slot in bindValues (ordinal plus one), and the cursor column in
 * readEntity (offset plus ordinal). Six nested bean fields are stored as TEXT through converter
 * objects held in fields. The same converters serve both writing and reading, so each nested bean
 * must survive a round trip through its converter.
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
 * Keyed by the primitive long id held in column "_id".
 */
public class ListBeanDao extends AbstractDao<ListBean, Long> {

    /**
     * Holds the same name that createTable and dropTable write as a literal, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "LIST_BEAN";

    /**
     * Properties of entity ListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. Query builders use the last argument as the
         * SQL column name.
         */
        public final static Property Resource_type = new Property(0, String.class, "resource_type", false, "RESOURCE_TYPE");
        public final static Property Create_time = new Property(1, int.class, "create_time", false, "CREATE_TIME");
        /**
         * The only property flagged as primary key (true), and the only one whose column name
         * differs from its upper-cased field name.
         */
        public final static Property Id = new Property(2, long.class, "id", true, "_id");
        public final static Property Bytes_size = new Property(3, int.class, "bytes_size", false, "BYTES_SIZE");
        /**
         * Works as a column name only because every name in the DDL is double-quoted, since INDEX
         * is an SQL keyword.
         */
        public final static Property Index = new Property(4, int.class, "index", false, "INDEX");
        public final static Property Resource_id = new Property(5, String.class, "resource_id", false, "RESOURCE_ID");
        public final static Property FilePath = new Property(6, String.class, "filePath", false, "FILE_PATH");
        public final static Property DownloadPro = new Property(7, int.class, "downloadPro", false, "DOWNLOAD_PRO");
        /**
         * Booleans live in INTEGER columns as 1 or 0.
         */
        public final static Property IsDownLoadSuccess = new Property(8, boolean.class, "isDownLoadSuccess", false, "IS_DOWN_LOAD_SUCCESS");
        public final static Property IsUpLoadSuccess = new Property(9, boolean.class, "isUpLoadSuccess", false, "IS_UP_LOAD_SUCCESS");
        public final static Property LoadingType = new Property(10, int.class, "loadingType", false, "LOADING_TYPE");
        /**
         * These six hold converter output, not the bean objects themselves.
         */
        public final static Property Text = new Property(11, String.class, "text", false, "TEXT");
        public final static Property File = new Property(12, String.class, "file", false, "FILE");
        public final static Property Media = new Property(13, String.class, "media", false, "MEDIA");
        public final static Property Voice = new Property(14, String.class, "voice", false, "VOICE");
        public final static Property Location = new Property(15, String.class, "location", false, "LOCATION");
        public final static Property Html = new Property(16, String.class, "html", false, "HTML");
    }

    /**
     * Created once per DAO and reused for every row written or read.
     */
    private final FavoriteText_Converter textConverter = new FavoriteText_Converter();
    private final FavoriteFile_Converter fileConverter = new FavoriteFile_Converter();
    private final FavoriteMedia_Converter mediaConverter = new FavoriteMedia_Converter();
    private final FavoriteVoice_Converter voiceConverter = new FavoriteVoice_Converter();
    private final FavoriteLocation_Converter locationConverter = new FavoriteLocation_Converter();
    private final FavoriteHtml_Converter htmlConverter = new FavoriteHtml_Converter();


    public ListBeanDao(DaoConfig config) {
        super(config);
    }

    /**
     * This overload also hands the session to AbstractDao.
     */
    public ListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true the statement starts CREATE TABLE IF NOT EXISTS "LIST_BEAN", so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL and reference fields stay nullable, matching which bind
        // calls may be skipped. "_id" as INTEGER PRIMARY KEY is SQLite's rowid alias.
        db.execSQL("CREATE TABLE " + constraint + "\"LIST_BEAN\" (" +
                "\"RESOURCE_TYPE\" TEXT," + // 0: resource_type
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 1: create_time
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 2: id
                "\"BYTES_SIZE\" INTEGER NOT NULL ," + // 3: bytes_size
                "\"INDEX\" INTEGER NOT NULL ," + // 4: index
                "\"RESOURCE_ID\" TEXT," + // 5: resource_id
                "\"FILE_PATH\" TEXT," + // 6: filePath
                "\"DOWNLOAD_PRO\" INTEGER NOT NULL ," + // 7: downloadPro
                "\"IS_DOWN_LOAD_SUCCESS\" INTEGER NOT NULL ," + // 8: isDownLoadSuccess
                "\"IS_UP_LOAD_SUCCESS\" INTEGER NOT NULL ," + // 9: isUpLoadSuccess
                "\"LOADING_TYPE\" INTEGER NOT NULL ," + // 10: loadingType
                "\"TEXT\" TEXT," + // 11: text
                "\"FILE\" TEXT," + // 12: file
                "\"MEDIA\" TEXT," + // 13: media
                "\"VOICE\" TEXT," + // 14: voice
                "\"LOCATION\" TEXT," + // 15: location
                "\"HTML\" TEXT);"); // 16: html
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ListBean entity) {
        // The statement is reused across entities, and a null field skips its bind. Without
        // clearing, that slot would keep the previous entity's value instead of NULL.
        stmt.clearBindings();

        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(1, resource_type);
        }
        stmt.bindLong(2, entity.getCreate_time());
        // id is primitive, so it is always bound and the insert writes whatever id the entity
        // currently holds.
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getBytes_size());
        stmt.bindLong(5, entity.getIndex());
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(6, resource_id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
        stmt.bindLong(8, entity.getDownloadPro());
        // true is stored as 1 and false as 0. readEntity turns any nonzero value back into true.
        stmt.bindLong(9, entity.getIsDownLoadSuccess() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsUpLoadSuccess() ? 1L: 0L);
        stmt.bindLong(11, entity.getLoadingType());
 
        FavoriteTextBean text = entity.getText();
        if (text != null) {
            // A converter is called only for non-null beans, so a null bean is stored as NULL and
            // read back as null.
            stmt.bindString(12, textConverter.convertToDatabaseValue(text));
        }
 
        FavoriteFileBean file = entity.getFile();
        if (file != null) {
            stmt.bindString(13, fileConverter.convertToDatabaseValue(file));
        }
 
        FavoriteMediaBean media = entity.getMedia();
        if (media != null) {
            stmt.bindString(14, mediaConverter.convertToDatabaseValue(media));
        }
 
        FavoriteVoiceBean voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(15, voiceConverter.convertToDatabaseValue(voice));
        }
 
        FavoriteLocationBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(16, locationConverter.convertToDatabaseValue(location));
        }
 
        FavoriteHtmlBean html = entity.getHtml();
        if (html != null) {
            stmt.bindString(17, htmlConverter.convertToDatabaseValue(html));
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ListBean entity) {
        // Same mapping as the DatabaseStatement overload. A change to one overload must be copied
        // to the other, or the two write paths would store different rows.
        stmt.clearBindings();

        String resource_type = entity.getResource_type();
        if (resource_type != null) {
            stmt.bindString(1, resource_type);
        }
        stmt.bindLong(2, entity.getCreate_time());
        stmt.bindLong(3, entity.getId());
        stmt.bindLong(4, entity.getBytes_size());
        stmt.bindLong(5, entity.getIndex());
 
        String resource_id = entity.getResource_id();
        if (resource_id != null) {
            stmt.bindString(6, resource_id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(7, filePath);
        }
        stmt.bindLong(8, entity.getDownloadPro());
        stmt.bindLong(9, entity.getIsDownLoadSuccess() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsUpLoadSuccess() ? 1L: 0L);
        stmt.bindLong(11, entity.getLoadingType());
 
        FavoriteTextBean text = entity.getText();
        if (text != null) {
            stmt.bindString(12, textConverter.convertToDatabaseValue(text));
        }
 
        FavoriteFileBean file = entity.getFile();
        if (file != null) {
            stmt.bindString(13, fileConverter.convertToDatabaseValue(file));
        }
 
        FavoriteMediaBean media = entity.getMedia();
        if (media != null) {
            stmt.bindString(14, mediaConverter.convertToDatabaseValue(media));
        }
 
        FavoriteVoiceBean voice = entity.getVoice();
        if (voice != null) {
            stmt.bindString(15, voiceConverter.convertToDatabaseValue(voice));
        }
 
        FavoriteLocationBean location = entity.getLocation();
        if (location != null) {
            stmt.bindString(16, locationConverter.convertToDatabaseValue(location));
        }
 
        FavoriteHtmlBean html = entity.getHtml();
        if (html != null) {
            stmt.bindString(17, htmlConverter.convertToDatabaseValue(html));
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // id has ordinal 2, so with offset 0 the key is read from the third column.
        return cursor.getLong(offset + 2);
    }    

    @Override
    public ListBean readEntity(Cursor cursor, int offset) {
        // offset lets this entity's columns start later in a wider result row. For example, with
        // offset 5, create_time is read from column 6. Nullable columns are checked with isNull
        // first, so SQL NULL becomes null and never reaches a converter. The argument order must
        // match the ListBean constructor.
        ListBean entity = new ListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // resource_type
            cursor.getInt(offset + 1), // create_time
            cursor.getLong(offset + 2), // id
            cursor.getInt(offset + 3), // bytes_size
            cursor.getInt(offset + 4), // index
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // resource_id
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // filePath
            cursor.getInt(offset + 7), // downloadPro
            cursor.getShort(offset + 8) != 0, // isDownLoadSuccess
            cursor.getShort(offset + 9) != 0, // isUpLoadSuccess
            cursor.getInt(offset + 10), // loadingType
            cursor.isNull(offset + 11) ? null : textConverter.convertToEntityProperty(cursor.getString(offset + 11)), // text
            cursor.isNull(offset + 12) ? null : fileConverter.convertToEntityProperty(cursor.getString(offset + 12)), // file
            cursor.isNull(offset + 13) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 13)), // media
            cursor.isNull(offset + 14) ? null : voiceConverter.convertToEntityProperty(cursor.getString(offset + 14)), // voice
            cursor.isNull(offset + 15) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 15)), // location
            cursor.isNull(offset + 16) ? null : htmlConverter.convertToEntityProperty(cursor.getString(offset + 16)) // html
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ListBean entity, int offset) {
        entity.setResource_type(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCreate_time(cursor.getInt(offset + 1));
        entity.setId(cursor.getLong(offset + 2));
        entity.setBytes_size(cursor.getInt(offset + 3));
        entity.setIndex(cursor.getInt(offset + 4));
        entity.setResource_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFilePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDownloadPro(cursor.getInt(offset + 7));
        entity.setIsDownLoadSuccess(cursor.getShort(offset + 8) != 0);
        entity.setIsUpLoadSuccess(cursor.getShort(offset + 9) != 0);
        entity.setLoadingType(cursor.getInt(offset + 10));
        entity.setText(cursor.isNull(offset + 11) ? null : textConverter.convertToEntityProperty(cursor.getString(offset + 11)));
        entity.setFile(cursor.isNull(offset + 12) ? null : fileConverter.convertToEntityProperty(cursor.getString(offset + 12)));
        entity.setMedia(cursor.isNull(offset + 13) ? null : mediaConverter.convertToEntityProperty(cursor.getString(offset + 13)));
        entity.setVoice(cursor.isNull(offset + 14) ? null : voiceConverter.convertToEntityProperty(cursor.getString(offset + 14)));
        entity.setLocation(cursor.isNull(offset + 15) ? null : locationConverter.convertToEntityProperty(cursor.getString(offset + 15)));
        entity.setHtml(cursor.isNull(offset + 16) ? null : htmlConverter.convertToEntityProperty(cursor.getString(offset + 16)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ListBean entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ListBean entity) {
        // A null entity gives a null key. Otherwise the primitive id is boxed.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ListBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
