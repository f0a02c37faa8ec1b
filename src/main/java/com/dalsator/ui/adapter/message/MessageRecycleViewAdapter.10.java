package com.dalsator.ui.adapter.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.MessageBean;
import com.dalsator.dbbean.MessageBeanDao;
import com.dalsator.dbbean.chum.IntimateRelationshipConfigBean;
import com.dalsator.dbbean.message.GiftMessageBean;
import com.dalsator.dbbean.message.GroupSolitaireMessageBean;
import com.dalsator.dbbean.message.IntimateRelationshipApplyMessageBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.ui.activity.MessageActivity;
import com.dalsator.ui.activity.WebViewActivity;
import com.dalsator.ui.activity.chum.ChumLookAllApplyActivity;
import com.dalsator.ui.adapter.MenuAdapter;
import java.util.List;

/**
 * Binds chat rows for a MessageBean list in reverse order, with an optional header row.
 * moreSelectList holds the beans ticked in multi-select mode. Several handlers write the changed
 * bean back through messageBeanDao.
 */
public class MessageRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MenuAdapter.OnItemClickListener {
    private final Activity context;
    private final List<MessageBean> messageItemBeans;
    private final List<MessageBean> moreSelectList;
    private boolean isShowMoreSelect;
    private boolean isHeadVisible;
    private final MessageBeanDao messageBeanDao;
    private final int[] countRes;

    public static class GiftVH extends BaseVH {
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.preview_iv)
        ImageView previewIv;
        @BindView(R.id.gift_name)
        TextView giftName;
        @BindView(R.id.x_iv)
        ImageView xIv;
        @BindView(R.id.thousands_iv)
        ImageView thousandsIv;
        @BindView(R.id.hundreds_iv)
        ImageView hundredsIv;
        @BindView(R.id.tens_iv)
        ImageView tensIv;
        @BindView(R.id.ones_iv)
        ImageView onesIv;

