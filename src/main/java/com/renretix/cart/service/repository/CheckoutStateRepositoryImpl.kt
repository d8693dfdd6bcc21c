/*
 * Exposes the checkout session as a CheckoutStateRepository by forwarding almost every getter and
 * setter to one CheckOutState instance, so all reads and writes made through this class land in
 * that single object. A smaller group of methods derive values at call time from the stored cart
 * result and selected shop: the voucher discount, payment-method checks and the compact strings
 * built for tracking. These derived methods read whatever cart and shop were stored last, so
 * setCartResult and setSelectedShop must run first for them to return real data. Setters taking a
 * nullable Boolean ignore null and keep the previous value, while the other nullable setters store
 * null as given.
 */
package com.renretix.cart.service.repository

import com.renretix.cart.service.extension.toDoubleWithTwoDecimals
import com.renretix.cart.service.repository.models.CheckOutState
import com.renretix.model.utils.CountryEnum
import com.renretix.models.apidata.SaveOrderDT
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.default
import com.renretix.models.extensions.empty
import com.renretix.models.extensions.notNull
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
import org.koin.core.KoinComponent

/**
 * Holds no fields besides the injected CheckOutState, so two repositories built over the same
 * state object share every value.
 */
class CheckoutStateRepositoryImpl(private val checkOutState: CheckOutState) : CheckoutStateRepository, KoinComponent {

    override fun clear() {
        checkOutState.clear()
    }

    override fun canShowVoucher(): Boolean {
        return checkOutState.canShowVoucher()
    }

    override fun clearVoucher() {
        checkOutState.clearVoucher()
    }

    override fun isDisposableOptionSelected(): Boolean {
        return checkOutState.isDisposableOptionSelected
    }

    override fun setDisposableOptionSelected(enabled: Boolean) {
        checkOutState.isDisposableOptionSelected = enabled
    }

    override fun isContactLessOptionSelected(): Boolean {
        return checkOutState.isContactLessOptionSelected
    }

    /**
     * A null argument is ignored and leaves the previous flag in place, so callers cannot reset
     * the flag by passing null.
     */
    override fun setContactLessOptionSelected(enabled: Boolean?) {
        enabled?.let { checkOutState.isContactLessOptionSelected = it }
    }

    override fun calculateStamps() {
        return checkOutState.calculateStamps()
    }

    override fun hasVoucher(): Boolean {
        return checkOutState.hasVoucher()
    }

    override fun getVoucherType(): String? {
        return checkOutState.voucherType
    }

    override fun setVoucherType(voucherType: String?) {
        checkOutState.voucherType = voucherType
    }

    override fun setTermsAndConditionsChecked(termsAndConditionsChecked: Boolean) {
        checkOutState.termsAndConditionsChecked = termsAndConditionsChecked
    }

    override fun getNotes(): String? {
        return checkOutState.notes
    }

    override fun setNotes(notes: String) {
        checkOutState.notes = notes
    }

    override fun setSelectedCreditCard(creditCard: CreditCard?) {
        checkOutState.selectedCreditCard = creditCard
    }

    override fun getCreditCardAdded(): CreditCard? {
        return checkOutState.creditCardAdded
    }

    override fun setCreditCardAdded(creditCard: CreditCard?) {
        checkOutState.creditCardAdded = creditCard
    }

    override fun getSelectedShop(): Shop? {
        return checkOutState.selectedShop
    }

    override fun setSelectedShop(shop: Shop?) {
        checkOutState.selectedShop = shop
    }

    override fun setTermsAndConditions(termsAndConditions: TermsAndConditionsModel?) {
        checkOutState.termsAndConditions = termsAndConditions
    }

    override fun setSelectedUserDocument(userBilling: String?) {
        checkOutState.selectedUserDocument = userBilling
    }

    override fun getSelectedUserDocument(): String? {
        return checkOutState.selectedUserDocument
    }

