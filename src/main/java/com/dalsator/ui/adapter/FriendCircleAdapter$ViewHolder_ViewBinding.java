/*
 * Binds the views of one moment-row layout to the fields of FriendCircleAdapter.ViewHolder, and
 * later releases them. The constructor looks up each view by id in the given root view and stores
 * it in the matching holder field. unbind clears every one of those fields and drops the holder
 * reference. The two steps must run in that order, and unbind works only once per binding, because
 * a second call finds no holder and throws.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.StrokeTextView;

public class FriendCircleAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. The constructor sets it and unbind clears it, so null
   * means the bindings are already gone.
   */
  private FriendCircleAdapter.ViewHolder target;

  /**
   * Each lookup searches source's view tree for the id and casts the result to the given class.
   * The quoted text names the field in the error raised when a view is missing or has another
   * type, so a layout that lacks any of these ids fails here rather than at first use.
   */
  public FriendCircleAdapter$ViewHolder_ViewBinding(FriendCircleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_head, "field 'imgHead'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_content, "field 'tvContent'", TextView.class);
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_image, "field 'imgPic'", ImageView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_circle_item_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_address, "field 'tvAddress'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvLongPic = Utils.findRequiredViewAsType(source, R.id.tv_long_pic, "field 'tvLongPic'", TextView.class);
    target.rlImgMore = Utils.findRequiredViewAsType(source, R.id.rl_img_more, "field 'rlImgMore'", RelativeLayout.class);
    target.tvImgCount = Utils.findRequiredViewAsType(source, R.id.tv_img_count, "field 'tvImgCount'", StrokeTextView.class);
    target.friendCircleItemVideoCv = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_video_cv, "field 'friendCircleItemVideoCv'", CardView.class);
    target.friendCircleItemUnknownCv = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_unknown_cv, "field 'friendCircleItemUnknownCv'", CardView.class);
    // videoIv comes from the id image_iv, which does not match the field's name, so renaming that
    // id in the layout must be matched here and in the holder's annotation.
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'videoIv'", ImageView.class);
    target.voiceCv = Utils.findRequiredViewAsType(source, R.id.cv_voice, "field 'voiceCv'", CardView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'playIv'", ImageView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'playSeekBar'", SeekBar.class);
    target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voice_wave_view, "field 'voiceWaveView'", VoiceWaveView.class);
    target.playSecTv = Utils.findRequiredViewAsType(source, R.id.play_sec_tv, "field 'playSecTv'", TextView.class);
    target.markCv = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_label, "field 'markCv'", CardView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.voiceNumTv = Utils.findRequiredViewAsType(source, R.id.voice_num, "field 'voiceNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is read into a local before the field is reset, so the nulling below still
    // reaches it after this.target becomes null.
    FriendCircleAdapter.ViewHolder target = this.target;
    // A repeated call fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder no longer keeps the
    // inflated views reachable.
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgPic = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.rlImg = null;
    target.tvLongPic = null;
    target.rlImgMore = null;
    target.tvImgCount = null;
    target.friendCircleItemVideoCv = null;
    target.friendCircleItemUnknownCv = null;
    target.videoIv = null;
    target.voiceCv = null;
    target.playIv = null;
    target.playSeekBar = null;
    target.voiceWaveView = null;
    target.playSecTv = null;
    target.markCv = null;
    target.imgLabel = null;
    target.voiceNumTv = null;
  }
}
