/*
 * Extension functions convert cached DTOs and model-layer product lists into domain `ProductList`
 * and `ProductListItemData`, and resolve `TypeOfCard` values from a tag or a view type, using GRID
 * as the fallback. They also compute discounted prices and reorder or retype lists of
 * `ProductListItem`. Each list mapping delegates to the matching per-item `asDomainModel` and
 * keeps only the shop and product ids.
 */
package com.renretix.productlist.extensions

import com.renretix.models.productlist.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductList
import com.renretix.productlist.businesslogic.entities.ProductListItemData
import com.renretix.productlist.businesslogic.entities.TypeOfCard
import com.renretix.productlist.services.dtos.cache.ProductData
import com.renretix.productlist.services.dtos.cache.ProductListData

internal fun List<ProductData>.asDomainCollection(): List<ProductListItemData> {
    return this.map { it.asDomainModel() }
}

internal fun ProductListData.asDomainModel(): ProductList {
    // `code` is not a constructor argument, so it is copied after construction inside `apply`; the
    // products go through `asDomainCollection`.
    return ProductList(id = this.id, title = this.title, subtitle = this.subtitle, subtitleIcon = this.subtitleIcon, imageUrl = this.imageUrl, product = this.product.asDomainCollection())
            .apply { this.code = this@asDomainModel.code }
}

internal fun List<ProductItem>.asDomainModelCollection(): List<ProductListItemData> {
    return this.map { it.asDomainModel() }
}

internal fun TypeOfCard.Companion.from(tag: String?): TypeOfCard {
    // A null or unknown tag yields GRID; if two entries share a tag, the first declared wins.
    return TypeOfCard.values().firstOrNull { it.tag == tag } ?: TypeOfCard.GRID
}

internal fun TypeOfCard.Companion.from(viewType: Int): TypeOfCard {
    // Same lookup by view type, also defaulting to GRID when nothing matches.
    return TypeOfCard.values().firstOrNull { it.viewType == viewType } ?: TypeOfCard.GRID
}

internal fun ProductData.asDomainModel(): ProductListItemData {
    return ProductListItemData(shopId = shopId, productId = productId)
}

/**
 * Mirrors the cache mapping for the models-layer type, mapping products with
 * `asDomainModelCollection`.
 */
internal fun com.renretix.models.productlist.ProductListData.asDomainModel(): com.renretix.productlist.businesslogic.entities.ProductList {
    return ProductList(
            id = this.id,
            title = this.title,
            subtitle = this.subtitle,
            imageUrl = this.imageUrl,
            subtitleIcon = this.subtitleIcon,
            product = this.product.asDomainModelCollection()).apply {
        this.code = this@asDomainModel.code
    }
}

internal fun ProductItem.asDomainModel(): ProductListItemData {
    return ProductListItemData(shopId = shopId, productId = productId)
}

/**
 * Obtain the product price with the shop's discount applied, when the shop has a discount and the product's discount flag is set.
 * Returns 0 when no discount applies or the discounted price equals the original price.
 */
fun com.renretix.productlist.businesslogic.entities.ProductItem.getPriceWithDiscount(): Double {
    var priceWithDiscount = 0.0
    if (shop.discount > 0 && product.applyDiscount) {
        // Discount is treated as a percentage, for example price 200 with discount 15 gives 200 -
        // 3000 / 100 = 170.
        priceWithDiscount = product.price - (product.price * shop.discount) / 100
        // With a positive discount, equality happens when the price is 0; zero is then returned as
        // "no discount".
        if (priceWithDiscount == product.price) {
            priceWithDiscount = 0.0
        }
    }

    return priceWithDiscount
}

fun List<com.renretix.productlist.businesslogic.entities.ProductListItem>.sortedByTypeOfCard(): List<com.renretix.productlist.businesslogic.entities.ProductListItem> {
    // `sortedBy` is stable, so items with the same card type keep their order; GRID comes first
    // and any unlisted type goes last.
    return sortedBy { productListItem ->
        val sortPriority = when (productListItem.typeOfCard) {
            TypeOfCard.GRID -> 1
            TypeOfCard.PHOTO_LIST -> 2
            TypeOfCard.LIST -> 3
            else -> 4
        }
        sortPriority
    }
}

/**
 * Changes the type of card of the last item whose type is [from] to [to].
 */
fun List<com.renretix.productlist.businesslogic.entities.ProductListItem>.updateTypeOfCard(
        from: TypeOfCard,
        to: TypeOfCard
): List<com.renretix.productlist.businesslogic.entities.ProductListItem> {

    // `withIndex` keeps the position of the last match so only that slot is replaced; `apply`
    // mutates that item in place, so the receiver list sees the new type too. With no match, the
    // same list is returned.
    return this.withIndex()
            .lastOrNull { it.value.typeOfCard == from }
            ?.let { indexedValue ->
                val updateProduct = indexedValue.value.apply {
                    this.typeOfCard = to
                }
                this.mapIndexed { index, productItem -> if (index == indexedValue.index) updateProduct else productItem }
            } ?: this
}
