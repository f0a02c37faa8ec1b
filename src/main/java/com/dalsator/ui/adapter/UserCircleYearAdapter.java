/*
 * Shows one row per year, and each row holds a nested vertical list that a day-level adapter fills
 * with that year's posts. The mode chosen at construction decides which data is read: mode 0 uses
 * the map of MomentInfoBean lists with UserCircleDayAdapter, and any other value uses the map of
 * GSquareInfoBean lists with GUserCircleDayAdapter. Each bind builds a new day adapter for that
 * year and hands it the year's items plus a list of ids that mark where each new day begins. The
 * click listener given to the constructor is passed on to every day adapter.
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
import com.dalsator.dbbean.QueryFriend.MomentInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserCircleYearAdapter extends RecyclerView.Adapter<UserCircleYearAdapter.ViewHolder> {
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * One list is reused by every bind: it is cleared at the start of onBindViewHolder and
     * refilled with the day-start ids of the row being bound.
     */
    private final List<String> userList = new ArrayList<>();
    private final List<Integer> yearList;
    private Map<Integer, List<MomentInfoBean>> yearMoment;
    private UserCircleDayAdapter.OnReleaseItemClick onReleaseItemClick;
    private GUserCircleDayAdapter.OnReleaseItemClick onGReleaseItemClick;
    private Map<Integer, List<GSquareInfoBean>> yearMoments;
    private int mode = 0;

    /**
     * Sets only the MomentInfoBean map and leaves the other map null, so this constructor is meant
     * for mode 0.
     */
    public UserCircleYearAdapter(Activity context, Map<Integer, List<MomentInfoBean>> yearMoment, List<Integer> yearList, int mode, UserCircleDayAdapter.OnReleaseItemClick onReleaseItemClick) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.yearMoment = yearMoment;
        this.yearList = yearList;
        this.onReleaseItemClick = onReleaseItemClick;
        this.mode = mode;
    }


    /**
     * Sets only the GSquareInfoBean map, so mode should be non-zero here; with mode 0,
     * getItemCount and onBindViewHolder read the MomentInfoBean map, which stays null.
     */
    public UserCircleYearAdapter(Activity context, List<Integer> yearList, Map<Integer, List<GSquareInfoBean>> yearMomentList, int mode, GUserCircleDayAdapter.OnReleaseItemClick onReleaseItemClick) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.yearMoments = yearMomentList;
        this.yearList = yearList;
        this.onGReleaseItemClick = onReleaseItemClick;
        this.mode = mode;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.user_friend_circle_year_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        Integer year = yearList.get(i);
        userList.clear();
        // The year header shows only when there is more than one year; with a single year the row
        // starts straight with its posts.
        if (yearList.size() > 1) {
            viewHolder.llYear.setVisibility(View.VISIBLE);
            viewHolder.tvYear.setText(String.valueOf(year));
        } else {
            viewHolder.llYear.setVisibility(View.GONE);
        }

        String day = "";
        if (mode == 0) {
            List<MomentInfoBean> momentInfoBeanList = yearMoment.get(year);
            if (momentInfoBeanList != null && momentInfoBeanList.size() > 0) {
                // Records the id of the first item in each run of same-day items. For items on
                // days A, A, B: day changes from empty to A at index 0 (id added), matches at
                // index 1, then changes to B at index 2 (id added), giving two ids.
                for (int j = 0; j < momentInfoBeanList.size(); j++) {
                    if (!day.equals(DateUtils.getDay(momentInfoBeanList.get(j).getPublish_time()))) {
                        userList.add(momentInfoBeanList.get(j).getId());
                        day = DateUtils.getDay(momentInfoBeanList.get(j).getPublish_time());
                    }
                }
                viewHolder.userCircleDayAdapter = new UserCircleDayAdapter(mContext, momentInfoBeanList, userList);
                viewHolder.userCircleDayAdapter.setOnReleaseItemClick(onReleaseItemClick);
                viewHolder.recyclerView.setAdapter(viewHolder.userCircleDayAdapter);
            }
        } else {
            List<GSquareInfoBean> momentInfoBeanList = yearMoments.get(year);
            if (momentInfoBeanList != null && momentInfoBeanList.size() > 0) {
                for (int j = 0; j < momentInfoBeanList.size(); j++) {
                    if (!day.equals(DateUtils.getDay(momentInfoBeanList.get(j).getPublish_time()))) {
                        userList.add(momentInfoBeanList.get(j).getId());
                        day = DateUtils.getDay(momentInfoBeanList.get(j).getPublish_time());
                    }
                }

                viewHolder.gUserCircleDayAdapter = new GUserCircleDayAdapter(mContext, momentInfoBeanList, userList);
                viewHolder.gUserCircleDayAdapter.setOnReleaseItemClick(onGReleaseItemClick);
                viewHolder.recyclerView.setAdapter(viewHolder.gUserCircleDayAdapter);

            }
        }

    }

    @Override
    public int getItemCount() {
        // Counts the entries in the map for the current mode, while rows read yearList by
        // position, so both must have the same length.
        return mode == 0 ? yearMoment.size() : yearMoments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_year_item_rv)
        RecyclerView recyclerView;

        @BindView(R.id.tv_user_year_item_year)
        TextView tvYear;

        @BindView(R.id.ll_user_item_year)
        LinearLayout llYear;

        private UserCircleDayAdapter userCircleDayAdapter;

        private GUserCircleDayAdapter gUserCircleDayAdapter;
        View rootView;

        /**
         * The holder is an inner class so the nested list can take its LinearLayoutManager from
         * the adapter's activity. The manager is set once per holder, while the adapter is
         * replaced on each bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, rootView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        }

    }


}
