/*
 * Binds moment messages to rows of un_look_circle_item. Each row combines three sources: the
 * message itself, the sender's profile read from the local UserInfoBean table by user_id, and the
 * server address from CipDBHelper, which is prefixed to relative avatar and media paths. The type
 * branch runs before the status check, so a removed message overrides both the like and the
 * comment layouts. Tapping a row opens QuerFriendInfoActivity for the moment; tapping a row whose
 * moment is gone only shows a toast.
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
import com.dalsator.dbbean.QueryFriend.MomentMessageBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.QuerFriendInfoActivity;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.ToastUtils;

import java.util.List;

/**
 * 朋友圈消息（别人对我的朋友圈的点赞、评论）列表，UnLookCircleActivity 使用。
 * 列表按引用持有，调用方改完后通知刷新。
 */
public class UnLookCircleAdapter extends RecyclerView.Adapter<UnLookCircleAdapter.ViewHolder> {
    /**
     * Created once from the activity and reused for every row inflation.
     */
    private final LayoutInflater mInflater;
    private final Context mContext;
    private final List<MomentMessageBean> momentMessageBeans;

    /**
     * Taking an Activity lets mContext.startActivity in the click handler open a screen without a
     * new-task flag.
     */
    public UnLookCircleAdapter(Activity context, List<MomentMessageBean> momentMessageBeans) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.momentMessageBeans = momentMessageBeans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.un_look_circle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MomentMessageBean msg = momentMessageBeans.get(position);
        // 消息只带操作人 id，资料取本地用户表
        UserInfoBean userInfo = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().queryBuilder()
                .where(UserInfoBeanDao.Properties.User_id.eq(msg.getUser_id())).limit(1).unique();
        // limit(1).unique() yields at most one profile, or null when the sender is not in the
        // local table. In that case the row falls back to the default head and a blank name.
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getAvatar())) {
                // Clearing cancels any Glide load still pending from this recycled holder's
                // previous row, which could otherwise overwrite the default head later.
                Glide.with(BaseApplication.getInstance()).clear(holder.imgHead);
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                // The avatar is a relative path joined to the server address. The default head
                // shows while loading and on failure.
                Glide.with(BaseApplication.getInstance())
                        .load(CipDBHelper.getCipBean().getRaddr() + userInfo.getAvatar())
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.imgHead);
            }
            // The remark name wins when non-empty; otherwise the username is shown. Example:
            // remark "" and username "lee" shows "lee".
            holder.tvName.setText(TextUtils.isEmpty(userInfo.getRemark_name()) ? userInfo.getUsername() : userInfo.getRemark_name());
        } else {
            Glide.with(BaseApplication.getInstance()).clear(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.empty_head);
            holder.tvName.setText("");
        }
        // 点赞显示心形，评论显示评论内容；已被撤回的消息显示删除提示
        if ("MomentLike".equals(msg.getType())) {
            holder.imgLike.setVisibility(View.VISIBLE);
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(msg.getReply_text());
        }
        // Checked after the type branch on purpose. A removed like or comment ends with the heart
        // hidden and the deletion notice in tvContent.
        if ("MomentRemove".equals(msg.getStatus())) {
            holder.imgLike.setVisibility(View.GONE);
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(mContext.getString(R.string.del_message_ture));
        }
        holder.tvTime.setText(DateUtils.getFriendlyTimeDesc(msg.getPublish_time(), 1000000L, 1000L));
        // A null moment_info means the moment no longer exists, so the text slot shows the
        // deleted-post notice instead of a preview.
        if (msg.getMoment_info() == null) {
            holder.imgPic.setVisibility(View.GONE);
            holder.tvCircleContent.setVisibility(View.VISIBLE);
            holder.tvCircleContent.setText(mContext.getString(R.string.toast_post_has_been_del));
        } else {
            List<MediaBean> medium = msg.getMoment_info().getMedium();
            // Only the first media item is previewed. A null or empty medium list falls back to
            // the moment's text content.
            if (medium != null && medium.size() > 0) {
                holder.tvCircleContent.setVisibility(View.GONE);
                holder.imgPic.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + medium.get(0).getUrl()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(holder.imgPic);
            } else {
                holder.tvCircleContent.setVisibility(View.VISIBLE);
                holder.imgPic.setVisibility(View.GONE);
                holder.tvCircleContent.setText(msg.getMoment_info().getContent());
            }
        }
        // The listener is re-set on every bind and captures this position's msg, so recycled rows
        // never act on an older message.
        holder.itemView.setOnClickListener(view -> {
            // 动态已删除：只提示
            if (msg.getMoment_info() == null) {
                ToastUtils.showToastShort(mContext.getString(R.string.toast_post_has_been_del));
                return;
            }
            // Passes the moment owner's id, the moment id and its publish time under the keys
            // user_id, moment_id and time.
            mContext.startActivity(new Intent(mContext, QuerFriendInfoActivity.class)
                    .putExtra("user_id", msg.getMoment_info().getUser_id())
                    .putExtra("moment_id", msg.getMoment_info().getId())
                    .putExtra("time", msg.getMoment_info().getPublish_time()));
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; it is read directly with no null guard.
        return momentMessageBeans.size();
    }

    /**
     * The fields are package-private so the generated binding class in this package can assign
     * them during ButterKnife.bind.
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
