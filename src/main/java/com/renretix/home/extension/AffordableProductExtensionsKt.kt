/*
 * Converts featured products and swimlanes into UI models for an affordable-products swimlane, and
 * picks a channel by id. The list mapper passes each item its index and the list size, so an
 * item's fields can depend on its position and on whether it is the only entry.
 */
package com.renretix.home.extension

import com.renretix.baseui.models.ImageResource
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.home.ui.component.affordable.AffordableProductSwimLaneUiModel
import com.renretix.home.ui.component.affordable.item.AffordableProductItemUiModel
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.shopping.Channel
import com.renretix.models.models.shopping.shop.Swimlane

fun FeaturedProduct.asAffordableProduct(
    position: Int,
    count: Int,
    currencySymbol: String,
    image: (String) -> ImageResource): AffordableProductItemUiModel {
    // The image callback runs only when urlBackground is non-null; otherwise the image stays null.
    val imageResource: ImageResource? = urlBackground?.let { image(it) }
    return AffordableProductItemUiModel().also {
        // True only for a one-item list, because asAffordableProducts passes the list size as
        // count.
        it.unique = count == 1
        it.image = imageResource
        it.position = position
        it.name = title.orEmpty()
        it.currencySymbol = currencySymbol
        it.price = this.price
        it.oldPrice = oldPrice.toNotNullable()
        it.existDiscount = !promotion.isNullOrEmpty()
        it.promotion = promotion.orEmpty()
        it.isPromotion = this.promotionIsPercentage
        it.shopName = this.restauranteName.orEmpty()
        it.maxDeliveryTime = this.deliveryTimeMaxMinutes.orEmpty()
        it.minDeliveryTime = this.deliveryTimeMinMinutes.orEmpty()
        it.originalData = this
        it.discount = this.discount.toNotNullable()
    }
}

fun List<FeaturedProduct>.asAffordableProducts(currencySymbol: String,
                                               image: (String) -> ImageResource): List<BaseFeatureProductUiModel<FeaturedProduct>> {
    return mapIndexed { index, featuredProduct ->
        featuredProduct.asAffordableProduct(index, size, currencySymbol, image)
    }
}

/**
 * The third argument is true when total exceeds count: total 12 with count 10 gives true, and 10
 * with 10 gives false.
 */
fun Swimlane.asAffordableSwimLane(): AffordableProductSwimLaneUiModel =
    AffordableProductSwimLaneUiModel(code, name, total > count)
        .addType(type)
        .addSubTitle(description)

/**
 * Returns the first channel whose id is 2, or null when none matches or the list is empty.
 */
fun List<Channel>.getFeaturedProductExpressChannel(): Channel? {
    return firstOrNull { it.id == 2 }
}
