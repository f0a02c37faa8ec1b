/*
 * Shows users as tappable rows with a section letter, an avatar, a display name, a position and a
 * company. It reads two caller-owned lists by reference: userInfoBeanList supplies the rows, and
 * userIdindexList lists the user ids whose rows show the header letter. Unlike AddManagerAdapter,
 * every bind hides the check image, its overlay image and the check container, so rows show no
 * selection state. A tap hands the bound user to the listener.
 */
package com.dalsator.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class AtAdapter extends RecyclerView.Adapter<AtAdapter.VH> {
    private List<UserInfoBean> userInfoBeanList;
    private List<Long> userIdindexList;

    public AtAdapter(List<UserInfoBean> userInfoBeanList
            , List<Long> userIdindexList) {
        this.userInfoBeanList = userInfoBeanList;
        this.userIdindexList = userIdindexList;
    }

    /**
     * Needs to be set before any tap, because the click handlers below call it without checking
     * for null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final UserInfoBean userInfoBean = userInfoBeanList.get(position);
        // The letter is visible only for ids in userIdindexList. Other rows set it to GONE so a
        // recycled holder loses any letter from an earlier row.
        if (userIdindexList.contains(userInfoBean.getUser_id())) {
            holder.firstChar.setVisibility(View.VISIBLE);
            holder.firstChar.setText(userInfoBean.getUsername_first_char_upper());
        } else {
            holder.firstChar.setVisibility(View.GONE);
        }
        // The unchecked background is still applied, but the next three lines hide the check
        // image, the overlay image and the layout that holds them.
        holder.cbUser.setBackgroundResource(R.mipmap.select_user_un_check);
        holder.imgTran.setVisibility(View.GONE);
        holder.cbUser.setVisibility(View.GONE);
        holder.rlCheck.setVisibility(View.GONE);
        // A null or empty avatar falls back to the default head. Otherwise Glide loads the
        // CipDBHelper address prefix plus the avatar path, caching on disk and in memory.
        if (TextUtils.isEmpty(userInfoBean.getAvatar())) {
            holder.head.setImageResource(R.mipmap.empty_head);
        } else {
            String avatar = userInfoBean.getAvatar();
            Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
        }
        // A non-empty remark name is preferred over the username.
        if (TextUtils.isEmpty(userInfoBean.getRemark_name())) {
            holder.name.setText(userInfoBean.getUsername());
        } else {
            holder.name.setText(userInfoBean.getRemark_name());
        }
        holder.position.setText(userInfoBean.getPosition());
        holder.company.setText(userInfoBean.getCompany());
        // Row taps report the bound user bean rather than a position.
        holder.rootView.setOnClickListener(view -> {
            onItemClickListener.onItemClick(userInfoBean);
        });
        holder.cbUser.setOnClickListener(view -> {
            onItemClickListener.onItemClick(userInfoBean);
        });

    }

    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        View rootView;
        @BindView(R.id.check_box_user)
        ImageView cbUser;
        @BindView(R.id.first_char)
        TextView firstChar;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.position)
        TextView position;
        @BindView(R.id.company)
        TextView company;
        @BindView(R.id.img_check_tran)
        ImageView imgTran;
        @BindView(R.id.rl_check)
        RelativeLayout rlCheck;


        VH(@NonNull View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserInfoBean userInfoBean);
    }
}
