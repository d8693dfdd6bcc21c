/*
 * Supplies the device id as a non-null String.
 */
package com.renretix.notifications.appboy.properties

interface AppboyPreferences {
    fun getDeviceId(): String
}