        public GiftVH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private void initGiftView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        GiftVH giftVH = (GiftVH) holder;
        GiftMessageBean giftMessageBean = messageItemBean.getGift();
        giftVH.giftName.setText("送了 " + giftMessageBean.getGift_name());
        Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + giftMessageBean.getPreview_image()).
                error(R.mipmap.fail_img).placeholder(R.mipmap.empty_img)
                .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(giftVH.previewIv);
        // The count is drawn one image per digit, with countRes indexed by digit 0–9. Each branch
        // sets the visibility of every higher digit view, because the holder may be recycled from
        // a longer count. For 357: hundreds 3, tens 5, ones 7, thousands hidden. Counts of 10000
        // or more match no branch and leave the digit views as they were.
        if (giftMessageBean.getCount() < 10) {
            giftVH.thousandsIv.setVisibility(View.GONE);
            giftVH.hundredsIv.setVisibility(View.GONE);
            giftVH.tensIv.setVisibility(View.GONE);
            // Below 10 the count itself is the index, so a negative count throws.
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount())]);
        } else if (giftMessageBean.getCount() < 100) {
            giftVH.thousandsIv.setVisibility(View.GONE);
            giftVH.hundredsIv.setVisibility(View.GONE);
            giftVH.tensIv.setVisibility(View.VISIBLE);
            giftVH.tensIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 10) % 10]);
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount()) % 10]);
        } else if (giftMessageBean.getCount() < 1000) {
            giftVH.thousandsIv.setVisibility(View.GONE);
            giftVH.hundredsIv.setVisibility(View.VISIBLE);
            giftVH.tensIv.setVisibility(View.VISIBLE);
            giftVH.hundredsIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 100) % 10]);
            giftVH.tensIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 10) % 10]);
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount()) % 10]);
        } else if (giftMessageBean.getCount() < 10000) {
            giftVH.thousandsIv.setVisibility(View.VISIBLE);
            giftVH.hundredsIv.setVisibility(View.VISIBLE);
            giftVH.tensIv.setVisibility(View.VISIBLE);
            giftVH.thousandsIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 1000) % 10]);
            giftVH.hundredsIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 100) % 10]);
            giftVH.tensIv.setImageResource(countRes[(((int) giftMessageBean.getCount()) / 10) % 10]);
            giftVH.onesIv.setImageResource(countRes[((int) giftMessageBean.getCount()) % 10]);
        }
        // No click listener is set while multi-select is shown.
        if (!isShowMoreSelect) {
            giftVH.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The animation plays once per message. The flag is saved with the whole bean,
                    // so it holds across rebinds and restarts.
                    if (!giftMessageBean.isShowAnim()) {
                        ((MessageActivity) context).playGiftAnimation(giftMessageBean.getAnimation());

                        giftMessageBean.setShowAnim(true);
                        messageItemBean.setGift(giftMessageBean);
                        messageBeanDao.insertOrReplace(messageItemBean);
                    }
                }
            });
        }
    }

    public static class IntimateRelationshipApplyVH extends BaseVH {
        @BindView(R.id.back_view)
        RelativeLayout backView;
        @BindView(R.id.logo_iv)
        ImageView logoIv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.rl_content)
        RelativeLayout rlContent;


        public IntimateRelationshipApplyVH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private void initIntimateRelationshipApplyView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        IntimateRelationshipApplyVH intimateRelationshipApplyVH = (IntimateRelationshipApplyVH) holder;
        IntimateRelationshipApplyMessageBean intimateRelationshipApplyMessageBean = messageItemBean.getIntimateRelationshipApplyMessageBean();
        IntimateRelationshipConfigBean intimateRelationshipConfigBean = BaseApplication.getInstance()
                .getDaoSession().getIntimateRelationshipConfigBeanDao()
                .load(intimateRelationshipApplyMessageBean.getConfig_id());
        // With no config for this id, the background, icon and description stay as the previous
        // bind of this holder left them.
        if (intimateRelationshipConfigBean != null) {
            GradientDrawable messageShape = new GradientDrawable();
            if (isMine(messageItemBean.getFrom_user_id())) {
                // Radii go in x,y pairs clockwise from top-left. Own messages get a square
                // top-right corner, others' a square top-left corner.
                messageShape.setCornerRadii(new float[]{50, 50, 0, 0, 50, 50, 50, 50});
            } else {
                messageShape.setCornerRadii(new float[]{0, 0, 50, 50, 50, 50, 50, 50});
            }
            // Stored colours lack the leading '#'. Color.parseColor throws on any value that is
            // not a valid hex colour.
            messageShape.setColors(new int[]{Color.parseColor("#" + intimateRelationshipConfigBean.getMessage_gradient_color_start()), Color.parseColor("#" + intimateRelationshipConfigBean.getMessage_gradient_color_end())});//渐变颜色
            messageShape.setOrientation(GradientDrawable.Orientation.TL_BR);
            intimateRelationshipApplyVH.backView.setBackground(messageShape);
            if (!TextUtils.isEmpty(intimateRelationshipConfigBean.getMessage_icon())) {
                Glide.with(context).load(CipDBHelper.getCipBean().getRaddr() + intimateRelationshipConfigBean.getMessage_icon()).
                        skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(intimateRelationshipApplyVH.logoIv);
            }
            intimateRelationshipApplyVH.descTv.setText("想和你\n建立" + intimateRelationshipConfigBean.getTitle() + "关系");

        }
        if (isMine(messageItemBean.getFrom_user_id())) {
            // These empty listeners replace any left by a recycled holder that showed a received
            // request, so tapping one's own request does nothing.
            intimateRelationshipApplyVH.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Status 1 shows the accepted label in a fainter colour, alpha 0x30 against 0x70
            // otherwise.
            if (intimateRelationshipApplyMessageBean.getStatus() == 1) {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#30000000"));
                intimateRelationshipApplyVH.statusTv.setText("已同意");
            } else {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#70000000"));
                intimateRelationshipApplyVH.statusTv.setText("已邀请");
            }
            intimateRelationshipApplyVH.statusTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        } else {
            intimateRelationshipApplyVH.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, ChumLookAllApplyActivity.class));
                }
            });
            if (intimateRelationshipApplyMessageBean.getStatus() == 1) {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#30000000"));
                intimateRelationshipApplyVH.statusTv.setText("已同意");
            } else {
                intimateRelationshipApplyVH.statusTv.setTextColor(Color.parseColor("#70000000"));
                intimateRelationshipApplyVH.statusTv.setText("同意");
                // Only a pending request from someone else gets an accept action, and it runs only
                // when the host is MessageActivity.
                intimateRelationshipApplyVH.statusTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (context instanceof MessageActivity) {
                            ((MessageActivity) context).confirmIntimateRelationshipApply(messageItemBean);
                        }
                    }
                });
            }
        }

    }

    public static class GroupSolitaireVH extends BaseVH {
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.add)
        TextView add;

        public GroupSolitaireVH(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    private void initGroupSolitaireExpand(GroupSolitaireVH groupSolitaireVH, MessageBean messageItemBean, GroupSolitaireMessageBean groupSolitaireMessageBean, String allString) {
        StringBuffer showStringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getTitle())) {
            showStringBuffer.append(groupSolitaireMessageBean.getTitle());
        }
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getExample())) {
            showStringBuffer.append("\n例  " + groupSolitaireMessageBean.getExample());
        }
        showStringBuffer.append("\n\n-----展开-----");
        // The collapsed text shows only the last entry, numbered by the entry count; with 3
        // entries it reads "3." plus the third. Contents must be non-empty, or get(-1) throws.
        showStringBuffer.append("\n" + groupSolitaireMessageBean.getContents().size() + "." + groupSolitaireMessageBean.getContents().get(groupSolitaireMessageBean.getContents().size() - 1));
        SpannableStringBuilder showString = new SpannableStringBuilder(showStringBuffer.toString());
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                LogUtil.e("onClick====================");
                // Expanding is persisted, so later binds show the full text, including the extra
                // info that the collapsed text leaves out.
                groupSolitaireMessageBean.setExpand(true);
                messageItemBean.setGroupSolitaire(groupSolitaireMessageBean);
                messageBeanDao.insertOrReplace(messageItemBean);
                groupSolitaireVH.content.setText(allString);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.blue, null));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole "-----展开-----" marker. It starts at the first "-----展" and
        // ends 6 chars past the last "开-----", which is that suffix's length. The search runs over
        // the whole buffer, so a title or example holding the same text moves the span bounds.
        showString.setSpan(span, showStringBuffer.indexOf("-----展"), showStringBuffer.lastIndexOf("开-----") + 6, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan receives no clicks.
        groupSolitaireVH.content.setMovementMethod(LinkMovementMethod.getInstance());
        groupSolitaireVH.content.setText(showString);
    }

    private void initGroupSolitaireView(RecyclerView.ViewHolder holder, MessageBean messageItemBean) {
        GroupSolitaireMessageBean groupSolitaireMessageBean = messageItemBean.getGroupSolitaire();
        GroupSolitaireVH groupSolitaireVH = (GroupSolitaireVH) holder;
        StringBuffer allStringBuffer = new StringBuffer();
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getTitle())) {
            allStringBuffer.append(groupSolitaireMessageBean.getTitle());
        }
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getExample())) {
            allStringBuffer.append("\n例  " + groupSolitaireMessageBean.getExample());
        }
        int i = 1;
        for (String content : groupSolitaireMessageBean.getContents()) {
            allStringBuffer.append("\n" + i + "." + content);
            i++;
        }
        if (!TextUtils.isEmpty(groupSolitaireMessageBean.getExtra_info())) {
            allStringBuffer.append("\n" + groupSolitaireMessageBean.getExtra_info());
        }
        // A stored line count over 50 collapses at once; lineNum is written only by the
        // measurement below.
        if (groupSolitaireMessageBean.getLineNum() > 50 && !groupSolitaireMessageBean.isExpand()) {
            initGroupSolitaireExpand(groupSolitaireVH, messageItemBean, groupSolitaireMessageBean, allStringBuffer.toString());
        } else {
            groupSolitaireVH.content.setText(allStringBuffer.toString());
            // A single entry is never measured or collapsed.
            if (groupSolitaireMessageBean.getContents().size() > 1 && !groupSolitaireMessageBean.isExpand()) {
                // The line count exists only after layout, so it is read in a posted runnable. A
                // count over 50 is saved, so later binds take the branch above without measuring,
                // and the text is collapsed now.
                groupSolitaireVH.content.post(new Runnable() {
                    @Override
                    public void run() {
                        if (groupSolitaireVH.content.getLayout().getLineCount() > 50) {
                            groupSolitaireMessageBean.setLineNum(groupSolitaireVH.content.getLayout().getLineCount());
                            messageItemBean.setGroupSolitaire(groupSolitaireMessageBean);
                            messageBeanDao.insertOrReplace(messageItemBean);
                            initGroupSolitaireExpand(groupSolitaireVH, messageItemBean, groupSolitaireMessageBean, allStringBuffer.toString());
                        }
                    }
                });

            }
        }
        if (!isShowMoreSelect) {
            groupSolitaireVH.add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("web_url", groupSolitaireMessageBean.getUrl());
                    intent.putExtra("showMore", false);
                    intent.putExtra("mode", 2);
                    context.startActivity(intent);

                }
            });
            // Returning true consumes the long press so no click follows it.
            groupSolitaireVH.content.setOnLongClickListener(v -> {
                showPopupMenu(groupSolitaireVH.content, messageItemBean);
                return true;
            });
        } else {
            // Toggling is wired only when the checkbox is actually on screen.
            if (groupSolitaireVH.cbMore.isShown()) {
                groupSolitaireVH.content.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_DOWN toggles selection. It returns true to consume the
                        // gesture, so the long-press menu does not open in multi-select; other
                        // actions pass through. Membership in moreSelectList follows MessageBean
                        // equality.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (moreSelectList.contains(messageItemBean)) {
                                moreSelectList.remove(messageItemBean);
                                groupSolitaireVH.cbMore.setChecked(false);
                            } else {
                                moreSelectList.add(messageItemBean);
                                groupSolitaireVH.cbMore.setChecked(true);
                            }

                            if (context instanceof MessageActivity) {
                                ((MessageActivity) context).checkMoreSelectNum();
                            }
                            // 返回true表示拦截触摸事件
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            }
        }
    }

    public boolean isHeadVisible() {
        return isHeadVisible;
    }

    /**
     * Only the flag changes here and the adapter is not notified. The row count and the
     * position-to-bean mapping change on screen only once the caller refreshes the list.
     */
    public void setHeadVisible(boolean headVisible) {
        if (isHeadVisible == headVisible) {
            return;
        }
        isHeadVisible = headVisible;
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; this must stay in step with the position mapping in
        // getItemViewType.
        return isHeadVisible ? messageItemBeans.size() + 1 : messageItemBeans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 13 is the header row and exists only while isHeadVisible. It takes position 0 and
        // shifts every bean row down by one.
        if (isHeadVisible && position == 0) {
            return 13;
        }
        // Rows run in reverse list order, so the last bean is the top bean row. With 5 beans and
        // the header shown, position 1 reads index 4 and position 5 reads index 0. Without the
        // header, position 0 reads index 4.
        MessageBean messageItemBean = messageItemBeans.get((isHeadVisible ? messageItemBeans.size() : messageItemBeans.size() - 1) - position);
        if (messageItemBean.getMsg_type() == 0) {
            return 14;
        } else if (messageItemBean.getMsg_type() == 18) {
            return 32;
        } else {
            // Most message types map to a pair of view types, one for own messages and one for
            // others', so sent and received rows use different layouts.
            if (isMine(messageItemBean.getFrom_user_id())) {
                if (messageItemBean.getMsg_type() == 1) {
                    return 4;
                } else if (messageItemBean.getMsg_type() == 2) {
                    return 6;
                } else if (messageItemBean.getMsg_type() == 3 || messageItemBean.getMsg_type() == 7) {
                    return 2;
                } else if (messageItemBean.getMsg_type() == 5) {
                    return 8;
                } else if (messageItemBean.getMsg_type() == 4 || messageItemBean.getMsg_type() == 9) {
                    return 9;
                } else if (messageItemBean.getMsg_type() == 10) {
                    return 11;
                } else if (messageItemBean.getMsg_type() == 11) {
                    return 17;
                } else if (messageItemBean.getMsg_type() == 14) {
                    return 19;
                } else if (messageItemBean.getMsg_type() == 13) {
                    return 21;
                } else if (messageItemBean.getMsg_type() == 8) {
                    return 25;
                } else if (messageItemBean.getMsg_type() == 16) {
                    return 27;
                } else if (messageItemBean.getMsg_type() == 6 && messageItemBean.getVideo() != null) {
                    return 29;
                } else if (messageItemBean.getMsg_type() == 17) {
                    return 31;
                } else if (messageItemBean.getMsg_type() == 20) {
                    return 34;
                } else if (messageItemBean.getMsg_type() == 21) {
                    return 36;
                } else {
                    messageItemBean.getMsg_type();
                    // Any unlisted type falls back to 16 for own messages. This includes type 6
                    // without a video, and type 15, which has its own view type only for others'
                    // messages.
                    return 16;
                }
            } else {
                if (messageItemBean.getMsg_type() == 1) {
                    return 3;
                } else if (messageItemBean.getMsg_type() == 2) {
                    return 5;
                } else if (messageItemBean.getMsg_type() == 3 || messageItemBean.getMsg_type() == 7) {
                    return 1;
                } else if (messageItemBean.getMsg_type() == 5) {
                    return 7;
                } else if (messageItemBean.getMsg_type() == 4 || messageItemBean.getMsg_type() == 9) {
                    return 10;
                } else if (messageItemBean.getMsg_type() == 10) {
                    return 12;
                } else if (messageItemBean.getMsg_type() == 11) {
                    return 18;
                } else if (messageItemBean.getMsg_type() == 14) {
                    return 20;
                } else if (messageItemBean.getMsg_type() == 13) {
                    return 22;
                } else if (messageItemBean.getMsg_type() == 15) {
                    return 23;
                } else if (messageItemBean.getMsg_type() == 8) {
                    return 24;
                } else if (messageItemBean.getMsg_type() == 16) {
                    return 26;
                } else if (messageItemBean.getMsg_type() == 6 && messageItemBean.getVideo() != null) {
                    return 28;
                } else if (messageItemBean.getMsg_type() == 17) {
                    return 30;
                } else if (messageItemBean.getMsg_type() == 20) {
                    return 33;
                } else if (messageItemBean.getMsg_type() == 21) {
                    return 35;
                } else {
                    messageItemBean.getMsg_type();
                    // Fallback for others' messages; type 6 without a video lands here too.
                    return 15;
                }
            }
        }
    }
}