    override fun setEnteredUserDocument(userBilling: String?) {
        checkOutState.enteredUserDocument = userBilling
    }

    override fun getEnteredUserDocument(): String? {
        return checkOutState.enteredUserDocument
    }

    override fun setCartResult(cartResult: GetCartResult?) {
        checkOutState.cartResult = cartResult
    }

    override fun getUserBilling(): UserBilling? {
        return checkOutState.userBilling
    }

    override fun setUserBilling(userBilling: UserBilling?) {
        checkOutState.userBilling = userBilling
    }

    /**
     * Read back by getShippingCost; nothing here recalculates it from the cart.
     */
    override fun setShippingCost(price: Double) {
        checkOutState.shippingCost = price
    }

    override fun getUpdatedDeliveryTime(): Boolean {
        return checkOutState.updatedDeliveryTime
    }

    override fun setUpdatedDeliveryTime(updatedTime: Boolean) {
        checkOutState.updatedDeliveryTime = updatedTime
    }

    override fun getDeliveryAddressType(): String? {
        return checkOutState.deliveryAddressType
    }

    override fun setDeliveryAddressType(deliveryAddressType: String?) {
        checkOutState.deliveryAddressType = deliveryAddressType
    }

    override fun setSelectedPhoneNumber(phoneNumber: String?) {
        checkOutState.selectedPhoneNumber = phoneNumber
    }

    /**
     * Expression body, so it returns whatever CheckOutState.updateAddress returns for the address,
     * the optional validation result and the change flag.
     */
    override fun updateAddress(address: Address, result: ValidateCoordinatesResult?, adressChanged: Boolean) = checkOutState.updateAddress(address, result, adressChanged)

    override fun setSelectedDeliveryType(deliveryType: DeliveryType?) {
        checkOutState.selectedDeliveryType = deliveryType
    }

    override fun getSelectedDeliveryType(): DeliveryType? {
        return checkOutState.selectedDeliveryType
    }

    override fun getSelectedPhoneNumber(): String? {
        return checkOutState.selectedPhoneNumber
    }

    override fun setPeyaPays(isPayWithPeya: Boolean) {
        checkOutState.peyaPays = isPayWithPeya
    }

    override fun initDeliveryWithDefaultValues() {
        checkOutState.initDeliveryWithDefaultValues()
    }

    /**
     * This cart result feeds getTotalInCart, getVoucherDiscount, getOrderContent, getCartGuid and
     * discountsForTracking.
     */
    override fun getCartResult() = checkOutState.cartResult

    override fun getSelectedAddress() = checkOutState.selectedAddress

    override fun setSelectedAddress(selectedAddress: Address?) {
        checkOutState.selectedAddress = selectedAddress
    }

    override fun canShowAddress() = checkOutState.canShowAddress()

    override fun getTotalInCart(): Double {
        val cartresult = getCartResult()
        return cartresult?.foodItemsAmount.toDoubleWithTwoDecimals()
    }

    override fun getSelectedVoucherCode(): String? {
        return checkOutState.selectedVoucherCode
    }

    override fun setSelectedVoucherCode(voucher: String?) {
        checkOutState.selectedVoucherCode = voucher
    }

    override fun getSelectedCreditCard(): CreditCard? {
        return checkOutState.selectedCreditCard
    }

    override fun isFirstOrder(): Boolean {
        return checkOutState.isFirstOrder
    }

    override fun setFirstOrder(active: Boolean) {
        checkOutState.isFirstOrder = active
    }

    override fun getPaymentMethodsOrigin(): String? {
        return checkOutState.paymentMethodsOrigin
    }

    override fun setPaymentMethodsOrigin(origin: String?) {
        checkOutState.paymentMethodsOrigin = origin
    }

    override fun setHasToTrackCheckoutLoadSummary(hasToTrackCheckoutLoadSummary: Boolean) {
        checkOutState.hasToTrackCheckoutLoadSummary = hasToTrackCheckoutLoadSummary
    }

