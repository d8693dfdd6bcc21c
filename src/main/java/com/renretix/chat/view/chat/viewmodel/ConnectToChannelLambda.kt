/*
 * Handles a list of stored chat messages. Each message text is resent through the view model's
 * failed-message path, and then the stored data for the view model's order id is cleared.
 */
package com.renretix.chat.view.chat.viewmodel

import com.renretix.chat.data.model.domain.ChannelInfo
import com.renretix.chat.data.model.domain.UserInfo
import com.renretix.commons.util.extensions.toNotNullable
import com.renretix.models.models.db.ChatMessages
import kotlin.coroutines.Continuation

internal class ConnectToChannelLambda(
    private val safeUserInfo: UserInfo,
    private val safeChannelInfo: ChannelInfo,
    private val viewModel: UserChatViewModelImpl,
    private val continuation: Continuation<*>,
    private val message: String,
) : (List<ChatMessages>) -> Unit {
    override fun invoke(vo: List<ChatMessages>) {
        vo.forEach {
            viewModel.sendFailedMessageFromPush(it.message)
        }
        // Clearing comes after the loop, so it also runs for an empty list.
        viewModel.chatMessagesRepository.clearData(viewModel.orderId.toNotNullable())
    }
}
