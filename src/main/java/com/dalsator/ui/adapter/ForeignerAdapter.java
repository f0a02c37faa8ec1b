/*
 * Lists users with avatar and name, and adds a flag emoji after the name when the user's region
 * differs from the logged-in user's region. The current user's record is loaded once, in the
 * constructor, from the local database by the stored user id, and every bind compares against it.
 * Tapping an avatar reports that user's id to an optional listener.
 */
package com.dalsator.ui.adapter;

import android.graphics.drawable.Drawable;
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
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.CircularView;
import com.dalsator.util.NationUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

public class ForeignerAdapter extends RecyclerView.Adapter<ForeignerAdapter.VH> {

    private final List<UserInfoBean> userInfoBeanList;
    /**
     * The logged-in user's record, loaded at construction, so later changes to that user's region
     * are not seen until a new adapter is made.
     */
    private final UserInfoBean selfBean;
    private final UserInfoBeanDao userInfoBeanDao;
    private OnItemClickListener onItemClickListener;

    public ForeignerAdapter(List<UserInfoBean> beanList) {
        userInfoBeanList = beanList;
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        selfBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        UserInfoBean userInfo = userInfoBeanList.get(position);
        // An empty avatar path skips Glide and shows the default head directly. Otherwise the path
        // is appended to the `CipDBHelper.getCipBean().getRaddr()` address, with the default head
        // as placeholder and error image.
        if (TextUtils.isEmpty(userInfo.getAvatar())) {
            holder.imgHead.setImageResource(R.mipmap.empty_head);
        } else {
            String avatar = userInfo.getAvatar();
            RequestBuilder<Drawable> builder = Glide.with(BaseApplication.getInstance())
                    .load(CipDBHelper.getCipBean().getRaddr() + avatar)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head);
            builder.skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgHead);
        }
        // The flag is added only when both region codes are non-empty and differ. For example, a
        // user coded "JP" seen by a user coded "CN" reads "name 🇯🇵". Matching codes, or an empty
        // code on either side, show the plain username.
        if (!TextUtils.isEmpty(userInfo.getRegion_code())) {
            if (!TextUtils.isEmpty(selfBean.getRegion_code()) && !userInfo.getRegion_code().equals(selfBean.getRegion_code())) {
                String name = String.format("%s %s", userInfo.getUsername(), NationUtils.localeToEmoji(userInfo.getRegion_code()));
                holder.tvName.setText(name);
            } else holder.tvName.setText(userInfo.getUsername());
        } else {
            holder.tvName.setText(userInfo.getUsername());
        }

        // The divider view is shown only on the row at position 1 and hidden everywhere else,
        // including on reused holders.
        holder.view.setVisibility(position == 1 ? View.VISIBLE : View.GONE);

        // Only the avatar is clickable, not the whole row.
        holder.imgHead.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(userInfo.getUser_id());
            }
        });
    }
    /**
     * Converts the first two characters of `countryCode` to code points above 0xFFFF by shifting
     * them by the same offset, so 'A' (0x41) becomes 0x1F1E6 and 'B' becomes 0x1F1E7.
     * `Character.toChars` turns each result into a surrogate pair. The code must have at least two
     * characters, otherwise `codePointAt` throws.
     */
    private String localeToEmoji(String countryCode) {
        int firstLetter = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6;
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }

    @Override
    public int getItemCount() {
        return userInfoBeanList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foreigner, parent, false);
        return new VH(view);
    }

    public interface OnItemClickListener {
        void onItemClick(long user_id);
    }

    static
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.view_item)
        View view;
        @BindView(R.id.img_item_head)
        CircularView imgHead;
        @BindView(R.id.tv_item_name)
        TextView tvName;

        /**
         * Keeps the row's root view alongside the bound children.
         */
        View rootView;

        VH(View view) {
            super(view);
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }


}
