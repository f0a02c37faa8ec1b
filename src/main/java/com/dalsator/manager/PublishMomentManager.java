/*
 * Publishes a moment (text, media, location and visibility lists) and keeps the local moment
 * tables in step with the server. requestPublishMoment saves the MomentInfoBean locally under its
 * own id before sending, and uses that id as the request's uuid. responsePublishMoment recovers
 * the sent request by its sequence number through getSendPayload, then deletes every local row
 * keyed by that uuid. On a 200 result it re-inserts the moment, together with its friend-circle
 * and user-circle index rows, under the server-assigned id. Either way it posts a
 * PublishMomentEvent carrying the uuid.
 */
package com.dalsator.manager;

import android.text.TextUtils;

import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.QueryFriend.FriendCircleBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.UserCircleBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.PublishMomentEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.LimitType;
import com.galmevik.proto.LocationMessage;
import com.galmevik.proto.Media;
import com.galmevik.proto.MediaType;
import com.galmevik.proto.PublishMomentRequest;
import com.galmevik.proto.PublishMomentResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PublishMomentManager extends BaseManager {

    private static PublishMomentManager instance;

    public static synchronized PublishMomentManager getInstance() {
        if (instance == null) {
            instance = new PublishMomentManager();
        }
        return instance;
    }

    private PublishMomentManager() {

    }

    /**
     * 发布朋友圈
     */
    public int requestPublishMoment(MomentInfoBean bean) {
        // The media protobufs are built here, before the second loop below rewrites the beans'
        // URLs, so the request carries each URL exactly as given.
        List<Media> list = new ArrayList<>();
        List<MediaBean> meaBeanList = bean.getMedium();
        if (meaBeanList != null && meaBeanList.size() > 0) {


            for (int i = 0; i < meaBeanList.size(); i++) {
                MediaBean meBean = meaBeanList.get(i);
                Media.Builder meBuilder = Media.newBuilder();
                // resource_type is mapped by its number. MediaType.forNumber returns null for an
                // unknown number and the builder rejects null, so only numbers defined in
                // MediaType work here.
                meBuilder.setResourceType(MediaType.forNumber(meBean.getResource_type()));
                if (!TextUtils.isEmpty(meBean.getUrl()))
                {
                    meBuilder.setUrl(meBean.getUrl());
                }
                if (!TextUtils.isEmpty(meBean.getThumbnail()))
                {
                    meBuilder.setThumbnail(meBean.getThumbnail());
                }
                // A duration of zero or less is left unset, just as an empty url or thumbnail is.
                if (meBean.getDuration()>0)
                {
                    meBuilder.setDuration(meBean.getDuration());
                }
                list.add(meBuilder.build());
            }
            // Second pass: each saved bean's URL gets the address from CipDBHelper's bean
            // prepended with no separator. For example, url "a.jpg" with address R is stored as R
            // + "a.jpg".
            for (int i=0;i<meaBeanList.size();i++)
            {
                meaBeanList.get(i).setUrl(CipDBHelper.getCipBean().getRaddr()+meaBeanList.get(i).getUrl());
            }
        }


        MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
        // Deleting by key before insertOrReplace drops any earlier row under the same id, so the
        // saved draft reflects this call.
        momentInfoBeanDao.deleteByKey(bean.getId());
        momentInfoBeanDao.insertOrReplace(bean);

        // bean.getLocation() is used without a null check, so every moment passed in must carry a
        // location whose title and address are non-null.
        LocationMessage locationMessage = LocationMessage.newBuilder()
                .setLatitude(bean.getLocation().getLatitude())
                .setLongitude(bean.getLocation().getLongitude())
                .setTitle(bean.getLocation().getTitle())
                .setAddress(bean.getLocation().getAddress())
                .build();

        // The uuid is the local id. responsePublishMoment reads it back from the sent payload to
        // find this draft again.
        PublishMomentRequest.Builder builder = PublishMomentRequest.newBuilder()
                .setAuth(getToken())
                .setContent(bean.getContent())
                .setLimitType(LimitType.UnLimit)
                .addAllMedium(list)
                .setLocation(locationMessage)
                .setUuid(bean.getId());

        // The limit starts as UnLimit. A non-empty allow list switches it to PartFriends, and the
        // forbidden list is then ignored. A non-empty forbidden list gives ForbidenPartFriends
        // only when there is no allow list. Example: allow=[a] with forbidden=[b] sends
        // PartFriends with a only.
        if (bean.getAllow_user()!=null&&bean.getAllow_user().size()>0)//设置能看见"标签
        {
            builder.addAllAllowUser(bean.getAllow_user());
            builder.setLimitType(LimitType.PartFriends);
        }else {  //设置不让看到 "标签
            if (bean.getForbidden_user()!=null&&bean.getForbidden_user().size()>0)
            {
                builder.addAllForbidenUser(bean.getForbidden_user());
                builder.setLimitType(LimitType.ForbidenPartFriends);
            }
        }
        return sendPackage(builder.build(), CommandUtil.PUBLISH_MOMENT);
    }

    public void responsePublishMoment(byte[] data, int sequence) {
        try {
            // The uuid is taken from the request that was sent under this sequence, which is
            // parsed again from getSendPayload.
            PublishMomentRequest request = PublishMomentRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();

            PublishMomentResponse response = PublishMomentResponse.parseFrom(data);

            LogUtil.e("json===" + JsonFormat.printer().print(response));

            // The draft is loaded before the deletes below. Those deletes run for every result, so
            // after a failure the draft row and both index rows keyed by the uuid are gone.
            MomentInfoBean bean = momentInfoBeanDao.load(request.getUuid());
            momentInfoBeanDao.deleteByKey(request.getUuid());
            FriendCircleBeanDao dao = BaseApplication.getInstance().getDaoSession().getFriendCircleBeanDao();
            UserCircleBeanDao dao1 = BaseApplication.getInstance().getDaoSession().getUserCircleBeanDao();
            dao.deleteByKey(request.getUuid());
            dao1.deleteByKey(request.getUuid());


            PublishMomentEvent event = new PublishMomentEvent();
            // On success the draft takes the server id and publish time and is saved with release
            // status 2. Both index beans get the same id and time, and the user-circle bean also
            // gets the current user id from SharedPreferenceUtil.
            if (response.getResponse().getResult() == 200) {
                bean.setId(response.getId());
                bean.setPublish_time(response.getPublishTime());
                bean.setReleaseStatus(2);

                momentInfoBeanDao.insertOrReplace(bean);


                FriendCircleBean circlebean = new FriendCircleBean();
                circlebean.setId(response.getId());
                circlebean.setPublish_time(response.getPublishTime());
                dao.insertOrReplace(circlebean);

                UserCircleBean circlebean1 = new UserCircleBean();
                circlebean1.setId(response.getId());
                circlebean1.setPublish_time(response.getPublishTime());
                circlebean1.setUserId(SharedPreferenceUtil.getUserId());
                dao1.insertOrReplace(circlebean1);

                event.setId(response.getId());
                event.setPublish_time(response.getPublishTime());
                event.setReleaseStatus(2);
            }

            // The uuid, sequence, message and code are set for every reply. The id, publish time
            // and release status are set only on success.
            event.setUuid(request.getUuid());
            event.setSequece(sequence);
            event.setMsg(response.getResponse().getMsg());
            event.setCode(response.getResponse().getResult());

            EventBus.getDefault().post(event);


        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


}
