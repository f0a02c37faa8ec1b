/*
 * Shows a RecyclerView list of relationship apply records in the shared search-item row layout.
 * For each row, the bind step loads the sender's user record and the relationship config from the
 * application's DAO session, using the ids held on the apply record. It then shows either a
 * pending state with agree and ignore buttons or a final status message, plus the sender's avatar
 * and display name. Taps on the two buttons go to the OnItemClickListener with the record id and
 * the row position, so the listener must be set before rows can be tapped.
 */
package com.dalsator.ui.adapter.chum;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.chum.IntimateRelationshipApplyBean;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class ChumApplyListAdapter extends RecyclerView.Adapter<ChumApplyListAdapter.ChumApplyListViewHolder> {
    private final Context context;
    private final List<IntimateRelationshipApplyBean> datas;
    private OnItemClickListener onItemClickListener;
    /**
     * Only checked for emptiness: a non-empty value shows the red unread dot on pending rows. The
     * constructor overwrites the default, so a null argument would throw when a row is bound.
     */
    private String type="";

    public ChumApplyListAdapter(Context context, List<IntimateRelationshipApplyBean> datas,String type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ChumApplyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.dialog_search_chum_user_item, parent, false);
        ChumApplyListViewHolder viewHolder = new ChumApplyListViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ChumApplyListViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The avatar and name code below reads this record directly, so every apply record's
        // user_id must have a matching local user record.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(datas.get(position).getUser_id());
        // The config supplies the relationship title for the message text; when it is not found,
        // the content text is not set for this row.
        IntimateRelationshipConfigBean configBean = BaseApplication.getInstance().getDaoSession().getIntimateRelationshipConfigBeanDao().load(datas.get(position).getConfig_id());
        // Any non-zero status is treated as settled: both action buttons and the unread dot are
        // hidden and only a message is shown. Status 1 builds its text from the config title, 2
        // and 3 use fixed texts, and other values leave the text as it was.
        if (datas.get(position).getStatus() != 0) {
            holder.tv_lose_sight_of.setVisibility(View.GONE);
            holder.tv_invite.setVisibility(View.GONE);
            holder.iv_red_unread.setVisibility(View.GONE);
            switch (datas.get(position).getStatus()) {
                case 1:
                    if (configBean != null) {
                        holder.tv_content.setText("恭喜你们成为" + configBean.getTitle());
                    }
                    break;
                case 2:
                    holder.tv_content.setText("已忽略邀请");
                    break;
                case 3:
                    holder.tv_content.setText("邀请已过期");
                    break;
            }
        } else {
            // Status 0 is pending: both buttons are shown, and the invite button is relabelled
            // because the layout is shared with other lists.
            holder.tv_lose_sight_of.setVisibility(View.VISIBLE);
            if (!type.isEmpty()) {
                holder.iv_red_unread.setVisibility(View.VISIBLE);
            }
            holder.tv_invite.setVisibility(View.VISIBLE);
            holder.tv_invite.setText("同意");
            if (configBean != null) {
                holder.tv_content.setText("邀请你成为他的" + configBean.getTitle());
            }
        }
        // The image URL is the base address from CipDBHelper joined to the user's relative avatar
        // path; the empty_head image shows while loading and when loading fails.
        Glide.with(context)
                .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.item_head);
        // A non-empty remark name takes priority over the account username.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            holder.tv_username.setText(userInfoBean.getUsername());
        } else {
            holder.tv_username.setText(userInfoBean.getRemark_name());
        }
        // The position is captured when the row is bound and is read again inside the handler to
        // look up the record id.
        holder.tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onConsent(datas.get(position).getId(), position);
            }
        });
        holder.tv_lose_sight_of.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onLoseSightOf(datas.get(position).getId(),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding only sets values.
     */
    public class ChumApplyListViewHolder extends RecyclerView.ViewHolder {
        private final RoundImageView item_head;
        private final TextView tv_username;
        private final TextView tv_content;
        private final TextView tv_invite;
        private final TextView tv_lose_sight_of;
        private final ImageView iv_red_unread;

        public ChumApplyListViewHolder(View itemView) {
            super(itemView);
            item_head = itemView.findViewById(R.id.item_head);
            tv_username = itemView.findViewById(R.id.tv_username);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_invite = itemView.findViewById(R.id.tv_invite);
            tv_lose_sight_of = itemView.findViewById(R.id.tv_lose_sight_of);
            iv_red_unread = itemView.findViewById(R.id.iv_red_unread);
        }
    }

    /**
     * onLoseSightOf is fired by the ignore button and onConsent by the agree button, each with the
     * apply record id and row position.
     */
    public interface OnItemClickListener {
        public void onLoseSightOf(long id,int position);
        public void onConsent(long id,int position);
    }
}
