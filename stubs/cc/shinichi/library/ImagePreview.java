// 替身：BigImageViewPager 的 ImagePreview 的替代实现，为本项目编写。
// 记下要预览的图片、起始位置与是否显示下载按钮，start() 打开全屏大图翻页界面 ImagePagerActivity。
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private final List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private boolean showDownButton;
    private String folderName = "Download";

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        imageInfoList.clear();
        if (list != null) {
            imageInfoList.addAll(list);
        }
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    /** 保存图片用的相册子目录名 */
    public String getFolderName() {
        return folderName;
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public int getIndex() {
        return index;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    /** 打开大图预览；没有图片或没有 Context 时什么也不做 */
    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        Intent intent = new Intent(context, ImagePagerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // 不长期持有界面
        context = null;
    }
}
