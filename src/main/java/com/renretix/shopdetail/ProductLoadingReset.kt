package com.renretix.shopdetail

import com.renretix.detail.entities.ui.ProductListUiModel

/**
 * Constructs a ProductLoadingReset object for the given product.
 *
 * This object matches ProductListUiModel instances and stops their loading state
 * when the item's id equals [productId] and it is still loading.
 *
 * @param productId The product identifier.
 */
internal class ProductLoadingReset(

    private val productId: Long

) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = if (it is ProductListUiModel) {
        val model = it

        when {
            // An item that is not loading is left as is and reports false, e.g. id 7 with loading
            // false.
            model.id == productId && model.loading -> {
                model.loading = false
                true
            }

            else -> false

        }
    } else {
        false
    }
}
