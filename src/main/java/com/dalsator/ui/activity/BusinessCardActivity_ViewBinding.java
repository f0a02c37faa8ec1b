/*
 * Binds a BusinessCardActivity to the views of its layout through ButterKnife. The constructor
 * looks up each view by resource id and stores it in a field of the activity. For some of those
 * views it also attaches click listeners, and every one of them forwards to the activity's
 * onViewClicked. The binder keeps its own reference to each click-bound view so that unbind can
 * later detach that view's listener. unbind clears the fields it set on the activity, detaches the
 * listeners and may run only once per binder. Binding must happen after the activity's layout
 * exists, since any missing required view aborts the constructor.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.WarpLinearLayout;

/**
 * Implements Unbinder, so the owner holds a single handle and releases every binding made here
 * through one unbind call.
 */
public class BusinessCardActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private BusinessCardActivity target;

    /**
     * Convenience form that searches the activity's whole window by passing its decor view as the
     * root. The activity's content view must already be set, or the required lookups below throw.
     */
    public BusinessCardActivity_ViewBinding(BusinessCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Looks up the views under source in the order written. The first id that is absent, or whose
     * view is not of the expected class, throws IllegalStateException. Fields assigned before that
     * point stay set on target, and no binder is returned.
     */
    public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
        this.target = target;

        // The quoted string in each lookup only names the member in the exception message when the
        // view is missing or of the wrong class. It has no effect on a successful lookup.
        target.hint_view = Utils.findRequiredView(source, R.id.hint_view, "field 'hint_view'");
        target.tv_black_list = Utils.findRequiredViewAsType(source, R.id.tv_black_list, "field 'tv_black_list'", TextView.class);
        // A view that also gets a click handler is fetched untyped first. The same View object can
        // then be cast into the target field and also kept in this binder for unbind.
        View view = Utils.findRequiredView(source, R.id.bt_ignore, "field 'bt_ignore' and method 'onViewClicked'");
        // castView checks that the view is a Button. Any other widget class under this id throws
        // here instead of failing later when the field is used.
        target.bt_ignore = Utils.castView(view, R.id.bt_ignore, "field 'bt_ignore'", Button.class);
        // Kept because unbind removes the listener from this exact view, and by that point the
        // target's own field has already been set to null.
        this.ignoreView = view;
        // DebouncingOnClickListener ignores clicks that arrive before its shared enabled flag is
        // re-armed on the main thread. Two rapid taps, even on different bound views, therefore
        // produce one doClick instead of two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click binding in this class forwards to the same onViewClicked and passes
                // the clicked view. The activity must tell the thirteen click sources apart from
                // that argument.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_adopt, "field 'bt_adopt' and method 'onViewClicked'");
        target.bt_adopt = Utils.castView(view, R.id.bt_adopt, "field 'bt_adopt'", Button.class);
        this.adoptView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // bottomBtnLayout sits between click bindings but is a plain typed lookup. Lookup order
        // matters only for which missing id gets reported first.
        target.bottomBtnLayout = Utils.findRequiredViewAsType(source, R.id.bottom_btn_layout, "field 'bottomBtnLayout'", LinearLayout.class);
        // This container and callVoiceLayout below are LinearLayouts rather than buttons, yet get
        // the same click routing. castView checks for LinearLayout here.
        view = Utils.findRequiredView(source, R.id.send_message_layout, "field 'sendMessageLayout' and method 'onViewClicked'");
        target.sendMessageLayout = Utils.castView(view, R.id.send_message_layout, "field 'sendMessageLayout'", LinearLayout.class);
        this.sendMessageLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_voice_layout, "field 'callVoiceLayout' and method 'onViewClicked'");
        target.callVoiceLayout = Utils.castView(view, R.id.call_voice_layout, "field 'callVoiceLayout'", LinearLayout.class);
        this.callVoiceLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.image_follow = Utils.findRequiredViewAsType(source, R.id.image_follow, "field 'image_follow'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_add, "field 'bt_add' and method 'onViewClicked'");
        target.bt_add = Utils.castView(view, R.id.bt_add, "field 'bt_add'", Button.class);
        this.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups get no listener, so no matching field is kept in this binder for them.
        target.ll_source = Utils.findRequiredViewAsType(source, R.id.ll_source, "field 'll_source'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
        target.ll_autograph = Utils.findRequiredViewAsType(source, R.id.ll_autograph, "field 'll_autograph'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
        target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
        this.moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
        // iv_head must be the app's RoundImageView. A view of another class under this id fails
        // the cast.
        target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", RoundImageView.class);
        this.headView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The head frame image next to iv_head is bound without a listener, so only the head
        // itself reacts to taps.
        target.imgHeadFrame = Utils.findRequiredViewAsType(source, R.id.img_head_frame, "field 'imgHeadFrame'", ImageView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tvGroupUserName = Utils.findRequiredViewAsType(source, R.id.tv_group_username, "field 'tvGroupUserName'", TextView.class);
        target.tv_username_pp = Utils.findRequiredViewAsType(source, R.id.tv_username_pp, "field 'tv_username_pp'", TextView.class);
        target.tv_city_code = Utils.findRequiredViewAsType(source, R.id.tv_city_code, "field 'tv_city_code'", TextView.class);
        target.tv_meet_content = Utils.findRequiredViewAsType(source, R.id.tv_meet_content, "field 'tv_meet_content'", TextView.class);
        target.tv_frist_username = Utils.findRequiredViewAsType(source, R.id.tv_frist_username, "field 'tv_frist_username'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
        target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        // Both phone text views are clickable, unlike the email, website, address and fax views
        // bound after them, which get no listener.
        view = Utils.findRequiredView(source, R.id.tv_mobile_phone, "field 'tv_mobile_phone' and method 'onViewClicked'");
        target.tv_mobile_phone = Utils.castView(view, R.id.tv_mobile_phone, "field 'tv_mobile_phone'", TextView.class);
        this.mobilePhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_telephone, "field 'tv_telephone' and method 'onViewClicked'");
        target.tv_telephone = Utils.castView(view, R.id.tv_telephone, "field 'tv_telephone'", TextView.class);
        this.telephoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
        target.tv_website = Utils.findRequiredViewAsType(source, R.id.tv_website, "field 'tv_website'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_bio = Utils.findRequiredViewAsType(source, R.id.tv_bio, "field 'tv_bio'", TextView.class);
        target.tv_fax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tv_fax'", TextView.class);
        target.ll_fax = Utils.findRequiredViewAsType(source, R.id.ll_fax, "field 'll_fax'", LinearLayout.class);
        target.ll_adress = Utils.findRequiredViewAsType(source, R.id.ll_adress, "field 'll_adress'", LinearLayout.class);
        target.ll_birthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'll_birthday'", LinearLayout.class);
        target.llcard_name = Utils.findRequiredViewAsType(source, R.id.llcard_name, "field 'llcard_name'", LinearLayout.class);
        target.ll_industry = Utils.findRequiredViewAsType(source, R.id.ll_industry, "field 'll_industry'", LinearLayout.class);
        target.ll_position = Utils.findRequiredViewAsType(source, R.id.ll_position, "field 'll_position'", LinearLayout.class);
        target.ll_company = Utils.findRequiredViewAsType(source, R.id.ll_company, "field 'll_company'", LinearLayout.class);
        target.ll_email = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'll_email'", LinearLayout.class);
        target.ll_website = Utils.findRequiredViewAsType(source, R.id.ll_website, "field 'll_website'", LinearLayout.class);
        target.tv_source = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tv_source'", TextView.class);
        target.tv_nongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'tv_nongli'", TextView.class);
        target.iv_verify = Utils.findRequiredViewAsType(source, R.id.iv_verify, "field 'iv_verify'", ImageView.class);
        target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
        // The field name and resource id differ here: ll_work is filled from wll_remark_work. The
        // view must be a WarpLinearLayout, so renaming either the field or the id means editing
        // this lookup.
        target.ll_work = Utils.findRequiredViewAsType(source, R.id.wll_remark_work, "field 'll_work'", WarpLinearLayout.class);
        // Only the RecyclerView reference is stored. No adapter or layout manager is set in this
        // class.
        target.rv_friend_circle = Utils.findRequiredViewAsType(source, R.id.rv_friend_circle, "field 'rv_friend_circle'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_user_circle, "field 'rlUserCircle' and method 'onViewClicked'");
        target.rlUserCircle = Utils.castView(view, R.id.rl_user_circle, "field 'rlUserCircle'", RelativeLayout.class);
        this.userCircleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rl_heard_dp = Utils.findRequiredViewAsType(source, R.id.rl_heard_dp, "field 'rl_heard_dp'", RelativeLayout.class);
        target.no_data_layout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'no_data_layout'", LinearLayout.class);
        // s_ll must be a ScrollView or a subclass of it. A NestedScrollView does not extend
        // ScrollView and would fail this type check.
        target.s_ll = Utils.findRequiredViewAsType(source, R.id.s_ll, "field 's_ll'", ScrollView.class);
        target.ll_bg_gone = Utils.findRequiredViewAsType(source, R.id.ll_bg_gone, "field 'll_bg_gone'", LinearLayout.class);
        target.iv_wish_number = Utils.findRequiredViewAsType(source, R.id.iv_wish_number, "field 'iv_wish_number'", ImageView.class);
        target.ll_user_level = Utils.findRequiredViewAsType(source, R.id.ll_user_level, "field 'll_user_level'", LinearLayout.class);
        target.tv_user_level = Utils.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tv_user_level'", TextView.class);
        // call_video_layout and rl_permissions get a click listener but no field on the activity,
        // so the description names only the method. The binder field is the only reference this
        // class keeps to them.
        view = Utils.findRequiredView(source, R.id.call_video_layout, "method 'onViewClicked'");
        callVideoLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_permissions, "method 'onViewClicked'");
        permissionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bindings. After it returns, the activity's bound view fields are null and must
     * not be dereferenced.
     */
    @Override
    public void unbind() {
        BusinessCardActivity target = this.target;
        // A second call finds target already null and throws, so callers must drop the Unbinder
        // after using it once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binder itself no longer references the activity once unbind
        // returns.
        this.target = null;

        // Resets each field the constructor assigned on the activity. The views can then be
        // collected with their window even while the activity object lives on. The two click-only
        // views have no field on the activity and so do not appear in this list.
        target.hint_view = null;
        target.tv_black_list = null;
        target.bt_ignore = null;
        target.bt_adopt = null;
        target.bottomBtnLayout = null;
        target.sendMessageLayout = null;
        target.callVoiceLayout = null;
        target.image_follow = null;
        target.bt_add = null;
        target.ll_source = null;
        target.ll_content = null;
        target.ll_autograph = null;
        target.iv_back = null;
        target.iv_more = null;
        target.iv_head = null;
        target.imgHeadFrame = null;
        target.tv_username = null;
        target.tvGroupUserName = null;
        target.tv_username_pp = null;
        target.tv_city_code = null;
        target.tv_meet_content = null;
        target.tv_frist_username = null;
        target.tv_birthday = null;
        target.tv_industry = null;
        target.tv_position = null;
        target.tv_company = null;
        target.tv_mobile_phone = null;
        target.tv_telephone = null;
        target.tv_email = null;
        target.tv_website = null;
        target.tv_address = null;
        target.tv_bio = null;
        target.tv_fax = null;
        target.ll_fax = null;
        target.ll_adress = null;
        target.ll_birthday = null;
        target.llcard_name = null;
        target.ll_industry = null;
        target.ll_position = null;
        target.ll_company = null;
        target.ll_email = null;
        target.ll_website = null;
        target.tv_source = null;
        target.tv_nongli = null;
        target.iv_verify = null;
        target.iv_sex = null;
        target.ll_work = null;
        target.rv_friend_circle = null;
        target.rlUserCircle = null;
        target.rl_heard_dp = null;
        target.no_data_layout = null;
        target.s_ll = null;
        target.ll_bg_gone = null;
        target.iv_wish_number = null;
        target.ll_user_level = null;
        target.tv_user_level = null;

        // Removing each listener drops the anonymous listener object that captured target, so the
        // view no longer keeps the activity reachable. The binder's own reference to the view is
        // then nulled as well.
        ignoreView.setOnClickListener(null);
        ignoreView = null;
        adoptView.setOnClickListener(null);
        adoptView = null;
        sendMessageLayoutView.setOnClickListener(null);
        sendMessageLayoutView = null;
        callVoiceLayoutView.setOnClickListener(null);
        callVoiceLayoutView = null;
        addView.setOnClickListener(null);
        addView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        headView.setOnClickListener(null);
        headView = null;
        mobilePhoneView.setOnClickListener(null);
        mobilePhoneView = null;
        telephoneView.setOnClickListener(null);
        telephoneView = null;
        userCircleView.setOnClickListener(null);
        userCircleView = null;
        callVideoLayoutView.setOnClickListener(null);
        callVideoLayoutView = null;
        permissionsView.setOnClickListener(null);
        permissionsView = null;
    }

    /**
     * One entry per click listener set in the constructor, thirteen in all. They are held only so
     * unbind can detach those listeners, and each is null after unbind.
     */
    private View ignoreView;
    private View adoptView;
    private View sendMessageLayoutView;
    private View callVoiceLayoutView;
    private View addView;
    private View backView;
    private View moreView;
    private View headView;
    private View mobilePhoneView;
    private View telephoneView;
    private View userCircleView;
    private View callVideoLayoutView;
    private View permissionsView;
}
