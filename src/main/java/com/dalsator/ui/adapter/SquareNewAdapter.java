/*
 * Binds a list of square posts to RecyclerView rows, each showing the author's avatar and name, a
 * relative publish time, collapsible text and the first attached image sized to half the screen
 * width. Each bind reads one GSquareInfoBean and writes its expand state back into that bean, so
 * the state survives row recycling. Taps on the avatar or the row open other activities, and a
 * long press on the text highlights it and opens a bubble popup with a copy action. The popup
 * restores the text and a shared preference flag when it is dismissed.
 */
package com.dalsator.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.tool.ui.PhoneUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dalsator.R;
import com.dalsator.dbbean.QueryFriend.MediaBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.square.SquareDetailActivity;
import com.dalsator.ui.view.GlideRoundTransForm;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.ui.view.StrokeTextView;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.List;

public class SquareNewAdapter extends RecyclerView.Adapter<SquareNewAdapter.ViewHolder> {

    /**
     * Kept as an Activity rather than a plain Context because the avatar tap needs
     * startActivityForResult.
     */
    private final Activity mContext;
    private final LayoutInflater mInflater;
    /**
     * Held by reference and indexed by adapter position, so changes to this list need a matching
     * notify call.
     */
    private final List<GSquareInfoBean> squareList;
    /**
     * The most recent long-press popup; the copy button dismisses it through this field, and each
     * long press replaces it.
     */
    private BubbleDialog mCurrentDialog;

    public SquareNewAdapter(Activity context, List<GSquareInfoBean> squareList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.squareList = squareList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View view = mInflater.inflate(R.layout.square_new_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GSquareInfoBean squareInfoBean = squareList.get(position);
        UserInfoBean userInfo = squareInfoBean.getUser_info();
        //添加用户信息
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();
            //显示人物头像
            String url;
            // An empty avatar goes straight to the default image and no Glide load is started.
            if (TextUtils.isEmpty(avatar)) {
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                // Avatars that already contain the base address are used as they are; otherwise
                // the base is prefixed, so base "B" with avatar "/a.png" loads "B/a.png".
                if (avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                    url = avatar;
                } else {
                    url = CipDBHelper.getCipBean().getRaddr() + avatar;
                }
                Glide.with(mContext).load(url).error(R.mipmap.empty_head).placeholder(R.mipmap.empty_head).into(holder.imgHead);
            }

            //显示人名
            if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                holder.tvName.setText(userInfo.getUsername());
            } else {
                holder.tvName.setText(userInfo.getRemark_name());
            }
        } else {
            // Clearing Glide first stops a load started for a previous row in this recycled holder
            // from replacing the default avatar.
            Glide.with(mContext).clear(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.empty_head);
            holder.tvName.setText("");
        }

        //添加时间
        String friendlyTimeDesc = DateUtils.getFriendlyTimeDesc(squareInfoBean.getPublish_time(), 1000L * 1000L, 1000L);
        holder.tvTime.setText(friendlyTimeDesc);

