/*
 * Singleton manager for the square feature. Each request method builds a protobuf request carrying
 * the auth token (and a page of 20 where paged), sends it with sendPackage, and returns the
 * sequence number. The caller routes the server's reply bytes and that same seqno to the matching
 * response method. Most response methods print the reply as JSON with enums as integers and bind
 * it with fastjson to beans. They then merge posts or tags into the application's DAO tables,
 * prefixing relative media, location, avatar and background paths with CipDBHelper's getRaddr().
 * Finally they post an EventBus event carrying the result code. Publish, delete, follow and
 * unfollow replies read back the payload stored for the seqno, because the reply alone lacks the
 * id they act on.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.dbbean.square.GSquareTagBeanDao;
import com.dalsator.dbbean.square.SquareBean;
import com.dalsator.dbbean.square.SquareTagInfoBean;
import com.dalsator.dbbean.square.SquareTagListBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.FollowUserEvent;
import com.dalsator.event.PublishSquareEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareTagEvent;
import com.galmevik.proto.DeleteSquareRequest;
import com.galmevik.proto.DeleteSquareResponse;
import com.galmevik.proto.FollowUserRequest;
import com.galmevik.proto.FollowUserResponse;
import com.galmevik.proto.LocationMessage;
import com.galmevik.proto.Media;
import com.galmevik.proto.MediaType;
import com.galmevik.proto.PublishSquareRequest;
import com.galmevik.proto.PublishSquareResponse;
import com.galmevik.proto.QueryNearbySquareRequest;
import com.galmevik.proto.QueryNearbySquareResponse;
import com.galmevik.proto.QueryRecommendSquareRequest;
import com.galmevik.proto.QueryRecommendSquareResponse;
import com.galmevik.proto.QueryRecommendTagRequest;
import com.galmevik.proto.QueryRecommendTagResponse;
import com.galmevik.proto.QuerySquareByFollowUsersRequest;
import com.galmevik.proto.QuerySquareByTagRequest;
import com.galmevik.proto.QuerySquareByTagResponse;
import com.galmevik.proto.QueryTagInfoByTagNameRequest;
import com.galmevik.proto.QueryTagInfoByTagNameResponse;
import com.galmevik.proto.QueryUserSquaresRequest;
import com.galmevik.proto.QueryUserSquaresResponse;
import com.galmevik.proto.UnFollowUserRequest;
import com.galmevik.proto.UnFollowUserResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lazily created single instance; the private constructor forces every caller through getInstance.
 */
public class SquareManager extends BaseManager {

    private static SquareManager instance = null;

    private SquareManager() {
    }

    /**
     * Synchronized so two threads calling this before the first instance exists cannot each create
     * one.
     */
    public static synchronized SquareManager getInstance() {
        if (instance == null) {
            instance = new SquareManager();
        }
        return instance;
    }


    /**
     * 发送请求 查询用户广场
     *
     * @return
     */
    public int requestUserSquare(String stringCursor, long userId) {
        // The string cursor comes from the previous reply's nextStringCursor, carried on the
        // SquareEvent; the returned sequence number is what responseUserSquare later receives as
        // seqno.
        QueryUserSquaresRequest friendReq = QueryUserSquaresRequest.newBuilder().setAuth(getToken())
                .setUserId(userId)
                .setPage(getStringPage(stringCursor, 20)).build();

        int sequece = sendPackage(friendReq, CommandUtil.QueryUserSquares);
        return sequece;
    }


