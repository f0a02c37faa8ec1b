/*
 * Sends the moments (friend circle) protobuf requests and handles their replies. It keeps a
 * greenDAO cache of moments, moment messages and two timeline indexes in step with the server, and
 * posts each result on the EventBus. Every request method adds the auth token, hands the request
 * to sendPackage and returns the sequence number that callers later match against an event's
 * sequence. Every reply handler gets the raw reply bytes and that sequence. Several handlers
 * re-parse the request they answer from getSendPayload(sequence) to recover the moment id, page
 * size or publish time, because the reply does not carry them. Moments are stored once in the
 * MomentInfoBean table, while FriendCircleBean and UserCircleBean rows index them by id and
 * publish time for the friend timeline and for a single user's page.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.QueryFriend.FriendCircleBean;
import com.dalsator.dbbean.QueryFriend.FriendCircleBeanDao;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.QueryFriend.MomentBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentMessageBean;
import com.dalsator.dbbean.QueryFriend.MomentMessageBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentMsgBean;
import com.dalsator.dbbean.QueryFriend.ReplayInfoBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBean;
import com.dalsator.dbbean.QueryFriend.UserCircleBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.ClearUnLookEvent;
import com.dalsator.event.ClearUserUnLookEvent;
import com.dalsator.event.MomentMessageEvent;
import com.dalsator.event.QueryFriendEvent;
import com.dalsator.event.ReportCircleEvent;
import com.dalsator.event.SetBackgroundEvent;
import com.dalsator.event.UnLookEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.AllowStrangersLookType;
import com.galmevik.proto.CancelLikeRequest;
import com.galmevik.proto.CancelLikeResponse;
import com.galmevik.proto.ClearUserUnLookLineRequest;
import com.galmevik.proto.ClearUserUnLookLineResponse;
import com.galmevik.proto.DeleteMomentRequest;
import com.galmevik.proto.DeleteMomentResponse;
import com.galmevik.proto.DeleteReplyRequest;
import com.galmevik.proto.DeleteReplyResponse;
import com.galmevik.proto.EmptyMomentMessageRequest;
import com.galmevik.proto.GetMomentMessageRequest;
import com.galmevik.proto.GetMomentMessageResponse;
import com.galmevik.proto.GetMomentSettingRequest;
import com.galmevik.proto.GetMomentSettingResponse;
import com.galmevik.proto.GetUnLookRequest;
import com.galmevik.proto.GetUnLookResponse;
import com.galmevik.proto.LikeMomentRequest;
import com.galmevik.proto.LikeMomentResponse;
import com.galmevik.proto.MomentBackgroundType;
import com.galmevik.proto.QueryFriendMomentsRequest;
import com.galmevik.proto.QueryFriendMomentsResponse;
import com.galmevik.proto.QueryUserMomentsRequest;
import com.galmevik.proto.QueryUserMomentsResponse;
import com.galmevik.proto.ReplyMomentRequest;
import com.galmevik.proto.ReplyMomentResponse;
import com.galmevik.proto.ReportMomentRequest;
import com.galmevik.proto.ReportMomentResponse;
import com.galmevik.proto.ReportType;
import com.galmevik.proto.SetMomentSettingRequest;
import com.galmevik.proto.SetMomentSettingResponse;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 好友圈服务
 */

public class QueryFriendManager extends BaseManager {
    /**
     * Created lazily by getInstance and guarded by that method's class lock.
     */
    private static QueryFriendManager instance;

    /**
     * Sequence numbers of friend-timeline requests sent with refresh set to true, in sending
     * order. Only set_QueryFriendMoments adds to it.
     */
    private final List<Integer> refreshSeqList = new ArrayList<>();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private QueryFriendManager() {
    }

    /**
     * synchronized makes the null check and the creation one step, so callers racing on first use
     * still share a single instance.
     */
    public static synchronized QueryFriendManager getInstance() {
        if (instance == null) {
            instance = new QueryFriendManager();
        }
        return instance;
    }

    /**
     * @param refresh 为 true 时记录本次请求的序号
     */
    public int set_QueryFriendMoments(long send_time, boolean isLike, boolean isReplay, int pageSize, boolean refresh) {
        // Asks for up to pageSize moments published before send_time, with isLike and isReplay set
        // on the request's like and reply flags. get_QueryFriendMoments reads the publish time and
        // page size back from this sent payload to decide which cached rows to clear.
        QueryFriendMomentsRequest queryFriendMomentsRequest = QueryFriendMomentsRequest.newBuilder()
                .setAuth(getToken())
                .setPublishTime(send_time)
                .setPageSize(pageSize)
                .setLike(isLike)
                .setReply(isReplay)
                .build();

        // The returned sequence identifies the reply. When refresh is set, it is also kept in
        // refreshSeqList before being returned.
        int sendPackage = sendPackage(queryFriendMomentsRequest, CommandUtil.QueryFriendMoments);
        if (refresh) {
            refreshSeqList.add(sendPackage);
        }
        return sendPackage;
    }

