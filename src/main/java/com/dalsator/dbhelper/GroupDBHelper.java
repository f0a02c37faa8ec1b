/*
 * Persists groups, group members and the user records embedded in members, all through the DAO
 * session held by the application singleton. Saving a group keeps the announcement status already
 * stored for it. Saving a member first upserts the user parsed from the member's user_info JSON,
 * adding a pinyin string and an index letter. It then either inserts the member or merges the
 * incoming non-empty, non-zero fields into the row found by group id and user id. user_info is
 * blanked on every member row written. insertCustomGroupInfoBean rewrites the whole group table
 * with a descending number_count.
 */
package com.dalsator.dbhelper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupInfoBeanDao;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.group.GroupMemberBeanDao;
import com.dalsator.util.PinyinUtil;

import java.util.List;

public class GroupDBHelper {

    /**
     * One transaction for the whole list; a row with the same key is replaced outright, so no
     * stored value (such as announcement status) survives, unlike insertGroupInfoBean.
     */
    public static void insertGroupInfoBeanList(List<GroupInfoBean> list) {
        BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().insertOrReplaceInTx(list);
    }

    public static List<GroupInfoBean> queryGroupList() {
        return BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().loadAll();
    }

    public static void insertGroupInfoBean(GroupInfoBean group) {
        LogUtil.e(JSON.toJSONString(group));
        GroupInfoBeanDao groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
        // Looks up the stored row by its key; only announcement_status is carried over from it,
        // and every other column comes from the argument.
        GroupInfoBean groupInfoBean = groupInfoBeanDao.load(group.getGroup_id());
        if (groupInfoBean != null) {
            group.setAnnouncement_status(groupInfoBean.getAnnouncement_status());
        }
        groupInfoBeanDao.insertOrReplace(group);
    }


    /**
     * Order matters: the user row is written before the member row, and the member lookup uses
     * group id plus user id rather than the key.
     */
    public static void insertGroupMemberBean(GroupMemberBean groupMemberBean) {
        UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // With no user_info JSON the user table is left untouched and only the member row is
        // handled.
        if (!TextUtils.isEmpty(groupMemberBean.getUser_info())) {
            UserInfoBean userInfoBeanTemp = JSON.parseObject(groupMemberBean.getUser_info(), UserInfoBean.class);
            UserInfoBean userInfoBean = userInfoBeanDao.load(userInfoBeanTemp.getUser_id());
            // A remark name takes priority over the username when picking the name to index.
            String nickName = "";
            if (!TextUtils.isEmpty(userInfoBeanTemp.getRemark_name())) {
                nickName = userInfoBeanTemp.getRemark_name();
            } else {
                nickName = userInfoBeanTemp.getUsername();
            }
            String firstLetter;
            // An empty name is converted as "#" instead.
            if (TextUtils.isEmpty(nickName)) {
                firstLetter = PinyinUtil.getPinYin("#");
            } else {
                firstLetter = PinyinUtil.getPinYin(nickName);
            }
            // substring throws if firstLetter is empty. The index letter is the upper-cased first
            // char: a pinyin starting "z" gives "Z", one starting "#" or "3" gives "#", and one
            // starting "_" gives "&".
            String firstCharUpper = firstLetter.substring(0, 1).toUpperCase();
            if (firstCharUpper.matches("[A-Z]")) {// 如果是A-Z，保持不变
            } else if (firstCharUpper.matches("#")) {// 如果以#开头时
                firstCharUpper = "#";
            } else if (firstCharUpper.matches("[0-9]")) {// 如果以数字开头时
                firstCharUpper = "#";
            } else {// 否则统一为&
                firstCharUpper = "&";
            }
            // A new user is stored as parsed, plus the two pinyin fields. An existing user gets
            // only username, pinyin, index letter, avatar and both verify statuses; its other
            // stored columns keep their values.
            if (userInfoBean == null) {
                userInfoBeanTemp.setUsername_pinyin(firstLetter);
                userInfoBeanTemp.setUsername_first_char_upper(firstCharUpper);
                userInfoBeanDao.insertOrReplace(userInfoBeanTemp);
            } else {
                userInfoBean.setUsername(userInfoBeanTemp.getUsername());
                userInfoBean.setUsername_pinyin(firstLetter);
                userInfoBean.setUsername_first_char_upper(firstCharUpper);
                userInfoBean.setAvatar(userInfoBeanTemp.getAvatar());
                userInfoBean.setVerify_status(userInfoBeanTemp.getVerify_status());
                userInfoBean.setHand_verify_status(userInfoBeanTemp.getHand_verify_status());
                userInfoBeanDao.insertOrReplace(userInfoBean);
            }
        }
        GroupMemberBeanDao groupMemberBeanDao = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao();
        GroupMemberBean groupMemberBeanTemp = getGroupMemberBean(groupMemberBean.getGroup_id(), groupMemberBean.getUser_id());
        // A new member is stored as passed in, with user_info blanked.
        if (groupMemberBeanTemp == null) {
            groupMemberBean.setUser_info("");
            groupMemberBeanDao.insertOrReplace(groupMemberBean);
        } else {
            // A non-empty incoming nickname wins. Otherwise the stored one is kept, and if that is
            // empty too, the username from the user table is used if that user row exists.
            if (!TextUtils.isEmpty(groupMemberBean.getNickname())) {
                groupMemberBeanTemp.setNickname(groupMemberBean.getNickname());
            } else {
                if (TextUtils.isEmpty(groupMemberBeanTemp.getNickname())) {
                    UserInfoBean userInfoBeanClick = userInfoBeanDao.load(groupMemberBean.getUser_id());
                    if (userInfoBeanClick != null) {
                        groupMemberBeanTemp.setNickname(userInfoBeanClick.getUsername());
                    }
                }
            }
            // Merge rule for the remaining fields: zero numbers and empty strings mean "leave the
            // stored value". Example: incoming status 0 keeps a stored status of 3, while incoming
            // 5 replaces it.
            if (groupMemberBean.getId_type() != 0) {
                groupMemberBeanTemp.setId_type(groupMemberBean.getId_type());
            }
            if (groupMemberBean.getStatus() != 0) {
                groupMemberBeanTemp.setStatus(groupMemberBean.getStatus());
            }
            if (groupMemberBean.getIs_show_nickname() != 0) {
                groupMemberBeanTemp.setIs_show_nickname(groupMemberBean.getIs_show_nickname());
            }
            if (!TextUtils.isEmpty(groupMemberBean.getBackground_url())) {
                groupMemberBeanTemp.setBackground_url(groupMemberBean.getBackground_url());
            }

            if (groupMemberBean.getMsg_not_disturb() != 0) {
                groupMemberBeanTemp.setMsg_not_disturb(groupMemberBean.getMsg_not_disturb());
            }
            if (!TextUtils.isEmpty(groupMemberBean.getQrcode())) {
                groupMemberBeanTemp.setQrcode(groupMemberBean.getQrcode());
            }
            // exited is copied with no check, so a default value in the incoming bean overwrites
            // the stored one.
            groupMemberBeanTemp.setExited(groupMemberBean.getExited());
            if (!TextUtils.isEmpty(groupMemberBean.getTurn_time())) {
                groupMemberBeanTemp.setTurn_time(groupMemberBean.getTurn_time());
            }
            if (!TextUtils.isEmpty(groupMemberBean.getUser_info())) {
                groupMemberBeanTemp.setUser_info(groupMemberBean.getUser_info());
            }
            if (groupMemberBean.getForbidde_end_time() != 0) {
                groupMemberBeanTemp.setForbidde_end_time(groupMemberBean.getForbidde_end_time());
            }


            groupMemberBeanTemp.setUser_info("");
            // The loaded entity keeps its key, so this overwrites the existing row instead of
            // adding one.
            groupMemberBeanDao.insertOrReplace(groupMemberBeanTemp);
        }

    }

