/*
 * Builds, for one open database, a data-access object for each stored entity type, and keeps them
 * together so callers reach them through one session object. The constructor takes a template
 * config per DAO class from the supplied map and clones it, so this session gets its own copy. It
 * then gives that copy an identity scope of the requested kind, builds the DAO around the copy and
 * this session, and registers the DAO under its entity class in the base session. For each entity
 * these steps run in that order, because the DAO takes its settings from a config that must
 * already be prepared. clear() empties the per-entity caches held in the configs, and the getters
 * hand out the DAOs built here.
 */
package com.dalsator.dbbean;

import com.dalsator.dbbean.QueryFriend.FriendCircleBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.LocationMessageBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentMessageBean;
import com.dalsator.dbbean.QueryFriend.MomentMessageBeanDao;
import com.dalsator.dbbean.QueryFriend.UserCircleBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.UserMomentInfoBean;
import com.dalsator.dbbean.QueryFriend.UserMomentInfoBeanDao;
import com.dalsator.dbbean.WoodenFish.WoodenFishBean;
import com.dalsator.dbbean.WoodenFish.WoodenFishBeanDao;
import com.dalsator.dbbean.bill.BillBean;
import com.dalsator.dbbean.bill.BillBeanDao;
import com.dalsator.dbbean.bill.RewardPointDetailBean;
import com.dalsator.dbbean.bill.RewardPointDetailBeanDao;
import com.dalsator.dbbean.bill.SendWishRedPacketContentBean;
import com.dalsator.dbbean.bill.SendWishRedPacketContentBeanDao;
import com.dalsator.dbbean.bill.SpendContentBean;
import com.dalsator.dbbean.bill.SpendContentBeanDao;
import com.dalsator.dbbean.bill.WithdrawContentBean;
import com.dalsator.dbbean.bill.WithdrawContentBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBeanDao;
import com.dalsator.dbbean.clockIn.ClockBillBean;
import com.dalsator.dbbean.clockIn.ClockBillBeanDao;
import com.dalsator.dbbean.clockIn.DisciplineInfoBean;
import com.dalsator.dbbean.clockIn.DisciplineInfoBeanDao;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBean;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBeanDao;
import com.dalsator.dbbean.clockIn.MyRecordInfoBean;
import com.dalsator.dbbean.clockIn.MyRecordInfoBeanDao;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBean;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBeanDao;
import com.dalsator.dbbean.collect.FavoriteFileBean;
import com.dalsator.dbbean.collect.FavoriteFileBeanDao;
import com.dalsator.dbbean.collect.FavoriteHtmlBean;
import com.dalsator.dbbean.collect.FavoriteHtmlBeanDao;
import com.dalsator.dbbean.collect.FavoriteLocationBean;
import com.dalsator.dbbean.collect.FavoriteLocationBeanDao;
import com.dalsator.dbbean.collect.FavoriteMediaBean;
import com.dalsator.dbbean.collect.FavoriteMediaBeanDao;
import com.dalsator.dbbean.collect.FavoriteTextBean;
import com.dalsator.dbbean.collect.FavoriteTextBeanDao;
import com.dalsator.dbbean.collect.FavoriteVoiceBean;
import com.dalsator.dbbean.collect.FavoriteVoiceBeanDao;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbbean.common.CommonBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBeanDao;
import com.dalsator.dbbean.emoji.EmojiCategoryInfoBean;
import com.dalsator.dbbean.emoji.EmojiCategoryInfoBeanDao;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBeanDao;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.dbbean.goods.UserDecorationBeanDao;
import com.dalsator.dbbean.group.GroupApplyNotificationBean;
import com.dalsator.dbbean.group.GroupApplyNotificationBeanDao;
import com.dalsator.dbbean.group.GroupFrequencyBean;
import com.dalsator.dbbean.group.GroupFrequencyBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbbean.growthTask.GrowthTaskBean;
import com.dalsator.dbbean.growthTask.GrowthTaskBeanDao;
import com.dalsator.dbbean.growthTask.SigninDayBean;
import com.dalsator.dbbean.growthTask.SigninDayBeanDao;
import com.dalsator.dbbean.interest.InterestTagsBean;
import com.dalsator.dbbean.interest.InterestTagsBeanDao;
import com.dalsator.dbbean.mall.TypeDataBean;
import com.dalsator.dbbean.mall.TypeDataBeanDao;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBeanDao;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbbean.message.SendInTimeMessageBeanDao;
import com.dalsator.dbbean.queue.SendMessageFailBean;
import com.dalsator.dbbean.queue.SendMessageFailBeanDao;
import com.dalsator.dbbean.queue.SendPayLoadBean;
import com.dalsator.dbbean.queue.SendPayLoadBeanDao;
import com.dalsator.dbbean.queue.SendUpLoadBean;
import com.dalsator.dbbean.queue.SendUpLoadBeanDao;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareMessageBean;
import com.dalsator.dbbean.square.GSquareMessageBeanDao;
import com.dalsator.dbbean.square.GSquareReplyInfoBean;
import com.dalsator.dbbean.square.GSquareReplyInfoBeanDao;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.dbbean.square.GSquareTagBeanDao;
import com.dalsator.dbbean.wish.CountryConfigBean;
import com.dalsator.dbbean.wish.CountryConfigBeanDao;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBeanDao;
import com.dalsator.dbbean.wish.SquareMessageBean;
import com.dalsator.dbbean.wish.SquareMessageBeanDao;
import com.dalsator.dbbean.wish.SquareReplyInfoBean;
import com.dalsator.dbbean.wish.SquareReplyInfoBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Extending AbstractDaoSession supplies the class-keyed operations such as insert, load and
 * queryBuilder by entity class. Those route to whichever DAO the constructor registered for that
 * class. Entity and DAO types used below without an import, such as BlackBean or ChatBeanDao,
 * belong to this same package; the rest come from the subpackages imported above.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs, one paired with each DAO field below and assigned once in the
     * constructor. Each holds the identity scope (entity cache) its DAO reads. clear() keeps its
     * reference to these configs because it reaches the caches through them rather than through
     * the DAOs.
     */
    private final DaoConfig blackBeanDaoConfig;
    private final DaoConfig burnUserDaoConfig;
    private final DaoConfig chatBeanDaoConfig;
    private final DaoConfig chatSessionLockBeanDaoConfig;
    private final DaoConfig cipBeanDaoConfig;
    private final DaoConfig commonExpressionsBeanDaoConfig;
    private final DaoConfig contactFriendStatusBeanDaoConfig;
    private final DaoConfig friendCategoryInfoBeanDaoConfig;
    private final DaoConfig groupSendMessageBeanDaoConfig;
    private final DaoConfig keywordAnimationBeanDaoConfig;
    private final DaoConfig lableBeanDaoConfig;
    private final DaoConfig languageBeanDaoConfig;
    private final DaoConfig messageBeanDaoConfig;
    private final DaoConfig nearPeopleInfoBeanDaoConfig;
    /**
     * The six configs from here through userMomentInfoBeanDaoConfig serve the entity types
     * imported from the QueryFriend subpackage. They follow the same clone-then-initialise rule as
     * the rest.
     */
    private final DaoConfig friendCircleBeanDaoConfig;
    private final DaoConfig locationMessageBeanDaoConfig;
    private final DaoConfig momentInfoBeanDaoConfig;
    private final DaoConfig momentMessageBeanDaoConfig;
    private final DaoConfig userCircleBeanDaoConfig;
    private final DaoConfig userMomentInfoBeanDaoConfig;
    private final DaoConfig setGroupBgBeanDaoConfig;
    private final DaoConfig setUserBgBeanDaoConfig;
    private final DaoConfig unReadCountDaoConfig;
    private final DaoConfig userInfoBeanDaoConfig;
    private final DaoConfig whiteNoiseSoundBeanDaoConfig;
    /**
     * The configs from here to the end of the list serve entities imported from the WoodenFish,
     * bill, chum, clockIn, collect, common, emoji, goods, group, growthTask, interest, mall,
     * message, queue, square and wish subpackages, in that order.
     */
    private final DaoConfig woodenFishBeanDaoConfig;
    private final DaoConfig billBeanDaoConfig;
    private final DaoConfig rewardPointDetailBeanDaoConfig;
    private final DaoConfig sendWishRedPacketContentBeanDaoConfig;
    private final DaoConfig spendContentBeanDaoConfig;
    private final DaoConfig withdrawContentBeanDaoConfig;
    private final DaoConfig intimateRelationshipConfigBeanDaoConfig;
    private final DaoConfig clockBillBeanDaoConfig;
    private final DaoConfig disciplineInfoBeanDaoConfig;
    private final DaoConfig getUpEarlyInfoBeanDaoConfig;
    private final DaoConfig myRecordInfoBeanDaoConfig;
    private final DaoConfig wakeUpEarlyLuckBeanDaoConfig;
    private final DaoConfig favoriteFileBeanDaoConfig;
    private final DaoConfig favoriteHtmlBeanDaoConfig;
    private final DaoConfig favoriteLocationBeanDaoConfig;
    private final DaoConfig favoriteMediaBeanDaoConfig;
    private final DaoConfig favoriteTextBeanDaoConfig;
    private final DaoConfig favoriteVoiceBeanDaoConfig;
    private final DaoConfig listBeanDaoConfig;
    private final DaoConfig commonBeanDaoConfig;
    private final DaoConfig customEmojiInfoBeanDaoConfig;
    private final DaoConfig emojiCategoryInfoBeanDaoConfig;
    private final DaoConfig emojiInfoBeanDaoConfig;
    private final DaoConfig userDecorationBeanDaoConfig;
    private final DaoConfig groupApplyNotificationBeanDaoConfig;
    private final DaoConfig groupFrequencyBeanDaoConfig;
    private final DaoConfig groupInfoBeanDaoConfig;
    private final DaoConfig groupMemberBeanDaoConfig;
    private final DaoConfig growthTaskBeanDaoConfig;
    private final DaoConfig signinDayBeanDaoConfig;
    private final DaoConfig interestTagsBeanDaoConfig;
    private final DaoConfig typeDataBeanDaoConfig;
    private final DaoConfig clearHistoryMessageNotificationBeanDaoConfig;
    private final DaoConfig sendInTimeMessageBeanDaoConfig;
    private final DaoConfig sendMessageFailBeanDaoConfig;
    private final DaoConfig sendPayLoadBeanDaoConfig;
    private final DaoConfig sendUpLoadBeanDaoConfig;
    private final DaoConfig gSquareInfoBeanDaoConfig;
    private final DaoConfig gSquareMessageBeanDaoConfig;
    private final DaoConfig gSquareReplyInfoBeanDaoConfig;
    private final DaoConfig gSquareTagBeanDaoConfig;
    private final DaoConfig countryConfigBeanDaoConfig;
    private final DaoConfig squareInfoBeanDaoConfig;
    private final DaoConfig squareMessageBeanDaoConfig;
    private final DaoConfig squareReplyInfoBeanDaoConfig;

    /**
     * DAO fields, each built once in the constructor from the matching config above and this
     * session. Being final, each getter returns the same instance for the whole life of the
     * session.
     */
    private final BlackBeanDao blackBeanDao;
    private final BurnUserDao burnUserDao;
    private final ChatBeanDao chatBeanDao;
    private final ChatSessionLockBeanDao chatSessionLockBeanDao;
    private final CipBeanDao cipBeanDao;
    private final CommonExpressionsBeanDao commonExpressionsBeanDao;
    private final ContactFriendStatusBeanDao contactFriendStatusBeanDao;
    private final FriendCategoryInfoBeanDao friendCategoryInfoBeanDao;
    private final GroupSendMessageBeanDao groupSendMessageBeanDao;
    private final KeywordAnimationBeanDao keywordAnimationBeanDao;
    private final LableBeanDao lableBeanDao;
    private final LanguageBeanDao languageBeanDao;
    private final MessageBeanDao messageBeanDao;
    private final NearPeopleInfoBeanDao nearPeopleInfoBeanDao;
    /**
     * The DAOs from here through userMomentInfoBeanDao handle the QueryFriend entity types. They
     * are kept in the same order as their configs, which makes a missing or mismatched pair easier
     * to spot when an entity is added.
     */
    private final FriendCircleBeanDao friendCircleBeanDao;
    private final LocationMessageBeanDao locationMessageBeanDao;
    private final MomentInfoBeanDao momentInfoBeanDao;
    private final MomentMessageBeanDao momentMessageBeanDao;
    private final UserCircleBeanDao userCircleBeanDao;
    private final UserMomentInfoBeanDao userMomentInfoBeanDao;
    private final SetGroupBgBeanDao setGroupBgBeanDao;
    private final SetUserBgBeanDao setUserBgBeanDao;
    private final UnReadCountDao unReadCountDao;
    private final UserInfoBeanDao userInfoBeanDao;
    private final WhiteNoiseSoundBeanDao whiteNoiseSoundBeanDao;
    private final WoodenFishBeanDao woodenFishBeanDao;
    private final BillBeanDao billBeanDao;
    private final RewardPointDetailBeanDao rewardPointDetailBeanDao;
    private final SendWishRedPacketContentBeanDao sendWishRedPacketContentBeanDao;
    private final SpendContentBeanDao spendContentBeanDao;
    private final WithdrawContentBeanDao withdrawContentBeanDao;
    private final IntimateRelationshipConfigBeanDao intimateRelationshipConfigBeanDao;
    private final ClockBillBeanDao clockBillBeanDao;
    private final DisciplineInfoBeanDao disciplineInfoBeanDao;
    private final GetUpEarlyInfoBeanDao getUpEarlyInfoBeanDao;
    private final MyRecordInfoBeanDao myRecordInfoBeanDao;
    private final WakeUpEarlyLuckBeanDao wakeUpEarlyLuckBeanDao;
    private final FavoriteFileBeanDao favoriteFileBeanDao;
    /**
     * DAOs for the collect subpackage's favorite and list entity types. Like the others, each
     * shares its cache object with its config, so clear() also affects what these DAOs return.
     */
    private final FavoriteHtmlBeanDao favoriteHtmlBeanDao;
    private final FavoriteLocationBeanDao favoriteLocationBeanDao;
    private final FavoriteMediaBeanDao favoriteMediaBeanDao;
    private final FavoriteTextBeanDao favoriteTextBeanDao;
    private final FavoriteVoiceBeanDao favoriteVoiceBeanDao;
    private final ListBeanDao listBeanDao;
    private final CommonBeanDao commonBeanDao;
    private final CustomEmojiInfoBeanDao customEmojiInfoBeanDao;
    private final EmojiCategoryInfoBeanDao emojiCategoryInfoBeanDao;
    private final EmojiInfoBeanDao emojiInfoBeanDao;
    private final UserDecorationBeanDao userDecorationBeanDao;
    private final GroupApplyNotificationBeanDao groupApplyNotificationBeanDao;
    private final GroupFrequencyBeanDao groupFrequencyBeanDao;
    private final GroupInfoBeanDao groupInfoBeanDao;
    private final GroupMemberBeanDao groupMemberBeanDao;
    private final GrowthTaskBeanDao growthTaskBeanDao;
    private final SigninDayBeanDao signinDayBeanDao;
    private final InterestTagsBeanDao interestTagsBeanDao;
    private final TypeDataBeanDao typeDataBeanDao;
    private final ClearHistoryMessageNotificationBeanDao clearHistoryMessageNotificationBeanDao;
    private final SendInTimeMessageBeanDao sendInTimeMessageBeanDao;
    private final SendMessageFailBeanDao sendMessageFailBeanDao;
    private final SendPayLoadBeanDao sendPayLoadBeanDao;
    private final SendUpLoadBeanDao sendUpLoadBeanDao;
    private final GSquareInfoBeanDao gSquareInfoBeanDao;
    private final GSquareMessageBeanDao gSquareMessageBeanDao;
    private final GSquareReplyInfoBeanDao gSquareReplyInfoBeanDao;
    private final GSquareTagBeanDao gSquareTagBeanDao;
    private final CountryConfigBeanDao countryConfigBeanDao;
    private final SquareInfoBeanDao squareInfoBeanDao;
    private final SquareMessageBeanDao squareMessageBeanDao;
    private final SquareReplyInfoBeanDao squareReplyInfoBeanDao;

    /**
     * daoConfigMap is keyed by DAO class, not entity class. It must hold an entry for every DAO
     * class looked up below. If one is missing, get returns null and the chained clone() throws
     * NullPointerException, so the constructor fails and no session is produced. The same type
     * value is applied to every config, so a session never mixes cached and uncached entities.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the superclass constructor to run first. It hands the database to the base
        // session before any DAO exists or any registerDao call runs.
        super(db);

        // The map's configs act as templates that may be shared by several sessions built from the
        // same map. Cloning gives this session its own copy, so the scope set up on the next line
        // belongs to this session alone. Example: two sessions built from one map each load the
        // row with key 5 and get two distinct objects, not one shared object.
        blackBeanDaoConfig = daoConfigMap.get(BlackBeanDao.class).clone();
        // With a session-wide scope type, this creates an empty cache keyed by primary key. With
        // IdentityScopeType.NONE, the config is left with no cache. This must happen before the
        // DAO is constructed below, because the DAO takes its scope from the config when it is
        // built.
        blackBeanDaoConfig.initIdentityScope(type);

        // Each block repeats the same two steps for one entity: clone the template looked up by
        // DAO class, then attach a scope of the shared type. Only the order within a block
        // matters; the blocks could be reordered among themselves without changing the result.
        burnUserDaoConfig = daoConfigMap.get(BurnUserDao.class).clone();
        burnUserDaoConfig.initIdentityScope(type);

        chatBeanDaoConfig = daoConfigMap.get(ChatBeanDao.class).clone();
        chatBeanDaoConfig.initIdentityScope(type);

        chatSessionLockBeanDaoConfig = daoConfigMap.get(ChatSessionLockBeanDao.class).clone();
        chatSessionLockBeanDaoConfig.initIdentityScope(type);

        cipBeanDaoConfig = daoConfigMap.get(CipBeanDao.class).clone();
        cipBeanDaoConfig.initIdentityScope(type);

        commonExpressionsBeanDaoConfig = daoConfigMap.get(CommonExpressionsBeanDao.class).clone();
        commonExpressionsBeanDaoConfig.initIdentityScope(type);

        contactFriendStatusBeanDaoConfig = daoConfigMap.get(ContactFriendStatusBeanDao.class).clone();
        contactFriendStatusBeanDaoConfig.initIdentityScope(type);

        friendCategoryInfoBeanDaoConfig = daoConfigMap.get(FriendCategoryInfoBeanDao.class).clone();
        friendCategoryInfoBeanDaoConfig.initIdentityScope(type);

        groupSendMessageBeanDaoConfig = daoConfigMap.get(GroupSendMessageBeanDao.class).clone();
        groupSendMessageBeanDaoConfig.initIdentityScope(type);

        keywordAnimationBeanDaoConfig = daoConfigMap.get(KeywordAnimationBeanDao.class).clone();
        keywordAnimationBeanDaoConfig.initIdentityScope(type);

        lableBeanDaoConfig = daoConfigMap.get(LableBeanDao.class).clone();
        lableBeanDaoConfig.initIdentityScope(type);

        languageBeanDaoConfig = daoConfigMap.get(LanguageBeanDao.class).clone();
        languageBeanDaoConfig.initIdentityScope(type);

        // The config for MessageBeanDao is prepared here. It gets no special treatment compared
        // with the other blocks: it uses the same scope type and the same clone step.
        messageBeanDaoConfig = daoConfigMap.get(MessageBeanDao.class).clone();
        messageBeanDaoConfig.initIdentityScope(type);

        nearPeopleInfoBeanDaoConfig = daoConfigMap.get(NearPeopleInfoBeanDao.class).clone();
        nearPeopleInfoBeanDaoConfig.initIdentityScope(type);

        // The blocks from here through userMomentInfoBeanDaoConfig prepare configs for the
        // QueryFriend entity types. Their DAO classes come from that subpackage's imports, so the
        // map must carry entries under those exact classes.
        friendCircleBeanDaoConfig = daoConfigMap.get(FriendCircleBeanDao.class).clone();
        friendCircleBeanDaoConfig.initIdentityScope(type);

        locationMessageBeanDaoConfig = daoConfigMap.get(LocationMessageBeanDao.class).clone();
        locationMessageBeanDaoConfig.initIdentityScope(type);

        momentInfoBeanDaoConfig = daoConfigMap.get(MomentInfoBeanDao.class).clone();
        momentInfoBeanDaoConfig.initIdentityScope(type);

        momentMessageBeanDaoConfig = daoConfigMap.get(MomentMessageBeanDao.class).clone();
        momentMessageBeanDaoConfig.initIdentityScope(type);

        userCircleBeanDaoConfig = daoConfigMap.get(UserCircleBeanDao.class).clone();
        userCircleBeanDaoConfig.initIdentityScope(type);

        userMomentInfoBeanDaoConfig = daoConfigMap.get(UserMomentInfoBeanDao.class).clone();
        userMomentInfoBeanDaoConfig.initIdentityScope(type);

        setGroupBgBeanDaoConfig = daoConfigMap.get(SetGroupBgBeanDao.class).clone();
        setGroupBgBeanDaoConfig.initIdentityScope(type);

        setUserBgBeanDaoConfig = daoConfigMap.get(SetUserBgBeanDao.class).clone();
        setUserBgBeanDaoConfig.initIdentityScope(type);

        unReadCountDaoConfig = daoConfigMap.get(UnReadCountDao.class).clone();
        unReadCountDaoConfig.initIdentityScope(type);

        userInfoBeanDaoConfig = daoConfigMap.get(UserInfoBeanDao.class).clone();
        userInfoBeanDaoConfig.initIdentityScope(type);

        whiteNoiseSoundBeanDaoConfig = daoConfigMap.get(WhiteNoiseSoundBeanDao.class).clone();
        whiteNoiseSoundBeanDaoConfig.initIdentityScope(type);

        woodenFishBeanDaoConfig = daoConfigMap.get(WoodenFishBeanDao.class).clone();
        woodenFishBeanDaoConfig.initIdentityScope(type);

        // The five bill-subpackage configs from here through withdrawContentBeanDaoConfig are
        // prepared the same way. If any is missing from daoConfigMap, the NullPointerException
        // stops construction before any DAO is built.
        billBeanDaoConfig = daoConfigMap.get(BillBeanDao.class).clone();
        billBeanDaoConfig.initIdentityScope(type);

        rewardPointDetailBeanDaoConfig = daoConfigMap.get(RewardPointDetailBeanDao.class).clone();
        rewardPointDetailBeanDaoConfig.initIdentityScope(type);

        sendWishRedPacketContentBeanDaoConfig = daoConfigMap.get(SendWishRedPacketContentBeanDao.class).clone();
        sendWishRedPacketContentBeanDaoConfig.initIdentityScope(type);

        spendContentBeanDaoConfig = daoConfigMap.get(SpendContentBeanDao.class).clone();
        spendContentBeanDaoConfig.initIdentityScope(type);

        withdrawContentBeanDaoConfig = daoConfigMap.get(WithdrawContentBeanDao.class).clone();
        withdrawContentBeanDaoConfig.initIdentityScope(type);

        intimateRelationshipConfigBeanDaoConfig = daoConfigMap.get(IntimateRelationshipConfigBeanDao.class).clone();
        intimateRelationshipConfigBeanDaoConfig.initIdentityScope(type);

        clockBillBeanDaoConfig = daoConfigMap.get(ClockBillBeanDao.class).clone();
        clockBillBeanDaoConfig.initIdentityScope(type);

        disciplineInfoBeanDaoConfig = daoConfigMap.get(DisciplineInfoBeanDao.class).clone();
        disciplineInfoBeanDaoConfig.initIdentityScope(type);

        getUpEarlyInfoBeanDaoConfig = daoConfigMap.get(GetUpEarlyInfoBeanDao.class).clone();
        getUpEarlyInfoBeanDaoConfig.initIdentityScope(type);

        myRecordInfoBeanDaoConfig = daoConfigMap.get(MyRecordInfoBeanDao.class).clone();
        myRecordInfoBeanDaoConfig.initIdentityScope(type);

        wakeUpEarlyLuckBeanDaoConfig = daoConfigMap.get(WakeUpEarlyLuckBeanDao.class).clone();
        wakeUpEarlyLuckBeanDaoConfig.initIdentityScope(type);

        // The collect-subpackage configs, from favoriteFileBeanDaoConfig through
        // listBeanDaoConfig, each get an independent cache. Loading a favorite entity therefore
        // never returns an object cached for another entity type, even when the primary key values
        // match.
        favoriteFileBeanDaoConfig = daoConfigMap.get(FavoriteFileBeanDao.class).clone();
        favoriteFileBeanDaoConfig.initIdentityScope(type);

        favoriteHtmlBeanDaoConfig = daoConfigMap.get(FavoriteHtmlBeanDao.class).clone();
        favoriteHtmlBeanDaoConfig.initIdentityScope(type);

        favoriteLocationBeanDaoConfig = daoConfigMap.get(FavoriteLocationBeanDao.class).clone();
        favoriteLocationBeanDaoConfig.initIdentityScope(type);

        favoriteMediaBeanDaoConfig = daoConfigMap.get(FavoriteMediaBeanDao.class).clone();
        favoriteMediaBeanDaoConfig.initIdentityScope(type);

        favoriteTextBeanDaoConfig = daoConfigMap.get(FavoriteTextBeanDao.class).clone();
        favoriteTextBeanDaoConfig.initIdentityScope(type);

        favoriteVoiceBeanDaoConfig = daoConfigMap.get(FavoriteVoiceBeanDao.class).clone();
        favoriteVoiceBeanDaoConfig.initIdentityScope(type);

        listBeanDaoConfig = daoConfigMap.get(ListBeanDao.class).clone();
        listBeanDaoConfig.initIdentityScope(type);

        commonBeanDaoConfig = daoConfigMap.get(CommonBeanDao.class).clone();
        commonBeanDaoConfig.initIdentityScope(type);

        customEmojiInfoBeanDaoConfig = daoConfigMap.get(CustomEmojiInfoBeanDao.class).clone();
        customEmojiInfoBeanDaoConfig.initIdentityScope(type);

        emojiCategoryInfoBeanDaoConfig = daoConfigMap.get(EmojiCategoryInfoBeanDao.class).clone();
        emojiCategoryInfoBeanDaoConfig.initIdentityScope(type);

        emojiInfoBeanDaoConfig = daoConfigMap.get(EmojiInfoBeanDao.class).clone();
        emojiInfoBeanDaoConfig.initIdentityScope(type);

        userDecorationBeanDaoConfig = daoConfigMap.get(UserDecorationBeanDao.class).clone();
        userDecorationBeanDaoConfig.initIdentityScope(type);

        // The four group-subpackage configs are prepared here. A group info row and a group member
        // row with the same key live in separate caches, because each config carries its own
        // scope.
        groupApplyNotificationBeanDaoConfig = daoConfigMap.get(GroupApplyNotificationBeanDao.class).clone();
        groupApplyNotificationBeanDaoConfig.initIdentityScope(type);

        groupFrequencyBeanDaoConfig = daoConfigMap.get(GroupFrequencyBeanDao.class).clone();
        groupFrequencyBeanDaoConfig.initIdentityScope(type);

        groupInfoBeanDaoConfig = daoConfigMap.get(GroupInfoBeanDao.class).clone();
        groupInfoBeanDaoConfig.initIdentityScope(type);

        groupMemberBeanDaoConfig = daoConfigMap.get(GroupMemberBeanDao.class).clone();
        groupMemberBeanDaoConfig.initIdentityScope(type);

        growthTaskBeanDaoConfig = daoConfigMap.get(GrowthTaskBeanDao.class).clone();
        growthTaskBeanDaoConfig.initIdentityScope(type);

        signinDayBeanDaoConfig = daoConfigMap.get(SigninDayBeanDao.class).clone();
        signinDayBeanDaoConfig.initIdentityScope(type);

        interestTagsBeanDaoConfig = daoConfigMap.get(InterestTagsBeanDao.class).clone();
        interestTagsBeanDaoConfig.initIdentityScope(type);

        typeDataBeanDaoConfig = daoConfigMap.get(TypeDataBeanDao.class).clone();
        typeDataBeanDaoConfig.initIdentityScope(type);

        clearHistoryMessageNotificationBeanDaoConfig = daoConfigMap.get(ClearHistoryMessageNotificationBeanDao.class).clone();
        clearHistoryMessageNotificationBeanDaoConfig.initIdentityScope(type);

        sendInTimeMessageBeanDaoConfig = daoConfigMap.get(SendInTimeMessageBeanDao.class).clone();
        sendInTimeMessageBeanDaoConfig.initIdentityScope(type);

        // The queue-subpackage configs, from sendMessageFailBeanDaoConfig through
        // sendUpLoadBeanDaoConfig, follow the same rule. Their caches start empty for each new
        // session, since the cloned templates carry no cached entities of their own.
        sendMessageFailBeanDaoConfig = daoConfigMap.get(SendMessageFailBeanDao.class).clone();
        sendMessageFailBeanDaoConfig.initIdentityScope(type);

        sendPayLoadBeanDaoConfig = daoConfigMap.get(SendPayLoadBeanDao.class).clone();
        sendPayLoadBeanDaoConfig.initIdentityScope(type);

        sendUpLoadBeanDaoConfig = daoConfigMap.get(SendUpLoadBeanDao.class).clone();
        sendUpLoadBeanDaoConfig.initIdentityScope(type);

        // The square and wish subpackage configs close the list. Their gSquare and square
        // counterparts are distinct DAO classes, so each needs its own map entry and its own
        // cache.
        gSquareInfoBeanDaoConfig = daoConfigMap.get(GSquareInfoBeanDao.class).clone();
        gSquareInfoBeanDaoConfig.initIdentityScope(type);

        gSquareMessageBeanDaoConfig = daoConfigMap.get(GSquareMessageBeanDao.class).clone();
        gSquareMessageBeanDaoConfig.initIdentityScope(type);

        gSquareReplyInfoBeanDaoConfig = daoConfigMap.get(GSquareReplyInfoBeanDao.class).clone();
        gSquareReplyInfoBeanDaoConfig.initIdentityScope(type);

        gSquareTagBeanDaoConfig = daoConfigMap.get(GSquareTagBeanDao.class).clone();
        gSquareTagBeanDaoConfig.initIdentityScope(type);

        countryConfigBeanDaoConfig = daoConfigMap.get(CountryConfigBeanDao.class).clone();
        countryConfigBeanDaoConfig.initIdentityScope(type);

        squareInfoBeanDaoConfig = daoConfigMap.get(SquareInfoBeanDao.class).clone();
        squareInfoBeanDaoConfig.initIdentityScope(type);

        squareMessageBeanDaoConfig = daoConfigMap.get(SquareMessageBeanDao.class).clone();
        squareMessageBeanDaoConfig.initIdentityScope(type);

        squareReplyInfoBeanDaoConfig = daoConfigMap.get(SquareReplyInfoBeanDao.class).clone();
        squareReplyInfoBeanDaoConfig.initIdentityScope(type);

        // DAO construction starts only after every config is ready. Each DAO receives its cloned,
        // scoped config plus this session, which lets it reach the session; this is what
        // class-keyed and related lookups rely on. Building a DAO before its config's scope is set
        // would leave that DAO without a cache under a session-wide scope type.
        blackBeanDao = new BlackBeanDao(blackBeanDaoConfig, this);
        burnUserDao = new BurnUserDao(burnUserDaoConfig, this);
        chatBeanDao = new ChatBeanDao(chatBeanDaoConfig, this);
        chatSessionLockBeanDao = new ChatSessionLockBeanDao(chatSessionLockBeanDaoConfig, this);
        cipBeanDao = new CipBeanDao(cipBeanDaoConfig, this);
        commonExpressionsBeanDao = new CommonExpressionsBeanDao(commonExpressionsBeanDaoConfig, this);
        contactFriendStatusBeanDao = new ContactFriendStatusBeanDao(contactFriendStatusBeanDaoConfig, this);
        friendCategoryInfoBeanDao = new FriendCategoryInfoBeanDao(friendCategoryInfoBeanDaoConfig, this);
        groupSendMessageBeanDao = new GroupSendMessageBeanDao(groupSendMessageBeanDaoConfig, this);
        keywordAnimationBeanDao = new KeywordAnimationBeanDao(keywordAnimationBeanDaoConfig, this);
        lableBeanDao = new LableBeanDao(lableBeanDaoConfig, this);
        languageBeanDao = new LanguageBeanDao(languageBeanDaoConfig, this);
        messageBeanDao = new MessageBeanDao(messageBeanDaoConfig, this);
        nearPeopleInfoBeanDao = new NearPeopleInfoBeanDao(nearPeopleInfoBeanDaoConfig, this);
        // The QueryFriend DAOs are built here from their own configs. Each shares one cache object
        // with its config, which is why clear() can empty the caches without calling the DAOs.
        friendCircleBeanDao = new FriendCircleBeanDao(friendCircleBeanDaoConfig, this);
        locationMessageBeanDao = new LocationMessageBeanDao(locationMessageBeanDaoConfig, this);
        momentInfoBeanDao = new MomentInfoBeanDao(momentInfoBeanDaoConfig, this);
        momentMessageBeanDao = new MomentMessageBeanDao(momentMessageBeanDaoConfig, this);
        userCircleBeanDao = new UserCircleBeanDao(userCircleBeanDaoConfig, this);
        userMomentInfoBeanDao = new UserMomentInfoBeanDao(userMomentInfoBeanDaoConfig, this);
        setGroupBgBeanDao = new SetGroupBgBeanDao(setGroupBgBeanDaoConfig, this);
        setUserBgBeanDao = new SetUserBgBeanDao(setUserBgBeanDaoConfig, this);
        unReadCountDao = new UnReadCountDao(unReadCountDaoConfig, this);
        userInfoBeanDao = new UserInfoBeanDao(userInfoBeanDaoConfig, this);
        whiteNoiseSoundBeanDao = new WhiteNoiseSoundBeanDao(whiteNoiseSoundBeanDaoConfig, this);
        woodenFishBeanDao = new WoodenFishBeanDao(woodenFishBeanDaoConfig, this);
        // The bill DAOs are built in the same order as their configs. The order has no effect
        // beyond keeping the blocks easy to compare.
        billBeanDao = new BillBeanDao(billBeanDaoConfig, this);
        rewardPointDetailBeanDao = new RewardPointDetailBeanDao(rewardPointDetailBeanDaoConfig, this);
        sendWishRedPacketContentBeanDao = new SendWishRedPacketContentBeanDao(sendWishRedPacketContentBeanDaoConfig, this);
        spendContentBeanDao = new SpendContentBeanDao(spendContentBeanDaoConfig, this);
        withdrawContentBeanDao = new WithdrawContentBeanDao(withdrawContentBeanDaoConfig, this);
        intimateRelationshipConfigBeanDao = new IntimateRelationshipConfigBeanDao(intimateRelationshipConfigBeanDaoConfig, this);
        clockBillBeanDao = new ClockBillBeanDao(clockBillBeanDaoConfig, this);
        disciplineInfoBeanDao = new DisciplineInfoBeanDao(disciplineInfoBeanDaoConfig, this);
        getUpEarlyInfoBeanDao = new GetUpEarlyInfoBeanDao(getUpEarlyInfoBeanDaoConfig, this);
        myRecordInfoBeanDao = new MyRecordInfoBeanDao(myRecordInfoBeanDaoConfig, this);
        wakeUpEarlyLuckBeanDao = new WakeUpEarlyLuckBeanDao(wakeUpEarlyLuckBeanDaoConfig, this);
        favoriteFileBeanDao = new FavoriteFileBeanDao(favoriteFileBeanDaoConfig, this);
        favoriteHtmlBeanDao = new FavoriteHtmlBeanDao(favoriteHtmlBeanDaoConfig, this);
        favoriteLocationBeanDao = new FavoriteLocationBeanDao(favoriteLocationBeanDaoConfig, this);
        favoriteMediaBeanDao = new FavoriteMediaBeanDao(favoriteMediaBeanDaoConfig, this);
        favoriteTextBeanDao = new FavoriteTextBeanDao(favoriteTextBeanDaoConfig, this);
        favoriteVoiceBeanDao = new FavoriteVoiceBeanDao(favoriteVoiceBeanDaoConfig, this);
        listBeanDao = new ListBeanDao(listBeanDaoConfig, this);
        commonBeanDao = new CommonBeanDao(commonBeanDaoConfig, this);
        customEmojiInfoBeanDao = new CustomEmojiInfoBeanDao(customEmojiInfoBeanDaoConfig, this);
        emojiCategoryInfoBeanDao = new EmojiCategoryInfoBeanDao(emojiCategoryInfoBeanDaoConfig, this);
        emojiInfoBeanDao = new EmojiInfoBeanDao(emojiInfoBeanDaoConfig, this);
        userDecorationBeanDao = new UserDecorationBeanDao(userDecorationBeanDaoConfig, this);
        // The group DAOs are built here. A caller using a DAO from a different session gets a
        // different cache, so the same row loaded through both sessions yields two separate
        // objects.
        groupApplyNotificationBeanDao = new GroupApplyNotificationBeanDao(groupApplyNotificationBeanDaoConfig, this);
        groupFrequencyBeanDao = new GroupFrequencyBeanDao(groupFrequencyBeanDaoConfig, this);
        groupInfoBeanDao = new GroupInfoBeanDao(groupInfoBeanDaoConfig, this);
        groupMemberBeanDao = new GroupMemberBeanDao(groupMemberBeanDaoConfig, this);
        growthTaskBeanDao = new GrowthTaskBeanDao(growthTaskBeanDaoConfig, this);
        signinDayBeanDao = new SigninDayBeanDao(signinDayBeanDaoConfig, this);
        interestTagsBeanDao = new InterestTagsBeanDao(interestTagsBeanDaoConfig, this);
        typeDataBeanDao = new TypeDataBeanDao(typeDataBeanDaoConfig, this);
        clearHistoryMessageNotificationBeanDao = new ClearHistoryMessageNotificationBeanDao(clearHistoryMessageNotificationBeanDaoConfig, this);
        sendInTimeMessageBeanDao = new SendInTimeMessageBeanDao(sendInTimeMessageBeanDaoConfig, this);
        // The queue DAOs are built next. Like every DAO here, they are stored in final fields, so
        // they are never replaced later in this session's life.
        sendMessageFailBeanDao = new SendMessageFailBeanDao(sendMessageFailBeanDaoConfig, this);
        sendPayLoadBeanDao = new SendPayLoadBeanDao(sendPayLoadBeanDaoConfig, this);
        sendUpLoadBeanDao = new SendUpLoadBeanDao(sendUpLoadBeanDaoConfig, this);
        gSquareInfoBeanDao = new GSquareInfoBeanDao(gSquareInfoBeanDaoConfig, this);
        gSquareMessageBeanDao = new GSquareMessageBeanDao(gSquareMessageBeanDaoConfig, this);
        gSquareReplyInfoBeanDao = new GSquareReplyInfoBeanDao(gSquareReplyInfoBeanDaoConfig, this);
        gSquareTagBeanDao = new GSquareTagBeanDao(gSquareTagBeanDaoConfig, this);
        countryConfigBeanDao = new CountryConfigBeanDao(countryConfigBeanDaoConfig, this);
        squareInfoBeanDao = new SquareInfoBeanDao(squareInfoBeanDaoConfig, this);
        squareMessageBeanDao = new SquareMessageBeanDao(squareMessageBeanDaoConfig, this);
        squareReplyInfoBeanDao = new SquareReplyInfoBeanDao(squareReplyInfoBeanDaoConfig, this);

        // Registration fills the base session's map from entity class to DAO, which drives
        // class-keyed calls. For example, insert(chatBean) looks up ChatBean.class, finds
        // chatBeanDao, and inserts through it. A class never registered here makes those lookups
        // fail with an exception. Registering one class a second time would replace the earlier
        // DAO in that map.
        registerDao(BlackBean.class, blackBeanDao);
        registerDao(BurnUser.class, burnUserDao);
        registerDao(ChatBean.class, chatBeanDao);
        registerDao(ChatSessionLockBean.class, chatSessionLockBeanDao);
        registerDao(CipBean.class, cipBeanDao);
        registerDao(CommonExpressionsBean.class, commonExpressionsBeanDao);
        registerDao(ContactFriendStatusBean.class, contactFriendStatusBeanDao);
        registerDao(FriendCategoryInfoBean.class, friendCategoryInfoBeanDao);
        registerDao(GroupSendMessageBean.class, groupSendMessageBeanDao);
        registerDao(KeywordAnimationBean.class, keywordAnimationBeanDao);
        registerDao(LableBean.class, lableBeanDao);
        registerDao(LanguageBean.class, languageBeanDao);
        // Message entities register under MessageBean.class. Session-level load(MessageBean.class,
        // key) therefore uses messageBeanDao and its cache.
        registerDao(MessageBean.class, messageBeanDao);
        registerDao(NearPeopleInfoBean.class, nearPeopleInfoBeanDao);
        // The QueryFriend entity classes register here. The key is the entity class rather than
        // the DAO class, the reverse of how daoConfigMap is keyed.
        registerDao(FriendCircleBean.class, friendCircleBeanDao);
        registerDao(LocationMessageBean.class, locationMessageBeanDao);
        registerDao(MomentInfoBean.class, momentInfoBeanDao);
        registerDao(MomentMessageBean.class, momentMessageBeanDao);
        registerDao(UserCircleBean.class, userCircleBeanDao);
        registerDao(UserMomentInfoBean.class, userMomentInfoBeanDao);
        registerDao(SetGroupBgBean.class, setGroupBgBeanDao);
        registerDao(SetUserBgBean.class, setUserBgBeanDao);
        registerDao(UnReadCount.class, unReadCountDao);
        registerDao(UserInfoBean.class, userInfoBeanDao);
        registerDao(WhiteNoiseSoundBean.class, whiteNoiseSoundBeanDao);
        registerDao(WoodenFishBean.class, woodenFishBeanDao);
        // The bill entity classes register here, each with the DAO built from its own cloned
        // config.
        registerDao(BillBean.class, billBeanDao);
        registerDao(RewardPointDetailBean.class, rewardPointDetailBeanDao);
        registerDao(SendWishRedPacketContentBean.class, sendWishRedPacketContentBeanDao);
        registerDao(SpendContentBean.class, spendContentBeanDao);
        registerDao(WithdrawContentBean.class, withdrawContentBeanDao);
        registerDao(IntimateRelationshipConfigBean.class, intimateRelationshipConfigBeanDao);
        registerDao(ClockBillBean.class, clockBillBeanDao);
        registerDao(DisciplineInfoBean.class, disciplineInfoBeanDao);
        registerDao(GetUpEarlyInfoBean.class, getUpEarlyInfoBeanDao);
        registerDao(MyRecordInfoBean.class, myRecordInfoBeanDao);
        registerDao(WakeUpEarlyLuckBean.class, wakeUpEarlyLuckBeanDao);
        // The collect entity classes register here. Each maps to exactly one DAO field, matching
        // the construction lines above.
        registerDao(FavoriteFileBean.class, favoriteFileBeanDao);
        registerDao(FavoriteHtmlBean.class, favoriteHtmlBeanDao);
        registerDao(FavoriteLocationBean.class, favoriteLocationBeanDao);
        registerDao(FavoriteMediaBean.class, favoriteMediaBeanDao);
        registerDao(FavoriteTextBean.class, favoriteTextBeanDao);
        registerDao(FavoriteVoiceBean.class, favoriteVoiceBeanDao);
        registerDao(ListBean.class, listBeanDao);
        registerDao(CommonBean.class, commonBeanDao);
        registerDao(CustomEmojiInfoBean.class, customEmojiInfoBeanDao);
        registerDao(EmojiCategoryInfoBean.class, emojiCategoryInfoBeanDao);
        registerDao(EmojiInfoBean.class, emojiInfoBeanDao);
        registerDao(UserDecorationBean.class, userDecorationBeanDao);
        // The group entity classes register here. The class-keyed session calls for these entities
        // all go through these four DAOs.
        registerDao(GroupApplyNotificationBean.class, groupApplyNotificationBeanDao);
        registerDao(GroupFrequencyBean.class, groupFrequencyBeanDao);
        registerDao(GroupInfoBean.class, groupInfoBeanDao);
        registerDao(GroupMemberBean.class, groupMemberBeanDao);
        registerDao(GrowthTaskBean.class, growthTaskBeanDao);
        registerDao(SigninDayBean.class, signinDayBeanDao);
        registerDao(InterestTagsBean.class, interestTagsBeanDao);
        registerDao(TypeDataBean.class, typeDataBeanDao);
        registerDao(ClearHistoryMessageNotificationBean.class, clearHistoryMessageNotificationBeanDao);
        registerDao(SendInTimeMessageBean.class, sendInTimeMessageBeanDao);
        // The queue entity classes register here. After these lines and the remaining
        // registrations, the session is fully usable.
        registerDao(SendMessageFailBean.class, sendMessageFailBeanDao);
        registerDao(SendPayLoadBean.class, sendPayLoadBeanDao);
        registerDao(SendUpLoadBean.class, sendUpLoadBeanDao);
        // The square and wish entity classes are the last registrations. Once the constructor
        // returns, every DAO built above is reachable both through its getter and by entity class.
        registerDao(GSquareInfoBean.class, gSquareInfoBeanDao);
        registerDao(GSquareMessageBean.class, gSquareMessageBeanDao);
        registerDao(GSquareReplyInfoBean.class, gSquareReplyInfoBeanDao);
        registerDao(GSquareTagBean.class, gSquareTagBeanDao);
        registerDao(CountryConfigBean.class, countryConfigBeanDao);
        registerDao(SquareInfoBean.class, squareInfoBeanDao);
        registerDao(SquareMessageBean.class, squareMessageBeanDao);
        registerDao(SquareReplyInfoBean.class, squareReplyInfoBeanDao);
    }
    
    /**
     * Empties the entity caches of this session so later loads read rows from the database again.
     * Example under a session-wide scope: loading key 5 twice returns the same object; after
     * clear(), a third load of key 5 builds a new object. Objects handed out earlier are then no
     * longer the cached ones. This matters when rows were changed without going through these
     * DAOs, since a cached object would not show that change.
     */
    public void clear() {
        // Clearing goes through the configs because each DAO holds the same scope object its
        // config does. Emptying it here is therefore seen by the DAO at once. A config with no
        // scope, as under IdentityScopeType.NONE, has nothing to empty.
        blackBeanDaoConfig.clearIdentityScope();
        burnUserDaoConfig.clearIdentityScope();
        chatBeanDaoConfig.clearIdentityScope();
        chatSessionLockBeanDaoConfig.clearIdentityScope();
        cipBeanDaoConfig.clearIdentityScope();
        commonExpressionsBeanDaoConfig.clearIdentityScope();
        contactFriendStatusBeanDaoConfig.clearIdentityScope();
        friendCategoryInfoBeanDaoConfig.clearIdentityScope();
        groupSendMessageBeanDaoConfig.clearIdentityScope();
        keywordAnimationBeanDaoConfig.clearIdentityScope();
        lableBeanDaoConfig.clearIdentityScope();
        languageBeanDaoConfig.clearIdentityScope();
        messageBeanDaoConfig.clearIdentityScope();
        nearPeopleInfoBeanDaoConfig.clearIdentityScope();
        // The QueryFriend caches are cleared here. Each call is independent, so the order of these
        // lines has no effect on the outcome.
        friendCircleBeanDaoConfig.clearIdentityScope();
        locationMessageBeanDaoConfig.clearIdentityScope();
        momentInfoBeanDaoConfig.clearIdentityScope();
        momentMessageBeanDaoConfig.clearIdentityScope();
        userCircleBeanDaoConfig.clearIdentityScope();
        userMomentInfoBeanDaoConfig.clearIdentityScope();
        setGroupBgBeanDaoConfig.clearIdentityScope();
        setUserBgBeanDaoConfig.clearIdentityScope();
        unReadCountDaoConfig.clearIdentityScope();
        userInfoBeanDaoConfig.clearIdentityScope();
        whiteNoiseSoundBeanDaoConfig.clearIdentityScope();
        woodenFishBeanDaoConfig.clearIdentityScope();
        billBeanDaoConfig.clearIdentityScope();
        rewardPointDetailBeanDaoConfig.clearIdentityScope();
        sendWishRedPacketContentBeanDaoConfig.clearIdentityScope();
        spendContentBeanDaoConfig.clearIdentityScope();
        withdrawContentBeanDaoConfig.clearIdentityScope();
        intimateRelationshipConfigBeanDaoConfig.clearIdentityScope();
        clockBillBeanDaoConfig.clearIdentityScope();
        disciplineInfoBeanDaoConfig.clearIdentityScope();
        getUpEarlyInfoBeanDaoConfig.clearIdentityScope();
        myRecordInfoBeanDaoConfig.clearIdentityScope();
        wakeUpEarlyLuckBeanDaoConfig.clearIdentityScope();
        // The collect caches are cleared here. Clearing one entity type's cache leaves the rows in
        // the database untouched; only cached objects are dropped.
        favoriteFileBeanDaoConfig.clearIdentityScope();
        favoriteHtmlBeanDaoConfig.clearIdentityScope();
        favoriteLocationBeanDaoConfig.clearIdentityScope();
        favoriteMediaBeanDaoConfig.clearIdentityScope();
        favoriteTextBeanDaoConfig.clearIdentityScope();
        favoriteVoiceBeanDaoConfig.clearIdentityScope();
        listBeanDaoConfig.clearIdentityScope();
        commonBeanDaoConfig.clearIdentityScope();
        customEmojiInfoBeanDaoConfig.clearIdentityScope();
        emojiCategoryInfoBeanDaoConfig.clearIdentityScope();
        emojiInfoBeanDaoConfig.clearIdentityScope();
        userDecorationBeanDaoConfig.clearIdentityScope();
        groupApplyNotificationBeanDaoConfig.clearIdentityScope();
        groupFrequencyBeanDaoConfig.clearIdentityScope();
        groupInfoBeanDaoConfig.clearIdentityScope();
        groupMemberBeanDaoConfig.clearIdentityScope();
        growthTaskBeanDaoConfig.clearIdentityScope();
        signinDayBeanDaoConfig.clearIdentityScope();
        interestTagsBeanDaoConfig.clearIdentityScope();
        typeDataBeanDaoConfig.clearIdentityScope();
        clearHistoryMessageNotificationBeanDaoConfig.clearIdentityScope();
        sendInTimeMessageBeanDaoConfig.clearIdentityScope();
        // The queue caches are cleared here. An entity added with a new config must also get a
        // line in this method, or its cache would survive clear().
        sendMessageFailBeanDaoConfig.clearIdentityScope();
        sendPayLoadBeanDaoConfig.clearIdentityScope();
        sendUpLoadBeanDaoConfig.clearIdentityScope();
        gSquareInfoBeanDaoConfig.clearIdentityScope();
        gSquareMessageBeanDaoConfig.clearIdentityScope();
        gSquareReplyInfoBeanDaoConfig.clearIdentityScope();
        gSquareTagBeanDaoConfig.clearIdentityScope();
        countryConfigBeanDaoConfig.clearIdentityScope();
        squareInfoBeanDaoConfig.clearIdentityScope();
        squareMessageBeanDaoConfig.clearIdentityScope();
        squareReplyInfoBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Getters return the DAO built in the constructor, the same instance on every call. A DAO
     * belongs to this session's cache. Mixing DAOs from two sessions for the same row gives two
     * objects, and a change made through one is not reflected in the other's cached object.
     */
    public BlackBeanDao getBlackBeanDao() {
        return blackBeanDao;
    }

    public BurnUserDao getBurnUserDao() {
        return burnUserDao;
    }

    public ChatBeanDao getChatBeanDao() {
        return chatBeanDao;
    }

    public ChatSessionLockBeanDao getChatSessionLockBeanDao() {
        return chatSessionLockBeanDao;
    }

    public CipBeanDao getCipBeanDao() {
        return cipBeanDao;
    }

    public CommonExpressionsBeanDao getCommonExpressionsBeanDao() {
        return commonExpressionsBeanDao;
    }

    public ContactFriendStatusBeanDao getContactFriendStatusBeanDao() {
        return contactFriendStatusBeanDao;
    }

    public FriendCategoryInfoBeanDao getFriendCategoryInfoBeanDao() {
        return friendCategoryInfoBeanDao;
    }

    public GroupSendMessageBeanDao getGroupSendMessageBeanDao() {
        return groupSendMessageBeanDao;
    }

    public KeywordAnimationBeanDao getKeywordAnimationBeanDao() {
        return keywordAnimationBeanDao;
    }

    public LableBeanDao getLableBeanDao() {
        return lableBeanDao;
    }

    public LanguageBeanDao getLanguageBeanDao() {
        return languageBeanDao;
    }

    /**
     * Returns the DAO registered for MessageBean. Using it directly and using the session's
     * class-keyed calls for MessageBean reach the same DAO and the same cache.
     */
    public MessageBeanDao getMessageBeanDao() {
        return messageBeanDao;
    }

    public NearPeopleInfoBeanDao getNearPeopleInfoBeanDao() {
        return nearPeopleInfoBeanDao;
    }

    /**
     * The getters from here through getUserMomentInfoBeanDao expose the QueryFriend DAOs. Each
     * returns its final field unchanged.
     */
    public FriendCircleBeanDao getFriendCircleBeanDao() {
        return friendCircleBeanDao;
    }

    public LocationMessageBeanDao getLocationMessageBeanDao() {
        return locationMessageBeanDao;
    }

    public MomentInfoBeanDao getMomentInfoBeanDao() {
        return momentInfoBeanDao;
    }

    public MomentMessageBeanDao getMomentMessageBeanDao() {
        return momentMessageBeanDao;
    }

    public UserCircleBeanDao getUserCircleBeanDao() {
        return userCircleBeanDao;
    }

    public UserMomentInfoBeanDao getUserMomentInfoBeanDao() {
        return userMomentInfoBeanDao;
    }

    public SetGroupBgBeanDao getSetGroupBgBeanDao() {
        return setGroupBgBeanDao;
    }

    public SetUserBgBeanDao getSetUserBgBeanDao() {
        return setUserBgBeanDao;
    }

    public UnReadCountDao getUnReadCountDao() {
        return unReadCountDao;
    }

    public UserInfoBeanDao getUserInfoBeanDao() {
        return userInfoBeanDao;
    }

    public WhiteNoiseSoundBeanDao getWhiteNoiseSoundBeanDao() {
        return whiteNoiseSoundBeanDao;
    }

    public WoodenFishBeanDao getWoodenFishBeanDao() {
        return woodenFishBeanDao;
    }

    /**
     * The bill getters follow. Their DAOs use caches separate from every other entity type's, even
     * when primary key values overlap.
     */
    public BillBeanDao getBillBeanDao() {
        return billBeanDao;
    }

    public RewardPointDetailBeanDao getRewardPointDetailBeanDao() {
        return rewardPointDetailBeanDao;
    }

    public SendWishRedPacketContentBeanDao getSendWishRedPacketContentBeanDao() {
        return sendWishRedPacketContentBeanDao;
    }

    public SpendContentBeanDao getSpendContentBeanDao() {
        return spendContentBeanDao;
    }

    public WithdrawContentBeanDao getWithdrawContentBeanDao() {
        return withdrawContentBeanDao;
    }

    public IntimateRelationshipConfigBeanDao getIntimateRelationshipConfigBeanDao() {
        return intimateRelationshipConfigBeanDao;
    }

    public ClockBillBeanDao getClockBillBeanDao() {
        return clockBillBeanDao;
    }

    public DisciplineInfoBeanDao getDisciplineInfoBeanDao() {
        return disciplineInfoBeanDao;
    }

    public GetUpEarlyInfoBeanDao getGetUpEarlyInfoBeanDao() {
        return getUpEarlyInfoBeanDao;
    }

    public MyRecordInfoBeanDao getMyRecordInfoBeanDao() {
        return myRecordInfoBeanDao;
    }

    public WakeUpEarlyLuckBeanDao getWakeUpEarlyLuckBeanDao() {
        return wakeUpEarlyLuckBeanDao;
    }

    /**
     * The collect getters expose the favorite and list DAOs. Each value was fixed when the session
     * was constructed.
     */
    public FavoriteFileBeanDao getFavoriteFileBeanDao() {
        return favoriteFileBeanDao;
    }

    public FavoriteHtmlBeanDao getFavoriteHtmlBeanDao() {
        return favoriteHtmlBeanDao;
    }

    public FavoriteLocationBeanDao getFavoriteLocationBeanDao() {
        return favoriteLocationBeanDao;
    }

    public FavoriteMediaBeanDao getFavoriteMediaBeanDao() {
        return favoriteMediaBeanDao;
    }

    public FavoriteTextBeanDao getFavoriteTextBeanDao() {
        return favoriteTextBeanDao;
    }

    public FavoriteVoiceBeanDao getFavoriteVoiceBeanDao() {
        return favoriteVoiceBeanDao;
    }

    public ListBeanDao getListBeanDao() {
        return listBeanDao;
    }

    public CommonBeanDao getCommonBeanDao() {
        return commonBeanDao;
    }

    public CustomEmojiInfoBeanDao getCustomEmojiInfoBeanDao() {
        return customEmojiInfoBeanDao;
    }

    public EmojiCategoryInfoBeanDao getEmojiCategoryInfoBeanDao() {
        return emojiCategoryInfoBeanDao;
    }

    public EmojiInfoBeanDao getEmojiInfoBeanDao() {
        return emojiInfoBeanDao;
    }

    public UserDecorationBeanDao getUserDecorationBeanDao() {
        return userDecorationBeanDao;
    }

    /**
     * The group getters follow. A DAO obtained here keeps working against this session's caches
     * until clear() empties them.
     */
    public GroupApplyNotificationBeanDao getGroupApplyNotificationBeanDao() {
        return groupApplyNotificationBeanDao;
    }

    public GroupFrequencyBeanDao getGroupFrequencyBeanDao() {
        return groupFrequencyBeanDao;
    }

    public GroupInfoBeanDao getGroupInfoBeanDao() {
        return groupInfoBeanDao;
    }

    public GroupMemberBeanDao getGroupMemberBeanDao() {
        return groupMemberBeanDao;
    }

    public GrowthTaskBeanDao getGrowthTaskBeanDao() {
        return growthTaskBeanDao;
    }

    public SigninDayBeanDao getSigninDayBeanDao() {
        return signinDayBeanDao;
    }

    public InterestTagsBeanDao getInterestTagsBeanDao() {
        return interestTagsBeanDao;
    }

    public TypeDataBeanDao getTypeDataBeanDao() {
        return typeDataBeanDao;
    }

    public ClearHistoryMessageNotificationBeanDao getClearHistoryMessageNotificationBeanDao() {
        return clearHistoryMessageNotificationBeanDao;
    }

    public SendInTimeMessageBeanDao getSendInTimeMessageBeanDao() {
        return sendInTimeMessageBeanDao;
    }

    /**
     * The queue getters return DAOs whose cached entities are dropped by clear() along with all
     * the others.
     */
    public SendMessageFailBeanDao getSendMessageFailBeanDao() {
        return sendMessageFailBeanDao;
    }

    public SendPayLoadBeanDao getSendPayLoadBeanDao() {
        return sendPayLoadBeanDao;
    }

    public SendUpLoadBeanDao getSendUpLoadBeanDao() {
        return sendUpLoadBeanDao;
    }

    /**
     * The square getters expose the DAOs for the imported square subpackage, which are distinct
     * from the wish subpackage's square DAOs further down.
     */
    public GSquareInfoBeanDao getGSquareInfoBeanDao() {
        return gSquareInfoBeanDao;
    }

    public GSquareMessageBeanDao getGSquareMessageBeanDao() {
        return gSquareMessageBeanDao;
    }

    public GSquareReplyInfoBeanDao getGSquareReplyInfoBeanDao() {
        return gSquareReplyInfoBeanDao;
    }

    public GSquareTagBeanDao getGSquareTagBeanDao() {
        return gSquareTagBeanDao;
    }

    /**
     * The wish subpackage getters close the class. As with the rest, each returns the field
     * assigned once in the constructor, so the result is never null after construction succeeds.
     */
    public CountryConfigBeanDao getCountryConfigBeanDao() {
        return countryConfigBeanDao;
    }

    public SquareInfoBeanDao getSquareInfoBeanDao() {
        return squareInfoBeanDao;
    }

    public SquareMessageBeanDao getSquareMessageBeanDao() {
        return squareMessageBeanDao;
    }

    public SquareReplyInfoBeanDao getSquareReplyInfoBeanDao() {
        return squareReplyInfoBeanDao;
    }

}
