/*
 * Lists open origins, each with a string value that mostly equals the constant name in lowercase.
 */
package com.renretix.models.enums

enum class OpenOrigin(var origin: String) {
    LAUNCHER_VERTICAL_LOGO("launcher_vertical_logo"),
    ONBOARDING_LAUNCHER("onboardinglauncher"),
    LAUNCHER_RESTAURANT_BUTTON("launcher_restaurant_button"),
    LAUNCHER_SWIMLANE_ALL_TEXT("launcher_swimlane_all_text"),
    DEEPLINK("deeplink"),
    VERTICAL("vertical"),
    ONE_VERTICAL("one_vertical"),
    LAUNCHER("launcher"),
    LAUNCHER_SEARCH("launcher_search"),
    CHANNEL("channel"),
    BOTTOM_SHEET("bottom_sheet"),
    CATEGORY_IN_SEARCH("category_in_search"),
    /**
     * The string drops the CATEGORY_ prefix, so this value does not equal the lowercased name.
     */
    CATEGORY_FILTER_HELP("filter_help"),
    VOUCHER_DETAIL("voucher_detail")
}
