/*
 * Declares how a subsidized price and its original price are written into two text views, from a
 * UI model, a receipt item or a possibly null menu product. The receipt and menu variants also
 * take a currency, which may be null.
 */
package com.renretix.baseui.utils.subsidized

import android.widget.TextView

import com.renretix.models.models.orderstatus.ItemReceipt
import com.renretix.models.models.shopping.product.MenuProduct

/**
 * Shows a subsidized product's price beside its struck-through original price.
 */
interface SubsidizedProductStyleHelper {

    fun setSubsidizedStyle(product: SubsidizedProductUiModel, subsidizedPriceView: TextView, originalPriceView: TextView): Boolean

    fun setSubsidizedProductReceiptView(product: ItemReceipt, subsidizedPriceView: TextView, originalPrice: TextView, currency: String?)

    fun setSubsidizedProductView(product: MenuProduct?, subsidizedPriceView: TextView, originalPrice: TextView, currency: String?)
}
