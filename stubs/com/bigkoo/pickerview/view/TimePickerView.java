// 替身：Android-PickerView 的 view.TimePickerView 的替代实现，为本项目编写。
// 按 type 显示 年/月/日/时/分/秒 滚轮，范围由起止日期限定；确定时把滚轮上的时间（限定在范围内）交给监听器。
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Calendar start;
    private final Calendar end;
    private final Calendar current;
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar s = options.startDate;
        Calendar e = options.endDate;
        if (s == null) {
            s = Calendar.getInstance();
            s.set(1900, 0, 1, 0, 0, 0);
        }
        if (e == null) {
            e = Calendar.getInstance();
            e.set(2100, 11, 31, 23, 59, 59);
        }
        // 起止颠倒时按先后对调
        if (s.after(e)) {
            Calendar t = s;
            s = e;
            e = t;
        }
        start = (Calendar) s.clone();
        end = (Calendar) e.clone();
        current = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        current.set(Calendar.MILLISECOND, 0);

        for (int i = 0; i < FIELDS.length; i++) {
            boolean shown = options.type == null || (i < options.type.length && options.type[i]);
            if (!shown) {
                continue;
            }
            final int index = i;
            NumberPicker picker = addWheel(false);
            picker.setFormatter(value -> (FIELDS[index] == Calendar.MONTH ? value + 1 : value) + LABELS[index]);
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                current.set(FIELDS[index], newVal);
                refresh();
            });
            pickers[i] = picker;
        }
        refresh();
    }

    /** 把当前时间逐级限定在范围内，并更新各滚轮的取值范围与位置 */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int min = field == Calendar.YEAR ? start.get(field) : current.getActualMinimum(field);
            int max = field == Calendar.YEAR ? end.get(field) : current.getActualMaximum(field);
            if (atStart) {
                min = Math.max(min, start.get(field));
            }
            if (atEnd) {
                max = Math.min(max, end.get(field));
            }
            int value = Math.max(min, Math.min(max, current.get(field)));
            if (field == Calendar.MONTH) {
                // 换月前先把日放到 1，免得 31 日滚进下个月
                int day = current.get(Calendar.DAY_OF_MONTH);
                current.set(Calendar.DAY_OF_MONTH, 1);
                current.set(field, value);
                current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
            } else {
                current.set(field, value);
            }
            atStart = atStart && value == start.get(field);
            atEnd = atEnd && value == end.get(field);
            NumberPicker picker = pickers[i];
            if (picker != null) {
                picker.setMinValue(min);
                picker.setMaxValue(max);
                picker.setValue(value);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        // 滚轮可能被直接设了值，确定时以滚轮为准：先全部读出，再按年月日时分秒写回
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = pickers[i] != null ? pickers[i].getValue() : current.get(FIELDS[i]);
        }
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            int value = values[i];
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                value = Math.min(value, current.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            current.set(FIELDS[i], value);
        }
        refresh();
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
