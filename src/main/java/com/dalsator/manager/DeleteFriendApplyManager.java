/*
 * Builds a DeleteFriendApplyRequest with the auth token and a user id, sends it under the
 * DeleteFriendApply command, and turns the reply into an EventBus event. responese_deleteapply
 * parses the reply bytes and posts a forced-logout LoginEvent when the result is 401. For any
 * other result it posts a DeleteApplyEvent with the result and the stored id. A reply that fails
 * to parse is only printed.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.DeleteApplyEvent;
import com.dalsator.event.LoginEvent;
import com.galmevik.proto.DeleteAccountApplyResponse;
import com.galmevik.proto.DeleteFriendApplyRequest;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

public class DeleteFriendApplyManager extends BaseManager {
    private static DeleteFriendApplyManager instance;
    /**
     * Id from the latest delete_friendapply call; the reply handler reads it, so each event
     * carries whichever id was sent last.
     */
    private long user_id;

    public static synchronized DeleteFriendApplyManager getInstance() {
        if (instance == null) {
            instance = new DeleteFriendApplyManager();
        }
        return instance;
    }

    private DeleteFriendApplyManager() {

    }

    public void delete_friendapply(long userId) {
        this.user_id = userId;
        DeleteFriendApplyRequest req = DeleteFriendApplyRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .build();

        sendPackage(req, CommandUtil.DeleteFriendApply);
    }

    public void responese_deleteapply(byte[] bytes) {
        try {
            DeleteAccountApplyResponse resp = DeleteAccountApplyResponse.parseFrom(bytes);
            if (resp.getResponse().getResult() == 401) {
                LoginEvent event = new LoginEvent();
                event.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(event);
            } else {
                DeleteApplyEvent addFriendsEvent = new DeleteApplyEvent(resp.getResponse().getResult(), user_id);
                EventBus.getDefault().post(addFriendsEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