    override fun isHasToTrackCheckoutLoadSummary(): Boolean {
        return checkOutState.hasToTrackCheckoutLoadSummary
    }

    override fun isHasToTrackCheckoutLoadPayment(): Boolean {
        return checkOutState.hasToTrackCheckoutLoadPayment
    }

    override fun setHasToTrackCheckoutLoadPayment(hasToTrackCheckoutLoadPayment: Boolean) {
        checkOutState.hasToTrackCheckoutLoadPayment = hasToTrackCheckoutLoadPayment
    }

    override fun isFreeOrder(): Boolean {
        return checkOutState.isFreeOrder()
    }

    override fun isReorder(): Boolean {
        return checkOutState.isReorder
    }

    override fun setReorder(isReorder: Boolean) {
        checkOutState.isReorder = isReorder
    }

    override fun setSelectedDeliveryTime(deliveryTime: DeliveryDate?) {
        checkOutState.selectedDeliveryTime = deliveryTime
    }

    override fun getSelectedDeliveryTime(): DeliveryDate? {
        return checkOutState.selectedDeliveryTime
    }

    override fun getCartPreorderTimesResult(): List<DeliveryDate>? {
        return checkOutState.cartPreorderTimesResult
    }

    override fun setCartPreorderTimesResult(cartPreorderTimesDelivery: List<DeliveryDate>?) {
        checkOutState.cartPreorderTimesResult = cartPreorderTimesDelivery
    }

    override fun isDelivery(): Boolean {
        return checkOutState.isDelivery
    }

    override fun isWebPay(): Boolean {
        // Looks only at the selected shop's payment methods, not at the chosen card, and stops at
        // the first method whose isWebPay() is true.
        val containsWebpay =
            checkOutState.selectedShop?.paymentMethods?.firstOrNull { it.isWebPay() }
        // The result is what notNull() reports for that first match, or for null when no shop, no
        // method list or no WebPay method exists.
        return containsWebpay.notNull()
    }

    override fun isPreOrder(): Boolean {
        return checkOutState.isPreOrder()
    }

    override fun setDeviceId(deviceId: String?) {
        checkOutState.deviceId = deviceId
    }

    override fun getDeviceId(): String? {
        return checkOutState.deviceId
    }

    override fun hasMandatoryAddressConfirmation() = checkOutState.hasMandatoryAddressConfirmation()

    override fun hasRepeatedOrder(): Boolean {
        return checkOutState.hasRepeatedOrder()
    }

    override fun isDeliverySupported(): Boolean {
        // Searches for any payment method whose isOnline() is false, so the answer depends on the
        // shop offering at least one offline method, not on the delivery type.
        val isSupported =
            checkOutState.selectedShop?.paymentMethods?.firstOrNull { !it.isOnline() }
        return isSupported.notNull()
    }

    override fun setSaveOrderDT(saveOrderDT: SaveOrderDT) {
        checkOutState.saveOrderDT = saveOrderDT
    }

    override fun getSaveOrderDT(): SaveOrderDT? = checkOutState.saveOrderDT

    override fun isFwfNewCheckoutModule(): Boolean = checkOutState.fwfNewCheckoutModule

    override fun setFwfNewCheckoutModule(enabled: Boolean) {
        checkOutState.fwfNewCheckoutModule = enabled
    }

    override fun getSuggestedAddress(): String? {
        return checkOutState.suggestedAddress
    }

    override fun setSuggestedAddress(suggestedAddress: String?) {
        checkOutState.suggestedAddress = suggestedAddress
    }

    override fun setRepeatOrderFromReminder(isRepeat: Boolean?) {
        isRepeat?.let { checkOutState.isRepeatOrderFromReminder = it }
    }

    override fun isRepeatOrderFromReminder(): Boolean {
        return checkOutState.isRepeatOrderFromReminder
    }

