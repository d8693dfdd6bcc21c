package com.renretix.checkout.cardform.viewmodel

import androidx.lifecycle.MutableLiveData

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.models.extensions.equalsIgnoreCase
import com.renretix.models.models.payment.PaymentMethodOption
import com.renretix.models.models.shopping.Shop
import com.renretix.utils.Event
import com.renretix.utils.payment.CardUtils

class SupportedOptionsViewModel : BaseViewModel() {

    internal val eventTriggered = MutableLiveData<Event<CardFormEvent>>()

    // Options with a positive index of the last online (non-WebPay) payment method by id, ordered by index;
    // none when the shop has no such method
    private fun sortedOptions(shop: Shop): List<PaymentMethodOption> =
        shop.paymentMethods.filterNot { it.isWebPay() || it.isWebPayOneClick() }
            .sortedBy { it.id }
            .lastOrNull { it.isOnline() }
            ?.options.orEmpty().filter { paymentMethodOption -> paymentMethodOption.index > 0 }
            .sortedBy { it.index }

    /**
     * An unknown brand never marks a selected option. An empty number gives the default event, and
     * a non-empty one dims with no selection.
     */
    internal fun highlightSelectedOption(cardBrand: String, cardNumber: String, shop: Shop) {
        eventTriggered.postValue(
            if (cardBrand != "UNKNOWN") {
                // selectedIndex is the first index-ordered option whose type equals the brand,
                // ignoring case, or null if none matches, as when the shop has no online non-WebPay
                // method.
                Event(
                    CardFormEvent.PaymentOptionFaded(
                        itShouldFade = true,
                        paymentOption = sortedOptions(shop).find { it.type.equalsIgnoreCase(cardBrand) }
                    )
                )
            } else {
                if (cardNumber.isEmpty()) Event(CardFormEvent.PaymentOptionFaded())
                else Event(CardFormEvent.PaymentOptionFaded(itShouldFade = true))
            }
        )
    }

    internal fun identifyCardType(cardType: String) {
        eventTriggered.postValue(Event(CardFormEvent.CardTypeIdentified(cardType = CardUtils.getCardType(cardType))))
    }

    internal fun identifySupportedCardBrand(cardNumber: String) {
        eventTriggered.postValue(Event(CardFormEvent.CardBrandIdentified(cardBrand = CardUtils.getCardProduct(cardNumber))))
    }

    internal fun loadOptionImages(shop: Shop): MutableList<Pair<String, Boolean>> {
        // Options without an image are dropped, and order follows option index. Every flag starts
        // false, and the list is mutable so callers can toggle them.
        return sortedOptions(shop).map { it.image }.filterNotNull().map { Pair(it, false) }.toMutableList()
    }
}
