/*
 * Reads and replaces the locally stored interest tags through the application's DAO session.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.interest.InterestTagsBean;
import com.dalsator.dbbean.interest.InterestTagsBeanDao;

import java.util.List;

public class InterestTagHelper {
    public static List<InterestTagsBean> getAllInterestTags(){
        return BaseApplication.getInstance().getDaoSession().getInterestTagsBeanDao().queryBuilder().list();
    }

    public static void insertAllInterestTag(List<InterestTagsBean> list){
        InterestTagsBeanDao interestTagsBeanDao = BaseApplication.getInstance().getDaoSession().getInterestTagsBeanDao();
        // Deleting first means tags absent from the new list don't remain; an empty list leaves no
        // tags.
        interestTagsBeanDao.deleteAll();
        interestTagsBeanDao.insertOrReplaceInTx(list);
    }
}
