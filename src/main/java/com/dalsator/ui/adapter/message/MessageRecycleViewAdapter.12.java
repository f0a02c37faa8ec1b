package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.text.Selection;
import android.text.Spannable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.StringUtils;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    // 上下文Activity
    private final Activity context;

    // 用户信息Dao
    private final UserInfoBeanDao userInfoBeanDao;

    // 日历
    private final Calendar calendar;

    // 日期格式器
    private final SimpleDateFormat simpleDateFormat;

    // 已显示翻译的消息id
    private final List<Long> showTranslateIdList;

    // 对方id
    private final long toUserId;

    // 群Id
    private final long groupId;

    // 聊天类型
    private final int chatType;

    // 我的id
    private final long myUserId;

    // 是否阅后即焚
    private boolean isBurn;

    // 文本提示弹窗
    private PopupWindow mTextMenuPopupWindow;

    // 弹窗
    private PopupWindow mMenuPopupWindow;

    /**
     * 解析聊天时间
     *
     * @param time 时间戳
     * @return 解析后的聊天时间
     */
    private String formatChatDate(long time) {
        // The shared calendar is set to the message time first, so every message field must be
        // read here before the calendar is moved to the current time.
        Date d1 = new Date(time);
        calendar.setTime(d1);
        int msgYear = calendar.get(Calendar.YEAR);
        int msgMouth = calendar.get(Calendar.MONTH);
        int msgDay = calendar.get(Calendar.WEEK_OF_MONTH);
        int msgDate = calendar.get(Calendar.DATE);
        int msgWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Re-pointing the shared calendar to now overwrites the message fields; any new
        // message-side field has to be read above this line.
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMouth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.WEEK_OF_MONTH);
        int currentDate = calendar.get(Calendar.DATE);

        // The shared formatter may still hold the full-date pattern from an earlier call, so the
        // short pattern is restored on every call.
        simpleDateFormat.applyPattern("HH:mm");
        String time1 = "";
        // A different year or month, or a gap of 7 or more days, gives the full date. A message
        // from the previous month always gets the full date, even if it was sent the day before.
        if (currentYear != msgYear || msgMouth != currentMouth || currentDate - msgDate >= 7) {
            simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm");
            time1 = simpleDateFormat.format(d1);
        } else {
            time1 = simpleDateFormat.format(d1);
            // Example within the same month: message on the 10th at 09:05. Today the 10th gives
            // "09:05", the 11th gives yesterday plus "09:05", the 12th gives the weekday name plus
            // "09:05", and the 17th gives "yyyy-MM-dd 09:05".
            if (currentDate != msgDate) {
                if (currentDate - msgDate == 1) {
                    time1 = StringUtils.getString(R.string.public_yesterday) + " " + time1;
                } else {
                    // DAY_OF_WEEK runs from Calendar.SUNDAY = 1 to Calendar.SATURDAY = 7. Each
                    // case prefixes the localized day name.
                    switch (msgWeek) {
                        case 7: {
                            time1 = StringUtils.getString(R.string.public_saturday) + " " + time1;
                        }
                        break;
                        case 6: {
                            time1 = StringUtils.getString(R.string.public_friday) + " " + time1;
                        }
                        break;
                        case 5: {
                            time1 = StringUtils.getString(R.string.public_thursday) + " " + time1;
                        }
                        break;
                        case 4: {
                            time1 = StringUtils.getString(R.string.public_wednesday) + " " + time1;
                        }
                        break;
                        case 3: {
                            time1 = StringUtils.getString(R.string.public_tuesday) + " " + time1;
                        }
                        break;
                        case 2: {
                            time1 = StringUtils.getString(R.string.public_monday) + " " + time1;
                        }
                        break;
                        case 1: {
                            time1 = StringUtils.getString(R.string.public_sunday) + " " + time1;
                        }
                        break;
                    }


                }

            }


        }

        return time1;
    }

    /**
     * 根据文件后缀名返回对应自定义的icon
     *
     * @param showPath 文件路径
     * @return 图标资源id
     */
    private int switchRes(String showPath) {
        int resId = R.mipmap.message_file_icon;
        // Matches substrings anywhere in the path, and the first hit wins in this order.
        // "report.xlsx" gets the spreadsheet icon. Anything unmatched keeps the generic file icon.
        // showPath must not be null.
        if (showPath.contains("xl")) {
            resId = R.mipmap.message_file_execl;
        } else if (showPath.contains("po") || showPath.contains("pp")) {
            resId = R.mipmap.message_file_ppt;
        } else if (showPath.contains("pdf")) {
            resId = R.mipmap.message_file_pdf;
        } else if (showPath.contains("do")) {
            resId = R.mipmap.message_file_word;
        }
        return resId;
    }

    /**
     * 点击事件之后 展示文本长按点击弹窗
     *
     * @param v 文本控件
     */
    private void showTextPopupMenu(View v, MessageBean messageBean) {
        List<String> menuItems = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.message_menu_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_menu_rv);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        menuItems.add("复制");
        menuItems.add("全选");

        // The column count equals the item count, so both items sit in a single row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, menuItems.size()));
        MenuAdapter menuAdapter = new MenuAdapter(context, menuItems, messageBean);
        menuAdapter.setOnItemClickListener(new MenuAdapter.OnItemClickListener() {
            @Override
            public void onMenuClick(String msg, MessageBean messageBean) {
                if (msg.equals("复制")) {
                    TextView textView = (TextView) v;
                    String string = textView.getText().toString();
                    // Copies only the current selection of the text view, not the whole message.
                    String substring = string.substring(textView.getSelectionStart(), textView.getSelectionEnd());
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                    // Creates a new text clip to put on the clipboard
                    ClipData clip = ClipData.newPlainText(substring, substring);

                    // Set the clipboard's primary clip.
                    clipboard.setPrimaryClip(clip);
                } else if (msg.equals("全选")) {
                    // Select-all runs only when the selection end is past 0. The text must be
                    // Spannable, as in a selectable TextView, or the cast fails.
                    if (((TextView) v).getSelectionEnd() > 0) {
                        Selection.selectAll(((Spannable) ((TextView) v).getText()));
                    }
                }
                // The menu closes after any item is clicked.
                if (mTextMenuPopupWindow != null && mTextMenuPopupWindow.isShowing()) {
                    mTextMenuPopupWindow.dismiss();
                }
            }
        });
        recyclerView.setAdapter(menuAdapter);
        // The menu is measured with unspecified bounds to get its natural height, which is needed
        // to place it above the view.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();

        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        // 获取屏幕高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int[] view_area = new int[2];
        v.getLocationOnScreen(view_area);
        Rect view_rect = new Rect(view_area[0],
                view_area[1],
                view_area[0] + v.getWidth(),
                view_area[1] + v.getHeight());
        int y = 0;
        // view在屏幕位置的上部分
        if (view_rect.centerY() < screenHeight / 2) {
            // 菜单在下,view在上,内容对接
            y = view_rect.bottom;
        } else {
            // 菜单在上,view在下,内容对接
            y = view_rect.top - measuredHeight;
        }
        popupWindow.showAtLocation(v, Gravity.START | Gravity.TOP,
                view_rect.left, y);
        // Kept so the click listener above can dismiss this popup.
        this.mTextMenuPopupWindow = popupWindow;
    }

    /**
     * 点击事件之后 展示长按点击弹窗
     *
     * @param v 被长按的控件
     */
    private void showPopupMenu2(View v, MessageBean messageBean) {

        // chatType 1 is treated as a group chat (groupId is used); every other value uses
        // toUserId.
        if (chatType == 1) {
            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
            if (null != groupMemberBean) {
                long forbidde_end_time = groupMemberBean.getForbidde_end_time();
                // forbidde_end_time is compared in seconds, so the current millis are divided by
                // 1000. A positive remainder means the mute is still running, and no menu is
                // shown.
                long currentTime = System.currentTimeMillis() / 1000;
                long l = forbidde_end_time - currentTime;
                if (l > 0) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
            GroupInfoBean groupInfo = GroupDBHelper.getGroupInfo(groupId);
            if (null != groupInfo && null != groupMemberBean) {
                // Group status 2 combined with member id_type 1 blocks the menu with the same
                // toast as a mute.
                if (groupInfo.getStatus() == 2 && groupMemberBean.getId_type() == 1) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
        } else {
            // The peer row must exist in the local database. Role 2 returns silently, without a
            // toast or a menu.
            if (userInfoBeanDao.load(toUserId).getRole() == 2) {
                return;
            }
        }

        List<String> menuItems = new ArrayList<>();
        View view = LayoutInflater.from(context).inflate(R.layout.message_menu_layout, null);
        RecyclerView recyclerView = view.findViewById(R.id.popup_menu_rv);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        int msg_type = messageBean.getMsg_type();
        boolean secret_chat = messageBean.getSecret_chat();
        // Secret-chat messages skip all of these items and only get recall, delete and
        // multi-select below.
        if (!secret_chat) {
            // 表情
            if (msg_type == 7) {
                menuItems.add("加表情");
            }
            // 复制
            if (msg_type == 1 || msg_type == 14 || msg_type == 21) {
                menuItems.add("复制");
                // 翻译
                boolean hasTranslate = false;
                if (msg_type == 1) {
                    String text = messageBean.getText();
                    // Text wrapped in square brackets counts as already translated, so translate
                    // is not offered.
                    if (text.startsWith("[") && text.endsWith("]")) {
                        hasTranslate = true;
                    }
                }
                if (msg_type == 14) {
                    String text = messageBean.getReply_text();
                    if (text.startsWith("[") && text.endsWith("]")) {
                        hasTranslate = true;
                    }
                }

                // Translate is offered only when no translation is shown for this msg_id. Type 21
                // gets copy but never translate.
                if (!(showTranslateIdList.contains(messageBean.getMsg_id())) && !hasTranslate) {
                    if (msg_type != 21) {
                        menuItems.add("翻译");
                    }
                }
            }
            //转发
            if (!messageBean.getAnonymity()) {
                if (msg_type != 2 && msg_type != 9 && msg_type != 8 && msg_type != 20 && msg_type != 21) {
                    menuItems.add("转发");
                }
            }
            //添加到收藏
            if (!messageBean.getAnonymity()) {
                if (msg_type != 5 && msg_type != 8 && msg_type != 16 && msg_type != 6 && msg_type != 20 && msg_type != 21) {
                    menuItems.add("收藏");
                }
            }
            if (msg_type == 2) {
                if (!(showTranslateIdList.contains(messageBean.getMsg_id()))) {
                    menuItems.add("转文字");
                }
                // The label offers the output mode other than the current one.
                if (SharedPreferenceUtil.isReceiveMode()) {
                    menuItems.add("扬声播放");
                } else {
                    menuItems.add("听筒播放");
                }
            }
            // 引用
            boolean can;
            // These message types can be quoted and reminded. All others cannot.
            switch (msg_type) {
                case 1:
                case 14:
                case 3:
                case 7:
                case 16:
                case 2:
                case 5:
                case 10:
                case 6:
                case 11:
                case 4:
                case 9:
                    can = true;
                    break;
                default:
                    can = false;
            }
            // In one-to-one chats, quoting needs burn-after-read off and loadingType 0. Group
            // chats also exclude anonymous messages.
            if (chatType == 0) {
                if (!isBurn) {
                    if (messageBean.getLoadingType() == 0) {
                        if (can)
                            menuItems.add("引用");
                    }
                }
            } else {
                if (!messageBean.getAnonymity()) {
                    if (!isBurn) {
                        if (messageBean.getLoadingType() == 0) {
                            if (can)
                                menuItems.add("引用");


                        }
                    }
                }

            }
            // 提醒
            if (!messageBean.getAnonymity()) {
                if (can) {
                    menuItems.add("提醒");
                }
            }
        }
        // Recall is offered only for messages with loadingType 0.
        if (messageBean.getLoadingType() == 0) {
            if (chatType == 1) {
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
                // Group members with id_type 2 or 3 can recall any message. Everyone else can
                // recall only their own.
                if (null != groupMemberBean && (groupMemberBean.getId_type() == 2 || groupMemberBean.getId_type() == 3)) {
                    menuItems.add("撤回");
                    menuItems.add("多选撤回");
                } else {
                    if (isMine(messageBean.getFrom_user_id())) {
                        menuItems.add("撤回");
                        menuItems.add("多选撤回");
                    }
                }
            } else {
                if (isMine(messageBean.getFrom_user_id())) {
                    menuItems.add("撤回");
                    menuItems.add("多选撤回");
                }
            }
        }
        // Delete is always offered, including for secret-chat messages.
        menuItems.add("删除");
        if (msg_type != 21 && msg_type != 20 && msg_type != 8 && msg_type != 16 && msg_type != 6) {
            menuItems.add("多选");
        }

        // Caps the menu at 5 columns. For example, 8 items give rows of 5 and 3, and 3 items give
        // a single row of 3.
        int maxCol = 5;
        if (menuItems.size() < 5) maxCol = menuItems.size();
        recyclerView.setLayoutManager(new GridLayoutManager(context, maxCol));
        MenuAdapter menuAdapter = new MenuAdapter(context, menuItems, messageBean);
        // Item clicks go to this adapter's onMenuClick.
        menuAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(menuAdapter);

        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        // An already open menu is closed first, so only one long-press menu shows at a time.
        if (null != mMenuPopupWindow && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
        }
        mMenuPopupWindow = new PopupWindow(context);
        mMenuPopupWindow.setContentView(view);
        mMenuPopupWindow.setOutsideTouchable(true);
        mMenuPopupWindow.setBackgroundDrawable(null);
        // 获取屏幕高度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int[] view_area = new int[2];
        v.getLocationOnScreen(view_area);
        Rect view_rect = new Rect(view_area[0],
                view_area[1],
                view_area[0] + v.getWidth(),
                view_area[1] + v.getHeight());
        int y = 0;
        // view在屏幕位置的上部分
        if (view_rect.centerY() < screenHeight / 2) {
            // 菜单在下,view在上,内容对接
            y = view_rect.bottom;
        } else {
            // 菜单在上,view在下,内容对接
            y = view_rect.top - measuredHeight;
        }
        mMenuPopupWindow.showAtLocation(v, Gravity.START | Gravity.TOP,
                view_rect.left, y);
        mMenuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