    override fun setFwfNoteFreeDelivery(fwfNoteFreeDelivery: Boolean?) {
        checkOutState.fwfNoteFreeDelivery = fwfNoteFreeDelivery
    }

    override fun getFwfNoteFreeDelivery(): Boolean? {
        return checkOutState.fwfNoteFreeDelivery
    }

    override fun isPlusDiscountDeliveryFee(): Boolean = checkOutState.plusDiscountDeliveryFee

    override fun setPlusDiscountDeliveryFee(plusDiscountDeliveryFee: Boolean) {
        checkOutState.plusDiscountDeliveryFee = plusDiscountDeliveryFee
    }

    override fun getFwfCartUpselling(): Boolean? = checkOutState.fwfCartUpselling

    override fun setFwfCartUpselling(fwfCartUpselling: Boolean?) {
        checkOutState.fwfCartUpselling = fwfCartUpselling
    }

    override fun isCheckoutFlowSkiped(): Boolean = checkOutState.checkoutFlowSkiped

    override fun setCheckoutFlowSkiped(skiped: Boolean) {
        checkOutState.checkoutFlowSkiped = skiped
    }

    override fun isPickUp(): Boolean {
        return checkOutState.isPickUp()
    }

    override fun isTermsAndConditionsChecked(): Boolean = checkOutState.termsAndConditionsChecked

    override fun isNewCard(): Boolean {
        // True both when no card is selected at all and when the selected card has a null id.
        return checkOutState.selectedCreditCard?.id == null
    }

    override fun isOnlinePaymentBlocked(): Boolean {
        return checkOutState.onlinePaymentBlocked
    }

    override fun setOnlinePaymentBlocked(onlinePaymentBlocked: Boolean) {
        checkOutState.onlinePaymentBlocked = onlinePaymentBlocked
    }

    override fun getErrorCount(): Int {
        return checkOutState.errorCount
    }

    override fun setErrorCount(errorCount: Int) {
        checkOutState.errorCount = errorCount
    }

    override fun getErrorCategoryPaymentCount(): Int {
        return checkOutState.errorCategoryPaymentCount
    }

    override fun setErrorCategoryPaymentCount(errorCount: Int) {
        checkOutState.errorCategoryPaymentCount = errorCount
    }

    override fun getStampsDiscount(): Double {
        return checkOutState.stampsDiscount
    }

    override fun setStampsDiscount(value: Double) {
        checkOutState.stampsDiscount = value
    }

    override fun setVoucherDiscount(value: Double) {
        checkOutState.voucherDiscount = value
    }

    override fun getVoucherDiscount(): Double {
        // Computed from the cart's discount list on every call, not from the value stored by
        // setVoucherDiscount.
        val cartResult = checkOutState.cartResult
        val discountVoucher =
            cartResult?.discounts?.firstOrNull { discount -> discount.type?.toLowerCase() == "VOUCHER".toLowerCase() }
        // When no cart, no discount list or no voucher discount exists, Double.default() is
        // returned instead of null.
        return discountVoucher?.amount ?: Double.default()
    }

    override fun isErrorModalsEnabled() = checkOutState.isErrorModalsEnabled

    override fun setErrorModalsEnabled(enabled: Boolean) {
        checkOutState.isErrorModalsEnabled = enabled
    }

    override fun getTermsAndConditions(): TermsAndConditionsModel? {
        return checkOutState.termsAndConditions
    }

    override fun setTermsAndConditionsFlag(flag: Boolean) {
        checkOutState.termsAndConditionsFlag = flag
    }

    override fun isTermsAndConditionsFlag(): Boolean {
        return checkOutState.termsAndConditionsFlag
    }

    /**
     * Returns the stored FwfResult object itself rather than a Boolean, unlike the neighbouring
     * flag getters.
     */
    override fun getFwfShowTooltipOnlinePayment() =
        checkOutState.fwfShowTooltipOnlinePayment

