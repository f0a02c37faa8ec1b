/*
 * A numeric password field that hides its own text and draws a row of square boxes instead,
 * filling one box with a dot for each entered digit. The box count comes from android:maxLength
 * and also caps input through a length filter. A text watcher reports a full entry, and the editor
 * action handler reports a short one when the keyboard's done key is pressed. The caret is pinned
 * to the end, so digits can only be added or removed at the end.
 */
package com.dalsator.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 数字密码输入框：画出 N 个格子（android:maxLength，默认 6），已输入的位显示为实心圆点。
 * 输满 N 位时回调 onFinish(密码)；按键盘“完成”但未输满时回调 onFail(是否为空)。
 */
public class CEditText extends AppCompatEditText {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final int length;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnFinishListener onFinishListener;

    public CEditText(Context context) {
        this(context, null);
    }

    public CEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the raw attribute from XML; a missing attribute or a null AttributeSet gives 6.
        length = attrs == null ? 6 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        // With transparent text, no cursor and no background, nothing of the stock field shows,
        // and onDraw does not call super either.
        setTextColor(Color.TRANSPARENT);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
        borderPaint.setColor(Color.parseColor("#CCCCCC"));
        dotPaint.setColor(Color.parseColor("#333333"));
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires each time the text reaches exactly length characters, including text set
                // from code and not only typed text.
                if (s.length() == length && onFinishListener != null) {
                    onFinishListener.onFinish(s.toString());
                }
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            // The done action is consumed only while the input is short; a full entry returns
            // false so the default handling proceeds.
            if (actionId == EditorInfo.IME_ACTION_DONE && onFinishListener != null && getText().length() < length) {
                onFinishListener.onFail(getText().length() == 0);
                return true;
            }
            return false;
        });
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // The cell side is the smaller of the width share and the height; for example width 360
        // px, gap 16 px, length 6 and height 60 give min((360-80)/6, 60) = 46.67, left =
        // (360-280-80)/2 = 0 and top = 6.67.
        float cell = Math.min((getWidth() - gap * (length - 1)) / length, getHeight());
        float left = (getWidth() - cell * length - gap * (length - 1)) / 2;
        float top = (getHeight() - cell) / 2;
        int entered = getText() == null ? 0 : getText().length();
        for (int i = 0; i < length; i++) {
            float x = left + i * (cell + gap);
            canvas.drawRect(x, top, x + cell, top + cell, borderPaint);
            if (i < entered) {
                // The dot radius is a sixth of the cell, and the dot is centered in it.
                canvas.drawCircle(x + cell / 2, top + cell / 2, cell / 6, dotPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // 光标始终在末尾
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // Moving the selection calls back into this method with both ends at the end, and that
            // call then reaches super.
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    public interface OnFinishListener {
        void onFinish(String s);

        void onFail(boolean empty);
    }
}
