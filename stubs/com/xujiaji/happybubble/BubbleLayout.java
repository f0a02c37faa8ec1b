// 替身：HappyBubble 的 BubbleLayout 的替代实现，为本项目编写。
// 画一个圆角气泡，带一个指向点击 View 的三角（look）；内容放在气泡里面。
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    /** 三角朝向 */
    public enum Look {
        /**
         * Only two directions here; the library's Look also has LEFT and RIGHT.
         */
        TOP, BOTTOM
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private int lookWidth;
    private int lookLength;
    private int bubbleRadius;
    private int bubblePadding;
    private int shadowColor = Color.TRANSPARENT;
    private Look look = Look.BOTTOM;
    /** 三角尖在本布局里的横坐标，负数表示居中 */
    private int lookPosition = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        // The attrs are passed on but never read, unlike the library, so size, color and shadow
        // come only from these defaults and the setters.
        super(context, attrs);
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        lookWidth = Util.dpToPx(context, 13);
        lookLength = Util.dpToPx(context, 12);
        bubbleRadius = Util.dpToPx(context, 8);
        bubblePadding = Util.dpToPx(context, 8);
        applyPadding();
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        applyPadding();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        this.bubbleRadius = radius;
        invalidate();
    }

    public void setBubblePadding(int padding) {
        this.bubblePadding = padding;
        applyPadding();
    }

    public void setShadowColor(int color) {
        this.shadowColor = color;
        invalidate();
    }

    public void setLook(Look look) {
        this.look = look;
        applyPadding();
    }

    public void setLookPosition(int x) {
        this.lookPosition = x;
        invalidate();
    }

    private void applyPadding() {
        int top = bubblePadding + (look == Look.TOP ? lookLength : 0);
        int bottom = bubblePadding + (look == Look.BOTTOM ? lookLength : 0);
        setPadding(bubblePadding, top, bubblePadding, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float top = look == Look.TOP ? lookLength : 0;
        float bottom = look == Look.BOTTOM ? h - lookLength : h;
        rect.set(0, top, w, bottom);
        if (shadowColor != Color.TRANSPARENT) {
            paint.setShadowLayer(Util.dpToPx(getContext(), 3), 0, 0, shadowColor);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        } else {
            paint.clearShadowLayer();
        }
        path.reset();
        path.addRoundRect(rect, bubbleRadius, bubbleRadius, Path.Direction.CW);
        float cx = lookPosition >= 0 ? lookPosition : w / 2f;
        float half = lookWidth / 2f;
        cx = Math.max(bubbleRadius + half, Math.min(w - bubbleRadius - half, cx));
        if (look == Look.TOP) {
            path.moveTo(cx - half, top);
            path.lineTo(cx, 0);
            path.lineTo(cx + half, top);
        } else {
            path.moveTo(cx - half, bottom);
            path.lineTo(cx, h);
            path.lineTo(cx + half, bottom);
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
