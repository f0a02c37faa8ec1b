/*
 * Pairs a QuerFriendType, naming the action that happened, with an isEnd flag for paging. Both are
 * plain settable fields with no checks. An unset type is null, and isEnd defaults to false.
 */
package com.dalsator.event;

public class QueryFriendEvent extends BaseEvent {
   public   enum QuerFriendType {
        UPDATAINFO , //刷新
        SENDMESSAGE, // 发消息
        DELETEMESSAGE,// 删除消息
        LIKEMOMENT,  //点赞
        CANCELMOMENT, //取消点赞
        DELETEMOMENT //删除动态
    }
    private  QuerFriendType type;
    private  boolean  isEnd;

    public QuerFriendType getType() {
        return type;
    }

    public void setType(QuerFriendType type) {
        this.type = type;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
