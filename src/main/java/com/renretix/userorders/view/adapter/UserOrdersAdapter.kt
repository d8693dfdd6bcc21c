/*
 * Supplies a two-tab pager: position 0 shows pending orders and every other position shows
 * confirmed orders, with tab titles read from string resources through the given context.
 */
package com.renretix.userorders.view.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.renretix.R
import com.renretix.userorders.view.fragments.FragmentOrdersConfirmed
import com.renretix.userorders.view.fragments.FragmentOrdersPending

class UserOrdersAdapter(private val context: Context, fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

    /**
     * Builds a new fragment on each call; FragmentPagerAdapter asks only when it holds no fragment
     * for that position.
     */
    override fun getItem(position: Int): Fragment =
        when (position) {
            PENDING_FRAGMENT_POSITION -> FragmentOrdersPending.newInstance()
            else -> FragmentOrdersConfirmed.newInstance()
        }

    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            PENDING_FRAGMENT_POSITION -> context.getString(R.string.tab_users_pending_orders_text)
            else -> context.getString(R.string.tab_users_confirmed_orders_text)
        }

    /**
     * Any position other than 0 maps to confirmed orders, so this count keeps the pager to those
     * two tabs.
     */
    override fun getCount(): Int = NUMBER_OF_FRAGMENTS

    companion object {
        private const val PENDING_FRAGMENT_POSITION = 0
        private const val NUMBER_OF_FRAGMENTS = 2
    }
}
