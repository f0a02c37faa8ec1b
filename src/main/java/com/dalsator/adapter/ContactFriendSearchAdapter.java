/*
 * Renders phone-contact search results, each a ContactFriendStatusBean carrying a contact name, a
 * mobile number, a user id and a status code. getView picks one of two row styles by status.
 * Status 0 gets an invitation style with a text initial in place of an avatar. Other codes show
 * the matching user's avatar, found by looking up the user id in the UserInfoBean DAO and
 * prefixing the CIP base address. Rows are recycled through a ViewHold tag, so both branches set
 * the visibility and backgrounds they rely on.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ContactFriendStatusBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;

import java.util.List;

public class ContactFriendSearchAdapter extends BaseAdapter {
    private Context mContext;
    private List<ContactFriendStatusBean> data;
    /**
     * Used only for rows with a non-zero status, to turn the bean's user id into a stored user
     * record for its avatar.
     */
    private UserInfoBeanDao userInfoBeanDao;

    public ContactFriendSearchAdapter(Context context, List<ContactFriendStatusBean> data) {
        this.mContext = context;
        this.data = data;
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold hold;
        if (view == null) {
            hold = new ViewHold();
            view = View.inflate(mContext, R.layout.item_search, null);
            hold.tv_friend_name = (TextView) view.findViewById(R.id.tv_friend_name);
            hold.tv_pp_number = (TextView) view.findViewById(R.id.tv_pp_number);
            hold.tv_status = (TextView) view.findViewById(R.id.tv_status);
            hold.iv_heard = (ImageView) view.findViewById(R.id.iv_heard);
            hold.tv_heard_name = (TextView) view.findViewById(R.id.tv_heard_name);
            hold.ll_phone_location = (LinearLayout) view.findViewById(R.id.ll_phone_location);
            view.setTag(hold);
        } else {
            hold = (ViewHold) view.getTag();
        }
        // Status 0: the row gets a light-blue background and a blue-outlined invite button, and
        // the avatar image is hidden in favour of a one-letter initial.
        if (data.get(i).getStatus() == 0) {
            hold.tv_status.setText("+  " + mContext.getString(R.string.invitaitoin));
            hold.ll_phone_location.setBackgroundResource(R.drawable.shape_8_qian_blue);
            hold.tv_status.setBackgroundResource(R.drawable.shape_8_line_blue);
            hold.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue));
            hold.iv_heard.setVisibility(View.GONE);
            hold.tv_heard_name.setVisibility(View.VISIBLE);
            // substring(0, 1) would throw on an empty name, so an empty name gets an empty initial
            // instead; "Alice" gives "A".
            if (!data.get(i).getPhone_name().isEmpty()) {
                hold.tv_heard_name.setText(data.get(i).getPhone_name().substring(0, 1));
            } else {
                hold.tv_heard_name.setText("");
            }
        } else {
            hold.iv_heard.setVisibility(View.VISIBLE);
            hold.tv_heard_name.setVisibility(View.GONE);
            hold.ll_phone_location.setBackgroundResource(R.color.white);
            // Cleared before the per-status choice so a recycled row does not keep the invite
            // outline; status 2 puts the outline back, while status 1 leaves the label plain.
            hold.tv_status.setBackgroundResource(0);
            if (data.get(i).getStatus() == 1) {
                hold.tv_status.setText(mContext.getString(R.string.added));
            } else if (data.get(i).getStatus() == 2) {
                hold.tv_status.setText(mContext.getString(R.string.wish_info_add_firend));
                hold.tv_status.setBackgroundResource(R.drawable.shape_8_line_blue);
                hold.tv_status.setTextColor(mContext.getResources().getColor(R.color.blue));
            }
            // The user id is converted to a Long key for the DAO lookup, and the stored avatar
            // path is appended to the CIP base address.
            Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + userInfoBeanDao.load(Long.valueOf(data.get(i).getUser_id())).getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(hold.iv_heard);
        }
        // Name and number are set for every status; the number label joins the localized prefix, a
        // full-width colon and the mobile id.
        hold.tv_friend_name.setText(data.get(i).getPhone_name());
        hold.tv_pp_number.setText(mContext.getString(R.string.phone_number) + "：" + data.get(i).getMobile_id());
        return view;
    }

    class ViewHold {
        TextView tv_friend_name, tv_pp_number, tv_status;
        ImageView iv_heard;
        TextView tv_heard_name;
        LinearLayout ll_phone_location;
    }
}
