/*
 * Draws one year's posts as list rows, each showing either a post or a release tile. A post row
 * shows its text, up to four images and a picture count, and may also show a date header. The
 * header appears only on rows whose id is in dayList, which the caller fills with the first post
 * of each day. Tapping a post row opens GetAWishInfoActivity for a result, with request code 121
 * and the post id as "square_id". Tapping the release tile calls the listener from
 * setOnReleaseItemClick, if one is set. Images load through Glide with placeholder and error
 * images.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.ui.activity.GetAWishInfoActivity;
import com.dalsator.util.DateUtils;

import java.util.List;

public class UserSquareDayAdapter extends RecyclerView.Adapter<UserSquareDayAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    /**
     * Rows appear in this list's order and the item count follows its size; the list reference is
     * stored as given.
     */
    private List<SquareInfoBean> momentList;
    /**
     * Ids of rows that show the date header; contains() scans the whole list on every bind.
     */
    private List<String> dayList;
    private Activity mContext;
    /**
     * May stay null; the click handler checks it at click time, so setting it later still takes
     * effect.
     */
    private UserSquareDayAdapter.OnReleaseItemClick onReleaseItemClick;

    /**
     * Package-private, so only code in this package, such as the year adapter, can create it.
     */
    UserSquareDayAdapter(Activity context, List<SquareInfoBean> momentList,List<String> dayList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.momentList = momentList;
        this.dayList = dayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.user_friend_circle_day_item, parent, false);
        return new ViewHolder(view);
    }

    void setOnReleaseItemClick(OnReleaseItemClick onReleaseItemClick) {
        this.onReleaseItemClick = onReleaseItemClick;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SquareInfoBean squareInfoBean = momentList.get(position);
        // The else branch hides the header, so a recycled holder never keeps a header from its
        // earlier row.
        if (dayList.contains(squareInfoBean.getId())) {
            holder.llDayTime.setVisibility(View.VISIBLE);
            String day = DateUtils.getDay(squareInfoBean.getPublish_time());
            //判断是不是今天
            if (day.equals(DateUtils.sys_data())) {
                // When the date is today, fixed strings replace the day and month numbers.
                holder.tvDay.setText(mContext.getString(R.string.this_tady));
                holder.tvMonth.setText(mContext.getString(R.string.day));
            } else {
                // The day text must hold exactly one "-" with an integer on each side, or parsing
                // throws. For example, "03-07" gives dayOfMonth 7 and month 3, so the row shows
                // "7" over "3月".
                int dayOfMonth = Integer.parseInt(day.substring(day.indexOf("-") + 1));
                int month = Integer.parseInt(day.substring(0, day.indexOf("-")));
                holder.tvDay.setText(String.valueOf(dayOfMonth));
                holder.tvMonth.setText(String.format("%s月", month));
            }
        } else {
            holder.llDayTime.setVisibility(View.GONE);
        }
        // The id "aaa" turns the row into the release tile alone. Its content and images are
        // not set up, and any open-details click left from a reused holder is cleared.
        if (squareInfoBean.getId().equals("aaa")) {
            holder.itemView.setOnClickListener(null);
            holder.rlRight.setVisibility(View.GONE);
            // The image block is hidden too, so images from a recycled post row do not show under
            // the release tile.
            holder.rlImg.setVisibility(View.GONE);
            holder.rlRelease.setVisibility(View.VISIBLE);
        } else {
            // Both tiles get a visibility in every branch, because a holder may have last shown
            // the other kind of row.
            holder.rlRight.setVisibility(View.VISIBLE);
            holder.rlRelease.setVisibility(View.GONE);
            if (squareInfoBean.getMedium() != null && squareInfoBean.getMedium().size() > 0) {
                // Padding is set in both branches, in pixels, so a recycled holder never keeps the
                // padding of its earlier row type.
                holder.tvContent.setPadding(0, 0, 0, 0);
                holder.rlImg.setVisibility(View.VISIBLE);
                int count = squareInfoBean.getMedium().size();
                // The image count picks exactly one of four groups. For example, 5 images fall
                // into the last branch, where only the first four load, while the count label
                // still says "共5张".
                if (count == 1) {
                    holder.imgPic.setVisibility(View.VISIBLE);
                    holder.llSize2.setVisibility(View.GONE);
                    holder.llSize3.setVisibility(View.GONE);
                    holder.llSize4.setVisibility(View.GONE);
                    loadPic(squareInfoBean.getMedium().get(0).getUrl(), holder.imgPic);
                } else if (count == 2) {
                    holder.imgPic.setVisibility(View.GONE);
                    holder.llSize2.setVisibility(View.VISIBLE);
                    holder.llSize3.setVisibility(View.GONE);
                    holder.llSize4.setVisibility(View.GONE);
                    loadPic(squareInfoBean.getMedium().get(0).getUrl(), holder.imgPic21);
                    loadPic(squareInfoBean.getMedium().get(1).getUrl(), holder.imgPic22);
                } else if (count == 3) {
                    holder.imgPic.setVisibility(View.GONE);
                    holder.llSize2.setVisibility(View.GONE);
                    holder.llSize3.setVisibility(View.VISIBLE);
                    holder.llSize4.setVisibility(View.GONE);
                    loadPic(squareInfoBean.getMedium().get(0).getUrl(), holder.imgPic31);
                    loadPic(squareInfoBean.getMedium().get(1).getUrl(), holder.imgPic32);
                    loadPic(squareInfoBean.getMedium().get(2).getUrl(), holder.imgPic33);
                } else {
                    holder.imgPic.setVisibility(View.GONE);
                    holder.llSize2.setVisibility(View.GONE);
                    holder.llSize3.setVisibility(View.GONE);
                    holder.llSize4.setVisibility(View.VISIBLE);
                    loadPic(squareInfoBean.getMedium().get(0).getUrl(), holder.imgPic41);
                    loadPic(squareInfoBean.getMedium().get(1).getUrl(), holder.imgPic42);
                    loadPic(squareInfoBean.getMedium().get(2).getUrl(), holder.imgPic43);
                    loadPic(squareInfoBean.getMedium().get(3).getUrl(), holder.imgPic44);
                }
            } else {
                holder.tvContent.setPadding(10, 4, 10, 4);
                holder.rlImg.setVisibility(View.GONE);
            }
            // Each post row gets its text, whether or not it has images.
            holder.tvContent.setText(squareInfoBean.getContent());
            if (squareInfoBean.getMedium() != null && squareInfoBean.getMedium().size() > 0) {
                // Uses the full list size, not the at-most-four images shown.
                holder.tvCount.setText(String.format("共%s张", squareInfoBean.getMedium().size()));
                holder.tvCount.setVisibility(View.VISIBLE);
            }else {
                holder.tvCount.setVisibility(View.GONE);
            }
            // The lambda captures this row's bean, and each bind replaces it. The result returns
            // to the Activity's onActivityResult with request code 121.
            holder.itemView.setOnClickListener(view -> mContext.startActivityForResult(new Intent(mContext, GetAWishInfoActivity.class).putExtra("square_id", squareInfoBean.getId()),121));
        }
        // Set on every row, including post rows where the tile is hidden; the listener field is
        // read only when the tile is clicked.
        holder.rlRelease.setOnClickListener(view -> {
            if (onReleaseItemClick != null) {
                onReleaseItemClick.onReleaseClick();
            }
        });
    }
    //加载图片
    private void loadPic(String pic_url,ImageView imageView){
        // Glide.with(Activity) ties the request to that Activity's lifecycle. empty_img shows
        // while loading and fail_img shows if the load fails.
        Glide.with(mContext)
                .load(pic_url)
                .error(R.mipmap.fail_img)
                .placeholder(R.mipmap.empty_img)
                .into(imageView);
    }

    @Override
    public int getItemCount() {
        // Only momentList decides the row count; dayList affects headers only.
        return momentList.size();
    }

    /**
     * ButterKnife fills the annotated fields in the constructor through the generated binding
     * class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_day_time)
        LinearLayout llDayTime;
        @BindView(R.id.tv_user_day_item_day)
        TextView tvDay;
        @BindView(R.id.tv_user_day_item_month)
        TextView tvMonth;

        @BindView(R.id.rl_item_img)
        RelativeLayout rlImg;
        @BindView(R.id.user_circle_item_img1)
        ImageView imgPic;
        @BindView(R.id.ll_img_size2)
        LinearLayout llSize2;
        @BindView(R.id.user_circle_item_img21)
        ImageView imgPic21;
        @BindView(R.id.user_circle_item_img22)
        ImageView imgPic22;

        @BindView(R.id.ll_img_size3)
        LinearLayout llSize3;
        @BindView(R.id.user_circle_item_img31)
        ImageView imgPic31;
        @BindView(R.id.user_circle_item_img32)
        ImageView imgPic32;
        @BindView(R.id.user_circle_item_img33)
        ImageView imgPic33;

        @BindView(R.id.ll_img_size4)
        LinearLayout llSize4;
        @BindView(R.id.user_circle_item_img41)
        ImageView imgPic41;
        @BindView(R.id.user_circle_item_img42)
        ImageView imgPic42;
        @BindView(R.id.user_circle_item_img43)
        ImageView imgPic43;
        @BindView(R.id.user_circle_item_img44)
        ImageView imgPic44;

        @BindView(R.id.tv_user_item_content)
        TextView tvContent;
        @BindView(R.id.tv_user_item_pic_num)
        TextView tvCount;

        @BindView(R.id.rl_right)
        RelativeLayout rlRight;
        @BindView(R.id.rl_item_img_release)
        RelativeLayout rlRelease;

        /**
         * The same view as itemView, kept as a field.
         */
        View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Must run before any field is read; it throws if the row layout lacks one of the
            // bound ids.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Called when a release tile is tapped; the year adapter passes one instance to every day
     * adapter it creates.
     */
    public interface OnReleaseItemClick {
        void onReleaseClick();
    }


}
