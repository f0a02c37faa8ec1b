/*
 * Builds and sends the group requests to the server and handles the matching responses and server
 * pushes, keeping the local group and member tables in step. Each request method wraps a protobuf
 * request with the auth token and returns the sequence from sendPackage. The matching response
 * method gets that sequence back, so it can recover the original request through getSendPayload.
 * Response and push handlers parse the protobuf bytes, write group or member rows through
 * GroupDBHelper or the DAO session, and then post a GroupEvent or MessageEvent on the default
 * EventBus. Some handlers send follow-up requests, such as a group info refresh or a member info
 * query, when local rows are missing or stale.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.CreateGroupBean;
import com.dalsator.dbbean.group.GetAlikeGroupUserInfosResponseBean;
import com.dalsator.dbbean.group.GetGroupInfoByGroupIdsResponseBean;
import com.dalsator.dbbean.group.GetGroupsByUserResponseBean;
import com.dalsator.dbbean.group.GroupAndSettingInfoBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupInviteUserBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbbean.group.GroupOrderBean;
import com.dalsator.dbbean.group.QueryGroupUsersInfoByUserIdsResponseBean;
import com.dalsator.dbbean.group.QueryGroupUsersResponseBean;
import com.dalsator.dbbean.message.SystemMessageBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.event.GroupEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.ApplyGroupRequest;
import com.galmevik.proto.ApplyGroupResponse;
import com.galmevik.proto.CancelAllForbiddenNotification;
import com.galmevik.proto.CancelForbiddenUserChatNotification;
import com.galmevik.proto.CancelGroupAdminNotification;
import com.galmevik.proto.CreateGroupRequest;
import com.galmevik.proto.CreateGroupResponse;
import com.galmevik.proto.GetAlikeGroupUserInfosRequest;
import com.galmevik.proto.GetAlikeGroupUserInfosResponse;
import com.galmevik.proto.GetGroupInfoByGroupIdRequest;
import com.galmevik.proto.GetGroupInfoByGroupIdResponse;
import com.galmevik.proto.GetGroupInfoByGroupIdsRequest;
import com.galmevik.proto.GetGroupInfoByGroupIdsResponse;
import com.galmevik.proto.GetGroupInfoByQrcodeRequest;
import com.galmevik.proto.GetGroupInfoByQrcodeResponse;
import com.galmevik.proto.GetGroupsByUserRequest;
import com.galmevik.proto.GetGroupsByUserResponse;
import com.galmevik.proto.GetQrcodeContentRequest;
import com.galmevik.proto.GetQrcodeContentResponse;
import com.galmevik.proto.GroupAnnouncementChange;
import com.galmevik.proto.GroupOwnerTransferNotification;
import com.galmevik.proto.GroupTitleChange;
import com.galmevik.proto.InviteUserRequest;
import com.galmevik.proto.InviteUserResponse;
import com.galmevik.proto.InviteUsersDealChoice;
import com.galmevik.proto.InviteUsersDealRequest;
import com.galmevik.proto.InviteUsersDealResponse;
import com.galmevik.proto.JoinGroupNotification;
import com.galmevik.proto.JoinOfficialGroupRequest;
import com.galmevik.proto.JoinOfficialGroupResponse;
import com.galmevik.proto.KickGroupNotification;
import com.galmevik.proto.KickGroupRequest;
import com.galmevik.proto.KickGroupResponse;
import com.galmevik.proto.PaginationRequest;
import com.galmevik.proto.QueryGroupUsersInfoByUserIdsRequest;
import com.galmevik.proto.QueryGroupUsersInfoByUserIdsResponse;
import com.galmevik.proto.QueryGroupUsersRequest;
import com.galmevik.proto.QueryGroupUsersResponse;
import com.galmevik.proto.QuitGroupRequest;
import com.galmevik.proto.QuitGroupResponse;
import com.galmevik.proto.SetAllForbiddenNotification;
import com.galmevik.proto.SetForbiddenUserChatNotification;
import com.galmevik.proto.SetGroupAdminNotification;
import com.galmevik.proto.UpdateGroupBaseInfoRequest;
import com.galmevik.proto.UpdateGroupBaseInfoResponse;
import com.galmevik.proto.UpdateGroupNicknameRequest;
import com.galmevik.proto.UpdateGroupNicknameResponse;
import com.galmevik.proto.UpdateGroupNotdisturbRequest;
import com.galmevik.proto.UpdateGroupNotdisturbResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 群组相关
 */
public class GroupManager extends BaseManager {
    private static GroupManager instance;
    /**
     * Sequences of member-info queries sent with isLost true. The response handler uses this list
     * to give those replies their own event type, and removes each sequence once its reply has
     * been handled.
     */
    private final List<Integer> lostGroupUserInfoSeqList = new ArrayList<>();

    /**
     * Private so that getInstance is the only way to get an instance, which keeps the shared
     * lost-sequence list in a single place.
     */
    private GroupManager() {
    }

    /**
     * Lazy singleton. The method is synchronized, so two threads calling it at the same time
     * cannot each create an instance.
     */
    public static synchronized GroupManager getInstance() {
        if (instance == null) {
            instance = new GroupManager();
        }
        return instance;
    }

    /**
     * 获取用户群列表
     *
     * @param cursor
     */
    public int getGroupsByUser(long cursor) {
        LogUtil.e("getGroupsByUser");
        // Pages are fixed at 20 entries. The cursor is whatever the caller passes, normally the
        // next cursor carried by the previous page's GET_GROUPS_BY_USER_SUCCESS event.
        PaginationRequest request = PaginationRequest.newBuilder()
                .setCursor(cursor)
                .setPageSize(20)
                .build();
        // Every request in this class carries getToken() as its auth field, built fresh on each
        // call.
        GetGroupsByUserRequest userRequest = GetGroupsByUserRequest.newBuilder()
                .setAuth(getToken())
                .setPage(request)
                .build();

        LogUtil.e(JSON.toJSONString(request));
        // The returned sequence is the key that responseGetGroupsByUser later receives, so callers
        // can match the event to this call.
        return sendPackage(userRequest, CommandUtil.GetGroupsByUser);
    }

