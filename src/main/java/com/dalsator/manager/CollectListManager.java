/*
 * Manages favorites. It sends protobuf requests that list, size, delete and create favorites, and
 * it turns the binary replies into local greenDAO ListBean rows and EventBus events. Each request
 * method builds its message with getToken() and passes it to sendPackage, and the sequence number
 * that sendPackage returns comes back with the matching reply. The create paths hold their locally
 * built beans in pendingFavorites or pendingBatches under that number until the reply supplies a
 * server id. Most outgoing URLs have the CipDBHelper address removed, and list replies prepend it
 * to media, html and location URLs before storing. Every reply handler posts a force-logout
 * LoginEvent when the result is 401.
 */
package com.dalsator.manager;

import android.text.TextUtils;
import android.util.Log;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.FileUtil;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.util.JsonFormat;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.collect.CollectionBean;
import com.dalsator.dbbean.collect.CreateFavoriteResponseBean;
import com.dalsator.dbbean.collect.CreateFavoritesResponseBean;
import com.dalsator.dbbean.collect.FavoriteFileBean;
import com.dalsator.dbbean.collect.FavoriteHtmlBean;
import com.dalsator.dbbean.collect.FavoriteLocationBean;
import com.dalsator.dbbean.collect.FavoriteMediaBean;
import com.dalsator.dbbean.collect.FavoriteTextBean;
import com.dalsator.dbbean.collect.FavoriteUsedSizeBean;
import com.dalsator.dbbean.collect.FavoriteVoiceBean;
import com.dalsator.dbbean.collect.ListBean;
import com.dalsator.dbbean.collect.ListBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.CollectEvent;
import com.dalsator.event.CollectListEvent;
import com.dalsator.event.DeleteSuccessEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.UsedSizeEvent;
import com.dalsator.net.http.HttpService;
import com.dalsator.util.FileUtils;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.CreateFavoriteRequest;
import com.galmevik.proto.CreateFavoriteResponse;
import com.galmevik.proto.CreateFavoritesRequest;
import com.galmevik.proto.CreateFavoritesResponse;
import com.galmevik.proto.DeleteFavoriteRequest;
import com.galmevik.proto.DeleteFavoriteResponse;
import com.galmevik.proto.FavoriteData;
import com.galmevik.proto.FavoriteFile;
import com.galmevik.proto.FavoriteHtml;
import com.galmevik.proto.FavoriteLocation;
import com.galmevik.proto.FavoriteMedia;
import com.galmevik.proto.FavoriteMediaSourceType;
import com.galmevik.proto.FavoriteMediaType;
import com.galmevik.proto.FavoriteResourceFrom;
import com.galmevik.proto.FavoriteResourceType;
import com.galmevik.proto.FavoriteText;
import com.galmevik.proto.FavoriteVoice;
import com.galmevik.proto.GetFavoriteUsedSizeRequest;
import com.galmevik.proto.GetFavoriteUsedSizeResponse;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.QueryFavoriteListRequest;
import com.galmevik.proto.QueryFavoriteListResponse;
import com.galmevik.utils.CommandUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏
 */
public class CollectListManager extends BaseManager {
    /**
     * Set on the first getInstance call. Every later call returns this same object, so all callers
     * share the pending maps below.
     */
    private static CollectListManager instance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and build separate
     * instances, each with its own pending maps.
     */
    public static synchronized CollectListManager getInstance() {
        if (instance == null) {
            instance = new CollectListManager();
        }
        return instance;
    }

    /**
     * Private so that getInstance is the only way to obtain the manager.
     */
    private CollectListManager() {
    }

    /**
     * Links a downloaded voice file to its bean and updates the row when the bean is already stored.
     */
    private void saveDownloadedVoice(ListBean bean, String filePath) {
        // Setting the path on the bean object matters even when no row exists yet. The create
        // reply later writes this same bean object, so the path is saved at that point. The
        // download itself never creates a row.
        bean.setFilePath(filePath);
        // loadingType 0 goes with a known path. The list reply sets 1 on a bean while its own
        // voice download runs.
        bean.setLoadingType(0);
        ListBeanDao dao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        if (dao.load(bean.getId()) != null) {
            dao.insertOrReplace(bean);
        }
    }

    /**
     * Holds the bean built by the latest set_CreateFavorite call.
     */
    private ListBeanDao listBeanDao;
    /**
     * The bean from the most recent set_CreateFavorite call. get_createfavorite_response falls
     * back to it when a reply's sequence is not found in pendingFavorites.
     */
    private ListBean listBean;
    /**
     * The beans of the most recent createFavorites call, in request order. createFavoriteResponse
     * falls back to this list when a reply's sequence is not found in pendingBatches.
     */
    private List<ListBean> listBeans;
    /**
     * Beans of sent requests whose reply has not arrived, keyed by request sequence.
     */
    private final Map<Integer, ListBean> pendingFavorites = new ConcurrentHashMap<>();
    /**
     * Bean lists keyed by the sequence of their CreateFavorites request. Each list is in the same
     * order as the requests inside that batch, and a 200 batch reply removes its entry.
     */
    private final Map<Integer, List<ListBean>> pendingBatches = new ConcurrentHashMap<>();

    /**
     * 获取收藏列表
     */
    public int get_collect_list(FavoriteResourceType favoriteResourceType, long next_cursor, int page_size) {
        Log.i("aaa", "aaaaa");
        // The resource type filters the list, and the cursor and page size are wrapped by getPage.
        // The next_cursor and is_end carried by the previous reply's CollectListEvent are the
        // values to page forward with.
        QueryFavoriteListRequest request =
                QueryFavoriteListRequest.newBuilder()
                        .setAuth(getToken())
                        .setResourceType(favoriteResourceType)
                        .setPagination(getPage(next_cursor, page_size))
                        .build();
        // Returns the sequence from sendPackage. responseCollectList gets the same number back and
        // copies it into its CollectListEvent, so the caller can match each page to its request.
        return sendPackage(request, CommandUtil.get_collection);
    }

