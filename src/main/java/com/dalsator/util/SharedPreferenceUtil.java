/*
 * Keeps the app's settings, session data and per-conversation input drafts in Android
 * SharedPreferences through static getters and setters. Each getter reads one key with a fixed
 * default, and each setter writes that key, mostly with a synchronous commit(). Every accessor
 * goes through getSharedPreferences(), which picks one of two preference files from a switch flag
 * kept in the "jspp" file. Flipping that flag with switch_dev changes both the store and, through
 * get_url, the server base address. Some keys are built at run time from a prefix plus an id.
 * Structured values are stored as JSON text through Gson or fastjson, and the token is stored as
 * Base64 text.
 */
package com.dalsator.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.commonlibrary.LogUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.CacheBean;
import com.dalsator.dbbean.CallButtonStyleBean;
import com.dalsator.dbbean.QueryFriend.CircleDraftBean;
import com.dalsator.dbbean.goods.UserDecorationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static and nothing is cached in fields. Every call fetches the preference file
 * again through BaseApplication.getInstance(), so the application instance must exist before any
 * accessor is used.
 */
public class SharedPreferenceUtil {
    /**
     * Key names for the preferences. Some methods use string literals instead of these constants:
     * "userId" in the draft methods equals USER_ID, and "vip_number" equals VIP_NUMBER. Changing a
     * constant's value without the matching literals would split one setting across two keys.
     */
    private static final String USER_ID = "userId";
    private static final String TOKEN = "token";
    private static final String TOKEN_TIME = "token_time";
    private static final String TINKLEBELLS = "tinkle_bells";
    private static final String TODAY_TOTAL_COUNT = "today_total_count";
    private static final String TOTAL_COUNT = "total_count";
    private static final String UUID = "uuid";
    private static final String SET_CHAT_BACKGROUND = "chat_background";
    private static final String SET_CHAT_BACKGROUND_FUZZY = "chat_background_fuzzy";
    private static final String IS_RECEIVE_MODE = "isReceiveMode";
    private static final String IS_CLICK = "isClick";
    private static final String VIP_NUMBER = "vip_number";
    private static final String VIP_sum_NUMBER = "vip_sum_number";

    /**
     * Returns the stored wish sex, or a fixed string default when nothing has been saved yet.
     */
    public static String get_pick_wish_sex() {
        return getSharedPreferences().getString(PICK_WISH_SEX, "女");
    }

    public static void set_pick_wish_sex(String value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(PICK_WISH_SEX, value);
        edit.commit();
    }

    /**
     * Declared below the methods that use it; Java lets a method body refer to a static field
     * declared later in the class.
     */
    private static final String PICK_WISH_SEX = "pick_wish_sex";

    /**
     * Reads the MY_WISH_SEX key ("my_wish_sex") and returns an empty string when it is unset.
     */
    public static String get_my_wish_type() {
        return getSharedPreferences().getString(MY_WISH_SEX, "");
    }

    public static void set_my_wish_type(String value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(MY_WISH_SEX, value);
        edit.commit();
    }

    /**
     * The key is the literal "sb_nyz" with a fixed default; the setter below must keep the same
     * literal so both address one entry.
     */
    public static String get_my_wish_make_type() {
        return getSharedPreferences().getString("sb_nyz", "全部");
    }

    public static void set_my_wish_make_type(String value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString("sb_nyz", value);
        edit.commit();
    }

    private static final String MY_WISH_SEX = "my_wish_sex";
    private static final String CIRCLE_LONG_PROMPT = "long_prompt";
    private static final String DELETE_TIME = "delete_time";
    private static final String UPDATE_PHONE_TIME = "update_phone_time";
    private static final String IS_FIRST_TIME = "isFirstTime";
    /**
     * The FIRST_* and FRIST_* keys back one-shot flags: an absent key reads as true, and the first
     * read writes false.
     */
    private static final String FIRST_VERSION = "first_version";//是不是首次更新
    private static final String FRIST_IMAGE_ED = "first_image_ed";
    private static final String FRIST_ED_acitivy = "first_ed_activity";//进入图片恢复页面ui提示
    private static final String FRIST_BURN_acitivy = "first_burn_activity";//burnedactivityui提示
    private static final String FRIST_BURN = "first_burn";//进入burn选着ui提示
    private static final String FRIST_CommonExpressions = "CommonExpressions";//常用表情ui提示
    private static final String VISIBLE_SELECT_HOME_CENTER = "visible_select_home_center";
    private static final String SIZE_TYPE = "sizeType";
    private static final String SELECT_LANGUAGE = "language";
    private static final String VIP_DATE = "vip_date";
    private static final String ADVERTISE_TIME = "ADVERTISE_TIME";
    private static final String KEYBOARD_HEIGHT = "keyboardHeight";
    private static final String SWITCH_DEV = "SWITCH_DEV";
    /**
     * The names of the two preference files. The SWITCH_DEV flag is always kept in the "jspp"
     * file, so it can be read before the active file is known.
     */
    private static final String JSPP_SHRARED = "jspp";
    private static final String DEV_JSPP_SHRARED = "devjspp";
    private static final String PC_LOGIN_ACK_STATUS = "pcloginack";
    private static final String Privacy_rights = "Privacyrights";
    private static final String LOGIN_SC = "login_sc";
    private static final String WISH_IS_FRIEND = "wish_is_friend";
    private static final String CIRCLE_DRAFT = "circle_draft";
    private static final String CALL_BUTTON_STYLE = "CALL_BUTTON_STYLE";
    private static final String SOCKET_CONNECT_POST_TIME = "SOCKET_CONNECT_POST_TIME";
    private static final String TIME_DIFFER = "TIME_DIFFER";
    /**
     * The SCREEN_* values are key prefixes. The filter accessors near the end append the current
     * user id and a gather number to them.
     */
    private static final String SCREEN_MAX_AGE = "screen_max_age";//筛选最大年龄
    private static final String SCREEN_MIN_AGE = "screen_min_age";//筛选最小年龄
    private static final String SCREEN_GENDER = "screen_gender";//筛选性别
    private static final String SCREEN_REAL_NAME = "screen_real_name";

