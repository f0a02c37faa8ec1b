package com.dalsator.event;

/**
 * 清空“不让他看我的朋友圈”的结果事件
 */
public class ClearUserUnLookEvent extends BaseEvent {
}
