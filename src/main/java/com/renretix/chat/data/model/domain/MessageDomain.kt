package com.renretix.chat.data.model.domain

import java.util.Date

/** A chat message as the chat manager holds it; MessageTextDomain is the text kind. */
abstract class MessageDomain {
    abstract var internalMessageId: String
    abstract var messageId: Long
    abstract var selfUser: Boolean
    abstract var createdAt: Date
    abstract var messageState: MessageState
}
