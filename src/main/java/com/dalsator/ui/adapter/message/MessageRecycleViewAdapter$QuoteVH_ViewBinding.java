/*
 * Looks up each child view of a quoted-message row by resource id, stores it in a field of the
 * QuoteVH holder, and later clears those fields. The constructor lets the BaseVH binding do its
 * lookups through super before filling the 28 quote-specific fields. unbind runs in the reverse
 * order of layers: it clears this class's fields first and then hands off to super.unbind(). The
 * single reference to the holder is the state both methods share, and it is also what lets unbind
 * run only once.
 */
package com.dalsator.ui.adapter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.dalsator.R;

public class MessageRecycleViewAdapter$QuoteVH_ViewBinding extends MessageRecycleViewAdapter$BaseVH_ViewBinding {
    /**
     * The holder whose fields this layer fills. It becomes null after unbind, and that is how a
     * repeated unbind is detected.
     */
    private MessageRecycleViewAdapter.QuoteVH target;

    /**
     * source is the root view the lookups search. In Butter Knife, each findRequiredViewAsType
     * throws IllegalStateException when the id is absent or the view has another class. The row
     * layout must therefore carry every id below with a matching widget type, or construction
     * stops at the first one that fails.
     */
    public MessageRecycleViewAdapter$QuoteVH_ViewBinding(MessageRecycleViewAdapter.QuoteVH target, View source) {
        // The base binding runs first, so its lookups happen before the quote-specific ones. If it
        // throws, none of the fields below are assigned.
        super(target, source);

        this.target = target;

        // The quoted text only names the field in the error message raised when this lookup fails.
        // It should stay in step with the field name so that the message points at the right
        // field.
        target.imgTopLeft = Utils.findRequiredViewAsType(source, R.id.img_top_left, "field 'imgTopLeft'", ImageView.class);
        target.imgTopRight = Utils.findRequiredViewAsType(source, R.id.img_top_right, "field 'imgTopRight'", ImageView.class);
        target.imgLowerLeft = Utils.findRequiredViewAsType(source, R.id.img_lower_left, "field 'imgLowerLeft'", ImageView.class);
        target.imgLowerRight = Utils.findRequiredViewAsType(source, R.id.img_lower_right, "field 'imgLowerRight'", ImageView.class);
        target.translateLayout = Utils.findRequiredViewAsType(source, R.id.translate_layout, "field 'translateLayout'", LinearLayout.class);
        target.translateTV = Utils.findRequiredViewAsType(source, R.id.translate_tv, "field 'translateTV'", TextView.class);
        target.translateProgressBar = Utils.findRequiredViewAsType(source, R.id.translate_progress_bar, "field 'translateProgressBar'", ProgressBar.class);
        target.quoteTime = Utils.findRequiredViewAsType(source, R.id.quote_time, "field 'quoteTime'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.quoteLayout = Utils.findRequiredViewAsType(source, R.id.quote_layout, "field 'quoteLayout'", LinearLayout.class);
        target.quoteNameTv = Utils.findRequiredViewAsType(source, R.id.quote_name_tv, "field 'quoteNameTv'", TextView.class);
        target.quoteTV = Utils.findRequiredViewAsType(source, R.id.quote_tv, "field 'quoteTV'", TextView.class);
        // quoteIVLayout, quoteVoiceLayout and quoteVideoLayout are requested as CardView, while
        // the other quote containers are LinearLayout. The layout must declare each of these ids
        // with that class, or the type check throws.
        target.quoteIVLayout = Utils.findRequiredViewAsType(source, R.id.quote_iv_layout, "field 'quoteIVLayout'", CardView.class);
        target.quoteIV = Utils.findRequiredViewAsType(source, R.id.quote_iv, "field 'quoteIV'", ImageView.class);
        target.quoteVoiceLayout = Utils.findRequiredViewAsType(source, R.id.quote_voice_layout, "field 'quoteVoiceLayout'", CardView.class);
        target.quoteCardLayout = Utils.findRequiredViewAsType(source, R.id.quote_card_layout, "field 'quoteCardLayout'", LinearLayout.class);
        target.quoteCardIv = Utils.findRequiredViewAsType(source, R.id.quote_card_iv, "field 'quoteCardIv'", ImageView.class);
        target.quoteLocationLayout = Utils.findRequiredViewAsType(source, R.id.quote_location_layout, "field 'quoteLocationLayout'", LinearLayout.class);
        target.quoteLocationIv = Utils.findRequiredViewAsType(source, R.id.quote_location_iv, "field 'quoteLocationIv'", ImageView.class);
        target.quoteVideoLayout = Utils.findRequiredViewAsType(source, R.id.quote_video_layout, "field 'quoteVideoLayout'", CardView.class);
        target.quoteVideoIv = Utils.findRequiredViewAsType(source, R.id.quote_video_iv, "field 'quoteVideoIv'", ImageView.class);
        target.quoteLinkLayout = Utils.findRequiredViewAsType(source, R.id.quote_link_layout, "field 'quoteLinkLayout'", LinearLayout.class);
        target.quoteLinkIv = Utils.findRequiredViewAsType(source, R.id.quote_link_iv, "field 'quoteLinkIv'", ImageView.class);
        target.quoteFileLayout = Utils.findRequiredViewAsType(source, R.id.quote_file_layout, "field 'quoteFileLayout'", LinearLayout.class);
        target.quoteFileIv = Utils.findRequiredViewAsType(source, R.id.quote_file_iv, "field 'quoteFileIv'", ImageView.class);
        target.quoteFileLock = Utils.findRequiredViewAsType(source, R.id.quote_file_lock, "field 'quoteFileLock'", ImageView.class);
        target.quoteFileExt = Utils.findRequiredViewAsType(source, R.id.quote_file_ext, "field 'quoteFileExt'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying the reference to a local before nulling the field lets the rest of the method
        // keep clearing the holder after the binding has dropped it.
        MessageRecycleViewAdapter.QuoteVH target = this.target;
        if (target == null) {
            // A second call finds target already null and fails here, so each binding may be
            // unbound once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the holder's references to the row's views. Any later read of these fields yields
        // null.
        target.imgTopLeft = null;
        target.imgTopRight = null;
        target.imgLowerLeft = null;
        target.imgLowerRight = null;
        target.translateLayout = null;
        target.translateTV = null;
        target.translateProgressBar = null;
        target.quoteTime = null;
        target.content = null;
        target.llContent = null;
        target.quoteLayout = null;
        target.quoteNameTv = null;
        target.quoteTV = null;
        target.quoteIVLayout = null;
        target.quoteIV = null;
        target.quoteVoiceLayout = null;
        target.quoteCardLayout = null;
        target.quoteCardIv = null;
        target.quoteLocationLayout = null;
        target.quoteLocationIv = null;
        target.quoteVideoLayout = null;
        target.quoteVideoIv = null;
        target.quoteLinkLayout = null;
        target.quoteLinkIv = null;
        target.quoteFileLayout = null;
        target.quoteFileIv = null;
        target.quoteFileLock = null;
        target.quoteFileExt = null;

        // Called last, so the base layer's teardown begins only after all 28 quote fields have
        // been cleared.
        super.unbind();
    }
}
