/*
 * Sends the nearby-people requests (switch the feature on or off, read its state, query nearby
 * users, report the user's location, fetch recommended groups) through sendPackage and turns each
 * reply into a NearPeopleEvent posted on the default EventBus. Each request method builds a
 * protobuf message carrying getToken() and returns the int that sendPackage gives back. The paired
 * response method parses the raw bytes, copies the result code, the message and the sequence
 * number it is given into the event, and posts it. Only the nearby-people query writes to the
 * local database, where it replaces the cached list of nearby users.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.NearPeopleBean;
import com.dalsator.dbbean.NearPeopleInfoBean;
import com.dalsator.dbbean.NearPeopleInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.event.NearPeopleEvent;
import com.galmevik.proto.EditNearPeopleSettingRequest;
import com.galmevik.proto.EditNearPeopleSettingResponse;
import com.galmevik.proto.EditUserLocationRequest;
import com.galmevik.proto.EditUserLocationResponse;
import com.galmevik.proto.GetUserNearPeopleSettingRequest;
import com.galmevik.proto.GetUserNearPeopleSettingResponse;
import com.galmevik.proto.NearPeopleRequest;
import com.galmevik.proto.NearPeopleResponse;
import com.galmevik.proto.QueryRecommendGroupRequest;
import com.galmevik.proto.QueryRecommendGroupResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NearPeopleManager extends BaseManager {


    /**
     * Created lazily on first use. getInstance is synchronized, so concurrent first calls build
     * only one instance.
     */
    private static NearPeopleManager instance;

    public static synchronized NearPeopleManager getInstance() {
        if (instance == null) {
            instance = new NearPeopleManager();
        }
        return instance;
    }

    private NearPeopleManager() {
    }

    /**
     * 设置是否允许开启附近的人
     */
    public int requestSettingNearPeople(boolean isopen) {
        // Sends the on/off flag with the auth token.
        EditNearPeopleSettingRequest request = EditNearPeopleSettingRequest.newBuilder()
                .setAuth(getToken())
                .setOpen(isopen)
                .build();
        return sendPackage(request, CommandUtil.SettingNearPeople);
    }

    /**
     * Handles the reply to requestSettingNearPeople. The event carries the server's code, its
     * message and the given sequence, but no open flag. A parse failure is only printed, so no
     * event is posted for that reply.
     */
    public void responseSettingNearPeople(byte[] data, int sequece) {
        try {

            EditNearPeopleSettingResponse response = EditNearPeopleSettingResponse.parseFrom(data);

            NearPeopleEvent event = new NearPeopleEvent();
            event.setCode(response.getResponse().getResult());
            event.setMsg(response.getResponse().getMsg());
            event.setSequece(sequece);
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取是否允许开启附近的人
     */
    public int requestNearPeopleStatus() {

        GetUserNearPeopleSettingRequest request = GetUserNearPeopleSettingRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.NearPeopleStatus);

    }

    public void responseNearPeopleStatus(byte[] data, int sequece) {

        try {
            GetUserNearPeopleSettingResponse response = GetUserNearPeopleSettingResponse.parseFrom(data);
            NearPeopleEvent event = new NearPeopleEvent();

            event.setCode(response.getResponse().getResult());
            event.setMsg(response.getResponse().getMsg());
            // Only this reply fills the open flag, so the current setting reaches subscribers
            // through events from this handler.
            event.setOpen(response.getOpen());
            event.setSequece(sequece);
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }


    }

    /**
     * 获取附近的人
     */
    public int requestNearPeople(double lg,double lat) {

        // Longitude comes before latitude in the argument order. Both are doubles, so arguments
        // passed in the other order compile and are sent swapped.
        NearPeopleRequest request = NearPeopleRequest.newBuilder()
                .setAuth(getToken())
                .setLongitude(lg)
                .setLatitude(lat)
                .build();

        return sendPackage(request, CommandUtil.QueryNearPeople);
    }

    public void responseNearPeople(byte[] data, int sequece) {
        try {
            NearPeopleResponse response = NearPeopleResponse.parseFrom(data);
            // The protobuf reply is printed as JSON and parsed again with fastjson, so the users
            // arrive as NearPeopleInfoBean objects that can go straight into the DAO.
            String  json =  JsonFormat.printer().print(response);
            Log.i("aaa","json==="+json);
            NearPeopleBean peopleBean= JSON.parseObject(json,NearPeopleBean.class);
            // 失败时不发送事件
            if(response.getResponse().getResult()!=200)
            {
                return;
            }
            // This point is reached only on a 200 result, so a failed query leaves the cached
            // table untouched.
            NearPeopleInfoBeanDao nearPeopleInfoBeanDao= BaseApplication.getInstance().getDaoSession().getNearPeopleInfoBeanDao();

            // The whole table is cleared before inserting, so after a success it holds only the
            // users from this reply. An empty users list leaves it empty.
            nearPeopleInfoBeanDao.deleteAll();
            if(peopleBean.getUsers().size()>0)
            {
                for (int i=0;i<peopleBean.getUsers().size();i++)
                {
                    NearPeopleInfoBean userbean= nearPeopleInfoBeanDao.load(peopleBean.getUsers().get(i).getUser_id());
                    if(userbean==null)
                    {
                      userbean=peopleBean.getUsers().get(i);
                      if(!TextUtils.isEmpty(userbean.getAvatar()))
                      {
                          userbean.setAvatar(userbean.getAvatar());
                      }
                    }

                    // Rows are keyed by the user id passed to load above, so a user listed twice
                    // in the reply ends up as one row.
                    nearPeopleInfoBeanDao.insertOrReplace(userbean);
                }

            }
            // The event reports only the code and message. The users themselves are available only
            // from the table filled above.
            NearPeopleEvent event = new NearPeopleEvent();
            event.setCode(response.getResponse().getResult());
            event.setMsg(response.getResponse().getMsg());
            event.setSequece(sequece);
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }

    }

    /**
     * 附近的人 上报地址
     */
    public int requestEditUserLocation(double lg,double lat) {

        // Uses the same argument order as requestNearPeople: longitude first.
        EditUserLocationRequest request = EditUserLocationRequest.newBuilder()
                .setAuth(getToken())
                .setLongitude(lg)
                .setLatitude(lat)
                .build();

        return sendPackage(request, CommandUtil.EditUserLocation);

    }

    public void responseEditUserLocation(byte[] data, int sequece) {
        try {
            EditUserLocationResponse response = EditUserLocationResponse.parseFrom(data);

            NearPeopleEvent event = new NearPeopleEvent();
            event.setCode(response.getResponse().getResult());
            event.setMsg(response.getResponse().getMsg());
            event.setSequece(sequece);

            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            // Unlike the other handlers in this class, a parse failure here is rethrown as an
            // unchecked RuntimeException instead of being printed, so it propagates to the caller
            // of this handler.
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取推荐群
     */
    public int QueryRecommendGroup() {

        QueryRecommendGroupRequest request = QueryRecommendGroupRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.QueryRecommendGroup);

    }

    public void responseQueryRecommendGroup(byte[] data, int sequece) {
        try {
            QueryRecommendGroupResponse response = QueryRecommendGroupResponse.parseFrom(data);

            // The code is always set, but this handler does not copy the message.
            NearPeopleEvent event = new NearPeopleEvent();
            event.setCode(response.getResponse().getResult());
            // Only a 200 result fills the list. For any other code the event is posted without
            // calling setList.
            if(response.getResponse().getResult()==200)
            {
                List<GroupInfoBean> list=new ArrayList<>();
                // With zero groups setList is never called, so the event looks the same as on
                // failure apart from its code.
                if(response.getGroupInfoList().size()>0)
                {
                    for (int i=0;i<response.getGroupInfoList().size();i++)
                    {
                        // Each group is copied into a GroupInfoBean field by field: title, group
                        // id and avatar. Any other fields of the reply's group entries are not
                        // carried over.
                        GroupInfoBean bean=new GroupInfoBean();
                        bean.setTitle(response.getGroupInfoList().get(i).getTitle());
                        bean.setGroup_id(response.getGroupInfoList().get(i).getGroupId());
                        bean.setAvatar(response.getGroupInfoList().get(i).getAvatar());
                        list.add(bean);

                    }
                    event.setList(list);
                }

            }

            event.setSequece(sequece);
            EventBus.getDefault().post(event);

        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }


}
