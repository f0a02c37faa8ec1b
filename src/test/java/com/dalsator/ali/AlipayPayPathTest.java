package com.dalsator.ali;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

/**
 * 支付宝支付的路径（与各购买页相同）：工作线程里 PayTask.payV2 → PayResult 解析 → resultStatus 不是 "9000"，
 * 即走未支付分支。本机没有支付宝，真实 SDK 答复未支付。
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlipayPayPathTest {

    @Test
    public void payAttemptEndsNotPaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Map<String, String>> raw = new AtomicReference<>();
        Thread payThread = new Thread(() -> raw.set(new PayTask(activity).payV2("app_id=0&biz_content={}", true)));
        payThread.start();
        payThread.join(30000);

        assertNotNull("payV2 没有返回", raw.get());
        PayResult payResult = new PayResult(raw.get());
        assertEquals(raw.get().get("resultStatus"), payResult.getResultStatus());
        assertFalse(TextUtils.isEmpty(payResult.getResultStatus()));
        assertFalse("不应判为支付成功", TextUtils.equals(payResult.getResultStatus(), "9000"));
    }
}
