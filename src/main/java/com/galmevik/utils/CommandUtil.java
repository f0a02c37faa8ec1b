/*
 * Defines int command codes, each a public static final field meant to be read by name. The values
 * fall in numeric clusters that mostly match the comments, such as 257 to 284 for login, 513 to
 * 576 for messages and dialogs, 2049 to 2063 for calls, 2561 to 2624 for groups and 3588 to 3630
 * for balances and orders, but declarations are not kept in numeric order. Only two values are
 * shared by two names, 529 and 3340, so apart from those a value maps to one field. Before adding
 * a code, search the whole file for the number.
 */
package com.galmevik.utils;

/**
 * Has only static constants and no methods; because each field is static final and set from a
 * literal, Java treats it as a compile-time constant and copies the value into every class that
 * reads it, so changing a number takes effect there only after those classes are recompiled.
 */
public class CommandUtil {
    /**
     * The message and dialog codes span 513 to 576; no constant here takes 530, 531, 534 to 536,
     * 538, 539, 552, 554 to 559, 561, 567 or 574, and because the file is not sorted any free
     * number must be checked against every declaration.
     */
    public static final int SendMessage = 513;// ://发送消息
    // 取得历史消息
    public static final int HistoryMessage = 514;

    public static final int UnreadDialogList = 515;// 消息列表-未读
    public static final int ClearDialogUnread = 516;
    public static final int DialogList = 517;// 消息列表
    public static final int DeleteMessage = 518;// 删除消息
    public static final int RecallMessage = 519;// 撤回消息
    public static final int ReceiveMessage = 520;// 收消息通知
    public static final int RecalledMessage = 521;// 通知消息被撤回
    public static final int RemoveDialog = 522;// 清空聊天
    public static final int RemoveUnreadDialog = 523;// 删除未读的对话
    public static final int SetDialogTop = 524;// 置顶聊天
    public static final int CancelDialogTop = 525;// 取消置顶
    public static final int TopDialogList = 526;// 获取置顶
    public static final int ClearHistoryMessage = 527;// 清空所有聊天记录
    public static final int ReadSecretChatConfirm = 528;// 读取阅后即焚
    public static final int ReadSecretChatConfirmNotification = 529;// 通知已读阅后即焚
    /**
     * Repeats 529 from the line above, so both names yield the same code; Java rejects two case
     * labels with equal constant values in one switch, so at most one of the pair can appear
     * there.
     */
    public static final int ReadSecretChatConfirmNotication = 529;
    /**
     * 541 is declared before SharedMark at 540, and the next two constants drop back to 532 and
     * 533, so the position of a declaration says nothing about its value.
     */
    public static final int SecretChatPayStatus = 541;// 阅后即焚付款状态
    public static final int SharedMark = 540;// 聊天位置分享

    public static final int DeleteMessages = 532;// 多选删除消息
    public static final int CheckSecretChatMessageStatus = 533;// 申请秘聊时验证消息的发送者接受者是不是秘聊好友

    /**
     * 543 comes ahead of 542; from there the values run without a gap to 551, and
     * UpdateTimingMessage takes 553, so 552 is free.
     */
    public static final int ApplyOtherClearHistoryMessage = 543;// 申请对方设定清空消息时间
    public static final int ClearHistoryMessageNotification = 542;// 清空消息重点提示
    public static final int AgreeClearHistoryMessage = 544;// 同意对方设定
    public static final int RejectClearHistoryMessage = 545;// 拒绝对方设定
    public static final int SetIntervalTimingClearHistoryMessage = 546;// 设定间隔清空消息时间
    public static final int GetIntervalTimingClearHistoryMessage = 547;// 查看间隔清空消息时间
    public static final int SetFlagTimingClearHistoryMessage = 548;// 设定某个时间点清空消息时间
    public static final int CommitConfirmClearHistoryMessage = 549;// 发送设定间隔清空消息时间或者某个定时清空消息时间
    public static final int TimingClearHistoryMessageNotification = 550;// 定时清空消息提示
    public static final int RemindTimingClearHistoryMessageNotification = 551;// 间隔清空消息提前提示
    public static final int UpdateTimingMessage = 553;//修改定时消息

