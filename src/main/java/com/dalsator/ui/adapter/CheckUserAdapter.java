/*
 * Shows one round avatar for each UserInfoBean in the list and reports a tap on a row to the
 * OnItemHeadClickListener, passing that row's bean. Avatars load through Glide from the server
 * address held by CipDBHelper followed by the bean's avatar path. A default head image is used for
 * empty paths, while the image loads, and on error.
 */
package com.dalsator.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class CheckUserAdapter extends RecyclerView.Adapter<CheckUserAdapter.VH> {
    private OnItemHeadClickListener onItemHeadClickListener;
    private List<UserInfoBean> userInfoBeanList;

    public CheckUserAdapter(List<UserInfoBean> userInfoBeanList) {
        this.userInfoBeanList = userInfoBeanList;
    }

    public void setOnItemHeadClickListener(OnItemHeadClickListener onItemHeadClickListener) {
        this.onItemHeadClickListener = onItemHeadClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final UserInfoBean userInfoBean = userInfoBeanList.get(position);
        // Glide's pending request on this view is cleared first, so a load started for an earlier
        // row cannot finish on this recycled holder after the default image is set.
        if (TextUtils.isEmpty(userInfoBean.getAvatar()) || userInfoBean.getAvatar().isEmpty()) {
            Glide.with(BaseApplication.getInstance()).clear(holder.head);
            holder.head.setImageResource(R.mipmap.empty_head);
        } else {
            String geturl = userInfoBean.getAvatar();
            // The avatar value is appended to the stored server address to form the URL, so the
            // bean holds a path relative to that address.
            Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + geturl)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.head);
        }
        // The listener must be set before any row is tapped, since it is called without a null
        // check.
        holder.rootView.setOnClickListener(v -> onItemHeadClickListener.onHeadItemClick(userInfoBean));
    }

    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_head, parent, false);
        return new VH(view);
    }

    public interface OnItemHeadClickListener {
        void onHeadItemClick(UserInfoBean userInfoBean);
    }

    /**
     * ButterKnife.bind fills head through CheckUserAdapter$VH_ViewBinding; rootView keeps the
     * whole item so that the full row is the click area.
     */
    static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.select_user_head)
        RoundImageView head;

        View rootView;

        VH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
