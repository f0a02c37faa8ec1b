/*
 * Turns each packet read from the TCP connection into app actions. handlePacket builds one
 * PayLoadBean from the packet's payload, the secret string held by SocketManager and the payload
 * compression type, then branches on the packet's command type. For type 1, the bytes are first
 * read as a CommonResponse: a result of 401 ends any call and posts a forced logout, and any other
 * result goes to switchResponseCommand, which routes by command id to a manager singleton together
 * with the sequence id. For type 2, SocketManager.commonResponse gets the sequence id, then
 * switchReceiveCommand routes the push. When the connection closes or fails, a disconnect event is
 * posted and IMService is asked to reconnect or is started.
 */
package com.dalsator.net.socket;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.UnReadDBHelper;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.NewFriendEvent;
import com.dalsator.event.PcCLoginEvent;
import com.dalsator.event.SocketEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.AddFriendManager;
import com.dalsator.manager.AppSecretManager;
import com.dalsator.manager.ApplyFriendListManager;
import com.dalsator.manager.BannerManager;
import com.dalsator.manager.BlackManager;
import com.dalsator.manager.ChangePwdManager;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.ChumManger;
import com.dalsator.manager.ClockInManager;
import com.dalsator.manager.CollectListManager;
import com.dalsator.manager.ConfirmApplyFriendManager;
import com.dalsator.manager.ContactFriendStatusManager;
import com.dalsator.manager.DelFriendManager;
import com.dalsator.manager.DeleteAccountApplyManager;
import com.dalsator.manager.DeleteFriendApplyManager;
import com.dalsator.manager.DiscoverLinkManager;
import com.dalsator.manager.EditUserInfo;
import com.dalsator.manager.EditUserSettingsManager;
import com.dalsator.manager.EmojiManager;
import com.dalsator.manager.FeedbackManager;
import com.dalsator.manager.FriendPerMissionManager;
import com.dalsator.manager.GameUrlManager;
import com.dalsator.manager.GetFriendUpdateStatusListManager;
import com.dalsator.manager.GiftManager;
import com.dalsator.manager.GroupManagementManager;
import com.dalsator.manager.GroupManager;
import com.dalsator.manager.GrowthTaskManager;
import com.dalsator.manager.LabelManager;
import com.dalsator.manager.LoginManager;
import com.dalsator.manager.MallManager;
import com.dalsator.manager.MarkSharedManager;
import com.dalsator.manager.NearPeopleManager;
import com.dalsator.manager.PayManager;
import com.dalsator.manager.PcLoginManager;
import com.dalsator.manager.PrivateManager;
import com.dalsator.manager.PublishMomentManager;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.manager.QueryFriendManager;
import com.dalsator.manager.RealNameManager;
import com.dalsator.manager.RtcManager;
import com.dalsator.manager.SecretMessageSharedManager;
import com.dalsator.manager.SquareManager;
import com.dalsator.manager.UserManager;
import com.dalsator.manager.WhiteNoiseSoundManager;
import com.dalsator.manager.ad.ADManager;
import com.dalsator.manager.message.BatchMessageManager;
import com.dalsator.manager.message.HistoryMessageManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.message.TimingRemindMessageManager;
import com.dalsator.manager.message.TranslateManager;
import com.dalsator.service.CallService;
import com.dalsator.service.IMService;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ShowInNotFicationUtils;
import com.galmevik.bean.PacketBean;
import com.galmevik.bean.PayLoadBean;
import com.galmevik.proto.ApplyFriendInfo;
import com.galmevik.proto.CommonResponse;
import com.galmevik.proto.NewFriendApply;
import com.galmevik.proto.NewFriendRequest;
import com.galmevik.socket.TcpReaderHandler;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Plugs into TcpReaderHandler by overriding its four callbacks and holds no fields of its own. All
 * state it reads or changes lives in SocketManager, IMService, CallService, SharedPreferenceUtil,
 * the DAO session from BaseApplication and the manager singletons it dispatches to. Both dispatch
 * methods are int switches, so each case label must be a compile-time constant and no two labels
 * in one switch may share a value. A new CommandUtil constant that equals a literal already used
 * as a label here, such as 3850 or 3601, would stop the class from compiling.
 */
public class PayloadHandler extends TcpReaderHandler {

    /**
     * Nothing happens when the channel becomes active. The only connection-state reactions in this
     * class are the two disconnect paths that follow.
     */
    @Override
    public void channelActive() {

    }

    /**
     * Runs when the channel closes. SOCKET_DISCONNECTED is posted before any reconnect work
     * starts, so subscribers hear about the drop first; then recovery is handed to IMService.
     * exceptionCaught repeats these two steps exactly, so to the rest of the app a socket error
     * and a plain close look the same. A change to one path should be made to the other as well,
     * or the two will start to behave differently.
     */
    @Override
    public void channelInactive() {
        // Posted through the default EventBus from whatever thread calls this callback. Each
        // subscriber's thread mode decides where the event is delivered, so a subscriber
        // registered in posting mode runs inline, before the reconnect step below.
        EventBus.getDefault().post(new SocketEvent(SocketEvent.TYPE.SOCKET_DISCONNECTED));
        // With a null instance there is no running IMService to call checkSocketConnect on, so
        // startIMService is called in its place. When an instance exists, it is left to that
        // instance to decide whether and how to reconnect.
        if (null != IMService.getInstance()) {
            IMService.getInstance().checkSocketConnect();
        } else {
            IMService.startIMService();
        }
    }

    /**
     * Reacts to a socket exception the same way channelInactive reacts to a close: it posts the
     * disconnect event, then reconnects through the running IMService or starts a new one. The
     * callback takes no exception argument, so nothing about the failure is logged here.
     */
    @Override
    public void exceptionCaught() {
        EventBus.getDefault().post(new SocketEvent(SocketEvent.TYPE.SOCKET_DISCONNECTED));
        if (null != IMService.getInstance()) {
            IMService.getInstance().checkSocketConnect();
        } else {
            IMService.startIMService();
        }
    }

