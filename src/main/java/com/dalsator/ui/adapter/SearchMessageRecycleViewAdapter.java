/*
 * Shows message search results in a RecyclerView, where each row gets the sender's display name
 * and avatar, the message text with each keyword occurrence tinted, and a send time formatted
 * relative to now. Callers set the keyword and list together and then notify the adapter. Each
 * bind reads sender data from the local database, and a long press offers copying the text. One
 * formatter, calendar and popup are held by the adapter and reused across rows, so formatChatDate
 * resets them on every call and only one popup is open at a time.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.ui.view.RoundImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchMessageRecycleViewAdapter extends RecyclerView.Adapter<SearchMessageRecycleViewAdapter.VH> {
    /**
     * Starts empty so getItemCount is zero before any results arrive; later replaced by the
     * caller's list as given, not copied.
     */
    private List<MessageBean> messageBeanList = new ArrayList<>();
    private Activity activity;
    /**
     * Shared with the calendar below by every formatChatDate call, which resets the calendar time
     * and the pattern each time so nothing carries over between rows.
     */
    private SimpleDateFormat simpleDateFormat;
    private Calendar calendar;
    /**
     * Last popup shown, kept so a later long press can dismiss it first.
     */
    private PopupMenu popupMenu;
    private String keyWord;

    public SearchMessageRecycleViewAdapter(Activity activity) {
        this.activity = activity;
        this.simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        this.calendar = Calendar.getInstance();
    }

    /**
     * Nothing is redrawn here; bound rows keep the old keyword until the adapter is notified. The
     * list must not be null, since getItemCount calls size on it.
     */
    public void setKeyWordAndMessageBeanList(String keyWord, List<MessageBean> list) {
        this.keyWord = keyWord;
        this.messageBeanList = list;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Keeps this holder out of the recycled pool, so a bound row is not reused for another
        // position.
        holder.setIsRecyclable(false);
        MessageBean messageBean = messageBeanList.get(position);
        // Sender profile is loaded by primary key on every bind; when it is missing, the name text
        // and avatar are left untouched.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(messageBean.getFrom_user_id());
        GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(messageBean.getTo_group_id(), messageBean.getFrom_user_id());
        // Display name priority: the user's remark name, then the sender's nickname in the
        // message's group, then the username.
        if (userInfoBean != null) {
            if (!TextUtils.isEmpty(userInfoBean.getRemark_name())) {
                holder.name.setText(userInfoBean.getRemark_name());
            } else if (groupMemberBean != null && !TextUtils.isEmpty(groupMemberBean.getNickname())) {
                holder.name.setText(groupMemberBean.getNickname());
            } else {
                holder.name.setText(userInfoBean.getUsername());
            }
            if (!TextUtils.isEmpty(userInfoBean.getAvatar())) {
                // The avatar URL is the stored server address prefix joined to the relative avatar
                // path; the default head shows while loading and on error.
                Glide.with(activity)
                        .load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar())
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.head);
            }
        }
        String text = messageBean.getText();
        // With no text or no keyword, the message line is blanked rather than shown without
        // highlighting.
        if (!TextUtils.isEmpty(text) && !TextUtils.isEmpty(keyWord)) {
            SpannableStringBuilder spannableStringBuilder = findSpecWordAndHighLight(text, keyWord, Color.parseColor("#dc4856"));
            holder.message.setText(spannableStringBuilder);
        } else {
            holder.message.setText("");
        }
        // A server time of zero shows no time at all.
        if (messageBean.getServer_time() != 0) {
            holder.time.setText(formatChatDate(messageBean.getServer_time()));
        } else {
            holder.time.setText("");
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Returning true consumes the long press, so no click follows it.
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Dismissing the previous popup, possibly opened from another row, before
                // replacing the field keeps just one menu open.
                if (popupMenu != null) {
                    popupMenu.dismiss();
                }
                popupMenu = new PopupMenu(activity, v);
                // Group 1, id 1, order 0; the click handler recognises the copy item by id 1.
                popupMenu.getMenu().add(1, 1, 0, activity.getString(R.string.public_coply));
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == 1) {
                            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // The message text captured at bind time serves as both the clip label
                            // and its content.
                            ClipData clipData = ClipData.newPlainText(text, text);
                            clipboardManager.setPrimaryClip(clipData);
                            Toast.makeText(activity, activity.getString(R.string.public_coply_suc) + "！", Toast.LENGTH_SHORT).show();
                            popupMenu.dismiss();
                        }
                        return true;
                    }
                });
                popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                    @Override
                    public void onDismiss(PopupMenu menu) {

                    }
                });
                popupMenu.setGravity(Gravity.END);
                popupMenu.show();
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return messageBeanList.size();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_message_item, parent, false);
        return new VH(itemView);
    }

    /**
     * The annotated fields are filled by the generated binding class during ButterKnife.bind;
     * rootView keeps the whole row for the click listeners.
     */
    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.message)
        TextView message;
        @BindView(R.id.head)
        RoundImageView head;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        LinearLayout content;

        View rootView;

        public VH(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads year, month, week of month, day and weekday of the server time, then moves the same
     * calendar to now. A relative label is chosen only when year, month and week of month all
     * match: the same day gives HH:mm, a day number one lower gives the yesterday string, and
     * otherwise the weekday string is used. Any other date gives yyyy/MM/dd. Example: now the 10th
     * and the message on the 8th in the same week gives the weekday of the 8th.
     */
    private String formatChatDate(long serverTime) {
        Date serverTimeDate = new Date(serverTime);
        calendar.setTime(serverTimeDate);

        int serverTimeYear = calendar.get(Calendar.YEAR);
        int serverTimeMonth = calendar.get(Calendar.MONTH);
        int serverTimeWeek = calendar.get(Calendar.WEEK_OF_MONTH);
        int serverTimeDay = calendar.get(Calendar.DAY_OF_MONTH);
        int serverTimeDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        long currentTime = System.currentTimeMillis();

        calendar.setTimeInMillis(currentTime);

        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentWeek = calendar.get(Calendar.WEEK_OF_MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        if (currentYear == serverTimeYear && serverTimeMonth == currentMonth && serverTimeWeek == currentWeek) {
            if (currentDay == serverTimeDay) {
                simpleDateFormat.applyPattern("HH:mm");
            } else if (currentDay - serverTimeDay == 1) {
                simpleDateFormat.applyPattern(activity.getString(R.string.public_yesterday));
            } else {
                // Calendar numbers weekdays from SUNDAY as 1 to SATURDAY as 7, which these cases
                // follow.
                switch (serverTimeDayOfWeek) {
                    case 1:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_sunday));
                        break;
                    case 2:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_monday));
                        break;
                    case 3:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_tuesday));
                        break;
                    case 4:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_wednesday));
                        break;
                    case 5:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_thursday));
                        break;
                    case 6:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_friday));
                        break;
                    case 7:
                        simpleDateFormat.applyPattern(activity.getString(R.string.public_saturday));
                        break;
                    default:
                        break;
                }
            }
        } else {
            simpleDateFormat.applyPattern("yyyy/MM/dd");
        }

        // The chosen pattern is applied to the message date, not to the current time.
        return simpleDateFormat.format(serverTimeDate);
    }

    /**
     * Pattern.quote makes the keyword match literally, so characters such as '.' or '*' are not
     * regex syntax. Matches do not overlap, since each search resumes after the previous match.
     * Example: content "abcab" with keyword "ab" tints 0..2 and 3..5, while "aaa" with "aa" tints
     * only 0..2.
     */
    public SpannableStringBuilder findSpecWordAndHighLight(String content, String keyWord, int color) {
        if (TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder("");
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        Pattern pattern = Pattern.compile(Pattern.quote(keyWord));
        Matcher matcher = pattern.matcher(content);
        while (matcher.find()) {
            int start = matcher.start();
            if (start >= 0) {
                // The keyword length equals the match length, because the quoted pattern only
                // matches the keyword text itself.
                int end = start + keyWord.length();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableStringBuilder;
    }
}
