/*
 * Holds the data of one checkout for tracking as a mutable Parcelable record. It is filled through
 * chained setters, each of which writes one field and returns the same instance, so the calls can
 * come in any order. Any field left unset keeps its constructor default.
 */
package com.renretix.donation.businesslogic.tracking

import android.os.Parcelable
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import java.util.Date
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties, so every property type,
 * IntervalDate and PreOrderOptions included, must be one it can write.
 */
@Parcelize
data class CheckoutEvent(
    var shopId: Long = 0,
    var orderPreOrder: Boolean = false,
    var asap: Boolean = false,
    var cartValue: Double = Double.default(),
    var currencyCode: String = String.empty(),
    var businessType: String = String.empty(),
    var localTimestamp: Date = Date(),
    var orderPreOrderDetail: IntervalDate = IntervalDate(),
    var orderPreOrderOptions: MutableList<PreOrderOptions> = mutableListOf(),
    var orderContent: String = String.empty(),
    var paymentMethodSelected: String = String.empty(),
    var discount: String = String.empty(),
    var cartGuid: String = String.empty()
) : Parcelable {

    /**
     * Each setter assigns its field inside apply and returns this, so a later call to the same
     * setter overwrites the earlier value.
     */
    fun addBusinessType(businessType: String) = apply {
        this.businessType = businessType
    }

    fun addCartGuid(cartGuid: String) = apply {
        this.cartGuid = cartGuid
    }

    fun addCartValue(amount: Double) = apply {
        this.cartValue = amount
    }

    fun addCurrency(currencyCode: String) = apply {
        this.currencyCode = currencyCode
    }

    fun addDiscount(discount: String) = apply {
        this.discount = discount
    }

    fun addLocalTimestamp(date: Date) = apply {
        this.localTimestamp = date
    }

    fun addOrderContent(orderContent: String) = apply {
        this.orderContent = orderContent
    }

    /**
     * Both dates default to the moment of the call, so calling this with no arguments stores an
     * interval that starts and ends now. The end date may be null.
     */
    fun addOrderPreOrderDetail(from: Date = Date(), to: Date? = Date()) = apply {
        this.orderPreOrderDetail = IntervalDate(from, to)
    }

    fun addOrderPreOrderDetail(intervalDate: IntervalDate) = apply {
        this.orderPreOrderDetail = intervalDate
    }

    /**
     * This stores the caller's list itself, so later changes to that list show up in this event.
     */
    fun addOrderPreOrderOptions(preOrderOptions: MutableList<PreOrderOptions>) = apply {
        this.orderPreOrderOptions = preOrderOptions
    }

    fun addPaymentMethod(paymentMethodSelected: String) = apply {
        this.paymentMethodSelected = paymentMethodSelected
    }

    fun addShopId(shopId: Long) = apply {
        this.shopId = shopId
    }

    /**
     * Despite the is prefix, this sets asap rather than reading it, and returns the event for
     * chaining.
     */
    fun isASAP(isASAP: Boolean) = apply {
        this.asap = isASAP
    }

    fun isOrderPreOrder(isPreOrder: Boolean) = apply {
        this.orderPreOrder = isPreOrder
    }
}
