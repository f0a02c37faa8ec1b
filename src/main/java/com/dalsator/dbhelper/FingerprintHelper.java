package com.dalsator.dbhelper;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

/**
 * 指纹认证：开始/停止监听，把结果交给 Callback。
 */
public class FingerprintHelper extends FingerprintManager.AuthenticationCallback {

    public interface Callback {
        void onAuthenticated(boolean isFingerprintAuthenticated);

        void onError(String msg);

        void onHelp(String msg);
    }

    private final FingerprintManager fingerprintManager;
    private final Context context;
    private final Callback callback;
    private CancellationSignal cancellationSignal;

    public FingerprintHelper(FingerprintManager fingerprintManager, Context context, Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.context = context;
        this.callback = callback;
    }

    public void startAuthentication(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        FingerprintManager fm = manager != null ? manager : fingerprintManager;
        if (fm == null) {
            callback.onError("设备不支持指纹");
            return;
        }
        cancellationSignal = new CancellationSignal();
        try {
            fm.authenticate(cryptoObject, cancellationSignal, 0, this, null);
        } catch (SecurityException e) {
            callback.onError("没有指纹权限");
        }
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.onError(String.valueOf(errString));
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        callback.onHelp(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated(true);
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onAuthenticated(false);
    }
}
