/*
 * Open, mutable holder for tracking a shop's branded menu sections and currency, starting as null,
 * empty and an empty list.
 */
package com.renretix.shopdetail.tracking

import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection

open class BrandedShelveEvent {
    var shop: Shop? = null
    var currency: String = String.empty()
    var branded: List<MenuSection>? = mutableListOf()
}
