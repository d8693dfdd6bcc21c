/*
 * Pairs a product and its shop as one list item; card is only forwarded to ProductListItem.
 */
package com.renretix.productlist.businesslogic.entities

import com.renretix.models.extensions.empty

data class ProductItem(
    val shop: Shop,
    val product: Product,
    val currency: String = String.empty(),
    val columnQuantity: Int = 1,
    private val card: TypeOfCard,
    val tags: List<Tag> = emptyList(),
) : ProductListItem(card = card)
