// 替身：HappyBubble 的 BubbleDialog 的替代实现，为本项目编写。
// 一个无标题 Dialog，把内容放进 BubbleLayout，显示在点击的 View 的上方或下方，三角指向它。
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    /** 气泡相对点击的 View 的位置 */
    public enum Position {
        TOP, BOTTOM
    }

    private BubbleLayout bubbleLayout;
    private View contentView;
    private View clickedView;
    private Position[] positions = {Position.BOTTOM, Position.TOP};
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog setBubbleContentView(View view) {
        this.contentView = view;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        this.bubbleLayout = layout;
        return this;
    }

    /** 背景不变暗 */
    public BubbleDialog setTransParentBackground() {
        this.transparentBackground = true;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        this.clickedView = view;
        return this;
    }

    /** 按给出的先后顺序尝试位置，放不下时用下一个 */
    public BubbleDialog setPosition(Position... positions) {
        if (positions != null && positions.length > 0) {
            this.positions = positions;
        }
        return this;
    }

    /**
     * The argument is ignored, unlike the library, and the order is reset to BOTTOM then TOP.
     * place still picks the first position that fits and falls back to BOTTOM when neither does.
     */
    public BubbleDialog autoPosition(Auto auto) {
        this.positions = new Position[]{Position.BOTTOM, Position.TOP};
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        if (contentView != null) {
            bubbleLayout.addView(contentView);
        }
        setContentView(bubbleLayout);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (transparentBackground) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        super.show();
        place();
    }

    /** 量出气泡大小，按位置顺序放到点击的 View 上方或下方 */
    private void place() {
        Window window = getWindow();
        if (window == null || clickedView == null) {
            return;
        }
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        Rect frame = new Rect();
        clickedView.getWindowVisibleDisplayFrame(frame);
        int screenW = getContext().getResources().getDisplayMetrics().widthPixels;
        int screenH = getContext().getResources().getDisplayMetrics().heightPixels;
        int spec = View.MeasureSpec.makeMeasureSpec(screenW, View.MeasureSpec.AT_MOST);
        bubbleLayout.setLook(BubbleLayout.Look.TOP);
        bubbleLayout.measure(spec, View.MeasureSpec.makeMeasureSpec(screenH, View.MeasureSpec.AT_MOST));
        int bw = bubbleLayout.getMeasuredWidth();
        int bh = bubbleLayout.getMeasuredHeight();
        int spaceAbove = loc[1] - frame.top;
        int spaceBelow = frame.bottom - loc[1] - clickedView.getHeight();
        Position chosen = positions[0];
        for (Position p : positions) {
            if ((p == Position.TOP ? spaceAbove : spaceBelow) >= bh) {
                chosen = p;
                break;
            }
        }
        int x = loc[0] + clickedView.getWidth() / 2 - bw / 2;
        x = Math.max(0, Math.min(screenW - bw, x));
        int y;
        if (chosen == Position.TOP) {
            bubbleLayout.setLook(BubbleLayout.Look.BOTTOM);
            y = loc[1] - bh;
        } else {
            bubbleLayout.setLook(BubbleLayout.Look.TOP);
            y = loc[1] + clickedView.getHeight();
        }
        bubbleLayout.setLookPosition(loc[0] + clickedView.getWidth() / 2 - x);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y - frame.top;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
