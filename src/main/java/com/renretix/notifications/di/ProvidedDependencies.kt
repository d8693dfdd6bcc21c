/*
 * Declares two Koin modules that wire the notifications feature's dependencies. Both are resolved
 * by constructor parameter type through get(). The refresh-token and silent-push implementations
 * are singletons, each exposed through two interfaces, so the updater and manager views share one
 * object's state. Other bindings are factories that build a fresh instance on every request.
 */
package com.renretix.notifications.di

import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.renretix.notifications.appboy.AppboyInitializer
import com.renretix.notifications.appboy.configuration.AppboyConfiguration
import com.renretix.notifications.appboy.configuration.AppboyConfigurationImpl
import com.renretix.notifications.appboy.logger.AppboyLogger
import com.renretix.notifications.appboy.logger.AppboyLoggerImpl
import com.renretix.notifications.appboy.message.InAppMessageManagerListenerImpl
import com.renretix.notifications.appboy.message.InAppMessageTrackingHandler
import com.renretix.notifications.appboy.properties.AppboyPreferences
import com.renretix.notifications.appboy.properties.AppboyPreferencesImpl
import com.renretix.notifications.businesslogic.handlers.RegistrationTask
import com.renretix.notifications.businesslogic.handlers.RegistrationTaskImpl
import com.renretix.notifications.businesslogic.helpers.NotificationBuilder
import com.renretix.notifications.businesslogic.push.SilentPushManager
import com.renretix.notifications.businesslogic.push.SilentPushManagerImpl
import com.renretix.notifications.businesslogic.push.SilentPushUpdater
import com.renretix.notifications.businesslogic.token.RefreshToken
import com.renretix.notifications.businesslogic.token.RefreshTokenManager
import com.renretix.notifications.businesslogic.token.RefreshTokenManagerImpl
import com.renretix.notifications.businesslogic.token.RefreshTokenUpdater
import com.renretix.notifications.utils.PushNotificationUtils
import com.renretix.notifications.utils.PushNotificationsUtilsImp
import org.koin.core.qualifier.named
import org.koin.dsl.module

val notificationsModule = module {
    // One empty list shared by every injector, so builders added anywhere are seen by all
    // consumers.
    single<MutableList<NotificationBuilder>> { mutableListOf() }
}

val appboyModule = module {
    // Built once, on first request, and reused after that.
    single { AppboyInitializer(get()) }
    // Resolvable only with this qualifier, and each request gets its own AppboyConfigurationImpl,
    // separate from the one bound below.
    factory<RefreshToken>(named("AppboyConfiguration")) { AppboyConfigurationImpl(get()) }
    factory<AppboyConfiguration> { AppboyConfigurationImpl(get()) }
    factory<RegistrationTask> { RegistrationTaskImpl(get(), get(), get()) }
    factory<AppboyLogger> { AppboyLoggerImpl(get(), get()) }
    factory { InAppMessageTrackingHandler() }
    factory<IInAppMessageManagerListener> { InAppMessageManagerListenerImpl(get(), get()) }
    single { RefreshTokenManagerImpl() }
    // Both lookups return the single instance above, so an update made through RefreshTokenUpdater
    // is what RefreshTokenManager reads.
    factory<RefreshTokenUpdater> { get<RefreshTokenManagerImpl>() }
    factory<RefreshTokenManager> { get<RefreshTokenManagerImpl>() }
    single { SilentPushManagerImpl() }
    // As with the token manager, both interfaces share the one SilentPushManagerImpl.
    factory<SilentPushUpdater> { get<SilentPushManagerImpl>() }
    factory<SilentPushManager> { get<SilentPushManagerImpl>() }
    factory<PushNotificationUtils> { PushNotificationsUtilsImp() }
    factory<AppboyPreferences> { AppboyPreferencesImpl(get()) }
}
