/*
 * Sends protobuf requests for the wish square and handles the responses: publishing, deleting,
 * reporting, liking and replying to wishes, reply-and-like history, daily wishes with red packets,
 * online matching, friend search and country config. Each request method adds the auth token,
 * passes the message and a command constant to sendPackage, and returns its int. Response methods
 * parse the payload and may rebuild the sent request through getSendPayload(sequence) to learn
 * which square or reply it concerned. They may update greenDAO tables, often both a Square* and a
 * GSquare* table, and most post an EventBus event with the result code. Server media URLs are
 * prefixed with CipDBHelper's raddr.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.LocationMessageBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.WishCoverBean;
import com.dalsator.dbbean.WishOnlineInfo;
import com.dalsator.dbbean.redbag.RedPacketInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBeanDao;
import com.dalsator.dbbean.square.GSquareMessageBean;
import com.dalsator.dbbean.square.GSquareMessageBeanDao;
import com.dalsator.dbbean.square.GSquareMsgBean;
import com.dalsator.dbbean.square.GSquareReplyBean;
import com.dalsator.dbbean.square.GSquareReplyInfoBean;
import com.dalsator.dbbean.square.GSquareReplyInfoBeanDao;
import com.dalsator.dbbean.wish.CountryBean;
import com.dalsator.dbbean.wish.CountryConfigBean;
import com.dalsator.dbbean.wish.CountryConfigBeanDao;
import com.dalsator.dbbean.wish.FriendCountryBean;
import com.dalsator.dbbean.wish.SquareBean;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.dbbean.wish.SquareInfoBeanDao;
import com.dalsator.dbbean.wish.SquareMessageBean;
import com.dalsator.dbbean.wish.SquareMessageBeanDao;
import com.dalsator.dbbean.wish.SquareMsgBean;
import com.dalsator.dbbean.wish.SquareReplyBean;
import com.dalsator.dbbean.wish.SquareReplyInfoBean;
import com.dalsator.dbbean.wish.SquareReplyInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.InternationalEvent;
import com.dalsator.event.ReportCircleEvent;
import com.dalsator.event.SeekFriendEvent;
import com.dalsator.event.SquareEvent;
import com.dalsator.event.SquareMessageEvent;
import com.dalsator.event.SquareReplyEvent;
import com.dalsator.event.WishPoolEvent;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.galmevik.proto.DeleteSquareReplyRequest;
import com.galmevik.proto.DeleteSquareReplyResponse;
import com.galmevik.proto.DeleteWishRequest;
import com.galmevik.proto.DeleteWishResponse;
import com.galmevik.proto.EmptyReplyAndLikeHistoryRequest;
import com.galmevik.proto.EmptyReplyAndLikeHistoryResponse;
import com.galmevik.proto.GetCountryConfigRequest;
import com.galmevik.proto.GetCountryConfigResponse;
import com.galmevik.proto.GetOnlineMatchingConfigRequest;
import com.galmevik.proto.GetOnlineMatchingConfigResponse;
import com.galmevik.proto.GetOnlineMatchingListRequest;
import com.galmevik.proto.GetOnlineMatchingListResponse;
import com.galmevik.proto.GetRandomDailyWishWithRedPacketRequest;
import com.galmevik.proto.GetRandomDailyWishWithRedPacketResponse;
import com.galmevik.proto.GetRandomDailyWishWithUserInfoRequest;
import com.galmevik.proto.GetRandomDailyWishWithUserInfoResponse;
import com.galmevik.proto.GetUserInfosRequest;
import com.galmevik.proto.LikeSquareRequest;
import com.galmevik.proto.LikeSquareResponse;
import com.galmevik.proto.Media;
import com.galmevik.proto.MediaType;
import com.galmevik.proto.OpenWishRedPacketRequest;
import com.galmevik.proto.OpenWishRedPacketResponse;
import com.galmevik.proto.PaginationRequest;
import com.galmevik.proto.PublishWishRequest;
import com.galmevik.proto.PublishWishResponse;
import com.galmevik.proto.QueryReplyAndLikeHistoryRequest;
import com.galmevik.proto.QueryReplyAndLikeHistoryResponse;
import com.galmevik.proto.QuerySelfWishesRequest;
import com.galmevik.proto.QuerySelfWishesResponse;
import com.galmevik.proto.QuerySquareLikeListRequest;
import com.galmevik.proto.QuerySquareLikeListResponse;
import com.galmevik.proto.QuerySquareReplyListRequest;
import com.galmevik.proto.QuerySquareReplyListResponse;
import com.galmevik.proto.QueryTrendUnreadCountRequest;
import com.galmevik.proto.QueryTrendUnreadCountResponse;
import com.galmevik.proto.QueryWishDetailByIdRequest;
import com.galmevik.proto.QueryWishDetailByIdResponse;
import com.galmevik.proto.QueryWishTotalCountRequest;
import com.galmevik.proto.QueryWishTotalCountResponse;
import com.galmevik.proto.ReplySquareRequest;
import com.galmevik.proto.ReplySquareResponse;
import com.galmevik.proto.ReportSquareRequest;
import com.galmevik.proto.ReportSquareResponse;
import com.galmevik.proto.ReportType;
import com.galmevik.proto.SeekFriend;
import com.galmevik.proto.SeekFriendCountry;
import com.galmevik.proto.SeekFriendCountryRequest;
import com.galmevik.proto.SeekFriendCountryResponse;
import com.galmevik.proto.SeekFriendListRequest;
import com.galmevik.proto.SeekFriendListResponse;
import com.galmevik.proto.SeekFriendSuitableRequest;
import com.galmevik.proto.SeekFriendSuitableResponse;
import com.galmevik.proto.UpdateWishRedPacketSettingRequest;
import com.galmevik.proto.UpdateWishRedPacketSettingResponse;
import com.galmevik.proto.UserInfo;
import com.galmevik.proto.WishCover;
import com.galmevik.utils.CommandUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide singleton. Its only own field is the instance, so shared state lives in the DAO
 * session, the CipDBHelper bean and whatever BaseManager keeps.
 */
public class PublishSquareManager extends BaseManager {
    /**
     * Created lazily by getInstance. The private constructor below makes that the only way to
     * obtain the manager.
     */
    private static PublishSquareManager instance;
    private PublishSquareManager() {
    }

    /**
     * Synchronized so that two threads making the first call at the same moment cannot each create
     * an instance. After the first call it just returns the stored one.
     */
    public synchronized static PublishSquareManager getInstance() {
        if (instance == null) {
            instance = new PublishSquareManager();
        }
        return instance;
    }

    /**
     * 发布新的心愿
     * @param content  心愿内容
     * @param url  媒体
     */

