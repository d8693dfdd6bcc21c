/*
 * Copies all six fields of a MessageTextUI back into a MessageTextDomain and ignores args. It
 * mirrors MessageTextDomainToMessageTextUI, so a field added to either model must be added to both
 * mappers.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.ui.MessageTextUI

class MessageTextUIToMessageTextDomain : Mapper<MessageTextUI, MessageTextDomain> {
    override fun map(messageTextUI: MessageTextUI, args: List<Any>?): MessageTextDomain =
        MessageTextDomain(
            internalMessageId = messageTextUI.internalMessageId,
            messageId = messageTextUI.messageId,
            selfUser = messageTextUI.selfUser,
            messageText = messageTextUI.messageText,
            createdAt = messageTextUI.createdAt,
            messageState = messageTextUI.messageState
        )
}
