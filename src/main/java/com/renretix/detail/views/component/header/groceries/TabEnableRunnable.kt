/*
 * Re-enables a tab view when run, and does nothing for a null view.
 */
package com.renretix.detail.views.component.header.groceries

import com.google.android.material.tabs.TabLayout

internal class TabEnableRunnable(private val tabView: TabLayout.TabView?): Runnable {
    override fun run() {
        tabView?.isEnabled = true
    }

}
