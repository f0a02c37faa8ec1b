/*
 * Holds phone maker names as string constants.
 */
package com.dalsator.util;

/**
 * The strings keep differing cases, e.g. "samsung" and "vivo" in lower case, "LENOVO" and "OPPO"
 * in upper, so an exact equals comparison only matches text spelled the same way.
 */
public class MobileBrand {
    /**
     * 小米
     */
    public static final String XIAOMI = "Xiaomi";
    /**
     * 华为
     */
    public static final String HUAWEI = "Huawei";
    /**
     * 魅族
     */
    public static final String MEIZU = "Meizu";
    /**
     * 三星
     */
    public static final String SAMSUNG = "samsung";

    /**
     * 乐视
     */
    public static final String LETV = "Letv";
    /**
     * 酷派
     */
    public static final String YULONG = "YuLong";
    /**
     * 中兴
     */
    public static final String ZTE = "ZTE";
    /**
     * 联想
     */
    public static final String LENOVO = "LENOVO";
    /**
     * 索尼
     */
    public static final String SONY = "Sony";
    /**
     * lg
     */
    public static final String LG = "LG";
    /**
     * oppo
     */
    public static final String OPPO = "OPPO";
    /**
     * vivo
     */
    public static final String VIVO = "vivo";
    /**
     * honor
     */
    public static final String HONOR = "HONOR";

}
