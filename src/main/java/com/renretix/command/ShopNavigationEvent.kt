package com.renretix.command

import android.view.View
import com.renretix.models.models.shopping.Shop

/**
 * Event data for opening a shop: the shop and the view that was clicked, if any.
 */
class ShopNavigationEvent(
    val shop: Shop,
    val view: View?
)
