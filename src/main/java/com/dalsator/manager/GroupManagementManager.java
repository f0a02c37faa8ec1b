/*
 * Sends group-administration requests and turns each server reply into a GroupManagementEvent
 * posted on the default EventBus. Request methods build a protobuf message stamped with getToken()
 * and pass it to sendPackage with a CommandUtil id. The matching response_ handler gets the reply
 * bytes and a seq, and some handlers re-parse their own request through getSendPayload(seq), so
 * that payload must still be retrievable when the reply arrives. Handlers for admins, ownership,
 * protection mode and anonymity write confirmed changes into the local group tables before
 * posting. Forbidden-member pages are gathered in a shared buffer and delivered as one event.
 */
package com.dalsator.manager;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.group.ApplyGroupInfoBean;
import com.dalsator.dbbean.group.GetGroupForbiddenMembersBean;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.dbbean.group.JoinUserInfoBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.event.GroupManagementEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AddGroupBlacklistRequest;
import com.galmevik.proto.AddGroupBlacklistResponse;
import com.galmevik.proto.CancelForbiddenAllRequest;
import com.galmevik.proto.CancelForbiddenAllResponse;
import com.galmevik.proto.CancelForbiddenUserChatRequest;
import com.galmevik.proto.CancelForbiddenUserChatResponse;
import com.galmevik.proto.CancelGroupAdminRequest;
import com.galmevik.proto.CancelGroupAdminResponse;
import com.galmevik.proto.CancelGroupBlacklistRequest;
import com.galmevik.proto.CancelGroupBlacklistResponse;
import com.galmevik.proto.ConfirmGroupApplyRequest;
import com.galmevik.proto.ConfirmGroupApplyResponse;
import com.galmevik.proto.ForbiddeUserChatRequest;
import com.galmevik.proto.ForbiddeUserChatResponse;
import com.galmevik.proto.GetGroupApplyListRequest;
import com.galmevik.proto.GetGroupApplyListResponse;
import com.galmevik.proto.GetGroupBlacklistRequest;
import com.galmevik.proto.GetGroupBlacklistResponse;
import com.galmevik.proto.GetGroupForbiddenMembersRequest;
import com.galmevik.proto.GetGroupForbiddenMembersResponse;
import com.galmevik.proto.GroupAnonymityNotification;
import com.galmevik.proto.GroupApplyType;
import com.galmevik.proto.SendGroupApplyRequest;
import com.galmevik.proto.SendGroupApplyResponse;
import com.galmevik.proto.SetGroupAdminRequest;
import com.galmevik.proto.SetGroupAdminResponse;
import com.galmevik.proto.SetGroupAnonymityRequest;
import com.galmevik.proto.SetGroupAnonymityResponse;
import com.galmevik.proto.SetGroupApplyTypeRequest;
import com.galmevik.proto.SetGroupApplyTypeResponse;
import com.galmevik.proto.SetGroupMemberProtectModeRequest;
import com.galmevik.proto.SetGroupMemberProtectModeResponse;
import com.galmevik.proto.SetMessageFrequencyRequest;
import com.galmevik.proto.TransferGroupOwnerRequest;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton built through getInstance. Because there is only one instance, the groupMemberBeans
 * buffer below is shared by every forbidden-list fetch, whatever group it is for.
 */
public class GroupManagementManager extends BaseManager {
    private static GroupManagementManager groupManagementManager;

    private GroupManagementManager() {
    }

    /**
     * Lazy creation under the class lock, so concurrent first calls all receive the same instance
     * instead of each building its own.
     */
    public synchronized static GroupManagementManager getInstance() {
        if (groupManagementManager == null) {
            groupManagementManager = new GroupManagementManager();
        }
        return groupManagementManager;
    }


    // Collects forbidden members across pages until the last page arrives
    private final List<GroupMemberBean> groupMemberBeans = new ArrayList<>();
    /**
     * 取消群管理员
     */
    public int CancelGroupadmin(long user_id, long group_id) {
        // Revokes the admin role of user_id in group_id and returns sendPackage's value unchanged.
        // The reply goes to response_CancelGroupAdmin, which only posts the result code and does
        // not touch the local member table.
        CancelGroupAdminRequest build = CancelGroupAdminRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .setGroupId(group_id)
                .build();
        return sendPackage(build, CommandUtil.CancelGroupAdminchat);
    }

