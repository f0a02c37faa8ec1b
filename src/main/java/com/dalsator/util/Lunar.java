/*
 * Converts a Gregorian yyyy-MM-dd date into a Chinese lunar year, month and day by counting days
 * from the lunar new year of 1900. The constructor parses in UTC and hands the date to convert().
 * convert() walks whole lunar years and then months, reading month lengths and leap-month data
 * from LUNAR_INFO through leapMonth, leapDays, monthDays and yearDays. toString turns the result
 * into a sexagenary year name plus month and day names, or returns an empty string when parsing or
 * conversion failed.
 */
package com.dalsator.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 公历转农历（1900-2049）。new Lunar("yyyy-MM-dd").toString() 得到如 "甲辰年正月初一"、"癸卯年闰二月十五"。
 * 日期无法解析或超出范围时 toString 返回 ""。
 */
public class Lunar {
    /**
     * 每年一项：低 4 位为闰月月份（0 无闰月）；第 16 位为闰月大小（1 为 30 天）；
     * 第 15 位到第 4 位依次为 1-12 月大小（1 为 30 天，0 为 29 天）。
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5d0, 0x14573, 0x052d0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b5a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04bd7, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0};
    private static final String[] GAN = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] ZHI = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] MONTH = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TEN = {"初", "十", "廿", "三"};
    private static final String[] DAY_ONE = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int year;
    private int month;
    private int day;
    private boolean leap;
    private boolean valid;

    /** @param date 公历日期 "yyyy-MM-dd" */
    public Lunar(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Parsing and the base date both use UTC, so the millisecond difference is a whole number
        // of days with no time-zone or DST shift.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            convert(sdf.parse(date));
        } catch (ParseException | NullPointerException e) {
            valid = false;
        }
    }

    private static int leapMonth(int y) {
        // The index y − 1900 covers 150 entries, so y must lie in 1900–2049; convert keeps it in
        // that range.
        return LUNAR_INFO[y - 1900] & 0xf;
    }

    private static int leapDays(int y) {
        if (leapMonth(y) == 0) return 0;
        return (LUNAR_INFO[y - 1900] & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int y, int m) {
        // Month 1 tests 0x8000 and month 12 tests 0x10, one bit lower for each month.
        return (LUNAR_INFO[y - 1900] & (0x10000 >> m)) != 0 ? 30 : 29;
    }

    private static int yearDays(int y) {
        // Starts from 12 × 29 days and adds one for each 30-day month; the loop visits the twelve
        // bits from 0x8000 down to 0x10.
        int sum = 348;
        for (int i = 0x8000; i > 0x8; i >>= 1) {
            if ((LUNAR_INFO[y - 1900] & i) != 0) sum++;
        }
        return sum + leapDays(y);
    }

    private void convert(Date date) {
        Calendar base = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        base.clear();
        base.set(1900, Calendar.JANUARY, 31); // 农历 1900 年正月初一
        // Dates before 1900-01-31 give a negative offset and are rejected.
        long offset = (date.getTime() - base.getTimeInMillis()) / 86400000L;
        if (offset < 0) {
            valid = false;
            return;
        }
        int y = 1900;
        // After this loop, offset is the day index within lunar year y. Reaching 2050 means the
        // date lies past the table.
        while (y < 2050 && offset >= yearDays(y)) {
            offset -= yearDays(y);
            y++;
        }
        if (y >= 2050) {
            valid = false;
            return;
        }
        int leapM = leapMonth(y);
        int m = 1;
        boolean isLeap = false;
        // The loop ends within the year, because offset is below yearDays(y), which is exactly the
        // sum of the months walked here.
        while (true) {
            int days = isLeap ? leapDays(y) : monthDays(y, m);
            if (offset < days) break;
            offset -= days;
            // With leapM equal to 2 the order is 1, 2, leap 2, 3 and so on; after the leap month,
            // m moves on.
            if (!isLeap && m == leapM) {
                isLeap = true; // 闰月紧跟在同名月之后
            } else {
                isLeap = false;
                m++;
            }
        }
        year = y;
        month = m;
        leap = isLeap;
        // Offset 0 is the first day of the month, so day runs from 1 to 30.
        day = (int) offset + 1;
        valid = true;
    }

    private static String dayName(int d) {
        // These are special cases because the formula would give 十十 for 10 and 廿十 for 20. Other
        // days follow the formula: 21 → DAY_TEN[2] + DAY_ONE[0] = 廿一, and 5 → 初五.
        if (d == 10) return "初十";
        if (d == 20) return "二十";
        if (d == 30) return "三十";
        return DAY_TEN[d / 10] + DAY_ONE[(d - 1) % 10];
    }

    @Override
    public String toString() {
        if (!valid) {
            return "";
        }
        // Example: 2024 gives 160; 160 % 10 = 0 picks 甲 and 160 % 12 = 4 picks 辰, so the result is
        // 甲辰年.
        int cycle = year - 1864; // 1864 为甲子年
        return GAN[cycle % 10] + ZHI[cycle % 12] + "年" + (leap ? "闰" : "") + MONTH[month - 1] + "月" + dayName(day);
    }
}
