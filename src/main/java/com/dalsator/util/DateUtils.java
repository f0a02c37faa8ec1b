/*
 * Static helpers that turn epoch timestamps into display strings or calendar fields, plus one
 * method that rewires links in a TextView. Most methods treat their argument as epoch seconds and
 * multiply it by 1000 before building a Date. timeToDateMm, get_hour, timeToDateAll,
 * specifiedTime, getYearAndMm and getYearMmDd take milliseconds instead. Each formatter is built
 * per call with the default locale and time zone, except the two shared static formats that
 * getFriendlyTimeDesc uses. SetLinkClickIntercept swaps web-link spans for CustomUrlSpan so that
 * clicks go through that class.
 */
package com.dalsator.util;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.dalsator.dbbean.MessageBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {


    /**
     * Shared formats used by getFriendlyTimeDesc: month-day for ages under 360 days, and the full
     * date beyond that.
     */
    public static final SimpleDateFormat sdfNearby = new SimpleDateFormat("MM-dd");

    public static final SimpleDateFormat sk_format_1 = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Parses the string as epoch seconds; non-numeric or null text makes Long.valueOf throw
     * NumberFormatException.
     */
    public static String timet(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        long lcc = Long.valueOf(time);

        return sdf.format(new Date(lcc * 1000L));
    }


    public static String timeToDateMm(long timeMillis) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");

        return sdf.format(new Date(timeMillis));
    }


    /**
     * Formats the millisecond time as a two-digit 24-hour value and parses it back, giving 0 to 23
     * in the default time zone.
     */
    public static int get_hour(long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH");

        Date d = new Date(timestamp);

        return Integer.valueOf(sdf.format(d));
    }


    public static String get_time(long timets) {

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");

        return sdf.format(new Date(timets * 1000L));
    }


    public static String getStartOrEndTime(long timets) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");

        return sdf.format(new Date(timets * 1000L));
    }


    public static String get_month_day(long timets) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd");

        return sdf.format(new Date(timets * 1000L));
    }


    /**
     * Both ends are epoch seconds; each is formatted as MM.dd and the two are joined with a
     * hyphen.
     */
    public static String get_month_day(long start, long end) {

        SimpleDateFormat startSimpleDateFormat = new SimpleDateFormat("MM.dd");

        SimpleDateFormat endSimpleDateFormat = new SimpleDateFormat("MM.dd");

        return startSimpleDateFormat.format(new Date(start * 1000L)) + "-" + endSimpleDateFormat.format(new Date(end * 1000L));
    }


    /**
     * The trailing 期 is not a pattern letter, so SimpleDateFormat copies it verbatim after the
     * eight digits.
     */
    public static String getClockPeriod(long timets) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd期");


        return sdf.format(new Date(timets * 1000L));
    }


    /**
     * Duration formatter for a length in milliseconds. 3,725,000 ms gives 3725 s, which is 1 h 2
     * min 5 s and prints as "01:02:05". 65,000 ms has no hours and prints as "01:05". Hours are
     * not wrapped at 24, and the seconds are narrowed to int after the division.
     */
    public static String generateTime(long time) {

        int totalSeconds = (int) (time / 1000);

        int seconds = totalSeconds % 60;

        int minutes = (totalSeconds / 60) % 60;

        int hours = totalSeconds / 3600;

        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }


    public static String timeToDateAll(long time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(new Date(time));
    }


    /**
     * The argument is multiplied by 1000, so it is read as epoch seconds.
     */
    public static String timeToDateAllStr(long timeMillis) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日HH:mm");

        return sdf.format(new Date(timeMillis * 1000L));
    }


    /**
     * Uses "yyyy/MM/dd HH:mm:ss" when format is null or empty; time is a string of epoch seconds.
     */
    public static String timeToDate(String time, String format) {

        String form = "yyyy/MM/dd HH:mm:ss";

        if (!TextUtils.isEmpty(format)) {

            form = format;
        }

        SimpleDateFormat sdf = new SimpleDateFormat(form);

        long lcc = Long.valueOf(time);

        return sdf.format(new Date(lcc * 1000L));
    }


    public static String sys_data() {

        long time = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        return sdf.format(new Date(time));
    }


    /**
     * Epoch-seconds string in; only month and day come out, and the year is dropped.
     */
    public static String user_brithday_time(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        long lcc = Long.valueOf(time);

        return sdf.format(new Date(lcc * 1000L));
    }


    /**
     * Inverse of the seconds-based formatters: integer division drops the milliseconds, so 1,500
     * ms becomes 1.
     */
    public static long date_long(java.util.Date date) {

        return date.getTime() / 1000L;
    }


    public static int get_year(long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        return Integer.valueOf(sdf.format(new Date(timestamp * 1000L)));
    }


    /**
     * The pattern comes from the caller; an invalid one makes the SimpleDateFormat constructor
     * throw IllegalArgumentException.
     */
    public static String getCurrentDate(String format) {

        long time = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(format);

        return sdf.format(new Date(time));
    }


    public static String specifiedTime(long milliSecond) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        return sdf.format(new Date(milliSecond));
    }


    /**
     * Inverse of specifiedTime, returning milliseconds. Because date starts as new Date(), text
     * that fails to parse yields the current time, with the stack trace printed instead of an
     * error.
     */
    public static long getStringToDate(String time) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        java.util.Date date = new Date();

        try {

            date = sdf.parse(time);

        } catch (ParseException e) {

            e.printStackTrace();
        }

        return date.getTime();
    }


    /**
     * Epoch seconds in; month 1 to 12 out.
     */
    public static int get_month(long timet) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM");

        long t = timet * 1000;

        Date d = new Date(t);

        return Integer.valueOf(sdf.format(d));
    }


    /**
     * Epoch seconds in; day of month 1 to 31 out.
     */
    public static int get_day(long timet) {

        SimpleDateFormat sdf = new SimpleDateFormat("dd");

        long t = timet * 1000;

        Date d = new Date(t);

        return Integer.valueOf(sdf.format(d));
    }


    /**
     * Builds a relative-age label. timestamp / toDateDivisor must give milliseconds for the Date,
     * and that value / toSecondsDivisor must give seconds; for a millisecond timestamp, pass 1 and
     * 1000. A zero timestamp gives an empty string.
     */
    public static String getFriendlyTimeDesc(long timestamp, long toDateDivisor, long toSecondsDivisor) {

        if (timestamp == 0)

            return "";

        long dateMillis = timestamp / toDateDivisor;

        Date timestampDate = new Date(dateMillis);

        Date nowDate = new Date();

        long nowSeconds = nowDate.getTime() / 1000;

        // Age in seconds. A future timestamp gives a negative age and lands in the first branch.
        long ageSeconds = nowSeconds - dateMillis / toSecondsDivisor;

        // Anything under two minutes reads as one minute. Up to an hour, 3000 s gives "50分钟前";
        // under a day, 5400 s is 90 minutes and truncates to "1小时前".
        if (ageSeconds < 2 * 60) {

            return "1分钟前";

        } else if (ageSeconds <= 60 * 60) {

            return ageSeconds / 60 + "分钟前";

        } else if (ageSeconds < 24 * 60 * 60) {

            return ageSeconds / 60 / 60 + "小时前";

        } else if (ageSeconds < 24 * 60 * 60 * 2) {

            // Between one and two days old, the getDay() weekday numbers (0 Sunday to 6 Saturday)
            // decide the label. A difference of 1, or -6 across the Sunday-Saturday wrap, means
            // the previous calendar day.
            if ((nowDate.getDay() - timestampDate.getDay()) == 1 || (nowDate.getDay() - timestampDate.getDay()) == -6) {

                return "昨天";
            }

            return "2天前";

        } else if (ageSeconds < 24 * 60 * 60 * 3) {

            // The same weekday test two days back: a difference of 2, or -5 when the week wrapped.
            if ((nowDate.getDay() - timestampDate.getDay()) == 2 || (nowDate.getDay() - timestampDate.getDay()) == -5) {

                return "2天前";
            }

            return "3天前";

        } else if (ageSeconds < (24 * 60 * 60 * 30)) {

            // Whole days by integer division, e.g. ten days' worth of seconds gives "10天前".
            return ageSeconds / 60 / 60 / 24 + "天前";

        } else if (ageSeconds < (24 * 60 * 60 * 360)) {

            return sdfNearby.format(timestampDate);

        } else {

            return sk_format_1.format(timestampDate);
        }
    }


    public static int getYear(long milliSecond) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");

        long seconds = milliSecond / 1000000L;

        return Integer.valueOf(sdf.format(new Date(seconds)));
    }


    /**
     * The output ends in a hyphen after the month, with no day.
     */
    public static String getYearAndMm(long milliSecond) {

        return new SimpleDateFormat("yyyy-MM-").format(new Date(milliSecond));
    }


    public static String getYearMmDd(long milliSecond) {

        return new SimpleDateFormat("yyyyMMdd").format(new Date(milliSecond));
    }


    public static String getDay(long milliSecond) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");

        long seconds = milliSecond / 1000000L;

        return sdf.format(new Date(seconds));
    }


    /**
     * A true closeSpan leaves the view untouched and does not even set the movement method.
     */
    public static void SetLinkClickIntercept(TextView tv, Activity context, MessageBean messageItemBean, boolean closeSpan) {

        if (closeSpan) {

            return;
        }

        // LinkMovementMethod routes touches to ClickableSpan.onClick. It is set even when no links
        // are found below.
        tv.setMovementMethod(LinkMovementMethod.getInstance());

        CharSequence tx = tv.getText();

        // Text that is not Spannable is left as is.
        if (tx instanceof Spannable) {

            int end = tx.length();

            Spannable sp = (Spannable) tv.getText();

            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);

            if (urlSpans.length == 0) {

                return;
            }

            // Edits go to a copy. Span start and end are read from the original, which has the
            // same offsets, and the copy replaces the text once at the end.
            SpannableStringBuilder ssb = new SpannableStringBuilder(tx);

            for (URLSpan urlSpan : urlSpans) {

                String url = urlSpan.getURL();

                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {

                    try {

                        CustomUrlSpan customUrlSpan = new CustomUrlSpan(context, url, messageItemBean);

                        // The custom span is added over the same range before the URLSpan is
                        // removed. A failure on one link is printed, and the loop moves on to the
                        // next.
                        ssb.setSpan(customUrlSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        ssb.removeSpan(urlSpan);

                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }

            tv.setText(ssb);
        }
    }

}