    /**
     * Declared as 565, 562, 563, 564, 566, 560 and 568; in numeric order these codes are 560, 562,
     * 563, 564, 565, 566 and 568, leaving 561 and 567 free.
     */
    public static final int BatchSendMessage = 565;
    public static final int SetTimingRemind = 562;
    public static final int GetTimingReminds = 563;
    public static final int DeleteTimingRemind = 564;

    public static final int GetBatchSendMsgNum = 566;

    public static final int DeleteTimingMessage = 560;

    public static final int BatchRecallMessage = 568;

    /**
     * 573 is declared before 569 to 572, which it follows in value; with 575 and 576 below, the
     * codes here cover 568 to 576 except 574.
     */
    public static final int DestroyEncryptionNotification = 573;

    public static final int ValidateEncryptionMsg = 569;// 编辑加密信息排查
    public static final int EditEncryptMsgUnlock = 570;// 查看可以编辑的加密信息
    public static final int GetEncryptionMessage = 571;
    public static final int DestroyEncryptionMsg = 572;// 阅后即焚消息，发送
    public static final int GetEncryptionMessageSetting = 576;// 获取阅后即焚消息的代币/点数

    public static final int RiskEncryptionPicNotification = 575;// 阅后即焚发送消息图片后警告
    /**
     * 537 is declared after the 560s and 570s although its value sits in the low 530s with 532 and
     * 533.
     */
    public static final int GenerateMsgId = 537;// 预生成消息id

    /**
     * The call codes use 2049 to 2063 except 2052 and 2062; this group block (2057 to 2061 and
     * 2063) is declared before the private block (2049 to 2055), and GroupCall at 2056 is declared
     * much further down.
     */
    public static final int JoinGroupCall = 2057; //加入群内实时频道
    public static final int GroupRecv = 2058; //被叫(接听电话/挂断)
    public static final int GroupHangup = 2059; //挂断群内电话
    public static final int GroupCallStatus = 2060; // 群内电话状态
    public static final int RtcGroupHeartbeat = 2061; // 群内电话心跳包
    public static final int ClearHangupAbnormalStatus = 2063;

    public static final int PrivateCall = 2049;//私聊实时频道
    public static final int PrivateRecv = 2050;//被叫(接听电话/挂断)
    public static final int PrivateHangup = 2051;//挂断电话

    public static final int RtcPrivateHeartbeat = 2053; // 私聊电话心跳包
    public static final int CallNoticeUser = 2054; // 发起方在服务器控制情况下通知被叫
    public static final int RtcPayStatus = 2055; // RTC付款状态

    /**
     * 832, 771, 770 and 791 belong to the 769 to 874 range of user and friend codes declared
     * further down; within that range no constant takes 786, 787, 797, 804, 805, 810, 811, 815,
     * 821, 826 to 831 or 870.
     */
    public static final int GetInsterestTag = 832; //兴趣标签
    public static final int ContactCategory = 771;// 手机联系人分组
    public static final int ContactFriendStatus = 770;// 手机联系人好友状态
    public static final int GetUserInfoByQrcode = 791;// 通过二维码获取用户信息


    /**
     * The CMD_ prefix is used by these four only; they take 3856 to 3859 in the order 3857, 3856,
     * 3858, 3859, inside the 3841 to 3866 span where 3852, 3853, 3855 and 3860 are free.
     */
    public static final int CMD_GetActivityInfo = 3857;
    public static final int CMD_GetActivitySetting = 3856;
    public static final int CMD_DrawRedPacket = 3858;
    public static final int CMD_GetRedPacketTaskList = 3859;
    public static final int RedPacketTaskRewardNotification = 3861;

    public static final int ShareAcitvity = 3862;


    /**
     * The agent codes take 4354 to 4363 except 4360 and 4362, in no fixed order, and are the
     * highest values here apart from the three near 983041.
     */
    public static final int AgentMarketList = 4356; //经纪人市场
    public static final int MyAgentList = 4355; //我的经纪人

    public static final int CreateAgent = 4354; //创建经纪人

    public static final int GetAgentDetail = 4359; //查看经纪人详情

    public static final int DelAgent = 4358; //删除经纪人

    public static final int UpdateAgent = 4357; //修改经纪人

    public static final int GetAgentTypes = 4363; //经纪人类型

    public static final int AgentCompletion = 4361; //生成经纪人属性

    public static final int GetUnpackRedPacketInfo = 3863; //获取一个拆红包信息  可以拆几个
    public static final int UnpackRedPacket = 3864; //拆红包
    public static final int HelpUnpackRedPacketRecord = 3865; //我发出去帮忙拆的红包记录
    public static final int UnpackMaqueeInfo = 3866; //我拆到的红包记录列表

