package com.dalsator.event;

/**
 * 清空“不看他的朋友圈”的结果事件
 */
public class ClearUnLookEvent extends BaseEvent {
}
