package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.WhiteNoiseSoundBean;
import com.dalsator.dbbean.WhiteNoiseSoundBeanDao;

import java.util.List;

/**
 * 白噪音列表的保存。服务器列表不带本地下载路径，整表写入时保留已下载的路径。
 */
public class WhiteNoiseSoundDBHelper {

    public static void insertWhiteNoiseSound(WhiteNoiseSoundBean bean) {
        BaseApplication.getInstance().getDaoSession().getWhiteNoiseSoundBeanDao().insertOrReplace(bean);
    }

    public static void insertAllWhiteNoiseSound(List<WhiteNoiseSoundBean> list) {
        WhiteNoiseSoundBeanDao dao = BaseApplication.getInstance().getDaoSession().getWhiteNoiseSoundBeanDao();
        for (WhiteNoiseSoundBean bean : list) {
            WhiteNoiseSoundBean old = dao.load(bean.getId());
            if (old != null && bean.getFilepath() == null) {
                bean.setFilepath(old.getFilepath());
            }
        }
        dao.insertOrReplaceInTx(list);
    }
}
