// 替身：Android-PickerView 的 listener.OnTimeSelectListener 的替代实现，为本项目编写。
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** 点“确定”时回调选中的时间，v 为被点的按钮 */
    void onTimeSelect(Date date, View v);
}
