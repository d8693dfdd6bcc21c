/*
 * Names feature and experiment flags, pairing each constant with its string key, which is held in
 * value.
 */
package com.renretix.useraccount.v1.delivery.utils

enum class FeatureFlags(val value: String) {
    EMAIL_VALIDATION("ab-and-email-validation-register"),
    REMOVE_REGISTER("and-remove-email-register"),
    WHATSAPP_PHONE_VALIDATION("ab-and-phone-validation-whatsapp"),
    IRL("ab-and-integrated-register-login-side-menu"),
    IRL_V2("ab-and-integrated-register-login-landing-variation")
}
