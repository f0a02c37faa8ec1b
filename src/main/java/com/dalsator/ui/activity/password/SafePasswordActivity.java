/*
 * Settings screen for the app's two locks, a fingerprint lock and a numeric password. On data load
 * it prepares an AndroidKeyStore AES key, a cipher and a fingerprint helper; tapping the
 * fingerprint box starts authentication, and the helper's callbacks flip the stored fingerprint
 * flag. Tapping the number box opens NumberPasswordActivity to set or verify a password, and the
 * result code it returns turns the stored number flag on or off. onResume redraws both boxes from
 * the stored flags each time the screen returns.
 */
package com.dalsator.ui.activity.password;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlibrary.NXStatusBar;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.FingerprintHelper;
import com.dalsator.ui.activity.BaseActivity;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * 文件描述：安全密码
 */
public class SafePasswordActivity extends BaseActivity implements FingerprintHelper.Callback {
    /**
     * Used here as request codes and by NumberPasswordActivity as result codes; onActivityResult
     * matches only the result code.
     */
    public static final int NUMBER_PASSWORD_SET_CODE = 1900;
    public static final int NUMBER_PASSWORD_CLOSE_CODE = 1901;
    /**
     * Alias of the AES key in AndroidKeyStore.
     */
    public static final String DEFAULT_KEY_NAME = "default_key";
    @BindView(R.id.finger_password_cb)
    CheckBox fingerPasswordCb;
    @BindView(R.id.finger_password_layout)
    RelativeLayout fingerPasswordLayout;
    @BindView(R.id.number_password_cb)
    CheckBox numberPasswordCb;
    @BindView(R.id.number_password_layout)
    RelativeLayout numberPasswordLayout;
    @BindView(R.id.change_number_password_layout)
    RelativeLayout changeNumberPasswordLayout;
    /**
     * Set in init_key; mKeyStore and mKeyGenerator stay null if their lookups throw.
     */
    KeyguardManager mKeyguardManager;
    KeyStore mKeyStore = null;
    KeyGenerator mKeyGenerator = null;
    FingerprintManager mFingerprintManager;
    private FingerprintHelper mFingerprintHelper;
    /**
     * Stays null when the lock screen is not secure or the cipher cannot be initialised, and is
     * then passed as is to startAuthentication.
     */
    private FingerprintManager.CryptoObject mCryptoObject;
    /**
     * A second handle to the fingerprint service, used only for the enrolled-fingerprint check in
     * onViewClicked.
     */
    private FingerprintManager manager;

    @Override
    protected int initLayout() {
        return R.layout.activity_safe_password;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarLightMode(this);
        more.setVisibility(View.GONE);
        ok.setVisibility(View.GONE);
        rootLayout.setBackgroundResource(R.color.gray);
        title.setText(R.string.safe_pwd_title);
    }

    @Override
    protected void initData() {
        // May be null on a device without the service, which onViewClicked tests.
        manager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);

        init_key();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn from the stored flags on every resume, so results from the password screen show
        // on return; the change-password row appears only while the number lock is on.
        if (CommonDBHelper.isFingerPasswordOpen()) {
            fingerPasswordCb.setChecked(true);
        } else {
            fingerPasswordCb.setChecked(false);
        }

        if (CommonDBHelper.isNumberPasswordOpen()) {
            numberPasswordCb.setChecked(true);
            changeNumberPasswordLayout.setVisibility(View.VISIBLE);
        } else {
            numberPasswordCb.setChecked(false);
            changeNumberPasswordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The helper is created in init_key before its keyguard check, so it exists here once
        // initData has run.
        mFingerprintHelper.stopListening();  // 停止监听
    }

    @OnClick({R.id.finger_password_cb, R.id.number_password_cb, R.id.change_number_password_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finger_password_cb:
                // The click has already toggled the box, so it is unchecked again when no
                // fingerprint is enrolled; otherwise its final state is set in onAuthenticated.
                if (manager == null || !manager.hasEnrolledFingerprints()) {
                    toast(getString(R.string.toast_safe_not_open));
                    fingerPasswordCb.setChecked(false);
                    break;
                }
                toast(getString(R.string.safety_lock_title));
                mFingerprintHelper.startAuthentication(mFingerprintManager, mCryptoObject);

                break;
            case R.id.number_password_cb:
                Intent intent = new Intent(this, NumberPasswordActivity.class);
                // With the lock off the password screen sets a new one; with it on the password
                // must be verified before onActivityResult turns it off.
                if (!CommonDBHelper.isNumberPasswordOpen()) {
                    intent.putExtra("type", NumberPasswordActivity.TYPE_SET);
                    startActivityForResult(intent, NUMBER_PASSWORD_SET_CODE);
                } else {
                    intent.putExtra("type", NumberPasswordActivity.TYPE_CHECK_CLOSE);
                    startActivityForResult(intent, NUMBER_PASSWORD_CLOSE_CODE);
                }

                break;
            case R.id.change_number_password_layout:
                Intent chg_intent = new Intent(this, NumberPasswordActivity.class);
                chg_intent.putExtra("type", NumberPasswordActivity.TYPE_CHECK_CHANGE);
                // Started without a result: the change flow saves the new password inside
                // NumberPasswordActivity and the stored flag stays on.
                startActivity(chg_intent);
                break;
        }
    }

