/*
 * Keeps an ordered list of chosen tips and a list of available ones, and redraws both as stacked
 * TextView columns after every change. Taps move a tip between the lists, and a long press moves a
 * chosen tip up one place. Each change runs refresh and then sends a copy of the chosen list to
 * the result callback. The view stays hidden until open is called, and detaching it reports the
 * final list to the completion callback.
 */
package com.dalsator.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsator.channel.bean.SimpleTitleTip;
import com.dalsator.channel.bean.Tip;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签编辑区：上方是已选标签（顺序即结果），下方是可添加的标签。
 * 点下方的标签加到已选末尾；点已选标签移回下方；长按已选标签把它前移一位。
 * 每次变动都把已选列表交给 DataResultCallback。
 */
public class EasyTipDragView extends LinearLayout {

    public interface SelectedListener {
        void onTileSelected(Tip tip, int position, View view);
    }

    public interface DataResultCallback {
        void onDataResult(ArrayList<Tip> tips);
    }

    public interface OnCompleteCallback {
        void onComplete(ArrayList<Tip> tips);
    }

    private final ArrayList<Tip> dragTips = new ArrayList<>();
    private final ArrayList<Tip> addTips = new ArrayList<>();
    private final LinearLayout dragArea;
    private final LinearLayout addArea;
    private SelectedListener selectedListener;
    private DataResultCallback dataResultCallback;
    private OnCompleteCallback onCompleteCallback;

    public EasyTipDragView(Context context) {
        this(context, null);
    }

    public EasyTipDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dragArea = new LinearLayout(context);
        dragArea.setOrientation(VERTICAL);
        addArea = new LinearLayout(context);
        addArea.setOrientation(VERTICAL);
        addView(dragArea);
        addView(addArea);
        setVisibility(GONE);
    }

    public void setAddData(List<Tip> tips) {
        addTips.clear();
        // Copies the elements, so later changes to the caller's list do not reach this view; a
        // null list throws from addAll.
        addTips.addAll(tips);
        refresh();
    }

    public void setDragData(List<Tip> tips) {
        dragTips.clear();
        dragTips.addAll(tips);
        refresh();
    }

    public void setSelectedListener(SelectedListener listener) {
        selectedListener = listener;
    }

    public void setDataResultCallback(DataResultCallback callback) {
        dataResultCallback = callback;
    }

    public void setOnCompleteCallback(OnCompleteCallback callback) {
        onCompleteCallback = callback;
    }

    /**
     * 显示编辑区，并把当前已选列表作为初始结果交出。
     */
    public void open() {
        setVisibility(VISIBLE);
        notifyResult();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (onCompleteCallback != null) {
            // Sends a copy, so the receiver cannot change the view's own list; it fires on any
            // detach, whether or not open was ever called.
            onCompleteCallback.onComplete(new ArrayList<>(dragTips));
        }
    }

    private void notifyResult() {
        if (dataResultCallback != null) {
            dataResultCallback.onDataResult(new ArrayList<>(dragTips));
        }
    }

    private void refresh() {
        dragArea.removeAllViews();
        addArea.removeAllViews();
        for (int i = 0; i < dragTips.size(); i++) {
            final int position = i;
            TextView tv = tipView(dragTips.get(i));
            tv.setOnClickListener(v -> {
                // Correct only because position is rebuilt on every refresh: after a removal, each
                // later tip's index shifts down by one.
                Tip tip = dragTips.remove(position);
                addTips.add(tip);
                if (selectedListener != null) selectedListener.onTileSelected(tip, position, v);
                refresh();
                notifyResult();
            });
            tv.setOnLongClickListener(v -> {
                // Moves the tip up one place: for [A, B, C], a long press on C at position 2
                // removes it to give [A, B], then inserts it at index 1 to give [A, C, B]. At
                // position 0 nothing moves, but returning true still consumes the press so no
                // click follows.
                if (position > 0) {
                    dragTips.add(position - 1, dragTips.remove(position));
                    refresh();
                    notifyResult();
                }
                return true;
            });
            dragArea.addView(tv);
        }
        for (int i = 0; i < addTips.size(); i++) {
            final int position = i;
            TextView tv = tipView(addTips.get(i));
            tv.setOnClickListener(v -> {
                // Appends the tapped tip to the end of the chosen list; the selected listener
                // hears only about removals, not additions.
                dragTips.add(addTips.remove(position));
                refresh();
                notifyResult();
            });
            addArea.addView(tv);
        }
    }

    private TextView tipView(Tip tip) {
        TextView tv = new TextView(getContext());
        // A tip without a title shows its id as text; the padding is in pixels.
        tv.setText(tip instanceof SimpleTitleTip ? ((SimpleTitleTip) tip).getTip() : String.valueOf(tip.getId()));
        tv.setPadding(24, 12, 24, 12);
        return tv;
    }
}
