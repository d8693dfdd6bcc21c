/*
 * Builds the voucher tooltip for one of three screens by formatting the discount and filling it
 * into that screen's string.
 */
package com.renretix.quix.delivery.quickVouchers

import android.content.Context
import com.renretix.commons.flows.retentionengagementlabs.QuickVoucherMessageProvider
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.quix.R
import com.renretix.quix.domain.entities.Discount
import com.renretix.quix.domain.entities.DiscountType

/**
 * The tooltip text for the user's voucher on each screen: a percentage or an amount off.
 */
class ResolveTooltipContent(private val context: Context, private val locationDataRepository: LocationDataRepository) {

    fun resolve(discount: Discount, screenReference: QuickVoucherMessageProvider.ScreenReference): String {
        // The amount is cut to an Int before printing: 15.9 percent shows as "15%", and 4.5 with a
        // currency of "$" shows as "$4". Any type other than PERCENTAGE counts as an amount.
        val amount = if (discount.type == DiscountType.PERCENTAGE) "${discount.amount.toInt()}%"
        else "${locationDataRepository.currency}${discount.amount.toInt()}"
        val text = when (screenReference) {
            QuickVoucherMessageProvider.ScreenReference.CHECKOUT -> R.string.quick_voucher_tooltip_checkout
            QuickVoucherMessageProvider.ScreenReference.PAYMENT -> R.string.quick_voucher_tooltip_payment
            QuickVoucherMessageProvider.ScreenReference.PRODUCT_DETAIL -> R.string.quick_voucher_tooltip_product_detail
        }
        return context.getString(text, amount)
    }
}
