/*
 * Receives Firebase push messages and token changes in a Koin-injected service. Each message's
 * data is wrapped in a NotificationMessage and passed through a chain of injected builders that
 * ends with a Google builder. New tokens go to the parent service first and then to the refresh
 * updater.
 */
package com.renretix.notifications.services

import com.appboy.AppboyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renretix.commons.properties.AppProperties
import com.renretix.notifications.businesslogic.builders.GoogleNotificationBuilder
import com.renretix.notifications.businesslogic.entities.NotificationMessage
import com.renretix.notifications.businesslogic.helpers.NotificationBuilder
import com.renretix.notifications.businesslogic.token.RefreshTokenUpdater
import org.koin.core.KoinComponent
import org.koin.core.inject

class FirebaseAppboyService : AppboyFirebaseMessagingService(), KoinComponent {
    private val appProperties: AppProperties by inject()
    private val notificationsBuildersList: List<@JvmSuppressWildcards NotificationBuilder> by inject()
    private val refreshTokenCallback: RefreshTokenUpdater by inject()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Chain the builders: each one gets the previous as its handler, ending with the Google builder
        var builder : NotificationBuilder = GoogleNotificationBuilder(this, appProperties)
        // Example: with the list [A, B], A hands off to Google and B hands off to A, so B runs
        // first. An empty list leaves only the Google builder. The same injected instances are
        // re-linked for every message.
        notificationsBuildersList.forEach {
            it.withHandler(builder)
            builder = it
        }
        val message = NotificationMessage(remoteMessage.data)
        // The lambda runs the inherited Appboy handling, and the builders decide whether and when
        // to call it.
        builder.buildNotification(message) {
            super.onMessageReceived(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        // The parent handles the token before the updater is told about it.
        super.onNewToken(token)
        refreshTokenCallback.onRefreshToken(token)
    }

}