    /**
     * Posts one event with the result code and seq. If the bytes fail to parse, the stack trace is
     * printed and no event is posted, so a listener waiting on this seq receives nothing.
     */
    public void response_CancelGroupAdmin(byte[] payLoadBytes, int seq) {
        try {
            CancelGroupAdminResponse cancelGroupAdminResponse = CancelGroupAdminResponse.parseFrom(payLoadBytes);
            Log.e("取消管理员", "取消管理员返回" + cancelGroupAdminResponse.getResponse().getResult());
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(cancelGroupAdminResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置群管理员
     *
     * @param user_id  管理员id
     */
    public int SetGroupAdmin(long group_id, List<Long> user_id) {
        // All ids go out in one request, so the server answers once for the whole list.
        // response_SetGroupAdmin later reads these ids back from the stored request to know which
        // local rows to update.
        SetGroupAdminRequest build = SetGroupAdminRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .addAllUserId(user_id)
                .build();

        return sendPackage(build, CommandUtil.SetGroupAdmin);
    }

    /***
     * 设置群管理员返回
     */
    public void response_SetGroupAdmin(byte[] payLoadBytes, int seq) {
        try {
            SetGroupAdminResponse response_setGroupAdmin = SetGroupAdminResponse.parseFrom(payLoadBytes);
            // The group and user ids to update are taken from the request recovered by seq, not
            // from the reply. This parse runs before the result check, so it happens for failed
            // replies too.
            SetGroupAdminRequest request = SetGroupAdminRequest.parseFrom(getSendPayload(seq).getPayLoadByte());
            Log.e("设置管理员返回结果", response_setGroupAdmin.getResponse().getResult() + "返回结果");
            // Only result 200 updates the cache. Any other code skips the loop, but the event
            // below is still posted with that code.
            if (response_setGroupAdmin.getResponse().getResult() == 200) {
                GroupMemberBeanDao groupMemberBean = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
                for (int i = 0; i < request.getUserIdList().size(); i++) {
                    // unique() expects at most one row per group/user pair. A promoted member who
                    // is not cached locally yields null and is skipped, so no new row is created
                    // for them.
                    GroupMemberBean unique = groupMemberBean.queryBuilder().where(GroupMemberBeanDao.Properties.Group_id.eq(request.getGroupId()),
                            GroupMemberBeanDao.Properties.User_id.eq(request.getUserIdList().get(i))).unique();
                    if (unique == null) {
                        continue;
                    }
                    // Id_type is set to 2 on each cached promoted member, and insertOrReplace
                    // overwrites the existing row.
                    unique.setId_type(2);
                    groupMemberBean.insertOrReplace(unique);
                }

            }

            // Posted after the table writes, so a listener that reads the member table on this
            // event already sees the new roles. Listeners must check the code, since this is also
            // posted on failure.
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(response_setGroupAdmin.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 群主转让
     */
    public int TransferGroupOwner(long user_id, long group_id) {
        // Asks the server to make user_id the owner of group_id. On success the handler treats the
        // current user, taken from SharedPreferenceUtil, as the previous owner.
        TransferGroupOwnerRequest requese_transferGroupOwner = TransferGroupOwnerRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .setGroupId(group_id)
                .build();
        return sendPackage(requese_transferGroupOwner, CommandUtil.TransferGroupOwner);
    }

    /**
     * On result 200 the roles are swapped in the local member table: the current user's row gets
     * Id_type 1 and the new owner's row gets Id_type 3. Rows that are not cached are not created.
     * Their ids are collected and passed in one call to GroupManager.queryGroupUserInfoByUserIds.
     * Example: if only new owner 42 is missing, user_ids is [42] and one query goes out. If both
     * rows are cached, no query is made.
     */
    public void response_TransferGroupOwner(byte[] payLoadBytes, int seq) {
        try {
            CancelGroupAdminResponse cancelGroupAdminResponse = CancelGroupAdminResponse.parseFrom(payLoadBytes);
            Log.e("群主转让结果", cancelGroupAdminResponse.getResponse().getResult() + "返回结果");
            if (cancelGroupAdminResponse.getResponse().getResult() == 200) {
                // The stored request is parsed only inside the success branch, so a failed reply
                // never reads it back.
                TransferGroupOwnerRequest transferGroupOwnerRequest = TransferGroupOwnerRequest.parseFrom(getSendPayload(seq).getPayLoadByte());
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(transferGroupOwnerRequest.getGroupId(), transferGroupOwnerRequest.getUserId());
                GroupMemberBean groupMemberBean_old_owner = GroupDBHelper.getGroupMemberBean(transferGroupOwnerRequest.getGroupId(), SharedPreferenceUtil.getUserId());

                // Members missing locally are fetched from the server afterwards
                List<Long> user_ids = new ArrayList<>();
                // The old owner is checked first, so when both rows are missing, user_ids lists
                // the current user before the new owner.
                if (groupMemberBean_old_owner != null) {
                    groupMemberBean_old_owner.setId_type(1);
                    GroupDBHelper.insertGroupMemberBean(groupMemberBean_old_owner);
                } else {
                    user_ids.add(Long.valueOf(SharedPreferenceUtil.getUserId()));
                }
                if (groupMemberBean != null) {
                    groupMemberBean.setId_type(3);
                    GroupDBHelper.insertGroupMemberBean(groupMemberBean);
                } else {
                    user_ids.add(Long.valueOf(transferGroupOwnerRequest.getUserId()));
                }
                // Skipping an empty list avoids a server query when both rows were already cached.
                if (user_ids.size() > 0) {
                    GroupManager.getInstance().queryGroupUserInfoByUserIds(transferGroupOwnerRequest.getGroupId(), user_ids);
                }
            }
            // Posted after the role updates, so listeners that reload the member table see the new
            // owner. The fetch for missing rows may still be in flight at this point.
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(cancelGroupAdminResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }


    }

    /***
     * 禁言群成员
     */
    public int ForbiddeUserChat(long user_id, long group_id, long duration) {
        // Mutes user_id in group_id for the given duration. The duration is passed to the server
        // as is, with no range check here.
        ForbiddeUserChatRequest forbiddenUserChatRequest = ForbiddeUserChatRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .setGroupId(group_id)
                .setDuration(duration)
                .build();
        return sendPackage(forbiddenUserChatRequest, CommandUtil.ForbiddeUserChat);
    }

    /**
     * Posts only the code and seq. Nothing is written locally about the mute, so mute state shown
     * elsewhere comes from the server, for example through GetGroupForbiddenMembers.
     */
    public void response_ForbiddeUserChat(byte[] payLoadBytes, int seq) {
        try {
            ForbiddeUserChatResponse forbiddenUserChatResponse = ForbiddeUserChatResponse.parseFrom(payLoadBytes);
            Log.e("设置全员禁言", forbiddenUserChatResponse.getResponse().getResult() + "返回结果");
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(forbiddenUserChatResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 解除群成员禁言
     */
    public int CancelForbiddenUserChat(long user_id, long group_id) {
        // Lifts the mute on a single member of group_id.
        CancelForbiddenUserChatRequest cancelForbiddenUserChatRequest = CancelForbiddenUserChatRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id)
                .setGroupId(group_id)
                .build();
        return sendPackage(cancelForbiddenUserChatRequest, CommandUtil.CancelForbiddenUserChat);
    }

    /**
     * Same shape as response_ForbiddeUserChat: one event with code and seq, no local write, and
     * nothing posted if parsing fails.
     */
    public void response_CancelForbiddenUserChat(byte[] payLoadBytes, int seq) {
        try {
            CancelForbiddenUserChatResponse cancelForbiddenUserChatResponse = CancelForbiddenUserChatResponse.parseFrom(payLoadBytes);
            Log.e("解除全员禁言", cancelForbiddenUserChatResponse.getResponse().getResult() + "返回结果");
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(cancelForbiddenUserChatResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取群禁言列表
     */
    public int GetGroupForbiddenMembers(long cursor, long group_id) {
        // Requests one page of muted members, with getPage building the page field from the
        // cursor. A caller starts a fetch once. The handler requests each later page itself,
        // through a fresh sendPackage call with the server's next cursor.
        GetGroupForbiddenMembersRequest getGroupForbiddenMembersRequest = GetGroupForbiddenMembersRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setPage(getPage(cursor))
                .build();

        return sendPackage(getGroupForbiddenMembersRequest, CommandUtil.GetGroupForbiddenMembers);
    }

    /**
     * Pages of the forbidden list are chained. Each non-final page is parsed into the shared
     * buffer, and this handler then asks for the next page. The listener sees one event only when
     * the page marked as the end arrives, or when a page comes back with a result other than 200.
     * The event carries the seq of that last page's request.
     * When more than one page is fetched, that seq differs from the value the first
     * GetGroupForbiddenMembers call returned.
     */
    public void response_GetGroupForbiddenMembers(byte[] payLoadBytes, int seq) {

        try {
            GetGroupForbiddenMembersResponse getGroupForbiddenMembersResponse = GetGroupForbiddenMembersResponse.parseFrom(payLoadBytes);
            // The recovered request is used only for its group id in the continuation branch, but
            // it is parsed for every page.
            GetGroupForbiddenMembersRequest getGroupForbiddenMembersRequest = GetGroupForbiddenMembersRequest.parseFrom(getSendPayload(seq).getPayLoadByte());
            Log.e("禁言列表", getGroupForbiddenMembersResponse.getResponse().getResult() + "返回结果");

            // The last-page check comes before the result check. A final page is therefore
            // delivered with whatever code it carries, and its infos are still appended to the
            // buffer.
            if (getGroupForbiddenMembersResponse.getPage().getIsEnd()) {
                // The proto reply is printed as JSON and read back by fastjson. The fields of
                // GetGroupForbiddenMembersBean must match the lowerCamelCase names JsonFormat
                // prints, or getInfos comes back empty or null.
                String result = JsonFormat.printer().print(getGroupForbiddenMembersResponse);
                Log.e("禁言列表json", result);
                GetGroupForbiddenMembersBean groupForbiddenMembersBean = JSON.parseObject(result, GetGroupForbiddenMembersBean.class);
                LogUtil.e(JSON.toJSONString(groupForbiddenMembersBean));
                groupMemberBeans.addAll(groupForbiddenMembersBean.getInfos());
                // The buffer is copied before it is cleared, so the event keeps its own list and
                // the next fetch starts empty. Example: 20 rows from page one plus 5 from the last
                // page give an event list of 25 and an empty buffer.
                List<GroupMemberBean> list = new ArrayList<>();
                list.addAll(groupMemberBeans);
                groupMemberBeans.clear();
                GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
                groupManagementEvent.setCode(getGroupForbiddenMembersResponse.getResponse().getResult());
                groupManagementEvent.setBeans(list);
                groupManagementEvent.setSequece(seq);
                EventBus.getDefault().post(groupManagementEvent);

            } else if (getGroupForbiddenMembersResponse.getResponse().getResult() != 200) {
                // A failed non-final page discards everything gathered so far and posts an empty
                // list, so the listener never receives a partial result.
                groupMemberBeans.clear();
                GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
                groupManagementEvent.setCode(getGroupForbiddenMembersResponse.getResponse().getResult());
                groupManagementEvent.setBeans(new ArrayList<>());
                groupManagementEvent.setSequece(seq);
                EventBus.getDefault().post(groupManagementEvent);
            } else {
                // Not the last page: keep collecting and request the next page
                GetGroupForbiddenMembersBean groupForbiddenMembersBean = JSON.parseObject(JsonFormat.printer()
                        .print(getGroupForbiddenMembersResponse), GetGroupForbiddenMembersBean.class);
                // Rows from this page are appended after the earlier pages, keeping server order
                // across pages.
                groupMemberBeans.addAll(groupForbiddenMembersBean.getInfos());
                // The next page's group id comes from the request that produced this page,
                // recovered by seq. The cursor comes from the response. This branch is reached
                // only when the result code is 200.
                GetGroupForbiddenMembers(getGroupForbiddenMembersResponse.getPage().getNextCursor(), getGroupForbiddenMembersRequest.getGroupId());
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /***
     * 成员保护模式
     */
    public int requestSetGroupMemberProtect(long group_id, boolean protect) {
        // Switches member protection mode on or off for group_id. The handler reads the requested
        // flag back from the stored request, not from the reply.
        SetGroupMemberProtectModeRequest setGroupMemberProtectModeRequest = SetGroupMemberProtectModeRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setProtect(protect)
                .build();

        return sendPackage(setGroupMemberProtectModeRequest, CommandUtil.SetGroupProtectMode);
    }

    public void responseSetGroupMemberProtect(byte[] payLoadBytes, int seq) {
        try {
            SetGroupMemberProtectModeResponse setGroupMemberProtectModeResponse = SetGroupMemberProtectModeResponse.parseFrom(payLoadBytes);
            // The request is recovered so the handler knows which group and which protect value
            // were asked for. The reply supplies only the result.
            SetGroupMemberProtectModeRequest request = SetGroupMemberProtectModeRequest.parseFrom(getSendPayload(seq).getPayLoadByte());
            Log.e("成员保护模式", setGroupMemberProtectModeResponse.getResponse().getResult() + "返回结果");
            // On 200 the cached GroupInfoBean takes the requested protect flag. A group missing
            // from the local table is skipped without creating a row. The event is posted in every
            // case.
            if (setGroupMemberProtectModeResponse.getResponse().getResult() == 200) {
                GroupInfoBean group_info = GroupDBHelper.getGroupInfo(request.getGroupId());
                if (group_info != null) {
                    group_info.setProtect(request.getProtect());
                    GroupDBHelper.insertGroupInfoBean(group_info);
                }
            }

            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(setGroupMemberProtectModeResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 一键解除所有禁言
     */
    public int CancelForbiddenAll(long group_id) {
        // Lifts every mute in group_id with a single request. It does not go through the member
        // list.
        CancelForbiddenAllRequest cancelForbiddenAllRequest = CancelForbiddenAllRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .build();
        return sendPackage(cancelForbiddenAllRequest, CommandUtil.CancelForbiddenAll);
    }

    /**
     * Posts only the code and seq. Nothing local changes, and the forbidden-member buffer is not
     * involved.
     */
    public void response_CancelForbiddenAll(byte[] payLoadBytes, int seq) {
        try {
            CancelForbiddenAllResponse cancelForbiddenAllResponse = CancelForbiddenAllResponse.parseFrom(payLoadBytes);
            Log.e("一键解除禁言", cancelForbiddenAllResponse.getResponse().getResult() + "返回结果");
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(cancelForbiddenAllResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 获取群聊申请列表
     */
    public int GetGroupApplyList(long cursor, long group_id) {
        // Requests one page of pending join applications. Unlike the forbidden list, paging is
        // left to the caller, which receives is_end and next_cursor on the event and calls again
        // with that cursor.
        GetGroupApplyListRequest getGroupApplyListRequest = GetGroupApplyListRequest.newBuilder().setAuth(getToken())
                .setGroupId(group_id)
                .setPagination(getPage(cursor)).build();

        return sendPackage(getGroupApplyListRequest, CommandUtil.GetGroupApplyList);

    }

    /**
     * Converts each apply entry into an ApplyGroupInfoBean. On a result other than 200, the event
     * carries only code and seq, and applyGroupInfos, is_end and next_cursor are left unset.
     */
    public void response_GetGroupApplyList(byte[] payLoadBytes, int seq) {
        try {
            GetGroupApplyListResponse response_getGroupApplyListResponse = GetGroupApplyListResponse.parseFrom(payLoadBytes);
            Log.e("申请列表", response_getGroupApplyListResponse.getResponse().getResult() + "返回结果");

            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            List<ApplyGroupInfoBean> applyGroupInfos = new ArrayList<>();
            if (response_getGroupApplyListResponse.getResponse().getResult() == 200) {
                for (int i = 0; i < response_getGroupApplyListResponse.getInfoOrBuilderList().size(); i++) {
                    // Comma-separated usernames of the users to join
                    String str = "";
                    // Each username is followed by a comma. Two users "a" and "b" give "a,b,", and
                    // an entry with no join users gives an empty string.
                    for (int j = 0; j < response_getGroupApplyListResponse.getInfoOrBuilderList().get(i).getJoinUserIdOrBuilderList().size(); j++) {
                        str += response_getGroupApplyListResponse.getInfoOrBuilderList().get(i).getJoinUserIdOrBuilderList().get(j).getUsername() + ",";
                    }
                    // The entry's id is passed first. That is the value ConfirmGroupApply later
                    // sends as the apply id.
                    applyGroupInfos.add(new ApplyGroupInfoBean(response_getGroupApplyListResponse.getInfoOrBuilderList().get(i).getId(),
                            response_getGroupApplyListResponse.getInfoOrBuilderList().get(i).getUserId(),
                            response_getGroupApplyListResponse.getInfoOrBuilderList().get(i).getMsg(),
                            str)
                    );

                }

                // Pagination fields are copied only on success, so a caller must not read
                // next_cursor from a failed event.
                groupManagementEvent.setApplyGroupInfos(applyGroupInfos);
                groupManagementEvent.setIs_end(response_getGroupApplyListResponse.getPagination().getIsEnd());
                groupManagementEvent.setNext_cursor(response_getGroupApplyListResponse.getPagination().getNextCursor());
            }
            groupManagementEvent.setCode(response_getGroupApplyListResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 确认群聊申请
     */
    public int ConfirmGroupApply(int status, long id, long group_id) {
        // Answers one pending application. The status value is passed through without checks, id
        // is sent as the apply id, and group_id names the group it belongs to.
        ConfirmGroupApplyRequest confirmGroupApplyRequest = ConfirmGroupApplyRequest.newBuilder().setAuth(getToken())
                .setStatus(status)
                .setApplyId(id)
                .setGroupId(group_id).build();
        return sendPackage(confirmGroupApplyRequest, CommandUtil.ConfirmGroupApply);
    }

    /**
     * Unlike the earlier handlers, a parse failure here is rethrown as RuntimeException instead of
     * being printed. It therefore propagates to whichever thread delivered the reply, and no event
     * is posted.
     */
    public void response_ConfirmGroupApply(byte[] payLoadBytes, int seq) {
        try {
            ConfirmGroupApplyResponse response_confirmGroupApply = ConfirmGroupApplyResponse.parseFrom(payLoadBytes);

            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(response_confirmGroupApply.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }
    /***
     * 设置申请类型
     */
    public int SetGroupApplyType(GroupApplyType tp,long group_id){
        // Sets how group_id accepts join applications, using the GroupApplyType value tp.
        SetGroupApplyTypeRequest setGroupApplyTypeRequest = SetGroupApplyTypeRequest.newBuilder()
                .setAuth(getToken())
                .setTp(tp)
                .setGroupId(group_id).build();
        return sendPackage(setGroupApplyTypeRequest, CommandUtil.SetGroupApplyType);
    }

    /**
     * Posts only the code and seq. No local table is written, so the new apply type is known
     * locally only through the server.
     */
    public void response_SetGroupApplyType(byte[] payLoadBytes, int seq) {
        try {
            SetGroupApplyTypeResponse setGroupApplyTypeResponse = SetGroupApplyTypeResponse.parseFrom(payLoadBytes);
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(setGroupApplyTypeResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 群成员黑名单列表
     */
    public int GetGroupBlacklist(long cursor,long group_id) {
        // Requests one page of the group blacklist. As with the apply list, the caller drives
        // paging with the next_cursor and is_end from the event.
        GetGroupBlacklistRequest groupBlacklistRequest = GetGroupBlacklistRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id)
                .setPagination(getPage(cursor)).build();

        return sendPackage(groupBlacklistRequest, CommandUtil.GetGroupBlacklist);
    }

    public void response_GetGroupBlacklist(byte[] payLoadBytes, int seq) {
        try {
            GetGroupBlacklistResponse getGroupBlacklistResponse = GetGroupBlacklistResponse.parseFrom(payLoadBytes);
            JsonFormat.printer().print(getGroupBlacklistResponse);
            Log.e("群黑名单列表", getGroupBlacklistResponse.getResponse().getResult() + "返回结果");
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            // On 200 each entry becomes a JoinUserInfoBean holding user id, username, avatar, pp,
            // gender and hand verify status. The list is stored through setUser_ids even though it
            // carries full user info.
            if (getGroupBlacklistResponse.getResponse().getResult() == 200) {
                List<JoinUserInfoBean> user_ids = new ArrayList<>();
                for (int i = 0; i < getGroupBlacklistResponse.getInfoList().size(); i++) {
                    user_ids.add(new JoinUserInfoBean(getGroupBlacklistResponse.getInfoList().get(i).getUserId(),
                            getGroupBlacklistResponse.getInfoList().get(i).getUsername(),
                            getGroupBlacklistResponse.getInfoList().get(i).getAvatar(),
                            getGroupBlacklistResponse.getInfoList().get(i).getPp(),
                            getGroupBlacklistResponse.getInfoList().get(i).getGender(),
                            getGroupBlacklistResponse.getInfoList().get(i).getHandVerifyStatus()
                    ));
                }
                groupManagementEvent.setUser_ids(user_ids);
                // Copied only on success. A failed event carries the code and seq but no list or
                // cursor.
                groupManagementEvent.setIs_end(getGroupBlacklistResponse.getPagination().getIsEnd());
                groupManagementEvent.setNext_cursor(getGroupBlacklistResponse.getPagination().getNextCursor());
            }
            groupManagementEvent.setCode(getGroupBlacklistResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /***
     * 取消群成员黑名单
     */
    public int CancelGroupBlacklist(long user_id, long group_id) {
        // Removes user_id from group_id's blacklist with one request.
        CancelGroupBlacklistRequest cancelGroupBlacklistRequest = CancelGroupBlacklistRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id).setGroupId(group_id).build();

        return sendPackage(cancelGroupBlacklistRequest, CommandUtil.CancelGroupBlacklist);
    }

    /**
     * Posts only the code and seq. A parse failure is rethrown rather than printed.
     */
    public void response_CancelGroupBlacklist(byte[] payLoadBytes, int seq) {
        try {
            CancelGroupBlacklistResponse response_cancelGroupBlacklistResponse = CancelGroupBlacklistResponse.parseFrom(payLoadBytes);
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(response_cancelGroupBlacklistResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 加入群成员黑名单
     */
    public int AddGroupBlacklist(long user_id, long group_id) {
        // Adds user_id to group_id's blacklist. Neither this method nor its handler removes any
        // local member row.
        AddGroupBlacklistRequest addGroupBlacklistRequest = AddGroupBlacklistRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(user_id).setGroupId(group_id).build();
        return sendPackage(addGroupBlacklistRequest, CommandUtil.AddGroupBlacklist);
    }

    /**
     * Posts only the code and seq, and writes no local change. A parse failure is rethrown
     * unchecked.
     */
    public void response_AddGroupBlacklist(byte[] payLoadBytes, int seq) {
        try {
            AddGroupBlacklistResponse response_addGroupBlacklistResponse = AddGroupBlacklistResponse.parseFrom(payLoadBytes);
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(response_addGroupBlacklistResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }

    }

    /***
     * 群成员发言频率
     */
    public int SetMessageFrequency(int frequency, long group_id) {
        // Sets the message frequency value for members of group_id. The frequency is sent without
        // a range check here.
        SetMessageFrequencyRequest setMessageFrequencyRequest = SetMessageFrequencyRequest.newBuilder()
                .setAuth(getToken())
                .setFrequency(frequency).setGroupId(group_id)
                .build();
        return sendPackage(setMessageFrequencyRequest, CommandUtil.SetMessageFrequency);
    }

    /**
     * Reads only the result code from the reply and posts it with the seq. No local group data is
     * changed.
     */
    public void response_SetMessageFrequency(byte[] payLoadBytes, int seq) {
        try {
            CancelGroupBlacklistResponse response_cancelGroupBlacklistResponse = CancelGroupBlacklistResponse.parseFrom(payLoadBytes);
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(response_cancelGroupBlacklistResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 发送群聊申请
     */
    public int SendGroupApply(String msg, long group_id, List<Long> user_id) {
        // Sends msg together with every id in user_id as one application for group_id.
        SendGroupApplyRequest sendgroupApplyRequest = SendGroupApplyRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(group_id).setMsg(msg)
                .addAllUserId(user_id).build();

        return sendPackage(sendgroupApplyRequest, CommandUtil.SendGroupApply);
    }

    /**
     * Posts only the code and seq. A parse failure is rethrown as RuntimeException.
     */
    public void response_SendGroupApply(byte[] payLoadBytes, int seq) {
        try {
            SendGroupApplyResponse response_sendGroupApplyResponse = SendGroupApplyResponse.parseFrom(payLoadBytes);

            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setCode(response_sendGroupApplyResponse.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 设置群匿名模式
     */
    public int setGroupAnonymity(long groupId, boolean anonymity) {
        // Turns anonymity on or off for groupId. The handler takes the requested value from the
        // stored request.
        SetGroupAnonymityRequest request = SetGroupAnonymityRequest.newBuilder()
                .setAuth(getToken())
                .setGroupId(groupId)
                .setAnonymity(anonymity).build();

        return sendPackage(request, CommandUtil.SetGroupAnonymity);
    }

    public void responseSetGroupAnonymity(byte[] payLoadBytes, int seq) {
        try {
            // The request is parsed first so that both its group id and its anonymity flag are
            // available for the cache and the event. This runs even when the reply reports
            // failure.
            SetGroupAnonymityRequest request = SetGroupAnonymityRequest.parseFrom(getSendPayload(seq).getPayLoadByte());
            SetGroupAnonymityResponse response = SetGroupAnonymityResponse.parseFrom(payLoadBytes);

            GroupInfoBean group_info = GroupDBHelper.getGroupInfo(request.getGroupId());

            // The cache changes only when the result is 200 and the group already exists locally.
            // Otherwise nothing is written.
            if (response.getResponse().getResult() == 200 && group_info!= null){
                group_info.setAnonymity(request.getAnonymity());
                GroupDBHelper.insertGroupInfoBean(group_info);
            }

            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            // Unlike most replies here, this event carries a TYPE, which lets listeners tell it
            // apart from the server notification below. The anonymity value is the requested one
            // and is set even when the code is not 200.
            groupManagementEvent.setType(GroupManagementEvent.TYPE.SET_GROUP_ANONYMITY);
            groupManagementEvent.setCode(response.getResponse().getResult());
            groupManagementEvent.setSequece(seq);
            groupManagementEvent.setAnonymity(request.getAnonymity());
            EventBus.getDefault().post(groupManagementEvent);

        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /***
     * 设置群匿名模式通知
     */
    public void groupAnonymityNotification(byte[] payLoadBytes){
        // Handles a server-pushed anonymity change, which has no seq parameter. A cached group
        // takes the new anonymity and has Announcement_status set to false. If the group is not
        // cached, nothing is written, but the event is still posted.
        try {
            GroupAnonymityNotification notification = GroupAnonymityNotification.parseFrom(payLoadBytes);

            GroupInfoBean group_info = GroupDBHelper.getGroupInfo(notification.getGroupId());
            if (group_info != null){
                group_info.setAnonymity(notification.getAnonymity());
                group_info.setAnnouncement_status(false);
                GroupDBHelper.insertGroupInfoBean(group_info);
            }
            GroupManagementEvent groupManagementEvent = new GroupManagementEvent();
            groupManagementEvent.setType(GroupManagementEvent.TYPE.GROUP_ANONYMITY_NOTIFICATION);
            // A fixed seq of -9999 stands in for a request seq. The event carries no code, group
            // id or anonymity, so listeners get the new state only from the group table written
            // above.
            groupManagementEvent.setSequece(-9999);

            EventBus.getDefault().post(groupManagementEvent);
        } catch (InvalidProtocolBufferException e) {
            // A malformed notification is rethrown as RuntimeException, and no event is posted.
            throw new RuntimeException(e);
        }

    }

}
