/*
 * Deprecated Gson-mapped entry holding a key, an enabled flag, a value and a merchant. Every field
 * is mutable and defaults to String.empty() or false, so a missing JSON key keeps its default. The
 * companion holds compile-time string identifiers that are inlined at each place they are used.
 */
package com.renretix.models.models.payment

import com.google.gson.annotations.SerializedName
import com.renretix.models.extensions.empty

@Deprecated(message = "Use this class from Payment module")
data class PaymentDataItem(@SerializedName("key") var key: String = String.empty(),
                           @SerializedName("enabled") var isEnabled: Boolean = false,
                           @SerializedName("value") var value: String = String.empty(),
                           @SerializedName("merchant") var merchant: String = String.empty()) {

    /**
     * None of these constants is checked against key or value anywhere in the shown code, so a
     * string that must match exactly has to be written exactly as it appears here.
     */
    companion object {
        const val PAY_SPREEDLY = "spreedly"

        /**
         * The per-country spreedly variants differ from PAY_SPREEDLY only by a two-letter suffix.
         */
        const val PAY_SPREEDLY_AR = "spreedlyAr"
        const val PAY_SPREEDLY_CO = "spreedlyCo"
        const val PAY_SPREEDLY_CL = "spreedlyCl"
        const val PAY_SPREEDLY_DO = "spreedlyDo"
        const val PAY_SPREEDLY_VE = "spreedlyVe"
        const val PAY_SPREEDLY_UY = "spreedlyUy"
        const val PAY_SPREEDLY_BO = "spreedlyBo"
        const val PAY_SPREEDLY_PA = "spreedlyPa"
        const val PAY_SPREEDLY_PY = "spreedlyPy"

        const val PAY_CREDITEL = "creditel"
        const val PAY_EDENRED = "edenred"
        const val PAY_MASTERCARDUY = "mastercardUy"
        const val PAY_INGENICO = "ingenico"
        const val PAY_WEBPAY = "webpay"
        const val PAY_WEBPAY_ONE_CLICK = "webpayOneClick"
        const val PAY_MERCADO_PAGO = "mp"
        const val PAY_DECICIR = "decidir"
        const val PAY_VISANET = "visanet"
        const val PAY_OCA = "oca"
        const val PAY_RAVELIN = "ravelin"
        const val AUTHORIZATION_AND_CAPTURE = "authAndCapture"
        const val PAY_DECISION_MANAGER = "decision_manager"
    }
}
