/*
 * Sends the version-update modal's loaded and closed events to the shared modals tracking handler.
 */
package com.renretix.versioning

import com.renretix.handlers.gtmtracking.gtmconstants.ModalType
import com.renretix.handlers.gtmtracking.gtmhandlers.ModalsGTMHandler
import javax.inject.Inject

class VersioningContextWrapper @Inject constructor() {
    companion object {
        const val UPDATE = "update"
        const val CLOSE = "close"
        const val BUTTON = "button"
        const val CROSS = "cross"
    }

    fun trackLoaded() {
        ModalsGTMHandler.getInstance().modalLoadedEvent(ModalType.VERSION_UPDATE.value)
    }

    /**
     * action takes UPDATE or CLOSE and clickLocation takes BUTTON or CROSS, or the location passed
     * to backPressed.
     */
    fun traclClosed(action: String, clickLocation: String) {
        ModalsGTMHandler.getInstance()
            .modalClosedEvent(ModalType.VERSION_UPDATE.value, action, clickLocation)
    }
}
