/*
 * Shows the user's scheduled reminder messages in a vertical list and lets them open or delete
 * each one. initData only asks TimingRemindMessageManager for the reminders; the result comes back
 * as a TimingRemindMessageEvent on the main thread, where onMessageEvent copies it into the list
 * the adapter already holds and refreshes the view. The nested adapter renders each reminder with
 * its sender's name and avatar from the local database, a relative execute time and the message
 * text. Tapping a row opens the original chat at that message, and long-pressing offers deletion
 * through the manager.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.message.TimingRemindMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.manager.message.TimingRemindMessageManager;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimingRemindMessageActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected int initLayout() {
        return R.layout.activity_timing_remind_message;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("JSPP提醒");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter stores this list object itself rather than a copy, so whatever is later put
        // into timingRemindMessageBeanList is what the adapter shows after notifyDataSetChanged.
        timingRemindRecycleViewAdapter = new TimingRemindRecycleViewAdapter(this, timingRemindMessageBeanList);
        recyclerView.setAdapter(timingRemindRecycleViewAdapter);
    }

    /**
     * Must be changed in place, never reassigned, because the adapter reads this same object.
     */
    List<TimingRemindMessageBean> timingRemindMessageBeanList = new ArrayList<>();
    TimingRemindRecycleViewAdapter timingRemindRecycleViewAdapter;

    @Override
    protected void initData() {
        // Only starts the load; nothing is shown until the manager posts a GET_TIMING_REMINDS
        // event.
        TimingRemindMessageManager.getInstance().getTimingReminds();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimingRemindMessageManager.TimingRemindMessageEvent timingRemindMessageEvent) {
        // Other event types from the manager are ignored. Clearing before addAll makes a repeated
        // event replace the rows rather than append to them.
        if (timingRemindMessageEvent.getType() == TimingRemindMessageManager.TimingRemindMessageEvent.TYPE.GET_TIMING_REMINDS) {
            timingRemindMessageBeanList.clear();
            timingRemindMessageBeanList.addAll(timingRemindMessageEvent.getTimingRemindMessageBeanList());
            timingRemindRecycleViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * formatChatDate reconfigures the shared Calendar and SimpleDateFormat on every call, so
     * binding must stay on one thread.
     */
    public static class TimingRemindRecycleViewAdapter extends RecyclerView.Adapter<TimingRemindRecycleViewAdapter.VH> {

        private final List<TimingRemindMessageBean> datas;
        private final Context context;
        private final SimpleDateFormat simpleDateFormat;
        private final Calendar calendar;

        public TimingRemindRecycleViewAdapter(Context context, List<TimingRemindMessageBean> datas) {
            this.context = context;
            this.datas = datas;
            // This pattern is only a starting value; formatChatDate applies its own pattern on
            // every call.
            this.simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            this.calendar = Calendar.getInstance();
        }

        /**
         * 格式化时间：当天显示时间，昨天/本周显示前缀，其余显示完整日期
         */
        private String formatChatDate(long dbCreateTime) {
            // The reminder's date fields are read first and the same calendar is then moved to the
            // current time, so the two reads must stay in this order.
            Date dTime = new Date(dbCreateTime);
            calendar.setTime(dTime);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int dWeek = calendar.get(Calendar.WEEK_OF_MONTH);
            int dDay = calendar.get(Calendar.DAY_OF_MONTH);
            int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);

            long l = System.currentTimeMillis();
            calendar.setTimeInMillis(l);
            int nyear = calendar.get(Calendar.YEAR);
            int nmonth = calendar.get(Calendar.MONTH);
            int nweek = calendar.get(Calendar.WEEK_OF_MONTH);
            int nday = calendar.get(Calendar.DAY_OF_MONTH);

            simpleDateFormat.applyPattern("HH:mm");
            // Relative labels are used only inside the current year and month and when the
            // day-of-month difference is under seven. Example: today the 15th, a reminder on the
            // 14th at 09:30 gives the yesterday string plus 09:30, on the 10th the weekday name
            // plus 09:30, and on the 8th (difference 7) it falls through to yyyy-MM-dd HH:mm.
            if (nyear == year && month == nmonth) {
                // A day later in this month gives a negative difference, which passes this test
                // and can't equal 0 or 1, so it takes the weekday branch.
                if ((nday - dDay) < 7) {
                    // Formatted with the HH:mm pattern applied just before the branch, so the
                    // prefix branches below only add text in front.
                    String time = simpleDateFormat.format(dTime);
                    if (nday == dDay) {//当天
                        simpleDateFormat.applyPattern("HH:mm");
                        return time;
                    } else if ((nday - dDay) == 1) {//昨天
                        time = context.getString(R.string.public_yesterday) + " " + time;
                        return time;
                    } else {
                        String week = "";
                        // dayInWeek comes from the reminder's date, not from today.
                        switch (dayInWeek) {
                            case Calendar.SUNDAY:
                                week = context.getString(R.string.public_sunday);
                                break;
                            case Calendar.MONDAY:
                                week = context.getString(R.string.public_monday);
                                break;
                            case Calendar.TUESDAY:
                                week = context.getString(R.string.public_tuesday);
                                break;
                            case Calendar.WEDNESDAY:
                                week = context.getString(R.string.public_wednesday);
                                break;
                            case Calendar.THURSDAY:
                                week = context.getString(R.string.public_thursday);
                                break;
                            case Calendar.FRIDAY:
                                week = context.getString(R.string.public_friday);
                                break;
                            case Calendar.SATURDAY:
                                week = context.getString(R.string.public_saturday);
                                break;
                        }
                        time = week + " " + time;
                        return time;
                    }
                }
            }
            //其他情况显示完整日期
            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm");
            String time = simpleDateFormat.format(dTime);
            return time;
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Holders bound here are kept out of the recycled pool, so listeners and avatar loads
            // set for one reminder never end up on another reminder's row.
            holder.setIsRecyclable(false);//不复用该条目的视图
            TimingRemindMessageBean timingRemindMessageBean = datas.get(position);

            // execute_time is multiplied by 1000, so it is read as seconds; for example 1700000000
            // becomes 1700000000000 milliseconds.
            holder.executeTime.setText(formatChatDate(timingRemindMessageBean.getExecute_time() * 1000L));
            holder.messageTv.setText(timingRemindMessageBean.getMessageText());

            // The sender is looked up in the DAO session on every bind; when no row exists, name
            // and avatar keep whatever the layout shows.
            UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(timingRemindMessageBean.getFromUserId());
            if (userInfoBean != null) {
                String name = "";
                // A non-empty remark name is shown in place of the username.
                if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                    name = userInfoBean.getRemark_name();
                } else {
                    name = userInfoBean.getUsername();
                }
                holder.name.setText(name);
                if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                    // The avatar URL is the address from CipDBHelper's bean joined with the stored
                    // relative path; empty_head shows while loading and on failure, and no load
                    // starts when the avatar is empty.
                    Glide.with(context)
                            .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                            .error(R.mipmap.empty_head)
                            .placeholder(R.mipmap.empty_head)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(holder.head);
                }
            }
            // The original message is loaded at click time by msgId, so if it is no longer in the
            // database a toast is shown instead of opening a chat.
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageBean messageBean = BaseApplication.getInstance().getDaoSession().getMessageBeanDao().load(timingRemindMessageBean.getMsgId());
                    if (messageBean != null) {
                        Intent intent = new Intent(context, MessageActivity.class);
                        // For chat_type 0 the partner passed as to_user_id is whichever side isn't
                        // the current user; chat_type 1 passes the group id. Both add the message
                        // id as search_msg_id. Any other chat_type starts MessageActivity with no
                        // extras.
                        if (messageBean.getChat_type() == 0) {
                            intent.putExtra("mChatType", 0);
                            if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
                                intent.putExtra("to_user_id", messageBean.getTo_user_id());
                            } else {
                                intent.putExtra("to_user_id", messageBean.getFrom_user_id());
                            }
                            intent.putExtra("search_msg_id", messageBean.getMsg_id());
                        } else if (messageBean.getChat_type() == 1) {
                            intent.putExtra("mChatType", 1);
                            intent.putExtra("groupId", messageBean.getTo_group_id());
                            intent.putExtra("search_msg_id", messageBean.getMsg_id());
                        }
                        context.startActivity(intent);
                    } else {
                        ToastUtils.toast("找不到原提醒消息");
                    }
                }
            });

            holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // 删除提醒消息
                    if (popupMenu != null) popupMenu.dismiss();
                    // popupMenu is one field shared by every row, so a new long press first
                    // dismisses a menu still open from another row.
                    popupMenu = new PopupMenu(context, v);
                    // Group, id and order are all 1; the id 1 is what onMenuItemClick matches to
                    // delete.
                    popupMenu.getMenu().add(1, 1, 1, context.getString(R.string.public_del));
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            int id = item.getItemId();
                            switch (id) {
                                case 1:
                                    // Asks the manager to delete the reminder by its own id, not
                                    // by the message id used for clicks.
                                    TimingRemindMessageManager.getInstance().deleteTimingRemind(timingRemindMessageBean.getId());
                                    break;
                            }
                            // Removes the row from the list shared with the activity by object,
                            // and notifyDataSetChanged redraws every row since no position is
                            // tracked here.
                            datas.remove(timingRemindMessageBean);
                            notifyDataSetChanged();
                            return true;
                        }
                    });
                    popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(PopupMenu menu) {

                        }
                    });
                    // Aligns the menu to the end edge of the long-pressed row.
                    popupMenu.setGravity(Gravity.END);
                    popupMenu.show();
                    return true;
                }
            });
        }

        private PopupMenu popupMenu;

        @Override
        public int getItemCount() {
            return datas.size();
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false so RecyclerView adds the row itself while the parent's layout
            // params still apply.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.timing_remind_recycle_view_item, parent, false);
            VH vh = new VH(v);
            return vh;
        }


        public static class VH extends RecyclerView.ViewHolder {
            /**
             * The row's root view, kept so onBindViewHolder can attach the click and long-click
             * listeners to the whole row.
             */
            View rootView;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.head)
            RoundImageView head;
            @BindView(R.id.execute_time)
            TextView executeTime;
            @BindView(R.id.message_tv)
            TextView messageTv;

            public VH(View itemView) {
                super(itemView);
                this.rootView = itemView;
                // Fills the annotated fields through
                // TimingRemindMessageActivity$TimingRemindRecycleViewAdapter$VH_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
