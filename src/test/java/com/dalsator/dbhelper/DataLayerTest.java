/*
 * Checks the data layer under Robolectric in two ways. First, rows written through the app's DB
 * helper classes are read back, from both the shared server-config database and the per-account
 * databases opened by initDatabase. Second, a database built with an older CIP_BEAN layout at
 * version 100 is opened through MyDevOpenHelper and upgraded without losing its row. The first
 * test depends on call order. initDatabase must run before the chat and group helpers are used.
 * Calling it again with another account switches the database those helpers read.
 */
package com.dalsator.dbhelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalsator.BaseApplication;
import com.dalsator.MyDevOpenHelper;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.DaoMaster;
import com.dalsator.dbbean.DaoSession;
import com.dalsator.dbbean.group.GroupInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * 数据层：经应用自己的帮助类写入再读回（公共库与各账号的库），以及经 MyDevOpenHelper 从旧版本库升级。
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    @Test
    public void helpersStoreAndReadBackRows() {
        // 公共库：服务器地址
        CipDBHelper.insertCipBean(new CipBean("http://localhost:1", "localhost:2", "http://localhost:3", "http://localhost:4", "", ""));
        // The second constructor argument is the value getLaddr returns, so the expected text is
        // the "localhost:2" passed above.
        assertEquals("localhost:2", CipDBHelper.getCipBean().getLaddr());

        // 账号库：会话与群
        BaseApplication.getInstance().initDatabase("1001");
        ChatBean older = new ChatBean();
        older.setUser_id(7);
        older.setChat_type(0);
        older.setOpTime(1);
        older.setName("旧");
        ChatDBHelper.insertChatBean(older);
        assertEquals("旧", ChatDBHelper.getChatBeanByUserId(7).getName());
        // The same number 7 used as a group id finds nothing, so a row stored under a user id is
        // not returned by the group lookup.
        assertNull(ChatDBHelper.getChatBeanByGroupId(7));

        GroupInfoBean group = new GroupInfoBean();
        group.setGroup_id(42);
        GroupDBHelper.insertGroupInfoBean(group);
        assertEquals(42, GroupDBHelper.getGroupInfo(42).getGroup_id());

        // 换一个账号，看不到前一个账号的会话
        BaseApplication.getInstance().initDatabase("1002");
        // After initDatabase("1002") the helpers read the new account's database, where user 7's
        // chat was never written.
        assertNull(ChatDBHelper.getChatBeanByUserId(7));
    }

    @Test
    public void upgradeFromAnOlderSchemaKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("upgrade");
        // openOrCreateDatabase does not create missing parent folders, so the databases directory
        // is made first.
        file.getParentFile().mkdirs();
        // 旧版本的库：CIP_BEAN 还没有 LIVEKITADDR 列
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE \"CIP_BEAN\" (\"SADDR\" TEXT PRIMARY KEY NOT NULL ,\"LADDR\" TEXT,\"RADDR\" TEXT,\"WADDR\" TEXT,\"LINKADDR\" TEXT);");
        old.execSQL("INSERT INTO CIP_BEAN (SADDR, LADDR) VALUES (?, ?)", new Object[]{"http://old", "old:443"});
        // The test expects 100 to be older than DaoMaster.SCHEMA_VERSION, so opening the file with
        // the helper goes through the upgrade path rather than a fresh create.
        old.setVersion(100);
        old.close();

        // getWritableDb opens the file and runs the upgrade before the session exists, so the DAO
        // reads the table with its new column set.
        DaoSession session = new DaoMaster(new MyDevOpenHelper(context, "upgrade").getWritableDb()).newSession();
        CipBean kept = session.getCipBeanDao().loadAll().get(0);
        assertEquals("old:443", kept.getLaddr());
        // 新列已建好，旧行在其中为空
        try (Cursor cursor = session.getDatabase().rawQuery("SELECT LIVEKITADDR FROM CIP_BEAN", null)) {
            assertTrue(cursor.moveToFirst());
            // A null LIVEKITADDR shows the column was added to the existing row without a value.
            assertTrue(cursor.isNull(0));
        }
        try (Cursor cursor = session.getDatabase().rawQuery("PRAGMA user_version", null)) {
            assertTrue(cursor.moveToFirst());
            // SQLite records the helper's version in user_version once the upgrade finishes, so a
            // match means it completed.
            assertEquals(DaoMaster.SCHEMA_VERSION, cursor.getInt(0));
        }
    }
}