    public int PublishWishLinke( String content,String url,boolean approach, ArrayList<String> tags) {
        // The Media message is always built, but it is attached only when url is non-empty below,
        // so a text-only wish carries no medium field. url must not be null, because protobuf
        // setters reject null and this setUrl runs before the emptiness check.
        Media media = Media.newBuilder()
                .setResourceType(MediaType.Image)
                .setUrl(url)
                .build();

        PublishWishRequest.Builder builder = PublishWishRequest.newBuilder();
        builder.setAuth(getToken());
        builder.setContent(content);
        // A fresh random UUID is generated on every call and is not kept here, so each publish
        // attempt, including a repeat, carries its own identifier.
        String key = UUID.randomUUID().toString();
        builder.setUuid(key);
        builder.setCanApplyFriend(approach);
        // addAllTags copies every entry of the list. An empty list adds no tags.
        builder.addAllTags(tags);
        if (!TextUtils.isEmpty(url)) {
            builder.setMedium(media);
        }
        // The int from sendPackage goes back to the caller. The outcome arrives later through
        // responsePublishWishLinke.
        return sendPackage(builder.build(), CommandUtil.PublishWish);
    }

    /**
     *发布心愿返回的数据
     */

    public void responsePublishWishLinke(byte[] payLoad, int sequence) {
        try {
            PublishWishResponse response = PublishWishResponse.parseFrom(payLoad);
            WishPoolEvent event = new WishPoolEvent();
            event.setCode(response.getResponse().getResult());
            // There are three outcomes. 200 is success and records the sequence; 400 is a failure
            // that carries the server's message for display; any other code is a failure with no
            // message. The code is set on every path, but the sequence only on success.
            if (response.getResponse().getResult() == 200L) {
                event.setSequece(sequence);
                event.setType(WishPoolEvent.TYPE.GET_PublishWishLinke_SUCCESS);
            } else if (response.getResponse().getResult() == 400L) {
                event.setMsg(response.getResponse().getMsg());
                event.setType(WishPoolEvent.TYPE.MAKE_WISH_FAIL);
            } else {
                event.setType(WishPoolEvent.TYPE.MAKE_WISH_FAIL);
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询自己发布的心愿
     *
     *自己发表的心愿
     */

    public int QuerySelfWishes(String cursor) {
        // Requests one page of the user's own wishes. The cursor and 20 are given to
        // getStringPage; responseQuerySelfWishes posts the next string cursor, which can be passed
        // back here for the following page.
        QuerySelfWishesRequest request = QuerySelfWishesRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getStringPage(cursor,20))
                .build();
        return sendPackage(request, CommandUtil.QuerySelfWishes);
    }

    /**
     * 查询自己发布的心愿
     *
     *自己发表的心愿的返回
     */

    public void responseQuerySelfWishes(byte[] payLoad, int sequence) {
        try {
            QuerySelfWishesRequest request = QuerySelfWishesRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            QuerySelfWishesResponse response = QuerySelfWishesResponse.parseFrom(payLoad);
            // The protobuf response is printed as JSON and re-parsed with fastjson into
            // SquareBean, so the nested infos land in the DAO bean classes. This relies on
            // fastjson mapping the printed field names onto the bean properties.
            String replyJson = JsonFormat.printer().print(response);
            Log.i("aaa", "replyJson===" + replyJson);
            // A non-200 result posts nothing and leaves the table untouched.
            if (response.getResponse().getResult() == 200L) {
                SquareBean squareBean = JSON.parseObject(replyJson, SquareBean.class);
                SquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
                // Rows are merged into the local table before the event goes out, so a subscriber
                // that reloads from SquareInfoBeanDao on this event sees the new page.
                initSquareInfo(squareBean);
                SquareEvent event = new SquareEvent();
                event.setCode(response.getResponse().getResult());
                event.setType(SquareEvent.QuerFriendType.UPDATAINFO);
                event.setSequece(sequence);
                // Both cursor forms and the end flag are forwarded. The string cursor can be
                // handed back to QuerySelfWishes, and isEnd tells the subscriber to stop paging.
                event.setStringCursor(response.getPage().getNextStringCursor());
                event.setCursor(response.getPage().getNextCursor());
                event.setEnd(response.getPage().getIsEnd());
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * Merges one page of wishes into SquareInfoBeanDao by id. A wish not yet stored is inserted as
     * received, after its media and location URLs get the raddr prefix. A stored wish keeps its
     * stored fields, URLs included, and only takes the new like and reply counts. Because of this
     * split, a stored url of raddr + "a.jpg" is never turned into raddr + raddr + "a.jpg" on a
     * later refresh.
     */
    private void initSquareInfo(SquareBean squareBean) {
        List<SquareInfoBean> squareInfoBeans = squareBean.getInfos();
        SquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
        // A null or empty infos list writes nothing.
        if (squareInfoBeans != null && squareInfoBeans.size() > 0) {
            for (int i = 0; i < squareInfoBeans.size(); i++) {
                SquareInfoBean infoBean = squareInfoBeanDao.load(squareInfoBeans.get(i).getId());
                if (infoBean == null) {
                    infoBean = squareInfoBeans.get(i);
                    List<MediaBean> media = infoBean.getMedium();
                    if (media != null && media.size() > 0) {
                        for (int j = 0; j < media.size(); j++) {
                            String mediaUrl = media.get(j).getUrl();
                            // Each media url becomes raddr + url. The bean in the parsed list is
                            // changed in place, and that same bean is the one stored.
                            mediaUrl =CipDBHelper.getCipBean().getRaddr() + mediaUrl;
                            media.get(j).setUrl(mediaUrl);
                        }
                        infoBean.setMedium(media);
                    }
                    LocationMessageBean locationMessageBean =infoBean.getLocation();
                    // The location url is prefixed only when a location exists and its url is
                    // non-empty, so a wish without a location never gets a bare raddr as its url.
                    if(locationMessageBean!=null&&!TextUtils.isEmpty(locationMessageBean.getUrl())){
                        String url=locationMessageBean.getUrl();
                        url=CipDBHelper.getCipBean().getRaddr() + url;
                        locationMessageBean.setUrl(url);
                    }
                    infoBean.setLocation(locationMessageBean);
                } else {
                    // For stored rows, like_count and reply_count are the only fields refreshed. A
                    // changed like_status or content on the server is not picked up by this path.
                    infoBean.setLike_count(squareInfoBeans.get(i).getLike_count());
                    infoBean.setReply_count(squareInfoBeans.get(i).getReply_count());
                }

                // Both branches end in insertOrReplace: one statement per wish, with no
                // surrounding transaction.
                squareInfoBeanDao.insertOrReplace(infoBean);
            }
        }
    }


    /**
     * 删除心愿了
     *
     * @param sqID
     */
    public int requestDeleteSquare(String sqID) {
        // Only auth and the square id go out. responseDeleteWish reads the id back from the stored
        // request, not from the response.
        DeleteWishRequest request = DeleteWishRequest.newBuilder()
                .setAuth(getToken())
                .setSquareId(sqID)
                .build();
        return sendPackage(request, CommandUtil.DeleteWish);
    }

    /**
     * 删除心愿返回了
     */

    public void responseDeleteWish(byte[] payLoad, int sequence) {
        try {
            // getSendPayload(sequence) looks up the payload that was sent under this sequence.
            // Parsing it recovers the square id, so the right local row can be removed.
            DeleteWishRequest request = DeleteWishRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            DeleteWishResponse response = DeleteWishResponse.parseFrom(payLoad);
            SquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
            // The local row is removed on a 200 result, or on 404 when the wish is already gone
            // from the server. The event carries the code for the subscriber to judge.
            if (response.getResponse().getResult() == 200L || response.getResponse().getResult() == 404L) {
                squareInfoBeanDao.deleteByKey(request.getSquareId());
            }

            SquareEvent event = new SquareEvent();
            event.setCode(response.getResponse().getResult());
            event.setType(SquareEvent.QuerFriendType.DELETESQUARE);
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 举报心愿
     *
     * @param reason
     * @param type
     * @param sqid
     */
    public int reportSquareRequest(String reason, int type, String sqid) {
        // Maps the numeric type 1 to 8 onto ReportType in the order listed. Any other number, such
        // as 0 or 9, falls through with default_type, so an unknown type is still sent rather than
        // rejected.
        ReportType report = ReportType.default_type;
        switch (type) {
            case 1:
                report = ReportType.garbage_marketing;
                break;
            case 2:
                report = ReportType.sexy;
                break;
            case 3:
                report = ReportType.fake;
                break;
            case 4:
                report = ReportType.personal_attack;
                break;
            case 5:
                report = ReportType.harmful;
                break;
            case 6:
                report = ReportType.plagiarize;
                break;
            case 7:
                report = ReportType.illegal_content;
                break;
            case 8:
                report = ReportType.swindle;
                break;

        }
        // reason is sent as given. The protobuf setter rejects null, so an absent reason has to be
        // an empty string.
        ReportSquareRequest request = ReportSquareRequest.newBuilder()
                .setAuth(getToken())
                .setReportType(report)
                .setSquareId(sqid)
                .setReason(reason)
                .build();
        return sendPackage(request, CommandUtil.ReportSquare);
    }

    /**
     * 举报心愿
     */

    public void reportSquareResponse(byte[] payLoad) {
        try {
            // This handler takes no sequence, so the ReportCircleEvent carries only the result
            // code. Two reports in flight at once cannot be told apart by their events.
            ReportSquareResponse response = ReportSquareResponse.parseFrom(payLoad);
            ReportCircleEvent event = new ReportCircleEvent();
            event.setCode(response.getResponse().getResult());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取回复点赞的信息
     */
    public int requestReplyAndLikeMsg(String cursor) {
        // Pages through the reply-and-like history, giving the cursor and 20 to getStringPage. The
        // next string cursor comes back on SquareMessageEvent.
        QueryReplyAndLikeHistoryRequest request = QueryReplyAndLikeHistoryRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getStringPage(cursor,20))
                .build();
        return sendPackage(request, CommandUtil.GetReplyAndLikeMsg);
    }

    /**
     * 获取回复点赞信息返回
     */

    public void responseReplyAndLikeMsg(byte[] payLoad, int sequence) {
        try {
            // The JSON text is parsed twice below, once into SquareMsgBean and once into
            // GSquareMsgBean. Each is merged into its own table, so both message tables receive
            // the same page.
            QueryReplyAndLikeHistoryResponse response = QueryReplyAndLikeHistoryResponse.parseFrom(payLoad);
            String replyJson = JsonFormat.printer().print(response);
            Log.i("aaa", "msg===" + replyJson);
            if (response.getResponse().getResult() == 200L) {
                SquareMessageBeanDao squareMessageBeanDao =
                        BaseApplication.getInstance().getDaoSession().getSquareMessageBeanDao();
                SquareMsgBean squareMsgBean = JSON.parseObject(replyJson, SquareMsgBean.class);
                List<SquareMessageBean> infos = squareMsgBean.getInfos();
                // Works like initSquareInfo. A message not yet stored is taken as received, with
                // its square_info media URLs prefixed by raddr. A stored message is re-saved
                // unchanged, so repeated pages neither double the prefix nor refresh stored
                // fields.
                if (infos != null && infos.size() > 0) {
                    for (int i = 0; i < infos.size(); i++) {
                        SquareMessageBean messageBean =
                                squareMessageBeanDao.load(infos.get(i).getSquare_message_id());
                        if (messageBean == null) {
                            messageBean = infos.get(i);
                            // square_info can be absent on a message; in that case no URL is
                            // touched.
                            if (messageBean.getSquare_info() != null) {
                                List<MediaBean> media = messageBean.getSquare_info().getMedium();
                                if (media != null && media.size() > 0) {
                                    for (int j = 0; j < media.size(); j++) {
                                        String mediaUrl = media.get(j).getUrl();
                                        mediaUrl = CipDBHelper.getCipBean().getRaddr() + mediaUrl;
                                        media.get(j).setUrl(mediaUrl);
                                    }
                                    messageBean.getSquare_info().setMedium(media);
                                }
                            }
                        }
                        squareMessageBeanDao.insertOrReplace(messageBean);

                    }
                }

                // The second pass repeats the first against GSquareMessageBeanDao with the G
                // beans. These beans come from a separate parse, so prefixing here does not touch
                // the objects written in the first pass.
                GSquareMessageBeanDao gSquareMessageBeanDao =
                        BaseApplication.getInstance().getDaoSession().getGSquareMessageBeanDao();
                GSquareMsgBean gSquareMsgBean = JSON.parseObject(replyJson, GSquareMsgBean.class);
                List<GSquareMessageBean> ginfos = gSquareMsgBean.getInfos();
                if (ginfos != null && ginfos.size() > 0) {
                    for (int i = 0; i < ginfos.size(); i++) {
                        GSquareMessageBean messageBean =
                                gSquareMessageBeanDao.load(ginfos.get(i).getSquare_message_id());
                        if (messageBean == null) {
                            messageBean = ginfos.get(i);
                            if (messageBean.getSquare_info() != null) {
                                List<MediaBean> media = messageBean.getSquare_info().getMedium();
                                if (media != null && media.size() > 0) {
                                    for (int j = 0; j < media.size(); j++) {
                                        String mediaUrl = media.get(j).getUrl();
                                        mediaUrl = CipDBHelper.getCipBean().getRaddr() + mediaUrl;
                                        media.get(j).setUrl(mediaUrl);
                                    }
                                    messageBean.getSquare_info().setMedium(media);
                                }
                            }
                        }
                        gSquareMessageBeanDao.insertOrReplace(messageBean);

                    }
                }
            }
            // The event is posted whatever the result code, while the tables change only on 200. A
            // subscriber has to check getCode before trusting the cursor fields.
            SquareMessageEvent event = new SquareMessageEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setStringCursor(response.getPage().getNextStringCursor());
            // The next cursor is narrowed to int with a plain cast. A value above
            // Integer.MAX_VALUE wraps: 2147483648 becomes -2147483648.
            event.setCursor((int) response.getPage().getNextCursor());
            event.setEnd(response.getPage().getIsEnd());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空回复点赞信息
     */
    public int requestEmptyReplyAndLikeMsg() {
        // Asks the server to clear the whole history. Nothing is sent but auth.
        EmptyReplyAndLikeHistoryRequest request = EmptyReplyAndLikeHistoryRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.EmptyReplyAndLikeMsg);
    }

    /**
     * 清空回复点赞信息返回
     */

    public void responseEmptyReplyAndLikeMsg(byte[] payLoad, int sequence) {
        try {
            EmptyReplyAndLikeHistoryResponse response = EmptyReplyAndLikeHistoryResponse.parseFrom(payLoad);
            SquareMessageBeanDao squareMessageBeanDao =
                    BaseApplication.getInstance().getDaoSession().getSquareMessageBeanDao();
            GSquareMessageBeanDao gSquareMessageBeanDao =
                    BaseApplication.getInstance().getDaoSession().getGSquareMessageBeanDao();
            // Only on 200 are both local message tables emptied and the event posted. Any other
            // code shows a long toast and posts nothing, so no event signals the failure.
            if (response.getResponse().getResult() == 200L) {
                gSquareMessageBeanDao.deleteAll();
                squareMessageBeanDao.deleteAll();
                SquareMessageEvent event = new SquareMessageEvent();
                event.setCode(response.getResponse().getResult());
                event.setSequece(sequence);
                EventBus.getDefault().post(event);

            } else {
                ToastUtils.showToastLong(BaseApplication.getInstance().getString(R.string.clasr_failure));
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 广场动态点赞评论未读数量
     *
     */

    public int getWishUnLookRequest() {
        // Requests the count of unread likes and replies on square posts, sending only auth.
        QueryTrendUnreadCountRequest request = QueryTrendUnreadCountRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.GetWishUnLookNum);
    }

    /**
     * 广场动态点赞评论未读数量返回
     */

    public void getWishUnLookResponse(byte[] payLoad, int sequence) {
        try {
            QueryTrendUnreadCountResponse response = QueryTrendUnreadCountResponse.parseFrom(payLoad);
            // A non-200 result posts nothing. On success the count is carried by a SquareEvent of
            // type UNLOOKNUM.
            if (response.getResponse().getResult() == 200L) {
                int count = response.getCount();
                SquareEvent event = new SquareEvent();
                event.setCode(response.getResponse().getResult());
                event.setType(SquareEvent.QuerFriendType.UNLOOKNUM);
                event.setCount(count);
                event.setSequece(sequence);
                EventBus.getDefault().post(event);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 请求广场评论内容
     */

    public int requestSquareReplyList(String cursor, String suqareID) {
        // Requests one page of replies on the square with the given id. The cursor and 20 go to
        // getStringPage, and the next string cursor comes back on SquareReplyEvent.
        QuerySquareReplyListRequest request = QuerySquareReplyListRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getStringPage(cursor,20))
                .setSquareId(suqareID)
                .build();
        return sendPackage(request, CommandUtil.QuerySquareReply);
    }

    /**
     * 返回广场评论内容
     */

    public void responseSquareReplyList(byte[] payLoad, int sequence) {
        try {
            QuerySquareReplyListResponse response = QuerySquareReplyListResponse.parseFrom(payLoad);
            String replyJson = JsonFormat.printer().print(response);
            Log.i("aaa", "replyJson===" + replyJson);
            // Both bean trees are parsed before the result is checked. A non-200 result then
            // returns without touching the tables or posting an event.
            SquareReplyBean replyBean = JSON.parseObject(replyJson, SquareReplyBean.class);

            GSquareReplyBean gSquareReplyBean = JSON.parseObject(replyJson, GSquareReplyBean.class);

            if (response.getResponse().getResult() != 200L) {
                return;
            }
            SquareReplyInfoBeanDao squareReplyInfoBeanDao
                    = BaseApplication.getInstance().getDaoSession().getSquareReplyInfoBeanDao();

            GSquareReplyInfoBeanDao gSquareReplyInfoBeanDao
                    = BaseApplication.getInstance().getDaoSession().getGSquareReplyInfoBeanDao();
            // Index i walks both parsed lists together; both were parsed from the same JSON text,
            // so entry i of each is the same reply. A stored reply is re-saved as stored and a new
            // one is inserted as received. Reply URLs are not prefixed.
            if (replyBean.getReply_info() != null && replyBean.getReply_info().size() > 0) {
                for (int i = 0; i < replyBean.getReply_info().size(); i++) {
                    SquareReplyInfoBean infoBean
                            = squareReplyInfoBeanDao.load(replyBean.getReply_info().get(i).getReply_id());

                    if (infoBean == null) {
                        infoBean = replyBean.getReply_info().get(i);
                    }
                    squareReplyInfoBeanDao.insertOrReplace(infoBean);

                    GSquareReplyInfoBean gSquareReplyInfoBean
                            = gSquareReplyInfoBeanDao.load(gSquareReplyBean.getReply_info().get(i).getReply_id());
                    if (gSquareReplyInfoBean == null) {
                        gSquareReplyInfoBean = gSquareReplyBean.getReply_info().get(i);
                    }
                    gSquareReplyInfoBeanDao.insertOrReplace(gSquareReplyInfoBean);

                }
            }
            // Execution reaches this point only on a 200 result, so this event always carries code
            // 200 along with the next page position.
            SquareReplyEvent event = new SquareReplyEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setStringCursor(response.getPage().getNextStringCursor());
            event.setCursor(response.getPage().getNextCursor());
            event.setEnd(response.getPage().getIsEnd());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 回复心愿的内容
     *
     * @param squareId
     * @param replyUserId
     * @param text
     */

    public int requestReplySquare(String squareId, long replyUserId, String text) {
        // replyUserId is the user being answered. responseReplySquare copies it from the stored
        // request into the reply row it creates.
        ReplySquareRequest request = ReplySquareRequest.newBuilder()
                .setAuth(getToken())
                .setSquareId(squareId)
                .setReplyUserId(replyUserId)
                .setText(text)
                .build();
        return sendPackage(request, CommandUtil.ReplySquare);
    }

    /**
     * 回复心愿的内容 返回
     */

    public void responseReplySquare(byte[] payLoad, int sequence) {
        try {
            // The sent request supplies the square id, reply user id and text. The response adds
            // only the new reply id and the create time.
            ReplySquareRequest request = ReplySquareRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            ReplySquareResponse response = ReplySquareResponse.parseFrom(payLoad);
            if (response.getResponse().getResult() == 200L) {
                // The current user's stored profile is loaded once and attached to both new reply
                // rows. If it is not stored, user_info is left null.
                UserInfoBean infoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
                SquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
                // unique() gives null when no row has this id, and then no reply row is created
                // either. A wish that is not stored locally therefore gets no local reply.
                SquareInfoBean infoBean1 = squareInfoBeanDao.queryBuilder().where(SquareInfoBeanDao.Properties.Id.eq(request.getSquareId())).unique();
                if (infoBean1 != null) {
                    // reply_count is raised locally by one instead of being fetched again, e.g. 4
                    // becomes 5.
                    infoBean1.setReply_count(infoBean1.getReply_count() + 1);
                    squareInfoBeanDao.insertOrReplace(infoBean1);
                    // The reply row is built from the request fields plus the server's reply id
                    // and create time, keyed by reply id. A later responseSquareReplyList page
                    // that includes this reply finds the row and keeps it as stored.
                    SquareReplyInfoBean infoBean2 = new SquareReplyInfoBean();
                    infoBean2.setSquare_id(request.getSquareId());
                    infoBean2.setCreate_time(response.getCreateTime());
                    infoBean2.setReply_user_id(request.getReplyUserId());
                    infoBean2.setUser_id(SharedPreferenceUtil.getUserId());
                    infoBean2.setReply_id(response.getReplyId());
                    infoBean2.setUser_info(infoBean);
                    infoBean2.setText(request.getText());
                    BaseApplication.getInstance().getDaoSession().getSquareReplyInfoBeanDao().insertOrReplace(infoBean2);

                }

                // The same update is applied to the G tables on its own. Either table can hold the
                // square without the other holding it.
                GSquareInfoBeanDao gSquareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
                GSquareInfoBean gSquareInfoBean = gSquareInfoBeanDao.queryBuilder().where(GSquareInfoBeanDao.Properties.Id.eq(request.getSquareId())).unique();
                if (gSquareInfoBean != null) {
                    gSquareInfoBean.setReply_count(gSquareInfoBean.getReply_count() + 1);
                    gSquareInfoBeanDao.insertOrReplace(gSquareInfoBean);
                    GSquareReplyInfoBean gReplyInfoBean = new GSquareReplyInfoBean();
                    gReplyInfoBean.setSquare_id(request.getSquareId());
                    gReplyInfoBean.setCreate_time(response.getCreateTime());
                    gReplyInfoBean.setReply_user_id(request.getReplyUserId());
                    gReplyInfoBean.setUser_id(SharedPreferenceUtil.getUserId());
                    gReplyInfoBean.setReply_id(response.getReplyId());
                    gReplyInfoBean.setUser_info(infoBean);
                    gReplyInfoBean.setText(request.getText());
                    BaseApplication.getInstance().getDaoSession().getGSquareReplyInfoBeanDao().insertOrReplace(gReplyInfoBean);

                }

            } else if (response.getResponse().getResult() == 404L) {
                // A 404 shows the deleted-message toast and returns with no event. Any other
                // non-200 code falls through and posts SENDMESSAGE with that code.
                ToastUtils.showToastLong("该消息已删除");
                return;
            }
            SquareEvent event = new SquareEvent();
            event.setCode(response.getResponse().getResult());
            event.setType(SquareEvent.QuerFriendType.SENDMESSAGE);
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除评论的内容
     *
     * @param squareID
     * @param replyID
     */

    public int requestDeleteReply(String squareID, String replyID) {
        // The reply id sent here is also the local key that responseDeleteReply deletes by.
        DeleteSquareReplyRequest request = DeleteSquareReplyRequest.newBuilder()
                .setAuth(getToken())
                .setReplyId(replyID)
                .setSquareId(squareID)
                .build();
        return sendPackage(request, CommandUtil.DeleteReply);
    }

    /**
     * 删除评论的内容 返回
     */

    public void responseDeleteReply(byte[] payLoad, int sequence) {
        try {
            DeleteSquareReplyRequest request = DeleteSquareReplyRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            DeleteSquareReplyResponse response = DeleteSquareReplyResponse.parseFrom(payLoad);
            // Both local reply rows keyed by the reply id are deleted before the code is looked
            // at, so the local copy disappears whatever the server answered. The event then
            // carries the code. reply_count on the square rows is left as it is.
            BaseApplication.getInstance().getDaoSession().getSquareReplyInfoBeanDao().deleteByKey(request.getReplyId());
            BaseApplication.getInstance().getDaoSession().getGSquareReplyInfoBeanDao().deleteByKey(request.getReplyId());
            SquareEvent event = new SquareEvent();
            event.setCode(response.getResponse().getResult());
            event.setType(SquareEvent.QuerFriendType.DELETEMESSAGE);
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * 点赞
     */

    public int requestLikeSquare(String squareId) {
        // Sends a like for one square. responseLikeSquare reads the id back from the stored
        // request.
        LikeSquareRequest request = LikeSquareRequest.newBuilder()
                .setAuth(getToken())
                .setSquareId(squareId)
                .build();
        return sendPackage(request, CommandUtil.LikeSquare);
    }

    /**
     * 点赞了
     */

    public void responseLikeSquare(byte[] payLoad, int sequence) {
        try {
            LikeSquareRequest request = LikeSquareRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            LikeSquareResponse response = LikeSquareResponse.parseFrom(payLoad);
            if (response.getResponse().getResult() == 200L) {
                SquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
                // The square is found by an Id query. A square not stored locally is left alone,
                // and only the event reports the like.
                SquareInfoBean infoBean = squareInfoBeanDao.queryBuilder().where(SquareInfoBeanDao.Properties.Id.eq(request.getSquareId())).unique();
                if (infoBean != null) {
                    infoBean.setLike_status(true);
                    // like_status becomes true and like_count rises by one, e.g. 7 becomes 8,
                    // matching the server without fetching again.
                    infoBean.setLike_count(infoBean.getLike_count() + 1);

                    squareInfoBeanDao.insertOrReplace(infoBean);

                }

                GSquareInfoBeanDao gSquareInfoBeanDao =
                        BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
                GSquareInfoBean gSquareInfoBean =
                        gSquareInfoBeanDao.queryBuilder().where(GSquareInfoBeanDao.Properties.Id.eq(request.getSquareId())).unique();
                if (gSquareInfoBean != null) {
                    gSquareInfoBean.setLike_status(true);
                    gSquareInfoBean.setLike_count(gSquareInfoBean.getLike_count() + 1);

                    gSquareInfoBeanDao.insertOrReplace(gSquareInfoBean);

                }


            }
            /* 该心愿已删除 */
            else if (response.getResponse().getResult() == 404L) {
                // A 404 means the wish is gone: a toast is shown and the method returns with no
                // event. Other failures still post LIKEMOMENT with their code.
                ToastUtils.showToastLong(BaseApplication.getInstance().getString(R.string.del_wish_ture));
                return;
            }
            SquareEvent event = new SquareEvent();
            event.setCode(response.getResponse().getResult());
            event.setType(SquareEvent.QuerFriendType.LIKEMOMENT);
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消点赞
     */
    public int requestUnLikeSquare(String squareId) {
        // Unliking reuses LikeSquareRequest; only the UnLikeSquare command constant tells the
        // server to remove the like.
        LikeSquareRequest request = LikeSquareRequest.newBuilder()
                .setAuth(getToken())
                .setSquareId(squareId)
                .build();
        return sendPackage(request, CommandUtil.UnLikeSquare);
    }

    /**
     * 取消点赞了
     */

    public void responseUnLikeSquare(byte[] payLoad, int sequence) {
        try {
            LikeSquareRequest request = LikeSquareRequest.parseFrom(getSendPayload(sequence).getPayLoadByte());
            LikeSquareResponse response = LikeSquareResponse.parseFrom(payLoad);
            if (response.getResponse().getResult() == 200L) {
                SquareInfoBeanDao squareInfoBeanDao = BaseApplication.getInstance().getDaoSession().getSquareInfoBeanDao();
                // Here the row is fetched with load by key rather than a query. The result is the
                // stored row or null.
                SquareInfoBean infoBean = squareInfoBeanDao.load(request.getSquareId());
                if (infoBean != null) {
                    infoBean.setLike_status(false);
                    // like_status is cleared and like_count drops by one, e.g. 8 becomes 7.
                    // Nothing clamps the count, so 0 becomes -1.
                    infoBean.setLike_count(infoBean.getLike_count() - 1);

                    squareInfoBeanDao.insertOrReplace(infoBean);
                }

                GSquareInfoBeanDao gSquareInfoBeanDao
                        = BaseApplication.getInstance().getDaoSession().getGSquareInfoBeanDao();
                GSquareInfoBean gSquareInfoBean = gSquareInfoBeanDao.load(request.getSquareId());
                if (gSquareInfoBean != null) {
                    gSquareInfoBean.setLike_status(false);
                    gSquareInfoBean.setLike_count(gSquareInfoBean.getLike_count() - 1);

                    gSquareInfoBeanDao.insertOrReplace(gSquareInfoBean);
                }
            }
            /* 该心愿已删除 */
            else if (response.getResponse().getResult() == 404L) {
                ToastUtils.showToastLong(BaseApplication.getInstance().getString(R.string.del_wish_ture));
                return;
            }
            SquareEvent event = new SquareEvent();
            event.setCode(response.getResponse().getResult());
            event.setType(SquareEvent.QuerFriendType.CANCELMOMENT);
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for the ids of users who liked a square, with the page built by getPage from 50. No
     * cursor is passed, and the response forwards none.
     */
    public int set_QuerySquareLikeList( String id) {
        QuerySquareLikeListRequest request = QuerySquareLikeListRequest.newBuilder()
                .setAuth(getToken())
                .setPage(getPage(50L))
                .setSquareId(id)
                .build();
        return sendPackage(request, CommandUtil.QuerySquareLikeList);

    }

    public void get_QuerySquareLikeList(byte[] payLoad, int sequence) {
        try {
            QuerySquareLikeListResponse response = QuerySquareLikeListResponse.parseFrom(payLoad);
            if (response.getResponse().getResult() == 200L) {
                List<Long> user_ids = response.getUserIdList();
                SquareEvent event = new SquareEvent();
                event.setCode(response.getResponse().getResult());
                event.setSequece(sequence);
                // Only the user id list is forwarded. This event's type is not set here, and a
                // non-200 result posts nothing.
                event.setUsre_ids(user_ids);

                EventBus.getDefault().post(event);

            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requests profiles for every id in the list in one message. An empty list sends a request
     * with no ids.
     */
    public int set_GetUserInfosRequest(List<Long> user_ids) {
        GetUserInfosRequest request = GetUserInfosRequest.newBuilder()
                .setAuth(getToken())
                .addAllUserId(user_ids)
                .build();
        return sendPackage(request, CommandUtil.UserInfos);

    }



    /*
    获取每日心愿
     */
    public int getRandomDailyWishWithRedPacket() {
        // Asks for one random daily wish. The response holds either a wish or a red packet, told
        // apart by its type.
        GetRandomDailyWishWithRedPacketRequest request = GetRandomDailyWishWithRedPacketRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.GetRandomDailyWishWithRedPacket);
    }

    public void responseGetRandomDailyWishWithRedPacket(byte[] data, int sequence) {
        try {
            GetRandomDailyWishWithRedPacketResponse response = GetRandomDailyWishWithRedPacketResponse.parseFrom(data);
            WishPoolEvent event = new WishPoolEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            if (response.getResponse().getResult() == 200L) {
                // Type number 0 means a wish. Its infos go through JSON into a SquareInfoBean and
                // get the raddr prefix the same way as in initSquareInfo, but the bean is only
                // attached to the event, not stored. Any other type number is read as a red
                // packet.
                if (response.getType().getNumber() == 0) {
                    event.setType(WishPoolEvent.TYPE.GetRandomDailyWish_SUCCESS);
                    String replyJson = JsonFormat.printer().print(response.getInfos());
                    SquareInfoBean squareInfoBean = JSON.parseObject(replyJson, SquareInfoBean.class);
                    List<MediaBean> media = squareInfoBean.getMedium();
                    if (media != null && media.size() > 0) {
                        for (int j = 0; j < media.size(); j++) {
                            String mediaUrl = media.get(j).getUrl();
                            mediaUrl =CipDBHelper.getCipBean().getRaddr() + mediaUrl;
                            media.get(j).setUrl(mediaUrl);
                        }
                        squareInfoBean.setMedium(media);
                    }
                    LocationMessageBean locationMessageBean =squareInfoBean.getLocation();
                    if(locationMessageBean!=null&&!TextUtils.isEmpty(locationMessageBean.getUrl())){
                        String url=locationMessageBean.getUrl();
                        url=CipDBHelper.getCipBean().getRaddr() + url;
                        locationMessageBean.setUrl(url);
                    }
                    squareInfoBean.setLocation(locationMessageBean);
                    event.setBean(squareInfoBean);
                } else {
                    event.setType(WishPoolEvent.TYPE.GetRedPacket_success);
                    // The red packet fields are passed one by one to RedPacketInfoBean's
                    // constructor in the order shown, and that order has to match the
                    // constructor's parameters.
                    RedPacketInfoBean redPacketInfoBean = new RedPacketInfoBean(
                            response.getRedPacketInfo().getRedPacketId(),
                            response.getRedPacketInfo().getTypeValue(),
                            response.getRedPacketInfo().getUserId(),
                            response.getRedPacketInfo().getTitle(),
                            response.getRedPacketInfo().getDesc(),
                            response.getRedPacketInfo().getCover(),
                            response.getRedPacketInfo().getAvatar(),
                            response.getRedPacketInfo().getAmount(),
                            response.getRedPacketInfo().getTransactionId()
                    );
                    event.setRedbean(redPacketInfoBean);

                }
            } else {
                // On a non-200 result the event carries a fixed user-facing message and no type,
                // with the code set above.
                event.setMsg("数据异常请重新尝试！");
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /*
    领取红包
     */
    public int openWishRedPacket(long packet) {
        // packet is the red packet id, such as the one carried by RedPacketInfoBean in the
        // daily-wish response.
        OpenWishRedPacketRequest request = OpenWishRedPacketRequest.newBuilder()
                .setAuth(getToken())
                .setRedPacketId(packet)
                .build();
        return sendPackage(request, CommandUtil.OpenWishRedPacket);
    }

    public void responseOpenWishRedPacket(byte[] data, int sequence) {
        try {
            OpenWishRedPacketResponse response = OpenWishRedPacketResponse.parseFrom(data);
            WishPoolEvent event = new WishPoolEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            // Every code other than 200 maps to GetRedEnvelopeOPEN_fail, and the code is sent
            // along so subscribers can tell failures apart.
            if (response.getResponse().getResult() == 200L) {
                event.setType(WishPoolEvent.TYPE.GetRedEnvelopeOPEN_success);
            } else {
                event.setType(WishPoolEvent.TYPE.GetRedEnvelopeOPEN_fail);
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /*
        设置红包
         */
    public int updateWishRedPacketSetting(String red) {
        // red is passed unchanged to setGetRedPacket; this method does no checking of its own.
        UpdateWishRedPacketSettingRequest request = UpdateWishRedPacketSettingRequest.newBuilder()
                .setAuth(getToken())
                .setGetRedPacket(red)
                .build();
        return sendPackage(request, CommandUtil.UpdateWishRedPacketSetting);
    }

    public void responseUpdateWishRedPacketSetting(byte[] data, int sequence) {
        try {
            UpdateWishRedPacketSettingResponse response = UpdateWishRedPacketSettingResponse.parseFrom(data);

        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    public int GetRandomDailyWishWithUserInfo(String cursor) {
        GetRandomDailyWishWithUserInfoRequest request = GetRandomDailyWishWithUserInfoRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.GetRandomDailyWishWithUserInfo);
    }

    public void GetRandomDailyWishWithUserInfoResponse(byte[] data, int sequence) {
        try {
            GetRandomDailyWishWithUserInfoResponse response = GetRandomDailyWishWithUserInfoResponse.parseFrom(data);
            WishPoolEvent event = new WishPoolEvent();
            event.setSequece(sequence);
            event.setType(WishPoolEvent.TYPE.GetRandomDailyWishWithUserInfo);
            event.setCode(response.getResponse().getResult());
            // On 200 each wish cover becomes a WishCoverBean holding the poster's avatar and the
            // square id, in server order. Other codes still post the event, with the code and no
            // list.
            if (response.getResponse().getResult() == 200L) {
                List<WishCoverBean> list = new ArrayList<>();
                for (int i = 0; i < response.getWishCoversList().size(); i++) {
                    list.add(new WishCoverBean(response.getWishCoversList().get(i).getUserInfo().getAvatar(), response.getWishCoversList().get(i).getSquareId()));
                }
                event.setWishCoverBeans(list);
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询心愿详情
     *
     * @param id
     */

    public int QueryWishDetailById(String id) {
        QueryWishDetailByIdRequest request = QueryWishDetailByIdRequest.newBuilder()
                .setAuth(getToken())
                .setSquareId(id)
                .build();
        return sendPackage(request, CommandUtil.QueryWishDetailById);
    }


    public void get_QueryWishDetailById(byte[] data, int sequence) {
        try {
            QueryWishDetailByIdResponse response = QueryWishDetailByIdResponse.parseFrom(data);
            WishPoolEvent event = new WishPoolEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            event.setType(WishPoolEvent.TYPE.QueryWishDetailById);
            if (response.getResponse().getResult() == 200L) {
                // The single wish goes through JSON into a SquareInfoBean for the event. Unlike in
                // initSquareInfo, its URLs are not prefixed and nothing is stored.
                String replyJson = JsonFormat.printer().print(response.getInfo());
                SquareInfoBean infoBean = JSON.parseObject(replyJson, SquareInfoBean.class);
                event.setBean(infoBean);
            }
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }


    /*
   在线匹配有几个正在在线
    */
    public int OnlineMatchinglis() {
        GetOnlineMatchingListRequest request = GetOnlineMatchingListRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.OnlineMatching);
    }

    public void get_OnlineMatchinglist(byte[] data, int sequence) {

        try {
            GetOnlineMatchingListResponse response = GetOnlineMatchingListResponse.parseFrom(data);
            WishPoolEvent event = new WishPoolEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            if (response.getResponse().getResult() == 200L) {
                // Online users go into a SparseArray keyed by their position 0, 1, 2 and so on, so
                // key order follows the server's list.
                SparseArray<WishOnlineInfo> info  = new SparseArray<>();
                for(int i=0;i<response.getInfoList().size();i++){
                    // The avatar gets the raddr prefix. The last argument is random:
                    // Math.random()*10*100 lies in [0, 1000), Math.round turns it into a long from
                    // 0 to 1000, and long division by 10 gives 0 to 100. For example, 0.4567 gives
                    // 456.7, which rounds to 457 and divides to 45.
                    info.put(i,new WishOnlineInfo(
                            response.getInfoList().get(i).getUserId(),
                            response.getInfoList().get(i).getUsername(),
                            CipDBHelper.getCipBean().getRaddr()+response.getInfoList().get(i).getAvatar(),
                            Math.round((Math.random()*10)*100)/(long)10));
                }
                event.setDatas(info);
            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            // From this handler on, a payload that fails to parse is rethrown as a
            // RuntimeException instead of being printed, so the error propagates to the code that
            // dispatched the response.
            throw new RuntimeException(e);
        }

    }



    /*
   在线匹配的配置
    */
    public int OnlineMatchingConfig() {
        GetOnlineMatchingConfigRequest request = GetOnlineMatchingConfigRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.OnlineMatching_config);
    }

    public void get_OnlineMatchingconfig(byte[] data, int sequence) {
        try {
            GetOnlineMatchingConfigResponse response = GetOnlineMatchingConfigResponse.parseFrom(data);
            WishPoolEvent event = new WishPoolEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            if (response.getResponse().getResult() == 200L) {
                // Both daily counts are copied only on 200. This event's type is not set here.
                event.setDaily_total_count(response.getDailyTotalCount());
                event.setDaily_remaining_count(response.getDailyRemainingCount());

            }

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }



/*
查询心愿总数
 */
    public int queryWishTotalCount() {
        QueryWishTotalCountRequest request = QueryWishTotalCountRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.QueryWishTotalCount);
    }

    public void responseQueryWishTotalCount(byte[] data, int sequence) {
        try {
            QueryWishTotalCountResponse response = QueryWishTotalCountResponse.parseFrom(data);
            LogUtil.e("response.getResponse().getRequestId()"+response.getResponse().getRequestId());
            WishPoolEvent event = new WishPoolEvent();
            event.setType(WishPoolEvent.TYPE.QUERY_WISH_TOTAL_COUNT);
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            // The count is set whatever the result code. When the response leaves it unset, it
            // reads as the protobuf default, 0.
            event.setWishTotalCount(response.getCount());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }


 /*
查询是否为合适的朋友
 */
    public int seekFriendSuitable(long userId) {
        SeekFriendSuitableRequest request = SeekFriendSuitableRequest.newBuilder()
                .setAuth(getToken())
                .setUserId(userId)
                .build();
        return sendPackage(request, CommandUtil.SeekFriendSuitable);
    }

    public void responseSeekFriendSuitable(byte[] data, int sequence) {
        try {
            // The answer is only the result code, which the event carries with type
            // SEEK_FRIEND_SUITABLE.
            SeekFriendSuitableResponse response = SeekFriendSuitableResponse.parseFrom(data);
            SeekFriendEvent event = new SeekFriendEvent();
            event.setSequece(sequence);
            event.setCode(response.getResponse().getResult());
            event.setType(SeekFriendEvent.TYPE.SEEK_FRIEND_SUITABLE);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }


    /*
  找朋友列表
   */
    public int seekFriendList(int minage,int maxAge, int key, int value, int size) {
        LogUtil.e("minage==="+minage);
        LogUtil.e("maxAge==="+maxAge);
        LogUtil.e("gender==="+key);
        LogUtil.e("verifyStatus==="+value);
        SeekFriend.Builder builder =  SeekFriend.newBuilder();
        // A key or value of 0 means no filter. Gender and verify status are set only when
        // non-zero, and SeekFriend is attached only if at least one of them is set. For example,
        // key 2 and value 0 send a SeekFriend with gender alone.
        if(key!=0){
            builder.setGender(key);
        }
        if(value!=0){
            builder.setVerifyStatus(value);
        }
        // Only the page size is set; this pagination request has no cursor field set.
        PaginationRequest request = PaginationRequest.newBuilder()
                .setPageSize(size)
                .build();

            SeekFriendListRequest.Builder builder1 = SeekFriendListRequest.newBuilder();
            builder1.setAuth(getToken());
            builder1.setPage(request);
            if(key!=0||value!=0){
                builder1.setSeekFriend(builder.build());
            }
        // minage and maxAge go unchanged to the birthday bounds and are always set.
        builder1.setMinBirthday(minage);
        builder1.setMaxBirthday(maxAge);


        return sendPackage(builder1.build(), CommandUtil.SeekFriendList);
    }

    public void responseSeekFriendList(byte[] data, int sequence) {
        try {
            SeekFriendListResponse response = SeekFriendListResponse.parseFrom(data);
            LogUtil.e("response.getResponse().getRequestId()"+response.getResponse().getRequestId());
            List<UserInfo> list = response.getInfosList();
            List<UserInfoBean> userInfoBeanList = new ArrayList<>();
            LogUtil.e(JSON.toJSONString(list));
            for(int i=0;i<list.size();i++){
                // Each UserInfo is stored through UserManager.insertUserInfoBean with the fixed
                // extra arguments shown, and the returned beans are collected in server order. The
                // event carries no result code, and an empty list still posts it.
                userInfoBeanList.add(UserManager.insertUserInfoBean(list.get(i),"",5L,0L,false));
            }
            SeekFriendEvent event = new SeekFriendEvent();
            event.setSequece(sequence);
            event.setType(SeekFriendEvent.TYPE.SEEK_FRIEND_LIST);
            event.setUserInfoBeanList(userInfoBeanList);

            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取国际化列表
     */
    public int requestCountryConfig() {
        GetCountryConfigRequest request = GetCountryConfigRequest.newBuilder()
                .setAuth(getToken())
                .build();
        return sendPackage(request, CommandUtil.GetCountryConfig);
    }

    /**
     * 获取国际化列表返回
     */

    public void responseCountryConfig(byte[] data, int sequence) {
        try {
            GetCountryConfigResponse response = GetCountryConfigResponse.parseFrom(data);
            // The config goes through JSON into CountryBean. The result code is not checked before
            // the table changes: a non-empty list is upserted in one transaction, keeping any rows
            // absent from it, while an empty or missing list deletes every row.
            String configJson = JsonFormat.printer().print(response);
            LogUtil.e("configJson===" + configJson);
            CountryBean countryBean = JSON.parseObject(configJson, CountryBean.class);
            List<CountryConfigBean> list = countryBean.getList();
            CountryConfigBeanDao countryConfigBeanDao = BaseApplication.getInstance().getDaoSession().getCountryConfigBeanDao();
            if (list != null && list.size() > 0) {
                countryConfigBeanDao.insertOrReplaceInTx(list);
            } else {
                countryConfigBeanDao.deleteAll();
            }
            InternationalEvent event = new InternationalEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * @param minAge  最小birthday
     * @param maxAge  最大birthday
     * @param gender  性别
     * @param countryId  国家id
     * @param id   游标
     */


    public int requestFriendCountry(int minAge,int maxAge,int gender,int countryId,long id){
        // gender and countryId are set on SeekFriendCountry as given. The numeric cursor id and 21
        // go to getPage.
        SeekFriendCountry country = SeekFriendCountry.newBuilder()
                .setGender(gender)
                .setCountryId(countryId)
                .build();
        SeekFriendCountryRequest request = SeekFriendCountryRequest.newBuilder()
                .setAuth(getToken())
                .setSeekFriendCountry(country)
                .setMinBirthday(minAge)
                .setMaxBirthday(maxAge)
                .setPage(getPage(id,21))
                .build();
        return sendPackage(request,CommandUtil.SeekFriendCountry);
    }


    public void responseFriendCountry(byte[] data, int sequence) {
        try {
            SeekFriendCountryResponse response = SeekFriendCountryResponse.parseFrom(data);
            String configJson = JsonFormat.printer().print(response);
            LogUtil.e("configJson===" + configJson);
            FriendCountryBean countryBean = JSON.parseObject(configJson, FriendCountryBean.class);
            List<UserInfoBean> list = new ArrayList<>();
            // Users come from the JSON-built FriendCountryBean and are copied into a new list,
            // which stays empty when the server sent none. They are not stored locally.
            if(countryBean.getInfos()!=null&&countryBean.getInfos().size()>0){
                list.addAll(countryBean.getInfos());
            }
            InternationalEvent event = new InternationalEvent();
            event.setCode(response.getResponse().getResult());
            event.setSequece(sequence);
            event.setUserInfoBeans(list);
            // The numeric next cursor and the end flag let the caller pass the cursor back as id
            // to requestFriendCountry until isEnd is true.
            event.setCursor(response.getPage().getNextCursor());
            event.setEnd(response.getPage().getIsEnd());
            EventBus.getDefault().post(event);
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        }
    }

}
