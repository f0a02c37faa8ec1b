/*
 * Shows a biometric prompt as soon as the screen is set up, for the chat whose id comes in the
 * intent, and finishes once the user acts on it. Success sets result code 2024 before finishing,
 * so the caller can tell a verified return from any other. Any error also finishes, with a toast.
 * A single failed match only shows a toast and leaves the prompt open.
 */
package com.dalsator.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.ChatSessionLockBean;
import com.dalsator.dbbean.ChatSessionLockBeanDao;

import java.util.concurrent.Executor;

/**
 * 单独聊天限制页面
 */
public class MessageUnlockActivity extends BaseActivity {

    /**
     * Created during construction, so it posts to the main looper; the executor below hands every
     * prompt callback to it, so toast and finish run on the UI thread.
     */
    private final Handler handler = new Handler();
    private final Executor executor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }
    };


    private ChatSessionLockBeanDao chatBeanDao;

    private ChatSessionLockBean chatBean = null;

    /**
     * Falls back to 0 when the intent carries no "chat_id" extra.
     */
    long chat_id;


    @Override
    protected int initLayout() {
        return R.layout.activity_message_unlock;
    }


    @Override
    protected void initView() {
        super.initView();
        NXStatusBar.setStatusBarLightMode(MessageUnlockActivity.this);
        title.setText("会话锁定");
        more.setVisibility(View.GONE);

        BiometricManager.from(this);

        // 获取会话密码
        chat_id = getIntent().getLongExtra("chat_id", 0);
        chatBeanDao = BaseApplication.getInstance().getDaoSession().getChatSessionLockBeanDao();
        chatBean = chatBeanDao.load(chat_id);


        // 指纹识别
        showBiometricPrompt();
    }


    // 唤醒指纹识别
    private void showBiometricPrompt(){
        // 指纹识别基础信息配置
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("此会话现已锁定")
                .setSubtitle("下次需要通过生物验证进入此会话")
                .setNegativeButtonText("取消")
                .build();
        // 识别状态返回
        final BiometricPrompt biometricPrompt = new BiometricPrompt(MessageUnlockActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // The prompt is already dismissed on any error, so every error closes the screen.
                // Codes above 5 and lower codes show different toasts.
                if(errorCode > 5){
                    toast("验证失败！已返回");
                    finish();
                }else{
                    toast("生物验证失败！请确认本人操作");
                    finish();
                }

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The result is set before finish() so it is delivered to the activity that
                // started this one.
                setResult(2024);
                finish();
            }

            @Override
            public void onAuthenticationFailed() {
                // Called when a biometric does not match; the prompt stays open for another try,
                // so the screen is not closed here.
                super.onAuthenticationFailed();
                toast("生物识别失败！");
            }
        });
        biometricPrompt.authenticate(promptInfo);
    }
}
