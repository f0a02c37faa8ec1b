// 替身：BigImageViewPager 的 ImagePreview 的替代实现，为本项目编写。
// 记下要预览的图片、起始位置与是否显示下载按钮，start() 只收尾（显示由 app 的 ImagePreviewActivity 负责）。
package cc.shinichi.library;

import android.content.Context;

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

    /** 本项目每个调用方在 start() 之后都自己打开 ImagePreviewActivity，由它读取这里的图片与位置来显示，
     *  所以 start() 只记下设置、不再另开 ImagePagerActivity，免得一次点击开出两层预览。 */
    public void start() {
        // 不长期持有界面
        context = null;
    }
}
