// 替身（Replacement written for this project）：本项目自写的 greenDAO 升级迁移工具，代替注册库不提供的
// com.github.yuweiguocn MigrationHelper；只含 MyDevOpenHelper 调用的成员：把列出的表拷到临时表，经监听器删建全部表，再拷回两边都有的列。
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), listener, daoClasses);
    }

    /**
     * A null listener throws a NullPointerException at the drop step in this stub, unlike the
     * library's migrate, which then drops and recreates the tables through the given DAO classes
     * itself.
     */
    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        // 1. 现有的表整表拷到临时表
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            if (tables.contains(table) || !tableExists(db, table)) {
                continue;
            }
            String temp = table + TEMP_SUFFIX;
            db.execSQL("DROP TABLE IF EXISTS `" + temp + "`");
            db.execSQL("CREATE TABLE `" + temp + "` AS SELECT * FROM `" + table + "`");
            tables.add(table);
        }
        // 2. 删掉并按新结构重建全部表
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        // 3. 拷回新旧两边都有的列，再删临时表（监听器可能已自行处理并删掉了某张临时表）
        for (String table : tables) {
            String temp = table + TEMP_SUFFIX;
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> newColumns = columns(db, table);
            List<String> common = new ArrayList<>();
            for (String column : columns(db, temp)) {
                if (newColumns.contains(column)) {
                    common.add("`" + column + "`");
                }
            }
            if (!common.isEmpty()) {
                String list = android.text.TextUtils.join(",", common);
                db.execSQL("REPLACE INTO `" + table + "` (" + list + ") SELECT " + list + " FROM `" + temp + "`");
            }
            db.execSQL("DROP TABLE `" + temp + "`");
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static List<String> columns(Database db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(`" + table + "`)", null);
        try {
            int index = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                names.add(cursor.getString(index));
            }
        } finally {
            cursor.close();
        }
        return names;
    }
}
