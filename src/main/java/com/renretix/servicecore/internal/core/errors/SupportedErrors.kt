/*
 * Lists known backend errors, each with the errorName string and a numeric errorType taken from
 * SuccessErrorTypes. Entries built from SuccessErrorTypes.USR, RVW, RST or ORD join that prefix to
 * a fixed suffix; the rest use literal strings. Every entry uses GLOBAL except the last two, which
 * use ERROR_100. ApiClient.getKnownErrors returns sets of these values.
 */
package com.renretix.servicecore.internal.core.errors

/**
 * errorName can differ from the constant's own name: PLUS_PAYMENT carries "PAYMENT". Lookups by
 * errorName text therefore cannot use valueOf. Two entries with the same errorName could not be
 * told apart by that string, so new entries must keep it unique.
 */
enum class SupportedErrors(val errorName: String, val errorType: Int) {
    /**
     * The resulting string is the value of SuccessErrorTypes.USR followed by "_EXISTING_EMAIL".
     * Changing that prefix renames every USR-based entry at once.
     */
    USR_EXISTING_EMAIL("${SuccessErrorTypes.USR}_EXISTING_EMAIL", SuccessErrorTypes.GLOBAL),
    USR_INVALID_EMAIL("${SuccessErrorTypes.USR}_INVALID_EMAIL", SuccessErrorTypes.GLOBAL),
    USR_INCORRECT_PASSWORD("${SuccessErrorTypes.USR}_INCORRECT_PASSWORD", SuccessErrorTypes.GLOBAL),
    USR_INVALID_IDENTITYCARD("${SuccessErrorTypes.USR}_INVALID_IDENTITYCARD", SuccessErrorTypes.GLOBAL),
    USR_INVALID_CREDENTIALS("${SuccessErrorTypes.USR}_INVALID_CREDENTIALS", SuccessErrorTypes.GLOBAL),
    RVW_CANT_REVIEW("${SuccessErrorTypes.RVW}_CANT_REVIEW", SuccessErrorTypes.GLOBAL),
    RST_CLOSED("${SuccessErrorTypes.RST}_CLOSED", SuccessErrorTypes.GLOBAL),
    RST_OPENS_LATER("${SuccessErrorTypes.RST}_OPENS_LATER", SuccessErrorTypes.GLOBAL),
    RST_NO_PREORDER("${SuccessErrorTypes.RST}_NO_PREORDER", SuccessErrorTypes.GLOBAL),
    RST_NOT_ONLINE("${SuccessErrorTypes.RST}_NOT_ONLINE", SuccessErrorTypes.GLOBAL),
    ORD_INVALID_DELIVERY_DATE("${SuccessErrorTypes.ORD}_INVALID_DELIVERY_DATE", SuccessErrorTypes.GLOBAL),
    USR_INVALID_MOBILE("${SuccessErrorTypes.USR}_INVALID_MOBILE", SuccessErrorTypes.GLOBAL),
    /**
     * Literal name with no SuccessErrorTypes prefix, so prefix changes leave it untouched.
     */
    CEP_NOT_FOUND("CEP_NOT_FOUND", SuccessErrorTypes.GLOBAL),
    USR_NOT_EXISTS("${SuccessErrorTypes.USR}_NOT_EXISTS", SuccessErrorTypes.GLOBAL),
    USR_FACEBOOK_NO_MAIL("${SuccessErrorTypes.USR}_FACEBOOK_NO_MAIL", SuccessErrorTypes.GLOBAL),
    ORDER_INVALID_DATA("ORDER_INVALID_DATA", SuccessErrorTypes.GLOBAL),
    CEP_NOT_EXISTS("CEP_NOT_EXISTS", SuccessErrorTypes.GLOBAL),
    NOT_AUTHORIZED("NOT_AUTHORIZED", SuccessErrorTypes.GLOBAL),
    INSUFICIENT_AMOUNT("INSUFICIENT_AMOUNT", SuccessErrorTypes.GLOBAL),
    REQUIRES_CALL("REQUIRES_CALL", SuccessErrorTypes.GLOBAL),
    INVALID_COUNTRY("INVALID_COUNTRY", SuccessErrorTypes.GLOBAL),
    BAD_CARD_NUMBER("BAD_CARD_NUMBER", SuccessErrorTypes.GLOBAL),
    BAD_DATE("BAD_DATE", SuccessErrorTypes.GLOBAL),
    BAD_SECURITY_CODE("BAD_SECURITY_CODE", SuccessErrorTypes.GLOBAL),
    BAD_OTHER("BAD_OTHER", SuccessErrorTypes.GLOBAL),
    STAMPS_FAIL("STAMPS_FAIL", SuccessErrorTypes.GLOBAL),
    MISSING_RESTAURANT_CONFIG("MISSING_RESTAURANT_CONFIG", SuccessErrorTypes.GLOBAL),
    // voucher errors
    VOUCHER_CODE_REDEEMED("VOUCHER_CODE_REDEEMED", SuccessErrorTypes.GLOBAL),
    VOUCHER_INACTIVE("VOUCHER_INACTIVE", SuccessErrorTypes.GLOBAL),
    VOUCHER_RESTAURANT_NOT_INCLUDED("VOUCHER_RESTAURANT_NOT_INCLUDED", SuccessErrorTypes.GLOBAL),
    VOUCHER_PAYMENT_METHOD_NOT_SUPPORTED("VOUCHER_PAYMENT_METHOD_NOT_SUPPORTED", SuccessErrorTypes.GLOBAL),
    VOUCHER_INSUFFICIENT_AMOUNT("VOUCHER_INSUFFICIENT_AMOUNT", SuccessErrorTypes.GLOBAL),
    VOUCHER_PREMATURE("VOUCHER_PREMATURE", SuccessErrorTypes.GLOBAL),
    VOUCHER_OUTDATED("VOUCHER_OUTDATED", SuccessErrorTypes.GLOBAL),
    VOUCHER_USE_ALLOCATION_EXCEEDED("VOUCHER_USE_ALLOCATION_EXCEEDED", SuccessErrorTypes.GLOBAL),
    /**
     * From here the errorName drops the VOUCHER_ prefix of the constant. VOUCHER_NO_CODE carries
     * "NO_CODE", and the next three entries follow the same pattern.
     */
    VOUCHER_NO_CODE("NO_CODE", SuccessErrorTypes.GLOBAL),
    VOUCHER_CODE_BLANK("CODE_BLANK", SuccessErrorTypes.GLOBAL),
    VOUCHER_NO_AMOUNT("NO_AMOUNT", SuccessErrorTypes.GLOBAL),
    VOUCHER_AMOUNT_LESS_THAN_ZERO("AMOUNT_LESS_THAN_ZERO", SuccessErrorTypes.GLOBAL),
    VOUCHER_NOT_EXIST("VOUCHER_NOT_EXIST", SuccessErrorTypes.GLOBAL),
    VOUCHER_NOT_FOUND("VOUCHER_NOT_FOUND", SuccessErrorTypes.GLOBAL),
    USR_FACEBOOK("USR_FACEBOOK", SuccessErrorTypes.GLOBAL),
    UNPARSEABLE_ADDRESS("UNPARSEABLE_ADDRESS", SuccessErrorTypes.GLOBAL),
    /**
     * The PLUS_ entries also drop their prefix. Their errorName values, such as "PAYMENT" and
     * "SUBSCRIPTION", are short generic words. The separate PAYMENTS_ERROR entry below must stay
     * distinct from "PAYMENT".
     */
    PLUS_INTERNAL_ERROR("INTERNAL_ERROR", SuccessErrorTypes.GLOBAL),
    PLUS_MISSING_PARAMS("MISSING_PARAMS", SuccessErrorTypes.GLOBAL),
    PLUS_PLAN_ID("PLAN_ID", SuccessErrorTypes.GLOBAL),
    PLUS_BILLING_INFO("BILLING_INFO", SuccessErrorTypes.GLOBAL),
    PLUS_SUBSCRIPTION("SUBSCRIPTION", SuccessErrorTypes.GLOBAL),
    PLUS_PAYMENT("PAYMENT", SuccessErrorTypes.GLOBAL),
    PROVIDER_ERROR("PROVIDER_ERROR", SuccessErrorTypes.GLOBAL),
    PHONE_ALREADY_ASSIGNED("PHONE_ALREADY_ASSIGNED", SuccessErrorTypes.GLOBAL),
    PAYMENTS_ERROR("PAYMENTS_ERROR", SuccessErrorTypes.GLOBAL),
    /**
     * Only this entry and the next use ERROR_100. Here errorName "CUSTOM_SERVICE_ERROR" also
     * differs from the constant name.
     */
    CUSTOM_ERROR("CUSTOM_SERVICE_ERROR", SuccessErrorTypes.ERROR_100),
    ERROR_PREORDER_TIME_SLOT_FULL("ERROR_PREORDER_TIME_SLOT_FULL", SuccessErrorTypes.ERROR_100);
}
