/*
 * Renders each reply to a comment as one TextView line. The line is the author's name followed
 * either by a colon and the text, or by reply_title, the target's name, a colon and the text.
 * Names come from the local user table, with the placeholder 已注销 for users not found there. Each
 * name carries a bold, tinted ClickableSpan that opens BusinessCardActivity for that user. Taps
 * and long presses on the line go to the OnItemLongClick set by setOnItemLongClick.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.ReplayInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.ui.activity.BusinessCardActivity;

import java.util.List;

/**
 * 一条评论的回复列表
 */

public class CircleOneReplayAdapter extends RecyclerView.Adapter<CircleOneReplayAdapter.ViewHolder> {
    private final List<ReplayInfoBean> data;
    private final LayoutInflater mInflater;
    private final long momentUserId;
    private final Activity mContext;
    private OnItemLongClick onItemLongClick;
    /**
     * Held only to be passed back as the second view argument of onItemClick.
     */
    private final View view;
    private final UserInfoBeanDao dao;
    private final String momentId;

    public CircleOneReplayAdapter(Activity context, View view, String momentId, long momentUserId,
                                  List<ReplayInfoBean> t) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.data = t;
        this.view = view;
        this.momentUserId = momentUserId;
        this.momentId = momentId;
        dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_friend_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are read straight from the list the caller passed in, so that list must not shrink
        // before the next bind unless the adapter is notified.
        ReplayInfoBean replayInfoBean = data.get(position);
        // An author missing from the local table is shown with the same placeholder as a missing
        // reply target.
        UserInfoBean userInfoBean = dao.load(replayInfoBean.getUser_id());
        // Both defaults are replaced on every path that reads them.
        String authorName = "";
        String targetName = "";
        if (userInfoBean == null) {
            authorName = "已注销";
        } else if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            authorName = userInfoBean.getRemark_name();
        } else {
            authorName = userInfoBean.getUsername();
        }

        //如果被评论的用户id==0时,仅显示一个用户的名称
        if (replayInfoBean.getReply_user_id() == 0) {
            // The bold, clickable range runs from 0 to authorName.length() + 1, which covers the
            // name and the full-width colon. Example: "Ann" gives "Ann：hi", spanned over 0–4.
            String total = authorName + "：" + replayInfoBean.getText();
            SpannableStringBuilder builder1 = new SpannableStringBuilder(total);
            StyleSpan blueSpan = new StyleSpan(Typeface.BOLD);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Started from the Activity with request code 103, so any result returns to
                    // that Activity's onActivityResult and not to this adapter.
                    mContext.startActivityForResult(
                            new Intent(mContext, BusinessCardActivity.class)
                                    .putExtra("user_id", replayInfoBean.getUser_id()),
                            103);
                }

                // Overriding updateDrawState removes the underline a ClickableSpan draws by
                // default. The colour is set after super, so it replaces the link colour.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.replay_name_color));
                    ds.setUnderlineText(false);
                }
            };
            builder1.setSpan(clickableSpan, 0, authorName.length() + 1, 0);
            builder1.setSpan(blueSpan, 0, authorName.length() + 1, 0);
            holder.tvCommentNameContent.setText(builder1);
        } else {
            //显示两个用户的名称
            UserInfoBean info = dao.load(replayInfoBean.getReply_user_id());
            if (info != null) {
                if (!TextUtils.isEmpty(info.getRemark_name())) {
                    targetName = info.getRemark_name();
                } else {
                    targetName = info.getUsername();
                }
            } else {
                targetName = "已注销";
            }
            // Here total is only the second half of the line. It has no author name, and its span
            // positions count from its own start.
            String total = mContext.getString(R.string.reply_title) + targetName + "：" + replayInfoBean.getText();

            // The result is authorName followed by total. Only authorName is spanned here, and the
            // target's span is added in builder2.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(authorName);
            StyleSpan blueSpan = new StyleSpan(Typeface.BOLD);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    mContext.startActivityForResult(
                            new Intent(mContext, BusinessCardActivity.class)
                                    .putExtra("user_id", replayInfoBean.getUser_id()),
                            103);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.replay_name_color));
                    ds.setUnderlineText(false);
                }
            };
            // The author span ends before any separator, because in this layout the colon follows
            // the target's name.
            builder.setSpan(clickableSpan, 0, authorName.length(), 0);
            builder.setSpan(blueSpan, 0, authorName.length(), 0);

            SpannableStringBuilder builder2 = new SpannableStringBuilder(total);
            StyleSpan blueSpan2 = new StyleSpan(Typeface.BOLD);
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // This span opens the card of the reply target rather than the author's card.
                    mContext.startActivityForResult(
                            new Intent(mContext, BusinessCardActivity.class)
                                    .putExtra("user_id", replayInfoBean.getReply_user_id()),
                            103);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(mContext.getResources().getColor(R.color.replay_name_color));
                    ds.setUnderlineText(false);
                }
            };
            // The span starts at index 2, so it lines up with targetName only when
            // R.string.reply_title is two characters long. Example: targetName "Bo" spans 2–5,
            // covering the name and the colon.
            builder2.setSpan(clickableSpan2, 2, targetName.length() + 3, 0);
            builder2.setSpan(blueSpan2, 2, targetName.length() + 3, 0);

            // Appending a Spanned carries builder2's spans over, shifted by authorName.length().
            holder.tvCommentNameContent.setText(builder.append(builder2));
        }

        // LinkMovementMethod routes touches on the line to its ClickableSpans; without it the
        // names are drawn styled but do not react. It is set on each bind because holders are
        // reused.
        holder.tvCommentNameContent.setMovementMethod(LinkMovementMethod.getInstance());
        // The name passed to the listener follows the same rule as the displayed author, including
        // the 已注销 placeholder. The id passed is the author's, not the reply target's.
        holder.tvCommentNameContent.setOnClickListener(view -> {
            if (onItemLongClick != null) {
                onItemLongClick.onItemClick(view, this.view, momentId, replayInfoBean.getUser_id(), userInfoBean == null ? "已注销" : TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());
            }
        });

        // Long presses report the moment owner's id together with the whole reply, and the
        // listener decides what to do with them.
        holder.tvCommentNameContent.setOnLongClickListener(view -> {
            if (onItemLongClick != null) {
                onItemLongClick.onLongClick(view, momentUserId, replayInfoBean);
            }
            return true;
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * ButterKnife.bind fills tvCommentNameContent from the inflated item_friend_info layout.
     * rootView is the same object as itemView.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comment_name_content)
        TextView tvCommentNameContent;

        View rootView;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;

            ButterKnife.bind(this, this.rootView);
        }
    }

    /**
     * onItemClick gets the tapped view, the view given to the adapter's constructor, the moment
     * id, and the author's user id and name. onLongClick gets the moment owner's id and the reply
     * bean.
     */
    public interface OnItemLongClick {
        void onItemClick(View view, View view1, String momentId, long reply_user_id, String name);

        void onLongClick(View view, long momentUserId, ReplayInfoBean replyId);
    }
}
