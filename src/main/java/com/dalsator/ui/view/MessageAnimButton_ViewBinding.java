/*
 * Fills MessageAnimButton's image and text fields from the given source view by id and type, and
 * clears them again on unbind.
 */
package com.dalsator.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageAnimButton_ViewBinding implements Unbinder {
    private MessageAnimButton target;

    public MessageAnimButton_ViewBinding(MessageAnimButton target) {
        // The target view is also the view that the bound children are looked up in.
        this(target, target);
    }

    public MessageAnimButton_ViewBinding(MessageAnimButton target, View source) {
        this.target = target;

        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageAnimButton target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image = null;
        target.text = null;
    }
}
