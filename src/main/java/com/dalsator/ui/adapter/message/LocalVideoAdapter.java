/*
 * Shows local media items as a horizontal-style strip of thumbnails whose height comes from the
 * saved keyboard height, each with a selection check, a caption, a creation date and a duration.
 * Items whose getFileLength() is zero are loaded straight from their file path through Glide.
 * Other items get a video thumbnail, a duration label and an overlay when the file is over 200
 * MiB. User actions are not handled here. Check taps, thumbnail taps and raw touch events are
 * forwarded to the LocaOnclick callback, which must be set through setOnclick before the user
 * interacts with a row.
 */
package com.dalsator.ui.adapter.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.dbhelper.ThumbnailHelper;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoAdapter.ViewHolder> {
    /**
     * The list is held by reference. Selection is read from each MediaBean's isSelected flag
     * rather than kept in the adapter.
     */
    private final List<MediaBean> mItemList;
    private final int countCurrent = 0;
    private final List<MediaBean> selectList = new ArrayList<>();
    private final Context mContext;
    private LocaOnclick onclick;

    public void setOnclick(LocaOnclick onclick) {
        this.onclick = onclick;
    }

    public LocalVideoAdapter(Context context, List<MediaBean> itemList) {
        mContext = context;
        this.mItemList = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_quick_local_video, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MediaBean mediaBean = mItemList.get(position);
        boolean isEmpty = false;
        if (mediaBean.getFileLength() == 0) {
            isEmpty = true;
        }

        // The check icon reflects the bean's own selected flag. The callback is expected to update
        // it when rlCheck is tapped.
        holder.imgCheck.setBackgroundResource(mediaBean.isSelected() ? R.mipmap.sel_check_quick : R.mipmap.sel_nor_quick);
        //设置布局
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imageView.getLayoutParams();
        // Thumbnail height is the saved keyboard height minus 58dp. For example, an 800px keyboard
        // at 2x density gives 800 - 116 = 684px.
        float sdpi = SharedPreferenceUtil.getKeyboardHeight() - PhoneUtil.dp2px(mContext, 58);
        layoutParams.height = (int) sdpi;//高度
        float bl = 0;//缩放比例
        // bl scales the media height to the row height. It stays 0 when either value is 0.
        if (sdpi != 0 && mediaBean.getHeight() != 0)
            bl = sdpi / mediaBean.getHeight();
        float fcpi = 0;//宽高比
        // fcpi is height divided by width. It stays 0 when either dimension is 0, which falls into
        // the square branch below.
        if (0 != mediaBean.getHeight() && mediaBean.getWidth() != 0)
            fcpi = (float) mediaBean.getHeight() / mediaBean.getWidth();
        // Width is chosen by shape. With a height of 684: landscape or unknown media (fcpi < 1) is
        // made square, 684 wide. Very tall media (1920x720, fcpi 2.67) is capped at 684 / 1.5 =
        // 456. Media in between (1080x1920, fcpi 1.78) keeps its ratio at 1080 * 684 / 1920 = 384.
        if (fcpi < 1) {
            layoutParams.width = layoutParams.height;//宽度
        } else if (fcpi > 2) {
            layoutParams.width = (int) (layoutParams.height / 1.5f);//宽度
        } else {
            layoutParams.width = (int) (mediaBean.getWidth() * bl);//宽度
        }

        holder.imageView.setLayoutParams(layoutParams);

        //时长为0时直接加载文件
        if (isEmpty) {
            holder.viewBg.setVisibility(View.GONE);
            holder.llVideoLength.setVisibility(View.GONE);
            holder.des_tv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(mediaBean.getFilePath())
                    .error(R.mipmap.default_error)
                    .into(holder.imageView);

        } else {
            holder.llVideoLength.setVisibility(View.VISIBLE);
            String filePath = mediaBean.getFilePath();
            //显示图片
            if (holder.imageView.getTag() == null || !filePath.equals(holder.imageView.getTag())) {
                ThumbnailHelper.displayVideoThumb(mContext, filePath, holder.imageView);
            }
            //是否不支持上传
            if (mediaBean.getFileSize() > 200 * 1024 * 1024) {
                holder.viewBg.setVisibility(View.VISIBLE);
            } else {
                holder.viewBg.setVisibility(View.GONE);
            }
            //显示 描述  时间  长度
            String des = mediaBean.getDesc();
            if (TextUtils.isEmpty(des)) {
                holder.des_tv.setVisibility(View.GONE);
            } else {
                holder.des_tv.setVisibility(View.VISIBLE);
                holder.des_tv.setText(des);
            }
            // Creation time is scaled by 1000 in long arithmetic before formatting.
            String date = DateUtils.timeToDateAll(mediaBean.getCreateTime() * 1000L);
            holder.create_time_tv.setText(date);
            String fileLength = StringUtil.getVideoDuration(mediaBean.getFileLength());
            holder.length_tv.setText(fileLength);
        }
        holder.rlCheck.setOnClickListener(view -> onclick.onClick_rlCheck(mediaBean, holder.imgCheck, position));
        // The lambda below can capture only an effectively final local, so isEmpty is copied
        // first.
        boolean finalIsEmpty = isEmpty;
        holder.imageView.setOnClickListener(view -> onclick.onClick_imageView(finalIsEmpty, mediaBean, view));
        // Returning true consumes every event on the row, so it keeps receiving the whole gesture
        // after ACTION_DOWN. Only down and move events are forwarded to the callback.
        holder.itemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        onclick.onClick_ACTION_DOWN(event);
                        break;

                    case MotionEvent.ACTION_MOVE:
                        onclick.onClick_ACTION_MOVE(event, v);

                        break;

                    default:
                        break;
                }
                v.invalidate();
                return true;
            }
        });

    }

    /**
     * Callbacks for the row interactions. The adapter passes the bean, the view involved and the
     * position or raw event, and leaves all behaviour to the implementer.
     */
    public interface LocaOnclick {
        void onClick_imageView(boolean finalIsEmpty, MediaBean mediaBean, View v);

        void onClick_rlCheck(MediaBean mediaBean, View imgCheck, int pos);

        void onClick_ACTION_DOWN(MotionEvent event);

        void onClick_ACTION_MOVE(MotionEvent event, View v);
    }

    @Override
    public int getItemCount() {
        return this.mItemList.size();
    }


    /**
     * Finds each child view once by id when the row is created, so binds avoid repeated lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCheck;
        ImageView imgCheck;
        TextView des_tv;
        TextView create_time_tv;
        TextView length_tv;
        ImageView imageView;
        View viewBg;
        LinearLayout llVideoLength;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlCheck = itemView.findViewById(R.id.rl_click);
            imgCheck = itemView.findViewById(R.id.img_check);
            des_tv = itemView.findViewById(R.id.des_tv);
            create_time_tv = itemView.findViewById(R.id.create_time_tv);
            length_tv = itemView.findViewById(R.id.length_tv);
            imageView = itemView.findViewById(R.id.play_video);
            viewBg = itemView.findViewById(R.id.view_un_check);
            llVideoLength = itemView.findViewById(R.id.ll_video_length);
        }
    }

}
