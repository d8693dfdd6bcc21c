/*
 * Extension helpers that gather the ids of branded banner products whose hasDeliveryFee flag is
 * set, and build the business type string reported to tracking for a shop.
 */
package com.renretix.ncr_banners.extensions

import com.renretix.models.models.shopping.Shop
import com.renretix.ncr_banners.businesslogic.entities.BrandedBanner

private const val DARKSTORES = ",darkstore"

fun BrandedBanner?.getIdsOfProductsWithDeliveryFree(): List<Long> {
    // A null banner or a null product list gives an empty list.
    return this?.products.orEmpty().filter {
        it.hasDeliveryFee
    }.map {
        it.id
    }
}

fun List<BrandedBanner>.getProductsIdsWithDeliveryFree(): List<Long> {
    return mutableListOf<Long>().apply {
        this@getProductsIdsWithDeliveryFree.forEach {
            addAll(it.getIdsOfProductsWithDeliveryFree())
        }
    }
}

fun Shop.getTrackingBusinessType(): String {
    // Darkstore shops get DARKSTORES appended to businessTypeId.
    return if (this.isDarkstore) businessTypeId + DARKSTORES else businessTypeId
}
