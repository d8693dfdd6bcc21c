/*
 * Configures the Appboy SDK from Koin-provided AppboyProperties, then registers activity lifecycle
 * callbacks, hooks a named RefreshToken into the RefreshTokenManager and installs a custom in-app
 * message listener. init is the only public entry, and the isInitialized flag makes repeat calls
 * on the same instance do nothing. Every dependency comes from Koin's root scope, so
 * AppboyProperties, RefreshTokenManager, IInAppMessageManagerListener and a RefreshToken qualified
 * as "AppboyConfiguration" must already be declared before init runs, because Koin's get throws
 * when a definition is missing.
 */
package com.renretix.notifications.appboy

import android.app.Application
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.appboy.configuration.AppboyConfig
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.renretix.notifications.appboy.properties.AppboyProperties
import com.renretix.notifications.businesslogic.token.RefreshToken
import com.renretix.notifications.businesslogic.token.RefreshTokenManager
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.named

internal class AppboyInitializer(private val app: Application) {

    /**
     * The flag belongs to this instance, so a second AppboyInitializer would configure the SDK
     * again.
     */
    private var isInitialized = false

    private fun registerCallback() {
        app.registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener())
    }

    private fun registerRefreshToken() {
        // This name must match the qualifier under which a RefreshToken is declared in Koin.
        val qualifier = named("AppboyConfiguration")
        val refreshToken: RefreshToken = app.getKoin().rootScope.get(qualifier = qualifier)
        app.getKoin().rootScope.get<RefreshTokenManager>().addCallback(refreshToken)
    }

    private fun setInAppMessageManagerListener(app: Application) {
        val listener = app.getKoin().rootScope.get<IInAppMessageManagerListener>()
        AppboyInAppMessageManager.getInstance().setCustomInAppMessageManagerListener(listener)
    }

    fun init() {
        if (!isInitialized) {
            val resources = app.resources
            val appboyConfig = app.getKoin().rootScope.get<AppboyProperties>()

            // setSmallNotificationIcon takes a resource name, so the int id from the properties is
            // turned into its entry name first, and an unknown id throws
            // Resources.NotFoundException.
            val config = AppboyConfig.Builder()
                .setApiKey(appboyConfig.appApiKey())
                .setAdmMessagingRegistrationEnabled(appboyConfig.isAdmMessagingRegistrationEnabled())
                .setDefaultNotificationAccentColor(appboyConfig.getDefaultNotificationAccentColor())
                .setSmallNotificationIcon(resources.getResourceEntryName(appboyConfig.getPushSmallNotificationIcon()))
                .setFirebaseCloudMessagingSenderIdKey(appboyConfig.getFirebaseCloudMessagingSenderIdKey())
                .setIsFirebaseCloudMessagingRegistrationEnabled(appboyConfig.isFirebaseCloudMessagingRegistrationEnabled())
                .setPushHtmlRenderingEnabled(appboyConfig.isPushNotificationHtmlRenderingEnabled())
                .build()
            // The SDK is configured before the registration steps below, which work with it.
            Appboy.configure(app, config)

            registerCallback()
            registerRefreshToken()
            setInAppMessageManagerListener(app)
            // The flag is set only after every step returns, so if any of them throws, a later
            // init repeats the whole sequence, including configure.
            isInitialized = true
        }
    }
}
