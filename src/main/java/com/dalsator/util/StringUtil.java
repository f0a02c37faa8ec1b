/*
 * Holds shared constants and small helpers: server base addresses and upload paths, HTTP request
 * headers, maps from fixed names to emoji image paths, an emoji table, clipboard copy, duration
 * formatting and cents-to-yuan formatting. getHeaderMap reads the app version through
 * PackageManager and the token through SharedPreferenceUtil on every call. The static initializer
 * fills both maps once, when the class is loaded.
 */
package com.dalsator.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalsator.BaseApplication;
import com.dalsator.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class StringUtil {

    public static final String https_str = "https://";
    public static final String wss_str = "wss://";
    /**
     * Both API bases end with a slash, so a relative path such as get_cip is appended without one.
     * The upload paths below begin with a slash instead.
     */
    public static final String server_url = "https://api.sample.example/";
    public static final String server_url_test = "https://devapi.sample.example/";
    public static final String get_cip = "config/getcip";
    /**
     * Production and dev websocket hosts, written without a trailing slash.
     */
    public static final String live_kit_url = "wss://livekit.sample.example";
    public static final String live_kit_url_dev = "wss://devlivekit.sample.example";

    /**
     * Builds a new map on every call. For example, versionName 1.2.0, release 13, model M1 and
     * manufacturer Mk give the User-Agent "JSPP/1.2.0 (Android:13;M1:Mk)".
     */
    public static Map<String, String> getHeaderMap() {
        String userAgent = "JSPP/";
        String versionName = "";
        try {
            PackageInfo info = BaseApplication.getInstance().getPackageManager().getPackageInfo(BaseApplication.getInstance().getPackageName(), 0);
            versionName = info.versionName;
            userAgent += versionName + " (Android:" + Build.VERSION.RELEASE + ";" + Build.MODEL + ":" + Build.MANUFACTURER + ")";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("User-Agent", userAgent);
        String tokenString = SharedPreferenceUtil.getTokenString();
        // Any non-null token is sent, including an empty string.
        if (tokenString != null) {
            headerMap.put("Token", tokenString);
        }
        return headerMap;
    }

    /**
     * Each upload path has a leading and a trailing slash, and the slice and complete paths are
     * separate endpoints from upload_file.
     */
    public static final String upload_sound = "/upload/sound/";
    public static final String upload_video = "/upload/video/";
    public static final String upload_avatar = "/upload/avatar/";
    public static final String upload_file = "/upload/file/";
    public static final String slice_upload_file = "/slice/upload/file/";
    public static final String complete_upload_file = "/complete/upload/file/";
    public static final String upload_image = "/upload/image/";

    /**
     * Keys are display names and values are image paths relative to a server base. The final
     * modifier fixes only the map references, so the entries themselves can still change.
     */
    public static final Map<String, String> moraUrlMap = new HashMap<>();
    public static final Map<String, String> diceUrlMap = new HashMap<>();

    static {

        moraUrlMap.put("石头", "/emoji/custom/stone.png");
        moraUrlMap.put("剪刀", "/emoji/custom/scissor.png");
        moraUrlMap.put("布", "/emoji/custom/cloth.png");

        // Six keys sharing a prefix and ending in a digit from 1 to 6, each mapped to the image
        // with the same digit.
        diceUrlMap.put("骰子1", "/emoji/custom/1.png");
        diceUrlMap.put("骰子2", "/emoji/custom/2.png");
        diceUrlMap.put("骰子3", "/emoji/custom/3.png");
        diceUrlMap.put("骰子4", "/emoji/custom/4.png");
        diceUrlMap.put("骰子5", "/emoji/custom/5.png");
        diceUrlMap.put("骰子6", "/emoji/custom/6.png");
    }

    /**
     * Entries are written as UTF-16 escapes and vary in char length, so String.length() differs
     * from one entry to the next.
     */
    public static final String[] emoji_strings = {
            "\uD83D\uDE03", "\uD83D\uDE00", "\uD83D\uDE0A", "\u263A", "\uD83D\uDE09", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE1A",
            "\uD83D\uDE1C", "\uD83D\uDE1D", "\uD83D\uDE33", "\uD83D\uDE01", "\uD83D\uDE14", "\uD83D\uDE0C", "\uD83D\uDE12", "\uD83D\uDE1F",
            "\uD83D\uDE1E", "\uD83D\uDE23", "\uD83D\uDE22", "\uD83D\uDE02", "\uD83D\uDE2D", "\uD83D\uDE2A", "\uD83D\uDE30", "\uD83D\uDE05",
            "\uD83D\uDE13", "\uD83D\uDE2B", "\uD83D\uDE29", "\uD83D\uDE28", "\uD83D\uDE31", "\uD83D\uDE21", "\uD83D\uDE24", "\uD83D\uDE16",
            "\uD83D\uDE06", "\uD83D\uDE0B", "\uD83D\uDE37", "\uD83D\uDE0E", "\uD83D\uDE34", "\uD83D\uDE32", "\uD83D\uDE35", "\uD83D\uDE08",
            "\uD83D\uDC7F", "\uD83D\uDE2F", "\uD83D\uDE2C", "\uD83D\uDE15", "\uD83D\uDE36", "\uD83D\uDE07", "\uD83D\uDE0F", "\uD83D\uDE11",
            "\uD83D\uDE48", "\uD83D\uDE49", "\uD83D\uDE4A", "\uD83D\uDC7D", "\uD83D\uDCA9", "\u2764\uFE0F", "\uD83D\uDC94", "\uD83D\uDD25",
            "\uD83D\uDCA2", "\uD83D\uDCA4", "\uD83D\uDEAB", "\u2B50", "\u26A1", "\uD83C\uDF19", "\u2600", "\u26C5", "\u2601", "\u2744",
            "\u2614", "\u26C4", "\uD83D\uDC4D", "\uD83D\uDC4E", "\uD83E\uDD1D", "\uD83D\uDC4C", "\uD83D\uDC4A", "\u270A", "\u270C", "\u270B",
            "\uD83D\uDE4F", "\u261D", "\uD83D\uDC4F", "\uD83D\uDCAA", "\uD83D\uDC6A", "\uD83D\uDC6B", "\uD83D\uDC7C", "\uD83D\uDC34",
            "\uD83D\uDC36", "\uD83D\uDC37", "\uD83D\uDC7B", "\uD83C\uDF39", "\uD83C\uDF3B", "\uD83C\uDF32", "\uD83C\uDF84", "\uD83C\uDF81",
            "\uD83C\uDF89", "\uD83D\uDCB0", "\uD83C\uDF82", "\uD83C\uDF56", "\uD83C\uDF5A", "\uD83C\uDF66", "\uD83C\uDF6B", "\uD83C\uDF49",
            "\uD83C\uDF77", "\uD83C\uDF7B", "\u2615", "\uD83C\uDFC0", "\u26BD", "\uD83C\uDFC2", "\uD83C\uDFA4", "\uD83C\uDFB5", "\uD83C\uDFB2",
            "\uD83C\uDC04", "\uD83D\uDC51", "\uD83D\uDC84", "\uD83D\uDC8B", "\uD83D\uDC8D", "\uD83D\uDCDA", "\uD83C\uDF93", "\u270F", "\uD83C\uDFE1",
            "\uD83D\uDEBF", "\uD83D\uDCA1", "\uD83D\uDCDE", "\uD83D\uDCE2", "\uD83D\uDD56", "\u23F0", "\u23F3", "\uD83D\uDCA3", "\uD83D\uDD2B",
            "\uD83D\uDC8A", "\uD83D\uDE80", "\uD83C\uDF0F"
    };

    /**
     * Replaces the current primary clip with a plain-text clip labelled "label", then shows a
     * short toast built from a string resource.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", text);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showToastShort(context.getString(R.string.public_coply_suc));
    }

    /**
     * Formats a duration in seconds as MM:SS with zero padding, and never wraps minutes into
     * hours. For example, 3725 gives "62:05", 45 gives "00:45", 7 gives "00:07" and 6000 gives
     * "100:00".
     */
    public static String getVideoDuration(long videoDuration) {
        StringBuffer strBuffer = new StringBuffer();
        if (videoDuration >= 60) {
            long videoMin = videoDuration / 60;
            // Equal to videoDuration % 60, so it is always between 0 and 59.
            long videoSecond = videoDuration - videoMin * 60;
            if (videoMin >= 10) {
                strBuffer.append(videoMin);
            } else {
                strBuffer.append("0" + videoMin);
            }
            strBuffer.append(":");
            if (videoSecond >= 10) {
                strBuffer.append(videoSecond);
            } else {
                strBuffer.append("0" + videoSecond);
            }
        } else {
            strBuffer.append("00:");
            if (videoDuration >= 10) {
                strBuffer.append(videoDuration);
            } else {
                strBuffer.append("0" + videoDuration);
            }
        }
        return strBuffer.toString();
    }

    /**
     * Formats an amount held in cents as yuan with no trailing zeros. Examples: 1999 gives "19.99",
     * 1990 gives "19.9" and 1800 gives "18".
     */
    public static String formatYuan(long cents) {
        // valueOf(cents, 2) scales exactly by 10^-2, with no floating-point rounding. After
        // stripping, 1000 cents becomes 1E+1, which toString would print in exponent form but
        // toPlainString prints as "10"; -150 gives "-1.5".
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }
}
