/*
 * Sends friend-related requests over the shared socket and turns the matching responses into
 * event-bus events. request_AddFriend records the caller's activity type under the returned
 * sequence number in a concurrent map, and also in a single last-used field; response_AddFriend
 * removes the entry for its sequence and falls back to that field when none is found.
 * pcLoginQrcode keeps the scanned code in a field, and responsePcLogin later attaches it to its
 * event, so the field only reflects the most recent scan. For each response, a result of 401 posts
 * a forced-logout login event instead of the normal event, and a parse failure is printed and
 * posts nothing.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.event.AddFriendEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.PcLoginEvent;
import com.galmevik.proto.AddFriendRequest;
import com.galmevik.proto.AddFriendResponse;
import com.galmevik.proto.AddType;
import com.galmevik.proto.GetUserInfoByQrcodeRequest;
import com.galmevik.proto.GetUserInfoByQrcodeResponse;
import com.galmevik.proto.PCLoginScanRequest;
import com.galmevik.proto.PCLoginScanResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AddFriendManager extends BaseManager {

    private static AddFriendManager instance;


    /**
     * Lazily creates the one shared instance; the method is synchronized, so concurrent first
     * calls still build only one.
     */
    public static synchronized AddFriendManager getInstance() {
        if (instance == null) {
            instance = new AddFriendManager();
        }
        return instance;
    }

    private AddFriendManager() {
    }

    /**
     * 加好友
     */
    private AddFriendEvent.TYPE Activity_type;

    /**
     * Lets concurrent add-friend calls each get their own activity type back, because entries are
     * keyed by the sequence number the socket layer returns.
     */
    private final Map<Integer, AddFriendEvent.TYPE> activityTypes = new ConcurrentHashMap<>();

    public int request_AddFriend(long userID, AddType addType, AddFriendEvent.TYPE activity_type) {
        // Kept as the fallback for a response whose sequence has no map entry.
        Activity_type = activity_type;
        AddFriendRequest addFriendRequest = AddFriendRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(userID)
                .setAddType(addType)
                .build();
        int seq = sendPackage(addFriendRequest, CommandUtil.AddFriend);
        // The entry is stored after sending, so it is keyed by the sequence that sendPackage
        // returned.
        activityTypes.put(seq, activity_type);
        return seq;
    }

    private String qrcode;

    public void response_AddFriend(byte[] payLoadBytes, int sequence) {
        // remove both reads and clears the entry, so a second response for the same sequence falls
        // back to the last-used type.
        AddFriendEvent.TYPE type = activityTypes.remove(sequence);
        if (type == null) {
            type = Activity_type;
        }
        try {
            AddFriendRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            AddFriendResponse addFriend = AddFriendResponse.parseFrom(payLoadBytes);
            if (addFriend.getResponse().getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                // The event carries the server result, a fixed 1 and the activity type resolved
                // above.
                AddFriendEvent event = new AddFriendEvent(addFriend.getResponse().getResult(),
                        1, type);
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public void pcLoginQrcode(String code) {
        // Stored before sending so responsePcLogin can attach it; a second scan sent before the
        // first response arrives replaces it.
        this.qrcode = code;
        PCLoginScanRequest request = PCLoginScanRequest.newBuilder().setAuth(getToken()).setQrcode(code).build();
        sendPackage(request, CommandUtil.PcLoginQrcode);
    }

    public void responsePcLogin(byte[] payLoadBytes) {
        try {
            PCLoginScanResponse response = PCLoginScanResponse.parseFrom(payLoadBytes);
            JsonFormat.Printer printer = JsonFormat.printer();
            printer.print(response);
            if (response.getResponse().getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                // Uses the code from the latest pcLoginQrcode call, together with the server's
                // result and message.
                PcLoginEvent event = new PcLoginEvent(qrcode);
                event.setCode(response.getResponse().getResult());
                event.setMsg(response.getResponse().getMsg());
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    public int getUserInfoByQrcode(String code) {
        // Returns the socket sequence; responseGetUserInfoByQrcode copies it onto its event so
        // callers can match the reply.
        return sendPackage(GetUserInfoByQrcodeRequest.newBuilder().setAuth(getToken()).setQrcode(code).build(), CommandUtil.GetUserInfoByQrcode);
    }

    public void responseGetUserInfoByQrcode(byte[] payLoadBytes, int sequence) {
        try {
            // A missing info field parses as a default UserInfo with user id 0, which is not
            // looked up or inserted below.
            GetUserInfoByQrcodeResponse response = GetUserInfoByQrcodeResponse.parseFrom(payLoadBytes);
            UserInfo userInfo = response.getInfo();
            if (response.hasInfo()) {
                // A known user keeps its stored message, status, request id and apply flag while
                // its profile is refreshed; an unknown user is inserted with defaults.
                UserInfoBean user = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(userInfo.getUserId());
                if (user != null) {
                    UserManager.insertUserInfoBean(userInfo, user.getMsg(), user.getStatus(), user.getRequest_id(), user.getIsApplyFriend());
                } else {
                    UserManager.insertUserInfoBean(userInfo, "", 5L, 0L, false);
                }
            }
            // The 401 check runs after the local write, so profile data that arrives with a
            // forced-logout result is still stored.
            if (response.getResponse().getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                // Posted with type 3 and the request's sequence, whether or not info was present.
                AddFriendEvent event = new AddFriendEvent(userInfo.getUserId(), response.getResponse().getResult(), 3);
                event.setSequece(sequence);
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
