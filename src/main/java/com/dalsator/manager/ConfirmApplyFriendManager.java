/*
 * Sends decisions on friend requests and new friend requests, and turns the replies into
 * ApplyFriendEvent posts on the EventBus. A confirm call stores the target user, status and event
 * type in fields, and its response handler reads them back. Each response is therefore matched to
 * whichever confirm call was made last. On a successful confirm the cached UserInfoBean is updated
 * and the unread apply count drops by one before the event goes out.
 */
package com.dalsator.manager;

import com.bytedance.applog.AppLog;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.UnReadDBHelper;
import com.dalsator.event.ApplyFriendEvent;
import com.galmevik.proto.AddType;
import com.galmevik.proto.ApplyFriendRequest;
import com.galmevik.proto.ApplyFriendResponse;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.ConfirmApplyFriendRequest;
import com.galmevik.proto.ConfirmApplyFriendResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ConfirmApplyFriendManager extends BaseManager {

    private static ConfirmApplyFriendManager instance;

    private ConfirmApplyFriendManager() {

    }

    public static synchronized ConfirmApplyFriendManager getInstance() {
        if (instance == null) {
            instance = new ConfirmApplyFriendManager();
        }
        return instance;
    }

    /**
     * Set by get_ConfirmApplyFriend and read by response_ConfirmApplyFriend; a second confirm sent
     * before the first reply arrives overwrites them.
     */
    private int stauts;
    private long user_id;
    private ApplyFriendEvent.TYPE type;

    /**
     * The server receives only requestId and stauts; user_id and type are kept locally for the
     * response handler.
     */
    public void get_ConfirmApplyFriend(long requestId, long user_id, int stauts, ApplyFriendEvent.TYPE type) {
        this.stauts = stauts;
        this.user_id = user_id;
        this.type = type;

        ConfirmApplyFriendRequest build = ConfirmApplyFriendRequest.newBuilder()
                .setAuth(getToken())
                .setRequestId(requestId)
                .setStatus(stauts)
                .build();
        sendPackage(build, CommandUtil.ConfirmApplyFriend);
    }

    public void response_ConfirmApplyFriend(byte[] oResponse) {

        try {
            UserInfoBeanDao infoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
            ConfirmApplyFriendResponse oMCFApplyFriendResponse = ConfirmApplyFriendResponse.parseFrom(oResponse);
            BaseResponse response = oMCFApplyFriendResponse.getResponse();

            // Loaded before the result is checked, but changed and written back only on 200.
            UserInfoBean load = infoBeanDao.load(user_id);

            ApplyFriendEvent event = new ApplyFriendEvent(user_id, type, response.getResult());
            if (response.getResult() == 200) {
                load.setStatus(stauts);
                // Status 1 also marks the user as a friend and clears is_black; any other status
                // only changes the status field.
                if (stauts == 1){
                    load.setIs_friend(1);
                    load.setIs_black(0);
                }

                infoBeanDao.insertOrReplace(load);
                // Reduces the stored unread apply count by one for each successful confirm.
                UnReadDBHelper.setApplyUnReadCount(UnReadDBHelper.getApplyUnReadCount() - 1);
            }

            EventBus.getDefault().post(event);

            // Runs after every reply that parsed, whether or not it succeeded.
            sureFriendEvent();
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports an analytics event through AppLog only when the channel name contains the checked
     * text; any error while building or sending it is printed and swallowed.
     */
    private void sureFriendEvent() {
        boolean reportDouyin = BaseApplication.getChannelName().contains("Douyin");
        if (reportDouyin) {
            try {
                JSONObject dataJson = new JSONObject();
                dataJson.put("origin_event", "sure_add_friend");
                AppLog.onEventV3("game_addiction",dataJson );
            } catch (Exception d) {
                d.printStackTrace();
            }
        }
    }

    /**
     * Returns the value from sendPackage, which respone_ApplyFriend later receives as sequece and
     * copies onto its event so callers can match the reply.
     */
    public int get_apply_friend(long target_user_id, String msg, String remark, AddType addType) {
        ApplyFriendRequest request = ApplyFriendRequest.newBuilder()
                .setAuth(getToken())
                .setMsg(msg)
                .setRemarkName(remark)
                .setAddType(addType)
                .setUserId(target_user_id)
                .build();
        return sendPackage(request, CommandUtil.ApplyFriend);
    }

    public void respone_ApplyFriend(byte[] oResponse, int sequece) {
        try {
            ApplyFriendResponse response = ApplyFriendResponse.parseFrom(oResponse);
            BaseResponse baseResponse = response.getResponse();
            ApplyFriendEvent event = new ApplyFriendEvent(ApplyFriendEvent.TYPE.APPLY, baseResponse.getResult());
            event.setSequece(sequece);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
