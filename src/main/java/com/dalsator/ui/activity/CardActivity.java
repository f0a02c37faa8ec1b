/*
 * Shows a swipeable deck of user cards, fetched 20 at a time through PublishSquareManager.
 * userInfoBeanList is the deck, its index 0 is the top card, and the adapter is built over it.
 * Each request's sequence number is kept in firstSeq, moreSeq or refreshSeq, so onMessageEvent can
 * route the matching SeekFriendEvent reply to refreshCardList, which appends the page only once no
 * button-driven swipe is running. Swipes come from the touch helper or from the like and unlike
 * buttons. In onSwiped they remove the top card, call seekFriendSuitable on left swipes, keep an
 * up-swiped card for the VIP undo button, and prefetch when fewer than five cards remain. The
 * filter dialog calls onDone to rebuild the deck with new filters, and onPause reports the slide
 * count.
 */
package com.dalsator.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonlibrary.LogUtil;
import com.commonlibrary.NXStatusBar;
import com.dalsator.R;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.dbhelper.CipDBHelper;
import com.dalsator.dbhelper.CommonDBHelper;
import com.dalsator.event.SeekFriendEvent;
import com.dalsator.kotlin.manager.LuckDrawManager;
import com.dalsator.manager.PublishSquareManager;
import com.dalsator.ui.adapter.card.CardRecyclerViewAdapter;
import com.dalsator.ui.view.CardScreenDailog;
import com.dalsator.ui.view.card.CardItemTouchHelperCallback;
import com.dalsator.ui.view.card.CardLayoutManager;
import com.dalsator.ui.view.card.CardRecyclerView;
import com.dalsator.ui.view.card.OnSwipeListener;
import com.dalsator.util.SharedPreferenceUtil;
import com.galmevik.proto.TaskType;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the dialog callback so the filter dialog opened from iv_screen can call onDone.
 */
public class CardActivity extends BaseActivity implements CardScreenDailog.OnWishDialogClick {
    @BindView(R.id.card_recyclerview)
    CardRecyclerView recyclerView;
    @BindView(R.id.like_iv)
    ImageView likeIv;
    @BindView(R.id.unlike_iv)
    ImageView unlikeIv;
    @BindView(R.id.back_card_iv)
    ImageView backCardIv;
    @BindView(R.id.add_head_iv)
    ImageView addHeadIv;
    @BindView(R.id.add_name_tv)
    TextView addNameIv;
    @BindView(R.id.add_cv)
    CardView add_cv;
    @BindView(R.id.loading_iv)
    ImageView loadingIv;
    @BindView(R.id.first_card_ll)
    LinearLayout firstCardLl;
    @BindView(R.id.first_card_ll2)
    LinearLayout firstCardLl2;
    @BindView(R.id.no_data_cv)
    CardView noDataCv;
    @BindView(R.id.iv_public_luck_draw)
    ImageView iv_public_luck_draw;

    /**
     * Sequence numbers returned by seekFriendList and seekFriendSuitable; onMessageEvent ignores
     * replies whose sequence matches none of them.
     */
    int firstSeq;
    int moreSeq;
    int refreshSeq;
    int seekFriendSuitableSeq;

    /**
     * The deck, with index 0 as the top card. The same list object is handed to the adapter, so
     * every change must be followed by a notify call. A card whose user_id is -1 hides the like,
     * unlike and back buttons while it is on top.
     */
    volatile List<UserInfoBean> userInfoBeanList = new ArrayList<>();
    CardRecyclerViewAdapter cardRecyclerViewAdapter;
    /**
     * The last card swiped left. It is put back on top if seekFriendSuitable answers 429 and shown
     * in the add banner on 200.
     */
    UserInfoBean preUserInfoBean;
    /**
     * The last card swiped up, which back_card_iv restores for VIP users; first and refresh
     * replies clear it.
     */
    UserInfoBean backUserInfoBean;
    /**
     * isDataEnd means the last page came back empty; isLoading means a page request is
     * outstanding, which blocks the buttons and further prefetch; isAnimIng is set by a button
     * press before swipeNext and cleared in onSwiped.
     */
    boolean isDataEnd = false;
    boolean isLoading = false;
    boolean isAnimIng = false;
    /**
     * Incremented each time the add banner is shown; VisibleRunnable compares against it.
     */
    private long visibleSeq;
    private int minAge;
    private int maxAge;
    private int gender;
    private int verifyStatus;
    /**
     * Swipes since the last initData, sent in onPause.
     */
    private int slideCount = 0;