    /**
     * 274 lies inside the login span 257 to 284 declared further down, between SYSTEM_OUT_PC at
     * 273 and AuthorizeThirdPartyApp at 276.
     */
    public static final int AppSecret = 274; // 手机转pc 获取长链接appsecret
    public static final int SearchEmojiKeyWord = 3113; //emoji接口获取关键字
    public static final int SearchEmojiList = 3112; //emoji接口获取列表

    public static final int UpdatePrivateSetting = 799; //更新个人私密设置
    /**
     * Each bind code pairs with the next value for the matching unbind name: 3596 and 3597, 3619
     * and 3620, 3623 and 3624; all of them lie in the 3588 to 3630 span of the balance and order
     * codes below.
     */
    public static final int BindWechat = 3596; //绑定微信
    public static final int UnbindWechat = 3597;
    public static final int Withdraw = 3598; //微信
    public static final int BindAli = 3619; //绑定支付宝
    public static final int Unbind_alipay = 3620;
    public static final int BindQQ = 3623; //绑定QQ
    public static final int UnbindQQ = 3624;

    /**
     * Declared 842, 845, 843, 844, 846, these five fill 842 to 846 without a gap.
     */
    public static final int GetStatusConfigList = 842;
    public static final int GetStatusEmojiList = 845; //获取用户状态表情列表
    public static final int EditStatusConfig = 843; //编辑状态
    public static final int SetStatus = 844; //设置状态
    public static final int UserStatusChangeNotification = 846;//推送


    /**
     * 1537 and 1538 are the only codes between 1285 and 1793.
     */
    public static final int GetInformationChange = 1537; //获取用户信息修改内容
    public static final int ConfirmInformationChange = 1538; //确认用户信息修改内容

    /**
     * 2622 to 2624 are the top of the group span that starts at 2561, declared here in the order
     * 2623, 2624, 2622.
     */
    public static final int GetGroupChatCategory = 2623; //获取群聊分类
    public static final int GetGroupPublicInfo = 2624; //获取群公开信息
    public static final int ApplyPublicGroupChat = 2622; //申请公开群分享群

    // =================================================================
    public static final int GeneralTranText = 3120;
    /**
     * 3127 to 3130 follow 3120 in the order 3128, 3127, 3129, 3130; with 3112 and 3113 they are
     * the only values between 3102 and 3330.
     */
    public static final int StreamAutomaticSpeechRecognition = 3128;
    public static final int AppLogReport = 3127;
    public static final int AdsConfig = 3129;
    public static final int Event = 3130;

    // =================================================================


    public static final int CommonResponse = 0;// 通用回复

    // =================================================================
    public static final int RegisterDevice = 257;// 注册设备
    /**
     * The login codes are declared as 257, 259, 261, 262, 260, 258, 263 and onward, not sorted; in
     * 257 to 284 no constant takes 264, 268 to 270, 275, 277, 278 or 280 to 283. CommonResponse
     * above is 0, which is also the default of an unset int field in Java, so a zero code alone
     * does not show it was set.
     */
    public static final int login_pwd = 259;// 密码登录
    public static final int ForceLogout = 261;// 强制登出
    public static final int CheckVersion = 262;// 拉取最新版本
    public static final int Logout = 260;// 正常退出
    public static final int CodeLogin = 258;// 验证码登录
    public static final int RefreshToken = 263;// 刷新用户令牌
    public static final int PcLoginQrcode = 265;// 可视化扫码登录
    public static final int PcAckQrcode = 266;// pc发来可视化二维码扫描结果，手机确认
    public static final int PcCancelQrcode = 267;// 取消可视化扫码登录
    public static final int AuthorizeThirdPartyApp = 276;// 第三方app 授权确认
    public static final int GetAuthorizeThirdPartyAppStatus = 279;
    public static final int MOBILEQUITAllpc = 272;// 退出所有pc
    public static final int SYSTEM_OUT_PC = 273;// 退出单个pc
    public static final int ThirdLogin = 284;// 第三方登录
    public static final int OneClickLog = 271;// 一键登录后置
    // ============================短信枚举=====================================

