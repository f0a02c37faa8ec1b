/*
 * Implements ButterKnife's Unbinder for the fragment's @BindView and @OnClick members. The
 * constructor looks up each required view by id, casts it to its field type and assigns it to the
 * fragment, and for the three clickable ids also installs a listener that forwards to the
 * fragment's onClick. unbind nulls every field and detaches those listeners; it may run once, and
 * a second call throws.
 */
package com.dalsator.ui.fragment;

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

public class SecretMessageSharedFragment_ViewBinding implements Unbinder {
  private SecretMessageSharedFragment target;

  /**
   * Held only so unbind can detach their click listeners; the matching fields on the target are
   * cleared separately.
   */
  private View secretBackClick;
  private View addImgClick;
  private View sharedClick;

  public SecretMessageSharedFragment_ViewBinding(final SecretMessageSharedFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from the layout; the
    // same view is then cast into the field and given the click forwarder.
    view = Utils.findRequiredView(source, R.id.secret_back, "field 'secretBack' and method 'onClick'");
    target.secretBack = Utils.castView(view, R.id.secret_back, "field 'secretBack'", ImageView.class);
    secretBackClick = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one on to the fragment.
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
    addImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shared_cv, "field 'sharedCv' and method 'onClick'");
    target.sharedCv = Utils.castView(view, R.id.shared_cv, "field 'sharedCv'", LinearLayout.class);
    sharedClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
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
    SecretMessageSharedFragment target = this.target;
    // A null target marks a finished unbind, so a second call throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from keeping a reference back to the fragment through
    // the forwarders.
    secretBackClick.setOnClickListener(null);
    secretBackClick = null;
    addImgClick.setOnClickListener(null);
    addImgClick = null;
    sharedClick.setOnClickListener(null);
    sharedClick = null;
  }
}
