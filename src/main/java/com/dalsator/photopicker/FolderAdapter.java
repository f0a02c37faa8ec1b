/*
 * Supplies rows for the album folder list: one or two fixed head rows, then one row per Folder.
 * headCount shifts every index, so getCount, getItem and getView all add or subtract it. The first
 * head row sums all images and borrows the first folder's cover; when loadVideo is on, the second
 * shows a video count and cover path pushed in from a background scan. lastSelected marks the
 * chosen row with an indicator. The video setters post notifyDataSetChanged to a main-looper
 * Handler because they may be called off the main thread.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dalsator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册文件夹列表：第 0 行“所有图片”，加载视频时第 1 行“所有视频”，其后是各个文件夹。
 * getItem 对前面这一两行给出 null，其余给出对应的 Folder。
 */
public class FolderAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final boolean loadVideo;
    /**
     * Starts as an empty list so getCount works before setData is called.
     */
    private List<Folder> mFolders = new ArrayList<>();
    private int lastSelected = 0;
    private String videoPath;
    private int videoSize;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FolderAdapter(Context context, boolean loadVideo) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.loadVideo = loadVideo;
    }

    /**
     * 前面固定行的数目
     */
    private int headCount() {
        return loadVideo ? 2 : 1;
    }

    public void setData(List<Folder> folders) {
        // A non-empty list is adopted by reference; for null or empty input the current list is
        // cleared instead.
        if (folders != null && folders.size() > 0) {
            mFolders = folders;
        } else {
            mFolders.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 视频在后台线程里扫描，下面两个方法回到主线程刷新
     */
    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
        // Only the refresh is deferred to the main thread; the field write happens on the caller's
        // thread.
        mainHandler.post(this::notifyDataSetChanged);
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
        mainHandler.post(this::notifyDataSetChanged);
    }

    public int getSelectIndex() {
        return lastSelected;
    }

    public void setSelectIndex(int i) {
        // Returns early on the same index, which skips a redraw.
        if (lastSelected == i) return;
        lastSelected = i;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Example: 3 folders with loadVideo give 3 + 2 = 5 rows.
        return mFolders.size() + headCount();
    }

    @Override
    public Folder getItem(int i) {
        // Index 0, and 1 when loadVideo is on, are head rows, so null here means a head row and
        // not a missing folder; with loadVideo, i = 2 gives mFolders.get(0).
        if (i < headCount()) return null;
        return mFolders.get(i - headCount());
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Folders with a null image list add 0; two folders holding 4 and 7 images give 11.
     */
    private int getTotalImageSize() {
        int result = 0;
        for (Folder f : mFolders) {
            if (f.images != null) result += f.images.size();
        }
        return result;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflater.inflate(R.layout.list_item_folder, viewGroup, false);
        }
        ImageView cover = view.findViewById(R.id.cover);
        TextView name = view.findViewById(R.id.name);
        TextView size = view.findViewById(R.id.size);
        ImageView indicator = view.findViewById(R.id.indicator);
        String coverPath = null;
        if (i == 0) {
            name.setText(R.string.all_image);
            size.setText(mContext.getString(R.string.photo_picker_photo_count, getTotalImageSize()));
            // An empty list or a first folder without a cover leaves coverPath null.
            if (mFolders.size() > 0 && mFolders.get(0).cover != null) {
                coverPath = mFolders.get(0).cover.path;
            }
        } else if (loadVideo && i == 1) {
            name.setText(R.string.all_video);
            size.setText(mContext.getString(R.string.photo_picker_video_count, videoSize));
            coverPath = videoPath;
        } else {
            Folder folder = getItem(i);
            name.setText(folder.name);
            size.setText(mContext.getString(R.string.photo_picker_photo_count, folder.images == null ? 0 : folder.images.size()));
            if (folder.cover != null) coverPath = folder.cover.path;
        }
        if (coverPath != null) {
            Glide.with(mContext).load(new File(coverPath)).centerCrop().into(cover);
        } else {
            cover.setImageDrawable(null);
        }
        // The index is compared with the row position, head rows included, so 0 selects the
        // all-images row.
        indicator.setVisibility(lastSelected == i ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