    public static final int SendSms_login = 1;// 登录
    /**
     * SendSms_login above is 1 and these two are 2 and 3; they share the int type with the command
     * codes, and apart from CommonResponse at 0 no command code is this small, so the compiler
     * cannot tell an SMS kind from a command if one is passed for the other.
     */
    public static final int SendSms_DeleteAccount = 2;// 注销
    public static final int SendSms_EDPWD = 3;// 设置登录密码

    // =================================================================
    public static final int Heartbeat = 983041;
    /**
     * Heartbeat, DataErrio and TooMany take 983041 to 983043, declared as 983041, 983043, 983042;
     * each is above 65535 and far above every other code here, which tops out at 4363.
     */
    public static final int TooMany = 983043;
    public static final int DataErrio = 983042;
    // ==================================================

    public static final int SendSms = 1793;// 发送短信
    public static final int EditUserSettings = 773;// 编辑好友私密设置
    public static final int DelFriend = 774;// 删除好友
    public static final int ComplaintUser = 775;
    public static final int BlackUser = 776;// 拉黑
    public static final int BlackUserList = 777;// 黑名单列表
    public static final int ApplyFriend = 780;// 申请加好友
    public static final int ApplyFriendList = 782;// 申请好友列表
    public static final int ConfirmApplyFriend = 781;// 同意申请加好友
    public static final int FriendList = 783;// 好友列表
    /**
     * AddFriend (789) and AddFriends (874) differ by one letter but are far apart in value, so
     * choosing the wrong name sends a different code.
     */
    public static final int AddFriend = 789;

    public static final int EditUserInfo = 785;// 编辑自己的信息
    public static final int DeleteAccountApply = 778;// 申请注销账号
    public static final int CancelDeleteAccountApply = 779;// 取消申请注销账号


    public static final int UserInfoByMobleIdRequest = 792;
    public static final int UserInfos = 793;// 查询自己的信息

    public static final int DeleteFriendApply = 801;
    public static final int CREATE_LABEL = 802;// 创建标签
    public static final int DELETE_LABEL = 803;// 删除标签
    public static final int EDIT_LABEL = 812;// 修改标签
    public static final int FollowUser = 813;// 关注
    public static final int UnFollowUser = 814;// 取消关注
    public static final int GET_USER_SORT_LABEL = 809;// 获取用户分类标签列表
    public static final int SORT_USER_LABEL = 808;// 为标签分组
    public static final int REAL_NAME = 806;// 实名认证提交图像认证
    public static final int REAL_NAME_RESULT = 807;// 实名认证结果
    public static final int get_private = 800;// 获取记录
    public static final int ED_pwd = 798;// 修改密码

    public static final int NewFriend = 795;
    public static final int GetExperience = 819;
    public static final int AccountAppeal = 824;// 提交账号申诉
    public static final int NewFriendApply = 790;// 朋友申请
    public static final int Feedback = 788;// 意见反馈
    public static final int fist_pwd = 784;// 登录密码
    public static final int OnlineMatching_config = 823;// 申请配对信息收藏功能配置


    /**
     * The group codes from 2561 to 2624 are declared across the rest of the class in no numeric
     * order; in that span no constant takes 2562, 2566, 2569, 2572, 2573, 2585, 2614, 2617 or
     * 2620.
     */
    public static final int InviteUser = 2574;//好友群聊
    public static final int InviteUsersDeal = 2579;//好友群聊
    public static final int GetGroupInfo = 2571; //获取群信息
    public static final int GetGroupInfoByGroupIds = 2580; //获取群信息
    public static final int GetGroupsByUser = 2570;//通过用户id获取群信息
    public static final int QueryGroupUsers = 2561; //获取群成员信息
    public static final int QueryGroupUserInfoByUserIds = 2583; //获取群成员信息
    public static final int UPDATEGROUPINFO = 2577;//更新群信息
    public static final int KickGroup = 2581; //踢出群聊
    public static final int GroupTitleChange = 2584; // 群名修改通知
    public static final int KickGroupNotification = 2582;//踢出群聊通知
    public static final int QuitGroup = 2565;//主动退出群聊
    public static final int GetAlikeGroupUserInfos = 2587;//获取相似群成员信息
    /**
     * OnlineMatching (822) and CheckSameAsTheDestroyPassword (867) are declared among the group
     * codes but their values sit in the 769 to 874 user span.
     */
    public static final int OnlineMatching = 822;   // 申请配对信息
    public static final int CheckSameAsTheDestroyPassword = 867;//判断登录密码与注销密码是否一致

