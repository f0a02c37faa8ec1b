/*
 * Connects each field of FriendCircleOneAdapter.ViewHolder to its view in an inflated item layout,
 * and releases those references again. The constructor looks up every view by resource id under
 * the given root view, casts it to the field's declared type and stores the holder as target.
 * unbind then nulls the same fields and the target. The two member lists must stay in step: a
 * field added to only one of them is either never set or never released.
 */
package com.dalsator.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.kotlin.view.VoiceWaveView;
import com.dalsator.ui.view.WarpLinearLayout;

/**
 * Implements Butter Knife's Unbinder so whoever keeps this object can drop the view references
 * later. One instance serves exactly one holder, kept in target until unbind runs.
 */
public class FriendCircleOneAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are assigned here; it becomes null after unbind, and that is how a second
   * unbind call is detected.
   */
  private FriendCircleOneAdapter.ViewHolder target;

  /**
   * Requires source to contain every listed id. A missing id makes findRequiredView throw an
   * IllegalStateException naming the quoted field, and the typed variant also fails when the found
   * view is not of the requested class. The quoted strings are used only in those error messages.
   */
  public FriendCircleOneAdapter$ViewHolder_ViewBinding(FriendCircleOneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgHead = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_content, "field 'tvContent'", TextView.class);
    target.tvOpenTv = Utils.findRequiredViewAsType(source, R.id.open_tv, "field 'tvOpenTv'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_img_rv, "field 'rvImg'", RecyclerView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_delete, "field 'tvDelete'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvAddress'", TextView.class);
    target.rlPraiseReply = Utils.findRequiredViewAsType(source, R.id.rl_praise_reply, "field 'rlPraiseReply'", RelativeLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llComment'", LinearLayout.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.wllZan = Utils.findRequiredViewAsType(source, R.id.wll_like_head, "field 'wllZan'", WarpLinearLayout.class);
    target.rlComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'rlComments'", RecyclerView.class);
    // viewPraise and viewBottom are declared as plain View, so they use the untyped lookup with no
    // cast.
    target.viewPraise = Utils.findRequiredView(source, R.id.view_line_praise, "field 'viewPraise'");
    target.viewBottom = Utils.findRequiredView(source, R.id.circle_one_item_bottom, "field 'viewBottom'");
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.iv_listitem_express, "field 'frameLayout'", FrameLayout.class);
    target.llExpress = Utils.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    target.friendCircleItemVideoCv = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_video_cv, "field 'friendCircleItemVideoCv'", CardView.class);
    target.friendCircleItemUnknownCv = Utils.findRequiredViewAsType(source, R.id.friend_circle_item_unknown_cv, "field 'friendCircleItemUnknownCv'", CardView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'videoIv'", ImageView.class);
    target.voiceCv = Utils.findRequiredViewAsType(source, R.id.cv_voice, "field 'voiceCv'", CardView.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'playIv'", ImageView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'playSeekBar'", SeekBar.class);
    target.voiceWaveView = Utils.findRequiredViewAsType(source, R.id.voice_wave_view, "field 'voiceWaveView'", VoiceWaveView.class);
    target.playSecTv = Utils.findRequiredViewAsType(source, R.id.play_sec_tv, "field 'playSecTv'", TextView.class);
    target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.voiceNumTv = Utils.findRequiredViewAsType(source, R.id.voice_num, "field 'voiceNumTv'", TextView.class);
    // These last five ids are the like and comment buttons, with their icons and label, that the
    // adapter wires up on every bind.
    target.ll_dianzan = Utils.findRequiredViewAsType(source, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    target.ll_pinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.iv_public_pinglun = Utils.findRequiredViewAsType(source, R.id.iv_public_pinglun, "field 'iv_public_pinglun'", ImageView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still has a holder
    // to work on.
    FriendCircleOneAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order, so the holder no longer
    // keeps the item's views reachable.
    target.imgHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvOpenTv = null;
    target.rvImg = null;
    target.tvDelete = null;
    target.tvAddress = null;
    target.rlPraiseReply = null;
    target.llComment = null;
    target.llZan = null;
    target.imgPraise = null;
    target.wllZan = null;
    target.rlComments = null;
    target.viewPraise = null;
    target.viewBottom = null;
    target.frameLayout = null;
    target.llExpress = null;
    target.friendCircleItemVideoCv = null;
    target.friendCircleItemUnknownCv = null;
    target.videoIv = null;
    target.voiceCv = null;
    target.playIv = null;
    target.playSeekBar = null;
    target.voiceWaveView = null;
    target.playSecTv = null;
    target.rlMark = null;
    target.imgLabel = null;
    target.voiceNumTv = null;
    target.ll_dianzan = null;
    target.ll_pinglun = null;
    target.iv_zan = null;
    target.iv_public_pinglun = null;
    target.tv_dianzan = null;
  }
}
