package com.renretix.shopdetail.navigationsection

/**
 * What a navigation section leads to; SEARCH is the search entry point.
 */
enum class NavigationSectionType {
    MENU_SECTION,
    POPULAR_DISHES,
    SEARCH
}
