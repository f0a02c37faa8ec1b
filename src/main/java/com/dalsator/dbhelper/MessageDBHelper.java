/*
 * Builds an unsaved outgoing MessageBean. Nothing here writes to the database.
 */
package com.dalsator.dbhelper;

import com.dalsator.dbbean.MessageBean;
import com.galmevik.utils.Snowflake;

public class MessageDBHelper {

    public static MessageBean createMessageBean(int msgType, int chatType,long fromUserId, long toUserId, long toGroupId) {
        // A new Snowflake is built on every call with the arguments shown, and msg_id comes from
        // it. client_msg_id and server_time both take the local clock at creation, and
        // RequestDBHelper's 33-second check measures from server_time.
        long messageId = new Snowflake(0,1288834974657L).nextId();
        MessageBean messageBean = new MessageBean();
        messageBean.setMsg_id(messageId);// 消息 ID
        messageBean.setClient_msg_id(System.currentTimeMillis());// 客户端消息 ID
        messageBean.setServer_time(System.currentTimeMillis()); // 服务器消息时间
        messageBean.setMsg_type(msgType);// 消息类型
        messageBean.setChat_type(chatType);// 聊天类型
        messageBean.setFrom_user_id(fromUserId);//message  发送者 ID  需要赋值
        messageBean.setTo_user_id(toUserId);//接受者 ID 单聊专有
        messageBean.setTo_group_id(toGroupId);//接受者 ID 群聊专有
        messageBean.setIsShowAnim(false);
        return messageBean;
    }
}
