/*
 * Sends the growth requests (task list, experience and level, seven-day sign-in history, sign-in)
 * and turns each reply into a GrowthTaskEvent posted on the default EventBus. Each request method
 * builds a protobuf message holding only the auth token, sends it with sendPackage and returns the
 * sequence. The matching response method copies that same sequence onto its event, so a caller can
 * pair the reply with its request. The task-list and seven-day replies go through JSON into beans,
 * and on result 200 they replace the whole local table for that data. The experience reply copies
 * its numbers onto the event instead, and a payload that fails to parse is only printed, with no
 * event posted.
 */
package com.dalsator.manager;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.growthTask.GrowthTaskBean;
import com.dalsator.dbbean.growthTask.GrowthTaskBeanDao;
import com.dalsator.dbbean.growthTask.SevenDaySignInBean;
import com.dalsator.dbbean.growthTask.SigninDayBean;
import com.dalsator.dbbean.growthTask.SigninDayBeanDao;
import com.dalsator.dbbean.growthTask.UserTaskListBean;
import com.dalsator.event.GrowthTaskEvent;
import com.galmevik.proto.GetLatestSevenDaySignInRequest;
import com.galmevik.proto.GetLatestSevenDaySignInResponse;
import com.galmevik.proto.GetSelfExperienceRequest;
import com.galmevik.proto.GetSelfExperienceResponse;
import com.galmevik.proto.GetUserTaskListRequest;
import com.galmevik.proto.GetUserTaskListResponse;
import com.galmevik.proto.GrowthSignInRequest;
import com.galmevik.proto.GrowthSignInResponse;
import com.galmevik.utils.CommandUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GrowthTaskManager extends BaseManager {

    public static GrowthTaskManager instance;

    /**
     * The instance is created lazily on first call. The method is synchronized so that two threads
     * calling it for the first time still share one instance.
     */
    public synchronized static GrowthTaskManager getInstance() {
        if (GrowthTaskManager.instance == null) {
            GrowthTaskManager.instance = new GrowthTaskManager();
        }
        return GrowthTaskManager.instance;
    }


    //---------------获取任务列表-------------------------

    public int requestGetUserTaskList() {
        GetUserTaskListRequest getUserTaskListRequest  = GetUserTaskListRequest .newBuilder()
                .setAuth(getToken())
                .build();
        // The sequence returned here is the one that responseGetUserTaskList later receives and
        // copies onto its event.
        int sequence = sendPackage(getUserTaskListRequest, CommandUtil.GetUserTaskList);
        return sequence;
    }


    public void responseGetUserTaskList(byte[] payload,int sequence) {

        try {
            GetUserTaskListResponse getUserTaskListResponse = GetUserTaskListResponse .parseFrom(payload);
            // The reply is printed to JSON with JsonFormat, and fastjson fills UserTaskListBean
            // from that text. The bean lists therefore come from the JSON field names, not from
            // the protobuf accessors.
            JsonFormat.Printer printer = JsonFormat.printer();
            String json = printer.print(getUserTaskListResponse);
            LogUtil.i("aaa", "任务列表===" + json);
            UserTaskListBean userInfoBean = JSON.parseObject(json, UserTaskListBean.class);

            // JsonFormat's default printer leaves out empty repeated fields, so an empty list can
            // reach the bean as null. That is why both lists are null-checked before use.
            List<GrowthTaskBean> daily_task_list = userInfoBean.getDaily_task_list();
            List<GrowthTaskBean> new_user_task_list = userInfoBean.getNew_user_task_list();

            // Only the sequence is set on this event. No result code or type is set here, whatever
            // the reply says.
            GrowthTaskEvent growthTaskEvent = new GrowthTaskEvent();
            growthTaskEvent.setSequece(sequence);

            // The cache is touched only on 200. Any other result leaves the earlier rows in place,
            // but the event is still posted.
            if(getUserTaskListResponse.getResponse().getResult() == 200){
                GrowthTaskBeanDao growthTaskBeanDao = BaseApplication.getInstance().getDaoSession().getGrowthTaskBeanDao();
                // The table is emptied first, so tasks the server no longer returns do not survive
                // and each successful reply fully replaces it.
                growthTaskBeanDao.deleteAll();

                if(daily_task_list != null && daily_task_list.size() > 0){
                    for(int i=0;i<daily_task_list.size();i++){
                        GrowthTaskBean taskBean = daily_task_list.get(i);
                        // sort_id is the index within its own list, so daily tasks and new-user
                        // tasks both start at 0. For example, two daily tasks and one new-user
                        // task get 0, 1 and 0. insertOrReplace lets a row with an existing key
                        // overwrite it.
                        taskBean.setSort_id(i);
                        growthTaskBeanDao.insertOrReplace(taskBean);
                    }
                }
                if(new_user_task_list != null &&new_user_task_list.size() > 0){
                    for(int i=0;i<new_user_task_list.size();i++){
                        GrowthTaskBean taskBean = new_user_task_list.get(i);
                        taskBean.setSort_id(i);
                        growthTaskBeanDao.insertOrReplace(taskBean);
                    }
                }


            }


            // The event is posted only after all database writes have finished, so the table
            // already holds the new rows when it is delivered.
            EventBus.getDefault().post(growthTaskEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }

    //---------------获取等级-------------------------

    public int requestGetExperience() {
        GetSelfExperienceRequest getSelfExperienceRequest  = GetSelfExperienceRequest .newBuilder()
                .setAuth(getToken())
                .build();
        int sequence = sendPackage(getSelfExperienceRequest, CommandUtil.GetExperience);
        return sequence;
    }


    public void responseGetExperience(byte[] payload,int sequence) {

        try {
            GetSelfExperienceResponse getUserTaskListResponse = GetSelfExperienceResponse.parseFrom(payload);
            JsonFormat.Printer printer = JsonFormat.printer();
            String json = printer.print(getUserTaskListResponse);
            Log.i("aaa", "当前等级===" + json);

            GrowthTaskEvent growthTaskEvent = new GrowthTaskEvent();
            growthTaskEvent.setSequece(sequence);

            // Experience, level, left-to-next, current-level experience and point are copied only
            // on 200. Otherwise they stay unset on the event.
            if(getUserTaskListResponse.getResponse().getResult() == 200){
                growthTaskEvent.setExperience(getUserTaskListResponse.getExperience());
                growthTaskEvent.setLevel(getUserTaskListResponse.getLevel());
                growthTaskEvent.setLeft_to_next(getUserTaskListResponse.getLeftToNext());
                growthTaskEvent.setCurrent_level_exp(getUserTaskListResponse.getCurrentLevelExp());
                growthTaskEvent.setPoint(getUserTaskListResponse.getPoint());
            }
            // The result code is set for every parsed reply, so subscribers can tell a failure
            // from a success.
            growthTaskEvent.setCode(getUserTaskListResponse.getResponse().getResult());
            EventBus.getDefault().post(growthTaskEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }


    //---------------七日签到-------------------------

    public int requestGetSevenDay() {
        GetLatestSevenDaySignInRequest getLatestSevenDaySignInRequest  = GetLatestSevenDaySignInRequest .newBuilder()
                .setAuth(getToken())
                .build();
        int sequence = sendPackage(getLatestSevenDaySignInRequest, CommandUtil.GetLatestSevenDay);
        return sequence;
    }


    public void responseGetSevenDay(byte[] payload,int sequence) {

        try {
            GetLatestSevenDaySignInResponse response = GetLatestSevenDaySignInResponse.parseFrom(payload);
            JsonFormat.Printer printer = JsonFormat.printer();
            String json = printer.print(response);
            Log.i("aaa", "签到情况===" + json);

            // The same protobuf-to-JSON-to-fastjson route fills SevenDaySignInBean. An empty day
            // list can arrive as null, which is why the check below exists.
            SevenDaySignInBean bean = JSON.parseObject(json, SevenDaySignInBean.class);

            List<SigninDayBean> sign_in_days = bean.getSign_in_days();


            GrowthTaskEvent growthTaskEvent = new GrowthTaskEvent();
            growthTaskEvent.setSequece(sequence);
            // Of the four replies, only this one sets a type. Type and code are set before the 200
            // check, so failure events carry them too.
            growthTaskEvent.setType(GrowthTaskEvent.TYPE.GET_SEVEN_DAY);
            growthTaskEvent.setCode(response.getResponse().getResult());
            if(response.getResponse().getResult() == 200){
                growthTaskEvent.setContinue_days(bean.getContinue_days());

                SigninDayBeanDao signinDayBeanDao = BaseApplication.getInstance().getDaoSession().getSigninDayBeanDao();
                // The day table is emptied and then refilled with one insertInTx batch. After a
                // successful reply with no days, the table stays empty.
                signinDayBeanDao.deleteAll();
                if(sign_in_days != null && sign_in_days.size() > 0){
                    signinDayBeanDao.insertInTx(sign_in_days);
                }
            }

            EventBus.getDefault().post(growthTaskEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }


    //---------------任务签到-------------------------

    public int requestSignIn() {
        GrowthSignInRequest growthSignInRequest  = GrowthSignInRequest .newBuilder()
                .setAuth(getToken())
                .build();
        // Like the other requests, this one carries only the token; the reply sends back no
        // sign-in details.
        int sequence = sendPackage(growthSignInRequest, CommandUtil.GrowthSignIn);
        return sequence;
    }


    public void responseSignIn(byte[] payload,int sequence) {

        try {
            GrowthSignInResponse response = GrowthSignInResponse.parseFrom(payload);


            // Only the sequence and the result code are passed on. Nothing is logged or cached for
            // this reply.
            GrowthTaskEvent growthTaskEvent = new GrowthTaskEvent();
            growthTaskEvent.setSequece(sequence);
            growthTaskEvent.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(growthTaskEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();

        }
    }


}
