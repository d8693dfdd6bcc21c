/*
 * Extensions that turn checkout data into tracking values: delivery dates become intervals or
 * pre-order options, a payment method becomes a tracking string, and a header alpha is derived
 * from scroll offset.
 */
package com.renretix.donation.utils

import com.renretix.donation.businesslogic.tracking.IntervalDate
import com.renretix.donation.businesslogic.tracking.PreOrderOptions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.DeliveryDate
import java.util.Date

/**
 * Each missing bound is replaced by the current time at the moment of the call.
 */
fun DeliveryDate.asIntervalDate() = IntervalDate(from ?: Date(), to ?: Date())

internal val CheckoutStateRepository.asPreOrderOptions: List<PreOrderOptions>
    get() = cartPreorderTimesResult?.asPreOrderOptions() ?: listOf()

/**
 * Null entries are skipped, so the result can be shorter than the input; a null source list gives
 * an empty list through the property above.
 */
private fun List<DeliveryDate?>.asPreOrderOptions(): List<PreOrderOptions> {
    val options = mutableListOf<PreOrderOptions>()
    for (preOrder in this) {
        preOrder?.let { options.add(PreOrderOptions(it, preOrder.orderAvailable)) }
    }
    return options
}

fun PaymentMethod.getTrackingInfo(): String {
    val onlineOrDelivery = if (this.isOnline) "Online" else "Delivery"
    // For example, an online method with id 7 and provider P gives "Online-7-P".
    return "$onlineOrDelivery-$id-$paymentProvider"
}

/**
 * Alpha for the collapsing header: 1 when the app bar is fully open (offset 0), 0 when fully
 * collapsed (|offset| equals the scroll range).
 */
fun toolbarTransparencyAnimation(verticalOffset: Int, totalScrollRange: Int): Float =
    if (totalScrollRange == 0) 1f else 1f - kotlin.math.abs(verticalOffset).toFloat() / totalScrollRange
