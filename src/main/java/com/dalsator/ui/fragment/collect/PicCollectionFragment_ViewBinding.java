/*
 * Binds the three views of PicCollectionFragment from an inflated layout and releases them again.
 * The constructor looks up each id in source and casts it to the field's type; a missing view
 * makes that lookup fail. unbind nulls those fields and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.dalsator.ui.fragment.collect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PicCollectionFragment_ViewBinding implements Unbinder {
    private PicCollectionFragment target;

    @UiThread
    public PicCollectionFragment_ViewBinding(PicCollectionFragment target, View source) {
        this.target = target;

        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_collection_null, "field 'llNull'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicCollectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.llNull = null;
    }
}
