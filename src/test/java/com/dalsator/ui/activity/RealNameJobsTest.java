/*
 * Drives real-name verification through the live app: setUp starts it, logs in one account and
 * grants the camera permission, then the test goes from the account-security screen into the
 * real-name form. A 17-digit ID number is refused with a format toast. An 18-digit one is
 * submitted, the face check answers failure, the form stays open and the stored user's verify
 * status remains 0. A second test waits for the profile's certification row to show the
 * not-authenticated text.
 */
package com.dalsator.ui.activity;

import android.Manifest;
import android.widget.EditText;

import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.testing.LiveApp;
import com.dalsator.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 实名认证：身份证号格式不对被拒；提交后人脸核验替身答复未通过，仍是未认证。
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameJobsTest {

    @Before
    public void setUp() throws Exception {
        LiveApp.start();
        LiveApp.login(13800009070L);
        // Granted before any screen opens, so the face-check step does not stop at a runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        LiveApp.stop();
    }

    @Test
    public void faceCheckAnswersNotVerified() {
        AccountSecurityActivity security = LiveApp.launch(AccountSecurityActivity.class);
        LiveApp.click(security, R.id.rl_real_name);
        RealNameActivity real = LiveApp.launch(RealNameActivity.class, shadowOf(security).getNextStartedActivity());
        ((EditText) real.findViewById(R.id.et_real_name)).setText("张三");
        ((EditText) real.findViewById(R.id.et_real_code)).setText("11010119900101123");
        // The ID set just above has 17 digits, one short of 18, so this click must end in the
        // format-error toast.
        LiveApp.click(real, R.id.ok);
        assertEquals("姓名或身份证格式错误", ShadowToast.getTextOfLatestToast());

        ((EditText) real.findViewById(R.id.et_real_code)).setText("110101199001011234");
        LiveApp.click(real, R.id.ok);
        // Polled rather than asserted at once, because the verification answer comes back after
        // the click returns.
        LiveApp.await("核验结果", () -> "认证失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(real.isFinishing());
        // Reads the logged-in user's row from the local database: 0 means the failed check left
        // the account unverified.
        assertEquals(0, BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao()
                .load(SharedPreferenceUtil.getUserId()).getVerify_status());
    }

    /** 个人资料页的实名一栏显示服务器查到的核验结果（替身答复未通过：未认证） */
    @Test
    public void profileShowsVerifyResult() {
        MySelfInfoActivity info = LiveApp.launch(MySelfInfoActivity.class);
        LiveApp.await("实名一栏显示结果", () -> info.getString(R.string.public_not_authenticated)
                .equals(LiveApp.text(info, R.id.tv_certification)));
    }
}