    /**
     * Looks up the stored style id, 2 when unset, among CallButtonStyleBean.getData() and returns
     * the first bean whose id matches, or null when none matches. The preference is read again on
     * each loop step; SharedPreferences serves reads from memory once the file is loaded.
     */
    public static CallButtonStyleBean getCallButtonStyle() {
        SharedPreferences preferences = getSharedPreferences();
        for (CallButtonStyleBean bean : CallButtonStyleBean.getData()) {
            if (bean.getId() == preferences.getInt(CALL_BUTTON_STYLE, 2))
                return bean;
        }
        return null;
    }

    /**
     * Stores only the numeric id; callers resolve the bean through getCallButtonStyle.
     */
    public static void setCallButtonStyleId(int styleId) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(CALL_BUTTON_STYLE, styleId);
        edit.commit();
    }

    /**
     * A plain long that is 0 until setTimeDiffer has been called.
     */
    public static long getTimeDiffer() {
        return getSharedPreferences().getLong(TIME_DIFFER,0);
    }

    public static void setTimeDiffer(long timeDiffer) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(TIME_DIFFER, timeDiffer);
        edit.commit();
    }

    /**
     * The advertise and socket-connect values are plain longs, 0 when unset; this code does not
     * fix a unit for them.
     */
    public static long getAdvertiseTime() {
        return getSharedPreferences().getLong(ADVERTISE_TIME,0);
    }

    public static void setAdvertiseTime(long timeDiffer) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(ADVERTISE_TIME, timeDiffer);
        edit.commit();
    }

    public static long getSocketConnectPostTime() {
        return getSharedPreferences().getLong(SOCKET_CONNECT_POST_TIME,0);
    }

    public static void setSocketConnectPostTime(long timeDiffer) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(SOCKET_CONNECT_POST_TIME, timeDiffer);
        edit.commit();
    }

    /**
     * Defaults to 1800 when unset, which is the same value the setter substitutes for 0. A caller
     * therefore sees 1800 both before any write and after writing 0.
     */
    public static long getSplashInterval() {
        return getSharedPreferences().getLong("splashIntervalJs",1800);
    }

    public static void setSplashInterval(long value) {
        // Zero is replaced so that 0 is never stored through this setter. For example,
        // setSplashInterval(0) followed by getSplashInterval() returns 1800, while any nonzero
        // value, negative ones included, is stored unchanged.
        if (value == 0) {
            value = 1800;
        }
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong("splashIntervalJs", value);
        edit.commit();
    }

    /**
     * A font scale factor stored as a float, 1 when unset.
     */
    public static float get_font_size() {
        return getSharedPreferences().getFloat(SIZE_TYPE, 1);
    }

    public static void set_font_size(float value) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putFloat(SIZE_TYPE, value);
        edit.commit();
    }

    /**
     * A language code, "zh" when unset.
     */
    public static String get_language() {
        return getSharedPreferences().getString(SELECT_LANGUAGE, "zh");
    }

    public static void set_language(String language) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(SELECT_LANGUAGE, language);
        edit.commit();
    }

    /**
     * Chooses the file again on every call. A flag of true, the default, selects "jspp" and false
     * selects "devjspp", both MODE_PRIVATE. Values written while one file is selected cannot be
     * read while the other one is.
     */
    public static SharedPreferences getSharedPreferences() {
        // get_switch_dev opens the "jspp" file directly instead of going through this method,
        // which avoids endless recursion here.
        if (get_switch_dev()) {
            return BaseApplication.getInstance().getSharedPreferences(JSPP_SHRARED, Context.MODE_PRIVATE);
        } else {
            return BaseApplication.getInstance().getSharedPreferences(DEV_JSPP_SHRARED, Context.MODE_PRIVATE);
        }
    }

    /**
     * 获取键盘高度
     */
    public static int getKeyboardHeight() {
        // 0 means no keyboard height has been recorded yet.
        return getSharedPreferences().getInt(KEYBOARD_HEIGHT, 0);
    }

    /**
     * 设置键盘高度
     */
    public static void setKeyboardHeight(int height) {
        SharedPreferences preferences = getSharedPreferences();
        // commit() writes synchronously and returns a success boolean, which is ignored here.
        preferences.edit().putInt(KEYBOARD_HEIGHT, height).commit();
    }


    /**
     * 是否是接收模式
     */
    public static boolean isReceiveMode() {
        // Defaults to false, which the setter's doc describes as display mode.
        return getSharedPreferences().getBoolean(IS_RECEIVE_MODE, false);
    }

    /**
     * 设置接收模式 true->接收模式 false->显示模式
     */
    public static void setReceiveMode(boolean isReceiveMode) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(IS_RECEIVE_MODE, isReceiveMode);
        edit.commit();
    }


    /**
     * 是不是第一次进入首页的图片恢复 ui
     */
    public static boolean isFirstmessage_ed() {
        // A read-and-clear flag: it returns true on the first call against this store and false on
        // every later call, because a true result immediately writes false. Calling it only to
        // inspect the flag uses up the first-time state.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(FRIST_IMAGE_ED, true);
        if (value) {
            // The write happens only when the value is still true, so later calls read without
            // writing.
            preferences.edit().putBoolean(FRIST_IMAGE_ED, false).commit();
        }
        return value;
    }

    /**
     * 是不是进入.版本后的第一次打开 ui
     */
    public static boolean isFirstCurrentVersion() {
        // The same read-and-clear pattern, using the FIRST_VERSION key.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(FIRST_VERSION, true);
        if (value) {
            preferences.edit().putBoolean(FIRST_VERSION, false).commit();
        }
        return value;
    }

    /**
     * 第一次进入首页的图片恢复页面 ui
     */
    public static boolean isFirsted_image_activity() {
        // Read-and-clear on FRIST_ED_acitivy: true exactly once, then false.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(FRIST_ED_acitivy, true);
        if (value) {
            preferences.edit().putBoolean(FRIST_ED_acitivy, false).commit();
        }
        return value;
    }

    //进入burned第一次
    public static boolean isFirstBurn() {
        // Read-and-clear on FRIST_BURN, independent of the burn activity flag below.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(FRIST_BURN, true);
        if (value) {
            preferences.edit().putBoolean(FRIST_BURN, false).commit();
        }
        return value;
    }

    //burned页面ui提示
    public static boolean isFirstBurn_activity() {
        // Read-and-clear on FRIST_BURN_acitivy.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(FRIST_BURN_acitivy, true);
        if (value) {
            preferences.edit().putBoolean(FRIST_BURN_acitivy, false).commit();
        }
        return value;
    }

    /**
     * Defaults to true. The paired setter can only write false, so once this is turned off these
     * methods cannot turn it back on.
     */
    public static boolean getVisibleHomeCenter() {
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(VISIBLE_SELECT_HOME_CENTER, true);
        return value;
    }

    /**
     * Takes no argument and always writes false.
     */
    public static void setVisibleHomeCenter() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(VISIBLE_SELECT_HOME_CENTER, false);
        edit.commit();
    }

    /**
     * 第一次进入是否同意隐私声明
     */
    public static boolean getPrivacy_rights() {
        // Defaults to false until setPrivacy_rights runs; that setter can only write true.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(Privacy_rights, false);
        return value;
    }

    public static void setPrivacy_rights() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(Privacy_rights, true);
        edit.commit();
    }

    /**
     * Defaults to true when never written. isLogin() does not use this flag; it checks the stored
     * user id and token instead.
     */
    public static boolean isLogin_status() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        boolean login_status = sharedPreferences.getBoolean("login_status", true);
        return login_status;
    }

    /**
     * 是不是第一次进入常用表情的ui提示
     */
    public static boolean isFirstcommon_Expressions() {
        // Read-and-clear on the CommonExpressions key: true on the first call only.
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(FRIST_CommonExpressions, true);
        if (value) {
            preferences.edit().putBoolean(FRIST_CommonExpressions, false).commit();
        }
        return value;
    }

    /**
     * Uses the literal key "login_status", shared with isLogin_status.
     */
    public static void set_Login_status(boolean islogin) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        sharedPreferences.edit().putBoolean("login_status", islogin).commit();
    }

    /**
     * Defaults to true when unset.
     */
    public static boolean getIsClick() {
        SharedPreferences preferences = getSharedPreferences();
        boolean isClick = preferences.getBoolean(IS_CLICK, true);
        return isClick;
    }

    public static void setIsClick(boolean isClick) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(IS_CLICK, isClick);
        edit.commit();
    }

    /**
     * Turns the stored Gson JSON back into a CircleDraftBean, or returns null when the key holds
     * nothing. Malformed JSON makes Gson throw, and nothing here catches that.
     */
    public static CircleDraftBean getCircleDraft() {
        SharedPreferences preferences = getSharedPreferences();
        Gson gson = new Gson();
        String str = preferences.getString(CIRCLE_DRAFT, "");
        if (str != null && str.length() > 0) {
            CircleDraftBean data = gson.fromJson(str, CircleDraftBean.class);
            return data;
        }
        return null;
    }

    /**
     * Serializes the whole bean with Gson and replaces any earlier draft.
     */
    public static void setCircleDraft(CircleDraftBean draftBean) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        Gson gson = new Gson();
        String str = gson.toJson(draftBean);
        edit.putString(CIRCLE_DRAFT, str);
        edit.commit();
    }

    /**
     * The key is SET_CHAT_BACKGROUND with the id appended, so userId 42 reads "chat_background42".
     * Returns "" when no background is stored.
     */
    public static String getChatBg(long userId) {
        SharedPreferences preferences = getSharedPreferences();
        String path = preferences.getString(SET_CHAT_BACKGROUND + userId, "");
        return path;
    }

    public static void setChatBg(long userId, String path) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(SET_CHAT_BACKGROUND + userId, path);
        edit.commit();
    }

    /**
     * Builds its key exactly as getChatBg does, prefix plus id; mucId 7 reads "chat_background7".
     */
    public static String getMucChatBg(long mucId) {
        SharedPreferences preferences = getSharedPreferences();
        String path = preferences.getString(SET_CHAT_BACKGROUND + mucId, "");
        return path;
    }

    public static void setMucChatBg(long mucId, String path) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(SET_CHAT_BACKGROUND + mucId, path);
        edit.commit();
    }

    /**
     * A single global flag, not stored per chat; false when unset.
     */
    public static boolean getFuzzy() {
        SharedPreferences preferences = getSharedPreferences();
        boolean value = preferences.getBoolean(SET_CHAT_BACKGROUND_FUZZY, false);
        return value;
    }

    public static void setFuzzy(boolean fuzzy) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(SET_CHAT_BACKGROUND_FUZZY, fuzzy);
        edit.commit();
    }

    /**
     * Returns null when no UUID has been stored; this method does not generate one.
     */
    public static String getUUID() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        String uuid = sharedPreferences.getString(UUID, null);
        return uuid;
    }

    public static void setUUID(String uuid) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(UUID, uuid);
        edit.commit();
    }

    /**
     * -1 means no user. isLogin and clearLogin rely on this value, and the per-user filter keys
     * below contain "-1" while no one is logged in.
     */
    public static long getUserId() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        long userId = sharedPreferences.getLong(USER_ID, -1);
        return userId;
    }

    public static void setUserId(long userId) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(USER_ID, userId);
        edit.commit();
    }

    /**
     * The key is the prefix with the caller's user string appended; user "42" reads
     * "today_total_count42". Returns 0 when unset.
     */
    public static long getTodayTotalCount(String user) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        long userId = sharedPreferences.getLong(TODAY_TOTAL_COUNT + user, 0);
        return userId;
    }

    public static void setTodayTotalCount(String user, long count) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(TODAY_TOTAL_COUNT + user, count);
        edit.commit();
    }

    /**
     * A single global count, not stored per user; 0 when unset.
     */
    public static long getTotalCount() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        long userId = sharedPreferences.getLong(TOTAL_COUNT, 0);
        return userId;
    }

    public static void setTotalCount(long count) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(TOTAL_COUNT, count);
        edit.commit();
    }

    public static long getvip_number() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // The local variable hides the static constant of the same name. The literal key
        // "vip_number" holds the same text as that constant.
        long VIP_NUMBER = sharedPreferences.getLong("vip_number", 0);
        return VIP_NUMBER;
    }

    public static void setvip_number(long VIP_NUMBER) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong("vip_number", VIP_NUMBER);
        edit.commit();
    }

    public static long getvip_sum_number() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Qualified with the class name because the local variable of the same name hides the
        // constant.
        long VIP_sum_NUMBER = sharedPreferences.getLong(SharedPreferenceUtil.VIP_sum_NUMBER, 0);
        return VIP_sum_NUMBER;
    }

    public static void setvip_sum_number(long VIP_sum) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(VIP_sum_NUMBER, VIP_sum);
        edit.commit();
    }

    public static long getmembercenterTime() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Stored under the literal key "membercenter"; 0 when unset.
        long VIP_sum_NUMBER = sharedPreferences.getLong("membercenter", 0);
        return VIP_sum_NUMBER;
    }

    public static void setmembercenterTime(long membercenterTime) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong("membercenter", membercenterTime);
        edit.commit();
    }

    public static boolean gettinkle_bells() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // The ringtone flag defaults to false.
        boolean tinkle_bells = sharedPreferences.getBoolean(TINKLEBELLS, false);
        return tinkle_bells;
    }

    public static void settinkle_bells(boolean tinkle_bells) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(TINKLEBELLS, tinkle_bells);
        edit.commit();
    }

    public static Uri getUri_tinkle_bells() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        Uri uri = Uri.parse(sharedPreferences.getString("Uri_path", "android.resource://" + BaseApplication.getInstance().getPackageName() + "/raw/" + R.raw.msg_notice));
        return uri;
    }

    public static void setUri_tinkle_bells(String uri) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        // Stored as plain text; the getter parses it with Uri.parse on every read.
        edit.putString("Uri_path", uri);
        edit.commit();
    }

    public static String getvip_date() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Returns null when unset.
        String vip_date = sharedPreferences.getString(VIP_DATE, null);
        return vip_date;
    }

    public static void setvip_date(String vip_date) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString(VIP_DATE, vip_date);
        edit.commit();
    }

    /**
     * Returns null when no token is stored. Otherwise it Base64-decodes the stored text into a
     * ByteString; malformed Base64 makes Base64.decode throw IllegalArgumentException.
     */
    public static ByteString getToken() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // A missing key and an explicit empty string both lead to null. After clearLogin the key
        // is removed, so this branch is taken.
        if (sharedPreferences.getString(TOKEN, "").equals("")) {
            return null;
        }
        ByteString token = ByteString.copyFrom(Base64.decode(sharedPreferences.getString(TOKEN, ""), Base64.DEFAULT));
        return token;
    }

    public static void setToken(ByteString token) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        // Base64.DEFAULT breaks the output into lines and ends it with a newline. Those characters
        // are removed before storing so that the saved token is a single line.
        String base64 = Base64.encodeToString(token.toByteArray(), Base64.DEFAULT);
        edit.putString(TOKEN, base64.replaceAll("\r|\n", ""));
        edit.commit();
    }

    public static String getTokenString() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        String token = sharedPreferences.getString(TOKEN, null);
        // Returns the stored Base64 text itself, or null when it is missing, with any CR or LF
        // characters removed.
        return token == null ? null : token.replaceAll("\r|\n", "");
    }

    public static long getTokenTime() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // 0 when no token time has been stored.
        long tokentime = sharedPreferences.getLong(TOKEN_TIME, 0);
        return tokentime;
    }

    public static void setTokenTime(long time) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(TOKEN_TIME, time);
        edit.commit();
    }

    public static boolean isLogin() {
        // Both conditions must hold: a stored user id other than -1 and a non-empty token string.
        // Right after clearLogin both conditions fail.
        return getUserId() != -1 && !TextUtils.isEmpty(getTokenString());
    }

    /**
     * Clears only the user id and the token. TOKEN_TIME and "login_status" are left as they were.
     */
    public static void clearLogin() {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(USER_ID, -1);
        // In SharedPreferences, putting null for a string key removes that key, so getToken and
        // getTokenString then return null.
        edit.putString(TOKEN, null);
        edit.commit();
    }

    public static boolean gethas_password() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to false when unset.
        boolean has_password = sharedPreferences.getBoolean("has_password", false);
        return has_password;
    }

    public static void sethas_password(boolean has_password) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("has_password", has_password);
        edit.commit();
    }

    public static boolean getpc_lgoin_status() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to false when unset.
        boolean pc_status = sharedPreferences.getBoolean(PC_LOGIN_ACK_STATUS, false);
        return pc_status;
    }

    public static void setpc_login_status(boolean status) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(PC_LOGIN_ACK_STATUS, status);
        edit.commit();
    }

    /**
     * Always reads the "jspp" file directly, because getSharedPreferences calls this method.
     * Defaults to true, which selects "jspp".
     */
    public static boolean get_switch_dev() {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(JSPP_SHRARED, Context.MODE_PRIVATE);
        boolean dev = sharedPreferences.getBoolean(SWITCH_DEV, true);
        return dev;
    }

    /**
     * Writes the flag into the "jspp" file whichever file is currently selected. The next
     * getSharedPreferences call picks up the change; existing values are not copied between the
     * two files.
     */
    public static void switch_dev(boolean dev) {
        SharedPreferences sharedPreferences = BaseApplication.getInstance().getSharedPreferences(JSPP_SHRARED, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putBoolean(SWITCH_DEV, dev);
        edit.commit();
    }

    /**
     * Picks the base address from the same flag, so the API host and the preference file always
     * change together.
     */
    public static String get_url() {
        if (get_switch_dev()) {
            return "https://api.app.example/";
        } else {
            return "https://devapi.app.example/";
        }

    }

    public static boolean getLongPrompt() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to false when unset.
        boolean longPrompt = sharedPreferences.getBoolean(CIRCLE_LONG_PROMPT, false);
        return longPrompt;
    }

    public static void setLongPrompt(boolean longPrompt) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(CIRCLE_LONG_PROMPT, longPrompt);
        edit.commit();
    }

    public static long getDeleteTime() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to -1, not 0, when no delete time is stored.
        long deleteTime = sharedPreferences.getLong(DELETE_TIME, -1);
        return deleteTime;
    }

    public static void setDeleteTime(long time) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(DELETE_TIME, time);
        edit.commit();
    }

    public static long getUpdatePhoneTime() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to 0 when unset.
        long UpdatePhoneTime = sharedPreferences.getLong(UPDATE_PHONE_TIME, 0);
        return UpdatePhoneTime;
    }

    public static void setUpdatePhoneTime(long time) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(UPDATE_PHONE_TIME, time);
        edit.commit();
    }

    public static boolean get_phone_private() {
        // Stored under "IsSearchByMobile" and defaults to true; the setter's parameter name does
        // not change the key.
        boolean is_phone = getSharedPreferences().getBoolean("IsSearchByMobile", true);
        return is_phone;
    }

    public static void set_phone_private(boolean is_clock_in) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("IsSearchByMobile", is_clock_in);
        edit.commit();
    }

    public static boolean get_pp_private() {
        // Defaults to true when unset.
        boolean is_phone = getSharedPreferences().getBoolean("IsSearchByPP", true);
        return is_phone;
    }

    public static void set_pp_private(boolean pp) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("IsSearchByPP", pp);
        edit.commit();
    }

    /**
     * The int read is boxed into an Integer, which is never null because of the default of 0.
     */
    public static Integer getad_initCount() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        int count = sharedPreferences.getInt("ad-count", 0);
        return count;
    }

    public static void setad_initCount(int count) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt("ad-count", count);
        edit.commit();
    }

    public static String getUri_music() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Logs the stored value and then reads it a second time for the return; both reads come
        // from the in-memory copy. Empty when unset.
        LogUtil.e(sharedPreferences.getString("music_path", ""));
        return sharedPreferences.getString("music_path", "");

    }

    public static void setUri_music(String uri) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString("music_path", uri);
        edit.commit();
    }

    public static boolean get_qr_private() {
        // Stored under "IsAddByQrCode" and defaults to true.
        boolean qr_phone = getSharedPreferences().getBoolean("IsAddByQrCode", true);
        return qr_phone;
    }

    public static void set_qr_private(boolean qr_private) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("IsAddByQrCode", qr_private);
        edit.commit();
    }

    public static boolean get_card_private() {
        // Stored under "IsAddByVCard" and defaults to true.
        boolean qr_phone = getSharedPreferences().getBoolean("IsAddByVCard", true);
        return qr_phone;
    }

    public static void set_card_private(boolean Card_private) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("IsAddByVCard", Card_private);
        edit.commit();
    }

    public static void notGuideNew() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("isGuideNew", false).commit();
    }

    public static boolean isGuideNew() {
        return getSharedPreferences().getBoolean("isGuideNew", true);
    }

    public static void notClockGuideNew() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("isClockGuideNew", false).commit();
    }

    /**
     * Defaults to true until notClockGuideNew runs.
     */
    public static boolean isClockGuideNew() {
        return getSharedPreferences().getBoolean("isClockGuideNew", true);
    }

    public static void notSignInNew() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("isSignInNew", false).commit();
    }

    /**
     * Defaults to true until notSignInNew runs.
     */
    public static boolean isSignInNew() {
        return getSharedPreferences().getBoolean("isSignInNew", true);
    }

    public static void notClockInNew() {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("isClockInNew", false).commit();
    }

    /**
     * Defaults to true until notClockInNew runs.
     */
    public static boolean isClockInNew() {
        return getSharedPreferences().getBoolean("isClockInNew", true);
    }

    public static boolean isVisWeekDialog() {
        // Defaults to true; unlike the pairs above, its setter accepts either value.
        return getSharedPreferences().getBoolean("isVisWeekDialog", true);
    }

    public static void setVisWeekDialog(boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();
        editor.putBoolean("isVisWeekDialog", value).commit();
    }

    public static boolean get_allowseephone() {
        // Returns the constant true without reading "allowseephone", so what set_allowseephone
        // writes does not change this result.
        return true;
    }

    public static void set_allowseephone(boolean phone) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("allowseephone", phone);
        edit.commit();
    }

    public static boolean get_allowseecard() {
        // Defaults to true when unset.
        boolean card_phone = getSharedPreferences().getBoolean("allowseecard", true);
        return card_phone;
    }

    public static void set_allowseecard(boolean card) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("allowseecard", card);
        edit.commit();
    }

    public static boolean get_wish_pool() {
        // Defaults to true when unset.
        return getSharedPreferences().getBoolean("wish_pool", true);
    }

    public static void set_wish_pool(boolean auth) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("wish_pool", auth);
        edit.commit();
    }

    public static boolean get_clock_in() {
        // Defaults to true when unset.
        return getSharedPreferences().getBoolean("clock_in", true);
    }

    public static void set_clock_in(boolean is_clock_in) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("clock_in", is_clock_in);
        edit.commit();
    }

    //----------输入法草稿功能开始
    public static Boolean isBorn(long userId) {
        // The draft section keeps one preference entry per logged-in account. That entry is keyed
        // by the account's id as a decimal string, read from "userId" and equal to "-1" when
        // logged out, and it holds a fastjson array of CacheBean items, one per conversation
        // partner. This method returns the partner's flag, or false when the key or the partner's
        // item is missing.
        SharedPreferences preferences = getSharedPreferences();
        // The key comes from the stored account id, not from the parameter; the parameter only
        // selects an item inside the list.
        String born = preferences.getString(preferences.getLong("userId", -1) + "", "");
        if (TextUtils.isEmpty(born)) {
            return false;
        }
        // The anonymous TypeReference subclass keeps the generic type, so fastjson produces
        // CacheBean items instead of generic JSON objects.
        List<CacheBean> beans = JSON.parseObject(born, new TypeReference<List<CacheBean>>() {
        });
        CacheBean cacheBean = null;
        // A linear scan in which the first match wins. The setters reuse an existing item before
        // appending a new one, so they never add a second item for the same id.
        for (CacheBean bean : beans) {
            if (bean.getUserId() == userId) {
                cacheBean = bean;
                break;
            }
        }
        if (cacheBean == null) {
            return false;
        } else {
            return cacheBean.isBorn();
        }
    }

    /**
     * Read-modify-write: parse the account's list or start an empty one, find or append the item
     * for userId, set its flag, and serialize the whole list back under the same key.
     */
    public static void setBorn(long userId, boolean born) {
        SharedPreferences preferences = getSharedPreferences();
        String beanStr = preferences.getString(preferences.getLong("userId", -1) + "", "");
        List<CacheBean> beans;
        if (TextUtils.isEmpty(beanStr)) {
            beans = new ArrayList<>();
        } else {
            beans = JSON.parseObject(beanStr, new TypeReference<List<CacheBean>>() {
            });
        }
        CacheBean cacheBean = null;
        for (CacheBean bean : beans) {
            if (bean.getUserId() == userId) {
                cacheBean = bean;
                break;
            }
        }
        // A new item is created only when no match exists. For example, the first call for partner
        // 42 appends an item with userId 42, and later calls update that same object.
        if (cacheBean == null) {
            cacheBean = new CacheBean();
            cacheBean.setUserId(userId);
            beans.add(cacheBean);
        }
        cacheBean.setBorn(born);
        SharedPreferences.Editor editor = preferences.edit();
        // The key is computed again here; it matches the one read above as long as the stored
        // account id has not changed in between.
        editor.putString(preferences.getLong("userId", -1) + "", JSON.toJSONString(beans));
        editor.commit();
    }

    /**
     * Returns "" when the account has no list or the list has no item for this partner; otherwise
     * returns that item's draft text.
     */
    public static String getDraft(long userId) {
        SharedPreferences preferences = getSharedPreferences();
        String draft = preferences.getString(preferences.getLong("userId", -1) + "", "");
        if (TextUtils.isEmpty(draft)) {
            return "";
        }
        List<CacheBean> beans;
        beans = JSON.parseObject(draft, new TypeReference<List<CacheBean>>() {
        });
        CacheBean cacheBean = null;
        for (CacheBean bean : beans) {
            if (bean.getUserId() == userId) {
                cacheBean = bean;
                break;
            }
        }
        if (cacheBean == null) {
            return "";
        } else {
            return cacheBean.getDraft();
        }
    }

    /**
     * Follows the same read-modify-write steps as setBorn but sets the draft text. Because both
     * methods share one list, a partner's flag and draft live in the same item and each write
     * keeps the other field.
     */
    public static void setDraft(long userId, String str) {
        SharedPreferences preferences = getSharedPreferences();
        String beanStr = preferences.getString(preferences.getLong("userId", -1) + "", "");
        List<CacheBean> beans;
        if (TextUtils.isEmpty(beanStr)) {
            beans = new ArrayList<>();
        } else {
            beans = JSON.parseObject(beanStr, new TypeReference<List<CacheBean>>() {
            });
        }
        CacheBean cacheBean = null;
        for (CacheBean bean : beans) {
            if (bean.getUserId() == userId) {
                cacheBean = bean;
                break;
            }
        }
        if (cacheBean == null) {
            cacheBean = new CacheBean();
            cacheBean.setUserId(userId);
            beans.add(cacheBean);
        }
        cacheBean.setDraft(str);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(preferences.getLong("userId", -1) + "", JSON.toJSONString(beans));
        editor.commit();
    }
    //----------输入法草稿功能结束

    public static boolean isOpenSecretChatVibrate() {
        // Defaults to true when unset.
        return getSharedPreferences().getBoolean("isOpenSecretChatVibrate", true);
    }

    public static void setOpenSecretChatVibrate(boolean isOpen) {
        SharedPreferences.Editor edit = SharedPreferenceUtil.getSharedPreferences().edit();
        edit.putBoolean("isOpenSecretChatVibrate", isOpen);
        edit.commit();
    }


    public static boolean get_call_phone() {

        // Returns the constant false without reading "call_phone", so what set_call_phone writes
        // does not change this result.
        return false;
    }

    public static void set_call_phone(boolean call_phone) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("call_phone", call_phone);
        edit.commit();

    }

    public static long getloginsc() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to 0 when unset.
        long login_sc = sharedPreferences.getLong(LOGIN_SC, 0);
        return login_sc;
    }

    public static void setlogingsc(long login_sc) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong(LOGIN_SC, login_sc);
        edit.commit();
    }


    public static boolean getwish_is_friend() {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Defaults to true when unset.
        boolean isfriend = sharedPreferences.getBoolean(WISH_IS_FRIEND, true);
        return isfriend;
    }

    public static void setwish_is_friend(boolean friend) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean(WISH_IS_FRIEND, friend);
        edit.commit();
    }

    /**
     * Parses the stored text under the caller's key as a Gson JSON array and converts each element
     * to clazz. Returns a new empty list when the key is missing or empty. Stored JSON that is not
     * an array makes getAsJsonArray throw IllegalStateException. For example, putFindList(k, [3,
     * 5]) stores "[3,5]", and getListData(k, Integer.class) returns [3, 5].
     */
    public static <T> List<T> getListData(String tag, Class<T> clazz) {
        List<T> datalist = new ArrayList<T>();
        SharedPreferences sharedPreferences = getSharedPreferences();
        String strJson = sharedPreferences.getString(tag, "");
        if (strJson == null || strJson.length() <= 0) {
            return datalist;
        }
        Gson gson = new Gson();
        JsonArray jsonArray = new JsonParser().parse(strJson).getAsJsonArray();
        for (JsonElement element : jsonArray) {
            datalist.add(gson.fromJson(element, clazz));
        }
        return datalist;
    }

    /**
     * Converts each bean to a JSON tree, collects them in an array and stores the array text. It
     * uses apply() instead of commit(): the in-memory value is visible to getListData at once, and
     * the disk write happens later.
     */
    public static void putTotalBubbleList(String Key, List<UserDecorationBean> mData) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        JsonArray jsonArray = new JsonArray();
        // 转换拿到的数据
        Gson gson = new Gson();
        for (int i = 0; i < mData.size(); i++) {
            JsonElement jsonElement = gson.toJsonTree(mData.get(i));
            jsonArray.add(jsonElement);
        }
        // 存入json串
        edit.putString(Key, jsonArray.toString());
        edit.apply();
    }

    /**
     * Stores Integers as a JSON array under the caller's key, again through apply(). A null list
     * throws on size().
     */
    public static void putFindList(String Key, List<Integer> mData) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        JsonArray jsonArray = new JsonArray();
        // 转换拿到的数据
        for (int i = 0; i < mData.size(); i++) {
            jsonArray.add(mData.get(i));
        }
        // 存入json串
        edit.putString(Key, jsonArray.toString());
        edit.apply();
    }


    public static int getMaxAge(int gather) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // The key is the prefix, the current user id and gather joined with no separator; user 42
        // with gather 1 reads "screen_max_age421". Defaults to 70.
        int maxAge = sharedPreferences.getInt(SCREEN_MAX_AGE+getUserId()+gather, 70);
        return maxAge;
    }

    public static void setMaxAge(int maxAge, int gather) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(SCREEN_MAX_AGE+getUserId()+gather, maxAge);
        edit.commit();
    }

    public static int getMinAge(int gather) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Uses the same key scheme as getMaxAge; defaults to 18.
        int minAge = sharedPreferences.getInt(SCREEN_MIN_AGE+getUserId()+gather, 18);
        return minAge;
    }

    public static void setMinAge(int minAge, int gather) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(SCREEN_MIN_AGE+getUserId()+gather, minAge);
        edit.commit();
    }

    public static int getGender(int gather) {
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Same key scheme; defaults to 0. The local variable name does not affect the key.
        int minAge = sharedPreferences.getInt(SCREEN_GENDER+getUserId()+gather, 0);
        return minAge;
    }

    public static void setGender(int gender, int gather) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(SCREEN_GENDER+getUserId()+gather, gender);
        edit.commit();
    }

    public static int getRealName(int gather){
        SharedPreferences sharedPreferences = getSharedPreferences();
        // Same key scheme; defaults to 0.
        int minAge = sharedPreferences.getInt(SCREEN_REAL_NAME+getUserId()+gather, 0);
        return minAge;
    }

    public static void setRealName(int realName, int gather) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putInt(SCREEN_REAL_NAME+getUserId()+gather, realName);
        edit.commit();
    }

    public static boolean isOpenCallVibrate() {
        // Defaults to true when unset.
        return getSharedPreferences().getBoolean("isOpenCallVibrate", true);
    }

    public static void setOpenCallVibrate(boolean isOpen) {
        SharedPreferences.Editor edit = SharedPreferenceUtil.getSharedPreferences().edit();
        edit.putBoolean("isOpenCallVibrate", isOpen);
        edit.commit();
    }

    public static boolean isOpenVivoNotification() {
        // Defaults to true when unset.
        return getSharedPreferences().getBoolean("isOpenVivoNotification", true);
    }

    public static void setOpenVivoNotification(boolean isOpen) {
        SharedPreferences.Editor edit = SharedPreferenceUtil.getSharedPreferences().edit();
        edit.putBoolean("isOpenVivoNotification", isOpen);
        edit.commit();
    }

    public static boolean isLuckDrawOpenmusic() {
        // Defaults to true when unset.
        return getSharedPreferences().getBoolean("luck_draw_music_open", true);
    }

    public static void setLuckDrawOpenmusic(boolean isOpen) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("luck_draw_music_open", isOpen);
        edit.commit();
    }

    public static boolean isLuckDrawOpenpop() {
        // Defaults to false, unlike the music flag above.
        return getSharedPreferences().getBoolean("luck_draw_pop_open", false);
    }

    public static void setLuckDrawOpenpop(boolean isOpen) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("luck_draw_pop_open", isOpen);
        edit.commit();
    }

    public static String get_luck_draw_qr() {
        // Defaults to "" when unset.
        return getSharedPreferences().getString("luck_draw_qr", "");
    }

    public static void set_luck_draw_qr(String str) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putString("luck_draw_qr", str);
        edit.commit();
    }

    public static Long getLuckDrawbackTime() {
        // The long read is boxed into a Long, which is never null because of the default of 0.
        return getSharedPreferences().getLong("luck_draw_back_time", 0);
    }

    public static void setLuckDrawbackTime(Long backTime) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        // The Long argument is unboxed by putLong, so passing null throws NullPointerException.
        // The same holds for the other Long setters below.
        edit.putLong("luck_draw_back_time", backTime);
        edit.commit();
    }

    public static Long getLuckDrawwithdrawTime() {
        return getSharedPreferences().getLong("luck_draw_withdraw_time", 0);
    }

    public static void setLuckDrawwithdrawTime(Long withdrawTime) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong("luck_draw_withdraw_time", withdrawTime);
        edit.commit();
    }

    public static boolean isOpenLuckUi() {
        // Defaults to false when unset.
        return getSharedPreferences().getBoolean("luck_draw_ui_open", false);
    }

    public static void setOpenLuckUi(boolean isOpen) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putBoolean("luck_draw_ui_open", isOpen);
        edit.commit();
    }

    public static Long getLuckDrawpopTime() {
        // Boxed like the other luck draw times, and 0 when unset.
        return getSharedPreferences().getLong("luck_draw_pop_time", 0);
    }

    public static void setLuckDrawpopTime(Long popTime) {
        SharedPreferences.Editor edit = getSharedPreferences().edit();
        edit.putLong("luck_draw_pop_time",popTime);
        edit.commit();
    }
}
