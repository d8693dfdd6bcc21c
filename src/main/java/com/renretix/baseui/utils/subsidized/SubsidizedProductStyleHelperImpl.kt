/*
 * Styles a pair of price TextViews for a subsidized product: the discounted price is shown bold in
 * the primary color, and the original price is struck through and made visible. Styling happens
 * only when CurrentState.isFwfPriceSubsidizedProduct is set and the original price is positive.
 * The UI-model path reports whether it styled the views. The receipt and menu-product paths go
 * through setTextViews and return nothing.
 */
package com.renretix.baseui.utils.subsidized

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.renretix.baseui.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.orderstatus.ItemReceipt
import com.renretix.models.models.shopping.CurrentState
import com.renretix.models.models.shopping.product.MenuProduct

import java.text.DecimalFormat

class SubsidizedProductStyleHelperImpl(
    private val currentState: CurrentState,
    private val fontsUtil: FontsUtil,
) : SubsidizedProductStyleHelper {

    /**
     * The pattern keeps at most two fraction digits and drops trailing zeros, so 12.5 formats as
     * "12.5" and 10.0 as "10".
     */
    private var df: DecimalFormat = DecimalFormat("#" + "." + "##")

    override fun setSubsidizedStyle(
        product: SubsidizedProductUiModel,
        subsidizedPriceView: TextView,
        originalPriceView: TextView,
    ): Boolean {
        // Returns true only when both views were restyled; when it returns false, neither view has
        // been changed.
        return if (product.isSubsidized) applyStyle(product, subsidizedPriceView, originalPriceView) else false
    }

    private fun applyStyle(
        product: SubsidizedProductUiModel,
        subsidizedPriceView: TextView,
        originalPriceView: TextView,
    ): Boolean {
        // A zero or negative original price skips styling, so no struck-through price is shown for
        // such a product.
        return if (currentState.isFwfPriceSubsidizedProduct && product.originalPrice > 0) {
            subsidizedPriceView.setSubsidizedStyle(
                product.discountedPriceStr,
                fontsUtil.bold
            )
            originalPriceView.setOriginalStyle(product.originalPriceStr)
            true
        } else {
            false
        }
    }

    private fun TextView.setSubsidizedStyle(
        price: String,
        typeface: Typeface?,
    ) {
        text = price
        setTextColor(ContextCompat.getColor(context, R.color.primary))
        this.typeface = typeface
    }

    private fun TextView.setOriginalStyle(price: String) {
        // OR-ing keeps any paint flags already set on the view and adds the strike-through.
        paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        text = price
        visibility = View.VISIBLE
    }

    @Deprecated(message = "old implementation")
    private fun setTextViews(discountedPrice: Double, originalPrice: Double, currency: String?, subsidizedPriceView: TextView, originalPriceView: TextView) {
        if (currentState.isFwfPriceSubsidizedProduct && originalPrice > 0) {
            // The currency is prefixed with no separator, so "$" and 8.5 give "$8.5".
            subsidizedPriceView.text = "${currency + df.format(discountedPrice)}"
            subsidizedPriceView.setTextColor(ContextCompat.getColor(subsidizedPriceView.context, R.color.primary))
            subsidizedPriceView.setTypeface(fontsUtil.bold)

            originalPriceView.paintFlags = originalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            originalPriceView.text = "${currency + df.format(originalPrice)}"
            originalPriceView.visibility = View.VISIBLE
        }
    }

    override fun setSubsidizedProductReceiptView(product: ItemReceipt, subsidizedPriceView: TextView, originalPrice: TextView, currency: String?) {
        product.subsidizedProduct?.let {
            // The receipt total, converted through Float to Double, is shown as the discounted
            // price; nothing happens when the item has no subsidizedProduct.
            setTextViews(product.total.toFloat().toDouble(), it.originalPrice, currency, subsidizedPriceView, originalPrice)
        }
    }

    override fun setSubsidizedProductView(product: MenuProduct?, subsidizedPriceView: TextView, originalPrice: TextView, currency: String?) {
        product?.subsidizedProduct?.let {
            // A null product, or one without subsidizedProduct, leaves both views untouched.
            setTextViews(product.price, it.originalPrice, currency, subsidizedPriceView, originalPrice)
        }
    }
}
