package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.wish.SquareMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.GetAWishInfoActivity;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.ToastUtils;

import java.util.List;

/**
 * Lists unread like and reply notices on square posts. Each row shows who acted, what they did,
 * when, and a preview of the post. The list is held by reference, so callers change it and then
 * notify the adapter.
 */
public class UnLookWishAdapter extends RecyclerView.Adapter<UnLookWishAdapter.ViewHolder> {
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<SquareMessageBean> squareMessageBeans;

    public UnLookWishAdapter(Activity context, List<SquareMessageBean> squareMessageBeans) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.squareMessageBeans = squareMessageBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.un_look_circle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Later checks below overwrite the visibility set by earlier ones, so their order decides
        // precedence. A removed message beats like or reply, and a missing post beats both for the
        // content line.
        SquareMessageBean squareMessageBean = squareMessageBeans.get(position);
        UserInfoBean userInfo = squareMessageBean.getUser_info();
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                // The application instance keeps avatar loads alive past this activity. The avatar
                // path is relative and gets the server address prepended, unlike the post media
                // URL below.
                Glide.with(BaseApplication.getInstance())
                        .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgHead);
            }
            // A remark name set by the current user takes priority over the account's username.
            if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                holder.tvName.setText(userInfo.getUsername());
            } else {
                holder.tvName.setText(userInfo.getRemark_name());
            }
        }
        if (squareMessageBean.getType().equals("SquareLike")) {
            holder.imgLike.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);

        } else if (squareMessageBean.getType().equals("SquareReply")) {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(squareMessageBean.getReply_text());
        }
        // A null status is allowed and means the message was not removed.
        if (squareMessageBean.getStatus() != null && squareMessageBean.getStatus().equals("SquareRemove")) {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mContext.getString(R.string.del_message_ture));
        }
        String friendlyTime = DateUtils.getFriendlyTimeDesc(squareMessageBean.getOp_time(), 1000000L, 1000L);
        holder.tvTime.setText(friendlyTime);
        if (squareMessageBean.getSquare_info() == null) {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mContext.getString(R.string.del_wish_ture));
        } else {
            List<MediaBean> medium = squareMessageBean.getSquare_info().getMedium();
            if (medium != null && medium.size() > 0) {
                holder.tvCircleContent.setVisibility(View.GONE);
                holder.imgPic.setVisibility(View.VISIBLE);
                // Only the first media item is previewed, and its URL is used without the server
                // prefix.
                Glide.with(mContext).load(medium.get(0).getUrl()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(holder.imgPic);
            } else {
                holder.tvCircleContent.setVisibility(View.VISIBLE);
                holder.imgPic.setVisibility(View.GONE);
                holder.tvCircleContent.setText(squareMessageBean.getSquare_info().getContent());
            }

        }
        holder.itemView.setOnClickListener(view -> {
            // A deleted post cannot be opened; the deleted notice is shown as a toast instead.
            if (squareMessageBean.getSquare_info() == null) {
                ToastUtils.showToastShort(mContext.getString(R.string.del_wish_ture));
                return;
            }
            // Wish posts hand the whole post object to the wish screen. Other posts pass only the
            // post id and its author's info.
            if (squareMessageBean.getSquare_info().getIsWish()) {
                mContext.startActivity(new Intent(mContext, GetAWishInfoActivity.class)
                        .putExtra("bean", squareMessageBean.getSquare_info()));

            } else {
                Intent intent = new Intent(mContext, SquareDetailActivity.class);
                intent.putExtra("square_id", squareMessageBean.getSquare_info().getId());
                intent.putExtra("userInfo", squareMessageBean.getSquare_info().getUser_info());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return squareMessageBeans.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_un_look_item_head)
        RoundImageView imgHead;
        @BindView(R.id.tv_un_look_item_name)
        TextView tvName;
        @BindView(R.id.img_un_look_item_like)
        ImageView imgLike;
        @BindView(R.id.tv_un_look_item_content)
        TextView tvContent;
        @BindView(R.id.tv_un_look_item_time)
        TextView tvTime;
        @BindView(R.id.img_un_look_item_pic)
        ImageView imgPic;
        @BindView(R.id.tv_un_look_item_circle_content)
        TextView tvCircleContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
