/*
 * Extension helpers that turn checkout models into tracking values (intervals, pre-order options,
 * payment strings) and answer yes/no checks on stamps, shops and cart totals.
 */
package com.renretix.checkout.extensions

import com.renretix.checkout.businesslogic.tracking.IntervalDate
import com.renretix.checkout.businesslogic.tracking.PreOrderOptions
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.stamps.Stamp
import com.renretix.models.results.GetCartResult
import java.util.Date

/**
 * A missing bound falls back to the current time, so a date with no bounds becomes a near-empty
 * interval at now.
 */
fun DeliveryDate.asIntervalDate() =
    IntervalDate(
        from = from ?: Date(),
        to = to ?: Date()
    )

/**
 * Null entries are dropped and order is kept, so [a, null, b] gives two options.
 */
fun List<DeliveryDate?>.asPreOrderOptions(): List<PreOrderOptions> {
    val list: ArrayList<PreOrderOptions> = ArrayList()
    forEach {
        it?.let { date ->
            PreOrderOptions(date = date, available = date.orderAvailable)
        }?.let { options -> list.add(options) }
    }
    return list
}

val CheckoutStateRepository.asPreOrderOptions: List<PreOrderOptions>
    get() = cartPreorderTimesResult.run {
        if (this.isNullOrEmpty()) ArrayList()
        else asPreOrderOptions()
    }

/**
 * For example, an online method with id 3 gives "Online-3-" followed by its provider.
 */
fun PaymentMethod.getTrackingInfo(): String = "${if (isOnline) "Online" else "Delivery"}-$id-$paymentProvider"

/**
 * A null stamp counts as not enough.
 */
fun Stamp?.hasEnough(): Boolean = this?.let { has >= needed } ?: false

fun Shop.hasOnlyDeliveryPayment(): Boolean = paymentMethods.none { it.isOnline }

fun GetCartResult?.isTotalZero(): Boolean = this?.let {
    this.total == Double.default()
} ?: false
