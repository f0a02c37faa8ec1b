/*
 * Sends one message to several recipients at once. Each public send method builds one local
 * MessageBean per recipient id, announces it through MessageManager.postSendingEvent and hands the
 * list on. Text and hosted stickers go straight to batchSendMessage; voice, video, image and
 * searched-GIF messages first upload their file once (a video may be re-encoded and is given a
 * thumbnail), copy the resulting URL into every bean, save them and then call batchSendMessage.
 * batchSendMessage packs one BatchSendMessageRequest and sends it through BaseManager, and
 * responseBatchSendMessage later matches the server reply to that request by sequence, re-keys
 * each stored message and posts EventBus events. The recipient list from the latest send call is
 * kept in userList and read only when batchSendMessage runs, which may be after an asynchronous
 * upload.
 */
package com.dalsator.manager.message;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.daasuu.mp4compose.FillMode;
import com.daasuu.mp4compose.VideoFormatMimeType;
import com.daasuu.mp4compose.composer.Mp4Composer;
import com.google.protobuf.InvalidProtocolBufferException;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.ChatBeanDao;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.GroupSendMessageBean;
import com.dalsator.dbbean.GroupSendMessageBeanDao;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.message.VideoMessageBean;
import com.dalsator.dbbean.queue.SendMessageFailBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.MessageDBHelper;
import com.dalsator.dbhelper.RequestDBHelper;
import com.dalsator.event.BatchMessageEvent;
import com.dalsator.event.MessageEvent;
import com.dalsator.manager.BaseManager;
import com.dalsator.manager.file.ImgUpLoadManager;
import com.dalsator.manager.file.VideoUpLoadAndDownLoadManager;
import com.dalsator.util.FileUtils;
import com.dalsator.util.HeaderUtil;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VideoUtils;
import com.galmevik.http.OkHttpService;
import com.galmevik.proto.BaseResponse;
import com.galmevik.proto.BatchSendMessageRequest;
import com.galmevik.proto.BatchSendMessageResponse;
import com.galmevik.proto.ChatType;
import com.galmevik.proto.GetRemainCntBatchSendMessageRequest;
import com.galmevik.proto.GetRemainCntBatchSendMessageResponse;
import com.galmevik.proto.MessageContent;
import com.galmevik.proto.MessageType;
import com.galmevik.proto.SendMessageRequest;
import com.galmevik.proto.SendMessageResponse;
import com.galmevik.utils.CommandUtil;
import com.galmevik.utils.SHA1Util;
import com.vanniktech.blurhash.BlurHash;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class BatchMessageManager extends BaseManager {


    private static BatchMessageManager instance;

    public BatchMessageManager() {

    }

    /**
     * Recipients of the most recent send call. Each send method overwrites it, and
     * batchSendMessage stores whatever it holds at that moment, so the recorded value is the one
     * from the latest send call made before the batch goes out.
     */
    private ArrayList<UserInfoBean> userList;

    /**
     * Lazily creates the shared instance; being synchronized, two threads calling at once still
     * get a single instance.
     */
    public synchronized static BatchMessageManager getInstance() {
        if (instance == null) {
            instance = new BatchMessageManager();
        }
        return instance;
    }


    /**
     * Text needs no upload. Each bean is created with type 1, the current user as sender and group
     * id 0. A null or empty toIds leaves the list empty, and batchSendMessage then throws
     * IndexOutOfBoundsException on list.get(0), so callers must pass at least one id; the same
     * holds for every send method here.
     */
    public void sendTextMessage(ArrayList<UserInfoBean> userList, List<Long> toIds, String text) {
        this.userList = userList;
        List<MessageBean> list = new ArrayList<>();
        if (toIds != null && toIds.size() > 0) {
            for (long toId :
                    toIds) {
                MessageBean messageBean = MessageDBHelper.createMessageBean(1, 0, SharedPreferenceUtil.getUserId(), toId, 0L);
                messageBean.setText(text);
                // Posted before anything goes to the server, so subscribers learn of each message
                // while it is still pending.
                MessageManager.postSendingEvent(messageBean);
                list.add(messageBean);
            }
        }
        batchSendMessage(list);
    }


    /**
     * Every bean points at the same local file with the same duration and size, so upLoadAndSend
     * uploads that file once, using only the first bean, and copies the URL to all.
     */
    public void sendVoiceMessage(ArrayList<UserInfoBean> userList, List<Long> toIds, String filePath, long duration, long size) {
        this.userList = userList;
        List<MessageBean> list = new ArrayList<>();
        if (toIds != null && toIds.size() > 0) {
            for (long toId :
                    toIds) {
                MessageBean messageBean = MessageDBHelper.createMessageBean(2, 0, SharedPreferenceUtil.getUserId(), toId, 0L);
                messageBean.setDuration(duration);
                messageBean.setSize(size);
                messageBean.setFilePath(filePath);
                // Loading type 1 here; responseSendMessage sets 0 after a successful send, and
                // markUploadFailed and the failure branches set 2.
                messageBean.setLoadingType(1);
                messageBean.setIsContinuity(true);
                MessageManager.postSendingEvent(messageBean);
                list.add(messageBean);
            }
        }
        upLoadAndSend(list);
    }


    /**
     * videoMessageBean is used as a local file path; getVideoMessageBean reads its metadata once
     * per recipient, so each bean gets its own VideoMessageBean.
     */
    public void sendVideoMessage(ArrayList<UserInfoBean> userList, List<Long> toIds, String videoMessageBean) {
        this.userList = userList;
        List<MessageBean> list = new ArrayList<>();
        if (toIds != null && toIds.size() > 0) {
            for (long toId :
                    toIds) {
                MessageBean messageBean = MessageDBHelper.createMessageBean(6, 0, SharedPreferenceUtil.getUserId(), toId, 0L);
                messageBean.setVideo(getVideoMessageBean(videoMessageBean));
                MessageManager.postSendingEvent(messageBean);
                list.add(messageBean);
            }
        }
        upLoadAndSend(list);
    }

    /**
     * @param originalFlag：true：发送原图，
     */
    public void sendImageMessage(ArrayList<UserInfoBean> userList, List<Long> toIds, String filePath, boolean originalFlag) {
        // Compression runs once, before the loop, so all recipients share one file. originalFlag
        // is also stored on each bean, where upLoadAndSendImageMessage reads it to add origin=true
        // to the upload URL.
        String imgPath = MessageManager.compressImage(filePath, originalFlag);
        this.userList = userList;
        List<MessageBean> list = new ArrayList<>();
        if (toIds != null && toIds.size() > 0) {
            for (long toId :
                    toIds) {
                MessageBean messageBean = MessageDBHelper.createMessageBean(3, 0, SharedPreferenceUtil.getUserId(), toId, 0L);
                // The extension is the text from the last dot, compared ignoring case: photo.GIF
                // gives .GIF and type 7, photo.jpg gives type 3.
                if (imgPath.substring(imgPath.lastIndexOf(".")).equalsIgnoreCase(".gif")) {
                    messageBean.setMsg_type(7);
                } else {
                    messageBean.setMsg_type(3);
                }
                // Decoded only to read the pixel size, which later becomes part of the upload URL.
                Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                messageBean.setWidth(width);
                messageBean.setHeight(height);
                File file = new File(imgPath);
                messageBean.setSize(file.length());
                messageBean.setFilePath(imgPath);
                messageBean.setHasOrigin(originalFlag);
                MessageManager.postSendingEvent(messageBean);
                list.add(messageBean);
            }
        }


        // Uploads once with the first bean, then sends the whole list.
        upLoadAndSendImageMessage(list);
    }

    /**
     * The sticker is already hosted at url, so nothing is uploaded and the given size and
     * dimensions are sent as they are.
     */
    public void sendEmojiMessage(ArrayList<UserInfoBean> userList, List<Long> toIds, int width, int height, long size, String url, String title) {
        this.userList = userList;
        List<MessageBean> list = new ArrayList<>();
        if (toIds != null && toIds.size() > 0) {
            for (long toId :
                    toIds) {
                MessageBean messageBean = MessageDBHelper.createMessageBean(7, 0, SharedPreferenceUtil.getUserId(), toId, 0L);
                messageBean.setWidth(width);
                messageBean.setHeight(height);
                messageBean.setSize(size);
                messageBean.setUrl(url);
                messageBean.setTitle(title);
                MessageManager.postSendingEvent(messageBean);
                list.add(messageBean);
            }
        }
        batchSendMessage(list);
    }

    //发生表情搜索【gif】
    public void sendSearchEmojiMessage(String filePath, ArrayList<UserInfoBean> userList, List<Long> toIds) {
        // Beans are created empty here and filled only after Glide has produced the file, so their
        // sending events are posted later than in the other send methods.
        this.userList = userList;
        List<MessageBean> list = new ArrayList<>();
        if (toIds != null && toIds.size() > 0) {
            for (long toId :
                    toIds) {
                MessageBean messageBean = MessageDBHelper.createMessageBean(7, 0, SharedPreferenceUtil.getUserId(), toId, 0L);
                list.add(messageBean);
            }
        }


        // Glide resolves filePath to a File in its own cache and passes it to onResourceReady.
        Glide.with(BaseApplication.getInstance())
                .asFile()
                .load(filePath)
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        if (!resource.exists()) {
                            Toast.makeText(BaseApplication.getInstance(), "图片失效", Toast.LENGTH_SHORT).show();
                            LogUtil.e("失败");
                            return;
                        }
                        // Copies the file into the app's image folder under a
                        // millisecond-timestamp name, so the path stored on the beans points at
                        // the app's own copy rather than at Glide's cache.
                        File file = new File(BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".gif");
                        FileUtil.copyFileUsingFileChannels(resource, file);
                        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                        // Size is the byte length of the whole file read into memory.
                        long size = FileUtil.getFileContent(file).length;
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setFilePath(file.getPath());
                            list.get(i).setWidth(bitmap.getWidth());
                            list.get(i).setHeight(bitmap.getHeight());
                            list.get(i).setSize(size);
                            MessageManager.postSendingEvent(list.get(i));
                        }
                        CipBean cipBean = CipDBHelper.getCipBean();
                        // Upload URL is the server address, /upload/image/, the file's SHA-1 and
                        // the pixel size; a 240x180 GIF ends in the hash followed by -240x180.
                        String imgUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + bitmap.getWidth() + "x" + bitmap.getHeight();
                        upLoadEmojiImg(imgUrl, file, list);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }

    /**
     * Uploads the GIF once and, on success, gives every bean the returned path prefixed with the
     * current CipBean's raddr, saves them in one transaction and sends the batch. The current
     * time, not a message id, is passed as the upload id.
     */
    private void upLoadEmojiImg(String imgUrl, File file, List<MessageBean> list) {
        //上传文件
        ImgUpLoadManager.getInstance().upLoadImg(System.currentTimeMillis(), imgUrl, file, new ImgUpLoadManager.OnUpLoadImgListener() {
            @Override
            public void onUploadImgSuccess(String url) {
                //1:更新数据库，2：发送发送
                MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setUrl(CipDBHelper.getCipBean().getRaddr() + url);
                }
                // Saved before sending so the stored rows already carry the URL when
                // responseBatchSendMessage loads them by message id.
                messageBeanDao.insertOrReplaceInTx(list);
                batchSendMessage(list);
            }

            @Override
            public void onUploadImgFail() {

            }
        });
    }


    /**
     * 发送语音和视频消息【上传】
     */
    private void upLoadAndSend(List<MessageBean> list) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        // Only the first bean's type and file are used; the send methods give all beans in one
        // call the same ones. Types other than 2 and 6 fall through without doing anything.
        MessageBean messageBean = list.get(0);
        CipBean cipBean = CipDBHelper.getCipBean();
        if (messageBean.getMsg_type() == 2) {
            // Voice upload URL is the server address, /upload/sound/ and the file's SHA-1, so the
            // same recording always maps to the same URL.
            String mp3Url = cipBean.getSaddr() + "/upload/sound/" + SHA1Util.sha1ForFile(new File(messageBean.getFilePath()));
            OkHttpService.getInstance().uploadFile(mp3Url, HeaderUtil.getHeaderMap(), new File(messageBean.getFilePath()), new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    markUploadFailed(list);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only a successful response continues to sending. A non-2xx status sends
                    // nothing and leaves the messages as they are.
                    if (response.isSuccessful()) {
                        // The JSON body gives location, and each bean's URL becomes raddr plus
                        // that location.
                        UpLoadResponseBean upLoadResponseBean = JSON.parseObject(response.body().string(), UpLoadResponseBean.class);
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setUrl(cipBean.getRaddr() + upLoadResponseBean.getLocation());
                            SendMessageFailBean sendMessageFailBean = new SendMessageFailBean(messageBean.getMsg_id(), System.currentTimeMillis());//插入本地发送失败的包
                            RequestDBHelper.insertSendMessageFailBean(sendMessageFailBean, true);
                        }
                        messageBeanDao.insertOrReplaceInTx(list);
                        batchSendMessage(list);
                    } else {
                        response.close();
                    }
                }
            });
        } else if (messageBean.getMsg_type() == 6) {
            boolean isCompress = false;//视频是否需要被压缩
            VideoMessageBean video = messageBean.getVideo();
            int width = video.getWidth();
            int height = video.getHeight();
            // The longer side is capped at 1280 and the output becomes exactly 1280x720 or
            // 720x1280. A 1920x1080 video becomes 1280x720 and 1080x1920 becomes 720x1280;
            // 1280x720 is left alone because the check is strictly greater. A square 1500x1500
            // takes the else branch and becomes 720x1280.
            if (width > height) {
                if (width > 1280) {
                    isCompress = true;
                    width = 1280;
                    height = 720;
                }
            } else {
                if (height > 1280) {
                    isCompress = true;
                    width = 720;
                    height = 1280;
                }
            }
            if (isCompress) {

                // Re-encoded output goes to a new timestamped .mp4 in the podcast save folder; the
                // source file is left in place.
                String videoPath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".mp4";

                Mp4Composer composer = new Mp4Composer(video.getFilePath(), videoPath);
                // Bitrate is three times the target pixel count: 1280x720 gives 3.0 x 921600 =
                // 2,764,800.
                composer.videoBitrate((int) (3.0 * width * height));//视频比特率
                composer.size(width, height);
                // AVC output with PRESERVE_ASPECT_FIT, which keeps the source aspect ratio inside
                // the target frame instead of stretching it.
                composer.videoFormatMimeType(VideoFormatMimeType.AVC)
                        .fillMode(FillMode.PRESERVE_ASPECT_FIT)
                        .listener(new Mp4Composer.Listener() {
                            @Override
                            public void onProgress(double progress) {
                                LogUtil.e("onProgress = " + progress);
                            }

                            @Override
                            public void onCompleted() {
                                //压缩成功
                                MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
                                for (int i = 0; i < list.size(); i++) {
                                    // Metadata is re-read from the compressed file so width,
                                    // height, duration and size describe what is actually
                                    // uploaded.
                                    list.get(i).setVideo(getVideoMessageBean(videoPath));
                                }
                                messageBeanDao.insertOrReplace(list.get(0));
                                upLoadVideoAndPicSend(list);
                            }

                            @Override
                            public void onCanceled() {
                                LogUtil.e("onCanceled");
                                // Cancel and failure both mark every bean failed through
                                // markUploadFailed.
                                markUploadFailed(list);
                            }

                            @Override
                            public void onFailed(Exception exception) {
                                LogUtil.e("onFailed()", exception);
                                markUploadFailed(list);
                            }


                            @Override
                            public void onCurrentWrittenVideoTime(long timeUs) {
                            }
                        })
                        .start();
            } else {
                // Within the cap the original file is uploaded unchanged.
                upLoadVideoAndPicSend(list);
            }

        }
    }

    public void upLoadAndSendImageMessage(List<MessageBean> list) {
        // Builds the upload URL from the first bean only. With origin set, a 4032x3024 photo gives
        // a URL ending in the hash, -4032x3024 and ?origin=true; without it the query is left off.
        MessageBean messageBean = list.get(0);
        File file = new File(messageBean.getFilePath());
        String picUrl;
        CipBean cipBean = CipDBHelper.getCipBean();
        if (messageBean.getHasOrigin()) {
            picUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + messageBean.getWidth() + "x" + messageBean.getHeight() + "?origin=true";
        } else {
            picUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + messageBean.getWidth() + "x" + messageBean.getHeight();
        }
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        // The first bean's message id serves as the upload id.
        ImgUpLoadManager.getInstance().upLoadImg(messageBean.getMsg_id(), picUrl, file, new ImgUpLoadManager.OnUpLoadImgListener() {
            @Override
            public void onUploadImgSuccess(String url) {
                //1:更新数据库，2：发送发送
                Bitmap bitmap = BitmapFactory.decodeFile(messageBean.getFilePath());
                // Each bean gets the returned path prefixed with raddr as its URL, and the same
                // URL plus -small as its thumbnail URL.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setUrl(cipBean.getRaddr() + url);
                    list.get(i).setThumbUrl(cipBean.getRaddr() + url + "-small");
                    // A BlurHash with 2 by 2 components, computed from the local image.
                    String blurhash = BlurHash
                            .INSTANCE
                            .encode(bitmap, 2, 2);
                    list.get(i).setBlurHash(blurhash);
                }
                messageBeanDao.insertOrReplaceInTx(list);
                batchSendMessage(list);
            }

            @Override
            public void onUploadImgFail() {

            }
        });
    }


    private VideoMessageBean getVideoMessageBean(String filePath) {
        // Reads duration, size and orientation-corrected dimensions of a local video. The
        // retriever is released before the strings are parsed; a missing metadata value makes
        // Long.valueOf or Integer.valueOf throw NumberFormatException.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(filePath);
        // 视频时长相关，毫秒为单位
        long duration = Long.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // 视频宽度相关
        String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        // 视频高度相关
        String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // 视频旋转方向相关
        String rotation = retriever.extractMetadata(24);
        VideoUtils.releaseRetriever(retriever);
        int rotationKey = Integer.valueOf(rotation);
        int videoWidth;
        int videoHeight;
        // Only a rotation of 90 or 270 swaps the sides. Any other value keeps the stored order.
        if (rotationKey == 90 || rotationKey == 270) {//高度宽度调换位置
            // A video stored as 1920x1080 with rotation 90 comes out as width 1080, height 1920.
            videoWidth = Integer.valueOf(height);
            videoHeight = Integer.valueOf(width);
        } else {
            videoWidth = Integer.valueOf(width);
            videoHeight = Integer.valueOf(height);
        }

        VideoMessageBean video = new VideoMessageBean();
        // Milliseconds become whole seconds, truncated: 65432 ms gives 65.
        video.setDuration(duration / 1000);
        video.setHeight(videoHeight);
        video.setWidth(videoWidth);
        video.setFilePath(filePath);
        File file = new File(filePath);
        // Size in bytes; File.length gives 0 when the file does not exist.
        video.setSize(file.length());
        return video;
    }

    /**
     * Each bean gets loading type 2, is saved and gets its own SEND_MESSAGE_FAIL event. Old and
     * new message ids are equal because no server id has been assigned.
     */
    public void markUploadFailed(List<MessageBean> list) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        for (MessageBean bean : list) {
            bean.setLoadingType(2);
            messageBeanDao.insertOrReplace(bean);
            MessageEvent messageEvent = new MessageEvent();
            messageEvent.setOldMsgId(bean.getMsg_id());
            messageEvent.setMsgId(bean.getMsg_id());
            messageEvent.setFromUserId(bean.getFrom_user_id());
            messageEvent.setToUserId(bean.getTo_user_id());
            messageEvent.setToGroupId(bean.getTo_group_id());
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
            EventBus.getDefault().post(messageEvent);
        }
    }

    /**
     * Makes sure the first bean's video has a thumbnail, then either sends the batch or hands the
     * list to VideoUpLoadAndDownLoadManager to upload the video.
     */
    private void upLoadVideoAndPicSend(List<MessageBean> list) {
        MessageBean messageBean = list.get(0);
        VideoMessageBean videoMessageBean = messageBean.getVideo();
        // Without a thumbnail URL, a frame is taken with getFrameAtTime, saved as a timestamped
        // JPEG and uploaded.
        if (TextUtils.isEmpty(videoMessageBean.getThumb_url())) {
            CipBean cipBean = CipDBHelper.getCipBean();
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoMessageBean.getFilePath());
            String imgPath = BaseApplication.getInstance().getImageSavePath() + System.currentTimeMillis() + ".jpg";
            Bitmap bitmap = retriever.getFrameAtTime();
            VideoUtils.releaseRetriever(retriever);
            String path = FileUtils.saveBitmap(bitmap, imgPath);
            File file = new File(path);
            // The URL carries the video's width and height, not the frame bitmap's.
            String picUrl = cipBean.getSaddr() + "/upload/image/" + SHA1Util.sha1ForFile(file) + "-" + videoMessageBean.getWidth() + "x" + videoMessageBean.getHeight();
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            ImgUpLoadManager.getInstance().upLoadImg(messageBean.getMsg_id(), picUrl, file, new ImgUpLoadManager.OnUpLoadImgListener() {
                @Override
                public void onUploadImgSuccess(String url) {
                    //1:更新数据库，2：发送发送
                    videoMessageBean.setThumb_url(url);
                    // One VideoMessageBean object, now carrying thumb_url, is set on every bean,
                    // so they all share it.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setVideo(videoMessageBean);
                    }
                    messageBeanDao.insertOrReplaceInTx(list);
                    // With a video URL already set the batch is sent at once; otherwise the upload
                    // manager takes over the list.
                    if (!TextUtils.isEmpty(messageBean.getVideo().getUrl())) {
                        batchSendMessage(list);
                    } else {
                        //上传视频
                        VideoUpLoadAndDownLoadManager.getInstance().uploadVideo(list);
                    }
                }

                @Override
                public void onUploadImgFail() {

                }
            });
        } else {
            // Thumbnail already present: the same choice, without uploading a frame.
            if (!TextUtils.isEmpty(messageBean.getVideo().getUrl())) {
                batchSendMessage(list);
            } else {
                //上传视频
                VideoUpLoadAndDownLoadManager.getInstance().uploadVideo(list);
            }
        }

    }

    public void batchSendMessage(List<MessageBean> list) {
        // Requires a non-empty list; the first bean supplies the content for everyone.
        MessageBean messageBean = list.get(0);
        GroupSendMessageBeanDao groupSendMessageBeanDao = BaseApplication.getInstance().getDaoSession().getGroupSendMessageBeanDao();
        GroupSendMessageBean groupSendMessageBean = new GroupSendMessageBean();
        groupSendMessageBean.setCreateTime(System.currentTimeMillis());
        // The first bean, the current userList and the creation time are saved as a
        // GroupSendMessageBean record of this send.
        groupSendMessageBean.setMessageBean(messageBean);
        groupSendMessageBean.setUserInfo(userList);
        groupSendMessageBeanDao.insertOrReplace(groupSendMessageBean);

        // Content is built once and shared by every request, so all recipients receive identical
        // content; only recipient, ids and types differ per request.
        MessageContent content = MessageManager.messageBean2MessageContent(messageBean);
        List<SendMessageRequest> requests = new ArrayList<>();
        for (MessageBean messageBean1 : list) {
            SendMessageRequest.Builder builder = SendMessageRequest.newBuilder();

            // Chat and message types are mapped from the bean's stored numbers with forNumber.
            builder.setToUserId(messageBean1.getTo_user_id())
                    .setMsgId(messageBean1.getMsg_id())
                    .setChatType(ChatType.forNumber(messageBean1.getChat_type()))
                    .setMsgType(MessageType.forNumber(messageBean1.getMsg_type()))
                    .setClientMsgId(messageBean1.getClient_msg_id())
                    .setClientCreateTime(messageBean1.getClient_msg_id())
                    .setContent(content);

            requests.add(builder.build());
            // A SendMessageFailBean holding the message id and current time is stored for each
            // message before the package goes out.
            SendMessageFailBean sendMessageFailBean = new SendMessageFailBean(messageBean1.getMsg_id(), System.currentTimeMillis());//插入本地发送失败的包
            RequestDBHelper.insertSendMessageFailBean(sendMessageFailBean, false);
        }
        // All requests travel in one package under the BatchSendMessage command with the session
        // token; responseBatchSendMessage handles the reply.
        BatchSendMessageRequest bodyRequest = BatchSendMessageRequest.newBuilder().setAuth(super.getToken()).addAllReq(requests).build();
        super.sendPackage(bodyRequest, CommandUtil.BatchSendMessage);
    }

    public void responseBatchSendMessage(byte[] payLoadBytes, int sequence) {
        try {
            // The request sent under this sequence is read back through getSendPayload, which
            // gives the local message ids in the order they were sent.
            BatchSendMessageRequest request = BatchSendMessageRequest.parseFrom(super.getSendPayload(sequence).getPayLoadByte());
            MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
            List<MessageBean> messageBeans = new ArrayList<>();
            List<SendMessageRequest> reqList = request.getReqList();
            List<Long> msgs = new ArrayList<>();
            for (SendMessageRequest req : reqList) {
                msgs.add(req.getMsgId());
                // Each bean is loaded by the local message id it was saved under before sending.
                MessageBean messageBean = messageBeanDao.load(req.getMsgId());
                messageBeans.add(messageBean);
            }
            // The list is empty only when the stored request held no messages; then nothing is
            // parsed or posted.
            if (messageBeans.size()==0){
                return;
            }
            BatchSendMessageResponse response = BatchSendMessageResponse.parseFrom(payLoadBytes);
            BaseResponse response1 = response.getResponse();
            // On 200 the old rows are deleted in one transaction, then the i-th reply is paired
            // with the i-th bean and old id, so replies must come in request order.
            // responseSendMessage saves each bean again under its new id.
            if (response1.getResult() == 200L) {
                messageBeanDao.deleteByKeyInTx(msgs);
                for (int i = 0; i < messageBeans.size(); i++) {
                    responseSendMessage(response.getResp(i), messageBeans.get(i), msgs.get(i));
                }
            }
            // Posted for every parsed reply, including non-200 results where no per-message
            // handling happens; subscribers get only the result code.
            BatchMessageEvent messageEvent = new BatchMessageEvent();
            messageEvent.setCode(response1.getResult());
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            // A payload that fails to parse is only printed, so no event is posted.
            e.printStackTrace();
        }

    }


    /**
     * Applies one per-message reply: fills the event with old and new ids, picks the outcome from
     * the result code, then saves the bean and posts the event.
     */
    public void responseSendMessage(SendMessageResponse response, MessageBean messageBean, long oldMsgId) {
        MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setOldMsgId(oldMsgId);
        messageEvent.setMsgId(response.getMsgId());
        messageEvent.setFromUserId(messageBean.getFrom_user_id());
        messageEvent.setToUserId(messageBean.getTo_user_id());
        messageEvent.setToGroupId(messageBean.getTo_group_id());
        BaseResponse response1 = response.getResponse();
        // On 200 the bean takes the server's id and time and loading type 0; since
        // responseBatchSendMessage already deleted the row under the old id, the final insert
        // stores it under the new id.
        if (response1.getResult() == 200L) {
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_SUCCESS);
            messageBean.setMsg_id(response.getMsgId());
            messageBean.setServer_time(response.getServerTime());
            messageBean.setLoadingType(0);


            ChatBeanDao chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatBeanDao();
            ChatBean chatBean = null;
            // The one-to-one chat with the recipient is found by user id and chat type 0; the
            // first match is used, and a new ChatBean with group id 0 is made when none exists.
            List<ChatBean> list = chatBeanDao.queryBuilder().where(ChatBeanDao.Properties.User_id.eq(messageBean.getTo_user_id()), ChatBeanDao.Properties.Chat_type.eq(0)).list();
            if (list != null && list.size() > 0) {
                chatBean = list.get(0);
            }
            if (chatBean == null) {
                chatBean = new ChatBean();
                chatBean.setUser_id(messageBean.getTo_user_id());
                chatBean.setGroup_id(0L);
            }

            chatBean.setChat_type(messageBean.getChat_type());
            chatBean.setIs_top(false);
            chatBean.setOpTime(10000000000L);
            if (chatBean.getIs_top()){
                chatBean.setOpTime(messageBean.getServer_time()+100000000000000L);
            }else {
                chatBean.setOpTime(messageBean.getServer_time());
            }

            // Saved whether found or new, with opTime ending up as this message's server time.
            chatBeanDao.insertOrReplace(chatBean);
        } else if (response1.getResult() == 403L) {
            // 403 marks the message failed with a notice that it was rejected.
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL_BLACK);
            messageBean.setLoadingType(2);
            messageBean.setToast(BaseApplication.getInstance().getString(R.string.the_message_was_sent_but_it_was_rejected));
        } else if (response1.getResult() == 406L) {
            // 406 picks its notice by chat type: chat type 1 gets the not-in-group text, any other
            // type the friend-verification text.
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL_NOT_FRIEND);
            messageBean.setLoadingType(2);
            if (messageBean.getChat_type() == 1) {
                messageBean.setToast(BaseApplication.getInstance().getString(R.string.not_in_the_group_anymore));
            } else {
                messageBean.setToast(BaseApplication.getInstance().getString(R.string.open_preson_started_firend_verification));
            }
        } else if (response1.getResult() == 423L) {
            // 423, 425 and any unlisted code end as plain SEND_MESSAGE_FAIL with no notice; 402
            // gets its own event type.
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
            messageBean.setLoadingType(2);
        } else if (response1.getResult() == 425L) {
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
            messageBean.setLoadingType(2);
        } else if (response1.getResult() == 402L) {
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL_GROUP_SECRET_NO_PAY);
            messageBean.setLoadingType(2);
        } else {
            messageEvent.setType(MessageEvent.TYPE.SEND_MESSAGE_FAIL);
            messageBean.setLoadingType(2);
        }
        // Every branch ends here; a failed message keeps its local id because msg_id changes only
        // on 200.
        messageBeanDao.insertOrReplace(messageBean);
        EventBus.getDefault().post(messageEvent);
    }


    /**
     * Asks the server for the remaining batch-send allowance and returns the value given by
     * sendPackage.
     */
    public int requestGetBatchSendMsgNum() {
        GetRemainCntBatchSendMessageRequest bodyRequest = GetRemainCntBatchSendMessageRequest.newBuilder().setAuth(super.getToken()).build();
        return super.sendPackage(bodyRequest, CommandUtil.GetBatchSendMsgNum);
    }

    public void responseGetBatchSendMsgNum(byte[] payLoadBytes, int sequence) {
        try {
            // Copies is_send and the reply's sequence onto a BatchMessageEvent so a subscriber can
            // match it to the request; a parse failure is only printed.
            GetRemainCntBatchSendMessageResponse response = GetRemainCntBatchSendMessageResponse.parseFrom(payLoadBytes);
            BatchMessageEvent messageEvent = new BatchMessageEvent();
            messageEvent.setIs_send(response.getIsSend());
            messageEvent.setSequece(sequence);
            EventBus.getDefault().post(messageEvent);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
        }
    }
}
