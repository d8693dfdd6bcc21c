/*
 * Contract for sending a text message, completing with the resulting message, if any, plus success
 * and frozen flags.
 */
package com.renretix.chat.data.usecase.chat

import com.renretix.chat.data.model.ui.MessageTextUI
import com.renretix.chat.data.model.ui.MessageUI
import kotlinx.coroutines.Deferred

internal interface SendMessage {
    fun sendMessage(messageTextUI: MessageTextUI): Deferred<SendMessageResult>

    data class SendMessageResult(
        var messageUI: MessageUI?,
        var result: Boolean,
        var isFrozen: Boolean
    )
}
