package com.renretix.models.checkout

import com.renretix.models.apidata.SaveOrderDT
import com.renretix.models.fwf.FwfResult
import com.renretix.models.models.location.Address
import com.renretix.models.models.location.AgeRestriction
import com.renretix.models.models.payment.BinDiscountData
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.DeliveryType
import com.renretix.models.models.payment.TermsAndConditionsModel
import com.renretix.models.models.profile.UserBilling
import com.renretix.models.models.shopping.DeliveryDate
import com.renretix.models.models.shopping.Shop
import com.renretix.models.models.shopping.shop.MenuSection
import com.renretix.models.results.GetCartResult
import com.renretix.models.results.ValidateCoordinatesResult

/**
 * Checkout state shared across screens. Several flags pair a setter that takes a nullable Boolean
 * with a non-null getter, so each implementation picks the value that null stands for.
 */
interface CheckoutStateRepository {

    fun getErrorCategoryPaymentCount(): Int
    fun setErrorCategoryPaymentCount(errorCategoryPaymentCount: Int)
    fun getAmountInCartWithOutDiscount(): Double?
    fun getDeviceId(): String?
    fun setDeviceId(deviceId: String?)
    fun getSelectedShop(): Shop?
    fun setSelectedShop(selectedShop: Shop?)
    val notes: String?
    fun setNotes(notes: String)
    var selectedPhoneNumber: String?
    var selectedAddress: Address?
    val isDelivery: Boolean
    val businessType: String?
    val orderContent: String
    val totalInCart: Double
    val storeType: String?
    val shopPaymentMethods: String
    val shopId: Long?
    val isChileanStore: Boolean
    fun getCartGuid(): String
    val isDeliverySupported: Boolean
    var selectedDeliveryType: DeliveryType?
    fun setCartPreorderTimesResult(deliveryDates: List<DeliveryDate>?)
    fun getCartPreorderTimesResult(): List<DeliveryDate>?
    var cartResult: GetCartResult?
    var isOnOrderReminderDeeplink: Boolean
    val isPickUp: Boolean
    var voucherDiscount: Double
    var discountVoucherProduct: Double?
    var selectedVoucherCode: String?
    fun canShowVoucher(): Boolean
    var voucherType: String?
    var isErrorModalsEnabled: Boolean
    var isFirstOrder: Boolean
    var isOnlinePaymentBlocked: Boolean
    var isPickupPoint: Boolean
    var shippingCost: Double
    var fwfCartUpselling: Boolean?
    var isFwfNewCheckoutModule: Boolean
    var isFwfOrderCommonUi: Boolean
    var stampsDiscount: Double
    val isStampsEnabled: Boolean
    /**
     * Nullable argument with a non-null isStampsEnabled getter, the same pattern as the other flag
     * setters.
     */
    fun setStampsEnabled(stampsEnabled: Boolean?)
    var isDisposableOptionSelected: Boolean

    val isNewCard: Boolean
    var isTermsAndConditionsFlag: Boolean
    var termsAndConditions: TermsAndConditionsModel?
    var isTermsAndConditionsChecked: Boolean
    var errorCount: Int
    var encryptedCard: String?
    var selectedDeliveryTime: DeliveryDate?
    var updatedDeliveryTime: Boolean

    val shopdetailPromoBrazeFlag: Boolean
    fun setShopdetailPromoBrazeFlag(showPromoBrazeFlag: Boolean?)
    var userBilling: UserBilling?
    var selectedUserDocument: String?
    var enteredUserDocument: String?
    var creditCardAdded: CreditCard?
    var isPlusDiscountDeliveryFee: Boolean
    var selectedCreditCard: CreditCard?
    var deliveryAddressType: String?
    var isCheckoutFlowSkiped: Boolean
    var isCameFromOnlinePaymentError: Boolean
    /**
     * Read-only here; addRejectedCard is the only way this interface adds to it, and it accepts a
     * null card.
     */
    val rejectedCards: List<CreditCard>
    fun addRejectedCard(rejectedCard: CreditCard?)
    var fwfNoteFreeDelivery: Boolean?
    val isOneClickCheckOutFWF: Boolean
    fun setOneClickCheckOutFWF(oneClickCheckOutFWF: Boolean?)
    val isContactLessOptionSelected: Boolean
    fun setContactLessOptionSelected(contactLessOptionSelected: Boolean?)
    val isWebpayShowOptionFWF: Boolean
    fun setWebpayShowOptionFWF(webpayShowOptionFWF: Boolean?)
    val isFwfDefaultCheckoutCard: Boolean
    fun setFwfDefaultCheckoutCard(fwfDefaultCheckoutCard: Boolean?)
    val isFwfGreenConfig: Boolean
    fun setFwfGreenConfig(fwfGreenConfig: Boolean?)
    val isFwfWalletCashBackCheckout: Boolean
    fun setFwfWalletCashBackCheckout(fwfWalletCashBackCheckout: Boolean?)
    val isFwfContactLessDropOff: Boolean
    fun setFwfContactLessDropOff(fwfContactLessDropOff: Boolean?)

    fun hasRepeatedOrder(): Boolean
    fun getRepeatedOrderId(): Long?
    val isRepeatOrderFromReminder: Boolean
    fun setRepeatOrderFromReminder(repeatOrderFromReminder: Boolean?)
    var isReorder: Boolean

    val isPreOrder: Boolean
    val isFreeOrder: Boolean

    var paymentMethodsOrigin: String?
    fun getBinDiscountData(): BinDiscountData?
    fun setBinDiscountData(binDiscountData: BinDiscountData?)
    fun getAgeRestriction(): AgeRestriction?
    fun hasVoucher(): Boolean
    fun clearVoucher()
    fun clear()
    fun calculateStamps()
    fun getUserOnlinePaymentMethods(infoCreditCards: List<CreditCard>?): String
    fun hasMandatoryAddressConfirmation(): Boolean
    fun canShowAddress(): Boolean
    fun discountsForTracking(): String
    var menuSections: List<MenuSection>?
    var section: MenuSection?
    var fromReorder: Boolean?
    var fwfShowTooltipOnlinePayment: FwfResult?
    var suggestedAddress: String?
    fun initDeliveryWithDefaultValues()
    var isHasToTrackCheckoutLoadPayment: Boolean
    var isHasToTrackCheckoutLoadSummary: Boolean
    val isWebPay: Boolean

    val isFwfWalletMessage: Boolean
    fun setFwfWalletMessage(fwfWalletMessage: Boolean?)
    val saveOrderDT: SaveOrderDT?
    var isPeyaPays: Boolean
    /**
     * Non-null argument, so this setter can never return saveOrderDT to null, even though the
     * getter is nullable.
     */
    fun setSaveOrderDT(saveOrderDT: SaveOrderDT)
    val isDoingEmailValidation: Boolean
    fun setDoingEmailValidation(doingEmailValidation: Boolean?)
    /**
     * The parameter is spelled adressChanged, so callers that pass named arguments must use that
     * spelling.
     */
    fun updateAddress(destination: Address, result: ValidateCoordinatesResult?, adressChanged: Boolean)
}
