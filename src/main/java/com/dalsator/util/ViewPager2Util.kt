/*
 * Makes a ViewPager2 slower to start a swipe by tripling the touch slop of its internal
 * RecyclerView. It reaches both private fields through reflection.
 */
package com.dalsator.util

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import java.lang.reflect.Field

object ViewPager2Util {
    fun reduceSensitivity(viewPager: ViewPager2) {
        try {
            val mRecyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            mRecyclerViewField.isAccessible = true
            val mRecyclerView = mRecyclerViewField[viewPager] as RecyclerView
            val mTouchSlopField: Field = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            mTouchSlopField.isAccessible = true
            val touchSlop = mTouchSlopField[mRecyclerView] as Int
            // Example: a slop of 16 px becomes 48 px. Calling this twice on the same pager
            // multiplies the slop by nine.
            mTouchSlopField[mRecyclerView] = touchSlop * 3
        } catch (e: Exception) {
            // If a field is not found or cannot be read, the error is only printed and the slop
            // stays unchanged.
            e.printStackTrace()
        }
    }
}
