/*
 * Holds named integer codes in one singleton object, grouped by block comments, with the name
 * prefixes GO_TO, DIALOG, RESULT and REQUEST marking their kind. Every member except
 * CURRENT_CHOICE is a const val, so its number is copied into each caller at compile time, and
 * changing one means rebuilding all code that uses it. No two constants share a value, which keeps
 * any comparison or when-branch over them unambiguous. The numbers follow no order by group, so a
 * new code has to be checked against the whole object.
 */
package com.renretix.baseui.utils

import kotlin.jvm.JvmField

object ActivityActions {

    /**
     * This first run jumps from 104–129 down to 64–81 and then to 137, 136 and 164, so position
     * says nothing about value and only distinctness matters.
     */
    const val DIALOG_DELETE_CREDIT_CARD = 104
    const val GO_TO_GATEWAY_WEB_VIEW = 105
    const val DIALOG_MANDATORY_ADDRESS = 106
    const val DIALOG_VERSIONING = 111
    const val DIALOG_SMS_CHANNEL = 116
    const val GO_TO_USER_NOTIFICATIONS = 117
    const val RESULT_GO_TO_DELIVERY_PAYMENT = 118
    const val RESULT_OK_ADD_CARD_MERCADOPAGO = 120
    const val DIALOG_EXCHANGE_VOUCHER = 122
    const val DIALOG_VOUCHER_ERROR = 123
    const val DIALOG_VOUCHER_PAYMENT_METHOD_ERROR = 124
    const val RESULT_CONTINUE_WITHOUT_VOUCHER = 125
    const val RESULT_CHANGE_PAYMENT_METHOD = 126
    const val DIALOG_APP_INIT = 129
    const val DIALOG_ADDRESS_DELETING = 64
    const val DIALOG_GOOGLE_USER = 67
    const val DIALOG_ITEMS = 74
    const val DIALOG_CART_DELETING = 75
    const val DIALOG_PRE_ORDER_ADVICE = 78
    const val DIALOG_PRE_ORDER_SERVER_NOT_ACCEPTS = 79
    const val DIALOG_PRE_ORDER_INVALID_DELIVERY_DATE = 80
    const val DIALOG_PRE_ORDER_RESTO_OPENS_LATER = 81
    const val GO_TO_MENU = 137
    const val PAYMENT_METHOD_DIALOG = 136
    const val INIT_SPREEDLY_FLOW = 164
    const val GO_TO_SWIMLANE = 144
    const val GO_TO_VERTICAL = 146
    /**
     * 201 and 202 below, together with GO_TO_PHONE_VALIDATION's 200, are the only codes above 168,
     * which leaves 169 to 199 unused.
     */
    const val GO_TO_COURIER_FORM = 201

    //Webpay Express Buy Success
    const val WEBPAY_SUCCESS = 202

    /**
     * 24 to 33 run in order here except for 30, which appears further down as GO_TO_SETTINGS, and
     * 21 to 23 are unused.
     */
    const val RESULT_REQUEST_REGISTER = 24
    const val RESULT_ON_NEW_FACEBOOK_INTENT = 25
    const val GO_TO_RECOVERY_PASSWORD = 26
    const val GO_REGISTER = 27
    const val GO_LOGIN = 28
    const val RESULT_REQUEST_LOGIN = 29
    const val REQUEST_NEW_OR_EDIT_ADDRESS = 31
    const val GO_TO_CHANNEL = 32
    const val GO_TO_PASSWORD_RECOVERY_SUCCESS = 33
    const val GO_TO_ORDER_REMINDER = 39
    const val DIALOG_CONTACT_PHONE = 49
    const val GO_TO_SETTINGS = 30
    @JvmField
    var CURRENT_CHOICE = 34
    /**
     * These two are the only negative values in the object, so they cannot collide with any of the
     * positive codes here.
     */
    const val HAS_ITEM_SELECTED = -2
    const val NO_ITEM_SELECTED = -1
    const val MULTIPLE_CHOICE = 35
    const val SINGLE_CHOICE = 36
    const val DIALOG_WARNING = 60
    const val DIALOG_ERROR = 59
    const val DIALOG_FACEBOOK_USER = 61
    const val DIALOG_UNLOG_USER = 62
    const val DIALOG_SELECT_USER_AVATAR = 63
    const val DIALOG_SIMPLE_DROPDOWN = 149

    /* Forms fields for restaurant */
    const val DIALOG_DELIVERY = 47
    const val DIALOG_DELIVERY_TIME = 48
    const val DIALOG_PAYMENT_METHOD = 50
    const val DIALOG_SMS = 52
    const val DIALOG_DOCUMENT = 53
    const val DIALOG_NOTES = 51
    const val DIALOG_ADDRESS_SUGGESTION = 66
    const val DIALOG_ADDRESS_ALTERNATIVE = 65
    const val DIALOG_RESTAURANT_CLOSED = 54
    const val DIALOG_POLL = 55

    /* Update User's Data */
    const val GO_TO_CHANGE_EMAIL = 41
    const val GO_TO_CHANGE_PASSWORD = 42

