/*
 * Lists MP4 videos from the device's shared media store into MediaBean objects, newest first. It
 * can also copy such a bean and read one frame from a video file. videoInAlbum queries MediaStore
 * and skips rows whose file is gone or whose duration is zero. It converts each duration from
 * milliseconds to whole seconds. frameOf pairs a MediaMetadataRetriever with releaseRetriever, so
 * the retriever is released whether or not reading succeeds.
 */
package com.dalsator.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.dalsator.dbbean.MediaBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取视频
 */
public class VideoUtils {
    public static List<MediaBean> videoInAlbum(Context context) {
        // The loop below reads columns by index into this array: 0 path, 1 date added, 2 size, 3
        // width, 4 height, 5 duration. Reordering it changes which value lands in each field.
        String[] mediaColumns = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DURATION};
        String VIDEO_TYPE = "video/mp4";
        String[] mVideoTypes = new String[]{VIDEO_TYPE};
        // Matches only the MIME type video/mp4. Sorting by DATE_ADDED descending puts the newest
        // videos first.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                mediaColumns,
                MediaStore.Video.Media.MIME_TYPE + " = ?",
                mVideoTypes,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // With no cursor the method returns null rather than an empty list, so callers must handle
        // both.
        if (cursor == null) {
            return null;
        }
        // The row count is only an initial capacity. Skipped rows leave the list shorter.
        List<MediaBean> mVideos = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndexOrThrow(mediaColumns[0]));
            File file = new File(path);
            // Skips rows whose file no longer exists on disk.
            if (!file.exists()) {
                continue;
            }
            Long createTime = cursor.getLong(cursor.getColumnIndexOrThrow(mediaColumns[1]));
            Long fileSize = cursor.getLong(cursor.getColumnIndexOrThrow(mediaColumns[2]));
            Long fileLen = cursor.getLong(cursor.getColumnIndexOrThrow(mediaColumns[5]));

            long width = cursor.getLong(cursor.getColumnIndexOrThrow(mediaColumns[3]));

            long height = cursor.getLong(cursor.getColumnIndexOrThrow(mediaColumns[4]));

            // Drops videos with no recorded duration.
            if (fileLen == 0) {
                continue;
            }
            MediaBean bean = new MediaBean();
            bean.setCreateTime(createTime);
            // Integer division turns milliseconds into whole seconds; for example, 65432 becomes
            // 65.
            bean.setFileLength(fileLen / 1000);
            bean.setFileSize(fileSize);
            bean.setFilePath(path);
            bean.setWidth(width);
            bean.setHeight(height);
            mVideos.add(bean);
        }
        cursor.close();
        return mVideos;
    }

    /**
     * Builds a new bean through the constructor, passing false first and then copying path, desc,
     * create time, size, length, width and height from the source.
     */
    public static MediaBean videoFileToItem(MediaBean bean) {

        MediaBean item = new MediaBean(false, bean.getFilePath(), bean.getDesc(), bean.getCreateTime(), bean.getFileSize(),
                bean.getFileLength(), bean.getWidth(), bean.getHeight());
        return item;
    }

    /**
     * Releases a frame or metadata retriever, freeing its native resources and file handle. A
     * failure to release is only logged, since nothing more can be freed.
     */
    public static void releaseRetriever(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a frame (the one the retriever picks with no time given) from the local video at path
     * and releases the retriever, also when setDataSource throws; the exception still reaches the
     * caller.
     */
    public static Bitmap frameOf(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            releaseRetriever(retriever);
        }
    }
}
