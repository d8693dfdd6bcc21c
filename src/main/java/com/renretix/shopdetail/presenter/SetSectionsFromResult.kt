/*
 * Copies the sections from a restaurant-menu result onto the shop and returns that same shop
 * instance, since apply yields its receiver.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.models.shopping.Shop
import com.renretix.models.results.GetMenuByRestaurantIDResult

private class SetSectionsFromResult(private val result: GetMenuByRestaurantIDResult) : (Shop) -> Shop {
    override operator fun invoke(shop: Shop): Shop = shop.apply {
        sections = result.getSections()
    }
}
