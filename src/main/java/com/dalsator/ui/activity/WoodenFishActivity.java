/*
 * Shows a wooden fish that counts knocks, each made by a tap or by a repeating timer. initFormat
 * reads the saved per-user settings bean and the stored counters, then sets the sound, images and
 * texts. In automatic mode it also starts a CountDownTimer whose ticks call knockFish, just as a
 * tap does. knockFish raises the session count, updates the display, persists today's and the
 * overall totals, plays the sound and runs the animations. Refresh and a successful return from
 * the settings screen cancel the running timer before calling initFormat again, and onDestroy
 * releases the sound pool and stops the timer.
 */
package com.dalsator.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.WoodenFish.WoodenFishBean;
import com.dalsator.dbbean.WoodenFish.WoodenFishBeanDao;
import com.dalsator.ui.view.FishShareDialog;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;

/**
 * 木鱼
 *
 */
public class WoodenFishActivity extends BaseActivity {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.tv_fish_total)
    TextView tvProgress;
    @BindView(R.id.tv_bless_info)
    TextView tvBlessInfo;
    @BindView(R.id.tv_fish_prompt)
    TextView tvPrompt;
    @BindView(R.id.img_wooden_fish)
    ImageView imgWoodenFish;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_total_count)
    TextView tvTotalCount;
    /**
     * Id of the sound last loaded into soundPool; each load in initFormat replaces it, and
     * knockFish plays it.
     */
    private int soundId;
    private SoundPool soundPool;
    /**
     * Knocks in the current session only; initFormat sets it back to zero, while the persisted
     * daily and overall totals keep growing.
     */
    private int currentCount = 0;
    /**
     * Stream id from the latest play, kept so onDestroy can stop that sound before releasing the
     * pool.
     */
    private int mStreamId;
    /**
     * Settings loaded for the current user id; null when none are saved, a case both knockFish and
     * the share button check.
     */
    private WoodenFishBean woodenFishBean;
    private WoodenFishBeanDao woodenFishBeanDao;
    /**
     * Created only in automatic knock mode; each initFormat call makes a new one, so callers
     * cancel the old one first.
     */
    private CountDownTimer timer;


    @Override
    protected int initLayout() {
        return R.layout.activity_wooden_fish;
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarDarkMode(this);
        // Only the progress counter uses the font loaded from assets.
        Typeface fromAsset = Typeface.createFromAsset(getAssets(), "fonts/Jsppclock.otf");
        tvProgress.setTypeface(fromAsset);
        woodenFishBeanDao = BaseApplication.getInstance().getPublicDaoSession().getWoodenFishBeanDao();

    }

    @Override
    protected void initData() {
        super.initData();
        // The pool allows one stream at most, so starting a new knock sound stops one that is
        // still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 1);
        initFormat();
    }

    /**
     * Resets the session, shows today's and overall totals, then applies the saved settings;
     * callers cancel any running timer first, since this method overwrites the timer field.
     */
    private void initFormat() {
        currentCount = 0;
        // Today's total is stored under a key built from the current date, so each day reads its
        // own stored count.
        long numberTotal = SharedPreferenceUtil.getTodayTotalCount(DateUtils.getYearMmDd(System.currentTimeMillis()));
        long totalCount = SharedPreferenceUtil.getTotalCount();
        tvTotalCount.setText(String.format("今日已敲%s次,累计%s次", numberTotal, totalCount));
        // The default sound is loaded before the null check, so taps still make a sound when no
        // settings exist.
        soundId = soundPool.load(this, R.raw.wooden_fish1, 1);
        woodenFishBean = woodenFishBeanDao.load(SharedPreferenceUtil.getUserId());
        if (woodenFishBean == null) {
            // Without saved settings, everything below is skipped: no custom text, images or timer
            // are applied.
            return;
        }
        tvContent.setText(woodenFishBean.getFist_content());
        // The blessing line is hidden when no blessing text is set.
        if (TextUtils.isEmpty(woodenFishBean.getBlessing_info())) {
            tvBlessInfo.setVisibility(View.GONE);
        } else {
            tvBlessInfo.setVisibility(View.VISIBLE);
            String blessInfo = String.format(getString(R.string.toast_aid_title_two) + " %s " + getString(R.string.toast_aid_title), woodenFishBean.getBlessing_info());
            tvBlessInfo.setText(blessInfo);
        }
        // Modes 1 to 5 pick a bundled sound; any other value is itself passed to load as a raw
        // resource id.
        switch (woodenFishBean.getMedia_mode()) {
            case 1:
                soundId = soundPool.load(this, R.raw.wooden_fish1, 1);
                break;
            case 2:
                soundId = soundPool.load(this, R.raw.wooden_fish2, 1);
                break;
            case 3:
                soundId = soundPool.load(this, R.raw.wooden_fish3, 1);
                break;
            case 4:
                soundId = soundPool.load(this, R.raw.wooden_fish4, 1);
                break;
            case 5:
                soundId = soundPool.load(this, R.raw.wooden_fish5, 1);
                break;
            default:
                soundId = soundPool.load(this, woodenFishBean.getMedia_mode(), 1);
                break;
        }
        // Modes 0 and 1 use the default icon; any other value is used directly as a drawable
        // resource id.
        if (woodenFishBean.getWooden_fish_mode() == 0 || woodenFishBean.getWooden_fish_mode() == 1) {
            imgWoodenFish.setBackgroundResource(R.mipmap.wooden_fish_icon1);
        } else {
            imgWoodenFish.setBackgroundResource(woodenFishBean.getWooden_fish_mode());
        }
        Glide.with(this).load(woodenFishBean.getBackground_path()).into(imgBg);
        // Knock mode 0 is manual, so only taps knock; any other mode disables tapping and knocks
        // on a timer.
        if (woodenFishBean.getKnock_mode() == 0) {
            imgWoodenFish.setClickable(true);
            tvProgress.setText("0");
            tvPrompt.setText(R.string.fish_set_prompt_title);
        } else {
            imgWoodenFish.setClickable(false);
            // Converts the knock interval from seconds to milliseconds, e.g. 1.5 gives 1500.
            long knockTime = (long) (woodenFishBean.getKnock_time() * 1000f);
            long callMillisInFuture = 0;
            // The specified mode sets when the timer stops: 0 runs with no practical end, 1 runs
            // until the saved time, and 2 stops after the saved number of knocks.
            switch (woodenFishBean.getSpecified_mode()) {
                case 0:
                    tvPrompt.setText(R.string.fish_set_prompt_title_two);
                    tvProgress.setText("0");
                    // With a 1000 ms interval this is 999999999 seconds, so the timer in effect
                    // never ends.
                    callMillisInFuture = 999999999L * knockTime;
                    break;
                case 1:
                    tvProgress.setText("0");
                    String specifiedTime = DateUtils.specifiedTime(woodenFishBean.getSpecified_time() * 1000L);
                    tvPrompt.setText(specifiedTime);
                    // The saved time is in seconds since the epoch; the remaining duration is its
                    // millisecond value minus the current time.
                    callMillisInFuture = (woodenFishBean.getSpecified_time()
                            * 1000L - System.currentTimeMillis());
                    break;
                case 2:
                    String format = String.format("%s/%s", currentCount, woodenFishBean.getSpecified_count());
                    tvProgress.setText(format);
                    tvPrompt.setText(R.string.fish_set_prompt_title_four);
                    // E.g. 10 knocks every 500 ms gives a 5000 ms timer, one knock per tick.
                    callMillisInFuture = woodenFishBean.getSpecified_count() * knockTime;
                    break;
            }
            startKnock(callMillisInFuture, knockTime);
        }
    }

    /**
     * Each tick knocks once; onFinish does nothing, so knocking simply stops when the duration
     * runs out.
     */
    private void startKnock(long callMillisInFuture, long knockTime) {
        timer = new CountDownTimer(callMillisInFuture, knockTime) {
            @Override
            public void onTick(long millisUntilFinished) {
                // knockFish touches views, so it is posted to the UI thread.
                runOnUiThread(() -> knockFish());
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
    }

    /**
     * Handles clicks on the fish, back, share, refresh and settings views, all routed here by the
     * binding class.
     */
    @OnClick({R.id.img_wooden_fish, R.id.tv_fish_back, R.id.tv_fish_share, R.id.tv_fish_refresh, R.id.tv_fish_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_wooden_fish:
                knockFish();
                break;
            case R.id.tv_fish_back:
                finish();
                break;
            case R.id.tv_fish_share:
                // Falls back to an empty blessing when no settings are loaded.
                String blessingInfo = "";
                if (woodenFishBean != null) {
                    blessingInfo = woodenFishBean.getBlessing_info();
                }
                new FishShareDialog(this, blessingInfo).show();
                break;
            case R.id.tv_fish_refresh:
                // The old timer is cancelled because initFormat starts a new one, which would
                // otherwise leave two timers ticking.
                if (timer != null) {
                    timer.cancel();
                }
                initFormat();
                break;
            case R.id.tv_fish_setting:
                Intent intent = new Intent(this, FishSettingActivity.class);
                // Request code 1001 is matched in onActivityResult to reload the settings.
                startActivityForResult(intent, 1001);
                break;
        }
    }

    /**
     * Runs one knock; taps and timer ticks both arrive here.
     */
    private void knockFish() {
        currentCount++;
        // In timer mode with a target count, the progress shows count/target, e.g. 3/10; every
        // other case shows the plain count.
        if (woodenFishBean != null) {
            if (woodenFishBean.getKnock_mode() == 1) {
                switch (woodenFishBean.getSpecified_mode()) {
                    case 0:
                    case 1:
                        tvProgress.setText(String.valueOf(currentCount));
                        break;
                    case 2:
                        tvProgress.setText(String.format("%s/%s", currentCount, woodenFishBean.getSpecified_count()));
                        break;
                    default:
                        break;
                }
            } else {
                tvProgress.setText(String.valueOf(currentCount));
            }
            // Vibrates only when the settings enable it, but always when no settings are loaded.
            if (woodenFishBean.getVibration_mode() != 0) {
                VibrateUtils.VIBRATOR(this, 100);
            }
        } else {
            tvProgress.setText(String.valueOf(currentCount));
            VibrateUtils.VIBRATOR(this, 100);
        }
        // Both totals are read, increased by one and written back on every knock, so they persist
        // across sessions and refreshes.
        long numberTotal = SharedPreferenceUtil.getTodayTotalCount(DateUtils.getYearMmDd(System.currentTimeMillis())) + 1;
        long totalCount = SharedPreferenceUtil.getTotalCount() + 1;
        tvTotalCount.setText(String.format("今日已敲%s次,累计%s次", numberTotal, totalCount));
        SharedPreferenceUtil.setTotalCount(totalCount);
        SharedPreferenceUtil.setTodayTotalCount(DateUtils.getYearMmDd(System.currentTimeMillis()), numberTotal);
        //播放音效
        mStreamId = soundPool.play(soundId, 1, 1, 9, 0, 1);
        //木鱼晃动
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.anim_big_small);
        // The scale animation from resources is given a fixed 150 ms duration regardless of its
        // own setting.
        anim.setDuration(150);
        imgWoodenFish.startAnimation(anim);

        //向上飘动的文字
        tvContent.setVisibility(View.VISIBLE);
        // The text rises 200 px at full opacity and then fades out; setDuration gives each
        // animator 200 ms, so the whole effect lasts 400 ms.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(tvContent, "translationY", 0, -200);
        ObjectAnimator alphaShowAnimator = ObjectAnimator.ofFloat(tvContent, "alpha", 1, 1);
        ObjectAnimator alphaHideAnimator = ObjectAnimator.ofFloat(tvContent, "alpha", 1, 0);
        set.play(translationYAnimator).with(alphaShowAnimator).before(alphaHideAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The field can be null here if the bindings were cleared before the animation
                // ended.
                if (tvContent != null) {
                    tvContent.setVisibility(View.GONE);
                }
            }
        });
        set.setDuration(200);
        set.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the last played stream and releases the pool; nulling the field makes the release
        // run only once.
        if (soundPool != null) {
            soundPool.stop(mStreamId);
            soundPool.release();
            soundPool = null;
        }
        // Cancelling keeps pending ticks from calling knockFish after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the settings screen reloads, and the old timer is
        // cancelled first for the same reason as refresh.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            if (timer != null) {
                timer.cancel();
            }
            initFormat();
        }
    }
}
