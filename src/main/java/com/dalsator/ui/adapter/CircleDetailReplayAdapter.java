/*
 * Binds a moment's replies to rows with an avatar, a display name, the reply text and a relative
 * time. The author, and the target of a reply, are looked up by id in the local user table. An
 * unknown author gets the placeholder avatar and an empty name, and an unknown target gets an
 * empty name. Taps and long presses go to the listener set by setOnItemLongClick and are dropped
 * while none is set.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.ReplayInfoBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.util.DateUtils;

import java.util.List;

public class CircleDetailReplayAdapter extends RecyclerView.Adapter<CircleDetailReplayAdapter.ViewHolder> {
    private List<ReplayInfoBean> data;
    private LayoutInflater mInflater;
    private long momentUserId;
    private OnItemLongClick onItemLongClick;
    private String momentId;
    private Activity mContext;
    private UserInfoBeanDao dao;

    public CircleDetailReplayAdapter(Activity context, String momentId, long momentUserId, List<ReplayInfoBean> t) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.data = t;
        this.momentUserId = momentUserId;
        this.momentId = momentId;
        // The DAO is fetched once here and reused for up to two lookups per bound row.
        dao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();

    }

    public void setOnItemLongClick(OnItemLongClick onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_quserfriend_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReplayInfoBean bean = data.get(position);
        // load returns null when the author is not stored locally, and each use of userInfoBean
        // below checks for that.
        UserInfoBean userInfoBean = dao.load(bean.getUser_id());

        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getAvatar())) {
            Glide.with(mContext)
                    .load(R.mipmap.empty_head)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                    .into(holder.imgHead);
        } else {
            String avatars = userInfoBean.getAvatar();
            String imgurl;
            // The base address is prepended only when the avatar does not already contain it
            // somewhere. Example: base B and avatar p.png give Bp.png, while an avatar that
            // already holds B is loaded as it is.
            if (!avatars.contains(CipDBHelper.getCipBean().getRaddr())) {
                imgurl = CipDBHelper.getCipBean().getRaddr() + avatars;
            } else {
                imgurl = avatars;
            }
            // CenterCrop runs before the rounded transform. A failed load falls back to the same
            // placeholder image, so it looks like a missing avatar.
            Glide.with(mContext)
                    .load(imgurl)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 3))
                    .into(holder.imgHead);
        }

        // Every branch sets the text, including an empty one, so a recycled row does not keep the
        // previous reply's name. A remark name wins over the username.
        if (userInfoBean == null) {
            holder.tvCommentName.setText("");
        } else if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            holder.tvCommentName.setText(userInfoBean.getRemark_name());
        } else {
            holder.tvCommentName.setText(userInfoBean.getUsername());
        }

        String repText;
        // A reply_user_id of 0 marks a plain comment. Otherwise the text is reply_title, the
        // target's name, a full-width colon and the body. An unknown target leaves the name empty,
        // so reply_title is followed directly by the colon.
        if (bean.getReply_user_id() == 0) {
            repText = bean.getText();
        } else {
            UserInfoBean info = dao.load(bean.getReply_user_id());

            String infoName="";
            if (info != null) {
                if (!TextUtils.isEmpty(info.getRemark_name())) {
                    infoName=info.getRemark_name();
                } else {
                    infoName=info.getUsername();
                }
            }

            repText = mContext.getString(R.string.reply_title) + infoName + "：" + bean.getText();
        }
        holder.tv_username_content.setText(repText);


        long contentTime = bean.getCreate_time();

        String dateShowTime = DateUtils.getFriendlyTimeDesc(contentTime, 1000L, 1L);
        holder.tvTime.setText(dateShowTime);
        // The lambda captures this row's bean and user. The callback reports the author's id and a
        // name built by the same rule as the display, which is empty when the author is unknown.
        holder.itemView.setOnClickListener(view -> {
            if (onItemLongClick != null) {
                onItemLongClick.onItemClick(view, momentId, bean.getUser_id(), userInfoBean == null ? "" : TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name());
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            if (onItemLongClick != null) {
                onItemLongClick.onLongClick(view, momentUserId, bean);
            }
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also deliver the tap callback.
            return true;
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.img_reply_head)
        ImageView imgHead;
        @BindView(R.id.tv_comment_publish_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_content)
        TextView tv_username_content;
        @BindView(R.id.tv_reply_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, this.rootView);
        }
    }

    /**
     * onItemClick receives the moment id, the author's user id under the name replyId, and the
     * display name. onLongClick receives the moment owner's id as pid and the whole reply bean.
     */
    public interface OnItemLongClick {
        void onItemClick(View view, String momentId, long replyId, String name);

        void onLongClick(View view, long pid, ReplayInfoBean replyId);
    }
}
