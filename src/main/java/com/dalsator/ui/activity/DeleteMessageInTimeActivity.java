/*
 * Lets the user choose how long the chat history with one user (toUserId) is kept before it is
 * deleted automatically: 24 hours, 7 days, 30 days, or off (0). Each onResume asks
 * HistoryMessageManager for the stored interval and remind flags. The reply, a GET_INTERVAL event
 * handled on the main thread, fills intervalHour, isRemind and isClean and redraws the check
 * marks. Clicking an option changes intervalHour in memory, and onPause writes it back. The remind
 * checkbox is written through right away, with a confirmation dialog before it is switched off.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.event.HistoryMessageEvent;
import com.dalsator.manager.message.HistoryMessageManager;
import com.dalsator.ui.view.AlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 定时删除聊天消息
 */
public class DeleteMessageInTimeActivity extends BaseActivity {


    /**
     * Check-mark images for the four options; setListCheck keeps at most one of them visible.
     */
    @BindView(R.id.iv_24)
    ImageView iv24;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.iv_30)
    ImageView iv30;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.checkbox_remind)
    CheckBox checkboxRemind;
    /**
     * Id of the other user, read from the intent; it is 0 when the extra is absent.
     */
    long toUserId;
    private boolean isRemind;
    /**
     * Set only from the loaded event and passed back unchanged on every remind-flag write; it is
     * false until the first event arrives.
     */
    private boolean isClean;
    /**
     * Interval in hours: 24, 168 (24 * 7), 720 (30 * 24), or 0 for off. It is 0 before anything is
     * loaded.
     */
    private int intervalHour;
    /**
     * True once the stored interval has arrived or the user has picked one, so onPause does not
     * save the default.
     */
    private boolean isIntervalLoaded = false;
    /**
     * One-shot flag set just before a programmatic setChecked, so the checkbox listener skips that
     * change and resets the flag itself.
     */
    private boolean isSet = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_delete_message_in_time;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText("定时删除消息");
        toUserId = getIntent().getLongExtra("toUserId", 0);
        // Only user toggles should save the remind flag; changes made by code are filtered out
        // through isSet.
        checkboxRemind.setOnCheckedChangeListener((compoundButton, b) -> {
            if (isSet) {
                isSet = false;
                return;
            }
            // The box is already unchecked while the dialog shows. Confirm saves false. Cancel
            // re-checks the box under isSet so restoring it does not save true again.
            if (!b) {
                new AlertDialog(DeleteMessageInTimeActivity.this).builder().setGone().
                        setMsg("关闭提醒，系统将按你上次的选择来处理是否删除本地消息，若首次关闭提醒，系统将按默认你同意删除本地消息处理")
                        .setPositiveButton("确定", view -> {
                            isRemind = false;
                            HistoryMessageManager.getInstance().setFlagTimingClearHistoryMessage(toUserId, false, isClean);
                        }).setNegativeButton(getString(R.string.cancel), view -> {
                    isSet = true;
                    checkboxRemind.setChecked(true);
                }).show();
            } else {
                isRemind = true;
                // Checking saves true at once, together with the last loaded isClean.
                HistoryMessageManager.getInstance().setFlagTimingClearHistoryMessage(toUserId, true, isClean);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the screen refreshes from storage each time it returns to the
        // foreground; the reply is handled in onMessageEvent.
        HistoryMessageManager.getInstance().getIntervalTimingClearHistoryMessage(toUserId);
    }

    @OnClick({R.id.layout_24, R.id.layout_7, R.id.layout_30, R.id.layout_close})
    public void onViewClicked(View view) {
        // Set even when the same option is clicked again. For example, clicking layout_7 while
        // intervalHour is already 168 changes nothing on screen, but onPause will still save 168.
        isIntervalLoaded = true;
        switch (view.getId()) {
            case R.id.layout_24:
                // The inequality check only skips a redraw when the value is unchanged; it does
                // not affect saving.
                if (intervalHour != 24) {
                    intervalHour = 24;
                    setListCheck();
                }
                break;
            case R.id.layout_7:
                if (intervalHour != (24 * 7)) {
                    intervalHour = 24 * 7;
                    setListCheck();
                }
                break;
            case R.id.layout_30:
                if (intervalHour != (30 * 24)) {
                    intervalHour = 30 * 24;
                    setListCheck();
                }
                break;
            case R.id.layout_close:
                if (intervalHour != 0) {
                    intervalHour = 0;
                    setListCheck();
                }
                break;
        }
    }

    private void goneAll() {
        iv24.setVisibility(View.GONE);
        iv7.setVisibility(View.GONE);
        iv30.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HistoryMessageEvent event) {
        // Only the GET_INTERVAL branch acts; the two SET replies are received but ignored.
        if (event.getType() == HistoryMessageEvent.TYPE.SET_INTERVAL_TIMING_CLEAR_HISTORY_MESSAGE) {
            //设置定时删除回调
        } else if (event.getType() == HistoryMessageEvent.TYPE.SET_FLAG_TIMING_CLEAR_HISTORY_MESSAGE) {
            //设置提醒回调

        } else if (event.getType() == HistoryMessageEvent.TYPE.GET_INTERVAL_TIMING_CLEAR_HISTORY_MESSAGE) {
            //获取定时删除消息和是否提醒状态
            intervalHour = event.getIntervalHour();
            isIntervalLoaded = true;
            isRemind = event.isRemind();
            isClean = event.isClean();
            // isSet is raised only when the state really changes, because setChecked with an equal
            // value fires no callback; otherwise the flag would stay set and swallow the user's
            // next toggle.
            if (checkboxRemind.isChecked() != isRemind) {
                isSet = true;
                checkboxRemind.setChecked(isRemind);
            }
            // A loaded value other than 0, 24, 168 or 720 leaves every check mark hidden.
            setListCheck();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the interval every time the screen leaves the foreground once the stored state has
        // arrived or the user has picked one, even if it did not change.
        if (isIntervalLoaded) {
            HistoryMessageManager.getInstance().setIntervalTimingClearHistoryMessage(toUserId, intervalHour);
        }
    }

    /**
     * Hides all four marks first, then shows the one matching intervalHour. For example, 168 shows
     * iv7 and 0 shows ivClose.
     */
    private void setListCheck() {
        goneAll();
        if (intervalHour == 24) {
            iv24.setVisibility(View.VISIBLE);
        } else if (intervalHour == 24 * 7) {
            iv7.setVisibility(View.VISIBLE);
        } else if (intervalHour == 30 * 24) {
            iv30.setVisibility(View.VISIBLE);
        } else if (intervalHour == 0) {
            ivClose.setVisibility(View.VISIBLE);
        }
    }
}
