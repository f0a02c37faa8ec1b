/*
 * Binds the activity's annotated view fields and click handlers to the views in its layout, and
 * undoes that binding in unbind. The one-argument constructor searches from the window's decor
 * view; the two-argument one looks up each id through Utils, which fails if a required view is
 * missing or of the wrong type. The three clickable views are kept so unbind can detach their
 * listeners.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.message.RecordAudioView;

public class SecretMessageSharedActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private SecretMessageSharedActivity target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View secretBackView;
  private View addImgCvView;
  private View sharedCvView;

  public SecretMessageSharedActivity_ViewBinding(SecretMessageSharedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SecretMessageSharedActivity_ViewBinding(final SecretMessageSharedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.secret_back, "field 'secretBack' and method 'onClick'");
    target.secretBack = Utils.castView(view, R.id.secret_back, "field 'secretBack'", ImageView.class);
    secretBackView = view;
    // Each of the three clickable views forwards through a DebouncingOnClickListener to the same
    // onClick method, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_edit_text, "field 'inputEditText'", AppCompatEditText.class);
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.add_img_cv, "field 'addImgCv' and method 'onClick'");
    target.addImgCv = Utils.castView(view, R.id.add_img_cv, "field 'addImgCv'", LinearLayout.class);
    addImgCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_cv, "field 'sharedCv' and method 'onClick'");
    target.sharedCv = Utils.castView(view, R.id.shared_cv, "field 'sharedCv'", LinearLayout.class);
    sharedCvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The record view is bound to the field named speak even though its id is add_voice_rav.
    target.speak = Utils.findRequiredViewAsType(source, R.id.add_voice_rav, "field 'speak'", RecordAudioView.class);
    target.addVoiceTv = Utils.findRequiredViewAsType(source, R.id.add_voice_tv, "field 'addVoiceTv'", TextView.class);
    target.playCV = Utils.findRequiredViewAsType(source, R.id.play_cv, "field 'playCV'", CardView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.play_iv, "field 'playIv'", ImageView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'playSeekBar'", SeekBar.class);
    target.playSecTv = Utils.findRequiredViewAsType(source, R.id.play_sec_tv, "field 'playSecTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SecretMessageSharedActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the activity no longer references its views.
    target.secretBack = null;
    target.topLayout = null;
    target.inputEditText = null;
    target.imgIv = null;
    target.addImgCv = null;
    target.sharedCv = null;
    target.countTv = null;
    target.speak = null;
    target.addVoiceTv = null;
    target.playCV = null;
    target.playIv = null;
    target.playSeekBar = null;
    target.playSecTv = null;
    target.deleteIv = null;

    // Removes the listeners so the views no longer hold callbacks into the activity.
    secretBackView.setOnClickListener(null);
    secretBackView = null;
    addImgCvView.setOnClickListener(null);
    addImgCvView = null;
    sharedCvView.setOnClickListener(null);
    sharedCvView = null;
  }
}
