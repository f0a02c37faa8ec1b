/*
 * Lays out a set of images as a grid and opens a full-screen preview on tap. Each MediaBean is
 * either a local file, whose size comes from the bean, or a remote path, whose size is parsed from
 * a "-WxH" suffix in its URL. The number of images then picks the cell size: one image keeps its
 * aspect ratio, two or four make half-width squares, and other counts make third-width squares.
 * isWeChatMode picks both the item layout and narrower widths. A tap hands imageInfos, which must
 * match imgList by index, to ImagePreview.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalsator.dbbean.CipBean;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.ImagePreviewActivity;

import java.util.List;

public class CircleDetailImgAdapter extends RecyclerView.Adapter<CircleDetailImgAdapter.ViewHolder> {
    private List<ImageInfo> imageInfos;
    private Activity mContext;
    private List<MediaBean> imgList;
    private boolean isWeChatMode;

    private LayoutInflater mInflater;

    public CircleDetailImgAdapter(Activity mContext, List<MediaBean> imgList, List<ImageInfo> imageInfos, boolean isWeChatMode) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        this.imgList = imgList;
        this.imageInfos = imageInfos;
        this.isWeChatMode = isWeChatMode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View group;
        if (isWeChatMode) {
            group = mInflater.inflate(com.dalsator.R.layout.item_quserfriend_info_image, parent, false);
        } else {
            group = mInflater.inflate(com.dalsator.R.layout.item_quserfriend_info_image_round, parent, false);
        }

        return new ViewHolder(group);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        // Holders are not returned to the recycled pool, so the layout params and padding set
        // below for one row cannot carry over to another.
        viewHolder.setIsRecyclable(false);
        MediaBean mediaBean = imgList.get(position);
        String geturl;
        int imgWidth = 0;
        int imgHeight = 0;
        if (TextUtils.isEmpty(mediaBean.getFilePath())) {
            CipBean cipBean = CipDBHelper.getCipBean();
            // A URL that already contains the server address is used as given; any other URL gets
            // the address prefixed, so the address is not doubled.
            if (mediaBean.getUrl().contains(cipBean.getRaddr())) {
                geturl = mediaBean.getUrl();
            } else {
                geturl = cipBean.getRaddr() + mediaBean.getUrl();
            }
            // 文件名末尾的 "-宽x高" 给出图片尺寸
            if (geturl.contains("-")) {
                // Example: a URL ending in "photo-300x200" gives wxh "300x200", x at index 3,
                // width 300 and height 200; with an extension such as ".jpg" after the size, the
                // height parse fails and both sizes fall back to 0.
                String wxh = geturl.substring(geturl.lastIndexOf("-") + 1);
                int xIndex = wxh.indexOf("x");
                // Requiring xIndex > 0 means at least one character must come before the x;
                // without an x both sizes stay 0.
                if (xIndex > 0) {
                    try {
                        imgHeight = Integer.parseInt(wxh.substring(xIndex + 1));
                        imgWidth = Integer.parseInt(wxh.substring(0, xIndex));
                    } catch (NumberFormatException e) {
                        imgHeight = 0;
                        imgWidth = 0;
                    }
                }
            }
        } else { //本地
            geturl = mediaBean.getFilePath();
            imgHeight = mediaBean.getHeight();
            imgWidth = mediaBean.getWidth();
        }

        if (imgList.size() == 1) {//一张图片
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.imgPic.getLayoutParams();
            float curHeight;
            float curWidth;

            if (isWeChatMode) {
                // Single image: the width is the screen width (half of it in WeChat mode) minus
                // 37dp, and the height scales to keep the aspect ratio; e.g. a 1080 px screen at
                // 3x density loses 111 px, leaving 969, and a 300x200 image gets a height of 646.
                curWidth = getScreenWidth(viewHolder.itemView.getContext()) / 2 - PhoneUtil.dp2px(mContext, 37);
            } else {
                curWidth = getScreenWidth(viewHolder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 37);
            }

            linearParams.width = (int) curWidth;
            curHeight = imgHeight * ((0.0f + curWidth) / imgWidth);

            //限制图片的最大高度,宽度*2.0对应 0.5宽高比
            double maxHeight = curWidth / 0.5;
            if (curHeight > maxHeight) {
                linearParams.height = (int) maxHeight;
            } else {
                linearParams.height = (int) curHeight;
            }
            viewHolder.imgPic.setLayoutParams(linearParams);
        } else if (imgList.size() == 2 || imgList.size() == 4) {//两张或四张图片
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.imgPic.getLayoutParams();
            int curWidth;
            if (isWeChatMode) {
                // Two or four images use half-width squares, giving a 2x2 grid for four; e.g. a
                // 1080 px screen minus 50dp (150 px at 3x) leaves 930, so each cell is 465 px.
                curWidth = (getScreenWidth(viewHolder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 145)) / 2;
            } else {
                curWidth = (getScreenWidth(viewHolder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 50)) / 2;
            }
            linearParams.width = curWidth;
            linearParams.height = curWidth;
            viewHolder.llImg.setPadding(PhoneUtil.dp2px(mContext, 1), PhoneUtil.dp2px(mContext, 1), PhoneUtil.dp2px(mContext, 1), PhoneUtil.dp2px(mContext, 1));
            viewHolder.imgPic.setLayoutParams(linearParams);

        } else {//大于两张的图片
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) viewHolder.imgPic.getLayoutParams();
            int curWidth;
            if (isWeChatMode) {
                // Three images, or five or more, get third-width squares.
                curWidth = (getScreenWidth(viewHolder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 145)) / 3;
            } else {
                curWidth = (getScreenWidth(viewHolder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 42)) / 3;
            }
            viewHolder.llImg.setPadding(PhoneUtil.dp2px(mContext, 1), PhoneUtil.dp2px(mContext, 1), PhoneUtil.dp2px(mContext, 1), PhoneUtil.dp2px(mContext, 1));
            linearParams.width = curWidth;
            linearParams.height = curWidth;
            viewHolder.imgPic.setLayoutParams(linearParams);
        }


        Glide.with(mContext)
                .load(geturl)
                .error(com.dalsator.R.mipmap.fail_img)
                .placeholder(com.dalsator.R.mipmap.empty_img)
                .skipMemoryCache(false)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false in both callbacks lets Glide itself set the loaded
                        // drawable or the error image on the view after this runs.
                        viewHolder.imgPic.setImageResource(0);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewHolder.imgPic);


        // The preview opens at this row's position within imageInfos, so that list must follow
        // imgList's order.
        viewHolder.itemView.setOnClickListener(view -> {
            ImagePreview.getInstance()
                    .setContext(mContext)
                    .setIndex(position)//从多少张图片的位置开始索引
                    .setImageInfoList(imageInfos)
                    .setShowDownButton(true)
                    .start();
            ImagePreviewActivity.activityStart(mContext, 3, null);
        });
    }

    @Override
    public int getItemCount() {
        return imgList.size();
    }

    /**
     * Reads the full display width in pixels from the WindowManager; every cell width above is
     * derived from it.
     */
    private static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(com.dalsator.R.id.iv_image) ImageView imgPic;
        @BindView(com.dalsator.R.id.ll_img_item) LinearLayout llImg;

        ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
