/*
 * Sends tip analytics events through the shared TrackingManager. Each method creates a named
 * event, attaches the common property map, adds any properties of its own and sends the event. The
 * common map is rebuilt on every call from the checkout, payment and location repositories, so
 * each event reflects the shop, cart and payment choice at the moment it is sent. Only
 * tipSubmitted reads the tip amount from the tip configuration repository instead of taking it as
 * an argument.
 */
package com.renretix.tips.businesslogic.tracking

import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.orNoSet
import com.renretix.models.location.repositories.LocationDataRepository
import com.renretix.tips.businesslogic.managers.TrackingMapper
import com.renretix.tips.services.repositories.TipConfigRepository
import com.renretix.tracking.TrackingManager
import com.renretix.models.payments.repositories.PaymentStateRepository

class TipsTrackingImpl(
    private val tipConfiguration: TipConfigRepository,
    private val trackingMapper: TrackingMapper,
    private val checkOutState: CheckoutStateRepository,
    private val paymentState: PaymentStateRepository,
    private val locationData: LocationDataRepository
) : TipsTracking {

    /**
     * Carries only the common properties, with no tip amount.
     */
    override fun tipLoaded() {
        TrackingManager.createEvent(TIP_LOADED).also {
            it.addProperties(addCommonParams())
        }.send()
    }

    /**
     * The amount is sent as a decimal string, and type and action as their value strings. For
     * example, 5, CUSTOM and ADD give tipAmount "5", tipCustom "customTip" and tipAction "add".
     */
    override fun tipAmountClicked(amount: Int, type: TipType, action: Action) {
        TrackingManager.createEvent(TIP_AMOUNT_CLICKED).also {
            it.addProperties(addCommonParams())
            it.addProperty(TIP_AMOUNT, amount.toString())
            it.addProperty(TIP_CUSTOM, type.value)
            it.addProperty(TIP_ACTION, action.value)
        }.send()
    }

    /**
     * The amount comes from the repository rather than a parameter. When its current value is
     * null, no event is created or sent at all.
     */
    override fun tipSubmitted() {
        val amount = tipConfiguration.tipAmount.value
        if (amount != null) {
            TrackingManager.createEvent(TIP_SUBMITTED).also {
                it.addProperties(addCommonParams())
                it.addProperty(TIP_AMOUNT, amount.toString())
            }.send()
        }
    }

    /**
     * Reports the attempted amount passed in, which CustomTipViewModel supplies when the parsed
     * input is above the configured maximum.
     */
    override fun tipAmountExceeded(tipAmount: Int) {
        TrackingManager.createEvent(TIP_AMOUNT_EXCEEDED).also {
            it.addProperties(addCommonParams())
            it.addProperty(TIP_AMOUNT, tipAmount.toString())
        }.send()
    }

    override fun tipCustomSelected() {
        TrackingManager.createEvent(TIP_CUSTOM_SELECTED).also {
            it.addProperties(addCommonParams())
        }.send()
    }

    /**
     * Builds a fresh map on each call, so nothing is cached between events. When no shop is
     * selected, the safe calls turn every shop-derived value into null before orNoSet or the
     * mapper receives it.
     */
    private fun addCommonParams(): Map<String, Any?> {
        // orderId is always the literal "(not set)" in tip events. The selected payment method
        // feeds both payment entries, and the selected credit card only affects
        // orderPaymentMethod.
        return mapOf(
            ORDER_ID to NOT_SET,
            SHOP_ID to checkOutState.selectedShop?.id?.toString().orNoSet(),
            SHOP_NAME to checkOutState.selectedShop?.name.orNoSet(),
            DELIVERY_PROVIDER to trackingMapper.getDeliveryProvider(checkOutState.selectedShop?.isUseLiveOrderTracking),
            BUSINESS_TYPE to checkOutState.selectedShop?.businessType?.name.orNoSet(),
            CURRENCY_CODE to locationData.selectedCountry?.currencyIsoCode.orNoSet(),
            CART_VALUE to checkOutState.getTotalInCart().toString(),
            ORIGIN to trackingMapper.getOrigin(checkOutState.getCartResult()),
            ORDER_PAYMENT_METHOD to trackingMapper.getOrderPaymentMethod(
                paymentState.paymentState.selectedPaymentMethod,
                paymentState.paymentState.selectedCreditCard
            ),
            PAYMENT_METHOD_SELECTED to trackingMapper.getPaymentMethodSelected(
                paymentState.paymentState.selectedPaymentMethod
            ),
        )
    }
}

/**
 * Placeholder value used for orderId in every common map.
 */
private const val NOT_SET = "(not set)"
/**
 * The common-map keys and the tip-specific keys below are all distinct strings.
 */
private const val ORDER_ID = "orderId"
private const val SHOP_ID = "shopId"
private const val SHOP_NAME = "shopName"
private const val DELIVERY_PROVIDER = "deliveryProvider"
private const val BUSINESS_TYPE = "businessType"
private const val CURRENCY_CODE = "currencyCode"
private const val CART_VALUE = "cartValue"
private const val ORIGIN = "origin"
private const val ORDER_PAYMENT_METHOD = "orderPaymentMethod"
private const val PAYMENT_METHOD_SELECTED = "paymentMethodSelected"
private const val TIP_AMOUNT = "tipAmount"
private const val TIP_CUSTOM = "tipCustom"
private const val TIP_ACTION = "tipAction"

/**
 * Event names passed to TrackingManager.createEvent, one for each TipsTracking method.
 */
private const val TIP_LOADED = "tip.loaded"
private const val TIP_AMOUNT_CLICKED = "tip_amount.clicked"
private const val TIP_SUBMITTED = "tip.submitted"
private const val TIP_AMOUNT_EXCEEDED = "tip_amount.exceeded"
private const val TIP_CUSTOM_SELECTED = "tip_custom.selected"
