/*
 * Stores emoji categories, emojis per category, the user's custom emojis and keyword animations in
 * the per-session DAO. Category and custom emoji lists are replaced wholesale, while emojis and
 * keyword animations are upserted. Custom emojis carry an Order field that single insert, bulk
 * replace and pin-to-top maintain. getAllCustomEmojiInfoBean reads them back in ascending Order.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.KeywordAnimationBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBeanDao;
import com.dalsator.dbbean.emoji.EmojiCategoryInfoBean;
import com.dalsator.dbbean.emoji.EmojiCategoryInfoBeanDao;
import com.dalsator.dbbean.emoji.EmojiInfoBean;
import com.dalsator.dbbean.emoji.EmojiInfoBeanDao;

import java.util.ArrayList;
import java.util.List;

public class EmojiDBHelper {

    public static List<EmojiCategoryInfoBean> getAllEmojiCategoryInfoBean() {
        return BaseApplication.getInstance().getDaoSession().getEmojiCategoryInfoBeanDao().loadAll();
    }

    public static void insertEmojiCategoryInfoBean(List<EmojiCategoryInfoBean> list) {
        EmojiCategoryInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getEmojiCategoryInfoBeanDao();
        // Deleting everything before inserting leaves only the given categories in the table.
        dao.deleteAll();
        dao.insertOrReplaceInTx(list);
    }

    public static List<EmojiInfoBean> getEmojiInfoBeanByCategory(long category) {
        EmojiInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getEmojiInfoBeanDao();
        return dao.queryBuilder().where(EmojiInfoBeanDao.Properties.Emoji_category.eq(category)).list();
    }

    public static void insertEmojiInfoBean(List<EmojiInfoBean> list, long category) {
        EmojiInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getEmojiInfoBeanDao();
        // Every bean is tagged with the category before saving, replacing whatever category it
        // had. Rows already in that category but absent from the list are kept.
        for (EmojiInfoBean bean : list) {
            bean.setEmoji_category(category);
        }
        dao.insertOrReplaceInTx(list);
    }

    public static void insertCustomEmojiInfoBean(List<CustomEmojiInfoBean> list) {
        CustomEmojiInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getCustomEmojiInfoBeanDao();
        dao.deleteAll();
        // Order follows list position from 0, so getAllCustomEmojiInfoBean returns the emojis in
        // the list's order.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setOrder(i);
        }
        dao.insertOrReplaceInTx(list);
    }

    public static void insertCustomEmojiInfoBean(CustomEmojiInfoBean bean) {
        CustomEmojiInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getCustomEmojiInfoBeanDao();
        // Order becomes the row count plus one, which puts the new emoji after rows numbered from
        // 0. With 3 rows it gets 4. If the bean replaces an existing row, the count still includes
        // that row.
        bean.setOrder(dao.count() + 1);
        dao.insertOrReplace(bean);
    }

    public static void deleteCustomEmojiInfoBean(long emoji_id) {
        BaseApplication.getInstance().getDaoSession().getCustomEmojiInfoBeanDao().deleteByKey(emoji_id);
    }

    public static void topCustomEmojiInfoBean(long emoji_id) {
        CustomEmojiInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getCustomEmojiInfoBeanDao();
        // Loads every row, moves the match to the front and renumbers all rows from 0. The others
        // follow in the order loadAll returned them. An unknown id changes nothing.
        List<CustomEmojiInfoBean> list = dao.loadAll();
        CustomEmojiInfoBean topEntity = null;
        for (CustomEmojiInfoBean entity : list) {
            if (entity.getId() == emoji_id) {
                topEntity = entity;
                break;
            }
        }
        if (topEntity != null) {
            list.remove(topEntity);
            List<CustomEmojiInfoBean> insertList = new ArrayList<>();
            insertList.add(topEntity);
            insertList.addAll(list);
            // The table is cleared, then the renumbered list is written back in one transactional
            // batch.
            dao.deleteAll();
            for (int i = 0; i < insertList.size(); i++) {
                insertList.get(i).setOrder(i);
            }
            dao.insertOrReplaceInTx(insertList);
        }
    }

    public static List<CustomEmojiInfoBean> getAllCustomEmojiInfoBean() {
        CustomEmojiInfoBeanDao dao = BaseApplication.getInstance().getDaoSession().getCustomEmojiInfoBeanDao();
        return dao.queryBuilder().orderAsc(CustomEmojiInfoBeanDao.Properties.Order).list();
    }

    public static void insertKeywordAnimationBeanList(List<KeywordAnimationBean> list) {
        KeywordAnimationBeanDao dao = BaseApplication.getInstance().getDaoSession().getKeywordAnimationBeanDao();
        // Upsert only; rows missing from the list stay in the table.
        dao.insertOrReplaceInTx(list);
    }

    public static List<KeywordAnimationBean> getAllKeywordAnimationBeanList() {
        KeywordAnimationBeanDao dao = BaseApplication.getInstance().getDaoSession().getKeywordAnimationBeanDao();
        // The highest Sort comes first.
        return dao.queryBuilder().orderDesc(KeywordAnimationBeanDao.Properties.Sort).list();
    }
}
