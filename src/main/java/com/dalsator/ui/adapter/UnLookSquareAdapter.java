/*
 * Binds square messages to rows, reusing the un_look_circle_item layout and the same view ids as
 * the moment message list. The sender's profile comes embedded in each GSquareMessageBean, so no
 * database lookup is made. Images use the server address from CipDBHelper as a prefix to relative
 * paths. The type branch decides between the heart and the reply text, and a later status check
 * can override it. A tap opens SquareDetailActivity for the square post, or only shows a toast
 * when the post is gone.
 */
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
import com.dalsator.dbbean.square.GSquareMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.ToastUtils;

import java.util.List;

/**
 * 广场消息（别人对我的广场动态的点赞、评论）列表，UnLookSquareActivity 使用。
 * 列表按引用持有，调用方改完后通知刷新。
 */
public class UnLookSquareAdapter extends RecyclerView.Adapter<UnLookSquareAdapter.ViewHolder> {
    /**
     * Built once from the activity; each onCreateViewHolder inflates through it.
     */
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<GSquareMessageBean> squareMessageBeans;

    /**
     * An Activity context lets the click handler start SquareDetailActivity directly from
     * mContext.
     */
    public UnLookSquareAdapter(Activity context, List<GSquareMessageBean> squareMessageBeans) {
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
        GSquareMessageBean squareMessageBean = squareMessageBeans.get(position);
        // The profile travels inside the message. A null profile gives the default head and an
        // empty name.
        UserInfoBean userInfo = squareMessageBean.getUser_info();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                // Cancels a pending avatar request left on this recycled holder, so a late result
                // cannot replace the default head.
                Glide.with(BaseApplication.getInstance()).clear(holder.imgHead);
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                // The relative avatar path is joined to the server address. Both placeholder and
                // error use the default head.
                Glide.with(BaseApplication.getInstance())
                        .load(CipDBHelper.getCipBean().getRaddr() + userInfo.getAvatar())
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgHead);
            }
            // Example: remark "Boss" and username "wang" shows "Boss"; an empty remark shows
            // "wang".
            holder.tvName.setText(TextUtils.isEmpty(userInfo.getRemark_name()) ? userInfo.getUsername() : userInfo.getRemark_name());
        } else {
            Glide.with(BaseApplication.getInstance()).clear(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.empty_head);
            holder.tvName.setText("");
        }
        // 点赞显示心形，评论显示评论内容；已被撤回的消息显示删除提示
        if ("SquareLike".equals(squareMessageBean.getType())) {
            holder.imgLike.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(squareMessageBean.getReply_text());
        }
        // Runs after the type branch, so a removed message shows the deletion notice whether it
        // was a like or a reply.
        if ("SquareRemove".equals(squareMessageBean.getStatus())) {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mContext.getString(R.string.del_message_ture));
        }
        // Square messages are timed by op_time, the time of the operation.
        holder.tvTime.setText(DateUtils.getFriendlyTimeDesc(squareMessageBean.getOp_time(), 1000000L, 1000L));
        // A missing square_info means the post was deleted; the preview area then shows the
        // deleted-post notice.
        if (squareMessageBean.getSquare_info() == null) {
            holder.imgPic.setVisibility(View.GONE);
            holder.tvCircleContent.setVisibility(View.VISIBLE);
            holder.tvCircleContent.setText(mContext.getString(R.string.toast_post_has_been_del));
        } else {
            List<MediaBean> medium = squareMessageBean.getSquare_info().getMedium();
            // Only medium.get(0) is previewed. With no media, the post's text content is shown
            // instead.
            if (medium != null && medium.size() > 0) {
                holder.tvCircleContent.setVisibility(View.GONE);
                holder.imgPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + medium.get(0).getUrl()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(holder.imgPic);
            } else {
                holder.tvCircleContent.setVisibility(View.VISIBLE);
                holder.imgPic.setVisibility(View.GONE);
                holder.tvCircleContent.setText(squareMessageBean.getSquare_info().getContent());
            }
        }
        // Re-assigned on each bind and capturing this row's message, so the action follows the
        // current item.
        holder.itemView.setOnClickListener(view -> {
            // 动态已删除：只提示
            if (squareMessageBean.getSquare_info() == null) {
                ToastUtils.showToastShort(mContext.getString(R.string.toast_post_has_been_del));
                return;
            }
            Intent intent = new Intent(mContext, SquareDetailActivity.class);
            // The post id and its author's profile are passed under the keys square_id and
            // userInfo.
            intent.putExtra("square_id", squareMessageBean.getSquare_info().getId());
            intent.putExtra("userInfo", squareMessageBean.getSquare_info().getUser_info());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list, since size() is called without a guard.
        return squareMessageBeans.size();
    }

    /**
     * The fields carry no modifier so the generated binding in this package can assign them.
     */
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