    public static final int SetGroupAdmin = 2589;//设置管理员
    public static final int JoinOfficialGroup = 2588; //加入官方群
    /**
     * The codes from 1025 to 1044, including these two permission codes, take every value in that
     * span except 1040 and 1043.
     */
    public static final int GetFriendPermission = 1033;//权限查询
    public static final int SetFriendPermission = 1034;//设置权限
    public static final int CANCELLIKE = 1029;//取消点赞
    public static final int DELETEMOMENT = 1026;  //          Void                                        删除发布的朋友圈
    public static final int DELETEREPLY = 1028; //删除朋友圈评论
    public static final int EditUserInfoDestroyPassword = 865;  //        Void                                        编辑注销密码
    public static final int GETMOMENTBACKGROUND = 1035; //         JmomentBackgroundList                       朋友圈 封面列表
    public static final int GET_Bind_info = 840; //                 JBindIndexitem                              获取绑定信息
    public static final int GroupAnnouncementChange = 2618;  //群公告修改
    public static final int GroupAnonymityNotification = 2616; //群开启匿名通知
    public static final int GroupApply = 2611;//审核群申请
    public static final int ComplaintGroup = 2578;  //举报群聊
    public static final int ForbiddeUserChat = 2591;  //单个禁言
    /**
     * Values from 2820 to 2840 take 2820, 2823, 2824 and 2835 to 2840; 2821, 2822 and 2825 to 2834
     * are free.
     */
    public static final int get_collection = 2820;
    public static final int get_used_size = 2824;
    public static final int ConfirmIntimateRelationshipApply = 855;  //处理用户申请
    public static final int CreateFaceToFace = 847; //创建面对面聊天房间
    public static final int CreateGroup = 2563; //创建群聊
    public static final int CreateFavorite = 2835;//创建收藏夹
    public static final int CreateFavorites = 2836;//为收藏夹设置保护密码
    /**
     * The square and wish codes span 3330 to 3373; in that span no constant takes 3343, 3345 to
     * 3347, 3354 or 3362 to 3370.
     */
    public static final int DeleteSquare = 3330;  //删除广场信息
    public static final int DeleteReply = 3338;  //删除评论或点赞
    public static final int DeleteWish = 3355;  //删除许愿
    public static final int DestroyUserInfo = 866;  //获取注销用户信息
    public static final int EmptyReplyAndLikeMsg = 3352;  //清空评论和点赞消息
    public static final int GetCountryConfig = 836; //根据类型获取国家或地区配置表
    public static final int GetFriendUpdateStatusList = 772;//刷新好友状态
    public static final int GetGroupForbiddenMembers = 2593;  //获取已经被禁言的成员列表
    public static final int GetGroupInfoByQrcode = 2576; //通过群号或者群二维码获取群信息
    public static final int GetIntimateRelationshipApplyList = 856;  //获取亲密关系申请列表
    public static final int SendIntimateRelationshipApply = 854;
    public static final int UnbindIntimateRelationship = 857;

    public static final int GetLanguage = 835;//语言
    public static final int GetMomentMessage = 1038; //                JIMomentMsgPage                             朋友圈 消息列表
    public static final int GetQrcodeContent = 2575;  //获取群二维码
    public static final int GetSocialVideoAccountInfo = 861;  //获取朋友圈音视频号信息
    public static final int GetSocialVideoAccountVideoList = 862;  //获取朋友圈音视频号视频列表
    public static final int GetUnLook = 1037;  //                  JIMomentMsgNum                              获取朋友圈未读消息
    public static final int GetUnreadIntimateRelationshipApply = 853;  //获取未读通知
    public static final int GetUserIntimateRelationship = 852;  //获取用户亲密关系列表
    public static final int GetIntimateRelationshipConfig = 851; //获取亲密关系配置项
    public static final int GetPacketInfo = 3613; //打开红包 获取flag
    public static final int GetUserInfoByMobileIdOrPpNumber = 796;  //根据手机号或者PPid获取用户信息
    public static final int GetInviteList = 817; //邀请列表
    public static final int GetInviteRewardByCode = 818; //根据邀请码获得奖励点
    public static final int GetDefaultCountryCode = 871; //获取默认国家编码
    public static final int GroupMessageFrequency = 2610;  //关闭或开启群消息发送频率

