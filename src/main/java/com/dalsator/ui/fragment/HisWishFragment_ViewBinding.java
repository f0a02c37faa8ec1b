/*
 * Fills the fragment's refresh layout, list and empty-state fields from the inflated view, and
 * fails if any required id is missing or has the wrong type. unbind clears these fields and may
 * run only once.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class HisWishFragment_ViewBinding implements Unbinder {
    private HisWishFragment target;

    public HisWishFragment_ViewBinding(HisWishFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", SwipeRecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HisWishFragment target = this.target;
        // The target is nulled before the fields are cleared, so a second call fails here instead
        // of clearing them twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.llEmpty = null;
    }
}
