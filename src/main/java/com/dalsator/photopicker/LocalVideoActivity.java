/*
 * Lists the device's videos in a grid and returns the chosen one's path. onCreate wires the back
 * button and item clicks, then scans the album on a background thread through VideoUtils. Entries
 * with an empty or missing file path are dropped, and each remaining entry is converted with
 * videoFileToItem. The result is swapped into videos on the UI thread, where both the adapter and
 * the click handler read it.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.util.VideoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 相册里的视频列表：点一个视频即以 RESULT_OK 交回其路径（"video_path"）。
 */
public class LocalVideoActivity extends SwipeBackActivity {
    /**
     * Modified only inside runOnUiThread, so the list and the adapter's count stay consistent.
     */
    private final List<MediaBean> videos = new ArrayList<>();
    private VideoAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_video);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        GridView gridView = findViewById(R.id.grid);
        mAdapter = new VideoAdapter(this);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            // Position equals the index in videos because the adapter has no head rows.
            data.putExtra("video_path", videos.get(position).getFilePath());
            setResult(RESULT_OK, data);
            finish();
        });
        // 扫描相册在后台进行，去掉已不存在的文件
        new Thread(() -> {
            // Collects into a local list first so the shared list is never modified off the UI
            // thread.
            List<MediaBean> list = new ArrayList<>();
            List<MediaBean> all = VideoUtils.videoInAlbum(this);
            // A null result from the scan is treated as no videos.
            if (all != null) {
                for (MediaBean bean : all) {
                    // Existence is checked before conversion, so entries whose file is gone from
                    // disk are not shown.
                    if (!TextUtils.isEmpty(bean.getFilePath()) && new File(bean.getFilePath()).exists()) {
                        list.add(VideoUtils.videoFileToItem(bean));
                    }
                }
            }
            runOnUiThread(() -> {
                videos.clear();
                videos.addAll(list);
                mAdapter.notifyDataSetChanged();
                // The empty view is decided only after the scan, so it does not appear while
                // loading.
                tvEmpty.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
            });
        }).start();
    }

    private class VideoAdapter extends BaseAdapter {
        private final Context context;

        VideoAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return videos.size();
        }

        @Override
        public MediaBean getItem(int position) {
            return videos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_video, parent, false);
            }
            MediaBean bean = getItem(position);
            ImageView thumb = view.findViewById(R.id.image);
            TextView duration = view.findViewById(R.id.tv_duration);
            // Treated as milliseconds: 125000 gives 125 s, shown as "2:05"; integer division drops
            // any fraction of a second.
            long seconds = bean.getFileLength() / 1000;
            // Minutes are not capped at 60, so a 90-minute video shows as "90:00".
            duration.setText(String.format(Locale.CHINA, "%d:%02d", seconds / 60, seconds % 60));
            Glide.with(context).load(new File(bean.getFilePath())).centerCrop().into(thumb);
            return view;
        }
    }
}
