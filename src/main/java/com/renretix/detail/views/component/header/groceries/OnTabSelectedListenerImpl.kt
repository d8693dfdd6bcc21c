/*
 * Slows down tab switching on a TabLayout by disabling tab views and re-enabling them from a
 * delayed Handler post. addAction registers a listener that passes a selected tab's TabTypes tag
 * to the action and then blocks that tab for TAB_DELAY milliseconds. blockInitialTab blocks the
 * second tab for INITIAL_TAB_DELAY milliseconds.
 */
package com.renretix.detail.views.component.header.groceries

import android.os.Handler

import com.google.android.material.tabs.TabLayout

const val INITIAL_TAB_DELAY = 3000L
const val TAB_DELAY = 1000L

fun TabLayout.addAction(action: GroceriesHeaderAction?) =
    this.addOnTabSelectedListener(
        setAction(this, action)
    )

fun TabLayout.blockInitialTab() {
    // Index 1 is the second tab; with fewer tabs the view is null and nothing is disabled or
    // re-enabled.
    val tabView = this.getTabAt(1)?.view?.apply { isEnabled = false }

    Handler().postDelayed(object : Runnable {
        override fun run() {
            tabView?.isEnabled = true
        }
    }, INITIAL_TAB_DELAY)
}

private fun setAction(tabLayout: TabLayout, action: GroceriesHeaderAction?) =
    object : TabLayout.OnTabSelectedListener {

        private fun blockTab(time: Long) {
            // When selection changes, selectedTabPosition already points at the new tab, so that
            // tab is the one disabled.
            val tabView = tabLayout.getTabAt(tabLayout.selectedTabPosition)?.view?.apply {
                isEnabled = false
            }
            Handler().postDelayed(TabEnableRunnable(tabView), time)
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                when (val type = it.tag) {
                    is TabTypes -> {
                        action?.onTabSelected(type)
                    }
                }
                // Runs even when the tag is not a TabTypes, so every non-null selection is
                // throttled.
                blockTab(TAB_DELAY)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
