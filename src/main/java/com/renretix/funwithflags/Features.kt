/*
 * Maps each feature flag to the string key that identifies it, so code refers to a typed constant
 * and reads value when it needs the key. The enum holds no logic. Its only contract is the value
 * string, and the constant name is not a reliable guide to it: wording, separators, prefixes and
 * case differ from entry to entry.
 */
package com.renretix.funwithflags

/**
 * value is the key itself. Renaming a constant leaves the key untouched, but editing a value
 * changes the key carried by every use of that constant.
 */
enum class Features(val value: String) {
    /**
     * This is the only key here in mixed case; the other keys are all lower case. Keep its
     * spelling exactly as it is.
     */
    SEE_HIDDEN_PASSWORD("AND_Profile_ShowPassword"),
    WEBPAY("android-webpay"),
    ORDER_STATUS_ANDROID("orderstatus_android"),
    QUALTRICS_ANDROID("qualtrics-and"),
    SHOP_DETAILS_LIMIT_PRODUCT("and-shopdetails-limite-por-sku"),
    SHOP_DETAILS_LIMIT_ORDER("and-shopdetails-limite-por-pedido"),
    SHOP_ZERO_SHIPPING_COST_HEADER("and-shopdetails-dffree-msg"),
    SHOP_DETAILS_DISABLEPRICE_PHARMA("and-shopdetailspharma-disableprice"),
    SHOP_MENU_EXTENDED_SORTING("and-menuextended-sorting"),
    /**
     * The AB marker in a constant name does not track the key. Here the name has AB and the key
     * does not, while BANNER_SHOPLIST below has ab in its key but not in its name.
     */
    PHARMA_PRESCRIPTION_AB("and-pharmacy-prescription"),
    NEWSFEED_ANDROID("newsfeed_android"),
    /**
     * The key shares no words with the constant name, so search for this flag by its key string,
     * not by its name.
     */
    DELIVERY_COST_FILTER("and-sorting-fee-ch-pa"),
    TERMS_AND_CODITIONS_FLAG("and-checkout-termsandconditions"),
    REFERRAL_ANDROID("referral_android"),
    SHOPDETAIL_PROMO_BRAZE("and-shopdetails-promosbraze"),
    SECOND_LAYER("and-shopdetails-secondlayer"),
    CONFIRMATION_PROMO("confirmation_promo"),
    CONFIRMATION_OFERTON("and_orderconfirmation_oferton"),
    OFERTON_FLOW("and_oferton_flow"),
    LAUNCHER_TOOLTIP("android_launcher_tooltip"),
    BANNER_SHOPLIST("ab_bannershoplist_and"),
    FEATURE_PRODUCT_NEW_LAYOUT("and_fp_abnewlayout"),
    LAUNCHER_GOTO_RESTAURANT_BUTTON("and-launcher-gotorestaurantbutton"),
    SHOPLIST_PROMO("shoplist_promo"),
    CARD_SCAN("android-card-scan"),
    MIGRATION_HIDE_PASS("and-hide-password-options"),
    PICKUP_POINT("pickup-point"),
    PLUS_ONBOARDING_CHECKOUT_LINK("and-subscription-checkout-link-plus"),
    PLUS_ONBOARDING_CHECKOUT_BANNER("and-subscription-checkout-banner-plus"),
    ON_TIME_OR_FREE("ab-on-time-or-free-android"),
    CART_UPSELLING("and_cart_upselling"),
    ORDER_STATUS_USER_ORDERS("ab_mispedidos_android"),
    DEBIT_CREDIT_FILTER("android-identify-debit-credit-card"),
    ORDER_STATUS_RIDER_RIVIEW("riderfeedback-and"),
    ORDER_STATUS_DELAY_MESSAGE("delayedmessage_and"),
    LAUNCHER_SEARCH_BAR("and-launcher-searchbar"),
    PRODCONF_SUBSTITUTION("and-prodconf-sustitution"),
    SUBSCRIPTION_MODULE("and-myaccount-subscriptionmodule"),
    APP_RATING_PROMPT("ab-and-app-rating-prompt"),
    AND_AB_LAUNCHER_SWIMLANE_FAV("and-launcher-swimlanefav"),
    AB_BANNER_LAUNCHER_AND("ab_bannerlauncher_and"),
    SUBSCRIPTION_SUCCESS("android-myaccount-subscriptionsuccess"),
    SHOPDETAIL_LASTORDERS("and-rest-shopdetails-lastorders"),
    SHOP_LIST_LAST_PARTNERS("and-rest-shoplist-lastpartners"),
    SPREEDLY("spreedly-android"),
    CARD_LUHN_VALIDATOR("and-new-online-payments-validator"),
    PHONE_VALIDATION_MY_ACCOUNT("ab-and-phone-validation-my-account"),
    PHONE_VALIDATION_CART("ab-and-phone-validation-cart"),
    AB_REST_CUISINE_COMPONENT("ab-and-rest-cuisine-component"),
    ERROR_MANNERS("android-error-manners"),
    CART_UPSELLING_SWIMLANE("and_cart_abupsellingswimlane"),
    AND_SHOW_LABEL_VARIABLE_SHIPPING_FEE("and-showlabelvariableshippingfee"),
    AB_ONBOARDING_AND("ab-onboarding-and"),
    AB_AND_ONLINE_PAYMENT_TOOLTIP("ab-and-rest-online-payment-tooltip"),
    AB_AND_NEW_NEWS_FEED_ICON("and-shoplist-newsfeedicon"),
    AB_AND_NEWSFEED_LIST_MODE("and-other-newsfeedlist"),
    PLUS_SUBSCRIPTION_SIDE_MENU("and-subscription-side-menu-plus"),
    SIDE_MENU_PLUS("and-unsubscribe-side-menu-plus"),
    SUBSCRIPTION_FORM_PLUS("and-subscription-form-plus"),
    ONBOARDING_IMPROVEMENTS_PLUS("and-onboarding-improvements-plus"),
    RE_BRAND_PLUS("and-rebranding-plus"),
    FILTER_BEST_RATINGS("and-filters-bestratings"),
    AB_AND_SHOPLIST_SEARCHBAR("and-shoplist-searchbar"),
    ORDER_STATUS_DELIVERY_BY_LABEL("and_orderinfopartnerprofile"),
    SHOPLIST_BOTTOMSHET("and-shoplist-bottomsheet"),
    NEW_VERTICALS_REVIEW("newverticalsreview_and"),
    JOKER_LAUNCHER("and-launcher-joker"),
    AB_AND_SHOPLIST_FILTER("and-shoplist-filters"),
    /**
     * This key starts with all- instead of the and- used by its neighbours, so the AND_ prefix in
     * the constant name does not show up in the key.
     */
    AND_SUGGESTIONS_SEARCH_EXCLUDED("all-suggested-search-excluded"),
    AND_SHOPDETAILS_PRICEPS("and-shopdetails-priceps"),
    AND_REST_SHOPLIST_FILTER_HELP("and-rest-shoplist-filterhelp"),
    AB_AND_OTHERS_NEWSFEED_BANNER_SERVICE("and-others-newsfeedbannerservice"),
    WALLET_MVP("android-wallet-v0"),
    /**
     * This key and the next share the android-pm-qr- stem and differ only in their last word. They
     * are two separate flags.
     */
    AND_PM_QR_EXPERIMENT("android-pm-qr-experiment"),
    AND_PM_QR_CODE("android-pm-qr-code"),
    AB_AND_CHECKOUT_WALLET_MESSAGE("ab-checkout-walletmessage-and"),
    AND_BIN_DEBIT_VALIDATION("and-bin-debit-validation"),
    AB_AND_CHECKOUT_DEFAULT_CARD("and-checkout-defaultcard"),
    AB_AND_GREEN_CONFIG("and-cart-greenconfig"),
    NAVIGATION_SECTION("and-shopdetail-sectionnavegation"),
    AB_AND_CART_VOUCHER("and-cart-redeemvouchers"),
    AND_REST_SHOPDETAILS_PERSUASIONMESSAGE("and-rest-shopdetails-persuasionmessage"),
    AB_AND_JOKER_REMOVE_EXIT("ab-and-joker-remove-exit"),
    AB_AND_JOKER_NEW_TIERS("ab-and-joker-newtiers"),
    AB_AND_JOKER_NEWTEXT("ab-and-joker-newtext"),
    AB_AND_SHOPDETAILS_PERSUASIONMESSAGE("and-rest-shopdetails-persuasionmessage-abtest"),
    AND_COURIER_ROLLOUT("and-courier-rollout"),
    AND_COURIER_ORDER_STATUS("and-courier-order-status"),
    AND_COURIER_REPEAT_ORDER("and-courier-repeat-order"),
    /**
     * AB_AND_ in the name becomes a trailing -ab in the key, and the key drops the address wording
     * entirely.
     */
    AB_AND_SEARCH_ADDRESS_REDESIGN("and-search-view-ab"),
    AB_AND_LOC_REVERSE_GEOCODING("and-loc-reverse-geocoding"),
    AND_CHECKOUT_CORONAEMERGENCY("and-checkout-coronaemergency"),
    AND_SHOP_DETAIL_FEEDBACK_BUTTON("and_shop_detail_feedback_button"),
    AND_SHOP_DETAIL_SORTING_MENU("and_shop_detail_sorting_menu"),
    AND_PLUS_UNSUBSCRIBE_SURVEY("and-plus-unsubscribe-survey"),
    AND_PLUS_SUBSCRIPTION_DISABLED("and-plus-subscription-disabled"),
    PM_DISCOUNTS("and-pm-discounts"),
    ANDROID_ORDER_DETAIL_PAYMENT_BREAKDOWN("android_order_detail_payment_breakdown"),
    ANDROID_CAMPAIGN_DETAILS_CHANNEL("android-campaign-details-channel"),
    ANDROID_ORDER_DETAIL_CASHBACK("android-order-detail-cashback"),
    AND_ORDER_STATUS_MODULE_CARDS("and_orderstatus_module_cards"),
    /**
     * The last entry has no trailing semicolon. Adding any member to the enum body requires a
     * semicolon after the final entry. Appending new entries here keeps the ordinal() of existing
     * ones unchanged, while inserting entries earlier shifts the ordinals of all later ones.
     */
    AND_LAUNCHER_COURIER_TOOLTIP("and-launcher-courier-tooltip")
}