    public static final int GetInviteConfig = 816; //获取邀请配置项


    public static final int ApplyGroup = 2564;  //申请群聊


    public static final int GroupCall = 2056; //发起群呼叫
    public static final int GroupMemberNicknameChange = 2621;  //群成员昵称修改
    public static final int GroupOwnerTransferNotification = 2601; //群主转让通知
    public static final int IntimateRelationshipSuccessNotification = 858;  //建立亲密关系成功通知
    public static final int JoinFaceToFace = 848; //加入面对面聊天房间
    public static final int JoinGroupNotification = 2586;  //有新成员加入群通知
    public static final int LIKE_MOMENT = 1030; //                 Void       朋友圈点赞
    public static final int LastAccountAppeal = 825;// 最近一次提交的申诉信息
    public static final int SETMOMENTBACKGROUND = 1036; //         JmomentBackgroundList                       修改朋友圈背景
    public static final int NearPeopleStatus = 3085;  //查找附近人，点击同意是否开始发送座标那里，如果状态是false 显示是否开启 跳到设置页面，true 跳转页面
    public static final int PUBLISH_MOMENT = 1025; //                 Void                                        发布朋友圈
    public static final int PublishSquare = 3344; //发布广场信息
    public static final int PublishWish = 3353; //许愿
    public static final int QueryWishTotalCount = 3357;
    public static final int OpenWishRedPacket = 3359; //打开许愿 公开
    public static final int UpdateWishRedPacketSetting = 3360; //关闭或开启许愿红包
    public static final int QueryWishPayStatus = 3361; //许愿支付轮训
    public static final int QueryFollowUserSquares = 3331;  //获取关注用户的广场消息
    public static final int QueryNearBySquares = 3333;  //查询附近的人的广场消息
    public static final int QueryRecommendSquares = 3332;  //查询推荐的广场信息
    public static final int QuerySelfWishes = 3356; //查找自己的许愿
    public static final int QueryUserScheduleInfo = 3096;
    public static final int QueryFriendMoments = 1032; //                 JMomentPage                                 朋友圈
    public static final int QueryRecommendGroup = 2619;  //查询推荐的群聊列表
    public static final int QueryRecommendTag = 3339;  //查询推荐搜索的标签

    /**
     * The codes from 3073 to 3102 are declared in several places; only 3083, 3093 and 3094 in that
     * span have no constant.
     */
    public static final int QueryNearPeople = 3082;  //查找附近的人
    public static final int QuerySecretShareConfig = 3092;  //查询秘读分享配置
    public static final int QuerySelfLessonInfo = 3097; //查找自己的课表
    public static final int QuerySquareByTag = 3334;  //通过话题标签名称分页查询广场信息
    public static final int QuerySquareLikeList = 3342;  //查询广场点赞列表
    public static final int QuerySquareReply = 3341;  //查询评论列表
    public static final int QueryUserMoments = 1031; //                 JMomentPage                                 获取指定朋友圈
    public static final int QueryUserSquares = 3348;  //查询个人相关广场信息
    public static final int REPLYMOMENT = 1027; //                 Void                                        评论朋友圈
    public static final int ReplySquare = 3337;  //评论广场信息
    public static final int LikeSquare = 3335;
    public static final int REPORTMOMENT = 1042; //                 Void                                        举报朋友圈
    public static final int ReportSquare = 3340;  //举报广场信息
    /**
     * Repeats ReportSquare's 3340, the second of the two values shared by two names in this class;
     * either name yields the same code, and a switch can list only one of them.
     */
    public static final int REPORTSQUARE = 3340;

    /**
     * 794 belongs to the user span but is declared with the 838 and 839 codes.
     */
    public static final int BlackUserCancel = 794;
    public static final int Bind_Email_CODE = 838;
    public static final int Bind_Email = 839;

