/*
 * Lists the checkout feature flags, each paired with the key string that identifies it and a
 * Boolean default.
 */
package com.renretix.checkout.businesslogic.entities

/**
 * Each entry carries its key in feature and its fallback in default, and every entry listed sets
 * default to false, so nothing here turns a feature on by itself.
 */
enum class CheckoutFwfFeatures(val feature: String, val default: Boolean) {
    AB_AND_CHECKOUT_PICKUP_ADDRESS("and-checkout-pickupaddress", false),
    CHECKOUT_ORDER_COMMON_UI("and-ordercommonui", false),
    CHECKOUT_MODULE("and-checkout-module", false),
    AND_WALLET_CASHBACK_CHECKOUT("android-wallet-cashback-checkout", false),
    AND_CHECKOUT_CORONAEMERGENCY("and-checkout-coronaemergency", false),
    PHONE_VALIDATION_CHECKOUT("ab-and-phone-validation-checkout", false),
    WEBPAY("android-webpay", false),
    ERROR_MANNERS("android-error-manners", false),
    WALLET_MVP("android-wallet-v0", false),
    FLAG_REST_CHK_ONLY_ONLINE_PAYMENT_METHODS("and-rest-chk-onlyonlinepaymentsmethods", false),
    AB_AND_CHECKOUT_WALLET_MESSAGE("ab-checkout-walletmessage-and", false),
    DONATIONS_FEATURE("and-checkout-donations", false),
    AND_REST_HIDE_CUSTOMERS_NOTES("and-rest-hide-customers-notes", false)
}
