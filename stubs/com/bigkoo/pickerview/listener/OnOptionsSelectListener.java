// 替身：Android-PickerView 的 listener.OnOptionsSelectListener 的替代实现，为本项目编写。
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** 点“确定”时回调各级选中的下标（没有的级为 0），v 为被点的按钮 */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
