package com.dalsator.event;

/**
 * 删除收藏成功事件，按 sequece 匹配请求
 */
public class DeleteSuccessEvent extends BaseEvent {
}
