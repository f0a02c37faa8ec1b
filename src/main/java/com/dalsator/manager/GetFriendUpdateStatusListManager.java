/*
 * Fetches the IDs of friends whose status changed in a friend category, walks every page of the
 * server's answer, and for category 1 rewrites the stored users' new-status flag and sort keys
 * before posting a MailListNewEvent. request_GetFriendUpdateStatusList and
 * response_GetFriendUpdateStatusList form a loop: each successful, unfinished page triggers the
 * next request, using the category and time saved in fields. Friend IDs pile up in the static
 * friend_list, which only getInstance clears, so a fresh fetch has to start with a getInstance
 * call. The same singleton also sends and handles the user-label sort requests and label-order
 * queries.
 */
package com.dalsator.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.LableBean;
import com.dalsator.dbbean.LableBeanDao;
import com.dalsator.dbbean.SortLabelBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.event.MailListNewEvent;
import com.dalsator.event.MailSortListEvent;
import com.dalsator.util.PinyinUtil;
import com.galmevik.proto.GetFriendUpdateStatusListRequest;
import com.galmevik.proto.GetFriendUpdateStatusListResponse;
import com.galmevik.proto.GetUserSortLabelRequest;
import com.galmevik.proto.GetUserSortLabelResponse;
import com.galmevik.proto.SortUserLabelRequest;
import com.galmevik.proto.SortUserLabelResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GetFriendUpdateStatusListManager extends BaseManager {
    /**
     * Holds friend IDs from every page of the current fetch; getInstance is the only place that
     * empties it, so IDs keep adding up across pages.
     */
    public static List<Long> friend_list = new ArrayList<>();
    /**
     * Saved by each request so the response handler can ask for the next page of the same category
     * and time.
     */
    private long categoryid;
    private long updata_time;
    /**
     * Event code for the finished fetch, chosen from categoryid in the response handler; a
     * category other than 1, 3 or 4 leaves the previous value (0 before the first such set).
     */
    private int status;
    private static GetFriendUpdateStatusListManager instance = null;

    public static synchronized GetFriendUpdateStatusListManager getInstance() {
        // Clears the list on every call, even when the instance already exists, so it drops any
        // IDs collected so far.
        friend_list.clear();
        if (instance == null) {
            instance = new GetFriendUpdateStatusListManager();
        }
        return (instance);
    }

    private GetFriendUpdateStatusListManager() {
    }

    /**
     * Sends one page request; cursor picks the page, and the follow-up pages reuse this method
     * with the server's next cursor.
     */
    public void request_GetFriendUpdateStatusList(long friendCategoryId, long updateTime, long cursor) {
        categoryid = friendCategoryId;
        updata_time = updateTime;
        sendPackage(GetFriendUpdateStatusListRequest.newBuilder().
                        setAuth(getToken()).
                        setFriendCategoryId(friendCategoryId).
                        setUpdateTime(updateTime).
                        setPage(getPage(cursor)).
                        build()
                , CommandUtil.GetFriendUpdateStatusList);
    }

    public void response_GetFriendUpdateStatusList(byte[] bytes) {
        // Maps the saved category to the event code: 3 gives 110, 4 gives 120, 1 gives 119.
        if (categoryid == 3) {
            status = 110;
        } else if (categoryid == 4) {
            status = 120;
        } else if (categoryid == 1) {
            status = 119;
        }
        try {
            GetFriendUpdateStatusListResponse response = GetFriendUpdateStatusListResponse.parseFrom(bytes);
            // IDs are added before the result code is checked, so a page with a non-200 result
            // still adds its IDs, even though no event follows.
            friend_list.addAll(response.getFriendListList());
            long move_id = response.getPage().getNextCursor();
            boolean is_end = response.getPage().getIsEnd();
            if (response.getResponse().getResult() == 200) {
                if (!is_end) {
                    // Asks for the next page with the server's cursor; the final page ends the
                    // chain with the event below.
                    request_GetFriendUpdateStatusList(categoryid, updata_time, move_id);
                } else {
                    // For category 1, the new flag is first cleared from users marked earlier, and
                    // then set on the users in this fetch.
                    if (categoryid == 1) {
                        UserInfoBeanDao userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
                        List<UserInfoBean> users = userInfoBeanDao.loadAll();
                        for (int i = 0; i < users.size(); i++) {
                            UserInfoBean userInfoBean = users.get(i);
                            if (userInfoBean.getNew_status() == 1) {
                                userInfoBean.setNew_status(0);
                                String username = "";
                                // The remark name takes priority over the username when it is not
                                // empty, so the sort keys follow what the list shows.
                                if (!userInfoBean.getRemark_name().isEmpty()) {
                                    username = userInfoBean.getRemark_name();
                                } else {
                                    username = userInfoBean.getUsername();
                                }
                                userInfoBean.setUsername_pinyin(user_first_name(username, userInfoBean.getImportant()));
                                userInfoBean.setUsername_first_char_upper(username_first_char_upper(username, userInfoBean.getImportant()));
                                userInfoBeanDao.insertOrReplace(userInfoBean);
                            }
                        }
                        for (int i = 0; i < friend_list.size(); i++) {
                            UserInfoBean userInfoBean = userInfoBeanDao.load(friend_list.get(i));
                            if (userInfoBean == null) {
                                continue;
                            }
                            userInfoBean.setNew_status(1);
                            // Users in this fetch are given the key "*" unless important is 2;
                            // users with important 2 keep their existing keys.
                            if (userInfoBean.getImportant() != 2) {
                                userInfoBean.setUsername_pinyin("*");
                                userInfoBean.setUsername_first_char_upper("*");
                            }
                            userInfoBeanDao.insertOrReplace(userInfoBean);
                        }
                    }
                    // Posted only after the last page with result 200; the event gets the shared
                    // static list itself.
                    MailListNewEvent mailListNewEvent = new MailListNewEvent(status, friend_list);
                    EventBus.getDefault().post(mailListNewEvent);
                }
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the pinyin sort key: an empty name uses "#", important 2 uses "&", a name that is a
     * single digit uses "#", and any other name is converted as given.
     */
    private String user_first_name(String username, int is_important) {
        String username_pinyin = "&";
        if (TextUtils.isEmpty(username)) {
            username_pinyin = PinyinUtil.getPinYin("#");
        } else if (is_important == 2) {
            username_pinyin = PinyinUtil.getPinYin("&");
        } else {
            // String.matches needs the whole string to match, so "7" takes this branch while "123"
            // goes to the converter.
            if ((username).matches("[0-9]")) {
                username_pinyin = PinyinUtil.getPinYin("#");
            } else {
                username_pinyin = PinyinUtil.getPinYin(username);
            }
        }
        return username_pinyin;
    }

    /**
     * Picks the same source text as user_first_name, then turns it into a one-character index
     * label: an uppercase letter, "#", or "&" for anything else.
     */
    private String username_first_char_upper(String username, int is_important) {
        String username_pinyin = "&";
        if (TextUtils.isEmpty(username)) {
            username_pinyin = PinyinUtil.getPinYin("#");
        } else if (is_important == 2) {
            username_pinyin = PinyinUtil.getPinYin("&");
        } else {
            if ((username).matches("[0-9]")) {
                username_pinyin = PinyinUtil.getPinYin("#");
            } else {
                username_pinyin = PinyinUtil.getPinYin(username);
            }
        }
        // Keeps only the first character, uppercased; a converted value beginning with z gives
        // "Z".
        username_pinyin = username_pinyin.substring(0, 1).toUpperCase();
        if (username_pinyin.matches("[A-Z]")) {
            // letters are kept as they are
        } else if (username_pinyin.matches("#")) {
            username_pinyin = "#";
        } else if (username_pinyin.matches("[0-9]")) {
            username_pinyin = "#";
        } else {
            username_pinyin = "&";
        }
        return username_pinyin;
    }

    /**
     * Sends the label IDs in the order the caller gives.
     */
    public void request_sortUserLabel(List<Long> list) {
        sendPackage(SortUserLabelRequest.newBuilder().
                        setAuth(getToken()).
                        addAllLabel(list).
                        build()
                , CommandUtil.SORT_USER_LABEL);
    }

    public void response_sortUserLabel(byte[] bytes) {
        try {
            SortUserLabelResponse response = SortUserLabelResponse.parseFrom(bytes);
            // Success posts MailListNewEvent with code 121 and no list; a failed result or bad
            // bytes post nothing.
            if (response.getResponse().getResult() == 200) {
                MailListNewEvent mailListNewEvent = new MailListNewEvent(121, null);
                EventBus.getDefault().post(mailListNewEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns what sendPackage returns for this label-order query.
     */
    public int requestGetUserSortLabel() {
        return sendPackage(GetUserSortLabelRequest.newBuilder().
                        setAuth(getToken()).
                        build()
                , CommandUtil.GET_USER_SORT_LABEL);
    }

    public void responseGetUserSortLabel(byte[] bytes, int Sequece_Id) {
        try {
            GetUserSortLabelResponse response = GetUserSortLabelResponse.parseFrom(bytes);
            // The protobuf is printed as JSON and read back into SortLabelBean before the result
            // is checked.
            SortLabelBean label = JSON.parseObject(JsonFormat.printer().print(response), SortLabelBean.class);
            if (response.getResponse().getResult() == 200) {
                LableBeanDao lableBeanDao = BaseApplication.getInstance().getDaoSession().getLableBeanDao();
                // Clears the stored labels first, so after this only the labels in this response
                // remain.
                lableBeanDao.deleteAll();
                for (int i = 0; i < label.getLabel().size(); i++) {
                    LableBean lableBean = label.getLabel().get(i);
                    // orderId records each label's position in the server's order, starting at 0.
                    lableBean.setOrderId(i);
                    // The table was just emptied, so this check only skips a repeated ID later in
                    // the same response; the first copy wins.
                    if (lableBeanDao.load(lableBean.getId()) == null) {
                        lableBeanDao.insert(lableBean);
                    }
                }
                // The event carries the full parsed list, including any repeated entries that were
                // not stored.
                MailSortListEvent mailSortListEvent = new MailSortListEvent(label.getLabel());
                mailSortListEvent.setSequece(Sequece_Id);
                EventBus.getDefault().post(mailSortListEvent);
            } else {
                // A non-200 result still posts an event, with a null list and the sequence ID, so
                // the waiting side receives an answer.
                MailSortListEvent mailSortListEvent = new MailSortListEvent(null);
                mailSortListEvent.setSequece(Sequece_Id);
                EventBus.getDefault().post(mailSortListEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