    /**
     * Converts the group list page into beans and hands it to listeners only. Nothing from this
     * response is written to the local database here.
     */
    public void responseGetGroupsByUser(byte[] data, int sequence) {
        GetGroupsByUserResponse response;
        try {
            response = GetGroupsByUserResponse.parseFrom(data);
            // The protobuf message is printed to JSON text and re-parsed by fastjson into a bean.
            // This two-step conversion is how every handler here maps protobuf fields onto the
            // database bean classes.
            String info = JsonFormat.printer().print(response);
            GetGroupsByUserResponseBean bean = JSON.parseObject(info, GetGroupsByUserResponseBean.class);
            List<GroupOrderBean> group_list = bean.getGroup_list();

            GroupEvent event = new GroupEvent();
            // The end flag and next cursor come from the response page. A listener keeps calling
            // getGroupsByUser with the next cursor until the end flag is true.
            event.setEnd(response.getPage().getIsEnd());
            event.setNextCursor(response.getPage().getNextCursor());
            event.setType(GroupEvent.TYPE.GET_GROUPS_BY_USER_SUCCESS);
            // The group list may be null if the JSON has no list field, and it is passed on as-is.
            event.setGroupIdList(group_list);
            event.setSequece(sequence);


            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            // A parse failure only prints the stack trace, so no event is posted and listeners
            // waiting on this sequence never hear back. The other handlers behave the same way,
            // except the announcement push.
            e.printStackTrace();
        }
    }


    /**
     * 同步所有加入的群聊中的成员信息
     */
    public int getAlikeGroupUserInfos(long cursor) {
        // Same fixed page size of 20 as the group list. This call takes no group id, so it pages
        // through members across all of the user's groups.
        PaginationRequest request = PaginationRequest.newBuilder()
                .setCursor(cursor)
                .setPageSize(20)
                .build();
        GetAlikeGroupUserInfosRequest infosRequest = GetAlikeGroupUserInfosRequest.newBuilder()
                .setAuth(getToken())
                .setPage(request)
                .build();
        // The returned sequence matches the one given to responseGetAlikeGroupUserInfos.
        return sendPackage(infosRequest, CommandUtil.GetAlikeGroupUserInfos);
    }

