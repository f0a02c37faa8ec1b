/*
 * Supplies the five pages of a ViewPager2 host. createFragment builds a new fragment for each
 * position and also stores it in the matching property, so other code can reach the instance that
 * was last created for that page. The properties start as instances that createFragment never
 * returns.
 */
package com.dalsator.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.dalsator.ui.fragment.CardFragment
import com.dalsator.ui.fragment.ChatFragment
import com.dalsator.ui.fragment.MailListFragment
import com.dalsator.ui.fragment.MyFragment
import com.dalsator.ui.fragment.SquareFragment

/**
 * Positions 0 to 4 return a new fragment instance and keep it in these properties. Any other
 * position gets a fresh ChatFragment.
 */
class MainFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * Each of these holds an instance built when the adapter is built. It is replaced the first
     * time createFragment runs for its position, and again whenever the pager recreates that page.
     */
    var chatFragment = ChatFragment()
    var mailListFragment = MailListFragment()
    var squareFragment = SquareFragment()
    var cardFragment = CardFragment()
    var myFragment = MyFragment()
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ChatFragment().also { chatFragment = it }
            1 -> MailListFragment().also { mailListFragment = it }
            2 -> SquareFragment().also { squareFragment = it }
            3 -> CardFragment().also { cardFragment = it }
            4 -> MyFragment().also { myFragment = it }
            else -> ChatFragment()
        }
    }

    /**
     * Fixed at five, so the pager only asks createFragment for positions 0 to 4.
     */
    override fun getItemCount(): Int {
        return 5
    }
}
