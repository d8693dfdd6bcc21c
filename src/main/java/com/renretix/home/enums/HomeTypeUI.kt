package com.renretix.home.enums

/**
 * What the home screen shows: the launcher with its verticals, one vertical's shop list, a
 * vertical alone, a chain's shops, or no shops.
 */
enum class HomeTypeUI {
    LAUNCHER, VERTICAL, ONLY_VERTICAL, CHAIN, EMPTY, NOT_RESULT
}
