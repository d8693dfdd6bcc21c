package com.renretix.models.enums

/**
 * The options of the side menu, for tracking which one was clicked.
 */
enum class MenuOptionClicked {
    ADDRESS,
    HOME,
    COUPONS,
    FAVORITE,
    HELP,
    LOGIN,
    REFERRAL,
    ORDERS,
    PLUS,
    STAMPS,
    TERMS,
    DATA,
    REGISTER_NEW_PARTNER;

    /** The option id sent with the side menu click event. */
    val value: String get() = name.lowercase()
}
