/*
 * Fills a ShopDetailNavArg.Builder with values captured at construction. This lets the owner of
 * the builder apply them later in a single call.
 */
package com.renretix.shoplist.ui.fragment

import com.renretix.commons.flows.shopping.navarg.ShopDetailNavArg
import com.renretix.models.enums.ShopDetailEnumOrigin

private class ShopDetailBuilderAction(
    private val isPickupPoint: Boolean,
    private val featuredProductId: Long?,
    private val origin: ShopDetailEnumOrigin,
    private val categoryId: Long?,
    private val searchValue: String?
) : Function1<ShopDetailNavArg.Builder, ShopDetailNavArg.Builder> {

    /**
     * Returns the builder from the last call in the chain. The nullable ids and search value are
     * passed through as given, and the origin enum is reduced to its value.
     */
    override operator fun invoke(builder: ShopDetailNavArg.Builder): ShopDetailNavArg.Builder {
        return builder
            .withPickUp(isPickupPoint)
            .withProductId(featuredProductId)
            .withOrigin(origin.value)
            .withCategoryId(categoryId)
            .withSearchValue(searchValue)
    }

}
