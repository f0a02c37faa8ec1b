package com.dalsator.event;

/**
 * 关注用户的结果事件
 */
public class FollowUserEvent extends BaseEvent {
}