    /**
     * 收藏列表回执
     */
    public void responseCollectList(byte[] data, int sequce) {
        listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        try {
            QueryFavoriteListResponse response = QueryFavoriteListResponse.parseFrom(data);
            // The protobuf reply is printed as JSON and parsed again with fastjson, so
            // CollectionBean and its ListBean entries are filled by JSON field name. The
            // result-code checks below still read the protobuf object.
            String collectJson = JsonFormat.printer().print(response);
            Log.i("aaa", "collectJson---" + collectJson);
            CollectionBean collectionBean = JSON.parseObject(collectJson, CollectionBean.class);
            // A 401 result ends handling with the logout event. Nothing is stored and no
            // CollectListEvent is posted.
            if (response.getResponse().getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                ListBeanDao listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
                // With a null or empty list the table is left as it is and no downloads start. The
                // pagination event below is still posted.
                if (collectionBean.getList() != null && collectionBean.getList().size() > 0) {
                    for (int i = 0; i < collectionBean.getList().size(); i++) {
                        //本地数据库收藏列表和网络收藏列表id对比，有就不插入数据库
                        if (listBeanDao.load(collectionBean.getList().get(i).getId()) == null) {
                            // A row that is new to the table is inserted here with the server's
                            // URLs as received. The insertOrReplace at the end of this iteration
                            // then overwrites it with the prefixed URLs.
                            listBeanDao.insert(collectionBean.getList().get(i));
                        }
                        // resource_type is the string taken from the JSON reply. Types other than
                        // the three cases below, such as file, text and voice, keep their URLs
                        // exactly as received.
                        switch (collectionBean.getList().get(i).getResource_type()) {
                            case "media":
                                String media_path = "";
                                if (!collectionBean.getList().get(i).getMedia().getThumb_url().contains("http://") && !collectionBean.getList().get(i).getMedia().getThumb_url().contains("https://")) {
                                    media_path = CipDBHelper.getCipBean().getRaddr() + collectionBean.getList().get(i).getMedia().getThumb_url();
                                } else {
                                    media_path = collectionBean.getList().get(i).getMedia().getThumb_url();
                                }
                                // Unlike the thumbnail, the main media URL gets the address
                                // prepended whatever it already contains.
                                String url = CipDBHelper.getCipBean().getRaddr() + collectionBean.getList().get(i).getMedia().getUrl();
                                collectionBean.getList().get(i).getMedia().setThumb_url(media_path);
                                collectionBean.getList().get(i).getMedia().setUrl(url);
                                break;
                            case "html":
                                // Icon and cover are both prefixed with no check, so an empty icon
                                // or cover becomes the bare address.
                                String icon_url = CipDBHelper.getCipBean().getRaddr() + collectionBean.getList().get(i).getHtml().getIcon_url();
                                String cover = CipDBHelper.getCipBean().getRaddr() + collectionBean.getList().get(i).getHtml().getCover();
                                collectionBean.getList().get(i).getHtml().setIcon_url(icon_url);
                                collectionBean.getList().get(i).getHtml().setCover(cover);
                                break;
                            case "location":
                                // The location URL is likewise prefixed with no check.
                                String url1 = CipDBHelper.getCipBean().getRaddr() + collectionBean.getList().get(i).getLocation().getUrl();
                                collectionBean.getList().get(i).getLocation().setUrl(url1);
                                break;
                            default:
                                break;
                        }

                        // The stored row carries the prefixed URLs, so later reads get full
                        // addresses. A local file path already linked to the row is kept.
                        ListBean storedBean = listBeanDao.load(collectionBean.getList().get(i).getId());
                        if (storedBean != null && TextUtils.isEmpty(collectionBean.getList().get(i).getFilePath())) {
                            collectionBean.getList().get(i).setFilePath(storedBean.getFilePath());
                        }
                        listBeanDao.insertOrReplace(collectionBean.getList().get(i));
                    }
                    //收藏列表，没有下载成功的item进行下载操作
                    List<ListBean> listBean = listBeanDao.queryBuilder().list();
                    // This second pass walks every row in the table, not just this page, so each
                    // list reply rechecks all stored file and voice favorites.
                    for (int i = 0; i < listBean.size(); i++) {
                        ListBean collectionBean1 = listBean.get(i);
                        //收藏为文件类型
                        if (collectionBean1.getResource_type().equals("file")) {
                            // The expected local file is the save directory, plus the last URL
                            // segment, plus the title's extension. A URL ending "/f/abc" with
                            // title "report.pdf" gives savePath/abc.pdf. A title with no dot makes
                            // lastIndexOf return -1, so the whole title becomes the extension:
                            // "notes" gives savePath/abc.notes.
                            int downIndex = collectionBean1.getFile().getUrl().lastIndexOf("/");
                            String format = collectionBean1.getFile().getTitle().substring(collectionBean1.getFile().getTitle().lastIndexOf(".") + 1);
                            String fileName = collectionBean1.getFile().getUrl().substring(downIndex + 1);
                            String filePath = BaseApplication.getInstance().getFileSavePath() + File.separator
                                    + fileName + "." + format;
                            // Only an existing file is linked. When the file is missing, the row
                            // keeps whatever path it had, and no download is started for file
                            // favorites.
                            if (FileUtils.fileIsExists(filePath)) {
                                collectionBean1.setFilePath(filePath);
                                listBeanDao.insertOrReplace(collectionBean1);
                            }
                        } else if (collectionBean1.getResource_type().equals("voice")) {
                            // A voice row with no local path starts a download on every list reply
                            // until one download succeeds and stores a path.
                            if (TextUtils.isEmpty(collectionBean1.getFilePath())) {
                                // This marks the in-memory bean as downloading. A successful
                                // download writes it back with loadingType 0 and the new path.
                                collectionBean1.setLoadingType(1);
                                // The loop index is appended to the current millisecond time T, so
                                // voice downloads started in the same pass get distinct names,
                                // such as T_3.amr for row 3.
                                String filePath1 = BaseApplication.getInstance().getPodCastsSavePath() + File.separator
                                        + System.currentTimeMillis() + "_" + i + ".amr";
                                HttpService.createHttpService(BaseApplication.getInstance());
                                // Stored voice URLs are relative, so the address is prepended for
                                // the download. The row is written only on success, so after a
                                // failure the row still has no path and the next list reply tries
                                // again.
                                HttpService.downloadFile(CipDBHelper.getCipBean().getRaddr() + collectionBean1.getVoice().getUrl(), filePath1, new HttpService.OnDownloadListener() {
                                    @Override
                                    public void onDownloadSuccess() {
                                        collectionBean1.setFilePath(filePath1);
                                        collectionBean1.setLoadingType(0);
                                        listBeanDao.insertOrReplace(collectionBean1);
                                    }

                                    @Override
                                    public void onDownloading(int progress) {
                                    }

                                    @Override
                                    public void onDownloadFailed() {
                                    }

                                    @Override
                                    public void onDownloadStart() {
                                    }
                                });
                            }
                        }
                    }
                }
                // Posted for every non-401 reply whatever its result code, so subscribers check
                // the code before using the page. is_end and next_cursor feed the next
                // get_collect_list call.
                CollectListEvent collectListEvent = new CollectListEvent();
                collectListEvent.setSequece(sequce);
                collectListEvent.setCode(response.getResponse().getResult());
                collectListEvent.setIs_end(collectionBean.getPagination().isIs_end());
                collectListEvent.setNext_cursor(collectionBean.getPagination().getNext_cursor());
                EventBus.getDefault().post(collectListEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送已使用的存储空间大小查询的获取
     */
    public void get_used_size() {
        // Unlike the other request methods, this one drops the sequence from sendPackage. The
        // UsedSizeEvent that responseUsedSize posts carries no sequence.
        GetFavoriteUsedSizeRequest request =
                GetFavoriteUsedSizeRequest.newBuilder()
                        .setAuth(getToken())
                        .build();
        sendPackage(request, CommandUtil.get_used_size);
    }

    /**
     * 删除收藏
     */
    public int delete_favorite(long id) {
        // Only the server request is built here. Neither this method nor deleteResponse removes
        // the local ListBean row, so the table still holds it after a successful reply.
        DeleteFavoriteRequest request =
                DeleteFavoriteRequest.newBuilder()
                        .setAuth(getToken())
                        .setFavoriteId(id)
                        .build();
        // deleteResponse puts the returned sequence into its DeleteSuccessEvent, which lets the
        // caller tell which deletion succeeded.
        return sendPackage(request, CommandUtil.delete_favorite);
    }

    /**
     * 存储空间  响应
     */
    public void responseUsedSize(byte[] data) {
        try {
            // Same JSON round trip as in responseCollectList: the used and total sizes come from a
            // FavoriteUsedSizeBean parsed from the printed JSON.
            GetFavoriteUsedSizeResponse used_size_response = GetFavoriteUsedSizeResponse.parseFrom(data);
            String usedJson = JsonFormat.printer().print(used_size_response);
            FavoriteUsedSizeBean usedSizeBean = JSON.parseObject(usedJson, FavoriteUsedSizeBean.class);
            if (used_size_response.getResponse().getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                // Every non-401 result, failures included, is reported through UsedSizeEvent along
                // with the result code, so subscribers compare the code themselves.
                UsedSizeEvent usedSizeEvent = new UsedSizeEvent(used_size_response.getResponse().getResult(), usedSizeBean.getUsed_size(), usedSizeBean.getTotal_size());
                EventBus.getDefault().post(usedSizeEvent);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏删除回执 的获取
     */
    public void deleteResponse(byte[] data, int sequce) {
        try {
            DeleteFavoriteResponse response = DeleteFavoriteResponse.parseFrom(data);
            BaseResponse baseResponse = response.getResponse();
            // There are three outcomes. A 200 result posts a success event with the request
            // sequence, 401 forces logout, and any other result only shows a short toast and posts
            // no event.
            if (baseResponse.getResult() == 200) {
                DeleteSuccessEvent deleteSuccessEvent = new DeleteSuccessEvent();
                deleteSuccessEvent.setSequece(sequce);
                EventBus.getDefault().post(deleteSuccessEvent);
            } else if (baseResponse.getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else {
                ToastUtil.getInstance()._short(BaseApplication.getInstance(), "删除失败");
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 收藏   会话内消息存储
     */
    public int set_CreateFavorite(FavoriteResourceType resourceType, MessageBean messageBean, boolean isEncrypted, FavoriteMediaType mediaType, int bytesSize) {
        // Each call replaces the field with a new bean. The pendingFavorites entry added at the
        // end keeps this call's bean reachable for its own reply, even after later calls.
        listBean = new ListBean();
        FavoriteData.Builder favoriteData = FavoriteData.newBuilder();
        favoriteData.setResourceType(resourceType);
        favoriteData.setFrom(FavoriteResourceFrom.chat_resource);
        // For every resource type, the message id in string form becomes the resource id.
        favoriteData.setResourceId(String.valueOf(messageBean.getMsg_id()));
        // Each case fills both the protobuf payload sent to the server and the local ListBean
        // mirror. The cases differ in which URLs lose the address and in how bytesSize is set.
        switch (resourceType) {
            case text:
                // For msg_type 14 the server gets the reply text, and the local bean below
                // stores the same text.
                if (messageBean.getMsg_type() == 14) {
                    favoriteData.setText(FavoriteText.newBuilder()
                            .setChatType(ChatType.PRIVATE)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setMsgType(MessageType.TEXT)
                            .setContent(messageBean.getReply_text())
                            .setServerTime(messageBean.getServer_time())
                            .setMsgId(messageBean.getMsg_id())
                            .build());
                } else {
                    favoriteData.setText(FavoriteText.newBuilder()
                            .setChatType(ChatType.PRIVATE)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setMsgType(MessageType.TEXT)
                            .setContent(messageBean.getText())
                            .setServerTime(messageBean.getServer_time())
                            .setMsgId(messageBean.getMsg_id())
                            .build());
                }
                listBean.setResource_type("text");
                // The bytesSize argument is used as given for media, and for voice without a local
                // file. Text, location, html and unknown types send 0, while file and a voice with
                // a local file replace it with a measured size.
                bytesSize = 0;
                FavoriteTextBean favoriteTextBean = new FavoriteTextBean();
                favoriteTextBean.setContent(messageBean.getMsg_type() == 14 ? messageBean.getReply_text() : messageBean.getText());
                favoriteTextBean.setTo_id(messageBean.getTo_user_id());
                favoriteTextBean.setMsg_type("text");
                favoriteTextBean.setUser_id(messageBean.getFrom_user_id());
                listBean.setText(favoriteTextBean);
                break;
            case voice:
                // The voice URL is sent with the address removed, or empty when the message has no
                // URL. The local voice bean keeps the same relative value.
                String voice_url = "";
                if (!TextUtils.isEmpty(messageBean.getUrl())) {
                    // replaceAll treats the address as a regular expression and removes every
                    // match anywhere in the URL, not only a leading one.
                    voice_url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                // When the local file exists, the voice size is the byte count of the whole file
                // read into memory. Otherwise the given bytesSize is kept.
                if (FileUtils.fileIsExists(messageBean.getFilePath())) {
                    bytesSize = FileUtil.getFileContent(new File(messageBean.getFilePath())).length;
                }
                favoriteData.setVoice(FavoriteVoice.newBuilder()
                        .setSourceType(FavoriteMediaSourceType.private_chat)
                        .setUserId(messageBean.getFrom_user_id())
                        .setToId(messageBean.getTo_user_id())
                        .setUrl(voice_url)
                        .setServerTime(messageBean.getServer_time())
                        .setDuration(messageBean.getDuration())
                        .build());
                // A voice message with a local file links that file directly. Otherwise the file
                // is fetched from the message's URL, used as it is without adding the address,
                // into the podcasts directory, named by the current millisecond time.
                if (FileUtils.fileIsExists(messageBean.getFilePath())) {
                    listBean.setFilePath(messageBean.getFilePath());
                } else {
                    String voiceUrl = messageBean.getUrl();
                    String fileName = BaseApplication.getInstance().getPodCastsSavePath() + File.separator
                            + System.currentTimeMillis() + ".amr";
                    HttpService.createHttpService(BaseApplication.getInstance());
                    // The final copy holds on to this call's bean, because another call can
                    // replace the listBean field before the download finishes.
                    final ListBean voiceBean = listBean;
                    HttpService.downloadFile(voiceUrl, fileName, new HttpService.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess() {
                            // This runs when the download ends and writes to the bean built by
                            // this call. If that bean is already stored, its row is updated.
                            saveDownloadedVoice(voiceBean, fileName);
                        }

                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadFailed() {

                        }

                        @Override
                        public void onDownloadStart() {

                        }
                    });
                }
                listBean.setResource_type("voice");
                listBean.setBytes_size(bytesSize);
                FavoriteVoiceBean favoriteVoiceBean = new FavoriteVoiceBean();
                // Duration is narrowed to int for the local bean, while the server payload gets
                // the message's value unchanged.
                favoriteVoiceBean.setDuration((int) messageBean.getDuration());
                favoriteVoiceBean.setTo_id(messageBean.getTo_user_id());
                favoriteVoiceBean.setUrl(voice_url);
                favoriteVoiceBean.setUser_id(messageBean.getFrom_user_id());
                listBean.setVoice(favoriteVoiceBean);
                break;
            case location:
                String location_url = "";
                if (!TextUtils.isEmpty(messageBean.getUrl())) {
                    location_url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                favoriteData.setLocation(FavoriteLocation.newBuilder()
                        .setSourceType(FavoriteMediaSourceType.private_chat)
                        .setUserId(messageBean.getFrom_user_id())
                        .setToId(messageBean.getTo_user_id())
                        .setTitle(messageBean.getTitle())
                        .setServerTime(messageBean.getServer_time())
                        .setLatitude(messageBean.getLatitude())
                        .setLongitude(messageBean.getLongitude())
                        .setAddress(messageBean.getAddress())
                        .setUrl(location_url)
                        .build());
                // Unlike the file and voice cases, the local location bean keeps the message's
                // full URL while the server receives the stripped one. List replies also store
                // prefixed location URLs, so the table holds full URLs either way.
                listBean.setResource_type("location");
                FavoriteLocationBean favoriteLocationBean = new FavoriteLocationBean();
                favoriteLocationBean.setUser_id(messageBean.getFrom_user_id());
                favoriteLocationBean.setTo_id(messageBean.getTo_user_id());
                favoriteLocationBean.setTitle(messageBean.getTitle());
                favoriteLocationBean.setServer_time(messageBean.getServer_time());
                favoriteLocationBean.setLatitude(messageBean.getLatitude());
                favoriteLocationBean.setLongitude(messageBean.getLongitude());
                favoriteLocationBean.setAddress(messageBean.getAddress());
                favoriteLocationBean.setUrl(messageBean.getUrl());
                listBean.setLocation(favoriteLocationBean);
                bytesSize = 0;
                break;
            case media:
                String thumbUrl = "";
                // The thumbnail falls back to the main URL when the message has none, and stays
                // empty when both are empty.
                if (!TextUtils.isEmpty(messageBean.getThumbUrl())) {
                    thumbUrl = messageBean.getThumbUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                } else if (!TextUtils.isEmpty(messageBean.getUrl())) {
                    thumbUrl = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                String medialUrl = "";
                if (!TextUtils.isEmpty(messageBean.getUrl())) {
                    medialUrl = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                String title = "";
                if (!TextUtils.isEmpty(messageBean.getTitle())) {
                    title = messageBean.getTitle();
                }
                favoriteData.setMedia(FavoriteMedia.newBuilder()
                        .setSourceType(FavoriteMediaSourceType.private_chat)
                        .setUserId(messageBean.getFrom_user_id())
                        .setToId(messageBean.getTo_user_id())
                        .setType(mediaType)
                        .setTitle(title)
                        .setThumbUrl(thumbUrl)
                        .setHasOrigin(messageBean.getHasOrigin())
                        .setUrl(medialUrl)
                        .setServerTime(messageBean.getServer_time())
                        .build());
                // The local media bean keeps the full thumbnail and main URLs rather than the
                // stripped values sent to the server. This matches the prefixed form that
                // responseCollectList stores.
                FavoriteMediaBean favoriteMediaBean = new FavoriteMediaBean();
                favoriteMediaBean.setThumb_url(messageBean.getThumbUrl());
                favoriteMediaBean.setUrl(messageBean.getUrl());
                favoriteMediaBean.setTo_id(messageBean.getTo_user_id());
                favoriteMediaBean.setHasOrigin(messageBean.getHasOrigin());
                // Only gifs carry the title into the local bean. Every other media type is
                // recorded locally as "image".
                if (mediaType == FavoriteMediaType.gif) {
                    favoriteMediaBean.setType("gif");
                    favoriteMediaBean.setTitle(messageBean.getTitle());
                } else {
                    favoriteMediaBean.setType("image");
                }
                favoriteMediaBean.setUser_id(messageBean.getFrom_user_id());
                listBean.setResource_type("media");
                listBean.setBytes_size(bytesSize);
                listBean.setMedia(favoriteMediaBean);
                break;
            case file:
                String file_url = "";
                if (!TextUtils.isEmpty(messageBean.getUrl())) {
                    file_url = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                // Casting the long file size to int keeps only the low 32 bits, so a size above
                // 2147483647 bytes wraps to a wrong value.
                bytesSize = (int) messageBean.getFile_size();
                favoriteData.setFile(FavoriteFile.newBuilder()
                        .setSourceType(FavoriteMediaSourceType.private_chat)
                        .setUserId(messageBean.getFrom_user_id())
                        .setToId(messageBean.getTo_user_id())
                        .setIsEncrypted(isEncrypted)
                        .setTitle(messageBean.getFile_name())
                        .setUrl(file_url)
                        .setServerTime(messageBean.getServer_time())
                        .build());
                String filePath2 = "";
                // With no stored path, the path rebuilt the same way as in responseCollectList
                // (last URL segment plus the file name's extension) is linked, but only if that
                // file exists.
                if (TextUtils.isEmpty(messageBean.getFilePath())) {
                    int downIndex1 = messageBean.getUrl().lastIndexOf("/");
                    String format = messageBean.getFile_name().substring(messageBean.getFile_name().lastIndexOf(".") + 1);
                    String fileName2 = messageBean.getUrl().substring(downIndex1 + 1);
                    filePath2 = BaseApplication.getInstance().getFileSavePath() + File.separator
                            + fileName2 + "." + format;
                    if (FileUtils.fileIsExists(filePath2)) {
                        listBean.setFilePath(filePath2);
                    }
                } else {
                    // A path the message already has is taken without checking that the file
                    // exists.
                    listBean.setFilePath(messageBean.getFilePath());
                }
                listBean.setResource_type("file");
                listBean.setBytes_size(bytesSize);
                FavoriteFileBean favoriteFileBean = new FavoriteFileBean();
                favoriteFileBean.setIs_encrypted(isEncrypted);
                favoriteFileBean.setTitle(messageBean.getFile_name());
                favoriteFileBean.setTo_id(messageBean.getTo_user_id());
                favoriteFileBean.setUrl(file_url);
                favoriteFileBean.setUser_id(messageBean.getFrom_user_id());
                listBean.setFile(favoriteFileBean);
                break;
            case html:
                String icon_ul = "";
                // Icon and cover lose the address when present and are sent as empty strings
                // otherwise.
                if (TextUtils.isEmpty(messageBean.getIcon())) {
                    icon_ul = "";
                } else {
                    icon_ul = messageBean.getIcon().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                String cover = "";
                if (TextUtils.isEmpty(messageBean.getCover())) {
                    cover = "";
                } else {
                    cover = messageBean.getCover().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                }
                // The html payload sends the page URL unchanged, while the icon and cover go out
                // stripped.
                favoriteData.setHtml(FavoriteHtml.newBuilder()
                        .setSourceType(FavoriteMediaSourceType.private_chat)
                        .setUserId(messageBean.getFrom_user_id())
                        .setToId(messageBean.getTo_user_id())
                        .setTitle(messageBean.getTitle())
                        .setUrl(messageBean.getUrl())
                        .setServerTime(messageBean.getServer_time())
                        .setIconUrl(icon_ul)
                        .setCover(cover)
                        .setDesc(messageBean.getDesc())
                        .build());
                listBean.setResource_type("html");
                FavoriteHtmlBean favoriteHtmlBean = new FavoriteHtmlBean();
                favoriteHtmlBean.setUser_id(messageBean.getFrom_user_id());
                favoriteHtmlBean.setTo_id(messageBean.getTo_user_id());
                favoriteHtmlBean.setTitle(messageBean.getTitle());
                favoriteHtmlBean.setUrl(messageBean.getUrl());
                favoriteHtmlBean.setServer_time(messageBean.getServer_time());
                // The local html bean keeps the message's icon and cover unstripped, and stores a
                // missing cover as an empty string.
                favoriteHtmlBean.setIcon_url(messageBean.getIcon());
                favoriteHtmlBean.setCover(TextUtils.isEmpty(messageBean.getCover()) ? "" : messageBean.getCover());
                favoriteHtmlBean.setDesc(messageBean.getDesc());
                listBean.setHtml(favoriteHtmlBean);
                bytesSize = 0;
                break;
            // An unmatched resource type sends only type, source and resource id, with size 0, and
            // the local bean gets no resource_type.
            default:
                bytesSize = 0;
                break;
        }
        FavoriteData data = favoriteData.build();
        // The size sent is whatever the matching case left in bytesSize. The request carries the
        // current token.
        CreateFavoriteRequest collectRequest = CreateFavoriteRequest.newBuilder()
                .setAuth(getToken())
                .setBytesSize(bytesSize)
                .setData(data)
                .build();
        // The bean is filed under the sequence only after sendPackage returns.
        // get_createfavorite_response removes it when a 200 reply arrives.
        int sequence = sendPackage(collectRequest, CommandUtil.CreateFavorite);
        pendingFavorites.put(sequence, listBean);
        return sequence;
    }

    public void get_createfavorite_response(byte[] data, int sequce) {
        listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        try {
            CreateFavoriteResponse cResponse = CreateFavoriteResponse.parseFrom(data);
            BaseResponse baseResponse = cResponse.getResponse();
            String collectJson = JsonFormat.printer().print(cResponse);
            CreateFavoriteResponseBean collectBean = JSON.parseObject(collectJson, CreateFavoriteResponseBean.class);
            // A 413 result posts a failed CollectEvent with no sequence set. Results other than
            // 401, 413 and 200 post nothing and leave the pending entry in place.
            if (baseResponse.getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else if (baseResponse.getResult() == 413) {
                CollectEvent collectEven = new CollectEvent(false);
                EventBus.getDefault().post(collectEven);
            } else if (baseResponse.getResult() == 200) {
                // This reply is matched by sequence number to the bean built by its
                // set_CreateFavorite call.
                ListBean listBean = pendingFavorites.containsKey(sequce) ? pendingFavorites.remove(sequce) : this.listBean;
                // The server's create time and favorite id are copied onto the bean before it is
                // written, so the row is keyed by the server id.
                listBean.setCreate_time(collectBean.getCreate_time());
                listBean.setId(collectBean.getFavorite_id());
                // A positive old_favorite_id names a row to drop before the new one is written, so
                // the table does not keep both ids.
                if (collectBean.getOld_favorite_id() > 0) {
                    listBeanDao.deleteByKey(collectBean.getOld_favorite_id());
                }
                listBeanDao.insertOrReplace(listBean);
                // The success event carries the request sequence, so the caller can match it to
                // the value that set_CreateFavorite returned.
                CollectEvent collectEven = new CollectEvent(true);
                collectEven.setSequece(sequce);
                EventBus.getDefault().post(collectEven);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }

    /**
     * 多个收藏
     */
    public int createFavorites(List<MessageBean> messageBeans) {
        // Each call replaces listBeans. A batch reply is matched to its own list by sequence
        // number.
        listBeans = new ArrayList<>();
        // Requests and beans are appended in the same order as messageBeans, index for index.
        // createFavoriteResponse depends on that pairing.
        List<CreateFavoriteRequest> collectRequests = new ArrayList<>();
        for (int i = 0; i < messageBeans.size(); i++) {
            ListBean listBean = new ListBean();
            MessageBean messageBean = messageBeans.get(i);
            FavoriteData.Builder favoriteData = FavoriteData.newBuilder();
            // resourceType starts null, but every path through the switch below either sets it or
            // throws, so the second switch always sees a value.
            FavoriteResourceType resourceType = null;
            //1为文本 2为语音 3图片 4文件 7 gif图
            switch (messageBean.getMsg_type()) {
                // Beyond the codes listed above: 9 is a file sent as encrypted, 10 is a location,
                // 11 is an html item, and 14 is a text whose content is the reply text.
                case 2:
                    resourceType = FavoriteResourceType.voice;
                    break;
                case 7:
                case 3:
                    resourceType = FavoriteResourceType.media;
                    break;
                case 11:
                    resourceType = FavoriteResourceType.html;
                    break;
                case 4:
                case 9:
                    resourceType = FavoriteResourceType.file;
                    break;
                case 10:
                    resourceType = FavoriteResourceType.location;
                    break;
                case 14:
                case 1:
                    resourceType = FavoriteResourceType.text;
                    favoriteData.setResourceType(resourceType);
                    break;
                default:
                    // Any msg_type outside this mapping ends the whole call with this
                    // exception. No request is sent for any message in the list.
                    throw new IllegalStateException("Unexpected value: " + messageBean.getMsg_type());
            }
            favoriteData.setResourceType(resourceType);
            favoriteData.setFrom(FavoriteResourceFrom.chat_resource);
            favoriteData.setResourceId(String.valueOf(messageBean.getMsg_id()));
            // Location leaves this at 0 because its case never sets it. Text and html set 0
            // explicitly.
            int bytesSize = 0;
            switch (resourceType) {
                case text:
                    favoriteData.setText(FavoriteText.newBuilder()
                            .setChatType(ChatType.PRIVATE)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setMsgType(MessageType.TEXT)
                            .setContent(messageBean.getMsg_type() == 14 ? messageBean.getReply_text() : messageBean.getText())
                            .setServerTime(messageBean.getServer_time())
                            .setMsgId(messageBean.getMsg_id())
                            .build());
                    listBean.setResource_type("text");
                    bytesSize = 0;
                    FavoriteTextBean favoriteTextBean = new FavoriteTextBean();
                    favoriteTextBean.setContent(messageBean.getMsg_type() == 14 ? messageBean.getReply_text() : messageBean.getText());
                    favoriteTextBean.setTo_id(messageBean.getTo_user_id());
                    favoriteTextBean.setMsg_type("text");
                    favoriteTextBean.setUser_id(messageBean.getFrom_user_id());
                    listBean.setText(favoriteTextBean);
                    break;
                case file:
                    boolean isEncrypted = false;
                    // Only msg_type 9 marks the file as encrypted. Type 4 files go out
                    // unencrypted.
                    if (messageBean.getMsg_type() == 9) {
                        isEncrypted = true;
                    }
                    // Same int cast as in set_CreateFavorite, keeping the low 32 bits of the long
                    // file size.
                    bytesSize = (int) messageBean.getFile_size();
                    favoriteData.setFile(FavoriteFile.newBuilder()
                            .setSourceType(FavoriteMediaSourceType.private_chat)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setIsEncrypted(isEncrypted)
                            .setTitle(messageBean.getFile_name())
                            .setUrl(messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                            .setServerTime(messageBean.getServer_time())
                            .build());
                    // The local path follows the same rule as set_CreateFavorite. It takes the
                    // stored path if there is one, or else the rebuilt download path when that
                    // file exists; a URL ending "/abc" with name "a.txt" gives savePath/abc.txt.
                    if (TextUtils.isEmpty(messageBean.getFilePath())) {
                        int downIndex1 = messageBean.getUrl().lastIndexOf("/");
                        String format = messageBean.getFile_name().substring(messageBean.getFile_name().lastIndexOf(".") + 1);
                        String fileName2 = messageBean.getUrl().substring(downIndex1 + 1);
                        String filePath2 = BaseApplication.getInstance().getFileSavePath() + File.separator
                                + fileName2 + "." + format;
                        if (FileUtils.fileIsExists(filePath2)) {
                            listBean.setFilePath(filePath2);
                        }
                    } else {
                        listBean.setFilePath(messageBean.getFilePath());
                    }
                    listBean.setResource_type("file");
                    listBean.setBytes_size(bytesSize);
                    FavoriteFileBean favoriteFileBean = new FavoriteFileBean();
                    favoriteFileBean.setIs_encrypted(isEncrypted);
                    favoriteFileBean.setTitle(messageBean.getFile_name());
                    favoriteFileBean.setTo_id(messageBean.getTo_user_id());
                    favoriteFileBean.setUrl(messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""));
                    favoriteFileBean.setUser_id(messageBean.getFrom_user_id());
                    listBean.setFile(favoriteFileBean);

                    break;
                case voice:
                    // The voice size is the length of the whole file read into memory from the
                    // message's path. The batch path has no caller-supplied size.
                    bytesSize = FileUtil.getFileContent(new File(messageBean.getFilePath())).length;
                    favoriteData.setVoice(FavoriteVoice.newBuilder()
                            .setSourceType(FavoriteMediaSourceType.private_chat)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setUrl(messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                            .setServerTime(messageBean.getServer_time())
                            .setDuration(messageBean.getDuration())
                            .build());
                    // The download branch follows set_CreateFavorite: the full message URL is
                    // fetched into the podcasts directory, named by the current millisecond time.
                    if (FileUtils.fileIsExists(messageBean.getFilePath())) {
                        listBean.setFilePath(messageBean.getFilePath());
                    } else {
                        String voiceUrl = messageBean.getUrl();
                        String fileName = BaseApplication.getInstance().getPodCastsSavePath() + File.separator
                                + System.currentTimeMillis() + ".amr";
                        HttpService.createHttpService(BaseApplication.getInstance());
                        HttpService.downloadFile(voiceUrl, fileName, new HttpService.OnDownloadListener() {
                            @Override
                            public void onDownloadSuccess() {
                                // This writes to the bean already added to listBeans. If that
                                // bean is already stored, its row is updated.
                                saveDownloadedVoice(listBean, fileName);
                            }

                            @Override
                            public void onDownloading(int progress) {

                            }

                            @Override
                            public void onDownloadFailed() {

                            }

                            @Override
                            public void onDownloadStart() {

                            }
                        });
                    }
                    listBean.setResource_type("voice");
                    listBean.setBytes_size(bytesSize);
                    FavoriteVoiceBean favoriteVoiceBean = new FavoriteVoiceBean();
                    favoriteVoiceBean.setDuration((int) messageBean.getDuration());
                    favoriteVoiceBean.setTo_id(messageBean.getTo_user_id());
                    favoriteVoiceBean.setUrl(messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""));
                    favoriteVoiceBean.setUser_id(messageBean.getFrom_user_id());
                    listBean.setVoice(favoriteVoiceBean);
                    break;
                case media:
                    // Only codes 7 and 3 reach the media case, so mediaType is always either gif
                    // or image here.
                    FavoriteMediaType mediaType = null;
                    if (messageBean.getMsg_type() == 7) {
                        mediaType = FavoriteMediaType.gif;
                    } else if (messageBean.getMsg_type() == 3) {
                        mediaType = FavoriteMediaType.image;
                    }
                    // A non-zero message size is used first. With size 0 the local file's full
                    // length is used, and with no path at all the fixed value 66 is sent.
                    if (messageBean.getSize() == 0) {
                        if (TextUtils.isEmpty(messageBean.getFilePath())) {
                            bytesSize = 66;
                        } else {
                            bytesSize = FileUtil.getFileContent(new File(messageBean.getFilePath())).length;
                        }
                    } else {
                        bytesSize = (int) messageBean.getSize();
                    }
                    String thumbUrl = "";
                    if (!TextUtils.isEmpty(messageBean.getThumbUrl())) {
                        thumbUrl = messageBean.getThumbUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                    } else {
                        // Without a thumbnail the main URL doubles as the thumbnail, so getUrl
                        // must be non-null in this branch.
                        thumbUrl = messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), "");
                    }
                    String fileName = "";
                    if (!TextUtils.isEmpty(messageBean.getTitle())) {
                        fileName = messageBean.getTitle();
                    }
                    favoriteData.setMedia(FavoriteMedia.newBuilder()
                            .setSourceType(FavoriteMediaSourceType.private_chat)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setType(mediaType)
                            .setTitle(fileName)
                            .setThumbUrl(thumbUrl)
                            .setHasOrigin(messageBean.getHasOrigin())
                            .setUrl(messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                            .setServerTime(messageBean.getServer_time())
                            .build());
                    FavoriteMediaBean favoriteMediaBean = new FavoriteMediaBean();
                    favoriteMediaBean.setThumb_url(messageBean.getThumbUrl());
                    favoriteMediaBean.setUrl(messageBean.getUrl());
                    favoriteMediaBean.setTo_id(messageBean.getTo_user_id());
                    favoriteMediaBean.setHasOrigin(messageBean.getHasOrigin());
                    if (mediaType == FavoriteMediaType.gif) {
                        favoriteMediaBean.setType("gif");
                    } else {
                        favoriteMediaBean.setType("image");
                    }
                    // Unlike set_CreateFavorite, the title (possibly empty) is stored locally for
                    // images as well as gifs.
                    favoriteMediaBean.setTitle(fileName);
                    favoriteMediaBean.setUser_id(messageBean.getFrom_user_id());
                    listBean.setResource_type("media");
                    listBean.setBytes_size(bytesSize);
                    listBean.setMedia(favoriteMediaBean);
                    break;
                // Location sends size 0. As in set_CreateFavorite, it keeps the full URL locally
                // while sending the stripped one.
                case location:
                    favoriteData.setLocation(FavoriteLocation.newBuilder()
                            .setSourceType(FavoriteMediaSourceType.private_chat)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setTitle(messageBean.getTitle())
                            .setServerTime(messageBean.getServer_time())
                            .setLatitude(messageBean.getLatitude())
                            .setLongitude(messageBean.getLongitude())
                            .setAddress(messageBean.getAddress())
                            .setUrl(messageBean.getUrl().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                            .build());
                    listBean.setResource_type("location");
                    FavoriteLocationBean favoriteLocationBean = new FavoriteLocationBean();
                    favoriteLocationBean.setUser_id(messageBean.getFrom_user_id());
                    favoriteLocationBean.setTo_id(messageBean.getTo_user_id());
                    favoriteLocationBean.setTitle(messageBean.getTitle());
                    favoriteLocationBean.setServer_time(messageBean.getServer_time());
                    favoriteLocationBean.setLatitude(messageBean.getLatitude());
                    favoriteLocationBean.setLongitude(messageBean.getLongitude());
                    favoriteLocationBean.setAddress(messageBean.getAddress());
                    favoriteLocationBean.setUrl(messageBean.getUrl());
                    listBean.setLocation(favoriteLocationBean);

                    break;
                // As in set_CreateFavorite, the page URL is sent unchanged and only the icon and
                // cover are stripped.
                case html:
                    favoriteData.setHtml(FavoriteHtml.newBuilder()
                            .setSourceType(FavoriteMediaSourceType.private_chat)
                            .setUserId(messageBean.getFrom_user_id())
                            .setToId(messageBean.getTo_user_id())
                            .setTitle(messageBean.getTitle())
                            .setUrl(messageBean.getUrl())
                            .setServerTime(messageBean.getServer_time())
                            .setIconUrl(TextUtils.isEmpty(messageBean.getIcon()) ? "" : messageBean.getIcon().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                            .setCover(TextUtils.isEmpty(messageBean.getCover()) ? "" : messageBean.getCover().replaceAll(CipDBHelper.getCipBean().getRaddr(), ""))
                            .setDesc(messageBean.getDesc())
                            .build());
                    listBean.setResource_type("html");
                    FavoriteHtmlBean favoriteHtmlBean = new FavoriteHtmlBean();
                    favoriteHtmlBean.setUser_id(messageBean.getFrom_user_id());
                    favoriteHtmlBean.setTo_id(messageBean.getTo_user_id());
                    favoriteHtmlBean.setTitle(messageBean.getTitle());
                    favoriteHtmlBean.setUrl(messageBean.getUrl());
                    favoriteHtmlBean.setServer_time(messageBean.getServer_time());
                    favoriteHtmlBean.setIcon_url(messageBean.getIcon());
                    favoriteHtmlBean.setCover(TextUtils.isEmpty(messageBean.getCover()) ? "" : messageBean.getCover());
                    favoriteHtmlBean.setDesc(messageBean.getDesc());
                    listBean.setHtml(favoriteHtmlBean);
                    bytesSize = 0;

                    break;
            }
            FavoriteData data = favoriteData.build();
            // Entries inside the batch carry no token. Only the outer CreateFavoritesRequest
            // carries auth.
            CreateFavoriteRequest.Builder collectRequest = CreateFavoriteRequest.newBuilder();
            collectRequest.setBytesSize(bytesSize);
            collectRequest.setData(data);
            CreateFavoriteRequest favoriteRequest = collectRequest.build();
            collectRequests.add(favoriteRequest);
            // The bean is added without an id. The batch reply supplies each id by index.
            listBeans.add(listBean);
        }
        CreateFavoritesRequest.Builder collectRequests1 = CreateFavoritesRequest.newBuilder()
                .setAuth(getToken())
                .addAllInfo(collectRequests);
        CreateFavoritesRequest createFavoritesRequest = collectRequests1.build();
        // As with single creates, the list is filed under the sequence after sending, and
        // createFavoriteResponse removes it on a 200 reply.
        int sequence = sendPackage(createFavoritesRequest, CommandUtil.CreateFavorites);
        pendingBatches.put(sequence, listBeans);
        return sequence;
    }

    public void createFavoriteResponse(byte[] data, int sequce) {
        listBeanDao = BaseApplication.getInstance().getDaoSession().getListBeanDao();
        try {
            CreateFavoritesResponse createFavoritesResponse = CreateFavoritesResponse.parseFrom(data);
            BaseResponse baseResponse = createFavoritesResponse.getResponse();
            String collectJson = JsonFormat.printer().print(createFavoritesResponse);
            CreateFavoritesResponseBean collectBeans = JSON.parseObject(collectJson, CreateFavoritesResponseBean.class);
            if (baseResponse.getResult() == 401) {
                LoginEvent loginEvent = new LoginEvent();
                loginEvent.setType(LoginEvent.TYPE.FORCE_LOGOUT);
                EventBus.getDefault().post(loginEvent);
            } else if (baseResponse.getResult() == 413) {
                CollectEvent collectEven = new CollectEvent(false);
                EventBus.getDefault().post(collectEven);
            } else if (baseResponse.getResult() == 200) {
                // The batch's own list is found by sequence. If the sequence is unknown, the most
                // recent batch's list is used instead.
                List<ListBean> listBeans = pendingBatches.containsKey(sequce) ? pendingBatches.remove(sequce) : this.listBeans;
                // Entries whose own result is not 200 are skipped, and their beans are never
                // stored. For a batch of three whose results are 200, another code and 200, beans
                // 0 and 2 are saved and bean 1 is dropped.
                if (collectBeans != null && collectBeans.getInfo().size() > 0) {
                    for (int i = 0; i < collectBeans.getInfo().size(); i++) {
                        if (collectBeans.getInfo().get(i).getResponse().getResult() == 200) {
                            // Entry i of the reply is paired with entry i of listBeans, so the
                            // server's info list must keep the order of the requests sent by the
                            // createFavorites call with this sequence. listBeans holds only that
                            // call's beans.
                            listBeans.get(i).setId(collectBeans.getInfo().get(i).getFavorite_id());
                            listBeans.get(i).setCreate_time(collectBeans.getInfo().get(i).getCreate_time());
                            if (collectBeans.getInfo().get(i).getOld_favorite_id() > 0) {
                                listBeanDao.deleteByKey(collectBeans.getInfo().get(i).getOld_favorite_id());
                            }
                            listBeanDao.insertOrReplace(listBeans.get(i));
                        }
                    }
                }
                // One success event covers the whole batch and is posted even when some or all
                // entries failed. Per-entry outcomes show only in the table.
                CollectEvent collectEven = new CollectEvent(true);
                collectEven.setSequece(sequce);
                EventBus.getDefault().post(collectEven);
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
