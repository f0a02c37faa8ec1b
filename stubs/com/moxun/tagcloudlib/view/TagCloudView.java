// 替身：TagCloud 的 view.TagCloudView 的替代实现，为本项目编写。
// 把适配器给的标签均匀放在一个球面上缓慢自转，可用手指拖动旋转；
// 靠前的标签大而不透明，靠后的小而淡，并按深度调用 onThemeColorChanged。
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class TagCloudView extends ViewGroup {

    /** 自转的帧间隔：按时间排程，不占满每一帧 */
    private static final long FRAME_MS = 33;

    private TagsAdapter adapter;
    private float[][] points = new float[0][];
    private float angleX = 0.004f;
    private float angleY = 0.006f;
    private float lastX;
    private float lastY;
    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            rotate(angleX, angleY);
            postDelayed(this, FRAME_MS);
        }
    };

    public TagCloudView(Context context) {
        super(context);
    }

    /**
     * The attrs are passed on but never read, unlike the library view, so XML settings such as the
     * scroll mode or radius percent have no effect here.
     */
    public TagCloudView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagsAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        int n = adapter == null ? 0 : adapter.getCount();
        points = new float[n][];
        for (int i = 0; i < n; i++) {
            // 球面上的斐波那契点，分布均匀
            double y = n == 1 ? 0 : 1 - 2.0 * i / (n - 1);
            double r = Math.sqrt(1 - y * y);
            double phi = i * Math.PI * (3 - Math.sqrt(5));
            points[i] = new float[]{(float) (Math.cos(phi) * r), (float) y, (float) (Math.sin(phi) * r)};
            View child = adapter.getView(getContext(), i, this);
            addView(child);
        }
        requestLayout();
    }

    private void rotate(float ax, float ay) {
        double sx = Math.sin(ax);
        double cx = Math.cos(ax);
        double sy = Math.sin(ay);
        double cy = Math.cos(ay);
        for (float[] p : points) {
            double y1 = p[1] * cx - p[2] * sx;
            double z1 = p[1] * sx + p[2] * cx;
            double x2 = p[0] * cy + z1 * sy;
            double z2 = -p[0] * sy + z1 * cy;
            p[0] = (float) x2;
            p[1] = (float) y1;
            p[2] = (float) z2;
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float cx = (r - l) / 2f;
        float cy = (b - t) / 2f;
        // The radius is fixed at three quarters of the shorter half-side, since this stub has no
        // setter for the radius percent that the library offers.
        float radius = Math.min(cx, cy) * 0.75f;
        for (int i = 0; i < getChildCount() && i < points.length; i++) {
            View child = getChildAt(i);
            float[] p = points[i];
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int left = (int) (cx + p[0] * radius - w / 2f);
            int top = (int) (cy + p[1] * radius - h / 2f);
            child.layout(left, top, left + w, top + h);
            // z 从 -1（最后）到 1（最前）
            float depth = (p[2] + 1) / 2f;
            float popularity = adapter == null ? 0 : Math.min(4, Math.max(0, adapter.getPopularity(i))) / 8f;
            float scale = 0.5f + 0.5f * depth + popularity * 0.5f;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(0.3f + 0.7f * depth);
            if (adapter != null) {
                adapter.onThemeColorChanged(child, Color.argb((int) (160 * (1 - depth)), 255, 255, 255));
            }
            child.setTranslationZ(depth);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                lastX = event.getX();
                lastY = event.getY();
                float size = Math.max(1, Math.min(getWidth(), getHeight()));
                angleX = -dy / size * 0.5f;
                angleY = dx / size * 0.5f;
                rotate(angleX, angleY);
                return true;
            default:
                // 松手后按最后的方向慢慢转
                float len = (float) Math.hypot(angleX, angleY);
                if (len > 0) {
                    angleX = angleX / len * 0.007f;
                    angleY = angleY / len * 0.007f;
                }
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(spin, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(spin);
        super.onDetachedFromWindow();
    }
}
