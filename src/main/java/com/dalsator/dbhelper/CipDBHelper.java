/*
 * Keeps a single CipBean in the public DAO session: reads return the first stored row or a new
 * unsaved bean, and writes clear the table first so only one row remains.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.CipBeanDao;

import java.util.List;

public class CipDBHelper {
    public static CipBean getCipBean() {
        List<CipBean> list = BaseApplication.getInstance().getPublicDaoSession().getCipBeanDao().loadAll();
        return list != null && list.size() > 0 ? list.get(0) : new CipBean();
    }

    public static void insertCipBean(CipBean cipBean) {
        CipBeanDao cipBeanDao = BaseApplication.getInstance().getPublicDaoSession().getCipBeanDao();
        cipBeanDao.deleteAll();
        cipBeanDao.insertOrReplace(cipBean);
    }
}
