/*
 * Holds one user's locally kept settings and sync state as a plain mutable bean: identity,
 * friend-sync progress, read and group cursors, teen-mode and lock passwords, feature toggles and
 * a button style. It has no logic of its own. Callers either build it empty with the no-arg
 * constructor and fill it through setters, or restore every value at once through the all-argument
 * constructor. Nothing is validated, so negative cursors or null passwords are stored exactly as
 * given, and the package-private fields can also be read or written directly by code in the same
 * package.
 */
package com.dalsator.dbbean.common;

import com.dalsator.dbbean.ButtonStyleBean;

public class CommonBean {
    /**
     * Fields without an initializer start at 0, false or null; only a bean from the no-arg
     * constructor keeps those defaults, since the full constructor assigns every field.
     */
    long userId;
    long friendUpdateTime;
    boolean needUpdateFriend;
    boolean initDataDone;
    /**
     * Cursors and counts are plain longs with no range check; a bean from the no-arg constructor
     * carries 0 in each.
     */
    long friendCursor;
    long friendPro;
    long friendCount;
    long readDialogCursor;
    long lastGroupOrderId;
    String teenPwd;
    boolean isTeenOpen;
    boolean isFalls;//关注的人和粉不可见
    boolean isDoubleTab;//双击离开页面
    boolean isFirstLogin;//是否是第一次使用
    boolean isNumberPasswordOpen;//数字密码是否开启
    boolean isFingerPasswordOpen;//指纹密码是否开启
    String safeNumberPassword;//数字密码
    String signDate;//签到
    ButtonStyleBean buttonStyleBean;//按钮样式


    /**
     * These initializers run before either constructor body, so they only survive with the no-arg
     * constructor; the full constructor overwrites them, and a caller restoring state must pass
     * true explicitly to keep these toggles on.
     */
    boolean wishReplyOpen = true;
    boolean wishCardDetailOpen = true;
    boolean momentOpen = true;
    /**
     * Unlike the neighbouring toggles it has no initializer, so it is false on a no-arg bean.
     */
    boolean isOpen;//是否开启应用防沉迷功能
    boolean splashOpen = false;
    boolean seekFriend = true;
    long wishVipExpireTime;
    boolean favorites_pwd_status = false;

    long groupUserInfoCursor;//群信息同步

    /**
     * Leaves every field at its declared or default value except needUpdateFriend, which starts
     * true, so a new bean reports that friend data needs refreshing until
     * setNeedUpdateFriend(false) is called.
     */
    public CommonBean() {
        needUpdateFriend = true;
    }

