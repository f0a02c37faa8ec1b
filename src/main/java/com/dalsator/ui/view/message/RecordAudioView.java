/*
 * A press-and-hold record button: a press starts AudioRecordManager, shows
 * RecordAudioAnimationDialog and starts a single-thread loop that posts UPDATE_SEC to the handler
 * every 100 ms so the elapsed time is redrawn. Finger moves decide cancel or lock through the
 * animation dialog. On release the recording is dropped as too short, cancelled, sent, or handed
 * to RecordAudioLockDialog, whose send, delete, pause and resume buttons then end or continue it.
 * The volatile flags are shared between the touch callbacks, the ticker thread and the handler,
 * and setting isRecord to false is what ends the ticker loop. A listener has to be set before the
 * first touch, since onTouchEvent calls it without a null check.
 */
package com.dalsator.ui.view.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalsator.R;
import com.dalsator.manager.AudioRecordManager;
import com.dalsator.util.VibrateUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecordAudioView extends AppCompatImageView {

    private RecordAudioViewListener recordAudioViewListener;

    private Context context;
    /**
     * Picks which dialog the handler and stop() update or dismiss: each press resets it to
     * TYPE_TOUCH, and a locked release switches it to TYPE_LOCK.
     */
    private int type = TYPE_TOUCH;
    private static final int TYPE_LOCK = 2023;
    private static final int TYPE_TOUCH = 2024;

    private AudioRecordManager audioRecordManager;
    private volatile ExecutorService singleThreadPool;
    private RecordAudioAnimationDialog recordAudioAnimationDialog;
    private RecordAudioLockDialog recordAudioLockDialog;

    private volatile boolean enabled = false;
    private volatile boolean isRecord = false;
    private volatile boolean isCanceled = false;
    private volatile boolean isLocked = false;
    private volatile boolean isKeyboardShow = false;

    /**
     * Also used to ignore a press within 500 ms of the last one and to reject releases under one
     * second.
     */
    private long downTime = 0;
    private long pauseTime = 0;
    private long resumeTime = 0;

    private static final int UPDATE_SEC = 99;

    /**
     * Built on the looper of the thread that creates the view, so ticks posted from the ticker
     * thread update the dialogs on that thread; the synchronized block locks this Handler object,
     * not the view.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            synchronized (this) {
                // A tick queued just before isRecord turned false can still arrive, and this check
                // drops it so a dismissed dialog is not updated.
                if (!isRecord) return;
                if (msg.what == UPDATE_SEC) {
                    long delTime;
                    if (pauseTime > 0 && resumeTime > 0) {
                        // The total paused time is subtracted. Example: pressed at 0, paused at 10
                        // 000 ms, resumed at 15 000 ms, now 20 000 ms gives 20 000 − 5 000 = 15
                        // 000 ms. This branch is taken only when both times are set; each pause
                        // moves pauseTime back by the earlier paused time, so all pauses count.
                        delTime = (System.currentTimeMillis() - downTime) - (resumeTime - pauseTime);
                    } else {
                        delTime = System.currentTimeMillis() - downTime;
                    }
                    // Recording is limited to 60 seconds, then it is stopped and sent
                    if ((delTime / 1000) < 60) {
                        if (type == TYPE_LOCK)
                            recordAudioLockDialog.updateTime(delTime);
                        else
                            recordAudioAnimationDialog.updateTime(delTime);
                    } else {
                        if (type == TYPE_LOCK)
                            recordAudioLockDialog.dismissDialog();
                        else
                            recordAudioAnimationDialog.dismissDialog();
                        isRecord = false;
                        // The String returned by stopRecord is passed unchanged to onRecordStop,
                        // as in every send path.
                        String stopRecord = audioRecordManager.stopRecord();
                        recordAudioViewListener.onRecordStop(stopRecord);
                    }
                }
            }
        }
    };

    public RecordAudioView(Context context) {
        super(context);
        initView(context);
    }

    public RecordAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView(Context context) {
        this.context = context;
        enabled = true;
        audioRecordManager = AudioRecordManager.getInstance();
        recordAudioAnimationDialog = new RecordAudioAnimationDialog(context);
        recordAudioAnimationDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The lock dialog's buttons own the recording once a locked release has shown it.
        recordAudioLockDialog = new RecordAudioLockDialog(context, new RecordAudioLockDialog.OnDialogBtnClickListener() {
            @Override
            public void onSendClick() {
                // Clearing isRecord first ends the ticker loop and makes the handler drop any
                // queued tick.
                isRecord = false;
                recordAudioLockDialog.dismissDialog();
                String stopRecord = audioRecordManager.stopRecord();
                recordAudioViewListener.onRecordStop(stopRecord);
            }

            @Override
            public void onDelClick() {
                isRecord = false;
                isCanceled = true;
                audioRecordManager.cancelRecord();
                recordAudioViewListener.onCancel();
                recordAudioLockDialog.dismissDialog();
            }

            @Override
            public String onPauseClick() {
                isRecord = false;
                // On the first pause both times are 0, so pauseTime becomes now. Example: paused
                // at 10 000, resumed at 15 000, paused again at 20 000 gives 20 000 − 5 000 = 15
                // 000; a resume at 22 000 then makes resumeTime − pauseTime 7 000, the sum of both
                // pauses.
                pauseTime = System.currentTimeMillis() - (resumeTime - pauseTime);
                return audioRecordManager.pauseRecord();
            }

            @Override
            public void onResumeClick() {
                // Must be true before the new loop starts, or its while condition fails at once.
                isRecord = true;
                resumeTime = System.currentTimeMillis();
                audioRecordManager.resumeRecord();
                if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
                    singleThreadPool.shutdown();
                }
                singleThreadPool = Executors.newSingleThreadExecutor();
                singleThreadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        while (isRecord) {
                            handler.sendEmptyMessage(UPDATE_SEC);
                            try {
                                Thread.sleep(100);
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
            }
        });
        recordAudioLockDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (enabled && recordAudioViewListener.onPermissionCheck()) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Ignore presses that follow the previous one too quickly
                    if (System.currentTimeMillis() - downTime < 500) {
                        break;
                    }
                    this.setSelected(true);
                    // Clearing both makes the handler use plain elapsed time for this press, not
                    // pauses from an earlier one.
                    resumeTime = 0;
                    pauseTime = 0;
                    this.downTime = System.currentTimeMillis();
                    VibrateUtils.VIBRATOR(this.context, 50);
                    // Read once per press; the lock dialog shown on release reuses the same value.
                    isKeyboardShow = recordAudioViewListener.onKeyboardShowCheck();
                    recordAudioViewListener.onRecordStart();
                    // Set before the ticker starts, since its loop runs only while this is true.
                    isRecord = true;
                    isCanceled = false;
                    isLocked = false;
                    type = TYPE_TOUCH;
                    recordAudioAnimationDialog.show(isKeyboardShow, recordAudioViewListener.onBottomPadding());
                    // When the recorder cannot start, the press is cancelled as by stop().
                    if (!audioRecordManager.startRecord()) {
                        stop();
                        break;
                    }
                    // Any earlier ticker executor is shut down and replaced so one executor is
                    // kept per recording.
                    if (singleThreadPool != null && !singleThreadPool.isShutdown()) {
                        singleThreadPool.shutdown();
                    }
                    singleThreadPool = Executors.newSingleThreadExecutor();
                    singleThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            while (isRecord) {
                                handler.sendEmptyMessage(UPDATE_SEC);
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    });
                    break;
                case MotionEvent.ACTION_UP:
                    setSelected(false);
                    // isRecord is already false after an ignored press, a failed start, a stop()
                    // or the 60-second limit, and then release has nothing to finish.
                    if (!isRecord) {
                        break;
                    }
                    isRecord = false;
                    recordAudioAnimationDialog.dismissDialog();
                    // Example: a release 800 ms after the press is rejected and the recording
                    // cancelled.
                    if ((System.currentTimeMillis() - downTime) < 1000) {
                        Toast.makeText(context, context.getString(R.string.talking_too_short), Toast.LENGTH_SHORT).show();
                        audioRecordManager.cancelRecord();
                        recordAudioViewListener.onCancel();
                        break;
                    }
                    // The recorder is neither stopped nor cancelled here; type becomes TYPE_LOCK
                    // and the lock dialog's buttons decide the end. Lock is checked before cancel,
                    // so it wins when both flags are set.
                    if (isLocked) {
                        type = TYPE_LOCK;
                        recordAudioLockDialog.show(isKeyboardShow, recordAudioViewListener.onBottomPadding());
                        break;
                    }
                    if (isCanceled) {
                        audioRecordManager.cancelRecord();
                        recordAudioViewListener.onCancel();
                    } else {
                        String file = audioRecordManager.stopRecord();
                        recordAudioViewListener.onRecordStop(file);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    setSelected(false);
                    stop();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Both flags are recomputed from raw screen coordinates on every move, so only
                    // the finger's last position counts at release.
                    isCanceled = recordAudioAnimationDialog.checkDelete(event.getRawX(), event.getRawY());
                    isLocked = recordAudioAnimationDialog.checkLock(event.getRawX(), event.getRawY());
                    break;
            }
            return super.onTouchEvent(event);
        } else {
            return super.onTouchEvent(event);
        }
    }

    public RecordAudioViewListener getRecordAudioViewListener() {
        return recordAudioViewListener;
    }

    public void setRecordAudioViewListener(RecordAudioViewListener recordAudioViewListener) {
        this.recordAudioViewListener = recordAudioViewListener;
    }

    /**
     * Mirrors the value into the field read by onTouchEvent, which ignores touches while it is
     * false.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
    }

    /**
     * Cancels only while isRecord is true, so calls after a release or a limit stop do nothing.
     */
    public void stop() {
        if (isRecord) {
            isRecord = false;
            if (type == TYPE_LOCK)
                recordAudioLockDialog.dismissDialog();
            else
                recordAudioAnimationDialog.dismissDialog();
            audioRecordManager.cancelRecord();
            recordAudioViewListener.onCancel();
        }
    }

    /**
     * onPermissionCheck gates each touch, onBottomPadding and onKeyboardShowCheck feed the
     * dialogs' show calls, and onRecordStop receives the String from stopRecord.
     */
    public interface RecordAudioViewListener {
        void onRecordStart();

        void onRecordStop(String data);

        void onCancel();

        int onBottomPadding();

        boolean onPermissionCheck();

        boolean onKeyboardShowCheck();
    }
}
