package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UnReadCount;
import com.dalsator.dbbean.UnReadCountDao;

/**
 * 当前账号的未读好友申请数，存在当前账号库（getDaoSession）UN_READ_COUNT 表的固定一行里。
 */
public class UnReadDBHelper {

    // 每个账号有自己的库，库里只用这一行
    private static final long ROW_ID = 1L;

    public static int getApplyUnReadCount() {
        UnReadCount unReadCount = BaseApplication.getInstance().getDaoSession().getUnReadCountDao().load(ROW_ID);
        return unReadCount == null ? 0 : unReadCount.getApplyUnReadCount();
    }

    public static void setApplyUnReadCount(int count) {
        UnReadCountDao dao = BaseApplication.getInstance().getDaoSession().getUnReadCountDao();
        UnReadCount unReadCount = dao.load(ROW_ID);
        if (unReadCount == null) {
            unReadCount = new UnReadCount();
            unReadCount.setUser_id(ROW_ID);
        }
        // 数量不会小于 0
        unReadCount.setApplyUnReadCount(Math.max(count, 0));
        dao.insertOrReplace(unReadCount);
    }
}
