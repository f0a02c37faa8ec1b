/*
 * Binds each GSquareInfoBean in the given list to a square_item row. A row shows the author's
 * avatar and name, a follow button, the relative time, like and reply counts, collapsible text, a
 * media grid, and a wrapping row of location and tag chips. onBindViewHolder first resets the
 * per-row state that a recycled holder carries over. It then wires click handlers that start other
 * activities, send follow or like requests through the manager singletons, or pass the action to
 * the OnItemSquareClick callback set by the host. A long press on the text highlights it and opens
 * a bubble popup whose copy action puts the text on the clipboard; dismissing the popup undoes the
 * highlight.
 */
package com.dalsator.ui.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.commonlibrary.LogUtil;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbbean.square.GSquareInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.location.PositionLocationActivity;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.manager.SquareManager;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.activity.square.TagDetailActivity;
import com.dalsator.ui.view.CircularView;
import com.dalsator.ui.view.WarpLinearLayout;
import com.dalsator.util.DateUtils;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;
import com.xujiaji.happybubble.Util;

import java.util.ArrayList;
import java.util.List;

public class SquareAdapter extends RecyclerView.Adapter<SquareAdapter.ViewHolder> {
    private final Activity mContext;
    /**
     * Kept as passed, not copied, so getItemCount and every bind read the owner's list live; the
     * owner must pair any change with a matching notify call before the RecyclerView reflects it.
     */
    private final List<GSquareInfoBean> squareList;
    private final LayoutInflater mInflater;
    /**
     * Null until setOnItemSquareClick is called; click handlers read this field at tap time, so a
     * listener set after binding is still used.
     */
    private OnItemSquareClick onItemSquareClick;

    public SquareAdapter(Activity context, List<GSquareInfoBean> squareList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.squareList = squareList;
    }

