/*
 * Turns a yyyy-MM-dd birthday into completed years of age, returned as a string.
 */
package com.dalsator.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 由生日算周岁。
 */
public class BirthdayToAgeUtil {

    /**
     * @param birthday "yyyy-MM-dd"
     * @return 周岁（今年还没过生日的减一），生日晚于今天或格式不对时返回 "0"
     */
    public static String BirthdayToAge(String birthday) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthday);
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(date);
        if (birth.after(now)) {
            return "0";
        }
        // Takes the raw year difference, then subtracts one if this year's birthday hasn't come
        // yet. Born 2000-06-15: on 2024-06-14 this gives 24 − 1 = 23, and on 2024-06-15 it gives
        // 24. Calendar months are 0-based, but they are only compared with each other.
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH);
        int birthMonth = birth.get(Calendar.MONTH);
        if (nowMonth < birthMonth || (nowMonth == birthMonth && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return String.valueOf(Math.max(0, age));
    }
}
