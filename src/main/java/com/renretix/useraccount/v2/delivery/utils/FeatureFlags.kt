/*
 * Feature flags, each holding a fixed string key in value.
 */
package com.renretix.useraccount.v2.delivery.utils

internal enum class FeatureFlags(val value: String) {
    EMAIL_VALIDATION("ab-and-email-validation-register"),
    REMOVE_REGISTER("and-remove-email-register"),
    WHATSAPP_PHONE_VALIDATION("ab-and-phone-validation-whatsapp"),
    IRL("ab-and-integrated-register-login-side-menu")
}
