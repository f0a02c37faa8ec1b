/*
 * Fetches the voice recordings attached to a message's marks into the podcast save folder, one
 * download at a time. Each local path is written into the message's database row, and combined
 * progress is drawn on a FileProgressView registered under the message id. downloadMark and the
 * success callback of the download it starts call each other in turn until a pass finds nothing
 * left to fetch. finishMarks then resets the loading type, drops the views and posts a refresh
 * event on EventBus.
 */
package com.dalsator.manager.file;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.dalsator.BaseApplication;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.message.MarkImageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.event.MessageEvent;
import com.dalsator.ui.view.FileProgressView;
import com.dalsator.util.FileUtils;
import com.dalsator.util.HeaderUtil;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnDownloadListener;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MarkImgDownLoadManager {

    private static MarkImgDownLoadManager instance;

    private MarkImgDownLoadManager() {
    }

    public static synchronized MarkImgDownLoadManager getInstance() {

        if (instance == null) {

            synchronized (MarkImgDownLoadManager.class) {

                if (instance == null) {

                    instance = new MarkImgDownLoadManager();

                }

            }

        }

        return instance;

    }

    /**
     * Views per message id: an Activity at index 0 and a FileProgressView at index 1. Entries are
     * added by addUpdateUi and removed by finishMarks.
     */
    private final Map<Long, List> viewMap = Collections.synchronizedMap(new HashMap<>());

    public void addUpdateUi(long msgId, List list) {

        viewMap.put(msgId, list);

    }

    /**
     * Resolves both paths with getCanonicalPath, which removes "." and ".." segments, and requires
     * the target to start with the base plus a trailing separator. For example, base /data/pod
     * accepts /data/pod/x.amr but rejects /data/podx/x.amr and /data/pod/../y.amr. An IOException
     * while resolving counts as outside.
     */
    private static boolean isInsideFolder(String folder, String path) {

        try {

            String base = new File(folder).getCanonicalPath();

            String target = new File(path).getCanonicalPath();

            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);

        } catch (IOException e) {

            return false;

        }

    }

    /**
     * Downloads at most one missing voice file per call. Each finished download calls this again,
     * so marks load one after another, and only a pass that starts no download reaches the save
     * and refresh at the end; a failed download also saves and refreshes.
     */
    public void downloadMark(MessageBean messageBean) {

        // With no marks list, or an empty one, the method returns without saving or posting a
        // refresh.
        if (messageBean.getMark() == null || messageBean.getMark().getMark() == null || messageBean.getMark().getMark().size() == 0) {

            return;

        }

        List<MarkImageBean> markImageBeanList = messageBean.getMark().getMark();

        // Each mark counts for 100 units of the whole, so three marks give countPro 300.
        int countPro = markImageBeanList.size() * 100;


        for (int i = 0; i < markImageBeanList.size(); i++) {

            // Progress already covered by the marks before index i; for i = 1 this is 100.
            final int alPro = i * 100;

            MarkImageBean markImageBean = markImageBeanList.get(i);

            String saveFolder = BaseApplication.getInstance().getPodCastsSavePath();

            // The file name is the voice URL plus ".amr". A URL containing separators or ".." can
            // resolve outside the folder, and such a mark is skipped by the next check.
            String savePath = saveFolder + File.separator + markImageBean.getVoice().getUrl() + ".amr";

            if (!isInsideFolder(saveFolder, savePath)) {

                continue;

            }

            // An existing file counts as already downloaded: its path is stored and the whole
            // message row is rewritten.
            if (FileUtils.fileIsExists(savePath)) {

                MessageBeanDao df = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

                markImageBean.getVoice().setFile_path(savePath);

                df.insertOrReplace(messageBean);

            } else {

                // A mark that already has a stored path but whose file is missing is not fetched
                // again and is passed over.
                if (TextUtils.isEmpty(markImageBean.getVoice().getFile_path())) {

                    // Stays 1 until a pass finds nothing left to download or a download fails.
                    messageBean.setLoadingType(1);

                    OkHttpService.getInstance().downloadFile(CipDBHelper.getCipBean().getRaddr() + markImageBean.getVoice().getUrl(), HeaderUtil.getHeaderMap(), savePath, new OnDownloadListener() {

                        @Override
                        public void onDownloadSuccess() {

                            MessageBeanDao df = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

                            markImageBean.getVoice().setFile_path(savePath);

                            df.insertOrReplace(messageBean);

                            downloadMark(messageBean);

                        }

                        @Override
                        public void onDownloading(int progress) {

                            // Maps this mark's 0 to 100 onto the whole set. With 3 marks and i = 1
                            // at progress 50, (50 + 100) / 300 * 100 = 50. If progress never
                            // exceeds 100, the result reaches 100 only when the last index reports
                            // 100.
                            int truePro = (int) (((progress + alPro) * 1.0f / countPro) * 100);

                            List list = viewMap.get(messageBean.getMsg_id());

                            if (list != null && list.size() > 1) {

                                ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {

                                        FileProgressView fileProgressView = (FileProgressView) list.get(1);

                                        fileProgressView.setVisibility(View.VISIBLE);

                                        float sweep;

                                        // The arc's sweep shrinks as progress grows: 50 gives 360
                                        // - 180 = 180, and 100 gives 0, after which the view is
                                        // hidden.
                                        if (truePro != 100) {

                                            sweep = 360 - (truePro * 360.0F / 100);

                                        } else {

                                            sweep = 0;

                                        }

                                        fileProgressView.setSweep(sweep);

                                        if (truePro == 100) {

                                            fileProgressView.setVisibility(View.GONE);

                                        }

                                    }

                                });

                            }

                        }

                        @Override
                        public void onDownloadStart() {

                        }

                        @Override
                        public void onDownloadFailed() {

                            // A failure ends the chain; later marks are not tried until
                            // downloadMark is called again.
                            finishMarks(messageBean);

                        }

                    });

                    // the remaining marks are handled when this download finishes
                    return;

                }

            }

        }

        // Reached only when the loop started no download.
        finishMarks(messageBean);

    }

    /**
     * Ends a pass over the marks: the row is saved with loading type 0 and the chat is refreshed.
     */
    private void finishMarks(MessageBean messageBean) {

        // Removing the views stops progress drawing for this message; a new addUpdateUi call is
        // needed to show it again.
        viewMap.remove(messageBean.getMsg_id());

        messageBean.setLoadingType(0);

        MessageBeanDao df = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

        df.insertOrReplace(messageBean);

        MessageEvent messageEvent = new MessageEvent();

        messageEvent.setMsgId(messageBean.getMsg_id());

        messageEvent.setFromUserId(messageBean.getFrom_user_id());

        messageEvent.setToUserId(messageBean.getTo_user_id());

        messageEvent.setToGroupId(messageBean.getTo_group_id());

        messageEvent.setType(MessageEvent.TYPE.REFRESH_ADAPTER);

        EventBus.getDefault().post(messageEvent);

    }

}
