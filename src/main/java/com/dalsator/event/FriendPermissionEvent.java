/*
 * Carries three friend-permission switches as int fields rather than booleans, following the
 * 1-for-on rule. A fresh instance reports 0 for each, so an unset switch reads as off.
 */
package com.dalsator.event;

/**
 * 朋友权限的查询、设置结果事件（1 为开）
 */
public class FriendPermissionEvent extends BaseEvent {
    private int only_chat;
    private int look_friend;
    private int allow_friend_look;

    public int getOnly_chat() {
        return only_chat;
    }

    public void setOnly_chat(int only_chat) {
        this.only_chat = only_chat;
    }

    public int getLook_friend() {
        return look_friend;
    }

    public void setLook_friend(int look_friend) {
        this.look_friend = look_friend;
    }

    public int getAllow_friend_look() {
        return allow_friend_look;
    }

    public void setAllow_friend_look(int allow_friend_look) {
        this.allow_friend_look = allow_friend_look;
    }
}
