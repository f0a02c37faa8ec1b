/*
 * Keeps per-user settings in one CommonBean row of the public DAO session, keyed by the user id
 * from SharedPreferenceUtil. Most getters go through initCommonBean, which loads that row and
 * inserts a fresh one on first use, so reading a value can itself write to the database. Each
 * setter loads the same row, changes one field and writes the whole bean back with
 * insertOrReplace, so no separate create step is needed. If the stored user id changes between
 * calls, reads and writes move to that user's row. isOpen and setOpen load the row directly and
 * skip the implicit insert.
 */
package com.dalsator.dbhelper;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.common.CommonBean;
import com.dalsator.dbbean.common.CommonBeanDao;
import com.dalsator.ui.activity.SwitchMessageButtonStyleActivity;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.File;

public class CommonDBHelper {

    private static CommonBeanDao initCommonDao() {
        // Returns the DAO only; it neither loads nor creates the settings row.
        return BaseApplication.getInstance().getPublicDaoSession().getCommonBeanDao();
    }

    private static CommonBean initCommonBean() {
        CommonBeanDao dao = BaseApplication.getInstance().getPublicDaoSession().getCommonBeanDao();
        // Loads the row keyed by the current user id. When it is absent, a new bean with that id
        // is inserted right away, so later insertOrReplace calls update this key instead of adding
        // a second row. A new row carries whatever defaults a fresh CommonBean has.
        CommonBean commonBean = dao.load(SharedPreferenceUtil.getUserId());
        if (commonBean == null) {
            commonBean = new CommonBean();
            commonBean.setUserId(SharedPreferenceUtil.getUserId());
            dao.insertOrReplace(commonBean);
        }
        return commonBean;
    }

