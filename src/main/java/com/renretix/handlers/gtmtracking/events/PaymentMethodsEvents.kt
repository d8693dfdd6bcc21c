/*
 * Builds tracking events for the payment method flow. The load, omitted and chosen-method builders
 * return their event unsent, and the top-up add-card event is sent at once. Each builder fills a
 * string-keyed property map and attaches it to an event created through TrackingManager. The load
 * and omitted events share the user online methods summary. Its fallback text depends on the
 * hasCreditCards flag, which getLoadingEvent clears when given null cards, so the order of calls
 * on one instance changes the output.
 */
package com.renretix.handlers.gtmtracking.events

import com.renretix.checkout.businesslogic.tracking.enums.CheckoutTrackingEnum
import com.renretix.handlers.gtmtracking.gtmhandlers.BaseGTMHandler
import com.renretix.models.checkout.CheckoutStateRepository
import com.renretix.models.extensions.notNull
import com.renretix.models.models.Session
import com.renretix.models.models.payment.CreditCard
import com.renretix.models.models.payment.PaymentMethod
import com.renretix.models.models.payment.PaymentState
import com.renretix.models.models.shopping.Shop
import com.renretix.tracking.TrackingManager
import com.renretix.tracking.core.Event
import com.renretix.tracking.core.Events
import com.renretix.tracking.core.Global
import com.renretix.utils.payment.PaymentMethodUtils
import com.renretix.wallet.domain.tracking.WalletTracking

class PaymentMethodsEvents {

    /**
     * Starts true and is only set to false, by getLoadingEvent on null cards. Once false it stays
     * false for this instance, switching the null-cards summary from "(not set)" to "0".
     */
    private var hasCreditCards = true

    /**
     * Keeps the shop's online methods whose id matches one of the user's card ids, then writes the
     * count, a colon and id,description pairs joined by pipes. For example, matches 5 (Visa) and 7
     * (Amex) give "2:5,Visa|7,Amex", and no match gives "0:".
     */
    private fun getUserOnlinePaymentMethods(shop: Shop, creditCards: ArrayList<CreditCard>?): String {
        return if (creditCards.notNull()) {
            val cardIdsFromUser = creditCards!!.map { it.id }
            val onlinePaymentMethods: List<PaymentMethod> = shop.paymentMethods.filter {
                it.isOnline && cardIdsFromUser.contains(it.id)
            }
            val methodsTracking = onlinePaymentMethods
                .joinToString(SEPARATOR) { "${it.id}$COMMA${it.descriptionES}" }
            "${onlinePaymentMethods.size}$COLON$methodsTracking"
        } else {
            // Reached only for null cards: gives "(not set)" until a getLoadingEvent call with
            // null cards has run on this instance, then "0".
            if (hasCreditCards) "(not set)" else ZERO
        }
    }

    fun getLoadingEvent(
        shop: Shop,
        paymentMethodOrigin: String,
        paymentMethodStep: String,
        cards: ArrayList<CreditCard>?,
        walletStatus: String,
        walletBalance: Any,
    ): Event {
        // Must run before the map below is built, so null cards already yield "0" rather than
        // "(not set)" in this same event.
        if (cards == null) hasCreditCards = false

        val properties = mutableMapOf<String, Any>().apply {
            put(CheckoutTrackingEnum.SHOP_ID.value, shop.id.toString())
            put(CheckoutTrackingEnum.SHOP_NAME.value, shop.name.toString())
            put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.value, BaseGTMHandler.getPaymentMethods(shop))
            put(CheckoutTrackingEnum.USER_ONLINE_PAYMENT_METHODS.value, getUserOnlinePaymentMethods(shop, cards))
            put(CheckoutTrackingEnum.PAYMENT_METHOD_ORIGIN.value, paymentMethodOrigin)
            put(CheckoutTrackingEnum.PAYMENT_METHOD_STEP.value, paymentMethodStep)
            put("paymentWalletStatus", walletStatus)//add paymentWalletStatus property to event.
            put("paymentWalletBalance", walletBalance)//add paymentWalletBalance property to event.
        }

