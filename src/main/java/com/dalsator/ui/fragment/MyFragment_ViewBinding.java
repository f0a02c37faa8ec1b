/*
 * Connects MyFragment to its inflated layout in a single constructor pass and undoes the
 * connection in unbind. Eighteen views get a debouncing click listener that hands the clicked view
 * to target.onClick. Ten of those eighteen are also cast and stored in a target field, and eleven
 * further views are stored in fields without any listener. The binding keeps its own reference to
 * each of the eighteen clicked views so that unbind can remove their listeners, while the
 * twenty-one target fields are simply set to null. Every lookup is required, so a layout lacking
 * any of these ids makes construction throw.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;
import com.youth.banner.Banner;

/**
 * 按 MyFragment 的 @BindView/@OnClick 绑定视图（与其他 _ViewBinding 同样写法）；点击都交给 target.onClick。
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks and clears it, so a second unbind
     * throws.
     */
    private MyFragment target;

    /**
     * Eighteen stored click views, one per listener set below; the eight from
     * view_ll_my_money_pagkege onward exist only here and are never put on the target.
     */
    private View view_ll_qr_code;
    private View view_iv_qr_code;
    private View view_rl_myself_info;
    private View view_ll_card;
    private View view_ll_collection;
    private View view_rl_setting;
    private View view_rl_share;
    private View view_rl_score;
    private View view_ll_friend_circle;
    private View view_iv_myself;
    private View view_ll_my_money_pagkege;
    private View view_rl_wish_pool;
    private View view_rl_secret_msg;
    private View view_rl_member_center;
    private View view_vip_date_layout;
    private View view_invite_layout;
    private View view_rl_friend_circle;
    private View view_rl_square;

    /**
     * Binds in three stages: views that are both a field and a click target, then click-only
     * views, then field-only views; each id must be present under source.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;
        View view;
        // The error text passed here names only the 'onClick' method, so a missing id is reported
        // against the method rather than the field.
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onClick'");
        // castView checks the found view against LinearLayout; a layout that declares this id with
        // an unrelated class makes it throw.
        target.ll_qr_code = Utils.castView(view, R.id.ll_qr_code, "field 'll_qr_code'", LinearLayout.class);
        view_ll_qr_code = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished the previous one, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All eighteen listeners call the same method with the clicked view, so onClick
                // has to distinguish them from that argument.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'onClick'");
        target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
        view_iv_qr_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myself_info, "method 'onClick'");
        // Despite the rl_ prefix this is cast to LinearLayout, so the layout must declare
        // rl_myself_info as a LinearLayout or a subclass, and the target field must accept one.
        target.rl_myself_info = Utils.castView(view, R.id.rl_myself_info, "field 'rl_myself_info'", LinearLayout.class);
        view_rl_myself_info = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card, "method 'onClick'");
        target.ll_card = Utils.castView(view, R.id.ll_card, "field 'll_card'", LinearLayout.class);
        view_ll_card = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collection, "method 'onClick'");
        target.ll_collection = Utils.castView(view, R.id.ll_collection, "field 'll_collection'", LinearLayout.class);
        view_ll_collection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onClick'");
        // rl_setting, rl_share and rl_score are cast to RelativeLayout; changing their type in the
        // layout requires changing these classes too.
        target.rl_setting = Utils.castView(view, R.id.rl_setting, "field 'rl_setting'", RelativeLayout.class);
        view_rl_setting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        target.rl_share = Utils.castView(view, R.id.rl_share, "field 'rl_share'", RelativeLayout.class);
        view_rl_share = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_score, "method 'onClick'");
        target.rl_score = Utils.castView(view, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
        view_rl_score = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_friend_circle, "method 'onClick'");
        target.ll_friend_circle = Utils.castView(view, R.id.ll_friend_circle, "field 'll_friend_circle'", LinearLayout.class);
        view_ll_friend_circle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_myself, "method 'onClick'");
        // castView fails unless the layout uses RoundImageView, or a subclass of it, for
        // iv_myself.
        target.iv_myself = Utils.castView(view, R.id.iv_myself, "field 'iv_myself'", RoundImageView.class);
        view_iv_myself = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here to rl_square the views only get a listener; the fragment has no field for them
        // and can reach them only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.ll_my_money_pagkege, "method 'onClick'");
        view_ll_my_money_pagkege = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wish_pool, "method 'onClick'");
        view_rl_wish_pool = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_secret_msg, "method 'onClick'");
        view_rl_secret_msg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_member_center, "method 'onClick'");
        view_rl_member_center = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_date_layout, "method 'onClick'");
        view_vip_date_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_layout, "method 'onClick'");
        view_invite_layout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_friend_circle, "method 'onClick'");
        view_rl_friend_circle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_square, "method 'onClick'");
        view_rl_square = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field-only lookups: findRequiredViewAsType finds and casts in one call and throws
        // IllegalStateException when the id is missing or the class differs.
        target.ll_user_level = Utils.findRequiredViewAsType(source, R.id.ll_user_level, "field 'll_user_level'", LinearLayout.class);
        target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvPpId = Utils.findRequiredViewAsType(source, R.id.tv_pp_id, "field 'tvPpId'", TextView.class);
        target.iv_ed_name = Utils.findRequiredViewAsType(source, R.id.iv_ed_name, "field 'iv_ed_name'", ImageView.class);
        target.iv_public_luck_draw = Utils.findRequiredViewAsType(source, R.id.iv_public_luck_draw, "field 'iv_public_luck_draw'", ImageView.class);
        target.ll_ads_banner = Utils.findRequiredViewAsType(source, R.id.ll_ads_banner, "field 'll_ads_banner'", LinearLayout.class);
        target.adTextView = Utils.findRequiredViewAsType(source, R.id.adTextView, "field 'adTextView'", TextView.class);
        // Banner comes from the com.youth.banner library, and the layout must use that class for
        // R.id.banner.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.iv_wish_number = Utils.findRequiredViewAsType(source, R.id.iv_wish_number, "field 'iv_wish_number'", ImageView.class);
        target.imgHeadFrame = Utils.findRequiredViewAsType(source, R.id.img_head_frame, "field 'imgHeadFrame'", ImageView.class);
    }

    /**
     * Undoes the constructor: the target reference first, then the twenty-one view fields, then
     * the eighteen listeners.
     */
    @Override
    public void unbind() {
        MyFragment target = this.target;
        // Thrown on a second call, because the first call already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The order here differs from the constructor's, which does not matter because each
        // assignment is independent; a newly bound field needs its own line here, or the fragment
        // keeps the old view after unbind.
        target.iv_myself = null;
        target.ll_collection = null;
        target.ll_user_level = null;
        target.tv_user_level = null;
        target.ll_card = null;
        target.ll_friend_circle = null;
        target.rl_myself_info = null;
        target.tvUsername = null;
        target.rl_setting = null;
        target.rl_share = null;
        target.tvPpId = null;
        target.iv_qr_code = null;
        target.iv_ed_name = null;
        target.iv_public_luck_draw = null;
        target.ll_ads_banner = null;
        target.adTextView = null;
        target.banner = null;
        target.iv_wish_number = null;
        target.imgHeadFrame = null;
        target.rl_score = null;
        target.ll_qr_code = null;
        // Each listener captures target, so removing it from the view keeps the view from holding
        // the fragment after unbind; the stored reference is then dropped.
        view_ll_qr_code.setOnClickListener(null);
        view_ll_qr_code = null;
        view_iv_qr_code.setOnClickListener(null);
        view_iv_qr_code = null;
        view_rl_myself_info.setOnClickListener(null);
        view_rl_myself_info = null;
        view_ll_card.setOnClickListener(null);
        view_ll_card = null;
        view_ll_collection.setOnClickListener(null);
        view_ll_collection = null;
        view_rl_setting.setOnClickListener(null);
        view_rl_setting = null;
        view_rl_share.setOnClickListener(null);
        view_rl_share = null;
        view_rl_score.setOnClickListener(null);
        view_rl_score = null;
        view_ll_friend_circle.setOnClickListener(null);
        view_ll_friend_circle = null;
        view_iv_myself.setOnClickListener(null);
        view_iv_myself = null;
        view_ll_my_money_pagkege.setOnClickListener(null);
        view_ll_my_money_pagkege = null;
        view_rl_wish_pool.setOnClickListener(null);
        view_rl_wish_pool = null;
        view_rl_secret_msg.setOnClickListener(null);
        view_rl_secret_msg = null;
        view_rl_member_center.setOnClickListener(null);
        view_rl_member_center = null;
        view_vip_date_layout.setOnClickListener(null);
        view_vip_date_layout = null;
        view_invite_layout.setOnClickListener(null);
        view_invite_layout = null;
        view_rl_friend_circle.setOnClickListener(null);
        view_rl_friend_circle = null;
        view_rl_square.setOnClickListener(null);
        view_rl_square = null;
    }
}
