// 替身：Android-PickerView 的 view.OptionsPickerView 的替代实现，为本项目编写。
// 一到三级联动的条件选择：第二级列表随第一级的选中项变化，第三级随前两级变化；
// 确定时把各级下标交给监听器。
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel1 = addWheel(options.cyclic1);
        wheel2 = addWheel(options.cyclic2);
        wheel3 = addWheel(options.cyclic3);
        wheel1.setOnValueChangedListener((p, o, n) -> {
            if (options.isRestoreItem) {
                wheel2.setValue(0);
                wheel3.setValue(0);
            }
            bind();
        });
        wheel2.setOnValueChangedListener((p, o, n) -> {
            if (options.isRestoreItem) {
                wheel3.setValue(0);
            }
            bind();
        });
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(wheel1, items1, options.label1, options.option1);
        fill(wheel2, null, options.label2, 0);
        fill(wheel3, null, options.label3, 0);
        List<T> second = pick(items2, wheel1.getValue());
        fill(wheel2, second, options.label2, options.option2);
        fill(wheel3, pick(pick(items3, wheel1.getValue()), wheel2.getValue()), options.label3, options.option3);
    }

    /** 按上一级的当前选择刷新下级列表 */
    private void bind() {
        fill(wheel2, pick(items2, wheel1.getValue()), options.label2, wheel2.getValue());
        fill(wheel3, pick(pick(items3, wheel1.getValue()), wheel2.getValue()), options.label3, wheel3.getValue());
    }

    private static <E> E pick(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static void fill(NumberPicker wheel, List<?> items, String label, int selected) {
        if (items == null || items.isEmpty()) {
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            wheel.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            // Each entry shows its toString() with the label appended. The library's wheel shows
            // getPickerViewText() for items that implement IPickerViewData.
            texts[i] = items.get(i) + label;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(0, Math.min(texts.length - 1, selected)));
        wheel.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener == null) {
            return;
        }
        int o1 = wheel1.getValue();
        int o2 = wheel2.getVisibility() == View.VISIBLE ? wheel2.getValue() : 0;
        int o3 = wheel3.getVisibility() == View.VISIBLE ? wheel3.getValue() : 0;
        options.optionsSelectListener.onOptionsSelect(o1, o2, o3, v);
    }
}
