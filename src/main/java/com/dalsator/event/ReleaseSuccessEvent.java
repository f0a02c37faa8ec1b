package com.dalsator.event;

/**
 * 发布动态后刷新我的
 */
public class ReleaseSuccessEvent extends BaseEvent {
}
