package com.renretix.quix.domain

/**
 * Told about the tracked events the app sends: first that the rules may start, then each event's
 * type.
 */
interface OnTrackingRegisterCallback {
    fun rulesCanBeInitialized()
    fun onEventRegister(eventType: String)
}