    override fun isFwfWalletMessage() = checkOutState.fwfWalletMessage

    override fun setFwfWalletMessage(enabled: Boolean?) {
        enabled?.let { checkOutState.fwfWalletMessage = it }
    }

    /**
     * Unlike the Boolean flag setters nearby, a null result is stored as given.
     */
    override fun setFwfShowTooltipOnlinePayment(fwfResult: FwfResult?) {
        checkOutState.fwfShowTooltipOnlinePayment = fwfResult
    }

    override fun isFwfGreenConfig(): Boolean = checkOutState.fwfGreenConfig

    override fun setFwfGreenConfig(enabled: Boolean?) {
        enabled?.let { checkOutState.fwfGreenConfig = it }
    }

    override fun isFwfDefaultCheckoutCard(): Boolean = checkOutState.fwfDefaultCheckoutCard

    override fun setFwfDefaultCheckoutCard(enabled: Boolean?) {
        enabled?.let { checkOutState.fwfDefaultCheckoutCard = it }
    }

    override fun isStampsEnabled(): Boolean = checkOutState.stampsEnabled

    override fun setStampsEnabled(enabled: Boolean?) {
        enabled?.let { checkOutState.stampsEnabled = it }
    }

    override fun isPickupPoint(): Boolean = checkOutState.isPickupPoint

    override fun setPickupPoint(enabled: Boolean) {
        checkOutState.isPickupPoint = enabled
    }

    /**
     * Each of these three shop getters returns null while no shop is selected.
     */
    override fun getStoreType(): String? = checkOutState.selectedShop?.businessTypeId

    override fun getBusinessType(): String? = checkOutState.selectedShop?.businessType?.value

    override fun getShopId(): Long? = checkOutState.selectedShop?.id

    override fun getOrderContent(): String {
        // The "not_set" marker survives when there is no cart, no item list or an empty list.
        var orderContent = "not_set"
        if (checkOutState.cartResult.notNull()) {
            checkOutState.cartResult?.items?.let {
                if (it.isNotEmpty()) {
                    orderContent = String.empty()
                    // Builds "product,quantity" pairs joined by "|", with no separator after the
                    // last item; for items (A, 2) and (B, 1) the result is "A,2|B,1".
                    it.forEachIndexed { index, cartItemResult ->
                        orderContent = orderContent.plus(
                            "${cartItemResult.product},${cartItemResult.quantity}${if (index + 1 == it.size) "" else "|"}"
                        )
                    }
                }
            }
        }
        return orderContent
    }


    /**
     * A missing cart or a null guid both give the "not_set" marker used by the other tracking
     * strings.
     */
    override fun getCartGuid(): String = checkOutState.cartResult?.guid ?: "not_set"

    /**
     * Summarises the user's cards that match the selected shop's online payment methods, as
     * "<total>:<type>,<count>|<type>,<count>", or "0" when nothing matches.
     */
    override fun getUserOnlinePaymentMethods(creditCards: List<CreditCard>?): String {
        val shop = checkOutState.selectedShop
        val resultNumber = ArrayList<String>()
        var countNumber = 0
        // A null card list, no selected shop or no payment method list skips the whole loop and
        // ends in "0".
        if (creditCards != null && shop != null && shop.paymentMethods !== null) {
            shop.paymentMethods?.forEach {
                if (it.isOnline()) {
                    // Each online method is matched on its own, so a card whose provider appears
                    // on two online methods is counted once per method.
                    val filteredCards = creditCards.filter { card -> card.provider == it.paymentProvider }
                    countNumber += filteredCards.size
                    // groupBy keeps the order in which card types first appear; for one online
                    // method with provider P and cards VISA/P, VISA/P, MASTER/P, VISA/Q the output
                    // is "3:VISA,2|MASTER,1".
                    val groupedCards = filteredCards.groupBy { card -> card.cardType }

                    groupedCards.forEach { (_, cards) ->
                        resultNumber.add("${cards[0].cardType},${cards.size}")
                    }
                }
            }
        }
        // An empty resultNumber means no card matched any online method, so countNumber is zero as
        // well and the short "0" form is returned.
        return if (resultNumber.isNotEmpty())
            "$countNumber:${resultNumber.joinToString(separator = "|")}"
        else
            "0"
    }

