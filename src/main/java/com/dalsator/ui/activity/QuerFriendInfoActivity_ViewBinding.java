/*
 * Fills QuerFriendInfoActivity's view fields from its layout and wires eight clickable views to
 * the activity's single onViewClicked method. Each click-bound view is also kept in a private
 * field, so that unbind can null every target field and then detach each listener. The constructor
 * must run after the layout is set, and unbind may run only once.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.ParabolicAnimationView;
import com.dalsator.ui.view.WarpLinearLayout;

public class QuerFriendInfoActivity_ViewBinding implements Unbinder {
  private QuerFriendInfoActivity target;

  /**
   * Click-bound views are kept here rather than read back from the target, because unbind nulls
   * the target fields first and still needs these views to remove their listeners.
   */
  private View rvHeaderViewView;

  private View tvLocationView;

  private View tvSendView;

  private View ivPraiseReplyView;

  private View llDianzanView;

  private View llPinglunView;

  private View ivEmojiView;

  private View moreView;

  /**
   * Uses the window's decor view as the search root, so every id below must be in the activity's
   * content.
   */
  public QuerFriendInfoActivity_ViewBinding(QuerFriendInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuerFriendInfoActivity_ViewBinding(final QuerFriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent and castView throws if the view is not an
    // ImageView; the message strings name the field and method for that error.
    view = Utils.findRequiredView(source, R.id.rv_header, "field 'rvHeader' and method 'onViewClicked'");
    target.rvHeader = Utils.castView(view, R.id.rv_header, "field 'rvHeader'", ImageView.class);
    rvHeaderViewView = view;
    // Every listener passes the clicked view on, so onViewClicked has to tell the sources apart by
    // view id; DebouncingOnClickListener ignores further taps on any of these views until a
    // re-enable posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields are bound by type only, with no listener, so they need no entry among the
    // private view fields.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.img_rv, "field 'imgRv'", RecyclerView.class);
    // tvLocation, tvSend, ivPraiseReply, ll_dianzan, ll_pinglun and ivEmoji follow the same steps
    // as rvHeader: bind the field, remember the view, attach the shared click route.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgPraise = Utils.findRequiredViewAsType(source, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    target.wllHead = Utils.findRequiredViewAsType(source, R.id.wll_like_head, "field 'wllHead'", WarpLinearLayout.class);
    target.lvComments = Utils.findRequiredViewAsType(source, R.id.lv_comments, "field 'lvComments'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.edSendMessage = Utils.findRequiredViewAsType(source, R.id.ed_send_message, "field 'edSendMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSend = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_praise_reply, "field 'ivPraiseReply' and method 'onViewClicked'");
    target.ivPraiseReply = Utils.castView(view, R.id.iv_praise_reply, "field 'ivPraiseReply'", ImageView.class);
    ivPraiseReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dianzan, "field 'll_dianzan' and method 'onViewClicked'");
    target.ll_dianzan = Utils.castView(view, R.id.ll_dianzan, "field 'll_dianzan'", LinearLayout.class);
    llDianzanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun, "field 'll_pinglun' and method 'onViewClicked'");
    target.ll_pinglun = Utils.castView(view, R.id.ll_pinglun, "field 'll_pinglun'", LinearLayout.class);
    llPinglunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_zan = Utils.findRequiredViewAsType(source, R.id.iv_zan, "field 'iv_zan'", ImageView.class);
    target.tv_dianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tv_dianzan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEmoji = Utils.findRequiredViewAsType(source, R.id.rl_emoji, "field 'rlEmoji'", RelativeLayout.class);
    target.s_ll = Utils.findRequiredViewAsType(source, R.id.s_ll, "field 's_ll'", NestedScrollView.class);
    // Field and id names differ for several bindings (llLike from ll_zan, voiceCv from cv_voice,
    // playIv from voice_play_iv, videoIv from image_iv), so renaming either side means changing
    // the pair here.
    target.llLike = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llLike'", LinearLayout.class);
    // viewPraise and viewSoft are bound as plain View, so no cast or type check is made.
    target.viewPraise = Utils.findRequiredView(source, R.id.view_line_praise, "field 'viewPraise'");
    target.viewSoft = Utils.findRequiredView(source, R.id.view_soft, "field 'viewSoft'");
    target.videoCv = Utils.findRequiredViewAsType(source, R.id.video_cv, "field 'videoCv'", CardView.class);
    target.unknownCv = Utils.findRequiredViewAsType(source, R.id.unknown_cv, "field 'unknownCv'", CardView.class);
    target.voiceCv = Utils.findRequiredViewAsType(source, R.id.cv_voice, "field 'voiceCv'", CardView.class);
    target.rlMark = Utils.findRequiredViewAsType(source, R.id.rl_mark, "field 'rlMark'", RelativeLayout.class);
    target.playIv = Utils.findRequiredViewAsType(source, R.id.voice_play_iv, "field 'playIv'", ImageView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek_bar, "field 'playSeekBar'", SeekBar.class);
    target.playSecTv = Utils.findRequiredViewAsType(source, R.id.play_sec_tv, "field 'playSecTv'", TextView.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.img_label, "field 'imgLabel'", ImageView.class);
    target.voiceNumTv = Utils.findRequiredViewAsType(source, R.id.voice_num, "field 'voiceNumTv'", TextView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.image_iv, "field 'videoIv'", ImageView.class);
    target.iv_pinglun = Utils.findRequiredViewAsType(source, R.id.iv_pinglun, "field 'iv_pinglun'", ImageView.class);
    // The check is against the custom ParabolicAnimationView class, so the layout must use that
    // class for this id.
    target.parabolic_test = Utils.findRequiredViewAsType(source, R.id.parabolic_test, "field 'parabolic_test'", ParabolicAnimationView.class);
    // more has no field on the target; only its click is bound, and the view is kept solely so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.more, "method 'onViewClicked'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuerFriendInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the activity before clearing the fields.
    this.target = null;

    // Nulling the fields removes the activity's references to the views.
    target.rvHeader = null;
    target.tvUsername = null;
    target.tvTime = null;
    target.tvContent = null;
    target.imgRv = null;
    target.tvLocation = null;
    target.imgPraise = null;
    target.wllHead = null;
    target.lvComments = null;
    target.llContent = null;
    target.edSendMessage = null;
    target.tvSend = null;
    target.llSend = null;
    target.ivPraiseReply = null;
    target.ll_dianzan = null;
    target.ll_pinglun = null;
    target.iv_zan = null;
    target.tv_dianzan = null;
    target.ivEmoji = null;
    target.rlEmoji = null;
    target.s_ll = null;
    target.llLike = null;
    target.viewPraise = null;
    target.viewSoft = null;
    target.videoCv = null;
    target.unknownCv = null;
    target.voiceCv = null;
    target.rlMark = null;
    target.playIv = null;
    target.playSeekBar = null;
    target.playSecTv = null;
    target.imgLabel = null;
    target.voiceNumTv = null;
    target.videoIv = null;
    target.iv_pinglun = null;
    target.parabolic_test = null;

    // Listeners are removed because each one captures the activity; otherwise any view that
    // outlives this binding would keep the activity reachable.
    rvHeaderViewView.setOnClickListener(null);
    rvHeaderViewView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    ivPraiseReplyView.setOnClickListener(null);
    ivPraiseReplyView = null;
    llDianzanView.setOnClickListener(null);
    llDianzanView = null;
    llPinglunView.setOnClickListener(null);
    llPinglunView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
