/*
 * Bundles group-related results into one BaseEvent subclass: a TYPE constant naming which outcome
 * occurred, cursor and end-flag values, a group id, user-id lists, a list of GroupOrderBean, a QR
 * string, a message id and an inviter id. Each accessor reads or writes its field directly with no
 * validation, so which fields mean anything depends on the TYPE the sender sets, and nothing here
 * enforces that pairing.
 */
package com.dalsator.event;

import com.dalsator.dbbean.group.GroupOrderBean;

import java.util.List;

public class GroupEvent extends BaseEvent {
    private List<GroupOrderBean> groupIdList;
    private List<Long> disable_invite_user_id;

    public List<Long> getDisable_invite_user_id() {
        return disable_invite_user_id;
    }

    public void setDisable_invite_user_id(List<Long> disable_invite_user_id) {
        this.disable_invite_user_id = disable_invite_user_id;
    }

    /**
     * blacklist is a plain int starting at 0; any int is accepted and no meaning is attached to
     * its values here.
     */
    public int getBlacklist() {
        return blacklist;
    }

    public void setBlacklist(int blacklist) {
        this.blacklist = blacklist;
    }

    private int blacklist;//黑名单

    public List<GroupOrderBean> getGroupIdList() {
        return groupIdList;
    }

    public void setGroupIdList(List<GroupOrderBean> groupIdList) {
        this.groupIdList = groupIdList;
    }

    private TYPE type;
    /**
     * isEnd starts true and nextCursor 0, so an event built without these setters reads as ended;
     * GiftEvent and NewFriendEvent start their end flag at false instead.
     */
    private boolean isEnd = true;
    private long nextCursor = 0;


    public TYPE getType() {
        return type;
    }


    public void setType(TYPE type) {
        this.type = type;
    }


    public boolean isEnd() {
        return isEnd;
    }


    public void setEnd(boolean end) {
        isEnd = end;
    }


    public long getNextCursor() {
        return nextCursor;
    }


    public void setNextCursor(long nextCursor) {
        this.nextCursor = nextCursor;
    }

    private long groupId;//群id

    public long getGroupId() {
        return groupId;
    }


    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    private String group_qr;

    public String getGroup_qr() {
        return group_qr;
    }

    public void setGroup_qr(String group_qr) {
        this.group_qr = group_qr;
    }

    private List<Long> users;

    public List<Long> getUsers() {
        return users;
    }

    public void setUsers(List<Long> users) {
        this.users = users;
    }

    /**
     * msg_id is a boxed Long, so unlike the primitive id fields it starts null, and unboxing
     * getMsg_id() into a long before setMsg_id has stored a value throws NullPointerException.
     */
    private Long msg_id;

    public Long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(Long msg_id) {
        this.msg_id = msg_id;
    }

    private long inviter_user_id;//邀请人id

    public long getInviter_user_id() {
        return inviter_user_id;
    }

    public void setInviter_user_id(long inviter_user_id) {
        this.inviter_user_id = inviter_user_id;
    }

    /**
     * The constants mix naming styles across success, failure and notification cases; code that
     * switches on them must use the exact spelling, and inserting a constant shifts the ordinal of
     * every one after it.
     */
    public enum TYPE {
        GET_GROUP_INFO_SUCCESS,
        GET_GROUP_INFO_LIST_SUCCESS,
        QUERY_GROUP_USERS_SUCCESS,
        GET_GROUPS_BY_USER_SUCCESS,
        GET_ALIKE_GROUP_USERINFOS_SUCCESS,
        CREATE_GROUP_SUCCESS,
        QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS,
        GROUP_TITLE_CHANGE,
        INVITE_GROUP_SUCCESS,
        KICK_GROUP_NOTIFICATION,
        JOIN_GROUP_SUCCESS,
        JOIN_GROUP_NOTIFICATION,
        QuitGroup_SUCCESS,
        KickGroupGROUP_SUCCESS,
        Notdisturb_SUCCESS,
        GetQrcodeContent_SUCCESS,
        UpdateGroupBaseInfo_SUCCESS,
        UpdateGroupNickname_SUCCESS,
        GetGroupInfoByQrcode_SUCCESS,
        GetGroupInfoByQrcode_FAIL,
        GetGroupInfoByQrcode_SUCCESS_JOIN,
        ApplyGroup_SUCCESS,
        JOIN_OFFICIAL_GROUP_SUCCESS,
        FORBIDDEN_USER_CHAT_NOTIFICATION,
        CANCEL_FORBIDDEN_USER_CHAT_NOTIFICATION,
        SET_ALL_FORBIDDEN_NOTIFICATION,
        CANCEL_ALL_FORBIDDEN_NOTIFICATION,
        SET_GROUP_ADMIN_NOTIFICATION,
        CANCEL_GROUP_ADMIN_NOTIFICATION,
        GROUP_OWNER_TRANSFER_NOTIFICATION,
        QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST,
        GroupAnnouncementChangeNotification

    }

}
