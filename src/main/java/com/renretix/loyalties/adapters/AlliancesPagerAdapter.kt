/*
 * Hands a view pager the fragments in the order they were added and titles the first two pages
 * from string resources. Any later page gets an empty title, and a null context gives null titles
 * for pages 0 and 1.
 */
package com.renretix.loyalties.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.renretix.R

import java.util.ArrayList

class AlliancesPagerAdapter(fragmentManager: FragmentManager, val context: Context?) : FragmentPagerAdapter(fragmentManager) {
    private val mFragmentList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        mFragmentList.add(fragment)
    }

    /**
     * The position must be below the number of added fragments, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context?.getString(R.string.alliance_available_tab)
            1 -> context?.getString(R.string.alliance_associated_tab)
            else -> ""
        }
    }

}
