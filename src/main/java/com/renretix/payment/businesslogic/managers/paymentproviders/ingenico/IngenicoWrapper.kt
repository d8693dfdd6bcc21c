/*
 * Builds the card data the NPS SDK needs from the app's CreditCard model and holds one configured
 * Nps client. Callers fill either the new-card slot or the saved-card slot with a setter, then
 * read it back with the matching getter. Each setter replaces only its own slot.
 */
package com.renretix.payment.businesslogic.managers.paymentproviders.ingenico

import com.github.ingeniconpslatam.nps.Card
import com.github.ingeniconpslatam.nps.Nps
import com.github.ingeniconpslatam.nps.PaymentMethod
import com.renretix.models.extensions.empty
import com.renretix.models.models.payment.CreditCard

class IngenicoWrapper(isProduction: Boolean, token: String?, countryCode: String) {

    private var newCardData: Card? = null
    private var savedCardData: PaymentMethod? = null
    /**
     * Production uses the country-specific merchant id. Any other case uses STG_MERCHAT_ID alone,
     * whatever the country code.
     */
    private val npsInstance: Nps = Nps(
        if (isProduction) Nps.PRODUCTION else Nps.STAGING,
        token,
        if (isProduction) getMerchantId(countryCode) else STG_MERCHAT_ID,
    )

    /**
     * The production merchant id is the base id plus a country suffix, e.g. "py" gives
     * "renretix_pry". Any other country gives just "renretix".
     */
    private fun getMerchantId(countryCode: String): String {
        val country = when (countryCode) {
            "py" -> MERCHANT_ID_PY
            "pa" -> MERCHANT_ID_PA
            "bo" -> MERCHANT_ID_BO
            else -> String.empty()
        }
        return "$STG_MERCHAT_ID$country"
    }

    fun setNewCardData(card: CreditCard) {
        var year: String = card.expirationYear
        // A four-digit year such as "2027" is cut to its last YEARS_TRUNCATE_QUANTITY characters,
        // giving "27". Years of one or two characters stay as given.
        if (year.length > 2) {
            year = year.substring(year.length - YEARS_TRUNCATE_QUANTITY)
        }
        // The year comes before the month, so year "27" and month "05" give "2705".
        val date = "$year${card.expirationMonth}"
        // Spaces are stripped from the card number, so "4111 1111" becomes "41111111".
        newCardData = Card()
            .setHolderName(card.holderName)
            .setNumber(card.cardNumber.replace(" ", String.empty()))
            .setExpirationDate(date)
            .setSecurityCode(card.securityCode)
            .setNumPayments(PAYMENTS_QUANTITY)
    }

    fun setSavedCardData(token: String?, securityCode: String?) {
        savedCardData = PaymentMethod().also {
            it.setId(token)
            it.setCardSecurityCode(securityCode)
        }
    }

    fun getNewCardData(): Card? {
        return newCardData
    }

    fun getSavedCardData(): PaymentMethod? {
        return savedCardData
    }

    fun getNpsInstance(): Nps {
        return npsInstance
    }
}
