package com.renretix.chat.data.model.domain

import java.util.Date

data class MessageTextDomain(
    override var internalMessageId: String,
    override var messageId: Long = 0L,
    override var selfUser: Boolean = false,
    override var createdAt: Date = Date(),
    override var messageState: MessageState = MessageState(),
    var messageText: String = ""
): MessageDomain() {
    // Equal when either id matches, ignoring the unset values "0" and 0
    override fun equals(other: Any?): Boolean {
        // Text, state and timestamps are ignored, so a copy with the same id but different content
        // still counts as equal.
        return other is MessageTextDomain
                &&
                ((internalMessageId != "0" && internalMessageId == other.internalMessageId) ||
                (messageId != 0L && messageId == other.messageId))
    }

    // Equality can hold through either id alone, so no single field can drive the hash
    override fun hashCode(): Int = 0
}
