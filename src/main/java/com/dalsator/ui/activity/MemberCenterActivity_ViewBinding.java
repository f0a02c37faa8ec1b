/*
 * Connects MemberCenterActivity to its layout. The constructor looks up sixteen views in the
 * source view and stores them in the activity's fields. It then attaches debouncing click
 * listeners to eight views, all of which forward to the one onViewClicked method, so that method
 * must tell them apart by id. The binding keeps its own references to those eight clicked views so
 * unbind can detach their listeners. Construction must happen after the layout exists, because
 * every lookup fails when its id is absent. unbind may run only once.
 */
package com.dalsator.ui.activity;

import android.view.View;
import com.dalsator.ui.view.CustomGridview;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;

/**
 * MemberCenterActivity 的 ButterKnife 绑定（缺失，按其 @BindView / @OnClick 补写）
 */
public class MemberCenterActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
     */
    private MemberCenterActivity target;

    /**
     * These eight fields keep the clicked views so unbind can still reach them after it has nulled
     * the activity's own fields. iv_back has no activity field at all.
     */
    private View viewIvBack;
    private View viewIvOpen;
    private View viewLlPay;
    private View viewTvClose;
    private View viewTvVipPrivilege;
    private View viewTvIconAli;
    private View viewTvIconPaypal;
    private View viewTvIconWechat;

    /**
     * Binds against the whole window by starting every lookup at the decor view.
     */
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent from source or the view has another type, naming the
     * quoted field or method in the message. A layout change therefore fails here rather than
     * later as a null field.
     */
    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.lv_center_vip = Utils.findRequiredViewAsType(source, R.id.lv_center_vip, "field 'lv_center_vip'", CustomGridview.class);
        // The field rl_vip is filled from the gv_vip id. The quoted text only labels the error
        // message; the id decides which view is found.
        target.rl_vip = Utils.findRequiredViewAsType(source, R.id.gv_vip, "field 'rl_vip'", RecyclerView.class);
        target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
        target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
        target.tv_vip_center_title = Utils.findRequiredViewAsType(source, R.id.tv_vip_center_title, "field 'tv_vip_center_title'", TextView.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.rl_all = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        target.iv_open = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'iv_open'", ImageView.class);
        target.tv_close = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'tv_close'", TextView.class);
        target.tv_vip_privilege = Utils.findRequiredViewAsType(source, R.id.tv_vip_privilege, "field 'tv_vip_privilege'", TextView.class);
        target.ll_pay_style = Utils.findRequiredViewAsType(source, R.id.ll_pay_style, "field 'll_pay_style'", LinearLayout.class);
        // The three tv_icon_ fields are cast to LinearLayout, so the views with these ids must be
        // LinearLayouts despite the tv_ prefix.
        target.tv_icon_ali = Utils.findRequiredViewAsType(source, R.id.tv_icon_ali, "field 'tv_icon_ali'", LinearLayout.class);
        target.tv_icon_paypal = Utils.findRequiredViewAsType(source, R.id.tv_icon_paypal, "field 'tv_icon_paypal'", LinearLayout.class);
        target.tv_icon_wechat = Utils.findRequiredViewAsType(source, R.id.tv_icon_wechat, "field 'tv_icon_wechat'", LinearLayout.class);
        // From here on each clickable view is looked up again by id. Where the view is also bound
        // to a field, this yields the same view, which then gets its own listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        // The anonymous listener captures the final target parameter, so the view keeps the
        // activity reachable until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_open, "method 'onViewClicked'");
        viewIvOpen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay, "method 'onViewClicked'");
        viewLlPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        viewTvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_privilege, "method 'onViewClicked'");
        viewTvVipPrivilege = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_icon_ali, "method 'onViewClicked'");
        viewTvIconAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_icon_paypal, "method 'onViewClicked'");
        viewTvIconPaypal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_icon_wechat, "method 'onViewClicked'");
        viewTvIconWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * target is copied to a local and the field cleared before anything else, so a repeated call
     * hits the check and throws instead of touching already nulled fields.
     */
    @Override
    public void unbind() {
        MemberCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be collected even if the activity
        // instance outlives its layout. Any later access to these fields in the activity sees
        // null.
        target.tv_title = null;
        target.tv_status = null;
        target.lv_center_vip = null;
        target.rl_vip = null;
        target.tv_play = null;
        target.tv_youhui = null;
        target.tv_vip_center_title = null;
        target.ll_pay = null;
        target.rl_all = null;
        target.iv_open = null;
        target.tv_close = null;
        target.tv_vip_privilege = null;
        target.ll_pay_style = null;
        target.tv_icon_ali = null;
        target.tv_icon_paypal = null;
        target.tv_icon_wechat = null;

        // Listeners are removed through the binding's own references, because the matching
        // activity fields were nulled just above.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvOpen.setOnClickListener(null);
        viewIvOpen = null;
        viewLlPay.setOnClickListener(null);
        viewLlPay = null;
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
        viewTvVipPrivilege.setOnClickListener(null);
        viewTvVipPrivilege = null;
        viewTvIconAli.setOnClickListener(null);
        viewTvIconAli = null;
        viewTvIconPaypal.setOnClickListener(null);
        viewTvIconPaypal = null;
        viewTvIconWechat.setOnClickListener(null);
        viewTvIconWechat = null;
    }
}
