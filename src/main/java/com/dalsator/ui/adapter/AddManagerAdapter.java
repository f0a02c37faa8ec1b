/*
 * Shows a list of users as selectable rows, each with an optional section letter, a check image,
 * an avatar and a display name. The constructor keeps the caller's three lists by reference.
 * userInfoBeanList gives the rows, userIdindexList holds the user ids whose rows show the letter,
 * and selectUserList decides which rows appear checked. Taps on a row or its check image go to the
 * listener, and the adapter never changes the selection itself. The owner must update
 * selectUserList and refresh the adapter for the check to change.
 */
package com.dalsator.ui.adapter;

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
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class AddManagerAdapter extends RecyclerView.Adapter<AddManagerAdapter.VH> {

    private List<UserInfoBean> userInfoBeanList;
    private List<Long> userIdindexList;
    private List<UserInfoBean> selectUserList;

    public AddManagerAdapter(List<UserInfoBean> userInfoBeanList
            , List<Long> userIdindexList,
                             List<UserInfoBean> selectUserList) {
        this.userInfoBeanList = userInfoBeanList;
        this.userIdindexList = userIdindexList;
        this.selectUserList = selectUserList;
    }

    /**
     * Needs to be set before the first tap, because the row click handlers call it directly.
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
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final UserInfoBean item = userInfoBeanList.get(position);
        // The header letter shows only for ids listed in userIdindexList. Other rows set it to
        // GONE so a reused holder does not keep a letter from an earlier row.
        if (userIdindexList.contains(item.getUser_id())) {
            holder.firstChar.setVisibility(View.VISIBLE);
            holder.firstChar.setText(item.getUsername_first_char_upper());
        } else {
            holder.firstChar.setVisibility(View.GONE);
        }

        // Resets to unchecked first because holders are reused. The loop then switches to checked
        // at the first selected user whose id matches this row, comparing ids rather than the bean
        // objects.
        holder.cbManager.setBackgroundResource(R.mipmap.select_user_un_check);
        for (int i = 0; i < selectUserList.size(); i++) {
            if (selectUserList.get(i).getUser_id() == item.getUser_id()) {
                holder.cbManager.setBackgroundResource(R.mipmap.select_user_check);
                break;
            }
        }


        // A null or empty avatar shows the default head. Otherwise the URL is the address prefix
        // from CipDBHelper joined to the avatar path, with the default head as both placeholder
        // and error image.
        if (TextUtils.isEmpty(item.getAvatar())) {
            holder.head.setImageResource(R.mipmap.empty_head);
        } else {
            String avatar = item.getAvatar();
            Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
        }
        // A non-empty remark name is shown in place of the username.
        if (TextUtils.isEmpty(item.getRemark_name())) {
            holder.name.setText(item.getUsername());
        } else {
            holder.name.setText(item.getRemark_name());
        }


        // The row and the check image report the same bean, and neither passes a position.
        holder.rootView.setOnClickListener(view -> {
            onItemClickListener.onItemClick(item);
        });
        holder.cbManager.setOnClickListener(view -> {
            onItemClickListener.onItemClick(item);
        });

    }

    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        View rootView;
        @BindView(R.id.check_box_manager)
        ImageView cbManager;
        @BindView(R.id.first_char)
        TextView firstChar;
        @BindView(R.id.item_add_manager_head)
        RoundImageView head;
        @BindView(R.id.item_add_manager_name)
        TextView name;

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
