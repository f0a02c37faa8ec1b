/*
 * Sends block and unblock requests and downloads the server's block list page by page, turning
 * each reply into EventBus events. The list download drives itself. request_blackuserlist sends
 * one page, and response_blackuserlist stores that page locally, adds its user ids to black_data
 * and asks for the next cursor. It keeps going until the server reports the end or a non-200
 * result. Only then does it post one BlackUserListEvent with every collected id, or a force-logout
 * event on 401, and black_data is replaced with a fresh list.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.BlackBean;
import com.dalsator.event.BlackUserListEvent;
import com.dalsator.event.DataSettingEvent;
import com.dalsator.event.LoginEvent;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.BlackUserListRequest;
import com.galmevik.proto.BlackUserListResponse;
import com.galmevik.proto.BlackUserRequest;
import com.galmevik.proto.BlackUserResponse;
import com.galmevik.proto.PaginationResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BlackManager extends BaseManager {

    /**
     * Holds the ids gathered across every page of the current list download. A new list is
     * assigned after the final event is posted or after a page fails to parse. The posted event
     * therefore keeps its full list, and the next download starts empty.
     */
    private List<Long> black_data = new ArrayList<>();

    private BlackManager() {
    }

    private static BlackManager instance;

    /**
     * Creates the single shared manager on first use; it is synchronized so concurrent first calls
     * cannot create two instances.
     */
    public static synchronized BlackManager getInstance() {
        if (instance == null) {
            instance = new BlackManager();
        }
        return instance;
    }


    /**
     * type 1 sends BlackUser, and any other value, 0 included, sends BlackUserCancel. Auth is
     * attached only when a token exists; otherwise the request goes out without it.
     */
    public void blackrequest(long to_user_id, int type) {
        BlackUserRequest.Builder builder = BlackUserRequest.newBuilder()
                .setUserId(to_user_id);
        if (getToken() != null) {
            builder.setAuth(getToken());
        }
        BlackUserRequest request = builder.build();
        if (type == 1) {
            sendPackage(request, CommandUtil.BlackUser);
        } else {
            sendPackage(request, CommandUtil.BlackUserCancel);
        }
    }

    /**
     * A 401 result becomes a forced logout. Every other result, success or failure, is passed on
     * as a DataSettingEvent tagged BLACK with the request's sequence number. Bytes that do not
     * parse are only printed, and no event is posted.
     */
    public void respone(byte[] bytes, int sequem) {
        try {
            BlackUserResponse response = BlackUserResponse.parseFrom(bytes);
            BaseResponse baseResponse = response.getResponse();
            if (baseResponse.getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                DataSettingEvent settingEvent = new DataSettingEvent(baseResponse.getResult(), DataSettingEvent.TYPE.BLACK, sequem);
                EventBus.getDefault().post(settingEvent);
            }


        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    public void request_blackuserlist(long cursor) {
        BlackUserListRequest.Builder builder = BlackUserListRequest.newBuilder()
                .setPagination(getPage(cursor));
        if (getToken() != null) {
            builder.setAuth(getToken());
        }
        BlackUserListRequest request = builder.build();
        sendPackage(request, CommandUtil.BlackUserList);
    }

    public void response_blackuserlist(byte[] bytes) {
        try {
            BlackUserListResponse response = BlackUserListResponse.parseFrom(bytes);
            BaseResponse baseResponse = response.getResponse();
            for (int i = 0; i < response.getInfoList().size(); i++) {
                // The add type is stored as its decimal string, so an add type of 2 is saved as
                // "2".
                BlackBean blackBean = new BlackBean(response.getInfoList().get(i).getUserId(), response.getInfoList().get(i).getAddType() + "");
                BaseApplication.getInstance().getDaoSession().getBlackBeanDao().insertOrReplace(blackBean);
                black_data.add(response.getInfoList().get(i).getUserId());
                int add_type = response.getInfoList().get(i).getAddType();
            }
            PaginationResponse pagination = response.getPagination();
            // Each successful page that is not the last immediately requests the next cursor. No
            // event is posted until the final page or an error reply, whose result is checked for 401.
            if (pagination.getIsEnd() == false && baseResponse.getResult() == 200) {
                request_blackuserlist(pagination.getNextCursor());

            } else {
                //请求完毕
                if (baseResponse.getResult() == 401) {
                    LoginEvent loginEvent = new LoginEvent();
                    loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                    EventBus.getDefault().post(loginEvent);
                } else {
                    BlackUserListEvent blackUserListEvent = new BlackUserListEvent(baseResponse.getResult(), black_data);
                    EventBus.getDefault().post(blackUserListEvent);
                }
                black_data = new ArrayList<>();

            }
        } catch (InvalidProtocolBufferException e) {
            // Resetting here means a failed page throws away the ids from earlier pages, and no
            // list event is posted for that download.
            e.printStackTrace();
            black_data = new ArrayList<>();
        }
    }
}
