package com.dalsator.event;

/**
 * 更新个人标签
 */
public class UpdateLabelEvent  extends  BaseEvent {
}
