/*
 * Lists posts grouped by year, one row per year, each with an optional year header and a nested
 * vertical list. yearList sets the row order, and yearMoment supplies each year's posts. While
 * binding, it walks that year's posts and records the id of each post whose day differs from the
 * previous post's. Those ids go to a new UserSquareDayAdapter that draws the nested list, so they
 * mark where date headers appear. The release listener given to the constructor goes to every
 * nested adapter.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalsator.R;
import com.dalsator.dbbean.wish.SquareInfoBean;
import com.dalsator.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserSquareYearAdapter extends RecyclerView.Adapter<UserSquareYearAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Activity mContext;
    private List<Integer> yearList;
    /**
     * Keys are the entries of yearList; each value is that year's posts in display order.
     */
    private Map<Integer,List<SquareInfoBean>> yearMoment;
    /**
     * Replaced on every bind. Each nested adapter keeps the list it was given, so this field holds
     * only the latest one.
     */
    private List<String> userList = new ArrayList<>();
    private UserSquareDayAdapter.OnReleaseItemClick onReleaseItemClick;

    public UserSquareYearAdapter(Activity context, Map<Integer,List<SquareInfoBean>> yearMoment,List<Integer> yearList,UserSquareDayAdapter.OnReleaseItemClick onReleaseItemClick) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.yearMoment = yearMoment;
        this.yearList = yearList;
        this.onReleaseItemClick = onReleaseItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.user_friend_circle_year_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Integer year = yearList.get(position);
        List<SquareInfoBean> squareInfoBeans = yearMoment.get(year);
        // The year header shows only when there is more than one year; a single year hides it.
        if (yearList.size() > 1) {
            holder.llYear.setVisibility(View.VISIBLE);
            holder.tvYear.setText(String.valueOf(year));
        } else {
            holder.llYear.setVisibility(View.GONE);
        }
        // each year's day adapter keeps its own list of first-of-day ids
        userList = new ArrayList<>();
        if (squareInfoBeans != null && squareInfoBeans.size() > 0) {
            String day_time = "";
            // Compares each post only with the one before it. For example, days A, A, B, A record
            // the first, third and fourth ids, so a day whose posts are not adjacent gets a second
            // header.
            for (int i=0; i<squareInfoBeans.size(); i++) {
                if (!day_time.equals(DateUtils.getDay(squareInfoBeans.get(i).getPublish_time()))) {
                    userList.add(squareInfoBeans.get(i).getId());
                    day_time = DateUtils.getDay(squareInfoBeans.get(i).getPublish_time());
                }
            }
            // A new day adapter is built on every bind, replacing whatever adapter the recycled
            // holder's nested list had.
            holder.UserSquareDayAdapter = new UserSquareDayAdapter(mContext,squareInfoBeans,userList);
            holder.UserSquareDayAdapter.setOnReleaseItemClick(onReleaseItemClick);
            holder.recyclerView.setAdapter(holder.UserSquareDayAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Counts map entries while onBindViewHolder indexes yearList, so both must have the same
        // number of years.
        return yearMoment.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_user_item_year)
        LinearLayout llYear;
        @BindView(R.id.tv_user_year_item_year)
        TextView tvYear;
        @BindView(R.id.user_year_item_rv)
        RecyclerView recyclerView;

        private UserSquareDayAdapter UserSquareDayAdapter;
        View rootView;

        ViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            // Each holder gets its own vertical LinearLayoutManager, because a RecyclerView needs
            // one to lay out its items and one instance cannot serve two lists.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
        }
    }


}