    private void init_key() {
        try {
            // Failures here and in the generator lookup are only printed and leave the fields
            // null, while a failed cipher lookup ends in a RuntimeException.
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        try {
            mKeyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            e.printStackTrace();
        }
        Cipher defaultCipher;
        try {
            // Builds "AES/CBC/PKCS7Padding", matching the block mode and padding the key gets in
            // createKey.
            String transformation = KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7;
            defaultCipher = Cipher.getInstance(transformation);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }

        mKeyguardManager = getSystemService(KeyguardManager.class);
        mFingerprintManager = getSystemService(FingerprintManager.class);

        // The activity is both the context and the receiver of the helper's callbacks.
        mFingerprintHelper = new FingerprintHelper(mFingerprintManager, this, this);

        if (!mKeyguardManager.isKeyguardSecure()) {
            // 当手机没有开启锁屏密码时，不进行指纹识别操作
            return;
        }

        // 生成密钥
        createKey(DEFAULT_KEY_NAME);

        // The cipher is wrapped only when it was initialised with the stored key.
        if (initCipher(defaultCipher, DEFAULT_KEY_NAME)) {
            // If the cipher is initialized successfully, then create a CryptoObject instance.
            mCryptoObject = new FingerprintManager.CryptoObject(defaultCipher);
        }
    }


    @Override
    public void onAuthenticated(boolean withFingerprint) {

        // Success flips the stored fingerprint flag, with the toast chosen from the flag before
        // the flip. Example: flag false gives the "open" toast, the flag becomes true, the box is
        // checked and the app is marked unlocked. On failure only a toast appears and the flag
        // stays.
        if (withFingerprint) {
            if (CommonDBHelper.isFingerPasswordOpen()) {
                toast(getString(R.string.toast_safe_close_pwd)); // 关闭指纹密码
            } else {
                toast(getString(R.string.toast_safe_open_pwd)); // 开启指纹密码
            }

            CommonDBHelper.setIsFingerPasswordOpen(!CommonDBHelper.isFingerPasswordOpen());
            fingerPasswordCb.setChecked(CommonDBHelper.isFingerPasswordOpen());

            BaseApplication.getInstance().setUnlock(true);
        } else {
            if (CommonDBHelper.isFingerPasswordOpen()) {
                toast(getString(R.string.toast_safe_close_pwd_fall));    //关闭指纹密码失败
            } else {
                toast(getString(R.string.toast_safe_open_pwd_fall));     //打开指纹密码失败
            }
        }
    }

    /**
     * Error and help messages from the fingerprint helper are shown unchanged as toasts.
     */
    @Override
    public void onError(String message) {
        toast(message);
    }

    @Override
    public void onHelp(String message) {
        toast(message);
    }

    public void createKey(String keyName) {
        try {
            // load(null) initialises the AndroidKeyStore before a key is generated in it.
            mKeyStore.load(null);
            int purposes = KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT;
            // Set the alias of the entry in Android KeyStore where the key will appear
            // and the constrains (purposes) in the constructor of the Builder
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    purposes)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    // 密钥需用户认证后才能使用
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);
            mKeyGenerator.init(builder.build());
            // A failure here is only printed; initCipher then reports whether a usable key sits
            // under the alias.
            mKeyGenerator.generateKey();
        } catch (NoSuchAlgorithmException
                | InvalidAlgorithmParameterException
                | CertificateException
                | IOException
                | IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the {@link Cipher} instance with the key created in the {@link #createKey(String)} method.
     *
     * @param cipher  the {@link Cipher} instance
     * @param keyName the key name in android keystore container
     * @return {@code true} if initialization is successful, {@code false} otherwise.
     */
    private boolean initCipher(Cipher cipher, String keyName) {
        // Any exception in loading, lookup or init, for example no key under the alias, returns
        // false, and init_key then leaves mCryptoObject null.
        try {
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on resultCode: 1900 from the set flow turns the flag on and checks the box, 1901
        // from the close check turns it off. Any other result leaves the flag as is, and the box,
        // already toggled by the click, is redrawn from the flag in the following onResume.
        if (resultCode == NUMBER_PASSWORD_SET_CODE) {
            CommonDBHelper.setIsNumberPasswordOpen(true);
            numberPasswordCb.setChecked(true);
        } else if (resultCode == NUMBER_PASSWORD_CLOSE_CODE) {
            CommonDBHelper.setIsNumberPasswordOpen(false);
            numberPasswordCb.setChecked(false);
        }
    }
}
