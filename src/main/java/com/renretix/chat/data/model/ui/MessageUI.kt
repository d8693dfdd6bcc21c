package com.renretix.chat.data.model.ui

import com.renretix.chat.data.model.domain.MessageState
import java.util.Date

/** A chat message as the chat screen shows it; MessageTextUI is the text kind. */
abstract class MessageUI {
    abstract var internalMessageId: String
    abstract var messageId: Long
    abstract var selfUser: Boolean
    abstract var createdAt: Date
    abstract var showDate: Boolean
    abstract var messageState: MessageState

    /** Row state of the chat list: the date is shown even when showDate is off. */
    var forceShow: Boolean = false
}
