/*
 * Lets a long-pressed item be dragged up or down to reorder a list. ItemTouchHelper calls onMove
 * for each drag step, which reorders the list in place and notifies the adapter. Because onMove
 * returns true, ItemTouchHelper then calls onMoved, which hands the whole reordered list to
 * CommonExpressionsDBHelper.insertCustomEmojiInfoBean.
 */
package com.dalsator.util;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlibrary.LogUtil;
import com.dalsator.dbbean.CommonExpressionsBean;
import com.dalsator.dbhelper.CommonExpressionsDBHelper;
import com.dalsator.ui.adapter.CommonExpressionsAdapter;

import java.util.Collections;
import java.util.List;

/**
 * Description :常用表达item拖拽
 */
public class CommonExpressionsTouchHelper extends ItemTouchHelper.Callback {

    /**
     * Adapter position of the most recently selected item. It stays -1 until an item is selected
     * and keeps its value when selection clears.
     */
    private int longClickPostion = -1;

    private final List<CommonExpressionsBean> list;
    private final CommonExpressionsAdapter adapter;
    private final RequestDouble<Integer, Integer> mrequest;

    public CommonExpressionsTouchHelper(List<CommonExpressionsBean> list, CommonExpressionsAdapter adapter, RequestDouble<Integer, Integer> request) {
        this.list = list;
        this.adapter = adapter;
        this.mrequest = request;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        //允许上下拖动
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags are 0, so only vertical drags are enabled and onSwiped is never triggered by
        // a gesture.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Stops parent views from intercepting the touch stream while an item is dragged.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        //源位置和目的位置
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        //交换位置
        if (fromPosition < toPosition) {
            // Adjacent swaps shift one item while keeping the others in order. For example, moving
            // from 1 to 4 swaps (1,2), (2,3) and (3,4), so the item lands at 4 and the former
            // items 2 to 4 each move up one.
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
                LogUtil.e("1111111111111111111111");
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
                LogUtil.e("22222222222222222222222");
            }
        }
        LogUtil.e("fromPosition:" + fromPosition + "toPosition:" + toPosition + "移动");

        // Returning true reports the move as applied, and that is what leads ItemTouchHelper to
        // call onMoved.
        adapter.notifyItemMoved(fromPosition,toPosition);

        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        LogUtil.e("移动完成onSwiped");
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (viewHolder != null) {
            // viewHolder is null when a drag ends, so the position from the last selection is
            // kept.
            longClickPostion = viewHolder.getAdapterPosition();
        }
        LogUtil.e("移动完成onSelectedChanged");
        super.onSelectedChanged(viewHolder, actionState);
    }

    //移动后保存当前排序
    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // The full list, already reordered by onMove, is saved after every move step rather than
        // once at drop.
        CommonExpressionsDBHelper.insertCustomEmojiInfoBean(list);
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

    /**
     * long press to drag
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    public interface RequestDouble<A, B> {
        void result(A s, B s2);
    }

}
