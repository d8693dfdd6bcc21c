/*
 * Extension functions map domain entities and navigation arguments into view UI models, map the UI
 * model back into a `ProductListRequest`, and build the click-tracking event for a product item.
 * Constructor arguments cover only some fields; the rest are assigned inside `apply` after
 * construction.
 */
package com.renretix.productlist.extensions

import androidx.annotation.ColorInt
import com.renretix.models.models.shopping.Shop
import com.renretix.productlist.businesslogic.entities.Header
import com.renretix.productlist.businesslogic.entities.ProductItem
import com.renretix.productlist.businesslogic.entities.ProductList
import com.renretix.productlist.businesslogic.entities.ProductListRequest
import com.renretix.productlist.businesslogic.entities.Tag
import com.renretix.productlist.businesslogic.tracking.data.ProductListClicked
import com.renretix.productlist.navigation.arguments.ProductListArg
import com.renretix.productlist.view.uimodels.HeaderUiModel
import com.renretix.productlist.view.uimodels.LegacyProductListHeaderUiModel
import com.renretix.productlist.view.uimodels.ProductListHeaderUiModel
import com.renretix.productlist.view.uimodels.ProductListUiModel
import com.renretix.productlist.view.uimodels.TagUiModel

internal fun Header.asHeaderUiModel(): HeaderUiModel {
    return HeaderUiModel(_title = name, _subtitle = description, _imageUrl = this.backgroundMobile).apply {
        this.primaryTextColor = this@asHeaderUiModel.mobileTextColor
        this.secondaryTextColor = this@asHeaderUiModel.mobileSecondaryTextColor
        this.headerIconUrl = this@asHeaderUiModel.icon
        this.empty = this@asHeaderUiModel.emptyHeader
        // The title collapses only when there is no background image, that is, when the URL is an
        // empty string.
        this.withCollapsingTitle = this@asHeaderUiModel.backgroundMobile.isEmpty()
    }
}

internal fun ProductListArg.asProductListUiModel(): ProductListUiModel {
    // Only id and origin go through the constructor; deep-link flag, tags, channel and link are
    // set afterwards.
    return ProductListUiModel(id = this@asProductListUiModel.id, origin = this@asProductListUiModel.origin).apply {
        fromDeepLink = this@asProductListUiModel.getFromDeepLink()
        tags = this@asProductListUiModel.tags
        channel = this@asProductListUiModel.channel
        deepLink = this@asProductListUiModel.deepLink
    }
}

internal fun ProductListUiModel.asRequest(): ProductListRequest {
    // Copies back the same fields that `asProductListUiModel` filled, so adding a field means
    // updating both mappings.
    return ProductListRequest(
            id = this.id,
            origin = origin,
            fromDeepLink = fromDeepLink,
            tags = tags,
            channel = channel,
            deepLink = deepLink
    )
}

fun Tag.asTagUiModel(): TagUiModel {
    return TagUiModel(backgroundColor, text, textColor, type)
}

fun List<Tag>.asTagsUiModel(): List<TagUiModel> {
    return map { it.asTagUiModel() }
}

fun ProductItem.asTracking(): ProductListClicked {
    // Pre-order counts only when the shop opens later and accepts pre-orders; `isOpen` is true
    // only for the OPEN status.
    val isOpenLater = shop.opened == Shop.ShopStatus.OPEN_LATER.status && shop.acceptsPreOrder
    val isOpen = shop.opened == Shop.ShopStatus.OPEN.status

    return ProductListClicked(
            shopId = shop.id,
            shopOpen = isOpen,
            shopClosePreOrder = isOpenLater,
            shopName = shop.name,
            productSku = product.id,
            productName = product.name,
            productUnitSalePrice = getPriceWithDiscount(),
            productUnitPrice = product.price,
            productHasPhoto = if (product.hasCustomPhoto) "custom_photo" else "photo",
            discount = shop.discount.toDouble(),
            hasDescription = product.description.isNotEmpty()
    )
}

/**
 * When `inverse` is true, the colors are swapped: the background takes the text color. Both
 * functions delegate to the single-argument getters with `defaultColor`.
 */
internal fun TagUiModel.getBackgroundColor(inverse: Boolean, @ColorInt defaultColor: Int): Int {
    return if (inverse) getTextColor(defaultColor) else getBackgroundColor(defaultColor)
}

internal fun TagUiModel.getTextColor(inverse: Boolean, @ColorInt defaultColor: Int): Int {
    return if (inverse) getBackgroundColor(defaultColor) else getTextColor(defaultColor)
}

internal fun ProductList.asHeaderUiModel(): ProductListHeaderUiModel {
    // Builds the legacy header but returns it as `ProductListHeaderUiModel`; the title collapses
    // when `imageUrl` is empty.
    return LegacyProductListHeaderUiModel(this.id, this.title, this.subtitle, this.subtitleIcon, this.imageUrl, count()).apply {
        withCollapsingTitle = this@asHeaderUiModel.imageUrl.isEmpty()
    }
}
