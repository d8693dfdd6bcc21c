package com.renretix.shopdetail

import com.renretix.detail.entities.ui.ProductListUiModel

/**
 * Constructs a ProductQuantityUpdate object for the given product and quantity.
 *
 * This object matches ProductListUiModel instances and sets the item's quantity to [total]
 * and stops its loading state when the item's id equals [productId].
 *
 * @param productId The product identifier.
 * @param total The new quantity.
 */
internal class ProductQuantityUpdate(

    private val productId: Long,

    private val total: Int

) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = if (it is ProductListUiModel) {
        val model = it

        when {
            // Matches on id alone and clears loading even if it was already false, e.g. id 5 and
            // total 3 set quantity to 3.
            model.id == productId -> {
                model.productQuantity = total
                model.loading = false
                true
            }

            else -> false

        }
    } else {
        false
    }
}
