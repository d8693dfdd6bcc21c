/*
 * Builds one card model per best seller in list order, keeping the product and its index and
 * formatting prices with the list's currency.
 */
package com.renretix.detail.businesslogic.extensions

import com.renretix.commons.util.extensions.toFormatted
import com.renretix.detail.views.component.bestsellercarousel.BaseBestSellerUiModel
import com.renretix.detail.views.component.bestsellercarousel.BestSellerCarouselListUiModel
import com.renretix.detail.views.component.bestsellercarousel.DefaultBestSellerUiModel
import com.renretix.models.models.shopping.product.MenuProduct
import com.renretix.servicecore.internal.providers.ImageUrlProvider

/**
 * The carousel cards of the best sellers; the shop's discount lowers the price of the products it
 * applies to, keeping the original as the old price.
 */
fun BestSellerCarouselListUiModel.asDefaultBestSellerUiModel(imageUrlProvider: ImageUrlProvider): List<BaseBestSellerUiModel<MenuProduct>> =
    items.mapIndexed { index, product ->
        val price = product.price ?: 0.0
        // The discount applies only when the product accepts discounts and the shop discount is
        // above zero; a zero or negative discount leaves the price as it is.
        val withDiscount = product.isAppliesDiscount && shopDiscount > 0
        // Example: price 200.0 and shopDiscount 15 give 200.0 - 200.0 * 15 / 100 = 170.0, and
        // 200.0 becomes the old price. A null price counts as 0.0, so the final price is 0.0.
        val finalPrice = if (withDiscount) price - price * shopDiscount / 100 else price
        DefaultBestSellerUiModel().apply {
            originalData = product
            position = index
            currencySymbol = currency
            // A product without an image gets an empty string rather than null.
            image = product.image?.let { imageUrlProvider.getDHCustomPhotos(it) }.orEmpty()
            name = product.name.orEmpty()
            existDiscount = withDiscount
            this.price = finalPrice
            // Without a discount, the old price is 0.0 and the old price and discount texts are
            // empty.
            oldPrice = if (withDiscount) price else 0.0
            priceStr = "$currency ${finalPrice.toFormatted("##.##")}"
            oldPriceStr = if (withDiscount) "$currency ${price.toFormatted("##.##")}" else ""
            discountStr = if (withDiscount) "-$shopDiscount%" else ""
            // The price is hidden only when the list hides prices and the product itself is marked
            // to hide its price.
            hidePrice = hidePrices && product.isHidesPrice
        }
    }
