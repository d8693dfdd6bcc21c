/*
 * Holds one shared CreditCard whose fields are filled once, by the init block, when the object is
 * first accessed; every caller gets that same mutable instance, so changes persist for later
 * users.
 */
package com.renretix.payment.utils.pspFlowTestHelper

import com.renretix.models.models.payment.CreditCard

object PspFlowTestHelperConstants {
    internal val CREDIT_CARD = CreditCard()
    private fun setCardData() {
        CREDIT_CARD.bin = "411111"
        CREDIT_CARD.cardNumber = "4111111111111111"
        CREDIT_CARD.cardName = "APRO APRO"
        CREDIT_CARD.holderName = "APRO APRO"
        CREDIT_CARD.providerCardId = "ptlqP8XQkD91H3SKomPLz39LutpVwE6b"
        CREDIT_CARD.securityCode = "111"
        CREDIT_CARD.expiration = "12/21"
        CREDIT_CARD.expirationMonth = "12"
        CREDIT_CARD.expirationYear = "2021"
    }

    init {
        setCardData()
    }
}
