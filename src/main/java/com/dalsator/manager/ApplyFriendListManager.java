/*
 * Fetches a page of friend applications, stores each applicant locally and then posts a list event
 * with the paging data. get_apply_friend_list returns 0 without sending when no token is stored;
 * otherwise it returns the socket sequence. The response handler joins each applicant's messages
 * and stores the applicant flagged as an application. It picks the event type from the response's
 * own type, and type 1 also sets the unread application count.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.dbhelper.UnReadDBHelper;
import com.dalsator.event.NewFriendEvent;
import com.galmevik.proto.ApplyFriendInfo;
import com.galmevik.proto.ApplyFriendListRequest;
import com.galmevik.proto.ApplyFriendListResponse;
import com.galmevik.proto.BaseRequest;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyFriendListManager extends BaseManager {

    private static ApplyFriendListManager instance;


    public static synchronized ApplyFriendListManager getInstance() {
        if (instance == null) {
            instance = new ApplyFriendListManager();
        }
        return instance;
    }

    private ApplyFriendListManager() {
    }

    /**
     * 获取申请好友列表
     */
    private int type;

    public int get_apply_friend_list(final int type, long cursor) {
        BaseRequest token = getToken();
        // Without a stored token nothing is sent, and 0 is returned instead of a sequence.
        if (token == null) {
            return 0;
        }
        this.type = type;
        ApplyFriendListRequest friendList = ApplyFriendListRequest.newBuilder()
                .setAuth(token)
                .setType(type)
                .setPage(getPage(cursor))
                .build();
        return sendPackage(friendList, CommandUtil.ApplyFriendList);
    }

    public void response_ApplyFriendList(byte[] payLoadBytes, int sequence) {
        try {
            ApplyFriendListResponse userInfoResponse = ApplyFriendListResponse.parseFrom(payLoadBytes);
            List<ApplyFriendInfo> friendInfoList = userInfoResponse.getInfoList();
            List<Long> apply_user_id = new ArrayList<>();
            for (int i = 0; i < friendInfoList.size(); i++) {
                String msg = "";
                // Each message gets a leading newline, so messages "a" and "b" give "\na\nb", and
                // no messages give an empty string.
                for (int j = 0; j < friendInfoList.get(i).getMsgList().size(); j++) {
                    msg += "\n" + friendInfoList.get(i).getMsgList().get(j);
                }
                apply_user_id.add(friendInfoList.get(i).getInfo().getUserId());
                UserManager.insertUserInfoBean(friendInfoList.get(i).getInfo(), msg, friendInfoList.get(i).getStatus(),
                        friendInfoList.get(i).getRequestId(), true);
            }
            NewFriendEvent event;
            if (userInfoResponse.getType() == 1) {
                // The unread count becomes the size of this page, not a running total across
                // pages.
                UnReadDBHelper.setApplyUnReadCount(apply_user_id.size());
                event = new NewFriendEvent(NewFriendEvent.TYPE.NEW_FRIEND_APPLY_LIST);
            } else {
                event = new NewFriendEvent(NewFriendEvent.TYPE.NEW_FRIEND_APPLY_ALREADY_LIST);
            }
            List<Long> apply_userid = new ArrayList<>();
            apply_userid.addAll(apply_user_id);
            event.setApply_user_id(apply_userid);
            event.setSequece(sequence);
            event.setCode(userInfoResponse.getResponse().getResult());
            // is_end and next_cursor let the caller fetch the next page by passing that cursor
            // back to get_apply_friend_list.
            event.setIs_end(userInfoResponse.getPage().getIsEnd());
            event.setNext_cursor(userInfoResponse.getPage().getNextCursor());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
