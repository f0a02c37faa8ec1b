/*
 * Writes daily or one-off events with an alert reminder into the system calendar through the
 * calendar content provider, and builds the millisecond timestamps and exclusion-date strings used
 * with them. Both insert paths follow the same order. They build the start and end times, look for
 * an event with the same title, start and end via checkEventExists, take a calendar row from
 * getCalendarId, insert the event, then insert a Reminders row that points at the new event's id.
 * All provider access goes through the application's ContentResolver, while the passed Activity is
 * used only for toasts and string lookup. Callers are expected to already hold calendar read and
 * write permission, which checkAndRequestCalendarPermissions reports on.
 */
package com.dalsator.kotlin.utils

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import com.commonlibrary.LogUtil
import com.dalsator.BaseApplication
import com.dalsator.util.ToastUtils
import java.util.Calendar
import java.util.TimeZone

object AddCalendarUtils {

    /**
     * 获取当天某个时间的时间戳
     */
    fun getTimeInMillis(hour: Int, minute: Int): Long {
        // Calendar.getInstance() starts from the current instant in the default time zone, so the
        // result keeps today's date and replaces only the time of day; the lenient calendar rolls
        // out-of-range values over, e.g. hour 25 becomes 01:00 on the next day.
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        // Seconds and milliseconds are zeroed so two calls with the same hour and minute on the
        // same day give identical values, which the exact DTSTART/DTEND match in checkEventExists
        // depends on.
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * 获取明天某个时间的时间戳
     */
    fun getTimeInMillis_to(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        // 24 * 60 * 60 * 1000 = 86,400,000 is computed as an Int, which fits, before being added
        // to the Long; e.g. today at 09:30 plus 86,400,000 ms.
        return calendar.timeInMillis + 24 * 60 * 60 * 1000
    }

    /**
     * 检查日历事件是否已经存在。
     */
    fun checkEventExists(resolver: ContentResolver, title: String, startMillis: Long, endMillis: Long): Long {
        val projection = arrayOf(CalendarContract.Events._ID)
        // All three columns must match at once, with the numbers passed as decimal strings, so an
        // event counts as existing only when title, start and end are all equal to the
        // millisecond.
        val selection =
            CalendarContract.Events.TITLE + " =? AND " + CalendarContract.Events.DTSTART + " =? AND " + CalendarContract.Events.DTEND + " =?"
        val selectionArgs = arrayOf<String>(title, startMillis.toString(), endMillis.toString())
        val cursor = resolver.query(
            CalendarContract.Events.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )
        var eventId: Long = -1
        // Only the first matching row is read, so with duplicates its _ID is returned; with no
        // match or a null cursor the -1 sentinel stays, and both add methods compare against it.
        if (cursor != null && cursor.moveToFirst()) {
            eventId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID))
            cursor.close()
        }
        LogUtil.e("eventId$eventId")
        return eventId
    }

    /**
     * 添加或更新日历事件
     *
     * @param activity    上下文
     * @param startMillis 开始时间（时间戳）
     * @param endMillis   结束时间（时间戳）
     * @param title       事件标题
     * @param description 事件描述
     * @param rrule       是否设置为每天重复
     */
    fun addOrUpdateCalendarEvent(
        activity: Activity,
        startMillis: Long,
        endMillis: Long,
        title: String,
        description: String,
        rrule: Boolean
    ) {
        val resolver = BaseApplication.getInstance().contentResolver
        val eventId = checkEventExists(resolver, title, startMillis, endMillis)
        // A -1 result means no matching event, so a new one is inserted; any other id takes the
        // update branch.
        if (eventId == -1L) {
            // 添加新的日历事件；没有日历账户时不插入
            val calendarId = getCalendarId(resolver)
            if (calendarId == -1) {
                ToastUtils.center_toast(activity, "添加日历事件失败")
                return
            }
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, startMillis)
                put(CalendarContract.Events.DTEND, endMillis)
                if (rrule) {
                    // RRULE is written only when rrule is true; without it the event occurs once
                    // between startMillis and endMillis.
                    put(CalendarContract.Events.RRULE, "FREQ=DAILY")
                }
                // The device's current zone id is stored as the event's zone, a column the
                // calendar provider requires on insert.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                // HAS_ALARM 1 marks the event as carrying reminders, matching the Reminders row
                // inserted right after it.
                put(CalendarContract.Events.HAS_ALARM, 1)
            }
            val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values)
            if (uri != null) {
                // The insert URI ends with the new row id, e.g. a URI ending in /events/42 gives
                // 42, which links the reminder to this event.
                val addedEventId = uri.lastPathSegment!!.toLong()
                val reminderValues = ContentValues().apply {
                    put(CalendarContract.Reminders.EVENT_ID, addedEventId)
                    put(
                        CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.METHOD_ALERT
                    )
                    // MINUTES 0 fires the alert at the event start itself, unlike
                    // addCalendarEvent, which uses the enum's lead time.
                    put(CalendarContract.Reminders.MINUTES, 0)
                }
                // The success toast follows whatever this second insert returns.
                resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
                ToastUtils.center_toast(activity, "已为你开启日历提醒")
            } else {
                ToastUtils.center_toast(activity, "添加日历事件失败")
            }
        } else {
            // 更新已存在的日历事件
            val values = ContentValues().apply {
                // Only TITLE is written, and it equals the title the row was matched by, so the
                // existing event's description, times, recurrence and reminders stay as stored;
                // the toast depends only on whether at least one row was affected.
                put(CalendarContract.Events.TITLE, title)
            }
            val rowsUpdated = resolver.update(
                CalendarContract.Events.CONTENT_URI,
                values,
                CalendarContract.Events._ID + " =?",
                arrayOf(eventId.toString())
            )
            if (rowsUpdated > 0) {
                ToastUtils.center_toast(activity, "更新了你的日历提醒")
            } else {
                ToastUtils.center_toast(activity, "更新日历事件失败")
            }
        }
    }

    /**
     * 获取日历id
     */
    fun getCalendarId(resolver: ContentResolver): Int {
        val projection = arrayOf(CalendarContract.Calendars._ID)
        // No selection or sort order is given, so the id of whichever calendar row the provider
        // lists first is used, whatever its account or visibility; -1 means no row or a null
        // cursor.
        val cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, projection, null, null, null)
        var calendarId = -1
        if (cursor != null && cursor.moveToFirst()) {
            calendarId = cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID))
            cursor.close()
        }
        return calendarId
    }

    /**
     * 构造EXDATE排除规则字符串。
     * @param startRangeMillis 起始日期的毫秒数。
     * @param endRangeMillis 结束日期的毫秒数。
     * @return EXDATE字符串，表示重复事件中的排除日期。
     */
    fun calculateExDateRule(startRangeMillis: Long, endRangeMillis: Long): String? {
        val exDate = StringBuilder()
        val startDate =
            Calendar.getInstance()
        startDate.timeInMillis = startRangeMillis
        while (startDate.timeInMillis < startRangeMillis) {
            exDate.append(startDate.timeInMillis).append(",")
            startDate.add(Calendar.DAY_OF_YEAR, 1)
        }
        // From the day after endRangeMillis, one entry per day is appended at that same time of
        // day, up to but not including the next 1 January. An end on 29 December yields the 30 and
        // 31 December values. An end on 31 December starts on 1 January itself, which is appended
        // before the first check, so the list then spans a full year.
        startDate.timeInMillis = endRangeMillis
        startDate.add(Calendar.DAY_OF_YEAR, 1)
        while (true) {
            exDate.append(startDate.timeInMillis).append(",")
            startDate.add(Calendar.DAY_OF_YEAR, 1)
            if (startDate[Calendar.MONTH] == Calendar.JANUARY && startDate[Calendar.DAY_OF_MONTH] == 1) {
                break
            }
        }
        if (exDate.isNotEmpty()) {
            // The trailing comma left by the last append is removed before returning.
            exDate.deleteCharAt(exDate.length - 1)
            return exDate.toString()
        }
        return null
    }

    /**
     * 检查日历读写权限
     */
    fun checkAndRequestCalendarPermissions(context: Context): Boolean {
        // Nothing is requested here, so true means READ_CALENDAR and WRITE_CALENDAR are both
        // already granted, and on false the caller must ask for them itself.
        val readPermission: Int =
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR)
        val writePermission: Int =
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR)
        return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED
    }

    /** 日历提醒提前的时间 */
    enum class ReminderTime(val minutes: Int) {
        FIFTEEN_MINUTES(15)
    }

    /**
     * 添加每天重复的抽红包日历提醒（标题与抽红包页返回时检查是否已存在用的一致），带提前 reminder 分钟的提醒；
     * 已存在则不重复添加。
     */
    fun addCalendarEvent(activity: Activity, startHour: Int, startMinute: Int, endHour: Int, endMinute: Int, reminder: ReminderTime) {
        val resolver = BaseApplication.getInstance().contentResolver
        // The title comes from the app_name string, so the existence check matches only events
        // created under the same app name and language.
        val title = "【" + activity.getString(com.dalsator.R.string.app_name) + "】聊天抽奖赚钱啦~"
        val startMillis = getTimeInMillis(startHour, startMinute)
        val endMillis = getTimeInMillis(endHour, endMinute)
        // A match returns with no toast, so a second call on the same day with the same times adds
        // nothing; on a later day today's start differs from the stored DTSTART, so the match
        // depends on the day of the call.
        if (checkEventExists(resolver, title, startMillis, endMillis) != -1L) {
            return
        }
        // 没有日历账户时不插入
        val calendarId = getCalendarId(resolver)
        if (calendarId == -1) {
            ToastUtils.center_toast(activity, "添加日历事件失败")
            return
        }
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.DTSTART, startMillis)
            put(CalendarContract.Events.DTEND, endMillis)
            // Unlike addOrUpdateCalendarEvent, recurrence here is always daily and no description
            // is written.
            put(CalendarContract.Events.RRULE, "FREQ=DAILY")
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        val uri = resolver.insert(CalendarContract.Events.CONTENT_URI, values)
        if (uri == null) {
            ToastUtils.center_toast(activity, "添加日历事件失败")
            return
        }
        val reminderValues = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, uri.lastPathSegment!!.toLong())
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            put(CalendarContract.Reminders.MINUTES, reminder.minutes)
        }
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminderValues)
        ToastUtils.center_toast(activity, "已为你开启日历提醒")
    }
}
