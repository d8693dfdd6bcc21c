package com.renretix.shopdetail

import com.renretix.detail.entities.ui.ProductListUiModel

/**
 * Constructs a ProductsQuantityUpdate object with the given product quantities.
 *
 * This object matches ProductListUiModel instances and sets each item's quantity
 * and stops its loading state when a pair with the item's id is found in [items].
 *
 * @param items Pairs of product id and quantity.
 */
internal class ProductsQuantityUpdate(

    private val items: List<Pair<Number, Number>>

) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = if (it is ProductListUiModel) {
        val model = it
        // Ids are compared as Long, so Int 5 and Long 5 both match id 5; the first matching pair
        // wins.
        val item = items.firstOrNull { pair -> pair.first.toLong() == model.id }

        when {
            item != null -> {
                // toInt drops any fraction, e.g. 2.9 becomes 2.
                model.productQuantity = item.second.toInt()
                model.loading = false
                true
            }

            else -> false

        }
    } else {
        false
    }
}
