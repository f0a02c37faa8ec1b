/*
 * Shows the remaining ban time as a live hours, minutes and seconds countdown next to the user's
 * avatar, and closes itself when the count runs out. initData splits the seconds left into three
 * fields and starts a background thread that posts a message every second; the main-thread handler
 * decrements the fields through computeTime and redraws the text. The isRun flag is shared by the
 * thread, the handler and the exit paths. Clearing it ends the loop at its next check, after the
 * current sleep and send.
 */
package com.dalsator.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.view.RoundImageView;

public class BannedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.r_iv_heard)
    RoundImageView rIvHeard;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private long mHour;
    private long mMin =0;
    private long mSecond = 0;//秒
    private volatile boolean isRun = true;
    private String headimage;
    @Override
    protected int initLayout() {
        return R.layout.activity_banned;
    }

    @Override
    protected void initData() {
        super.initData();
        topBar.setVisibility(View.GONE);
        // The "time" extra is an end moment in epoch seconds and is compared with the clock in
        // seconds. An end already past clamps to 0, so the first tick then finishes the activity.
        mSecond = Math.max(0, getIntent().getLongExtra("time",0) - (System.currentTimeMillis()/1000));
        headimage = getIntent().getStringExtra("headimage");
        // Example: 3725 seconds left gives mMin 62 and mHour 1, and the next line turns mMin into
        // 2.
        mMin = mSecond / 60;
        mHour = mMin / 60;
        mMin = mMin - mHour * 60;
        // The seconds field keeps the remainder. The first tick
        // therefore shows 1h 2m 4s for the example above.
        mSecond = mSecond % 60;
        Glide.with(BannedActivity.this)
                .load(CipDBHelper.getCipBean().getRaddr()+headimage)
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(rIvHeard);
        startRun();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        isRun = false;
        finish();
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        isRun = false;
        // Drops ticks already queued, so none reaches the handler after the activity is gone.
        timeHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);// sleep 1000ms
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }).start();

    }

    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // The zero check runs before the decrement, so 0h 0m 0s stays on screen for
                    // one tick before the activity finishes.
                    if(mHour==0&&mMin==0&&mSecond==0){
                       isRun = false;
                       finish();
                        return;
                    }
                    if (isRun) {
                        // The view field is null once the bindings are cleared, so a late tick
                        // returns without drawing.
                        if (tvContent == null) {
                            return;
                        }
                        computeTime();
                        tvContent.setText(getString(R.string.banned_one) + mHour + getString(R.string.hous) + mMin + getString(R.string.minute) + mSecond + getString(R.string.second)+getString(R.string.banned_two));
                    }

            }
        }
    };


    /**
     * Counts down one second and borrows like a clock: 1h 0m 0s becomes 0h 59m 59s. The handler's
     * zero check stops the calls at 0h 0m 0s.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
            }
        }
    }

}