    @Override
    protected int initLayout() {
        return R.layout.activity_card;
    }

    @Override
    protected void initView() {
        NXStatusBar.setStatusBarDarkMode(this);
        // Filter values come from preferences with 1 as the default; onDone reads them again.
        minAge = SharedPreferenceUtil.getMinAge(1);
        maxAge = SharedPreferenceUtil.getMaxAge(1);
        gender = SharedPreferenceUtil.getGender(1);
        verifyStatus = SharedPreferenceUtil.getRealName(1);
        cardRecyclerViewAdapter = new CardRecyclerViewAdapter(this, userInfoBeanList);
        recyclerView.setAdapter(cardRecyclerViewAdapter);
        cardCallback = new CardItemTouchHelperCallback(new OnSwipeListener() {
            @Override
            public void onSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                CardRecyclerViewAdapter.PhotoVH viewHolder1 = (CardRecyclerViewAdapter.PhotoVH) viewHolder;
                // The magnitude of ratio sets the card's overlay alpha and scales the matching
                // bottom button by up to 1.2x. For example, ratio -0.5 on a left swipe gives alpha
                // 0.5 and scale 1.1.
                if (direction == ItemTouchHelper.LEFT) {
                    viewHolder1.unlikeIv.setAlpha(Math.abs(ratio));
                    unlikeIv.setScaleX(1 + 0.2f * Math.abs(ratio));
                    unlikeIv.setScaleY(1 + 0.2f * Math.abs(ratio));
                } else if (direction == ItemTouchHelper.RIGHT) {
                    viewHolder1.likeIv.setAlpha(Math.abs(ratio));
                    likeIv.setScaleX(1 + 0.2f * Math.abs(ratio));
                    likeIv.setScaleY(1 + 0.2f * Math.abs(ratio));
                } else {
                    // Any other direction hides both overlays.
                    viewHolder1.unlikeIv.setAlpha(0);
                    viewHolder1.likeIv.setAlpha(0);
                }


            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                CardRecyclerViewAdapter.PhotoVH viewHolder1 = (CardRecyclerViewAdapter.PhotoVH) viewHolder;
                viewHolder1.unlikeIv.setAlpha(0);
                viewHolder1.likeIv.setAlpha(0);


                // Shrinks both buttons back to scale 1 over 300 ms from wherever onSwiping left
                // them.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(unlikeIv.getScaleX(), 1.0f);
                valueAnimator.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    unlikeIv.setScaleX(value);
                    unlikeIv.setScaleY(value);
                });
                valueAnimator.setDuration(300);
                valueAnimator.start();


                ValueAnimator valueAnimator2 = ValueAnimator.ofFloat(likeIv.getScaleX(), 1.0f);
                valueAnimator2.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    likeIv.setScaleX(value);
                    likeIv.setScaleY(value);
                });
                valueAnimator2.setDuration(300);
                valueAnimator2.start();

                // Read before isAnimIng is reset below. True means a button click started the
                // swipe, and that click already counted it in slideCount.
                boolean byButton = isAnimIng;
                // The swiped card is taken to be index 0, the top of the deck.
                UserInfoBean swipedBean = userInfoBeanList.get(0);
                // Left swipe: remember the card and call seekFriendSuitable; the reply is matched
                // through seekFriendSuitableSeq.
                if (direction == ItemTouchHelper.LEFT) {
                    if (swipedBean.getUser_id() != -1) {
                        preUserInfoBean = swipedBean;
                        seekFriendSuitableSeq = PublishSquareManager.getInstance().seekFriendSuitable(preUserInfoBean.getUser_id());
                    }
                }

                // Up swipe: keep the card for the undo button. A right swipe only removes the card
                // here.
                if (direction == ItemTouchHelper.UP) {
                    if (swipedBean.getUser_id() != -1) {
                        backUserInfoBean = swipedBean;
                        backCardIv.setVisibility(View.VISIBLE);
                    }
                }
                // Drop the top card and redraw the whole deck.
                userInfoBeanList.remove(0);
                cardRecyclerViewAdapter.notifyDataSetChanged();
                isAnimIng = false;
                // Button visibility follows the new top card, as in refreshCardList.
                if (userInfoBeanList.size() > 0) {
                    UserInfoBean userInfoBean = userInfoBeanList.get(0);
                    if (userInfoBean != null) {
                        if (userInfoBean.getUser_id() == -1) {
                            unlikeIv.setVisibility(View.GONE);
                            likeIv.setVisibility(View.GONE);
                            backCardIv.setVisibility(View.GONE);
                        } else {
                            if (backUserInfoBean != null) {
                                backCardIv.setVisibility(View.VISIBLE);
                            }
                            unlikeIv.setVisibility(View.VISIBLE);
                            likeIv.setVisibility(View.VISIBLE);
                        }
                    }
                    // Prefetch: with fewer than five cards left, say 4, request 20 more unless a
                    // request is already outstanding. If the server has already sent an empty
                    // page, show the no-data card instead.
                    if (userInfoBeanList.size() < 5) {
                        if (!isDataEnd) {
                            if (!isLoading) {
                                loadingIv.setVisibility(View.VISIBLE);
                                isLoading = true;
                                moreSeq = PublishSquareManager.getInstance().seekFriendList(minAge, maxAge, gender, verifyStatus, 20);
                            }
                        } else {
                            loadingIv.setVisibility(View.GONE);
                            noDataCv.setVisibility(View.VISIBLE);
                        }
                    }
                    //统计滑动次数
                    if (!byButton) {
                        // Gesture swipes are counted only here.
                        slideCount++;
                    }
                }
            }
        });
        // The touch helper turns drags into swipes through cardCallback, the same callback the
        // buttons use via swipeNext.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(cardCallback);
        recyclerView.setLayoutManager(new CardLayoutManager());
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // Loops the spinner's frame animation.
        AnimationDrawable drawable = (AnimationDrawable) loadingIv.getDrawable();
        drawable.setOneShot(false);
        drawable.start();
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Once the RecyclerView has a width, that width is fixed and the height becomes
                // width × 1.6842105. For example, 600 px gives (int) 1010.53 = 1010 px.
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                int height = recyclerView.getWidth();
                layoutParams.width = height;
                layoutParams.height = (int) (height * 1.6842105f);
                recyclerView.setLayoutParams(layoutParams);
                // Removing the listener makes this run once; otherwise the layout pass caused by
                // setLayoutParams would call it again.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    protected void initData() {
        // Empties the deck, shows the spinner and requests the first page, whose reply is matched
        // by firstSeq. onSocketConnected also calls it, so each connection reloads from scratch.
        super.initData();
        userInfoBeanList.clear();
        cardRecyclerViewAdapter.notifyDataSetChanged();
        noDataCv.setVisibility(View.GONE);
        loadingIv.setVisibility(View.VISIBLE);
        firstSeq = PublishSquareManager.getInstance().seekFriendList(minAge, maxAge, gender, verifyStatus, 20);

        //统计滑动次数
        slideCount = 0;
    }


    @OnClick({R.id.back, R.id.like_iv, R.id.unlike_iv, R.id.iv_screen, R.id.back_card_iv, R.id.iv_report})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.unlike_iv) {
//                取消
            if (userInfoBeanList.size() == 0) return;
            // Button swipes are refused while a page is loading or another button swipe is
            // running. isAnimIng is set before swipeNext so onSwiped treats the swipe as
            // button-driven and does not count it again.
            if (isLoading || isAnimIng) return;
            isAnimIng = true;
            cardCallback.swipeNext(recyclerView, ItemTouchHelper.LEFT);
            //统计滑动次数
            slideCount++;
        } else if (view.getId() == R.id.like_iv) {
//                加 好友
            if (userInfoBeanList.size() == 0) return;
            if (isLoading || isAnimIng) return;
            isAnimIng = true;
            cardCallback.swipeNext(recyclerView, ItemTouchHelper.RIGHT);
            //统计滑动次数
            slideCount++;
        } else if (view.getId() == R.id.iv_screen) {
            CardScreenDailog cardDialog = new CardScreenDailog(this, 1);
            cardDialog.setOnWishDialogClick(this);
            cardDialog.show();
        } else if (view.getId() == R.id.back_card_iv) {
            // VIP check: the expiry time in seconds minus the current epoch seconds; a positive
            // result means VIP is active. Non-VIP users are sent to VipPrivilegeActivity with mode
            // 3.
            if (CommonDBHelper.getCommonBean().getWishVipExpireTime() - System.currentTimeMillis() / 1000 > 0) {
                if (backUserInfoBean != null) {
                    // Restores the last card swiped up to the top and clears backUserInfoBean.
                    userInfoBeanList.add(0, backUserInfoBean);
                    backUserInfoBean = null;
                    cardRecyclerViewAdapter.notifyDataSetChanged();
                    backCardIv.setVisibility(View.GONE);
                }
            } else {
                MobclickAgent.onEvent(this, "picmatch.vip.open");
                startActivity(new Intent(CardActivity.this, VipPrivilegeActivity.class).putExtra("mode", 3));
            }
        } else if (view.getId() == R.id.iv_report) {//举报
            if (userInfoBeanList.size() > 0) {
                Intent intent = new Intent(CardActivity.this, FeedBackActivity.class);
                // Reports the user on the current top card.
                intent.putExtra("user_id", userInfoBeanList.get(0).getUser_id());
                intent.putExtra("mode", 2);
                startActivity(intent);
            }

        }
    }

    /**
     * Handles a page reply. An empty page marks the end of the data, hides the like and unlike
     * buttons and shows the no-data card. A non-empty page sets button visibility from the current
     * top card, or simply shows the buttons when the deck is empty, then appends the cards.
     */
    private void refreshCardList(List list) {
        if (list.size() == 0) {
            isLoading = false;
            loadingIv.setVisibility(View.GONE);
            isDataEnd = true;
            unlikeIv.setVisibility(View.GONE);
            likeIv.setVisibility(View.GONE);
            noDataCv.setVisibility(View.VISIBLE);

        } else {
            isDataEnd = false;
            if (userInfoBeanList.size() > 0) {
                if (userInfoBeanList.get(0).getUser_id() == -1) {
                    unlikeIv.setVisibility(View.GONE);
                    likeIv.setVisibility(View.GONE);
                    backCardIv.setVisibility(View.GONE);
                } else {
                    if (backUserInfoBean != null) {
                        backCardIv.setVisibility(View.VISIBLE);
                    }
                    unlikeIv.setVisibility(View.VISIBLE);
                    likeIv.setVisibility(View.VISIBLE);
                }
            } else {
                if (backUserInfoBean != null) {
                    backCardIv.setVisibility(View.VISIBLE);
                }
                unlikeIv.setVisibility(View.VISIBLE);
                likeIv.setVisibility(View.VISIBLE);
            }
            noDataCv.setVisibility(View.GONE);
            // The append re-posts itself to the view's queue while isAnimIng is set, so it never
            // runs between a button swipe and its removal of index 0. isLoading stays true until
            // the cards are actually added.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // wait until the running swipe animation has finished
                    if (isAnimIng) {
                        recyclerView.post(this);
                    } else {

                        // isVip and the seek-friend value are only logged.
                        boolean isVip = CommonDBHelper.getCommonBean().getWishVipExpireTime() - System.currentTimeMillis() / 1000 > 0;
                        LogUtil.e("isVip:" + isVip);
                        LogUtil.e("CommonDBHelper.getCommonBean().getSeekFriend():" + CommonDBHelper.getCommonBean().getSeekFriend());

                        // New cards go at the end, and only the inserted range is notified. For
                        // example, 3 cards plus 20 notifies positions 3 to 22.
                        int originSize = userInfoBeanList.size();
                        userInfoBeanList.addAll(list);
                        cardRecyclerViewAdapter.notifyItemRangeInserted(originSize, list.size());
                        isLoading = false;
                    }
                }
            });

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SeekFriendEvent event) {
        if (event.getType() == SeekFriendEvent.TYPE.SEEK_FRIEND_LIST) {
            // moreSeq is a prefetch and keeps the saved cards. refreshSeq and firstSeq start a new
            // deck, so both saved cards are dropped.
            if (event.getSequece() == moreSeq) {
                refreshCardList(event.getUserInfoBeanList());
            } else if (event.getSequece() == refreshSeq) {
                backUserInfoBean = null;
                preUserInfoBean = null;
                refreshCardList(event.getUserInfoBeanList());
            } else if (event.getSequece() == firstSeq) {
                backUserInfoBean = null;
                preUserInfoBean = null;
                refreshCardList(event.getUserInfoBeanList());
            }
        } else if (event.getType() == SeekFriendEvent.TYPE.SEEK_FRIEND_SUITABLE) {
            if (seekFriendSuitableSeq == event.getSequece()) {
                if (event.getCode() == 429) {  //429 今日添加上限
                    //弹出vip充值，引导用户充值
                    boolean isVip = CommonDBHelper.getCommonBean().getWishVipExpireTime() - System.currentTimeMillis() / 1000 > 0;
                    // VIP users only get a toast; others are sent to the VIP page with mode 4.
                    if (isVip) {
                        toast("好友申请已达今日上限!");
                    } else {
                        MobclickAgent.onEvent(this, "picmatch.vip.open");
                        startActivity(new Intent(CardActivity.this, VipPrivilegeActivity.class).putExtra("mode", 4));
                    }
                    // Either way the rejected card goes back on top so it can be swiped again.
                    if (preUserInfoBean != null) {
                        userInfoBeanList.add(0, preUserInfoBean);
                        cardRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } else if (event.getCode() == 200) {
                    //匹配成功展示在头像
                    if (preUserInfoBean != null) {
                        addNameIv.setText(preUserInfoBean.getUsername());
                        // The head image is the first photo, or else the avatar. With neither,
                        // nothing is loaded and the view keeps its previous image. The path is
                        // prefixed with the address from CipDBHelper.
                        String headUrl = "";
                        if (preUserInfoBean.getPhoto() != null && preUserInfoBean.getPhoto().size() > 0) {
                            headUrl = preUserInfoBean.getPhoto().get(0);
                        } else if (!TextUtils.isEmpty(preUserInfoBean.getAvatar())) {
                            headUrl = preUserInfoBean.getAvatar();
                        }
                        if (!TextUtils.isEmpty(headUrl)) {
                            Glide.with(this).load(CipDBHelper.getCipBean().getRaddr() + headUrl).error(R.mipmap.empty_head150).placeholder(R.mipmap.empty_head150)
                                    .skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).into(addHeadIv);
                        }
                        // Each show gets a new visibleSeq and a hide scheduled 2 s later.
                        visibleSeq++;
                        add_cv.setVisibility(View.VISIBLE);
                        add_cv.postDelayed(new VisibleRunnable(add_cv, visibleSeq), 2000);
                    }

                }
            }
        }
    }

    @Override
    public void onDone() {
        userInfoBeanList.clear();
        cardRecyclerViewAdapter.notifyDataSetChanged();


        gender = SharedPreferenceUtil.getGender(1);
        verifyStatus = SharedPreferenceUtil.getRealName(1);
        minAge = SharedPreferenceUtil.getMinAge(1);
        maxAge = SharedPreferenceUtil.getMaxAge(1);

        noDataCv.setVisibility(View.GONE);
        loadingIv.setVisibility(View.VISIBLE);
        AnimationDrawable drawable = (AnimationDrawable) loadingIv.getDrawable();
        drawable.setOneShot(false);
        drawable.start();
        refreshSeq = PublishSquareManager.getInstance().seekFriendList(minAge, maxAge, gender, verifyStatus, 20);
    }

    /**
     * Hides add_cv only if no newer show happened in the meantime. For example, shows at 0 s (seq
     * 1) and 1 s (seq 2) leave visibleSeq at 2, so the runnable firing at 2 s does nothing and the
     * one at 3 s hides the banner.
     */
    private class VisibleRunnable implements Runnable {
        long seq;
        View view;

        public VisibleRunnable(View view, long seq) {
            this.view = view;
            this.seq = seq;
        }

        @Override
        public void run() {
            if (seq == visibleSeq) {
                if (add_cv != null)
                    add_cv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected boolean useSelfLayout() {
        return true;
    }

    /**
     * Assigned in initView; the like and unlike buttons use it to swipe the top card from code.
     */
    CardItemTouchHelperCallback cardCallback;

    @Override
    protected void onSocketConnected() {
        // Every socket connection reloads the deck through initData.
        super.onSocketConnected();
        initData();
    }

    //刷新大转盘红点状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LuckDrawManager.RedPacketTaskEvent event) {
        // Only SEND_SEEK_FRIEND tasks count: status 1 hides the luck-draw icon, and any other
        // status shows it.
        if (event.redBean.task_type == TaskType.SEND_SEEK_FRIEND) {
            if (event.redBean.getStatus() == 1) {
                iv_public_luck_draw.setVisibility(View.GONE);
            } else {
                iv_public_luck_draw.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        //查看转盘是否完成
        for (int i = 0; i < public_task_list.size(); i++) {
            // Applies the same rule to the first SEND_SEEK_FRIEND entry in public_task_list; with
            // no such entry, the icon keeps its visibility.
            if (public_task_list.get(i).task_type == TaskType.SEND_SEEK_FRIEND) {
                if (public_task_list.get(i).getStatus() == 1) {
                    iv_public_luck_draw.setVisibility(View.GONE);
                } else {
                    iv_public_luck_draw.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends slideCount as the count of picmatch.slide. It is not reset here, so each pause
        // reports the total since the last initData.
        MobclickAgent.onEventObject(this, "picmatch.slide", new HashMap<String, Object>() {
            {
                put("count", slideCount);
            }
        });

    }
}