        // Returns the event without sending it, leaving the send to the caller.
        return TrackingManager.createEvent(Events.PAYMENT_METHOD_LOAD).addProperties(properties)
    }

    /**
     * Carries the loading event's shop and wallet properties without origin and step. It never
     * clears hasCreditCards, so null cards give "(not set)" unless a loading event with null cards
     * came first.
     */
    fun getOmittedEvent(
        shop: Shop,
        cards: ArrayList<CreditCard>?,
        walletStatus: String,
        walletBalance: Any,
    ): Event {
        val properties = mutableMapOf<String, Any>().apply {
            put(CheckoutTrackingEnum.SHOP_ID.value, shop.id.toString())
            put(CheckoutTrackingEnum.SHOP_NAME.value, shop.name)
            put(CheckoutTrackingEnum.SHOP_PAYMENT_METHODS.value, BaseGTMHandler.getPaymentMethods(shop))
            put(CheckoutTrackingEnum.USER_ONLINE_PAYMENT_METHODS.value, getUserOnlinePaymentMethods(shop, cards))
            put("paymentWalletStatus", walletStatus)//add paymentWalletStatus property to event.
            put("paymentWalletBalance", walletBalance)//add paymentWalletBalance property to event.
        }
        return TrackingManager.createEvent(Events.PAYMENT_METHOD_OMITTED).addProperties(properties)
    }

    /**
     * Takes shop id and cart value from the checkout state; a missing cart result passes a null
     * cart value.
     */
    fun getSelectionEvent(
        session: Session,
        checkoutStateRepository: CheckoutStateRepository,
        paymentState: PaymentState,
        walletTracking: WalletTracking,
    ): Event =
        getSelectionEvent(
            session,
            checkoutStateRepository.shopId.toString(),
            paymentState,
            walletTracking,
            checkoutStateRepository.cartResult?.foodItemsAmount
        )


    /**
     * Unlike the other builders, sends its event immediately and returns nothing, using a fixed
     * screen name and type.
     */
    fun topUpAddCard() {
        TrackingManager.createEvent(TOPUP_ADD_CARD)//create online_payment_add_card.proceeded
            .addProperty(Global.SCREEN_NAME.value, WALLET_TOPUP_SCREEN)//add screen name = WalletTopUpScreen
            .addProperty(Global.SCREEN_TYPE.value, "user_wallet")//add screen type = user_wallet
            .send() // push event
    }

    fun getSelectionEvent(
        session: Session,
        shopId: String,
        paymentState: PaymentState,
        walletTracking: WalletTracking,
        cartValue: Double?,
    ): Event {

        // The map holds non-null values only, so every put needs a non-null argument. The cart
        // value goes in through a string template, so a null cart value is sent as the text
        // "null".
        val properties = mutableMapOf<String, Any>().apply {
            //get entered address
            val fullAddress = BaseGTMHandler.getEnteredAddress(session)

            //add prop location address
            put(CheckoutTrackingEnum.LOCATION_ADDRESS.value, fullAddress)
            //add prop lat
            put(CheckoutTrackingEnum.LOCATION_LAT.value, session.latitudeForGoogleTracking)
            //add prop lon
            put(CheckoutTrackingEnum.LOCATION_LON.value, session.longitudeForGoogleTracking)
            //add prop shop id
            put(CheckoutTrackingEnum.SHOP_ID.value, shopId)
            //add prop cart value = food items amount
            put(CheckoutTrackingEnum.CART_VALUE.value, "$cartValue")
            //add prop payment method selected
            put(CheckoutTrackingEnum.PAYMENT_METHOD_SELECTED.value,//get payment method info
                PaymentMethodUtils.createPaymentInfo(paymentState.selectedPaymentMethod,
                    paymentState.selectedCreditCard,
                    paymentState.paymentWalletData.useWalletBalance))
            //add prop order payment method
            put(CheckoutTrackingEnum.ORDER_PAYMENT_METHOD.value,
                PaymentMethodUtils.getOrderPaymentMethod(paymentState, walletTracking))
            //add prop currency code
            put(CheckoutTrackingEnum.CURRENCY_CODE.value,
                session.selectedCountry.currencyIsoCode)
            //add prop paymentWalletStatus
            put("paymentWalletStatus", walletTracking.paymentStatus)
            // The balance is added as given, with no conversion, as in the other builders.
            put("paymentWalletBalance", walletTracking.balance)
        }
        //return buildEvent with name = Events.ORDER_PAYMENT_METHOD_CHOSEN
        return TrackingManager.createEvent(Events.ORDER_PAYMENT_METHOD_CHOSEN).addProperties(properties)
    }

    /**
     * Pieces of the user online methods summary, plus the fixed event name and screen name of the
     * top-up add-card event.
     */
    companion object {
        private const val COLON = ":"
        private const val COMMA = ","
        private const val SEPARATOR = "|"
        private const val ZERO = "0"
        private const val TOPUP_ADD_CARD = "online_payment_add_card.proceeded"
        private const val WALLET_TOPUP_SCREEN = "WalletTopUpScreen"
    }
}