        //设置文字内容
        if (TextUtils.isEmpty(squareInfoBean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
            holder.tvOpenTv.setVisibility(View.GONE);
            // The listener is removed here as well as hidden, so a recycled holder cannot toggle
            // another post's text.
            holder.tvOpenTv.setOnClickListener(null);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            // The expand state comes from the bean, so a row scrolled away and back keeps its
            // collapsed or expanded form.
            holder.tvContent.setMaxLines(squareInfoBean.getIsLong() ? 200 : 6);
            holder.tvOpenTv.setText(squareInfoBean.getIsLong() ? "收起" : "全文");
            holder.tvContent.setText(squareInfoBean.getContent());
            // Deferred with post so the TextView has been laid out and getLayout can report line
            // and ellipsis counts for the new text.
            holder.tvContent.post(() -> {
                Layout layout = holder.tvContent.getLayout();
                if (layout != null) {
                    int lineCount = layout.getLineCount();
                    if (lineCount > 0) {
                        // More than six lines can only appear while expanded, because collapsed
                        // rows allow at most six.
                        if (lineCount > 6) {
                            holder.tvOpenTv.setVisibility(View.VISIBLE);
                            holder.tvOpenTv.setOnClickListener(v -> {
                                // Each tap flips between six lines and 200 lines, re-sets the text
                                // so it is laid out again, then stores the flipped flag in the
                                // bean.
                                if (squareInfoBean.getIsLong()) {
                                    holder.tvContent.setMaxLines(6);
                                    holder.tvOpenTv.setText("全文");
                                } else {
                                    holder.tvContent.setMaxLines(200);
                                    holder.tvOpenTv.setText("收起");
                                }
                                holder.tvContent.setText(squareInfoBean.getContent());
                                squareInfoBean.setIsLong(!squareInfoBean.getIsLong());
                            });
                        } else if (layout.getEllipsisCount(lineCount - 1) > 0) {
                            holder.tvOpenTv.setVisibility(View.VISIBLE);
                            holder.tvOpenTv.setOnClickListener(v -> {
                                if (squareInfoBean.getIsLong()) {
                                    holder.tvContent.setMaxLines(6);
                                    holder.tvOpenTv.setText("全文");
                                } else {
                                    holder.tvContent.setMaxLines(200);
                                    holder.tvOpenTv.setText("收起");
                                }
                                holder.tvContent.setText(squareInfoBean.getContent());
                                squareInfoBean.setIsLong(!squareInfoBean.getIsLong());
                            });
                        } else {
                            // Short text that fits with no ellipsis needs no toggle.
                            holder.tvOpenTv.setVisibility(View.GONE);
                            holder.tvOpenTv.setOnClickListener(null);
                        }
                    }
                }
            });
        }

        if (squareInfoBean.getMedium() != null && squareInfoBean.getMedium().size() > 0) {
            holder.rl_img.setVisibility(View.VISIBLE);
            // Only the first media item is drawn; with two or more items an overlay shows the
            // total count.
            if (squareInfoBean.getMedium().size() >= 2) {
                holder.rl_img_more.setVisibility(View.VISIBLE);
                holder.tv_img_count.setText(String.valueOf(squareInfoBean.getMedium().size()));
            } else {
                holder.rl_img_more.setVisibility(View.GONE);
            }

            MediaBean mediaBean = squareInfoBean.getMedium().get(0);
            String url;
            // A non-empty local file path is preferred over the remote URL.
            if (TextUtils.isEmpty(mediaBean.getFilePath())) {
                url = mediaBean.getUrl();
            } else {
                url = mediaBean.getFilePath();
            }

            // 尺寸编码在文件名中，格式为 "...-宽x高"
            int height = mediaBean.getHeight();
            int width = mediaBean.getWidth();
            // Worked example: "img-300x400" gives "300x400" after the first dash, so the width is
            // 300 and the height is 400. Text that does not parse as numbers falls back to the
            // bean's width and height.
            if (url.contains("-") && url.contains("x")) {
                String filePath = url.substring(url.indexOf("-") + 1);
                int xIndex = filePath.indexOf("x");
                if (xIndex >= 0) {
                    try {
                        int parsedHeight = Integer.parseInt(filePath.substring(xIndex + 1));
                        int parsedWidth = Integer.parseInt(filePath.substring(0, xIndex));
                        if (parsedHeight > 0 && parsedWidth > 0) {
                            height = parsedHeight;
                            width = parsedWidth;
                        }
                    } catch (NumberFormatException ignored) {
                        // 文件名中不含尺寸时使用媒体信息中的宽高
                    }
                }
            }

            // Width divided by height, so values below 1 are portrait images.
            float aspectRatio = (float) width / (float) height;

            // 获取实际的宽高
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.imgPic.getLayoutParams();
            // Half of the screen width after 47dp of margins; on a 1080px screen at density 3 this
            // is (1080 - 141) / 2, about 469px.
            float imgWidth = (getScreenWidth(holder.itemView.getContext()) - PhoneUtil.dp2px(mContext, 47.0F)) / 2;
            float adjWidth = 0F;
            layoutParams.width = (int) (imgWidth + adjWidth);
            // Pixels of displayed width per source pixel, so multiplying by the source height
            // keeps the aspect ratio.
            float adjHeight = (adjWidth + imgWidth) / width;
            // Images taller than 3:4 are capped at the 3:4 height. At 469px wide, 300x600 gets
            // 625px instead of 938px, 300x400 also gets 625px, and 400x200 gets 234px.
            if (aspectRatio < 0.75) {
                layoutParams.height = (int) ((imgWidth + adjWidth) / 0.75);
            } else {
                layoutParams.height = (int) (height * adjHeight);
            }
            holder.imgPic.setLayoutParams(layoutParams);
            // CenterCrop fills the fixed box before the rounded-corner transform is applied.
            Glide.with(mContext)
                    .load(url)
                    .error(R.mipmap.fail_img)
                    .placeholder(R.mipmap.empty_img)
                    .skipMemoryCache(false)
                    .transform(new CenterCrop(), new GlideRoundTransForm(mContext, 8))
                    .into(holder.imgPic);
        } else {
            holder.rl_img.setVisibility(View.GONE);
        }

        // Opens the author's card and passes the user id and follow status. Request code 103
        // routes the result back to this Activity's onActivityResult.
        holder.imgHead.setOnClickListener(v ->
                mContext.startActivityForResult(new Intent(mContext, BusinessCardActivity.class)
                        .putExtra("user_id", squareInfoBean.getUser_id())
                        .putExtra("follow_status", squareInfoBean.getFollow_status()), 103)
        );

        holder.tvContent.setOnLongClickListener(v -> {
            // Cleared while the popup is open and set back to true in the popup's dismiss
            // listener.
            SharedPreferenceUtil.setIsClick(false);
            SpannableStringBuilder style = new SpannableStringBuilder(holder.tvContent.getText());
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(mContext.getResources().getColor(R.color.circle_gray));
            // Gray background across the whole text marks what the copy action will take.
            style.setSpan(bgSpan, 0, holder.tvContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(style);

            showLongPopup(v, squareInfoBean.getContent());
            // Returning false leaves the long click unconsumed.
            return false;
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user info may be null here when the post had none.
                mContext.startActivity(new Intent(mContext, SquareDetailActivity.class)
                        .putExtra("square_id", squareInfoBean.getId())
                        .putExtra("userInfo", userInfo));
            }
        });
    }

