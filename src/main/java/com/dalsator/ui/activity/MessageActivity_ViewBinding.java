/*
 * Binds the chat screen's layout views to fields of a MessageActivity and sends taps on selected
 * views to that activity's single onViewClicked handler. The constructor walks the view tree
 * rooted at source, looks up each resource id, casts the result to the declared widget class and
 * writes it straight into the activity's fields. For each clickable view it also keeps the raw
 * View in a field of this class and attaches a debouncing listener. unbind reverses this: it
 * clears the activity's fields, then detaches and drops each stored listener view. The constructor
 * must run after the layout exists, and unbind may be called at most once afterwards.
 */
package com.dalsator.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.ui.view.message.emoji.EmojiView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every view reference
 * with one unbind call. Because the activity's fields are assigned directly, they cannot be
 * private in MessageActivity.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bindings; set once in the constructor and reset to null by
   * unbind, which treats null as the sign that the bindings are already gone.
   */
  private MessageActivity target;

  /**
   * Each of these holds a view that got a click listener in the constructor. unbind needs them
   * because it clears the activity's fields first, and five clickable views are never stored on
   * the activity at all.
   */
  private View titleBarMoreView;
  private View messageBackView;
  private View tvCancelMoreView;
  private View infoView;
  private View imgEditBigView;
  private View sendTvView;
  private View cameraBtnLayoutView;
  private View emojiBtnLayoutView;
  private View pictureBtnLayoutView;
  private View sendMoreBtnLayoutView;
  private View bottomBurnCloseView;
  private View speakView;
  private View btnSendPicView;
  private View llMoreSelectRecallView;
  private View topCallIvView;
  private View tvEditView;
  private View moreSelectForwardView;
  private View moreSelectCollectionView;
  private View giftIVView;
  private View clearHistoryAgreeLayoutView;
  private View clearHistoryRejectLayoutView;
  private View clearHistoryInTimeAgreeLayoutView;
  private View clearHistoryInTimeRejectLayoutView;
  private View rlGroupAddApplyNotView;
  private View rlAnnouncementView;
  private View llReceiverOrHandsfreeView;
  private View tvAlbumBottomView;
  private View burnLayoutView;
  private View llMoreSelectDeleteView;
  private View quoteCloseView;
  private View sendInTimeCloseView;

  /**
   * Binds against the window's decor view, so the activity must already have set its content view;
   * otherwise the first required lookup finds nothing and throws.
   */
  public MessageActivity_ViewBinding(MessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom and stop at the first failure: a missing id or a widget of the wrong
   * class throws, leaving the fields assigned before it set on the activity while no Unbinder is
   * returned. The target is final because every anonymous listener below calls back into it.
   */
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast; the quoted description feeds only
    // the exception message, so it should name the field being filled.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    // Scratch variable reused for every view that needs a listener, whether or not it also fills
    // an activity field.
    View view;
    // Clickable views use the two-step findRequiredView then castView form because the untyped
    // View is needed afterwards for the listener and for the field kept here. The description
    // names both the field and the method, so a failure reports what depended on the view.
    view = Utils.findRequiredView(source, R.id.title_bar_more, "field 'titleBarMore' and method 'onViewClicked'");
    target.titleBarMore = Utils.castView(view, R.id.title_bar_more, "field 'titleBarMore'", RelativeLayout.class);
    // Stored here so unbind can still remove the listener after target.titleBarMore has been set
    // to null.
    titleBarMoreView = view;
    // DebouncingOnClickListener keeps one static enabled flag shared by all its instances: a click
    // turns it off and posts a re-enable to the main thread, so a second tap on this or any other
    // debounced view before that post runs is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this class calls the same handler with the tapped view, so
        // onViewClicked has to branch on clickedView's id; to react to a newly bound view, that
        // handler must recognise its id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_back, "field 'messageBack' and method 'onViewClicked'");
    target.messageBack = Utils.castView(view, R.id.message_back, "field 'messageBack'", ImageView.class);
    messageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Field-only bindings like this one get no listener and therefore no stored View here; unbind
    // only sets the activity field to null.
    target.burn = Utils.findRequiredViewAsType(source, R.id.burn, "field 'burn'", SVGAImageView.class);
    target.burnText = Utils.findRequiredViewAsType(source, R.id.burn_text, "field 'burnText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel_more, "field 'tvCancelMore' and method 'onViewClicked'");
    target.tvCancelMore = Utils.castView(view, R.id.tv_cancel_more, "field 'tvCancelMore'", TextView.class);
    tvCancelMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.earIcon = Utils.findRequiredViewAsType(source, R.id.ear_icon, "field 'earIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.info, "field 'info' and method 'onViewClicked'");
    target.info = Utils.castView(view, R.id.info, "field 'info'", ImageView.class);
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // MsgEditText is a widget class from this project; the cast succeeds only if the layout puts
    // that class, or a subclass of it, at input_edittext.
    target.inputEditText = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'inputEditText'", MsgEditText.class);
    target.inputToast = Utils.findRequiredViewAsType(source, R.id.input_toast, "field 'inputToast'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_edit_big, "field 'imgEditBig' and method 'onViewClicked'");
    target.imgEditBig = Utils.castView(view, R.id.img_edit_big, "field 'imgEditBig'", ImageView.class);
    imgEditBigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.sendBtnLayout = Utils.findRequiredViewAsType(source, R.id.send_btn_layout, "field 'sendBtnLayout'", RelativeLayout.class);
    // The send text view is one of the clickable bindings, so its taps reach the same
    // onViewClicked as the back and info views above.
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.send_tv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Two more SVGAImageView references are bound here, separate from burn above, so the activity
    // holds three independent SVGA player views.
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svga_iv, "field 'svgaImageView'", SVGAImageView.class);
    target.giftInSvgaIv = Utils.findRequiredViewAsType(source, R.id.gift_in_svga_iv, "field 'giftInSvgaIv'", SVGAImageView.class);
    target.emojiLayout = Utils.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.camera_btn_layout, "field 'cameraBtnLayout' and method 'onViewClicked'");
    // The element at camera_btn_layout must be a MessageAnimButton; the next four bottom-bar
    // bindings use the same class and the same shared handler.
    target.cameraBtnLayout = Utils.castView(view, R.id.camera_btn_layout, "field 'cameraBtnLayout'", MessageAnimButton.class);
    cameraBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.emoji_btn_layout, "field 'emojiBtnLayout' and method 'onViewClicked'");
    target.emojiBtnLayout = Utils.castView(view, R.id.emoji_btn_layout, "field 'emojiBtnLayout'", MessageAnimButton.class);
    emojiBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.picture_btn_layout, "field 'pictureBtnLayout' and method 'onViewClicked'");
    target.pictureBtnLayout = Utils.castView(view, R.id.picture_btn_layout, "field 'pictureBtnLayout'", MessageAnimButton.class);
    pictureBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_more_btn_layout, "field 'sendMoreBtnLayout' and method 'onViewClicked'");
    target.sendMoreBtnLayout = Utils.castView(view, R.id.send_more_btn_layout, "field 'sendMoreBtnLayout'", MessageAnimButton.class);
    sendMoreBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_burn_close, "field 'bottomBurnClose' and method 'onViewClicked'");
    target.bottomBurnClose = Utils.castView(view, R.id.bottom_burn_close, "field 'bottomBurnClose'", MessageAnimButton.class);
    bottomBurnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.speakBtnLayout = Utils.findRequiredViewAsType(source, R.id.speak_btn_layout, "field 'speakBtnLayout'", LinearLayout.class);
    target.speakTV = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'speakTV'", TextView.class);
    // The field is named speak but the id is pressed_view_speak; the description uses the field
    // name, so an error reports 'speak', and the stored view is speakView.
    view = Utils.findRequiredView(source, R.id.pressed_view_speak, "field 'speak' and method 'onViewClicked'");
    target.speak = Utils.castView(view, R.id.pressed_view_speak, "field 'speak'", RecordAudioView.class);
    speakView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.sendMoreLayout = Utils.findRequiredViewAsType(source, R.id.send_more_layout, "field 'sendMoreLayout'", RelativeLayout.class);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", LinearLayout.class);
    target.messageRoot = Utils.findRequiredViewAsType(source, R.id.message_root, "field 'messageRoot'", RelativeLayout.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.emojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'emojiView'", EmojiView.class);
    // Of the quick photo album views bound in sequence here, only btnSendPic gets a listener;
    // llQuickPhotoAlbum, rvQuickMedia and cbOriginal are field-only.
    target.llQuickPhotoAlbum = Utils.findRequiredViewAsType(source, R.id.ll_quick_photo_album, "field 'llQuickPhotoAlbum'", LinearLayout.class);
    target.rvQuickMedia = Utils.findRequiredViewAsType(source, R.id.rv_quick_media, "field 'rvQuickMedia'", RecyclerView.class);
    target.cbOriginal = Utils.findRequiredViewAsType(source, R.id.cb_original, "field 'cbOriginal'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_send_pic, "field 'btnSendPic' and method 'onViewClicked'");
    target.btnSendPic = Utils.castView(view, R.id.btn_send_pic, "field 'btnSendPic'", Button.class);
    btnSendPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llMoreSelect = Utils.findRequiredViewAsType(source, R.id.ll_more_select, "field 'llMoreSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_more_select_recall, "field 'llMoreSelectRecall' and method 'onViewClicked'");
    target.llMoreSelectRecall = Utils.castView(view, R.id.ll_more_select_recall, "field 'llMoreSelectRecall'", LinearLayout.class);
    llMoreSelectRecallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three icons come from the more_select_*_iv ids and are field-only; the clickable rows
    // with the ll_more_select_* ids are bound separately.
    target.imgMoreForward = Utils.findRequiredViewAsType(source, R.id.more_select_forward_iv, "field 'imgMoreForward'", ImageView.class);
    target.imgMoreCollection = Utils.findRequiredViewAsType(source, R.id.more_select_collection_iv, "field 'imgMoreCollection'", ImageView.class);
    target.imgMoreDelete = Utils.findRequiredViewAsType(source, R.id.more_select_delete_iv, "field 'imgMoreDelete'", ImageView.class);
    // Field systemIcon is bound from R.id.system_card_view and typed as CardView rather than an
    // image widget.
    target.systemIcon = Utils.findRequiredViewAsType(source, R.id.system_card_view, "field 'systemIcon'", CardView.class);
    view = Utils.findRequiredView(source, R.id.top_call_iv, "field 'topCallIv' and method 'onViewClicked'");
    target.topCallIv = Utils.castView(view, R.id.top_call_iv, "field 'topCallIv'", ImageView.class);
    topCallIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.chat_bg, "field 'imgBg'", ImageView.class);
    target.chat_bg_tuya = Utils.findRequiredViewAsType(source, R.id.chat_bg_tuya, "field 'chat_bg_tuya'", ImageView.class);
    // The description uses the field name tv_edit, while the raw view kept for unbind is
    // tvEditView; both point to the same view.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onViewClicked'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The quote and send-in-time layouts and their labels are field-only here; their close buttons
    // are bound for clicks near the end of the constructor.
    target.quoteLayout = Utils.findRequiredViewAsType(source, R.id.quote_layout, "field 'quoteLayout'", CardView.class);
    target.quoteTV = Utils.findRequiredViewAsType(source, R.id.quote_tv, "field 'quoteTV'", TextView.class);
    target.sendInTimeLayout = Utils.findRequiredViewAsType(source, R.id.send_in_time_layout, "field 'sendInTimeLayout'", CardView.class);
    target.sendInTimeTv = Utils.findRequiredViewAsType(source, R.id.send_in_time_tv, "field 'sendInTimeTv'", TextView.class);
    target.sendInTimeToastLayout = Utils.findRequiredViewAsType(source, R.id.send_in_time_toast_layout, "field 'sendInTimeToastLayout'", LinearLayout.class);
    target.sendInTimeToastEditTv = Utils.findRequiredViewAsType(source, R.id.send_in_time_toast_edit_tv, "field 'sendInTimeToastEditTv'", TextView.class);
    target.sendInTimeToastTv = Utils.findRequiredViewAsType(source, R.id.send_in_time_toast_tv, "field 'sendInTimeToastTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more_select_forward, "field 'moreSelectForward' and method 'onViewClicked'");
    target.moreSelectForward = Utils.castView(view, R.id.ll_more_select_forward, "field 'moreSelectForward'", LinearLayout.class);
    moreSelectForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // moreSelectCollection comes from ll_more_select_collection; the icon for it was bound earlier
    // from a different id.
    view = Utils.findRequiredView(source, R.id.ll_more_select_collection, "field 'moreSelectCollection' and method 'onViewClicked'");
    target.moreSelectCollection = Utils.castView(view, R.id.ll_more_select_collection, "field 'moreSelectCollection'", LinearLayout.class);
    moreSelectCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.keyboardLayout = Utils.findRequiredViewAsType(source, R.id.keyboard_layout, "field 'keyboardLayout'", FrameLayout.class);
    // line and dialogView use findRequiredView without a cast, so any View subclass at those ids
    // is accepted and the fields are plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.messageMoreView = Utils.findRequiredViewAsType(source, R.id.more_view, "field 'messageMoreView'", MessageMoreView.class);
    view = Utils.findRequiredView(source, R.id.gift_iv, "field 'giftIV' and method 'onViewClicked'");
    target.giftIV = Utils.castView(view, R.id.gift_iv, "field 'giftIV'", ImageView.class);
    giftIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // clearHistoryCV is field-only; its agree and reject layouts each get the shared listener, so
    // onViewClicked can tell them apart only by id.
    target.clearHistoryCV = Utils.findRequiredViewAsType(source, R.id.clear_history_cv, "field 'clearHistoryCV'", CardView.class);
    view = Utils.findRequiredView(source, R.id.clear_history_agree_layout, "field 'clearHistoryAgreeLayout' and method 'onViewClicked'");
    target.clearHistoryAgreeLayout = Utils.castView(view, R.id.clear_history_agree_layout, "field 'clearHistoryAgreeLayout'", LinearLayout.class);
    clearHistoryAgreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_reject_layout, "field 'clearHistoryRejectLayout' and method 'onViewClicked'");
    target.clearHistoryRejectLayout = Utils.castView(view, R.id.clear_history_reject_layout, "field 'clearHistoryRejectLayout'", LinearLayout.class);
    clearHistoryRejectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // clearHistoryInTimeCB gets no listener here, unlike the agree and reject layouts bound around
    // it.
    target.clearHistoryInTimeCB = Utils.findRequiredViewAsType(source, R.id.clear_history_in_time_cb, "field 'clearHistoryInTimeCB'", CheckBox.class);
    target.clearHistoryInTimeCV = Utils.findRequiredViewAsType(source, R.id.clear_history_in_time_cv, "field 'clearHistoryInTimeCV'", CardView.class);
    view = Utils.findRequiredView(source, R.id.clear_history_in_time_agree_layout, "field 'clearHistoryInTimeAgreeLayout' and method 'onViewClicked'");
    target.clearHistoryInTimeAgreeLayout = Utils.castView(view, R.id.clear_history_in_time_agree_layout, "field 'clearHistoryInTimeAgreeLayout'", LinearLayout.class);
    clearHistoryInTimeAgreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history_in_time_reject_layout, "field 'clearHistoryInTimeRejectLayout' and method 'onViewClicked'");
    target.clearHistoryInTimeRejectLayout = Utils.castView(view, R.id.clear_history_in_time_reject_layout, "field 'clearHistoryInTimeRejectLayout'", LinearLayout.class);
    clearHistoryInTimeRejectLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.clearHistoryInTimeTV = Utils.findRequiredViewAsType(source, R.id.clear_history_in_time_tv, "field 'clearHistoryInTimeTV'", TextView.class);
    // The field, id and description all use rl_group_add_apply_not, while the raw view kept here
    // is rlGroupAddApplyNotView.
    view = Utils.findRequiredView(source, R.id.rl_group_add_apply_not, "field 'rl_group_add_apply_not' and method 'onViewClicked'");
    target.rl_group_add_apply_not = Utils.castView(view, R.id.rl_group_add_apply_not, "field 'rl_group_add_apply_not'", RelativeLayout.class);
    rlGroupAddApplyNotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_group_add_text = Utils.findRequiredViewAsType(source, R.id.tv_group_add_text, "field 'tv_group_add_text'", TextView.class);
    target.to_bottom_tv = Utils.findRequiredViewAsType(source, R.id.to_bottom_tv, "field 'to_bottom_tv'", TextView.class);
    target.ip_tv = Utils.findRequiredViewAsType(source, R.id.ip_tv, "field 'ip_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_announcement, "field 'rl_announcement' and method 'onViewClicked'");
    target.rl_announcement = Utils.castView(view, R.id.rl_announcement, "field 'rl_announcement'", RelativeLayout.class);
    rlAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tv_announcement = Utils.findRequiredViewAsType(source, R.id.tv_announcement, "field 'tv_announcement'", TextView.class);
    // Only the ll_receiver_or_handsfree container gets the listener; the icon and label bound
    // after it are field-only.
    view = Utils.findRequiredView(source, R.id.ll_receiver_or_handsfree, "field 'll_receiver_or_handsfree' and method 'onViewClicked'");
    target.ll_receiver_or_handsfree = Utils.castView(view, R.id.ll_receiver_or_handsfree, "field 'll_receiver_or_handsfree'", LinearLayout.class);
    llReceiverOrHandsfreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.iv_receiver_or_handsfree = Utils.findRequiredViewAsType(source, R.id.iv_receiver_or_handsfree, "field 'iv_receiver_or_handsfree'", ImageView.class);
    target.tv_receiver_or_handsfree = Utils.findRequiredViewAsType(source, R.id.tv_receiver_or_handsfree, "field 'tv_receiver_or_handsfree'", TextView.class);
    target.dialogView = Utils.findRequiredView(source, R.id.dialog_view, "field 'dialogView'");
    // From here on the views are bound only for their clicks: the description names just the
    // method, no activity field is written, and the stored View is the only reference this class
    // keeps for unbind.
    view = Utils.findRequiredView(source, R.id.tv_album_bottom, "method 'onViewClicked'");
    tvAlbumBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // burn_layout follows the same click-only pattern; the burn and burnText fields above come
    // from other ids.
    view = Utils.findRequiredView(source, R.id.burn_layout, "method 'onViewClicked'");
    burnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The delete row gets a click-only binding, while the forward and collection rows above were
    // also stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_more_select_delete, "method 'onViewClicked'");
    llMoreSelectDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.quote_close, "method 'onViewClicked'");
    quoteCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last binding: if any earlier lookup had thrown, this listener and every other one after
    // the failing line would never be attached.
    view = Utils.findRequiredView(source, R.id.send_in_time_close, "method 'onViewClicked'");
    sendInTimeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    // Copied into a local so the activity can still be reached after this.target is cleared on the
    // next lines.
    MessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeated unbind reports the bindings as already
    // cleared instead of running again.
    this.target = null;

    // Setting these fields to null drops the activity's references to the old views; code in the
    // activity that reads them after unbind gets null.
    target.titleBar = null;
    target.titleBarMore = null;
    target.messageBack = null;
    target.burn = null;
    target.burnText = null;
    target.name = null;
    target.tvCancelMore = null;
    target.earIcon = null;
    target.info = null;
    target.llName = null;
    target.recyclerView = null;
    target.inputEditText = null;
    target.inputToast = null;
    target.imgEditBig = null;
    target.bottomLayout = null;
    target.sendBtnLayout = null;
    target.sendTv = null;
    target.svgaImageView = null;
    target.giftInSvgaIv = null;
    target.emojiLayout = null;
    target.cameraBtnLayout = null;
    target.emojiBtnLayout = null;
    target.pictureBtnLayout = null;
    target.sendMoreBtnLayout = null;
    target.bottomBurnClose = null;
    target.speakBtnLayout = null;
    target.speakTV = null;
    target.speak = null;
    target.sendMoreLayout = null;
    target.inputLayout = null;
    target.messageRoot = null;
    target.slideLayout = null;
    target.content = null;
    target.emojiView = null;
    target.llQuickPhotoAlbum = null;
    target.rvQuickMedia = null;
    target.cbOriginal = null;
    target.btnSendPic = null;
    target.llMoreSelect = null;
    target.llMoreSelectRecall = null;
    target.imgMoreForward = null;
    target.imgMoreCollection = null;
    target.imgMoreDelete = null;
    target.systemIcon = null;
    target.topCallIv = null;
    target.imgBg = null;
    target.chat_bg_tuya = null;
    target.tv_edit = null;
    target.quoteLayout = null;
    target.quoteTV = null;
    target.sendInTimeLayout = null;
    target.sendInTimeTv = null;
    target.sendInTimeToastLayout = null;
    target.sendInTimeToastEditTv = null;
    target.sendInTimeToastTv = null;
    target.moreSelectForward = null;
    target.moreSelectCollection = null;
    target.keyboardLayout = null;
    target.line = null;
    target.messageMoreView = null;
    target.giftIV = null;
    target.clearHistoryCV = null;
    target.clearHistoryAgreeLayout = null;
    target.clearHistoryRejectLayout = null;
    target.clearHistoryInTimeCB = null;
    target.clearHistoryInTimeCV = null;
    target.clearHistoryInTimeAgreeLayout = null;
    target.clearHistoryInTimeRejectLayout = null;
    target.clearHistoryInTimeTV = null;
    target.rl_group_add_apply_not = null;
    target.tv_group_add_text = null;
    target.to_bottom_tv = null;
    target.ip_tv = null;
    target.rl_announcement = null;
    target.tv_announcement = null;
    target.ll_receiver_or_handsfree = null;
    target.iv_receiver_or_handsfree = null;
    target.tv_receiver_or_handsfree = null;
    target.dialogView = null;

    // Listeners are removed only after the activity fields are cleared, which works because the
    // raw views are read from this class, not from the activity. Detaching them stops a later tap
    // from calling onViewClicked on the unbound activity.
    titleBarMoreView.setOnClickListener(null);
    titleBarMoreView = null;
    messageBackView.setOnClickListener(null);
    messageBackView = null;
    tvCancelMoreView.setOnClickListener(null);
    tvCancelMoreView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    imgEditBigView.setOnClickListener(null);
    imgEditBigView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    cameraBtnLayoutView.setOnClickListener(null);
    cameraBtnLayoutView = null;
    emojiBtnLayoutView.setOnClickListener(null);
    emojiBtnLayoutView = null;
    pictureBtnLayoutView.setOnClickListener(null);
    pictureBtnLayoutView = null;
    sendMoreBtnLayoutView.setOnClickListener(null);
    sendMoreBtnLayoutView = null;
    bottomBurnCloseView.setOnClickListener(null);
    bottomBurnCloseView = null;
    speakView.setOnClickListener(null);
    speakView = null;
    btnSendPicView.setOnClickListener(null);
    btnSendPicView = null;
    llMoreSelectRecallView.setOnClickListener(null);
    llMoreSelectRecallView = null;
    topCallIvView.setOnClickListener(null);
    topCallIvView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    moreSelectForwardView.setOnClickListener(null);
    moreSelectForwardView = null;
    moreSelectCollectionView.setOnClickListener(null);
    moreSelectCollectionView = null;
    giftIVView.setOnClickListener(null);
    giftIVView = null;
    clearHistoryAgreeLayoutView.setOnClickListener(null);
    clearHistoryAgreeLayoutView = null;
    clearHistoryRejectLayoutView.setOnClickListener(null);
    clearHistoryRejectLayoutView = null;
    clearHistoryInTimeAgreeLayoutView.setOnClickListener(null);
    clearHistoryInTimeAgreeLayoutView = null;
    clearHistoryInTimeRejectLayoutView.setOnClickListener(null);
    clearHistoryInTimeRejectLayoutView = null;
    rlGroupAddApplyNotView.setOnClickListener(null);
    rlGroupAddApplyNotView = null;
    rlAnnouncementView.setOnClickListener(null);
    rlAnnouncementView = null;
    llReceiverOrHandsfreeView.setOnClickListener(null);
    llReceiverOrHandsfreeView = null;
    // The five click-only views are released the same way, even though the activity never had
    // fields for them.
    tvAlbumBottomView.setOnClickListener(null);
    tvAlbumBottomView = null;
    burnLayoutView.setOnClickListener(null);
    burnLayoutView = null;
    llMoreSelectDeleteView.setOnClickListener(null);
    llMoreSelectDeleteView = null;
    quoteCloseView.setOnClickListener(null);
    quoteCloseView = null;
    sendInTimeCloseView.setOnClickListener(null);
    // After this line the binding object holds no view or activity references.
    sendInTimeCloseView = null;
  }
}
