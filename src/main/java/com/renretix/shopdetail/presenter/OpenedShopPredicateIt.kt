/*
 * Shop predicate: opened above 2 always passes, while opened of exactly 2 passes only when
 * pre-orders aren't accepted.
 */
package com.renretix.shopdetail.presenter

import com.renretix.models.models.shopping.Shop

private object OpenedShopPredicateIt : (Shop) -> Boolean {
    override operator fun invoke(it: Shop): Boolean {
        return ((it.opened >= 2) && !it.isAcceptsPreOrder) || it.opened > 2
    }
}
