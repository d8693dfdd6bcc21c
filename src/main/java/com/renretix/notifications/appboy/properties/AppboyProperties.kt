package com.renretix.notifications.appboy.properties

/**
 * The Appboy settings for this build: keys, push registration and notification look.
 */
interface AppboyProperties {
    fun appApiKey(): String
    fun getFirebaseCloudMessagingSenderIdKey(): String
    fun isFirebaseCloudMessagingRegistrationEnabled(): Boolean
    fun isAdmMessagingRegistrationEnabled(): Boolean
    fun isPushNotificationHtmlRenderingEnabled(): Boolean
    fun getDefaultNotificationAccentColor(): Int
    fun getPushSmallNotificationIcon(): Int
}
