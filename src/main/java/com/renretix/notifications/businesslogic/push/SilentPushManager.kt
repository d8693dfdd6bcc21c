/*
 * Contract for registering and unregistering silent-push listeners.
 */
package com.renretix.notifications.businesslogic.push

interface SilentPushManager {

    fun addCallback(silentPush: SilentPush)
    fun removeCallback(silentPush: SilentPush)
}
