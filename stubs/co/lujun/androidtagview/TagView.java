// 替身：AndroidTagView 的 TagView 的替代实现，为本项目编写。
// 一个圆角描边的文字标签，点击、长按交给 OnTagClickListener。
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    TagView(Context context, final int position, final String text, int textColor, int backgroundColor,
            int borderColor, float borderRadius, final OnTagClickListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setText(text);
        setTextColor(textColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        setPadding((int) (10 * density), (int) (5 * density), (int) (10 * density), (int) (5 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setStroke(Math.max(1, (int) density), borderColor);
        bg.setCornerRadius(borderRadius * density);
        setBackground(bg);
        // Only onTagClick and onTagLongClick are ever called in this stub; it has no cross button
        // or dragging, so onTagCrossClick and onSelectedTagDrag never fire, unlike AndroidTagView,
        // which calls them when those features are enabled.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onTagClick(position, text);
            }
        });
        setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onTagLongClick(position, text);
            }
            return listener != null;
        });
    }
}
