/*
 * Sends one message and posts any returned message UI as a one-element list to the
 * updated-messages LiveData. A sent chat is reported under the chat screen label only when the
 * result flag is true.
 */
package com.renretix.chat.view.chat.viewmodel

import com.renretix.chat.data.model.ui.MessageTextUI

internal class SendFailedMessageFromPushLambda(
    private val messageTextUI: MessageTextUI,
    private val viewModel: UserChatViewModelImpl,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val result = viewModel.sendMessage.sendMessage(messageTextUI).await()
        result.messageUI?.let {
            viewModel.updatedMessages.postValue(listOf(it))
        }
        if (result.result) {
            viewModel.onSentChat("chat_screen")
        }
    }
}
