package com.dalsator.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalsator.R;
import com.dalsator.dbbean.ChatBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.NewFriendActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 聊天页（会话列表）的列表：最上面是待处理的好友申请（默认最多三条，展开后全部），下面是会话，
 * 每行显示头像、名字、最后一条消息、时间、未读数与置顶底色；长按弹出置顶 / 标为已读未读 / 删除。
 */
public class ChatRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_APPLY = 0;
    private static final int TYPE_CHAT = 1;
    private static final int SHOW_APPLY_COUNT = 3;

    private final Context context;
    private final ChatAdapterOnItemClickListener listener;
    private List<ChatBean> chatList = new ArrayList<>();
    private List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    private boolean showAllNewUser;

    public ChatRecycleViewAdapter(Context context, ChatAdapterOnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public List<ChatBean> getChatList() {
        return chatList;
    }

    public void setChatList(List<ChatBean> chatList) {
        this.chatList = chatList;
    }

    public void setUserInfoBeanList(List<UserInfoBean> userInfoBeanList) {
        this.userInfoBeanList = userInfoBeanList;
    }

    public boolean isShowAllNewUser() {
        return showAllNewUser;
    }

    public void setShowAllNewUser(boolean showAllNewUser) {
        this.showAllNewUser = showAllNewUser;
    }

    /** 显示出来的好友申请条数 */
    private int applyCount() {
        int size = userInfoBeanList == null ? 0 : userInfoBeanList.size();
        return showAllNewUser ? size : Math.min(size, SHOW_APPLY_COUNT);
    }

    @Override
    public int getItemViewType(int position) {
        return position < applyCount() ? TYPE_APPLY : TYPE_CHAT;
    }

    @Override
    public int getItemCount() {
        return applyCount() + (chatList == null ? 0 : chatList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_APPLY) {
            return new ApplyVH(inflater.inflate(R.layout.item_chat_apply_friend, parent, false));
        }
        return new ChatVH(inflater.inflate(R.layout.item_chat_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApplyVH) {
            UserInfoBean user = userInfoBeanList.get(position);
            ApplyVH vh = (ApplyVH) holder;
            vh.name.setText(user.getUsername());
            vh.msg.setText(TextUtils.isEmpty(user.getMsg()) ? context.getString(R.string.chat_apply_friend_hint) : user.getMsg());
            Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + user.getAvatar()).error(R.mipmap.empty_head).into(vh.head);
            vh.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, NewFriendActivity.class)));
            return;
        }
        ChatBean chatBean = chatList.get(position - applyCount());
        ChatVH vh = (ChatVH) holder;
        vh.name.setText(chatBean.getName());
        if (chatBean.getIsDraft()) {
            vh.content.setText(context.getString(R.string.chat_draft) + chatBean.getText());
        } else {
            vh.content.setText(chatBean.getText());
        }
        vh.time.setText(chatBean.getServerTime() == 0 ? "" : formatTime(chatBean.getServerTime()));
        long unread = chatBean.getUnread_count() + chatBean.getSecret_unread_count();
        if (unread > 0) {
            vh.unread.setVisibility(View.VISIBLE);
            vh.unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        } else if (chatBean.getIsOperateUnRead()) {
            // 手动标为未读：只显示红点，不显示数字
            vh.unread.setVisibility(View.VISIBLE);
            vh.unread.setText("");
        } else {
            vh.unread.setVisibility(View.GONE);
        }
        vh.itemView.setBackgroundResource(chatBean.getIs_top() ? R.color.gray : R.color.white);
        String avatar = chatBean.getAvatar();
        Glide.with(context).load(TextUtils.isEmpty(avatar) ? null : CipDBHelper.getCipBean().getRaddr() + avatar)
                .error(chatBean.getChat_type() == 1 ? R.mipmap.empty_head150 : R.mipmap.empty_head).into(vh.head);
        vh.itemView.setOnClickListener(v -> listener.onItemClick(v, chatBean));
        vh.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, chatBean);
            showMenu(v, chatBean);
            return true;
        });
    }

    /** 长按菜单：置顶 / 取消置顶、标为已读 / 未读、删除会话 */
    private void showMenu(View anchor, ChatBean chatBean) {
        android.widget.PopupMenu menu = new android.widget.PopupMenu(context, anchor);
        menu.getMenu().add(0, 1, 0, context.getString(chatBean.getIs_top() ? R.string.chat_cancel_top : R.string.chat_set_top));
        boolean unread = chatBean.getUnread_count() > 0 || chatBean.getIsOperateUnRead();
        menu.getMenu().add(0, 2, 1, context.getString(unread ? R.string.chat_mark_read : R.string.chat_mark_unread));
        menu.getMenu().add(0, 3, 2, context.getString(R.string.chat_delete));
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) listener.onTopClick(anchor, chatBean);
            else if (item.getItemId() == 2) listener.onOperateUnReadClick(anchor, chatBean);
            else listener.onDeleteClick(anchor, chatBean);
            return true;
        });
        menu.show();
    }

    /** 今天显示时分，其余显示月-日（跨年显示年月日） */
    private static String formatTime(long time) {
        String pattern;
        if (DateUtils.isToday(time)) pattern = "HH:mm";
        else if (new Date(time).getYear() == new Date().getYear()) pattern = "MM-dd";
        else pattern = "yyyy-MM-dd";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    static class ChatVH extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name, content, time, unread;

        ChatVH(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.chat_item_head);
            name = itemView.findViewById(R.id.chat_item_name);
            content = itemView.findViewById(R.id.chat_item_content);
            time = itemView.findViewById(R.id.chat_item_time);
            unread = itemView.findViewById(R.id.chat_item_unread);
        }
    }

    static class ApplyVH extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name, msg;

        ApplyVH(View itemView) {
            super(itemView);
            head = itemView.findViewById(R.id.apply_item_head);
            name = itemView.findViewById(R.id.apply_item_name);
            msg = itemView.findViewById(R.id.apply_item_msg);
        }
    }
}