    public void responseUserSquare(byte[] playLoad, int seqno) {
        try {
            QueryUserSquaresRequest request = QueryUserSquaresRequest.parseFrom(getSendPayload(seqno).getPayLoadByte());
            QueryUserSquaresResponse response = QueryUserSquaresResponse.parseFrom(playLoad);
            // Round-trips the protobuf through JSON so fastjson can bind it to SquareBean;
            // printingEnumsAsInts writes enum fields as numbers rather than names.
            String result = JsonFormat.printer().printingEnumsAsInts().print(response);
            Log.i("aaa", "json===" + result);
            SquareBean squareBean = JSON.parseObject(result, SquareBean.class);
            // Only a 200 result touches the local table, but the event below is posted for every
            // result, so a listener keyed on seqno always hears back.
            if (response.getResponse().getResult() == 200L) {
                initSquareInfo(squareBean.getInfos(), false);
            }
            SquareEvent squareEvent = new SquareEvent();
            squareEvent.setCode(response.getResponse().getResult());
            squareEvent.setType(SquareEvent.QuerFriendType.UPDATAINFO);
            squareEvent.setSequece(seqno);
            // Both cursor forms and the end flag are forwarded so the listener can request the
            // next page, or stop when isEnd is true.
            squareEvent.setStringCursor(response.getPage().getNextStringCursor());
            squareEvent.setCursor(response.getPage().getNextCursor());
            squareEvent.setEnd(response.getPage().getIsEnd());
            EventBus.getDefault().post(squareEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送请求 附近广场
     *
     * @return
     */
    public int requestNearBySquare(String cursor, String latitude, String longitude) {
        // Latitude and longitude are sent as the strings given, with no parsing or range check
        // here.
        LocationMessage location = LocationMessage.newBuilder().setLatitude(latitude).setLongitude(longitude).build();
        QueryNearbySquareRequest nearbySquareRequest = QueryNearbySquareRequest
                .newBuilder().setAuth(getToken())
                .setLocation(location)
                .setPage(getStringPage(cursor, 20))
                .build();

        int sequece = sendPackage(nearbySquareRequest, CommandUtil.QueryNearBySquares);
        return sequece;
    }


    public void responseNearBySquare(byte[] playLoad, int seqno) {
        try {
            QueryNearbySquareResponse response = QueryNearbySquareResponse.parseFrom(playLoad);
            String result = JsonFormat.printer().printingEnumsAsInts().print(response);
            SquareBean squareBean = JSON.parseObject(result, SquareBean.class);
            if (response.getResponse().getResult() == 200L) {
                // Posts are stored with isRecommend false, so rows already flagged as recommended
                // keep their flag.
                initSquareInfo(squareBean.getSquares(), false);
            }
            SquareEvent squareEvent = new SquareEvent();
            squareEvent.setCode(response.getResponse().getResult());
            squareEvent.setType(SquareEvent.QuerFriendType.UPDATAINFO);
            squareEvent.setSequece(seqno);
            squareEvent.setStringCursor(response.getPage().getNextStringCursor());
            squareEvent.setCursor(response.getPage().getNextCursor());
            squareEvent.setEnd(response.getPage().getIsEnd());
            EventBus.getDefault().post(squareEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送请求 推荐广场
     *
     * @return
     */
    public int requestRecommendSquare(long cursor) {
        QueryRecommendSquareRequest friendReq = QueryRecommendSquareRequest
                .newBuilder().setAuth(getToken())
                .setPage(getPage(cursor, 20)).build();

        int sequece = sendPackage(friendReq, CommandUtil.QueryRecommendSquares);
        return sequece;
    }


    public void responseRecommendSquare(byte[] playLoad, int seqno) {
        try {
            QueryRecommendSquareResponse response = QueryRecommendSquareResponse.parseFrom(playLoad);
            SquareEvent squareEvent = new SquareEvent();
            squareEvent.setCode(response.getResponse().getResult());
            squareEvent.setSequece(seqno);

            // On a non-200 result the event carries only code and seqno; type, cursors and the end
            // flag stay unset.
            if (response.getResponse().getResult() == 200L) {
                String result = JsonFormat.printer().printingEnumsAsInts().print(response);
                SquareBean squareBean = JSON.parseObject(result, SquareBean.class);
                // Passing true marks every post in this page as recommended in the local table.
                initSquareInfo(squareBean.getSquares(), true);
                squareEvent.setType(SquareEvent.QuerFriendType.UPDATAINFO);
                squareEvent.setStringCursor(response.getPage().getNextStringCursor());
                squareEvent.setCursor(response.getPage().getNextCursor());
                squareEvent.setEnd(response.getPage().getIsEnd());
            }
            EventBus.getDefault().post(squareEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送请求 关注用户广场
     *
     * @return
     */
    public int requestFollowUserSquare(Long cursor) {
        // Paged by numeric cursor through getPage, unlike the user, nearby and tag feeds, which
        // page by string cursor.
        QuerySquareByFollowUsersRequest friendReq = QuerySquareByFollowUsersRequest
                .newBuilder().setAuth(getToken())
                .setPage(getPage(cursor, 20)).build();

        int sequece = sendPackage(friendReq, CommandUtil.QueryFollowUserSquares);
        return sequece;
    }


    public void responseFollowUserSquare(byte[] playLoad, int seqno) {
        try {
            QueryRecommendSquareResponse response = QueryRecommendSquareResponse.parseFrom(playLoad);
            String result = JsonFormat.printer().printingEnumsAsInts().print(response);
            SquareEvent squareEvent = new SquareEvent();
            squareEvent.setCode(response.getResponse().getResult());
            squareEvent.setSequece(seqno);
            // Logs the seqno and the full JSON reply at error level.
            LogUtil.e(seqno + "关注返回json" + result);

            SquareBean squareBean = JSON.parseObject(result, SquareBean.class);
            // As in the recommend feed, only a 200 reply sets the type, cursor and end flag on the
            // event; the event is posted either way.
            if (response.getResponse().getResult() == 200L) {
                initSquareInfo(squareBean.getSquares(), false);
                squareEvent.setType(SquareEvent.QuerFriendType.UPDATAINFO);
                squareEvent.setCursor(response.getPage().getNextCursor());
                squareEvent.setCursor(response.getPage().getNextCursor());
                squareEvent.setEnd(response.getPage().getIsEnd());
            }

            EventBus.getDefault().post(squareEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     *  发送请求 删除广场说说
     * @param squareId 广场ID
     * @return
     */
    public int requestDeleteSquare(String squareId) {
        // The square id placed here is read back from the stored request payload in
        // responseDeleteSquare.
        DeleteSquareRequest request = DeleteSquareRequest.newBuilder().setAuth(getToken())
                .setSquareId(squareId).build();

        int sequece = sendPackage(request, CommandUtil.DeleteSquare);
        return sequece;
    }


    public void responseDeleteSquare(byte[] playLoad, int seqno) {
        try {
            // The square id comes from the sent request, not the response. The local row is
            // removed on a 200 result, or on 404 when the post is already gone from the server.
            DeleteSquareRequest request = DeleteSquareRequest.parseFrom(getSendPayload(seqno).getPayLoadByte());
            DeleteSquareResponse response = DeleteSquareResponse.parseFrom(playLoad);
            if (response.getResponse().getResult() == 200L || response.getResponse().getResult() == 404L) {
                BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao().deleteByKey(request.getSquareId());
            }
            // Posted for every result with type DELETESQUARE so the listener can tell it apart
            // from feed updates on the same event class.
            SquareEvent squareEvent = new SquareEvent();
            squareEvent.setCode(response.getResponse().getResult());
            squareEvent.setType(SquareEvent.QuerFriendType.DELETESQUARE);
            squareEvent.setSequece(seqno);
            EventBus.getDefault().post(squareEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按标签搜索
     * @param stringCursor
     * @param tag
     * @return
     */
    public int requestSquareByTag(String stringCursor, String tag) {
        // Tag text is sent as given; the page uses the string cursor from the previous tag reply.
        QuerySquareByTagRequest request = QuerySquareByTagRequest.newBuilder().setAuth(getToken())
                .setTag(tag)
                .setPage(getStringPage(stringCursor, 20)).build();

        int sequece = sendPackage(request, CommandUtil.QuerySquareByTag);
        return sequece;
    }

    public void responseSquareByTag(byte[] playLoad, int seqno) {
        try {
            QuerySquareByTagResponse response = QuerySquareByTagResponse.parseFrom(playLoad);
            String result = JsonFormat.printer().printingEnumsAsInts().print(response);
            SquareBean squareBean = JSON.parseObject(result, SquareBean.class);
            // Here storage and the event both depend on a 200 result, so on any other result no
            // SquareEvent is posted for this seqno.
            if (response.getResponse().getResult() == 200L) {
                initSquareInfo(squareBean.getSquares(), false);
                SquareEvent squareEvent = new SquareEvent();
                squareEvent.setCode(response.getResponse().getResult());
                squareEvent.setType(SquareEvent.QuerFriendType.UPDATAINFO);
                squareEvent.setSequece(seqno);
                squareEvent.setStringCursor(response.getPage().getNextStringCursor());
                squareEvent.setCursor(response.getPage().getNextCursor());
                squareEvent.setEnd(response.getPage().getIsEnd());
                EventBus.getDefault().post(squareEvent);
            }

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one page of server posts into the local table. A post not yet stored is inserted with
     * its media and location URLs prefixed. A stored post only has its like and reply counts
     * refreshed, so its local fields, such as follow status, survive. For example, a stored post
     * with like_count 3 arriving with 5 is saved with 5 and its URLs untouched. A null or empty
     * list writes nothing.
     */
    private void initSquareInfo(List<GSquareInfoBean> list, boolean isRecommend) {
        GSquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Looks up the local row by the server id to decide between inserting the new post
                // and refreshing the stored one.
                GSquareInfoBean squareInfo = squareInfoBeanDao.load(list.get(i).getId());
                // Only new rows get prefixed; stored rows keep the URLs prefixed when they were
                // first inserted here, so the prefix is not added twice.
                if (squareInfo == null) {
                    squareInfo = list.get(i);

                    List<MediaBean> mediaBeans = squareInfo.getMedium();
                    if (mediaBeans != null && mediaBeans.size() > 0) {
                        for (int j = 0; j < mediaBeans.size(); j++) {
                            // Each media URL becomes prefix plus relative path; the prefix is read
                            // again for every item.
                            String url = CipDBHelper.getCipBean().getRaddr() + mediaBeans.get(j).getUrl();
                            mediaBeans.get(j).setUrl(url);
                        }
                        squareInfo.setMedium(mediaBeans);
                    }

                    LocationMessageBean locationBean = squareInfo.getLocation();
                    // The location URL is prefixed only when non-empty, so a blank URL stays blank
                    // rather than becoming the bare prefix.
                    if (locationBean != null && !TextUtils.isEmpty(locationBean.getUrl())) {
                        String locationUrl = CipDBHelper.getCipBean().getRaddr() + locationBean.getUrl();
                        locationBean.setUrl(locationUrl);
                    }
                    // Called even when the location is null, which leaves the field null.
                    squareInfo.setLocation(locationBean);
                } else {
                    squareInfo.setLike_count(list.get(i).getLike_count());
                    squareInfo.setReply_count(list.get(i).getReply_count());
                }
                // Every merged post gets release status 2, the same value responsePublishSquare
                // sets after a 200 publish reply.
                squareInfo.setReleaseStatus(2);
                // The flag is only ever set to true here, never cleared, so a post once loaded
                // from the recommend feed keeps it after reloads from other feeds.
                if (isRecommend) {
                    squareInfo.setIsRecommend(true);
                }
                squareInfoBeanDao.insertOrReplace(squareInfo);
            }
        }
    }

    /**
     * 加载推荐标签
     *
     * @return
     */
    public int requestRecommendTagSquare() {
        // Carries only the auth token, so there is no paging for recommended tags.
        QueryRecommendTagRequest tagRequest = QueryRecommendTagRequest.newBuilder().setAuth(getToken()).build();
        int sequece = sendPackage(tagRequest, CommandUtil.QueryRecommendTag);
        return sequece;
    }


    public void responseRecommendTagSquare(byte[] playLoad, int seqno) {
        try {
            QueryRecommendTagResponse response = QueryRecommendTagResponse.parseFrom(playLoad);
            String result = JsonFormat.printer().printingEnumsAsInts().print(response);
            SquareTagListBean squareTagListBean = JSON.parseObject(result, SquareTagListBean.class);

            if (response.getResponse().getResult() == 200L) {
                List<GSquareTagBean> tagBeans = squareTagListBean.getTags();
                GSquareTagBeanDao squareTagBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareTagBeanDao();
                // The tag table is cleared before inserting, so after a 200 reply it holds exactly
                // the latest recommended list, or nothing if that list is empty.
                squareTagBeanDao.deleteAll();

                if (tagBeans != null && tagBeans.size() > 0) {
                    for (int i = 0; i < tagBeans.size(); i++) {
                        // Avatar and background are prefixed without an emptiness check, unlike
                        // the location URL in initSquareInfo.
                        String avatarUrl = CipDBHelper.getCipBean().getRaddr() + tagBeans.get(i).getAvatar();
                        tagBeans.get(i).setAvatar(avatarUrl);

                        String bgUrl = CipDBHelper.getCipBean().getRaddr() + tagBeans.get(i).getBackground();
                        tagBeans.get(i).setBackground(bgUrl);
                    }
                    squareTagBeanDao.insertOrReplaceInTx(tagBeans);
                }

                //发送广播更新
                SquareTagEvent squareTagEvent = new SquareTagEvent();
                squareTagEvent.setCode(response.getResponse().getResult());
                squareTagEvent.setSequece(seqno);
                EventBus.getDefault().post(squareTagEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 关注用户
     *
     * @return
     */
    public int requestFollowUser(long fuserId) {
        // The followed user's id is read back from this stored payload in responseFollowUser.
        FollowUserRequest followUserRequest = FollowUserRequest.newBuilder().setAuth(getToken())
                .setUserId(fuserId).build();
        int sequece = sendPackage(followUserRequest, CommandUtil.FollowUser);
        return sequece;
    }


    public void responseFollowUser(byte[] playLoad, int seqno) {
        try {
            FollowUserRequest request = FollowUserRequest.parseFrom(getSendPayload(seqno).getPayLoadByte());
            FollowUserResponse response = FollowUserResponse.parseFrom(playLoad);
            // Logs the reply serialized with fastjson.
            Log.i("aaa","关注==="+JSONObject.toJSONString(response));
            if (response.getResponse().getResult() == 200L) {
                GSquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
                // Loads every stored post and sets follow_status on each one by the followed user.
                // The whole list, changed or not, is then written back in one transaction.
                List<GSquareInfoBean> squareInfoBeanList = squareInfoBeanDao.queryBuilder().list();

                for (int i = 0; i < squareInfoBeanList.size(); i++) {
                    if (squareInfoBeanList.get(i).getUser_id() == request.getUserId()) {
                        squareInfoBeanList.get(i).setFollow_status(true);
                    }
                }
                squareInfoBeanDao.insertOrReplaceInTx(squareInfoBeanList);
            }

            // Posted for every result, without seqno; unfollow posts the same event class, so a
            // listener cannot tell the two apart from the event.
            FollowUserEvent followUserEvent = new FollowUserEvent();
            followUserEvent.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(followUserEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消关注用户
     *
     * @return
     */
    public int requestUnFollowUser(long fuserId) {
        UnFollowUserRequest unFollowUserRequest = UnFollowUserRequest.newBuilder().setAuth(getToken())
                .setUserId(fuserId).build();
        int sequece = sendPackage(unFollowUserRequest, CommandUtil.UnFollowUser);
        return sequece;
    }


    public void responseUnFollowUser(byte[] playLoad, int seqno) {
        try {
            // The user id is taken from the sent request because the reply is not read for it.
            UnFollowUserRequest request = UnFollowUserRequest.parseFrom(getSendPayload(seqno).getPayLoadByte());
            UnFollowUserResponse response = UnFollowUserResponse.parseFrom(playLoad);
            if (response.getResponse().getResult() == 200L) {
                GSquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
                List<GSquareInfoBean> squareInfoBeanList = squareInfoBeanDao.queryBuilder().list();

                for (int i = 0; i < squareInfoBeanList.size(); i++) {
                    // Only rows by that user that are currently followed are flipped to false; the
                    // whole list is written back afterwards.
                    if (squareInfoBeanList.get(i).getUser_id() == request.getUserId()
                            && squareInfoBeanList.get(i).getFollow_status()) {
                        squareInfoBeanList.get(i).setFollow_status(false);
                    }
                }
                squareInfoBeanDao.insertOrReplaceInTx(squareInfoBeanList);
            }

            FollowUserEvent followUserEvent = new FollowUserEvent();
            followUserEvent.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(followUserEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布广场消息
     *
     * @param squareBean
     * @return
     */
    public int requestPublishSquare(GSquareInfoBean squareBean) {
        // Every media item is sent as MediaType.Image with its URL as it stands before prefixing.
        // The list needs a non-null medium list, and the location below must be non-null, since
        // both are dereferenced.
        List<Media> mediaList = new ArrayList<>();
        for (int i = 0; i < squareBean.getMedium().size(); i++) {
            Media.Builder media = Media.newBuilder();
            media.setResourceType(MediaType.Image);
            media.setUrl(squareBean.getMedium().get(i).getUrl());
            mediaList.add(media.build());
        }

        // Prefixing happens after the protobuf Media messages are built. Those messages are
        // immutable, so the request still holds the relative paths while the local row gets
        // display-ready URLs.
        for (int i = 0; i < squareBean.getMedium().size(); i++) {
            squareBean.getMedium().get(i).setUrl(CipDBHelper.getCipBean().getRaddr() + squareBean.getMedium().get(i).getUrl());
        }

        GSquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
        // Stores the draft locally before sending. responsePublishSquare later loads it by the
        // request's uuid, so the draft's id key must match its uuid for that lookup to find it.
        squareInfoBeanDao.deleteByKey(squareBean.getId());
        squareInfoBeanDao.insertOrReplace(squareBean);

        LocationMessage locationMessage = LocationMessage.newBuilder().setLatitude(squareBean.getLocation().getLatitude())
                .setLongitude(squareBean.getLocation().getLongitude()).setTitle(squareBean.getLocation().getTitle())
                .setAddress(squareBean.getLocation().getAddress()).setUrl(squareBean.getLocation().getUrl()).build();
        // Content, media, location, uuid and tag names are copied into the request.
        PublishSquareRequest request = PublishSquareRequest.newBuilder().setAuth(getToken())
                .setContent(squareBean.getContent())
                .addAllMedium(mediaList).setLocation(locationMessage)
                .setUuid(squareBean.getUuid())
                .addAllTags(squareBean.getTag_name()).build();

        int sequece = sendPackage(request, CommandUtil.PublishSquare);
        return sequece;
    }


    public void responsePublishSquare(byte[] playLoad, int seqno) {
        try {
            // The uuid comes from the stored request and identifies the local draft row.
            PublishSquareRequest request = PublishSquareRequest.parseFrom(getSendPayload(seqno).getPayLoadByte());
            GSquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
            PublishSquareResponse response = PublishSquareResponse.parseFrom(playLoad);
            Log.i("aaa", JsonFormat.printer().printingEnumsAsInts().print(response));

            // The draft row is loaded and then removed. On 200 it is re-inserted under the
            // server-assigned id with the server's publish time and status 2. For example, a draft
            // keyed u with a reply id s leaves a single row keyed s.
            GSquareInfoBean squareBean = squareInfoBeanDao.load(request.getUuid());
            squareInfoBeanDao.deleteByKey(request.getUuid());
            PublishSquareEvent publishSquareEvent = new PublishSquareEvent();

            if (response.getResponse().getResult() == 200L) {
                squareBean.setId(response.getId());
                squareBean.setPublish_time(response.getPublishTime());
                squareBean.setReleaseStatus(2);
                squareInfoBeanDao.insertOrReplace(squareBean);

                publishSquareEvent.setId(response.getId());
                publishSquareEvent.setPublish_time(response.getPublishTime());
                publishSquareEvent.setReleaseStatus(2);

            } else {
                squareInfoBeanDao.deleteByKey(request.getUuid());
            }

            // The uuid lets the listener match the reply to the draft it showed; msg carries the
            // server's text for a non-200 result.
            publishSquareEvent.setUuid(request.getUuid());
            publishSquareEvent.setSequece(seqno);
            publishSquareEvent.setMsg(response.getResponse().getMsg());
            publishSquareEvent.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(publishSquareEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 查询标签详情
     *
     * @param tag_name tag名字
     * @return
     */
    public int requestTagInfoByName(String tag_name) {
        // The tag name given here is not read back; the reply's own tag name drives the local
        // lookup.
        QueryTagInfoByTagNameRequest request = QueryTagInfoByTagNameRequest.newBuilder().setAuth(getToken())
                .setTagName(tag_name).build();

        int sequece = sendPackage(request, CommandUtil.QueryTagInfoByName);
        return sequece;
    }

    public void responseTagInfoByName(byte[] playLoad, int seqno) {
        try {
            QueryTagInfoByTagNameResponse response = QueryTagInfoByTagNameResponse.parseFrom(playLoad);
            String result = JsonFormat.printer().printingEnumsAsInts().print(response);
            if (response.getResponse().getResult() == 200L) {
                SquareTagInfoBean tagInfoBean = JSON.parseObject(result, SquareTagInfoBean.class);

                GSquareTagBeanDao squareTagBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareTagBeanDao();
                // Finds the stored tag by name rather than by key, since the reply is matched on
                // tag_name.
                GSquareTagBean gSquareTagBean = squareTagBeanDao.queryBuilder().where(GSquareTagBeanDao.Properties.Tag_name.eq(tagInfoBean.getTag().getTag_name())).unique();
                // A new tag is stored with prefixed background and avatar. An existing one only
                // has pv and square_count refreshed, keeping its already prefixed URLs.
                if (gSquareTagBean == null) {
                    gSquareTagBean = tagInfoBean.getTag();
                    gSquareTagBean.setBackground(CipDBHelper.getCipBean().getRaddr() + gSquareTagBean.getBackground());
                    gSquareTagBean.setAvatar(CipDBHelper.getCipBean().getRaddr() + gSquareTagBean.getAvatar());
                } else {
                    gSquareTagBean.setPv(tagInfoBean.getTag().getPv());
                    gSquareTagBean.setSquare_count(tagInfoBean.getTag().getSquare_count());
                }
                // Writes the tag before the event is posted so listeners see the updated counts;
                // nothing is stored and no event is sent on a non-200 result.
                squareTagBeanDao.insertOrReplace(gSquareTagBean);


                //发送广播更新
                SquareTagEvent squareTagEvent = new SquareTagEvent();
                squareTagEvent.setCode(response.getResponse().getResult());
                squareTagEvent.setSequece(seqno);
                EventBus.getDefault().post(squareTagEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
