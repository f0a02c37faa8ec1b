/*
 * Runs a landscape, always-on flip clock. It can switch to a countdown panel with 5, 15 and 25
 * minute presets. Two java.util.Timer threads drive the digits: clockTimer posts a message each
 * second to timeHandler, whose start() compares the current time with oldNumber and flips each
 * changed digit group by one step. The countdown timer posts countdown_start() through
 * runOnUiThread, and each preset replaces the previous countdown timer. Tapping the screen shows
 * or hides the back, mode and download controls. Vertical drags change window brightness one step
 * per move event. getResources pins the font scale to the default.
 */
package com.dalsator.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BrightnessUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.ui.view.FlipClockLayout;
import com.dalsator.util.TimeTAG;
import com.dalsator.util.ToastUtils;
import com.dalsator.util.VibrateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The flip-over callback from FlipClockLayout is received here, but the method body does nothing
 * with it.
 */
public class FlipClockActivity extends AppCompatActivity implements FlipClockLayout.FlipOverListener {

    private static final String TAG = "FlipClockActivity";
    private FlipClockLayout bit_hour, bit_minute, bit_second,bit_countdown_min,bit_countdown_s;
    private RelativeLayout ll_back ,ll_countdown;
    private TextView tv_content,tv_five_mine,tv_fifteen_mine,tv_twenty_five ,tv_down;
    private Timer timer;
    private Timer clockTimer;
    /**
     * The minute value the countdown display currently shows; countdown_start() compares it with
     * the minutes derived from countdown_time to decide when to flip the minute digits.
     */
    int minutes = 0;
    private ImageView iv_back, iv_tomato;
    /**
     * The time shown at the last clock tick; start() compares each new reading with it and then
     * replaces it.
     */
    private Calendar oldNumber = Calendar.getInstance();
    /**
     * Seconds left in the countdown; countdown_start() decrements it once per tick.
     */
    private int countdown_time = 300;
    private LinearLayout ll_clock;

