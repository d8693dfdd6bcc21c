/*
 * Mutable holder for data about a loaded shop detail screen; every property has a default, so
 * callers assign only the values they have.
 */
package com.renretix.shopdetail.tracking

import com.renretix.listadapters.restaurantmenu.RestaurantMenuLayout
import com.renretix.models.extensions.empty
import com.renretix.models.models.Session
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection

class ShopDetailLoadedEvent {
    var session: Session? = null
    var shop: Shop? = null
    var hasPopularDishesCarousel: Boolean = false
    var origin: String? = null
    var cuisineMain: String? = null
    var shopCategoryQuantity: String? = null
    var shopItemsQuantity: String? = null
    var recommendedDishesQuantity: MenuSection? = null
    var shopLayout: RestaurantMenuLayout? = null
    var channelName: String? = null
    var shopHasVouchers: Boolean = false
    /**
     * Unlike the other text properties this one is non-nullable, starting from String.empty()
     * until a caller assigns it.
     */
    var businessType: String = String.empty()
    var deliveryProvider: String? = null
}
