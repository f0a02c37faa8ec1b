/*
 * Sends the lucky-draw and red-packet activity requests to the server and turns the protobuf
 * replies into EventBus events for the UI. Request methods such as GetActivitySetting or
 * DrawRedPacket return whatever sendPackage returns. The matching response methods take the reply
 * bytes and a sequence number, copy fields into a LuckDrawEvent and post it. The task-list reply
 * also rebuilds the shared BaseActivity.public_task_list. A task-reward notification sends a fresh
 * task-list request and then posts its own RedPacketTaskEvent.
 */
package com.dalsator.kotlin.manager

import com.commonlibrary.LogUtil
import com.dalsator.event.BaseEvent
import com.dalsator.kotlin.bean.GrowthTaskBean
import com.dalsator.kotlin.bean.MarqueeBean
import com.dalsator.kotlin.bean.PrizeInfoVOBean
import com.dalsator.kotlin.bean.RedPacketTaskBean
import com.dalsator.manager.BaseManager
import com.dalsator.ui.activity.BaseActivity
import com.dalsator.util.SharedPreferenceUtil
import com.galmevik.proto.ActivitySettingResponse
import com.galmevik.proto.ActivityType
import com.galmevik.proto.DrawRedPacketRequest
import com.galmevik.proto.DrawRedPacketResponse
import com.galmevik.proto.GetActivitySettingRequest
import com.galmevik.proto.GetRedPacketActivityInfoRequest
import com.galmevik.proto.GetRedPacketActivityInfoResponse
import com.galmevik.proto.GetRedPacketTaskListRequest
import com.galmevik.proto.GetRedPacketTaskListResponse
import com.galmevik.proto.PrizeType
import com.galmevik.proto.RedPacketTaskRewardNotification
import com.galmevik.proto.ShareAcitvityRequest
import com.galmevik.proto.ShareAcitvityResponse
import com.galmevik.utils.CommandUtil
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus

/**
 * Each request method sends one protobuf request carrying the current token. Each response method
 * parses the reply and posts exactly one event on the default EventBus, whatever the result code.
 */
// 修正：原码用 Java 风格的 bean.setX(...) 给 Kotlin 属性赋值，编不过；改为属性赋值
object LuckDrawManager : BaseManager() {

    fun GetActivitySetting(): Int { // 获取活动开关设置
        val builder =
            GetActivitySettingRequest.newBuilder().setAuth(token)
        return sendPackage(builder.build(), CommandUtil.CMD_GetActivitySetting)
    }

    fun responseGetActivitySetting(data: ByteArray, seq: Int) {
        val resp: ActivitySettingResponse = ActivitySettingResponse.parseFrom(data)
        val event = LuckDrawEvent()
        // Code and sequence are set before any branching, so a failed reply still reaches
        // subscribers carrying both.
        event.setCode(resp.response.result)
        event.setSequece(seq)
        if (resp.response.result == 200L) {
            // Only the settings entry under key 1 is read. Its open flag is both copied into the
            // event and saved through SharedPreferenceUtil.setOpenLuckUi.
            if (resp.settingsMap.isNotEmpty() && resp.settingsMap[1] != null) {
                event.open = resp.settingsMap[1]!!.open
                event.unread = resp.settingsMap[1]!!.unread
                event.type = LuckDrawEvent.Type.ActivitySettingSect
                SharedPreferenceUtil.setOpenLuckUi(resp.settingsMap[1]!!.open)
                EventBus.getDefault().post(event)
            } else {
                // A successful reply without a key-1 entry saves false, and the posted event
                // leaves type unassigned.
                SharedPreferenceUtil.setOpenLuckUi(false)
                EventBus.getDefault().post(event)
            }
        } else {
            EventBus.getDefault().post(event)
        }
    }

    /**
     * The request always asks for ActivityType.DRAW_RED_PACKET.
     */
    fun GetActivityInfo(): Int {
        return sendPackage(
            GetRedPacketActivityInfoRequest.newBuilder().setAuth(token).setActivityType(
                ActivityType.DRAW_RED_PACKET
            ).build(), CommandUtil.CMD_GetActivityInfo
        )
    }

