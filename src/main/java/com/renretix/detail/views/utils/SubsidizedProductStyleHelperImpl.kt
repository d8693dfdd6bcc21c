/*
 * Styles two price TextViews for a subsidized product. setSubsidizedStyle first checks
 * isSubsidized. The private applyStyle extension then needs
 * currentState.isFwfPriceSubsidizedProduct() and a positive original price before it writes the
 * discounted text in the bold font and primary colour and shows the struck-through original price.
 * The Boolean result tells the caller whether that styling happened.
 */
package com.renretix.detail.views.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renretix.baseui.R
import com.renretix.baseui.utils.ui.FontsUtil
import com.renretix.models.models.shopping.CurrentState
import java.text.DecimalFormat

class SubsidizedProductStyleHelperImpl(
    private val currentState: CurrentState,
    private val fontsUtil: FontsUtil
) : SubsidizedProductStyleHelper {

    private var df: DecimalFormat = DecimalFormat("#.##")

    override fun setSubsidizedStyle(
        product: SubsidizedProductUiModel,
        subsidizedPriceView: TextView,
        originalPriceView: TextView
    ): Boolean {
        return if (!product.isSubsidized) {
            false
        } else {
            return product.applyStyle(subsidizedPriceView, originalPriceView)
        }
    }

    private fun SubsidizedProductUiModel.applyStyle(priceView: TextView, originalPriceView: TextView): Boolean {
        // An originalPrice of 0.0, the model's default, fails this check, so the method returns
        // false and styles nothing.
        val isFwfPriceSubsidizedProduct = currentState.isFwfPriceSubsidizedProduct() &&
                this.originalPrice > 0
        if (isFwfPriceSubsidizedProduct) {
            priceView.setSubsidizedStyle(this.discountedPriceStr, fontsUtil.bold)
            originalPriceView.setOriginalStyle(this.originalPriceStr)
        }
        return isFwfPriceSubsidizedProduct
    }

    private fun TextView.setSubsidizedStyle(text: String, typeface: Typeface?) {
        this.text = text
        this.setTextColor(ContextCompat.getColor(this.context, R.color.primary))
        this.typeface = typeface
    }

    /**
     * This function only makes the view visible and never hides it; on the false path both views
     * are left as they were.
     */
    private fun TextView.setOriginalStyle(text: String) {
        this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        this.text = text
        this.visibility = View.VISIBLE
    }
}
