/*
 * Holds the mutable state of one checkout session: feature-flag values, the user's choices
 * (address, shop, delivery type and time, cards, voucher), cart data and counters. Other code
 * reads and writes these fields directly. The query methods work their answers out from the
 * current fields on each call. updateAddress copies a coordinate validation result into the
 * selected Shop object in place, and it re-parses the delivery-time range only when the address
 * changed. clear resets most fields and then calls clearVoucher; fields it does not list, such as
 * menuSections, isFirstOrder, deviceId, saveOrderDT and errorCategoryPaymentCount, keep their
 * values.
 */
package com.renretix.cart.service.repository.models

import com.renretix.models.apidata.SaveOrderDT
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.AgeRestriction
import com.renretix.models.models.payment.BinDiscountData
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.DeliveryType.DELIVERY
import com.renretix.models.models.payment.DeliveryType.PICK_UP
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.models.models.profile.UserBilling
import com.renretix.models.models.shopping.Cart
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection
import com.renretix.models.results.GetCartResult
import com.renretix.models.results.ValidateCoordinatesResult
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.space
import com.renretix.models.extensions.notNull
import com.renretix.models.extensions.isBooleanAndTrue

/**
 * Both aliases name the same DeliveryDate type, so values pass between them with no conversion;
 * the names only mark whether a date is a preorder option or the checkout choice.
 */
typealias PreOrderDeliveryDate = DeliveryDate
typealias CheckoutDeliveryDate = DeliveryDate

class CheckOutState {

    var plusDiscountDeliveryFee = false

    var fwfShowTooltipOnlinePayment: FwfResult? = null
    var oneClickCheckOutFWF: Boolean = false

    @get:JvmName("getWebpayShowOptionFWF")
    var webpayShowOptionFWF = false
    var fwfDefaultCheckoutCard = false
    var fwfWalletCashBackCheckout = false
    var fwfNewCheckoutModule = false
    var fwfWalletMessage = false
    var fwfContactLessDropOff = false
    var fwfOrderCommonUi = false
    var fwfCartUpselling: Boolean? = null
    var isDisposableOptionSelected = false
    var isContactLessOptionSelected = false
    var fwfGreenConfig: Boolean = false

    /**
     * Reads return field.isBooleanAndTrue(), not the raw stored value, so a caller never reads
     * back the null that clear writes here.
     */
    var fwfNoteFreeDelivery: Boolean? = null
        get() = field.isBooleanAndTrue()

    var creditCardAdded: CreditCard? = null

    /**
     * Null means no card has been rejected yet. addRejectedCard replaces the whole list and clear
     * sets it back to null.
     */
    private var rejectedCardList: List<CreditCard>? = null

    // Always hands out a copy of the rejected cards
    val rejectedCards: List<CreditCard>
        get() = rejectedCardList?.toList() ?: ArrayList()

    var cameFromOnlinePaymentError = false
    var selectedAddress: Address? = null
    var selectedPhoneNumber: String? = null
    var selectedShop: Shop? = null
    var menuSections: List<MenuSection>? = null
    var section: MenuSection? = null
    var notes: String? = null
    var selectedDeliveryType: DeliveryType? = null
    var selectedDeliveryTime: CheckoutDeliveryDate? = null
    var cart: Cart? = null
    var checkoutFlowSkiped: Boolean = false
    var selectedUserDocument: String? = null
    var enteredUserDocument: String? = null
    var isFirstOrder: Boolean = false
    var stampsEnabled = false
    var onlinePaymentBlocked: Boolean = false
    var shippingCost: Double = Double.default()
    var stampsDiscount: Double = Double.default()
    var onOrderReminderDeeplink: Boolean = false
    var isReorder: Boolean = false
    var isRepeatOrderFromReminder: Boolean = false
    var isPickupPoint: Boolean = false

    /**
     * clear resets this counter, unlike errorCategoryPaymentCount.
     */
    var errorCount: Int = Int.default()

    var deliveryAddressType: String? = null
    var suggestedAddress: String? = null
    var selectedCreditCard: CreditCard? = null
    var updatedDeliveryTime = false

    /**
     * Reads go through isBooleanAndTrue in the same way as fwfNoteFreeDelivery, so the null stored
     * by clear is not returned.
     */
    var fromReorder: Boolean? = false
        get() = field.isBooleanAndTrue()