    /**
     * Assigns all 28 fields from its arguments. Argument order differs from declaration order:
     * isOpen comes right after signDate and before buttonStyleBean, while in the field list it
     * sits among the later toggles. The parameter intDataDone fills initDataDone. Because every
     * field is set here, the field initializers and the no-arg default for needUpdateFriend have
     * no effect.
     */
    public CommonBean(long userId, long friendUpdateTime, boolean needUpdateFriend, boolean intDataDone, long friendCursor, long friendPro, long friendCount, long readDialogCursor, long lastGroupOrderId, String teenPwd, boolean isTeenOpen, boolean isFalls, boolean isDoubleTab, boolean isFirstLogin, boolean isNumberPasswordOpen, boolean isFingerPasswordOpen, String safeNumberPassword, String signDate,boolean isOpen, ButtonStyleBean buttonStyleBean, boolean wishReplyOpen, boolean wishCardDetailOpen, boolean momentOpen, boolean splashOpen,boolean seekFriend, long wishVipExpireTime, boolean favorites_pwd_status, long groupUserInfoCursor) {
        this.userId = userId;
        this.friendUpdateTime = friendUpdateTime;
        this.needUpdateFriend = needUpdateFriend;
        this.initDataDone = intDataDone;
        this.friendCursor = friendCursor;
        this.friendPro = friendPro;
        this.friendCount = friendCount;
        this.readDialogCursor = readDialogCursor;
        this.lastGroupOrderId = lastGroupOrderId;
        this.teenPwd = teenPwd;
        this.isTeenOpen = isTeenOpen;
        this.isFalls = isFalls;
        this.isDoubleTab = isDoubleTab;
        this.isFirstLogin = isFirstLogin;
        this.isNumberPasswordOpen = isNumberPasswordOpen;
        this.isFingerPasswordOpen = isFingerPasswordOpen;
        this.safeNumberPassword = safeNumberPassword;
        this.signDate = signDate;
        this.isOpen = isOpen;
        this.buttonStyleBean = buttonStyleBean;

        this.wishReplyOpen = wishReplyOpen;
        this.wishCardDetailOpen = wishCardDetailOpen;
        this.momentOpen = momentOpen;
        this.splashOpen = splashOpen;
        this.seekFriend = seekFriend;
        this.wishVipExpireTime = wishVipExpireTime;
        this.favorites_pwd_status = favorites_pwd_status;
        this.groupUserInfoCursor = groupUserInfoCursor;

    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getFriendUpdateTime() {
        return this.friendUpdateTime;
    }

    public void setFriendUpdateTime(long friendUpdateTime) {
        this.friendUpdateTime = friendUpdateTime;

    }

    /**
     * Boolean accessors use a get prefix even for fields already named isX, giving names such as
     * getIsTeenOpen rather than isTeenOpen.
     */
    public boolean getNeedUpdateFriend() {
        return this.needUpdateFriend;
    }

    public void setNeedUpdateFriend(boolean needUpdateFriend) {
        this.needUpdateFriend = needUpdateFriend;

    }

    public boolean getInitDataDone() {
        return initDataDone;
    }

    public void setInitDataDone(boolean initDataDone) {
        this.initDataDone = initDataDone;
    }

    public long getFriendCursor() {
        return this.friendCursor;
    }

    public void setFriendCursor(long friendCursor) {
        this.friendCursor = friendCursor;

    }

    public long getFriendPro() {
        return this.friendPro;
    }

    public void setFriendPro(long friendPro) {
        this.friendPro = friendPro;
    }

    public long getFriendCount() {
        return this.friendCount;
    }

    public void setFriendCount(long friendCount) {
        this.friendCount = friendCount;
    }


    public long getReadDialogCursor() {
        return this.readDialogCursor;
    }

    public void setReadDialogCursor(long readDialogCursor) {
        this.readDialogCursor = readDialogCursor;

    }

    public long getLastGroupOrderId() {
        return this.lastGroupOrderId;
    }

    public void setLastGroupOrderId(long lastGroupOrderId) {
        this.lastGroupOrderId = lastGroupOrderId;

    }

    /**
     * Returns the stored string as is, which is null on a no-arg bean until setTeenPwd is called.
     */
    public String getTeenPwd() {
        return this.teenPwd;
    }

    public void setTeenPwd(String teenPwd) {
        this.teenPwd = teenPwd;

    }

    public boolean getIsTeenOpen() {
        return this.isTeenOpen;
    }

    public void setIsTeenOpen(boolean isTeenOpen) {
        this.isTeenOpen = isTeenOpen;

    }


    public boolean getIsFalls() {
        return this.isFalls;
    }

    public void setIsFalls(boolean isFalls) {
        this.isFalls = isFalls;

    }

    public boolean getIsDoubleTab() {
        return this.isDoubleTab;
    }

    public void setIsDoubleTab(boolean isDoubleTab) {
        this.isDoubleTab = isDoubleTab;

    }

    public boolean getIsFirstLogin() {
        return this.isFirstLogin;
    }

    public void setIsFirstLogin(boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;

    }

    public boolean getIsNumberPasswordOpen() {
        return this.isNumberPasswordOpen;
    }

    public void setIsNumberPasswordOpen(boolean isNumberPasswordOpen) {
        this.isNumberPasswordOpen = isNumberPasswordOpen;

    }

    public boolean getIsFingerPasswordOpen() {
        return this.isFingerPasswordOpen;
    }

    public void setIsFingerPasswordOpen(boolean isFingerPasswordOpen) {
        this.isFingerPasswordOpen = isFingerPasswordOpen;

    }

    public String getSafeNumberPassword() {
        return this.safeNumberPassword;
    }

    /**
     * No format or length check is made; whatever string is passed, null or empty included,
     * replaces the previous value.
     */
    public void setSafeNumberPassword(String safeNumberPassword) {
        this.safeNumberPassword = safeNumberPassword;

    }

    /**
     * Kept as a raw string; this bean neither parses nor compares it.
     */
    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public ButtonStyleBean getButtonStyleBean() {
        return buttonStyleBean;
    }

    /**
     * Stores the reference as passed, so later changes to that ButtonStyleBean object are seen
     * through this bean too; it is null on a no-arg bean until set.
     */
    public void setButtonStyleBean(ButtonStyleBean buttonStyleBean) {
        this.buttonStyleBean = buttonStyleBean;
    }

    public boolean getWishReplyOpen() {
        return wishReplyOpen;
    }

    public void setWishReplyOpen(boolean wishReplyOpen) {
        this.wishReplyOpen = wishReplyOpen;
    }

    public boolean getWishCardDetailOpen() {
        return wishCardDetailOpen;
    }

    public void setWishCardDetailOpen(boolean wishCardDetailOpen) {
        this.wishCardDetailOpen = wishCardDetailOpen;
    }

    public boolean getMomentOpen() {
        return momentOpen;
    }

    public void setMomentOpen(boolean momentOpen) {
        this.momentOpen = momentOpen;
    }

    public boolean getSplashOpen() {
        return splashOpen;
    }

    public void setSplashOpen(boolean splashOpen) {
        this.splashOpen = splashOpen;
    }

    public boolean getSeekFriend() {
        return seekFriend;
    }

    public void setSeekFriend(boolean seekFriend) {
        this.seekFriend = seekFriend;
    }

    /**
     * A plain long with no unit or range enforced here; 0 on a no-arg bean.
     */
    public long getWishVipExpireTime() {
        return wishVipExpireTime;
    }

    public void setWishVipExpireTime(long wishVipExpireTime) {
        this.wishVipExpireTime = wishVipExpireTime;
    }

    /**
     * The accessor name mirrors the underscored field name, giving getFavorites_pwd_status.
     */
    public boolean getFavorites_pwd_status() {
        return favorites_pwd_status;
    }

    public void setFavorites_pwd_status(boolean favorites_pwd_status) {
        this.favorites_pwd_status = favorites_pwd_status;
    }

    public boolean getIsOpen() {
        return this.isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;

    }


    /**
     * Like the other cursors, the setter accepts any value, including one lower than the current
     * value, so the cursor can move backwards.
     */
    public long getGroupUserInfoCursor() {
        return groupUserInfoCursor;
    }

    public void setGroupUserInfoCursor(long groupUserInfoCursor) {
        this.groupUserInfoCursor = groupUserInfoCursor;
    }

}
