/*
 * Contract for tracking when the door-number edit modal opens and how it closes.
 */
package com.renretix.location_flows.businesslogic.tracking.handlers

interface ValidationMapTracking {
    fun trackEditDoorNumberModalLoaded()
    fun trackEditDoorNumberModalClosed(edited: Boolean, confirmed: Boolean)
}
