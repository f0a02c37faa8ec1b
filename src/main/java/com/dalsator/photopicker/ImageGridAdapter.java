/*
 * Feeds the picker grid: an optional camera cell at position 0, then one square cell of mItemSize
 * per Image. Selection is kept as Image objects and tested with contains, so matching depends on
 * Image's equality. setDefaultSelected reuses instances from mImages when a path matches ignoring
 * case. mChanged overrides the path a cell loads. Each setter that affects cells refreshes the
 * grid, except showSelectIndicator.
 */
package com.dalsator.photopicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dalsator.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选图网格：可选的第一格为拍照，其余为图片；多选时每格右上角显示选中标记。
 * 预览里编辑过的图片按原路径记下编辑结果，格子里显示编辑后的图。
 */
public class ImageGridAdapter extends BaseAdapter {
    private static final int TYPE_CAMERA = 0;
    private static final int TYPE_NORMAL = 1;

    private final Context mContext;
    private final LayoutInflater mInflater;
    private boolean showCamera;
    private boolean showSelectIndicator = true;
    private int mItemSize;
    private List<Image> mImages = new ArrayList<>();
    /**
     * Items are added at the end, so the list keeps the order in which the user picked them.
     */
    private final List<Image> mSelectedImages = new ArrayList<>();
    /**
     * 原路径 -> 编辑后的路径
     */
    private final Map<String, String> mChanged = new HashMap<>();

    public ImageGridAdapter(Context context, boolean showCamera, int itemSize) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.showCamera = showCamera;
        mItemSize = itemSize;
    }

    /**
     * 显示选择指示器
     */
    public void showSelectIndicator(boolean b) {
        showSelectIndicator = b;
    }

    public void setShowCamera(boolean b) {
        if (showCamera == b) return;
        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 选中或取消选中一张图片
     */
    public void select(Image image) {
        // Toggles: calling twice with the same image removes it again; this class sets no upper
        // limit on the count.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    /**
     * 按路径恢复选中的图片；不在当前文件夹里的路径也记下（算原图大小要用）
     */
    public void setDefaultSelected(ArrayList<String> resultList) {
        mSelectedImages.clear();
        // resultList must not be null, or the loop throws NullPointerException.
        for (String path : resultList) {
            // Reusing the grid's own instance keeps selection in step with what getView tests; for
            // an unknown path a new Image is built, and File.length() gives 0 for a missing file.
            Image image = getImageByPath(path);
            if (image == null) {
                image = new Image(path, new File(path).length(), true);
            }
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    private Image getImageByPath(String path) {
        if (mImages != null) {
            for (Image image : mImages) {
                // Matching ignores case, so "A.jpg" and "a.jpg" count as the same image.
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }

    public List<Image> getmSelectedImages() {
        // Returns the live list, so a caller's edits change the selection without a refresh.
        return mSelectedImages;
    }

    /**
     * 图片在预览里编辑过：格子里改为显示编辑后的图
     */
    public void change(String path, String resultPath) {
        // A later edit of the same original path replaces the earlier result.
        mChanged.put(path, resultPath);
        notifyDataSetChanged();
    }

    public void setData(List<Image> images) {
        // Unlike FolderAdapter, null or empty input gets a fresh list, so a list adopted earlier
        // is left untouched.
        if (images != null && images.size() > 0) {
            mImages = images;
        } else {
            mImages = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setItemSize(int columnWidth) {
        if (mItemSize == columnWidth) return;
        mItemSize = columnWidth;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        // Two view types make the list recycle camera and image cells separately, which getView
        // relies on when it reuses a view without checking its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getCount() {
        // Example: 10 images plus the camera cell give 11 cells.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Image getItem(int i) {
        if (showCamera) {
            // The camera cell shifts indices by one: i = 3 gives mImages.get(2).
            return i == 0 ? null : mImages.get(i - 1);
        }
        return mImages.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (getItemViewType(i) == TYPE_CAMERA) {
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_camera, viewGroup, false);
            }
        } else {
            if (view == null) {
                view = mInflater.inflate(R.layout.list_item_image, viewGroup, false);
            }
            Image image = getItem(i);
            ImageView imageView = view.findViewById(R.id.image);
            ImageView checkmark = view.findViewById(R.id.checkmark);
            View mask = view.findViewById(R.id.mask);
            boolean selected = mSelectedImages.contains(image);
            // The flag hides only the check mark; the mask still follows selection.
            checkmark.setVisibility(showSelectIndicator ? View.VISIBLE : View.GONE);
            checkmark.setImageResource(selected ? R.mipmap.select_user_check : R.mipmap.select_user_un_check);
            mask.setVisibility(selected ? View.VISIBLE : View.GONE);
            // If the image was edited in preview, the cell loads the result path instead of the
            // original.
            String shown = mChanged.containsKey(image.path) ? mChanged.get(image.path) : image.path;
            Glide.with(mContext).load(new File(shown)).centerCrop().into(imageView);
        }
        AbsListView.LayoutParams lp = (AbsListView.LayoutParams) view.getLayoutParams();
        // New params are set only when the height differs, which avoids a relayout on every bind;
        // width is set together with height.
        if (lp == null || lp.height != mItemSize) {
            view.setLayoutParams(new AbsListView.LayoutParams(mItemSize, mItemSize));
        }
        return view;
    }
}
