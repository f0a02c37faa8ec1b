/*
 * Fills a ListView of friend requests from a list of user ids, loading each UserInfoBean from the
 * greenDAO UserInfoBeanDao on every getView call. Rows reuse convertView, with a ViewHold tag
 * caching the looked-up child views. Each row shows the name, an optional id-card number, the
 * avatar from the server address plus its relative path, and a request status mapped to text and
 * color.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class NewFriendAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Holds user ids only; the beans are read from the database each time a row is drawn.
     */
    private List<Long> data;
    private UserInfoBeanDao userInfoBeanDao;

    public NewFriendAdapter(List<Long> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    @Override
    public int getCount() {
        // getItem returns the user id at a position, while getItemId returns the position itself.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHold holder;
        // The bean is loaded before the view is prepared, so every redraw reflects the current
        // database row for that id.
        UserInfoBean userInfoBean = userInfoBeanDao.load(data.get(position));
        // A new row is inflated and its views cached in a ViewHold tag only when there is no
        // recycled view; otherwise the cached holder is reused.
        if (null == convertView) {
            holder = new ViewHold();
            convertView = View.inflate(mContext, R.layout.item_new_friend, null);
            holder.tv_status = convertView.findViewById(R.id.tv_status);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            holder.image_head = convertView.findViewById(R.id.image_head);
            holder.tv_pp = convertView.findViewById(R.id.tv_pp);
            holder.ll_item = convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else holder = (ViewHold) convertView.getTag();

        /*名字*/
        holder.tv_name.setText(userInfoBean.getUsername());
        // id
        if (userInfoBean.getPp() == 0) {
            // A pp value of 0 hides the id line; otherwise it shows the id_card label, a
            // full-width colon and the number.
            holder.tv_pp.setVisibility(View.GONE);
        } else {
            holder.tv_pp.setVisibility(View.VISIBLE);
            holder.tv_pp.setText(mContext.getString(R.string.id_card) + "：" + userInfoBean.getPp());
        }

        // A non-empty avatar path is prefixed with the server address; otherwise the empty_head
        // image is loaded directly, so a recycled row never keeps an earlier avatar.
        String img = userInfoBeanDao.load(data.get(position)).getAvatar();
        if (!TextUtils.isEmpty(img)) {
            Glide.with(mContext).
                    load(CipDBHelper.getCipBean().getRaddr() + img)
                    .error(R.mipmap.empty_head)
                    .placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image_head);
        } else {
            Glide.with(mContext).load(R.mipmap.empty_head).into(holder.image_head);
        }
        // Status 0 shows not processed and status 1 shows added in the public text color; statuses
        // 2, 3 and 4 each show their own label in red.
        if (userInfoBean.getStatus() == 0L) {
            holder.tv_status.setText(mContext.getString(R.string.chat_not_processed));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (userInfoBean.getStatus() == 1L) {
            holder.tv_status.setText(mContext.getString(R.string.added));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.public_text));
        } else if (userInfoBean.getStatus() == 2L) {
            holder.tv_status.setText(mContext.getString(R.string.out_of_soght));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (userInfoBean.getStatus() == 3L) {
            holder.tv_status.setText(mContext.getString(R.string.out_of_date));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        } else if (userInfoBean.getStatus() == 4L) {
            holder.tv_status.setText(mContext.getString(R.string.toast_already_shielded));
            holder.tv_status.setTextColor(mContext.getResources().getColor(R.color.red));
        }
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class ViewHold {
        private TextView tv_name;
        private TextView tv_pp;
        private TextView tv_status;
        private RoundImageView image_head;
        private LinearLayout ll_item;
    }
}
