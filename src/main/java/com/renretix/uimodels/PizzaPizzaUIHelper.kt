/*
 * Reads the cart's cost info through CartManager and turns its two-for-one and happy-hour
 * discounts into promo rows in the cart view, then reports their sum through result. Everything
 * runs only inside the getCartCostInfo callback. The two if blocks only show rows and set their
 * texts. The when block that follows then picks balloon backgrounds for the visible combination
 * and hides whatever is not shown, so a view reused across calls ends in a consistent state.
 */
package com.renretix.uimodels

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.renretix.R
import com.renretix.cart.service.CartManager

import java.text.DecimalFormat

object PizzaPizzaUIHelper {
    /**
     * Minus sign, then the currency symbol, then the formatted amount; for example "$" and "3.50"
     * give "-$3.50".
     */
    private const val STR_AMOUNT_TEMPLATE = "-%s%s"

    @JvmStatic
    fun cartCalculatePizzaPizzaPromos(
        currencySymbol: String,
        relativeLayoutPizzaPizzaTwoForOne: RelativeLayout,
        relativeLayoutPizzaPizzaPromotions: RelativeLayout,
        relativeLayoutPizzaPizzaHappyHour: RelativeLayout,
        textViewTwoForOnePrice: TextView,
        textViewHappyHourDescription: TextView,
        textViewHappyHourPrice: TextView,
        df: DecimalFormat,
        cartManager: CartManager,
        result: (Double) -> Unit = {},
    ) {
        cartManager.getCartCostInfo { cartCostInfo ->
            val pizzaPizzaTwoXOneDiscount = cartCostInfo?.pizzaPizzaTwoXOneDiscount ?: 0.0
            val pizzaPizzaHappyHourDiscount = cartCostInfo?.pizzaPizzaHappyHourDiscount ?: 0.0

            // Only strictly positive discounts count; zero or negative values leave the row to be
            // hidden below.
            var showTwoForOne = pizzaPizzaTwoXOneDiscount > 0
            var showHappyHour = pizzaPizzaHappyHourDiscount > 0

            // These blocks never hide anything; hiding is left to the when block, so a row shown
            // by an earlier call disappears once its discount drops to zero.
            if (showTwoForOne) {
                relativeLayoutPizzaPizzaTwoForOne.visibility = View.VISIBLE
                relativeLayoutPizzaPizzaPromotions.visibility = View.VISIBLE
                textViewTwoForOnePrice.text = getStrAmount(currencySymbol, df, pizzaPizzaTwoXOneDiscount)
            }

            if (showHappyHour) {
                textViewHappyHourDescription.visibility = View.VISIBLE
                relativeLayoutPizzaPizzaPromotions.visibility = View.VISIBLE
                relativeLayoutPizzaPizzaHappyHour.visibility = View.VISIBLE
                textViewHappyHourPrice.text = getStrAmount(currencySymbol, df, pizzaPizzaHappyHourDiscount)
            }

            when {
                // Both promos are shown, so the rows stack as a top and a bottom balloon.
                showTwoForOne && showHappyHour -> {
                    relativeLayoutPizzaPizzaTwoForOne.setBackgroundResource(R.drawable.white_balloon_top_selector)
                    relativeLayoutPizzaPizzaHappyHour.setBackgroundResource(R.drawable.white_balloon_bottom_selector)
                }
                // A lone promo gets the standalone background and the other row is hidden.
                showTwoForOne && !showHappyHour -> {
                    relativeLayoutPizzaPizzaTwoForOne.setBackgroundResource(R.drawable.white_balloon_alone_not_pressable)
                    relativeLayoutPizzaPizzaHappyHour.visibility = View.GONE
                }
                !showTwoForOne && showHappyHour -> {
                    relativeLayoutPizzaPizzaHappyHour.setBackgroundResource(R.drawable.white_balloon_alone_not_pressable)
                    relativeLayoutPizzaPizzaTwoForOne.visibility = View.GONE
                }
                else -> {
                    // No discount, so both rows and their container are hidden.
                    relativeLayoutPizzaPizzaTwoForOne.visibility = View.GONE
                    relativeLayoutPizzaPizzaHappyHour.visibility = View.GONE
                    relativeLayoutPizzaPizzaPromotions.visibility = View.GONE
                }
            }

            // For example, 2.0 two-for-one plus 1.5 happy hour reports 3.5; with no cost info it
            // reports 0.0.
            result(pizzaPizzaTwoXOneDiscount + pizzaPizzaHappyHourDiscount)
        }
    }

    /**
     * Formats either discount, despite the parameter name.
     */
    private fun getStrAmount(currencySymbol: String, df: DecimalFormat, twoForOneDiscount: Double) =
        String.format(STR_AMOUNT_TEMPLATE, (currencySymbol), df.format(twoForOneDiscount))
}
