package com.dalsator.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import cc.shinichi.library.tool.ui.PhoneUtil;
import com.bumptech.glide.Glide;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.KeywordAnimationBean;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.message.ClearHistoryMessageNotificationBean;
import com.dalsator.dbbean.message.GiftMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.ClearHistoryMessageNotificationDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.EmojiDBHelper;
import com.dalsator.event.ChatPointEvent;
import com.dalsator.event.HistoryMessageEvent;
import com.dalsator.event.LoginEvent;
import com.dalsator.event.PayEvent;
import com.dalsator.event.TimeOutEvent;
import com.dalsator.manager.ChatManager;
import com.dalsator.manager.message.TimingRemindMessageManager;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.BurnPopupWindow;
import com.dalsator.ui.view.message.BurnBuyDialog;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener, MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {
    private SVGAParser mSVGAParse;
    private void checkKeywordsSvga(MessageBean messageBean) {
        //如果是文本消息，看下是否其中含有关键字
        if (messageBean.getMsg_type() == 1 && !TextUtils.isEmpty(messageBean.getText())) {
            String message = messageBean.getText().toLowerCase();
            List<KeywordAnimationBean> keywordAnimationBeanList = EmojiDBHelper.getAllKeywordAnimationBeanList();
            boolean contain = false;
            for (KeywordAnimationBean keywordAnimationBean : keywordAnimationBeanList) {
                // Keywords are '|'-separated. The text is lower-cased but keywords are not, so
                // only lower-case keywords can match. An empty segment between two '|' matches
                // every text.
                String[] keywordList = keywordAnimationBean.getKeyword().split("\\|");
                for (String keyword : keywordList) {
                    if (message.contains(keyword)) {
                        contain = true;
                        break;
                    }
                }

                // Only the first matching keyword bean queues an animation. Later beans are not
                // checked.
                if (contain) {
                    svgaUrlList.add(keywordAnimationBean.getSvg());
                    // Starts the chain only when nothing is playing. Otherwise the new URL waits
                    // in the queue until the running clip's onFinished reaches it.
                    if (!isSvgaRuning) {
                        isSvgaRuning = true;
                        playGiftAnimation();
                    }
                    // The flag is saved to the stored message row, not only kept in memory.
                    messageBean.setIsShowAnim(true);
                    messageBeanDao.insertOrReplace(messageBean);
                    break;
                }
            }

        } else {
            // A type-1 message with empty text also lands here, where it does nothing because it
            // is not type 17.
            checkGiftSvga(messageBean);
        }
    }

    /**
     * Only adds to the queue and marks the message. Unlike the keyword path, it never calls
     * playGiftAnimation itself.
     */
    private void checkGiftSvga(MessageBean messageBean) {
        //如果是礼物
        if (messageBean.getMsg_type() == 17) {
            GiftMessageBean giftMessageBean = messageBean.getGift();
            if (giftMessageBean != null && !TextUtils.isEmpty(giftMessageBean.getAnimation())) {
                svgaUrlList.add(giftMessageBean.getAnimation());
                // For a gift from another user, "gift_in.svga" is queued after the gift's own
                // animation, so it plays second.
                if (messageBean.getFrom_user_id() != SharedPreferenceUtil.getUserId()) {
                    svgaUrlList.add("gift_in.svga");
                }
                messageBean.setIsShowAnim(true);
                messageBeanDao.insertOrReplace(messageBean);
            }
        }
    }
    /**
     * Plays one remote animation directly, bypassing the queue and leaving isSvgaRuning untouched.
     */
    public void playGiftAnimation(String url) {
        try {
            URL url_net = new URL(CipDBHelper.getCipBean().getRaddr() + url);
            mSVGAParse.parse(url_net, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if (svgaImageView == null && !isFront) {
                        return;
                    }
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    boolean isSvgaRuning;
    List<String> svgaUrlList;
    @BindView(R.id.svga_iv)
    SVGAImageView svgaImageView;
    @BindView(R.id.gift_in_svga_iv)
    SVGAImageView giftInSvgaIv;

    /**
     * Plays the queue head-first, one item per call. Each finished animation calls back into this
     * method, so the queue drains one clip at a time. When the queue is empty, or the screen is
     * not in front, the view is cleared and isSvgaRuning is reset, so the next item added must
     * start the chain again.
     */
    private void playGiftAnimation() {
        if (svgaUrlList.size() > 0 && isFront) {
            try {
                // "gift_in.svga" is a reserved queue entry. It is parsed by that bare name, while
                // every other entry is appended to the raddr prefix.
                if (svgaUrlList.get(0).equals("gift_in.svga")) {
                    // The head is removed before parsing, so an item that fails to parse is
                    // dropped, not retried.
                    svgaUrlList.remove(0);
                    mSVGAParse.parse("gift_in.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (giftInSvgaIv == null && !isFront) {
                                return;
                            }
                            //如果是接受别人发的礼物，就播放放大礼物
                            giftInSvgaIv.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            giftInSvgaIv.setImageDrawable(drawable);
                            giftInSvgaIv.startAnimation();
                            giftInSvgaIv.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    playGiftAnimation();
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                        @Override
                        public void onError() {
                            // A failed gift_in parse still moves on to the next queued item.
                            playGiftAnimation();
                        }
                    });
                } else {
                    URL url = new URL(CipDBHelper.getCipBean().getRaddr() + svgaUrlList.get(0));
                    svgaUrlList.remove(0);

                    mSVGAParse.parse(url, new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (svgaImageView == null && !isFront) {
                                return;
                            }
                            svgaImageView.setVisibility(View.VISIBLE);
                            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                            svgaImageView.setImageDrawable(drawable);
                            svgaImageView.startAnimation();
                            svgaImageView.setCallback(new SVGACallback() {
                                @Override
                                public void onPause() {

                                }

                                @Override
                                public void onFinished() {
                                    LogUtil.e("动画结束！");
                                    playGiftAnimation();
                                }

                                @Override
                                public void onRepeat() {

                                }

                                @Override
                                public void onStep(int i, double v) {

                                }
                            });
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }


            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        } else {
            if (svgaImageView != null) {
                svgaImageView.clear();
                svgaImageView.setVisibility(View.GONE);
            }
            isSvgaRuning = false;
        }
    }

    @BindView(R.id.message_root)
    RelativeLayout messageRoot;
    BurnBuyDialog burnBuyDialog;

    enum DataType {
        MORE, SEND, RECEIVE, INIT, REFRESH, REMOVE, CLEAR, SEARCH_INIT
    }

    private int clearDialogUnreadSeq;
    private int readSecretSeq;
    boolean isSlow;

    private final MessageBeanDao messageBeanDao = BaseApplication.getInstance().getDaoSession().getMessageBeanDao();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimeOutEvent timeOutEvent) {
        // Timeouts are told apart only by the sequence number of the request that timed out.
        if (timeOutEvent.getSequece() == clearDialogUnreadSeq) {

        } else if (timeOutEvent.getSequece() == readSecretSeq) {
            isSlow = false;
            ToastUtils.custom_toast(this, getString(R.string.network_anomaly));
        } else if (voiceTransMap.get(timeOutEvent.getSequece()) != null) {
            LogUtil.e("==========================VOICE_TRANS_TEXT=====================================");
            for (MessageBean messageBean : messageBeanList) {
                // voiceTransMap maps a request sequence to a msg_id. A toast is shown only if that
                // message is still in the loaded list.
                if (messageBean.getMsg_id() == voiceTransMap.get(timeOutEvent.getSequece())) {
                    ToastUtils.custom_toast(this, getString(R.string.todast_txt_transfer_fall));
                    break;
                }
            }
        }
    }

    private final List<MessageBean> messageBeanList = new ArrayList<>();
    private final Map<Integer, Long> voiceTransMap = new HashMap<>();
    private int setTimingRemindSeq;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TimingRemindMessageManager.TimingRemindMessageEvent timingRemindMessageEvent) {
        // Only the reply to this screen's last set request is reported. Any code other than 200
        // counts as failure.
        if (timingRemindMessageEvent.getType() == TimingRemindMessageManager.TimingRemindMessageEvent.TYPE.SET_TIMING_REMIND && setTimingRemindSeq == timingRemindMessageEvent.getSequece()) {
            if (timingRemindMessageEvent.getCode() == 200) {
                toast("设置成功!");
            } else {
                toast("设置失败!");
            }
        }
    }

    private long groupId;
    private long myUserId;
    private long toUserId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HistoryMessageEvent historyMessageEvent) {
        if (historyMessageEvent.getType() == HistoryMessageEvent.TYPE.CLEAR_HISTORY_MESSAGE_NOTIFICATION || historyMessageEvent.getType() == HistoryMessageEvent.TYPE.REMIND_TIMING_CLEAR_HISTORY_MESSAGE_NOTIFICATION) {
            clearHistoryMessageNotificationBean = ClearHistoryMessageNotificationDBHelper.searchClearHistoryMessageNotificationBean(myUserId, toUserId);
            if (clearHistoryMessageNotificationBean != null) {
                // A positive interval shows the timed card. 24, 168 and 720 hours are 1, 7 and 30
                // days. Any other positive value leaves the text unchanged.
                if (clearHistoryMessageNotificationBean.getIntervalHour() > 0) {
                    clearHistoryInTimeCV.setVisibility(View.VISIBLE);
                    clearHistoryInTimeCV.setVisibility(View.VISIBLE);
                    if (clearHistoryMessageNotificationBean.getIntervalHour() == 24) {
                        clearHistoryInTimeTV.setText("系统将删除24小时之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 168) {
                        clearHistoryInTimeTV.setText("系统将删除7天之前的所有消息是否同时删除本地消息");
                    } else if (clearHistoryMessageNotificationBean.getIntervalHour() == 720) {
                        clearHistoryInTimeTV.setText("系统将删除30天之前的所有消息是否同时删除本地消息");
                    }
                } else {
                    clearHistoryCV.setVisibility(View.VISIBLE);
                }
            } else {
                clearHistoryCV.setVisibility(View.GONE);
                clearHistoryInTimeCV.setVisibility(View.GONE);
            }
        } else if (historyMessageEvent.getType() == HistoryMessageEvent.TYPE.INTIMATE_RELATIONSHIP_SUCCESS_NOTIFICATION) {
            LogUtil.e("===========================INTIMATE_RELATIONSHIP_SUCCESS_NOTIFICATION===============================");
            refreshAdapter(DataType.REFRESH);
        }
    }


    @BindView(R.id.clear_history_cv)
    CardView clearHistoryCV;
    @BindView(R.id.clear_history_in_time_cv)
    CardView clearHistoryInTimeCV;
    @BindView(R.id.clear_history_in_time_tv)
    TextView clearHistoryInTimeTV;
    private ClearHistoryMessageNotificationBean clearHistoryMessageNotificationBean;


    private int secretChatPayStatusRequestSeq;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent payEvent) {
        if (payEvent.getType() == PayEvent.TYPE.SECRET_CHAT_PAY_STATUS && payEvent.getSequece() == secretChatPayStatusRequestSeq) {
            // The expire time is in seconds, so it is compared with currentTimeMillis / 1000. A
            // positive difference means the paid period is still running.
            if (payEvent.getGroup_expire_time() - System.currentTimeMillis() / 1000 > 0) {
                SharedPreferenceUtil.setBorn(groupId, true);
                final BurnPopupWindow burnPopupWindow = new BurnPopupWindow(this);
                // The popup appears after 100ms and is dismissed at 3000ms, so it stays up for
                // about 2.9s.
                messageRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        burnPopupWindow.showAtLocation(messageRoot, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 300);
                    }
                }, 100);
                messageRoot.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        burnPopupWindow.dismiss();
                    }
                }, 3 * 1000);
                updateBurnUI();
                setChatBg();
            } else {
                // In teen mode, no buy dialog is shown.
                if(CommonDBHelper.isTeenOpen()){
                    toast(getString(R.string.teen_mode));
                    return;
                }
                // Any open dialog is closed first so a repeated event does not stack dialogs.
                if (burnBuyDialog != null && burnBuyDialog.isShowing()) {
                    burnBuyDialog.dismiss();
                }
                burnBuyDialog = new BurnBuyDialog(this);
                burnBuyDialog.activity(this);
                burnBuyDialog.show();
            }
        }
    }

    private int getChatPointSeq;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatPointEvent chatPointEvent) {
        if (chatPointEvent.getType() == ChatPointEvent.TYPE.CHAT_POINT_NOTIFICATION) {//显示出来
            initPointAnim(chatPointEvent.getReward_point(), chatPointEvent.getGet_point_id());
        } else if (chatPointEvent.getType() == ChatPointEvent.TYPE.GET_CHAT_POINT && chatPointEvent.getSequece() == getChatPointSeq) {//领取后
            // Only codes 405 and 406 produce a toast. Other codes show nothing.
            if (chatPointEvent.getCode() == 405) {
                ToastUtils.showToastShort(getString(R.string.todast_energy_taken));
            } else if (chatPointEvent.getCode() == 406) {
                ToastUtils.showToastShort(getString(R.string.todast_energy_taken_fall));
            }
        }
    }

    private void initPointAnim(int pointNum, long getPointId) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(this).load(R.mipmap.point_bubbles).into(imageView);
        messageRoot.addView(imageView);

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        ivParams.height = ivParams.width = PhoneUtil.dp2px(this, 60);
        imageView.setLayoutParams(ivParams);

        // startX is 0–79% of the screen width. Example: width 1080 and gapWdP 50 give 540.
        int gapWdP = (int) (Math.random() * 80);
        float startX = PhoneUtil.getPhoneWid(this) * gapWdP / 100;

        // startY is 60–79% of the height left above the keyboard. Example: (2340 - 800) * 70 / 100
        // = 1078.
        int gapY = (int) (Math.random() * 20 + 60);
        float startY = (PhoneUtil.getPhoneHei(this) - SharedPreferenceUtil.getKeyboardHeight()) * gapY / 100;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "translationX", startX, startX);
        animator1.setDuration(0);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "translationY", -100, startY);
        animator2.setDuration(2600);

        ObjectAnimator yAnimation = ObjectAnimator.ofFloat(imageView, "translationY", startY, startY + 20);
        // CycleInterpolator(5) gives five up-and-down bobs of 20px over 10000ms, so each bob takes
        // 2s.
        yAnimation.setInterpolator(new CycleInterpolator(5));
        yAnimation.setDuration(10000);

        // Steps run in order: X is set instantly, the bubble drops from -100 to startY over 2.6s,
        // then bobs for 10s. If not tapped, the bubble is removed after about 12.6s.
        animatorSet.playSequentially(animator1, animator2, yAnimation);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (messageRoot != null) {
                    messageRoot.removeView(imageView);
                }
            }
        });
        animatorSet.start();
        // Only the first tap claims the reward. Later taps return at once, so only one request is
        // sent per bubble.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        imageView.setOnClickListener(view -> {
            if (atomicBoolean.get()) {
                return;
            }
            atomicBoolean.set(true);

            // The returned sequence is what the ChatPointEvent handler matches to pick out this
            // claim's response.
            getChatPointSeq = ChatManager.getInstance().requestGetChatPoint(getPointId);
            tvPointAnim(startX, startY, pointNum);

            AnimatorSet animatorSet1 = new AnimatorSet();
            ObjectAnimator animator9 = ObjectAnimator.ofFloat(imageView, "scaleX", 1.0f, 2.0f);
            ObjectAnimator animator10 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.0f, 2.0f);
            animator2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (messageRoot != null) {
                        messageRoot.removeView(imageView);
                    }
                }
            });

            // On tap, the bubble doubles in size and fades out over 500ms.
            animatorSet1.playTogether(animator9, animator10, ObjectAnimator.ofFloat(imageView, "alpha", 1.0f, 0.0f));
            animatorSet1.setDuration(500);
            animatorSet1.start();
        });
    }

    private void tvPointAnim(float startX, float startY, long pointNum) {
        TextView textView = new TextView(this);
        textView.setText(String.format("+%s" + getString(R.string.energy), pointNum));
        textView.setTextColor(getResources().getColor(R.color.point_color, null));
        textView.setTextSize(PhoneUtil.dp2px(this, 6));
        messageRoot.addView(textView);

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(textView, "translationX", startX, startX);
        animator1.setDuration(0);
        // The text starts 80px above the bubble's resting point and rises another 80px.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(textView, "translationY", startY - 80, startY - 160);
        animator2.setDuration(1500);

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 1.0f);
        alpha1.setDuration(1000);
        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(textView, "alpha", 1.0f, 0.0f);
        alpha2.setDuration(500);

        // animator1 and alpha1 start together. animator2 runs after animator1, and alpha2 runs
        // after animator2. Timeline: the text rises 0–1.5s, stays opaque 0–1.0s, then fades
        // 1.5–2.0s, and is removed at about 2.0s.
        animatorSet.play(animator2).after(animator1).with(alpha1).before(alpha2);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (messageRoot != null) {
                    messageRoot.removeView(textView);
                }
            }
        });
        animatorSet.start();

    }
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent loginEvent) {
        // Data is reloaded only when the profile change succeeds. Other login events are ignored.
        if (loginEvent.getType() == LoginEvent.TYPE.GET_INFORMATION_CHANGE_SUCCESS) {
            LogUtil.e("==================GET_INFORMATION_CHANGE_SUCCESS=============");
            initData();
        }
    }

}
