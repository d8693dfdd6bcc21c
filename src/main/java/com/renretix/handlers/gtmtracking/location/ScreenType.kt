/*
 * value gives each screen type's tracked lowercase string, like home for HOME.
 */
package com.renretix.handlers.gtmtracking.location

enum class ScreenType(val value: String) {
    CHECKOUT("checkout"),
    DELIVERY_NOTES("delivery_notes"),
    HOME("home"),
    USER_ACCOUNT("user_account")
}
