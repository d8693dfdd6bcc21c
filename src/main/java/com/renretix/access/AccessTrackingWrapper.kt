/*
 * Injectable pass-through that forwards app-launch, feature-flag response and modal-closed events
 * to the singleton GTM handlers, holding no state of its own.
 */
package com.renretix.access

import com.renretix.handlers.gtmtracking.gtmconstants.ClickLocation
import com.renretix.handlers.gtmtracking.gtmconstants.ModalType
import com.renretix.handlers.gtmtracking.gtmhandlers.GenericEventsGTMHandler
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import com.renretix.models.fwf.FwfResult

import javax.inject.Inject

class AccessTrackingWrapper @Inject constructor(
) {
    fun trackAppLaunch(completeDeepLinkUrl: String?) {
        GenericEventsGTMHandler.getInstance().appLaunch(completeDeepLinkUrl)
    }

    fun trackFwfResponse(feature: FwfResult) {
        GenericEventsGTMHandler.getInstance().fwfEvent(feature, "")
    }

    fun trackModalClosedEvent() {
        // Records a fixed event, an ERROR_401 modal closed via the "continue" button, so no caller
        // input shapes it.
        ModalsGTMHandler.getInstance().modalClosedEvent(ModalType.ERROR_401.value, "continue", ClickLocation.BUTTON.value)
    }
}
