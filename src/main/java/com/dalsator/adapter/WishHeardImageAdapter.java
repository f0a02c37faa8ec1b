/*
 * Shows a row of avatars for a list of user ids. For each id it loads the user's profile from the
 * local database and shows the avatar from the remote address prefix plus the stored path. Tapping
 * an avatar opens WishCardActivity with the id and a mode of 1 for the signed-in user or 2 for
 * anyone else. shuaxin and delete change the id list in place and redraw it.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.WishCardActivity;
import com.dalsator.ui.view.CircularView;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.List;

public class WishHeardImageAdapter extends BaseAdapter {
    /**
     * User ids, held by reference and changed in place by shuaxin and delete.
     */
    private List<Long> data;
    private Context mcontext;

    public WishHeardImageAdapter(Context mcontext, List<Long> data) {
        this.mcontext = mcontext;
        this.data = data;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder = null;
        // Only a new row is inflated. A recycled row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mcontext, R.layout.item_wish_heard, null);
            holder.iv_heard = convertView.findViewById(R.id.iv_heard);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reads the database on every getView call. When no user row exists the default head
        // image is shown.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(data.get(position));
        if (userInfoBean!=null){  //  获取用户信息，显示头像
            String avatar = userInfoBean.getAvatar();
            Glide.with(mcontext).load(CipDBHelper.getCipBean().getRaddr()+avatar).
                    error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_heard);
        } else {
            Glide.with(mcontext).load(R.mipmap.empty_head).into(holder.iv_heard);
        }
        // The mode is decided at tap time by comparing this id with the id from
        // SharedPreferenceUtil. For example, a row id of 42 with a signed-in id of 42 gives mode
        // 1, and a signed-in id of 7 gives mode 2.
        holder.iv_heard.setOnClickListener(v -> {
            int type;  //   1：自己 2：别人
            if (data.get(position).longValue()==SharedPreferenceUtil.getUserId()){
                type=1;
            }else {
                type=2;
            }

            mcontext.startActivity(new Intent(mcontext, WishCardActivity.class)
                    .putExtra("user_id", data.get(position))
                    .putExtra("mode", type));
        });

        return convertView;
    }

    /*
     * 添加id并刷新
     * */
    public void shuaxin(long id) {
        // Appends without checking for duplicates, so the same id can appear more than once.
        data.add(id);
        notifyDataSetChanged();
    }

    public void delete(long id) {
        // Boxing to Long calls remove(Object), which drops the first element equal to the id, not
        // an element at an index. An id that is not in the list leaves the list unchanged.
        data.remove(Long.valueOf(id));
        notifyDataSetChanged();
    }

    class ViewHolder {
        CircularView iv_heard;
    }
}