    fun responseGetActivityInfo(data: ByteArray, seq: Int) {
        val resp: GetRedPacketActivityInfoResponse =
            GetRedPacketActivityInfoResponse.parseFrom(data)
        val event = LuckDrawEvent()
        event.setCode(resp.response.result)
        event.setSequece(seq)
        // On a non-200 result the event carries only code and sequence; every other field keeps
        // its default and type stays unassigned.
        if (resp.response.result == 200L) {
            event.draw_count = resp.drawCount
            event.amount = resp.amount
            event.startTime = resp.startTime
            event.endTime = resp.endTime
            // Marquee and prize entries are copied one by one into plain beans, in reply order, so
            // the event holds no protobuf objects.
            val marqueesList: ArrayList<MarqueeBean> = ArrayList()
            for (i in 0 until resp.marqueesList.size) {
                val bean = MarqueeBean()
                bean.nick = resp.marqueesList[i].nick
                bean.amount = resp.marqueesList[i].amount
                marqueesList.add(bean)
            }
            event.marquess = marqueesList
            val prizeVOList: ArrayList<PrizeInfoVOBean> = ArrayList()
            for (i in 0 until resp.prizesList.size) {
                val bean = PrizeInfoVOBean()
                bean.name = resp.prizesList[i].name
                bean.type = resp.prizesList[i].type
                bean.icon = resp.prizesList[i].icon
                bean.min_prize = resp.prizesList[i].minPrize
                bean.max_prize = resp.prizesList[i].maxPrize
                bean.position = resp.prizesList[i].position
                bean.prizeId = resp.prizesList[i].prizeId
                prizeVOList.add(bean)
            }
            event.prizes = prizeVOList
        }
        EventBus.getDefault().post(event)
    }

    fun DrawRedPacket(): Int {
        return sendPackage(
            DrawRedPacketRequest.newBuilder().setAuth(token).build(), CommandUtil.CMD_DrawRedPacket
        )
    }

    fun responseDrawRedPacket(data: ByteArray, seq: Int) {
        val resp: DrawRedPacketResponse = DrawRedPacketResponse.parseFrom(data)
        val event = LuckDrawEvent()
        event.setCode(resp.response.result)
        event.setSequece(seq)
        // prize_type is assigned only here and only on a 200 result. amount is the same field that
        // responseGetActivityInfo fills.
        if (resp.response.result == 200L) {
            event.prize_type = resp.prizeType
            event.amount = resp.amount
            event.prize_id = resp.prizeId
        }
        EventBus.getDefault().post(event)
    }

    /**
     * cursor goes through getPage to build the page; the notification handler passes 0L.
     */
    fun GetRedPacketTaskList(cursor: Long): Int {
        return sendPackage(
            GetRedPacketTaskListRequest.newBuilder().setAuth(token).setPage(
                getPage(cursor)
            ).build(), CommandUtil.CMD_GetRedPacketTaskList
        )
    }

    fun responseGetRedPacketTaskList(data: ByteArray, seq: Int) {
        val resp: GetRedPacketTaskListResponse = GetRedPacketTaskListResponse.parseFrom(data)
        val event = LuckDrawEvent()
        event.setCode(resp.response.result)
        event.setSequece(seq)
        if (resp.response.result == 200L) {
            // The shared list is cleared only on success, so a failed reply leaves the previous
            // tasks in place.
            BaseActivity.public_task_list.clear()
            event.type = LuckDrawEvent.Type.Notification
            LogUtil.e("次数" + resp.drawCount)
            event.draw_count = resp.drawCount
            event.red_packet_amount = resp.redPacketAmount
            val dailyTaskListList: ArrayList<GrowthTaskBean> = ArrayList()
            // Daily tasks are added before new-user tasks. For example, 3 daily and 2 new-user
            // tasks give a shared list of 5 in that order, and the log line below reports that
            // size.
            for (i in 0 until resp.dailyTaskListList.size) {
                val bean = GrowthTaskBean()
                bean.task_id = resp.dailyTaskListList[i].taskId
                bean.name = resp.dailyTaskListList[i].name
                bean.icon = resp.dailyTaskListList[i].icon
                bean.reward_point = resp.dailyTaskListList[i].rewardPoint
                bean.experience = resp.dailyTaskListList[i].experience
                bean.android_uri = resp.dailyTaskListList[i].androidUri
                bean.iOS_uri = resp.dailyTaskListList[i].iosUri
                bean.status = resp.dailyTaskListList[i].status
                bean.type = resp.dailyTaskListList[i].type
                bean.sort = resp.dailyTaskListList[i].sort
                bean.task_type = resp.dailyTaskListList[i].taskType
                bean.complete_count = resp.dailyTaskListList[i].completeCount
                bean.count = resp.dailyTaskListList[i].count
                bean.desc = resp.dailyTaskListList[i].desc
                bean.source = resp.dailyTaskListList[i].source
                dailyTaskListList.add(bean)
                // The same bean instance goes into both the event list and public_task_list, so a
                // change made through either one is seen by both.
                BaseActivity.public_task_list.add(bean)
            }
            event.daily_task_list = dailyTaskListList
            val newUserTaskListList: ArrayList<GrowthTaskBean> = ArrayList()
            for (i in 0 until resp.newUserTaskListList.size) {
                val bean = GrowthTaskBean()
                bean.task_id = resp.newUserTaskListList[i].taskId
                bean.name = resp.newUserTaskListList[i].name
                bean.icon = resp.newUserTaskListList[i].icon
                bean.reward_point = resp.newUserTaskListList[i].rewardPoint
                bean.experience = resp.newUserTaskListList[i].experience
                bean.android_uri = resp.newUserTaskListList[i].androidUri
                bean.iOS_uri = resp.newUserTaskListList[i].iosUri
                bean.status = resp.newUserTaskListList[i].status
                bean.type = resp.newUserTaskListList[i].type
                bean.sort = resp.newUserTaskListList[i].sort
                bean.task_type = resp.newUserTaskListList[i].taskType
                bean.complete_count = resp.newUserTaskListList[i].completeCount
                bean.count = resp.newUserTaskListList[i].count
                bean.desc = resp.newUserTaskListList[i].desc
                bean.source = resp.newUserTaskListList[i].source
                newUserTaskListList.add(
                    bean
                )
                // New-user beans are appended after all daily beans, with the same sharing as
                // above.
                BaseActivity.public_task_list.add(bean)
            }
            event.new_user_task_list = newUserTaskListList
            LogUtil.e("请求红包列表：" + BaseActivity.public_task_list.size)
        }
        EventBus.getDefault().post(event)
    }