    // 插入群用户数据
    public static void insertGroupMemberBeans(List<GroupMemberBean> list) {
        // Each member is written separately, with its own lookups and no shared transaction; an
        // empty list does nothing.
        for (GroupMemberBean groupMemberBean : list) {
            insertGroupMemberBean(groupMemberBean);
        }
    }

    //个人对群的信息
    public static GroupInfoBean getGroupInfo(long groupId) {
        // Returns null when no group has that key.
        GroupInfoBean groupInfoBean = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao().load(groupId);
        return groupInfoBean;
    }

    /**
     * No order is set, so if several rows match the same group and user, whichever the query
     * returns first is used; null when none match.
     */
    public static GroupMemberBean getGroupMemberBean(long groupId, long userId) {
        List<GroupMemberBean> list = BaseApplication.getInstance().getDaoSession().getGroupMemberBeanDao().queryBuilder().where(GroupMemberBeanDao.Properties.Group_id.eq(groupId), GroupMemberBeanDao.Properties.User_id.eq(userId)).list();
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    //如果是自定义排序key赋值自定义排序编号需要先赋值
    public static void insertCustomGroupInfoBean(List<GroupInfoBean> adapterData) {
        // The table is emptied before the insert, so any group missing from adapterData is gone
        // afterwards; an empty list leaves the table empty.
        GroupInfoBeanDao groupInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGroupInfoBeanDao();
        groupInfoBeanDao.deleteAll();
        // The item at position p gets number_count size-1-p. For three items, positions 0, 1, 2
        // get 2, 1, 0. The caller's objects are modified in place.
        for (int i = adapterData.size() - 1; i >= 0; i--) {
            adapterData.get(adapterData.size() - 1 - i).setNumber_count(i);
        }
        groupInfoBeanDao.insertOrReplaceInTx(adapterData);
    }


}
