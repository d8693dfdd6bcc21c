package com.renretix.payment.utils

/**
 * The names under which the payment methods the app can handle are sent as "include" to the
 * backend, one per payment data key.
 */
enum class IncludePaymentMethods(val paymentMethod: String) {
    INCLUDE_BASE("base"),
    INCLUDE_EDENRED("edenred"),
    INCLUDE_WEBPAY("webpay"),
    INCLUDE_WEBPAY_ONE_CLICK("webpayOneClick"),
    INCLUDE_MASTERCARD_UY("mastercardUy"),
    INCLUDE_OCA("oca"),
    INCLUDE_INGENICO("ingenico"),
    INCLUDE_VISANET("visanet"),
    INCLUDE_DECIDIR("decidir"),
    INCLUDE_CREDITEL("creditel"),
    INCLUDE_SPREEDLY_AR("spreedlyAr"),
    INCLUDE_SPREEDLY_BO("spreedlyBo"),
    INCLUDE_SPREEDLY_CL("spreedlyCl"),
    INCLUDE_SPREEDLY_CO("spreedlyCo"),
    INCLUDE_SPREEDLY_DO("spreedlyDo"),
    INCLUDE_SPREEDLY_PA("spreedlyPa"),
    INCLUDE_SPREEDLY_PY("spreedlyPy"),
    INCLUDE_SPREEDLY_UY("spreedlyUy"),
    INCLUDE_SPREEDLY_VE("spreedlyVe"),
}
