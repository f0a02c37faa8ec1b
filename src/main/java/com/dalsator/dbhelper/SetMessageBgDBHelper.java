package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.SetGroupBgBean;
import com.dalsator.dbbean.SetUserBgBean;

/**
 * 聊天背景的读写。id 为 0 的行是“全部聊天”的默认背景，其它行是单个好友或群的背景。
 */
public class SetMessageBgDBHelper {

    // 取某个群的背景，没有设置时返回 null
    public static SetGroupBgBean get_group_bean(long group_id) {
        return BaseApplication.getInstance().getDaoSession().getSetGroupBgBeanDao().load(group_id);
    }

    // 取某个好友的背景，没有设置时返回 null
    public static SetUserBgBean get_user_bean(long user_id) {
        return BaseApplication.getInstance().getDaoSession().getSetUserBgBeanDao().load(user_id);
    }

    public static void init_SetGroup_bg(SetGroupBgBean bean) {
        if (bean != null) {
            BaseApplication.getInstance().getDaoSession().getSetGroupBgBeanDao().insertOrReplace(bean);
        }
    }

    public static void init_SetUser_bg(SetUserBgBean bean) {
        if (bean != null) {
            BaseApplication.getInstance().getDaoSession().getSetUserBgBeanDao().insertOrReplace(bean);
        }
    }

    public static void delete_group_bg(long group_id) {
        BaseApplication.getInstance().getDaoSession().getSetGroupBgBeanDao().deleteByKey(group_id);
    }

    public static void delete_user_bg(long user_id) {
        BaseApplication.getInstance().getDaoSession().getSetUserBgBeanDao().deleteByKey(user_id);
    }

    // 清空全部背景设置（好友和群），调用方随后写回默认背景
    public static void delete_user_group_bg_all() {
        BaseApplication.getInstance().getDaoSession().getSetGroupBgBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getSetUserBgBeanDao().deleteAll();
    }
}
