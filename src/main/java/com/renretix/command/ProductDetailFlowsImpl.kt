/*
 * Opens the product detail screen for a result under request code 9. It adds upselling, reorder,
 * tracking and menu section values as extras to the intent that ProductDetailActivity builds.
 */
package com.renretix.command

import android.app.Activity

import com.renretix.activities.ProductDetailActivity
import com.renretix.commons.flows.ProductDetailFlows
import com.renretix.models.enums.ProductClickedSection
import com.renretix.models.models.shopping.product.MenuProduct

class ProductDetailFlowsImpl : ProductDetailFlows {

    override fun navigateToProductDetail(
        sourceActivity: Activity,
        menuProduct: MenuProduct?,
        isFeaturedProduct: Boolean,
        isUpselling: Boolean,
        isReorder: Boolean,
        viewAllCellTracking: String,
        menuSection: ProductClickedSection
    ) {
        val intent = ProductDetailActivity.getIntent(sourceActivity, menuProduct, isFeaturedProduct)
        // These extra keys are plain strings that the detail screen must read back exactly, so
        // renaming one here breaks that link.
        intent.putExtra("upselling_item", isUpselling)
        intent.putExtra("modifying_product_repeat_detail", isReorder)
        intent.putExtra("viewAllCell", viewAllCellTracking)
        intent.putExtra("menu_section_type", menuSection)
        sourceActivity.startActivityForResult(intent, 9)
    }
}
