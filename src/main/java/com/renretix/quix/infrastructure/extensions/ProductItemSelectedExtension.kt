/*
 * Copies the selected shop and product fields into a new product-list-selected tracking object.
 */
package com.renretix.quix.infrastructure.extensions

import com.renretix.models.models.shopping.Shop
import com.renretix.quix.delivery.quickoffers.models.ProductItemSelected
import com.renretix.quix.domain.trackings.ProductListSelectedTracking

/**
 * this@asTracking is needed because inside apply, plain this is the tracking object.
 */
internal fun ProductItemSelected.asTracking() = ProductListSelectedTracking().apply {
    shopId = this@asTracking.shop.id
    discount = this@asTracking.shop.discount.toDouble()
    // True only when the opened value equals the OPEN status value.
    shopOpen = this@asTracking.shop.opened == Shop.ShopStatus.OPEN.status
    shopName = this@asTracking.shop.name
    productSku = this@asTracking.product.id
    productName = this@asTracking.product.name
    productUnitSalePrice = this@asTracking.product.priceWithDiscount
    productUnitPrice = this@asTracking.product.price
}
