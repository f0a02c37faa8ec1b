/*
 * Shows a grid of group members in which the last two positions of the list are drawn as add and
 * minus buttons, not as members. getView reuses a recycled cell when one is given and reads its
 * views through the holder stored in the cell's tag. The isDelete flag, switched by setDelete,
 * hides both buttons and shows a delete label on every member cell. Member avatars are loaded with
 * Glide from the server address joined to the avatar path, and the shown name is the remark name
 * when one exists.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<UserInfoBean> userInfoBeanList;
    /**
     * Delete mode; false until setDelete is called, and read again by every getView call.
     */
    private boolean isDelete;

    public GridViewAdapter(Context context, List<UserInfoBean> infoBeanSet) {
        super();
        this.mContext = context;
        this.userInfoBeanList = infoBeanSet;
    }

    /**
     * notifyDataSetChanged makes the grid redraw every cell, so the new mode reaches cells that
     * are already on screen.
     */
    public void setDelete(boolean delete) {
        isDelete = delete;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return userInfoBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return userInfoBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A cell is inflated only when there is nothing to recycle, and its holder is kept in the
        // tag so findViewById runs once per cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.gridview_people_item, parent, false);
            convertView.setTag(new GridViewHolder(convertView));
        }
        //获取控件
        GridViewHolder holder = (GridViewHolder) convertView.getTag();
        final ImageView imgHead = holder.imgHead;
        final TextView tvName = holder.tvName;
        // The entries at the last two positions are never read. For example, with a list of 5,
        // positions 0 to 2 are members, 3 is add and 4 is minus.
        if (position == userInfoBeanList.size() - 2) {
            tvName.setText("");
            holder.tvDelete.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the button's grid cell in place while delete mode
            // is on.
            if (isDelete) {
                imgHead.setVisibility(View.INVISIBLE);
            } else {
                imgHead.setVisibility(View.VISIBLE);
            }
            imgHead.setImageResource(R.mipmap.group_add_btn);
        } else if (position == userInfoBeanList.size() - 1) {
            tvName.setText("");
            holder.tvDelete.setVisibility(View.GONE);
            if (isDelete) {
                imgHead.setVisibility(View.INVISIBLE);
            } else {
                imgHead.setVisibility(View.VISIBLE);
            }
            imgHead.setImageResource(R.mipmap.group_minus_btn);
        } else {
            // Only member cells can show the delete label, and only while delete mode is on.
            if (isDelete) {
                holder.tvDelete.setVisibility(View.VISIBLE);
            } else {
                holder.tvDelete.setVisibility(View.GONE);
            }
            imgHead.setVisibility(View.VISIBLE);
            UserInfoBean bean = userInfoBeanList.get(position);
            // An empty avatar path shows the default head without a network request.
            if (bean.getAvatar().isEmpty()) {
                imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                String header_url = bean.getAvatar();
                // The same default head is used as the placeholder and the error image, and all
                // loaded data is cached on disk.
                Glide.with(BaseApplication.getInstance()).
                        load(CipDBHelper.getCipBean().getRaddr() + header_url).
                        error(R.mipmap.empty_head).
                        placeholder(R.mipmap.empty_head).
                        skipMemoryCache(false).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        into(imgHead);
            }
            if (TextUtils.isEmpty(bean.getRemark_name())) {
                tvName.setText(bean.getUsername());
            } else {
                tvName.setText(bean.getRemark_name());
            }

        }
        return convertView;
    }

    /**
     * Caches the three views of one cell so a recycled cell needs no new lookups.
     */
    class GridViewHolder {
        RoundImageView imgHead;
        TextView tvName;
        TextView tvDelete;

        GridViewHolder(View view) {
            imgHead = view.findViewById(R.id.item_people_head);
            tvName = view.findViewById(R.id.item_people_name);
            tvDelete = view.findViewById(R.id.item_tv_delete);

        }
    }
}