    public static final int SeekFriendList = 833; //寻找老乡
    public static final int SeekFriendSuitable = 834; //寻找老乡条件
    public static final int SeekFriendCountry = 837;
    public static final int SendGroupApply = 2607;//加群审核
    public static final int SetCustomEmojiToTop = 3078; //自定义表情置顶
    public static final int SetDestroyPasswordEnableStatus = 869;  //设置是否开启注销密码状态
    public static final int SetGroupAdminNotification = 2597;  //有成员设置与取消管理员通知
    public static final int SetGroupAnonymity = 2615;  //群开启匿名
    public static final int SetGroupApplyType = 2606; //设置加入群是否需要验证
    public static final int SetGroupProtectMode = 2613;
    public static final int SetIntimateRelationshipPublicStatus = 859; //修改我的亲密关系是否公开
    public static final int SetMessageFrequency = 2612;  //群开启消息轮询
    public static final int SetUserInfoDestroyPassword = 864;  //设置登录密码后才能使用该功能
    public static final int ShakeToGetFriend = 850; //摇一摇
    public static final int UserJoinFaceToFace = 849;  //用户加入面对面是收到的IM消息
    public static final int VERIFY_REAL_NAME = 868;  //判断是否进行过实名认证
    public static final int VideoVisible = 863; //设置音视频是否公开
    public static final int ConfirmGroupApply = 2609; //是否同意入群申请
    public static final int CancelAllForiddenNotification = 2600;  //取消全员禁言通知
    public static final int SetAllForiddenNotification = 2599; //设置全员禁言通知
    public static final int CancelGroupAdminNotification = 2598;//取消群成员管理员身份通知
    public static final int CancelForbiddenUserChatNotification = 2596;  //取消单个禁言通知
    public static final int SetForbiddenUserChatNotification = 2595;  //设置单个禁言通知
    public static final int TransferGroupOwner = 2594; //群主转让
    public static final int GetGroupBlacklist = 2605; //查询群成员黑名单
    public static final int CancelGroupBlacklist = 2604; //删除群成员黑名单
    public static final int CancelForbiddenUserChat = 2592;  //取消禁言单个成员
    /**
     * The balance and order codes span 3588 to 3630; no constant there takes 3591 to 3593, 3599,
     * 3612, 3614, 3621 or 3622.
     */
    public static final int GetUserOrders = 3588;//获取流水列表
    public static final int CancelGroupAdminchat = 2590;  //取消管理员
    public static final int AddGroupBlacklist = 2603; //拉入群成员黑名单
    public static final int CancelForbiddenAll = 2602;  //取消群全体禁音
    public static final int GetGoods = 3589;//获取商品服务列表
    public static final int GetBalance = 3594;//获取余额
    public static final int GetBalanceDetail = 3595;//获取余额明细
    public static final int GetClockBalance = 3604;//获取打卡余额
    public static final int GetClockBalanceList = 3605;//获取打卡余额流水
    public static final int WakeUpWithdraw = 3606;
    public static final int GiftWithdraw = 3611;
    public static final int GetPointDetail = 3603;//获取点数明细
    public static final int OrderByWX = 3590;//微信下单
    public static final int GetGiftBalance = 3607;//获取礼物币余额
    public static final int GetGiftBalanceDetail = 3608;//获取礼物币结算明细
    public static final int GetGiftBeanBalanceDetail = 3609;//获取礼物豆结算明细
    public static final int OrderByAlipay = 3600;//支付宝下单
    public static final int OrderPaypal = 3618;//贝宝下单
    public static final int SendGiftToUserRequest = 3610;//赠送礼物
    public static final int OrderByGiftBalance = 3616;//礼物币下单
    public static final int OrderByWakeUpEarlyBalance = 3615;//赚钱业务下单

    /**
     * 1285 joins 1281, 1282 and 1284 declared further down; 1283 has no constant.
     */
    public static final int GetPusherShowDetail = 1285; //拉取明细订单


    public static final int QueryTagInfoByName = 3349; //通过标签名称查询标签信息

    /**
     * These use final static rather than static final; Java treats the two modifier orders alike,
     * so they are compile-time constants like the rest.
     */
    public final static int OrderByPoint = 3601;  //下单购买点数
    public final static int OrderByBalance = 3625;  //下单购买余额
    public final static int QueryGoodsTypeList = 3602;
    public final static int GetUnpackRedBalance = 3626;  //获取拆红包余额
    public final static int GetUnpackRedPacketBalanceDetail = 3627;  //拆红包余额明细

    public final static int SendVideoAdRedPacket = 3617;  //红包下单
    public final static int UnpackRedPacketWithdraw = 3628;  //抢红包的资金转余额
    public final static int ReceiveRedPacketNotification = 3629;  //收到转账通知

