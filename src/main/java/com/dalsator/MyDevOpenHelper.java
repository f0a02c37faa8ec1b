/*
 * Upgrades the greenDAO schema without discarding user data. Both onUpgrade overloads pass a list
 * of DAO classes to MigrationHelper.migrate, which saves those tables, has the listener drop and
 * recreate every table through DaoMaster, and then restores what it saved. The old schema version,
 * below 85 or not, decides which list is used. For databases older than 85, the recreate callback
 * also runs updateChatBean. That method rebuilds chat rows from the chat table's _TEMP copy by
 * matching column names read through the nested TableInfo helper, writing _id into USER_ID and
 * filling new NOT NULL columns with defaults.
 */
package com.dalsator;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.commonlibrary.LogUtil;
import com.github.yuweiguocn.library.greendao.MigrationHelper;
import com.dalsator.dbbean.BlackBeanDao;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.CipBeanDao;
import com.dalsator.dbbean.ContactFriendStatusBeanDao;
import com.dalsator.dbbean.DaoMaster;
import com.dalsator.dbbean.FriendCategoryInfoBeanDao;
import com.dalsator.dbbean.LableBeanDao;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.QueryFriend.LocationMessageBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentMessageBeanDao;
import com.dalsator.dbbean.UnReadCountDao;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.WhiteNoiseSoundBeanDao;
import com.dalsator.dbbean.collect.FavoriteFileBeanDao;
import com.dalsator.dbbean.collect.FavoriteHtmlBeanDao;
import com.dalsator.dbbean.collect.FavoriteLocationBeanDao;
import com.dalsator.dbbean.collect.FavoriteMediaBeanDao;
import com.dalsator.dbbean.collect.FavoriteTextBeanDao;
import com.dalsator.dbbean.collect.FavoriteVoiceBeanDao;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbbean.common.CommonBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBeanDao;
import com.dalsator.dbbean.emoji.EmojiCategoryInfoBeanDao;
import com.dalsator.dbbean.emoji.EmojiInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbbean.queue.SendMessageFailBeanDao;
import com.dalsator.dbbean.queue.SendPayLoadBeanDao;
import com.dalsator.dbbean.queue.SendUpLoadBeanDao;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 防止升级丢失数据的 OpenHelper
 */

public class MyDevOpenHelper extends DaoMaster.DevOpenHelper {


