/*
 * Pairs an event name with a property map; copyFrom shares another event's map object rather than
 * copying its entries.
 */
package com.renretix.home.tracking

import com.renretix.home.tracking.attribute.ShopListEventNames

abstract class BaseShopListEvent @JvmOverloads constructor(
        val event: ShopListEventNames,
        var properties: MutableMap<String, Any> = mutableMapOf()
) {
    fun copyFrom(item: BaseShopListEvent) {
        properties = item.properties
    }
}