    // Format: "<has offline method>-<comma separated online method ids, or false>"
    override fun getShopPaymentMethods() : String {
        var hasOfflinePaymentMethod = String.empty()
        var isOffline = false
        var isOnline = false
        // Each method is sorted into online or offline; online ids are collected in list order,
        // offline methods only set a flag.
        checkOutState.selectedShop?.paymentMethods?.forEach {
            if(it.isOnline()){
                isOnline = true
                // The first id goes in without a comma and later ones are prefixed with one, so
                // online ids 5 and 7 give "5,7".
                hasOfflinePaymentMethod = hasOfflinePaymentMethod.plus(if(hasOfflinePaymentMethod.isEmpty()) it.id else ",${it.id}")
            }else{
                isOffline = true
            }
        }

        var returnString = String.empty()

        // With no shop or no methods, both flags stay false and the result is "false-false"; one
        // offline method plus online ids 5 and 7 gives "true-5,7".
        returnString = returnString.plus(if (isOffline) "true-" else "false-")
        returnString = returnString.plus(if (isOnline) hasOfflinePaymentMethod else "false")

        return returnString
    }

    override fun getShopdetailPromoBrazeFlag(): Boolean {
        return checkOutState.showPromoBrazeFlag
    }

    override fun setShopdetailPromoBrazeFlag(enabled: Boolean?) {
        enabled?.let { checkOutState.showPromoBrazeFlag = it }
    }

    override fun addRejectedCard(creditCard: CreditCard?) {
        // A null card is dropped here instead of being passed on to CheckOutState.addRejectedCard.
        creditCard?.let { checkOutState.addRejectedCard(it) }
    }

    override fun getRejectedCards(): List<CreditCard> {
        return checkOutState.rejectedCards
    }

    override fun setEncryptedCard(encryptedCard: String?) {
        checkOutState.encryptedCard = encryptedCard
    }

    override fun getEncryptedCard(): String? {
        return  checkOutState.encryptedCard
    }

    override fun getFromReorder(): Boolean? {
        return checkOutState.fromReorder
    }

    override fun setFromReorder(fromReorder: Boolean?) {
        checkOutState.fromReorder = fromReorder
    }

    override fun getRepeatedOrderId(): Long? {
        return checkOutState.getRepeatedOrderId()
    }


    override fun setSection(section: MenuSection?) {
        checkOutState.section = section
    }

    override fun getSection(): MenuSection? {
        return checkOutState.section
    }

    override fun setMenuSections(menuSections: List<MenuSection>?) {
        checkOutState.menuSections = menuSections
    }

    override fun getMenuSections(): List<MenuSection>? {
        return checkOutState.menuSections
    }
    override fun setDoingEmailValidation(isDoingEmailValidation: Boolean?) {
        // Null is ignored, keeping the current email-validation flag read by
        // isDoingEmailValidation.
        isDoingEmailValidation?.let { checkOutState.isDoingEmailValidation = it }
    }


    // Tracking specific functions

    override fun discountsForTracking(): String {
        // Stays "not_set" when there is no cart, no discount list or an empty list.
        var discounts = "not_set"
        if (checkOutState.cartResult.notNull()) {
            checkOutState.cartResult?.discounts?.let {
                if (it.isNotEmpty()) {
                    // The string starts with the discount count and a colon, and each discount is
                    // then appended after it.
                    discounts = "${it.size}:"

                    it.forEachIndexed { index, discount ->
                        val discType = if (discount.valueType.equals("VALUE",true)) "" else "%"
                        // Each entry is "notes,value,marker" with "|" between entries, so a fixed
                        // discount then a percentage one give
                        // "2:<notes1>,<value1>,|<notes2>,<value2>,%".
                        discounts =
                            discounts.plus(
                                "${discount.notes},${discount.value},$discType${if (index + 1 == it.size) "" else "|"}"
                            )
                    }
                }
            }
        }
        return discounts

    }

