package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.blankj.utilcode.util.StringUtils;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.GroupSolitaireMessageBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.SelectUserActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the chat message list. It builds a long-press menu per message from chat type,
 * message type, anonymity, secret flag and loading type, and it acts on the chosen item.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MenuAdapter.OnItemClickListener {
    private final Activity context;
    private final UserInfoBeanDao userInfoBeanDao;
    private final long myUserId;
    private final long toUserId;
    private final long groupId;
    private final int chatType;
    /**
     * Shared with the activity's multi-select mode. The menu handlers add the pressed message to
     * it before entering that mode.
     */
    private final List<MessageBean> moreSelectList;
    /**
     * Message ids already sent for translation or voice-to-text, used to hide those menu items.
     */
    private final List<Long> showTranslateIdList;
    /**
     * Only ever dismissed in onMenuClick.
     */
    private PopupWindow mMenuPopupWindow;
    private BubbleDialog mCurrentDialog;
    // 是否是阅后即焚
    private boolean isBurn;
    // 是否是撤回
    private boolean isRecall;


    /**
     * Holder for voice message rows. rootView is set before ButterKnife binds the annotated views.
     */
    public static class VoiceVH extends BaseVH {
        @BindView(R.id.voice_layout)
        LinearLayout voiceLayout;
        @BindView(R.id.secret_layout)
        LinearLayout secretLayout;
        @BindView(R.id.voice_wave_view)
        VoiceWaveView voiceWaveView;
        @BindView(R.id.sec_tv)
        TextView secTv;
        @BindView(R.id.secret_sec_tv)
        TextView secretSecTv;
        @BindView(R.id.iv_unread)
        ImageView ivUnread;
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.seek_bar)
        SeekBar seekBar;
        @BindView(R.id.seek_bar_layout)
        LinearLayout seekBarLayout;
        @BindView(R.id.translate_layout)
        RelativeLayout translateLayout;
        @BindView(R.id.translate_tv)
        TextView translateTV;
        @BindView(R.id.translate_progress_bar)
        ProgressBar translateProgressBar;

        public VoiceVH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for video message rows, bound the same way as VoiceVH.
     */
    public static class VideoVH extends BaseVH {
        @BindView(R.id.normal_layout)
        RelativeLayout normalLayout;
        @BindView(R.id.secret_layout)
        RelativeLayout secretLayout;
        @BindView(R.id.image_iv)
        ImageView imageView;
        @BindView(R.id.secret_image_iv)
        ImageView secretImageIv;
        @BindView(R.id.duration_layout)
        RelativeLayout durationLayout;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.upload_pro_layout)
        LinearLayout uploadProLayout;
        @BindView(R.id.upload_pro_tv)
        TextView uploadProTV;

        public VideoVH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * 显示long click菜单
     */
    private void showPopupMenu(View view, MessageBean message) {
        // In group chat the menu is refused while the member is silenced. Private chats go on to
        // the per-peer checks below.
        if (chatType == 1) { // 群聊
            // 禁言中不能操作
            GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
            if (groupMemberBean != null) {
                // The end time is compared in seconds. An end time of 1000 with a current time of
                // 900 leaves 100, which blocks the menu. An end time at or before now allows it.
                long forbiddeTime = groupMemberBean.getForbidde_end_time() - System.currentTimeMillis() / 1000;
                if (forbiddeTime > 0) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
            GroupInfoBean groupInfoBean = GroupDBHelper.getGroupInfo(groupId);
            if (groupInfoBean != null && groupMemberBean != null) {
                // Group status 2 together with member id type 1 blocks the menu with the same
                // silence toast.
                if (groupInfoBean.getStatus() == 2 && groupMemberBean.getId_type() == 1) {
                    ToastUtils.showToastShort(StringUtils.getString(R.string.in_silence_ing_dont));
                    return;
                }
            }
        } else {
            UserInfoBean userInfoBean = userInfoBeanDao.load(toUserId);
            // For role 2 only types 1 and 14 get a menu, holding copy alone. Every other type
            // returns with no menu.
            if (userInfoBean.getRole() == 2) { // 此类用户只提供文本复制
                if (message.getMsg_type() == 1 || message.getMsg_type() == 14) {
                    List<String> menuList = new ArrayList<>();
                    View contentViewHelper = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click, null);
                    RecyclerView menuRVHelper = contentViewHelper.findViewById(R.id.popup_menu_rv);
                    menuList.add("复制");
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                    menuRVHelper.setLayoutManager(gridLayoutManager);
                    MenuAdapter menuAdapterHelper = new MenuAdapter(context, menuList, message);
                    menuAdapterHelper.setOnItemClickListener(this);
                    menuRVHelper.setAdapter(menuAdapterHelper);


                    BubbleLayout bubbleLayout = new BubbleLayout(context);
                    bubbleLayout.setBubbleColor(Color.parseColor("#4C4C4C"));
                    bubbleLayout.setLookLength(Util.dpToPx(context, 5));
                    bubbleLayout.setLookWidth(Util.dpToPx(context, 5));
                    bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8));
                    bubbleLayout.setBubblePadding(0);
                    BubbleDialog menuDialogHelper = new BubbleDialog(context)
                            .setBubbleContentView(contentViewHelper)
                            .setBubbleLayout(bubbleLayout)
                            .autoPosition(Auto.UP_AND_DOWN)
                            .setTransParentBackground()
                            .setClickedView(view);
                    // Kept so that onMenuClick can dismiss whichever bubble is showing after a
                    // choice.
                    mCurrentDialog = menuDialogHelper;
                    // The bubble window should not become the input-method target, so the chat
                    // keyboard state is left as it is while the menu shows.
                    menuDialogHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    menuDialogHelper.show();
                    // This branch casts the clicked view to TextView, and it is reached only for
                    // types 1 and 14.
                    menuDialogHelper.setOnDismissListener(dialog -> {
                        TextView textView = (TextView) view;
                        String content = textView.getText().toString();
                        textView.setText(content);
                    });
                }
                return;
            } else if (userInfoBean.getUser_id() == 105) { // 该会话只提供删除菜单
                List<String> menuList = new ArrayList<>();
                View contentViewHelper = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click, null);
                RecyclerView menuRVHelper = contentViewHelper.findViewById(R.id.popup_menu_rv);
                menuList.add("删除");
                GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 1);
                menuRVHelper.setLayoutManager(gridLayoutManager);
                MenuAdapter menuAdapterHelper = new MenuAdapter(context, menuList, message);
                menuAdapterHelper.setOnItemClickListener(this);
                menuRVHelper.setAdapter(menuAdapterHelper);


                BubbleLayout bubbleLayout = new BubbleLayout(context);
                bubbleLayout.setBubbleColor(Color.parseColor("#4C4C4C"));
                bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8));
                bubbleLayout.setBubblePadding(0);
                BubbleDialog menuDialogHelper = new BubbleDialog(context)
                        .setBubbleContentView(contentViewHelper)
                        .setBubbleLayout(bubbleLayout)
                        .autoPosition(Auto.UP_AND_DOWN)
                        .setTransParentBackground()
                        .setClickedView(view);
                mCurrentDialog = menuDialogHelper;
                menuDialogHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                menuDialogHelper.show();
                menuDialogHelper.setOnDismissListener(dialog -> {
                });
                return;
            }
        }

        List<String> menuList = new ArrayList<>();
        View contentViewHelper = LayoutInflater.from(context).inflate(R.layout.item_chat_long_click, null);
        RecyclerView menuRVHelper = contentViewHelper.findViewById(R.id.popup_menu_rv);
        int msgType = message.getMsg_type();

        if (!message.getSecret_chat()) { // 如果不是加密消息
            if (msgType == 1 || msgType == 14 || msgType == 21) {
                menuList.add("复制");
                boolean isNeedTranslate = true;
                // 方括号包裹的文本不提供翻译
                if (msgType == 1) {
                    // Only text that both starts with "[" and ends with "]" is excluded. "[abc]"
                    // skips translate, "[a] b" keeps it, and an empty string keeps it.
                    if (message.getText().startsWith("[") && message.getText().endsWith("]")) {
                        isNeedTranslate = false;
                    }
                } else if (msgType == 14) {
                    if (message.getReply_text().startsWith("[") && message.getReply_text().endsWith("]")) {
                        isNeedTranslate = false;
                    }
                }
                // The same id list is filled by both "翻译" and "转文字". Once a message has been
                // translated or transcribed, neither item is offered for it again. Type 21 gets
                // copy but never translate.
                if (!showTranslateIdList.contains(message.getMsg_id()) && isNeedTranslate && msgType != 21)
                    menuList.add("翻译");
            }

            // 匿名消息不能转发
            if (!message.getAnonymity() &&
                    msgType != 2 &&
                    msgType != 9 &&
                    msgType != 8 &&
                    msgType != 20 &&
                    msgType != 21 &&
                    message.getGifType() != 1 &&
                    message.getGifType() != 2 &&
                    msgType != 23 &&
                    msgType != 25 &&
                    msgType != 24 &&
                    msgType != 26) {
                // Anonymous messages, gif types 1 and 2, and the listed types are never offered
                // forwarding.
                menuList.add("转发");
            }

            // 匿名消息和部分消息类型不能收藏
            if (!message.getAnonymity() &&
                    msgType != 5 &&
                    msgType != 8 &&
                    msgType != 22 &&
                    msgType != 16 &&
                    msgType != 6 &&
                    msgType != 20 &&
                    msgType != 21 &&
                    message.getGifType() != 1 &&
                    message.getGifType() != 2 &&
                    msgType != 14 &&
                    msgType != 23 &&
                    msgType != 25 &&
                    msgType != 24 &&
                    msgType != 26) {
                // Collect excludes a wider set of types than forward, including 14.
                menuList.add("收藏");
            }

            // Voice-to-text appears only until the id is recorded. The speaker item shows the mode
            // opposite to the current one.
            if (msgType == 2) {
                if (!showTranslateIdList.contains(message.getMsg_id()))
                    menuList.add("转文字");
                // 听筒播放或者扬声播放
                if (SharedPreferenceUtil.isReceiveMode()) {
                    menuList.add("扬声播放");
                } else {
                    menuList.add("听筒播放");
                }
            }

            // 可引用、可提醒的消息类型
            boolean isCanQuote = msgType == 1 ||
                    msgType == 14 ||
                    msgType == 3 ||
                    msgType == 7 ||
                    msgType == 16 ||
                    msgType == 2 ||
                    msgType == 5 ||
                    msgType == 10 ||
                    msgType == 6 ||
                    msgType == 11 ||
                    msgType == 4 ||
                    msgType == 22 ||
                    msgType == 9 ||
                    msgType == 23 ||
                    msgType == 25 ||
                    msgType == 24 ||
                    msgType == 26;

            // Chat type 0 ignores anonymity and needs a non-burn, loading type 0, quotable
            // message.
            if (chatType == 0) {
                if (!isBurn && message.getLoadingType() == 0 && isCanQuote) { // 非阅后即焚消息可引用
                    menuList.add("引用");
                }
            } else {
                if (!message.getAnonymity()) {   // 非阅后即焚消息可引用
                    if (!isBurn && message.getLoadingType() == 0 && isCanQuote) {
                        menuList.add("引用");
                    }
                } else {
                    // Anonymous messages in this branch may be quoted only for these four types,
                    // and isBurn and loading type are not checked for them.
                    if (msgType == 23 ||
                            msgType == 25 ||
                            msgType == 24 ||
                            msgType == 26) {
                        menuList.add("引用");
                    }
                }
            }

            // Remind follows the quotable types but ignores isBurn and loading type.
            if (!message.getAnonymity() && isCanQuote) { // 非匿名消息可提醒
                menuList.add("提醒");
            }
        }
        // 发送成功的消息及部分消息类型可以撤回
        if (message.getLoadingType() == 0 || msgType == 23 || msgType == 25 || msgType == 24 || msgType == 26) {
            if (chatType == 1) { // 群聊
                // 身份类型为2或3的成员可撤回任意消息
                GroupMemberBean groupMemberBean = GroupDBHelper.getGroupMemberBean(groupId, myUserId);
                // Members with id type 2 or 3 may recall any message. Without a member record,
                // recall falls back to the own-message check.
                if (groupMemberBean != null && (groupMemberBean.getId_type() == 2 || groupMemberBean.getId_type() == 3)) {
                    menuList.add("撤回");
                    menuList.add("多选撤回");
                } else { // 自己发的消息可以撤回
                    if (isMine(message.getFrom_user_id())) {
                        menuList.add("撤回");
                        menuList.add("多选撤回");
                    }
                }
            } else {
                if (isMine(message.getFrom_user_id())) { // 自己发的消息可以撤回
                    menuList.add("撤回");
                    menuList.add("多选撤回");
                }
            }
        }

        // Delete is always offered on the main path, including for secret messages.
        menuList.add("删除");
        // 匿名消息和部分消息类型不能多选
        if (!message.getAnonymity() &&
                msgType != 21 &&
                msgType != 20 &&
                msgType != 8 &&
                msgType != 16 &&
                msgType != 23 &&
                msgType != 25 &&
                msgType != 24 &&
                msgType != 26 &&
                message.getGifType() != 1 &&
                message.getGifType() != 2) {
            menuList.add("多选");
        }

        // 部分非匿名、非加密消息可添加为表情
        if ((msgType == 3 || (msgType == 7 && message.getGifType() != 1 && message.getGifType() != 2)) || msgType == 1) {
            if (!message.getAnonymity() && !message.getSecret_chat()) {
                menuList.add("加表情");
            }
        }

        // Columns are capped at five, so 8 items give 5 columns over two rows and 3 items give 3
        // columns. The list holds at least "删除" here, so the count is never zero.
        int spanCount = menuList.size() >= 5 ? 5 : menuList.size();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, spanCount);
        menuRVHelper.setLayoutManager(gridLayoutManager);
        MenuAdapter menuAdapterHelper = new MenuAdapter(context, menuList, message);
        menuAdapterHelper.setOnItemClickListener(this);
        menuRVHelper.setAdapter(menuAdapterHelper);


        BubbleLayout bubbleLayout = new BubbleLayout(context);
        bubbleLayout.setBubbleColor(Color.parseColor("#4C4C4C"));
        bubbleLayout.setLookLength(Util.dpToPx(context, 5));
        bubbleLayout.setLookWidth(Util.dpToPx(context, 5));
        bubbleLayout.setBubbleRadius(Util.dpToPx(context, 8));
        bubbleLayout.setBubblePadding(0);
        BubbleDialog menuDialogHelper = new BubbleDialog(context)
                .setBubbleContentView(contentViewHelper)
                .setBubbleLayout(bubbleLayout)
                .autoPosition(Auto.UP_AND_DOWN)
                .setTransParentBackground()
                .setClickedView(view);
        menuDialogHelper.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCurrentDialog = menuDialogHelper;
        menuDialogHelper.show();
        // Reassigning a TextView's text as a plain String drops any spans or selection left on it
        // while the menu was open. msgType is captured from when the menu was built.
        menuDialogHelper.setOnDismissListener(dialog -> {
            if (view instanceof TextView) {
                if (msgType == 1 || msgType == 14) {
                    String content = ((TextView) view).getText().toString();
                    ((TextView) view).setText(content);
                }

            }
        });
    }


    @Override
    public void onMenuClick(String menu, MessageBean messageItemBean) {
        switch (menu) {
            case "复制":
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (messageItemBean.getMsg_type() == 14) {
                    // Type 14 copies its reply text rather than its main text.
                    ClipData clipData = ClipData.newPlainText(messageItemBean.getReply_text(), messageItemBean.getReply_text());
                    clipboardManager.setPrimaryClip(clipData);
                } else if (messageItemBean.getMsg_type() == 21) {
                    // For the title "T", the example "E", the lines ["a","b"] and the extra "X",
                    // the clipboard gets "#接龙  T\n例  E\n\n1.a\n2.b\n\nX". Empty parts are left
                    // out, and numbering starts at 1.
                    GroupSolitaireMessageBean groupSolitaire = messageItemBean.getGroupSolitaire();
                    StringBuffer content = new StringBuffer();
                    if (!TextUtils.isEmpty(groupSolitaire.getTitle())) {
                        content.append("#接龙  " + groupSolitaire.getTitle() + "\n");
                    }
                    if (!TextUtils.isEmpty(groupSolitaire.getExample())) {
                        content.append("例  " + groupSolitaire.getExample() + "\n\n");
                    }
                    int i = 1;
                    for (String line : groupSolitaire.getContents()) {
                        content.append(i + "." + line + "\n");
                        i++;
                    }
                    if (!TextUtils.isEmpty(groupSolitaire.getExtra_info())) {
                        content.append("\n" + groupSolitaire.getExtra_info());
                    }
                    ClipData clipData = ClipData.newPlainText(content.toString(), content.toString());
                    clipboardManager.setPrimaryClip(clipData);
                } else {
                    ClipData clipData = ClipData.newPlainText(messageItemBean.getText(), messageItemBean.getText());
                    clipboardManager.setPrimaryClip(clipData);
                }

                ToastUtils.custom_toast(context, "复制成功");
                break;
            case "转发":
                Intent intent = new Intent(context, SelectUserActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("message", messageItemBean);
                context.startActivity(intent);
                break;
            case "收藏":
                // Only messages with loading type 0 are collected. Others show a failure toast.
                if (messageItemBean.getLoadingType() == 0) {
                    collectionClick(messageItemBean);
                } else {
                    ToastUtils.showToastShort("收藏失败");
                }

                break;
            case "删除":
                AlertDialog dialog = new AlertDialog(context).builder().setGone().setTitle(context.getString(R.string.dialog_public_hint_title))
                        .setMsg(context.getString(R.string.message_resend_message_two) + "？").setNegativeButton(context.getString(R.string.cancel), v -> {
                        }).setPositiveButton(context.getString(R.string.confirm), v -> MessageManager.getInstance().deleteMessage(toUserId, groupId, messageItemBean.getMsg_id(), chatType, messageItemBean.getSecret_chat()));

                dialog.show();
                break;
            case "撤回":
            case "多选撤回":
                // The message is added before selection mode starts, so it opens already checked.
                // Only the recall variant sets isRecall.
                if (menu.equals("多选撤回")) {
                    isRecall = true;
                    moreSelectList.add(messageItemBean);  // 多选撤回默认勾选对应的消息
                    ((MessageActivity) context).moreSelect();
                } else {
                    // The target ids and chat type come from the message itself, not from this
                    // adapter's conversation fields.
                    MessageManager.getInstance().recallMessage(messageItemBean.getTo_user_id(), messageItemBean.getTo_group_id(), messageItemBean.getMsg_id(), messageItemBean.getSecret_chat(), messageItemBean.getChat_type());
                }
                break;
            case "多选":
                moreSelectList.add(messageItemBean);  // 多选默认勾选对应的消息
                ((MessageActivity) context).moreSelect();
                break;
            case "扬声播放":
            case "听筒播放":
                ((MessageActivity) context).changeReceiveMode();
                break;
            case "转文字":
                // The id is recorded before the request is started, so reopening the menu no
                // longer offers this item for the message.
                showTranslateIdList.add(messageItemBean.getMsg_id());
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).voiceTransText(messageItemBean);
                }
                break;
            case "引用":
                ((MessageActivity) context).quote(messageItemBean);
                break;
            case "加表情":
                ((MessageActivity) context).addCustomEmoji(messageItemBean);
                break;
            case "翻译":
                showTranslateIdList.add(messageItemBean.getMsg_id());
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).textTransText(messageItemBean);
                }
                break;
            case "提醒":
                if (context instanceof MessageActivity) {
                    ((MessageActivity) context).timingReminds(messageItemBean);
                }
                break;

            default:

                break;
        }
        if (mCurrentDialog != null && mCurrentDialog.isShowing()) {
            mCurrentDialog.dismiss();
        }
        if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
        }
    }

}