    /**
     * Passes straight through to DevOpenHelper; this class changes only the upgrade path, not how
     * the database is opened or first created.
     */
    public MyDevOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyDevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Upgrade entry point for the greenDAO Database wrapper. Its body matches the SQLiteDatabase
     * overload below, so any change to a branch or a DAO list has to be made in both.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Databases below version 85 get the shorter list of 22 DAOs, which leaves out
        // BlackBeanDao, MessageBeanDao, the two group DAOs and the three queue DAOs. Tables whose
        // DAO is not listed get no saved copy, so after the drop and recreate they come back
        // empty.
        if (oldVersion < 85) {
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifExists) {
                    // The tables must exist before updateChatBean runs, because it reads the new
                    // chat table's columns and inserts rows into it.
                    DaoMaster.createAllTables(db, ifExists);
                    updateChatBean(db);
                }
                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, ChatBeanDao.class,
                    CipBeanDao.class,
                    ContactFriendStatusBeanDao.class,
                    FriendCategoryInfoBeanDao.class,
                    LableBeanDao.class,
                    LocationMessageBeanDao.class,
                    MomentInfoBeanDao.class,
                    MomentMessageBeanDao.class,
                    UnReadCountDao.class,
                    UserInfoBeanDao.class,
                    WhiteNoiseSoundBeanDao.class,
                    FavoriteFileBeanDao.class,
                    FavoriteHtmlBeanDao.class,
                    FavoriteLocationBeanDao.class,
                    FavoriteMediaBeanDao.class,
                    FavoriteTextBeanDao.class,
                    FavoriteVoiceBeanDao.class,
                    ListBeanDao.class,
                    CommonBeanDao.class,
                    CustomEmojiInfoBeanDao.class,
                    EmojiCategoryInfoBeanDao.class,
                    EmojiInfoBeanDao.class);
        } else {
            // From version 85 on, all 29 listed DAOs are carried across by MigrationHelper alone,
            // without the chat-table repair.
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifExists) {
                    DaoMaster.createAllTables(db, ifExists);
                }
                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, BlackBeanDao.class,
                    ChatBeanDao.class,
                    CipBeanDao.class,
                    ContactFriendStatusBeanDao.class,
                    FriendCategoryInfoBeanDao.class,
                    LableBeanDao.class,
                    MessageBeanDao.class,
                    LocationMessageBeanDao.class,
                    MomentInfoBeanDao.class,
                    MomentMessageBeanDao.class,
                    UnReadCountDao.class,
                    UserInfoBeanDao.class,
                    WhiteNoiseSoundBeanDao.class,
                    FavoriteFileBeanDao.class,
                    FavoriteHtmlBeanDao.class,
                    FavoriteLocationBeanDao.class,
                    FavoriteMediaBeanDao.class,
                    FavoriteTextBeanDao.class,
                    FavoriteVoiceBeanDao.class,
                    ListBeanDao.class,
                    CommonBeanDao.class,
                    CustomEmojiInfoBeanDao.class,
                    EmojiCategoryInfoBeanDao.class,
                    EmojiInfoBeanDao.class,
                    GroupInfoBeanDao.class,
                    GroupMemberBeanDao.class,
                    SendMessageFailBeanDao.class,
                    SendPayLoadBeanDao.class,
                    SendUpLoadBeanDao.class);
        }
    }


    /**
     * Same version check and DAO lists as the Database overload, for callers that hand over a raw
     * SQLiteDatabase. The listener callbacks still receive a greenDAO Database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 85) {
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifExists) {

                    DaoMaster.createAllTables(db, ifExists);
                    // Runs only on this pre-85 path, after DaoMaster has created the fresh tables.
                    updateChatBean(db);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, ChatBeanDao.class,
                    CipBeanDao.class,
                    ContactFriendStatusBeanDao.class,
                    FriendCategoryInfoBeanDao.class,
                    LableBeanDao.class,
                    LocationMessageBeanDao.class,
                    MomentInfoBeanDao.class,
                    MomentMessageBeanDao.class,
                    UnReadCountDao.class,
                    UserInfoBeanDao.class,
                    WhiteNoiseSoundBeanDao.class,
                    FavoriteFileBeanDao.class,
                    FavoriteHtmlBeanDao.class,
                    FavoriteLocationBeanDao.class,
                    FavoriteMediaBeanDao.class,
                    FavoriteTextBeanDao.class,
                    FavoriteVoiceBeanDao.class,
                    ListBeanDao.class,
                    CommonBeanDao.class,
                    CustomEmojiInfoBeanDao.class,
                    EmojiCategoryInfoBeanDao.class,
                    EmojiInfoBeanDao.class);
        } else {
            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                @Override
                public void onCreateAllTables(Database db, boolean ifExists) {
                    DaoMaster.createAllTables(db, ifExists);
                }

                @Override
                public void onDropAllTables(Database db, boolean ifExists) {
                    DaoMaster.dropAllTables(db, ifExists);
                }
            }, BlackBeanDao.class,
                    ChatBeanDao.class,
                    CipBeanDao.class,
                    ContactFriendStatusBeanDao.class,
                    FriendCategoryInfoBeanDao.class,
                    LableBeanDao.class,
                    MessageBeanDao.class,
                    LocationMessageBeanDao.class,
                    MomentInfoBeanDao.class,
                    MomentMessageBeanDao.class,
                    UnReadCountDao.class,
                    UserInfoBeanDao.class,
                    WhiteNoiseSoundBeanDao.class,
                    FavoriteFileBeanDao.class,
                    FavoriteHtmlBeanDao.class,
                    FavoriteLocationBeanDao.class,
                    FavoriteMediaBeanDao.class,
                    FavoriteTextBeanDao.class,
                    FavoriteVoiceBeanDao.class,
                    ListBeanDao.class,
                    CommonBeanDao.class,
                    CustomEmojiInfoBeanDao.class,
                    EmojiCategoryInfoBeanDao.class,
                    EmojiInfoBeanDao.class,
                    GroupInfoBeanDao.class,
                    GroupMemberBeanDao.class,
                    SendMessageFailBeanDao.class,
                    SendPayLoadBeanDao.class,
                    SendUpLoadBeanDao.class);
        }


    }


    /**
     * Copies rows from the chat table's _TEMP copy into the freshly created chat table, then drops
     * the copy.
     */
    public static void updateChatBean(Database db) {
        LogUtil.e("updateChatBean");
        // DaoConfig takes the table name from ChatBeanDao. The _TEMP suffix has to match the name
        // of the backup copy, because that is the table read from and later dropped.
        DaoConfig daoConfig = new DaoConfig(db, ChatBeanDao.class);
        String tableName = daoConfig.tablename; // you get the table name from here.
        String tempTableName = daoConfig.tablename.concat("_TEMP");

        LogUtil.e("tableName:" + tableName);
        LogUtil.e("tempTableName:" + tempTableName);
        String insertTableStringBuilder = null, dropTableStringBuilder = null;
        // An SQLException in the column reads, the insert or the drop ends the method silently
        // through the final catch; statements that already ran stay applied.
        try {
            List<TableInfo> newTableColumns = TableInfo.getTableInfo(db, tableName);
            List<TableInfo> tempTableColumns = TableInfo.getTableInfo(db, tempTableName);

            // The two lists grow in step: the column at position i of toColumnNames receives the
            // value selected at position i of fromColumnNames.
            List<String> fromColumnNames = new ArrayList<>(newTableColumns.size());
            List<String> toColumnNames = new ArrayList<>(newTableColumns.size());


            for (TableInfo tempColumn : tempTableColumns) {
                // A column is copied when both tables have it. The match uses the name alone (see
                // TableInfo.equals), so a changed type or NOT NULL flag does not stop the copy.
                if (newTableColumns.contains(tempColumn)) {
                    String columnName = "`" + tempColumn.name + "`";
                        // Example: temp columns (_id, CONTENT) and new columns (_id, USER_ID,
                        // CONTENT) give targets `USER_ID`,`CONTENT` and sources `_id`,`CONTENT`.
                        // The remap happens only when the new table also has an _id column,
                        // because of the contains check above.
                        if(tempColumn.name.equals("_id")){
                            toColumnNames.add("`USER_ID`");
                        }else {
                            toColumnNames.add(columnName);
                        }
                        fromColumnNames.add(columnName);
                }
            }

            // find added column
            for (TableInfo tableInfo : newTableColumns) {
                // A new NOT NULL column missing from the backup must get an explicit value, or the
                // insert would break its constraint. Nullable new columns are left out, so SQLite
                // fills them on its own.
                if (tableInfo.notnull && !tempTableColumns.contains(tableInfo)) {
                    String columnName = "`" + tableInfo.name + "`";
                    toColumnNames.add(columnName);
                    // set value to default value
                    String value = "''";
                    // Example: a new NOT NULL column STATUS declared with DEFAULT 0 gives the
                    // source '0' AS `STATUS`. Without a declared default, it gets '' AS `STATUS`.
                    if (tableInfo.dfltValue != null) {
                        value = "'" + tableInfo.dfltValue + "'"; // if set default value in table, so update set this value
                    }
                    value = value + " AS ";
                    fromColumnNames.add(value + columnName);
                }
            }

            // Skipped when no column could be mapped, so an empty column list never reaches SQL;
            // the temp table is still dropped below.
            if (toColumnNames.size() != 0) {
                // restore data
                StringBuilder insertTableStringBuilder1 = new StringBuilder();
                // REPLACE instead of INSERT: a restored row whose key collides with a row already
                // in the table overwrites that row instead of aborting the whole statement.
                insertTableStringBuilder1.append("REPLACE INTO `").append(tableName).append("` (");
                insertTableStringBuilder1.append(TextUtils.join(",", toColumnNames));
                insertTableStringBuilder1.append(") SELECT ");
                insertTableStringBuilder1.append(TextUtils.join(",", fromColumnNames));
                insertTableStringBuilder1.append(" FROM ").append(tempTableName).append(";");
                insertTableStringBuilder = insertTableStringBuilder1.toString();
                db.execSQL(insertTableStringBuilder);
                LogUtil.e("insertTableStringBuilder:" + insertTableStringBuilder);
                try {
                    // Appends each generated insert to sqlLog.txt under the app's save path.
                    // Append mode keeps earlier entries, and a write error is only printed, so the
                    // migration goes on.
                    FileWriter fileWriter = new FileWriter(BaseApplication.getInstance().getFileSavePath() + File.separator + "sqlLog.txt", true);
                    fileWriter.append(insertTableStringBuilder);
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            // release temp table

            StringBuilder dropTableStringBuilder1 = new StringBuilder();
            // The backup is dropped whether or not any rows were copied, so the chat _TEMP table
            // does not remain after this step.
            dropTableStringBuilder1.append("DROP TABLE ").append(tempTableName);
            dropTableStringBuilder = dropTableStringBuilder1.toString();
            db.execSQL(dropTableStringBuilder);
            LogUtil.e("dropTableStringBuilder:" + dropTableStringBuilder);
        } catch (SQLException exception) {
            //升级失败
        }


    }


    private static class TableInfo {

        int cid;
        String name;
        String type;
        boolean notnull;
        String dfltValue;
        boolean pk;

        @Override
        public boolean equals(Object o) {
            // Equality uses the column name alone. This lets List.contains find a column in the
            // other table even when its type, nullability or position differs.
            return this == o || !(o == null || getClass() != o.getClass()) && name.equals(((TableInfo) o).name);

        }

        @Override
        public String toString() {
            return "TableInfo{" +
                    "cid=" + cid +
                    ", name='" + name + '\'' +
                    ", type='" + type + '\'' +
                    ", notnull=" + notnull +
                    ", dfltValue='" + dfltValue + '\'' +
                    ", pk=" + pk +
                    '}';
        }

        private static List<TableInfo> getTableInfo(Database db, String tableName) {
            // Backticks quote the table name, so a name that is an SQL keyword still parses.
            String sql = "PRAGMA table_info(`" + tableName + "`" + ")";
            Cursor cursor = db.rawQuery(sql, null);

            // A null cursor becomes an empty list, which callers treat as a table with no columns.
            if (cursor == null) {
                return new ArrayList<>();
            }
            List<TableInfo> columns = new ArrayList<>();
            while (cursor.moveToNext()) {
                TableInfo tableInfo = new TableInfo();
                tableInfo.cid = cursor.getInt(0);
                tableInfo.name = cursor.getString(1);
                tableInfo.type = cursor.getString(2);
                // SQLite reports pk as the column's 1-based position in the primary key. Only a
                // value of 1 maps to true here, so in a composite key only the first column reads
                // as a key.
                tableInfo.notnull = cursor.getInt(3) == 1;
                tableInfo.dfltValue = cursor.getString(4);
                tableInfo.pk = cursor.getInt(5) == 1;
                columns.add(tableInfo);
            }
            // Closed before returning, since callers use only the copied TableInfo values.
            cursor.close();
            return columns;
        }
    }

}
