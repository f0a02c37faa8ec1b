/*
 * Binds RewardCenterActivity's annotated view fields by resource ID from a root view and routes
 * clicks on six views to its onViewClicked, then undoes all of this in unbind. Each lookup is
 * required, so a layout missing one of these IDs or holding a different view type fails in the
 * constructor. The view fields keep each clickable view so unbind can detach its listener, and
 * unbind may be called once only.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

public class RewardCenterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; a null target marks the binding as already cleared.
     */
    private RewardCenterActivity target;

    /**
     * Clickable views, kept only so unbind can remove their listeners.
     */
    private View view7f0904f3;
    private View view7f0904f8;
    private View view7f0910ae;
    private View view7f091051;
    private View view7f090150;
    private View view7f091052;

    public RewardCenterActivity_ViewBinding(RewardCenterActivity target) {
        // Uses the window's decor view as the root, so IDs are looked up across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public RewardCenterActivity_ViewBinding(final RewardCenterActivity target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.tvLevelNum = Utils.findRequiredViewAsType(source, R.id.tv_level_num, "field 'tvLevelNum'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.level_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.tvDistanceNum = Utils.findRequiredViewAsType(source, R.id.tv_distance_num, "field 'tvDistanceNum'", TextView.class);
        target.imgMedal = Utils.findRequiredViewAsType(source, R.id.img_medal, "field 'imgMedal'", ImageView.class);
        // tvPointNum is both a bound field and a click source, so one lookup feeds both the cast
        // and the listener.
        view = Utils.findRequiredView(source, R.id.tv_point_num, "field 'tvPointNum' and method 'onViewClicked'");
        target.tvPointNum = Utils.castView(view, R.id.tv_point_num, "field 'tvPointNum'", TextView.class);
        view7f0910ae = view;
        // DebouncingOnClickListener passes a click to doClick and ignores rapid repeat clicks, so
        // a quick double tap on the points opens MallActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSignInTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_title, "field 'tvSignInTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_prompt, "field 'imgPrompt' and method 'onViewClicked'");
        target.imgPrompt = Utils.castView(view, R.id.img_prompt, "field 'imgPrompt'", ImageView.class);
        view7f0904f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvWeekSign = Utils.findRequiredViewAsType(source, R.id.sign_in_rv, "field 'rvWeekSign'", RecyclerView.class);
        target.rvNewTask = Utils.findRequiredViewAsType(source, R.id.rv_new_task, "field 'rvNewTask'", RecyclerView.class);
        target.rvDailyTask = Utils.findRequiredViewAsType(source, R.id.rv_daily_task, "field 'rvDailyTask'", RecyclerView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rlMarge = Utils.findRequiredViewAsType(source, R.id.rl_title_tr, "field 'rlMarge'", RelativeLayout.class);
        target.llNewTask = Utils.findRequiredViewAsType(source, R.id.ll_new_task, "field 'llNewTask'", LinearLayout.class);
        target.llDailyTask = Utils.findRequiredViewAsType(source, R.id.ll_daily_task, "field 'llDailyTask'", LinearLayout.class);
        target.llNoInternet = Utils.findRequiredViewAsType(source, R.id.ll_no_internet, "field 'llNoInternet'", LinearLayout.class);
        // Back, the two mall views and retry only need clicks, so they are looked up without a
        // cast and not stored in activity fields.
        view = Utils.findRequiredView(source, R.id.img_reward_center_back, "method 'onViewClicked'");
        view7f0904f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mall, "method 'onViewClicked'");
        view7f091051 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mall_tr, "method 'onViewClicked'");
        view7f091052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onViewClicked'");
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies and then clears this.target first, so a second unbind hits the null check and
        // throws instead of clearing twice.
        RewardCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its view references; the activity must not use them
        // after unbind.
        target.scrollView = null;
        target.tvLevelNum = null;
        target.llProgress = null;
        target.progressBar = null;
        target.tvDistanceNum = null;
        target.imgMedal = null;
        target.tvPointNum = null;
        target.tvSignInTitle = null;
        target.imgPrompt = null;
        target.rvWeekSign = null;
        target.rvNewTask = null;
        target.rvDailyTask = null;
        target.rlTitle = null;
        target.rlMarge = null;
        target.llNewTask = null;
        target.llDailyTask = null;
        target.llNoInternet = null;

        // Detaching each listener stops later clicks from reaching the unbound activity.
        view7f0910ae.setOnClickListener(null);
        view7f0910ae = null;
        view7f0904f3.setOnClickListener(null);
        view7f0904f3 = null;
        view7f0904f8.setOnClickListener(null);
        view7f0904f8 = null;
        view7f091051.setOnClickListener(null);
        view7f091051 = null;
        view7f091052.setOnClickListener(null);
        view7f091052 = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
    }
}