    /**
     * Entry point for each packet the reader hands over. It builds the payload bean, dispatches on
     * the command type, and then, if a user id is stored, calls removeSendPacketBean with the
     * packet's sequence id. Any Exception raised inside is caught at the bottom and only printed,
     * including exceptions from the manager handlers reached through the two switches, so none of
     * them reaches the TcpReaderHandler caller. When that outer catch fires, though, the removal
     * step for that packet is skipped.
     */
    @Override
    public void handlePacket(PacketBean packetBean) {
        try {
            // Built once and shared by both branches. The raw payload, SocketManager's secret
            // string and the packet's compression type go in, and the code below reads
            // getCommandId and getProtoByte from the result. If this constructor throws, no branch
            // runs and the outer catch swallows the error.
            PayLoadBean payLoadBean = new PayLoadBean(packetBean.getPayload(), SocketManager.getInstance().getSecretStr(), packetBean.getPayloadCompressType());
            // 1: response to one of our requests, 2: push from the server
            switch (packetBean.getCommandType()) {
                // The reply bytes are parsed as a CommonResponse only to look at the result code.
                // The same bytes are then passed unchanged to switchResponseCommand, where the
                // matching manager parses them as its own message type. Example: a reply whose
                // result is 200 passes this check and is routed by its command id, while a reply
                // whose result is 401 never reaches any manager.
                case 1:
                    try {
                        CommonResponse commonResponse = null;
                        commonResponse = CommonResponse.parseFrom(payLoadBean.getProtoByte());
                        // A result of 401 is handled the same way for every command id: the call
                        // service is shut down and a FORCE_LOGOUT LoginEvent is posted. The reply
                        // is not routed, so the manager that sent the request gets no response
                        // callback from this class for it.
                        if (commonResponse.getResponse().getResult() == 401) {
                            // hangup runs only when a CallService instance exists, but
                            // stopCallService is called in both cases. The stop step therefore
                            // runs even when no call service instance was found.
                            if (null != CallService.getInstance()) {
                                CallService.getInstance().hangup();
                            }
                            CallService.stopCallService();

                            // Acting on the logout is left to subscribers of LoginEvent. Nothing
                            // here clears the stored user id, so the removeSendPacketBean step
                            // below still runs for this packet whenever an id is stored.
                            LoginEvent loginEvent = new LoginEvent();
                            loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                            EventBus.getDefault().post(loginEvent);
                        } else {
                            // The sequence id is passed along so the manager can match this reply
                            // to the request it sent. Several handlers in switchResponseCommand
                            // take only the bytes and do not receive it.
                            switchResponseCommand(payLoadBean, packetBean.getSequenceId());
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // A reply that is not a valid CommonResponse is printed and dropped here.
                        // Because this inner catch handles the error, control still goes on past
                        // the switch to the removeSendPacketBean step.
                        e.printStackTrace();
                    }

                    break;
                case 2:
                    // Called with the push's sequence id before the push is handled, so this call
                    // has already run even if switchReceiveCommand then throws. In that case the
                    // outer catch swallows the exception afterwards.
                    SocketManager.getInstance().commonResponse(packetBean.getSequenceId());
                    // Pushes are routed by command id alone, and none of the push handlers
                    // receives a sequence id.
                    switchReceiveCommand(payLoadBean);
                    break;
            }

            // Runs after both branches. It also runs for a command type other than 1 or 2, which
            // matches no case and does nothing else. The guard covers only the next statement:
            // while SharedPreferenceUtil returns -1 for the user id, sent packets keep their
            // entries in SocketManager.
            if (SharedPreferenceUtil.getUserId() != -1)
                SocketManager.getInstance().removeSendPacketBean(packetBean.getSequenceId());
        } catch (Exception e) {
            // Catches whatever escapes the branches above, including runtime errors thrown by
            // manager handlers, and only prints the stack trace, so no exception propagates to the
            // TcpReaderHandler caller.
            e.printStackTrace();
        }
    }

    /**
     * Routes a server push by its command id. Most cases hand only the proto bytes to a manager
     * method. Three cases do the work inline: SYSTEM_OUT_PC updates stored state and posts an
     * event, while NewFriend and NewFriendApply write user rows and post a NewFriendEvent. A
     * command id with no case is ignored, and nothing is logged for it.
     */
    public void switchReceiveCommand(PayLoadBean payloadBean) {
        switch (payloadBean.getCommandId()) {
            // The paired LogUtil.e banners around a call only mark its start and end in the error
            // log and change no behavior. The same pattern repeats throughout both switches, so
            // removing or renaming a banner is safe for dispatch.
            case CommandUtil.CallNoticeUser:
                LogUtil.e("===========================CallNoticeUser===================================");
                RtcManager.getInstance().callNoticeUser(payloadBean.getProtoByte());
                LogUtil.e("===========================CallNoticeUser===================================");
                break;
            // Incoming messages go straight to MessageManager.receiveMessage as raw bytes. Beyond
            // the commonResponse call already made in handlePacket, this class does nothing else
            // for them.
            case CommandUtil.ReceiveMessage:
                LogUtil.e("===========================ReceiveMessage===================================");
                MessageManager.getInstance().receiveMessage(payloadBean.getProtoByte());
                LogUtil.e("===========================ReceiveMessage===================================");
                break;
            // Handled inline. The stored PC login flag is set to false before the PcCLoginEvent of
            // type SYSTEM_OUT_LOGIN is posted, so subscribers that read SharedPreferenceUtil while
            // handling the event already see false. The payload bytes of this command are never
            // read.
            case CommandUtil.SYSTEM_OUT_PC:
                SharedPreferenceUtil.setpc_login_status(false);
                PcCLoginEvent pcCLoginEvent = new PcCLoginEvent();
                pcCLoginEvent.setType(PcCLoginEvent.PCLoginType.SYSTEM_OUT_LOGIN);
                EventBus.getDefault().post(pcCLoginEvent);
                break;
            // Recall notices and secret chat read confirmations arrive as pushes and go to
            // MessageManager. The reply-side commands RecallMessage and ReadSecretChatConfirm are
            // routed separately, in switchResponseCommand.
            case CommandUtil.RecalledMessage:
                LogUtil.e("===========================RecalledMessage===================================");
                MessageManager.getInstance().receiveRecalledMessage(payloadBean.getProtoByte());
                LogUtil.e("===========================RecalledMessage===================================");
                break;
            case CommandUtil.ReadSecretChatConfirmNotification:
                LogUtil.e("===========================ReadSecretChatConfirmNotication===================================");
                MessageManager.getInstance().receiveReadSecretChatConfirmNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================ReadSecretChatConfirmNotication===================================");
                break;
            // The group notification cases from here through GroupOwnerTransferNotification all
            // pass their bytes to GroupManager. Replies to the matching group management requests
            // are routed to GroupManagementManager in switchResponseCommand instead.
            case CommandUtil.KickGroupNotification:
                LogUtil.e("===========================KickGroupNotification===================================");
                GroupManager.getInstance().kickGroupNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================KickGroupNotification===================================");
                break;
            case CommandUtil.JoinGroupNotification:
                LogUtil.e("===========================JoinGroupNotification===================================");
                GroupManager.getInstance().joinGroupNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================JoinGroupNotification===================================");
                break;
            case CommandUtil.GroupTitleChange:
                LogUtil.e("===========================GroupTitleChange===================================");
                GroupManager.getInstance().groupTitleChange(payloadBean.getProtoByte());
                LogUtil.e("===========================GroupTitleChange===================================");
                break;
            // Per-user forbidden chat, group admin and forbid-all each come as a set and cancel
            // pair. Each pair uses two command ids and two GroupManager methods, so a new state
            // pair needs two cases here.
            case CommandUtil.SetForbiddenUserChatNotification:
                LogUtil.e("===========================SetForbiddenUserChatNotification===================================");
                GroupManager.getInstance().setForbiddenUserChatNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================SetForbiddenUserChatNotification===================================");
                break;
            case CommandUtil.CancelForbiddenUserChatNotification:
                LogUtil.e("===========================CancelForbiddenUserChatNotification===================================");
                GroupManager.getInstance().cancelForbiddenUserChatNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================CancelForbiddenUserChatNotification===================================");
                break;
            case CommandUtil.SetGroupAdminNotification:
                LogUtil.e("===========================SetGroupAdminNotification===================================");
                GroupManager.getInstance().setGroupAdminNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================SetGroupAdminNotification===================================");
                break;
            case CommandUtil.CancelGroupAdminNotification:
                LogUtil.e("===========================CancelGroupAdminNotification===================================");
                GroupManager.getInstance().cancelGroupAdminNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================CancelGroupAdminNotification===================================");
                break;
            case CommandUtil.SetAllForiddenNotification:
                LogUtil.e("===========================SetAllForiddenNotification===================================");
                GroupManager.getInstance().setAllForbiddenNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================SetAllForiddenNotification===================================");
                break;
            case CommandUtil.CancelAllForiddenNotification:
                LogUtil.e("===========================CancelAllForiddenNotification===================================");
                GroupManager.getInstance().cancelAllForbiddenNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================CancelAllForiddenNotification===================================");
                break;
            case CommandUtil.GroupOwnerTransferNotification:
                LogUtil.e("===========================GroupTitleChange===================================");
                GroupManager.getInstance().GroupOwnerTransferNotification(payloadBean.getProtoByte());
                LogUtil.e("===========================GroupTitleChange===================================");
                break;
            // A pushed ForceLogout is delegated to LoginManager.responseForceLogout with its
            // bytes. This differs from the 401 path in handlePacket, which ends the call service
            // itself and posts the FORCE_LOGOUT LoginEvent inline.
            case CommandUtil.ForceLogout:
                LogUtil.e("=============================ForceLogout===================================");
                LoginManager.getInstance().responseForceLogout(payloadBean.getProtoByte());
                LogUtil.e("=============================ForceLogout===================================");
                break;
            // Handled inline: marks the sender as a friend in the local user table and posts
            // NEW_FRIEND_AGREE. The payload is parsed as a NewFriendRequest; if parsing fails, the
            // error is printed and the case ends without touching the database or posting
            // anything.
            case CommandUtil.NewFriend:
                LogUtil.e("===========================NewFriend===================================");
                try {
                    NewFriendRequest newFriendRequest = NewFriendRequest.parseFrom(payloadBean.getProtoByte());
                    UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                    // load looks the row up by its key, which is the user id from the push. A null
                    // result means that user has no local row yet.
                    UserInfoBean temUserInfoBean = userInfoBeanDao.load(newFriendRequest.getUserId());
                    UserInfoBean userInfoBean;
                    // For an unknown user, a bare bean holding only the user id is created and
                    // saved below, and get_UserInfo asks the server for the full profile. Only the
                    // request is sent here; its reply comes back later through the UserInfo case
                    // of switchResponseCommand. Example: a push for user 1001 with no local row
                    // produces a row with user id 1001, friend flag 1 and apply flag false, and
                    // its other fields are whatever a new UserInfoBean holds.
                    if (temUserInfoBean == null) {
                        userInfoBean = new UserInfoBean();
                        userInfoBean.setUser_id(newFriendRequest.getUserId());
                        UserManager.getInstance().get_UserInfo(newFriendRequest.getUserId());
                    } else {
                        userInfoBean = temUserInfoBean;
                    }
                    // Both branches set the friend flag to 1 and clear the apply flag. After this
                    // write, the row no longer matches the IsApplyFriend filter that the
                    // NewFriendApply case uses to count unread applications.
                    userInfoBean.setIs_friend(1);
                    userInfoBean.setIsApplyFriend(false);
                    userInfoBean.setRemark_name(userInfoBean.getRemark_name());
                    // insertOrReplace writes the row whether or not it already existed, so a
                    // repeated NewFriend push for the same user id rewrites the same row with the
                    // same flags. The unread application count is not recomputed in this case.
                    userInfoBeanDao.insertOrReplace(userInfoBean);
                    // Posted after the write, so subscribers that reload friends from the database
                    // see the new flags.
                    EventBus.getDefault().post(new NewFriendEvent(NewFriendEvent.TYPE.NEW_FRIEND_AGREE));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            // Handled inline. In order, it stores the applicant, refreshes the unread application
            // count, shows a notification and posts NEW_FRIEND_APPLY. If the NewFriendApply fails
            // to parse, the error is printed and none of these steps run.
            case CommandUtil.NewFriendApply:
                LogUtil.e("===========================NewFriendApply===================================");
                try {
                    NewFriendApply newFriendApply = NewFriendApply.parseFrom(payloadBean.getProtoByte());
                    ApplyFriendInfo applyFriendInfo = newFriendApply.getInfo();
                    // Saves the applicant's profile, status and request id through
                    // UserManager.insertUserInfoBean, with an empty string as the second argument
                    // and true as the last. This write must come before the count on the next
                    // statement, which reads the same table.
                    UserManager.insertUserInfoBean(applyFriendInfo.getInfo(), "", applyFriendInfo.getStatus(), applyFriendInfo.getRequestId(), true);

                    // The count is recomputed from the table, not incremented: it is the number of
                    // user rows with Status 0 and IsApplyFriend true. Example: if two earlier
                    // applications are still at status 0 and the new row also has status 0, three
                    // rows match and the stored count becomes 3. A new application with any other
                    // status adds nothing. The whole matching list is loaded just to take its
                    // size.
                    UnReadDBHelper.setApplyUnReadCount(BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder().
                            where(UserInfoBeanDao.Properties.Status.eq(0), UserInfoBeanDao.Properties.IsApplyFriend.eq(true)).list().size());
                    // The notification is keyed by the applicant's user id, read from the info
                    // message nested inside the apply info.
                    ShowInNotFicationUtils.showNewFriendInNotification(applyFriendInfo.getInfo().getUserId());
                    // Posted last, after the count is stored, so subscribers that read the unread
                    // count see the new value.
                    EventBus.getDefault().post(new NewFriendEvent(NewFriendEvent.TYPE.NEW_FRIEND_APPLY));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            // This push is matched by the literal 3850 rather than a CommandUtil constant and goes
            // to ChatManager.ChatRewardPointNotification. The literal 3851 in
            // switchResponseCommand sends a reply to the same manager.
            case 3850:
                LogUtil.e("===========================聊天能量===================================");
                ChatManager.getInstance().ChatRewardPointNotification(payloadBean.getProtoByte());

                LogUtil.e("===========================聊天能量===================================");
                break;

            // LuckDrawManager is reached through INSTANCE, the static field through which Java
            // code reaches a Kotlin object, rather than through getInstance. The activity replies
            // at the end of switchResponseCommand use the same access.
            case CommandUtil.RedPacketTaskRewardNotification:
                LuckDrawManager.INSTANCE.responseRedPacketTaskRewardNotification(payloadBean.getProtoByte());
                break;

        }
    }

    /**
     * Routes a reply by its command id after handlePacket has ruled out a 401 result. Most cases
     * call one manager method with the proto bytes and the sequence id. Some pass only the bytes;
     * UserInfo and GetUserInfoByMobileIdOrPpNumber pass the whole PayLoadBean; and a few add an
     * argument that picks a variant, such as the dialog list type or the black list flag. A
     * command id with no case is dropped, and handlePacket still runs its removeSendPacketBean
     * step for it.
     */
    public void switchResponseCommand(PayLoadBean payloadBean, int sequenceId) {
        switch (payloadBean.getCommandId()) {
            // The device registration reply is handled by SocketManager itself, the same singleton
            // whose secret string is read each time a payload bean is built.
            case CommandUtil.RegisterDevice:
                LogUtil.e("=======================RegisterDeviceOK===================================");
                SocketManager.getInstance().responseRegisterDevice(payloadBean.getProtoByte());
                LogUtil.e("=======================RegisterDeviceOK===================================");
                break;
            // This case and GetUserInfoByMobileIdOrPpNumber pass the whole PayLoadBean instead of
            // its bytes; the first also passes the sequence id and the second does not. The
            // profile requested by the NewFriend push case also arrives through this case.
            case CommandUtil.UserInfo:
                UserManager.getInstance().response_userinfo(payloadBean, sequenceId);
                break;
            // UserInfos is the batch form; unlike UserInfo, it hands over only the bytes and the
            // sequence id.
            case CommandUtil.UserInfos:
                LogUtil.e("===========================UserInfos===================================");
                UserManager.getInstance().responseUserInfos(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================UserInfos===================================");
                break;
            case CommandUtil.GetUserInfoByMobileIdOrPpNumber:
                UserManager.getInstance().respone_UserInfoByMobleIdorPpRequest(payloadBean);
                break;

            // Real-name submission and the later result query are separate commands, each with its
            // own RealNameManager method.
            case CommandUtil.REAL_NAME:
                LogUtil.e("===========================REAL_NAME===================================");
                RealNameManager.getInstance().realNameResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================REAL_NAME===================================");
                break;
            case CommandUtil.REAL_NAME_RESULT:
                LogUtil.e("===========================REAL_NAME_RESULT===================================");
                RealNameManager.getInstance().getRealNameResultResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================REAL_NAME_RESULT===================================");
                break;
            // The experience reply goes to GrowthTaskManager, the same manager that gets the
            // sign-in and task list replies further down.
            case CommandUtil.GetExperience:
                GrowthTaskManager.getInstance().responseGetExperience(payloadBean.getProtoByte(), sequenceId);
                break;

            case CommandUtil.GetLanguage:
                LogUtil.e("=======================GetLanguage===================================");
                UserManager.getInstance().responseGetLanguageList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetLanguage===================================");
                break;
            // The decoration reply goes to MallManager; the goods type list reply further down
            // goes to the same manager.
            case CommandUtil.SetUserDecoration:
                MallManager.getInstance().responseSetUserDecoration(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetUserIpRegion:
                LogUtil.e("=======================GetUserIpRegion===================================");
                UserManager.getInstance().responseGetUserIpRegion(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetUserIpRegion===================================");
                break;
            // Follow and unfollow replies go to SquareManager, not UserManager, next to the square
            // feed replies routed further down.
            case CommandUtil.FollowUser:
                SquareManager.getInstance().responseFollowUser(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.UnFollowUser:
                SquareManager.getInstance().responseUnFollowUser(payloadBean.getProtoByte(), sequenceId);
                break;
            // Password login and third-party login replies share responsePwdLogin, so one parse
            // and state update serves both. CodeLogin has its own handler.
            case CommandUtil.login_pwd:
                LogUtil.e("===========================login_pwd========================================");
                LoginManager.getInstance().responsePwdLogin(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================login_pwd========================================");
                break;
            case CommandUtil.ThirdLogin:
                LogUtil.e("===========================login_pwd========================================");
                LoginManager.getInstance().responsePwdLogin(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================login_pwd========================================");
                break;
            case CommandUtil.CodeLogin:
                LogUtil.e("===========================CodeLogin========================================");
                LoginManager.getInstance().responseCodeLogin(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CodeLogin========================================");
                break;
            // Logout, version check and token refresh replies all go to LoginManager with their
            // sequence ids.
            case CommandUtil.Logout:
                LogUtil.e("=======================Logout===================================");
                LoginManager.getInstance().responseLogout(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================Logout===================================");
                break;
            case CommandUtil.CheckVersion:
                LogUtil.e("=======================CheckVersion===================================");
                LoginManager.getInstance().responseCheckVersion(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================CheckVersion===================================");
                break;
            case CommandUtil.RefreshToken:
                LogUtil.e("=======================RefreshToken===================================");
                LoginManager.getInstance().responseRefreshToken(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================RefreshToken===================================");
                break;
            // The reply to a message this client sent is routed here with its sequence id.
            // Messages from others arrive as ReceiveMessage pushes in switchReceiveCommand.
            case CommandUtil.SendMessage:
                LogUtil.e("=========================SendMessage=====================================");
                MessageManager.getInstance().responseSendMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=========================SendMessage=====================================");
                break;
            // UnreadDialogList, TopDialogList and DialogList share ChatManager.responseDialogList.
            // The command id is passed as the second argument so the manager can tell which list
            // the bytes describe.
            case CommandUtil.UnreadDialogList:
                LogUtil.e("===========================UnreadDialogList===================================");
                ChatManager.getInstance().responseDialogList(payloadBean.getProtoByte(), CommandUtil.UnreadDialogList, sequenceId);
                LogUtil.e("===========================UnreadDialogList===================================");
                break;
            case CommandUtil.RemoveDialog:
                LogUtil.e("===========================RemoveDialog===================================");
                ChatManager.getInstance().responseRemoveDialog(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================RemoveDialog===================================");
                break;
            case CommandUtil.RemoveUnreadDialog:
                LogUtil.e("===========================RemoveUnreadDialog===================================");
                ChatManager.getInstance().responseRemoveUnreadDialog(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================RemoveUnreadDialog===================================");
                break;
            case CommandUtil.SetDialogTop:
                LogUtil.e("===========================SetDialogTop===================================");
                ChatManager.getInstance().responseSetDialogTop(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================SetDialogTop===================================");
                break;
            case CommandUtil.CancelDialogTop:
                LogUtil.e("===========================CancelDialogTop===================================");
                ChatManager.getInstance().responseCancelDialogTop(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CancelDialogTop===================================");
                break;
            case CommandUtil.TopDialogList:
                LogUtil.e("===========================TopDialogList===================================");
                ChatManager.getInstance().responseDialogList(payloadBean.getProtoByte(), CommandUtil.TopDialogList, sequenceId);
                LogUtil.e("===========================TopDialogList===================================");
                break;
            case CommandUtil.ClearDialogUnread:
                LogUtil.e("===========================ClearDialogUnread===================================");
                ChatManager.getInstance().responseClearDialogUnread(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================ClearDialogUnread===================================");
                break;
            case CommandUtil.DialogList:
                LogUtil.e("===========================DialogList===================================");
                ChatManager.getInstance().responseDialogList(payloadBean.getProtoByte(), CommandUtil.DialogList, sequenceId);
                LogUtil.e("===========================DialogList===================================");
                break;
            // The single DeleteMessage and the batch DeleteMessages further down go to different
            // MessageManager methods.
            case CommandUtil.DeleteMessage:
                LogUtil.e("=========================DeleteMessage=====================================");
                MessageManager.getInstance().responseDeleteMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=========================DeleteMessage=====================================");
                break;
            case CommandUtil.RecallMessage:
                LogUtil.e("===========================RecallMessage===================================");
                MessageManager.getInstance().responseRecallMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================RecallMessage===================================");
                break;
            case CommandUtil.ClearHistoryMessage:
                LogUtil.e("===========================ClearHistoryMessage===================================");
                MessageManager.getInstance().responseClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================ClearHistoryMessage===================================");
                break;
            // The shared mark reply goes to MarkSharedManager with its sequence id.
            case CommandUtil.SharedMark:
                LogUtil.e("=======================SharedMark===================================");
                MarkSharedManager.getInstance().responseMarkShared(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SharedMark===================================");
                break;
            // Unlike most replies here, ReadSecretChatConfirm and ConfirmInformationChange pass
            // only the bytes, without the sequence id, to MessageManager and LoginManager.
            case CommandUtil.ReadSecretChatConfirm:
                LogUtil.e("=======================ReadSecretChatConfirm===================================");
                MessageManager.getInstance().responseReadSecretChatConfirm(payloadBean.getProtoByte());
                LogUtil.e("=======================ReadSecretChatConfirm===================================");
                break;
            case CommandUtil.GetInformationChange:
                LogUtil.e("=======================GetInformationChange===================================");
                LoginManager.getInstance().responseGetInformationChange(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetInformationChange===================================");
                break;
            case CommandUtil.ConfirmInformationChange:
                LogUtil.e("===========================ConfirmInformationChange===================================");
                LoginManager.getInstance().responseConfirmInformationChange(payloadBean.getProtoByte());
                LogUtil.e("===========================ConfirmInformationChange===================================");
                break;
            // SMS sending and push token registration replies also go to LoginManager, each with
            // its sequence id.
            case CommandUtil.SendSms:
                LogUtil.e("===========================SendSms=========================================");
                LoginManager.getInstance().responseSendSms(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================SendSms=========================================");
                break;
            case CommandUtil.RegisterPusherToken:
                LogUtil.e("===========================RegisterPusherToken===============================");
                LoginManager.getInstance().responseRegistPush(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================RegisterPusherToken===============================");
                break;
            // Emoji category, library and custom emoji replies all go to EmojiManager. Keyword
            // animation and emoji search replies further down go to the same manager.
            case CommandUtil.GetEmojiCategory:
                LogUtil.e("===========================GetEmojiCategory===================================");
                EmojiManager.getInstance().responseGetEmojiCategory(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetEmojiCategory===================================");
                break;
            case CommandUtil.GetEmojiLib:
                LogUtil.e("===========================GetEmojiLib===================================");
                EmojiManager.getInstance().responseGetEmojiLib(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetEmojiLib===================================");
                break;
            case CommandUtil.CustomEmojiList:
                LogUtil.e("===========================CustomEmojiList===================================");
                EmojiManager.getInstance().responseCustomEmojiList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CustomEmojiList===================================");
                break;
            case CommandUtil.AddCustomEmoji:
                LogUtil.e("===========================AddCustomEmoji===================================");
                EmojiManager.getInstance().responseAddCustomEmoji(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================AddCustomEmoji===================================");
                break;
            case CommandUtil.DelCustomEmoji:
                LogUtil.e("===========================DelCustomEmoji===================================");
                EmojiManager.getInstance().responseDelCustomEmoji(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================DelCustomEmoji===================================");
                break;
            case CommandUtil.SetCustomEmojiToTop:
                LogUtil.e("===========================SetCustomEmojiToTop===================================");
                EmojiManager.getInstance().responseSetCustomEmojiToTop(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================SetCustomEmojiToTop===================================");
                break;
            // Friend add and delete replies: AddFriend passes the sequence id, while DelFriend
            // passes only the bytes.
            case CommandUtil.AddFriend:
                AddFriendManager.getInstance().response_AddFriend(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DelFriend:
                DelFriendManager.getInstance().DelFrienrResponse(payloadBean.getProtoByte());
                break;
            // Reading and updating private settings both go to PrivateManager with their sequence
            // ids.
            case CommandUtil.get_private:
                PrivateManager.getInstance().response_get_setting(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.UpdatePrivateSetting:
                PrivateManager.getInstance().response_updata_private(payloadBean.getProtoByte(), sequenceId);
                break;
            // The friend list reply goes to UserManager, alongside the user info replies above.
            case CommandUtil.FriendList:
                LogUtil.e("===========================FriendList===================================");
                UserManager.getInstance().responseFriendList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================FriendList===================================");
                break;
            // Blocking and unblocking share BlackManager.respone. The second argument is 1 for
            // BlackUser and 0 for BlackUserCancel, which lets one parser serve both; the black
            // list itself has its own method and gets only the bytes.
            case CommandUtil.BlackUserCancel:
                BlackManager.getInstance().respone(payloadBean.getProtoByte(), 0);
                break;
            case CommandUtil.BlackUser:
                BlackManager.getInstance().respone(payloadBean.getProtoByte(), 1);

                break;
            case CommandUtil.BlackUserList:
                BlackManager.getInstance().response_blackuserlist(payloadBean.getProtoByte());
                break;
            // A friend application reply goes to ConfirmApplyFriendManager with its sequence id.
            // The same manager handles ConfirmApplyFriend below without one.
            case CommandUtil.ApplyFriend:
                LogUtil.e("=============================ApplyFriendEvent====================================");
                ConfirmApplyFriendManager.getInstance().respone_ApplyFriend(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=============================ApplyFriendEvent====================================");
                break;
            // Feedback and the user complaint reply go to FeedbackManager with only the bytes;
            // group and square reply complaints further down use the same manager.
            case CommandUtil.Feedback:
                LogUtil.e("===========================Feedback===================================");
                FeedbackManager.getInstance().response_feedback(payloadBean.getProtoByte());
                LogUtil.e("===========================Feedback===================================");
                break;
            case CommandUtil.ConfirmApplyFriend:
                ConfirmApplyFriendManager.getInstance().response_ConfirmApplyFriend(payloadBean.getProtoByte());
                break;
            // GetFriendUpdateStatusList, EditUserSettings and both account deletion commands pass
            // only the bytes to their managers.
            case CommandUtil.GetFriendUpdateStatusList:
                GetFriendUpdateStatusListManager.getInstance().response_GetFriendUpdateStatusList(payloadBean.getProtoByte());
                break;
            case CommandUtil.EditUserSettings:
                EditUserSettingsManager.getInstance().response_EditUserSettings(payloadBean.getProtoByte());
                break;
            case CommandUtil.DeleteAccountApply:
                DeleteAccountApplyManager.getInstance().DeleteAccountApplyResponse(payloadBean.getProtoByte());
                break;
            case CommandUtil.CancelDeleteAccountApply:
                DeleteAccountApplyManager.getInstance().CancelDeleteAccountApplyResponse(payloadBean.getProtoByte());
                break;
            case CommandUtil.DeleteFriendApply:
                LogUtil.e("===========================DeleteFriendApply===================================");
                DeleteFriendApplyManager.getInstance().responese_deleteapply(payloadBean.getProtoByte());
                LogUtil.e("===========================DeleteFriendApply===================================");
                break;
            // The user sort label reply goes to GetFriendUpdateStatusListManager with its sequence
            // id; SORT_USER_LABEL further down goes to the same manager without one.
            case CommandUtil.GET_USER_SORT_LABEL:
                GetFriendUpdateStatusListManager.getInstance().responseGetUserSortLabel(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ContactFriendStatus:
                ContactFriendStatusManager.getInstance().response_ContactFriendStatus(payloadBean.getProtoByte());
                break;
            case CommandUtil.ComplaintUser:
                LogUtil.e("===========================ComplaintUser===================================");
                FeedbackManager.getInstance().response_ComplaintUser(payloadBean.getProtoByte());
                LogUtil.e("===========================ComplaintUser===================================");
                break;
            // The moment replies from here to SETMOMENTBACKGROUND mostly go to QueryFriendManager.
            // PUBLISH_MOMENT goes to PublishMomentManager, and QuerySquareLikeList, placed among
            // them, goes to PublishSquareManager.
            case CommandUtil.ClearUserUnLook:
                QueryFriendManager.getInstance().clearUserUnLookLineResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetUnLook:
                QueryFriendManager.getInstance().getUnLookResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ClearMomentMessage:
                QueryFriendManager.getInstance().emptyMomentMessageResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetMomentMessage:
                QueryFriendManager.getInstance().getMomentMessageResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DELETEREPLY:
                LogUtil.e("===========================DELETEREPLY===================================");
                QueryFriendManager.getInstance().get_delete_reply(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================DELETEREPLY===================================");
                break;
            case CommandUtil.CANCELLIKE:
                LogUtil.e("===========================CANCELLIKE===================================");
                QueryFriendManager.getInstance().get_cancel_Like(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CANCELLIKE===================================");
                break;
            case CommandUtil.LIKE_MOMENT:
                LogUtil.e("===========================LIKE_MOMENT===================================");
                QueryFriendManager.getInstance().get_like_moment(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================LIKE_MOMENT===================================");
                break;
            case CommandUtil.QuerySquareLikeList:
                PublishSquareManager.getInstance().get_QuerySquareLikeList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.REPLYMOMENT:
                LogUtil.e("===========================REPLYMOMENT===================================");
                QueryFriendManager.getInstance().get_reply_moment(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================REPLYMOMENT===================================");
                break;
            case CommandUtil.DELETEMOMENT:
                LogUtil.e("===========================DELETEREPLY===================================");
                QueryFriendManager.getInstance().get_delete_moment(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================DELETEREPLY===================================");
                break;
            case CommandUtil.QueryUserMoments:
                QueryFriendManager.getInstance().get_QueryUserMoments(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryFriendMoments:
                LogUtil.e("===========================QueryFriendMoments===================================");
                QueryFriendManager.getInstance().get_QueryFriendMoments(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================QueryFriendMoments===================================");
                break;
            case CommandUtil.PUBLISH_MOMENT:
                PublishMomentManager.getInstance().responsePublishMoment(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GETMOMENTBACKGROUND:
                QueryFriendManager.getInstance().get_moment_background_request(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SETMOMENTBACKGROUND:
                QueryFriendManager.getInstance().set_moment_background_request(payloadBean.getProtoByte(), sequenceId);
                break;
            // The moment report reply passes only the bytes to QueryFriendManager.
            case CommandUtil.REPORTMOMENT:
                QueryFriendManager.getInstance().reportMomentResponse(payloadBean.getProtoByte());
                break;
            case CommandUtil.SetAllowFriendLook:
                QueryFriendManager.getInstance().get_moment_background_request(payloadBean.getProtoByte(), sequenceId);
                break;

            //动态
            case CommandUtil.GetFriendPermission:
                // Reading and writing friend permissions both go to FriendPerMissionManager with
                // their sequence ids.
                FriendPerMissionManager.getInstance().responseGetFriendPermission(payloadBean.getProtoByte(), sequenceId);
                break;


            case CommandUtil.SetFriendPermission:
                FriendPerMissionManager.getInstance().responseSetFriendPermission(payloadBean.getProtoByte(), sequenceId);
                break;
            //群
            case CommandUtil.QueryGroupUsers:
                // The group replies from here through SetGroupAnonymity are split between two
                // managers. Membership, info, invite and QR code replies go to GroupManager;
                // admin, forbidden chat, blacklist, apply and protection settings go to
                // GroupManagementManager. ComplaintGroup, placed among them, goes to
                // FeedbackManager with only the bytes.
                LogUtil.e("===========================QueryGroupUsers===================================");
                GroupManager.getInstance().responseQueryGroupUsers(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================QueryGroupUsers===================================");
                break;
            case CommandUtil.CreateGroup:
                LogUtil.e("===========================CreateGroup===================================");
                GroupManager.getInstance().responseCreateGroup(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CreateGroup===================================");
                break;
            case CommandUtil.QuitGroup:
                LogUtil.e("===========================QuitGroup===================================");
                GroupManager.getInstance().responseQuitGroup(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================QuitGroup===================================");
                break;
            case CommandUtil.UpdateGroupNickname:
                LogUtil.e("===========================UpdateGroupNickname===================================");
                GroupManager.getInstance().responseUpdateGroupNickname(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================UpdateGroupNickname===================================");
                break;
            case CommandUtil.UpdateGroupNotdisturb:
                LogUtil.e("===========================UpdateGroupNotdisturb===================================");
                GroupManager.getInstance().get_update_notdisturb(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================UpdateGroupNotdisturb===================================");
                break;
            case CommandUtil.GetGroupsByUser:
                LogUtil.e("===========================GetGroupsByUser===================================");
                GroupManager.getInstance().responseGetGroupsByUser(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetGroupsByUser===================================");
                break;
            case CommandUtil.GetGroupInfo:
                LogUtil.e("===========================GetGroupInfo===================================");
                GroupManager.getInstance().get_groupinfo(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetGroupInfo===================================");
                break;
            case CommandUtil.InviteUser:
                LogUtil.e("===========================InviteUser===================================");
                GroupManager.getInstance().inviteUserResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================InviteUser===================================");
                break;
            case CommandUtil.ApplyGroup:
                LogUtil.e("===========================ApplyGroup===================================");
                GroupManager.getInstance().responseApplyGroup(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetGroupInfoByQrcode===================================");
                break;
            // Group QR code content and the group lookup by QR code are separate commands on
            // GroupManager.
            case CommandUtil.GetQrcodeContent:
                LogUtil.e("===========================GetQrcodeContent===================================");
                GroupManager.getInstance().responseGetQrcodeContent(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetQrcodeContent===================================");
                break;
            case CommandUtil.GetGroupInfoByQrcode:
                LogUtil.e("===========================GetGroupInfoByQrcode===================================");
                GroupManager.getInstance().responseGetGroupInfoByQrcode(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetGroupInfoByQrcode===================================");
                break;
            case CommandUtil.UPDATEGROUPINFO:
                LogUtil.e("===========================UPDATEGROUPINFO===================================");
                GroupManager.getInstance().responseUpdateGroupBaseInfo(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================UPDATEGROUPINFO===================================");
                break;
            case CommandUtil.ComplaintGroup:
                FeedbackManager.getInstance().response_ComplaintGroup(payloadBean.getProtoByte());
                break;
            case CommandUtil.InviteUsersDeal:
                LogUtil.e("===========================InviteUsersDeal===================================");
                GroupManager.getInstance().responseInviteUsersDeal(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================InviteUsersDeal===================================");
                break;
            case CommandUtil.GetGroupInfoByGroupIds:
                LogUtil.e("===========================GetGroupInfoByGroupIds===================================");
                GroupManager.getInstance().responseGetGroupInfoByGroupIds(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetGroupInfoByGroupIds===================================");
                break;
            case CommandUtil.KickGroup:
                LogUtil.e("===========================KickGroup===================================");
                GroupManager.getInstance().responseKickGroup(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================KickGroup===================================");
                break;
            case CommandUtil.QueryGroupUserInfoByUserIds:
                LogUtil.e("===========================QueryGroupUserInfoByUserIds===================================");
                GroupManager.getInstance().responseQueryGroupUserInfoByUserIds(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================QueryGroupUserInfoByUserIds===================================");
                break;
            case CommandUtil.GetAlikeGroupUserInfos:
                LogUtil.e("===========================GetAlikeGroupUserInfos===================================");
                GroupManager.getInstance().responseGetAlikeGroupUserInfos(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetAlikeGroupUserInfos===================================");
                break;
            case CommandUtil.JoinOfficialGroup:
                LogUtil.e("===========================JoinOfficialGroup===================================");
                GroupManager.getInstance().responseJoinOfficialGroup(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================JoinOfficialGroup===================================");
                break;
            // From here, the group management replies pass the bytes and the sequence id to
            // GroupManagementManager, one method per command.
            case CommandUtil.SetGroupAdmin:
                LogUtil.e("===========================SetGroupAdmin===================================");
                GroupManagementManager.getInstance().response_SetGroupAdmin(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================SetGroupAdmin===================================");
                break;
            case CommandUtil.CancelGroupAdminchat:
                LogUtil.e("===========================CancelGroupAdminchat===================================");
                GroupManagementManager.getInstance().response_CancelGroupAdmin(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CancelGroupAdminchat===================================");
                break;
            case CommandUtil.ForbiddeUserChat:
                LogUtil.e("===========================ForbiddeUserChat===================================");
                GroupManagementManager.getInstance().response_ForbiddeUserChat(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CancelGroupAdminchat===================================");
                break;
            case CommandUtil.CancelForbiddenUserChat:
                LogUtil.e("===========================ForbiddeUserChat===================================");
                GroupManagementManager.getInstance().response_CancelForbiddenUserChat(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CancelGroupAdminchat===================================");
                break;
            case CommandUtil.CancelForbiddenAll:
                LogUtil.e("===========================CancelForbiddenAll===================================");
                GroupManagementManager.getInstance().response_CancelForbiddenAll(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CancelForbiddenAll===================================");
                break;
            case CommandUtil.GetGroupForbiddenMembers:
                LogUtil.e("===========================GetGroupForbiddenMembers===================================");
                GroupManagementManager.getInstance().response_GetGroupForbiddenMembers(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetGroupForbiddenMembers===================================");
                break;
            case CommandUtil.TransferGroupOwner:
                LogUtil.e("===========================TransferGroupOwner===================================");
                GroupManagementManager.getInstance().response_TransferGroupOwner(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================TransferGroupOwner===================================");
                break;
            case CommandUtil.AddGroupBlacklist:
                GroupManagementManager.getInstance().response_AddGroupBlacklist(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.CancelGroupBlacklist:
                GroupManagementManager.getInstance().response_CancelGroupBlacklist(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetGroupBlacklist:
                GroupManagementManager.getInstance().response_GetGroupBlacklist(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SetGroupApplyType:
                GroupManagementManager.getInstance().response_SetGroupApplyType(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SendGroupApply:
                GroupManagementManager.getInstance().response_SendGroupApply(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetGroupApplyList:
                GroupManagementManager.getInstance().response_GetGroupApplyList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ConfirmGroupApply:
                GroupManagementManager.getInstance().response_ConfirmGroupApply(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SetMessageFrequency:
                GroupManagementManager.getInstance().response_SetMessageFrequency(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SetGroupProtectMode:
                LogUtil.e("===========================ForbiddeUserChat===================================");
                GroupManagementManager.getInstance().responseSetGroupMemberProtect(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================CancelGroupAdminchat===================================");
                break;
            case CommandUtil.SetGroupAnonymity:
                LogUtil.e("=======================SetGroupAnonymity===================================");
                GroupManagementManager.getInstance().responseSetGroupAnonymity(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SetGroupAnonymity===================================");
                break;
            //聊天
            case 3851:
                // Matched by the literal 3851 and sent to ChatManager.responseGetChatPoint; the
                // 3850 push in switchReceiveCommand goes to the same manager.
                ChatManager.getInstance().responseGetChatPoint(payloadBean.getProtoByte(), sequenceId);
                break;
            //添加朋友
            case CommandUtil.ApplyFriendList:
                // The friend application list reply goes to ApplyFriendListManager, and the user
                // lookup by scanned QR code returns through AddFriendManager.
                LogUtil.e("===========================ApplyFriendList===================================");
                ApplyFriendListManager.getInstance().response_ApplyFriendList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================ApplyFriendList===================================");
                break;
            case CommandUtil.GetUserInfoByQrcode:
                LogUtil.e("===========================GetUserInfoByQrcode===================================");
                AddFriendManager.getInstance().responseGetUserInfoByQrcode(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetUserInfoByQrcode===================================");
                break;
            case CommandUtil.EditUserInfo:
                // Profile edit replies go to EditUserInfo, which is called like the managers,
                // through getInstance.
                EditUserInfo.getInstance().respone(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ED_pwd:
                // Password change and first password set replies go to ChangePwdManager without
                // sequence ids.
                ChangePwdManager.getInstance().ed_response(payloadBean.getProtoByte());
                break;
            case CommandUtil.fist_pwd:
                ChangePwdManager.getInstance().first_response(payloadBean.getProtoByte());
                break;
            case CommandUtil.CREATE_LABEL:
                // Label create, edit and delete replies go to LabelManager with sequence ids;
                // sorting users by label is routed to GetFriendUpdateStatusListManager.
                LabelManager.getInstance().createLabelResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.EDIT_LABEL:
                LabelManager.getInstance().editLabelResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DELETE_LABEL:
                LabelManager.getInstance().deleteLabelResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SORT_USER_LABEL:
                GetFriendUpdateStatusListManager.getInstance().response_sortUserLabel(payloadBean.getProtoByte());
                break;
            // Recommended groups, nearby people, location edits, nearby status and nearby settings
            // replies all go to NearPeopleManager.
            case CommandUtil.QueryRecommendGroup: //推荐群
                NearPeopleManager.getInstance().responseQueryRecommendGroup(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryNearPeople:
                NearPeopleManager.getInstance().responseNearPeople(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.EditUserLocation:
                NearPeopleManager.getInstance().responseEditUserLocation(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.NearPeopleStatus:
                NearPeopleManager.getInstance().responseNearPeopleStatus(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SettingNearPeople:
                NearPeopleManager.getInstance().responseSettingNearPeople(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DISCOVERlINE:
                LogUtil.e("===========================DISCOVERlINE===================================");
                // The discover link reply passes only the bytes.
                DiscoverLinkManager.getInstance().get_discoverline(payloadBean.getProtoByte());
                LogUtil.e("===========================DISCOVERlINE===================================");
                break;
            // Payment replies use a mix of CommandUtil constants and bare literals. The literals
            // 3590, 541, 3601, 3361, 3600, 3615, 3616 and 3618 all reach PayManager methods with
            // their sequence ids, while 3617 goes to ADManager. Because the literals share one int
            // space with the constants, a constant later given one of these values cannot be added
            // as a separate case.
            case CommandUtil.GetGoods:
                PayManager.getInstance().response_goods(payloadBean.getProtoByte(), sequenceId);
                break;
            case 3590:
                // The literal 3590 selects get_OrderByWX.
                PayManager.getInstance().get_OrderByWX(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetBalance:
                LogUtil.e("=======================GetBalance===================================");
                // Balance, balance detail, WeChat binding and withdrawal replies each have their
                // own PayManager method, and each is bracketed by logging banners.
                PayManager.getInstance().responseGetBalance(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetBalance===================================");
                break;
            case CommandUtil.GetBalanceDetail:
                LogUtil.e("=======================GetBalanceDetail===================================");
                PayManager.getInstance().responseGetBalanceDetail(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetBalanceDetail===================================");
                break;
            case CommandUtil.BindWechat:
                LogUtil.e("=======================BindWechat===================================");
                PayManager.getInstance().responseBindWechat(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================BindWechat===================================");
                break;
            case CommandUtil.UnbindWechat:
                LogUtil.e("=======================UnbindWechat===================================");
                PayManager.getInstance().responseUnbindWechat(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================UnbindWechat===================================");
                break;
            case CommandUtil.Withdraw:
                LogUtil.e("=======================Withdraw===================================");
                PayManager.getInstance().responseWithdraw(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================Withdraw===================================");
                break;
            case CommandUtil.GetUserOrders:
                PayManager.getInstance().response_getuserorders(payloadBean.getProtoByte(), sequenceId);
                break;
            case 541:
                // Matched by the literal 541, much lower than the other literal ids here; it goes
                // to PayManager.secretChatPayStatusResponse.
                PayManager.getInstance().secretChatPayStatusResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetPointDetail:
                PayManager.getInstance().responseGetPointDetail(payloadBean.getProtoByte(), sequenceId);
                break;
            case 3601:
                // The literal 3601 selects get_OrderByPoint, next to the point detail reply.
                PayManager.getInstance().get_OrderByPoint(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryGoodsTypeList:
                MallManager.getInstance().responseQueryGoodsTypeList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetClockBalance:
                // The clock balance and balance list replies go to ClockInManager, like the other
                // clock-in replies further down.
                ClockInManager.getInstance().responseGetClickBalance(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetClockBalanceList:
                ClockInManager.getInstance().responseGetClockBalanceList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.OnlineMatching:
                // Online matching list and config, seek friend, wish publishing and country
                // replies all go to PublishSquareManager.
                PublishSquareManager.getInstance().get_OnlineMatchinglist(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.OnlineMatching_config:
                PublishSquareManager.getInstance().get_OnlineMatchingconfig(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SeekFriendList:
                LogUtil.e("=======================SeekFriendList===================================");
                PublishSquareManager.getInstance().responseSeekFriendList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SeekFriendList===================================");
                break;
            case CommandUtil.SeekFriendSuitable:
                LogUtil.e("=======================SeekFriendSuitable===================================");
                PublishSquareManager.getInstance().responseSeekFriendSuitable(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SeekFriendSuitable===================================");
                break;
            case CommandUtil.PublishWish:
                LogUtil.e("=======================PublishWish===================================");
                PublishSquareManager.getInstance().responsePublishWishLinke(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================PublishWish===================================");
                break;
            case CommandUtil.GetCountryConfig:
                LogUtil.e("=======================GetCountryConfig===================================");
                PublishSquareManager.getInstance().responseCountryConfig(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetCountryConfig===================================");
                break;
            case CommandUtil.SeekFriendCountry:
                LogUtil.e("=======================SeekFriendCountry===================================");
                PublishSquareManager.getInstance().responseFriendCountry(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SeekFriendCountry===================================");
                break;
            case CommandUtil.GetIntimateRelationshipConfig:
                LogUtil.e("=======================GetIntimateRelationshipConfig===================================");
                // The intimate relationship config reply goes to ChumManger with its sequence id.
                ChumManger.getInstance().GetIntimateRelationshipConfig_response(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetIntimateRelationshipConfig===================================");
                break;
            // 密友的其余应答也交给 ChumManger（原先没有接上，密友页收不到关系、邀请和申请列表）
            case CommandUtil.GetUserIntimateRelationship:
                // Each of these seven cases calls the ChumManger method named after its command
                // with a _response suffix, passing the bytes and the sequence id.
                ChumManger.getInstance().GetUserIntimateRelationship_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetUnreadIntimateRelationshipApply:
                ChumManger.getInstance().GetUnreadIntimateRelationshipApply_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SendIntimateRelationshipApply:
                ChumManger.getInstance().SendIntimateRelationshipApply_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ConfirmIntimateRelationshipApply:
                ChumManger.getInstance().ConfirmIntimateRelationshipApply_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetIntimateRelationshipApplyList:
                ChumManger.getInstance().GetIntimateRelationshipApplyList_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.UnbindIntimateRelationship:
                ChumManger.getInstance().UnbindIntimateRelationship_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SetIntimateRelationshipPublicStatus:
                ChumManger.getInstance().SetIntimateRelationshipPublicStatus_response(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryWishTotalCount:
                LogUtil.e("=======================QueryWishTotalCount===================================");
                PublishSquareManager.getInstance().responseQueryWishTotalCount(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================QueryWishTotalCount===================================");
                break;
            case 3361:
                // The literal 3361 sits among the wish replies but goes to
                // PayManager.get_QueryWishPayStatus, not PublishSquareManager.
                LogUtil.e("=======================QueryWishPayStatus===================================");
                PayManager.getInstance().get_QueryWishPayStatus(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================QueryWishPayStatus===================================");
                break;
            case CommandUtil.QuerySelfWishes:
                LogUtil.e("=======================QuerySelfWishes===================================");
                PublishSquareManager.getInstance().responseQuerySelfWishes(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================QuerySelfWishes===================================");
                break;
            case CommandUtil.DeleteWish:
                PublishSquareManager.getInstance().responseDeleteWish(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetInviteConfig:
                // Invite config, invite list and invite reward replies go to PayManager.
                LogUtil.e("=======================GetInviteConfig===================================");
                PayManager.getInstance().responseGetInviteConfig(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetInviteConfig===================================");
                break;
            case CommandUtil.GetInviteList:
                LogUtil.e("=======================GetInviteList===================================");
                PayManager.getInstance().responseGetInviteList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetInviteList===================================");
                break;
            case CommandUtil.GetInviteRewardByCode:
                LogUtil.e("=======================GetInviteRewardByCode===================================");
                PayManager.getInstance().responseGetInviteRewardByCode(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetInviteRewardByCode===================================");
                break;
            case CommandUtil.GrowthSignIn:
                // Sign-in, seven-day and task list replies go to GrowthTaskManager.
                GrowthTaskManager.getInstance().responseSignIn(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetLatestSevenDay:
                GrowthTaskManager.getInstance().responseGetSevenDay(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetUserTaskList:
                GrowthTaskManager.getInstance().responseGetUserTaskList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetClockInInfo:
                // Clock-in replies go to ClockInManager, while WakeUpWithdraw, listed after them,
                // goes to PayManager.
                ClockInManager.getInstance().responseGetClockInInfo(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetUpEarlyList:
                ClockInManager.getInstance().responseGetUpEarlyList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DisciplineList:
                ClockInManager.getInstance().responseDisciplineList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ClockIn:
                ClockInManager.getInstance().responseClockIn(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ClockSignUp:
                ClockInManager.getInstance().responseClockSignUp(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetMyRecordList:
                ClockInManager.getInstance().responseMyRecordList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.WakeUpEarlyLuckTop:
                ClockInManager.getInstance().responseWakeUpEarlyLuckTop(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.WakeUpWithdraw:
                LogUtil.e("=======================WakeUpWithdraw===================================");
                PayManager.getInstance().responseWakeUpWithdraw(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================WakeUpWithdraw===================================");
                break;
            case CommandUtil.GetGiftBalance:
                // Gift balance, detail, sending, withdrawal and packet info replies all go to
                // GiftManager with their sequence ids.
                GiftManager.getInstance().responseGetGiftBalance(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetGiftBalanceDetail:
                GiftManager.getInstance().responseGetGiftBalanceDetail(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetGiftBeanBalanceDetail:
                GiftManager.getInstance().responseGetGiftBeanBalanceDetail(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.SendGiftToUserRequest:
                GiftManager.getInstance().responseSendGiftToUser(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GiftWithdraw:
                GiftManager.getInstance().responseGiftWithdraw(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetPacketInfo: //领取礼包信息
                GiftManager.getInstance().responseGetPacketInfo(payloadBean.getProtoByte(), sequenceId);
                break;

            case 3615://提前付款
                PayManager.getInstance().EarlyPayResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            // The literals 3616 and 3600 select PayManager.GiftPayResponse and AliPayResponse.
            case 3616:
                PayManager.getInstance().GiftPayResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case 3600:
                PayManager.getInstance().AliPayResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            //广告
            case CommandUtil.AdsConfig:
                // The ads config reply goes to ADManager, and the literal 3617 reaches the same
                // manager's responseSendVideoAdRedPacket.
                LogUtil.e("=======================AdsConfig===================================");
                ADManager.getInstance().responseAdsConfig(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================AdsConfig===================================");
                break;
            case 3617:
                LogUtil.e("=======================SendVideoAdRedPacket===================================");
                ADManager.getInstance().responseSendVideoAdRedPacket(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SendVideoAdRedPacket===================================");
                break;
            case 3618:
                LogUtil.e("=======================SendVideoAdRedPacket===================================");

                // The literal 3618 goes to PayManager.PaypalResponse with its sequence id.
                PayManager.getInstance().PaypalResponse(payloadBean.getProtoByte(), sequenceId);

                LogUtil.e("=======================SendVideoAdRedPacket===================================");
                break;
            case CommandUtil.AppSecret:
                LogUtil.e("===========================GetAppSecret===================================");
                // The app secret and one-click login replies both go to AppSecretManager.
                AppSecretManager.getInstance().get_AppSecretResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetAppSecret===================================");
                break;

            case CommandUtil.AuthorizeThirdPartyApp:
                LogUtil.e("===========================AuthorizeThirdPartyApp===================================");
                // Third-party authorization, its status and the game link replies all go to
                // GameUrlManager.
                GameUrlManager.getInstance().getauthorize(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================AuthorizeThirdPartyApp===================================");
                break;

            case CommandUtil.GetAuthorizeThirdPartyAppStatus:
                LogUtil.e("===========================GetAuthorizeThirdPartyAppStatus===================================");
                GameUrlManager.getInstance().getThirdpart(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GetAuthorizeThirdPartyAppStatus===================================");
                break;

            case CommandUtil.PLAYGAME:
                LogUtil.e("===========================GameUrlManager===================================");
                GameUrlManager.getInstance().getShandwLoginLink(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================GameUrlManager===================================");
                break;

            case CommandUtil.OneClickLog:
                LogUtil.e("===========================OneClickLogin===================================");
                AppSecretManager.getInstance().get_OneClickLoginResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================OneClickLogin===================================");
                break;

            case CommandUtil.VoiceTransText:
                LogUtil.e("=======================VoiceTransText===================================");
                // The voice-to-text reply goes to MessageManager.
                MessageManager.getInstance().responseVoiceTransText(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================VoiceTransText===================================");
                break;
            case CommandUtil.WhiteNoiseSound:
                LogUtil.e("===========================WhiteNoiseSound===================================");
                // The white noise reply goes to WhiteNoiseSoundManager's method named
                // responseCustomEmojiList.
                WhiteNoiseSoundManager.getInstance().responseCustomEmojiList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================WhiteNoiseSound===================================");
                break;
            case CommandUtil.PcLoginQrcode:
                LogUtil.e("===========================PcLoginQrcode===================================");
                // PC login QR replies: the scan reply goes to AddFriendManager, and cancel and
                // confirm go to PcLoginManager, all three with only the bytes. The SYSTEM_OUT_PC
                // push in switchReceiveCommand is handled separately.
                AddFriendManager.getInstance().responsePcLogin(payloadBean.getProtoByte());
                LogUtil.e("===========================PcLoginQrcode===================================");
                break;
            case CommandUtil.PcCancelQrcode:
                LogUtil.e("===========================PcCancelQrcode===================================");
                PcLoginManager.getInstance().responsePcCancelLogin(payloadBean.getProtoByte());
                LogUtil.e("===========================PcCancelQrcode===================================");
                break;
            case CommandUtil.PcAckQrcode:
                LogUtil.e("===========================PcAckQrcode===================================");
                PcLoginManager.getInstance().responsePcConfirmLogin(payloadBean.getProtoByte());
                LogUtil.e("===========================PcAckQrcode===================================");
                break;

            case CommandUtil.MOBILEQUITAllpc:
                LogUtil.e("===========================MobileQuitAllPCDevicesResponse ===================================");
                // Quitting all PC devices goes to PcLoginManager with the sequence id.
                PcLoginManager.getInstance().get_out_pc(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================MobileQuitAllPCDevicesResponse ===================================");
                break;

            case CommandUtil.DeleteMessages:
                LogUtil.e("=========================DeleteMessages=====================================");
                // Batch delete, batch recall and secret chat status replies go to MessageManager.
                MessageManager.getInstance().responseDeleteMessages(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=========================DeleteMessages=====================================");
                break;
            case CommandUtil.BatchRecallMessage:
                LogUtil.e("=======================BatchRecallMessage===================================");
                MessageManager.getInstance().responseBatchRecallMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================BatchRecallMessage===================================");
                break;
            case CommandUtil.CheckSecretChatMessageStatus:
                LogUtil.e("=======================CheckSecretChatMessageStatus===================================");
                MessageManager.getInstance().responseCheckSecretChatMessageStatus(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================CheckSecretChatMessageStatus===================================");
                break;
            case CommandUtil.GeneralTranText://泛型翻译
                LogUtil.e("=======================GeneralTranText===================================");
                // The general translation reply goes to TranslateManager.
                TranslateManager.getInstance().responseGeneralTranText(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GeneralTranText===================================");
                break;
            case CommandUtil.SetIntervalTimingClearHistoryMessage:
                LogUtil.e("=======================SetIntervalTimingClearHistoryMessage===================================");
                // The seven timed and agreed history clearing commands from here through
                // RejectClearHistoryMessage all go to HistoryMessageManager.
                HistoryMessageManager.getInstance().responseSetIntervalTimingClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SetIntervalTimingClearHistoryMessage===================================");
                break;
            case CommandUtil.GetIntervalTimingClearHistoryMessage:
                LogUtil.e("=======================GetIntervalTimingClearHistoryMessage===================================");
                HistoryMessageManager.getInstance().responseGetIntervalTimingClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetIntervalTimingClearHistoryMessage===================================");
                break;
            case CommandUtil.SetFlagTimingClearHistoryMessage:
                LogUtil.e("=======================SetFlagTimingClearHistoryMessage===================================");
                HistoryMessageManager.getInstance().responseSetFlagTimingClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SetFlagTimingClearHistoryMessage===================================");
                break;
            case CommandUtil.CommitConfirmClearHistoryMessage:
                LogUtil.e("=======================CommitConfirmClearHistoryMessage===================================");
                HistoryMessageManager.getInstance().responseCommitConfirmClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================CommitConfirmClearHistoryMessage===================================");
                break;
            case CommandUtil.ApplyOtherClearHistoryMessage:
                LogUtil.e("=======================SearchEmojiKeyWord===================================");
                HistoryMessageManager.getInstance().responseApplyOtherClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SearchEmojiKeyWord===================================");
                break;
            case CommandUtil.AgreeClearHistoryMessage:
                LogUtil.e("=======================AgreeClearHistoryMessage===================================");
                HistoryMessageManager.getInstance().responseAgreeClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================AgreeClearHistoryMessage===================================");
                break;
            case CommandUtil.RejectClearHistoryMessage:
                LogUtil.e("=======================RejectClearHistoryMessage===================================");
                HistoryMessageManager.getInstance().responseRejectClearHistoryMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================RejectClearHistoryMessage===================================");
                break;
            case CommandUtil.SetTimingRemind:
                LogUtil.e("=======================SetTimingRemind===================================");
                // Timing remind set, list and delete replies go to TimingRemindMessageManager,
                // while timed message delete and update go to MessageManager.
                TimingRemindMessageManager.getInstance().responseSetTimingRemind(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SetTimingRemind===================================");
                break;
            case CommandUtil.GetTimingReminds:
                LogUtil.e("=======================GetTimingReminds===================================");
                TimingRemindMessageManager.getInstance().responseGetTimingReminds(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetTimingReminds===================================");
                break;
            case CommandUtil.DeleteTimingRemind:
                LogUtil.e("=======================DeleteTimingRemind===================================");
                TimingRemindMessageManager.getInstance().responseDeleteTimingRemindResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================DeleteTimingRemind===================================");
                break;
            case CommandUtil.DeleteTimingMessage:
                LogUtil.e("=======================DeleteTimingMessage===================================");
                MessageManager.getInstance().responseDeleteTimingMessageResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================DeleteTimingMessage===================================");
                break;
            case CommandUtil.UpdateTimingMessage:
                LogUtil.e("=======================UpdateTimingMessage===================================");
                MessageManager.getInstance().responseUpdateTimingMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================UpdateTimingMessage===================================");
                break;
            case CommandUtil.BatchSendMessage:
                LogUtil.e("=========================BatchSendMessage=====================================");
                // Batch send and batch count replies go to BatchMessageManager.
                BatchMessageManager.getInstance().responseBatchSendMessage(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=========================BatchSendMessage=====================================");
                break;
            case CommandUtil.GetBatchSendMsgNum:
                LogUtil.e("=========================GetBatchSendMsgNum=====================================");
                BatchMessageManager.getInstance().responseGetBatchSendMsgNum(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=========================GetBatchSendMsgNum=====================================");
                break;
            case CommandUtil.KeywordAnimationList:
                LogUtil.e("=======================KeywordAnimationList===================================");
                // Keyword animation goes to EmojiManager, and the banner list goes to
                // BannerManager.
                EmojiManager.getInstance().responseGetKeywordAnimationList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================KeywordAnimationList===================================");
                break;
            case CommandUtil.BnnerList:
                LogUtil.e("=======================BnnerList===================================");
                BannerManager.getInstance().responseBnnerList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================BnnerList===================================");
                break;
            case CommandUtil.GenerateSecretShareLink:
                LogUtil.e("=======================GenerateSecretShareLink===================================");
                // Secret share link and share config replies go to SecretMessageSharedManager.
                SecretMessageSharedManager.getInstance().responseGenerateSecretShareLink(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GenerateSecretShareLink===================================");
                break;
            case CommandUtil.QuerySecretShareConfig:
                LogUtil.e("=======================QuerySecretShareConfig===================================");
                SecretMessageSharedManager.getInstance().responseQuerySecretShareConfig(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================QuerySecretShareConfig===================================");
                break;
            case CommandUtil.SearchEmojiKeyWord:
                LogUtil.e("=======================SearchEmojiKeyWord===================================");
                EmojiManager.getInstance().responseSearchEmojiKeyWord(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SearchEmojiKeyWord===================================");
                break;
            case CommandUtil.SearchEmojiList:
                LogUtil.e("=======================SearchEmojiList===================================");
                EmojiManager.getInstance().responseSearchEmojiList(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================SearchEmojiList===================================");
                break;

            //广场
            case CommandUtil.PublishSquare:
                // The nine square feed cases from here through DeleteSquare go to SquareManager
                // with their sequence ids.
                SquareManager.getInstance().responsePublishSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryFollowUserSquares:
                SquareManager.getInstance().responseFollowUserSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryTagInfoByName:
                SquareManager.getInstance().responseTagInfoByName(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryRecommendSquares:
                SquareManager.getInstance().responseRecommendSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryNearBySquares:
                SquareManager.getInstance().responseNearBySquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QuerySquareByTag:
                SquareManager.getInstance().responseSquareByTag(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryRecommendTag:
                SquareManager.getInstance().responseRecommendTagSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryUserSquares:
                SquareManager.getInstance().responseUserSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DeleteSquare:
                SquareManager.getInstance().responseDeleteSquare(payloadBean.getProtoByte(), sequenceId);
                break;

            //发送广场

            case CommandUtil.LikeSquare:
                // Square like, unlike, reply and reply deletion go to PublishSquareManager.
                // ReportSquare passes only the bytes, and ComplaintReply goes to FeedbackManager.
                PublishSquareManager.getInstance().responseLikeSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.UnLikeSquare:
                PublishSquareManager.getInstance().responseUnLikeSquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ReplySquare:
                PublishSquareManager.getInstance().responseReplySquare(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.DeleteReply:
                PublishSquareManager.getInstance().responseDeleteReply(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ReportSquare:
                PublishSquareManager.getInstance().reportSquareResponse(payloadBean.getProtoByte());
                break;
            case CommandUtil.ComplaintReply:
                FeedbackManager.getInstance().responseReportSquareReply(payloadBean.getProtoByte(), sequenceId);
                break;

            //查询
            case CommandUtil.QuerySquareReply:
                // Square reply queries, wish counters, reply and like messages, and wish red
                // packet replies all go to PublishSquareManager.
                PublishSquareManager.getInstance().responseSquareReplyList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetWishUnLookNum:
                PublishSquareManager.getInstance().getWishUnLookResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.GetReplyAndLikeMsg:
                PublishSquareManager.getInstance().responseReplyAndLikeMsg(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.EmptyReplyAndLikeMsg:
                PublishSquareManager.getInstance().responseEmptyReplyAndLikeMsg(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.QueryWishDetailById:
                LogUtil.e("=======================CheckSecretChatMessageStatus===================================");
                PublishSquareManager.getInstance().get_QueryWishDetailById(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================CheckSecretChatMessageStatus===================================");
                break;

            case CommandUtil.GetRandomDailyWishWithUserInfo:
                LogUtil.e("=======================CheckSecretChatMessageStatus===================================");
                PublishSquareManager.getInstance().GetRandomDailyWishWithUserInfoResponse(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================CheckSecretChatMessageStatus===================================");
                break;
            case CommandUtil.GetRandomDailyWishWithRedPacket:
                LogUtil.e("=======================GetRandomDailyWishWithRedPacket===================================");
                PublishSquareManager.getInstance().responseGetRandomDailyWishWithRedPacket(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================GetRandomDailyWishWithRedPacket===================================");
                break;
            case CommandUtil.UpdateWishRedPacketSetting:
                LogUtil.e("=======================UpdateWishRedPacketSetting===================================");
                PublishSquareManager.getInstance().responseUpdateWishRedPacketSetting(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================UpdateWishRedPacketSetting===================================");
                break;
            case CommandUtil.OpenWishRedPacket:
                LogUtil.e("=======================OpenWishRedPacket===================================");
                PublishSquareManager.getInstance().responseOpenWishRedPacket(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================OpenWishRedPacket===================================");
                break;

            case CommandUtil.PrivateCall:
                LogUtil.e("=======================PrivateCall===================================");
                // Replies for a call this client placed, answered or hung up go to RtcManager. An
                // incoming call notice arrives instead as the CallNoticeUser push in
                // switchReceiveCommand.
                RtcManager.getInstance().responsePrivateCall(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("=======================PrivateCall===================================");
                break;
            case CommandUtil.PrivateRecv:
                LogUtil.e("===========================PrivateRecv===================================");
                RtcManager.getInstance().responsePrivateRecv(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================PrivateRecv===================================");
                break;
            case CommandUtil.PrivateHangup:
                LogUtil.e("===========================PrivateHangup===================================");
                RtcManager.getInstance().responsePrivateHangup(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================PrivateHangup===================================");
                break;
            case 2055:
                LogUtil.e("===========================rtcPayStatus===================================");
                // The literal 2055 goes to RtcManager.responseRtcPayStatus with its sequence id.
                RtcManager.getInstance().responseRtcPayStatus(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================rtcPayStatus===================================");
                break;

            case CommandUtil.get_collection:
                // Collection list, delete, create and batch create replies go to
                // CollectListManager; the used size reply passes only the bytes.
                CollectListManager.getInstance().responseCollectList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.delete_favorite:
                CollectListManager.getInstance().deleteResponse(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.get_used_size:
                CollectListManager.getInstance().responseUsedSize(payloadBean.getProtoByte());
                break;
            case CommandUtil.CreateFavorite:
                LogUtil.e("===========================创建收藏===================================");
                CollectListManager.getInstance().get_createfavorite_response(payloadBean.getProtoByte(), sequenceId);
                LogUtil.e("===========================创建收藏===================================");
                break;
            case CommandUtil.CreateFavorites:
                CollectListManager.getInstance().createFavoriteResponse(payloadBean.getProtoByte(), sequenceId);
                break;

            case CommandUtil.CMD_GetActivitySetting:
                // The activity setting, info, draw, task list and share replies reach
                // LuckDrawManager through INSTANCE, the same object that takes the task reward
                // push in switchReceiveCommand.
                LuckDrawManager.INSTANCE.responseGetActivitySetting(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.CMD_GetActivityInfo:
                LuckDrawManager.INSTANCE.responseGetActivityInfo(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.CMD_DrawRedPacket:
                LuckDrawManager.INSTANCE.responseDrawRedPacket(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.CMD_GetRedPacketTaskList:
                LuckDrawManager.INSTANCE.responseGetRedPacketTaskList(payloadBean.getProtoByte(), sequenceId);
                break;
            case CommandUtil.ShareAcitvity:
                LuckDrawManager.INSTANCE.responseShareAcitvity(payloadBean.getProtoByte(), sequenceId);
                break;

        }
    }
}
