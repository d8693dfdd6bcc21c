package com.renretix.useraccount.v2.delivery.phoneValidation

/**
 * The navigation events of the phone validation screens; [code] is what a NavigationEvent carries.
 */
enum class Navigation(val code: Int) {
    PHONE_MOBILE_COUNTRY_SELECTION(1),
    SEND_MSG_SUCCESS(2),
    ON_LOGIN_SUCCESS(3),
    CODE_ERROR_409(4),
    CODE_ERROR_412(5),
    CODE_ERROR_500(6),
    GENERIC_ERROR(7),
    CODE_RESET(8),
    SEND_MSG_ERROR_GENERIC(9),
    SEND_MSG_ERROR_INVALID(10),
    RESEND_MSG_SUCCESS(11),
    ON_NON_ASSOCIATED_USER(12),
    ON_LOAD_COUNTRIES_FAILED(13),
    OPEN_USER_COUNTRY_SELECTION(14),
    OMIT(15)
}
