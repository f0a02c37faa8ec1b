/*
 * Shows friend requests as swipeable CardView pages, one page per CardItem added through
 * addCardItem. mData holds the items, and mViews holds the live CardView at the same index, or
 * null while that page is not instantiated; instantiateItem fills a slot and destroyItem clears
 * it. Each page's controls call ConfirmApplyFriendManager with the item's request id, user id and
 * an action code, or open BusinessCardActivity. addCardItem does not notify the pager, so add
 * items before the pager reads getCount.
 */
package com.dalsator.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dalsator.R;
import com.dalsator.event.ApplyFriendEvent;
import com.dalsator.manager.ConfirmApplyFriendManager;
import com.dalsator.ui.activity.BusinessCardActivity;
import com.dalsator.ui.view.AlertDialog;
import com.dalsator.ui.view.RoundImageView;
import com.dalsator.util.SharedPreferenceUtil;
import com.dalsator.util.VibrateUtils;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Parallel to mData by index; an entry is null until its page is instantiated, and null again
     * after the page is destroyed.
     */
    private List<CardView> mViews;
    private List<CardItem> mData;
    /**
     * Zero until the first page is inflated, then fixed to that card's elevation for all later
     * pages.
     */
    private float mBaseElevation;
    private Context mcontext;
    public CardPagerAdapter(Context con) {
        mData = new ArrayList<>();
        mViews = new ArrayList<>();
        this.mcontext=con;
    }

    /**
     * Adds a null view slot with the item so both lists keep the same size and indexes.
     */
    public void addCardItem(CardItem item) {
        mViews.add(null);
        mData.add(item);
    }

    public float getBaseElevation() {
        return mBaseElevation;
    }

    /**
     * May return null for a page the pager has not created yet or has destroyed.
     */
    public CardView getCardViewAt(int position) {
        return mViews.get(position);
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * Inflates and attaches the layout, binds the item, wires the controls, then records the
     * CardView and returns the root view, which isViewFromObject compares against.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.item, container, false);
        container.addView(view);
        bind(mData.get(position), view);
        CardView cardView = (CardView) view.findViewById(R.id.cardView);

        Button bt_accept = (Button) view.findViewById(R.id.bt_accept);
        // Returning false leaves the touch unconsumed, so the vibration on press does not block
        // the click listener below.
        bt_accept.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                if (SharedPreferenceUtil.isOpenSecretChatVibrate()) {
                    VibrateUtils.VIBRATOR(mcontext, 50);
                }
            }
            return false;
        });
        bt_accept.setOnClickListener(v -> {
            // Action code 1 accepts; the other controls send 2 to ignore and 4 to blacklist, each
            // with a matching event type.
            ConfirmApplyFriendManager.getInstance().get_ConfirmApplyFriend(mData.get(position).getRequest_id(),
                    mData.get(position).getUser_id(), 1, ApplyFriendEvent.TYPE.ACCEPT);
            // 通知刷新
            notifyDataSetChanged();
        });
        Button bt_ignore = (Button) view.findViewById(R.id.bt_ignore);
        bt_ignore.setOnClickListener(v -> {
            ConfirmApplyFriendManager.getInstance().get_ConfirmApplyFriend(mData.get(position).getRequest_id(),
                    mData.get(position).getUser_id(), 2, ApplyFriendEvent.TYPE.IGNORE);
        });
        TextView tv_more = (TextView) view.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(v -> {
            mcontext.startActivity(new Intent(mcontext, BusinessCardActivity.class)
                    .putExtra("user_id", mData.get(position).getUser_id())
                    .putExtra("status", 2));
        });
        TextView tv_add_black = (TextView) view.findViewById(R.id.tv_add_black);
        tv_add_black.setOnClickListener(v -> {
            // The blacklist request goes out only from the dialog's confirm button; cancel does
            // nothing.
            new AlertDialog(mcontext).builder()
                    .setGone()
                    .setCancelable(false)
                    .setMsg(StringUtils.getString(R.string.join_black_title) + "，"
                            + StringUtils.getString(R.string.will_on_longer_receive_application))
                    .setPositiveButton(StringUtils.getString(R.string.confirm),
                            v1 -> ConfirmApplyFriendManager.getInstance().get_ConfirmApplyFriend(mData.get(position).getRequest_id(),
                                    mData.get(position).getUser_id(), 4, ApplyFriendEvent.TYPE.BLACK))
                    .setNegativeButton(StringUtils.getString(R.string.cancel), v12 -> {
                    }).show();
        });

        // Example: a card elevation of 4 gives a maximum of 4 * 8 = 32, so every card reserves
        // room for eight times the base elevation.
        if (mBaseElevation == 0) {
            mBaseElevation = cardView.getCardElevation();
        }

        cardView.setMaxCardElevation(mBaseElevation * MAX_ELEVATION_FACTOR);
        mViews.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Clears the slot so getCardViewAt stops returning a detached view.
        container.removeView((View) object);
        mViews.set(position, null);
    }

    private void bind(CardItem item, View view) {
        TextView contentTextView = (TextView) view.findViewById(R.id.tv_name);
        // tv_name shows the user name and tv_content shows the request message.
        TextView titleTextView = (TextView) view.findViewById(R.id.tv_content);
        RoundImageView avgeIv = (RoundImageView) view.findViewById(R.id.image_heard);

        TextView contentUsernameTextView = (TextView) view.findViewById(R.id.tv_user_name);
        TextView contentCompanyTextView = (TextView) view.findViewById(R.id.tv_company);
        TextView contentPositionTextView = (TextView) view.findViewById(R.id.tv_postion);
        TextView contentPPTextView = (TextView) view.findViewById(R.id.tv_pp);

        // Shows empty_head while loading and on failure, and caches the loaded images on disk.
        Glide.with(mcontext).load(item.getAvge())
                .error(R.mipmap.empty_head)
                .placeholder(R.mipmap.empty_head)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avgeIv);

        contentTextView.setText(item.getUser_name());
        titleTextView.setText(item.getMsg());

        contentUsernameTextView.setText(item.getUser_name());
        // Example: pp 12345 shows as the id_card label, a full-width colon, then 12345.
        contentPPTextView.setText(StringUtils.getString(R.string.id_card) + "：" + item.getPp());
        contentCompanyTextView.setText(item.getCompany());
        contentPositionTextView.setText(item.getPosition());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returns POSITION_NONE only when there are no items, so notifyDataSetChanged removes the
        // existing pages only then; otherwise the pager keeps its pages and their bound data.
        if (mData != null && mData.size() == 0) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }


}