    /*Cart Activity*/
    const val GO_TO_CART = 38
    /**
     * 1 is the lowest positive code, and 2, 3 and 5 remain unused.
     */
    const val MODIFY_MENU_PRODUCT = 1
    const val REQUEST_PRODUCT_OPTION = 37

    /*Addresses*/
    const val GO_TO_REPORT_CITY = 40
    /**
     * Address navigation takes 11 to 14, and the code 12 also has an auxiliary counterpart at 133
     * further down.
     */
    const val GO_TO_SELECT_COUNTRY = 13
    const val GO_TO_SELECT_CITY = 14
    const val GO_TO_SEARCH_BY_ADDRESSES = 12
    const val GO_TO_MY_ADDRESSES = 11

    /*Rewards*/
    const val GO_TO_MY_STAMPS = 110
    const val DIALOG_STAMPS_FREE_ORDER = 109
    const val DIALOG_STAMPS_ONBOARDING = 108

    /*Feed*/
    const val GO_TO_NEW_FEED = 138

    /*Payments methods*/
    const val GO_DELIVERY_PAYMENT_METHODS = 91
    const val GO_ONLINE_PAYMENT_METHODS = 92
    const val GO_CARD_FORM = 96
    const val DIALOG_WEBPAY_CONFIRMATION = 95

    /*Portal*/
    const val REQUEST_CODE_GALLERY = 44
    const val REQUEST_CODE_TAKE_PICTURE = 45
    const val REQUEST_CODE_CROP_IMAGE = 46
    const val GO_TO_AUTHENTICATION = 10

    /* Orders */
    const val GO_ONLINE_CATEGORY_ERROR = 130
    const val GO_TO_REPEAT_ORDER_DETAIL = 131

    /*Contacto*/
    const val GO_TO_SEARCH_COUNTRY = 19
    const val GO_TO_SEARCH_BY_AREA = 18
    const val GO_TO_MY_ACCOUNT = 20
    /**
     * 101 and 103 sit among the codes in the 100s, and 100 and 102 are unused.
     */
    const val GO_TO_ERROR503 = 101
    const val GO_TO_LOCATION_MAP = 103
    const val GO_TO_MY_FAVORITES = 17
    const val GO_TO_MY_ORDERS = 16
    const val GO_TO_GPS_CONFIGURATION = 15
    const val GO_TO_MY_COUPONS = 134
    const val GO_TO_SEARCH_BY_ADDRESSES_AUX = 133

    /*Dinning*/
    const val GO_TO_RESTO_DETAIL = 8
    const val REQUEST_CART = 9

    /**
     * Returned when coming from Cart Activity
     */
    const val CAME_FROM_CART = 6

    /**
     * Returned when coming from Cart Activity and redirect to my addresses
     */
    const val CAME_FROM_CART_GO_TO_MY_ADDRESSES = 7

    /**
     * Returned when user comes from the Restaurant Menu to the Checkout just with deliveries products
     **/
    const val GO_TO_CHECK_OUT_DIRECTLY = 4

    /* Payment method dialog */
    const val GET_PAYMENT_METHODS = 142
    const val GET_PAYMENT_METHOD_REQUIRED_FIELD = 143

    /*Deep links*/
    const val GO_TO_DEEPLINK = 148

    /*Reviews*/
    const val GO_TO_REVIEW = 141

    /* Viewview Screen */
    const val GO_TO_VEWVIEW = 140

    /* Credit card */
    const val GO_TO_CREDIT_CARD_CHOOSER = 113

    /* Plus */
    const val GO_TO_PLUS_ONBOARDING = 150
    const val GO_TO_ONBOARDING_LAUNCHER = 151
    const val GO_TO_PLUS_SUBSCRIBE = 156
    const val GO_TO_PLUS_CARD_LIST = 157
    const val GO_TO_PLUS_REQUIRED_FIELD = 158
    const val GO_TO_PLUS_STATUS = 159
    const val GO_TO_SUBSCRIBED_ALLIANCE = 160

    /* Joker */
    const val GO_TO_JOKER = 163
    const val GO_TO_JOKER_EXIT = 162

    /**
     * 161 and 152 sit outside any group comment, and 152 falls inside the Plus range 150–160,
     * where 155 is the one free number.
     */
    const val REQUEST_CODE_DROP_OFF_NOTES = 161
    const val DIALOG_SUBSTITUTION = 152

    /* Search */
    const val GO_TO_SEARCH_ACTIVITY = 165

    const val RESULT_EMAIL_VALIDATION_ERROR = 167

    const val REGISTER_LAST_STEP = 168
    const val GO_TO_PHONE_VALIDATION = 200

    /* Subscription */
    const val GO_TO_SUBSCRIPTION = 153
    const val GO_TO_SUBSCRIPTION_DOCUMENTS = 154

    /**
     * 166 completes the run 160–168, so every number in it is now taken.
     */
    const val GO_REGISTER_WITH_EMAIL_VALIDATION = 166
}
