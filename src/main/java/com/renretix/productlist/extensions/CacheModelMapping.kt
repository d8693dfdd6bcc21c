/*
 * Converts product list entities to and from their cached forms. A ProductList becomes a cache
 * ProductListData whose items keep only shop and product ids. Header and the remote Channel DTO
 * are mapped in both directions, so Channel also serves as the cached header.
 */
package com.renretix.productlist.extensions

import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductList
import com.renretix.productlist.businesslogic.entities.ProductListItemData
import com.renretix.productlist.services.dtos.cache.ProductData
import com.renretix.productlist.services.dtos.cache.ProductListData
import com.renretix.productlist.services.dtos.remote.productlist.Channel

/**
 * Items are mapped one by one through asCacheProduct; code is set after construction because
 * ProductListData does not take it as a constructor argument.
 */
internal fun ProductList.asCacheModel() = ProductListData(
        id = id,
        subtitleIcon = subtitleIcon,
        subtitle = subtitle,
        title = title,
        imageUrl = imageUrl,
        product = product.asCacheProduct()
).apply { code = this@asCacheModel.code }

internal fun List<ProductListItemData>.asCacheProduct() = map { productData ->
    productData.asCacheModel()
}

internal fun Header.asHeaderCache() = Channel(
        mobileTextColor = mobileTextColor,
        description = description,
        desktopTextColor = desktopTextColor,
        backgroundDesktop = backgroundDesktop,
        backgroundMobile = backgroundMobile,
        desktopSecondaryTextColor = desktopSecondaryTextColor,
        mobileSecondaryTextColor = mobileSecondaryTextColor,
        icon = icon,
        name = name
).apply {
    // The this@asHeaderCache label is required, because a bare total inside apply resolves to the
    // new Channel and would assign that value to itself, leaving the Header's total and id
    // uncopied.
    total = this@asHeaderCache.total
    id = this@asHeaderCache.id
}

/**
 * This is the reverse of asHeaderCache: here id goes through the constructor and only total is set
 * afterwards.
 */
internal fun Channel.asHeaderDomainModel() = Header(
        id = id,
        mobileTextColor = mobileTextColor,
        description = description,
        desktopTextColor = desktopTextColor,
        backgroundDesktop = backgroundDesktop,
        backgroundMobile = backgroundMobile,
        desktopSecondaryTextColor = desktopSecondaryTextColor,
        mobileSecondaryTextColor = mobileSecondaryTextColor,
        icon = icon,
        name = name
).apply { total = this@asHeaderDomainModel.total }

internal fun ProductListItemData.asCacheModel() = ProductData(
        shopId = shopId,
        productId = productId
)
