/*
 * Supplies the properties shared by the preorder events. Each add method writes one
 * CheckoutTrackingEnum key and returns this, and getTimeTrackingString turns delivery windows into
 * text.
 */
package com.renretix.checkout.businesslogic.tracking.event.base

import com.renretix.checkout.businesslogic.tracking.PreOrderOptions
import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum
import com.renretix.commons.util.extensions.toIso8601Date
import com.renretix.commons.util.extensions.toTime
import com.renretix.models.extensions.empty
import java.util.Date

internal abstract class BaseOrderPreOrderEvent(name: String) : BaseCheckoutEvent(name),
    IOrderPreOrderEvent {

    private val ASAP = "inmediate"

    // Same bounds mean "as soon as possible"; otherwise a single time or a "from - to" range
    private fun getTimeTrackingString(from: Date?, to: Date?): String {
        // when tests to against from by equality first, so equal dates, or both null, give ASAP
        // before the null branch is tried.
        return when (to) {
            from -> ASAP
            // Reached with from non-null, since both null matched above. Different non-null bounds
            // give "<from time> - <to time>", and a null from gives " - <to time>".
            null -> from?.toTime() ?: String.empty()
            else -> "${from?.toTime() ?: ""} - ${to.toTime()}"
        }
    }

    override fun addPreOrderDetail(from: Date, to: Date?, isPreorderOrAsap: Boolean): IOrderPreOrderEvent {
        // Without a preorder or ASAP choice the detail is still written, as an empty string.
        val time = if (isPreorderOrAsap) getTimeTrackingString(from, to) else String.empty()
        addProperties(CheckoutTrackingEnum.ORDER_PRE_ORDER_DETAIL.value, time)
        return this
    }

    override fun addPreOrderOptions(preOrderOptions: List<PreOrderOptions>): IOrderPreOrderEvent {
        // Each option becomes " <time>, <available> " with padding spaces, and options are joined
        // by "|". For example, two options give " A, true | B, false ", and an empty list gives an
        // empty string.
        addProperties(
            CheckoutTrackingEnum.ORDER_PRE_ORDER_OPTIONS.value,
            preOrderOptions.map { " ${getTimeTrackingString(it.date.from, it.date.to)}, ${it.available} " }.joinToString(
                "|"
            )
        )
        return this
    }

    override fun addShopId(shopId: Long): IOrderPreOrderEvent {
        addProperties(CheckoutTrackingEnum.SHOP_ID.value, shopId)
        return this
    }

    override fun isPreOrder(preOrder: Boolean): IOrderPreOrderEvent {
        addProperties(CheckoutTrackingEnum.ORDER_PREORDER.value, preOrder)
        return this
    }

    override fun addCartValue(value: Double): IOrderPreOrderEvent {
        addProperties(CheckoutTrackingEnum.CART_VALUE.value, value)
        return this
    }

    override fun addBusinessType(businessType: String): IOrderPreOrderEvent {
        addProperties(CheckoutTrackingEnum.BUSINESS_TYPE.value, businessType)
        return this
    }

    override fun addCurrencyCode(currency: String): IOrderPreOrderEvent {
        addProperties(CheckoutTrackingEnum.CURRENCY_CODE.value, currency)
        return this
    }

    override fun addLocalTimestamp(date: Date): IOrderPreOrderEvent {
        // The date is written as text from toIso8601Date, not as the Date object.
        addProperties(CheckoutTrackingEnum.LOCAL_TIMESTAMP.value, date.toIso8601Date())
        return this
    }
}
