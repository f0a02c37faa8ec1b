package com.dalsator.ui.activity;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import com.dalsator.R;
import com.dalsator.dbbean.ButtonStyleBean;
import com.dalsator.dbbean.SelectMessageBg;
import com.dalsator.dbbean.SetGroupBgBean;
import com.dalsator.dbbean.SetUserBgBean;
import com.dalsator.dbhelper.SetMessageBgDBHelper;
import com.dalsator.manager.voice.VoicePlayManager;
import com.dalsator.ui.adapter.message.MessageRecycleViewAdapter;
import com.dalsator.ui.view.MessageAnimButton;
import com.dalsator.ui.view.MsgEditText;
import com.dalsator.ui.view.message.MessageMoreView;
import com.dalsator.ui.view.message.RecordAudioView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;

/**
 * Chat screen for a one-to-one or group conversation. It drives the burn-mode styling, the chat
 * background, the audio output toggle, and the bottom panels (emoji, quick album, more) that share
 * keyboardLayout.
 */
public class MessageActivity extends BaseActivity implements RecordAudioView.RecordAudioViewListener,
        MessageRecycleViewAdapter.OnImageClickListener, MessageMoreView.OnMessageMoreItemClickListener {

    private InputMethodManager inputManager;

    private long groupId;
    private long toUserId;
    private LinearLayoutManager linearLayoutManager;
    private MessageRecycleViewAdapter messageRecycleViewAdapter;

    @BindView(R.id.img_edit_big)
    ImageView imgEditBig;
    @BindView(R.id.input_edittext)
    MsgEditText inputEditText;
    @BindView(R.id.emoji_btn_layout)
    MessageAnimButton emojiBtnLayout;
    @BindView(R.id.picture_btn_layout)
    MessageAnimButton pictureBtnLayout;
    @BindView(R.id.send_more_btn_layout)
    MessageAnimButton sendMoreBtnLayout;
    @BindView(R.id.emoji_layout)
    RelativeLayout emojiLayout;
    @BindView(R.id.send_more_layout)
    RelativeLayout sendMoreLayout;
    @BindView(R.id.ll_quick_photo_album)
    LinearLayout llQuickPhotoAlbum;

    // The height of the input field before it was enlarged
    int inputHeight = 0;

    // Whether the input field is magnified
    private boolean isMagnify = false;
    /**
     * 0 selects one-to-one mode, keyed by toUserId. Any other value selects group mode, keyed by
     * groupId. Burn state and background lookups both follow this split.
     */
    private int mChatType;


    @BindView(R.id.message_root)
    RelativeLayout messageRoot;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.title_bar_more)
    RelativeLayout titleBarMore;
    @BindView(R.id.message_back)
    ImageView messageBack;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tv_cancel_more)
    TextView tvCancelMore;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.burn_text)
    TextView burnText;
    @BindView(R.id.bottom_burn_close)
    MessageAnimButton bottomBurnClose;
    @BindView(R.id.to_bottom_tv)
    TextView to_bottom_tv;

    @BindView(R.id.ll_receiver_or_handsfree)
    LinearLayout ll_receiver_or_handsfree;
    @BindView(R.id.iv_receiver_or_handsfree)
    ImageView iv_receiver_or_handsfree;
    @BindView(R.id.tv_receiver_or_handsfree)
    TextView tv_receiver_or_handsfree;
    /**
     * Reset to 0 and its indicator hidden whenever scrollBottom runs, including on every animation
     * frame of the bottom panel and the input resize.
     */
    int newMessageNum = 0;

    /**
     * Applies the burn or normal look for the current chat. In burn mode it also sets FLAG_SECURE
     * and hides the more button; in normal mode it clears FLAG_SECURE. Calling it twice in the
     * same state leaves the same result.
     */
    private void updateBurnUI() {
        if (mChatType == 0) {
            if (!SharedPreferenceUtil.isBorn(toUserId)) {
                messageRoot.setBackgroundResource(R.color.gray);
                titleBar.setBackgroundResource(R.color.gray);
                titleBarMore.setBackgroundResource(R.color.gray);
                messageBack.setImageResource(R.mipmap.black_back);
                name.setTextColor(Color.BLACK);
                tvCancelMore.setTextColor(Color.BLACK);
                bottomLayout.setBackgroundResource(R.color.gray_light);
                burnText.setText(getString(R.string.message_close_chat));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.VISIBLE);
                bottomBurnClose.setVisibility(View.GONE);
            } else {
                messageRoot.setBackgroundResource(R.color.burn_blue_l);
                titleBar.setBackgroundResource(R.color.burn_blue_l);
                titleBarMore.setBackgroundResource(R.color.burn_blue_l);
                messageBack.setImageResource(R.mipmap.white_back);
                name.setTextColor(Color.WHITE);
                tvCancelMore.setTextColor(Color.WHITE);
                burnText.setText(getString(R.string.public_back));
                bottomLayout.setBackgroundResource(R.color.burn_blue_l_l);
                // The more panel is collapsed and its button untinted before the button is hidden,
                // so the panel cannot stay open with no button to close it.
                if (sendMoreLayout.isShown()) {
                    if (buttonStyleBean.getColorId() != 0) {
                        sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                    } else {
                        sendMoreBtnLayout.clearImageColorFilter();
                    }
                    sendMoreBtnLayout.setCheck(false);
                    // This must go GONE before bottomHideAnim, which returns early while any panel
                    // isShown.
                    sendMoreLayout.setVisibility(View.GONE);
                    if (keyboardLayout.getHeight() > 0) {
                        bottomHideAnim();
                    }
                }
                //Unable to screen capture
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.GONE);
                bottomBurnClose.setVisibility(View.VISIBLE);
            }
        } else {
            //group chat
            if (!SharedPreferenceUtil.isBorn(groupId)) {
                messageRoot.setBackgroundResource(R.color.gray);
                titleBar.setBackgroundResource(R.color.gray);
                titleBarMore.setBackgroundResource(R.color.gray);
                messageBack.setImageResource(R.mipmap.black_back);
                name.setTextColor(Color.BLACK);
                tvCancelMore.setTextColor(Color.BLACK);
                bottomLayout.setBackgroundResource(R.color.gray_light);
                burnText.setText(getString(R.string.message_close_chat));
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.VISIBLE);
                bottomBurnClose.setVisibility(View.GONE);
            } else {
                messageRoot.setBackgroundResource(R.color.burn_blue_l);
                titleBar.setBackgroundResource(R.color.burn_blue_l);
                titleBarMore.setBackgroundResource(R.color.burn_blue_l);
                messageBack.setImageResource(R.mipmap.white_back);
                name.setTextColor(Color.WHITE);
                tvCancelMore.setTextColor(Color.WHITE);
                burnText.setText(getString(R.string.public_back));
                bottomLayout.setBackgroundResource(R.color.burn_blue_l_l);
                if (sendMoreLayout.isShown()) {
                    if (buttonStyleBean.getColorId() != 0) {
                        sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
                    } else {
                        sendMoreBtnLayout.clearImageColorFilter();
                    }
                    sendMoreBtnLayout.setCheck(false);
                    sendMoreLayout.setVisibility(View.GONE);
                    if (keyboardLayout.getHeight() > 0) {
                        bottomHideAnim();
                    }
                }
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                sendMoreBtnLayout.setVisibility(View.GONE);
                bottomBurnClose.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * A colorId of 0 means no custom tint. Every place that unchecks a panel button clears the
     * filter in that case instead of applying getColorRes.
     */
    private ButtonStyleBean buttonStyleBean;
    @BindView(R.id.chat_bg)
    ImageView imgBg;
    @BindView(R.id.chat_bg_tuya)
    ImageView chat_bg_tuya;
    @BindView(R.id.line)
    View line;

    /**
     * Picks the chat background. Burn mode always wins with a flat colour. Otherwise the chat's
     * own setting is used, or, when it has none, the setting stored under id 0L. The adapter is
     * told at the end whether any background ended up set.
     */
    private void setChatBg() {
        boolean has_bg = false;
        if (mChatType == 0) {
            if (SharedPreferenceUtil.isBorn(toUserId)) {
                has_bg = true;
                imgBg.setImageResource(R.color.burn_blue_l);
                line.setVisibility(View.INVISIBLE);
                chat_bg_tuya.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                // Reset first, so a setting with an empty field leaves a transparent background
                // and not the previous chat's image.
                imgBg.setImageResource(R.color.transparent);
                SetUserBgBean bean = SetMessageBgDBHelper.get_user_bean(toUserId);
                if (bean != null) {
                    // Type 3 is a solid colour, 2 a gradient from a start colour, 1 an image path.
                    // Other types set no background but still apply the doodle flag.
                    if (bean.getType() == 3) {
                        if (!TextUtils.isEmpty(bean.getSolid_color())) {
                            has_bg = true;
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // cannot parse, so a stored value must be a form it accepts.
                            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean.getSolid_color()));
                            imgBg.setImageDrawable(colorDrawable);
                        }
                    } else if (bean.getType() == 2) {
                        if (!TextUtils.isEmpty(bean.getGradation_color_start())) {
                            has_bg = true;
                            SelectMessageBg.select_gradation(this, bean.getGradation_color_start(), imgBg);
                        }
                    } else if (bean.getType() == 1) {
                        if (!TextUtils.isEmpty(bean.getImage_path())) {
                            has_bg = true;
                            SelectMessageBg.select_image(this, bean.getImage_path(), imgBg);
                        }
                    }
                    if (bean.getDoodle()) {
                        chat_bg_tuya.setVisibility(View.VISIBLE);
                    } else {
                        chat_bg_tuya.setVisibility(View.GONE);
                    }

                } else {
                    // Fallback to the setting saved under id 0L, used only when this user has no
                    // row of its own.
                    SetUserBgBean bean2 = SetMessageBgDBHelper.get_user_bean(0L);
                    if (bean2 != null) {
                        if (bean2.getType() == 3) {
                            if (!TextUtils.isEmpty(bean2.getSolid_color())) {
                                has_bg = true;
                                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean2.getSolid_color()));
                                imgBg.setImageDrawable(colorDrawable);
                            }
                        } else if (bean2.getType() == 2) {
                            if (!TextUtils.isEmpty(bean2.getGradation_color_start())) {
                                has_bg = true;
                                SelectMessageBg.select_gradation(this, bean2.getGradation_color_start(), imgBg);
                            }
                        } else if (bean2.getType() == 1) {
                            if (!TextUtils.isEmpty(bean2.getImage_path())) {
                                has_bg = true;
                                SelectMessageBg.select_image(this, bean2.getImage_path(), imgBg);
                            }
                        }
                        if (bean2.getDoodle()) {
                            chat_bg_tuya.setVisibility(View.VISIBLE);
                        } else {
                            chat_bg_tuya.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            if (SharedPreferenceUtil.isBorn(groupId)) {
                has_bg = true;
                imgBg.setImageResource(R.color.burn_blue_l);
                line.setVisibility(View.INVISIBLE);
                chat_bg_tuya.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                imgBg.setImageResource(R.color.transparent);
                SetGroupBgBean bean = SetMessageBgDBHelper.get_group_bean(groupId);
                if (bean != null) {
                    if (bean.getType() == 3) {
                        if (!TextUtils.isEmpty(bean.getSolid_color())) {
                            has_bg = true;
                            ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean.getSolid_color()));
                            imgBg.setImageDrawable(colorDrawable);
                        }
                    } else if (bean.getType() == 2) {
                        if (!TextUtils.isEmpty(bean.getGradation_color_start())) {
                            has_bg = true;
                            SelectMessageBg.select_gradation(this, bean.getGradation_color_start(), imgBg);
                        }
                    } else if (bean.getType() == 1) {
                        if (!TextUtils.isEmpty(bean.getImage_path())) {
                            has_bg = true;
                            SelectMessageBg.select_image(this, bean.getImage_path(), imgBg);
                        }
                    }
                    if (bean.getDoodle()) {
                        chat_bg_tuya.setVisibility(View.VISIBLE);
                    } else {
                        chat_bg_tuya.setVisibility(View.GONE);
                    }

                } else {
                    // Group fallback to the setting saved under id 0L, used only when this group
                    // has no row of its own.
                    SetGroupBgBean bean2 = SetMessageBgDBHelper.get_group_bean(0L);
                    if (bean2 != null) {
                        if (bean2.getType() == 3) {
                            if (!TextUtils.isEmpty(bean2.getSolid_color())) {
                                has_bg = true;
                                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(bean2.getSolid_color()));
                                imgBg.setImageDrawable(colorDrawable);
                            }
                        } else if (bean2.getType() == 2) {
                            if (!TextUtils.isEmpty(bean2.getGradation_color_start())) {
                                has_bg = true;
                                SelectMessageBg.select_gradation(this, bean2.getGradation_color_start(), imgBg);
                            }
                        } else if (bean2.getType() == 1) {
                            if (!TextUtils.isEmpty(bean2.getImage_path())) {
                                has_bg = true;
                                SelectMessageBg.select_image(this, bean2.getImage_path(), imgBg);
                            }
                        }
                        if (bean2.getDoodle()) {
                            chat_bg_tuya.setVisibility(View.VISIBLE);
                        } else {
                            chat_bg_tuya.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
        // has_bg is true only when a branch actually set a burn colour, solid colour, gradient or
        // image.
        messageRecycleViewAdapter.setBg(has_bg);
    }

    @BindView(R.id.ear_icon)
    ImageView earIcon;

    /**
     * Showing the toggle also reapplies the saved mode to VoicePlayManager. Hiding it only hides
     * the view and leaves the audio route unchanged.
     */
    public void receiver_or_handsfree(boolean is_show) {
        boolean isReceiveMode = SharedPreferenceUtil.isReceiveMode();
        if (is_show) {
            ll_receiver_or_handsfree.setVisibility(View.VISIBLE);
            if (isReceiveMode) {
                VoicePlayManager.getInstance().changeToReceiver();
                iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_receiver);
                tv_receiver_or_handsfree.setText("听筒");
            } else {
                VoicePlayManager.getInstance().changeToSpeaker();
                iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_hands_free);
                tv_receiver_or_handsfree.setText("扬声器");
            }
        } else {
            ll_receiver_or_handsfree.setVisibility(View.GONE);
        }

    }

    //    true is receiver model ,false is handsfree model
    public void changeReceiveMode() {
        boolean isReceiveMode = SharedPreferenceUtil.isReceiveMode();
        // The stored flag is inverted first. The branch below tests the value read before that
        // write.
        SharedPreferenceUtil.setReceiveMode(!isReceiveMode);

        if (isReceiveMode) {
            VoicePlayManager.getInstance().changeToReceiver();
            earIcon.setVisibility(View.VISIBLE);

            iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_receiver);
            tv_receiver_or_handsfree.setText("听筒");
            ToastUtils.custom_toast(this, getString(R.string.toast_telephone_receiver));
        } else {
            VoicePlayManager.getInstance().changeToSpeaker();
            earIcon.setVisibility(View.GONE);

            iv_receiver_or_handsfree.setImageResource(R.mipmap.icon_message_hands_free);
            tv_receiver_or_handsfree.setText("扬声器");
            ToastUtils.custom_toast(this, getString(R.string.toast_loudspeaker));
        }
    }

    /**
     * Does nothing while isFront is false. It closes at most one panel per call, checked in the
     * order more, album, emoji. Each panel is set GONE before bottomHideAnim because that method
     * returns while any panel isShown.
     */
    public void closeAllBottom() {
        if (!isFront) {
            return;
        }
        if (inputEditText != null) {
            inputEditText.clearFocus();
        }
        hideSoftInput();

        if (sendMoreLayout.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                sendMoreBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                sendMoreBtnLayout.clearImageColorFilter();
            }
            sendMoreBtnLayout.setCheck(false);
            sendMoreLayout.setVisibility(View.GONE);

            bottomHideAnim();
        } else if (llQuickPhotoAlbum.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                pictureBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                pictureBtnLayout.clearImageColorFilter();
            }
            pictureBtnLayout.setCheck(false);

            llQuickPhotoAlbum.setVisibility(View.GONE);
            bottomHideAnim();
        } else if (emojiLayout.isShown()) {
            if (buttonStyleBean.getColorId() != 0) {
                emojiBtnLayout.setImageColorFilter(buttonStyleBean.getColorRes());
            } else {
                emojiBtnLayout.clearImageColorFilter();
            }
            emojiBtnLayout.setCheck(false);
            emojiLayout.setVisibility(View.GONE);
            bottomHideAnim();
        }
    }


    @BindView(R.id.keyboard_layout)
    FrameLayout keyboardLayout;

    @BindView(R.id.content)
    RelativeLayout content;


    private void showSoftInput() {
        inputEditText.requestFocus();
        // The keyboard is requested 300 ms after focus, and the cursor is then moved to the end of
        // the text.
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(inputEditText, 0);
                inputEditText.setSelection(inputEditText.getText().length());
            }

        }, 300);
    }

    private void hideSoftInput() {
        if (inputEditText != null) {
            // Safe to call before binding or after views are released, since a null field skips
            // the call.
            inputManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        }
    }

    /**
     * Opening animation of the bottom panel
     */
    private void bottomShowAnim() {
        // Already open, so no second animation stacks on top.
        if (keyboardLayout.getHeight() > 0) {
            return;
        }
        final int start_size = inputEditText.getHeight();
        // Grows the panel from 0 to the stored keyboard height over 200 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, SharedPreferenceUtil.getKeyboardHeight());
        valueAnimator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            keyboardLayout.getLayoutParams().height = value;
            keyboardLayout.requestLayout();
            if (isMagnify) {
                // When magnified, the input shrinks by the same amount the panel grows, so their
                // combined height stays fixed. Example: with start_size 1200 and keyboard height
                // 800, the last frame sets the input to 400.
                inputEditText.getLayoutParams().height = start_size - value;
                inputEditText.requestLayout();
            }
            scrollBottom();
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    private void scrollBottom() {
        linearLayoutManager.scrollToPosition(linearLayoutManager.getItemCount() - 1);

        newMessageNum = 0;
        if (to_bottom_tv != null) {
            to_bottom_tv.setVisibility(View.GONE);
        }
    }

    /**
     * Animation of closing keyboard
     */
    private void bottomHideAnim() {
        // Each null check covers views that may already be released when this runs late. It does
        // nothing if the panel is already closed or any of the three panels is still visible.
        if (keyboardLayout == null || keyboardLayout.getHeight() == 0) {
            return;
        }
        if (sendMoreLayout == null || sendMoreLayout.isShown()) {
            return;
        }
        if (llQuickPhotoAlbum == null || llQuickPhotoAlbum.isShown()) {
            return;
        }
        if (emojiLayout == null || emojiLayout.isShown()) {
            return;
        }
        final int start_size = inputEditText.getHeight();
        // Animates from the stored keyboard height, not the current layout height, down to 0.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(SharedPreferenceUtil.getKeyboardHeight(), 0);
        valueAnimator.addUpdateListener((animation) -> {
            if (keyboardLayout != null) {
                int value = (int) animation.getAnimatedValue();
                keyboardLayout.getLayoutParams().height = value;
                keyboardLayout.requestLayout();

                if (isMagnify) {
                    // Mirror of bottomShowAnim: the input gains what the panel loses. Example:
                    // with start_size 400 and keyboard height 800, the last frame (value 0) gives
                    // 1200.
                    inputEditText.getLayoutParams().height = start_size + (SharedPreferenceUtil.getKeyboardHeight() - value);
                    inputEditText.requestLayout();
                }
                scrollBottom();
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Change the size of your input field
     *
     */
    private void editBigOrSmall(boolean isBig) {
        final ValueAnimator valueAnimator;
        if (isBig) {
            valueAnimator = ValueAnimator.ofInt(inputEditText.getHeight(), inputHeight);
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                inputEditText.getLayoutParams().height = value;
                inputEditText.requestLayout();
                scrollBottom();
                // On the final frame the height goes back to WRAP_CONTENT and the line limit to 5.
                // This overrides the setMaxLines(100) below, which runs before any frame.
                if (inputHeight == value) {
                    inputEditText.setMaxLines(5);
                    inputEditText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    inputEditText.requestLayout();
                }
            });
            imgEditBig.setBackgroundResource(R.mipmap.edittext_magnify);
        } else {
            final int start_size = inputEditText.getHeight();
            inputHeight = start_size;
            // Example: a 120 px input over a 1500 px content area animates from 120 to 1620.
            valueAnimator = ValueAnimator.ofInt(start_size, start_size + content.getHeight());
            valueAnimator.addUpdateListener(animation -> {
                int value = (int) animation.getAnimatedValue();
                inputEditText.getLayoutParams().height = value;
                inputEditText.requestLayout();
                scrollBottom();
            });
            imgEditBig.setBackgroundResource(R.mipmap.edittext_pack_up);
        }
        // Set on both paths before the animation starts, so text can fill the enlarged box. The
        // shrink path resets it to 5 when it finishes.
        inputEditText.setMaxLines(100);
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

}
