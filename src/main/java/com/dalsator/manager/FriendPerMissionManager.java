/*
 * Sends requests that read or change three permission values a user holds for one friend, and
 * turns each reply into a FriendPermissionEvent on the default EventBus. Both request methods
 * return sendPackage's int result, and both handlers store the sequence they receive on the event.
 * Only the read handler also fills the three values. One shared instance comes from the
 * synchronized getInstance.
 */
package com.dalsator.manager;

import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.event.FriendPermissionEvent;
import com.galmevik.proto.GetFriendPermissionRequest;
import com.galmevik.proto.GetFriendPermissionResponse;
import com.galmevik.proto.SetFriendPermissionRequest;
import com.galmevik.proto.SetFriendPermissionResponse;
import com.galmevik.utils.CommandUtil;

import org.greenrobot.eventbus.EventBus;

/**
 *好友权限设置接口
 */
public class FriendPerMissionManager extends  BaseManager {

    private static FriendPerMissionManager instance;

    private FriendPerMissionManager() {

    }

    public static synchronized FriendPerMissionManager getInstance() {
        if (instance == null) {
            instance = new FriendPerMissionManager();
        }
        return instance;
    }
    /**
     * 获取好友权限设置
     */
    public int requestGetFriendPermission(long friend_id) {
        // Only the auth token and the friend id are sent.
        GetFriendPermissionRequest request = GetFriendPermissionRequest.newBuilder().setAuth(getToken()).setFriendId(friend_id).build();

        //0x0409
        return  sendPackage(request, CommandUtil.GetFriendPermission);
    }
    /**
     * 获取好友权限设置的回调
     */
    public void responseGetFriendPermission(byte[] body, int sequence) {

        try {
            // A malformed body only prints a stack trace and posts nothing.
            GetFriendPermissionResponse response=GetFriendPermissionResponse.parseFrom(body);

            FriendPermissionEvent event=new FriendPermissionEvent();
            // The values are copied before any result check, so on a failed reply the event holds
            // whatever the response carries, protobuf defaults where unset, next to the result
            // code.
            event.setOnly_chat(response.getOnlyChat());
            event.setLook_friend(response.getLookFriend());
            event.setAllow_friend_look(response.getAllowFriendLook());
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
    /**
     * 设置好友权限
     */
    public int requestSetFriendPermission(long friend_id, long only_chat, long look_friend, long allow_friend_look) {
        // All three values are always sent together; this method has no way to send only one of
        // them.
        SetFriendPermissionRequest request = SetFriendPermissionRequest.newBuilder()
                .setAuth(getToken())
                .setFriendId(friend_id)
                .setOnlyChat(only_chat)
                .setLookFriend(look_friend)
                .setAllowFriendLook(allow_friend_look)
                .build();

        return  sendPackage(request, CommandUtil.SetFriendPermission);
    }

    /**
     * 设置好友权限的回调
     */
    public void responseSetFriendPermission(byte[] body, int sequence) {
        try {
            SetFriendPermissionResponse response=SetFriendPermissionResponse.parseFrom(body);

            // This reply carries only the result code and the sequence; the permission values on
            // this event are left unset.
            FriendPermissionEvent event=new FriendPermissionEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
