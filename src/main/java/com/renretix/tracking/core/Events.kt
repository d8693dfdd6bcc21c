/*
 * Pairs each event constant with the exact string stored in its value, plus an optional list of
 * Global entries that defaults to empty. No constant here passes globals, so every one carries the
 * empty default. The value string, not the constant name, is what identifies the event: many names
 * differ from their values, and some values are shared by two or three constants, so a value alone
 * does not always lead back to one constant. Because the enum is deprecated, each reference to it
 * compiles with a warning.
 */
package com.renretix.tracking.core

/**
 * Deprecated at the default warning level, so existing references still compile; the message
 * points callers to plain strings kept in their own code instead of this enum.
 */
@Deprecated("Use Strings and take the Events to your own repositories")
enum class Events(val value: String, val globals: List<Global> = emptyList()) {
    /**
     * Constants run roughly alphabetically up to WIDGET_SLIDE, and the rest are appended after it;
     * inserting one in the middle shifts the ordinal of every later constant, which matters to
     * anything that stores or compares ordinals.
     */
    ADDRESS_DELETED("address_deleted"),
    ADDRESS_FORM_CLOSED("address_form_closed"),
    ADDRESS_FORM_LOAD("address_form_loaded"),
    ADDRESS_FORM_SELECTED("address_selected"),
    ADDRESS_SUBMITTED("address_submitted"),
    ADDRESS_SUBMITTED_FINISHED("address_submitted_finished"),
    ADDRESS_SUBMITTED_STARTED("address_submitted_started"),
    ADDRESS_ERROR_SHOWN("address_error_shown"),
    ADDRESS_VALIDATED("address_validated"),
    ADD_MORE_FOOD("add_more_food_clicked"), //clicked on "add more items" button
    ADD_ONLINE_PAYMENT_CLICKED("online_payment_add_card_clicked"), //clicks on modal "add card" button
    /**
     * The value is upper case, unlike most values here, and string comparison is case-sensitive,
     * so a search for "add_to_cart" will not match this constant.
     */
    ADD_TO_CART_CLICKED("ADD_TO_CART"),
    APP_INSTALLED("app_installed"),
    APP_OPENED("app_opened"),
    APP_RATING_PROMPT_BAD_REVIEW("app_rating_prompt_bad_review"),
    APP_RATING_PROMPT_CLOSED("app_rating_prompt_closed"),
    APP_RATING_PROMPT_LOADED("app_rating_prompt_loaded"),
    APP_RATING_PROMPT_STORE_REDIRECT("app_rating_prompt_store_redirect"),
    AUTHENTICATION_FAILED("authentication_failed"),
    BANNER_CLICKED("banner_clicked"),
    BANNER_LOADED("banner_loaded"),
    BRANDED_SHELVE_LOADED("branded_shelve_loaded"),
    CARD_FORM_PROCEED("online_payment_add_card_proceeded"),
    CARD_SCAN_CLICKED_EVENT("online_payment_scanner_clicked"),  //clicks on scanner button
    CARD_SCAN_CLOSED_EVENT("online_payment_scanner_closed"),    //clicks on scanner close button
    CART_CLICKED("cart_clicked"),
    CART_DELETED("cart_deleted"),
    CART_LOADED("cart_loaded"),
    CART_STARTED("cart_started"),
    CART_UPDATED("cart_updated"),
    CHECKOUT_CLICKED("checkout_clicked"),
    /**
     * Name and value differ completely: Events.valueOf("BEGIN_CHECKOUT") throws
     * IllegalArgumentException because valueOf matches constant names, so it needs
     * "CHECKOUT_LOAD"; finding a constant by value means comparing against value.
     */
    CHECKOUT_LOAD("BEGIN_CHECKOUT"),
    CLOSE_ORDER_STATUS("order_status_closed"),
    COUPON_CHANNEL_CLICKED("coupon_channel_clicked"),
    COUPON_DETAIL_LOADED("coupon_details_loaded"),
    /**
     * Shares "modal_close" with MODAL_CLOSE; a search over entries in declaration order for that
     * value finds this constant first.
     */
    COUPON_MODAL_CLOSE("modal_close"),
    /**
     * "modal_loaded" is also the value of MODAL_LOADED and SUBSCRIPTION_DELETE_MODAL_LOADED; for
     * example entries.first { it.value == "modal_loaded" } returns this constant, never the other
     * two.
     */
    COUPON_MODAL_LOADED("modal_loaded"),
    COUPON_SUBMIT_CLICKED("coupon_submit_clicked"),
    DELIVERY_ADDRESS_CHANGE("delivery_address_change"),
    DELIVERY_ADDRESS_LOAD("delivery_address_loaded"),
    FACEBOOK_CLICKED("facebook_clicked"),
    FAVORITES("favorites_clicked"),
    FAVORITES_LOADED("my_favorites_loaded"),
    FIXED_FOOTER_CLOSED("fixed_footer_closed"),
    FIXED_FOOTER_EXPANDED("fixed_footer_expanded"),
    /**
     * The name says clicked but the value says submitted, and it uses the short form "psw".
     */
    FORGOT_PASSWORD_CLICKED("forgot_psw_submitted"),
    FORGOT_PASSWORD_LOADED("forgot_psw_loaded"),
    /**
     * The value is camelCase with no underscore, unlike the snake_case values around it.
     */
    FWF_AB_TESTING("abTesting"),
    GET_CODE("mobile_verification_getcode_proceeded"),
    GOOGLE_CLICKED("authentication_google_clicked"),
    INSERT_CODE("mobile_verification_insertcode_proceeded"),
    IN_APP_MESSAGE_CLOSED("in_app_message_closed"),
    IN_APP_MESSAGE_SHOWN("in_app_message_shown"),
    JOKER_LIGHTBOX_SHOWN("joker_lightbox_shown"),
    JOKER_LIGHTBOX_ACCEPTED("joker_lightbox_accepted"), //clicks on lightbox button
    JOKER_LIGHTBOX_REJECTED("joker_lightbox_rejected"), //clicks on lightbox button
    JOKER_LIST_LOADED("joker_list_loaded"),
    JOKER_SHOP_CLICKED("joker_shop_clicked"),
    JOKER_SHOP_LOADED("joker_shop_loaded"),
    JOKER_TIER_REACHED("joker_tier_reached"),
    JOKER_CHECKOUT_LOADED("joker_checkout_loaded"),
    JOKER_ORDER_COMPLETE("joker_order_complete"),
    JOKER_ABANDON_STARTED("joker_abandon_started"),
    JOKER_ABANDON_COMPLETED("joker_abandon_completed"),
    JOKER_TIMEOUT("joker_timeout"),
    MOBILE_VERIFICATION_INSERT_CODE_SHOWN("mobile_verification_insertcode_shown"),
    ACCOUNT_KIT_AUTHENTICATION_SUCCEEDED("account_kit_authentication_succeeded"),
    ACCOUNT_KIT_AUTHENTICATION_FAILED("account_kit_authentication_failed"),
    BACKEND_PHONE_AUTHENTICATION_SUCCEEDED("backend_phone_authentication_succeeded"),
    BACKEND_PHONE_AUTHENTICATION_FAILED("backend_phone_authentication_failed"),
    LOGIN_BLOCKED("login_blocked"),
    LOGIN_FAILED("login_failed"),
    LOGIN_SIGNUP_LOAD("login_signup_loaded"),
    LOGIN_STARTED("login_started"),
    LOGIN_SUCCEEDED("login_succeeded"),
    LOGOUT("logout_submitted"),
    MAP_CLOSED("map_closed"),
    MAP_LOADED("map_loaded"),
    MOBILE_VERIFICATION_SHOWN("mobile_verification_shown"),
    MODAL_CLOSE("modal_close"),
    /**
     * Shares "modal_closed" with SUBSCRIPTION_DELETE_MODAL_CLOSED, which is declared later, so an
     * in-order search by value lands here.
     */
    MODAL_CLOSED("modal_closed"),
    MODAL_LOADED("modal_loaded"),
    MODAL_OPEN("modal_open"),
    MY_ACCOUNT_LOADED("my_account_loaded"),
    MY_ADDRESSES_LOADED("my_addresses_loaded"),
    MY_ORDERS_LOADED("my_orders_loaded"),
    /**
     * All three NEWSFEED constants carry "promotions_" values, so the event string does not
     * contain the word newsfeed.
     */
    NEWSFEED_CLICKED("promotions_clicked"),
    NEWSFEED_CLOSED("promotions_closed"),
    NEWSFEED_LOADED("promotions_loaded"),
    NEWSFEED_NOTIFICATION_SHOWN("newsfeed_notification_shown"),
    NOTIFICATION_BELL("notifications_clicked"),
    OFERTON_ADDED("coupon_oferton_added"),
    OFERTON_LOADED("coupon_oferton_loaded"),
    ONBOARDING_SUCCESSFUL("onboarding_succeeded"),
    ONLINE_HELP("online_help_clicked"),
    ONLINE_HELP_CLOSED("online_help_closed"),
    ONLINE_PAYMENT_MODAL_CLOSED("online_payment_error_closed"), //modal closed/cancel
    ONLINE_PAYMENT_MODAL_LOADED("online_payment_error_loaded"),
    /**
     * The value is "repeat_order_clicked", so it matches the repeat-order family of values rather
     * than the constant's own name.
     */
    ORDERS_CLICKED("repeat_order_clicked"),
    ORDER_COUPON_DESELECTED("order_coupon_deselected"),
    ORDER_COUPON_FAILED("order_coupon_failed"),
    ORDER_COUPON_SELECTED("order_coupon_selected"),
    ORDER_COUPON_SUBMITTED("order_coupon_submitted"),
    ORDER_COUPON_WALLET_LOADED("order_coupon_wallet_loaded"),
    ORDER_COUPON_WALLET_UPDATED("order_coupon_wallet_updated"),
    ORDER_DETAIL_CLOSED("order_details_closed"),
    ORDER_DETAIL_LOADED("order_details_loaded"),
    ORDER_DELIVERY_NOTES_CLOSED("order_delivery_notes_closed"),
    ORDER_PAYMENT_METHOD_CHOSEN("order_payment_method_chosen"),
    ORDER_STATUS("order_status_loaded"),
    ORDER_STATUS_ERROR("order_status_failed"),
    /**
     * The value describes the list being expanded, not paging, so searching for "paging" by value
     * finds nothing.
     */
    PAGING_INVOKED("shop_list_expanded"),
    PAYMENT_METHOD_LOAD("payment_method_loaded"),
    PAYMENT_METHOD_OMITTED("payment_method_omitted"),
    PRESCRIPTION_PICTURE_UPLOAD("prescription_picture_upload"),
    PRODUCT_CHOICE_FAILED("product_choice_failed"),
    PRODUCT_CHOICE_OPENED("product_choice_opened"),
    PRODUCT_CLICKED("product_clicked"),
    PRODUCT_COUPON_APPLIED("product_coupon_applied"),
    PRODUCT_COUPON_LOADED("product_coupon_loaded"),
    PRODUCT_SEARCH_CLICKED("product_search_clicked"),
    PRODUCT_SEARCH_FAILED("product_search_failed"),
    PRODUCT_SEARCH_LOADED("product_search_loaded"),
    PRODUCT_SEARCH_SUCCESS("product_search_succeeded"),
    PROFILE_SHARE_CLICKED("profile_share_clicked"),
    REFERRAL_CODE_COPIED("referral_code_copied"),
    REFERRAL_INFO_CLICKED("referral_info_clicked"),
    REFERRAL_SHARE_CLICKED("referral_share_clicked"),
    REGISTER_COMPLETED("register_completed"),
    REGISTER_FAILED("register_failed"),
    REGISTER_STARTED("register_started"),
    REMOVE_CART_CLICKED("remove_cart_clicked"),
    RETURN_TO_HOME("return_to_home_clicked"),
    REVIEW_LOADED("review_loaded"),
    REVIEW_SUBMITTED("review_submitted"),
    RIDER_REVIEW_CANCELLED("rider_feedback_cancelled"),
    RIDER_REVIEW_LOADED("rider_feedback_loaded"),
    RIDER_REVIEW_OPTIONS_LOADED("rider_feedback_options_loaded"),
    RIDER_REVIEW_OPTIONS_SELECTED("rider_feedback_selected"),
    /**
     * This value has a dot before "selected" where the neighbouring values use underscores, so it
     * must be matched as the exact string.
     */
    RIDER_REVIEW_OPTIONS_DELAY_SELECTED("rider_feedback_late.selected"),
    RIDER_REVIEW_SUBMITTED("rider_feedback_submitted"),
    SCREEN_OPENED("screen_opened"),
    SEARCH_RECENTLY_DELETED("recent_search_deleted"),
    SEARCH_VIEW_LOADED("shop_list_search_loaded"),
    SECTIONDETAIL_LOADED("section_details_loaded"),
    SHARE("share_clicked"),
    SHIPPING_INFO_FOR_LOCATION_SENT("shipping_info_location_sent"),
    SHOP_DETAILS_EXPANDED("shop_details_expanded"),
    SHOP_DETAILS_LOAD("shop_details_loaded"),
    SHOP_DETAILS_VIEW_CLICKED("shop_details_view_clicked"),
    SHOP_DETAIL_LOADED("shop_detail_loaded"),
    /**
     * Same value as BANNER_CLICKED, which is declared earlier; searching by "banner_clicked"
     * returns BANNER_CLICKED, so telling the two apart needs the constant itself.
     */
    SHOP_LIST_BANNER_CLICKED("banner_clicked"),
    SHOP_LIST_CATEGORY_CLICKED("category_clicked"),
    SHOP_LIST_CLICKED("shop_clicked"),
    SHOP_LIST_FP_CLICKED("featured_product_clicked"),
    SHOP_LIST_HEADER_LOCATION_CLOSED("header_location_closed"),
    SHOP_LIST_HEADER_LOCATION_OPEN("header_location_loaded"),
    SHOP_LIST_HEADER_LOCATION_OPTION_CLICKED("header_location_clicked"),
    SHOP_LIST_LOAD("shop_list_loaded"),
    SHOP_LIST_SIDE_MENU_CLICKED("sidemenu_clicked"),
    SHOP_LIST_UPDATE("shop_list_updated"),
    SUBSCRIPTION_BANNER_CLICKED("subscription_banner_clicked"),
    SUBSCRIPTION_CONFIRMATION("subscription_confirmation_clicked"),
    SUBSCRIPTION_CONFIRMATION_BACK("subscription_confirmation_returned"),
    SUBSCRIPTION_FORM_LOADED("subscription_form_loaded"),
    SUBSCRIPTION_INFO_CLICKED("subscription_infobutton_clicked"),
    SUBSCRIPTION_INFO_CLOSED("subscription_info_closed"),
    SUBSCRIPTION_INFO_SCROLLED("subscription_info_scrolled"),
    SUBSCRIPTION_LINK_CLICKED("subscription_link_clicked"),
    SUBSCRIPTION_LINK_LOADED("subscription_link_loaded"),
    SUBSCRIPTION_LIST_LOADED("subscription_list_loaded"),
    /**
     * This constant and the next reuse the generic modal values, so a stored value cannot show
     * whether a subscription delete modal or another modal was involved.
     */
    SUBSCRIPTION_DELETE_MODAL_LOADED("modal_loaded"),
    SUBSCRIPTION_DELETE_MODAL_CLOSED("modal_closed"),
    SUBSCRIPTION_PENDING_BENEFITS_CLICKED("pending_rewards_clicked"),
    SUBSCRIPTION_PROGRAM_LOADED("subscribed_program_loaded"),
    SUBSCRIPTION_SUCCEEDED("subscription_succeeded"),
    SUBSCRIPTION_VALIDATE("subscription_validation_clicked"),
    SUBSCRIPTION_VALIDATION_FAILED("subscription_validation_failed"),
    SUBSCRIPTION_VALIDATION_SUCCEEDED("subscription_validation_succeeded"),
    /**
     * The value is "ecommerce_purchase", unrelated to the constant name.
     */
    TRANSACTION("ecommerce_purchase"),
    TRANSACTION_CLICKED("transaction_clicked"),
    TRANSACTION_FAILED("transaction_failed"),
    VIEW_MAP_CLICKED("view_map_clicked"),
    VIEW_MAP_CLOSED("view_map_closed"),
    VOUCHER_CLICKED("voucher_clicked"),
    WHATSAPP_NOTIFICATION_CHANGE("whatsapp_notification_change"),
    WIDGET_SLIDE("widget_navigation_clicked"),
    CHAT_SENT("rider_chat_sent"),
    CHAT_OPENED("rider_chat_opened"),
    CHAT_CLOSED("rider_chat_closed"),
    PRODUCT_SORTED("product_sorted"),
    PICK_UP_SELECTED("order_pickup_selected"),
    PRE_ORDER_SELECTED("order_preorder_selected"),
    CALL_PARTNER_CLICKED("call_partner_clicked"),
    JOKER_INFO_LOADED("joker_info_loaded"),
    REPEAT_ORDER_DETAILS_LOADED("repeat_order_details_loaded"),
    REPEAT_ORDER_DETAILS_CLOSED("repeat_order_details_closed"),
    REPEAT_ORDER_DETAILS_CONFIGURE_CLICKED("repeat_order_details_configure_clicked"),
    REPEAT_ORDER_DETAILS_CONTINUE_CLICKED("repeat_order_details_continue_clicked"),
    /**
     * The list ends without a semicolon because the enum declares no members; adding a function or
     * property to the body needs a semicolon after this last entry.
     */
    REPEAT_ORDER_DETAILS_MENU_CLICKED("repeat_order_details_menu_clicked")
}