    override fun getAgeRestriction(): AgeRestriction? {
        // Null when no shop is selected or the shop has no country.
        return checkOutState.selectedShop?.country?.ageRestriction
    }

    override fun isChileanStore(): Boolean {
        // A missing shop or country leaves the code null, which matches only if the Chile code is
        // also null.
        val restrictedCountry = checkOutState.selectedShop?.country?.code
        // Comparison ignores case, so "cl" and "CL" are treated alike.
        return restrictedCountry.equals(CountryEnum.CHILE.code, true)
    }

    override fun getDiscountVoucherProduct(): Double?{
        return checkOutState.discountVoucherProduct
    }

    override fun setDiscountVoucherProduct(value: Double?) {
        checkOutState.discountVoucherProduct = value
    }

    override fun getAmountInCartWithOutDiscount(): Double? {
        return checkOutState.getAmountInCartWithOutDiscount()
    }

    override fun isPeyaPays(): Boolean {
        return checkOutState.peyaPays
    }

    override fun isFwfWalletCashBackCheckout(): Boolean {
        return checkOutState.fwfWalletCashBackCheckout
    }

    override fun setFwfWalletCashBackCheckout(enabled: Boolean?) {
        // Same null-ignoring rule as the let-based setters, written as an if; the setters below
        // follow it too.
        if (enabled != null) checkOutState.fwfWalletCashBackCheckout = enabled
    }

    override fun isWebpayShowOptionFWF(): Boolean {
        return checkOutState.webpayShowOptionFWF
    }

    override fun setWebpayShowOptionFWF(enabled: Boolean?) {
        if (enabled != null) checkOutState.webpayShowOptionFWF = enabled
    }

    override fun getBinDiscountData(): BinDiscountData? {
        return checkOutState.binDiscountData
    }

    override fun setBinDiscountData(value: BinDiscountData?) {
        checkOutState.binDiscountData = value
    }

    override fun isCameFromOnlinePaymentError(): Boolean {
        return checkOutState.cameFromOnlinePaymentError
    }

    override fun setCameFromOnlinePaymentError(value: Boolean) {
        checkOutState.cameFromOnlinePaymentError = value
    }

    override fun isFwfOrderCommonUi(): Boolean {
        return checkOutState.fwfOrderCommonUi
    }

    override fun setFwfOrderCommonUi(isEnabled: Boolean) {
        checkOutState.fwfOrderCommonUi = isEnabled
    }

    override fun isOnOrderReminderDeeplink(): Boolean {
        return checkOutState.onOrderReminderDeeplink
    }

    override fun setOnOrderReminderDeeplink(isEnabled: Boolean) {
        checkOutState.onOrderReminderDeeplink = isEnabled
    }

    override fun setOneClickCheckOutFWF(enabled: Boolean?) {
        if (enabled != null) checkOutState.oneClickCheckOutFWF = enabled
    }

    override fun isOneClickCheckOutFWF(): Boolean {
        return checkOutState.oneClickCheckOutFWF
    }
    override fun isFwfContactLessDropOff(): Boolean {
        return checkOutState.fwfContactLessDropOff
    }

    override fun setFwfContactLessDropOff(enabled: Boolean?) {
        if (enabled != null) checkOutState.fwfContactLessDropOff = enabled
    }

    /**
     * Returns whatever setShippingCost stored last; no value is derived from the cart here.
     */
    override fun getShippingCost(): Double = checkOutState.shippingCost

    override fun isDoingEmailValidation(): Boolean = checkOutState.isDoingEmailValidation
}
