package com.renretix.baseui.models

/**
 * The banner slots the launcher asks for, by the slot id sent to the banners service.
 */
enum class BannerSlot(val value: Int) {
    LAUNCHER_BANNER(1),
    BOTTOM_SHEET_BANNER(2)
}
