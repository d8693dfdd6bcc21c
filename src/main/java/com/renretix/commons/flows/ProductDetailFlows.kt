/*
 * Contract for opening a product detail screen from an activity, passing a nullable MenuProduct
 * with three context flags, a tracking string and the clicked section.
 */
package com.renretix.commons.flows

import android.app.Activity
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.models.shopping.product.MenuProduct

interface ProductDetailFlows {

    fun navigateToProductDetail(
        sourceActivity: Activity,
        menuProduct: MenuProduct?,
        isFeaturedProduct: Boolean,
        isUpselling: Boolean,
        isReorder: Boolean,
        viewAllCellTracking: String,
        menuSectionType: ProductClickedSection
    )
}
