/*
 * Routes header events to the shop detail activity: search, share and favorite go through its
 * nullable callback, tabs go to its fragment, and back and info go to the activity.
 */
package com.renretix.shopdetail

import com.renretix.detail.entities.ui.header.HeaderRendererUiModel
import com.renretix.detail.views.component.header.ToolbarAction
import com.renretix.detail.views.component.header.groceries.GroceriesHeaderAction
import com.renretix.detail.views.component.header.groceries.TabTypes

/**
 * [GroceriesHeaderAction] for ShopDetail, forwarding header events to the activity.
 */
class ShopDetailHeaderAction internal constructor(
    private val activity: ShopDetailActivity,
    private val model: HeaderRendererUiModel
) : GroceriesHeaderAction {

    override fun onSearchClick() {
        // A null callback makes the search click do nothing.
        activity.callback?.menuSearchClicked()
    }

    override fun onTabSelected(tabTypes: TabTypes) {
        activity.fragment.onTabClick(tabTypes)
    }

    override fun onToolbarItemAction(action: ToolbarAction) {
        when (action) {
            ToolbarAction.HOME -> activity.onBackPressed()
            ToolbarAction.SHARE -> activity.callback?.menuShareClicked()
            ToolbarAction.FAVORITE -> {
                // The flag flips before the callback runs, and it flips even when the callback is
                // null.
                activity.isFavorite = !activity.isFavorite
                activity.callback?.menuFavoriteClicked()
            }
            // Uses the shop id from the model given at construction.
            ToolbarAction.INFO -> activity.showInformation(model.shop.id)
            else -> {}
        }
    }
}
