// 替身：Android-PickerView 的选项集合的替代实现，为本项目编写。
// 两种构建器把设置记在这里，交给选择器视图。
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dalsator.R;

import java.util.Calendar;

public class PickerOptions {

    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;

    public String textContentConfirm;
    public String textContentCancel;
    public String textContentTitle = "";
    public int textColorConfirm = Color.parseColor("#3597FA");
    public int textColorCancel = Color.parseColor("#3597FA");
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorCenter = Color.BLACK;
    public int dividerColor = Color.LTGRAY;
    public int itemsVisibleCount = 7;
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
    public boolean cancelable = true;
    public boolean isDialog;
    public boolean isCenterLabel = true;
    public boolean isRestoreItem;

    // 时间选择
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public Calendar date;

    // 条件选择
    public String label1 = "";
    public String label2 = "";
    public String label3 = "";
    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public int option1;
    public int option2;
    public int option3;

    /**
     * Here the constructor takes the context and reads the confirm and cancel labels from
     * resources; the library's PickerOptions is built from a picker-type constant, and its
     * builders assign the context afterwards.
     */
    public PickerOptions(Context context) {
        this.context = context;
        textContentConfirm = context.getString(R.string.pickerview_submit);
        textContentCancel = context.getString(R.string.pickerview_cancel);
    }
}