    /**
     * Checks with resolveActivity before starting, so a device without any handler for the URL
     * gets a toast instead of an ActivityNotFoundException. When a handler exists, a chooser is
     * shown and the resolved class name is logged.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            LogUtil.d("browser = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            ToastUtils.showToastLong("链接错误或无浏览器");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is created in landscape; it still follows the
        // sensor between the two landscape directions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flip_clock);
        //避免自动休眠
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        bit_second = findViewById(R.id.bit_flip_3);
        bit_minute = findViewById(R.id.bit_flip_2);
        bit_hour = findViewById(R.id.bit_flip_1);
        bit_countdown_min = findViewById(R.id.bit_countdown_min);
        bit_countdown_s = findViewById(R.id.bit_countdown_s);
        ll_back = findViewById(R.id.ll_back);
        tv_content = findViewById(R.id.tv_content);
        iv_tomato = findViewById(R.id.iv_tomato);
        tv_five_mine = findViewById(R.id.tv_five_mine);
        tv_fifteen_mine = findViewById(R.id.tv_fifteen_mine);
        tv_twenty_five = findViewById(R.id.tv_twenty_five);
        ll_countdown = findViewById(R.id.ll_countdown);
        ll_clock = findViewById(R.id.ll_clock);
        tv_down = findViewById(R.id.tv_download_complete);
        // The three controls are toggled as a group, keyed on whether iv_back is shown. iv_back is
        // assigned a few lines below, which works because this listener only runs after onCreate
        // returns.
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iv_back.isShown()){
                    iv_back.setVisibility(View.GONE);
                    iv_tomato.setVisibility(View.GONE);
                    tv_down.setVisibility(View.GONE);
                }
                else {
                    iv_back.setVisibility(View.VISIBLE);
                    iv_tomato.setVisibility(View.VISIBLE);
                    tv_down.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; onDestroy then cancels both timers.
                finish();
            }
        });
        // Sets all three digit groups straight to the time captured in oldNumber; after this the
        // ticks only step them one position at a time.
        bit_hour.flip(oldNumber.get(Calendar.HOUR_OF_DAY), 24, TimeTAG.hour);
        bit_minute.flip(oldNumber.get(Calendar.MINUTE), 60, TimeTAG.min);
        bit_second.flip(oldNumber.get(Calendar.SECOND), 60, TimeTAG.sec);
        timer = new Timer();
        // TimerTask runs on a background thread, so ticks are posted to timeHandler and the digits
        // are updated on the main thread. The clock has its own Timer, so a countdown preset does
        // not stop it; both are cancelled in onDestroy.
        clockTimer = new Timer();
        clockTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        }, 1000, 1000);
        tv_content.setText(get_data());

        // Switches between the clock and countdown panels, and the icon changes to the image of
        // the other mode.
        iv_tomato.setOnClickListener(v -> {
            if(ll_countdown.isShown()){
                ll_countdown.setVisibility(View.GONE);
                ll_clock.setVisibility(View.VISIBLE);
                iv_tomato.setImageResource(R.mipmap.icon_clock_tomato);
            }
            else {
                ll_countdown.setVisibility(View.VISIBLE);
                ll_clock.setVisibility(View.GONE);
                iv_tomato.setImageResource(R.mipmap.icon_flipclock_time);
            }
        });
        // If the hard-coded package is installed, this tries to open its activity and prints any
        // failure. Otherwise it opens that package's market details page, and shows a toast if no
        // app can handle the market link.
        tv_down.setOnClickListener(v->{
            if(installation("com.jspp.flipclock")){
                try {
                    Uri uri = Uri.parse("market://details?id=" + "com.jspp.flipclock");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setClassName("com.jspp.flipclock","com.dalsator.WelcomeActivity");
                    intent.setData(uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                Uri uri = Uri.parse("market://details?id=" + "com.jspp.flipclock");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToastLong(getString(R.string.uninstall_applicaiton_pl));
                }
            }
        });
        tv_five_mine.setOnClickListener(v -> {
            // A cancelled Timer cannot be scheduled again, so the old one is cancelled to stop its
            // ticks and a new Timer replaces it.
            if (timer!=null)
                timer.cancel();
            timer = new Timer();
            countdown_time = 300;
            // Seeds minutes with the preset's whole minutes (300 / 60 = 5), so the first tick sees
            // 4 ≠ 5 and flips the minute digits.
            minutes = 300/60;
            // Shows the preset as 5:00 at once; the first decrement comes one second later.
            bit_countdown_min.flip_countdown(5);
            bit_countdown_s.flip_countdown(0);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> countdown_start());
                }
            }, 1000, 1000);
        });
        tv_fifteen_mine.setOnClickListener(v -> {
            if (timer!=null)
                timer.cancel();
            timer = new Timer();
            countdown_time = 900;
            minutes = 900/60;
            bit_countdown_min.flip_countdown(15);
            bit_countdown_s.flip_countdown(0);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> countdown_start());
                }
            }, 1000, 1000);
        });
        tv_twenty_five.setOnClickListener(v -> {
            if (timer!=null)
                timer.cancel();
            timer = new Timer();
            countdown_time = 1500;
            minutes = 1500/60;
            bit_countdown_min.flip_countdown(25);
            bit_countdown_s.flip_countdown(0);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(() -> countdown_start());
                }
            }, 1000, 1000);
        });

    }

    /**
     * The pattern gives a four-digit year, month and day, a trailing dash, then the full weekday
     * name in the default locale.
     */
    private String get_data() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd- EEEE");
        Date data = new Date(System.currentTimeMillis());
        return format.format(data);
    }

    /**
     * Runs on the main thread once per clock tick. It reads hour, minute and second, compares them
     * with the previous reading, and flips each group forward by one step when it changed.
     */
    public void start() {
        Calendar newNumber = Calendar.getInstance();
        int hour = newNumber.get(Calendar.HOUR_OF_DAY);
        int min = newNumber.get(Calendar.MINUTE);
        int sec = newNumber.get(Calendar.SECOND);
        int old_hour = oldNumber.get(Calendar.HOUR_OF_DAY);
        int old_min = oldNumber.get(Calendar.MINUTE);
        int old_se = oldNumber.get(Calendar.SECOND);
        // Replaced before the comparisons so the next tick measures against this reading.
        oldNumber = newNumber;
        int hour_diff = hour - old_hour;
        int minute_diff = min - old_min;
        int second_diff = sec - old_se;
        // A positive difference or a wrap counts as a change. For example, the hour 23 → 0 gives
        // -23, and 59 → 0 for minutes or seconds gives -59. When the hour has not changed, the
        // date text is rewritten on that tick instead.
        if (hour_diff >= 1 || hour_diff == -23) {
            bit_hour.smoothFlip(1, 24, TimeTAG.hour, false);
        } else
            tv_content.setText(get_data());
        if (minute_diff >= 1 || minute_diff == -59) {
            bit_minute.smoothFlip(1, 60, TimeTAG.min, false);
        }
        if (second_diff >= 1 || second_diff == -59) {
            bit_second.smoothFlip(1, 60, TimeTAG.sec, false);
        }
    }


    /**
     * Posted from the countdown Timer's thread to the main thread once per second, since the digits
     * animate and views may only change there. It decrements first and then splits
     * the value. Example: 300 → 299 gives min 4 and sec 59, so the first tick flips 5:00 to 4:59.
     * At 0 it vibrates and cancels the timer.
     */
    public void countdown_start(){
        // Decrements before dividing, so 300 becomes 299 and 299 / 60 = 4.
        int min = --countdown_time / 60;
        // Flips the minute digits only when the derived minute drops below the shown one. For
        // example, 60 → 59 gives min 0 with minutes 1, so minutes becomes 0. The guard minutes > 0
        // stops any flip below zero.
        if(min != minutes)
            if (minutes >0){
                minutes--;
                bit_countdown_min.smoothFlip_countdown(min,true);
            }
        // Remainder after whole minutes, from 0 to 59 while countdown_time is not negative; 299 %
        // 60 = 59.
        int sec = countdown_time% 60;
        if(sec >= 0)
            if(sec <10){
                bit_countdown_s.smoothFlip_countdown(sec,true);
            }else
                bit_countdown_s.smoothFlip_countdown(sec,true);
        // At 0 the display reads 0:00; cancelling here stops further ticks, which would otherwise
        // push countdown_time negative.
        if(countdown_time == 0){
            VibrateUtils.VIBRATOR(FlipClockActivity.this,50);
            timer.cancel();

        }
    }
    /**
     * Created during construction on the main thread, so it is bound to the main looper and
     * start() can update views.
     */
    private final Handler timeHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            FlipClockActivity.this.start();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers run on their own threads and would keep posting to a destroyed activity if
        // left running.
        clockTimer.cancel();
        timer.cancel();
    }

    @Override
    public void onFLipOver(FlipClockLayout flipClockLayout) {

    }


    /**
     * Touch position at ACTION_DOWN; each move is measured against it, not against the previous
     * move.
     */
    private float startX = 0;
    private float startY = 0;



    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ScreenUtils.getScreenWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:

                float endY = ev.getY();

                // Positive when the finger is above where it went down. Every move event while the
                // finger stays more than 0.5 px away changes brightness by one step, so longer
                // drags keep changing it.
                float diffY = startY - endY;
                //判断滑动方向 调节亮度

                //swipe up: brighter
                if ((double) diffY > 0.5 && Math.abs(diffY) > 0.5) {
                    int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                    if (brightness < 255)
                        BrightnessUtils.setWindowBrightness(getWindow(), ++brightness);
                }
                //swipe down: darker
                if ((double) diffY < 0.5 && Math.abs(diffY) > 0.5) {
                    int brightness = BrightnessUtils.getWindowBrightness(getWindow());
                    if (brightness > 0)
                        BrightnessUtils.setWindowBrightness(getWindow(), --brightness);
                }
                break;
            default:
                break;
        }

        // The touch is still passed on, so taps and clicks on the views keep working during a
        // brightness drag.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public Resources getResources() {
        //让系统的字体不使用用户设置的大小，采用默认
        Resources res = super.getResources();
        Configuration configuration = res.getConfiguration();
        // setToDefaults resets every configuration field, not only fontScale, and
        // updateConfiguration applies this to the shared Resources returned to all callers.
        if (configuration.fontScale != 1) {//非默认值
            configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Scans the installed package list and matches names ignoring case; it returns false when the
     * list is empty or nothing matches.
     */
    private boolean installation(String packageName) {

        PackageManager manager = this.getPackageManager();
        List<PackageInfo> pack = manager.getInstalledPackages(0);

        for (int j = 0; j < pack.size(); j++) {

            if (pack.get(j).packageName.equalsIgnoreCase(packageName)) {

                return true;

            }

        }
        return false;
    }

}
