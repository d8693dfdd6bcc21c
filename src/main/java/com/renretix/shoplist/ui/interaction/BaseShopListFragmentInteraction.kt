/*
 * Declares the calls a host can make on the shop list screen: pick a vertical, scroll to top,
 * toggle refresh, handle back, start address or location searches, and forward activity results
 * and new intents.
 */
package com.renretix.shoplist.ui.interaction

import com.renretix.models.enums.OpenOrigin
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.shoplist.wrappers.ShopListInstanceWrapper

interface BaseShopListFragmentInteraction {

    fun onVerticalClicked(vertical: Vertical)

    fun smoothScrollTop()

    fun setRefreshEnabled(enabled: Boolean)

    fun onBackPressed()

    fun searchForSavedAddress()

    fun searchForMyLocation()

    fun onActivityResult(wrapper: ShopListInstanceWrapper)

    fun onNewIntent(origin: OpenOrigin)

    val isLoading: Boolean

    /**
     * Returns a Boolean here, while the presenter's requestingPermissions returns nothing.
     */
    fun requestingPermissions(): Boolean
}
