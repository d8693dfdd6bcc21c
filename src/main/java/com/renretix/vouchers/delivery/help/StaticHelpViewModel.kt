/*
 * Sends a view-opened tracking event for the static help screen, passing the same constant as both
 * names to ScreenTracking.
 */
package com.renretix.vouchers.delivery.help

import com.renretix.baseui.viewmodel.BaseViewModel
import com.renretix.vouchers.domain.tracking.ScreenTracking

internal class StaticHelpViewModel(val tracking: ScreenTracking) : BaseViewModel() {

    fun trackView() {
        tracking.sendViewOpenedTracking(SCREEN_NAME, SCREEN_NAME)
    }

    companion object {
        private const val SCREEN_NAME = "VouchersStaticHelp"
    }
}
