/*
 * Runs a step-by-step onboarding tour inside one code-built FrameLayout. Each step clears that
 * layout, inflates its own guide layout, starts SVGA animations and links a next area to the
 * following step, so steps run in order from one to six. Step six starts a countdown on myHandler
 * that then shows an overlay with buttons to go to the contacts screen, replay from step one,
 * skip, or open a share dialog. Skipping clears the first-login flag if it is set before
 * finishing. Share choices come back through the BottomShareDialog callbacks, which reuse one
 * image and one listener built in onCreate.
 */
package com.dalsator.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.ui.fragment.MyFragment;
import com.dalsator.util.BottomShareDialog;
import com.dalsator.util.SharedPreferenceUtil;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class NewGuideActivity extends AppCompatActivity implements BottomShareDialog.OnItemClickListener {

    /**
     * Message code for the countdown; myHandler only acts on messages whose what equals this
     * value.
     */
    private static final int TIME_DECREASE = 1990;
    /**
     * Built once in onCreate and passed to every ShareAction so all three share targets report to
     * the same listener.
     */
    private UMShareListener mShareListener;
    /**
     * Share payload wrapping the bundled share bitmap; decoded once in onCreate and reused by each
     * share callback.
     */
    private UMImage umImage;

    /**
     * Seconds still to display; initView6 sets it to 3 and each countdown tick lowers it by one.
     */
    private int time;
    /**
     * Container shared by every step; because each step removes all children before inflating,
     * findViewById only finds ids from the step now shown.
     */
    FrameLayout rootLayout;
    /**
     * Parser reused by initBurn and steps 2, 4 and 5, while steps 1 and 3 create their own parser.
     */
    SVGAParser mSVGAParse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code so steps can swap their content by clearing and re-inflating into it.
        rootLayout = new FrameLayout(this);
        rootLayout.setFitsSystemWindows(true);
        setContentView(rootLayout);
        NXStatusBar.setStatusBarLightMode(this);
        mSVGAParse = new SVGAParser(this);
        mShareListener = new MyFragment.CustomShareListener();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_shareimage);
        umImage = new UMImage(this, bitmap);
        // The tour always starts at step one; later steps are reached only through the next_layout
        // click handlers.
        initView1();
    }


    /**
     * Binds the skip button of the current layout, so it must be called again after each inflate
     * or the new button has no handler.
     */
    void initJump() {
        findViewById(R.id.jump).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared only when set, so leaving early still marks the first login
                // as done.
                if (CommonDBHelper.isFirstLogin())
                    CommonDBHelper.setFirstLogin(false);
                finish();
            }
        });
    }

    void initBurn() {
        // The burn view is looked up when parsing completes, so the layout shown at that moment
        // must contain R.id.burn; parse errors are ignored and the view stays blank.
        mSVGAParse.parse("burn.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView animationView = findViewById(R.id.burn);
                animationView.setImageDrawable(drawable);
                animationView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
    }

    void initView1() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.gray_overlay, null));
        // Inflated as children of rootLayout, so the finger and next_layout lookups below resolve
        // inside this step.
        LayoutInflater.from(this).inflate(R.layout.activity_new_guide_1, rootLayout);
        // Uses a fresh parser instead of mSVGAParse; on error nothing is shown and the tour still
        // works.
        new SVGAParser(this).parse("finger_blue.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView animationView = findViewById(R.id.finger);
                animationView.setImageDrawable(drawable);
                animationView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        findViewById(R.id.next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing first keeps ids such as finger and next_layout unique when the next
                // step inflates its layout.
                rootLayout.removeAllViews();
                initView2();
            }
        });
        initJump();
    }

    void initView2() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.gray_overlay, null));
        LayoutInflater.from(this).inflate(R.layout.activity_new_guide_2, rootLayout);
        // Steps 2, 4, 5 and 6 each start the burn animation as well as the finger animation.
        initBurn();
        mSVGAParse.parse("finger.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView animationView = findViewById(R.id.finger);
                animationView.setImageDrawable(drawable);
                animationView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        findViewById(R.id.next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeAllViews();
                initView3();
            }
        });
        initJump();
    }

    void initView3() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.gray, null));
        LayoutInflater.from(this).inflate(R.layout.activity_new_guide_3, rootLayout);
        new SVGAParser(this).parse("finger.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView animationView = findViewById(R.id.finger);
                animationView.setImageDrawable(drawable);
                animationView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        findViewById(R.id.next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeAllViews();
                initView4();
            }
        });
        initJump();
    }

    void initView4() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.gray_overlay, null));
        LayoutInflater.from(this).inflate(R.layout.activity_new_guide_4, rootLayout);
        initBurn();
        mSVGAParse.parse("finger_blue.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView animationView = findViewById(R.id.finger);
                animationView.setImageDrawable(drawable);
                animationView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        findViewById(R.id.next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeAllViews();
                initView5();
            }
        });
        initJump();
    }

    void initView5() {
        // Unlike the earlier steps, this one does not call initJump.
        rootLayout.setBackgroundColor(getResources().getColor(R.color.blue_overlay, null));
        LayoutInflater.from(this).inflate(R.layout.activity_new_guide_5, rootLayout);
        initBurn();
        mSVGAParse.parse("finger.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView animationView = findViewById(R.id.finger);
                animationView.setImageDrawable(drawable);
                animationView.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        findViewById(R.id.next_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootLayout.removeAllViews();
                initView6();
            }
        });
    }

    void initView6() {
        rootLayout.setBackgroundColor(getResources().getColor(R.color.burn_blue_l, null));
        LayoutInflater.from(this).inflate(R.layout.activity_new_guide_6, rootLayout);
        initBurn();
        // Loads the current user by the stored id; the avatar URL is the getRaddr prefix joined
        // directly with the user's avatar path.
        UserInfoBean self = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(SharedPreferenceUtil.getUserId());
        // The same empty-head image serves as placeholder and error image, and results may be
        // cached both in memory and on disk.
        Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + self.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) findViewById(R.id.head));
        // Starting at 3 makes the first message show 3, then 2 and 1 one second apart, and the
        // fourth message switches to the overlay.
        time = 3;
        myHandler.sendEmptyMessage(TIME_DECREASE);
    }


    /**
     * Created with the looper of the constructing thread, so handleMessage runs there and can
     * update views directly.
     */
    Handler myHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TIME_DECREASE) {
                // Trace: time 3 shows 3 and schedules the next tick; after 2 and 1 time reaches 0,
                // so the following tick takes the else branch.
                if (time > 0) {
                    ((TextView) findViewById(R.id.num_tv)).setText(time + "");
                    time--;
                    sendEmptyMessageDelayed(TIME_DECREASE, 1000);
                } else {
                    // No further message is scheduled here, so the countdown stops once the
                    // overlay is shown.
                    rootLayout.setBackgroundColor(getResources().getColor(R.color.blue_overlay, null));
                    findViewById(R.id.msg_layout).setVisibility(View.GONE);
                    findViewById(R.id.overlay).setVisibility(View.VISIBLE);
                    findViewById(R.id.go_friend).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonDBHelper.isFirstLogin())
                                CommonDBHelper.setFirstLogin(false);
                            // The guide finishes before opening the contacts screen, so going back
                            // from it does not return to the guide.
                            finish();
                            startActivity(new Intent(NewGuideActivity.this, PhoneMailListNewActivity.class));
                        }
                    });
                    findViewById(R.id.one_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Replays from step one; time is already 0 and nothing is pending, so
                            // the countdown only runs again when step six is reached.
                            rootLayout.removeAllViews();
                            initView1();
                        }
                    });
                    findViewById(R.id.jump).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (CommonDBHelper.isFirstLogin())
                                CommonDBHelper.setFirstLogin(false);
                            finish();
                        }
                    });
                    // Item choices in the dialog come back to onWxClick, onWxFriendClick or
                    // onSinaClick on this activity.
                    findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            BottomShareDialog shareDialog = new BottomShareDialog(NewGuideActivity.this, false, false);
                            shareDialog.setOnItemClickListener(NewGuideActivity.this);
                            shareDialog.show();
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onWxClick() {
        // Counts a share event and sends umImage; this callback takes its context from
        // ReflectionUtils.getActivity(), while the other two pass this activity.
        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "share");
        new ShareAction(ReflectionUtils.getActivity()).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mShareListener).share();
    }

    @Override
    public void onWxFriendClick() {
        // Same event and payload as onWxClick, sent to a different share platform.
        MobclickAgent.onEvent(this, "share");
        new ShareAction(this).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(mShareListener).share();
    }

    @Override
    public void onSinaClick() {
        MobclickAgent.onEvent(this, "share");
        new ShareAction(this).withMedia(umImage)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(mShareListener).share();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending countdown tick so handleMessage cannot touch views after the activity
        // is destroyed.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
