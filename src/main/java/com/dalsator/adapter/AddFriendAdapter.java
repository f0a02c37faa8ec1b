/*
 * Shows a list of users to add as friends. The adapter holds only user ids, and each row looks up
 * the stored user record through the DAO taken from the application's DAO session at construction.
 * getView fills in an avatar, a name, a number and a status label for each row, reusing inflated
 * rows through a ViewHolder tag.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

/**
 * 添加好友
 */
public class AddFriendAdapter extends BaseAdapter {

    private Context mcontext;
    /**
     * Ids of the users to show; each one is the primary key passed to dao.load when its row is
     * drawn, and every field read in getView reloads by that id.
     */
    private List<Long> data;
    private UserInfoBeanDao dao;


    public AddFriendAdapter(Context context, List<Long> data) {
        this.mcontext = context;
        this.data = data;
        dao= BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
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
        // The row position doubles as the item id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(mcontext, R.layout.item_add_friend, null);
            holder.iv_heard= (RoundImageView) view.findViewById(R.id.iv_heard);
            holder.tv_username= (TextView) view.findViewById(R.id.tv_username);
            holder.tv__mob_phone= (TextView) view.findViewById(R.id.tv__mob_phone);
            holder.tv_status= (TextView) view.findViewById(R.id.tv_status);
            view.setTag(holder);
        }else {
            holder= (ViewHolder) view.getTag();
        }
        // The avatar may be stored with or without the base address. The address from the CIP
        // record is prepended only when the path does not already contain it: "a.png" becomes
        // base+"a.png", while base+"a.png" stays as it is.
        String data=dao.load(this.data.get(position)).getAvatar();
        if(!data.contains(CipDBHelper.getCipBean().getRaddr())){
            data=CipDBHelper.getCipBean().getRaddr()+data;
        }

        Glide.with(mcontext).load(data).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_heard);
        holder.tv_username.setText(dao.load(this.data.get(position)).getUsername());
        holder.tv__mob_phone.setText(dao.load(this.data.get(position)).getPp()+"");
        // Clears the background first because a recycled row may still carry the blue outline set
        // by the "+好友" branch below.
        holder.tv_status.setBackgroundResource(0);
        // Three label states: not a friend with an application already sent shows the waiting
        // text; not a friend with no application shows the blue add button; any non-zero is_friend
        // shows the added text.
        if(dao.load(this.data.get(position)).getIs_friend()==0){
            if(dao.load(this.data.get(position)).getSend_friend_apply()){
                holder.tv_status.setText("等待验证中");
                holder.tv_status.setTextColor(mcontext.getResources().getColor(R.color.public_text));
            }else {
                holder.tv_status.setText("+好友");
                holder.tv_status.setBackgroundResource(R.drawable.shape_8_line_blue);
                holder.tv_status.setTextColor(mcontext.getResources().getColor(R.color.blue));
            }
        }else {
            holder.tv_status.setText("已添加");
            holder.tv_status.setTextColor(mcontext.getResources().getColor(R.color.public_text));
        }
        return view;
    }

    class ViewHolder {
        RoundImageView iv_heard;
        TextView tv_username, tv__mob_phone, tv_status;
    }
}
