package com.renretix.notifications.businesslogic.handlers

/**
 * Registers the device's push token for the given app version.
 */
interface RegistrationTask {
    fun getToken(versionCode: Long)
}