    var termsAndConditions: TermsAndConditionsModel? = null
    var termsAndConditionsChecked = false
    var saveOrderDT: SaveOrderDT? = null
    var deviceId: String? = null
    var paymentMethodsOrigin: String? = null
    var encryptedCard: String? = null
    var userBilling: UserBilling? = null
    var termsAndConditionsFlag: Boolean = false
    var cartResult: GetCartResult? = null
    var hasToTrackCheckoutLoadSummary = true
    var hasToTrackCheckoutLoadPayment = true

    // A null value keeps the current list
    var cartPreorderTimesResult: List<PreOrderDeliveryDate>? = emptyList()
        set(value) {
            if (value != null) field = value
        }

    var showPromoBrazeFlag: Boolean = false
    var binDiscountData: BinDiscountData? = null

    var voucherDiscount: Double = Double.default()

    var voucherType: String? = null

    var selectedVoucherCode: String? = null

    var isErrorModalsEnabled: Boolean = false

    /**
     * payment error count tracker. this is not reset after successful attempts
     */
    var errorCategoryPaymentCount: Int = Int.default()

    var peyaPays: Boolean = false

    var discountVoucherProduct: Double? = null

    var isDoingEmailValidation: Boolean = false

    /**
     * Runs only from updateAddress when the address changed. It drops the chosen delivery time,
     * raises updatedDeliveryTime if that time was a scheduled one, and writes new minute limits to
     * the shop.
     */
    private fun updateMinAndMaxTimeShipping(validateCoordinatesResult: ValidateCoordinatesResult) {
        try {
            selectedDeliveryTime?.let { deliveryTime ->

                if (deliveryTime.timeType != null && !deliveryTime.isAsSoonAsPosible) {
                    // Only a time that has a timeType and is not ASAP counts as a scheduled time
                    // the user needs to hear was dropped.
                    updatedDeliveryTime = true
                }

                // The time is cleared even when the parsing below fails, because this step runs
                // before it.
                selectedDeliveryTime = null
            }

            // Turns a text like "Entre 20' y 30'" into "20-30"
            val deliveryTimeRange: String = validateCoordinatesResult.deliveryTime.replace("'", String.empty())
                .replace("y", "-")
                .replace("Entre", String.empty())
                .replace(String.space(), String.empty())

            // For "20-30" the split gives ["20","30"], so min is 20 and max is 30. A single value
            // such as "25" has no limits[1] and throws, and a non-numeric part makes toInt throw;
            // both are caught below.
            val limits = deliveryTimeRange.split("-").toTypedArray()
            val min = limits[0].toInt()
            val max = limits[1].toInt()

            selectedShop?.let { shop ->
                shop.deliveryTimeMinMinutes = min
                shop.deliveryTimeMaxMinutes = max
            }
        } catch (e: Exception) {
            // Because the exception is caught, updateAddress goes on to update the zone, minimum
            // amount and shipping, and the shop's old minute limits stay in place.
            e.printStackTrace()
        }
    }

    fun addRejectedCard(rejectedCard: CreditCard) {
        if (!rejectedCards.contains(rejectedCard)) {
            // Builds a new list instead of changing the old one, so copies already returned by
            // rejectedCards do not change. Duplicates are found with CreditCard equality.
            rejectedCardList = rejectedCards + rejectedCard
        }
    }

    fun calculateStamps() {
        // When the order is not free, stampsDiscount keeps its previous value; it is not set back
        // to zero.
        if (isFreeOrder()) {
            selectedShop?.let { shop ->
                stampsDiscount = shop.stamps.average
            }
        }
    }

    fun canShowAddress(): Boolean {
        return isDelivery
    }

    fun canShowVoucher(): Boolean {
        // The voucher is hidden while stamps make the order free, even if the shop accepts
        // vouchers.
        return selectedShop?.isAcceptingVouchers.notNull() && !isFreeOrder()
    }

    fun clear() {
        selectedAddress = null
        selectedPhoneNumber = null
        selectedShop = null
        notes = null
        selectedDeliveryType = null
        selectedDeliveryTime = null
        cart = null
        checkoutFlowSkiped = false
        selectedUserDocument = null
        stampsEnabled = false
        onlinePaymentBlocked = false
        shippingCost = Double.default()
        errorCount = Int.default()
        stampsDiscount = Double.default()
        deliveryAddressType = null
        enteredUserDocument = null
        selectedCreditCard = null
        updatedDeliveryTime = false
        termsAndConditions = null
        termsAndConditionsChecked = false
        userBilling = null
        fromReorder = null
        fwfNoteFreeDelivery = null
        creditCardAdded = null
        rejectedCardList = null

        plusDiscountDeliveryFee = false
        fwfShowTooltipOnlinePayment = null
        hasToTrackCheckoutLoadPayment = true
        hasToTrackCheckoutLoadSummary = true
        cartResult = null
        // This must be a non-null list, because the setter ignores null and the old preorder times
        // would otherwise stay.
        cartPreorderTimesResult = mutableListOf()
        isDisposableOptionSelected = false
        fwfWalletMessage = false
        fwfContactLessDropOff = false
        isContactLessOptionSelected = false
        fwfOrderCommonUi = false
        fwfNewCheckoutModule = false

        // clearVoucher also resets peyaPays together with the voucher amount, type and code.
        clearVoucher()
    }

