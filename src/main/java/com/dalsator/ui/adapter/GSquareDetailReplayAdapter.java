/*
 * Shows the replies to one post in a RecyclerView and passes row gestures to an optional listener.
 * Each bind reads the reply at that position and loads the author's avatar, or the default head
 * image, with a centre crop and rounded corners. It then builds the content line, naming the
 * replied-to user from the local user table when there is one, and formats the creation time. A
 * row tap or long press goes to the listener set with setOnItemLongClick, if any, while an avatar
 * tap opens WishCardActivity for the reply's author.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.square.GSquareReplyInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.WishCardActivity;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

public class GSquareDetailReplayAdapter extends RecyclerView.Adapter<GSquareDetailReplayAdapter.ViewHolder> {
    private final List<GSquareReplyInfoBean> data;
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * User id given at construction, handed unchanged to onLongClick.
     */
    private final long momentUserId;
    private final String momentId;
    /**
     * Local user table, read on each bind of a reply that targets another user, to find that
     * user's name.
     */
    private final UserInfoBeanDao dao;
    private OnItemLongClick onItemLongClick;

    public GSquareDetailReplayAdapter(Activity context, String wishId, long userId, List<GSquareReplyInfoBean> data) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        momentUserId = userId;
        momentId = wishId;
        dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_wish_reply_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GSquareReplyInfoBean replyInfoBean = data.get(position);
        UserInfoBean userInfo = replyInfoBean.getUser_info();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar())) {
            String s = userInfo.getAvatar();
            // The server address is prepended only when the avatar does not already contain it.
            // With address A and avatar "img/1.png" the load is A followed by "img/1.png", while
            // an avatar that already holds A is loaded as stored.
            if (!s.contains(CipDBHelper.getCipBean().getRaddr())) {
                s = CipDBHelper.getCipBean().getRaddr() + s;
            }
            Glide.with(mContext)
                    .load(s)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                    .into(holder.imgHead);
        } else {
            // An empty avatar or a missing user still goes through Glide, so any load left
            // pending on a recycled holder is replaced by the default image.
            Glide.with(mContext).load(R.mipmap.empty_head)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                    .into(holder.imgHead);
        }
        holder.tvCommentName.setText(userInfo != null ? userInfo.getUsername() : "");
        String content;
        // A reply_user_id of 0 shows the text alone. Otherwise the text gets a fixed prefix with
        // the target's remark name, or its username when the remark is empty, or an empty name
        // when the target is not in the local table.
        if (replyInfoBean.getReply_user_id() == 0) {
            content = replyInfoBean.getText();
        } else {
            UserInfoBean replyInfo = dao.load(replyInfoBean.getReply_user_id());
            String name = replyInfo != null ? (!TextUtils.isEmpty(replyInfo.getRemark_name()) ? replyInfo.getRemark_name() : replyInfo.getUsername()) : "";
            content = ("回复" + name + "：") + replyInfoBean.getText();
        }
        holder.tv_username_content.setText(content);
        String time = DateUtils.getFriendlyTimeDesc(replyInfoBean.getCreate_time(), 1000 * 1000L, 1000);
        holder.tvTime.setText(time);
        holder.itemView.setOnClickListener(v -> {
            if (onItemLongClick != null) {
                // The name passed prefers the author's remark name and falls back to the username,
                // and is empty when the reply has no user info.
                onItemLongClick.onItemClick(v, momentId, replyInfoBean.getUser_id(), userInfo == null ? "" : (TextUtils.isEmpty(userInfo.getRemark_name()) ? userInfo.getUsername() : userInfo.getRemark_name()));
            }
        });
        // Returning true consumes the long press, so releasing it does not also fire the item
        // click.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClick != null) {
                onItemLongClick.onLongClick(v, momentUserId, replyInfoBean);
            }
            return true;
        });
        holder.imgHead.setOnClickListener(v -> {
            // Nothing opens when the reply carries no user info.
            if (userInfo != null) {
                // Mode is 1 when the author's id equals the id stored by SharedPreferenceUtil and
                // 2 otherwise, and it is sent to the activity with the author id.
                int mode = replyInfoBean.getUser_id() == SharedPreferenceUtil.getUserId() ? 1 : 2;
                mContext.startActivity(new Intent(mContext, WishCardActivity.class).
                        putExtra("user_id", replyInfoBean.getUser_id()).
                        putExtra("mode", mode));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemLongClick {
        void onItemClick(View view, String wishId, long replyUserId, String replyUserName);

        void onLongClick(View view, long userId, GSquareReplyInfoBean replyInfoBean);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_reply_head)
        CircularView imgHead;
        @BindView(R.id.tv_reply_name)
        TextView tvCommentName;
        @BindView(R.id.tv_reply_content)
        TextView tv_username_content;
        @BindView(R.id.tv_reply_time)
        TextView tvTime;
        View rootView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // rootView is the same object as itemView, which is where the bind code sets its
            // listeners.
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
