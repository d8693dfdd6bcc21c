/*
 * Describes a product click with its optional section and swimlane type; the position defaults to
 * -1 when none is given.
 */
package com.renretix.shopdetail.viewmodel

import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.models.tracking.ShopDetailSwimlaneTypes

data class ProductClickData(
        val menuProduct: MenuProduct,
        val productClickedSection: ProductClickedSection? = null,
        val clickedPosition: Int = -1,
        val shopDetailSwimLaneTypes: ShopDetailSwimlaneTypes? = null
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it, and a copy keeps the
     * default.
     */
    var clickLocation: String = String.empty()
}
