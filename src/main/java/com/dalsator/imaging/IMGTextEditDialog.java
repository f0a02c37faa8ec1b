/*
 * Shows a full-screen dialog for typing sticker text and picking its color. The layout is set in
 * the constructor, views are bound in onCreate, and each onStart clears the field and reapplies
 * the checked color.
 */
package com.dalsator.imaging;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.imaging.core.IMGText;
import com.dalsator.imaging.view.IMGColorGroup;

/**
 * 添加文字：输入文字并选颜色，完成时把 IMGText 交给 Callback；空文字不回调
 */
public class IMGTextEditDialog extends Dialog {

    private final Callback mCallback;
    private EditText mEditText;
    private IMGColorGroup mColorGroup;

    public IMGTextEditDialog(Context context, Callback callback) {
        // setContentView runs before onCreate, so the findViewById calls there can find the
        // layout's views.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.image_text_dialog);
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEditText = findViewById(R.id.et_text);
        mColorGroup = findViewById(R.id.cg_text_colors);
        // Keeps the typed text's color in step with the checked swatch each time the selection
        // changes.
        mColorGroup.setOnCheckedChangeListener((group, checkedId) -> mEditText.setTextColor(mColorGroup.getCheckColor()));
        TextView tvCancel = findViewById(R.id.tv_text_cancel);
        TextView tvDone = findViewById(R.id.tv_text_done);
        tvCancel.setOnClickListener(v -> dismiss());
        tvDone.setOnClickListener(v -> onDone());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every show, so a reused dialog starts empty rather than with the previous text.
        mEditText.setText("");
        mEditText.setTextColor(mColorGroup.getCheckColor());
    }

    private void onDone() {
        String text = mEditText.getText().toString();
        // The trim is only for the check: "  hi " passes and is sent untrimmed, while "   " is
        // dropped.
        if (!TextUtils.isEmpty(text.trim()) && mCallback != null) {
            mCallback.onText(new IMGText(text, mColorGroup.getCheckColor()));
        }
        // Closes the dialog whether or not a callback was made.
        dismiss();
    }

    public interface Callback {
        void onText(IMGText text);
    }
}
