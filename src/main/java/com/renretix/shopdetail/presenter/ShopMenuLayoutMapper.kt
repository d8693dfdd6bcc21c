package com.renretix.shopdetail.presenter

import com.renretix.listadapters.restaurantmenu.RestaurantMenuLayout
import com.renretix.models.models.shopping.Shop

/**
 * Stateless mapper that turns a shop's menu type layout string into a RestaurantMenuLayout through
 * fromString.
 */
internal object ShopMenuLayoutMapper : Function1<Shop, RestaurantMenuLayout> {
  override fun invoke(shop: Shop): RestaurantMenuLayout = RestaurantMenuLayout.fromString(shop.menuType.layout)

}
