/*
 * Attaches a TextWatcher that keeps an EditText to a whole number between min and max. Every
 * change is checked in onTextChanged. Text containing a non-digit is cleared. An out-of-range
 * number shows a toast and is replaced by the last accepted value, held in the watcher's data
 * field. Replacing the text re-enters the watcher, where the restored value is accepted again, or
 * skipped if it is empty.
 */
package com.dalsator.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dalsator.BaseApplication;
import com.dalsator.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditextInput {
    public static void inputWatch(EditText edit, int max, int min) {
        edit.addTextChangedListener(new TextWatcher() {
            int length = 0;
            int location = 0;
            String data;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                length = charSequence.length();
                location = edit.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Empty text is skipped; the clearing setText("") below produces exactly this
                // case.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    Pattern p = Pattern.compile("[0-9]*");
                    Matcher m = p.matcher(charSequence.toString());
                    boolean b = m.matches();
                    // With min 10 and max 100, "5" is accepted as still being typed, "50" is
                    // accepted, and "500" restores "50".
                    if (b) {
                        long number;
                        try {
                            number = Long.parseLong(charSequence.toString());
                        } catch (NumberFormatException e) {
                            // Digits too long for a long become Long.MAX_VALUE, which always
                            // exceeds the int max.
                            number = Long.MAX_VALUE;
                        }
                        // Out of range restores the last in-range value, or "4" (empty if "4" is
                        // itself out of range) if none was entered yet, and moves the cursor to its end.
                        // A value with fewer digits than min is still being typed, so it is not below min yet.
                        if (number > max || (number < min && charSequence.length() >= String.valueOf(min).length())) {
                            ToastUtils.showToastShort(BaseApplication.getInstance().getString(R.string.input_number_int));
                            if (data == null) {
                                data = (4 >= min && 4 <= max) ? "4" : "";
                            }
                            edit.setText(data);
                            edit.setSelection(data.length());
                        } else {
                            data = charSequence.toString();
                        }
                    } else {
                        edit.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {


            }
        });
    }
}
