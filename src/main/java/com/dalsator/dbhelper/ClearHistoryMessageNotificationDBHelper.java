/*
 * Records, removes and finds clear-history notifications between two users in the per-session DAO.
 * Delete and search both match the pair in either direction, so (a, b) and (b, a) refer to the
 * same conversation's notification.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBeanDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ClearHistoryMessageNotificationDBHelper {

    public static void insertClearHistoryMessageNotificationBean(ClearHistoryMessageNotificationBean bean) {
        BaseApplication.getInstance().getDaoSession().getClearHistoryMessageNotificationBeanDao().insertOrReplace(bean);
    }

    /**
     * Bulk-deletes every row whose from and to ids equal the two arguments in either order. The
     * WithoutDetaching variant leaves any matching entities already loaded in the session cached
     * there.
     */
    public static void deleteClearHistoryMessageNotificationBean(long from_user_id, long to_user_id) {
        QueryBuilder<ClearHistoryMessageNotificationBean> queryBuilder = BaseApplication.getInstance().getDaoSession().getClearHistoryMessageNotificationBeanDao().queryBuilder();

        // cond1 matches from = from_user_id and to = to_user_id, and cond2 swaps them. A call with
        // (5, 9) matches rows 5→9 and 9→5.
        WhereCondition cond1 = queryBuilder.and(ClearHistoryMessageNotificationBeanDao.Properties.From_user_id.eq(from_user_id), ClearHistoryMessageNotificationBeanDao.Properties.To_user_id.eq(to_user_id));
        WhereCondition cond2 = queryBuilder.and(ClearHistoryMessageNotificationBeanDao.Properties.From_user_id.eq(to_user_id), ClearHistoryMessageNotificationBeanDao.Properties.To_user_id.eq(from_user_id));
        queryBuilder.whereOr(cond1, cond2).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public static ClearHistoryMessageNotificationBean searchClearHistoryMessageNotificationBean(long from_user_id, long to_user_id) {
        QueryBuilder<ClearHistoryMessageNotificationBean> queryBuilder = BaseApplication.getInstance().getDaoSession().getClearHistoryMessageNotificationBeanDao().queryBuilder();

        WhereCondition cond1 = queryBuilder.and(ClearHistoryMessageNotificationBeanDao.Properties.From_user_id.eq(from_user_id), ClearHistoryMessageNotificationBeanDao.Properties.To_user_id.eq(to_user_id));
        WhereCondition cond2 = queryBuilder.and(ClearHistoryMessageNotificationBeanDao.Properties.From_user_id.eq(to_user_id), ClearHistoryMessageNotificationBeanDao.Properties.To_user_id.eq(from_user_id));
        // No ordering is set, so when both directions exist the returned row is whichever the
        // database yields first. No match returns null.
        List<ClearHistoryMessageNotificationBean> list = queryBuilder.whereOr(cond1, cond2).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