    public final static int ClearUserUnLook = 1041; //   ClearUnLook    清除朋友圈未读状态  null
    public final static int SetAllowFriendLook = 1044; //   SetAllowFriendLook 设置可以朋友圈可见
    public final static int ClearMomentMessage = 1039;

    public final static int delete_favorite = 2823;//删除收藏
    public static final int PLAYGAME = 3079;
    public static final int VoiceTransText = 3080;
    public static final int WakeUpEarlyLuckTop = 3854;

    public static final int CustomEmojiList = 3075;
    public static final int AddCustomEmoji = 3076;
    public static final int DelCustomEmoji = 3077;
    public static final int GetEmojiCategory = 3073;
    public static final int GetEmojiLib = 3074;
    /**
     * 769 is the lowest value of the user span yet is declared here, well away from the other user
     * codes.
     */
    public static final int UserInfo = 769;
    public static final int KeywordAnimationList = 3089;
    /**
     * 3841 and 3842 are the lowest values of the 3841 to 3866 span; the rest of it is declared
     * below and above in no numeric order.
     */
    public static final int GetUserTaskList = 3841;
    public static final int GrowthSignIn = 3842;
    public static final int EditUserLocation = 3086;
    public static final int CityWeather = 3087;
    public static final int SettingNearPeople = 3084;

    public static final int GetReplyAndLikeMsg = 3351;
    public static final int GetMyScheduleInfoQrcode = 3098;
    public static final int QueryScheduleInfoByQrcode = 3099;
    public static final int EditScheduleInfo = 3095;

    public static final int GetGroupApplyList = 2608;//申请加入群聊列表

    public static final int GetWishUnLookNum = 3350;
    public static final int WhiteNoiseSound = 3081;//白噪音
    public static final int DISCOVERlINE = 3088;
    public static final int RegisterPusherToken = 1281;
    /**
     * 3630 is the highest value in the balance and order span that starts at 3588.
     */
    public static final int AddRedPacketWitdrawNotification = 3630;
    public static final int GetUserIpRegion = 841;
    public static final int GetPhoneSound = 1282;
    public static final int SetPusherShowDetail = 1284;
    public static final int SetUserDecoration = 820;//头像框
    public static final int CheckFavoritesPassword = 2840;//验证保险箱密码
    public static final int GetFavoritesPasswordStatus = 2839;//保险箱状态
    public static final int UpdateFavoritesPassword = 2838;//修改保险箱密码
    public static final int UpdateFavoritesPasswordStatus = 2837;//修改保险箱状态
    public static final int BnnerList = 3090;//banner列表
    public static final int GetMyRecordList = 3849;//浮动窗信息
    public static final int UpdateGroupNickname = 2567;//修改群昵称
    public static final int UnLikeSquare = 3336;//取消广场点赞
    public static final int UpdateGroupNotdisturb = 2568;//群消息免打扰
    public static final int GenerateSecretShareLink = 3091;//生成秘读链接
    public static final int BindSocialVideoAccount = 860;//绑定音视频号
    public static final int GetClockInInfo = 3844;//获取打卡详情
    public static final int ClockIn = 3847;//做早起启动打卡
    public static final int ClockSignUp = 3848;//做早起参与报名
    public static final int GetLatestSevenDay = 3843;//七天早起赚钱活动
    public static final int DisciplineList = 3846;
    public static final int GetUpEarlyList = 3845;//七天早起赚钱奖池
    public static final int GetChatPoint = 3851;//是否需要消耗
    public static final int ChatPointNotification = 3850;//剩余点数
    /**
     * 872 to 874 close the user span at its top; 871 is GetDefaultCountryCode and 870 has no
     * constant.
     */
    public static final int DefaultUserInfo = 872;
    public static final int RecommendFriends = 873;
    public static final int AddFriends = 874;

    public static final int QueryWishDetailById = 3373;
    /**
     * 3100 to 3102 are declared in the order 3101, 3102, 3100, after 3095 to 3099 declared above.
     */
    public static final int DeleteDailyLessonInfo = 3101;
    public static final int SyncScheduleInfo = 3102;
    public static final int EditDailyLessonInfo = 3100;

    /**
     * 3358 and 3372 belong to the wish span with 3371 and 3373; within it 3362 to 3370 are free.
     */
    public static final int GetRandomDailyWishWithRedPacket = 3358;
    public static final int GetRandomDailyWishWithUserInfo = 3372;
    public static final int ComplaintReply = 3371;


}
