/*
 * Connects MainActivity's fields to views in its layout and sends clicks on six of those views to
 * the activity's single onClick method. For each clickable view, the constructor looks it up under
 * the source root, casts it to the field's type, keeps the raw View in a private field and
 * installs a debouncing listener. The ViewPager2 and the FrameLayout only get fields. unbind
 * reverses this once: it nulls the activity's fields, then removes each listener and drops the
 * stored views.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.AnimButton;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here marks the bindings as already
     * cleared.
     */
    private MainActivity target;

    /**
     * These views are kept here so unbind can detach each listener from the same view that
     * received it, even after it has nulled the activity's own fields.
     */
    private View chatBtnView;
    private View peopleBtnView;
    private View mineBtnView;
    private View squareBtnView;
    private View cardBtnView;
    private View llVideoWithdrawView;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: found once, cast into its field, remembered, then given
        // a listener.
        View view;
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager2'", ViewPager2.class);
        view = Utils.findRequiredView(source, R.id.chat_btn, "field 'chatBtn' and method 'onClick'");
        target.chatBtn = Utils.castView(view, R.id.chat_btn, "field 'chatBtn'", AnimButton.class);
        chatBtnView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's debounce
        // has reset, so rapid taps reach onClick once. Every clickable view here calls the same
        // onClick, which gets the clicked view as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.people_btn, "field 'peopleBtn' and method 'onClick'");
        target.peopleBtn = Utils.castView(view, R.id.people_btn, "field 'peopleBtn'", AnimButton.class);
        peopleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_btn, "field 'mineBtn' and method 'onClick'");
        target.mineBtn = Utils.castView(view, R.id.mine_btn, "field 'mineBtn'", AnimButton.class);
        mineBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.square_btn, "field 'square_btn' and method 'onClick'");
        target.square_btn = Utils.castView(view, R.id.square_btn, "field 'square_btn'", AnimButton.class);
        squareBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.card_btn, "field 'card_btn' and method 'onClick'");
        target.card_btn = Utils.castView(view, R.id.card_btn, "field 'card_btn'", AnimButton.class);
        cardBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name differs from the id it is bound to; the binding goes by
        // R.id.wish_fragment_layout.
        target.editPhotoFragmentLayout = Utils.findRequiredViewAsType(source, R.id.wish_fragment_layout, "field 'editPhotoFragmentLayout'", FrameLayout.class);
        // Unlike the buttons, this clickable view is a LinearLayout, yet its clicks go to the same
        // onClick.
        view = Utils.findRequiredView(source, R.id.ll_video_withdraw, "field 'llVideoWithdraw' and method 'onClick'");
        target.llVideoWithdraw = Utils.castView(view, R.id.ll_video_withdraw, "field 'llVideoWithdraw'", LinearLayout.class);
        llVideoWithdrawView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.chatBtn = null;
        target.peopleBtn = null;
        target.mineBtn = null;
        target.square_btn = null;
        target.card_btn = null;
        target.editPhotoFragmentLayout = null;
        target.llVideoWithdraw = null;

        // Each listener captures target, so they are removed here; otherwise the views would keep
        // the activity reachable after unbind.
        chatBtnView.setOnClickListener(null);
        chatBtnView = null;
        peopleBtnView.setOnClickListener(null);
        peopleBtnView = null;
        mineBtnView.setOnClickListener(null);
        mineBtnView = null;
        squareBtnView.setOnClickListener(null);
        squareBtnView = null;
        cardBtnView.setOnClickListener(null);
        cardBtnView = null;
        llVideoWithdrawView.setOnClickListener(null);
        llVideoWithdrawView = null;
    }
}
