/*
 * Registers push notifications for an order's customer: it fetches the order's channel, connects
 * as the customer, registers push, then disconnects. Jobs are chained through jobRegister, and
 * each new job awaits the one before it, so registrations for different orders run one after
 * another.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.response.ChannelResponse
import com.renretix.chat.kotlinextensions.asyncIO
import com.renretix.chat.services.repositories.channel.GetChannelRepo
import com.renretix.chat.services.repositories.channel.GetChannelRepoImpl
import kotlinx.coroutines.Deferred

internal class RegisterPushNotificationFromOrderImpl(
    private val getChannelRepo: GetChannelRepo,
    private val connectUser: ConnectUser,
    private val disconnectUser: DisconnectUser,
    private val registerPushNotification: RegisterPushNotification
) : RegisterPushNotificationFromOrder {

    @Volatile
    private var jobRegister: Deferred<Unit>? = null

    @Volatile
    private var ordersRegistered: MutableList<Long> = mutableListOf()

    @Synchronized
    override fun register(orderId: Long) {
        // Repeated order ids are ignored; the id is recorded before any work, so a registration
        // that fails is not retried by this instance.
        if (!ordersRegistered.contains(orderId)) {
            ordersRegistered.add(orderId)
            asyncIO {
                jobRegister?.await()
                registerSync(orderId)
            }
        }
    }

    @Synchronized
    private fun registerSync(orderId: Long) {
        // Read and replaced under the lock, so each job captures the job that was queued just
        // before it.
        val previousJob = jobRegister
        jobRegister =
            asyncIO {
                previousJob?.await()
                // A missing channel, customer id, channel id or connected user ends the job early,
                // before register and disconnect.
                val channel = getChannel(orderId) ?: return@asyncIO
                val userId = channel.customerId ?: return@asyncIO
                val channelId = channel.channelId ?: return@asyncIO
                connectUser(userId, channel.token) ?: return@asyncIO
                registerPushNotification()
                disconnectUser()
            }
    }

    private suspend fun getChannel(orderId: Long): ChannelResponse? {
        val configuration = GetChannelRepoImpl.ConnectionConfiguration(8, 5000L)
        return getChannelRepo.getChannel(orderId, configuration).await()
    }

    private suspend fun connectUser(userId: String, token: String? = null): UserDomain? =
        connectUser.connect(userId, token).await()

    private suspend fun disconnectUser() {
        disconnectUser.discconect().await()
    }

    private suspend fun registerPushNotification() {
        registerPushNotification.register().await()
    }
}
