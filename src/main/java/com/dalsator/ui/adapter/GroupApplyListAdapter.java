/*
 * Lists group join requests in a RecyclerView. Each row loads the inviting user from the local DAO
 * session, shows who invited whom with the request message, and loads that user's avatar with
 * Glide. The agree, turn-down and prohibit buttons pass the request id and row position to
 * onItem_agree, onItem_refuse and onItem_backlist. The listener is called without a null check, so
 * setOnItemClickListener has to be called before any button can be clicked.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.ApplyGroupInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class GroupApplyListAdapter extends RecyclerView.Adapter<GroupApplyListAdapter.VH> {
    private final List<ApplyGroupInfoBean> applyGroupInfoBeans;
    private final Context context;
    /**
     * Set through setOnItemClickListener; the click handlers call it directly.
     */
    private OnItemClickListener onItemClickListener;

    public GroupApplyListAdapter(List<ApplyGroupInfoBean> applyGroupInfoBeans, Context context) {
        this.applyGroupInfoBeans = applyGroupInfoBeans;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // Looks up the inviting user by the request's user_id; the row's name and avatar both come
        // from this record.
        UserInfoBean bean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(applyGroupInfoBeans.get(position).getUser_id());

        // Joins the inviter's username, the word "邀请了" ("invited") and the joining user's name.
        // For example, A and B give "A邀请了B".
        holder.tv_username.setText(bean.getUsername() + "邀请了" + applyGroupInfoBeans.get(position).getJoin_username());
        holder.tv_msg.setText(applyGroupInfoBeans.get(position).getMsg());
        // The avatar URL is the server address from CipDBHelper followed by the user's avatar
        // path.
        Glide.with(BaseApplication.getInstance()).
                load(CipDBHelper.getCipBean().getRaddr() + bean.getAvatar()).
                error(R.mipmap.empty_head).
                placeholder(R.mipmap.empty_head).
                skipMemoryCache(false).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                into(holder.iv_heard);

        // Each handler keeps the position from bind time and reads the request id from the list at
        // that position when clicked.
        holder.tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItem_agree(applyGroupInfoBeans.get(position).getId(), position);
            }
        });

        holder.tv_turn_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItem_refuse(applyGroupInfoBeans.get(position).getId(), position);
            }
        });

        holder.tv_prohibit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItem_backlist(applyGroupInfoBeans.get(position).getId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return applyGroupInfoBeans.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_apply_list, parent, false);
        return new VH(view);
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the generated VH binding class.
     */
    static class VH extends RecyclerView.ViewHolder {
        View rootView;

        @BindView(R.id.tv_agree)
        TextView tv_agree;

        @BindView(R.id.tv_turn_down)
        TextView tv_turn_down;

        @BindView(R.id.tv_username)
        TextView tv_username;
        @BindView(R.id.tv_msg)
        TextView tv_msg;
        @BindView(R.id.iv_heard)
        RoundImageView iv_heard;
        @BindView(R.id.tv_prohibit)
        TextView tv_prohibit;

        VH(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Each callback receives the request id and the adapter position of the clicked row.
     */
    public interface OnItemClickListener {
        void onItem_backlist(long id, int position);

        void onItem_agree(long id, int position);

        void onItem_refuse(long id, int position);
    }
}
