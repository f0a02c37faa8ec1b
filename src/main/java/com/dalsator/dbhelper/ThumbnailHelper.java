package com.dalsator.dbhelper;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * 本地视频缩略图：用 Glide 取视频的一帧显示到 ImageView，并以文件路径作 tag 防止列表复用时错位。
 */
public class ThumbnailHelper {

    public static void displayVideoThumb(Context context, String filePath, ImageView imageView) {
        imageView.setTag(filePath);
        Glide.with(context).load(Uri.fromFile(new File(filePath))).into(imageView);
    }
}
