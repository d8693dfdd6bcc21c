/*
 * Picks push-notification settings for the Appboy wrapper from an injected AppProperties, so the
 * answers depend on which platform and flavor that object reports. The API key is chosen by
 * platform first and then by flavor, giving three platforms by three flavors; any platform that is
 * neither APP24 nor DOMI falls back to the PEYA keys. The other values come straight from
 * companion constants.
 */
package com.renretix.global.properties

import com.renretix.R
import com.renretix.commons.properties.AppPlatform
import com.renretix.commons.properties.AppProperties
import com.renretix.notifications.appboy.properties.AppboyProperties

internal class AppboyPropertiesImpl(private val appProperties: AppProperties) : AppboyProperties {

    /**
     * Within each platform the demo check runs before the night check, so a build reporting both
     * gets the staging key; for example, DOMI with demo and night both true returns
     * APPBOY_DOMI_STAGING_KEY, and with both false returns APPBOY_DOMI_PROD_KEY.
     */
    override fun appApiKey() = when {
        appProperties.isThisPlatform(AppPlatform.APP24) -> when {
            appProperties.isDemoFlavor() -> APPBOY_APP24_STAGING_KEY
            appProperties.isNightFlavor() -> APPBOY_APP24_NIGHT_KEY
            else -> APPBOY_APP24_PROD_KEY
        }

        appProperties.isThisPlatform(AppPlatform.DOMI) -> when {
            appProperties.isDemoFlavor() -> APPBOY_DOMI_STAGING_KEY
            appProperties.isNightFlavor() -> APPBOY_DOMI_NIGHT_KEY
            else -> APPBOY_DOMI_PROD_KEY
        }

        else -> when {
            appProperties.isDemoFlavor() -> APPBOY_PEYA_STAGING_KEY
            appProperties.isNightFlavor() -> APPBOY_PEYA_NIGHT_KEY
            else -> APPBOY_PEYA_PROD_KEY
        }
    }

    override fun getFirebaseCloudMessagingSenderIdKey() = APPBOY_FCM_ID

    override fun isFirebaseCloudMessagingRegistrationEnabled() = IS_FIREBASE_CLOUD_MESSAGING_REGISTRATION_ENABLED

    override fun isAdmMessagingRegistrationEnabled() = IS_ADM_MESSAGING_REGISTRATION_ENABLED

    /**
     * True only for a platform other than APP24 and DOMI in the demo flavor; APP24 in demo gives
     * false, and so does that other platform in a night or release build.
     */
    override fun isPushNotificationHtmlRenderingEnabled(): Boolean =
        !appProperties.isThisPlatform(AppPlatform.APP24) && !appProperties.isThisPlatform(AppPlatform.DOMI) && appProperties.isDemoFlavor()

    override fun getDefaultNotificationAccentColor() = NOTIFICATION_ACCENT_COLOR

    override fun getPushSmallNotificationIcon() = R.drawable.push_notification_icon

    companion object {
        private const val APPBOY_APP24_NIGHT_KEY = "APPBOY_APP24_PROD_API_KEY_PLACEHOLDER"
        private const val APPBOY_APP24_PROD_KEY = "APPBOY_APP24_PROD_API_KEY_PLACEHOLDER"
        private const val APPBOY_APP24_STAGING_KEY = "APPBOY_APP24_STAGING_API_KEY_PLACEHOLDER"
        private const val APPBOY_DOMI_NIGHT_KEY = "APPBOY_DOMI_NIGHT_API_KEY_PLACEHOLDER"
        private const val APPBOY_DOMI_PROD_KEY = "APPBOY_DOMI_PROD_API_KEY_PLACEHOLDER"
        private const val APPBOY_DOMI_STAGING_KEY = "APPBOY_DOMI_STAGING_API_KEY_PLACEHOLDER"
        private const val APPBOY_FCM_ID = "FCM_SENDER_ID_PLACEHOLDER"
        private const val APPBOY_PEYA_NIGHT_KEY = "APPBOY_PEYA_NIGHT_API_KEY_PLACEHOLDER"
        private const val APPBOY_PEYA_PROD_KEY = "APPBOY_PEYA_PROD_API_KEY_PLACEHOLDER"
        private const val APPBOY_PEYA_STAGING_KEY = "APPBOY_PEYA_STAGING_API_KEY_PLACEHOLDER"
        /**
         * Both registration flags are fixed to true, so Firebase and ADM registration are reported
         * as enabled whatever the platform or flavor.
         */
        private const val IS_ADM_MESSAGING_REGISTRATION_ENABLED = true
        private const val IS_FIREBASE_CLOUD_MESSAGING_REGISTRATION_ENABLED = true
        private const val NOTIFICATION_ACCENT_COLOR = -836034
    }
}