    /**
     * Handles one friend-timeline page. It clears the part of the cache the request covered,
     * merges the returned moments in and posts an UPDATAINFO event. Nothing is stored or posted
     * unless the result is 200.
     */
    public void get_QueryFriendMoments(byte[] obj, int sequece) {
        try {
            // The request is parsed first because its publish time and page size bound the cache
            // window to clear, and the reply does not repeat them.
            QueryFriendMomentsRequest queryFriendMomentsRequest = QueryFriendMomentsRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            QueryFriendMomentsResponse queryFriendMomentsResponse
                    = QueryFriendMomentsResponse.parseFrom(obj);
            if (queryFriendMomentsResponse.getResponse().getResult() == 200) {
                MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
                // Going through JSON lets fastjson fill MomentBean by field name. Enums are
                // printed as their numbers rather than their names.
                JsonFormat.Printer printer = JsonFormat.printer().printingEnumsAsInts();
                String json = printer.print(queryFriendMomentsResponse);
                MomentBean movomentBean = JSON.parseObject(json, MomentBean.class);
                List<MomentInfoBean> momentBeans = movomentBean.getMoments();
                if (momentBeans != null && momentBeans.size() > 0) {
                    // lessTime is the lower bound of the window to clear. For example, a request
                    // at time 1000 that returns 20 moments, the last published at 600, gives a
                    // window of 600 to 1000.
                    long lessTime = momentBeans.get(momentBeans.size() - 1).getPublish_time();
                    // A page shorter than 20 widens the window down to 0, so every cached moment
                    // older than the request time is cleared before the returned ones are written
                    // back. The 20 is fixed and does not follow the requested pageSize.
                    if (momentBeans.size() < 20) {
                        lessTime = 0;
                    }
                    //清空 > 最后一条时间  <请求的时间 的数据
                    if (queryFriendMomentsRequest.getPageSize() != 1) {
                        // A page size of 1 skips the clearing, so a single-moment fetch never
                        // removes its neighbours. Both bounds are strict: in the 600 to 1000
                        // example, a cached moment at exactly 600 or 1000 survives, while one at
                        // 800 is deleted unless the page returns it again.
                        QueryBuilder<MomentInfoBean> momentQueryBuilder = momentInfoBeanDao.queryBuilder();
                        List<MomentInfoBean> list = momentQueryBuilder.where(momentQueryBuilder.and(MomentInfoBeanDao.Properties.Publish_time.gt(lessTime), MomentInfoBeanDao.Properties.Publish_time.lt(queryFriendMomentsRequest.getPublishTime()))).list();
                        momentInfoBeanDao.deleteInTx(list); //删除米有返回的旧数据
                    }
                    FriendCircleBeanDao friendCircleBeanDao = BaseApplication.getInstance().getDaoSession().getFriendCircleBeanDao();

                    // Each returned moment also gets an index row of id and publish time in
                    // FriendCircleBean, which replaces any row with the same id.
                    for (int i = 0; i < momentBeans.size(); i++) {
                        FriendCircleBean friendCircleBean = new FriendCircleBean();
                        friendCircleBean.setId(momentBeans.get(i).getId());
                        friendCircleBean.setPublish_time(momentBeans.get(i).getPublish_time());
                        friendCircleBeanDao.insertOrReplace(friendCircleBean);
                        MomentInfoBean newMoment = momentBeans.get(i);
                        // JsonFormat leaves out empty repeated fields, so fastjson leaves
                        // these lists null. An empty list lets the like and reply handlers add
                        // to them directly, for a new moment and for one already stored alike.
                        if (newMoment.getLike_list() == null) {
                            newMoment.setLike_list(new ArrayList<Long>());
                        }
                        if (newMoment.getReplies() == null) {
                            newMoment.setReplies(new ArrayList<ReplayInfoBean>());
                        }
                        // A moment not yet cached is stored as received after its urls are fixed.
                        // A cached one is updated in place, as the two branches below show.
                        MomentInfoBean dbMomentInfo = momentInfoBeanDao.load(momentBeans.get(i).getId());
                        if (dbMomentInfo == null) {
                            dbMomentInfo = momentBeans.get(i);
                            List<MediaBean> mediumBeans = dbMomentInfo.getMedium();
                            if (mediumBeans != null && mediumBeans.size() > 0) {
                                for (int m = 0; m < mediumBeans.size(); m++) {
                                    // For a new moment only, each relative media url u becomes
                                    // raddr + u. The location url gets the same prefix when it is
                                    // not empty.
                                    String url = CipDBHelper.getCipBean().getRaddr() + mediumBeans.get(m).getUrl();
                                    mediumBeans.get(m).setUrl(url);
                                }
                                dbMomentInfo.setMedium(mediumBeans);
                            }
                            LocationMessageBean locationMessageBean = dbMomentInfo.getLocation();
                            if (locationMessageBean != null && !TextUtils.isEmpty(locationMessageBean.getUrl())) {
                                locationMessageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + locationMessageBean.getUrl());
                            }
                            dbMomentInfo.setLocation(locationMessageBean);
                        } else {
                            // A cached moment keeps every stored field, including urls that were
                            // already prefixed, so the prefix is never applied twice. Only its
                            // likes and replies are taken from the server, and they are never null
                            // because of the step above.
                            dbMomentInfo.setLike_list(newMoment.getLike_list());
                            dbMomentInfo.setReplies(newMoment.getReplies());
                        }
                        // Every moment written by this handler gets release status 2, whether it
                        // is new or was already cached.
                        dbMomentInfo.setReleaseStatus(2);
                        momentInfoBeanDao.insertOrReplace(dbMomentInfo);
                    }
                } else {
                    // An empty successful page clears the cached moments older than the request
                    // time, as a short page does above. The FriendCircleBean index is left as it is.
                    if (queryFriendMomentsRequest.getPageSize() != 1) {
                        // Only the upper bound applies here. Unlike the short-page case, which
                        // keeps moments at time 0, this also removes cached moments whose publish
                        // time is 0.
                        QueryBuilder<MomentInfoBean> emptyQueryBuilder = momentInfoBeanDao.queryBuilder();
                        momentInfoBeanDao.deleteInTx(emptyQueryBuilder.where(MomentInfoBeanDao.Properties.Publish_time.lt(queryFriendMomentsRequest.getPublishTime())).list());
                    }
                }
                // The event carries the result code, the request's sequence and the server's isEnd
                // flag, so the caller can tell which page finished and whether more pages follow.
                QueryFriendEvent queryFriendEvent = new QueryFriendEvent();
                queryFriendEvent.setCode(queryFriendMomentsResponse.getResponse().getResult());
                queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.UPDATAINFO);
                queryFriendEvent.setSequece(sequece);
                queryFriendEvent.setEnd(queryFriendMomentsResponse.getIsEnd());
                EventBus.getDefault().post(queryFriendEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            // Only protobuf parsing and JSON printing failures are caught. They are printed and no
            // event is posted, so nothing ever answers that sequence.
            e.printStackTrace();
        }
    }

