/*
 * Lets other components ask the hosting screen to show a tooltip, hide the keyboard, and build or
 * refresh the navigation section bar.
 */
package com.renretix.shopdetail

import com.renretix.shopdetail.navigationsection.NavigationSection

/**
 *
 * Communication channel interface to update communicate with the ShopDetailActivity
 *
 */
interface ShopDetailActivityCallback {

    fun showMessageTooltip(message: String)
    /**
     * Click handlers are passed only here; updateNavigationSection takes just a new list.
     */
    fun loadNavigationSection(onClickSearch: (() -> Unit), onClickNavigationSection: ((NavigationSection) -> Unit), sectionNavigationList: ArrayList<NavigationSection>)
    fun updateNavigationSection(sectionNavigationList: ArrayList<NavigationSection>)
    fun closeKeyboard()
}
