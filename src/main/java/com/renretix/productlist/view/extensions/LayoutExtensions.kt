/*
 * Fills the data-bound layouts of a product card from a ProductListItemUiModel: the shop section,
 * product name, price block, tag row and discount tag. It also loads an ImageResource into an
 * ImageView. setProductInformation fills the shop section first, then the name, price and tags.
 * Price handling splits on applyDiscount into a discounted path and a normal path.
 */
package com.renretix.productlist.view.extensions

import android.widget.ImageView

import com.renretix.baseui.extensions.load
import com.renretix.baseui.extensions.setGone
import com.renretix.baseui.extensions.setVisible
import com.renretix.baseui.models.ImageResource
import com.renretix.productlist.businesslogic.entities.ProductListItem
import com.renretix.productlist.databinding.LayoutCardShopInformationBinding
import com.renretix.productlist.databinding.LayoutPriceContainerBinding
import com.renretix.productlist.databinding.LayoutProductInformationBinding
import com.renretix.productlist.databinding.LayoutTagDiscountComponentBinding
import com.renretix.productlist.view.uimodels.ProductListItemUiModel

internal fun LayoutTagDiscountComponentBinding.setDiscountTag(product: ProductListItemUiModel<ProductListItem>) {
    // The tag is shown only when applyDiscount is true, but its text is written in both cases.
    tagContainer.setVisible(product.applyDiscount())
    textDiscountAmount.setDiscount(product.discount)
}

internal fun ImageView.setImage(imageResource: ImageResource) {
    load(imageResource.url) {
        placeholder(imageResource.placeholder)
        error(imageResource.error)
    }
}

internal fun LayoutPriceContainerBinding.setPrice(product: ProductListItemUiModel<ProductListItem>) {
    // Both branches write textPrice and set the old price's visibility, so a recycled card does
    // not keep the other branch's visibility.
    if (product.applyDiscount()) applyDiscountPrice(product) else applyNormalPrice(product)
}

internal fun LayoutPriceContainerBinding.applyDiscountPrice(product: ProductListItemUiModel<ProductListItem>) {
    textPrice.setDiscountPrice(product.priceStr())
    textOldPrice.setOldPrice(product.oldPriceStr())
}

internal fun LayoutPriceContainerBinding.applyNormalPrice(product: ProductListItemUiModel<ProductListItem>) {
    textPrice.setNormalPrice(product.priceStr())
    textOldPrice.setGone()
}

internal fun LayoutProductInformationBinding.setProductInformation(product: ProductListItemUiModel<ProductListItem>) {
    includeShopInformation.setShopInformation(product)
    // The !! throws NullPointerException when name is null; trim strips surrounding whitespace
    // before display.
    textProductName.text = product.name!!.trim()
    includePriceContainer.setPrice(product)
    includeTags.tagsContainer.setTextTags(product.tags)
}

internal fun LayoutCardShopInformationBinding.setShopInformation(product: ProductListItemUiModel<ProductListItem>) {
    // Like the product name, a null shopName throws here.
    textPartnerName.text = product.shopName!!.trim()
    textDeliveryTime.setDeliveryTime(product.deliveryTime)
}
