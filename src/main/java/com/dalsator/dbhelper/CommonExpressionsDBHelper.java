/*
 * Manages the list of common phrases in the public DAO session, shown with the largest
 * Number_count first. initcreat seeds five default phrases only when the table is empty. Replacing
 * the whole list renumbers it so that its given order survives a reload through get_all_common.
 * Editing, deleting and adding each act on a single row.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.CommonExpressionsBean;
import com.dalsator.dbbean.CommonExpressionsBeanDao;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class CommonExpressionsDBHelper {

    public static List<CommonExpressionsBean> get_all_common() {
        // 常用语列表
        QueryBuilder<CommonExpressionsBean> queryBuilder = BaseApplication.getInstance().getPublicDaoSession().getCommonExpressionsBeanDao().queryBuilder();
        // Descending order, so the row with the highest Number_count comes first.
        queryBuilder.orderDesc(CommonExpressionsBeanDao.Properties.Number_count);

        List<CommonExpressionsBean> commonexpressionsbeans = queryBuilder.list();

        return commonexpressionsbeans;

    }

    public static void initcreat() {
        // 常用语列表初始数据列表
        CommonExpressionsBeanDao commonexpressionsBeanDao = BaseApplication.getInstance().getPublicDaoSession().getCommonExpressionsBeanDao();
        List<CommonExpressionsBean> commonexpressionsbeans = commonexpressionsBeanDao.loadAll();
        // Seeds only an empty table, so calling this again never duplicates rows.
        if (commonexpressionsbeans.size() <= 0) {
            //初始化5条数据
            List<String> common_list = new ArrayList<>();
            common_list.add("你好，能和您交个朋友吗？");
            common_list.add("你好，很高兴认识你！");
            common_list.add("嗨！最近好吗？");
            common_list.add("你现在有空吗？");
            common_list.add("晚安，好梦！");
            for (int i = 0; i < common_list.size(); i++) {
                CommonExpressionsBean c_bean = new CommonExpressionsBean();
                c_bean.setContent_title(common_list.get(i));
                // The seeds get 0 to 4 in list order, so get_all_common returns them reversed,
                // with the last phrase first.
                c_bean.setNumber_count(i);
                commonexpressionsBeanDao.insertOrReplace(c_bean);
            }
        }
    }

    public static void insertCustomEmojiInfoBean(List<CommonExpressionsBean> list) {
        CommonExpressionsBeanDao commonexpressionsBeanDao = BaseApplication.getInstance().getPublicDaoSession().getCommonExpressionsBeanDao();

        // The table is emptied first, so any phrase not in the list is gone after this call. An
        // empty list leaves the table empty.
        commonexpressionsBeanDao.deleteAll();

        // 列表排序：首项的序号最大
        for (int i = list.size() - 1; i >= 0; i--) {
            // For a list of 3, index 0 gets 2, index 1 gets 1 and index 2 gets 0. The descending
            // query then returns the list in its given order.
            list.get(list.size() - 1 - i).setNumber_count(i);
        }
        commonexpressionsBeanDao.insertOrReplaceInTx(list);
    }

    public static void delete_common_expressionBean(CommonExpressionsBean bean) {
        // 删除常用语
        CommonExpressionsBeanDao commonexpressionsBeanDao = BaseApplication.getInstance().getPublicDaoSession().getCommonExpressionsBeanDao();
        commonexpressionsBeanDao.delete(bean);
    }

    public static void edt_common_expressionBean(CommonExpressionsBean bean, String content_title) {
        // 编辑常用语
        CommonExpressionsBeanDao commonexpressionsBeanDao = BaseApplication.getInstance().getPublicDaoSession().getCommonExpressionsBeanDao();
        bean.setContent_title(content_title);
        // insertOrReplace overwrites the row with this bean's key. The bean passed in is modified
        // as well.
        commonexpressionsBeanDao.insertOrReplace(bean);
    }

    public static void initcommon(String str, int index) {
        // 新增常用语
        CommonExpressionsBeanDao commonexpressionsBeanDao = BaseApplication.getInstance()
                .getPublicDaoSession().getCommonExpressionsBeanDao();
        CommonExpressionsBean entity = new CommonExpressionsBean();
        entity.setContent_title(str);
        // The caller picks the index. A value higher than every other Number_count puts the new
        // phrase at the top of get_all_common.
        entity.setNumber_count(index);
        commonexpressionsBeanDao.insertOrReplace(entity);
    }
}
