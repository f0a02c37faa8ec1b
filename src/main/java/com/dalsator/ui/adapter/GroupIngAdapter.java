/*
 * Lists groupings in a RecyclerView. Each row shows the group name with its member count, and
 * below it the member names joined by "、". Clicks and long clicks on a row go to an optional
 * listener together with the row view and position.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsator.R;
import com.dalsator.dbbean.GroupingBean;

import java.util.List;

public class GroupIngAdapter extends RecyclerView.Adapter<GroupIngAdapter.ViewHolder> {
    /**
     * Created once from the activity and reused for every row.
     */
    private LayoutInflater mInflater;
    private List<GroupingBean> groupingBeanList;
    private OnItemClickListener onItemClickListener;


    public GroupIngAdapter(Activity context, List<GroupingBean> groupingBeanList) {
        this.groupingBeanList = groupingBeanList;
        mInflater = LayoutInflater.from(context);
    }


    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = mInflater.inflate(R.layout.grouping_list_item, parent, false);

        ViewHolder viewHolder = new ViewHolder(inflate);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupingBean groupingBean = groupingBeanList.get(position);

        // For example, a group named Team with 3 members shows "Team(3)".
        holder.tvClassName.setText(String.format("%s(%s)", groupingBean.getGroupName(), groupingBean.getUserNameList().size()));
        if (groupingBean.getUserNameList().size() > 0) {
            StringBuilder sb = new StringBuilder();
            // Every name is followed by "、", and the substring below cuts off the last one. For
            // example, A and B become "A、B、" and then "A、B".
            for (int i = 0; i < groupingBean.getUserNameList().size(); i++) {
                sb.append(groupingBean.getUserNameList().get(i).getUserName()).append("、");
            }

            // This runs only when the list is not empty, because an empty builder would give a
            // negative end index here.
            String substring = sb.substring(0, sb.length() - 1);
            holder.tvUserName.setText(substring);
        } else {
            // recycled holders may still show another group's names
            holder.tvUserName.setText("");
        }

        // Returning true consumes the long press, so the click listener does not also fire.
        holder.itemView.setOnLongClickListener(view -> {
            // The listener is optional; with none set, clicks do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onLongItemClick(holder.itemView, position);
            }
            return true;
        });

        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(holder.itemView, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return groupingBeanList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvClassName;
        TextView tvUserName;

        ViewHolder(View view) {
            super(view);
            tvClassName = view.findViewById(R.id.tv_group_item_class_name);
            tvUserName = view.findViewById(R.id.tv_group_item_user_name);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }
}
