/*
 * Stores, deletes and looks up SendInTimeMessageBean rows by target user id or target group id.
 * Unlike the other helpers, these methods don't check whether the DAO session is null.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbbean.message.SendInTimeMessageBeanDao;

import java.util.List;

public class SendInTimeDBHelper {
    public static void insertSendInTimeMessageBean(SendInTimeMessageBean sendInTimeMessageBean){
        // A row with the same key is replaced, not duplicated.
        BaseApplication.getInstance().getDaoSession().getSendInTimeMessageBeanDao().insertOrReplace(sendInTimeMessageBean);
    }

    public static  void delSendInTimeMessageBean(SendInTimeMessageBean sendInTimeMessageBean){
        BaseApplication.getInstance().getDaoSession().getSendInTimeMessageBeanDao().delete(sendInTimeMessageBean);
    }

    public static SendInTimeMessageBean getSendInTimeMessageBeanByUserId(long to_user_id){
        // No order is set, so with several rows for one user the first one the query returns wins;
        // null when there is none.
        List<SendInTimeMessageBean> sendInTimeMessageBeans = BaseApplication.getInstance().getDaoSession().getSendInTimeMessageBeanDao().queryBuilder().where(SendInTimeMessageBeanDao.Properties.ToUserId.eq(to_user_id)).list();
        if (sendInTimeMessageBeans.size()>0){
            return sendInTimeMessageBeans.get(0);
        }
        return null;
    }

    public static SendInTimeMessageBean getSendInTimeMessageBeanByGroupId(long to_group_id){
        // Same rule as the user lookup, keyed on the target group id.
        List<SendInTimeMessageBean> sendInTimeMessageBeans = BaseApplication.getInstance().getDaoSession().getSendInTimeMessageBeanDao().queryBuilder().where(SendInTimeMessageBeanDao.Properties.ToGroupId.eq(to_group_id)).list();
        if (sendInTimeMessageBeans.size()>0){
            return sendInTimeMessageBeans.get(0);
        }
        return null;
    }
}