    /**
     * Asks for one user's moments published before currentTime, always 20 per page with likes and
     * replies included. Unlike the friend timeline, no refresh tracking or cache clearing is tied
     * to this request.
     */
    public int set_QueryUserMoments(long currentTime, long userId) {
        QueryUserMomentsRequest queryFriendMomentsRequest = QueryUserMomentsRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(userId)
                .setPublishTime(currentTime)
                .setPageSize(20)
                .setLike(true)
                .setReply(true)
                .build();
        return sendPackage(queryFriendMomentsRequest, CommandUtil.QueryUserMoments);
    }

    /**
     * Handles one page of a user's moments. It merges the moments with the same rules as the
     * friend timeline but never deletes cached rows, and it posts UPDATAINFO only on a 200 result.
     */
    public void get_QueryUserMoments(byte[] obj, int sequece) {
        try {
            QueryUserMomentsResponse queryFriendMomentsResponse
                    = QueryUserMomentsResponse.parseFrom(obj);
            // The JSON is printed before the result check so it can be logged for every reply. It
            // is parsed only when there are moments to store.
            JsonFormat.Printer printer = JsonFormat.printer().printingEnumsAsInts();
            String json = printer.print(queryFriendMomentsResponse);
            Log.i("aaa", "momentJson===" + json);
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
            UserCircleBeanDao userCircleBeanDao = BaseApplication.getInstance().getDaoSession().getUserCircleBeanDao();
            if (queryFriendMomentsResponse.getResponse().getResult() == 200) {
                // An empty 200 page leaves the cache unchanged but still posts the event with
                // isEnd.
                if (queryFriendMomentsResponse.getMomentsList().size() > 0) {
                    MomentBean movomentBean = JSON.parseObject(json, MomentBean.class);
                    List<MomentInfoBean> momentBeans = movomentBean.getMoments();
                    if (momentBeans != null && momentBeans.size() > 0) {
                        for (int n = 0; n < momentBeans.size(); n++) {
                            // The UserCircleBean index row also records the author's id, so one
                            // user's page can be picked out of the index by user.
                            UserCircleBean userCircleBean = new UserCircleBean();
                            userCircleBean.setId(momentBeans.get(n).getId());
                            userCircleBean.setPublish_time(momentBeans.get(n).getPublish_time());
                            userCircleBean.setUserId(momentBeans.get(n).getUser_id());
                            userCircleBeanDao.insertOrReplace(userCircleBean);
                            MomentInfoBean newMoment = momentBeans.get(n);
                            // The null lists are replaced with empty ones here too, so like and
                            // reply lists stored by this handler are never null.
                            if (newMoment.getLike_list() == null) {
                                newMoment.setLike_list(new ArrayList<Long>());
                            }
                            if (newMoment.getReplies() == null) {
                                newMoment.setReplies(new ArrayList<ReplayInfoBean>());
                            }
                            // The merge is the same as on the friend timeline: new moments get
                            // raddr-prefixed urls, and cached ones keep their fields and take only
                            // likes and replies from the server.
                            MomentInfoBean dbMomentInfo = momentInfoBeanDao.load(momentBeans.get(n).getId());
                            if (dbMomentInfo == null) {
                                dbMomentInfo = momentBeans.get(n);
                                List<MediaBean> mediumBeans = dbMomentInfo.getMedium();
                                if (mediumBeans != null && mediumBeans.size() > 0) {
                                    for (int m = 0; m < mediumBeans.size(); m++) {
                                        String url = CipDBHelper.getCipBean().getRaddr() + mediumBeans.get(m).getUrl();
                                        mediumBeans.get(m).setUrl(url);
                                    }
                                    dbMomentInfo.setMedium(mediumBeans);
                                }
                                LocationMessageBean locationMessageBean = dbMomentInfo.getLocation();
                                if (locationMessageBean != null && !TextUtils.isEmpty(locationMessageBean.getUrl())) {
                                    locationMessageBean.setUrl(CipDBHelper.getCipBean().getRaddr() + locationMessageBean.getUrl());
                                }
                                dbMomentInfo.setLocation(locationMessageBean);
                            } else {
                                dbMomentInfo.setLike_list(newMoment.getLike_list());
                                dbMomentInfo.setReplies(newMoment.getReplies());
                            }
                            dbMomentInfo.setReleaseStatus(2);
                            momentInfoBeanDao.insertOrReplace(dbMomentInfo);
                        }
                    }
                }
                // Posted only on a 200 result, with the request sequence and isEnd.
                QueryFriendEvent queryFriendEvent = new QueryFriendEvent();
                queryFriendEvent.setCode(queryFriendMomentsResponse.getResponse().getResult());
                queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.UPDATAINFO);
                queryFriendEvent.setSequece(sequece);
                queryFriendEvent.setEnd(queryFriendMomentsResponse.getIsEnd());
                EventBus.getDefault().post(queryFriendEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Likes moment_id as the current user. The cache changes only when get_like_moment sees the
     * reply.
     */
    public int set_like_moment(String moment_id) {
        LikeMomentRequest likeMomentRequest = LikeMomentRequest.newBuilder()
                .setAuth(getToken())
                .setMomentId(moment_id)
                .build();
        return sendPackage(likeMomentRequest, CommandUtil.LIKE_MOMENT);
    }

    /**
     * Handles the like reply. It adds the current user to the cached like list on success and
     * posts a LIKEMOMENT event whatever the result.
     */
    public void get_like_moment(byte[] obj, int sequece) {
        try {
            // The moment id is taken from the request payload stored under this sequence.
            LikeMomentRequest likeMomentRequest = LikeMomentRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            LikeMomentResponse likeMomentResponse = LikeMomentResponse.parseFrom(obj);

            JsonFormat.Printer printer = JsonFormat.printer().printingEnumsAsInts();
            String json = printer.print(likeMomentResponse);
            Log.i("aaa", "likeJson===" + json);
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
            // The moment id comes from the sent request. On a 200 result the current user's id is
            // added once to that moment's cached like list, and the moment is written back.
            MomentInfoBean momentInfoBean = momentInfoBeanDao.queryBuilder().where(MomentInfoBeanDao.Properties.Id.eq(likeMomentRequest.getMomentId())).unique();
            if (likeMomentResponse.getResponse().getResult() == 200 && momentInfoBean != null) {
                Long likeUserId = Long.valueOf(SharedPreferenceUtil.getUserId());
                if (!momentInfoBean.getLike_list().contains(likeUserId)) {
                    momentInfoBean.getLike_list().add(likeUserId);
                }
                momentInfoBeanDao.insertOrReplace(momentInfoBean);
            }
            // The event is posted whatever the result code, so subscribers must check the code
            // before treating the like as done.
            LogUtil.e("点赞！" + likeMomentResponse.getResponse().getResult());
            QueryFriendEvent queryFriendEvent = new QueryFriendEvent();
            queryFriendEvent.setCode(likeMomentResponse.getResponse().getResult());
            queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.LIKEMOMENT);
            queryFriendEvent.setSequece(sequece);
            EventBus.getDefault().post(queryFriendEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Withdraws the current user's like from moment_id. The reply is handled by get_cancel_Like.
     */
    public int set_cancel_Like(String moment_id) {
        CancelLikeRequest likeMomentRequest = CancelLikeRequest.newBuilder()
                .setAuth(getToken())
                .setMomentId(moment_id)
                .build();
        return sendPackage(likeMomentRequest, CommandUtil.CANCELLIKE);
    }

    /**
     * Handles the cancel-like reply. It removes the current user from the cached like list and
     * posts a CANCELMOMENT event.
     */
    public void get_cancel_Like(byte[] obj, int sequece) {
        try {
            CancelLikeRequest cancelLikeRequest = CancelLikeRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            CancelLikeResponse cancelLikeResponse = CancelLikeResponse.parseFrom(obj);
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
            // The moment id is read back from the request sent under this sequence.
            MomentInfoBean momentInfoBean = momentInfoBeanDao.queryBuilder().where(MomentInfoBeanDao.Properties.Id.eq(cancelLikeRequest.getMomentId())).unique();
            // Boxing the id to Long selects List.remove(Object), so the id is removed by value and
            // not used as an index. Unlike the like handler, the list is changed whatever the
            // result code.
            momentInfoBean.getLike_list().remove(Long.valueOf(SharedPreferenceUtil.getUserId()));
            momentInfoBeanDao.insertOrReplace(momentInfoBean);
            // Posted whatever the result code.
            QueryFriendEvent queryFriendEvent = new QueryFriendEvent();
            LogUtil.e("取消点赞！" + cancelLikeResponse.getResponse().getResult());
            queryFriendEvent.setCode(cancelLikeResponse.getResponse().getResult());
            queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.CANCELMOMENT);
            queryFriendEvent.setSequece(sequece);
            EventBus.getDefault().post(queryFriendEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replies to moment_id with replay_text, setting reply_user_id on the request. The handler
     * copies these fields from the sent payload, so the locally stored reply matches what was
     * sent.
     */
    public int set_reply_moment(String moment_id, long reply_user_id, String replay_text) {
        ReplyMomentRequest replyMomentRequest = ReplyMomentRequest.newBuilder()
                .setAuth(getToken())
                .setMomentId(moment_id)
                .setReplyUserId(reply_user_id)
                .setText(replay_text)
                .build();
        return sendPackage(replyMomentRequest, CommandUtil.REPLYMOMENT);
    }

    /**
     * Handles the reply response. It builds a local reply, appends it to the cached moment on
     * success and posts a SENDMESSAGE event.
     */
    public void get_reply_moment(byte[] obj, int sequece) {
        try {
            ReplyMomentRequest replyMomentRequest = ReplyMomentRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            ReplyMomentResponse replyMomentResponse = ReplyMomentResponse.parseFrom(obj);
            // The moment id, reply_user_id and text come from the sent request, the create time
            // and reply id come from the response, and the author is the current user.
            ReplayInfoBean replayInfoBean = new ReplayInfoBean();
            replayInfoBean.setMoment_id(replyMomentRequest.getMomentId());
            replayInfoBean.setCreate_time(replyMomentResponse.getCreateTime());
            replayInfoBean.setReply_user_id(replyMomentRequest.getReplyUserId());
            replayInfoBean.setUser_id(SharedPreferenceUtil.getUserId());
            replayInfoBean.setReply_id(String.valueOf(replyMomentResponse.getReplyId())); // 回复 id 在本地与删除请求里都是字符串
            replayInfoBean.setText(replyMomentRequest.getText());
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
            MomentInfoBean momentInfoBean = momentInfoBeanDao.queryBuilder().where(MomentInfoBeanDao.Properties.Id.eq(replyMomentRequest.getMomentId())).unique();
            // A moment stored without a replies list gets an empty one, so the add below always
            // has a list to go into.
            if (momentInfoBean.getReplies() == null) {
                momentInfoBean.setReplies(new ArrayList<ReplayInfoBean>());
            }
            // The reply is stored only on a 200 result. The event below is posted either way.
            if (replyMomentResponse.getResponse().getResult() == 200) {
                momentInfoBean.getReplies().add(replayInfoBean);
                momentInfoBeanDao.insertOrReplace(momentInfoBean);
            }
            QueryFriendEvent queryFriendEvent = new QueryFriendEvent();
            queryFriendEvent.setCode(replyMomentResponse.getResponse().getResult());
            queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.SENDMESSAGE);
            queryFriendEvent.setSequece(sequece);
            EventBus.getDefault().post(queryFriendEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除某条动态下的一条评论
     * @param moment_id 动态 id
     * @param reply_id 评论 id
     */
    public int set_delete_reply(String moment_id, String reply_id) {
        // Both ids are strings, matching the string reply_id that get_reply_moment stores locally.
        DeleteReplyRequest cancelCommentRequest = DeleteReplyRequest.newBuilder()
                .setAuth(getToken())
                .setReplyId(reply_id)
                .setMomentId(moment_id)
                .build();
        return sendPackage(cancelCommentRequest, CommandUtil.DELETEREPLY);
    }

    /**
     * Handles the delete-reply response by removing the reply from the cached moment and posting a
     * DELETEMESSAGE event.
     */
    public void get_delete_reply(byte[] obj, int sequece) {
        try {
            DeleteReplyRequest deleteReplyRequest = DeleteReplyRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            DeleteReplyResponse deleteReplyResponse = DeleteReplyResponse.parseFrom(obj);
            Log.i("aaa", "删除评论code===" + deleteReplyResponse.getResponse().getResult());
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
            // The moment and the reply to remove are both identified from the request sent under
            // this sequence.
            MomentInfoBean momentInfoBean = momentInfoBeanDao.queryBuilder().where(MomentInfoBeanDao.Properties.Id.eq(deleteReplyRequest.getMomentId())).unique();
            // Replies are matched by their string id against the sent reply id. The list is edited
            // and written back whatever the result code.
            for (int i = 0; i < momentInfoBean.getReplies().size(); i++) {
                if (momentInfoBean.getReplies().get(i).getReply_id().equals(deleteReplyRequest.getReplyId())) {
                    momentInfoBean.getReplies().remove(momentInfoBean.getReplies().get(i));
                }
            }
            momentInfoBeanDao.insertOrReplace(momentInfoBean);
            // Posted whatever the result code.
            QueryFriendEvent queryFriendEvent = new QueryFriendEvent();
            queryFriendEvent.setCode(deleteReplyResponse.getResponse().getResult());
            queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.DELETEMESSAGE);
            queryFriendEvent.setSequece(sequece);
            EventBus.getDefault().post(queryFriendEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the unseen-moments summary. The request carries only the auth token.
     */
    public int getUnLookRequest() {
        GetUnLookRequest getUnLookRequest = GetUnLookRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(getUnLookRequest, CommandUtil.GetUnLook);
    }

    /**
     * On a 200 result it posts an UnLookEvent with the count, publish id and last user id from the
     * reply. Any other code posts nothing.
     */
    public void getUnLookResponse(byte[] obj, int sequence) {
        try {
            GetUnLookResponse getUnLookResponse = GetUnLookResponse.parseFrom(obj);
            if (getUnLookResponse.getResponse().getResult() == 200) {
                UnLookEvent unLookEvent = new UnLookEvent();
                unLookEvent.setSequece(sequence);
                unLookEvent.setCount(getUnLookResponse.getCount());
                unLookEvent.setPublishId(getUnLookResponse.getPublishId());
                unLookEvent.setLastUserId(getUnLookResponse.getLastUserId());
                EventBus.getDefault().post(unLookEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pages moment messages by timeStamp and limit. The request type is always 1.
     */
    public int getMomentMessageRequest(long timeStamp, int limit) {
        GetMomentMessageRequest getMomentMessageRequest = GetMomentMessageRequest.newBuilder()
                .setAuth(getToken())
                .setTimeStamp(timeStamp)
                .setLimit(limit)
                .setType(1)
                .build();
        return sendPackage(getMomentMessageRequest, CommandUtil.GetMomentMessage);
    }

    public void getMomentMessageResponse(byte[] obj, int sequence) {
        try {
            GetMomentMessageResponse getMomentMessageResponse = GetMomentMessageResponse.parseFrom(obj);
            // The default printer writes enums by name, unlike the moment handlers, which print
            // them as numbers.
            JsonFormat.Printer printer = JsonFormat.printer();
            String json = printer.print(getMomentMessageResponse);
            if (getMomentMessageResponse.getResponse().getResult() == 200) {
                MomentMessageBeanDao momentMessageBeanDao = BaseApplication.getInstance().getDaoSession().getMomentMessageBeanDao();
                MomentMsgBean movomentMsgBean = JSON.parseObject(json, MomentMsgBean.class);
                if (movomentMsgBean.getInfos() != null && movomentMsgBean.getInfos().size() > 0) {
                    for (int i = 0; i < movomentMsgBean.getInfos().size(); i++) {
                        // A message not yet stored is inserted as received. It is then overwritten
                        // by the insertOrReplace below, so the stored row always ends up as the
                        // prefixed copy.
                        MomentMessageBean momentMessageBean = momentMessageBeanDao.load(movomentMsgBean.getInfos().get(i).getMoment_message_id());
                        if (momentMessageBean == null) {
                            momentMessageBeanDao.insert(movomentMsgBean.getInfos().get(i));
                        }
                        // The raddr prefix is applied to every incoming message, including ones
                        // already stored, because the stored row is replaced with this fresh copy
                        // rather than merged.
                        List<MediaBean> mediumBeans = movomentMsgBean.getInfos().get(i).getMoment_info().getMedium();
                        if (mediumBeans != null && mediumBeans.size() > 0) {
                            for (int m = 0; m < mediumBeans.size(); m++) {
                                String url = CipDBHelper.getCipBean().getRaddr() + mediumBeans.get(m).getUrl();
                                mediumBeans.get(m).setUrl(url);
                            }
                            movomentMsgBean.getInfos().get(i).getMoment_info().setMedium(mediumBeans);
                        }
                        momentMessageBeanDao.insertOrReplace(movomentMsgBean.getInfos().get(i));
                    }
                }
                // Posted only on a 200 result, with the sequence and isEnd, after all messages are
                // written.
                MomentMessageEvent momentMessageEvent = new MomentMessageEvent();
                momentMessageEvent.setCode(getMomentMessageResponse.getResponse().getResult());
                momentMessageEvent.setSequece(sequence);
                momentMessageEvent.setEnd(getMomentMessageResponse.getIsEnd());
                EventBus.getDefault().post(momentMessageEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to clear the moment messages. The request carries only the auth token.
     */
    public int emptyMomentMessageRequest() {
        EmptyMomentMessageRequest emptyMomentMessageRequest = EmptyMomentMessageRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(emptyMomentMessageRequest, CommandUtil.ClearMomentMessage);
    }

    /**
     * The reply is read with the GetUnLookResponse type, and only its result code is used. A
     * ClearUnLookEvent is posted whatever that code is.
     */
    public void emptyMomentMessageResponse(byte[] obj, int sequence) {
        try {
            GetUnLookResponse response = GetUnLookResponse.parseFrom(obj);
            ClearUnLookEvent clearUnLookEvent = new ClearUnLookEvent();
            clearUnLookEvent.setSequece(sequence);
            clearUnLookEvent.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(clearUnLookEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server to clear the user's unseen line. The request carries only the auth token.
     */
    public int clearUserUnLookLineRequest() {
        ClearUserUnLookLineRequest clearUserUnLookLineRequest = ClearUserUnLookLineRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(clearUserUnLookLineRequest, CommandUtil.ClearUserUnLook);
    }

    /**
     * Posts a ClearUserUnLookEvent with the result code, whatever the code is. The cache is not
     * touched.
     */
    public void clearUserUnLookLineResponse(byte[] obj, int sequence) {
        try {
            ClearUserUnLookLineResponse response = ClearUserUnLookLineResponse.parseFrom(obj);
            ClearUserUnLookEvent clearUserUnLookEvent = new ClearUserUnLookEvent();
            clearUserUnLookEvent.setSequece(sequence);
            clearUserUnLookEvent.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(clearUserUnLookEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the moment with this id on the server. The local cleanup happens in
     * get_delete_moment.
     */
    public int set_delete_moment(String moment_id) {
        DeleteMomentRequest deleteMomentRequest = DeleteMomentRequest.newBuilder()
                .setAuth(getToken())
                .setId(moment_id)
                .build();
        return sendPackage(deleteMomentRequest, CommandUtil.DELETEMOMENT);
    }

    /**
     * Handles the delete-moment reply by removing the moment from the cache and both timeline
     * indexes, then posting a DELETEMOMENT event.
     */
    public void get_delete_moment(byte[] obj, int sequece) {
        try {
            DeleteMomentRequest deleteMomentRequest = DeleteMomentRequest.parseFrom(getSendPayload(sequece).getPayLoadByte());
            DeleteMomentResponse deleteMomentResponse = DeleteMomentResponse.parseFrom(obj);
            MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();
            // All removals use the id from the sent request and run whatever the result code.
            // Deleting a key that is not stored leaves that table unchanged.
            MomentInfoBean momentInfoBean = momentInfoBeanDao.queryBuilder().where(MomentInfoBeanDao.Properties.Id.eq(deleteMomentRequest.getId())).unique();
            if (momentInfoBean != null && momentInfoBean.getId().equals(deleteMomentRequest.getId())) {
                momentInfoBeanDao.deleteByKey(momentInfoBean.getId());
            }
            momentInfoBeanDao.deleteByKey(deleteMomentRequest.getId());
            FriendCircleBeanDao friendCircleBeanDao = BaseApplication.getInstance().getDaoSession().getFriendCircleBeanDao();
            UserCircleBeanDao userCircleBeanDao = BaseApplication.getInstance().getDaoSession().getUserCircleBeanDao();
            friendCircleBeanDao.deleteByKey(deleteMomentRequest.getId());
            userCircleBeanDao.deleteByKey(deleteMomentRequest.getId());

            // Posted whatever the result code, after all three tables are updated.
            QueryFriendEvent queryFriendEvent = new QueryFriendEvent();

            queryFriendEvent.setCode(deleteMomentResponse.getResponse().getResult());
            queryFriendEvent.setType(QueryFriendEvent.QuerFriendType.DELETEMOMENT);
            queryFriendEvent.setSequece(sequece);
            EventBus.getDefault().post(queryFriendEvent);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps type to a background kind: 0 is default_bg, 1 is avatar_bg, and any other value, for
     * example 5, is custom_bg.
     */
    public int set_moment_background(String background, int type) {
        MomentBackgroundType momentBackgroundType;
        if (type == 0) {
            momentBackgroundType = MomentBackgroundType.default_bg;
        } else if (type == 1) {
            momentBackgroundType = MomentBackgroundType.avatar_bg;
        } else {
            momentBackgroundType = MomentBackgroundType.custom_bg;
        }
        // Only the background fields are set, using the same command and request type as
        // set_moment_setting.
        SetMomentSettingRequest setMomentSettingRequest = SetMomentSettingRequest.newBuilder()
                .setAuth(getToken())
                .setBackground(background)
                .setBackgroundType(momentBackgroundType)
                .build();
        return sendPackage(setMomentSettingRequest, CommandUtil.SETMOMENTBACKGROUND);
    }

    /**
     * Sets whether strangers may see the moments. It sends the same request type and command as
     * set_moment_background, with only allow_strangers_look set.
     */
    public int set_moment_setting(boolean allow_strangers_look) {
        AllowStrangersLookType strangersLookType;
        if (allow_strangers_look) {
            strangersLookType = AllowStrangersLookType.Allow;
        } else {
            strangersLookType = AllowStrangersLookType.UnAllow;
        }
        SetMomentSettingRequest setMomentSettingRequest = SetMomentSettingRequest.newBuilder()
                .setAuth(getToken())
                .setAllowStrangersLook(strangersLookType)
                .build();
        return sendPackage(setMomentSettingRequest, CommandUtil.SETMOMENTBACKGROUND);
    }

    /**
     * Only parses the settings reply. It posts no event and changes no cache, so a parse failure
     * is only printed.
     */
    public void set_moment_background_request(byte[] obj, int sequece) {
        try {
            SetMomentSettingResponse.parseFrom(obj);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for the moment settings of userId. The reply is handled by
     * get_moment_background_request.
     */
    public int get_moment_background(long userId) {
        GetMomentSettingRequest getMomentSettingRequest = GetMomentSettingRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(userId)
                .build();
        return sendPackage(getMomentSettingRequest, CommandUtil.GETMOMENTBACKGROUND);
    }

    /**
     * Turns the settings reply into a SetBackgroundEvent.
     */
    public void get_moment_background_request(byte[] obj, int sequece) {
        try {
            GetMomentSettingResponse getMomentSettingResponse = GetMomentSettingResponse.parseFrom(obj);
            SetBackgroundEvent setBackgroundEvent = new SetBackgroundEvent();
            setBackgroundEvent.setCode(getMomentSettingResponse.getResponse().getResult());
            // The background path is prefixed with raddr, so an empty background yields raddr
            // alone.
            setBackgroundEvent.setBackground(CipDBHelper.getCipBean().getRaddr() + getMomentSettingResponse.getBackground());
            setBackgroundEvent.setType(getMomentSettingResponse.getBackgroundType());
            // Posted whatever the result code, carrying the background type, display days and
            // stranger visibility from the reply.
            setBackgroundEvent.setMomentDisplayDays(getMomentSettingResponse.getMomentDisplayDays());
            setBackgroundEvent.setAllow_strangers_look(getMomentSettingResponse.getAllowStrangersLook());
            EventBus.getDefault().post(setBackgroundEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * reportType values 1 to 8 map to specific report kinds. Any other value, such as 0 or 9,
     * keeps default_type.
     */
    public int reportMomentRequest(String reason, int reportType, String moment_id) {
        ReportType type = ReportType.default_type;
        switch (reportType) {
            case 1:
                type = ReportType.garbage_marketing;
                break;
            case 2:
                type = ReportType.sexy;
                break;
            case 3:
                type = ReportType.fake;
                break;
            case 4:
                type = ReportType.personal_attack;
                break;
            case 5:
                type = ReportType.harmful;
                break;
            case 6:
                type = ReportType.plagiarize;
                break;
            case 7:
                type = ReportType.illegal_content;
                break;
            case 8:
                type = ReportType.swindle;
                break;
        }
        ReportMomentRequest reportMomentRequest = ReportMomentRequest.newBuilder()
                .setAuth(getToken())
                .setReportType(type)
                .setMomentId(moment_id)
                .setReason(reason)
                .build();
        return sendPackage(reportMomentRequest, CommandUtil.REPORTMOMENT);
    }

    /**
     * Takes no sequence, so the posted ReportCircleEvent carries only the result code and cannot
     * say which report it answers.
     */
    public void reportMomentResponse(byte[] obj) {
        try {
            ReportMomentResponse reportMomentResponse = ReportMomentResponse.parseFrom(obj);
            ReportCircleEvent reportCircleEvent = new ReportCircleEvent();
            reportCircleEvent.setCode(reportMomentResponse.getResponse().getResult());
            EventBus.getDefault().post(reportCircleEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


}
