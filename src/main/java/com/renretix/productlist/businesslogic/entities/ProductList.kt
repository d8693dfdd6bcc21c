/*
 * Display data of one product list plus its shop and product id pairs; count returns the number of
 * pairs.
 */
package com.renretix.productlist.businesslogic.entities

import com.renretix.models.extensions.empty

data class ProductList(
    val id: Long = 0L,
    val title: String,
    val subtitle: String = String.empty(),
    val subtitleIcon: Int = -1,
    val imageUrl: String = String.empty(),
    val product: List<ProductListItemData> = emptyList()
) {
    /**
     * A body property, so equals, hashCode and copy ignore it.
     */
    var code: String = String.empty()

    fun count() = product.size
}

data class ProductListItemData(val shopId: Long, val productId: Long)
