/*
 * Adapts a caller-owned list of GrowthTaskBean to rows inflated from item_reward_task. Each VH
 * looks up its three text views once, and onBindViewHolder fills them for each position. The click
 * listener lives in a field that the button lambda reads only when tapped, so setting it after
 * rows are bound still takes effect.
 */
package com.dalsator.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.growthTask.GrowthTaskBean;

import java.util.List;

/**
 * 奖励中心的成长任务列表（新手任务、每日任务共用）。
 * 每行显示：任务名（完成数/总数）、奖励能量与经验；status 为 1 表示已完成，按钮显示“已完成”且不可点，
 * 否则点击按钮把任务的 android_uri 交给 OnItemClickListener 去跳转。
 */
public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.VH> {

    /**
     * Used both to inflate rows and to resolve the energy and experience unit strings that are
     * appended to the reward line.
     */
    private final Context context;
    /**
     * Held by reference. If the caller changes this list, it must notify the adapter itself.
     */
    private final List<GrowthTaskBean> taskList;
    private OnItemClickListener onItemClickListener;

    public TaskAdapter(Context context, List<GrowthTaskBean> taskList) {
        this.context = context;
        this.taskList = taskList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_task, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        final GrowthTaskBean bean = taskList.get(position);
        // Example: name "Sign in", complete_count 1, count 3 gives "Sign in(1/3)".
        holder.tvName.setText(bean.getName() + "(" + bean.getComplete_count() + "/" + bean.getCount() + ")");
        // Example: reward_point 10 and experience 5 give "+10" plus the energy label, two spaces,
        // then "+5" plus the experience label.
        holder.tvReward.setText("+" + bean.getReward_point() + context.getString(R.string.energy)
                + "  +" + bean.getExperience() + context.getString(R.string.task_experience));
        // Holders are recycled, so both branches set the text, the enabled state and the listener.
        // A done row must drop any listener left from an earlier undone binding. Any status other
        // than 1 counts as not done.
        if (bean.getStatus() == 1) {
            holder.tvBtn.setText(R.string.task_done);
            holder.tvBtn.setEnabled(false);
            holder.tvBtn.setOnClickListener(null);
        } else {
            holder.tvBtn.setText(R.string.task_go_complete);
            holder.tvBtn.setEnabled(true);
            // The lambda captures this binding's bean, so a tap always sends the uri of the row as
            // last bound.
            holder.tvBtn.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onTaskClick(bean.getAndroid_uri());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it.
        return taskList == null ? 0 : taskList.size();
    }

    static class VH extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvReward;
        TextView tvBtn;

        VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_task_name);
            tvReward = itemView.findViewById(R.id.tv_task_reward);
            tvBtn = itemView.findViewById(R.id.tv_task_btn);
        }
    }

    /**
     * Only the task's android_uri is handed out; the adapter performs no navigation itself.
     */
    public interface OnItemClickListener {
        /** 点击未完成任务的按钮，androidUrl 为任务的跳转地址 */
        void onTaskClick(String androidUrl);
    }
}
