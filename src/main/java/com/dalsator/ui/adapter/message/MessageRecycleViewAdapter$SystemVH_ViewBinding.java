/*
 * Binds ten views of a system-notice row into a SystemVH holder and unbinds them. Unlike the
 * bindings that extend BaseVH_ViewBinding, it implements Unbinder directly, so neither method
 * calls a parent layer. The held target reference doubles as the flag for whether the binding is
 * still live, which limits unbind to one call.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$SystemVH_ViewBinding implements Unbinder {
    private MessageRecycleViewAdapter.SystemVH target;

    public MessageRecycleViewAdapter$SystemVH_ViewBinding(MessageRecycleViewAdapter.SystemVH target,
            View source) {
        // Set before the lookups. If a lookup throws, the binding is never returned, and the
        // fields assigned before the failure stay set on the holder.
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.helloTag = Utils.findRequiredViewAsType(source, R.id.hello_tag, "field 'helloTag'", TextView.class);
        // The id toast feeds the field sToast. The name in the error message follows the field,
        // not the id.
        target.sToast = Utils.findRequiredViewAsType(source, R.id.toast, "field 'sToast'", TextView.class);
        target.llToastEdit = Utils.findRequiredViewAsType(source, R.id.ll_toast_edit, "field 'llToastEdit'", LinearLayout.class);
        target.tvToEdit = Utils.findRequiredViewAsType(source, R.id.tv_to_edit, "field 'tvToEdit'", TextView.class);
        target.helloLayout = Utils.findRequiredViewAsType(source, R.id.hello_layout, "field 'helloLayout'", LinearLayout.class);
        // hello1_iv through hello4_iv are four separate required ids, so the layout must carry all
        // four.
        target.hello1Iv = Utils.findRequiredViewAsType(source, R.id.hello1_iv, "field 'hello1Iv'", ImageView.class);
        target.hello2Iv = Utils.findRequiredViewAsType(source, R.id.hello2_iv, "field 'hello2Iv'", ImageView.class);
        target.hello3Iv = Utils.findRequiredViewAsType(source, R.id.hello3_iv, "field 'hello3Iv'", ImageView.class);
        target.hello4Iv = Utils.findRequiredViewAsType(source, R.id.hello4_iv, "field 'hello4Iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageRecycleViewAdapter.SystemVH target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing these ten fields is the whole teardown. With no parent binding, nothing follows
        // the last assignment.
        target.time = null;
        target.helloTag = null;
        target.sToast = null;
        target.llToastEdit = null;
        target.tvToEdit = null;
        target.helloLayout = null;
        target.hello1Iv = null;
        target.hello2Iv = null;
        target.hello3Iv = null;
        target.hello4Iv = null;
    }
}
