/*
 * Shows one self-destructing chat message full screen and closes it once the viewer is done.
 * initView reads the MessageBean from the intent and checks whether the current user sent it. It
 * maps the message type onto the type field (1 shows text, 2 plays audio with a seek bar, 3 loads
 * an image), stamps a watermark with the current user's pp value, and then calls initData_to to
 * fill the matching view. Voice playback goes through the shared VoicePlayManager, which is bound
 * to this screen's seek bar and play icon and stopped in onPause. The back key is swallowed, so
 * the screen closes through rl_pop, cancelling the bubble hint, or the end of playback for the
 * receiver.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.DpAndPx;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.view.BlurringView;
import com.dalsator.ui.view.WaterMarkView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;
import com.opensource.svgaplayer.SVGAParser;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

public class BurnAfterReadInfoActivity extends BaseActivity {
    private MessageBean messageBean;
    private BubbleDialog mCurrentDialog;
    @BindView(R.id.close_tv)
    TextView closeTV;
    private UserInfoBeanDao userInfoBeanDao;
    @BindView(R.id.iv_type_image)
    ImageView ivTypeImage;
    @BindView(R.id.tv_type_text)
    TextView tvTypeText;

    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.sec_tv)
    TextView secTv;
    @BindView(R.id.seek_bar_layout)
    LinearLayout seekBarLayout;
    @BindView(R.id.blurring_burn_view)
    BlurringView blurring_burn_view;
    @BindView(R.id.rl_burn_title)
    RelativeLayout rl_burn_title;
    @BindView(R.id.water_mark_view)
    WaterMarkView water_mark_view;

    @BindView(R.id.rl_pop)
    LinearLayout rl_pop;

    /**
     * Normalized message kind, set to 1, 2 or 3 by the switch in initView; for any other type it
     * stays 0 and initData_to fills no content view.
     */
    private int type;
    /**
     * Voice length in seconds, taken from the message; it drives the label, the bubble width and
     * the seek bar range.
     */
    private long time_s;
    private String tail_path;
    private String image_path;
    private AudioManager am;
    /**
     * True when the current user is the sender, in which case the close label uses burn_back
     * rather than burn_destroy.
     */
    private boolean user_status;


    @Override
    protected void initView() {
        // FLAG_SECURE keeps the window content out of screenshots, screen recordings and the
        // recent-apps preview while the message is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        NXStatusBar.setStatusBarLightMode(this);
        rootLayout.setBackgroundResource(R.color.gray);
        topBar.setVisibility(View.GONE);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // The message arrives serialized in the launching intent, and the rest of initView
        // dereferences it, so the caller must supply it.
        messageBean = (MessageBean) getIntent().getSerializableExtra("messageBean");
        new SVGAParser(this);

        // Loads the current user's own record; its pp value is read unconditionally for the
        // watermark below, so the record is expected to exist.
        UserInfoBean userInfoBean_from = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        if (SharedPreferenceUtil.getUserId() == messageBean.getFrom_user_id()) {
            closeTV.setText(R.string.burn_back);
            user_status = true;
        } else {
            closeTV.setText(R.string.burn_destroy);
            user_status = false;
        }

        // Vibrates briefly on press when the secret-chat vibrate setting is on; returning false
        // leaves the touch unconsumed, so the click still reaches onViewClicked and closes the
        // screen.
        rl_pop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (SharedPreferenceUtil.isOpenSecretChatVibrate()) {
                            VibrateUtils.VIBRATOR(BurnAfterReadInfoActivity.this, 50);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // a msg_type of 0 falls back to old_type
        int currentType;
        if (messageBean.getMsg_type() == 0) {
            currentType = messageBean.getOld_type();
        } else {
            currentType = messageBean.getMsg_type();
        }
        // Types 3 and 7 share the image layout with a black title bar; for example, msg_type 0
        // with old_type 7 yields type 3.
        switch (currentType) {
            case 1: {
                rl_burn_title.setBackgroundColor(Color.parseColor("#ededed"));
                tvTypeText.setMovementMethod(ScrollingMovementMethod.getInstance());
                type = 1;
                break;
            }
            case 2: {
                rl_burn_title.setBackgroundColor(Color.parseColor("#ededed"));
                type = 2;
                break;
            }
            case 3:
            case 7: {
                rl_burn_title.setBackgroundColor(Color.parseColor("#000000"));
                type = 3;
                break;
            }
        }
        // The image screen gets a partly transparent ARGB watermark colour so the dark image
        // behind it stays visible.
        if (type == 3) {
            water_mark_view.setParams("JSPP极速版\t\t\t\t\t\t\t\t\t\t\t" + userInfoBean_from.getPp(), "#30E6E6E6");
        } else {
            water_mark_view.setParams("JSPP极速版\t\t\t\t\t\t\t\t\t\t\t" + userInfoBean_from.getPp(), "#E6E6E6");
        }
        am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        initData_to();


        // Waits for the first layout pass so rl_pop has a position on screen before the bubble
        // hint anchors to it; the listener removes itself, so this runs once.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The hint appears only for the receiver and only while the first-burn flag is
                // set.
                if (SharedPreferenceUtil.getUserId() != messageBean.getFrom_user_id() && SharedPreferenceUtil.isFirstBurn_activity()) {
                    set_pop();
                }
            }
        });
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_burn_after_reading_info;
    }

    /**
     * Fills the view for the current type; for type 2 it also starts playback at once unless the
     * music volume is low.
     */
    protected void initData_to() {
        if (type == 1) {
            tvTypeText.setVisibility(View.VISIBLE);
            tvTypeText.setText(messageBean.getText());

        } else if (type == 3) {
            ivTypeImage.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(messageBean.getFilePath())) {
                image_path = messageBean.getFilePath();
            } else {
                image_path = messageBean.getUrl();
            }
            // With an empty title the image is fitted to the view; otherwise it is centred and
            // only ever scaled down.
            if (TextUtils.isEmpty(messageBean.getTitle())) {
                ivTypeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                ivTypeImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            // Caches both the source and the decoded result on disk, and shows empty_head while
            // loading or on error.
            Glide.with(this).load(image_path).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivTypeImage);

        } else if (type == 2) {
            water_mark_view.setVisibility(View.INVISIBLE);
            seekBarLayout.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams layoutParams = seekBarLayout.getLayoutParams();
            tail_path = messageBean.getFilePath();
            time_s = messageBean.getDuration();
            secTv.setText(time_s + "″");
            // Bubble width grows in 15-second steps: a 20 s clip falls in the 15–30 band and gets
            // 170 dp, and anything of 45 s or more gets 230 dp.
            if (time_s < 15) {
                layoutParams.width = DpAndPx.Dp2Px(this, 140);
            } else if (time_s >= 15 && time_s < 30) {
                layoutParams.width = DpAndPx.Dp2Px(this, 170);
            } else if (time_s >= 30 && time_s < 45) {
                layoutParams.width = DpAndPx.Dp2Px(this, 200);
            } else if (time_s >= 45) {
                layoutParams.width = DpAndPx.Dp2Px(this, 230);
            }
            // The cast binds to time_s before the multiply, so the maximum is in milliseconds: 20
            // s gives 20000.
            seekBar.setMax((int) time_s * 1000);
            // 初始化语音播放管理器
            VoicePlayManager.getInstance().init(messageBean.getMsg_id(),messageBean.getFilePath(), seekBar, playIv, null);
            // Autoplay needs a STREAM_MUSIC volume of at least 7; below that only a toast is shown
            // and the user has to press play.
            int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (currentVolume >= 7) {
                VoicePlayManager.getInstance().play(onFinishVoiceListener);
            } else {
                toast(getString(R.string.today_volume_is_too_low));
            }
        }
    }

    /**
     * Only rl_pop and play_iv have cases; clicks on the other bound views fall through the switch
     * and do nothing.
     */
    @OnClick({R.id.iv_type_image, R.id.tv_type_text, R.id.play_iv, R.id.rl_pop, R.id.sec_tv, R.id.seek_bar_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pop:
                finish();
                break;
            case R.id.play_iv:
                // The manager is a shared singleton and may still hold another message; when its
                // id differs, the player is re-initialised with this message's file and views
                // before playing, otherwise the button toggles pause and resume.
                if (VoicePlayManager.getInstance().getMsgId() == messageBean.getMsg_id()) {
                    if (VoicePlayManager.getInstance().isPlaying()) {
                        VoicePlayManager.getInstance().pause();
                    } else {
                        VoicePlayManager.getInstance().play(onFinishVoiceListener);
                    }
                } else {
                    VoicePlayManager.getInstance().init(messageBean.getMsg_id(),messageBean.getFilePath(), seekBar, playIv, null);
                    VoicePlayManager.getInstance().play(onFinishVoiceListener);
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any audio when the screen leaves the foreground, so playback does not continue
        // behind another screen.
        VoicePlayManager.getInstance().stopPlay();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back presses are consumed, so the back key cannot close this screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private final List<ImageView> currentAnimImageViewList = new ArrayList();
    /**
     * Closes the screen when playback ends, but only for the receiver; the sender stays and can
     * replay.
     */
    private final VoicePlayManager.OnFinishVoiceListener onFinishVoiceListener = new VoicePlayManager.OnFinishVoiceListener() {
        @Override
        public void onFinishVoice() {
            if (messageBean.getTo_user_id() == SharedPreferenceUtil.getUserId()) {//对方看到结束
                finish();
            }
        }
    };

    /**
     * Shows the bubble hint above rl_pop; cancelling the dialog also finishes the activity.
     */
    private void set_pop() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_burnafterread, null);
        BubbleLayout bubbleLayout = new BubbleLayout(this);
        bubbleLayout.setBubbleColor(Color.WHITE);
        bubbleLayout.setShadowColor(Color.parseColor("#379AFF"));
        bubbleLayout.setLookWidth(20);
        mCurrentDialog = new BubbleDialog(this)
                .setBubbleContentView(view)
                .setBubbleLayout(bubbleLayout)
                .setPosition(BubbleDialog.Position.TOP)
                .setClickedView(rl_pop)
                .setTransParentBackground();

        mCurrentDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }
        });
        mCurrentDialog.show();
    }
}
