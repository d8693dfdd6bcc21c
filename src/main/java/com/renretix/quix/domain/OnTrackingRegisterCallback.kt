package com.renretix.quix.domain

/**
 * Told the type of each tracked event the app sends.
 */
interface OnTrackingRegisterCallback {
    fun onEventRegister(eventType: String)
}
