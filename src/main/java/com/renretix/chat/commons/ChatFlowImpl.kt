/*
 * Handles the logout event by connecting the user with the customer id and token held in
 * chatConfigurations, inside launchIO, and unregisters the configured push notification id only
 * when that connect yields a non-null user.
 */
package com.renretix.chat.commons

import com.renretix.chat.businesslogic.handlers.ChatConfigurations
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.usecase.chat.ConnectUser
import com.renretix.chat.data.usecase.chat.UnregisterPushToken
import com.renretix.chat.kotlinextensions.launchIO
import com.renretix.commons.flows.chat.ChatFlows

internal class ChatFlowImpl internal constructor(
    private val chatConfigurations: ChatConfigurations,
    private val connectUser: ConnectUser,
    private val unregisterPushToken: UnregisterPushToken
) : ChatFlows {

    override fun logoutEvent() {
        launchIO {
            val customerId = chatConfigurations.customerId
            val token = chatConfigurations.token
            val user = connectUser(customerId, token)
            if (user != null) {
                unregisterPushToken.unregister(chatConfigurations.pushNotificationId)
            }
        }
    }

    /**
     * Suspends until the connect result is awaited; a null result makes logoutEvent skip
     * unregistering.
     */
    private suspend fun connectUser(userId: String, token: String? = null): UserDomain? =
        connectUser.connect(userId, token).await()
}
