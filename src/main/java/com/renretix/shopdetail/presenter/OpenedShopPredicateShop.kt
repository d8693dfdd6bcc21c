/*
 * Same test with a named parameter: for example, opened = 2 with pre-orders fails, and opened = 3
 * passes regardless.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.models.shopping.Shop

private object OpenedShopPredicateShop : (Shop) -> Boolean {
    override operator fun invoke(shop: Shop): Boolean {
        return ((shop.opened >= 2) && !shop.isAcceptsPreOrder) || shop.opened > 2
    }
}
