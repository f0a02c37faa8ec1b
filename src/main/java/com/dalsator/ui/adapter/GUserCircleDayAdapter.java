/*
 * Fills a RecyclerView of moments grouped by day, one row per GSquareInfoBean in momentList.
 * dayList holds the ids of the moments that should show a day header above them. onBindViewHolder
 * first decides on the header, then chooses between the special "release" row and a normal moment
 * row. For a normal row it picks one of four image grids from the number of media items and loads
 * the images with Glide. Tapping a normal row opens SquareDetailActivity for a result. Tapping the
 * release area calls the listener set through setOnReleaseItemClick.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.dalsator.util.DateUtils;

import java.util.List;

public class GUserCircleDayAdapter extends RecyclerView.Adapter<GUserCircleDayAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    /**
     * Backing list, read by both getItemCount and onBindViewHolder. The adapter shows whatever the
     * caller puts in it, so the caller must call the notify methods after changing it.
     */
    private final List<GSquareInfoBean> momentList;
    private final Activity mContext;
    /**
     * Ids of the moments that carry a visible day header. The list is checked with contains on
     * every bind, so the cost grows with its length.
     */
    private final List<String> dayList;
    /**
     * May stay null. The release click checks it when the click happens, so the listener can be
     * set after the rows are bound.
     */
    private OnReleaseItemClick onReleaseItemClick;

    /**
     * Package-private. The Activity serves both for inflating rows and for starting the detail
     * screen for a result.
     */
    GUserCircleDayAdapter(Activity con, List<GSquareInfoBean> momentList, List<String> dayList) {
        mContext = con;
        this.mInflater = LayoutInflater.from(con);
        this.momentList = momentList;
        this.dayList = dayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.user_friend_circle_day_item, parent, false);
        return new ViewHolder(v);
    }

    void setOnReleaseItemClick(OnReleaseItemClick mListener) {
        this.onReleaseItemClick = mListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GSquareInfoBean info = momentList.get(position);
        // The header view is made visible or gone on every bind. A recycled holder would otherwise
        // keep the previous row's header.
        if (dayList.contains(info.getId())) {
            holder.llDayTime.setVisibility(View.VISIBLE);
            String d = DateUtils.getDay(info.getPublish_time());
            // When the publish day matches the string from sys_data, the two header views show "今"
            // and "天" in place of the numbers.
            if (d.equals(DateUtils.sys_data())) {
                holder.tvDay.setText("今");
                holder.tvMonth.setText("天");
            } else {
                // Text before the first "-" is read as the month and the rest as the day. For
                // example, "03-07" shows "7" as the day and "3月" as the month.
                int day = Integer.parseInt(d.substring(d.indexOf("-") + 1));
                int mon = Integer.parseInt(d.substring(0, d.indexOf("-")));
                holder.tvDay.setText(String.valueOf(day));
                holder.tvMonth.setText(String.format("%s月", mon));
            }
        } else {
            holder.llDayTime.setVisibility(View.GONE);
        }
        // A moment whose id is exactly "aaa" becomes the release row. The content and image areas
        // are hidden, and the row click is removed so a recycled holder cannot open a detail
        // screen.
        if (info.getId().equals("aaa")) {
            holder.rlRight.setVisibility(View.GONE);
            holder.rlImg.setVisibility(View.GONE);
            holder.rlRelease.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.rlRight.setVisibility(View.VISIBLE);
            holder.rlRelease.setVisibility(View.GONE);
            if (info.getMedium() != null && info.getMedium().size() > 0) {
                // With images present, the text padding is removed. The else branch puts back
                // padding of 10/4 pixels, so every bind sets padding one way or the other.
                holder.tvContent.setPadding(0, 0, 0, 0);
                holder.rlImg.setVisibility(View.VISIBLE);
                // Exactly one grid is made visible, and the other three are hidden. Otherwise
                // grids left from a recycled row would show.
                switch (info.getMedium().size()) {
                    case 1:
                        holder.imgPic.setVisibility(View.VISIBLE);
                        holder.llSize2.setVisibility(View.GONE);
                        holder.llSize3.setVisibility(View.GONE);
                        holder.llSize4.setVisibility(View.GONE);
                        loadPic(info.getMedium().get(0).getUrl(), holder.imgPic);
                        break;
                    case 2:
                        holder.imgPic.setVisibility(View.GONE);
                        holder.llSize2.setVisibility(View.VISIBLE);
                        holder.llSize3.setVisibility(View.GONE);
                        holder.llSize4.setVisibility(View.GONE);
                        loadPic(info.getMedium().get(0).getUrl(), holder.imgPic21);
                        loadPic(info.getMedium().get(1).getUrl(), holder.imgPic22);
                        break;
                    case 3:
                        holder.imgPic.setVisibility(View.GONE);
                        holder.llSize2.setVisibility(View.GONE);
                        holder.llSize3.setVisibility(View.VISIBLE);
                        holder.llSize4.setVisibility(View.GONE);
                        loadPic(info.getMedium().get(0).getUrl(), holder.imgPic31);
                        loadPic(info.getMedium().get(1).getUrl(), holder.imgPic32);
                        loadPic(info.getMedium().get(2).getUrl(), holder.imgPic33);
                        break;
                    // Handles four or more media items, and only the first four are loaded. With
                    // six images the grid shows four, while tvCount reads "共6张".
                    default:
                        holder.imgPic.setVisibility(View.GONE);
                        holder.llSize2.setVisibility(View.GONE);
                        holder.llSize3.setVisibility(View.GONE);
                        holder.llSize4.setVisibility(View.VISIBLE);
                        loadPic(info.getMedium().get(0).getUrl(), holder.imgPic41);
                        loadPic(info.getMedium().get(1).getUrl(), holder.imgPic42);
                        loadPic(info.getMedium().get(2).getUrl(), holder.imgPic43);
                        loadPic(info.getMedium().get(3).getUrl(), holder.imgPic44);
                        break;
                }

            } else {
                holder.tvContent.setPadding(10, 4, 10, 4);
                holder.rlImg.setVisibility(View.GONE);
            }
            holder.tvContent.setText(info.getContent());
            if (info.getMedium() != null && info.getMedium().size() > 0) {
                // The count label shows the full media size, not the number of images displayed.
                holder.tvCount.setText(String.format("共%s张", info.getMedium().size()));
                holder.tvCount.setVisibility(View.VISIBLE);
            } else {
                holder.tvCount.setVisibility(View.GONE);
            }
            // The detail screen receives the moment id and its user info, and request code 121
            // comes back in the Activity's onActivityResult.
            holder.itemView.setOnClickListener(v -> mContext.startActivityForResult(new Intent(mContext, SquareDetailActivity.class).putExtra("square_id", info.getId()).putExtra("userInfo", info.getUser_info()), 121));
        }
        // The listener is set on every row, release or not. rlRelease is visible only on the
        // release row, so only that row can receive the click.
        holder.rlRelease.setOnClickListener(v -> {
            if (onReleaseItemClick != null) {
                onReleaseItemClick.onReleaseClick();
            }
        });
    }

    /**
     * 加载图片
     */
    private void loadPic(String url, final ImageView imageView) {
        // Shows empty_img while loading and fail_img if loading fails. The request is tied to the
        // Activity's lifecycle.
        Glide.with(mContext).load(url).error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img).into(imageView);
    }

    @Override
    public int getItemCount() {
        return momentList.size();
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.tv_user_day_item_day)
        TextView tvDay;
        @BindView(R.id.tv_user_day_item_month)
        TextView tvMonth;//月份
        @BindView(R.id.rl_item_img)
        RelativeLayout rlImg;
        @BindView(R.id.user_circle_item_img1)
        ImageView imgPic;
        @BindView(R.id.ll_img_size2)
        LinearLayout llSize2;
        @BindView(R.id.user_circle_item_img21)
        ImageView imgPic21;
        @BindView(R.id.user_circle_item_img22)
        ImageView imgPic22;//单行二张图
        @BindView(R.id.ll_img_size3)
        LinearLayout llSize3;
        @BindView(R.id.user_circle_item_img31)
        ImageView imgPic31;
        @BindView(R.id.user_circle_item_img32)
        ImageView imgPic32;
        @BindView(R.id.user_circle_item_img33)
        ImageView imgPic33;//单行三张图
        @BindView(R.id.ll_img_size4)
        LinearLayout llSize4;
        @BindView(R.id.user_circle_item_img41)
        ImageView imgPic41;
        @BindView(R.id.user_circle_item_img42)
        ImageView imgPic42;
        @BindView(R.id.user_circle_item_img43)
        ImageView imgPic43;
        @BindView(R.id.user_circle_item_img44)
        ImageView imgPic44;//双行二张图
        @BindView(R.id.tv_user_item_content)
        TextView tvContent;
        @BindView(R.id.tv_user_item_pic_num)
        TextView tvCount;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.rl_item_img_release)
        RelativeLayout rlRelease;
        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Runs the matching ViewBinding class, which fills every annotated field. It must come
            // before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Callback for a tap on the release area of the release row.
     */
    public interface OnReleaseItemClick {

        void onReleaseClick();
    }
}
