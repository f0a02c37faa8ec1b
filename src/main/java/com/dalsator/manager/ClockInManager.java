/*
 * Wraps each wake-up-early check-in call to the server as a request/response pair. A request
 * method builds a protobuf message carrying the token from getToken and returns what sendPackage
 * gives back. The matching response method parses the reply bytes and posts a ClockInEvent on the
 * default EventBus with the same sequece and the server result code. Ranking and record lists are
 * turned from protobuf into JSON with JsonFormat, mapped onto beans with fastjson, and cached in
 * greenDAO tables reached through the application's DaoSession. A result of 200 is the only code
 * treated as success, and paged lists clear their table only when the request that was sent had
 * cursor 0.
 */
package com.dalsator.manager;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.clockIn.ClockBillBean;
import com.dalsator.dbbean.clockIn.ClockBillBeanDao;
import com.dalsator.dbbean.clockIn.ClockBillRequestBean;
import com.dalsator.dbbean.clockIn.ClockInInfoBean;
import com.dalsator.dbbean.clockIn.DisciplineBean;
import com.dalsator.dbbean.clockIn.DisciplineInfoBean;
import com.dalsator.dbbean.clockIn.DisciplineInfoBeanDao;
import com.dalsator.dbbean.clockIn.GetUpEarlyBean;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBean;
import com.dalsator.dbbean.clockIn.GetUpEarlyInfoBeanDao;
import com.dalsator.dbbean.clockIn.MyRecordBean;
import com.dalsator.dbbean.clockIn.MyRecordInfoBean;
import com.dalsator.dbbean.clockIn.MyRecordInfoBeanDao;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBean;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckBeanDao;
import com.dalsator.dbbean.clockIn.WakeUpEarlyLuckTopResponseBean;
import com.dalsator.event.ClockInEvent;
import com.galmevik.proto.GetWakeUpEarlyBalanceDetailRequest;
import com.galmevik.proto.GetWakeUpEarlyBalanceDetailResponse;
import com.galmevik.proto.GetWakeUpEarlyBalanceRequest;
import com.galmevik.proto.GetWakeUpEarlyBalanceResponse;
import com.galmevik.proto.GetWakeUpEarlyListRequest;
import com.galmevik.proto.GetWakeUpEarlyListResponse;
import com.galmevik.proto.GetWakeUpEarlyPromiseStatusRequest;
import com.galmevik.proto.GetWakeUpEarlyPromiseStatusResponse;
import com.galmevik.proto.WakeUpEarlyLuckTopRequest;
import com.galmevik.proto.WakeUpEarlyLuckTopResponse;
import com.galmevik.proto.WakeUpEarlyPromiseByBalanceRequest;
import com.galmevik.proto.WakeUpEarlyPromiseByBalanceResponse;
import com.galmevik.proto.WakeUpEarlySelfDisciplineTopRequest;
import com.galmevik.proto.WakeUpEarlySelfDisciplineTopResponse;
import com.galmevik.proto.WakeUpEarlySignInRequest;
import com.galmevik.proto.WakeUpEarlySignInResponse;
import com.galmevik.proto.WakeUpEarlyTimeTopRequest;
import com.galmevik.proto.WakeUpEarlyTimeTopResponse;
import com.galmevik.utils.CommandUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClockInManager extends BaseManager {

    /**
     * Single shared instance, created lazily by getInstance; the synchronized method keeps two
     * threads from each creating one.
     */
    private static ClockInManager instance;

    public static synchronized ClockInManager getInstance() {
        if (instance == null) {
            instance = new ClockInManager();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private ClockInManager() {}

    //获取打卡信息
    public int requestGetClockInInfo() {
        // Asks for the current check-in status; only the auth token is sent.
        GetWakeUpEarlyPromiseStatusRequest build = GetWakeUpEarlyPromiseStatusRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.GetClockInInfo);
    }

    /**
     * Posts a CLOCK_IN_INFO event whatever the code, but attaches infoBean only on 200, so
     * handlers must check the code before reading it. A body that fails to parse only prints the
     * stack trace and posts no event at all.
     */
    public void responseGetClockInInfo(byte[] response, int sequece) {
        try {
            GetWakeUpEarlyPromiseStatusResponse build = GetWakeUpEarlyPromiseStatusResponse.parseFrom(response);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            event.setType(ClockInEvent.TYPE.CLOCK_IN_INFO);

            if (build.getResponse().getResult() == 200) {
                // Copies the status fields one by one into a plain bean; nothing from this reply
                // is written to the database.
                ClockInInfoBean infoBean = new ClockInInfoBean();
                infoBean.setPromise(build.getPromise());
                infoBean.setContinue_day(build.getContinueDay());
                infoBean.setPromise_count(build.getPromiseCount());
                infoBean.setYesterday_promise_count(build.getYesterdayPromiseCount());
                infoBean.setBalance(build.getBalance());
                infoBean.setReward_pool(build.getRewardPool());
                infoBean.setWake_up_early_time(build.getWakeUpEarlyTime());
                infoBean.setStart_time(build.getStartTime());
                infoBean.setEnd_time(build.getEndTime());
                infoBean.setServer_time(build.getServerTime());
                event.setInfoBean(infoBean);
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //打卡报名
    public int requestClockSignUp() {
        // Signs up for the check-in against the balance; the outcome comes back only as a result
        // code.
        WakeUpEarlyPromiseByBalanceRequest build = WakeUpEarlyPromiseByBalanceRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.ClockSignUp);
    }

    /**
     * No status fields are read from this reply; the CLOCK_SIGN_UP event carries just sequece and
     * code.
     */
    public void responseClockSignUp(byte[] response, int sequece) {
        try {
            WakeUpEarlyPromiseByBalanceResponse build = WakeUpEarlyPromiseByBalanceResponse.parseFrom(response);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            event.setType(ClockInEvent.TYPE.CLOCK_SIGN_UP);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    //打卡
    public int requestClockIn() {
        // Sends the check-in itself, with only the token.
        WakeUpEarlySignInRequest build = WakeUpEarlySignInRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.ClockIn);
    }

    public void responseClockIn(byte[] response, int sequece) {
        try {
            WakeUpEarlySignInResponse build = WakeUpEarlySignInResponse.parseFrom(response);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            event.setType(ClockInEvent.TYPE.CLOCK_IN);
            // continueDay and wakeUpEarlyTime are copied whatever the result code is, so handlers
            // should read them only after checking the code.
            event.setContinueDay(build.getContinueDay());
            event.setWakeUpTime(build.getWakeUpEarlyTime());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    //早起榜
    public int requestGetUpEarlyList() {
        WakeUpEarlyTimeTopRequest build = WakeUpEarlyTimeTopRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.GetUpEarlyList);
    }

    /**
     * Replaces the cached early-riser ranking with the list in the reply.
     */
    public void responseGetUpEarlyList(byte[] response, int sequece) {
        try {
            WakeUpEarlyTimeTopResponse build = WakeUpEarlyTimeTopResponse.parseFrom(response);

            // JsonFormat renders the protobuf as JSON text, and fastjson then maps it onto
            // GetUpEarlyBean by name; bean fields whose names do not match the keys JsonFormat
            // writes are left at their defaults.
            String printToString = JsonFormat.printer().print(build);
            Log.i("aaa", "早起榜===" + printToString);

            // This event carries only sequece and code; the ranking itself is read from the table.
            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            if (build.getResponse().getResult() == 200) {
                GetUpEarlyBean getUpEarlyBean = JSON.parseObject(printToString, GetUpEarlyBean.class);
                List<GetUpEarlyInfoBean> earlyInfoBeans = getUpEarlyBean.getData();

                GetUpEarlyInfoBeanDao getUpEarlyInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGetUpEarlyInfoBeanDao();
                // Clearing before inserting leaves the table holding only the latest ranking on
                // 200, and an empty or missing list leaves it empty; on any other code the old
                // rows stay untouched.
                getUpEarlyInfoBeanDao.deleteAll();
                if (earlyInfoBeans != null && earlyInfoBeans.size() > 0) {
                    // insertInTx writes all rows in one transaction.
                    getUpEarlyInfoBeanDao.insertInTx(earlyInfoBeans);
                }
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //幸运榜
    public int wakeUpEarlyLuckTop() {
        WakeUpEarlyLuckTopRequest build = WakeUpEarlyLuckTopRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.WakeUpEarlyLuckTop);
    }

    /**
     * Same clear-and-insert flow as the early-riser ranking, for the luck ranking and its own
     * table.
     */
    public void responseWakeUpEarlyLuckTop(byte[] response, int sequece) {
        try {
            WakeUpEarlyLuckTopResponse build = WakeUpEarlyLuckTopResponse.parseFrom(response);

            String printToString = JsonFormat.printer().print(build);
            Log.i("aaa", "幸运榜===" + printToString);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            if (build.getResponse().getResult() == 200) {
                WakeUpEarlyLuckTopResponseBean luckBean = JSON.parseObject(printToString, WakeUpEarlyLuckTopResponseBean.class);
                List<WakeUpEarlyLuckBean> luckBeans = luckBean.getData();
                WakeUpEarlyLuckBeanDao wakeUpEarlyLuckBeanDao = BaseApplication.getInstance().getDaoSession().getWakeUpEarlyLuckBeanDao();
                // Old luck rows are dropped before the new list is written, so stale entries never
                // mix with the current ranking.
                wakeUpEarlyLuckBeanDao.deleteAll();
                if (luckBeans != null && luckBeans.size() > 0) {
                    wakeUpEarlyLuckBeanDao.insertInTx(luckBeans);
                }
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    //自律榜
    public int requestDisciplineList() {
        WakeUpEarlySelfDisciplineTopRequest build = WakeUpEarlySelfDisciplineTopRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.DisciplineList);
    }

    /**
     * Same clear-and-insert flow again, for the self-discipline ranking.
     */
    public void responseDisciplineList(byte[] response, int sequece) {
        try {
            WakeUpEarlySelfDisciplineTopResponse build = WakeUpEarlySelfDisciplineTopResponse.parseFrom(response);

            String printToString = JsonFormat.printer().print(build);
            Log.i("aaa", "自律榜===" + printToString);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            if (build.getResponse().getResult() == 200) {
                DisciplineBean disciplineBean = JSON.parseObject(printToString, DisciplineBean.class);
                List<DisciplineInfoBean> disciplineBeanList = disciplineBean.getData();
                DisciplineInfoBeanDao disciplineInfoBeanDao = BaseApplication.getInstance().getDaoSession().getDisciplineInfoBeanDao();
                disciplineInfoBeanDao.deleteAll();
                if (disciplineBeanList != null && disciplineBeanList.size() > 0) {
                    disciplineInfoBeanDao.insertInTx(disciplineBeanList);
                }
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    //打卡记录
    public int requestMyRecordList(long cursor) {
        // Builds a page request from cursor through getPage; 0 asks for the first page, and later
        // pages use the cursor delivered in the previous event.
        GetWakeUpEarlyListRequest build = GetWakeUpEarlyListRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(cursor))
                .build();
        return sendPackage(build, CommandUtil.GetMyRecordList);
    }

    public void responseMyRecordList(byte[] response, int sequece) {
        try {
            // Recovers the request that was sent under this sequece and parses it again, so the
            // cursor that was sent is known; that cursor decides whether the table is cleared.
            // This runs before the reply is parsed, so a failure here also ends the method without
            // an event.
            GetWakeUpEarlyListRequest sendPayload = GetWakeUpEarlyListRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());

            GetWakeUpEarlyListResponse build = GetWakeUpEarlyListResponse.parseFrom(response);

            String printToString = JsonFormat.printer().print(build);
            Log.i("aaa", "我的打卡记录===" + printToString);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            if (build.getResponse().getResult() == 200) {
                MyRecordBean myRecordBean = JSON.parseObject(printToString, MyRecordBean.class);
                List<MyRecordInfoBean> earlyInfoBeans = myRecordBean.getData();

                MyRecordInfoBeanDao myRecordInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMyRecordInfoBeanDao();
                // Example: a first call with cursor 0 clears the table and stores page one; a
                // later call with the nextCursor from that reply keeps those rows and adds the
                // next page.
                if (sendPayload.getPage().getCursor() == 0) {
                    myRecordInfoBeanDao.deleteAll();
                }
                if (earlyInfoBeans != null && earlyInfoBeans.size() > 0) {
                    // insertOrReplaceInTx is used so that a row arriving again on a later page
                    // replaces the stored one by key instead of failing as a duplicate.
                    myRecordInfoBeanDao.insertOrReplaceInTx(earlyInfoBeans);
                }
                // Set only on success: nextCursor is the value to pass to requestMyRecordList for
                // the next page, and isEnd marks the last page.
                event.setEnd(build.getPage().getIsEnd());
                event.setCursor(build.getPage().getNextCursor());

            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //查询打卡余额
    public int requestGetClockBalance() {
        // Queries the check-in balance; only the token is sent.
        GetWakeUpEarlyBalanceRequest build = GetWakeUpEarlyBalanceRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(build, CommandUtil.GetClockBalance);
    }

    /**
     * Nothing is cached for this call. The balance and the getWechat nickname and real name ride
     * on the event, and only on a 200 result.
     */
    public void responseGetClickBalance(byte[] response, int sequece) {
        try {
            GetWakeUpEarlyBalanceResponse build = GetWakeUpEarlyBalanceResponse.parseFrom(response);

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setCode(build.getResponse().getResult());
            if (build.getResponse().getResult() == 200) {
                event.setBalance(build.getBalance());
                event.setNickname(build.getWechat().getNickname());
                event.setRealName(build.getWechat().getRealName());
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    //打卡零钱明细
    public int requestGetClockBalanceList(long cursor) {
        // Requests a page of balance details, asking getPage for a page built from cursor with 20
        // as the second argument.
        GetWakeUpEarlyBalanceDetailRequest build = GetWakeUpEarlyBalanceDetailRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(cursor, 20))
                .build();
        return sendPackage(build, CommandUtil.GetClockBalanceList);
    }

    /**
     * Paging follows the record list, with two differences: the result code is never read, so the
     * table is updated and the event posted whatever the server answered, and the event carries
     * the GET_CLOCK_BALANCE_DETAIL type but no code.
     */
    public void responseGetClockBalanceList(byte[] response, int sequece) {
        try {
            GetWakeUpEarlyBalanceDetailRequest sendPayload = GetWakeUpEarlyBalanceDetailRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());

            GetWakeUpEarlyBalanceDetailResponse build = GetWakeUpEarlyBalanceDetailResponse.parseFrom(response);

            String printToString = JsonFormat.printer().print(build);
            Log.i("aaa", "打卡零钱明细===" + printToString);

            ClockBillRequestBean clockBillRequestBean = JSON.parseObject(printToString, ClockBillRequestBean.class);
            List<ClockBillBean> earlyInfoBeans = clockBillRequestBean.getData();

            ClockBillBeanDao clockBillBeanDao = BaseApplication.getInstance().getDaoSession().getClockBillBeanDao();
            // Cursor 0 marks a fresh first page, so earlier detail rows are dropped; any other
            // cursor appends to what is stored.
            if (sendPayload.getPage().getCursor() == 0) {
                clockBillBeanDao.deleteAll();
            }

            if (earlyInfoBeans != null && earlyInfoBeans.size() > 0) {
                clockBillBeanDao.insertOrReplaceInTx(earlyInfoBeans);
            }

            ClockInEvent event = new ClockInEvent();
            event.setSequece(sequece);
            event.setType(ClockInEvent.TYPE.GET_CLOCK_BALANCE_DETAIL);
            event.setEnd(build.getPage().getIsEnd());
            event.setCursor(build.getPage().getNextCursor());

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

}
