/*
 * Copies all six fields of a MessageTextDomain into a MessageTextUI and ignores args.
 * MessageTextUIToMessageTextDomain does the reverse, so a field added to either model must be
 * added to both mappers.
 */
package com.renretix.chat.data.mapper

import com.renretix.chat.data.model.domain.MessageTextDomain
import com.renretix.chat.data.model.ui.MessageTextUI

class MessageTextDomainToMessageTextUI : Mapper<MessageTextDomain, MessageTextUI> {
    override fun map(messageTextDomain: MessageTextDomain, args: List<Any>?): MessageTextUI =
        MessageTextUI(
            internalMessageId = messageTextDomain.internalMessageId,
            messageId = messageTextDomain.messageId,
            selfUser = messageTextDomain.selfUser,
            messageText = messageTextDomain.messageText,
            createdAt = messageTextDomain.createdAt,
            messageState = messageTextDomain.messageState
        )
}
