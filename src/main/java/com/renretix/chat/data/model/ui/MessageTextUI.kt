/*
 * Text-message UI model whose equality ignores text, date and state and compares only ids, so
 * copies of one message built from different sources match.
 */
package com.renretix.chat.data.model.ui

import com.renretix.chat.data.model.domain.MessageState
import java.util.Date

data class MessageTextUI(
    override var internalMessageId: String,
    override var messageId: Long = NO_ID,
    override var selfUser: Boolean = false,
    override var createdAt: Date = Date(),
    override var showDate: Boolean = false,
    override var messageState: MessageState = MessageState(),
    var messageText: String = ""
) : MessageUI() {

    companion object {
        private const val NO_ID = 0L
    }

    /**
     * Matches any MessageUI that shares either an internal id other than "0" or a nonzero
     * messageId; for example, ("abc", 0) equals ("abc", 57).
     */
    override fun equals(other: Any?): Boolean {
        return (other is MessageUI)
            && ((internalMessageId != NO_ID.toString() && internalMessageId == other.internalMessageId)
            || (messageId != NO_ID && messageId == other.messageId))
    }

    // Equality can hold through either id alone, so no single field can drive the hash
    override fun hashCode(): Int = 0
}