    @Deprecated("Use PaymentStateRepository instead")
    fun clearPaymentData() {
        selectedCreditCard = null
    }

    fun clearVoucher() {
        voucherDiscount = Double.default()
        voucherType = null
        selectedVoucherCode = null
        peyaPays = false
    }

    fun getAgeRestriction(): AgeRestriction? {
        return selectedShop?.country?.ageRestriction
    }

    fun getAmountInCartWithOutDiscount(): Double {
        return cartResult?.foodItemsAmount ?: Double.default()
    }

    fun getRepeatedOrderId(): Long {
        // Returns 0 both when there is no cart and when there is no id. hasRepeatedOrder treats
        // null and 0 the same way, as no repeated order.
        return cart?.repeatedOrderId ?: 0L
    }

    fun hasMandatoryAddressConfirmation(): Boolean {
        // The `== true` check makes a missing shop or a null flag count as false.
        return selectedShop?.mandatoryAddressConfirmation == true && selectedDeliveryType == DELIVERY
    }

    fun hasRepeatedOrder(): Boolean {
        return cart?.repeatedOrderId != null && cart?.repeatedOrderId != 0L
    }

    fun hasVoucher(): Boolean {
        return !selectedVoucherCode.isNullOrEmpty()
    }

    fun initDeliveryWithDefaultValues() {
        // With no selected shop, the delivery type is left as it was.
        selectedShop?.let { shop ->
            selectedDeliveryType = if (shop.hasDeliveryTypeEnumAsPickUp()) {
                PICK_UP
            } else {
                DELIVERY
            }
        }
    }

    val isDelivery: Boolean
        get() {
            // Stays false while no delivery type is chosen, so canShowAddress hides the address
            // until then.
            return selectedDeliveryType == DELIVERY
        }

    fun isFreeOrder(): Boolean {
        val stamps = selectedShop?.stamps
        // `&&` binds tighter than `||`, so the order is free when has reaches needed, or when the
        // state is ABANDONED and average is above zero. For example, has 5 and needed 5 gives
        // true. ABANDONED with has 2, needed 5 and average 3.5 also gives true. Both cases need
        // stampsEnabled and a non-null stamps value.
        return stamps != null &&
            stampsEnabled &&
            (
                stamps.has >= stamps.needed ||
                    stamps.state == "ABANDONED" &&
                    stamps.average > 0
                )
    }

    fun isPickUp(): Boolean {
        return selectedDeliveryType == PICK_UP
    }

    fun isPreOrder(): Boolean {
        // Needs a saved order that carries a deliveryDate, and a selected shop.
        return saveOrderDT?.order != null &&
            selectedShop != null &&
            saveOrderDT?.order?.deliveryDate != null
    }

    /**
     * The address is always stored. A null result, or no selected shop, leaves the shop data
     * unchanged.
     */
    fun updateAddress(address: Address?, result: ValidateCoordinatesResult?, addressChanged: Boolean) {
        selectedAddress = address
        if (result != null) {
            selectedShop?.let { shop ->
                shop.deliveryZoneId = result.deliveryZoneId
                shop.deliveryTimeId = result.deliveryTimeId
                // The delivery-time range is parsed again, and the chosen time dropped, only when
                // the caller reports that the address changed.
                if (addressChanged) {
                    updateMinAndMaxTimeShipping(result)
                }
                // minDeliveryAmount is copied when either amount differs. For example, a new
                // shipping amount with the same minimum still rewrites the minimum with an equal
                // value.
                if (result.shippingAmount != shop.shippingAmount ||
                    result.minDeliveryAmount != shop.minDeliveryAmount
                ) {
                    shop.minDeliveryAmount = result.minDeliveryAmount
                }
                // The percentage flag is copied only together with a changed shipping amount.
                if (result.shippingAmount != shop.shippingAmount) {
                    shop.shippingAmount = result.shippingAmount
                    shop.setShippingAmountIsPerecentage(result.isPercentage)
                }
            }
        }
    }
}
