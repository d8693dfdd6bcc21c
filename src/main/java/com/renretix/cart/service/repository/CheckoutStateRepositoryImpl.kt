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
 * Every call is delegated to CheckOutState. The few values built here (totals, flags and tracking
 * strings) read the selected shop and the cart result again on every call, so nothing is cached in
 * this class.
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
        return checkOutState.isDisposableOptionSelected()
    }

    override fun setDisposableOptionSelected(enabled: Boolean) {
        checkOutState.setDisposableOptionSelected(enabled)
    }

    override fun isContactLessOptionSelected(): Boolean {
        return checkOutState.isContactLessOptionSelected()
    }

    override fun setContactLessOptionSelected(enabled: Boolean?) {
        // A null argument leaves the stored flag untouched instead of clearing it. The other
        // setters below that use `?.let` or a `!= null` check follow the same rule.
        enabled?.let { checkOutState.setContactLessOptionSelected(it) }
    }

    override fun calculateStamps() {
        return checkOutState.calculateStamps()
    }

    override fun hasVoucher(): Boolean {
        return checkOutState.hasVoucher()
    }

    override fun getVoucherType(): String? {
        return checkOutState.getVoucherType()
    }

    override fun setVoucherType(voucherType: String?) {
        checkOutState.setVoucherType(voucherType)
    }

    override fun setTermsAndConditionsChecked(termsAndConditionsChecked: Boolean) {
        checkOutState.setTermsAndConditionsChecked(termsAndConditionsChecked)
    }

    override fun getNotes(): String? {
        return checkOutState.getNotes()
    }

    override fun setNotes(notes: String) {
        checkOutState.setNotes(notes)
    }

    override fun setSelectedCreditCard(creditCard: CreditCard?) {
        checkOutState.setSelectedCreditCard(creditCard)
    }

    override fun getCreditCardAdded(): CreditCard? {
        return checkOutState.getCreditCardAdded()
    }

    override fun setCreditCardAdded(creditCard: CreditCard?) {
        checkOutState.setCreditCardAdded(creditCard)
    }

    override fun getSelectedShop(): Shop? {
        return checkOutState.getSelectedShop()
    }

    override fun setSelectedShop(shop: Shop?) {
        checkOutState.setSelectedShop(shop)
    }

    override fun setTermsAndConditions(termsAndConditions: TermsAndConditionsModel?) {
        checkOutState.setTermsAndConditions(termsAndConditions)
    }

    override fun setSelectedUserDocument(userBilling: String?) {
        checkOutState.setSelectedUserDocument(userBilling)
    }

    override fun getSelectedUserDocument(): String? {
        return checkOutState.getSelectedUserDocument()
    }

    override fun setEnteredUserDocument(userBilling: String?) {
        checkOutState.setEnteredUserDocument(userBilling)
    }

    override fun getEnteredUserDocument(): String? {
        return checkOutState.getEnteredUserDocument()
    }

    override fun setCartResult(cartResult: GetCartResult?) {
        checkOutState.setCartResult(cartResult)
    }

    override fun getUserBilling(): UserBilling? {
        return checkOutState.getUserBilling()
    }

    override fun setUserBilling(userBilling: UserBilling?) {
        checkOutState.setUserBilling(userBilling)
    }

    override fun setShippingCost(price: Double) {
        checkOutState.setShippingCost(price)
    }

    override fun getUpdatedDeliveryTime(): Boolean {
        return checkOutState.getUpdatedDeliveryTime()
    }

    override fun setUpdatedDeliveryTime(updatedTime: Boolean) {
        checkOutState.setUpdatedDeliveryTime(updatedTime)
    }

    override fun getDeliveryAddressType(): String? {
        return checkOutState.getDeliveryAddressType()
    }

    override fun setDeliveryAddressType(deliveryAddressType: String?) {
        checkOutState.setDeliveryAddressType(deliveryAddressType)
    }

    override fun setSelectedPhoneNumber(phoneNumber: String?) {
        checkOutState.setSelectedPhoneNumber(phoneNumber)
    }

    override fun updateAddress(address: Address, result: ValidateCoordinatesResult?, adressChanged: Boolean) = checkOutState.updateAddress(address, result, adressChanged)

    override fun setSelectedDeliveryType(deliveryType: DeliveryType?) {
        checkOutState.setSelectedDeliveryType(deliveryType)
    }

    override fun getSelectedDeliveryType(): DeliveryType? {
        return checkOutState.getSelectedDeliveryType()
    }

    override fun getSelectedPhoneNumber(): String? {
        return checkOutState.getSelectedPhoneNumber()
    }

    override fun setPeyaPays(isPayWithPeya: Boolean) {
        checkOutState.setPeyaPays(isPayWithPeya)
    }

    override fun initDeliveryWithDefaultValues() {
        checkOutState.initDeliveryWithDefaultValues()
    }

    override fun getCartResult() = checkOutState.getCartResult()

    override fun getSelectedAddress() = checkOutState.getSelectedAddress()

    override fun canShowAddress() = checkOutState.canShowAddress()

    override fun getTotalInCart(): Double {
        val cartresult = getCartResult()
        return cartresult?.foodItemsAmount.toDoubleWithTwoDecimals()
    }

    override fun getSelectedVoucherCode(): String? {
        return checkOutState.getSelectedVoucherCode()
    }

    override fun setSelectedVoucherCode(voucher: String?) {
        checkOutState.setSelectedVoucherCode(voucher)
    }

    override fun getSelectedCreditCard(): CreditCard? {
        return checkOutState.getSelectedCreditCard()
    }

    override fun isFirstOrder(): Boolean {
        return checkOutState.isFirstOrder()
    }

    override fun setFirstOrder(active: Boolean) {
        checkOutState.setFirstOrder(active)
    }

    override fun getPaymentMethodsOrigin(): String? {
        return checkOutState.getPaymentMethodsOrigin()
    }

    override fun setPaymentMethodsOrigin(origin: String?) {
        checkOutState.setPaymentMethodsOrigin(origin)
    }

    override fun setHasToTrackCheckoutLoadSummary(hasToTrackCheckoutLoadSummary: Boolean) {
        checkOutState.setHasToTrackCheckoutLoadSummary(hasToTrackCheckoutLoadSummary)
    }

    override fun isHasToTrackCheckoutLoadSummary(): Boolean {
        return checkOutState.getHasToTrackCheckoutLoadSummary()
    }

    override fun isHasToTrackCheckoutLoadPayment(): Boolean {
        return checkOutState.getHasToTrackCheckoutLoadPayment()
    }

    override fun setHasToTrackCheckoutLoadPayment(hasToTrackCheckoutLoadPayment: Boolean) {
        checkOutState.setHasToTrackCheckoutLoadPayment(hasToTrackCheckoutLoadPayment)
    }

    override fun isFreeOrder(): Boolean {
        return checkOutState.isFirstOrder()
    }

    override fun isReorder(): Boolean {
        return checkOutState.isReorder()
    }

    override fun setReorder(isReorder: Boolean) {
        checkOutState.setReorder(isReorder)
    }

    override fun setSelectedDeliveryTime(deliveryTime: DeliveryDate?) {
        checkOutState.setSelectedDeliveryTime(deliveryTime)
    }

    override fun getSelectedDeliveryTime(): DeliveryDate? {
        return checkOutState.getSelectedDeliveryTime()
    }

    override fun getCartPreorderTimesResult(): List<DeliveryDate>? {
        return checkOutState.getCartPreorderTimesResult()
    }

    override fun setCartPreorderTimesResult(cartPreorderTimesDelivery: List<DeliveryDate>?) {
        checkOutState.setCartPreorderTimesResult(cartPreorderTimesDelivery)
    }

    override fun isDelivery(): Boolean {
        return checkOutState.isDelivery()
    }

    /**
     * This is true as soon as any payment method of the selected shop reports isWebPay. With no
     * shop or no payment methods the result is false.
     */
    override fun isWebPay(): Boolean {
        val containsWebpay =
            checkOutState.getSelectedShop()?.paymentMethods?.firstOrNull { it.isWebPay() }
        return containsWebpay.notNull()
    }

    override fun isPreOrder(): Boolean {
        return checkOutState.isPreOrder()
    }

    override fun setDeviceId(deviceId: String?) {
        checkOutState.setDeviceId(deviceId)
    }

    override fun getDeviceId(): String? {
        return checkOutState.getDeviceId()
    }

    override fun hasMandatoryAddressConfirmation() = checkOutState.hasMandatoryAddressConfirmation()

    override fun hasRepeatedOrder(): Boolean {
        return checkOutState.hasRepeatedOrder()
    }

    /**
     * This is true when the selected shop offers at least one payment method that is not online.
     * With no shop or no methods it is false.
     */
    override fun isDeliverySupported(): Boolean {
        val isSupported =
            checkOutState.getSelectedShop()?.paymentMethods?.firstOrNull { !it.isOnline() }
        return isSupported.notNull()
    }

    override fun setSaveOrderDT(saveOrderDT: SaveOrderDT) {
        checkOutState.setSaveOrderDT(saveOrderDT)
    }

    override fun getSaveOrderDT(): SaveOrderDT? = checkOutState.getSaveOrderDT()

    override fun isFwfNewCheckoutModule(): Boolean = checkOutState.getFwfNewCheckoutModule()

    override fun setFwfNewCheckoutModule(enabled: Boolean) {
        checkOutState.setFwfNewCheckoutModule(enabled)
    }

    override fun getSuggestedAddress(): String? {
        return checkOutState.getSuggestedAddress()
    }

    override fun setSuggestedAddress(suggestedAddress: String?) {
        checkOutState.setSuggestedAddress(suggestedAddress)
    }

    override fun setRepeatOrderFromReminder(isRepeat: Boolean?) {
        // A null value keeps the previous reminder flag.
        isRepeat?.let { checkOutState.setRepeatOrderFromReminder(it) }
    }

    override fun isRepeatOrderFromReminder(): Boolean {
        return checkOutState.isRepeatOrderFromReminder()
    }

    override fun setFwfNoteFreeDelivery(fwfNoteFreeDelivery: Boolean?) {
        // Unlike the flag setters guarded by `?.let`, this stores null as given, so the getter can
        // return null.
        checkOutState.setFwfNoteFreeDelivery(fwfNoteFreeDelivery)
    }

    override fun getFwfNoteFreeDelivery(): Boolean? {
        return checkOutState.getFwfNoteFreeDelivery()
    }

    override fun isPlusDiscountDeliveryFee(): Boolean = checkOutState.getPlusDiscountDeliveryFee()

    override fun setPlusDiscountDeliveryFee(plusDiscountDeliveryFee: Boolean) {
        checkOutState.setPlusDiscountDeliveryFee(plusDiscountDeliveryFee)
    }

    override fun getFwfCartUpselling(): Boolean? = checkOutState.getFwfCartUpselling()

    override fun setFwfCartUpselling(fwfCartUpselling: Boolean?) {
        // Null is stored as given, the same as setFwfNoteFreeDelivery.
        checkOutState.setFwfCartUpselling(fwfCartUpselling)
    }

    override fun isCheckoutFlowSkiped(): Boolean = checkOutState.getCheckoutFlowSkiped()

    override fun setCheckoutFlowSkiped(skiped: Boolean) {
        checkOutState.setCheckoutFlowSkiped(skiped)
    }

    override fun isPickUp(): Boolean {
        return checkOutState.isPickUp()
    }

    override fun isTermsAndConditionsChecked(): Boolean = checkOutState.getTermsAndConditionsChecked()

    override fun isNewCard(): Boolean {
        // A card counts as new when no card is selected or the selected card has no id yet.
        return checkOutState.getSelectedCreditCard()?.id == null
    }

    override fun isOnlinePaymentBlocked(): Boolean {
        return checkOutState.getOnlinePaymentBlocked()
    }

    override fun setOnlinePaymentBlocked(onlinePaymentBlocked: Boolean) {
        checkOutState.setOnlinePaymentBlocked(onlinePaymentBlocked)
    }

    override fun getErrorCount(): Int {
        return checkOutState.getErrorCount()
    }

    override fun setErrorCount(errorCount: Int) {
        checkOutState.setErrorCount(errorCount)
    }

    override fun getErrorCategoryPaymentCount(): Int {
        return checkOutState.getErrorCategoryPaymentCount()
    }

    override fun setErrorCategoryPaymentCount(errorCount: Int) {
        checkOutState.setErrorCategoryPaymentCount(errorCount)
    }

    override fun getStampsDiscount(): Double {
        return checkOutState.getStampsDiscount()
    }

    override fun setStampsDiscount(value: Double) {
        checkOutState.setStampsDiscount(value)
    }

    override fun setVoucherDiscount(value: Double) {
        checkOutState.setVoucherDiscount(value)
    }

    override fun getVoucherDiscount(): Double {
        // Only the first discount whose type matches "voucher" is used, and the match ignores
        // case. When there is no cart, no discounts list or no match, the result is
        // Double.default().
        val cartResult = checkOutState.getCartResult()
        val discountVoucher =
            cartResult?.discounts?.firstOrNull { discount -> discount.type?.toLowerCase() == "VOUCHER".toLowerCase() }
        return discountVoucher?.amount ?: Double.default()
    }

    override fun isErrorModalsEnabled() = checkOutState.isErrorModalsEnabled()

    override fun setErrorModalsEnabled(enabled: Boolean) {
        checkOutState.setErrorModalsEnabled(enabled)
    }

    override fun getTermsAndConditions(): TermsAndConditionsModel? {
        return checkOutState.getTermsAndConditions()
    }

    override fun setTermsAndConditionsFlag(flag: Boolean) {
        checkOutState.setTermsAndConditionsFlag(flag)
    }

    override fun isTermsAndConditionsFlag(): Boolean {
        return checkOutState.getTermsAndConditionsFlag()
    }

    override fun getFwfShowTooltipOnlinePayment() =
        checkOutState.getFwfShowTooltipOnlinePayment()

    override fun isFwfWalletMessage() = checkOutState.getFwfWalletMessage()

    override fun setFwfWalletMessage(enabled: Boolean?) {
        // A null result from the flag lookup keeps the previously stored value.
        enabled?.let { checkOutState.setFwfWalletMessage(it) }
    }

    override fun setFwfShowTooltipOnlinePayment(fwfResult: FwfResult?) {
        checkOutState.setFwfShowTooltipOnlinePayment(fwfResult)
    }

    override fun isFwfGreenConfig(): Boolean = checkOutState.getFwfGreenConfig()

    override fun setFwfGreenConfig(enabled: Boolean?) {
        enabled?.let { checkOutState.setFwfGreenConfig(it) }
    }

    override fun isFwfDefaultCheckoutCard(): Boolean = checkOutState.getFwfDefaultCheckoutCard()

    override fun setFwfDefaultCheckoutCard(enabled: Boolean?) {
        enabled?.let { checkOutState.setFwfDefaultCheckoutCard(it) }
    }

    override fun isStampsEnabled(): Boolean = checkOutState.getStampsEnabled()

    override fun setStampsEnabled(enabled: Boolean?) {
        enabled?.let { checkOutState.setStampsEnabled(it) }
    }

    override fun isPickupPoint(): Boolean = checkOutState.isPickupPoint()

    override fun setPickupPoint(enabled: Boolean) {
        checkOutState.setPickupPoint(enabled)
    }

    /**
     * This and the next two getters return null when no shop is selected.
     */
    override fun getStoreType(): String? = checkOutState.getSelectedShop()?.businessTypeId

    override fun getBusinessType(): String? = checkOutState.getSelectedShop()?.businessType?.value

    override fun getShopId(): Long? = checkOutState.getSelectedShop()?.id

    override fun getOrderContent(): String {
        // "not_set" is returned when there is no cart result, when its items are null, or when the
        // items list is empty. An empty string is never returned.
        var orderContent = "not_set"
        if (checkOutState.getCartResult().notNull()) {
            checkOutState.getCartResult()?.items?.let {
                if (it.isNotEmpty()) {
                    orderContent = String.empty()
                    // Entries are "product,quantity" joined by "|", with no trailing separator.
                    // For example, items A with quantity 2 and B with quantity 1 give "A,2|B,1".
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
     * "not_set" is returned when there is no cart result or when its guid is null.
     */
    override fun getCartGuid(): String = checkOutState.getCartResult()?.guid ?: "not_set"

    override fun getUserOnlinePaymentMethods(creditCards: List<CreditCard>?): String {
        val shop = checkOutState.getSelectedShop()
        val resultNumber = ArrayList<String>()
        var countNumber = 0
        // The result is "0" when the cards list, the shop or its payment methods are null, and
        // when no card matches an online method's provider.
        if (creditCards != null && shop != null && shop.paymentMethods !== null) {
            shop.paymentMethods?.forEach {
                if (it.isOnline()) {
                    // Only cards whose provider equals this online method's paymentProvider are
                    // counted.
                    val filteredCards = creditCards.filter { card -> card.provider == it.paymentProvider }
                    countNumber = filteredCards.size
                    // groupBy keeps the order in which each card type first appears. For example,
                    // with a single online method and matching cards VISA, VISA, MASTER, the
                    // result is "3:VISA,2|MASTER,1".
                    val groupedCards = filteredCards.groupBy { card -> card.cardType }

                    groupedCards.forEach { (_, cards) ->
                        resultNumber.add("${cards[0].cardType},${cards.size}")
                    }
                }
            }
        }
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
        checkOutState.getSelectedShop()?.paymentMethods.forEach {
            if(it.isOnline()){
                isOnline = true
                // Ids are collected only for online methods, separated by commas. For example,
                // online ids 3 and 7 plus one offline method give "true-3,7".
                hasOfflinePaymentMethod = hasOfflinePaymentMethod.plus(if(hasOfflinePaymentMethod.isEmpty()) it.id else ",${it.id}")
            }else{
                isOffline = true
            }
        }

        var returnString = String.empty()

        // A shop with only offline methods gives "true-false". A missing shop or an empty list
        // gives "false-false".
        returnString = returnString.plus(if (isOffline) "true-" else "false-")
        returnString = returnString.plus(if (isOnline) hasOfflinePaymentMethod else "false")

        return returnString
    }

    override fun getShopdetailPromoBrazeFlag(): Boolean {
        return checkOutState.getShowPromoBrazeFlag()
    }

    override fun setShopdetailPromoBrazeFlag(enabled: Boolean?) {
        // A null value keeps the stored promo flag.
        enabled?.let { checkOutState.setShowPromoBrazeFlag(it) }
    }

    override fun addRejectedCard(creditCard: CreditCard?) {
        if(!getRejectedCards().contains(creditCard)) getRejectedCards().plus(creditCard)
    }

    override fun getRejectedCards(): List<CreditCard> {
        return checkOutState.getRejectedCards()
    }

    override fun setEncryptedCard(encryptedCard: String?) {
        checkOutState.setEncryptedCard(encryptedCard)
    }

    override fun getEncryptedCard(): String? {
        return  checkOutState.getEncryptedCard()
    }

    override fun getFromReorder(): Boolean? {
        return checkOutState.getFromReorder()
    }

    override fun setFromReorder(fromReorder: Boolean?) {
        checkOutState.setFromReorder(fromReorder)
    }

    override fun getRepeatedOrderId(): Long? {
        return checkOutState.getRepeatedOrderId()
    }


    override fun setSection(section: MenuSection?) {
        checkOutState.setSection(section)
    }

    override fun getSection(): MenuSection? {
        return checkOutState.getSection()
    }

    override fun setMenuSections(menuSections: List<MenuSection>?) {
        checkOutState.setMenuSections(menuSections)
    }

    override fun getMenuSections(): List<MenuSection>? {
        return checkOutState.getMenuSections()
    }
    override fun setDoingEmailValidation(isDoingEmailValidation: Boolean?) {
        // A null value leaves the stored email-validation state unchanged.
        isDoingEmailValidation?.let { checkOutState.setDoingEmailValidation(it) }
    }


    // Tracking specific functions

    override fun discountsForTracking(): String {
        // "not_set" is returned when there is no cart result or its discounts list is null or
        // empty.
        var discounts = "not_set"
        if (checkOutState.getCartResult().notNull()) {
            checkOutState.getCartResult()?.discounts?.let {
                if (it.isNotEmpty()) {
                    // The prefix is the number of discounts, followed by ':'.
                    discounts = "${it.size}:"

                    it.forEachIndexed { index, discount ->
                        val discType = if (discount.valueType.equals("VALUE",true)) "" else "%"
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
        // This returns null when there is no selected shop or no country.
        return checkOutState.getSelectedShop()?.country?.ageRestriction
    }

    override fun isChileanStore(): Boolean {
        val restrictedCountry = checkOutState.getSelectedShop()?.country?.code
        // The comparison ignores case. A missing shop or country gives a null code, and a null
        // receiver never equals a non-null code, so the result is false in that case.
        return restrictedCountry.equals(CountryEnum.CHILE.code, true)
    }

    override fun getDiscountVoucherProduct(): Double?{
        return checkOutState.getDiscountVoucherProduct()
    }

    override fun setDiscountVoucherProduct(value: Double?) {
        checkOutState.setDiscountVoucherProduct(value)
    }

    override fun getAmountInCartWithOutDiscount(): Double? {
        return checkOutState.getAmountInCartWithOutDiscount()
    }

    override fun isPeyaPays(): Boolean {
        return checkOutState.getPeyaPays()
    }

    override fun isFwfWalletCashBackCheckout(): Boolean {
        return checkOutState.getFwfWalletCashBackCheckout()
    }

    override fun setFwfWalletCashBackCheckout(enabled: Boolean?) {
        // A null value keeps the stored cash-back flag.
        if (enabled != null) checkOutState.setFwfWalletCashBackCheckout(enabled)
    }

    override fun isWebpayShowOptionFWF(): Boolean {
        return checkOutState.getWebpayShowOptionFWF()
    }

    override fun setWebpayShowOptionFWF(enabled: Boolean?) {
        // A null value keeps the stored Webpay option flag.
        if (enabled != null) checkOutState.setWebpayShowOptionFWF(enabled)
    }

    override fun getBinDiscountData(): BinDiscountData? {
        return checkOutState.getBinDiscountData()
    }

    override fun setBinDiscountData(value: BinDiscountData?) {
        checkOutState.setBinDiscountData(value)
    }

    override fun isCameFromOnlinePaymentError(): Boolean {
        return checkOutState.getCameFromOnlinePaymentError()
    }

    override fun setCameFromOnlinePaymentError(value: Boolean) {
        checkOutState.setCameFromOnlinePaymentError(value)
    }

    override fun isFwfOrderCommonUi(): Boolean {
        return checkOutState.getFwfOrderCommonUi()
    }

    override fun setFwfOrderCommonUi(isEnabled: Boolean) {
        checkOutState.setFwfOrderCommonUi(isEnabled)
    }

    override fun isOnOrderReminderDeeplink(): Boolean {
        return checkOutState.getOnOrderReminderDeeplink()
    }

    override fun setOnOrderReminderDeeplink(isEnabled: Boolean) {
        checkOutState.setOnOrderReminderDeeplink(isEnabled)
    }

    override fun setOneClickCheckOutFWF(enabled: Boolean?) {
        // A null value keeps the stored one-click flag.
        if (enabled != null) checkOutState.setOneClickCheckOutFWF(enabled)
    }

    override fun isOneClickCheckOutFWF(): Boolean {
        return checkOutState.getOneClickCheckOutFWF()
    }
    override fun isFwfContactLessDropOff(): Boolean {
        return checkOutState.getFwfContactLessDropOff()
    }

    override fun setFwfContactLessDropOff(enabled: Boolean?) {
        // A null value keeps the stored contactless drop-off flag.
        if (enabled != null) checkOutState.setFwfContactLessDropOff(enabled)
    }

    override fun getShippingCost(): Double = checkOutState.getShippingCost()

    override fun isDoingEmailValidation(): Boolean = checkOutState.isDoingEmailValidation()
}
