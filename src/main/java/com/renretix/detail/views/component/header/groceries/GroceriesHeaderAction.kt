/*
 * Groceries header actions: the toolbar items, plus choosing a catalogue tab and tapping the
 * search bar.
 */
package com.renretix.detail.views.component.header.groceries

import com.renretix.detail.views.component.header.HeaderAction

interface GroceriesHeaderAction : HeaderAction {
    fun onTabSelected(type: TabTypes)
    fun onSearchClick()
}
