/*
 * Shows a phone contact list in a RecyclerView, one row per ContactFriendStatusBean, styled by its
 * status. Status 0 is a contact without an app account and is drawn from the bean's own phone
 * name. Statuses 1, 2 and 3 are drawn from the matching UserInfoBean loaded from the local
 * database: 1 shows the added label, 2 an add button and 3 a waiting-for-verification label. Row
 * taps and status-label taps go to a PhoneMailOnItemClickListener with the row's status, user id
 * and mobile id, so the caller decides what to do.
 */
package com.dalsator.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ContactFriendStatusBean;
import com.dalsator.dbbean.ContactFriendStatusBeanDao;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.ui.view.RoundImageView;

import java.util.List;

public class PhoneMailAdapter extends RecyclerView.Adapter<PhoneMailAdapter.PhoneMailHolder> {
    private Context context;
    /**
     * Rows to show, held by reference; a caller that changes this list must notify the adapter.
     */
    private List<ContactFriendStatusBean> data;
    /**
     * Used during binding to look up the profile of each registered contact.
     */
    private UserInfoBeanDao userInfoBeanDao;
    private PhoneMailOnItemClickListener adapterOnItemClickListener;

    public PhoneMailAdapter(Context context, List<ContactFriendStatusBean> data,PhoneMailOnItemClickListener adapterOnItemClickListener) {
        this.context = context;
        this.data = data;
        this.adapterOnItemClickListener = adapterOnItemClickListener;
        // Fetched once from the application's database session rather than on every bind.
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
    }

    @NonNull
    @Override
    public PhoneMailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_phone_mail_list, parent, false);
        return new PhoneMailHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull PhoneMailHolder holder, int position) {
        // Any non-zero status means the contact has an account, so its profile is loaded by
        // user_id. The fields of that profile are read without a null check, so the row must
        // exist.
        if (data.get(position).getStatus()!=0){
            UserInfoBean load = userInfoBeanDao.load(data.get(position).getUser_id());
            // Every visual property is set in both branches because a holder can be recycled
            // between registered and unregistered rows.
            holder.ll_phone_location.setBackgroundResource(R.color.white);
            holder.tv_heard_name.setVisibility(View.GONE);
            holder.iv_heard.setVisibility(View.VISIBLE);
            String url = load.getAvatar();
            // The stored avatar URL is used as is, with the default head image as placeholder and
            // error fallback and with results cached on disk.
            Glide.with(context).load(url).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.iv_heard);
            if (data.get(position).getStatus()==1){
                //   已添加好友
                holder.tv_status.setText(context.getString(R.string.added));
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.public_text));
                // Only status 1 rows get a row tap handler, which reports the status cast to int
                // together with the user and mobile ids.
                holder.rl_item_phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterOnItemClickListener.onItemClick(v,(int)data.get(position).getStatus(),data.get(position).getUser_id(), data.get(position).getMobile_id());
                    }
                });
            }else if (data.get(position).getStatus()==2){
                //  添加好友
                holder.tv_status.setText(context.getString(R.string.wish_info_add_firend));
                holder.tv_status.setBackground(context.getDrawable(R.drawable.shape_8_line_blue));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue));
                // Status 2 and 3 rows turn off row clicks, so only the status label responds.
                holder.rl_item_phone.setClickable(false);
            }else if (data.get(position).getStatus()==3){
                Log.e("等待验证",""+ data.get(position).getStatus());

                // Reloads the user by id (turned into a string and parsed back, which keeps the
                // same value) to check whether the friendship is now confirmed.
                UserInfoBean bean = userInfoBeanDao.load(Long.parseLong(data.get(position).getUser_id() + ""));
                int is_friend = bean.getIs_friend();
                // When confirmed, the contact status record keyed by the profile's mobile phone is
                // rewritten with status 1. This bind still draws the waiting label below.
                if (is_friend==1){
                    //  已成为好友，更新本地状态
                    ContactFriendStatusBeanDao contactFriendStatusBeanDao = BaseApplication.getInstance().getDaoSession().getContactFriendStatusBeanDao();
                    ContactFriendStatusBean load1 = contactFriendStatusBeanDao.load(load.getMobile_phone());
                    // If no record exists for that phone, nothing is written.
                    if (load1!=null){
                        load1.setStatus(1L);
                        contactFriendStatusBeanDao.insertOrReplace(load1);
                    }
                }
                //  等待验证
                holder.tv_status.setText(context.getString(R.string.waiting_for_verification));
                holder.tv_status.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tv_status.setTextColor(context.getResources().getColor(R.color.public_text));
                holder.rl_item_phone.setClickable(false);

            }
            // A non-empty remark name takes priority over the account username. getRemark_name
            // must not return null.
            if (load.getRemark_name().isEmpty()){
                holder.tv_username.setText(load.getUsername());
            }else {
                holder.tv_username.setText(load.getRemark_name());
            }
            holder.tv_mobile_phone.setText(data.get(position).getMobile_id());

        }else {
            //  非系统用户
            holder.ll_phone_location.setBackgroundResource(R.drawable.shape_8_qian_blue);
            holder.tv_heard_name.setVisibility(View.VISIBLE);
            holder.iv_heard.setVisibility(View.GONE);
            holder.tv_heard_name.setText(data.get(position).getPhone_name().substring(0,1));
            holder.tv_status.setText("+ "+context.getString(R.string.invitaitoin));
            holder.tv_status.setBackground(context.getDrawable(R.drawable.shape_8_line_blue));
            holder.tv_status.setTextColor(context.getResources().getColor(R.color.blue));
            holder.tv_mobile_phone.setText(data.get(position).getMobile_id());
            holder.tv_username.setText(data.get(position).getPhone_name());
            holder.rl_item_phone.setClickable(false);
        }
        // Installed for every row. It reads the status at tap time: a non-zero status passes the
        // real user id, and status 0 passes 0 because there is no account.
        holder.tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).getStatus()!=0){
                    adapterOnItemClickListener.onItemIcon(v,(int)data.get(position).getStatus(),data.get(position).getUser_id(), data.get(position).getMobile_id());
                }else if (data.get(position).getStatus()==0){
                    adapterOnItemClickListener.onItemIcon(v,(int)data.get(position).getStatus(),0,data.get(position).getMobile_id());
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's views, looked up once in the constructor so that binding does not call
     * findViewById again.
     */
    public class PhoneMailHolder extends RecyclerView.ViewHolder{
        TextView tv_username,tv_status,tv_mobile_phone,tv_heard_name;
        RoundImageView iv_heard;
        LinearLayout ll_phone_location;
        RelativeLayout rl_item_phone;
        public PhoneMailHolder(@NonNull View itemView) {
            super(itemView);
            tv_username=itemView.findViewById(R.id.tv_username);
            tv_status=itemView.findViewById(R.id.tv_status);
            tv_mobile_phone=itemView.findViewById(R.id.tv_mobile_phone);
            iv_heard=itemView.findViewById(R.id.iv_heard);
            ll_phone_location=itemView.findViewById(R.id.ll_phone_location);
            tv_heard_name=itemView.findViewById(R.id.tv_heard_name);
            rl_item_phone=itemView.findViewById(R.id.rl_item_phone);
        }
    }
}
