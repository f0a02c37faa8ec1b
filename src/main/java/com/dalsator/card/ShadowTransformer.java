/*
 * Listens to the ViewPager's scroll callbacks, registering itself in the constructor. On each
 * scroll step it sets the elevation, and optionally the scale, of the card being left and of the
 * card being approached, while the PageTransformer callback does nothing. Direction is inferred by
 * comparing each offset with the previous one, which is kept in mLastOffset.
 */
package com.dalsator.card;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * 新朋友卡片翻页效果：滑动时当前卡片的阴影随偏移减弱，下一张卡片的阴影加强；
 * 开启缩放时当前卡片略放大。
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private final ViewPager mViewPager;
    private final CardAdapter mAdapter;
    /**
     * Offset from the previous onPageScrolled call; it is updated on every path, so the next
     * direction check compares consecutive offsets.
     */
    private float mLastOffset;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 开关当前卡片的放大效果，立即作用到当前页。
     */
    public void enableScaling(boolean enable) {
        // With no cards there is no current view to animate, so only the flag is stored.
        if (mAdapter.getCount() == 0) {
            mScalingEnabled = enable;
            return;
        }
        CardView current = mAdapter.getCardViewAt(mViewPager.getCurrentItem());
        if (current != null) {
            float scale = enable ? 1.1f : 1f;
            current.animate().scaleX(scale).scaleY(scale);
        }
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int realCurrent;
        int nextPosition;
        float realOffset;
        float baseElevation = mAdapter.getBaseElevation();
        // A falling offset means the drag is heading back toward the lower page.
        boolean goingLeft = mLastOffset > positionOffset;
        // 向左滑时当前页是 position+1，目标页是 position
        if (goingLeft) {
            realCurrent = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrent = position;
            realOffset = positionOffset;
        }
        // At the last page the neighbour index would be past the end, so no card is touched.
        if (nextPosition > mAdapter.getCount() - 1 || realCurrent > mAdapter.getCount() - 1) {
            mLastOffset = positionOffset;
            return;
        }
        CardView currentCard = mAdapter.getCardViewAt(realCurrent);
        if (currentCard != null) {
            if (mScalingEnabled) {
                // Example: moving right with positionOffset 0.3, the current card scales to 1.07
                // and the next to 1.03; the extra elevation, base x (MAX_ELEVATION_FACTOR - 1), is
                // split 0.7 to 0.3 in the same way.
                currentCard.setScaleX(1 + 0.1f * (1 - realOffset));
                currentCard.setScaleY(1 + 0.1f * (1 - realOffset));
            }
            currentCard.setCardElevation(baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - realOffset));
        }
        CardView nextCard = mAdapter.getCardViewAt(nextPosition);
        if (nextCard != null) {
            if (mScalingEnabled) {
                nextCard.setScaleX(1 + 0.1f * realOffset);
                nextCard.setScaleY(1 + 0.1f * realOffset);
            }
            nextCard.setCardElevation(baseElevation + baseElevation
                    * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * realOffset);
        }
        mLastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
