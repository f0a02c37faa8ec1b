/*
 * Wraps one app-private SharedPreferences file named "config" in static typed getters and setters
 * for boolean, String, int and long values. Each call goes through getPreferences, which opens the
 * file on first use and caches it in a static field shared by all callers. Each writer opens an
 * editor, stores one key and saves it. Most writers save synchronously with commit, while
 * putApplyInt uses apply.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils {

    /**
     * Cached after the first call, so the context passed on later calls is not used to reopen the
     * file.
     */
    private static SharedPreferences sp;

    private static SharedPreferences getPreferences(Context context) {
        if (sp == null) {
            // MODE_PRIVATE limits the file to this app.
            sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences pre = getPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putBoolean(key, value);
        // commit saves synchronously on the calling thread, and its boolean result is ignored
        // here.
        editor.commit();
    }

    @SuppressWarnings("static-access")
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        SharedPreferences pre = getPreferences(context);
        return pre.getBoolean(key, defValue);
    }

    @SuppressWarnings("static-access")
    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences pre = getPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putString(key, value);
        editor.commit();
    }
    @SuppressWarnings("static-access")
    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pre = getPreferences(context);
        return pre.getString(key, defValue);
    }
    @SuppressWarnings("static-access")
    public static String getString(Context context, String key) {
        SharedPreferences pre = getPreferences(context);
        return getString(context, key, null);
    }
    public static void putInt(Context context, String key, int value) {
        SharedPreferences pre = getPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putApplyInt(Context context, String key, int value) {
        SharedPreferences pre = getPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putInt(key, value);
        // apply updates memory at once and writes to disk in the background, so the caller does
        // not wait.
        editor.apply();
    }

    @SuppressWarnings("static-access")
    public static int getInt(Context context, String key, int defValue) {
        SharedPreferences pre = getPreferences(context);
        return pre.getInt(key, defValue);
    }

    @SuppressWarnings("static-access")
    public static int getInt(Context context, String key) {
        SharedPreferences pre = getPreferences(context);
        // An absent key reads as -1.
        return getInt(context, key, -1);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences pre = getPreferences(context);
        SharedPreferences.Editor editor = pre.edit();
        editor.putLong(key, value);
        editor.commit();
    }
    @SuppressWarnings("static-access")
    public static Long getLong(Context context, String key, long defValue) {
        SharedPreferences pre = getPreferences(context);
        return pre.getLong(key, defValue);
    }
    @SuppressWarnings("static-access")
    public static Long getLong(Context context, String key) {
        SharedPreferences pre = getPreferences(context);
        // An absent key reads as 1 here, unlike the int default of -1, and the primitive long is
        // boxed into the Long return type.
        return getLong(context, key, 1);
    }
}
