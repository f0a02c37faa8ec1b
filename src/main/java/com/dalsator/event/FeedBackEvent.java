package com.dalsator.event;

/**
 * 意见反馈、举报的结果事件
 */
public class FeedBackEvent extends BaseEvent {
}
