/*
 * Adapts the chat manager's callback-based push token registration for the current user into a
 * Deferred, sending the configured push notification id and completing with the callback's result.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.data.manager.chat.ChatManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class RegisterPushNotificationImpl(
    private val chatManager: ChatManager,
    private val chatConfigurations: ChatConfigurations
) : RegisterPushNotification {

    override fun register(): Deferred<Boolean> {
        val deferred = CompletableDeferred<Boolean>()
        chatManager.registerPushTokenForCurrentUser(chatConfigurations.pushNotificationId) { deferred.complete(it) }
        return deferred
    }
}
