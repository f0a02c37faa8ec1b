// 替身：AndroidTagView 的 TagContainerLayout 的替代实现，为本项目编写。
// 把一组文字标签从左到右、放不下换行地排开；颜色、圆角、描边可设。
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagContainerLayout extends ViewGroup {

    private final List<String> tags = new ArrayList<>();
    private int tagBackgroundColor = Color.parseColor("#EEEEEE");
    private int tagBorderColor = Color.parseColor("#CCCCCC");
    private int tagTextColor = Color.DKGRAY;
    private float tagBorderRadius = 15f;
    private int borderColor = Color.TRANSPARENT;
    private TagView.OnTagClickListener listener;
    private final int spacing;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void setTags(List<String> list) {
        tags.clear();
        if (list != null) {
            tags.addAll(list);
        }
        rebuild();
    }

    /** 主题编号：本替代实现只用显式设置的颜色 */
    public void setTheme(int theme) {
    }

    /** 整个容器的描边颜色 */
    public void setBorderColor(int color) {
        this.borderColor = color;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.TRANSPARENT);
        bg.setStroke(1, borderColor);
        // Below Android 6.0 this stub draws no border for the container at all, and above it the
        // 1-pixel stroke is set as the foreground. The real TagContainerLayout paints its own
        // rounded border in onDraw on every Android version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setForeground(bg);
        }
    }

    public void setTagBackgroundColor(int color) {
        this.tagBackgroundColor = color;
        rebuild();
    }

    public void setTagBorderRadius(float radius) {
        this.tagBorderRadius = radius;
        rebuild();
    }

    public void setTagBorderColor(int color) {
        this.tagBorderColor = color;
        rebuild();
    }

    public void setTagTextColor(int color) {
        this.tagTextColor = color;
        rebuild();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            addView(new TagView(getContext(), i, tags.get(i), tagTextColor, tagBackgroundColor,
                    tagBorderColor, tagBorderRadius, listener));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int x = 0;
        int y = 0;
        int lineHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            x += w + spacing;
            widest = Math.max(widest, x - spacing);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
