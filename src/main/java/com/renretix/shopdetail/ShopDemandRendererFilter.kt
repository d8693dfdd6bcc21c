/*
 * Predicate that matches only items that are ShopDemandUIModelRenderer instances.
 */
package com.renretix.shopdetail

import com.renretix.detail.entities.ui.ShopDemandUIModelRenderer

internal object ShopDemandRendererFilter : (Any) -> Boolean {
    override fun invoke(item: Any): Boolean = item is ShopDemandUIModelRenderer
}
