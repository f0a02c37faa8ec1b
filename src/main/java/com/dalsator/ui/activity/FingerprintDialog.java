/*
 * Lock screen that unlocks the app with a fingerprint. initView loads the current user's avatar,
 * then creates an AES key in AndroidKeyStore that requires user authentication and initialises an
 * AES/CBC/PKCS7 cipher with it. If that succeeds, the cipher is wrapped in a CryptoObject.
 * Scanning starts in onResume and on a tap of the lock icon, and stops in onPause.
 * FingerprintHelper reports back through the Callback methods: success sets the application's
 * unlock flag and closes the screen, while a failure or error can switch to
 * NumberPasswordActivity. If the cipher cannot be initialised, mCryptoObject stays null and no
 * scan is ever started.
 */
package com.dalsator.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.dbhelper.FingerprintHelper;
import com.dalsator.ui.activity.password.NumberPasswordActivity;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

/**
 * FingerprintDialog 指纹解锁界面
 */

public class FingerprintDialog extends BaseActivity implements FingerprintHelper.Callback {
    /**
     * This alias names the key in AndroidKeyStore; createKey generates it again on every initView.
     */
    public static final String DEFAULT_KEY_NAME = "default_key";

    KeyStore mKeyStore = null;
    KeyGenerator mKeyGenerator = null;
    /**
     * Set only when initCipher succeeds; each call that starts authentication is guarded by a null
     * check on it.
     */
    private FingerprintManager.CryptoObject mCryptoObject;
    private FingerprintHelper mFingerprintHelper;
    private FingerprintManager mFingerprintManager;
    /**
     * This defaults to the activity itself; setContext replaces it, which changes the context used
     * for Toasts and the Glide load.
     */
    private Context mContext = this;
    @BindView(R.id.iv_user_info)
    RoundImageView ivUserInfo;
    @BindView(R.id.iv_safety_lock)
    ImageView ivSafetyLock;
    private UserInfoBeanDao userInfoBeanDao;
    private UserInfoBean userInfoBean;

    @Override
    protected int initLayout() {
        return R.layout.layout_safety_lock;
    }

    @Override
    protected void initView() {
        super.initView();
        topBar.setVisibility(View.GONE);
        userInfoBeanDao = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao();
        // The row is loaded by the stored user id; if no row exists, the avatar is not loaded.
        userInfoBean = userInfoBeanDao.load(SharedPreferenceUtil.getUserId());
        ivSafetyLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the lock icon restarts scanning, for example after an earlier attempt
                // has ended.
                if (mCryptoObject != null) {
                    mFingerprintHelper.startAuthentication(mFingerprintManager, mCryptoObject);
                }
            }
        });
        if (userInfoBean != null) {
            // The image URL is the raddr prefix from CipDBHelper joined to the stored avatar path;
            // empty_head shows while loading and on error.
            Glide.with(mContext).load(CipDBHelper.getCipBean().getRaddr() + userInfoBean.getAvatar()).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head)
                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivUserInfo);
        }
        try {
            mKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }

        try {
            mKeyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }
        Cipher cipher;
        try {
            String keyAlgorithm = KeyProperties.KEY_ALGORITHM_AES;
            String blockMode = KeyProperties.BLOCK_MODE_CBC;
            String padding = KeyProperties.ENCRYPTION_PADDING_PKCS7;
            // This builds "AES/CBC/PKCS7Padding", matching the block mode and padding that
            // createKey allows for the key; a mismatch would make cipher.init fail.
            String transformation = keyAlgorithm + "/"
                    + blockMode + "/"
                    + padding;
            cipher = Cipher.getInstance(transformation);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }
        mFingerprintManager = getSystemService(FingerprintManager.class);

        // This activity is passed as the helper's Callback, which receives the authentication
        // results below.
        mFingerprintHelper = new FingerprintHelper(mFingerprintManager, this, this);
        String keyName = DEFAULT_KEY_NAME;
        // The key must exist before initCipher looks it up. Generating under the same alias
        // replaces any earlier key, so each launch uses a fresh one.
        createKey(keyName);
        if (initCipher(cipher, keyName)) {
            mCryptoObject = new FingerprintManager.CryptoObject(cipher);

        }

    }


    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * Loads the keystore, fetches the key by alias and initialises the cipher for encryption. It
     * returns true on success; on any listed failure it shows a Toast and returns false.
     * KeyPermanentlyInvalidatedException is a subclass of InvalidKeyException, so it must be
     * caught first to get its own message.
     */
    private boolean initCipher(Cipher cipher, String keyName) {
        try {
            // AndroidKeyStore must be loaded with a null parameter before keys can be read from
            // it.
            mKeyStore.load(null);
            SecretKey key = (SecretKey) mKeyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;

        } catch (KeyPermanentlyInvalidatedException e) {
            //提示秘钥已失效
            Toast.makeText(mContext, "Keys are invalidated after created. Retry the purchase\n"
                            + e.getMessage(), Toast.LENGTH_LONG)
                    .show();
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            Toast.makeText(mContext, "Failed to init cipher", Toast.LENGTH_LONG).show();

            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mCryptoObject != null) {
            // Scanning restarts each time the screen returns to the foreground.
            mFingerprintHelper.startAuthentication(mFingerprintManager, mCryptoObject);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping in onPause releases the sensor while the screen is not visible.
        mFingerprintHelper.stopListening();
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /**
     * The key allows both encryption and decryption with CBC and PKCS7, and
     * setUserAuthenticationRequired ties its use to a successful fingerprint check. Checked
     * failures are rethrown as RuntimeException, which ends initView.
     */
    public void createKey(String keyName) {
        int purpose = KeyProperties.PURPOSE_ENCRYPT
                | KeyProperties.PURPOSE_DECRYPT;
        String blockModes = KeyProperties.BLOCK_MODE_CBC;
        String encryptionPaddings = KeyProperties.ENCRYPTION_PADDING_PKCS7;
        try {
            //加载keystore
            mKeyStore.load(null);
            //设置秘钥特性
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName, purpose)
                    .setBlockModes(blockModes)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(encryptionPaddings);
            //创建秘钥
            mKeyGenerator.init(builder.build());
            mKeyGenerator.generateKey();

        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
                | CertificateException | IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 认证结果
     */
    @Override
    public void onAuthenticated(boolean isFingerprintAuthenticated) {
        // On success, the application-wide unlock flag is set before the lock screen closes.
        if (isFingerprintAuthenticated) {
            BaseApplication.getInstance().setUnlock(true);
            finish();
        } else {
            toast(getString(R.string.toast_fall_to_unlock));
            // A failed match always shows a Toast. Only when the number password is enabled does
            // the screen close and open NumberPasswordActivity with type 2; otherwise it stays
            // open for another try.
            if (CommonDBHelper.isNumberPasswordOpen()) {
                finish();
                Intent intent = new Intent(this, NumberPasswordActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }

        }

    }

    /**
     * 认证出错
     */
    @Override
    public void onError(String msg) {
        // Errors use the same fallback to the number password screen as a failed match.
        toast(msg);
        if (CommonDBHelper.isNumberPasswordOpen()) {
            finish();
            Intent intent = new Intent(this, NumberPasswordActivity.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        }

    }

    @Override
    public void onHelp(String msg) {
        // Help messages from the sensor are only shown to the user.
        toast(msg);
    }


}
