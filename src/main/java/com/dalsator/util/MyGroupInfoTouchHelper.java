/*
 * Drives long-press drag reordering of the group list shown by MyGroupAdapter. Each onMove step
 * reorders the shared list in place and notifies the adapter. ItemTouchHelper then calls onMoved,
 * which saves the whole reordered list through GroupDBHelper. Swiping is disabled, so only
 * vertical drags reach these callbacks.
 */
package com.dalsator.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlibrary.LogUtil;
import com.dalsator.dbbean.group.GroupInfoBean;
import com.dalsator.dbhelper.GroupDBHelper;
import com.dalsator.ui.adapter.MyGroupAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 我的分组拖动排序
 */
public class MyGroupInfoTouchHelper extends ItemTouchHelper.Callback {
    private final List<GroupInfoBean> list;
    private final MyGroupAdapter adapter;
    private final RequestDouble<Integer, Integer> mrequest;
    /**
     * Adapter position of the item most recently picked up; -1 until a drag starts.
     */
    private int longClickPostion = -1;

    public MyGroupInfoTouchHelper(List<GroupInfoBean> list, MyGroupAdapter adapter, RequestDouble<Integer, Integer> request) {
        this.list = list;
        this.adapter = adapter;
        this.mrequest = request;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // 只允许上下拖动，不支持侧滑
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
        // Keeps a scrolling parent from taking over the touch stream mid-drag.
        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // 向下
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(list, i, i + 1);
            }
        } else {// 向上
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
        LogUtil.e("fromPosition:" + fromPosition + "toPosition:" + toPosition+"移动");
        adapter.notifyItemMoved(fromPosition,toPosition);
        return true;
    }



    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        LogUtil.e("移动完成onSwiped");
    }

    @Override
    public boolean isLongPressDragEnabled() {
        //长按开始拖动
        return true;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes null when the drag ends, so the last picked position is kept.
        if (viewHolder != null) {
            this.longClickPostion = viewHolder.getAdapterPosition();
        }
        LogUtil.e("移动完成onSelectedChanged");
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, int fromPos, @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        // Runs after each successful onMove, so every step of a drag writes the full list to the
        // database.
        GroupDBHelper.insertCustomGroupInfoBean(list);
        super.onMoved(recyclerView, source, fromPos, target, toPos, x, y);


    }

    /**
     * @Description: 定义双泛型接口
     */
    public interface RequestDouble<First, Second> {
        void result(First first, Second second);
    }
}