    @Override
    public int getItemCount() {
        return squareList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        RoundImageView imgHead;
        ImageView imgPic;
        TextView tvContent;
        TextView tvName;
        TextView tvOpenTv;
        TextView tvTime;
        CircleDetailImgAdapter detailImgAdapter;
        RelativeLayout rl_img, rl_img_more;
        StrokeTextView tv_img_count;

        /**
         * Looks up every row view once, so binding never calls findViewById again.
         */
        ViewHolder(View view) {
            super(view);
            rootView = view;
            imgHead = view.findViewById(R.id.cv_square_item_head);
            tvName = view.findViewById(R.id.tv_square_item_name);
            tvTime = view.findViewById(R.id.tv_square_item_time);
            tvContent = view.findViewById(R.id.tv_square_item_content);
            tvOpenTv = view.findViewById(R.id.open_tv);
            rl_img = view.findViewById(R.id.rl_img);
            rl_img_more = view.findViewById(R.id.rl_img_more);
            tv_img_count = view.findViewById(R.id.tv_img_count);
            imgPic = view.findViewById(R.id.friend_circle_item_image);
        }
    }

    private void showLongPopup(View showView, final String displayText) {
        // Inflated without a parent because the bubble dialog supplies the container.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_circle_long_click, null);
        inflate.findViewById(R.id.item_circle_copy).setOnClickListener((v) -> {
            ClipboardManager manager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The text is used as both the clip label and the clip content.
            ClipData clipData = ClipData.newPlainText(displayText, displayText);
            manager.setPrimaryClip(clipData);
            ToastUtils.showToastShort("复制成功");
            mCurrentDialog.dismiss();
        });
        // Bubble with a 5dp pointer and 3dp corner radius; zero padding lets the inflated menu
        // fill it.
        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        bubbleLayout.setBubbleColor(mContext.getResources().getColor(R.color.colorBg));
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 5));
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 5));
        bubbleLayout.setBubbleRadius(Util.dpToPx(mContext, 3));
        bubbleLayout.setBubblePadding(0);
        mCurrentDialog = new BubbleDialog(mContext)
                .setBubbleContentView(inflate)
                .setBubbleLayout(bubbleLayout)
                .autoPosition(Auto.UP_AND_DOWN)
                .setTransParentBackground()
                .setClickedView(showView);
        mCurrentDialog.show();
        mCurrentDialog.setOnDismissListener(dialog -> {
            SharedPreferenceUtil.setIsClick(true);
            // Resetting the text to the raw content drops the gray highlight, and the transparent
            // span keeps the original look.
            if (!TextUtils.isEmpty(displayText)) {
                SpannableStringBuilder style = new SpannableStringBuilder(displayText);
                BackgroundColorSpan bgSpan = new BackgroundColorSpan(mContext.getResources().getColor(R.color.transparent));
                style.setSpan(bgSpan, 0, displayText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) showView).setText(style);
            }
        });
    }

    private static int getScreenWidth(Context paramContext) {
        // Full width in pixels of the default display, read from the window manager's display
        // metrics.
        WindowManager wm = (WindowManager) paramContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
}
