/*
 * Connects a chat from an order. It fetches the channel for the order id, and when the channel has
 * both a channel id and a customer id, it stores channel and user info on the view model and
 * connects the user with the given message. With no channel, it saves any non-empty message, posts
 * a connection failure and reports a failed-chat tracking event.
 */
package com.renretix.chat.view.chat.viewmodel

import com.renretix.chat.data.model.domain.BundleEventChatFailed
import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.UserDomain
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.extensions.isNull

internal class ConnectByOrderInfoLambda(
    private val safeOrderId: Long,
    private val viewModel: UserChatViewModelImpl,
    private val message: String,
    private val orderId: Long,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val channelInfo = viewModel.getChannelRepo.getChannel(safeOrderId).await()
        if (channelInfo != null) {
            val channelId = channelInfo.channelId
            val customerId = channelInfo.customerId
            // If either id is null, nothing further happens: the user is not connected and no
            // failure is posted.
            if (channelId != null && customerId != null) {
                // An existing channel info is kept, and only a missing one is filled in.
                if (viewModel.channelInfo.isNull()) viewModel.channelInfo = ChannelInfo(channelId)
                val userInfo = UserInfo(
                    UserDomain(
                        viewModel.userName,
                        customerId
                    ),
                    channelInfo.token
                )
                viewModel.userInfo = userInfo
                viewModel.connectUser(
                    userInfo,
                    message,
                    true
                )
            }
        } else {
            if (message.isNotEmpty()) {
                viewModel.saveMessage(true, message)
            }
            viewModel.postConnectFailed()
            viewModel.chatTrackingHandler.chatFailed(
                BundleEventChatFailed(
                    orderId.toNotNullable(),
                    " hurrier"
                )
            )
        }
    }
}
