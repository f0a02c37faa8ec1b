/*
 * Downloads videos for moments, chat messages and messages inside a history record, and uploads
 * chat videos. Two maps share the same keys, a moment id or a message id: viewMap holds the
 * progress views a screen registered, and callMap holds the OkHttp Call of a running download so
 * stopCall can cancel it. Each download writes to a new file in the podcast save folder, named by
 * the current time in milliseconds, and records that path on the bean before telling the listener.
 * Uploads name the target by the file's SHA-1, write the returned location into the video URL,
 * save the message, and hand it to the message managers to be sent or marked failed.
 */
package com.dalsator.manager.file;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.QueryFriend.MomentInfoBeanDao;
import com.dalsator.dbbean.UpLoadResponseBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.message.BatchMessageManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.util.HeaderUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;
import com.galmevik.http.OnUploadListener;
import com.galmevik.utils.SHA1Util;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class VideoUpLoadAndDownLoadManager {

    private static VideoUpLoadAndDownLoadManager instance;

    /**
     * Keys are moment ids or message ids as boxed by the caller. Each list holds an Activity, a
     * LinearLayout and a TextView at indexes 0, 1 and 2.
     */
    private final Map<Object, List> viewMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * Running downloads, under the same keys as viewMap; only the three id-keyed download methods
     * add entries, and their success and failure callbacks remove them.
     */
    private final Map<Object, Call> callMap = Collections.synchronizedMap(new HashMap<>());

    private VideoUpLoadAndDownLoadManager() {
    }

    public static synchronized VideoUpLoadAndDownLoadManager getInstance() {

        if (instance == null) {

            synchronized (VideoUpLoadAndDownLoadManager.class) {

                if (instance == null) {

                    instance = new VideoUpLoadAndDownLoadManager();

                }

            }

        }

        return instance;

    }

    public interface OnDownLoadVideoListener {

        void onDownLoadVideoSuccess(String savePath);

        void onDownLoadVideoFail();

    }

    public void addUpdateUi(Object key, List list) {

        viewMap.put(key, list);

    }

    /**
     * Stops the progress display for the key without stopping the download. A download that later
     * succeeds then skips its success listener, because that listener is only reached through the
     * registered Activity.
     */
    public void removeUpdateUi(Object key) {

        viewMap.remove(key);

    }

    /**
     * msgId is boxed to Long for the lookup, so it matches only entries stored under a Long key.
     * The entry is removed even when no call was found, and the views stay registered.
     */
    public void stopCall(long msgId) {

        Call call = callMap.get(msgId);

        if (call != null) {

            call.cancel();

        }

        callMap.remove(msgId);

    }

    /**
     * Fetches the moment's first medium from its URL as stored, with no server address prepended;
     * the moment must have at least one medium.
     */
    public void downloadVideo(MomentInfoBean momentInfoBean, OnDownLoadVideoListener onDownLoadVideoListener) {

        String savePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".mp4";

        Call call = OkHttpService.getInstance().downloadFile(momentInfoBean.getMedium().get(0).getUrl(), HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {

            @Override
            public void onDownloading(int progress) {

                // Progress is looked up by the moment id, so the screen must register its views
                // under that same id.
                List list = viewMap.get(momentInfoBean.getId());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            LinearLayout ll_down = (LinearLayout) list.get(1);

                            ll_down.setVisibility(View.VISIBLE);

                            ((TextView) list.get(2)).setText(progress + "%");

                            if (progress == 100) {

                                ll_down.setVisibility(View.GONE);

                            }

                        }

                    });

                }

            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadSuccess() {

                MomentInfoBeanDao momentInfoBeanDao = BaseApplication.getInstance().getDaoSession().getMomentInfoBeanDao();

                // The path is written to the first medium and the whole moment is stored with
                // insertOrReplace, so a moment not yet in the table is inserted.
                momentInfoBean.getMedium().get(0).setFilePath(savePath);

                momentInfoBeanDao.insertOrReplace(momentInfoBean);

                List list = viewMap.get(momentInfoBean.getId());

                // The success listener runs only while views are still registered for the id, and
                // then on that Activity's UI thread. Otherwise the file and the database row are
                // updated without any callback.
                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            onDownLoadVideoListener.onDownLoadVideoSuccess(savePath);

                        }

                    });

                }

                viewMap.remove(momentInfoBean.getId());

                callMap.remove(momentInfoBean.getId());

            }

            @Override
            public void onDownloadFailed() {

                // The failure listener is called directly on the download callback's thread,
                // unlike the success path.
                onDownLoadVideoListener.onDownLoadVideoFail();

                viewMap.remove(momentInfoBean.getId());

                callMap.remove(momentInfoBean.getId());

            }

        });

        // The Call is stored under the moment id after downloadFile returns it, so stopCall can
        // cancel it.
        callMap.put(momentInfoBean.getId(), call);

    }


    /**
     * A plain download that uses no maps, progress views or database. The success listener is
     * posted to the given Activity, while the failure listener is called directly.
     */
    public void downloadVideo(Activity activity, String url, OnDownLoadVideoListener onDownLoadVideoListener) {

        String savePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".mp4";

        OkHttpService.getInstance().downloadFile(url, HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {

                activity.runOnUiThread(() -> onDownLoadVideoListener.onDownLoadVideoSuccess(savePath));

            }

            @Override
            public void onDownloading(int progress) {

            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadFailed() {

                onDownLoadVideoListener.onDownLoadVideoFail();

            }

        });

    }


    public void downloadVideo(MessageBean messageBean, OnDownLoadVideoListener onDownLoadVideoListener) {

        String savePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".mp4";

        // The server address from the stored cip bean is prefixed to the message's relative video
        // URL.
        Call call = OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + messageBean.getVideo().getUrl(), HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {

            @Override
            public void onDownloading(int progress) {

                List list = viewMap.get(messageBean.getMsg_id());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            LinearLayout ll_down = (LinearLayout) list.get(1);

                            ll_down.setVisibility(View.VISIBLE);

                            ((TextView) list.get(2)).setText(progress + "%");

                            if (progress == 100) {

                                ll_down.setVisibility(View.GONE);

                            }

                        }

                    });

                }

            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadSuccess() {

                MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

                // The row is updated only when one already exists for the message id; otherwise
                // the path is kept on the in-memory bean alone.
                if (messageBeanDao.load(messageBean.getMsg_id()) != null) {

                    messageBean.getVideo().setFilePath(savePath);

                    messageBeanDao.update(messageBean);

                } else {

                    messageBean.getVideo().setFilePath(savePath);

                }

                List list = viewMap.get(messageBean.getMsg_id());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            onDownLoadVideoListener.onDownLoadVideoSuccess(savePath);

                        }

                    });

                }

                viewMap.remove(messageBean.getMsg_id());

                callMap.remove(messageBean.getMsg_id());

            }

            @Override
            public void onDownloadFailed() {

                onDownLoadVideoListener.onDownLoadVideoFail();

                viewMap.remove(messageBean.getMsg_id());

                callMap.remove(messageBean.getMsg_id());

            }

        });

        callMap.put(messageBean.getMsg_id(), call);

    }


    /**
     * Downloads the video of subMessageBean, an item inside messageBean's history record. Progress
     * views and the Call are keyed by the outer message id, so a screen registers and stops this
     * download by that id.
     */
    public void downHisLoadVideo(MessageBean messageBean, MessageBean subMessageBean, OnDownLoadVideoListener onDownLoadVideoListener) {

        String savePath = BaseApplication.getInstance().getPodCastsSavePath() + File.separator + System.currentTimeMillis() + ".mp4";

        Call call = OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + subMessageBean.getVideo().getUrl(), HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {

            @Override
            public void onDownloading(int progress) {

                List list = viewMap.get(messageBean.getMsg_id());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            LinearLayout ll_down = (LinearLayout) list.get(1);

                            ll_down.setVisibility(View.VISIBLE);

                            ((TextView) list.get(2)).setText(progress + "%");

                            if (progress == 100) {

                                ll_down.setVisibility(View.GONE);

                            }

                        }

                    });

                }

            }

            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadSuccess() {

                MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

                // Finds the first history item with the same message id, sets its path and updates
                // the outer message row. If no item matches, nothing is saved, but the success
                // listener still runs.
                for (MessageBean ms : messageBean.getHistoryRecord().getItems()) {

                    if (ms.getMsg_id() == subMessageBean.getMsg_id()) {

                        ms.getVideo().setFilePath(savePath);

                        messageBeanDao.update(messageBean);

                        break;

                    }

                }

                List list = viewMap.get(messageBean.getMsg_id());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            onDownLoadVideoListener.onDownLoadVideoSuccess(savePath);

                        }

                    });

                }

                viewMap.remove(messageBean.getMsg_id());

                callMap.remove(messageBean.getMsg_id());

            }

            @Override
            public void onDownloadFailed() {

                onDownLoadVideoListener.onDownLoadVideoFail();

                viewMap.remove(messageBean.getMsg_id());

                callMap.remove(messageBean.getMsg_id());

            }

        });

        callMap.put(messageBean.getMsg_id(), call);

    }

    /**
     * Uploads the message's local video; the file path must be set. The URL is the server address,
     * then "/upload/video/", then the SHA-1 of the file's content.
     */
    public void uploadVideo(MessageBean messageBean) {

        File file = new File(messageBean.getVideo().getFilePath());

        String url = CipDBHelper.getCipBean().getSaddr() + "/upload/video/" + SHA1Util.sha1ForFile(file);

        OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), file, new OnUploadListener() {

            @Override
            public void onUploadStart() {

            }

            @Override
            public void onUploading(int progress) {

                List list = viewMap.get(messageBean.getMsg_id());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            LinearLayout ll_down = (LinearLayout) list.get(1);

                            ll_down.setVisibility(View.VISIBLE);

                            ((TextView) list.get(2)).setText(progress + "%");

                            if (progress == 100) {

                                ll_down.setVisibility(View.GONE);

                            }

                        }

                    });

                }

            }

            @Override
            public void onUploadSuccess(String result) {

                LogUtil.e("result++++++++++++++++++++++++" + result);

                // The reply's location replaces the video URL; the message is then saved with
                // insertOrReplace and sent, so the sent message carries the uploaded location.
                UpLoadResponseBean upLoadResponseBean = JSON.parseObject(result, UpLoadResponseBean.class);

                messageBean.getVideo().setUrl(upLoadResponseBean.getLocation());

                BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplace(messageBean);

                MessageManager.getInstance().sendMessage(messageBean);

            }

            // On failure the single message is wrapped in a one-element list for the batch failure
            // marker.
            @Override
            public void onUploadFailed() {

                //上传失败
                BatchMessageManager.getInstance().markUploadFailed(Collections.singletonList(messageBean));

            }

        });

    }

    /**
     * Sends one video for several messages with a single upload. The file, its hash and the
     * progress views all come from the first message, and the other messages' file paths are not
     * read. An empty list throws IndexOutOfBoundsException at get(0).
     */
    public void uploadVideo(List<MessageBean> messageBeanList) {

        MessageBean messageBean = messageBeanList.get(0);

        File file = new File(messageBean.getVideo().getFilePath());

        String url = CipDBHelper.getCipBean().getSaddr() + "/upload/video/" + SHA1Util.sha1ForFile(file);

        OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), file, new OnUploadListener() {

            @Override
            public void onUploadStart() {

            }

            @Override
            public void onUploading(int progress) {

                List list = viewMap.get(messageBean.getMsg_id());

                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            LinearLayout ll_down = (LinearLayout) list.get(1);

                            ll_down.setVisibility(View.VISIBLE);

                            ((TextView) list.get(2)).setText(progress + "%");

                            if (progress == 100) {

                                ll_down.setVisibility(View.GONE);

                            }

                        }

                    });

                }

            }

            @Override
            public void onUploadSuccess(String result) {

                UpLoadResponseBean upLoadResponseBean = JSON.parseObject(result, UpLoadResponseBean.class);

                // Every message in the list gets the same returned location.
                for (int i = 0; i < messageBeanList.size(); i++) {

                    MessageBean messageBean = messageBeanList.get(i);

                    messageBean.getVideo().setUrl(upLoadResponseBean.getLocation());

                }


                // All rows are saved in one transaction before the batch is sent.
                BaseApplication.getInstance().getDaoSession().getMessageBeanDao().insertOrReplaceInTx(messageBeanList);

                BatchMessageManager.getInstance().batchSendMessage(messageBeanList);

            }

            @Override
            public void onUploadFailed() {

                // Every message in the list is marked failed together.
                BatchMessageManager.getInstance().markUploadFailed(messageBeanList);

            }

        });

    }

}
