/*
 * Shows a full-width bottom sheet that offers tags for a square post. Existing tag names are
 * rendered as clickable "#name" chips inside a WarpLinearLayout, and a text field allows a new
 * tag. The chips and the confirm button both go through select, which closes the dialog before
 * handing the bare tag name to the listener.
 */
package com.dalsator.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dalsator.R;
import com.dalsator.dbbean.square.GSquareTagBean;
import com.dalsator.ui.view.WarpLinearLayout;
import android.widget.Toast;

import java.util.List;

/**
 * 添加广场标签：点已有标签，或输入新标签后点“确定”，回调 onTagClick(标签名) 并关闭。
 */
public class AddTagDialog extends Dialog {
    /**
     * May be null or contain entries without a name; neither produces a chip.
     */
    private final List<GSquareTagBean> tagList;
    private OnItemClickListener onItemClickListener;

    public AddTagDialog(Context context, List<GSquareTagBean> tagList) {
        // Uses the BottomDialog style; the window below is pinned to the bottom and stretched to
        // screen width.
        super(context, R.style.BottomDialog);
        this.tagList = tagList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_add_tag_dialog);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // Sets the window to the full screen width in pixels so the sheet spans edge to edge.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        win.setAttributes(params);
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.BottomDialog_Animation);

        final EditText etTag = findViewById(R.id.et_tag);
        WarpLinearLayout wllTag = findViewById(R.id.wll_tag);
        // Converts 6dp to pixels. At density 3 that is 18px, giving 36px left and right and 18px
        // top and bottom on each chip.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getContext().getResources().getDisplayMetrics());
        if (tagList != null) {
            for (GSquareTagBean bean : tagList) {
                final String name = bean.getTag_name();
                // Empty names are skipped so no bare "#" chip appears.
                if (TextUtils.isEmpty(name)) continue;
                TextView tv = new TextView(getContext());
                // The "#" is added only for display; a click passes the name without it.
                tv.setText("#" + name);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setTextColor(getContext().getColor(R.color.blue));
                tv.setPadding(pad * 2, pad, pad * 2, pad);
                tv.setBackgroundResource(R.drawable.shape_tag_bg);
                tv.setOnClickListener(v -> select(name));
                wllTag.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Trimmed, so input of only spaces counts as empty. Then a toast appears and the
            // dialog stays open.
            String tag = etTag.getText().toString().trim();
            if (TextUtils.isEmpty(tag)) {
                Toast.makeText(getContext(), getContext().getString(R.string.add_tag_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            select(tag);
        });
    }

    /**
     * The dialog closes first, then the listener gets the tag. With no listener set, the choice is
     * dropped after the dialog closes.
     */
    private void select(String tag) {
        dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onTagClick(tag);
        }
    }

    public interface OnItemClickListener {
        void onTagClick(String tag);
    }
}
