/*
 * Connects ReleaseCircleActivity's layout to the activity. The constructor looks up each view by
 * id and stores it in one of the activity's fields. For clickable views it also attaches a
 * listener that forwards the click to the activity's onViewClicked. unbind() reverses this exactly
 * once: it clears the activity's view fields and detaches every listener added here. Every lookup
 * is required, so a layout that lacks any of these ids fails when the binding is created, not
 * later through a null field.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.message.RecordAudioView;

/**
 * Holds the bound activity and one reference to each view that was given a click listener. Those
 * references exist only so unbind can detach the listeners again.
 */
public class ReleaseCircleActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null value marks a binding that has already
   * been released.
   */
  private ReleaseCircleActivity target;

  /**
   * This field and the sixteen like it each hold one view that received a listener below. Six of
   * those views have no field in the activity and are reachable only through these references.
   */
  private View view7f09097e;

  private View view7f0904c2;

  private View view7f090d1f;

  private View view7f09097f;

  private View view7f090981;

  private View view7f090932;

  private View view7f090bde;

  private View view7f090176;

  private View view7f090bbb;

  private View view7f090325;

  private View view7f0904da;

  private View view7f090b51;

  private View view7f090178;

  private View view7f090982;

  private View view7f090906;

  private View view7f09050b;

  private View view7f0904db;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set. Otherwise the required lookups throw.
   */
  public ReleaseCircleActivity_ViewBinding(ReleaseCircleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous listener below captures it and calls back into it on
   * each click.
   */
  public ReleaseCircleActivity_ViewBinding(final ReleaseCircleActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that the same View object both fills the activity field
    // and is kept for unbind.
    View view;
    // Finds and casts in one step. The quoted description goes into the exception message if the
    // id is missing or the view has the wrong type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_release_circle, "field 'etContent'", EditText.class);
    target.tvLongClick = Utils.findRequiredViewAsType(source, R.id.tv_long_click, "field 'tvLongClick'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.release_recycler, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is first found untyped and then cast. This
    // lets the untyped reference be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.ll_release_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_release_address, "field 'llAddress'", LinearLayout.class);
    view7f09097e = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous click has
    // been processed on the main thread, so a fast double tap leads to a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view itself, so the single handler on the activity
        // receives every one of these clicks and gets the view as its argument.
        target.onViewClicked(p0);
      }
    });
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.img_address_icon, "field 'imgAddress'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_release_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete_address, "field 'imgDeleteAddress' and method 'onViewClicked'");
    target.imgDeleteAddress = Utils.castView(view, R.id.img_delete_address, "field 'imgDeleteAddress'", ImageView.class);
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'rlRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_quick_photo, "field 'rlQuickPhoto' and method 'onViewClicked'");
    target.rlQuickPhoto = Utils.castView(view, R.id.rl_quick_photo, "field 'rlQuickPhoto'", RelativeLayout.class);
    view7f090d1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llQuickPhoto = Utils.findRequiredViewAsType(source, R.id.ll_quick_photo_album, "field 'llQuickPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_release_photo_album, "field 'llPhotoAlbum' and method 'onViewClicked'");
    target.llPhotoAlbum = Utils.castView(view, R.id.ll_release_photo_album, "field 'llPhotoAlbum'", LinearLayout.class);
    view7f09097f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_release_take_pic, "field 'llTakePic' and method 'onViewClicked'");
    target.llTakePic = Utils.castView(view, R.id.ll_release_take_pic, "field 'llTakePic'", LinearLayout.class);
    view7f090981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_release_quick_photo, "field 'rvPhoto'", RecyclerView.class);
    target.llPrompt = Utils.findRequiredViewAsType(source, R.id.ll_long_prompt, "field 'llPrompt'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gone_quick, "field 'llGoneQuick' and method 'onViewClicked'");
    target.llGoneQuick = Utils.castView(view, R.id.ll_gone_quick, "field 'llGoneQuick'", LinearLayout.class);
    view7f090932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLookMode = Utils.findRequiredViewAsType(source, R.id.tv_can_look, "field 'tvLookMode'", TextView.class);
    target.friendCircleItemVideoCv = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_video_cv, "field 'friendCircleItemVideoCv'", CardView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'videoIv'", ImageView.class);
    target.playCV = Utils.findRequiredViewAsType(source, R.id.play_cv, "field 'playCV'", CardView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'playIv'", ImageView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'playSeekBar'", SeekBar.class);
    target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voice_wave_view, "field 'voiceWaveView'", VoiceWaveView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    // The voice recording control is bound as a RecordAudioView and routed to the same handler as
    // the buttons.
    view = Utils.findRequiredView(source, R.id.pressed_view_speak, "field 'speak' and method 'onViewClicked'");
    target.speak = Utils.castView(view, R.id.pressed_view_speak, "field 'speak'", RecordAudioView.class);
    view7f090bde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This button, the next one and the double-shot button are all MessageAnimButton views bound
    // the same way: field plus forwarded click.
    view = Utils.findRequiredView(source, R.id.camera_btn_layout, "field 'cameraBtnLayout' and method 'onViewClicked'");
    target.cameraBtnLayout = Utils.castView(view, R.id.camera_btn_layout, "field 'cameraBtnLayout'", MessageAnimButton.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_btn_layout, "field 'pictureBtnLayout' and method 'onViewClicked'");
    target.pictureBtnLayout = Utils.castView(view, R.id.picture_btn_layout, "field 'pictureBtnLayout'", MessageAnimButton.class);
    view7f090bbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.double_shot_btn_layout, "field 'doubleShotBtnLayout' and method 'onViewClicked'");
    target.doubleShotBtnLayout = Utils.castView(view, R.id.double_shot_btn_layout, "field 'doubleShotBtnLayout'", MessageAnimButton.class);
    view7f090325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.playSecTv = Utils.findRequiredViewAsType(source, R.id.play_sec_tv, "field 'playSecTv'", TextView.class);
    target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.rl_label, "field 'imgLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_label, "field 'imgLabel' and method 'onViewClicked'");
    target.imgLabel = Utils.castView(view, R.id.img_label, "field 'imgLabel'", ImageView.class);
    view7f0904da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.voiceNumTv = Utils.findRequiredViewAsType(source, R.id.voice_num, "field 'voiceNumTv'", TextView.class);
    // Here and in the five lookups after it, the views get only a listener and no activity field.
    // The description therefore names only the method, and no cast is needed.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    view7f090b51 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remind_user, "method 'onViewClicked'");
    view7f090982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_can_look, "method 'onViewClicked'");
    view7f090906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_video_delete, "method 'onViewClicked'");
    view7f09050b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_label_delete, "method 'onViewClicked'");
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can run only once per binding. After it returns, the activity holds no bound views and no
   * bound view calls back into it.
   */
  @Override
  public void unbind() {
    ReleaseCircleActivity target = this.target;
    // A second call finds target already null and throws, so a double unbind surfaces as an error
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as released, while the local copy is still used to clear
    // the activity's fields.
    this.target = null;

    // All thirty-two view fields the constructor set are reset, so any later use of them in the
    // activity meets null.
    target.etContent = null;
    target.tvLongClick = null;
    target.recyclerView = null;
    target.llAddress = null;
    target.imgAddress = null;
    target.tvAddress = null;
    target.imgDeleteAddress = null;
    target.rlRoot = null;
    target.rlQuickPhoto = null;
    target.llQuickPhoto = null;
    target.llPhotoAlbum = null;
    target.llTakePic = null;
    target.rvPhoto = null;
    target.llPrompt = null;
    target.llGoneQuick = null;
    target.tvLookMode = null;
    target.friendCircleItemVideoCv = null;
    target.videoIv = null;
    target.playCV = null;
    target.playIv = null;
    target.playSeekBar = null;
    target.voiceWaveView = null;
    target.deleteIv = null;
    target.speak = null;
    target.cameraBtnLayout = null;
    target.pictureBtnLayout = null;
    target.doubleShotBtnLayout = null;
    target.playSecTv = null;
    target.rlMark = null;
    target.imgLayout = null;
    target.imgLabel = null;
    target.voiceNumTv = null;

    // Removing each listener drops the view's reference to the anonymous listener and, through it,
    // to the captured activity. The stored reference is then cleared as well.
    view7f09097e.setOnClickListener(null);
    view7f09097e = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f090d1f.setOnClickListener(null);
    view7f090d1f = null;
    view7f09097f.setOnClickListener(null);
    view7f09097f = null;
    view7f090981.setOnClickListener(null);
    view7f090981 = null;
    view7f090932.setOnClickListener(null);
    view7f090932 = null;
    view7f090bde.setOnClickListener(null);
    view7f090bde = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
    view7f090bbb.setOnClickListener(null);
    view7f090bbb = null;
    view7f090325.setOnClickListener(null);
    view7f090325 = null;
    view7f0904da.setOnClickListener(null);
    view7f0904da = null;
    view7f090b51.setOnClickListener(null);
    view7f090b51 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090982.setOnClickListener(null);
    view7f090982 = null;
    view7f090906.setOnClickListener(null);
    view7f090906 = null;
    view7f09050b.setOnClickListener(null);
    view7f09050b = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
  }
}
