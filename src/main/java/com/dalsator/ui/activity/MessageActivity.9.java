package com.dalsator.ui.activity;
import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.commonlibrary.FileUtil;
import com.commonlibrary.LogUtil;
import com.commonlibrary.UriUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MediaBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.emoji.CustomEmojiInfoBean;
import com.dalsator.dbbean.group.GroupMemberBean;
import com.dalsator.dbbean.message.SendInTimeMessageBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.dbhelper.SendInTimeDBHelper;
import com.dalsator.event.EmojiEvent;
import com.dalsator.manager.EmojiManager;
import com.dalsator.manager.WhiteNoiseSoundPlayManager;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.manager.message.TranslateManager;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.activity.image.IMGEditActivity;
import com.dalsator.ui.adapter.message.LocalVideoAdapter;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天界面
 */

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener,
        MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {


    private long toUserId;
    private long groupId;
    private int mChatType;
    private boolean isDataEnd;
    /**
     * 群成员信息
     */
    private GroupMemberBean groupMemberBean;
    private UserInfoBeanDao userInfoBeanDao;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;

    @BindView(R.id.keyboard_layout)
    FrameLayout keyboardLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    // 发送定时消息时间
    private long sendInTimeMillis;
    @BindView(R.id.send_in_time_layout)
    CardView sendInTimeLayout;
    private SendInTimeMessageBean sendInTimeMessageBean;
    @BindView(R.id.send_in_time_toast_layout)
    LinearLayout sendInTimeToastLayout;

    private final List<MediaBean> mItemList = new ArrayList<>();
    private LocalVideoAdapter videoAdapter;
    private static boolean isOriginal;
    @BindView(R.id.btn_send_pic)
    Button btnSendPic;
    @BindView(R.id.cb_original)
    CheckBox cbOriginal;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    @BindView(R.id.quote_layout)
    CardView quoteLayout; //引用布局
    @BindView(R.id.quote_tv)
    TextView quoteTV; //引用内容
    @BindView(R.id.send_tv)
    TextView sendTv; //发送按钮
    @BindView(R.id.send_btn_layout)
    RelativeLayout sendBtnLayout;

    private MessageBean quoteMessage;

    // 1是引用
    private int showSendType;

    private BubbleDialog mCurrentDialog;

    private int readSecretSeq;

    private int addCustomEmojiSeq;

    private int delCustomEmojiSeq;

    private int customEmojiToTopSeq;

    private LinearLayoutManager linearLayoutManager;

    //记录发送语音转换
    private final Map<Integer, Long> voiceTransMap = new HashMap<>();

    boolean isSlow;
    boolean isSvgaRuning;
    int sendBtnWidth;

    enum DataType {MORE, SEND, RECEIVE, INIT, REFRESH, REMOVE, CLEAR, SEARCH_INIT}

    private void checkMessage(MessageBean bean) {
        // Only the current user's own timing messages count here. Once one arrives with
        // server_time at or after the stored scheduled time, the pending record is deleted and the
        // banner is hidden.
        if (sendInTimeMessageBean != null && bean.getIsTimingMessage() &&
                bean.getFrom_user_id() == SharedPreferenceUtil.getUserId() &&
                bean.getServer_time() >= sendInTimeMessageBean.getTime()) {
            SendInTimeDBHelper.delSendInTimeMessageBean(sendInTimeMessageBean);
            sendInTimeMessageBean = null;
            sendInTimeToastLayout.setVisibility(View.GONE);
        }
        //当前消息不是阅后即焚消息，添加进图片列表
        if (!bean.getSecret_chat()) {
            // Burn-after-reading messages never enter the image list. For type 14, the embedded
            // reply_message JSON is parsed, and the quoted message is added only if it is type 3.
            if (bean.getMsg_type() == 14) {
                MessageBean quoteBean = JSON.parseObject(bean.getReply_message(), MessageBean.class);
                if (quoteBean.getMsg_type() == 3) {
                    addImageListMode(quoteBean);
                }
            } else if (bean.getMsg_type() == 3) {
                addImageListMode(bean);
            }
        }
        // The flag is set before the call, so further messages do not start another
        // playGiftAnimation while it stays true.
        if (!isSvgaRuning){
            isSvgaRuning = true;
            playGiftAnimation();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request 2023, any result other than 2024 closes this chat.
        if (requestCode == 2023){

            if (resultCode != 2024) {
                finish();
            }
        }
        else
        if (requestCode == 1990) {
            if (data != null) {
                // The extra decides whether the selection is sent as videos or as images.
                boolean flag = data.getBooleanExtra("EXTRA_RESULT_IS_VIDEO", false);
                if (flag) {
                    List<String> videos = data.getStringArrayListExtra("select_result");
                    sendVideo(videos);
                } else {
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    // isOriginal is static, so the last choice is shared by every instance of this
                    // screen.
                    isOriginal = data.getBooleanExtra("select_result_Original", false);
                    MessageManager.getInstance().sendImageMessages(toUserId, groupId, pathList, mChatType, isOriginal);
                }
            }
        } else if (requestCode == 1991 && resultCode == 1992){
            // isDataEnd is set before the CLEAR refresh, so the refresh sees the list as ended.
            isDataEnd = true;
            refreshAdapter(DataType.CLEAR);
        } else if (requestCode == 2004 && resultCode == 2005) { //发送添加文本
            String text = data.getStringExtra("text_content");
            String old = inputEditText.getText().toString();
            inputEditText.setText(old + text);
        }else if (requestCode == 1993 && resultCode == 1994) { //名片
            UserInfoBean userInfoBean = (UserInfoBean) data.getSerializableExtra("userInfo");
            MessageManager.getInstance().sendCardMessage(toUserId, groupId, userInfoBean.getUser_id(),
                    userInfoBean.getUsername(), userInfoBean.getAvatar(), userInfoBean.getPp(), mChatType);
        } else if (requestCode == 1995) {   //图片
            if (data != null) {
                String path = UriUtil.getFileAbsolutePath(MessageActivity.this, data.getData());
                if (path == null || path.equals("")) {
                    toast(getString(R.string.toast_get_image_file_fall));
                    return;
                }
                File file = new File(path);
                byte[] filebytes = FileUtil.getFileContent(file);
                // Integer division twice counts whole mebibytes. Only files of 101 MiB or more are
                // rejected; for example, 100.9 MiB gives 100 and passes. The whole file is read
                // into memory before this check runs.
                if ((filebytes.length / 1024) / 1024 > 100) {
                    toast(getString(R.string.toast_get_image_big_fall));
                    return;
                }
                String file_name = path.substring(path.lastIndexOf('/') + 1);
                // The plain file is sent unencrypted, with an empty password.
                MessageManager.getInstance().sendFileMessage(toUserId, groupId, file_name, filebytes.length, path, false, "", mChatType);
            }
        } else if (requestCode == 1996) { //选择文件
            if (data != null) {
                String path = UriUtil.getFileAbsolutePath(MessageActivity.this, data.getData());
                if (path == null || path.equals("")) {
                    toast(getString(R.string.toast_get_image_file_fall));
                    return;
                }
                File file = new File(path);
                byte[] filebytes = FileUtil.getFileContent(file);
                if ((filebytes.length / 1024) / 1024 > 100) {
                    toast(getString(R.string.toast_get_image_big_fall));
                    return;
                }
                //.xls  .xlsx   word   text    pdf
                String subName= path.substring(path.lastIndexOf("."));
                if (subName.equals(".pdf") || subName.contains(".do") || subName.contains(".po") || subName.contains(".pp") || subName.contains(".xl")){
                    // 前面弹出输入密码界面
                    startActivityForResult(new Intent(MessageActivity.this, FilePassworldActivity.class)
                            .putExtra("fileType", 1997)
                            .putExtra("file_path", path), 1997);
                }else{
                    toast(getString(R.string.toast_get_file_encryption));
                }
            }
        } else if (requestCode == 1997 && resultCode == 1997) { //文件加密
            if (data != null){
                String path = data.getStringExtra("zip_path"); //文件路径
                String file_name = data.getStringExtra("file_name"); //文件名
                // The size arrives as an int extra and is widened to long. A missing extra gives
                // 0.
                long size = data.getIntExtra("file_size",0); //文件大小
                String filePassword = data.getStringExtra("pwd"); //密码
                MessageManager.getInstance().sendFileMessage(toUserId, groupId, file_name, size, path, true, filePassword, mChatType);
            }

        } else if (requestCode == 2000) {
            if (data != null) {
                MessageManager.getInstance().sendLocationMessage(toUserId, groupId, data.getStringExtra("image_url"), data.getDoubleExtra("latitude", 0) + "",
                        data.getDoubleExtra("longitude", 0) + "", data.getStringExtra("location_title"), data.getStringExtra("address"), mChatType);
            }
        } else if (requestCode == 10){
            hideMore();
        }else if (requestCode == 1001){
            //选择@人
            if (data != null) {
                UserInfoBean userInfoBean = (UserInfoBean) data.getSerializableExtra("selectUser");
                if (userInfoBean != null){
                    String name = null;
                    long userId= 0;
                    // User id 0 from the picker means mentioning everyone. The name comes from
                    // all_staff, and userId stays 0.
                    if (userInfoBean.getUser_id() == 0){
                        name=  getString(R.string.all_staff);
                    }else{
                        userId = userInfoBean.getUser_id();
                        // 群昵称为空时使用username
                        GroupMemberBean bean = GroupDBHelper.getGroupMemberBean(groupId, userId);
                        // The group nickname is preferred; the username is used when the nickname
                        // is empty.
                        name=  TextUtils.isEmpty(bean.getNickname()) ? userInfoBean.getUsername() : bean.getNickname();
                    }
                    inputEditText.addAtSpan(null, name, userId);
                }
            }

        }else if (requestCode == 1002 && resultCode==RESULT_OK){
            // After 1002 returns RESULT_OK, the local media selection is reset. Every item is
            // deselected, "original" is unchecked, the send button text is restored, and the edit
            // entry is hidden.
            for (int i = 0; i < mItemList.size(); i++) {
                mItemList.get(i).setSelected(false);
            }
            videoAdapter.notifyDataSetChanged();
            cbOriginal.setChecked(false);
            btnSendPic.setText(getString(R.string.image_send));
            tv_edit.setVisibility(View.INVISIBLE);
        } else if (requestCode == 1988){
            // Result 2023130 returns a photo path, which is opened in IMGEditActivity with the
            // current chat target. Result 2023131 returns a video path, which is sent directly.
            if (resultCode == 2023130){
                String path = data.getStringExtra("FILE_PATH");
                Uri uri = Uri.fromFile(new File(path));
                Intent intent = new Intent(MessageActivity.this, IMGEditActivity.class);
                intent.putExtra("IMAGE_URI", uri).putExtra("EXTRA_EDIT_MODE", 1)
                        .putExtra("toUserId", toUserId)
                        .putExtra("groupId", groupId)
                        .putExtra("mChatType", mChatType);
                startActivity(intent);
            }else if (resultCode == 2023131){
                String path = data.getStringExtra("FILE_PATH");
                MessageManager.getInstance().sendVideoMessage(toUserId, groupId, path, mChatType);
            }
        }
    }

    @Override
    protected void onNetConnected() {
        super.onNetConnected();
    }

    @Override
    protected void onNetDisConnected() {
        super.onNetDisConnected();
    }

    @Override
    protected void onSocketConnected() {
        super.onSocketConnected();
    }

    @Override
    protected void onSocketDisConnected() {
        super.onSocketDisConnected();

    }

    @Override
    public boolean onPermissionCheck() {
        // Voice playback stops and white noise pauses before recording, even when the permission
        // is denied. Only the permission result is returned.
        if (VoicePlayManager.getInstance().isPlaying()) {
            VoicePlayManager.getInstance().stopPlay();
        }
        if (WhiteNoiseSoundPlayManager.getInstance().isPlaying()) {
            WhiteNoiseSoundPlayManager.getInstance().pause();
        }
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public boolean onKeyboardShowCheck() {
        // The keyboard counts as shown whenever keyboard_layout has a non-zero height.
        return keyboardLayout.getHeight() >0;
    }

    @Override
    public void onRecordStop(String filePath) {
        // If setDataSource or prepare throws IOException, duration stays 0 and the voice message
        // is still sent with length 0.
        int duration = 0;
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            mediaPlayer.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // MediaPlayer reports milliseconds, and this converts them to whole seconds. Anything from
        // 1 to 999 ms becomes 1, so a short clip never shows 0. Anything from 59001 to 69999 ms
        // becomes 60, so a small overrun past a minute still reads 60. Everything else is
        // truncated, for example 45800 → 45. A duration of 0 stays 0.
        if (duration < 1000 && duration > 0) {
            duration = 1;
        } else if (duration < 70000 && duration > 59000) {
            duration = 60;
        } else {
            duration /= 1000;
        }
        File file = new File(filePath);
        byte[] filebytes = FileUtil.getFileContent(file);

        MessageManager.getInstance().sendVoiceMessage(toUserId, groupId, filePath, duration, filebytes.length, mChatType);
    }


    /**
     * 阅后即焚
     */
    public void readSecret(MessageBean message) {
        // The confirmation is sent only while the network is connected. The "slow" toast appears
        // only if isSlow is still true 2000 ms later, so clearing it before then suppresses the
        // toast.
        if (BaseApplication.getInstance().isNetworkConnected()) {
            readSecretSeq = MessageManager.getInstance().readSecretChatConfirm(message);
            isSlow = true;
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isSlow) {
                        ToastUtils.custom_toast(MessageActivity.this, getString(R.string.dialog_location_store_six));
                    }
                }
            }, 2000);
        } else {
            ToastUtils.custom_toast(this, getString(R.string.network_anomaly));
        }
    }

    /**
     * 消息引用
     *
     * @param item 引用的消息
     */
    public void quote(MessageBean item) {
        // Quoting cancels a scheduled send: the timing panel is hidden and sendInTimeMillis is
        // reset to 0. showSendType 1 marks quote mode.
        sendInTimeLayout.setVisibility(View.GONE);
        sendInTimeMillis = 0;
        showSendType = 1;
        quoteMessage = item;
        quoteLayout.setVisibility(View.VISIBLE);
        // Preview text for the quote bar. Type 14 shows its reply text. Type 7 shows its title in
        // brackets, or a generic label when the title is empty. Types not listed fall back to
        // getText.
        String secondStr = item.getMsg_type() == 14 ? item.getReply_text() :
                item.getMsg_type() == 3 ? "[" + getString(R.string.public_image) + "]" :
                        item.getMsg_type() == 7 ? (TextUtils.isEmpty(item.getTitle()) ? "[" + getString(R.string.public_dynamic_graph)+ "]" : "[" + item.getTitle() + "]") :
                                item.getMsg_type() == 16 ?  "[" + getString(R.string.label) + "]" :
                                        item.getMsg_type() == 2 ?  "[" + getString(R.string.public_speak) + "]" :
                                                item.getMsg_type() == 6 ?   "[" + getString(R.string.message_video) + "]"  :
                                                        item.getMsg_type() == 5 ? "[" + getString(R.string.my_card_title) + "]" :
                                                                item.getMsg_type() == 10 ? "[" + getString(R.string.public_location) + "]" :
                                                                        item.getMsg_type() == 11 ? "[" + getString(R.string.public_linke) + "]" :
                                                                                item.getMsg_type() == 4 ? "[" + getString(R.string.public_file) + "]" :
                                                                                        item.getMsg_type() == 9 ? "[" + getString(R.string.message_encrypted_file) + "]" :
                                                                                                item.getMsg_type() == 21 ? "[群接龙]" : item.getText();
        UserInfoBean userInfoBean = userInfoBeanDao.load(item.getFrom_user_id());
        // A remark name, when set, takes precedence over the username.
        String userName = TextUtils.isEmpty(userInfoBean.getRemark_name()) ? userInfoBean.getUsername() : userInfoBean.getRemark_name();
        quoteTV.setText(userName + ":" + secondStr);

        // The send button shrinks from 260 to 200 only when input is non-empty and its width is
        // exactly 260. The label changes only when an animated value equals sendBtnWidth. If
        // sendBtnWidth lies outside 200..260, the label stays as it was.
        if (!TextUtils.isEmpty(inputEditText.getText()) && sendBtnLayout.getWidth() == 260) {
            ValueAnimator anim = ValueAnimator.ofInt(260, 200);
            anim.addUpdateListener(valueAnimator -> {
                // The listener keeps running for 200 ms, so it checks the bound view before
                // touching it.
                if (sendBtnLayout != null) {
                    int val = (Integer) valueAnimator.getAnimatedValue();
                    ViewGroup.LayoutParams layoutParams = sendBtnLayout.getLayoutParams();
                    layoutParams.width = val;
                    sendBtnLayout.requestLayout();
                    if (val == sendBtnWidth){
                        sendTv.setText("发送");
                    }
                }
            });
            anim.setDuration(200);
            anim.start();
        }
        showSoftInput();

        // Auto-scroll only if the last item was already visible, so a user reading older messages
        // is not moved. The 100 ms delay lets the scroll run after the layout changes from showing
        // the keyboard.
        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBottom();
                }
            }, 100);
        }
    }




    private void sendVideo(List<String> videos) {
        LogUtil.e("sendVideo");
        MessageManager.getInstance().sendVideoMessages(toUserId, groupId, videos, mChatType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmojiEvent emojiEvent) {
        // A result toasts only when its sequence equals the latest request of that kind. A new
        // request overwrites the stored sequence, so results of earlier requests are ignored.
        if (emojiEvent.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_SUCCESS && emojiEvent.getSequece() == addCustomEmojiSeq) {
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin));
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_ALREADY && emojiEvent.getSequece() == addCustomEmojiSeq) {
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_two));
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.ADD_CUSTOM_EMOJI_INFO_MAX && emojiEvent.getSequece() == addCustomEmojiSeq){
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_del));
        } else if (emojiEvent.getType() == EmojiEvent.TYPE.DEL_CUSTOM_EMOJI_INFO_SUCCESS && emojiEvent.getSequece()==delCustomEmojiSeq){
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_del_two));
        }else if (emojiEvent.getType() == EmojiEvent.TYPE.TOP_CUSTOM_EMOJI_INFO_SUCCESS && emojiEvent.getSequece() == customEmojiToTopSeq){
            ToastUtils.custom_toast(MessageActivity.this, getString(R.string.toasr_add_custom_emojin_three));
        }
    }

    /**
     * 添加自定义表情
     */
    public void addCustomEmoji(MessageBean item) {
        // An empty URL is rejected before any request, so addCustomEmojiSeq keeps its previous
        // value.
        if (TextUtils.isEmpty(item.getUrl())){
            ToastUtils.custom_toast(MessageActivity.this, "添加表情失败");
            return;
        }
        addCustomEmojiSeq = EmojiManager.getInstance().addCustomEmoji(item.getUrl(), item.getSize());
    }

    /**
     * 删除自定义表情
     */
    public void delCustomEmoji(CustomEmojiInfoBean item) {
        delCustomEmojiSeq = EmojiManager.getInstance().delCustomEmoji(item.getId());
    }

    /**
     * 自定义表情置顶
     */
    public void setCustomEmojiToTop(CustomEmojiInfoBean item) {
        customEmojiToTopSeq = EmojiManager.getInstance().setCustomEmojiToTop(item.getId());
    }

    /**
     * 展示弹窗 View
     *
     * @param view        anchor view
     * @param str         提示文本
     * @param posotions   显示位置
     */
    private void showedPop(View view, String str, BubbleDialog.Position... posotions) {
        BubbleLayout bubbleLayout = new BubbleLayout(MessageActivity.this);
        bubbleLayout.setBubbleColor(Color.parseColor("#3597FA"));
        View inflate = LayoutInflater.from(MessageActivity.this).inflate(R.layout.dialog_ed_image_view, null);
        TextView tv_dismiss = inflate.findViewById(R.id.tv_dismiss);
        tv_dismiss.setText(str);
        tv_dismiss.setOnClickListener((v) -> {
            // mCurrentDialog is replaced on every call, so this dismisses the most recently shown
            // bubble.
            mCurrentDialog.dismiss();
        });
        mCurrentDialog = new BubbleDialog(MessageActivity.this)
                .setBubbleContentView(inflate)
                .setBubbleLayout(bubbleLayout)
                .setPosition(posotions)
                .setClickedView(view)
                .setTransParentBackground();
        mCurrentDialog.show();
    }

    public void voiceTransText(MessageBean bean){
        messageRecycleViewAdapter.notifyDataSetChanged();

        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBottom();
                }
            }, 100);
        }

        // 该条语音已经转换过文字，不再翻译
        if (TextUtils.isEmpty(bean.getTranslate())){
            // 保存请求编号和消息id
            int sequence = MessageManager.getInstance().voiceTransText(bean.getUrl());
            voiceTransMap.put(sequence, bean.getMsg_id());
        }
    }

    public void textTransText(MessageBean bean){
        messageRecycleViewAdapter.notifyDataSetChanged();

        if (linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollBottom();
                }
            }, 100);
        }

        // 该条消息已经翻译过，不再翻译
        if (TextUtils.isEmpty(bean.getTranslate())){
            // The stored language code is mapped for the translator: "sy" becomes "zh", "zh-rTW"
            // becomes "zh-tw", and any other code is passed unchanged.
            String multil = SharedPreferenceUtil.get_language().equals("sy") ? "zh" :
                    SharedPreferenceUtil.get_language().equals("zh-rTW") ? "zh-tw" :
                            SharedPreferenceUtil.get_language();
            // Type 14 messages translate their reply text rather than getText.
            String message= bean.getMsg_type() == 14 ? bean.getReply_text() : bean.getText();
            // 请求文本翻译
            int sequence = TranslateManager.getInstance().generalTranText(multil, message);
            // Voice and text translations share voiceTransMap, even though their sequences come
            // from different managers. A repeated sequence number replaces the earlier msg_id.
            voiceTransMap.put(sequence, bean.getMsg_id());
        }
    }

}