    fun responseRedPacketTaskRewardNotification(data: ByteArray) {
        val resp: RedPacketTaskRewardNotification = RedPacketTaskRewardNotification.parseFrom(data)
        // Notifications carry no result code or sequence, so a RedPacketTaskEvent is used here
        // instead of a LuckDrawEvent.
        val event = RedPacketTaskEvent()
        val bean = RedPacketTaskBean().apply {
            task_type = resp.taskType
            status = resp.status
            complete_count = resp.completeCount
            count = resp.count
        }
        event.redBean = bean
        LogUtil.e("接收到通知了！")
        // The refresh request is sent before the event is posted, and its return value is dropped.
        // The refreshed list arrives separately through responseGetRedPacketTaskList as a
        // LuckDrawEvent of type Notification.
        GetRedPacketTaskList(0L)
        EventBus.getDefault().post(event)
    }

    fun ShareAcitvity(): Int {
        return sendPackage(ShareAcitvityRequest.newBuilder().setAuth(token).build(), CommandUtil.ShareAcitvity)
    }

    fun responseShareAcitvity(data: ByteArray, seq: Int) {
        LogUtil.e("你好返回")
        // Apart from the result code, nothing in the reply body is read.
        val resp: ShareAcitvityResponse = ShareAcitvityResponse.parseFrom(data)
        val event = LuckDrawEvent()
        event.setCode(resp.response.result)
        event.setSequece(seq)
        // type is ActivityShare whatever the result code, so subscribers must check the code to
        // tell success from failure.
        event.type = LuckDrawEvent.Type.ActivityShare
        EventBus.getDefault().post(event)
    }

    /**
     * One event class serves all five LuckDrawEvent replies, and each response fills only its own
     * fields. Subscribers tell replies apart by type, sequence or which fields are set. The list
     * fields start empty rather than null.
     */
    class LuckDrawEvent : BaseEvent() {
        var open: Boolean = false
        var unread: Boolean = false
        /**
         * Filled by both the activity-info and the task-list replies.
         */
        var draw_count: Int = 0
        var red_packet_amount: Int = 0
        var amount: Long = 0
        var startTime: Long = 0
        var endTime: Long = 0
        var prize_id: Long = 0
        var marquess: ArrayList<MarqueeBean> = ArrayList()
        var prizes: ArrayList<PrizeInfoVOBean> = ArrayList()
        var daily_task_list: ArrayList<GrowthTaskBean> = ArrayList()
        var new_user_task_list: ArrayList<GrowthTaskBean> = ArrayList()
        /**
         * Assigned only by the key-1 settings branch, the task-list success path and
         * responseShareAcitvity. Reading it on any other event throws
         * UninitializedPropertyAccessException.
         */
        lateinit var type: Type
        /**
         * Set only by a successful responseDrawRedPacket; reading it on any other event throws the
         * same exception.
         */
        lateinit var prize_type: PrizeType

        enum class Type {
            ActivitySettingSect,
            Notification,
            ActivityShare
        }
    }

    class LuckPopEvent : BaseEvent() {
        var type: String = ""
    }

    class RedPacketTaskEvent : BaseEvent() {
        /**
         * Always set by responseRedPacketTaskRewardNotification before the event is posted.
         */
        lateinit var redBean: RedPacketTaskBean
    }
}
