package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.DpAndPx;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.UserInfoBeanDao;
import com.dalsator.dbbean.goods.UserDecorationBean;
import com.dalsator.manager.message.MessageManager;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.QuoteTextActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import com.dalsator.util.DateUtils;
import com.dalsator.util.FileUtils;
import com.dalsator.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

/**
 * Adapter for the chat message list. The multi-select state and its selection live here and are
 * shared with the hosting activity.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {

    private final Activity context;

    private final List<Long> showTranslateIdList;

    private boolean isShowMoreSelect = false;
    private boolean isClick = false;
    private final List<MessageBean> moreSelectList;

    private final int chatType;
    private final UserInfoBeanDao userInfoBeanDao;

    /**
     * Binds a text message in one of three forms: secret placeholder, greeting GIF, or text bubble
     * with translation, shortening, decoration and touch handling that depends on the selection
     * mode.
     */
    private void initTextView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        TextVH textVH = (TextVH) holder;
        if (messageItemBean.getSecret_chat()) {//私密消息
            textVH.llContent.setVisibility(View.GONE);
            textVH.secretLayout.setVisibility(View.VISIBLE);
            // In multi-select mode no click or long-click is attached to the secret bubble.
            if (!isShowMoreSelect) {
                textVH.secretLayout.setOnClickListener(view -> {
                    // The sender checks the message status. A receiver marks it read through
                    // MessageActivity, which requires context to be that activity.
                    if (isMine(messageItemBean.getFrom_user_id())) {
                        MessageManager.getInstance().checkSecretChatMessageStatus(messageItemBean);
                    } else {//信息接收者是自己才需要检查是否已读
                        ((MessageActivity) context).readSecret(messageItemBean);
                    }
                });
                textVH.secretLayout.setOnLongClickListener(view -> {
                    showPopupMenu(view, messageItemBean);
                    return true;
                });
            }
        } else {
            textVH.secretLayout.setVisibility(View.GONE);
            // These four tags are shown as fixed local GIFs sized at 90 dp instead of text. The
            // files must already exist in the image save path.
            if (messageItemBean.getText().equals("[送花]") || messageItemBean.getText().equals("[你好]") || messageItemBean.getText().equals("[敲门]") || messageItemBean.getText().equals("[挥手]")) {
                textVH.llContent.setVisibility(View.GONE);
                textVH.imgCV.setVisibility(View.VISIBLE);
                File file = null;
                if (messageItemBean.getText().equals("[送花]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello1.gif");
                } else if (messageItemBean.getText().equals("[你好]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello2.gif");
                } else if (messageItemBean.getText().equals("[敲门]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello3.gif");
                } else if (messageItemBean.getText().equals("[挥手]")) {
                    file = new File(BaseApplication.getInstance().getImageSavePath() + File.separator + "hello4.gif");
                }
                Glide.with(context).load(file.getPath()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(textVH.imageIV);
                ViewGroup.LayoutParams imagelp = textVH.imageIV.getLayoutParams();
                imagelp.width = DpAndPx.Dp2Px(context, 90);
                imagelp.height = DpAndPx.Dp2Px(context, 90);
                textVH.imageIV.setLayoutParams(imagelp);
                textVH.imageIV.setOnLongClickListener(v -> {
                    // The popup for the greeting image is anchored at the text view, not at the
                    // image.
                    showPopupMenu(textVH.content, messageItemBean);
                    return true;
                });
            } else {
                textVH.imgCV.setVisibility(View.GONE);
                textVH.llContent.setVisibility(View.VISIBLE);
                // Only messages whose ids are in showTranslateIdList show a translation. An empty
                // translation means it is still pending, so the spinner shows.
                if (showTranslateIdList.contains(messageItemBean.getMsg_id())) {
                    textVH.translateLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(messageItemBean.getTranslate())) {
                        textVH.translateProgressBar.setVisibility(View.GONE);
                        textVH.translateTV.setText(messageItemBean.getTranslate());
                    } else {
                        textVH.translateProgressBar.setVisibility(View.VISIBLE);
                        textVH.translateTV.setText("");
                    }
                } else {
                    textVH.translateLayout.setVisibility(View.GONE);
                }
                String tvNotReadStr;
                // The prefix is only displayed. The double-tap quote sends getText() without it,
                // while the shortened view's link sends the prefixed string.
                if (messageItemBean.getIs_auto_reply_message()) {
                    tvNotReadStr = "[自动回复] " + messageItemBean.getText();
                } else {
                    tvNotReadStr = messageItemBean.getText();
                }
                if (!messageItemBean.getIsOmit()) {
                    textVH.content.setText(tvNotReadStr);
                    //超过80行时改为显示省略后的文字
                    String finalTvNotReadStr = tvNotReadStr;
                    // The layout is null until the TextView has been measured, so the line count
                    // is read after layout. Setting isOmit lets later binds skip straight to the
                    // shortened text.
                    textVH.content.post(() -> {
                        Layout layout = textVH.content.getLayout();
                        if (layout != null) {
                            int lineCount = layout.getLineCount();
                            if (lineCount > 0) {
                                // More than 80 rendered lines switches to the 24-character
                                // preview. Otherwise any click listener from a previous bind is
                                // cleared.
                                if (lineCount > 80) {
                                    SpannableStringBuilder spannableStringBuilder = omitContent(finalTvNotReadStr);
                                    textVH.content.setText(spannableStringBuilder);
                                    messageItemBean.setIsOmit(true);
                                } else {
                                    textVH.content.setOnClickListener(null);
                                }
                            }
                        }
                    });
                } else {
                    SpannableStringBuilder spannableStringBuilder = omitContent(tvNotReadStr);
                    textVH.content.setText(spannableStringBuilder);
                    messageItemBean.setIsOmit(true);
                }


                // Anonymity is honoured only when chatType is 1. Anonymous senders get no
                // decoration lookup, so they keep the plain bubble.
                boolean anonymity = false;
                if (chatType == 1) {
                    anonymity = messageItemBean.getAnonymity();
                }

                if (isMine(messageItemBean.getFrom_user_id())) {
                    textVH.llContent.setBackgroundResource(R.drawable.message_background_blue_round);
                } else {
                    textVH.llContent.setBackgroundResource(R.drawable.message_background_white_round);
                }

                // Holders are recycled, so the corner images are cleared and the background reset
                // before any decoration is applied. Otherwise a previous sender's bubble could
                // show.
                textVH.imgTopLeft.setBackgroundColor(Color.TRANSPARENT);
                textVH.imgTopRight.setBackgroundColor(Color.TRANSPARENT);
                textVH.imgLowerLeft.setBackgroundColor(Color.TRANSPARENT);
                textVH.imgLowerRight.setBackgroundColor(Color.TRANSPARENT);

                if (!anonymity) {
                    UserInfoBean userInfoBean = userInfoBeanDao.load(messageItemBean.getFrom_user_id());
                    if (userInfoBean != null) {
                        List<UserDecorationBean> decorationBeans = userInfoBean.getDecoration();
                        if (decorationBeans != null) {
                            for (UserDecorationBean decorationBean : decorationBeans) {
                                if (decorationBean.getDecoration_type() == 7) {//气泡装饰
                                    ZipUtils.checkDownloadAndUnPack(decorationBean.getSource_url(), decorationBean.getGoods_id(), new ZipUtils.DownloadAndUnPackListener() {
                                        @Override
                                        public void onDownloadSuccess(String filePath, long goodsId) {
                                            // The downloaded decoration is applied inside
                                            // runOnUiThread because views may only be changed on
                                            // the UI thread. onAlreadyDownload below applies it
                                            // directly on the calling thread.
                                            context.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Decoration files are expected under the file save
                                                    // path in a folder named by goodsId, with fixed file
                                                    // names.
                                                    String docPath = BaseApplication.getInstance().getFileSavePath() + File.separator + goodsId + File.separator;
                                                    String backgroundPath = docPath + "background@3x.9.png";
                                                    changeNinePatchDrawable(backgroundPath, textVH.llContent);
                                                    String topLeftPath = docPath + "top_left@3x.png";
                                                    changeNinePatchDrawable(topLeftPath, textVH.imgTopLeft);
                                                    String topRightPath = docPath + "top_right@3x.png";
                                                    changeNinePatchDrawable(topRightPath, textVH.imgTopRight);
                                                    String lowerLeftPath = docPath + "lower_left@3x.png";
                                                    changeNinePatchDrawable(lowerLeftPath, textVH.imgLowerLeft);
                                                    String lowerRightPath = docPath + "lower_right@3x.png";
                                                    changeNinePatchDrawable(lowerRightPath, textVH.imgLowerRight);
                                                }
                                            });
                                        }

                                        @Override
                                        public void onAlreadyDownload(String filePath, long goodsId) {
                                            String docPath = BaseApplication.getInstance().getFileSavePath() + File.separator + goodsId + File.separator;
                                            String backgroundPath = docPath + "background@3x.9.png";
                                            changeNinePatchDrawable(backgroundPath, textVH.llContent);
                                            String topLeftPath = docPath + "top_left@3x.png";
                                            changeNinePatchDrawable(topLeftPath, textVH.imgTopLeft);
                                            String topRightPath = docPath + "top_right@3x.png";
                                            changeNinePatchDrawable(topRightPath, textVH.imgTopRight);
                                            String lowerLeftPath = docPath + "lower_left@3x.png";
                                            changeNinePatchDrawable(lowerLeftPath, textVH.imgLowerLeft);
                                            String lowerRightPath = docPath + "lower_right@3x.png";
                                            changeNinePatchDrawable(lowerRightPath, textVH.imgLowerRight);
                                        }
                                    });
                                    // Only the first bubble decoration found is applied.
                                    break;
                                }
                            }
                        }
                    }
                }

                DateUtils.SetLinkClickIntercept(textVH.content, context, messageItemBean, isShowMoreSelect);

                if (!isShowMoreSelect) {
                    textVH.content.setOnTouchListener(new View.OnTouchListener() {

                        long downTime = 0;

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            long l = System.currentTimeMillis();
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                // Two ACTION_DOWN events less than 500 ms apart count as a double
                                // tap and open the raw text without the auto-reply prefix.
                                // Returning false leaves the event to the long-click and link
                                // handling.
                                if (l - downTime < 500) {
                                    Intent intent = new Intent(context, QuoteTextActivity.class);
                                    intent.putExtra("tvQuote", messageItemBean.getText());
                                    context.startActivity(intent);
                                }
                                downTime = l;
                            }
                            return false;
                        }
                    });
                    textVH.content.setOnLongClickListener(view -> {
                        // The highlight covers the whole text and stays until the text is set
                        // again on the next bind.
                        Spannable spannable = Spannable.Factory.getInstance().newSpannable(textVH.content.getText());
                        spannable.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.blue, null)), 0, textVH.content.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        textVH.content.setText(spannable);
                        showPopupMenu(textVH.content, messageItemBean);
                        return true;
                    });
                } else {
                    textVH.content.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // In multi-select mode, consuming ACTION_DOWN keeps the click,
                            // long-click and link handling from firing. Each tap toggles the
                            // message in moreSelectList and keeps the checkbox in step with it.
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                if (moreSelectList.contains(messageItemBean)) {
                                    moreSelectList.remove(messageItemBean);
                                    textVH.cbMore.setChecked(false);
                                } else {
                                    moreSelectList.add(messageItemBean);
                                    textVH.cbMore.setChecked(true);
                                }
                                if (context instanceof MessageActivity) {
                                    ((MessageActivity) context).checkMoreSelectNum();
                                }
                                return true;
                            }
                            return false;
                        }
                    });
                    // These no-op listeners replace the ones a recycled holder may still carry
                    // from a bind in normal mode.
                    textVH.content.setOnClickListener(view -> {
                    });
                    textVH.content.setOnLongClickListener(view -> {
                        return false;
                    });
                }
            }
        }
    }

    /**
     * Does nothing for an empty path or a missing file, so the view keeps its current background.
     * A bitmap carrying a nine-patch chunk becomes a stretchable drawable, and any other bitmap is
     * drawn as is. A null bitmap from an undecodable file ends in the catch and is only printed.
     */
    private void changeNinePatchDrawable(String disposableFile, View view) {
        if (!TextUtils.isEmpty(disposableFile)) {
            if (FileUtils.fileIsExists(disposableFile)) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeStream(new FileInputStream(disposableFile));
                    byte[] chunk = bitmap.getNinePatchChunk();
                    if (NinePatch.isNinePatchChunk(chunk)) {
                        NinePatchDrawable npDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, new Rect(), null);
                        view.setBackground(npDrawable);
                    } else {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), bitmap);
                        view.setBackground(bitmapDrawable);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * 截取文本的前24个字，后接 "..." 和可点击的 "更多" 文字，点击后打开完整文本。
     */
    private SpannableStringBuilder omitContent(String tvNotReadStr) {
        String substring = tvNotReadStr.substring(0, 24);
        String format = String.format("%s ..." + StringUtils.getString(R.string.public_more), substring);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(format);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // isClick is one adapter-wide flag, so the full text opens only on every second
                // click, counted across all shortened messages.
                if (isClick) {
                    isClick = false;
                    Intent intent = new Intent(context, QuoteTextActivity.class);
                    intent.putExtra("tvQuote", tvNotReadStr);
                    context.startActivity(intent);
                } else {
                    isClick = true;
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.replay_name_color, null));
                ds.setTextSize(DpAndPx.Px2Dp(context, 130));
                ds.setUnderlineText(false);
            }
        }, format.length() - 5, format.length(), 0);
        return spannableStringBuilder;
    }

}
