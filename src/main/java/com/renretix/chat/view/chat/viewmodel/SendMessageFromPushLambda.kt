/*
 * Sends a message that came from a push and posts any returned message UI as a one-element list. A
 * sent chat is reported with the push label when the send succeeds.
 */
package com.renretix.chat.view.chat.viewmodel

import com.renretix.chat.data.model.ui.MessageTextUI

internal class SendMessageFromPushLambda(
    private val messageTextUI: MessageTextUI,
    private val viewModel: UserChatViewModelImpl,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.sendMessage.sendMessage(messageTextUI).await()
        result.messageUI?.let {
            viewModel.updatedMessages.postValue(listOf(it))
        }
        if (result.result) {
            viewModel.onSentChat("push")
        }
        // The chat is disconnected whether or not the send succeeded.
        viewModel.disconnectChat()
    }
}
