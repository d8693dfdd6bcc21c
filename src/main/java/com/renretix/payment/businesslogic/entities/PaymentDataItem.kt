/*
 * Holds one payment configuration entry, read by Gson from the JSON fields key, enabled, value and
 * merchant, along with a companion object of string constants.
 */
package com.renretix.payment.businesslogic.entities

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson can
 * use it so that JSON fields that are absent keep these defaults.
 */
data class PaymentDataItem(
    @SerializedName("key")
    var key: String = String.empty(),
    @SerializedName("enabled")
    var isEnabled: Boolean = false,
    @SerializedName("value")
    var value: String = String.empty(),
    @SerializedName("merchant")
    var merchant: String = String.empty()
) {
    companion object {
        const val AUTHORIZATION_AND_CAPTURE = "authAndCapture"
        const val PAY_WEBPAY = "webpay"
        const val PAY_CREDITEL = "creditel"
        const val PAY_OCA = "oca"
        const val PAY_VISANET = "visanet"
        const val PAY_DECICIR = "decidir"
        const val PAY_DECISION_MANAGER = "decision_manager"
        const val PAY_SPREEDLY = "spreedly"
        /**
         * The per-country variants differ from PAY_SPREEDLY only in their suffix, so an exact
         * string comparison against one of them will not match the others.
         */
        const val PAY_SPREEDLY_CL = "spreedlyCl"
        const val PAY_SPREEDLY_AR = "spreedlyAr"
        const val PAY_SPREEDLY_BO = "spreedlyBo"
        const val PAY_SPREEDLY_CO = "spreedlyCo"
        const val PAY_SPREEDLY_DO = "spreedlyDo"
        const val PAY_SPREEDLY_PA = "spreedlyPa"
        const val PAY_SPREEDLY_PY = "spreedlyPy"
        const val PAY_SPREEDLY_UY = "spreedlyUy"
        const val PAY_SPREEDLY_VE = "spreedlyVe"
        const val PAY_MASTERCARDUY = "mastercardUy"
        const val PAY_MERCADO_PAGO = "mp"
        const val PAY_EDENRED = "edenred"
        const val PAY_RAVELIN = "ravelin"
        const val PAY_INGENICO = "ingenico"
    }
}
