/*
 * Stores chat entries in the per-session DAO and looks them up by user (chat type 0) or by group
 * (chat type 1). Each lookup keeps only the row with the latest OpTime and deletes the others, so
 * after a lookup at most one row is left for that user or group and type.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;

import java.util.List;

public class ChatDBHelper {

    public static void insertChatBean(ChatBean chatBean) {
        // insertOrReplace overwrites a row with the same primary key instead of failing.
        BaseApplication.getInstance().getDaoSession().getChatBeanDao().insertOrReplace(chatBean);
    }

    public static ChatBean getChatBeanByUserId(long user_id) {
        ChatBeanDao dao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        List<ChatBean> list = dao.queryBuilder()
                .where(ChatBeanDao.Properties.User_id.eq(user_id), ChatBeanDao.Properties.Chat_type.eq(0))
                .orderDesc(ChatBeanDao.Properties.OpTime)
                .list();
        // Rows come newest first. With three matches, the first is returned and the other two are
        // deleted in one transaction. An empty result returns null and deletes nothing.
        if (list.size() > 0) {
            ChatBean entity = list.get(0);
            if (list.size() > 1) {
                list.remove(entity);
                dao.deleteInTx(list);
            }
            return entity;
        }
        return null;
    }

    public static ChatBean getChatBeanByGroupId(long group_id) {
        ChatBeanDao dao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
        List<ChatBean> list = dao.queryBuilder()
                .where(ChatBeanDao.Properties.Group_id.eq(group_id), ChatBeanDao.Properties.Chat_type.eq(1))
                .orderDesc(ChatBeanDao.Properties.OpTime)
                .list();
        // Same pruning as the user lookup, applied to group rows of chat type 1.
        if (list.size() > 0) {
            ChatBean entity = list.get(0);
            if (list.size() > 1) {
                list.remove(entity);
                dao.deleteInTx(list);
            }
            return entity;
        }
        return null;
    }
}
