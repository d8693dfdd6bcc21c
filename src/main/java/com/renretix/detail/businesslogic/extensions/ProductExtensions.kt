/*
 * Converts product data between network, menu and view models. Second layer results become menu
 * products field by field. Both product view models get a subsidized price model from one private
 * helper, which reads the product's subsidy and hands four values to a setter lambda.
 */
package com.renretix.detail.businesslogic.extensions

import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.shopdetail.secondlayer.repository.network.response.GetSecondLayerProductResult

/**
 * The products of a second layer category as menu products.
 */
fun List<GetSecondLayerProductResult>.asMenuProductNetworkModelCollection(): List<MenuProduct> = map { product ->
    MenuProduct().apply {
        // Discount, custom photo, price-from and age check are set through setter methods; the
        // other fields are set as properties.
        id = product.id
        name = product.name
        image = product.image
        setAppliesDiscount(product.applyDiscount)
        enabled = product.enabled
        setCustomPhoto(product.hasCustomPhoto)
        setIsPriceFrom(product.isPriceFrom)
        price = product.price
        rating = product.rating
        setRequiresAgeCheck(product.requiresAgeCheck)
    }
}

/**
 * A product with no subsidy gets false and an original price of 0.0, and a missing price also
 * becomes 0.0. For example, a subsidy original of 120.0 and a price of 90.0 give (true, currency,
 * 120.0, 90.0).
 */
private fun MenuProduct.subsidizedValues(currency: String, apply: (Boolean, String, Double, Double) -> Unit) {
    val subsidized = subsidizedProduct
    apply(subsidized != null, currency, subsidized?.originalPrice ?: 0.0, price ?: 0.0)
}

/**
 * A product sold below its original price: the original comes from the product's subsidy.
 */
fun com.renretix.detail.entities.ui.ProductUiModel.asSubsidized() = com.renretix.baseui.utils.subsidized.SubsidizedProductUiModel().also { model ->
    menuProduct.subsidizedValues(currency) { isSubsidized, currency, originalPrice, discountedPrice ->
        model.isSubsidized = isSubsidized
        model.currency = currency
        model.originalPrice = originalPrice
        model.discountedPrice = discountedPrice
    }
}

/**
 * Same mapping as for ProductUiModel, but into the SubsidizedProductUiModel type of the views
 * package.
 */
fun com.renretix.detail.entities.ui.ProductListUiModel.asSubsidized() = com.renretix.detail.views.utils.SubsidizedProductUiModel().also { model ->
    menuProduct.subsidizedValues(currency) { isSubsidized, currency, originalPrice, discountedPrice ->
        model.isSubsidized = isSubsidized
        model.currency = currency
        model.originalPrice = originalPrice
        model.discountedPrice = discountedPrice
    }
}
