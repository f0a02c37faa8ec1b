// 替身：腾讯 X5 的 TbsReaderView 的替代实现，为本项目编写。所用的 tbssdk 44286 里这个类的构造方法
// 一律抛出 IllegalAccessError（该版本已不带文档阅读器），本替身盖过它：没有阅读器内核，preOpen 对任何
// 格式都答不能打开，调用方就改用“用其他应用打开”。
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /**
     * The callback is ignored, so no reader action is ever reported.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
    }

    /** 没有阅读器内核：任何格式都不能在本界面里打开 */
    public boolean preOpen(String ext, boolean auto) {
        return false;
    }

    public void openFile(Bundle bundle) {
    }

    public void onStop() {
    }
}
