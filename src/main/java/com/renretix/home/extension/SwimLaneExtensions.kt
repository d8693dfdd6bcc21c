/*
 * Turns a Swimlane and its featured products into feature-product swim lane UI models. The section
 * model is typed PRODUCTS_SHELVES and carries country, currency, layout flag and an optional
 * vertical as extras. Item models pick a layout class from the product count. Small predicates
 * tell restaurant verticals and product swimlanes apart.
 */
package com.renretix.home.extension

import com.renretix.baseui.models.ImageResource
import com.renretix.commons.util.extensions.toFormatted
import com.renretix.home.model.SwimlaneExtraData
import com.renretix.home.ui.component.base.BaseFeatureProductUiModel
import com.renretix.home.ui.component.featureproduct.FeatureProductSwimLaneUiModel
import com.renretix.home.ui.component.featureproduct.item.big.BigFeatureProductItemUiModel
import com.renretix.home.ui.component.featureproduct.item.extended.ExtendedFeatureProductUiModel
import com.renretix.home.ui.component.featureproduct.item.simple.SimpleFeatureProductItemUiModel
import com.renretix.models.enums.SwimlaneViewModelType
import com.renretix.models.models.banner.FeaturedProduct
import com.renretix.models.models.filter.shops.Vertical
import com.renretix.models.models.shopping.shop.Swimlane
import com.renretix.models.models.utils.BusinessType

/**
 * hasMore is true when more items exist than were returned, e.g. total 12 with count 10.
 */
fun Swimlane.asFeatureProductSectionUiModel(additionalData: SwimlaneAdditionalData): FeatureProductSwimLaneUiModel {
    val swimLaneViewModel = FeatureProductSwimLaneUiModel(
        code = code,
        name = name,
        description = description,
        hasMore = (total > count),
        isFemale = isFemale,
    ).apply {
        val extras = SwimlaneExtraData()
            .addCountryCode(additionalData.countryCode)
            .addCurrencySymbol(additionalData.currencySymbol)
            .addFeatureProductNewLayout(additionalData.featureProductNewLayout)
            .also { swimlaneDataBuilder ->
                val oldVertical = additionalData.vertical
                // A null vertical adds no vertical extra; otherwise it is converted with
                // asNewModel from Mapping.kt.
                if (oldVertical != null) {
                    val newVertical = oldVertical.asNewModel()
                    swimlaneDataBuilder.addVertical(newVertical)
                }
            }
        addExtra(extras)
    }
    return swimLaneViewModel.addType(SwimlaneViewModelType.PRODUCTS_SHELVES)
}

private fun asUiModel(
    featuredProduct: FeaturedProduct,
    position: Int,
    total: Int,
    currencySymbol: String,
    image: (Boolean, String) -> ImageResource,
): BaseFeatureProductUiModel<FeaturedProduct> {

    // The layout depends on list size, not position: one product gets the extended layout, two the
    // big one, any other count the simple one.
    val model = when (total) {
        SINGLE -> ExtendedFeatureProductUiModel()
        PAIR -> BigFeatureProductItemUiModel()
        else -> SimpleFeatureProductItemUiModel()
    }

    // The image flag is true only for products that are neither organic nor support slots; a
    // missing URL becomes an empty string.
    model.image = image(
        !featuredProduct.isOrganic && !featuredProduct.supportsSlots,
        featuredProduct.urlBackground ?: "",
    )
    model.position = position
    model.name = featuredProduct.title ?: ""
    model.priceStr = "$currencySymbol${featuredProduct.price.toFormatted(PRICE_FORMAT)}"
    model.existDiscount = !featuredProduct.promotion.isNullOrEmpty()
    model.promotion = featuredProduct.promotion ?: ""
    model.isPromotion = featuredProduct.promotionIsPercentage
    model.originalData = featuredProduct
    return model
}

fun List<FeaturedProduct>.asUiModels(
    currencySymbol: String,
    image: (Boolean, String) -> ImageResource,
): List<BaseFeatureProductUiModel<FeaturedProduct>> {

    // index becomes the item's position, starting at 0, and the list size is passed as total.
    return mapIndexed { index, featuredProduct ->
        asUiModel(featuredProduct, index, this.size, currencySymbol, image)
    }
}

fun Vertical?.isNewVerticals(): Boolean {
    return !this.isRestaurant()
}

fun Swimlane.isProduct(): Boolean {
    return type == SwimlaneViewModelType.PRODUCTS ||
        type == SwimlaneViewModelType.ANY_PRODUCT
}

/**
 * With a null vertical or businessType, String?.equals is true only if RESTAURANT's value is also
 * null, so such verticals otherwise are not restaurants and isNewVerticals returns true.
 */
fun Vertical?.isRestaurant(): Boolean {
    return this?.businessType.equals(BusinessType.RESTAURANT.value, ignoreCase = true)
}

private const val PAIR = 2
private const val SINGLE = 1
const val PRICE_FORMAT = "#.##"
