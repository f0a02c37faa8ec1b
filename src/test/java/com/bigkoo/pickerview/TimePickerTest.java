package com.bigkoo.pickerview;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalsator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
// 只测库的替代实现，不启动应用自己的 Application
@Config(application = Application.class)
public class TimePickerTest {

    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    @Test
    public void submitHandsBackTheDateOnTheWheels() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] chosen = new Date[1];
        Calendar start = Calendar.getInstance();
        start.set(1950, 0, 1);
        Calendar end = Calendar.getInstance();
        end.set(2020, 11, 31);
        Calendar initial = Calendar.getInstance();
        initial.set(1990, 1, 1);
        TimePickerView picker = new TimePickerBuilder(activity, (date, v) -> chosen[0] = date)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(start, end)
                .setDate(initial)
                .build();
        picker.show();

        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getDialogContainerLayout(), wheels);
        assertEquals(3, wheels.size());
        wheels.get(0).setValue(2008);
        wheels.get(1).setValue(7);
        wheels.get(2).setValue(8);
        picker.getDialogContainerLayout().findViewById(R.id.pickerview_submit).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("2008-08-08", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(chosen[0]));
    }
}