    public void setOnItemSquareClick(OnItemSquareClick onItemSquareClick) {
        this.onItemSquareClick = onItemSquareClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the
        // parent's layout params still apply to it.
        View inflate = mInflater.inflate(R.layout.square_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LogUtil.e("进来了！" + position);
        GSquareInfoBean bean = squareList.get(position);
        // A recycled holder keeps the chips added on its previous bind, so the label row is
        // emptied before the location and tag chips are added again.
        holder.wll_label.removeAllViews();
        //头像
        UserInfoBean userInfo = bean.getUser_info();
        if (userInfo != null) {
            String avatar = userInfo.getAvatar();
            if (TextUtils.isEmpty(avatar)) {
                holder.imgHead.setImageResource(R.mipmap.empty_head);
            } else {
                // A relative avatar path gets the configured remote address prepended; a path that
                // already contains that address is used unchanged, so it is not prefixed twice.
                if (!avatar.contains(CipDBHelper.getCipBean().getRaddr())) {
                    avatar = CipDBHelper.getCipBean().getRaddr() + avatar;
                }
                Glide.with(mContext)
                        .load(avatar)
                        .error(R.mipmap.empty_head)
                        .placeholder(R.mipmap.empty_head)
                        .into(holder.imgHead);
            }
            // The remark name, when set, is shown in place of the username.
            if (TextUtils.isEmpty(userInfo.getRemark_name())) {
                holder.tvName.setText(userInfo.getUsername());
            } else {
                holder.tvName.setText(userInfo.getRemark_name());
            }
        } else {
            // Clearing cancels any Glide load still pending from the row's previous item, which
            // would otherwise replace the default head when it finished.
            Glide.with(mContext).clear(holder.imgHead);
            holder.imgHead.setImageResource(R.mipmap.empty_head);
            holder.tvName.setText("");
        }

        String publishTime = DateUtils.getFriendlyTimeDesc(bean.getPublish_time(), 1000 * 1000, 1000);
        // Both branches set the label, background and text colour, so a recycled row never keeps
        // the look of the other follow state.
        if (bean.getFollow_status()) {
            holder.tvFocus.setText("已关注");
            holder.tvFocus.setBackgroundResource(R.drawable.square_label_uncheck_bg);
            holder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.color_888, null));
        } else {
            holder.tvFocus.setText("关注");
            holder.tvFocus.setBackgroundResource(R.drawable.square_label_bg);
            holder.tvFocus.setTextColor(mContext.getResources().getColor(R.color.tv_color, null));
        }
        // The button is hidden on the current user's own posts, matched against the user id stored
        // in shared preferences.
        holder.tvFocus.setVisibility(bean.getUser_id() == SharedPreferenceUtil.getUserId() ? View.GONE : View.VISIBLE);
        holder.tvTime.setText(publishTime);
        holder.tvLikeCount.setText(String.valueOf(bean.getLike_count()));
        holder.tvReplyCount.setText(String.valueOf(bean.getReply_count()));
        if (bean.getLike_status()) {
            holder.imgLike.setBackgroundResource((R.mipmap.square_like_icon));
        } else {
            holder.imgLike.setBackgroundResource((R.mipmap.square_un_like_icon));
        }
        // Empty content hides both the text and the toggle and drops the old toggle listener that
        // a recycled row may still hold.
        if (TextUtils.isEmpty(bean.getContent())) {
            holder.tvContent.setVisibility(View.GONE);
            holder.tvOpenTv.setVisibility(View.GONE);
            holder.tvOpenTv.setOnClickListener(null);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            // The bean's isLong flag stores the expanded state per item: 200 lines when expanded,
            // 6 when collapsed. A row scrolled away and back therefore reopens the way the user
            // left it.
            holder.tvContent.setMaxLines(bean.getIsLong() ? 200 : 6);
            holder.tvOpenTv.setText(bean.getIsLong() ? "收起" : "全文");
            holder.tvContent.setText(bean.getContent());
            // The line count is only known after the TextView is laid out, so the check is posted
            // to run after layout. If getLayout is still null, or reports zero lines, the toggle
            // keeps whatever visibility it already had.
            holder.tvContent.post(() -> {
                Layout layout = holder.tvContent.getLayout();
                if (null != layout) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // The toggle is shown when the layout holds more than six lines, or, with
                        // six or fewer, when its last line was cut short by an ellipsis. Otherwise
                        // the text fits and the toggle is hidden; the two shown cases install
                        // identical handlers.
                        if (lines > 6) {
                            holder.tvOpenTv.setVisibility(View.VISIBLE);
                            // Each tap switches between 6 and 200 lines and swaps the label, both
                            // chosen from isLong before it flips. It then sets the text again and
                            // flips the flag. For example, collapsed (isLong false) becomes 200
                            // lines labelled 收起, with isLong now true.
                            holder.tvOpenTv.setOnClickListener(v1 -> {
                                if (bean.getIsLong()) {
                                    holder.tvContent.setMaxLines(6);
                                    holder.tvOpenTv.setText("全文");
                                } else {
                                    holder.tvContent.setMaxLines(200);
                                    holder.tvOpenTv.setText("收起");
                                }
                                holder.tvContent.setText(bean.getContent());
                                bean.setIsLong(!bean.getIsLong());
                            });
                        } else if (layout.getEllipsisCount(lines - 1) > 0) {
                            holder.tvOpenTv.setVisibility(View.VISIBLE);
                            holder.tvOpenTv.setOnClickListener(v1 -> {
                                if (bean.getIsLong()) {
                                    holder.tvContent.setMaxLines(6);
                                    holder.tvOpenTv.setText("全文");
                                } else {
                                    holder.tvContent.setMaxLines(200);
                                    holder.tvOpenTv.setText("收起");
                                }
                                holder.tvContent.setText(bean.getContent());
                                bean.setIsLong(!bean.getIsLong());
                            });
                        } else {
                            holder.tvOpenTv.setVisibility(View.GONE);
                            holder.tvOpenTv.setOnClickListener(null);
                        }
                    }
                }
            });
        }

        //添加图片 视频
        if (null != bean.getMedium() && bean.getMedium().size() > 0) {
            // Each media entry becomes an ImageInfo whose thumbnail is the local file path when
            // one is set, otherwise the remote URL. This list and the media list go to a new
            // CircleDetailImgAdapter on every bind.
            List<ImageInfo> list = new ArrayList<>();
            holder.rvImg.setVisibility(View.VISIBLE);
            for (int i = 0; i < bean.getMedium().size(); i++) {
                ImageInfo imageInfo = new ImageInfo();
                if (TextUtils.isEmpty(bean.getMedium().get(i).getFilePath())) {
                    imageInfo.setThumbnailUrl(bean.getMedium().get(i).getUrl());
                } else {
                    imageInfo.setThumbnailUrl(bean.getMedium().get(i).getFilePath());
                }
                list.add(imageInfo);
            }
            holder.detailImgAdapter = new CircleDetailImgAdapter(mContext, bean.getMedium(), list, true);
            GridLayoutManager layoutManager;
            // The column count follows the item count: 1 item gets one column, and 2 or 4 items
            // get two, so 4 form a 2x2 grid. Any other count gets three, so 5 items fill a row of
            // three and a row of two.
            if (bean.getMedium().size() == 1) {
                layoutManager = new GridLayoutManager(mContext, 1);
            } else if (bean.getMedium().size() == 2 || bean.getMedium().size() == 4) {
                layoutManager = new GridLayoutManager(mContext, 2);
            } else {
                layoutManager = new GridLayoutManager(mContext, 3);
            }
            holder.rvImg.setLayoutManager(layoutManager);
            holder.rvImg.setAdapter(holder.detailImgAdapter);
            holder.rvImg.setFocusable(false);
        } else {
            holder.rvImg.setVisibility(View.GONE);
        }

        //添加地址
        if (bean.getLocation() != null && !TextUtils.isEmpty(bean.getLocation().getAddress())) {
            TextView textView = new TextView(mContext);
            textView.setText(bean.getLocation().getTitle());
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            // setPadding takes raw pixels, so the chip padding does not scale with screen density.
            textView.setPadding(16, 10, 16, 10);
            textView.setOnClickListener((v) -> {
                Intent intent = new Intent(mContext, PositionLocationActivity.class);
                intent.putExtra("latitude", Double.valueOf(bean.getLocation().getLatitude()));
                intent.putExtra("longitude", Double.valueOf(bean.getLocation().getLongitude()));
                intent.putExtra("location_title", bean.getLocation().getTitle());
                intent.putExtra("address", bean.getLocation().getAddress());
                mContext.startActivity(intent);
            });
            textView.setTextColor(mContext.getResources().getColor(R.color.tv_color));
            textView.setBackgroundResource(R.drawable.square_label_bg);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.square_location_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            holder.wll_label.addView(textView);
        }
        // 添加话题
        if (bean.getTag_name() != null && bean.getTag_name().size() > 0) {
            // Each tag gets its own chip with a leading #. tagName is captured per pass, so each
            // chip's click opens TagDetailActivity with its own tag.
            for (int i = 0; i < bean.getTag_name().size(); i++) {
                String tagName = bean.getTag_name().get(i);
                TextView textView = new TextView(mContext);
                textView.setText(String.format("#%s", tagName));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                textView.setPadding(16, 10, 16, 10);
                textView.setOnClickListener((v) -> {
                    Intent intent = new Intent(mContext, TagDetailActivity.class);
                    intent.putExtra("tagName", tagName);
                    mContext.startActivity(intent);
                });
                textView.setTextColor(mContext.getResources().getColor(R.color.tv_color));
                textView.setBackgroundResource(R.drawable.square_label_bg);
                holder.wll_label.addView(textView);
            }
        }
        // The avatar opens the business card for a result with request code 103, passing the
        // author's id and current follow status. The host's onActivityResult can tell this launch
        // apart by that code.
        holder.imgHead.setOnClickListener(v ->
                mContext.startActivityForResult(new Intent(mContext, BusinessCardActivity.class)
                                .putExtra("user_id", bean.getUser_id())
                                .putExtra("follow_status", bean.getFollow_status()),
                        103)
        );
        // The button is enabled on every bind because a tap disables it until the row is bound
        // again. A tap sends a follow request only when the author is not yet followed.
        holder.tvFocus.setEnabled(true);
        holder.tvFocus.setOnClickListener(v -> {
            holder.tvFocus.setEnabled(false);
            if (!bean.getFollow_status()) {
                SquareManager.getInstance().requestFollowUser(bean.getUser_id());
            }
        });
        // The more area forwards the follow status, author id and post id. The reply area forwards
        // the author's info, which may be null, and the post id.
        holder.llPraiseReply.setOnClickListener(v -> {
            if (onItemSquareClick != null) {
                onItemSquareClick.onMoreClick(bean.getFollow_status(), bean.getUser_id(), bean.getId());
            }
        });
        holder.llReply.setOnClickListener(v -> {
            if (onItemSquareClick != null) {
                onItemSquareClick.onDetailClick(userInfo, bean.getId());
            }
        });
        // Records an analytics event, then sends an unlike or a like based on the bean's current
        // status. The icon and count here stay as they are until the row is bound again with
        // updated data.
        holder.llLike.setOnClickListener(v -> {
            MobclickAgent.onEvent(mContext, "clock.post.like");
            if (bean.getLike_status()) {
                PublishSquareManager.getInstance().requestUnLikeSquare(bean.getId());
            } else {
                PublishSquareManager.getInstance().requestLikeSquare(bean.getId());
            }
        });
        // A long press sets the click flag in shared preferences to false, paints a gray
        // background over the whole displayed text and opens the copy popup. The popup's dismiss
        // handler undoes both. Returning false leaves the long press unconsumed.
        holder.tvContent.setOnLongClickListener(v -> {
            SharedPreferenceUtil.setIsClick(false);
            SpannableStringBuilder mtverSpan = new SpannableStringBuilder(holder.tvContent.getText());
            mtverSpan.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.circle_gray)),
                    0, holder.tvContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvContent.setText(mtverSpan);
            showLongPopup(v, bean.getContent());
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return squareList.size();
    }


    /**
     * Looks up every row view once by id when the holder is created. detailImgAdapter is the media
     * grid adapter of the current item and is replaced on each bind that has media.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        CircleDetailImgAdapter detailImgAdapter;
        CircularView imgHead;
        TextView tvName;
        TextView tvTime;
        TextView tvContent;
        TextView tvOpenTv;
        RecyclerView rvImg;
        WarpLinearLayout wll_label;
        LinearLayout llPraiseReply;
        TextView tvFocus;
        ImageView imgLike;
        LinearLayout llLike;
        LinearLayout llReply;
        TextView tvLikeCount;
        TextView tvReplyCount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            imgHead = itemView.findViewById(R.id.cv_square_item_head);
            tvName = itemView.findViewById(R.id.tv_square_item_name);
            tvTime = itemView.findViewById(R.id.tv_square_item_time);
            tvContent = itemView.findViewById(R.id.tv_square_item_content);
            tvOpenTv = itemView.findViewById(R.id.open_tv);
            rvImg = itemView.findViewById(R.id.square_item_img_rv);
            wll_label = itemView.findViewById(R.id.wll_square_label);
            llPraiseReply = itemView.findViewById(R.id.ll_praise_reply);
            tvFocus = itemView.findViewById(R.id.square_item_focus);
            imgLike = itemView.findViewById(R.id.img_like_icon);
            llLike = itemView.findViewById(R.id.ll_like);
            llReply = itemView.findViewById(R.id.ll_reply);
            tvLikeCount = itemView.findViewById(R.id.tv_like_number);
            tvReplyCount = itemView.findViewById(R.id.tv_reply_number);
        }
    }

    /**
     * These are the two actions the adapter hands to its host instead of handling them itself.
     * userInfoBean is null when the post carries no user info.
     */
    public interface OnItemSquareClick {
        void onDetailClick(UserInfoBean userInfoBean, String momentId);

        void onMoreClick(boolean followStatus, long userId, String momentId);
    }


    /**
     * Holds the most recently built popup; the copy handler dismisses whatever this field points
     * to at tap time.
     */
    private BubbleDialog mCurrentDialog;

    /**
     * Builds a bubble dialog around the copy item, anchored to the pressed view and placed above
     * or below it depending on the space available. view must be a TextView, because the dismiss
     * handler casts it.
     */
    private void showLongPopup(View view, String content) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_circle_long_click, null);
        TextView itemCircleCopy = inflate.findViewById(R.id.item_circle_copy);

        itemCircleCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) mContext
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            // content serves as both the clip label and the copied plain text.
            ClipData clip = ClipData.newPlainText(content, content);
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToastShort("复制成功");
            mCurrentDialog.dismiss();
        });
        BubbleLayout bubbleLayout = new BubbleLayout(mContext);
        bubbleLayout.setBubbleColor(mContext.getResources().getColor(R.color.colorBg));
        // The pointer is 5dp long and 5dp wide, and the corners are 3dp, each converted to pixels
        // for this screen.
        bubbleLayout.setLookLength(Util.dpToPx(mContext, 5));
        bubbleLayout.setLookWidth(Util.dpToPx(mContext, 5));
        bubbleLayout.setBubbleRadius(Util.dpToPx(mContext, 3));
        bubbleLayout.setBubblePadding(0);
        mCurrentDialog = new BubbleDialog(mContext) //上下文
                .setBubbleContentView(inflate) //设置弹窗内容
                .setBubbleLayout(bubbleLayout)//设置弹窗布局
                .autoPosition(Auto.UP_AND_DOWN) //设置位置自动选择上方，如果上方不够显示，会自动选择下放显示
                .setTransParentBackground() //设置Dialog背景为透明
                .setClickedView(view);
        mCurrentDialog.show();
        // On dismiss the click flag goes back to true. For non-empty content, the text view is
        // reset to the original content with a transparent background span, which clears the gray
        // highlight.
        mCurrentDialog.setOnDismissListener(dialog -> {
            SharedPreferenceUtil.setIsClick(true);
            if (!TextUtils.isEmpty(content)) {
                SpannableStringBuilder span = new SpannableStringBuilder(content);
                span.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.transparent)),
                        0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) view).setText(span);
            }
        });
    }
}
