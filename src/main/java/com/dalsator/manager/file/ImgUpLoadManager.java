/*
 * Uploads an image file to a URL given by the caller and shows the upload's progress on views that
 * a caller registered under a message id. addUpdateUi stores those views, and each progress
 * callback looks them up again, so views registered after the upload starts still receive updates.
 * On success the server reply is parsed and its location is passed to the listener. Success and
 * failure both drop the message's views.
 */
package com.dalsator.manager.file;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalsator.util.HeaderUtil;
import com.galmevik.bean.BaseBean;
import com.galmevik.http.OkHttpService;
import com.galmevik.http.OnUploadListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImgUpLoadManager {

    private static ImgUpLoadManager instance;

    private ImgUpLoadManager() {

    }

    /**
     * Lazily creates the single shared instance; the method is synchronized, so concurrent first
     * calls get the same object.
     */
    public static synchronized ImgUpLoadManager getInstance() {

        if (instance == null) {

            synchronized (ImgUpLoadManager.class) {

                if (instance == null) {

                    instance = new ImgUpLoadManager();

                }

            }

        }

        return instance;

    }

    /**
     * Views for each message id, in this order: Activity, progress container, percent TextView.
     * An entry is removed when its upload succeeds or fails.
     */
    private Map<Long, List> viewMap = Collections.synchronizedMap(new HashMap<>());

    public interface OnUpLoadImgListener {

        void onUploadImgSuccess(String url);

        void onUploadImgFail();

    }

    /**
     * Replaces any list already stored for the id; the progress callback casts entries 0 to 2 to
     * Activity, LinearLayout and TextView, so other types there fail with ClassCastException.
     */
    public void addUpdateUi(long msgId, List list) {

        viewMap.put(msgId, list);

    }

    /**
     * msgId only keys the progress views; the file goes to url exactly as given, with the shared
     * request headers.
     */
    public void upLoadImg(long msgId, String url, File file, OnUpLoadImgListener onUpLoadImgListener) {

        OkHttpService.getInstance().uploadFile(url, HeaderUtil.getHeaderMap(), file, new OnUploadListener() {


            @Override
            public void onUploading(int progress) {

                List list = viewMap.get(msgId);

                // Progress is shown only while a list with at least three entries is registered.
                // Views are changed through the Activity's runOnUiThread.
                if (list != null && list.size() > 2) {

                    ((Activity) list.get(0)).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            LinearLayout ll_down = (LinearLayout) list.get(1);

                            ll_down.setVisibility(View.VISIBLE);

                            ((TextView) list.get(2)).setText(progress + "%");

                            // At 100 the container is hidden again: 99 shows "99%", while 100 sets
                            // "100%" and then hides the row.
                            if (progress == 100) {

                                ll_down.setVisibility(View.GONE);

                            }

                        }

                    });

                }


            }

            @Override
            public void onUploadSuccess(String result) {

                // The views are dropped before parsing, so a reply that fails to parse leaves no
                // entry behind.
                viewMap.remove(msgId);

                BaseBean baseBean = JSON.parseObject(result, BaseBean.class);

                // The listener receives the reply's location field and is called on the upload
                // callback's thread, not posted to the UI thread.
                onUpLoadImgListener.onUploadImgSuccess(baseBean.getLocation());

            }

            @Override
            public void onUploadFailed() {

                viewMap.remove(msgId);

                onUpLoadImgListener.onUploadImgFail();

            }

            @Override
            public void onUploadStart() {

            }

        });

    }

}
