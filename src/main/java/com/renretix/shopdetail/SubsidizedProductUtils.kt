/*
 * Shows a subsidized price pair in two TextViews: the discounted price in the primary color, bold
 * when fonts are given, and the original price struck through and made visible. Three public entry
 * points (receipt item, menu product, cart item) pick the two amounts from their model. Each calls
 * the shared setTextViews only when the model has a subsidizedProduct. Nothing changes unless the
 * CurrentState flag isFwfPriceSubsidizedProduct is on and the original price is above zero, so the
 * views' default state is the caller's job.
 */
package com.renretix.shopdetail

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renretix.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.cart.service.repository.models.CartItemData
import com.renretix.models.models.orderstatus.ItemReceipt
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.product.MenuProduct
import java.text.DecimalFormat

@Deprecated(message = "refactor and move detail module")
internal class SubsidizedProductUtils(val currentState: CurrentState) {

    /**
     * "#.##" keeps up to two decimals and drops trailing zeros: 12.5 gives "12.5", 12.0 gives "12"
     * and 3.456 gives "3.46".
     */
    private var df: DecimalFormat = DecimalFormat("#.##")

    private fun setTextViews(
        discountedPrice: Double,
        originalPrice: Double,
        fontsUtil: FontsUtil? = null,
        currency: String?,
        subsidizedPriceView: TextView,
        originalPriceView: TextView
    ) {
        // Both gates must pass; an original price of 0 or less leaves both views unchanged.
        if (currentState.isFwfPriceSubsidizedProduct && originalPrice > 0) {
            subsidizedPriceView.text = currency + df.format(discountedPrice)
            subsidizedPriceView.setTextColor(ContextCompat.getColor(subsidizedPriceView.context, R.color.primary))
            fontsUtil?.let { subsidizedPriceView.typeface = it.bold}
            // OR-ing keeps the view's other paint flags and adds only the strike-through.
            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.text = currency + df.format(originalPrice)
            originalPriceView.visibility = View.VISIBLE
        }
    }

    @Deprecated(message = "refactor and move detail module")
    fun setSubsidizedProductReceiptView(product: ItemReceipt, subsidizedPriceView: TextView, originalPrice: TextView, currency: String?) {
        product.subsidizedProduct?.let {
            setTextViews(
                product.total.toFloat().toDouble(), it.originalPrice,
                currency = currency, subsidizedPriceView = subsidizedPriceView, originalPriceView = originalPrice
            )
        }
    }

    @Deprecated(message = "refactor and move detail module")
    fun setSubsidizedProductView(
        product: MenuProduct?,
        subsidizedPriceView: TextView,
        originalPrice: TextView,
        currency: String?,
        fontsUtil: FontsUtil
    ) {
        product?.let {
            // The menu product's own price is the discounted amount; the subsidized entry supplies
            // the original.
            it.subsidizedProduct?.let { subsidizedProduct ->
                setTextViews(product.price, subsidizedProduct.originalPrice, fontsUtil, currency, subsidizedPriceView, originalPrice)
            }
        }
    }

    @Deprecated(message = "refactor and move detail module")
    fun setSubsidizedProductView(
        product: CartItemData,
        subsidizedPriceView: TextView,
        originalPrice: TextView,
        currency: String?,
        fontsUtil: FontsUtil
    ) {
        // Both lets only gate the call; the amounts shown come from the cart item's productAmount
        // and productAmountNoDiscount, not the menu product.
        product.menuProduct?.let {
            it.subsidizedProduct?.let {
                setTextViews(product.productAmount, product.productAmountNoDiscount, fontsUtil, currency, subsidizedPriceView, originalPrice)
            }
        }
    }
}