    /**
     * 群聊时的排序id
     */
    public static long getLastGroupOrderId() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getLastGroupOrderId();
    }

    public static void setLastGroupOrderId(long id) {
        // Read-modify-write: initCommonBean supplies the current row, one field changes, and
        // insertOrReplace stores every column again. The other setters below follow the same
        // pattern for their own field.
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setLastGroupOrderId(id);
        dao.insertOrReplace(commonBean);
    }

    public static long getFriendUpdateTime() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getFriendUpdateTime();

    }

    public static void setFriendUpdateTime(long id) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setFriendUpdateTime(id);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isNeedUpdateFriend() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getNeedUpdateFriend();
    }

    public static void setNeedUpdateFriend(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setNeedUpdateFriend(b);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isInitDataDone() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getInitDataDone();
    }

    public static void setInitDataDone(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setInitDataDone(b);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isTeenOpen() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getIsTeenOpen();
    }

    public static void setTeenOpen(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setIsTeenOpen(b);
        dao.insertOrReplace(commonBean);
    }

    public static String getSignDate() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getSignDate();
    }

    public static void setSignDate(String str) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setSignDate(str);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isFalls() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getIsFalls();
    }

    public static void setFalls(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setIsFalls(b);
        dao.insertOrReplace(commonBean);
    }

    public static String getTeenPwd() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getTeenPwd();
    }

    public static void setTeenPwd(String str) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setTeenPwd(str);
        dao.insertOrReplace(commonBean);
    }

    public static long getFriendCursor() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getFriendCursor();
    }

    public static void setFriendCursor(long id) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setFriendCursor(id);
        dao.insertOrReplace(commonBean);
    }

    public static long getFriendPro() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getFriendPro();
    }

    public static void setFriendPro(long id) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setFriendPro(id);
        dao.insertOrReplace(commonBean);
    }

    public static long getFriendCount() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getFriendCount();
    }

    public static void setFriendCount(long count) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setFriendCount(count);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isDoubleTab() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getIsDoubleTab();
    }

    public static void setDoubleTab(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setIsDoubleTab(b);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isFirstLogin() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getIsFirstLogin();
    }

    public static void setFirstLogin(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setIsFirstLogin(b);
        dao.insertOrReplace(commonBean);
    }

    public static ButtonStyleBean getButtonStyleBean() {
        CommonBean commonBean = initCommonBean();
        // A stored style is returned as is. Otherwise a default style 1 is built in memory and not
        // saved, so each call returns a new instance until setButtonStyleBean stores one.
        if (commonBean.getButtonStyleBean() != null) {
            return commonBean.getButtonStyleBean();
        }
        // Paths point at files named msg_btn_1_N.png and msg_btn_1_N_on.png under the app's image
        // save path. Buttons 1 to 5 get both a normal and an on path; button 6 gets only the
        // normal path.
        ButtonStyleBean bean = new ButtonStyleBean();
        bean.setStyleId(1);
        bean.setBtn1ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_1.png");
        bean.setBtn1ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_1_on.png");
        bean.setBtn2ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_2.png");
        bean.setBtn2ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_2_on.png");
        bean.setBtn3ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_3.png");
        bean.setBtn3ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_3_on.png");
        bean.setBtn4ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_4.png");
        bean.setBtn4ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_4_on.png");
        bean.setBtn5ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_5.png");
        bean.setBtn5ImgPathOn(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_5_on.png");
        bean.setBtn6ImgPath(BaseApplication.getInstance().getImageSavePath() + File.separator + "msg_btn_1_6.png");

        bean.setColorId(1);
        // Colour 1 is resolved to a resource through SwitchMessageButtonStyleActivity.getColorRes,
        // with the application as context.
        bean.setColorRes(SwitchMessageButtonStyleActivity.getColorRes(BaseApplication.getInstance(), 1));

        return bean;
    }

    public static void setButtonStyleBean(ButtonStyleBean buttonStyleBean) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setButtonStyleBean(buttonStyleBean);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isFingerPasswordOpen() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getIsFingerPasswordOpen();
    }

    public static void setIsFingerPasswordOpen(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setIsFingerPasswordOpen(b);
        dao.insertOrReplace(commonBean);
    }

    public static boolean isNumberPasswordOpen() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getIsNumberPasswordOpen();
    }

    public static void setIsNumberPasswordOpen(boolean b) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setIsNumberPasswordOpen(b);
        dao.insertOrReplace(commonBean);
    }

    public static String getSafeNumberPassword() {
        CommonBean commonBean = initCommonBean();
        return commonBean.getSafeNumberPassword();
    }

    public static void setSafeNumberPassword(String str) {
        CommonBeanDao dao = initCommonDao();
        CommonBean commonBean = initCommonBean();
        commonBean.setSafeNumberPassword(str);
        dao.insertOrReplace(commonBean);
    }

    public static CommonBean getCommonBean() {
        // Goes through initCommonBean, so it may create the row. Changes to the returned bean
        // persist only once it is passed to setCommonBean.
        CommonBean commonBean = initCommonBean();
        return commonBean;
    }

    public static void setCommonBean(CommonBean commonBean) {
        CommonBeanDao dao = initCommonDao();
        // Writes the bean under whatever user id it already carries; it does not set the id to the
        // current user.
        dao.insertOrReplace(commonBean);
    }

    public static boolean isOpen() {
        CommonBeanDao dao = initCommonDao();
        // Loads without creating, so a missing row reads as false and leaves the table unchanged.
        CommonBean commonBean = dao.load(SharedPreferenceUtil.getUserId());
        if (commonBean != null) {
            return commonBean.getIsOpen();
        }
        return false;
    }

    public static void setOpen(boolean b) {
        CommonBeanDao dao = initCommonDao();
        // Creates the row only when it is missing, then sets the flag and saves. Unlike
        // initCommonBean, the new row is written once, already holding the flag.
        CommonBean commonBean = dao.load(SharedPreferenceUtil.getUserId());
        if (commonBean == null) {
            commonBean = new CommonBean();
            commonBean.setUserId(SharedPreferenceUtil.getUserId());
        }
        commonBean.setIsOpen(b);
        dao.insertOrReplace(commonBean);
    }

}
