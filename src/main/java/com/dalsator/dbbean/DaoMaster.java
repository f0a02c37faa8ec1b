/*
 * Ties a fixed set of entity DAOs to one SQLite schema version and keeps three parallel lists of
 * them. One list creates their tables, one drops them, and one registers each DAO class so its
 * config lands in daoConfigMap. OpenHelper hooks table creation into Android's open-helper
 * lifecycle, and DevOpenHelper answers a version change by dropping and recreating everything.
 * newDevSession chains helper, master and session in a single call. The constructor must register
 * every DAO before newSession runs, because each DaoSession is built from the map it fills, so a
 * new entity has to be added to all three lists in the same position.
 */
package com.dalsator.dbbean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.dalsator.dbbean.QueryFriend.FriendCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.LocationMessageBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentMessageBeanDao;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.UserMomentInfoBeanDao;
import com.dalsator.dbbean.WoodenFish.WoodenFishBeanDao;
import com.dalsator.dbbean.bill.BillBeanDao;
import com.dalsator.dbbean.bill.RewardPointDetailBeanDao;
import com.dalsator.dbbean.bill.SendWishRedPacketContentBeanDao;
import com.dalsator.dbbean.bill.SpendContentBeanDao;
import com.dalsator.dbbean.bill.WithdrawContentBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBeanDao;
import com.dalsator.dbbean.clockIn.ClockBillBeanDao;
import com.dalsator.dbbean.clockIn.DisciplineInfoBeanDao;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBeanDao;
import com.dalsator.dbbean.clockIn.MyRecordInfoBeanDao;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBeanDao;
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
import com.dalsator.dbbean.goods.UserDecorationBeanDao;
import com.dalsator.dbbean.group.GroupApplyNotificationBeanDao;
import com.dalsator.dbbean.group.GroupFrequencyBeanDao;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbbean.growthTask.GrowthTaskBeanDao;
import com.dalsator.dbbean.growthTask.SigninDayBeanDao;
import com.dalsator.dbbean.interest.InterestTagsBeanDao;
import com.dalsator.dbbean.mall.TypeDataBeanDao;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBeanDao;
import com.dalsator.dbbean.message.SendInTimeMessageBeanDao;
import com.dalsator.dbbean.queue.SendMessageFailBeanDao;
import com.dalsator.dbbean.queue.SendPayLoadBeanDao;
import com.dalsator.dbbean.queue.SendUpLoadBeanDao;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareMessageBeanDao;
import com.dalsator.dbbean.square.GSquareReplyInfoBeanDao;
import com.dalsator.dbbean.square.GSquareTagBeanDao;
import com.dalsator.dbbean.wish.CountryConfigBeanDao;
import com.dalsator.dbbean.wish.SquareInfoBeanDao;
import com.dalsator.dbbean.wish.SquareMessageBeanDao;
import com.dalsator.dbbean.wish.SquareReplyInfoBeanDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Handed to both open-helper constructors and to the superclass. Android's open helper
     * compares it with the version stored in the database file: a stored 0 runs onCreate, and a
     * stored version lower than this one runs onUpgrade. Changing this value is therefore what
     * sets off DevOpenHelper's drop-and-recreate on an existing database.
     */
    public static final int SCHEMA_VERSION = 1748506383;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each call runs one CREATE TABLE for its DAO. With ifNotExists true each statement gets
        // IF NOT EXISTS and skips tables already present. With false an existing table makes
        // execSQL throw, and the tables after it in this list are not created.
        BlackBeanDao.createTable(db, ifNotExists);
        BurnUserDao.createTable(db, ifNotExists);
        ChatBeanDao.createTable(db, ifNotExists);
        ChatSessionLockBeanDao.createTable(db, ifNotExists);
        CipBeanDao.createTable(db, ifNotExists);
        CommonExpressionsBeanDao.createTable(db, ifNotExists);
        ContactFriendStatusBeanDao.createTable(db, ifNotExists);
        FriendCategoryInfoBeanDao.createTable(db, ifNotExists);
        GroupSendMessageBeanDao.createTable(db, ifNotExists);
        KeywordAnimationBeanDao.createTable(db, ifNotExists);
        LableBeanDao.createTable(db, ifNotExists);
        LanguageBeanDao.createTable(db, ifNotExists);
        MessageBeanDao.createTable(db, ifNotExists);
        NearPeopleInfoBeanDao.createTable(db, ifNotExists);
        FriendCircleBeanDao.createTable(db, ifNotExists);
        LocationMessageBeanDao.createTable(db, ifNotExists);
        MomentInfoBeanDao.createTable(db, ifNotExists);
        MomentMessageBeanDao.createTable(db, ifNotExists);
        UserCircleBeanDao.createTable(db, ifNotExists);
        UserMomentInfoBeanDao.createTable(db, ifNotExists);
        SetGroupBgBeanDao.createTable(db, ifNotExists);
        SetUserBgBeanDao.createTable(db, ifNotExists);
        UnReadCountDao.createTable(db, ifNotExists);
        UserInfoBeanDao.createTable(db, ifNotExists);
        WhiteNoiseSoundBeanDao.createTable(db, ifNotExists);
        WoodenFishBeanDao.createTable(db, ifNotExists);
        BillBeanDao.createTable(db, ifNotExists);
        RewardPointDetailBeanDao.createTable(db, ifNotExists);
        SendWishRedPacketContentBeanDao.createTable(db, ifNotExists);
        SpendContentBeanDao.createTable(db, ifNotExists);
        WithdrawContentBeanDao.createTable(db, ifNotExists);
        IntimateRelationshipConfigBeanDao.createTable(db, ifNotExists);
        ClockBillBeanDao.createTable(db, ifNotExists);
        DisciplineInfoBeanDao.createTable(db, ifNotExists);
        GetUpEarlyInfoBeanDao.createTable(db, ifNotExists);
        MyRecordInfoBeanDao.createTable(db, ifNotExists);
        WakeUpEarlyLuckBeanDao.createTable(db, ifNotExists);
        FavoriteFileBeanDao.createTable(db, ifNotExists);
        FavoriteHtmlBeanDao.createTable(db, ifNotExists);
        FavoriteLocationBeanDao.createTable(db, ifNotExists);
        FavoriteMediaBeanDao.createTable(db, ifNotExists);
        FavoriteTextBeanDao.createTable(db, ifNotExists);
        FavoriteVoiceBeanDao.createTable(db, ifNotExists);
        ListBeanDao.createTable(db, ifNotExists);
        CommonBeanDao.createTable(db, ifNotExists);
        CustomEmojiInfoBeanDao.createTable(db, ifNotExists);
        EmojiCategoryInfoBeanDao.createTable(db, ifNotExists);
        EmojiInfoBeanDao.createTable(db, ifNotExists);
        UserDecorationBeanDao.createTable(db, ifNotExists);
        GroupApplyNotificationBeanDao.createTable(db, ifNotExists);
        GroupFrequencyBeanDao.createTable(db, ifNotExists);
        GroupInfoBeanDao.createTable(db, ifNotExists);
        GroupMemberBeanDao.createTable(db, ifNotExists);
        GrowthTaskBeanDao.createTable(db, ifNotExists);
        SigninDayBeanDao.createTable(db, ifNotExists);
        InterestTagsBeanDao.createTable(db, ifNotExists);
        TypeDataBeanDao.createTable(db, ifNotExists);
        ClearHistoryMessageNotificationBeanDao.createTable(db, ifNotExists);
        SendInTimeMessageBeanDao.createTable(db, ifNotExists);
        SendMessageFailBeanDao.createTable(db, ifNotExists);
        SendPayLoadBeanDao.createTable(db, ifNotExists);
        SendUpLoadBeanDao.createTable(db, ifNotExists);
        GSquareInfoBeanDao.createTable(db, ifNotExists);
        GSquareMessageBeanDao.createTable(db, ifNotExists);
        GSquareReplyInfoBeanDao.createTable(db, ifNotExists);
        GSquareTagBeanDao.createTable(db, ifNotExists);
        CountryConfigBeanDao.createTable(db, ifNotExists);
        SquareInfoBeanDao.createTable(db, ifNotExists);
        SquareMessageBeanDao.createTable(db, ifNotExists);
        SquareReplyInfoBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors createAllTables call for call. With ifExists true each statement gets IF EXISTS,
        // so a table that was never created is skipped instead of throwing. With false the first
        // missing table throws and stops the rest. Every row in the dropped tables is gone.
        BlackBeanDao.dropTable(db, ifExists);
        BurnUserDao.dropTable(db, ifExists);
        ChatBeanDao.dropTable(db, ifExists);
        ChatSessionLockBeanDao.dropTable(db, ifExists);
        CipBeanDao.dropTable(db, ifExists);
        CommonExpressionsBeanDao.dropTable(db, ifExists);
        ContactFriendStatusBeanDao.dropTable(db, ifExists);
        FriendCategoryInfoBeanDao.dropTable(db, ifExists);
        GroupSendMessageBeanDao.dropTable(db, ifExists);
        KeywordAnimationBeanDao.dropTable(db, ifExists);
        LableBeanDao.dropTable(db, ifExists);
        LanguageBeanDao.dropTable(db, ifExists);
        MessageBeanDao.dropTable(db, ifExists);
        NearPeopleInfoBeanDao.dropTable(db, ifExists);
        FriendCircleBeanDao.dropTable(db, ifExists);
        LocationMessageBeanDao.dropTable(db, ifExists);
        MomentInfoBeanDao.dropTable(db, ifExists);
        MomentMessageBeanDao.dropTable(db, ifExists);
        UserCircleBeanDao.dropTable(db, ifExists);
        UserMomentInfoBeanDao.dropTable(db, ifExists);
        SetGroupBgBeanDao.dropTable(db, ifExists);
        SetUserBgBeanDao.dropTable(db, ifExists);
        UnReadCountDao.dropTable(db, ifExists);
        UserInfoBeanDao.dropTable(db, ifExists);
        WhiteNoiseSoundBeanDao.dropTable(db, ifExists);
        WoodenFishBeanDao.dropTable(db, ifExists);
        BillBeanDao.dropTable(db, ifExists);
        RewardPointDetailBeanDao.dropTable(db, ifExists);
        SendWishRedPacketContentBeanDao.dropTable(db, ifExists);
        SpendContentBeanDao.dropTable(db, ifExists);
        WithdrawContentBeanDao.dropTable(db, ifExists);
        IntimateRelationshipConfigBeanDao.dropTable(db, ifExists);
        ClockBillBeanDao.dropTable(db, ifExists);
        DisciplineInfoBeanDao.dropTable(db, ifExists);
        GetUpEarlyInfoBeanDao.dropTable(db, ifExists);
        MyRecordInfoBeanDao.dropTable(db, ifExists);
        WakeUpEarlyLuckBeanDao.dropTable(db, ifExists);
        FavoriteFileBeanDao.dropTable(db, ifExists);
        FavoriteHtmlBeanDao.dropTable(db, ifExists);
        FavoriteLocationBeanDao.dropTable(db, ifExists);
        FavoriteMediaBeanDao.dropTable(db, ifExists);
        FavoriteTextBeanDao.dropTable(db, ifExists);
        FavoriteVoiceBeanDao.dropTable(db, ifExists);
        ListBeanDao.dropTable(db, ifExists);
        CommonBeanDao.dropTable(db, ifExists);
        CustomEmojiInfoBeanDao.dropTable(db, ifExists);
        EmojiCategoryInfoBeanDao.dropTable(db, ifExists);
        EmojiInfoBeanDao.dropTable(db, ifExists);
        UserDecorationBeanDao.dropTable(db, ifExists);
        GroupApplyNotificationBeanDao.dropTable(db, ifExists);
        GroupFrequencyBeanDao.dropTable(db, ifExists);
        GroupInfoBeanDao.dropTable(db, ifExists);
        GroupMemberBeanDao.dropTable(db, ifExists);
        GrowthTaskBeanDao.dropTable(db, ifExists);
        SigninDayBeanDao.dropTable(db, ifExists);
        InterestTagsBeanDao.dropTable(db, ifExists);
        TypeDataBeanDao.dropTable(db, ifExists);
        ClearHistoryMessageNotificationBeanDao.dropTable(db, ifExists);
        SendInTimeMessageBeanDao.dropTable(db, ifExists);
        SendMessageFailBeanDao.dropTable(db, ifExists);
        SendPayLoadBeanDao.dropTable(db, ifExists);
        SendUpLoadBeanDao.dropTable(db, ifExists);
        GSquareInfoBeanDao.dropTable(db, ifExists);
        GSquareMessageBeanDao.dropTable(db, ifExists);
        GSquareReplyInfoBeanDao.dropTable(db, ifExists);
        GSquareTagBeanDao.dropTable(db, ifExists);
        CountryConfigBeanDao.dropTable(db, ifExists);
        SquareInfoBeanDao.dropTable(db, ifExists);
        SquareMessageBeanDao.dropTable(db, ifExists);
        SquareReplyInfoBeanDao.dropTable(db, ifExists);
    }
    
    /**
     * Declared abstract, so callers use a subclass such as DevOpenHelper that adds an upgrade
     * policy. Both constructors pin the version to SCHEMA_VERSION, so no caller can open the file
     * at a different version through this helper.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        /**
         * Same as the two-argument form, but passes a CursorFactory on to the platform, which uses
         * it to build cursors for queries on this database; null means the platform's default
         * cursor.
         */
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // The platform calls this only when the file has no schema yet (stored version 0).
            // ifNotExists is false because no table can exist at that point, so a clash would
            // surface as an exception rather than be skipped silently.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // oldVersion and newVersion only feed the log line above, so every upgrade, whatever
            // the gap, takes this same path. Tables are dropped with IF EXISTS so that tables
            // absent from the old schema do not throw. Rows written before the upgrade are not
            // carried over.
            dropAllTables(db, true);
            // onCreate is called directly here, not by the platform, and reuses
            // createAllTables(db, false). That works only because the drop step has just removed
            // every listed table, so no CREATE collides with an existing one.
            onCreate(db);
        }
    }

    /**
     * Opens the named database through DevOpenHelper, wraps it in a new DaoMaster, and returns a
     * session with the default Session identity scope. Each call builds a new helper and master.
     * The helper is not kept afterwards, so the caller gets no handle to close it.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb is where the platform opens or creates the file and runs onCreate or
        // onUpgrade. Table creation, or the destructive upgrade, therefore happens during this
        // call.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Adapter for a raw platform database: wraps it in StandardDatabase so the rest of the class
     * works only against greenDAO's Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass stores db and the schema version. The registrations below must follow
        // before any newSession call, or daoConfigMap would be incomplete.
        super(db, SCHEMA_VERSION);
        // registerDaoClass builds a DaoConfig for the class from its table and property metadata
        // and puts it into daoConfigMap under that class. A DAO left out here would still get its
        // table from createAllTables, but sessions would have no config for it.
        registerDaoClass(BlackBeanDao.class);
        registerDaoClass(BurnUserDao.class);
        registerDaoClass(ChatBeanDao.class);
        registerDaoClass(ChatSessionLockBeanDao.class);
        registerDaoClass(CipBeanDao.class);
        registerDaoClass(CommonExpressionsBeanDao.class);
        registerDaoClass(ContactFriendStatusBeanDao.class);
        registerDaoClass(FriendCategoryInfoBeanDao.class);
        registerDaoClass(GroupSendMessageBeanDao.class);
        registerDaoClass(KeywordAnimationBeanDao.class);
        registerDaoClass(LableBeanDao.class);
        registerDaoClass(LanguageBeanDao.class);
        registerDaoClass(MessageBeanDao.class);
        registerDaoClass(NearPeopleInfoBeanDao.class);
        registerDaoClass(FriendCircleBeanDao.class);
        registerDaoClass(LocationMessageBeanDao.class);
        registerDaoClass(MomentInfoBeanDao.class);
        registerDaoClass(MomentMessageBeanDao.class);
        registerDaoClass(UserCircleBeanDao.class);
        registerDaoClass(UserMomentInfoBeanDao.class);
        registerDaoClass(SetGroupBgBeanDao.class);
        registerDaoClass(SetUserBgBeanDao.class);
        registerDaoClass(UnReadCountDao.class);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(WhiteNoiseSoundBeanDao.class);
        registerDaoClass(WoodenFishBeanDao.class);
        registerDaoClass(BillBeanDao.class);
        registerDaoClass(RewardPointDetailBeanDao.class);
        registerDaoClass(SendWishRedPacketContentBeanDao.class);
        registerDaoClass(SpendContentBeanDao.class);
        registerDaoClass(WithdrawContentBeanDao.class);
        registerDaoClass(IntimateRelationshipConfigBeanDao.class);
        registerDaoClass(ClockBillBeanDao.class);
        registerDaoClass(DisciplineInfoBeanDao.class);
        registerDaoClass(GetUpEarlyInfoBeanDao.class);
        registerDaoClass(MyRecordInfoBeanDao.class);
        registerDaoClass(WakeUpEarlyLuckBeanDao.class);
        registerDaoClass(FavoriteFileBeanDao.class);
        registerDaoClass(FavoriteHtmlBeanDao.class);
        registerDaoClass(FavoriteLocationBeanDao.class);
        registerDaoClass(FavoriteMediaBeanDao.class);
        registerDaoClass(FavoriteTextBeanDao.class);
        registerDaoClass(FavoriteVoiceBeanDao.class);
        registerDaoClass(ListBeanDao.class);
        registerDaoClass(CommonBeanDao.class);
        registerDaoClass(CustomEmojiInfoBeanDao.class);
        registerDaoClass(EmojiCategoryInfoBeanDao.class);
        registerDaoClass(EmojiInfoBeanDao.class);
        registerDaoClass(UserDecorationBeanDao.class);
        registerDaoClass(GroupApplyNotificationBeanDao.class);
        registerDaoClass(GroupFrequencyBeanDao.class);
        registerDaoClass(GroupInfoBeanDao.class);
        registerDaoClass(GroupMemberBeanDao.class);
        registerDaoClass(GrowthTaskBeanDao.class);
        registerDaoClass(SigninDayBeanDao.class);
        registerDaoClass(InterestTagsBeanDao.class);
        registerDaoClass(TypeDataBeanDao.class);
        registerDaoClass(ClearHistoryMessageNotificationBeanDao.class);
        registerDaoClass(SendInTimeMessageBeanDao.class);
        registerDaoClass(SendMessageFailBeanDao.class);
        registerDaoClass(SendPayLoadBeanDao.class);
        registerDaoClass(SendUpLoadBeanDao.class);
        registerDaoClass(GSquareInfoBeanDao.class);
        registerDaoClass(GSquareMessageBeanDao.class);
        registerDaoClass(GSquareReplyInfoBeanDao.class);
        registerDaoClass(GSquareTagBeanDao.class);
        registerDaoClass(CountryConfigBeanDao.class);
        registerDaoClass(SquareInfoBeanDao.class);
        registerDaoClass(SquareMessageBeanDao.class);
        registerDaoClass(SquareReplyInfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With IdentityScopeType.Session, loading the same key twice within the returned session
        // gives back the same cached entity object rather than a fresh copy. The same db and
        // daoConfigMap are passed to every session this master creates.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope; IdentityScopeType.None skips that cache, so each load
        // builds a new object.
        return new DaoSession(db, type, daoConfigMap);
    }

}
