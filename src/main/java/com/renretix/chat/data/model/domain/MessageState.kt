/*
 * Holds a message's delivery state, which starts as UNKNOWN unless given.
 */
package com.renretix.chat.data.model.domain

data class MessageState(
        var state: STATE = STATE.UNKNOWN
) {
    enum class STATE {
        NOT_SEND, PENDING, SENDING, SEND, RECEIVED, READ_ALL, UNKNOWN    }
}
