/*
 * Mutable holder describing one product click for tracking: the shop and product, the section and
 * shelves it came from, the click position and location, and any searched text. Each field has a
 * default, so callers set only the ones that apply.
 */
package com.renretix.shopdetail.tracking

import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.extensions.empty
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.shopdetail.cells.shelve.ShelveSectionViewModel

class ProductClickedEvent {
    var shop: Shop? = null
    var menuProduct: MenuProduct? = null
    var productClickedSection: ProductClickedSection? = null
    var isOrganic = false
    var isSuggestion = false
    var categoryIndex = 0
    var sectionHasPhoto: Boolean = false
    var clickedLocation = String.empty()
    var textSearched = String.empty()
    var shelves = listOf<ShelveSectionViewModel>()
    var clickedPosition: Int = 0
    var upsellingItem: Boolean = false
}
