/*
 * Binds the replies of one square post to item_wish_reply_info rows: a rounded avatar, the author
 * name, the reply text and a relative time. A reply aimed at another user is prefixed with that
 * user's name, looked up by id in the local UserInfoBean table through the DAO taken at
 * construction. Taps and long presses on a row go to the OnItemLongClick host callback, together
 * with the post id or post author id fixed at construction. A tap on an avatar opens
 * WishCardActivity directly.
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
import com.dalsator.dbbean.wish.SquareReplyInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.WishCardActivity;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

public class SquareDetailReplayAdapter extends RecyclerView.Adapter<SquareDetailReplayAdapter.ViewHolder> {
    private final Activity mContext;
    private final List<SquareReplyInfoBean> data;
    private final LayoutInflater mInflater;
    private OnItemLongClick onItemLongClick;
    /**
     * The post id and the post author id stay fixed for the adapter's life; the item-click
     * callback gets the first and the long-click callback the second.
     */
    private final String momentId;
    /**
     * Taken from the application's DAO session and queried synchronously during binding for each
     * reply that targets a user.
     */
    private final UserInfoBeanDao dao;
    private final long momentUserId;

    public SquareDetailReplayAdapter(Activity context, String momentId, long momentUserId, List<SquareReplyInfoBean> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.data = data;
        this.momentUserId = momentUserId;
        this.momentId = momentId;
        this.dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_wish_reply_info, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SquareReplyInfoBean replyInfoBean = data.get(position);
        //头像信息设置
        final UserInfoBean user_info = replyInfoBean.getUser_info();
        // An empty avatar or a missing user still goes through Glide with the same transform, so
        // any pending load on a recycled row is replaced.
        if (user_info != null && !TextUtils.isEmpty(user_info.getAvatar())) {
            String avatar = user_info.getAvatar();
            // A relative avatar path gets the configured remote address prepended; a path that
            // already contains it is used unchanged.
            if (!avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                avatar = CipDBHelper.getCipBean().getRaddr() + avatar;
            }
            Glide.with(mContext)
                    .load(avatar)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                    .into(holder.imgHead);
        } else {
            Glide.with(mContext)
                    .load(R.mipmap.empty_head)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                    .into(holder.imgHead);
        }
        // Shows the raw username; the remark name is not used here, unlike in the item-click
        // callback below.
        holder.tvCommentName.setText(user_info != null ? user_info.getUsername() : "");
        String text;
        // A reply_user_id of 0 marks a reply to the post itself, shown as plain text. Otherwise
        // the target's remark name, or else username, from the local table is put in front, so
        // remark name N and text hi give 回复N：hi. A target missing from the table gives an empty
        // name, as in 回复：hi.
        if (replyInfoBean.getReply_user_id() == 0) {
            text = replyInfoBean.getText();
        } else {
            UserInfoBean userInfo = dao.load(replyInfoBean.getReply_user_id());
            String replayName = "";
            if (userInfo != null) {
                if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                    replayName = userInfo.getUsername();
                } else {
                    replayName = userInfo.getRemark_name();
                }
            }
            text = "回复" + replayName + "：" + replyInfoBean.getText();
        }
        holder.tv_username_content.setText(text);
        String publishTime = DateUtils.getFriendlyTimeDesc(replyInfoBean.getCreate_time(), 1000 * 1000, 1000);
        holder.tvTime.setText(publishTime);

        // Passes the post id, the reply author's id and a display name: the remark name when set,
        // otherwise the username, or empty when the reply has no user info.
        holder.itemView.setOnClickListener(v -> {
            if (onItemLongClick != null) {
                onItemLongClick.onItemClick(holder.itemView, momentId, replyInfoBean.getUser_id(),
                        user_info == null ? "" : TextUtils.isEmpty(user_info.getRemark_name()) ? user_info.getUsername() : user_info.getRemark_name());
            }
        });
        // Returning true consumes the long click, so releasing it does not also fire the item
        // click.
        holder.itemView.setOnLongClickListener(v -> {
            if (onItemLongClick != null) {
                onItemLongClick.onLongClick(holder.itemView, momentUserId, replyInfoBean);
            }
            return true;
        });

        // Avatar taps do nothing without user info. Otherwise WishCardActivity opens in mode 1 for
        // the current user's own reply and mode 2 for anyone else's, matched against the id stored
        // in shared preferences.
        holder.imgHead.setOnClickListener(v -> {
                    if (user_info != null) {
                        int mode;
                        if (replyInfoBean.getUser_id() == SharedPreferenceUtil.getUserId()) {
                            mode = 1;
                        } else {
                            mode = 2;
                        }
                        mContext.startActivity(new Intent(mContext, WishCardActivity.class)
                                .putExtra("user_id", replyInfoBean.getUser_id())
                                .putExtra("mode", mode));
                    }
                }
        );
    }


    @Override
    public int getItemCount() {
        return data.size();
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
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * onLongClick receives the post author's id and the whole reply bean. onItemClick receives the
     * post id plus the reply author's id and display name.
     */
    public interface OnItemLongClick {
        void onLongClick(View view, long momentUserId, SquareReplyInfoBean replyInfoBean);

        void onItemClick(View view, String momentId, long userId, String userName);
    }
}
