/*
 * Collects the data for one checkout tracking event and lets callers fill it through chained
 * setters. Each add or is method assigns one property on the same instance and returns that
 * instance, so calls can be strung together in any order. A later call to a setter overwrites the
 * value set by an earlier one. Being Parcelable, a filled event can be passed whole between
 * Android components.
 */
package com.renretix.checkout.businesslogic.tracking

import android.os.Parcelable
import com.renretix.models.extensions.empty
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Parcelize writes and reads only the primary constructor properties, so any new tracked field
 * must be declared here to survive parceling.
 */
@Parcelize
data class CheckoutEvent(
    var shopId: Long = 0,
    var orderPreOrder: Boolean = false,
    var asap: Boolean = false,
    var cartValue: Double = 0.0,
    var currencyCode: String = String.empty(),
    var businessType: String = String.empty(),
    var localTimestamp: Date = Date(),
    var orderPreOrderDetail: IntervalDate = IntervalDate(),
    var orderPreOrderOptions: MutableList<PreOrderOptions> = mutableListOf(),
    var orderContent: String = String.empty(),
    var paymentMethodSelected: String = String.empty(),
    var discount: String = String.empty(),
    var cartGuid: String = String.empty(),
) : Parcelable {

    /**
     * The setters change this object in place rather than copying it, so every holder of the same
     * event sees each change.
     */
    fun addCartGuid(cartGuid: String): CheckoutEvent {
        this.cartGuid = cartGuid
        return this
    }

    fun addShopId(shopId: Long): CheckoutEvent {
        this.shopId = shopId
        return this
    }

    fun isOrderPreOrder(isPreOrder: Boolean): CheckoutEvent {
        this.orderPreOrder = isPreOrder
        return this
    }

    fun isASAP(isASAP: Boolean): CheckoutEvent {
        this.asap = isASAP
        return this
    }

    fun addCartValue(amount: Double): CheckoutEvent {
        this.cartValue = amount
        return this
    }

    fun addCurrency(currencyCode: String): CheckoutEvent {
        this.currencyCode = currencyCode
        return this
    }

    fun addBusinessType(businessType: String): CheckoutEvent {
        this.businessType = businessType
        return this
    }

    fun addLocalTimestamp(date: Date): CheckoutEvent {
        this.localTimestamp = date
        return this
    }

    /**
     * With no arguments, from and to are both set to about the current time; to may also be passed
     * as null.
     */
    fun addOrderPreOrderDetail(from: Date = Date(), to: Date? = Date()): CheckoutEvent {
        this.orderPreOrderDetail = IntervalDate(from, to)
        return this
    }

    /**
     * toMutableList makes a new list, so later edits to the caller's list do not reach the event.
     */
    fun addOrderPreOrderOptions(preOrderOptions: List<PreOrderOptions>): CheckoutEvent {
        this.orderPreOrderOptions = preOrderOptions.toMutableList()
        return this
    }

    /**
     * Stores the given IntervalDate instance itself instead of building a new one as the other
     * overload does.
     */
    fun addOrderPreOrderDetail(intervalDate: IntervalDate): CheckoutEvent {
        this.orderPreOrderDetail = intervalDate
        return this
    }

    fun addOrderContent(orderContent: String): CheckoutEvent {
        this.orderContent = orderContent
        return this
    }

    fun addPaymentMethod(paymentMethodSelected: String): CheckoutEvent {
        this.paymentMethodSelected = paymentMethodSelected
        return this
    }

    fun addDiscount(discount: String): CheckoutEvent {
        this.discount = discount
        return this
    }

}
