/*
 * Deletes a friend on the server by user id and reports the outcome. A 401 reply posts a
 * forced-logout LoginEvent; any other result posts a DataSettingEvent of type FRIEND carrying the
 * code. Nothing local is changed here, and since the request method returns nothing, the reply is
 * not matched by sequece.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.DataSettingEvent;
import com.dalsator.event.LoginEvent;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.DelFriendRequest;
import com.galmevik.proto.DelFriendResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

//删除好友
public class DelFriendManager extends BaseManager {

    private static DelFriendManager instance;

    public static synchronized DelFriendManager getInstance() {
        if (instance == null) {
            instance = new DelFriendManager();
        }
        return instance;
    }

    private DelFriendManager() {

    }

    /**
     * targetID is the user id of the friend to remove; only the token and that id are sent.
     */
    public void DelFrienrequest(long targetID) {
        DelFriendRequest oMCDelFriendRequest = DelFriendRequest.newBuilder().setAuth(getToken())
                .setUserId(targetID)
                .build();
        sendPackage(oMCDelFriendRequest, CommandUtil.DelFriend);
    }

    public void DelFrienrResponse(byte[] oResponse) {
        try {
            // A body that fails to parse only prints the stack trace and posts no event.
            DelFriendResponse response = DelFriendResponse.parseFrom(oResponse);
            BaseResponse baseResponse = response.getResponse();

            if (baseResponse.getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                DataSettingEvent event = new DataSettingEvent(baseResponse.getResult(), DataSettingEvent.TYPE.FRIEND);
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