    /**
     * 同步所有加入的群聊中的成员信息
     *
     * @param data
     * @param sequence
     */
    public void responseGetAlikeGroupUserInfos(byte[] data, int sequence) {
        // Stores one page of members from all joined groups, then reports the paging state so the
        // caller can ask for the next page.
        GetAlikeGroupUserInfosResponse response;
        try {
            response = GetAlikeGroupUserInfosResponse.parseFrom(data);
            String info = JsonFormat.printer().print(response);
            LogUtil.e(info);
            GetAlikeGroupUserInfosResponseBean bean = JSON.parseObject(info, GetAlikeGroupUserInfosResponseBean.class);
            List<GroupMemberBean> list = bean.getMembers();
            // A null or empty page skips the batch insert but still posts the event, so paging
            // continues even when a page holds no members.
            if (list != null && list.size() > 0) {
                GroupDBHelper.insertGroupMemberBeans(list);
            }

            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.GET_ALIKE_GROUP_USERINFOS_SUCCESS);
            event.setSequece(sequence);
            // Unlike the group list event, this event carries no member list. Listeners see the
            // results only through the stored rows.
            event.setNextCursor(response.getPage().getNextCursor());
            event.setEnd(response.getPage().getIsEnd());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询群成员列表
     *
     * @param group_id
     * @param cursor
     */
    public int queryGroupUsers(long group_id, long cursor) {
        // Pages through the members of a single group, 20 at a time, starting from the given
        // cursor.
        PaginationRequest request = PaginationRequest.newBuilder()
                .setCursor(cursor)
                .setPageSize(20)
                .build();
        QueryGroupUsersRequest infosRequest = QueryGroupUsersRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setPage(request)
                .build();
        return sendPackage(infosRequest, CommandUtil.QueryGroupUsers);
    }

    /**
     * 查询群成员列表
     *
     * @param data
     * @param sequence
     */
    public void responseQueryGroupUsers(byte[] data, int sequence) {
        // Saves one page of a group's members and reports the result code together with the paging
        // state.
        QueryGroupUsersResponse response;
        try {
            response = QueryGroupUsersResponse.parseFrom(data);
            String info = JsonFormat.printer().print(response);
            LogUtil.e(info);
            QueryGroupUsersResponseBean bean = JSON.parseObject(info, QueryGroupUsersResponseBean.class);
            List<GroupMemberBean> list = bean.getList();
            // Only a null list is skipped here. An empty list is passed on to
            // insertGroupMemberBeans.
            if (list != null)
                GroupDBHelper.insertGroupMemberBeans(list);

            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.QUERY_GROUP_USERS_SUCCESS);
            event.setSequece(sequence);
            // The result code is copied for every reply, so a listener has to check it before
            // trusting the rows.
            event.setCode(response.getResponse().getResult());
            event.setNextCursor(response.getPage().getNextCursor());
            event.setEnd(response.getPage().getIsEnd());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取多个群聊信息
     *
     * @param groupIds
     */
    public int getGroupInfoByGroupIds(List<Long> groupIds) {
        // Asks for several groups in one request. Protobuf addAll rejects a null list or a null
        // element with an exception, so callers must pass non-null ids.
        LogUtil.e(JSON.toJSONString(groupIds));
        return sendPackage(GetGroupInfoByGroupIdsRequest.newBuilder()
                .setAuth(getToken())
                .addAllGroupId(groupIds)
                .build(), CommandUtil.GetGroupInfoByGroupIds);
    }

    /**
     * 获取多个群聊信息
     *
     * @param data
     * @param sequence
     */
    public void responseGetGroupInfoByGroupIds(byte[] data, int sequence) {
        // Writes each returned group and the member row that comes with it, then posts a bare
        // success event.
        GetGroupInfoByGroupIdsResponse response;
        try {
            response = GetGroupInfoByGroupIdsResponse.parseFrom(data);
            String info = JsonFormat.printer().print(response);
            LogUtil.e(info);
            GetGroupInfoByGroupIdsResponseBean bean = JSON.parseObject(info, GetGroupInfoByGroupIdsResponseBean.class);
            List<GroupAndSettingInfoBean> list = bean.getInfo();
            if (list != null) {
                // Each entry may hold group info, member info, both or neither. Each part is
                // stored only when present, so a missing half does not block the other half.
                for (GroupAndSettingInfoBean b : list) {
                    if (b.getGroup_info() != null)
                        GroupDBHelper.insertGroupInfoBean(b.getGroup_info());
                    if (b.getUser_info() != null)
                        GroupDBHelper.insertGroupMemberBean(b.getUser_info());
                }
            }

            // No result code or data is attached, and the event is posted whatever the server
            // returned.
            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.GET_GROUP_INFO_LIST_SUCCESS);
            event.setSequece(sequence);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 创建群
     *
     * @param title  标题
     * @param member 邀请成员
     */
    public int createGroupRequest(String title, List<Long> member) {
        // The member list is sent as given. The response handler later rebuilds member rows from
        // this same list by reading the stored request back.
        return sendPackage(CreateGroupRequest.newBuilder()
                .setAuth(getToken())
                .setTitle(title)
                .addAllMembers(member)
                .build(), CommandUtil.CreateGroup);
    }

    /**
     * 创建群返回
     *
     * @param data
     * @param sequence
     */
    public void responseCreateGroup(byte[] data, int sequence) {
        // On success, stores the new group, adds a member row for each invited user and one for
        // the creator, then posts the outcome.
        CreateGroupResponse response;
        try {
            response = CreateGroupResponse.parseFrom(data);
            String info = JsonFormat.printer().print(response);

            long result = response.getResponse().getResult();
            LogUtil.e(info);
            GroupEvent event = new GroupEvent();

            // Only a result of exactly 200 touches the database or fills in the group id, message
            // id and user fields on the event.
            if (result == 200) {
                CreateGroupBean group_info = JSON.parseObject(info, CreateGroupBean.class);
                GroupInfoBean bean = group_info.getGroup();
                // Written straight through the DAO with insertOrReplace, so an existing row with
                // the same key is overwritten.
                BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().insertOrReplace(bean);
                event.setType(GroupEvent.TYPE.CREATE_GROUP_SUCCESS);
                event.setGroupId(bean.getGroup_id());
                event.setMsg_id(group_info.getMsg_id());
                event.setUsers(group_info.getOne_way_user_id());

                //获取存放在本地的请求信息
                CreateGroupRequest createGroupRequest = CreateGroupRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
                List<Long> membersList = createGroupRequest.getMembersList();

                // Each invited id becomes a member row with id type 1. Its display name and avatar
                // are copied from the local user table when a row exists there.
                for (long member : membersList) {
                    UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(member);
                    GroupMemberBean groupMemberBean = new GroupMemberBean();
                    groupMemberBean.setGroup_id(bean.getGroup_id());
                    groupMemberBean.setUser_id(member);
                    groupMemberBean.setId_type(1);
                    // When the invited user is unknown locally, the member row is saved without a
                    // nickname or avatar.
                    if (userInfoBean != null) {
                        groupMemberBean.setNickname(userInfoBean.getUsername());
                        groupMemberBean.setBackground_url(userInfoBean.getAvatar());
                    }
                    GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                }
                // The creator is taken to be the current user from shared preferences and gets id
                // type 3. This is the same value that GroupOwnerTransferNotification moves between
                // members.
                GroupMemberBean groupMemberBean = new GroupMemberBean();
                groupMemberBean.setGroup_id(bean.getGroup_id());
                groupMemberBean.setUser_id(SharedPreferenceUtil.getUserId());
                groupMemberBean.setId_type(3);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);

            }
            // Code, sequence and message are set for every result, so a failure still reaches
            // listeners with the server's message.
            event.setCode(result);
            event.setSequece(sequence);
            event.setMsg(response.getResponse().getMsg());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 邀请成员
     *
     * @param group_id 群id
     * @param users    邀请成员
     */
    public int inviteUser(long group_id, List<Long> users) {
        // Sends the invite. The response is handled by inviteUserResponse.
        return sendPackage(InviteUserRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .addAllUsers(users)
                .build(), CommandUtil.InviteUser);
    }

    /**
     * 邀请成员返回
     *
     * @param sequence
     */
    public void inviteUserResponse(byte[] data, int sequence) {
        // On success, stores the invited members' rows and asks for fresh group info. The event is
        // posted for every result.
        InviteUserResponse response;
        try {
            response = InviteUserResponse.parseFrom(data);
            String info = JsonFormat.printer().print(response);
            long result = response.getResponse().getResult();
            LogUtil.e(info);
            GroupEvent event = new GroupEvent();

            if (result == 200) {
                // The response JSON is only mapped to a bean on success. On failure, users and
                // msg_id stay unset on the event.
                GroupInviteUserBean bean = JSON.parseObject(info, GroupInviteUserBean.class);
                List<GroupMemberBean> user_info = bean.getUser_info();
                if (user_info != null && !user_info.isEmpty())
                    GroupDBHelper.insertGroupMemberBeans(user_info);
                // The follow-up group refresh uses the group id of the first returned member row.
                // When the server returns no member rows, no refresh is sent.
                event.setType(GroupEvent.TYPE.INVITE_GROUP_SUCCESS);
                event.setUsers(bean.getUsers());
                event.setMsg_id(bean.getMsg_id());
                //请求群信息，会一起更新到本地
                if (user_info != null && !user_info.isEmpty())
                    getGroupInfoByGroupId(user_info.get(0).getGroup_id());
            }

            // These fields are filled for every result code, after the success-only fields above.
            event.setCode(result);
            event.setSequece(sequence);
            event.setMsg(response.getResponse().getMsg());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新群聊基本信息  题目，头像
     *
     * @param group_id     群id
     * @param title        标题
     * @param avatar       头像
     * @param announcement 公告
     */
    public int updateGroupBaseInfo(long group_id, String title, String avatar, String announcement) {
        // Protobuf string setters throw NullPointerException on null, so callers pass an empty
        // string for a field they do not want to change. The response handler skips empty fields.
        return sendPackage(UpdateGroupBaseInfoRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setTitle(title)
                .setAvatar(avatar)
                .setAnnouncement(announcement)//公告
                .build(), CommandUtil.UPDATEGROUPINFO);
    }

    /**
     * 更新群聊基本信息  题目，头像
     *
     * @param data
     * @param sequence
     */
    public void responseUpdateGroupBaseInfo(byte[] data, int sequence) {
        // Applies the requested changes to the stored group only after the server accepts them,
        // reading the new values back from the stored request.
        UpdateGroupBaseInfoResponse response;
        try {
            // The original request is recovered by sequence, because the response itself carries
            // no group fields.
            UpdateGroupBaseInfoRequest request = UpdateGroupBaseInfoRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            response = UpdateGroupBaseInfoResponse.parseFrom(data);
            GroupInfoBeanDao groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
            // If the group is not stored locally, bean is null. Nothing is written, but the event
            // is still posted with the server's code.
            GroupInfoBean bean = groupInfoBeanDao.load(request.getGroupId());

            GroupEvent event = new GroupEvent();
            if (response.getResponse().getResult() == 200 && bean != null) {
                // Empty request fields mean no change. For example, title "", avatar "a.png" and
                // announcement "" write only the avatar and keep the stored title and
                // announcement.
                if (!TextUtils.isEmpty(request.getTitle())) {
                    bean.setTitle(request.getTitle());
                }
                if (!TextUtils.isEmpty(request.getAvatar())) {
                    bean.setAvatar(request.getAvatar());
                }
                if (!TextUtils.isEmpty(request.getAnnouncement())) {
                    bean.setAnnouncement(request.getAnnouncement());
                }
                GroupDBHelper.insertGroupInfoBean(bean);
            }
            // The event type is the success type even when the code is not 200, so listeners must
            // check the code.
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setType(GroupEvent.TYPE.UpdateGroupBaseInfo_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 修改消息免打扰
     *
     * @param group_id      群id
     * @param msgNotDisturb 是否开启免打扰
     */
    public int update_notdisturb(long group_id, int msgNotDisturb) {
        // The flag is sent exactly as passed in. No local setting is changed here or in the
        // response handler.
        return sendPackage(UpdateGroupNotdisturbRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setMsgNotDisturb(msgNotDisturb)
                .build(), CommandUtil.UpdateGroupNotdisturb);
    }

    /**
     * 修改消息免打扰
     *
     * @param data
     * @param sequence
     */
    public void get_update_notdisturb(byte[] data, int sequence) {
        // Only reports the server's code for the do-not-disturb change. The local group row is not
        // updated.
        UpdateGroupNotdisturbResponse response;
        try {
            response = UpdateGroupNotdisturbResponse.parseFrom(data);
            GroupEvent event = new GroupEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setType(GroupEvent.TYPE.Notdisturb_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 通过群id获取群聊信息
     *
     * @param group_id 群id
     */
    public int getGroupInfoByGroupId(long group_id) {
        // Also sent internally after an invite, after a kick response or kick push, after a join
        // push, and when a forbid-all push finds no local group. The reply is handled by
        // get_groupinfo.
        return sendPackage(GetGroupInfoByGroupIdRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .build(), CommandUtil.GetGroupInfo);
    }

    /**
     * 通过群id获取群聊信息
     *
     * @param data
     * @param sequence
     */
    public void get_groupinfo(byte[] data, int sequence) {
        // On success, stores the group info and the member row that comes with it, then posts the
        // code for every result.
        GetGroupInfoByGroupIdResponse response;
        try {
            response = GetGroupInfoByGroupIdResponse.parseFrom(data);
            LogUtil.e(JSON.toJSONString(response));

            if (response.getResponse().getResult() == 200) {
                //群详情
                GroupInfoBean bean = JSON.parseObject(JsonFormat.printer().print(response.getGroupInfo()), GroupInfoBean.class);
                GroupDBHelper.insertGroupInfoBean(bean);

                // The nested member message is stored whatever its contents, with no check for an
                // empty member.
                GroupMemberBean groupMemberBean = JSON.parseObject(JsonFormat.printer().print(response.getUserInfo()), GroupMemberBean.class);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);


            }
            // Posted for every result, so a refresh started by a push handler also produces a
            // GET_GROUP_INFO_SUCCESS event.
            GroupEvent event = new GroupEvent();
            event.setCode(response.getResponse().getResult());
            event.setType(GroupEvent.TYPE.GET_GROUP_INFO_SUCCESS);
            event.setSequece(sequence);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Normal member lookup. Passes isLost false, so the reply gets the regular success event type.
     */
    public int queryGroupUserInfoByUserIds(long groupId, List<Long> userIds) {
        return queryGroupUserInfoByUserIds(groupId, userIds, false);
    }

    /**
     * 获取群成员信息
     *
     * @param groupId
     * @param userIds
     * @param isLost  是否是丢包助手使用
     */
    public int queryGroupUserInfoByUserIds(long groupId, List<Long> userIds, boolean isLost) {
        // The sequence is recorded only after sendPackage returns it. With isLost true, the
        // matching reply is reported as QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST instead of the
        // regular type.
        int sequence = sendPackage(QueryGroupUsersInfoByUserIdsRequest.newBuilder()
                .addAllUserId(userIds)
                .setGroupId(groupId)
                .setAuth(getToken())
                .build(), CommandUtil.QueryGroupUserInfoByUserIds);

        //丢包助手使用
        if (isLost)
            lostGroupUserInfoSeqList.add(sequence);

        return sequence;
    }

    /**
     * 获取群成员信息RES
     *
     * @param data
     * @param sequence
     */
    public void responseQueryGroupUserInfoByUserIds(byte[] data, int sequence) {
        // Stores the returned member rows, then chooses the event type by whether this sequence
        // was registered as a lost-packet query.
        QueryGroupUsersInfoByUserIdsResponse response;
        try {
            response = QueryGroupUsersInfoByUserIdsResponse.parseFrom(data);
            String info = JsonFormat.printer().print(response);
            QueryGroupUsersInfoByUserIdsResponseBean bean = JSON.parseObject(info, QueryGroupUsersInfoByUserIdsResponseBean.class);

            // A null list skips the insert. The event is still posted.
            List<GroupMemberBean> list = bean.getList();
            if (list != null)
                GroupDBHelper.insertGroupMemberBeans(list);

            GroupEvent event = new GroupEvent();
            //丢包助手使用
            if (lostGroupUserInfoSeqList.contains(sequence)) {
                // The cast to Integer calls remove(Object), which removes the matching value.
                // remove(int) would treat the sequence as a list index. For example, sequence 42
                // in a list of two would throw instead of removing 42.
                lostGroupUserInfoSeqList.remove((Integer) sequence);

                // Because the sequence was removed above, a second reply with the same sequence
                // would get the regular success type.
                event.setType(GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_4_LOST);
            } else {
                event.setType(GroupEvent.TYPE.QUERY_GROUP_USERINFO_BY_USERIDS_SUCCESS);
            }

            event.setSequece(sequence);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 离开群聊
     *
     * @param group_id
     */
    public int quitGroup(long group_id) {
        // Sends the quit request. The local member and group rows are not changed by this method
        // or by its response.
        return sendPackage(QuitGroupRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .build(), CommandUtil.QuitGroup);
    }

    /**
     * 离开群聊
     *
     * @param data
     * @param sequence
     */
    public void responseQuitGroup(byte[] data, int sequence) {
        // Only reports the server's code. Nothing in the local tables is marked as left here.
        QuitGroupResponse response;
        try {
            response = QuitGroupResponse.parseFrom(data);
            GroupEvent event = new GroupEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setType(GroupEvent.TYPE.QuitGroup_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 踢出群聊
     *
     * @param group_id
     * @param user_ids
     */
    public int kickGroup(long group_id, List<Long> user_ids) {
        // The kicked ids are read back from this stored request when the response arrives, so they
        // must be the full list the caller wants marked.
        return sendPackage(KickGroupRequest.newBuilder()
                .setAuth(getToken())
                .addAllUserIds(user_ids)
                .setGroupId(group_id)
                .build(), CommandUtil.KickGroup);

    }

    /**
     * 踢出群聊
     *
     * @param data
     * @param sequence
     */
    public void responseKickGroup(byte[] data, int sequence) {
        // On success, marks each kicked user as exited in the local member table and refreshes the
        // group info.
        KickGroupResponse response;
        try {
            // The stored request is parsed first. The group id and user ids it holds are the only
            // source for the local update.
            KickGroupRequest kickGroupRequest = KickGroupRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            response = KickGroupResponse.parseFrom(data);
            LogUtil.e(JSON.toJSONString(response));
            if (response.getResponse().getResult() == 200) {
                List<Long> userIdsList = kickGroupRequest.getUserIdsList();

                // Users with no local member row are skipped. Rows are flagged as exited rather
                // than deleted, so their names and avatars stay available.
                for (long userId : userIdsList) {
                    GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(kickGroupRequest.getGroupId(), userId);
                    if (groupMemberBean != null) {
                        groupMemberBean.setExited(true);
                        GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                    }
                }
                // The refresh is sent only on success. The event below is posted for every result.
                getGroupInfoByGroupId(kickGroupRequest.getGroupId());
            }


            // Posted with the server's code and the success type whatever the result.
            GroupEvent event = new GroupEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setType(GroupEvent.TYPE.KickGroupGROUP_SUCCESS);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更改群聊名称推送
     *
     * @param data
     */
    public void groupTitleChange(byte[] data) {
        // Applies a pushed title change to the stored group and tells listeners which group
        // changed.
        GroupTitleChange groupTitleChange;
        try {
            groupTitleChange = GroupTitleChange.parseFrom(data);
            //插入本地
            GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(groupTitleChange.getGroupId());
            // When the group is not stored locally, the new title is dropped and no fetch is sent,
            // but the event is still posted.
            if (groupInfo != null) {
                groupInfo.setTitle(groupTitleChange.getTitle());
                GroupDBHelper.insertGroupInfoBean(groupInfo);
            }

            GroupEvent event = new GroupEvent();
            event.setGroupId(groupTitleChange.getGroupId());
            event.setType(GroupEvent.TYPE.GROUP_TITLE_CHANGE);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 踢出群聊推送
     *
     * @param data
     */
    public void kickGroupNotification(byte[] data) {
        // Marks the kicked users as exited, adds a local kick system message when the current user
        // was kicked or did the kicking, and refreshes the group.
        KickGroupNotification kickGroupNotification;
        try {
            kickGroupNotification = KickGroupNotification.parseFrom(data);
            List<Long> userIdList = kickGroupNotification.getUserIdList();

            // Each listed user is handled on its own. Rows that are not stored locally are
            // skipped, but the current-user check still runs for them.
            for (long userId : userIdList) {
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(kickGroupNotification.getGroupId(), userId);
                if (groupMemberBean != null) {
                    groupMemberBean.setExited(true);
                    GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                }
                // This runs inside the loop, so a current-user id listed twice would produce two
                // messages.
                if (userId == SharedPreferenceUtil.getUserId())
                    sendKickGroupSystemMessage(kickGroupNotification.getGroupId(), kickGroupNotification.getOptUserId(), kickGroupNotification.getUserIdList(), kickGroupNotification.getMsgId());
            }

            LogUtil.e(JSON.toJSONString(kickGroupNotification.getUserIdList() + "getUserIdList"));

            // If the current user kicked someone, a message is added here too. A user who kicked
            // themselves would get two calls with the same msgId, one from each check.
            if (kickGroupNotification.getOptUserId() == SharedPreferenceUtil.getUserId()) {
                sendKickGroupSystemMessage(kickGroupNotification.getGroupId(), kickGroupNotification.getOptUserId(), kickGroupNotification.getUserIdList(), kickGroupNotification.getMsgId());
            }


            // The group is refetched after every kick push, so member counts and related fields
            // come from the server rather than local arithmetic.
            getGroupInfoByGroupId(kickGroupNotification.getGroupId());

            GroupEvent event = new GroupEvent();
            event.setGroupId(kickGroupNotification.getGroupId());
            event.setType(GroupEvent.TYPE.KICK_GROUP_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 加入群聊
     *
     * @param group_id
     * @param inviter_id
     */
    public int inviteUsersDeal(long group_id, long inviter_id) {
        // The choice is always JOIN. This method has no way to send any other choice for the
        // invitation.
        return sendPackage(InviteUsersDealRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setInviterId(inviter_id)
                .setChoice(InviteUsersDealChoice.INVITE_USERS_DEAL_CHOICE_JOIN)
                .build(), CommandUtil.InviteUsersDeal);
    }

    /**
     * 加入群聊
     *
     * @param data
     * @param sequence
     */
    public void responseInviteUsersDeal(byte[] data, int sequence) {
        // Only reports the server's code for the join choice. Group and member rows are not
        // written here.
        InviteUsersDealResponse response;
        try {
            response = InviteUsersDealResponse.parseFrom(data);
            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.JOIN_GROUP_SUCCESS);
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 更新群成员所拥有的群昵称
     *
     * @param group_id
     * @param nickname
     */
    public int updateGroupNickname(long group_id, String nickname) {
        // The response handler does not write the new nickname locally. Listeners get only the
        // code.
        return sendPackage(UpdateGroupNicknameRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setNickname(nickname)
                .build(), CommandUtil.UpdateGroupNickname);
    }

    /**
     * 更新群成员所拥有的群昵称
     *
     * @param data
     * @param sequence
     */
    public void responseUpdateGroupNickname(byte[] data, int sequence) {
        // Posts the code with the success type. The member table is untouched.
        UpdateGroupNicknameResponse response;
        try {
            response = UpdateGroupNicknameResponse.parseFrom(data);

            GroupEvent event = new GroupEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setType(GroupEvent.TYPE.UpdateGroupNickname_SUCCESS);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加入群聊推送(扩展操作，获取群聊信息的和群成员信息的以及其他)
     *
     * @param data
     */
    public void joinGroupNotification(byte[] data) {
        // Reacts to users joining by requesting the group info and those users' member details. It
        // then posts the event without waiting for either reply.
        JoinGroupNotification joinGroupNotification;
        try {
            joinGroupNotification = JoinGroupNotification.parseFrom(data);
            List<Long> userIdList = joinGroupNotification.getUserIdList();

            //获取群信息
            getGroupInfoByGroupId(joinGroupNotification.getGroupId());

            //获取群成员列表的信息（昵称，头像等）
            queryGroupUserInfoByUserIds(joinGroupNotification.getGroupId(), userIdList);

            // When listeners get this event the refreshed rows may not be stored yet. The two
            // follow-up replies post their own events later.
            GroupEvent event = new GroupEvent();
            event.setGroupId(joinGroupNotification.getGroupId());
            event.setType(GroupEvent.TYPE.JOIN_GROUP_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取群二维码的url
     *
     * @param group_id
     */
    public int getQrcodeContent(long group_id) {
        // Requests the group's QR code content. The response handler puts it on the event.
        return sendPackage(GetQrcodeContentRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .build(), CommandUtil.GetQrcodeContent);
    }

    /**
     * 获取群二维码的url RES
     *
     * @param data
     * @param sequence
     */
    public void responseGetQrcodeContent(byte[] data, int sequence) {
        // The QR content goes to listeners through the event's group_qr field and is not stored
        // locally.
        GetQrcodeContentResponse response;
        try {
            response = GetQrcodeContentResponse.parseFrom(data);

            GroupEvent event = new GroupEvent();
            event.setCode(response.getResponse().getResult());
            event.setGroup_qr(response.getQrcode());
            event.setSequece(sequence);
            event.setType(GroupEvent.TYPE.GetQrcodeContent_SUCCESS);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 邀请人员失败本地系统消息
     *
     * @param groupId
     * @param userList
     * @param msgId
     */
    public void sendInviteErrorSystemMessage(long groupId, List<Long> userList, long msgId) {
        // Builds a local system message saying that inviting the given users failed, with the
        // current user as the operator. It hands the message to MessageManager and then posts an
        // event naming the group and message.
        SystemMessageBean systemMessageBean = new SystemMessageBean();

        // The message is created in the group conversation with the current user as the sender.
        // The given msgId then replaces the message id it was created with.
        MessageBean messageBean = MessageDBHelper.createMessageBean(0, 1, SharedPreferenceUtil.getUserId(), 0L, groupId);
        //设置消息msgId
        messageBean.setMsg_id(msgId);
        //设置具体的系统消息
        systemMessageBean.setType("GROUP_INVITE_FAIL_MEMBER");
        // The operator is always the current user here, unlike the kick message, which takes the
        // operator as a parameter.
        systemMessageBean.setOpt_user_id(SharedPreferenceUtil.getUserId());
        systemMessageBean.setUser_id(userList);
        messageBean.setSys(systemMessageBean);
        messageBean.setLoadingType(0);
        messageBean.setIsContinuity(true);

        // The system message is parsed before the event is posted, so a listener reacting to the
        // event can look the message up by msgId.
        MessageManager.parseSystemMessage(messageBean);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(MessageEvent.TYPE.INVITE_ERROR_SYSTEM_MESSAGE);
        messageEvent.setToGroupId(groupId);
        messageEvent.setMsgId(msgId);
        EventBus.getDefault().post(messageEvent);
    }


    /**
     * 踢人本地系统消息
     *
     * @param groupId
     * @param msgId
     */
    public void sendKickGroupSystemMessage(long groupId, long opt_user_id, List<Long> userList, long msgId) {
        // Same flow as the invite-failure message, but with the kick type and the operator passed
        // in. kickGroupNotification calls it when the current user was kicked or did the kicking.
        SystemMessageBean systemMessageBean = new SystemMessageBean();

        MessageBean messageBean = MessageDBHelper.createMessageBean(0, 1, SharedPreferenceUtil.getUserId(), 0L, groupId);
        //设置消息msgId
        messageBean.setMsg_id(msgId);
        //设置具体的系统消息
        systemMessageBean.setType("GROUP_MEMBER_KICK");
        systemMessageBean.setOpt_user_id(opt_user_id);
        systemMessageBean.setUser_id(userList);
        messageBean.setSys(systemMessageBean);
        messageBean.setLoadingType(0);
        messageBean.setIsContinuity(true);

        MessageManager.parseSystemMessage(messageBean);
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setType(MessageEvent.TYPE.KICK_GROUP_SYSTEM_MESSAGE);
        messageEvent.setToGroupId(groupId);
        messageEvent.setMsgId(msgId);
        EventBus.getDefault().post(messageEvent);
    }

    /***
     * 扫描二维码,获取群信息
     * @param qrcode
     */
    public int getGroupInfoByQrcode(String qrcode) {
        // The QR string is read back from the stored request when the response arrives, so the
        // event can carry it.
        return sendPackage(GetGroupInfoByQrcodeRequest.newBuilder()
                .setAuth(getToken())
                .setQrcode(qrcode)
                .build(), CommandUtil.GetGroupInfoByQrcode);
    }

    /**
     * 扫描二维码,获取群信息
     *
     * @param data
     * @param sequence
     */
    public void responseGetGroupInfoByQrcode(byte[] data, int sequence) {
        // Stores the scanned group and, when the current user is already a member, the member row.
        // The event type tells listeners whether to open the group or offer to join.
        GetGroupInfoByQrcodeResponse response;
        try {
            // The stored request is parsed first. Its QR code is copied onto the event on success
            // so a join can be sent through applyGroupRequest.
            GetGroupInfoByQrcodeRequest infoByQrcodeRequest = GetGroupInfoByQrcodeRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());

            response = GetGroupInfoByQrcodeResponse.parseFrom(data);
            LogUtil.e("~~~~~~~~~" + JSON.toJSONString(response));

            GroupEvent event = new GroupEvent();
            // Anything other than 200 gives the FAIL type. The inviter id and code are still set
            // below.
            if (response.getResponse().getResult() == 200) {
                String info = JsonFormat.printer().print(response.getGroupInfo());
                GroupInfoBean bean = JSON.parseObject(info, GroupInfoBean.class);
                LogUtil.e(info);
                GroupDBHelper.insertGroupInfoBean(bean);

                String user_info = JsonFormat.printer().print(response.getUserInfo());
                LogUtil.e(user_info);
                GroupMemberBean bean1 = JSON.parseObject(user_info, GroupMemberBean.class);

                event.setGroupId(bean.getGroup_id());
                // A member id of 0 is the case the code treats as the current user not yet being a
                // member. In that case no member row is stored and the JOIN type is used.
                if (bean1.getId() != 0) {
                    GroupDBHelper.insertGroupMemberBean(bean1);
                    event.setType(GroupEvent.TYPE.GetGroupInfoByQrcode_SUCCESS);
                } else {
                    //当前用户还不是群成员
                    event.setType(GroupEvent.TYPE.GetGroupInfoByQrcode_SUCCESS_JOIN);
                }
                event.setGroup_qr(infoByQrcodeRequest.getQrcode());
            } else {
                event.setType(GroupEvent.TYPE.GetGroupInfoByQrcode_FAIL);
            }
            // The inviter id is copied for every result, including failures.
            event.setInviter_user_id(response.getInviterUserId());//邀请人id

            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 扫码加群申请加入
     *
     * @param qrcode
     * @param remark 申请加入的信息
     */
    public int applyGroupRequest(String qrcode, String remark) {
        // Sends a join application with the scanned QR code and a remark. Protobuf setters throw
        // on null, so both must be non-null.
        return sendPackage(ApplyGroupRequest.newBuilder()
                .setAuth(getToken())
                .setQrcode(qrcode)
                .setRemark(remark)
                .build(), CommandUtil.ApplyGroup);
    }

    /**
     * 扫码加群申请加入
     *
     * @param data
     * @param sequence
     */
    public void responseApplyGroup(byte[] data, int sequence) {
        // Posts only the code. No group or member rows are written after an application.
        ApplyGroupResponse response;
        try {
            response = ApplyGroupResponse.parseFrom(data);

            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.ApplyGroup_SUCCESS);
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /******************************群聊单独一系列的方法************************/

    /**
     * 加入官方群
     *
     * @param group_id
     */
    public int joinOfficialGroup(long group_id) {
        // The response handler stores the returned group info on success.
        return sendPackage(JoinOfficialGroupRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .build(), CommandUtil.JoinOfficialGroup);
    }

    /**
     * 加入官方群
     *
     * @param data
     * @param sequence
     */
    public void responseJoinOfficialGroup(byte[] data, int sequence) {
        // On success, stores the official group's info. The event carries the group id from the
        // response in every case.
        JoinOfficialGroupResponse response;
        try {
            response = JoinOfficialGroupResponse.parseFrom(data);

            // Only the group row is stored. No member row is added for the current user here.
            if (response.getResponse().getResult() == 200) {
                GroupInfoBean bean = JSON.parseObject(JsonFormat.printer().print(response.getGroupInfo()), GroupInfoBean.class);
                GroupDBHelper.insertGroupInfoBean(bean);
            }

            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.JOIN_OFFICIAL_GROUP_SUCCESS);
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            // The event's group id comes from the group info in the response, and on result 200
            // the group bean is stored before the event is posted.
            event.setGroupId(response.getGroupInfo().getGroupId());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /* -----------------------以下为群发送禁止的推送 --------------------------*/

    /**
     * 设置禁言
     *
     * @param data
     */
    public void setForbiddenUserChatNotification(byte[] data) {
        // On a forbid push, sets the member's status to 3 with the pushed end time when the member
        // is stored locally. Otherwise it asks the server for that member.
        SetForbiddenUserChatNotification notification;
        try {
            notification = SetForbiddenUserChatNotification.parseFrom(data);

            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(notification.getGroupId(), notification.getUserId());
            if (groupMemberBean != null) {
                // The end time is copied unchanged from the push. Status 3 is the value this
                // handler writes, and the cancel handler writes 1 back.
                groupMemberBean.setStatus(3);
                groupMemberBean.setForbidde_end_time(notification.getEndTime());
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);
            } else {
                // When the member is missing, only a lookup is sent. The status is not written
                // here, so the stored row ends up with whatever the lookup returns.
                List<Long> userIds = new ArrayList<>();
                userIds.add(notification.getUserId());
                //获取群成员信息
                queryGroupUserInfoByUserIds(notification.getGroupId(), userIds);
            }


            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.FORBIDDEN_USER_CHAT_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解除禁言
     *
     * @param data
     */
    public void cancelForbiddenUserChatNotification(byte[] data) {
        // Reverses a member forbid locally by writing status 1 and clearing the end time to 0, or
        // fetches the member when no row is stored.
        CancelForbiddenUserChatNotification notification;
        try {
            notification = CancelForbiddenUserChatNotification.parseFrom(data);


            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(notification.getGroupId(), notification.getUserId());
            if (groupMemberBean != null) {
                // Status 1 and end time 0 are the values that undo what
                // setForbiddenUserChatNotification wrote.
                groupMemberBean.setStatus(1);
                groupMemberBean.setForbidde_end_time(0L);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);
            } else {
                List<Long> userIds = new ArrayList<>();
                userIds.add(notification.getUserId());
                //获取群成员信息
                queryGroupUserInfoByUserIds(notification.getGroupId(), userIds);
            }


            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.CANCEL_FORBIDDEN_USER_CHAT_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 群全员禁言
     *
     * @param data
     */
    public void setAllForbiddenNotification(byte[] data) {
        // Writes group status 2 for a group-wide forbid, or fetches the group info when the group
        // is not stored locally.
        SetAllForbiddenNotification notification;
        try {
            notification = SetAllForbiddenNotification.parseFrom(data);


            // The event is posted right away in both branches. When a fetch was needed, listeners
            // may see it before the group row exists.
            GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(notification.getGroupId());
            if (groupInfo != null) {
                groupInfo.setStatus(2L);
                GroupDBHelper.insertGroupInfoBean(groupInfo);
            } else {
                //获取群信息
                getGroupInfoByGroupId(notification.getGroupId());
            }


            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.SET_ALL_FORBIDDEN_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消群全员禁言推送
     *
     * @param data
     */
    public void cancelAllForbiddenNotification(byte[] data) {
        // Undoes a group-wide forbid by writing group status 1, or fetches the group info when the
        // group is missing.
        CancelAllForbiddenNotification notification;
        try {
            notification = CancelAllForbiddenNotification.parseFrom(data);


            GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(notification.getGroupId());
            if (groupInfo != null) {
                groupInfo.setStatus(1L);
                GroupDBHelper.insertGroupInfoBean(groupInfo);
            } else {
                //获取群信息
                getGroupInfoByGroupId(notification.getGroupId());
            }

            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.CANCEL_ALL_FORBIDDEN_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the member's id type to 2 on an admin grant, or queries the member when there is no
     * local row. It then posts the event with the group id.
     */
    public void setGroupAdminNotification(byte[] data) {
        SetGroupAdminNotification notification;
        try {
            notification = SetGroupAdminNotification.parseFrom(data);

            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(notification.getGroupId(), notification.getUserId());

            if (groupMemberBean != null) {
                groupMemberBean.setId_type(2);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);
            } else {
                List<Long> userIds = new ArrayList<>();
                userIds.add(notification.getUserId());
                //获取群成员信息
                queryGroupUserInfoByUserIds(notification.getGroupId(), userIds);
            }

            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.SET_GROUP_ADMIN_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the member's id type back to 1 when admin rights are removed, or queries the member
     * when no row is stored.
     */
    public void cancelGroupAdminNotification(byte[] data) {
        CancelGroupAdminNotification notification;
        try {
            notification = CancelGroupAdminNotification.parseFrom(data);

            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(notification.getGroupId(), notification.getUserId());

            if (groupMemberBean != null) {
                groupMemberBean.setId_type(1);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);
            } else {
                List<Long> userIds = new ArrayList<>();
                userIds.add(notification.getUserId());
                //获取群成员信息
                queryGroupUserInfoByUserIds(notification.getGroupId(), userIds);
            }

            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.CANCEL_GROUP_ADMIN_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Moves the id type 3 role inside one group: every stored id type 3 row becomes 1, the
     * operator becomes 1, and the target user becomes 3. Users missing locally are fetched in a
     * single query.
     */
    public void GroupOwnerTransferNotification(byte[] data) {
        GroupOwnerTransferNotification notification;
        try {
            notification = GroupOwnerTransferNotification.parseFrom(data);

            //先把本地群主的身份改为群成员
            List<GroupMemberBean> groupMemberBeanList = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder()
                    .where(GroupMemberBeanDao.Properties.Id_type.eq(3),
                            GroupMemberBeanDao.Properties.Group_id.eq(notification.getGroupId()))
                    .list();

            // Demoting every id type 3 row in the group first means a stale extra holder of that
            // value cannot survive the transfer.
            if (groupMemberBeanList.size() > 0) {
                for (GroupMemberBean groupMemberBean : groupMemberBeanList) {
                    groupMemberBean.setId_type(1);
                    GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                }
            }
            // Collects the operator and the target user when they are not stored locally, so at
            // most one lookup with at most two ids is sent.
            List<Long> userIds = new ArrayList<>();
            //修改原群主和新群主的身份，本地没有的再去请求
            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(notification.getGroupId(), notification.getOptUserId());
            // The operator is set to 1 again even if the loop above has already done so. This
            // covers an operator row that did not have id type 3.
            if (groupMemberBean != null) {
                groupMemberBean.setId_type(1);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);
            } else {
                userIds.add(notification.getOptUserId());
            }

            // The same variable is reused for the target user, who gets id type 3 after the
            // demotions, so the target ends up holding that value.
            groupMemberBean = GroupDBHelper.getGroupMemberBean(notification.getGroupId(), notification.getUserId());
            if (groupMemberBean != null) {
                groupMemberBean.setId_type(3);
                GroupDBHelper.insertGroupMemberBean(groupMemberBean);
            } else {
                userIds.add(notification.getUserId());
            }

            // For example, if only the target is missing, userIds is [target] and one query is
            // sent. If both rows exist, no query is sent.
            if (userIds.size() > 0)
                //获取群成员信息
                queryGroupUserInfoByUserIds(notification.getGroupId(), userIds);


            GroupEvent event = new GroupEvent();
            event.setGroupId(notification.getGroupId());
            event.setType(GroupEvent.TYPE.GROUP_OWNER_TRANSFER_NOTIFICATION);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes a pushed announcement, with its author and creation time, to the group row. It
     * creates a bare group row when none exists, then posts the event.
     */
    public void GroupAnnouncementChangeNotification(byte[] data) {
        GroupAnnouncementChange notification;
        try {
            notification = GroupAnnouncementChange.parseFrom(data);
            GroupInfoBeanDao groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
            GroupInfoBean groupInfoBean = groupInfoBeanDao.load(notification.getGroupId());
            // A new row holds only the group id and announcement fields. Other group fields stay
            // empty until a full group info fetch overwrites the row.
            if (groupInfoBean == null) {
                groupInfoBean = new GroupInfoBean();
                groupInfoBean.setGroup_id(notification.getGroupId());
                groupInfoBean.setAnnouncement(notification.getAnnouncement());
                groupInfoBean.setAnnouncement_issue_user_id(notification.getUserId());
                groupInfoBean.setAnnouncement_status(false);
                groupInfoBean.setAnnouncement_create_time(notification.getCreateTime());
            } else {
                groupInfoBean.setAnnouncement(notification.getAnnouncement());
                groupInfoBean.setAnnouncement_issue_user_id(notification.getUserId());
                // For a known group, the status is true only when the new announcement is empty.
                // For example, an announcement of "" gives true and "hello" gives false. A new row
                // always gets false.
                groupInfoBean.setAnnouncement_status(TextUtils.isEmpty(groupInfoBean.getAnnouncement()));
                groupInfoBean.setAnnouncement_create_time(notification.getCreateTime());
            }
            Log.e("change.getCreateTime()", notification.getCreateTime() + "");
            // insertOrReplace covers both the new-row and existing-row branches in one write.
            groupInfoBeanDao.insertOrReplace(groupInfoBean);

            GroupEvent event = new GroupEvent();
            event.setType(GroupEvent.TYPE.GroupAnnouncementChangeNotification);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            // Unlike every other handler here, a parse failure is rethrown as a RuntimeException
            // instead of being printed, so it propagates to the caller.
            throw new RuntimeException(e);
        }
    }
}
