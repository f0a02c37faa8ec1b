/*
 * Binds MailListFragment's views from its inflated layout and sends clicks on four views (search,
 * new friend, phone contacts, add) to the fragment's onViewClicked. The clicks go through
 * ButterKnife's debouncing listener, which drops repeat clicks in quick succession. The
 * constructor fills the fragment's fields and keeps the clickable views here so unbind can remove
 * their listeners. unbind nulls the fragment's view fields and may run only once.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CharIndexViewTest;

public class MailListFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses it to detect a second call.
     */
    private MailListFragment target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f090612;
    private View view7f091076;
    private View view7f09104f;
    private View view7f090562;

    public MailListFragment_ViewBinding(final MailListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source; the description string appears
        // only in that error message.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        view7f090612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_new_friend, "field 'tvNewFriend' and method 'onViewClicked'");
        target.tvNewFriend = Utils.castView(view, R.id.tv_new_friend, "field 'tvNewFriend'", TextView.class);
        view7f091076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mail_list, "field 'tvMailList' and method 'onViewClicked'");
        target.tvMailList = Utils.castView(view, R.id.tv_mail_list, "field 'tvMailList'", TextView.class);
        view7f09104f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are found and cast in one step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mailRecycler = Utils.findRequiredViewAsType(source, R.id.mail_recycler, "field 'mailRecycler'", RecyclerView.class);
        target.iv_null = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'iv_null'", LinearLayout.class);
        target.indexView = Utils.findRequiredViewAsType(source, R.id.index_view, "field 'indexView'", CharIndexViewTest.class);
        target.tv_select_chat = Utils.findRequiredViewAsType(source, R.id.tv_select_chat, "field 'tv_select_chat'", TextView.class);
    }

    @Override
    public void unbind() {
        MailListFragment target = this.target;
        // A second call finds target null and throws, so each binding must be unbound exactly
        // once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call hits the guard above.
        this.target = null;

        target.ivSearch = null;
        target.tvNewFriend = null;
        target.tvMailList = null;
        target.tvTitle = null;
        target.ivAdd = null;
        target.mailRecycler = null;
        target.iv_null = null;
        target.indexView = null;
        target.tv_select_chat = null;

        // Removing the listeners drops the references these views hold back to the fragment.
        view7f090612.setOnClickListener(null);
        view7f090612 = null;
        view7f091076.setOnClickListener(null);
        view7f091076 = null;
        view7f09104f.setOnClickListener(null);
        view7f09104f = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
    }
}
